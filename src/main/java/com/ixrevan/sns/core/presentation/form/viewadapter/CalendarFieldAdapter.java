/*
 * Binds a date-picker row: it sets the picker's calendar constraints from the field's onlyPast
 * flag and reports each date-text change to the form listener. On a change, the formatted selected
 * date, or null, is sent through onItemError.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.ixrevan.sns.core.presentation.form.FieldValues;
import com.ixrevan.sns.core.presentation.form.FormEventListener;
import com.ixrevan.sns.core.presentation.form.FormValueProvider;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataCalendarFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.CalendarField;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;

import java.util.Calendar;

import kotlin.Unit;

public final class CalendarFieldAdapter extends FormFieldViewHolder {

    public final FormEventListener listener;

    public CalendarFieldAdapter(SNSApplicantDataCalendarFieldView snsApplicantDataCalendarFieldView, FormEventListener formEventListener, FormValueProvider formValueProvider) {
        super(snsApplicantDataCalendarFieldView, formEventListener, formValueProvider);
        this.listener = formEventListener;
    }

    @Override // com.ixrevan.sns.core.presentation.form.viewadapter.FormFieldViewHolder
    public final void bindFieldContent(SNSApplicantDataBaseFieldView snsApplicantDataBaseFieldView, FormField formField, int i) {
        bindCalendar((SNSApplicantDataCalendarFieldView) snsApplicantDataBaseFieldView, (CalendarField) formField);
    }

    /**
     * The changed text is not used; the value is the view's selected date formatted by fieldValue,
     * or null when no date is selected.
     */
    public static final Unit onDateTextChanged(CalendarFieldAdapter adapter, CalendarField calendarField, SNSApplicantDataCalendarFieldView view, String str) {
        if (adapter.listener == null) {
            return Unit.INSTANCE;
        }
        adapter.listener.onItemError(calendarField, FieldValues.fieldValue(view, calendarField));
        return Unit.INSTANCE;
    }

    public final void bindCalendar(SNSApplicantDataCalendarFieldView snsApplicantDataCalendarFieldView, CalendarField calendarField) {
        // Only dates before now can be picked
        if (calendarField.onlyPast) {
            // The cutoff is taken once, at bind time. A row bound at 10:00 keeps 10:00 as its
            // limit for as long as it stays bound, even past midnight.
            Calendar instance = Calendar.getInstance();
            CalendarConstraints.Builder builder = new CalendarConstraints.Builder();
            builder.setValidator(DateValidatorPointBackward.before(instance.getTime().getTime()));
            snsApplicantDataCalendarFieldView.setConstraints(builder.build());
        } else {
            // Setting unrestricted constraints here also clears a past-only validator left over
            // from an earlier bind of a recycled view.
            snsApplicantDataCalendarFieldView.setConstraints(new CalendarConstraints.Builder().build());
        }
        snsApplicantDataCalendarFieldView.setTextChangedCallback(str -> onDateTextChanged(this, calendarField, snsApplicantDataCalendarFieldView, str));
    }
}
