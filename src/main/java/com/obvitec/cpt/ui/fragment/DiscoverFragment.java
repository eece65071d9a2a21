/*
 * Shows a discover screen that, for signed-in users, stacks a horizontal RecyclerView of tab
 * titles over a ViewPager of child pages, and otherwise shows a login prompt. rebuildTabs builds
 * the pager from the "moneyManagementEntry" permission read through GreenDBUtils: the financial
 * page comes first when it is granted, and the U card page is always added last. It then copies
 * the page titles into mTabTitles, which the tab adapter renders. Page swipes and tab clicks both
 * go through setCurrentTab, which keeps mSelectedTab, the highlighted title and the pager's page
 * in step. EventBus subscriptions last from initView to onDestroyView and can refresh login
 * visibility, rebuild the tabs or jump to a page by its stored index.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.widget.layout.NestedViewPager;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.event.DiscoverSwitchToFinancingEvent;
import com.obvitec.cpt.event.DiscoverSwitchToUCardEvent;
import com.obvitec.cpt.event.LoginEvent;
import com.obvitec.cpt.event.MenuPermissionUpdatedEvent;
import com.obvitec.cpt.greendao.GreenDBUtils;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.financial.FinancialMainFragment;
import com.obvitec.cpt.util.UserUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 顶部 tab + 底部 ViewPager。
 * <p>
 * 入口权限 moneyManagementEntry 控制是否在第一位展示理财大师 tab。
 */
public class DiscoverFragment extends AppFragment<MainActivity> {

    private View mTbTradeTitle;
    private RecyclerView mKlineTab;
    private NestedViewPager mKlineViewpager;
    private DiscoverTabAdapter mTabAdapter;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private FinancialMainFragment mFinancialMainFragment;
    private UCardMainFragment mUCardMainFragment;

    /**
     * DiscoverTabAdapter is handed this same list as its data, so rebuildTabs clears and refills
     * it in place rather than assigning a new list.
     */
    private final List<String> mTabTitles = new ArrayList<>();
    /**
     * rebuildTabs resets this to 0, and setCurrentTab changes it only to positions inside
     * mTabTitles.
     */
    private int mSelectedTab = 0;
    /** 理财大师 tab 在 ViewPager 中的真实索引，-1 表示当前未创建 */
    private int mFinancialTabIndex = -1;
    /** U 卡 tab 在 ViewPager 中的真实索引，-1 表示当前未创建 */
    private int mUCardTabIndex = -1;
    private View mContentView;
    private View mLogoutView;

    public static DiscoverFragment newInstance() {
        Bundle args = new Bundle();
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static int getSelectedTab(DiscoverFragment fragment) {
        return fragment.mSelectedTab;
    }

    public static void selectTab(DiscoverFragment fragment, int position) {
        fragment.setCurrentTab(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_discover;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroyView so each view lifetime holds exactly one
        // registration; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        mTbTradeTitle = findViewById(R.id.tb_trade_title);
        mKlineTab = findViewById(R.id.rv_discover_tab);
        mKlineViewpager = findViewById(R.id.kline_viewpager);
        mContentView = findViewById(R.id.ll_discover_content);
        mLogoutView = findViewById(R.id.ll_discover_logout);

        View btnLogin = findViewById(R.id.btn_discover_login);
        btnLogin.setOnClickListener(v -> {
            LoginActivity.start(getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ImmersionBar.setTitleBar(this, mTbTradeTitle);
        initViewPager();
    }

    @Override
    public void initData() {
        refreshLoginState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clearing the flag makes the next view rebuild its pages even when the permission is
        // unchanged, because the new ViewPager has no adapter yet.
        mTabsInitialized = false;
    }

    private void initViewPager() {
        mTabAdapter = new DiscoverTabAdapter(mTabTitles);
        mKlineTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mKlineTab.setAdapter(mTabAdapter);
        // A swipe lands here and then in setCurrentTab, whose setCurrentItem call is skipped
        // because the pager already shows that page, so the two do not call each other in a loop.
        mKlineViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
        // 首次进入时同步 ViewPager 内容与权限一致
        rebuildTabs();
    }

    /**
     * 根据 {@code moneyManagementEntry} 重建 ViewPager 的 tab 列表。
     * <ul>
     *     <li>权限打开：第一位=理财大师，第二位=U 卡</li>
     *     <li>权限关闭：仅 U 卡</li>
     * </ul>
     * 仅在首次进入或权限变化时重建。
     */
    private void rebuildTabs() {
        if (mKlineViewpager == null) {
            return;
        }
        boolean moneyEntryEnabled = GreenDBUtils.getInstance().hasPermission("moneyManagementEntry");
        // 若 ViewPager 还从未初始化（首次进入），或权限状态变化时都要重建
        if (mTabsInitialized && moneyEntryEnabled == mFinancialTabPresent) {
            return;
        }
        mPagerAdapter = new FragmentPagerAdapter<>(getChildFragmentManager());
        mFinancialTabIndex = -1;
        mUCardTabIndex = -1;
        if (moneyEntryEnabled) {
            // Fragment 实例按需创建：权限打开时才 new 出来，否则置空等 GC
            mFinancialMainFragment = FinancialMainFragment.newInstance();
            // Each index is the page count before its add: with the permission granted, financial
            // gets 0 and U card gets 1; without it, U card gets 0 and financial stays -1.
            mFinancialTabIndex = mPagerAdapter.getCount();
            mPagerAdapter.addFragment(mFinancialMainFragment, getString(R.string.financial_tab));
        } else {
            mFinancialMainFragment = null;
        }
        mUCardMainFragment = UCardMainFragment.newInstance();
        mUCardTabIndex = mPagerAdapter.getCount();
        mPagerAdapter.addFragment(mUCardMainFragment, getString(R.string.u_card));
        mKlineViewpager.setAdapter(mPagerAdapter);
        // 预加载全部 tab
        mKlineViewpager.setOffscreenPageLimit(mPagerAdapter.getCount());

        mTabTitles.clear();
        // Titles come from the adapter itself, so the tab row lines up one to one with the pages.
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            CharSequence title = mPagerAdapter.getPageTitle(i);
            mTabTitles.add(title == null ? "" : title.toString());
        }
        // The selection goes back to the first page because the old position may not exist after a
        // rebuild, for example 1 when only the U card page is left.
        mSelectedTab = 0;
        if (mTabAdapter != null) {
            mTabAdapter.notifyDataSetChanged();
        }
        mKlineViewpager.setCurrentItem(0, false);

        // These are recorded last, so the comparison at the top of rebuildTabs reflects the pages
        // that were actually built.
        mFinancialTabPresent = moneyEntryEnabled;
        mTabsInitialized = true;
    }

    private boolean mFinancialTabPresent = false;
    private boolean mTabsInitialized = false;

    /**
     * Exactly one of the content and login-prompt containers is visible; a null view is skipped.
     */
    private void refreshLoginState() {
        boolean isLoggedIn = UserUtil.getInstance().isLoggedIn();
        if (mContentView != null) {
            mContentView.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        }
        if (mLogoutView != null) {
            mLogoutView.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        }
        rebuildTabs();
    }

    private void setCurrentTab(int position) {
        // Out-of-range positions are dropped, such as 1 when there is a single tab.
        if (position < 0 || position >= mTabTitles.size()) {
            return;
        }
        // The adapter is rebound only when the selection really changes, since that rebinding is
        // what repaints title colors.
        if (mSelectedTab != position) {
            mSelectedTab = position;
            if (mTabAdapter != null) {
                mTabAdapter.notifyDataSetChanged();
            }
        }
        // The pager is moved only when it differs from the selection, which keeps the
        // onPageSelected callback from re-entering here.
        if (mKlineViewpager != null && mKlineViewpager.getCurrentItem() != mSelectedTab) {
            mKlineViewpager.setCurrentItem(mSelectedTab);
        }
        if (mKlineTab != null) {
            mKlineTab.smoothScrollToPosition(mSelectedTab);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        refreshLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuPermissionUpdated(MenuPermissionUpdatedEvent event) {
        rebuildTabs();
    }

    /** 经 EventBus 触发定位到理财大师 tab（仅在该 tab 已展示时生效）*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscoverSwitchToFinancing(DiscoverSwitchToFinancingEvent event) {
        // When the financial page is not built its index is -1, so this event does nothing.
        if (mKlineViewpager != null && mFinancialTabIndex >= 0) {
            mKlineViewpager.setCurrentItem(mFinancialTabIndex);
        }
    }

    /** 经 EventBus 触发定位到 U 卡 tab（仅在该 tab 已展示时生效）*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscoverSwitchToUCard(DiscoverSwitchToUCardEvent event) {
        if (mKlineViewpager != null && mUCardTabIndex >= 0) {
            mKlineViewpager.setCurrentItem(mUCardTabIndex);
        }
    }

    public class DiscoverTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public DiscoverTabAdapter(List<String> data) {
            super(R.layout.cpt_item_discover_tab, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, String item) {
            // The position is captured at bind time for the click listener below; it stays correct
            // because every selection or title change rebinds all rows.
            int position = holder.getLayoutPosition();

            // 初始化标题文本
            TextView tvTabTitle = holder.getView(R.id.tv_discover_tab);
            tvTabTitle.setText(item);

            // 初始化标题字体大小和颜色
            boolean selected = position == getSelectedTab(DiscoverFragment.this);
            // The text size is a pixel value from a dimension resource and is the same for every
            // tab; only the color marks the selected one.
            tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, DiscoverFragment.this.getResources().getDimension(R.dimen.sp_19));
            tvTabTitle.setTextColor(ContextCompat.getColor(DiscoverFragment.this.getContext(), selected ? R.color.common_text_color : R.color.common_text_hint_color));

            // 初始化标题点击监听
            holder.itemView.setOnClickListener(v -> {
                // Clicks reuse the same setCurrentTab path as swipes, so the highlight and the
                // pager update together.
                selectTab(DiscoverFragment.this, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
