/*
 * Binds a multi-line text row and reports its text changes to the form listener. Each change first
 * sends onItemChanged when the edit text is non-empty, then sends onItemError with the non-blank
 * text or null.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.widget.EditText;

import com.ixrevan.sns.core.presentation.form.FieldValues;
import com.ixrevan.sns.core.presentation.form.FormEventListener;
import com.ixrevan.sns.core.presentation.form.FormValueProvider;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataTextAreaFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.core.presentation.form.model.TextAreaField;

import kotlin.Unit;

public final class TextAreaFieldAdapter extends FormFieldViewHolder {

    public final FormEventListener listener;

    public TextAreaFieldAdapter(SNSApplicantDataTextAreaFieldView snsApplicantDataTextAreaFieldView, FormEventListener formEventListener, FormValueProvider formValueProvider) {
        super(snsApplicantDataTextAreaFieldView, formEventListener, formValueProvider);
        this.listener = formEventListener;
    }

    @Override // com.ixrevan.sns.core.presentation.form.viewadapter.FormFieldViewHolder
    public final void bindFieldContent(SNSApplicantDataBaseFieldView snsApplicantDataBaseFieldView, FormField formField, int i) {
        bindTextArea((SNSApplicantDataTextAreaFieldView) snsApplicantDataBaseFieldView, (TextAreaField) formField);
    }

    public final void bindTextArea(SNSApplicantDataTextAreaFieldView snsApplicantDataTextAreaFieldView, TextAreaField textAreaField) {
        // Each bind replaces the callback, so a recycled view reports for its newest
        // TextAreaField.
        snsApplicantDataTextAreaFieldView.setTextChangedCallback(str -> onTextChanged(snsApplicantDataTextAreaFieldView, this, textAreaField, str));
    }

    /**
     * Emptiness is judged from the EditText's own text, not from str. The order here is the
     * reverse of the masked adapter: onItemChanged comes before onItemError. For example, typing
     * "a" fires both calls, while clearing the field fires only onItemError with null.
     */
    public static final Unit onTextChanged(SNSApplicantDataTextAreaFieldView view, TextAreaFieldAdapter adapter, TextAreaField textAreaField, String str) {
        EditText editText = view.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        if (!(text == null || text.length() == 0)) {
            if (adapter.listener != null) {
                adapter.listener.onItemChanged(textAreaField);
            }
        }

        if (adapter.listener != null) {
            adapter.listener.onItemError(textAreaField, FieldValues.fieldValue(view, textAreaField));
        }
        return Unit.INSTANCE;
    }
}
