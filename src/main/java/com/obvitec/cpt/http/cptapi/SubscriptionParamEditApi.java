/*
 * Sends copy lot, copy multiple and follow fund values for one subscription, whose id forms part
 * of the path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.math.BigDecimal;

public final class SubscriptionParamEditApi implements IRequestApi {

    /**
     * Excluded from the parameters and used only by getApi. Call setId before sending, or the path
     * becomes copytrade/subscription/0/param-edit.
     */
    @HttpIgnore
    private long id;

    /**
     * BigDecimal keeps the amounts exact; any amount left unset stays null.
     */
    private BigDecimal copyLot;
    private BigDecimal copyMultiple;
    private BigDecimal followFund;

    public SubscriptionParamEditApi setCopyLot(BigDecimal copyLot) {
        this.copyLot = copyLot;
        return this;
    }

    public SubscriptionParamEditApi setCopyMultiple(BigDecimal copyMultiple) {
        this.copyMultiple = copyMultiple;
        return this;
    }

    public SubscriptionParamEditApi setFollowFund(BigDecimal followFund) {
        this.followFund = followFund;
        return this;
    }

    public SubscriptionParamEditApi setId(long id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "copytrade/subscription/" + id + "/param-edit";
    }
}
