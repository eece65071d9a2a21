/*
 * A numeric stepper row: a horizontal layout with a column holding a small label above a
 * single-line EditText, followed by minus and plus icon buttons. The EditText's text is the only
 * store of the value: the buttons, the focus listener and the text watcher read it, parse it as
 * BigDecimal, clamp it to minValue and maxValue, and write it back through setValueText. Every
 * text change ends in notifyValueChanged, which reports the parsed number, or zero, to the
 * listener. initViews must run before anything that touches the views, initAttributes then applies
 * XML attributes, and setDecimalMode installs the filter that limits digits after the point.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.util.ConfigUtil;

import java.math.BigDecimal;

public class CounterRowRightView extends LinearLayout {
    public ImageView minusButton;
    public ImageView plusButton;
    public EditText editText;

    /**
     * Amount the plus and minus buttons add or subtract; with a step of 0.5, a value of 2 becomes
     * 2.5 or 1.5.
     */
    public BigDecimal step = BigDecimal.ONE;
    /**
     * Upper bound enforced by increment and by the text watcher; typed or stepped values above it
     * are replaced by it.
     */
    public BigDecimal maxValue = BigDecimal.valueOf(9999999999L);
    public BigDecimal minValue = BigDecimal.ZERO;
    /**
     * Written into an empty field when either button is pressed, and when the field gains focus
     * while empty; on focus a null value skips the fill.
     */
    public BigDecimal defaultValue = BigDecimal.ONE;
    public boolean allowDecimal = false;
    /**
     * Largest scale the decimal filter accepts, used only while allowDecimal is true; a negative
     * value lets any parseable number through.
     */
    public int decimalPlaces = 0;
    /**
     * Holds the last shown or hidden state applied to both buttons.
     */
    public boolean visible = true;
    public boolean boldText = false;
    public OnValueChangedListener valueChangedListener;
    public TextView labelView;
    public String title;
    public String hint;
    public Drawable background;
    /**
     * Called after the row's own focus handling, so it sees the default value already filled in.
     */
    public OnFocusChangeListener focusChangeListener;

    /**
     * Builds the views only, so the title, hint, background and font set by initAttributes are not
     * applied here.
     */
    public CounterRowRightView(Context context) {
        super(context);
        initViews(context);
    }

    public CounterRowRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        initAttributes(context, attrs);
    }

    public CounterRowRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initAttributes(context, attrs);
    }


    public void setStep(BigDecimal step) {
        this.step = step;
    }

    public void setMaxValue(BigDecimal maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(BigDecimal minValue) {
        this.minValue = minValue;
    }


    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.valueChangedListener = listener;
    }

    public void setButtonsVisible(boolean visible) {
        this.visible = visible;
        minusButton.setVisibility(visible ? VISIBLE : GONE);
        plusButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /** A disabled minus or plus button takes no clicks, so the value stays as it is. */
    public void setButtonsEnabled(boolean enabled) {
        minusButton.setEnabled(enabled);
        plusButton.setEnabled(enabled);
    }

    /**
     * The parameter switches weight, not visibility: true applies the bundled font at weight 500,
     * false uses the font as loaded.
     */
    public void setBold(boolean visible) {
        this.boldText = visible;
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.misans);
        Typeface typeface = visible ? Typeface.create(font, 500, false) : font;
        editText.setTypeface(typeface);
    }

    /**
     * Stores the resolved string so that the label visibility checks, which test title, see the
     * same text the label shows.
     */
    public void setTitle(int title) {
        this.title = getContext().getString(title);
        labelView.setText(title);
    }

    public void setTitle(String title) {
        this.title = title;
        labelView.setText(title);
    }

    /**
     * Null clears the field; otherwise the cursor moves to the end. Setting text fires the text
     * watcher, so clamping and notifyValueChanged run just as for typed input.
     */
    public void setValue(BigDecimal value) {
        if (value == null) {
            editText.setText(null);
        } else {
            editText.setText(value.toString());
            editText.setSelection(editText.getText().length());
        }
    }

    @Override
    public boolean isFocused() {
        // Reports the inner EditText's focus rather than the layout's own.
        return editText.isFocused();
    }

    /**
     * Only the attribute constructors call this, and it must come after initViews because it
     * writes into the views created there.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // Attributes are read and the array recycled before any view is updated.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CounterRowRightView);
        visible = ta.getBoolean(R.styleable.CounterRowRightView_counterRightVisible, true);
        title = ta.getString(R.styleable.CounterRowRightView_counterRightTitle);
        hint = ta.getString(R.styleable.CounterRowRightView_counterRightHint);
        background = ta.getDrawable(R.styleable.CounterRowRightView_counterRightBackground);
        ta.recycle();

        minusButton.setVisibility(visible ? VISIBLE : GONE);
        plusButton.setVisibility(visible ? VISIBLE : GONE);
        labelView.setText(title);
        editText.setHint(hint);
        editText.setHintTextColor(getResources().getColor(R.color.common_text_hint_color));
        // Reapplies the current bold flag so the bundled font is set on views inflated from XML.
        setBold(boldText);

        // When the attribute is absent this passes null, which removes the row's background.
        setBackground(background);
    }

    /**
     * Replaces every filter on the EditText with this one. With allowDecimal false the filter
     * returns null for all edits, leaving the input type to keep entry to digits.
     */
    public final void setDecimalFilter() {
        InputFilter decimalFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (allowDecimal) {
                    // Builds the text as it would read after the edit: dest before dstart, the new
                    // characters, then dest after dend. Inserting "5" at position 3 of "1.2" gives
                    // "1.25".
                    StringBuilder current = new StringBuilder().append(dest.toString().substring(0, dstart))
                            .append(source.toString());
                    String modString = current.append(dest.toString().substring(dend)).toString();

                    // Allow the empty string
                    if (modString.isEmpty()) {
                        return null;
                    }

                    // Allow decimal point or minus sign
                    if (modString.equals(".") || modString.equals("-")) {
                        return null;
                    }

                    try {
                        BigDecimal number = new BigDecimal(modString);
                        if (decimalPlaces < 0) {
                            return null;
                        }
                        // Scale counts digits after the point: with two places, "1.25" has scale 2
                        // and passes, while "1.257" has scale 3 and returning "" drops the new
                        // characters, so the field keeps its old text.
                        if (number.scale() > decimalPlaces) {
                            return ""; // Prevent input if decimal places exceed limit
                        }
                    } catch (NumberFormatException | ArithmeticException e) {
                        return ""; // Prevent invalid input
                    }
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{decimalFilter});
    }

    /**
     * Parses the trimmed text and subtracts step, clamping to minValue with a toast: with min 0
     * and step 1, "0.5" gives -0.5, which is written as 0. An empty field gets defaultValue
     * instead, and unparseable text is reset to "0". The write fires the text watcher, which
     * notifies the listener.
     */
    public final void decrement() {
        try {
            String currentValue = editText.getText().toString().trim();
            if (!currentValue.isEmpty()) {
                BigDecimal currentNumber = new BigDecimal(currentValue);
                BigDecimal newValue = currentNumber.subtract(step);  // 使用 subtract 方法减去步长
                if (newValue.compareTo(minValue) < 0) {
                    Toaster.showShort("输入数字不能小于最小值 " + minValue);
                    newValue = minValue;
                }
                setValueText(newValue.toString());
            } else {
                setValue(defaultValue);
            }
        } catch (NumberFormatException e) {
            setValueText("0");
        }
    }


    /**
     * Empty or unparseable text returns zero, so callers cannot tell an empty field from 0. Unlike
     * the buttons, this parses the text without trimming it.
     */
    public BigDecimal getValue() {
        try {
            if (!TextUtils.isEmpty(editText.getText())) {
                return new BigDecimal(editText.getText().toString());
            } else {
                return BigDecimal.ZERO;
            }
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Mirrors decrement against maxValue: with max 10 and step 3, "9" gives 12, which is written
     * as 10 after a toast.
     */
    public final void increment() {
        try {
            String currentValue = editText.getText().toString().trim();
            if (!currentValue.isEmpty()) {
                BigDecimal currentNumber = new BigDecimal(currentValue);
                BigDecimal newValue = currentNumber.add(step);
                if (newValue.compareTo(maxValue) > 0) {
                    Toaster.showShort("输入数字不能大于最大值 " + maxValue);
                    newValue = maxValue;
                }
                setValueText(newValue.toString());
            } else {
                setValue(defaultValue);
            }
        } catch (NumberFormatException e) {
            setValueText("0");
        }
    }

    /**
     * Every constructor calls this first; all view fields are assigned here, and the other methods
     * rely on them being non-null.
     */
    public final void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout editTextParent = new LinearLayout(context);
        editTextParent.setOrientation(LinearLayout.VERTICAL);
        editTextParent.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        labelView = new TextView(context);
        labelView.setGravity(Gravity.LEFT | Gravity.START);
        labelView.setTextColor(getResources().getColor(R.color.common_text_hint_color));
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_11));

        editText = new EditText(context);
        // Digits only, until setDecimalMode widens it.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setBackground(null);
        editText.setMaxLines(1);
        editText.setSingleLine();
        editText.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dp_3), 0, getResources().getDimensionPixelSize(R.dimen.dp_3));
        editText.setTextColor(getResources().getColor(R.color.common_text_color));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_15));
        // Arabic and Farsi get end gravity, while text direction stays left to right so the digits
        // and minus sign keep their order.
        editText.setGravity(ConfigUtil.getInstance().isArabicOrFarsi(getContext()) ? Gravity.END : Gravity.LEFT | Gravity.START);
        editText.setTextDirection(View.TEXT_DIRECTION_LTR);

        // The label above the input is only shown once there is a value and a title
        labelView.setVisibility(!TextUtils.isEmpty(editText.getText()) && !TextUtils.isEmpty(title) ? VISIBLE : View.GONE);

        editTextParent.addView(labelView);
        editTextParent.addView(editText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Width 0 with weight 1 gives the column all the width left after the two fixed-size
        // buttons.
        LinearLayout.LayoutParams editTextParentParam = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT);
        editTextParentParam.weight = 1;
        addView(editTextParent, editTextParentParam);

        editTextParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere in the column, including the label, opens the keyboard for the
                // EditText.
                KeyboardUtils.showSoftInput(CounterRowRightView.this.editText);
            }
        });

        // Each button is a WordedIconView followed by its word in a small row of its own, so the
        // word shows and hides with the button and a tap on it is a tap on the button.
        minusButton = new WordedIconView(context, null);
        minusButton.setImageResource(R.mipmap.minus);
        minusButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_8));
        LayoutParams minusButtonParam = new LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.dp_34),
                getResources().getDimensionPixelSize(R.dimen.dp_34));
        addView(WordedIconView.withWord((WordedIconView) minusButton, minusButtonParam, R.string.step_less));

        plusButton = new WordedIconView(context, null);
        plusButton.setImageResource(R.mipmap.add);
        plusButton.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_8));
        LayoutParams plusButtonParam = new LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.dp_34),
                getResources().getDimensionPixelSize(R.dimen.dp_34));
        addView(WordedIconView.withWord((WordedIconView) plusButton, plusButtonParam, R.string.step_more));

        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                decrement();
            }
        });

        plusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                increment();
            }
        });

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Mirrors focus onto the whole row as its activated state, so a state-dependent
                // background can highlight it.
                setActivated(hasFocus);

                // An empty field is filled with the default on focus; this fires the text watcher
                // and so notifies the listener.
                if (hasFocus && TextUtils.isEmpty(editText.getText()) && defaultValue != null) {
                    setValue(defaultValue);
                }

                labelView.setVisibility(!TextUtils.isEmpty(editText.getText()) && !TextUtils.isEmpty(title) ? VISIBLE : View.GONE);
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize((labelView.getVisibility() == VISIBLE ? R.dimen.sp_15 : R.dimen.sp_15)));

                if (focusChangeListener != null) {
                    focusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Out-of-range text is replaced by the bound. setValueText re-enters this watcher
                // with text that is now in range, so the nesting stops after one level. The nested
                // call notifies with the clamped value, and this outer call reads the field again
                // and reports the same value.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        BigDecimal enteredNumber = new BigDecimal(s.toString());
                        if (enteredNumber.compareTo(minValue) < 0) {
                            Toaster.showShort("输入数字不能小于最小值 " + minValue);
                            setValueText(minValue.toString());
                        } else if (enteredNumber.compareTo(maxValue) > 0) {
                            Toaster.showShort("输入数字不能大于最大值 " + maxValue);
                            setValueText(maxValue.toString());
                        }
                    } catch (NumberFormatException e) {
                        // Unparseable text such as "-" or "." is left in place; notifyValueChanged
                        // below then reports zero for it.
                        e.printStackTrace();
                    }
                }

                notifyValueChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including clamps and programmatic sets, so the label's
                // visibility always follows the current text and title.
                labelView.setVisibility(!TextUtils.isEmpty(editText.getText()) && !TextUtils.isEmpty(title) ? VISIBLE : View.GONE);
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize((labelView.getVisibility() == VISIBLE ? R.dimen.sp_15 : R.dimen.sp_15)));
            }
        });
    }

    /**
     * Empty or unparseable text is reported as zero, so the listener always receives a non-null
     * number.
     */
    public final void notifyValueChanged() {
        if (valueChangedListener != null) {
            if (!TextUtils.isEmpty(editText.getText())) {
                try {
                    valueChangedListener.onValueChanged(new BigDecimal(editText.getText().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                    valueChangedListener.onValueChanged(BigDecimal.ZERO);
                }
            } else {
                valueChangedListener.onValueChanged(BigDecimal.ZERO);
            }
        }
    }

    /**
     * Sets the keyboard type and then reinstalls the filter, which reads allowDecimal and
     * decimalPlaces on each edit. A value of -1 gives a decimal keyboard without the signed flag;
     * any other value also adds the signed flag.
     */
    public void setDecimalMode(boolean allowDecimal, int decimalPlaces) {
        this.allowDecimal = allowDecimal;
        this.decimalPlaces = decimalPlaces;

        if (allowDecimal) {
            if (decimalPlaces == -1) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setDecimalFilter();
    }

    public void setDefaultValue(BigDecimal value) {
        defaultValue = value;
    }

    /**
     * Moves the cursor to the end after writing. The write fires the text watcher, so the value is
     * clamped and reported.
     */
    public final void setValueText(String value) {
        editText.setText(value);
        editText.setSelection(editText.getText().length());
    }

    public void setInputEnabled(boolean enable) {
        // The null check lets this run before initViews has assigned the field.
        if (editText != null) {
            editText.setEnabled(enable);
        }
    }

    public void setOnValueFocusChangeListener(OnFocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    public void setHint(String hint){
        this.hint = hint;
        editText.setHint(hint);
    }


    public interface OnValueChangedListener {
        void onValueChanged(BigDecimal value);
    }
}
