/*
 * Binds the safe_dialog layout to final typed fields: a LinearLayout root holding a countdown
 * view, a code input and a phone text view. Either inflate overload hands the new root to bind.
 * bind finds the three children in order and fails with a NullPointerException naming the first id
 * it could not find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.CountdownView;
import com.obvitec.cpt.R;

public final class SafeDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final AppCompatEditText codeEditText;

    @NonNull
    public final AppCompatTextView phoneTextView;

    /**
     * Keeps the views exactly as passed; only bind checks that each one exists.
     */
    public SafeDialogBinding(@NonNull LinearLayout rootView,
            @NonNull CountdownView countdownView, @NonNull AppCompatEditText codeEditText,
            @NonNull AppCompatTextView phoneTextView) {
        this.rootView = rootView;
        this.countdownView = countdownView;
        this.codeEditText = codeEditText;
        this.phoneTextView = phoneTextView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SafeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SafeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself. A non-null parent only
        // lends its layout parameters, and attaching is done separately below.
        View root = inflater.inflate(R.layout.safe_dialog, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SafeDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run countdown, code, phone; a null from any of them jumps past the return to the
        // throw.
        missingId: {
            id = R.id.cv_safe_countdown;
            CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.et_safe_code;
            AppCompatEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
            if (codeEditText == null) {
                break missingId;
            }

            id = R.id.tv_safe_phone;
            AppCompatTextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the bound view is not a LinearLayout.
            return new SafeDialogBinding((LinearLayout) rootView, countdownView, codeEditText,
                    phoneTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
