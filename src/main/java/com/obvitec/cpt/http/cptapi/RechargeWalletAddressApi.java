/*
 * Fetches a chain deposit address for an account and pay type. It chooses the v2 path when the
 * data source is "1" and reads the reply into Bean.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;

public final class RechargeWalletAddressApi implements IRequestApi {
    /**
     * accountId is a long here, while most other requests in this package hold it as a String, so
     * callers convert it before setting it.
     */
    private long accountId;
    private int payType;

    public RechargeWalletAddressApi setAccountId(long accountId) {
        this.accountId = accountId;
        return this;
    }

    public RechargeWalletAddressApi setPayType(int payType) {
        this.payType = payType;
        return this;
    }

    @Override
    public String getApi() {
        // With no logged-in user the config data source decides. A user's value is turned into
        // text first, so a value of 1 matches "1".
        String dataSource = UserUtil.getInstance().getUser() == null ? ConfigUtil.getInstance().getDataSource() : String.valueOf(UserUtil.getInstance().getUser().getDataSource());
        if ("1".equalsIgnoreCase(dataSource)) {
            return "v2/payment/psp/getChainAddress";
        } else {
            return "payment/psp/getChainAddress";
        }
    }

    /**
     * The SerializedName keys bind qrCode and qrCodeWithTemplate to the reply fields of the same
     * names.
     */
    public static final class Bean {
        @SerializedName("qrCode")
        private String qrCode;
        @SerializedName("qrCodeWithTemplate")
        private String qrCodeWithTemplate;

        public String getQrCode() {
            return qrCode;
        }

        public String getQrCodeWithTemplate() {
            return qrCodeWithTemplate;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setQrCodeWithTemplate(String qrCodeWithTemplate) {
            this.qrCodeWithTemplate = qrCodeWithTemplate;
        }
    }
}
