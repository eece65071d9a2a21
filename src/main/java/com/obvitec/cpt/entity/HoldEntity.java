/*
 * Holds one trading position, filled by Gson, and recomputes its margin and floating profit
 * locally from live quotes. updateProfitFromQuote is the entry point. It picks bid or ask by the
 * parity of cmd and stores that as the current price. It then calls updateMargin so the margin
 * sees the fresh price, and finally derives profitCalc and profitCalcNet. Both calculations parse
 * lots, prices and symbol settings from strings and swallow parse or arithmetic failures, which
 * leaves earlier values in place. The type also passes between Android components as a Parcelable,
 * so its Parcel constructor and writeToParcel must keep the same field order.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.util.QuotesCacheUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;

import java.math.BigDecimal;

public class HoldEntity implements Parcelable {
    /**
     * UI expansion flag; unlike selected, it is written to the parcel.
     */
    private boolean expanded;
    @SerializedName("cmd")
    private int cmd;
    @SerializedName("cmdStr")
    private String cmdStr;
    @SerializedName("closePrice")
    private String closePrice;
    @SerializedName("closeTime")
    private String closeTime;
    @SerializedName("comment")
    private String comment;
    @SerializedName("commission")
    private BigDecimal commission;
    /**
     * Latest quote price, set by updateProfitFromQuote and read through getCurrentPrice, which
     * turns null or empty into "0".
     */
    private String currentPrice;
    private String env;
    private String group;
    @SerializedName("lots")
    private String lots;
    /**
     * Result of updateMargin; stays null or at its last value whenever the calculation is skipped
     * or throws.
     */
    private BigDecimal margin;
    @SerializedName("openPrice")
    private String openPrice;
    @SerializedName("openTime")
    private String openTime;
    private int platform;
    /**
     * Profit string as supplied in the data; the locally computed figures live in profitCalc and
     * profitCalcNet instead.
     */
    @SerializedName("profit")
    private String profit;
    /**
     * Gross floating profit from the last successful updateProfitFromQuote, before commission and
     * storage are added.
     */
    private BigDecimal profitCalc;
    /** 提盈价 */
    @SerializedName("tp")
    private String tp;
    /** 止损价 */
    @SerializedName("sl")
    private String sl;
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("ticket")
    private String ticket;
    private String accountId;
    private String rose;
    @SerializedName("positionId")
    private String positionId;
    /**
     * Selection flag that writeToParcel does not write, so a parceled copy always comes back with
     * false.
     */
    private boolean selected;
    /**
     * profitCalc plus commission and storage, with either one treated as zero when null.
     */
    private BigDecimal profitCalcNet;

    /**
     * Added into profitCalcNet alongside commission.
     */
    @SerializedName("storage")
    private BigDecimal storage;

    public HoldEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field needs
     * the same change in both places, or later values shift into the wrong fields. BigDecimal
     * fields go through readValue, so a null written by writeValue comes back as null.
     */
    public HoldEntity(Parcel in) {
        expanded = in.readByte() != 0;
        currentPrice = in.readString();
        rose = in.readString();
        profitCalc = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        profitCalcNet = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        margin = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        accountId = in.readString();
        env = in.readString();
        platform = in.readInt();
        group = in.readString();
        ticket = in.readString();
        symbol = in.readString();
        cmd = in.readInt();
        cmdStr = in.readString();
        lots = in.readString();
        openTime = in.readString();
        openPrice = in.readString();
        closeTime = in.readString();
        closePrice = in.readString();
        profit = in.readString();
        storage = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        comment = in.readString();
        commission = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        tp = in.readString();
        sl = in.readString();
        positionId = in.readString();
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getTicket() {
        return this.ticket;
    }

    public String getTp() {
        return tp;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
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

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setLots(String lots) {
        this.lots = lots;
    }

    public void setMargin(BigDecimal margin) {
        this.margin = margin;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfitCalc(BigDecimal profitCalc) {
        this.profitCalc = profitCalc;
    }

    public void setProfitCalcNet(BigDecimal profitCalcNet) {
        this.profitCalcNet = profitCalcNet;
    }

    /** The margin formula depends on the symbol's platform and margin mode. */
    public final void updateMargin(SymbolDetailEntity symbol) {
        // Does nothing for a null symbol, or when no user is logged in, or when there is no active
        // account; margin then keeps its previous value. Platform 1 picks the formula by
        // getMarginMode, and any other platform picks it by getMarginModeMt5. A mode outside 0 to
        // 4 leaves margin unchanged.
        if (symbol != null) {
            BigDecimal exchangeRate = QuotesCacheUtil.getInstance().getExchangeRate(symbol, 2);
            if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getActiveAccount() != null) {
                // Any exception is caught and printed, and margin keeps its old value. Examples
                // are null or non-numeric lots, a zero leverage, or an unusable tick size.
                try {
                    // getCurrentPrice yields "0" for a missing quote, so the price-based modes
                    // compute a margin of zero rather than failing.
                    BigDecimal currentPriceValue = new BigDecimal(getCurrentPrice());
                    BigDecimal lotsValue = new BigDecimal(getLots());

                    if (symbol.getPlatform() == 1) {
                        if (symbol.getMarginMode() == 0) {
                            // Mode 0 is lots × contract size ÷ leverage (6 decimals, half up) ×
                            // margin ratio × rate. For example, 0.10 lots, contract 100000,
                            // leverage 100, ratio 1 and rate 1 give 10000 ÷ 100 = 100.000000.
                            this.margin = ((lotsValue.multiply(symbol.getContractSize()).divide(new BigDecimal(UserUtil.getInstance().getActiveAccount().getLeverage()), 6, BigDecimal.ROUND_HALF_UP)).multiply(new BigDecimal(symbol.getMarginRatio()))).setScale(6, BigDecimal.ROUND_HALF_UP).multiply(exchangeRate);
                        } else if (symbol.getMarginMode() == 1) {
                            // Mode 1 is lots × contract size × current price × ratio, with no
                            // leverage. For example, 0.10 × 100000 × 1.1 × 1 at rate 1 gives
                            // 11000.000000.
                            this.margin = ((lotsValue.multiply(symbol.getContractSize()).multiply(currentPriceValue)).multiply(new BigDecimal(symbol.getMarginRatio()))).setScale(6, BigDecimal.ROUND_HALF_UP).multiply(exchangeRate);
                        } else if (symbol.getMarginMode() == 2) {
                            // Mode 2 is lots × initial margin × ratio, independent of both price
                            // and contract size.
                            this.margin = (lotsValue.multiply(new BigDecimal(symbol.getMarginInitial()).multiply(new BigDecimal(symbol.getMarginRatio())))).setScale(6, BigDecimal.ROUND_HALF_UP).multiply(exchangeRate);
                        } else if (symbol.getMarginMode() == 3) {
                            // Mode 3 divides the notional (lots × contract size × price) by the
                            // tick size to 6 decimals, then multiplies by ratio and rate. A tick
                            // size equal to BigDecimal.ZERO is swapped for one before dividing.
                            // This result is not rescaled to 6 decimals like the other modes.
                            this.margin = ((((lotsValue.multiply(symbol.getContractSize())).multiply(currentPriceValue)).divide(new BigDecimal(symbol.getTickSize()).equals(BigDecimal.ZERO) ? BigDecimal.ONE : new BigDecimal(symbol.getTickSize()), 6, BigDecimal.ROUND_HALF_UP)).multiply(BigDecimal.ONE)).multiply(new BigDecimal(symbol.getMarginRatio())).multiply(exchangeRate);
                        } else if (symbol.getMarginMode() == 4) {
                            // Mode 4 takes the mode 1 notional and divides it by the account
                            // leverage to 6 decimals before applying the ratio.
                            this.margin = ((lotsValue.multiply(symbol.getContractSize()).multiply(currentPriceValue)).divide(new BigDecimal(UserUtil.getInstance().getActiveAccount().getLeverage()), 6, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(symbol.getMarginRatio()))).setScale(6, BigDecimal.ROUND_HALF_UP).multiply(exchangeRate);
                        }
                    } else {
                        // getMarginModeMt5 numbers the same formulas in a different order: 0
                        // divides by leverage, 1 uses initial margin, 2 uses the plain notional, 3
                        // divides by tick size, and 4 divides the notional by leverage.
                        if (symbol.getMarginModeMt5() == 0) {
                            this.margin = ((lotsValue.multiply(symbol.getContractSize()).divide(new BigDecimal(UserUtil.getInstance().getActiveAccount().getLeverage()), 6, BigDecimal.ROUND_HALF_UP)).multiply(new BigDecimal(symbol.getMarginRatio()))).setScale(6, BigDecimal.ROUND_HALF_UP).multiply(exchangeRate);
                        } else if (symbol.getMarginModeMt5() == 1) {
                            this.margin = (lotsValue.multiply(new BigDecimal(symbol.getMarginInitial()).multiply(new BigDecimal(symbol.getMarginRatio())))).setScale(6, BigDecimal.ROUND_HALF_UP).multiply(exchangeRate);
                        } else if (symbol.getMarginModeMt5() == 2) {
                            this.margin = ((lotsValue.multiply(symbol.getContractSize()).multiply(currentPriceValue)).multiply(new BigDecimal(symbol.getMarginRatio()))).setScale(6, BigDecimal.ROUND_HALF_UP).multiply(exchangeRate);
                        } else if (symbol.getMarginModeMt5() == 3) {
                            // The tick size is divided by directly here. A zero value makes divide
                            // throw, and the catch below leaves margin unchanged.
                            this.margin = ((((lotsValue.multiply(symbol.getContractSize())).multiply(currentPriceValue)).divide(new BigDecimal(symbol.getTickSize()), 6, BigDecimal.ROUND_HALF_UP)).multiply(BigDecimal.ONE)).multiply(new BigDecimal(symbol.getMarginRatio())).multiply(exchangeRate);
                        } else if (symbol.getMarginModeMt5() == 4) {
                            this.margin = ((lotsValue.multiply(symbol.getContractSize()).multiply(currentPriceValue)).divide(new BigDecimal(UserUtil.getInstance().getActiveAccount().getLeverage()), 6, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(symbol.getMarginRatio()))).setScale(6, BigDecimal.ROUND_HALF_UP).multiply(exchangeRate);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Refreshes current price, margin and profit from one quote; nothing happens if either
     * argument is null.
     */
    public void updateProfitFromQuote(TickerEntity tickerEntity, SymbolDetailEntity symbol) {
        if (tickerEntity != null && symbol != null) {
            // Even cmd values take the bid and odd values take the ask, the same parity split that
            // sets the profit sign below.
            String price = this.cmd % 2 == 0 ? tickerEntity.getBid() : tickerEntity.getAsk();
            setCurrentPrice(price);
            // Runs after setCurrentPrice so that the price-based margin modes use the new quote.
            updateMargin(symbol);

            // A failure here, such as a null or non-numeric openPrice or lots, is printed and
            // leaves profitCalc and profitCalcNet unchanged. Current price and margin have already
            // been updated by then.
            try {
                BigDecimal currentPriceValue = new BigDecimal(getCurrentPrice());
                BigDecimal openPriceValue = new BigDecimal(this.openPrice);
                BigDecimal exchangeRate = QuotesCacheUtil.getInstance().getExchangeRate(symbol, 1);
                // Even cmd gains when price rises: (current − open) × lots × contract size × rate.
                // For example, open 1.1000, current 1.1050, 0.10 lots, contract 100000 and rate 1
                // give 0.0050 × 10000 = 50. With commission −3 and storage −1.5, the net is 45.5.
                if (this.cmd % 2 == 0) {
                    BigDecimal profitValue = currentPriceValue.subtract(openPriceValue).multiply(new BigDecimal(this.lots)).multiply(symbol.getContractSize()).multiply(exchangeRate);
                    this.setProfitCalc(profitValue);
                    this.setProfitCalcNet(profitValue.add(this.commission == null ? BigDecimal.ZERO : this.commission).add(this.storage == null ? BigDecimal.ZERO : this.storage));
                } else {
                    // Odd cmd reverses the difference, so the same rise from 1.1000 to 1.1050 on
                    // the same size yields −50.
                    BigDecimal profitValue = openPriceValue.subtract(currentPriceValue).multiply(new BigDecimal(this.lots)).multiply(symbol.getContractSize()).multiply(exchangeRate);
                    this.setProfitCalc(profitValue);
                    this.setProfitCalcNet(profitValue.add(this.commission == null ? BigDecimal.ZERO : this.commission).add(this.storage == null ? BigDecimal.ZERO : this.storage));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public String getAccountId() {
        return this.accountId;
    }

    public void setRose(String rose) {
        this.rose = rose;
    }

    public String getClosePrice() {
        return this.closePrice;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCloseTime() {
        return this.closeTime;
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getCmd() {
        return this.cmd;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getCmdStr() {
        return this.cmdStr;
    }

    public void setStorage(BigDecimal storage) {
        this.storage = storage;
    }

    public String getComment() {
        return this.comment;
    }

    public BigDecimal getCommission() {
        return this.commission;
    }

    public void setSymbol(String symbolName) {
        this.symbol = symbolName;
    }

    public String getCurrentPrice() {
        // Null or empty becomes "0", so new BigDecimal on the result does not fail for a position
        // that has no quote yet.
        return TextUtils.isEmpty(this.currentPrice) ? "0" : this.currentPrice;
    }

    public void setTicket(String serialNum) {
        this.ticket = serialNum;
    }

    public String getEnv() {
        return this.env;
    }

    public String getGroup() {
        return this.group;
    }

    public String getLots() {
        return this.lots;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public BigDecimal getMargin() {
        return this.margin;
    }

    public String getOpenPrice() {
        return this.openPrice;
    }

    public String getOpenTime() {
        return this.openTime;
    }

    /**
     * cmd 0 and 1 map to market, 2 and 3 map to limit, and every other value, negatives included,
     * maps to stop.
     */
    public String getOrderType() {
        switch (this.cmd) {
            case 2:
            case 3:
                return "Limit order";
            case 0:
            case 1:
                return "Market order";
            default:
                return "Stop order";
        }
    }

    public int getPlatform() {
        return this.platform;
    }

    public String getPositionId() {
        return this.positionId;
    }

    public String getProfit() {
        return this.profit;
    }

    public BigDecimal getProfitCalc() {
        return this.profitCalc;
    }

    public BigDecimal getProfitCalcNet() {
        return this.profitCalcNet;
    }

    /**
     * Same rounding and sign rules as getProfitText, applied to the net value that includes
     * commission and storage.
     */
    public String getProfitNetText() {
        if (this.profitCalcNet == null) {
            return "-";
        } else {
            String s = this.profitCalcNet.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            return !s.startsWith("-") ? "+" + s : s;
        }
    }

    /**
     * Returns "-" until a profit has been computed. Otherwise it rounds half up to 2 decimals and
     * prefixes "+" on anything not negative. For example, 12.345 becomes "+12.35". −0.004 rounds
     * to 0.00, which BigDecimal prints without a sign, so it shows "+0.00".
     */
    public String getProfitText() {
        if (this.profitCalc == null) {
            return "-";
        } else {
            String s = this.profitCalc.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            return !s.startsWith("-") ? "+" + s : s;
        }
    }

    /**
     * Order must match the Parcel constructor field for field, and selected is left out.
     * writeValue is used for the BigDecimal fields so that null survives the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.expanded ? 1 : 0));
        dest.writeString(this.currentPrice);
        dest.writeString(this.rose);
        dest.writeValue(this.profitCalc);
        dest.writeValue(this.profitCalcNet);
        dest.writeValue(this.margin);
        dest.writeString(this.accountId);
        dest.writeString(this.env);
        dest.writeInt(this.platform);
        dest.writeString(this.group);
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
        dest.writeValue(this.storage);
        dest.writeString(this.comment);
        dest.writeValue(this.commission);
        dest.writeString(this.tp);
        dest.writeString(this.sl);
        dest.writeString(this.positionId);
    }

    /**
     * Android uses this to rebuild single instances through the Parcel constructor and to size
     * arrays.
     */
    public static final Parcelable.Creator<HoldEntity> CREATOR = new Parcelable.Creator<HoldEntity>() {
        @Override
        public HoldEntity createFromParcel(Parcel source) {
            return new HoldEntity(source);
        }

        @Override
        public HoldEntity[] newArray(int size) {
            return new HoldEntity[size];
        }
    };

    public String getRose() {
        return this.rose;
    }

    public String getSl() {
        return this.sl;
    }

    public BigDecimal getStorage() {
        return this.storage;
    }
}
