/*
 * Holds one company news item as nullable fields, with nested lists of contents, summaries,
 * thumbnails and titles, and can be written to an Android Parcel.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompanyNewsEntity(
        val contents: List<ContentBean>?,
        val createBy: Int?,
        val createName: String?,
        val createTime: String?,
        val effectiveTimeType: Int?,
        val id: Int?,
        val isTop: Boolean?,
        val modifyBy: Int?,
        val modifyName: String?,
        val modifyTime: String?,
        val path: String?,
        val publishTime: String?,
        val s3CustomDomain: String?,
        val scheduleTime: String? = null,
        val status: Int?,
        val statusDesc: String?,
        val summary: List<Summary>?,
        val thumbnails: List<Thumbnail>?,
        val title: String?,
        val titles: List<Title>?,
        val topTime: String? = null,
        val type: Int?,
        val typeDesc: String?
) : Parcelable
