/*
 * Plain, non-Parcelable record of a user's deposit amount, email permissions and audit fields.
 */
package com.obvitec.cpt.entity

/**
 * Nothing here keeps tcEmailPermission and tcEmailPermissionList consistent.
 */
data class DayStregryEntity(
    val createBy: Int,
    val createTime: String,
    val depositAmount: Int,
    val email: String,
    val id: Int,
    val modifyBy: Int,
    val modifyTime: String,
    val status: Boolean,
    val tcEmailPermission: String,
    val tcEmailPermissionList: List<String>,
    val userId: Int,
    val userName: String
)
