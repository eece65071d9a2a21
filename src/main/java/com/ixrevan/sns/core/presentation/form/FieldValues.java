/*
 * Turns the current state of a bound field view into the string form of its answer, picking the
 * conversion by the type of the form-field model. fieldValue covers the single-value kinds: text,
 * phone, selection, checkbox, date, date-time, country and single file. fieldValues covers the
 * multi-value kinds: multiselect, file list and multiple countries. Each method returns null for
 * the kinds the other one handles and for display-only kinds. Any FormField subtype neither method
 * lists throws NoWhenBranchMatchedException. The field adapters call fieldValue from their change
 * callbacks and hand the result to the form listener.
 */
package com.ixrevan.sns.core.presentation.form;

import com.ixrevan.sns.core.presentation.form.viewutils.DateFormats;
import com.ixrevan.sns.core.presentation.form.viewutils.DateTimeFormats;
import com.ixrevan.sns.core.presentation.form.viewutils.PhoneFormats;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBoolFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataCalendarFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDateTimeFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMultipleCountrySelectionFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataPhoneFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.ActionField;
import com.ixrevan.sns.internal.core.presentation.form.model.BoolField;
import com.ixrevan.sns.internal.core.presentation.form.model.CalendarField;
import com.ixrevan.sns.internal.core.presentation.form.model.DateTimeField;
import com.ixrevan.sns.internal.core.presentation.form.model.DescriptionField;
import com.ixrevan.sns.internal.core.presentation.form.model.EmptyField;
import com.ixrevan.sns.internal.core.presentation.form.model.FileField;
import com.ixrevan.sns.internal.core.presentation.form.model.FileListField;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.core.presentation.form.model.HeaderField;
import com.ixrevan.sns.internal.core.presentation.form.model.InfoField;
import com.ixrevan.sns.internal.core.presentation.form.model.InputField;
import com.ixrevan.sns.internal.core.presentation.form.model.MaskedField;
import com.ixrevan.sns.internal.core.presentation.form.model.MultipleCountryField;
import com.ixrevan.sns.internal.core.presentation.form.model.MultiselectField;
import com.ixrevan.sns.internal.core.presentation.form.model.PhoneField;
import com.ixrevan.sns.internal.core.presentation.form.model.ReadOnlyFormField;
import com.ixrevan.sns.internal.core.presentation.form.model.SelectionCountryField;
import com.ixrevan.sns.internal.core.presentation.form.model.SelectionField;
import com.ixrevan.sns.internal.core.presentation.form.model.SeparatorField;
import com.ixrevan.sns.internal.core.presentation.form.model.SpacerField;
import com.ixrevan.sns.internal.core.presentation.form.model.TextAreaField;
import com.ixrevan.sns.internal.core.presentation.form.model.TitleField;
import com.ixrevan.sns.internal.features.data.model.common.SelectionItem;
import com.ixrevan.sns.internal.features.presentation.country.CountryItem;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class FieldValues {

    /**
     * Branches are tested top to bottom, so a field that matches more than one instanceof is
     * handled by the first one. A null formField matches no branch and reaches the throwing branch
     * at the end.
     */
    public static final String fieldValue(SNSApplicantDataBaseFieldView view, FormField formField) {
        // The three text kinds return the raw text and only map blank text to null. For example, "
        // " gives null, while " ab " is returned as " ab " with no trimming.
        if (formField instanceof MaskedField) {
            String value = view.getValue();
            return !StringsKt.isBlank(value) ? value : null;
        } else if (formField instanceof TextAreaField) {
            String value = view.getValue();
            return !StringsKt.isBlank(value) ? value : null;
        } else if (formField instanceof InputField) {
            String value = view.getValue();
            return !StringsKt.isBlank(value) ? value : null;
        } else if (formField instanceof PhoneField) {
            Object orNull = null;
            // Setting the view to null when its type does not match acts as a checked cast, so a
            // mismatched view yields null instead of a ClassCastException; the branches below use
            // the same pattern.
            if (!(view instanceof SNSApplicantDataPhoneFieldView)) {
                view = null;
            }
            SNSApplicantDataPhoneFieldView snsApplicantDataPhoneFieldView = (SNSApplicantDataPhoneFieldView) view;
            if (snsApplicantDataPhoneFieldView != null) {
                // The string comes entirely from PhoneFormats.format, and that result is returned
                // as is.
                orNull = PhoneFormats.format(snsApplicantDataPhoneFieldView);
            }
            return (String) orNull;
        } else if (formField instanceof SelectionField) {
            if (!(view instanceof SNSApplicantDataSelectionFieldView)) {
                view = null;
            }
            SNSApplicantDataSelectionFieldView snsApplicantDataSelectionFieldView = (SNSApplicantDataSelectionFieldView) view;
            if (snsApplicantDataSelectionFieldView != null) {
                SelectionItem selectedItem = snsApplicantDataSelectionFieldView.getSelectedItem();
                if (selectedItem != null) {
                    // Returns the selected item's value field; when nothing is selected the result
                    // is null.
                    return selectedItem.value;
                }
            }
            return null;
        } else if (formField instanceof BoolField) {
            if (!(view instanceof SNSApplicantDataBoolFieldView)) {
                view = null;
            }
            SNSApplicantDataBoolFieldView snsApplicantDataBoolFieldView = (SNSApplicantDataBoolFieldView) view;
            if (snsApplicantDataBoolFieldView != null) {
                boolean checked = snsApplicantDataBoolFieldView.isChecked();
                // An unchecked box has no value
                Boolean valueOf = checked ? Boolean.TRUE : null;
                if (valueOf != null) {
                    // The result is therefore either "true" or null, so a boolean field never
                    // produces the string "false".
                    return String.valueOf(valueOf.booleanValue());
                }
            }
            return null;
        } else if (formField instanceof CalendarField) {
            if (!(view instanceof SNSApplicantDataCalendarFieldView)) {
                view = null;
            }
            SNSApplicantDataCalendarFieldView snsApplicantDataCalendarFieldView = (SNSApplicantDataCalendarFieldView) view;
            if (snsApplicantDataCalendarFieldView != null) {
                // Dates are formatted with the shared DateFormats.INSTANCE, so a calendar value's
                // string shape is fixed by that one formatter; no selected date gives null.
                DateFormat dateFormat = DateFormats.INSTANCE;
                Date selectedDate = snsApplicantDataCalendarFieldView.getSelectedDate();
                if (selectedDate != null) {
                    return dateFormat.format(selectedDate);
                }
            }
            return null;
        } else if (formField instanceof DateTimeField) {
            if (!(view instanceof SNSApplicantDataDateTimeFieldView)) {
                view = null;
            }
            SNSApplicantDataDateTimeFieldView snsApplicantDataDateTimeFieldView = (SNSApplicantDataDateTimeFieldView) view;
            if (snsApplicantDataDateTimeFieldView != null) {
                // Same as the calendar branch, but it formats with the shared
                // DateTimeFormats.INSTANCE.
                DateFormat dateTimeFormat = DateTimeFormats.INSTANCE;
                Date selectedDate = snsApplicantDataDateTimeFieldView.getSelectedDate();
                if (selectedDate != null) {
                    return dateTimeFormat.format(selectedDate);
                }
            }
            return null;
        } else if (formField instanceof SelectionCountryField) {
            if (!(view instanceof SNSApplicantDataSelectionCountryFieldView)) {
                view = null;
            }
            SNSApplicantDataSelectionCountryFieldView snsApplicantDataSelectionCountryFieldView = (SNSApplicantDataSelectionCountryFieldView) view;
            if (snsApplicantDataSelectionCountryFieldView != null) {
                CountryItem selectedCountry = snsApplicantDataSelectionCountryFieldView.getSelectedCountry();
                if (selectedCountry != null) {
                    // A country is reported by its code, not by any display name.
                    return selectedCountry.code;
                }
            }
            return null;
        } else if (formField instanceof FileField) {
            if (!(view instanceof SNSApplicantDataFileFieldView)) {
                view = null;
            }
            SNSApplicantDataFileFieldView snsApplicantDataFileFieldView = (SNSApplicantDataFileFieldView) view;
            List<SNSApplicantDataFileFieldView.Attachment> files;
            // A null list, an empty list or a missing view all end in null. Only the first
            // attachment's id is returned, so any further files are ignored here.
            if (!(snsApplicantDataFileFieldView == null || (files = snsApplicantDataFileFieldView.getFiles()) == null)) {
                SNSApplicantDataFileFieldView.Attachment attachment = CollectionsKt.firstOrNull(files);
                if (attachment != null) {
                    return attachment.getId();
                }
            }
            return null;
        } else if (!(formField instanceof FileListField) && !(formField instanceof MultiselectField) && !(formField instanceof MultipleCountryField) && !(formField instanceof InfoField) && !(formField instanceof ReadOnlyFormField) && !(formField instanceof HeaderField) && !(formField instanceof SpacerField) && !(formField instanceof TitleField) && !(formField instanceof SeparatorField) && !(formField instanceof DescriptionField) && !(formField instanceof ActionField) && !(formField instanceof EmptyField)) {
            throw new NoWhenBranchMatchedException();
        }
        return null;
    }

    /**
     * The casts below are unchecked, so the view must match the field kind. A mismatch throws
     * ClassCastException, unlike the null-returning checks in fieldValue.
     */
    public static final ArrayList<String> fieldValues(SNSApplicantDataBaseFieldView view, FormField formField) {
        if (formField instanceof MultiselectField) {
            List<SelectionItem> selectedItems = ((SNSApplicantDataMutilselectFieldView) view).getSelectedItems();
            // collectionSizeOrDefault presizes the list to the selection's size, falling back to
            // 10 only for a non-Collection iterable.
            ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
            for (SelectionItem selectionItem : selectedItems) {
                values.add(selectionItem.value);
            }
            // An empty selection returns an empty list, not null; compare the file-list branch
            // below.
            return values;
        }
        if (formField instanceof FileListField) {
            List<SNSApplicantDataFileFieldView.Attachment> files = ((SNSApplicantDataFileFieldView) view).getFiles();
            ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
            for (SNSApplicantDataFileFieldView.Attachment attachment : files) {
                ids.add(attachment.getId());
            }
            // No files gives null instead of an empty list. For example, zero attachments give
            // null, and two attachments give a list of their two ids in order.
            return !ids.isEmpty() ? ids : null;
        }
        if (formField instanceof MultipleCountryField) {
            List<CountryItem> selectedCountries = ((SNSApplicantDataMultipleCountrySelectionFieldView) view).getSelectedCountries();
            ArrayList codes = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedCountries, 10));
            for (CountryItem countryItem : selectedCountries) {
                codes.add(countryItem.code);
            }
            // Country codes are collected in the order of the selection, and an empty selection
            // returns an empty list.
            return codes;
        } else if (!(formField instanceof BoolField) && !(formField instanceof SelectionCountryField) && !(formField instanceof CalendarField) && !(formField instanceof DateTimeField) && !(formField instanceof FileField) && !(formField instanceof PhoneField) && !(formField instanceof InputField) && !(formField instanceof SelectionField) && !(formField instanceof MaskedField) && !(formField instanceof TextAreaField) && !(formField instanceof ReadOnlyFormField) && !(formField instanceof InfoField) && !(formField instanceof HeaderField) && !(formField instanceof SpacerField) && !(formField instanceof SeparatorField) && !(formField instanceof DescriptionField) && !(formField instanceof TitleField) && !(formField instanceof ActionField) && !(formField instanceof EmptyField)) {
            throw new NoWhenBranchMatchedException();
        } else {
            return null;
        }
    }
}
