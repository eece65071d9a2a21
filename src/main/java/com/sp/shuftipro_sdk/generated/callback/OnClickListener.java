/*
 * Turns a view click into an indexed callback: onClick passes the index fixed at construction to
 * the Listener, then reports the click to the analytics auto-track helper.
 */
package com.sp.shuftipro_sdk.generated.callback;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mIndex;

    public OnClickListener(Listener listener, int index) {
        mListener = listener;
        mIndex = index;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(android.view.View view) {
        // The listener runs first, so the tracking call is skipped if it throws.
        mListener.onItemClick(mIndex);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface Listener {
        void onItemClick(int position);
    }
}
