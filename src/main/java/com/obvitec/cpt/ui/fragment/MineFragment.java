/*
 * Renders the user's "mine" page: a header with profile and verification badge, a total-assets
 * summary summed from all accounts and optionally converted to another currency, money-action
 * buttons, and a tab pager of account and U-Card pages. On startup, initData asks UserUtil to load
 * data and calls requestAccountTotal. That method writes the sums into mAccountTotalEntity and the
 * mTotalAssets* strings, and refreshTotalAssetsVisible then draws them, plain or masked. While the
 * fragment is resumed, a one-second timer keeps recomputing the totals, and onPause and
 * onDestroyView stop it. EventBus subscriptions, registered in initView and unregistered in
 * onDestroyView, redraw the page or switch tabs when other screens post events.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.app.TitleBarFragment;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.CurrencyEntity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.event.CurrentAccountEvent;
import com.obvitec.cpt.event.FinancialAccountEvent;
import com.obvitec.cpt.event.LoginEvent;
import com.obvitec.cpt.event.SwitchToAccountEvent;
import com.obvitec.cpt.event.SwitchToUCardEvent;
import com.obvitec.cpt.event.UpDownColorEvent;
import com.obvitec.cpt.http.cptapi.CurrencyV2Api;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.BillActivity;
import com.obvitec.cpt.ui.activity.CreateAccountNewActivity;
import com.obvitec.cpt.ui.activity.HelpCenterActivity;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;
import com.obvitec.cpt.ui.activity.RegistCompleteActivity;
import com.obvitec.cpt.ui.activity.SettingsActivity;
import com.obvitec.cpt.ui.activity.TransferActivity;
import com.obvitec.cpt.ui.activity.UCardApplyRecordsActivity;
import com.obvitec.cpt.ui.activity.WithdrawActivity;
import com.obvitec.cpt.ui.activity.UserIntValue;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.ui.popup.SelectAccountBottomPopup;
import com.obvitec.cpt.ui.popup.TransferTypeBottomPopup;
import com.obvitec.cpt.util.AppsFlyerUtils;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.FixedWidthTabIndicator;
import com.obvitec.cpt.wsmanager.WsManagerHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosted by MainActivity, given as the TitleBarFragment type argument; the base class supplies the
 * layout inflation, click dispatch to onClick and helpers such as toast, postDelayed and isLoading
 * used below.
 */
public class MineFragment extends TitleBarFragment<MainActivity> {

    /**
     * Option codes passed to showChooseAccountPopup; they choose which screen opens once the user
     * picks an account from the chooser.
     */
    private static final int OPTION_RECHARGE = 1;
    private static final int OPTION_WITHDRAW = 2;
    private static final int OPTION_TRANSFER = 3;

    private SmartRefreshLayout mRefreshLayout;
    private TextView mUserNameView;
    private Toolbar mToolbar;
    private LinearLayout mUserInfoLayout;
    private ImageView mHeadImageView;
    private LinearLayout mRechargeButton;
    private LinearLayout mWithdrawButton;
    private LinearLayout mTransferButton;
    private LinearLayout mBillButton;
    private ImageView mAssetsEyeView;
    private TextView mTotalAssetsView;
    private TextView mTotalAssetsUnitView;
    private TextView mProfitLossHoldView;
    private ShapeLinearLayout mKycStateLayout;
    private TextView mKycValueView;
    private ImageView mKycStateIconView;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Replaced with a new adapter each time setupViewPager runs; the pages are, in order, trade
     * account, an optional financial account page, and U-Card.
     */
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    /**
     * Always the first page (index 0); requestAccountTotal and the refresh callbacks push the
     * active account and the account list into it.
     */
    private AccountFragment mAccountFragment;
    private AppCompatImageView mSettingsView;
    private AppCompatImageView mCreateAccountView;

    private LinearLayout mRechargedLayout;
    private RelativeLayout mNoMoneyLayout;

    private ImageView mTopbgView;
    private ShapeLinearLayout mKycTipsLayout;

    private DrawableTextView mKycTipsView;

    private ShapeTextView mMineBigRecharge;

    /**
     * Non-null only between autoRefreshListData and the next clearTimer call.
     */
    private Timer mRefreshTimer;

    /**
     * Kept so setupViewPager can remove the previous listener before adding a new one; otherwise
     * every rebuild would stack another listener on the same pager.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * Rate data for the display currency the user picked; while it is null the totals are shown
     * unconverted in USD, at four decimal places.
     */
    private CurrencyEntity mTotalAsetsCurrencyEntity;

    /**
     * Cached copy of the ConfigUtil visibility flag, read back in refreshTotalAssetsVisible; the
     * eye click writes its negation.
     */
    private boolean mTotalAssetsVisible;

    /**
     * Skeleton screens shown while the first totals load; while this list is non-empty, showDialog
     * does nothing.
     */
    private List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();
    private FrameLayout mMineSkeletonLayout;
    private LinearLayout mMineHeaderLayout;

    private TextView mUcardApplyRecords;

    /**
     * Display strings drawn by refreshTotalAssetsVisible; requestAccountTotal and requestRate fill
     * them, either straight from the USD totals or after multiplying by the chosen rate.
     */
    private String mTotalAssetsCurrency = "USD";
    private String mTotalAssetsValue;
    private String mTotalAssetsHoldProfitsValue;
    private String mTotalAssetsTodayProfitsValue;

    /**
     * Rebuilt on every requestAccountTotal call; set to null by onLoginEvent, which makes
     * refreshTotalAssetsVisible draw defaults.
     */
    private AccountEntity mAccountTotalEntity;

    /**
     * Counts one-second timer ticks; clearTimer resets it to 0, so the first tick after any
     * restart refetches the account list.
     */
    private long mRefreshCount = 0;

    /**
     * mTabsBuilt records that the pager has been built once; mFinancialTabShown records whether
     * that build included the financial tab, so updateFinancialTab can tell when a rebuild is
     * needed.
     */
    private boolean mTabsBuilt = false;
    private boolean mFinancialTabShown = false;

    /**
     * Creates the fragment with an empty arguments Bundle; nothing in this class reads the
     * arguments.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_mine;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroyView, so events are only delivered while
        // the view exists; every @Subscribe method below runs on the main thread.
        EventBus.getDefault().register(this);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mToolbar = (Toolbar) findViewById(R.id.tb_mine_title);
        mUserNameView = (TextView) findViewById(R.id.mine_uname);
        mMineHeaderLayout = (LinearLayout) findViewById(R.id.mine_header);
        mHeadImageView = (ImageView) findViewById(R.id.mine_headimg);
        mUserInfoLayout = (LinearLayout) findViewById(R.id.mine_user_layout);
        mRechargeButton = (LinearLayout) findViewById(R.id.mine_recharge);
        mWithdrawButton = (LinearLayout) findViewById(R.id.mine_withdraw);
        mTransferButton = (LinearLayout) findViewById(R.id.mine_transfer);
        mBillButton = (LinearLayout) findViewById(R.id.mine_bill);
        mAssetsEyeView = (ImageView) findViewById(R.id.iv_mine_assets_eye);
        mTotalAssetsView = (TextView) findViewById(R.id.tv_mine_total_assets_value);
        mTotalAssetsUnitView = (TextView) findViewById(R.id.tv_mine_total_assets_unit);
        mProfitLossHoldView = (TextView) findViewById(R.id.tv_profit_loss_hold_value);
        mKycStateLayout = (ShapeLinearLayout) findViewById(R.id.mine_verify_state_ll);
        mKycValueView = (TextView) findViewById(R.id.mine_verify_state_text);
        mKycStateIconView = (ImageView) findViewById(R.id.mine_verify_state_icon);
        mTabLayout = (TabLayout) findViewById(R.id.mine_tablayout);
        mSettingsView = (AppCompatImageView) findViewById(R.id.iv_mine_settings);
        mCreateAccountView = (AppCompatImageView) findViewById(R.id.iv_mine_createaccount);
        mViewPager = (ViewPager) findViewById(R.id.mine_pager);
        mMineSkeletonLayout = (FrameLayout) findViewById(R.id.mine_skeleton_layout);
        mUcardApplyRecords = (TextView) findViewById(R.id.ucard_apply_records);


        mRechargedLayout = (LinearLayout) findViewById(R.id.ll_mine_header_recharged);
        mNoMoneyLayout = (RelativeLayout) findViewById(R.id.ll_mine_header_nomoney);
        mMineBigRecharge = (ShapeTextView) findViewById(R.id.tv_mine_big_recharge);
        mKycTipsLayout = (ShapeLinearLayout) findViewById(R.id.ll_kyc_tips);
        mKycTipsView = (DrawableTextView) findViewById(R.id.kyc_tips);
        mTopbgView = (ImageView) findViewById(R.id.apng_img);

        // Hidden at first because the pager opens on the trade account tab; the page listener
        // shows it only on the U-Card page.
        mUcardApplyRecords.setVisibility(View.GONE);


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no user there is nothing to fetch, so the state is redrawn and the spinner
                // stops at once. Otherwise the spinner stops in the callback, and the success flag
                // is passed so a failed fetch finishes as failed.
                if (UserUtil.getInstance().getUser() == null) {
                    refreshLoginState();
                    refreshLayout.finishRefresh();
                } else {
                    UserUtil.getInstance().refreshUserInfo(new UserUtil.OnUserInfoRefreshedListener() {
                        @Override
                        public void onResult(boolean isSuccess, UserInfoEntity userInfo) {
                            refreshLoginState();
                            refreshLayout.finishRefresh(isSuccess);
                        }
                    });
                }
                // These run whether or not a user is present; requestAccountTotal returns straight
                // away when nobody is logged in.
                requestAccountTotal();
                UserUtil.getInstance().refreshFinancialAccount();
                // Only the U-Card page gets its own refresh call here, and only when it is the
                // visible page; the first account page is updated through requestAccountTotal.
                if (mViewPager != null && mPagerAdapter != null && mPagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof UCardFragment) {

                    UCardFragment ucard = (UCardFragment) mPagerAdapter.getItem(mViewPager.getCurrentItem());

                    ucard.refreshAllPageData();
                }
            }
        });

        // The pager and its tabs are built before the click listeners are attached and before the
        // skeleton covers the layout.
        initViewPager();
        setOnClickListener(mMineBigRecharge, mKycTipsLayout, mKycStateLayout, mTotalAssetsUnitView, mUcardApplyRecords, mSettingsView, mCreateAccountView,
                mRechargeButton, mWithdrawButton, mTransferButton, mBillButton, mAssetsEyeView);

        // Lets ImmersionBar adjust the toolbar for the immersive status bar of the host activity.
        ImmersionBar.setTitleBar(getAttachActivity(), mToolbar);

        // Shown until the first requestAccountTotal call that gets past its login check runs
        // hideSkeleton.
        showSkeleton();

    }

    private void initViewPager() {
        // Decides at creation whether the financial tab exists; later changes go through
        // updateFinancialTab.
        final boolean hasFinancial = hasFinancialAccount();
        setupViewPager(hasFinancial);
    }

    /**
     * True only when a user is logged in and UserUtil holds a financial account.
     */
    private boolean hasFinancialAccount() {
        return UserUtil.getInstance().isLoggedIn()
                && UserUtil.getInstance().getFinancialAccount() != null;
    }

    /**
     * Rebuilds only on the first build, or when the financial account has appeared or gone, so a
     * plain resume does not recreate the child fragments. Example: the pager was built with two
     * tabs (mFinancialTabShown false), and a financial account now exists; the check is true, so
     * the pager is rebuilt with three tabs.
     */
    private void updateFinancialTab() {
        boolean hasFinancial = hasFinancialAccount();
        if (!mTabsBuilt || hasFinancial != mFinancialTabShown) {
            setupViewPager(hasFinancial);
        }
    }

    private void setupViewPager(boolean hasFinancial) {
        // A fresh adapter and fresh child fragments on every call; the old adapter is dropped when
        // setAdapter replaces it.
        mPagerAdapter = new FragmentPagerAdapter<>(getChildFragmentManager());

        // Argument 0 goes with the trade account title and 1 with the financial account title.
        mAccountFragment = AccountFragment.newInstance(0);
        mPagerAdapter.addFragment(mAccountFragment,
                getString(R.string.trade_account));

        if (hasFinancial) {
            mPagerAdapter.addFragment(AccountFragment.newInstance(1),
                    getString(R.string.financial_account_name));
        }

        // U-Card is always the last page, so its index is 1 or 2 depending on hasFinancial; that
        // is why code elsewhere looks it up with getFragmentIndex instead of using a fixed number.
        mPagerAdapter.addFragment(UCardFragment.newInstance(), getString(R.string.u_card));

        mViewPager.setAdapter(mPagerAdapter);
        // Creates the tabs from the adapter's page titles; the indicator styling below is applied
        // after these tabs exist.
        mTabLayout.setupWithViewPager(mViewPager);

        FixedWidthTabIndicator.apply(mTabLayout,
                getResources().getDimensionPixelSize(R.dimen.dp_16),
                getResources().getDimensionPixelSize(R.dimen.dp_2),
                0f);

        // Show the U-Card apply records entry only on the U-Card page
        if (mPageChangeListener != null) {
            // Stops an older listener from firing on this pager after a rebuild.
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Looked up on each selection because the U-Card index moves between 1 and 2 when
                // the financial tab comes or goes.
                int uCardIndex = mPagerAdapter.getFragmentIndex(UCardFragment.class);
                mUcardApplyRecords.setVisibility(position == uCardIndex ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);

        // Default tab is trade account, which has no U-Card entrance
        mUcardApplyRecords.setVisibility(View.GONE);

        // Recorded after the build so updateFinancialTab can compare against it next time.
        mFinancialTabShown = hasFinancial;
        mTabsBuilt = true;
    }

    @Override
    public void initData() {
        //获取用户信息
        UserUtil.getInstance().refreshUserInfo(null);
        //获取该用户所有用户账户
        UserUtil.getInstance().fetchAllAccounts(null);
        // Computes totals from whatever account list UserUtil already holds; the fetches above
        // take no callbacks, so their results reach this page through the refresh timer and
        // events.
        requestAccountTotal();
    }

    /**
     * Starts a timer that fires every 1000 ms, beginning at once. clearTimer runs first so at most
     * one timer exists, and nothing starts unless the fragment is resumed. Each tick is moved onto
     * the UI thread, because the timer thread must not touch views.
     */
    private void autoRefreshListData() {
        clearTimer();
        if (!isResumed()) {
            return;
        }
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks 0, 10, 20 and so on (the first tick, then about every ten seconds)
                        // refetch the account list and then refresh both the totals and the first
                        // page's list. All other ticks only recompute the totals from the cached
                        // accounts.
                        if (mRefreshCount % 10 == 0) {

                            UserUtil.getInstance().fetchAllAccounts(new UserUtil.OnGetAllAccountListener() {
                                @Override
                                public void onResult(boolean isSuccess, List<AccountEntity> accounts) {
                                    // The totals and the list are refreshed only while the first
                                    // page exists.
                                    if (mAccountFragment != null) {
                                        requestAccountTotal();
                                        mAccountFragment.refreshAdapterData(accounts);
                                    }
                                }
                            });
                        } else {
                            requestAccountTotal();
                        }
                        // Incremented on the UI thread; clearTimer is the only other place that
                        // writes the counter.
                        mRefreshCount++;
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Resets the tick counter and stops future ticks; a tick already posted to the UI thread can
     * still run once.
     */
    private void clearTimer() {
        mRefreshCount = 0;
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    @Override
    public void onClick(View v) {
        // Picks the action by comparing the clicked view against the stored view references.
        if (v == mKycTipsLayout){

            RegistCompleteActivity.start(getContext(),null);

        }else if (v == mUcardApplyRecords){

            UCardApplyRecordsActivity.start(getContext());

        }else if (v == mKycStateLayout || v == mUserNameView) {

            RegistCompleteActivity.start(getContext(),null);

        }else if (v == mTotalAssetsUnitView) {

            showChooseCurrencyPopup();

        }else if (v == mAssetsEyeView) {

            // Flips the persisted visibility flag, then redraws; refreshTotalAssetsVisible reads
            // the new flag back into mTotalAssetsVisible.
            ConfigUtil.getInstance().setHomeTotalAssetsVisible(!mTotalAssetsVisible);
            refreshTotalAssetsVisible();

        } else if (v == mRechargeButton || v == mMineBigRecharge) {
            // A null list means the accounts have not been loaded, so the user gets an error toast
            // instead of a chooser.
            if (UserUtil.getInstance().getAllAccounts() == null){

                toast(R.string.current_account_error);

            }else {
                // Copies the list so the chooser works on a snapshot. Exactly one account opens
                // the recharge screen directly; any other size, zero included, opens the chooser.
                ArrayList<AccountEntity> accounts = new ArrayList<AccountEntity>(UserUtil.getInstance().getAllAccounts());
                if (accounts.size() == 1) {

                    RechargeTypeActivity.start(getActivity(), accounts.get(0).getId());
                    // Analytics calls tagged with where the deposit started; the chooser callback
                    // makes the same calls when recharge is picked there.
                    SensorsDataUtils.trackDepositPrepareEvent("Deposit via Android Assets");
                    AppsFlyerUtils.depositClickEvent();
                } else {
                    showChooseAccountPopup(accounts, OPTION_RECHARGE, 0);
                }
            }
        } else if (v == mWithdrawButton) {
            // Same flow as recharge: an error toast when the accounts are not loaded, a direct
            // start with one account, and the chooser otherwise.
            if (UserUtil.getInstance().getAllAccounts() == null){

                toast(R.string.current_account_error);

            }else {
                ArrayList<AccountEntity> withdrawAccounts = new ArrayList<AccountEntity>(UserUtil.getInstance().getAllAccounts());
                if (withdrawAccounts.size() == 1) {
                    WithdrawActivity.start(getActivity(), withdrawAccounts.get(0).getId());
                    SensorsDataUtils.trackWithdrawPrepareEvent("Withdraw via Android Assets");
                } else {
                    showChooseAccountPopup(withdrawAccounts, OPTION_WITHDRAW, 0);
                }
            }

        }else if (v == mTransferButton){

            // The account list must be loaded before the transfer-type popup opens, because its
            // callback copies that list.
            if (UserUtil.getInstance().getAllAccounts() == null){

                toast(R.string.current_account_error);

            }else {

                showTransferPopup();
            }

        }else if (v == mBillButton){

            // The bill screen needs a logged-in user; otherwise the login screen opens.
            if(UserUtil.getInstance().isLoggedIn()){
                BillActivity.start(getContext());
            }else{
                LoginActivity.start(getContext());
            }
        }else if (v == mSettingsView){
            SettingsActivity.start(getContext());
        } else if (v == mCreateAccountView) {
            CreateAccountNewActivity.start(getContext());
        }
    }

    /**
     * Shows an account chooser and routes the picked account by option: recharge and withdraw open
     * their screens with the account id, and transfer also passes transferType, which only this
     * option uses.
     */
    private void showChooseAccountPopup(List<AccountEntity> accounts, int option, int transferType) {

        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        builder.popupInfo.isViewMode = false;
        // Chained assignment turns off both soft-input auto-open and auto-dismiss on the same
        // popup settings object.
        builder.popupInfo.autoOpenSoftInput = builder.popupInfo.autoDismiss = Boolean.FALSE;

        SelectAccountBottomPopup selectAccountBottomSheet = new SelectAccountBottomPopup(getAttachActivity(),
                getString(R.string.select_account),
                accounts,
                new SelectAccountBottomPopup.OnAccountSelectedListener() {
                    @Override
                    public void onAccountSelected(AccountEntity account) {
                        if (option == OPTION_RECHARGE) {
                            RechargeTypeActivity.start(getActivity(), account.getId());
                            SensorsDataUtils.trackDepositPrepareEvent("Deposit via Android Assets");
                            AppsFlyerUtils.depositClickEvent();
                        } else if (option == OPTION_WITHDRAW) {
                            WithdrawActivity.start(getActivity(), account.getId());
                            SensorsDataUtils.trackWithdrawPrepareEvent("Withdraw via Android Assets");
                        } else if (option == OPTION_TRANSFER) {
                            TransferActivity.start(getActivity(), account.getId(), transferType);
                        }
                    }
                });
        // Financial accounts are offered in the chooser only for transfers.
        selectAccountBottomSheet.includeFinancial = (option == OPTION_TRANSFER);
        // The settings built above are attached by hand to the popup before it is shown.
        selectAccountBottomSheet.popupInfo = builder.popupInfo;
        selectAccountBottomSheet.show();
    }

    /**
     * Asks for a transfer type, then for an account. Once the type is chosen, the candidates are
     * all accounts plus the stock account if there is one. More than one candidate opens the
     * chooser; otherwise the active account is used, or an error toast appears when there is none.
     */
    private void showTransferPopup() {

        XPopup.Builder builder = new XPopup.Builder(getContext());

        builder.popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        builder.popupInfo.hasShadowBg = Boolean.TRUE;
        BasePopupView popupView = new TransferTypeBottomPopup(getContext(), new TransferTypeBottomPopup.OnTransferTypeSelectedListener() {
            @Override
            public void onTypeSelected(int type) {

                // Copied so that adding the stock account does not change UserUtil's own list.
                List<AccountEntity> accounts = new ArrayList<>(UserUtil.getInstance().getAllAccounts());
                if (UserUtil.getInstance().getStockAccount() != null) {
                    accounts.add(UserUtil.getInstance().getStockAccount());
                }
                // Example: one trading account plus a stock account gives a size of 2, so the
                // chooser opens; one trading account and no stock account gives 1, so the active
                // account is used.
                if (accounts.size() > 1) {
                    showChooseAccountPopup(accounts, OPTION_TRANSFER, type);
                } else {
                    if (UserUtil.getInstance().getActiveAccount() != null) {
                        TransferActivity.start(getActivity(), UserUtil.getInstance().getActiveAccount().getId(), type);
                    } else {
                        toast(R.string.current_account_error);
                    }
                }
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * Variant for a known account id: after the type is chosen it opens the transfer screen
     * directly, with no account chooser.
     */
    private void showTransferPopup(String id) {

        XPopup.Builder builder = new XPopup.Builder(getContext());

        builder.popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        builder.popupInfo.hasShadowBg = Boolean.TRUE;
        BasePopupView popupView = new TransferTypeBottomPopup(getContext(), new TransferTypeBottomPopup.OnTransferTypeSelectedListener() {
            @Override
            public void onTypeSelected(int type) {

                TransferActivity.start(getContext(), id, type);
            }
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    private void refreshLoginState() {
        // Returns without drawing when the fragment is detached or being removed, or when
        // isLoading() is false.
        if (isDetached() || isRemoving() || !isLoading()) {
            return;
        }
        // The header is filled only when there is both a login and loaded user info; otherwise the
        // else branch hides it.
        if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getUserInfo() != null) {
            mUserInfoLayout.setVisibility(View.VISIBLE);

            // The deposited flag picks the header: the balance header for users who have
            // deposited, or the no-money header with an animated background and a big recharge
            // button.
            if (UserUtil.getInstance().getUserInfo().getDeposited()){
                mNoMoneyLayout.setVisibility(View.GONE);
                mRechargedLayout.setVisibility(View.VISIBLE);
            }else {

                mNoMoneyLayout.setVisibility(View.VISIBLE);
                mRechargedLayout.setVisibility(View.GONE);

                // Picks the dark or light animated asset by night mode and loads it from app
                // assets as an APNG drawable.
                String name = "";
                if (ConfigUtil.isNightMode(getContext())) {
                    name = "mine_top_dark.png";
                } else {
                    name = "mine_top_light.png";
                }
                AssetStreamLoader loader = new AssetStreamLoader(getContext(), name);
                APNGDrawable drawable = new APNGDrawable(loader);
                mTopbgView.setImageDrawable(drawable);

                // A KYC status of 0 shows the registration-benefit tip; any other status hides it.
                if (UserUtil.getInstance().getUserInfo().getKycStatus() == 0){
                    mKycTipsLayout.setVisibility(View.VISIBLE);
                    mKycTipsView.setText(R.string.regist_to_get_new_user_benifit);
                }else {
                    mKycTipsLayout.setVisibility(View.GONE);
                }
            }

            // Falls back to a fixed prefix plus the user id when the display name is empty.
            if (!TextUtils.isEmpty(UserUtil.getInstance().getUserInfo().getDisplayName())) {
                mUserNameView.setText(UserUtil.getInstance().getUserInfo().getDisplayName());
            } else {
                mUserNameView.setText("ACME" + UserUtil.getInstance().getUserInfo().getId());
            }

            // Styles the badge by UserIntValue: 2 shows the green verified badge and is the only
            // case that loads the remote avatar; 1 shows verifying and 0 not submitted, both in
            // yellow; 3 shows failed in red. Any other value leaves the badge as it was.
            if (UserIntValue.getUserIntValue() == 2) {
                ShapeDrawableBuilder shapeDrawableBuilder = mKycStateLayout.getShapeDrawableBuilder();
                shapeDrawableBuilder.setSolidColor(getResources().getColor(R.color.green_translate));
                // Clears any gradient before intoBackground applies the builder to the layout
                // background.
                shapeDrawableBuilder.setSolidGradientColors(null);
                shapeDrawableBuilder.intoBackground();
                mKycStateIconView.setImageResource(R.mipmap.verify_tick);
                mKycValueView.setTextColor(getResources().getColor(R.color.green_normal));
                mKycValueView.setText(R.string.verified);
                if (!TextUtils.isEmpty(UserUtil.getInstance().getUserInfo().getHeadImg())) {
                    // Loads the avatar URL with Glide, using the default avatar as placeholder,
                    // then center-crops and circle-crops it.
                    GlideApp.with(mHeadImageView)
                            .load(UserUtil.getInstance().getUserInfo().getHeadImg())
                            .placeholder((R.mipmap.avatar_default))
                            .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop())).into(mHeadImageView);
                } else {
                    mHeadImageView.setImageResource(R.mipmap.avatar_default);
                }
            } else if (UserIntValue.getUserIntValue() == 1) {
                ShapeDrawableBuilder shapeDrawableBuilder = mKycStateLayout.getShapeDrawableBuilder();
                shapeDrawableBuilder.setSolidColor(getResources().getColor(R.color.yellow_translate));
                shapeDrawableBuilder.setSolidGradientColors(null);
                shapeDrawableBuilder.intoBackground();
                mKycStateIconView.setImageResource(R.mipmap.kyc_not_submit);
                mKycValueView.setTextColor(getResources().getColor(R.color.common_warning_text_color));
                mKycValueView.setText(R.string.verifying);
                mHeadImageView.setVisibility(View.VISIBLE);
                mHeadImageView.setImageResource(R.mipmap.avatar_default);

            } else if (UserIntValue.getUserIntValue() == 0) {
                ShapeDrawableBuilder shapeDrawableBuilder = mKycStateLayout.getShapeDrawableBuilder();
                shapeDrawableBuilder.setSolidColor(getResources().getColor(R.color.yellow_translate));
                shapeDrawableBuilder.setSolidGradientColors(null);
                shapeDrawableBuilder.intoBackground();
                mKycStateIconView.setImageResource(R.mipmap.kyc_not_submit);
                mKycValueView.setTextColor(getResources().getColor(R.color.common_warning_text_color));
                mKycValueView.setText(R.string.verify_not_submitted);
                mHeadImageView.setVisibility(View.VISIBLE);
                mHeadImageView.setImageResource(R.mipmap.avatar_default);
            } else if (UserIntValue.getUserIntValue() == 3) {
                ShapeDrawableBuilder shapeDrawableBuilder = mKycStateLayout.getShapeDrawableBuilder();
                shapeDrawableBuilder.setSolidColor(getResources().getColor(R.color.red_translate));
                shapeDrawableBuilder.setSolidGradientColors(null);
                shapeDrawableBuilder.intoBackground();
                mKycStateIconView.setImageResource(R.mipmap.verify_x);
                mKycValueView.setTextColor(getResources().getColor(R.color.red_normal));
                mKycValueView.setText(R.string.verify_fail);
                mHeadImageView.setVisibility(View.VISIBLE);
                mHeadImageView.setImageResource(R.mipmap.avatar_default);
            }
        } else {
            // Logged out: hides the user block and stops the refresh timer; onResume starts it
            // again.
            mUserInfoLayout.setVisibility(View.GONE);
            clearTimer();
        }
    }

    private void requestAccountTotal() {
        // Nothing is computed without a login, so mAccountTotalEntity and the display strings keep
        // their previous values.
        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }
        mAccountTotalEntity = new AccountEntity();

        if (UserUtil.getInstance().getAllAccounts() != null && UserUtil.getInstance().getAllAccounts().size() > 0) {

            // equity and settlementTmp are per-account temporaries reused inside the loop;
            // equityAll and profitLossHold hold the running sums.
            BigDecimal equityAll = BigDecimal.ZERO;
            BigDecimal equity = BigDecimal.ZERO;
            BigDecimal profitLossHold = BigDecimal.ZERO;
            BigDecimal settlementTmp = BigDecimal.ZERO;

            for (AccountEntity account : UserUtil.getInstance().getAllAccounts()) {
                equity = account.getEquityUsd();
                // Accounts with a null USD equity or null USD position profit are skipped in that
                // sum rather than failing.
                if (equity != null) {
                    equityAll = equityAll.add(equity);
                }
                settlementTmp = account.getPositionProfitUsd();
                if (settlementTmp != null) {
                    profitLossHold = profitLossHold.add(settlementTmp);
                }
            }

            // Sums are kept at four decimals with HALF_UP rounding. Example: equities 100.12345
            // and 50 sum to 150.12345, stored as "150.1235". Today's profit is always set to
            // "0.00" here, and the base currency is always "USD".
            mAccountTotalEntity.setEquity(equityAll.setScale(4, RoundingMode.HALF_UP).toPlainString());
            mAccountTotalEntity.setPositionProfit(profitLossHold.setScale(4, RoundingMode.HALF_UP).toPlainString());
            mAccountTotalEntity.setTodayProfit("0.00");
            mAccountTotalEntity.setBaseCurrency("USD");
        } else {
            mAccountTotalEntity.setBaseCurrency("USD");
            mAccountTotalEntity.setPositionProfit("0.00");
            mAccountTotalEntity.setTodayProfit("0.00");
            mAccountTotalEntity.setEquity("0.00");
        }
        // With no currency chosen, the display strings are the USD strings at four decimals.
        // Otherwise each value is multiplied by the stored rate and rounded to two decimals.
        // Example: equity "150.1235" at rate "7.1" gives 1065.87685, shown as "1065.88".
        if (mTotalAsetsCurrencyEntity == null) {
            mTotalAssetsCurrency = mAccountTotalEntity.getBaseCurrency();
            mTotalAssetsHoldProfitsValue = mAccountTotalEntity.getPositionProfit();
            mTotalAssetsTodayProfitsValue = mAccountTotalEntity.getTodayProfit();
            mTotalAssetsValue = mAccountTotalEntity.getEquity();
        } else {
            if (TextUtils.isEmpty(mAccountTotalEntity.getEquity())) {
                mTotalAssetsValue = "0.00";
            } else {
                mTotalAssetsValue = new BigDecimal(mAccountTotalEntity.getEquity()).multiply(
                        new BigDecimal(mTotalAsetsCurrencyEntity.getOriginalRate())).setScale(2, RoundingMode.HALF_UP).toPlainString();
            }

            if (TextUtils.isEmpty(mAccountTotalEntity.getPositionProfit())) {
                mTotalAssetsHoldProfitsValue = "0.00";
            } else {
                mTotalAssetsHoldProfitsValue = new BigDecimal(mAccountTotalEntity.getPositionProfit()).multiply(
                        new BigDecimal(mTotalAsetsCurrencyEntity.getOriginalRate())).setScale(2, RoundingMode.HALF_UP).toPlainString();
            }

            if (TextUtils.isEmpty(mAccountTotalEntity.getTodayProfit())) {
                mTotalAssetsTodayProfitsValue = "0.00";
            } else {
                mTotalAssetsTodayProfitsValue = new BigDecimal(mAccountTotalEntity.getTodayProfit()).multiply(
                        new BigDecimal(mTotalAsetsCurrencyEntity.getOriginalRate())).setScale(2, RoundingMode.HALF_UP).toPlainString();
            }
        }
        // Hides the skeleton once totals exist, redraws the summary, and passes the active account
        // to the first page.
        hideSkeleton();
        refreshTotalAssetsVisible();
        mAccountFragment.updateCurrentAccount(UserUtil.getInstance().getActiveAccount());
    }

    private void hideSkeleton() {
        // Hides after a 500 ms delay. Clearing the list lets showDialog work again, and repeat
        // calls do nothing once the list is empty.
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
    }

    private void refreshTotalAssetsVisible() {
        // Same guard as refreshLoginState: no drawing when detached, removing, or when isLoading()
        // is false.
        if (isDetached() || isRemoving() || !isLoading()) {
            return;
        }

        // Logged out: zero placeholders are drawn first. The branches below may overwrite them
        // when mAccountTotalEntity is still set.
        if (!UserUtil.getInstance().isLoggedIn()) {

            mTotalAssetsView.setText("0.00");
            mTotalAssetsUnitView.setText("USD");
            mProfitLossHoldView.setText("0.00");
        }

        // Reads the persisted flag on every redraw, so the eye toggle and other callers always
        // draw the current setting.
        mTotalAssetsVisible = ConfigUtil.getInstance().isHomeTotalAssetsVisible();

        if (mTotalAssetsVisible) {
            if (mAccountTotalEntity != null) {
                mTotalAssetsView.setText(FormatUtil.formatBalance(mTotalAssetsValue));
                mTotalAssetsUnitView.setText(mTotalAssetsCurrency);
                // The profit colour follows the sign of the converted hold profit, and the text is
                // a currency prefix plus the formatted amount, wrapped as left-to-right.
                mProfitLossHoldView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(mTotalAssetsHoldProfitsValue));
                mProfitLossHoldView.setText(FormatUtil.wrapLtr(ConfigUtil.getInstance().getCurrencyPrefix(mTotalAssetsCurrency)
                        + ConfigUtil.getInstance().formatPercentChange(FormatUtil.formatBalance(mTotalAssetsHoldProfitsValue))));
            }

            mAssetsEyeView.setImageResource(R.mipmap.eye_open);
        } else {
            // Masked mode replaces the amounts with "****". The unit and the profit colour still
            // show; the colour follows the unconverted position profit.
            mTotalAssetsView.setText("****");
            mAssetsEyeView.setImageResource(R.mipmap.eye_close);

            if (mAccountTotalEntity != null) {

                mTotalAssetsUnitView.setText(mTotalAssetsCurrency);
                mProfitLossHoldView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(mAccountTotalEntity.getPositionProfit()));
                mProfitLossHoldView.setText(ConfigUtil.getInstance().getCurrencyPrefix(mTotalAssetsCurrency)
                        .concat("****"));
            } else {
                // No totals yet: shows the USD unit and a zero profit, coloured as for the value
                // "0".
                mTotalAssetsUnitView.setText("USD");

                mProfitLossHoldView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue("0"));
                mProfitLossHoldView.setText("0.00");
            }

        }
    }

    private void showChooseCurrencyPopup() {

        // Offers four fixed currencies and marks the current one as selected; picking any of them,
        // the current one included, sends a rate request.
        List<CommonBottomSheetItemEntity> currencys = new ArrayList<CommonBottomSheetItemEntity>();
        currencys.add(new CommonBottomSheetItemEntity("USD", mTotalAssetsCurrency.equals("USD"), "USD"));
        currencys.add(new CommonBottomSheetItemEntity("CNY", mTotalAssetsCurrency.equals("CNY"), "CNY"));
        currencys.add(new CommonBottomSheetItemEntity("EUR", mTotalAssetsCurrency.equals("EUR"), "EUR"));
        currencys.add(new CommonBottomSheetItemEntity("GBP", mTotalAssetsCurrency.equals("GBP"), "GBP"));
        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getContext());
        builder.adapter.setData(currencys);
        builder.listener = new CommonBottomSheetDialog.OnListener() {
            @Override
            public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity data) {
                requestRate(data.getName());
            }
        };
        builder.show();

    }

    private void requestRate(String newBaseCurrency) {
        // Needs totals to convert and a non-empty currency code; otherwise no request is made.
        if (mAccountTotalEntity == null || TextUtils.isEmpty(newBaseCurrency)) {
            return;
        }
        CurrencyV2Api api = new CurrencyV2Api();
        // The base is the totals' base currency, which requestAccountTotal always sets to "USD";
        // the quote is the user's choice. The user level is sent when user info exists, and null
        // otherwise.
        api.setBase(mAccountTotalEntity.getBaseCurrency());
        api.setQuote(newBaseCurrency);
        api.setUserLevel(UserUtil.getInstance().getUserInfo() != null ? UserUtil.getInstance().getUserInfo().getUserLevel() : null);
        EasyHttp.get(this).api(api).request(new HttpCallback<HttpData<CurrencyEntity>>(this) {
            @Override
            public void onSucceed(HttpData<CurrencyEntity> result) {
                // A response with no data leaves the current currency and values unchanged.
                if (result.getData() != null) {
                    try {
                        mTotalAssetsCurrency = newBaseCurrency;
                        mTotalAsetsCurrencyEntity = result.getData();
                        // Each value is recomputed from the stored four-decimal USD totals, not
                        // from the values already on screen, so switching currencies repeatedly
                        // does not stack conversions.
                        mTotalAssetsValue = TextUtils.isEmpty(mAccountTotalEntity.getEquity()) ? "0.00"
                                : new BigDecimal(mAccountTotalEntity.getEquity()).multiply(
                                new BigDecimal(mTotalAsetsCurrencyEntity.getOriginalRate())).setScale(2, RoundingMode.HALF_UP).toPlainString();
                        mTotalAssetsHoldProfitsValue = TextUtils.isEmpty(mAccountTotalEntity.getPositionProfit()) ? "0.00"
                                : new BigDecimal(mAccountTotalEntity.getPositionProfit()).multiply(
                                new BigDecimal(mTotalAsetsCurrencyEntity.getOriginalRate())).setScale(2, RoundingMode.HALF_UP).toPlainString();
                        mTotalAssetsTodayProfitsValue = TextUtils.isEmpty(mAccountTotalEntity.getTodayProfit()) ? "0.00"
                                : new BigDecimal(mAccountTotalEntity.getTodayProfit()).multiply(
                                new BigDecimal(mTotalAsetsCurrencyEntity.getOriginalRate())).setScale(2, RoundingMode.HALF_UP).toPlainString();
                        refreshTotalAssetsVisible();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFail(Exception e) {
                // On failure only a toast is shown; the previous currency and values stay.
                toast(R.string.currency_info_error);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order on resume: redraw the header, start the timer, rebuild the tabs if the financial
        // account changed, then ask UserUtil to refresh the financial account.
        refreshLoginState();
        autoRefreshListData();
        updateFinancialTab();
        UserUtil.getInstance().refreshFinancialAccount();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the page is not visible; onResume starts it again with the counter
        // at 0.
        clearTimer();
    }


    @Override
    public void showDialog() {
        // 骨架屏loading 时不显示等待框
        if (mSkeletonScreens != null && mSkeletonScreens.size() > 0) {
            return;
        }
        super.showDialog();
    }

    private void showSkeleton() {
        // Covers both the pager area and the header with shimmering placeholder layouts; both are
        // added to mSkeletonScreens so hideSkeleton can remove them.
        ViewSkeletonScreen mineSkeleton = Skeleton.bind(mMineSkeletonLayout)
                .load(R.layout.cpt_skeleton_mine_viewpager)
                .color(R.color.skeleton_shimmer_color)
                .angle(20)
                .duration(1500).show();

        ViewSkeletonScreen mineHeaderSkeleton = Skeleton.bind(mMineHeaderLayout)
                .load(R.layout.cpt_skeleton_mine_header)
                .color(R.color.skeleton_shimmer_color)
                .angle(20)
                .duration(1500).show();

        mSkeletonScreens.add(mineSkeleton);
        mSkeletonScreens.add(mineHeaderSkeleton);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Ignored when isLoading() is false. Otherwise the old totals are dropped so the summary
        // shows defaults until requestAccountTotal runs again.
        if (!isLoading()) {
            return;
        }
        mAccountTotalEntity = null;
        refreshTotalAssetsVisible();
        refreshLoginState();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinancialAccountEvent(FinancialAccountEvent event) {
        // Adds or removes the financial tab when the financial account changes.
        updateFinancialTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDownColorChanged(UpDownColorEvent upDownColorEvent) {
        // Redraws so the profit colour follows the new up/down colour setting.
        refreshTotalAssetsVisible();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchToUCardEvent(SwitchToUCardEvent event) {
        if (mViewPager != null
                && mViewPager.getAdapter() != null
                && mPagerAdapter != null) {
            // Looked up because the U-Card index depends on the financial tab; -1 (not found) and
            // the already-selected page are skipped.
            int uCardIndex = mPagerAdapter.getFragmentIndex(UCardFragment.class);
            if (uCardIndex >= 0 && mViewPager.getCurrentItem() != uCardIndex) {
                mViewPager.setCurrentItem(uCardIndex);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchToAccountEvent(SwitchToAccountEvent event) {
        // The trade account page is always index 0.
        if (mViewPager != null
                && mViewPager.getAdapter() != null
                && mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentAccount(CurrentAccountEvent event) {
        // Redraws right away, then recomputes the totals and updates the first page if an active
        // account exists.
        if (!isLoading()) {
            return;
        }
        refreshTotalAssetsVisible();
        if (UserUtil.getInstance().getActiveAccount() != null) {
            requestAccountTotal();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initView, then removes the quotes listener and stops the
        // timer so no ticks reach the destroyed views.
        EventBus.getDefault().unregister(this);
        WsManagerHelper.getInstance().removeQuotesDataListener();
        clearTimer();
    }


    /**
     * Public entry that refetches all accounts, then recomputes the totals and refreshes the first
     * page's list whether or not the fetch succeeded.
     */
    public void refreshAllAccount() {
        UserUtil.getInstance().fetchAllAccounts(new UserUtil.OnGetAllAccountListener() {
            @Override
            public void onResult(boolean isSuccess, List<AccountEntity> accounts) {
                requestAccountTotal();
                if (mAccountFragment != null) {
                    mAccountFragment.refreshAdapterData(accounts);
                }
            }
        });
    }
}
