/*
 * Wraps another FormEventListener so that field views can be muted as a group. Each callback
 * checks the disabled flag and either forwards the call unchanged to the delegate or drops it. No
 * events are queued while muted.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.view.View;

import com.ixrevan.sns.core.presentation.form.FormEventListener;
import com.ixrevan.sns.internal.core.presentation.form.model.FormEvent;
import com.ixrevan.sns.internal.core.presentation.form.model.FormField;

import java.util.List;

/** Forwards every call to the delegate unless disabled. */
public final class DisableableFormListener implements FormEventListener {

    public final FormEventListener delegate;
    /**
     * Defaults to false, so forwarding is on from construction. The flag is read on every call, so
     * changing it affects the very next event without rebinding anything.
     */
    public boolean disabled;

    public DisableableFormListener(FormEventListener formEventListener) {
        this.delegate = formEventListener;
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormEventListener
    public final void onEvent(FormEvent formEvent) {
        if (!this.disabled) {
            this.delegate.onEvent(formEvent);
        }
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormEventListener
    public final void onItemChanged(FormField formField) {
        if (!this.disabled) {
            this.delegate.onItemChanged(formField);
        }
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormEventListener
    public final void onItemError(FormField formField, String str) {
        if (!this.disabled) {
            this.delegate.onItemError(formField, str);
        }
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormEventListener
    public final void onItemSelected(FormField formField) {
        if (!this.disabled) {
            this.delegate.onItemSelected(formField);
        }
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormEventListener
    public final void onItemTextChanged(FormField formField, String str) {
        if (!this.disabled) {
            this.delegate.onItemTextChanged(formField, str);
        }
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormEventListener
    public final void onItemValueChanged(FormField formField, String str) {
        if (!this.disabled) {
            this.delegate.onItemValueChanged(formField, str);
        }
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormEventListener
    public final void onItemView(FormField formField, View view) {
        if (!this.disabled) {
            this.delegate.onItemView(formField, view);
        }
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormEventListener
    public final void onItemsChanged(FormField formField, List list) {
        if (!this.disabled) {
            this.delegate.onItemsChanged(formField, list);
        }
    }
}
