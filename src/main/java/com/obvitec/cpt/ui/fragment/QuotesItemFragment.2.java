package com.obvitec.cpt.ui.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.http.cptapi.SuggestSymbolsApi;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.adapter.QuotesAdapter;
import com.obvitec.cpt.ui.adapter.QuotesEditableAdapter;
import com.obvitec.cpt.ui.adapter.QuotesNameAdapter;
import com.obvitec.cpt.ui.adapter.QuotesNewAdapter;
import com.obvitec.cpt.ui.adapter.RecommendAdapter;
import com.obvitec.cpt.ui.adapter.SmartRecommendAdapter;
import com.obvitec.cpt.util.CacheUtil;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

public final class QuotesItemFragment extends AppFragment<MainActivity> {

    private int mQuotesType;
    private int mAppCategory;
    private int mMaxCount;

    private boolean mIsStockMode;

    private OnSymbolClickListener mListener;

    private int mSortField = 0;
    private int mSortType = 0;

    private int mDisplayMode = 0;

    private DrawableTextView mViewMoreBtn;
    private QuotesAdapter mQuotesAdapter;
    private QuotesNewAdapter mQuotesDefaultAdapter;
    private RecommendAdapter mRecommendAdapter;
    private SmartRecommendAdapter mSmartRecommendAdapter;
    private QuotesNameAdapter mQuotesNameAdapter;
    private QuotesEditableAdapter mQuotesEditableAdapter;

    private LinearLayout mQuotesLayout;
    private RecyclerView mQuotesRecycler;

    private LinearLayout mEmptyLayout;

    private LinearLayout mRecommendLayout;
    private RecyclerView mRecommendRecycler;
    private DrawableTextView mRefreshRecommendBtn;
    private LinearLayout mBuyPriceHeaderLayout;

    private List<SymbolEntity> mSuggestSymbols;

    private Timer mRefreshTimer;

    private CopyOnWriteArrayList<SymbolEntity> mOriginSymbols;

    private boolean mForexListLoaded;
    private boolean mCFDListLoaded;

    /**
     * Gives callers outside this instance a way to reach the private handler below. It only
     * forwards the call.
     */
    public static void accessDealPublicSuggestList(QuotesItemFragment fragment, String keywords, SuggestSymbolsApi.Bean bean) {
        fragment.dealPublicSuggestList(keywords, bean);
    }

    /**
     * 处理公开品种接口推送的搜索品种列表
     */
    private void dealPublicSuggestList(String keywords, SuggestSymbolsApi.Bean bean) {
        if (bean != null && bean.getCollected()) {
            // A new list replaces the old one rather than clearing it. Lists handed out earlier
            // from the old instance keep their contents.
            mOriginSymbols = new CopyOnWriteArrayList<>();
            mOriginSymbols.addAll(updateAdapterData(bean.getSymbols()));
            CacheUtil.getInstance().setFavoriteSymbols(keywords, mOriginSymbols);
            // For quotes type 11 with at least one favorite, the smart suggestion strip is
            // requested. Every other case hides the strip.
            if (mQuotesType == 11 && !mOriginSymbols.isEmpty()) {
                requestOnlySuggestList();
            } else {
                mRecommendLayout.setVisibility(View.GONE);
            }
            refreshByKeyword();
            setQuotesDefaultRecycler();
            autoRefreshListData();
        } else {
            // 收藏列表无数据：隐藏推荐布局，展示推荐品种列表
            mRecommendLayout.setVisibility(View.GONE);
            // The favorite and suggest caches for this keyword are wiped only for a logged-in
            // user. Guests keep whatever is cached.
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
                // Every recommended symbol starts out checked.
                for (SymbolEntity item : mOriginSymbols) {
                    item.setChecked(true);
                }
                // The cache is written before the trailing entry is added below, so it holds only
                // real symbols.
                mRecommendAdapter.replaceData(mOriginSymbols);
                CacheUtil.getInstance().setSuggestSymbols(keywords, mOriginSymbols);
                // 推荐品种列表非空时追加一个类型为1的条目
                if (mOriginSymbols != null && !mOriginSymbols.isEmpty()) {
                    // The extra type-1 entry goes into the adapter only. It never goes into
                    // mOriginSymbols or the cache, and it is added only when at least one symbol
                    // exists.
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
     * A null list is ignored entirely. An empty list still replaces mOriginSymbols and hides the
     * skeleton.
     */
    private void dealSymbolList(List<SymbolEntity> symbols) {
        if (symbols != null) {
            mOriginSymbols = new CopyOnWriteArrayList<>();
            mOriginSymbols.addAll(updateAdapterData(symbols));
            hideSkeleton();
            refreshByKeyword();
            // && binds tighter than ||. The recycler is rebuilt when it has no adapter, shows
            // recommendations, or shows the adapter of the other display mode (editable in mode 0,
            // default in mode 1). Otherwise the current adapter is kept.
            if (mQuotesRecycler.getAdapter() == null || mQuotesRecycler.getAdapter() instanceof RecommendAdapter || mQuotesRecycler.getAdapter() instanceof QuotesEditableAdapter && mDisplayMode == 0 || mQuotesRecycler.getAdapter() instanceof QuotesNewAdapter && mDisplayMode == 1) {
                if (mDisplayMode == 0) {
                    mQuotesLayout.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.GONE);
                    setQuotesDefaultRecycler();
                } else if (mDisplayMode == 1) {
                    setQuotesCustomRecycler();
                }
                autoRefreshListData();
            }

            if (!mOriginSymbols.isEmpty()) {
                // The app category of the first symbol picks which current-symbol slot to seed.
                // Categories 1 and 2 share one slot, and 3 and 4 each have their own. A slot is
                // filled only while it is still unset.
                if ((mOriginSymbols.get(0).getAppCategory() == 1 || mOriginSymbols.get(0).getAppCategory() == 2) && ConfigUtil.getInstance().getCurrentSymbol() == null) {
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
     * Null data hides the strip and leaves the cache untouched.
     */
    private void dealOnlySuggestList(String keywords, List<SymbolEntity> data) {
        if (data != null) {
            CacheUtil.getInstance().setSuggestSymbols(keywords, data);

            // This is a copy, so the removeIf below leaves the passed list as it is.
            mSuggestSymbols = new ArrayList<>(data);

            // Filtering runs only when the default adapter already has rows.
            if (mQuotesDefaultAdapter.getData() != null && !mQuotesDefaultAdapter.getData().isEmpty()) {
                mSuggestSymbols.removeIf(emtry -> shouldRemoveFromSuggest(emtry));
            }

            for (SymbolEntity item : mSuggestSymbols) {
                item.setChecked(true);
            }
            // The number of favorites sets the strip size. One favorite shows up to 4 suggestions,
            // and 2 or 3 favorites show up to 2. Zero or 4+ favorites hide the strip. For example,
            // 1 favorite with 3 suggestions shows 3.
            if (mOriginSymbols.size() == 1) {
                mRecommendLayout.setVisibility(View.VISIBLE);
                int size = Math.min(4, mSuggestSymbols.size());
                // The shown items are elements of mSuggestSymbols itself. The refresh button
                // relies on this when it looks them up with indexOf.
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
     * Both loads must have finished. Whichever finishes second triggers the merge, with forex
     * symbols placed before CFD symbols.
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
        // The flag is reset first so that a repeated call recomputes it from the current type and
        // category.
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
        // All adapters are recreated empty on each call. QuotesAdapter takes the listener presence
        // and stock mode, so mListener and mIsStockMode must be set before this runs.
        mRecommendAdapter = new RecommendAdapter(null);
        mSmartRecommendAdapter = new SmartRecommendAdapter(null);
        mQuotesAdapter = new QuotesAdapter(null, mListener != null, mIsStockMode);
        mQuotesDefaultAdapter = new QuotesNewAdapter(null);
        mQuotesNameAdapter = new QuotesNameAdapter(null);
        mQuotesEditableAdapter = new QuotesEditableAdapter(null);
        // Views are looked up only if they are not bound yet.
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
                            // Paging wraps around. With 6 suggestions, 2 shown and the last shown
                            // at index 3, the next pair is 4 and 5. From index 5 it is 0 and 1. If
                            // the last shown item is not found, indexOf gives -1 and paging
                            // restarts at index 0.
                            int lastShowingIndex = QuotesItemFragment.getSuggestSymbols(QuotesItemFragment.this).indexOf(QuotesItemFragment.getSmartRecommendAdapter(QuotesItemFragment.this).getData().get(totalCount - 1));
                            ArrayList<SymbolEntity> showingList = new ArrayList<>();
                            for (int i = 1; i <= totalCount; i++) {
                                int currentIndex = (lastShowingIndex + i) % QuotesItemFragment.getSuggestSymbols(QuotesItemFragment.this).size();
                                SymbolEntity symbolEntity = (SymbolEntity) QuotesItemFragment.getSuggestSymbols(QuotesItemFragment.this).get(currentIndex);
                                showingList.add(symbolEntity);
                            }
                            QuotesItemFragment.getSmartRecommendAdapter(QuotesItemFragment.this).replaceData(showingList);
                        }
                        // The click is reported to analytics after the list is swapped.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    private void clearTimer() {
        if (mRefreshTimer != null) {
            // A cancelled java.util.Timer cannot schedule again. The field is nulled so the next
            // start creates a new one.
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    /**
     * This goes through dealSort, so only the visible, capped rows count. It also updates the
     * view-more button as a side effect. Null entries and empty codes are skipped.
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
        // With no data, an empty list is returned and the view-more button is left alone.
        if (mOriginSymbols == null) {
            return new ArrayList<>();
        }
        // Quotes type 4 forces change-percent ascending and type 3 forces it descending. This
        // overrides any user choice and stays in the fields.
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
                // This returns a subList view backed by mOriginSymbols, not a copy.
                return mOriginSymbols.subList(0, Math.min(mOriginSymbols.size(), mMaxCount));
            } else {
                mViewMoreBtn.setVisibility(View.GONE);
                return mOriginSymbols;
            }
        } else {
            // Sorting works on a copy so mOriginSymbols keeps its original order.
            List<SymbolEntity> list = new ArrayList<>();
            for (SymbolEntity symbol : mOriginSymbols) {
                list.add(symbol);
            }
            if (mSortType == 1) {
                // Ascending order. Field 1 is the symbol text, 2 to 7 are ask, bid, change
                // percent, spread, high and low, 8 is last time, and 9 puts open markets first.
                // Missing values sort after present ones. Any other field compares equal, so
                // Collections.sort, being stable, keeps the original order.
                Collections.sort(list, new Comparator<SymbolEntity>() {
                    @Override
                    public int compare(SymbolEntity o1, SymbolEntity o2) {
                        // Prices are strings parsed with BigDecimal. A value that cannot be parsed
                        // makes the pair compare as equal.
                        try {
                            // The field is read through the static accessor on every comparison.
                            int sortField = QuotesItemFragment.getSortField(QuotesItemFragment.this);
                            if (sortField == 1) {
                                if (o1.getSymbol() == null && o2.getSymbol() == null) {
                                    return 0;
                                }
                                if (o1.getSymbol() != null) {
                                    if (o2.getSymbol() == null) {
                                        return -1;
                                    }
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
                                long result = o1.getLasttime() - o2.getLasttime();
                                if (result < 0) {
                                    return -1;
                                }
                            } else {
                                if (sortField != 9) {
                                    return 0;
                                }
                                long result = (o2.isTradingOpen() ? 1 : 0) - (o1.isTradingOpen() ? 1 : 0);
                                if (result < 0) {
                                    return -1;
                                }
                            }
                            return 1;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }
                });
            } else if (mSortType == 2) {
                // Descending order uses the same field numbers. Missing values sort before present
                // ones, and field 8 puts newer times first. Any sort type other than 1 or 2 leaves
                // the copy unsorted.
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
                                if (result < 0) {
                                    return -1;
                                }
                            } else {
                                if (sortField != 9) {
                                    return 0;
                                }
                                long result = (o2.isTradingOpen() ? 1 : 0) - (o1.isTradingOpen() ? 1 : 0);
                                if (result < 0) {
                                    return -1;
                                }
                            }
                            return 1;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }
                });
            }

            // In sorted order, type 11 is capped only while the recommendation strip is hidden.
            // Otherwise the full sorted list is returned.
            if ((mQuotesType != 11 && mMaxCount > 0) || (mQuotesType == 11 && mRecommendLayout.getVisibility() == View.GONE)) {
                mViewMoreBtn.setVisibility(list.size() > mMaxCount ? View.VISIBLE : View.GONE);
                return list.subList(0, Math.min(list.size(), mMaxCount));
            } else {
                mViewMoreBtn.setVisibility(View.GONE);
                return list;
            }
        }
    }
}
