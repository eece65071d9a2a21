/*
 * Resolves trade-server text and a platform code for price alerts, preferring the active account
 * and falling back to configuration readers when none is active.
 */
package com.obvitec.cpt.ui.pushset;

import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.http.cptapi.ConfigIntReader;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.util.UserUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 价格提醒相关业务上下文工具类。
 *
 * 用于统一获取当前交易账户相关信息。
 */
public final class PriceAlertTradeContext {
    /** 共享实例。 */
    @NotNull
    public static final PriceAlertTradeContext INSTANCE = new PriceAlertTradeContext();

    /**
     * Private so INSTANCE remains the only instance.
     */
    private PriceAlertTradeContext() {
    }

    /**
     * 获取交易服务器信息；
     *
     * 当前账户不为空时返回其交易服务器信息，当前账户为空时从配置中读取，
     * 均无结果时返回空字符串。
     */
    @NotNull
    public final String getAccountId() {
        AccountEntity account = UserUtil.getInstance().getActiveAccount();
        // An active account whose trade server is null skips the configuration read and falls
        // through to the empty string.
        if (account != null) {
            String tradeServer = account.getTradeServer();
            if (tradeServer != null) {
                return tradeServer;
            }
        } else {
            String configured = ConfigStringReader.read();
            if (configured != null) {
                return configured;
            }
        }
        return "";
    }

    /**
     * 获取账户类型；
     *
     * 当前账户不为空时使用其平台类型，否则从配置中读取。
     */
    public final int getAccountType() {
        AccountEntity account = UserUtil.getInstance().getActiveAccount();
        // No empty fallback here: with no account, the configuration reader's value is returned
        // unchanged.
        return account != null ? account.getPlatform() : ConfigIntReader.read();
    }
}
