/*
 * Pairs an account environment string with its list of TradeBusinessTypeApi.Bean entries. Unlike
 * the lazily created lists in LeverageListEntity, getList returns null until setList has been
 * called.
 */
package com.obvitec.cpt.entity;

import com.obvitec.cpt.http.cptapi.TradeBusinessTypeApi;

import java.util.List;

public class LocalBusinessTypeEntity {

    private String accountEnv;
    private List<TradeBusinessTypeApi.Bean> list;

    public LocalBusinessTypeEntity() {
    }

    public String getAccountEnv() {
        return this.accountEnv;
    }

    public List<TradeBusinessTypeApi.Bean> getList() {
        return this.list;
    }

    public void setAccountEnv(String accountEnv) {
        this.accountEnv = accountEnv;
    }

    public void setList(List<TradeBusinessTypeApi.Bean> list) {
        this.list = list;
    }
}
