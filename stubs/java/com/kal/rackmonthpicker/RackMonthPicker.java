/*
 * Builds the dialog in code each time show runs: the year arrows and month cells write straight
 * into the month and year fields, and OK hands the positive listener the month counted from 1, day
 * 1, that month's last day, the year, and a label of the default locale's short month name plus
 * the year.
 */
package com.kal.rackmonthpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.kal.rackmonthpicker.listener.DateMonthDialogListener;
import com.kal.rackmonthpicker.listener.OnCancelMonthDialogListener;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for com.kal.rackmonthpicker (not served by any registry here): a dialog to pick a
 * month and year: a year row with previous and next, a grid of the twelve months, and OK and
 * cancel buttons.
 */
public class RackMonthPicker {
    private final Context context;
    private int colorTheme = 0xFF2196F3;
    private int month = Calendar.getInstance().get(Calendar.MONTH);
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private DateMonthDialogListener positiveListener;
    private OnCancelMonthDialogListener negativeListener;

    public RackMonthPicker(Context context) {
        this.context = context;
    }

    public RackMonthPicker setColorTheme(int color) {
        colorTheme = color;
        return this;
    }

    public RackMonthPicker setPositiveButton(DateMonthDialogListener listener) {
        positiveListener = listener;
        return this;
    }

    public RackMonthPicker setNegativeButton(OnCancelMonthDialogListener listener) {
        negativeListener = listener;
        return this;
    }

    /** Month shown as chosen, 0 for January. */
    public RackMonthPicker setSelectedMonth(int month) {
        this.month = Math.max(0, Math.min(11, month));
        return this;
    }

    public RackMonthPicker setSelectedYear(int year) {
        this.year = year;
        return this;
    }

    public void show() {
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortMonths();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout yearRow = new LinearLayout(context);
        yearRow.setGravity(Gravity.CENTER);
        TextView prev = cell("<");
        TextView yearText = cell(String.valueOf(year));
        TextView next = cell(">");
        yearRow.addView(prev);
        yearRow.addView(yearText);
        yearRow.addView(next);
        root.addView(yearRow);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        TextView[] cells = new TextView[12];
        for (int i = 0; i < 12; i++) {
            final int index = i;
            cells[i] = cell(names[i]);
            cells[i].setOnClickListener(v -> {
                month = index;
                paint(cells);
            });
            grid.addView(cells[i]);
        }
        paint(cells);
        root.addView(grid);
        prev.setOnClickListener(v -> yearText.setText(String.valueOf(--year)));
        next.setOnClickListener(v -> yearText.setText(String.valueOf(++year)));

        AlertDialog dialog = new AlertDialog.Builder(context).setView(root).create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, w) -> {
            if (positiveListener != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, 1);
                int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                positiveListener.onDateMonth(month + 1, 1, lastDay, year, names[month] + " " + year);
            }
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, w) -> {
            if (negativeListener != null) {
                negativeListener.onCancel(dialog);
            }
        });
        dialog.show();
    }

    private TextView cell(String text) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private void paint(TextView[] cells) {
        for (int i = 0; i < cells.length; i++) {
            cells[i].setTextColor(i == month ? colorTheme : Color.DKGRAY);
        }
    }
}
