/*
 * Shows the result page of one deposit order. It loads the order and its PSP order detail by the
 * order id passed in the intent, fills the detail rows, the status icon and the buttons, and runs
 * a countdown while the order can still be paid. Each order-detail or PSP-detail response calls
 * refreshUI, so the screen is redrawn from whichever fields have arrived. The currency request
 * chains into the channel request, which fills the channel list and the current channel used by
 * the bank block, the continue button and the analytics. The pay button fetches the order again,
 * then opens the payment screen chosen by depositOperation, or by the order payType when no PSP
 * detail is loaded.
 */
package com.obvitec.cpt.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.evvalio.android_sdk.PBLConfiguration;
import co.evvalio.android_sdk.PBLEnvironment;
import co.evvalio.android_sdk.PBLPaymentResult;
import co.evvalio.android_sdk.EvvalioSDK;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.DepositOrderEntity;
import com.obvitec.cpt.entity.PspChannelListEntity;
import com.obvitec.cpt.entity.PspOrderDetailEntity;
import com.obvitec.cpt.http.cptapi.DepositDetailApi;
import com.obvitec.cpt.http.cptapi.DepositWithdrawCurrencyApi;
import com.obvitec.cpt.http.cptapi.PspOrderDetailApi;
import com.obvitec.cpt.http.cptapi.RechargeCancelApi;
import com.obvitec.cpt.http.cptapi.RechargeTypeApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.financial.FinancialRecordsActivity;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalTime;
import org.json.JSONObject;

public class RechargeResultActivity extends AppActivity {

    /**
     * Intent extra keys written by start and read back in initData.
     */
    private static final String INTENT_ORDER_ID_KEY = "order_id";
    private static final String INTENT_PAYTYPE_KEY = "paytype";
    /**
     * The Lottie view and ivStatus take turns: showStatusLottie hides ivStatus, and the cancelled
     * branch of bindWithdrawStatusIcon hides the animation and shows ivStatus.
     */
    private LottieAnimationView loadSuc;
    private ImageView ivStatus;

    // Views
    private DrawableTextView mStatusView;
    private ShapeLinearLayout mDetailLayout;
    private TextView mRechargeInfoOrderid;
    private TextView mRechargeInfoAccount;
    private View mRechargeBankInfo;
    private TextView mRechargeInfoBankName;
    private TextView mRechargeInfoBankNo;
    private TextView mRechargeInfoAmount;
    private TextView mRechargeInfoRate;
    private TextView mRechargeInfoPayamount;
    private ShapeTextView mRecordsButton;
    private ShapeTextView mGoonButton;
    private ShapeTextView mGotoPayButton;
    private ShapeTextView mCancelButton;
    private TextView mCountdownTimeView;

    // Data
    private String mOrderId;
    /**
     * Becomes 0 when the intent carries no pay type; requestPspOrderDetail then sends null instead
     * of 0.
     */
    private int mPayType;
    private AccountEntity mAccountEntity;
    private DepositOrderEntity mDepositOrderEntity;
    /**
     * Set only by requestRechargePspChannel and null until that response arrives; it is also what
     * onClick searches when no channel is selected yet.
     */
    private List<PspChannelListEntity.ListBean> mPspChannelList;
    private PspOrderDetailEntity mPspOrderDetailEntity;
    /**
     * The listed channel whose id equals the order payType, or null when no listed channel matches
     * or the list is not loaded.
     */
    private PspChannelListEntity.ListBean mCurrentPspChannel;
    /**
     * A boxed copy of RechargeActivity.REMIT_TYPE_IDS, so List.contains can test the order payType
     * in the fallback dispatch of requestOrderDetail.
     */
    private List<Integer> mRemitTypeIds;
    /**
     * Non-null only while a countdown runs. startCountDown returns early when it is set, so a
     * second timer is never stacked on the first.
     */
    private Disposable mCountdownDisposable;

    /**
     * @param context
     * @param orderId   deposit transaction-id
     * @param payType   deposit payType
     */
    public static void start(Context context, String orderId, int payType) {
        Intent intent = new Intent(context, RechargeResultActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not itself an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_PAYTYPE_KEY, payType);
        intent.putExtra(INTENT_ORDER_ID_KEY, orderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_recharge_result;
    }

    @Override
    public void initView() {
        mStatusView = findViewById(R.id.state_view);
        mDetailLayout = findViewById(R.id.detail_layout);
        mRechargeInfoOrderid = findViewById(R.id.recharge_info_orderid);
        mRechargeInfoAccount = findViewById(R.id.recharge_info_account);
        mRechargeBankInfo = findViewById(R.id.recharge_result_bank_info);
        mRechargeInfoBankName = findViewById(R.id.recharge_info_bank_name);
        mRechargeInfoBankNo = findViewById(R.id.recharge_info_bank_no);
        mRechargeInfoAmount = findViewById(R.id.recharge_info_amount);
        mRechargeInfoRate = findViewById(R.id.recharge_info_rate);
        mRechargeInfoPayamount = findViewById(R.id.recharge_info_payamount);

        mRecordsButton = findViewById(R.id.records_button);
        mGoonButton = findViewById(R.id.goon_button);
        mGotoPayButton = findViewById(R.id.to_pay);
        mCancelButton = findViewById(R.id.cancel_button);
        mCountdownTimeView = findViewById(R.id.countdown_time);
        ivStatus = findViewById(R.id.ivStatus);
        loadSuc = findViewById(R.id.loadSuc);
        // All four buttons are routed to onClick, which tells them apart by comparing references.
        setOnClickListener(mGotoPayButton, mRecordsButton, mGoonButton, mCancelButton);
    }

    @Override
    public void initData() {
        mOrderId = getIntent().getStringExtra(INTENT_ORDER_ID_KEY);
        // Defaults to 0 when the extra is missing.
        mPayType = getIntent().getIntExtra(INTENT_PAYTYPE_KEY, 0);
        mRemitTypeIds = new ArrayList<>();
        // Copies the primitive array into boxed Integers so the order payType can be looked up
        // with contains.
        for (int i : RechargeActivity.REMIT_TYPE_IDS) {
            mRemitTypeIds.add(Integer.valueOf(i));
        }
        // These requests are fired together and their callbacks can arrive in any order, so each
        // callback redraws from whatever state exists at that point.
        requestOrderDetail(false);
        requestPspOrderDetail();

        // Passing false fills the channel list and redraws the bank block without leaving the
        // page.
        requestSupportCurrency(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the timer stops further ticks, which would otherwise keep calling refreshUI
        // and requestOrderDetail.
        if (mCountdownDisposable != null) {
            mCountdownDisposable.dispose();
            mCountdownDisposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches both details again each time the page resumes, so a status change made on a
        // payment or browser screen shows up on return.
        requestOrderDetail(false);
        requestPspOrderDetail();
    }

    @Override
    public void onRightClick(View view) {
        // The right button of the title bar opens the help center.
        openHelpCenter();
    }

    @Override
    public void onClick(View v) {
        if (v == mRecordsButton) {
            // Orders with accountType 4 open the financial records of that account; all others
            // open the bill list with argument 1. The page closes in both cases.
            if (mDepositOrderEntity != null && mDepositOrderEntity.getAccountType() == 4) {
                FinancialRecordsActivity.start(RechargeResultActivity.this, mDepositOrderEntity.getAccountId());
            } else {
                BillActivity.start(RechargeResultActivity.this, 1);
            }
            finish();
        } else if (v == mGoonButton) {
            // Resolves the account if no order response has done so yet, because RechargeActivity
            // needs it.
            if (mAccountEntity == null) {
                initAccountInfo();
            }
            // With no channel selected, the loaded list is searched for the order payType. If the
            // list is non-empty but has no match, RechargeActivity still starts with a null
            // channel. An empty or missing list triggers requestSupportCurrency(true) instead,
            // which navigates from its own callback.
            if (mCurrentPspChannel == null) {
                if (mPspChannelList != null && !mPspChannelList.isEmpty()) {
                    for (PspChannelListEntity.ListBean channel : mPspChannelList) {
                        if (channel.getId() == mDepositOrderEntity.getPayType()) {
                            mCurrentPspChannel = channel;
                            break;
                        }
                    }
                    RechargeActivity.start(this, mAccountEntity, mCurrentPspChannel);
                    finish();
                } else {  // 某些情况下，可能没有取到 PSP channel 列表
                    requestSupportCurrency(true);
                }
            } else {
                RechargeActivity.start(this, mAccountEntity, mCurrentPspChannel);
                finish();
            }
        } else if (v == mGotoPayButton) {
            // Fetches the order again before paying, so status and payInterval are checked against
            // the latest server state rather than the cached entity.
            requestOrderDetail(true);

        } else if (v == mCancelButton) {
            // A confirmation dialog; cancelOrder runs only from onConfirm.
            MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
            builder.mConfirmView.setText(getString(R.string.cancel_order)); // 确定按钮文本
            // 设置 Message
            String string = getString(R.string.cancel_order_tips);
            builder.mMessageView.setText(string);

            builder.mListener = new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    cancelOrder();
                }
            };
            builder.create().show();
        }
    }

    private void cancelOrder() {
        // Posts the cancel request. On success the order is fetched again, so refreshUI switches
        // the page out of the pay state and stops the countdown.
        EasyHttp.post(this)
                .api(new RechargeCancelApi().setTransactionId(mOrderId))
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        requestOrderDetail(false);
                    }
                });


        // The analytics call reads the order, account and channel fields, and any of them may be
        // null. The catch absorbs the resulting exception so that the cancel request, already
        // sent, is unaffected. The exchange rate is rounded HALF_UP to four places; for example,
        // 7.12345678 becomes "7.1235".
        try {
            SensorsDataUtils.trackDepositCancelEvent("Deposit details",
                    mDepositOrderEntity.getId(),
                    String.valueOf(mAccountEntity.getLogin()),
                    UserUtil.getInstance().getUserInfo().getUserName(),
                    TextUtils.isEmpty(mCurrentPspChannel.getPortalName()) ? mCurrentPspChannel.getChannelName() : mCurrentPspChannel.getPortalName(),
                    mDepositOrderEntity.getDepositBankInfo()!=null?mDepositOrderEntity.getDepositBankInfo().getBankCode():null,
                    mDepositOrderEntity.getDepositAmount() , mDepositOrderEntity.getPayAmount(),
                    mDepositOrderEntity.getDepositCurrency(),
                    new BigDecimal(mDepositOrderEntity.getExchange()).setScale(4, RoundingMode.HALF_UP).toPlainString(),
                    mAccountEntity.getBaseCurrency());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询 psp 信息, 主要取渠道设置的交易操作类型
     */
    private void requestPspOrderDetail() {
        // With no order id, no request is made and the PSP fields stay unset.
        if (TextUtils.isEmpty(mOrderId)) {
            return;
        }
        // Asks for the PSP detail of order type 1 for this order number. A pay type of 0 (extra
        // missing) is sent as null.
        EasyHttp.post(this)
                .api(new PspOrderDetailApi().setOrderType(1).setOrderNo(mOrderId).setPayType((mPayType == 0) ? null : mPayType))
                .request(new HttpCallback<HttpData<PspOrderDetailEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<PspOrderDetailEntity> data) {
                        // Stores the entity only when the response has data. onFail is empty, so a
                        // failed request keeps the previous entity and skips the redraw.
                        if (null != data && null != data.getData()) {
                            mPspOrderDetailEntity = data.getData();
                            refreshUI();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    /**
     * 获取充值渠道
     *
     * @param gotoPay 获取充值渠道成功后是否跳转到充值窗口
     */
    private void requestRechargePspChannel(List<String> currencys, boolean gotoPay) {
        // Requests the app-supported deposit channels for the given currencies.
        EasyHttp.post(this)
                .api(new RechargeTypeApi().setCurrencyList(currencys).setSupportApp(true))
                .request(new HttpCallback<HttpData<PspChannelListEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<PspChannelListEntity> data) {
                        if (null != data && null != data.getData()) {
                            // Caches the channel list in UserUtil before it is used here.
                            UserUtil.getInstance().saveRechargeType(data.getData());
                            mPspChannelList = data.getData().getList();
                            // The channel can be matched only if the order has already loaded; if
                            // the order arrives later, onClick repeats this search.
                            if (mPspChannelList != null && !mPspChannelList.isEmpty() && mDepositOrderEntity != null) {
                                for (PspChannelListEntity.ListBean channel : mPspChannelList) {
                                    if (channel.getId() == mDepositOrderEntity.getPayType()) {
                                        mCurrentPspChannel = channel;
                                        break;
                                    }
                                }
                            }
                            // Navigation happens only when the caller asked for it. It needs both
                            // a channel and an account; otherwise it falls back to the
                            // channel-type picker, with the account id or null. The page finishes
                            // either way.
                            if (gotoPay) {
                                if (mCurrentPspChannel != null && mAccountEntity != null) {
                                    RechargeActivity.start(RechargeResultActivity.this, mAccountEntity, mCurrentPspChannel);
                                    finish();
                                } else {  // 某些情况下，可能没有取到 PSP channel 列表
                                    RechargeTypeActivity.start(RechargeResultActivity.this, mAccountEntity == null ? null : mAccountEntity.getId());
                                    finish();
                                }
                            }
                            // The channel list feeds the manual-bank decision, so the bank block
                            // is redrawn even when not navigating.
                            refreshRechargeBankInfo();
                        }
                    }
                });
    }

    /**
     * 获取支持的充值币种
     *
     * @param gotoPay 获取充值渠道成功后是否跳转到充值窗口
     */
    private void requestSupportCurrency(boolean gotoPay) {
        // Fetches the supported currencies, caches them, and passes them with the same gotoPay
        // flag into requestRechargePspChannel, so channels are always requested after currencies.
        EasyHttp.get(this).api(new DepositWithdrawCurrencyApi())
                .request(new HttpCallback<HttpData<List<String>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<String>> listHttpData) {
                        if (listHttpData != null && listHttpData.getData() != null) {
                            UserUtil.getInstance().saveRechargeWithdrawCurrencies(listHttpData.getData());
                            requestRechargePspChannel(listHttpData.getData(), gotoPay);
                        }
                    }
                });
    }

    /**
     * 处理支付结果
     */
    private void handlePaymentResult(PBLPaymentResult result) {
        // 成功
        if (result instanceof PBLPaymentResult.Completed) {
        }
        // 取消
        else if (result instanceof PBLPaymentResult.Canceled) {
        }
        // 失败
        else if (result instanceof PBLPaymentResult.Failed) {
        }

    }

    /**
     * Configures the SDK with the session id, ephemeral key and customer id in the PRODUCTION
     * environment, and shows its UI through the support fragment manager under the tag "evvalio".
     */
    private void initEvvalioSDK(String sessionId, String ephemeralKey, String customerId, String orderId, int payType) {
        PBLConfiguration configuration = new PBLConfiguration(sessionId, ephemeralKey, customerId, PBLEnvironment.PRODUCTION);
        EvvalioSDK.Companion.init(configuration).start(getSupportFragmentManager(), "evvalio", (it) -> {
            // After any SDK result the order is fetched again, so the status shown follows the
            // server rather than the SDK outcome. The lambda returns null because the SDK callback
            // is a Kotlin function returning Unit.
            handlePaymentResult(it);
            requestOrderDetail(false);
            return null;
        });
    }

    /**
     * 获取充值订单详情
     *
     * @param gotoPay 获取订单成功后，是否跳转到充值页面
     */
    private void requestOrderDetail(boolean gotoPay) {
        // Without an order id there is nothing to query.
        if (TextUtils.isEmpty(mOrderId)) {
            return;
        }
        EasyHttp.get(this)
                .api(new DepositDetailApi().setId(mOrderId))
                .request(new HttpCallback<HttpData<DepositOrderEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<DepositOrderEntity> data) {
                        // Each successful fetch resolves the account again and redraws everything,
                        // so initAccountInfo runs on every refresh, not only the first.
                        if (null != data && null != data.getData()) {
                            mDepositOrderEntity = data.getData();
                            initAccountInfo();
                            refreshUI();
                            if (gotoPay) {
                                // Payment proceeds only for status 2 with a positive payInterval.
                                // Otherwise a toast gives the reason: a status other than 2 shows
                                // order_state_changed, and status 2 with payInterval 0 shows
                                // order_timeout.
                                if (mDepositOrderEntity.getStatus() == 2 && mDepositOrderEntity.getPayInterval() > 0) {
                                    if (null != mPspOrderDetailEntity) {
                                        // depositOperation chooses the payment screen: 5 opens the
                                        // remit page, 7 a bank transfer, 1 the order payUrl in the
                                        // browser, 3 the jump URL with paramMap passed as a JSON
                                        // string, 2 the jump URL alone, and 8 the Evvalio SDK.
                                        if (mPspOrderDetailEntity.getDepositOperation() == 5) {
                                            RechargeRemitActivity.start(RechargeResultActivity.this, mDepositOrderEntity.getId());
                                        } else if (mPspOrderDetailEntity.getDepositOperation() == 7) {
                                            // Bank-transfer details come from paramMap when
                                            // present, otherwise from the whole payment-order
                                            // JSON.
                                            JSONObject paymentOrder = mPspOrderDetailEntity.getPaymentOrderJson();
                                            JSONObject paramMap = paymentOrder.optJSONObject("paramMap");
                                            RechargeRemitActivity.startBankTransfer(RechargeResultActivity.this, mDepositOrderEntity.getId(),
                                                    paramMap != null ? paramMap : paymentOrder, mDepositOrderEntity.getPayAmount(),
                                                    mDepositOrderEntity.getPayCurrency(), mDepositOrderEntity.getPayInterval());
                                        } else if (mPspOrderDetailEntity.getDepositOperation() == 1) {
                                            RechargeBrowserActivity.start(RechargeResultActivity.this, mDepositOrderEntity.getPayUrl());
                                        } else if (mPspOrderDetailEntity.getDepositOperation() == 3) {
                                            // The paramMap is sent as a JSON string alongside the
                                            // jump URL; without a paramMap, null is sent.
                                            JSONObject paramMap = mPspOrderDetailEntity.getPaymentOrderJson().optJSONObject("paramMap");
                                            RechargeBrowserActivity.start(RechargeResultActivity.this, getPspJumpUrl(), "",
                                                    paramMap != null ? paramMap.toString() : null, null);
                                        } else if (mPspOrderDetailEntity.getDepositOperation() == 2) {
                                            String payUrl = getPspJumpUrl();
                                            RechargeBrowserActivity.start(RechargeResultActivity.this, payUrl, "", null, null);
                                        } else if (mPspOrderDetailEntity.getDepositOperation() != 4
                                                && mPspOrderDetailEntity.getDepositOperation() == 8) {
                                            // optString yields an empty string when sessionId or
                                            // ephemeralKey is absent. The customer id is the
                                            // logged-in user's id as a string.
                                            initEvvalioSDK(mPspOrderDetailEntity.getPaymentOrderJson().optString("sessionId"),
                                                    mPspOrderDetailEntity.getPaymentOrderJson().optString("ephemeralKey"),
                                                    String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()), mOrderId, mPayType);
                                        }
                                    } else {
                                        // Without PSP detail, payTypes listed in REMIT_TYPE_IDS go
                                        // to the remit page; all others open the order payUrl in
                                        // the browser.
                                        if (mRemitTypeIds.contains(mDepositOrderEntity.getPayType())) {
                                            RechargeRemitActivity.start(RechargeResultActivity.this, mDepositOrderEntity.getId());
                                        } else {
                                            RechargeBrowserActivity.start(RechargeResultActivity.this, mDepositOrderEntity.getPayUrl());
                                        }
                                    }

                                } else if (mDepositOrderEntity.getStatus() != 2) {
                                    RechargeResultActivity.this.toast(R.string.order_state_changed);
                                } else if (mDepositOrderEntity.getPayInterval() <= 0) {
                                    RechargeResultActivity.this.toast(R.string.order_timeout);
                                }
                                // The analytics run after every gotoPay fetch, whether or not a
                                // payment screen opened. The try/catch keeps a null account or
                                // channel from breaking the callback.
                                try {
                                    SensorsDataUtils.trackDepositToPayEvent("Deposit Confirmation",
                                            mDepositOrderEntity.getId(),
                                            String.valueOf(mAccountEntity.getLogin()),
                                            UserUtil.getInstance().getUserInfo().getUserName(),
                                            TextUtils.isEmpty(mCurrentPspChannel.getPortalName()) ? mCurrentPspChannel.getChannelName() : mCurrentPspChannel.getPortalName(),
                                            mDepositOrderEntity.getDepositBankInfo()!=null?mDepositOrderEntity.getDepositBankInfo().getBankCode():null,
                                            mDepositOrderEntity.getDepositAmount() , mDepositOrderEntity.getPayAmount(),
                                            mDepositOrderEntity.getDepositCurrency(),
                                            new BigDecimal(mDepositOrderEntity.getExchange()).setScale(4, RoundingMode.HALF_UP).toPlainString(),
                                            mAccountEntity.getBaseCurrency());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Picks the first non-empty source in this order: the order payUrl when paramMap is absent,
     * then paramMap.payLink, then paramMap.url, then the payUrl again. For example, a paramMap of
     * {"url":"u"} with no payLink yields "u". Callers reach it only after checking that
     * mPspOrderDetailEntity is non-null.
     */
    private String getPspJumpUrl() {
        JSONObject jObj = mPspOrderDetailEntity.getPaymentOrderJson().optJSONObject("paramMap");
        if (jObj == null) {
            return mDepositOrderEntity.getPayUrl();
        } else if (!TextUtils.isEmpty(mPspOrderDetailEntity.getPaymentOrderJson().optJSONObject("paramMap").optString("payLink"))) {
            return mPspOrderDetailEntity.getPaymentOrderJson().optJSONObject("paramMap").optString("payLink");
        } else if (!TextUtils.isEmpty(mPspOrderDetailEntity.getPaymentOrderJson().optJSONObject("paramMap").optString("url"))) {
            return mPspOrderDetailEntity.getPaymentOrderJson().optJSONObject("paramMap").optString("url");
        } else {
            return mDepositOrderEntity.getPayUrl();
        }
    }

    private void initAccountInfo() {
        // Without a login or any cached account there is nothing to match, so a toast is shown and
        // mAccountEntity keeps its previous value.
        if (!UserUtil.getInstance().isLoggedIn()) {
            toast(R.string.load_userinfo_fail);
            return;
        }
        if (UserUtil.getInstance().getAllAccounts() == null && UserUtil.getInstance().getStockAccount() == null
                && UserUtil.getInstance().getFinancialAccount() == null) {
            toast(R.string.load_userinfo_fail);
            return;
        }

        // Tries sources in order: the stock account when UserAccountHolder's account equals the
        // order accountId, then the financial account compared as a string, then a search of all
        // accounts by id.
        if (UserUtil.getInstance().getStockAccount() != null &&
                UserAccountHolder.getUserAccount().equals(mDepositOrderEntity.getAccountId())) {
            mAccountEntity = UserUtil.getInstance().getStockAccount();
        } else if (UserUtil.getInstance().getFinancialAccount() != null &&
                (String.valueOf(UserUtil.getInstance().getFinancialAccount().getAccountId()).equals(mDepositOrderEntity.getAccountId()))) {
            mAccountEntity = AccountEntity.fromFinancial(UserUtil.getInstance().getFinancialAccount());
        } else {
            // If the order has not loaded, the loop breaks at once and only the active-account
            // fallback below can apply.
            for (AccountEntity account : UserUtil.getInstance().getAllAccounts()) {
                if (mDepositOrderEntity == null) {
                    break;
                }
                if (account.getId().equals(mDepositOrderEntity.getAccountId())) {
                    mAccountEntity = account;
                    break;
                }
            }
        }

        // The active account is the final fallback. It applies only when nothing has been
        // assigned, so a value set by an earlier call is kept when no match is found.
        if (mAccountEntity == null) {
            mAccountEntity = UserUtil.getInstance().getActiveAccount();
        }
    }

    private void refreshUI() {
        // The bank block is redrawn even when no order has loaded yet, since it depends on the pay
        // type and channel as well.
        refreshRechargeBankInfo();
        if (null != mDepositOrderEntity) {
            mStatusView.setText(mDepositOrderEntity.getStatusName());
            bindWithdrawStatusIcon(mDepositOrderEntity.getStatus());
            // Only status 2 with time left shows the pay, cancel and countdown views;
            // startCountDown is a no-op while a timer already runs. Every other state shows
            // continue and records and stops the timer.
            if (mDepositOrderEntity.getStatus() == 2 && mDepositOrderEntity.getPayInterval() > 0) {
                mGotoPayButton.setVisibility(View.VISIBLE);
                mCancelButton.setVisibility(View.VISIBLE);
                mGoonButton.setVisibility(View.GONE);
                mRecordsButton.setVisibility(View.GONE);
                mCountdownTimeView.setVisibility(View.VISIBLE);
                startCountDown();
            } else {
                mGotoPayButton.setVisibility(View.GONE);
                mCancelButton.setVisibility(View.GONE);
                mGoonButton.setVisibility(View.VISIBLE);
                mRecordsButton.setVisibility(View.VISIBLE);
                mCountdownTimeView.setVisibility(View.GONE);
                if (mCountdownDisposable!=null){
                    mCountdownDisposable.dispose();
                    mCountdownDisposable = null;
                }

            }
            mRechargeInfoOrderid.setText(mDepositOrderEntity.getId());
            // Accounts of type 4 are shown as "W-" followed by the account id. Others show the
            // stock-account label when the tag equals "STOCK" ignoring case, otherwise the login.
            if (mDepositOrderEntity.getAccountType() == 4) {
                mRechargeInfoAccount.setText("W-" + mDepositOrderEntity.getAccountId());
            } else {
                mRechargeInfoAccount.setText("STOCK".equalsIgnoreCase(
                        mDepositOrderEntity.getTag()) ? getString(R.string.stock_account)
                        : mDepositOrderEntity.getLogin());
            }
            // Builds text such as "USD/CNY  1:" followed by the exchange rate rounded HALF_UP to
            // four places and passed through removeTrailingZeros.
            mRechargeInfoRate.setText(mDepositOrderEntity.getDepositCurrency() + "/" + mDepositOrderEntity.getPayCurrency() +
                    "  1:" + FormatUtil.removeTrailingZeros(new BigDecimal(mDepositOrderEntity.getExchange()).setScale(4, RoundingMode.HALF_UP).toPlainString()));
            // Status 3 shows the actual settled amounts; every other status shows the requested
            // ones. The pay amount is rounded HALF_UP to two places, so 99.996 is shown as
            // "100.00".
            if (mDepositOrderEntity.getStatus() == 3) {
                mRechargeInfoAmount.setText(FormatUtil.formatBalance(mDepositOrderEntity.getBaseActualAmount()) + mDepositOrderEntity.getDepositCurrency());
                mRechargeInfoPayamount.setText(FormatUtil.formatBalance(mDepositOrderEntity.getActualOriginAmount()) + mDepositOrderEntity.getPayCurrency());
            } else {
                mRechargeInfoAmount.setText(FormatUtil.formatBalance(mDepositOrderEntity.getDepositAmount()) + mDepositOrderEntity.getDepositCurrency());
                mRechargeInfoPayamount.setText(new BigDecimal(mDepositOrderEntity.getPayAmount()).setScale(2, RoundingMode.HALF_UP).toPlainString() + mDepositOrderEntity.getPayCurrency());
            }

            // Runs after the visibility block above, so it can hide the pay button even in the
            // payable state; the cancel button and countdown stay visible.
            if (mPspOrderDetailEntity != null && (!mPspOrderDetailEntity.isEnablePayment() || mPspOrderDetailEntity.getDepositOperation() == 8)) {
                // 支付不可用或由 Evvalio SDK 支付时隐藏去支付按钮
                mGotoPayButton.setVisibility(View.GONE);
            }
        }
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * Precedence rises step by step, and each later source overrides the earlier ones. First comes
     * the intent payType or the current channel's pspConfigId being 270, then the listed channel
     * matching the order's payType, then the PSP order config's pspConfigId when the order detail has
     * that config and a nonzero depositOperation. For
     * example, intent payType 270 with a matching listed channel whose pspConfigId is 5 hides the
     * bank block.
     */
    private void refreshRechargeBankInfo() {
        boolean isManual = mPayType == 270;
        if (!isManual && mCurrentPspChannel != null && mCurrentPspChannel.getPspConfigId() == 270){
            isManual = true;
        }
        if (null != mDepositOrderEntity && null != mPspChannelList) {
            for (PspChannelListEntity.ListBean item : mPspChannelList) {
                if (item.getId() == mDepositOrderEntity.getPayType()) {
                    isManual = item.getPspConfigId() == 270;
                    break;
                }
            }
        }
        // psp 订单详情中的配置优先
        if (null != mPspOrderDetailEntity && null != mPspOrderDetailEntity.getPsp()
                && null != mPspOrderDetailEntity.getPsp().getPspConfigExt()
                && mPspOrderDetailEntity.getDepositOperation() != 0) {
            isManual = (mPspOrderDetailEntity.getPsp().getPspConfigExt().getPspConfigId() == 270);
        }
        mRechargeBankInfo.setVisibility(isManual ? View.VISIBLE : View.GONE);
        // The bank name and number come only from the PSP detail; while it is missing or a field
        // is empty, "--" is shown.
        PspOrderDetailEntity.DepositBankInfo bankInfo = mPspOrderDetailEntity == null ? null : mPspOrderDetailEntity.getDepositBankInfo();
        mRechargeInfoBankName.setText(bankInfo != null && !TextUtils.isEmpty(bankInfo.getBankName()) ? bankInfo.getBankName() : "--");
        mRechargeInfoBankNo.setText(bankInfo != null && !TextUtils.isEmpty(bankInfo.getDestBankAccNo()) ? bankInfo.getDestBankAccNo() : "--");
    }

    @SuppressLint("CheckResult")
    // RxJava3 定时器 + 订单页面倒计时
    private void startCountDown() {
        // Reached only when called without a payable order. The countdown is hidden and the order
        // is fetched again to pick up its new state.
        if (mDepositOrderEntity == null || mDepositOrderEntity.getPayInterval() <= 0) {
            mCountdownTimeView.setVisibility(View.GONE);
            requestOrderDetail(false);
            return;
        }

        // 防止重复创建定时器
        if (mCountdownDisposable != null) return;

        // The interval is captured once, so a later fetch with a different payInterval does not
        // change a running countdown. interval emits 0 at once, so 90 shows 90, then 89, and
        // reaches 0 after 90 seconds.
        final int payInterval = mDepositOrderEntity.getPayInterval();
        // 创建定时器 (1秒触发一次)
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(secondsPassed -> payInterval - secondsPassed.intValue()) // 倒计时逻辑
                .subscribeOn(Schedulers.io()) // 在 IO 线程运行
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程更新 UI
                .doOnSubscribe(disposable -> mCountdownDisposable = disposable)
                .subscribe(secondsLeft -> {
                    // Ticks that arrive after the view or activity has gone are ignored.
                    if (mCountdownTimeView == null || isDestroyed() || isFinishing()) return;

                    // Setting payInterval to 0 makes refreshUI switch to the non-pay layout and
                    // dispose the timer; the order is then fetched again from the server. The null
                    // check below handles the case where refreshUI has already cleared the
                    // disposable.
                    if (secondsLeft <= 0) {
                        mCountdownTimeView.setVisibility(View.GONE);
                        mDepositOrderEntity.setPayInterval(0);
                        refreshUI();
                        requestOrderDetail(false);
                        if (mCountdownDisposable != null) {
                            mCountdownDisposable.dispose();
                            mCountdownDisposable = null;
                        }
                    } else {
                        mCountdownTimeView.setVisibility(View.VISIBLE);
                        mCountdownTimeView.setText(formatSecondsToHHmmss(secondsLeft));
                    }
                }, throwable -> {
                    // On a timer error the countdown is hidden and the order is fetched again, if
                    // the activity is still alive; the subscription is released either way.
                    if (mCountdownTimeView != null && !isDestroyed() && !isFinishing()) {
                        mCountdownTimeView.setVisibility(View.GONE);
                        requestOrderDetail(false);
                    }
                    if (mCountdownDisposable != null) {
                        mCountdownDisposable.dispose();
                        mCountdownDisposable = null;
                    }
                });
    }

    /**
     * 将秒数转换为 HH:mm:ss 格式的时间字符串。
     *
     * @param seconds 秒数
     * @return 格式化后的时间字符串（例如 "01:23:45"）
     */
    public static String formatSecondsToHHmmss(int seconds) {
        // 将秒数转换为毫秒（LocalTime 以毫秒为单位初始化）
        long millis = seconds * 1000L;

        // 创建 LocalTime 时间对象
        LocalTime time = LocalTime.fromMillisOfDay(millis);

        // 格式化为 "HH:mm:ss"
        return time.toString("HH:mm:ss");
    }

    private void bindWithdrawStatusIcon(int status) {
        // Any status other than 5 or 3 falls to the looping animation.
        if (status == 5) { // 取消
            hideStatusLottie();
            ivStatus.setVisibility(View.VISIBLE);
            // Clearing the view through Glide cancels any pending image load into it, so that load
            // cannot overwrite the local drawable set next.
            Glide.with(this).clear(ivStatus);
            ivStatus.setImageResource(R.drawable.svg_icon_status_xcircle);
        } else if (status == 3) { // 完成
            showStatusLottie(R.raw.success_tick, false);
        } else {
            showStatusLottie(R.raw.agent_sign_reviewing, true);  // 待支付 待审核
        }
    }


    private void showStatusLottie(int resId, boolean repeatInfinite) {
        ivStatus.setVisibility(View.GONE);
        // ivStatus is hidden and cleared so only the animation is visible.
        Glide.with(this).clear(ivStatus);

        loadSuc.setVisibility(View.VISIBLE);
        // The running animation is stopped before its repeat count and resource are changed; a
        // repeat count of 0 plays the animation once.
        loadSuc.cancelAnimation();

        loadSuc.setRepeatCount(repeatInfinite ? LottieDrawable.INFINITE : 0);
        loadSuc.setAnimation(resId);
        loadSuc.playAnimation();
    }

    private void hideStatusLottie() {

        // Stopping the animation before hiding keeps a looping animation from running in a hidden
        // view.
        loadSuc.cancelAnimation();
        loadSuc.setVisibility(View.GONE);
    }
}
