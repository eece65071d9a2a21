/*
 * Wraps either a bank or a wallet as one payment method, so a single list can mix both. Each
 * one-argument constructor fills exactly one side.
 */
package com.obvitec.cpt.entity;

/**
 * @Description: 支付方式实体类（银行或钱包）
 */

public class PaymentEntity {

    public static final int TYPE_BANK = 1;
    public static final int TYPE_WALLET = 2;

    private BankEntity bankEntity;
    private WalletInfoEntity.Wallets walletEntity;

    public PaymentEntity() {
    }

    public PaymentEntity(BankEntity bankEntity) {
        this.bankEntity = bankEntity;
    }

    public PaymentEntity(WalletInfoEntity.Wallets walletInfoBean) {
        this.walletEntity = walletInfoBean;
    }

    /**
     * Decided only by bankEntity. A non-null bank gives TYPE_BANK, and everything else reports
     * TYPE_WALLET, including an instance from the no-argument constructor that holds neither.
     */
    public int getPaymentType() {
        return bankEntity != null ? TYPE_BANK : TYPE_WALLET;
    }

    public BankEntity getBankEntity() {
        return bankEntity;
    }

    public void setBankEntity(BankEntity bankEntity) {
        this.bankEntity = bankEntity;
    }

    public WalletInfoEntity.Wallets getWalletEntity() {
        return walletEntity;
    }

    public void setWalletEntity(WalletInfoEntity.Wallets walletEntity) {
        this.walletEntity = walletEntity;
    }
}
