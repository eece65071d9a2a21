/*
 * Builds a growth-plan claim request. The account, claim type, level and reward line pick what is
 * claimed, and the receiver fields and remarks carry delivery details. Every field is a boxed type
 * marked @Nullable, so a value the caller never sets stays null rather than taking a default such
 * as 0. The setters are final, return this and are marked @NotNull, so a whole request can be
 * built in one chain before it is sent to the claim path.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GrowthPlanClaimApi implements IRequestApi {
    /**
     * Boxed Long, so an unset account can be told apart from an account id of 0.
     */
    @Nullable
    private Long accountId;

    @Nullable
    private Integer claimType;

    @Nullable
    private Integer level;

    /**
     * Receiver fields are sent just as the caller sets them; nothing in this class checks them
     * against claimType.
     */
    @Nullable
    private String receiverAddress;

    @Nullable
    private String receiverAreaCode;

    @Nullable
    private String receiverCountry;

    @Nullable
    private String receiverName;

    @Nullable
    private String receiverPhone;

    @Nullable
    private String remarks;

    @Nullable
    private Integer rewardLine;

    @NotNull
    public final GrowthPlanClaimApi setAccountId(@Nullable Long accountId) {
        this.accountId = accountId;
        return this;
    }

    @NotNull
    public final GrowthPlanClaimApi setClaimType(@Nullable Integer claimType) {
        this.claimType = claimType;
        return this;
    }

    @NotNull
    public final GrowthPlanClaimApi setLevel(@Nullable Integer level) {
        this.level = level;
        return this;
    }

    @NotNull
    public final GrowthPlanClaimApi setReceiverAddress(@Nullable String receiverAddress) {
        this.receiverAddress = receiverAddress;
        return this;
    }

    @NotNull
    public final GrowthPlanClaimApi setReceiverAreaCode(@Nullable String receiverAreaCode) {
        this.receiverAreaCode = receiverAreaCode;
        return this;
    }

    @NotNull
    public final GrowthPlanClaimApi setReceiverCountry(@Nullable String receiverCountry) {
        this.receiverCountry = receiverCountry;
        return this;
    }

    @NotNull
    public final GrowthPlanClaimApi setReceiverName(@Nullable String receiverName) {
        this.receiverName = receiverName;
        return this;
    }

    /**
     * The path is fixed and does not depend on which fields are set.
     */
    @Override
    @NotNull
    public String getApi() {
        return "sales/portal/growth/plan/agent/claim";
    }

    @NotNull
    public final GrowthPlanClaimApi setReceiverPhone(@Nullable String receiverPhone) {
        this.receiverPhone = receiverPhone;
        return this;
    }

    @NotNull
    public final GrowthPlanClaimApi setRemarks(@Nullable String remarks) {
        this.remarks = remarks;
        return this;
    }

    @NotNull
    public final GrowthPlanClaimApi setRewardLine(@Nullable Integer rewardLine) {
        this.rewardLine = rewardLine;
        return this;
    }
}
