/*
 * Runs the second step of a password reset. It shows where a code was sent (an email address or a
 * phone number from the intent extras) and puts a GeeTest captcha before every request for a code.
 * It then collects a six-digit code across six boxes and submits it once all six are filled. A
 * captcha success runs the single callback parked in mPendingGeeAction; on entry and on each
 * resend tap that callback asks the server for a code, and success starts the resend countdown.
 * Typing, deleting and pasting move the digits between the boxes, and every change may call
 * checkVerifyCodeLength, which posts the code. A successful check opens step 3 and finishes step 1
 * and this screen.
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

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.geetest.captcha.GTCaptcha4Client;
import com.geetest.captcha.GTCaptcha4Config;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.Toaster;
import com.hjq.widget.view.CountdownView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.entity.CptConfigEntity;
import com.obvitec.cpt.entity.GeeEntity;
import com.obvitec.cpt.http.cptapi.PublicConfigApi;
import com.obvitec.cpt.http.cptapi.VerifyCodeNoUserApi;
import com.obvitec.cpt.http.cptapi.VerifyCodeNoUserCheckApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.manager.ActivityManager;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.widget.PasteShapeEditText;

/**
 * Reset password 2
 * Input the verification code sent to target.
 */
public final class ResetPasswordStep2Activity extends AppActivity {
  /**
   * Receives the parsed captcha result. It is held in mPendingGeeAction and runs at most once for
   * each successful verification.
   */
  public interface OnGeeVerified {
    void onVerified(GeeEntity geeEntity);
  }
  /**
   * Extra keys written by start and read back in initData.
   */
  public static final String INTENT_KEY_VERIFY_TYPE = "verify_type";
  public static final String INTENT_KEY_COUNTRY = "country";
  public static final String INTENT_KEY_TARGET = "target";
  /**
   * initData and both requests treat any value other than VERIFY_TYPE_EMAIL as phone mode.
   */
  public static final int VERIFY_TYPE_EMAIL = 1;
  public static final int VERIFY_TYPE_CELL = 2;
  private TextView mVerifyTypeDescView;
  private TextView mEmailAddressView;
  private TextView mLoginNowView;
  /**
   * The six boxes are read in order 0 to 5 to form the code; getVerifyCodeStirng and
   * checkVerifyCodeLength depend on this order.
   */
  private PasteShapeEditText mVerifyCodeNum0;
  private PasteShapeEditText mVerifyCodeNum1;
  private PasteShapeEditText mVerifyCodeNum2;
  private PasteShapeEditText mVerifyCodeNum3;
  private PasteShapeEditText mVerifyCodeNum4;
  private PasteShapeEditText mVerifyCodeNum5;
  private CountdownView mCountdownView;
  private TextView mPasteView;
  private LinearLayout mSendVerifyCodeLayout;

  /**
   * Used as the default when the intent carries no verify type.
   */
  private int mVerifyType = VERIFY_TYPE_EMAIL;
  /**
   * Set only in phone mode, so it stays null for email, which is why requestVerifyCode and the
   * step 3 launch check it for null.
   */
  private CountryEntity mCountryEntity;
  /**
   * Only one of mCell and mEmailAddress is filled from the intent; the other keeps its empty
   * initial value.
   */
  private String mCell = "";
  private String mEmailAddress = "";

  /**
   * Stays null until the public config with a captcha id is available; doStartGeeVerify treats
   * null as "initialise first".
   */
  private GTCaptcha4Client mGeeVerifyClient;
  /**
   * Holds a single slot, so a newer startGeeVerify call replaces any callback still waiting.
   */
  private OnGeeVerified mPendingGeeAction;

  /**
   * Gives each box three listeners: a watcher that moves focus forward or submits the code, a
   * delete-key handler that clears the box or steps back one box, and a paste callback that hands
   * the clipboard to dealPaste.
   */
  private void initEditTexts() {
    mVerifyCodeNum0.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Clearing a box with setText("") also fires this watcher, and the empty check makes that
        // a no-op.
        if (!TextUtils.isEmpty(s)) {
          // A true result means the full code has already been sent, so focus is not moved.
          if (checkVerifyCodeLength()) {
            return;
          }
          mVerifyCodeNum1.requestFocus();
        }
      }
    });
    mVerifyCodeNum0.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so one press is not processed a second time on key up.
        // Returning true consumes the key, so the platform's own deletion does not also run.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN ) {
          // The first box has no box before it, so delete can only clear it.
          if (!TextUtils.isEmpty(mVerifyCodeNum0.getText())) {
            mVerifyCodeNum0.setText("");
          }
          return true;
        }
        return false;
      }
    });
    // A paste into any box is replaced by a fill of all six boxes, and only when the clipboard
    // holds exactly six digits.
    mVerifyCodeNum0.setPasteCallback(new PasteShapeEditText.OnPasteCallback() {
      @Override
      public void onPaste() {
        String clipboard = getClipboardText().toString();
        dealPaste(clipboard);
      }
    });

    mVerifyCodeNum1.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
          if (checkVerifyCodeLength()) {
            return;
          }
          mVerifyCodeNum2.requestFocus();
        }
      }
    });
    mVerifyCodeNum1.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN ) {
          // When this box is already empty, delete steps back: it clears the previous box and
          // focuses it. For example, a delete on an empty box 1 clears box 0 and moves the cursor
          // there.
          if (TextUtils.isEmpty(mVerifyCodeNum1.getText())) {
            mVerifyCodeNum0.setText("");
            mVerifyCodeNum0.requestFocus();
          }
          else {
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
        String clipboard = getClipboardText().toString();
        dealPaste(clipboard);
      }
    });

    mVerifyCodeNum2.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
          if (checkVerifyCodeLength()) {
            return;
          }
          mVerifyCodeNum3.requestFocus();
        }
      }
    });
    mVerifyCodeNum2.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN ) {
          if (TextUtils.isEmpty(mVerifyCodeNum2.getText())) {
            mVerifyCodeNum1.setText("");
            mVerifyCodeNum1.requestFocus();
          }
          else {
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
        String clipboard = getClipboardText().toString();
        dealPaste(clipboard);
      }
    });

    mVerifyCodeNum3.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
          if (checkVerifyCodeLength()) {
            return;
          }
          mVerifyCodeNum4.requestFocus();
        }
      }
    });
    mVerifyCodeNum3.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN ) {
          if (TextUtils.isEmpty(mVerifyCodeNum3.getText())) {
            mVerifyCodeNum2.setText("");
            mVerifyCodeNum2.requestFocus();
          }
          else {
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
        String clipboard = getClipboardText().toString();
        dealPaste(clipboard);
      }
    });

    mVerifyCodeNum4.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
          if (checkVerifyCodeLength()) {
            return;
          }
          mVerifyCodeNum5.requestFocus();
        }
      }
    });
    mVerifyCodeNum4.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN ) {
          if (TextUtils.isEmpty(mVerifyCodeNum4.getText())) {
            mVerifyCodeNum3.setText("");
            mVerifyCodeNum3.requestFocus();
          }
          else {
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
        String clipboard = getClipboardText().toString();
        dealPaste(clipboard);
      }
    });

    mVerifyCodeNum5.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The last box has no next box, so its watcher only tries to submit the code.
        if (!TextUtils.isEmpty(s)) {
          if (checkVerifyCodeLength()) {
            return;
          }
        }
      }
    });
    mVerifyCodeNum5.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN ) {
          if (TextUtils.isEmpty(mVerifyCodeNum5.getText())) {
            mVerifyCodeNum4.setText("");
            mVerifyCodeNum4.requestFocus();
          }
          else {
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
        String clipboard = getClipboardText().toString();
        dealPaste(clipboard);
      }
    });
  }

  /**
   * Returns the first clip item coerced to text, or "" when there is no clip, no item or no text,
   * so callers can call toString() without a null check.
   */
  public CharSequence getClipboardText() {
    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clipData = clipboard.getPrimaryClip();
    if (clipData != null) {
      if (clipData.getItemCount() > 0) {
        CharSequence text = clipData.getItemAt(0).coerceToText(getContext());
        if (text != null) {
          return text;
        }
      }
    }
    return "";
  }

  /**
   * Accepts only exactly six characters matching \d, which in Java's default mode means ASCII
   * digits. "482913" fills boxes 0 to 5 with 4, 8, 2, 9, 1, 3; "48291" or "4829a3" is ignored
   * without feedback.
   */
  private void dealPaste(String content) {
    if (!TextUtils.isEmpty(content) && content.length() == 6 && content.matches("\\d+")) {
      // Each setText fires that box's watcher. The later boxes are cleared first, so only the
      // last assignment completes all six and triggers the check.
      mVerifyCodeNum1.setText("");
      mVerifyCodeNum2.setText("");
      mVerifyCodeNum3.setText("");
      mVerifyCodeNum4.setText("");
      mVerifyCodeNum5.setText("");
      // Each assignment fires that box's watcher and moves focus one box on, so focus reaches box
      // 5 before the last setText completes the code and submits it.
      mVerifyCodeNum0.setText(content.substring(0, 1));
      mVerifyCodeNum1.setText(content.substring(1, 2));
      mVerifyCodeNum2.setText(content.substring(2, 3));
      mVerifyCodeNum3.setText(content.substring(3, 4));
      mVerifyCodeNum4.setText(content.substring(4, 5));
      mVerifyCodeNum5.setText(content.substring(5, 6));
    }
  }

  /**
   * countryEntity must be non-null in phone mode because initData dereferences it. NEW_TASK is
   * added because starting an activity from a non-Activity context requires it.
   */
  public static void start(Context context, int verifyType, String target, CountryEntity countryEntity) {
    Intent intent = new Intent(context, ResetPasswordStep2Activity.class);
    intent.putExtra(INTENT_KEY_VERIFY_TYPE, verifyType);
    intent.putExtra(INTENT_KEY_COUNTRY, countryEntity);
    intent.putExtra(INTENT_KEY_TARGET, target);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.cpt_activity_resetpassword_step2;
  }

  /**
   * The toolbar's right action opens the help center.
   */
  @Override
  public void onRightClick(View view) {
    openHelpCenter();
  }

  /**
   * Prepares the captcha client early without showing it, binds the views, and wires the countdown
   * so the resend layout stays disabled while it runs.
   */
  @Override
  public void initView() {
    initGeeVerify(false);

    mVerifyTypeDescView = findViewById(R.id.verify_type_desc);
    mEmailAddressView = findViewById(R.id.email_address);
    mLoginNowView = findViewById(R.id.regist_login_now);
    mVerifyCodeNum0 = findViewById(R.id.code_num0);
    mVerifyCodeNum1 = findViewById(R.id.code_num1);
    mVerifyCodeNum2 = findViewById(R.id.code_num2);
    mVerifyCodeNum3 = findViewById(R.id.code_num3);
    mVerifyCodeNum4 = findViewById(R.id.code_num4);
    mVerifyCodeNum5 = findViewById(R.id.code_num5);
    mCountdownView = findViewById(R.id.cv_regist_countdown);
    mPasteView = findViewById(R.id.paste_view);
    mSendVerifyCodeLayout = findViewById(R.id.btn_sendverifycode);
    // The countdown and the resend button are coupled only through these callbacks: start disables
    // resending, stop enables it again.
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
    // Both the countdown view and the resend layout trigger a new captcha and code request, as
    // handled in onClick.
    setOnClickListener(this, mCountdownView, mLoginNowView, mSendVerifyCodeLayout, mPasteView);
    initEditTexts();
  }

  /**
   * Reads the mode and target, then starts the captcha immediately, so a code is requested on
   * entry without a tap on send. Both modes show the target in mEmailAddressView.
   */
  @Override
  public void initData() {
    mVerifyType = getIntent().getIntExtra(INTENT_KEY_VERIFY_TYPE, VERIFY_TYPE_EMAIL);
    if (mVerifyType == VERIFY_TYPE_EMAIL) {
      mEmailAddress = getIntent().getStringExtra(INTENT_KEY_TARGET);
      mEmailAddressView.setText(mEmailAddress);
      mVerifyTypeDescView.setText(getString(R.string.verify_code_sent_to_email, mEmailAddress));
    }
    else {
      mCell = getIntent().getStringExtra(INTENT_KEY_TARGET);
      // Phone mode needs the country extra; a null value would throw at the dialing-code lookup
      // below.
      mCountryEntity = getIntent().getParcelableExtra(INTENT_KEY_COUNTRY);
      mEmailAddressView.setText(mCell);
      mVerifyTypeDescView.setText(getString(R.string.verify_code_sent_to_phone, mCountryEntity.getDialingCode() + " " + mCell));
    }
    startGeeVerify(new OnGeeVerified() {
      @Override
      public void onVerified(GeeEntity geeEntity) {
        requestVerifyCode(geeEntity);
      }
    });
  }

  @SingleClick
  @Override
  public void onClick(View view) {
    // The resend layout and the countdown view run the same captcha-then-request flow.
    if (view == mSendVerifyCodeLayout) {
      startGeeVerify(new OnGeeVerified() {
        @Override
        public void onVerified(GeeEntity geeEntity) {
          requestVerifyCode(geeEntity);
        }
      });
    }
    else if (view == mCountdownView) {
      startGeeVerify(new OnGeeVerified() {
        @Override
        public void onVerified(GeeEntity geeEntity) {
          requestVerifyCode(geeEntity);
        }
      });
    }
    else if (view == mLoginNowView) {
      // Forwards the "regist_next_page" extra to the login screen, defaulting to 1, then finishes
      // both reset steps, so back navigation does not return into this flow.
      LoginActivity.start(getContext(), getIntent().getIntExtra("regist_next_page", 1));
      ActivityManager.getInstance().finishActivity(ResetPasswordStep1Activity.class);
      ActivityManager.getInstance().finishActivity(ResetPasswordStep2Activity.class);
    }
    else if (view == mPasteView) {
      dealPaste(getClipboardText().toString());
    }
  }

  private void openHelpCenter() {
    HelpCenterActivity.start(getContext());
  }

  /**
   * The callback is stored before the captcha starts because the success listener reads it
   * asynchronously.
   */
  private void startGeeVerify(OnGeeVerified pendingGeeAction) {
    mPendingGeeAction = pendingGeeAction;
    doStartGeeVerify();
  }

  /**
   * Chooses "en" unless ConfigUtil reports Chinese. The client needs the captcha id from the
   * public config; when none is cached, it fetches one and re-enters from the response, carrying
   * startAfterInited so a waiting verification still opens.
   */
  private void initGeeVerify(boolean startAfterInited) {
    boolean isEnglishMode = !ConfigUtil.getInstance().isChinese(getContext());
    String language = isEnglishMode ? "en" : "zh";
    if (ConfigUtil.getInstance().getPublicConfig() != null) {
      GTCaptcha4Config config = new GTCaptcha4Config.Builder()
          .setDebug(false) //debug是否启用，发布的时候设置为false
          .setLanguage(language)
          .setTimeOut(10000)//timeout为正常验证的过期时间
          .setCanceledOnTouchOutside(true)
          .build();
      // Builds the client for this activity with the configured captcha id; from here on
      // doStartGeeVerify can show the challenge.
      mGeeVerifyClient = GTCaptcha4Client.getClient(this).init(ConfigUtil.getInstance().getPublicConfig().getCaptchaId(), config);
      if (startAfterInited) {
        doStartGeeVerify();
      }
    }
    else {
      requestPublicConfig(startAfterInited);
    }
  }

  /**
   * Clears focus and hides the keyboard, then shows the captcha. With no client yet, it
   * initialises with startAfterInited set to true so the captcha opens once the client exists.
   */
  private void doStartGeeVerify() {
    // 让验证码弹窗弹出，防止验证码弹出后，无法隐藏键盘
    View cfv = this.getCurrentFocus(); // 当前获得焦点的view
    if (cfv != null) {
      cfv.clearFocus(); // 清除当前焦点view的焦点
    }
    KeyboardUtils.hideSoftInput(this); // 隐藏键盘
    if (mGeeVerifyClient != null) {
      // verifyWithCaptcha shows the challenge, and its outcome arrives only through the listeners
      // registered here.
      mGeeVerifyClient
          .addOnSuccessListener(new GTCaptcha4Client.OnSuccessListener() {
            @Override
            public void onSuccess(boolean result, String message) {
              // On success the message is JSON that parses into GeeEntity; its fields are the
              // proof sent with the code request.
              if (result) {
                LogUtils.w(message);
                GeeEntity geeEntity = GsonFactory.getSingletonGson().fromJson(message, GeeEntity.class);
                // The slot is cleared before the callback runs, so a repeated success does not
                // request a second code, and the callback can queue a new action.
                if (mPendingGeeAction != null) {
                  OnGeeVerified callback = mPendingGeeAction;
                  mPendingGeeAction = null;
                  callback.onVerified(geeEntity);
                }
              }
              else {
                // A wrong answer is only logged; mPendingGeeAction stays set, so a later
                // successful attempt still runs it.
                LogUtils.w("用户答案验证错误");
              }
            }
          })
          .addOnFailureListener(new GTCaptcha4Client.OnFailureListener() {
            @Override
            public void onFailure(String message) {
              // A failure is only logged here, and the pending action is kept.
              LogUtils.w(message);
            }
          })
          .addOnWebViewShowListener(new GTCaptcha4Client.OnWebViewShowListener() {
            @Override
            public void onWebViewShow() {
            }
          })
          .verifyWithCaptcha();
    }
    else {
      initGeeVerify(true);
    }
  }

  /**
   * Loads the public config and caches it in ConfigUtil, so the retried initGeeVerify finds it.
   * There is no failure override, so the base HttpCallback handles errors and the client stays
   * null until a later attempt.
   */
  private void requestPublicConfig(boolean startAfterInited) {
    EasyHttp
        .get(this)
        .api(new PublicConfigApi())
        .request(new HttpCallback<HttpData<CptConfigEntity>>(this) {
          @Override
          public void onSucceed(HttpData<CptConfigEntity> data) {
            ConfigUtil.getInstance().setPublicConfig(data.getData());
            initGeeVerify(startAfterInited);
          }
        });
  }

  /**
   * Sends the target and the captcha proof to ask for a code. The number code goes whenever a
   * country is set, and the dialing code goes only in phone mode. Success starts the countdown,
   * records an analytics event and shows a toast; failure runs the base handling and records the
   * error message.
   */
  private void requestVerifyCode(GeeEntity geeEntity) {
    PostRequest request = EasyHttp
        .post(this);
    VerifyCodeNoUserApi httpApi = new VerifyCodeNoUserApi();
    httpApi.setVerifyType(mVerifyType);
    // Must match the business type in doCheckVerifyCode, which also uses 17.
    httpApi.setBusinessType(17);
    httpApi.setNumberCode(mCountryEntity != null ? mCountryEntity.getNumberCode() : null);
    // In phone mode this dereferences mCountryEntity, relying on the country extra that initData
    // read.
    httpApi.setCellZd(mVerifyType != VERIFY_TYPE_EMAIL ? mCountryEntity.getDialingCode() : null);
    httpApi.setTarget(mVerifyType == VERIFY_TYPE_EMAIL ? mEmailAddress : mCell);
    httpApi.setCaptchaOutput(geeEntity.getCaptchaOutput());
    httpApi.setLotNumber(geeEntity.getLotNumber());
    httpApi.setGenTime(geeEntity.getGenTime());
    httpApi.setPassToken(geeEntity.getPassToken());
    request.api(httpApi)
        .request(new HttpCallback<HttpData<Void>>(this) {
          @Override
          public void onSucceed(HttpData<Void> result) {
            // Starting the countdown fires onCountdownStart, which disables resending until it
            // stops.
            mCountdownView.start();
            SensorsDataUtils.trackVerificationCodeEvent(
                mVerifyType == VERIFY_TYPE_EMAIL ? "email" : "phone",
                "Reset Login Password",
                true,
                null);
            Toaster.show(R.string.verify_code_sent);
          }

          @Override
          public void onFail(Exception e) {
            super.onFail(e);
            SensorsDataUtils.trackVerificationCodeEvent(
                mVerifyType == VERIFY_TYPE_EMAIL ? "email" : "phone",
                "Reset Login Password",
                false,
                e.getMessage());
          }
        });
  }

  /**
   * Joins the six boxes in order, and an empty box contributes "". Boxes "1", "", "3", "", "", ""
   * give "13". The result is used for the check request and passed to step 3.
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
   * Returns true only when all six boxes are non-empty and their joined length is exactly 6, and
   * in that case it has already sent the check. A box holding "12" gives a length of 7, so nothing
   * is sent. Every watcher calls this, so filling the last empty box, in any order, submits the
   * code.
   */
  private boolean checkVerifyCodeLength() {
    if (!TextUtils.isEmpty(mVerifyCodeNum0.getText())
        && !TextUtils.isEmpty(mVerifyCodeNum1.getText())
        && !TextUtils.isEmpty(mVerifyCodeNum2.getText())
        && !TextUtils.isEmpty(mVerifyCodeNum3.getText())
        && !TextUtils.isEmpty(mVerifyCodeNum4.getText())
        && !TextUtils.isEmpty(mVerifyCodeNum5.getText())
    ) {
      String hasNumLength = mVerifyCodeNum0.getText().toString()
          + mVerifyCodeNum1.getText().toString()
          + mVerifyCodeNum2.getText().toString()
          + mVerifyCodeNum3.getText().toString()
          + mVerifyCodeNum4.getText().toString()
          + mVerifyCodeNum5.getText().toString();
      if (hasNumLength.length() == 6) {
        doCheckVerifyCode();
        return true;
      }
    }
    return false;
  }

  /**
   * Posts the entered code with the same target, mode and business type as the request. On success
   * it opens step 3 with the mode, both targets, the dialing code ("" in email mode) and the code.
   * There is no failure override, so a rejected code leaves the boxes unchanged.
   */
  private void doCheckVerifyCode() {
    PostRequest request = EasyHttp
        .post(this);
    VerifyCodeNoUserCheckApi httpApi = new VerifyCodeNoUserCheckApi();
    httpApi.setBusinessType(17);
    httpApi.setVerifyType(mVerifyType);
    httpApi.setTarget(mVerifyType == VERIFY_TYPE_EMAIL ? mEmailAddress : mCell);
    // Phone mode dereferences mCountryEntity here as well, in the same way as requestVerifyCode.
    httpApi.setCellZd(mVerifyType == VERIFY_TYPE_EMAIL ? null : mCountryEntity.getDialingCode());
    httpApi.setVerifyCode(getVerifyCodeStirng());
    request.api(httpApi)
        .request(new HttpCallback<HttpData<Void>>(this) {
          @Override
          public void onSucceed(HttpData<Void> result) {
            ResetPasswordStep3Activity.start(
                ResetPasswordStep2Activity.this,
                mVerifyType,
                mEmailAddress,
                mCell,
                mCountryEntity != null ? mCountryEntity.getDialingCode() : "",
                getVerifyCodeStirng()
              );
            // Step 3 has already been started, so finishing step 1 and this screen leaves step 3
            // as the next screen in the flow.
            ActivityManager.getInstance().finishActivity(ResetPasswordStep1Activity.class);
            ActivityManager.getInstance().finishActivity(ResetPasswordStep2Activity.class);
          }
        });
  }
}
