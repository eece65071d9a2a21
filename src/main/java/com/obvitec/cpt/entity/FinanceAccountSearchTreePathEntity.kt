package com.obvitec.cpt.entity

/**
 * 资金账户搜索层级 V2：账户号/用户账号/用户名/用户 ID
 */
data class FinanceAccountSearchTreePathEntity(
    val accountId: Long? = null,              // 账户号
    val accountType: Int? = null,             // 账户类型
    val login: Long? = null,                  // 账户号（登入）
    val businessType: String? = null,         // 业务类型
    val businessTypeName: String? = null,     // 业务类型名称
    val userName: String? = null,             // 用户名
    val userId: Long? = null,                 // 用户ID
    val status: Int? = null,                  // 账户状态
    val rootAccountId: Long? = null,          // 根账户号
    val treePath: String? = null,             // 账户树路径
    val baseCurrency: String? = null          // 账户货币
)
