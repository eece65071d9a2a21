/*
 * Binds the personal_data_activity layout, a LinearLayout root holding four SettingBar views
 * (avatar, address, ID and name) and one image view for the avatar. inflate builds the view tree
 * and passes it to bind, which resolves each child by ID in a fixed order and stops at the first
 * one missing. Through bind, a binding exists only once all five children are found; otherwise a
 * NullPointerException names the missing resource.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.SettingBar;
import com.obvitec.cpt.R;

/** A view binding for the `personal_data_activity` layout. */
public final class PersonalDataActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SettingBar avatarBar;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final SettingBar addressBar;

    @NonNull
    public final SettingBar idBar;

    @NonNull
    public final SettingBar nameBar;

    public PersonalDataActivityBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull SettingBar avatarBar,
            @NonNull AppCompatImageView avatarImage,
            @NonNull SettingBar addressBar,
            @NonNull SettingBar idBar,
            @NonNull SettingBar nameBar
    ) {
        this.rootLayout = rootLayout;
        this.avatarBar = avatarBar;
        this.avatarImage = avatarImage;
        this.addressBar = addressBar;
        this.idBar = idBar;
        this.nameBar = nameBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PersonalDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalDataActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against parent without attaching gives the root the parent's layout params;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.personal_data_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalDataActivityBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after any break it still holds the ID
        // whose lookup failed.
        int id;
        // Each break leaves this block and skips the return. For example, if the avatar bar and
        // image are found but sb_person_data_address is absent, id holds
        // R.id.sb_person_data_address when the exception below is built, and the ID and name rows
        // are never looked up.
        missingId: {
            id = R.id.fl_person_data_avatar;
            SettingBar avatarBar = ViewBindings.findChildViewById(rootView, id);
            if (avatarBar == null) {
                break missingId;
            }

            id = R.id.iv_person_data_avatar;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.sb_person_data_address;
            SettingBar addressBar = ViewBindings.findChildViewById(rootView, id);
            if (addressBar == null) {
                break missingId;
            }

            id = R.id.sb_person_data_id;
            SettingBar idBar = ViewBindings.findChildViewById(rootView, id);
            if (idBar == null) {
                break missingId;
            }

            id = R.id.sb_person_data_name;
            SettingBar nameBar = ViewBindings.findChildViewById(rootView, id);
            if (nameBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type fails here with
            // ClassCastException rather than the missing-ID message.
            return new PersonalDataActivityBinding((LinearLayout) rootView, avatarBar, avatarImage,
                    addressBar, idBar, nameBar);
        }
        // getResourceName gives the full package:type/entry form of the failed ID, which is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
