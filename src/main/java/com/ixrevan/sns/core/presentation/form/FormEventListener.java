package com.ixrevan.sns.core.presentation.form;

import android.view.View;

import com.ixrevan.sns.internal.core.presentation.form.model.FormAction;
import com.ixrevan.sns.internal.core.presentation.form.model.FormEvent;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;

import java.util.List;

/**
 * Hears what happens in a form's rows. Every method does nothing unless overridden, so a listener
 * implements the calls it cares about: the row adapters report item changes (onItem...), the
 * form reports value, link, file and action events.
 */
public interface FormEventListener {

    default void onEvent(FormEvent formEvent) {
    }

    default void onItemChanged(FormField formField) {
    }

    /** A row's current value (null when empty), reported on each change. */
    default void onItemError(FormField formField, String value) {
    }

    default void onItemSelected(FormField formField) {
    }

    default void onItemTextChanged(FormField formField, String text) {
    }

    default void onItemValueChanged(FormField formField, String value) {
    }

    default void onItemView(FormField formField, View view) {
    }

    default void onItemsChanged(FormField formField, List list) {
    }

    default void onValueChanged(FormField field, String value) {
    }

    default void onValuesChanged(FormField field, List<String> values) {
    }

    default void onFieldFocused(FormField field) {
    }

    default void onLinkClick(FormField field, String url) {
    }

    default void onPickFileClick(FormField field, View anchor) {
    }

    default void onDeleteFileClick(FormField field, String url) {
    }

    default void onFieldClick(FormField field) {
    }

    default void onAction(FormAction action) {
    }

    default void onFormTitleClick(FormField field) {
    }

    default void onFormLinkClick(FormField field, String url) {
    }
}
