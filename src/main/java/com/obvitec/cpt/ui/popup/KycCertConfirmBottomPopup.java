/*
 * Shows the user's entered name fields and ID number in a bottom sheet for a last check, and only
 * lets them confirm after a two-second countdown and a ticked acknowledgment box. onCreate builds
 * the view and wires the controls, and onShow resets the state and starts the countdown.
 * updateSubmitButton turns countdown, checkbox and submitted into the button's enabled state and
 * label. Confirming dismisses the sheet and then runs onConfirm, while the edit button only
 * dismisses. The timer is cancelled on dismiss and on destroy.
 */
package com.obvitec.cpt.ui.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.caverock.androidsvg.SVG;
import com.obvitec.cpt.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public final class KycCertConfirmBottomPopup extends BottomPopupView {

    /**
     * Each entry becomes one equal-width column; an empty list hides the whole name group and the
     * divider.
     */
    public final List<NameField> names;
    public final boolean splitName;
    public final String idNumber;
    public final boolean showIdNumber;
    public final int certType;
    /**
     * Passed to dismissWith, so it runs once the sheet has closed, not on the tap itself.
     */
    public final Runnable onConfirm;
    public AppCompatCheckBox acknowledgmentCheckBox;
    public TextView submitButton;
    /**
     * Non-null only while a countdown is running; cancelCountDown cancels it and clears it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Whole seconds left before submitting is allowed; the button is enabled only at 0, and onShow
     * sets it back to 2.
     */
    public int countdown = 2;
    /**
     * Set on the first accepted tap so that further taps during the dismiss animation do nothing.
     */
    public boolean submitted;

    public KycCertConfirmBottomPopup(@NonNull Context context, List<NameField> names, boolean splitName,
                                     String idNumber, boolean showIdNumber, int certType, Runnable onConfirm) {
        super(context);
        this.names = names;
        this.splitName = splitName;
        this.idNumber = idNumber;
        this.showIdNumber = showIdNumber;
        this.certType = certType;
        this.onConfirm = onConfirm;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_popup_kyc_cert_confirm;
    }

    @Override
    public void onCreate() {
        ((ImageView) findViewById(R.id.kyc_confirm_handle)).setImageDrawable(
                loadSvgDrawable("drag_handle.svg", R.dimen.dp_41, R.dimen.dp_4)
        );
        LinearLayout namesLayout = findViewById(R.id.kyc_confirm_names);
        for (NameField field : names) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.cpt_item_kyc_confirm_name, namesLayout, false);
            ((TextView) item.findViewById(R.id.kyc_confirm_name_label)).setText(field.label);
            ((TextView) item.findViewById(R.id.kyc_confirm_name_value)).setText(field.value);
            // Zero width with weight 1 makes the columns share the row equally, whatever their
            // text length.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            // The start margin goes only between items, never before the first.
            if (namesLayout.getChildCount() > 0) {
                params.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_16));
            }
            namesLayout.addView(item, params);
        }
        findViewById(R.id.kyc_confirm_name_group).setVisibility(names.isEmpty() ? GONE : VISIBLE);
        ((TextView) findViewById(R.id.kyc_confirm_name_hint)).setText(splitName
                ? R.string.kyc_confirm_split_name_hint : R.string.kyc_confirm_full_name_hint);
        TextView description = findViewById(R.id.kyc_confirm_description);
        description.setText(splitName ? R.string.kyc_confirm_description_split : R.string.kyc_confirm_description_full);
        // The divider is shown only when both the name group and the number group are visible.
        findViewById(R.id.kyc_confirm_divider).setVisibility(names.isEmpty() || !showIdNumber ? GONE : VISIBLE);
        findViewById(R.id.kyc_confirm_number_group).setVisibility(showIdNumber ? VISIBLE : GONE);
        // Whitespace is stripped before grouping and counting. Outside the 6-8-4 case,
        // "1234567890" becomes "1234 5678 90", and the end-of-string lookahead stops "12345678"
        // from getting a trailing space. The hint reports the stripped length, here 10.
        String visibleNumber = idNumber.replaceAll("\\s+", "");
        // 18-character ID numbers are grouped 6-8-4, anything else in blocks of four
        String formattedNumber = certType == 1 && visibleNumber.matches("[0-9]{17}[0-9Xx]")
                ? visibleNumber.substring(0, 6) + " " + visibleNumber.substring(6, 14) + " "
                + visibleNumber.substring(14) : visibleNumber.replaceAll("(.{4})(?!$)", "$1 ");
        ((TextView) findViewById(R.id.kyc_confirm_number)).setText(formattedNumber);
        ((TextView) findViewById(R.id.kyc_confirm_number_hint))
                .setText(getResources().getString(R.string.kyc_confirm_number_hint, visibleNumber.length()));

        acknowledgmentCheckBox = findViewById(R.id.kyc_confirm_acknowledgment);
        StateListDrawable buttonDrawable = new StateListDrawable();
        // The checked state is added first because a state list uses the first matching entry, and
        // the empty state set added later matches any state.
        buttonDrawable.addState(new int[]{android.R.attr.state_checked},
                loadSvgDrawable("checked.svg", R.dimen.dp_14, R.dimen.dp_14));
        // The unchecked resource is drawn into a 14dp bitmap so that both states are bitmaps of
        // the same size as the rendered checked SVG.
        Drawable unchecked = ContextCompat.getDrawable(getContext(), R.drawable.cpt_mode_check_unchecked).mutate();
        int size = getResources().getDimensionPixelSize(R.dimen.dp_14);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        unchecked.setBounds(0, 0, size, size);
        unchecked.draw(new Canvas(bitmap));
        buttonDrawable.addState(new int[0], new BitmapDrawable(getResources(), bitmap));
        acknowledgmentCheckBox.setButtonDrawable(buttonDrawable);
        // Every toggle, including the reset in onShow, re-evaluates the submit button.
        acknowledgmentCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateSubmitButton());
        findViewById(R.id.kyc_confirm_acknowledgment_text).setOnClickListener(view -> acknowledgmentCheckBox.toggle());

        submitButton = findViewById(R.id.kyc_confirm_submit);
        submitButton.setOnClickListener(view -> {
            // The click re-checks the same conditions as the enabled state, and it accepts the tap
            // only once.
            if (countdown <= 0 && acknowledgmentCheckBox.isChecked() && !submitted) {
                submitted = true;
                updateSubmitButton();
                dismissWith(onConfirm);
            }
        });
        // Closes without running onConfirm so the user can go back and edit.
        findViewById(R.id.kyc_confirm_edit).setOnClickListener(view -> dismiss());
        // Before onShow the countdown is still 2, so the button starts disabled and shows the
        // countdown text.
        updateSubmitButton();
    }

    /**
     * Reads the named SVG from the kyc_confirmation asset folder and scales its picture into a
     * bitmap of the given dimension resources. Any load or parse error is rethrown as
     * IllegalStateException, so onCreate fails instead of showing an empty icon.
     */
    public final Drawable loadSvgDrawable(String name, int widthDimen, int heightDimen) {
        try {
            SVG svg = SVG.getFromAsset(getContext().getAssets(), "kyc_confirmation/" + name);
            int width = getResources().getDimensionPixelSize(widthDimen);
            int height = getResources().getDimensionPixelSize(heightDimen);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawPicture(svg.renderToPicture(), new Rect(0, 0, width, height));
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            drawable.setBounds(0, 0, width, height);
            return drawable;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load KYC confirmation asset: " + name, e);
        }
    }

    public final void updateSubmitButton() {
        // Returns early until onCreate has assigned the button.
        if (submitButton == null) {
            return;
        }
        submitButton.setEnabled(countdown == 0 && acknowledgmentCheckBox.isChecked() && !submitted);
        submitButton.setText(countdown > 0
                ? getResources().getString(R.string.kyc_confirm_countdown, countdown)
                : getResources().getString(R.string.kyc_confirm_submit));
    }

    @Override
    public void onDismiss() {
        // Stops ticks from updating the button after the sheet is hidden.
        cancelCountDown();
    }

    @Override
    public void onShow() {
        // Cancels any earlier timer first, so two timers never write countdown at the same time.
        cancelCountDown();
        countdown = 2;
        submitted = false;
        // Clearing the box fires the change listener, so each showing needs a fresh tick.
        acknowledgmentCheckBox.setChecked(false);
        updateSubmitButton();
        // Runs for 2000 ms with a tick every 100 ms, and onFinish sets the final 0.
        countDownTimer = new CountDownTimer(2000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 1950 ms gives 2, and 999 ms gives 1. The label shows
                // 2 and then 1, and 0 comes only from onFinish.
                countdown = (int) Math.ceil(millisUntilFinished / 1000.0);
                updateSubmitButton();
            }

            @Override
            public void onFinish() {
                countdown = 0;
                updateSubmitButton();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before the base teardown runs.
        cancelCountDown();
        super.onDestroy();
    }

    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * One label and value pair, shown as one column.
     */
    public static final class NameField {
        public final String label;
        public final String value;

        public NameField(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }
}
