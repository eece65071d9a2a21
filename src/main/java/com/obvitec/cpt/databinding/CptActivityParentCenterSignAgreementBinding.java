/*
 * Binds the layout for signing a parent-center agreement to typed view references. Both inflate
 * overloads turn the layout resource into a view tree and hand its root to bind. bind looks up the
 * button, PDF view, title bar and three step labels by ID, then the constructor stores them in
 * public final fields. A binding is only ever returned with all six child views found; the first
 * missing one stops construction with an exception that names its ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.obvitec.cpt.R;

public final class CptActivityParentCenterSignAgreementBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeButton btnParentCenterAgree;

    @NonNull
    public final PDFView pdfParentCenterAgreement;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvParentCenterStepAgreement;

    @NonNull
    public final TextView tvParentCenterStepEsign;

    @NonNull
    public final TextView tvParentCenterStepSubmit;

    @NonNull
    public static CptActivityParentCenterSignAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached, so
        // the caller must add getRoot() to a window or view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityParentCenterSignAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root's layout params
        // for parent, while the addView call below decides whether to attach it.
        View root = inflater.inflate(R.layout.cpt_activity_parent_center_sign_agreement, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent ends here in a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityParentCenterSignAgreementBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, and lookups stop at the first null, so the throw
        // below names the view that was missing.
        int id = R.id.btn_parent_center_agree;
        ShapeButton btn = ViewBindings.findChildViewById(rootView, id);
        if (btn != null) {
            id = R.id.pdf_parent_center_agreement;
            PDFView pdf = ViewBindings.findChildViewById(rootView, id);
            if (pdf != null) {
                id = R.id.title_bar;
                TitleBar title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.tv_parent_center_step_agreement;
                    TextView s1 = ViewBindings.findChildViewById(rootView, id);
                    if (s1 != null) {
                        id = R.id.tv_parent_center_step_esign;
                        TextView s2 = ViewBindings.findChildViewById(rootView, id);
                        if (s2 != null) {
                            id = R.id.tv_parent_center_step_submit;
                            TextView s3 = ViewBindings.findChildViewById(rootView, id);
                            if (s3 != null) {
                                // The root is cast to LinearLayout, so a layout whose root is
                                // another class fails here with ClassCastException.
                                return new CptActivityParentCenterSignAgreementBinding((LinearLayout) rootView, btn, pdf, title, s1, s2, s3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; if the PDF view were absent, id would still hold
        // R.id.pdf_parent_center_agreement and the message would end with
        // id/pdf_parent_center_agreement.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public CptActivityParentCenterSignAgreementBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btnParentCenterAgree, @NonNull PDFView pdfParentCenterAgreement, @NonNull TitleBar titleBar, @NonNull TextView tvParentCenterStepAgreement, @NonNull TextView tvParentCenterStepEsign, @NonNull TextView tvParentCenterStepSubmit) {
        this.rootView = rootView;
        this.btnParentCenterAgree = btnParentCenterAgree;
        this.pdfParentCenterAgreement = pdfParentCenterAgreement;
        this.titleBar = titleBar;
        this.tvParentCenterStepAgreement = tvParentCenterStepAgreement;
        this.tvParentCenterStepEsign = tvParentCenterStepEsign;
        this.tvParentCenterStepSubmit = tvParentCenterStepSubmit;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
