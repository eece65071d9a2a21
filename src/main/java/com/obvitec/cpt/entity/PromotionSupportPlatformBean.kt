/*
 * Pairs a nullable platform code with its name, read by Gson from matching JSON keys.
 */
package com.obvitec.cpt.entity

import com.google.gson.annotations.SerializedName

data class PromotionSupportPlatformBean(

    @SerializedName("platform")
    val platform: Int? = null,

    @SerializedName("platformName")
    val platformName: String? = null


)
