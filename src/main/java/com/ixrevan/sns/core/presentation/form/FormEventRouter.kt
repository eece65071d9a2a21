/*
 * Routes events from form field widgets to the owning FormFragment, logging each one and
 * forwarding it to fragment.callback() when a callback is set. The value-change handlers drop
 * events once the fragment is closed and skip read-only fields; otherwise they notify the callback
 * and then call onFormChanged. Link clicks fall back to LinkHandler unless the callback reports
 * them handled. File-pick clicks go to a FormParentListener parent if there is one, and otherwise
 * launch the fragment's picker with the field id encoded as JSON.
 */
package com.ixrevan.sns.core.presentation.form

import android.view.View
import com.ixrevan.sns.core.presentation.form.model.FormFieldHelper.toFieldId
import com.ixrevan.sns.internal.core.common.JsonConfig
import com.ixrevan.sns.internal.core.common.JsonProvider
import com.ixrevan.sns.internal.core.common.LinkHandler
import com.ixrevan.sns.internal.core.common.withValue
import com.ixrevan.sns.internal.core.presentation.form.FieldId
import com.ixrevan.sns.internal.core.presentation.form.model.FormAction
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.ReadOnlyFormField
import com.ixrevan.sns.internal.log.AppLogs

internal class FormEventRouter(
    private val fragment: FormFragment,
) : FormEventListener {

    override fun onValuesChanged(field: FormField, values: List<String>) {
        // Events that arrive after the fragment is closed are ignored, so neither the callback nor
        // onFormChanged runs.
        if (fragment.isClosed) return

        if (field is ReadOnlyFormField) {
            return
        }
        AppLogs.v(fragment.logTag(), "onValuesChanged: ${field.label()} -> $values")
        fragment.callback()?.onValuesChanged(field, values)
        fragment.onFormChanged()
    }

    override fun onFieldFocused(field: FormField) {}

    override fun onLinkClick(field: FormField, url: String) {
        AppLogs.v(fragment.logTag(), "onLinkClick: ${field.toFieldId()} -> $url")
        // Only an explicit true counts as handled, so a null callback or a false result falls
        // through to LinkHandler.
        if (fragment.callback()?.onLinkClick(url) == true) {
            return
        }
        LinkHandler.openLink(fragment, url)
    }

    /**
     * The run block executes whenever the left side is null, which includes a parent that is not a
     * FormParentListener.
     */
    override fun onPickFileClick(field: FormField, anchor: View) {
        (fragment.parentFragment as? FormParentListener)?.onPickFileClick(field, anchor)
            ?: run {
                val fieldId = field.toFieldId()
                AppLogs.v(fragment.logTag(), "onPickFileClick: $fieldId")
                // The FieldId is serialized to a JSON string to serve as the launcher input; if
                // filePickerLauncher is null, nothing is launched.
                val fieldData =
                    JsonProvider.json(JsonConfig.DEFAULT).encodeToString(FieldId.serializer(), fieldId)
                fragment.filePickerLauncher?.launch(fieldData)
            }
    }

    override fun onDeleteFileClick(field: FormField, url: String) {
        AppLogs.v(fragment.logTag(), "onDeleteFileClick: $field -> $url")
        fragment.callback()?.onDeleteFileClick(field, url)
    }

    override fun onFieldClick(field: FormField) {
        AppLogs.v(fragment.logTag(), "onFieldClick: $field")
        fragment.callback()?.onFieldClick(field)
    }

    override fun onAction(action: FormAction) {
        AppLogs.v(fragment.logTag(), "onAction: $action")
        fragment.callback()?.onAction(action)
    }

    override fun onValueChanged(field: FormField, value: String) {
        if (fragment.isClosed) return
        AppLogs.v(fragment.logTag(), "onValueChanged: ${field.label()} -> $value")
        // The locationInfo entry for this field is replaced with a null value before the read-only
        // check, so this reset also happens for read-only fields.
        fragment.locationInfo = withValue(fragment.locationInfo, field.toFieldId(), null)
        if (field is ReadOnlyFormField) {
            return
        }
        fragment.callback()?.onValueChanged(field, value)
        fragment.onFormChanged()
    }
}
