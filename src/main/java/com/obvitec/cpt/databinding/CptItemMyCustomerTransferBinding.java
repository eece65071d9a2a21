/*
 * Gives typed references to the root and eighteen child views of the cpt_item_my_customer_transfer
 * layout, so callers never look views up by ID themselves. Control runs from either inflate
 * overload into bind, which resolves every child by ID and hands them all to the constructor. The
 * constructor only stores them in final fields. Lookup therefore happens once per binding, and the
 * fields can be read any number of times afterwards. If any child is absent, bind stops with an
 * exception that names that view's resource instead of building a binding with a null field.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

/**
 * Every field is final and set only in the constructor, so a binding's view references cannot
 * change after bind returns.
 */
public final class CptItemMyCustomerTransferBinding implements ViewBinding {

    /**
     * Typed as ShapeLinearLayout rather than View so that getRoot can return it without a cast;
     * bind performs that cast once, on the view it was given.
     */
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final LinearLayout colTransferAmount;

    @NonNull
    public final LinearLayout colTransferOrder;

    @NonNull
    public final LinearLayout colTransferStatus;

    @NonNull
    public final LinearLayout colTransferTime;

    @NonNull
    public final LinearLayout colTransferToAmount;

    /**
     * A Guideline draws nothing, but bind still requires it, so removing it from the layout makes
     * bind fail like any other missing view.
     */
    @NonNull
    public final Guideline guidelineTransferMiddle;

    @NonNull
    public final AppCompatImageView ivMyCustomerTransferCopyFrom;

    @NonNull
    public final AppCompatImageView ivMyCustomerTransferCopyOrder;

    @NonNull
    public final AppCompatImageView ivMyCustomerTransferCopyTo;

    @NonNull
    public final TextView tvMyCustomerTransferAmount;

    @NonNull
    public final TextView tvMyCustomerTransferFromLine;

    @NonNull
    public final TextView tvMyCustomerTransferFromLineLabel;

    @NonNull
    public final TextView tvMyCustomerTransferOrder;

    @NonNull
    public final TextView tvMyCustomerTransferStatus;

    @NonNull
    public final TextView tvMyCustomerTransferTime;

    @NonNull
    public final TextView tvMyCustomerTransferToAmount;

    @NonNull
    public final TextView tvMyCustomerTransferToLine;

    @NonNull
    public final TextView tvMyCustomerTransferToLineLabel;

    /**
     * Stores the views exactly as given and checks none of them; only bind verifies that each one
     * exists, so a direct caller of this constructor takes on that duty.
     */
    public CptItemMyCustomerTransferBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull LinearLayout colTransferAmount, @NonNull LinearLayout colTransferOrder,
            @NonNull LinearLayout colTransferStatus, @NonNull LinearLayout colTransferTime,
            @NonNull LinearLayout colTransferToAmount, @NonNull Guideline guidelineTransferMiddle,
            @NonNull AppCompatImageView ivMyCustomerTransferCopyFrom,
            @NonNull AppCompatImageView ivMyCustomerTransferCopyOrder,
            @NonNull AppCompatImageView ivMyCustomerTransferCopyTo,
            @NonNull TextView tvMyCustomerTransferAmount,
            @NonNull TextView tvMyCustomerTransferFromLine,
            @NonNull TextView tvMyCustomerTransferFromLineLabel,
            @NonNull TextView tvMyCustomerTransferOrder,
            @NonNull TextView tvMyCustomerTransferStatus,
            @NonNull TextView tvMyCustomerTransferTime,
            @NonNull TextView tvMyCustomerTransferToAmount,
            @NonNull TextView tvMyCustomerTransferToLine,
            @NonNull TextView tvMyCustomerTransferToLineLabel) {
        this.rootView = rootView;
        this.colTransferAmount = colTransferAmount;
        this.colTransferOrder = colTransferOrder;
        this.colTransferStatus = colTransferStatus;
        this.colTransferTime = colTransferTime;
        this.colTransferToAmount = colTransferToAmount;
        this.guidelineTransferMiddle = guidelineTransferMiddle;
        this.ivMyCustomerTransferCopyFrom = ivMyCustomerTransferCopyFrom;
        this.ivMyCustomerTransferCopyOrder = ivMyCustomerTransferCopyOrder;
        this.ivMyCustomerTransferCopyTo = ivMyCustomerTransferCopyTo;
        this.tvMyCustomerTransferAmount = tvMyCustomerTransferAmount;
        this.tvMyCustomerTransferFromLine = tvMyCustomerTransferFromLine;
        this.tvMyCustomerTransferFromLineLabel = tvMyCustomerTransferFromLineLabel;
        this.tvMyCustomerTransferOrder = tvMyCustomerTransferOrder;
        this.tvMyCustomerTransferStatus = tvMyCustomerTransferStatus;
        this.tvMyCustomerTransferTime = tvMyCustomerTransferTime;
        this.tvMyCustomerTransferToAmount = tvMyCustomerTransferToAmount;
        this.tvMyCustomerTransferToLine = tvMyCustomerTransferToLine;
        this.tvMyCustomerTransferToLineLabel = tvMyCustomerTransferToLineLabel;
    }

    /**
     * Returns the layout's top view, the one to place in a container when inflate was called
     * without attaching it.
     */
    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container from which to build layout params, so the
     * root's layout_ attributes are not applied at inflate time.
     */
    @NonNull
    public static CptItemMyCustomerTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemMyCustomerTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can turn the root's layout_ attributes into
        // matching layout params. attachToRoot stays false because inflate would otherwise return
        // the parent, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.cpt_item_my_customer_transfer, parent, false);
        // Attaching is done by hand after inflating; when attachToParent is true the parent must
        // be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemMyCustomerTransferBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the resource ID
        // of the lookup that failed.
        int id;
        // Each step sets id, searches, and breaks out on null, so the block either returns a
        // complete binding or leaves at the first absent view, and later views are never searched.
        // Example: if col_transfer_amount is found but col_transfer_order is not, id equals
        // R.id.col_transfer_order when control reaches the throw, and only that name appears in
        // the message.
        missingId: {
            id = R.id.col_transfer_amount;
            // findChildViewById returns a generic type that is cast to the local's declared class,
            // so a view of some other class under this ID fails with ClassCastException rather
            // than returning null.
            LinearLayout colTransferAmount = ViewBindings.findChildViewById(rootView, id);
            if (colTransferAmount == null) {
                break missingId;
            }

            id = R.id.col_transfer_order;
            LinearLayout colTransferOrder = ViewBindings.findChildViewById(rootView, id);
            if (colTransferOrder == null) {
                break missingId;
            }

            id = R.id.col_transfer_status;
            LinearLayout colTransferStatus = ViewBindings.findChildViewById(rootView, id);
            if (colTransferStatus == null) {
                break missingId;
            }

            id = R.id.col_transfer_time;
            LinearLayout colTransferTime = ViewBindings.findChildViewById(rootView, id);
            if (colTransferTime == null) {
                break missingId;
            }

            id = R.id.col_transfer_to_amount;
            LinearLayout colTransferToAmount = ViewBindings.findChildViewById(rootView, id);
            if (colTransferToAmount == null) {
                break missingId;
            }

            id = R.id.guideline_transfer_middle;
            Guideline guidelineTransferMiddle = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTransferMiddle == null) {
                break missingId;
            }

            id = R.id.iv_my_customer_transfer_copy_from;
            AppCompatImageView ivMyCustomerTransferCopyFrom = ViewBindings.findChildViewById(rootView, id);
            if (ivMyCustomerTransferCopyFrom == null) {
                break missingId;
            }

            id = R.id.iv_my_customer_transfer_copy_order;
            AppCompatImageView ivMyCustomerTransferCopyOrder = ViewBindings.findChildViewById(rootView, id);
            if (ivMyCustomerTransferCopyOrder == null) {
                break missingId;
            }

            id = R.id.iv_my_customer_transfer_copy_to;
            AppCompatImageView ivMyCustomerTransferCopyTo = ViewBindings.findChildViewById(rootView, id);
            if (ivMyCustomerTransferCopyTo == null) {
                break missingId;
            }

            id = R.id.tv_my_customer_transfer_amount;
            TextView tvMyCustomerTransferAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCustomerTransferAmount == null) {
                break missingId;
            }

            id = R.id.tv_my_customer_transfer_from_line;
            TextView tvMyCustomerTransferFromLine = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCustomerTransferFromLine == null) {
                break missingId;
            }

            id = R.id.tv_my_customer_transfer_from_line_label;
            TextView tvMyCustomerTransferFromLineLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCustomerTransferFromLineLabel == null) {
                break missingId;
            }

            id = R.id.tv_my_customer_transfer_order;
            TextView tvMyCustomerTransferOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCustomerTransferOrder == null) {
                break missingId;
            }

            id = R.id.tv_my_customer_transfer_status;
            TextView tvMyCustomerTransferStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCustomerTransferStatus == null) {
                break missingId;
            }

            id = R.id.tv_my_customer_transfer_time;
            TextView tvMyCustomerTransferTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCustomerTransferTime == null) {
                break missingId;
            }

            id = R.id.tv_my_customer_transfer_to_amount;
            TextView tvMyCustomerTransferToAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCustomerTransferToAmount == null) {
                break missingId;
            }

            id = R.id.tv_my_customer_transfer_to_line;
            TextView tvMyCustomerTransferToLine = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCustomerTransferToLine == null) {
                break missingId;
            }

            id = R.id.tv_my_customer_transfer_to_line_label;
            TextView tvMyCustomerTransferToLineLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCustomerTransferToLineLabel == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups found a view, which is what keeps every
            // @NonNull field non-null. A rootView that is not a ShapeLinearLayout fails with
            // ClassCastException at this cast.
            return new CptItemMyCustomerTransferBinding((ShapeLinearLayout) rootView,
                    colTransferAmount, colTransferOrder, colTransferStatus, colTransferTime,
                    colTransferToAmount, guidelineTransferMiddle, ivMyCustomerTransferCopyFrom,
                    ivMyCustomerTransferCopyOrder, ivMyCustomerTransferCopyTo,
                    tvMyCustomerTransferAmount, tvMyCustomerTransferFromLine,
                    tvMyCustomerTransferFromLineLabel, tvMyCustomerTransferOrder,
                    tvMyCustomerTransferStatus, tvMyCustomerTransferTime,
                    tvMyCustomerTransferToAmount, tvMyCustomerTransferToLine,
                    tvMyCustomerTransferToLineLabel);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message points at the view in the layout file rather than at a number. The local may
        // share the label's name because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // A binding is never returned with a missing view; the caller receives this exception
        // instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
