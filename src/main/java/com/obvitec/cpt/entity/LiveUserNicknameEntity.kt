/*
 * Holds a user's nickname record; every field is nullable and defaults to null.
 */
package com.obvitec.cpt.entity

data class LiveUserNicknameEntity(
    val id: Long? = null,
    val uid: Long? = null,
    val nickname: String? = null,
    val createTime: String? = null,
    val modifyTime: String? = null,
)
