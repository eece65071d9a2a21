/*
 * Shows the quotes tab: a header with the active trading account, a search entry, a help button
 * and a logged-out banner above a ViewPager with three child pages (watchlist, market list, market
 * dashboard) tied to a TabLayout. initView finds the views, reads the simulate-trade flag and
 * registers with EventBus. initData then fills the header from the UserUtil singleton and builds
 * the pager, so initView must run first. Pull-to-refresh, login, account-change and tab-jump
 * events each pick the visible child page by type and call its own refresh method. EventBus is
 * unregistered in onDestroy.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.app.TitleBarFragment;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.CurrentAccountEvent;
import com.obvitec.cpt.event.HotListEvent;
import com.obvitec.cpt.event.LoginEvent;
import com.obvitec.cpt.event.QuotesEvent;
import com.obvitec.cpt.ui.activity.HelpCenterActivity;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;
import com.obvitec.cpt.ui.activity.RegistChooseCountryActivity;
import com.obvitec.cpt.ui.activity.SearchTradingPairActivity;
import com.obvitec.cpt.ui.popup.SelectAccountBottomPopup;
import com.obvitec.cpt.ui.quote.MarketDashboardFragment;
import com.obvitec.cpt.ui.quote.MarketQuotesListHostFragment;
import com.obvitec.cpt.ui.quote.watchlist.WatchlistHostFragment;
import com.obvitec.cpt.util.AppsFlyerUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.FixedWidthTabIndicator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Typed to MainActivity, so getAttachActivity() can call refreshTradingPairLists when the user
 * pulls to refresh.
 */
public class QuotesFragment extends TitleBarFragment<MainActivity> {

    private ShapeTextView mAccountTagView;
    private DrawableTextView mChooseAccountView;
    private Toolbar mTbQuotestitle;
    private ShapeLinearLayout mSearchLayout;
    private TextView mQuotesSearchEdit;
    private TabLayout mQuotesTypeLayout;
    private SmartRefreshLayout mRefreshLayout;
    private ViewPager mViewPager;
    private ShapeTextView mRechargeView;
    private ShapeTextView mRegisterView;
    /**
     * Holds the child pages in tab order: index 0 is the watchlist, 1 the market list, 2 the
     * dashboard. Both refresh helpers look up the visible child here by the pager's current item.
     */
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    // =========== 登录状态 UI ===========
    private RelativeLayout mLoginLayout;

    /**
     * Stores the flag in the arguments bundle so it survives fragment recreation. initView reads
     * it back with a default of false, and every child page is built with the same value.
     */
    public static QuotesFragment newInstance(boolean isSimulate) {
        Bundle args = new Bundle();
        args.putBoolean("isSimulateTrade", isSimulate);
        QuotesFragment fragment = new QuotesFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Copied from the arguments in initView and passed to all three child pages.
     */
    private boolean mIsSimulateTrade;

    private AppCompatImageView mIvQuotesCustomer;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_quotes;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // getArguments() is dereferenced directly, so the fragment has to be created through
        // newInstance.
        mIsSimulateTrade = getArguments().getBoolean("isSimulateTrade", false);

        mAccountTagView = findViewById(R.id.account_tag);
        mChooseAccountView = findViewById(R.id.tv_quotes_choose_account);
        mTbQuotestitle = findViewById(R.id.tb_quotestitle);
        mSearchLayout = findViewById(R.id.search_layout);
        mQuotesSearchEdit = findViewById(R.id.quotes_search_edit);
        mQuotesTypeLayout = findViewById(R.id.quotes_tablayout);
        mRefreshLayout = findViewById(R.id.quotes_refresh_layout);
        mViewPager = findViewById(R.id.quotes_view_pager);
        mIvQuotesCustomer = findViewById(R.id.iv_quotes_customer);
        mRechargeView = findViewById(R.id.quotes_recharge);
        mRegisterView = findViewById(R.id.quotes_regist);
        mLoginLayout = findViewById(R.id.ll_login_tips);
        // The status bar is immersive (isStatusBarEnabled returns true), so the toolbar is
        // registered with ImmersionBar to sit below it.
        ImmersionBar.setTitleBar(getAttachActivity(), mTbQuotestitle);
        mRefreshLayout.setEnableLoadMore(false);
        // Reloads the activity's trading-pair lists and the visible page. finishRefresh(1000)
        // closes the spinner after 1000 ms whether or not those requests have finished.
        mRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            getAttachActivity().refreshTradingPairLists();
            refreshCurrentPageFromNetwork();
            refreshLayout.finishRefresh(1000);
        });

        // All six views route to onClick below, which tells them apart by identity.
        setOnClickListener(mRegisterView, mAccountTagView, mChooseAccountView, mSearchLayout, mIvQuotesCustomer, mRechargeView);
    }

    @Override
    public boolean isStatusBarEnabled() {
        //使用沉浸式状态栏
        return true;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Dark status-bar icons in day mode and light icons in night mode.
        return !ConfigUtil.isNightMode(getContext());
    }

    @Override
    public void onClick(View view) {
        if (view == mRegisterView) {
            RegistChooseCountryActivity.start(getContext(), 1);
        } else if (view == mRechargeView) {
            enterRechargeActivity();
        } else if (view == mIvQuotesCustomer) {
            openHelpCenter();
        } else if (view == mSearchLayout) {
            SearchTradingPairActivity.start(getAttachActivity());
        } else if (view == mChooseAccountView || view == mAccountTagView) {
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(getContext(), 1);
            } else {
                openChooseAccountPopup();
            }
        }
    }

    /* ---------------- public api ---------------- */

    @Override
    public void initData() {
        // The login state is applied before the pager is built. It only touches views found in
        // initView, including the pager's padding.
        refreshLoginState();
        initViewPager();
    }

    /* ---------------- helpers ---------------- */
    private void initViewPager() {
        mPagerAdapter = new FragmentPagerAdapter<>(getChildFragmentManager());
        // The watchlist is added first, which is why the tab-jump event selects item 0.
        mPagerAdapter.addFragment(WatchlistHostFragment.newInstance(mIsSimulateTrade, true), getString(R.string.self_choose_list));
        mPagerAdapter.addFragment(MarketQuotesListHostFragment.newInstance(mIsSimulateTrade), getString(R.string.market));
        mPagerAdapter.addFragment(MarketDashboardFragment.newInstance(mIsSimulateTrade), getString(R.string.market_overview));
        mViewPager.setAdapter(mPagerAdapter);
        mQuotesTypeLayout.setupWithViewPager(mViewPager);
        // Swaps the TabLayout indicator for a fixed-width one sized from the dp_16 and dp_2
        // dimensions, so it does not stretch to each tab's width.
        FixedWidthTabIndicator
                .apply(mQuotesTypeLayout,
                        getResources().getDimensionPixelSize(R.dimen.dp_16),
                        getResources().getDimensionPixelSize(R.dimen.dp_2),
                        0f);
    }

    /**
     * Three header states. Logged in with an active account: the tag shows "MAM" for MAM accounts
     * and the platform name otherwise, and the chooser shows the login and business type. Logged
     * in without one: the tag is hidden and the chooser reads "Demo". Logged out: the tag is
     * hidden and the chooser reads the login string.
     */
    private void refreshLoginState() {
        if (UserUtil.getInstance().isLoggedIn()) {
            if (UserUtil.getInstance().getActiveAccount() != null) {
                mAccountTagView.setVisibility(View.VISIBLE);
                mAccountTagView.setText(UserUtil.getInstance().getActiveAccount().isMamAccount() ? "MAM" : UserUtil.getInstance().getActiveAccount().getPlatformName());
                mChooseAccountView.setText(UserUtil.getInstance().getActiveAccount().getLoginAndBusinessType());
            } else {
                mAccountTagView.setVisibility(View.GONE);
                mChooseAccountView.setText("Demo");
            }
            mLoginLayout.setVisibility(View.GONE);
            mViewPager.setPadding(0, 0, 0, 0);
        } else {
            mAccountTagView.setVisibility(View.GONE);
            mChooseAccountView.setText(R.string.login);
            mLoginLayout.setVisibility(View.VISIBLE);
            // When logged out, the login banner is shown and the pager gets a dp_48 bottom padding
            // so its last rows stay visible above the banner. Logging in resets the padding to
            // zero.
            mViewPager.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_48));
        }
    }

    // 打开
    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    // 充值
    private void enterRechargeActivity() {
        // Checks run in order: not logged in goes to login, and a missing active account ends with
        // a toast. Only then does the recharge screen open with the account id.
        if (!UserUtil.getInstance().isLoggedIn()) {
            LoginActivity.start(getContext());
            return;
        }
        if (UserUtil.getInstance().getActiveAccount() == null) {
            toast(R.string.current_account_error);
            // The fetch has no listener, so the user must tap recharge again once the accounts
            // have loaded.
            UserUtil.getInstance().fetchAllAccounts(null);
            return;
        }
        RechargeTypeActivity.start(getContext(), UserUtil.getInstance().getActiveAccount().getId());
        // The deposit-click event is recorded only after the recharge screen was actually started.
        AppsFlyerUtils.depositClickEvent();

    }

    /**
     * The most recently shown popup. The background refresh updates it only while it is still
     * showing.
     */
    private SelectAccountBottomPopup mSelectAccountPopup;

    /* ---------------- 选择账户 ---------------- */
    private void openChooseAccountPopup() {
        // A cached, non-empty account list is shown at once and then refreshed quietly. A null or
        // empty list instead shows a loading dialog and waits for the network fetch.
        List<AccountEntity> list = UserUtil.getInstance().getAllAccounts();
        if (list != null && !list.isEmpty()) {
            showChooseAccountPopup(list);
            // 后台静默刷新一次，保证数据最新
            refreshChooseAccountPopupInBackground();
            return;
        }
        // 网络拉取
        showDialog();
        UserUtil.getInstance().fetchAllAccounts(new UserUtil.OnGetAllAccountListener() {
            @Override
            public void onResult(boolean success, List<AccountEntity> accounts) {
                hideDialog();
                if (success) {
                    // Reads the list back from UserUtil rather than using the callback's accounts
                    // argument.
                    showChooseAccountPopup(UserUtil.getInstance().getAllAccounts());
                } else {
                    toast(R.string.no_accounts_info);
                }
            }
        });
    }

    /**
     * 展示底部弹窗
     */
    private void showChooseAccountPopup(List<AccountEntity> list) {
        // The builder is used only for its PopupInfo. autoOpenSoftInput and autoDismiss are turned
        // off there, and the same PopupInfo is handed to the popup before show().
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        // The boolean argument is false for this screen. Choosing an account only calls
        // setCurrentAccount; the header is updated later by onCurrentAccount.
        SelectAccountBottomPopup popup = new SelectAccountBottomPopup(
                getAttachActivity(),
                getString(R.string.select_account),
                list,
                false,
                new SelectAccountBottomPopup.OnAccountSelectedListener() {
                    @Override
                    public void onAccountSelected(AccountEntity account) {
                        // 用户选择后立即设置为当前账户
                        UserUtil.getInstance().setCurrentAccount(account);
                    }
                });
        popup.popupInfo = builder.popupInfo;
        popup.show();
        mSelectAccountPopup = popup;
    }

    /**
     * 静默刷新
     */
    private void refreshChooseAccountPopupInBackground() {
        // On success, replaces the open popup's list with the fresh accounts. It does nothing if
        // the fetch fails or the popup has been closed in the meantime.
        UserUtil.getInstance().fetchAllAccounts(new UserUtil.OnGetAllAccountListener() {
            @Override
            public void onResult(boolean success, List<AccountEntity> accounts) {
                if (success
                        && mSelectAccountPopup != null
                        && mSelectAccountPopup.isShow()) {
                    mSelectAccountPopup.setAccounts(UserUtil.getInstance().getAllAccounts());
                }
            }
        });
    }

    /**
     * Returns early if the pager is not built yet or the current index is past the page count.
     * Otherwise the first instanceof match wins: a watchlist refreshes all its inner pages, the
     * dashboard calls refreshDashboard, and the market list calls refreshCurrentPage.
     */
    private void refreshViewPagerCurrentPage() {
        if (mViewPager == null || mPagerAdapter == null || mPagerAdapter.getCount() <= mViewPager.getCurrentItem())
            return;
        if (mPagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof WatchlistHostFragment) {
            ((WatchlistHostFragment) (mPagerAdapter.getItem(mViewPager.getCurrentItem()))).refreshAllPager();
        } else if (mPagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof QuotesTypeFragment) {
            ((QuotesTypeFragment) (mPagerAdapter.getItem(mViewPager.getCurrentItem()))).refreshViewPagerCurrentPage();
        } else if (mPagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof MarketDashboardFragment) {
            ((MarketDashboardFragment) (mPagerAdapter.getItem(mViewPager.getCurrentItem()))).refreshDashboard();
        } else if (mPagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof QuotesMarketFragment) {
            ((QuotesMarketFragment) (mPagerAdapter.getItem(mViewPager.getCurrentItem()))).refreshViewPagerCurrentPage();
        } else if (mPagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof MarketQuotesListHostFragment) {
            ((MarketQuotesListHostFragment) (mPagerAdapter.getItem(mViewPager.getCurrentItem()))).refreshCurrentPage();
        }
    }

    /**
     * Refreshes every watchlist page, not only the visible one, because a login changes what the
     * watchlist contains.
     */
    private void refreshAllWatchlistPagers() {
        if (mPagerAdapter == null) return;
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            if (mPagerAdapter.getItem(i) instanceof WatchlistHostFragment) {
                ((WatchlistHostFragment) (mPagerAdapter.getItem(i))).refreshAllPager();
            }
        }
    }

    /**
     * Unlike refreshViewPagerCurrentPage, this refreshes only the watchlist's current inner page
     * and forces the dashboard to reload from the network. Any other page type falls back to the
     * plain refresh.
     */
    private void refreshCurrentPageFromNetwork() {
        if (mViewPager == null || mPagerAdapter == null || mPagerAdapter.getCount() <= mViewPager.getCurrentItem())
            return;
        AppFragment<?> currentFragment = mPagerAdapter.getItem(mViewPager.getCurrentItem());
        if (currentFragment instanceof WatchlistHostFragment) {
            ((WatchlistHostFragment) currentFragment).refreshViewPagerCurrentPage();
        } else if (currentFragment instanceof MarketQuotesListHostFragment) {
            ((MarketQuotesListHostFragment) currentFragment).refreshCurrentPage();
        } else if (currentFragment instanceof MarketDashboardFragment) {
            ((MarketDashboardFragment) currentFragment).refreshDashboardFromNetwork();
        } else {
            refreshViewPagerCurrentPage();
        }
    }

    /* ---------------- event ---------------- */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Returns without doing anything when isLoading() is false. Otherwise it updates the
        // header, then all watchlist pages, then the visible page.
        if (!isLoading()) {
            return;
        }
        refreshLoginState();
        refreshAllWatchlistPagers();
        refreshViewPagerCurrentPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotListEvent(HotListEvent event) {
        // Puts the symbol of the first hot-list entry into the search box. A null or empty hot
        // list leaves the text as it is.
        List<SymbolEntity> mSymbolEntities = ConfigUtil.getInstance().getHotList();
        if (mSymbolEntities != null && !mSymbolEntities.isEmpty()) {
            mQuotesSearchEdit.setText(mSymbolEntities.get(0).getSymbol());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuotesTypeEvent(QuotesEvent event) {
        // Only the value 2 is handled; it selects the first tab when the pager has at least one
        // page.
        if (event.getValue() == 2) {
            if (mViewPager != null && mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 0)
                mViewPager.setCurrentItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentAccount(CurrentAccountEvent event) {
        // Unlike refreshLoginState, a null active account leaves the header untouched instead of
        // showing "Demo". The early return also applies when isLoading() is false.
        if (UserUtil.getInstance().getActiveAccount() == null || !isLoading()) {
            return;
        }
        mAccountTagView.setVisibility(View.VISIBLE);
        mAccountTagView.setText(UserUtil.getInstance().getActiveAccount().isMamAccount() ? "MAM" : UserUtil.getInstance().getActiveAccount().getPlatformName());
        mChooseAccountView.setText(UserUtil.getInstance().getActiveAccount().getLoginAndBusinessType());
        refreshViewPagerCurrentPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the fragment stops receiving events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
