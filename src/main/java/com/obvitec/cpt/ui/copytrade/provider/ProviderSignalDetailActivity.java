/*
 * Shows a provider's own signal detail screen, opened with a MySignalListBean passed in the
 * intent. initView fills the header name and status tag from that bean, sets "--" placeholders for
 * the four KPIs, and builds six tab fragments keyed by the signal id. initData then fires three
 * independent POST requests. The detail request refreshes the name and status and hands the detail
 * to the config tab. The stat request replaces the KPI placeholders, and the usable-account
 * request fills CopyTradeAccountCache and notifies the pending-orders tab. Replies can arrive in
 * any order, so each callback touches only its own views or tabs, and tabs can also pull the
 * cached detail, id and bean through the public getters.
 */
package com.obvitec.cpt.ui.copytrade.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.obvitec.cpt.entity.CopyTradeAccountBean;
import com.obvitec.cpt.entity.MySignalListBean;
import com.obvitec.cpt.entity.ProviderSignalStatBean;
import com.obvitec.cpt.entity.SignalDetailBean;
import com.obvitec.cpt.http.cptapi.CopyTradeUsableAccountApi;
import com.obvitec.cpt.http.cptapi.ProviderSignalStatApi;
import com.obvitec.cpt.http.cptapi.SignalDetailApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.copytrade.CopyTradeAccountCache;
import com.obvitec.cpt.ui.copytrade.SignalFormat;
import com.obvitec.cpt.ui.copytrade.provider.detail.ProviderDealsFragment;
import com.obvitec.cpt.ui.copytrade.provider.detail.ProviderFollowerFragment;
import com.obvitec.cpt.ui.copytrade.provider.detail.ProviderIncomeFlowFragment;
import com.obvitec.cpt.ui.copytrade.provider.detail.ProviderPendingOrdersFragment;
import com.obvitec.cpt.ui.copytrade.provider.detail.ProviderPositionsFragment;
import com.obvitec.cpt.ui.copytrade.provider.detail.ProviderSignalConfigFragment;
import com.obvitec.cpt.widget.FixedWidthTabIndicator;

import java.util.List;

import okhttp3.Call;

/**
 * Provider 端 - 信号详情 Activity（宿主）。
 * <p>
 * 顶部 KPI 卡（带单人数 / 新增粉丝 / 本月收入 / 总收入） + 信号状态标签。
 * 下方 TabLayout + ViewPager 承载 6 个 tab。
 * <p>
 * KPI 先以占位展示，统计接口返回后刷新。
 */
public class ProviderSignalDetailActivity extends AppActivity {

    /**
     * Extra key shared by start() and initView(); the bean travels as a Serializable extra.
     */
    private static final String INTENT_KEY_SIGNAL = "signal_bean";

    /** 由列表跳转时传入；详情返回后以 SignalDetail 刷新 status */
    @Nullable
    private MySignalListBean mSignalBean;

    /**
     * Zero when no bean arrived. The detail and stat requests skip on values of zero or below, so
     * the header keeps its placeholders and every tab receives 0 as its id.
     */
    private long mSignalId;

    /** 信号详情缓存，供各 Tab Fragment 读取 */
    @Nullable
    private SignalDetailBean mDetail;
    private TextView mTvName;
    private ShapeTextView mTvStatus;

    /**
     * Does nothing at all for a null bean, so no screen opens.
     */
    public static void start(Context context, MySignalListBean signalBean) {
        if (signalBean == null) {
            return;
        }
        Intent intent = new Intent(context, ProviderSignalDetailActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_KEY_SIGNAL, signalBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_provider_signal_detail;
    }

    @Override
    public void initView() {
        mSignalBean = (MySignalListBean) getIntent().getSerializableExtra(INTENT_KEY_SIGNAL);
        // Must be set before setupTabs runs, because every tab's newInstance takes this id.
        mSignalId = mSignalBean == null ? 0L : mSignalBean.getSignalId();

        ImmersionBar.setTitleBar(this, findViewById(R.id.tb_title));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        mTvName = findViewById(R.id.tv_detail_name);
        mTvStatus = findViewById(R.id.tv_detail_status);

        // Runs before any request, so the header shows the list data and "--" KPIs while replies
        // are pending.
        bindHeaderFromBean();

        setupTabs();
    }

    @Override
    public void initData() {
        // The three requests are not chained; each one updates only its own part of the screen
        // when it returns.
        requestDetail();
        requestSignalStat();
        requestUsableAccounts();
    }

    private void requestDetail() {
        if (mSignalId <= 0) return;
        SignalDetailApi api = new SignalDetailApi();
        api.setSignalId(mSignalId);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<SignalDetailBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<SignalDetailBean> result) {
                        // A null envelope or null data leaves mDetail and the header as they were.
                        if (result == null || result.getData() == null) return;
                        // Stored before dispatching, so a tab can read it through getDetail()
                        // later instead of waiting for onDetailReady.
                        mDetail = result.getData();
                        bindHeaderFromDetail(mDetail);
                        // 详情拿到后再分发给 ProviderSignalConfigFragment
                        dispatchDetailToTabs();
                    }
                });
    }

    /** 请求信号头部统计（带单人数/新增粉丝/月收益/总收益）。 */
    private void requestSignalStat() {
        if (mSignalId <= 0) return;
        ProviderSignalStatApi api = new ProviderSignalStatApi();
        api.setSignalId(mSignalId);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<ProviderSignalStatBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ProviderSignalStatBean> result) {
                        if (result == null || result.getData() == null) return;
                        // bindHeaderStats dereferences the stat without checking it, so this null
                        // check is what protects it.
                        bindHeaderStats(result.getData());
                    }
                });
    }

    /** 拉取可用账号列表，结果缓存到 {@link CopyTradeAccountCache} 后通知挂单 Tab；请求过程静默，无加载与失败提示。 */
    private void requestUsableAccounts() {
        EasyHttp.post(this)
                .api(new CopyTradeUsableAccountApi())
                .request(new HttpCallback<HttpData<List<CopyTradeAccountBean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<CopyTradeAccountBean>> result) {
                        // There is no id guard here, so the account list is fetched even when
                        // mSignalId is 0. A null envelope passes null to the cache instead of
                        // skipping the update.
                        List<CopyTradeAccountBean> list = result == null ? null : result.getData();
                        CopyTradeAccountCache.getInstance().setAccounts(list);
                        FragmentManager fm = getSupportFragmentManager();
                        // Only fragments the activity's manager currently holds are notified. With
                        // the offscreen limit set in setupTabs, all six pages stay attached, so
                        // the pending-orders tab is normally among them.
                        for (Fragment fragment : fm.getFragments()) {
                            if (fragment instanceof ProviderPendingOrdersFragment) {
                                ((ProviderPendingOrdersFragment) fragment).onAccountsReady();
                            }
                        }
                    }

                    // These empty overrides replace the callback's default start, end and failure
                    // handling, which is how this request stays silent.
                    @Override
                    public void onEnd(Call call) {
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onStart(Call call) {
                    }
                });
    }

    /** 详情就绪后，通知 ViewPager 中的子 Fragment（目前只处理信息配置 tab）。 */
    private void dispatchDetailToTabs() {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        // Same scan as for accounts. A config tab that is not attached at this moment misses the
        // call and has to use getDetail() instead.
        for (Fragment f : fragments) {
            if (f instanceof ProviderSignalConfigFragment) {
                ((ProviderSignalConfigFragment) f).onDetailReady(mDetail);
            }
        }
    }

    @Nullable
    public SignalDetailBean getDetail() {
        return mDetail;
    }

    public long getSignalId() {
        return mSignalId;
    }

    @Nullable
    public MySignalListBean getSignalBean() {
        return mSignalBean;
    }

    /**
     * Skipped entirely without a bean. In that case the KPI blocks keep whatever the layout
     * defines rather than "--".
     */
    private void bindHeaderFromBean() {
        if (mSignalBean == null) return;
        mTvName.setText(mSignalBean.getSignalName());
        bindStatus(mSignalBean.getStatus());

        // KPI 占位：统计接口返回后替换为真实数据
        setKpi(R.id.kpi_subs, getString(R.string.copytrade_provider_detail_kpi_subs), "--", null, R.color.text_conventional_1);
        setKpi(R.id.kpi_new, getString(R.string.copytrade_provider_detail_kpi_new), "--", null, R.color.text_conventional_1);
        setKpi(R.id.kpi_month, getString(R.string.copytrade_provider_detail_kpi_month), "--", null, R.color.green_normal);
        setKpi(R.id.kpi_total, getString(R.string.copytrade_provider_detail_kpi_total), "--", null, R.color.green_normal);
    }

    /**
     * Overwrites the name and status taken from the list with the server's values, so a status
     * that changed since the list loaded is corrected.
     */
    private void bindHeaderFromDetail(SignalDetailBean bean) {
        if (bean == null) return;
        mTvName.setText(bean.getSignalName());
        bindStatus(bean.getStatus());
    }

    /**
     * Follower counts print as plain numbers via String.valueOf, for example 12 becomes "12",
     * while both incomes go through SignalFormat.money. The colors match the placeholders, so only
     * the values change.
     */
    private void bindHeaderStats(ProviderSignalStatBean stat) {
        setKpi(R.id.kpi_subs, getString(R.string.copytrade_provider_detail_kpi_subs),
                String.valueOf(stat.getActiveFollower()), null, R.color.text_conventional_1);
        setKpi(R.id.kpi_new, getString(R.string.copytrade_provider_detail_kpi_new),
                String.valueOf(stat.getNewFollowersThisMonth()), null, R.color.text_conventional_1);
        setKpi(R.id.kpi_month, getString(R.string.copytrade_provider_detail_kpi_month),
                SignalFormat.money(stat.getMonthIncome()), null, R.color.green_normal);
        setKpi(R.id.kpi_total, getString(R.string.copytrade_provider_detail_kpi_total),
                SignalFormat.money(stat.getTotalIncome()), null, R.color.green_normal);
    }

    /** 动态更新状态标签。 */
    public void onSignalStatusChanged(int status) {
        bindStatus(status);
    }

    private void bindStatus(int status) {
        int textRes;
        int colorRes;
        // Only codes 2, 3 and 5 have their own label. Any other value, for example 0 or 4, falls
        // to the pending label in the subtext color.
        switch (status) {
            case 2:
                textRes = R.string.signal_detail_status_online;
                colorRes = R.color.green_normal;
                break;
            case 3:
                textRes = R.string.signal_detail_status_paused;
                colorRes = R.color.yellow_verify_normal;
                break;
            case 5:
                textRes = R.string.signal_detail_status_offline;
                colorRes = R.color.text_subtext;
                break;
            default:
                textRes = R.string.signal_detail_status_pending;
                colorRes = R.color.text_subtext;
                break;
        }
        int color = getResources().getColor(colorRes);
        mTvStatus.setText(textRes);
        mTvStatus.setTextColor(color);
        ShapeDrawableBuilder builder = mTvStatus.getShapeDrawableBuilder();
        // A solid color of 0 with no gradient leaves the fill transparent, so the tag is an
        // outline in the status color. intoBackground applies the rebuilt drawable to the view.
        builder.setSolidColor(0);
        builder.setSolidGradientColors(null);
        builder.setStrokeColor(color);
        builder.intoBackground();
    }

    /**
     * Fills one included KPI block found by rootId and returns quietly if the layout has no such
     * block. Every caller passes null for replacedValue, so the sub line is always cleared and set
     * INVISIBLE, which keeps its space and holds the block heights steady.
     */
    private void setKpi(int rootId, String label, String value, String replacedValue, @ColorRes int valueColor) {
        View root = findViewById(rootId);
        if (root == null) return;
        ((TextView) root.findViewById(R.id.tv_kpi_label)).setText(label);
        TextView tvValue = root.findViewById(R.id.tv_kpi_value);
        tvValue.setText(value);
        tvValue.setTextColor(getResources().getColor(valueColor));
        TextView tvSub = root.findViewById(R.id.tv_kpi_sub);
        if (replacedValue == null) {
            tvSub.setText("");
            tvSub.setVisibility(View.INVISIBLE);
        } else {
            tvSub.setVisibility(View.VISIBLE);
            tvSub.setText(replacedValue);
        }
    }

    private void setupTabs() {
        TabLayout tabLayout = findViewById(R.id.detail_tablayout);
        ViewPager viewPager = findViewById(R.id.detail_viewpager);

        FragmentPagerAdapter adapter =
                new FragmentPagerAdapter<>(getSupportFragmentManager());
        // The order of addFragment calls is the order of the tabs shown. All six tabs receive the
        // same signal id.
        adapter.addFragment(ProviderSignalConfigFragment.newInstance(mSignalId),
                getString(R.string.copytrade_provider_detail_tab_config));
        adapter.addFragment(ProviderPositionsFragment.newInstance(mSignalId),
                getString(R.string.copytrade_provider_detail_tab_positions));
        adapter.addFragment(ProviderPendingOrdersFragment.newInstance(mSignalId),
                getString(R.string.copytrade_provider_detail_tab_pending));
        adapter.addFragment(ProviderDealsFragment.newInstance(mSignalId),
                getString(R.string.copytrade_provider_detail_tab_deals));
        adapter.addFragment(ProviderIncomeFlowFragment.newInstance(mSignalId),
                getString(R.string.copytrade_provider_detail_tab_income));
        adapter.addFragment(ProviderFollowerFragment.newInstance(mSignalId),
                getString(R.string.copytrade_provider_detail_tab_follower));

        // A limit equal to the page count keeps every tab created and retained. The fragment scans
        // in dispatchDetailToTabs and requestUsableAccounts depend on this to reach the config and
        // pending-orders tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // 固定宽度的 Tab 指示器
        com.obvitec.cpt.widget.FixedWidthTabIndicator.apply(
                tabLayout,
                getResources().getDimensionPixelSize(R.dimen.dp_16),
                getResources().getDimensionPixelSize(R.dimen.dp_2),
                0f);
    }
}
