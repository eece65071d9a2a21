/*
 * Builds a request to add wallets. The list of WalletInfoEntity.Wallets, a coin name, an optional
 * video address and the verification codes are set through chained setters and sent to a fixed
 * path. The field notes require at least one of verifyCode and gaVerifyCode, but this class does
 * not enforce it.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.entity.WalletInfoEntity;

import java.util.List;

/**
 * 增加钱包
 */
public final class WalletAddApi implements IRequestApi {

    public WalletAddApi() {
    }

    private List<WalletInfoEntity.Wallets> wallets;
    private String                verifyCode;//验证码 (不带GA验证码必填)
    private String                gaVerifyCode;//GA验证码 (不带验证码必填)
    /**
     * Starts as USDT and stays so unless setCoinName replaces it. Passing null replaces it as
     * well.
     */
    private String                coinName      ="USDT";
    private String                videoAddress;
    private String                cellVerifyCode;

    public WalletAddApi setCellVerifyCode(String cellVerifyCode) {
        this.cellVerifyCode = cellVerifyCode;
        return this;
    }

    public WalletAddApi setCoinName(String coinName) {
        this.coinName = coinName;
        return this;
    }

    public WalletAddApi setGaVerifyCode(String gaVerifyCode) {
        this.gaVerifyCode = gaVerifyCode;
        return this;
    }

    public WalletAddApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public WalletAddApi setVideoAddress(String videoAddress) {
        this.videoAddress = videoAddress;
        return this;
    }

    /**
     * Stores the caller's list itself rather than a copy, so changes made to that list before
     * sending show up in the request.
     */
    public WalletAddApi setWallets(List<WalletInfoEntity.Wallets> wallets) {
        this.wallets = wallets;
        return this;
    }

    @Override
    public String getApi() {
        return "user/v5/my/payments/add/wallet";
    }
}
