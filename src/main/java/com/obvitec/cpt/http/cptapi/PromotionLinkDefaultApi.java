/*
 * Sets whether a promotion link is the default, through finance/web/promotion/link/default.
 */
package com.obvitec.cpt.http.cptapi;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

public final class PromotionLinkDefaultApi implements IRequestApi {
    private Long linkId;
    /**
     * Boxed, but non-null once setIsDefault runs, because that setter takes a primitive boolean.
     */
    @SerializedName("isDefault")
    private Boolean isDefault;

    @Override
    public String getApi() {
        return "finance/web/promotion/link/default";
    }

    public PromotionLinkDefaultApi setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
        return this;
    }
    public PromotionLinkDefaultApi setLinkId(Long linkId) {
        this.linkId = linkId;
        return this;
    }
}
