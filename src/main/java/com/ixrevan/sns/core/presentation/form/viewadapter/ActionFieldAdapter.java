/*
 * Binds an action row: it sets the text and icon, tints the row by the action's type, and installs
 * a click handler. On click, the action's target field is forwarded to the form listener's
 * onItemSelected. The adapter keeps no other state.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.view.View;

import com.ixrevan.sns.core.presentation.form.FormEventListener;
import com.ixrevan.sns.core.presentation.form.FormValueProvider;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataActionView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataBaseFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.ActionField;
import com.ixrevan.sns.internal.core.presentation.form.model.ActionType;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;

import kotlin.NoWhenBranchMatchedException;

public final class ActionFieldAdapter extends FormFieldViewHolder {

    /**
     * May be null; the click handler checks it, so a holder without a listener shows the action
     * but clicks do nothing.
     */
    public final FormEventListener listener;

    public ActionFieldAdapter(SNSApplicantDataActionView snsApplicantDataActionView, FormEventListener formEventListener, FormValueProvider formValueProvider) {
        super(snsApplicantDataActionView, formEventListener, formValueProvider);
        this.listener = formEventListener;
    }

    @Override // com.ixrevan.sns.core.presentation.form.viewadapter.FormFieldViewHolder
    public final void bindFieldContent(SNSApplicantDataBaseFieldView snsApplicantDataBaseFieldView, FormField formField, int i) {
        bindAction((SNSApplicantDataActionView) snsApplicantDataBaseFieldView, (ActionField) formField);
    }

    /**
     * Reports the action's targetField, not the ActionField itself, so the listener learns which
     * field the action points at.
     */
    public static final void onActionClicked(ActionFieldAdapter actionFieldAdapter, ActionField actionField, View view) {
        if (actionFieldAdapter.listener != null) {
            actionFieldAdapter.listener.onItemSelected(actionField.targetField);
        }
    }

    public final void bindAction(SNSApplicantDataActionView snsApplicantDataActionView, ActionField actionField) {
        snsApplicantDataActionView.setText(actionField.text);
        snsApplicantDataActionView.setIcon(actionField.icon);
        ActionType type = actionField.type;
        SNSApplicantDataActionView.Color color;
        // NORMAL maps to NEUTRAL and DANGEROUS maps to CRITICAL; any other constant throws. A null
        // type throws NullPointerException at the switch, as Java does for a null enum.
        switch (type) {
            case NORMAL:
                color = SNSApplicantDataActionView.Color.NEUTRAL;
                break;
            case DANGEROUS:
                color = SNSApplicantDataActionView.Color.CRITICAL;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        snsApplicantDataActionView.setTintColor(color);
        // The click listener is replaced on every bind, so a recycled view reports the action from
        // its latest bind.
        snsApplicantDataActionView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                ActionFieldAdapter.onActionClicked(ActionFieldAdapter.this, actionField, view);
            }
        });
    }
}
