/*
 * Binds a masked text-input row. It hides or shows the input layout, applies the field's mask list
 * to the edit text, and reports text changes to the form listener. On each change, onItemError
 * gets the current non-blank value or null, and onItemChanged follows only when the new text is
 * non-empty.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.view.View;
import android.widget.EditText;

import com.ixrevan.sns.core.presentation.form.FieldValues;
import com.ixrevan.sns.core.presentation.form.FormEventListener;
import com.ixrevan.sns.core.presentation.form.FormValueProvider;
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView;
import com.ixrevan.sns.core.widget.SNSTextInputEditText;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.core.presentation.form.model.MaskedField;

import java.util.List;

import kotlin.Unit;

public final class MaskedFieldAdapter extends FormFieldViewHolder {

    public final FormEventListener listener;

    public MaskedFieldAdapter(SNSApplicantDataFieldView snsApplicantDataFieldView, FormEventListener formEventListener, FormValueProvider formValueProvider) {
        super(snsApplicantDataFieldView, formEventListener, formValueProvider);
        this.listener = formEventListener;
    }

    @Override // com.ixrevan.sns.core.presentation.form.viewadapter.FormFieldViewHolder
    public final void bindFieldContent(SNSApplicantDataBaseFieldView snsApplicantDataBaseFieldView, FormField formField, int i) {
        bindInput(snsApplicantDataBaseFieldView, (MaskedField) formField);
    }

    /**
     * Each bind replaces the text callback and resets the visibility, so a recycled view does not
     * keep the previous field's state.
     */
    public final void bindInput(SNSApplicantDataBaseFieldView snsApplicantDataBaseFieldView, MaskedField maskedField) {
        snsApplicantDataBaseFieldView.setTextChangedCallback(str -> onTextChanged(this, maskedField, str));
        View inputLayout = snsApplicantDataBaseFieldView.getInputLayout();
        if (inputLayout != null) {
            // GONE removes the input from the layout entirely, not just from sight.
            inputLayout.setVisibility(maskedField.hideInput ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * onItemError is always sent before onItemChanged. The value is read from the holder's
     * fieldView, not from the str argument, which only decides whether onItemChanged fires.
     */
    public static final Unit onTextChanged(MaskedFieldAdapter adapter, MaskedField maskedField, String str) {
        if (adapter.listener != null) {
            adapter.listener.onItemError(maskedField, FieldValues.fieldValue(adapter.fieldView, maskedField));
        }
        if (!(str == null || str.length() == 0)) {
            if (adapter.listener != null) {
                adapter.listener.onItemChanged(maskedField);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void applyInputMask(SNSApplicantDataBaseFieldView snsApplicantDataBaseFieldView, FormField formField) {
        MaskedField maskedField = (MaskedField) formField;
        List<String> list = maskedField.masks;
        if (list == null || list.isEmpty()) {
            super.applyInputMask(snsApplicantDataBaseFieldView, maskedField);
            return;
        }
        EditText editText = snsApplicantDataBaseFieldView.getEditText();
        SNSTextInputEditText snsTextInputEditText = null;
        if (editText instanceof SNSTextInputEditText) {
            snsTextInputEditText = (SNSTextInputEditText) editText;
        }
        if (snsTextInputEditText != null) {
            snsTextInputEditText.setMasksString(list);
        }
    }

}
