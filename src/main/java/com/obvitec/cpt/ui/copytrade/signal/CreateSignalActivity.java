/*
 * Runs a three-step form for applying to create a copy-trade signal, with one shared draft kept in
 * this activity's fields that the step fragments read and write through the public setters and
 * getters. showStep puts one page in the container by adding the target step if needed and hiding
 * the others; goNext, goPrev and the back key move between steps. The draft and current step go
 * into the saved-state bundle and are read back before super.onCreate, so a recreated activity
 * returns to the same step with the same values. submit copies the draft into a SignalApplyApi
 * request and, on success, posts SignalCreatedEvent and closes.
 */
package com.obvitec.cpt.ui.copytrade.signal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.CopyTradeAccountBean;
import com.obvitec.cpt.event.SignalCreatedEvent;
import com.obvitec.cpt.http.cptapi.SignalApplyApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.widget.KycStepIndicatorView;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 申请 CPT 跟单信号（3 步表单）。三步共用同一份草稿，在 Activity 上持有。
 */
public class CreateSignalActivity extends AppActivity {

    /**
     * Step indices are consecutive from 0 to 2; fragmentOf maps them to pages, and goNext and
     * goPrev keep mCurrentStep within STEP_BASIC..STEP_SUB.
     */
    public static final int STEP_BASIC = 0;
    public static final int STEP_FEE = 1;
    public static final int STEP_SUB = 2;

    private KycStepIndicatorView mStepTrack;
    private CreateSignalStep1Fragment mStep1;
    private CreateSignalStep2Fragment mStep2;
    private CreateSignalStep3Fragment mStep3;

    /**
     * Saved as "step" in onSaveInstanceState, so recreation reopens the page the user was on.
     */
    private int mCurrentStep = STEP_BASIC;

    // ======== 草稿字段（三步共享）========
    private CopyTradeAccountBean mAccount;
    private String mName;
    private String mStrategyDesc;
    private String mMainSymbols;
    /**
     * Only the value 2 makes submit send mProfitShareRate; every other value, including this
     * default 1, sends mMonthlyFee instead.
     */
    private int mChargeMode = 1;
    private BigDecimal mProfitShareRate;
    private BigDecimal mMonthlyFee;
    private BigDecimal mMinFollowFund;
    /**
     * Boxed and written with putSerializable, like the BigDecimal fields, so an unset value stays
     * null across recreation.
     */
    private Integer mFollowerLimit;
    /**
     * Defaults for a new draft; they are replaced only by a step page setter or by restored state.
     */
    private int mSettleCycle = 2;
    private int mSubPeriodDays = 30;

    public static void start(Context context) {
        Intent intent = new Intent(context, CreateSignalActivity.class);
        // Starting an activity from a non-Activity context such as an application context requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 重建时先取回草稿与当前步骤，initView 据此重建页面。
        if (savedInstanceState != null) {
            // Runs only when a bundle exists, and every key read here is written in
            // onSaveInstanceState.
            mCurrentStep = savedInstanceState.getInt("step");
            mAccount = (CopyTradeAccountBean) savedInstanceState.getSerializable("account");
            mName = savedInstanceState.getString("name");
            mStrategyDesc = savedInstanceState.getString("strategyDesc");
            mMainSymbols = savedInstanceState.getString("mainSymbols");
            mChargeMode = savedInstanceState.getInt("chargeMode");
            mProfitShareRate = (BigDecimal) savedInstanceState.getSerializable("profitShareRate");
            mMonthlyFee = (BigDecimal) savedInstanceState.getSerializable("monthlyFee");
            mMinFollowFund = (BigDecimal) savedInstanceState.getSerializable("minFollowFund");
            mFollowerLimit = (Integer) savedInstanceState.getSerializable("followerLimit");
            mSettleCycle = savedInstanceState.getInt("settleCycle");
            mSubPeriodDays = savedInstanceState.getInt("subPeriodDays");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("step", mCurrentStep);
        outState.putSerializable("account", mAccount);
        outState.putString("name", mName);
        outState.putString("strategyDesc", mStrategyDesc);
        outState.putString("mainSymbols", mMainSymbols);
        outState.putInt("chargeMode", mChargeMode);
        outState.putSerializable("profitShareRate", mProfitShareRate);
        outState.putSerializable("monthlyFee", mMonthlyFee);
        outState.putSerializable("minFollowFund", mMinFollowFund);
        outState.putSerializable("followerLimit", mFollowerLimit);
        outState.putInt("settleCycle", mSettleCycle);
        outState.putInt("subPeriodDays", mSubPeriodDays);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_create_signal;
    }

    @Override
    public void initView() {
        // 工具栏避让状态栏
        ImmersionBar.setTitleBar(this, findViewById(R.id.tb_title));

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        mStepTrack = findViewById(R.id.step_track);
        mStepTrack.setSteps(new String[]{
                getString(R.string.copytrade_signal_create_track_qualify),
                getString(R.string.copytrade_signal_create_track_create),
                getString(R.string.copytrade_signal_create_track_submit)
        }, 1);

        // Activity 重建时先移除系统恢复回来的所有 Fragment，再按保存的草稿回到原来的步骤。
        removeRestoredFragments();
        // New page instances are made on every initView; since the restored ones were just
        // removed, these references are the only step fragments the manager will hold.
        mStep1 = CreateSignalStep1Fragment.newInstance();
        mStep2 = CreateSignalStep2Fragment.newInstance();
        mStep3 = CreateSignalStep3Fragment.newInstance();
        showStep(mCurrentStep);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        // On steps 2 and 3 the back key goes to the previous step; the activity closes only from
        // the first step.
        if (mCurrentStep > STEP_BASIC) {
            goPrev();
        } else {
            super.onBackPressed();
        }
    }

    /** Activity 被回收重建时，移除 FragmentManager 中由系统自动恢复的旧 Fragment。 */
    private void removeRestoredFragments() {
        // On a first launch nothing was restored, so no empty transaction is started.
        if (getSupportFragmentManager().getFragments().isEmpty()) {
            return;
        }
        FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            removeTransaction.remove(f);
        }
        // Committed before showStep commits its own transaction, so the old fragments are removed
        // before the new page is added to the same container.
        removeTransaction.commitAllowingStateLoss();
    }

    private Fragment fragmentOf(int step) {
        switch (step) {
            case STEP_FEE:
                return mStep2;
            case STEP_SUB:
                return mStep3;
            // Any value outside the three steps falls back to the first page.
            case STEP_BASIC:
            default:
                return mStep1;
        }
    }

    /**
     * Pages stay added once shown and are only hidden, so their views and typed input survive
     * moving back and forth; for example, going from step 0 to 1 the first time adds and shows
     * mStep2, hides mStep1, and skips mStep3 because it was never added.
     */
    private void showStep(int step) {
        mCurrentStep = step;
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // 只显示目标步骤，其余已添加的步骤隐藏。
        Fragment[] pages = {mStep1, mStep2, mStep3};
        Fragment target = fragmentOf(step);
        for (Fragment f : pages) {
            // Skips a page whose instance has not been created yet.
            if (f == null) {
                continue;
            }
            if (f == target) {
                if (!f.isAdded()) {
                    t.add(R.id.fl_create_container, f, null);
                }
                t.show(f);
            } else if (f.isAdded()) {
                t.hide(f);
            }
        }
        t.commitAllowingStateLoss();
    }

    /** 由 Step 页回调：进入下一步。 */
    public void goNext() {
        // Calls past the last step do nothing; the final page calls submit instead.
        if (mCurrentStep < STEP_SUB) {
            showStep(mCurrentStep + 1);
        }
    }

    /** 由 Step 页回调：返回上一步。 */
    public void goPrev() {
        if (mCurrentStep > STEP_BASIC) {
            showStep(mCurrentStep - 1);
        }
    }

    /** 提交申请（三步数据已汇总到此）。 */
    public void submit() {
        // Only the account is checked here; the other draft fields are sent as they are, including
        // null.
        if (mAccount == null) {
            toast(R.string.copytrade_signal_create_tip_account);
            return;
        }
        SignalApplyApi api = new SignalApplyApi();
        api.setAccountId(mAccount.getAccountId());
        api.setLogin(mAccount.getLogin());
        api.setPlatform(mAccount.getPlatform());
        api.setTradeServer(mAccount.getServer());
        api.setName(mName);
        api.setStrategyDesc(mStrategyDesc);
        api.setMainSymbols(mMainSymbols);
        api.setChargeMode(mChargeMode);
        api.setMinFollowFund(mMinFollowFund);
        api.setFollowerLimit(mFollowerLimit);
        api.setSettleCycle(mSettleCycle);
        api.setSubPeriodDays(mSubPeriodDays);
        // For example, chargeMode 2 with a rate of 0.2 sends only profitShareRate, while
        // chargeMode 1 sends only monthlyFee; the value of the unused field is ignored even if
        // set.
        if (mChargeMode == 2) {
            api.setProfitShareRate(mProfitShareRate);
        } else {
            api.setMonthlyFee(mMonthlyFee);
        }

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // The activity closes only on success, so after a failed request the draft
                        // remains for another attempt.
                        toast(R.string.copytrade_signal_create_submit_success);
                        // Lets any subscriber refresh after a new signal application.
                        EventBus.getDefault().post(new SignalCreatedEvent());
                        finish();
                    }
                });
    }

    // ======== 草稿 setter/getter（Fragment 读写通过 host()）========
    public void setAccount(CopyTradeAccountBean account) {
        mAccount = account;
    }

    public CopyTradeAccountBean getAccount() {
        return mAccount;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setStrategyDesc(String strategyDesc) {
        mStrategyDesc = strategyDesc;
    }

    public String getStrategyDesc() {
        return mStrategyDesc;
    }

    public void setMainSymbols(String mainSymbols) {
        mMainSymbols = mainSymbols;
    }

    public String getMainSymbols() {
        return mMainSymbols;
    }

    public void setChargeMode(int chargeMode) {
        // Changing the mode does not clear the other mode's fee; submit picks which one to send.
        mChargeMode = chargeMode;
    }

    public int getChargeMode() {
        return mChargeMode;
    }

    public void setProfitShareRate(BigDecimal profitShareRate) {
        mProfitShareRate = profitShareRate;
    }

    public BigDecimal getProfitShareRate() {
        return mProfitShareRate;
    }

    public void setMonthlyFee(BigDecimal monthlyFee) {
        mMonthlyFee = monthlyFee;
    }

    public BigDecimal getMonthlyFee() {
        return mMonthlyFee;
    }

    public void setMinFollowFund(BigDecimal minFollowFund) {
        mMinFollowFund = minFollowFund;
    }

    public BigDecimal getMinFollowFund() {
        return mMinFollowFund;
    }

    public void setFollowerLimit(Integer followerLimit) {
        mFollowerLimit = followerLimit;
    }

    public Integer getFollowerLimit() {
        return mFollowerLimit;
    }

    public void setSettleCycle(int settleCycle) {
        mSettleCycle = settleCycle;
    }

    public int getSettleCycle() {
        return mSettleCycle;
    }

    public void setSubPeriodDays(int subPeriodDays) {
        mSubPeriodDays = subPeriodDays;
    }

    public int getSubPeriodDays() {
        return mSubPeriodDays;
    }
}
