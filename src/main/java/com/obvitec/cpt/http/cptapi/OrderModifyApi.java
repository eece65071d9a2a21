/*
 * Builds a request that modifies an existing order, identified by ticket and login. It sends new
 * expiration, price, trigger price, stop loss, take profit and type values. Its path is assembled
 * from platform and env, which are picked at construction in the same way as for the delete
 * request.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.util.UserUtil;

public final class OrderModifyApi implements IRequestApi {
    @HttpIgnore
    private String env = UserUtil.getInstance().getActiveAccount() != null ? ActiveAccountEnv.get() : DefaultAccountEnv.get();
    @HttpIgnore
    private String group = UserUtil.getInstance().getActiveAccount() != null ? ActiveAccountGroup.get() : DefaultAccountGroup.get();
    @HttpIgnore
    private int platform = UserUtil.getInstance().getActiveAccount() != null ? ActiveAccountPlatform.get() : DefaultAccountPlatform.get();
    private String ticket;

    private String login;

    /**
     * expiration and type are primitives, so they read 0 when unset, while the String price, stop
     * loss and take profit fields stay null.
     */
    private long expiration;

    private String price;

    private String priceTrigger;

    private String sl;

    private String tp;

    private int type;

    public OrderModifyApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public OrderModifyApi setGroup(String group) {
        this.group = group;
        return this;
    }
    public OrderModifyApi setExpiration(long expiration) {
        this.expiration = expiration;
        return this;
    }

    public OrderModifyApi setLogin(String login) {
        this.login = login;
        return this;
    }
    public OrderModifyApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public OrderModifyApi setPrice(String price) {
        this.price = price;
        return this;
    }
    public OrderModifyApi setSl(String sl) {
        this.sl = sl;
        return this;
    }

    @Override
    public String getApi() {
        // Example: platform 2 and env "demo" produce trade/2/demo/modify. setPlatform or setEnv
        // must be called before the path is read for it to change.
        return "trade/"+platform+"/" + env + "/modify";
    }
    public OrderModifyApi setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }

    public OrderModifyApi setTp(String tp) {
        this.tp = tp;
        return this;
    }
    public OrderModifyApi setPriceTrigger(String priceTrigger) {
        this.priceTrigger = priceTrigger;
        return this;
    }

    public OrderModifyApi setType(int type) {
        this.type = type;
        return this;
    }
}
