/*
 * A horizontal number stepper: a minus button, a column with a small unit label above an EditText,
 * and a plus button. The buttons add or subtract step and clamp the result to the bounds. A text
 * watcher clamps typed values to maxValue at once, but to minValue only while the field is
 * unfocused; the focus listener applies the minimum when focus leaves. Every text change reports
 * the parsed value, or zero, to the value listener. An input filter can limit decimal digits.
 * initViews builds the child views, and readAttributes and every setter that touches them rely on
 * it having run first.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;

public class CounterRowView extends LinearLayout {
    public ImageView minusButton;
    public EditText inputView;
    public TextView unitView;
    public ImageView plusButton;
    /**
     * Called from notifyListener after every text change, including changes made by setValue,
     * setInputText and the plus and minus buttons.
     */
    public OnValueChangedListener valueListener;
    public String hint;
    /**
     * Amount added or subtracted by one plus or minus press.
     */
    public BigDecimal step = BigDecimal.ONE;
    /**
     * Upper bound. The text watcher enforces it on every change, even while the field is focused.
     */
    public BigDecimal maxValue = BigDecimal.valueOf(9999999999L);
    /**
     * Lower bound. The text watcher enforces it only when the field is unfocused, and the focus
     * listener enforces it on focus loss.
     */
    public BigDecimal minValue = BigDecimal.ZERO;
    public boolean buttonsVisible = true;
    public String unit;
    public boolean decimalEnabled = false;
    /**
     * Used by the input filter only while decimalEnabled is true. A negative value places no limit
     * on the number of fraction digits.
     */
    public int decimalPlaces = 0;
    public View.OnFocusChangeListener focusListener;
    /**
     * Replaced on every focus change by the focused or normal selector drawable, so an XML
     * background lasts only until the first focus change.
     */
    public Drawable backgroundDrawable;
    /**
     * Written into an empty field when it gains focus, or when plus or minus is pressed on it.
     */
    public BigDecimal defaultValue = BigDecimal.ONE;
    public boolean bold = false;
    // 构造函数
    public CounterRowView(Context context) {
        super(context);
        // No AttributeSet reaches this constructor, so unit, hint and the attribute background are
        // never applied here.
        initViews(context);
    }

    public CounterRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        readAttributes(context, attrs);
    }

    public CounterRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        readAttributes(context, attrs);
    }

    /**
     * 设置默认值
     */
    public void setDefaultValue(BigDecimal defaultValue) {
        // With null, focusing an empty field leaves it empty, and pressing plus or minus on an
        // empty field clears it through setValue.
        this.defaultValue = defaultValue;
    }

    /**
     * 设置是否加粗显示
     */
    public void setBold(boolean bold) {
        this.bold = bold;
        if (inputView != null) {
            // The font is looked up on every call. If the lookup returns null, the current
            // typeface is left as it is.
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.misans);
            if (typeface != null) {
                inputView.setTypeface(typeface, bold ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }

    public void setHintText(String hint) {
        this.hint = hint;
        inputView.setHint(hint);
    }

    public void setStep(BigDecimal step) {
        // Only stores the step. The new value takes effect on the next press.
        this.step = step;
    }

    public void setMaxValue(BigDecimal max) {
        // Only stores the bound. The current text is not checked until the next edit or button
        // press.
        this.maxValue = max;
    }

    public void setMinValue(BigDecimal min) {
        this.minValue = min;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.valueListener = listener;
    }

    public void setButtonsVisible(boolean visible) {
        buttonsVisible = visible;
        // GONE rather than INVISIBLE, so the weighted input column expands into the freed space.
        minusButton.setVisibility(visible ? VISIBLE : GONE);
        plusButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setUnit(String unit) {
        this.unit = unit;
        unitView.setText(unit);
    }

    public void setValue(BigDecimal value) {
        if (value == null) {
            // Clearing the text still fires the text watcher, which reports zero to the listener.
            inputView.setText(null);
            return;
        }
        inputView.setText(value.toString());
        // Puts the cursor after the last character, so further typing appends to the value.
        inputView.setSelection(inputView.getText().length());
    }

    @Override
    public boolean isFocused() {
        // Reports the inner EditText's focus rather than this row's, because the row itself never
        // takes focus.
        return inputView.isFocused();
    }

    /**
     * Must run after initViews, since it writes straight into the child views. A missing
     * background attribute passes null to setBackground and clears it.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CounterRowView);
        buttonsVisible = typedArray.getBoolean(R.styleable.CounterRowView_counterRowButtonsVisible, true);
        unit = typedArray.getString(R.styleable.CounterRowView_counterRowUnit);
        hint = typedArray.getString(R.styleable.CounterRowView_counterRowHint);
        backgroundDrawable = typedArray.getDrawable(R.styleable.CounterRowView_counterRowBackground);
        typedArray.recycle();
        minusButton.setVisibility(buttonsVisible ? VISIBLE : GONE);
        plusButton.setVisibility(buttonsVisible ? VISIBLE : GONE);
        unitView.setText(unit);
        inputView.setHint(hint);
        // bold still holds its field value here, so this applies the misans font at normal weight
        // unless setBold ran earlier.
        setBold(bold);
        setBackground(backgroundDrawable);
    }

    public final void installInputFilter() {
        final InputFilter numberFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // With decimals off, every edit passes through and only the input type restricts
                // the keys.
                if (!CounterRowView.this.decimalEnabled) {
                    return null;
                }
                // Rebuilds the whole text as it would look after the edit: the kept prefix, the
                // inserted source, then the kept suffix.
                StringBuilder originalEl = new StringBuilder().append(dest.toString().substring(0, dstart))
                        .append(source.toString());
                String inputText = originalEl.append(dest.toString().substring(dend)).toString();
                // Partial entries that BigDecimal cannot parse yet are accepted so the user can
                // keep typing.
                if (inputText.isEmpty() || inputText.equals(".") || inputText.equals("-")) {
                    return null;
                }
                try {
                    BigDecimal inputValue = new BigDecimal(inputText);
                    if (CounterRowView.this.decimalPlaces < 0) {
                        return null;
                    }else if (inputValue.scale() <= CounterRowView.this.decimalPlaces) {
                        return null;
                    }
                } catch (NumberFormatException | ArithmeticException ignored) {
                }
                // Returning an empty string drops the inserted characters, so any edit that leaves
                // unparseable or over-precise text is refused.
                return "";
            }
        };
        // setFilters replaces every filter already on the EditText with this single one.
        inputView.setFilters(new InputFilter[]{numberFilter});
    }

    public final void increase() {
        try {
            String text = inputView.getText().toString().trim();
            if (!text.isEmpty()) {
                // Example: text "4" with step 1 becomes 5. The sum is checked only against
                // maxValue here.
                BigDecimal value = new BigDecimal(text).add(step);
                // Example: with the default maximum, text "9999999999" plus 1 exceeds it, so a
                // toast is shown and the value is set to the maximum.
                if (value.compareTo(maxValue) > 0) {
                    Toaster.showShort("输入数字不能大于最大值 " + maxValue);
                    value = maxValue;
                }
                // Setting the text fires the text watcher, which checks the bounds again and
                // notifies the listener.
                setInputText(value.toString());
            } else {
                // An empty field is not stepped. It receives defaultValue instead, or is cleared
                // when that is null.
                setValue(defaultValue);
            }
        } catch (NumberFormatException e) {
            // "0" still passes through the text watcher, which raises it to minValue if 0 is below
            // it, or focus loss does so if the field is focused.
            setInputText("0");
        }
    }

    public final void decrease() {
        try {
            String text = inputView.getText().toString().trim();
            if (!text.isEmpty()) {
                // Only minValue is checked here. A result above maxValue is clamped by the text
                // watcher when the text is set.
                BigDecimal value = new BigDecimal(text).subtract(step);
                if (value.compareTo(minValue) < 0) {
                    Toaster.showShort("输入数字不能小于最小值 " + minValue);
                    value = minValue;
                }
                setInputText(value.toString());
            } else {
                setValue(defaultValue);
            }
        } catch (NumberFormatException e) {
            // Reached when the text cannot be parsed, for example a lone "." or "-" accepted by
            // the filter.
            setInputText("0");
        }
    }

    public BigDecimal getValue() {
        try {
            // Empty text gives zero, and so does unparseable text such as "." or "-", through the
            // catch.
            return !TextUtils.isEmpty(inputView.getText()) ? new BigDecimal(inputView.getText().toString()) : BigDecimal.ZERO;
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    public final void initViews(Context context) {
        setOrientation(HORIZONTAL);
        int gravity = Gravity.CENTER_VERTICAL;
        setGravity(gravity);

        // 创建减少按钮
        minusButton = new ImageView(context);
        minusButton.setImageResource(R.mipmap.minus);
        minusButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_8));
        LayoutParams params = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp_32), getResources().getDimensionPixelSize(R.dimen.dp_32));
        addView(minusButton, params);

        // 创建输入区垂直布局
        LinearLayout inputContainer = new LinearLayout(context);
        inputContainer.setOrientation(LinearLayout.VERTICAL);
        inputContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        // 创建单位视图
        unitView = new TextView(context);
        unitView.setGravity(Gravity.CENTER);
        unitView.setTextColor(getResources().getColor(R.color.common_text_hint_color));
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_11));

        // 创建输入视图
        inputView = new EditText(context);
        // Whole numbers only until setDecimalInput widens the input type.
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputView.setBackground(null);
        inputView.setMaxLines(1);
        inputView.setSingleLine();
        inputView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_4), 0, getResources().getDimensionPixelSize(R.dimen.dp_3));
        inputView.setTextColor(getResources().getColor(R.color.common_text_color));
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_13));
        inputView.setGravity(Gravity.CENTER);
        // Keeps digits and any minus sign laid out left to right regardless of the layout
        // direction.
        inputView.setTextDirection(TEXT_DIRECTION_LTR);

        // The text is still empty at this point, so the unit label starts hidden.
        unitView.setVisibility(!TextUtils.isEmpty(inputView.getText()) ? VISIBLE : GONE);
        inputContainer.addView(unitView);
        inputContainer.addView(inputView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Zero width with weight 1 lets the input column take all the space between the two 32dp
        // buttons.
        LayoutParams containerParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        containerParams.weight = 1.0f;
        addView(inputContainer, containerParams);

        plusButton = new ImageView(context);
        plusButton.setImageResource(R.mipmap.add);
        plusButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_8));
        addView(plusButton, new LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp_32), getResources().getDimensionPixelSize(R.dimen.dp_32)));

        // 设置点击事件监听器
        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                decrease();
                // Tracking runs after the value has changed.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        plusButton.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                increase();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 设置输入框获取焦点的监听器
        inputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Prefills an empty field on focus so it shows defaultValue at once.
                    if (TextUtils.isEmpty(inputView.getText())) {
                        if (defaultValue != null) {
                            setValue(defaultValue);
                        }
                    }
                } else if (!TextUtils.isEmpty(inputView.getText()) && getValue().compareTo(minValue) < 0) {
                    Toaster.showShort("输入数字不能小于最小值 " + minValue);
                    setInputText(minValue.toString());
                }
                unitView.setVisibility(!TextUtils.isEmpty(inputView.getText()) ? VISIBLE : GONE);
                // Text is 13 units tall while the unit label shows above it and 15 when the label
                // is hidden.
                inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitView.getVisibility() == VISIBLE ? getResources().getDimensionPixelSize(R.dimen.sp_13) : getResources().getDimensionPixelSize(R.dimen.sp_15));
                // The external focus listener runs after any clamping, so it sees the corrected
                // text.
                if (focusListener != null) {
                    focusListener.onFocusChange(v, hasFocus);
                }
                // Each focus change swaps the row background between the focused and the normal
                // selector.
                backgroundDrawable = getResources().getDrawable(hasFocus ? R.drawable.counter_bg_selector_focused : R.drawable.counter_bg_selector_normal);
                setBackground(backgroundDrawable);
            }
        });

        // 设置输入框文本变化的监听器
        inputView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        BigDecimal inputValue = new BigDecimal(s.toString());
                        // While the field is focused the lower bound waits until focus leaves, so
                        // a partial entry can still be typed.
                        if (inputValue.compareTo(minValue) < 0 && !inputView.hasFocus()) {
                            Toaster.showShort("输入数字不能小于最小值 " + minValue);
                            setInputText(minValue.toString());
                        } else if (inputValue.compareTo(maxValue) > 0) {
                            Toaster.showShort("输入数字不能大于最大值 " + maxValue);
                            setInputText(maxValue.toString());
                        }
                    } catch (NumberFormatException e) {
                        // Unparseable text such as "." or "-" is left in place, and the listener
                        // receives zero for it.
                        e.printStackTrace();
                    }
                }
                // Runs on every change, including changes this watcher makes itself.
                CounterRowView.this.notifyListener();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the unit label and text size in step with whether the field has text,
                // matching the focus listener.
                unitView.setVisibility(!TextUtils.isEmpty(inputView.getText()) ? VISIBLE : GONE);
                inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitView.getVisibility() == VISIBLE ? getResources().getDimensionPixelSize(R.dimen.sp_13) : getResources().getDimensionPixelSize(R.dimen.sp_15));
            }
        });
    }

    // 通知监听器值的变化
    public final void notifyListener() {
        // With no listener set, nothing is parsed.
        if (valueListener != null) {
            if (!TextUtils.isEmpty(inputView.getText())) {
                try {
                    valueListener.onValueChanged(new BigDecimal(inputView.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unparseable text is reported as zero, matching getValue.
                    valueListener.onValueChanged(BigDecimal.ZERO);
                }
            } else {
                valueListener.onValueChanged(BigDecimal.ZERO);
            }
        }
    }

    /**
     * 设置小数位数
     *
     * @param enabled 是否启用
     * @param places  允许的小数位数，小于 0 时不限制
     */
    public void setDecimalInput(boolean enabled, int places) {
        decimalEnabled = enabled;
        decimalPlaces = places;
        if (enabled) {
            // With places equal to -1, the signed flag is left off the input type. Any other value
            // includes it.
            if (places == -1) {
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
        } else {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Installed for both enabled and disabled. While decimals are disabled, the filter passes
        // every edit.
        installInputFilter();
    }

    public void setInputEnabled(boolean enabled) {
        if (inputView != null) {
            // Only the text field is disabled. The plus and minus buttons still change the value.
            inputView.setEnabled(enabled);
        }
    }

    public void setFocusListener(OnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    /**
     * Receives the parsed value after each text change, or zero when the text is empty or cannot
     * be parsed.
     */
    public interface OnValueChangedListener {
        void onValueChanged(BigDecimal value);
    }

    public final void setInputText(String text) {
        // Fires the text watcher, so bounds are checked again and the listener is notified.
        inputView.setText(text);
        inputView.setSelection(inputView.getText().length());
    }

}
