/*
 * Carries the fields for creating a promotion link at finance/web/promotion/link. Each chained
 * setter stores one value and returns this. The boxed types let any field stay null when its
 * setter is never called, unlike the items list, which starts out empty.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.entity.PromotionLinkCreateItemBean;

import java.util.ArrayList;
import java.util.List;

public final class PromotionLinkCreateApi implements IRequestApi {
    private Long agentAccountId;
    private Integer inviteType;
    /**
     * SerializedName pins the JSON key to isDefault, the same as the field name, so renaming the
     * field will not change the name the server receives.
     */
    @SerializedName("isDefault")
    private Boolean isDefault;
    /**
     * setItems stores the given list itself rather than a copy, so passing null replaces this
     * empty default with null.
     */
    private List<PromotionLinkCreateItemBean> items = new ArrayList<>();
    private String linkName;
    private Integer platform;
    private Integer platformMode;
    private String sourceTag;

    @Override
    public String getApi() {
        return "finance/web/promotion/link";
    }

    public PromotionLinkCreateApi setAgentAccountId(Long agentAccountId) {
        this.agentAccountId = agentAccountId;
        return this;
    }

    public PromotionLinkCreateApi setInviteType(Integer inviteType) {
        this.inviteType = inviteType;
        return this;
    }

    public PromotionLinkCreateApi setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
        return this;
    }

    public PromotionLinkCreateApi setItems(List<PromotionLinkCreateItemBean> items) {
        this.items = items;
        return this;
    }

    public PromotionLinkCreateApi setLinkName(String linkName) {
        this.linkName = linkName;
        return this;
    }

    public PromotionLinkCreateApi setPlatform(Integer platform) {
        this.platform = platform;
        return this;
    }

    public PromotionLinkCreateApi setPlatformMode(Integer platformMode) {
        this.platformMode = platformMode;
        return this;
    }

    public PromotionLinkCreateApi setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
        return this;
    }
}
