/*
 * Holds typed references to the views of the card item, among them a balance text, an eye
 * container with its icon, card name and number texts and a query view. bind looks up seven child
 * ids in alphabetical order of their names and throws a NullPointerException naming the first
 * missing one. If all seven are found, it casts the root to ShapeLinearLayout and passes every
 * view to the constructor. Both inflate overloads defer to bind, so instances made through them
 * always pass the same checks.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

public final class CptItemUcardBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView balance;

    @NonNull
    public final LinearLayout eyeLayout;

    @NonNull
    public final ImageView eyeIcon;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView cardName;

    @NonNull
    public final TextView cardNumber;

    @NonNull
    public final ShapeTextView queryButton;

    @NonNull
    public static CptItemUcardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptItemUcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; when attachToParent is true it must be non-null, as
        // addView is called on it.
        View root = inflater.inflate(R.layout.cpt_item_ucard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptItemUcardBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so the error can name the missing one.
        int id;
        missingId: {
            id = R.id.item_ucard_balance;
            TextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            // The LinearLayout under item_ucard_eye and the ImageView under item_ucard_eye_icon
            // are separate required lookups, so each is exposed as its own field.
            id = R.id.item_ucard_eye;
            LinearLayout eyeLayout = ViewBindings.findChildViewById(rootView, id);
            if (eyeLayout == null) {
                break missingId;
            }

            id = R.id.item_ucard_eye_icon;
            ImageView eyeIcon = ViewBindings.findChildViewById(rootView, id);
            if (eyeIcon == null) {
                break missingId;
            }

            id = R.id.item_ucard_icon;
            // item_ucard_icon is also looked up by CptItemUcardTypeBinding. The search is confined
            // to this rootView, so the two layouts resolve it independently.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.item_ucard_name;
            TextView cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.item_ucard_num;
            TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            id = R.id.item_ucard_query;
            // queryButton must be a ShapeTextView; a view of another type under this id fails with
            // ClassCastException at the assignment instead of reaching the missing-id message.
            ShapeTextView queryButton = ViewBindings.findChildViewById(rootView, id);
            if (queryButton == null) {
                break missingId;
            }

            // The cast is reached only when all seven lookups succeed, so a root that is not a
            // ShapeLinearLayout is reported only when every child is present.
            return new CptItemUcardBinding((ShapeLinearLayout) rootView, balance, eyeLayout, eyeIcon,
                    icon, cardName, cardNumber, queryButton);
        }
        // For a layout lacking item_ucard_query, the first six lookups succeed, id still holds
        // that last id, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public CptItemUcardBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView balance,
            @NonNull LinearLayout eyeLayout, @NonNull ImageView eyeIcon, @NonNull ImageView icon,
            @NonNull TextView cardName, @NonNull TextView cardNumber,
            @NonNull ShapeTextView queryButton) {
        this.rootView = rootView;
        this.balance = balance;
        this.eyeLayout = eyeLayout;
        this.eyeIcon = eyeIcon;
        this.icon = icon;
        this.cardName = cardName;
        this.cardNumber = cardNumber;
        this.queryButton = queryButton;
    }

    @NonNull
    public ShapeLinearLayout getRootLayout() {
        // Returns the same object as getRoot, typed as ShapeLinearLayout so shape-specific calls
        // need no cast.
        return rootView;
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
