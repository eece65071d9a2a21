/*
 * Describes the request that opens a trade. The order details are sent as request parameters, and
 * platform and env are placed in the path. env, group and platform start from the active account's
 * values if UserUtil has an active account, and from the defaults if not. setEnv and setPlatform
 * change the path only if they are called before the request is sent.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.util.UserUtil;

public final class TradeOpenApi implements IRequestApi {

    private String comment;

    private String login;

    private String lots;

    private String price;

    private String priceTrigger;

    private String sl;

    private String symbol;

    private String tp;

    /**
     * type is a primitive, so it is sent as 0 unless setType is called. The String fields above
     * stay null until they are set.
     */
    private int type;

    /**
     * The three ignored fields are excluded from the parameters, and each one is chosen once, when
     * the object is constructed.
     */
    @HttpIgnore
    private String env = UserUtil.getInstance().getActiveAccount() != null ? TradeAccountEnv.get() : DefaultTradeEnv.get();

    @HttpIgnore
    private String group = UserUtil.getInstance().getActiveAccount() != null ? TradeAccountGroup.get() : DefaultTradeGroup.get();

    @HttpIgnore
    private int platform = UserUtil.getInstance().getActiveAccount() != null ? TradeAccountPlatform.get() : DefaultTradePlatform.get();

    @Override
    public String getApi() {
        // With platform 2 and env "demo", this yields "trade/2/demo/open", with env placed
        // unencoded.
        return "trade/" + platform + "/" + env + "/open";
    }
    public TradeOpenApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public TradeOpenApi setGroup(String group) {
        this.group = group;
        return this;
    }

    public TradeOpenApi setLogin(String login) {
        this.login = login;
        return this;
    }

    public TradeOpenApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public TradeOpenApi setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public TradeOpenApi setLots(String lots) {
        this.lots = lots;
        return this;
    }

    public TradeOpenApi setPrice(String price) {
        this.price = price;
        return this;
    }

    public TradeOpenApi setPriceTrigger(String priceTrigger) {
        this.priceTrigger = priceTrigger;
        return this;
    }

    public TradeOpenApi setSl(String sl) {
        this.sl = sl;
        return this;
    }

    public TradeOpenApi setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public TradeOpenApi setTp(String tp) {
        this.tp = tp;
        return this;
    }

    public TradeOpenApi setType(int type) {
        this.type = type;
        return this;
    }
}
