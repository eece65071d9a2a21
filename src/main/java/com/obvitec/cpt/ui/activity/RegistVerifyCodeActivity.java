/*
 * Runs the sign-up step where the user enters a six-digit code sent to an email address or phone
 * number, after which the account is created. Each code request, and each email or phone
 * registration, first passes a GTCaptcha4 challenge: startGeeVerify parks an OnGeeVerified action
 * in mPendingGeeAction, and the captcha success listener runs it once with the parsed GeeEntity.
 * The six one-character boxes call checkVerifyCodeLength, which calls doNext once all six are
 * filled; doNext then picks doRegist or thirdLogin by mLoginType. Both end in doAfterRegist, which
 * stores the user, refreshes its info and lets finishRegist route by the regist_next_page extra to
 * a MainActivity tab or into demo-account mode. Building the captcha client needs the public
 * config, so a missing config is fetched first.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.biometric.BiometricManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.geetest.captcha.GTCaptcha4Client;
import com.geetest.captcha.GTCaptcha4Config;
import com.hjq.base.BaseDialog;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;
import com.hjq.widget.view.CountdownView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.entity.CptConfigEntity;
import com.obvitec.cpt.entity.GeeEntity;
import com.obvitec.cpt.entity.TelegramUserInfo;
import com.obvitec.cpt.entity.UserEntity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.http.cptapi.AccountDemoApi;
import com.obvitec.cpt.http.cptapi.DemoAccountOpenApi;
import com.obvitec.cpt.http.cptapi.PublicConfigApi;
import com.obvitec.cpt.http.cptapi.RegistPhoneApi;
import com.obvitec.cpt.http.cptapi.ThirdLoginApi;
import com.obvitec.cpt.http.cptapi.VerifyCodeNoUserApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.manager.ActivityManager;
import com.obvitec.cpt.manager.SentryAttributionReporter;
import com.obvitec.cpt.push.PushManager;
import com.obvitec.cpt.ui.fragment.BenifitFragment;
import com.obvitec.cpt.ui.fragment.HomeFragment;
import com.obvitec.cpt.ui.fragment.MineFragment;
import com.obvitec.cpt.util.AppsFlyerUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.util.XXTEA;
import com.obvitec.cpt.widget.PasteShapeEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public final class RegistVerifyCodeActivity extends AppActivity {

    /**
     * Extra keys shared by start() and initData(); the country and next-page extras use the
     * literal keys "country" and "regist_next_page" instead.
     */
    public static final String INTENT_KEY_CELL_ZD = "cell_zd";
    public static final String INTENT_KEY_CELL = "cell";
    public static final String INTENT_KEY_EMAIL = "email";
    public static final String INTENT_KEY_INVITER = "inviter";
    public static final String INTENT_KEY_LOGIN_TYPE = "login_type";
    public static final String INTENT_KEY_THIRD_TOKEN = "third_token";
    public static final String INTENT_KEY_THIRD_ACCOUNT_ID = "third_account_id";
    public static final String INTENT_KEY_THIRD_USERNAME = "third_username";
    public static final String INTENT_KEY_TELEGRAM_USER_INFO = "telegram_user_info";
    public static final String INTENT_KEY_PASSWORD = "password";

    private TextView mVerifyCodeSentTo, mEmailAddressView;
    private CountdownView mCountdownView;
    private TextView mPasteView, mLoginNowView;

    /**
     * Parcelable country from the intent; its number code goes into every request, and the value
     * "156" decides the China/International analytics label.
     */
    private CountryEntity mCurrentCountry;
    private LinearLayout mSendVerifyCodeLayout;
    /**
     * These start as empty strings, but initData overwrites every one with its intent extra, which
     * is null when start() skipped it or was given null.
     */
    private String mCell = "", mCellZd = "", mEmailAddress = "", mPassword = "", mInviter = "";
    /**
     * Third-party credentials read only by login type 2; type 3 takes its id, token and username
     * from mTelegramUserInfo instead.
     */
    private String mThirdAccountId, mThirdToken, mThirdUsername;
    /**
     * Selects the flow: 0, 2 and 3 receive the code by email and 1 by phone; 0 and 1 register
     * through doRegist, while 2 and 3 go through thirdLogin. Analytics labels them Email, Phone,
     * Google and Telegram.
     */
    private int mLoginType;

    /**
     * Six boxes, indexed 0 to 5 from left to right, each meant to hold one digit; their listeners
     * move focus forward on input and back on delete.
     */
    private PasteShapeEditText mVerifyCodeNum0, mVerifyCodeNum1, mVerifyCodeNum2,
            mVerifyCodeNum3, mVerifyCodeNum4, mVerifyCodeNum5;

    /**
     * Built by initGeeVerify once the public config holds a captcha id; until then it is null,
     * which makes doStartGeeVerify build it first.
     */
    private GTCaptcha4Client mGeeVerifyClient;
    /**
     * Action to run after the next successful captcha; each startGeeVerify call replaces it, so
     * only the latest request runs, and the success listener clears it before running it.
     */
    private OnGeeVerified mPendingGeeAction;
    private TelegramUserInfo mTelegramUserInfo;

    /**
     * Packs the sign-up state into extras for initData. nextPage is stored under regist_next_page
     * and later decides where finishRegist and the login link lead.
     */
    public static void start(Context context, CountryEntity country, String cell, String cellZd, String email, String password,
                             String inviter, int loginType,
                             String thirdToken, String thirdAccountId, String thirdUsername,
                             TelegramUserInfo telegramUserInfo,
                             int nextPage) {
        Intent intent = new Intent(context, RegistVerifyCodeActivity.class);
        // Cell, zone, third-party token, id, username and Telegram info are added only when
        // present, so initData reads them back as null otherwise; email, password and inviter are
        // always put, even when null.
        if (!TextUtils.isEmpty(cell)) {
            intent.putExtra(INTENT_KEY_CELL, cell);
        }
        if (!TextUtils.isEmpty(cellZd)) {
            intent.putExtra(INTENT_KEY_CELL_ZD, cellZd);
        }
        intent.putExtra(INTENT_KEY_EMAIL, email);
        intent.putExtra("country", country);
        intent.putExtra(INTENT_KEY_INVITER, inviter);
        intent.putExtra("regist_next_page", nextPage);
        intent.putExtra(INTENT_KEY_LOGIN_TYPE, loginType);
        if (!TextUtils.isEmpty(thirdToken)) {
            intent.putExtra(INTENT_KEY_THIRD_TOKEN, thirdToken);
        }
        if (!TextUtils.isEmpty(thirdAccountId)) {
            intent.putExtra(INTENT_KEY_THIRD_ACCOUNT_ID, thirdAccountId);
        }
        if (!TextUtils.isEmpty(thirdUsername)) {
            intent.putExtra(INTENT_KEY_THIRD_USERNAME, thirdUsername);
        }
        if (telegramUserInfo != null) {
            intent.putExtra(INTENT_KEY_TELEGRAM_USER_INFO, telegramUserInfo);
        }
        intent.putExtra(INTENT_KEY_PASSWORD, password);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_regist_verify_code;
    }

    @Override
    public void initView() {
        // Builds the captcha client without showing it, so that the first code request in initData
        // can show the challenge; if the public config is missing, this call only fetches it.
        initGeeVerify(false);
        mVerifyCodeSentTo = findViewById(R.id.verify_code_sent_desc);
        mEmailAddressView = findViewById(R.id.email_address);
        mLoginNowView = findViewById(R.id.regist_login_now);
        mSendVerifyCodeLayout = findViewById(R.id.btn_sendverifycode);
        mVerifyCodeNum0 = findViewById(R.id.code_num0);
        mVerifyCodeNum1 = findViewById(R.id.code_num1);
        mVerifyCodeNum2 = findViewById(R.id.code_num2);
        mVerifyCodeNum3 = findViewById(R.id.code_num3);
        mVerifyCodeNum4 = findViewById(R.id.code_num4);
        mVerifyCodeNum5 = findViewById(R.id.code_num5);
        mCountdownView = findViewById(R.id.cv_regist_countdown);
        mPasteView = findViewById(R.id.paste_view);
        //设置倒计时监听
        mCountdownView.setOnCountdownListener(new CountdownView.OnCountdownListener() {
            @Override
            public void onCountdownStop() {
                // onCountdownStop() re-enables the send-code button and onCountdownStart() disables
                // it, so a new code cannot be requested while the button is disabled.
                mSendVerifyCodeLayout.setEnabled(true);
            }

            @Override
            public void onCountdownStart() {
                mSendVerifyCodeLayout.setEnabled(false);
            }
        });

        // The send-code layout, the login link and the paste button all route through onClick.
        setOnClickListener(this, mLoginNowView, mSendVerifyCodeLayout, mPasteView);
        initEditTexts();
    }

    @Override
    public void initData() {
        // Relies on initView having already found the text views that are filled below.
        mLoginType = getIntent().getIntExtra(INTENT_KEY_LOGIN_TYPE, 0);
        mThirdAccountId = getIntent().getStringExtra(INTENT_KEY_THIRD_ACCOUNT_ID);
        mThirdToken = getIntent().getStringExtra(INTENT_KEY_THIRD_TOKEN);
        mThirdUsername = getIntent().getStringExtra(INTENT_KEY_THIRD_USERNAME);
        mTelegramUserInfo = getIntent().getParcelableExtra(INTENT_KEY_TELEGRAM_USER_INFO);
        mEmailAddress = getIntent().getStringExtra(INTENT_KEY_EMAIL);
        mPassword = getIntent().getStringExtra(INTENT_KEY_PASSWORD);
        mCurrentCountry = getIntent().getParcelableExtra("country");
        mInviter = getIntent().getStringExtra(INTENT_KEY_INVITER);
        mCell = getIntent().getStringExtra(INTENT_KEY_CELL);
        mCellZd = getIntent().getStringExtra(INTENT_KEY_CELL_ZD);

        // Example: type 1 with zone "86" and cell "13800000000" shows "86 13800000000" in both
        // labels; a type outside 0 to 3 leaves both labels unchanged.
        if (mLoginType == 0 || mLoginType == 2 || mLoginType == 3) {
            mVerifyCodeSentTo.setText(getString(R.string.verify_code_sent_to_email, mEmailAddress));
            mEmailAddressView.setText(mEmailAddress);
        } else if (mLoginType == 1) {
            mVerifyCodeSentTo.setText(getString(R.string.verify_code_sent_to_phone, mCellZd + " " + mCell));
            mEmailAddressView.setText(mCellZd + " " + mCell);
        }
        // Opening the screen asks for a code at once, behind a captcha; the countdown that a
        // successful send starts then locks the resend button.
        startGeeVerify(new OnGeeVerified() {
            @Override
            public void onVerified(GeeEntity geeData) {
                requestVerifyCode(geeData);
            }
        });
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // A resend goes through the same captcha-then-requestVerifyCode path as the first request,
        // replacing any action still pending.
        if (view == mSendVerifyCodeLayout) {
            startGeeVerify(new OnGeeVerified() {
                @Override
                public void onVerified(GeeEntity geeData) {
                    requestVerifyCode(geeData);
                }
            });
        } else if (view == mLoginNowView) {
            // Hands the stored next page (1 when absent) to the login screen, then finishes the
            // sign-up screens.
            LoginActivity.start(getContext(), getIntent().getIntExtra("regist_next_page", 1));
            finishAllRegistActivities();
        } else if (view == mPasteView) {
            // getClipboardText returns an empty string rather than null, and dealPaste ignores any
            // text that is not exactly six digits.
            dealPaste(getClipboardText().toString());
        }
    }

    @Override
    public void onRightClick(View view) {
        // The title bar's right button opens the help center.
        openHelpCenter();
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * Asks the server to send a code and attaches the captcha proof from geeData. Email types 0, 2
     * and 3 send verify type 1 with the email as target and a null zone; type 1 sends verify type
     * 2 with the cell number and its zone. The inviter code fills both inviter fields.
     */
    private void requestVerifyCode(GeeEntity geeData) {
        EasyHttp.post(this)
                .api(new VerifyCodeNoUserApi()
                        .setVerifyType(mLoginType == 0 || mLoginType == 2 || mLoginType == 3 ? 1 : 2)
                        .setCellZd(mLoginType == 0 || mLoginType == 2 || mLoginType == 3 ? null : mCellZd)
                        .setTarget((mLoginType == 0 || mLoginType == 2 || mLoginType == 3 ? mEmailAddress : mCell))
                        .setInviterCode(mInviter)
                        .setDirectInviterCode(mInviter)
                        .setBusinessType(3)
                        .setNumberCode(mCurrentCountry.getNumberCode())
                        .setCaptchaOutput(geeData.getCaptchaOutput())
                        .setLotNumber(geeData.getLotNumber())
                        .setGenTime(geeData.getGenTime())
                        .setPassToken(geeData.getPassToken()))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // Starting the countdown fires onCountdownStart, which disables the send
                        // button until the countdown stops.
                        mCountdownView.start();
                        Toaster.show(R.string.verify_code_sent);
                        // Success is tracked as an email or phone code send, using the same type
                        // split as the request.
                        SensorsDataUtils.trackVerificationCodeEvent(mLoginType == 0 || mLoginType == 2 || mLoginType == 3 ? "email" : "phone", "Register", true, null);
                        AppsFlyerUtils.registSendCodeEvent(mLoginType == 0 || mLoginType == 2 || mLoginType == 3 ? "email" : "phone");
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Keeps the base callback's failure handling and also records the failed
                        // send with the exception message; the countdown is not started, so the
                        // button stays enabled.
                        super.onFail(e);
                        SensorsDataUtils.trackVerificationCodeEvent(mLoginType == 0 || mLoginType == 2 || mLoginType == 3 ? "email" : "phone", "Register", false, e.getMessage());
                    }
                });
    }

    /**
     * Each box gets three listeners: a watcher that moves focus to the next box unless the code is
     * now complete, a delete-key handler, and a paste callback that spreads the clipboard over all
     * six boxes.
     */
    private void initEditTexts() {
        mVerifyCodeNum0.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Focus advances only when the box gained text; clearing a box fires this watcher
                // too and must not move focus.
                if (!TextUtils.isEmpty(editable)) {
                    if (!checkVerifyCodeLength()) {
                        mVerifyCodeNum1.requestFocus();
                    }
                }
            }
        });
        // The first box has nothing before it, so delete only clears its own text.
        mVerifyCodeNum0.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(mVerifyCodeNum0.getText())) {
                        mVerifyCodeNum0.setText("");
                    }
                    // Consuming the delete ACTION_DOWN stops the default delete handling; other
                    // keys and the ACTION_UP fall through to false.
                    return true;
                }
                return false;
            }
        });
        // Pasting into any box reads the whole clipboard and fills all six boxes instead of
        // inserting into this one.
        mVerifyCodeNum0.setPasteCallback(new PasteShapeEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                String clipText = getClipboardText().toString();
                dealPaste(clipText);
            }
        });

        mVerifyCodeNum1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    if (!checkVerifyCodeLength()) {
                        mVerifyCodeNum2.requestFocus();
                    }
                }
            }
        });
        mVerifyCodeNum1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Delete in an empty box clears the previous box and moves focus there, so
                    // repeated deletes walk back: with 1, 2, empty and focus on the third box, one
                    // delete clears the 2 and focuses the second box.
                    if (TextUtils.isEmpty(mVerifyCodeNum1.getText())) {
                        mVerifyCodeNum0.setText("");
                        mVerifyCodeNum0.requestFocus();
                    } else {
                        mVerifyCodeNum1.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
        mVerifyCodeNum1.setPasteCallback(new PasteShapeEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                String clipText = getClipboardText().toString();
                dealPaste(clipText);
            }
        });

        mVerifyCodeNum2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    if (!checkVerifyCodeLength()) {
                        mVerifyCodeNum3.requestFocus();
                    }
                }
            }
        });
        mVerifyCodeNum2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(mVerifyCodeNum2.getText())) {
                        mVerifyCodeNum1.setText("");
                        mVerifyCodeNum1.requestFocus();
                    } else {
                        mVerifyCodeNum2.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
        mVerifyCodeNum2.setPasteCallback(new PasteShapeEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                String clipText = getClipboardText().toString();
                dealPaste(clipText);
            }
        });

        mVerifyCodeNum3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    if (!checkVerifyCodeLength()) {
                        mVerifyCodeNum4.requestFocus();
                    }
                }
            }
        });
        mVerifyCodeNum3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(mVerifyCodeNum3.getText())) {
                        mVerifyCodeNum2.setText("");
                        mVerifyCodeNum2.requestFocus();
                    } else {
                        mVerifyCodeNum3.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
        mVerifyCodeNum3.setPasteCallback(new PasteShapeEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                String clipText = getClipboardText().toString();
                dealPaste(clipText);
            }
        });

        mVerifyCodeNum4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    if (!checkVerifyCodeLength()) {
                        mVerifyCodeNum5.requestFocus();
                    }
                }
            }
        });
        mVerifyCodeNum4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(mVerifyCodeNum4.getText())) {
                        mVerifyCodeNum3.setText("");
                        mVerifyCodeNum3.requestFocus();
                    } else {
                        mVerifyCodeNum4.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
        mVerifyCodeNum4.setPasteCallback(new PasteShapeEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                String clipText = getClipboardText().toString();
                dealPaste(clipText);
            }
        });

        mVerifyCodeNum5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The last box has no next box, so its watcher only checks for a complete code;
                // when all six are filled, checkVerifyCodeLength runs doNext.
                if (!TextUtils.isEmpty(editable)) {
                    checkVerifyCodeLength();
                }
            }
        });
        mVerifyCodeNum5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(mVerifyCodeNum5.getText())) {
                        mVerifyCodeNum4.setText("");
                        mVerifyCodeNum4.requestFocus();
                    } else {
                        mVerifyCodeNum5.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
        mVerifyCodeNum5.setPasteCallback(new PasteShapeEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                String clipText = getClipboardText().toString();
                dealPaste(clipText);
            }
        });
    }

    /**
     * Reads the first item of the primary clip and coerces it to text with coerceToText; a missing
     * clip, an empty clip or null text gives an empty string, never null.
     */
    public CharSequence getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence text = clip.getItemAt(0).coerceToText(getContext());
            if (text != null) {
                return text;  // 返回剪贴板中的文本
            }
        }
        return ""; // 如果剪贴板为空，返回空字符串
    }

    private void dealPaste(String clipText) {
        // Only exactly six digits are accepted: "123456" fills the boxes, while "12345", "1234567"
        // or "12a456" leave them unchanged.
        if (!TextUtils.isEmpty(clipText) && clipText.length() == 6 && clipText.matches("\\d+")) {
            // Each setText fires that box's watcher. The later boxes are cleared first, so focus
            // advances box by box, and only the sixth box sets off the length check and doNext.
            mVerifyCodeNum1.setText("");
            mVerifyCodeNum2.setText("");
            mVerifyCodeNum3.setText("");
            mVerifyCodeNum4.setText("");
            mVerifyCodeNum5.setText("");
            mVerifyCodeNum0.setText(clipText.substring(0, 1));
            mVerifyCodeNum1.setText(clipText.substring(1, 2));
            mVerifyCodeNum2.setText(clipText.substring(2, 3));
            mVerifyCodeNum3.setText(clipText.substring(3, 4));
            mVerifyCodeNum4.setText(clipText.substring(4, 5));
            mVerifyCodeNum5.setText(clipText.substring(5, 6));
        }
    }

    /**
     * Returns true only after it has called doNext, which tells the watchers not to move focus
     * once the code is complete.
     */
    private boolean checkVerifyCodeLength() {
        if (!TextUtils.isEmpty(mVerifyCodeNum0.getText()) && !TextUtils.isEmpty(mVerifyCodeNum1.getText())
                && !TextUtils.isEmpty(mVerifyCodeNum2.getText()) && !TextUtils.isEmpty(mVerifyCodeNum3.getText())
                && !TextUtils.isEmpty(mVerifyCodeNum4.getText()) && !TextUtils.isEmpty(mVerifyCodeNum5.getText())) {
            String veryCode = mVerifyCodeNum0.getText().toString() + mVerifyCodeNum1.getText().toString()
                    + mVerifyCodeNum2.getText().toString() + mVerifyCodeNum3.getText().toString()
                    + mVerifyCodeNum4.getText().toString() + mVerifyCodeNum5.getText().toString();
            // The joined length rejects a box that holds more than one character: six filled boxes
            // with one holding "12" give length 7 and return false.
            if (veryCode.length() == 6) {
                doNext();
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Joins the filled boxes in order and skips empty ones, so boxes holding 1, nothing and 3 give
     * "13"; doNext tests it only for emptiness, and the requests send it as the code.
     */
    private String getVerifyCodeStirng() {
        return (TextUtils.isEmpty(mVerifyCodeNum0.getText()) ? "" : mVerifyCodeNum0.getText().toString())
                + (TextUtils.isEmpty(mVerifyCodeNum1.getText()) ? "" : mVerifyCodeNum1.getText().toString())
                + (TextUtils.isEmpty(mVerifyCodeNum2.getText()) ? "" : mVerifyCodeNum2.getText().toString())
                + (TextUtils.isEmpty(mVerifyCodeNum3.getText()) ? "" : mVerifyCodeNum3.getText().toString())
                + (TextUtils.isEmpty(mVerifyCodeNum4.getText()) ? "" : mVerifyCodeNum4.getText().toString())
                + (TextUtils.isEmpty(mVerifyCodeNum5.getText()) ? "" : mVerifyCodeNum5.getText().toString());
    }

    /**
     * Checks the fields that each login type needs, starts that type's registration step and
     * records the start in analytics. A missing field shows params_error and sends nothing.
     */
    private void doNext() {
        if (mLoginType == 0) {
            if (!TextUtils.isEmpty(mEmailAddress) && !TextUtils.isEmpty(mPassword)
                    && !TextUtils.isEmpty(getVerifyCodeStirng()) && mCurrentCountry != null) {
                // startGeeVerify returns as soon as the challenge is shown, so the analytics event
                // below is recorded before the user solves the captcha and before doRegist runs.
                startGeeVerify(new OnGeeVerified() {
                    @Override
                    public void onVerified(GeeEntity geeData) {
                        doRegist(geeData);
                    }
                });
                // The region is China only when the country's number code is exactly "156"; any
                // other code, such as "840", is International.
                SensorsDataUtils.trackRegistEvent("Register",
                        null, null, null, null,
                        null, null, null,
                        null, null, null, null,
                        null, "Individual Client", "Email",
                        null, mCurrentCountry.getNumberCode().equals("156") ? "China" : "International", mInviter,
                        mCurrentCountry.getCountryCode());
                AppsFlyerUtils.registStartEvent("Email");
            } else {
                Toaster.show(R.string.params_error);
            }
        }
        // The phone type also needs a zone and a cell number; without them it stops here with
        // params_error.
        if (mLoginType == 1) {
            if (!TextUtils.isEmpty(mCellZd) && !TextUtils.isEmpty(mCell) && !TextUtils.isEmpty(mPassword)
                    && !TextUtils.isEmpty(getVerifyCodeStirng()) && mCurrentCountry != null) {
                startGeeVerify(new OnGeeVerified() {
                    @Override
                    public void onVerified(GeeEntity geeData) {
                        doRegist(geeData);
                    }
                });
                SensorsDataUtils.trackRegistEvent("Register",
                        null, null, null, null,
                        null, null, null,
                        null, null, null, null,
                        null, "Individual Client", "Phone",
                        null, mCurrentCountry.getNumberCode().equals("156") ? "China" : "International", mInviter,
                        mCurrentCountry.getCountryCode());
                AppsFlyerUtils.registStartEvent("Phone");
            } else {
                Toaster.show(R.string.params_error);
            }
        }
        // The Telegram type takes its id, token and username from the parcelable user info and
        // shows params_error when that info is null; no captcha is shown before thirdLogin.
        if (mLoginType == 3) {
            if (!TextUtils.isEmpty(mEmailAddress) && !TextUtils.isEmpty(mPassword)
                    && !TextUtils.isEmpty(getVerifyCodeStirng()) && mCurrentCountry != null && mTelegramUserInfo != null) {
                thirdLogin(mLoginType, mEmailAddress, mTelegramUserInfo.getId(), mTelegramUserInfo.getToken(),
                        mTelegramUserInfo.getUsername(), getVerifyCodeStirng(), mCurrentCountry.getNumberCode(), mCell, mCellZd);
                SensorsDataUtils.trackRegistEvent("Register",
                        null, null, null, null,
                        null, null, null,
                        null, null, null, null,
                        null, "Individual Client", "Telegram",
                        null, mCurrentCountry.getNumberCode().equals("156") ? "China" : "International", mInviter,
                        mCurrentCountry.getCountryCode());
                AppsFlyerUtils.registStartEvent("Telegram");
            } else {
                Toaster.show(R.string.params_error);
            }
        } else if (mLoginType == 2) {
            // Type 2 requires the stored third-party account id and token; the username may be
            // empty.
            if (!TextUtils.isEmpty(mEmailAddress) && !TextUtils.isEmpty(mPassword)
                    && !TextUtils.isEmpty(getVerifyCodeStirng()) && mCurrentCountry != null
                    && !TextUtils.isEmpty(mThirdAccountId) && !TextUtils.isEmpty(mThirdToken)) {
                thirdLogin(mLoginType, mEmailAddress, mThirdAccountId, mThirdToken, mThirdUsername,
                        getVerifyCodeStirng(), mCurrentCountry.getNumberCode(), mCell, mCellZd);
                SensorsDataUtils.trackRegistEvent("Register",
                        null, null, null, null,
                        null, null, null,
                        null, null, null, null,
                        null, "Individual Client", "Google",
                        null, mCurrentCountry.getNumberCode().equals("156") ? "China" : "International", mInviter,
                        mCurrentCountry.getCountryCode());
                AppsFlyerUtils.registStartEvent("Google");

            } else {
                Toaster.show(R.string.params_error);
            }
        }
    }

    /**
     * Sends the email code with third-party credentials and no captcha. loginType itself goes out
     * as the third-party platform value (2 or 3), the push token as registration id, and the
     * password XXTEA-encrypted to Base64 alongside setEncrypt(true).
     */
    private void thirdLogin(int loginType, String email, String thirdAccountId, String thirdToken,
                            String thirdUsername, String verifyCode, String numberCode, String cell, String cellZd) {
        String pushToken = PushManager.getInstance().getToken();
        EasyHttp.post(this)
                .api(new ThirdLoginApi()
                        .setRegistrationId(pushToken)
                        .setEmail(email)
                        .setThirdId(thirdAccountId)
                        .setThirdPlatform(loginType)
                        .setThirdToken(thirdToken)
                        .setUserName(thirdUsername)
                        .setCell(cell)
                        .setCellZd(cellZd)
                        .setNumberCode(numberCode)
                        .setVerifyCode(verifyCode)
                        .setEncrypt(true)
                        .setPassword(XXTEA.encryptToBase64String(mPassword, "XXTEA_KEY_PLACEHOLDER"))
                        .setInviterCode(mInviter)
                        .setDirectInviterCode(mInviter))
                .request(new HttpCallback<HttpData<UserEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserEntity> httpData) {
                        // On success the new user follows the same path as a normal registration.
                        doAfterRegist(httpData.getData());
                    }
                });
    }

    /**
     * Creates the account for types 0 and 1 with the solved captcha. Type 1 sends cell and zone
     * with an empty email and register type 2; the email types send the email with empty cell
     * fields and register type 1. The code is read from the boxes when the request is built.
     */
    private void doRegist(GeeEntity geeData) {
        String pushToken = PushManager.getInstance().getToken();
        EasyHttp.post(this).api(new RegistPhoneApi()
                        .setCell(mLoginType == 1 ? mCell : "")
                        .setCellZd(mLoginType == 1 ? mCellZd : "")
                        .setRegisterType(mLoginType == 0 || mLoginType == 2 || mLoginType == 3 ? 1 : 2)
                        .setEmail(mLoginType == 0 || mLoginType == 2 || mLoginType == 3 ? mEmailAddress : "")
                        .setCaptchaOutput(geeData.getCaptchaOutput())
                        .setLotNumber(geeData.getLotNumber())
                        .setGenTime(geeData.getGenTime())
                        .setPassToken(geeData.getPassToken())
                        .setPassword(XXTEA.encryptToBase64String(mPassword, "XXTEA_KEY_PLACEHOLDER"))
                        .setVerifyCode(getVerifyCodeStirng())
                        .setInviterCode(mInviter)
                        .setDirectInviterCode(mInviter)
                        .setNumberCode(mCurrentCountry.getNumberCode())
                        .setRegistrationId(pushToken))
                .request(new HttpCallback<HttpData<UserEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserEntity> httpData) {
                        // Hands the returned user to doAfterRegist, the step shared with
                        // thirdLogin.
                        doAfterRegist(httpData.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Saves the returned user under the entered email, then refreshes its profile; only a
     * successful refresh reports the registration, logs the analytics user id and calls
     * finishRegist.
     */
    private void doAfterRegist(UserEntity user) {
        Toaster.show(R.string.regist_success);
        UserUtil.getInstance().saveUser(mEmailAddress, user);
        UserUtil.getInstance().refreshUserInfo(new UserUtil.OnUserInfoRefreshedListener() {
            @Override
            public void onResult(boolean success, UserInfoEntity userInfo) {
                if (success) {
                    // The attribution report and the analytics login both need the refreshed
                    // userInfo, so they run only inside the success branch.
                    AppApplication.getsInstance().reportAuthAttribution(SentryAttributionReporter.AuthAction.REGISTER, userInfo);
                    SensorsDataAPI.sharedInstance().login(String.valueOf(userInfo.getId()));
                    finishRegist();
                } else {
                    // On failure the user has already been saved, but the screen stays open with a
                    // toast and finishRegist is not called.
                    Toaster.show(R.string.load_userinfo_fail);
                }
            }
        });
    }

    /**
     * Clears focus and hides the keyboard before the challenge is shown. With a client, it
     * attaches listeners and shows the challenge; without one, initGeeVerify(true) builds the
     * client, fetching the config first if needed, and then calls back here.
     */
    private void doStartGeeVerify() {
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
        KeyboardUtils.hideSoftInput(this);
        if (mGeeVerifyClient != null) {
            mGeeVerifyClient.addOnSuccessListener(
                            new GTCaptcha4Client.OnSuccessListener() {
                                @Override
                                public void onSuccess(boolean b, String s) {
                                    // b is true only when the user passed the challenge; the JSON
                                    // in s is parsed into the GeeEntity whose four fields the code
                                    // and registration requests send.
                                    if (b) {
                                        LogUtils.w(s);
                                        GeeEntity geeData = GsonFactory.getSingletonGson().fromJson(s, GeeEntity.class);
                                        // The pending action is taken and cleared before it runs,
                                        // so a later success with no new startGeeVerify call runs
                                        // nothing.
                                        OnGeeVerified geeTask = mPendingGeeAction;
                                        mPendingGeeAction = null;
                                        if (geeTask != null) {
                                            geeTask.onVerified(geeData);
                                        }
                                    } else {
                                        // A wrong answer or a failure only logs a warning;
                                        // mPendingGeeAction stays set, so a later success still
                                        // runs it.
                                        LogUtils.w("用户答案验证错误");
                                    }
                                }
                            })
                    .addOnFailureListener(
                            new GTCaptcha4Client.OnFailureListener() {
                                @Override
                                public void onFailure(String s) {
                                    LogUtils.w(s);
                                }
                            })
                    .addOnWebViewShowListener(new GTCaptcha4Client.OnWebViewShowListener() {
                        @Override
                        public void onWebViewShow() {

                        }
                    })
                    .verifyWithCaptcha();
        } else {
            // Reached when the config was not ready at initView time; passing true shows the
            // challenge once the client exists.
            initGeeVerify(true);
        }
    }

    private void initGeeVerify(boolean startVerify) {
        // The captcha language follows the app's Chinese setting: zh when the app is set to
        // Chinese, en for every other language.
        String language = ConfigUtil.getInstance().isChinese(getContext()) ? "zh" : "en";
        // Without the public config there is no captcha id, so the config is fetched and this
        // method runs again from its success callback.
        if (ConfigUtil.getInstance().getPublicConfig() == null) {
            requestPublicConfig(startVerify);
            return;
        }
        // The timeout is set to 10 * 1000 = 10000, and tapping outside the challenge cancels it.
        GTCaptcha4Config gtCaptcha4Config = new GTCaptcha4Config.Builder()
                .setDebug(false)
                .setLanguage(language)
                .setTimeOut(10 * 1000)
                .setCanceledOnTouchOutside(true)
                .build();
        // The client is bound to this activity, and the captcha id comes from the server's public
        // config.
        this.mGeeVerifyClient = GTCaptcha4Client.getClient(this).init(ConfigUtil.getInstance().getPublicConfig().getCaptchaId(), gtCaptcha4Config);
        if (startVerify) {
            doStartGeeVerify();
        }
    }

    /**
     * Fetches the public config, caches it in ConfigUtil for the whole app, then retries
     * initGeeVerify with the same startVerify flag. Only the success path retries; otherwise the
     * client stays null until the next startGeeVerify.
     */
    private void requestPublicConfig(boolean startVerify) {
        EasyHttp.get(this)
                .api(new PublicConfigApi())
                .request(new HttpCallback<HttpData<CptConfigEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<CptConfigEntity> data) {
                        ConfigUtil.getInstance().setPublicConfig(data.getData());
                        initGeeVerify(startVerify);
                    }
                });
    }

    /**
     * The action must be stored before the challenge is shown, because the success listener reads
     * mPendingGeeAction; a new call overwrites an action that is still waiting.
     */
    private void startGeeVerify(OnGeeVerified onVerified) {
        mPendingGeeAction = onVerified;
        doStartGeeVerify();
    }

    /**
     * 设备支持生物识别时进入人脸识别引导，否则直接完成注册流程
     */
    private void checkFaceRecognitionSupport() {
        // With biometrics ready it shows the completion screen and then the face guide with the
        // stored next page; missing, unavailable or unenrolled hardware finishes sign-up normally;
        // any other result does nothing.
        int result = BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        switch (result) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                RegistCompleteActivity.start(getContext(), null);
                FaceIdGuideActivity.start(this, getIntent().getIntExtra("regist_next_page", 1));
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                finishRegist();
                break;
            default:
                break;
        }
    }

    /**
     * Drops focus and hides the keyboard before closing, then finishes each sign-up screen by
     * class through ActivityManager, including this one and the login screen.
     */
    private void finishAllRegistActivities() {
        if (getCurrentFocus() != null) {
            getCurrentFocus().clearFocus();
        }
        KeyboardUtils.hideSoftInput(RegistVerifyCodeActivity.this);
        ActivityManager.getInstance().finishActivity(RegistChooseCountryActivity.class);
        ActivityManager.getInstance().finishActivity(RegistAccountInfoActivity.class);
        ActivityManager.getInstance().finishActivity(RegistVerifyCodeActivity.class);
        ActivityManager.getInstance().finishActivity(ThirdLoginCompleteInfoActivity.class);
        ActivityManager.getInstance().finishActivity(LoginActivity.class);
    }

    /**
     * Routes by regist_next_page, 1 when absent: 1 opens MainActivity with HomeFragment, 3 with
     * MineFragment and 4 with BenifitFragment, each followed by the completion screen and closing
     * sign-up. Any other value, such as 2, enters demo mode through queryDemoAccount instead.
     */
    private void finishRegist() {
        if (getIntent().getIntExtra("regist_next_page", 1) == 1) {
            MainActivity.start(getContext(), HomeFragment.class);
            // RegistCompleteActivity is started after MainActivity, so it opens on top of the
            // chosen tab.
            RegistCompleteActivity.start(getContext(), null);
            finishAllRegistActivities();
        } else if (getIntent().getIntExtra("regist_next_page", 1) == 3) {
            MainActivity.start(getContext(), MineFragment.class);
            RegistCompleteActivity.start(getContext(), null);
            finishAllRegistActivities();
        } else if (getIntent().getIntExtra("regist_next_page", 1) == 4) {
            MainActivity.start(getContext(), BenifitFragment.class);
            RegistCompleteActivity.start(getContext(), null);
            finishAllRegistActivities();
        } else {
            queryDemoAccount();
        }
    }

    /**
     * Looks up an existing demo account; a non-null one is stored and switched to, while a null
     * one means none exists yet, so openDemoAccount creates one.
     */
    private void queryDemoAccount() {
        EasyHttp.get(this)
                .api(new AccountDemoApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<AccountEntity> data) {
                        if (data.getData() != null) {
                            UserUtil.getInstance().setDemoAccount(data.getData());
                            switchToDemoAccount();
                        } else {
                            openDemoAccount();
                        }
                    }
                });
    }

    /**
     * Asks the server to open a demo account; a non-null result is stored and switched to, as in
     * queryDemoAccount.
     */
    private void openDemoAccount() {
        EasyHttp.post(this)
                .api(new DemoAccountOpenApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<AccountEntity> data) {
                        if (data.getData() != null) {
                            UserUtil.getInstance().setDemoAccount(data.getData());
                            switchToDemoAccount();
                        } else {
                            // A null account shows a retry dialog whose confirm goes back to
                            // queryDemoAccount, so the user can loop through query and open until
                            // an account comes back.
                            MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                                    .setTitle(R.string.simulation_trade);
                            builder.setMessage(R.string.demo_account_open_failed);
                            // 确定按钮文本
                            builder = builder.setConfirm(R.string.status_layout_retry);
                            // The listener is assigned to the builder's field directly, and only
                            // onConfirm is overridden.
                            builder.mListener = new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    queryDemoAccount();
                                }
                            };
                            builder.show();
                        }
                    }
                });
    }


    /**
     * Sets simulate mode globally before starting the demo splash, then finishes any MainActivity
     * and every sign-up screen so that only the demo flow remains.
     */
    private void switchToDemoAccount() {
        ConfigUtil.getInstance().setSimulateMode(true);
        DemoSplashActivity.start(getContext(), "demo");
        ActivityManager.getInstance().finishActivity(MainActivity.class);
        finishAllRegistActivities();
    }

    /**
     * 验证码完成回调
     */
    public interface OnGeeVerified {
        /**
         * Receives the parsed captcha result once the user passes; the implementations in this
         * class forward it to requestVerifyCode or doRegist.
         */
        void onVerified(GeeEntity geeData);
    }
}
