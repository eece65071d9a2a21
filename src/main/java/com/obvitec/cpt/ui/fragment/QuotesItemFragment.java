/*
 * Shows one list of market symbols, chosen by the quotes type in the arguments Bundle: a plain
 * market list, favourites with recommendations, or one of several rankings. refreshListData picks
 * a loader for that type. Most loaders first show a cached list, then post an EasyHttp request
 * whose callback replaces mOriginSymbols, merges in the latest cached tickers through
 * updateAdapterData, and calls refreshByKeyword, a recycler setup method and autoRefreshListData.
 * mOriginSymbols is the shared source list: dealSort derives the sorted, count-limited rows from
 * it, and refreshByKeyword filters those by mKeyword and pushes the result into every quotes
 * adapter. While resumed, a Timer copies cached tickers into the rows every 500 ms on the UI
 * thread and, at most once a minute, asks for sparkline trends; initData relies on the views bound
 * in initView and runs checkCustomMode, then checkStockMode, then the first load.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.toast.Toaster;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.CurrentAccountEvent;
import com.obvitec.cpt.event.HotListEvent;
import com.obvitec.cpt.event.LoginEvent;
import com.obvitec.cpt.event.QuoteTrendUpdatedEvent;
import com.obvitec.cpt.event.QuotesEvent;
import com.obvitec.cpt.event.TradeEvent;
import com.obvitec.cpt.event.TradeModeEvent;
import com.obvitec.cpt.greendao.GreenDBUtils;
import com.obvitec.cpt.greendao.QuotesColumnEntity;
import com.obvitec.cpt.http.cptapi.AddFavApi;
import com.obvitec.cpt.http.cptapi.ConfigIntReader;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.ConfigTextReader;
import com.obvitec.cpt.http.cptapi.DelFavApi;
import com.obvitec.cpt.http.cptapi.PublicSuggestSymbolsApi;
import com.obvitec.cpt.http.cptapi.RankHotApi;
import com.obvitec.cpt.http.cptapi.RankingProfitApi;
import com.obvitec.cpt.http.cptapi.RankingTradeAmountApi;
import com.obvitec.cpt.http.cptapi.RankingTradeHistoryApi;
import com.obvitec.cpt.http.cptapi.SuggestSymbolsApi;
import com.obvitec.cpt.http.cptapi.TradingPairListV2Api;
import com.obvitec.cpt.http.cptapi.UserIntReader;
import com.obvitec.cpt.http.cptapi.UserStringReader;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.ConfigIntAccessor;
import com.obvitec.cpt.ui.activity.ConfigStringAccessor;
import com.obvitec.cpt.ui.activity.KLineTabsActivity;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.RankActivity;
import com.obvitec.cpt.ui.activity.SimulateMainActivity;
import com.obvitec.cpt.ui.activity.UserAccountHolder;
import com.obvitec.cpt.ui.activity.UserAccountLongStringAccessor;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.ui.activity.UserProfileIntAccessor;
import com.obvitec.cpt.ui.adapter.QuotesAdapter;
import com.obvitec.cpt.ui.adapter.QuotesEditableAdapter;
import com.obvitec.cpt.ui.adapter.QuotesNameAdapter;
import com.obvitec.cpt.ui.adapter.QuotesNewAdapter;
import com.obvitec.cpt.ui.adapter.RecommendAdapter;
import com.obvitec.cpt.ui.adapter.SmartRecommendAdapter;
import com.obvitec.cpt.ui.quote.MarketQuoteServiceBridge;
import com.obvitec.cpt.ui.quote.MarketSparklineCache;
import com.obvitec.cpt.util.CacheUtil;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.ScrollControlledHorizontalScrollView;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Typed on MainActivity as its attach activity. Each instance is configured once through
 * newInstance and its Bundle, and its Timer and EventBus subscription live between
 * initView/onResume and onPause/onDestroy.
 */
public final class QuotesItemFragment extends AppFragment<MainActivity> {

    /**
     * Callback for picking a symbol. When it is set, tapping a row in any of the quotes adapters
     * hands that SymbolEntity here instead of making it the current symbol and opening
     * KLineTabsActivity.
     */
    public interface OnSymbolClickListener {
        void onSymbolClick(SymbolEntity symbolEntity);
    }

    /**
     * Bundle keys, followed by the quotes type values that refreshListData switches on.
     * SELF_RECOMMEND (11) uses the same loader as SELF_CHOOSE (2) but adds the smart
     * recommendation grid. initView, initData and refreshListData read keys and types through
     * string and number literals rather than these constants, so any changed value must be changed
     * there as well.
     */
    public static final String QUOTES_FRAGMENT_TYPE_KEY = "quotes_fragment_type";
    public static final int COMMON = 1;
    public static final int SELF_CHOOSE = 2;
    public static final int SELF_RECOMMEND = 11;
    public static final int RANK_UP = 3;
    public static final int RANK_DOWN = 4;
    public static final int RANK_HOT = 5;
    public static final int RANK_PROFIT = 6;
    public static final int RANK_US_STOCKS = 7;
    public static final int RANK_HK_STOCKS = 8;
    public static final int RANK_TRADE_AMOUNT = 9;
    public static final int RANK_TRADE_HISTORY = 10;

    /**
     * Market category from the Bundle. 1 and 2 go through the trading-account path, and 3 and 4
     * through the stock-account path. 998 loads every market, and 99901 and 99902 select the
     * "forex+cfd" and "stock" favourites. ConfigUtil's getters tie 1 to forex, 2 to CFD, 3 to US
     * and 4 to HK symbols.
     */
    private int mAppCategory;
    public static final String QUOTES_CATEGORY_KEY = "quotes_category";
    public static final String QUOTES_SUB_CATEGORY_KEY = "quotes_subcategory";
    public static final String IS_SIMULATE_TRADE_KEY = "is_simulate_trade";
    public static final String MAX_COUNT_KEY = "max_count";
    public static final String IS_SELECTING_MODE_KEY = "is_selecting_mode";
    public static final String SUPPORT_SORT = "support_sort";
    public static final String SUPPORT_CUSTOM_MODE = "support_custom_mode";

    /**
     * Values stored in mSortField and matched by number in dealSort's comparators. checkCustomMode
     * maps the column code "high" to SORT_FIELD_HITH. SORT_FIELD_SLEEP orders by isTradingOpen and
     * is reached from the "sleep" column.
     */
    public static final int SORT_FIELD_NONE = 0;
    public static final int SORT_FIELD_NAME = 1;
    public static final int SORT_FIELD_BUY_PRICE = 2;
    public static final int SORT_FIELD_SELL_PRICE = 3;
    public static final int SORT_FIELD_TODAY_ROSE = 4;
    public static final int SORT_FIELD_SPREAD = 5;
    public static final int SORT_FIELD_HITH = 6;
    public static final int SORT_FIELD_LOW = 7;
    public static final int SORT_FIELD_TIME = 8;
    public static final int SORT_FIELD_SLEEP = 9;

    /**
     * mSortType cycles ASC, DESC, DEFAULT on repeated taps of the same header in sortByField. With
     * DEFAULT (0) and a field still set, dealSort copies the list without sorting it, so the rows
     * keep the server order.
     */
    public static final int SORT_TYPE_DEFAULT = 0;
    public static final int SORT_TYPE_ASC = 1;
    public static final int SORT_TYPE_DESC = 2;

    /**
     * mMaxCount caps the rows dealSort returns. For types other than 11 a value of 0 means no cap.
     * mSubCategory picks a CFD sub-list; only values above 1 are sent to the server.
     */
    private int mQuotesType;
    private int mMaxCount;
    private int mSubCategory;

    /**
     * All six adapters are created empty in checkStockMode. Only one of them is attached to
     * mQuotesRecycler at a time, and mQuotesNameAdapter feeds the pinned name column.
     * refreshByKeyword and sortByField push the same list into the four quotes adapters whichever
     * one is showing.
     */
    private QuotesAdapter mQuotesAdapter;
    private QuotesNewAdapter mQuotesDefaultAdapter;
    private QuotesEditableAdapter mQuotesEditableAdapter;
    private QuotesNameAdapter mQuotesNameAdapter;
    private RecommendAdapter mRecommendAdapter;
    private SmartRecommendAdapter mSmartRecommendAdapter;

    /**
     * Read from the Bundle in initView. mSimulateTrade picks SimulateMainActivity over
     * MainActivity for trade screens and is passed to KLineTabsActivity. mIsSelectingMode makes
     * setRecommendRecycler show an empty single-column list.
     */
    private boolean mSimulateTrade;
    private boolean mIsSelectingMode;
    /**
     * Join flags for requestForexAndCFDList. checkForexAndCFDListLoaded shows the merged list only
     * when both are true. Nothing here sets them back to false.
     */
    private boolean mForexListLoaded;
    private boolean mCFDListLoaded;
    private OnSymbolClickListener mListener;
    /**
     * Recommendation candidates that dealOnlySuggestList kept after dropping symbols already
     * listed. The "change some" button rotates through this list.
     */
    private List<SymbolEntity> mSuggestSymbols;
    /**
     * Loading placeholders added by showSkeleton. While the list is non-empty, showDialog
     * suppresses the base dialog. hideSkeleton hides and clears them.
     */
    private List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();
    private LinearLayout mEmptyLayout;
    /**
     * Unsorted, unfiltered source list, replaced wholesale by each load rather than edited. As a
     * CopyOnWriteArrayList, each loop over it sees a snapshot, so the timer's loop cannot fail
     * with ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<SymbolEntity> mOriginSymbols;

    private LinearLayout mRecommendLayout;
    private DrawableTextView mRefreshRecommendBtn;

    private LinearLayout mListTypeHeader;
    private LinearLayout mDefaultTypeHeader;
    private LinearLayout mCustomTypeHeader;
    private HorizontalScrollView mCustomHeaderScroll;
    private RecyclerView mCustomNameRecycler;
    private ScrollControlledHorizontalScrollView mCustomQuotesScroll;

    private LinearLayout mNameHeaderLayout;
    private TextView mNameHeader;
    private ImageView mNameSortIcon;
    private LinearLayout mNameDefaultHeaderLayout;
    private TextView mNameDefaultHeader;
    private ImageView mNameDefaultSortIcon;
    /**
     * 0 is the default layout: QuotesNewAdapter, one fixed header, full screen width. 1 is the
     * custom-column layout: QuotesEditableAdapter beside the pinned name list, scrolling sideways.
     * Only checkCustomMode sets it.
     */
    private int mDisplayMode = 0;
    private LinearLayout mNameCustomHeaderLayout;
    private TextView mNameCustomHeader;
    private ImageView mNameCustomSortIcon;

    /**
     * Column header strip above the list. The recycler setup methods hide it while the attached
     * adapter has no rows, and the recommend grid always hides it.
     */
    private ShapeFrameLayout mHeaderLayout;

    private LinearLayout mBuyPriceHeaderLayout;
    private TextView mBuyPriceHeader;
    private ImageView mBuyPriceSortIcon;

    private LinearLayout mSellPriceHeaderLayout;
    private TextView mSellPriceHeader;
    private ImageView mSellPriceSortIcon;

    private LinearLayout mLastestPriceDefaultHeaderLayout;
    private TextView mLastestPriceDefaultHeader;
    private ImageView mLastestPriceDefaultSortIcon;

    private LinearLayout mTodayRoseHeaderLayout;
    private TextView mTodayRoseHeader;
    private ImageView mTodayRoseSortIcon;

    private LinearLayout mTodayRoseDefaultHeaderLayout;
    private TextView mTodayRoseDefaultHeader;
    private ImageView mTodayRoseDefaultSortIcon;

    /**
     * Current sort state. For ranking types 3 and 4, dealSort overwrites both fields on every
     * call, so a header tap cannot change the order of those lists.
     */
    private int mSortField = SORT_FIELD_NONE;
    private int mSortType = SORT_TYPE_DEFAULT;
    private boolean mIsStockMode;

    /**
     * Wall-clock millis of the last accepted sparkline poll. It starts at 0, so the first poll
     * after loading always passes the one-minute gate.
     */
    private long mLastTrendPollAt;
    /**
     * Case-insensitive substring filter on display names, set through setKeyword.
     * requestTradingPairList also sends it to the server as the symbol parameter.
     */
    private String mKeyword;

    /**
     * Timer behind the periodic ticker refresh. autoRefreshListData creates a new one each time,
     * and clearTimer cancels it. mRefreshCount is reset to 0 on each restart.
     */
    private Timer mRefreshTimer;
    private int mRefreshCount;

    private RecyclerView mQuotesRecycler;

    private RecyclerView mRecommendRecycler;
    private LinearLayout mQuotesLayout;
    private DrawableTextView mViewMoreBtn;
    private boolean mSupportSort;
    private boolean mSupportCustomMode;

    /**
     * isSyncingScroll stops the two vertical lists from scrolling each other in a loop.
     * isRecyclerViewScrolling is true while mQuotesRecycler is dragging or settling, and the
     * refresh timer skips its ticks while it is set.
     */
    private boolean isSyncingScroll = false;
    private boolean isRecyclerViewScrolling = false;

    /**
     * Short form: not in selecting mode, mMaxCount 0, no custom mode, sorting on and no listener.
     */
    public static QuotesItemFragment newInstance(int quotesType, int appCategory, int subCategory, boolean simulate) {
        return newInstance(quotesType, appCategory, subCategory, simulate, false, 0, false, true, null);
    }

    /**
     * Adds a row cap and the sort switch; selecting mode, custom mode and the listener stay off.
     */
    public static QuotesItemFragment newInstance(int quotesType, int appCategory, int subCategory, boolean simulate, int maxCount, boolean supportSort) {
        return newInstance(quotesType, appCategory, subCategory, simulate, false, maxCount, false, supportSort, null);
    }

    /**
     * The listener is stored on the instance, not in the Bundle. A fragment that the platform
     * recreates from its arguments therefore comes back with mListener null and opens charts on
     * tap.
     */
    public static QuotesItemFragment newInstance(int quotesType, int appCategory, int subCategory, boolean simulate, boolean isInSelectingMode, int maxCount, boolean supportCustomMode, boolean supportSort, OnSymbolClickListener listener) {
        Bundle bundle = new Bundle();
        bundle.putInt(QuotesItemFragment.QUOTES_FRAGMENT_TYPE_KEY, quotesType);
        bundle.putInt(QuotesItemFragment.QUOTES_CATEGORY_KEY, appCategory);
        bundle.putInt(QuotesItemFragment.QUOTES_SUB_CATEGORY_KEY, subCategory);
        bundle.putBoolean(QuotesItemFragment.IS_SIMULATE_TRADE_KEY, simulate);
        bundle.putBoolean(QuotesItemFragment.IS_SELECTING_MODE_KEY, isInSelectingMode);
        bundle.putInt(QuotesItemFragment.MAX_COUNT_KEY, maxCount);
        bundle.putBoolean(QuotesItemFragment.SUPPORT_SORT, supportSort);
        bundle.putBoolean(QuotesItemFragment.SUPPORT_CUSTOM_MODE, supportCustomMode);
        QuotesItemFragment quotesItemFragment = new QuotesItemFragment();
        quotesItemFragment.setArguments(bundle);
        quotesItemFragment.mListener = listener;
        return quotesItemFragment;
    }

    /**
     * Adds all the checked recommended symbols to favourites in one request; null or empty input
     * does nothing. Stock favourites (99902) with no user info are only saved locally, then
     * requestSuggestList reloads. Otherwise the credentials come from the stock user for 99902 or
     * from the active trading account for every other category. On success type 11 reloads its
     * whole view, and the other types re-fetch the favourites.
     */
    private void addAllFavSymbol(List<SymbolEntity> symbols) {
        if (symbols != null && !symbols.isEmpty()) {
            ArrayList<String> symbolList = new ArrayList<>();
            for (SymbolEntity symbolEntity : symbols) {
                symbolList.add(symbolEntity.getSymbol());
            }
            String server;
            String token;
            int accountType;
            String userId;
            if (mAppCategory == 99902) {
                // 未登录时只保存到本地自选
                if (UserUtil.getInstance().getUserInfo() == null) {
                    UserUtil.getInstance().addFavSymbols(symbolList);
                    Toaster.show(R.string.add_success);
                    requestSuggestList();
                    return;
                }
                // Stock path: the account string comes from UserAccountHolder, the token from the
                // logged-in user, the platform from UserProfileIntAccessor, and the login id from
                // the user's numeric id.
                server = UserAccountHolder.getUserAccount();
                token = UserUtil.getInstance().getUser().getToken();
                accountType = UserProfileIntAccessor.getProfileInt();
                userId = String.valueOf(UserUtil.getInstance().getUserInfo().getUserId());
            } else {
                // Trading-account path: each value is read through its own accessor or reader and
                // depends on whatever account those hold right now.
                server = UserAccountNameAccessor.getAccountName();
                token = UserTextReader.read();
                accountType = UserIntReader.read();
                userId = UserAccountLongStringAccessor.getAccountLongString();
            }
            // Mapping used by both favourite methods: the token goes to setEnv, the user id to
            // setLogin, and the account/server string to setAccountId.
            AddFavApi api = new AddFavApi();
            api.setSymbols(symbolList);
            api.setPlatform(accountType);
            api.setEnv(token);
            api.setLogin(userId);
            api.setAccountId(server);
            EasyHttp.post(this)
                    .api(api)
                    .request(new HttpCallback<HttpData<Object>>(this) {

                        @Override
                        public void onSucceed(HttpData<Object> data) {
                            Toaster.show(R.string.add_success);
                            // Type 11 reruns refreshListData, which rebuilds the favourites and
                            // the recommendation grid. Other types run the logged-in favourites
                            // request so that the added symbols appear.
                            if (mQuotesType == SELF_RECOMMEND) {
                                reloadRecommendList(QuotesItemFragment.this);
                                return;
                            }
                            reloadSuggestList(QuotesItemFragment.this);
                        }
                    });
        }
    }

    /**
     * Adds one symbol from the star icon in a QuotesAdapter row. The credentials depend on the
     * symbol's own category, not the fragment's. Categories 1 and 2 use the trading account; 3 and
     * 4 use the stock user, or only local storage when there is no user info. Any other category
     * sends empty strings with platform 0. getAppCategory() is unboxed with intValue(), so the
     * entity must carry a category.
     */
    private void addFavSymbol(SymbolEntity symbolEntity) {
        ArrayList<String> symbolList = new ArrayList<>();
        symbolList.add(symbolEntity.getSymbol());
        String server;
        String userId;
        int accountType;
        String token;
        // Decision order: 3 or 4 takes the stock branch; otherwise 1 or 2 takes the account
        // readers; otherwise empty values.
        if (symbolEntity.getAppCategory().intValue() != 3 && symbolEntity.getAppCategory().intValue() != 4) {
            if (symbolEntity.getAppCategory().intValue() != 1 && symbolEntity.getAppCategory().intValue() != 2) {
                server = "";
                userId = "";
                accountType = 0;
                token = "";
            } else {
                server = UserAccountNameAccessor.getAccountName();
                token = UserTextReader.read();
                accountType = UserIntReader.read();
                userId = UserAccountLongStringAccessor.getAccountLongString();
            }
        } else {
            // 未登录时只保存到本地自选
            if (UserUtil.getInstance().getUserInfo() == null) {
                UserUtil.getInstance().addFavSymbol(symbolEntity.getSymbol());
                symbolEntity.setCollected(true);
                // The row is found with indexOf on the adapter's data. That works because
                // refreshByKeyword gives the adapters the same instances held in mOriginSymbols.
                mQuotesAdapter.notifyItemChanged(mQuotesAdapter.getData().indexOf(symbolEntity));
                Toaster.show(R.string.add_fav_success);
                return;
            }
            server = UserAccountHolder.getUserAccount();
            token = UserUtil.getInstance().getUser().getToken();
            accountType = UserProfileIntAccessor.getProfileInt();
            userId = String.valueOf(UserUtil.getInstance().getUserInfo().getUserId());
        }
        AddFavApi api = new AddFavApi();
        api.setAccountId(server);
        api.setEnv(token);
        api.setLogin(userId);
        api.setPlatform(accountType);
        api.setSymbols(symbolList);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        LogUtils.i(data);
                        // Only a reply with isSuccess changes the UI. Type 11 reloads the whole
                        // view instead of marking one row, because the recommendation grid depends
                        // on the favourite count.
                        if (data.isSuccess()) {
                            Toaster.show(R.string.add_fav_success);
                            if (mQuotesType == SELF_RECOMMEND) {
                                refreshListData();
                                return;
                            }
                            symbolEntity.setCollected(true);
                            mQuotesAdapter.notifyItemChanged(mQuotesAdapter.getData().indexOf(symbolEntity));
                        }
                    }
                });
    }

    /**
     * Restarts the refresh Timer. Any earlier timer is cancelled, and no new one starts while the
     * fragment is not resumed or nothing has loaded yet. The task first runs after 1000 ms and
     * then every 500 ms on the Timer thread, and skips ticks while the list scrolls. Otherwise it
     * moves to the UI thread, copies cached tickers into each symbol and notifies the rows. It
     * reads mOriginSymbols on each tick, so it follows whichever list was assigned last.
     */
    private void autoRefreshListData() {
        clearTimer();
        if (!isResumed() || mOriginSymbols == null) {
            return;
        }
        Timer timer = mRefreshTimer = new Timer();
        mRefreshCount = 0;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // These checks run on the Timer thread before posting, so a paused fragment or a
                // list in motion posts no work for that tick.
                if (isResumed() && mOriginSymbols != null && !isListScrolling(QuotesItemFragment.this)) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // updateSymbolQuote changes the entity in place. Every adapter that
                            // holds the same instance already has the new prices, and only the
                            // notify calls differ per adapter.
                            for (SymbolEntity symbolEntity : mOriginSymbols) {
                                updateSymbolQuote(QuotesItemFragment.this, symbolEntity);
                                // 涨跌榜通过关键字整体刷新，不逐条刷新
                                if (mQuotesType != RANK_DOWN && mQuotesType != RANK_UP) {
                                    if (mQuotesAdapter != null) {
                                        mQuotesAdapter.notifyItemChanged(mQuotesAdapter.getData().indexOf(symbolEntity));
                                    }
                                    if (mQuotesDefaultAdapter != null) {
                                        mQuotesDefaultAdapter.notifyItemChanged(mQuotesDefaultAdapter.getData().indexOf(symbolEntity));
                                    }
                                    if (mRecommendAdapter != null) {
                                        mRecommendAdapter.notifyItemChanged(mRecommendAdapter.getData().indexOf(symbolEntity));
                                    }
                                    if (mQuotesEditableAdapter != null) {
                                        mQuotesEditableAdapter.notifyItemChanged(mQuotesEditableAdapter.getData().indexOf(symbolEntity));
                                    }
                                }
                            }
                            // Type 11 also refreshes the recommendation entries, which live in
                            // mRecommendAdapter and can differ from mOriginSymbols.
                            if (mQuotesType == SELF_RECOMMEND) {
                                for (SymbolEntity symbolEntity : mRecommendAdapter.getData()) {
                                    updateSymbolQuote(QuotesItemFragment.this, symbolEntity);
                                    if (mRecommendAdapter != null) {
                                        mRecommendAdapter.notifyItemChanged(mRecommendAdapter.getData().indexOf(symbolEntity));
                                    }
                                }
                            }
                            // For rankings 3 and 4 refreshByKeyword sorts again through dealSort,
                            // where the order is forced by change percentage.
                            if (mQuotesType == RANK_DOWN || mQuotesType == RANK_UP) {
                                refreshByKeyword();
                            }
                            // Each tick ends with the throttled sparkline check, which passes at
                            // most once per minute.
                            afterAutoRefresh(QuotesItemFragment.this);
                        }
                    });
                }
            }
        }, 1000L, 500L);
    }

    /**
     * Chooses between the default header and up to eight custom columns read from the local
     * database. Custom mode needs mSupportCustomMode and at least one visible column. It then
     * narrows the list by dp_100 to leave room for the pinned name column, and enables sideways
     * scrolling. It returns early when initView has not bound the recycler yet.
     */
    private void checkCustomMode() {
        if (mQuotesRecycler == null) {
            return;
        }
        int CUSTOM_COLUMN_COUNT = 8;
        List<QuotesColumnEntity> visibleColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();
        // Default mode: the default header shows, the custom header and name list hide, and the
        // list takes the full screen width with sideways scrolling off.
        if (!mSupportCustomMode || visibleColumns.size() == 0) {
            mDisplayMode = 0;
            mDefaultTypeHeader.setVisibility(View.VISIBLE);
            mListTypeHeader.setVisibility(View.GONE);
            mCustomTypeHeader.setVisibility(View.GONE);
            mCustomNameRecycler.setVisibility(View.GONE);
            mQuotesRecycler.setMinimumWidth(ScreenUtils.getScreenWidth());
            mCustomQuotesScroll.setScrollEnabled(false);
        } else {
            mDisplayMode = 1;
            mDefaultTypeHeader.setVisibility(View.GONE);
            mListTypeHeader.setVisibility(View.GONE);
            mCustomQuotesScroll.setScrollEnabled(true);
            mCustomTypeHeader.setVisibility(View.VISIBLE);
            mCustomNameRecycler.setVisibility(View.VISIBLE);
            mQuotesRecycler.setMinimumWidth(ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.dp_100));
            // Slot i (1-based) shows visible column i-1. For example, with 3 visible columns,
            // column_1..column_3 are shown and column_4..column_8 are hidden. The header views are
            // found by resource name inside mCustomTypeHeader.
            for (int i = 1; i <= CUSTOM_COLUMN_COUNT; i++) {
                LinearLayout headerLayout = (LinearLayout) ViewByResourceNameFinder.findViewByResourceName(this, getResources(), "column_" + i + "_layout", "id", mCustomTypeHeader);
                TextView headerText = (TextView) ViewByResourceNameFinder.findViewByResourceName(this, getResources(), "column_" + i, "id", mCustomTypeHeader);
                ImageView sortIcon = (ImageView) ViewByResourceNameFinder.findViewByResourceName(this, getResources(), "column_" + i + "_sort_icon", "id", mCustomTypeHeader);
                final int index = i - 1;
                if (i <= visibleColumns.size()) {
                    headerLayout.setVisibility(View.VISIBLE);
                    sortIcon.setImageResource(R.mipmap.sort_default);
                    // getIdentifier returns 0 for an unknown name, and getString(0) throws
                    // Resources.NotFoundException. Every stored column name must therefore exist
                    // as a string resource.
                    headerText.setText(getString(getResources().getIdentifier(visibleColumns.get(index).getName(), "string", getContext().getPackageName())));
                    headerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The column code is read at click time. A code that matches no case
                            // does nothing, and "name" sorts by field 1 like the fixed name
                            // headers.
                            String code = visibleColumns.get(index).getCode();
                            switch (code) {
                                case "name":
                                    forwardSortByField(QuotesItemFragment.this, QuotesItemFragment.SORT_FIELD_NAME);
                                    break;
                                case "buy_price":
                                    forwardSortByField(QuotesItemFragment.this, QuotesItemFragment.SORT_FIELD_BUY_PRICE);
                                    break;
                                case "sell_price":
                                    forwardSortByField(QuotesItemFragment.this, QuotesItemFragment.SORT_FIELD_SELL_PRICE);
                                    break;
                                case "today_rose":
                                    forwardSortByField(QuotesItemFragment.this, QuotesItemFragment.SORT_FIELD_TODAY_ROSE);
                                    break;
                                case "spread":
                                    forwardSortByField(QuotesItemFragment.this, QuotesItemFragment.SORT_FIELD_SPREAD);
                                    break;
                                case "high":
                                    forwardSortByField(QuotesItemFragment.this, QuotesItemFragment.SORT_FIELD_HITH);
                                    break;
                                case "low":
                                    forwardSortByField(QuotesItemFragment.this, QuotesItemFragment.SORT_FIELD_LOW);
                                    break;
                                case "time":
                                    forwardSortByField(QuotesItemFragment.this, QuotesItemFragment.SORT_FIELD_TIME);
                                    break;
                                case "sleep":
                                    forwardSortByField(QuotesItemFragment.this, QuotesItemFragment.SORT_FIELD_SLEEP);
                                    break;
                            }
                        }
                    });
                } else {
                    headerLayout.setVisibility(View.GONE);
                }
            }

        }
    }



    /**
     * Public bridge that lets other classes hand a public-suggestions reply to this fragment; it
     * does the same as applyPublicSuggestList.
     */
    public static void accessDealPublicSuggestList(QuotesItemFragment fragment, String keywords, SuggestSymbolsApi.Bean bean) {
        fragment.dealPublicSuggestList(keywords, bean);
    }

    /**
     * 处理公开品种接口推送的搜索品种列表
     */
    private void dealPublicSuggestList(String keywords, SuggestSymbolsApi.Bean bean) {
        // getCollected true means the reply holds the user's favourites. They become the list and
        // are cached under the type key. For type 11 with a non-empty list, a separate suggestions
        // request then fills the grid beside them.
        if (bean != null && bean.getCollected()) {
            mOriginSymbols = new CopyOnWriteArrayList<>();
            mOriginSymbols.addAll(updateAdapterData(bean.getSymbols()));
            CacheUtil.getInstance().setFavoriteSymbols(keywords, mOriginSymbols);
            if (mQuotesType == 11 && !mOriginSymbols.isEmpty()) {
                requestOnlySuggestList();
            } else {
                // Other types, or an empty favourites list, show no recommendation panel.
                mRecommendLayout.setVisibility(View.GONE);
            }
            // The order matters: refreshByKeyword fills the adapters first, then
            // setQuotesDefaultRecycler sizes the header from that data, and then the timer starts
            // over the new list.
            refreshByKeyword();
            setQuotesDefaultRecycler();
            autoRefreshListData();
        } else {
            // 收藏列表无数据：隐藏推荐布局，展示推荐品种列表
            mRecommendLayout.setVisibility(View.GONE);
            // A logged-in user's cached favourites and suggestions for this type are cleared. The
            // next requestPublicSuggestList then shows no stale favourites before the network
            // answers.
            if (UserUtil.getInstance().isLoggedIn()) {
                CacheUtil.getInstance().clearFavoriteSymbols(keywords);
                CacheUtil.getInstance().setSuggestSymbols(keywords, new ArrayList<>());
            }
            if (bean != null) {
                if (bean.getSymbols() != null && !bean.getSymbols().isEmpty()) {
                    // 收藏列表无数据，展示推荐默认值
                    mOriginSymbols = new CopyOnWriteArrayList<>(mQuotesType == 11 ? bean.getSymbols().subList(0, Math.min(bean.getSymbols().size(), 6)) : bean.getSymbols());
                } else {
                    mOriginSymbols = new CopyOnWriteArrayList<>();
                }
                // Each suggestion starts checked, so the add button in setRecommendRecycler
                // includes all of them by default.
                for (SymbolEntity item : mOriginSymbols) {
                    item.setChecked(true);
                }
                mRecommendAdapter.replaceData(mOriginSymbols);
                CacheUtil.getInstance().setSuggestSymbols(keywords, mOriginSymbols);
                // 推荐品种列表非空时追加一个类型为1的条目
                if (mOriginSymbols != null && !mOriginSymbols.isEmpty()) {
                    // This extra entry has no symbol. The grid's span lookup gives itemType 1 both
                    // columns, and the add handler skips it because its symbol is empty.
                    SymbolEntity item = new SymbolEntity();
                    item.setItemType(1);
                    item.setChecked(true);
                    mRecommendAdapter.addData(item);
                }
            }
            setRecommendRecycler();
            autoRefreshListData();
        }
    }

    /**
     * Handles plain market lists. Null input is ignored. Otherwise it merges tickers, hides the
     * skeleton and refilters. It attaches an adapter only when none fits the current display mode.
     * The first symbol then becomes ConfigUtil's current symbol for its category when none is set
     * yet.
     */
    private void dealSymbolList(List<SymbolEntity> symbols) {
        if (symbols != null) {
            mOriginSymbols = new CopyOnWriteArrayList<>();
            mOriginSymbols.addAll(updateAdapterData(symbols));
            hideSkeleton();
            refreshByKeyword();
            // && binds tighter than ||, so this reads: no adapter, or the recommend adapter, or
            // (editable adapter and mode 0), or (default adapter and mode 1). In all other cases
            // the adapter already fits, and only its data changed.
            if (mQuotesRecycler.getAdapter() == null || mQuotesRecycler.getAdapter() instanceof RecommendAdapter || mQuotesRecycler.getAdapter() instanceof QuotesEditableAdapter && mDisplayMode == 0 || mQuotesRecycler.getAdapter() instanceof QuotesNewAdapter && mDisplayMode == 1) {
                if (mDisplayMode == 0) {
                    mQuotesLayout.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.GONE);
                    setQuotesDefaultRecycler();
                } else if (mDisplayMode == 1) {
                    setQuotesCustomRecycler();
                }
                // The timer is restarted only when the adapter was swapped. A reload into the same
                // adapter keeps the running timer, which reads the new mOriginSymbols on its next
                // tick.
                autoRefreshListData();
            }

            if (!mOriginSymbols.isEmpty()) {
                // getAppCategory() is an Integer compared with int literals, so it is unboxed. For
                // example, category 2 with no current symbol makes the first CFD symbol current.
                if ((mOriginSymbols.get(0).getAppCategory() == 1 || mOriginSymbols.get(0).getAppCategory() == 2) && ConfigUtil.getInstance().getCurrentSymbol() == null) {
                    // updateAdapterData returned the same list it was given, so symbols.get(0) is
                    // the same entity as mOriginSymbols.get(0).
                    ConfigUtil.getInstance().setCurrentSymbol(symbols.get(0));
                } else if (mOriginSymbols.get(0).getAppCategory() == 3 && ConfigUtil.getInstance().getCurrentUsStockSymbol() == null) {
                    ConfigUtil.getInstance().setCurrentUsStockSymbol(symbols.get(0));
                } else if (mOriginSymbols.get(0).getAppCategory() == 4 && ConfigUtil.getInstance().getCurrentHkStockSymbol() == null) {
                    ConfigUtil.getInstance().setCurrentHkStockSymbol(symbols.get(0));
                }
            }
        }
    }

    /**
     * Fills the smart recommendation grid for type 11 once favourites exist. Suggestions already
     * listed are removed and the rest are checked. The grid size depends on the number of
     * favourites: 1 gives up to 4 suggestions, 2 or 3 give up to 2, and 0 or more than 3 hide the
     * grid. For example, 2 favourites with 5 remaining suggestions show the first 2.
     */
    private void dealOnlySuggestList(String keywords, List<SymbolEntity> data) {
        if (data != null) {
            // The full reply is cached under the type key before any filtering.
            CacheUtil.getInstance().setSuggestSymbols(keywords, data);

            mSuggestSymbols = new ArrayList<>(data);

            if (mQuotesDefaultAdapter.getData() != null && !mQuotesDefaultAdapter.getData().isEmpty()) {
                // containsDefaultSymbol compares symbol codes with the rows the last
                // refreshByKeyword put into mQuotesDefaultAdapter.
                mSuggestSymbols.removeIf(emtry -> containsDefaultSymbol(emtry));
            }

            for (SymbolEntity item : mSuggestSymbols) {
                item.setChecked(true);
            }
            if (mOriginSymbols.size() == 1) {
                mRecommendLayout.setVisibility(View.VISIBLE);
                int size = Math.min(4, mSuggestSymbols.size());
                List<SymbolEntity> list = mSuggestSymbols.subList(0, size);
                mSmartRecommendAdapter.replaceData(list);
            } else if (mOriginSymbols.size() == 2 || mOriginSymbols.size() == 3) {
                mRecommendLayout.setVisibility(View.VISIBLE);
                int size = Math.min(2, mSuggestSymbols.size());
                List<SymbolEntity> list = mSuggestSymbols.subList(0, size);
                mSmartRecommendAdapter.replaceData(list);
            } else {
                mRecommendLayout.setVisibility(View.GONE);
            }
        } else {
            mRecommendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Join point for the two category requests. It acts only when both flags are true, then shows
     * the forex symbols followed by the CFD symbols from ConfigUtil as one list. Because the flags
     * stay true, every later call rebuilds the list again; for example, once from cache and once
     * after each reply.
     */
    private void checkForexAndCFDListLoaded() {
        if (mForexListLoaded && mCFDListLoaded) {
            hideSkeleton();
            ArrayList<SymbolEntity> data = new ArrayList<>();
            data.addAll(ConfigUtil.getInstance().getForexSymbols());
            data.addAll(ConfigUtil.getInstance().getCfdSymbols());
            dealSymbolList(data);
        }
    }

    /**
     * 检查是否为股票模式
     */
    private void checkStockMode() {
        // Stock mode is on for rankings 7 and 8, for favourites type 2 with category 99902, and
        // for market type 1 with category 3 or 4. It hides the buy-price column and is passed to
        // QuotesAdapter and to the sparkline request.
        mIsStockMode = false;
        if (mQuotesType == 8 || mQuotesType == 7) {
            mIsStockMode = true;
        } else if (mQuotesType == 2 && mAppCategory == 99902) {
            mIsStockMode = true;
        } else if (mQuotesType == 1 && (mAppCategory == 4 || mAppCategory == 3)) {
            mIsStockMode = true;
        }

        if (mBuyPriceHeaderLayout != null) {
            mBuyPriceHeaderLayout.setVisibility(mIsStockMode ? View.GONE : View.VISIBLE);
        }
        // Creates all six adapters empty, dropping any data they held. It must run before a loader
        // fills them, which is why initData calls it before refreshListData.
        mRecommendAdapter = new RecommendAdapter(null);
        mSmartRecommendAdapter = new SmartRecommendAdapter(null);
        mQuotesAdapter = new QuotesAdapter(null, mListener != null, mIsStockMode);
        mQuotesDefaultAdapter = new QuotesNewAdapter(null);
        mQuotesNameAdapter = new QuotesNameAdapter(null);
        mQuotesEditableAdapter = new QuotesEditableAdapter(null);
        // Views are looked up again only while still null; initView normally bound them already.
        if (mRecommendLayout == null) {
            mRecommendLayout = (LinearLayout)findViewById(R.id.recommend_recycler_layout);
        }
        if (mRecommendRecycler == null) {
            mRecommendRecycler = (RecyclerView)findViewById(R.id.recommend_recycler);
        }
        if (mRefreshRecommendBtn == null) {
            mRefreshRecommendBtn = (DrawableTextView)findViewById(R.id.change_some);
        }
        // 推荐布局默认隐藏
        if (mRecommendLayout != null) {
            mRecommendLayout.setVisibility(View.GONE);
        }
        // Only type 11 uses the two-column smart recommendation grid and its refresh button.
        if (mQuotesType == 11) {
            if (mRecommendRecycler != null) {
                GridLayoutManager layoutManager = new GridLayoutManager(getAttachActivity(), 2);
                mRecommendRecycler.setLayoutManager(layoutManager);
                mRecommendRecycler.setAdapter(mSmartRecommendAdapter);
            }
            if (mRefreshRecommendBtn != null) {
                mRefreshRecommendBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // 换一批：从当前最后一个展示项之后循环取出同样数量的推荐品种
                        int totalCount = QuotesItemFragment.getSmartRecommendAdapter(QuotesItemFragment.this).getItemCount();
                        if (QuotesItemFragment.getSuggestSymbols(QuotesItemFragment.this) != null && !QuotesItemFragment.getSuggestSymbols(QuotesItemFragment.this).isEmpty()) {
                            // Rotation example: with 7 suggestions and items 3 and 4 shown,
                            // lastShowingIndex is 4, so the next batch is (4+1)%7=5 and (4+2)%7=6,
                            // and the following tap gives 0 and 1. The batch size is the grid's
                            // current count, and the last shown item is read at totalCount - 1, so
                            // at least one item must be showing. If that item is no longer in the
                            // list, indexOf gives -1 and the batch starts at index 0.
                            int lastShowingIndex = QuotesItemFragment.getSuggestSymbols(QuotesItemFragment.this).indexOf(QuotesItemFragment.getSmartRecommendAdapter(QuotesItemFragment.this).getData().get(totalCount - 1));
                            ArrayList<SymbolEntity> showingList = new ArrayList<>();
                            for (int i = 1; i <= totalCount; i++) {
                                int currentIndex = (lastShowingIndex + i) % QuotesItemFragment.getSuggestSymbols(QuotesItemFragment.this).size();
                                SymbolEntity symbolEntity = QuotesItemFragment.getSuggestSymbols(QuotesItemFragment.this).get(currentIndex);
                                showingList.add(symbolEntity);
                            }
                            QuotesItemFragment.getSmartRecommendAdapter(QuotesItemFragment.this).replaceData(showingList);
                        }
                        // Records the click with the analytics helper after the rotation.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    /**
     * Cancelling and nulling lets autoRefreshListData, onPause and onDestroy call this repeatedly.
     * A cancelled java.util.Timer cannot schedule again, which is why autoRefreshListData builds a
     * new one.
     */
    private void clearTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    /**
     * Lists the symbol codes of rows in dealSort's sorted, count-limited order, skipping null
     * entries and blank codes. The keyword filter is not applied. Calling dealSort also updates
     * the view-more button as a side effect.
     */
    private List<String> collectVisibleTrendSymbols() {
        ArrayList<String> symbols = new ArrayList<>();
        List<SymbolEntity> data = dealSort();
        if (data != null) {
            for (SymbolEntity item : data) {
                if (item == null || TextUtils.isEmpty(item.getSymbol())) {
                    continue;
                }
                symbols.add(item.getSymbol());
            }
        }
        return symbols;
    }

    /**
     * 返回最终显示list
     */
    private List<SymbolEntity> dealSort() {
        // Nothing is shown before the first load.
        if (mOriginSymbols == null) {
            return new ArrayList<>();
        }
        // Rank down (4) forces ascending change percentage and rank up (3) descending. For
        // example, changes of -0.5, 0.2 and 1.3 show 1.3 first in rank up and -0.5 first in rank
        // down.
        if (mQuotesType == 4) {
            mSortField = 4;
            mSortType = 1;
        } else if (mQuotesType == 3) {
            mSortField = 4;
            mSortType = 2;
        }
        if (mSortField == 0) {
            // default sort
            if ((mQuotesType != 11 && mMaxCount > 0) || (mQuotesType == 11 && mOriginSymbols.size() > mMaxCount)) {
                mViewMoreBtn.setVisibility(mOriginSymbols.size() > mMaxCount ? View.VISIBLE : View.GONE);
                return mOriginSymbols.subList(0, Math.min(mOriginSymbols.size(), mMaxCount));
            } else {
                mViewMoreBtn.setVisibility(View.GONE);
                return mOriginSymbols;
            }
        } else {
            // Sorting works on a copy, so mOriginSymbols keeps the server order for when the sort
            // type goes back to default.
            List<SymbolEntity> list = new ArrayList<>();
            for (SymbolEntity symbol : mOriginSymbols) {
                list.add(symbol);
            }
            if (mSortType == 1) {
                // Ascending order. Numbers are compared as BigDecimal parsed from the strings, so
                // "10.5" sorts after "9.8". A null value sorts after a non-null one. The mode is
                // read through getSortField on each comparison.
                Collections.sort(list, new Comparator<SymbolEntity>() {
                    @Override
                    public int compare(SymbolEntity o1, SymbolEntity o2) {
                        try {
                            int sortField = QuotesItemFragment.getSortField(QuotesItemFragment.this);
                            if (sortField == 1) {
                                if (o1.getSymbol() == null && o2.getSymbol() == null) {
                                    return 0;
                                }
                                if (o1.getSymbol() != null) {
                                    if (o2.getSymbol() == null) {
                                        return -1;
                                    }
                                    // Name sorting compares the symbol code, not the display name,
                                    // using String.compareTo. That comparison is case-sensitive,
                                    // so uppercase codes sort before lowercase ones.
                                    return o1.getSymbol().compareTo(o2.getSymbol());
                                }
                            } else if (sortField == 2) {
                                if (o1.getAsk() == null && o2.getAsk() == null) {
                                    return 0;
                                }
                                if (o1.getAsk() != null) {
                                    if (o2.getAsk() == null) {
                                        return -1;
                                    }
                                    return new BigDecimal(o1.getAsk()).compareTo(new BigDecimal(o2.getAsk()));
                                }
                            } else if (sortField == 3) {
                                if (o1.getBid() == null && o2.getBid() == null) {
                                    return 0;
                                }
                                if (o1.getBid() != null) {
                                    if (o2.getBid() == null) {
                                        return -1;
                                    }
                                    return new BigDecimal(o1.getBid()).compareTo(new BigDecimal(o2.getBid()));
                                }
                            } else if (sortField == 4) {
                                if (o1.getPct() == null && o2.getPct() == null) {
                                    return 0;
                                }
                                if (o1.getPct() != null) {
                                    if (o2.getPct() == null) {
                                        return -1;
                                    }
                                    return new BigDecimal(o1.getPct()).compareTo(new BigDecimal(o2.getPct()));
                                }
                            } else if (sortField == 5) {
                                if (o1.getSpreadDiff() == null && o2.getSpreadDiff() == null) {
                                    return 0;
                                }
                                if (o1.getSpreadDiff() != null) {
                                    if (o2.getSpreadDiff() == null) {
                                        return -1;
                                    }
                                    return new BigDecimal(o1.getSpreadDiff()).compareTo(new BigDecimal(o2.getSpreadDiff()));
                                }
                            } else if (sortField == 6) {
                                if (o1.getHigh() == null && o2.getHigh() == null) {
                                    return 0;
                                }
                                if (o1.getHigh() != null) {
                                    if (o2.getHigh() == null) {
                                        return -1;
                                    }
                                    return new BigDecimal(o1.getHigh()).compareTo(new BigDecimal(o2.getHigh()));
                                }
                            } else if (sortField == 7) {
                                if (o1.getLow() == null && o2.getLow() == null) {
                                    return 0;
                                }
                                if (o1.getLow() != null) {
                                    if (o2.getLow() == null) {
                                        return -1;
                                    }
                                    return new BigDecimal(o1.getLow()).compareTo(new BigDecimal(o2.getLow()));
                                }
                            } else if (sortField == 8) {
                                // Long.signum turns the long time difference into -1, 0 or 1
                                // without the overflow that narrowing it to int could cause.
                                long result = o1.getLasttime() - o2.getLasttime();
                                return Long.signum(result);
                            } else {
                                if (sortField != 9) {
                                    return 0;
                                }
                                // Symbols that are open for trading come first: an open o2 against
                                // a closed o1 gives 1 - 0 = 1, so o1 goes after it.
                                long result = (o2.isTradingOpen() ? 1 : 0) - (o1.isTradingOpen() ? 1 : 0);
                                return Long.signum(result);
                            }
                            // Reached when o1's value is null and o2's is not, which places o1
                            // after o2.
                            return 1;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }
                });
            } else if (mSortType == 2) {
                // Descending mirrors the ascending comparator. Larger values come first, and null
                // values now come before non-null ones.
                Collections.sort(list, new Comparator<SymbolEntity>() {
                    @Override
                    public int compare(SymbolEntity o1, SymbolEntity o2) {
                        try {
                            int sortField = QuotesItemFragment.getSortField(QuotesItemFragment.this);
                            if (sortField == 1) {
                                if (o1.getSymbol() == null && o2.getSymbol() == null) {
                                    return 0;
                                }
                                if (o1.getSymbol() == null) {
                                    return -1;
                                }
                                if (o2.getSymbol() != null) {
                                    return o2.getSymbol().compareTo(o1.getSymbol());
                                }
                            } else if (sortField == 2) {
                                if (o1.getAsk() == null && o2.getAsk() == null) {
                                    return 0;
                                }
                                if (o1.getAsk() == null) {
                                    return -1;
                                }
                                if (o2.getAsk() != null) {
                                    return new BigDecimal(o2.getAsk()).compareTo(new BigDecimal(o1.getAsk()));
                                }
                            } else if (sortField == 3) {
                                if (o1.getBid() == null && o2.getBid() == null) {
                                    return 0;
                                }
                                if (o1.getBid() == null) {
                                    return -1;
                                }
                                if (o2.getBid() != null) {
                                    return new BigDecimal(o2.getBid()).compareTo(new BigDecimal(o1.getBid()));
                                }
                            } else if (sortField == 4) {
                                if (o1.getPct() == null && o2.getPct() == null) {
                                    return 0;
                                }
                                if (o1.getPct() == null) {
                                    return -1;
                                }
                                if (o2.getPct() != null) {
                                    return new BigDecimal(o2.getPct()).compareTo(new BigDecimal(o1.getPct()));
                                }
                            } else if (sortField == 5) {
                                if (o1.getSpreadDiff() == null && o2.getSpreadDiff() == null) {
                                    return 0;
                                }
                                if (o1.getSpreadDiff() == null) {
                                    return -1;
                                }
                                if (o2.getSpreadDiff() != null) {
                                    return new BigDecimal(o2.getSpreadDiff()).compareTo(new BigDecimal(o1.getSpreadDiff()));
                                }
                            } else if (sortField == 6) {
                                if (o1.getHigh() == null && o2.getHigh() == null) {
                                    return 0;
                                }
                                if (o1.getHigh() == null) {
                                    return -1;
                                }
                                if (o2.getHigh() != null) {
                                    return new BigDecimal(o2.getHigh()).compareTo(new BigDecimal(o1.getHigh()));
                                }
                            } else if (sortField == 7) {
                                if (o1.getLow() == null && o2.getLow() == null) {
                                    return 0;
                                }
                                if (o1.getLow() == null) {
                                    return -1;
                                }
                                if (o2.getLow() != null) {
                                    return new BigDecimal(o2.getLow()).compareTo(new BigDecimal(o1.getLow()));
                                }
                            } else if (sortField == 8) {
                                long result = o2.getLasttime() - o1.getLasttime();
                                return Long.signum(result);
                            } else {
                                if (sortField != 9) {
                                    return 0;
                                }
                                long result = (o2.isTradingOpen() ? 1 : 0) - (o1.isTradingOpen() ? 1 : 0);
                                return Long.signum(result);
                            }
                            return 1;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }
                });
            }

            // The same cut is applied after sorting, except that type 11 is cut only while the
            // recommendation panel is hidden.
            if ((mQuotesType != 11 && mMaxCount > 0) || (mQuotesType == 11 && mRecommendLayout.getVisibility() == View.GONE)) {
                mViewMoreBtn.setVisibility(list.size() > mMaxCount ? View.VISIBLE : View.GONE);
                return list.subList(0, Math.min(list.size(), mMaxCount));
            } else {
                mViewMoreBtn.setVisibility(View.GONE);
                return list;
            }
        }
    }

    /**
     * Public static bridges like this one let other classes reach the fragment's private loaders
     * and handlers.
     */
    public static void forwardRequestSuggestList(QuotesItemFragment fragment) {
        fragment.requestSuggestList();
    }

    /**
     * Removes a favourite after the star is tapped on a collected row. It needs a logged-in user,
     * and for categories 1 and 2 also an active trading account; otherwise it shows the login
     * prompt. Stock categories 3 and 4 without a stock account change only the local favourites.
     * Otherwise the DELETE uses UserAccountHolder's account for stocks, the account name for 1 and
     * 2, and an empty string for any other category.
     */
    private void delFavSymbol(SymbolEntity symbolEntity) {
        // Precedence: logged in AND (category other than 1 and 2 OR an active account exists).
        if (UserUtil.getInstance().isLoggedIn() && (symbolEntity.getAppCategory() != 1 && symbolEntity.getAppCategory() != 2
                || UserUtil.getInstance().getActiveAccount() != null)) {
            String accountId;
            if (symbolEntity.getAppCategory() != 3 && symbolEntity.getAppCategory() != 4) {
                accountId = symbolEntity.getAppCategory() != 1 && symbolEntity.getAppCategory() != 2 ? "" : UserAccountNameAccessor.getAccountName();
            } else {
                // Without a stock account the favorite is only removed locally
                if (UserUtil.getInstance().getStockAccount() == null) {
                    UserUtil.getInstance().removeFavSymbol(symbolEntity.getSymbol());
                    symbolEntity.setCollected(false);
                    mQuotesAdapter.notifyItemChanged(mQuotesAdapter.getData().indexOf(symbolEntity));
                    Toaster.show(R.string.del_fav_success);
                    return;
                }
                accountId = UserAccountHolder.getUserAccount();
            }
            EasyHttp.delete(this).api(new DelFavApi().setAccountId(accountId).setSymbol(symbolEntity.getSymbol())).request(new HttpCallback<HttpData<Void>>(this) {
                @Override
                public void onSucceed(HttpData<Void> result) {
                    LogUtils.i(result);
                    // This path checks isCodeOk, while addFavSymbol checks isSuccess. Type 11
                    // reloads everything, and other types clear the star on the row.
                    if (result.isCodeOk()) {
                        Toaster.show(R.string.del_fav_success);
                        if (getQuotesTypeFor(QuotesItemFragment.this) == 11) {
                            QuotesItemFragment.this.refreshListData();
                            return;
                        }
                        symbolEntity.setCollected(false);
                        getQuotesAdapterFor(QuotesItemFragment.this)
                                .notifyItemChanged(getQuotesAdapterFor(QuotesItemFragment.this).getData()
                                .indexOf(symbolEntity));
                    }
                }
            });
            return;
        }
        Toaster.show(R.string.login_first);
    }

    public static void forwardDealSymbolList(QuotesItemFragment fragment, List<SymbolEntity> list) {
        fragment.dealSymbolList(list);
    }

    public static void forwardDelFavSymbol(QuotesItemFragment fragment, SymbolEntity entity) {
        fragment.delFavSymbol(entity);
    }

    public static void forwardHideSkeleton(QuotesItemFragment fragment) {
        fragment.hideSkeleton();
    }

    /**
     * Public form of the staleness check, used by the network callbacks above and open to other
     * classes.
     */
    public static boolean forwardIsCurrentSymbolListRequest(QuotesItemFragment fragment, long requestVersion, String requestAccountKey, boolean isStock) {
        return fragment.isCurrentSymbolListRequest(requestVersion, requestAccountKey, isStock);
    }

    /**
     * Public entry to the throttled sparkline poll.
     */
    public static void forwardMaybeRefreshSparklineTrendOnPoll(QuotesItemFragment fragment) {
        fragment.maybeRefreshSparklineTrendOnPoll();
    }

    public static void forwardRequestPublicSuggestList(QuotesItemFragment fragment) {
        fragment.requestPublicSuggestList();
    }

    public static void forwardSetQuotesDefaultRecycler(QuotesItemFragment fragment) {
        fragment.setQuotesDefaultRecycler();
    }

    public static void forwardSetRecommendRecycler(QuotesItemFragment fragment) {
        fragment.setRecommendRecycler();
    }

    public static int getAppCategoryFor(QuotesItemFragment fragment) {
        return fragment.mAppCategory;
    }

    public static void forwardSortByField(QuotesItemFragment fragment, int field) {
        fragment.sortByField(field);
    }

    public static HorizontalScrollView getCustomHeaderScrollFor(QuotesItemFragment fragment) {
        return fragment.mCustomHeaderScroll;
    }

    public static List<SymbolEntity> forwardUpdateAdapterData(QuotesItemFragment fragment, List<SymbolEntity> list) {
        return fragment.updateAdapterData(list);
    }

    public static void forwardUpdateTicker(QuotesItemFragment fragment, SymbolEntity entity) {
        fragment.updateTicker(entity);
    }

    public static RecyclerView getCustomNameRecyclerFor(QuotesItemFragment fragment) {
        return fragment.mCustomNameRecycler;
    }

    /**
     * Loader for category 998. It first shows the cached all-markets list, then requests
     * appCategory 0 with the active account's parameters or the config defaults. The reply is
     * dropped if the account changed while it was in flight. An empty or missing reply leaves the
     * shown list and the cache as they are.
     */
    private void requestAllMarketSymbolList() {
        // 先尝试加载本地缓存
        List<SymbolEntity> safeAllSymbols = ConfigUtil.getInstance().getAllSymbols();
        if (!safeAllSymbols.isEmpty()) {
            hideSkeleton();
            dealSymbolList(safeAllSymbols);
        }
        // Each parameter comes from the active account's reader when an account exists, else from
        // the config default. The account name is null without an account.
        String accountName = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : null;
        String environment = UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigTextReader.read();
        String group = UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigStringReader.read();
        int platform = UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read();
        // Taken before the request so that isCurrentSymbolListRequest can tell whether the user
        // version or account key moved in the meantime.
        final long requestAccountVersion = UserUtil.getInstance().getUserVersion();
        final String requestAccountKey = ConfigUtil.getInstance().getAccountSuffixKey();
        EasyHttp.post(this).api(new TradingPairListV2Api().setAppCategory(0).setAccountId(accountName).setEnv(environment).setGroup(group).setPlatform(platform)).request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {
            @Override
            public void onStart(Call call) {}

            @Override
            public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                if (!forwardIsCurrentSymbolListRequest(QuotesItemFragment.this, requestAccountVersion, requestAccountKey, false) || result == null || result.getData() == null || result.getData().getSymbols() == null || result.getData().getSymbols().isEmpty()) {
                    return;
                }
                ConfigUtil.getInstance().setAllSymbols(result.getData().getSymbols());
                // Only a current, non-empty reply overwrites the cache and the list.
                forwardDealSymbolList(QuotesItemFragment.this, result.getData().getSymbols());
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onEnd(Call call) {
                // The skeleton is hidden on success and failure alike.
                forwardHideSkeleton(QuotesItemFragment.this);
            }
        });
    }

    /**
     * Loads forex (1) and CFD (2) separately and merges them through the two loaded flags. A
     * non-empty cached list sets its flag at once, and a disabled category counts as loaded so the
     * join does not wait on it. A stale reply sets no flag. A current reply, including an empty
     * one, and a current failure both set it, so the merged list can appear with whatever is
     * cached.
     */
    private void requestForexAndCFDList() {
        // Load cached Forex symbols
        List<SymbolEntity> forexSymbols = ConfigUtil.getInstance().getForexSymbols();
        if (!forexSymbols.isEmpty()) {
            mForexListLoaded = true;
            checkForexAndCFDListLoaded();
        }
        // Load cached CFD symbols
        List<SymbolEntity> cdfSymbols = ConfigUtil.getInstance().getCfdSymbols();
        if (!cdfSymbols.isEmpty()) {
            mCFDListLoaded = true;
            checkForexAndCFDListLoaded();
        }
        // Use the same parameter source as requestAllMarketSymbolList
        String accountName = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : null;
        String environment = UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigTextReader.read();
        String group = UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigStringReader.read();
        int platform = UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read();
        final long requestAccountVersion = UserUtil.getInstance().getUserVersion();
        final String requestAccountKey = ConfigUtil.getInstance().getAccountSuffixKey();
        if (ConfigUtil.getInstance().isForexEnabled()) {
            // Call TradingPairListV2Api with appCategory=1 (Forex)
            EasyHttp.post(this).api(new TradingPairListV2Api().setAppCategory(1).setAccountId(accountName).setEnv(environment).setGroup(group).setPlatform(platform)).request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {
                @Override
                public void onStart(Call call) {}

                @Override
                public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                    if (!forwardIsCurrentSymbolListRequest(QuotesItemFragment.this, requestAccountVersion, requestAccountKey, false)) {
                        return;
                    }
                    // Only a non-empty symbol list overwrites the cached list and its
                    // sub-categories; a non-null reply without symbols still marks forex as
                    // loaded.
                    if (result != null) {
                        if (result.getData() != null && result.getData().getSymbols() != null && !result.getData().getSymbols().isEmpty()) {
                            ConfigUtil.getInstance().setForexSymbols(result.getData().getSymbols());
                            ConfigUtil.getInstance().setForexCategories(result.getData().getSubCategories());
                        }
                        QuotesItemFragment.setForexListLoaded(QuotesItemFragment.this, true);
                        checkForexAndCFDListLoadedFor(QuotesItemFragment.this);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    // A failure for a switched account is ignored the same way a stale success is.
                    if (!forwardIsCurrentSymbolListRequest(QuotesItemFragment.this, requestAccountVersion, requestAccountKey, false)) {
                        return;
                    }
                    e.printStackTrace();
                    QuotesItemFragment.setForexListLoaded(QuotesItemFragment.this, true);
                    checkForexAndCFDListLoadedFor(QuotesItemFragment.this);
                }

                @Override
                public void onEnd(Call call) {}
            });
        } else {
            mForexListLoaded = true;
            checkForexAndCFDListLoaded();
        }
        // Call TradingPairListV2Api with appCategory=2 (CFD) if option L enabled
        if (ConfigUtil.getInstance().isCfdEnabled()) {
            EasyHttp.post(this).api(new TradingPairListV2Api().setAppCategory(2).setAccountId(accountName).setEnv(environment).setGroup(group).setPlatform(platform)).request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {
                @Override
                public void onStart(Call call) {}

                @Override
                public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                    if (!forwardIsCurrentSymbolListRequest(QuotesItemFragment.this, requestAccountVersion, requestAccountKey, false)) {
                        return;
                    }
                    if (result != null) {
                        // Same rule as the forex reply: only a non-empty list replaces the CFD
                        // cache and its sub-categories.
                        if (result.getData() != null && result.getData().getSymbols() != null && !result.getData().getSymbols().isEmpty()) {
                            ConfigUtil.getInstance().setCfdSymbols(result.getData().getSymbols());
                            ConfigUtil.getInstance().setCfdCategories(result.getData().getSubCategories());
                        }
                        QuotesItemFragment.setCFDListLoaded(QuotesItemFragment.this, true);
                        checkForexAndCFDListLoadedFor(QuotesItemFragment.this);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    if (!forwardIsCurrentSymbolListRequest(QuotesItemFragment.this, requestAccountVersion, requestAccountKey, false)) {
                        return;
                    }
                    e.printStackTrace();
                    QuotesItemFragment.setCFDListLoaded(QuotesItemFragment.this, true);
                    checkForexAndCFDListLoadedFor(QuotesItemFragment.this);
                }

                @Override
                public void onEnd(Call call) {}
            });
        } else {
            mCFDListLoaded = true;
            checkForexAndCFDListLoaded();
        }
    }

    /**
     * Linear match by symbol code against mQuotesDefaultAdapter's rows. Every row there must carry
     * a non-null symbol code, because equals is called on it.
     */
    private boolean containsDefaultSymbol(SymbolEntity symbol) {
        for (SymbolEntity item : mQuotesDefaultAdapter.getData()) {
            if (item.getSymbol().equals(symbol.getSymbol())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loader for types 2 and 11. Category 99901 takes the active trading account or config
     * defaults with type "forex+cfd". 99902 takes the stock account or stock defaults with type
     * "stock". Other categories send nulls and platform 1. A cached list is shown before the
     * request, and the reply goes to dealPublicSuggestList with the type string as the cache key.
     */
    private void requestPublicSuggestList() {
        String type = null;
        String environment = null;
        String group = null;
        int platform = 1;
        String businessType = null;
        String accountName = null;
        // The account name stays null without an account, so the request then falls back to the
        // environment, group and platform values only.
        if (mAppCategory == 99901) {
            if (UserUtil.getInstance().getActiveAccount() != null) {
                accountName = UserAccountNameAccessor.getAccountName();
            }
            environment = UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigTextReader.read();
            group = UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigStringReader.read();
            platform = UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read();
            businessType = UserUtil.getInstance().getActiveAccount() != null ? UserUtil.getInstance().getActiveAccount().getBusinessType() : ConfigUtil.getInstance().getDefaultTradeEnv().getBusinessType();
            type = "forex+cfd";
        } else if (mAppCategory == 99902) {
            if (UserUtil.getInstance().getStockAccount() != null) {
                accountName = UserAccountHolder.getUserAccount();
            }
            environment = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getTradeServer() : ConfigStringAccessor.getConfigString();
            group = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getGroupName() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup();
            platform = UserUtil.getInstance().getStockAccount() != null ? UserProfileIntAccessor.getProfileInt() : ConfigIntAccessor.getConfigInt();
            businessType = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getBusinessType() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getBusinessType();
            type = "stock";
        }
        // A logged-in user with an active account first sees cached favourites, and only when that
        // cache is non-empty. The type strings are the cache keys, which keeps "forex+cfd" and
        // "stock" favourites apart.
        if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getActiveAccount() != null) {
            List<SymbolEntity> favList = CacheUtil.getInstance().getFavoriteSymbols(type);
            if (favList != null && !favList.isEmpty()) {
                mOriginSymbols = new CopyOnWriteArrayList<>();
                mOriginSymbols.addAll(updateAdapterData(favList));
                if (mQuotesType == 11 && !mOriginSymbols.isEmpty()) {
                    requestOnlySuggestList();
                } else {
                    mRecommendLayout.setVisibility(View.GONE);
                }
                hideSkeleton();
                refreshByKeyword();
                setQuotesDefaultRecycler();
                autoRefreshListData();
            }
        } else {
            // Anyone else sees cached suggestions in the recommend grid: all checked, followed by
            // the full-width itemType 1 entry when any exist, as in dealPublicSuggestList.
            mOriginSymbols = new CopyOnWriteArrayList<>(CacheUtil.getInstance().getSuggestSymbols(type));
            for (SymbolEntity ticker : mOriginSymbols) {
                ticker.setChecked(true);
            }
            mRecommendAdapter.replaceData(mOriginSymbols);
            if (!mOriginSymbols.isEmpty()) {
                SymbolEntity headerSymbol = new SymbolEntity();
                headerSymbol.setItemType(1);
                headerSymbol.setChecked(true);
                mRecommendAdapter.addData(headerSymbol);
            }
            setRecommendRecycler();
            autoRefreshListData();
            hideSkeleton();
        }
        // Copied to a final local so the anonymous callback can pass it on as the cache key.
        final String finalType = type;
        EasyHttp.get(this).api(new PublicSuggestSymbolsApi().setBusinessType(businessType).setType(type).setEnv(environment).setGroup(group).setPlatform(platform).setAccountId(accountName)).request(new HttpCallback<HttpData<SuggestSymbolsApi.Bean>>(this) {
            @Override
            public void onStart(Call call) {}

            @Override
            public void onSucceed(HttpData<SuggestSymbolsApi.Bean> result) {
                applyPublicSuggestList(QuotesItemFragment.this, finalType, result != null ? result.getData() : null);
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onEnd(Call call) {
                hideSkeleton();
            }
        });
    }

    /**
     * Fetches only suggestions, to fill the smart grid beside existing favourites. It picks
     * parameters the same way as requestPublicSuggestList but sends no account id. The result,
     * possibly null, goes to dealOnlySuggestList, which caches it and sizes the grid.
     */
    private void requestOnlySuggestList() {
        String businessType = null;
        String type = null;
        String environment = null;
        String group = null;
        int platform = 1;
        if (mAppCategory == 99901) {
            // Forex category
            environment = UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigTextReader.read();
            group = UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigStringReader.read();
            platform = UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read();
            businessType = UserUtil.getInstance().getActiveAccount() != null ? UserUtil.getInstance().getActiveAccount().getBusinessType() : ConfigUtil.getInstance().getDefaultTradeEnv().getBusinessType();
            type = "forex+cfd";
        } else if (mAppCategory == 99902) {
            // Stock category
            environment = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getTradeServer() : ConfigStringAccessor.getConfigString();
            group = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getGroupName() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup();
            platform = UserUtil.getInstance().getStockAccount() != null ? UserProfileIntAccessor.getProfileInt() : ConfigIntAccessor.getConfigInt();
            businessType = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getBusinessType() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getBusinessType();

            type = "stock";
        }
        final String finalType = type;
        EasyHttp.get(this).api(new PublicSuggestSymbolsApi().setBusinessType(businessType).setType(type).setEnv(environment).setGroup(group).setPlatform(platform)).request(new HttpCallback<HttpData<SuggestSymbolsApi.Bean>>(this) {
            @Override
            public void onStart(Call call) {}

            @Override
            public void onSucceed(HttpData<SuggestSymbolsApi.Bean> result) {
                // A null reply or null data becomes a null list, and dealOnlySuggestList hides the
                // panel for it.
                List<SymbolEntity> sugList = result != null && result.getData() != null ? result.getData().getSymbols() : null;
                dealOnlySuggestListFor(QuotesItemFragment.this, finalType, sugList);
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onEnd(Call call) {
                hideSkeleton();
            }
        });
    }

    /**
     * Rebinds every row with TREND_PAYLOAD through notifyItemRangeChanged, so the adapter's
     * partial bind receives the payload. It does nothing when detached or when the adapter is
     * empty.
     */
    private void refreshDefaultTrendItems() {
        if (!isAdded() || mQuotesDefaultAdapter == null) {
            return;
        }
        int count = mQuotesDefaultAdapter.getItemCount();
        if (count > 0) {
            mQuotesDefaultAdapter.notifyItemRangeChanged(0, count, QuotesNewAdapter.TREND_PAYLOAD);
        }
    }

    /**
     * Runs on every timer tick, in default mode only. It is throttled to 60 seconds: a check at 0
     * s is accepted, a check at 0.5 s returns, and the next one passes at 60 s or later. The time
     * is stamped before the cache is checked, so a check that requests nothing still uses up that
     * minute.
     */
    private void maybeRefreshSparklineTrendOnPoll() {
        if (mDisplayMode != 0) {
            return;
        }
        if (mOriginSymbols == null || mOriginSymbols.isEmpty()) {
            return;
        }

        long now = System.currentTimeMillis();
        // Poll the sparkline trend at most once a minute
        if (now - mLastTrendPollAt < 60000L) {
            return;
        }
        mLastTrendPollAt = now;

        List<String> symbols = collectVisibleTrendSymbols();
        if (symbols.isEmpty()) {
            return;
        }
        if (!MarketSparklineCache.INSTANCE.anyNeedsRefresh(symbols)) {
            return;
        }
        requestSparklineTrendIfNeeded();
    }

    /**
     * Deferred 500 ms through postDelayed. It then hides every skeleton and clears the list, which
     * lets showDialog show dialogs again. Repeat calls find the list empty and do nothing more.
     */
    private void hideSkeleton() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getSkeletonScreensFor(QuotesItemFragment.this) != null && getSkeletonScreensFor(QuotesItemFragment.this).size() > 0) {
                    for (SkeletonScreen item : getSkeletonScreensFor(QuotesItemFragment.this)) {
                        item.hide();
                    }
                }
                getSkeletonScreensFor(QuotesItemFragment.this).clear();
            }
        }, 500);
    }

    /**
     * Staleness check. Stock requests compare the stock version and the account key, other
     * requests the user version and the account suffix key. Any difference means the account
     * changed after the request was built.
     */
    private boolean isCurrentSymbolListRequest(long requestVersion, String requestAccountKey, boolean isStock) {
        if (isStock) {
            return requestVersion == UserUtil.getInstance().getStockVersion() && TextUtils.equals(requestAccountKey, ConfigUtil.getInstance().getAccountKey());
        }
        return requestVersion == UserUtil.getInstance().getUserVersion() && TextUtils.equals(requestAccountKey, ConfigUtil.getInstance().getAccountSuffixKey());
    }

    /**
     * HK hot ranking ("hk"). It sends the stock account's id, or the stock default business type,
     * and the stock account string when a stock account exists. No cached list is shown first.
     */
    private void requestRankHKStocksList() {
        EasyHttp.get(this).api(new RankHotApi().setType("hk").setBusinessType(UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getId() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getBusinessType()).setAccountId(UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : null)).request(new HttpCallback<HttpData<List<SymbolEntity>>>(this) {
            @Override
            public void onSucceed(HttpData<List<SymbolEntity>> result) {
                mOriginSymbols = new CopyOnWriteArrayList<>();
                mOriginSymbols.addAll(updateAdapterData(result.getData() != null ? result.getData() : new ArrayList<>()));
                refreshByKeyword();
                setQuotesDefaultRecycler();
                autoRefreshListData();
            }

            @Override
            public void onEnd(Call call) {
                hideSkeleton();
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    /**
     * US hot ranking ("us"), with the same parameters and flow as the HK loader.
     */
    private void requestRankUSStocksList() {
        EasyHttp.get(this).api(new RankHotApi().setType("us").setBusinessType(UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getId() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getBusinessType()).setAccountId(UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : null)).request(new HttpCallback<HttpData<List<SymbolEntity>>>(this) {
            @Override
            public void onSucceed(HttpData<List<SymbolEntity>> result) {
                mOriginSymbols = new CopyOnWriteArrayList<>();
                mOriginSymbols.addAll(updateAdapterData(result.getData() != null ? result.getData() : new ArrayList<>()));
                refreshByKeyword();
                setQuotesDefaultRecycler();
                autoRefreshListData();
            }

            @Override
            public void onEnd(Call call) {
                hideSkeleton();
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    /**
     * Hot ranking. Cached hot symbols are shown first, then the request is sent. On success the
     * reply is cached, stored in ConfigUtil as the hot list, and announced with HotListEvent.
     */
    private void requestRankHotList() {
        int platform;
        String finalIsLiveAccount;
        String finalTradeEnv;
        String group;
        String accountId = null;
        if (CacheUtil.getInstance().getHotRankSymbols() != null && !CacheUtil.getInstance().getHotRankSymbols().isEmpty()) {
            mOriginSymbols = new CopyOnWriteArrayList<>();
            mOriginSymbols.addAll(updateAdapterData(CacheUtil.getInstance().getHotRankSymbols()));
            hideSkeleton();
            refreshByKeyword();
            setQuotesDefaultRecycler();
            autoRefreshListData();
        }
        // Categories 3 and 4 take every value from the stock account or the stock defaults. Other
        // categories use the active trading account or the last used trade environment.
        if (mAppCategory == 4 || mAppCategory == 3) {
            finalIsLiveAccount = UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : null;
            finalTradeEnv = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getTradeServer() : ConfigStringAccessor.getConfigString();
            group = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getGroupName() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup();
            platform = UserUtil.getInstance().getStockAccount() != null ? UserProfileIntAccessor.getProfileInt() : ConfigIntAccessor.getConfigInt();
            accountId = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getId() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getBusinessType();
        } else {
            finalIsLiveAccount = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : null;
            // Without an active account, the last used trade environment, if there is one,
            // supplies env, group and platform. With none, they are null, null and 0.
            finalTradeEnv = UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigUtil.getInstance().getLastUserTradeEnv() == null ? null : ConfigUtil.getInstance().getLastUserTradeEnv().getEnv();
            group = UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigUtil.getInstance().getLastUserTradeEnv() == null ? null : ConfigUtil.getInstance().getLastUserTradeEnv().getGroup();
            platform = UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigUtil.getInstance().getLastUserTradeEnv() == null ? 0 : ConfigUtil.getInstance().getLastUserTradeEnv().getPlatform();
            if (UserUtil.getInstance().getActiveAccount() != null) {
                accountId = UserUtil.getInstance().getActiveAccount().getId();
            } else if (ConfigUtil.getInstance().getLastUserTradeEnv() != null) {
                accountId = ConfigUtil.getInstance().getLastUserTradeEnv().getBusinessType();
            }
        }
        // With an account name, only accountId and category "all" are sent. Without one, type
        // "all" is sent with group, env, business type and platform, and platform is omitted when
        // it is 0. TextUtils.isEmpty treats null and "" alike.
        EasyHttp.get(this).api(new RankHotApi().setType(TextUtils.isEmpty(finalIsLiveAccount) ? "all" : null).setCategory(TextUtils.isEmpty(finalIsLiveAccount) ? null : "all").setAccountId(finalIsLiveAccount).setGroup(TextUtils.isEmpty(finalIsLiveAccount) ? group : null).setEnv(TextUtils.isEmpty(finalIsLiveAccount) ? finalTradeEnv : null).setPlatform(TextUtils.isEmpty(finalIsLiveAccount) && platform != 0 ? Integer.valueOf(platform) : null).setBusinessType(TextUtils.isEmpty(finalIsLiveAccount) ? accountId : null)).request(new HttpCallback<HttpData<List<SymbolEntity>>>(this) {
            @Override
            public void onSucceed(HttpData<List<SymbolEntity>> result) {
                if (result != null) {
                    CacheUtil.getInstance().setHotRankSymbols(result.getData());
                }
                mOriginSymbols = new CopyOnWriteArrayList<>();
                mOriginSymbols.addAll(updateAdapterData(result != null && result.getData() != null ? result.getData() : new ArrayList<>()));
                
                ConfigUtil.getInstance().setHotList(result.getData());
                EventBus.getDefault().post(new HotListEvent());
                
                refreshByKeyword();
                setQuotesDefaultRecycler();
                autoRefreshListData();
            }

            @Override
            public void onEnd(Call call) {
                hideSkeleton();
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    /**
     * Rank down and rank up load the same all-markets list (appCategory 0); only the order
     * dealSort forces differs. The cached all-markets list is shown first, and a reply without a
     * symbol list keeps what is shown.
     */
    private void requestRankDownsList() {
        ConfigUtil.getInstance().getAllSymbols();
        if (!ConfigUtil.getInstance().getAllSymbols().isEmpty()) {
            mOriginSymbols = new CopyOnWriteArrayList<>();
            mOriginSymbols.addAll(updateAdapterData(ConfigUtil.getInstance().getAllSymbols()));
            hideSkeleton();
            refreshByKeyword();
            setQuotesDefaultRecycler();
            autoRefreshListData();
        }
        String isLiveAccount = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : null;
        String tradeEnv = UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigStringReader.read();
        String group = UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigTextReader.read();
        // Platform is turned into a String here and parsed back with Integer.parseInt for the
        // request.
        String platform = UserUtil.getInstance().getActiveAccount() != null ? String.valueOf(UserIntReader.read()) : String.valueOf(ConfigIntReader.read());
        EasyHttp.post(this).api(new TradingPairListV2Api().setAppCategory(0).setAccountId(isLiveAccount).setEnv(tradeEnv).setGroup(group).setPlatform(Integer.parseInt(platform))).request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                TradingPairListV2Api.Bean data = result == null ? null : result.getData();
                List<SymbolEntity> symbols = data == null ? null : data.getSymbols();
                if (symbols == null) {
                    return;
                }
                mOriginSymbols = new CopyOnWriteArrayList<>(updateAdapterData(symbols));
                refreshByKeyword();
                setQuotesDefaultRecycler();
                autoRefreshListData();
            }

            @Override
            public void onEnd(Call call) {
                hideSkeleton();
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    /**
     * Same flow as requestRankDownsList; dealSort then sorts by change percentage, descending.
     */
    private void requestRankUpsList() {
        ConfigUtil.getInstance().getAllSymbols();
        if (!ConfigUtil.getInstance().getAllSymbols().isEmpty()) {
            mOriginSymbols = new CopyOnWriteArrayList<>();
            mOriginSymbols.addAll(updateAdapterData(ConfigUtil.getInstance().getAllSymbols()));
            hideSkeleton();
            refreshByKeyword();
            setQuotesDefaultRecycler();
            autoRefreshListData();
        }
        String isLiveAccount = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : null;
        String tradeEnv = UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigStringReader.read();
        String group = UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigTextReader.read();
        String platform = UserUtil.getInstance().getActiveAccount() != null ? String.valueOf(UserIntReader.read()) : String.valueOf(ConfigIntReader.read());
        EasyHttp.post(this).api(new TradingPairListV2Api().setAppCategory(0).setAccountId(isLiveAccount).setEnv(tradeEnv).setGroup(group).setPlatform(Integer.parseInt(platform))).request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                TradingPairListV2Api.Bean data = result == null ? null : result.getData();
                List<SymbolEntity> symbols = data == null ? null : data.getSymbols();
                if (symbols == null) {
                    return;
                }
                mOriginSymbols = new CopyOnWriteArrayList<>(updateAdapterData(symbols));
                refreshByKeyword();
                setQuotesDefaultRecycler();
                autoRefreshListData();
            }

            @Override
            public void onEnd(Call call) {
                hideSkeleton();
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    /**
     * Profit ranking: cached list first, then the request. A non-null reply is cached even when
     * its data is null, and null data shows an empty list.
     */
    private void requestRankProfitList() {
        if (CacheUtil.getInstance().getProfitRankSymbols() != null && !CacheUtil.getInstance().getProfitRankSymbols().isEmpty()) {
            mOriginSymbols = new CopyOnWriteArrayList<>();
            mOriginSymbols.addAll(updateAdapterData(CacheUtil.getInstance().getProfitRankSymbols()));
            hideSkeleton();
            refreshByKeyword();
            setQuotesDefaultRecycler();
            autoRefreshListData();
        }
        EasyHttp.get(this).api(new RankingProfitApi().setBusinessType(UserUtil.getInstance().getActiveAccount() != null ? UserUtil.getInstance().getActiveAccount().getId() : ConfigUtil.getInstance().getDefaultTradeEnv().getBusinessType()).setEnv(UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigStringReader.read()).setGroup(UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigTextReader.read()).setPlatform(UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read())).request(new HttpCallback<HttpData<List<SymbolEntity>>>(this) {
            @Override
            public void onSucceed(HttpData<List<SymbolEntity>> result) {
                if (result != null) {
                    CacheUtil.getInstance().setProfitRankSymbols(result.getData());
                }
                mOriginSymbols = new CopyOnWriteArrayList<>();
                mOriginSymbols.addAll(updateAdapterData(result != null && result.getData() != null ? result.getData() : new ArrayList<>()));
                refreshByKeyword();
                setQuotesDefaultRecycler();
                autoRefreshListData();
            }

            @Override
            public void onEnd(Call call) {
                hideSkeleton();
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    /**
     * Trade-amount ranking. No cached list is shown, and the reply replaces the list directly.
     */
    private void requestRankTradeAmountList() {
        EasyHttp.get(this).api(new RankingTradeAmountApi().setBusinessType(UserUtil.getInstance().getActiveAccount() != null ? UserUtil.getInstance().getActiveAccount().getId() : ConfigUtil.getInstance().getDefaultTradeEnv().getBusinessType()).setEnv(UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigStringReader.read()).setGroup(UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigTextReader.read()).setPlatform(UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read())).request(new HttpCallback<HttpData<List<SymbolEntity>>>(this) {
            @Override
            public void onSucceed(HttpData<List<SymbolEntity>> result) {
                mOriginSymbols = new CopyOnWriteArrayList<>();
                mOriginSymbols.addAll(updateAdapterData(result.getData() != null ? result.getData() : new ArrayList<>()));
                refreshByKeyword();
                setQuotesDefaultRecycler();
                autoRefreshListData();
            }

            @Override
            public void onEnd(Call call) {
                hideSkeleton();
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    /**
     * Trade-history ranking, keyed only by the active account name, which is null without an
     * account. onTradeEvent reloads it, and setQuotesDefaultRecycler gives it an empty view with a
     * trade button.
     */
    private void requestRankTradeHistoryList() {
        EasyHttp.get(this).api(new RankingTradeHistoryApi().setAccountId(UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : null)).request(new HttpCallback<HttpData<List<SymbolEntity>>>(this) {
            @Override
            public void onSucceed(HttpData<List<SymbolEntity>> result) {
                mOriginSymbols = new CopyOnWriteArrayList<>();
                mOriginSymbols.addAll(updateAdapterData(result.getData() != null ? result.getData() : new ArrayList<>()));
                refreshByKeyword();
                setQuotesDefaultRecycler();
                autoRefreshListData();
            }

            @Override
            public void onEnd(Call call) {
                hideSkeleton();
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }

    /**
     * Requests trends for the shown symbols through MarketQuoteServiceBridge, only in default mode
     * and only when the sparkline cache reports that some symbol needs a refresh. Repainting
     * happens in onQuoteTrendUpdated when a QuoteTrendUpdatedEvent arrives.
     */
    private void requestSparklineTrendIfNeeded() {
        if (mDisplayMode != 0 || mOriginSymbols == null || mOriginSymbols.isEmpty()) return;
        List<String> targets = collectVisibleTrendSymbols();
        if (targets.isEmpty()) return;
        // 只在有缓存 miss 时才请求
        if (!MarketSparklineCache.INSTANCE.anyNeedsRefresh(targets)) return;
        MarketQuoteServiceBridge.INSTANCE.requestTrendDetached(targets, null, mIsStockMode, null);
    }

    /**
     * Logged-in favourites loader, used after favourites are added. It needs login, and category
     * 99901 also needs an active account. A 99902 user without a stock account but with local
     * favourites gets them matched against the cached US and HK lists, with no request sent.
     */
    private void requestSuggestList() {
        if (!UserUtil.getInstance().isLoggedIn()) return;
        if (mAppCategory == 99901 && UserUtil.getInstance().getActiveAccount() == null) return;
        if (mAppCategory == 99902 && UserUtil.getInstance().getStockAccount() == null && !UserUtil.getInstance().getFavSymbols().isEmpty()) {
            mOriginSymbols = new CopyOnWriteArrayList<>();
            // Each saved code is looked up in the US list and then the HK list, so the order
            // follows the saved favourites. Codes found in neither list are left out.
            for (String symbol : UserUtil.getInstance().getFavSymbols()) {
                for (SymbolEntity symbolEntity : ConfigUtil.getInstance().getUsSymbols()) {
                    if (symbolEntity.getSymbol().equals(symbol)) {
                        mOriginSymbols.add(symbolEntity);
                    }
                }
                for (SymbolEntity symbolEntity : ConfigUtil.getInstance().getHkSymbols()) {
                    if (symbolEntity.getSymbol().equals(symbol)) {
                        mOriginSymbols.add(symbolEntity);
                    }
                }
            }
            refreshByKeyword();
            setQuotesDefaultRecycler();
            autoRefreshListData();
            return;
        }
        
        String type;
        String group;
        String tradeEnv;
        int platform;
        String accountId = null;

        if (mAppCategory == 99901) { // Forex (外汇区)
            type = "forex+cfd";
            accountId = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : null;
            tradeEnv = UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigStringReader.read();
            group = UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigTextReader.read();
            platform = UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read();
        } else if (mAppCategory == 99902) { // Stock (股票区)
            type = "stock";
            accountId = UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : null;
            tradeEnv = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getTradeServer() : ConfigStringAccessor.getConfigString();
            group = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getGroupName() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup();
            platform = UserUtil.getInstance().getStockAccount() != null ? UserProfileIntAccessor.getProfileInt() : ConfigIntAccessor.getConfigInt();
        } else {
            type = null;
            tradeEnv = null;
            group = null;
            platform = 1;
        }
        
        // The reply either becomes the favourites list, with each symbol marked collected, or
        // fills the recommend grid with checked suggestions.
        EasyHttp.get(this).api(new SuggestSymbolsApi()
                .setType(type)
                .setGroup(group)
                .setEnv(tradeEnv)
                .setPlatform(platform)
                .setAccountId(accountId)
        ).request(new HttpCallback<HttpData<SuggestSymbolsApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<SuggestSymbolsApi.Bean> result) {
                hideSkeleton();
                if (result.getData() != null && result.getData().getCollected()){
                    // 用后端统一返回的 getCollected 控制品种收藏状态
                    mOriginSymbols = new CopyOnWriteArrayList<>();
                    for (SymbolEntity symbolEntity : result.getData().getSymbols()) {
                        symbolEntity.setCollected(true);
                    }
                    mOriginSymbols.addAll(updateAdapterData(result.getData().getSymbols()));
                    refreshByKeyword();
                    setQuotesDefaultRecycler();
                    autoRefreshListData();
                    return;
                }
                if (result.getData() != null) {
                    // No favourites: the suggestions replace the list and go to the recommend grid
                    // through setNewData, followed by the full-width entry. Null data empties the
                    // grid.
                    mOriginSymbols = new CopyOnWriteArrayList<>(result.getData().getSymbols());
                    for (SymbolEntity s : mOriginSymbols) s.setChecked(true);
                    mRecommendAdapter.setNewData(mOriginSymbols);
                    if (mOriginSymbols != null && !mOriginSymbols.isEmpty()) {
                        SymbolEntity headerSymbol = new SymbolEntity();
                        headerSymbol.setItemType(1);
                        headerSymbol.setChecked(true);
                        mRecommendAdapter.addData(headerSymbol);
                    }
                } else {
                    mRecommendAdapter.setNewData(null);
                }
                setRecommendRecycler();
                autoRefreshListData();
            }

            @Override
            public void onEnd(Call call) {
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onStart(Call call) {
            }
        });
    }



    /**
     * Loader for type 1. Category 998 goes to the all-markets loader. Categories 1, 3, 4 and 2
     * first show their cached list; for CFD that is the whole list for sub-category 0 and
     * otherwise the cached sub-list. The request then sends the keyword, and the reply replaces
     * the list unless the account changed in the meantime.
     */
    private void requestTradingPairList(){
        if (mAppCategory==998){
            requestAllMarketSymbolList();
            return ;
        }

        if (mAppCategory== 1){
            ConfigUtil.getInstance().getForexSymbols();
            if (!ConfigUtil.getInstance().getForexSymbols().isEmpty()){
                dealSymbolList(ConfigUtil.getInstance().getForexSymbols());
            }
        }

        if (mAppCategory== 3){
            ConfigUtil.getInstance().getUsSymbols();
            if (!ConfigUtil.getInstance().getUsSymbols().isEmpty()){
                dealSymbolList(ConfigUtil.getInstance().getUsSymbols());
            }
        }

        if (mAppCategory== 4){
            ConfigUtil.getInstance().getHkSymbols();
            if (!ConfigUtil.getInstance().getHkSymbols().isEmpty()){
                dealSymbolList(ConfigUtil.getInstance().getHkSymbols());
            }
        }

        if (mAppCategory== 2){
            ConfigUtil.getInstance().getCfdSymbols();
            if (!ConfigUtil.getInstance().getCfdSymbols().isEmpty()){
                if (mSubCategory==0){
                    dealSymbolList(ConfigUtil.getInstance().getCfdSymbols());
                }else {
                    dealSymbolList(ConfigUtil.getInstance().getCfdSubSymbols(mSubCategory));
                }
            }
        }


        // categories 3 and 4 are requested with the stock account
        final boolean stockRequest = mAppCategory == 4 || mAppCategory == 3;
        // Categories 3 and 4 take the stock account key and stock version. Every other category
        // takes the suffix key and user version, and the callback checks against the same kind.
        final String requestAccountKey = stockRequest
                ? ConfigUtil.getInstance().getAccountKey()
                : ConfigUtil.getInstance().getAccountSuffixKey();
        final long requestAccountVersion = stockRequest
                ? UserUtil.getInstance().getStockVersion()
                : UserUtil.getInstance().getUserVersion();

        String accountId = stockRequest
                ? (UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : null)
                : (UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : null);
        String env = stockRequest
                ? (UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getTradeServer() : ConfigStringAccessor.getConfigString())
                : (UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigStringReader.read());
        String group = stockRequest
                ? (UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getGroupName() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup())
                : (UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigTextReader.read());
        int platform = stockRequest
                ? (UserUtil.getInstance().getStockAccount() != null ? UserProfileIntAccessor.getProfileInt() : ConfigIntAccessor.getConfigInt())
                : (UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read());


        TradingPairListV2Api api = new TradingPairListV2Api();
        api.setSymbol(mKeyword);
        api.setAccountId(accountId);
        api.setEnv(env);
        api.setGroup(group);
        api.setPlatform(platform);
        api.setAppCategory(mAppCategory);
        // Sub-categories 0 and 1 are sent as null. For example, sub-category 5 is sent, and for
        // category 2 its reply is cached under 5.
        api.setSubAppCategory(mSubCategory>1?mSubCategory:null);

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {

                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<TradingPairListV2Api.Bean> data) {
                        if (!QuotesItemFragment.forwardIsCurrentSymbolListRequest(QuotesItemFragment.this, requestAccountVersion, requestAccountKey, stockRequest)) {
                            return;
                        }
                        if (data != null && data.getData() != null) {
                            if (QuotesItemFragment.getAppCategory(QuotesItemFragment.this) == 2 && QuotesItemFragment.getSubCategory(QuotesItemFragment.this)>1){
                                ConfigUtil.getInstance().setCfdSubSymbols(QuotesItemFragment.getSubCategory(QuotesItemFragment.this),data.getData().getSymbols());
                            }
                            QuotesItemFragment.forwardDealSymbolList(QuotesItemFragment.this, data.getData().getSymbols());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onEnd(Call call) {
                        QuotesItemFragment.forwardHideSkeleton(QuotesItemFragment.this);
                    }

                });
    }

    /**
     * Puts every fixed header icon and all eight custom column icons back to the default arrow, so
     * that only the field being sorted shows a direction afterwards.
     */
    private void resetAllSortIcon() {
        mNameSortIcon.setImageResource(R.drawable.sort_default);
        mNameDefaultSortIcon.setImageResource(R.drawable.sort_default);
        mBuyPriceSortIcon.setImageResource(R.drawable.sort_default);
        mSellPriceSortIcon.setImageResource(R.drawable.sort_default);
        mLastestPriceDefaultSortIcon.setImageResource(R.drawable.sort_default);
        mTodayRoseSortIcon.setImageResource(R.drawable.sort_default);
        mTodayRoseDefaultSortIcon.setImageResource(R.drawable.sort_default);
        if (mCustomTypeHeader != null) {
            for (int i = 1; i <= 8; i++) {
                String viewIdName = "column_" + i + "_sort_icon";
                ImageView sortView = (ImageView) ViewByResourceNameFinder.findViewByResourceName(this, getResources(), viewIdName, "id", mCustomTypeHeader);
                sortView.setImageResource(R.drawable.sort_default);
            }
        }
    }

    public static ScrollControlledHorizontalScrollView getCustomQuotesScroll(QuotesItemFragment fragment) {
        return fragment.mCustomQuotesScroll;
    }

    /**
     * Attaches the editable adapter for custom mode, and the name adapter to the pinned name
     * column. The two lists are kept scrolling together by the listeners set up in initView. The
     * empty layout replaces the quotes layout while there are no rows.
     */
    private void setQuotesCustomRecycler() {
        mQuotesEditableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (QuotesItemFragment.getListener(QuotesItemFragment.this) != null) {//回传
                    QuotesItemFragment.getListener(QuotesItemFragment.this).onSymbolClick(QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position));
                } else {
                    // A null category, 1 or 2 goes to setCurrentSymbol; 3 and 4 go to the US or HK
                    // current stock symbol. Any other value sets nothing before the chart opens.
                    if (QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != null
                            && QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != 1
                            && QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != 2) {
                        if (QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() == 3) {
                            ConfigUtil.getInstance().setCurrentUsStockSymbol(QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position));
                        } else if (QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() == 4) {
                            ConfigUtil.getInstance().setCurrentHkStockSymbol(QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position));
                        }
                    } else {
                        ConfigUtil.getInstance().setCurrentSymbol(QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position));
                    }
                    KLineTabsActivity.start(getActivity(), QuotesItemFragment.getQuotesEditableAdapter(QuotesItemFragment.this).getItem(position),QuotesItemFragment.isSimulateTrade(QuotesItemFragment.this));
                }
            }
        });

        mQuotesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mQuotesEditableAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mQuotesRecycler);
        mQuotesRecycler.setAdapter(mQuotesEditableAdapter);
        mHeaderLayout.setVisibility(mQuotesEditableAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);

        mCustomNameRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCustomNameRecycler.setAdapter(mQuotesNameAdapter);

        if (mQuotesEditableAdapter.getData()!=null && !mQuotesEditableAdapter.getData().isEmpty()){
            mQuotesLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }else {
            mQuotesLayout.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Attaches QuotesNewAdapter for default mode. It is called after most loads, and each call
     * builds a new layout manager and attaches the adapter again.
     */
    private void setQuotesDefaultRecycler() {
        mQuotesDefaultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (QuotesItemFragment.getListener(QuotesItemFragment.this) != null) {//回传
                    QuotesItemFragment.getListener(QuotesItemFragment.this).onSymbolClick(QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position));
                } else {
                    if (QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != null
                            && QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != 1
                            && QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != 2) {
                        if (QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() == 3) {
                            ConfigUtil.getInstance().setCurrentUsStockSymbol(QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position));
                        } else if (QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() == 4) {
                            ConfigUtil.getInstance().setCurrentHkStockSymbol(QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position));
                        }
                    } else {
                        ConfigUtil.getInstance().setCurrentSymbol(QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position));
                    }
                    KLineTabsActivity.start(getActivity(), QuotesItemFragment.getQuotesDefaultAdapter(QuotesItemFragment.this).getItem(position),QuotesItemFragment.isSimulateTrade(QuotesItemFragment.this));
                }
            }
        });

        mQuotesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Type 10 gets an empty view with a button to the trade screen. Other types get the plain
        // empty view with a listener that does nothing; setting a listener makes the view
        // clickable, so it consumes taps.
        if (mQuotesType==10) {
            mQuotesDefaultAdapter.setEmptyView(R.layout.cpt_layout_recycler_notrade_empty, mQuotesRecycler);
            mQuotesDefaultAdapter.getEmptyView().findViewById(R.id.to_trade_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.start(getContext(),TradeFragment.class);
                }
            });
        }else {
            mQuotesDefaultAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mQuotesRecycler);
            mQuotesDefaultAdapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        mQuotesRecycler.setAdapter(mQuotesDefaultAdapter);
        // The header row hides while the adapter holds no rows.
        mHeaderLayout.setVisibility(mQuotesDefaultAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Attaches QuotesAdapter with child actions. The star toggles the favourite, or opens login
     * when logged out. The sell and buy price cells make the row current, open the trade screen in
     * the simulate or normal host, and post TradeModeEvent 0 or 1.
     */
    private void setQuotesRecycler() {
        mQuotesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (QuotesItemFragment.getListener(QuotesItemFragment.this) != null) {//回传
                    QuotesItemFragment.getListener(QuotesItemFragment.this).onSymbolClick(QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position));
                } else {
                    if (QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != null
                            && QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != 1
                            && QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() != 2) {
                        if (QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() == 3) {
                            ConfigUtil.getInstance().setCurrentUsStockSymbol(QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position));
                        } else if (QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position).getAppCategory() == 4) {
                            ConfigUtil.getInstance().setCurrentHkStockSymbol(QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position));
                        }
                    } else {
                        ConfigUtil.getInstance().setCurrentSymbol(QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position));
                    }

                    KLineTabsActivity.start(getActivity(), QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position),QuotesItemFragment.isSimulateTrade(QuotesItemFragment.this));
                }
            }
        });

        mQuotesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_quotes_icon) {
                    if (UserUtil.getInstance().isLoggedIn()) {
                        // isCollected decides the direction: a collected row is removed from
                        // favourites, any other row is added.
                        if (QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position).isCollected()) {
                            QuotesItemFragment.forwardDelFavSymbol(QuotesItemFragment.this, QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position));
                        } else {
                            QuotesItemFragment.addFavSymbolFor(QuotesItemFragment.this, QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position));
                        }
                    } else {
                        LoginActivity.start(getContext());
                    }
                } else if (view.getId() == R.id.item_quotes_sell_price) {
                    ConfigUtil.getInstance().setCurrentSymbol(QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position));
                    if (QuotesItemFragment.isSimulateTrade(QuotesItemFragment.this)){
                        SimulateMainActivity.start(getContext(),TradeFragment.class);
                    }else {
                        MainActivity.start(getContext(),TradeFragment.class);
                    }
                    EventBus.getDefault().post(new TradeModeEvent(0));
                } else if (view.getId() == R.id.item_quotes_buy_price) {
                    ConfigUtil.getInstance().setCurrentSymbol(QuotesItemFragment.getQuotesAdapter(QuotesItemFragment.this).getItem(position));
                    if (QuotesItemFragment.isSimulateTrade(QuotesItemFragment.this)){
                        SimulateMainActivity.start(getContext(),TradeFragment.class);
                    }else {
                        MainActivity.start(getContext(),TradeFragment.class);
                    }
                    EventBus.getDefault().post(new TradeModeEvent(1));
                }
            }
        });
        mQuotesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mQuotesAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mQuotesRecycler);
        mQuotesRecycler.setAdapter(mQuotesAdapter);
        mHeaderLayout.setVisibility(mQuotesAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * In selecting mode the recommend adapter is attached empty in a single column, with no
     * header. Otherwise it uses a two-column grid in which itemType 1 entries span both columns.
     */
    private void setRecommendRecycler() {
        if (mIsSelectingMode) {
            mRecommendAdapter.setNewData(null);
            mQuotesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecommendAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mQuotesRecycler);
            mQuotesRecycler.setAdapter(mRecommendAdapter);
            mHeaderLayout.setVisibility(View.GONE);
            return;
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getAttachActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // position从0计数
                int type = QuotesItemFragment.getRecommendAdapter(QuotesItemFragment.this).getItem(position).getItemType();
                if (type == 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mQuotesRecycler.setLayoutManager(gridLayoutManager);

        mRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.add_fav_button) {
                    // Only checked entries with a symbol are added, which leaves out the
                    // full-width entry. Without login and an active account, the login screen
                    // opens with argument 1.
                    if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getActiveAccount() != null) {
                        List<SymbolEntity> symbols = new ArrayList<>();
                        for (SymbolEntity symbolEntity : QuotesItemFragment.getRecommendAdapter(QuotesItemFragment.this).getData()) {
                            if (symbolEntity.isChecked() && !TextUtils.isEmpty(symbolEntity.getSymbol()))
                                symbols.add(symbolEntity);
                        }
                        if (symbols.isEmpty()){
                            Toaster.show(R.string.please_select_symbol);
                            return;
                        }
                        QuotesItemFragment.addAllFavSymbolFor(QuotesItemFragment.this, symbols);
                    }else {
                        LoginActivity.start(getContext(),1);
                    }

                }
            }
        });
        mRecommendAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mQuotesRecycler);
        mQuotesRecycler.setAdapter(mRecommendAdapter);
        mHeaderLayout.setVisibility(View.GONE);
    }


    /**
     * Lays a shimmering placeholder over mQuotesLayout. Each call adds one more screen to
     * mSkeletonScreens, and hideSkeleton hides them all together.
     */
    private void showSkeleton() {
        SkeletonScreen screen = Skeleton.bind(mQuotesLayout)
                .load(R.layout.cpt_skeleton_quotes_type)
                .angle(20)
                .color(R.color.skeleton_shimmer_color)
                .duration(1500).show();
        mSkeletonScreens.add(screen);
    }

    /**
     * 处理排序
     * @param sortField 排序的字段  1: 名称，2：买入, 3:卖出 .......
     */
    private void sortByField(int sortField) {
        // With sorting off, header taps change nothing.
        if(!mSupportSort) return;
        boolean isNeedSort = false;

        // Each field cycles on repeated taps: ascending, then descending, then default, then
        // ascending again. A tap on a different field always starts ascending. For example, name
        // taps move mSortType 1, 2, 0.
        if (sortField == 1) {
            resetAllSortIcon();
            if (mSortField != 1) {
                mSortType = 1;
                mNameSortIcon.setImageResource(R.drawable.sort_asc);
                mNameDefaultSortIcon.setImageResource(R.drawable.sort_asc);
                mNameCustomSortIcon.setImageResource(R.drawable.sort_asc);
            } else if (mSortType == 1) {
                mSortType = 2;
                mNameSortIcon.setImageResource(R.drawable.sort_desc);
                mNameDefaultSortIcon.setImageResource(R.drawable.sort_desc);
                mNameCustomSortIcon.setImageResource(R.drawable.sort_desc);
            } else if (mSortType == 2) {
                mSortType = 0;
                mNameSortIcon.setImageResource(R.drawable.sort_default);
                mNameDefaultSortIcon.setImageResource(R.drawable.sort_default);
                mNameCustomSortIcon.setImageResource(R.drawable.sort_default);
            } else {
                mSortType = 1;
                mNameSortIcon.setImageResource(R.drawable.sort_asc);
                mNameDefaultSortIcon.setImageResource(R.drawable.sort_asc);
                mNameCustomSortIcon.setImageResource(R.drawable.sort_asc);
            }
            mSortField = 1;
            isNeedSort = true;

        } else if (sortField == 2) {
            resetAllSortIcon();
            // In custom mode the icon to change is found by the column's position among the
            // visible columns, read again from the database on each tap. The value -1 means the
            // column is hidden, and then only the fixed header icon changes.
            int buyPriceIndex = -1;
            if (mDisplayMode == 1) {
                List<QuotesColumnEntity> allColumns;
                allColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

                for (int i = 0; i < allColumns.size(); i++) {
                    if (allColumns.get(i).getCode().equals("buy_price")) {
                        buyPriceIndex = i;
                        break;
                    }
                }
            }
            if (mSortField != 2) {
                mSortType = 1;
                mBuyPriceSortIcon.setImageResource(R.drawable.sort_asc);
                if (buyPriceIndex >= 0) {
                    ImageView buyPriceSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(buyPriceIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    // A lookup that finds no view leaves the icons as they are.
                    if (buyPriceSortIcon != null) {
                        buyPriceSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            } else if (mSortType == 1) {
                mSortType = 2;
                mBuyPriceSortIcon.setImageResource(R.drawable.sort_desc);
                if (buyPriceIndex >= 0) {
                    ImageView buyPriceSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(buyPriceIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (buyPriceSortIcon != null) {
                        buyPriceSortIcon.setImageResource(R.drawable.sort_desc);
                    }
                }
            } else if (mSortType == 2) {
                mSortType = 0;
                mBuyPriceSortIcon.setImageResource(R.drawable.sort_default);
                if (buyPriceIndex >= 0) {
                    ImageView buyPriceSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(buyPriceIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (buyPriceSortIcon != null) {
                        buyPriceSortIcon.setImageResource(R.drawable.sort_default);
                    }
                }
            } else {
                mSortType = 1;
                mBuyPriceSortIcon.setImageResource(R.drawable.sort_asc);
                if (buyPriceIndex >= 0) {
                    ImageView buyPriceSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(buyPriceIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (buyPriceSortIcon != null) {
                        buyPriceSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            }
            mSortField = 2;
            isNeedSort = true;

        } else if (sortField == 3) {
            resetAllSortIcon();

            int sellPriceIndex = -1;
            if (mDisplayMode == 1) {
                List<QuotesColumnEntity> allColumns;
                allColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

                for (int i = 0; i < allColumns.size(); i++) {
                    if (allColumns.get(i).getCode().equals("sell_price")) {
                        sellPriceIndex = i;
                        break;
                    }
                }
            }
            if (mSortField != 3) {
                mSortType = 1;
                mSellPriceSortIcon.setImageResource(R.drawable.sort_asc);
                // The sell field also drives the default header's latest-price icon, because
                // onClick sorts that header by sell price.
                mLastestPriceDefaultSortIcon.setImageResource(R.drawable.sort_asc);
                if (sellPriceIndex >= 0) {
                    ImageView sellPriceSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(sellPriceIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (sellPriceSortIcon != null) {
                        sellPriceSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            } else if (mSortType == 1) {
                mSortType = 2;
                mSellPriceSortIcon.setImageResource(R.drawable.sort_desc);
                mLastestPriceDefaultSortIcon.setImageResource(R.drawable.sort_desc);
                if (sellPriceIndex >= 0) {
                    ImageView sellPriceSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(sellPriceIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (sellPriceSortIcon != null) {
                        sellPriceSortIcon.setImageResource(R.drawable.sort_desc);
                    }
                }
            } else if (mSortType == 2) {
                mSortType = 0;
                mSellPriceSortIcon.setImageResource(R.drawable.sort_default);
                mLastestPriceDefaultSortIcon.setImageResource(R.drawable.sort_default);
                if (sellPriceIndex >= 0) {
                    ImageView sellPriceSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(sellPriceIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (sellPriceSortIcon != null) {
                        sellPriceSortIcon.setImageResource(R.drawable.sort_default);
                    }
                }
            } else {
                mSortType = 1;
                mSellPriceSortIcon.setImageResource(R.drawable.sort_asc);
                mLastestPriceDefaultSortIcon.setImageResource(R.drawable.sort_asc);
                if (sellPriceIndex >= 0) {
                    ImageView sellPriceSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(sellPriceIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (sellPriceSortIcon != null) {
                        sellPriceSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            }
            mSortField = 3;
            isNeedSort = true;

        } else if (sortField == 4) {
            resetAllSortIcon();

            // Change percentage updates the fixed rose icon and the default rose icon together,
            // plus a visible custom column.
            int todayRoseIndex = -1;
            if (mDisplayMode == 1) {
                List<QuotesColumnEntity> allColumns;
                allColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

                for (int i = 0; i < allColumns.size(); i++) {
                    if (allColumns.get(i).getCode().equals("today_rose")) {
                        todayRoseIndex = i;
                        break;
                    }
                }
            }

            if (mSortField != 4) {
                mSortType = 1;
                mTodayRoseSortIcon.setImageResource(R.drawable.sort_asc);
                mTodayRoseDefaultSortIcon.setImageResource(R.drawable.sort_asc);
                if (todayRoseIndex >= 0) {
                    ImageView todayRoseSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(todayRoseIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (todayRoseSortIcon != null) {
                        todayRoseSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            } else if (mSortType == 1) {
                mSortType = 2;
                mTodayRoseSortIcon.setImageResource(R.drawable.sort_desc);
                mTodayRoseDefaultSortIcon.setImageResource(R.drawable.sort_desc);
                if (todayRoseIndex >= 0) {
                    ImageView todayRoseSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(todayRoseIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (todayRoseSortIcon != null) {
                        todayRoseSortIcon.setImageResource(R.drawable.sort_desc);
                    }
                }
            } else if (mSortType == 2) {
                mSortType = 0;
                mTodayRoseSortIcon.setImageResource(R.drawable.sort_default);
                mTodayRoseDefaultSortIcon.setImageResource(R.drawable.sort_default);
                if (todayRoseIndex >= 0) {
                    ImageView todayRoseSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(todayRoseIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (todayRoseSortIcon != null) {
                        todayRoseSortIcon.setImageResource(R.drawable.sort_default);
                    }
                }
            } else {
                mSortType = 1;
                mTodayRoseSortIcon.setImageResource(R.drawable.sort_asc);
                mTodayRoseDefaultSortIcon.setImageResource(R.drawable.sort_asc);
                if (todayRoseIndex >= 0) {
                    ImageView todayRoseSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(todayRoseIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (todayRoseSortIcon != null) {
                        todayRoseSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            }
            mSortField = 4;
            isNeedSort = true;

        } else if (sortField == 5) {
            resetAllSortIcon();

            int spreadIndex = -1;
            if (mDisplayMode == 1) {
                List<QuotesColumnEntity> allColumns;
                allColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

                for (int i = 0; i < allColumns.size(); i++) {
                    if (allColumns.get(i).getCode().equals("spread")) {
                        spreadIndex = i;
                        break;
                    }
                }
            }

            // Spread is reached only from a custom column header and has no fixed-header icon, so
            // only its custom column shows the direction.
            if (mSortField != 5) {
                mSortType = 1;
                if (spreadIndex >= 0) {
                    ImageView spreadSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(spreadIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (spreadSortIcon != null) {
                        spreadSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            } else if (mSortType == 1) {
                mSortType = 2;
                if (spreadIndex >= 0) {
                    ImageView spreadSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(spreadIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (spreadSortIcon != null) {
                        spreadSortIcon.setImageResource(R.drawable.sort_desc);
                    }
                }
            } else if (mSortType == 2) {
                mSortType = 0;
                if (spreadIndex >= 0) {
                    ImageView spreadSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(spreadIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (spreadSortIcon != null) {
                        spreadSortIcon.setImageResource(R.drawable.sort_default);
                    }
                }
            } else {
                mSortType = 1;
                if (spreadIndex >= 0) {
                    ImageView spreadSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(spreadIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (spreadSortIcon != null) {
                        spreadSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            }
            mSortField = 5;
            isNeedSort = true;

        } else if (sortField == 6) {
            resetAllSortIcon();

            // High, low, time and sleep follow the same custom-column-only pattern as spread.
            int highIndex = -1;
            if (mDisplayMode == 1) {
                List<QuotesColumnEntity> allColumns;
                allColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

                for (int i = 0; i < allColumns.size(); i++) {
                    if (allColumns.get(i).getCode().equals("high")) {
                        highIndex = i;
                        break;
                    }
                }
            }

            if (mSortField != 6) {
                mSortType = 1;
                if (highIndex >= 0) {
                    ImageView highSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(highIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (highSortIcon != null) {
                        highSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            } else if (mSortType == 1) {
                mSortType = 2;
                if (highIndex >= 0) {
                    ImageView highSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(highIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (highSortIcon != null) {
                        highSortIcon.setImageResource(R.drawable.sort_desc);
                    }
                }
            } else if (mSortType == 2) {
                mSortType = 0;
                if (highIndex >= 0) {
                    ImageView highSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(highIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (highSortIcon != null) {
                        highSortIcon.setImageResource(R.drawable.sort_default);
                    }
                }
            } else {
                mSortType = 1;
                if (highIndex >= 0) {
                    ImageView highSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(highIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (highSortIcon != null) {
                        highSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            }
            mSortField = 6;
            isNeedSort = true;

        } else if (sortField == 7) {

            resetAllSortIcon();

            int lowIndex = -1;
            if (mDisplayMode == 1) {
                List<QuotesColumnEntity> allColumns;
                allColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

                for (int i = 0; i < allColumns.size(); i++) {
                    if (allColumns.get(i).getCode().equals("low")) {
                        lowIndex = i;
                        break;
                    }
                }
            }

            if (mSortField != 7) {
                mSortType = 1;
                if (lowIndex >= 0) {
                    ImageView lowSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(lowIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (lowSortIcon != null) {
                        lowSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            } else if (mSortType == 1) {
                mSortType = 2;
                if (lowIndex >= 0) {
                    ImageView lowSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(lowIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (lowSortIcon != null) {
                        lowSortIcon.setImageResource(R.drawable.sort_desc);
                    }
                }
            } else if (mSortType == 2) {
                mSortType = 0;
                if (lowIndex >= 0) {
                    ImageView lowSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(lowIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (lowSortIcon != null) {
                        lowSortIcon.setImageResource(R.drawable.sort_default);
                    }
                }
            } else {
                mSortType = 1;
                if (lowIndex >= 0) {
                    ImageView lowSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(lowIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (lowSortIcon != null) {
                        lowSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            }
            mSortField = 7;
            isNeedSort = true;

        } else if (sortField == 8) {

            resetAllSortIcon();

            int timeIndex = -1;
            if (mDisplayMode == 1) {
                List<QuotesColumnEntity> allColumns;
                allColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

                for (int i = 0; i < allColumns.size(); i++) {
                    if (allColumns.get(i).getCode().equals("time")) {
                        timeIndex = i;
                        break;
                    }
                }
            }

            if (mSortField != 8) {
                mSortType = 1;
                if (timeIndex >= 0) {
                    ImageView timeSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(timeIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (timeSortIcon != null) {
                        timeSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            } else if (mSortType == 1) {
                mSortType = 2;
                if (timeIndex >= 0) {
                    ImageView timeSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(timeIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (timeSortIcon != null) {
                        timeSortIcon.setImageResource(R.drawable.sort_desc);
                    }
                }
            } else if (mSortType == 2) {
                mSortType = 0;
                if (timeIndex >= 0) {
                    ImageView timeSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(timeIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (timeSortIcon != null) {
                        timeSortIcon.setImageResource(R.drawable.sort_default);
                    }
                }
            } else {
                mSortType = 1;
                if (timeIndex >= 0) {
                    ImageView timeSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(timeIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (timeSortIcon != null) {
                        timeSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            }
            mSortField = 8;
            isNeedSort = true;

        } else if (sortField == 9) {
            resetAllSortIcon();

            // The sleep branch looks up the "sleep" column code, though its local is named
            // timeIndex.
            int timeIndex = -1;
            if (mDisplayMode == 1) {
                List<QuotesColumnEntity> allColumns;
                allColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();

                for (int i = 0; i < allColumns.size(); i++) {
                    if (allColumns.get(i).getCode().equals("sleep")) {
                        timeIndex = i;
                        break;
                    }
                }
            }

            if (mSortField != 9) {
                mSortType = 1;
                if (timeIndex >= 0) {
                    ImageView timeSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(timeIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (timeSortIcon != null) {
                        timeSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            } else if (mSortType == 1) {
                mSortType = 2;
                if (timeIndex >= 0) {
                    ImageView timeSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(timeIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (timeSortIcon != null) {
                        timeSortIcon.setImageResource(R.drawable.sort_desc);
                    }
                }
            } else if (mSortType == 2) {
                mSortType = 0;
                if (timeIndex >= 0) {
                    ImageView timeSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(timeIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (timeSortIcon != null) {
                        timeSortIcon.setImageResource(R.drawable.sort_default);
                    }
                }
            } else {
                mSortType = 1;
                if (timeIndex >= 0) {
                    ImageView timeSortIcon = (ImageView) ViewLookup.findView(this, getResources(),
                            com.kal.rackmonthpicker.a_2.a(timeIndex, 1, new StringBuilder("column_"), "_sort_icon"),
                            "id", mCustomTypeHeader);
                    if (timeSortIcon != null) {
                        timeSortIcon.setImageResource(R.drawable.sort_asc);
                    }
                }
            }
            mSortField = 9;
            isNeedSort = true;

        }
        // The four quotes adapters all get the same sorted list from dealSort.
        if (isNeedSort) {

            // execute sort operation and set new datas to adapter-s
            List<SymbolEntity> sortedData = dealSort();

            if (mQuotesAdapter != null) {
                mQuotesAdapter.setNewData(sortedData);
            }
            if (mQuotesDefaultAdapter != null) {
                mQuotesDefaultAdapter.setNewData(sortedData);
            }
            if (mQuotesNameAdapter != null) {
                mQuotesNameAdapter.setNewData(sortedData);
            }

            if (mQuotesEditableAdapter != null) {
                mQuotesEditableAdapter.setNewData(sortedData);
            }
        }
    }

    /**
     * Public read of the scroll flag; isListScrolling is the private twin that the timer uses.
     */
    public static boolean isRecyclerViewScrolling(QuotesItemFragment fragment) {
        return fragment.isRecyclerViewScrolling;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_quotes_item;
    }

    /**
     * Registers with EventBus first, pairing with the unregister in onDestroy. It reads the
     * simulate and selecting flags and binds every header, sort icon, list and scroll view. It
     * then wires scroll syncing, turns off change animations, routes header clicks to onClick and
     * shows the skeleton. Category, type and sort options are read later, in initData.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        mSimulateTrade = getArguments().getBoolean("is_simulate_trade", false);
        mIsSelectingMode = getArguments().getBoolean("is_selecting_mode", false);
        mEmptyLayout = findViewById(R.id.empty_layout);
        mQuotesLayout = findViewById(R.id.quotes_layout);
        mHeaderLayout = findViewById(R.id.quotes_header);
        mListTypeHeader = findViewById(R.id.list_type_header);
        mDefaultTypeHeader = findViewById(R.id.default_type_header);
        mQuotesRecycler = findViewById(R.id.quotes_recycler);
        mNameHeader = findViewById(R.id.name_header);
        mBuyPriceHeader = findViewById(R.id.buy_price_header);
        mSellPriceHeader = findViewById(R.id.sell_price_header);
        mTodayRoseHeader = findViewById(R.id.rose_header);

        mNameHeaderLayout = findViewById(R.id.name_header_layout);
        mBuyPriceHeaderLayout = findViewById(R.id.buy_price_header_layout);
        mSellPriceHeaderLayout = findViewById(R.id.sell_price_header_layout);
        mTodayRoseHeaderLayout = findViewById(R.id.rose_header_layout);

        mNameSortIcon = findViewById(R.id.name_sort_icon);
        mBuyPriceSortIcon = findViewById(R.id.buy_price_sort_icon);
        mSellPriceSortIcon = findViewById(R.id.sell_price_sort_icon);
        mTodayRoseSortIcon = findViewById(R.id.rose_sort_icon);

        mNameDefaultHeaderLayout = findViewById(R.id.default_name_header_layout);
        mNameDefaultHeader = findViewById(R.id.default_name_header);
        mNameDefaultSortIcon = findViewById(R.id.default_name_sort_icon);

        mLastestPriceDefaultHeaderLayout = findViewById(R.id.default_lastest_price_header_layout);
        mLastestPriceDefaultHeader = findViewById(R.id.default_lastest_price_header);
        mLastestPriceDefaultSortIcon = findViewById(R.id.default_lastest_price_sort_icon);

        mTodayRoseDefaultHeaderLayout = findViewById(R.id.default_rose_header_layout);
        mTodayRoseDefaultHeader = findViewById(R.id.default_rose_header);
        mTodayRoseDefaultSortIcon = findViewById(R.id.default_rose_sort_icon);

        mViewMoreBtn = findViewById(R.id.view_more);
        mCustomQuotesScroll = findViewById(R.id.quotes_scroll);
        mCustomHeaderScroll = findViewById(R.id.custom_column_scroll);
        mCustomNameRecycler = findViewById(R.id.quotes_name_recycler);
        mCustomTypeHeader = findViewById(R.id.custom_type_header);
        mNameCustomHeaderLayout = findViewById(R.id.custom_name_header_layout);
        mNameCustomHeader = findViewById(R.id.custom_name_header);
        mNameCustomSortIcon = findViewById(R.id.custom_name_sort_icon);

        mRecommendLayout = findViewById(R.id.recommend_recycler_layout);
        mRecommendRecycler = findViewById(R.id.recommend_recycler);
        mRefreshRecommendBtn = findViewById(R.id.change_some);

        // 添加 ScrollControlledHorizontalScrollView 的滚动监听
        mCustomHeaderScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The header and body horizontal scrolls mirror each other, and the getScrollX
                // check ends the echo. For example, dragging the header to x=120 scrolls the body
                // to 120, whose callback finds the header already at 120 and stops.
                if (QuotesItemFragment.getCustomQuotesScroll(QuotesItemFragment.this) != null
                        && QuotesItemFragment.getCustomQuotesScroll(QuotesItemFragment.this).getScrollX() != scrollX) {
                    QuotesItemFragment.getCustomQuotesScroll(QuotesItemFragment.this).scrollTo(scrollX, scrollY);
                }

            }
        });
        mCustomQuotesScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {


                if (QuotesItemFragment.getCustomHeaderScroll(QuotesItemFragment.this) != null
                        && QuotesItemFragment.getCustomHeaderScroll(QuotesItemFragment.this).getScrollX() != scrollX) {
                    QuotesItemFragment.getCustomHeaderScroll(QuotesItemFragment.this).scrollTo(scrollX, scrollY);
                }
            }
        });

        // 添加名称 RecyclerView 的滚动监听
        mCustomNameRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 正在同步滚动时不处理，避免循环触发
                // 同步内容列表的滚动
                if (!QuotesItemFragment.isSyncingScroll(QuotesItemFragment.this)
                        && QuotesItemFragment.getQuotesRecycler(QuotesItemFragment.this) != null
                        && QuotesItemFragment.getQuotesRecycler(QuotesItemFragment.this).getLayoutManager() != null
                        && QuotesItemFragment.getQuotesRecycler(QuotesItemFragment.this).getAdapter() != null) {
                    // 防止循环触发滚动事件
                    QuotesItemFragment.setSyncingScroll(QuotesItemFragment.this, true);
                    // 同步垂直滚动位置
                    QuotesItemFragment.getQuotesRecycler(QuotesItemFragment.this).scrollBy(0, dy);
                    // Cleared right after scrollBy, so the flag covers only the nested onScrolled
                    // that this scroll triggers.
                    QuotesItemFragment.setSyncingScroll(QuotesItemFragment.this, false);
                }
            }
        });

        // 添加内容 RecyclerView 的滚动监听
        mQuotesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 正在同步滚动时不处理，避免循环触发
                // 同步名称列表的滚动
                if (!QuotesItemFragment.isSyncingScroll(QuotesItemFragment.this)
                        && QuotesItemFragment.getCustomNameRecycler(QuotesItemFragment.this) != null
                        && QuotesItemFragment.getCustomNameRecycler(QuotesItemFragment.this).getLayoutManager() != null
                        && QuotesItemFragment.getCustomNameRecycler(QuotesItemFragment.this).getAdapter() != null) {
                    // 防止循环触发滚动事件
                    QuotesItemFragment.setSyncingScroll(QuotesItemFragment.this, true);
                    // 同步垂直滚动位置
                    QuotesItemFragment.getCustomNameRecycler(QuotesItemFragment.this).scrollBy(0, dy);
                    QuotesItemFragment.setSyncingScroll(QuotesItemFragment.this, false);
                }
            }
        });

        // 添加滚动状态监听
        mQuotesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any state other than idle, that is dragging or settling, counts as scrolling,
                // and the refresh timer skips its ticks while it does.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    QuotesItemFragment.setRecyclerViewScrolling(QuotesItemFragment.this, false);
                } else {
                    QuotesItemFragment.setRecyclerViewScrolling(QuotesItemFragment.this, true);
                }
            }
        });

        // With change animations off, the notifyItemChanged calls made twice a second redraw rows
        // in place instead of cross-fading them.
        if (mQuotesRecycler.getItemAnimator() != null && mQuotesRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mQuotesRecycler.getItemAnimator()).setSupportsChangeAnimations(false); // 关闭动画
        }
        if (mRecommendRecycler != null && mRecommendRecycler.getItemAnimator() != null && mRecommendRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecommendRecycler.getItemAnimator()).setSupportsChangeAnimations(false); // 关闭动画
        }

        // These header layouts and the view-more button route to onClick; the custom column slots
        // use their own listeners from checkCustomMode.
        setOnClickListener(this, mTodayRoseDefaultHeaderLayout, mLastestPriceDefaultHeaderLayout, mNameDefaultHeaderLayout, mNameCustomHeaderLayout, mViewMoreBtn,
                mNameHeaderLayout, mBuyPriceHeaderLayout, mSellPriceHeaderLayout, mTodayRoseHeaderLayout);

        // The skeleton stays up until a loader's callback, or its cache path, calls hideSkeleton.
        showSkeleton();
    }

    @Override
    public void initData() {
        // Without a Bundle these fall back to 0 and false, or true for sorting. A Bundle without a
        // key gives 1 for type, category and sub-category, and 0 for the row cap.
        mQuotesType = getArguments() != null ? getArguments().getInt("quotes_fragment_type", 1) : 0;
        mAppCategory = getArguments() != null ? getArguments().getInt("quotes_category", 1) : 0;
        mSubCategory = getArguments() != null ? getArguments().getInt("quotes_subcategory", 1) : 0;
        mMaxCount = getArguments() != null ? getArguments().getInt("max_count", 0) : 0;
        mSupportCustomMode = getArguments() != null ? getArguments().getBoolean("support_custom_mode", false) : false;
        mSupportSort = getArguments() != null ? getArguments().getBoolean("support_sort", true) : true;
        // The sort switch shows or hides every sort icon at once, including the eight custom
        // column icons found by resource name.
        int sortIconVisibility = mSupportSort ? View.VISIBLE : View.GONE;
        mNameSortIcon.setVisibility(sortIconVisibility);
        mBuyPriceSortIcon.setVisibility(sortIconVisibility);
        mSellPriceSortIcon.setVisibility(sortIconVisibility);
        mTodayRoseSortIcon.setVisibility(sortIconVisibility);
        mNameDefaultSortIcon.setVisibility(sortIconVisibility);
        mLastestPriceDefaultSortIcon.setVisibility(sortIconVisibility);
        mTodayRoseDefaultSortIcon.setVisibility(sortIconVisibility);
        mNameCustomSortIcon.setVisibility(sortIconVisibility);

        if (mCustomTypeHeader != null) {
            for (int i = 1; i <= 8; i++) {
                String resourceName = "column_" + i + "_sort_icon";
                ImageView icon = (ImageView) ViewByResourceNameFinder.findViewByResourceName(this, getResources(), resourceName, "id", mCustomTypeHeader);
                if (icon != null) {
                    icon.setVisibility(sortIconVisibility);
                }
            }
        }

        // The order matters: checkCustomMode sets mDisplayMode, checkStockMode creates the
        // adapters, and only then does refreshListData load into them.
        checkCustomMode();
        checkStockMode();
        refreshListData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-reads the custom columns and requests data again. The timer restarts
        // over the list held from the previous load, and starts nothing if nothing was ever
        // loaded.
        checkCustomMode();
        refreshListData();
        autoRefreshListData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the ticks while paused; the task's own isResumed check covers ticks already
        // running.
        clearTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(com.obvitec.cpt.event.LoginEvent event) {
        // Only a resumed, visible fragment reloads; a hidden one reloads in its next onResume.
        if (isResumed() && isVisible()) {
            refreshListData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentAccount(com.obvitec.cpt.event.CurrentAccountEvent event) {
        if (isResumed() && isVisible()) {
            refreshListData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuoteTrendUpdated(QuoteTrendUpdatedEvent event) {
        // The trends are repainted only while the default adapter is attached. post defers the
        // repaint to a later main-loop turn, outside this event's delivery.
        if (isAdded() && mQuotesDefaultAdapter != null) {
            if (mQuotesRecycler != null && mQuotesRecycler.getAdapter() == mQuotesDefaultAdapter) {
                mQuotesRecycler.post(() -> refreshDefaultTrendItems());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeEvent(com.obvitec.cpt.event.TradeEvent event) {
        // Only the trade-history list (type 10) depends on trades, so only it reloads.
        if (isResumed() && isVisible()) {
            // 交易历史页面收到交易事件时刷新列表
            if (mQuotesType == 10) {
                refreshListData();
            }
        }
    }

    /**
     * Stores the filter even before data exists; the next refreshByKeyword applies it. Nothing is
     * refiltered while mQuotesAdapter is still null or no list is loaded.
     */
    public void setKeyword(String keyword) {
        mKeyword = keyword;
        if (mQuotesAdapter != null) {
            if (mOriginSymbols == null || mOriginSymbols.isEmpty()) {
                return;
            }
            refreshByKeyword();
        }
    }

    /**
     * 根据当前关键字更新列表数据
     */
    public void refreshByKeyword() {
        // No keyword: dealSort's rows go straight to all four adapters.
        if (TextUtils.isEmpty(mKeyword)) {
            List<com.obvitec.cpt.entity.SymbolEntity> displayList = dealSort();
            if (mQuotesAdapter != null) {
                mQuotesAdapter.setNewData(displayList);
            }
            if (mQuotesDefaultAdapter != null) {
                mQuotesDefaultAdapter.setNewData(displayList);
            }
            if (mQuotesNameAdapter != null) {
                mQuotesNameAdapter.setNewData(displayList);
            }
            if (mQuotesEditableAdapter != null) {
                mQuotesEditableAdapter.setNewData(displayList);
            }
        } else {
            // Filtering runs after dealSort's sort and row cap, so only the rows kept there are
            // searched. The display name is matched case-insensitively: keyword "usd" keeps
            // "EURUSD". Every symbol needs a non-null display name.
            List<com.obvitec.cpt.entity.SymbolEntity> displayList = dealSort();
            List<com.obvitec.cpt.entity.SymbolEntity> filteredData = new java.util.ArrayList<SymbolEntity>();
            for (com.obvitec.cpt.entity.SymbolEntity symbol : displayList) {
                String name = symbol.getDisplayName();
                String lowerName = name.toLowerCase();
                String lowerKeyword = mKeyword.toLowerCase();
                if (lowerName.contains(lowerKeyword)) {
                    filteredData.add(symbol);
                }
            }

            if (mQuotesAdapter != null) {
                mQuotesAdapter.setNewData(filteredData);
            }
            if (mQuotesDefaultAdapter != null) {
                mQuotesDefaultAdapter.setNewData(filteredData);
            }
            if (mQuotesNameAdapter != null) {
                mQuotesNameAdapter.setNewData(filteredData);
            }
            if (mQuotesEditableAdapter != null) {
                mQuotesEditableAdapter.setNewData(filteredData);
            }
        }

        // 确保搜索后重新请求sparkline数据
        requestSparklineTrendIfNeeded();
    }

    /**
     * Switches on mQuotesType: 1 is the market list, 2 and 11 favourites with suggestions, 3 to 10
     * rankings. Any other value loads nothing, and the skeleton stays up.
     */
    public void refreshListData() {
        switch (mQuotesType) {
            case 1:
                requestTradingPairList();
                break;
            case 2:
                requestPublicSuggestList();
                break;
            case 3:
                requestRankUpsList();
                break;
            case 4:
                requestRankDownsList();
                break;
            case 5:
                requestRankHotList();
                break;
            case 6:
                requestRankProfitList();
                break;
            case 7:
                requestRankUSStocksList();
                break;
            case 8:
                requestRankHKStocksList();
                break;
            case 9:
                requestRankTradeAmountList();
                break;
            case 10:
                requestRankTradeHistoryList();
                break;
            case 11:
                requestPublicSuggestList();
                break;
            default:
                break;
        }
    }


    /**
     * Copies the latest cached ticker into each symbol in place and returns the same list object.
     * Time arrives in seconds and is stored in milliseconds. The rose value is stored raw as pct
     * and times 100 as plain text: rose "0.0123" gives pctStr "1.2300". Symbols without a cached
     * ticker keep their values.
     */
    private List<com.obvitec.cpt.entity.SymbolEntity> updateAdapterData(List<com.obvitec.cpt.entity.SymbolEntity> symbols) {
        if (symbols != null && !symbols.isEmpty()) {
            for (com.obvitec.cpt.entity.SymbolEntity item : symbols) {
                com.obvitec.cpt.wsmanager.entity.TickerEntity info = QuotesCacheUtil.getInstance().getLatestTicker(item.getSymbol());
                if (info != null) {
                    item.setAsk(info.getAsk());
                    item.setBid(info.getBid());
                    item.setAskStr(info.getAsk());
                    item.setBidStr(info.getBid());
                    item.setHigh(info.getHigh());
                    item.setLow(info.getLow());
                    item.setHighStr(info.getHigh());
                    item.setLowStr(info.getLow());
                    item.setSpreadDiff(info.getSpreadDiff());
                    item.setLasttime(info.getTime() * 1000L);
                    if (!TextUtils.isEmpty(info.getRose())) {
                        item.setPct(info.getRose());
                        String pctValue = new BigDecimal(info.getRose()).multiply(new BigDecimal(100)).toPlainString();
                        item.setPctStr(pctValue);
                    }
                }
            }
        }
        return symbols;
    }

    /**
     * Same field copy for one symbol, run from the refresh timer. It stops when the fragment has
     * no activity. A rose string that BigDecimal cannot parse throws NumberFormatException.
     */
    private void updateTicker(com.obvitec.cpt.entity.SymbolEntity currency) {
        com.obvitec.cpt.wsmanager.entity.TickerEntity info = QuotesCacheUtil.getInstance().getLatestTicker(currency.getSymbol());
        if (info != null) {
            if (getActivity() == null) {
                return;
            }
            currency.setAsk(info.getAsk());
            currency.setBid(info.getBid());
            currency.setAskStr(info.getAsk());
            currency.setBidStr(info.getBid());
            currency.setHigh(info.getHigh());
            currency.setLow(info.getLow());
            currency.setHighStr(info.getHigh());
            currency.setLowStr(info.getLow());
            currency.setSpreadDiff(info.getSpreadDiff());
            currency.setLasttime(info.getTime() * 1000L);
            if (!TextUtils.isEmpty(info.getRose())) {
                currency.setPct(info.getRose());
                String pctValue = new BigDecimal(info.getRose()).multiply(new BigDecimal(100)).toPlainString();
                currency.setPctStr(pctValue);
            }
        }
    }

    /**
     * View-more opens the quotes fragment and posts QuotesEvent(2) for the favourites types,
     * otherwise the ranking screen for this type. The three name headers sort by field 1, both
     * price headers other than buy sort by sell price (3), and both change headers by field 4.
     */
    @Override
    public void onClick(View v) {
        if (v == mViewMoreBtn) {
            if (mQuotesType == 2 || mQuotesType == 11) {
                MainActivity.start(getContext(), com.obvitec.cpt.ui.fragment.QuotesFragment.class);
                EventBus.getDefault().post(new QuotesEvent(2));
            } else {
                RankActivity.start(getContext(), mQuotesType);
            }
        } else if (v == mNameHeaderLayout || v == mNameDefaultHeaderLayout || v == mNameCustomHeaderLayout) {
            sortByField(1);
        } else if (v == mBuyPriceHeaderLayout) {
            sortByField(2);
        } else if (v == mSellPriceHeaderLayout) {
            sortByField(3);
        } else if (v == mLastestPriceDefaultHeaderLayout) {
            sortByField(3);
        } else if (v == mTodayRoseHeaderLayout || v == mTodayRoseDefaultHeaderLayout) {
            sortByField(4);
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters from EventBus, matching initView's register, and stops the timer.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        clearTimer();
    }

    @Override
    public void showDialog() {
        // The base dialog is suppressed while skeletons show; hideSkeleton empties the list after
        // its 500 ms delay.
        if (mSkeletonScreens != null && mSkeletonScreens.size() > 0) {
            return;
        }
        super.showDialog();
    }

    /*
     * Static helpers that the list callbacks above use to reach this fragment's members.
     */
    private static void addAllFavSymbolFor(QuotesItemFragment fragment, List<SymbolEntity> symbols) {
        fragment.addAllFavSymbol(symbols);
    }

    private static void addFavSymbolFor(QuotesItemFragment fragment, SymbolEntity symbolEntity) {
        fragment.addFavSymbol(symbolEntity);
    }

    /**
     * Each timer tick ends here with the throttled sparkline check.
     */
    private static void afterAutoRefresh(QuotesItemFragment fragment) {
        fragment.maybeRefreshSparklineTrendOnPoll();
    }

    /**
     * Hands a public-suggestions reply to dealPublicSuggestList, with the type string as the cache
     * key.
     */
    private static void applyPublicSuggestList(QuotesItemFragment fragment, String keywords, SuggestSymbolsApi.Bean bean) {
        fragment.dealPublicSuggestList(keywords, bean);
    }

    private static void checkForexAndCFDListLoadedFor(QuotesItemFragment fragment) {
        fragment.checkForexAndCFDListLoaded();
    }

    /**
     * Hands the suggestions reply to dealOnlySuggestList, with the type string as the cache key.
     */
    private static void dealOnlySuggestListFor(QuotesItemFragment fragment, String keywords, List<SymbolEntity> data) {
        fragment.dealOnlySuggestList(keywords, data);
    }

    private static int getAppCategory(QuotesItemFragment fragment) {
        return fragment.mAppCategory;
    }

    private static HorizontalScrollView getCustomHeaderScroll(QuotesItemFragment fragment) {
        return fragment.mCustomHeaderScroll;
    }

    private static RecyclerView getCustomNameRecycler(QuotesItemFragment fragment) {
        return fragment.mCustomNameRecycler;
    }

    private static OnSymbolClickListener getListener(QuotesItemFragment fragment) {
        return fragment.mListener;
    }

    private static QuotesAdapter getQuotesAdapter(QuotesItemFragment fragment) {
        return fragment.mQuotesAdapter;
    }

    /**
     * Reads the same field as getQuotesAdapter.
     */
    private static QuotesAdapter getQuotesAdapterFor(QuotesItemFragment fragment) {
        return fragment.mQuotesAdapter;
    }

    private static QuotesNewAdapter getQuotesDefaultAdapter(QuotesItemFragment fragment) {
        return fragment.mQuotesDefaultAdapter;
    }

    private static QuotesEditableAdapter getQuotesEditableAdapter(QuotesItemFragment fragment) {
        return fragment.mQuotesEditableAdapter;
    }

    private static RecyclerView getQuotesRecycler(QuotesItemFragment fragment) {
        return fragment.mQuotesRecycler;
    }

    private static int getQuotesTypeFor(QuotesItemFragment fragment) {
        return fragment.mQuotesType;
    }

    private static RecommendAdapter getRecommendAdapter(QuotesItemFragment fragment) {
        return fragment.mRecommendAdapter;
    }

    private static List<SkeletonScreen> getSkeletonScreensFor(QuotesItemFragment fragment) {
        return fragment.mSkeletonScreens;
    }

    private static SmartRecommendAdapter getSmartRecommendAdapter(QuotesItemFragment fragment) {
        return fragment.mSmartRecommendAdapter;
    }

    private static int getSortField(QuotesItemFragment fragment) {
        return fragment.mSortField;
    }

    private static int getSubCategory(QuotesItemFragment fragment) {
        return fragment.mSubCategory;
    }

    private static List<SymbolEntity> getSuggestSymbols(QuotesItemFragment fragment) {
        return fragment.mSuggestSymbols;
    }

    /**
     * Reads the same flag as the public isRecyclerViewScrolling.
     */
    private static boolean isListScrolling(QuotesItemFragment fragment) {
        return fragment.isRecyclerViewScrolling;
    }

    private static boolean isSimulateTrade(QuotesItemFragment fragment) {
        return fragment.mSimulateTrade;
    }

    private static boolean isSyncingScroll(QuotesItemFragment fragment) {
        return fragment.isSyncingScroll;
    }

    /**
     * Runs the whole loader for this quotes type.
     */
    private static void reloadRecommendList(QuotesItemFragment fragment) {
        fragment.refreshListData();
    }

    /**
     * Runs only the logged-in favourites request.
     */
    private static void reloadSuggestList(QuotesItemFragment fragment) {
        fragment.requestSuggestList();
    }

    private static void setCFDListLoaded(QuotesItemFragment fragment, boolean loaded) {
        fragment.mCFDListLoaded = loaded;
    }

    private static void setForexListLoaded(QuotesItemFragment fragment, boolean loaded) {
        fragment.mForexListLoaded = loaded;
    }

    private static void setRecyclerViewScrolling(QuotesItemFragment fragment, boolean scrolling) {
        fragment.isRecyclerViewScrolling = scrolling;
    }

    private static void setSyncingScroll(QuotesItemFragment fragment, boolean syncing) {
        fragment.isSyncingScroll = syncing;
    }

    /**
     * Merges the latest cached ticker into one symbol through updateTicker.
     */
    private static void updateSymbolQuote(QuotesItemFragment fragment, SymbolEntity symbolEntity) {
        fragment.updateTicker(symbolEntity);
    }
}
