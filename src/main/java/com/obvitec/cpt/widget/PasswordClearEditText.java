/*
 * Wraps an EditText, inflated from a layout along with a clear icon, a password eye icon and a
 * start icon, and configures it from XML attributes. The constructor reads the attributes, paints
 * the shape background, stacks the enabled input filters onto the field and wires up the
 * listeners. This wrapper registers itself as the field's focus, text and editor-action listener.
 * It does its own handling first and then forwards each event to a single optional outside
 * listener. Text changes decide whether the clear icon shows, and the eye icon switches the field
 * between masked and plain display.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.util.inputfilter.ChineseCharFilter;
import com.obvitec.cpt.util.inputfilter.EmojiInputFilter;
import com.obvitec.cpt.util.inputfilter.EnglishLetterInputFilter;
import com.obvitec.cpt.util.inputfilter.NumericInputFilter;
import com.obvitec.cpt.util.inputfilter.PunctuationFilter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Android 控件开发-带清除按钮和密码隐藏显示的输入框
 */
public class PasswordClearEditText extends ShapeLinearLayout implements View.OnClickListener, View.OnFocusChangeListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * onClick flips this with 1 - eyeState, so only 0 and 1 ever alternate.
     * updatePasswordVisibility treats any non-zero value as shown.
     */
    public int eyeState = 0;  //小眼睛,显示/隐藏密码状态，0隐藏，1显示
    /**
     * Receives focus changes of the inner EditText, not of this layout, because
     * setOnFocusChangeListener stores the listener here instead of registering it on the layout.
     */
    public OnFocusChangeListener focusChangeListener;
    /**
     * Holds one watcher only; setting another replaces it, and text events are forwarded to
     * whichever is current.
     */
    public TextWatcher textWatcher;
    public EditText editText;
    public ImageView clearIcon, passwordEyeIcon, startIcon;
    public boolean numericOnly = false;
    public boolean useCardBackground = true;
    public boolean showPasswordToggle = false;
    public boolean showClearIcon = true;
    /**
     * Stays 0 when the attribute is absent, and 0 or less means no LengthFilter is added in the
     * constructor.
     */
    public int maxLength;//输入最大长度
    public boolean blockEmoji = false;
    public boolean blockChinese = false;
    public boolean blockPunctuation = false; // 是否屏蔽标点符号
    public boolean inputEnabled = true; // 默认可以输入
    public TextView.OnEditorActionListener editorActionListener;
    public ShapeLinearLayout shapeLayout;
    public boolean englishLettersOnly = false;// 默认不限制
    /**
     * 0 leaves the text size from the inflated layout; a positive value is applied in pixels.
     */
    public int textSizePx = 0; // 默认不设置

    public PasswordClearEditText(Context context) {
        this(context, null);
    }

    public PasswordClearEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordClearEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with attachToRoot true, so the inflated children belong to this layout and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.cpt_widget_edit_password_clear, this, true);

        shapeLayout = findViewById(R.id.shape_layout);
        editText = findViewById(R.id.edit_text);
        clearIcon = findViewById(R.id.iv_clear);
        passwordEyeIcon = findViewById(R.id.iv_password_eye);
        startIcon = findViewById(R.id.start_icon);

        // Each attribute is applied only when hasValue reports it, so an absent attribute keeps
        // the field initializer's default rather than the getter's fallback.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordClearEditText);
        //设置是否需要卡片式背景
        if (typedArray.hasValue(R.styleable.PasswordClearEditText_useCardBackground)) {
            this.useCardBackground = typedArray.getBoolean(R.styleable.PasswordClearEditText_useCardBackground, false);
        }
        //设置是否有密码显示/隐藏切换
        if (typedArray.hasValue(R.styleable.PasswordClearEditText_showPasswordToggle)) {
            this.showPasswordToggle = typedArray.getBoolean(R.styleable.PasswordClearEditText_showPasswordToggle, false);
        }
        // 设置是否限制输入纯数字
        if (typedArray.hasValue(R.styleable.PasswordClearEditText_numericOnly)) {
            this.numericOnly = typedArray.getBoolean(R.styleable.PasswordClearEditText_numericOnly, false);
        }

        // 设置是否显示清除按钮
        if (typedArray.hasValue(R.styleable.PasswordClearEditText_showClearIcon)) {
            this.showClearIcon = typedArray.getBoolean(R.styleable.PasswordClearEditText_showClearIcon, true);
        }

        // 设置提示文案
        if (typedArray.hasValue(R.styleable.PasswordClearEditText_hintText)) {
            String hintText = typedArray.getString(R.styleable.PasswordClearEditText_hintText);
            editText.setHint(hintText);
        }

        // 设置输入最大长度
        if (typedArray.hasValue(R.styleable.PasswordClearEditText_maxLength)) {
            this.maxLength = typedArray.getInt(R.styleable.PasswordClearEditText_maxLength, 0);
        }

        // 是否屏蔽表情等不能输入
        if (typedArray.hasValue(R.styleable.PasswordClearEditText_blockEmoji)) {
            this.blockEmoji = typedArray.getBoolean(R.styleable.PasswordClearEditText_blockEmoji, false);
        }
        // 是否屏蔽中文输入
        if (typedArray.hasValue(R.styleable.PasswordClearEditText_blockChinese)) {
            this.blockChinese = typedArray.getBoolean(R.styleable.PasswordClearEditText_blockChinese, false);
        }
        // 是否屏蔽标点符号输入
        if (typedArray.hasValue(R.styleable.PasswordClearEditText_blockPunctuation)) {
            this.blockPunctuation = typedArray.getBoolean(R.styleable.PasswordClearEditText_blockPunctuation, false);
        }
        // 是否可以输入和点击
        if (typedArray.hasValue(R.styleable.PasswordClearEditText_inputEnabled)) {
            this.inputEnabled = typedArray.getBoolean(R.styleable.PasswordClearEditText_inputEnabled, true);
        }


        // 设置起始图标
        if (typedArray.hasValue(R.styleable.PasswordClearEditText_startIcon)) {
            int iconResId = typedArray.getResourceId(R.styleable.PasswordClearEditText_startIcon, 0);
            // A resource id of 0 hides the icon; when the attribute is absent the icon keeps the
            // visibility set in the layout.
            if (iconResId > 0) {
                startIcon.setImageResource(iconResId);
                startIcon.setVisibility(VISIBLE);
            } else {
                startIcon.setVisibility(GONE);
            }
        }

        // 是否仅限制输入英文字母
        if (typedArray.hasValue(R.styleable.PasswordClearEditText_englishLettersOnly)) {
            this.englishLettersOnly = typedArray.getBoolean(R.styleable.PasswordClearEditText_englishLettersOnly, false);
        }

        // 获取文本大小
        if (typedArray.hasValue(R.styleable.PasswordClearEditText_textSize)) {
            // The dimension is converted to whole pixels here, which is why it is later applied
            // with COMPLEX_UNIT_PX and not scaled a second time.
            textSizePx = typedArray.getDimensionPixelSize(
                    R.styleable.PasswordClearEditText_textSize, 0);
        }

        // Returns the array for reuse, so no attribute may be read after this point.
        typedArray.recycle();

        if (useCardBackground) {
            // The two branches differ only in the solid color; both clear the gradient colors
            // before intoBackground applies the builder to shapeLayout's background.
            ShapeDrawableBuilder builder = shapeLayout.getShapeDrawableBuilder();
            builder.setSolidColor(getResources().getColor(R.color.common_card_bg_color));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        } else {
            ShapeDrawableBuilder builder = shapeLayout.getShapeDrawableBuilder();
            builder.setSolidColor(getResources().getColor(R.color.common_window_background_color));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }

        // eyeState is still 0 here, so the field starts masked and shows the closed-eye image.
        if (showPasswordToggle) {
            updatePasswordVisibility();
        }

        // Every filter block re-reads getFilters before appending. Each enabled filter is
        // therefore kept along with the earlier ones, in this order: length, emoji, Chinese,
        // punctuation, numeric, English letters.
        if (maxLength > 0) {
            //允许追加过滤器达到组合多个过滤器的效果
            InputFilter[] origin = editText.getFilters();
            InputFilter[] restrict = new InputFilter[1];
            restrict[0] = new InputFilter.LengthFilter(maxLength);
            InputFilter[] filters = appendFilters(origin, restrict);
            editText.setFilters(filters);
        }

        // Runs after the attribute read, so it overrides any text size the layout gave the field.
        if (textSizePx > 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        }

        if (blockEmoji) {
            //允许追加过滤器达到组合多个过滤器的效果
            InputFilter[] origin = editText.getFilters();
            InputFilter[] restrict = new InputFilter[1];
            restrict[0] = new EmojiInputFilter();
            InputFilter[] filters = appendFilters(origin, restrict);
            editText.setFilters(filters);
        }

        if (blockChinese) {
            //允许追加过滤器达到组合多个过滤器的效果
            InputFilter[] origin = editText.getFilters();
            InputFilter[] restrict = new InputFilter[1];
            restrict[0] = new ChineseCharFilter();
            InputFilter[] filters = appendFilters(origin, restrict);
            editText.setFilters(filters);
        }

        if (blockPunctuation) {
            InputFilter[] origin = editText.getFilters();
            InputFilter[] restrict = new InputFilter[1];
            restrict[0] = new PunctuationFilter();
            InputFilter[] filters = appendFilters(origin, restrict);
            editText.setFilters(filters);
        }

        if (numericOnly) {
            // 添加数字过滤器确保只能输入数字
            InputFilter[] origin = editText.getFilters();
            InputFilter[] restrict = new InputFilter[1];
            restrict[0] = new NumericInputFilter();
            InputFilter[] filters = appendFilters(origin, restrict);
            editText.setFilters(filters);
        }
        // 英文字母过滤
        if (englishLettersOnly) {
            InputFilter[] origin = editText.getFilters();
            InputFilter[] restrict = new InputFilter[1];
            restrict[0] = new EnglishLetterInputFilter();
            InputFilter[] filters = appendFilters(origin, restrict);
            editText.setFilters(filters);
        }

        // The click listener below is set whether or not the eye icon is visible, but a GONE icon
        // receives no taps.
        passwordEyeIcon.setVisibility(showPasswordToggle ? VISIBLE : GONE);

        clearIcon.setOnClickListener(this);
        passwordEyeIcon.setOnClickListener(this);

        editText.setOnFocusChangeListener(this);
        // addTextChangedListener adds this wrapper next to any other watchers the field has.
        // Outside code receives text events through setTextWatcher instead.
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(this);

        // Runs after all listeners are set. The clear icon's visibility is first recomputed on the
        // next text change, or by setInputEnabled.
        editText.setEnabled(inputEnabled);
    }


    /**
     * Replaces any earlier watcher; pass null or use removeTextWatcher to stop forwarding.
     */
    public void setTextWatcher(TextWatcher watcher) {
        this.textWatcher = watcher;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(charSequence, i, i1, i2);
        }

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (textWatcher != null) {
            textWatcher.onTextChanged(charSequence, i, i1, i2);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The clear icon shows only when the text is non-empty, input is enabled and showClearIcon
        // is true. For example, deleting the last character hides it even when showClearIcon is
        // true.
        if (!TextUtils.isEmpty(editable)) {
            if (inputEnabled) { // 只有可输入时才控制清除图标显示
                clearIcon.setVisibility(showClearIcon ? VISIBLE : GONE);
            } else {
                clearIcon.setVisibility(GONE);
            }
        } else {
            clearIcon.setVisibility(GONE);
        }

        // Forwarded after the icon update, so the outside watcher already sees the icon in its new
        // state.
        if (textWatcher != null) {
            textWatcher.afterTextChanged(editable);
        }
    }

    //允许追加过滤器达到组合多个过滤器的效果
    public InputFilter[] appendFilters(InputFilter[] origin, InputFilter[] restrict) {
        // Builds a new array with origin first and restrict after it. For example, two existing
        // filters plus one new filter gives length 3 with the new filter last. Neither input array
        // is changed, and a null array throws on .length.
        InputFilter[] filters = new InputFilter[origin.length + restrict.length];
        System.arraycopy(origin, 0, filters, 0, origin.length);
        System.arraycopy(restrict, 0, filters, origin.length, restrict.length);
        return filters;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Both icons share this handler, so it tells them apart by view id.
        int i = view.getId();
        if (i == R.id.iv_clear) {
            editText.setText("");
            editText.requestFocus();
        } else if (i == R.id.iv_password_eye) {
            // 切换密码显示/隐藏状态
            eyeState = 1 - eyeState;
            // 0 becomes 1 and 1 becomes 0, then the eye image and the text display are updated to
            // match.
            updatePasswordVisibility();
        }
        // Reports the click to the analytics helper after the click has been handled, for both
        // icons and any other id.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only changes how the text is drawn and which eye image shows; getText still returns the real
     * characters in both states.
     */
    public final void updatePasswordVisibility() {
        if (eyeState == 0) {
            /*密码隐藏状态*/
            passwordEyeIcon.setImageResource(R.mipmap.eye_close);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            passwordEyeIcon.setImageResource(R.mipmap.eye_open);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        // Returns the outside listener's answer. With no listener it returns false, meaning the
        // action is not consumed and the default handling goes on.
        if (editorActionListener != null) {
            return editorActionListener.onEditorAction(v, i, keyEvent);
        }
        return false;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // setSelected on this layout also marks its children selected, so state-based drawables
        // can follow the field's focus.
        setSelected(hasFocus);
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(view, hasFocus);
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        // Does not call super: the listener is kept and called from onFocusChange for the inner
        // field, so focus on the layout itself is never reported.
        this.focusChangeListener = focusChangeListener;
    }

    public boolean isInputEnabled() {
        return inputEnabled;
    }

    public Editable getText() {
        // Returns the field's live Editable, so changes made to it show up in the field.
        return editText.getText();
    }

    public void removeTextWatcher(TextWatcher watcher) {
        // Clears only when the exact same instance is registered; passing a different watcher
        // leaves the current one in place.
        if (textWatcher == watcher) {
            textWatcher = null;
        }
    }

    public void setInputEnabled(boolean enabled) {
        this.inputEnabled = enabled;
        editText.setEnabled(enabled);
        // Applies the same clear icon rules as afterTextChanged.
        clearIcon.setVisibility(enabled && showClearIcon && !TextUtils.isEmpty(editText.getText()) ? VISIBLE : GONE);
    }

    public void setHintRes(int resId) {
        if (editText != null) {
            editText.setHint(resId); // 资源ID
        }
    }

    public void setHintText(CharSequence hint) {
        if (editText != null) {
            editText.setHint(hint); // 直接传入文本内容
        }
    }

    public void setMaxLength(int maxLength) {
        // With no field the call does nothing, and maxLength is not updated either. Each call
        // replaces any earlier LengthFilter with a new one appended at the end. A value of 0 or
        // less adds none.
        if (editText != null) {
            // A value of 0 or less is stored but leaves any existing LengthFilter in place, so an
            // earlier limit keeps applying.
            this.maxLength = maxLength;
            if (maxLength > 0) {
                //允许追加过滤器达到组合多个过滤器的效果
                InputFilter[] origin = removeLengthFilters(editText.getFilters());
                InputFilter[] restrict = new InputFilter[1];
                restrict[0] = new InputFilter.LengthFilter(this.maxLength);
                InputFilter[] filters = appendFilters(origin, restrict);
                editText.setFilters(filters);
            }
        }
    }

    /**
     * Returns a new array without LengthFilter instances, with the other filters in their original
     * order. For example, [Length, Emoji] becomes [Emoji]. Subclasses of LengthFilter are dropped
     * too, because instanceof matches them.
     */
    private InputFilter[] removeLengthFilters(InputFilter[] filters) {
        List<InputFilter> kept = new ArrayList<>();
        for (InputFilter filter : filters) {
            if (!(filter instanceof InputFilter.LengthFilter)) {
                kept.add(filter);
            }
        }
        return kept.toArray(new InputFilter[0]);
    }

    //添加输入框事件监听器(软键盘提交事件监听)
    public void setEditorActionListener(TextView.OnEditorActionListener listener) {
        this.editorActionListener = listener;
    }

    /**
     * Goes through setText, so text from a resource also skips the input filters.
     */
    public void setTextFromRes(int resId) {
        String text = getContext().getString(resId);
        setText(text);
    }

    public void setText(CharSequence text) {
        // Filters are removed around the call, so text set from code is neither cut short nor
        // stripped. For example, a 10-character value is kept whole even with maxLength 6. Typed
        // input is filtered again afterwards.
        if (editText == null) return;

        // 保存当前过滤器
        InputFilter[] currentFilters = editText.getFilters();
        // 临时清除所有过滤器
        editText.setFilters(new InputFilter[0]);

        // The finally block puts the saved filters back even if setText throws. Text watchers,
        // including this wrapper's clear-icon update, fire inside setText while the filters are
        // off.
        try {
            // 设置文本
            editText.setText(text);
        } finally {
            // 恢复过滤器
            editText.setFilters(currentFilters);
        }
    }
}
