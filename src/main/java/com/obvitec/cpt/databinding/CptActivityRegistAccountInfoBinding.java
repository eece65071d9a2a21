/*
 * Binds the account-info registration screen layout to fourteen typed views. These are the next
 * button; the account, password and inviter inputs; the account tab layout; the password-strength
 * group and its four rows; the phone input; and the description, inviter-tips and login-now views.
 * The inflate methods build the tree from R.layout.cpt_activity_regist_account_info and pass it to
 * bind. bind locates each child by ID in declaration order and throws, naming the first ID it
 * cannot find. The binding holds only these final references, with a LinearLayout as root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;
import com.obvitec.cpt.widget.PasswordClearEditText;

/**
 * CptActivityRegistAccountInfoBinding
 * 注册账户信息界面绑定类
 * 用于绑定注册账户信息界面的所有UI组件
 */
public final class CptActivityRegistAccountInfoBinding implements ViewBinding {

    // 根布局
    @NonNull
    public final LinearLayout rootView;

    // 下一步按钮
    @NonNull
    public final AppCompatButton registNextButton;

    /**
     * Bound to R.id.et_regist_password.
     */
    @NonNull
    public final PasswordClearEditText registPasswordInput;

    /**
     * 密码强度提示布局
     */
    @NonNull
    public final LinearLayout passwordStrengthLayout;

    /**
     * 密码强度提示的4个布局，长度、字母、数字、符号
     */
    @NonNull
    public final LinearLayout passwordStrengthLengthLayout;
    /**
     * The four rows are bound to ll_password_strength_length, ll_password_strength_letter,
     * ll_password_strength_num and ll_password_strength_symbol, and are looked up in that order
     * after the enclosing ll_password_strength layout.
     */
    @NonNull
    public final LinearLayout passwordStrengthLetterLayout;
    @NonNull
    public final LinearLayout passwordStrengthNumLayout;
    @NonNull
    public final LinearLayout passwordStrengthSymbolLayout;

    /**
     * Bound to R.id.regist_account. It uses the same PasswordClearEditText class as the password
     * and inviter inputs.
     */
    @NonNull
    public final PasswordClearEditText registAccountInput;

    /**
     * Bound to R.id.regist_account_desc.
     */
    @NonNull
    public final TextView registAccountDesc;

    /**
     * Material TabLayout bound to R.id.regist_account_tablayout.
     */
    @NonNull
    public final TabLayout registAccountTabLayout;

    // 邀请人输入框
    @NonNull
    public final PasswordClearEditText registInviterInput;

    /**
     * Bound to R.id.regist_inviter_tips. It is the only DrawableTextView in this binding.
     */
    @NonNull
    public final DrawableTextView registInviterTips;

    /**
     * Bound to R.id.regist_login_now.
     */
    @NonNull
    public final TextView registLoginNow;

    /**
     * Bound to R.id.regist_phone. Its lookup comes last, so it is checked only after the other
     * thirteen views were found.
     */
    @NonNull
    public final InputMobileWithCountryCodeView registPhoneInput;

    /**
     * Inflates with no parent and without attaching, so the root's layout_* attributes produce no
     * LayoutParams.
     */
    @NonNull
    public static CptActivityRegistAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. Otherwise addView below throws
     * NullPointerException.
     */
    @NonNull
    public static CptActivityRegistAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here, so inflate returns the layout root rather than parent, which keeps
        // the LinearLayout cast in bind valid when attaching.
        View view = inflater.inflate(R.layout.cpt_activity_regist_account_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Assigns all fourteen views plus the root without checks. Constructing directly skips the
     * presence checks bind performs.
     */
    public CptActivityRegistAccountInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton registNextButton,
            @NonNull PasswordClearEditText registPasswordInput,
            @NonNull LinearLayout passwordStrengthLayout,
            @NonNull LinearLayout passwordStrengthLengthLayout,
            @NonNull LinearLayout passwordStrengthLetterLayout,
            @NonNull LinearLayout passwordStrengthNumLayout,
            @NonNull LinearLayout passwordStrengthSymbolLayout,
            @NonNull PasswordClearEditText registAccountInput,
            @NonNull TextView registAccountDesc,
            @NonNull TabLayout registAccountTabLayout,
            @NonNull PasswordClearEditText registInviterInput,
            @NonNull DrawableTextView registInviterTips,
            @NonNull TextView registLoginNow,
            @NonNull InputMobileWithCountryCodeView registPhoneInput) {
        this.rootView = rootView;
        this.registNextButton = registNextButton;
        this.registPasswordInput = registPasswordInput;
        this.passwordStrengthLayout = passwordStrengthLayout;
        this.passwordStrengthLengthLayout = passwordStrengthLengthLayout;
        this.passwordStrengthLetterLayout = passwordStrengthLetterLayout;
        this.passwordStrengthNumLayout = passwordStrengthNumLayout;
        this.passwordStrengthSymbolLayout = passwordStrengthSymbolLayout;
        this.registAccountInput = registAccountInput;
        this.registAccountDesc = registAccountDesc;
        this.registAccountTabLayout = registAccountTabLayout;
        this.registInviterInput = registInviterInput;
        this.registInviterTips = registInviterTips;
        this.registLoginNow = registLoginNow;
        this.registPhoneInput = registPhoneInput;
    }

    /**
     * Same reference as getRoot, typed as LinearLayout for callers that need its layout API.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Satisfies ViewBinding by returning the root as a plain View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Walks fourteen nested null checks. Each lookup runs only if every earlier one succeeded, and
     * any miss falls through to the single throw.
     */
    @NonNull
    public static CptActivityRegistAccountInfoBinding bind(@NonNull View rootView) {

        // Holds the ID being looked up at each step, so that after a miss the throw reports it.
        // For example, a layout lacking ll_password_strength_num fails with that name, even if
        // later views also lack.
        int id;

        id = R.id.btn_regist_next;
        // Searches the children of rootView, not rootView itself, and returns null on no match or
        // when rootView is not a ViewGroup. A wrongly typed match fails with ClassCastException at
        // assignment.
        AppCompatButton registNextButton = ViewBindings.findChildViewById(rootView, R.id.btn_regist_next);
        if (registNextButton != null) {

            id = R.id.et_regist_password;
            PasswordClearEditText registPasswordInput = ViewBindings.findChildViewById(rootView, R.id.et_regist_password);
            if (registPasswordInput != null) {

                id = R.id.ll_password_strength;
                LinearLayout passwordStrengthLayout = ViewBindings.findChildViewById(rootView, R.id.ll_password_strength);
                if (passwordStrengthLayout != null) {

                    id = R.id.ll_password_strength_length;
                    LinearLayout passwordStrengthLengthLayout = ViewBindings.findChildViewById(rootView, R.id.ll_password_strength_length);
                    if (passwordStrengthLengthLayout != null) {

                        id = R.id.ll_password_strength_letter;
                        LinearLayout passwordStrengthLetterLayout = ViewBindings.findChildViewById(rootView, R.id.ll_password_strength_letter);
                        if (passwordStrengthLetterLayout != null) {

                            id = R.id.ll_password_strength_num;
                            LinearLayout passwordStrengthNumLayout = ViewBindings.findChildViewById(rootView, R.id.ll_password_strength_num);
                            if (passwordStrengthNumLayout != null) {

                                id = R.id.ll_password_strength_symbol;
                                LinearLayout passwordStrengthSymbolLayout = ViewBindings.findChildViewById(rootView, R.id.ll_password_strength_symbol);
                                if (passwordStrengthSymbolLayout != null) {

                                    id = R.id.regist_account;
                                    PasswordClearEditText registAccountInput = ViewBindings.findChildViewById(rootView, R.id.regist_account);
                                    if (registAccountInput != null) {

                                        id = R.id.regist_account_desc;
                                        TextView registAccountDesc = ViewBindings.findChildViewById(rootView, R.id.regist_account_desc);
                                        if (registAccountDesc != null) {

                                            id = R.id.regist_account_tablayout;
                                            TabLayout registAccountTabLayout = ViewBindings.findChildViewById(rootView, R.id.regist_account_tablayout);
                                            if (registAccountTabLayout != null) {

                                                id = R.id.regist_inviter;
                                                PasswordClearEditText registInviterInput = ViewBindings.findChildViewById(rootView, R.id.regist_inviter);
                                                if (registInviterInput != null) {

                                                    id = R.id.regist_inviter_tips;
                                                    DrawableTextView registInviterTips = ViewBindings.findChildViewById(rootView, R.id.regist_inviter_tips);
                                                    if (registInviterTips != null) {

                                                        id = R.id.regist_login_now;
                                                        TextView registLoginNow = ViewBindings.findChildViewById(rootView, R.id.regist_login_now);
                                                        if (registLoginNow != null) {

                                                            id = R.id.regist_phone;
                                                            InputMobileWithCountryCodeView registPhoneInput = ViewBindings.findChildViewById(rootView, R.id.regist_phone);
                                                            if (registPhoneInput != null) {

                                                                // Reached only when all fourteen lookups succeeded.
                                                                // The root cast throws ClassCastException if the
                                                                // layout root is not a LinearLayout.
                                                                return new CptActivityRegistAccountInfoBinding((LinearLayout) rootView, registNextButton, registPasswordInput,
                                                                        passwordStrengthLayout,
                                                                        passwordStrengthLengthLayout, passwordStrengthLetterLayout, passwordStrengthNumLayout, passwordStrengthSymbolLayout,
                                                                        registAccountInput, registAccountDesc, registAccountTabLayout, registInviterInput, registInviterTips, registLoginNow,
                                                                        registPhoneInput);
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
        // getResourceName renders the missing int ID as package:type/name, so the message points
        // at the exact layout entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
