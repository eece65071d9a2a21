/*
 * Builds a short display label for a searched account by joining the account number, the user name
 * and, when present, the business type name with " | ".
 */
@file:JvmName("FinanceAccountSearchTreePathEntityKt")

package com.obvitec.cpt.entity

/**
 * 生成可读的展示名称（紧凑：账户号 | 用户名 | 业务类型名称）。
 */
fun FinanceAccountSearchTreePathEntity.suggestDisplayLabel(): String {
    // Account type 1 prefers login and other types prefer accountId, each falling back to the
    // other; e.g. type 1 with a null login and accountId 42 gives "42".
    val base = when (accountType) {
        1 -> login?.toString()?.takeIf { it.isNotBlank() }
        else -> accountId?.toString()?.takeIf { it.isNotBlank() }
    } ?: login?.toString()?.takeIf { it.isNotBlank() }
        ?: accountId?.toString()
        ?: "--"
    val user = userName?.takeIf { it.isNotBlank() } ?: "--"
    val typeName = businessTypeName?.takeIf { it.isNotBlank() }.orEmpty()

    return buildString {
        append(base)
        append(" | ").append(user)
        // A blank type name leaves out the third segment, giving e.g. "42 | --".
        if (typeName.isNotEmpty()) {
            append(" | ").append(typeName)
        }
    }
}
