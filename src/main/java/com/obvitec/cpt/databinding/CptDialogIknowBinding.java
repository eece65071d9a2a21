/*
 * Binds the iknow dialog layout, whose CardView root holds a button, a LinearLayout container and
 * a SmartTextView title. inflate builds the tree without attaching it, attaches it to the parent
 * only when asked, and passes the root to bind. bind resolves each child by id in a fixed order
 * and either constructs the binding or throws, naming the first absent view.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.SmartTextView;
import com.obvitec.cpt.R;

/**
 * View binding for the corresponding layout file.
 */
public final class CptDialogIknowBinding implements ViewBinding {

    @NonNull
    public static CptDialogIknowBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CptDialogIknowBinding inflate(@NonNull LayoutInflater layoutInflater,@Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout parameters here. When attachToParent
        // is true, a null parent makes addView throw NullPointerException.
        View root = layoutInflater.inflate(R.layout.cpt_dialog_iknow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatButton btnIknow;
    @NonNull
    public final LinearLayout llUiContainer;
    @NonNull
    public final SmartTextView tvUiTitle;

    public CptDialogIknowBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnIknow,
            @NonNull LinearLayout llUiContainer, @NonNull SmartTextView tvUiTitle) {
        this.rootView = rootView;
        this.btnIknow = btnIknow;
        this.llUiContainer = llUiContainer;
        this.tvUiTitle = tvUiTitle;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }


    @NonNull
    public static CptDialogIknowBinding bind(@NonNull View rootView) {
        // The id of the view currently being looked up, reported if it is missing
        int id;
        // Leaving this labeled block by break skips the return, so control reaches the throw with
        // id still holding the failed lookup. Lookups run btn_iknow, ll_ui_container, then
        // tv_ui_title.
        missingId: {
            id = R.id.btn_iknow;
            AppCompatButton btnIknow = ViewBindings.findChildViewById(rootView, id);
            if (btnIknow == null) {
                break missingId;
            }
            id = R.id.ll_ui_container;
            LinearLayout llUiContainer = ViewBindings.findChildViewById(rootView, id);
            if (llUiContainer == null) {
                break missingId;
            }
            id = R.id.tv_ui_title;
            SmartTextView tvUiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUiTitle == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so a root that is not a CardView throws
            // ClassCastException.
            return new CptDialogIknowBinding((CardView) rootView, btnIknow, llUiContainer, tvUiTitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
