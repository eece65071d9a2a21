package com.kal.rackmonthpicker.listener;

/** Stand-in for com.kal.rackmonthpicker (not served by any registry here): told the picked month (1 to 12), its first and last day, the year and a label such as "Mar 2027". */
public interface DateMonthDialogListener {
    void onDateMonth(int month, int startDate, int endDate, int year, String monthLabel);
}
