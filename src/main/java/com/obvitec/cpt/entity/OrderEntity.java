/*
 * Holds one trading order as Gson fills it from the JSON keys in the @SerializedName annotations,
 * and moves it between Android components through the Parcelable contract. The Parcel constructor
 * and writeToParcel are a pair. They must handle the same fields in the same order with matching
 * types, so a new field has to go into the same position in both. Two derived readers turn the cmd
 * code into display text. getOrderTypeText prefers the server's cmdStr and falls back to fixed
 * English labels. getLocalizedOrderType builds a buy or sell tagged string from string resources.
 */
package com.obvitec.cpt.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.R;

import java.math.BigDecimal;

/**
 * @Description: 订单实体类
 */

public class OrderEntity implements Parcelable {

    /**
     * Not annotated, so Gson fills it only from a key named exactly expanded. It goes into the
     * Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean expanded;//是否展开
    @SerializedName("orderId")
    private String orderId;//订单id

    /**
     * Read through getCurrentPrice, which substitutes "0" when this is null or empty.
     */
    private String currentPrice;//当前价格
    private String rose;//涨跌
    @SerializedName("ticket")
    private String ticket;//单号
    @SerializedName("symbol")
    private String symbol;//产品
    /**
     * Values outside 0 to 7 send both type readers to their default branch: an empty string from
     * getOrderTypeText and null from getLocalizedOrderType.
     */
    @SerializedName("cmd")
    private int cmd;//偶数买入 奇数卖出：0、1 市价，2、3 限价，4、5 停价，6、7 停价限价
    @SerializedName("cmdStr")
    private String cmdStr;//指令名称
    @SerializedName("lots")
    private String lots;//手数
    @SerializedName("openTime")
    private String openTime;//开仓时间
    @SerializedName("openPrice")
    private String openPrice;//开仓价格
    @SerializedName("priceTrigger")
    private String priceTrigger;//触发价
    @SerializedName("closeTime")
    private String closeTime;//平仓时间
    @SerializedName("closePrice")
    private String closePrice;//平仓价格
    @SerializedName("profit")
    private String profit;//利润
    /**
     * Unlike the price fields this is a BigDecimal. It is parcelled with writeValue and readValue
     * so that a null value survives the round trip.
     */
    @SerializedName("storage")
    private BigDecimal storage;//隔夜费
    @SerializedName("comment")
    private String comment;//备注
    @SerializedName("commission")
    private BigDecimal commission;//佣金
    @SerializedName("tp")
    private String tp;//止盈
    @SerializedName("sl")
    private String sl;//止损

    public OrderEntity() {

    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel carries no field names,
     * so a difference in order or type silently shifts every later value.
     */
    public OrderEntity(Parcel in) {
        expanded = in.readByte() != 0;
        currentPrice = in.readString();
        rose = in.readString();
        ticket = in.readString();
        symbol = in.readString();
        cmd = in.readInt();
        cmdStr = in.readString();
        lots = in.readString();
        openTime = in.readString();
        openPrice = in.readString();
        priceTrigger = in.readString();
        closeTime = in.readString();
        closePrice = in.readString();
        profit = in.readString();
        // The cast assumes the writer stored a BigDecimal or null in this slot. readValue hands
        // back whatever writeValue put there.
        storage = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        comment = in.readString();
        commission = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        tp = in.readString();
        sl = in.readString();
        orderId = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<OrderEntity> CREATOR = new Creator<OrderEntity>() {
        @Override
        public OrderEntity createFromParcel(Parcel in) {
            return new OrderEntity(in);
        }

        @Override
        public OrderEntity[] newArray(int size) {
            return new OrderEntity[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getCmdStr() {
        return cmdStr;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public BigDecimal getStorage() {
        return storage;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setCmdStr(String cmdStr) {
        this.cmdStr = cmdStr;
    }

    public String getPriceTrigger() {
        return priceTrigger;
    }

    public void setPriceTrigger(String priceTrigger) {
        this.priceTrigger = priceTrigger;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Returns "0" for a null or empty price, so callers never get a missing value. Any other
     * string, numeric or not, is returned unchanged.
     */
    public String getCurrentPrice() {
        return TextUtils.isEmpty(currentPrice) ? "0" : currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * A non-empty cmdStr wins over the cmd code. Only when cmdStr is null or empty is a fixed
     * English label chosen by cmd pair. For example, cmd 3 gives "Limit order", and an unknown cmd
     * gives "" rather than null.
     */
    public String getOrderTypeText() {
        if (!TextUtils.isEmpty(cmdStr)) {
            return cmdStr;
        }
        switch (cmd) {
            case 0:
            case 1:
                return "Market order";
            case 4:
            case 5:
                return "Stop order";
            case 2:
            case 3:
                return "Limit order";
            case 6:
            case 7:
                return "Stop limit order";
            default:
                return "";
        }
    }

    /**
     * Returns null for a null context, for cmd 0 and 1, and for any unknown cmd, so callers must
     * check for null. For cmd 2 to 7, the side word comes from R.string.buy or R.string.sell by
     * parity and becomes the format argument of the matching entrust_tag resource. For example,
     * cmd 7 is odd, so the sell text fills entrust_tag_stop_limit.
     */
    public String getLocalizedOrderType(Context context) {
        if (context == null) {
            return null;
        }
        boolean isBuy = cmd % 2 == 0;
        String side = context.getString(isBuy ? R.string.buy : R.string.sell);
        switch (cmd) {
            case 0:
            case 1:
                return null;
            case 2:
            case 3:
                return context.getString(R.string.entrust_tag_limit, side);
            case 4:
            case 5:
                return context.getString(R.string.entrust_tag_stop, side);
            case 6:
            case 7:
                return context.getString(R.string.entrust_tag_stop_limit, side);
            default:
                return null;
        }
    }

    public String getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getLots() {
        return lots;
    }

    public void setLots(String lots) {
        this.lots = lots;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getRose() {
        return rose;
    }

    public void setRose(String rose) {
        this.rose = rose;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * 0 declares that the parcelled form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format that OrderEntity(Parcel) reads back. orderId goes last, so new
     * fields should be appended here and in the constructor together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (expanded ? 1 : 0));
        dest.writeString(currentPrice);
        dest.writeString(rose);
        dest.writeString(ticket);
        dest.writeString(symbol);
        dest.writeInt(cmd);
        dest.writeString(cmdStr);
        dest.writeString(lots);
        dest.writeString(openTime);
        dest.writeString(openPrice);
        dest.writeString(priceTrigger);
        dest.writeString(closeTime);
        dest.writeString(closePrice);
        dest.writeString(profit);
        // writeValue accepts null. A non-null BigDecimal is written through Java serialization,
        // since BigDecimal is Serializable.
        dest.writeValue(storage);
        dest.writeString(comment);
        dest.writeValue(commission);
        dest.writeString(tp);
        dest.writeString(sl);
        dest.writeString(orderId);
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    public void setStorage(BigDecimal storage) {
        this.storage = storage;
    }
}
