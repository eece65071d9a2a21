/*
 * Shows one copy-trading signal's detail, keyed by the signal id that start() puts into the
 * launching intent. initView reads that id, wires the views and builds six tab fragments with it.
 * initData posts a detail request using the same id, so initView has to run first. On success the
 * returned bean is stored, the header, metric cards, fee card and subscribe button are bound, and
 * the bean is pushed to each attached SignalDetailTabFragment. A subscribe tap goes through only
 * once data has loaded, the button has been enabled by binding, and the user is logged in.
 */
package com.obvitec.cpt.ui.copytrade.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.SignalDetailBean;
import com.obvitec.cpt.http.cptapi.SignalDetailApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.copytrade.SignalFormat;
import com.obvitec.cpt.ui.copytrade.subscribe.CopyTradeSubscribeActivity;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.FixedWidthTabIndicator;

/**
 * 跟单信号详情 主容器。
 * 顶部区→分析区。
 */
public class CopyTradeDetailActivity extends AppActivity {

    /**
     * Extra key that start() writes and initView() reads back.
     */
    private static final String INTENT_SIGNAL_ID_KEY = "signal_id";

    /**
     * Read once in initView(); it is 0 when the extra is missing. The same value goes to every tab
     * fragment, to the detail request and to the subscribe screen.
     */
    private long mSignalId;
    /**
     * Stays null until a successful response arrives. onSubscribeClick() treats null as "not
     * loaded yet".
     */
    private SignalDetailBean mDetail;

    private View mLlSymbols;
    private TextView mTvName;
    private ShapeTextView mTvStatus;
    private TextView mTvProvider;
    private TextView mTvOnlineDays;
    private ShapeTextView mTvHeaderFee;
    private TextView mTvSymbols;
    private TextView mTvTotalReturn;
    private TextView mTvDrawdown;
    private TextView mTvWinRate;
    private TextView mTvPlRatio;
    private TextView mTvFeeAmount;
    private TextView mTvFeeUnit;
    private ShapeTextView mTvSubscribe;

    /** 跟单 CTA 可用态 */
    private boolean mSubscribeEnabled;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, such as an Application or
     * Service, because Android needs it to start an activity from outside an activity task.
     */
    public static void start(Context context, long signalId) {
        Intent intent = new Intent(context, CopyTradeDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_SIGNAL_ID_KEY, signalId);
        context.startActivity(intent);
    }

    /** 详情快照 */
    public SignalDetailBean getDetail() {
        // Returns null before the request in initData() succeeds. After that it returns the same
        // instance that dispatchDetailToTabs() hands to the tabs.
        return mDetail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_copytrade_detail;
    }

    @Override
    public void initView() {
        // A missing extra gives 0L, and that value is still used as the signal id everywhere
        // below.
        mSignalId = getIntent().getLongExtra(INTENT_SIGNAL_ID_KEY, 0L);

        ImmersionBar.setTitleBar(this, findViewById(R.id.tb_title));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        mTvName = findViewById(R.id.tv_detail_name);
        mTvStatus = findViewById(R.id.tv_detail_status);
        mTvProvider = findViewById(R.id.tv_detail_provider);
        mTvOnlineDays = findViewById(R.id.tv_detail_online_days);
        mTvHeaderFee = findViewById(R.id.tv_detail_header_fee);
        mTvSymbols = findViewById(R.id.tv_detail_symbols);
        mLlSymbols = findViewById(R.id.ll_detail_symbols);

        mTvTotalReturn = findViewById(R.id.tv_detail_total_return);
        mTvDrawdown = findViewById(R.id.tv_detail_drawdown);
        mTvWinRate = findViewById(R.id.tv_detail_winrate);
        mTvPlRatio = findViewById(R.id.tv_detail_pl_ratio);
        mTvFeeAmount = findViewById(R.id.tv_detail_fee_amount);
        mTvFeeUnit = findViewById(R.id.tv_detail_fee_unit);
        mTvSubscribe = findViewById(R.id.tv_detail_subscribe);

        // The handler checks state when it is tapped, so it can be attached before any data
        // exists.
        mTvSubscribe.setOnClickListener(v -> onSubscribeClick());

        // Runs after mSignalId is set, because each fragment's newInstance() receives that id.
        setupTabs();
    }

    @Override
    public void initData() {
        SignalDetailApi api = new SignalDetailApi();
        api.setSignalId(mSignalId);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<SignalDetailBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<SignalDetailBean> data) {
                        // A null response or payload returns early. The header stays unbound,
                        // mDetail stays null, and subscribe taps are ignored.
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        // mDetail is assigned before binding and dispatch, so getDetail() already
                        // returns the new bean while the tabs are being notified.
                        mDetail = data.getData();
                        bindHeader(mDetail);
                        dispatchDetailToTabs();
                    }
                });
    }

    // ==================== 首屏 ====================

    private void bindHeader(SignalDetailBean d) {
        mTvName.setText(d.getSignalName());
        bindStatus(d.getStatus());
        // A null or empty provider name is shown as "--".
        mTvProvider.setText(TextUtils.isEmpty(d.getProviderName()) ? "--" : d.getProviderName());
        // A null running-day count puts "--" into the format string instead of a number.
        mTvOnlineDays.setText(getString(R.string.signal_detail_online_days,
                d.getRunningDays() != null ? String.valueOf(d.getRunningDays()) : "--"));

        // 品种行：仅有品种时显示
        boolean hasSymbols = !TextUtils.isEmpty(d.getMainSymbols());
        // GONE hides the whole symbols row, including its label, rather than leaving an empty
        // value.
        mLlSymbols.setVisibility(hasSymbols ? View.VISIBLE : View.GONE);
        if (hasSymbols) {
            mTvSymbols.setText(SignalFormat.symbols(d.getMainSymbols()));
        }

        // 收费 badge + 收费卡片：
        //   分润模式（chargeMode 2）→ 金额 profitShareRate 的百分比，单位"按收益比例"；
        //   其它 → 月费，金额 monthlyFee。
        int greenNormal = R.color.green_normal;
        // Only chargeMode 2 selects the profit-share style. Any other value, including 0 or an
        // unknown code, falls through to the monthly-fee branch.
        if (d.getChargeMode() == 2) {
            // The rate string is formatted once with one decimal place and reused for both the
            // header badge and the fee card amount.
            String rate = SignalFormat.percent(d.getProfitShareRate(), 1, false);
            mTvHeaderFee.setText(getString(R.string.signal_fee_profit_share, rate));
            mTvHeaderFee.setTextColor(getResources().getColor(greenNormal));
            ShapeDrawableBuilder builder = mTvHeaderFee.getShapeDrawableBuilder();
            builder.setSolidColor(getResources().getColor(R.color.status_rise_10));
            builder.setSolidGradientColors(null);
            // intoBackground() applies the builder's settings to the view's background. Each
            // branch sets the solid color and clears the gradient before calling it.
            builder.intoBackground();
            mTvFeeAmount.setText(rate);
            mTvFeeAmount.setTextColor(getResources().getColor(greenNormal));
            mTvFeeUnit.setText(R.string.signal_detail_fee_unit_profit);
        } else {
            String fee = SignalFormat.money(d.getMonthlyFee());
            mTvHeaderFee.setText(getString(R.string.signal_fee_monthly, fee));
            mTvHeaderFee.setTextColor(getResources().getColor(R.color.brand_skyaqua));
            ShapeDrawableBuilder builder = mTvHeaderFee.getShapeDrawableBuilder();
            builder.setSolidColor(getResources().getColor(R.color.brand_skyaqua_10));
            builder.setSolidGradientColors(null);
            builder.intoBackground();
            mTvFeeAmount.setText(fee);
            mTvFeeAmount.setTextColor(getResources().getColor(R.color.brand_skyaqua));
            mTvFeeUnit.setText(R.string.signal_detail_fee_unit_month);
        }

        // 关键指标卡
        mTvTotalReturn.setText(SignalFormat.percent(d.getTotalReturnRate(), 2, true));
        // The color comes from SignalFormat.isFall on the same rate: red when it reports a fall,
        // green otherwise.
        mTvTotalReturn.setTextColor(getResources().getColor(
                SignalFormat.isFall(d.getTotalReturnRate()) ? R.color.color_DC5955 : greenNormal));
        mTvDrawdown.setText(SignalFormat.percent(d.getMaxDrawdown(), 2, false));
        mTvWinRate.setText(SignalFormat.percent(d.getWinRate(), 2, false));
        mTvPlRatio.setText(SignalFormat.ratio2(d.getWinLossRatio()));

        // The button's text, color and enabled flag depend on status plus the subscription flags,
        // so it is bound last.
        bindSubscribeButton(d);
    }

    /**
     * Codes 2, 3 and 5 map to online, paused and offline. Any other code, for example 1 or 4,
     * shows the pending text in the subtext color.
     */
    private void bindStatus(int status) {
        int color;
        int textRes;
        switch (status) {
            case 2: // 上线
                textRes = R.string.signal_detail_status_online;
                color = R.color.green_normal;
                break;
            case 3: // 暂停
                textRes = R.string.signal_detail_status_paused;
                color = R.color.yellow_verify_normal;
                break;
            case 5: // 下线
                textRes = R.string.signal_detail_status_offline;
                color = R.color.text_subtext;
                break;
            default: // 待审核 / 其它
                textRes = R.string.signal_detail_status_pending;
                color = R.color.text_subtext;
                break;
        }
        int resolved = getResources().getColor(color);
        mTvStatus.setText(textRes);
        mTvStatus.setTextColor(resolved);
        ShapeDrawableBuilder builder = mTvStatus.getShapeDrawableBuilder();
        // A solid color of 0 makes the fill transparent, so the badge shows only a stroke in the
        // status color.
        builder.setSolidColor(0);
        builder.setSolidGradientColors(null);
        builder.setStrokeColor(resolved);
        builder.intoBackground();
    }

    private void bindSubscribeButton(SignalDetailBean d) {
        // For status 2 the checks run in a fixed order: subscribed, then full, then not accepting
        // new subscribers. For example, a signal that is both subscribed and full shows
        // "followed". Only when all three checks fail is the button enabled.
        switch (d.getStatus()) {
            case 2:
                if (d.isSubscribed()) {
                    setSubscribeDisabled(R.string.signal_cta_followed);
                } else if (d.isFull()) {
                    setSubscribeDisabled(R.string.signal_cta_full);
                } else if (!d.isAcceptNew()) {
                    setSubscribeDisabled(R.string.signal_detail_status_paused);
                } else {
                    setSubscribeEnabled();
                }
                break;
            case 3:
                setSubscribeDisabled(R.string.signal_detail_status_paused);
                break;
            case 5:
                setSubscribeDisabled(R.string.signal_detail_status_offline);
                break;
            default:
                setSubscribeDisabled(R.string.signal_detail_status_pending);
                break;
        }
    }

    /**
     * This is the only place that sets mSubscribeEnabled to true.
     */
    private void setSubscribeEnabled() {
        mSubscribeEnabled = true;
        mTvSubscribe.setText(R.string.signal_detail_subscribe);
        mTvSubscribe.setTextColor(getResources().getColor(R.color.button_main_button_text));
        ShapeDrawableBuilder builder = mTvSubscribe.getShapeDrawableBuilder();
        builder.setSolidColor(getResources().getColor(R.color.button_main_button));
        builder.setSolidGradientColors(null);
        builder.intoBackground();
    }

    /**
     * The view stays clickable. It is the false flag that makes onSubscribeClick() ignore the tap.
     */
    private void setSubscribeDisabled(int textRes) {
        mSubscribeEnabled = false;
        mTvSubscribe.setText(textRes);
        mTvSubscribe.setTextColor(getResources().getColor(R.color.button_main_button_text));
        ShapeDrawableBuilder builder = mTvSubscribe.getShapeDrawableBuilder();
        builder.setSolidColor(getResources().getColor(R.color.common_stroke_day_black_night_account_trans30));
        builder.setSolidGradientColors(null);
        builder.intoBackground();
    }

    private void onSubscribeClick() {
        // Covers two cases: taps before the detail has loaded, and taps while the button is in a
        // disabled state.
        if (mDetail == null || !mSubscribeEnabled) {
            return;
        }
        // 跟单订阅须登录；未登录跳登录页
        if (!UserUtil.getInstance().isLoggedIn()) {
            // Returns without opening the subscribe screen, so the user has to tap again after
            // logging in.
            LoginActivity.start(getContext());
            return;
        }
        // Combines the id from the intent with the platform from the loaded detail.
        CopyTradeSubscribeActivity.start(getContext(), mSignalId, mDetail.getPlatform());
    }

    // ==================== 分析区 tabs ====================

    private void dispatchDetailToTabs() {
        // Only fragments currently held by the activity's fragment manager that implement
        // SignalDetailTabFragment receive the bean. Other fragments are skipped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SignalDetailTabFragment) {
                ((SignalDetailTabFragment) fragment).onDetailReady(mDetail);
            }
        }
    }

    private void setupTabs() {
        TabLayout tabLayout = findViewById(R.id.detail_tablayout);
        ViewPager viewPager = findViewById(R.id.detail_viewpager);

        FragmentPagerAdapter<Fragment> adapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
        adapter.addFragment(SignalCurveFragment.newInstance(mSignalId),
                getString(R.string.signal_detail_tab_curve));
        adapter.addFragment(SignalStatsFragment.newInstance(mSignalId),
                getString(R.string.signal_detail_tab_stats));
        adapter.addFragment(SignalPositionsFragment.newInstance(mSignalId),
                getString(R.string.signal_detail_tab_positions));
        adapter.addFragment(SignalDealsFragment.newInstance(mSignalId),
                getString(R.string.signal_detail_tab_deals));
        adapter.addFragment(SignalFeeFragment.newInstance(mSignalId),
                getString(R.string.signal_detail_tab_fee));
        adapter.addFragment(SignalProviderFragment.newInstance(mSignalId),
                getString(R.string.signal_detail_tab_provider));

        // With the limit set to the page count (six), the pager keeps every tab's fragment created
        // rather than only neighbors of the current page. That lets dispatchDetailToTabs() reach
        // tabs the user has not opened.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        // The tab titles come from the adapter titles passed to addFragment(), in the order they
        // were added.
        tabLayout.setupWithViewPager(viewPager);

        // tab 等宽下划线 indicator
        FixedWidthTabIndicator.apply(tabLayout,
                getResources().getDimensionPixelSize(R.dimen.dp_16),
                getResources().getDimensionPixelSize(R.dimen.dp_2),
                0f);
    }
}
