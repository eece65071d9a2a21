/*
 * Marks or unmarks one payment method as the default wallet. id names the method and defaulted
 * carries the flag; both go as parameters to a fixed path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 设置默认钱包
 */
public final class WalletDefaultApi implements IRequestApi {

    public WalletDefaultApi() {
    }

    /**
     * 付款方式uuid, 必填
     */
    private String          id;
    /**
     * 布尔, 默认:false, 默认值为true, 未设置为false
     */
    private boolean         defaulted;

    /**
     * defaulted stays false unless this is called with true.
     */
    public WalletDefaultApi setDefaulted(boolean defaulted) {
        this.defaulted = defaulted;
        return this;
    }

    public WalletDefaultApi setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "user/my/payments/wallet/default";
    }
}
