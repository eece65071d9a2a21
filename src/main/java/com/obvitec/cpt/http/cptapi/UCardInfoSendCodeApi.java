/*
 * Request with no parameters that targets the send-code path for card information.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class UCardInfoSendCodeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/my/card/bank/info/send/code";
    }
}
