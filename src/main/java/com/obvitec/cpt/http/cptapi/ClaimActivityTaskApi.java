/*
 * Sends an activity instance id and a list of reward ids to the v2 claim-task endpoint, both set
 * through chained setters.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class ClaimActivityTaskApi implements IRequestApi {

    @Override
    public String getApi() {
        return "integrate/my/activity/v2/claim-task";
    }

    private long       instanceId;
    /**
     * rewardIds keeps the caller's list reference, not a copy. An unset instanceId is 0, and an
     * unset rewardIds stays null.
     */
    private List<Long> rewardIds;

    public ClaimActivityTaskApi setInstanceId(long instanceId) {
        this.instanceId = instanceId;
        return this;
    }

    public ClaimActivityTaskApi setRewardIds(List<Long> rewardIds) {
        this.rewardIds = rewardIds;
        return this;
    }
}
