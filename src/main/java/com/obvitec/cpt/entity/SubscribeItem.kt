/*
 * Names an instrument and product code with a required subscribe flag.
 */
package com.obvitec.cpt.entity

data class SubscribeItem(
    val instrumentCode: String,
    val productCode: String,
    val subscribe: Boolean
)
