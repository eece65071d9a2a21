/*
 * Shows one withdrawal order's details and status, looked up by the order id that start() puts in
 * the intent. initData fires two independent requests, the bank menu and the order detail. Each
 * success stores its data and calls refreshUI, which draws nothing until the order exists, so
 * whichever response comes second completes the screen. The bottom buttons open the records list,
 * start another withdrawal, or cancel; while the order is still null, each instead re-requests it
 * and toasts a network error. A successful cancel shows a tips dialog and reloads the detail,
 * which redraws the status and the buttons.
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

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.dialog.TipsDialog;
import com.obvitec.cpt.entity.WithdrawOrderEntity;
import com.obvitec.cpt.http.cptapi.BankMenuApi;
import com.obvitec.cpt.http.cptapi.WithdrawCancelApi;
import com.obvitec.cpt.http.cptapi.WithdrawOrderDetailApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.financial.FinancialRecordsActivity;
import com.obvitec.cpt.ui.parentcenter.AccountTransactionActivity;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.Call;

/**
 * 出金结果页面 画面
 */
public class WithdrawResultActivity extends AppActivity {

    //订单编号
    private static final String INTENT_ORDER_ID_KEY = "order_id";

    //状态
    private DrawableTextView mStatusView;
    //布局
    private ShapeLinearLayout mDetailLayout;
    //订单编号
    private TextView mWithdrawInfoOrderid;
    //出金账户
    private TextView mWithdrawInfoAccount;
    //出金币种
    private TextView mWithdrawInfoCurrency;
    //出金方式
    private TextView mWithdrawInfoMethod;
    //出金金额
    private TextView mWithdrawInfoAmount;
    //手续费
    private TextView mWithdrawInfoFee;
    //手续费
    private TextView mWithdrawInfoMamFee;
    //手续费布局
    private LinearLayout mWithdrawInfoMamFeeLayout;
    //汇率
    private TextView mWithdrawInfoRate;
    //到账金额
    private TextView mWithdrawInfoReceiveAmount;

    //查看全部记录
    private ShapeTextView mRecordsButton;
    //继续出金
    private ShapeTextView mGoonButton;
    //撤销出金
    private ShapeTextView mCancelButton;



    //出金订单
    private WithdrawOrderEntity mWithdrawOrderEntity;

    //交易流水号
    private String mTransactionId;

    //银行列表
    private List<BankMenuApi.Bean> mBankMenuList;

    /**
     * Every branch needs the loaded order first. When it is null, the branch re-requests it,
     * toasts, tracks the click itself and returns, so each click is tracked exactly once on every
     * path. The records and continue branches finish this page after starting the next one; cancel
     * keeps it open so the reload can redraw it.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v == mRecordsButton){
            if(mWithdrawOrderEntity == null){
                requestOrderDetail();
                toast(R.string.common_network_error);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // userType 4 opens FinancialRecordsActivity for the order's account, 1 opens
            // BillActivity with 2, and any other value opens the withdraw page of
            // AccountTransactionActivity.
            if (mWithdrawOrderEntity.getUserType() == 4){
                FinancialRecordsActivity.start(this,mWithdrawOrderEntity.getAccountId());
            } else if (mWithdrawOrderEntity.getUserType() == 1){
                BillActivity.start(this, 2);
            } else {
                AccountTransactionActivity.Companion.start(this,AccountTransactionActivity.PAGE_WITHDRAW);
            }
            finish();
        } else if (v == mGoonButton){
            if(mWithdrawOrderEntity == null){
                requestOrderDetail();
                toast(R.string.common_network_error);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Starts a new withdrawal for the same account and records a prepare event before
            // closing this page.
            WithdrawActivity.start(this,mWithdrawOrderEntity.getAccountId());
            SensorsDataUtils.trackWithdrawPrepareEvent("Withdraw via Android Detail");

            finish();
        } else if (v == mCancelButton){
            if(mWithdrawOrderEntity == null){
                requestOrderDetail();
                toast(R.string.common_network_error);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            //撤销出金
            doCancelWithdraw();
        }
        // Also reached for any view that matches none of the three buttons.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_withdraw_result;
    }

    @Override
    public void initView() {
        // Every view that refreshUI and bindWithdrawStatusIcon touch is bound here, including the
        // fields declared at the end of the class. The network callbacks dereference these views
        // without checks, so they rely on this binding having happened first.
        mStatusView = findViewById(R.id.state_view);
        mDetailLayout = findViewById(R.id.detail_layout);
        mWithdrawInfoOrderid = findViewById(R.id.withdraw_info_orderid);
        mWithdrawInfoAccount = findViewById(R.id.withdraw_info_account);
        mWithdrawInfoCurrency = findViewById(R.id.withdraw_info_currency);
        mWithdrawInfoMethod = findViewById(R.id.withdraw_info_method);
        mWithdrawInfoAmount = findViewById(R.id.withdraw_info_amount);
        mWithdrawInfoFee = findViewById(R.id.withdraw_info_fee);
        mWithdrawInfoMamFee = findViewById(R.id.withdraw_info_mamfee);
        mWithdrawInfoMamFeeLayout = findViewById(R.id.withdraw_info_mamfee_layout);
        mWithdrawInfoRate = findViewById(R.id.withdraw_info_rate);
        mWithdrawInfoReceiveAmount = findViewById(R.id.withdraw_info_receive_amount);

        mRecordsButton = findViewById(R.id.records_button);
        mGoonButton = findViewById(R.id.goon_button);
        mCancelButton = findViewById(R.id.cancel_button);

        tvWithdrawAmoountTitle = findViewById(R.id.tvWithdrawAmoountTitle);
        tvWithdrawAcoountTitle = findViewById(R.id.tvWithdrawAcoountTitle);
        tvWithdrawCurrencyTitle = findViewById(R.id.tvWithdrawCurrencyTitle);
        tvTips = findViewById(R.id.tvTips);
        tvSubTitle = findViewById(R.id.tvSubTitle);

        ivStatus = findViewById(R.id.ivStatus);
        loadSuc = findViewById(R.id.loadSuc);


        //隐藏取消
        mCancelButton.setVisibility(View.GONE);
        //隐藏继续出金
        mGoonButton.setVisibility(View.GONE);

        // Cancel and continue stay hidden until refreshUI shows exactly one of them, chosen by
        // isCanCancel; all three buttons route to onClick.
        setOnClickListener(mRecordsButton, mGoonButton, mCancelButton);
    }

    @Override
    public void initData() {
        // This is null when the intent lacks the extra; the same id drives both the detail request
        // and the cancel request.
        mTransactionId = getIntent().getStringExtra(INTENT_ORDER_ID_KEY);

        //请求银行列表，用于显示银行名称
        requestBankMenu();
        //请求订单详情
        requestOrderDetail();
    }


    /**
     * 请求银行列表
     */
    private void requestBankMenu(){
        //获取银行列表菜单
        BankMenuApi bankMenuApi = new BankMenuApi();
        // The empty start, end and fail overrides replace HttpCallback's own handlers for this
        // request. A failed load therefore leaves mBankMenuList null, and card type 0 then shows
        // an empty name before the brackets.
        EasyHttp.get(this)
                .api(bankMenuApi)
                .request(new HttpCallback<HttpData<List<BankMenuApi.Bean>>>(this){
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onSucceed(HttpData<List<BankMenuApi.Bean>> result) {
                        // Only a non-null list is kept; refreshUI then redraws if the order has
                        // already arrived, which fills in the bank name.
                        if(result != null && result.getData() != null){
                            mBankMenuList = result.getData();
                            refreshUI();
                        }
                    }
                });
    }

    /**
     * 画面的刷新
     */
    private void refreshUI(){
        // Returns early when the bank menu answers before the order detail; the later order
        // response then redraws using the stored menu.
        if(mWithdrawOrderEntity == null){
            return;
        }
        // userType 2 gets the parent-center wording for the labels, the tips and both titles;
        // every other type gets the standard withdraw wording.
        if (mWithdrawOrderEntity.getUserType() == 2){
            tvWithdrawAcoountTitle.setText(R.string.parent_center_withdraw_account_colon);
            tvWithdrawCurrencyTitle.setText(R.string.parent_center_finance_detail_withdraw_currency2);
            tvWithdrawAmoountTitle.setText(R.string.parent_center_withdraw_amount_colon);
            tvTips.setText(R.string.parent_center_finance_detail_received_formula_withdraw);
            getTitleBar().setTitle(getString(R.string.parent_center_finance_detail_section_withdraw_success));
            tvSubTitle.setText(R.string.parent_center_finance_detail_section_withdraw_success);
        } else {
            tvWithdrawAcoountTitle.setText(R.string.withdraw_account_colon);
            tvWithdrawCurrencyTitle.setText(R.string.withdraw_currency_colon);
            tvWithdrawAmoountTitle.setText(R.string.withdraw_amount_colon);
            tvTips.setText(R.string.receive_amount_total_tips);
            getTitleBar().setTitle(getString(R.string.withdraw_detail));
            tvSubTitle.setText(R.string.withdraw_detail);
        }
        // Builds the withdraw method text. With paymentInfo and paymentType 1, superName is the
        // name of the last menu entry whose id equals cardType, but it is used only when cardType
        // is 0: bank name N and bankNo 1234 give "N(1234)". cardType 1 uses the cpt_u_card string
        // instead, and any other cardType leaves the text empty.
        String mHuiwredText = "";
        if (mWithdrawOrderEntity.getPaymentInfo() != null){
            if (mWithdrawOrderEntity.getPaymentInfo().getPaymentType() == 1){
                String superName = "";
                if(mBankMenuList != null && mBankMenuList.size() > 0){
                    for(BankMenuApi.Bean menu : mBankMenuList){
                        if(mWithdrawOrderEntity.getPaymentInfo().getCardType() == menu.getId()){
                            superName = menu.getName();
                        }
                    }
                }
                if (mWithdrawOrderEntity.getPaymentInfo().getCardType() == 0){
                    mHuiwredText = superName + "(" + mWithdrawOrderEntity.getBankNo() + ")";
                } else if (mWithdrawOrderEntity.getPaymentInfo().getCardType() == 1){
                    mHuiwredText = getString(R.string.cpt_u_card) + "(" + mWithdrawOrderEntity.getBankNo() + ")";
                }
            } else if (mWithdrawOrderEntity.getPaymentInfo().getPaymentType() == 2){
                // Uses the first wallet's coin name and address; a null or empty wallet list falls
                // back to the order's own coin fields.
                if (mWithdrawOrderEntity.getPaymentInfo().getWallets() != null && mWithdrawOrderEntity.getPaymentInfo().getWallets().size() > 0){
                    mHuiwredText = mWithdrawOrderEntity.getPaymentInfo().getWallets().get(0).getCoinName() + "(" + mWithdrawOrderEntity.getPaymentInfo().getWallets().get(0).getCoinAddress() +")";
                } else {
                    mHuiwredText = mWithdrawOrderEntity.getCoinName() + "(" + mWithdrawOrderEntity.getCoinAddress() +")";
                }
            } else {
                mHuiwredText = getString(R.string.others);
            }
        } else {
            //出金方式显示：银行卡显示开户银行(银行卡号)
            if (mWithdrawOrderEntity.getWithdrawType() == 1){
                // Without paymentInfo, the order's withdrawType decides. 1 shows bankName(bankNo),
                // or the bare bankNo when the name is empty; 2 shows the coin name and address;
                // anything else shows the others string.
                if (!TextUtils.isEmpty(mWithdrawOrderEntity.getBankName())){
                    mHuiwredText = mWithdrawOrderEntity.getBankName() + "(" + mWithdrawOrderEntity.getBankNo() + ")";
                } else {
                    mHuiwredText = mWithdrawOrderEntity.getBankNo();
                }
            } else if (mWithdrawOrderEntity.getWithdrawType() == 2) {
                mHuiwredText = mWithdrawOrderEntity.getCoinName() + "(" + mWithdrawOrderEntity.getCoinAddress() +")";
            } else {
                mHuiwredText = getString(R.string.others);
            }
        }

        //出金状态
        mStatusView.setText(mWithdrawOrderEntity.getStatusName());
        // Picks either the static image or a Lottie animation from the numeric status code.
        bindWithdrawStatusIcon(mWithdrawOrderEntity.getStatus());

        //判断是否支持撤销
        if(mWithdrawOrderEntity.isCanCancel()){
            // Once the order is loaded, exactly one of cancel and continue is visible, so a
            // cancellable order offers no new withdrawal from here.
            mCancelButton.setVisibility(View.VISIBLE);
            mGoonButton.setVisibility(View.GONE);
        } else {
            mCancelButton.setVisibility(View.GONE);
            mGoonButton.setVisibility(View.VISIBLE);
        }

        //订单编号
        mWithdrawInfoOrderid.setText(mWithdrawOrderEntity.getId());
        //出金方式
        mWithdrawInfoMethod.setText(mHuiwredText);
        //出金币种
        mWithdrawInfoCurrency.setText(mWithdrawOrderEntity.getPayCurrency());
        //出金账户
        if("STOCK".equalsIgnoreCase(mWithdrawOrderEntity.getTag())){
            // A STOCK tag, matched case-insensitively, wins over userType. Otherwise type 1 shows
            // the login, 4 shows "W-" plus the account id, and other types show the bare account
            // id.
            mWithdrawInfoAccount.setText(getString(R.string.stock_account));
        } else if (mWithdrawOrderEntity.getUserType() == 1){
            mWithdrawInfoAccount.setText(mWithdrawOrderEntity.getLogin());
        } else if (mWithdrawOrderEntity.getUserType() == 4){
            mWithdrawInfoAccount.setText("W-" + mWithdrawOrderEntity.getAccountId());
        } else {
            mWithdrawInfoAccount.setText(mWithdrawOrderEntity.getAccountId());
        }
        //手续费
        mWithdrawInfoFee.setText(FormatUtil.formatBalance(mWithdrawOrderEntity.getFee()) + mWithdrawOrderEntity.getCurrency());
        //手续费
        mWithdrawInfoMamFeeLayout.setVisibility(mWithdrawOrderEntity.isMam() ? View.VISIBLE : View.GONE);
        // The MAM fee text is set even when its row is hidden. Below, the rate is rounded half-up
        // to 4 places. The converted amount is computed locally as amount times exchange at 2
        // places, separate from the server's payAmount used for the received amount: amount 12.5
        // at exchange 7.2 shows "≈ 90.00".
        mWithdrawInfoMamFee.setText(FormatUtil.formatBalance(mWithdrawOrderEntity.getMamFee()) + mWithdrawOrderEntity.getCurrency());
        //显示汇率
        mWithdrawInfoRate.setText(mWithdrawOrderEntity.getCurrency() + "/" + mWithdrawOrderEntity.getPayCurrency() + "" + "  1:" + FormatUtil.removeTrailingZeros(new BigDecimal(mWithdrawOrderEntity.getExchange()).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString()));
        //出金金额
        mWithdrawInfoAmount.setText(FormatUtil.formatBalance(mWithdrawOrderEntity.getAmount()) + mWithdrawOrderEntity.getCurrency() + " ≈ " + new BigDecimal(mWithdrawOrderEntity.getAmount()).multiply(new BigDecimal(mWithdrawOrderEntity.getExchange())).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + mWithdrawOrderEntity.getPayCurrency());
        //到账金额
        mWithdrawInfoReceiveAmount.setText(new BigDecimal(mWithdrawOrderEntity.getPayAmount()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + mWithdrawOrderEntity.getPayCurrency());
    }

    /**
     * 右上角绑定点击
     * @param v 右上角组件
     */
    @Override
    public void onRightClick(View v) {
        // The title bar's right action opens the help center.
        openHelpCenter();
    }

    /**
     * 打开帮助中心
     */
    private void openHelpCenter(){
        HelpCenterActivity.start(getContext());
    }


    /**
     * 请求订单详情
     */
    private void requestOrderDetail(){
        //获取出金订单详情
        WithdrawOrderDetailApi withdrawOrderApi = new WithdrawOrderDetailApi();
        // This can be called several times from onClick while a request is still pending; each
        // success simply overwrites the order and redraws.
        withdrawOrderApi.setId(mTransactionId);
        EasyHttp.get(this).api(withdrawOrderApi).request(new HttpCallback<HttpData<WithdrawOrderEntity>>(this){
            @Override
            public void onSucceed(HttpData<WithdrawOrderEntity> result) {
                // A null body or null data leaves the previous order and the screen unchanged.
                if(result != null && result.getData() != null){
                    mWithdrawOrderEntity = result.getData();
                    refreshUI();
                }
            }
        });
    }

    /**
     * 撤销出金订单
     */
    private void doCancelWithdraw(){
        // Repeats onClick's guard so this method never dereferences a null order in the analytics
        // block below.
        if(mWithdrawOrderEntity == null){
            //请求订单
            requestOrderDetail();
            toast(R.string.common_network_error);
            return;
        }
        WithdrawCancelApi withdrawCancelApi = new WithdrawCancelApi();
        // The cancel identifies the order by the intent's id rather than by the loaded entity's
        // id.
        withdrawCancelApi.setTransactionId(mTransactionId);
        EasyHttp.post(this).api(withdrawCancelApi).request(new HttpCallback<HttpData<Void>>(this){
            @Override
            public void onSucceed(HttpData<Void> result) {
                // Shows the finish icon and the cancel-success message, then reloads the detail so
                // the status and buttons reflect the server's new state.
                TipsDialog.Builder tipsDialogBuilder = new TipsDialog.Builder(WithdrawResultActivity.this);
                TipsDialogIconHelper.showTipsDialogIcon(tipsDialogBuilder.iconView,R.drawable.tips_finish_ic, tipsDialogBuilder, R.string.cancel_success);

                //重新刷新订单
                requestOrderDetail();
            }

            @Override
            public void onFail(Exception e) {
                // Keeps HttpCallback's default failure handling; no reload happens on failure.
                super.onFail(e);
            }
        });

        // Runs as soon as the cancel is queued, not when it succeeds, so every attempt is
        // reported. The method text is split at the brackets: "N(1234)" gives payType "1234" and
        // payValue "N", and text without brackets goes whole into payValue. A ")" before "(" or a
        // non-numeric exchange makes these calls throw, and the catch turns that into a printed
        // stack trace.
        try {
            String mHuiwredText = TextUtils.isEmpty(mWithdrawInfoMethod.getText()) ? "" : mWithdrawInfoMethod.getText().toString();
            String payType = "";
            String payValue = "";
            if (!TextUtils.isEmpty(mHuiwredText)){
                if (mHuiwredText.contains("(") && mHuiwredText.contains(")")){
                    payType = mHuiwredText.substring(mHuiwredText.indexOf("(") + 1, mHuiwredText.indexOf(")"));
                    payValue = mHuiwredText.substring(0, mHuiwredText.indexOf("("));
                } else {
                    payValue = mHuiwredText;
                }
            }

            // Falls back to an empty string when there is no current account; this is the user's
            // current account, separate from the order's own login sent just before it.
            String accountNo = UserUtil.getInstance().getCurrentAccount() != null ? String.valueOf(UserUtil.getInstance().getCurrentAccount().getLogin()) : "";

            //神策埋点
            SensorsDataUtils.trackWithdrawCancelEvent(
                    "Withdrawal Report",
                    mTransactionId,
                    String.valueOf(mWithdrawOrderEntity.getLogin()),
                    accountNo,
                    mWithdrawOrderEntity.getPayCurrency(),
                    mWithdrawOrderEntity.getAmount(),
                    new BigDecimal(mWithdrawOrderEntity.getExchange()).setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString(),
                    mWithdrawOrderEntity.getFee(),
                    mWithdrawOrderEntity.getPayAmount(),
                    payType,
                    payValue,
                    mWithdrawOrderEntity.getCurrency());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转提现记录详情界面
     * @param activity 当前画面
     * @param orderId 订单编号
     */
    public static void start(Context activity, String orderId) {
        final Intent intent = new Intent(activity, WithdrawResultActivity.class);
        // A non-Activity context has no task to join, so Android requires FLAG_ACTIVITY_NEW_TASK
        // to start the page from it.
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_ORDER_ID_KEY, orderId);
        activity.startActivity(intent);
    }


    /**
     * Shares the status slot with ivStatus; the helpers below keep only one of the two visible.
     */
    private LottieAnimationView loadSuc;

    /**
     * Hides the static icon and clears any Glide load on it, then cancels the current animation
     * before swapping resources. With loop set, the animation repeats forever; otherwise a repeat
     * count of 0 plays it once.
     */
    private void showStatusLottie(int rawRes, boolean loop) {
        ivStatus.setVisibility(View.GONE);
        Glide.with(this).clear(ivStatus);

        loadSuc.setVisibility(View.VISIBLE);
        loadSuc.cancelAnimation();
        loadSuc.setRepeatCount(loop ? LottieDrawable.INFINITE : 0);
        loadSuc.setAnimation(rawRes);
        loadSuc.playAnimation();
    }

    /**
     * Cancels the animation before hiding the view, so no animation keeps running behind the
     * static icon.
     */
    private void hideStatusLottie() {
        loadSuc.cancelAnimation();
        loadSuc.setVisibility(View.GONE);
    }

    /**
     * Statuses 4, 5 and 13 show the static x-circle image, 3 plays the success tick once, and any
     * other value loops the reviewing animation.
     */
    private void bindWithdrawStatusIcon(int status) {
        if (status == 4 || status == 5 || status == 13) {
            hideStatusLottie();
            ivStatus.setVisibility(View.VISIBLE);
            Glide.with(this).clear(ivStatus);
            ivStatus.setImageResource(R.drawable.svg_icon_status_xcircle);
        } else if (status == 3) {
            showStatusLottie(R.raw.success_tick, false);
        } else {
            showStatusLottie(R.raw.agent_sign_reviewing, true);
        }
    }


    /**
     * These title, tips and status views are bound in initView like the fields above; refreshUI
     * rewrites their text according to userType.
     */
    private TextView tvWithdrawAcoountTitle;
    private TextView tvWithdrawCurrencyTitle;
    private TextView tvWithdrawAmoountTitle;
    private TextView tvTips;
    private TextView tvSubTitle;
    private ImageView ivStatus;
}
