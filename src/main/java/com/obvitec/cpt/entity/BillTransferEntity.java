/*
 * Holds one transfer bill row, filled by Gson, and adapts it to BillItemFragment.BillEntity for
 * the bill list. A transfer carries two sides: one in unprefixed fields such as amount and
 * currency, the other in to-prefixed fields. The integer transferDirection decides which side the
 * list shows. getAmount and getUnit branch on it in the same way, so the number and its currency
 * always come from the same side. The type label given to the list is transferDirectionName, not
 * typeName, and getBillId is fixed at 0. The status codes that pick the state color form a
 * different set from the one used for recharge rows.
 */
package com.obvitec.cpt.entity;

import com.blankj.utilcode.util.ColorUtils;
import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.fragment.BillItemFragment;

public class BillTransferEntity implements BillItemFragment.BillEntity {
    @SerializedName(value = "accountype")
    private String accountype;
    @SerializedName(value = "amount")
    private String amount;
    @SerializedName(value = "amountPrefix")
    private String amountPrefix;
    @SerializedName(value = "createTime")
    private String createTime;
    @SerializedName(value = "currency")
    private String currency;
    @SerializedName(value = "exchange")
    private String exchange;
    @SerializedName(value = "fromAccountId")
    private String fromAccountId;
    @SerializedName(value = "fromBusinessType")
    private String fromBusinessType;
    @SerializedName(value = "fromBusinessTypeName")
    private String fromBusinessTypeName;
    @SerializedName(value = "fromLogin")
    private String fromLogin;
    @SerializedName(value = "fromPlatform")
    private int fromPlatform;
    @SerializedName(value = "fromPlatformName")
    private String fromPlatformName;
    @SerializedName(value = "fromUserName")
    private String fromUserName;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "parentSaleName")
    private String parentSaleName;
    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @SerializedName(value = "sameName")
    private boolean sameName;
    /**
     * Read only by getStateColor. If absent from the JSON it stays 0 and gets the hint color.
     */
    @SerializedName(value = "status")
    private int status;
    @SerializedName(value = "statusName")
    private String statusName;
    @SerializedName(value = "toAccountId")
    private String toAccountId;
    @SerializedName(value = "toAccountype")
    private String toAccountype;
    @SerializedName(value = "toAmount")
    private String toAmount;
    @SerializedName(value = "toBusinessType")
    private String toBusinessType;
    @SerializedName(value = "toBusinessTypeName")
    private String toBusinessTypeName;
    @SerializedName(value = "toCurrency")
    private String toCurrency;
    @SerializedName(value = "toLogin")
    private String toLogin;
    @SerializedName(value = "toPlatform")
    private int toPlatform;
    @SerializedName(value = "toPlatformName")
    private String toPlatformName;
    @SerializedName(value = "toUserName")
    private String toUserName;
    /**
     * Selects the side shown by getAmount and getUnit. Only 1 picks the unprefixed amount and
     * currency; every other value, including 0 from a missing key, picks toAmount and toCurrency.
     * It is also returned unchanged as the row's direction.
     */
    @SerializedName(value = "transferDirection")
    private int transferDirection;
    @SerializedName(value = "transferDirectionName")
    private String transferDirectionName;
    @SerializedName(value = "type")
    private int type;
    /**
     * Read only by getRawTypeName. The interface's getTypeName reports transferDirectionName
     * instead.
     */
    @SerializedName(value = "typeName")
    private String typeName;
    @SerializedName(value = "usdAmount")
    private String usdAmount;




    /**
     * The to-prefixed getters read the second side of the transfer. getAmount and getUnit draw on
     * toAmount and toCurrency from it whenever transferDirection is not 1.
     */
    public String getToAccountId() {
        return toAccountId;
    }

    public String getToAccountype() {
        return toAccountype;
    }

    public String getToAmount() {
        return toAmount;
    }

    public String getToBusinessType() {
        return toBusinessType;
    }

    public String getToBusinessTypeName() {
        return toBusinessTypeName;
    }

    public String getToCurrency() {
        return toCurrency;
    }

    public String getToLogin() {
        return toLogin;
    }

    public int getToPlatform() {
        return toPlatform;
    }

    public String getToPlatformName() {
        return toPlatformName;
    }

    public String getToUserName() {
        return toUserName;
    }

    public int getTransferDirection() {
        return transferDirection;
    }

    public String getTransferDirectionName() {
        return transferDirectionName;
    }

    public int getType() {
        return type;
    }

    public String getRawTypeName() {
        return typeName;
    }

    public String getUsdAmount() {
        return usdAmount;
    }

    public boolean isSameName() {
        return sameName;
    }

    public void setAccountype(String accountype) {
        this.accountype = accountype;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountPrefix(String amountPrefix) {
        this.amountPrefix = amountPrefix;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public void setFromBusinessType(String fromBusinessType) {
        this.fromBusinessType = fromBusinessType;
    }

    public void setFromBusinessTypeName(String fromBusinessTypeName) {
        this.fromBusinessTypeName = fromBusinessTypeName;
    }

    public void setFromLogin(String fromLogin) {
        this.fromLogin = fromLogin;
    }

    /**
     * Returns currency when transferDirection is 1 and toCurrency otherwise, the same branch as
     * getAmount. For example, direction 1 with currency "USD" and toCurrency "EUR" gives "USD",
     * and direction 2 with the same values gives "EUR".
     */
    @Override
    public String getUnit() {
        if(this.transferDirection == 1){
            return getCurrency();
        }else {
            return getToCurrency();
        }

    }

    public void setFromPlatform(int fromPlatform) {
        this.fromPlatform = fromPlatform;
    }

    /**
     * Uses the same branch as getUnit: direction 1 returns the amount field through getRawAmount,
     * and any other value returns toAmount. For example, amount "50.00" and toAmount "46.10" give
     * "50.00" for direction 1 and "46.10" for direction 0. Values pass through as strings, null
     * included.
     */
    @Override
    public String getAmount() {
        if(this.transferDirection == 1) {
            return getRawAmount();
        }else {
            return getToAmount();
        }
    }

    public void setFromPlatformName(String fromPlatformName) {
        this.fromPlatformName = fromPlatformName;
    }

    /**
     * Always 0 for transfers, so every transfer row reports the same bill id, unlike recharge
     * rows, which return their payType.
     */
    @Override
    public int getBillId() {
        return 0;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    @Override
    public int getDirection() {
        return getTransferDirection();
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Maps status to a color: 2 gives the yellow verify color, 9, 8 and 5 give red, 3 gives green,
     * and anything else, including 0, gives the hint text color. These sets differ from the
     * recharge rows, where for example 6 is yellow and 9 falls to the hint color, and changing one
     * class leaves the other as it is. Colors are looked up through ColorUtils on each call.
     */
    @Override
    public int getStateColor() {
        if(getStatus() ==2){
            return ColorUtils.getColor(R.color.yellow_verify_normal);
        }else if(getStatus() ==9||getStatus() ==8||getStatus() ==5){
            return ColorUtils.getColor(R.color.red_normal);
        }else if(getStatus() ==3){
            return ColorUtils.getColor(R.color.green_normal);
        }else {
            return ColorUtils.getColor(R.color.common_text_hint_color);
        }
    }

    public void setParentSaleName(String parentSaleName) {
        this.parentSaleName = parentSaleName;
    }

    @Override
    public String getTime() {
        return getCreateTime();
    }

    public void setSameName(boolean sameName) {
        this.sameName = sameName;
    }

    /**
     * Returns statusName as sent. It is not derived from status, so the state text and the state
     * color come from separate fields.
     */
    @Override
    public String getStateText() {
        return getStatusName();
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The id field doubles as the order number.
     */
    @Override
    public String getOrderNo() {
        return getId();
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Reports transferDirectionName, so the type label follows the direction name field rather
     * than typeName.
     */
    @Override
    public String getTypeName() {
        return getTransferDirectionName();
    }

    public void setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
    }

    public void setToAccountype(String toAccountype) {
        this.toAccountype = toAccountype;
    }

    public void setToAmount(String toAmount) {
        this.toAmount = toAmount;
    }

    public void setToBusinessType(String toBusinessType) {
        this.toBusinessType = toBusinessType;
    }

    public void setToBusinessTypeName(String toBusinessTypeName) {
        this.toBusinessTypeName = toBusinessTypeName;
    }

    public void setToCurrency(String toCurrency) {
        this.toCurrency = toCurrency;
    }

    public void setToLogin(String toLogin) {
        this.toLogin = toLogin;
    }

    public void setToPlatform(int toPlatform) {
        this.toPlatform = toPlatform;
    }

    public void setToPlatformName(String toPlatformName) {
        this.toPlatformName = toPlatformName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setTransferDirection(int transferDirection) {
        this.transferDirection = transferDirection;
    }

    public void setTransferDirectionName(String transferDirectionName) {
        this.transferDirectionName = transferDirectionName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUsdAmount(String usdAmount) {
        this.usdAmount = usdAmount;
    }

    public String getAccountype() {
        return accountype;
    }

    /**
     * Returns the amount field itself, whereas getAmount, the interface method, may return
     * toAmount instead.
     */
    public String getRawAmount() {
        return amount;
    }

    public String getAmountPrefix() {
        return amountPrefix;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExchange() {
        return exchange;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public String getFromBusinessType() {
        return fromBusinessType;
    }

    public String getFromBusinessTypeName() {
        return fromBusinessTypeName;
    }

    public String getFromLogin() {
        return fromLogin;
    }

    public int getFromPlatform() {
        return fromPlatform;
    }

    public String getFromPlatformName() {
        return fromPlatformName;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getId() {
        return id;
    }

    public String getParentSaleName() {
        return parentSaleName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }
}
