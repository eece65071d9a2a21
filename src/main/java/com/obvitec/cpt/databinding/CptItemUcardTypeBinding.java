/*
 * Holds typed references to the views of the card type item, among them an apply view, an icon, a
 * title, a description and recharge fee, year fee and profit texts. bind looks up seven ids under
 * the root in alphabetical order of their names and throws a NullPointerException naming the first
 * one absent. Otherwise it casts the root to ShapeLinearLayout and hands every view to the
 * constructor. The inflate overloads only create the root and delegate to bind.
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
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemUcardTypeBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeTextView applyButton;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView profit;

    @NonNull
    public final TextView rechargeFeeDesc;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView yearFeeDesc;

    @NonNull
    public static CptItemUcardTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemUcardTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only contributes layout params here; when attachToParent is true it must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.cpt_item_ucard_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemUcardTypeBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so the error can name the missing one.
        int id;
        missingId: {
            // applyButton must be a ShapeTextView. A plain TextView under item_ucard_apply would
            // be found but fail the cast at this assignment with ClassCastException.
            id = R.id.item_ucard_apply;
            ShapeTextView applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.item_ucard_desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.item_ucard_icon;
            // item_ucard_icon is shared with CptItemUcardBinding. Lookups are confined to this
            // rootView, so the two layouts do not interfere.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.item_ucard_profit;
            TextView profit = ViewBindings.findChildViewById(rootView, id);
            if (profit == null) {
                break missingId;
            }

            // rechargeFeeDesc and yearFeeDesc are separate plain TextViews under
            // item_ucard_rechargefeedesc and item_ucard_yearfeedesc; both are required.
            id = R.id.item_ucard_rechargefeedesc;
            TextView rechargeFeeDesc = ViewBindings.findChildViewById(rootView, id);
            if (rechargeFeeDesc == null) {
                break missingId;
            }

            id = R.id.item_ucard_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.item_ucard_yearfeedesc;
            TextView yearFeeDesc = ViewBindings.findChildViewById(rootView, id);
            if (yearFeeDesc == null) {
                break missingId;
            }

            // The root cast runs only after all seven children are found, so a wrong root type is
            // reported only when no id is missing.
            return new CptItemUcardTypeBinding((ShapeLinearLayout) rootView, applyButton, desc, icon,
                    profit, rechargeFeeDesc, title, yearFeeDesc);
        }
        // For a layout lacking only item_ucard_yearfeedesc, all six earlier lookups succeed and
        // the message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public CptItemUcardTypeBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeTextView applyButton, @NonNull TextView desc, @NonNull ImageView icon,
            @NonNull TextView profit, @NonNull TextView rechargeFeeDesc, @NonNull TextView title,
            @NonNull TextView yearFeeDesc) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.desc = desc;
        this.icon = icon;
        this.profit = profit;
        this.rechargeFeeDesc = rechargeFeeDesc;
        this.title = title;
        this.yearFeeDesc = yearFeeDesc;
    }

    @NonNull
    public ShapeLinearLayout getRootLayout() {
        // Returns the same object as getRoot, typed as ShapeLinearLayout.
        return rootView;
    }


    @Override
    @NonNull
    public View getRoot() {
        // Satisfies the ViewBinding contract by returning rootView as a plain View.
        return rootView;
    }
}
