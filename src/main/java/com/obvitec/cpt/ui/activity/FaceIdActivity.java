/*
 * Guards the app behind a BIOMETRIC_WEAK check, with a password fallback that compares against a
 * salted PBKDF2 "salt:hash" string kept in the "face_account" preferences. A successful biometric
 * or a matching password just finishes the screen, and the back key does nothing. mFailCount is
 * shared by rejected biometrics and wrong passwords. At three failures the user is logged out, the
 * preferences are cleared, every activity except MainActivity is finished and login opens.
 * initView must build the prompt before initData checks support, because a supported device
 * launches the prompt right away.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.util.Base64;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.PasswordClearEditText;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.concurrent.Executor;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class FaceIdActivity extends AppActivity {

    private LinearLayout mContentLayout;
    private TextView mFaceIdDescText, mEmailText, mEmail1Text;
    private LinearLayout mNoFaceLayout;
    private AppCompatButton mUsePasswordBtn, mPasswordSubmitBtn;
    private PasswordClearEditText mPasswordEdit;
    private ImageView mFaceImage;
    private TextView mUseFaceView;
    private BiometricPrompt.PromptInfo promptInfo;
    private BiometricPrompt biometricPrompt;

    /**
     * Only incremented, never reset here, so failures add up across both the biometric and the
     * password paths.
     */
    private int mFailCount = 0;


    /**
     * 检查面部识别支持情况
     */
    private void checkFaceRecognitionSupport() {

        BiometricManager biometricManager = BiometricManager.from(this);
        // Only these three results are handled; any other code leaves the layouts as they are.
        int canAuthenticate = biometricManager.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_WEAK);
        switch (canAuthenticate) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                // 支持
                mContentLayout.setVisibility(View.VISIBLE);
                mNoFaceLayout.setVisibility(View.GONE);
                // 开启面部识别
                startFaceRecognition();
                break;
            // Falls through, so missing hardware and unavailable hardware both show the
            // unsupported layout.
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                // 设备上没有面部识别硬件
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                // 面部识别硬件不可用
                showUnsupportedLayout();
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                // 用户未录入面部识别数据
                showUnsupportedLayout();
                break;
        }

    }


    private void initBiometricPrompt(){
        // The callbacks run on the main thread, so they may touch views and start activities
        // directly.
        Executor executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            // Errors are ignored, including a tap on the negative button, so the current layout
            // stays.
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {

            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected face counts the same as a wrong password: two wrong passwords and
                // then one rejected face reach 3.
                mFailCount++;
                if (mFailCount >= 3) {
                    UserUtil.getInstance().logout();
                    SPUtils.getInstance("face_account").clear(true);
                    ActivityUtils.finishOtherActivities(MainActivity.class);
                    LoginActivity.start(FaceIdActivity.this);
                    // Dismisses the prompt after login has been started, so it does not stay over
                    // the new screen.
                    biometricPrompt.cancelAuthentication();
                }
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                // Finishing is the only step after success; whatever lies beneath is shown.
                showPageContent();
            }
        });

        BiometricPrompt.PromptInfo.Builder biometricPromptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
        // Without device credentials allowed, the builder needs negative button text and build()
        // throws without it.
        biometricPromptInfoBuilder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        biometricPromptInfoBuilder.setTitle(getString(R.string.safe_verify));
        biometricPromptInfoBuilder.setSubtitle(getString(R.string.biometric_verify));
        biometricPromptInfoBuilder.setDescription(getString(R.string.biometric_verify_desc));
        biometricPromptInfoBuilder.setNegativeButtonText(getString(R.string.cancel));
        promptInfo = biometricPromptInfoBuilder.build();

    }

    private void showFaceidLayout() {
        // Face option: content visible, password form hidden, link kept so the user can switch
        // again.
        mContentLayout.setVisibility(View.VISIBLE);
        mUseFaceView.setVisibility(View.VISIBLE);
        mNoFaceLayout.setVisibility(View.GONE);
    }


    private void showPageContent(){
        finish();
    }

    private void showPasswordLayout() {
        // Password form shown, with the face link still visible for switching back.
        mContentLayout.setVisibility(View.GONE);
        mUseFaceView.setVisibility(View.VISIBLE);
        mNoFaceLayout.setVisibility(View.VISIBLE);
    }

    private void showUnsupportedLayout() {
        // 不支持生物识别
        mContentLayout.setVisibility(View.GONE);
        mUseFaceView.setVisibility(View.GONE);
        mNoFaceLayout.setVisibility(View.VISIBLE);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FaceIdActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A salted PBKDF2 hash of the password as "salt:hash" in Base64, the value that the password
     * fallback compares: with the salt of the stored value, or a new random salt when it is null.
     */
    static String hashPassword(String password, String stored) {
        // The salt is the Base64 text before the first colon of the stored value; with no stored
        // value, 16 bytes are then filled with random data.
        byte[] salt = stored != null ? Base64.decode(stored.split(":")[0]) : new byte[16];
        if (stored == null) {
            new SecureRandom().nextBytes(salt);
        }
        try {
            // 10000 iterations and a 160-bit key give a 20-byte hash; salt and hash are each
            // Base64-encoded and joined by ":".
            return Base64.encode(salt) + ":" + Base64.encode(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 160)).getEncoded());
        } catch (GeneralSecurityException e) {
            // Thrown if the PBKDF2 algorithm or key spec is rejected by the platform.
            throw new IllegalStateException(e);
        }
    }

    private void startFaceRecognition() {
        // Needs biometricPrompt and promptInfo from initBiometricPrompt.
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Empty and without super, so back never closes this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_face_id;
    }

    @Override
    public void initData() {
        // The email fields are filled only when a user is logged in and the user object is not
        // null.
        if (UserUtil.getInstance().isLoggedIn()) {
            if (UserUtil.getInstance().getUser() != null) {
                mEmailText.setText(UserUtil.getInstance().getUser().getEmail());
                mEmail1Text.setText(UserUtil.getInstance().getUser().getEmail());
            }
        }

        // Runs after initView, so the layouts and the prompt it uses already exist.
        checkFaceRecognitionSupport();
    }

    @Override
    public void initView() {
        mContentLayout = findViewById(R.id.content_layout);
        mFaceIdDescText = findViewById(R.id.face_id_desc);
        mNoFaceLayout = findViewById(R.id.no_face_layout);
        mEmailText = findViewById(R.id.user_email);
        mEmail1Text = findViewById(R.id.user_email1);
        mUsePasswordBtn = findViewById(R.id.use_password);
        mPasswordSubmitBtn = findViewById(R.id.password_submit);
        mUseFaceView = findViewById(R.id.use_face_finger);
        mFaceImage = findViewById(R.id.face_id_img);
        mPasswordEdit = findViewById(R.id.et_login_password);
        setOnClickListener(mUseFaceView,mFaceIdDescText,mUsePasswordBtn,mPasswordSubmitBtn,mFaceImage);

        // Built here so that checkFaceRecognitionSupport in initData can launch it.
        initBiometricPrompt();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Tapping the face image or description retries the prompt.
        if (view == mFaceImage || view == mFaceIdDescText) {
            startFaceRecognition();
        } else if (view == mUsePasswordBtn) {
            showPasswordLayout();
        } else if (view == mUseFaceView) {
            showFaceidLayout();
        } else if (view == mPasswordSubmitBtn) {
            // Empty input only shows a toast and does not count as a failure; tracking is recorded
            // before the early return.
            if (TextUtils.isEmpty(mPasswordEdit.getText())) {
                toast(R.string.please_input_password);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // Without a stored value the comparison below cannot succeed, so every submit counts
            // as a failure.
            String stored = SPUtils.getInstance("face_account").getString("cpt_markets_password", null);
            // Hashing the input with the stored salt gives the identical "salt:hash" string only
            // for the same password.
            if (stored != null && stored.equals(hashPassword(mPasswordEdit.getText().toString(), stored))) {
                finish();
            } else {
                toast(R.string.password_error);
                // Shares the counter with biometric failures; at 3 it runs the same logout path as
                // onAuthenticationFailed.
                mFailCount++;
                if (mFailCount >= 3) {
                    UserUtil.getInstance().logout();
                    SPUtils.getInstance("face_account").clear(true);
                    ActivityUtils.finishOtherActivities(MainActivity.class);
                    LoginActivity.start(this);
                }
            }
        }
        // Recorded for every click that reaches the end.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
