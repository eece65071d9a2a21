/*
 * Holds one technical-analysis record with every field nullable, and implements Parcelable so
 * Android components can pass it whole in a Bundle or Intent.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The plugin builds the parcel code from the constructor, so Code, Content, OptionData and any
 * newly added field must be types Parcelize can write.
 */
@Parcelize
data class TechnicalAnalysisResponse(
    val analysisType: String?,
    val articleId: String?,
    val author: String?,
    val codes: List<Code>?,
    val content: Content?,
    val country: String?,
    val createTime: String?,
    val currency: String?,
    val date: String?,
    val hour: String?,
    val id: String?,
    val isDeleted: Int?,
    val keywords: String?,
    val lang: String?,
    val mediaUrl: String?,
    val name: String?,
    val optionData: OptionData?,
    val product: String?,
    val s3CustomDomain: String?,
    val sector: String?,
    val sectorId: String?,
    val status: String?,
    val summary: String?,
    val term: String?,
    val termDesc: String?,
    val timezone: String?,
    val title: String?,
    val updateTime: String?,
    val productType: String?
) : Parcelable
