/*
 * Binds the recharge-type screen layout to typed, final view references, so callers reach each
 * widget without their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which pass the new tree to bind, or call bind on a tree they already have. bind
 * looks up sixteen child views by resource ID in a fixed order. It builds the binding only if
 * every one is found; otherwise it throws, naming the first missing ID. The object holds nothing
 * but these references, and getRoot and getRootLayout return the same CoordinatorLayout.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * CptActivityRechargeTypeBinding
 * 充值类型选择绑定类
 * 用于绑定充值类型选择界面的所有UI组件
 */
public final class CptActivityRechargeTypeBinding implements ViewBinding {
    
    // 根布局
    @NonNull
    public final CoordinatorLayout rootView;

    // 货币选择图标
    @NonNull
    public final ImageView currencyIcon;
    
    // 货币选择布局
    @NonNull
    public final ShapeLinearLayout currencyLayout;
    
    // 货币更多选项布局
    @NonNull
    public final ShapeLinearLayout currencyMore;
    
    // 货币列表
    @NonNull
    public final RecyclerView currencyRecycler;
    
    // 货币文本
    @NonNull
    public final TextView currencyText;
    
    // 账户余额
    @NonNull
    public final TextView itemAccountBalance;
    
    // 账户余额单位
    @NonNull
    public final TextView itemAccountBalanceUnit;
    
    // 账户名称
    @NonNull
    public final TextView itemAccountName;
    
    // 账户切换图标
    @NonNull
    public final ImageView itemAccountSwap;
    
    // 账户类型
    @NonNull
    public final TextView itemAccountType;
    
    // 返回按钮
    @NonNull
    public final AppCompatImageView backButton;
    
    // 客服图标
    @NonNull
    public final AppCompatImageView customerIcon;
    
    // MAM标签
    @NonNull
    public final ShapeTextView mamTag;
    
    // 充值类型列表
    @NonNull
    public final RecyclerView rechargeTypeRecycler;
    
    // 标题栏
    @NonNull
    public final Toolbar titleBar;
    
    // 标题文本
    @NonNull
    public final TextView titleText;

    /**
     * Convenience form with no parent. With a null parent, the layout root's own layout_*
     * attributes are not turned into LayoutParams, and the view is left unattached.
     */
    @NonNull
    public static CptActivityRechargeTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.cpt_activity_recharge_type and binds it. parent must be non-null whenever
     * attachToParent is true, because it is used directly for addView.
     */
    @NonNull
    public static CptActivityRechargeTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent, which is the view bind and its cast expect. parent, when given, still produces
        // matching LayoutParams for that root.
        View view = inflater.inflate(R.layout.cpt_activity_recharge_type, parent, false);
        if (attachToParent) {
            // Attaching here, rather than inside inflate, keeps view pointing at the layout root.
            // A null parent with attachToParent true throws NullPointerException at this call.
            parent.addView(view);
        }
        return bind(view);
    }

    public CptActivityRechargeTypeBinding(@NonNull CoordinatorLayout rootView, 
            @NonNull ImageView currencyIcon, 
            @NonNull ShapeLinearLayout currencyLayout, 
            @NonNull ShapeLinearLayout currencyMore,
            @NonNull RecyclerView currencyRecycler, 
            @NonNull TextView currencyText, 
            @NonNull TextView itemAccountBalance,
            @NonNull TextView itemAccountBalanceUnit,
            @NonNull TextView itemAccountName,
            @NonNull ImageView itemAccountSwap,
            @NonNull TextView itemAccountType,
            @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView customerIcon,
            @NonNull ShapeTextView mamTag,
            @NonNull RecyclerView rechargeTypeRecycler,
            @NonNull Toolbar titleBar,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.currencyIcon = currencyIcon;
        this.currencyLayout = currencyLayout;
        this.currencyMore = currencyMore;
        this.currencyRecycler = currencyRecycler;
        this.currencyText = currencyText;
        this.itemAccountBalance = itemAccountBalance;
        this.itemAccountBalanceUnit = itemAccountBalanceUnit;
        this.itemAccountName = itemAccountName;
        this.itemAccountSwap = itemAccountSwap;
        this.itemAccountType = itemAccountType;
        this.backButton = backButton;
        this.customerIcon = customerIcon;
        this.mamTag = mamTag;
        this.rechargeTypeRecycler = rechargeTypeRecycler;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    /**
     * Same object as getRoot, typed as CoordinatorLayout so callers can use its own API without a
     * cast.
     */
    @NonNull
    public CoordinatorLayout getRootLayout() {
        return rootView;
    }

    /**
     * The ViewBinding interface requires the root as a plain View, so this returns the same
     * reference untyped.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup sits inside the previous null check, so a lookup runs only after all earlier
     * ones succeeded, and the first failure falls straight through to the throw at the end.
     */
    @NonNull
    public static CptActivityRechargeTypeBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so on failure it names exactly the
        // view that was not found. For example, if currency_icon is found but currency_layout is
        // not, id is R.id.currency_layout when the exception is built.
        int id;
        id = R.id.currency_icon;
        // findChildViewById searches only the children of rootView, not rootView itself, and
        // returns null when nothing matches or rootView is not a ViewGroup. Its generic result is
        // cast at assignment, so a view with this ID but a different class throws
        // ClassCastException instead of yielding null.
        ImageView currencyIcon = ViewBindings.findChildViewById(rootView, R.id.currency_icon);
        if (currencyIcon != null) {
            id = R.id.currency_layout;
            ShapeLinearLayout currencyLayout = ViewBindings.findChildViewById(rootView, R.id.currency_layout);
            if (currencyLayout != null) {
                id = R.id.currency_more;
                ShapeLinearLayout currencyMore = ViewBindings.findChildViewById(rootView, R.id.currency_more);
                if (currencyMore != null) {
                    id = R.id.currency_recycler;
                    RecyclerView currencyRecycler = ViewBindings.findChildViewById(rootView, R.id.currency_recycler);
                    if (currencyRecycler != null) {
                        id = R.id.currency_text;
                        TextView currencyText = ViewBindings.findChildViewById(rootView, R.id.currency_text);
                        if (currencyText != null) {
                            id = R.id.item_account_balance;
                            TextView itemAccountBalance = ViewBindings.findChildViewById(rootView, R.id.item_account_balance);
                            if (itemAccountBalance != null) {
                                id = R.id.item_account_balance_unit;
                                TextView itemAccountBalanceUnit = ViewBindings.findChildViewById(rootView, R.id.item_account_balance_unit);
                                if (itemAccountBalanceUnit != null) {
                                    id = R.id.item_account_name;
                                    TextView itemAccountName = ViewBindings.findChildViewById(rootView, R.id.item_account_name);
                                    if (itemAccountName != null) {
                                        id = R.id.item_account_swap;
                                        ImageView itemAccountSwap = ViewBindings.findChildViewById(rootView, R.id.item_account_swap);
                                        if (itemAccountSwap != null) {
                                            id = R.id.item_account_type;
                                            TextView itemAccountType = ViewBindings.findChildViewById(rootView, R.id.item_account_type);
                                            if (itemAccountType != null) {
                                                // From here the field names differ from the IDs:
                                                // iv_back fills backButton, iv_customer fills
                                                // customerIcon, tb_title fills titleBar and tv_title
                                                // fills titleText.
                                                id = R.id.iv_back;
                                                AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, R.id.iv_back);
                                                if (backButton != null) {
                                                    id = R.id.iv_customer;
                                                    AppCompatImageView customerIcon = ViewBindings.findChildViewById(rootView, R.id.iv_customer);
                                                    if (customerIcon != null) {
                                                        id = R.id.mam_tag;
                                                        ShapeTextView mamTag = ViewBindings.findChildViewById(rootView, R.id.mam_tag);
                                                        if (mamTag != null) {
                                                            id = R.id.recharge_type_recycler;
                                                            RecyclerView rechargeTypeRecycler = ViewBindings.findChildViewById(rootView, R.id.recharge_type_recycler);
                                                            if (rechargeTypeRecycler != null) {
                                                                id = R.id.tb_title;
                                                                Toolbar titleBar = ViewBindings.findChildViewById(rootView, R.id.tb_title);
                                                                if (titleBar != null) {
                                                                    id = R.id.tv_title;
                                                                    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                                    if (titleText != null) {
                                                                        // Reached only when all sixteen lookups succeeded.
                                                                        // The cast still throws ClassCastException if the
                                                                        // inflated root is not a CoordinatorLayout.
                                                                        return new CptActivityRechargeTypeBinding((CoordinatorLayout) rootView,
                                                                                currencyIcon, currencyLayout, currencyMore, currencyRecycler,
                                                                                currencyText, itemAccountBalance, itemAccountBalanceUnit,
                                                                                itemAccountName, itemAccountSwap, itemAccountType,
                                                                                backButton, customerIcon, mamTag, rechargeTypeRecycler,
                                                                                titleBar, titleText);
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
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int ID into its
        // package:type/name form, so the message identifies the missing view in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
