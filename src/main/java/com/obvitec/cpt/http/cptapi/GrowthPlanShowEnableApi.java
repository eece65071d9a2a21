/*
 * Describes a request to the growth-plan show/enable endpoint that sends no parameters; getApi
 * supplies its fixed relative path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;

public final class GrowthPlanShowEnableApi implements IRequestApi {

    @NotNull
    @Override
    public String getApi() {
        return "sales/portal/growth/plan/agent/show/enable";
    }
}
