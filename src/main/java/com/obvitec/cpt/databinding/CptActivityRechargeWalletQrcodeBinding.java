/*
 * Binds the wallet QR-code screen layout to eleven typed, final view references. The inflate
 * methods build the tree from R.layout.cpt_activity_recharge_wallet_qrcode and pass it to bind,
 * which can also be called on an existing tree. bind finds each child by ID in a fixed order and
 * builds the binding only when all eleven exist. Otherwise it throws, naming the first missing ID.
 * The root must be a LinearLayout.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;

/**
 * CptActivityRechargeWalletQrcodeBinding
 * 钱包二维码界面绑定类
 * 用于绑定钱包二维码界面的所有UI组件
 */
public final class CptActivityRechargeWalletQrcodeBinding implements ViewBinding {
    
    // 根布局
    @NonNull
    public final LinearLayout rootView;

    // 返回按钮
    @NonNull
    public final ImageView backButton;
    
    // 复制按钮
    @NonNull
    public final ShapeTextView copyButton;
    
    // 客服图标
    @NonNull
    public final AppCompatImageView customerIcon;
    
    // 标题栏
    @NonNull
    public final Toolbar titleBar;
    
    // 提示文本1
    @NonNull
    public final TextView tip1;
    
    // 提示文本2
    @NonNull
    public final TextView tip2;
    
    // 提示文本3
    @NonNull
    public final TextView tip3;
    
    // 提示文本4
    @NonNull
    public final TextView tip4;
    
    // 钱包地址
    @NonNull
    public final TextView walletAddress;
    
    // 钱包网络
    @NonNull
    public final TextView walletNetwork;
    
    // 钱包二维码
    @NonNull
    public final ImageView walletQrcode;

    /**
     * Inflates with no parent, so the root gets no LayoutParams from its own layout_* attributes
     * and is not attached anywhere.
     */
    @NonNull
    public static CptActivityRechargeWalletQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since it is used directly for addView.
     */
    @NonNull
    public static CptActivityRechargeWalletQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false, so the returned view is the layout root itself, which
        // the LinearLayout cast in bind needs. Attaching is done separately below.
        View view = inflater.inflate(R.layout.cpt_activity_recharge_wallet_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Only assigns fields. Nothing here checks the views, so bind is what guarantees they are all
     * present.
     */
    public CptActivityRechargeWalletQrcodeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backButton,
            @NonNull ShapeTextView copyButton,
            @NonNull AppCompatImageView customerIcon,
            @NonNull Toolbar titleBar,
            @NonNull TextView tip1,
            @NonNull TextView tip2,
            @NonNull TextView tip3,
            @NonNull TextView tip4,
            @NonNull TextView walletAddress,
            @NonNull TextView walletNetwork,
            @NonNull ImageView walletQrcode) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.copyButton = copyButton;
        this.customerIcon = customerIcon;
        this.titleBar = titleBar;
        this.tip1 = tip1;
        this.tip2 = tip2;
        this.tip3 = tip3;
        this.tip4 = tip4;
        this.walletAddress = walletAddress;
        this.walletNetwork = walletNetwork;
        this.walletQrcode = walletQrcode;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups are nested so they stop at the first missing child. Only children of rootView are
     * searched, and the first match wins when an ID appears more than once.
     */
    @NonNull
    public static CptActivityRechargeWalletQrcodeBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the final throw reports the view that failed. If back_btn
        // and copy_btn exist but iv_customer does not, the message names iv_customer.
        int id;
        id = R.id.back_btn;
        // Bound to back_btn as a plain ImageView. A view with this ID of an incompatible class
        // fails with ClassCastException at this assignment.
        ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.back_btn);
        if (backButton != null) {
            id = R.id.copy_btn;
            ShapeTextView copyButton = ViewBindings.findChildViewById(rootView, R.id.copy_btn);
            if (copyButton != null) {
                id = R.id.iv_customer;
                AppCompatImageView customerIcon = ViewBindings.findChildViewById(rootView, R.id.iv_customer);
                if (customerIcon != null) {
                    id = R.id.tb_title;
                    Toolbar titleBar = ViewBindings.findChildViewById(rootView, R.id.tb_title);
                    if (titleBar != null) {
                        id = R.id.tip1;
                        TextView tip1 = ViewBindings.findChildViewById(rootView, R.id.tip1);
                        if (tip1 != null) {
                            id = R.id.tip2;
                            TextView tip2 = ViewBindings.findChildViewById(rootView, R.id.tip2);
                            if (tip2 != null) {
                                id = R.id.tip3;
                                TextView tip3 = ViewBindings.findChildViewById(rootView, R.id.tip3);
                                if (tip3 != null) {
                                    id = R.id.tip4;
                                    TextView tip4 = ViewBindings.findChildViewById(rootView, R.id.tip4);
                                    if (tip4 != null) {
                                        id = R.id.wallet_address;
                                        TextView walletAddress = ViewBindings.findChildViewById(rootView, R.id.wallet_address);
                                        if (walletAddress != null) {
                                            id = R.id.wallet_network;
                                            TextView walletNetwork = ViewBindings.findChildViewById(rootView, R.id.wallet_network);
                                            if (walletNetwork != null) {
                                                id = R.id.wallet_qrcode;
                                                ImageView walletQrcode = ViewBindings.findChildViewById(rootView, R.id.wallet_qrcode);
                                                if (walletQrcode != null) {
                                                    // The cast throws ClassCastException if the root is
                                                    // not a LinearLayout, even after every child was
                                                    // found.
                                                    return new CptActivityRechargeWalletQrcodeBinding((LinearLayout) rootView,
                                                            backButton, copyButton, customerIcon, titleBar,
                                                            tip1, tip2, tip3, tip4,
                                                            walletAddress, walletNetwork, walletQrcode);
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
        // getResourceName converts the int ID into its package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
