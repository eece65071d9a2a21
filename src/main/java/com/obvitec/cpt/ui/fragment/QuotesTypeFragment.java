/*
 * Shows one quotes category as a horizontal tab strip over a ViewPager of QuotesItemFragment
 * pages, with a shimmering skeleton placeholder until the pages are built. newInstance packs the
 * settings into arguments, and initData reads them back. For the self-choose type the pages are
 * assembled locally; for other types a trading pair request fetches subcategories, and
 * initViewPager turns them into one page and one tab each. Tab taps move the pager and page
 * changes move the tab selection, so the two stay in step. The search keyword lives in mKeyword
 * and is pushed to whichever page is current.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.SymbolTypeKeyValueEntity;
import com.obvitec.cpt.http.cptapi.TradingPairListV2Api;
import com.obvitec.cpt.http.cptapi.ConfigIntReader;
import com.obvitec.cpt.http.cptapi.UserIntReader;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.ConfigTextReader;
import com.obvitec.cpt.http.cptapi.UserStringReader;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.ConfigIntAccessor;
import com.obvitec.cpt.ui.activity.UserProfileIntAccessor;
import com.obvitec.cpt.ui.activity.ConfigStringAccessor;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.ui.activity.UserAccountHolder;
import com.obvitec.cpt.ui.adapter.CommonTabAdapter;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class QuotesTypeFragment extends AppFragment<MainActivity> implements CommonTabAdapter.OnTabListener, ViewPager.OnPageChangeListener {

    /**
     * Category codes stored as "quotes_type" and sent as the app category of the trading pair
     * request; the self-choose code skips the request.
     */
    public static final int TYPE_FOREX = 1;
    public static final int TYPE_CFD = 2;
    //外汇和贵金属行情Tab
    public static final int TYPE_FOREX_AND_CFD = 998;

    public static final int TYPE_US_STOCK = 3;
    public static final int TYPE_HK_STOCK = 4;
    public static final int TYPE_SELF_CHOOSE = 999;

    //自选的子类型：外汇和贵金属行情Tab
    public static final int TYPE_SELF_CHOOSE_SUBTYPE_FOREX_CFD = 99901;

    //自选的子类型：股票
    public static final int TYPE_SELF_CHOOSE_SUBTYPE_STOCK = 99902;

    /**
     * Convenience overload with selecting mode off and no click listener.
     */
    public static QuotesTypeFragment newInstance(int quotesType, boolean isSimulateTrade, int maxCount, boolean supportSort) {
        return newInstance(quotesType, isSimulateTrade, false, maxCount, supportSort, null);
    }

    /**
     * The listener is kept in a field, not in the bundle, so it is null if the framework recreates
     * the fragment from its arguments alone.
     */
    public static QuotesTypeFragment newInstance(int quotesType, boolean isSimulateTrade, boolean isSelectingMode, int maxCount, boolean supportSort, QuotesItemFragment.OnSymbolClickListener listener) {
        QuotesTypeFragment quotesTypeFragment = new QuotesTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("quotes_type", quotesType);
        bundle.putBoolean("is_simulate_trade", isSimulateTrade);
        bundle.putBoolean("is_selecting_mode", isSelectingMode);
        bundle.putInt("max_count", maxCount);
        bundle.putBoolean("support_sort", supportSort);
        quotesTypeFragment.setArguments(bundle);
        quotesTypeFragment.mListener = listener;
        return quotesTypeFragment;
    }

    private FrameLayout mSkeletonLayout;
    /**
     * Gets one entry per showSkeleton call; hideSkeleton hides and clears them all.
     */
    private List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();
    private RecyclerView mRvQuotesTab;
    private LinearLayout mRvQuotesTabLayout;
    private ViewPager mViewPager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private CommonTabAdapter mTabAdapter;
    private QuotesItemFragment.OnSymbolClickListener mListener;
    private int mQuotesType;
    private boolean mIsSimulateTrade;
    private boolean mIsSelectingMode;
    private int mMaxCount;
    private String mKeyword;
    private boolean mSupportSort;

    /**
     * Falls back to 0 when no arguments were set, unlike initData, which expects them.
     */
    public int getAppCategory() {
        return getArguments() == null ? 0 : getArguments().getInt("quotes_type", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_quotes_type;
    }

    @Override
    public void initView() {
        mSkeletonLayout = (FrameLayout) findViewById(R.id.quotes_skeleton_layout);
        mRvQuotesTab = (RecyclerView) findViewById(R.id.rv_quotes_tab);
        mViewPager = (ViewPager) findViewById(R.id.rv_quotes_viewpager);
        mRvQuotesTabLayout = (LinearLayout) findViewById(R.id.rv_quotes_tab_ll);
        mRvQuotesTabLayout.setVisibility(View.GONE);
        //骨架屏
        showSkeleton();
    }

    @Override
    public void initData() {
        // These reads need the arguments that newInstance sets. Missing ints default to 0, and
        // sorting defaults to on.
        mQuotesType = getArguments().getInt("quotes_type");
        mIsSimulateTrade = getArguments().getBoolean("is_simulate_trade", false);
        mIsSelectingMode = getArguments().getBoolean("is_selecting_mode", false);
        mMaxCount = getArguments().getInt("max_count");
        mSupportSort = getArguments().getBoolean("support_sort", true);

        // Self-choose pages need no server data, so they are built at once with a null list.
        if (mQuotesType == TYPE_SELF_CHOOSE) {
            //自选不请求接口，直接构建Tab
            initViewPager(null);
        } else {
            requestTradingPairList();
        }
    }

    @Override
    public void onFragmentResume(boolean first) {
        // The first resume is skipped because initData has already started loading. Later resumes
        // rebuild only when no pages exist, which covers a failed or empty request.
        if (!first) {
            if (mPagerAdapter == null || mPagerAdapter.getCount() == 0) {
                if (mQuotesType == TYPE_SELF_CHOOSE) {
                    initViewPager(null);
                } else {
                    requestTradingPairList();
                }
            }
        }
    }

    /**
     * 分类型的tab页
     */
    private void initViewPager(List<SymbolTypeKeyValueEntity> dataList) {
        // Each call makes fresh adapters, so rebuilding replaces any earlier pages and tabs.
        mPagerAdapter = new FragmentPagerAdapter<>(getChildFragmentManager());
        mTabAdapter = new CommonTabAdapter(getAttachActivity());
        if (mQuotesType == TYPE_SELF_CHOOSE) {
            // The forex/CFD page is added only when either market is enabled; if neither is,
            // self-choose ends up with zero pages.
            if (ConfigUtil.getInstance().isForexEnabled() || ConfigUtil.getInstance().isCfdEnabled()) {
                //自选外汇和贵金属，在这里自己拼装
                QuotesItemFragment cfdFragment = QuotesItemFragment.newInstance(2, TYPE_SELF_CHOOSE_SUBTYPE_FOREX_CFD, 0, mIsSimulateTrade, mIsSelectingMode, mMaxCount, false, mSupportSort, mListener);
                cfdFragment.setKeyword(mKeyword);
                mPagerAdapter.addFragment(cfdFragment, getString(R.string.forex_cfd));
                mTabAdapter.addItem(getString(R.string.forex_cfd));
            }
            if (!mIsSimulateTrade) {
                ConfigUtil.getInstance();
                ConfigUtil.getInstance();
            }
        } else {
            // Reached only with a non-empty list from the request. Each entry's key selects the
            // page's subcategory and its value is the tab title.
            for (int i = 0; i < dataList.size(); i++) {
                QuotesItemFragment quotesItemFragment = QuotesItemFragment.newInstance(1, mQuotesType, dataList.get(i).getKey(), mIsSimulateTrade, mIsSelectingMode, mMaxCount, false, mSupportSort, mListener);
                quotesItemFragment.setKeyword(mKeyword);
                mPagerAdapter.addFragment(quotesItemFragment, dataList.get(i).getValue());
                mTabAdapter.addItem(dataList.get(i).getValue());
            }
        }

        // The strip only appears with two or more tabs; a single subcategory gives one page and no
        // strip.
        mRvQuotesTab.setVisibility(mTabAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // The limit equals the page count, so every page stays alive instead of only the
        // neighbours of the current one.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mTabAdapter.setOnTabListener(this);
        mRvQuotesTab.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRvQuotesTab.setAdapter(mTabAdapter);

        // Pages are ready, so the placeholder is removed.
        hideSkeleton();
    }

    private void hideSkeleton() {
        //骨架屏消失
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list is created at field initialisation, so the null check never fails here.
                if (mSkeletonScreens != null && mSkeletonScreens.size() > 0) {
                    for (SkeletonScreen screen : mSkeletonScreens) {
                        screen.hide();
                    }
                }
                // Clearing the list stops a later hideSkeleton from touching screens that are
                // already hidden. The 500 ms delay keeps the shimmer visible briefly after the
                // pages appear.
                mSkeletonScreens.clear();
            }
        }, 500);
    }

    /**
     * 获取行情交易对列表
     */
    private void requestTradingPairList() {
        String accountName = null, env = null, group = null;
        int platform = 0;

        // Stock types use the stock account and the others use the active account. Each value
        // falls back to configuration when that account is null.
        if (mQuotesType == TYPE_HK_STOCK || mQuotesType == TYPE_US_STOCK) {
            if (UserUtil.getInstance().getStockAccount() != null) {
                // With no account, the account name stays null and is sent as null.
                accountName = UserAccountHolder.getUserAccount();
            }
            env = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getTradeServer() :
                    ConfigStringAccessor.getConfigString();
            group = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getGroupName() :
                    ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup();
            platform = UserUtil.getInstance().getStockAccount() != null ?
                    UserProfileIntAccessor.getProfileInt() : ConfigIntAccessor.getConfigInt();
        } else {
            if (UserUtil.getInstance().getActiveAccount() != null) {
                accountName = UserAccountNameAccessor.getAccountName();
            }
            env = UserUtil.getInstance().getActiveAccount() != null ?
                    UserTextReader.read() : ConfigStringReader.read();
            group = UserUtil.getInstance().getActiveAccount() != null ?
                    UserStringReader.read() : ConfigTextReader.read();
            platform = UserUtil.getInstance().getActiveAccount() != null ?
                    UserIntReader.read() : ConfigIntReader.read();
        }

        TradingPairListV2Api api = new TradingPairListV2Api();
        api.setAccountId(accountName);
        api.setGroup(group);
        api.setEnv(env);
        api.setPlatform(platform);
        api.setAppCategory(mQuotesType);

        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {

            @Override
            public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                if (result != null) {
                    if (result.getData() != null) {
                        List<SymbolTypeKeyValueEntity> list = result.getData().getSubCategories();
                        // A null or empty list builds nothing: the skeleton keeps showing until a
                        // later resume retries.
                        if (list != null && list.size() > 0) {
                            if (list.size() > 1) {
                                // Adds an "all" tab with key -1 in front. For example, server
                                // entries A and B give the tabs all, A, B, while a lone entry A
                                // gets no "all" tab.
                                list.add(0, new SymbolTypeKeyValueEntity(-1, getString(R.string.all)));
                            }
                            initViewPager(list);
                        }
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                // Failure is only logged; no pages exist, so the next non-first resume requests
                // again.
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Guards against page events arriving before initViewPager has made the tab adapter.
        if (mTabAdapter == null) {
            return;
        }
        mTabAdapter.setSelectedPosition(position);
        // Scrolls the strip so the selected tab is on screen.
        mRvQuotesTab.getLayoutManager().scrollToPosition(position);
        // Reapplies the keyword to the newly shown page, because setKeyword only reaches the page
        // that was current at the time.
        refreshCurrentPager();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, final int position) {
        // Moving the pager fires onPageSelected, which updates the tab highlight.
        mViewPager.setCurrentItem(position);
        return false;
    }

    private void showSkeleton() {
        // Binds the shimmer skeleton over the placeholder layout; the screen is kept so
        // hideSkeleton can remove it.
        SkeletonScreen skeletonScreen = Skeleton.bind(mSkeletonLayout)
                .load(R.layout.cpt_skeleton_quotes_type)
                .angle(20)
                .color(R.color.skeleton_shimmer_color)
                .duration(1500)
                .show();
        mSkeletonScreens.add(skeletonScreen);
    }

    /**
     * Reloads every page. The casts hold because initViewPager only adds QuotesItemFragment pages.
     */
    public void refreshAllPager() {
        if (mViewPager == null) {
            return;
        }
        if (mPagerAdapter == null || mPagerAdapter.getCount() < 0) {
            return;
        }
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            QuotesItemFragment quotesItemFragment = (QuotesItemFragment) mPagerAdapter.getItem(i);
            quotesItemFragment.refreshListData();
        }
    }

    public void refreshCurrentPager() {
        if (mViewPager == null) {
            return;
        }
        // Skips when the current index is past the page count, for example an empty adapter with
        // current item 0.
        if (mPagerAdapter == null || mPagerAdapter.getCount() <= mViewPager.getCurrentItem()) {
            return;
        }
        QuotesItemFragment quotesItemFragment = (QuotesItemFragment) mPagerAdapter.getItem(mViewPager.getCurrentItem());
        quotesItemFragment.setKeyword(mKeyword);
    }

    /**
     * Unlike refreshCurrentPager, this reloads the current page's list instead of reapplying the
     * keyword.
     */
    public void refreshViewPagerCurrentPage() {
        if (mViewPager == null) {
            return;
        }
        if (mPagerAdapter == null || mPagerAdapter.getCount() <= mViewPager.getCurrentItem()) {
            return;
        }
        QuotesItemFragment quotesItemFragment = (QuotesItemFragment) mPagerAdapter.getItem(mViewPager.getCurrentItem());
        quotesItemFragment.refreshListData();
    }

    /**
     * The stored keyword is also passed to pages built later and to pages selected later.
     */
    public void setKeyword(String keyword) {
        mKeyword = keyword;
        refreshCurrentPager();
    }
}
