package com.ixrevan.sns.core.presentation.form

import android.view.View
import com.ixrevan.sns.internal.core.presentation.form.model.FormField

/** A form's parent that picks files for file fields itself. */
interface FormParentListener {
    fun onPickFileClick(field: FormField, anchor: View)
}
