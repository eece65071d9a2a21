/*
 * Holds typed references to the views of the register_activity layout, whose root is a
 * NestedScrollView, so callers avoid repeated view lookups. Callers either inflate the layout
 * through one of the two inflate overloads or hand an already inflated root to bind. Both routes
 * end in bind, which looks up the seven required children in a fixed order and passes them to the
 * constructor. Each field is final and set once, so a binding stays tied to the view tree it was
 * built from.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.PasswordEditText;
import com.hjq.widget.view.RegexEditText;
import com.hjq.widget.view.SubmitButton;
import com.obvitec.cpt.R;

public final class RegisterActivityBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final SubmitButton commitButton;

    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final RegexEditText codeEditText;

    @NonNull
    public final PasswordEditText password1EditText;

    @NonNull
    public final PasswordEditText password2EditText;

    @NonNull
    public final RegexEditText phoneEditText;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Stores the views as given without checking them; bind is the path that guarantees none is
     * null.
     */
    public RegisterActivityBinding(@NonNull NestedScrollView rootView,
            @NonNull SubmitButton commitButton, @NonNull CountdownView countdownView,
            @NonNull RegexEditText codeEditText, @NonNull PasswordEditText password1EditText,
            @NonNull PasswordEditText password2EditText, @NonNull RegexEditText phoneEditText,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.commitButton = commitButton;
        this.countdownView = countdownView;
        this.codeEditText = codeEditText;
        this.password1EditText = password1EditText;
        this.password2EditText = password2EditText;
        this.phoneEditText = phoneEditText;
        this.titleView = titleView;
    }

    @NonNull
    public NestedScrollView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root takes no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent; a given parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.register_activity, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisterActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this block, so the return inside it is reached only
        // when all seven lookups succeed.
        missingId: {
            id = R.id.btn_register_commit;
            // findChildViewById returns null when no matching view is found under rootView.
            SubmitButton commitButton = ViewBindings.findChildViewById(rootView, id);
            if (commitButton == null) {
                break missingId;
            }

            id = R.id.cv_register_countdown;
            CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.et_register_code;
            RegexEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
            if (codeEditText == null) {
                break missingId;
            }

            id = R.id.et_register_password1;
            PasswordEditText password1EditText = ViewBindings.findChildViewById(rootView, id);
            if (password1EditText == null) {
                break missingId;
            }

            id = R.id.et_register_password2;
            PasswordEditText password2EditText = ViewBindings.findChildViewById(rootView, id);
            if (password2EditText == null) {
                break missingId;
            }

            id = R.id.et_register_phone;
            RegexEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.tv_register_title;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a NestedScrollView.
            return new RegisterActivityBinding((NestedScrollView) rootView, commitButton,
                    countdownView, codeEditText, password1EditText, password2EditText,
                    phoneEditText, titleView);
        }
        // Only the first missing view in lookup order is reported. For example, if both the
        // countdown and the title are absent, id still holds R.id.cv_register_countdown because
        // the search stopped there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
