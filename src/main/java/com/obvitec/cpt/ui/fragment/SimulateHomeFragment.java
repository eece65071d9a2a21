/*
 * Simulated-trading home screen: a summary of the demo account's assets above a pager of quote
 * lists that can be filtered with a search box. The demo account is cached in mDemoAccount from
 * UserUtil. requestAccountTrade fetches fresh figures, writes the matching entry back through
 * UserUtil and re-reads the cache, and refreshTotalAssetsVisible draws whatever the cache holds.
 * While the fragment is resumed, a one-second timer redraws from that cache on the UI thread, but
 * it makes no network calls. Pull-to-refresh, a login event and debounced search typing all end in
 * refreshViewPagerCurrentPage, which pushes either a plain refresh or a keyword to the visible
 * page.
 */
package com.obvitec.cpt.ui.fragment;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.app.TitleBarFragment;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.event.LoginEvent;
import com.obvitec.cpt.http.cptapi.AccountTradeApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.DemoSplashActivity;
import com.obvitec.cpt.ui.activity.HelpCenterActivity;
import com.obvitec.cpt.ui.activity.SimulateMainActivity;
import com.obvitec.cpt.ui.adapter.CommonTabAdapter;
import com.obvitec.cpt.ui.dialog.SimulateOpenSuccessDialog;
import com.obvitec.cpt.ui.quote.MarketQuotesListHostFragment;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.XCollapsingToolbarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SimulateHomeFragment
        extends TitleBarFragment<SimulateMainActivity>
        implements CommonTabAdapter.OnTabListener,
        ViewPager.OnPageChangeListener,
        XCollapsingToolbarLayout.OnScrimsListener {

    private BasePopupView mSimulateAccountOpenSuccessDialog;// 模拟开户成功后的提示弹窗
    /**
     * Lives only between onResume and onPause; autoRefreshListData creates it and clearTimer
     * cancels it and nulls it.
     */
    private Timer mRefreshTimer;
    private XCollapsingToolbarLayout mCollapsingToolbarLayout;
    private Toolbar mToolbar;
    private SmartRefreshLayout mRefreshLayout;
    private AppCompatImageView mCustomerView;
    private RelativeLayout mAssetsLayout;
    private ImageView mAssetsArrowView;
    private TextView mTotalAssetsView;
    private TextView mTotalAssetsUnitView;
    private TextView mProfitLossTodayView;
    private TextView mMLValueView;
    private RecyclerView mTabView;
    private ViewPager mViewPager;
    /**
     * Null when no demo account exists, in which case refreshTotalAssetsVisible shows zero
     * placeholders.
     */
    private AccountEntity mDemoAccount;

    public static SimulateHomeFragment newInstance() {
        return new SimulateHomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_home_simulate;
    }

    /**
     * Draws into views, so it relies on initView having bound them first.
     */
    @Override
    public void initData() {
        // This cached copy is what refreshTotalAssetsVisible draws. It is replaced when a
        // matching entry comes back in requestAccountTrade, or reloaded on a login event.
        mDemoAccount = UserUtil.getInstance().getDemoAccount();
        showDemoAccountOpenSeccessDialog();
        refreshTotalAssetsVisible();
        refreshAllPageData();
    }

    @Override
    public void onClick(View v) {
        // The assets row toggles the detail rows; the arrow and both detail layouts are updated
        // together in refreshAssetsDetailLayout.
        if (v == mAssetsLayout) {
            mAssetsDetailHidden = !mAssetsDetailHidden;
            refreshAssetsDetailLayout();
        } else if (v == mCustomerView) {
            openHelpCenter();
        } else if (v == mBackView) {
            // Simulate mode is switched off before the splash is started with "live", so the next
            // screen starts in live mode.
            ConfigUtil.getInstance().setSimulateMode(false);
            DemoSplashActivity.start(getContext(), "live");// 返回真实账户
            finish();
        } else if (v == mSearchClearView) {
            mSearchView.setText(null);
        }
    }

    /**
     * Starts true, so the first tap on the assets row expands the details.
     */
    private boolean mAssetsDetailHidden = true;
    private TextView mAssetsBalanceView;
    private TextView mAssetsHoldPLView;
    private TextView mAssetsPrePayAvailableView;
    private TextView mAssetsMarginRateView;
    private ShapeLinearLayout mSearchLayout;
    private EditText mSearchView;
    private ImageView mSearchClearView;
    private LinearLayout mAssetsDetail1Layout;
    private LinearLayout mAssetsDetail2Layout;
    private DrawableTextView mBackView;

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; onLoginEvent receives events only between these
        // two calls.
        EventBus.getDefault().register(this);

        mCollapsingToolbarLayout = findViewById(R.id.ctl_home_bar);
        mToolbar = findViewById(R.id.tb_home_title);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mCustomerView = findViewById(R.id.iv_home_customer);
        mAssetsLayout = findViewById(R.id.assets_layout);
        mAssetsArrowView = findViewById(R.id.assets_arrow);
        mTotalAssetsView = findViewById(R.id.tv_home_total_assets_value);
        mTotalAssetsUnitView = findViewById(R.id.tv_home_total_assets_unit);
        mProfitLossTodayView = findViewById(R.id.tv_profit_loss_today_value);
        mMLValueView = findViewById(R.id.ml_value);
        mTabView = findViewById(R.id.rv_home_tab);
        mViewPager = findViewById(R.id.simulated_home_pager);
        mAssetsBalanceView = findViewById(R.id.balance_available);
        mAssetsHoldPLView = findViewById(R.id.hold_pl);
        mAssetsPrePayAvailableView = findViewById(R.id.pre_pay_available);
        mAssetsMarginRateView = findViewById(R.id.margin_rate);
        mSearchLayout = findViewById(R.id.search_ll);
        mSearchView = findViewById(R.id.search);
        mSearchClearView = findViewById(R.id.search_clear);
        mAssetsDetail1Layout = findViewById(R.id.assets_detail1);
        mAssetsDetail2Layout = findViewById(R.id.assets_detail2);
        mBackView = findViewById(R.id.tv_home_back);

        initSearchLayout();
        initViewPager();

        ImmersionBar.setTitleBar(getAttachActivity(), mToolbar);
        // 设置滚动监听
        mCollapsingToolbarLayout.setScrimsListener(this);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshAllPageData();
                // The refresh indicator closes after a fixed one-second delay, not when the
                // requests started above finish.
                mRefreshLayout.finishRefresh(1000);
            }
        });

        // All four views share this fragment's onClick, which tells them apart by identity.
        setOnClickListener(this, mAssetsLayout, mCustomerView, mBackView, mSearchClearView);
    }

    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private CommonTabAdapter mTabAdapter;

    // 刷新所有页面的数据
    private void refreshAllPageData() {

        // Null is passed, so no one is notified when the user info finishes loading.
        UserUtil.getInstance().refreshUserInfo(null);// 刷新用户信息
        requestAccountTrade();// 获取账号资金信息
        refreshViewPagerCurrentPage();//刷新当前页面数据
    }

    // 刷新viewpager当前显示的页面数据
    private void refreshViewPagerCurrentPage() {

        // The pager and adapter may still be unset if this runs before initView has built them.
        if (mViewPager != null) {
            if (mPagerAdapter != null && mPagerAdapter.getCount() >= mViewPager.getCurrentItem()) {
                // Only these two page types take a refresh or a keyword; any other page at the
                // current index is left alone.
                if (mPagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof QuotesTypeFragment) {
                    QuotesTypeFragment currentFragment = (QuotesTypeFragment) mPagerAdapter.getItem(mViewPager.getCurrentItem());

                    // An empty search box means a plain reload of the page; otherwise the text is
                    // handed to the page as a filter instead of a reload.
                    if (TextUtils.isEmpty(mSearchView.getText())) {
                        currentFragment.refreshViewPagerCurrentPage();
                    } else {
                        currentFragment.setKeyword(mSearchView.getText().toString());// 传递关键字给子页面数据筛选
                    }
                } else if (mPagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof QuotesMarketFragment) {
                    QuotesMarketFragment currentFragment = (QuotesMarketFragment) mPagerAdapter.getItem(mViewPager.getCurrentItem());

                    if (TextUtils.isEmpty(mSearchView.getText())) {
                        currentFragment.refreshViewPagerCurrentPage();
                    } else {
                        currentFragment.setKeyword(mSearchView.getText().toString());// 传递关键字给子页面数据筛选
                    }
                }
            }
        }
    }

    private void autoRefreshListData() {

        // Cancels any earlier timer first, so calling this on every resume never leaves two timers
        // running.
        clearTimer();

        // Prevents a timer from being started while the fragment is not in the foreground.
        if (!isResumed()) {
            return;
        }

        // Runs at once (delay 0) and then every 1000 ms; it only redraws the cached account and
        // makes no request.
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                // TimerTask runs on a background thread, and views may only be touched on the main
                // thread, so the redraw is posted there.
                getAttachActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // 刷新总资产信息
                        refreshTotalAssetsVisible();
                    }
                });
            }
        }, 0, 1000);
    }

    private void clearTimer() {

        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    // 请求资金信息
    private void requestAccountTrade() {

        // Without a login or a demo account there is no account id to send, so no request is made.
        if (!UserUtil.getInstance().isLoggedIn() || UserUtil.getInstance().getDemoAccount() == null) {
            return;
        }

        AccountTradeApi api = new AccountTradeApi();
        // The request uses the id from UserUtil, but the reply is matched against the id of the
        // cached mDemoAccount.
        api.setAccountId(UserUtil.getInstance().getDemoAccount().getId());
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<List<AccountEntity>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<AccountEntity>> data) {
                        if (data == null || data.getData() == null) {
                            return;
                        }

                        // Null entries are skipped. The first entry whose id equals the cached one
                        // is stored and the loop stops. If nothing matches, the cache stays as it
                        // was.
                        for (AccountEntity accountEntity : data.getData()) {
                            if (accountEntity == null) {
                                continue;
                            } else if (mDemoAccount != null && accountEntity.getId() != null && accountEntity.getId().equals(mDemoAccount.getId())) {

                                UserUtil.getInstance().updateDemoAccountDetails(accountEntity);
                                mDemoAccount = UserUtil.getInstance().getDemoAccount();
                                break;
                            }
                        }

                        // Runs even when no entry matched, which just redraws the unchanged cache.
                        refreshTotalAssetsVisible();// 刷新总资产信息
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed request is only logged, so the screen keeps showing the last
                        // known figures.
                        e.printStackTrace();
                    }

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {

    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {

        // Tab click moves the pager; onPageSelected then marks the tab as selected, so the two
        // stay in sync.
        mViewPager.setCurrentItem(position);
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mTabAdapter == null) {
            return;
        }
        // Called for swipes as well as tab clicks, so the tab highlight always follows the current
        // page.
        mTabAdapter.setSelectedPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        autoRefreshListData();// 开启定时刷新
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here means no redraws run while the screen is hidden; onResume starts them
        // again.
        clearTimer();// 停止定时刷新
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Clearing the adapter and listeners releases the child fragments and this fragment's
        // callbacks from views that may outlive it.
        mViewPager.setAdapter(null);
        mViewPager.removeOnPageChangeListener(this);

        mTabView.setAdapter(null);
        mTabAdapter.setOnTabListener(null);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Dark status-bar icons are used in day mode and light ones in night mode.
        return !ConfigUtil.isNightMode(getContext());
    }

    private void initSearchLayout() {
        // Set once here for any text already present; the watcher below keeps it current after
        // each change.
        mSearchClearView.setVisibility(TextUtils.isEmpty(mSearchView.getText()) ? View.GONE : View.VISIBLE);// 搜索文本框清空按钮状态

        mSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                mSearchClearView.setVisibility(TextUtils.isEmpty(mSearchView.getText()) ? View.GONE : View.VISIBLE);// 搜索文本框清空按钮状态

                //倒计时延迟执行本次筛选数据
                removeCallbacks(mSearchRunnable);
                // Each change cancels the pending search and restarts the 500 ms countdown, so a
                // filter runs only after typing pauses. Clearing the box reloads the page at once
                // without waiting.
                if (!TextUtils.isEmpty(s)) {
                    postDelayed(mSearchRunnable, 500);
                } else {
                    refreshViewPagerCurrentPage();
                }
            }
        });
    }

    /**
     * Shared by every text change so that removeCallbacks can find and cancel the pending run.
     */
    private Runnable mSearchRunnable = new Runnable() {
        @Override
        public void run() {
            refreshViewPagerCurrentPage();//刷新当前页面数据
        }
    };

    private void initViewPager() {
        // Child fragment manager, so the pages belong to this fragment rather than the activity.
        mPagerAdapter = new FragmentPagerAdapter<>(getChildFragmentManager());
        mPagerAdapter.addFragment(MarketQuotesListHostFragment.newInstance(true), null);// 行情报价Fragment
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);

        mTabAdapter = new CommonTabAdapter(getAttachActivity());
        mTabAdapter.addItem(getString(R.string.market));// 市场报价
        mTabAdapter.setOnTabListener(this);
        mTabView.setAdapter(mTabAdapter);
        // With one tab, as added here, the tab strip is hidden and the single page fills the
        // pager.
        mTabView.setVisibility(mTabAdapter.getItemCount() <= 1 ? View.GONE : View.VISIBLE);
        // The saved default index is applied only when this check against the tab count passes;
        // otherwise the pager stays on its first page.
        if (ConfigUtil.getInstance().getSimulateHomeDefaultTab() <= mTabAdapter.getItemCount()) {
            mViewPager.setCurrentItem(ConfigUtil.getInstance().getSimulateHomeDefaultTab());// 默认选择的tab
        }
    }

    private void openHelpCenter() {

        HelpCenterActivity.start(getContext());
    }

    /**
     * The arrow image follows the same flag as the detail rows: down when they are collapsed, up
     * when they are expanded.
     */
    private void refreshAssetsDetailLayout() {
        if (mAssetsDetailHidden) {
            mAssetsArrowView.setImageResource(R.mipmap.arrow_down_line_s);
            mAssetsDetail1Layout.setVisibility(View.GONE);
            mAssetsDetail2Layout.setVisibility(View.GONE);
        } else {
            mAssetsArrowView.setImageResource(R.mipmap.arrow_up_line_s);
            mAssetsDetail1Layout.setVisibility(View.VISIBLE);
            mAssetsDetail2Layout.setVisibility(View.VISIBLE);
        }
    }

    // 刷新总资产信息
    private void refreshTotalAssetsVisible() {

        // The same views are written in both branches, so the screen never keeps figures from an
        // account that is no longer cached.
        if (mDemoAccount != null) {
            mAssetsBalanceView.setText(FormatUtil.formatBalance(mDemoAccount.getBalanceOrDefault()));
            mAssetsHoldPLView.setText(FormatUtil.formatBalance(mDemoAccount.getPositionProfit()));
            mAssetsPrePayAvailableView.setText(FormatUtil.formatBalance(mDemoAccount.getFreeMargin()));
            // Example: a margin level of "123.456" is rounded HALF_UP to two places, giving
            // "123.46", and is shown as "123.46%"; an empty value shows "0.00%".
            if (!TextUtils.isEmpty(mDemoAccount.getMarginLevel())) {
                mAssetsMarginRateView.setText(FormatUtil.wrapLtr(new BigDecimal(mDemoAccount.getMarginLevel())
                        .setScale(2, RoundingMode.HALF_UP)
                        .toPlainString() + "%"));
            } else {
                mAssetsMarginRateView.setText("0.00%");
            }
            mTotalAssetsView.setText(FormatUtil.formatBalance(mDemoAccount.getEquity()));// 总资产
            mTotalAssetsUnitView.setText(mDemoAccount.getBaseCurrency());
            // Any exception in this block is only logged; the fields set above it keep their new
            // values and the rest keep their old ones.
            try {
                mProfitLossTodayView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(mDemoAccount.getPositionProfit()));// 持仓盈亏、今日总盈亏
                mProfitLossTodayView.setText(getString(R.string.today_iconme_percent, ConfigUtil.getInstance().getCurrencyPrefix(mDemoAccount.getBaseCurrency()), FormatUtil.wrapLtr(ConfigUtil.getInstance().formatPercentChange(FormatUtil.formatBalance(mDemoAccount.getPositionProfit())))));
                // The ML figure here comes from the active account in UserUtil, not from
                // mDemoAccount.
                mMLValueView.setText(FormatUtil.wrapLtr("(ML:" + FormatUtil.formatBalance(UserUtil.getInstance().getActiveAccount().getMarginLevel()) + "%)"));
                mMLValueView.setTextColor(ConfigUtil.getInstance().getChangeTextColor(FormatUtil.formatBalance(UserUtil.getInstance().getActiveAccount().getMarginLevel())));// ML
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Placeholders for the case with no cached demo account, with USD as the currency
            // label.
            mAssetsBalanceView.setText("0.00");// 结余可用
            mAssetsHoldPLView.setText("0.00");// 持仓盈亏
            mAssetsPrePayAvailableView.setText("0.00");// 预付款可用
            mAssetsMarginRateView.setText("0.00%");// 保证金率
            mTotalAssetsView.setText("0.00");// 总资产
            mTotalAssetsUnitView.setText("USD");// 总资产货币标识
            mProfitLossTodayView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue("0"));// 持仓盈亏、今日总盈亏
            mProfitLossTodayView.setText("$0.00");// 持仓盈亏、今日总盈亏
            mMLValueView.setText("(ML:0.00%)");// ML
            mMLValueView.setTextColor(ConfigUtil.getInstance().getChangeTextColor("0"));// ML
        }
    }

    /**
     * Reloads the cached mDemoAccount and redraws from it. It may also show the open-success dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // 更新开户成功弹窗、总资产信息
        mDemoAccount = UserUtil.getInstance().getDemoAccount();
        // Each login event rechecks whether the open-success dialog is due, because the demo
        // account may have just appeared or changed.
        showDemoAccountOpenSeccessDialog();
        refreshTotalAssetsVisible();
        // Redraws first from the cached data, then asks the server for fresh figures, which redraw
        // again when they arrive.
        requestAccountTrade();// 获取账号资金信息
        refreshViewPagerCurrentPage();//刷新当前页面数据
    }

    /**
     * Shows the dialog only when the user is logged in, has user info and a demo account whose
     * status is 2, and the dialog has not yet been recorded as shown for that account id.
     */
    private void showDemoAccountOpenSeccessDialog() {
        // 显示开户成功弹窗
        if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getUserInfo() != null && UserUtil.getInstance().getDemoAccount() != null
                && UserUtil.getInstance().getDemoAccount().getStatus() == 2
                && !ConfigUtil.getInstance().isSimulateSuccessDialogShown(UserUtil.getInstance().getDemoAccount().getId())) {// 未提示过才提示
            // The flag is stored before showing, so each account id gets the dialog at most once,
            // even when one is already on screen and no new one is created.
            ConfigUtil.getInstance().setSimulateSuccessDialogShown(UserUtil.getInstance().getDemoAccount().getId(), true);
            boolean isShow = false;
            if (mSimulateAccountOpenSuccessDialog != null) {
                isShow = mSimulateAccountOpenSuccessDialog.isShow();
            }
            // Prevents a second dialog from stacking on one that is still open.
            if (!isShow) {
                BasePopupView dialogView = new XPopup.Builder(getAttachActivity())
                        .asCustom(new SimulateOpenSuccessDialog(getAttachActivity(), 0));

                dialogView.show();
                mSimulateAccountOpenSuccessDialog = dialogView;
            }
        }
    }
}
