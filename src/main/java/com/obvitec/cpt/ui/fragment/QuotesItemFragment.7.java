package com.obvitec.cpt.ui.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.ethanhua.skeleton.SkeletonScreen;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.CurrentAccountEvent;
import com.obvitec.cpt.event.LoginEvent;
import com.obvitec.cpt.event.QuoteTrendUpdatedEvent;
import com.obvitec.cpt.event.QuotesEvent;
import com.obvitec.cpt.event.TradeEvent;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.RankActivity;
import com.obvitec.cpt.ui.adapter.QuotesAdapter;
import com.obvitec.cpt.ui.adapter.QuotesEditableAdapter;
import com.obvitec.cpt.ui.adapter.QuotesNameAdapter;
import com.obvitec.cpt.ui.adapter.QuotesNewAdapter;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.widget.ScrollControlledHorizontalScrollView;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This class is one page of a quotes list. Its arguments choose which list it requests, whether
 * sorting and custom columns are on, and how many rows it shows.
 */
public final class QuotesItemFragment extends AppFragment<com.obvitec.cpt.ui.activity.MainActivity> {

    private LinearLayout mListTypeHeader;
    private LinearLayout mDefaultTypeHeader;
    private ShapeFrameLayout mHeaderLayout;
    private LinearLayout mNameHeaderLayout;
    private LinearLayout mBuyPriceHeaderLayout;
    private LinearLayout mSellPriceHeaderLayout;
    private LinearLayout mTodayRoseHeaderLayout;
    private ImageView mNameSortIcon;
    private ImageView mBuyPriceSortIcon;
    private ImageView mSellPriceSortIcon;
    private ImageView mTodayRoseSortIcon;
    private TextView mNameHeader;
    private TextView mBuyPriceHeader;
    private TextView mSellPriceHeader;
    private TextView mTodayRoseHeader;
    private LinearLayout mNameDefaultHeaderLayout;
    private TextView mNameDefaultHeader;
    private ImageView mNameDefaultSortIcon;
    private LinearLayout mLastestPriceDefaultHeaderLayout;
    private TextView mLastestPriceDefaultHeader;
    private ImageView mLastestPriceDefaultSortIcon;
    private LinearLayout mTodayRoseDefaultHeaderLayout;
    private TextView mTodayRoseDefaultHeader;
    private ImageView mTodayRoseDefaultSortIcon;
    private LinearLayout mNameCustomHeaderLayout;
    private TextView mNameCustomHeader;
    private ImageView mNameCustomSortIcon;
    private DrawableTextView mViewMoreBtn;

    private RecyclerView mQuotesRecycler;
    private RecyclerView mCustomNameRecycler;
    private LinearLayout mCustomTypeHeader;
    private ScrollControlledHorizontalScrollView mCustomQuotesScroll;
    private HorizontalScrollView mCustomHeaderScroll;
    private LinearLayout mRecommendLayout;
    private RecyclerView mRecommendRecycler;
    private DrawableTextView mRefreshRecommendBtn;
    private QuotesAdapter mQuotesAdapter;
    private CopyOnWriteArrayList<com.obvitec.cpt.entity.SymbolEntity> mOriginSymbols;
    private LinearLayout mQuotesLayout;
    private LinearLayout mEmptyLayout;
    private QuotesNewAdapter mQuotesDefaultAdapter;
    private QuotesNameAdapter mQuotesNameAdapter;
    private QuotesEditableAdapter mQuotesEditableAdapter;

    public interface OnSymbolClickListener {
        void onSymbolClick(com.obvitec.cpt.entity.SymbolEntity symbol);
    }


    private List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    private int mQuotesType;
    private int mAppCategory;
    private int mSubCategory;
    private int mMaxCount;
    private boolean mSupportCustomMode;
    private boolean mSupportSort;
    private boolean mSimulateTrade;
    private boolean mIsSelectingMode;
    private String mKeyword;
    private boolean isRecyclerViewScrolling = false;

    /**
     * This reports whether the quotes list is being dragged or is settling. It is set only by the
     * scroll state listener in initView.
     */
    public static boolean isRecyclerViewScrolling(QuotesItemFragment fragment) {
        return fragment.isRecyclerViewScrolling;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_quotes_item;
    }

    @Override
    public void initView() {
        // Registration here is paired with the unregister call in onDestroy.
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

                // The header row and the quote cells scroll sideways together. The offset check
                // stops the mirroring once both sides match, so the two listeners do not keep
                // calling scrollTo on each other.
                if (QuotesItemFragment.getCustomQuotesScroll(QuotesItemFragment.this) != null
                        && QuotesItemFragment.getCustomQuotesScroll(QuotesItemFragment.this).getScrollX() != scrollX) {
                    QuotesItemFragment.getCustomQuotesScroll(QuotesItemFragment.this).scrollTo(scrollX, scrollY);
                }

            }
        });
        // This is the reverse of the header listener. The same offset check ends the exchange
        // after one step.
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
        mCustomNameRecycler.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            // The name list and the quotes list are kept level by passing on each vertical delta.
            // For example, a move from 120 to 150 calls scrollBy(0, 30) on the quotes list. The
            // flag is raised before scrollBy and cleared after it, so when the quotes list fires
            // its own listener during that call, it does not scroll the name list back.
            @Override
            public void onScrollChange(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 正在同步滚动时不处理，避免循环触发
                // 同步内容列表的滚动
                if (!QuotesItemFragment.isSyncingScroll(QuotesItemFragment.this)
                        && QuotesItemFragment.getQuotesRecycler(QuotesItemFragment.this) != null
                        && QuotesItemFragment.getQuotesRecycler(QuotesItemFragment.this).getLayoutManager() != null
                        && QuotesItemFragment.getQuotesRecycler(QuotesItemFragment.this).getAdapter() != null) {
                    // 防止循环触发滚动事件
                    QuotesItemFragment.setSyncingScroll(QuotesItemFragment.this, true);
                    // 同步垂直滚动位置
                    QuotesItemFragment.getQuotesRecycler(QuotesItemFragment.this).scrollBy(0, scrollY - oldScrollY);
                    QuotesItemFragment.setSyncingScroll(QuotesItemFragment.this, false);
                }
            }
        });

        // 添加内容 RecyclerView 的滚动监听
        mQuotesRecycler.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            // This mirrors the name list listener. Both listeners share one syncing flag, so if it
            // were not cleared after scrollBy, every later scroll would be ignored in both
            // directions.
            @Override
            public void onScrollChange(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 正在同步滚动时不处理，避免循环触发
                // 同步名称列表的滚动
                if (!QuotesItemFragment.isSyncingScroll(QuotesItemFragment.this)
                        && QuotesItemFragment.getCustomNameRecycler(QuotesItemFragment.this) != null
                        && QuotesItemFragment.getCustomNameRecycler(QuotesItemFragment.this).getLayoutManager() != null
                        && QuotesItemFragment.getCustomNameRecycler(QuotesItemFragment.this).getAdapter() != null) {
                    // 防止循环触发滚动事件
                    QuotesItemFragment.setSyncingScroll(QuotesItemFragment.this, true);
                    // 同步垂直滚动位置
                    QuotesItemFragment.getCustomNameRecycler(QuotesItemFragment.this).scrollBy(0, scrollY - oldScrollY);
                    QuotesItemFragment.setSyncingScroll(QuotesItemFragment.this, false);
                }
            }
        });

        // 添加滚动状态监听
        mQuotesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Dragging and settling both count as scrolling. The flag goes back to false only when
            // the list is idle.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    QuotesItemFragment.setRecyclerViewScrolling(QuotesItemFragment.this, false);
                } else {
                    QuotesItemFragment.setRecyclerViewScrolling(QuotesItemFragment.this, true);
                }
            }
        });

        // Change animations are turned off so that frequent in-place row updates redraw without
        // cross-fading.
        if (mQuotesRecycler.getItemAnimator() != null && mQuotesRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mQuotesRecycler.getItemAnimator()).setSupportsChangeAnimations(false); // 关闭动画
        }
        if (mRecommendRecycler != null && mRecommendRecycler.getItemAnimator() != null && mRecommendRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecommendRecycler.getItemAnimator()).setSupportsChangeAnimations(false); // 关闭动画
        }

        setHeaderClickListeners(this, mTodayRoseDefaultHeaderLayout, mLastestPriceDefaultHeaderLayout, mNameDefaultHeaderLayout, mNameCustomHeaderLayout, mViewMoreBtn,
                mNameHeaderLayout, mBuyPriceHeaderLayout, mSellPriceHeaderLayout, mTodayRoseHeaderLayout);

        showSkeleton();
    }

    @Override
    public void initData() {
        // When a key is absent from the arguments, type, category and subcategory default to 1.
        // With no arguments at all they are 0, and type 0 matches no request in refreshListData.
        mQuotesType = getArguments() != null ? getArguments().getInt("quotes_fragment_type", 1) : 0;
        mAppCategory = getArguments() != null ? getArguments().getInt("quotes_category", 1) : 0;
        mSubCategory = getArguments() != null ? getArguments().getInt("quotes_subcategory", 1) : 0;
        mMaxCount = getArguments() != null ? getArguments().getInt("max_count", 0) : 0;
        mSupportCustomMode = getArguments() != null ? getArguments().getBoolean("support_custom_mode", false) : false;
        // Sorting defaults to on. The same visibility value is applied to every sort icon,
        // including the custom columns below.
        mSupportSort = getArguments() != null ? getArguments().getBoolean("support_sort", true) : true;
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
            // The custom header can hold up to eight columns, with sort icon ids
            // column_1_sort_icon to column_8_sort_icon. Any id that is not found is skipped.
            for (int i = 1; i <= 8; i++) {
                String resourceName = "column_" + i + "_sort_icon";
                ImageView icon = (ImageView) ViewByResourceNameFinder.findViewByResourceName(this, getResources(), resourceName, "id", mCustomTypeHeader);
                if (icon != null) {
                    icon.setVisibility(sortIconVisibility);
                }
            }
        }

        // The mode checks run before the first request so that it uses the current layout.
        checkCustomMode();
        checkStockMode();
        refreshListData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the data and starts automatic refresh. onPause stops it again
        // through clearTimer.
        checkCustomMode();
        refreshListData();
        autoRefreshListData();
    }

    @Override
    public void onPause() {
        super.onPause();
        clearTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(com.obvitec.cpt.event.LoginEvent event) {
        // Login changes are dropped while the page is hidden. onResume refreshes the list again
        // when it returns.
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
        // The trend update only applies while the default adapter is attached to the quotes list.
        // The work is posted to the list's queue instead of running inside the event call.
        if (isAdded() && mQuotesDefaultAdapter != null) {
            if (mQuotesRecycler != null && mQuotesRecycler.getAdapter() == mQuotesDefaultAdapter) {
                mQuotesRecycler.post(() -> handleQuoteTrendUpdated());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeEvent(com.obvitec.cpt.event.TradeEvent event) {
        if (isResumed() && isVisible()) {
            // 交易历史页面收到交易事件时刷新列表
            if (mQuotesType == 10) {
                refreshListData();
            }
        }
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
        if (mQuotesAdapter != null) {
            // The keyword is always stored. Filtering happens only when the quotes adapter exists
            // and there are symbols to filter.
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
        // A null or empty keyword shows the whole sorted list. All four adapters receive the same
        // list instance.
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
            List<com.obvitec.cpt.entity.SymbolEntity> displayList = dealSort();
            List<com.obvitec.cpt.entity.SymbolEntity> filteredData = new java.util.ArrayList<SymbolEntity>();
            // Matching is a case-insensitive substring test on the display name. For example,
            // "btc" matches "BTC/USDT".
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
     * Each quotes type maps to one request. Types 2 and 11 share the public suggest list. Any
     * other value requests nothing.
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
     * Cached ticker fields are written onto each item in place, and the same list is returned. A
     * null or empty list comes back unchanged. Items with no cached ticker keep their old values.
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
                    // The ticker time is in seconds, and lasttime is kept in milliseconds. For
                    // example, 12 becomes 12000.
                    item.setLasttime(info.getTime() * 1000L);
                    if (!TextUtils.isEmpty(info.getRose())) {
                        item.setPct(info.getRose());
                        // The rise is stored as a fraction and shown as a percent. For example,
                        // "0.0123" becomes "1.2300". A value that is not numeric makes BigDecimal
                        // throw.
                        String pctValue = new BigDecimal(info.getRose()).multiply(new BigDecimal(100)).toPlainString();
                        item.setPctStr(pctValue);
                    }
                }
            }
        }
        return symbols;
    }

    private void updateTicker(com.obvitec.cpt.entity.SymbolEntity currency) {
        com.obvitec.cpt.wsmanager.entity.TickerEntity info = QuotesCacheUtil.getInstance().getLatestTicker(currency.getSymbol());
        if (info != null) {
            // Nothing is written once the fragment has no activity. This check only runs after a
            // cached ticker is found.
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

    @Override
    public void onClick(View v) {
        if (v == mViewMoreBtn) {
            // For types 2 and 11, the "view more" button opens the main quotes page and posts
            // QuotesEvent(2). Every other type opens the rank page for that type.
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
            // The sell price header and the default latest price header both sort by field 3.
            sortByField(3);
        } else if (v == mLastestPriceDefaultHeaderLayout) {
            sortByField(3);
        } else if (v == mTodayRoseHeaderLayout || v == mTodayRoseDefaultHeaderLayout) {
            sortByField(4);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching the fragment after it is destroyed. The
        // timer is cleared as well, in case onPause did not run.
        EventBus.getDefault().unregister(this);
        clearTimer();
    }

    @Override
    public void showDialog() {
        // The loading dialog is suppressed while any skeleton screen exists, so the two loading
        // indicators never show at once.
        if (mSkeletonScreens != null && mSkeletonScreens.size() > 0) {
            return;
        }
        super.showDialog();
    }
}
