/*
 * A compound input field that inflates one of two layouts and wraps an AppCompatEditText with a
 * clear button, a camera-scan trigger, an address-book trigger and, in the card layout, a paste
 * action. The constructor reads XML attributes into the public flags, then uses them to pick the
 * layout, colour the background, stack InputFilters onto the edit text and register this view as
 * its click, focus, text and editor-action listener. Text events update the clear icon first and
 * are then forwarded to one optional external TextWatcher. A scan tap opens the scanner only after
 * setScanTarget has supplied an activity and listener and camera permission is granted.
 */
package com.obvitec.cpt.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.ui.activity.ScanQRCodeActivity;
import com.obvitec.cpt.util.inputfilter.ChineseCharFilter;
import com.obvitec.cpt.util.inputfilter.EmojiInputFilter;
import com.obvitec.cpt.util.inputfilter.EnglishLetterInputFilter;
import com.obvitec.cpt.util.inputfilter.NumericInputFilter;
import com.obvitec.cpt.util.inputfilter.PunctuationFilter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ScanClearEditText extends ShapeLinearLayout implements View.OnClickListener, View.OnFocusChangeListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * Read from address_book_visible; in the non-card layout it sets the address-book icon's
     * visibility, and onClick also requires it before calling bookListener.
     */
    public boolean addressBookVisible = false;

    /**
     * When true the constructor appends a NumericInputFilter; changing it after construction
     * leaves the filters as they were.
     */
    public boolean numericOnly = false;

    /**
     * Chooses the solid background colour: the card colour when true, the window background colour
     * when false. It is only read in the constructor.
     */
    public boolean useCardBackground = true;

    /**
     * Callback for address-book taps; it fires only while addressBookVisible is true.
     */
    public interface OnBookListener {
        void onBookClick();
    }

    /**
     * These are looked up after inflation; findViewById returns null for an id that the inflated
     * layout lacks, so the card branch and the start-icon code check for null before use.
     */
    public ShapeLinearLayout shapeLayout;
    public AppCompatEditText editText;
    public ImageView clearIcon, scanIcon, startIcon, addressBookIcon;
    public View pasteLayout, scanLayout;
    /**
     * Set through setScanTarget; the permission callback launches ScanQRCodeActivity only when
     * both this and scanListener are non-null.
     */
    public AppActivity activity;
    public ScanQRCodeActivity.OnScanListener scanListener;
    public OnBookListener bookListener;
    /**
     * Off unless scan_enabled turns it on. It sets the visibility of the scan icon or scan row and
     * is checked again, after permission is granted, before the scanner is launched.
     */
    public boolean scanEnabled = false;

    /**
     * Receives every editor action that onEditorAction forwards; null means the edit text falls
     * back to its default handling.
     */
    public TextView.OnEditorActionListener editorActionListener;
    /**
     * Needed together with non-empty text and inputEnabled for the clear icon to appear.
     */
    public boolean clearIconVisible = true;

    public boolean emojiFilterEnabled = false;
    public boolean chineseFilterEnabled = false;
    public boolean punctuationFilterEnabled = false;
    /**
     * When false the edit text is disabled and the clear icon stays hidden, whatever the text.
     */
    public boolean inputEnabled = true; // 输入状态
    public boolean englishLetterOnly = false;

    /**
     * Must be known before inflation because it decides which layout file is inflated and which
     * action views are wired.
     */
    public boolean cardStyle = false;

    /**
     * Holds a single watcher; setting another replaces the first rather than adding to it.
     */
    public TextWatcher externalTextWatcher; // 外部 TextWatcher

    public ScanClearEditText(Context context) {
        this(context, null);
    }

    public ScanClearEditText(Context context, @Nullable AttributeSet attrs){
        this(context, attrs, 0);
    }

    public ScanClearEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        // Each attribute below is read only when present, so any attribute left out keeps the
        // field's initializer value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScanClearEditText);


        // Read before everything else because the choice of layout to inflate depends on it.
        if (typedArray.hasValue(R.styleable.ScanClearEditText_card_style)) {
            cardStyle = typedArray.getBoolean(R.styleable.ScanClearEditText_card_style, false);
        }

        // Attaching to this view as root makes the inflated views its children, which is what lets
        // the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(
                cardStyle ? R.layout.cpt_widget_edit_scan_clear_card :
                        R.layout.cpt_widget_edit_scan_clear,
                this,
                true
        );


        shapeLayout = findViewById(R.id.shape_layout);
        editText = findViewById(R.id.edit_text);
        clearIcon = findViewById(R.id.iv_clear);
        scanIcon = findViewById(R.id.iv_scan);
        startIcon = findViewById(R.id.start_icon);
        addressBookIcon = findViewById(R.id.iv_addressbook);
        pasteLayout = findViewById(R.id.ll_paste);
        scanLayout = findViewById(R.id.ll_scan);

        if (typedArray.hasValue(R.styleable.ScanClearEditText_address_book_visible)) {
            addressBookVisible = typedArray.getBoolean(
                    R.styleable.ScanClearEditText_address_book_visible,
                    false
            );
        }

        if (typedArray.hasValue(R.styleable.ScanClearEditText_scan_enabled)) {
            scanEnabled = typedArray.getBoolean(
                    R.styleable.ScanClearEditText_scan_enabled,
                    true
            );
        }

        if (typedArray.hasValue(R.styleable.ScanClearEditText_use_card_background)) {
            useCardBackground = typedArray.getBoolean(
                    R.styleable.ScanClearEditText_use_card_background,
                    false
            );
        }

        if (typedArray.hasValue(R.styleable.ScanClearEditText_numeric_only)) {
            numericOnly = typedArray.getBoolean(R.styleable.ScanClearEditText_numeric_only, false);
        }

        if (typedArray.hasValue(R.styleable.ScanClearEditText_clear_icon_visible)) {
            clearIconVisible = typedArray.getBoolean(
                    R.styleable.ScanClearEditText_clear_icon_visible,
                    true
            );
        }

        if (typedArray.hasValue(R.styleable.ScanClearEditText_hintText)) {
            String hintText = typedArray.getString(R.styleable.ScanClearEditText_hintText);
            editText.setHint(hintText);
        }

        if (typedArray.hasValue(R.styleable.ScanClearEditText_maxCharacters)) {
            // A value of 0 or less is stored but adds no LengthFilter below.
            maxLength = typedArray.getInt(R.styleable.ScanClearEditText_maxCharacters, 0);
        }

        if (typedArray.hasValue(R.styleable.ScanClearEditText_emoji_filter_enabled)) {
            emojiFilterEnabled = typedArray.getBoolean(R.styleable.ScanClearEditText_emoji_filter_enabled, false);
        }

        if (typedArray.hasValue(R.styleable.ScanClearEditText_chinese_filter_enabled)) {
            chineseFilterEnabled = typedArray.getBoolean(R.styleable.ScanClearEditText_chinese_filter_enabled, false);
        }

        if (typedArray.hasValue(R.styleable.ScanClearEditText_punctuation_filter_enabled)) {
            punctuationFilterEnabled = typedArray.getBoolean(R.styleable.ScanClearEditText_punctuation_filter_enabled, false);
        }

        if (typedArray.hasValue(R.styleable.ScanClearEditText_input_enabled)) {
            inputEnabled = typedArray.getBoolean(R.styleable.ScanClearEditText_input_enabled, true);
        }

        // A resource id that is not positive hides the start icon; without the attribute at all,
        // the icon keeps whatever visibility the layout gives it.
        if (typedArray.hasValue(R.styleable.ScanClearEditText_start_ico)) {
            int iconResId = typedArray.getResourceId(R.styleable.ScanClearEditText_start_ico, 0);
            if (iconResId > 0 && startIcon != null) {
                startIcon.setImageResource(iconResId);
                startIcon.setVisibility(VISIBLE);
            } else {
                if (startIcon != null) {
                    startIcon.setVisibility(GONE);
                }
            }
        }

        if (typedArray.hasValue(R.styleable.ScanClearEditText_english_letter_only)) {
            englishLetterOnly = typedArray.getBoolean(R.styleable.ScanClearEditText_english_letter_only, false);
        }

        // Recycled only after the last attribute is read, since a recycled TypedArray must not be
        // read again.
        typedArray.recycle();

        if (useCardBackground) {
            ShapeDrawableBuilder builder = shapeLayout.getShapeDrawableBuilder();
            builder.setSolidColor(getResources().getColor(R.color.common_card_bg_color));
            // Gradient colours are cleared so that only the solid colour is set before
            // intoBackground applies the builder to the layout.
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        } else {
            ShapeDrawableBuilder builder = shapeLayout.getShapeDrawableBuilder();
            builder.setSolidColor(getResources().getColor(R.color.common_window_background_color));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }

        // Each enabled filter is appended after the existing ones, so filters run in the order
        // length, emoji, Chinese, punctuation, numeric, English letter; with maxCharacters 5 and
        // numeric_only set, the array ends as [existing..., LengthFilter(5), NumericInputFilter].
        if (maxLength > 0) {
            InputFilter[] newFilters = concatFilters(editText.getFilters(), new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
            editText.setFilters(newFilters);
        }

        if (emojiFilterEnabled) {
            InputFilter[] newFilters = concatFilters(editText.getFilters(), new InputFilter[]{new EmojiInputFilter()});
            editText.setFilters(newFilters);
        }

        if (chineseFilterEnabled) {
            InputFilter[] newFilters = concatFilters(editText.getFilters(), new InputFilter[]{new ChineseCharFilter()});
            editText.setFilters(newFilters);
        }

        if (punctuationFilterEnabled) {
            InputFilter[] newFilters = concatFilters(editText.getFilters(), new InputFilter[]{new PunctuationFilter()});
            editText.setFilters(newFilters);
        }

        if (numericOnly) {
            InputFilter[] newFilters = concatFilters(editText.getFilters(), new InputFilter[]{new NumericInputFilter() });
            editText.setFilters(newFilters);
        }

        if (englishLetterOnly) {
            InputFilter[] newFilters = concatFilters(editText.getFilters(), new InputFilter[]{ new EnglishLetterInputFilter() });
            editText.setFilters(newFilters);
        }

        // In the card layout the scan and address-book icons are hidden in favour of the paste and
        // scan rows; the paste row is always shown, the scan row only when scanEnabled.
        if (cardStyle) {
            setOrientation(VERTICAL);
            if (scanIcon != null) {
                scanIcon.setVisibility(GONE);
            }
            if (addressBookIcon != null) {
                addressBookIcon.setVisibility(GONE);
            }

            if (pasteLayout != null) {
                pasteLayout.setVisibility(VISIBLE);
                pasteLayout.setOnClickListener(this);
            }
            if (scanLayout != null) {
                scanLayout.setVisibility(scanEnabled ? VISIBLE : GONE);
                scanLayout.setOnClickListener(this);
            }
        } else {
            scanIcon.setVisibility(scanEnabled ? VISIBLE : GONE);
            addressBookIcon.setVisibility(addressBookVisible ? VISIBLE : GONE);

            scanIcon.setOnClickListener(this);
            addressBookIcon.setOnClickListener(this);
        }

        // Listeners are attached after filters and visibility are settled; the clear icon keeps
        // the layout's visibility until the first text change calls afterTextChanged.
        clearIcon.setOnClickListener(this);
        editText.setOnFocusChangeListener(this);
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(this);
        // A disabled field can still have its text set from code through setInputText or
        // setTextRes.
        editText.setEnabled(inputEnabled);
    }

    /**
     * Although declared after the constructor, this initializer runs before the constructor body,
     * so the maxCharacters value read there is not overwritten with 0.
     */
    public int maxLength = 0;

    /**
     * Dispatches by view id, so one method serves both layouts: iv_scan and ll_scan both start the
     * permission request. Clearing the text also runs afterTextChanged, which hides the clear
     * icon.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_clear) {
            editText.setText("");
            editText.requestFocus();
        } else if (id == R.id.iv_scan || id == R.id.ll_scan) {
            requestCameraPermission(getContext());
        } else if (id == R.id.ll_paste) {
            pasteFromClipboard();
        } else if (id == R.id.iv_addressbook) {
            if (bookListener != null && addressBookVisible) {
                bookListener.onBookClick();
            }
        }
        // Reported for every click that reaches this method, including ids not matched above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns false when no listener is set, so the edit text applies its default action handling.
     */
    @Override
    public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        if (editorActionListener != null) {
            return editorActionListener.onEditorAction(view, i, keyEvent);
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (externalTextWatcher != null) {
            externalTextWatcher.beforeTextChanged(charSequence, i, i1, i2);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (externalTextWatcher != null) {
            externalTextWatcher.onTextChanged(charSequence, i, i1, i2);
        }
    }

    /**
     * The clear icon shows only for non-empty text with inputEnabled and clearIconVisible both
     * true; typing "a" with the defaults shows it, deleting back to empty hides it. The external
     * watcher is called after this update.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable)) {
            clearIcon.setVisibility(GONE);
        } else {
            if (inputEnabled) {
                clearIcon.setVisibility(clearIconVisible ? VISIBLE : GONE);
            } else {
                clearIcon.setVisibility(GONE);
            }
        }
        if (externalTextWatcher != null) {
            externalTextWatcher.afterTextChanged(editable);
        }
    }

    public void setExternalTextWatcher(TextWatcher textWatcher) {
        this.externalTextWatcher = textWatcher;
    }

    /**
     * Returns a new array with the existing filters first and the new ones after, e.g. [A, B] plus
     * [C] gives [A, B, C]; neither input array is changed, and both must be non-null.
     */
    public InputFilter[] concatFilters(InputFilter[] existingFilters, InputFilter[] newFilters) {
        InputFilter[] combinedFilters = new InputFilter[existingFilters.length + newFilters.length];
        System.arraycopy(existingFilters, 0, combinedFilters, 0, existingFilters.length);
        System.arraycopy(newFilters, 0, combinedFilters, existingFilters.length, newFilters.length);
        return combinedFilters;
    }

    public void setEditorActionListener(TextView.OnEditorActionListener editorActionListener) {
        this.editorActionListener = editorActionListener;
    }

    /**
     * Must be called before a scan tap for the scanner to open; without it the permission request
     * still runs but nothing is launched.
     */
    public void setScanTarget(AppActivity activity, ScanQRCodeActivity.OnScanListener scanListener) {
        this.activity = activity;
        this.scanListener = scanListener;
    }

    public void setOnBookListener(OnBookListener listener) {
        this.bookListener = listener;
    }

    /**
     * Setting text runs the text watchers, so the clear icon and any external watcher react as
     * they do to typing.
     */
    public void setInputText(CharSequence mInputText){
        editText.setText(mInputText);
    }
    public void setTextRes(int resId){
        editText.setText(resId);
    }

    public Editable getInputText(){
      return editText.getText();
    }

    /**
     * Copies the edit text's focus into this view's selected state.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        setSelected(b);
    }


    public void setHintText(CharSequence hintText){
        // Guards against a missing edit_text view in the inflated layout.
        if (editText!= null){
            editText.setHint(hintText);
        }

    }

    public void setHintRes(int hintResId){
        if (editText!= null){
            editText.setHint(hintResId);
        }

    }

    /**
     * Applies the same clear icon rules as afterTextChanged.
     */
    public void setInputEnabled(boolean enabled){
        // The flag is stored so later afterTextChanged calls follow the same enabled state.
        this.inputEnabled = enabled;
        editText.setEnabled(enabled);
        clearIcon.setVisibility(enabled && clearIconVisible && !TextUtils.isEmpty(editText.getText()) ? VISIBLE : GONE);
    }

    public boolean isInputEnabled(){
        return inputEnabled;
    }

    /**
     * Each call replaces any earlier LengthFilter, so setMaxLength(10) then setMaxLength(20)
     * caps the text at 20.
     */
    public void setMaxLength(int maxLength) {
        // Values of 0 or less still update maxLength but leave any existing LengthFilter in place,
        // so they do not lift an earlier cap.
        if (editText != null) {
            this.maxLength = maxLength;
            if (maxLength > 0) {
                // Filters other than LengthFilter keep their relative order, and the new
                // LengthFilter goes at the end.
                List<InputFilter> kept = new ArrayList<>();
                for (InputFilter filter : editText.getFilters()) {
                    if (!(filter instanceof InputFilter.LengthFilter)) {
                        kept.add(filter);
                    }
                }
                InputFilter[] newFilters = concatFilters(kept.toArray(new InputFilter[0]), new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
                editText.setFilters(newFilters);
            }
        }
    }

    /**
     * Clears only when the argument is the current watcher; passing a different watcher leaves the
     * current one set.
     */
    public void removeExternalTextWatcher(TextWatcher textWatcher){
        if (externalTextWatcher == textWatcher) {
            externalTextWatcher = null; // 清空外部监听器
        }
    }

    /**
     * Uses only the first clip item, coerced to text and trimmed, and replaces the whole field
     * rather than inserting; a clip of "  abc " leaves "abc" with the cursor after "c".
     */
    public final void pasteFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.getPrimaryClip() != null && clipboard.getPrimaryClip().getItemCount() != 0) {
            ClipData clipData = clipboard.getPrimaryClip();
            ClipData.Item item = clipData.getItemAt(0);
            CharSequence pasteText = item.coerceToText(getContext());
            if (!TextUtils.isEmpty(pasteText)){
                String cleanText = pasteText.toString().trim();
                editText.setText(cleanText);
                // After trimming, a whitespace-only clip leaves the field empty, so no selection
                // is set then.
                if (!TextUtils.isEmpty(editText.getText())){
                    editText.setSelection(editText.getText().length());
                }
                editText.requestFocus();
            }
        }
    }


    /**
     * Asks for camera permission; on any denial it shows the settings dialog when the system will
     * no longer prompt, otherwise a toast, and returns without scanning.
     */
    public final void requestCameraPermission(Context context ) {
        XXPermissions.with(context)
                // 申请单个权限
                .permission(PermissionLists.getCameraPermission())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onResult(@NonNull List<IPermission> permissions, @NonNull List<IPermission> deniedPermissions) {
                        if (!deniedPermissions.isEmpty()) {
                            boolean doNotAskAgain = XXPermissions.isDoNotAskAgainPermissions(ActivityUtils.getTopActivity(), deniedPermissions);
                            if (doNotAskAgain) {
                                showPermissionDeniedDialog(deniedPermissions);

                            } else {
                                Toaster.show(R.string.common_permission_fail_1);
                            }
                            return;
                        }

                        // getActivity returns the activity from setScanTarget; the scanner opens
                        // only when that activity, scanListener and scanEnabled are all set at the
                        // time the callback runs.
                        if (getActivity(ScanClearEditText.this) != null && scanListener != null){
                            if (scanEnabled){
                                ScanQRCodeActivity.start(activity, scanListener);
                            }
                        }
                    }
                });
    }

    /**
     * Static accessors that return fields of the given view; the permission callback uses
     * getActivity.
     */
    public static com.obvitec.cpt.app.AppActivity getActivity(ScanClearEditText mBui) {
        return mBui.activity;
    }


    public static boolean isScanEnabled(ScanClearEditText mBui) {
        return mBui.scanEnabled;
    }

    public static ScanQRCodeActivity.OnScanListener getScanListener(ScanClearEditText mBui) {
        return mBui.scanListener;
    }

    /**
     * Uses the current top activity rather than this view's context and skips the dialog when that
     * activity is missing, finishing or destroyed. The confirm action opens the permission
     * settings for the denied permissions; the cancel text is set to null and the dialog is built
     * non-cancelable.
     */
    public void showPermissionDeniedDialog(List<IPermission> deniedPermissions) {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null && !topActivity.isFinishing() && !topActivity.isDestroyed()) {
            String message = topActivity.getString(R.string.common_permission_fail_2);
            MessageDialog.Builder builder = new MessageDialog.Builder(topActivity).setTitle(R.string.common_permission_alert);
            builder.mMessageView.setText(message);
            MessageDialog.Builder confirmBuilder = builder.setConfirm(R.string.common_permission_goto);
            confirmBuilder.setCancel(null);
            confirmBuilder.setCancelable(false);
            confirmBuilder.mListener = dialog -> XXPermissions.startPermissionActivity(topActivity, deniedPermissions);
            confirmBuilder.show();
        }
    }

}
