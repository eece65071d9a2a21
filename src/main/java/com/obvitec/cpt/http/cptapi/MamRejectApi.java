/*
 * Request for finance/mam/reject carrying one id, given at construction and replaceable through
 * the chained setId.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class MamRejectApi implements IRequestApi {

    /**
     * mamId
     */
    private Long id;


    public MamRejectApi(Long id) {
        this.id = id;
    }

    public MamRejectApi setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/mam/reject";
    }
}
