/*
 * Combines a phone number field with an optional dialing-code selector that shows a country flag
 * and a "+code" label. The constructor inflates the layout and applies the XML attributes: card or
 * window background, hint, max length, country visibility and digits-only input. It also registers
 * this view as the edit text's text, focus and editor-action listener, and as the click listener
 * of the flag, the code label and the clear icon. Tapping the flag or the code opens a bottom
 * sheet of countries, loading the list through ConfigUtil first when none has been set. A picked
 * country goes through setSelectedCountry, which updates the label and flag and then notifies the
 * change listener. Text and editor-action events are forwarded to at most one external listener of
 * each kind.
 */
package com.obvitec.cpt.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.PictureDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.hjq.base.BaseDialog;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.toast.Toaster;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.http.glide.svg.SvgSoftwareCircleLayerSetter;
import com.obvitec.cpt.ui.dialog.LoadingDialog;
import com.obvitec.cpt.ui.popup.CountriesBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.inputfilter.NumericInputFilter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class InputMobileWithCountryCodeView extends ShapeLinearLayout implements TextWatcher, TextView.OnEditorActionListener, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Called from setSelectedCountry for every non-null country applied, whether from the initial
     * load or a popup pick, even when it equals the current one.
     */
    public interface OnCountryChangedListener {
        void onCountryChanged(CountryEntity country);
    }

    public ImageView flagView;
    public ImageView clearButton;
    public DrawableTextView countryNameView;
    public AppCompatEditText editText;
    public boolean showCountry;
    public boolean cardBackground;
    public boolean numericOnly;
    public OnCountryChangedListener countryChangedListener;
    public CountriesBottomPopup.OnCountrySelectListener countrySelectListener;
    /**
     * Last country passed to setSelectedCountry; it is kept while the selector is hidden, but
     * getSelectedCountry does not return it then.
     */
    public CountryEntity selectedCountry;
    /**
     * List shown in the popup; when it is null or empty, a tap on the selector loads it before
     * showing the popup.
     */
    public List<CountryEntity> countries;
    /**
     * Created on the first load and reused for later loads.
     */
    public BaseDialog loadingDialog;
    public ShapeLinearLayout container;
    /**
     * Taken from the mobileMaxLength attribute; a value of 0 or less adds no length filter.
     */
    public int maxLength = 0;
    /**
     * Only one external watcher is kept, so setting another one replaces it.
     */
    public TextWatcher externalTextWatcher;
    public TextView.OnEditorActionListener externalEditorActionListener;

    public InputMobileWithCountryCodeView(Context context) {
        this(context, null);
    }

    public InputMobileWithCountryCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputMobileWithCountryCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // These defaults stay unless the matching attribute is present, because each attribute
        // below is read only after hasValue confirms it.
        numericOnly= true;
        cardBackground = true;
        showCountry = true;
        // 初始化布局
        LayoutInflater.from(getContext()).inflate(R.layout.cpt_widget_input_mobile, this, true);
        container = findViewById(R.id.shape_layout);
        editText = findViewById(R.id.edit_text);
        clearButton = findViewById(R.id.iv_clear);
        flagView = findViewById(R.id.iv_country_flag);
        countryNameView = findViewById(R.id.tv_country_name);

        // 自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputMobileWithCountryCodeView);
        if(a.hasValue(R.styleable.InputMobileWithCountryCodeView_mobileCardBackground)){
            cardBackground = a.getBoolean(R.styleable.InputMobileWithCountryCodeView_mobileCardBackground, false);
        }
        if(a.hasValue(R.styleable.InputMobileWithCountryCodeView_mobileHint)){
            String hint = a.getString(R.styleable.InputMobileWithCountryCodeView_mobileHint);
            editText.setHint(hint);
        }
        if(a.hasValue(R.styleable.InputMobileWithCountryCodeView_mobileMaxLength)){
            maxLength = a.getInt(R.styleable.InputMobileWithCountryCodeView_mobileMaxLength,0);
        }
        if(a.hasValue(R.styleable.InputMobileWithCountryCodeView_mobileShowCountry)){
            showCountry = a.getBoolean(R.styleable.InputMobileWithCountryCodeView_mobileShowCountry,true);
        }
        if(a.hasValue(R.styleable.InputMobileWithCountryCodeView_mobileNumericOnly)){
            numericOnly = a.getBoolean(R.styleable.InputMobileWithCountryCodeView_mobileNumericOnly,true);
        }
        // Recycled after the last read; the array must not be used after this.
        a.recycle();
        // 设置根布局的背景属性
        if(cardBackground){
            // Clearing the gradient colours lets the solid colour just set become the fill, and
            // intoBackground then applies the built drawable to the container.
            ShapeDrawableBuilder builder = container.getShapeDrawableBuilder();
            builder.setSolidColor(getResources().getColor(R.color.common_card_bg_color));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        } else {
            ShapeDrawableBuilder builder = container.getShapeDrawableBuilder();
            builder.setSolidColor(getResources().getColor(R.color.common_window_background_color));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }
        // 设置最大输入字符
        if(maxLength > 0){
            // The length filter is appended after any filters the edit text already has, so those
            // keep running; for example, one existing filter plus the new one gives an array of
            // two.
            InputFilter[] filters = concatFilters(editText.getFilters(), new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            editText.setFilters(filters);
        }
        if(showCountry){
            flagView.setVisibility(VISIBLE);
            countryNameView.setVisibility(VISIBLE);
        } else {
            flagView.setVisibility(GONE);
            countryNameView.setVisibility(GONE);
        }
        if(numericOnly){
            // Appended after the length filter when both apply, so both stay active.
            InputFilter[] filters = concatFilters(editText.getFilters(), new InputFilter[]{new NumericInputFilter()});
            editText.setFilters(filters);
        }

        // 设置点击事件监听器
        flagView.setOnClickListener(this);
        countryNameView.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // 公共行为设置监听器
        editText.setOnFocusChangeListener(this);
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 当编辑框文本为空时，隐藏清除图标
        if (!TextUtils.isEmpty(s)) {
            clearButton.setVisibility(VISIBLE);
        } else {
            clearButton.setVisibility(GONE);
        }
        // 将文本变化的回调传递给外部监听器
        if (externalTextWatcher != null) {
            externalTextWatcher.afterTextChanged(s);
        }
    }

    /**
     * Returns the edit text's live Editable, so changes made to it show in the field.
     */
    public Editable getText(){
        // 手动代理 getText() 方法到 EditText
        return editText.getText();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 将文本变化的回调传递给外部监听器
        if (externalTextWatcher != null) {
            externalTextWatcher.beforeTextChanged(s, start, count, after);
        }
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 将文本变化的回调传递给外部监听器
        if (externalTextWatcher != null) {
            externalTextWatcher.onTextChanged(s, start, before, count);
        }
    }
    // 设置外部的TextWatcher
    public void setExternalTextWatcher(TextWatcher externalTextWatcher) {
        this.externalTextWatcher = externalTextWatcher;
    }
    // 移除外部的TextWatcher
    public void removeExternalTextWatcher(TextWatcher externalTextWatcher) {
        // Compared by reference: passing a different watcher instance leaves the current one in
        // place.
        if (this.externalTextWatcher == externalTextWatcher) {
            this.externalTextWatcher = null;
        }
    }
    /**
     * Returns a new array with the entries of filters1 first, then those of filters2; for example,
     * [A] and [B] give [A, B]. A null array throws when its length is read.
     */
    public InputFilter[] concatFilters(InputFilter[] filters1, InputFilter[] filters2) {
        InputFilter[] combinedFilters = new InputFilter[filters1.length + filters2.length];
        System.arraycopy(filters1, 0, combinedFilters, 0, filters1.length);
        System.arraycopy(filters2, 0, combinedFilters, filters1.length, filters2.length);
        return combinedFilters;
    }

    public boolean isCountryShown() {
        return showCountry;
    }

    /**
     * Returns null while the selector is hidden, whatever country was set.
     */
    public CountryEntity getSelectedCountry() {
        if(isCountryShown()){
            return selectedCountry;
        } else {
            return null;
        }
    }

    public void setCountries(List<CountryEntity> countries) {
        this.countries = countries;
    }

    /**
     * Only changes visibility; the stored country stays and is returned again once the selector is
     * shown.
     */
    public void setCountryShown(boolean shown) {
        showCountry = shown;
        if(!showCountry){
            flagView.setVisibility(GONE);
            countryNameView.setVisibility(GONE);
        } else {
            flagView.setVisibility(VISIBLE);
            countryNameView.setVisibility(VISIBLE);
        }
    }

    public void setSelectedCountry(CountryEntity country) {
        // A null country is ignored, so the previous selection, label and flag stay unchanged.
        if (country != null) {
            this.selectedCountry = country;
            // For example, a dialing code of 44 shows as "+44".
            countryNameView.setText("+" + country.getDialingCode());
            // 设置新的SVG图标
            GlideApp.with(flagView)
                    .as(PictureDrawable.class)
                    .listener(new SvgSoftwareCircleLayerSetter())
                    .load(country.getIcon())
                    .into(flagView);
            // 显示国家代码视图
            countryNameView.setVisibility(showCountry ? VISIBLE : GONE);
            flagView.setVisibility(showCountry ? VISIBLE : GONE);
            // 触发回调
            if (countryChangedListener != null) {
                countryChangedListener.onCountryChanged(country);
            }
        }
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clearing the text runs afterTextChanged, which hides this icon, and focus returns to the
        // field so typing can continue.
        if(id == R.id.iv_clear){
            editText.setText("");
            editText.requestFocus();
        } else if(id == R.id.iv_country_flag || id == R.id.tv_country_name){
            // A click on a hidden selector does nothing apart from the analytics call at the end.
            if(showCountry){
                // 弹窗选择国家
                if(countries == null || countries.isEmpty()){
                    // 加载数据
                    if(loadingDialog == null){
                        // Not cancelable, so the dialog stays up until the load callback dismisses
                        // it.
                        loadingDialog = new LoadingDialog.Builder(getContext()).setCancelable(false).create();
                    }
                    // Prevents showing the same dialog twice when the selector is tapped again
                    // while a load is still running.
                    if(!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    ConfigUtil.getInstance().loadCellCountries(true, new ConfigUtil.OnCountryListListener() {
                        @Override
                        public void onCountryListLoaded(boolean success, List<CountryEntity> countryList, CountryEntity selectedCountry) {
                            // Dismissed before the result is checked, so the dialog closes on
                            // failure as well as on success.
                            loadingDialog.dismiss();
                            if(success){
                                // The list is stored before the popup reads it, and the country
                                // reported by the loader becomes the current one before the sheet
                                // opens; a null reported country is ignored by setSelectedCountry.
                                setCountries(countryList);
                                setSelectedCountry(selectedCountry);
                                showCountryPopup();
                            } else {
                                // On failure the list stays unset, so the next tap tries the load
                                // again.
                                Toaster.show(R.string.common_network_error);
                            }
                        }
                    });
                } else {
                    showCountryPopup();

                }
            }
        }
        // Runs for every click, including the clear icon and clicks on a hidden selector.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Builds a new bottom sheet from the current countries list on each call; onClick calls it
     * only once the list is non-empty or a load has succeeded.
     */
    public final void showCountryPopup() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // 从底部弹出，点击外部及返回键不关闭
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        // The chained assignment sets both fields to false, so the sheet neither moves above the
        // keyboard nor opens it.
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        // The popup is created directly rather than through the builder, so the configured
        // PopupInfo is copied onto it before show.
        BasePopupView popupView = new CountriesBottomPopup(
                getContext(),
                countries,
                new CountriesBottomPopup.OnCountrySelectListener() {
                    @Override
                    public void onCountrySelected(CountryEntity country) {
                        // setSelectedCountry runs first, so the change listener fires before the
                        // select listener.
                        setSelectedCountry(country);

                        if(countrySelectListener != null){
                            countrySelectListener.onCountrySelected(country);
                        }
                    }
                }
        );
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The selected state of the whole layout follows the edit text's focus.
        setSelected(hasFocus);
    }


    public void setOnCountryChangedListener(OnCountryChangedListener listener) {
        this.countryChangedListener = listener;
    }

    public void setOnCountrySelectListener(CountriesBottomPopup.OnCountrySelectListener listener){
        countrySelectListener = listener;
    }

    /**
     * Its return value becomes the handled result of onEditorAction.
     */
    public void setExternalEditorActionListener(TextView.OnEditorActionListener listener) {
        this.externalEditorActionListener = listener;
    }

    public void setInputType(int inputType){
        editText.setInputType(inputType);
    }

    /**
     * Takes a string resource id, not raw text.
     */
    public void setInputTextRes(int res){
        editText.setText(res);
    }
    public void setInputText(CharSequence str){
        editText.setText(str);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // 通知外部监听器
        if (externalEditorActionListener != null) {
            return externalEditorActionListener.onEditorAction(textView, actionId, event);
        }
        // Without an external listener the action is reported as unhandled, so the edit text's
        // default handling applies.
        return false;
    }
}
