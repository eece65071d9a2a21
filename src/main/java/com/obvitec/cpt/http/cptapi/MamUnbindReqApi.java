/*
 * Request for finance/unbindReq carrying one id, set in the constructor and replaceable through
 * the chained setId.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class MamUnbindReqApi implements IRequestApi {

    /**
     * mamId
     */
    private Long id;

    public MamUnbindReqApi(Long id) {
        this.id = id;
    }

    public MamUnbindReqApi setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/unbindReq";
    }
}
