/*
 * Requests the user's trial balance records from a fixed path; the class has no fields, so no
 * parameters are sent.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/** 体验金 - 体验金记录 */
public final class FinancialTrialBalanceRecordApi implements IRequestApi {

    @Override
    public String getApi() {
        return "finance/financial/my/trialBalanceRecord";
    }
}
