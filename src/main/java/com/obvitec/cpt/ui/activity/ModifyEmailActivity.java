/*
 * Lets the user add an email to the account or replace the existing one, using a verification code
 * that start passes in from an earlier step. initData picks the title and shows or hides the tip
 * panel depending on whether the stored user info already has an email. Tapping the countdown runs
 * a captcha through VerifyCodeCaptcha, then posts VerifyCodeUserApi with the captcha results to
 * send a code to the new address. Tapping confirm posts ModifyEmailApi with the earlier code, the
 * new email and the new code, and on success logs the user out. The captcha helper is created on
 * first use and released in onDestroy.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.GeeEntity;
import com.obvitec.cpt.http.cptapi.ModifyEmailApi;
import com.obvitec.cpt.http.cptapi.VerifyCodeUserApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.util.VerifyCodeCaptcha;
import com.obvitec.cpt.widget.PasswordClearEditText;

import okhttp3.Call;

/**
 *    desc   : 修改邮箱
 */
public class ModifyEmailActivity extends AppActivity {

    /**
     * Extra key under which start stores the code from the previous step; initData reads it back
     * under the same key.
     */
    public static final String INTENT_KEY_VERIFY_CODE = "verifyCode";

    /** 验证码 */
    private String mVerifyCode;
    /** 图形验证码 */
    private VerifyCodeCaptcha mVerifyCodeCaptcha;

    private ShapeLinearLayout mModifyEmailTipsLayout;
    private DrawableTextView mModifyEmailTips;
    private LinearLayout mNewEmailLl;
    private PasswordClearEditText mNewEmailValue;
    private LinearLayout mNewEmailCodeLl;
    private ShapeLinearLayout mNewEmailCodeValue;
    private EditText mNewEmailVerifyCode;
    private CountdownView mNewEmailCountdown;
    private ShapeTextView mConfirmButton;

    /**
     * The NEW_TASK flag is added only for a non-Activity context, such as an application context,
     * because Android requires it when starting an activity from outside an activity.
     */
    public static void start(Context context, String verifyCode) {
        Intent intent = new Intent(context, ModifyEmailActivity.class);
        intent.putExtra(INTENT_KEY_VERIFY_CODE, verifyCode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_modify_email;
    }

    @Override
    public void initView() {
        mModifyEmailTipsLayout = findViewById(R.id.modify_email_tips_layout);
        mModifyEmailTips = findViewById(R.id.modify_email_tips);
        mNewEmailLl = findViewById(R.id.new_email_ll);
        mNewEmailValue = findViewById(R.id.new_email_value);
        mNewEmailCodeLl = findViewById(R.id.new_email_code_ll);
        mNewEmailCodeValue = findViewById(R.id.new_email_code_value);
        mNewEmailVerifyCode = findViewById(R.id.new_email_verify_code);
        mNewEmailCountdown = findViewById(R.id.new_email_countdown);
        mConfirmButton = findViewById(R.id.confirm_button);

        setOnClickListener(mNewEmailCountdown, mConfirmButton);
    }

    @Override
    public void initData() {
        // This code is never checked here; it is sent unchanged as ModifyEmailApi's first verify
        // code.
        mVerifyCode = getString(INTENT_KEY_VERIFY_CODE);

        // When user info is null, neither branch runs, so the title and the tip panel keep
        // whatever the layout defines.
        if (UserUtil.getInstance().getUserInfo() != null) {
            // With no email on record the screen acts as "verify email": its title is two strings
            // joined, and the modify tips are hidden.
            if (TextUtils.isEmpty(UserUtil.getInstance().getUserInfo().getEmail())) {
                mModifyEmailTipsLayout.setVisibility(View.GONE);
                setTitle(getString(R.string.verify) + getString(R.string.email));
            } else {
                mModifyEmailTipsLayout.setVisibility(View.VISIBLE);
                setTitle(R.string.modify_email);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The countdown view also acts as the send-code button.
        if (view == mNewEmailCountdown) {// 新邮箱验证码
            sendVerifyCode((CountdownView) view);
        } else if (view == mConfirmButton) {
            // Only emptiness is checked here; the email format is not validated before the
            // request.
            if (TextUtils.isEmpty(mNewEmailValue.getText())) {
                toast(R.string.please_input_new_email);
                return;
            }
            if (TextUtils.isEmpty(mNewEmailVerifyCode.getText())) {
                toast(R.string.please_input_verify_code);
                return;
            }
            doModifyEmail(mNewEmailValue.getText().toString(),
                    mNewEmailVerifyCode.getText().toString());
        }
    }

    /**
     * Only onSucceed is overridden, so a failed request falls back to the default handling of
     * HttpCallback.
     */
    private void doModifyEmail(String email, String code) {
        EasyHttp.post(this)
                .api(new ModifyEmailApi().setVerifyCode(mVerifyCode).setNewEmail(email).setNewVerifyCode(code))
                .request(new HttpCallback<HttpData<Void>>(this) {

            @Override
            public void onSucceed(HttpData<Void> data) {
                // 因基本信息修改，要求跳转到登录页面重新登录。
                MainActivity.logoutAfterSecurityChange(ModifyEmailActivity.this, R.string.email_modified_relogin);
            }
        });
    }

    /**
     * 获取新邮箱验证码
     */
    private void sendVerifyCode(final CountdownView view) {
        // onClick only ever passes mNewEmailCountdown, so this empty check runs for every current
        // caller.
        if (view == mNewEmailCountdown) {
            if (TextUtils.isEmpty(mNewEmailValue.getText())) {
                toast(R.string.please_input_new_email);
                return;
            }
        }
        // Despite the name mobile, this holds the typed email and is sent through setEmail.
        String mobile = mNewEmailValue.getText().toString();

        // Created once and reused for later taps; it stays null if no code is ever requested.
        if (this.mVerifyCodeCaptcha == null) {
            this.mVerifyCodeCaptcha = new VerifyCodeCaptcha(this);
        }
        // The send request runs only inside the captcha callback, so it waits for the entity's lot
        // number, output, pass token and generation time; queue id 1 matches removeQueuedId(1) in
        // onEnd.
        mVerifyCodeCaptcha.enqueue(1, entity -> {

            // The values 1 and 30 are passed as they stand, and the four captcha fields are
            // forwarded unchanged from entity.
            EasyHttp.post(ModifyEmailActivity.this)
                    .api(new VerifyCodeUserApi()
                            .setVerifyType(1)
                            .setBusinessType(30)
                            .setEmail(mobile)
                            .setLotNumber(entity.getLotNumber())
                            .setCaptchaOutput(entity.getCaptchaOutput())
                            .setPassToken(entity.getPassToken())
                            .setGenTime(entity.getGenTime()))
                    .request(new HttpCallback<HttpData<Void>>(this) {

                        @Override
                        public void onSucceed(HttpData<Void> data) {
                            // The countdown starts only after the server accepts the request, so a
                            // failed send leaves the button free for another try.
                            view.start();
                            SensorsDataUtils.trackVerificationCodeEvent("email", "Change Email", true, null);
                            toast(R.string.common_code_send_hint);
                        }

                        @Override
                        public void onEnd(Call call) {
                            super.onEnd(call);
                            // Pairs with enqueue(1, ...) above; it runs when the request ends, so
                            // id 1 is cleared on success and on failure alike.
                            mVerifyCodeCaptcha.removeQueuedId(1);
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Reports the failure with its exception message to analytics;
                            // super.onFail still runs the default failure handling first.
                            SensorsDataUtils.trackVerificationCodeEvent("email", "Change Email", false, e.getMessage());
                        }
                    });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The null check covers a screen that was closed without a code ever being requested.
        if (this.mVerifyCodeCaptcha != null) {
            this.mVerifyCodeCaptcha.release();
        }
        super.onDestroy();
    }
}
