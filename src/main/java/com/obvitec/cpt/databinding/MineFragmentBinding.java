/*
 * Connects the mine_fragment layout to eighteen typed button references under a LinearLayout root.
 * inflate builds the tree and always routes through bind. bind resolves each button by id in a
 * fixed sequence and then calls the constructor with the root and the buttons in the same order. A
 * missing button stops the sequence at once and throws a NullPointerException carrying that
 * button's resource name, so a partly built binding is never returned.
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

import com.obvitec.cpt.R;

/** ViewBinding Of R.layout.mine_fragment。 */
public final class MineFragmentBinding implements ViewBinding {

    /**
     * Same object that getRoot and getMineRootLayout return; all eighteen button fields are
     * descendants of it.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatButton aboutButton;

    @NonNull
    public final AppCompatButton browserButton;

    @NonNull
    public final AppCompatButton changeButton;

    @NonNull
    public final AppCompatButton crashButton;

    @NonNull
    public final AppCompatButton dialogButton;

    @NonNull
    public final AppCompatButton forgetButton;

    @NonNull
    public final AppCompatButton guideButton;

    @NonNull
    public final AppCompatButton hintButton;

    @NonNull
    public final AppCompatButton imagePreviewButton;

    @NonNull
    public final AppCompatButton imageSelectButton;

    @NonNull
    public final AppCompatButton loginButton;

    @NonNull
    public final AppCompatButton payButton;

    @NonNull
    public final AppCompatButton personalButton;

    @NonNull
    public final AppCompatButton registerButton;

    @NonNull
    public final AppCompatButton resetButton;

    @NonNull
    public final AppCompatButton settingButton;

    @NonNull
    public final AppCompatButton videoPlayButton;

    @NonNull
    public final AppCompatButton videoSelectButton;

    /**
     * Convenience form for callers with no container; the returned root has no parent and no
     * container-derived layout parameters.
     */
    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given but attachToParent is false, the parent still shapes the root's
     * layout parameters; the caller must add the root to a container itself.
     */
    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through the inflater would make it return the parent instead of the layout
        // root, which bind could not cast; so the inflater never attaches, and attaching happens
        // separately.
        View root = inflater.inflate(R.layout.mine_fragment, parent, false);
        // A true flag with a null parent fails on this call, so true is only usable with a real
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentBinding bind(@NonNull View view) {
        // Overwritten before each lookup, so its value at a break is exactly the id that came back
        // empty.
        int id;
        // Breaking out of this block is the only failure path; falling off its end cannot happen,
        // because the last statement inside is a return.
        missingId: {
            // The order below decides which id is reported when several are absent. If only
            // btn_mine_hint and btn_mine_pay were missing, the lookups for about through guide
            // succeed, hint breaks out, and the exception names btn_mine_hint while pay is never
            // reached.
            id = R.id.btn_mine_about;
            AppCompatButton aboutButton = ViewBindings.findChildViewById(view, id);
            if (aboutButton == null) {
                break missingId;
            }

            id = R.id.btn_mine_browser;
            AppCompatButton browserButton = ViewBindings.findChildViewById(view, id);
            if (browserButton == null) {
                break missingId;
            }

            id = R.id.btn_mine_change;
            AppCompatButton changeButton = ViewBindings.findChildViewById(view, id);
            if (changeButton == null) {
                break missingId;
            }

            id = R.id.btn_mine_crash;
            AppCompatButton crashButton = ViewBindings.findChildViewById(view, id);
            if (crashButton == null) {
                break missingId;
            }

            id = R.id.btn_mine_dialog;
            AppCompatButton dialogButton = ViewBindings.findChildViewById(view, id);
            if (dialogButton == null) {
                break missingId;
            }

            id = R.id.btn_mine_forget;
            AppCompatButton forgetButton = ViewBindings.findChildViewById(view, id);
            if (forgetButton == null) {
                break missingId;
            }

            id = R.id.btn_mine_guide;
            AppCompatButton guideButton = ViewBindings.findChildViewById(view, id);
            if (guideButton == null) {
                break missingId;
            }

            id = R.id.btn_mine_hint;
            AppCompatButton hintButton = ViewBindings.findChildViewById(view, id);
            if (hintButton == null) {
                break missingId;
            }

            // The two image buttons are resolved consecutively, preview before select.
            id = R.id.btn_mine_image_preview;
            AppCompatButton imagePreviewButton = ViewBindings.findChildViewById(view, id);
            if (imagePreviewButton == null) {
                break missingId;
            }

            id = R.id.btn_mine_image_select;
            AppCompatButton imageSelectButton = ViewBindings.findChildViewById(view, id);
            if (imageSelectButton == null) {
                break missingId;
            }

            id = R.id.btn_mine_login;
            AppCompatButton loginButton = ViewBindings.findChildViewById(view, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.btn_mine_pay;
            AppCompatButton payButton = ViewBindings.findChildViewById(view, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.btn_mine_personal;
            AppCompatButton personalButton = ViewBindings.findChildViewById(view, id);
            if (personalButton == null) {
                break missingId;
            }

            id = R.id.btn_mine_register;
            AppCompatButton registerButton = ViewBindings.findChildViewById(view, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.btn_mine_reset;
            AppCompatButton resetButton = ViewBindings.findChildViewById(view, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.btn_mine_setting;
            AppCompatButton settingButton = ViewBindings.findChildViewById(view, id);
            if (settingButton == null) {
                break missingId;
            }

            id = R.id.btn_mine_video_play;
            AppCompatButton videoPlayButton = ViewBindings.findChildViewById(view, id);
            if (videoPlayButton == null) {
                break missingId;
            }

            // Last lookup; reaching the return means all eighteen buttons were found.
            id = R.id.btn_mine_video_select;
            AppCompatButton videoSelectButton = ViewBindings.findChildViewById(view, id);
            if (videoSelectButton == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order exactly. All but the
            // root share one type, so swapping two of them would compile and silently bind the
            // wrong buttons to fields.
            return new MineFragmentBinding((LinearLayout) view, aboutButton, browserButton,
                    changeButton, crashButton, dialogButton, forgetButton, guideButton, hintButton,
                    imagePreviewButton, imageSelectButton, loginButton, payButton, personalButton,
                    registerButton, resetButton, settingButton, videoPlayButton, videoSelectButton);
        }
        // Only reached by a break, with id still holding the failed lookup's value.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Public, so callers may build a binding from views they obtained themselves; nothing here
     * checks them, unlike bind.
     */
    public MineFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton aboutButton,
            @NonNull AppCompatButton browserButton, @NonNull AppCompatButton changeButton,
            @NonNull AppCompatButton crashButton, @NonNull AppCompatButton dialogButton,
            @NonNull AppCompatButton forgetButton, @NonNull AppCompatButton guideButton,
            @NonNull AppCompatButton hintButton, @NonNull AppCompatButton imagePreviewButton,
            @NonNull AppCompatButton imageSelectButton, @NonNull AppCompatButton loginButton,
            @NonNull AppCompatButton payButton, @NonNull AppCompatButton personalButton,
            @NonNull AppCompatButton registerButton, @NonNull AppCompatButton resetButton,
            @NonNull AppCompatButton settingButton, @NonNull AppCompatButton videoPlayButton,
            @NonNull AppCompatButton videoSelectButton) {
        this.rootLayout = rootView;
        this.aboutButton = aboutButton;
        this.browserButton = browserButton;
        this.changeButton = changeButton;
        this.crashButton = crashButton;
        this.dialogButton = dialogButton;
        this.forgetButton = forgetButton;
        this.guideButton = guideButton;
        this.hintButton = hintButton;
        this.imagePreviewButton = imagePreviewButton;
        this.imageSelectButton = imageSelectButton;
        this.loginButton = loginButton;
        this.payButton = payButton;
        this.personalButton = personalButton;
        this.registerButton = registerButton;
        this.resetButton = resetButton;
        this.settingButton = settingButton;
        this.videoPlayButton = videoPlayButton;
        this.videoSelectButton = videoSelectButton;
    }

    /**
     * Gives the root typed as LinearLayout; it is the same instance as getRoot.
     */
    @NonNull
    public LinearLayout getMineRootLayout() {
        return rootLayout;
    }

    /**
     * Part of the ViewBinding contract, returning the root as a plain View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
