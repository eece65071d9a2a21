/*
 * Hosts the "my following" screen: four KPI blocks above a tab pager holding three subscription
 * lists and a follow-record list. initData starts two independent requests. One fetches the
 * per-tab counts, which are stored in mTabCounts and drawn as "(n)" suffixes on the first three
 * tab titles. The other fetches a summary that bindSummary writes into the KPI blocks. A
 * SignalSubscribedEvent from EventBus, or a direct onSubscriptionChanged call, repeats both
 * requests and reloads the three subscription lists. Registration happens in initView and is
 * undone in onDestroy.
 */
package com.obvitec.cpt.ui.copytrade.following;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.MyFollowerSummaryBean;
import com.obvitec.cpt.entity.SubscriptionListCountBean;
import com.obvitec.cpt.event.SignalSubscribedEvent;
import com.obvitec.cpt.http.cptapi.OrderFollowerSummaryApi;
import com.obvitec.cpt.http.cptapi.SubscriptionListCountApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.copytrade.SignalFormat;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.widget.FixedWidthTabIndicator;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的跟单：顶部 KPI + 4 个 tab（跟单中 / 已暂停 / 退订历史 / 跟单记录）。
 */
public class MyFollowingFragment extends AppFragment<AppActivity> {

    /**
     * Indexes follow the pager order set in setupTabs; the first three also index mTabCounts,
     * which has no slot for TAB_RECORD.
     */
    private static final int TAB_ACTIVE = 0;   // 跟单中
    private static final int TAB_PAUSED = 1;   // 已暂停
    private static final int TAB_HISTORY = 2;  // 退订历史
    private static final int TAB_RECORD = 3;   // 跟单记录

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private SubscriptionListFragment mActiveFragment;
    private SubscriptionListFragment mPausedFragment;
    private SubscriptionListFragment mHistoryFragment;
    private FollowRecordFragment mRecordFragment;

    // 最近一次刷新的各 tab 数量，用于绘制「(n)」后缀
    private final long[] mTabCounts = {0, 0, 0};

    public static MyFollowingFragment newInstance() {
        return new MyFollowingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_my_following;
    }

    @Override
    public void initView() {
        // EventBus throws when the same subscriber is registered twice, so registration is skipped
        // if this fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTabLayout = findViewById(R.id.follow_tablayout);
        mViewPager = findViewById(R.id.follow_viewpager);
        setKpiLabel(R.id.kpi_total, R.string.copytrade_kpi_total);
        setKpiLabel(R.id.kpi_active, R.string.copytrade_kpi_active);
        setKpiLabel(R.id.kpi_open, R.string.copytrade_kpi_open);
        setKpiLabel(R.id.kpi_today, R.string.copytrade_kpi_today);
        setKpiSub(R.id.kpi_total, getString(R.string.copytrade_kpi_total_sub));
        setKpiSub(R.id.kpi_today, getString(R.string.copytrade_kpi_today_sub));
        setupTabs();
    }

    @Override
    public void initData() {
        // The two requests run in parallel and each updates only its own views when it returns.
        refreshTabCounts();
        requestSummary();
    }

    @Override
    public void onActivityResume() {
        // Runs only while the fragment is visible, so a hidden fragment doesn't refetch counts on
        // every activity resume.
        if (isVisible()) refreshTabCounts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** 收到订阅事件：同 {@link #onSubscriptionChanged()}。 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignalSubscribed(SignalSubscribedEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, where the tab and KPI views are
        // updated.
        onSubscriptionChanged();
    }

    /** 订阅/退订发生变化后调用：刷新 tab 数量、KPI 汇总与三个订阅列表。 */
    public void onSubscriptionChanged() {
        // The follow-record tab is not reloaded here; only the three subscription lists are.
        refreshTabCounts();
        requestSummary();
        if (mActiveFragment != null) {
            mActiveFragment.reload();
        }
        if (mPausedFragment != null) {
            mPausedFragment.reload();
        }
        if (mHistoryFragment != null) {
            mHistoryFragment.reload();
        }
    }

    // ===== Tabs =====

    private void setupTabs() {
        // Arguments 1, 2 and 3 pair with the active, paused and history tabs, in the same order as
        // the TAB constants.
        mActiveFragment = SubscriptionListFragment.newInstance(1);
        mPausedFragment = SubscriptionListFragment.newInstance(2);
        mHistoryFragment = SubscriptionListFragment.newInstance(3);
        mRecordFragment = new FollowRecordFragment();

        FragmentPagerAdapter<AppFragment<?>> adapter =
            new FragmentPagerAdapter<>(getChildFragmentManager());
        // Titles are built while mTabCounts is still all zeros, so the first three tabs read "(0)"
        // until refreshTabCounts returns.
        adapter.addFragment(mActiveFragment, tabTitle(TAB_ACTIVE));
        adapter.addFragment(mPausedFragment, tabTitle(TAB_PAUSED));
        adapter.addFragment(mHistoryFragment, tabTitle(TAB_HISTORY));
        adapter.addFragment(mRecordFragment, tabTitle(TAB_RECORD));
        // A limit equal to the page count (4) keeps every page's fragment alive when tabs switch.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mViewPager.setAdapter(adapter);
        // Creates the tabs from the adapter's titles; updateTabTitles later changes their text in
        // place.
        mTabLayout.setupWithViewPager(mViewPager);
        FixedWidthTabIndicator.apply(mTabLayout,
            getResources().getDimensionPixelSize(R.dimen.dp_16),
            getResources().getDimensionPixelSize(R.dimen.dp_2), 0f);
    }

    private CharSequence tabTitle(int index) {
        // Example: a following count of 5 gives the active label followed by "(5)". TAB_RECORD and
        // any unknown index fall through to the record label, which has no count.
        switch (index) {
            case TAB_ACTIVE:
                return getString(R.string.copytrade_follow_tab_active) + "(" + mTabCounts[TAB_ACTIVE] + ")";
            case TAB_PAUSED:
                return getString(R.string.copytrade_follow_tab_paused) + "(" + mTabCounts[TAB_PAUSED] + ")";
            case TAB_HISTORY:
                return getString(R.string.copytrade_follow_tab_history) + "(" + mTabCounts[TAB_HISTORY] + ")";
            case TAB_RECORD:
            default:
                return getString(R.string.copytrade_follow_tab_record);
        }
    }

    /** 按 mTabCounts 重绘三个数量 tab 标题（跟单记录 tab 无数量，保持不变）。 */
    private void updateTabTitles() {
        if (mTabLayout == null) return;
        // The loop stops at TAB_HISTORY because only the first three tabs carry counts.
        for (int i = 0; i <= TAB_HISTORY; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) tab.setText(tabTitle(i));
        }
    }

    // ===== Summary =====

    private void requestSummary() {
        // If the request fails, the KPI blocks keep whatever values they last showed.
        EasyHttp.get(this).api(new OrderFollowerSummaryApi())
            .request(new HttpCallback<HttpData<MyFollowerSummaryBean>>(this) {
                @Override public void onSucceed(HttpData<MyFollowerSummaryBean> result) {
                    bindSummary(result == null ? null : result.getData());
                }

                @Override public void onFail(Exception e) {}
                @Override public void onStart(Call call) {}
                @Override public void onEnd(Call call) {}
            });
    }

    /** summary 拉取成功后统一绑定 KPI。 */
    private void bindSummary(@Nullable MyFollowerSummaryBean s) {
        // The response can arrive after the fragment is detached, and findViewById, getString and
        // getResources all need an attached fragment.
        if (!isAdded()) return;
        // A null summary binds a newly created bean, so every KPI is still rewritten from that
        // bean's values instead of left stale.
        if (s == null) s = new MyFollowerSummaryBean();
        // Total and today's values use SignalFormat's signed money text and a color chosen from
        // the sign of the same raw value.
        setKpiValue(R.id.kpi_total, SignalFormat.signedMoney(s.getSumWin()),
            colorForSign(SignalFormat.sign(s.getSumWin())));
        setKpiValue(R.id.kpi_active, String.valueOf(s.getActiveCnt()),
            R.color.text_conventional_1);
        // Monthly-fee and profit-share counts fill the two placeholders of the active-KPI subtitle
        // format.
        setKpiSub(R.id.kpi_active, getString(R.string.copytrade_kpi_active_sub,
            s.getMonthlyFeeCnt(), s.getProfitShareCnt()));
        setKpiValue(R.id.kpi_open, String.valueOf(s.getOpenCnt()),
            R.color.text_conventional_1);
        setKpiSub(R.id.kpi_open, getString(R.string.copytrade_kpi_open_sub, s.getSignalCnt()));
        setKpiValue(R.id.kpi_today, SignalFormat.signedMoney(s.getTodayWin()),
            colorForSign(SignalFormat.sign(s.getTodayWin())));
    }

    /** 按盈亏正负返回 KPI 数值颜色：正绿、负红、零保持默认。 */
    private @ColorRes int colorForSign(int sign) {
        // Example: a sign of 1 gives green, -1 gives R.color.color_DC5955, and 0 keeps the default
        // text color.
        if (sign > 0) return R.color.green_normal;
        if (sign < 0) return R.color.color_DC5955;
        return R.color.text_conventional_1;
    }

    private String money2(@Nullable String raw) {
        // Null or empty input gives "--"; anything else is passed to FormatUtil.formatBalance and
        // prefixed with "$".
        if (TextUtils.isEmpty(raw)) return "--";
        return "$" + FormatUtil.formatBalance(raw);
    }

    private void setKpiLabel(int rootId, @StringRes int label) {
        // Every KPI block contains children with the same ids, so rootId picks the block. A
        // missing block is skipped without error.
        View root = findViewById(rootId);
        if (root == null) return;
        ((TextView) root.findViewById(R.id.tv_kpi_label)).setText(label);
    }

    private void setKpiValue(int rootId, String value, @ColorRes int colorRes) {
        View root = findViewById(rootId);
        if (root == null) return;
        TextView tv = root.findViewById(R.id.tv_kpi_value);
        tv.setText(value);
        // Converts the color resource id to a color value before applying it.
        tv.setTextColor(getResources().getColor(colorRes));
    }

    private void setKpiSub(int rootId, String sub) {
        View root = findViewById(rootId);
        if (root == null) return;
        ((TextView) root.findViewById(R.id.tv_kpi_sub)).setText(sub);
    }

    // ===== Counts =====

    /** 拉取各 tab 总条数并刷新 tab 标题。 */
    public void refreshTabCounts() {
        // Uses the fragment as lifecycle owner, like requestSummary.
        EasyHttp.get(this).api(new SubscriptionListCountApi())
            .request(new HttpCallback<HttpData<SubscriptionListCountBean>>(this) {
                @Override public void onSucceed(HttpData<SubscriptionListCountBean> result) {
                    SubscriptionListCountBean c = result == null ? null : result.getData();
                    // When data is null or the fragment is detached, the counts and tab titles
                    // keep their previous values.
                    if (c == null || !isAdded()) return;
                    mTabCounts[TAB_ACTIVE] = c.getFollowingCnt();
                    mTabCounts[TAB_PAUSED] = c.getPausedCnt();
                    mTabCounts[TAB_HISTORY] = c.getHistoryCnt();
                    updateTabTitles();
                }

                @Override public void onFail(Exception e) {}
                @Override public void onStart(Call call) {}
                @Override public void onEnd(Call call) {}
            });
    }
}
