/*
 * Shows the QR code for a deposit order and counts down the order's remaining pay time. The static
 * start method packs the order id, a Base64 QR image and the amount limits into the Intent.
 * initData reads them back and fetches the order detail. Each successful fetch stores the entity
 * and calls refreshUI, which redraws the order and may start a one-second Rx countdown. When the
 * countdown ends or fails, it fetches the detail again. mCountdownDisposable is the shared state
 * that prevents overlapping countdowns and is disposed in onDestroy.
 */
package com.obvitec.cpt.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.EncodeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.DepositOrderEntity;
import com.obvitec.cpt.http.cptapi.DepositDetailApi;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.FormatUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.joda.time.LocalTime;

public class RechargeQRCodeActivity extends AppActivity {

    /**
     * Extra keys shared by start and initData, so the two must stay in step.
     */
    private static final String INTENT_ORDER_ID_KEY = "order_id";
    private static final String INTENT_QRCODE_KEY = "qrcode";
    private static final String INTENT_MIN_AMOUNT_KEY = "min_amount";
    private static final String INTENT_MAX_AMOUNT_KEY = "max_amount";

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
    private ImageView mWalletQrcode;
    private DrawableTextView mCountdownTimeView;
    private TextView mTip1;
    private TextView mTip2;
    private TextView mTip3;

    private String mOrderId;
    /**
     * Base64 text of the QR image, decoded to bytes in refreshUI.
     */
    private String mQrcode;
    private String mMinAmount;
    private String mMaxAmount;

    /**
     * Latest order detail from the server, replaced on every successful fetch; null until the
     * first one arrives.
     */
    private DepositOrderEntity mDepositOrderEntity;
    /**
     * Non-null only while a countdown subscription is live; startCountDown checks it to avoid
     * starting a second ticker.
     */
    private Disposable mCountdownDisposable;

    /**
     * Turns seconds into the time of day that many milliseconds after midnight and prints it, so
     * 3725 becomes 01:02:05; meant for values under one day.
     */
    public static String formatSecondsToHHmmss(int totalSeconds) {
        long milliseconds = TimeUnit.SECONDS.toMillis(totalSeconds);

        LocalTime localTime = LocalTime.fromMillisOfDay(milliseconds);

        return localTime.toString("HH:mm:ss");
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }


    @SuppressLint("CheckResult")
    private void startCountDown() {
        // Without a positive interval there is nothing to count, so the view is hidden and the
        // detail is fetched again to get fresh values.
        if (mDepositOrderEntity == null || mDepositOrderEntity.getPayInterval() <= 0) {
            mCountdownTimeView.setVisibility(View.GONE);
            requestOrderDetail();
            return;
        }
        // 避免重复执行
        if (mCountdownDisposable != null) return;

        // The first tick is emitted at once, then one per second. Each tick maps to payInterval
        // minus elapsed ticks; with an interval of 90, tick 0 shows 00:01:30 and tick 90 reaches
        // 0. The interval is read from the current entity on every tick.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(tick -> mDepositOrderEntity.getPayInterval() - tick.intValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnLifecycle(disposable -> mCountdownDisposable = disposable, Functions.EMPTY_ACTION)
                .subscribe(
                        seconds -> {
                            // Ticks can still arrive while the screen is closing, so views are
                            // left alone then.
                            if (mCountdownTimeView == null || isDestroyed() || isFinishing()) {
                                return;
                            }

                            if (seconds <= 0) {
                                mCountdownTimeView.setVisibility(View.GONE);
                                // Zeroing the interval keeps the refreshUI call below from
                                // restarting the countdown, because that call needs a positive
                                // interval.
                                mDepositOrderEntity.setPayInterval(0);
                                // 倒计时结束，刷新UI
                                refreshUI();
                                requestOrderDetail();
                                // Clearing the field lets a later fetch that returns a status of 2
                                // with time left start a new countdown.
                                if (mCountdownDisposable != null) {
                                    mCountdownDisposable.dispose();
                                    mCountdownDisposable = null;
                                }
                            } else {
                                mCountdownTimeView.setVisibility(View.VISIBLE);
                                String timeText = formatSecondsToHHmmss(seconds);
                                mCountdownTimeView.setText(timeText);
                            }
                        },
                        throwable -> {
                            // An error in the stream is handled the same way as running out of
                            // time: hide the view, refresh the order and release the subscription.
                            if (mCountdownTimeView == null || isDestroyed() || isFinishing()) {
                                return;
                            }
                            mCountdownTimeView.setVisibility(View.GONE);
                            requestOrderDetail();
                            if (mCountdownDisposable != null) {
                                mCountdownDisposable.dispose();
                                mCountdownDisposable = null;
                            }
                        });
    }

    private void refreshUI() {
        mOrderNumberView.setText(mOrderId);
        // The amount is printed without trailing zeros and with the currency code appended
        // directly, so 10.500 in USDT shows as 10.5USDT.
        mPayAmountView.setText(FormatUtil.removeTrailingZeros(mDepositOrderEntity.getPayAmount()) + mDepositOrderEntity.getPayCurrency());
        GlideApp.with(getContext())
                .load(EncodeUtils.base64Decode(mQrcode))
                .into(mWalletQrcode);

        // The countdown runs only for status 2 with time left; startCountDown itself returns early
        // if one is already running.
        if(mDepositOrderEntity.getStatus() == 2 && mDepositOrderEntity.getPayInterval() > 0) {
            startCountDown();
        }
    }

    /**
     * Asynchronous GET for mOrderId. A response with null data is ignored, so the screen keeps its
     * last state.
     */
    private void requestOrderDetail() {
        EasyHttp.get(this)
                .api(new DepositDetailApi()
                        .setId(mOrderId))
                .request(new HttpCallback<HttpData<DepositOrderEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<DepositOrderEntity> result) {
                        if (result.getData() != null) {
                            mDepositOrderEntity = result.getData();
                            refreshUI();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_recharge_qrcode;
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
        mWalletQrcode = findViewById(R.id.wallet_qrcode);
        mCountdownTimeView = findViewById(R.id.countdown_view);

        mTip1 = findViewById(R.id.tip1);
        mTip2 = findViewById(R.id.tip2);
        mTip3 = findViewById(R.id.tip3);

        // Lets ImmersionBar offset the toolbar so it sits below the status bar.
        ImmersionBar.setTitleBar(this, mTbTitle);
        setOnClickListener(mBackBtn, mIvCustomer);
    }


    @Override
    public void initData() {
        mOrderId = getIntent().getStringExtra(INTENT_ORDER_ID_KEY);
        mQrcode = getIntent().getStringExtra(INTENT_QRCODE_KEY);
        mMinAmount = getIntent().getStringExtra(INTENT_MIN_AMOUNT_KEY);
        mMaxAmount = getIntent().getStringExtra(INTENT_MAX_AMOUNT_KEY);

        // Only the first tip is filled in here, using the formatted minimum amount.
        mTip1.setText(getString(R.string.qr_recharge_tips1, FormatUtil.formatBalance(mMinAmount)));

        // 查询一下订单详情
        requestOrderDetail();
    }


    public static void start(Context context, String orderId, String qrcode, String minAmount, String maxAmount) {
        Intent intent = new Intent(context, RechargeQRCodeActivity.class);
        // A non-Activity context has no task to launch into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_ORDER_ID_KEY, orderId);
        intent.putExtra(INTENT_QRCODE_KEY, qrcode);
        intent.putExtra(INTENT_MIN_AMOUNT_KEY, minAmount);
        intent.putExtra(INTENT_MAX_AMOUNT_KEY, maxAmount);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view == mBackBtn) {
            finish();
        } else if(view == mIvCustomer) {
            openHelpCenter();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 停止倒计时
        if(mCountdownDisposable != null) {
            mCountdownDisposable.dispose();
            mCountdownDisposable = null;
        }
    }
}
