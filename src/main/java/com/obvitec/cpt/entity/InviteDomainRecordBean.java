/*
 * Holds one invite domain entry bound from JSON by Gson: the invite domain, its main domain, a
 * remark and the inviteDefault flag, with plain getters and setters.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class InviteDomainRecordBean {
    /**
     * inviteDefault is a boxed Boolean and so has three states; an absent key gives null, and
     * testing it directly in an if unboxes it and throws NullPointerException.
     */
    @SerializedName("inviteDefault")
    private Boolean inviteDefault;
    @SerializedName("inviteDomain")
    private String inviteDomain;
    @SerializedName("mainDomain")
    private String mainDomain;
    @SerializedName("remark")
    private String remark;

    public Boolean getInviteDefault() {
        return this.inviteDefault;
    }

    public String getInviteDomain() {
        return this.inviteDomain;
    }

    public String getMainDomain() {
        return this.mainDomain;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setInviteDefault(Boolean inviteDefault) {
        this.inviteDefault = inviteDefault;
    }

    public void setInviteDomain(String inviteDomain) {
        this.inviteDomain = inviteDomain;
    }

    public void setMainDomain(String mainDomain) {
        this.mainDomain = mainDomain;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
