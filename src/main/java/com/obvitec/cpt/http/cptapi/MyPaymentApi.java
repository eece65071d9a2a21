/*
 * Parameterless request for user/my/payment/info; the path is its only content.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class MyPaymentApi implements IRequestApi{
            @Override
                public String getApi() {
                    return  "user/my/payment/info";
                }
}
