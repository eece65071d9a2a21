/*
 * Connects the message_fragment layout to typed view references. Both inflate methods build the
 * view tree and pass its root to bind. bind looks up nine buttons and one image view by id, then
 * passes them with the root to the constructor. The first lookup that finds nothing ends the bind
 * with a NullPointerException naming that id. The resulting object holds only final references and
 * never searches the tree again.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;

/** ViewBinding Of R.layout.message_fragment。 */
public final class MessageFragmentBinding implements ViewBinding {

    /**
     * Root of the bound tree, returned by both getRoot and getMessageRootLayout; every other field
     * is a view found beneath it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton blackButton;

    @NonNull
    public final AppCompatButton image1Button;

    @NonNull
    public final AppCompatButton image2Button;

    @NonNull
    public final AppCompatButton image3Button;

    @NonNull
    public final AppCompatButton permissionButton;

    @NonNull
    public final AppCompatButton settingButton;

    @NonNull
    public final AppCompatButton tabButton;

    @NonNull
    public final AppCompatButton toastButton;

    @NonNull
    public final AppCompatButton whiteButton;

    @NonNull
    public final AppCompatImageView messageImage;

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is left
     * unattached.
     */
    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent only supplies layout parameters
        // here, and attaching is done by hand below so that bind receives the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.message_fragment, parent, false);
        // Passing true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageFragmentBinding bind(@NonNull View view) {
        // Holds the id of the lookup being tried, so after a break it names the view that was not
        // found.
        int id;
        // Any break out of this labelled block skips the return and falls through to the
        // exception; a binding is returned only when all ten lookups succeed.
        missingId: {
            // Lookups run in this fixed order, so only the first missing view is reported. For
            // example, if btn_message_black is found but btn_message_image1 is not, the exception
            // names btn_message_image1 and the later ids are never tried.
            id = R.id.btn_message_black;
            AppCompatButton blackButton = ViewBindings.findChildViewById(view, id);
            if (blackButton == null) {
                break missingId;
            }

            id = R.id.btn_message_image1;
            AppCompatButton image1Button = ViewBindings.findChildViewById(view, id);
            if (image1Button == null) {
                break missingId;
            }

            id = R.id.btn_message_image2;
            AppCompatButton image2Button = ViewBindings.findChildViewById(view, id);
            if (image2Button == null) {
                break missingId;
            }

            id = R.id.btn_message_image3;
            AppCompatButton image3Button = ViewBindings.findChildViewById(view, id);
            if (image3Button == null) {
                break missingId;
            }

            id = R.id.btn_message_permission;
            AppCompatButton permissionButton = ViewBindings.findChildViewById(view, id);
            if (permissionButton == null) {
                break missingId;
            }

            id = R.id.btn_message_setting;
            AppCompatButton settingButton = ViewBindings.findChildViewById(view, id);
            if (settingButton == null) {
                break missingId;
            }

            id = R.id.btn_message_tab;
            AppCompatButton tabButton = ViewBindings.findChildViewById(view, id);
            if (tabButton == null) {
                break missingId;
            }

            id = R.id.btn_message_toast;
            AppCompatButton toastButton = ViewBindings.findChildViewById(view, id);
            if (toastButton == null) {
                break missingId;
            }

            id = R.id.btn_message_white;
            AppCompatButton whiteButton = ViewBindings.findChildViewById(view, id);
            if (whiteButton == null) {
                break missingId;
            }

            id = R.id.iv_message_image;
            AppCompatImageView messageImage = ViewBindings.findChildViewById(view, id);
            if (messageImage == null) {
                break missingId;
            }

            // The root is cast rather than searched, so a root that is not a LinearLayout throws
            // ClassCastException here even when every child was found.
            return new MessageFragmentBinding((LinearLayout) view, blackButton, image1Button, image2Button,
                    image3Button, permissionButton, settingButton, tabButton, toastButton, whiteButton, messageImage);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores the views exactly as given, with no checks; only bind verifies that each one was
     * actually found.
     */
    public MessageFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton blackButton,
            @NonNull AppCompatButton image1Button, @NonNull AppCompatButton image2Button,
            @NonNull AppCompatButton image3Button, @NonNull AppCompatButton permissionButton,
            @NonNull AppCompatButton settingButton, @NonNull AppCompatButton tabButton,
            @NonNull AppCompatButton toastButton, @NonNull AppCompatButton whiteButton,
            @NonNull AppCompatImageView messageImage) {
        this.rootLayout = rootView;
        this.blackButton = blackButton;
        this.image1Button = image1Button;
        this.image2Button = image2Button;
        this.image3Button = image3Button;
        this.permissionButton = permissionButton;
        this.settingButton = settingButton;
        this.tabButton = tabButton;
        this.toastButton = toastButton;
        this.whiteButton = whiteButton;
        this.messageImage = messageImage;
    }

    /**
     * Returns the same object as getRoot, but typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public LinearLayout getMessageRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
