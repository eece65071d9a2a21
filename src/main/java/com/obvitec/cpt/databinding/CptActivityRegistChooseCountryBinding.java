/*
 * Binds the country-selection registration screen to ten typed child views plus its LinearLayout
 * root. These are the next button, the go-to-login layout, three sign-in layouts and their
 * container, the agreement checkbox and text, the country chooser, and a login-now text. The
 * inflate methods build the tree from R.layout.cpt_activity_regist_choose_country and pass it to
 * bind. bind finds each child by ID in a fixed order and throws, naming the first missing ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.ChooseCountryView;

/**
 * CptActivityRegistChooseCountryBinding
 * 注册国家选择界面绑定类
 * 用于绑定注册国家选择界面的所有UI组件
 */
public final class CptActivityRegistChooseCountryBinding implements ViewBinding {

    // 根布局
    @NonNull
    public final LinearLayout rootView;

    // 下一步按钮
    @NonNull
    public final AppCompatButton registNextButton;

    /**
     * Bound to R.id.goto_login_layout.
     */
    @NonNull
    public final LinearLayout gotoLoginLayout;

    /**
     * Apple登录布局
     */
    @NonNull
    public final ShapeLinearLayout loginAppleLayout;

    // Google登录布局
    @NonNull
    public final ShapeLinearLayout loginGoogleLayout;

    /**
     * Telegram登录布局
     */
    @NonNull
    public final ShapeLinearLayout loginTelegramLayout;

    /**
     * Container bound to R.id.ll_login_other, looked up after the three sign-in layouts.
     */
    @NonNull
    public final LinearLayout loginOtherLayout;

    // 协议勾选框
    @NonNull
    public final ShapeCheckBox agreementCheckbox;

    // 协议提示
    @NonNull
    public final AppCompatTextView agreementTips;

    /**
     * 选择国家的布局
     */
    @NonNull
    public final ChooseCountryView chooseCountryView;

    /**
     * Bound to R.id.regist_login_now, the same ID name the account-info registration binding uses.
     */
    @NonNull
    public final TextView registLoginNow;

    /**
     * No parent is given, so the root's layout_* attributes are not applied as LayoutParams.
     */
    @NonNull
    public static CptActivityRegistChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is used directly for addView.
     */
    @NonNull
    public static CptActivityRegistChooseCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the LinearLayout root that bind casts.
        // Attaching happens below.
        View view = inflater.inflate(R.layout.cpt_activity_regist_choose_country, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Stores references only. bind is the path that checks every view exists first.
     */
    public CptActivityRegistChooseCountryBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton registNextButton, @NonNull LinearLayout gotoLoginLayout,
            @NonNull ShapeLinearLayout loginAppleLayout, @NonNull ShapeLinearLayout loginGoogleLayout,
            @NonNull ShapeLinearLayout loginTelegramLayout, @NonNull LinearLayout loginOtherLayout,
            @NonNull ShapeCheckBox agreementCheckbox, @NonNull AppCompatTextView agreementTips,
            @NonNull ChooseCountryView chooseCountryView, @NonNull TextView registLoginNow) {
        this.rootView = rootView;
        this.registNextButton = registNextButton;
        this.gotoLoginLayout = gotoLoginLayout;
        this.loginAppleLayout = loginAppleLayout;
        this.loginGoogleLayout = loginGoogleLayout;
        this.loginTelegramLayout = loginTelegramLayout;
        this.loginOtherLayout = loginOtherLayout;
        this.agreementCheckbox = agreementCheckbox;
        this.agreementTips = agreementTips;
        this.chooseCountryView = chooseCountryView;
        this.registLoginNow = registLoginNow;
    }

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
     * Nested null checks stop at the first missing child, so at most one missing ID is reported
     * per call even if several are absent.
     */
    @NonNull
    public static CptActivityRegistChooseCountryBinding bind(@NonNull View rootView) {

        // Set before each lookup, so after a miss it names that view. If goto_login_layout is
        // absent, the message names goto_login_layout.
        int id;

        id = R.id.btn_regist_next;
        AppCompatButton registNextButton = ViewBindings.findChildViewById(rootView, R.id.btn_regist_next);
        if (registNextButton != null) {
            id = R.id.goto_login_layout;
            LinearLayout gotoLoginLayout = ViewBindings.findChildViewById(rootView, R.id.goto_login_layout);
            if (gotoLoginLayout != null) {
                // The three sign-in layouts are ShapeLinearLayouts bound to iv_login_apple,
                // iv_login_google and iv_login_telegram. A view with one of these IDs but of an
                // incompatible class throws ClassCastException at assignment.
                id = R.id.iv_login_apple;
                ShapeLinearLayout loginAppleLayout = ViewBindings.findChildViewById(rootView, R.id.iv_login_apple);
                if (loginAppleLayout != null) {
                    id = R.id.iv_login_google;
                    ShapeLinearLayout loginGoogleLayout = ViewBindings.findChildViewById(rootView, R.id.iv_login_google);
                    if (loginGoogleLayout != null) {
                        id = R.id.iv_login_telegram;
                        ShapeLinearLayout loginTelegramLayout = ViewBindings.findChildViewById(rootView, R.id.iv_login_telegram);
                        if (loginTelegramLayout != null) {
                            id = R.id.ll_login_other;
                            LinearLayout loginOtherLayout = ViewBindings.findChildViewById(rootView, R.id.ll_login_other);
                            if (loginOtherLayout != null) {
                                id = R.id.regist_agreement_checkbox;
                                ShapeCheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, R.id.regist_agreement_checkbox);
                                if (agreementCheckbox != null) {
                                    id = R.id.regist_agreement_tips;
                                    AppCompatTextView agreementTips = ViewBindings.findChildViewById(rootView, R.id.regist_agreement_tips);
                                    if (agreementTips != null) {
                                        id = R.id.regist_choose_country;
                                        ChooseCountryView chooseCountryView = ViewBindings.findChildViewById(rootView, R.id.regist_choose_country);
                                        if (chooseCountryView != null) {
                                            id = R.id.regist_login_now;
                                            TextView registLoginNow = ViewBindings.findChildViewById(rootView, R.id.regist_login_now);
                                            if (registLoginNow != null) {
                                                // Reached only when all ten lookups succeeded. The
                                                // cast throws ClassCastException if the root is not
                                                // a LinearLayout.
                                                return new CptActivityRegistChooseCountryBinding((LinearLayout) rootView, registNextButton, gotoLoginLayout,
                                                        loginAppleLayout, loginGoogleLayout, loginTelegramLayout, loginOtherLayout,
                                                        agreementCheckbox, agreementTips, chooseCountryView, registLoginNow);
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
        // getResourceName gives the package:type/name form of the missing ID for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
