/*
 * Shows market quotes as a horizontal tab strip over a ViewPager, with one QuotesItemFragment page
 * per symbol category and a leading "all" page. initView finds the views and starts a shimmer
 * skeleton. initData builds the pages from the categories ConfigUtil already holds, which also
 * schedules the skeleton to hide, and then sends two trading-pair requests, one for forex and one
 * for CFD. Their results are written back into ConfigUtil, not into the pager. Tab taps move the
 * pager and page swipes move the tab highlight, so the two stay in step. A search keyword is kept
 * here and pushed to whichever page is current.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.ViewSkeletonScreen;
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
import com.obvitec.cpt.ui.activity.EditQuotesColumnActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.ui.adapter.CommonTabAdapter;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements both the tab callback and the pager callback so that either control can drive the
 * other; page changes also re-apply the stored keyword.
 */
public class QuotesMarketFragment extends AppFragment<MainActivity>
        implements CommonTabAdapter.OnTabListener, ViewPager.OnPageChangeListener {
    private RecyclerView mRvQuotesTab;
    private LinearLayout mRvQuotesTabLayout;
    private ViewPager mViewPager;
    private ImageView mListSetting;

    private CommonTabAdapter mTabAdapter;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    /**
     * Read from the arguments in initData and passed unchanged to every page created in
     * initViewPager.
     */
    private boolean mIsSimulateTrade;
    private boolean mIsSelectingMode;
    /**
     * Set directly on the instance by newInstance rather than stored in the arguments bundle, and
     * handed to each page as it is built.
     */
    private QuotesItemFragment.OnSymbolClickListener mListener;
    /**
     * Kept so that pages built later, and pages selected later, receive the same filter that was
     * last set through setKeyword.
     */
    private String mKeyword;
    /**
     * Both load flags are set false when a request starts and true when it succeeds or fails.
     */
    private boolean mForexListLoaded;
    private boolean mCFDListLoaded;
    private FrameLayout mSkeletonLayout;
    /**
     * Holds every skeleton shown by showSkeleton until hideSkeleton hides them and empties the
     * list.
     */
    private List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    /**
     * Shortcut for the normal quotes screen: not selecting mode and no symbol-click listener.
     */
    public static QuotesMarketFragment newInstance(boolean isSimulateTrade) {
        return newInstance(isSimulateTrade, false, null);
    }

    public static QuotesMarketFragment newInstance(
            boolean isSimulateTrade,
            boolean isSelectingMode,
            QuotesItemFragment.OnSymbolClickListener listener) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_simulate_trade", isSimulateTrade);
        bundle.putBoolean("is_selecting_mode", isSelectingMode);
        QuotesMarketFragment fragment = new QuotesMarketFragment();
        fragment.setArguments(bundle);
        fragment.mListener = listener;
        return fragment;
    }

    /**
     * The hide runs 500 ms later, not at once, and hides every recorded skeleton before clearing
     * the list so later calls find nothing left to hide.
     */
    private void hideSkeleton() {
        postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (mSkeletonScreens != null && mSkeletonScreens.size() > 0) {
                            for (SkeletonScreen screen : mSkeletonScreens) {
                                screen.hide();
                            }
                        }
                        mSkeletonScreens.clear();
                    }
                },
                500L);
    }

    /**
     * The pages come from the categories present in ConfigUtil at call time; forex categories come
     * before CFD ones, and each group is added only when its feature is enabled. Because the
     * network responses only update ConfigUtil, newer categories appear only the next time this
     * method runs. It relies on the views found in initView.
     */
    private void initViewPager() {
        List<SymbolTypeKeyValueEntity> categories = new ArrayList<>();
        if (ConfigUtil.getInstance().isForexEnabled()) {
            categories.addAll(ConfigUtil.getInstance().getForexCategories());
        }
        if (ConfigUtil.getInstance().isCfdEnabled()) {
            categories.addAll(ConfigUtil.getInstance().getCfdCategories());
        }
        // The "all" entry is inserted at index 0 after the others are added, so it is always the
        // first tab and page. With both features disabled it is the only page.
        categories.add(
                0,
                new SymbolTypeKeyValueEntity(
                        998, getString(R.string.all), -1, getString(R.string.all)));
        mPagerAdapter = new FragmentPagerAdapter<>(getChildFragmentManager());

        mTabAdapter = new CommonTabAdapter(getAttachActivity());
        mTabAdapter.setIndicatorVisible(false);
        // Each category adds one page and one tab at the same position, so a tab index always
        // equals its page index, which onTabSelected and onPageSelected depend on.
        for (int i = 0; i < categories.size(); i++) {
            QuotesItemFragment fragment =
                    QuotesItemFragment.newInstance(
                            1,
                            categories.get(i).getParentKey(),
                            categories.get(i).getKey(),
                            mIsSimulateTrade,
                            mIsSelectingMode,
                            0,
                            true,
                            true,
                            mListener);
            fragment.setKeyword(mKeyword);
            mPagerAdapter.addFragment(fragment, categories.get(i).getValue());
            mTabAdapter.addItem(categories.get(i).getValue());
        }
        // The tab bar is only shown when there is more than the "all" tab
        mRvQuotesTabLayout.setVisibility(mTabAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // The limit equals the page count, so every page stays alive once created. This is also
        // why refreshAllPager can reach every page through the adapter.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mTabAdapter.setOnTabListener(this);
        mRvQuotesTab.setLayoutManager(
                new LinearLayoutManager(getAttachActivity(), RecyclerView.HORIZONTAL, false));
        mRvQuotesTab.setAdapter(mTabAdapter);
        hideSkeleton();
    }

    /**
     * Fetches the CFD trading-pair list, which is app category 2. The request parameters come from
     * the user readers when an active account exists; otherwise they come from the config readers,
     * with no account id.
     */
    private void requestCFDTradingPairList() {
        mCFDListLoaded = false;
        // The active account is checked separately for each parameter, so all four choices rely on
        // it not changing during these lines.
        String accountId =
                UserUtil.getInstance().getActiveAccount() != null
                        ? UserAccountNameAccessor.getAccountName()
                        : null;
        String env =
                UserUtil.getInstance().getActiveAccount() != null
                        ? UserTextReader.read()
                        : ConfigTextReader.read();
        String group =
                UserUtil.getInstance().getActiveAccount() != null
                        ? UserStringReader.read()
                        : ConfigStringReader.read();
        int platform =
                UserUtil.getInstance().getActiveAccount() != null
                        ? UserIntReader.read()
                        : ConfigIntReader.read();
        TradingPairListV2Api api = new TradingPairListV2Api();
        api.setAppCategory(2);
        api.setAccountId(accountId);
        api.setEnv(env);
        api.setGroup(group);
        api.setPlatform(platform);
        EasyHttp.post(this)
                .api(api)
                .request(
                        new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {

                            @Override
                            public void onStart(Call call) {
                                // ignore
                            }

                            @Override
                            public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                                // Stored symbols and categories are replaced only when the
                                // response has a non-empty symbol list. An empty or missing list
                                // leaves the values already in ConfigUtil as they were.
                                if (result.getData() != null
                                        && result.getData().getSymbols() != null
                                        && !result.getData().getSymbols().isEmpty()) {
                                    ConfigUtil.getInstance()
                                            .setCfdSymbols(result.getData().getSymbols());
                                    ConfigUtil.getInstance()
                                            .setCfdCategories(result.getData().getSubCategories());
                                }
                                // Set on both success and failure, so it means the request has
                                // finished, not that it succeeded.
                                mCFDListLoaded = true;
                            }

                            @Override
                            public void onFail(Exception e) {
                                e.printStackTrace();
                                mCFDListLoaded = true;
                            }

                            @Override
                            public void onEnd(Call call) {
                                // ignore
                            }
                        });
    }

    /**
     * Same flow as the CFD request but with app category 1. It fills the forex symbols and
     * categories in ConfigUtil and uses its own load flag.
     */
    private void requestForexTradingPairList() {
        mForexListLoaded = false;
        String accountId =
                UserUtil.getInstance().getActiveAccount() != null
                        ? UserAccountNameAccessor.getAccountName()
                        : null;
        String env =
                UserUtil.getInstance().getActiveAccount() != null
                        ? UserTextReader.read()
                        : ConfigTextReader.read();
        String group =
                UserUtil.getInstance().getActiveAccount() != null
                        ? UserStringReader.read()
                        : ConfigStringReader.read();
        int platform =
                UserUtil.getInstance().getActiveAccount() != null
                        ? UserIntReader.read()
                        : ConfigIntReader.read();
        TradingPairListV2Api api = new TradingPairListV2Api();
        api.setAppCategory(1);
        api.setAccountId(accountId);
        api.setEnv(env);
        api.setGroup(group);
        api.setPlatform(platform);
        EasyHttp.post(this)
                .api(api)
                .request(
                        new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {

                            @Override
                            public void onStart(Call call) {
                                // ignore
                            }

                            @Override
                            public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                                // As with CFD, an empty symbol list keeps the previous forex data.
                                if (result.getData() != null
                                        && result.getData().getSymbols() != null
                                        && !result.getData().getSymbols().isEmpty()) {
                                    ConfigUtil.getInstance()
                                            .setForexSymbols(result.getData().getSymbols());
                                    ConfigUtil.getInstance()
                                            .setForexCategories(result.getData().getSubCategories());
                                }
                                mForexListLoaded = true;
                            }

                            @Override
                            public void onFail(Exception e) {
                                e.printStackTrace();
                                mForexListLoaded = true;
                            }

                            @Override
                            public void onEnd(Call call) {
                                // ignore
                            }
                        });
    }

    /**
     * Shows a shimmer placeholder over the skeleton layout and records the screen so hideSkeleton
     * can remove it later.
     */
    private void showSkeleton() {
        ViewSkeletonScreen s =
                Skeleton.bind(mSkeletonLayout)
                        .load(R.layout.cpt_skeleton_quotes_type)
                        .angle(20)
                        .color(R.color.skeleton_shimmer_color)
                        .duration(1500)
                        .show();
        mSkeletonScreens.add(s);
    }

    /**
     * Returns 0 when there are no arguments or no "quotes_type" value.
     */
    public int getAppCategory() {
        if (getArguments() == null) {
            return 0;
        }
        return getArguments().getInt("quotes_type", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_quotes_type;
    }

    @Override
    public void initData() {
        // Assumes arguments exist, as newInstance always sets them. Both flags must be read before
        // initViewPager, because the pages are created with their values.
        mIsSimulateTrade = getArguments().getBoolean("is_simulate_trade", false);
        mIsSelectingMode = getArguments().getBoolean("is_selecting_mode", false);
        initViewPager();
        // Both requests are sent after the pager is already built, so the first display uses
        // whatever category data ConfigUtil held beforehand.
        requestForexTradingPairList();
        requestCFDTradingPairList();
    }

    @Override
    public void initView() {
        mSkeletonLayout = findViewById(R.id.quotes_skeleton_layout);
        mRvQuotesTabLayout = findViewById(R.id.rv_quotes_tab_ll);
        mRvQuotesTab = findViewById(R.id.rv_quotes_tab);
        mViewPager = findViewById(R.id.rv_quotes_viewpager);
        mListSetting = findViewById(R.id.list_setting);
        mListSetting.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditQuotesColumnActivity.start(getContext());
                    }
                });
        showSkeleton();
    }

    /**
     * Only on resumes after the first, and only when no pages exist, the pager is rebuilt and both
     * lists are requested again.
     */
    @Override
    public void onFragmentResume(boolean first) {
        if (!first && (mPagerAdapter == null || mPagerAdapter.getCount() == 0)) {
            initViewPager();
            requestForexTradingPairList();
            requestCFDTradingPairList();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    /**
     * Moves the tab highlight and the tab strip to the new page, then re-applies the current
     * keyword to that page.
     */
    @Override
    public void onPageSelected(int pageChange) {
        // Guards against page callbacks arriving before initViewPager has created the tab adapter.
        if (mTabAdapter == null) {
            return;
        }
        mTabAdapter.setSelectedPosition(pageChange);
        mRvQuotesTab.getLayoutManager().scrollToPosition(pageChange);
        refreshCurrentPager();
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Tab index maps straight to page index; setting the item then triggers onPageSelected, which
     * updates the highlight.
     */
    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        mViewPager.setCurrentItem(position);
        return false;
    }

    /**
     * Asks every page to reload its list. The cast holds because initViewPager adds only
     * QuotesItemFragment pages.
     */
    public void refreshAllPager() {
        if (mViewPager == null || mPagerAdapter == null || mPagerAdapter.getCount() < 0) {
            return;
        }
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            ((QuotesItemFragment) mPagerAdapter.getItem(i)).refreshListData();
        }
    }

    /**
     * Only the current page gets the keyword here; other pages get it when they become current
     * through onPageSelected.
     */
    public void refreshCurrentPager() {
        if (mViewPager == null
                || mPagerAdapter == null
                || mPagerAdapter.getCount() < mViewPager.getCurrentItem()) {
            return;
        }
        ((QuotesItemFragment) mPagerAdapter.getItem(mViewPager.getCurrentItem()))
                .setKeyword(mKeyword);
    }

    /**
     * Stores the keyword first so pages selected later also pick it up, then applies it to the
     * visible page.
     */
    public void setKeyword(String keyword) {
        mKeyword = keyword;
        refreshCurrentPager();
    }

    /**
     * Reloads only the visible page's list, unlike refreshAllPager, which reloads every page.
     */
    public void refreshViewPagerCurrentPage() {
        if (mViewPager == null
                || mPagerAdapter == null
                || mPagerAdapter.getCount() < mViewPager.getCurrentItem()) {
            return;
        }
        ((QuotesItemFragment) mPagerAdapter.getItem(mViewPager.getCurrentItem()))
                .refreshListData();
    }
}
