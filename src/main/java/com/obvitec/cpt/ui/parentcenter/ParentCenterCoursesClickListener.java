package com.obvitec.cpt.ui.parentcenter;

import android.view.View;

/**
 * Holds no state and forwards every click to ParentCenterCoursesFragment.trackViewClick.
 */
public final class ParentCenterCoursesClickListener implements View.OnClickListener {

    public ParentCenterCoursesClickListener() {
    }

    public ParentCenterCoursesClickListener(int i) {
    }

    @Override
    public void onClick(View view) {
        ParentCenterCoursesFragment.trackViewClick(view);
    }
}
