/*
 * Lets DiffUtil compare two form field snapshots: rows count as the same item when response name
 * and key both match, and their contents are compared either through
 * FormFieldUtils.comparableValue or by full equality.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter

import androidx.recyclerview.widget.DiffUtil
import com.ixrevan.sns.internal.core.presentation.form.model.FormField
import com.ixrevan.sns.internal.core.presentation.form.model.FormFieldUtils

internal class FormFieldDiffCallback(
    @JvmField val oldList: List<FormField>,
    @JvmField val newList: List<FormField>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return (oldItem.response().name == newItem.response().name)
                && (oldItem.key() == newItem.key())
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Only the old item's error is checked, so the comparableValue path is taken whenever the
        // old field carries an error, whatever the new field's error is.
        if (oldItem.error() != null) {
            return FormFieldUtils.comparableValue(oldItem, null) == FormFieldUtils.comparableValue(newItem, null)
        }
        return oldItem == newItem
    }

}
