/*
 * First step of a password reset: the user types an email or a phone number and taps next to have
 * the server check the account. A text watcher switches the account field into phone mode, which
 * shows the country picker, once the input is more than two digits. Otherwise it offers email-host
 * suggestions after an "@". Clicks enter through onClick, which builds a join point once and
 * routes to the $$AndroidAOP method. That method validates the input, makes sure the agreement box
 * is ticked and calls the email or phone check, and a passing check opens step 2 in mode 1 (email)
 * or 2 (phone). initData fills the country picker used by the phone path.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ScreenUtils;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.http.cptapi.FindPasswordEmailCheckApi;
import com.obvitec.cpt.http.cptapi.PhoneRegistedV2Api;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.EmailHostPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.RegexUtil;
import com.obvitec.cpt.widget.InputMobileWithCountryCodeView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public final class ResetPasswordStep1Activity extends AppActivity {

  private Toolbar mTitleBar;
  private ImageView mCustomerView;

  private InputMobileWithCountryCodeView mAccountEditText;

  private ShapeCheckBox mAgreementReadCheckBox;
  private TextView mAgreementTipsView;

  private TextView mLoginNowView;

  private AppCompatButton mCommitView;

  // 地区列表
  private List<CountryEntity> mCountriesSupport;
  // 邮箱联想选择
  private EmailHostPopup mEmailHostPopup;

  /**
   * Volatile so the double-checked lazy creation in onClick publishes a fully configured join
   * point to other threads.
   */
  private volatile AndroidAopJoinPoint mOnClickJoinPoint;

  public static void start(Context context) {
    Intent intent = new Intent(context, ResetPasswordStep1Activity.class);
    // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, because
    // there is no existing task to join.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.cpt_activity_resetpassword_step1;
  }

  @Override
  public void initView() {
    mTitleBar = findViewById(R.id.tb_title);
    mCustomerView = findViewById(R.id.iv_home_customer);

    mAccountEditText = findViewById(R.id.regist_account);

    mAgreementReadCheckBox = findViewById(R.id.regist_agreement_checkbox);
    mAgreementTipsView = findViewById(R.id.regist_agreement_tips);

    mLoginNowView = findViewById(R.id.regist_login_now);
    mCommitView = findViewById(R.id.btn_regist_next);

    // The external watcher decides email versus phone mode, and the click handler later relies on
    // isCountryShown to pick that path.
    mAccountEditText.setExternalTextWatcher(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
          // For example, "138" turns on phone mode, while "13" or "ab1" do not. Those fall through
          // to the "@" check, so "a@b" opens or filters the host popup and "abc" closes it.
          if (s.length() > 2 && RegexUtil.isPureNumber(s.toString())) {
            mAccountEditText.setCountryShown(true);
          } else {
            mAccountEditText.setCountryShown(false);
            if (s.toString().contains("@")) {
              showChooseEmailHostPopup(s.toString());
            } else {
              dismissEmailHostPopup();
            }
          }
        } else {
          mAccountEditText.setCountryShown(false);
        }
      }
    });

    // This activity is the click listener for all four views, so every tap on them goes through
    // onClick.
    setOnClickListener(this, mLoginNowView, mCommitView, mAgreementTipsView, mCustomerView);

    mTitleBar.setNavigationOnClickListener(v -> {
      finish();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    ImmersionBar.setTitleBar(this, mTitleBar);
  }

  @Override
  public void initData() {
    ConfigUtil.getInstance().loadCellCountries(new ConfigUtil.OnCountryListListener() {
      @Override
      public void onCountryListLoaded(boolean success, List<CountryEntity> countries, CountryEntity defaultCountry) {
        // Ignores a failed load and any result that arrives while the activity is finishing or
        // destroyed, so views of a closing screen are not touched.
        if (!success || isFinishing() || isDestroyed()) return;
        mCountriesSupport = countries;
        mAccountEditText.setCountries(mCountriesSupport);
        mAccountEditText.setSelectedCountry(defaultCountry);
      }
    });
  }

  // 通过 AOP 切点转发到实际的点击处理（防重复点击）
  @Override
  @AopKeep
  @SingleClick
  @SensorsDataInstrumented
  public void onClick(View view) {
    try {
      // Double-checked locking: the join point is built at most once per activity, and later
      // clicks skip the lock.
      if (mOnClickJoinPoint == null) {
        synchronized (this) {
          if (mOnClickJoinPoint == null) {
            // The join point is told about the invoker class, the original method name and the
            // $$AndroidAOP method that holds the real click logic.
            AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_obvitec_cpt_ui_activity_ResetPasswordStep1Activity$Invoke1e7b16f92e85ffbae126c1a50c0bae25",
                ResetPasswordStep1Activity.class, "onClick",
                "onClick$$f6148d44a6a9370b680aab3cc7f4a07a$$AndroidAOP", false, this);
            point.setCutMatchClassNames(new String[0]);
            point.setArgClasses(new Class[]{View.class});
            point.setParamNames(new String[]{"view"});
            point.setReturnClass(void.class);
            point.setInvokeMethod(new ResetPasswordStep1Activity$Invoke1e7b16f92e85ffbae126c1a50c0bae25(), false);
            mOnClickJoinPoint = point;
          }
        }
      }
      // Hands the clicked view to the join point as its only argument, and the configured invoker
      // then calls the $$AndroidAOP body.
      mOnClickJoinPoint.joinPointExecute(new Object[]{view}, null);
    } catch (Throwable throwable) {
      // rethrow declares a RuntimeException return, so "throw" satisfies the compiler while the
      // original throwable, checked or not, propagates unchanged.
      throw rethrow(throwable);
    }
  }

  @AopKeep
  public final void onClick$$f6148d44a6a9370b680aab3cc7f4a07a$$AndroidAOP(View view) {
    // Validation order is empty input, then the email format or the country and number format.
    // Each failed check shows a toast and records the click itself, because the return skips the
    // tracking call at the end.
    if (view == mCommitView) {
      if (TextUtils.isEmpty(mAccountEditText.getText())) {
        Toaster.show(getString(R.string.not_null, getString(R.string.email_or_mobile)));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      if (!mAccountEditText.isCountryShown()) {
        // 邮箱
        if (!RegexUtil.checkEmail(mAccountEditText.getText().toString())) {
          Toaster.show(R.string.common_email_input_error);
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
          return;
        }
      } else {
        // 电话
        if (mAccountEditText.getSelectedCountry() == null) {
          Toaster.show(R.string.please_select_dailcode);
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
          return;
        }
        // With number code "156", the stricter checkPhone pattern is used. Any other country only
        // requires digits.
        if ("156".equalsIgnoreCase(mAccountEditText.getSelectedCountry().getNumberCode())) {
          if (!RegexUtil.checkPhone(mAccountEditText.getText().toString())) {
            Toaster.show(R.string.common_phone_input_error);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
          }
        } else {
          if (!RegexUtil.isPureNumber(mAccountEditText.getText().toString())) {
            Toaster.show(R.string.common_phone_input_error);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
          }
        }
      }
      // Hides the keyboard before the confirm dialog or the network request starts.
      hideKeyboard(getCurrentFocus());
      // An unticked agreement box does not block the flow. Confirming the dialog ticks it and
      // continues with the same email or phone check as the ticked case.
      if (!mAgreementReadCheckBox.isChecked()) {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setMessage(R.string.can_not_withdraw_after_reset_password);
        builder.mListener = new MessageDialog.OnListener() {

          @Override
          public void onConfirm(BaseDialog dialog) {
            mAgreementReadCheckBox.setChecked(true);
            if (mAccountEditText.isCountryShown()) {
              checkPhoneRegisted();
            } else {
              checkEmailRegisted();
            }
          }
        };
        builder.create().show();
      } else {
        if (mAccountEditText.isCountryShown()) {
          checkPhoneRegisted();
        } else {
          checkEmailRegisted();
        }
      }
    } else if (view == mAgreementTipsView) {
      // Tapping the tips text toggles the box, so the text acts as part of the checkbox.
      mAgreementReadCheckBox.toggle();
    } else if (view == mLoginNowView) {
      LoginActivity.start(getContext());
      finish();
    } else if (view == mCustomerView) {
      openHelpCenter();
    }
    // Records the click for every branch that reaches the end, including after the commit flow has
    // been dispatched.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  public void onRightClick(View view) {
    // The title bar's right action leads to the same help center as the customer icon.
    openHelpCenter();
  }

  private void openHelpCenter() {
    HelpCenterActivity.start(getContext());
  }

  /**
   * Repeats the empty and format checks with this method's own messages, then requests the email
   * check. Only a successful response advances to step 2 with mode 1, the typed email and no
   * country.
   */
  private void checkEmailRegisted() {
    if (TextUtils.isEmpty(mAccountEditText.getText())) {
      Toaster.show(R.string.please_input_email);
      return;
    }
    // 邮箱
    if (!RegexUtil.checkEmail(mAccountEditText.getText().toString())) {
      Toaster.show(String.format(getString(R.string.field_format_error),
          getString(R.string.login_type_email)));
      return;
    }
    FindPasswordEmailCheckApi api = new FindPasswordEmailCheckApi();
    api.setEmail(mAccountEditText.getText().toString());
    EasyHttp.get(this)
        .api(api)
        .request(new HttpCallback<HttpData<Void>>(this) {
          @Override
          public void onSucceed(HttpData<Void> data) {
            ResetPasswordStep2Activity.start(getContext(), 1, mAccountEditText.getText().toString(), null);
          }
        });
  }

  /**
   * The success and failure callbacks are inverted compared with the email flow. A successful
   * response only shows a toast and stays on this screen, and a ResultException whose data code is
   * 655 opens step 2 with mode 2, the number and the selected country.
   */
  private void checkPhoneRegisted() {
    if (mAccountEditText.getSelectedCountry() == null) {
      Toaster.show(R.string.please_select_dailcode);
      return;
    }
    if (TextUtils.isEmpty(mAccountEditText.getText())) {
      Toaster.show(getString(R.string.must_not_null, getString(R.string.phone_num)));
      return;
    }

    if ("156".equals(mAccountEditText.getSelectedCountry().getNumberCode())) {
      if (!RegexUtil.checkPhone(mAccountEditText.getText().toString())) {
        Toaster.show(String.format(getString(R.string.format_error), getString(R.string.phone_num)));
        return;
      }
    } else {
      if (!RegexUtil.isPureNumber(mAccountEditText.getText().toString())) {
        Toaster.show(String.format(getString(R.string.format_error), getString(R.string.phone_num)));
        return;
      }
    }

    PhoneRegistedV2Api api = new PhoneRegistedV2Api();
    api.setCell(mAccountEditText.getText().toString());
    // The request carries the bare number plus the selected country's dialing code, not its number
    // code.
    api.setCellZd(mAccountEditText.getSelectedCountry().getDialingCode());
    EasyHttp.get(this)
        .api(api)
        .request(new HttpCallback<HttpData<Void>>(this) {
          @Override
          public void onSucceed(HttpData<Void> data) {
            Toaster.show(R.string.email_phone_not_verified_change_way_reset);
          }

          @Override
          public void onFail(Exception e) {
            if (e instanceof ResultException) {
              if (((HttpData<?>) ((ResultException) e).getData()).getCode() == 655) {
                ResetPasswordStep2Activity.start(getContext(), 2, mAccountEditText.getText().toString(), mAccountEditText.getSelectedCountry());
              } else {
                super.onFail(e);
              }
            } else {
              super.onFail(e);
            }
          }
        });
  }

  /**
   * When a popup is already showing, only its suggestions are refiltered. Otherwise a new one is
   * built from the current input.
   */
  private void showChooseEmailHostPopup(String input) {
    if (TextUtils.isEmpty(input) || !input.contains("@")) {
      dismissEmailHostPopup();
      return;
    }
    if (mEmailHostPopup != null && mEmailHostPopup.isShow()) {
      mEmailHostPopup.filterSuggestions(input);
      return;
    }

    XPopup.Builder builder = new XPopup.Builder(this);
    PopupInfo info = builder.popupInfo;
    info.atView = mAccountEditText;
    info.popupPosition = PopupPosition.Bottom;
    // The popup is destroyed on dismiss, which is why dismissEmailHostPopup also drops the
    // reference.
    info.isDestroyOnDismiss = true;
    // The popup neither takes focus nor dims the screen, and it lets touches pass through, so
    // typing in the account field continues while suggestions are shown.
    builder.isRequestFocus(false);
    builder.popupInfo.hasShadowBg = Boolean.FALSE;
    builder.autoFocusEditText(false);
    builder.hasStatusBar(false);
    builder.hasNavigationBar(false);
    PopupInfo popupInfo = builder.popupInfo;
    popupInfo.autoDismiss = Boolean.TRUE;
    popupInfo.isTouchThrough = true;

    int screenWidth = ScreenUtils.getScreenWidth();
    // The popup spans the full screen width and is shifted left by the dp_16 pixel size. For
    // example, if dp_16 resolves to 48 px, offsetX is -48.
    builder.popupInfo.popupWidth = screenWidth;

    int x = 0 - getResources().getDimensionPixelSize(R.dimen.dp_16);
    builder.popupInfo.offsetX = x;

    EmailHostPopup popup = new EmailHostPopup(this, input, new EmailHostPopup.OnListener() {
      @Override
      public void onHostSelected(String fullEmail) {
        // Picking a host replaces the field text with the full address and clears focus before the
        // popup is closed.
        mAccountEditText.setInputText(fullEmail);
        mAccountEditText.clearFocus();
        dismissEmailHostPopup();
      }
    });
    popup.popupInfo = builder.popupInfo;
    popup.show();
    mEmailHostPopup = popup;
  }

  private void dismissEmailHostPopup() {
    // A popup that is no longer showing is left as is, and the next show builds a fresh one
    // because isShow is false.
    if (mEmailHostPopup != null && mEmailHostPopup.isShow()) {
      mEmailHostPopup.dismiss();
      mEmailHostPopup = null;
    }
  }

  // 不声明地重新抛出受检异常
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so a checked exception is thrown without
    // being declared. Because the method never returns, the "throw" at the caller only serves the
    // compiler.
    throw (T) thrown;
  }
}
