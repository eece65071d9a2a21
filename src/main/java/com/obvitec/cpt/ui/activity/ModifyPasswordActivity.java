/*
 * Sets a new password after an earlier verification step whose code arrives through start. While
 * the user types, the TextWatcher re-runs the strength check and marks four indicator rows: length
 * 8 to 30, upper and lower case letters, a digit and a symbol. Confirm applies the same rules one
 * at a time with a specific toast, then requires the confirmation to match and the tips checkbox
 * to be ticked. Both passwords are XXTEA-encrypted to Base64 and posted with the verify code
 * through ModifyPwdApi, and on success the user is logged out.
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

import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.http.cptapi.ModifyPwdApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.RegexUtil;
import com.obvitec.cpt.util.XXTEA;
import com.obvitec.cpt.widget.PasswordClearEditText;

/**
 *    desc   : 修改密码
 */
public class ModifyPasswordActivity extends AppActivity implements TextWatcher {

    /**
     * Extra key under which start stores the code; initData reads it back from the intent.
     */
    public static final String INTENT_KEY_VERIFY_CODE = "verifyCode";

    /** 验证码 */
    private String mVerifyCode;
    private TitleBar mToolbar;
    private ShapeLinearLayout mModifyEmailTipsLayout;
    private DrawableTextView mModifyEmailTips;
    private LinearLayout mNewPwdLl;
    private PasswordClearEditText mNewPwdValue;
    private LinearLayout mLlPasswordStrength;
    /** 密码强度 */
    private LinearLayout mLlPasswordStrengthNum, mLlPasswordStrengthLetter, mLlPasswordStrengthSymbol, mLlPasswordStrengthLength;

    private LinearLayout mNewPwdComfirmLl;
    private PasswordClearEditText mNewPwdComfirmValue;
    private LinearLayout mBottom;
    private ShapeCheckBox mTipsCheckbox;
    private ShapeTextView mConfirmButton;

    public static void start(Context context, String verifyCode) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        intent.putExtra(INTENT_KEY_VERIFY_CODE, verifyCode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_modify_password;
    }

    @Override
    public void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mModifyEmailTipsLayout = findViewById(R.id.modify_email_tips_layout);
        mModifyEmailTips = findViewById(R.id.modify_email_tips);
        mNewPwdLl = findViewById(R.id.new_pwd_ll);
        mNewPwdValue = findViewById(R.id.new_pwd_value);

        mLlPasswordStrength = findViewById(R.id.ll_password_strength);
        mLlPasswordStrengthNum = findViewById(R.id.ll_password_strength_num);
        mLlPasswordStrengthLetter = findViewById(R.id.ll_password_strength_letter);
        mLlPasswordStrengthSymbol = findViewById(R.id.ll_password_strength_symbol);
        mLlPasswordStrengthLength = findViewById(R.id.ll_password_strength_length);

        mNewPwdComfirmLl = findViewById(R.id.new_pwd_comfirm_ll);
        mNewPwdComfirmValue = findViewById(R.id.new_pwd_comfirm_value);
        mBottom = findViewById(R.id.bottom);
        mTipsCheckbox = findViewById(R.id.tips_checkbox);
        mConfirmButton = findViewById(R.id.confirm_button);
        // Only the new-password field is watched, so editing the confirmation field never updates
        // the indicators.
        mNewPwdValue.setTextWatcher(this);
        setOnClickListener(mConfirmButton);
    }

    @Override
    public void initData() {
        // Sent unchanged as ModifyPwdApi's verify code and not checked locally.
        mVerifyCode = getIntent().getStringExtra(INTENT_KEY_VERIFY_CODE);
    }

    /**
     * Returns true only when all four rules hold. For example, "Abcdef1!" has 8 characters, both
     * cases, a digit and a symbol, so it gives true; "abcdef1!" leaves the letter row unselected
     * and gives false.
     */
    private boolean checkPasswordStrength(String text) {
        // The strength panel is hidden while the field is empty.
        mLlPasswordStrength.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // The password is re-read from mNewPwdValue instead of text; the only caller passes that
        // field's content, so the two match.
        String password = TextUtils.isEmpty(text) ? "" : mNewPwdValue.getText().toString();
        // Both ends are inclusive: 7 characters fail, 8 and 30 pass, and 31 fail.
        boolean hasLength = password.length() >= 8 && password.length() <= 30;
        mLlPasswordStrengthLength.setSelected(hasLength);
        // The letter row is selected only when both an upper-case and a lower-case letter are
        // present.
        boolean hasLetter = RegexUtil.hasBigLetter(password) && RegexUtil.hasSmallLetter(password);
        mLlPasswordStrengthLetter.setSelected(hasLetter);

        boolean hasNumber = RegexUtil.hasNumber(password);
        mLlPasswordStrengthNum.setSelected(hasNumber);

        boolean hasSymbol = RegexUtil.hasSymbol(password);
        mLlPasswordStrengthSymbol.setSelected(hasSymbol);

        if (hasLength && hasLetter && hasNumber && hasSymbol) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so the panel is hidden before the null return.
     */
    private boolean checkPasswordStrength(Editable s) {
        mLlPasswordStrength.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        if (s == null) {
            return false;
        }
        return checkPasswordStrength(s.toString());
    }

    @Override
    public void onClick(View view) {
        if (view == mConfirmButton) {
            if (TextUtils.isEmpty(mNewPwdValue.getText())) {
                toast(R.string.please_input_new_password);
                return;
            }
            if (TextUtils.isEmpty(mNewPwdComfirmValue.getText())) {
                toast(R.string.please_input_password_again);
                return;
            }
            String newPwd = mNewPwdValue.getText().toString();
            String newConfirmPwd = mNewPwdComfirmValue.getText().toString();
            // The rules are checked in order (length, upper case, lower case, digit, symbol), and
            // the first failure shows its own toast and stops.
            if (newPwd.length() < 8 || newPwd.length() > 30) {
                toast(R.string.password_length_error);
                return;
            }
            if (!RegexUtil.hasBigLetter(newPwd)) {
                toast(R.string.password_no_big_letter);
                return;
            }
            if (!RegexUtil.hasSmallLetter(newPwd)) {
                toast(R.string.password_no_small_letter);
                return;
            }
            if (!RegexUtil.hasNumber(newPwd)) {
                toast(R.string.password_no_number);
                return;
            }
            if (!RegexUtil.hasSymbol(newPwd)) {
                toast(R.string.password_no_symbol);
                return;
            }
            // A mismatched confirmation is reported only after the new password passes every rule.
            if (!newPwd.equals(newConfirmPwd)) {
                toast(R.string.password_not_same);
                return;
            }
            // Even a valid password is not sent until the tips checkbox is ticked.
            if (!mTipsCheckbox.isChecked()) {
                toast(R.string.please_check_tips);
                return;
            }
            doModifyPassword();
        }
    }

    /**
     * The values are read from the fields again at request time, and each password is encrypted
     * separately with the same key before Base64 encoding.
     */
    private void doModifyPassword() {
        EasyHttp.post(this)
                .api(new ModifyPwdApi()
                        .setPassword(XXTEA.encryptToBase64String(mNewPwdValue.getText().toString(), "XXTEA_KEY_PLACEHOLDER"))
                        .setConfirmPassword(XXTEA.encryptToBase64String(mNewPwdComfirmValue.getText().toString(), "XXTEA_KEY_PLACEHOLDER"))
                        .setVerifyCode(mVerifyCode))
                .request(new HttpCallback<HttpData<Void>>(this) {

            // Only success is handled here; on success the user is logged out so they must sign in
            // again with the new password.
            @Override
            public void onSucceed(HttpData<Void> data) {
                // 因基本信息修改，要求跳转到登录页面重新登录。
                MainActivity.logoutAfterSecurityChange(ModifyPasswordActivity.this, R.string.password_modified_relogin);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Left empty; only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit of the new-password field to refresh the indicator rows from the
        // field's current text.
        checkPasswordStrength(mNewPwdValue.getText());
    }
}
