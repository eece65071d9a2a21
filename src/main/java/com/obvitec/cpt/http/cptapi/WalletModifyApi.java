/*
 * Edits an existing wallet entry. uuid selects the entry by going into the path, while the wallet
 * list, coin name, video address and verification codes go as parameters. Setters return this for
 * chaining.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.entity.WalletInfoEntity;

import java.util.List;

/**
 * 修改钱包地址
 */
public final class WalletModifyApi implements IRequestApi {

    public WalletModifyApi() {
    }

    /**
     * Marked HttpIgnore so it stays out of the parameters and is used only by getApi.
     */
    @HttpIgnore
    private String                uuid;//钱包地址唯一标识
    private List<WalletInfoEntity.Wallets> wallets;
    private String                verifyCode;//验证码 条件必填: gaVerifyCode为空时必填
    private String                gaVerifyCode;//GA验证码 条件必填: verifyCode为空时必填
    private String                cellVerifyCode;
    private String                videoAddress;
    /**
     * Starts as USDT, as in WalletAddApi, unless setCoinName changes it.
     */
    private String                coinName = "USDT";

    public WalletModifyApi setCellVerifyCode(String cellVerifyCode) {
        this.cellVerifyCode = cellVerifyCode;
        return this;
    }

    public WalletModifyApi setCoinName(String coinName) {
        this.coinName = coinName;
        return this;
    }

    public WalletModifyApi setGaVerifyCode(String gaVerifyCode) {
        this.gaVerifyCode = gaVerifyCode;
        return this;
    }

    public WalletModifyApi setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public WalletModifyApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }

    public WalletModifyApi setVideoAddress(String videoAddress) {
        this.videoAddress = videoAddress;
        return this;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list are seen here.
     */
    public WalletModifyApi setWallets(List<WalletInfoEntity.Wallets> walletsBeans) {
        this.wallets = walletsBeans;
        return this;
    }

    @Override
    public String getApi() {
        // If setUuid was never called, the path contains the text null, so setUuid must run before
        // the request is sent.
        return "user/v5/my/payments/" + uuid + "/edit/wallet";
    }
}
