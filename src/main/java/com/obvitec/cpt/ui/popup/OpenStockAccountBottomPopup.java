/*
 * Bottom sheet that asks the user to tick an authorization checkbox before confirming. initViews
 * builds the checkbox label from three string resources, with one segment in the accent colour.
 * Close only dismisses. Confirm checks the box: if unchecked it shows a toast, and if checked it
 * calls the listener and then dismisses.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OpenStockAccountBottomPopup extends BottomPopupView {

    private TextView titleText;
    private ImageView closeButton;
    private ShapeCheckBox checkBox;
    private TextView checkText;
    private ShapeTextView confirmButton;


    // 监听器对象
    private OnConfirmListener listener;

    public OpenStockAccountBottomPopup(@NonNull Context context, OnConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    private void initViews() {

        titleText = (TextView) findViewById(R.id.bottom_sheet_title);
        closeButton = (ImageView) findViewById(R.id.bottom_close);
        checkBox = (ShapeCheckBox) findViewById(R.id.open_stock_account_checkbox);
        checkText = (TextView) findViewById(R.id.open_stock_account_checktext);
        confirmButton = findViewById(R.id.confirm_button);

        // SpanUtils.with binds checkText; create() builds the spanned text and sets it on that
        // view.
        SpanUtils spanUtils = SpanUtils.with(checkText);
        spanUtils.append(getContext().getString(R.string.myself));
        // In SpanUtils a style call applies to the most recently appended segment, so the accent
        // colour set next colours this agree_authorize_cpt_markets text, not the segment appended
        // after it.
        spanUtils.append(getContext().getString(R.string.agree_authorize_cpt_markets));
        // 高亮授权文字
        spanUtils.setForegroundColor(getContext().getResources().getColor(R.color.common_accent_color));
        spanUtils.append(getContext().getString(R.string.authorize_cpt_markets));
        spanUtils.create();

        closeButton.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        confirmButton.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // The box state is read at tap time; dismiss sits inside the listener check and
                // runs after onConfirm returns.
                if (checkBox.isChecked()) {
                    if (listener != null) {
                        listener.onConfirm();
                        dismiss();
                    }
                } else {
                    // The sheet stays open, so the user can tick the box and tap again.
                    Toaster.show(R.string.agree_authorize_first);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_open_stock_account;
    }

    @Override
    public void onCreate() {
        initViews();

    }



    /**
     * Takes no arguments; a ticked checkbox is the only condition checked before it is called.
     */
    public interface OnConfirmListener {

        void onConfirm();

    }

}
