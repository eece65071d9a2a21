/*
 * Binds the benefit dialog layout: a CardView root holding a button, a LinearLayout container and
 * a SmartTextView title. Either inflate overload inflates without attaching, adds the root to the
 * parent when asked, then calls bind. bind finds the three children by id and stops at the first
 * missing one, and the constructor just stores the views it is given.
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
public final class CptDialogBenefitBinding implements ViewBinding {

    @NonNull
    public static CptDialogBenefitBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CptDialogBenefitBinding inflate(@NonNull LayoutInflater layoutInflater,@Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false gives the root the parent's layout
        // parameters. With attachToParent true the parent must not be null, or addView throws.
        View root = layoutInflater.inflate(R.layout.cpt_dialog_benefit, parent, false);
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

    public CptDialogBenefitBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnIknow,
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
    public static CptDialogBenefitBinding bind(@NonNull View rootView) {
        // The id of the view currently being looked up, reported if it is missing
        int id;
        // id is set before each search so that, on break, it still names the view not found. If
        // btn_iknow and tv_ui_title were both absent, only btn_iknow would be reported.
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

            return new CptDialogBenefitBinding((CardView) rootView, btnIknow, llUiContainer, tvUiTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows which layout entry is missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
