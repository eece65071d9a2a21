/*
 * Holds one sheet row: its match key, shown label and optional payload.
 */
package com.obvitec.cpt.ui.popup

data class SimpleSheetRow(
    val selectionKey: String,
    val label: String,
    val payload: Any? = null,
)
