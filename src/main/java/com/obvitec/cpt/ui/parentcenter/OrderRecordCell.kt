/*
 * Pairs a label with its value as one displayed cell of text.
 */
package com.obvitec.cpt.ui.parentcenter

internal data class OrderRecordCell(val label: String, val value: String)
