/*
 * Bottom sheet that inflates a fixed layout; its only behavior is closing when the btn_i_know
 * button is tapped.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NetProfitLossExplainBottomPopup extends BottomPopupView {
    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_net_profit_loss_explain;
    }

    @Override
    public void onCreate() {

        ShapeTextView confirmTextView=findViewById(R.id.btn_i_know);
        confirmTextView.setOnClickListener(new OnClickListener() {



            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Closes the sheet and reports the tap to analytics; no callback reaches the
                // caller.
                dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    /**
     * Takes only a context, and the sheet keeps no state of its own.
     */
    public NetProfitLossExplainBottomPopup(@NonNull Context context) {
        super(context);
    }
}
