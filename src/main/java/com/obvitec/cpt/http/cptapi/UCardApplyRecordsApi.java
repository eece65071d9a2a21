/*
 * Requests the card application list, optionally filtered by an applyTime parameter that stays
 * null unless it is set.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 虚拟卡的申请记录
 */
public final class UCardApplyRecordsApi implements IRequestApi {

    private String applyTime;

    public UCardApplyRecordsApi setApplyTime(String applyTime) {
        this.applyTime = applyTime;
        return this;
    }

    @Override
    public String getApi() {
        return "user/my/card/apply/list";

    }
}
