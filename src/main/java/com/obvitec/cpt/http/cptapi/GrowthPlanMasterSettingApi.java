/*
 * Requests the growth-plan master setting from a fixed path, sending no parameters since the class
 * has no fields.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;

public final class GrowthPlanMasterSettingApi implements IRequestApi {
    @Override
    @NotNull
    public String getApi() {
        return "sales/portal/growth/plan/agent/master/setting";
    }
}
