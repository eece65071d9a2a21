/*
 * Maps identity document names to constants; of matches exactly and returns null for null or
 * unknown names.
 */
package com.ixrevan.sns.internal.features.data.model.common

/** Identity document types the document picker offers. */
enum class IdentityType(val value: String) {
    PASSPORT("PASSPORT"),
    ID_CARD("ID_CARD"),
    DRIVERS("DRIVERS"),
    RESIDENCE_PERMIT("RESIDENCE_PERMIT"),
    ;

    companion object {
        fun of(value: String?): IdentityType? = entries.firstOrNull { it.value == value }
    }
}
