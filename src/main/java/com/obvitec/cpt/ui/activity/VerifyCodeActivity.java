/*
 * Screen where the user enters a six-digit code sent to a new email address or phone number.
 * start() packs the verify type, target and country into the intent, and initData reads them back,
 * fills the header texts and, for type 1 or 2, asks for a code at once through VerifyCodeCaptcha,
 * whose callback posts VerifyCodeUserApi and starts the countdown on success. Six boxes share
 * watchers and key listeners that move focus forward on input and back on delete; once all six
 * hold text, checkVerifyCodeLength calls doVerify. That posts the email or phone verify request,
 * refreshes user info and closes this screen and VerifyEmailOrPhoneActivity. initData relies on
 * views bound in initView, so it must run after it.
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;
import com.hjq.widget.view.CountdownView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.http.cptapi.VerifyCodeUserApi;
import com.obvitec.cpt.http.cptapi.VerifyNewEmailApi;
import com.obvitec.cpt.http.cptapi.VerifyNewPhoneApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.PhoneCodeMailGuide;
import com.obvitec.cpt.util.PhoneCodeMailGuideBinder;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.util.VerifyCodeCaptcha;
import com.obvitec.cpt.widget.PasteShapeEditText;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Call;

/**
 *
 *  自定义验证码界面
 */
public final class VerifyCodeActivity extends AppActivity {
    /**
     * Extra keys written by start() and read back in initData; the country extra is read with
     * getParcelableExtra.
     */
    public static final String INTENT_KEY_VERIFY_TYPE = "verify_type";
    public static final String INTENT_KEY_TARGET = "target";
    public static final String INTENT_KEY_COUNTRY = "country";
    /*** 邮箱认证 */
    public static final int VERIFY_TYPE_EMAIL = 1;
    /*** 手机号码认证 */
    public static final int VERIFY_TYPE_PHONE = 2;
    /*** 验证码需求 */
    private int mVerifyType;
    /*** 验证码标题文案 */
    private TextView mVerifyCodeSentTo;
    /*** 展示要发送认证的邮箱地址或手机号码 */
    private TextView mEmailAddressView;
    /*** 验证条目view */
    private LinearLayout mSendVerifyCodeLayout;
    /***发送验证码 */
    private TextView mVerifyNowView;
    /*** 验证码输入框0 */
    private PasteShapeEditText mVerifyCodeNum0;
    /*** 验证码输入框1 */
    private PasteShapeEditText mVerifyCodeNum1;
    /*** 验证码输入框2 */
    private PasteShapeEditText mVerifyCodeNum2;
    /*** 验证码输入框3 */
    private PasteShapeEditText mVerifyCodeNum3;
    /*** 验证码输入框4 */
    private PasteShapeEditText mVerifyCodeNum4;
    /*** 验证码输入框5 */
    private PasteShapeEditText mVerifyCodeNum5;
    /*** 粘贴板 */
    private TextView mPasteView;
    /*** 倒计时 */
    private CountdownView mCountdownView;

    /*** 手机号码 */
    private String mCell = "";
    /*** 手机号码时，所在国家的手机区号 */
    private String mCellZd = "";
    /*** 邮箱地址 */
    private String mEmailAddress = "";
    /***验证码识别 */
    private VerifyCodeCaptcha mVerifyCodeCaptcha;
    /*** 当前国家实体类 */
    private CountryEntity mCurrentCountry;

    /** Mailbox tips / 邮箱类型提示 helper */
    private PhoneCodeMailGuideBinder mMailGuide;

    /**
     * Join point for onClick, built lazily on the first click and reused afterwards; volatile so
     * the double-checked lock in onClick sees a fully built object.
     */
    private volatile AndroidAopJoinPoint onClick$$c0df41809e2c7edd6315eb7a51726431$$AndroidAOPField;

    /**
     * 启动当前界面
     */
    public static void start(
            Context context,
            int verifyType,
            String target,
            CountryEntity country
    ) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra(INTENT_KEY_TARGET, target);
        intent.putExtra(INTENT_KEY_COUNTRY, country);
        intent.putExtra(INTENT_KEY_VERIFY_TYPE, verifyType);
        // Starting an activity from a non-Activity context, such as the application context, fails
        // on Android without NEW_TASK; an Activity caller keeps the new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 点击事件经由 AOP 切点分发（单击过滤）
     */
    @Override
    @AopKeep
    @SingleClick
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Double-checked locking: the unlocked check skips synchronization once the point
            // exists, and the second check inside the lock keeps two racing threads from each
            // building one.
            if (onClick$$c0df41809e2c7edd6315eb7a51726431$$AndroidAOPField == null) {
                synchronized (this) {
                    if (onClick$$c0df41809e2c7edd6315eb7a51726431$$AndroidAOPField == null) {
                        // Binds the join point to the invoker class name, the declared method name
                        // onClick and the renamed body method that does the real work.
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_obvitec_cpt_ui_activity_VerifyCodeActivity$Invoke21a12a5647bcc6a5edbaab10bb248f31",
                                VerifyCodeActivity.class, "onClick",
                                "onClick$$c0df41809e2c7edd6315eb7a51726431$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        // Describes the body's signature for the aspects: one View parameter named
                        // view and a void return.
                        point.setArgClasses(new Class[]{View.class});
                        point.setParamNames(new String[]{"view"});
                        point.setReturnClass(void.class);
                        // The invoker casts the target back to this activity and calls the renamed
                        // body with args[0].
                        point.setInvokeMethod(new VerifyCodeActivity$Invoke21a12a5647bcc6a5edbaab10bb248f31(), false);
                        onClick$$c0df41809e2c7edd6315eb7a51726431$$AndroidAOPField = point;
                    }
                }
            }
            // Runs the aspects around the body with the clicked view as the only argument; the
            // body runs only if the aspects let the call through.
            onClick$$c0df41809e2c7edd6315eb7a51726431$$AndroidAOPField.joinPointExecute(new Object[]{view}, null);
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so the throw here only ends the branch; any throwable,
            // checked or not, leaves unchanged instead of being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Real click handling. Of the four views registered in initView, only the resend area and the
     * paste view act here; clicks on the countdown view or the verify-now view fall through and
     * are only tracked.
     */
    @AopKeep
    public final void onClick$$c0df41809e2c7edd6315eb7a51726431$$AndroidAOP(View view) {
        // Request (or resend) verification code.
        if (view == mSendVerifyCodeLayout) {// 倒计时区域，发送验证码
            requestVerifyCode(); // Re-send code.
            // Tracking is reported before each return so every path records the click exactly
            // once.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // 粘贴处理
        if (view == mPasteView) { // "Paste" quick action.
            // getClipboardText never returns null, so toString cannot throw here; dealPaste
            // ignores anything that is not six digits.
            dealPaste(getClipboardText().toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns the first clipboard item as text, or an empty string when there is no clip, no item,
     * or the item has no text form.
     */
    public CharSequence getClipboardText() {
        ClipboardManager clipMgr =(ClipboardManager)this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipMgr.getPrimaryClip();// 得到ClipData类的一个实例化
        if ((clipData != null)
                && (clipData.getItemCount() > 0)) {// 判断ClipData中是否存在数据
            // coerceToText also gives a text form for items that hold a URI or an intent rather
            // than plain text.
            CharSequence charSequence = clipData.getItemAt(0).coerceToText(getContext());
            if (null != charSequence) {
                return charSequence;
            }
        }
        return "";
    }

    /**
     * 处理粘贴板的内容，如果是六位纯数字，则逐一赋值给验证码框
     *
     * @param pasteCode 粘贴板的内容
     */
    private void dealPaste(String pasteCode) {
        // matches needs the whole string to be digits. For example "482913" passes, while "48291",
        // "48a913" and "482913\n" are rejected and the boxes stay as they were.
        if (TextUtils.isEmpty(pasteCode) || pasteCode.length() != 6 || !pasteCode.matches("\\d+")) {
            return;
        }
        // Each setText fires that box's TextWatcher. The boxes are emptied first, so the first five
        // only move focus forward, and the sixth completes the code and starts verification.
        mVerifyCodeNum0.setText("");
        mVerifyCodeNum1.setText("");
        mVerifyCodeNum2.setText("");
        mVerifyCodeNum3.setText("");
        mVerifyCodeNum4.setText("");
        mVerifyCodeNum5.setText("");
        // With "482913", box 0 gets "4", its watcher finds box 1 empty and moves focus on, and so
        // on up to box 5, which gets "3", finds all six filled and calls doVerify once.
        mVerifyCodeNum0.setText(pasteCode.substring(0, 1));
        mVerifyCodeNum1.setText(pasteCode.substring(1, 2));
        mVerifyCodeNum2.setText(pasteCode.substring(2, 3));
        mVerifyCodeNum3.setText(pasteCode.substring(3, 4));
        mVerifyCodeNum4.setText(pasteCode.substring(4, 5));
        mVerifyCodeNum5.setText(pasteCode.substring(5, 6));
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_verify_code;
    }

    @Override
    public void initView() {

        // 初始化默认视图要展示的视图
        mVerifyCodeSentTo = (TextView) findViewById(R.id.verify_code_sent_desc);
        mEmailAddressView = (TextView) findViewById(R.id.email_address);
        mVerifyNowView = (TextView) findViewById(R.id.regist_login_now);
        mSendVerifyCodeLayout = (LinearLayout) findViewById(R.id.btn_sendverifycode);

        // 邮箱验证码，输入框0~5
        mVerifyCodeNum0 = (PasteShapeEditText) findViewById(R.id.code_num0);
        mVerifyCodeNum1 = (PasteShapeEditText) findViewById(R.id.code_num1);
        mVerifyCodeNum2 = (PasteShapeEditText) findViewById(R.id.code_num2);
        mVerifyCodeNum3 = (PasteShapeEditText) findViewById(R.id.code_num3);
        mVerifyCodeNum4 = (PasteShapeEditText) findViewById(R.id.code_num4);
        mVerifyCodeNum5 = (PasteShapeEditText) findViewById(R.id.code_num5);
        mCountdownView = (CountdownView) findViewById(R.id.cv_regist_countdown);
        mPasteView = (TextView) findViewById(R.id.paste_view);
        // Phone-code mail guidance.
        mMailGuide = new PhoneCodeMailGuideBinder(this, findViewById(R.id.phone_code_mail_guide));
        // While this listener is set, onCountdownStop() enables the resend area and
        // onCountdownStart() disables it.
        mCountdownView.setOnCountdownListener(new CountdownView.OnCountdownListener() {
            @Override
            public void onCountdownStop() {
                mSendVerifyCodeLayout.setEnabled(true);
            }

            @Override
            public void onCountdownStart() {
                mSendVerifyCodeLayout.setEnabled(false);
            }
        });

        // 点击
        setOnClickListener(this, mCountdownView, mVerifyNowView, mPasteView, mSendVerifyCodeLayout);
        // 初始化输入监听，以及粘贴事件处理
        initEditTexts();
    }

    /**
     * 1.初始化验证码的输入框输入监听
     * 2.处理删除键回退及粘贴事件
     */
    private void initEditTexts() {
        // Each box's watcher follows one pattern: empty text (from a clear) is ignored, then a
        // verify is tried, and focus moves to the next box only if the code is still incomplete.
        mVerifyCodeNum0.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                if (checkVerifyCodeLength()) {
                    return;
                }
                mVerifyCodeNum1.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Box 0 has no box before it, so delete only clears it. Returning true on ACTION_DOWN
        // consumes the key so the box's own delete handling does not also run; ACTION_UP and other
        // keys return false.
        mVerifyCodeNum0.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_DEL)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (!TextUtils.isEmpty(mVerifyCodeNum0.getText())) {
                        mVerifyCodeNum0.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
        // A paste from the box's menu reads the whole clipboard and spreads it over all six boxes
        // through dealPaste; every box uses the same callback.
        mVerifyCodeNum0.setPasteCallback(new PasteShapeEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                CharSequence clipboardText = getClipboardText();
                String pasteText = clipboardText.toString();
                dealPaste(pasteText);
            }
        });

        // Same as box 0, but moves focus to box 2 while the code is incomplete.
        mVerifyCodeNum1.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                if (checkVerifyCodeLength()) {
                    return;
                }
                mVerifyCodeNum2.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Delete on an empty box clears the box before it and moves focus there; on a filled box
        // it clears that box and keeps focus. With "12" in boxes 0 and 1 and focus on empty box 2,
        // delete clears the "2" and focuses box 1.
        mVerifyCodeNum1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_DEL)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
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
                CharSequence clipboardText = getClipboardText();
                String pasteText = clipboardText.toString();
                dealPaste(pasteText);
            }
        });

        // Same watcher pattern, moving focus to box 3.
        mVerifyCodeNum2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                if (checkVerifyCodeLength()) {
                    return;
                }
                mVerifyCodeNum3.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Same delete handling, stepping back to box 1 when box 2 is empty.
        mVerifyCodeNum2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_DEL)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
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
                CharSequence clipboardText = getClipboardText();
                String pasteText = clipboardText.toString();
                dealPaste(pasteText);
            }
        });

        // Same watcher pattern, moving focus to box 4.
        mVerifyCodeNum3.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                if (checkVerifyCodeLength()) {
                    return;
                }
                mVerifyCodeNum4.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Same delete handling, stepping back to box 2 when box 3 is empty.
        mVerifyCodeNum3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_DEL)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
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
                CharSequence clipboardText = getClipboardText();
                String pasteText = clipboardText.toString();
                dealPaste(pasteText);
            }
        });

        // Same watcher pattern, moving focus to box 5.
        mVerifyCodeNum4.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                if (checkVerifyCodeLength()) {
                    return;
                }
                mVerifyCodeNum5.requestFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Same delete handling, stepping back to box 3 when box 4 is empty.
        mVerifyCodeNum4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_DEL)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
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
                CharSequence clipboardText = getClipboardText();
                String pasteText = clipboardText.toString();
                dealPaste(pasteText);
            }
        });

        // Last box: there is no next box, so non-empty input only tries to verify.
        mVerifyCodeNum5.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                checkVerifyCodeLength();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Same delete handling, stepping back to box 4 when box 5 is empty.
        mVerifyCodeNum5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_DEL)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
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
                CharSequence clipboardText = getClipboardText();
                String pasteText = clipboardText.toString();
                dealPaste(pasteText);
            }
        });

        // The screen opens with focus and the soft keyboard on the first box.
        mVerifyCodeNum0.requestFocus();
        KeyboardUtils.showSoftInput(mVerifyCodeNum0);
    }

    /**
     * 触发验证逻辑
     *
     * @return 是否能发起网络请求校验验证码
     */
    private boolean checkVerifyCodeLength() {
        // Checks the boxes in order and stops at the first empty one, so no request is made while
        // any box is blank.
        if (TextUtils.isEmpty(mVerifyCodeNum0.getText())){
            return false;
        } else if (TextUtils.isEmpty(mVerifyCodeNum1.getText())){
            return false;
        }else if (TextUtils.isEmpty(mVerifyCodeNum2.getText())){
            return false;
        }else if (TextUtils.isEmpty(mVerifyCodeNum3.getText())){
            return false;
        }else if (TextUtils.isEmpty(mVerifyCodeNum4.getText())){
            return false;
        }else if (TextUtils.isEmpty(mVerifyCodeNum5.getText())){
            return false;
        }
        // The length check also covers boxes holding more than one character: six filled boxes
        // with one holding "12" give seven characters, which returns false and leaves the caller's
        // watcher to move focus.
        String verifyCode = getVerifyCodeStirng();
        if (verifyCode.length() != 6) {
            return false;
        }
        // Any watcher firing while all six boxes are filled sends a new verify request, for
        // example when one digit of a complete code is replaced.
        doVerify();
        return true;
    }

    /**
     * 校验验证码的有效性
     */
    private void doVerify() {
        // requestApi stays null when mVerifyType is neither 1 nor 2, as with the default 0 from
        // initData, so no request is sent.
        IRequestApi requestApi = null;
        if (mVerifyType == VERIFY_TYPE_EMAIL) {
            VerifyNewEmailApi verifyNewEmailApi = new VerifyNewEmailApi();
            verifyNewEmailApi.setNewEmail(mEmailAddress);
            verifyNewEmailApi.setNewVerifyCode(getVerifyCodeStirng());
            requestApi = verifyNewEmailApi;
        } else if (mVerifyType == VERIFY_TYPE_PHONE) {
            VerifyNewPhoneApi verifyNewPhoneApi = new VerifyNewPhoneApi();
            verifyNewPhoneApi.setNewCellZd(mCellZd);
            verifyNewPhoneApi.setNewCell(mCell);
            verifyNewPhoneApi.setNewVerifyCode(getVerifyCodeStirng());
            requestApi = verifyNewPhoneApi;
        }
        if (requestApi == null) {
            return;
        }
        EasyHttp.post(this)
                .api(requestApi)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // User info is refreshed before closing. onResult does not look at
                        // success, so the toast and both finishes run whether or not the refresh
                        // worked.
                        UserUtil.getInstance().refreshUserInfo(new UserUtil.OnUserInfoRefreshedListener() {
                            @Override
                            public void onResult(boolean success, UserInfoEntity userInfo) {
                                Toaster.show(R.string.save_success);
                                // Also closes VerifyEmailOrPhoneActivity, if one is open, so the
                                // user returns past it.
                                ActivityUtils.finishActivity(VerifyEmailOrPhoneActivity.class);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failure only runs the base callback's handling; the entered digits stay
                        // in the boxes.
                        super.onFail(e);
                    }
                });

    }


    /**
     * 拼接出当前输入的验证码
     */
    private String getVerifyCodeStirng() {
        // Joins the boxes in order 0 to 5. An empty box adds nothing, so a gap shortens the
        // result: "1", "2", empty, "4", "5", "6" gives "12456", which is five characters.
        String verifyCodeStr = new StringBuilder()
                .append(TextUtils.isEmpty(mVerifyCodeNum0.getText()) ? "" : mVerifyCodeNum0.getText().toString())
                .append(TextUtils.isEmpty(mVerifyCodeNum1.getText()) ? "" : mVerifyCodeNum1.getText().toString())
                .append(TextUtils.isEmpty(mVerifyCodeNum2.getText()) ? "" : mVerifyCodeNum2.getText().toString())
                .append(TextUtils.isEmpty(mVerifyCodeNum3.getText()) ? "" : mVerifyCodeNum3.getText().toString())
                .append(TextUtils.isEmpty(mVerifyCodeNum4.getText()) ? "" : mVerifyCodeNum4.getText().toString())
                .append(TextUtils.isEmpty(mVerifyCodeNum5.getText()) ? "" : mVerifyCodeNum5.getText().toString())
                .toString();
        return verifyCodeStr;
    }


    @Override
    public void initData() {
        // Intent that started this activity.
        Intent intent = getIntent();
        // A missing extra gives 0. The else branch below then treats it as phone for display, but
        // no code is requested and doVerify sends nothing.
        mVerifyType = intent.getIntExtra(VerifyCodeActivity.INTENT_KEY_VERIFY_TYPE, 0);// 默认值0未定义
        if (mVerifyType == VERIFY_TYPE_EMAIL) { // Now, verify its email.
            // 发送到邮箱地址
            mEmailAddress = intent.getStringExtra(VerifyCodeActivity.INTENT_KEY_TARGET);
            mVerifyCodeSentTo.setText(getString(R.string.verify_code_sent_to_email, mEmailAddress));
            mEmailAddressView.setText(mEmailAddress);
        } else { // Now, verify its phone.
            // For phone the target is the number without a dialing code, which comes from the
            // country. With no country, mCellZd stays "" and the header shows a leading space
            // before the number.
            mCell = intent.getStringExtra(VerifyCodeActivity.INTENT_KEY_TARGET);
            mCurrentCountry = intent.getParcelableExtra(VerifyCodeActivity.INTENT_KEY_COUNTRY);
            if (mCurrentCountry != null) {
                mCellZd = mCurrentCountry.getDialingCode();
            }
            // 发送到手机号码
            mVerifyCodeSentTo.setText(getString(R.string.verify_code_sent_to_phone, mCellZd + " " + mCell));
            mEmailAddressView.setText(mCellZd + " " + mCell);
            // The mail guide is told whether the dialing code counts as mainland China according
            // to PhoneCodeMailGuide.
            mMailGuide.refresh(PhoneCodeMailGuide.isChinaMainland(mCellZd));
        }
        // A code is requested automatically only for the two known types.
        if (mVerifyType == 1) {
            requestVerifyCode();

        } else if (mVerifyType == 2) {
            requestVerifyCode();
        }

    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * The base activity's right-click callback opens the help center.
     */
    @Override
    public void onRightClick(View v) {
        openHelpCenter();
    }

    /**
     * 请求服务端重新发送邮箱验证码或手机验证码
     */
    private void requestVerifyCode() {
        // The fields are copied into finals so that the captcha callback and the HTTP callbacks
        // use the values from the moment of the request.
        final int verifyType = mVerifyType;
        final String email = mEmailAddress;
        final String cellZd = mCellZd;
        final String cell = mCell;

        // Created once on first use and reused for resends; onDestroy releases it.
        if (mVerifyCodeCaptcha == null) {
            mVerifyCodeCaptcha = new VerifyCodeCaptcha(this);
        }
        // The callback receives the captcha result v, whose lot number, output, pass token and
        // generation time are forwarded with the send-code request.
        mVerifyCodeCaptcha.enqueue(verifyType, v -> {

            VerifyCodeUserApi verifyCodeUserApi = new VerifyCodeUserApi();
            verifyCodeUserApi.setVerifyType(verifyType);
            // Only the chosen channel's fields are filled: email clears the dialing code and
            // number, and phone clears the email.
            verifyCodeUserApi.setCellZd(verifyType == VERIFY_TYPE_EMAIL ? null : cellZd);
            verifyCodeUserApi.setCell(verifyType == VERIFY_TYPE_EMAIL ? null : cell);
            verifyCodeUserApi.setEmail(verifyType == VERIFY_TYPE_PHONE ? null : email);
            // Business type is 28 when verifyType is 1 and 27 for any other value.
            verifyCodeUserApi.setBusinessType(verifyType == 1 ? 28 : 27); // 1邮箱验证码，2手机验证码
            verifyCodeUserApi.setLotNumber(v.getLotNumber());
            verifyCodeUserApi.setCaptchaOutput(v.getCaptchaOutput());
            verifyCodeUserApi.setPassToken(v.getPassToken());
            verifyCodeUserApi.setGenTime(v.getGenTime());
            EasyHttp.post(this)
                    .api(verifyCodeUserApi)
                    .request(new HttpCallback<HttpData<Void>>(this) {
                        @Override
                        public void onSucceed(HttpData<Void> data) {
                            // The countdown starts only after the server accepts the request; its
                            // listener keeps the resend area disabled until the countdown stops.
                            mCountdownView.start();
                            Toaster.show(R.string.verify_code_sent);
                            SensorsDataUtils.trackVerificationCodeEvent(verifyType == VERIFY_TYPE_EMAIL ? "email" : "phone", verifyType == VERIFY_TYPE_EMAIL ? "Change Email" : "Change Phone", true, null);
                        }

                        @Override
                        public void onEnd(Call call) {
                            // Runs once the request ends and removes this type from the captcha
                            // helper's queue.
                            super.onEnd(call);
                            mVerifyCodeCaptcha.removeQueuedId(verifyType);
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // Reads the field mVerifyType rather than the captured verifyType;
                            // both hold the same value because only initData assigns the field.
                            SensorsDataUtils.trackVerificationCodeEvent(mVerifyType == VERIFY_TYPE_EMAIL ? "email" : "phone", mVerifyType == VERIFY_TYPE_EMAIL ? "Change Email" : "Change Phone", false, e.getMessage());
                        }
                    });
        });
    }

    @Override
    public void onDestroy() {
        // The helper is null if no code was ever requested, for example with verify type 0.
        if (mVerifyCodeCaptcha != null) {
            mVerifyCodeCaptcha.release();
        }
        super.onDestroy();
    }

    /**
     * The unchecked cast to T lets any throwable, checked or not, be thrown as it is without
     * declaring it; the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
