/*
 * Runs a three-step subscription wizard for one signal. initView reads the signal id and platform
 * from the launching intent, builds the step indicator and shows step one. initData then fetches
 * the signal detail, which fills the top mini card and is passed to each step fragment already in
 * the fragment manager. The public setters hold the chosen account and copy parameters, and
 * doSubscribe reads all of them at submit time. goNext, goPrev and the back key move between steps
 * by hiding and showing fragments that stay attached. A successful submit posts a subscribed
 * event, opens the result screen with summary texts and finishes this wizard.
 */
package com.obvitec.cpt.ui.copytrade.subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.CopyTradeAccountBean;
import com.obvitec.cpt.entity.SignalDetailBean;
import com.obvitec.cpt.entity.SubscribeResultBean;
import com.obvitec.cpt.http.cptapi.SignalDetailApi;
import com.obvitec.cpt.http.cptapi.SignalSubscribeApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.widget.KycStepIndicatorView;

import java.math.BigDecimal;

/**
 * 跟单订阅向导容器：3 步向导（选账户 / 滑点 / 确认）。
 *
 * 3 个 Fragment 常驻 FragmentManager，showStep() 用 show/hide 切换，
 * 不 replace，各步状态得以保留。
 */
public class CopyTradeSubscribeActivity extends AppActivity {

    /**
     * Extra keys written by start and read back in initView; if the two sides differ, initView
     * silently gets the defaults of zero.
     */
    private static final String INTENT_SIGNAL_ID = "signal_id";
    private static final String INTENT_PLATFORM = "platform";

    // ===== 向导状态 =====
    public static final int STEP_ACCOUNT = 0; // Tab1 选账户
    /**
     * Steps are consecutive integers, so goNext and goPrev move by adding or subtracting one
     * within STEP_ACCOUNT..STEP_CONFIRM.
     */
    public static final int STEP_SLIPPAGE = 1; // Tab2 选滑点
    public static final int STEP_CONFIRM = 2;  // Tab3 确认

    /**
     * Zero when the extra is missing; it is still sent unchanged as the signal id in both the
     * detail and subscribe requests.
     */
    private long mSignalId;
    /**
     * A value of zero or less is replaced by the detail's platform once the detail loads, if that
     * platform is positive.
     */
    private int mSignalPlatform;
    /**
     * Only showStep writes this, which keeps the indicator, the anchor visibility and the visible
     * fragment in agreement.
     */
    private int mCurrentStep = STEP_ACCOUNT;

    // 由各 Step Fragment 写入，提交时读出
    private SignalDetailBean mDetail;              // 信号详情
    /**
     * Null until set; doSubscribe refuses to submit while this or mDetail is null.
     */
    private CopyTradeAccountBean mSelectedAccount; // Step1 单选账户

    // Step2 参数
    private int mCopyMode = 1;                     // 跟单模式：1定仓/2倍数/3、4按资金
    /**
     * Lot, multiple and fund are all sent on submit whatever the mode; buildCopyModeText shows
     * only the one that matches mCopyMode.
     */
    private BigDecimal mCopyLot;                   // 定仓：每单手数 lot
    private BigDecimal mCopyMultiple;              // 倍数：跟单倍数
    private BigDecimal mFollowFund;                // 按资金：跟随资金 followFund
    /**
     * The default of 2 falls into the standard branch of buildSlipText, which also covers any
     * unlisted value.
     */
    private int mPriceDiffMode = 2;                // 价差模式：1严格/2标准/3宽松/4自定义
    /**
     * When null under mode 4, the result text shows -- in place of the number.
     */
    private BigDecimal mPriceDiffPips;             // 自定义价差 pips
    private String mSymbolFilter;                  // 品种筛选
    private int mCopyDirection = 0;                // 跟单方向
    private boolean mReverseCopy;                  // 是否反向复制

    private KycStepIndicatorView mStepIndicator;
    private View mSignalMini;                      // 顶部策略锚点（Step3 隐藏）
    private TextView mTvMiniName, mTvMiniSub, mTvMiniKpi;

    /**
     * Created once per initView and reused; showStep adds each one to the container only the first
     * time it is shown.
     */
    private SubscribeStep1Fragment mStep1;
    private SubscribeStep2Fragment mStep2;
    private SubscribeStep3Fragment mStep3;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added for a non-Activity context, because Android needs a new task
     * to start an activity from one.
     */
    public static void start(Context context, long signalId, int signalPlatform) {
        Intent intent = new Intent(context, CopyTradeSubscribeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_SIGNAL_ID, signalId);
        intent.putExtra(INTENT_PLATFORM, signalPlatform);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_copytrade_subscribe;
    }

    @Override
    public void initView() {
        mSignalId = getIntent().getLongExtra(INTENT_SIGNAL_ID, 0L);
        mSignalPlatform = getIntent().getIntExtra(INTENT_PLATFORM, 0);

        Toolbar toolbar = findViewById(R.id.tb_title);
        ImmersionBar.setTitleBar(this, toolbar);

        // The toolbar back icon goes through onBackPressed, so it steps back through the wizard
        // like the system back key rather than closing it at once.
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        mSignalMini = findViewById(R.id.ll_signal_mini);
        mTvMiniName = findViewById(R.id.tv_mini_name);
        mTvMiniSub = findViewById(R.id.tv_mini_sub);
        mTvMiniKpi = findViewById(R.id.tv_mini_kpi);

        mStepIndicator = findViewById(R.id.step_indicator);
        // mCurrentStep is still STEP_ACCOUNT here, which matches the first showStep call below.
        mStepIndicator.setSteps(new String[]{
                getString(R.string.copytrade_sub_step_account),
                getString(R.string.copytrade_sub_step_slippage),
                getString(R.string.copytrade_sub_step_confirm)}, mCurrentStep);

        // 先清掉 FM 恢复出的旧实例再 add，避免叠加
        removeRestoredFragments();

        // 常驻 3 个 Fragment，默认显示第 1 步
        mStep1 = SubscribeStep1Fragment.newInstance();
        mStep2 = SubscribeStep2Fragment.newInstance();
        mStep3 = SubscribeStep3Fragment.newInstance();
        // Must run after the three fragments exist, since showStep skips null entries and would
        // add nothing.
        showStep(STEP_ACCOUNT);
    }

    /** 移除本页 FragmentManager 中已存在的子 Fragment（含系统状态恢复出的旧实例），避免 add 叠加 */
    private void removeRestoredFragments() {
        // After a state restore, the manager already holds the old step fragments. Removing them
        // all before fresh ones are added avoids two copies of each step, which would stack in the
        // container and both receive dispatchDetail.
        java.util.List<androidx.fragment.app.Fragment> restored =
                getSupportFragmentManager().getFragments();
        if (restored.isEmpty()) return;
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (androidx.fragment.app.Fragment f : restored) {
            ft.remove(f);
        }
        // The removal is queued, not run at once, and is allowed even after state has been saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void initData() {
        HttpCallback<HttpData<SignalDetailBean>> detailCb =
                new HttpCallback<HttpData<SignalDetailBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<SignalDetailBean> result) {
                        // A null response or null data leaves mDetail null, so the mini card stays
                        // empty and doSubscribe keeps refusing.
                        if (result == null || result.getData() == null) return;
                        mDetail = result.getData();
                        // 传入平台无效时用详情里的平台兜底
                        if (mSignalPlatform <= 0 && mDetail.getPlatform() > 0) {
                            // For example, started with platform 0 and a detail platform of 3
                            // gives 3; a positive platform passed in is kept.
                            mSignalPlatform = mDetail.getPlatform();
                        }
                        bindSignalMini(mDetail);
                        // Only fragments added by this time are in the manager, so a step that has
                        // not been shown yet gets no onDetailReady call here.
                        dispatchDetail();
                    }
                };
        SignalDetailApi detailApi = new SignalDetailApi();
        detailApi.setSignalId(mSignalId);
        EasyHttp.post(this)
                .api(detailApi)
                .request(detailCb);
    }

    // ===== 策略迷你卡 =====

    private void bindSignalMini(SignalDetailBean d) {
        mTvMiniName.setText(d.getSignalName());
        String subTxt;
        // Charge mode 2 shows the profit-share rate with one decimal; every other mode shows the
        // monthly fee.
        if (d.getChargeMode() == 2) {
            subTxt = getString(R.string.signal_fee_profit_share, com.obvitec.cpt.ui.copytrade.SignalFormat.percent(d.getProfitShareRate(), 1, false));
        } else {
            subTxt = getString(R.string.signal_fee_monthly, com.obvitec.cpt.ui.copytrade.SignalFormat.money(d.getMonthlyFee()));
        }
        // The sub line is built as optional provider name, then fee part, then minimum follow
        // fund, joined by a middle dot.
        subTxt += " · " + getString(R.string.signal_min_fund, com.obvitec.cpt.ui.copytrade.SignalFormat.money(d.getMinFollowFund()));
        if (!TextUtils.isEmpty(d.getProviderName())) subTxt = d.getProviderName() + " · " + subTxt;
        mTvMiniSub.setText(subTxt);
        mTvMiniKpi.setText(com.obvitec.cpt.ui.copytrade.SignalFormat.percent(d.getReturn30d(), true));
        // The 30-day return is red when isFall reports a fall and green otherwise.
        mTvMiniKpi.setTextColor(getResources().getColor(
                com.obvitec.cpt.ui.copytrade.SignalFormat.isFall(d.getReturn30d()) ? R.color.color_DC5955 : R.color.green_normal));
    }

    /** 把详情回填给 FragmentManager 中实现了 SubscribeStepFragment 的页面 */
    private void dispatchDetail() {
        java.util.List<androidx.fragment.app.Fragment> fragments = getSupportFragmentManager().getFragments();
        for (androidx.fragment.app.Fragment f : fragments) {
            if (f instanceof SubscribeStepFragment) {
                ((SubscribeStepFragment) f).onDetailReady(mDetail);
            }
        }
    }

    // ===== 步进切换：显隐切换常驻 Fragment =====

    /** 跳转到指定步骤：步进指示器 + 策略锚点显隐 + Fragment show/hide */
    private void showStep(int step) {
        mCurrentStep = step;
        mStepIndicator.setCurrentStep(step);
        if (mSignalMini != null) mSignalMini.setVisibility(step == STEP_CONFIRM ? View.GONE : View.VISIBLE);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment[] all = new Fragment[]{mStep1, mStep2, mStep3};
        Fragment target = fragmentOf(step);
        // The target is added the first time and then shown. Every other added fragment is hidden,
        // so one step is visible while the others keep their views and input.
        for (Fragment f : all) {
            if (f == null) continue;
            if (f == target) {
                if (!f.isAdded()) {
                    ft.add(R.id.fl_subscribe_container, f, null);
                }
                ft.show(f);
            } else if (f.isAdded()) {
                ft.hide(f);
            }
        }
        // Commits synchronously so the target is attached and shown before bindSummary runs below;
        // state loss is tolerated if this runs after state was saved.
        ft.commitNowAllowingStateLoss();

        // 进入 Step3：刷新只读汇总
        if (target instanceof SubscribeStep3Fragment) {
            ((SubscribeStep3Fragment) target).bindSummary();
        }
    }

    /**
     * Any step value other than the two listed falls back to step one.
     */
    private Fragment fragmentOf(int step) {
        switch (step) {
            case STEP_SLIPPAGE: return mStep2;
            case STEP_CONFIRM:  return mStep3;
            default:            return mStep1;
        }
    }

    /** 下一步 */
    public void goNext() {
        // Does nothing on the confirm step.
        if (mCurrentStep < STEP_CONFIRM) showStep(mCurrentStep + 1);
    }

    /** 上一步 */
    public void goPrev() {
        // Does nothing on the first step.
        if (mCurrentStep > STEP_ACCOUNT) showStep(mCurrentStep - 1);
    }

    @Override
    public void onBackPressed() {
        // On steps two and three, back moves one step; only on step one does it leave the
        // activity.
        if (mCurrentStep > STEP_ACCOUNT) {
            goPrev();
        } else {
            super.onBackPressed();
        }
    }

    // ===== 提交 =====

    /** 汇总后提交订阅（Step3 底部按钮），成功后跳结果页 */
    public void doSubscribe() {
        // Needs the loaded detail and a chosen account; otherwise it shows a toast and sends no
        // request.
        if (mDetail == null || mSelectedAccount == null) {
            toast(R.string.load_userinfo_fail);
            return;
        }
        SignalSubscribeApi api = new SignalSubscribeApi();
        api.setSignalId(mSignalId);
        api.setAccountId(mSelectedAccount.getAccountId());
        api.setCopyMode(mCopyMode);
        api.setCopyLot(mCopyLot);                 // 定仓
        api.setCopyMultiple(mCopyMultiple);       // 倍数
        api.setFollowFund(mFollowFund);           // 按资金
        api.setPriceDiffMode(mPriceDiffMode);
        api.setPriceDiffPips(mPriceDiffPips);     // 自定义价差
        api.setSymbolFilter(mSymbolFilter);       // 品种筛选
        api.setCopyDirection(mCopyDirection);
        api.setReverseCopy(mReverseCopy);

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<SubscribeResultBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<SubscribeResultBean> result) {
                        // 订阅成功：广播订阅事件
                        org.greenrobot.eventbus.EventBus.getDefault()
                                .post(new com.obvitec.cpt.event.SignalSubscribedEvent(mSignalId));
                        // The event is posted before the result body is read, so listeners are
                        // told even when the response carries no data.
                        SubscribeResultBean r = result == null ? null : result.getData();
                        // mDetail was checked non-null before the request and gives the name shown
                        // on the result page.
                        String signalName = mDetail.getSignalName();
                        String copyMode = buildCopyModeText();
                        String slip = buildSlipText();
                        // Keeps the first ten characters of the period end, or an empty string
                        // when there is no result or no period end.
                        String periodEnd = r == null || r.getPeriodEnd() == null ? "" : r.getPeriodEnd().substring(0, 10);
                        CopyTradeSubscribeResultActivity.start(getContext(), signalName, copyMode, slip, periodEnd);
                        // Finishing the wizard means back from the result page does not return to
                        // it.
                        finish();
                    }
                });
    }

    // ===== 文案拼装（给结果页用） =====

    /** 跟单模式小结：按模式附上数值 */
    private String buildCopyModeText() {
        // For example, mode 1 with lot 0.10 gives the fixed label, then " 0.10 ", then the lot
        // unit; toPlainString avoids exponent notation, and a null value drops the number part.
        switch (mCopyMode) {
            case 1:
                return getString(R.string.copytrade_sub_mode_fixed) + (mCopyLot != null ? " " + mCopyLot.toPlainString() + " " + getString(R.string.copytrade_sub_lot_unit) : "");
            case 2:
                return getString(R.string.copytrade_sub_mode_multiple) + (mCopyMultiple != null ? " ×" + mCopyMultiple.toPlainString() : "");
            case 3:
            // Modes 3 and 4 share the fund label and show the value followed by a percent sign.
            case 4:
                return getString(R.string.copytrade_sub_mode_fund) + (mFollowFund != null ? " " + mFollowFund.toPlainString() + "%" : "");
            default:
                return "--";
        }
    }

    /** 价差模式文案（1严格/3宽松/4自定义/其余标准） */
    private String buildSlipText() {
        // Mode 4 shows the custom pips; for example, 1.5 gives the custom label followed by "1.5
        // pips".
        switch (mPriceDiffMode) {
            case 1:
                return getString(R.string.copytrade_sub_slip_strict) + " " + getString(R.string.copytrade_sub_slip_strict_v);
            case 3:
                return getString(R.string.copytrade_sub_slip_loose) + " " + getString(R.string.copytrade_sub_slip_loose_v);
            case 4:
                return getString(R.string.copytrade_sub_slip_custom) + " " + (mPriceDiffPips == null ? "--" : mPriceDiffPips.toPlainString()) + " pips";
            // Mode 2 and any unlisted value both map to the standard text.
            default:
                return getString(R.string.copytrade_sub_slip_standard) + " " + getString(R.string.copytrade_sub_slip_standard_v);
        }
    }

    // ===== Getter / Setter =====

    public long getSignalId() { return mSignalId; }
    /**
     * May differ from the launch value after the detail loads; see initData.
     */
    public int getSignalPlatform() { return mSignalPlatform; }
    public SignalDetailBean getDetail() { return mDetail; }
    public CopyTradeAccountBean getSelectedAccount() { return mSelectedAccount; }
    /**
     * The setters store values without checks, and doSubscribe sends whatever is held when it
     * runs.
     */
    public void setSelectedAccount(CopyTradeAccountBean a) { mSelectedAccount = a; }

    public int getCopyMode() { return mCopyMode; }
    public void setCopyMode(int v) { mCopyMode = v; }
    public BigDecimal getCopyLot() { return mCopyLot; }
    public void setCopyLot(BigDecimal v) { mCopyLot = v; }
    public BigDecimal getCopyMultiple() { return mCopyMultiple; }
    public void setCopyMultiple(BigDecimal v) { mCopyMultiple = v; }
    public BigDecimal getFollowFund() { return mFollowFund; }
    public void setFollowFund(BigDecimal v) { mFollowFund = v; }
    public int getPriceDiffMode() { return mPriceDiffMode; }
    public void setPriceDiffMode(int v) { mPriceDiffMode = v; }
    public BigDecimal getPriceDiffPips() { return mPriceDiffPips; }
    public void setPriceDiffPips(BigDecimal v) { mPriceDiffPips = v; }
    public String getSymbolFilter() { return mSymbolFilter; }
    public void setSymbolFilter(String v) { mSymbolFilter = v; }
    public int getCopyDirection() { return mCopyDirection; }
    public void setCopyDirection(int v) { mCopyDirection = v; }
    public boolean isReverseCopy() { return mReverseCopy; }
    public void setReverseCopy(boolean v) { mReverseCopy = v; }
}
