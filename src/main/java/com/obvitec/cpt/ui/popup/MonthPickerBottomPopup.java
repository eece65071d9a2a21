/*
 * Bottom sheet with two snapping wheel lists, one of years and one of months, bounded by a start
 * and end year-month given at construction. onCreate builds both adapters and layout managers,
 * fills the years, derives the month list from the selected year, and scrolls both wheels to
 * today's year and month. Whenever the year wheel settles on an item, its listener rebuilds the
 * month list, so the first year starts at startMonth and the last year stops at endMonth. Confirm
 * reports the selected year and month, and cancel reports onCancel. Callers may preselect a date
 * from a string or from epoch millis once onCreate has run.
 */
package com.obvitec.cpt.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.manager.PickerLayoutManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("ViewConstructor")
public class MonthPickerBottomPopup extends BottomPopupView implements View.OnClickListener {


    /**
     * Dismisses first in both branches, then calls the listener; with no listener the click is
     * still tracked before the early return, so each path tracks exactly once.
     */
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // The reported year is startYear plus the year wheel's snap index, and the month is the
        // number parsed from the selected month item, not its index: if the list starts at 5 and
        // index 2 is snapped, 7 is reported.
        if (id == R.id.tv_ui_confirm) {
            dismiss();
            if (listener == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // 回调监听方法
            listener.onDateSelected(startYear + yearLayoutManager.getSnapPosition(),
                Integer.parseInt(monthAdapter.getItem(monthLayoutManager.getSnapPosition())));
        } else if (id == R.id.tv_ui_cancel) {
            dismiss();
            if (listener == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            listener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Adapter shared by both wheels; items are plain number strings, and the type decides which
     * unit string is appended when a row is bound.
     */
    public static final class PickerAdapter extends AppAdapter<String> {

        // 当前 Item 类型
        // 0 代表年、1 代表月
        private final int type;

        /**
         * Private, so only the enclosing popup creates instances, with type 0 for years and 1 for
         * months.
         */
        private PickerAdapter(Context context, int type) {
            super(context);
            this.type = type;
        }

        @NonNull
        @Override
        public PickerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PickerAdapter.ViewHolder();
        }

        private final class ViewHolder extends AppAdapter<?>.ViewHolder {

            private final TextView nameText;

            private ViewHolder() {
                super(R.layout.cpt_item_month_picker);
                nameText = itemView.findViewById(R.id.tv_picker_name);
            }

            @Override
            public void onBindView(int position) {
                // 加载年份还是月份
                String type = getString(PickerAdapter.this.type == 0 ? R.string.year : R.string.month);
                // Row text is the stored number followed by the unit, for example 2023 followed by
                // the year string.
                nameText.setText(getItem(position) + type);
                nameText.setGravity(Gravity.CENTER);
            }
        }
    }


    /** 加载视图布局 */
    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_monthpicker;
    }

    // 监听器对象
    private final OnListener listener;

    // 起始年份
    private final int startYear;
    // 起始月份
    private final int startMonth;
    // 结束年份
    private final int endYear;
    // 结束月份
    private final int endMonth;

    private RecyclerView yearList, monthList;
    private TextView confirmButton, cancelButton;
    private PickerAdapter yearAdapter, monthAdapter;
    private PickerLayoutManager yearLayoutManager, monthLayoutManager;

    /**
     * Months are expected in 1..12, with startYear no later than endYear; if startYear is after
     * endYear, populateYears adds no year at all.
     */
    public MonthPickerBottomPopup(@NonNull Context context, int startYear, int startMonth, int endYear, int endMonth, OnListener listener) {
        super(context);
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        yearList = findViewById(R.id.rv_date_year);
        monthList = findViewById(R.id.rv_date_month);
        confirmButton = findViewById(R.id.tv_ui_confirm);
        cancelButton = findViewById(R.id.tv_ui_cancel);


        // Type 0 for the year adapter and 1 for the month adapter gives each row its matching
        // unit.
        yearAdapter = new PickerAdapter(getContext(), 0);
        monthAdapter = new PickerAdapter(getContext(), 1);
        PickerLayoutManager.Builder yearBuilder = new PickerLayoutManager.Builder(getContext());
        // Only the year manager gets a listener: settling on a new year rebuilds the month list,
        // while a month change needs no further work.
        yearBuilder.setListener(new PickerLayoutManager.OnPickerListener() {

            @Override
            public void onItemSelected(RecyclerView recyclerView, int position) {
                onYearScrolled();
            }
        });
        yearLayoutManager = yearBuilder.build();

        monthLayoutManager = new PickerLayoutManager.Builder(getContext()).build();

        yearList.setLayoutManager(yearLayoutManager);
        monthList.setLayoutManager(monthLayoutManager);

        // Both adapters get their data before they are attached to their lists.
        populateYears();
        updateMonthList();
        yearList.setAdapter(yearAdapter);
        monthList.setAdapter(monthAdapter);

        Calendar calendar = Calendar.getInstance();
        scrollToYear(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so 1 is added to get a 1..12 month that matches the item
        // text.
        scrollToMonth(calendar.get(Calendar.MONTH)+1);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void populateYears() {
        ArrayList<String> years = new ArrayList<>();
        // Inclusive at both ends, so 2020 to 2023 gives four items.
        for(int year = startYear; year <= endYear; year++) {
            years.add(String.valueOf(year));
        }
        yearAdapter.setData(years);
    }

    private void updateMonthList() {
        ArrayList<String> months;
        // Picks the month range from the year under the year wheel. The start-year check comes
        // first, so when the start and end years are the same, the list runs from startMonth to 12
        // and endMonth is not applied.
        if(startYear + yearLayoutManager.getSnapPosition()==startYear) {
            // With startMonth 5 this holds months 5 to 12, eight items.
            months = new ArrayList<>(13-startMonth);
            for (int month = startMonth; month <= 12; month++) {
                months.add(String.valueOf(month));
            }
        } else if(startYear + yearLayoutManager.getSnapPosition()==endYear) {
            // With endMonth 3, the last year lists 1, 2 and 3.
            months = new ArrayList<>(endMonth);
            for (int month = 1; month <= endMonth; month++) {
                months.add(String.valueOf(month));
            }
        }else {
            months = new ArrayList<>(12);
            for (int month = 1; month <= 12; month++) {
                months.add(String.valueOf(month));
            }
        }

        monthAdapter.setData(months);
    }


    /**
     * Needs onCreate to have run, since it scrolls lists and reads adapters set there. Only
     * yyyyMMdd or yyyy-MM-dd is accepted; any other string is ignored, the day part is never used,
     * and a null string throws.
     */
    public void setDateString(String date) {
        //格式：20231128
        if (date.matches("\\d{8}")) {
            scrollToYearText(date.substring(0, 4));
            scrollToMonthText(date.substring(4, 6));
        }
        //格式2023-11-28
        else if (date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            scrollToYearText(date.substring(0, 4));
            scrollToMonthText(date.substring(5, 7));
        }
    }

    /**
     * Zero or negative millis are ignored; otherwise the instant is formatted as yyyyMMdd in the
     * default time zone and passed to setDateString.
     */
    public void setDateMillis(long val) {
        if (val > 0) {
            setDateString(new SimpleDateFormat("yyyyMMdd",
                    Locale.getDefault()).format(new Date(val)));
        }
    }

    public void scrollToYear(int year) {
        // Turns the year into an index and clamps it to the list: with startYear 2020 and four
        // years, 2030 maps to index 3 and 2010 to index 0.
        year=year - startYear;
        if (year < 0) {
            year = 0;
        } else if (year > yearAdapter.getCount() - 1) {
            year = yearAdapter.getCount() - 1;
        }
        yearList.scrollToPosition(year);
    }

    public void scrollToMonth(int month) {
        // Starts from month - 1 as a fallback, then replaces it with the position whose item text
        // equals the month; in a start year beginning at 5, month 7 is found at index 2.
        int index = month - 1;
        try {
            for (int i = 0; i < monthAdapter.getCount(); i++) {
                if (monthAdapter.getItem(i).equals(String.valueOf(month))) {
                    index = i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clamps the index into the list so the scroll target is a real row even when the month
        // was not found.
        if (index < 0)
            index = 0;
        else if (index > monthAdapter.getCount() - 1) {
            index = monthAdapter.getCount() - 1;
        }
        monthList.scrollToPosition(index);
    }

    public void scrollToYearText(String year) {
        // The text is parsed with Integer.parseInt, which throws for non-numeric input.
        scrollToYear(Integer.parseInt(year));
    }

    public void scrollToMonthText(String month) {
        // parseInt drops leading zeros, so 07 becomes 7 and matches the item text 7.
        scrollToMonth(Integer.parseInt(month));
    }

    private void onYearScrolled() {
        updateMonthList();
    }

    /**
     * onCancel has an empty default, so callers only need to implement onDateSelected.
     */
    public interface OnListener {
        /**
         * 选中时间回调
         *
         * @param year              年
         * @param month             月
         */
        void onDateSelected(int year, int month);

        /**
         * 点击取消
         */
        default void onCancel() {}
    }
}
