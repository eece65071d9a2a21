/*
 * Lets the user set a new payment password or turn payment password off. The verify code placed in
 * the intent by start is read in initData and sent with the modify request. Typing in the
 * new-password field runs checkPasswordStrength, which shows and ticks the length, letter and
 * number indicator rows. The confirm button checks both fields and posts them XXTEA-encrypted. The
 * close button goes through a confirmation dialog and then a verification popup whose returned
 * token becomes the verify code for the close request. Both requests show a tip on success and
 * finish the screen shortly after.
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
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.http.cptapi.ModifyPaymentPasswordApi;
import com.obvitec.cpt.http.cptapi.PaymentPwdCloseApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.CommonVerifyBottomPopup;
import com.obvitec.cpt.util.RegexUtil;
import com.obvitec.cpt.util.XXTEA;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.lxj.xpopup.XPopup;

public class ModifyPaymentPasswordActivity extends AppActivity implements TextWatcher{


    /**
     * Intent extra key under which start stores the verify code and initData reads it back.
     */
    public final static String INTENT_KEY_VERIFY_CODE = "verify_code";

    private TitleBar mToolbar;
    private LinearLayout mNewPwdLl;
    private PasswordClearEditText mNewPwdValue;
    private LinearLayout mLlPasswordStrength;
    private LinearLayout mLlPasswordStrengthNum;
    private LinearLayout mLlPasswordStrengthLetter;
    private LinearLayout mLlPasswordStrengthLength;
    private LinearLayout mNewPwdComfirmLl;
    private PasswordClearEditText mNewPwdComfirmValue;
    private ShapeTextView mConfirmButton;
    private ShapeTextView mCloseButton;

    /**
     * Kept so the popup built in showVerifyPopup stays referenced after it is shown.
     */
    private CommonVerifyBottomPopup mVerifyBottomPopup;
    private String mVerifyCode;

    public static void start(Context context, String verifyCode) {
        Intent intent = new Intent(context, ModifyPaymentPasswordActivity.class).putExtra(INTENT_KEY_VERIFY_CODE, verifyCode);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_modify_payment_password;
    }

    @Override
    public void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mNewPwdLl = findViewById(R.id.new_pwd_ll);
        mNewPwdValue = findViewById(R.id.new_pwd_value);
        mLlPasswordStrength = findViewById(R.id.ll_password_strength);
        mLlPasswordStrengthNum = findViewById(R.id.ll_password_strength_num);
        mLlPasswordStrengthLetter = findViewById(R.id.ll_password_strength_letter);
        mLlPasswordStrengthLength = findViewById(R.id.ll_password_strength_length);
        mNewPwdComfirmLl = findViewById(R.id.new_pwd_comfirm_ll);
        mNewPwdComfirmValue = findViewById(R.id.new_pwd_comfirm_value);
        mConfirmButton = findViewById(R.id.confirm_button);
        mCloseButton = findViewById(R.id.close_button);

        // Only the new-password field is watched, so the strength rows never react to the confirm
        // field.
        mNewPwdValue.setTextWatcher(this);

        setOnClickListener(mConfirmButton, mCloseButton);
    }

    @Override
    public void initData() {
        // Read by the same key start writes; this code is later sent unchanged as the modify
        // request's verify code.
        mVerifyCode = getString(INTENT_KEY_VERIFY_CODE);
    }

    @Override
    public void onClick(View view) {
        // Checks run in a fixed order and stop at the first failure with its own toast: empty new,
        // empty confirm, length, letter, digit, match. For example "abcdefgh" passes length and
        // letter but stops at the digit check.
        if(view == mConfirmButton){
            if(TextUtils.isEmpty(mNewPwdValue.getText())){
                toast(R.string.please_input_new_password);
                return;
            }

            if(TextUtils.isEmpty(mNewPwdComfirmValue.getText())){
                toast(R.string.please_input_password_again);
                return;
            }

            String password = mNewPwdValue.getText().toString();
            String passwordConfirm = mNewPwdComfirmValue.getText().toString();
            // Accepts 8 to 30 characters inclusive, the same range the length indicator row uses.
            if(password.length() < 8 || password.length() > 30){
                toast(R.string.password_length_error);
                return;
            }

            if(!RegexUtil.hasLetter(password)){
                toast(R.string.password_no_small_letter);
                return;
            }

            if(!RegexUtil.hasNumber(password)){
                toast(R.string.password_no_number);
                return;
            }

            if(!password.equals(passwordConfirm)){
                toast(R.string.password_not_same);
                return;
            }

            doModifyPassword();

        }else if(view == mCloseButton){
            MessageDialog.Builder builder = new MessageDialog.Builder(ModifyPaymentPasswordActivity.this)
                    .setTitle(R.string.close_payment_password).setMessage(R.string.close_payment_second_alert_desc);
            // Only confirming the dialog moves on; cancelling leaves payment password unchanged.
            builder.mListener = new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    // Business type 20 is what onTokenReceived tests to route the token into the
                    // close request.
                    showVerifyPopup(20, true);
                }
            };
            builder.create().show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field itself rather than s, which holds the same text here since only
        // mNewPwdValue has this watcher.
        checkPasswordStrength(mNewPwdValue.getText());
    }

    private boolean checkPasswordStrength(Editable editable){
        // Hides the whole indicator block while the field is empty, before the null check returns.
        mLlPasswordStrength.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
        if (editable == null) {
            return false;
        }
        return checkPasswordStrength(editable.toString());
    }

    /**
     * Selects each indicator row independently and returns true only when all three pass. For
     * "ab1": length false, letter true, number true, so only the length row stays unselected and
     * the result is false.
     */
    private boolean checkPasswordStrength(String password){
        if (TextUtils.isEmpty(password)) {
            mLlPasswordStrength.setVisibility(View.GONE);
            return false;
        } else {
            mLlPasswordStrength.setVisibility(View.VISIBLE);
        }

        String content = "";
        if (!TextUtils.isEmpty(password)) {
            // Takes the text from mNewPwdValue instead of the argument, so the rows always reflect
            // that field.
            content = mNewPwdValue.getText().toString();
        }
        boolean lengthOk = content.length() >= 8 && content.length() <= 30;
        mLlPasswordStrengthLength.setSelected(lengthOk);

        boolean letterOk = RegexUtil.hasLetter(content);
        mLlPasswordStrengthLetter.setSelected(letterOk);

        boolean numberOk = RegexUtil.hasNumber(content);
        mLlPasswordStrengthNum.setSelected(numberOk);

        if (!lengthOk || !letterOk || !numberOk) {
            return false;
        }
        return true;
    }

    private void doModifyPassword(){
        EasyHttp.post(this)
                .api(new ModifyPaymentPasswordApi()
                        .setPassword(XXTEA.encryptToBase64String(mNewPwdValue.getText().toString(), "XXTEA_KEY_PLACEHOLDER"))
                        .setConfirmPassword(XXTEA.encryptToBase64String(mNewPwdComfirmValue.getText().toString(), "XXTEA_KEY_PLACEHOLDER"))
                        .setVerifyCode(mVerifyCode))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                        builder.messageView.setText(getString(R.string.password_reset_success));
                        builder.iconView.setImageResource(R.drawable.tips_finish_ic);
                        builder.show();
                        // The 500 ms delay lets the success tip appear before the activity closes.
                        postDelayed(() -> {
                            finish();
                        }, 500L);
                    }
                });
    }

    private void showVerifyPopup(int businessType, boolean showSwitchCell){
        mVerifyBottomPopup = (CommonVerifyBottomPopup) new XPopup.Builder(getContext())
                .isDestroyOnDismiss(false)
                .hasShadowBg(false)
                .asCustom(new CommonVerifyBottomPopup(this, businessType, showSwitchCell, new CommonVerifyBottomPopup.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String verifyCode, String gaVerifyCode, String cellVerifyCode, String paymentPassword) {
                    }

                    // An empty token is treated as a failed verification and only toasts. A
                    // non-empty token triggers the close request only for business type 20; any
                    // other type does nothing here.
                    @Override
                    public void onTokenReceived(String returnToken) {
                        if (!TextUtils.isEmpty(returnToken)) {
                            if(businessType == 20){
                                closePaymentPasswordFrom(ModifyPaymentPasswordActivity.this, returnToken);
                            }
                        } else {
                            toast(R.string.verify_code_error);
                        }
                    }
                })).show();
    }

    /**
     * Sends the popup's token as the verify code; on success shows the closed tip and finishes
     * after 500 ms.
     */
    private void doClosePaymentPassword(String verifyCode){
        EasyHttp.post(this)
                .api(new PaymentPwdCloseApi().setVerifyCode(verifyCode))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        TipsDialog.Builder builder = new TipsDialog.Builder(getContext());
                        builder.messageView.setText(getString(R.string.switch_close_success));
                        builder.iconView.setImageResource(R.drawable.tips_finish_ic);
                        builder.show();
                        postDelayed(() -> {
                            finish();
                        }, 500L);
                    }
                });
    }

    /**
     * Forwards to the instance method; the token from the popup is passed as the verify code.
     */
    private static void closePaymentPasswordFrom(ModifyPaymentPasswordActivity activity, String verifyCode){
        activity.doClosePaymentPassword(verifyCode);
    }

}
