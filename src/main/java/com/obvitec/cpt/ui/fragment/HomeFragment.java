/*
 * Runs the home tab of the main activity. It shows a header that switches between a logged-in
 * account summary and a logged-out promo area, a grid of service entries, quote ranking pages, and
 * a strip of news pages below a collapsing app bar. initView binds the views, builds the pagers,
 * banners and grid, then applies the login state; initData and pull-to-refresh fetch user,
 * account, banner and unread-notice data through UserUtil and EasyHttp. EventBus events for login,
 * account change, KYC submission and the hot list rebuild or repaint parts of the screen;
 * registration happens in initView and is undone in onDestroy. While the fragment is resumed, a
 * one-second Timer repaints the asset figures and, every few ticks, the notice badge; onPause
 * cancels it. Skeleton placeholders cover the balance area and the login banner until the first
 * profit repaint or banner request ends.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.hjq.widget.layout.RatioFrameLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.app.TitleBarFragment;
import com.obvitec.cpt.demo.activity.BrowserActivity;
import com.obvitec.cpt.demo.dialog.MessageDialog;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.AgreenmentEntity;
import com.obvitec.cpt.entity.HomeBannerEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.event.CurrentAccountEvent;
import com.obvitec.cpt.event.HotListEvent;
import com.obvitec.cpt.event.KycSubmitEvent;
import com.obvitec.cpt.event.LoginEvent;
import com.obvitec.cpt.greendao.GreenDBUtils;
import com.obvitec.cpt.greendao.HomeServiceListEntity;
import com.obvitec.cpt.http.cptapi.AccountDemoApi;
import com.obvitec.cpt.http.cptapi.BannerHomeApi;
import com.obvitec.cpt.http.cptapi.DemoAccountOpenApi;
import com.obvitec.cpt.http.cptapi.NoticeUnReadCountApi;
import com.obvitec.cpt.http.cptapi.UserAgreementApi;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.activity.DemoSplashActivity;
import com.obvitec.cpt.ui.activity.HelpCenterActivity;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.NoticeActivity;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;
import com.obvitec.cpt.ui.activity.RegistCompleteActivity;
import com.obvitec.cpt.ui.activity.SearchTradingPairActivity;
import com.obvitec.cpt.ui.activity.ServiceEntryRouter;
import com.obvitec.cpt.ui.activity.TransferActivity;
import com.obvitec.cpt.ui.activity.WithdrawActivity;
import com.obvitec.cpt.ui.activity.UserIntValue;
import com.obvitec.cpt.ui.adapter.BannerHomeAdapter;
import com.obvitec.cpt.ui.adapter.HomeFunAdapter;
import com.obvitec.cpt.ui.adapter.HomeTabAdapter;
import com.obvitec.cpt.ui.dialog.KycVerifyFailedNewDialog;
import com.obvitec.cpt.ui.home.CompanyNewsFragment;
import com.obvitec.cpt.ui.home.FinanceCalendarFragment;
import com.obvitec.cpt.ui.home.HomeAnalystFragment;
import com.obvitec.cpt.ui.home.NewUserTaskBarController;
import com.obvitec.cpt.ui.parentcenter.ParentCenterAuditStatusActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterMainActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterSignAgreementActivity;
import com.obvitec.cpt.ui.popup.SelectAccountBottomPopup;
import com.obvitec.cpt.ui.popup.TransferTypeBottomPopup;
import com.obvitec.cpt.util.AppsFlyerUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the rank pager's page listener, as the tab listener for both HomeTabAdapter strips, and
 * as the ServiceEntryRouter.Handler, so routes picked in the service grid can call back into the
 * transfer, demo, help, recharge-picker and agreement methods below.
 */
public final class HomeFragment extends TitleBarFragment<MainActivity> implements ViewPager.OnPageChangeListener,
        HomeTabAdapter.OnTabListener, ServiceEntryRouter.Handler {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private Toolbar mToolbar;
    private SmartRefreshLayout mRefreshLayout;

    private DrawableTextView mChooseAccountView;
    private ShapeTextView mAccountTagView;
    private AppCompatImageView mCustomerView;

    // 登录/未登录界面
    private LinearLayout mLoginLayout;
    private LinearLayout mNoLoginLayout;
    private AppCompatButton mLoginButton;
    private AppCompatButton mSimulationTradeButton;
    private ShapeLinearLayout mKycTipsLayout;
    private View mLv03VerifyTip;
    private DrawableTextView mKycTipsView;

    private ImageView mAssetsEyeView;        // 显示(隐藏)资金资产
    private TextView mTotalAssetsView;      // 总资产
    private TextView mTotalAssetsUnitView;  // 总资产的单位
    private TextView mProfitLossTodayView;  // 今日盈利
    private TextView mMLView;
    private RatioFrameLayout mLoginBannerLayout;
    private Banner mLoginBanner;
    private BannerHomeAdapter mLoginBannerAdapter;
    private Banner mNoLoginBanner;
    private BannerHomeAdapter mNoLoginBannerAdapter;

    private TextView mNoLoginBannerCurrent;
    private TextView mNoLoginBannerCount;
    private RecyclerView mHomeFunLayout;
    private HomeFunAdapter mHomeFunAdapter;

    private RelativeLayout mNotificationLayout;
    private ShapeTextView mNotificationNewView;

    private FragmentPagerAdapter<AppFragment<?>> mRankPagerAdapter;
    private RecyclerView mRankTabView;
    private ViewPager mRankViewPager;

    private FragmentPagerAdapter<AppFragment<?>> mPagerTabAdapter;
    private HomeTabAdapter mNewsTabAdapter;
    private AppBarLayout mHomeAppBarLayout;
    private TabLayout mNewsCopyTablayout;
    private ViewPager mTabViewPager;
    private HomeTabAdapter mRankTabAdapter;
    private ViewPager.OnPageChangeListener mNewsTabPageChangeListener;
    private RecyclerView mNewsTabView;
    /**
     * Counts timer ticks. When it reaches 5, the unread-notice count is requested and the counter
     * restarts; clearTimer also zeroes it when a timer is cancelled.
     */
    private int mRefreshCount;
    private AppCompatImageView mSearchButton;
    private ShapeLinearLayout mSearchLayout;
    private TextView mSearchTextView;
    /**
     * Cached copy of the persisted "show assets" preference. refreshTotalAssetsVisible rereads it,
     * and the eye click writes its inverse back to ConfigUtil.
     */
    private boolean mTotalAssetsVisible;
    private LinearLayout mHomeAccountBalanceTitleLayout;
    private LinearLayout mHomeAccountBalanceLayout;
    private ImageView mVideoView;
    private TextView mBannerIndexView;
    private TextView mBannerCountView;
    private TextView mNoLoginText;
    private LinearLayout mNoDepositTipLayout;
    private ShapeTextView mCurrentAccountRechargeView;

    private ShapeTextView mHomeBigRechargeButton;

    /**
     * The KYC-related popups are kept in fields so dismissOtherKycPopupDialog and
     * dismissAllKycPopupDialog can close whichever is still showing; each field is nulled after
     * its popup is dismissed.
     */
    private BasePopupView mKycVerifyingDialog;
    private BasePopupView mKycVerifyFailedDialog;
    private BasePopupView mRealAccountOpenSuccessDialog;

    // 新用户任务条
    private NewUserTaskBarController mNewUserTaskBarController;

    /**
     * Non-null only while the one-second refresh is scheduled; it is created in
     * autoRefreshListData and cancelled and nulled by clearTimer.
     */
    private Timer mRefreshTimer;
    /**
     * Holds the last account picker shown by either picker method, so the timer can push fresh
     * account data into it while it stays open.
     */
    private SelectAccountBottomPopup mSelectAccountPopup;

    /**
     * Action codes passed to showAccountToRechargePopup; they decide which screen the chosen
     * account opens: recharge, withdraw or transfer.
     */
    private static final int OPTION_RECHARGE = 1;
    private static final int OPTION_WITHDRAW = 2;
    private static final int OPTION_TRANSFER = 3;
    /**
     * A non-empty list means skeleton overlays are showing. showDialog checks this to suppress the
     * loading dialog, and hideSkeleton clears it.
     */
    private List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    /**
     * Asks for a transfer type, then picks the account. Regular accounts and the stock account, if
     * any, go into one list. With more than one entry, the account picker opens with
     * OPTION_TRANSFER; otherwise the transfer goes straight to the current account, or a toast
     * appears if there is none. Example: one trading account plus a stock account gives a size of
     * 2, so the picker opens.
     */
    @Override
    public void showTransferPopup() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.hasShadowBg = Boolean.TRUE;
        // The popup is built directly rather than through the builder. The builder only supplies
        // the PopupInfo, which is copied onto the popup before show.
        BasePopupView transferPopup = new TransferTypeBottomPopup(getContext(), new TransferTypeBottomPopup.OnTransferTypeSelectedListener() {
            @Override
            public void onTypeSelected(int transferType) {
                List<AccountEntity> accountEntityList = UserUtil.getInstance().getAllAccounts();
                List<AccountEntity> allAccounts;
                if (accountEntityList != null) {
                    // A new list is built so that adding the stock account does not change the
                    // list UserUtil returned.
                    allAccounts = new ArrayList<>(accountEntityList);
                } else {
                    allAccounts = new ArrayList<>();
                }
                if(UserUtil.getInstance().getStockAccount() != null){
                    allAccounts.add(UserUtil.getInstance().getStockAccount());
                }
                if (allAccounts.size() > 1) {
                    showAccountToRechargePopup(allAccounts, HomeFragment.OPTION_TRANSFER, transferType);
                } else {
                    if(UserUtil.getInstance().getCurrentAccount() != null){
                        TransferActivity.start(getActivity(), UserUtil.getInstance().getCurrentAccount().getId(), transferType);
                    }else {
                        Toaster.show(R.string.current_account_error);
                    }
                }
            }
        });
        // Without this assignment, the bottom-slide animation and shadow set on the builder's
        // PopupInfo above would not reach the popup.
        transferPopup.popupInfo = builder.popupInfo;
        transferPopup.show();
    }

    /**
     * Variant for a known account. The type choice opens the transfer directly with the given id
     * and no account picker.
     */
    private void showTransferPopup(String accountId) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.hasShadowBg = Boolean.TRUE;
        BasePopupView transferPopup = new TransferTypeBottomPopup(getContext(), new TransferTypeBottomPopup.OnTransferTypeSelectedListener() {
            @Override
            public void onTypeSelected(int transferType) {
                TransferActivity.start(getContext(), accountId, transferType);
            }
        });
        transferPopup.popupInfo = builder.popupInfo;
        transferPopup.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_home;
    }

    /**
     * The order matters. The app bar, news strip and copy strip must be found before
     * initAppBarLayoutListener and initInfoViewPager use them, and the task-bar controller must
     * exist before refreshLoginState, which checks whether it is showing.
     */
    @Override
    public void initView() {
        // Subscribes this instance to the EventBus handlers below; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        mToolbar = findViewById(R.id.tb_home_title);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mChooseAccountView = findViewById(R.id.tv_home_choose_account);
        mAccountTagView = findViewById(R.id.account_tag);
        mCustomerView = findViewById(R.id.iv_home_customer);
        mLoginLayout = findViewById(R.id.ll_home_header_login);
        mNoLoginLayout = findViewById(R.id.ll_home_header_nologin);
        mLoginButton = findViewById(R.id.home_login_button);
        mSimulationTradeButton = findViewById(R.id.home_simulation_trade_button);

        mKycTipsLayout = findViewById(R.id.ll_kyc_tips);
        mLv03VerifyTip = findViewById(R.id.ll_lv03_verify_tip);
        mKycTipsView = findViewById(R.id.kyc_tips);

        mAssetsEyeView = findViewById(R.id.iv_home_assets_eye);
        mTotalAssetsView = findViewById(R.id.tv_home_total_assets_value);
        mTotalAssetsUnitView = findViewById(R.id.tv_home_total_assets_unit);
        mProfitLossTodayView = findViewById(R.id.tv_profit_loss_today_value);
        mMLView = findViewById(R.id.tv_ml);
        mLoginBannerLayout = findViewById(R.id.banner_home_login_layout);
        mLoginBanner = findViewById(R.id.banner_home_login);
        mNoLoginBanner = findViewById(R.id.banner_home_nologin);
        mRankTabView = findViewById(R.id.rv_home_tab);
        mRankViewPager = findViewById(R.id.home_viewpager);
        mNoLoginBannerCurrent = findViewById(R.id.banner_nologin_current);
        mNoLoginBannerCount = findViewById(R.id.banner_nologin_count);
        mHomeFunLayout = findViewById(R.id.home_fun_layout);
        mNotificationLayout = findViewById(R.id.iv_mine_notification);
        mNotificationNewView = findViewById(R.id.iv_mine_notification_new);
        mCurrentAccountRechargeView = findViewById(R.id.tv_home_total_assets_recharge);
        mHomeAccountBalanceTitleLayout = findViewById(R.id.home_account_balance_title_layout);
        mHomeAccountBalanceLayout = findViewById(R.id.home_account_balance_layout);
        mSearchButton = findViewById(R.id.iv_home_search);
        mSearchLayout = findViewById(R.id.search_layout);
        mVideoView = findViewById(R.id.home_video);
        mNoDepositTipLayout = findViewById(R.id.no_deposit_tips_layout);
        mHomeBigRechargeButton = findViewById(R.id.tv_home_big_recharge);
        mBannerIndexView = findViewById(R.id.banner_current_index);
        mBannerCountView = findViewById(R.id.banner_total_count);
        mNoLoginText = findViewById(R.id.nologin_text);
        mSearchTextView = findViewById(R.id.tv_home_search);

        mTabViewPager = findViewById(R.id.home_tab_viewpager);
        mNewsTabView = findViewById(R.id.news_tablayout);
        mNewsCopyTablayout = findViewById(R.id.news_tablayout_copy);
        mHomeAppBarLayout = findViewById(R.id.home_appbar_layout);
        // Hooks the app bar offset so the copy tab strip appears whenever the real news strip
        // scrolls off screen.
        initAppBarLayoutListener();
        initInfoViewPager();
        // Lets ImmersionBar adjust the toolbar for the status bar, since the status bar is enabled
        // for this fragment.
        ImmersionBar.setTitleBar(getAttachActivity(), mToolbar);
        initHomeFunLayout();
        // 初始化分页控件
        initRankViewPager();
        // 初始化未登陆滚动广告条
        initNoLoginBanner();
        // 初始化登录广告条
        initLoginBanner();

        View newUserTaskBar = findViewById(R.id.home_new_user_task);
        // The controller receives this fragment and the task-bar view. refreshLoginState consults
        // it and calls refresh on it, and onPause and onDestroyView stop it.
        mNewUserTaskBarController = new NewUserTaskBarController(this, newUserTaskBar);
        refreshLoginState();
        // A pull re-reads login state, reloads user, account and banner data, the badge and every
        // news page. The indicator is closed after a fixed 1000 ms, not when the requests finish.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLoginState();
                refreshAllPageData();
                requestUnReadNoticeCount();
                refreshBotTabFragment();
                HomeFragment.this.mRefreshLayout.finishRefresh(1000);
            }
        });
        // Only pull-to-refresh is used; loading more at the bottom is turned off.
        mRefreshLayout.setEnableLoadMore(false);
        // Every listed view sends its clicks to onClick below, which compares the view against
        // these fields.
        setOnClickListener(this, mHomeBigRechargeButton, mSearchButton, mSearchLayout, mCurrentAccountRechargeView,
                mNotificationLayout, mKycTipsLayout, mLv03VerifyTip, mAccountTagView, mChooseAccountView, mAssetsEyeView, mLoginButton, mSimulationTradeButton, mCustomerView);
        // 如果登录了，显示骨架屏
        if (UserUtil.getInstance().isLoggedIn()) {
            // The overlays stay until hideSkeleton runs, after the profit repaint finds no account
            // or after the banner request ends.
            showSkeleton();
        }
    }

    /**
     * Pages and tab items are added under the same condition and in the same order, so tab
     * position i always matches page i. Example: with analysis disabled or restricted there are
     * three pages, and the finance calendar sits at position 0 in both.
     */
    private void initInfoViewPager() {
        // Clears any previous adapters and the page listener first, so a second call does not
        // stack listeners on mTabViewPager.
        releaseInfoViewPager();
        mPagerTabAdapter = new FragmentPagerAdapter<>(getChildFragmentManager());
        // K线分析
        if (!ConfigUtil.getInstance().isAnalysisDisabled(getAttachActivity()) && !ConfigUtil.getInstance().isAnalysisRestricted(getAttachActivity())) {
            mPagerTabAdapter.addFragment(new HomeAnalystFragment(), getString(R.string.kline_analysis));
        }
        //财经日历
        mPagerTabAdapter.addFragment(new FinanceCalendarFragment(), getString(R.string.finance_calendar));
        //公司新闻
        mPagerTabAdapter.addFragment(CompanyNewsFragment.Companion.newInstance(1), getString(R.string.company_news));
        //CPT学院
        mPagerTabAdapter.addFragment(CompanyNewsFragment.Companion.newInstance(3), getString(R.string.cpt_academy));
        // Page titles passed to addFragment are what the copy TabLayout shows once it is wired to
        // this pager below.
        mTabViewPager.setAdapter(mPagerTabAdapter);

        // tab
        mNewsTabAdapter = new HomeTabAdapter(getAttachActivity());
        // K线分析
        if (!ConfigUtil.getInstance().isAnalysisDisabled(getAttachActivity()) && !ConfigUtil.getInstance().isAnalysisRestricted(getAttachActivity())) {
            mNewsTabAdapter.addItem(getString(R.string.kline_analysis));
        }
        //财经日历
        mNewsTabAdapter.addItem(getString(R.string.finance_calendar));
        //公司新闻
        mNewsTabAdapter.addItem(getString(R.string.company_news));
        //CPT学院
        mNewsTabAdapter.addItem(getString(R.string.cpt_academy));
        // Tab taps on this strip come back through onTabSelected, which tells the strips apart by
        // their RecyclerView.
        mNewsTabAdapter.listener = this;
        mNewsTabView.setAdapter(mNewsTabAdapter);

        // Keeps every news page alive rather than only its neighbours, so switching tabs does not
        // rebuild pages. refreshBotTabFragment can then reach each one.
        mTabViewPager.setOffscreenPageLimit(mPagerTabAdapter.getCount());
        // Keeps the custom tab strip's highlight in step when the page changes by swipe or through
        // the copy strip.
        mNewsTabPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mNewsTabAdapter != null) {
                    mNewsTabAdapter.setSelectedPosition(position);
                }
            }
        };

        mTabViewPager.addOnPageChangeListener(mNewsTabPageChangeListener);
        // The copy TabLayout mirrors the same pager, so choosing a tab in either strip moves the
        // same pages.
        mNewsCopyTablayout.setupWithViewPager(mTabViewPager);
        // Selecting or reselecting a tab in the copy strip also scrolls the app bar, so the real
        // strip returns to view.
        mNewsCopyTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollToNewsTabLayout();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                scrollToNewsTabLayout();
            }
        });
    }

    private void initAppBarLayoutListener() {
        // Runs on every app bar offset change. The copy strip is shown exactly while the real news
        // strip is not on screen, so it works like a pinned header.
        mHomeAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            mNewsCopyTablayout.setVisibility(isNewsTabLayoutVisibleOnScreen() ? View.GONE : View.VISIBLE);
        });
    }

    /**
     * Scrolls the app bar so the real news tab strip comes back into view. It acts only while the
     * copy strip is showing. The window position is read in a post so layout has settled. Worked
     * example: strip top at 900 px and dp_200 at 600 px give a target of 300. That target is
     * clamped to 0..mHomeAppBarLayout.getTotalScrollRange(), and only a positive result is applied, negated, after
     * 100 ms.
     */
    private void scrollToNewsTabLayout() {
        if (mHomeAppBarLayout == null || mNewsTabView == null) return;
        if (mNewsCopyTablayout.getVisibility() != View.GONE) {
            mNewsTabView.post(new Runnable() {
                @Override
                public void run() {
                    int coords[] = new int[2];
                    mNewsTabView.getLocationInWindow(coords);
                    int target = coords[1] - getResources().getDimensionPixelSize(R.dimen.dp_200);
                    int distance = Math.max(0, Math.min(target, mHomeAppBarLayout.getTotalScrollRange()));
                    if (distance > 0) {
                        mHomeAppBarLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The behavior lives on CoordinatorLayout.LayoutParams, so a
                                // parent is checked before the params are cast and read.
                                if ((CoordinatorLayout) mHomeAppBarLayout.getParent() != null) {
                                    AppBarLayout.Behavior barBehavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mHomeAppBarLayout.getLayoutParams()).getBehavior();
                                    if (barBehavior != null) {
                                        // Setting the offset moves the app bar at once, with no
                                        // fling or animation.
                                        barBehavior.setTopAndBottomOffset(-distance);
                                    }
                                }
                            }
                        }, 100);
                    }
                    // The copy strip is hidden right away; the next app bar offset change shows it
                    // again if the real strip is still off screen.
                    mNewsCopyTablayout.setVisibility(View.GONE);
                }
            });

        }
    }

    @Override
    public void initData() {
        // Paints the asset figures from what is cached, or the zero placeholders, before
        // refreshAllPageData starts its network work.
        requestHomeTodayProfit();
        refreshAllPageData();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // 使用深色模式
        return !ConfigUtil.isNightMode(getContext());
    }

    @Override
    public void onClick(View view) {
        // Several branches send logged-out users to LoginActivity. The login button and account
        // views pass 1, the simulation button passes 2, and the notification and recharge paths
        // use the form without an argument.
        if (view == mSearchButton || view == mSearchLayout) {
            SearchTradingPairActivity.start(getContext());
        } else if (view == mLv03VerifyTip) {
            RegistCompleteActivity.start(getContext(), null);
        } else if (view == mCurrentAccountRechargeView ||
                view == mHomeBigRechargeButton) {
            enterRechargeActivity();
        } else if (view == mNotificationLayout) {
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(getContext());
            } else {
                NoticeActivity.start(getContext());
            }
        } else if (view == mLoginButton) {
            LoginActivity.start(getContext(), 1);
        } else if (view == mAssetsEyeView) {
            // The inverted value is persisted first, because refreshTotalAssetsVisible reads the
            // preference rather than the field.
            ConfigUtil.getInstance().setHomeTotalAssetsVisible(!mTotalAssetsVisible);
            refreshTotalAssetsVisible();
        } else if (view == mChooseAccountView || view == mAccountTagView) {
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(getContext(), 1);
            } else {
                // The loading dialog is skipped while skeletons are showing, through the
                // showDialog override.
                showDialog();
                UserUtil.getInstance().fetchAllAccounts(new UserUtil.OnGetAllAccountListener() {
                    @Override
                    public void onResult(boolean success, List<AccountEntity> result) {
                        hideDialog();
                        if (success) {
                            // The picker is filled from UserUtil's stored list after the fetch,
                            // not from the result argument.
                            showChooseAccountPopup(UserUtil.getInstance().getAllAccounts());
                        } else {
                            Toaster.show(R.string.no_accounts_info);
                        }
                    }
                });
            }
        } else if (view == mKycTipsLayout) {
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(getContext(), 1);
            } else {
                //刷新一次用户信息
                UserUtil.getInstance().refreshUserInfo(new UserUtil.OnUserInfoRefreshedListener() {
                    @Override
                    public void onResult(boolean 是否成功, UserInfoEntity userInfoEntity) {
                        if (是否成功) {
                            RegistCompleteActivity.start(getContext(), null);
                        } else {
                            Toaster.show(R.string.status_layout_error_request);
                        }

                    }
                });


            }
        } else if (view == mSimulationTradeButton) {
            // When already logged in, this button does nothing here.
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(getContext(), 2);
            }
        } else if (view == mCustomerView) {
            openHelpCenter();
        }
    }

    /**
     * Switches the header between its logged-in and logged-out forms. It is called from initView,
     * onResume, pull-to-refresh, login events and KYC submission. In both states it ends by asking
     * the task-bar controller to refresh.
     */
    private void refreshLoginState() {
        if (UserUtil.getInstance().isLoggedIn()) {
            mNotificationLayout.setVisibility(View.VISIBLE);

            mLoginLayout.setVisibility(View.VISIBLE);
            mNoLoginLayout.setVisibility(View.GONE);

            mSearchLayout.setVisibility(View.GONE);
            mSearchButton.setVisibility(View.VISIBLE);

            // While the new-user task bar is showing, it owns the tip area; applyNewUserTaskBar
            // hides the KYC and deposit tips then.
            if (mNewUserTaskBarController == null || !mNewUserTaskBarController.isShowing()) {
                showOriginalKycProgress();
            }

            if (UserUtil.getInstance().getCurrentAccount() != null) {
                // Shows the current account's login number; with no current account, the label
                // falls back to "Demo" and the tag is hidden.
                mChooseAccountView.setText(String.valueOf(UserUtil.getInstance().getCurrentAccount().getLogin()));
                mAccountTagView.setVisibility(View.VISIBLE);
                // MAM accounts show "MAM" instead of their platform name.
                mAccountTagView.setText(UserUtil.getInstance().getCurrentAccount().isMamAccount() ? "MAM" : UserUtil.getInstance().getCurrentAccount().getPlatformName());
            } else {
                mChooseAccountView.setText("Demo");
                mAccountTagView.setVisibility(View.GONE);
            }

            // User info may not be loaded yet. The KYC dialog and the balance layout wait until a
            // later call finds it present, for example after onKycSubmit refreshes it.
            if (UserUtil.getInstance().getUserInfo() != null) {
                showKycStateDialogIfNeed();

                if (mNewUserTaskBarController == null || !mNewUserTaskBarController.isShowing()) {
                    mHomeAccountBalanceTitleLayout.setVisibility(View.VISIBLE);
                    mHomeAccountBalanceLayout.setVisibility(View.VISIBLE);
                    // The large recharge button stays hidden in the logged-in header whenever the
                    // balance rows are shown.
                    mHomeBigRechargeButton.setVisibility(View.GONE);
                }
            }

        } else {
            // Logging out closes any KYC popups left open from the previous session.
            dismissAllKycPopupDialog();

            mLoginLayout.setVisibility(View.GONE);
            mNoLoginLayout.setVisibility(View.VISIBLE);
            mNotificationLayout.setVisibility(View.GONE);

            mSearchLayout.setVisibility(View.VISIBLE);
            mSearchButton.setVisibility(View.GONE);

            mChooseAccountView.setText(R.string.login);
            mAccountTagView.setVisibility(View.GONE);

            // An animated PNG is loaded from assets, with the file chosen by night mode; each call
            // creates a new drawable for the view.
            String imageName = ConfigUtil.isNightMode(getContext()) ? "home_top_dark.png" : "home_top_light.png";
            AssetStreamLoader loader = new AssetStreamLoader(getContext(), imageName);
            APNGDrawable apngDrawable = new APNGDrawable(loader);
            mVideoView.setImageDrawable(apngDrawable);
            mNoLoginText.setText(R.string.regist_to_get_new_user_benefit_home);
        }

        // Runs in both login states so the task bar can update after any change in login or user
        // info.
        if (mNewUserTaskBarController != null) {
            mNewUserTaskBarController.refresh();
        }
    }


    //显示或隐藏资金信息
    private void refreshTotalAssetsVisible() {
        // Nothing is repainted unless the fragment is resumed, so timer ticks or callbacks that
        // arrive while it is paused or hidden leave the views alone.
        if (!isResumed()) {
            return;
        }
        mTotalAssetsVisible = ConfigUtil.getInstance().isHomeTotalAssetsVisible();
        // With figures visible, the real account values are shown, or zero placeholders in USD
        // when there is no current account. With figures hidden, each number is replaced by
        // "****", while the currency unit and symbol still come from the account when there is
        // one.
        if (mTotalAssetsVisible) {
            if (UserUtil.getInstance().getCurrentAccount() != null) {
                mTotalAssetsView.setText(FormatUtil.formatBalance(UserUtil.getInstance().getCurrentAccount().getEquity()));
                // The profit colour comes from the sign of today's profit. The same value is then
                // formatted into the today-income string together with the account currency's
                // symbol.
                mProfitLossTodayView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(UserUtil.getInstance().getCurrentAccount().getTodayProfit()));
                mProfitLossTodayView.setText(getString(R.string.today_iconme_percent, ConfigUtil.getInstance().getCurrencySymbol(UserUtil.getInstance().getCurrentAccount().getBaseCurrency()), FormatUtil.wrapLtr(ConfigUtil.getInstance().formatPercentChange(FormatUtil.formatBalance(UserUtil.getInstance().getCurrentAccount().getTodayProfit())))));
                mTotalAssetsUnitView.setText(UserUtil.getInstance().getCurrentAccount().getBaseCurrency());
                mMLView.setText(FormatUtil.wrapLtr("(ML:" + FormatUtil.formatBalance(UserUtil.getInstance().getCurrentAccount().getMarginLevel()) + "%)"));
                // The margin-level colour is derived from the formatted margin level, the same
                // text shown inside "(ML:…%)".
                mMLView.setTextColor(ConfigUtil.getInstance().getChangeTextColor(FormatUtil.formatBalance(UserUtil.getInstance().getCurrentAccount().getMarginLevel())));
            } else {
                mTotalAssetsView.setText("0.00");
                mTotalAssetsUnitView.setText("USD");
                mProfitLossTodayView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue("0"));
                mProfitLossTodayView.setText(getString(R.string.today_iconme_percent, "", "0.00"));
                mMLView.setText("(ML:0.00%)");
                mMLView.setTextColor(ConfigUtil.getInstance().getChangeTextColor("0"));
            }
            mAssetsEyeView.setImageResource(R.mipmap.eye_open);
        } else {
            mTotalAssetsView.setText("****");
            mAssetsEyeView.setImageResource(R.mipmap.eye_close);
            if (UserUtil.getInstance().getCurrentAccount() != null) {
                mTotalAssetsUnitView.setText(UserUtil.getInstance().getCurrentAccount().getBaseCurrency());
                mProfitLossTodayView.setText(getString(R.string.today_iconme_percent, ConfigUtil.getInstance().getCurrencySymbol(UserUtil.getInstance().getCurrentAccount().getBaseCurrency()), "****"));
                mMLView.setText("(ML:****%)");
            } else {
                mTotalAssetsUnitView.setText("");
                mProfitLossTodayView.setText(getString(R.string.today_iconme_percent, "USD", "****"));
                mMLView.setText("(ML:****)");
            }
            // The masked state passes "****" to the colour lookups, so the colour follows however
            // ConfigUtil treats a non-numeric value.
            mProfitLossTodayView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue("****"));
            mMLView.setTextColor(ConfigUtil.getInstance().getChangeTextColor("****"));
        }
    }

    private void loadBannerImages(List<HomeBannerEntity> bannerEntities) {
        // Returns at once if the fragment has left its activity or the list is empty, so Glide is
        // never started for a dead fragment.
        if (isDetached() || isRemoving() || !isAdded() || bannerEntities == null || bannerEntities.isEmpty()) {
            return;
        }
        for (HomeBannerEntity homeBanner : bannerEntities) {
            // The cache file is named after the last path segment of the image URL. Example:
            // "img/a/b.png" becomes b.png in the image cache path. A URL with no "/" gives
            // lastIndexOf of -1, so the whole string is used.
            File file = new File(AppApplication.getImageCachePath(), homeBanner.getShowImgPath().substring(homeBanner.getShowImgPath().lastIndexOf("/") + 1));
            GlideApp.with(this)
                    .asFile()
                    .load(homeBanner.getShowImgPath())
                    .into(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File file1, @Nullable Transition<? super File> transition) {
                            // Glide can deliver after the fragment is detached or removed, so the
                            // result is dropped then.
                            if (isDetached() || isRemoving() || !isAdded()) {
                                return;
                            }
                            // The downloaded file is moved into the cache, and the banner entity
                            // records where it now lives.
                            FileUtils.move(file1, file);
                            homeBanner.setLocalPath(file.getAbsolutePath());
                            // Each finished download rechecks the whole list, so only the last one
                            // to complete switches the banner. If a download never finishes, that
                            // entity keeps an empty local path and the built-in banners stay.
                            checkBannerImageDownload(bannerEntities);
                        }
                    });
        }
    }

    /**
     * The adapter data is replaced only once every entity has a local path. Example: with three
     * banners, the first two completions see an empty path and do nothing, and the third fills the
     * banner.
     */
    private void checkBannerImageDownload(List<HomeBannerEntity> bannerEntities) {
        if (bannerEntities == null || bannerEntities.isEmpty()) {
            return;
        }
        // 所有图片都下载完成后才显示
        boolean isFull = true;
        for (HomeBannerEntity homeBanner : bannerEntities) {
            if (TextUtils.isEmpty(homeBanner.getLocalPath())) {
                isFull = false;
            }
        }
        if (isFull) {
            mLoginBannerAdapter.setDatas(bannerEntities);
            // The counter is reset to "1 / total" to match the new data, and auto-play starts
            // over.
            mBannerIndexView.setText(String.valueOf(1));
            mBannerCountView.setText(String.valueOf(bannerEntities.size()));
            mLoginBanner.start();
        }
    }

    /**
     * Built-in recharge and demo banners are shown first; checkBannerImageDownload later swaps in
     * the server banners once all their images are cached.
     */
    private void initLoginBanner() {
        mLoginBannerAdapter = new BannerHomeAdapter(null, BannerHomeAdapter.MODE_IMAGE);
        mLoginBanner.setAdapter(mLoginBannerAdapter).addBannerLifecycleObserver(this);
        mLoginBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Jump type 2 switches to the demo account and jump type 3 opens recharge. Jump
                // type 1 opens the link in the in-app browser, but only when the link is not
                // empty; other types only record the click.
                if (mLoginBannerAdapter.getData(position).getJumpType() == 2) {
                    switchToDemoAccount();
                } else if (mLoginBannerAdapter.getData(position).getJumpType() == 3) {
                    enterRechargeActivity();
                } else if (mLoginBannerAdapter.getData(position).getJumpType() == 1 && !TextUtils.isEmpty(mLoginBannerAdapter.getData(position).getJumpLink())) {
                    if (mLoginBannerAdapter.getData(position).getPathType() == 1) {
                        // With path type 1, the link is first resolved through AppConfig.getH5Url;
                        // otherwise it is used as given. The separator is "&" if the URL already
                        // has "?", else "?". Example: "page?a=1" becomes
                        // "page?a=1&key=…&isHideHeader=true", and "page" becomes
                        // "page?key=…&isHideHeader=true".
                        String hereLebal = AppConfig.getH5Url(mLoginBannerAdapter.getData(position).getJumpLink()).contains("?") ? "&" : "?";
                        String url = hereLebal + "key=" + UserUtil.getInstance().getUser().getToken() + "&isHideHeader=true";
                        BrowserActivity.start(getContext(), AppConfig.getH5Url(mLoginBannerAdapter.getData(position).getJumpLink()) + url);
                    } else {
                        String hereLebal = mLoginBannerAdapter.getData(position).getJumpLink().contains("?") ? "&" : "?";
                        String url = hereLebal + "key=" + UserUtil.getInstance().getUser().getToken() + "&isHideHeader=true";
                        BrowserActivity.start(getContext(), mLoginBannerAdapter.getData(position).getJumpLink() + url);
                    }
                }

                // The click is tracked after navigation, with a bounds check on the position
                // against the adapter.
                if (mLoginBannerAdapter != null && mLoginBannerAdapter.getItemCount() > position) {
                    SensorsDataUtils.trackHomeBannerClickEvent("首页", "广告运营位", mLoginBannerAdapter.getData(position).getTitle(), String.valueOf(mLoginBannerAdapter.getData(position).getId()), String.valueOf(position), "中");
                }
            }
        });
        mLoginBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages are shown 1-based in the index label. Example: selecting index 0 shows "1"
                // beside the total count set in initLoginBanner or checkBannerImageDownload.
                if (mLoginBannerAdapter != null && mLoginBannerAdapter.getItemCount() > position) {
                    if (mBannerIndexView != null) {
                        mBannerIndexView.setText(String.valueOf(position + 1));
                    }
                    SensorsDataUtils.trackHomeBannerEvent("Home", null, mLoginBannerAdapter.getData(position).getTitle(), String.valueOf(mLoginBannerAdapter.getData(position).getId()), String.valueOf(position), null);
                }
            }
        });
        List<HomeBannerEntity> bannerEntities = new ArrayList<>();
        // The image chosen for each built-in banner depends on whether ConfigUtil reports Chinese.
        HomeBannerEntity entity = new HomeBannerEntity(ConfigUtil.getInstance().isChinese(getContext()) ? R.mipmap.banner_recharge : R.mipmap.banner_recharge_en);
        entity.setJumpType(3);
        bannerEntities.add(entity);
        HomeBannerEntity demoBanner = new HomeBannerEntity(ConfigUtil.getInstance().isChinese(getContext()) ? R.mipmap.banner_demo_trade : R.mipmap.banner_demo_trade_en);
        demoBanner.setJumpType(2);
        bannerEntities.add(demoBanner);
        mLoginBannerAdapter.setDatas(bannerEntities);
        mLoginBanner.start();
        mBannerIndexView.setText(String.valueOf(1));
        mBannerCountView.setText(String.valueOf(bannerEntities.size()));
    }

    private void initNoLoginBanner() {
        // The text-mode banner drops the library's indicator and drives its own "current" and
        // "/count" labels.
        mNoLoginBannerAdapter = new BannerHomeAdapter(null, BannerHomeAdapter.MODE_TEXT);
        mNoLoginBanner.setAdapter(mNoLoginBannerAdapter)
                .removeIndicator()
                .addBannerLifecycleObserver(this)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Pages are 1-based here too. Example: with two images, selecting index 1
                        // shows "2" next to "/2".
                        mNoLoginBannerCurrent.setText(String.valueOf(position + 1));
                    }
                });
        List<HomeBannerEntity> bannerEntities = new ArrayList<>();
        bannerEntities.add(new HomeBannerEntity(R.mipmap.home_banner_1));
        bannerEntities.add(new HomeBannerEntity(R.mipmap.home_banner_2));
        // The count is set once from the two built-in images, since this banner's data never
        // changes afterwards.
        mNoLoginBannerCount.setText("/" + bannerEntities.size());
        mNoLoginBannerCurrent.setText("1");
        mNoLoginBannerAdapter.setDatas(bannerEntities);
        mNoLoginBanner.start();
    }

    private void updateHomeFunLayout() {
        // The guard ensures initHomeFunLayout has already created the adapter and its
        // GridLayoutManager. This path reuses both, so entries saved to the database appear on
        // each resume.
        if (mHomeFunAdapter != null && mHomeFunLayout.getLayoutManager() != null) {
            List<HomeServiceListEntity> homeServices = GreenDBUtils.getInstance().loadHomeServiceList();
            if (homeServices == null || homeServices.isEmpty()) {
                // When nothing is saved, a logged-in user with user type 2 gets
                // getDefaultHomeServices. Everyone else, including logged-out users and users
                // whose info is not loaded, gets getDefaultFinancingHomeServices.
                if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getUserInfo() != null) {
                    if (2 == UserUtil.getInstance().getUserInfo().getUserType()) {
                        homeServices = GreenDBUtils.getInstance().getDefaultHomeServices();
                    } else {
                        homeServices = GreenDBUtils.getInstance().getDefaultFinancingHomeServices();
                    }
                } else {
                    homeServices = GreenDBUtils.getInstance().getDefaultFinancingHomeServices();
                }
            }

            // 添加额一个“更多”
            homeServices.add(new HomeServiceListEntity(null, "more", "more", "home_j_more", "", 0, null));

            ((GridLayoutManager) mHomeFunLayout.getLayoutManager()).setSpanCount(homeServices.size() != 5 ? 4 : 5);
            // The span count just set is 5 only when the list, including the added "more" entry,
            // has exactly five items; otherwise it is 4. Example: four saved entries plus "more"
            // make one row of five, and seven plus "more" make two rows of four.
            mHomeFunAdapter.setNewData(homeServices);
        }
    }

    /**
     * Builds the grid and its adapter from scratch. Besides initView, onCurrentAccount calls it
     * again on a real account-change event, which replaces both the adapter and the layout
     * manager.
     */
    private void initHomeFunLayout() {
        List<HomeServiceListEntity> homeServices = GreenDBUtils.getInstance().loadHomeServiceList();
        if (homeServices == null || homeServices.isEmpty()) {
            if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getUserInfo() != null) {
                if (2 == UserUtil.getInstance().getUserInfo().getUserType()) {
                    homeServices = GreenDBUtils.getInstance().getDefaultHomeServices();
                } else {
                    homeServices = GreenDBUtils.getInstance().getDefaultFinancingHomeServices();
                }
            } else {
                homeServices = GreenDBUtils.getInstance().getDefaultFinancingHomeServices();
            }
        }

        // 添加额一个“更多”
        homeServices.add(new HomeServiceListEntity(null, "more", "more", "home_j_more", "", 0, null));

        mHomeFunAdapter = new HomeFunAdapter(homeServices);
        // Uses the same five-or-four span rule as updateHomeFunLayout.
        mHomeFunLayout.setLayoutManager(new GridLayoutManager(getContext(), homeServices.size() != 5 ? 4 : 5));
        mHomeFunLayout.setAdapter(mHomeFunAdapter);
        mHomeFunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeServiceListEntity entity = mHomeFunAdapter.getItem(position);
                // Routing gets this fragment as its Handler, so an entry can reach
                // showTransferPopup, switchToDemoAccount, openHelpCenter, queryDemoAccount,
                // getAgreenmentInfo or showAccountToRechargePopup.
                ServiceEntryRouter.route(getAttachActivity(), entity.getKey(), entity.getJumpUrl(), HomeFragment.this);
            }
        });
    }

    /**
     * The watchlist tab (first) and the history tab (last) appear only with a current account, and
     * tabs are added in the same order as pages. Example: with an account there are five pages and
     * hot sits at index 1; without one there are three and hot sits at index 0.
     */
    private void initRankViewPager() {
        // The old pager is detached first, because this method runs again on account changes and
        // logout.
        releaseRankViewPager();

        mRankPagerAdapter = new FragmentPagerAdapter<>(getChildFragmentManager());

        mRankTabAdapter = new HomeTabAdapter(getAttachActivity());

        if (UserUtil.getInstance().getCurrentAccount() != null) {
            // 自选
            mRankPagerAdapter.addFragment(QuotesItemFragment.newInstance(11, 99901, 0, false, 5, false), getString(R.string.self_choose_list));
            mRankTabAdapter.addItem(getString(R.string.self_choose_list));
        }

        // 热门
        mRankPagerAdapter.addFragment(QuotesItemFragment.newInstance(5, 0, 0, false, 5, false), getString(R.string.hot_list));
        mRankTabAdapter.addItem(getString(R.string.hot_list));

        // 涨幅
        mRankPagerAdapter.addFragment(QuotesItemFragment.newInstance(3, 0, 0, false, 5, false), getString(R.string.ups_leader_list));
        mRankTabAdapter.addItem(getString(R.string.ups_leader_list));

        // 跌幅
        mRankPagerAdapter.addFragment(QuotesItemFragment.newInstance(4, 0, 0, false, 5, false), getString(R.string.downs_leader_list));
        mRankTabAdapter.addItem(getString(R.string.downs_leader_list));

        if (UserUtil.getInstance().getCurrentAccount() != null) {
            // 历史
            mRankPagerAdapter.addFragment(QuotesItemFragment.newInstance(10, 0, 0, false, 5, false), getString(R.string.history_trade));
            mRankTabAdapter.addItem(getString(R.string.history_trade));
        }

        mRankViewPager.setAdapter(mRankPagerAdapter);
        // This fragment's onPageSelected persists the chosen tab and moves the tab highlight.
        mRankViewPager.addOnPageChangeListener(this);

        mRankTabAdapter.listener = this;
        mRankTabView.setAdapter(mRankTabAdapter);

        // The saved tab is restored only if it is within range. It is an index, so after the tab
        // set changes, the same number can point at a different list.
        int lastIndex = ConfigUtil.getInstance().getHomeDefaultTab();
        if (lastIndex >= 0 && lastIndex < mRankTabAdapter.getCount()) {
            mRankViewPager.setCurrentItem(lastIndex);
        }
    }

    /**
     * Compares the strip's on-screen rectangle with the screen, reduced by the bottom navigation
     * height. Example: screen height 2400, gap 200 and strip top 2250 give 2250 < 2200 as false,
     * so it counts as off screen and the copy strip is shown.
     */
    private boolean isNewsTabLayoutVisibleOnScreen() {
        if (mNewsTabView == null) return false;
        // A strip that is not shown counts as off screen regardless of its position.
        if (!mNewsTabView.isShown()) return false;//如果页面隐藏了

        int[] location = new int[2];
        mNewsTabView.getLocationOnScreen(location);
        int height = mNewsTabView.getHeight();
        int width = mNewsTabView.getWidth();

        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        int gap = getBottomNavHeight();
        // 在页面范围内可见
        boolean verticalVisible = location[1] < screenHeight - gap && location[1] + height > 0;
        boolean horizontalVisible = location[0] < screenWidth && location[0] + width > 0;

        return verticalVisible && horizontalVisible;
    }

    /**
     * Returns 0 with no activity. Otherwise it prefers the activity's bottom navigation view
     * height, and falls back to the system bar's bottom inset on API 30 and above or the platform
     * navigation_bar_height dimension below that.
     */
    private int getBottomNavHeight() {
        FragmentActivity activity = getActivity();
        if (activity == null) return 0;
        View bottomNavView = getActivity().findViewById(R.id.rv_main_navigation);
        int navigationBarHeight = bottomNavView != null ? bottomNavView.getHeight() : 0;
        int systemNavigationBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets windowInsets = getActivity().getWindow().getDecorView()
                    .getRootWindowInsets();
            if (windowInsets != null) {
                systemNavigationBarHeight = windowInsets.getInsets(WindowInsets.Type.systemBars()).bottom;
            }
        } else {
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                systemNavigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        }
        // The system value is used only when the navigation view is missing or has not been laid
        // out yet, since its height is then 0.
        return navigationBarHeight > 0 ? navigationBarHeight : systemNavigationBarHeight;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHotListEvent(HotListEvent hotListEvent) {
        // The first hot symbol becomes the search bar text; an empty or missing list leaves the
        // old text.
        List<SymbolEntity> symbolEntities = ConfigUtil.getInstance().getHotList();
        if (symbolEntities != null && !symbolEntities.isEmpty()) {
            mSearchTextView.setText(symbolEntities.get(0).getSymbol());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentAccount(CurrentAccountEvent event) {
        // Proceeds only when logged in, when a current account exists and when isLoading() returns
        // true.
        if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getCurrentAccount() != null && isLoading()) {
            mAccountTagView.setVisibility(View.VISIBLE);
            mAccountTagView.setText(UserUtil.getInstance().getCurrentAccount().isMamAccount() ? "MAM" : UserUtil.getInstance().getCurrentAccount().getPlatformName());
            mChooseAccountView.setText(String.valueOf(UserUtil.getInstance().getCurrentAccount().getLogin()));
            // A real event means the account was switched, so the grid and the rank pages (whose
            // watchlist and history tabs depend on an account) are rebuilt. refreshAllPageData
            // passes null, which only repaints labels and data.
            if (event != null) {
                initHomeFunLayout();
                initRankViewPager();
            }
            requestHomeTodayProfit();
            refreshViewPagerCurrentPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // When isLoading() is false, only the header is updated; pages and figures are left
        // unchanged.
        if (!isLoading()) {
            refreshLoginState();
            return;
        }
        // On logout, the rank pager is rebuilt so the account-only tabs disappear.
        if (!UserUtil.getInstance().isLoggedIn()) {
            initRankViewPager();
        }
        refreshLoginState();
        requestHomeTodayProfit();
        refreshViewPagerCurrentPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKycSubmit(KycSubmitEvent event) {
        // The header is repainted whether or not the user-info refresh succeeded.
        UserUtil.getInstance().refreshUserInfo(new UserUtil.OnUserInfoRefreshedListener() {
            @Override
            public void onResult(boolean 是否成功, UserInfoEntity userInfoEntity) {
                refreshLoginState();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; it runs once per fragment instance, not per
        // view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The task bar is stopped and both pagers are detached before the view goes, so their
        // adapters and listeners no longer reference its children.
        if (mNewUserTaskBarController != null) {
            mNewUserTaskBarController.stop();
        }
        releaseRankViewPager();
        releaseInfoViewPager();
        super.onDestroyView();
    }

    /**
     * Starts the user-info refresh without a callback, refetches accounts and then repaints
     * through onCurrentAccount(null) whatever the outcome, requests banners, and refreshes the
     * current rank page with the data already held.
     */
    private void refreshAllPageData() {
        // 刷新一次用户信息
        UserUtil.getInstance().refreshUserInfo(null);
        // 刷新一次账户信息
        UserUtil.getInstance().fetchAllAccounts(new UserUtil.OnGetAllAccountListener() {
            @Override
            public void onResult(boolean success, List<AccountEntity> result) {
                onCurrentAccount(null);
            }
        });
        // 刷新广告图片
        requestBannerData();

        refreshViewPagerCurrentPage();
    }

    /**
     * 刷新ViewPager当前页面的数据
     */
    private void refreshViewPagerCurrentPage() {
        // Returns if the pager is not built yet; otherwise it looks up the fragment at the current
        // item.
        if (mRankViewPager == null || mRankPagerAdapter == null || mRankPagerAdapter.getCount() < mRankViewPager.getCurrentItem()) {
            return;
        }
        // The refresh call depends on the page's fragment type. Anything other than the two tab
        // types is treated as a QuotesItemFragment.
        if (mRankPagerAdapter.getItem(mRankViewPager.getCurrentItem()) instanceof QuotesTypeFragment) {
            ((QuotesTypeFragment) mRankPagerAdapter.getItem(mRankViewPager.getCurrentItem())).refreshAllPager();
        } else if (mRankPagerAdapter.getItem(mRankViewPager.getCurrentItem()) instanceof QuotesMarketFragment) {
            ((QuotesMarketFragment) mRankPagerAdapter.getItem(mRankViewPager.getCurrentItem())).refreshAllPager();
        } else {
            ((QuotesItemFragment) mRankPagerAdapter.getItem(mRankViewPager.getCurrentItem())).refreshListData();
        }
    }

    // 刷新下面的tab页
    private void refreshBotTabFragment() {

        // Each news page of a known type is told to reload; pages of other types are skipped.
        if (mPagerTabAdapter != null) {
            for (int index = 0; index < mPagerTabAdapter.getCount(); index++) {
                Fragment fragment = mPagerTabAdapter.getItem(index);
                if (fragment instanceof HomeAnalystFragment) {
                    ((HomeAnalystFragment) fragment).refreshData();
                } else if (fragment instanceof FinanceCalendarFragment) {
                    ((FinanceCalendarFragment) fragment).refreshData();
                } else if (fragment instanceof CompanyNewsFragment) {
                    ((CompanyNewsFragment) fragment).refreshData();
                }
            }
        }
    }

    /**
     * No request is made here. Without login or a current account it writes the zero placeholders
     * and hides the skeleton; otherwise it repaints from UserUtil's cached account through
     * refreshTotalAssetsVisible.
     */
    private void requestHomeTodayProfit() {
        if (!UserUtil.getInstance().isLoggedIn() || UserUtil.getInstance().getCurrentAccount() == null) {
            mTotalAssetsView.setText("0.00");
            mTotalAssetsUnitView.setText("USD");
            mProfitLossTodayView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue("0"));
            mProfitLossTodayView.setText(getString(R.string.today_iconme_percent, "", "0.00"));
            mMLView.setText("(ML:0.00%)");
            mMLView.setTextColor(ConfigUtil.getInstance().getChangeTextColor("0"));
            // 取消骨架屏
            hideSkeleton();
        } else {
            refreshTotalAssetsVisible();
        }
    }

    private void requestUnReadNoticeCount() {
        if (!UserUtil.getInstance().isLoggedIn()) {
            // The badge is hidden when logged out; when logged in, it shows only for a positive
            // unread count.
            mNotificationNewView.setVisibility(View.GONE);
        } else {
            EasyHttp.get(this)
                    .api(new NoticeUnReadCountApi())
                    .request(new HttpCallback<HttpData<Integer>>(this) {

                        @Override
                        public void onStart(Call call) {
                        }

                        @Override
                        public void onSucceed(HttpData<Integer> data) {
                            if (data != null && data.getData() != null) {
                                // A failed or empty response leaves the badge as it was.
                                mNotificationNewView.setVisibility(data.getData() > 0 ? View.VISIBLE : View.GONE);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {

                        }

                        @Override
                        public void onEnd(Call call) {
                        }
                    });
        }
    }

    private void requestBannerData() {
        // The request goes out whatever the login state. Success with a non-empty list starts the
        // image downloads; onEnd hides the skeleton on success and failure alike, before the
        // images arrive.
        EasyHttp.post(this)
                .api(new BannerHomeApi())
                .request(new HttpCallback<HttpData<List<HomeBannerEntity>>>(this) {

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<List<HomeBannerEntity>> data) {
                        if (data != null && data.getData() != null && !data.getData().isEmpty() && getActivity() != null) {
                            loadBannerImages(data.getData());
                        }

                    }

                    @Override
                    public void onEnd(Call call) {
                        // 取消骨架屏
                        hideSkeleton();
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Each step checks for null, so this also works before the first initRankViewPager. Dropping
     * the adapters makes the next init start from nothing.
     */
    private void releaseRankViewPager() {
        if (mRankViewPager != null) {
            mRankViewPager.removeOnPageChangeListener(this);
            mRankViewPager.setAdapter(null);
        }

        if (mRankTabView != null) {
            mRankTabView.setAdapter(null);
        }

        if (mRankTabAdapter != null) {
            mRankTabAdapter.listener = null;
        }

        mRankPagerAdapter = null;
        mRankTabAdapter = null;
    }

    /**
     * Same teardown for the news pager: its page listener, the adapters and the tab callback are
     * all cleared.
     */
    private void releaseInfoViewPager() {
        if (mTabViewPager != null) {
            if (mNewsTabPageChangeListener != null) {
                mTabViewPager.removeOnPageChangeListener(mNewsTabPageChangeListener);
            }
            mTabViewPager.setAdapter(null);
        }

        if (mNewsTabView != null) {
            mNewsTabView.setAdapter(null);
        }

        if (mNewsTabAdapter != null) {
            mNewsTabAdapter.listener = null;
        }

        mNewsTabPageChangeListener = null;
        mNewsTabAdapter = null;
        mPagerTabAdapter = null;
    }

    /**
     * autoDismiss is off, so selecting an account does not close the picker by itself. The action
     * code chooses recharge, withdraw or transfer, and transferType matters only for the transfer.
     */
    @Override
    public void showAccountToRechargePopup(List<AccountEntity> accountEntityList, final int action, final int transferType) {
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        SelectAccountBottomPopup accountPopup = new SelectAccountBottomPopup(getAttachActivity(), getString(R.string.select_account), accountEntityList, false, new SelectAccountBottomPopup.OnAccountSelectedListener() {
            @Override
            public void onAccountSelected(AccountEntity accountEntity) {
                if (action == OPTION_RECHARGE) {
                    RechargeTypeActivity.start(getActivity(), accountEntity.getId());
                    SensorsDataUtils.trackDepositPrepareEvent("Deposit via Android Home");
                    // Recharge from the picker sends the same tracking calls as
                    // enterRechargeActivity.
                    AppsFlyerUtils.depositClickEvent();
                } else if (action == OPTION_WITHDRAW) {
                    WithdrawActivity.start(getActivity(), accountEntity.getId());
                    SensorsDataUtils.trackDepositPrepareEvent("Withdraw via Android Home");
                } else if (action == OPTION_TRANSFER) {
                    TransferActivity.start(getActivity(), accountEntity.getId(), transferType);
                }
            }
        });
        accountPopup.popupInfo = builder.popupInfo;
        accountPopup.show();
        // Stored so the refresh timer can update this picker's accounts while it is open.
        mSelectAccountPopup = accountPopup;
    }

    /**
     * A missing KYC status maps to -1, and any other status to UserIntValue.getUserIntValue().
     * Value 2 hides both tips. Values 0, 1 and 3 each set their own tip text. Any other value, -1
     * included, shows the tip layout with its text unchanged.
     */
    private void showOriginalKycProgress() {
        int userIntValue;
        if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getUserInfo() != null) {
            if (UserUtil.getInstance().getUserInfo().getKycStatus() == null) {
                userIntValue = -1;
            } else {
                userIntValue = UserIntValue.getUserIntValue();
            }
            if (userIntValue == 2) {//kyc 已完成隐藏kyc 布局，和未充值布局
                mKycTipsLayout.setVisibility(View.GONE);
                mNoDepositTipLayout.setVisibility(View.GONE);
            } else {
                mKycTipsLayout.setVisibility(View.VISIBLE);
                if (userIntValue == 0) {
                    // Builds the tip in three coloured runs: the leading text, the amount in the
                    // accent colour, then the trailing benefit text.
                    SpanUtils spanUtils = SpanUtils.with(mKycTipsView);
                    spanUtils.append(getString(R.string.home_top_kyc_tips));
                    spanUtils.setForegroundColor(getResources().getColor(R.color.common_text_color));
                    spanUtils.append("$100");
                    spanUtils.setForegroundColor(getResources().getColor(R.color.common_accent_color));
                    spanUtils.append(getString(R.string.trade_benefit_money));
                    spanUtils.setForegroundColor(getResources().getColor(R.color.common_text_color));
                    spanUtils.create();
                } else if (userIntValue == 1) {
                    SpanUtils spanUtils = SpanUtils.with(mKycTipsView);
                    spanUtils.append(getString(R.string.kyc_tips_home_top_verifying));
                    spanUtils.setForegroundColor(getResources().getColor(R.color.common_text_color));
                    spanUtils.create();
                } else if (userIntValue == 3) {
                    SpanUtils spanUtils = SpanUtils.with(mKycTipsView);
                    spanUtils.append(getString(R.string.kyc_tips_home_top_failed));
                    spanUtils.setForegroundColor(getResources().getColor(R.color.common_text_color));
                    spanUtils.create();
                }

                // Boolean.TRUE.equals treats a null deposited flag as not deposited, so the
                // deposit tip shows.
                boolean noDeposit = Boolean.TRUE.equals(UserUtil.getInstance().getUserInfo().getDeposited());
                mNoDepositTipLayout.setVisibility(noDeposit ? View.GONE : View.VISIBLE);
            }
        } else {
            mKycTipsLayout.setVisibility(View.GONE);
            mNoDepositTipLayout.setVisibility(View.GONE);
        }
    }

    private void showChooseAccountPopup(List<AccountEntity> accountListRsp) {
        // The account fetch may finish after the fragment has left, so the picker is not opened
        // then.
        if (isDetached() || !isAdded()) {
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        SelectAccountBottomPopup accountPopup = new SelectAccountBottomPopup(getAttachActivity(), getString(R.string.switch_account), accountListRsp, false, new SelectAccountBottomPopup.OnAccountSelectedListener() {
            @Override
            public void onAccountSelected(AccountEntity account) {
                // Only sets the current account in UserUtil; this method does not repaint the
                // header itself.
                UserUtil.getInstance().setCurrentAccount(account);
            }
        });
        accountPopup.popupInfo = builder.popupInfo;
        accountPopup.show();
        mSelectAccountPopup = accountPopup;
    }

    @Override
    public void switchToDemoAccount() {
        // Simulate mode is persisted before the demo splash starts, and then this fragment's host
        // is finished.
        ConfigUtil.getInstance().setSimulateMode(true);

        DemoSplashActivity.start(getAttachActivity(), "demo");
        finish();
    }

    @Override
    public void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    @Override
    public void queryDemoAccount() {
        // An existing demo account is stored and switched to at once; if there is none,
        // openDemoAccount creates one.
        EasyHttp.get(this)
                .api(new AccountDemoApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<AccountEntity> data) {
                        if (data.getData() != null) {
                            UserUtil.getInstance().setDemoAccount(data.getData());
                            switchToDemoAccount();
                        } else {
                            openDemoAccount();
                        }
                    }
                });
    }

    private void openDemoAccount() {
        // If opening returns no account, a dialog offers retry. Retry restarts at
        // queryDemoAccount, so an account created in the meantime is found rather than opened
        // again.
        EasyHttp.post(this)
                .api(new DemoAccountOpenApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<AccountEntity> data) {
                        if (data.getData() != null) {
                            UserUtil.getInstance().setDemoAccount(data.getData());
                            switchToDemoAccount();
                        } else {
                            MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                                    .setTitle(R.string.simulation_trade);
                            builder.setMessage(R.string.demo_account_open_failed);
                            // 确定按钮文本
                            MessageDialog.Builder retryBuilder = builder.setConfirm(R.string.status_layout_retry);
                            retryBuilder.mListener = new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    queryDemoAccount();
                                }
                            };
                            retryBuilder.show();
                        }
                    }
                });
    }

    private void showKycStateDialogIfNeed() {

        //kyc验证失败显示弹窗
        if (UserIntValue.getUserIntValue() == 3 && !ConfigUtil.getInstance().isKycVerifyFailedDialogShown(String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()))) {
            // Other KYC dialogs are closed first, so only this one is on screen.
            dismissOtherKycPopupDialog();
            ConfigUtil.getInstance().setKycVerifyFailedDialogShown(String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()), true);
            //kyc验证失败对话框
            XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
            BasePopupView dialog = new KycVerifyFailedNewDialog(getAttachActivity(), 0);
            dialog.popupInfo = builder.popupInfo;
            dialog.show();
            mKycVerifyFailedDialog = dialog;
        }

    }

    private void dismissOtherKycPopupDialog() {
        // Each popup is dismissed only while it is showing, and its field is then cleared so a
        // later call does nothing.
        if (mKycVerifyingDialog != null && mKycVerifyingDialog.isShow()) {
            mKycVerifyingDialog.dismiss();
            mKycVerifyingDialog = null;
        }
        if (mKycVerifyFailedDialog != null && mKycVerifyFailedDialog.isShow()) {
            mKycVerifyFailedDialog.dismiss();
            mKycVerifyFailedDialog = null;
        }
    }

    private void dismissAllKycPopupDialog() {
        // Unlike dismissOtherKycPopupDialog, this also closes the account-open success dialog; the
        // logged-out branch of refreshLoginState uses it.
        if (mRealAccountOpenSuccessDialog != null && mRealAccountOpenSuccessDialog.isShow()) {
            mRealAccountOpenSuccessDialog.dismiss();
            mRealAccountOpenSuccessDialog = null;
        }

        if (mKycVerifyingDialog != null && mKycVerifyingDialog.isShow()) {
            mKycVerifyingDialog.dismiss();
            mKycVerifyingDialog = null;
        }
        if (mKycVerifyFailedDialog != null && mKycVerifyFailedDialog.isShow()) {
            mKycVerifyFailedDialog.dismiss();
            mKycVerifyFailedDialog = null;
        }
    }

    private void autoRefreshListData() {
        // Any earlier timer is cancelled first, so repeated resumes never run two timers at once.
        clearTimer();
        if (!isResumed()) {
            return;
        }
        // 定时器初始化
        mRefreshTimer = new Timer();
        // The first tick runs at once and then every second. Example: the counter reaches 5 after
        // five ticks, so the sixth tick (about 5 s in) requests the unread count, and it repeats
        // every five ticks after that.
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Login is checked on the timer thread and again on the UI thread, since it can
                // change between the two.
                if (UserUtil.getInstance().isLoggedIn()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A tick that lands after the fragment loses its context does nothing.
                            if (getContext() == null) {
                                return;
                            }
                            if (UserUtil.getInstance().isLoggedIn()) {
                                if (mRefreshCount >= 5) {
                                    // 刷新未读数
                                    requestUnReadNoticeCount();
                                    mRefreshCount = 0;
                                }
                                mRefreshCount++;

                                // 刷新今日盈利和总资产
                                requestHomeTodayProfit();
                                // 刷新ML
                                if (mSelectAccountPopup != null && mSelectAccountPopup.isShow()) {
                                    // Pushing the latest accounts into an open picker keeps the
                                    // figures it shows current, such as margin level.
                                    mSelectAccountPopup.setAccounts(UserUtil.getInstance().getAllAccounts());
                                }
                            }
                        }
                    });
                }
            }
        }, 0, 1 * 1000);
    }

    /**
     * The counter is zeroed only when a timer existed, so a fresh timer always starts counting
     * from 0.
     */
    private void clearTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
            mRefreshCount = 0;
        }
    }

    @Override
    public void onResume() {
        // The header state is applied before the grid is rebuilt and before the timer starts its
        // first immediate tick.
        super.onResume();
        // 刷新登录态
        refreshLoginState();
        // 刷新功能菜单
        updateHomeFunLayout();

        autoRefreshListData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the refresh while the fragment is not in front; onResume starts a new timer.
        clearTimer();
        //新用户任务条
        if (mNewUserTaskBarController != null) {
            mNewUserTaskBarController.stop();
        }
    }

    /**
     * 监听 ViewPager 滚动状态
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The saved index is what initRankViewPager restores the next time it builds the pager.
        if (mRankTabAdapter == null) return;
        mRankTabAdapter.setSelectedPosition(position);
        ConfigUtil.getInstance().setHomeDefaultTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * {@link HomeTabAdapter.OnTabListener}
     */
    @Override
    public boolean onTabSelected(RecyclerView recyclerView, final int position) {
        // 首页tab
        if (recyclerView == mRankTabView) {
            // Both tab strips share this callback; the RecyclerView argument decides which pager
            // moves to the tapped position.
            mRankViewPager.setCurrentItem(position);
            return true;
        } else if (recyclerView == mNewsTabView) {
            mTabViewPager.setCurrentItem(position);
            return true;
        }
        // Any other RecyclerView is not handled here.
        return false;
    }

    /**
     * 新用户任务条引导充值
     */
    public void enterRechargeFromTaskBar() {
        // Public entry for the new-user task bar; it uses the same login and account checks as the
        // header recharge buttons.
        enterRechargeActivity();
    }

    private void enterRechargeActivity() {
        // Without login it opens the login screen. With no current account it shows a toast and
        // refetches accounts in the background, so a later tap can succeed.
        if (!UserUtil.getInstance().isLoggedIn()) {
            LoginActivity.start(getContext());
        } else {
            if (UserUtil.getInstance().getCurrentAccount() != null) {
                RechargeTypeActivity.start(getContext(), UserUtil.getInstance().getCurrentAccount().getId());
                SensorsDataUtils.trackDepositPrepareEvent("Deposit via Android Home");
                AppsFlyerUtils.depositClickEvent();
            } else {
                Toaster.show(R.string.current_account_error);
                UserUtil.getInstance().fetchAllAccounts(null);
            }
        }
    }

    private void showSkeleton() {
        // Both overlays use the same shimmer settings; they are stored so hideSkeleton can remove
        // them together.
        ViewSkeletonScreen homeTopSkeletonScreen = Skeleton.bind(mHomeAccountBalanceLayout)
                .load(R.layout.cpt_skeleton_home_header)
                .angle(10 * 2)
                .color(R.color.skeleton_shimmer_color)
                .duration(1500)
                .show();

        ViewSkeletonScreen loginBannerSkeletonScreen = Skeleton.bind(mLoginBannerLayout)
                .load(R.layout.cpt_skeleton_home_login_banner)
                .angle(10 * 2)
                .color(R.color.skeleton_shimmer_color)
                .duration(1500)
                .show();
        mSkeletonScreens.add(homeTopSkeletonScreen);
        mSkeletonScreens.add(loginBannerSkeletonScreen);
    }

    private void hideSkeleton() {
        if (mSkeletonScreens == null || mSkeletonScreens.isEmpty()) return;
        // The overlays are removed 500 ms later and the list is cleared, so later calls return at
        // once and showDialog works again.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSkeletonScreens != null && mSkeletonScreens.size() > 0) {
                    for (SkeletonScreen skeletonScreen : mSkeletonScreens) {
                        skeletonScreen.hide();
                    }
                }
                mSkeletonScreens.clear();
            }
        }, 500);

        // The banner rebind runs immediately, not after the delay, and only while the login banner
        // layout is visible and has data.
        if (mLoginBannerLayout.getVisibility() == View.VISIBLE) {
            if (mLoginBannerAdapter != null && mLoginBannerAdapter.getItemCount() > 0) {
                // 需要刷新一下
                mLoginBannerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showDialog() {
        // While skeletons are up, the loading dialog is skipped, so the screen does not show two
        // loading indicators.
        if (mSkeletonScreens != null && mSkeletonScreens.size() > 0) {
            return;
        }
        super.showDialog();
    }

    /**
     * The task-bar view is shown or hidden even when logged out; the header changes below apply
     * only when user info is present.
     */
    public void applyNewUserTaskBar(boolean attached) {
        View newUserTaskBar = findViewById(R.id.home_new_user_task);
        if (newUserTaskBar != null) {
            newUserTaskBar.setVisibility(attached ? View.VISIBLE : View.GONE);
        }

        if (!UserUtil.getInstance().isLoggedIn() || UserUtil.getInstance().getUserInfo() == null) {
            return;
        }

        // Attaching hides the KYC and deposit tips, the recharge button and both balance rows.
        // Detaching restores the tips through showOriginalKycProgress and brings back the balance
        // rows.
        if (attached) {
            mNoDepositTipLayout.setVisibility(View.GONE);
            mKycTipsLayout.setVisibility(View.GONE);

            mHomeBigRechargeButton.setVisibility(View.GONE);

            mHomeAccountBalanceTitleLayout.setVisibility(View.GONE);
            mHomeAccountBalanceLayout.setVisibility(View.GONE);
        } else {
            showOriginalKycProgress();

            mHomeAccountBalanceTitleLayout.setVisibility(View.VISIBLE);
            mHomeAccountBalanceLayout.setVisibility(View.VISIBLE);
            mHomeBigRechargeButton.setVisibility(View.GONE);
        }
    }

    public void refreshVideoBanner() {
        if(getAttachActivity() == null) {
            return;
        }
        // The verification tip is hidden when logged out, when user info is missing, or when the
        // KYC level equals "Lv03" ignoring case.
        if (!UserUtil.getInstance().isLoggedIn() || UserUtil.getInstance().getUserInfo() == null) {
            mLv03VerifyTip.setVisibility(View.GONE);
            return;
        }
        if ("Lv03".equalsIgnoreCase(UserUtil.getInstance().getUserInfo().getKycLevel())) {
            mLv03VerifyTip.setVisibility(View.GONE);
            return;
        }
        // Otherwise it shows only if the host activity has credit-card face data with getNeedFace
        // true.
        mLv03VerifyTip.setVisibility(getAttachActivity().getCreditCardFace() != null && getAttachActivity().getCreditCardFace().getNeedFace() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getAgreenmentInfo() {
        EasyHttp.get(this)
                .api(new UserAgreementApi())
                .request(new HttpCallback<HttpData<AgreenmentEntity>>(this) {

                    @Override
                    public void onSucceed(HttpData<AgreenmentEntity> data) {
                        // Agreement status 5 with an audit status that apiAuditStatusToUi can map
                        // opens the audit-status screen. Status 4 with audit status 2 opens the
                        // main center. Any other combination opens the sign-agreement screen. A
                        // request failure opens nothing.
                        if (data.getData() == null) {
                            return;
                        }
                        if (data.getData().getAgentAgreementStatus() == 5 && ParentCenterAuditStatusActivity.apiAuditStatusToUi(data.getData().getAuditStatus()) != null) {
                            // requireContext throws if the fragment is no longer attached when the
                            // response arrives.
                            ParentCenterAuditStatusActivity.Companion.startWithInfo(requireContext(), data.getData());
                            return;
                        }
                        if ((data.getData() != null && data.getData().getAgentAgreementStatus() == 4 && data.getData().getAuditStatus() == 2)) {
                            ParentCenterMainActivity.Companion.start(requireContext());
                            return;
                        }
                        ParentCenterSignAgreementActivity.Companion.startWithEntity(requireContext(), data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }
}
