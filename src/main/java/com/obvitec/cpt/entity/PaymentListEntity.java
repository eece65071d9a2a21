/*
 * Carries the deposit options as Gson fills them: a BankEntity list, a WalletInfoEntity and a
 * datasource int. Fields whose keys are missing stay null, or 0 for datasource, so banks and
 * walletInfo need null checks before use.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description: 入金列表实体类
 */

public class PaymentListEntity {

    @SerializedName("banks")
    private List<BankEntity> banks;//银行
    @SerializedName("datasource")
    private int datasource;
    @SerializedName("walletInfo")
    private WalletInfoEntity walletInfo;//钱包信息

    public List<BankEntity> getBanks() {
        return banks;
    }

    public void setBanks(List<BankEntity> banks) {
        this.banks = banks;
    }

    public int getDatasource() {
        return datasource;
    }

    public void setDatasource(int datasource) {
        this.datasource = datasource;
    }

    public WalletInfoEntity getWalletInfo() {
        return walletInfo;
    }

    public void setWalletInfo(WalletInfoEntity walletInfo) {
        this.walletInfo = walletInfo;
    }
}
