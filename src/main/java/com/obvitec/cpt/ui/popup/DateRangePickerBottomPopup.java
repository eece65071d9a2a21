/*
 * A bottom sheet for choosing a date range: three wheel lists (year, month, day) write into
 * whichever of the start or end field is active, and a row of four quick buttons fills both fields
 * with a range ending today. onItemSelected, the picker callback of all three wheels, writes a
 * yyyy-MM-dd string and posts run() to fit the day list to the chosen month. Confirm reads the two
 * texts back, rejects placeholders, reversed ranges and spans over maxDays, then hands the strings
 * to the listener and closes. The scroll and setDate methods need the views and adapters that
 * onCreate assigns.
 */
package com.obvitec.cpt.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.manager.PickerLayoutManager;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

@SuppressLint("ViewConstructor")
public class DateRangePickerBottomPopup extends BottomPopupView
        implements PickerLayoutManager.OnPickerListener, Runnable, View.OnClickListener {

    /**
     * Column types handed to PickerAdapter; they only choose the unit suffix drawn after each
     * number.
     */
    public static final int TYPE_YEAR = 0;
    public static final int TYPE_MONTH = 1;
    public static final int TYPE_DAY = 2;
    public static final int TYPE_COUNT = 3;

    // UI
    public RecyclerView filterRecycler, yearRecycler, monthRecycler, dayRecycler;
    public ShapeTextView startTimeView, endTimeView;
    public Button confirmButton, resetButton;

    // Date-range quick buttons: today, week, month, 3 months
    public final String[] quickOptions;
    /**
     * Days subtracted from today for each quick button's start date, index-aligned with
     * quickOptions; the end is today in both quick paths, so 6 gives a seven-day range counting
     * both ends.
     */
    public final int[] quickDayOffsets = {0, 6, 29, 89};
    public QuickSelectAdapter quickSelectAdapter;
    /**
     * Index into quickDayOffsets used by setupQuickSelect, so it must lie in 0..3 or the lookup
     * throws ArrayIndexOutOfBoundsException.
     */
    public int selectedQuickIndex = 0;

    // Year range of the year picker
    public final int startYear;
    /**
     * Wheel position p on the year list stands for startYear + p; endYear is the last year listed,
     * inclusive.
     */
    public final int endYear;

    // Date range constraints
    public int maxDays = 0;

    // Layout managers (per column)
    public PickerLayoutManager yearLayoutManager, monthLayoutManager, dayLayoutManager;

    // Listener
    public final OnListener dateRangeListener;

    // Adapters (per column)
    public PickerAdapter yearAdapter, monthAdapter, dayAdapter;

    /**
     * 构造函数
     *
     * @param context             上下文对象
     * @param startYear           年份列表的起始年份
     * @param endYear             年份列表的结束年份
     * @param maxDays             允许选择的最大天数跨度（不大于 0 时不限制）
     * @param selectedQuickOption 默认选中的快捷选项下标
     * @param listener            日期范围选择监听器
     */
    public DateRangePickerBottomPopup(@NonNull Context context, int startYear, int endYear, int maxDays, int selectedQuickOption, OnListener listener) {
        super(context);
        // Labels in the same order as quickDayOffsets: position i in the quick row uses offset i.
        quickOptions = new String[]{getResources().getString(R.string.today_filter), getResources().getString(R.string.week_filter), getResources().getString(R.string.month_filter), getResources().getString(R.string.month3_filter)};
        this.startYear = startYear;
        this.endYear = endYear;
        this.selectedQuickIndex = selectedQuickOption;
        this.dateRangeListener = listener;

        // Zero or negative disables the span check in onClick.
        this.maxDays = maxDays;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_daterangepicker;
    }

    /**
     * Wiring order: views, then adapters filled with years, months and the current month's days,
     * then layout managers, then the wheels are scrolled to today before the picker listeners are
     * attached; setupQuickSelect runs last and moves the wheels again to the quick option's start
     * date.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate() {
        filterRecycler = findViewById(R.id.filter_recycler);
        // Initialize RecyclerViews
        yearRecycler = findViewById(R.id.rv_date_year);
        monthRecycler = findViewById(R.id.rv_date_month);
        dayRecycler = findViewById(R.id.rv_date_day);

        // Initialize TextViews
        startTimeView = findViewById(R.id.start_time);
        endTimeView = findViewById(R.id.end_time);

        // Initialize buttons
        confirmButton = findViewById(R.id.tv_ui_confirm);
        resetButton = findViewById(R.id.tv_ui_reset);

        // Close button
        findViewById(R.id.close_btn).setOnClickListener(v -> {
            this.dismiss();
        });

        // Initialize adapters
        yearAdapter = new PickerAdapter(getContext(), TYPE_YEAR);
        monthAdapter = new PickerAdapter(getContext(), TYPE_MONTH);
        dayAdapter = new PickerAdapter(getContext(), TYPE_DAY);

        // ===== Year list: startYear..endYear =====
        List<String> years = new ArrayList<>();
        // One entry per year, both ends included, e.g. 2020..2025 gives six items at positions
        // 0..5.
        for (int i = startYear; i <= endYear; i++) {
            years.add(String.valueOf(i));
        }

        // ===== Month list: 1..12 =====
        List<String> months = new ArrayList<>(12);
        for (int m = 1; m <= 12; m++) months.add(String.valueOf(m));

        // ===== Day list (今天的月最大天数) =====
        Calendar cal = Calendar.getInstance();
        // Holds the length of the current month, e.g. 30 in April, which sets the initial day list
        // size.
        int today = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>(today);
        for (int d = 1; d <= today; d++) {
            days.add(String.valueOf(d));
        }

        // Set data to adapters
        yearAdapter.setData(years);
        monthAdapter.setData(months);
        dayAdapter.setData(days);

        // Create layout managers for each RecyclerView
        yearLayoutManager = new PickerLayoutManager.Builder(getContext()).build();
        monthLayoutManager = new PickerLayoutManager.Builder(getContext()).build();
        dayLayoutManager = new PickerLayoutManager.Builder(getContext()).build();

        // Configure RecyclerViews
        yearRecycler.setLayoutManager(yearLayoutManager);
        monthRecycler.setLayoutManager(monthLayoutManager);
        dayRecycler.setLayoutManager(dayLayoutManager);

        yearRecycler.setAdapter(yearAdapter);
        monthRecycler.setAdapter(monthAdapter);
        dayRecycler.setAdapter(dayAdapter);

        // ===== default select day =====
        scrollToYear(cal.get(Calendar.YEAR));
        scrollToMonth(cal.get(Calendar.MONTH) + 1);
        scrollToDay(cal.get(Calendar.DAY_OF_MONTH));

        // Add picker listeners to update TextView when any scroll happens
        yearLayoutManager.setOnPickerListener(this);
        monthLayoutManager.setOnPickerListener(this);
        dayLayoutManager.setOnPickerListener(this);

        // Add OnClickListener to buttons
        confirmButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        // Start begins as the active field, so the first wheel pick writes to it; the click
        // handlers and reset keep exactly one of the two selected.
        startTimeView.setSelected(true);
        endTimeView.setSelected(false);
        startTimeView.setOnClickListener(v -> {
            startTimeView.setSelected(true);
            endTimeView.setSelected(false);
            updateTextColors();
        });

        startTimeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recolors both fields, then reapplies the same placeholder rule to this one as
                // its text changes.
                updateTextColors();

                if (!TextUtils.isEmpty(editable) && getResources().getString(R.string.start_time).equals(editable.toString())) {
                    startTimeView.setTextColor(startTimeView.isSelected() ? getResources().getColor(R.color.common_day_black_night_accent) : getResources().getColor(R.color.common_text_hint_color));
                } else {
                    startTimeView.setTextColor(startTimeView.isSelected() ? getResources().getColor(R.color.common_day_black_night_accent) : getResources().getColor(R.color.common_text_color));
                }

            }
        });

        endTimeView.setOnClickListener(v -> {
            startTimeView.setSelected(false);
            endTimeView.setSelected(true);
            updateTextColors();
        });

        endTimeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same recoloring as the start field, checked against the end_time placeholder.
                updateTextColors();

                if (!TextUtils.isEmpty(editable) && getResources().getString(R.string.end_time).equals(editable.toString())) {
                    endTimeView.setTextColor(endTimeView.isSelected() ? getResources().getColor(R.color.common_day_black_night_accent) : getResources().getColor(R.color.common_text_hint_color));
                } else {
                    endTimeView.setTextColor(endTimeView.isSelected() ? getResources().getColor(R.color.common_day_black_night_accent) : getResources().getColor(R.color.common_text_color));
                }

            }
        });

        setupQuickSelect();
    }

    /**
     * Fills the quick row, marks the initial option, writes its range into both fields and scrolls
     * the wheels to the start date; it needs the views and day adapter that onCreate assigns.
     */
    public final void setupQuickSelect() {
        List<String> opts = new ArrayList<>();
        Collections.addAll(opts, quickOptions);

        quickSelectAdapter = new QuickSelectAdapter(getContext());
        quickSelectAdapter.setData(opts);
        // A tap highlights the button and rewrites both texts; the wheels are not moved here,
        // unlike the initial setup below.
        quickSelectAdapter.setOnItemClickListener((BaseAdapter.OnItemClickListener) (recyclerView, itemView, position) -> {
            quickSelectAdapter.setSelectedIndex(position);
            // Today minus the offset: with offset 29 and today the 31st of a month, the start is
            // the 2nd of that month.
            startTimeView.setText(LocalDateTime.now().minusDays(quickDayOffsets[position]).toString("yyyy-MM-dd"));
            endTimeView.setText(LocalDateTime.now().toString("yyyy-MM-dd"));
        });
        quickSelectAdapter.setSelectedIndex(selectedQuickIndex);

        filterRecycler.setAdapter(quickSelectAdapter);

        startTimeView.setText(LocalDateTime.now().minusDays(quickDayOffsets[selectedQuickIndex]).toString("yyyy-MM-dd"));
        endTimeView.setText(LocalDateTime.now().toString("yyyy-MM-dd"));

        // The start text is yyyy-MM-dd here, so setDateFromString takes its second branch and
        // scrolls all three wheels to the start date.
        setDateFromString(startTimeView.getText().toString());
    }

    /**
     * Shared by all three wheels, so the date is rebuilt from all three snap positions rather than
     * only from the wheel that moved.
     */
    @Override
    public void onItemSelected(RecyclerView recyclerView, int position) {
        // Schedule a cheap day recompute
        scheduleDayUpdate();
        // Update text view with current selection
        Calendar monthCal = Calendar.getInstance();
        // The month snap position goes straight to Calendar, whose months are 0-based, so position
        // 0 means January.
        monthCal.set(yearLayoutManager.getSnapPosition() + startYear, monthLayoutManager.getSnapPosition(), 1);
        // Example: month position 1 (February) in a non-leap year with day position 30 gives
        // min(31, 28) = 28, written as ...-02-28.
        String selectedDate = (yearLayoutManager.getSnapPosition() + startYear) + "-" +
                String.format(Locale.US, "%02d", (monthLayoutManager.getSnapPosition() + 1)) +
                "-" + String.format(Locale.US, "%02d", Math.min(dayLayoutManager.getSnapPosition() + 1,
                monthCal.getActualMaximum(Calendar.DAY_OF_MONTH)));

        // The day-list resize above is only posted, so the day position read here still belongs to
        // the list as it was before this pick; it is therefore capped at the selected month's length.
        if (startTimeView.isSelected()) {
            startTimeView.setText(selectedDate);
        } else if (endTimeView.isSelected()) {
            endTimeView.setText(selectedDate);
        }
    }

    /**
     * Removing any pending run() before posting collapses several picks or scrolls in the same
     * pass into one day-list resize on the year list's message queue.
     */
    private void scheduleDayUpdate() {
        yearRecycler.removeCallbacks(this);          // debounce
        yearRecycler.post(this);
    }

    /**
     * Runs from the posted callback: compares the day list's length with the selected year and
     * month's length and rebuilds it as 1..n only when they differ, e.g. moving from January to
     * February of a leap year turns 31 entries into 29.
     */
    @Override
    public void run() {
        // ==== 根据选中的年月计算当月天数 ====
        int year = (yearLayoutManager.getSnapPosition() + startYear);
        Calendar temp = Calendar.getInstance();
        temp.set(year, (monthLayoutManager.getSnapPosition()), 1);
        int daysInMonth = temp.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (dayAdapter.getCount() != daysInMonth) {
            List<String> newDays = new ArrayList<>(daysInMonth);
            for (int d = 1; d <= daysInMonth; d++) newDays.add(String.valueOf(d));
            dayAdapter.setData(newDays);
        }
    }

    /**
     * Day d maps to position d - 1, clamped into the current day list, so 31 on a 30-item list
     * lands on position 29; the list itself is not resized here.
     */
    public void scrollToDay(int day) {
        int targetPos = day - 1;
        if (targetPos < 0) {
            targetPos = 0;
        } else if (targetPos > dayAdapter.getCount() - 1) {
            targetPos = dayAdapter.getCount() - 1;
        }

        dayRecycler.scrollToPosition(targetPos);
    }

    /**
     * Integer.parseInt accepts leading zeros such as "05" and throws NumberFormatException on
     * non-numeric text.
     */
    public void scrollToDay(String day) {
        scrollToDay(Integer.parseInt(day));
    }

    /**
     * Month m maps to position m - 1, clamped to the list, then a day-list resize is posted
     * because the month length may change.
     */
    public void scrollToMonth(int month) {
        int targetPos = month - 1;
        if (targetPos < 0) {
            targetPos = 0;
        } else if (targetPos > monthAdapter.getCount() - 1) {
            targetPos = monthAdapter.getCount() - 1;
        }

        monthRecycler.scrollToPosition(targetPos);
        scheduleDayUpdate();
    }

    public void scrollToMonth(String month) {
        scrollToMonth(Integer.parseInt(month));
    }

    /**
     * Positions count from startYear, e.g. with startYear 2000 the year 2005 goes to position 5;
     * years outside the list clamp to its first or last entry, then a day resize is posted since
     * leap years change February.
     */
    public void scrollToYear(int year) {
        int targetPos = year - startYear;
        if (targetPos < 0) {
            targetPos = 0;
        } else if (targetPos > yearAdapter.getCount() - 1) {
            targetPos = yearAdapter.getCount() - 1;
        }

        yearRecycler.scrollToPosition(targetPos);
        scheduleDayUpdate();
    }

    public void scrollToYear(String year) {
        scrollToYear(Integer.parseInt(year));
    }


    /**
     * Active field gets the accent color; an inactive field still showing its placeholder gets the
     * hint color, any other text the normal text color.
     */
    public final void updateTextColors() {
        if (startTimeView.isSelected()) {
            startTimeView.setTextColor(getResources().getColor(R.color.common_day_black_night_accent));
        } else {
            startTimeView.setTextColor(!TextUtils.isEmpty(startTimeView.getText()) && getResources().getString(R.string.start_time).equals(startTimeView.getText().toString()) ? getResources().getColor(R.color.common_text_hint_color) : getResources().getColor(R.color.common_text_color));
        }

        if (endTimeView.isSelected()) {
            endTimeView.setTextColor(getResources().getColor(R.color.common_day_black_night_accent));
        } else {
            endTimeView.setTextColor(!TextUtils.isEmpty(endTimeView.getText()) && getResources().getString(R.string.end_time).equals(endTimeView.getText().toString()) ? getResources().getColor(R.color.common_text_hint_color) : getResources().getColor(R.color.common_text_color));
        }
    }

    /**
     * Handles only confirm and reset; the close button and the two fields have their own lambdas.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.tv_ui_confirm) {
            // Date range selection
            if (TextUtils.isEmpty(startTimeView.getText()) || startTimeView.getText().toString().equals(getResources().getString(R.string.start_time))) {
                // Placeholder text counts as empty, so after reset confirm stops here until a date
                // is picked.
                Toaster.show(R.string.please_choose_start_time);
                return;
            }

            if (TextUtils.isEmpty(endTimeView.getText()) || endTimeView.getText().toString().equals(getResources().getString(R.string.end_time))) {
                Toaster.show(R.string.please_choose_end_time);
                return;
            }

            // Every text this class writes into the fields is yyyy-MM-dd, matching the pattern
            // parsed here.
            LocalDate startDate = LocalDate.parse(startTimeView.getText().toString(), DateTimeFormat.forPattern("yyyy-MM-dd"));
            LocalDate endDate = LocalDate.parse(endTimeView.getText().toString(), DateTimeFormat.forPattern("yyyy-MM-dd"));

            // Equal dates pass, so a one-day range is allowed.
            if (endDate.isBefore(startDate)) {
                Toaster.show(R.string.end_time_must_be_greater_than_start_time);
                return;
            }

            // Rejects when end minus start exceeds maxDays: with maxDays 30, a start on the 1st
            // and end on the 31st passes because end - 30 equals start, while an end one day later
            // fails.
            if (this.maxDays > 0 && endDate.minusDays(this.maxDays).isAfter(startDate)) {
                Toaster.show(getContext().getString(R.string.max_days, this.maxDays));
                return;
            }

            // With no listener the popup still closes.
            if (dateRangeListener != null) {
                dateRangeListener.onDateRangeSelected(startTimeView.getText().toString(), endTimeView.getText().toString());
            }
            this.dismiss();

        } else if (id == R.id.tv_ui_reset) {
            // Reset selection
            startTimeView.setSelected(true);
            // Makes start the active field again and restores both placeholders, which confirm
            // treats as unset; wheel positions and the quick highlight stay as they were.
            endTimeView.setSelected(false);
            startTimeView.setText(getResources().getString(R.string.start_time));
            endTimeView.setText(getResources().getString(R.string.end_time));
        }
    }

    /**
     * Zero or negative timestamps are ignored; others are formatted in the default time zone as
     * yyyyMMdd and go through setDateFromString's first branch.
     */
    public void setDateFromMillis(long timestampMillis) {
        if (timestampMillis > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            Date date = new Date(timestampMillis);
            String dateString = sdf.format(date);
            setDateFromString(dateString);
        }
    }

    /**
     * Accepts yyyyMMdd or yyyy-MM-dd, ignores anything else, and throws on null. The day list is
     * resized to the given month before the day scrolls, so the day is clamped against that month.
     */
    public void setDateFromString(String dateString) {
        if (dateString.matches("\\d{8}")) {
            // 处理yyyyMMdd格式
            String yearStr = dateString.substring(0, 4);
            String monthStr = dateString.substring(4, 6);
            String dayStr = dateString.substring(6, 8);

            scrollToYear(yearStr);
            scrollToMonth(monthStr);
            // scrollToYear and scrollToMonth only post the resize, so it is done right away here;
            // otherwise scrollToDay would clamp against the previous month's length.
            resizeDays(yearStr, monthStr);
            scrollToDay(dayStr);
        } else if (dateString.matches("\\d{4}-\\d{2}-\\d{2}")) {
            // 处理yyyy-MM-dd格式
            String yearStr = dateString.substring(0, 4);
            String monthStr = dateString.substring(5, 7);
            String dayStr = dateString.substring(8, 10);

            scrollToYear(yearStr);
            scrollToMonth(monthStr);
            resizeDays(yearStr, monthStr);
            scrollToDay(dayStr);
        }
    }

    /**
     * Same rebuild as run(), but from the 1-based month string being scrolled to rather than the
     * current snap positions.
     */
    private void resizeDays(String year, String month) {
        Calendar temp = Calendar.getInstance();
        temp.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
        int daysInMonth = temp.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (dayAdapter.getCount() != daysInMonth) {
            List<String> newDays = new ArrayList<>(daysInMonth);
            for (int d = 1; d <= daysInMonth; d++) newDays.add(String.valueOf(d));
            dayAdapter.setData(newDays);
        }
    }

    /**
     * 日期范围选择监听器
     */
    public interface OnListener {
        /**
         * 日期范围选择完成
         *
         * @param startDateString 开始日期（格式化后的字符串）
         * @param endDateString   结束日期（格式化后的字符串）
         */
        void onDateRangeSelected(String startDateString, String endDateString);

        /**
         * 取消选择（可选实现）
         */
        default void onCancel() {
        }
    }


    public final static class PickerAdapter extends AppAdapter<String> {

        /**
         * One of TYPE_YEAR, TYPE_MONTH or TYPE_DAY; picks the suffix in onBindView.
         */
        public final int type;

        public PickerAdapter(Context context, int type) {
            super(context);
            this.type = type;
        }

        public final class ViewHolder extends AppAdapter<?>.ViewHolder {

            public final TextView nameText;

            public ViewHolder() {
                super(R.layout.cpt_item_date_picker);
                nameText = (TextView) itemView.findViewById(R.id.tv_picker_name);
            }

            @Override
            public void onBindView(int position) {
                // The suffix is display only; onItemSelected maps positions back to numbers.
                nameText.setText(getItem(position) + (type == TYPE_YEAR ? "年" : (type == TYPE_MONTH ? "月" : "日")));
                nameText.setGravity(Gravity.CENTER);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        @NonNull
        public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }
    }

    public class QuickSelectAdapter extends AppAdapter<String> {
        /**
         * -1 until setSelectedIndex is called, so no button shows as selected before that.
         */
        public int selectedIndex = -1;

        @SuppressLint("NotifyDataSetChanged")
        public void setSelectedIndex(int idx) {
            selectedIndex = idx;
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public QuickSelectAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public AppAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        public class ViewHolder extends AppAdapter<?>.ViewHolder {
            public ViewHolder() {
                super(R.layout.cpt_item_daterange_quick);
            }

            @Override
            public void onBindView(int position) {
                ShapeTextView tv = (ShapeTextView) itemView.findViewById(R.id.tv_name);

                tv.setText(getItem(position));
                // Only the row at selectedIndex is marked selected.
                tv.setSelected(position == getSelectedIndex());
            }
        }

        /**
         * Four columns for the four quick options, so they sit in one row.
         */
        @Override
        public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
            return new GridLayoutManager(getContext(), 4);
        }
    }
}
