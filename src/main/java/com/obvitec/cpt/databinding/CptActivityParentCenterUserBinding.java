/*
 * Binds the parent-center user screen, a title bar, a head image and twelve LinearLayout rows, to
 * public final fields. Both inflate overloads produce the view tree from the layout resource and
 * pass its root to bind. bind looks the children up one by one, so a returned binding always has
 * all fourteen child views found; a missing one aborts with an exception naming it. Because most
 * fields share the LinearLayout type, they are told apart only by the order of the constructor's
 * arguments.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.obvitec.cpt.R;

public final class CptActivityParentCenterUserBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView headImage;

    @NonNull
    public final LinearLayout llAgenFunds;

    @NonNull
    public final LinearLayout llCustomCommission;

    @NonNull
    public final LinearLayout llCustomFunds;

    @NonNull
    public final LinearLayout llCustomRefund;

    @NonNull
    public final LinearLayout llCustomTradeAccount;

    @NonNull
    public final LinearLayout llCustomTradeHis;

    @NonNull
    public final LinearLayout llMyAsset;

    @NonNull
    public final LinearLayout llMyCustom;

    @NonNull
    public final LinearLayout llMyDirectCustomer;

    @NonNull
    public final LinearLayout llMyLink;

    @NonNull
    public final LinearLayout llMyRebase;

    @NonNull
    public final LinearLayout llMySubAgent;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public static CptActivityParentCenterUserBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent and stays detached; the caller adds getRoot()
        // wherever it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptActivityParentCenterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for parent,
        // and the branch below attaches the root explicitly; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.cpt_activity_parent_center_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CptActivityParentCenterUserBinding bind(@NonNull View rootView) {
        // The head image is found under iv_home_customer, not an ID matching its field name, so a
        // layout change must keep that ID on the image.
        int id = R.id.iv_home_customer;
        AppCompatImageView headImage = ViewBindings.findChildViewById(rootView, id);
        if (headImage != null) {
            // Each step overwrites id before its lookup, so after a null result id names the first
            // view that could not be found.
            id = R.id.llAgenFunds;
            LinearLayout llAgenFunds = ViewBindings.findChildViewById(rootView, id);
            if (llAgenFunds != null) {
                id = R.id.llCustomCommission;
                LinearLayout llCustomCommission = ViewBindings.findChildViewById(rootView, id);
                if (llCustomCommission != null) {
                    id = R.id.llCustomFunds;
                    LinearLayout llCustomFunds = ViewBindings.findChildViewById(rootView, id);
                    if (llCustomFunds != null) {
                        id = R.id.llCustomRefund;
                        LinearLayout llCustomRefund = ViewBindings.findChildViewById(rootView, id);
                        if (llCustomRefund != null) {
                            id = R.id.llCustomTradeAccount;
                            LinearLayout llCustomTradeAccount = ViewBindings.findChildViewById(rootView, id);
                            if (llCustomTradeAccount != null) {
                                id = R.id.llCustomTradeHis;
                                LinearLayout llCustomTradeHis = ViewBindings.findChildViewById(rootView, id);
                                if (llCustomTradeHis != null) {
                                    id = R.id.llMyAsset;
                                    LinearLayout llMyAsset = ViewBindings.findChildViewById(rootView, id);
                                    if (llMyAsset != null) {
                                        id = R.id.llMyCustom;
                                        LinearLayout llMyCustom = ViewBindings.findChildViewById(rootView, id);
                                        if (llMyCustom != null) {
                                            // The direct-customer and sub-agent rows use
                                            // snake_case IDs, unlike their camelCase neighbours,
                                            // so renaming them in the layout means changing these
                                            // lookups too.
                                            id = R.id.ll_my_direct_customer;
                                            LinearLayout dc = ViewBindings.findChildViewById(rootView, id);
                                            if (dc != null) {
                                                id = R.id.llMyLink;
                                                LinearLayout llMyLink = ViewBindings.findChildViewById(rootView, id);
                                                if (llMyLink != null) {
                                                    id = R.id.llMyRebase;
                                                    LinearLayout llMyRebase = ViewBindings.findChildViewById(rootView, id);
                                                    if (llMyRebase != null) {
                                                        id = R.id.ll_my_sub_agent;
                                                        LinearLayout sa = ViewBindings.findChildViewById(rootView, id);
                                                        if (sa != null) {
                                                            // If a view with one of these IDs exists but is of
                                                            // another class, the typed assignment throws
                                                            // ClassCastException rather than yielding null.
                                                            id = R.id.title_bar;
                                                            TitleBar title = ViewBindings.findChildViewById(rootView, id);
                                                            if (title != null) {
                                                                // All twelve rows are LinearLayouts, so swapping two
                                                                // of these arguments would still compile but wire
                                                                // fields to the wrong rows; the order must follow
                                                                // the constructor's parameters, with dc filling
                                                                // llMyDirectCustomer and sa filling llMySubAgent.
                                                                return new CptActivityParentCenterUserBinding(
                                                                        (LinearLayout) rootView,
                                                                        headImage, llAgenFunds, llCustomCommission, llCustomFunds,
                                                                        llCustomRefund, llCustomTradeAccount, llCustomTradeHis,
                                                                        llMyAsset, llMyCustom, dc, llMyLink, llMyRebase, sa, title);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup; if the sub-agent row were missing, id would hold
        // R.id.ll_my_sub_agent and the message would end with id/ll_my_sub_agent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Stores the views as given, without checks, so callers outside bind must supply the views
     * themselves in this order.
     */
    public CptActivityParentCenterUserBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView headImage, @NonNull LinearLayout llAgenFunds, @NonNull LinearLayout llCustomCommission, @NonNull LinearLayout llCustomFunds, @NonNull LinearLayout llCustomRefund, @NonNull LinearLayout llCustomTradeAccount, @NonNull LinearLayout llCustomTradeHis, @NonNull LinearLayout llMyAsset, @NonNull LinearLayout llMyCustom, @NonNull LinearLayout llMyDirectCustomer, @NonNull LinearLayout llMyLink, @NonNull LinearLayout llMyRebase, @NonNull LinearLayout llMySubAgent, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.headImage = headImage;
        this.llAgenFunds = llAgenFunds;
        this.llCustomCommission = llCustomCommission;
        this.llCustomFunds = llCustomFunds;
        this.llCustomRefund = llCustomRefund;
        this.llCustomTradeAccount = llCustomTradeAccount;
        this.llCustomTradeHis = llCustomTradeHis;
        this.llMyAsset = llMyAsset;
        this.llMyCustom = llMyCustom;
        this.llMyDirectCustomer = llMyDirectCustomer;
        this.llMyLink = llMyLink;
        this.llMyRebase = llMyRebase;
        this.llMySubAgent = llMySubAgent;
        this.titleBar = titleBar;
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
