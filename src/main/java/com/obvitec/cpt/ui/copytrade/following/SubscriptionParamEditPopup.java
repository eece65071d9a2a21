/*
 * Shows a bottom popup where the user edits one parameter of a follow subscription and returns the
 * chosen value to a listener when OK is pressed. onCreate reads the copy mode from the
 * subscription, using 2 when there is none. Mode 1 builds a lot stepper with presets, modes 3 and
 * 4 build an integer fund stepper, and every other mode builds a seek bar with presets. Each path
 * keeps the value to save in currMultiple. The stepper paths share stepInput, the range and step
 * fields, isLotMode and the updatingText guard.
 */
package com.obvitec.cpt.ui.copytrade.following;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.SubscriptionListBean;
import com.obvitec.cpt.util.inputfilter.DecimalDigitsInputFilter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 跟随订阅参数编辑半屏（BottomPopupView）。按订阅 {@link SubscriptionListBean#getCopyMode()} 切换布局：
 * <ul>
 *     <li>1（手数）：固定手数步进 + 预设</li>
 *     <li>3（余额）/ 4（净值）：资金风险系数步进</li>
 *     <li>其他：倍数滑块 + 预设</li>
 * </ul>
 */
public class SubscriptionParamEditPopup extends BottomPopupView
{

    /**
     * Multiplier range 0.1–2.0. The step's scale of 2 sets both the seek bar's decimal places and
     * the rounding of its progress.
     */
    public static final BigDecimal MIN_MULTIPLE = new BigDecimal("0.1");
    public static final BigDecimal MAX_MULTIPLE = new BigDecimal("2.0");
    public static final BigDecimal MULTIPLE_STEP = new BigDecimal("0.01");
    /**
     * These presets also become seek-bar ticks, placed after MIN_MULTIPLE.
     */
    public static final double[] MULTIPLE_PRESETS = new double[]{0.5, 1, 1.5, 2.0};

    /** 资金预设 */
    public static final BigDecimal MIN_FUND = BigDecimal.ONE;
    /**
     * DEFAULT_FUND equals MAX_FUND, so a subscription without a follow fund starts at 100. The
     * step of 5 moves from 1 to 6, 11, and so on.
     */
    public static final BigDecimal MAX_FUND = new BigDecimal("100");
    public static final BigDecimal FUND_STEP = new BigDecimal("5");
    public static final BigDecimal DEFAULT_FUND = new BigDecimal("100");

    /** 手数预设 */
    public static final BigDecimal MIN_LOT = new BigDecimal("0.01");
    public static final BigDecimal MAX_LOT = new BigDecimal("10");
    public static final BigDecimal LOT_STEP = new BigDecimal("0.01");
    /**
     * Preset labels go through formatAmount, so 0.1 appears as "0.10", the same text the stepper
     * shows for that lot.
     */
    public static final double[] LOT_PRESETS = new double[]{0.01, 0.1, 0.5, 1};

    /**
     * Receives currMultiple after the popup has been dismissed.
     */
    public interface OnParamSavedListener
    {
        void onParamSaved(BigDecimal value);
    }

    /**
     * Receives BigDecimal.valueOf of the clicked preset's double.
     */
    public interface PresetClick
    {
        void onPresetClick(BigDecimal value);
    }

    public final SubscriptionListBean subscription;
    public final OnParamSavedListener listener;

    /**
     * Set once in onCreate and read by the title, the warning text and buildPresets.
     */
    public int copyMode;
    /**
     * Assigned only in multiplier mode.
     */
    public BigDecimal copyMultiple;
    /** 当前要保存的值：倍数模式为倍数、资金模式为风险系数、手数模式为手数。 */
    public BigDecimal currMultiple;



    /**
     * Filled by buildPresets and iterated by updatePresetSelection. It stays empty in fund mode,
     * so selection updates do nothing there.
     */
    public final List<ShapeTextView> presetViews = new ArrayList<>();
    /**
     * True only while setValue writes the text, so the watcher does not re-parse text that was
     * written by code.
     */
    public boolean updatingText;

    public SubscriptionParamEditPopup(@NonNull Context context,
                                      SubscriptionListBean subscription,
                                      OnParamSavedListener listener)
    {
        super(context);
        this.subscription = subscription;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId()
    {
        return R.layout.cpt_popup_param_edit;
    }

    @Override
    public void onCreate()
    {
        // A null subscription gives mode 2, which falls into the default multiplier branch.
        copyMode = subscription == null ? 2
                : subscription.getCopyMode();

        TextView tvSubtitle = findViewById(R.id.tv_param_subtitle);
        tvSubtitle.setText(subscription == null ? "" : subscription.getSignalName());

        TextView tvModeName = findViewById(R.id.tv_mode_name);
        tvModeName.setText(getModeTitle());

        switch (copyMode)
        {
            case 1:
                setupLotMode();
                break;
            case 3:
            case 4:
                setupFundMode();
                break;
            default:
                setupMultipleMode();
                break;
        }

        TextView tvWarn = findViewById(R.id.tv_param_warn);
        tvWarn.setText(getWarnTextRes());

        findViewById(R.id.btn_param_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.btn_param_ok).setOnClickListener(this::onOkClick);
    }

    @Override
    public void onDismiss()
    {
        // Closes any keyboard the stepper field opened.
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Returns a string resource id. Modes 3 and 4 share the fund title, and any unknown mode gets
     * the multiplier title.
     */
    public final int getModeTitle()
    {
        switch (copyMode)
        {
            case 1:
                return R.string.copytrade_copymode_lot;
            case 3:
            case 4:
                return R.string.copytrade_copymode_fund;
            default:
                return R.string.copytrade_copymode_multiple;
        }
    }

    public final int getWarnTextRes()
    {
        switch (copyMode)
        {
            case 1:
                return R.string.copytrade_param_warn_lot;
            case 3:
            case 4:
                return R.string.copytrade_param_warn_fund;
            default:
                return R.string.copytrade_param_warn_mult;
        }
    }

    public final void setupMultipleMode()
    {
        findViewById(R.id.group_compare).setVisibility(VISIBLE);
        findViewById(R.id.group_slider).setVisibility(VISIBLE);
        findViewById(R.id.group_presets).setVisibility(VISIBLE);
        ((TextView) findViewById(R.id.tv_cur_label)).setText(R.string.copytrade_param_cur_mult);
        ((TextView) findViewById(R.id.tv_new_label)).setText(R.string.copytrade_param_new_mult);
        TextView tvSliderRange = findViewById(R.id.tv_slider_range);
        tvSliderRange.setText(getContext().getString(R.string.copytrade_param_slider_range,
                formatMultiple(MIN_MULTIPLE), formatMultiple(MAX_MULTIPLE)));

        ((TextView) findViewById(R.id.tv_impact_label2)).setText(R.string.copytrade_param_impact_src_mult);
        TextView tvImpact = findViewById(R.id.tv_impact_value2);
        // If currMultiple has not been set yet, this writes "--". The showValue call at the end of
        // the method rewrites the same view. The impact is 0.1 × multiplier rounded down, so 1.5
        // gives 0.15 and 0.25 gives 0.02.
        tvImpact.setText(currMultiple == null ? "--" : new BigDecimal("0.1")
                .multiply(currMultiple)
                .setScale(2, RoundingMode.DOWN).toPlainString());

        // 当前倍数取订阅值，缺失时按 1 倍处理。
        copyMultiple = subscription == null ? null : subscription.getCopyMultiple();
        ((TextView) findViewById(R.id.tv_cur_value)).setText(
                copyMultiple != null ? formatMultiple(copyMultiple) : "--");

        // A stored multiplier of 3 becomes 2.0, and a missing one becomes 1.
        BigDecimal initialMultiple = clamp(copyMultiple == null ? BigDecimal.ONE : copyMultiple,
                MIN_MULTIPLE, MAX_MULTIPLE);
        IndicatorSeekBar sb = findViewById(R.id.sb_ratio);
        sb.setDecimalScale(MULTIPLE_STEP.scale());
        sb.setIndicatorTextFormat("${PROGRESS}×");
        // Holds one tick for the minimum plus one per preset: 0.1, 0.5, 1, 1.5 and 2.0. The labels
        // read 0.1×, 0.5×, 1.0×, 1.5× and 2.0×, because BigDecimal.valueOf(1.0) prints "1.0".
        float[] tickValues = new float[MULTIPLE_PRESETS.length + 1];
        String[] tickLabels = new String[MULTIPLE_PRESETS.length + 1];
        tickValues[0] = MIN_MULTIPLE.floatValue();
        tickLabels[0] = MIN_MULTIPLE.toPlainString() + "×";
        for (int i = 0; i < MULTIPLE_PRESETS.length; i++)
        {
            tickValues[i + 1] = (float) MULTIPLE_PRESETS[i];
            tickLabels[i + 1] = BigDecimal.valueOf(MULTIPLE_PRESETS[i]).toPlainString() + "×";
        }
        sb.setTickValues(tickValues);
        sb.customTickTexts(tickLabels);
        sb.setProgress(initialMultiple.floatValue());
        sb.setOnSeekChangeListener(new OnSeekChangeListener()
        {
            @Override
            public void onSeeking(SeekParams p)
            {
                // The float progress is widened to a double and carries binary noise, such as
                // 1.2300000190734863. Rounding HALF_UP to two places turns it into 1.23 before the
                // clamp.
                BigDecimal value = BigDecimal.valueOf(p.progressFloat)
                        .setScale(MULTIPLE_STEP.scale(), RoundingMode.HALF_UP);
                showValue(clamp(value, MIN_MULTIPLE, MAX_MULTIPLE));
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar)
            {
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar)
            {
            }

        });
        // A preset click only sets the seek bar's progress; it does not call showValue itself.
        buildPresets(MULTIPLE_PRESETS, value -> sb.setProgress(value.floatValue()));
        // Sets currMultiple to the starting value, so pressing OK without touching anything saves
        // it. stepInput stays null in this mode, so onOkClick skips commitInput.
        showValue(initialMultiple);

    }

    public final void setupFundMode()
    {
        findViewById(R.id.tv_stepper_unit).setVisibility(VISIBLE);

        findViewById(R.id.group_fund_type).setVisibility(VISIBLE);
        findViewById(R.id.tv_mode_desc).setVisibility(VISIBLE);
        findViewById(R.id.group_stepper).setVisibility(VISIBLE);

        findViewById(R.id.group_impact_row2).setVisibility(GONE);

        ShapeTextView segBalance = findViewById(R.id.seg_fund_balance);
        ShapeTextView segEquity = findViewById(R.id.seg_fund_equity);
        // Mode 3 highlights the balance segment and mode 4 the equity segment.
        boolean isFixed = copyMode == 3;
        styleSegment(segBalance, isFixed);
        styleSegment(segEquity, !isFixed);
        ((TextView) findViewById(R.id.tv_mode_desc)).setText(R.string.copytrade_param_fund_desc);

        ((TextView) findViewById(R.id.tv_stepper_label)).setText(R.string.copytrade_param_risk_coef);
        ((TextView) findViewById(R.id.tv_stepper_hint)).setText(R.string.copytrade_param_risk_hint);

        BigDecimal initial = subscription == null ? null : subscription.getFollowFund();
        // A follow fund of 250 becomes 100, and 0.5 becomes 1.
        BigDecimal value = clamp(initial == null ? DEFAULT_FUND : initial, MIN_FUND, MAX_FUND);

        // Passing lot as false makes the stepper integer-only and skips the impact refresh.
        setupStepper(value, MIN_FUND, MAX_FUND, FUND_STEP, false);
    }


    public final void setupLotMode()
    {
        findViewById(R.id.tv_mode_desc).setVisibility(VISIBLE);
        findViewById(R.id.group_stepper).setVisibility(VISIBLE);
        findViewById(R.id.group_presets).setVisibility(VISIBLE);
        ((TextView) findViewById(R.id.tv_mode_desc)).setText(R.string.copytrade_param_lot_desc);
        ((TextView) findViewById(R.id.tv_stepper_label)).setText(R.string.copytrade_copymode_lot);
        ((TextView) findViewById(R.id.tv_stepper_hint)).setText(R.string.copytrade_param_lot_hint);

        ((TextView) findViewById(R.id.tv_impact_label2)).setText(R.string.copytrade_param_impact_fixed);

        BigDecimal initial = subscription == null ? null : subscription.getCopyLot();
        // A missing lot starts at the minimum of 0.01.
        BigDecimal value = clamp(initial == null ? new BigDecimal("0.01") : initial, MIN_LOT, MAX_LOT);

        // Presets are built before setupStepper. Its setValue call runs applyImpact, which can
        // only highlight the starting preset once the preset views exist. Here a click calls
        // setValue directly, which clamps, writes the text and refreshes the impact.
        buildPresets(LOT_PRESETS, this::setValue);
        setupStepper(value, MIN_LOT, MAX_LOT, LOT_STEP, true);
    }

    public final void buildPresets(double[] values, PresetClick onClick)
    {
        // Clearing both the list and the row keeps repeated calls from duplicating presets.
        presetViews.clear();
        LinearLayout row = findViewById(R.id.ll_presets_row);
        row.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int marginPx = getResources().getDimensionPixelSize(R.dimen.dp_8);
        // The label format must match the string that updatePresetSelection compares: plain
        // two-decimal text for lots, and text with "×" for multipliers.
        boolean lot = copyMode == 1;
        for (int i = 0; i < values.length; i++)
        {
            BigDecimal v = BigDecimal.valueOf(values[i]);
            ShapeTextView preset = (ShapeTextView) inflater.inflate(
                    R.layout.cpt_item_param_preset, row, false);
            // Width 0 with weight 1 gives every preset an equal share of the row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                    getResources().getDimensionPixelSize(R.dimen.dp_32), 1f);
            // Only gaps between presets get a margin, so the first one sits flush.
            if (i > 0)
            {
                lp.setMarginStart(marginPx);
            }
            preset.setLayoutParams(lp);
            preset.setText(lot ? formatAmount(v) : formatMultiple(v));
            preset.setOnClickListener(view ->{
                onClick.onPresetClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            row.addView(preset);
            presetViews.add(preset);
        }
    }

    public final void setupStepper(BigDecimal initial, BigDecimal min, BigDecimal max,
                              BigDecimal stepValue, boolean lot)
    {
        // These fields must be set before setValue, the listeners and stepBy read them.
        minValue = min;
        maxValue = max;
        this.stepValue = stepValue;
        isLotMode = lot;

        stepInput = findViewById(R.id.tv_step_value);
        // Lots accept a decimal point and two fraction digits; fund input accepts whole numbers
        // only.
        if (lot)
        {
            stepInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER
                    | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
            stepInput.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        }
        else
        {
            stepInput.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
            stepInput.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(0)});
        }
        stepInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (updatingText)
                {
                    return;
                }
                // Keeps currMultiple in step with typed text without clamping. It becomes null on
                // empty or unparsable text until commitInput runs.
                currMultiple = parseDecimal(s.toString());
                // The lot impact is refreshed only for parsable text.
                if (currMultiple != null && isLotMode)
                {
                    applyImpact(currMultiple);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        stepInput.setOnFocusChangeListener(this::onFocusChanged);
        stepInput.setOnEditorActionListener(this::onEditorAction);
        findViewById(R.id.iv_step_minus).setOnClickListener(this::onMinusClick);
        findViewById(R.id.iv_step_plus).setOnClickListener(this::onPlusClick);

        // Writes the clamped starting value and sets currMultiple.
        setValue(initial);
    }

    /** 步进输入框及其取值范围与步长。 */
    public EditText stepInput;
    public BigDecimal minValue;
    public BigDecimal maxValue;
    public BigDecimal stepValue;


    /** 是否为手数模式：允许两位小数并刷新影响值。 */
    public boolean isLotMode;

    public final void setValue(BigDecimal raw)
    {
        // Null becomes minValue, and the result is clamped to the stepper's range.
        BigDecimal value = clamp(raw == null ? minValue : raw, minValue, maxValue);
        currMultiple = value;
        // Lots show two decimals. Fund values are rounded to an integer for display, so 2.5 shows
        // as "3".
        String text = isLotMode ? formatAmount(value) : formatInteger(value);
        updatingText = true;
        stepInput.setText(text);
        // Puts the cursor after the new text.
        stepInput.setSelection(text.length());
        updatingText = false;
        if (isLotMode)
        {
            applyImpact(value);
        }
    }

    /** 手数模式：刷新预设选中态与影响值文本。 */
    public final void applyImpact(BigDecimal value)
    {
        // Compares formatted strings, so 0.1 becomes "0.10" and highlights the 0.1 preset.
        updatePresetSelection(formatAmount(value));
        ((TextView) findViewById(R.id.tv_impact_value2)).setText(
                getContext().getString(R.string.copytrade_param_lot_value, formatAmount(value)));
    }

    /** 倍数模式下 clamp 后的 valueChange：刷新 new 值、底部小格与预设选中态。 */
    public final void showValue(BigDecimal value)
    {

        // The impact row shows 0.1 × value rounded down plus the lot unit, so 2.0 gives "0.20"
        // plus the unit. The selection uses formatMultiple, so 1.5 gives "1.50×".
        currMultiple = value;
        ((TextView) findViewById(R.id.tv_new_value)).setText(formatMultiple(value));
        ((TextView) findViewById(R.id.tv_impact_value2)).setText((currMultiple == null ? "--" : new BigDecimal("0.1")
                .multiply(currMultiple)
                .setScale(2, RoundingMode.DOWN).toPlainString()) + " " + getContext()
                .getString(R.string.copytrade_sub_lot_unit));
        updatePresetSelection(formatMultiple(value));
    }

    public final void styleSegment(ShapeTextView seg, boolean active)
    {
        seg.setTextColor(getResources().getColor(
                active ? R.color.text_conventional_1 : R.color.text_subtext));
        // Gradient colours are cleared before intoBackground re-applies the drawable with the
        // chosen solid colour.
        ShapeDrawableBuilder builder = seg.getShapeDrawableBuilder();
        builder.setSolidColor(getResources().getColor(
                active ? R.color.background_main_bg : android.R.color.transparent));
        builder.setSolidGradientColors(null);
        builder.intoBackground();
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view)
    {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOkClick(View view)
    {

        // Commits pending stepper text, which clamps and reformats it. Multiplier mode has no
        // stepInput.
        if (null != stepInput)
        {
            commitInput();
        }
        // Without a value the popup stays open and only the click is tracked.
        if (currMultiple == null)
        {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The popup is dismissed before the listener receives the value.
        dismiss();
        if (listener != null)
        {
            listener.onParamSaved(currMultiple);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Uses compareTo, so scale is ignored: 2.00 and 2.0 count as equal and the value itself is
     * returned. Value must be non-null; callers replace null first.
     */
    public final BigDecimal clamp(BigDecimal value, BigDecimal min, BigDecimal max)
    {
        if (value.compareTo(min) < 0)
        {
            return min;
        }
        if (value.compareTo(max) > 0)
        {
            return max;
        }
        return value;
    }

    /** 宽容解析：空串 / 纯小数点 / 非法输入返回 null。 */
    public final BigDecimal parseDecimal(String raw)
    {
        if (raw == null)
        {
            return null;
        }
        String trimmed = raw.trim();
        if (trimmed.isEmpty() || ".".equals(trimmed))
        {
            return null;
        }
        try
        {
            return new BigDecimal(trimmed);
        }
        catch (NumberFormatException ignored)
        {

        }
        return null;
    }

    public final String formatMultiple(BigDecimal value)
    {
        if (value == null)
        {
            return "--";
        }
        // 1 becomes "1.00×", and 0.125 becomes "0.13×".
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString() + "×";
    }

    /** 两位小数格式化（手数） */
    public final String formatAmount(BigDecimal value)
    {
        if (value == null)
        {
            return "--";
        }
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 高亮与给定文本相同的预设：手数用数字串、倍数用带"×"的显示串。 */
    public final void updatePresetSelection(String selectedText)
    {
        // Equality of displayed text decides selection, so a value matches a preset only when both
        // format the same way.
        for (ShapeTextView preset : presetViews)
        {
            boolean selected = selectedText.equals(preset.getText().toString());
            preset.setTextColor(getResources().getColor(
                    selected ? R.color.button_main_button_text : R.color.text_conventional_1));
            ShapeDrawableBuilder builder = preset.getShapeDrawableBuilder();
            builder.setSolidColor(getResources().getColor(
                    selected ? R.color.button_main_button : R.color.background_card_bg));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }
    }

    public final void commitInput()
    {
        // Cleared text parses to null, and setValue then restores the minimum, such as 0.01 for
        // lots.
        BigDecimal parsed = parseDecimal(stepInput.getText().toString());
        setValue(parsed);
    }

    public final void stepBy(BigDecimal delta)
    {
        // Empty text steps from the minimum. With the fund minus button that gives 1 − 5, which
        // clamps back to 1.
        BigDecimal base = parseDecimal(stepInput.getText().toString());
        if (base == null)
        {
            base = minValue;
        }
        // Fund text "98" plus 5 gives 103, which clamps to 100. Lot "9.99" plus 0.01 gives 10.00.
        setValue(base.add(delta));
    }

    /** 整型，用于资金模式：小数位数为 0，四舍五入。 */
    public final String formatInteger(BigDecimal value)
    {
        if (value == null)
        {
            return "--";
        }
        return value.setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    public final void onFocusChanged(View view, boolean hasFocus)
    {
        // Leaving the field commits what was typed.
        if (!hasFocus)
        {
            commitInput();
        }
    }

    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        // The Done action commits, hides the keyboard and consumes the event. Other actions return
        // false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            commitInput();
            KeyboardUtils.hideSoftInput(stepInput);
            return true;
        }
        return false;
    }

    @SensorsDataInstrumented
    public final void onMinusClick(View view)
    {
        // stepValue comes from setupStepper, so this button is only wired in the stepper modes.
        stepBy(stepValue.negate());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onPlusClick(View view)
    {
        stepBy(stepValue);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
