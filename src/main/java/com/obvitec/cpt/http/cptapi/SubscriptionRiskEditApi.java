/*
 * Carries maxLoss, maxSingleLoss and maxPositions for one subscription, whose id forms part of the
 * path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.math.BigDecimal;

public final class SubscriptionRiskEditApi implements IRequestApi {

    /**
     * Ignored as a parameter; getApi builds copytrade/subscription/{id}/risk-edit from it, so set
     * it before sending.
     */
    @HttpIgnore
    private long id;

    /**
     * Each limit is boxed and stays null until its setter runs, so an unset limit is null rather
     * than zero.
     */
    private BigDecimal maxLoss;

    private Integer maxPositions;

    private BigDecimal maxSingleLoss;

    public SubscriptionRiskEditApi setId(long id) {
        this.id = id;
        return this;
    }

    public SubscriptionRiskEditApi setMaxLoss(BigDecimal maxLoss) {
        this.maxLoss = maxLoss;
        return this;
    }

    public SubscriptionRiskEditApi setMaxPositions(Integer maxPositions) {
        this.maxPositions = maxPositions;
        return this;
    }

    public SubscriptionRiskEditApi setMaxSingleLoss(BigDecimal maxSingleLoss) {
        this.maxSingleLoss = maxSingleLoss;
        return this;
    }

    @Override
    public String getApi() {
        return "copytrade/subscription/" + id + "/risk-edit";
    }
}
