/*
 * An activity that, once the base onCreate has run, passes itself and a new click listener to
 * setupClickHandler. Each click calls handleClick with an empty string, null, the activity and 0,
 * then reports the view to Sensors Data auto-tracking.
 */
package com.alrovan.ipworks3ds.sdk.core;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.codec.BaseActivity;

public class ClientInformationListener extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupClickHandler(this, this, new ActivityClickListener(this));
    }

    public class ActivityClickListener implements View.OnClickListener {

        public AppCompatActivity activity;

        public ActivityClickListener(AppCompatActivity activity) {
            this.activity = activity;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // This calls the outer activity's handleClick, not a method of the stored activity
            // field.
            ClientInformationListener.this.handleClick("", null, activity, 0);
            // The analytics report runs after handleClick returns, so an exception thrown in
            // handleClick skips it.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
