/*
 * Binds the kyc_fail dialog layout: a ShapeRelativeLayout root with top and bottom
 * AppCompatButtons, a centre ImageView and a description TextView. Callers either inflate the
 * layout, which funnels into bind, or call bind on an existing root. bind resolves the four
 * children by id and fails with NullPointerException naming the first one missing.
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
public final class CptDialogKycFailBinding implements ViewBinding {

    @NonNull
    public static CptDialogKycFailBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CptDialogKycFailBinding inflate(@NonNull LayoutInflater layoutInflater,@Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the root gets the parent's layout parameters without
        // being attached. The explicit addView then attaches it, which needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.cpt_dialog_kyc_fail, parent, false);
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
    public final TextView dialogDesc;

    public CptDialogKycFailBinding(@NonNull ShapeRelativeLayout rootView,
            @NonNull AppCompatButton dialogButtonBottom, @NonNull AppCompatButton dialogButtonTop,
            @NonNull ImageView dialogCenterImage, @NonNull TextView dialogDesc) {
        this.rootView = rootView;
        this.dialogButtonBottom = dialogButtonBottom;
        this.dialogButtonTop = dialogButtonTop;
        this.dialogCenterImage = dialogCenterImage;
        this.dialogDesc = dialogDesc;
    }

    /**
     * Returns the root with its concrete type, sparing callers a cast; getRoot returns the same
     * object as a plain View for the interface.
     */
    @NonNull
    public ShapeRelativeLayout getRootView() {
        return rootView;
    }


    @NonNull
    public static CptDialogKycFailBinding bind(@NonNull View rootView) {
        // The id of the view currently being looked up, reported if it is missing
        int id;
        // The four searches run bottom button, top button, centre image, then description, and id
        // tracks the current one so that a break reports it. For example, a layout lacking only
        // dialog_center_image yields a message naming dialog_center_image.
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
            id = R.id.dialog_desc;
            TextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
            if (dialogDesc == null) {
                break missingId;
            }

            // The root is cast, not looked up, so anything other than a ShapeRelativeLayout throws
            // ClassCastException.
            return new CptDialogKycFailBinding((ShapeRelativeLayout) rootView, dialogButtonBottom, dialogButtonTop,
                    dialogCenterImage, dialogDesc);
        }
        // The numeric id is turned into its package:type/entry resource name for the error text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
