/*
 * Shows a bottom sheet for editing three copy-trade risk limits: total maximum loss, maximum
 * single loss and maximum open positions. onCreate fills each row from the subscription and wires
 * its step buttons, and each step button reads, shifts, clamps and writes back its own field. The
 * OK button dismisses the sheet and hands the parsed values to the listener. The three input
 * fields are only assigned in onCreate, so the click handlers rely on it having run first.
 */
package com.obvitec.cpt.ui.copytrade.following;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SubscriptionDetailBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;

public class AccountRiskEditPopup extends BottomPopupView {

    /**
     * Any argument is null when its field was blank or could not be parsed, so a receiver must
     * treat null as "no value entered".
     */
    public interface OnRiskSavedListener {
        void onSaved(BigDecimal maxLoss, BigDecimal maxSingleLoss, Integer maxPositions);
    }

    /**
     * May be null, in which case every field starts out with the layout's default text.
     */
    public final SubscriptionDetailBean subscription;
    public final OnRiskSavedListener savedListener;

    /**
     * Assigned by onCreate and read back when Cancel or OK is clicked.
     */
    public EditText maxLossInput;
    public EditText maxSingleLossInput;
    public EditText maxPositionsInput;

    public AccountRiskEditPopup(@NonNull Context context,
                                SubscriptionDetailBean subscription,
                                OnRiskSavedListener savedListener) {
        super(context);
        this.subscription = subscription;
        this.savedListener = savedListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_risk_edit;
    }

    @Override
    public void onCreate() {
        // Each limit is read separately, so a subscription may prefill some rows and leave others
        // blank.
        BigDecimal maxLoss = subscription == null ? null : subscription.getMaxLoss();
        BigDecimal maxSingleLoss = subscription == null ? null : subscription.getMaxSingleLoss();
        Integer maxPositions = subscription == null ? null : subscription.getMaxPositions();

        // Steps are 100 for total loss, 50 for single loss and 1 for positions; stripping zeros
        // shows a stored 100.00 as "100".
        maxLossInput = bindRiskRow(R.id.field_max_loss, getStringRes(R.string.copytrade_unit_usd), false,
                new BigDecimal("100"), maxLoss == null ? null : maxLoss.stripTrailingZeros().toPlainString());
        maxSingleLossInput = bindRiskRow(R.id.field_max_single, getStringRes(R.string.copytrade_unit_usd), false,
                new BigDecimal("50"), maxSingleLoss == null ? null : maxSingleLoss.stripTrailingZeros().toPlainString());
        maxPositionsInput = bindRiskRow(R.id.field_max_pos, getStringRes(R.string.copytrade_unit_count), true,
                BigDecimal.ONE, maxPositions == null ? null : String.valueOf(maxPositions));

        findViewById(R.id.btn_risk_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.btn_risk_ok).setOnClickListener(this::onSaveClick);
    }

    /**
     * Looks up the same child ids inside each row container, so every row id must point to a
     * layout holding all four children. It returns the row's EditText so the popup can read it
     * later.
     */
    public final EditText bindRiskRow(int rowId,
                                      String unit,
                                      boolean integerMode,
                                      BigDecimal step,
                                      String value) {
        View row = findViewById(rowId);
        EditText valueInput = row.findViewById(R.id.et_risk_value);
        TextView unitText = row.findViewById(R.id.tv_risk_unit);
        View stepUp = row.findViewById(R.id.iv_step_up);
        View stepDown = row.findViewById(R.id.iv_step_down);

        unitText.setText(unit);
        // Only integer rows change input type; decimal rows keep whatever the layout declares.
        if (integerMode) {
            valueInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (value != null) {
            valueInput.setText(value);
        }
        // Each lambda captures its own row's field, step and mode, so a button only changes its
        // own row.
        stepUp.setOnClickListener(v -> onStepUpClick(valueInput, step, integerMode, v));
        stepDown.setOnClickListener(v -> onStepDownClick(valueInput, step, integerMode, v));
        return valueInput;
    }

    @SensorsDataInstrumented
    public final void onStepUpClick(EditText input, BigDecimal step, boolean integerMode, View view) {
        adjustValue(input, step, integerMode, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onStepDownClick(EditText input, BigDecimal step, boolean integerMode, View view) {
        adjustValue(input, step, integerMode, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 按步长增减输入值，结果不小于 0
    public final void adjustValue(EditText input, BigDecimal step, boolean integerMode, boolean increase) {
        // Blank or unparseable text counts as zero, so stepping "abc" up by 50 gives 50.
        BigDecimal current = parseDecimalInput(input);
        if (current == null) {
            current = BigDecimal.ZERO;
        }
        BigDecimal next = increase ? current.add(step) : current.subtract(step);
        // Clamps at zero: 30 stepped down by 50 gives -20, which becomes 0.
        if (next.compareTo(BigDecimal.ZERO) < 0) {
            next = BigDecimal.ZERO;
        }
        // intValue drops any fraction, so 2.7 stepped up by 1 shows "3".
        input.setText(integerMode ? String.valueOf(next.intValue()) : formatDecimal(next));
        // setText leaves the cursor at the start, so it is moved to the end.
        input.setSelection(input.getText().length());
    }

    /**
     * toPlainString avoids exponent notation, so 150.50 becomes "150.5" and 1E+2 becomes "100".
     */
    public final String formatDecimal(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    // 清空全部输入，弹窗保持打开
    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        maxLossInput.setText("");
        maxSingleLossInput.setText("");
        maxPositionsInput.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSaveClick(View view) {
        // The fields are read after dismiss is called; they still hold their text at that point.
        dismiss();
        if (savedListener != null) {
            savedListener.onSaved(
                    parseDecimalInput(maxLossInput),
                    parseDecimalInput(maxSingleLossInput),
                    parseIntInput(maxPositionsInput)
            );
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Blank text and malformed text both return null, so the caller cannot tell them apart.
     */
    public final BigDecimal parseDecimalInput(EditText input) {
        String text = input.getText() == null ? "" : input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Decimal text such as "2.5", and numbers outside the int range, throw here and return null.
     */
    public final Integer parseIntInput(EditText input) {
        String text = input.getText() == null ? "" : input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    private String getStringRes(int resId) {
        return getContext().getString(resId);
    }
}
