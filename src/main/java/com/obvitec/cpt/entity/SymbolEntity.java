/*
 * Models one tradable instrument: its identity, display names, quote prices kept as strings,
 * category codes, a weekly session table and holiday windows. Gson fills it from JSON, and it
 * moves between Android components as a Parcelable. isTradingOpen combines the session check,
 * which reads the clock in the instrument's own GMT offset, with the holiday check, which converts
 * server-zone holiday times into the device zone. Both checks read the clock on every call, so the
 * answer changes with the moment and with the device's default zone. The Parcel constructor and
 * writeToParcel must list fields in the same order. The class also gives a multi-type list adapter
 * its view type through getItemType.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.other.AppConfig;

import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

public class SymbolEntity implements Parcelable, MultiItemEntity {

    private boolean checked;//行情列表中自选的选中状态
    /**
     * View type that getItemType hands to the multi-type adapter. It is set only through
     * setItemType and is carried through the parcel.
     */
    private int itemType;
    @SerializedName("symbol")
    private String symbol;//symbol名

    @SerializedName("canTrade")
    private boolean canTrade;

    @SerializedName("secConf")
    private SecConfEntity secConf;

    @SerializedName("symbolId")
    private String symbolId;

    @SerializedName("show")
    private boolean show;

    @SerializedName("trade")
    private boolean trade;

    @SerializedName("digits")
    private int digits;//小数位

    @SerializedName("type")
    private int type;

    @SerializedName("trading")
    private boolean trading;

    @SerializedName("quoting")
    private boolean quoting;

    /**
     * Read as hours by both session checks, which build a "GMT±N" zone from it. For example, 3
     * becomes GMT+3 and -5 becomes GMT-5.
     */
    @SerializedName("timezone")
    private int timeZone;

    /**
     * Zone ID used only by isHoliday to read holiday strings. A null, empty or unrecognised ID
     * falls back to the device zone.
     */
    @SerializedName("serverTimeZone")
    private String serverTimeZone;

    /**
     * The session checks index this list by day, with Sunday at 0 and Monday to Saturday at 1 to
     * 6. A non-empty list therefore needs seven entries or the lookup goes out of range.
     */
    @SerializedName("conSessions")
    private List<ConSessions> conSessions;//交易时间

    @SerializedName("appCategory")//大分类,1：外汇...用于行情列表分类
    private Integer appCategory;

    @SerializedName("subAppCategoryDefault")//中分类，2：指数, 3：商品, 4：贵金属, 5：股票, 6：数字货币...用于行情列表分类
    private Integer subAppCategoryDefault;

    @SerializedName("subAppCategory")//小分类
    private String subAppCategory;

    @SerializedName("collected")
    private boolean collected;//是否自选

    @SerializedName("bid")//买价data
    private String bid;

    @SerializedName("ask")//卖价data
    private String ask;

    @SerializedName("high")//最高价data
    private String high;

    @SerializedName("low")//最低价data
    private String low;

    @SerializedName("open")//开盘价data
    private String open;

    @SerializedName("close")//收盘价data
    private String close;

    @SerializedName("bidStr")//买价data
    private String bidStr;

    @SerializedName("askStr")//卖价data
    private String askStr;

    @SerializedName("highStr")//最高价data
    private String highStr;

    @SerializedName("lowStr")//最低价data
    private String lowStr;

    @SerializedName("openStr")//开盘价data
    private String openStr;

    @SerializedName("closeStr")//收盘价data
    private String closeStr;

    @SerializedName("pct")
    private String pct;

    @SerializedName("pctStr")
    private String pctStr;

    @SerializedName("spreadDiff")
    private String spreadDiff;

    @SerializedName("showName")//产品名
    private String showName;

    @SerializedName("showImg")//产品图标
    private String showImg;

    @SerializedName("direction")//行情涨跌方向
    private int direction;

    @SerializedName("lasttime")
    private long lasttime;

    @SerializedName("rose")//涨跌标记
    private String rose;

    /**
     * Each entry holds start and end strings in "yyyy-MM-dd HH:mm:ss" form, read as wall time in
     * serverTimeZone.
     */
    @SerializedName("holidayTimes")
    private List<HolidayTime> holidayTimes;

    public SymbolEntity() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field on one side only shifts every later value. canTrade, secConf, serverTimeZone and rose
     * are not in the parcel, so a rebuilt object has them at their defaults.
     */
    public SymbolEntity(Parcel in) {
        checked = in.readByte() != 0;
        itemType = in.readInt();
        symbolId = in.readString();
        direction = in.readInt();
        bid = in.readString();
        ask = in.readString();
        high = in.readString();
        low = in.readString();
        open = in.readString();
        close = in.readString();
        pct = in.readString();
        lasttime = in.readLong();
        show = in.readByte() != 0;
        trade = in.readByte() != 0;
        type = in.readInt();
        symbol = in.readString();
        collected = in.readByte() != 0;
        digits = in.readInt();
        spreadDiff = in.readString();
        showName = in.readString();
        showImg = in.readString();
        bidStr = in.readString();
        askStr = in.readString();
        highStr = in.readString();
        lowStr = in.readString();
        openStr = in.readString();
        closeStr = in.readString();
        pctStr = in.readString();
        conSessions = in.createTypedArrayList(ConSessions.CREATOR);
        trading = in.readByte() != 0;
        quoting = in.readByte() != 0;
        // A presence byte of 0 means the Integer was null and no int follows. Any other value
        // means an int follows.
        if (in.readByte() == 0) {
            appCategory = null;
        } else {
            appCategory = in.readInt();
        }
        subAppCategory = in.readString();
        if (in.readByte() == 0) {
            subAppCategoryDefault = null;
        } else {
            subAppCategoryDefault = in.readInt();
        }
        timeZone = in.readInt();
        holidayTimes = in.createTypedArrayList(HolidayTime.CREATOR);
    }

    public String getShowImg() {
        return showImg;
    }

    public void setPct(String pct) {
        this.pct = pct;
    }

    /**
     * Returns symbol when showName is null or empty, and showName otherwise.
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(showName) ? symbol : showName;
    }

    public void setPctStr(String pctStr) {
        this.pctStr = pctStr;
    }

    public String getSpreadDiff() {
        return spreadDiff;
    }

    public void setQuoting(boolean quoting) {
        this.quoting = quoting;
    }

    public String getSubAppCategory() {
        return subAppCategory;
    }

    public void setRose(String rose) {
        this.rose = rose;
    }

    public Integer getSubAppCategoryDefault() {
        return subAppCategoryDefault;
    }

    /**
     * An appCategory of 1 gives "Forex". Any other value is mapped by subAppCategoryDefault, and a
     * null or unlisted sub-category gives "Others". getAppCategory turns a null appCategory into
     * 0, so for example a null appCategory with subAppCategoryDefault 6 yields "Crypto".
     */
    public String getCategoryName() {
        if (getAppCategory() != null) {
            switch (getAppCategory()) {
                case 1:
                    return "Forex";
                default:
                    if (getSubAppCategoryDefault() != null) {
                        switch (getSubAppCategoryDefault()) {
                            case 4:
                                return "Metals";
                            case 5:
                                return "Stocks";
                            case 2:
                                return "Index";
                            case 3:
                                return "Commodities";
                            case 6:
                                return "Crypto";
                            default:
                                return "Others";
                        }
                    } else return "Others";
            }

        } else return "Others";
    }

    public void setSecConf(SecConfEntity secConf) {
        this.secConf = secConf;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolId() {
        return symbolId;
    }

    public void setServerTimeZone(String serverTimeZone) {
        this.serverTimeZone = serverTimeZone;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public int getType() {
        return type;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isCanTrade() {
        return canTrade;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * Returns true when the device's current wall time falls inside any holidayTimes window. A
     * null or empty list returns false straight away.
     */
    public boolean isHoliday() {
        // 检查节假日列表
        if (holidayTimes == null || holidayTimes.isEmpty()) {
            return false;
        }

        // 获取时区对象，如果未指定时区，则使用手机默认时区
        DateTimeZone serverTz;
        if(serverTimeZone != null && !serverTimeZone.isEmpty()) {
            if (serverTimeZone.startsWith("GMT-") || serverTimeZone.startsWith("UTC-")) {
                String offset = serverTimeZone.substring(3);
            }
            else if (serverTimeZone.startsWith("GMT+") || serverTimeZone.startsWith("UTC+")) {
                String offset = serverTimeZone.substring(4);
            }
            else if (serverTimeZone.startsWith("GMT") || serverTimeZone.startsWith("UTC")) {
                String offset = serverTimeZone.substring(3);
            }
            try {
                TimeZone tz = TimeZone.getTimeZone(serverTimeZone);
                // TimeZone.getTimeZone returns GMT for an ID it does not recognise. A GMT result
                // from an ID that does not itself start with "GMT" is therefore treated as
                // invalid, and the device zone is used instead.
                if ("GMT".equals(tz.getID()) && !serverTimeZone.startsWith("GMT")) {
                    throw new IllegalArgumentException(serverTimeZone);
                }
                serverTz = DateTimeZone.forTimeZone(tz);
            } catch (IllegalArgumentException e) {
                // 时区ID无效，使用默认时区
                serverTz = DateTimeZone.getDefault();
            }
        } else {
            // With no server zone, holiday strings are read as device-local time, so no shift is
            // applied.
            serverTz = DateTimeZone.getDefault();
        }

        // 获取手机默认时区
        DateTimeZone localTz = DateTimeZone.getDefault();

        // 获取当前手机时间（本地时区）
        LocalDateTime now = LocalDateTime.now(localTz);

        // 遍历所有假日时间段
        for (HolidayTime holiday : holidayTimes) {
            String startStr = holiday.getRestrictStartTime();
            String endStr = holiday.getRestrictEndTime();

            // A window missing either bound is skipped rather than treated as open-ended.
            if (startStr == null || endStr == null || startStr.isEmpty() || endStr.isEmpty()) {
                continue;
            }
            // Each bound is parsed as server wall time, fixed to the server zone, and re-expressed
            // as device wall time. For example, 10:00 in GMT+2 is 08:00 UTC, which is 16:00 on a
            // device in GMT+8. A string that does not match the pattern throws
            // IllegalArgumentException; it is logged and only that window is skipped.
            try {
                // 1. 将字符串解析为服务器时区时间（LocalDateTime）
                LocalDateTime serverStart = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                        .parseLocalDateTime(startStr);
                LocalDateTime serverEnd = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                        .parseLocalDateTime(endStr);

                // 2. 转换为服务器时区的完整时间（DateTime）
                DateTime serverStartWithTZ = serverStart.toDateTime(serverTz);
                DateTime serverEndWithTZ = serverEnd.toDateTime(serverTz);

                // 3. 将服务器时区时间转换为UTC时间（DateTime）
                DateTime startUtc = serverStartWithTZ.withZone(DateTimeZone.UTC);
                DateTime endUtc = serverEndWithTZ.withZone(DateTimeZone.UTC);

                // 4. 将UTC时间转换为本地时区时间（LocalDateTime）
                LocalDateTime localStart = startUtc.withZone(localTz).toLocalDateTime();
                LocalDateTime localEnd = endUtc.withZone(localTz).toLocalDateTime();

                // 5. 检查当前时间是否在假日时间段内
                boolean afterStart = now.isEqual(localStart) || now.isAfter(localStart);
                boolean beforeEnd = now.isEqual(localEnd) || now.isBefore(localEnd);
                if (afterStart && beforeEnd) {
                    return true;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                continue;
            }
        }
        return false;
    }

    public void setSpreadDiff(String spreadDiff) {
        this.spreadDiff = spreadDiff;
    }

    public boolean isQuoting() {
        return quoting;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isTrade() {
        return trade;
    }

    public void setSubAppCategory(String subAppCategory) {
        this.subAppCategory = subAppCategory;
    }

    public boolean isTrading() {
        return trading;
    }

    /**
     * 获取品种交易状态(开启or关闭)
     */
    public boolean isTradingOpen() {
        // The holiday check applies only while the AppConfig flag is on. Otherwise the weekly
        // trade sessions alone decide.
        if(AppConfig.isIsListTradingStateEnable())
            return isInTradingSession() && !isHoliday();
        return isInTradingSession();
    }

    public void setAppCategory(Integer appCategory) {
        this.appCategory = appCategory;
    }

    public void setSubAppCategoryDefault(Integer subAppCategoryDefault) {
        this.subAppCategoryDefault = subAppCategoryDefault;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setAskStr(String askStr) {
        this.askStr = askStr;
    }

    public void setSymbolId(String symbolId) {
        this.symbolId = symbolId;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public void setBidStr(String bidStr) {
        this.bidStr = bidStr;
    }

    public void setTrade(boolean trade) {
        this.trade = trade;
    }

    public void setCanTrade(boolean canTrade) {
        this.canTrade = canTrade;
    }

    public void setTrading(boolean trading) {
        this.trading = trading;
    }

    /**
     * 检查当前时间（根据时区配置）是否是取报价的时间
     */
    public Boolean isInQuotingSession() {
        // With no session table, quoting is reported as closed.
        if (conSessions == null || conSessions.size() == 0) {
            return false;
        }

        // 创建时区对象
        DateTimeZone dateTimeZone = DateTimeZone.forTimeZone(TimeZone.getTimeZone("GMT" + (getTimeZone() > 0 ? "+" : "")
                + getTimeZone()));

        // The offset string gets an explicit "+" only for positive values; a negative value
        // carries its own "-". For example, 8 becomes "GMT+8" and -5 becomes "GMT-5".
        LocalDateTime now = LocalDateTime.now(dateTimeZone);//获取当前的时间对象
        // Packs hours and minutes into one HHmm integer so times compare numerically; for example,
        // 14:05 becomes 1405.
        int nowTime = Integer.parseInt(now.toString("HHmm"));//当前时间，HHmm格式
        // Joda numbers days from 1 (Monday) to 7 (Sunday). The % 7 on the next use maps Sunday to
        // 0 and Monday to Saturday to 1 to 6.
        int DAY_OF_WEEK = now.getDayOfWeek();

        // 取当天的报价时间段
        List<ConSessions.ConSession> quotes =  conSessions.get(DAY_OF_WEEK % 7).getQuote();

        // Returns true on the first session of the day that contains the current time.
        for (ConSessions.ConSession session : quotes) {

            // 将时和分合成HHmm格式的数值
            int openTime = session.getOpenHour() * 100 + session.getOpenMin();
            // For a 09:30 to 17:00 session, open is 930 and close is 1700, so 10:15 (1015) is
            // inside. Both ends are inclusive, so 17:00 still counts. A session whose open equals
            // its close gives a difference of 0 and is skipped.
            int closeTime = session.getCloseHour() * 100 + session.getCloseMin();

            // 收盘时间与开盘时间的差值
            int differenceInMinutesOpen = closeTime - openTime;

            // 检查当前时间是否在报价时间范围内
            if (differenceInMinutesOpen != 0 && nowTime >= openTime && nowTime <= closeTime) {
                return true;
            }
        }
        return false;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 检查当前时间（根据时区配置）是否是交易时间
     */
    public Boolean isInTradingSession() {
        // Follows the same steps as isInQuotingSession (offset zone, HHmm packing, Sunday at index
        // 0, inclusive bounds, zero-length sessions skipped) but reads the day's trade lists. A
        // change to any of these steps belongs in both methods.
        if (conSessions == null || conSessions.size() == 0) {
            return false;
        }

        // 创建时区对象
       DateTimeZone dateTimeZone = DateTimeZone.forTimeZone(TimeZone.getTimeZone("GMT" + (getTimeZone() > 0 ? "+" : "")
                + getTimeZone()));

        LocalDateTime now = LocalDateTime.now(dateTimeZone);//获取当前的时间对象
        int nowTime = Integer.parseInt(now.toString("HHmm"));//当前时间，HHmm格式
        int DAY_OF_WEEK = now.getDayOfWeek();

        // 取当天的交易时间段
        List<ConSessions.ConSession> trades =  conSessions.get(DAY_OF_WEEK % 7).getTrade();

        for (ConSessions.ConSession session : trades) {

            // 将时和分合成HHmm格式的数值
            int openTime = session.getOpenHour() * 100 + session.getOpenMin();
            int closeTime = session.getCloseHour() * 100 + session.getCloseMin();

            // 收盘时间与开盘时间的差值
            int differenceInMinutesOpen = closeTime - openTime;

            // 检查当前时间是否在交易时间范围内
            if (differenceInMinutesOpen != 0 && nowTime >= openTime && nowTime <= closeTime) {
                return true;
            }
        }
        return false;
    }

    public void setClose(String close) {
        this.close = close;
    }

    /**
     * Maps null to 0, so callers never receive null even though the field and setAppCategory
     * accept it. writeToParcel uses the raw field, so a null still survives the parcel.
     */
    public Integer getAppCategory() {
        return appCategory == null ? 0 :appCategory;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public String getAsk() {
        return ask;
    }

    public void setCloseStr(String closeStr) {
        this.closeStr = closeStr;
    }

    public String getAskStr() {
        return askStr;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getBid() {
        return bid;
    }

    /**
     * Required by MultiItemEntity; the adapter uses this value to choose the row type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getBidStr() {
        return bidStr;
    }

    public void setConSessions(List<ConSessions> conSessions) {
        this.conSessions = conSessions;
    }

    public String getClose() {
        return close;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public String getCloseStr() {
        return closeStr;
    }

    public List<ConSessions> getConSessions() {
        return conSessions;
    }

    public int getDigits() {
        return digits;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getDirection() {
        return direction;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getHigh() {
        return high;
    }

    public String getHighStr() {
        return highStr;
    }

    public void setHighStr(String highStr) {
        this.highStr = highStr;
    }

    public List<HolidayTime> getHolidayTimes() {
        return holidayTimes;
    }

    public void setHolidayTimes(List<HolidayTime> holidayTimes) {
        this.holidayTimes = holidayTimes;
    }

    public long getLasttime() {
        return lasttime;
    }

    public String getLow() {
        return low;
    }

    public String getLowStr() {
        return lowStr;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getOpen() {
        return open;
    }

    public String getOpenStr() {
        return openStr;
    }

    public String getPct() {
        return pct;
    }

    public void setLasttime(long lasttime) {
        this.lasttime = lasttime;
    }

    public String getPctStr() {
        return pctStr;
    }

    public void setLow(String low) {
        this.low = low;
    }

    /**
     * Booleans are written as one byte, 1 or 0. Nullable Integers are written as a presence byte
     * followed by the int. Lists go through writeTypedList, and the constructor rebuilds them with
     * each element type's CREATOR.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (checked ? 1 : 0));
        parcel.writeInt(itemType);
        parcel.writeString(symbolId);
        parcel.writeInt(direction);
        parcel.writeString(bid);
        parcel.writeString(ask);
        parcel.writeString(high);
        parcel.writeString(low);
        parcel.writeString(open);
        parcel.writeString(close);
        parcel.writeString(pct);
        parcel.writeLong(lasttime);
        parcel.writeByte((byte) (show ? 1 : 0));
        parcel.writeByte((byte) (trade ? 1 : 0));
        parcel.writeInt(type);
        parcel.writeString(symbol);
        parcel.writeByte((byte) (collected ? 1 : 0));
        parcel.writeInt(digits);
        parcel.writeString(spreadDiff);
        parcel.writeString(showName);
        parcel.writeString(showImg);
        parcel.writeString(bidStr);
        parcel.writeString(askStr);
        parcel.writeString(highStr);
        parcel.writeString(lowStr);
        parcel.writeString(openStr);
        parcel.writeString(closeStr);
        parcel.writeString(pctStr);
        parcel.writeTypedList(conSessions);
        parcel.writeByte((byte) (trading ? 1 : 0));
        parcel.writeByte((byte) (quoting ? 1 : 0));
        if (appCategory == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(appCategory);
        }
        parcel.writeString(subAppCategory);
        if (subAppCategoryDefault == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(subAppCategoryDefault);
        }
        parcel.writeInt(timeZone);
        parcel.writeTypedList(holidayTimes);
    }

    public String getRose() {
        return rose;
    }

    public void setLowStr(String lowStr) {
        this.lowStr = lowStr;
    }

    public SecConfEntity getSecConf() {
        return secConf;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getServerTimeZone() {
        return serverTimeZone;
    }

    public void setOpenStr(String openStr) {
        this.openStr = openStr;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor and to
     * size typed arrays.
     */
    public static final Creator<SymbolEntity> CREATOR = new Creator<SymbolEntity>() {
        @Override
        public SymbolEntity createFromParcel(Parcel in) {
            return new SymbolEntity(in);
        }

        @Override
        public SymbolEntity[] newArray(int size) {
            return new SymbolEntity[size];
        }
    };
}
