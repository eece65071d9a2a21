/*
 * Holds a user's financial account as Gson maps it from JSON and lets it travel between Android
 * components as a Parcelable. writeToParcel writes every field in a fixed order and the Parcel
 * constructor reads them back in that same order, with CREATOR routing unparcelling through that
 * constructor. There are no setters, so fields change only through deserialization or
 * unparcelling. Getters for the BigDecimal amounts turn null into zero, while getters for strings
 * and boxed Integer or Long values return null as stored.
 */
package com.obvitec.cpt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class FinancialAccountEntity implements Parcelable {

    /**
     * accountId and userId are primitive longs, so a key missing from the JSON leaves them at 0;
     * the other numeric fields are boxed and stay null.
     */
    @SerializedName("accountId")
    private long accountId;
    @SerializedName("userId")
    private long userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("email")
    private String email;
    @SerializedName("baseCurrency")
    private String baseCurrency;
    @SerializedName("userType")
    private Integer userType;

    @SerializedName("balance")
    private BigDecimal balance;
    @SerializedName("totalBalance")
    private BigDecimal totalBalance;
    @SerializedName("totalBuy")
    private BigDecimal totalBuy;
    @SerializedName("totalInterests")
    private BigDecimal totalInterests;
    @SerializedName("holdBalance")
    private BigDecimal holdBalance;
    @SerializedName("holdInterests")
    private BigDecimal holdInterests;
    @SerializedName("realizedInterests")
    private BigDecimal realizedInterests;
    @SerializedName("yesterdayInterests")
    private BigDecimal yesterdayInterests;
    @SerializedName("trialBalance")
    private BigDecimal trialBalance; //可用体验金
    @SerializedName("canWithdrawBalance")
    private BigDecimal canWithdrawBalance; //可提现余额

    @SerializedName("openTime")
    private String openTime;
    @SerializedName("interestUpdateTime")
    private String interestUpdateTime;
    @SerializedName("status")
    private Integer status;
    @SerializedName("statusName")
    private String statusName;
    @SerializedName("remark")
    private String remark;
    @SerializedName("parentAgent")
    private Long parentAgent;
    @SerializedName("parentAgentName")
    private String parentAgentName;
    @SerializedName("parentAgentUserId")
    private Long parentAgentUserId;
    @SerializedName("parentSale")
    private Long parentSale;
    @SerializedName("parentSaleName")
    private String parentSaleName;
    @SerializedName("parentSaleUserId")
    private Long parentSaleUserId;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering, adding or removing
     * a field on one side without the other shifts every later read onto the wrong value and can
     * fail the casts.
     */
    public FinancialAccountEntity(Parcel in) {
        accountId = in.readLong();
        userId = in.readLong();
        userName = in.readString();
        email = in.readString();
        baseCurrency = in.readString();
        // readValue pairs with writeValue so a null boxed or BigDecimal field round-trips as null
        // instead of being forced to a default.
        userType = (Integer) in.readValue(Integer.class.getClassLoader());
        balance = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        totalBalance = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        totalBuy = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        totalInterests = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        holdBalance = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        holdInterests = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        realizedInterests = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        yesterdayInterests = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        trialBalance = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        canWithdrawBalance = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        openTime = in.readString();
        interestUpdateTime = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        statusName = in.readString();
        remark = in.readString();
        parentAgent = (Long) in.readValue(Long.class.getClassLoader());
        parentAgentName = in.readString();
        parentAgentUserId = (Long) in.readValue(Long.class.getClassLoader());
        parentSale = (Long) in.readValue(Long.class.getClassLoader());
        parentSaleName = in.readString();
        parentSaleUserId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android needs this static CREATOR to rebuild the object from a Parcel; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<FinancialAccountEntity> CREATOR = new Creator<FinancialAccountEntity>() {
        @Override
        public FinancialAccountEntity createFromParcel(Parcel in) {
            return new FinancialAccountEntity(in);
        }

        @Override
        public FinancialAccountEntity[] newArray(int size) {
            return new FinancialAccountEntity[size];
        }
    };

    public String getUserName() {
        return userName;
    }

    /**
     * Boxed, so null when the payload lacks userType.
     */
    public Integer getUserType() {
        return userType;
    }

    public BigDecimal getYesterdayInterests() {
        // Null yields BigDecimal.ZERO, so callers can add or compare without a null check; the
        // stored field itself stays null.
        return null == yesterdayInterests ? BigDecimal.ZERO : yesterdayInterests;
    }

    public long getAccountId() {
        return accountId;
    }

    public BigDecimal getBalance() {
        return null == balance ? BigDecimal.ZERO : balance;
    }

    /**
     * Currency code as received, with no validation.
     */
    public String getBaseCurrency() {
        return baseCurrency;
    }

    /**
     * No-argument constructor for Gson to instantiate through when deserializing, since the other
     * constructor needs a Parcel.
     */
    public FinancialAccountEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitive longs go through writeLong, strings through writeString, and boxed numbers and
        // BigDecimal through writeValue, which also records nulls.
        dest.writeLong(accountId);
        dest.writeLong(userId);
        dest.writeString(userName);
        dest.writeString(email);
        dest.writeString(baseCurrency);
        dest.writeValue(userType);
        dest.writeValue(balance);
        dest.writeValue(totalBalance);
        dest.writeValue(totalBuy);
        dest.writeValue(totalInterests);
        dest.writeValue(holdBalance);
        dest.writeValue(holdInterests);
        dest.writeValue(realizedInterests);
        dest.writeValue(yesterdayInterests);
        dest.writeValue(trialBalance);
        dest.writeValue(canWithdrawBalance);
        dest.writeString(openTime);
        dest.writeString(interestUpdateTime);
        dest.writeValue(status);
        dest.writeString(statusName);
        dest.writeString(remark);
        dest.writeValue(parentAgent);
        dest.writeString(parentAgentName);
        dest.writeValue(parentAgentUserId);
        dest.writeValue(parentSale);
        dest.writeString(parentSaleName);
        dest.writeValue(parentSaleUserId);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special contents flags are reported.
        return 0;
    }

    public BigDecimal getCanWithdrawBalance() {
        return null == canWithdrawBalance ? BigDecimal.ZERO : canWithdrawBalance;
    }

    /**
     * Builds the code by prefixing the numeric account id, e.g. accountId 1024 gives "W-1024"; an
     * account never filled in gives "W-0".
     */
    public String getWithdrawAccountCode() {
        return "W-" + accountId;
    }

    public String getEmail() {
        return this.email;
    }

    public BigDecimal getHoldBalance() {
        return null == holdBalance ? BigDecimal.ZERO : holdBalance;
    }

    public BigDecimal getHoldInterests() {
        return null == holdInterests ? BigDecimal.ZERO : holdInterests;
    }

    public String getInterestUpdateTime() {
        return interestUpdateTime;
    }

    public String getOpenTime() {
        return openTime;
    }

    /**
     * Unlike the amounts, the parent agent and sale ids are returned as stored and may be null.
     */
    public Long getParentAgent() {
        return parentAgent;
    }

    public String getParentAgentName() {
        return parentAgentName;
    }

    public Long getParentAgentUserId() {
        return parentAgentUserId;
    }

    public Long getParentSale() {
        return parentSale;
    }

    public String getParentSaleName() {
        return parentSaleName;
    }

    public Long getParentSaleUserId() {
        return parentSaleUserId;
    }

    public BigDecimal getRealizedInterests() {
        return null == realizedInterests ? BigDecimal.ZERO : realizedInterests;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Status code and statusName come separately from the payload; nothing here maps one to the
     * other.
     */
    public Integer getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * Like every amount getter, this substitutes zero for null, so a zero here cannot tell an
     * absent value from a real zero.
     */
    public BigDecimal getTotalBalance() {
        return null == totalBalance ? BigDecimal.ZERO : totalBalance;
    }

    public BigDecimal getTotalBuy() {
        return null == totalBuy ? BigDecimal.ZERO : totalBuy;
    }

    public BigDecimal getTotalInterests() {
        return null == totalInterests ? BigDecimal.ZERO : totalInterests;
    }

    public BigDecimal getTrialBalance() {
        return null == trialBalance ? BigDecimal.ZERO : trialBalance;
    }

    public long getUserId() {
        return userId;
    }

}
