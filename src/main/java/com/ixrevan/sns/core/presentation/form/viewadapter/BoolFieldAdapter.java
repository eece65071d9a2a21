/*
 * Binds a checkbox row: it renders the item text as HTML and reports each toggle to the form
 * listener. A toggle sends fieldValue's result through onItemError, which is "true" when checked
 * and null when unchecked.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FieldValues;
import com.ixrevan.sns.core.presentation.form.FormEventListener;
import com.ixrevan.sns.core.presentation.form.FormValueProvider;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBoolFieldView;
import com.ixrevan.sns.internal.core.common.HtmlUtils;
import com.ixrevan.sns.internal.core.presentation.form.model.BoolField;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;

import kotlin.Unit;

public final class BoolFieldAdapter extends FormFieldViewHolder {

    public final FormEventListener listener;

    public BoolFieldAdapter(SNSApplicantDataBoolFieldView snsApplicantDataBoolFieldView, FormEventListener formEventListener, FormValueProvider formValueProvider) {
        super(snsApplicantDataBoolFieldView, formEventListener, formValueProvider);
        this.listener = formEventListener;
    }

    @Override // com.ixrevan.sns.core.presentation.form.viewadapter.FormFieldViewHolder
    public final void bindFieldContent(SNSApplicantDataBaseFieldView snsApplicantDataBaseFieldView, FormField formField, int i) {
        bindBool((SNSApplicantDataBoolFieldView) snsApplicantDataBaseFieldView, (BoolField) formField);
    }

    /**
     * The callback is installed before the text is set, and each bind replaces the previous
     * callback, so a recycled view reports for its newest BoolField.
     */
    public final void bindBool(SNSApplicantDataBoolFieldView snsApplicantDataBoolFieldView, BoolField boolField) {
        snsApplicantDataBoolFieldView.setOnCheckedChanged(checked -> onCheckedChanged(this, boolField, snsApplicantDataBoolFieldView, checked));
        String text = boolField.item.text;
        // The item text is parsed as HTML with the holder's context, and null text clears the
        // label.
        snsApplicantDataBoolFieldView.setText(text != null ? HtmlUtils.fromHtml(text, this.itemView.getContext()) : null);
    }

    /**
     * The checked argument is not used; the value is read back from the view through fieldValue,
     * so the reported string follows the view's state.
     */
    public static final Unit onCheckedChanged(BoolFieldAdapter adapter, BoolField boolField, SNSApplicantDataBoolFieldView view, boolean checked) {
        if (adapter.listener == null) {
            return Unit.INSTANCE;
        }
        adapter.listener.onItemError(boolField, FieldValues.fieldValue(view, boolField));
        return Unit.INSTANCE;
    }
}
