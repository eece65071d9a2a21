/*
 * Request for finance/unbindRejectReq. The constructor takes both the id and the reason text, and
 * the chained setters can replace either before the request is sent.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class MamUnbindRejectReqApi implements IRequestApi {

    /**
     * mamId
     */
    private Long id;

    /**
     * 拒绝理由
     */
    private String remark;

    public MamUnbindRejectReqApi(Long id, String remark) {
        this.id = id;
        this.remark = remark;
    }

    public MamUnbindRejectReqApi setId(Long id) {
        this.id = id;
        return this;
    }

    public MamUnbindRejectReqApi setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    @Override
    public String getApi() {
        return "finance/unbindRejectReq";
    }
}
