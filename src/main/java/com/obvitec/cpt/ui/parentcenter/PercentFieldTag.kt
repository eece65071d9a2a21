/*
 * Pairs a user id with the TextWatcher attached to a percent field.
 */
package com.obvitec.cpt.ui.parentcenter

import android.text.TextWatcher

internal data class PercentFieldTag(val userId: Long, val watcher: TextWatcher)
