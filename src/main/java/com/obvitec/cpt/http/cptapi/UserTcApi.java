/*
 * Sends a list of subscription items, set in one chained call, to the subscribe path; the setter
 * stores the list reference as given.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.entity.SubscribeItem;

import java.util.ArrayList;

public class UserTcApi implements IRequestApi {

    private ArrayList<SubscribeItem> subscribeItems;

    public UserTcApi setSubscribeItems(ArrayList<SubscribeItem> subscribeItems) {
        this.subscribeItems = subscribeItems;
        return this;
    }

    @Override
    public String getApi() {
        return "user/my/tc/subscribe";
    }
}
