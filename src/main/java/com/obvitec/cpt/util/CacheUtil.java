/*
 * Keeps symbol lists and symbol details in an MMKV store, each with an in-memory copy filled
 * lazily from JSON on first read. The store is chosen by the "app_env" value, so each environment
 * keeps its own data. Favourite lists are keyed by active account and language, and suggestion
 * lists by the passed language plus the app's current language. The getters for these two reload
 * whenever the key changes. Setters replace the in-memory copy and write JSON back, and favourite
 * changes also post a FavoriteSymbolsChangedEvent on the default EventBus.
 */
package com.obvitec.cpt.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.language.MultiLanguages;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.FavoriteSymbolsChangedEvent;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * mmkv 缓存工具类
 */
public class CacheUtil {

    /**
     * Base keys of the MMKV entries; favourite and suggestion keys append further parts to theirs.
     */
    public final static String favoriteListKey = "favorite_list";
    public final static String suggestListKey = "suggest_list";
    public final static String hotRankListKey = "hot_rank_list";
    public final static String profitRankListKey = "profit_rank_list";
    public final static String symbolDetailKey = "symbol_detail";
    public final MMKV mmkv;

    /**
     * With "app_env" unset the ID is the prefix alone; switching environment opens a different
     * store, so cached lists do not carry across.
     */
    public CacheUtil() {
        String appEnv = SPUtils.getInstance().getString("app_env", "");
        String id = "cpt_app_cache_util_" + appEnv;
        mmkv = MMKV.mmkvWithID(id);
    }

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public volatile static CacheUtil instance = null;

    public static CacheUtil getInstance() {
        if (instance == null) {
            synchronized (CacheUtil.class) {
                if (instance == null) {
                    instance = new CacheUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Key that favoriteSymbols was last loaded or saved under; when a newly built key differs, the
     * list is reloaded.
     */
    public String currentFavoriteKey;
    public List<SymbolEntity> favoriteSymbols;

    /**
     * Replaces the stored favourites for the current account and language with an empty list and
     * notifies listeners; an empty language does nothing.
     */
    public void clearFavoriteSymbols(String language) {
        if (TextUtils.isEmpty(language)) {
            return;
        }
        currentFavoriteKey = buildFavoriteKey(language);
        favoriteSymbols = new ArrayList<>();
        mmkv.putString(currentFavoriteKey, GsonFactory.getSingletonGson().toJson(favoriteSymbols)).apply();
        EventBus.getDefault().post(new FavoriteSymbolsChangedEvent(language));
    }

    /**
     * Joins base key, active account id and language, e.g. account "42" and "en" give
     * "favorite_list42_en"; with no active account the key is "favorite_list_en".
     */
    public final String buildFavoriteKey(String language) {
        AccountEntity activeAccount = UserUtil.getInstance().getActiveAccount();
        String accountId = activeAccount == null ? "" : activeAccount.getId();
        return favoriteListKey + accountId + "_" + language;
    }

    public List<SymbolEntity> getFavoriteSymbols(String language) {
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        String nextKey = buildFavoriteKey(language);
        // Reloads when nothing is cached or the account or language changed since the last load;
        // otherwise the cached list object itself is returned, so edits to it are seen by later
        // callers even without a save.
        if (favoriteSymbols == null || !TextUtils.equals(nextKey, currentFavoriteKey)) {
            currentFavoriteKey = nextKey;
            String str = mmkv.getString(currentFavoriteKey, "");
            // A missing entry starts an empty list; a JSON parse failure is only logged.
            if (!TextUtils.isEmpty(str)) {
                try {
                    favoriteSymbols = GsonFactory.getSingletonGson().fromJson(str, new TypeToken<List<SymbolEntity>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                favoriteSymbols = new ArrayList<>();
            }
        }
        return favoriteSymbols;
    }

    public List<SymbolEntity> hotRankSymbols;

    /**
     * Rank lists use fixed keys and load from storage once; after that only setHotRankSymbols
     * changes the cached copy.
     */
    public List<SymbolEntity> getHotRankSymbols() {
        if (hotRankSymbols == null) {
            String str = mmkv.getString(hotRankListKey, "");
            if (!TextUtils.isEmpty(str)) {
                try {
                    hotRankSymbols = GsonFactory.getSingletonGson().fromJson(str, new TypeToken<List<SymbolEntity>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                hotRankSymbols = new ArrayList<>();
            }
        }
        return hotRankSymbols;
    }

    public List<SymbolEntity> profitRankSymbols;

    /**
     * Loaded once, in the same way as the hot list, under its own key.
     */
    public List<SymbolEntity> getProfitRankSymbols() {
        if (profitRankSymbols == null) {
            String str = mmkv.getString(profitRankListKey, "");
            if (!TextUtils.isEmpty(str)) {
                try {
                    profitRankSymbols = GsonFactory.getSingletonGson().fromJson(str, new TypeToken<List<SymbolEntity>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                profitRankSymbols = new ArrayList<>();
            }
        }
        return profitRankSymbols;
    }

    public List<SymbolEntity> suggestSymbols;
    public String currentSuggestKey;

    public List<SymbolEntity> getSuggestSymbols(String language) {
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        // The in-memory list belongs to currentSuggestKey and is reloaded when the key changes.
        // The storage key joins the passed language with the app's current language.
        String nextKey = suggestListKey + language + MultiLanguages.getAppLanguage(AppApplication.getsInstance()).getLanguage();
        // Example: language "en" with app language "zh" gives the key "suggest_listenzh".
        if (suggestSymbols == null || !TextUtils.equals(nextKey, currentSuggestKey)) {
            currentSuggestKey = nextKey;
            String str = mmkv.getString(currentSuggestKey, "");
            if (!TextUtils.isEmpty(str)) {
                try {
                    suggestSymbols = GsonFactory.getSingletonGson().fromJson(str, new TypeToken<List<SymbolEntity>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                suggestSymbols = new ArrayList<>();
            }
        }
        return suggestSymbols;
    }


    /**
     * Map from symbol to detail, stored as one JSON object under symbolDetailKey.
     */
    public Map<String, SymbolDetailEntity> symbolDetails;

    /**
     * The first call loads the whole map and answers from it; if the entry is empty or parsing
     * fails, the map stays null and later calls read storage again. Once loaded, lookups use the
     * map alone.
     */
    public SymbolDetailEntity getSymbolDetail(String symbol) {
        if (symbolDetails == null) {
            String str = mmkv.getString(symbolDetailKey, "");
            if (!TextUtils.isEmpty(str)) {
                try {
                    symbolDetails = GsonFactory.getSingletonGson().fromJson(str, new TypeToken<Map<String, SymbolDetailEntity>>() {
                    }.getType());
                    if (symbolDetails != null && symbolDetails.containsKey(symbol)) {
                        return symbolDetails.get(symbol);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (symbolDetails.containsKey(symbol)) {
                return symbolDetails.get(symbol);
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Reads the list for the current key, drops every entry whose symbol matches, then saves it
     * back, which also posts the change event.
     */
    public void removeFavoriteSymbol(String language, String symbol) {
        if (TextUtils.isEmpty(language) || TextUtils.isEmpty(symbol)) {
            return;
        }
        List<SymbolEntity> list = getFavoriteSymbols(language);
        list.removeIf(item -> item.getSymbol().equals(symbol));
        setFavoriteSymbols(language, list);
    }

    /**
     * A null list is ignored; an empty list is stored and clears the favourites.
     */
    public void setFavoriteSymbols(String language, List<SymbolEntity> list) {
        if (list == null) {
            return;
        }
        // The key is rebuilt here, so the list is saved under the account active at the time of
        // the call.
        currentFavoriteKey = buildFavoriteKey(language);
        favoriteSymbols = list;
        mmkv.putString(currentFavoriteKey, GsonFactory.getSingletonGson().toJson(list)).apply();
        EventBus.getDefault().post(new FavoriteSymbolsChangedEvent(language));
    }

    public void setHotRankSymbols(List<SymbolEntity> list) {
        if (list == null) {
            return;
        }
        // The cached copy is the caller's list itself, so later edits to it show up in
        // getHotRankSymbols but reach storage only on the next set.
        this.hotRankSymbols = list;
        mmkv.putString(hotRankListKey, GsonFactory.getSingletonGson().toJson(list)).apply();
    }

    public void setProfitRankSymbols(List<SymbolEntity> list) {
        if (list == null) {
            return;
        }
        this.profitRankSymbols = list;
        mmkv.putString(profitRankListKey, GsonFactory.getSingletonGson().toJson(list)).apply();
    }

    public void setSuggestSymbols(String language, List<SymbolEntity> list) {
        if (list == null) {
            return;
        }
        this.suggestSymbols = list;
        // Same key form as in getSuggestSymbols, so a following read for this language is served
        // from the cache.
        currentSuggestKey = suggestListKey + language + MultiLanguages.getAppLanguage(AppApplication.getsInstance()).getLanguage();
        mmkv.putString(currentSuggestKey, GsonFactory.getSingletonGson().toJson(list)).apply();
    }

    public void putSymbolDetail(SymbolDetailEntity symbolDetail) {
        if (symbolDetail == null) {
            return;
        }
        // With no loaded map, the stored map is loaded first; if none can be read, a new one is
        // started.
        if (symbolDetails == null) {
            getSymbolDetail(symbolDetail.getSymbol());
        }
        if (symbolDetails == null) {
            symbolDetails = new HashMap<>();
        }
        // Adding or replacing one entry rewrites the whole map as JSON.
        symbolDetails.put(symbolDetail.getSymbol(), symbolDetail);
        mmkv.putString(symbolDetailKey, GsonFactory.getSingletonGson().toJson(symbolDetails)).apply();
    }


}
