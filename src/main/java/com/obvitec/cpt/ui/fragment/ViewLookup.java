package com.obvitec.cpt.ui.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Finds a header view of QuotesItemFragment by its resource name; same lookup as
 * ViewByResourceNameFinder.
 */
public final class ViewLookup {
    public static View findView(QuotesItemFragment fragment, Resources resources, String name, String defType, LinearLayout layout) {
        return ViewByResourceNameFinder.findViewByResourceName(fragment, resources, name, defType, layout);
    }
}
