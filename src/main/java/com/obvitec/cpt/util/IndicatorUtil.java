/*
 * Keeps chart indicator settings and chart display preferences in an MMKV file chosen by the
 * stored "app_env" value. getIndicatorSettings loads the indicator list from JSON into the shared
 * indicatorSettings field. It adds BBI and MI when a saved list lacks them, and seeds twelve
 * defaults when nothing usable is stored. updateIndicatorParams and hasIndicator work on that
 * in-memory list, so getIndicatorSettings has to run first. Each get*Params method builds a fresh
 * LinkedHashMap keyed by parameter alias. Chart type, the selected indicators and the price
 * display switches are single MMKV values with defaults.
 */
package com.obvitec.cpt.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.obvitec.cpt.entity.IndicatorParmsEntity;
import com.obvitec.cpt.entity.IndicatorSettingEntity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 *    desc   : 指标图表相关缓存工具类（MMKV）
 */
public class IndicatorUtil {

    /** MMKV 实例，按当前 APP 环境区分存储文件。 */
    public final MMKV kvStore = MMKV.mmkvWithID("cpt_app_indicator_util_" + SPUtils.getInstance().getString("app_env"));

    public static final int CHART_TYPE_CANDLE = 1;
    public static final int CHART_TYPE_TIMELINE = 2;
    public static final int CHART_TYPE_AREA = 3;

    /**
     * Aliases MA1 to MA8 are the prefix plus an index, so MA1_KEY is "MA1". The bare prefix "MA"
     * is also the MA setting's alias and the default main indicator id.
     */
    public static final String MA_PREFIX = "MA";
    public static final String MA1_KEY = MA_PREFIX + 1;

    public static final String MA2_KEY = MA_PREFIX + 2;

    public static final String MA3_KEY = MA_PREFIX + 3;

    public static final String MA4_KEY = MA_PREFIX + 4;

    public static final String MA5_KEY = MA_PREFIX + 5;

    public static final String MA6_KEY = MA_PREFIX + 6;

    public static final String MA7_KEY = MA_PREFIX + 7;

    public static final String MA8_KEY = MA_PREFIX + 8;


    /**
     * EMA1_KEY to EMA8_KEY follow the same pattern, giving "EMA1" to "EMA8".
     */
    public static final String EMA_PREFIX = "EMA";
    public static final String EMA1_KEY = EMA_PREFIX + 1;

    public static final String EMA2_KEY = EMA_PREFIX + 2;

    public static final String EMA3_KEY = EMA_PREFIX + 3;

    public static final String EMA4_KEY = EMA_PREFIX + 4;

    public static final String EMA5_KEY = EMA_PREFIX + 5;

    public static final String EMA6_KEY = EMA_PREFIX + 6;

    public static final String EMA7_KEY = EMA_PREFIX + 7;

    public static final String EMA8_KEY = EMA_PREFIX + 8;


    public static final String BOLL_KEY = "BOLL";
    /**
     * Parameter aliases only need to be unique within one indicator's map. That is why "N", "M",
     * "Short" and "Long" are reused across BOLL, KDJ, MACD, DMA and MI.
     */
    public static final String BOLL_N = "N";
    public static final String BOLL_M = "M";
    public static final String BOLL_P = "P";

    public static final String BBI_KEY = "BBI";
    public static final String BBI_N1 = "N1";
    public static final String BBI_N2 = "N2";
    public static final String BBI_N3 = "N3";
    public static final String BBI_N4 = "N4";


    public static final String MACD_KEY = "MACD";
    public static final String MACD_SHORT_KEY = "Short";
    public static final String MACD_LONG_KEY = "Long";
    public static final String MACD_M = "M";

    public static final String KDJ_KEY = "KDJ";
    public static final String KDJ_N = "N";
    public static final String KDJ_M1 = "M1";
    public static final String KDJ_M2 = "M2";


    public static final String RSI_KEY = "RSI";
    public static final String RSI_N1 = "N1";
    public static final String RSI_N2 = "N2";
    public static final String RSI_N3 = "N3";

    public static final String ATR_KEY = "ATR";
    public static final String ATR_PREFIX = "ATR";

    public static final String CCI_KEY = "CCI";
    public static final String CCI_PARAM_KEY = "CCI";

    public static final String WR_KEY = "WR";
    public static final String WR_PARAM_KEY = "WR";

    public static final String DMA_KEY = "DMA";
    public static final String DMA_M = "M";
    public static final String MA_SHORT_KEY = "Short";
    public static final String MA_LONG_KEY = "Long";

    public static final String MI_KEY = "MI";
    public static final String MI_N = "N";

    /**
     * Storage keys for the JSON list of indicator settings and for the ids of the selected main
     * and sub indicators.
     */
    public static final String INDICATOR_SETTINGS_KEY = "indicator_key";
    public static final String MAIN_INDICATOR_SELECTED_KEY = "main_indicator_selected_key";
    public static final String CHILDREN_INDICATOR_SELECTED_KEY = "children_indicator_selected_key";

    public static final int PRICE_DISPLAY_1 = 0x1;
    public static final int PRICE_DISPLAY_2 = 0x2;
    public static final int PRICE_DISPLAY_3 = 0x3;
    /**
     * MMKV keys for the price display mode and its three boolean switches.
     */
    public final String priceDisplayKey = "price_display";
    public final String priceDisplayBuyKey = "price_display_buy";
    public final String priceDisplaySellLayerKey = "price_display_sell_layer";
    public final String priceDisplayMidKey = "price_display_mid";

    public final String chartTypeKey = "chart_type";

    /**
     * In-memory list shared by the methods below. It stays null until getIndicatorSettings assigns
     * it.
     */
    public List<IndicatorSettingEntity> indicatorSettings;

    /**
     * Created lazily by getInstance with double-checked locking. Volatile makes the fully built
     * object visible to other threads once it is published.
     */
    public static volatile IndicatorUtil instance;

    /**
     * The constructor is public, so more instances can exist besides the shared one. Each instance
     * opens its MMKV file when it is built, reading "app_env" at that moment, and a later change
     * to that value does not move an existing instance to another file.
     */
    public IndicatorUtil() {
    }

    public static IndicatorUtil getInstance() {
        if (instance == null) {
            synchronized (IndicatorUtil.class) {
                if (instance == null) {
                    instance = new IndicatorUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the parameter map of the first setting whose alias matches, then writes the whole
     * list back as JSON. With no match, the list is saved unchanged.
     */
    public void updateIndicatorParams(String indicatorName, List<IndicatorParmsEntity> params) {
        for (IndicatorSettingEntity e : indicatorSettings) {
            if (e.getNameAlias().equals(indicatorName)) {
                e.setParams(toParamMap(params));
                break;
            }
        }
        kvStore.putString(INDICATOR_SETTINGS_KEY, GsonFactory.getSingletonGson().toJson(indicatorSettings));
    }

    /**
     * Linear scan comparing aliases with equals. Case matters, so "ma" does not match "MA".
     */
    public final boolean hasIndicator(String alias) {
        for (IndicatorSettingEntity e : indicatorSettings) {
            if (e.getNameAlias().equals(alias)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keys entries by alias in list order. For a duplicate alias, the later entity replaces the
     * earlier one but keeps the first position. Null input yields an empty map.
     */
    public final LinkedHashMap<String, IndicatorParmsEntity> toParamMap(List<IndicatorParmsEntity> ps) {
        LinkedHashMap<String, IndicatorParmsEntity> map = new LinkedHashMap<>();
        if (ps == null) {
            return map;
        }
        for (IndicatorParmsEntity e : ps) {
            map.put(e.getNameAlias(), e);
        }
        return map;
    }

    public LinkedHashMap<String, IndicatorParmsEntity> getAtrParams() {
        LinkedHashMap<String, IndicatorParmsEntity> map = new LinkedHashMap<>();
        // ATR has a single parameter under its own key. As in every factory below, the string
        // value and the fifth argument carry the same number, here "14" and 14.
        IndicatorParmsEntity p8 = new IndicatorParmsEntity(ATR_KEY, "14", 1, 300, 14, true);
        map.put(ATR_KEY, p8);
        return map;
    }

    /** 读取已保存的指标配置；为空、解析失败或为 null 时写入默认配置。 */
    public List<IndicatorSettingEntity> getIndicatorSettings() {
        // There are four outcomes. A parsed list is kept and topped up by
        // migrateMissingIndicators. Invalid JSON, an empty string, or JSON that parses to null,
        // such as the text "null", each replace the list with the defaults and save them at once.
        String json = kvStore.getString(INDICATOR_SETTINGS_KEY, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                indicatorSettings = GsonFactory.getSingletonGson()
                        .fromJson(json, new TypeToken<List<IndicatorSettingEntity>>() {}.getType());
                if (indicatorSettings != null) {
                    // Migration runs only on a parsed list. A freshly seeded default list already
                    // holds BBI and MI and is written once.
                    migrateMissingIndicators();
                }
            } catch (Exception e) {
                e.printStackTrace();
                indicatorSettings = new ArrayList<>();
                addDefaultIndicators();
                kvStore.putString(INDICATOR_SETTINGS_KEY, GsonFactory.getSingletonGson().toJson(indicatorSettings));
            }
        } else {
            indicatorSettings = new ArrayList<>();
            addDefaultIndicators();
            kvStore.putString(INDICATOR_SETTINGS_KEY, GsonFactory.getSingletonGson().toJson(indicatorSettings));
        }
        // Handles the case where Gson returned null without throwing, which skips both branches
        // above.
        if (indicatorSettings == null) {
            indicatorSettings = new ArrayList<>();
            addDefaultIndicators();
            kvStore.putString(INDICATOR_SETTINGS_KEY, GsonFactory.getSingletonGson().toJson(indicatorSettings));
        }
        return indicatorSettings;
    }

    /** BBI：N1~N4 四个周期 */
    public LinkedHashMap<String, IndicatorParmsEntity> getBbiParams() {
        LinkedHashMap<String, IndicatorParmsEntity> map = new LinkedHashMap<>();
        // Four periods, 3, 6, 12 and 24, are inserted in that order, so the map iterates N1 to N4.
        IndicatorParmsEntity p1 = new IndicatorParmsEntity(BBI_N1, "3", 1, 100, 3, true);
        map.put(BBI_N1, p1);
        IndicatorParmsEntity p2 = new IndicatorParmsEntity(BBI_N2, "6", 1, 100, 6, true);
        map.put(BBI_N2, p2);
        IndicatorParmsEntity p3 = new IndicatorParmsEntity(BBI_N3, "12", 1, 100, 12, true);
        map.put(BBI_N3, p3);
        IndicatorParmsEntity p4 = new IndicatorParmsEntity(BBI_N4, "24", 1, 100, 24, true);
        map.put(BBI_N4, p4);
        return map;
    }

    /** BOLL：N / M / P 参数 */
    public LinkedHashMap<String, IndicatorParmsEntity> getBollParams() {
        LinkedHashMap<String, IndicatorParmsEntity> map = new LinkedHashMap<>();
        // N and M both start at 20 but differ in their third argument, 5 against 1. P starts at 2,
        // with 1 and 10 as its third and fourth arguments.
        IndicatorParmsEntity p1 = new IndicatorParmsEntity(BOLL_N, "20", 5, 300, 20, true);
        map.put(BOLL_N, p1);
        IndicatorParmsEntity p2 = new IndicatorParmsEntity(BOLL_M, "20", 1, 100, 20, true);
        map.put(BOLL_M, p2);
        IndicatorParmsEntity p3 = new IndicatorParmsEntity(BOLL_P, "2", 1, 10, 2, true);
        map.put(BOLL_P, p3);
        return map;
    }

    public LinkedHashMap<String, IndicatorParmsEntity> getCciParams() {
        LinkedHashMap<String, IndicatorParmsEntity> map = new LinkedHashMap<>();
        IndicatorParmsEntity p1 = new IndicatorParmsEntity(CCI_KEY, "14", 1, 100, 14, true);
        map.put(CCI_KEY, p1);
        return map;
    }
    public int getChartType() {
        // Returns CHART_TYPE_CANDLE, which is 1, until setChartType has stored a value.
        return kvStore.getInt(chartTypeKey, CHART_TYPE_CANDLE);
    }

    /** 返回当前选中的子指标标识。 */
    public String getChildrenIndicator() {
        // Falls back to MACD_KEY only while nothing has been stored.
        return kvStore.getString(CHILDREN_INDICATOR_SELECTED_KEY, MACD_KEY);
    }

    /** DMA：Short / Long / M 周期 */
    public LinkedHashMap<String, IndicatorParmsEntity> getDmaParams() {
        LinkedHashMap<String, IndicatorParmsEntity> map = new LinkedHashMap<>();
        // Uses the aliases "Short" and "Long", the same strings MACD uses, together with DMA_M.
        IndicatorParmsEntity p1 = new IndicatorParmsEntity(MA_SHORT_KEY, "10", 2, 300, 10, true);
        map.put(MA_SHORT_KEY, p1);
        IndicatorParmsEntity p2 = new IndicatorParmsEntity(MA_LONG_KEY, "50", 10, 300, 50, true);
        map.put(MA_LONG_KEY, p2);
        IndicatorParmsEntity p3 = new IndicatorParmsEntity(DMA_M, "10", 2, 300, 10, true);
        map.put(DMA_M, p3);
        return map;
    }
    /** EMA：8 条指数移动平均 */
    public LinkedHashMap<String, IndicatorParmsEntity> getEmaParams() {
        LinkedHashMap<String, IndicatorParmsEntity> map = new LinkedHashMap<>();
        // Only EMA1 (12) and EMA2 (50) have true as the last argument. EMA3 to EMA8 all hold "1"
        // with false.
        IndicatorParmsEntity p1 = new IndicatorParmsEntity(EMA1_KEY, "12", 1, 1000, 12, true);
        map.put(EMA1_KEY, p1);
        IndicatorParmsEntity p2 = new IndicatorParmsEntity(EMA2_KEY, "50", 1, 1000, 50, true);
        map.put(EMA2_KEY, p2);
        IndicatorParmsEntity p3 = new IndicatorParmsEntity(EMA3_KEY, "1", 1, 1000, 1, false);
        map.put(EMA3_KEY, p3);
        IndicatorParmsEntity p4 = new IndicatorParmsEntity(EMA4_KEY, "1", 1, 1000, 1, false);
        map.put(EMA4_KEY, p4);
        IndicatorParmsEntity p5 = new IndicatorParmsEntity(EMA5_KEY, "1", 1, 1000, 1, false);
        map.put(EMA5_KEY, p5);
        IndicatorParmsEntity p6 = new IndicatorParmsEntity(EMA6_KEY, "1", 1, 1000, 1, false);
        map.put(EMA6_KEY, p6);
        IndicatorParmsEntity p7 = new IndicatorParmsEntity(EMA7_KEY, "1", 1, 1000, 1, false);
        map.put(EMA7_KEY, p7);
        IndicatorParmsEntity p8 = new IndicatorParmsEntity(EMA8_KEY, "1", 1, 1000, 1, false);
        map.put(EMA8_KEY, p8);
        return map;
    }
    /** KDJ：N / M1 / M2 周期 */
    public LinkedHashMap<String, IndicatorParmsEntity> getKdjParams() {
        LinkedHashMap<String, IndicatorParmsEntity> map = new LinkedHashMap<>();
        // M1 and M2 share the value 3 and the third and fourth arguments 2 and 40. N uses 1 and
        // 100.
        IndicatorParmsEntity p1 = new IndicatorParmsEntity(KDJ_N, "9", 1, 100, 9, true);
        map.put(KDJ_N, p1);
        IndicatorParmsEntity p2 = new IndicatorParmsEntity(KDJ_M1, "3", 2, 40, 3, true);
        map.put(KDJ_M1, p2);
        IndicatorParmsEntity p3 = new IndicatorParmsEntity(KDJ_M2, "3", 2, 40, 3, true);
        map.put(KDJ_M2, p3);
        return map;
    }

    /** MACD：短/长快慢线周期与 DEA 信号周期 */
    public LinkedHashMap<String, IndicatorParmsEntity> getMacdParams() {
        LinkedHashMap<String, IndicatorParmsEntity> map = new LinkedHashMap<>();
        // Short is 12, Long is 26 and M is 9. Their fourth arguments are 40, 100 and 60
        // respectively.
        IndicatorParmsEntity p1 = new IndicatorParmsEntity(MACD_SHORT_KEY, "12", 1, 40, 12, true);
        map.put(MACD_SHORT_KEY, p1);
        IndicatorParmsEntity p2 = new IndicatorParmsEntity(MACD_LONG_KEY, "26", 1, 100, 26, true);
        map.put(MACD_LONG_KEY, p2);
        IndicatorParmsEntity p3 = new IndicatorParmsEntity(MACD_M, "9", 1, 60, 9, true);
        map.put(MACD_M, p3);
        return map;
    }

    public LinkedHashMap<String, IndicatorParmsEntity> getMaParams() {
        LinkedHashMap<String, IndicatorParmsEntity> map = new LinkedHashMap<>();
        // Eight periods from 5 to 500. Only MA1 to MA3 (5, 10 and 20) have true as the last
        // argument; MA4 to MA8 have false.
        IndicatorParmsEntity p5 = new IndicatorParmsEntity(MA1_KEY, "5", 1, 1000, 5, true);
        map.put(MA1_KEY, p5);
        IndicatorParmsEntity p10 = new IndicatorParmsEntity(MA2_KEY, "10", 1, 1000, 10, true);
        map.put(MA2_KEY, p10);
        IndicatorParmsEntity p20 = new IndicatorParmsEntity(MA3_KEY, "20", 1, 1000, 20, true);
        map.put(MA3_KEY, p20);
        IndicatorParmsEntity p30 = new IndicatorParmsEntity(MA4_KEY, "30", 1, 1000, 30, false);
        map.put(MA4_KEY, p30);
        IndicatorParmsEntity p60 = new IndicatorParmsEntity(MA5_KEY, "60", 1, 1000, 60, false);
        map.put(MA5_KEY, p60);
        IndicatorParmsEntity p120 = new IndicatorParmsEntity(MA6_KEY, "120", 1, 1000, 120, false);
        map.put(MA6_KEY, p120);
        IndicatorParmsEntity p200 = new IndicatorParmsEntity(MA7_KEY, "200", 1, 1000, 200, false);
        map.put(MA7_KEY, p200);
        IndicatorParmsEntity p500 = new IndicatorParmsEntity(MA8_KEY, "500", 1, 1000, 500, false);
        map.put(MA8_KEY, p500);
        return map;
    }

    /** MI：N 周期 */
    public LinkedHashMap<String, IndicatorParmsEntity> getMiParams() {
        LinkedHashMap<String, IndicatorParmsEntity> map = new LinkedHashMap<>();
        IndicatorParmsEntity p1 = new IndicatorParmsEntity(MI_N, "12", 1, 300, 12, true);
        map.put(MI_N, p1);
        return map;
    }

    /**
     * 返回当前选中的主图指标标识。
     */
    public String getMainIndicator() {
        // Defaults to MA_PREFIX, the string "MA", which is also the alias of the MA setting.
        return kvStore.getString(MAIN_INDICATOR_SELECTED_KEY, MA_PREFIX);
    }

    public int getPriceDisplay() {
        // Defaults to PRICE_DISPLAY_1 when unset. The three switches below default to true for
        // buy, false for mid and true for sell layer.
        return kvStore.getInt(priceDisplayKey, PRICE_DISPLAY_1);
    }

    public boolean isPriceDisplayBuy(){
        return kvStore.getBoolean(priceDisplayBuyKey,true);
    }

    public boolean isPriceDisplayMid(){
        return kvStore.getBoolean(priceDisplayMidKey,false);
    }

    public boolean isPriceDisplaySellLayer(){
        return kvStore.getBoolean(priceDisplaySellLayerKey,true);
    }

    /**
     * RSI：三条线周期 N1/N2/N3
     */
    public LinkedHashMap<String, IndicatorParmsEntity> getRsiParams() {
        LinkedHashMap<String, IndicatorParmsEntity> map = new LinkedHashMap<>();
        // The three periods 6, 12 and 24 all use 2 and 100 as their third and fourth arguments.
        IndicatorParmsEntity p1 = new IndicatorParmsEntity(RSI_N1, "6", 2, 100, 6, true);
        map.put(RSI_N1, p1);
        IndicatorParmsEntity p2 = new IndicatorParmsEntity(RSI_N2, "12", 2, 100, 12, true);
        map.put(RSI_N2, p2);
        IndicatorParmsEntity p3 = new IndicatorParmsEntity(RSI_N3, "24", 2, 100, 24, true);
        map.put(RSI_N3, p3);
        return map;
    }

    public LinkedHashMap<String, IndicatorParmsEntity> getWrParams() {
        LinkedHashMap<String, IndicatorParmsEntity> map = new LinkedHashMap<>();
        // WR has one parameter stored under the indicator's own alias, "WR".
        IndicatorParmsEntity p1 = new IndicatorParmsEntity(WR_KEY, "14", 2, 100, 14, true);
        map.put(WR_KEY, p1);
        return map;
    }

    /** 填充默认指标配置列表。 */
    public void addDefaultIndicators() {
        // Appends to the current list. It needs a non-null indicatorSettings and adds duplicate
        // entries if run on a filled list; every caller here passes a fresh empty list. The call
        // order fixes the order of the saved list. MA, EMA, BOLL and BBI are created with true,
        // the other eight with false.
        indicatorSettings.add(new IndicatorSettingEntity("MA", true, getMaParams()));
        indicatorSettings.add(new IndicatorSettingEntity("EMA", true, getEmaParams()));
        indicatorSettings.add(new IndicatorSettingEntity("BOLL", true, getBollParams()));
        indicatorSettings.add(new IndicatorSettingEntity("BBI", true, getBbiParams()));
        indicatorSettings.add(new IndicatorSettingEntity("MACD", false, getMacdParams()));
        indicatorSettings.add(new IndicatorSettingEntity("RSI", false, getRsiParams()));
        indicatorSettings.add(new IndicatorSettingEntity("KDJ", false, getKdjParams()));
        indicatorSettings.add(new IndicatorSettingEntity("ATR", false, getAtrParams()));
        indicatorSettings.add(new IndicatorSettingEntity("CCI", false, getCciParams()));
        indicatorSettings.add(new IndicatorSettingEntity("WR", false, getWrParams()));
        indicatorSettings.add(new IndicatorSettingEntity("DMA", false, getDmaParams()));
        indicatorSettings.add(new IndicatorSettingEntity("MI", false, getMiParams()));
    }

    /** 为已持久化的配置补上缺失的 BBI/MI 指标条目，有变动时重新保存。 */
    public final void migrateMissingIndicators() {
        // Makes sure the hasIndicator scans below never see a null list.
        if (indicatorSettings == null) {
            indicatorSettings = new java.util.ArrayList<>();
        }
        boolean changed = false;
        // Missing entries are appended at the end. In a migrated list, BBI and MI therefore follow
        // the saved entries instead of taking their default positions, fourth and last.
        if (!hasIndicator(BBI_KEY)) {
            indicatorSettings.add(new IndicatorSettingEntity(BBI_KEY, true, getBbiParams()));
            changed = true;
        }
        if (!hasIndicator(MI_KEY)) {
            indicatorSettings.add(new IndicatorSettingEntity(MI_KEY, false, getMiParams()));
            changed = true;
        }
        // Saves only when something was added, so loading a list that is already complete performs
        // no write.
        if (changed) {
            kvStore.putString(INDICATOR_SETTINGS_KEY, GsonFactory.getSingletonGson().toJson(indicatorSettings));
        }
    }

    /**
     * 设置图表类型。
     */
    public void setChartType(int chartType) {
        // Any int is stored as-is and later returned by getChartType.
        kvStore.putInt(chartTypeKey, chartType);
    }

    /** 设置当前选中的子指标标识。 */
    public void setChildrenIndicator(String childrenIndicator) {
        // Persisted immediately. getChildrenIndicator reads it back and falls back to MACD only
        // while it is unset.
        kvStore.putString(CHILDREN_INDICATOR_SELECTED_KEY, childrenIndicator);
    }

    /**
     * 设置当前选中的主图叠加指标标识（如 {@link #MA_PREFIX}）
     */
    public void setMainIndicator(String mainIndicator) {
        kvStore.putString(MAIN_INDICATOR_SELECTED_KEY, mainIndicator);
    }

    public void setPriceDisplay(int priceDisplay) {
        kvStore.putInt(priceDisplayKey, priceDisplay);
    }

    /**
     * Each switch is written at once under its own key and read back by the matching is* getter.
     */
    public void setPriceDisplayBuy(boolean enabled) {
        kvStore.putBoolean(priceDisplayBuyKey, enabled);
    }

    public void setPriceDisplayMid(boolean enabled) {
        kvStore.putBoolean(priceDisplayMidKey, enabled);
    }

    public void setPriceDisplaySellLayer(boolean enabled) {
        kvStore.putBoolean(priceDisplaySellLayerKey, enabled);
    }
}
