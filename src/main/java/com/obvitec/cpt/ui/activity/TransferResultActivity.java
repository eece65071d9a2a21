/*
 * Shows the result of one transfer order whose id arrives as an intent extra. start() packs the
 * id, initData() reads it and requests the order detail over HTTP, and a successful response is
 * stored and fills the status icon, order id, account labels and amounts. Until that response is
 * stored, button clicks do nothing beyond analytics tracking. The continue button opens a bottom
 * popup that picks a transfer type and starts a new transfer, while the records button opens a
 * records screen chosen by the account types.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.http.cptapi.TransferOrderDetailApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.financial.FinancialRecordsActivity;
import com.obvitec.cpt.ui.parentcenter.AccountTransactionActivity;
import com.obvitec.cpt.ui.popup.TransferTypeBottomPopup;
import com.obvitec.cpt.util.FormatUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TransferResultActivity extends AppActivity {

    private static final String INTENT_ORDER_ID_KEY = "order_id";
    private ShapeTextView mGoonButton, mRecordsButton;
    private ShapeLinearLayout mDetailLayout;
    private ImageView ivStatus;
    private LottieAnimationView loadSuc;
    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android needs that
     * flag to start an activity from such a context.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, TransferResultActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_ORDER_ID_KEY, orderId);
        context.startActivity(intent);
    }

    private String mTransactionId;
    private TitleBar mTitlebar;
    private TextView mTransferOrderid;
    private TextView mTransferFromAccount;
    private TextView mTransferFromAmount;
    private TextView mTransferToAccount;
    private TextView mTransferToAmount;
    private DrawableTextView mStatusView;
    /**
     * Stays null until the detail request succeeds, and onClick uses it as its guard.
     */
    private TransferOrderDetailApi.Bean mOrderBean;
    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_transfer_result;
    }

    @Override
    public void initView() {
        mStatusView = findViewById(R.id.status_view);
        mTitlebar = findViewById(R.id.titlebar);
        mDetailLayout = findViewById(R.id.detail_layout);
        mTransferOrderid = findViewById(R.id.transfer_orderid);
        mTransferFromAccount = findViewById(R.id.transfer_from_account);
        mTransferFromAmount = findViewById(R.id.transfer_from_amount);
        mTransferToAccount = findViewById(R.id.transfer_to_account);
        mTransferToAmount = findViewById(R.id.transfer_to_amount);
        mRecordsButton = findViewById(R.id.records_button);
        mGoonButton = findViewById(R.id.goon_button);
        ivStatus = findViewById(R.id.ivStatus);
        loadSuc = findViewById(R.id.loadSuc);
        setOnClickListener(mGoonButton, mRecordsButton);
    }

    @Override
    public void initData() {
        // If the extra is missing this is null, and it is still passed unchanged to the request.
        mTransactionId = getIntent().getStringExtra(INTENT_ORDER_ID_KEY);
        requestOrderDetail();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Order detail not loaded yet
        if (mOrderBean == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // isAgent is true only when the source account type equals 2, and the source account id is
        // reused for the next transfer.
        if (view == mGoonButton) {
            showTransferPopup(mOrderBean.getFromAccountId(), mOrderBean.getFromAccountType() == 2);
        } else if (view == mRecordsButton) {
            // A type-4 account on either side wins, and its id is used. With source type 4 and
            // destination type 1, the source id is passed. If both are type 4, the source id is
            // still used.
            if (mOrderBean.getFromAccountType() == 4 || mOrderBean.getToAccountType() == 4) {
                FinancialRecordsActivity.start(this, mOrderBean.getFromAccountType() == 4 ? mOrderBean.getFromAccountId() : mOrderBean.getToAccountId());
            } else {
                // Any other case is routed by source type only: type 1 opens BillActivity with 3,
                // and anything else opens the transfer page of the transaction screen.
                if (mOrderBean.getFromAccountType() == 1) {
                    BillActivity.start(this, 3);
                } else {
                    AccountTransactionActivity.Companion.start(this, AccountTransactionActivity.PAGE_TRANSFER);
                }
            }
            // Only the records path closes here. The continue path closes inside the popup
            // callback, so dismissing the popup without choosing keeps this screen open.
            finish();
        }
        // Tracking runs on every path, including the early return above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onRightClick(View view) {
        // The title bar's right action opens the help center.
        openHelpCenter();
    }
    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }
    private void requestOrderDetail() {
        EasyHttp.get(this).api(new TransferOrderDetailApi()
                        .setId(mTransactionId))
                .request(new HttpCallback<HttpData<TransferOrderDetailApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<TransferOrderDetailApi.Bean> data) {
                        // A null response or payload leaves mOrderBean and the views unchanged, so
                        // the buttons stay inert.
                        if (data != null && data.getData() != null) {
                            mOrderBean = data.getData();
                            mStatusView.setText(data.getData().getStatusName());
                            bindWithdrawStatusIcon(data.getData().getStatus());
                            mTransferOrderid.setText(data.getData().getId());
                            // Labels follow this order: a STOCK tag (any case) shows the
                            // stock-account string, type 1 shows the login, type 4 shows "W-" plus
                            // the id, for example id 123 gives "W-123", and anything else shows
                            // the raw id.
                            mTransferFromAccount.setText("STOCK".equalsIgnoreCase(data.getData().getFromTag()) ? getString(R.string.stock_account) :
                                    data.getData().getFromAccountType() == 1 ? data.getData().getFromLogin()
                                            : data.getData().getFromAccountType() == 4 ? "W-" + data.getData().getFromAccountId() : data.getData().getFromAccountId());
                            // The currency is appended to the formatted amount with no separator.
                            // The destination line uses its own amount and currency, which can
                            // differ from the source.
                            mTransferFromAmount.setText(FormatUtil.formatBalance(data.getData().getAmount()) + data.getData().getCurrency());

                            mTransferToAccount.setText("STOCK".equalsIgnoreCase(data.getData().getToTag()) ? getString(R.string.stock_account) :
                                    data.getData().getToAccountType() == 1
                                            ? data.getData().getToLogin()
                                            : data.getData().getToAccountType() == 4 ? "W-" + data.getData().getToAccountId() : data.getData().getToAccountId());

                            mTransferToAmount.setText(FormatUtil.formatBalance(data.getData().getToAmount()) + data.getData().getToCurrency());
                        }
                    }
                });
    }

    /**
     * Status 5 shows a static icon, 3 plays a one-shot tick animation, and every other value loops
     * the reviewing animation.
     */
    private void bindWithdrawStatusIcon(int status) {
        if (status == 5) {
            hideStatusLottie();
            ivStatus.setVisibility(View.VISIBLE);
            // Clearing any Glide request on the view keeps a pending load from replacing the
            // resource set next.
            Glide.with(this).clear(ivStatus);
            ivStatus.setImageResource(R.drawable.svg_icon_status_xcircle);
        } else {
            if (status == 3) {
                showStatusLottie(R.raw.success_tick, false);
            } else {
                showStatusLottie(R.raw.agent_sign_reviewing, true);
            }
        }
    }

    /**
     * The animation is cancelled before hiding, so a looping animation does not keep running while
     * gone.
     */
    private void hideStatusLottie() {
        loadSuc.cancelAnimation();
        loadSuc.setVisibility(View.GONE);
    }

    private void showStatusLottie(int resId, boolean repeat) {
        ivStatus.setVisibility(View.GONE);
        Glide.with(this).clear(ivStatus);
        loadSuc.setVisibility(View.VISIBLE);
        // An earlier animation is cancelled before reconfiguring. A repeat count of 0 plays the
        // animation once, and INFINITE loops it.
        loadSuc.cancelAnimation();
        loadSuc.setRepeatCount(repeat ? LottieDrawable.INFINITE : 0);
        loadSuc.setAnimation(resId);
        loadSuc.playAnimation();
    }

    /**
     * The popup is built directly rather than through the builder, so the builder's popupInfo,
     * with bottom slide-in and shadow background, is assigned to the view by hand before show().
     */
    private void showTransferPopup(String accountId, boolean isAgent) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.hasShadowBg = Boolean.TRUE;
        BasePopupView popupView = new TransferTypeBottomPopup(getContext(), type -> {
            // The chosen type is forwarded along with the same account id and agent flag, and then
            // this screen closes.
            TransferActivity.start(TransferResultActivity.this.getContext(), accountId, isAgent, type);
            finish();
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }
}
