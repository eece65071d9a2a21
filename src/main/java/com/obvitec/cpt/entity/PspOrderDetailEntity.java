/*
 * Models a PSP order detail that Gson fills through the @SerializedName keys: a top-level record
 * with deposit flags and bank info, a nested Psp record, and under it a PaymentOrder and a
 * PspConfigExt. Every class is a plain mutable holder with getters and setters, and nothing is
 * checked or derived except in getPaymentOrderJson. That method walks psp, then paymentOrder, then
 * url, and parses that string as a JSON object. Keys are camelCase at the top level and in
 * PaymentOrder but snake_case in Psp and PspConfigExt, so a renamed field must keep its annotation
 * value to stay bound.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class PspOrderDetailEntity {

    /**
     * Gson fills this from the nested object under "depositBankInfo". It stays null when that key
     * is missing or null, so callers must check it before reading its fields.
     */
    @SerializedName("depositBankInfo")
    private DepositBankInfo depositBankInfo;
    /**
     * Raw integer from the response, left at 0 when the key is absent. No code here maps it to
     * named values.
     */
    @SerializedName("depositOperation")
    private int depositOperation;
    /**
     * Left at false when the key is absent, like isRequiredBank below.
     */
    @SerializedName("enablePayment")
    private boolean enablePayment;
    /**
     * The JSON key keeps the "is" prefix while the accessors are isRequiredBank and
     * setRequiredBank. The annotation, not the method names, decides the binding.
     */
    @SerializedName("isRequiredBank")
    private boolean isRequiredBank;
    /**
     * Root of the chain that getPaymentOrderJson reads. A null here makes that method return an
     * empty object instead of throwing.
     */
    @SerializedName("psp")
    private Psp psp;

    public DepositBankInfo getDepositBankInfo() {
        return depositBankInfo;
    }

    public int getDepositOperation() {
        return depositOperation;
    }

    // 支付订单的 url 字段内容为 JSON，解析失败时返回空对象
    public JSONObject getPaymentOrderJson() {
        // Any exception thrown while walking the chain or parsing is caught. A null psp or
        // paymentOrder raises a NullPointerException, and url text that is not a JSON object
        // raises a parse error.
        try {
            return new JSONObject(getPsp().getPaymentOrder().getUrl());
        }catch (Exception e){
            // The failure is only printed to standard error. A caller cannot tell a failed parse
            // from a url that held "{}", because both give an empty object.
            e.printStackTrace();
        }
        // A new empty object is built on each call, so a caller may add keys to it without
        // affecting later calls. A successful parse is also rebuilt on each call and is not
        // cached.
        return new JSONObject();
    }

    public Psp getPsp() {
        return psp;
    }

    public boolean isEnablePayment() {
        return enablePayment;
    }

    public boolean isRequiredBank() {
        return isRequiredBank;
    }

    public void setDepositBankInfo(DepositBankInfo depositBankInfo) {
        this.depositBankInfo = depositBankInfo;
    }

    public void setDepositOperation(int depositOperation) {
        this.depositOperation = depositOperation;
    }

    public void setEnablePayment(boolean enablePayment) {
        this.enablePayment = enablePayment;
    }

    public void setRequiredBank(boolean requiredBank) {
        isRequiredBank = requiredBank;
    }

    public void setPsp(Psp psp) {
        this.psp = psp;
    }

    public static class DepositBankInfo {

        /**
         * Each of the four strings stays null when its key is missing from the response.
         */
        private String bankName;
        private String destBankAccName;
        private String destBankAccNo;
        private String destBankCode;

        public String getBankName() {
            return bankName;
        }

        public String getDestBankAccName() {
            return destBankAccName;
        }

        public String getDestBankAccNo() {
            return destBankAccNo;
        }

        public String getDestBankCode() {
            return destBankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setDestBankAccName(String destBankAccName) {
            this.destBankAccName = destBankAccName;
        }

        public void setDestBankAccNo(String destBankAccNo) {
            this.destBankAccNo = destBankAccNo;
        }

        public void setDestBankCode(String destBankCode) {
            this.destBankCode = destBankCode;
        }
    }

    /**
     * Channel and status data for one provider order. Its keys are snake_case, so "order_num"
     * binds to orderNum and "channel_img" to channelImg.
     */
    public static class Psp {

        @SerializedName("channel_img")
        private String channelImg;
        @SerializedName("channel_name")
        private String channelName;
        @SerializedName("create_by")
        private String createBy;
        /**
         * Create and modify times stay as the raw strings received. No parsing or time zone
         * handling happens in this class.
         */
        @SerializedName("create_time")
        private String createTime;
        /**
         * depositStatus and withdrawStatus are raw integers that default to 0 when absent. Their
         * meanings are not defined in this class.
         */
        @SerializedName("deposit_status")
        private int depositStatus;
        /**
         * Psp, PaymentOrder and PspConfigExt each bind their own "id" key inside their own JSON
         * object, so the three ids are separate values.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("modify_by")
        private String modifyBy;
        @SerializedName("modify_by_name")
        private String modifyByName;
        @SerializedName("modify_time")
        private String modifyTime;
        @SerializedName("order_num")
        private String orderNum;
        /**
         * Holds the url string that getPaymentOrderJson parses. It is null when "payment_order" is
         * missing, which sends that method to its empty-object result.
         */
        @SerializedName("payment_order")
        private PaymentOrder paymentOrder;
        /**
         * Per-provider limits and currencies, read from the "psp_config_ext" object. It stays null
         * when that key is absent.
         */
        @SerializedName("psp_config_ext")
        private PspConfigExt pspConfigExt;
        @SerializedName("withdraw_status")
        private int withdrawStatus;

        public String getChannelImg() {
            return channelImg;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDepositStatus() {
            return depositStatus;
        }

        public int getId() {
            return id;
        }

        public String getModifyBy() {
            return modifyBy;
        }

        public String getModifyByName() {
            return modifyByName;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public PaymentOrder getPaymentOrder() {
            return paymentOrder;
        }

        public PspConfigExt getPspConfigExt() {
            return pspConfigExt;
        }

        public int getWithdrawStatus() {
            return withdrawStatus;
        }

        public void setChannelImg(String channelImg) {
            this.channelImg = channelImg;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDepositStatus(int depositStatus) {
            this.depositStatus = depositStatus;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModifyBy(String modifyBy) {
            this.modifyBy = modifyBy;
        }

        public void setModifyByName(String modifyByName) {
            this.modifyByName = modifyByName;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setPaymentOrder(PaymentOrder paymentOrder) {
            this.paymentOrder = paymentOrder;
        }

        public void setPspConfigExt(PspConfigExt pspConfigExt) {
            this.pspConfigExt = pspConfigExt;
        }

        public void setWithdrawStatus(int withdrawStatus) {
            this.withdrawStatus = withdrawStatus;
        }

        /**
         * Keys here are camelCase and match the field names, except "is_credit_card".
         */
        public static class PaymentOrder {

            /**
             * amount and actualAmount are int while fee is a String, so fee must be parsed before
             * it can be combined with them. No unit for the amounts is stated in this class.
             */
            @SerializedName("actualAmount")
            private int actualAmount;
            @SerializedName("amount")
            private int amount;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("currency")
            private String currency;
            @SerializedName("fee")
            private String fee;
            @SerializedName("id")
            private int id;
            /**
             * This is the only snake_case key in this class. Its accessors are isCreditCard and
             * setCreditCard, without the "is" on the setter.
             */
            @SerializedName("is_credit_card")
            private boolean isCreditCard;
            @SerializedName("modifyTime")
            private String modifyTime;
            @SerializedName("orderNo")
            private String orderNo;
            @SerializedName("outNo")
            private String outNo;
            /**
             * outType, payStatus and pspChannel are bare integers that default to 0 when absent.
             * No named values are defined for them here.
             */
            @SerializedName("outType")
            private int outType;
            @SerializedName("payStatus")
            private int payStatus;
            @SerializedName("payUserId")
            private int payUserId;
            @SerializedName("payUserName")
            private String payUserName;
            @SerializedName("payeeBankName")
            private String payeeBankName;
            @SerializedName("payeeCardId")
            private String payeeCardId;
            @SerializedName("paymentHandleToken")
            private String paymentHandleToken;
            @SerializedName("pspChannel")
            private int pspChannel;
            @SerializedName("pspOrderNo")
            private String pspOrderNo;
            @SerializedName("returnCode")
            private String returnCode;
            @SerializedName("returnMsg")
            private String returnMsg;
            @SerializedName("sysNo")
            private String sysNo;
            /**
             * A bare int with no unit given in this class. It is 0 when the key is missing.
             */
            @SerializedName("timeOut")
            private int timeOut;
            /**
             * getPaymentOrderJson expects this to hold JSON object text. Text that does not parse
             * as an object, such as a bare address, makes that method return an empty object.
             */
            @SerializedName("url")
            private String url;
            /**
             * Kept as received, and null when absent. Nothing in this class reads or checks it.
             */
            @SerializedName("walletAddress")
            private String walletAddress;

            public int getActualAmount() {
                return actualAmount;
            }

            public int getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCurrency() {
                return currency;
            }

            public String getFee() {
                return fee;
            }

            public int getId() {
                return id;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOutNo() {
                return outNo;
            }

            public int getOutType() {
                return outType;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public int getPayUserId() {
                return payUserId;
            }

            public String getPayUserName() {
                return payUserName;
            }

            public String getPayeeBankName() {
                return payeeBankName;
            }

            public String getPayeeCardId() {
                return payeeCardId;
            }

            public String getPaymentHandleToken() {
                return paymentHandleToken;
            }

            public int getPspChannel() {
                return pspChannel;
            }

            public String getPspOrderNo() {
                return pspOrderNo;
            }

            public String getReturnCode() {
                return returnCode;
            }

            public String getReturnMsg() {
                return returnMsg;
            }

            public String getSysNo() {
                return sysNo;
            }

            public int getTimeOut() {
                return timeOut;
            }

            public String getUrl() {
                return url;
            }

            public String getWalletAddress() {
                return walletAddress;
            }

            public boolean isCreditCard() {
                return isCreditCard;
            }

            public void setActualAmount(int actualAmount) {
                this.actualAmount = actualAmount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Sets the field bound to "is_credit_card". The setter name drops the "is" prefix that
             * the getter and field keep.
             */
            public void setCreditCard(boolean creditCard) {
                isCreditCard = creditCard;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOutNo(String outNo) {
                this.outNo = outNo;
            }

            public void setOutType(int outType) {
                this.outType = outType;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public void setPayUserId(int payUserId) {
                this.payUserId = payUserId;
            }

            public void setPayUserName(String payUserName) {
                this.payUserName = payUserName;
            }

            public void setPayeeBankName(String payeeBankName) {
                this.payeeBankName = payeeBankName;
            }

            public void setPayeeCardId(String payeeCardId) {
                this.payeeCardId = payeeCardId;
            }

            public void setPaymentHandleToken(String paymentHandleToken) {
                this.paymentHandleToken = paymentHandleToken;
            }

            public void setPspChannel(int pspChannel) {
                this.pspChannel = pspChannel;
            }

            public void setPspOrderNo(String pspOrderNo) {
                this.pspOrderNo = pspOrderNo;
            }

            public void setReturnCode(String returnCode) {
                this.returnCode = returnCode;
            }

            public void setReturnMsg(String returnMsg) {
                this.returnMsg = returnMsg;
            }

            public void setSysNo(String sysNo) {
                this.sysNo = sysNo;
            }

            public void setTimeOut(int timeOut) {
                this.timeOut = timeOut;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWalletAddress(String walletAddress) {
                this.walletAddress = walletAddress;
            }
        }

        /**
         * Provider configuration bound from snake_case keys. Currencies, deposit limits and the
         * auto deposit amount are kept as strings.
         */
        public static class PspConfigExt {

            /**
             * autoDeposit and supportApp are raw integers that default to 0 when absent. This
             * class gives them no named values.
             */
            @SerializedName("auto_deposit")
            private int autoDeposit;
            @SerializedName("auto_deposit_amount")
            private String autoDepositAmount;
            @SerializedName("create_by")
            private String createBy;
            @SerializedName("create_time")
            private String createTime;
            @SerializedName("deposit_currency")
            private String depositCurrency;
            @SerializedName("id")
            private int id;
            @SerializedName("modify_by")
            private String modifyBy;
            @SerializedName("modify_time")
            private String modifyTime;
            @SerializedName("psp_config_id")
            private int pspConfigId;
            /**
             * The limits are strings exactly as received, so compare them only after converting,
             * for example with BigDecimal. Plain string comparison would rank "100" below "20".
             */
            @SerializedName("single_max_deposit")
            private String singleMaxDeposit;
            @SerializedName("single_min_deposit")
            private String singleMinDeposit;
            @SerializedName("support_app")
            private int supportApp;
            @SerializedName("withdraw_currency")
            private String withdrawCurrency;
            /**
             * A free-form string kept as received. No format is checked here.
             */
            @SerializedName("withdraw_way")
            private String withdrawWay;

            public int getAutoDeposit() {
                return autoDeposit;
            }

            public String getAutoDepositAmount() {
                return autoDepositAmount;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDepositCurrency() {
                return depositCurrency;
            }

            public int getId() {
                return id;
            }

            public String getModifyBy() {
                return modifyBy;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public int getPspConfigId() {
                return pspConfigId;
            }

            public String getSingleMaxDeposit() {
                return singleMaxDeposit;
            }

            public String getSingleMinDeposit() {
                return singleMinDeposit;
            }

            public int getSupportApp() {
                return supportApp;
            }

            public String getWithdrawCurrency() {
                return withdrawCurrency;
            }

            public String getWithdrawWay() {
                return withdrawWay;
            }

            public void setAutoDeposit(int autoDeposit) {
                this.autoDeposit = autoDeposit;
            }

            public void setAutoDepositAmount(String autoDepositAmount) {
                this.autoDepositAmount = autoDepositAmount;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDepositCurrency(String depositCurrency) {
                this.depositCurrency = depositCurrency;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setModifyBy(String modifyBy) {
                this.modifyBy = modifyBy;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setPspConfigId(int pspConfigId) {
                this.pspConfigId = pspConfigId;
            }

            public void setSingleMaxDeposit(String singleMaxDeposit) {
                this.singleMaxDeposit = singleMaxDeposit;
            }

            public void setSingleMinDeposit(String singleMinDeposit) {
                this.singleMinDeposit = singleMinDeposit;
            }

            public void setSupportApp(int supportApp) {
                this.supportApp = supportApp;
            }

            public void setWithdrawCurrency(String withdrawCurrency) {
                this.withdrawCurrency = withdrawCurrency;
            }

            public void setWithdrawWay(String withdrawWay) {
                this.withdrawWay = withdrawWay;
            }
        }
    }
}
