/*
 * Binds the PDF screen layout, a LinearLayout root holding one PDF view. Both inflate overloads
 * build the tree from the layout resource and pass its root to bind, which requires the PDF view
 * to be present.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.obvitec.cpt.R;

public final class CptActivityPdfBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public static CptActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cpt_activity_pdf, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityPdfBinding bind(@NonNull View rootView) {
        // With a single lookup, the ID is used directly instead of tracked in a variable for the
        // error message.
        PDFView pdf = ViewBindings.findChildViewById(rootView, R.id.pdf_view);
        if (pdf == null) {
            // The message ends with id/pdf_view, taken from the layout's resource name for that
            // ID.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pdf_view)));
        }
        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new CptActivityPdfBinding((LinearLayout) rootView, pdf);
    }

    public CptActivityPdfBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView) {
        this.rootView = rootView;
        this.pdfView = pdfView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the same object as getRoot, typed as LinearLayout.
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
