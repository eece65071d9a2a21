/*
 * Submits a copy-trade provider application to copytrade/provider/apply. agreedTerms stays false
 * until setAgreedTerms sets it.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class ProviderApplyApi implements IRequestApi {
    private boolean agreedTerms;

    @Override
    public String getApi() {
        return "copytrade/provider/apply";
    }

    public ProviderApplyApi setAgreedTerms(boolean agreedTerms) {
        this.agreedTerms = agreedTerms;
        return this;
    }

}
