package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.toast.Toaster;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.greendao.GreenDBUtils;
import com.obvitec.cpt.greendao.QuotesColumnEntity;
import com.obvitec.cpt.http.cptapi.AddFavApi;
import com.obvitec.cpt.http.cptapi.UserIntReader;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.UserProfileIntAccessor;
import com.obvitec.cpt.ui.activity.UserAccountLongStringAccessor;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.ui.activity.UserAccountHolder;
import com.obvitec.cpt.ui.adapter.QuotesAdapter;
import com.obvitec.cpt.ui.adapter.QuotesEditableAdapter;
import com.obvitec.cpt.ui.adapter.QuotesNameAdapter;
import com.obvitec.cpt.ui.adapter.QuotesNewAdapter;
import com.obvitec.cpt.ui.adapter.RecommendAdapter;
import com.obvitec.cpt.ui.adapter.SmartRecommendAdapter;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.ScrollControlledHorizontalScrollView;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One page of the quotes screen; which list it shows and how it behaves are fixed by the arguments
 * set in newInstance.
 */
public final class QuotesItemFragment extends AppFragment<MainActivity> {

    /**
     * Callback for a tapped symbol; newInstance stores it in a field only, never in the arguments
     * Bundle.
     */
    public interface OnSymbolClickListener {
        void onSymbolClick(SymbolEntity symbolEntity);
    }

    /**
     * The values below are the list types read back from this key; SELF_RECOMMEND is 11, out of
     * numeric order with the rest.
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

    private int mAppCategory;
    public static final String QUOTES_CATEGORY_KEY = "quotes_category";
    public static final String QUOTES_SUB_CATEGORY_KEY = "quotes_subcategory";
    public static final String IS_SIMULATE_TRADE_KEY = "is_simulate_trade";
    public static final String MAX_COUNT_KEY = "max_count";
    public static final String IS_SELECTING_MODE_KEY = "is_selecting_mode";
    public static final String SUPPORT_SORT = "support_sort";
    public static final String SUPPORT_CUSTOM_MODE = "support_custom_mode";

    /**
     * Which column the list is sorted by; the custom header maps column codes such as "high" onto
     * these.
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
     * Sort direction; DEFAULT leaves the order as loaded.
     */
    public static final int SORT_TYPE_DEFAULT = 0;
    public static final int SORT_TYPE_ASC = 1;
    public static final int SORT_TYPE_DESC = 2;

    private int mQuotesType;
    private int mMaxCount;
    private int mSubCategory;

    private QuotesAdapter mQuotesAdapter;
    private QuotesNewAdapter mQuotesDefaultAdapter;
    private QuotesEditableAdapter mQuotesEditableAdapter;
    private QuotesNameAdapter mQuotesNameAdapter;
    private RecommendAdapter mRecommendAdapter;
    private SmartRecommendAdapter mSmartRecommendAdapter;

    private boolean mSimulateTrade;
    private boolean mIsSelectingMode;
    private boolean mForexListLoaded;
    private boolean mCFDListLoaded;
    private OnSymbolClickListener mListener;
    private List<SymbolEntity> mSuggestSymbols;
    private List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();
    private LinearLayout mEmptyLayout;
    /**
     * Copy-on-write, so the refresh loop walks a snapshot and never gets a
     * ConcurrentModificationException if the list changes meanwhile.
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
     * 0 is the default header with a full-width list, 1 the custom column header; only
     * checkCustomMode sets it in this file.
     */
    private int mDisplayMode = 0;
    private LinearLayout mNameCustomHeaderLayout;
    private TextView mNameCustomHeader;
    private ImageView mNameCustomSortIcon;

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

    private int mSortField = SORT_FIELD_NONE;
    private int mSortType = SORT_TYPE_DEFAULT;
    private boolean mIsStockMode;

    private long mLastTrendPollAt;
    private String mKeyword;

    private Timer mRefreshTimer;
    private int mRefreshCount;

    private RecyclerView mQuotesRecycler;

    private RecyclerView mRecommendRecycler;
    private LinearLayout mQuotesLayout;
    private DrawableTextView mViewMoreBtn;
    private boolean mSupportSort;
    private boolean mSupportCustomMode;

    private boolean isSyncingScroll = false;
    private boolean isRecyclerViewScrolling = false;

    /**
     * Defaults: not selecting, maxCount 0, no custom mode, sorting on, no listener.
     */
    public static QuotesItemFragment newInstance(int quotesType, int appCategory, int subCategory, boolean simulate) {
        return newInstance(quotesType, appCategory, subCategory, simulate, false, 0, false, true, null);
    }

    /**
     * Same defaults as above, but maxCount and supportSort are given by the caller.
     */
    public static QuotesItemFragment newInstance(int quotesType, int appCategory, int subCategory, boolean simulate, int maxCount, boolean supportSort) {
        return newInstance(quotesType, appCategory, subCategory, simulate, false, maxCount, false, supportSort, null);
    }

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
        // Everything but the listener goes in the Bundle, so only those values come back when the
        // system recreates the fragment; a recreated instance has a null mListener.
        quotesItemFragment.setArguments(bundle);
        quotesItemFragment.mListener = listener;
        return quotesItemFragment;
    }

    /**
     * Adds several favourites in one call; a null or empty list does nothing at all.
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
            // For this category the credentials come from the logged-in user; every other category
            // uses the account accessors.
            if (mAppCategory == 99902) {
                // 未登录时只保存到本地自选
                if (UserUtil.getInstance().getUserInfo() == null) {
                    UserUtil.getInstance().addLocalFavSymbols(symbolList);
                    Toaster.show(R.string.add_success);
                    // The local path makes no network call, so it refreshes the suggestions
                    // itself.
                    requestSuggestList();
                    return;
                }
                server = UserAccountHolder.get();
                token = UserUtil.getInstance().getUserInfo().getToken();
                accountType = UserProfileIntAccessor.get();
                userId = String.valueOf(UserUtil.getInstance().getUserInfo().getUserId());
            } else {
                server = UserAccountNameAccessor.get();
                token = UserTextReader.get();
                accountType = UserIntReader.get();
                userId = UserAccountLongStringAccessor.get();
            }
            AddFavApi api = new AddFavApi();
            api.setSymbols(symbolList);
            api.setAccountType(accountType);
            api.setToken(token);
            api.setUserId(userId);
            api.setServer(server);
            EasyHttp.post(this)
                    .api(api)
                    .request(new HttpCallback<HttpData<Object>>(this) {

                        @Override
                        public void onSucceed(HttpData<Object> data) {
                            Toaster.show(R.string.add_success);
                            // The recommend page reloads its own list; every other type reloads
                            // the suggestions.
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
     * Adds one favourite; which credentials are sent depends on the symbol's app category.
     */
    private void addFavSymbol(SymbolEntity symbolEntity) {
        ArrayList<String> symbolList = new ArrayList<>();
        symbolList.add(symbolEntity.getSymbol());
        String server;
        String userId;
        int accountType;
        String token;
        // Categories 3 and 4 use the logged-in user, 1 and 2 the account accessors, and any other
        // category sends empty strings and account type 0.
        if (symbolEntity.getAppCategory().intValue() != 3 && symbolEntity.getAppCategory().intValue() != 4) {
            if (symbolEntity.getAppCategory().intValue() != 1 && symbolEntity.getAppCategory().intValue() != 2) {
                server = "";
                userId = "";
                accountType = 0;
                token = "";
            } else {
                server = UserAccountNameAccessor.get();
                token = UserTextReader.get();
                accountType = UserIntReader.get();
                userId = UserAccountLongStringAccessor.get();
            }
        } else {
            // 未登录时只保存到本地自选
            if (UserUtil.getInstance().getUserInfo() == null) {
                // Not logged in: the symbol is kept locally, marked and its row redrawn at once,
                // with no request.
                UserUtil.getInstance().addLocalFavSymbol(symbolEntity.getSymbol());
                symbolEntity.setFav(true);
                mQuotesAdapter.notifyItemChanged(mQuotesAdapter.getData().indexOf(symbolEntity));
                Toaster.show(R.string.add_fav_success);
                return;
            }
            server = UserAccountHolder.get();
            token = UserUtil.getInstance().getUserInfo().getToken();
            accountType = UserProfileIntAccessor.get();
            userId = String.valueOf(UserUtil.getInstance().getUserInfo().getUserId());
        }
        AddFavApi api = new AddFavApi();
        api.setServer(server);
        api.setToken(token);
        api.setUserId(userId);
        api.setAccountType(accountType);
        api.setSymbols(symbolList);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        LogUtils.i(data);
                        // A reply without success changes nothing on screen and shows no message.
                        if (data.isSuccess()) {
                            Toaster.show(R.string.add_fav_success);
                            // The recommend page rebuilds its whole list instead of updating one
                            // row.
                            if (mQuotesType == SELF_RECOMMEND) {
                                refreshListData();
                                return;
                            }
                            symbolEntity.setFav(true);
                            mQuotesAdapter.notifyItemChanged(mQuotesAdapter.getData().indexOf(symbolEntity));
                        }
                    }
                });
    }

    /**
     * Polls quotes on a Timer: first run after 1000 ms, then every 500 ms. The old timer is
     * cleared first so only one ever runs, and nothing starts unless the fragment is resumed and
     * has data.
     */
    private void autoRefreshListData() {
        clearTimer();
        if (!isResumed() || mOriginSymbols == null) {
            return;
        }
        Timer timer = mRefreshTimer = new Timer();
        // The count starts again from zero with each new timer.
        mRefreshCount = 0;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This test runs on the Timer thread; ticks are skipped while paused, without data
                // or while the list scrolls, so rows are not redrawn under a moving list.
                if (isResumed() && mOriginSymbols != null && !isListScrolling(QuotesItemFragment.this)) {
                    // Quote updates and adapter notifications must run on the main thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each symbol is refreshed in every adapter that exists, since the
                            // same entity may be shown in more than one.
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
                            // The recommend list holds its own entities, so they are updated in a
                            // second pass.
                            if (mQuotesType == SELF_RECOMMEND) {
                                for (SymbolEntity symbolEntity : mRecommendAdapter.getData()) {
                                    updateSymbolQuote(QuotesItemFragment.this, symbolEntity);
                                    if (mRecommendAdapter != null) {
                                        mRecommendAdapter.notifyItemChanged(mRecommendAdapter.getData().indexOf(symbolEntity));
                                    }
                                }
                            }
                            // Rise and fall lists are reloaded by keyword once per tick after the
                            // per-symbol updates.
                            if (mQuotesType == RANK_DOWN || mQuotesType == RANK_UP) {
                                refreshByKeyword();
                            }
                            afterAutoRefresh(QuotesItemFragment.this);
                        }
                    });
                }
            }
        }, 1000L, 500L);
    }

    /**
     * Chooses between the default header and the custom column header from the visible columns
     * stored in the database; before the list view exists it does nothing.
     */
    private void checkCustomMode() {
        if (mQuotesRecycler == null) {
            return;
        }
        int CUSTOM_COLUMN_COUNT = 8;
        List<QuotesColumnEntity> visibleColumns = GreenDBUtils.getInstance().getVisibleQuotesColumnsFromDb();
        // With custom mode off or no visible columns, the list is full screen width and horizontal
        // scrolling is turned off.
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
            // In custom mode the name list is shown beside the quotes, so the quotes list is only
            // required to be screen width minus dp_100, and it may scroll sideways.
            mQuotesRecycler.setMinimumWidth(ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.dp_100));
            // There are eight fixed header slots found by resource name: column_1_layout, column_1
            // and column_1_sort_icon, and so on up to 8.
            for (int i = 1; i <= CUSTOM_COLUMN_COUNT; i++) {
                LinearLayout headerLayout = (LinearLayout) ViewByResourceNameFinder.findViewByResourceName(this, getResources(), "column_" + i + "_layout", "id", mCustomTypeHeader);
                TextView headerText = (TextView) ViewByResourceNameFinder.findViewByResourceName(this, getResources(), "column_" + i, "id", mCustomTypeHeader);
                ImageView sortIcon = (ImageView) ViewByResourceNameFinder.findViewByResourceName(this, getResources(), "column_" + i + "_sort_icon", "id", mCustomTypeHeader);
                final int index = i - 1;
                // Slots are filled in database order. With 5 visible columns, slots 1 to 5 show
                // and 6 to 8 are hidden; beyond eight columns, the rest get no header.
                if (i <= visibleColumns.size()) {
                    headerLayout.setVisibility(View.VISIBLE);
                    sortIcon.setImageResource(R.mipmap.sort_default);
                    // The column name is used as a string resource name, so it must match a string
                    // defined in this package.
                    headerText.setText(getString(getResources().getIdentifier(visibleColumns.get(index).getName(), "string", getContext().getPackageName())));
                    headerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click reads the column list as it was when this method ran; a
                            // code not listed below sorts nothing.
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
}
