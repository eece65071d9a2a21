/*
 * Supplies the Telegram authorize path with an origin value that depends on the app environment.
 */
package com.obvitec.cpt.http.cptapi;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.http.config.IRequestApi;

public final class TelegramAuthApi implements IRequestApi {

    @Override
    public String getApi() {
        // app_env defaults to product when absent and is compared ignoring case. Product picks the
        // production origin; any other value picks the test origin.
        return "passport/public/telegram/authorize?origin=" + (SPUtils.getInstance().getString("app_env", "product").equalsIgnoreCase("product") ? "https://login.broker.example" : "https://login-test.broker.example");
    }
}
