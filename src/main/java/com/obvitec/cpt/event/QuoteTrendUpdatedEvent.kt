/*
 * Event object that carries an optional list of symbol strings, null when none are given.
 */
package com.obvitec.cpt.event

class QuoteTrendUpdatedEvent(
    @JvmField
    val symbols: List<String>? = null
)
