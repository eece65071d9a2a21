package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 内容
 * alternative : 替代品
 * pivot : 支撑
 */
@Parcelize
data class Content(
    val alternative: String?,
    val comment: String?,
    val disclaimers: List<String>?,
    val levels: List<Level>?,
    val pivot: String?,
    val preference: String?,
): Parcelable
