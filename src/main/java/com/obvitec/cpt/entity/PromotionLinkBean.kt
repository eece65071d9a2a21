package com.obvitec.cpt.entity

import com.google.gson.annotations.SerializedName

/**
 * 邀请链接
 */
data class PromotionLinkBean(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("inviteCode") val inviteCode: String? = null,
    @SerializedName("inviteLink") val inviteLink: String? = null,
    @SerializedName("inviteType") val inviteType: Int? = null,
    @SerializedName("linkName") val linkName: String? = null,
    @SerializedName("sourceTag") val sourceTag: String? = null,
    @SerializedName("platformMode") val platformMode: Int? = null,
    @SerializedName("platform") val platform: Int? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("isDefault") val isDefault: Int? = null,
    @SerializedName("createTime") val createTime: String? = null,
    @SerializedName("items") val items: List<PromotionLinkItemBean>? = null
)
