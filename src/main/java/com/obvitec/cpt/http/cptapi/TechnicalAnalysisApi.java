/*
 * Requests technical analysis for one category, sent as the category parameter; it stays null if
 * setCategory is never called.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class TechnicalAnalysisApi implements IRequestApi {

    private String category;

    public TechnicalAnalysisApi setCategory(String category) {
        this.category = category;
        return this;
    }

    @Override
    public String getApi() {
        return "infohub/trading-central/technical-analysis/category";
    }
}
