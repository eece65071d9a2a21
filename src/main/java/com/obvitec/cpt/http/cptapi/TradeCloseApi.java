/*
 * Describes the request that closes a trade position: the non-ignored fields go out as request
 * parameters, and platform and env form part of the path. When the object is built, env, group and
 * platform each take the TradeAccount value if UserUtil reports an active account, and the Default
 * value if not. The chained setters then override them. Finish every setter call before the
 * request is sent, because getApi reads the fields at the moment it is called.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.util.UserUtil;

public final class TradeCloseApi implements IRequestApi {

    /**
     * Left out of the request parameters, so env reaches the server only through the path that
     * getApi builds.
     */
    @HttpIgnore
    private String env = UserUtil.getInstance().getActiveAccount() != null ? TradeAccountEnv.get() : DefaultTradeEnv.get();

    @HttpIgnore
    private String group = UserUtil.getInstance().getActiveAccount() != null ? TradeAccountGroup.get() : DefaultTradeGroup.get();

    @HttpIgnore
    private int platform = UserUtil.getInstance().getActiveAccount() != null ? TradeAccountPlatform.get() : DefaultTradePlatform.get();

    private String login;

    private String lots;

    private String price;

    private String symbol;

    private String ticket;

    private int type;

    private String closeType;

    @Override
    public String getApi() {
        // With platform 3 and env "live", this yields "trade/3/live/close". env is inserted as is,
        // with no encoding.
        return "trade/" + platform + "/" + env + "/close";
    }

    public TradeCloseApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public TradeCloseApi setGroup(String group) {
        this.group = group;
        return this;
    }

    public TradeCloseApi setLogin(String login) {
        this.login = login;
        return this;
    }

    public TradeCloseApi setLots(String lots) {
        this.lots = lots;
        return this;
    }

    public TradeCloseApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public TradeCloseApi setPrice(String price) {
        this.price = price;
        return this;
    }

    public TradeCloseApi setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public TradeCloseApi setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }

    public TradeCloseApi setType(int type) {
        this.type = type;
        return this;
    }

    public TradeCloseApi setCloseType(String closeType) {
        this.closeType = closeType;
        return this;
    }
}
