/*
 * Binds the phone_reset_activity layout, exposing a commit button, a countdown view, a code edit
 * text and a phone RegexEditText under a LinearLayout root. inflate creates the tree and delegates
 * to bind, which looks up the four children in order. bind returns a binding only when every
 * lookup succeeds and otherwise throws a NullPointerException naming the missing ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.RegexEditText;
import com.obvitec.cpt.R;

/** A view binding for the `phone_reset_activity` layout. */
public final class PhoneResetActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton commitButton;

    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final AppCompatEditText codeEditText;

    @NonNull
    public final RegexEditText phoneEditText;

    public PhoneResetActivityBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatButton commitButton,
            @NonNull CountdownView countdownView,
            @NonNull AppCompatEditText codeEditText,
            @NonNull RegexEditText phoneEditText
    ) {
        this.rootLayout = rootLayout;
        this.commitButton = commitButton;
        this.countdownView = countdownView;
        this.codeEditText = codeEditText;
        this.phoneEditText = phoneEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PhoneResetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneResetActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent without attaching gives the root the parent's layout params;
        // with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.phone_reset_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneResetActivityBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the view that was not found.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are absent only the first one tried
            // is reported; a missing commit button hides any later gaps.
            id = R.id.btn_phone_reset_commit;
            AppCompatButton commitButton = ViewBindings.findChildViewById(rootView, id);
            if (commitButton == null) {
                break missingId;
            }

            id = R.id.cv_phone_reset_countdown;
            CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.et_phone_reset_code;
            AppCompatEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
            if (codeEditText == null) {
                break missingId;
            }

            id = R.id.et_phone_reset_phone;
            RegexEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of another type fails with
            // ClassCastException instead of the missing-ID message.
            return new PhoneResetActivityBinding((LinearLayout) rootView, commitButton,
                    countdownView, codeEditText, phoneEditText);
        }
        // getResourceName turns the failed ID into its package:type/entry name, which is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
