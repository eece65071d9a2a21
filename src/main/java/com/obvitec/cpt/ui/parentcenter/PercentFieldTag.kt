package com.obvitec.cpt.ui.parentcenter

import android.text.TextWatcher

private data class PercentFieldTag(val userId: Long, val watcher: TextWatcher)
