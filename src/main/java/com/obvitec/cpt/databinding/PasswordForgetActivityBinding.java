/*
 * Connects the password_forget_activity layout to four typed views under a LinearLayout root: a
 * commit button, a CountdownView, an AppCompatEditText for the code and a RegexEditText for the
 * phone number. inflate always goes through bind. bind resolves the four ids in order and throws a
 * NullPointerException naming the first one it cannot find.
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

/** ViewBinding Of R.layout.password_forget_activity。 */
public final class PasswordForgetActivityBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton commitButton;

    /**
     * Field types are fixed by the bind method's locals. If a view under that id has another
     * class, the assignment from the generic lookup fails with ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final AppCompatEditText codeEditText;

    @NonNull
    public final RegexEditText phoneEditText;

    @NonNull
    public static PasswordForgetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordForgetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the check below, so the inflater returns the layout root itself.
        View root = inflater.inflate(R.layout.password_forget_activity, parent, false);
        // A null parent with attachToParent true fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordForgetActivityBinding bind(@NonNull View view) {
        int id;
        // A break from here leads straight to the resource-name lookup and the exception below it.
        missingId: {
            // Resolved in order commit, countdown, code, phone. If both edit texts were absent,
            // only et_password_forget_code is reported.
            id = R.id.btn_password_forget_commit;
            AppCompatButton commitButton = ViewBindings.findChildViewById(view, id);
            if (commitButton == null) {
                break missingId;
            }

            id = R.id.cv_password_forget_countdown;
            CountdownView countdownView = ViewBindings.findChildViewById(view, id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.et_password_forget_code;
            AppCompatEditText codeEditText = ViewBindings.findChildViewById(view, id);
            if (codeEditText == null) {
                break missingId;
            }

            id = R.id.et_password_forget_phone;
            RegexEditText phoneEditText = ViewBindings.findChildViewById(view, id);
            if (phoneEditText == null) {
                break missingId;
            }

            // The root view passed in is cast to LinearLayout, not searched for.
            return new PasswordForgetActivityBinding((LinearLayout) view, commitButton,
                    countdownView, codeEditText, phoneEditText);
        }
        // Only reached after a break, when id still holds the lookup that returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public PasswordForgetActivityBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton commitButton, @NonNull CountdownView countdownView,
            @NonNull AppCompatEditText codeEditText, @NonNull RegexEditText phoneEditText) {
        this.rootLayout = rootView;
        this.commitButton = commitButton;
        this.countdownView = countdownView;
        this.codeEditText = codeEditText;
        this.phoneEditText = phoneEditText;
    }

    /**
     * Same instance as getRoot, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getPasswordForgetRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
