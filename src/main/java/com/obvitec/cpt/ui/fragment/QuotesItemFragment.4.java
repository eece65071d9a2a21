package com.obvitec.cpt.ui.fragment;
import android.text.TextUtils;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.HotListEvent;
import com.obvitec.cpt.http.cptapi.RankHotApi;
import com.obvitec.cpt.http.cptapi.RankingProfitApi;
import com.obvitec.cpt.http.cptapi.RankingTradeAmountApi;
import com.obvitec.cpt.http.cptapi.RankingTradeHistoryApi;
import com.obvitec.cpt.http.cptapi.SuggestSymbolsApi;
import com.obvitec.cpt.http.cptapi.TradingPairListV2Api;
import com.obvitec.cpt.http.cptapi.UserIntReader;
import com.obvitec.cpt.http.cptapi.ConfigIntReader;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.ConfigTextReader;
import com.obvitec.cpt.http.cptapi.UserStringReader;
import com.obvitec.cpt.http.cptapi.UserTextReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.UserProfileIntAccessor;
import com.obvitec.cpt.ui.activity.ConfigIntAccessor;
import com.obvitec.cpt.ui.activity.ConfigStringAccessor;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.ui.activity.UserAccountHolder;
import com.obvitec.cpt.ui.quote.MarketQuoteServiceBridge;
import com.obvitec.cpt.ui.quote.MarketSparklineCache;
import com.obvitec.cpt.util.CacheUtil;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public final class QuotesItemFragment extends AppFragment<MainActivity> {
    private int mAppCategory;

    /**
     * Every load assigns a new list here and never edits the old one, except while the favorites
     * list is built locally. It stays null until the first load finishes.
     */
    private CopyOnWriteArrayList<SymbolEntity> mOriginSymbols;

    private boolean mIsStockMode;
    /**
     * Only mode 0 requests sparkline trends.
     */
    private int mDisplayMode = 0;

    private void requestRankHKStocksList() {
        // The business type comes from the stock account, or from the default stock environment
        // when there is none. The account ID is sent only when a stock account exists. This
        // matches the US request apart from the "hk" type.
        EasyHttp.get(this).api(new RankHotApi().setType("hk").setBusinessType(UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getAccountId() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getAccountId()).setAccountId(UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : null)).request(new HttpCallback<HttpData<List<SymbolEntity>>>(this) {
            @Override
            public void onSucceed(HttpData<List<SymbolEntity>> result) {
                mOriginSymbols = new CopyOnWriteArrayList<>();
                mOriginSymbols.addAll(updateAdapterData(result.getData()));
                // Runs after the list is replaced, so filtering, the adapter and the auto-refresh
                // all see the new symbols.
                refreshByKeyword();
                setQuotesDefaultRecycler();
                autoRefreshListData();
            }

            @Override
            public void onEnd(Call call) {
                // Runs on both success and failure, so the skeleton never outlasts the request.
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

    private void requestRankUSStocksList() {
        // Same as the HK request, with type "us".
        EasyHttp.get(this).api(new RankHotApi().setType("us").setBusinessType(UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getAccountId() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getAccountId()).setAccountId(UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : null)).request(new HttpCallback<HttpData<List<SymbolEntity>>>(this) {
            @Override
            public void onSucceed(HttpData<List<SymbolEntity>> result) {
                mOriginSymbols = new CopyOnWriteArrayList<>();
                mOriginSymbols.addAll(updateAdapterData(result.getData()));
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
     * Shows cached hot symbols at once, then always asks the server. When the cache is filled, the
     * render sequence runs twice: once from the cache, once from the response.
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
        // Categories 3 and 4 read the stock account and fall back to the default stock
        // environment. Every other category reads the active account and falls back to the last
        // used environment, which may be null and then yields null strings and platform 0.
        if (mAppCategory == 4 || mAppCategory == 3) {
            finalIsLiveAccount = UserUtil.getInstance().getStockAccount() != null ? UserAccountHolder.getUserAccount() : null;
            finalTradeEnv = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getTextValue() : ConfigStringAccessor.getConfigString();
            group = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getStringValue() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getStringValue();
            platform = UserUtil.getInstance().getStockAccount() != null ? UserProfileIntAccessor.getProfileInt() : ConfigIntAccessor.getConfigInt();
            accountId = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getAccountId() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getAccountId();
        } else {
            finalIsLiveAccount = UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : null;
            finalTradeEnv = UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigUtil.getInstance().getLastUserTradeEnv() == null ? null : ConfigUtil.getInstance().getLastUserTradeEnv().getTextValue();
            group = UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigUtil.getInstance().getLastUserTradeEnv() == null ? null : ConfigUtil.getInstance().getLastUserTradeEnv().getStringValue();
            platform = UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigUtil.getInstance().getLastUserTradeEnv() == null ? 0 : ConfigUtil.getInstance().getLastUserTradeEnv().getIntValue();
            if (UserUtil.getInstance().getActiveAccount() != null) {
                accountId = UserUtil.getInstance().getActiveAccount().getAccountId();
            } else if (ConfigUtil.getInstance().getLastUserTradeEnv() != null) {
                accountId = ConfigUtil.getInstance().getLastUserTradeEnv().getAccountId();
            }
        }
        // With no account name the request is keyed by type "all" plus group, env, platform and
        // business type; with one it sends only category "all" and the account ID. Platform 0 is
        // sent as null, so a logged-out user with no stored environment sends no platform.
        EasyHttp.get(this).api(new RankHotApi().setType(TextUtils.isEmpty(finalIsLiveAccount) ? "all" : null).setCategory(TextUtils.isEmpty(finalIsLiveAccount) ? null : "all").setAccountId(finalIsLiveAccount).setGroup(TextUtils.isEmpty(finalIsLiveAccount) ? group : null).setEnv(TextUtils.isEmpty(finalIsLiveAccount) ? finalTradeEnv : null).setPlatform(TextUtils.isEmpty(finalIsLiveAccount) && platform != 0 ? Integer.valueOf(platform) : null).setBusinessType(TextUtils.isEmpty(finalIsLiveAccount) ? accountId : null)).request(new HttpCallback<HttpData<List<SymbolEntity>>>(this) {
            @Override
            public void onSucceed(HttpData<List<SymbolEntity>> result) {
                if (result != null) {
                    CacheUtil.getInstance().setHotRankSymbols(result.getData());
                }
                // The list is rebuilt rather than cleared, so code still holding the old list
                // keeps its old contents.
                mOriginSymbols = new CopyOnWriteArrayList<>();
                mOriginSymbols.addAll(updateAdapterData(result != null ? result.getData() : new ArrayList<>()));
                
                // The shared hot list is stored before the HotListEvent goes to the default
                // EventBus, so anything reacting to it can read the new list.
                ConfigUtil.getInstance().setHotList(result.getData());
                EventBus.getDefault().n(new HotListEvent());
                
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

    private void requestRankDownsList() {
        ConfigUtil.getInstance().getAllSymbols();
        // Uses the full symbol list from ConfigUtil as an instant first render. This relies on
        // getAllSymbols() never returning null, since isEmpty() is called on it directly.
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
        // Each of the user and config readers supplies an int. String.valueOf followed by
        // Integer.parseInt gives back the same value.
        EasyHttp.post(this).api(new TradingPairListV2Api().setAppCategory(0).setAccountId(isLiveAccount).setEnv(tradeEnv).setGroup(group).setPlatform(Integer.parseInt(platform))).request(new HttpCallback<HttpData<TradingPairListV2Api.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<TradingPairListV2Api.Bean> result) {
                TradingPairListV2Api.Bean data = result == null ? null : result.getData();
                List<SymbolEntity> symbols = data == null ? null : data.getSymbols();
                // A missing symbol list returns early and keeps whatever the cached pass showed.
                // An empty list still replaces it with an empty one.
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

    private void requestRankProfitList() {
        // The profit cache may hold null after a response with no data. This null check makes such
        // a stored value count as no cache.
        if (CacheUtil.getInstance().getProfitRankSymbols() != null && !CacheUtil.getInstance().getProfitRankSymbols().isEmpty()) {
            mOriginSymbols = new CopyOnWriteArrayList<>();
            mOriginSymbols.addAll(updateAdapterData(CacheUtil.getInstance().getProfitRankSymbols()));
            hideSkeleton();
            refreshByKeyword();
            setQuotesDefaultRecycler();
            autoRefreshListData();
        }
        // Every field is taken from the active account when one exists, otherwise from the default
        // trade environment and config readers.
        EasyHttp.get(this).api(new RankingProfitApi().setBusinessType(UserUtil.getInstance().getActiveAccount() != null ? UserUtil.getInstance().getActiveAccount().getAccountId() : ConfigUtil.getInstance().getDefaultTradeEnv().getAccountId()).setEnv(UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigStringReader.read()).setGroup(UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigTextReader.read()).setPlatform(UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read())).request(new HttpCallback<HttpData<List<SymbolEntity>>>(this) {
            @Override
            public void onSucceed(HttpData<List<SymbolEntity>> result) {
                // Stores the fresh ranking so the next visit renders it before the network
                // replies.
                if (result != null) {
                    CacheUtil.getInstance().setProfitRankSymbols(result.getData());
                }
                mOriginSymbols = new CopyOnWriteArrayList<>();
                mOriginSymbols.addAll(updateAdapterData(result != null ? result.getData() : new ArrayList<>()));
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

    private void requestRankTradeAmountList() {
        // This ranking is not cached, so the skeleton stays up until the response ends.
        EasyHttp.get(this).api(new RankingTradeAmountApi().setBusinessType(UserUtil.getInstance().getActiveAccount() != null ? UserUtil.getInstance().getActiveAccount().getAccountId() : ConfigUtil.getInstance().getDefaultTradeEnv().getAccountId()).setEnv(UserUtil.getInstance().getActiveAccount() != null ? UserTextReader.read() : ConfigStringReader.read()).setGroup(UserUtil.getInstance().getActiveAccount() != null ? UserStringReader.read() : ConfigTextReader.read()).setPlatform(UserUtil.getInstance().getActiveAccount() != null ? UserIntReader.read() : ConfigIntReader.read())).request(new HttpCallback<HttpData<List<SymbolEntity>>>(this) {
            @Override
            public void onSucceed(HttpData<List<SymbolEntity>> result) {
                mOriginSymbols = new CopyOnWriteArrayList<>();
                mOriginSymbols.addAll(updateAdapterData(result.getData()));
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

    private void requestRankTradeHistoryList() {
        // Only the account name is sent, and it is null when there is no active account.
        EasyHttp.get(this).api(new RankingTradeHistoryApi().setAccountId(UserUtil.getInstance().getActiveAccount() != null ? UserAccountNameAccessor.getAccountName() : null)).request(new HttpCallback<HttpData<List<SymbolEntity>>>(this) {
            @Override
            public void onSucceed(HttpData<List<SymbolEntity>> result) {
                mOriginSymbols = new CopyOnWriteArrayList<>();
                mOriginSymbols.addAll(updateAdapterData(result.getData()));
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

    private void requestSparklineTrendIfNeeded() {
        // Trend lines are only fetched in display mode 0 and only when there are symbols to show.
        if (mDisplayMode != 0 || mOriginSymbols == null || mOriginSymbols.isEmpty()) return;
        List<String> targets = collectVisibleTrendSymbols();
        if (targets.isEmpty()) return;
        // 只在有缓存 miss 时才请求
        if (!MarketSparklineCache.INSTANCE.anyNeedsRefresh(targets)) return;
        // Only the symbols collected as visible are requested, not the whole list.
        MarketQuoteServiceBridge.instance.requestTrendDetached(targets, null, mIsStockMode, null);
    }

    private void requestSuggestList() {
        // Suggestions are only for logged-in users. Otherwise this returns before any list or
        // request.
        if (!UserUtil.getInstance().isLoggedIn()) return;
        // Forex suggestions need an active trading account. Without one, nothing is requested and
        // the current list stays as it is.
        if (mAppCategory == 99901 && UserUtil.getInstance().getActiveAccount() == null) return;
        // A stock-category user with no stock account but with favorites gets a list built
        // locally, with no request made. Favorites keep their order. A symbol found in both the US
        // placeholder list and the HK list is added twice.
        if (mAppCategory == 99902 && UserUtil.getInstance().getStockAccount() == null && !UserUtil.getInstance().getFavSymbols().isEmpty()) {
            mOriginSymbols = new CopyOnWriteArrayList<>();
            for (String symbol : UserUtil.getInstance().getFavSymbols()) {
                for (SymbolEntity symbolEntity : ConfigUtil.getInstance().getUsUsSymbolsPlaceholder()) {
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
            tradeEnv = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getTextValue() : ConfigStringAccessor.getConfigString();
            group = UserUtil.getInstance().getStockAccount() != null ? UserUtil.getInstance().getStockAccount().getStringValue() : ConfigUtil.getInstance().getDefaultTradeStockEnv().getStringValue();
            platform = UserUtil.getInstance().getStockAccount() != null ? UserProfileIntAccessor.getProfileInt() : ConfigIntAccessor.getConfigInt();
        } else {
            type = null;
            tradeEnv = null;
            group = null;
            platform = 1;
        }
        
        EasyHttp.get(this).api(new SuggestSymbolsApi()
                .setType(type)
                .setGroup(group)
                .setEnv(tradeEnv)
                .setPlatform(platform)
                .setAccountId(accountId)
        ).request(new HttpCallback<HttpData<SuggestSymbolsApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<SuggestSymbolsApi.Bean> result) {
                // This request's onEnd does nothing, so the skeleton is hidden here, on success
                // only.
                hideSkeleton();
                // When the server marks the set as collected, every symbol is flagged collected
                // and goes into the main list. Otherwise the symbols go to the recommend list,
                // pre-checked.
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
                    mOriginSymbols = new CopyOnWriteArrayList<>(result.getData().getSymbols());
                    // Pre-checks every suggestion, so the user starts with all of them selected.
                    for (SymbolEntity s : mOriginSymbols) s.setChecked(true);
                    recommendAdapter.setNewData(mOriginSymbols);
                    if (mOriginSymbols != null && !mOriginSymbols.isEmpty()) {
                        // An item of type 1 is appended after the symbols, and only when at least
                        // one symbol came back.
                        SymbolEntity headerSymbol = new SymbolEntity();
                        headerSymbol.setItemType(1);
                        headerSymbol.setChecked(true);
                        recommendAdapter.addData(headerSymbol);
                    }
                } else {
                    // With no data the recommend list is cleared, but mOriginSymbols keeps its
                    // previous contents.
                    recommendAdapter.setNewData(null);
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
}
