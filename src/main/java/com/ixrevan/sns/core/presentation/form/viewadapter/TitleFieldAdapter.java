/*
 * Holder for title rows, which have no input. Binding applies nothing to the view and reports no
 * events.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FormEventListener;
import com.ixrevan.sns.core.presentation.form.FormValueProvider;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataTitleView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;
import com.ixrevan.sns.internal.core.presentation.form.model.TitleField;

public final class TitleFieldAdapter extends FormFieldViewHolder {

    public TitleFieldAdapter(SNSApplicantDataTitleView snsApplicantDataTitleView, FormEventListener formEventListener, FormValueProvider formValueProvider) {
        super(snsApplicantDataTitleView, formEventListener, formValueProvider);
    }

    @Override // com.ixrevan.sns.core.presentation.form.viewadapter.FormFieldViewHolder
    public final void bindFieldContent(SNSApplicantDataBaseFieldView snsApplicantDataBaseFieldView, FormField formField, int i) {
        // Both casts run but their results go unused. A view or field of another type therefore
        // still throws ClassCastException here, and nothing is set on the title view.
        SNSApplicantDataTitleView snsApplicantDataTitleView = (SNSApplicantDataTitleView) snsApplicantDataBaseFieldView;
        TitleField titleField = (TitleField) formField;
    }
}
