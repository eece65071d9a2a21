/*
 * Binds the setting_activity layout: a LinearLayout root with nine SettingBar rows and one
 * SwitchButton, each held in a final field. Both inflate overloads feed the inflated root to bind.
 * bind looks up the ten children in a fixed order and calls the constructor only when every one
 * was found. A missing child ends the lookup at once, and its id becomes the resource name carried
 * by a NullPointerException.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.SwitchButton;
import com.obvitec.cpt.R;

public final class SettingActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SettingBar aboutBar;

    @NonNull
    public final SettingBar agreementBar;

    @NonNull
    public final SettingBar autoBar;

    @NonNull
    public final SettingBar cacheBar;

    @NonNull
    public final SettingBar exitBar;

    @NonNull
    public final SettingBar languageBar;

    @NonNull
    public final SettingBar passwordBar;

    @NonNull
    public final SettingBar phoneBar;

    /**
     * The only child field that is not a SettingBar; bind finds it under the sb_setting_switch id
     * and types it as SwitchButton.
     */
    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final SettingBar updateBar;

    /**
     * Assigns the root and the ten child views without checks.
     */
    public SettingActivityBinding(@NonNull LinearLayout rootView,
            @NonNull SettingBar aboutBar, @NonNull SettingBar agreementBar,
            @NonNull SettingBar autoBar, @NonNull SettingBar cacheBar, @NonNull SettingBar exitBar,
            @NonNull SettingBar languageBar, @NonNull SettingBar passwordBar,
            @NonNull SettingBar phoneBar, @NonNull SwitchButton switchButton,
            @NonNull SettingBar updateBar) {
        this.rootView = rootView;
        this.aboutBar = aboutBar;
        this.agreementBar = agreementBar;
        this.autoBar = autoBar;
        this.cacheBar = cacheBar;
        this.exitBar = exitBar;
        this.languageBar = languageBar;
        this.passwordBar = passwordBar;
        this.phoneBar = phoneBar;
        this.switchButton = switchButton;
        this.updateBar = updateBar;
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
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, giving a detached root with no layout parameters
        // taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout root, which bind needs; attaching is
        // left to the following step.
        View root = inflater.inflate(R.layout.setting_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingActivityBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, after a break, it still holds the id that failed.
        int id;
        // Ten lookups run in the order about, agreement, auto, cache, exit, language, password,
        // phone, switch, update. For example, if the cache and update rows are both absent, the
        // block stops at cache and only that id is reported.
        missingId: {
            id = R.id.sb_setting_about;
            SettingBar aboutBar = ViewBindings.findChildViewById(rootView, id);
            if (aboutBar == null) {
                break missingId;
            }

            id = R.id.sb_setting_agreement;
            SettingBar agreementBar = ViewBindings.findChildViewById(rootView, id);
            if (agreementBar == null) {
                break missingId;
            }

            id = R.id.sb_setting_auto;
            SettingBar autoBar = ViewBindings.findChildViewById(rootView, id);
            if (autoBar == null) {
                break missingId;
            }

            id = R.id.sb_setting_cache;
            SettingBar cacheBar = ViewBindings.findChildViewById(rootView, id);
            if (cacheBar == null) {
                break missingId;
            }

            id = R.id.sb_setting_exit;
            SettingBar exitBar = ViewBindings.findChildViewById(rootView, id);
            if (exitBar == null) {
                break missingId;
            }

            id = R.id.sb_setting_language;
            SettingBar languageBar = ViewBindings.findChildViewById(rootView, id);
            if (languageBar == null) {
                break missingId;
            }

            id = R.id.sb_setting_password;
            SettingBar passwordBar = ViewBindings.findChildViewById(rootView, id);
            if (passwordBar == null) {
                break missingId;
            }

            id = R.id.sb_setting_phone;
            SettingBar phoneBar = ViewBindings.findChildViewById(rootView, id);
            if (phoneBar == null) {
                break missingId;
            }

            id = R.id.sb_setting_switch;
            // If the view found under this id is of another class, the assignment throws
            // ClassCastException rather than yielding null.
            SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.sb_setting_update;
            SettingBar updateBar = ViewBindings.findChildViewById(rootView, id);
            if (updateBar == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast fails if the root is not a
            // LinearLayout.
            return new SettingActivityBinding((LinearLayout) rootView, aboutBar, agreementBar,
                    autoBar, cacheBar, exitBar, languageBar, passwordBar, phoneBar, switchButton,
                    updateBar);
        }
        // getResourceName turns the numeric id into its full resource name for the message. It
        // throws Resources.NotFoundException itself if the id is not known.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
