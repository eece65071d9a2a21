package com.obvitec.cpt.ui.parentcenter;

import android.view.View;

/**
 * Holds no state and only tracks the click, like the QR image's empty click handler in
 * ParentCenterCoursesFragment.
 */
public final class ParentCenterCoursesClickListener implements View.OnClickListener {

    public ParentCenterCoursesClickListener() {
    }

    public ParentCenterCoursesClickListener(int i) {
    }

    @Override
    public void onClick(View view) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
