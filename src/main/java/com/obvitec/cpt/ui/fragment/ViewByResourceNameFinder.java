/*
 * Resolves a view id from a resource name and type within the package of the fragment's context,
 * then searches the given LinearLayout for that view; getIdentifier yields 0 when no resource
 * matches.
 */
package com.obvitec.cpt.ui.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

public final class ViewByResourceNameFinder {
    public static View findViewByResourceName(QuotesItemFragment quotesItemFragment, Resources resources, String name, String defType, LinearLayout linearLayout) {
        int identifier = resources.getIdentifier(name, defType, quotesItemFragment.getContext().getPackageName());
        return linearLayout.findViewById(identifier);
    }
}
