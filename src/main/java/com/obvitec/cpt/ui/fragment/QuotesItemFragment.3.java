package com.obvitec.cpt.ui.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.http.cptapi.ConfigIntReader;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.ConfigTextReader;
import com.obvitec.cpt.http.cptapi.DelFavApi;
import com.obvitec.cpt.http.cptapi.PublicSuggestSymbolsApi;
import com.obvitec.cpt.http.cptapi.SuggestSymbolsApi;
import com.obvitec.cpt.http.cptapi.TradingPairListV2Api;
import com.obvitec.cpt.http.cptapi.UserIntReader;
import com.obvitec.cpt.http.cptapi.UserStringReader;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.ConfigIntAccessor;
import com.obvitec.cpt.ui.activity.ConfigStringAccessor;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.UserAccountHolder;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.ui.activity.UserProfileIntAccessor;
import com.obvitec.cpt.ui.adapter.QuotesAdapter;
import com.obvitec.cpt.ui.adapter.QuotesNewAdapter;
import com.obvitec.cpt.ui.adapter.RecommendAdapter;
import com.obvitec.cpt.ui.quote.MarketSparklineCache;
import com.obvitec.cpt.util.CacheUtil;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;

public final class QuotesItemFragment extends AppFragment<MainActivity> {
    private LinearLayout mRecommendLayout;

    public static void forwardRequestSuggestList(QuotesItemFragment fragment) {
        fragment.requestSuggestList();
    }

    private int mQuotesType;
    private int mAppCategory;

    private QuotesNewAdapter mQuotesDefaultAdapter;

    private RecommendAdapter mRecommendAdapter;
    private QuotesAdapter mQuotesAdapter;
    private RecyclerView mCustomNameRecycler;
    private HorizontalScrollView mCustomHeaderScroll;

    /**
     * Display mode 0 is the only mode in which the sparkline poll runs.
     */
    private int mDisplayMode = 0;

    private long mLastTrendPollAt;
    /**
     * Replaced with a new list on each load rather than cleared. Copy-on-write means an iteration
     * works on the snapshot it started with.
     */
    private CopyOnWriteArrayList<SymbolEntity> mOriginSymbols;
    /**
     * Forex and CFD loaded flags, each set once its category is finished by cache, response,
     * failure or a disabled option.
     */
    private boolean mForexListLoaded;
    private boolean mCFDListLoaded;

    private void delFavSymbol(SymbolEntity symbolEntity) {
        // Requires a login. For categories 1 and 2 it also needs an active account. Example: a
        // category 1 symbol with no active account shows the login prompt and sends nothing.
        if (UserUtil.getInstance().isLoggedIn() && (symbolEntity.getAppCategory() != 1 && symbolEntity.getAppCategory() != 2
                || UserUtil.getInstance().getActiveAccount() != null)) {
            String accountId;
            if (symbolEntity.getAppCategory() != 3 && symbolEntity.getAppCategory() != 4) {
                // Categories 1 and 2 send the account name. Any category outside 1 to 4 sends an
                // empty account id.
                accountId = symbolEntity.getAppCategory() != 1 && symbolEntity.getAppCategory() != 2 ? "" : UserAccountNameAccessor.getAccountName();
            } else {
                // Without a stock account the favorite is only removed locally
                if (UserUtil.getInstance().getStockAccount() == null) {
                    UserUtil.getInstance().removeFavoriteSymbol(symbolEntity.getSymbol());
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
                    if (result.isRequestSucceed()) {
                        Toaster.show(R.string.del_fav_success);
                        // For quotes type 11 the whole list is reloaded instead of changing one
                        // row.
                        if (getQuotesTypeFor(QuotesItemFragment.this) == 11) {
                            QuotesItemFragment.this.refreshListData();
                            return;
                        }
                        symbolEntity.setCollected(false);
                        // The row is found by indexOf on the same entity instance that was passed
                        // in.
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

    public static boolean forwardIsCurrentSymbolListRequest(QuotesItemFragment fragment, long requestVersion, String requestAccountKey, boolean isStock) {
        return fragment.isCurrentSymbolListRequest(requestVersion, requestAccountKey, isStock);
    }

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

    private void requestAllMarketSymbolList() {
        // 先尝试加载本地缓存
        List<SymbolEntity> safeAllSymbols = ConfigUtil.getInstance().getAllSymbols();
        if (!safeAllSymbols.isEmpty()) {
            hideSkeleton();
            dealSymbolList(safeAllSymbols);
        }
        String accountName = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : null;
        String environment = UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigTextReader.read();
        String group = UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigStringReader.read();
        int platform = UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read();
        final long requestAccountVersion = UserUtil.getInstance().getUserVersion();
        final String requestAccountKey = ConfigUtil.getInstance().getAccountSuffixKey();
        EasyHttp.post(this).api(new TradingPairListV2Api().setAppCategory(0).setAccountId(accountName).setEnv(environment).setGroup(group).setPlatform(platform)).request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {
            @Override
            public void onStart(Call call) {}

            @Override
            public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                // Drop the response if the account changed while it was in flight, or if it holds
                // no symbols. An empty reply never overwrites the cached list already on screen.
                if (!forwardIsCurrentSymbolListRequest(QuotesItemFragment.this, requestAccountVersion, requestAccountKey, false) || result == null || result.getData() == null || result.getData().getSymbols() == null || result.getData().getSymbols().isEmpty()) {
                    return;
                }
                ConfigUtil.getInstance().setAllSymbols(result.getData().getSymbols());
                forwardDealSymbolList(QuotesItemFragment.this, result.getData().getSymbols());
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onEnd(Call call) {
                // onEnd runs after success and after failure, so the skeleton goes away either
                // way.
                forwardHideSkeleton(QuotesItemFragment.this);
            }
        });
    }

    /**
     * Each category (Forex, CFD) is finished by setting its loaded flag and then calling the
     * check. A category can be finished by cache, by a response, by a failure, or because its
     * option is off. The check can therefore run more than once per call.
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
        if (ConfigUtil.getInstance().isPublicConfigOptionMEnabled()) {
            // Call TradingPairListV2Api with appCategory=1 (Forex)
            EasyHttp.post(this).api(new TradingPairListV2Api().setAppCategory(1).setAccountId(accountName).setEnv(environment).setGroup(group).setPlatform(platform)).request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {
                @Override
                public void onStart(Call call) {}

                @Override
                public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                    // A stale response returns before the flag is set, so it cannot complete a
                    // load for the new account.
                    if (!forwardIsCurrentSymbolListRequest(QuotesItemFragment.this, requestAccountVersion, requestAccountKey, false)) {
                        return;
                    }
                    if (result != null) {
                        // An empty symbol list still counts as loaded but keeps the cached Forex
                        // symbols and categories.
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
                    // A failure also marks Forex as loaded, so the CFD side is not left waiting on
                    // it.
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
            // With the option off, Forex counts as loaded at once and no request is made.
            mForexListLoaded = true;
            checkForexAndCFDListLoaded();
        }
        // Call TradingPairListV2Api with appCategory=2 (CFD) if option L enabled
        if (ConfigUtil.getInstance().isPublicConfigOptionLEnabled()) {
            EasyHttp.post(this).api(new TradingPairListV2Api().setAppCategory(2).setAccountId(accountName).setEnv(environment).setGroup(group).setPlatform(platform)).request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {
                @Override
                public void onStart(Call call) {}

                @Override
                public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                    if (!forwardIsCurrentSymbolListRequest(QuotesItemFragment.this, requestAccountVersion, requestAccountKey, false)) {
                        return;
                    }
                    if (result != null) {
                        // As with Forex, an empty reply keeps the cached CFD data but still marks
                        // CFD as loaded.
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
            // With option L off, CFD counts as loaded immediately.
            mCFDListLoaded = true;
            checkForexAndCFDListLoaded();
        }
    }

    /**
     * Matches on the symbol string, not on entity identity, by a linear scan of the default
     * adapter data.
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
     * Shows cached data first, then always asks the server. Category 99901 sends "forex+cfd" and
     * 99902 sends "stock". Any other category leaves every parameter null except platform, which
     * stays 1.
     */
    private void requestPublicSuggestList() {
        String type = null;
        String environment = null;
        String group = null;
        int platform = 1;
        String businessType = null;
        String accountName = null;
        if (mAppCategory == 99901) {
            if (UserUtil.getInstance().getActiveAccount() != null) {
                accountName = UserAccountNameAccessor.getAccountName();
            }
            environment = UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigTextReader.read();
            group = UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigStringReader.read();
            platform = UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read();
            // Each parameter comes from the active account when there is one, else from the
            // default trade environment.
            businessType = UserUtil.getInstance().getActiveAccount() != null ? UserUtil.getInstance().getActiveAccount().getBusinessType() : ConfigUtil.getInstance().getDefaultTradeEnv().getBusinessType();
            type = "forex+cfd";
        } else if (mAppCategory == 99902) {
            if (UserUtil.getInstance().getStockAccount() != null) {
                accountName = UserAccountHolder.getUserAccount();
            }
            // Stock parameters come from the stock account when present, else from the default
            // stock config.
            environment = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getEnv() : ConfigStringAccessor.getConfigString();
            group = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getGroup() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup();
            platform = UserUtil.getInstance().getStockAccount() != null ? UserProfileIntAccessor.getProfileInt() : ConfigIntAccessor.getConfigInt();
            businessType = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getBusinessType() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getBusinessType();
            type = "stock";
        }
        // Logged in with an active account: cached favorites are shown, and only when that cache
        // is non-empty.
        if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getActiveAccount() != null) {
            List<SymbolEntity> favList = CacheUtil.getInstance().getFavoriteSymbols(type);
            if (favList != null && !favList.isEmpty()) {
                mOriginSymbols = new CopyOnWriteArrayList<>();
                mOriginSymbols.addAll(updateAdapterData(favList));
                // Suggestions are fetched on top of the favorites only for quotes type 11 with at
                // least one favorite. Otherwise the recommend section is hidden.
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
            // Logged out or with no active account: cached suggestions are shown, all pre-checked.
            mOriginSymbols = new CopyOnWriteArrayList<>(CacheUtil.getInstance().getSuggestSymbols(type));
            for (SymbolEntity ticker : mOriginSymbols) {
                ticker.setChecked(true);
            }
            mRecommendAdapter.replaceData(mOriginSymbols);
            // The extra item of type 1 is appended only when there is at least one suggestion, so
            // an empty list stays empty.
            if (!mOriginSymbols.isEmpty()) {
                mRecommendAdapter.addData(new SymbolEntity().setItemType(1).setChecked(true));
            }
            setRecommendRecycler();
            autoRefreshListData();
            hideSkeleton();
        }
        // Copied to a final local so the callback can read it.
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
     * Same parameter choice as requestPublicSuggestList, but no account id is sent. It only loads
     * suggestions and does not touch the favorites cache.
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
            environment = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getEnv() : ConfigStringAccessor.getConfigString();
            group = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getGroup() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup();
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
     * Rebinds only the trend part of each row through the payload. It does nothing once the
     * fragment is detached or before the adapter exists.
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
     * Sparkline refresh from the polling loop. It runs only in display mode 0 and only when there
     * are symbols.
     */
    private void maybeRefreshSparklineTrendOnPoll() {
        if (mDisplayMode != 0) {
            return;
        }
        if (mOriginSymbols == null || mOriginSymbols.isEmpty()) {
            return;
        }

        // mLastTrendPollAt starts at 0, so the first poll always passes. Example: polls at 0 s, 30
        // s and 61 s; the 30 s one is skipped.
        long now = System.currentTimeMillis();
        // Poll the sparkline trend at most once a minute
        if (now - mLastTrendPollAt < 60000L) {
            return;
        }
        // The timestamp is stored before the visibility and cache checks. A poll that finds
        // nothing to refresh still uses up the minute.
        mLastTrendPollAt = now;

        List<String> symbols = collectVisibleTrendSymbols();
        if (symbols.isEmpty()) {
            return;
        }
        // The request is sent only if at least one visible symbol is due for a refresh in the
        // cache.
        if (!MarketSparklineCache.INSTANCE.anyNeedsRefresh(symbols)) {
            return;
        }
        requestSparklineTrendIfNeeded();
    }

    /**
     * Hides all skeleton screens after 500 ms and empties the list, so later calls find nothing to
     * hide.
     */
    private void hideSkeleton() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getSkeletonScreensFor(QuotesItemFragment.this) != null && getSkeletonScreensFor(QuotesItemFragment.this).size() > 0) {
                    for (SkeletonScreen item : (List<SkeletonScreen>) getSkeletonScreensFor(QuotesItemFragment.this)) {
                        item.hide();
                    }
                }
                getSkeletonScreensFor(QuotesItemFragment.this).clear();
            }
        }, 500);
    }

    /**
     * Tells whether a list response still matches the account it was requested for. Stock requests
     * compare the stock version and the account key; all others compare the user version and the
     * account suffix key. Both the version and the key must match, so a switch of account or of
     * environment makes older responses stale.
     */
    private boolean isCurrentSymbolListRequest(long requestVersion, String requestAccountKey, boolean isStock) {
        if (isStock) {
            return requestVersion == UserUtil.getInstance().getStockVersion() && TextUtils.equals(requestAccountKey, ConfigUtil.getInstance().getAccountKey());
        }
        return requestVersion == UserUtil.getInstance().getUserVersion() && TextUtils.equals(requestAccountKey, ConfigUtil.getInstance().getAccountSuffixKey());
    }
}
