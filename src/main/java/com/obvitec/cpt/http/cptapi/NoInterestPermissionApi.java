/*
 * Parameterless request for finance/interest/privilege/check; it carries no fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class NoInterestPermissionApi implements IRequestApi{
        @Override
            public String getApi() {
                return  "finance/interest/privilege/check";
            }
}
