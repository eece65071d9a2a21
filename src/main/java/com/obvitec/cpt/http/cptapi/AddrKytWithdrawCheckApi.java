/*
 * Describes the user/v2/users/addr-kyt/withdraw/check request. It takes the same chain name,
 * destination address and token name as AddrKytCheckApi, each through a setter returning this, and
 * its Bean likewise reads back a kytId string under the kytId JSON key.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public final class AddrKytWithdrawCheckApi implements IRequestApi{

    /**
     * Null until setChainName is called; toAddress and tokenName likewise stay null until their
     * setters run.
     */
    private String chainName;

    private String toAddress;

    private String tokenName;

    public AddrKytWithdrawCheckApi setChainName(String chainName) {
        this.chainName = chainName;
        return this;
    }
    public AddrKytWithdrawCheckApi setToAddress(String toAddress) {
        this.toAddress = toAddress;
        return this;
    }
    public AddrKytWithdrawCheckApi setTokenName(String tokenName) {
        this.tokenName = tokenName;
        return this;
    }

    @Override
    public String getApi() {
        return "user/v2/users/addr-kyt/withdraw/check";
    }

    /**
     * Static nested, so it can be made without an enclosing request instance.
     */
    public static class Bean{
        @SerializedName("kytId")
        private String kytId;

        public String getKytId() {
            return kytId;
        }

        public void setKytId(String kytId) {
            this.kytId = kytId;
        }
    }
}
