/*
 * Gathers copy-trading settings (two rates, two ids, follow mode and user name) through chained
 * setters for the add-sub endpoint. Every field is boxed, so any field left unset stays null.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 跟单配置添加
 */
public class MamAddSubApi  implements IRequestApi {
    /**
     * Rates are Double and ids are Long. Values are stored exactly as passed, with no range or
     * sign check.
     */
    private  Double accountRate;
    private Long mamId;
    private Long accountLogin;
    private Double agentRate;
    private  Integer followMode;
    private String userName;

    public MamAddSubApi setAccountRate(Double accountRate) {
        this.accountRate = accountRate;
        return this;
    }

    public MamAddSubApi setMamId(Long mamId) {
        this.mamId = mamId;
        return this;
    }

    // 账户id
    public MamAddSubApi setAccountLogin(Long accountLogin) {
        this.accountLogin = accountLogin;
        return this;
    }

    public MamAddSubApi setAgentRate(Double agentRate) {
        this.agentRate = agentRate;
        return this;
    }

    public MamAddSubApi setFollowMode(Integer followMode) {
        this.followMode = followMode;
        return this;
    }

    public MamAddSubApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/mam/addSub";
    }
}
