/*
 * A rounded-shape container that inflates an edit box and configures it once from XML attributes:
 * card or window background colour, hint, maximum length, and optional filters that block emoji,
 * Chinese characters, punctuation or English letters. All of this happens in the constructor, so
 * changing the public flags later does not change the filters already installed. The container
 * registers itself as the edit box's focus, text and editor-action listener. It forwards text and
 * editor events to at most one external watcher and one external action listener, and it mirrors
 * focus in its own selected state.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.util.inputfilter.ChineseCharFilter;
import com.obvitec.cpt.util.inputfilter.EmojiInputFilter;
import com.obvitec.cpt.util.inputfilter.EnglishLetterInputFilter;
import com.obvitec.cpt.util.inputfilter.PunctuationFilter;

public class TextAreaEditText extends ShapeLinearLayout implements View.OnFocusChangeListener, TextWatcher, TextView.OnEditorActionListener {
    
    public ShapeLinearLayout shapeLayout;
    public AppCompatEditText editText;

    /**
     * Chooses the card background colour when true and the window background colour when false; it
     * is read only in the constructor.
     */
    public boolean useCardBackground = true;
    // 是否过滤emoji表情
    public boolean emojiFilterEnabled = false;
    // 是否过滤汉子字符
    public boolean chineseFilterEnabled = false;
    // 是否过滤标点符号
    public boolean punctuationFilterEnabled = false;
    // 是否过滤英文字母
    public boolean englishLetterFilterEnabled = false;
    // 设置输入的最大长度
    public int maxLength = 0;

    /**
     * A single forwarded watcher; setting a new one replaces the previous one rather than adding
     * to it.
     */
    public TextWatcher textWatcher;
    public TextView.OnEditorActionListener onEditorActionListener;

    public TextAreaEditText(Context context) {
        this(context, null);
    }

    public TextAreaEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextAreaEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become children of this layout and the
        // lookups below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.cpt_widget_edit_textarea, this, true);
        shapeLayout = findViewById(R.id.shape_layout);
        editText = findViewById(R.id.edit_text);
        
        // Each attribute is read only when present, so an absent attribute leaves the field's
        // declared default in place.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextAreaEditText);
        if (ta.hasValue(R.styleable.TextAreaEditText_textAreaCardBackground)) {
            useCardBackground = ta.getBoolean(R.styleable.TextAreaEditText_textAreaCardBackground, false);
        }
        if (ta.hasValue(R.styleable.TextAreaEditText_textAreaHint)) {
            String hint = ta.getString(R.styleable.TextAreaEditText_textAreaHint);
            editText.setHint(hint);
        }
        if (ta.hasValue(R.styleable.TextAreaEditText_textAreaMaxLength)) {
            maxLength = ta.getInt(R.styleable.TextAreaEditText_textAreaMaxLength, 0);
        }
        if (ta.hasValue(R.styleable.TextAreaEditText_textAreaBlockEmoji)) {
            emojiFilterEnabled = ta.getBoolean(R.styleable.TextAreaEditText_textAreaBlockEmoji, false);
        }
        if (ta.hasValue(R.styleable.TextAreaEditText_textAreaBlockChinese)) {
            chineseFilterEnabled = ta.getBoolean(R.styleable.TextAreaEditText_textAreaBlockChinese, false);
        }
        if (ta.hasValue(R.styleable.TextAreaEditText_textAreaBlockPunctuation)) {
            punctuationFilterEnabled = ta.getBoolean(R.styleable.TextAreaEditText_textAreaBlockPunctuation, false);
        }
        if (ta.hasValue(R.styleable.TextAreaEditText_textAreaEnglishOnly)) {
            englishLetterFilterEnabled = ta.getBoolean(R.styleable.TextAreaEditText_textAreaEnglishOnly, false);
        }
        ta.recycle();

        if (useCardBackground) {
            // Both branches clear any gradient colours so that the solid colour takes effect, then
            // apply the builder to the layout's background.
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

        if (maxLength > 0) {
            // Each enabled filter is appended after the filters the edit box already has,
            // including any from its layout. The order is therefore length, emoji, Chinese,
            // punctuation, English. For example, with maxLength 5 and emoji blocking on, an edit
            // box with one existing filter ends with [existing, LengthFilter(5),
            // EmojiInputFilter].
            InputFilter[] inputFilters = appendFilters(editText.getFilters(), new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            editText.setFilters(inputFilters);
        }
        if (emojiFilterEnabled) {
            InputFilter[] inputFilters = appendFilters(editText.getFilters(), new InputFilter[]{new EmojiInputFilter()});
            editText.setFilters(inputFilters);
        }
        if (chineseFilterEnabled) {
            InputFilter[] inputFilters = appendFilters(editText.getFilters(), new InputFilter[]{new ChineseCharFilter()});
            editText.setFilters(inputFilters);
        }
        if (punctuationFilterEnabled) {
            InputFilter[] inputFilters = appendFilters(editText.getFilters(), new InputFilter[]{new PunctuationFilter()});
            editText.setFilters(inputFilters);
        }
        if (englishLetterFilterEnabled) {
            InputFilter[] inputFilters = appendFilters(editText.getFilters(), new InputFilter[]{new EnglishLetterInputFilter()});
            editText.setFilters(inputFilters);
        }


        // The listeners are attached only after all filters are installed.
        editText.setOnFocusChangeListener(this);
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(this);
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    /**
     * The watcher is cleared only when the same instance is passed (identity check); passing any
     * other watcher leaves the current one registered.
     */
    public void removeTextWatcher(TextWatcher textWatcher) {
        if (this.textWatcher == textWatcher) {
            this.textWatcher = null;
        }
    }

    public void setEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        this.onEditorActionListener = onEditorActionListener;
    }

    /**
     * Returns a new array with the existing filters first and the new ones after them; arrays of
     * length 2 and 1 give length 3, with the new filter at index 2. Neither argument may be null.
     */
    public InputFilter[] appendFilters(InputFilter[] filters, InputFilter[] newFilters) {
        InputFilter[] combinedFilters = new InputFilter[filters.length + newFilters.length];
        System.arraycopy(filters, 0, combinedFilters, 0, filters.length);
        System.arraycopy(newFilters, 0, combinedFilters, filters.length, newFilters.length);
        return combinedFilters;
    }

    public Editable getText() {
        return editText.getText();
    }

    /**
     * The int is treated as a string resource id, not a number to display.
     */
    public void setText(int id) {
        editText.setText(id);
    }

    public void setText(CharSequence value) {
        editText.setText(value);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The selected state of the whole container follows the edit box's focus.
        setSelected(hasFocus);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textWatcher != null) {
            textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The external listener's result is returned as is; without a listener, false tells the
        // edit box that the action was not handled.
        if (onEditorActionListener != null) {
            return onEditorActionListener.onEditorAction(v, actionId, event);
        }
        return false;
    }
}
