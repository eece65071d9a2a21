/*
 * Holds typed references to the views of the card application record item, including its state
 * icon and text and a container for the shipping order number. bind checks eight child ids, in
 * alphabetical order of their names, and throws a NullPointerException naming the first absent
 * one. As a result, a layout change that drops or renames any of them fails at bind time rather
 * than later at use. The inflate overloads only create the root and delegate to bind, and the
 * constructor just stores its arguments in final fields.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;

public final class CptItemUcardApplyRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView applyDate;

    @NonNull
    public final TextView applyNum;

    @NonNull
    public final TextView cardName;

    @NonNull
    public final ImageView applyStateIcon;

    @NonNull
    public final DrawableTextView applyStateText;

    @NonNull
    public final ShapeTextView detail;

    @NonNull
    public final TextView postNum;

    @NonNull
    public final LinearLayout shippingOrderNoLayout;

    @NonNull
    public static CptItemUcardApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no layout params are derived from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemUcardApplyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent only supplies layout params. parent must be
        // non-null when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.cpt_item_ucard_apply_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemUcardApplyRecordBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so the error can name the missing one.
        int id;
        missingId: {
            // Each step assigns id before searching, so at any break id names exactly the view
            // that was missing. For example, a layout lacking only post_num_view is reported after
            // the first six lookups succeed.
            id = R.id.apply_date_view;
            TextView applyDate = ViewBindings.findChildViewById(rootView, id);
            if (applyDate == null) {
                break missingId;
            }

            id = R.id.apply_num_view;
            TextView applyNum = ViewBindings.findChildViewById(rootView, id);
            if (applyNum == null) {
                break missingId;
            }

            id = R.id.cardname_view;
            TextView cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.item_apply_state_icon;
            ImageView applyStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (applyStateIcon == null) {
                break missingId;
            }

            id = R.id.item_apply_state_text;
            // The lookup's return type is inferred from the assignment. A view under this id that
            // is not a DrawableTextView therefore fails with ClassCastException here, not with the
            // missing-id error.
            DrawableTextView applyStateText = ViewBindings.findChildViewById(rootView, id);
            if (applyStateText == null) {
                break missingId;
            }

            id = R.id.item_detail;
            // detail must be a ShapeTextView; a plain TextView under item_detail would be found
            // but rejected by the cast at this assignment.
            ShapeTextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.post_num_view;
            TextView postNum = ViewBindings.findChildViewById(rootView, id);
            if (postNum == null) {
                break missingId;
            }

            id = R.id.shipping_order_no_ll;
            // Bound as the LinearLayout under shipping_order_no_ll rather than as a text view, so
            // callers receive the container as a whole.
            LinearLayout shippingOrderNoLayout = ViewBindings.findChildViewById(rootView, id);
            if (shippingOrderNoLayout == null) {
                break missingId;
            }

            // The root cast to LinearLayout runs only after all eight children are found, so a
            // wrong root type raises ClassCastException only when no id is missing.
            return new CptItemUcardApplyRecordBinding((LinearLayout) rootView, applyDate, applyNum,
                    cardName, applyStateIcon, applyStateText, detail, postNum, shippingOrderNoLayout);
        }
        // getResourceName turns the numeric id into its full resource name for the message. It
        // throws Resources.NotFoundException if the id is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public CptItemUcardApplyRecordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView applyDate, @NonNull TextView applyNum, @NonNull TextView cardName,
            @NonNull ImageView applyStateIcon, @NonNull DrawableTextView applyStateText,
            @NonNull ShapeTextView detail, @NonNull TextView postNum,
            @NonNull LinearLayout shippingOrderNoLayout) {
        this.rootView = rootView;
        this.applyDate = applyDate;
        this.applyNum = applyNum;
        this.cardName = cardName;
        this.applyStateIcon = applyStateIcon;
        this.applyStateText = applyStateText;
        this.detail = detail;
        this.postNum = postNum;
        this.shippingOrderNoLayout = shippingOrderNoLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the same object as getRoot, typed as LinearLayout.
        return rootView;
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
