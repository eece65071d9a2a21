/*
 * Shows a centered benefit notice with a single acknowledge button. onCreate finds the title and
 * button and hooks the button to onKnowClick. That handler passes the popup to the listener,
 * dismisses it and reports the click to SensorsData.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.hjq.widget.view.SmartTextView;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BenefitMoneyCenterPopup extends CenterPopupView {
    public SmartTextView titleText;
    public AppCompatButton knowButton;
    /**
     * Set in the constructor or replaced later through setListener; it may be null, and then the
     * button only closes the popup.
     */
    public OnListener listener;

    public BenefitMoneyCenterPopup(@NonNull Context context, OnListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_dialog_benefit;
    }

    @Override
    public void onCreate() {
        initViews();
    }

    private void initViews() {
        titleText = findViewById(R.id.tv_ui_title);
        knowButton = findViewById(R.id.btn_iknow);
        knowButton.setOnClickListener(this::onKnowClick);
    }

    @SensorsDataInstrumented
    private void onKnowClick(View view) {
        // The listener runs before dismiss, so it receives the popup while it is still showing.
        if (listener != null) {
            listener.onConfirm(this);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener {
        void onConfirm(BenefitMoneyCenterPopup dialog);
    }
}
