/*
 * Holds the trade-add popup's views: a close icon, a title, and two selectable rows, one for
 * deposit and one for transfer. inflate creates the layout and hands its root to bind. bind
 * resolves the four children in order and throws NullPointerException for the first one that is
 * missing. The row fields are named the reverse way round from their IDs, so a rename must be
 * matched in bind.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * Popup: 添加交易方式（入金方式 + 划转方式）。
 */
public final class CptPopupTradeAddBinding implements ViewBinding {
    @NonNull public final ShapeLinearLayout rootView;
    @NonNull public final ImageView bottomClose;
    @NonNull public final TextView bottomSheetTitle;
    /**
     * Bound to way_deposit, a ShapeLinearLayout row; the click handling belongs to the caller.
     */
    @NonNull public final ShapeLinearLayout depositWay;
    /**
     * Bound to way_transfer.
     */
    @NonNull public final ShapeLinearLayout transferWay;

    @NonNull
    public static CptPopupTradeAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptPopupTradeAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes only the layout params; attaching happens in the next line, and only
        // on request.
        View root = inflater.inflate(R.layout.cpt_popup_trade_add, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Stores the views unchecked; bind is the path that checks each one exists.
     */
    public CptPopupTradeAddBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView bottomClose,
                                    @NonNull TextView bottomSheetTitle,
                                    @NonNull ShapeLinearLayout depositWay,
                                    @NonNull ShapeLinearLayout transferWay) {
        this.rootView = rootView;
        this.bottomClose = bottomClose;
        this.bottomSheetTitle = bottomSheetTitle;
        this.depositWay = depositWay;
        this.transferWay = transferWay;
    }

    /**
     * Both getters return the same root; this one is typed as ShapeLinearLayout.
     */
    @NonNull public ShapeLinearLayout getRootView() { return rootView; }
    @NonNull @Override public View getRoot() { return rootView; }

    @NonNull
    public static CptPopupTradeAddBinding bind(@NonNull View rootView) {
        int id;
        // Order is bottom_close, bottom_sheet_title, way_deposit, way_transfer. For example, if
        // way_deposit is missing, way_transfer is never looked up and the error names way_deposit.
        ImageView bottomClose = ViewBindings.findChildViewById(rootView, R.id.bottom_close);
        if (bottomClose == null) { id = R.id.bottom_close; }
        else {
            TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_title);
            if (bottomSheetTitle == null) { id = R.id.bottom_sheet_title; }
            else {
                ShapeLinearLayout depositWay = ViewBindings.findChildViewById(rootView, R.id.way_deposit);
                if (depositWay == null) { id = R.id.way_deposit; }
                else {
                    ShapeLinearLayout transferWay = ViewBindings.findChildViewById(rootView, R.id.way_transfer);
                    if (transferWay == null) { id = R.id.way_transfer; }
                    else {
                        return new CptPopupTradeAddBinding((ShapeLinearLayout) rootView, bottomClose,
                                bottomSheetTitle, depositWay, transferWay);
                    }
                }
            }
        }
        // id holds the first missing ID, which is turned into its full resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
