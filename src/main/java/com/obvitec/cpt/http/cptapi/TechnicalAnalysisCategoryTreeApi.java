/*
 * Names the public technical analysis category tree path and carries no parameters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class TechnicalAnalysisCategoryTreeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "infohub/public/trading-central/technical-analysis/category-tree";
    }
}
