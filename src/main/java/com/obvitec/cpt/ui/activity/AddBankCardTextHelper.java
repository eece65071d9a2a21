package com.obvitec.cpt.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Appends both strings to the caller's builder, shows the builder's whole text as the activity's toast,
 * then tracks the click.
 */
public final class AddBankCardTextHelper {
    public static void appendTextAndTrackClick(AddBankCardActivity activity, int startTextResId, StringBuilder stringBuilder, int endTextResId, View view) {
        stringBuilder.append(activity.getString(startTextResId));
        stringBuilder.append(activity.getString(endTextResId));
        activity.toast(stringBuilder.toString());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
