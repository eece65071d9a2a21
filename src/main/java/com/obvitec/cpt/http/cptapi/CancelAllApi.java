/*
 * Builds a batch delete request whose path is built from platform and env, while only login and
 * the ticket list travel as parameters. platform and env carry @HttpIgnore, so they appear in the
 * path and nowhere else.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public class CancelAllApi implements IRequestApi {

    @HttpIgnore
    private String env;

    private String       login;
    @HttpIgnore
    private int          platform;
    private List<Integer> tickets;

    public CancelAllApi setEnv(String env) {
        this.env = env;
        return this;
    }

    public CancelAllApi setLogin(String login) {
        this.login = login;
        return this;
    }

    public CancelAllApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public CancelAllApi setTickets(List<Integer> tickets) {
        this.tickets = tickets;
        return this;
    }

    /**
     * For example, platform 2 and env "abc" give trade/2/abc/batchDelete. An unset env puts the
     * text null in the path, and an unset platform puts 0.
     */
    @Override
    public String getApi() {
        return "trade/" + this.platform + "/" + this.env + "/batchDelete";
    }
}
