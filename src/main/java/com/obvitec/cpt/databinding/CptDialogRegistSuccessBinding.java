/*
 * Binds the regist_success dialog layout: a ShapeRelativeLayout root with two AppCompatButtons, a
 * centre image, a close ImageView, two description texts and a title. Both inflate overloads
 * inflate the layout without attaching, attach it on request, and pass the root to bind. bind
 * finds the seven children by id one after another and returns a binding holding them all, or
 * throws NullPointerException naming the first absent id. The constructor stores its arguments
 * unchecked, so a binding made directly holds whatever views are passed.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.obvitec.cpt.R;

/**
 * View binding for the corresponding layout file.
 */
public final class CptDialogRegistSuccessBinding implements ViewBinding {

    /**
     * Delegates with no parent, so the root gets no parent layout parameters and is never
     * attached.
     */
    @NonNull
    public static CptDialogRegistSuccessBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CptDialogRegistSuccessBinding inflate(@NonNull LayoutInflater layoutInflater,@Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters at this step. Attaching happens below and
        // needs a non-null parent when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.cpt_dialog_regist_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final ShapeRelativeLayout rootView;

    @NonNull
    public final AppCompatButton dialogButtonBottom;
    @NonNull
    public final AppCompatButton dialogButtonTop;
    @NonNull
    public final ImageView dialogCenterImage;
    @NonNull
    public final ImageView dialogCloseButton;
    @NonNull
    public final TextView dialogDescBottom;
    @NonNull
    public final TextView dialogDescTop;
    @NonNull
    public final TextView dialogTitle;

    public CptDialogRegistSuccessBinding(@NonNull ShapeRelativeLayout rootView,
            @NonNull AppCompatButton dialogButtonBottom, @NonNull AppCompatButton dialogButtonTop,
            @NonNull ImageView dialogCenterImage, @NonNull ImageView dialogCloseButton,
            @NonNull TextView dialogDescBottom, @NonNull TextView dialogDescTop,
            @NonNull TextView dialogTitle) {
        this.rootView = rootView;
        this.dialogButtonBottom = dialogButtonBottom;
        this.dialogButtonTop = dialogButtonTop;
        this.dialogCenterImage = dialogCenterImage;
        this.dialogCloseButton = dialogCloseButton;
        this.dialogDescBottom = dialogDescBottom;
        this.dialogDescTop = dialogDescTop;
        this.dialogTitle = dialogTitle;
    }

    /**
     * Returns the root typed as ShapeRelativeLayout; getRoot returns the same object as a View.
     */
    @NonNull
    public ShapeRelativeLayout getRootView() {
        return rootView;
    }


    @NonNull
    public static CptDialogRegistSuccessBinding bind(@NonNull View rootView) {
        // The id of the view currently being looked up, reported if it is missing
        int id;
        // Seven searches run in field order, each setting id first, and a break jumps past the
        // return to the throw with id naming the failed view. If dialog_close_button and
        // dialog_title were both absent, only dialog_close_button would be reported.
        missingId: {
            id = R.id.dialog_button_bottom;
            AppCompatButton dialogButtonBottom = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonBottom == null) {
                break missingId;
            }
            id = R.id.dialog_button_top;
            AppCompatButton dialogButtonTop = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtonTop == null) {
                break missingId;
            }
            id = R.id.dialog_center_image;
            ImageView dialogCenterImage = ViewBindings.findChildViewById(rootView, id);
            if (dialogCenterImage == null) {
                break missingId;
            }
            id = R.id.dialog_close_button;
            ImageView dialogCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogCloseButton == null) {
                break missingId;
            }
            id = R.id.dialog_desc_bottom;
            TextView dialogDescBottom = ViewBindings.findChildViewById(rootView, id);
            if (dialogDescBottom == null) {
                break missingId;
            }
            id = R.id.dialog_desc_top;
            TextView dialogDescTop = ViewBindings.findChildViewById(rootView, id);
            if (dialogDescTop == null) {
                break missingId;
            }
            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ShapeRelativeLayout
            // throws ClassCastException.
            return new CptDialogRegistSuccessBinding((ShapeRelativeLayout) rootView, dialogButtonBottom,
                    dialogButtonTop, dialogCenterImage, dialogCloseButton, dialogDescBottom, dialogDescTop,
                    dialogTitle);
        }
        // getResourceName gives the id's package:type/entry name, which becomes the exception
        // text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
