/*
 * Formats a child account tree entry as an account label, then as a " | "-joined title line.
 */
package com.obvitec.cpt.entity

fun ParentCenterChildAccountTreeEntity.primaryDisplayAccount(): String {
    // Account type 1 shows only the login; other types prefer id, then login, else "--".
    return if (accountType == 1) {
        login?.toString()?.takeIf { it.isNotBlank() } ?: "--"
    } else {
        id?.toString()?.takeIf { it.isNotBlank() }
            ?: login?.toString()?.takeIf { it.isNotBlank() }
            ?: "--"
    }
}

fun ParentCenterChildAccountTreeEntity.primaryDisplayTitleLine(
    includeBusinessTypeDesc: Boolean = true,
): String {
    val displayParts = buildList {
        add(primaryDisplayAccount())
        userName?.trim()?.takeIf { it.isNotEmpty() }?.let(::add)
        if (includeBusinessTypeDesc) {
            businessTypeDesc?.trim()?.takeIf { it.isNotEmpty() }?.let(::add)
        }
    }
    // For label 1001, userName " Ann " and no business type, this gives "1001 | Ann".
    return displayParts.joinToString(" | ")
}
