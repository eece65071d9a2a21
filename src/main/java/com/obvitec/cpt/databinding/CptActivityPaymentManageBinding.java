/*
 * Binds the payment-management screen: an add button, a channel list inside a pull-to-refresh
 * layout, two images, a toolbar and its title text. Both inflate overloads build the view tree
 * from the layout resource and pass its root to bind. bind finds each of the seven children by ID
 * in a fixed order, and the constructor stores them in public final fields. A binding is returned
 * only when every child is found; otherwise an exception names the first missing ID.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvitec.cpt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CptActivityPaymentManageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatButton addPayment;

    @NonNull
    public final RecyclerView channelRecycler;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivHead;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar tbTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static CptActivityPaymentManageBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and stays detached until the caller adds
        // getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityPaymentManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater only takes layout params from parent;
        // attaching happens in the branch below, which throws NullPointerException if parent is
        // null.
        View root = inflater.inflate(R.layout.cpt_activity_payment_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityPaymentManageBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that the final throw can report which ID failed.
        int id = R.id.add_payment;
        AppCompatButton addPayment = ViewBindings.findChildViewById(rootView, id);
        if (addPayment != null) {
            id = R.id.channel_recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler != null) {
                id = R.id.iv_back;
                AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
                if (back != null) {
                    // The field ivHead is filled from the view with ID iv_customer, not one named
                    // after the field.
                    id = R.id.iv_customer;
                    AppCompatImageView head = ViewBindings.findChildViewById(rootView, id);
                    if (head != null) {
                        id = R.id.refresh_layout;
                        SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
                        if (refresh != null) {
                            id = R.id.tb_title;
                            // If the view with ID tb_title is not an androidx Toolbar, the typed
                            // assignment throws ClassCastException instead of reaching the null
                            // check.
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                id = R.id.tv_title;
                                TextView title = ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    // The root is cast to LinearLayout, and the two image views
                                    // must go in the order ivBack then ivHead, since both share a
                                    // type and a swap would still compile.
                                    return new CptActivityPaymentManageBinding((LinearLayout) rootView, addPayment, recycler, back, head, refresh, toolbar, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, say, the refresh layout were missing, id would still hold R.id.refresh_layout and
        // the message would end with id/refresh_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public CptActivityPaymentManageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton addPayment, @NonNull RecyclerView channelRecycler, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHead, @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar tbTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.addPayment = addPayment;
        this.channelRecycler = channelRecycler;
        this.ivBack = ivBack;
        this.ivHead = ivHead;
        this.refreshLayout = refreshLayout;
        this.tbTitle = tbTitle;
        this.tvTitle = tvTitle;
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
