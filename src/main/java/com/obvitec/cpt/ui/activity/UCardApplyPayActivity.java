/*
 * Runs the payment step of a card application: the card info and the filled form arrive as intent
 * extras, and the screen shows the card fee and a paying account whose balance can be refreshed
 * from the server. mSelectedAccount, mUCardInfoEntity, mUCardApplyForm and mCurrencyBean are
 * shared by all steps. initData reads views that initView looks up, so initView has to run first.
 * Submitting goes through a fixed order: requestPayCurrency checks the balance against the fee and
 * fetches the fee currency, then showOpenUCardPayConfirmPopup asks for confirmation, then
 * submitApplyForm merges form, card and account into one request. A successful submit ends the
 * whole application flow.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.UCardApplyFormEntity;
import com.obvitec.cpt.entity.UCardInfoEntity;
import com.obvitec.cpt.event.UCardApplyEvent;
import com.obvitec.cpt.http.cptapi.AccountTradeApi;
import com.obvitec.cpt.http.cptapi.ApplyUCardSubmitApi;
import com.obvitec.cpt.http.cptapi.UCardOpenFeeCurrencyApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.popup.OpenUCardConfirmBottomPopup;
import com.obvitec.cpt.ui.popup.SelectAccountBottomPopup;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class UCardApplyPayActivity extends AppActivity {


    /**
     * Extra key for the card info, which initData reads back with getParcelableExtra into
     * mUCardInfoEntity.
     */
    public static final String INTENT_KEY_UCARD_TYPE = "ucard_apply_type";

    /**
     * Extra key for the form filled in earlier steps, read back into mUCardApplyForm.
     */
    public static final String INTENT_KEY_UCARD_APPLY_FORM = "ucard_apply_form";

    private TitleBar mToolbar;

    private LinearLayout mBottomLayout;

    private AppCompatButton mSubmitButton;

    /**
     * Only read here: its fields are copied one by one into the submit request and handed on to
     * the submitted screen.
     */
    private UCardApplyFormEntity mUCardApplyForm;

    private UCardInfoEntity mUCardInfoEntity;

    private TextView mCardName;
    private ImageView mCardIcon;

    private TextView mRealPrice;
    private TextView mOriginPrice;

    // 请求接口的账户信息
    private AccountEntity mSelectedAccount;

    private ShapeLinearLayout mUcardPayAccountLl;
    private ShapeTextView mUcardPayAccountMt4Tag;
    private TextView mUcardPayAccount;

    private TextView mAccountBalanceValue;
    private TextView mAvailableBalanceValue;

    private RelativeLayout mStepLayout;
    private RelativeLayout mStepUploadLayout;

    /**
     * Set only by a successful requestPayCurrency, and passed to the confirmation popup right
     * after.
     */
    private UCardOpenFeeCurrencyApi.Bean mCurrencyBean;



    /**
     * Both extras are needed, because initData dereferences the card info with no null check. A
     * context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK, which Android requires when
     * starting an activity from outside an activity task.
     */
    public static void start(Context context, UCardInfoEntity uCardInfoBean, UCardApplyFormEntity uCardApplyForm) {
        Intent intent = new Intent(context, UCardApplyPayActivity.class);
        intent.putExtra(INTENT_KEY_UCARD_TYPE, uCardInfoBean);
        intent.putExtra(INTENT_KEY_UCARD_APPLY_FORM, uCardApplyForm);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }



    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * 刷新账户信息
     */
    private void refreshAccountBalance() {
        // initData can leave the account null when there is neither an active nor a stock account,
        // so the account views keep their layout defaults in that case.
        if (mSelectedAccount == null) {
            return;
        }

        // 更新界面上的账户显示信息
        mUcardPayAccount.setText(String.valueOf(mSelectedAccount.getLogin()));
        mUcardPayAccountMt4Tag.setText(mSelectedAccount.getPlatformName());// 使用平台 名

        // Total balance uses getBalanceOrDefault, while available balance uses getWithdrawBalance,
        // the same value requestPayCurrency compares with the fee. The base currency is appended
        // directly after the formatted number.
        mAccountBalanceValue.setText(FormatUtil.formatBalance(mSelectedAccount.getBalanceOrDefault()) + mSelectedAccount.getBaseCurrency());
        mAvailableBalanceValue.setText(FormatUtil.formatBalance(mSelectedAccount.getWithdrawBalance()) + mSelectedAccount.getBaseCurrency());
    }


    /**
     * 刷新流程布局显示
     */
    private void refreshStepLayout() {
        // The step layout without the upload step is shown only when all five document flags are
        // false. Any single required document switches to the layout that includes the upload
        // step.
        if (!mUCardInfoEntity.getNeedEeaFileProof() && !mUCardInfoEntity.getNeedFacePicture() && !mUCardInfoEntity.getNeedIdPicture()
                && !mUCardInfoEntity.getNeedHandheldPhoto() && !mUCardInfoEntity.getNeedSignPhoto()) {
            mStepUploadLayout.setVisibility(View.GONE);
            mStepLayout.setVisibility(View.VISIBLE);
        } else {
            mStepUploadLayout.setVisibility(View.VISIBLE);
            mStepLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 请求所选账户的最新资产并刷新界面
     */
    private void requestAccountTrade() {
        // 检查登录状态及所选账户
        if (!UserUtil.getInstance().isLoggedIn() || mSelectedAccount == null) {
            return;
        }

        // The selected account is captured so a late reply can be matched. onSucceed compares
        // references and drops the response if the user picked another account while the request
        // was in flight, so a stale reply never overwrites a newer choice. Failures are ignored
        // and the cached values stay on screen.
        final AccountEntity requestedAccount = mSelectedAccount;
        EasyHttp.get(this)
                .api(new AccountTradeApi().setAccountId(mSelectedAccount.getId()))
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<AccountEntity> data) {
                        if (data == null || data.getData() == null || mSelectedAccount != requestedAccount) {
                            return;
                        }
                        // 更新为从 API 获取的最新账户对象
                        mSelectedAccount = data.getData();
                        // 刷新界面显示
                        refreshAccountBalance();
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }


    private void requestPayCurrency() {
        // 检查登录状态及所选账户
        if (!UserUtil.getInstance().isLoggedIn() || mSelectedAccount == null) {
            return;
        }
        // Check balance no enough limit
        BigDecimal balance = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        try {
            balance = new BigDecimal(mSelectedAccount.getWithdrawBalance());
            amount = new BigDecimal(mUCardInfoEntity.getCardFee());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fee must be strictly below the available balance. For example, a balance of 100 with
        // a fee of 100 gives compareTo 0, so the toast is shown and no request is sent.
        if (amount.compareTo(balance) >= 0) {
            toast(R.string.not_enough_balance);
            return;
        }
        // The fee currency is looked up for the account's base currency and this card. The
        // confirmation popup appears only when the response carries data, so a null body ends the
        // flow silently.
        EasyHttp.get(this)
                .api(new UCardOpenFeeCurrencyApi()
                        .setCurrency(mSelectedAccount.getBaseCurrency())
                        .setCardId(mUCardInfoEntity.getId())
                )
                .request(new HttpCallback<HttpData<UCardOpenFeeCurrencyApi.Bean>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<UCardOpenFeeCurrencyApi.Bean> data) {
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        // 更新币种数据
                        mCurrencyBean = data.getData();
                        // 显示确认弹窗
                        showOpenUCardPayConfirmPopup();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Error handling is left to the base callback.
                        super.onFail(e);
                    }
                });
    }

    /**
     * 显示选择账户的弹窗
     */
    private void showChooseAccountPopup() {
        // 1. 获取所有账户列表
        // 备份 account list
        ArrayList<AccountEntity> accounts = new ArrayList<>(UserUtil.getInstance().getAllAccounts());

        // 增加 Stock 账户
        if (UserUtil.getInstance().getStockAccount() != null) {
            accounts.add(UserUtil.getInstance().getStockAccount());
        }

        // 2. 检查账户列表是否为空
        if (accounts.isEmpty()) {
            toast(getString(R.string.no_accounts_info));
            return;
        }

        // 3. 显示底部弹窗
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        // A selection replaces mSelectedAccount and redraws at once from the cached object.
        // requestAccountTrade then fetches fresh figures, which redraw again only if that account
        // is still the one selected.
        BasePopupView popupView = new SelectAccountBottomPopup(getContext(), getString(R.string.select_account), accounts, new SelectAccountBottomPopup.OnAccountSelectedListener() {
            @Override
            public void onAccountSelected(AccountEntity account) {
                // 4. 获取用户选择的account对象
                UCardApplyPayActivity.this.mSelectedAccount = account;

                // 5. 更新账户信息显示字符串
                refreshAccountBalance();

                // 6. 请求账户最新资产
                requestAccountTrade();
            }
        });
        // The popup is constructed directly instead of through the builder, so the builder's
        // popupInfo, with both flags off, has to be assigned by hand for those settings to apply.
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }


    private void showOpenUCardPayConfirmPopup() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        // Reads mCurrencyBean, so it is called only after requestPayCurrency has stored that
        // value.
        BasePopupView popupView = new OpenUCardConfirmBottomPopup(getContext(), mCurrencyBean, new OpenUCardConfirmBottomPopup.OnUCardConfirmListener() {
            @Override
            public void onConfirm(boolean isConfirm) {
                // Only a positive confirmation submits. Declining does nothing, and the user can
                // press submit again, which repeats the balance check and the currency request.
                if (isConfirm) {
                    // 提交申请表格
                    submitApplyForm();
                }
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    private void submitApplyForm() {
        // The toast reuses the select-account string as its message.
        if (mSelectedAccount == null) {
            toast(R.string.select_account);
        } else {
            ApplyUCardSubmitApi uCardSubmitApi = new ApplyUCardSubmitApi();
            uCardSubmitApi.setFirstName(mUCardApplyForm.getFirstName());
            uCardSubmitApi.setLastName(mUCardApplyForm.getLastName());
            uCardSubmitApi.setEmail(mUCardApplyForm.getEmail());
            uCardSubmitApi.setCellZd(mUCardApplyForm.getCellZd());
            uCardSubmitApi.setCell(mUCardApplyForm.getCell());
            uCardSubmitApi.setCountry(mUCardApplyForm.getCountry());
            uCardSubmitApi.setAddress(mUCardApplyForm.getAddress());

            uCardSubmitApi.setCardType(String.valueOf(mUCardInfoEntity.getType()));
            uCardSubmitApi.setCardName(mUCardInfoEntity.getCardName());
            uCardSubmitApi.setCardId(String.valueOf(mUCardApplyForm.getCardId()));
            uCardSubmitApi.setKycRequire(mUCardInfoEntity.getKycRequire());
            // The currency comes from the first entry of the card's recharge currency list, so
            // that list must be non-empty, or get(0) throws IndexOutOfBoundsException.
            uCardSubmitApi.setCurrency(mUCardInfoEntity.getRechargeCurrencyInfoList().get(0).getCurrency());

            uCardSubmitApi.setBirthday(mUCardApplyForm.getBirthday());
            uCardSubmitApi.setSex(mUCardApplyForm.getSex());
            uCardSubmitApi.setNation(mUCardApplyForm.getNation());
            uCardSubmitApi.setCertificateNo(mUCardApplyForm.getCertificateNo());
            uCardSubmitApi.setCertificateIssue(mUCardApplyForm.getCertificateIssue());
            uCardSubmitApi.setCertificateType(mUCardApplyForm.getCertificateType());
            uCardSubmitApi.setCertificateExpiry(mUCardApplyForm.getCertificateExpiry());
            uCardSubmitApi.setCity(mUCardApplyForm.getCity());
            uCardSubmitApi.setKycRequire(mUCardInfoEntity.getKycRequire());
            uCardSubmitApi.setPostcode(mUCardApplyForm.getPostcode());
            // Each document is sent only when the card requires it. Otherwise the field is set to
            // an empty string, so the request always carries all five keys.
            if (mUCardInfoEntity.getNeedSignPhoto()) {
                uCardSubmitApi.setSignPhoto(mUCardApplyForm.getSignPhoto());
            } else {
                uCardSubmitApi.setSignPhoto("");
            }
            if (mUCardInfoEntity.getNeedIdPicture()) {
                uCardSubmitApi.setIdPicture(mUCardApplyForm.getIdPicture());
            } else {
                uCardSubmitApi.setIdPicture("");
            }
            if (mUCardInfoEntity.getNeedFacePicture()) {
                uCardSubmitApi.setFacePicture(mUCardApplyForm.getFacePicture());
            } else {
                uCardSubmitApi.setFacePicture("");
            }
            if (mUCardInfoEntity.getNeedEeaFileProof()) {
                uCardSubmitApi.setEeaFileProof(mUCardApplyForm.getEeaFileProof());
            } else {
                uCardSubmitApi.setEeaFileProof("");
            }
            if (mUCardInfoEntity.getNeedHandheldPhoto()) {
                uCardSubmitApi.setHandheldPhoto(mUCardApplyForm.getHandheldPhoto());
            } else {
                uCardSubmitApi.setHandheldPhoto("");
            }

            // The paying account is identified by both its login, as text, and its id. The pay
            // currency is the account's base currency, the same one used for the fee currency
            // lookup.
            uCardSubmitApi.setLogin(String.valueOf(mSelectedAccount.getLogin()));
            uCardSubmitApi.setAccountId(mSelectedAccount.getId());
            uCardSubmitApi.setPayType(1);
            uCardSubmitApi.setPayCurrency(mSelectedAccount.getBaseCurrency());

            // The analytics event is recorded before the request is sent, so it is logged whether
            // or not the submit succeeds.
            SensorsDataUtils.trackUcardAddEvent("U Card Open",
                    String.valueOf(mUCardInfoEntity.getId()),
                    mUCardInfoEntity.getTypeDesc(),
                    mUCardInfoEntity.getCardFeeDesc(),
                    "Account balance");
            EasyHttp.post(this)
                    .api(uCardSubmitApi)
                    .request(new HttpCallback<HttpData<String>>(this) {

                        @Override
                        public void onSucceed(HttpData<String> result) {
                            // On success, an event is posted to EventBus subscribers, the
                            // submitted screen opens with the same card and form, and the four
                            // flow activities are finished, this one included, so back navigation
                            // does not return into the finished application.
                            EventBus.getDefault().post(new UCardApplyEvent());
                            UCardApplySubmittedActivity.start(UCardApplyPayActivity.this.getContext(), getUCardInfoEntity(UCardApplyPayActivity.this), getUCardApplyForm(UCardApplyPayActivity.this));
                            ActivityUtils.finishActivity(UCardIntroduceActivity.class);
                            ActivityUtils.finishActivity(UCardApplyFormActivity.class);
                            ActivityUtils.finishActivity(UCardApplyUploadActivity.class);
                            ActivityUtils.finishActivity(UCardApplyPayActivity.class);
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                        }
                    });
        }
    }

    /**
     * Static accessors that the success callback uses to pass this activity's card info and form
     * to the submitted screen.
     */
    public static UCardInfoEntity getUCardInfoEntity(UCardApplyPayActivity uCardApplyPayActivity) {
        return uCardApplyPayActivity.mUCardInfoEntity;
    }

    public static UCardApplyFormEntity getUCardApplyForm(UCardApplyPayActivity uCardApplyPayActivity) {
        return uCardApplyPayActivity.mUCardApplyForm;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_apply_ucard_pay;
    }

    @Override
    public void initView() {
        mToolbar = findViewById(R.id.toolbar);

        mBottomLayout = findViewById(R.id.bottom_layout);
        mSubmitButton = findViewById(R.id.submit_button);

        mCardName = findViewById(R.id.card_name);
        mCardIcon = findViewById(R.id.card_icon);

        mRealPrice = findViewById(R.id.real_price);
        mOriginPrice = findViewById(R.id.origin_price);

        mUcardPayAccountLl = findViewById(R.id.ucard_pay_account_ll);
        mUcardPayAccountMt4Tag = findViewById(R.id.ucard_pay_account_mt4_tag);
        mUcardPayAccount = findViewById(R.id.ucard_pay_account);

        mAccountBalanceValue = findViewById(R.id.account_balance_value);
        mAvailableBalanceValue = findViewById(R.id.available_balance_value);

        mStepLayout = findViewById(R.id.ucard_apply_step_layout);
        mStepUploadLayout = findViewById(R.id.ucard_apply_upload_step_layout);
    }

    @Override
    public void initData() {
        // Both extras are dereferenced below and in later steps without null checks, so the
        // activity depends on start supplying them.
        mUCardInfoEntity = getIntent().getParcelableExtra(INTENT_KEY_UCARD_TYPE);
        mUCardApplyForm = getIntent().getParcelableExtra(INTENT_KEY_UCARD_APPLY_FORM);
        // Card types 0 and 1 show the visa front image, and every other type shows the master
        // front image.
        mCardIcon.setImageResource((mUCardInfoEntity.getType() == 0 || mUCardInfoEntity.getType() == 1) ? R.mipmap.ucard_visa_front : R.mipmap.ucard_master_front);
        mRealPrice.setText(mUCardInfoEntity.getCardFeeDesc());
        mOriginPrice.setText(mUCardInfoEntity.getOriginCardFeeDesc());
        // The strike-through bit is ORed in so the paint's existing flags are kept.
        mOriginPrice.getPaint().setFlags(mOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // 获取当前活跃账户信息
        mSelectedAccount = UserUtil.getInstance().getActiveAccount();
        if (mSelectedAccount == null) {
            // 假如没有活跃账户，那么用 Stock 账户兜底
            mSelectedAccount = UserUtil.getInstance().getStockAccount();
        }
        // The cached values are drawn first, and the server refresh then replaces them if it
        // succeeds.
        refreshAccountBalance();
        requestAccountTrade();


        refreshStepLayout();
        // Only these two views are routed to onClick.
        setOnClickListener(mUcardPayAccountLl, mSubmitButton);
    }

    @Override
    public void onRightClick(View v) {
        openHelpCenter();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The account row opens the chooser. The submit button starts the chain of balance check,
        // currency request, confirmation and submit.
        if (v == mUcardPayAccountLl) {
            showChooseAccountPopup();
        } else if (v == mSubmitButton) {
            // 请求开卡费用币种后弹出确认框
           requestPayCurrency();
        }
        // The analytics click record runs after the dispatch, for every click that reaches this
        // method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
