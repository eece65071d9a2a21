package com.kal.rackmonthpicker.listener;

import androidx.appcompat.app.AlertDialog;

/** Stand-in for com.kal.rackmonthpicker (not served by any registry here): told when the picker's cancel button is tapped. */
public interface OnCancelMonthDialogListener {
    void onCancel(AlertDialog dialog);
}
