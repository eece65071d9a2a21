/*
 * Holds a nullable code and name.
 */
package com.obvitec.cpt.entity

data class HomeAnalystCategroryEntity(
    val code: String?,
    val name: String?,
) {
    /**
     * Output matches the generated data-class format.
     */
    override fun toString(): String {
        return "HomeAnalystCategroryEntity(code=$code, name=$name)"
    }
}
