/*
 * Request for finance/mam/unbindTip carrying one id, passed to the constructor and replaceable
 * through the chained setId.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class MamUnbindTipApi implements IRequestApi {

    /**
     * mamId
     */
    private Long id;

    public MamUnbindTipApi(Long id) {
        this.id = id;
    }

    public MamUnbindTipApi setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/mam/unbindTip";
    }
}
