/*
 * Parameterless request for the first agent share record. Its Bean has no fields, so nothing from
 * the reply lands in it.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ShareApi implements IRequestApi {


    @Override
    public String getApi() {
        return "finance/account/agentShare/first";
    }

    public static class Bean {

    }

}
