/*
 * Holds the select-payment popup's views, either by inflating its layout or by wrapping a root
 * view that already exists, and resolves four required child views into final fields. Both inflate
 * overloads end in bind, which looks up bottom_close, bottom_sheet_title, confirm_button and
 * payment_recycler in that order. It stops at the first one that is absent and throws
 * NullPointerException naming it. The root must be a ShapeLinearLayout because bind casts it.
 * Callers read the public fields directly, and the binding never reassigns them after
 * construction.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * Popup: 选择支付方式底部面板（支付方式列表 + 底部 Shape「确定」按钮）。
 */
public final class CptPopupSelectPaymentBinding implements ViewBinding {
    @NonNull public final ShapeLinearLayout rootView;

    @NonNull public final ImageView bottomClose;
    @NonNull public final TextView bottomSheetTitle;
    @NonNull public final ShapeTextView confirmButton;
    @NonNull public final RecyclerView paymentRecycler;

    @NonNull
    public static CptPopupSelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater builds no layout params from a parent, and the new root
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptPopupSelectPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater create layout params that suit it, and false stops
        // the inflater from attaching. When attaching is wanted it happens through addView below,
        // so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.cpt_popup_select_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stores the views exactly as given, without checks; only bind verifies that each one exists.
     */
    public CptPopupSelectPaymentBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView bottomClose, @NonNull TextView bottomSheetTitle, @NonNull ShapeTextView confirmButton, @NonNull RecyclerView paymentRecycler) {
        this.rootView = rootView;
        this.bottomClose = bottomClose;
        this.bottomSheetTitle = bottomSheetTitle;
        this.confirmButton = confirmButton;
        this.paymentRecycler = paymentRecycler;
    }

    @NonNull
    public ShapeLinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CptPopupSelectPaymentBinding bind(@NonNull View rootView) {
        int id;
        // The lookups are nested, so only the first missing ID is reported. For example, if
        // bottom_close exists but bottom_sheet_title does not, the exception names
        // bottom_sheet_title and confirm_button is never searched.
        ImageView bottomClose = ViewBindings.findChildViewById(rootView, R.id.bottom_close);
        if (bottomClose == null) {
            id = R.id.bottom_close;
        } else {
            TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_title);
            if (bottomSheetTitle == null) {
                id = R.id.bottom_sheet_title;
            } else {
                ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
                if (confirmButton == null) {
                    id = R.id.confirm_button;
                } else {
                    RecyclerView paymentRecycler = ViewBindings.findChildViewById(rootView, R.id.payment_recycler);
                    if (paymentRecycler == null) {
                        id = R.id.payment_recycler;
                    } else
                        return new CptPopupSelectPaymentBinding((ShapeLinearLayout) rootView, bottomClose, bottomSheetTitle, confirmButton, paymentRecycler);
                }
            }
        }
        // id holds the first missing view's ID, and getResourceName turns it into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
