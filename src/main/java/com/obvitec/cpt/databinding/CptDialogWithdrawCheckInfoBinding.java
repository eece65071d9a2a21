/*
 * Binds the withdraw check-info dialog layout, whose root is a CardView, to eight typed child
 * views. The inflate overloads inflate the layout unattached, optionally add it to a parent, and
 * hand it to bind. bind tries the children in a fixed order and throws on the first one that is
 * missing, so no partly filled binding is ever returned. getRoot and getRootCard return the same
 * card.
 */
package com.obvitec.cpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.SmartTextView;
import com.obvitec.cpt.R;

/**
 * All eight child fields and the root are final and are set only through the constructor, which
 * bind calls after every lookup has succeeded.
 */
public final class CptDialogWithdrawCheckInfoBinding implements ViewBinding {
    @NonNull
    public final TextView noMoreAlertText;
    @NonNull
    public final AppCompatCheckBox noMoreCheckbox;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final SmartTextView cancelText;
    @NonNull
    public final AppCompatTextView confirmText;
    @NonNull
    public final SmartTextView titleText;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final CardView rootCard;

    @NonNull
    public static CptDialogWithdrawCheckInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CptDialogWithdrawCheckInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the card itself, which bind
        // then casts.
        View root = inflater.inflate(R.layout.cpt_dialog_withdraw_check_info, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since parent is dereferenced here.
            parent.addView(root);
        }

        return bind(root);
    }

    public CptDialogWithdrawCheckInfoBinding(@NonNull CardView rootCard, @NonNull TextView noMoreAlertText, @NonNull AppCompatCheckBox noMoreCheckbox, @NonNull AppCompatTextView messageText, @NonNull SmartTextView cancelText, @NonNull AppCompatTextView confirmText, @NonNull SmartTextView titleText, @NonNull View dividerLine) {
        this.rootCard = rootCard;
        this.noMoreAlertText = noMoreAlertText;
        this.noMoreCheckbox = noMoreCheckbox;
        this.messageText = messageText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.titleText = titleText;
        this.dividerLine = dividerLine;
    }

    @NonNull
    public CardView getRootCard() {
        return rootCard;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Same object as getRootCard, exposed as View for the ViewBinding interface.
        return rootCard;
    }

    @NonNull
    public static CptDialogWithdrawCheckInfoBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this block with id set to the lookup that failed, and control goes to
        // the exception.
        missingId: {
            id = R.id.no_more_alert;
            TextView noMoreAlertText = ViewBindings.findChildViewById(rootView, id);
            if (noMoreAlertText == null) {
                break missingId;
            }

            id = R.id.no_more_checkbox;
            AppCompatCheckBox noMoreCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (noMoreCheckbox == null) {
                break missingId;
            }

            // Each step assigns id before the lookup so that the error message always matches the
            // view being searched for.
            id = R.id.tv_message_message;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.tv_ui_cancel;
            SmartTextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_ui_confirm;
            AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.tv_ui_title;
            SmartTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.v_ui_line;
            // The divider is typed as a plain View, so a view of any class with this id satisfies
            // the lookup.
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            // The root is cast to CardView; a layout with a different root type raises
            // ClassCastException here.
            return new CptDialogWithdrawCheckInfoBinding((CardView) rootView, noMoreAlertText, noMoreCheckbox, messageText, cancelText, confirmText, titleText, dividerLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if no_more_alert and no_more_checkbox resolve but tv_message_message does not,
        // id holds tv_message_message and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
