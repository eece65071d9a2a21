/*
 * Exposes the cpt_item_bill row as a ShapeLinearLayout root plus four children: TextViews for
 * amount, time and type name, and a ShapeTextView for state. Both inflate paths funnel into bind,
 * which checks the four IDs in a fixed order and builds the binding only when all are present;
 * otherwise it raises a NullPointerException naming the first absent ID. The constructor does no
 * checks of its own, so code that calls it directly must pass non-null views itself.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemBillBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView amount;

    @NonNull
    public final ShapeTextView state;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView typeName;

    @NonNull
    public static CptItemBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters for the root, but attaching is deferred to the
        // addView below so the same path serves both the attached and detached cases.
        View root = inflater.inflate(R.layout.cpt_item_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemBillBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            TextView amount = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_amount);
            if (amount == null) {
                id = R.id.item_amount;
                break missingId;
            }

            // The view under item_state must really be a ShapeTextView; a plain TextView there
            // fails this cast with ClassCastException rather than the missing-view error.
            ShapeTextView state = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.item_state);
            if (state == null) {
                id = R.id.item_state;
                break missingId;
            }

            TextView time = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_time);
            if (time == null) {
                id = R.id.item_time;
                break missingId;
            }

            TextView typeName = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_type_name);
            if (typeName == null) {
                id = R.id.item_type_name;
                break missingId;
            }

            return new CptItemBillBinding((ShapeLinearLayout) rootView, amount, state, time,
                    typeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public CptItemBillBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView amount,
            @NonNull ShapeTextView state, @NonNull TextView time, @NonNull TextView typeName) {
        this.rootView = rootView;
        this.amount = amount;
        this.state = state;
        this.time = time;
        this.typeName = typeName;
    }

    /**
     * Returns the same object as getRoot, typed as ShapeLinearLayout so callers get the concrete
     * type without a cast.
     */
    @NonNull
    public ShapeLinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
