/*
 * Horizontal number stepper: a minus button, an edit field and a plus button, with the value kept
 * only as the field's text and parsed to BigDecimal each time it is read. Button clicks call
 * decrement or increment, which move the value by step, clamp it to minValue/maxValue, round it to
 * decimalPlaces and write it back through setRawText. A TextWatcher on the field clamps values
 * above the maximum, and values below the minimum once the field is unfocused, then calls
 * notifyListener on every change. initViews must run before initAttributes, setAlignment and
 * setButtonsVisible, which all use the views it creates.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字计数器控件（横向布局），支持：
 * <ul>
 * <li>点击 ＋/－ 按钮加减</li>
 * <li>中间可直接编辑输入，限制输入范围</li>
 * <li>通过 XML 属性控制是否显示加减按钮</li>
 * <li>通过 XML 属性控制输入框对齐方式</li>
 * <li>可启用小数输入并限制小数最大位数</li>
 * </ul>
 */
public class CounterView extends LinearLayout {

    /**
     * Codes for the counterAlignment attribute and setAlignment; any other value leaves the
     * field's gravity as it was.
     */
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;

    /**
     * 当前步长
     */
    public BigDecimal step = BigDecimal.ONE;

    /**
     * 最小值限制
     */
    public BigDecimal minValue = BigDecimal.ZERO;

    /**
     * 最大值限制
     */
    public BigDecimal maxValue = BigDecimal.valueOf(9999999999L);


    /**
     * 数字变化监听回调接口
     */
    public interface OnValueChangedListener {
        /**
         * Receives the parsed field text, or zero when the field is empty or cannot be parsed; it
         * fires on every text change, including ones the view makes itself.
         */
        void onValueChanged(BigDecimal newValue);
    }

    // UI 控件
    public ImageView minusButton;  // 减号按钮
    public EditText editText;
    public ImageView plusButton;   // 加号按钮
    public String hint;

    // 回调
    public OnValueChangedListener listener;

    // 配置特性
    public boolean buttonsVisible = true; // 是否显示加减按钮
    public int alignment; // 输入框文本对齐方式
    public boolean decimalEnabled = false;   // 是否允许小数
    public boolean boldText = true;
    public int decimalPlaces = 0; // 最大小数位数，默认为 0（不允许小数）
    /**
     * Written into an empty field on focus gain, on a click while empty, and by setDefaultValue;
     * null turns these refills off.
     */
    public BigDecimal defaultValue = BigDecimal.ONE;


    /**
     * initAttributes is not run here, so no hint is set and the bold font is never applied.
     */
    public CounterView(Context context) {
        super(context);
        initViews(context);
    }


    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        initAttributes(context, attrs);
    }

    public CounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initAttributes(context, attrs);
    }

    /**
     * 从 XML 中读取自定义属性
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // counterButtonsVisible defaults to true and counterAlignment to ALIGN_CENTER when the XML
        // leaves them out.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CounterView);
        buttonsVisible = a.getBoolean(R.styleable.CounterView_counterButtonsVisible, true);
        alignment = a.getInt(R.styleable.CounterView_counterAlignment, ALIGN_CENTER);
        hint = a.getString(R.styleable.CounterView_counterHint);
        a.recycle();

        // 根据 alignment 设置输入框对齐（Gravity）
        setAlignment(alignment);

        minusButton.setVisibility(buttonsVisible ? VISIBLE : GONE);
        plusButton.setVisibility(buttonsVisible ? VISIBLE : GONE);

        // A missing counterHint attribute gives null, which leaves the field without a hint.
        editText.setHint(hint);

        // 初始化时应用加粗设置
        setBoldText(boldText);

    }

    /**
     * 设置输入框文本加粗
     *
     * @param bold 是否加粗
     */
    public void setBoldText(boolean bold) {
        this.boldText = bold;
        // The font is loaded on every call; if it resolves to null the current typeface is kept,
        // so the bold flag then has no visible effect.
        if (editText != null) {
            // 使用 ResourcesCompat 获取字体
            final Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.misans);
            if (typeface != null) {
                // 使用带样式参数的 setTypeface 方法，传入原字体和样式标志
                editText.setTypeface(typeface, bold ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }


    /**
     * 设置 EditText 内容对齐方式
     *
     * @param align 可选 ALIGN_LEFT、ALIGN_CENTER、ALIGN_RIGHT，其他值不改变对齐
     */
    public void setAlignment(int align) {
        // The code is stored even when it matches no case.
        this.alignment = align;
        switch (align) {
            case ALIGN_LEFT:
                editText.setGravity(Gravity.START);
                break;
            case ALIGN_RIGHT:
                editText.setGravity(Gravity.END);
                break;
            case ALIGN_CENTER:
                editText.setGravity(Gravity.CENTER);
                break;
        }
    }


    /**
     * 限制输入：根据 decimalEnabled 和 decimalPlaces 过滤非法字符
     */
    public final void applyInputFilter() {
        // Replaces any filters on the field with this single one. The filter reads decimalEnabled
        // and decimalPlaces each time it runs, so later changes to those fields apply without
        // installing it again.
        editText.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence src, int start, int end,
                                               Spanned dst, int dstart, int dend) {
                        // 构建新的输入串（原内容 + 新输入）
                        if (decimalEnabled) {
                            // Splices the typed text into the current text between dstart and dend
                            // to get the text the edit would produce; returning null keeps the
                            // edit and returning "" drops it.
                            String newStr = dst.toString().substring(0, dstart) + src.toString() + dst.toString().substring(dend);
                            // 如果空字符串 或 单独的 '.', '-' 等，放行
                            if (newStr.isEmpty() || newStr.equals(".") || newStr.equals("-")) {
                                return null;
                            }
                            // 尝试构造 BigDecimal，如果小数位数超过 decimalPlaces 则拒绝
                            try {
                                // "1." parses with scale 0 and ".5" with scale 1; text such as
                                // "-." or "1.2.3" throws and is rejected below.
                                BigDecimal d = new BigDecimal(newStr);
                                // 若 decimalPlaces 为负数，则不限制小数位数
                                if (decimalPlaces < 0) {
                                    return null;
                                }
                                // With decimalPlaces 2 and text "1.25", typing "3" gives "1.253"
                                // of scale 3, so the keystroke is dropped.
                                if (d.scale() > decimalPlaces) {
                                    return "";
                                }
                            } catch (NumberFormatException e) {
                                return "";
                            } catch (ArithmeticException e) {
                                return "";
                            }
                            return null;
                        }
                        return null;
                    }
                }
        });
    }


    /**
     * 初始化视图：加减按钮 + 中间输入框（横向布局）
     */
    public final void initViews(Context context) {
        // 设置整体为横向布局
        setOrientation(HORIZONTAL);
        // The children are packed toward the end edge and centred vertically.
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

        // 左侧减号按钮
        // Each button is a WordedIconView with its word right after it (WordedIconView.withWord).
        minusButton = new WordedIconView(context, null);
        minusButton.setImageResource(R.mipmap.minus);
        minusButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_4),
                getResources().getDimensionPixelSize(R.dimen.dp_4), getResources().getDimensionPixelSize(R.dimen.dp_4), getResources().getDimensionPixelSize(R.dimen.dp_4));
        LayoutParams minusParams = new LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.dp_24),
                getResources().getDimensionPixelSize(R.dimen.dp_24)
        );
        // minusButton keeps the reference used for clicks and visibility, while the view returned
        // by withWord is what joins the layout, with minusParams.
        addView(WordedIconView.withWord((WordedIconView) minusButton, minusParams, R.string.step_less));

        // 中间输入框，占用剩余空间
        editText = new EditText(context);
        // 默认仅允许输入整数
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 移除下划线背景
        editText.setBackground(null);
        editText.setMaxLines(1);
        editText.setSingleLine();
        editText.setPadding(0, 0, 0, 0);
        editText.setMinWidth(getResources().getDimensionPixelSize(R.dimen.dp_50));
        editText.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.dp_100));
        editText.setTextColor(getResources().getColor(R.color.common_text_color));
        // getDimensionPixelSize already turns the sp resource into pixels, so the size is given in
        // PX to avoid scaling it twice.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_15)); // 设置为15sp

        editText.setGravity(Gravity.CENTER);

        editText.setHintTextColor(getResources().getColor(R.color.common_text_hint_color));
        // Text direction is kept left-to-right whatever the layout direction, so a minus sign and
        // digits keep their order.
        editText.setTextDirection(TEXT_DIRECTION_LTR);
        LayoutParams editParams = new LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT
        );
        // Zero width with weight 1 gives the field the space the two 24dp buttons leave, within
        // the 50dp to 100dp width limits set above.
        editParams.weight = 1.0f;
        addView(editText, editParams);

        // 右侧加号按钮
        plusButton = new WordedIconView(context, null);
        plusButton.setImageResource(R.mipmap.add);
        plusButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_4),
                getResources().getDimensionPixelSize(R.dimen.dp_4), getResources().getDimensionPixelSize(R.dimen.dp_4), getResources().getDimensionPixelSize(R.dimen.dp_4));
        LayoutParams plusParams = new LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.dp_24),
                getResources().getDimensionPixelSize(R.dimen.dp_24)
        );
        addView(WordedIconView.withWord((WordedIconView) plusButton, plusParams, R.string.step_more));

        // 点击减号：当前值 - step
        minusButton.setOnClickListener(v -> decrement());

        // 点击加号：当前值 + step
        plusButton.setOnClickListener(v -> increment());

        // 当输入框获得焦点时，如果内容为空，恢复默认值
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // On focus, refills only an empty field, and only when a default exists. On focus
            // loss, text below the minimum is reset to the minimum.
            if (hasFocus && TextUtils.isEmpty(editText.getText()) && defaultValue != null) {
                // Filling the field triggers the TextWatcher, so the listener is told about the
                // default value.
                setDisplayValue(defaultValue);
            } else if (!hasFocus && !TextUtils.isEmpty(editText.getText())) {
                try {
                    // Text that cannot parse, such as "-" or ".", throws here and is left in the
                    // field as typed.
                    if (new BigDecimal(editText.getText().toString()).compareTo(minValue) < 0) {
                        Toaster.showShort("输入数字不能小于最小值 " + minValue);
                        // setRawText re-enters the TextWatcher, which then notifies the listener
                        // with the minimum.
                        setRawText(minValue.toString());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // 监听输入框变化：实时更新并触发回调
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        // A lone "-" or "." fails here and is only logged; notifyListener then
                        // reports zero.
                        BigDecimal val = new BigDecimal(s.toString());
                        // While the user is typing, a value below the minimum is kept so more
                        // digits can follow; it is clamped when the field loses focus.
                        if (val.compareTo(minValue) < 0 && !editText.hasFocus()) {
                            // 小于最小值，重置为最小值
                            Toaster.showShort("输入数字不能小于最小值 " + minValue);
                            // Writing the minimum re-enters this method; the new text compares
                            // equal to minValue, so the nested pass does not take this branch
                            // again.
                            setRawText(minValue.toString());
                        } else if (val.compareTo(maxValue) > 0) {
                            // 超过最大值，重置为最大值
                            Toaster.showShort("输入数字不能大于最大值 " + maxValue);
                            // Writing the maximum re-enters this method with text that equals
                            // maxValue, so the nested pass does not clamp again.
                            setRawText(maxValue.toString());
                        }
                    } catch (NumberFormatException e) {
                        // 解析失败时可提示或忽略
                        e.printStackTrace();
                    }
                }
                // Runs after any nested setText, so when a value was clamped the listener is
                // called once by the nested pass and once here, both times with the clamped text.
                notifyListener();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 加法：当前值 + step
     */
    public final void increment() {
        try {
            // With text "2.5", step 1 and the default decimalPlaces 0, the sum 3.5 is rounded
            // HALF_UP to "4", so integer mode also rounds fractional input.
            String str = editText.getText().toString().trim();
            if (!str.isEmpty()) {
                BigDecimal current = new BigDecimal(str);
                BigDecimal newVal = current.add(step);
                if (newVal.compareTo(maxValue) > 0) {
                    Toaster.showShort("输入数字不能大于最大值 " + maxValue);
                    newVal = maxValue;
                }
                // 设置时保留 decimalPlaces 位（为负数时不限制小数位数）
                setRawText((decimalPlaces >= 0 ? newVal.setScale(decimalPlaces, RoundingMode.HALF_UP) : newVal).toPlainString());
            } else {
                // 如果输入为空，设置为默认值
                setDisplayValue(defaultValue);
            }

        } catch (NumberFormatException e) {
            // Text that cannot parse, such as a lone "-", is replaced by "0" with no range check.
            setRawText("0");
        }
    }

    /**
     * 减法：当前值 - step
     */
    public final void decrement() {

        try {
            String str = editText.getText().toString().trim();
            if (!str.isEmpty()) {

                BigDecimal current = new BigDecimal(str);
                BigDecimal newVal = current.subtract(step);
                // With minValue 0, text "0.5" and step 1, the difference -0.5 is clamped to 0 and
                // written as "0".
                if (newVal.compareTo(minValue) < 0) {
                    Toaster.showShort("输入数字不能小于最小值 " + minValue);
                    newVal = minValue;
                }
                setRawText((decimalPlaces >= 0 ? newVal.setScale(decimalPlaces, RoundingMode.HALF_UP) : newVal).toPlainString());
            } else {
                // 如果输入为空，设置为默认值
                setDisplayValue(defaultValue);
            }
        } catch (NumberFormatException e) {
            setRawText("0");
        }
    }

    /**
     * 触发监听器，将当前内容通过回调返回
     */
    public final void notifyListener() {
        if (listener != null) {
            // An empty field is reported as zero, and text that fails to parse falls back to zero
            // in the catch block.
            if (!TextUtils.isEmpty(editText.getText())) {
                try {
                    listener.onValueChanged(new BigDecimal(editText.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onValueChanged(BigDecimal.ZERO);
                }
            } else {
                listener.onValueChanged(BigDecimal.ZERO);
            }
        }
    }

    /**
     * 设置是否允许小数输入及最大小数位数
     *
     * @param enabled 是否启用小数输入
     * @param places  允许小数位数，范围 [-1,∞)。<br>
     *                <ul>
     *                <li>0：不允许小数（等同于整数输入）</li>
     *                <li>n>0：允许最多 n 位小数，输入时禁止继续键入</li>
     *                <li>-1：允许小数，不限制小数位数</li>
     *                </ul>
     */
    public void setDecimalInput(boolean enabled, int places) {
        // Both values are stored even when enabled is false, so decimalPlaces also sets how
        // increment and decrement round.
        this.decimalEnabled = enabled;
        this.decimalPlaces = places;
        if (enabled) {
            // Only -1 drops the signed flag; 0, positive values and other negatives all get it,
            // and the filter treats any negative place count as unlimited. With places 0, "1." is
            // accepted (scale 0) but "1.5" is rejected.
            if (places == -1) {
                // 允许小数点，无负号
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                // 小数模式下，允许负号和小数点
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
        } else {
            // 整数模式下，只允许数字
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        applyInputFilter();
    }

    /**
     * Only an empty field is filled; existing text is left as it is.
     */
    public void setDefaultValue(BigDecimal value) {
        this.defaultValue = value;
        if (value != null && TextUtils.isEmpty(editText.getText())) {
            setDisplayValue(value);
        }
    }

    /**
     * Returns the text as parsed, with no clamping, or zero when the field is empty or cannot be
     * parsed.
     */
    public BigDecimal getValue() {
        try {
            if (!TextUtils.isEmpty(editText.getText())) {
                return new BigDecimal(editText.getText().toString());
            }
        } catch (Exception e) {
            // 无法解析时按 0 处理
        }
        return BigDecimal.ZERO;
    }

    /**
     * 设置内部文本，并将光标移到末尾。
     */
    public final void setRawText(String text) {
        // setText fires the TextWatcher, so every call here is range-checked and reported to the
        // listener.
        editText.setText(text);
        // 将光标定位到文本末尾
        editText.setSelection(editText.getText().length());
    }

    /**
     * 控制输入框是否置灰（禁用输入）
     *
     * @param enabled true 表示可输入，false 表示置灰不可输入
     */
    public void setInputEnabled(boolean enabled) {
        if (editText != null) {
            // Only the field is disabled; the plus and minus buttons still change the value.
            editText.setEnabled(enabled);
        }
    }

    /**
     * 开放步长设置接口
     */
    public void setStep(BigDecimal newStep) {
        // The new step applies from the next click; the current text is not changed.
        this.step = newStep;
    }

    /**
     * 开放最大值范围设置接口
     */
    public void setMaxValue(BigDecimal max) {
        // The current text is not re-checked against the new bound until the next edit or click.
        this.maxValue = max;
    }

    /**
     * 开放最小值范围设置接口
     */
    public void setMinValue(BigDecimal min) {
        // The current text is not re-checked against the new bound until the next edit or click,
        // or until the field loses focus.
        this.minValue = min;
    }


    /**
     * 开放输入值变化监听接口
     */
    public void setOnValueChangedListener(OnValueChangedListener l) {
        this.listener = l;
    }

    /**
     * 编程方式设置是否显示加减按钮
     */
    public void setButtonsVisible(boolean show) {
        this.buttonsVisible = show;
        minusButton.setVisibility(show ? VISIBLE : GONE);
        plusButton.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 设置显示值，根据小数设置格式化。
     * <p>
     * 如果启用了小数输入，并且 decimalPlaces 大于等于 0，则保留对应位数的小数。
     * 如果未启用小数输入或者未设置具体小数位数，则显示原始数字字符串。
     *
     * @param value 要显示的数值，可以为 null 表示清空显示
     */
    public void setDisplayValue(BigDecimal value) {
        if (value == null) {
            // 直接清空显示内容
            editText.setText(null);
            return;
        }
        String displayText;
        // With decimals enabled and decimalPlaces 2, a value of 1 is shown as "1.00"; otherwise
        // the value keeps its own scale and is not rounded.
        if (this.decimalEnabled && this.decimalPlaces >= 0) {
            // 确保所有值都显示固定小数位数
            BigDecimal scaled = value.setScale(this.decimalPlaces, RoundingMode.HALF_UP);
            displayText = scaled.toPlainString(); // 全部使用 toPlainString
        } else {
            displayText = value.toPlainString();
        }
        editText.setText(displayText);
        editText.setSelection(editText.getText().length());
    }

}
