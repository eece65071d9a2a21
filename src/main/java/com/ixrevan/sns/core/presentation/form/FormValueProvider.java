package com.ixrevan.sns.core.presentation.form;

import com.ixrevan.sns.internal.core.presentation.form.model.FormField;

import java.util.List;

/**
 * The values a form holds for its fields.
 */
public interface FormValueProvider {

    String getValue(FormField field);

    List<String> getValues(FormField field);
}
