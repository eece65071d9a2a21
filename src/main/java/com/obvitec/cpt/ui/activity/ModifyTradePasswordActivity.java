/*
 * Lets the user set a new trade password for the account id and verification code passed in
 * through start. Both password fields share one TextWatcher, so every edit reruns
 * updatePasswordRules. That method lights one rule row per check and enables the confirm button
 * only when all five checks pass. A click rechecks the rules and then posts
 * ModifyTradePasswordApi, keeping the button disabled during the request. A failure restores the
 * button from the current input, while a success writes a preference flag, shows a tip dialog and
 * closes the screen after 500 ms.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.http.cptapi.ModifyTradePasswordApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.RegexUtil;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModifyTradePasswordActivity extends AppActivity implements TextWatcher {
    /**
     * Extra keys written by start and read back in initData; a caller that builds its own Intent
     * must use these same keys.
     */
    public static final String INTENT_KEY_ACCOUNT_ID = "accountId";
    public static final String INTENT_KEY_VERIFY_CODE = "verifyCode";
    /**
     * Rule rows whose selected state shows whether each check in updatePasswordRules currently
     * passes.
     */
    private LinearLayout mLlPasswordStrengthNum, mLlPasswordStrengthLetter, mLlPasswordStrengthSymbol, mLlPasswordStrengthLength,
            mLlPasswordStrengthSame;
    private PasswordClearEditText mNewPwdValue, mNewPwdConfirmValue;
    private ShapeTextView mConfirmButton;
    private TitleBar mToolbar;
    /**
     * Both are read from the launch Intent and sent unchanged with the modify request;
     * getStringExtra leaves them null if the extras were not supplied.
     */
    private String mAccountId;
    private String mValidCode;


    public static void start(Context context,String accountId,String code) {
        Intent intent = new Intent(context, ModifyTradePasswordActivity.class);
        intent.putExtra(INTENT_KEY_ACCOUNT_ID,accountId);
        intent.putExtra(INTENT_KEY_VERIFY_CODE,code);
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context, otherwise the start is refused.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_modify_trade_password;
    }

    @Override
    public void initView() {
        mToolbar = (TitleBar) findViewById(R.id.toolbar);
        mNewPwdValue =
                (PasswordClearEditText) findViewById(R.id.new_pwd_value);
        mNewPwdConfirmValue =
                (PasswordClearEditText) findViewById(R.id.new_pwd_confirm_value);
        mLlPasswordStrengthNum = findViewById(R.id.ll_password_strength_num);
        mLlPasswordStrengthLetter = findViewById(R.id.ll_password_strength_letter);
        mLlPasswordStrengthSymbol = findViewById(R.id.ll_password_strength_symbol);
        mLlPasswordStrengthLength = findViewById(R.id.ll_password_strength_length);
        mLlPasswordStrengthSame = findViewById(R.id.ll_password_strength_same);
        mConfirmButton = (ShapeTextView)
                findViewById(R.id.confirm_button);
        mNewPwdValue.setTextWatcher(this);
        mNewPwdConfirmValue.setTextWatcher(this);
        setOnClickListener(mConfirmButton);
        // Runs once before any input so the rows and the button reflect the empty fields; an empty
        // new password fails the match check, so the button starts disabled.
        updatePasswordRules();
    }
    @Override
    public void initData() {
        mAccountId = getIntent().getStringExtra(INTENT_KEY_ACCOUNT_ID);
        mValidCode = getIntent().getStringExtra(INTENT_KEY_VERIFY_CODE);
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if(view == mConfirmButton) {
            // The rules are rechecked on click instead of trusting the button state. Because the
            // early return skips the tracking call below, the click is tracked here, so each click
            // is tracked once on either path.
            if (!updatePasswordRules()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            doModifyPassword();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    private void doModifyPassword() {
        // Disabled while the request is in flight so repeated taps cannot send it twice; on
        // failure only updatePasswordRules turns it back on.
        mConfirmButton.setEnabled(false);
        EasyHttp.post(this)
                .api(new ModifyTradePasswordApi()
                        .setAccountId(mAccountId)
                        .setNewPassword(mNewPwdValue.getText().toString())
                        .setValidCode(mValidCode))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // Writes false under this key in the named preference file once the server
                        // accepts the change.
                        SPUtils.getInstance("face_account").put("cpt_markets_trading_password", false);
                        TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                        String title = getString(R.string.trade_password_modify_success);
                        builder.messageView.setText(title);
                        builder.iconView.setImageResource(R.drawable.tips_finish_ic);
                        builder.show();
                        // The 500 ms delay keeps the success dialog visible briefly before the
                        // screen closes.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },500);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Restores the button from the current input, because doModifyPassword
                        // disabled it before sending.
                        updatePasswordRules();
                    }
                });
    }
    private boolean updatePasswordRules() {
        // getText can return null, so each field falls back to an empty string before the checks
        // run.
        String newPwd = mNewPwdValue.getText() == null ? "" : mNewPwdValue.getText().toString();
        String newCon = mNewPwdConfirmValue.getText() == null ? "" : mNewPwdConfirmValue.getText().toString();
        boolean pwdIncludeNum = RegexUtil.hasNumber(newPwd);
        // The letter rule passes only when both an upper-case and a lower-case letter are present.
        boolean pwdIncludeWord = RegexUtil.hasBigLetter(newPwd) && RegexUtil.hasSmallLetter(newPwd);
        boolean pwdIncludeSymbol = RegexUtil.hasSymbol(newPwd);
        // Both length bounds are inclusive: 8 and 30 characters pass, while 7 and 31 fail.
        boolean pwdIncludeLen = newPwd.length() >= 8 && newPwd.length() <= 30;
        // An empty new password never counts as matching, even when the confirm field is also
        // empty.
        boolean pwdConfirm = !TextUtils.isEmpty(newPwd) && newPwd.equals(newCon);


        mLlPasswordStrengthNum.setSelected(pwdIncludeNum);
        mLlPasswordStrengthLetter.setSelected(pwdIncludeWord);
        mLlPasswordStrengthSymbol.setSelected(pwdIncludeSymbol);
        mLlPasswordStrengthLength.setSelected(pwdIncludeLen);
        mLlPasswordStrengthSame.setSelected(pwdConfirm);
        // Example: eight characters with a digit, both letter cases and a symbol, typed the same
        // in both fields, passes every check and enables the button. Deleting one confirm
        // character clears only the match row and disables the button again.
        boolean isEnable = pwdIncludeNum && pwdIncludeWord && pwdIncludeSymbol && pwdIncludeLen && pwdConfirm;
        mConfirmButton.setEnabled(isEnable);
        return isEnable;
    }
    @Override
    public void onRightClick(View view) {
        HelpCenterActivity.start(getContext());
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Both fields notify this watcher, so a change in either one rechecks every rule, including
     * whether the two still match.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updatePasswordRules();
    }
}
