/*
 * Paged request for the invite domain list. By default it asks for page 1 with up to 200 entries,
 * and the setters chain.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class InviteDomainListApi implements IRequestApi {


    private int pageNo = 1;
    private int pageSize = 200;

    public InviteDomainListApi setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public InviteDomainListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


    @Override
    public String getApi() {
        return "config/domain/config/inviteDomainList";
    }
}
