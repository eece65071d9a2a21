/*
 * Holds app-wide settings and cached server data in one lazily created singleton. Values are
 * stored as JSON strings or primitives in an MMKV store chosen by the "app_env" preference, and
 * most getters keep the parsed value in a field after the first read. Symbol lists and categories
 * are stored under keys built from the active or stock account, or from the default trade
 * environment when there is no account, so each account and environment reads its own copy. The
 * trade environment therefore has to be in place before symbol lists are written or read. Setters
 * that change shared display state update their field first and then post an EventBus event.
 */
package com.obvitec.cpt.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.jalvitra.klinechart.utils.UpDownColorUtil;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.language.LocaleContract;
import com.hjq.language.MultiLanguages;
import com.obvitec.cpt.R;
import com.obvitec.cpt.greendao.GreenDBUtils;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.entity.CptConfigEntity;
import com.obvitec.cpt.entity.DarkmodeItemEntity;
import com.obvitec.cpt.entity.DefaultTradeEnvEntity;
import com.obvitec.cpt.entity.KLineScaleEntity;
import com.obvitec.cpt.entity.LanguageItemEntity;
import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.entity.SymbolTypeKeyValueEntity;
import com.obvitec.cpt.entity.TradeServerListEntity;
import com.obvitec.cpt.event.BuySellColorEvent;
import com.obvitec.cpt.event.CurrentHKStockSymbolEvent;
import com.obvitec.cpt.event.CurrentSymbolEvent;
import com.obvitec.cpt.event.CurrentUSStockSymbolEvent;
import com.obvitec.cpt.event.HideOtherSymbolHoldEvent;
import com.obvitec.cpt.event.HideOtherSymbolOrderEvent;
import com.obvitec.cpt.event.UpDownColorEvent;
import com.obvitec.cpt.http.cptapi.CellCountriesSupportApi;
import com.obvitec.cpt.http.cptapi.CountriesByIpApi;
import com.obvitec.cpt.http.cptapi.KLineColorChangeApi;
import com.obvitec.cpt.http.cptapi.TradeServerListApi;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.PrimaryConfigValue;
import com.obvitec.cpt.ui.activity.SecondaryConfigValue;
import com.obvitec.cpt.ui.activity.UserLevelValue;
import com.obvitec.cpt.ui.activity.UserSecondaryValue;
import com.obvitec.cpt.ui.activity.UserCreateValue;
import com.obvitec.cpt.wsmanager.WsHoldManagerHelper;
import com.obvitec.cpt.wsmanager.WsManagerHelper;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.greenrobot.eventbus.EventBus;

public class ConfigUtil {

    /**
     * Base names for per-user dialog flags: the *DialogShown methods append "_" and the user id,
     * so uId "42" reads "user_open_real_account_success_dialog_shown_42".
     */
    public final String realAccountDialogShownKey = "user_open_real_account_success_dialog_shown";
    public final String simulateDialogShownKey = "user_open_simulate_success_dialog_shown";
    public final String kycVerifyingDialogShownKey = "user_kyc_verifying_dialog_shown";
    public final String kycVerifyFailedDialogShownKey = "user_kyc_vdfify_failed_dialog_shown";
    public final String lastUserTradeAccountKey = "last_user_trade_account";
    /**
     * Prefix of every symbol-detail key built in cacheSymbolDetail and loadSymbolDetail; changing
     * it orphans entries already stored under the old prefix.
     */
    public final String symbolDetailKey = "symbol_detail";

    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully constructed
     * object published by another thread.
     */
    public static volatile ConfigUtil instance;

    /**
     * Filled by setCurrentUsStockSymbol and setCurrentHkStockSymbol, or lazily from the store by
     * their getters; a null field only means it has not been read yet.
     */
    public SymbolEntity currentUsStockSymbol;
    public SymbolEntity currentHkStockSymbol;

    public static ConfigUtil getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each building an instance with its own in-memory caches.
            synchronized (ConfigUtil.class) {
                if (instance == null) {
                    instance = new ConfigUtil();
                }
            }
        }
        return instance;
    }


    /**
     * Maps a currency code to a display symbol without regard to case; empty or null input gives
     * "" and an unknown code comes back upper-cased.
     */
    public String getCurrencySymbol(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return "";
        }

        // The localized U-card label is matched exactly as given, before upper-casing, and becomes
        // "UCARD", which falls through to the default and is returned as is.
        if (currency.equals(StringUtils.getString(R.string.cpt_u_card))) {
            currency = "UCARD";
        }

        // Upper-casing here is what lets "usd" and "Usd" both reach the "USD" case and return "$".
        currency = currency.toUpperCase();

        switch (currency) {
            case "USD":
                return "$";
            case "CNY":
                return "¥";
            case "EUR":
                return "€";
            case "GBP":
                return "£";
            case "USDT":
                return "$";
            case "USC":
                return "¢";
            case "JPY":
                return "¥";
            case "SGD":
                return "S$";
            case "AED":
                return "د.إ";
            case "PHP":
                return "₱";
            case "MYR":
                return "RM";
            case "PKR":
                return "₨";
            case "IDR":
                return "Rp";
            case "IQD": // 伊拉克
                return "ع.د";
            case "IRR": // 伊朗
                return "﷼";
            case "INR":
                return "₹";
            case "BRL":
                return "R$";
            case "KZT":
                return "₸";
            case "VND":
                return "₫";
            case "MXN":
                return "$";
            case "KGS":
                return "\u0441";
            case "ZAR":
                return "R";
            case "NGN":
                return "₦";
            case "EGP":
                return "E£";
            case "TJS":
                return "\u0405\u041c";
            case "UZS":
                return "so'm";
            case "THB":
                return "฿";
            case "AZN":
                return "₼";
            // Unknown codes are echoed, so "abc" is returned as "ABC" rather than as an empty
            // string.
            default:
                return currency;
        }
    }

    /**
     * Covers only USD, USDT, CNY, GBP, EUR and USC, each with a trailing space, ignoring case; any
     * other code, and empty input, gives "". CNY uses the fullwidth "￥" here, not the "¥" from
     * getCurrencySymbol.
     */
    public String getCurrencyPrefix(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return "";
        }

        if (currency.toUpperCase().equals("USD") || currency.toUpperCase().equals("USDT")) {
            return "$ ";
        }

        if (currency.toUpperCase().equals("CNY")) {
            return "￥ ";
        }

        if (currency.toUpperCase().equals("GBP")) {
            return "£ ";
        }

        if (currency.toUpperCase().equals("EUR")) {
            return "€ ";
        }

        if (currency.toUpperCase().equals("USC")) {
            return "¢ ";
        }

        return "";
    }

    /**
     * Same five codes and case handling as getCurrencyPrefix but without the trailing space, so
     * "usdt" gives "$" and "JPY" gives "".
     */
    public String getCurrencySign(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return "";
        }

        if (currency.toUpperCase().equals("USD") || currency.toUpperCase().equals("USDT")) {
            return "$";
        }

        if (currency.toUpperCase().equals("CNY")) {
            return "￥";
        }

        if (currency.toUpperCase().equals("GBP")) {
            return "£";
        }

        if (currency.toUpperCase().equals("EUR")) {
            return "€";
        }

        if (currency.toUpperCase().equals("USC")) {
            return "¢";
        }

        return "";
    }

    /**
     * Looks up a mipmap drawable named after the currency, lower-cased because Android resource
     * names are lower case, so "USD" looks for mipmap "usd" and the U-card label looks for
     * "ucard".
     */
    public int getMipmapResId(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return 0;
        }

        if (currency.equals(StringUtils.getString(R.string.cpt_u_card))) {
            currency = "ucard";
        }

        currency = currency.toLowerCase();

        // getIdentifier returns 0 when no such resource exists, the same value returned for empty
        // input, so callers must treat 0 as "no icon".
        return AppApplication.getsInstance().getResources().getIdentifier(currency, "mipmap", AppApplication.getsInstance().getPackageName());
    }

    /**
     * With no public config yet, neither in memory nor in the store, forex is treated as enabled.
     */
    public boolean isForexEnabled() {
        if (getPublicConfig() == null) {
            return true;
        } else {
            return getPublicConfig().isForexEnable();
        }
    }

    /**
     * Same rule as isForexEnabled: with no public config, CFD counts as enabled.
     */
    public boolean isCfdEnabled() {
        if (getPublicConfig() == null) {
            return true;
        } else {
            return getPublicConfig().isCfdEnable();
        }
    }


    /**
     * Results of the two country requests; each list and its selected entry are replaced only on a
     * successful, non-empty response and stay null until then.
     */
    public CountryEntity cellCountry;
    public List<CountryEntity> cellCountries;
    public CountryEntity ipCountry;
    public List<CountryEntity> ipCountries;

    /**
     * Called once per load: on success with the full list and the chosen entry, on failure or an
     * empty response with false and two nulls.
     */
    public interface OnCountryListListener {
        void onCountryListLoaded(boolean isSuccess, List<CountryEntity> resultList, CountryEntity resultEntity);
    }

    public void loadCellCountries(OnCountryListListener listener) {
        loadCellCountries(false, listener);
    }

    /**
     * autoRefresh true always goes to the network; false answers from the cached list when one
     * exists.
     */
    public void loadCellCountries(boolean autoRefresh, OnCountryListListener listener) {
        // The cache shortcut also needs a listener, so a call with a null listener and a cached
        // list still sends the request and refreshes the fields.
        if (!autoRefresh && cellCountries != null && !cellCountries.isEmpty() && listener != null) {
            listener.onCountryListLoaded(true, cellCountries, cellCountry);
            return;
        }

        EasyHttp.get(new ApplicationLifecycle())
                .api(new CellCountriesSupportApi())
                .request(new HttpCallback<HttpData<List<CountryEntity>>>(null) {
                    @Override
                    public void onSucceed(HttpData<List<CountryEntity>> list) {
                        // An empty data list counts as a failure, and the previously cached list
                        // and selection stay as they were.
                        List<CountryEntity> tempList = list == null ? null : list.getData();
                        if (tempList == null || tempList.isEmpty()) {
                            if (listener != null) {
                                listener.onCountryListLoaded(false, null, null);
                            }
                            return;
                        }

                        cellCountries = tempList;
                        // The first entry the server marks as current wins. cellCountry is not
                        // cleared beforehand, so when no entry is current a selection from an
                        // earlier load is kept.
                        for (CountryEntity res : tempList) {
                            if (res.isCurrent()) {
                                cellCountry = res;
                                break;
                            }
                        }

                        // With no current entry and no earlier selection, the entry whose country
                        // code equals the IP region's code is chosen.
                        if (cellCountry == null && AppApplication.getsInstance().getIpRegion() != null) {
                            for (CountryEntity res : cellCountries) {
                                if (res.getCountryCode().equals(AppApplication.getsInstance().getIpRegion().getCountryCode())) {
                                    cellCountry = res;
                                    break;
                                }
                            }
                        }

                        // Last fallback is the first entry, so a successful load always reports a
                        // non-null selection; for [A, B] with neither current nor matching the IP
                        // region, A is chosen.
                        if (cellCountry == null) {
                            if (cellCountries != null && cellCountries.size() > 0) {
                                cellCountry = cellCountries.get(0);
                            }
                        }

                        if (listener != null) {
                            listener.onCountryListLoaded(true, cellCountries, cellCountry);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (listener != null) {
                            listener.onCountryListLoaded(false, null, null);
                        }
                    }
                });
    }

    public void loadIpCountries(OnCountryListListener listener) {
        loadIpCountries(false, listener);
    }

    /**
     * Same flow and selection order as loadCellCountries, but against the by-IP endpoint and
     * writing ipCountries and ipCountry.
     */
    public void loadIpCountries(boolean autoRefresh, OnCountryListListener listener) {
        if (!autoRefresh && ipCountries != null && !ipCountries.isEmpty() && listener != null) {
            listener.onCountryListLoaded(true, ipCountries, ipCountry);
            return;
        }

        EasyHttp.get(new ApplicationLifecycle())
                .api(new CountriesByIpApi())
                .request(new HttpCallback<HttpData<List<CountryEntity>>>(null) {
                    @Override
                    public void onSucceed(HttpData<List<CountryEntity>> data) {
                        List<CountryEntity> tempList = data == null ? null : data.getData();
                        if (tempList == null || tempList.isEmpty()) {
                            if (listener != null) {
                                listener.onCountryListLoaded(false, null, null);
                            }
                            return;
                        }

                        ipCountries = tempList;
                        for (CountryEntity res : tempList) {
                            if (res.isCurrent()) {
                                ipCountry = res;
                                break;
                            }
                        }

                        if (ipCountry == null && AppApplication.getsInstance().getIpRegion() != null) {
                            for (CountryEntity res : ipCountries) {
                                if (res.getCountryCode().equals(AppApplication.getsInstance().getIpRegion().getCountryCode())) {
                                    ipCountry = res;
                                    break;
                                }
                            }
                        }

                        if (ipCountry == null) {
                            if (ipCountries != null && ipCountries.size() > 0) {
                                ipCountry = ipCountries.get(0);
                            }
                        }

                        if (listener != null) {
                            listener.onCountryListLoaded(true, ipCountries, ipCountry);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (listener != null) {
                            listener.onCountryListLoaded(false, null, null);
                        }
                    }
                });
    }

    public static final String newVersionAlertTimeKey = "new_version_alert_time";

    /**
     * The version code is appended directly, so code 42 reads "new_version_alert_time42"; 0 means
     * no alert time has been recorded for that version.
     */
    public long getNewVersionAlertTime(int code) {
        return kvStore.getLong(newVersionAlertTimeKey + code, 0);
    }

    /**
     * Records the current wall-clock time in milliseconds for that version code.
     */
    public void setNewVersionAlertTime(int code) {
        kvStore.putLong(newVersionAlertTimeKey + code, System.currentTimeMillis()).apply();
    }

    public static final String trackCommonParamsKey = "track_common_params";


    public static final String publicConfigKey = "public_config";
    public CptConfigEntity publicConfig;

    /**
     * A null config is ignored, so an earlier config is never cleared through this setter.
     */
    public void setPublicConfig(CptConfigEntity publicConfig) {
        if (publicConfig == null) {
            return ;
        }
        this.publicConfig = publicConfig;
        kvStore.putString(publicConfigKey, GsonFactory.getSingletonGson().toJson(this.publicConfig)).apply();
    }

    /**
     * The first read parses the stored JSON; a parse failure is printed and leaves the field null,
     * so the next call tries again and config-based checks fall back to their defaults.
     */
    public CptConfigEntity getPublicConfig() {
        if (publicConfig == null) {
            String publicConfigStr = kvStore.getString(publicConfigKey, "");

            if (!TextUtils.isEmpty(publicConfigStr)) {
                try {
                    publicConfig = GsonFactory.getSingletonGson().fromJson(publicConfigStr,
                            CptConfigEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return publicConfig;
    }

    public static final String currentKLineScaleKey = "current_kline_scale";
    /**
     * Set only by setCurrentKLineScale; the getter does not fill it from the store.
     */
    public KLineScaleEntity currentKLineScale;

    public static final String[] asiaCurrencyCodes = {"THB", "MYR", "VND", "IDR", "PHP", "KHR", "JPY", "SGD", "BRL", "KRW", "PKR", "LKR"};

    /**
     * Writes the period to memory and to the store so that it is restored after restart; a null
     * argument is serialized as is rather than ignored.
     */
    public void setCurrentKLineScale(KLineScaleEntity currentKLineScale) {
        this.currentKLineScale = currentKLineScale;
        kvStore.putString(currentKLineScaleKey, GsonFactory.getSingletonGson().toJson(this.currentKLineScale))
                .apply();
    }

    /**
     * Without a prior setter call, each call parses the store again and returns a new object, so
     * changing the returned object does not affect later calls.
     */
    public KLineScaleEntity getCurrentKLineScale() {
        if (this.currentKLineScale != null) {
            return this.currentKLineScale;
        }

        String tempKLineScale = kvStore.getString(currentKLineScaleKey, "");
        if (TextUtils.isEmpty(tempKLineScale)) {
            // The default is label "15M" with code "15min" and is not written back, so it stays
            // the default until a period is set.
            return new KLineScaleEntity("15M", "15min");
        }
        return GsonFactory.getSingletonGson().fromJson(tempKLineScale, KLineScaleEntity.class);
    }

    /**
     * codes and labels are parallel arrays of equal length; index i pairs labels[i] with codes[i],
     * so index 5 gives label "1H" with code "60min" and index 0 gives the localized line label
     * with code "line".
     */
    public List<KLineScaleEntity> getAllKLineScales() {
        String[] codes = {"line", "1min", "5min", "15min", "30min", "60min", "4h", "1day", "1week", "1month"};
        String[] labels = {
                StringUtils.getString(R.string.time_line),
                "1M",
                "5M",
                "15M",
                "30M",
                "1H",
                "4H",
                "1D",
                "1W",
                "MN"
        };
        List<KLineScaleEntity> result = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            result.add(new KLineScaleEntity(labels[i], codes[i]));
        }
        return result;
    }

    /**
     * Five periods; the four-hour entry here uses code "240min" and label "4H", and the day entry
     * uses label "D".
     */
    public List<KLineScaleEntity> getDailyKLineScales() {
        String[] codes = {
                "5min",
                "30min",
                "60min",
                "240min",
                "1day"
        };
        String[] labels = {"5M", "30M", "1H", "4H", "D"};
        List<KLineScaleEntity> result = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            result.add(new KLineScaleEntity(labels[i], codes[i]));
        }
        return result;
    }

    /**
     * Four periods from four hours up, with code "4h" for the four-hour entry.
     */
    public List<KLineScaleEntity> getHourlyKLineScales() {
        String[] codes = {
                "4h",
                "1day",
                "1week",
                "1month"
        };
        String[] labels = {"4H", "1D", "1W", "MN"};
        List<KLineScaleEntity> result = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            result.add(new KLineScaleEntity(labels[i], codes[i]));
        }
        return result;
    }

    /**
     * Picks 1M, 15M, 1W and MN, pairing each label with the code at the same index.
     */
    public List<KLineScaleEntity> getWeeklyKLineScales() {
        String[] codes = {
                "1min",
                "15min",
                "1week",
                "1month"
        };
        String[] labels = {"1M", "15M", "1W", "MN"};
        List<KLineScaleEntity> result = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            result.add(new KLineScaleEntity(labels[i], codes[i]));
        }
        return result;
    }

    /**
     * First six entries of getAllKLineScales, the line view up to one hour, built with the same
     * label and code pairing.
     */
    public List<KLineScaleEntity> getBasicKLineScales() {
        String[] codes = {"line", "1min", "5min", "15min", "30min", "60min"};
        String[] labels = {
                StringUtils.getString(R.string.time_line),
                "1M",
                "5M",
                "15M",
                "30M",
                "1H"
        };
        List<KLineScaleEntity> result = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            result.add(new KLineScaleEntity(labels[i], codes[i]));
        }
        return result;
    }

    /**
     * Base names for the symbol-list keys; cacheSymbolList and loadSymbolList add "_account_v2_"
     * and an account suffix, so one base name maps to one stored list per account.
     */
    public static final String allSymbolsKey = "all_symbols";
    public static final String allForexSymbolsKey = "all_forex_symbols";
    public static final String allCfdSymbolsKey = "all_cfd_symbols";
    public static final String allUsSymbolsKey = "all_us_symbols";
    public static final String allHkSymbolsKey = "all_hk_symbols";
    public static final String allCfdSubSymbolsKey = "all_cfd_sub_symbols";
    public static final String currentSymbolKey = "current_symbol";

    public static final String currentUsStockSymbolKey = "current_us_stock_symbol";
    public static final String currentHkStockSymbolKey = "current_hk_stock_symbol";

    /**
     * Forex, CFD, all-symbol and CFD-sub lists use getAccountSuffixKey, which follows the active
     * account or the default trade environment, so they must be written after that account or
     * environment is in place.
     */
    public void setAllSymbols(List<SymbolEntity> allSymbols) {
        cacheSymbolList(allSymbolsKey, getAccountSuffixKey(), allSymbols);
    }

    public void setForexSymbols(List<SymbolEntity> forexSymbols) {
        cacheSymbolList(allForexSymbolsKey, getAccountSuffixKey(), forexSymbols);
    }

    public void setCfdSymbols(List<SymbolEntity> cfdSymbols) {
        cacheSymbolList(allCfdSymbolsKey, getAccountSuffixKey(), cfdSymbols);
    }

    /**
     * US and HK lists use getAccountKey, which follows the stock account or the default stock
     * environment instead of the active account.
     */
    public void setUsSymbols(List<SymbolEntity> usSymbols) {
        cacheSymbolList(allUsSymbolsKey, getAccountKey(), usSymbols);
    }

    public void setHkSymbols(List<SymbolEntity> hkSymbols) {
        cacheSymbolList(allHkSymbolsKey, getAccountKey(), hkSymbols);
    }

    /**
     * Each CFD category code has its own list: code 3 reads "all_cfd_sub_symbols_3" before the
     * account part is added.
     */
    public void setCfdSubSymbols(int code, List<SymbolEntity> cfdSubSymbols) {
        cacheSymbolList(allCfdSubSymbolsKey + "_" + code, getAccountSuffixKey(), cfdSubSymbols);
    }

    /**
     * Returns the cached list object itself, or a new empty list when nothing is stored for the
     * current suffix.
     */
    public List<SymbolEntity> getAllSymbols() {
        return loadSymbolList(allSymbolsKey, getAccountSuffixKey());
    }

    public List<SymbolEntity> getForexSymbols() {
        return loadSymbolList(allForexSymbolsKey, getAccountSuffixKey());
    }

    public List<SymbolEntity> getCfdSymbols() {
        return loadSymbolList(allCfdSymbolsKey, getAccountSuffixKey());
    }

    public List<SymbolEntity> getUsSymbols() {
        return loadSymbolList(allUsSymbolsKey, getAccountKey());
    }

    public List<SymbolEntity> getHkSymbols() {
        return loadSymbolList(allHkSymbolsKey, getAccountKey());
    }

    public List<SymbolEntity> getCfdSubSymbols(int code) {
        return loadSymbolList(allCfdSubSymbolsKey + "_" + code, getAccountSuffixKey());
    }

    // Looks up a forex or CFD symbol, only while the cache belongs to the current user
    public SymbolEntity findCachedForexOrCfdSymbol(String symbol) {
        // A cachedUserId that does not match the current user version returns null without reading
        // any list; forex is searched before CFD, and TextUtils.equals tolerates entries whose
        // symbol is null.
        if (!TextUtils.isEmpty(symbol) && isCachedUserCurrent()) {
            for (SymbolEntity res : getForexSymbols()) {
                if (TextUtils.equals(symbol, res.getSymbol())) {
                    return res;
                }
            }
            for (SymbolEntity res : getCfdSymbols()) {
                if (TextUtils.equals(symbol, res.getSymbol())) {
                    return res;
                }
            }
        }
        return null;
    }

    /**
     * Searches forex, then CFD, then US, then HK, returning the first entry whose symbol equals
     * the argument, without the user-version check used by findCachedForexOrCfdSymbol.
     */
    public SymbolEntity findSymbol(String symbol) {
        if (!TextUtils.isEmpty(symbol)) {
            for (SymbolEntity res : getForexSymbols()) {
                if (res.getSymbol().equals(symbol)) {
                    return res;
                }
            }
            for (SymbolEntity res : getCfdSymbols()) {
                if (res.getSymbol().equals(symbol)) {
                    return res;
                }
            }
            for (SymbolEntity res : getUsSymbols()) {
                if (res.getSymbol().equals(symbol)) {
                    return res;
                }
            }
            for (SymbolEntity res : getHkSymbols()) {
                if (res.getSymbol().equals(symbol)) {
                    return res;
                }
            }
        }
        return null;
    }


    public static final String defaultTradeEnvKey = "default_trade_env";
    public static final String defaultTradeStockEnvKey = "default_trade_stock_env";

    public static final String lastUserTradeEnvKey = "last_user_trade_env";
    /**
     * In-memory copies of the stored environments; the "last user" ones take precedence over the
     * defaults in getDefaultTradeEnv and getDefaultTradeStockEnv.
     */
    public DefaultTradeEnvEntity lastUserTradeEnv;
    public DefaultTradeEnvEntity defaultTradeEnv;
    public static final String lastUserTradeStockEnvKey = "last_user_trade_stock_env";
    public DefaultTradeEnvEntity lastUserTradeStockEnv;
    public DefaultTradeEnvEntity defaultTradeStockEnv;

    /**
     * Null is ignored; otherwise the environment is stored, but getDefaultTradeEnv still returns a
     * last-user environment when one is stored.
     */
    public void setDefaultTradeEnv(DefaultTradeEnvEntity env) {
        if (env == null) return;
        defaultTradeEnv = env;
        kvStore.putString(defaultTradeEnvKey, GsonFactory.getSingletonGson().toJson(defaultTradeEnv))
                .apply();
    }

    public void setDefaultTradeStockEnv(DefaultTradeEnvEntity env) {
        if (env == null) return;
        defaultTradeStockEnv = env;
        kvStore.putString(defaultTradeStockEnvKey, GsonFactory.getSingletonGson().toJson(defaultTradeStockEnv))
                .apply();
    }

    /**
     * Same effect as saveLastUserTradeEnv: both ignore null, assign the field and store the JSON
     * under lastUserTradeEnvKey.
     */
    public void setLastUserTradeEnv(DefaultTradeEnvEntity userTradeEnv) {
        if (userTradeEnv == null) return;
        lastUserTradeEnv = userTradeEnv;
        kvStore.putString(lastUserTradeEnvKey, GsonFactory.getSingletonGson().toJson(lastUserTradeEnv))
                .apply();
    }

    /**
     * After this, getDefaultTradeEnv falls back to the default environment, which also changes the
     * account suffix used by the forex and CFD symbol keys.
     */
    public void clearLastUserTradeEnv() {
        lastUserTradeEnv = null;
        kvStore.remove(lastUserTradeEnvKey).apply();
    }

    public void saveLastUserTradeEnv(DefaultTradeEnvEntity userTradeEnv) {
        if (userTradeEnv == null) return;
        lastUserTradeEnv = userTradeEnv;
        kvStore.putString(lastUserTradeEnvKey, GsonFactory.getSingletonGson().toJson(lastUserTradeEnv))
                .apply();
    }

    public static final String lastUserDatasourceKey = "last_user_datasource";
    public String currentDataSource;

    /**
     * An empty field is re-read from the store on each call; "1" is returned when nothing is
     * stored, but neither kept nor saved.
     */
    public String getDataSource() {
        if (TextUtils.isEmpty(currentDataSource)) {
            currentDataSource = kvStore.getString(lastUserDatasourceKey, "");

            if (TextUtils.isEmpty(currentDataSource)) {
                return "1";
            }
        }

        return currentDataSource;
    }

    /**
     * A null argument removes the stored value, after which getDataSource returns "1" again.
     */
    public void setDataSource(String dataSource) {
        currentDataSource = dataSource;
        if (currentDataSource != null) {
            kvStore.putString(lastUserDatasourceKey, currentDataSource).apply();
        } else {
            kvStore.remove(lastUserDatasourceKey);
        }
    }

    /**
     * Parses the stored environment once; on a parse failure the field stays null and the next
     * call tries again.
     */
    public DefaultTradeEnvEntity getLastUserTradeEnv() {
        if (lastUserTradeEnv == null) {
            String usetTradeEnv = kvStore.getString(lastUserTradeEnvKey, "");

            if (!TextUtils.isEmpty(usetTradeEnv)) {
                try {
                    lastUserTradeEnv = GsonFactory.getSingletonGson().fromJson(usetTradeEnv,
                            DefaultTradeEnvEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return lastUserTradeEnv;
    }

    /**
     * A null account is ignored, so the stored last account can only be replaced here, not
     * cleared.
     */
    public void setLastUserTradeAccount(AccountEntity entity) {
        if (entity == null) {
            return;
        }

        kvStore.putString(lastUserTradeAccountKey, GsonFactory.getSingletonGson().toJson(entity)).apply();
    }

    /**
     * Parses the stored account on every call, with no in-memory copy.
     */
    public AccountEntity getLastUserTradeAccount() {
        String lastAccount = kvStore.getString(lastUserTradeAccountKey, "");
        if (TextUtils.isEmpty(lastAccount)) {
            return null;
        } else {
            try {
                return GsonFactory.getSingletonGson().fromJson(lastAccount, AccountEntity.class);
            } catch (RuntimeException e) {
                // A value that fails to parse is deleted, so later calls return null at once
                // instead of failing again.
                kvStore.remove(lastUserTradeAccountKey).apply();
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Order of precedence: last user environment, then the in-memory default, then the stored
     * default, then one built by createDefaultTradeEnv.
     */
    public DefaultTradeEnvEntity getDefaultTradeEnv() {
        DefaultTradeEnvEntity lastResult = getLastUserTradeEnv();
        if (lastResult != null) {
            return lastResult;
        }

        // The stored default is parsed only while the field is null; a parse failure falls through
        // to the built default.
        if (defaultTradeEnv == null) {
            String defaultTradeEnvStr = kvStore.getString(defaultTradeEnvKey, "");

            if (!TextUtils.isEmpty(defaultTradeEnvStr)) {
                try {
                    defaultTradeEnv = GsonFactory.getSingletonGson().fromJson(defaultTradeEnvStr,
                            DefaultTradeEnvEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The built default is kept in the field but not stored, so it is rebuilt from the user
        // type after restart but stays fixed for the rest of this process.
        if (defaultTradeEnv == null) {
            defaultTradeEnv = createDefaultTradeEnv();
        }

        return defaultTradeEnv;
    }

    /**
     * Stock counterpart of getLastUserTradeEnv, reading lastUserTradeStockEnvKey.
     */
    public DefaultTradeEnvEntity getLastUserTradeStockEnv() {
        if (lastUserTradeStockEnv == null) {
            String usetTradeStockEnv = kvStore.getString(lastUserTradeStockEnvKey, "");

            if (!TextUtils.isEmpty(usetTradeStockEnv)) {
                try {
                    lastUserTradeStockEnv = GsonFactory.getSingletonGson().fromJson(usetTradeStockEnv,
                            DefaultTradeEnvEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return lastUserTradeStockEnv;
    }

    /**
     * Same precedence as getDefaultTradeEnv, over the stock keys and createDefaultStockTradeEnv.
     */
    public DefaultTradeEnvEntity getDefaultTradeStockEnv() {
        DefaultTradeEnvEntity lastResult = getLastUserTradeStockEnv();
        if (lastResult != null) {
            return lastResult;
        }

        if (defaultTradeStockEnv == null) {
            String defaultTradeEnvStr = kvStore.getString(defaultTradeStockEnvKey, "");

            if (!TextUtils.isEmpty(defaultTradeEnvStr)) {
                try {
                    defaultTradeStockEnv = GsonFactory.getSingletonGson().fromJson(defaultTradeEnvStr,
                            DefaultTradeEnvEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (defaultTradeStockEnv == null) {
            defaultTradeStockEnv = createDefaultStockTradeEnv();
        }

        return defaultTradeStockEnv;
    }

    /**
     * User type 2 selects the MainActivity stock constants with the CPTI suffix, and any other
     * type or no user info selects the plain ones; platform is always 1.
     */
    public final DefaultTradeEnvEntity createDefaultStockTradeEnv() {
        DefaultTradeEnvEntity defaultTradeEnv = new DefaultTradeEnvEntity();

        if (UserUtil.getInstance().getUserInfo() != null
                && UserUtil.getInstance().getUserInfo().getUserType() == 2) {

            defaultTradeEnv.setEnv(MainActivity.DEFAULT_STOCK_ENV_CPTI);
            defaultTradeEnv.setGroup(MainActivity.DEFAULT_STOCK_GROUP_CPTI);
        } else {
            defaultTradeEnv.setEnv(MainActivity.DEFAULT_STOCK_ENV);
            defaultTradeEnv.setGroup(MainActivity.DEFAULT_STOCK_GROUP);
        }

        defaultTradeEnv.setPlatform(1);
        return defaultTradeEnv;
    }

    /**
     * Same choice as createDefaultStockTradeEnv but with the non-stock MainActivity constants;
     * platform is 1 in both branches.
     */
    public final DefaultTradeEnvEntity createDefaultTradeEnv() {
        DefaultTradeEnvEntity defaultTradeEnv = new DefaultTradeEnvEntity();

        if (UserUtil.getInstance().getUserInfo() != null
                && UserUtil.getInstance().getUserInfo().getUserType() == 2) {

            defaultTradeEnv.setEnv(MainActivity.DEFAULT_ENV_CPTI);
            defaultTradeEnv.setGroup(MainActivity.DEFAULT_GROUP_CPTI);
        } else {
            defaultTradeEnv.setEnv(MainActivity.DEFAULT_ENV);
            defaultTradeEnv.setGroup(MainActivity.DEFAULT_GROUP);
        }

        defaultTradeEnv.setPlatform(1);
        return defaultTradeEnv;
    }

    public SymbolEntity currentSymbol;

    /**
     * Null is ignored and posts nothing. The field and store are written before the event, so
     * subscribers calling getCurrentSymbol see the new symbol.
     */
    public void setCurrentSymbol(SymbolEntity gressSymbol) {
        if (gressSymbol == null) {
            return;
        }
        currentSymbol = gressSymbol;
        kvStore.putString(currentSymbolKey, GsonFactory.getSingletonGson().toJson(gressSymbol)).apply();
        EventBus.getDefault().post(new CurrentSymbolEvent());
    }

    /**
     * Same order as setCurrentSymbol for the US stock symbol, posting CurrentUSStockSymbolEvent.
     */
    public void setCurrentUsStockSymbol(SymbolEntity gressSymbol) {
        if (gressSymbol == null) {
            return;
        }
        currentUsStockSymbol = gressSymbol;
        kvStore.putString(currentUsStockSymbolKey, GsonFactory.getSingletonGson().toJson(gressSymbol)).apply();
        EventBus.getDefault().post(new CurrentUSStockSymbolEvent());
    }

    /**
     * Same order for the HK stock symbol, posting CurrentHKStockSymbolEvent.
     */
    public void setCurrentHkStockSymbol(SymbolEntity gressSymbol) {
        if (gressSymbol == null) {
            return;
        }
        currentHkStockSymbol = gressSymbol;
        kvStore.putString(currentHkStockSymbolKey, GsonFactory.getSingletonGson().toJson(gressSymbol)).apply();
        EventBus.getDefault().post(new CurrentHKStockSymbolEvent());
    }

    /**
     * Lazily parses the stored symbol; with nothing stored or a parse failure it returns null and
     * tries again next call.
     */
    public SymbolEntity getCurrentSymbol() {
        if (currentSymbol == null) {
            String tempSymbol = kvStore.getString(currentSymbolKey, "");

            if (!TextUtils.isEmpty(tempSymbol)) {
                try {
                    currentSymbol = GsonFactory.getSingletonGson().fromJson(tempSymbol,
                            SymbolEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return currentSymbol;
    }

    public SymbolEntity getCurrentUsStockSymbol() {
        if (currentUsStockSymbol == null) {
            String tempSymbol = kvStore.getString(currentUsStockSymbolKey, "");

            if (!TextUtils.isEmpty(tempSymbol)) {
                try {
                    currentUsStockSymbol = GsonFactory.getSingletonGson().fromJson(tempSymbol,
                            SymbolEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return currentUsStockSymbol;
    }

    public SymbolEntity getCurrentHkStockSymbol() {
        if (currentHkStockSymbol == null) {
            String tempSymbol = kvStore.getString(currentHkStockSymbolKey, "");

            if (!TextUtils.isEmpty(tempSymbol)) {
                try {
                    currentHkStockSymbol = GsonFactory.getSingletonGson().fromJson(tempSymbol,
                            SymbolEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return currentHkStockSymbol;
    }

    public final String forexCategoryKey = "forex_category";
    public final String cfdCategoryKey = "cfd_category";

    /**
     * The key joins the base name, the language display name and the account suffix, so categories
     * are kept per language and per account; after a language switch the getters read a different
     * key.
     */
    public void setForexCategories(List<SymbolTypeKeyValueEntity> forexCategorys) {
        kvStore.putString(forexCategoryKey + getLanguageDisplayName(AppApplication.getsInstance()) + getAccountSuffixKey(), GsonFactory.getSingletonGson().toJson(forexCategorys)).apply();
    }

    public void setCfdCategories(List<SymbolTypeKeyValueEntity> cfdCategorys) {
        kvStore.putString(cfdCategoryKey + getLanguageDisplayName(AppApplication.getsInstance()) + getAccountSuffixKey(), GsonFactory.getSingletonGson().toJson(cfdCategorys)).apply();
    }

    /**
     * Always returns a non-empty list: stored categories each stamped with parent key 1 and the
     * localized forex label, or one fallback entry built from that label.
     */
    public List<SymbolTypeKeyValueEntity> getForexCategories() {
        List<SymbolTypeKeyValueEntity> result = new ArrayList<>();
        String categorysStr = kvStore.getString(forexCategoryKey + getLanguageDisplayName(AppApplication.getsInstance()) + getAccountSuffixKey(), "");

        if (!TextUtils.isEmpty(categorysStr)) {
            try {
                result = GsonFactory.getSingletonGson().fromJson(categorysStr,
                        new TypeToken<List<SymbolTypeKeyValueEntity>>() {
                        }.getType());


                // Parsing can give null or an empty list; both lead to the single fallback entry,
                // and parent fields are set on every parsed entry.
                if (result != null && result.size() > 0) {
                    for (SymbolTypeKeyValueEntity res : result) {
                        res.setParentKey(1);
                        res.setParentValue(StringUtils.getString(R.string.category_foreign_exchange));
                    }
                } else {
                    result = new ArrayList<>();
                    result.add(new SymbolTypeKeyValueEntity(1,
                            StringUtils.getString(R.string.category_foreign_exchange),
                            1,
                            StringUtils.getString(R.string.category_foreign_exchange)));
                }
            } catch (Exception e) {
                // If parsing itself throws, result is still the initial empty list and the
                // fallback entry is added to it.
                e.printStackTrace();
                result.add(new SymbolTypeKeyValueEntity(1,
                        StringUtils.getString(R.string.category_foreign_exchange),
                        1,
                        StringUtils.getString(R.string.category_foreign_exchange)));
            }
        } else {
            result.add(new SymbolTypeKeyValueEntity(1,
                    StringUtils.getString(R.string.category_foreign_exchange),
                    1,
                    StringUtils.getString(R.string.category_foreign_exchange)));
        }

        return result;
    }

    /**
     * Same flow as getForexCategories with parent key 2 and the localized CFD label for the stamps
     * and the fallback entry.
     */
    public List<SymbolTypeKeyValueEntity> getCfdCategories() {
        List<SymbolTypeKeyValueEntity> result = new ArrayList<>();
        String categorysStr = kvStore.getString(cfdCategoryKey + getLanguageDisplayName(AppApplication.getsInstance()) + getAccountSuffixKey(), "");

        if (!TextUtils.isEmpty(categorysStr)) {
            try {
                result = GsonFactory.getSingletonGson().fromJson(categorysStr,
                        new TypeToken<List<SymbolTypeKeyValueEntity>>() {
                        }.getType());


                if (result != null && result.size() > 0) {
                    for (SymbolTypeKeyValueEntity res : result) {
                        res.setParentKey(2);
                        res.setParentValue(StringUtils.getString(R.string.category_cfd));
                    }
                } else {
                    result = new ArrayList<>();
                    result.add(new SymbolTypeKeyValueEntity(2,
                            StringUtils.getString(R.string.category_cfd),
                            1,
                            StringUtils.getString(R.string.category_cfd)));
                }
            } catch (Exception e) {
                e.printStackTrace();
                result.add(new SymbolTypeKeyValueEntity(2,
                        StringUtils.getString(R.string.category_cfd),
                        1,
                        StringUtils.getString(R.string.category_cfd)));
            }
        } else {
            result.add(new SymbolTypeKeyValueEntity(2,
                    StringUtils.getString(R.string.category_cfd),
                    1,
                    StringUtils.getString(R.string.category_cfd)));
        }

        return result;
    }


    /**
     * The value is compared with 100, not 0: exactly 0 or 100 gives the hint color, above 100 the
     * up color and anything else the down color, so "101.5" is up, "99" is down and "0" is hint.
     */
    public int getChangeTextColor(String changePercent) {
        // "****" and empty input, along with anything BigDecimal cannot parse, give the hint
        // color.
        if (!TextUtils.isEmpty(changePercent) && !changePercent.equals("****")) {
            try {
                BigDecimal bigDecimal = new BigDecimal(changePercent);
                if (bigDecimal.compareTo(new BigDecimal(0)) == 0) {
                    return ColorUtils.getColor(R.color.common_text_hint_color);
                } else if (bigDecimal.compareTo(new BigDecimal(100)) == 0) {
                    return ColorUtils.getColor(R.color.common_text_hint_color);
                } else if (bigDecimal.compareTo(new BigDecimal(100)) > 0) {
                    return UpDownColorUtil.getUpColor(AppApplication.getsInstance());
                } else {
                    return UpDownColorUtil.getDownColor(AppApplication.getsInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return ColorUtils.getColor(R.color.common_text_hint_color);
        } else {
            return ColorUtils.getColor(R.color.common_text_hint_color);
        }
    }

    /**
     * Colors by the sign of the value: "0.00" gives hint, "3" up and "-3" down; "****", empty and
     * unparsable input give hint.
     */
    public int getChangeColorByValue(String value) {
        if (!TextUtils.isEmpty(value) && !value.equals("****")) {
            try {
                BigDecimal bigDecimal = new BigDecimal(value);
                if (bigDecimal.compareTo(new BigDecimal(0)) == 0) {
                    return ColorUtils.getColor(R.color.common_text_hint_color);
                } else if (bigDecimal.compareTo(new BigDecimal(0)) > 0) {
                    return UpDownColorUtil.getUpColor(AppApplication.getsInstance());
                } else {
                    return UpDownColorUtil.getDownColor(AppApplication.getsInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return ColorUtils.getColor(R.color.common_text_hint_color);
        } else {
            return ColorUtils.getColor(R.color.common_text_hint_color);
        }
    }

    /**
     * Returns 0 for zero, empty or unparsable input, including "****", which BigDecimal rejects;
     * callers get 0 rather than a color in those cases.
     */
    public int getChangeTransparentColor(String changePercent) {
        if (!TextUtils.isEmpty(changePercent)) {
            try {
                BigDecimal bigDecimal = new BigDecimal(changePercent);
                if (bigDecimal.compareTo(new BigDecimal(0)) == 0) {
                    return 0;
                } else if (bigDecimal.compareTo(new BigDecimal(0)) > 0) {
                    return UpDownColorUtil.getUpTransColor(AppApplication.getsInstance());
                } else {
                    return UpDownColorUtil.getDownTransColor(AppApplication.getsInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Adds "+" to positive values and otherwise returns the input unchanged: "1.25%" becomes
     * "+1.25%", "-0.5" and "0%" stay as they are, and empty or unparsable input gives "0.00".
     */
    public String formatPercentChange(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0.00";
        }

        try {
            BigDecimal bigDecimal;

            // The trailing "%" is removed only for parsing; the returned text keeps it.
            if (value.endsWith("%")) {
                bigDecimal = new BigDecimal(value.substring(0, value.length() - 1));
            } else {
                bigDecimal = new BigDecimal(value);
            }

            if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                return value;
            }

            if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                return "+" + value;
            }

            return value;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "0.00";
    }


    public static final String symbolSearchHistoryKey = "symbol_search_history";

    /**
     * Returns a new list on each call, empty when nothing is stored or parsing fails.
     */
    public List<SymbolEntity> getSymbolSearchHistory() {
        List<SymbolEntity> result = new ArrayList<>();
        String symbolSearchHistoryStr = kvStore.getString(symbolSearchHistoryKey, "");

        if (!TextUtils.isEmpty(symbolSearchHistoryStr)) {
            try {
                result = GsonFactory.getSingletonGson().fromJson(symbolSearchHistoryStr,
                        new TypeToken<List<SymbolEntity>>() {
                        }.getType());
            } catch (Exception e) {
                result = new ArrayList<>();
                e.printStackTrace();
            }
        } else {
            result = new ArrayList<>();
        }

        return result;
    }

    /**
     * Precondition: symbolEntity and each stored entry's symbol must be non-null. A new symbol is
     * appended at the end, matching is by symbol code, and the list has no size limit.
     */
    public void addSymbolSearchHistory(SymbolEntity symbolEntity) {
        List<SymbolEntity> symbolHistory = getSymbolSearchHistory();
        boolean isExit = false;
        for (SymbolEntity res : symbolHistory) {
            if (res.getSymbol().equals(symbolEntity.getSymbol())) {
                isExit = true;
            }
        }

        if (!isExit) {
            symbolHistory.add(symbolEntity);
        }
        // The list is written back even when the symbol was already present, so a duplicate leaves
        // the order and contents as they were.
        kvStore.putString(symbolSearchHistoryKey, GsonFactory.getSingletonGson().toJson(symbolHistory)).apply();
    }

    public void clearSymbolSearchHistory() {
        kvStore.remove(symbolSearchHistoryKey).apply();
    }

    public static final String homeTotalAssetsVisibleKey = "home_total_assets_visiable";

    /**
     * Defaults to visible when never set.
     */
    public boolean isHomeTotalAssetsVisible() {
        return kvStore.getBoolean(homeTotalAssetsVisibleKey, true);
    }

    public void setHomeTotalAssetsVisible(boolean visiable) {
        kvStore.putBoolean(homeTotalAssetsVisibleKey, visiable).apply();
    }

    public void setHomeDefaultTab(int tab) {
        kvStore.putInt(homeDefaultTabKey, tab).apply();
    }

    public int getHomeDefaultTab() {
        // Tab 1 is returned until a tab is saved; the simulated-mode variant keeps its own value
        // under a separate key.
        return kvStore.getInt(homeDefaultTabKey, 1);
    }

    public static final String homeDefaultTabKey = "home_default_tab";
    public static final String simulateHomeDefaultTabKey = "simulate_home_default_tab";

    public void setSimulateHomeDefaultTab(int tab) {
        kvStore.putInt(simulateHomeDefaultTabKey, tab).apply();
    }

    public int getSimulateHomeDefaultTab() {
        return kvStore.getInt(simulateHomeDefaultTabKey, 1);
    }

    /**
     * In memory only, so simulated mode is off after every restart until setSimulateMode is
     * called.
     */
    public boolean simulateMode = false;

    public boolean isSimulateMode() {
        return simulateMode;
    }

    /**
     * The trade screen's shown and loaded states; both are cleared when its view goes away.
     */
    public boolean tradePageShown = false;
    public boolean tradePageLoaded = false;

    /**
     * Plain in-memory setters with no event and no persistence.
     */
    public void setTradePageShown(boolean shown) {
        tradePageShown = shown;
    }

    public void setTradePageLoaded(boolean loaded) {
        tradePageLoaded = loaded;
    }

    /**
     * True once the forex or CFD symbol lists have been loaded.
     */
    public boolean isTradingPairsLoaded() {
        // Reads the lists under the current account suffix, so the result can change when the
        // active account or default environment changes.
        return !getForexSymbols().isEmpty() || !getCfdSymbols().isEmpty();
    }

    /**
     * The transfer shortcut is hidden when the service rules remove the "transfer" entry.
     */
    public boolean isTransferHidden() {
        return GreenDBUtils.getInstance().isServiceVisible("transfer");
    }

    /**
     * K-line analysis is not offered in simulated trading.
     */
    public boolean isAnalysisDisabled(Context context) {
        // The context argument is not read; the result follows simulateMode alone.
        return isSimulateMode();
    }

    /**
     * Nothing in the server's config restricts K-line analysis: Home's tab serves logged-out users
     * too (its daily strategy header sends them to login), so the tabs need no rebuild at login.
     */
    public boolean isAnalysisRestricted(Context context) {
        return false;
    }

    /**
     * Per-user KYC flags: whether the step and the form still have to be shown.
     */
    public void setUserKycStepFlag(String userId, boolean flag) {
        kvStore.putBoolean("user_kyc_step_flag_" + userId, flag).apply();
    }

    public void setUserKycFormFlag(String userId, boolean flag) {
        kvStore.putBoolean("user_kyc_form_flag_" + userId, flag).apply();
    }


    public boolean isLegacyMode() {
        return false;
    }

    public final String encodedHostBlob =
            "QkIblidQpFv87efDtC9ffxQ4jI/Pz6EgiJH1h2PbpdaEYDSKvoJn//OVvemYSU4jT1rQy0pLP54UCoGxxruoVRuHY1EguseVr9Sg66XmVb3DpBD+NkrHyTokK/btXdf4XBn8bQKxrv90FvqkLqLAw9R7uXcMhFILuBI94ynGXWnoyDC6GtWDgRUL8Vm/15N1l4d36CLflw7uvbopbjttpRV+jgTLZiSNPzy8QEcjerQfsMQKWVQI0/1uMTw8NU7xWrJKjEKqDGLoJT5077cJMky7PV6TMXUuIqyIeR8vt8q3jCNINKg338FGLbmVvssBYwSWrb22T/Ycj4EydiF+bCu0GNsnJ5OooVo3Qssv2V7yOO2YxjlkjnRElEd1NtkoszPj9NtS2v+vJs7xG8DtV4zxli1lJ85Rk1BLgMaPt9kaMYq0c75ctobj3TDiNmkdFibpVhupGyboY22VyHqRw9JzeksLsD3EnERa8o6wfxlbsJun9rjvykWlBtM7ktITIiJXvViLtVCOWxA3pjCbD+ll3/RDbacwsxbCLy9FdurxyqL5eMhFpo+SBECf3BzXfx31+co8ORxbOjwT1E9g90sfY80NYpGSfQf6HFg9YZPdurLKBvnhhkuZ96QtuZQdm2rWLGOEyNkV497k41V8wiW3IzsnE1LS2pE/xOOmH016togmglIt/3b4qcMUnHsc0TN6mLpHpCMTc2UnKTI+SxatOujZobR5MQ10CrcRc/DfWq6EzOxkqW9uVDY90vIj8kD5S9A+NUIq5QnkbimKcK+9Nl2msACsTapd43INE8b9I0Wd2YU4SiUSiGcfTG125PZGlLCMVLiEUv52A7gcQtbEVZU6RCQxf99GOam/glkpkd9T3wno8TfktXyH+oveIuNtJAcTeKWq5R3Zb6jMSxStREOYx+dAR35fkPAgBffVp8iAS3g4Rz3XEtjwsEt2jGP+kY+BaalozgM+2orRo1vDDmvNOQXxY5FJaQuMvbQrDBDLVHbyqC0ESvVcjjnPHYxvwN8lyUPElo8c674EF1OKpIYqqgkMjoZnHS3MM2Q61uk3XXJH5wivwHx3ExWLvioNnyBR1E360Px1zF9DLS6+W0ztxX/JFy+h1D+TaFPlFh2b0ccP6gAQ7l/8S/BQf0k+ntJ45RqCRQpg/M82L9hOvk5PR6zC0xKWDWQBtPlNMB7GFr89MTrtZOWd4ui86n7XpMVDKtaOya5KNG0EGYSvnn2ydHqtwf0t/EBrXeGGH7Ube43Z1P1dUGwHeQameWbk/YRH0EgPVSWf5U8Gz2dHbigonVBwChZtrYVZduwgX/V964JDheGsivZFjBVjcjL/i+7NZQDR6vn71CrPhyrXgrkknoN8mpMYkuL89ADwk9gxjOCH3Pa7/2BCSSpxDaoBD+Kx7fn91njFqhD94voYvFC15Oz67u/27g0izSyFzEZuhcpB2AFfbVE8c2gprocn2w==";

    public final String encodedTestHostBlob =
            "3/6HlMkvdf+kS/ZcSK2Jr5++WElNdaq51c9ZJt9c2vEiLpVchX5dqtA72R8k67TuLgQlY9QEr6UM+NhBoORbWwD7MD3ElLm63zbzdD4lVED/feqUkzDW9TK2832ips/E";

    public final String defaultHostListKey = "default_host_list";

    public final String defaultTestHostListKey = "default_test_host_list";

    /**
     * Returns the stored host list, or encodedHostBlob when none is stored; the value is passed on
     * as stored and not interpreted here.
     */
    public String getDefaultHostList() {
        return kvStore.getString(defaultHostListKey, encodedHostBlob);
    }

    /**
     * Same fallback rule with encodedTestHostBlob for the test host list.
     */
    public String getDefaultTestHostList() {
        return kvStore.getString(defaultTestHostListKey, encodedTestHostBlob);
    }

    public void setDefaultHostList(String hostList) {
        kvStore.putString(defaultHostListKey, hostList).apply();
    }

    public void setDefaultTestHostList(String hostList) {
        kvStore.putString(defaultTestHostListKey, hostList).apply();
    }

    public static final String hotListKey = "hot_list";

    public static final String tradeServerListKey = "trade_server_list";
    /**
     * Lazily filled from the store by getHotList and getTradeServerList, and replaced by their
     * setters.
     */
    public List<SymbolEntity> hotList;
    public List<TradeServerListEntity> tradeServerList;


    /**
     * Null is ignored; otherwise the list is held in memory and stored as JSON.
     */
    public void setHotList(List<SymbolEntity> hotList) {
        if (hotList == null) {
            return;
        }
        this.hotList = hotList;
        kvStore.putString(hotListKey, GsonFactory.getSingletonGson().toJson(hotList)).apply();
    }


    public void setTradeServerList(List<TradeServerListEntity> tradeServerList) {
        if (tradeServerList == null) {
            return;
        }
        this.tradeServerList = tradeServerList;
        kvStore.putString(tradeServerListKey, GsonFactory.getSingletonGson().toJson(this.tradeServerList)).apply();
    }


    /**
     * Matches value against each entry's value ignoring case and returns that entry's name, so
     * "live" matches an entry with value "LIVE"; empty input or no match gives null.
     */
    public String getTradeServerUrl(String value) {
        if (!TextUtils.isEmpty(value)) {
            List<TradeServerListEntity> httpUrls = getTradeServerList();

            if (httpUrls != null) {
                for (TradeServerListEntity res : httpUrls) {
                    if (res != null) {
                        if (value.equalsIgnoreCase(res.getValue())) {
                            return res.getName();
                        }
                    }
                }
            }
        }

        return null;
    }


    /**
     * On missing or unparsable data an empty list is kept in the field, so after one failed read
     * the store is not consulted again until setTradeServerList is called.
     */
    public List<TradeServerListEntity> getTradeServerList() {
        if (tradeServerList == null) {
            String tempHot = kvStore.getString(tradeServerListKey, "");

            if (!TextUtils.isEmpty(tempHot)) {
                try {
                    tradeServerList = GsonFactory.getSingletonGson().fromJson(tempHot,
                            new TypeToken<List<TradeServerListEntity>>() {
                            }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (tradeServerList == null) {
                tradeServerList = new ArrayList<>();
            }
        }
        return tradeServerList;
    }


    /**
     * Unlike getTradeServerList, a parse failure leaves hotList null and null is returned, while
     * an empty store yields an empty list.
     */
    public List<SymbolEntity> getHotList() {
        if (hotList == null) {
            String tempHot = kvStore.getString(hotListKey, "");

            if (!TextUtils.isEmpty(tempHot)) {
                try {
                    hotList = GsonFactory.getSingletonGson().fromJson(tempHot,
                            new TypeToken<List<SymbolEntity>>() {
                            }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                hotList = new ArrayList<>();
            }
        }
        return hotList;
    }

    /**
     * Only onSucceed is overridden; a response with no data leaves the current list unchanged.
     */
    public void requestTradeServerList() {
        EasyHttp.get(new ApplicationLifecycle())
                .api(new TradeServerListApi())
                .request(new HttpCallback<HttpData<List<TradeServerListEntity>>>(null) {
                    @Override
                    public void onSucceed(HttpData<List<TradeServerListEntity>> data) {
                        if (data == null || data.getData() == null) {
                            return;
                        }

                        // ConfigUtil.this is needed because inside the anonymous callback a bare
                        // setter name would be looked up on the callback first.
                        ConfigUtil.this.setTradeServerList(data.getData());
                    }
                });
    }

    public static final String encodedConstant = "RRnUtbQFgwS9";

    /**
     * Stored in SPUtils' default preferences rather than kvStore, so it does not depend on the
     * app_env store; MODE_NIGHT_FOLLOW_SYSTEM is the default.
     */
    public static int getCurrentNightMode() {
        return SPUtils.getInstance().getInt("app_display_mode",
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public static void setCurrentNightMode(int mode) {
        // The third argument true makes SPUtils commit synchronously instead of applying in the
        // background.
        SPUtils.getInstance().put("app_display_mode", mode, true);
    }

    public static boolean isNightMode(Context context) {
        // In MODE_NIGHT_FOLLOW_SYSTEM the system uiMode decides, and a null context counts as
        // night.
        if (getCurrentNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            if (context == null) {
                return true;
            }

            return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        } else {
            // Any explicit mode other than MODE_NIGHT_YES, such as MODE_NIGHT_NO, reads as day.
            return getCurrentNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
        }
    }

    public boolean isTradeLimitFlag() {
        // tradeLimitFlag lives in memory only and resets to false with each new process.
        return tradeLimitFlag;
    }

    public void setTradeLimitFlag(boolean tradeLimitFlag) {
        this.tradeLimitFlag = tradeLimitFlag;
    }

    /**
     * Three items in a fixed order, following system, dark and light, each checked only when it
     * equals the stored mode.
     */
    public List<CommonBottomSheetItemEntity> getDarkModeItems(Context context) {
        List<CommonBottomSheetItemEntity> resultItems = new ArrayList<>();
        resultItems.add(new DarkmodeItemEntity(context.getResources().getString(R.string.follow_system),
            getCurrentNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM));

        resultItems.add(new DarkmodeItemEntity(context.getResources().getString(R.string.dark_mode),
                getCurrentNightMode() == AppCompatDelegate.MODE_NIGHT_YES,
                AppCompatDelegate.MODE_NIGHT_YES));

        resultItems.add(new DarkmodeItemEntity(context.getResources().getString(R.string.light_mode),
                getCurrentNightMode() == AppCompatDelegate.MODE_NIGHT_NO,
                AppCompatDelegate.MODE_NIGHT_NO));

        return resultItems;
    }

    /**
     * Each flag is read per user; a user with no stored flag counts as not shown.
     */
    public boolean isRealAccountSuccessDialogShown(String uId) {
        return kvStore.getBoolean(realAccountDialogShownKey + "_" + uId, false);
    }
    public boolean isSimulateSuccessDialogShown(String uId) {
        return kvStore.getBoolean(simulateDialogShownKey + "_" + uId, false);
    }
    public boolean isKycVerifyingDialogShown(String uId) {
        return kvStore.getBoolean(kycVerifyingDialogShownKey + "_" + uId, false);
    }
    public boolean isKycVerifyFailedDialogShown(String uId) {
        return kvStore.getBoolean(kycVerifyFailedDialogShownKey + "_" + uId, false);
    }

    public void setRealAccountSuccessDialogShown(String uId, boolean shown) {
        kvStore.putBoolean(realAccountDialogShownKey + "_" + uId, shown).apply();
    }
    public void setSimulateSuccessDialogShown(String uId, boolean shown) {
        kvStore.putBoolean(simulateDialogShownKey + "_" + uId, shown).apply();
    }
    public void setKycVerifyingDialogShown(String uId, boolean shown) {
        kvStore.putBoolean(kycVerifyingDialogShownKey + "_" + uId, shown).apply();
    }
    public void setKycVerifyFailedDialogShown(String uId, boolean shown) {
        kvStore.putBoolean(kycVerifyFailedDialogShownKey + "_" + uId, shown).apply();
    }

//++
//+ 语言
//++

    public boolean isChinese(Context context) {
        // True for both simplified and traditional Chinese app locales.
        if (MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(context),
                LocaleContract.getSimplifiedChineseLocale())
                || MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(context),
                LocaleContract.getTraditionalChineseLocale())) {
            return true;
        } else {
            return false;

        }
    }
    public boolean isSimplifiedChinese(Context context) {
        // Requires the exact tag "zh-CN", so a locale tagged "zh-Hans-CN" or "zh-TW" gives false
        // here.
        if ("zh-CN".equals(MultiLanguages.getAppLanguage(context).toLanguageTag())) {
            return true;
        } else {
            return false;

        }
    }
    public boolean isArabic(Context context) {
        if (MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(context),
                LocaleContract.getArabicLocale())) {
            return true;
        } else {
            return false;

        }
    }
    public boolean isFarsi(Context context) {
        if (MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(context),
                LocaleContract.getFarsiLocale())) {
            return true;
        } else {
            return false;

        }
    }
    /**
     * Same as isArabic(context) || isFarsi(context).
     */
    public boolean isArabicOrFarsi(Context context) {
        if (MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(context),
                LocaleContract.getArabicLocale()) ||
                MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(context),
                LocaleContract.getFarsiLocale())) {
            return true;
        } else {
            return false;

        }
    }

    /**
     * Uses the display name of the matching AppLanguage, or the bare locale language code when
     * none matches; this string becomes part of the category cache keys.
     */
    public String getLanguageDisplayName(Context context) {
        AppLanguage language = AppLanguage.current(context);
        if (language != null) {
            return context.getString(language.getDisplayNameRes());
        }
        return MultiLanguages.getAppLanguage(context).getLanguage();
    }

    /**
     * One item per AppLanguage value in declaration order, checked when its picker locale's
     * country equals the app locale's.
     */
    public List<CommonBottomSheetItemEntity> getLanguageItems(Context context) {
        List<CommonBottomSheetItemEntity> resultItems = new ArrayList<>();

        Locale locale = MultiLanguages.getAppLanguage(context);
        for (AppLanguage language : AppLanguage.values()) {
            resultItems.add(new LanguageItemEntity(
                    context.getResources().getString(language.getDisplayNameRes()),
                    MultiLanguages.equalsCountry(locale, language.getPickerLocale()),
                    language.getPickerLocale()
            ));
        }
        return resultItems;
    }

    /**
     * Reads the whole raw resource into memory in 4096-byte chunks and converts it with the
     * platform default charset; an IOException gives null.
     */
    public String readRawResource(Context context, int resourceId) {
        try {
            InputStream inputStream = context.getResources().openRawResource(resourceId);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, length);
            }
            byteArrayOutputStream.close();
            inputStream.close();
            return byteArrayOutputStream.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Codes 0 to 5 pair market, limit and stop with buy on even codes and sell on odd ones; any
     * other code gives "".
     */
    public String getOrderTypeName(int type) {
        switch (type) {
            case 0:
                return StringUtils.getString(R.string.market_buy);
            case 1:
                return StringUtils.getString(R.string.market_sell);
            case 2:
                return StringUtils.getString(R.string.limit_buy);
            case 3:
                return StringUtils.getString(R.string.limit_sell);
            case 4:
                return StringUtils.getString(R.string.stop_buy);
            case 5:
                return StringUtils.getString(R.string.stop_sell);
            default:
                return "";
        }
    }

    public boolean tradeLimitFlag = false;

    /**
     * Stored in kvStore, so unlike the hide-other-symbol flags it survives a restart.
     */
    public void setCloseNoMoreAlert(boolean flag) {
        kvStore.putBoolean(closeNoMoreAlertKey, flag).apply();
    }

    public boolean isCloseNoMoreAlert() {
        return kvStore.getBoolean(closeNoMoreAlertKey, false);
    }

    public final String closeNoMoreAlertKey = "close_no_more_alert";

    public void setKLineOneClickTrade(boolean flag) {
        kvStore.putBoolean(klineOneClickTradeKey, flag).apply();
    }

    public boolean isKLineOneClickTrade() {
        return kvStore.getBoolean(klineOneClickTradeKey, false);
    }

    public final String klineOneClickTradeKey = "kline_oneclick_trade_key";

    /**
     * The flag stays in memory only; the field is set before the event so subscribers read the new
     * value.
     */
    public void setHideOtherSymbolHold(boolean flag) {
        hideOtherSymbolHold = flag;
        EventBus.getDefault().post(new HideOtherSymbolHoldEvent());
    }

    public boolean isHideOtherSymbolHold() {
        return hideOtherSymbolHold;
    }

    public boolean hideOtherSymbolHold = false;

    public final String holdListNoOtherSymbolKey = "hold_list_no_other_symbol";

    /**
     * Same pattern as setHideOtherSymbolHold for the order list, posting
     * HideOtherSymbolOrderEvent.
     */
    public void setHideOtherSymbolOrder(boolean flag) {
        hideOtherSymbolOrder = flag;
        EventBus.getDefault().post(new HideOtherSymbolOrderEvent());
    }

    public boolean isHideOtherSymbolOrder() {
        return hideOtherSymbolOrder;
    }

    public boolean hideOtherSymbolOrder = false;

    public final String orderListNoOtherSymbolKey = "order_list_no_other_symbol";

//++
//+ 红绿设置
//++

    public void setGreenRoseColor(boolean flag) {
        // Saves the rise-color choice through UpDownColorUtil before any event is posted.
        UpDownColorUtil.setGreenColorRose(AppApplication.getsInstance(), flag );

        // The buy color always follows the rise color, so BuySellColorEvent is posted first, from
        // setGreenBuyColor, and UpDownColorEvent second.
        setGreenBuyColor(flag);

        EventBus.getDefault().post(new UpDownColorEvent());

    }

    public void setGreenBuyColor(boolean flag) {
        UpDownColorUtil.setGreenColorBuy(AppApplication.getsInstance(), flag );

        EventBus.getDefault().post(new BuySellColorEvent());

    }

    /**
     * Sends the chosen type to the server and ignores the response; local colors are set
     * separately by setGreenRoseColor.
     */
    public final void updateKLineColor(int type) {
        KLineColorChangeApi api = new KLineColorChangeApi();
        api.setType(type);

        EasyHttp.post(new ApplicationLifecycle())
                .api(api)
                .request(new HttpCallback<HttpData>(null));
    }


    public void setSimulateMode(boolean simulateMode) {
        // Subscriptions are dropped on every call, even when the mode does not change.
        WsManagerHelper.getInstance().unsubAll(false, false);
        WsHoldManagerHelper.getInstance().unsubAll();

        // Only an actual mode change notifies user listeners; the field is assigned after this
        // call, so any code reading isSimulateMode synchronously inside notifyUserChanged still
        // sees the old mode.
        if (this.simulateMode != simulateMode) {
            UserUtil.getInstance().notifyUserChanged();
        }

        this.simulateMode = simulateMode;


    }


    public static final String agentTotalAssetsVisibleKey = "agent_total_assets_visiable";

    /**
     * Defaults to visible, kept separately from the home assets flag.
     */
    public boolean isAgentTotalAssetsVisible() {
        return kvStore.getBoolean(agentTotalAssetsVisibleKey, true);
    }

    public void setAgentTotalAssetsVisible(boolean visiable) {
        kvStore.putBoolean(agentTotalAssetsVisibleKey, visiable).apply();
    }

    /**
     * With no active account the last three arguments come from ConfigStringReader,
     * SecondaryConfigValue and PrimaryConfigValue; otherwise from UserCreateValue,
     * UserSecondaryValue and UserLevelValue. They are passed as subMenu, digit and key.
     */
    public SymbolDetailEntity getSymbolDetail(String host, String symbol) {
        return this.loadSymbolDetail(host, symbol,
                UserUtil.getInstance().getActiveAccount() == null
                        ? ConfigStringReader.read()
                        : UserCreateValue.getUserCreateValue(),
                UserUtil.getInstance().getActiveAccount() == null
                        ? SecondaryConfigValue.getSecondaryConfigValue()
                        : UserSecondaryValue.getUserSecondaryValue(),
                UserUtil.getInstance().getActiveAccount() == null
                        ? PrimaryConfigValue.getPrimaryConfigValue()
                        : UserLevelValue.getUserLevelValue());
    }

    public void cacheSymbolDetail(SymbolDetailEntity entity, String host, String symbol,
                                  String subMenu, String digit, String key) {
        // Nothing is cached without an entity, symbol, subMenu and digit; host and key may be
        // absent.
        if (entity == null
                || TextUtils.isEmpty(symbol)
                || TextUtils.isEmpty(subMenu)
                || TextUtils.isEmpty(digit)) {
            return;
        }

        if (host == null) {
            host = "";
        }

        // A null host becomes "", so host null, symbol "EURUSD", subMenu "a", digit "5" and key
        // "k" give "symbol_detail__EURUSD_a_5_k"; a null key is joined as the text "null".
        String finalKey = symbolDetailKey + "_" + host + "_" + symbol + "_" + subMenu + "_" + digit
                + "_" + key;
        // The in-memory copy is always replaced with the newest entity.
        symbolDetailCache.put(finalKey, entity);

        // The stored copy is written only when the key is absent, so a newer entity does not reach
        // the store until the existing one expires.
        if (!kvStore.containsKey(finalKey)) {
            // MMKV takes the expiry in seconds, so 86400 keeps the stored entry for one day.
            kvStore.putString(finalKey, GsonFactory.getSingletonGson().toJson(entity), 86400)
                    .apply();
        }
    }

    /**
     * Needs the same arguments that cacheSymbolDetail used to build the key; empty symbol, subMenu
     * or digit gives null.
     */
    public SymbolDetailEntity loadSymbolDetail(String host, String symbol, String subMenu, String digit, String key) {
        if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(subMenu) || TextUtils.isEmpty(digit)) {
            return null;
        }

        if (host == null) {
            host = "";
        }

        String finalKey = symbolDetailKey + "_" + host + "_" + symbol + "_" + subMenu + "_" + digit + "_" + key;
        // Entries in memory are returned without any expiry check and stay until the process ends.
        if (symbolDetailCache.containsKey(finalKey)) {
            return symbolDetailCache.get(finalKey);
        }

        String value = kvStore.getString(finalKey,"");

        if (TextUtils.isEmpty(value)) {
            return null;
        }

        try {
            SymbolDetailEntity entity = GsonFactory.getSingletonGson().fromJson(value, SymbolDetailEntity.class);
            if (entity != null) {
                // A stored entry is copied into memory on first read, so later lookups skip
                // parsing.
                symbolDetailCache.put(finalKey, entity);
            }

            return entity;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public boolean isExperimentalFeature() {
        return false;
    }

    /**
     * Forex lists are checked first and give the localized forex label; otherwise each CFD
     * category's sub-list is searched and the category's value is returned, or null when nothing
     * matches.
     */
    public String getCategoryName(String symbol) {
        if (!TextUtils.isEmpty(symbol)) {
            List<SymbolEntity> forexList = getForexSymbols();

            for (SymbolEntity res : forexList) {
                if (res.getSymbol().equals(symbol)) {
                    return StringUtils.getString(R.string.category_foreign_exchange);
                }
            }

            List<SymbolTypeKeyValueEntity> cfdCategorys = getCfdCategories();
            for (SymbolTypeKeyValueEntity res : cfdCategorys) {
                // Loads one stored list per CFD category, so the cost grows with the number of
                // categories.
                List<SymbolEntity> cfdList = getCfdSubSymbols(res.getKey());
                for (SymbolEntity re : cfdList) {
                    if (re.getSymbol().equals(symbol)) {
                        return res.getValue();
                    }
                }
            }
        }

        return null;
    }


    /**
     * Memory layer over the stored symbol details, keyed exactly as in the store.
     */
    public ConcurrentMap<String, SymbolDetailEntity> symbolDetailCache = new ConcurrentHashMap<>();

    public ConfigUtil() {
        // The store id includes the "app_env" preference, so each environment has its own settings
        // and caches; that value is read once, when the singleton is built.
        MMKV mmkv = MMKV.mmkvWithID("cpt_app_config" + com.blankj.utilcode.util.SPUtils.getInstance().getString("app_env", ""));

        kvStore = mmkv;
    }

    public final MMKV kvStore;


    /**
     * -1 means no user; the value is compared with UserUtil's user version rather than a user id.
     */
    public volatile long cachedUserId = -1;

    /**
     * True only after updateCachedUserId accepted the version that is current now.
     */
    public boolean isCachedUserCurrent() {
        return cachedUserId == UserUtil.getInstance().getUserVersion();
    }

    /**
     * A version other than the current one is ignored, so a late result for version 6 cannot mark
     * the cache current once version 7 is active.
     */
    public void updateCachedUserId(long userId) {
        if (UserUtil.getInstance().getUserVersion() == userId) {
            cachedUserId = userId;
        }
    }

    public void resetCachedUserId() {
        cachedUserId = -1;
    }

    // Create a key using user id + environment
    public String getAccountSuffixKey() {
        // getDefaultTradeEnv is called even when an account exists, though its values are used
        // only when there is no account.
        AccountEntity accountEntity = UserUtil.getInstance().getActiveAccount();
        DefaultTradeEnvEntity tradeEnvEntity = getDefaultTradeEnv();

        // Each part is length-prefixed: no account, environment "demo", platform 1 and group "g"
        // give "0:" + "4:demo" + "1:1" + "1:g", that is "0:4:demo1:11:g".
        return ""
                + prefixWithLength(accountEntity == null ? "" : accountEntity.getId())
                + prefixWithLength(
                (accountEntity == null ? tradeEnvEntity.getEnv() : accountEntity.getTradeServer()))
                + prefixWithLength(String.valueOf((accountEntity == null ? tradeEnvEntity.getPlatform() : accountEntity.getPlatform())))
                + prefixWithLength((accountEntity == null ? tradeEnvEntity.getGroup() : accountEntity.getGroupName()));
    }

    /**
     * Same layout as getAccountSuffixKey, built from the stock account or, without one, the
     * default stock environment.
     */
    public String getAccountKey() {
        AccountEntity accountEntity = UserUtil.getInstance().getStockAccount();
        DefaultTradeEnvEntity tradeEnvEntity = getDefaultTradeStockEnv();

        return ""
                + prefixWithLength(accountEntity == null ? "" : accountEntity.getId())
                + prefixWithLength(
                (accountEntity == null ? tradeEnvEntity.getEnv() : accountEntity.getTradeServer()))
                + prefixWithLength(String.valueOf((accountEntity == null ? tradeEnvEntity.getPlatform() : accountEntity.getPlatform())))
                + prefixWithLength((accountEntity == null ? tradeEnvEntity.getGroup() : accountEntity.getGroupName()));
    }

    /**
     * Null counts as "" and gives "0:"; "ab" gives "2:ab". The prefix keeps joined parts apart, so
     * "ab" + "c" and "a" + "bc" yield different keys.
     */
    public static String prefixWithLength(String str) {
        String value = str == null ? "" : str;
        return value.length() + ":" + value;
    }

    public final Map<String, List<SymbolEntity>> symbolListCache = new ConcurrentHashMap<>();

    /**
     * A null list is ignored. The same list object goes into memory and the store, so later
     * changes by a caller to that list show up in memory but not in the store.
     */
    public final void cacheSymbolList(String baseKey, String suffix, List<SymbolEntity> symbols) {
        if (symbols == null) {
            return;
        }

        // "_account_v2_" sits between the base name and the account suffix; loadSymbolList must
        // build the identical key.
        String finalKey = baseKey + "_account_v2_" + suffix;
        symbolListCache.put(finalKey, symbols);
        kvStore.putString(finalKey, GsonFactory.getSingletonGson().toJson(symbols)).apply();
    }

    public final List<SymbolEntity> loadSymbolList(String baseKey, String suffix) {
        String finalKey = baseKey + "_account_v2_" + suffix;
        // The memory copy is checked first, so a list set in this process is returned without
        // parsing.
        List<SymbolEntity> cachedList = symbolListCache.get(finalKey);
        if (cachedList != null) {
            return cachedList;
        }

        String all = kvStore.getString(finalKey, "");
        if (!TextUtils.isEmpty(all)) {
            try {
                List<SymbolEntity> symbols = GsonFactory.getSingletonGson().fromJson(all,
                        new TypeToken<List<SymbolEntity>>() {
                        }.getType());
                if (symbols != null) {
                    // A parsed list is remembered, so later calls with the same key return that
                    // same object.
                    symbolListCache.put(finalKey, symbols);
                    return symbols;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The empty result is not cached, so the next call reads the store again.
        return new ArrayList<>();
    }

}
