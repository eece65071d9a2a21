/*
 * Models one closed trading position that Gson fills from JSON and that can be passed between
 * Android components as a Parcelable. Most fields are strings kept as received. storage and
 * commission are BigDecimal, and their getters turn a null into zero so callers can do arithmetic
 * directly. currentPrice, rose and expanded carry no @SerializedName annotation, but like every
 * field they are written to and read from the parcel. writeToParcel and the Parcel constructor
 * walk the same fields in the same order, which the round trip depends on.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class CloseEntity implements Parcelable {

    /**
     * getCurrentPrice falls back to "0" when this is null or empty.
     */
    private String currentPrice;
    private String rose;

    @SerializedName("ticket")
    private  String ticket;
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("cmd")
    private int cmd;
    @SerializedName("cmdStr")
    private String cmdStr;
    @SerializedName("lots")
    private String lots;
    @SerializedName("openTime")
    private String openTime;
    @SerializedName("openPrice")
    private String openPrice;
    @SerializedName("closeTime")
    private String closeTime;//平仓时间
    @SerializedName("closePrice")
    private String closePrice;//平仓价格
    @SerializedName("profit")
    private String profit;
    /**
     * May be null when absent. Only getStorage substitutes zero; the field itself stays null.
     */
    @SerializedName("storage")
    private BigDecimal storage;//隔夜利息
    @SerializedName("comment")
    private String comment;
    @SerializedName("commission")
    private BigDecimal commission;//手续费
    @SerializedName("tp")
    private String tp;
    @SerializedName("sl")
    private String sl;
    @SerializedName("positionId")
    private String positionId;

    /**
     * Not tied to a JSON key. It defaults to false and survives the parcel as a single byte.
     */
    private boolean expanded;

    /**
     * No-argument constructor, so instances can be built without a parcel.
     */
    public CloseEntity() {
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setLots(String lots) {
        this.lots = lots;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setRose(String rose) {
        this.rose = rose;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public void setStorage(BigDecimal storage) {
        this.storage = storage;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public int getCmd() {
        return cmd;
    }

    public String getCmdStr() {
        return cmdStr;
    }

    public String getComment() {
        return comment;
    }

    public BigDecimal getCommission() {
        // Returns BigDecimal.ZERO for a missing commission, so a sum of storage and commission
        // never meets a null. For example, a storage of 1.5 with no commission adds up to 1.5.
        return commission == null ? BigDecimal.ZERO : commission;
    }

    public String getCurrentPrice() {
        // TextUtils.isEmpty is true for both null and "", so either case returns the string "0".
        // The other string getters return null unchanged.
        if (TextUtils.isEmpty(currentPrice)) {
            return "0";
        }
        return currentPrice;
    }

    public String getLots() {
        return lots;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getProfit() {
        return profit;
    }

    public String getRose() {
        return rose;
    }

    public String getSl() {
        return sl;
    }

    public BigDecimal getStorage() {
        return storage == null ? BigDecimal.ZERO : storage;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTp() {
        return tp;
    }

    public boolean getExpanded() {
        return expanded;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setCmdStr(String cmdStr) {
        this.cmdStr = cmdStr;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: the expanded byte first, then
     * currentPrice and rose, down to positionId. A field added, removed or reordered in one method
     * must be matched in the other, or every later read lands on the wrong value.
     */
    public CloseEntity(Parcel in) {
        // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0.
        this.expanded = in.readByte() != 0;
        this.currentPrice = in.readString();
        this.rose = in.readString();
        this.ticket = in.readString();
        this.symbol = in.readString();
        this.cmd = in.readInt();
        this.cmdStr = in.readString();
        this.lots = in.readString();
        this.openTime = in.readString();
        this.openPrice = in.readString();
        this.closeTime = in.readString();
        this.closePrice = in.readString();
        this.profit = in.readString();
        // readSerializable returns the BigDecimal that writeSerializable stored. A null written
        // there comes back as null, so the field keeps its null and getStorage still returns zero.
        this.storage = (BigDecimal) in.readSerializable();
        this.comment = in.readString();
        this.commission = (BigDecimal) in.readSerializable();
        this.tp = in.readString();
        this.sl = in.readString();
        this.positionId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
        dest.writeString(this.currentPrice);
        dest.writeString(this.rose);
        dest.writeString(this.ticket);
        dest.writeString(this.symbol);
        dest.writeInt(this.cmd);
        dest.writeString(this.cmdStr);
        dest.writeString(this.lots);
        dest.writeString(this.openTime);
        dest.writeString(this.openPrice);
        dest.writeString(this.closeTime);
        dest.writeString(this.closePrice);
        dest.writeString(this.profit);
        dest.writeSerializable(this.storage);
        dest.writeString(this.comment);
        dest.writeSerializable(this.commission);
        dest.writeString(this.tp);
        dest.writeString(this.sl);
        dest.writeString(this.positionId);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<CloseEntity> CREATOR = new Parcelable.Creator<CloseEntity>() {
        @Override
        public CloseEntity createFromParcel(Parcel source) {return new CloseEntity(source);}

        @Override
        public CloseEntity[] newArray(int size) {return new CloseEntity[size];}
    };
}
