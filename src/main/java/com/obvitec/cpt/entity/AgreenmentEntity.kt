/*
 * Carries agreement, audit and signing details, all nullable, as a value that can be passed
 * between Android components.
 */
package com.obvitec.cpt.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AgreenmentEntity(
    val agentAgreementAddress: String?,
    val agentAgreementStatus: Int?,
    val agentAgreementViewAddress: String?,
    val auditRemark: String?,
    val auditStatus: Int?,
    val contractId: String?,
    val fileDomain: String?,
    val h5Url: String?,
    val signTime: String?,
    val tipsName: String?
) : Parcelable
