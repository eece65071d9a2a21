/*
 * Connects the password_reset_activity layout to a commit button and two PasswordEditText fields
 * under a LinearLayout root. inflate hands the inflated root to bind. bind looks the three views
 * up in order and either constructs the binding or throws a NullPointerException naming the first
 * absent id.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.PasswordEditText;
import com.obvitec.cpt.R;

/** ViewBinding Of R.layout.password_reset_activity。 */
public final class PasswordResetActivityBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton commitButton;

    /**
     * The two password fields share one type and are told apart only by id: password1 maps to
     * et_password_reset_password1 and password2 to et_password_reset_password2.
     */
    @NonNull
    public final PasswordEditText password1EditText;

    @NonNull
    public final PasswordEditText password2EditText;

    @NonNull
    public static PasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the layout root comes back for bind; attaching is done
        // below only when requested.
        View root = inflater.inflate(R.layout.password_reset_activity, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordResetActivityBinding bind(@NonNull View view) {
        int id;
        // The lookups run as commit, password1, password2. If only password2 is missing, the first
        // two succeed and the message names et_password_reset_password2.
        missingId: {
            id = R.id.btn_password_reset_commit;
            AppCompatButton commitButton = ViewBindings.findChildViewById(view, id);
            if (commitButton == null) {
                break missingId;
            }

            id = R.id.et_password_reset_password1;
            PasswordEditText password1EditText = ViewBindings.findChildViewById(view, id);
            if (password1EditText == null) {
                break missingId;
            }

            id = R.id.et_password_reset_password2;
            PasswordEditText password2EditText = ViewBindings.findChildViewById(view, id);
            if (password2EditText == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views; the root is cast to
            // LinearLayout.
            return new PasswordResetActivityBinding((LinearLayout) view, commitButton,
                    password1EditText, password2EditText);
        }
        // id holds the failed lookup, which getResourceName turns into a readable name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public PasswordResetActivityBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton commitButton, @NonNull PasswordEditText password1EditText,
            @NonNull PasswordEditText password2EditText) {
        this.rootLayout = rootView;
        this.commitButton = commitButton;
        this.password1EditText = password1EditText;
        this.password2EditText = password2EditText;
    }

    /**
     * Same object as getRoot, but typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getPasswordResetRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
