/*
 * Holds one trading symbol's detail record, filled from JSON by Gson through the SerializedName
 * keys, and turns its raw codes into display values. The platform field picks, in each display
 * getter, between a plain field and its Mt5-suffixed twin, and each name getter builds a
 * string-resource name from a code and looks it up. The weekly session list, ordered Sunday to
 * Saturday, feeds two things: the live open checks, which read the clock in the symbol's
 * whole-hour GMT offset, and getTradeSchedule, which shifts every window into the device's raw UTC
 * offset and returns the week Monday first. isTradableNow joins the trade-session check with
 * isMarketHoliday, which reads holiday windows in the server zone and compares them with device
 * local time.
 */
package com.obvitec.cpt.entity;

import android.text.TextUtils;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.R;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.util.FormatUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SymbolDetailEntity {

    @SerializedName("symbol")
    private String symbol;
    @SerializedName("description")
    private String description;
    @SerializedName("base")
    private String base;
    @SerializedName("currency")
    private String currency;
    @SerializedName("exchange")
    private String exchange;
    @SerializedName("source")
    private String source;
    /**
     * Whole-hour offset of the symbol's session times from GMT. getGmtTimeZone turns it into a
     * zone for the live open checks, and getTradeSchedule subtracts it from the device offset to
     * shift the weekly windows.
     */
    @SerializedName("timezone")
    private int timeZone;
    /**
     * Selects the field set: 1 reads the plain fields, any other value reads the Mt5 variants. For
     * margins it also decides whether marginDivider is read as a divisor (platform 1) or as a
     * fraction (others).
     */
    @SerializedName("platform")
    private int platform;
    @SerializedName("type")
    private int type;
    @SerializedName("typeStr")
    private String typeStr;
    /**
     * Platform 1 trade code; getTradeLimitName appends it to "trade_limit_", while tradeMt5 below
     * goes after "trade_mt5_limit_".
     */
    @SerializedName("trade")
    private int trade;
    @SerializedName("tradeMt5")
    private int tradeMt5;
    @SerializedName("trading")
    private boolean trading;
    @SerializedName("canTrade")
    private boolean canTrade;
    @SerializedName("quoting")
    private boolean quoting;
    /**
     * 合约大小
     */
    @SerializedName("contractSize")
    private BigDecimal contractSize;
    @SerializedName("marginMode")
    private int marginMode;
    @SerializedName("marginModeMt5")
    private int marginModeMt5;
    @SerializedName("marginCurrency")
    private String marginCurrency;
    /**
     * 初始保证金
     */
    @SerializedName("marginInitial")
    private String marginInitial;
    @SerializedName("marginMaintenance")
    private String marginMaintenance;
    /**
     * Kept as text and parsed again on every read by getFormattedMarginDivider and getMarginRatio.
     * Text that BigDecimal cannot parse, or zero on platform 1, makes those methods fall back
     * instead of throwing.
     */
    @SerializedName("marginDivider")
    private String marginDivider;
    /** The symbol's own leverage, used by margin mode 3. */
    @SerializedName("leverage")
    private String leverage;
    @SerializedName("marginHedged")
    private String marginHedged;
    /**
     * Distance in whole points; getStopsLevelValue divides it by 10 to the power of digits to get
     * a price distance.
     */
    @SerializedName("stopsLevel")
    private int stopsLevel;
    @SerializedName("profitMode")
    private int profitMode;
    @SerializedName("profitModeMt5")
    private int profitModeMt5;
    @SerializedName("exemode")
    private int exemode;
    @SerializedName("exemodeMt5")
    private int exemodeMt5;
    /**
     * Number of price decimals; also the scale and the power of ten used by getStopsLevelValue.
     */
    @SerializedName("digits")
    private int digits;
    @SerializedName("tickSize")
    private String tickSize;
    /**
     * Spread text for platform 1; spreadMt5 below plays the same part for other platforms, and in
     * both getDisplaySpread shows "0" or "off" as the float label.
     */
    @SerializedName("spread")
    private String spread;
    @SerializedName("spreadMt5")
    private String spreadMt5;
    @SerializedName("spreadBalance")
    private String spreadBalance;
    @SerializedName("swapEnable")
    private int swapEnable;
    @SerializedName("swapType")
    private int swapType;
    @SerializedName("swapTypeMt5")
    private int swapTypeMt5;
    @SerializedName("swapRollover3days")
    private int swapRollover3days;
    @SerializedName("swapRollover3daysMt5")
    private int swapRollover3daysMt5;
    @SerializedName("swapLong")
    private double swapLong;
    @SerializedName("swapShort")
    private double swapShort;
    @SerializedName("gtcPending")
    private int gtcPending;
    @SerializedName("gtcPendingMt5")
    private int gtcPendingMt5;
    @SerializedName("secConf")
    private SecConfEntity secConf;
    /**
     * 假日时间
     */
    @SerializedName("holidayTimes")
    private List<HolidayTime> holidayTimes;
    /**
     * Zone ID for the holidayTimes strings, handed to TimeZone.getTimeZone by isMarketHoliday;
     * null or empty means the device default zone is used instead.
     */
    @SerializedName("serverTimeZone")
    private String serverTimeZone;
    /**
     * 交易和报价交易时间
     */
    @SerializedName("conSessions")
    private List<ConSessions> conSessions;
    /**
     * Boxed so a missing JSON value stays null; getAppCategory and getSubAppCategory map null to
     * 0.
     */
    @SerializedName("appCategory")
    private Integer appCategory;
    @SerializedName("subAppCategory")
    private Integer subAppCategory;
    @SerializedName("collected")
    private boolean collected;

    public int getPlatform() {
        return platform;
    }

    public void setProfitMode(int profitMode) {
        this.profitMode = profitMode;
    }

    public int getProfitMode() {
        return profitMode;
    }

    public void setQuoting(boolean quoting) {
        this.quoting = quoting;
    }

    /**
     * 获取利润模式名称
     * @return 利润模式名称
     */
    public String getProfitModeName() {
        getTradeSchedule();
        // Platform 1 keys the resource name on profitMode, others on profitModeMt5. With
        // profitMode 2 the looked-up name is "profit_mode_2", which
        // ResourceUtils.getStringIdByName resolves to a string id for StringUtils to load.
        if (platform == 1) {
            return StringUtils.getString(ResourceUtils.getStringIdByName("profit_mode_" + profitMode));
        } else {
            return StringUtils.getString(ResourceUtils.getStringIdByName("profit_mode_mt5_" + profitModeMt5));
        }
    }

    public void setSecConf(SecConfEntity secConf) {
        this.secConf = secConf;
    }

    public SecConfEntity getSecConf() {
        return secConf;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setSpread(String spread) {
        this.spread = spread;
    }

    /**
     * Only the exact, case-sensitive strings "0" and "off" become the float_string label; null,
     * empty or any other spread text is returned unchanged, so callers may receive null.
     */
    public String getDisplaySpread() {
        if (platform == 1) {
            if (!TextUtils.isEmpty(spread) && (spread.equals("0") || spread.equals("off"))) {
                return StringUtils.getString(R.string.float_string);
            }
            return spread;
        } else {
            if (!TextUtils.isEmpty(spreadMt5) && (spreadMt5.equals("0") || spreadMt5.equals("off"))) {
                return StringUtils.getString(R.string.float_string);
            }
            return spreadMt5;
        }
    }

    public void setSpreadBalance(String spreadBalance) {
        this.spreadBalance = spreadBalance;
    }

    public String getSpreadBalance() {
        return spreadBalance;
    }

    public void setStopsLevel(int stopsLevel) {
        this.stopsLevel = stopsLevel;
    }

    public int getStopsLevel() {
        return stopsLevel;
    }

    public void setSubAppCategory(Integer subAppCategory) {
        this.subAppCategory = subAppCategory;
    }

    public Integer getSubAppCategory() {
        // Mapping null to 0 lets getCategoryName compare with == without unboxing a null Integer;
        // 0 then matches no named branch.
        return subAppCategory == null ? 0 : subAppCategory;
    }

    public void setSwapEnable(int swapEnable) {
        this.swapEnable = swapEnable;
    }

    /**
     * appCategory 1 is tested first and wins over any sub category, so appCategory 1 with
     * subAppCategory 4 gives "Forex", not "Metals". Otherwise the sub category picks the label,
     * and any unmatched value, including a null mapped to 0, gives "Others".
     */
    public String getCategoryName() {
        if (getAppCategory() == 1) {
            return "Forex";
        } else if (getSubAppCategory() == 4) {
            return "Metals";
        } else if (getSubAppCategory() == 5) {
            return "Stocks";
        } else if (getSubAppCategory() == 2) {
            return "Index";
        } else if (getSubAppCategory() == 3) {
            return "Commodities";
        } else if (getSubAppCategory() == 6) {
            return "Crypto";
        } else {
            return "Others";
        }
    }

    public void setSwapLong(double swapLong) {
        this.swapLong = swapLong;
    }

    public int getSwapEnable() {
        return swapEnable;
    }

    public void setSwapRollover3days(int swapRollover3days) {
        this.swapRollover3days = swapRollover3days;
    }

    public double getSwapLong() {
        return swapLong;
    }

    public void setSwapShort(double swapShort) {
        this.swapShort = swapShort;
    }

    public int getSwapRollover3days() {
        return swapRollover3days;
    }

    public void setSwapType(int swapType) {
        this.swapType = swapType;
    }

    /**
     * Both platforms share the "swap_rollover3days_" prefix and differ only in which code is
     * appended, so codes from both sources resolve within one resource set.
     */
    public String getSwapRollover3daysName() {
        if (platform == 1) {
            return StringUtils.getString(ResourceUtils.getStringIdByName("swap_rollover3days_" + swapRollover3days));
        } else {
            return StringUtils.getString(ResourceUtils.getStringIdByName("swap_rollover3days_" + swapRollover3daysMt5));
        }
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getSwapShort() {
        return swapShort;
    }

    public void setTickSize(String tickSize) {
        this.tickSize = tickSize;
    }

    public int getSwapType() {
        return swapType;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * As with rollover days, both platforms use the "swap_type_" prefix; only the appended code
     * differs.
     */
    public String getSwapTypeName() {
        if (platform == 1) {
            return StringUtils.getString(ResourceUtils.getStringIdByName("swap_type_" + swapType));
        } else {
            return StringUtils.getString(ResourceUtils.getStringIdByName("swap_type_" + swapTypeMt5));
        }
    }

    public void setTrade(int trade) {
        this.trade = trade;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setTradeMt5(int tradeMt5) {
        this.tradeMt5 = tradeMt5;
    }

    public String getTickSize() {
        return tickSize;
    }

    public void setTrading(boolean trading) {
        this.trading = trading;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TimeZone getGmtTimeZone() {
        // Builds a custom ID from the whole-hour offset: 3 gives "GMT+3:00" and -5 gives
        // "GMT-5:00", the minus coming from the integer itself. With 0 the ID carries no sign;
        // TimeZone.getTimeZone returns GMT for an ID it cannot parse, which has the same zero
        // offset. Offsets with minutes cannot be expressed.
        return TimeZone.getTimeZone("GMT" + (timeZone > 0 ? "+" : "") + timeZone + ":00");
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public int getTrade() {
        return trade;
    }

    public int getTradeMt5() {
        return tradeMt5;
    }

    /**
     * Unlike the swap names, the two platforms use different prefixes here, so trade code 1 looks
     * up "trade_limit_1" on platform 1 and "trade_mt5_limit_1" elsewhere.
     */
    public String getTradeLimitName() {
        if (platform == 1) {
            return StringUtils.getString(ResourceUtils.getStringIdByName("trade_limit_" + trade));
        } else {
            return StringUtils.getString(ResourceUtils.getStringIdByName("trade_mt5_limit_" + tradeMt5));
        }
    }

    public int getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    /**
     * Reads the current wall clock in the symbol's own GMT offset, not the device zone, and tests
     * it against that weekday's quote windows. conSessions must hold an entry for each index 0 to
     * 6; a null or empty list reports closed.
     */
    public Boolean isQuoteSessionOpen() {
        if (conSessions == null || conSessions.size() == 0) {
            return false;
        }

        /* 获取品种时区的当前时间 */
        LocalDateTime time = LocalDateTime.now(DateTimeZone.forTimeZone(getGmtTimeZone()));
        // Encodes the time as an HHmm integer so it compares directly with session bounds built
        // the same way: 09:05 becomes 905 and 17:30 becomes 1730.
        int cTime = Integer.parseInt(time.toString("HHmm"));

        /* 根据星期，找出对应的报价时间 */
        int weekDay = time.getDayOfWeek(); // 星期一=1,星期天=7
        // Joda numbers Monday 1 to Sunday 7; modulo 7 turns Sunday into 0 and keeps Monday to
        // Saturday as 1 to 6, matching the Sunday-first order of conSessions.
        Integer index = weekDay % 7; // 星期天为0

        List<ConSessions.ConSession> quotes = conSessions.get(index).getQuote();
        for (ConSessions.ConSession session : quotes) { // 遍历当天的时间段
            int start = session.getOpenHour() * 100 + session.getOpenMin();
            int end = session.getCloseHour() * 100 + session.getCloseMin();
            // Zero-length windows are skipped, including the all-day marker 00:00-00:00, so a day
            // whose only window is 00:00-00:00 reports closed here.
            if (end - start == 0) {
                continue;
            }
            // Both bounds are inclusive: for a 0900-1700 window 17:00 counts as open and 17:01 as
            // closed. A window whose end is below its start never matches, as no cTime passes both
            // tests.
            if (cTime >= start && cTime <= end) {
                return true;
            }
        }
        return false;
    }

    public boolean isCanTrade() {
        return canTrade;
    }

    /**
     * Same test as isQuoteSessionOpen, run against the trade windows of the day; isTradableNow
     * builds on this result.
     */
    public Boolean isTradeSessionOpen() {
        if (conSessions == null || conSessions.size() == 0) {
            return false;
        }

        /* 获取品种时区的当前时间 */
        LocalDateTime time = LocalDateTime.now(DateTimeZone.forTimeZone(getGmtTimeZone()));
        int cTime = Integer.parseInt(time.toString("HHmm"));

        /* 根据星期，找出对应的交易时间 */
        int weekDay = time.getDayOfWeek(); // 星期一=1,星期天=7
        Integer index = weekDay % 7; // 星期天为0

        List<ConSessions.ConSession> trades = conSessions.get(index).getTrade();
        for (ConSessions.ConSession session : trades) { // 遍历当天的时间段
            int start = session.getOpenHour() * 100 + session.getOpenMin();
            int end = session.getCloseHour() * 100 + session.getCloseMin();
            // As in the quote check, zero-length windows such as 00:00-00:00 never count as open.
            if (end - start == 0) {
                continue;
            }
            if (cTime >= start && cTime <= end) {
                return true;
            }
        }
        return false;
    }

    public boolean isCollected() {
        return collected;
    }

    public Integer getAppCategory() {
        return appCategory == null ? 0 : appCategory;
    }

    /**
     * Reports whether device-local now falls inside any holiday window. Each window is written as
     * "yyyy-MM-dd HH:mm:ss" in the server zone and converted to device local time before
     * comparing; a null or empty list means no holiday.
     */
    public boolean isMarketHoliday() {
        if (holidayTimes == null || holidayTimes.isEmpty()){
            return false;
        }

        DateTimeZone serverZone;
        if (serverTimeZone != null && !serverTimeZone.isEmpty()) {
            if (serverTimeZone.startsWith("GMT-") || serverTimeZone.startsWith("UTC-")) {
                serverTimeZone.substring(3);
            } else if (serverTimeZone.startsWith("GMT+") || serverTimeZone.startsWith("UTC+")) {
                serverTimeZone.substring(4);
            } else if (serverTimeZone.startsWith("GMT") || serverTimeZone.startsWith("UTC")) {
                serverTimeZone.substring(3);
            }

            // The string goes to java.util.TimeZone.getTimeZone, which yields GMT for an ID it
            // does not recognise; if Joda rejects the resulting zone the device default is used
            // instead.
            try {
                serverZone = DateTimeZone.forTimeZone(java.util.TimeZone.getTimeZone(serverTimeZone));
            } catch (IllegalArgumentException e) {
                serverZone = DateTimeZone.getDefault();
            }
        } else {
            serverZone = DateTimeZone.getDefault();
        }

        // now and both converted bounds are device wall-clock times, so comparing them as
        // LocalDateTime values is consistent.
        DateTimeZone localZone = DateTimeZone.getDefault();
        LocalDateTime now = LocalDateTime.now(localZone);

        for (HolidayTime holiday : holidayTimes) {
            String startStr = holiday.getRestrictStartTime();
            String endStr = holiday.getRestrictEndTime();

            // A window missing either bound is ignored rather than treated as open-ended.
            if (startStr == null || endStr == null || 
                startStr.isEmpty() || endStr.isEmpty()) {
                continue;
            }

            try {
                DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

                // Parsed without a zone: the values are server wall-clock times until a zone is
                // attached below.
                LocalDateTime serverStart = formatter.parseLocalDateTime(startStr);
                LocalDateTime serverEnd = formatter.parseLocalDateTime(endStr);

                // Attaching the server zone fixes the instant; the UTC step and the device step
                // keep that instant and only change the clock fields. A server at GMT+2 with a
                // 10:00 start gives 08:00 UTC and 16:00 on a device at UTC+8.
                DateTime serverStartTime = serverStart.toDateTime(serverZone);
                DateTime serverEndTime = serverEnd.toDateTime(serverZone);

                DateTime utcStartTime = serverStartTime.withZone(DateTimeZone.UTC);
                DateTime utcEndTime = serverEndTime.withZone(DateTimeZone.UTC);

                LocalDateTime deviceStart = utcStartTime.withZone(localZone).toLocalDateTime();
                LocalDateTime deviceEnd = utcEndTime.withZone(localZone).toLocalDateTime();

                // Both bounds are inclusive, so being exactly at the start or end instant counts
                // as a holiday.
                if ((now.isEqual(deviceStart) || now.isAfter(deviceStart)) &&
                    (now.isEqual(deviceEnd) || now.isBefore(deviceEnd))) {
                    return true;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public String getBase() {
        return base;
    }

    public boolean isQuoting() {
        return quoting;
    }

    public List<ConSessions> getConSessions() {
        return conSessions;
    }

    public boolean isTrading() {
        return trading;
    }

    /**
     * Converts the server's weekly windows into the device's zone and returns seven TradeInfo rows
     * ordered Monday to Sunday, each pairing a localized day name with quote and trade window
     * lists. Null or empty conSessions gives an empty list. With a zero hour offset the server's
     * own ConSessions objects are reused, so edits through the result change this entity;
     * otherwise fresh objects are filled. Only hours move, minutes are copied unchanged.
     */
    public List<TradeInfo> getTradeSchedule() {
        // Sunday first so that index i of dayNames lines up with index i of conSessions.
        String[] dayNames = new String[]{StringUtils.getString(R.string.sunday), StringUtils.getString(R.string.monday),
                StringUtils.getString(R.string.tuesday), StringUtils.getString(R.string.wednesday), StringUtils.getString(R.string.thursday),
                StringUtils.getString(R.string.friday), StringUtils.getString(R.string.saturday)};

        List<TradeInfo> data = new ArrayList<>();
        if (conSessions == null || conSessions.isEmpty()) {
            return data;
        } else {
            // offsetHour为本地时区与服务器时区的时差（小时）
            int offsetHour = getLocalUtcOffsetHours() - timeZone;
            if (offsetHour == 0) { // 同时区
                // Needs at least seven server entries; all-day 00:00-00:00 windows are kept in
                // this branch, unlike the shifted branch below.
                for (int day = 0; day < dayNames.length; ++day) {
                    TradeInfo item = new TradeInfo(dayNames[day], conSessions.get(day));
                    data.add(item);
                }
            } else {
                // 不同时区则需要计算加上时差后属于哪一天的时间段
                for (int day = 0; day < dayNames.length; ++day) {
                    // One empty bundle per day; the passes below call isEmpty, get and add on its
                    // quote and trade lists directly, so a new ConSessions must start with empty,
                    // non-null lists.
                    TradeInfo item = new TradeInfo(dayNames[day], new ConSessions());
                    data.add(item);
                }

                // Days are processed Sunday to Saturday, each with a quote pass then a trade pass.
                // Merge tests look only at windows already placed, so the result depends on this
                // order and on the order of windows inside each server day.
                for (int i = 0; i < 7; ++i) { // 服务器给的天数，周日开始，周六结束，下标0-6
                    ConSessions bean = getConSessions().get(i); // 服务器对应天的数据
                    if (bean.getQuote() != null && !bean.getQuote().isEmpty()) {
                        for (ConSessions.ConSession s : bean.getQuote()) {
                            /* 过滤全天候的时间：[00:00-00:00] */
                            if (s.getOpenHour() * 100 + s.getOpenMin() == 0 && s.getCloseHour() * 100 + s.getCloseMin() == 0) {
                                continue;
                            }
                            /* 调整时区后的开始交易&结束交易时间 */
                            int open = s.getOpenHour() + offsetHour;
                            int close = s.getCloseHour() + offsetHour;
                            // Whole window starts at or after midnight: it moves to the next day,
                            // Saturday wrapping to Sunday through modulo 7, with both hours
                            // reduced by 24. Offset 6 turns 20:00-23:00 into 26:00-29:00, stored
                            // on the next day as 02:00-05:00.
                            if (open * 100 + s.getOpenMin() >= 2400) {
                                // 整段移到下一天，判断下一天最后一个结束时间是否刚好等于本段开始时间
                                ConSessions nextConSessions = data.get((i + 1) % 7).getConSessions();
                                if (!nextConSessions.getQuote().isEmpty()) {
                                    // If the next day's last window closes exactly where this one
                                    // opens, that window is extended to this close instead of
                                    // adding a new one: 00:00-02:00 followed by 02:00-05:00
                                    // becomes 00:00-05:00.
                                    if (nextConSessions.getQuote().get(nextConSessions.getQuote().size() - 1).getCloseHour() * 100
                                            + nextConSessions.getQuote().get(nextConSessions.getQuote().size() - 1).getCloseMin() == (open - 24) * 100 + s.getOpenMin()) {
                                        // 无缝对接，则不添加新的时间段，而是修改下一天最后一个时间段的结束时间
                                        nextConSessions.getQuote().get(nextConSessions.getQuote().size() - 1).setCloseHour(close - 24);
                                        nextConSessions.getQuote().get(nextConSessions.getQuote().size() - 1).setCloseMin(s.getCloseMin());
                                    } else {
                                        ConSessions.ConSession item = new ConSessions.ConSession();
                                        item.setOpenHour(open - 24);
                                        item.setOpenMin(s.getOpenMin());
                                        item.setCloseHour(close - 24);
                                        item.setCloseMin(s.getCloseMin());
                                        nextConSessions.getQuote().add(item);
                                    }
                                } else {
                                    ConSessions.ConSession item = new ConSessions.ConSession();
                                    item.setOpenHour(open - 24);
                                    item.setOpenMin(s.getOpenMin());
                                    item.setCloseHour(close - 24);
                                    item.setCloseMin(s.getCloseMin());
                                    nextConSessions.getQuote().add(item);
                                }
                            } else if (close * 100 + s.getCloseMin() > 2400) {
                                ConSessions currentConSessions = data.get(i).getConSessions();
                                if (!currentConSessions.getQuote().isEmpty() ) {
                                    // Today's last window ending where the head starts is
                                    // stretched to 24:00, so the head joins it instead of adding a
                                    // window.
                                    if (currentConSessions.getQuote().get(currentConSessions.getQuote().size() - 1).getCloseHour() * 100
                                            + currentConSessions.getQuote().get(currentConSessions.getQuote().size() - 1).getCloseMin() == open * 100 + s.getOpenMin()) {
                                        // 前半部分与当天最后一个时间段无缝对接，则不添加新的时间段，而是将其结束时间改成24
                                        currentConSessions.getQuote().get(currentConSessions.getQuote().size() - 1).setCloseHour(24);
                                        currentConSessions.getQuote().get(currentConSessions.getQuote().size() - 1).setCloseMin(0);
                                    } else {
                                        ConSessions.ConSession item = new ConSessions.ConSession();
                                        item.setOpenHour(open);
                                        item.setOpenMin(s.getOpenMin());
                                        item.setCloseHour(24);
                                        item.setCloseMin(0);
                                        currentConSessions.getQuote().add(item);
                                    }
                                } else {
                                    ConSessions.ConSession item = new ConSessions.ConSession();
                                    item.setOpenHour(open);
                                    item.setOpenMin(s.getOpenMin());
                                    item.setCloseHour(24);
                                    item.setCloseMin(0);
                                    currentConSessions.getQuote().add(item);
                                }
                                // 后半部分处理
                                ConSessions nextConSessions = data.get((i + 1) % 7).getConSessions();
                                if (!nextConSessions.getQuote().isEmpty()) {
                                    // Compares with the next day's first window: if it opens where
                                    // the tail ends, its start is pulled back to 00:00 so it
                                    // absorbs the tail.
                                    if (nextConSessions.getQuote().get(0).getOpenHour() * 100 + nextConSessions.getQuote().get(0).getOpenMin() == s.getCloseMin() + (close - 24) * 100) {
                                        // 与下一天无缝对接，则不添加新的时间段，而是将下一天的开始时间修改成0:0
                                        nextConSessions.getQuote().get(0).setOpenHour(0);
                                        nextConSessions.getQuote().get(0).setOpenMin(0);
                                    } else {
                                        ConSessions.ConSession item = new ConSessions.ConSession();
                                        item.setOpenHour(0);
                                        item.setOpenMin(0);
                                        item.setCloseHour(close - 24);
                                        item.setCloseMin(s.getCloseMin());
                                        nextConSessions.getQuote().add(item);
                                    }
                                } else {
                                    ConSessions.ConSession item = new ConSessions.ConSession();
                                    item.setOpenHour(0);
                                    item.setOpenMin(0);
                                    item.setCloseHour(close - 24);
                                    item.setCloseMin(s.getCloseMin());
                                    nextConSessions.getQuote().add(item);
                                }
                            } else if (s.getOpenMin() + open * 100 >= 0) {
                                ConSessions currentConSessions = data.get(i).getConSessions();
                                ConSessions.ConSession item = new ConSessions.ConSession();
                                item.setOpenHour(open);
                                item.setOpenMin(s.getOpenMin());
                                item.setCloseHour(close);
                                item.setCloseMin(s.getCloseMin());
                                currentConSessions.getQuote().add(item);
                            } else if (s.getCloseMin() + close * 100 > 0) {
                                ConSessions currentConSessions = data.get(i).getConSessions();
                                // 当天部分与当天第一个时间段无缝对接，则不添加新的时间段，而是将其开始时间修改成0:0
                                if (!currentConSessions.getQuote().isEmpty()) {
                                    // If today's first window opens where this part ends, its
                                    // start is moved to 00:00 rather than adding a second window.
                                    if (currentConSessions.getQuote().get(0).getOpenHour() * 100 + currentConSessions.getQuote().get(0).getOpenMin() == s.getCloseMin() + close * 100) {
                                        currentConSessions.getQuote().get(0).setOpenHour(0);
                                        currentConSessions.getQuote().get(0).setOpenMin(0);
                                    } else {
                                        ConSessions.ConSession item = new ConSessions.ConSession();
                                        item.setOpenHour(0);
                                        item.setOpenMin(0);
                                        item.setCloseHour(close);
                                        item.setCloseMin(s.getCloseMin());
                                        currentConSessions.getQuote().add(item);
                                    }
                                } else {
                                    ConSessions.ConSession item = new ConSessions.ConSession();
                                    item.setOpenHour(0);
                                    item.setOpenMin(0);
                                    item.setCloseHour(close);
                                    item.setCloseMin(s.getCloseMin());
                                    currentConSessions.getQuote().add(item);
                                }
                                // 前一天部分与前一天最后一个时间段无缝对接，则不添加新的时间段，而是将其结束时间修改为24:00
                                ConSessions previousConSessions = data.get((i + 6) % 7).getConSessions();
                                if (!previousConSessions.getQuote().isEmpty()) {
                                    if (previousConSessions.getQuote().get(previousConSessions.getQuote().size() - 1).getCloseHour() * 100
                                            + previousConSessions.getQuote().get(previousConSessions.getQuote().size() - 1).getCloseMin() == s.getOpenMin() + (open + 24) * 100) {
                                        previousConSessions.getQuote().get(previousConSessions.getQuote().size() - 1).setCloseHour(24);
                                        previousConSessions.getQuote().get(previousConSessions.getQuote().size() - 1).setCloseMin(0);
                                    } else {
                                        ConSessions.ConSession item = new ConSessions.ConSession();
                                        item.setOpenHour(open + 24);
                                        item.setOpenMin(s.getOpenMin());
                                        item.setCloseHour(24);
                                        item.setCloseMin(0);
                                        previousConSessions.getQuote().add(item);
                                    }
                                } else {
                                    ConSessions.ConSession item = new ConSessions.ConSession();
                                    item.setOpenHour(open + 24);
                                    item.setOpenMin(s.getOpenMin());
                                    item.setCloseHour(24);
                                    item.setCloseMin(0);
                                    previousConSessions.getQuote().add(item);
                                }
                            } else if (s.getCloseMin() + close * 100 <= 0) {
                                ConSessions previousConSessions = data.get((i + 6) % 7).getConSessions();
                                // Contiguous with the previous day's last window, that window
                                // takes this close instead of a new entry being added.
                                if (!previousConSessions.getQuote().isEmpty()
                                        && previousConSessions.getQuote().get(previousConSessions.getQuote().size() - 1).getCloseHour() * 100 + previousConSessions.getQuote().get(previousConSessions.getQuote().size() - 1).getCloseMin() == s.getOpenMin() + (open + 24) * 100) {
                                    previousConSessions.getQuote().get(previousConSessions.getQuote().size() - 1).setCloseHour(close + 24);
                                    previousConSessions.getQuote().get(previousConSessions.getQuote().size() - 1).setCloseMin(s.getCloseMin());
                                } else {
                                    ConSessions.ConSession item = new ConSessions.ConSession();
                                    item.setOpenHour(open + 24);
                                    item.setOpenMin(s.getOpenMin());
                                    item.setCloseHour(close + 24);
                                    item.setCloseMin(s.getCloseMin());
                                    previousConSessions.getQuote().add(item);
                                }
                            }
                        }
                    }

                    // Trade windows go through the same five placements and merge tests as the
                    // quote windows above, writing to the trade lists of the same day bundles.
                    if (bean.getTrade() != null && !bean.getTrade().isEmpty()) {
                        for (ConSessions.ConSession s : bean.getTrade()) {
                            // 对24小时制做过滤，该时间段不显示
                            if (s.getOpenHour() * 100 + s.getOpenMin() == 0 && s.getCloseHour() * 100 + s.getCloseMin() == 0) {
                                continue;
                            }
                            int open = s.getOpenHour() + offsetHour;
                            int close = s.getCloseHour() + offsetHour;
                            // Whole window past midnight: moved to the next day; the empty test
                            // and the contiguity test share one condition here.
                            if (open * 100 + s.getOpenMin() >= 2400) {
                                ConSessions nextConSessions = data.get((i + 1) % 7).getConSessions();
                                if (!nextConSessions.getTrade().isEmpty() && (nextConSessions.getTrade().get(nextConSessions.getTrade().size() - 1).getCloseHour() * 100
                                        + nextConSessions.getTrade().get(nextConSessions.getTrade().size() - 1).getCloseMin() == (open - 24) * 100 + s.getOpenMin())) {
                                    nextConSessions.getTrade().get(nextConSessions.getTrade().size() - 1).setCloseHour(close - 24);
                                    nextConSessions.getTrade().get(nextConSessions.getTrade().size() - 1).setCloseMin(s.getCloseMin());
                                } else {
                                    ConSessions.ConSession item = new ConSessions.ConSession();
                                    item.setOpenHour(open - 24);
                                    item.setOpenMin(s.getOpenMin());
                                    item.setCloseHour(close - 24);
                                    item.setCloseMin(s.getCloseMin());
                                    nextConSessions.getTrade().add(item);
                                }
                            } else if (close * 100 + s.getCloseMin() > 2400) {
                                ConSessions currentConSessions = data.get(i).getConSessions();
                                if (!currentConSessions.getTrade().isEmpty()) {
                                    if (currentConSessions.getTrade().get(currentConSessions.getTrade().size() - 1).getCloseHour() * 100
                                            + currentConSessions.getTrade().get(currentConSessions.getTrade().size() - 1).getCloseMin() == open * 100 + s.getOpenMin()) {
                                        currentConSessions.getTrade().get(currentConSessions.getTrade().size() - 1).setCloseHour(24);
                                        currentConSessions.getTrade().get(currentConSessions.getTrade().size() - 1).setCloseMin(0);
                                    } else {
                                        ConSessions.ConSession item = new ConSessions.ConSession();
                                        item.setOpenHour(open);
                                        item.setOpenMin(s.getOpenMin());
                                        item.setCloseHour(24);
                                        item.setCloseMin(0);
                                        currentConSessions.getTrade().add(item);
                                    }
                                } else {
                                    ConSessions.ConSession item = new ConSessions.ConSession();
                                    item.setOpenHour(open);
                                    item.setOpenMin(s.getOpenMin());
                                    item.setCloseHour(24);
                                    item.setCloseMin(0);
                                    currentConSessions.getTrade().add(item);
                                }

                                ConSessions nextConSessions = data.get((i + 1) % 7).getConSessions();
                                if (!nextConSessions.getTrade().isEmpty()) {
                                    if (nextConSessions.getTrade().get(0).getOpenHour() * 100 + nextConSessions.getTrade().get(0).getOpenMin() == s.getCloseMin() + (close - 24) * 100) {
                                        nextConSessions.getTrade().get(0).setOpenHour(0);
                                        nextConSessions.getTrade().get(0).setOpenMin(0);
                                    } else {
                                        ConSessions.ConSession item = new ConSessions.ConSession();
                                        item.setOpenHour(0);
                                        item.setOpenMin(0);
                                        item.setCloseHour(close - 24);
                                        item.setCloseMin(s.getCloseMin());
                                        nextConSessions.getTrade().add(item);
                                    }
                                } else {
                                    ConSessions.ConSession item = new ConSessions.ConSession();
                                    item.setOpenHour(0);
                                    item.setOpenMin(0);
                                    item.setCloseHour(close - 24);
                                    item.setCloseMin(s.getCloseMin());
                                    nextConSessions.getTrade().add(item);
                                }
                            } else if (s.getOpenMin() + open * 100 >= 0) {
                                ConSessions currentConSessions = data.get(i).getConSessions();
                                ConSessions.ConSession item = new ConSessions.ConSession();
                                item.setOpenHour(open);
                                item.setOpenMin(s.getOpenMin());
                                item.setCloseHour(close);
                                item.setCloseMin(s.getCloseMin());
                                currentConSessions.getTrade().add(item);
                            } else if (s.getCloseMin() + close * 100 > 0) {
                                ConSessions currentConSessions = data.get(i).getConSessions();
                                if (!currentConSessions.getTrade().isEmpty()) {// 当天部分与当天第一个时间段无缝对接，则将其开始时间修改成0：0
                                    if (currentConSessions.getTrade().get(0).getOpenHour() * 100 + currentConSessions.getTrade().get(0).getOpenMin() == s.getCloseMin() + close * 100) {// 当时区不同时，连续时间段会被分割，因此要判断
                                        currentConSessions.getTrade().get(0).setOpenHour(0);
                                        currentConSessions.getTrade().get(0).setOpenMin(0);
                                    } else {
                                        ConSessions.ConSession item = new ConSessions.ConSession();
                                        item.setOpenHour(0);
                                        item.setOpenMin(0);
                                        item.setCloseHour(close);
                                        item.setCloseMin(s.getCloseMin());
                                        currentConSessions.getTrade().add(item);
                                    }
                                } else {
                                    ConSessions.ConSession item = new ConSessions.ConSession();
                                    item.setOpenHour(0);
                                    item.setOpenMin(0);
                                    item.setCloseHour(close);
                                    item.setCloseMin(s.getCloseMin());
                                    currentConSessions.getTrade().add(item);
                                }

                                ConSessions previousConSessions = data.get((i + 6) % 7).getConSessions();
                                if (!previousConSessions.getTrade().isEmpty()) {//与前一天无缝对接，则修改前一天最后一个为24:00
                                    if (previousConSessions.getTrade().get(previousConSessions.getTrade().size() - 1).getCloseHour() * 100
                                            + previousConSessions.getTrade().get(previousConSessions.getTrade().size() - 1).getCloseMin() == s.getOpenMin() + (open + 24) * 100) {
                                        previousConSessions.getTrade().get(previousConSessions.getTrade().size() - 1).setCloseHour(24);
                                        previousConSessions.getTrade().get(previousConSessions.getTrade().size() - 1).setCloseMin(0);
                                    } else {
                                        ConSessions.ConSession item = new ConSessions.ConSession();
                                        item.setOpenHour(open + 24);
                                        item.setOpenMin(s.getOpenMin());
                                        item.setCloseHour(24);
                                        item.setCloseMin(0);
                                        previousConSessions.getTrade().add(item);
                                    }
                                } else {
                                    ConSessions.ConSession item = new ConSessions.ConSession();
                                    item.setOpenHour(open + 24);
                                    item.setOpenMin(s.getOpenMin());
                                    item.setCloseHour(24);
                                    item.setCloseMin(0);
                                    previousConSessions.getTrade().add(item);
                                }

                            } else if (s.getCloseMin() + close * 100 <= 0) {
                                ConSessions previousConSessions = data.get((i + 6) % 7).getConSessions();
                                if (!previousConSessions.getTrade().isEmpty()
                                        && previousConSessions.getTrade().get(previousConSessions.getTrade().size() - 1).getCloseHour() * 100 + previousConSessions.getTrade().get(previousConSessions.getTrade().size() - 1).getCloseMin() == s.getOpenMin() + (open + 24) * 100) {
                                    previousConSessions.getTrade().get(previousConSessions.getTrade().size() - 1).setCloseHour(close + 24);
                                    previousConSessions.getTrade().get(previousConSessions.getTrade().size() - 1).setCloseMin(s.getCloseMin());
                                } else {
                                    ConSessions.ConSession item = new ConSessions.ConSession();
                                    item.setOpenHour(open + 24);
                                    item.setOpenMin(s.getOpenMin());
                                    item.setCloseHour(close + 24);
                                    item.setCloseMin(s.getCloseMin());
                                    previousConSessions.getTrade().add(item);
                                }
                            }
                        }
                    }
                }
            }

            // The list is either returned empty earlier or holds seven rows here; moving Sunday
            // from the front to the back orders it Monday to Sunday.
            if (data.size() > 1) {
                TradeInfo info = data.remove(0);
                data.add(info);// 把第一天放数组的最后
            }
        }

        return data;
    }

    /**
     * 当前是否可交易
     */
    public boolean isTradableNow(){
        // When AppConfig's list-trading-state flag is on, an active holiday window blocks trading
        // even inside a trade session; otherwise only the session check decides.
        if(AppConfig.isIsListTradingStateEnable()){
            return isTradeSessionOpen() && !isMarketHoliday();
        }
        return isTradeSessionOpen();
    }

    public BigDecimal getContractSize() {
        // compareTo rather than equals, so zero at any scale such as "0.00" also falls back to
        // ONE; callers always get a non-zero size they can divide by.
        if (contractSize == null || contractSize.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ONE;
        }
        return contractSize;
    }

    public void setAppCategory(Integer appCategory) {
        this.appCategory = appCategory;
    }

    public String getCurrency() {
        return currency;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public int getLocalUtcOffsetHours() {
        TimeZone localTimeZone = TimeZone.getDefault(); // 本地时区
        // getRawOffset leaves out daylight saving, and integer division truncates toward zero:
        // UTC+5:30 gives 5 and UTC-3:30 gives -3.
        return localTimeZone.getRawOffset() / 3600000; // 与UTC相差多少个小时
    }

    public void setCanTrade(boolean canTrade) {
        this.canTrade = canTrade;
    }

    public String getDescription() {
        return description;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public int getDigits() {
        return digits;
    }

    public void setConSessions(List<ConSessions> conSessions) {
        this.conSessions = conSessions;
    }

    public String getExchange() {
        return exchange;
    }

    public void setContractSize(BigDecimal contractSize) {
        this.contractSize = contractSize;
    }

    public int getExemode() {
        return exemode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Both platforms share the "exemode_" prefix; only the appended code differs.
     */
    public String getExemodeName() {
        if (platform == 1) {
            return StringUtils.getString(ResourceUtils.getStringIdByName("exemode_" + exemode));
        } else {
            return StringUtils.getString(ResourceUtils.getStringIdByName("exemode_" + exemodeMt5));
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getGtcPending() {
        return gtcPending;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    /**
     * The platforms use different prefixes, "gtc_pending_" and "gtc_pending_mt5_", so their codes
     * resolve in separate resource sets.
     */
    public String getGtcPendingName() {
        if (platform == 1) {
            return StringUtils.getString(ResourceUtils.getStringIdByName("gtc_pending_" + gtcPending));
        } else {
            return StringUtils.getString(ResourceUtils.getStringIdByName("gtc_pending_mt5_" + gtcPendingMt5));
        }
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getMarginCurrency() {
        return marginCurrency;
    }

    public void setExemode(int exemode) {
        this.exemode = exemode;
    }

    /**
     * Formats the margin rate as a percent string. Platform 1 treats the text as a divisor, other
     * platforms as a fraction; on null the null is returned, and on a parse or arithmetic failure
     * the raw text is returned, so the result may lack a percent sign.
     */
    public String getFormattedMarginDivider() {
        if (marginDivider != null) {
            if (platform == 1) {// 平台1：取倒数转换成百分比，保留小数点后2位
                try {
                    // "100" gives 1/100 = 0.0100, times 100 = 1.0000, rounded to "1.00%"; "3"
                    // gives 0.3333, then 33.3300, then "33.33%". Rounding to four places first
                    // limits the percent to two significant decimals.
                    return BigDecimal.ONE.divide(new BigDecimal(marginDivider), 4, BigDecimal.ROUND_HALF_UP)
                            .multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "%";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {// 其他平台：直接转换成百分比，去掉无效的0
                try {
                    // "0.05" times 100 is 5.00, set to scale 4 as "5.0000", then passed through
                    // FormatUtil.removeTrailingZeros before the percent sign is added.
                    return FormatUtil.removeTrailingZeros(new BigDecimal(marginDivider).multiply(new BigDecimal("100"))
                            .setScale(4, BigDecimal.ROUND_HALF_UP).toPlainString()) + "%";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when marginDivider is null, fails to parse, or is "0" on platform 1, where
        // divide throws ArithmeticException that the catch absorbs.
        return marginDivider;
    }

    public void setGtcPending(int gtcPending) {
        this.gtcPending = gtcPending;
    }

    public String getMarginHedged() {
        return marginHedged;
    }

    public void setMarginCurrency(String marginCurrency) {
        this.marginCurrency = marginCurrency;
    }

    public String getMarginInitial() {
        return marginInitial;
    }

    public void setMarginDivider(String marginDivider) {
        this.marginDivider = marginDivider;
    }

    public String getMarginMaintenance() {
        return marginMaintenance;
    }

    public void setMarginHedged(String marginHedged) {
        this.marginHedged = marginHedged;
    }

    public int getMarginMode() {
        return marginMode;
    }

    public void setMarginInitial(String marginInitial) {
        this.marginInitial = marginInitial;
    }

    public int getMarginModeMt5() {
        return marginModeMt5;
    }

    public void setMarginMaintenance(String marginMaintenance) {
        this.marginMaintenance = marginMaintenance;
    }

    /**
     * The platforms use different prefixes, "margin_mode_" and "margin_mode_mt5_".
     */
    public String getMarginModeName() {
        if (platform == 1) {
            return StringUtils.getString(ResourceUtils.getStringIdByName("margin_mode_" + marginMode));
        } else {
            return StringUtils.getString(ResourceUtils.getStringIdByName("margin_mode_mt5_" + marginModeMt5));
        }
    }

    public void setMarginMode(int marginMode) {
        this.marginMode = marginMode;
    }

    /**
     * Returns the margin rate as a plain decimal string: the reciprocal for platform 1, the value
     * itself for others. "100" gives "0.0100" on platform 1; "1E-2" gives "0.01" elsewhere,
     * toPlainString avoiding exponent notation.
     */
    public String getMarginRatio() {
        if (marginDivider != null) {
            if (platform == 1) {// 平台1：取倒数，保留小数点后4位
                try {
                    return BigDecimal.ONE.divide(new BigDecimal(marginDivider), 4, BigDecimal.ROUND_HALF_UP).toPlainString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {// 其他平台：直接返回原值
                try {
                    return new BigDecimal(marginDivider).toPlainString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Null, unparseable text or a zero divisor on platform 1 all end here with "0".
        return "0";
    }

    public String getLeverage() {
        return leverage;
    }

    public void setMarginModeMt5(int marginModeMt5) {
        this.marginModeMt5 = marginModeMt5;
    }

    /**
     * Turns the points-based stops level into a price distance by dividing by 10^digits, keeping
     * digits decimals and rounding down: 30 with 5 digits gives 0.00030, and 0 digits returns the
     * level itself. If the power or division throws, for example on negative digits, ZERO is
     * returned.
     */
    public BigDecimal getStopsLevelValue() {
        BigDecimal result = BigDecimal.ZERO;
        try {
            result = new BigDecimal(getStopsLevel()).divide(new BigDecimal(10).pow(getDigits()),
                    getDigits(), RoundingMode.FLOOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    /**
     * One row of the weekly schedule: a localized day name with that day's window bundle.
     * getTradeSchedule fills the bundle in place through getConSessions after the row is created.
     */
    public static class TradeInfo {

        private String mTime;
        private ConSessions mConSessionsDTO;

        public TradeInfo(String time, ConSessions conSessions) {
            mTime = time;
            mConSessionsDTO = conSessions;
        }

        /**
         * Returns the held bundle itself, so changes to its lists show up in this row.
         */
        public ConSessions getConSessions() {
            return mConSessionsDTO;
        }

        public String getTime() {
            return mTime;
        }

        public void setConSessions(ConSessions conSessions) {
            mConSessionsDTO = conSessions;
        }

        public void setTime(String time) {
            mTime = time;
        }

    }
}
