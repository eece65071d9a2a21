/*
 * Connects the pay_password_dialog layout to six typed views under a ShapeLinearLayout root. The
 * views are a close image, an app PasswordView, a RecyclerView and three SmartTextViews for title,
 * subtitle and money. inflate routes the inflated root to bind. bind resolves the ids in order and
 * builds the binding, or throws a NullPointerException naming the first id it cannot find.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.SmartTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.PasswordView;

/** ViewBinding Of R.layout.pay_password_dialog。 */
public final class PayPasswordDialogBinding implements ViewBinding {

    /**
     * Root typed as ShapeLinearLayout, so bind's cast fails with ClassCastException if the
     * layout's root is any other class.
     */
    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final PasswordView passwordView;

    /**
     * The list's adapter and layout manager are not set here; the binding only exposes the view.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final SmartTextView moneyTextView;

    @NonNull
    public final SmartTextView subTitleTextView;

    @NonNull
    public final SmartTextView titleTextView;

    @NonNull
    public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.pay_password_dialog, parent, false);
        // Passing attachToParent as true needs a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPasswordDialogBinding bind(@NonNull View view) {
        int id;
        // Every null result breaks out of this block, skipping the return and reaching the
        // exception.
        missingId: {
            // The order is close, password view, list, money, subtitle, title. If the list and
            // title were both absent, only rv_pay_list is named.
            id = R.id.iv_pay_close;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(view, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.pw_pay_view;
            PasswordView passwordView = ViewBindings.findChildViewById(view, id);
            if (passwordView == null) {
                break missingId;
            }

            id = R.id.rv_pay_list;
            RecyclerView itemList = ViewBindings.findChildViewById(view, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.tv_pay_money;
            SmartTextView moneyTextView = ViewBindings.findChildViewById(view, id);
            if (moneyTextView == null) {
                break missingId;
            }

            id = R.id.tv_pay_sub_title;
            SmartTextView subTitleTextView = ViewBindings.findChildViewById(view, id);
            if (subTitleTextView == null) {
                break missingId;
            }

            // Last lookup; the title is checked after the subtitle.
            id = R.id.tv_pay_title;
            SmartTextView titleTextView = ViewBindings.findChildViewById(view, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Constructor arguments follow the field order, with the three SmartTextViews in the
            // order money, subtitle, title.
            return new PayPasswordDialogBinding((ShapeLinearLayout) view, closeImage, passwordView,
                    itemList, moneyTextView, subTitleTextView, titleTextView);
        }
        // The lookup that failed is still held in id, and getResourceName turns it into a readable
        // name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public PayPasswordDialogBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull AppCompatImageView closeImage, @NonNull PasswordView passwordView,
            @NonNull RecyclerView itemList, @NonNull SmartTextView moneyTextView,
            @NonNull SmartTextView subTitleTextView, @NonNull SmartTextView titleTextView) {
        this.rootLayout = rootView;
        this.closeImage = closeImage;
        this.passwordView = passwordView;
        this.itemList = itemList;
        this.moneyTextView = moneyTextView;
        this.subTitleTextView = subTitleTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Same instance as getRoot, typed as ShapeLinearLayout so its own methods are reachable
     * without a cast.
     */
    @NonNull
    public ShapeLinearLayout getPayPasswordDialogRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
