/*
 * Holds one recharge bill row, filled by Gson from the keys named in each @SerializedName, and
 * adapts it to BillItemFragment.BillEntity so bill list code can render it without knowing its
 * fields. The interface methods are thin mappings: depositCurrency becomes the unit, payType the
 * bill id, type the direction, id the order number, createTime the time, statusName the state text
 * and typeName the type name. Only the amount and the state color make a choice, and both branch
 * on the integer status, so that field drives most of what the row shows. The other members are
 * plain getters and setters with no state shared between calls.
 */
package com.obvitec.cpt.entity;

import com.blankj.utilcode.util.ColorUtils;
import com.google.gson.annotations.SerializedName;
import com.obvitec.cpt.R;
import com.obvitec.cpt.ui.fragment.BillItemFragment;

import org.json.JSONObject;

public class BillRechargeEntity implements BillItemFragment.BillEntity {
    @SerializedName(value = "accountId")
    private String accountId;
    @SerializedName(value = "actualOriginAmount")
    private String actualOriginAmount;
    @SerializedName(value = "agentAccountId")
    private String agentAccountId;
    @SerializedName(value = "agentUserName")
    private String agentUserName;
    @SerializedName(value = "baseActualAmount")
    private String baseActualAmount;
    @SerializedName(value = "businessType")
    private String businessType;
    @SerializedName(value = "businessTypeName")
    private String businessTypeName;
    @SerializedName(value = "createTime")
    private String createTime;
    @SerializedName(value = "depositActualAmount")
    private String depositActualAmount;
    @SerializedName(value = "depositAmount")
    private String depositAmount;
    @SerializedName(value = "depositCurrency")
    private String depositCurrency;
    @SerializedName(value = "exchange")
    private String exchange;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "login")
    private String login;
    @SerializedName(value = "paramMap")
    private JSONObject paramMap;
    @SerializedName(value = "parentSale")
    private String parentSale;
    @SerializedName(value = "parentSaleUserName")
    private String parentSaleUserName;
    @SerializedName(value = "payAmount")
    private String payAmount;
    @SerializedName(value = "payCurrency")
    private String payCurrency;
    @SerializedName(value = "payInterval")
    private int payInterval;
    /**
     * Returned as the bill id by getBillId. As a primitive it reads 0 when the key is absent from
     * the JSON.
     */
    @SerializedName(value = "payType")
    private int payType;
    @SerializedName(value = "payTypeName")
    private String payTypeName;
    @SerializedName(value = "payUrl")
    private String payUrl;
    @SerializedName(value = "platform")
    private int platform;
    @SerializedName(value = "protocol")
    private String protocol;
    /**
     * Read by both getAmount and getStateColor. A missing key leaves it at 0, which matches none
     * of the listed codes, so the row gets the hint color and the deposit amount.
     */
    @SerializedName(value = "status")
    private int status;
    @SerializedName(value = "statusName")
    private String statusName;
    /**
     * Returned unchanged as the row's direction by getDirection, with no mapping of its values.
     */
    @SerializedName(value = "type")
    private int type;
    @SerializedName(value = "typeName")
    private String typeName;
    @SerializedName(value = "userName")
    private String userName;

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public int getPayInterval() {
        return payInterval;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public int getPlatform() {
        return platform;
    }

    public String getProtocol() {
        return protocol;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getType() {
        return type;
    }

    /**
     * The interface's getTypeName forwards here, so both names return the same typeName value.
     */
    public String getRawTypeName() {
        return typeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActualOriginAmount(String actualOriginAmount) {
        this.actualOriginAmount = actualOriginAmount;
    }

    public void setAgentAccountId(String agentAccountId) {
        this.agentAccountId = agentAccountId;
    }

    public void setAgentUserName(String agentUserName) {
        this.agentUserName = agentUserName;
    }

    public void setBaseActualAmount(String baseActualAmount) {
        this.baseActualAmount = baseActualAmount;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepositActualAmount(String depositActualAmount) {
        this.depositActualAmount = depositActualAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDepositCurrency(String depositCurrency) {
        this.depositCurrency = depositCurrency;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The unit is always depositCurrency. It does not switch with status the way getAmount does,
     * even when the amount comes from baseActualAmount.
     */
    @Override
    public String getUnit() {
        return getDepositCurrency();
    }

    public void setLogin(String login) {
        this.login = login;
    }

    /**
     * Picks the amount string by status: 3 yields baseActualAmount, and any other value yields
     * depositAmount. For example, status 3 with baseActualAmount "100.00" and depositAmount
     * "105.00" returns "100.00". Status 2 with the same values returns "105.00". The string is
     * returned as stored, null included, with no parsing or formatting.
     */
    @Override
    public String getAmount() {

        if(this.status == 3){
            return getBaseActualAmount();
        }
        return getDepositAmount();

    }

    public void setParamMap(JSONObject paramMap) {
        this.paramMap = paramMap;
    }

    /**
     * Reuses payType as the bill id, so rows that share a payType report the same id.
     */
    @Override
    public int getBillId() {
        return this.payType;
    }

    public void setParentSale(String parentSale) {
        this.parentSale = parentSale;
    }

    @Override
    public int getDirection() {
        return getType();
    }

    public void setParentSaleUserName(String parentSaleUserName) {
        this.parentSaleUserName = parentSaleUserName;
    }

    /**
     * Maps status to a color resource in four bands. Codes 2, 11, 111 and 6 give the yellow verify
     * color, 13, 7 and 5 give red, and 3 gives green. Anything else, including 0 from a missing
     * key, gives the hint text color. For example, status 111 matches the first band and returns
     * yellow. Each comparison calls getStatus again, and the color is looked up through ColorUtils
     * on every call rather than cached.
     */
    @Override
    public int getStateColor() {
        if(getStatus() == 2||getStatus() == 11||getStatus() == 111||getStatus() == 6){
            return ColorUtils.getColor(R.color.yellow_verify_normal);
        }else if(getStatus() == 13||getStatus() == 7||getStatus() == 5){
            return ColorUtils.getColor(R.color.red_normal);
        }else if(getStatus() == 3){
            return ColorUtils.getColor(R.color.green_normal);
        }else {
            return ColorUtils.getColor(R.color.common_text_hint_color);
        }

    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    @Override
    public String getTime() {
        return getCreateTime();
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    /**
     * Returns the server-sent statusName as is. It is not derived from status, so the text and the
     * color come from separate fields.
     */
    @Override
    public String getStateText() {
        return getStatusName();
    }

    public void setPayInterval(int payInterval) {
        this.payInterval = payInterval;
    }

    /**
     * The id field doubles as the order number.
     */
    @Override
    public String getOrderNo() {
        return getId();
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    @Override
    public String getTypeName() {
        return getRawTypeName();
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getActualOriginAmount() {
        return actualOriginAmount;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getAgentAccountId() {
        return agentAccountId;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getAgentUserName() {
        return agentUserName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBaseActualAmount() {
        return baseActualAmount;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDepositActualAmount() {
        return depositActualAmount;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getDepositCurrency() {
        return depositCurrency;
    }

    public String getExchange() {
        return exchange;
    }

    public String getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public JSONObject getParamMap() {
        return paramMap;
    }

    public String getParentSale() {
        return parentSale;
    }

    public String getParentSaleUserName() {
        return parentSaleUserName;
    }
}
