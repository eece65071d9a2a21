/*
 * Shows a pending deposit order that the user pays by remittance, in one of two modes chosen by an
 * intent flag. In the ordinary mode the order is fetched from the server and its payee bank fields
 * and optional QR image are shown. The user must pick a payment proof image, which is uploaded at
 * once, before confirming; confirming posts the order id and proof path to the server. In the
 * bank-transfer mode, launched through startBankTransfer, the payee fields, amount and deadline
 * all come from the intent, and confirming only checks the deadline locally. Both modes share
 * mDepositOrderEntity and a one-second countdown that stops when it reaches zero, fails, or the
 * screen is destroyed.
 */
package com.obvitec.cpt.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.entity.DepositOrderEntity;
import com.obvitec.cpt.http.cptapi.DepositDetailApi;
import com.obvitec.cpt.http.cptapi.ImagePreviewUrlApi;
import com.obvitec.cpt.http.cptapi.RechargeRemitConfirmApi;
import com.obvitec.cpt.http.cptapi.UploadImageApi;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.widget.ChoosePicView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 汇款充值页面
 */
public class RechargeRemitActivity extends AppActivity {

    /**
     * Intent extra keys used by the two launchers and read back in initData; an operation value of
     * 7 marks bank-transfer mode.
     */
    private static final String INTENT_OPERATION_KEY = "deposit_operation";
    private static final String INTENT_ORDER_ID_KEY = "order_id";
    private static final String INTENT_PARAM_MAP_KEY = "param_map";
    private static final String INTENT_PAY_AMOUNT_KEY = "pay_amount";
    private static final String INTENT_PAY_CURRENCY_KEY = "pay_currency";
    /**
     * The deadline extra is an absolute time in epoch seconds, not a duration.
     */
    private static final String INTENT_PAY_DEADLINE_KEY = "pay_deadline";

    private Toolbar mTbTitle;
    private ImageView mBackBtn;
    private AppCompatImageView mIvCustomer;
    private ShapeTextView mMamTag;
    private TextView mItemAccountName;
    private TextView mItemAccountType;
    private ImageView mItemAccountSwap;
    private TextView mItemAccountBalance;
    private TextView mItemAccountBalanceUnit;
    
    private TextView mOrderNumberView;
    private TextView mPayAmountView;
    private TextView mWalletQrcodeLabel;
    private ImageView mWalletQrcode;
    private LinearLayout mPaymentInfoLayout;
    
    private View mEvidenceLayout;
    private ChoosePicView mEvidenceView;
    private DrawableTextView mCountdownTimeView;
    
    private TextView mTip1;
    private TextView mTip2;
    private TextView mTip3;
    private TextView mTip4;
    private TextView mTip5;
    private TextView mTip6;
    private TextView mTip7;
    
    private AppCompatButton mCommitBtn;

    /**
     * The order being shown; in bank-transfer mode it is built locally, otherwise it is replaced
     * on each successful detail request.
     */
    private DepositOrderEntity mDepositOrderEntity;

    /**
     * A non-null value means a countdown is running, and startCountDown then refuses to start a
     * second one.
     */
    private Disposable mCountdownDisposable;

    private String mOrderId;

    /**
     * Set once in initData and never changed; it picks between the server-order path and the
     * intent-data path throughout.
     */
    private boolean mIsBankTransfer;
    /**
     * Payee fields parsed from the intent JSON; only filled in bank-transfer mode, and an empty
     * object when the extra is missing or malformed.
     */
    private JSONObject mBankTransferInfo;
    /**
     * Payment deadline in epoch seconds, taken from the JSON key "ValidTill" or else from the
     * launch-time extra.
     */
    private long mPayDeadline;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_recharge_remit;
    }

    @Override
    public void initView() {
        mTbTitle = findViewById(R.id.tb_title);
        mBackBtn = findViewById(R.id.back_btn);
        mIvCustomer = findViewById(R.id.iv_customer);
        mMamTag = findViewById(R.id.mam_tag);
        mItemAccountName = findViewById(R.id.item_account_name);
        mItemAccountType = findViewById(R.id.item_account_type);
        mItemAccountSwap = findViewById(R.id.item_account_swap);
        mItemAccountBalance = findViewById(R.id.item_account_balance);
        mItemAccountBalanceUnit = findViewById(R.id.item_account_balance_unit);
        
        mOrderNumberView = findViewById(R.id.order_number_view);
        mPayAmountView = findViewById(R.id.pay_amount_view);
        mWalletQrcodeLabel = findViewById(R.id.wallet_qrcode_label);
        mWalletQrcode = findViewById(R.id.wallet_qrcode);
        mPaymentInfoLayout = findViewById(R.id.payment_info_layout);
        
        mEvidenceLayout = findViewById(R.id.evidence_layout);
        mEvidenceView = findViewById(R.id.evidence_view);
        mCountdownTimeView = findViewById(R.id.countdown_view);
        
        mTip1 = findViewById(R.id.tip1);
        mTip2 = findViewById(R.id.tip2);
        mTip3 = findViewById(R.id.tip3);
        mTip4 = findViewById(R.id.tip4);
        mTip5 = findViewById(R.id.tip5);
        mTip6 = findViewById(R.id.tip6);
        mTip7 = findViewById(R.id.tip7);
        
        mCommitBtn = findViewById(R.id.commit_btn);

        ImmersionBar.setTitleBar(this, mTbTitle);
        setOnClickListener(mBackBtn, mCommitBtn, mIvCustomer);
        // Picking a photo uploads it immediately; confirmPay later reads the chosen image back
        // through getLocalPath.
        mEvidenceView.setActivityAndListener(this, new ChoosePicView.OnPhotoSelectListener() {
            @Override
            public void onPhotoSelected(String filePath) {
                File file = new File(filePath);
                uploadImg(file, mEvidenceView, "statement-");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * @param labelResId 标签对应的字符串资源 ID（如 {@link R.string#bank_name}）。
     */
    private void addPaymentInfoRow(@StringRes int labelResId, String value) {
        // Empty values add no row, so missing bank fields leave no blank lines and the later child
        // count reflects only real fields.
        if (TextUtils.isEmpty(value)) {
            return;
        }

        // Inflated against the parent but not attached, so getLayoutParams returns LinearLayout
        // params that can be adjusted before addView.
        View row = getLayoutInflater().inflate(R.layout.cpt_item_recharge_remit_info, mPaymentInfoLayout, false);
        TextView labelView = row.findViewById(R.id.payment_info_label);
        TextView valueView = row.findViewById(R.id.payment_info_value);
        labelView.setText(labelResId);
        valueView.setText(value);

        // Only rows after the first get the dp_12 top margin, so the first row sits flush with the
        // top of the list.
        if (mPaymentInfoLayout.getChildCount() > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) row.getLayoutParams();
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_12);
        }

        mPaymentInfoLayout.addView(row);
    }

    private String bankTransferValue(String key) {
        // isNull is true for both an absent key and a JSON null, so neither reaches optString;
        // returning null makes addPaymentInfoRow skip the row.
        if (mBankTransferInfo == null || mBankTransferInfo.isNull(key)) {
            return null;
        }
        return mBankTransferInfo.optString(key, null);
    }

    private int bankTransferSecondsLeft() {
        // Works in whole seconds: a deadline of 1900 at now 1840 gives 60. A past deadline clamps
        // to 0, and the cap keeps a very distant deadline from turning negative when cast to int.
        long now = System.currentTimeMillis() / 1000L;
        long remain = mPayDeadline - now;
        if (remain < 0) {
            remain = 0;
        }
        return (int) Math.min(remain, Integer.MAX_VALUE);
    }

    private void confirmPay() {
        // Bank-transfer confirmation makes no server call; it only rejects an expired order and
        // then shows the submitted dialog.
        if (mIsBankTransfer) {
            if (bankTransferSecondsLeft() <= 0) {
                toast(R.string.order_timeout);
                return;
            }
            showPaySubmitted();
            return;
        }
        // The ordinary mode requires a chosen proof image before anything is posted.
        if (TextUtils.isEmpty(mEvidenceView.getLocalPath())) {
            toast(R.string.please_upload_pay_evidence);
            return;
        }
        // On success the submitted dialog is shown, and its dismissal finishes this screen.
        EasyHttp.post(this)
                .api(new RechargeRemitConfirmApi()
                        .setTransactionId(mOrderId)
                        .setWirePayPic(mEvidenceView.getLocalPath()))
                .request(new HttpCallback<HttpData<DepositOrderEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<DepositOrderEntity> data) {
                        showPaySubmitted();
                    }
                });
    }

    /**
     * Launcher for the ordinary mode: no operation extra is set, so initData reads 0. A
     * non-Activity context needs NEW_TASK to start an activity.
     */
    public static void start(Context context, String mOrderId) {
        Intent intent = new Intent(context, RechargeRemitActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_ORDER_ID_KEY, mOrderId);
        context.startActivity(intent);
    }

    /**
     * Launcher for bank-transfer mode; the JSON is passed as a string and rebuilt in
     * initBankTransferOrder.
     */
    public static void startBankTransfer(Context context, String orderId, JSONObject info,
                                         String payAmount, String payCurrency, int validSeconds) {
        Intent intent = new Intent(context, RechargeRemitActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_ORDER_ID_KEY, orderId);
        intent.putExtra(INTENT_OPERATION_KEY, 7);
        intent.putExtra(INTENT_PARAM_MAP_KEY, info == null ? null : info.toString());
        intent.putExtra(INTENT_PAY_AMOUNT_KEY, payAmount);
        intent.putExtra(INTENT_PAY_CURRENCY_KEY, payCurrency);
        // The deadline is fixed at launch time: validSeconds 900 launched at epoch second 1000
        // stores 1900.
        intent.putExtra(INTENT_PAY_DEADLINE_KEY,
                System.currentTimeMillis() / 1_000L + validSeconds);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        mOrderId = getIntent().getStringExtra(INTENT_ORDER_ID_KEY);
        // Any operation value other than 7, including an absent extra, means the ordinary mode.
        mIsBankTransfer = getIntent().getIntExtra(INTENT_OPERATION_KEY, 0) == 7;
        // The proof upload area is hidden in bank-transfer mode, since that confirmation does not
        // need it.
        mEvidenceLayout.setVisibility(mIsBankTransfer ? View.GONE : View.VISIBLE);
        if (mIsBankTransfer) {
            initBankTransferOrder();
        } else {
            requestOrderDetail();
        }
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view == mBackBtn) {
            finish();
        } else if (view == mCommitBtn) {
            confirmPay();
        } else if (view == mIvCustomer) {
            openHelpCenter();
        }
        // Tracking runs after every click, whichever view was handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void requestOrderDetail() {
        EasyHttp.get(this)
                .api(new DepositDetailApi().setId(mOrderId))
                .request(new HttpCallback<HttpData<DepositOrderEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<DepositOrderEntity> result) {
                        // A response without data leaves the current order and screen unchanged.
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        mDepositOrderEntity = result.getData();
                        refreshUI();
                    }
                });
    }

    private void initBankTransferOrder() {
        String paramMap = getIntent().getStringExtra(INTENT_PARAM_MAP_KEY);
        try {
            // An empty or malformed string falls back to an empty object, so every
            // bankTransferValue lookup returns null and no payee rows are shown.
            mBankTransferInfo = TextUtils.isEmpty(paramMap) ? new JSONObject() : new JSONObject(paramMap);
        } catch (JSONException ignored) {
            mBankTransferInfo = new JSONObject();
        }

        mDepositOrderEntity = new DepositOrderEntity();
        mDepositOrderEntity.setPayAmount(getIntent().getStringExtra(INTENT_PAY_AMOUNT_KEY));
        mDepositOrderEntity.setPayCurrency(getIntent().getStringExtra(INTENT_PAY_CURRENCY_KEY));
        // "ValidTill" in the JSON takes precedence over the launch-time extra; if both are missing
        // the deadline is 0, so no time is left, the button is disabled and no countdown runs.
        mPayDeadline = mBankTransferInfo.optLong(
                "ValidTill", getIntent().getLongExtra(INTENT_PAY_DEADLINE_KEY, 0L));
        // Status 2 is the awaiting-payment state that refreshUI requires, together with a positive
        // interval, to start the countdown.
        mDepositOrderEntity.setPayInterval(bankTransferSecondsLeft());
        mDepositOrderEntity.setStatus(2);
        refreshUI();
    }

    private void refreshUI() {
        mOrderNumberView.setText(mOrderId);
        // The currency is appended directly after the amount with trailing zeros removed.
        mPayAmountView.setText(FormatUtil.removeTrailingZeros(mDepositOrderEntity.getPayAmount())
                + mDepositOrderEntity.getPayCurrency());
        refreshPaymentInfo();
        if (mIsBankTransfer) {
            // Only bank-transfer mode disables the button when time runs out; the ordinary mode
            // leaves its enabled state unchanged.
            mCommitBtn.setEnabled(mDepositOrderEntity.getPayInterval() > 0);
        }
        //订单待支付，并且拿到了时间，开启计时
        if (mDepositOrderEntity.getStatus() == 2 && mDepositOrderEntity.getPayInterval() > 0) {
            // Safe to reach on every refresh, because startCountDown returns early while a
            // countdown is already running.
            startCountDown();
        } else {
            mCountdownTimeView.setVisibility(View.GONE);
        }
    }

    private void refreshPaymentInfo() {
        // Cleared first because refreshUI runs repeatedly (each detail response and on expiry),
        // which would otherwise duplicate rows.
        mPaymentInfoLayout.removeAllViews();
        String qrCodeUrl = null;

        if (mIsBankTransfer) {
            addPaymentInfoRow(R.string.bank_name, bankTransferValue("BankName"));
            addPaymentInfoRow(R.string.kyc_name, bankTransferValue("Holder"));
            addPaymentInfoRow(R.string.remit_bank_account_card, bankTransferValue("TargetCardNumber"));
        } else {
            DepositOrderEntity.DepositBankInfoDTO bankInfo = mDepositOrderEntity.getDepositBankInfo();
            if (bankInfo != null) {
                addPaymentInfoRow(R.string.kyc_name, bankInfo.getName());
                addPaymentInfoRow(R.string.remit_account_number, bankInfo.getBankNo());
                addPaymentInfoRow(R.string.bank_name, bankInfo.getBankName());
                addPaymentInfoRow(R.string.remit_branch, bankInfo.getBankBranchName());
                addPaymentInfoRow(R.string.bank_address, bankInfo.getBankAddress());
                addPaymentInfoRow(R.string.iban, bankInfo.getInBankAccountNo());
                addPaymentInfoRow(R.string.swift_code, bankInfo.getSwiftCode());
                addPaymentInfoRow(R.string.card_no, bankInfo.getCardNo());
                addPaymentInfoRow(R.string.remit_ifsc_code, bankInfo.getIfscCode());
                // Only the ordinary mode can supply a QR image; in bank-transfer mode the URL
                // stays null and the image is hidden.
                qrCodeUrl = bankInfo.getPaymentCodeBase();
            }
        }

        boolean hasFields = mPaymentInfoLayout.getChildCount() > 0;
        mPaymentInfoLayout.setVisibility(hasFields ? View.VISIBLE : View.GONE);
        // The label above the payment details is shown if there is at least one field row or a QR
        // image.
        mWalletQrcodeLabel.setVisibility(hasFields || !TextUtils.isEmpty(qrCodeUrl) ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(qrCodeUrl)) {
            mWalletQrcode.setVisibility(View.GONE);
        } else {
            mWalletQrcode.setVisibility(View.VISIBLE);
            GlideApp.with(mWalletQrcode)
                    .load(qrCodeUrl)
                    .into(mWalletQrcode);
        }
    }

    @SuppressLint("CheckResult")
    private void startCountDown() {
        // With no time left, the ordinary mode fetches the order again to pick up its updated
        // status.
        if (mDepositOrderEntity == null || mDepositOrderEntity.getPayInterval() <= 0) {
            mCountdownTimeView.setVisibility(View.GONE);
            if (!mIsBankTransfer) {
                requestOrderDetail();
            }
            return;
        }

        // Relies on the handle being cleared at zero, on error and in onDestroy, so a later
        // positive interval can start a fresh countdown.
        if (mCountdownDisposable != null) return;

        // The first tick arrives at once. The ordinary mode subtracts ticks from the starting
        // interval (120, 119, …), while bank-transfer recomputes from the wall clock each tick, so
        // it stays aligned with the deadline. The handle is captured on subscribe so later code
        // can dispose it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(tick -> mIsBankTransfer
                        ? bankTransferSecondsLeft()
                        : (mDepositOrderEntity.getPayInterval() - tick.intValue()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnLifecycle(disposable -> mCountdownDisposable = disposable, Functions.EMPTY_ACTION)
                .subscribe(remaining -> {
                    // Ticks can still arrive while the screen is closing; they are ignored then.
                    if (mCountdownTimeView == null || isDestroyed() || isFinishing()) {
                        return;
                    }
                    // On expiry the interval is zeroed so refreshUI hides the countdown and, in
                    // bank-transfer mode, disables the button without restarting the timer.
                    if (remaining <= 0) {
                        mCountdownTimeView.setVisibility(View.GONE);
                        mDepositOrderEntity.setPayInterval(0);
                        refreshUI();
                        if (!mIsBankTransfer) {
                            requestOrderDetail();
                        }

                        if (mCountdownDisposable != null) {
                            mCountdownDisposable.dispose();
                            mCountdownDisposable = null;
                        }
                    } else {
                        mCountdownTimeView.setVisibility(View.VISIBLE);
                        mCountdownTimeView.setText(formatSecondsToHHmmss(remaining));
                    }
                }, throwable -> {
                    // On error the countdown is hidden, the ordinary mode re-fetches the order,
                    // and the handle is cleared so a later refresh can restart it.
                    if (mCountdownTimeView == null || isDestroyed() || isFinishing()) {
                        return;
                    }
                    mCountdownTimeView.setVisibility(View.GONE);
                    if (!mIsBankTransfer) {
                        requestOrderDetail();
                    }

                    if (mCountdownDisposable != null) {
                        mCountdownDisposable.dispose();
                        mCountdownDisposable = null;
                    }
                });
    }

    /**
     * Formats through Joda time-of-day: 3725 seconds becomes 01:02:05.
     */
    public static String formatSecondsToHHmmss(int totalSeconds) {
        long millis = totalSeconds * 1000L;
        LocalTime time = LocalTime.fromMillisOfDay(millis);
        return time.toString("HH:mm:ss");
    }

    private void getImageUrl(String object, ChoosePicView view) {
        // No request is made without an object key.
        if (TextUtils.isEmpty(object)) return;
        EasyHttp.get(this).api(new ImagePreviewUrlApi().setName(object))
                .request(new HttpCallback<HttpData<ImagePreviewUrlApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ImagePreviewUrlApi.Bean> result) {
                        String path = result.getData().getUrl();
                        // The query string is dropped from the returned URL before it and the
                        // object name are passed to the picker view.
                        String targetString = path.split("\\?")[0];
                        view.setImage(result.getData().getObject(), targetString);
                    }
                });
    }

    private void uploadImg(File file, ChoosePicView choosePicView, String path) {
        if (file == null) {
            return;
        }
        EasyHttp.post(this)
                .api(new UploadImageApi().setObject(file))
                .request(new HttpCallback<HttpData<UploadImageApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UploadImageApi.Bean> result) {
                        // Upload and preview run in sequence: the key returned by the upload is
                        // used to request the preview URL.
                        getImageUrl(result.getData().getKey(), choosePicView);
                    }
                });
    }

    private void showPaySubmitted() {
        // Both modes end here: the dialog shows for 2000 ms, and its dismissal finishes the
        // activity.
        TipsDialog.Builder builder = new TipsDialog.Builder(getActivity());
        builder.iconView.setImageResource(R.drawable.tips_finish_ic);
        builder.setMessage(R.string.add_process);
        builder.mDuration = 2000;
        BaseDialog.OnDismissListener listener = dialog -> finish();
        builder.create().addOnDismissListener(listener);
        builder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no ticks reach the destroyed screen.
        if (mCountdownDisposable != null) {
            mCountdownDisposable.dispose();
            mCountdownDisposable = null;
        }
    }

}
