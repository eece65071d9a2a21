/*
 * Looks up a field's single value or value list in form data by section key and field key,
 * returning null when a key is null or the section or field is absent.
 */
package com.ixrevan.sns.internal.features.data.utils;

import com.ixrevan.sns.internal.features.data.model.common.FormData;
import com.ixrevan.sns.internal.features.data.model.common.FormField;
import com.ixrevan.sns.internal.features.data.model.common.FormSection;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FormValueUtils {
    @Nullable
    public static final String getFieldValue(@NotNull FormData formData, @NotNull String sectionKey, @Nullable String fieldKey) {
        FormField formField;
        if (fieldKey == null) {
            return null;
        }
        FormSection formSection = formData.sections.get(sectionKey);
        if (formSection != null && (formField = formSection.items.get(fieldKey)) != null) {
            return formField.value;
        }
        return null;
    }

    @Nullable
    public static final List getFieldValues(@NotNull FormData formData, @Nullable String sectionKey, @Nullable String fieldKey) {
        FormField formField;
        if (fieldKey == null || sectionKey == null) {
            return null;
        }
        FormSection formSection = formData.sections.get(sectionKey);
        if (formSection != null && (formField = formSection.items.get(fieldKey)) != null) {
            return formField.values;
        }
        return null;
    }
}
