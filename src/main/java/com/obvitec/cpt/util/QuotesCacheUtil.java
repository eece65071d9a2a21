/*
 * Process-wide singleton that keeps, per symbol, up to the 100 most recent ticker quotes plus the
 * wall-clock time of the last insert, and derives currency conversion rates from them. addTicker
 * is the only writer; getLatestTicker, getTickers and getLastUpdateTime read. getExchangeRate
 * combines the latest cached quote's mid price with the active account's currency. Lists are
 * CopyOnWriteArrayList, and trimming replaces them with a new list, so a list obtained earlier may
 * stop receiving updates.
 */
package com.obvitec.cpt.util;

import android.text.TextUtils;

import com.obvitec.cpt.entity.SymbolDetailEntity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.UserAccountStringAccessor;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 行情缓存管理类
 * 功能：按symbol维护最多100条最新ticker数据
 */
public class QuotesCacheUtil {

    /**
     * Keyed by symbol; the last element is the newest quote.
     */
    public ConcurrentMap<String, CopyOnWriteArrayList<TickerEntity>> tickerHistory = new ConcurrentHashMap<>();
    public ConcurrentMap<String, Long> lastUpdateTimes = new ConcurrentHashMap<>(); // 记录每个symbol的最后更新时间
    public volatile static QuotesCacheUtil instance = null;

    public static QuotesCacheUtil getInstance() {
        // Double-checked locking relies on the volatile field so other threads see a fully
        // constructed instance.
        if (instance == null) {
            synchronized (QuotesCacheUtil.class) {
                if (instance == null) {
                    instance = new QuotesCacheUtil();
                }
            }
        }

        return instance;
    }

    /**
     * Side 1 converts from the symbol's base currency and any other side from its margin currency,
     * into the account currency, or USD when there is no active account. The result is 1 when
     * inputs are missing, the currencies match, or no quote exists in either direction.
     */
    public BigDecimal getExchangeRate(SymbolDetailEntity symbol, int side) {
        BigDecimal exchangeRate = BigDecimal.ONE;
        if (symbol == null || symbol.getMarginCurrency() == null || symbol.getBase() == null) return exchangeRate;

        String targetBase = side == 1 ? symbol.getBase() : symbol.getMarginCurrency();
        String targetAccount = UserUtil.getInstance().getActiveAccount() == null ? "USD" : UserAccountStringAccessor.getAccountString();
        if (targetBase.equalsIgnoreCase(targetAccount)) {
            return exchangeRate;
        }
        // ✅ USD ↔ USC 直接固定倍率（忽略大小写）
        if (targetBase.equalsIgnoreCase("USD") && targetAccount.equalsIgnoreCase("USC")) {
            return new BigDecimal("100");   // 1 USD = 100 USC
        }

        if (targetBase.equalsIgnoreCase("USC") && targetAccount.equalsIgnoreCase("USD")) {
            return new BigDecimal("0.01");  // 1 USC = 0.01 USD
        }

        String directSymbol;
        String indirectSymbol;
        // USC 账户按 USD 行情换算，结果再乘 100
        boolean uscAccount = targetAccount.equalsIgnoreCase("USC");
        // After the fixed USD/USC pairs, a USC account looks up pairs quoted against USD; for
        // example base EUR looks up EURUSD and then USDEUR.
        if (uscAccount) {
            targetAccount = "USD";
        }
        directSymbol = targetBase + targetAccount;
        indirectSymbol = targetAccount + targetBase;

        TickerEntity directQuote = getLatestTicker(directSymbol);
        if (directQuote != null) {
            BigDecimal ask = new BigDecimal(TextUtils.isEmpty(directQuote.getAsk()) ? "0" : directQuote.getAsk());
            BigDecimal bid = new BigDecimal(TextUtils.isEmpty(directQuote.getBid()) ? "0" : directQuote.getBid());
            // The direct rate is the mid price at 10 decimals, with an empty side counted as 0;
            // ask 1.1002 and bid 1.1000 give 1.1001, or 110.01 for a USC account.
            exchangeRate = ask.add(bid).divide(new BigDecimal("2"), 10, BigDecimal.ROUND_HALF_UP);
            if (uscAccount) {
                exchangeRate = exchangeRate.multiply(new BigDecimal("100"));
            }
            return exchangeRate;
        }

        // Only tried when no direct quote is cached.
        TickerEntity indirectQuote = getLatestTicker(indirectSymbol);
        if (indirectQuote != null) {
            BigDecimal ask = new BigDecimal(TextUtils.isEmpty(indirectQuote.getAsk()) ? "0" : indirectQuote.getAsk());
            BigDecimal bid = new BigDecimal(TextUtils.isEmpty(indirectQuote.getBid()) ? "0" : indirectQuote.getBid());
            // Inverse of the mid at 8 places. For example, USDJPY mid 150 gives 0.00666667. If
            // both ask and bid are empty, the mid is 0 and 1 is returned.
            if (ask.add(bid).signum() == 0) return exchangeRate;
            exchangeRate = exchangeRate.divide(
                ask.add(bid).divide(new BigDecimal("2"), 10, BigDecimal.ROUND_UP),
                8,
                BigDecimal.ROUND_HALF_UP
            );
            if (uscAccount) {
                exchangeRate = exchangeRate.multiply(new BigDecimal("100"));
            }
            return exchangeRate;
        }

        // With no quote in either direction, the default of 1 is returned.
        return exchangeRate;
    }

    /**
     * 获取最新ticker数据
     */
    public TickerEntity getLatestTicker(String symbol) {
        String group = UserUtil.getInstance().getActiveAccount() == null ? MainActivity.DEFAULT_GROUP : UserUtil.getInstance().getActiveAccount().getGroupName();
        group = UserUtil.getInstance().getActiveAccount() == null ? MainActivity.DEFAULT_ENV : UserUtil.getInstance().getActiveAccount().getGroupName();

        // Returns the most recently added quote, or null for an empty symbol or no history.
        if (!TextUtils.isEmpty(symbol) && tickerHistory != null
            && tickerHistory.get(symbol) != null
            && !tickerHistory.get(symbol).isEmpty()) {
            return tickerHistory.get(symbol).get(tickerHistory.get(symbol).size() - 1);
        }
        return null;
    }

    /**
     * 获取最后更新时间
     */
    public Long getLastUpdateTime(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            // 0 means an empty symbol or a symbol that has never been updated.
            return 0L;
        }
        if (lastUpdateTimes == null) {
            return 0L;
        }
        return lastUpdateTimes.get(symbol) != null
            ? lastUpdateTimes.get(symbol)
            : 0L;
    }

    /**
     * 获取指定symbol的最新ticker数据（最多100条）
     */
    public List<TickerEntity> getTickers(String symbol) {
        // Returns null rather than an empty list when nothing is cached; otherwise it returns the
        // cached list object itself.
        if (TextUtils.isEmpty(symbol)) return null;
        if (tickerHistory == null) {
            return null;
        }

        if (tickerHistory.get(symbol) == null) {
            return null;
        }

        if (tickerHistory.get(symbol).isEmpty()) {
            return null;
        }

        return tickerHistory.get(symbol);
    }

    /**
     * 添加ticker，每个symbol最多保留100条
     *
     * @param symbol 交易对
     * @param quote  ticker数据
     */
    public void addTicker(String symbol, TickerEntity quote) {
        String group = UserUtil.getInstance().getActiveAccount() == null ? MainActivity.DEFAULT_GROUP : UserUtil.getInstance().getActiveAccount().getGroupName();
        group = UserUtil.getInstance().getActiveAccount() == null ? MainActivity.DEFAULT_ENV : UserUtil.getInstance().getActiveAccount().getGroupName();

        if (TextUtils.isEmpty(symbol) || quote == null) {
            return;
        }

        // Locking the map makes the get-append-put sequence atomic, so two writers for one symbol
        // cannot each create a new list and lose a quote.
        synchronized (tickerHistory) {
            CopyOnWriteArrayList<TickerEntity> quotes = tickerHistory.get(symbol);

            if (quotes == null) {
                quotes = new CopyOnWriteArrayList<>();
            }

            quotes.add(quote);
            // 如果达到100个，只保留最新的100个
            if (quotes.size() >= 100) {
                CopyOnWriteArrayList<TickerEntity> newList = new CopyOnWriteArrayList<>(quotes.subList(quotes.size() - 100, quotes.size()));
                tickerHistory.put(symbol, newList);
            } else {
                tickerHistory.put(symbol, quotes);
            }
        }

        // 记录最后更新时间
        lastUpdateTimes.put(symbol, System.currentTimeMillis());
    }

}
