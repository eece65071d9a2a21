/*
 * Holds one currency pair with its deposit, withdraw and original rates, which Gson fills from
 * JSON and Android components pass to each other as a Parcelable. The rates stay Strings as
 * received, so arithmetic on them needs a parse first. The Parcel constructor and writeToParcel
 * move the same seven strings in the same order, and any new field must be added to both at the
 * same position.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CurrencyEntity implements Parcelable {

    /**
     * It rebuilds entries through the Parcel constructor, which is the only constructor declared.
     */
    public static final Creator<CurrencyEntity> CREATOR = new Creator<CurrencyEntity>() {
        @Override
        public CurrencyEntity createFromParcel(Parcel in) {
            return new CurrencyEntity(in);
        }

        @Override
        public CurrencyEntity[] newArray(int size) {
            return new CurrencyEntity[size];
        }
    };

    @SerializedName("base")
    private String base;
    /**
     * The rate is a String rather than a number, so the text sent by the server, decimals
     * included, is kept unchanged.
     */
    @SerializedName("depositRate")
    private String depositRate;
    @SerializedName("originalRate")
    private String originalRate;
    @SerializedName("quote")
    private String quote;
    @SerializedName("supplierName")
    private String supplierName;
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("withdrawRate")
    private String withdrawRate;

    /**
     * It must read in the same order that writeToParcel writes, from base through withdrawRate.
     */
    public CurrencyEntity(Parcel in) {
        base = in.readString();
        depositRate = in.readString();
        originalRate = in.readString();
        quote = in.readString();
        supplierName = in.readString();
        symbol = in.readString();
        withdrawRate = in.readString();
    }

    public String getBase() {
        return base;
    }

    public String getDepositRate() {
        return depositRate;
    }

    public String getOriginalRate() {
        return originalRate;
    }

    @Override
    public int describeContents() {
        // It returns 0 because no field holds a file descriptor.
        return 0;
    }

    public String getQuote() {
        return quote;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getWithdrawRate() {
        return withdrawRate;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public void setDepositRate(String depositRate) {
        this.depositRate = depositRate;
    }

    public void setOriginalRate(String originalRate) {
        this.originalRate = originalRate;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setWithdrawRate(String withdrawRate) {
        this.withdrawRate = withdrawRate;
    }

    /**
     * writeString accepts null, so unset fields round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(base);
        dest.writeString(depositRate);
        dest.writeString(originalRate);
        dest.writeString(quote);
        dest.writeString(supplierName);
        dest.writeString(symbol);
        dest.writeString(withdrawRate);
    }
}
