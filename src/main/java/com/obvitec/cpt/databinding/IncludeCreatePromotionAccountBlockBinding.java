/*
 * Binds the include_create_promotion_account_block layout: a LinearLayout holding a shaped row, a
 * text view and a caret image. The inflate overloads pass the inflated root to bind. bind resolves
 * the caret, row and text in that order. It constructs the holder only when all three are found
 * and otherwise throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;

public final class IncludeCreatePromotionAccountBlockBinding implements ViewBinding {

    @NonNull
    public static IncludeCreatePromotionAccountBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeCreatePromotionAccountBlockBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself because attachToRoot is false; a supplied parent only
        // shapes the layout parameters. Attaching is explicit below and fails if parent is null.
        View root = inflater.inflate(R.layout.include_create_promotion_account_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeCreatePromotionAccountBlockBinding bind(@NonNull View rootView) {
        // Because id is reassigned just before each lookup, it always matches the view whose
        // lookup returned null when control falls through to the error.
        int id = R.id.iv_create_promotion_account_caret;
        AppCompatImageView ivCreatePromotionAccountCaret = ViewBindings.findChildViewById(rootView, id);
        if (ivCreatePromotionAccountCaret != null) {
            id = R.id.row_create_promotion_account;
            ShapeLinearLayout rowCreatePromotionAccount = ViewBindings.findChildViewById(rootView, id);
            if (rowCreatePromotionAccount != null) {
                id = R.id.tv_create_promotion_account;
                TextView tvCreatePromotionAccount = ViewBindings.findChildViewById(rootView, id);
                if (tvCreatePromotionAccount != null) {
                    // A root other than LinearLayout makes this cast throw. The row is a separate
                    // ShapeLinearLayout found inside the root, not the root itself.
                    return new IncludeCreatePromotionAccountBlockBinding((LinearLayout) rootView,
                            ivCreatePromotionAccountCaret, rowCreatePromotionAccount, tvCreatePromotionAccount);
                }
            }
        }
        // Example: with the caret present but row_create_promotion_account missing, id stays at
        // that row's id, and getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCreatePromotionAccountCaret;

    @NonNull
    public final ShapeLinearLayout rowCreatePromotionAccount;

    @NonNull
    public final TextView tvCreatePromotionAccount;

    public IncludeCreatePromotionAccountBlockBinding(@NonNull LinearLayout rootView,
                                                     @NonNull AppCompatImageView ivCreatePromotionAccountCaret,
                                                     @NonNull ShapeLinearLayout rowCreatePromotionAccount,
                                                     @NonNull TextView tvCreatePromotionAccount) {
        this.rootView = rootView;
        this.ivCreatePromotionAccountCaret = ivCreatePromotionAccountCaret;
        this.rowCreatePromotionAccount = rowCreatePromotionAccount;
        this.tvCreatePromotionAccount = tvCreatePromotionAccount;
    }

    /**
     * Gives the root as a LinearLayout; it is identical to the object from getRoot.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
