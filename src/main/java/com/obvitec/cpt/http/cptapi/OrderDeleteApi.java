/*
 * Builds an order delete request whose path is assembled from platform and env, with ticket and
 * login sent as parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.util.UserUtil;

public final class OrderDeleteApi implements IRequestApi {

    @HttpIgnore
    private String env = UserUtil.getInstance().getActiveAccount() != null ? ActiveAccountEnv.get() : DefaultAccountEnv.get();

    @HttpIgnore
    private String group = UserUtil.getInstance().getActiveAccount() != null ? ActiveAccountGroup.get() : DefaultAccountGroup.get();

    @HttpIgnore
    private int platform = UserUtil.getInstance().getActiveAccount() != null ? ActiveAccountPlatform.get() : DefaultAccountPlatform.get();

    private String ticket;
    private String login;

 
    public OrderDeleteApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public OrderDeleteApi setGroup(String group) {
        this.group = group;
        return this;
    }

    public OrderDeleteApi setLogin(String login) {
        this.login = login;
        return this;
    }
    public OrderDeleteApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }
    public OrderDeleteApi setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }
    @Override
    public String getApi() {
        // For example, platform 4 and env "live" give trade/4/live/delete. A null env would appear
        // literally as null in the path.
        return "trade/"+platform+"/" + env + "/delete";
    }
}
