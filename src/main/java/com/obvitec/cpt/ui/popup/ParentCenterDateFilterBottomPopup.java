/*
 * Shows a bottom sheet for picking a date range, with four preset chips, start and end date
 * fields, and three wheel columns for year, month and day. Tapping a field makes it the target:
 * the wheels jump to that field's date, and a wheel selection writes the snapped date back into
 * the field as yyyy-MM-dd. Presets and reset fill the fields and move the wheels inside
 * runProgrammaticUpdate, whose depth counter makes onItemSelected skip the text write. Each
 * selection also posts run(), which resizes the day column to the chosen month and repaints the
 * highlighted rows. Confirm checks both fields for order and maxDays, then hands the two strings
 * to the listener and dismisses.
 */
package com.obvitec.cpt.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.manager.PickerLayoutManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * 三联日历样式的日期范围筛选底部弹窗
 */
@SuppressLint("ViewConstructor")
public class ParentCenterDateFilterBottomPopup extends BottomPopupView
        implements PickerLayoutManager.OnPickerListener, Runnable, View.OnClickListener {

    public static final int FILTER_ALL = 0;
    public static final int FILTER_DEFAULT = 0;
    public static final int FILTER_SINGLE = 1;
    public static final int FILTER_RANGE = 2;
    public static final int FILTER_CUSTOM = 3;

    /**
     * Inclusive bounds of the year column. Wheel position p stands for year startYear + p, and
     * scrollYearTo clamps years outside this range.
     */
    public final int startYear;
    public final int endYear;

    /** 与快捷项索引一致，用于在已有开始/结束日期时反算选中项 */
    public final int[] PRESET_DAYS = {0, 6, 29, 89};

    /**
     * Receives the confirmed range. It may be null, and then confirm only dismisses.
     */
    public final OnListener listener;

    /** 起止跨度上限（天）；&lt;=0 表示不限制跨度 */
    public final int maxDays;

    /**
     * Raw text as passed in. initQuickSelect runs it through normalizeDate before use, and the
     * field is final so it keeps its first value.
     */
    @Nullable
    public final String initialStartDate;

    @Nullable
    public final String initialEndDate;

    /**
     * View references are filled in onCreate, so none of them may be used before the popup has
     * been created.
     */
    public RecyclerView quickSelectList;
    public QuickSelectAdapter quickSelectAdapter;
    public TextView startTimeView;
    public TextView endTimeView;
    public View confirmView;
    public View resetView;
    public RecyclerView yearList;
    public RecyclerView monthList;
    public RecyclerView dayList;
    /**
     * Each column has its own layout manager. Its snap position is the 0-based index of the
     * centred row and drives both the date built in onItemSelected and the row colours.
     */
    public PickerLayoutManager yearLayoutManager;
    public PickerLayoutManager monthLayoutManager;
    public PickerLayoutManager dayLayoutManager;
    public PickerColumnAdapter yearAdapter;
    public PickerColumnAdapter monthAdapter;
    public PickerColumnAdapter dayAdapter;

    /** 程序化更新选中态时抑制 onSelected 误写文本 */
    public int programmaticUpdateDepth;

    /**
     * Delegates with maxDays 0, so any span is accepted, and with no initial dates, so the sheet
     * opens with empty fields and the wheels on today.
     */
    public ParentCenterDateFilterBottomPopup(@NonNull Context context, int startYear, int endYear, OnListener listener) {
        this(context, startYear, endYear, 0, null, null, listener);
    }

    /**
     * Same as the full constructor, but with no initial dates.
     */
    public ParentCenterDateFilterBottomPopup(@NonNull Context context, int startYear, int endYear, int maxDays,
                                             OnListener listener) {
        this(context, startYear, endYear, maxDays, null, null, listener);
    }

    /**
     * @param maxDaysForFilter 起止跨度上限（天）；&lt;=0 表示不限
     * @param initialStart 进入抽屉时的开始日期（yyyy-MM-dd），可与初始结束一起预填
     * @param initialEnd 进入抽屉时的结束日期
     */
    public ParentCenterDateFilterBottomPopup(@NonNull Context context, int startYear, int endYear, int maxDaysForFilter,
                                             @Nullable String initialStart, @Nullable String initialEnd,
                                             OnListener listener) {
        // Only stores the arguments. Views are not available until onCreate runs.
        super(context);
        this.startYear = startYear;
        this.endYear = endYear;
        this.maxDays = maxDaysForFilter;
        this.initialStartDate = initialStart;
        this.initialEndDate = initialEnd;
        this.listener = listener;
    }

    /**
     * Layout inflated by the XPopup base class. onCreate looks up every view id in it.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_parent_center_date_filter;
    }

    @Override
    public void onCreate() {
        quickSelectList = findViewById(R.id.filter_recycler);
        yearList = findViewById(R.id.rv_date_year);
        monthList = findViewById(R.id.rv_date_month);
        dayList = findViewById(R.id.rv_date_day);
        startTimeView = findViewById(R.id.start_time);
        endTimeView = findViewById(R.id.end_time);
        confirmView = findViewById(R.id.tv_ui_confirm);
        resetView = findViewById(R.id.tv_ui_reset);

        // Each column gets its own layout manager with alpha fading turned off. Row emphasis is
        // done by text colour in highlightPickerItems.
        PickerLayoutManager.Builder yearBuilder = new PickerLayoutManager.Builder(getContext());
        yearBuilder.setAlphaEnabled(false);
        yearLayoutManager = yearBuilder.build();
        PickerLayoutManager.Builder monthBuilder = new PickerLayoutManager.Builder(getContext());
        monthBuilder.setAlphaEnabled(false);
        monthLayoutManager = monthBuilder.build();
        PickerLayoutManager.Builder dayBuilder = new PickerLayoutManager.Builder(getContext());
        dayBuilder.setAlphaEnabled(false);
        dayLayoutManager = dayBuilder.build();

        // Each adapter keeps its column's layout manager so onBindView can colour the snapped row.
        yearAdapter = new PickerColumnAdapter(getContext(), yearLayoutManager);
        monthAdapter = new PickerColumnAdapter(getContext(), monthLayoutManager);
        dayAdapter = new PickerColumnAdapter(getContext(), dayLayoutManager);

        // Year rows hold the text of each year from startYear to endYear inclusive. If startYear
        // is greater than endYear, the list is empty.
        List<String> yearData = new ArrayList<>();
        for (int i = startYear; i <= endYear; i++) {
            yearData.add(String.valueOf(i));
        }
        List<String> monthData = new ArrayList<>(12);
        for (int i = 1; i <= 12; i++) {
            monthData.add(String.valueOf(i));
        }
        // The day column starts with the current month's length, 28 to 31 rows. run() and
        // resizeDayColumn rebuild it whenever another month is shown.
        Calendar now = Calendar.getInstance();
        int maxDay = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> dayData = new ArrayList<>(maxDay);
        for (int i = 1; i <= maxDay; i++) {
            dayData.add(String.valueOf(i));
        }
        yearAdapter.setData(yearData);
        monthAdapter.setData(monthData);
        dayAdapter.setData(dayData);

        setupPickerColumn(yearList, yearLayoutManager, yearAdapter);
        setupPickerColumn(monthList, monthLayoutManager, monthAdapter);
        setupPickerColumn(dayList, dayLayoutManager, dayAdapter);

        // The wheels start on today. The scroll helpers turn the 1-based month and day into
        // 0-based positions.
        scrollYearTo(now.get(Calendar.YEAR));
        scrollMonthTo(now.get(Calendar.MONTH) + 1);
        scrollDayTo(now.get(Calendar.DAY_OF_MONTH));

        // This popup receives every column's onItemSelected, which is where wheel movement becomes
        // field text.
        yearLayoutManager.setOnPickerListener(this);
        monthLayoutManager.setOnPickerListener(this);
        dayLayoutManager.setOnPickerListener(this);

        // Confirm and reset both go through onClick, which tells them apart by view id.
        confirmView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        // Tapping a field makes it the write target for the wheels. It also moves the wheels to
        // that field's date, or to today if the field still shows its placeholder.
        startTimeView.setOnClickListener(v -> {
            startTimeView.setSelected(true);
            endTimeView.setSelected(false);
            applyFieldDate();
            updateDateFieldStates();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        endTimeView.setOnClickListener(v -> {
            startTimeView.setSelected(false);
            endTimeView.setSelected(true);
            applyFieldDate();
            updateDateFieldStates();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The start field is the initial target, so the first manual wheel movement fills the
        // start field.
        startTimeView.setSelected(true);
        endTimeView.setSelected(false);
        // initQuickSelect may replace the field texts, and the styling depends on whether a field
        // still shows its hint. updateDateFieldStates must therefore run after it.
        initQuickSelect();
        updateDateFieldStates();
        applyInsetsListener();

        // Posted so it runs after the first layout pass, when the columns have child rows to
        // recolour.
        yearList.post(() -> highlightAllColumns());
    }

    /**
     * 快捷档位；若传入的起止日期有效则反算选中项，
     * 否则清空选中，起止显示占位，滚轮停在今天。
     */
    private void initQuickSelect() {
        // Chip order must match PRESET_DAYS: chip i selects a range starting PRESET_DAYS[i] days
        // before today and ending today.
        List<String> data = new ArrayList<>();
        Collections.addAll(data,
                getResources().getString(R.string.today_filter),
                getResources().getString(R.string.week_filter),
                getResources().getString(R.string.month_filter),
                getResources().getString(R.string.month3_filter));
        quickSelectAdapter = new QuickSelectAdapter(getContext());
        quickSelectAdapter.setData(data);
        quickSelectAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onQuickSelected(recyclerView, itemView, position));
        quickSelectList.setAdapter(quickSelectAdapter);

        // Both dates must normalize, parse and be in order, with equal dates allowed. Otherwise
        // the sheet falls back to the empty state below.
        String initStart = normalizeDate(initialStartDate);
        String initEnd = normalizeDate(initialEndDate);
        if (!TextUtils.isEmpty(initStart) && !TextUtils.isEmpty(initEnd)) {
            LocalDate s;
            LocalDate e;
            try {
                s = LocalDate.parse(initStart);
                e = LocalDate.parse(initEnd);
            } catch (Exception ignored) {
                s = null;
                e = null;
            }
            if (s != null && e != null && !e.isBefore(s)) {
                // A chip is checked only when the range ends today and starts exactly one preset
                // distance back. Any other valid range yields -1, so no chip is checked while the
                // dates are still shown.
                int idx = findPresetIndex(initStart, initEnd);
                quickSelectAdapter.setSelectedIndex(idx);
                startTimeView.setText(initStart);
                endTimeView.setText(initEnd);
                // The wheels follow the start date because the start field is the selected target
                // at this point.
                runProgrammaticUpdate(() -> applyStartDate(initStart));
                return;
            }
        }
        quickSelectAdapter.setSelectedIndex(-1);
        resetDateTextFields();
        runProgrammaticUpdate(() -> applyTodayOnReset());
    }

    /**
     * Returns yyyy-MM-dd or null. Blank input gives null. If the first ten characters have
     * yyyy-MM-dd digit shape, they are kept and anything after them, such as a time, is dropped.
     * Exactly eight digits get dashes inserted, without checking that the date is real. Anything
     * else is parsed with Joda's yyyy-MM-dd pattern and printed again, and a parse failure gives
     * null.
     */
    @Nullable
    public static String normalizeDate(@Nullable String raw) {
        if (raw == null) {
            return null;
        }
        String t = raw.trim();
        if (t.isEmpty()) {
            return null;
        }
        if (t.length() >= 10 && t.charAt(4) == '-' && t.charAt(7) == '-') {
            String sub = t.substring(0, 10);
            if (sub.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return sub;
            }
        }
        if (t.matches("\\d{8}")) {
            return t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6, 8);
        }
        try {
            return LocalDate.parse(t, DateTimeFormat.forPattern("yyyy-MM-dd")).toString("yyyy-MM-dd");
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Compares against today as read at call time. With today as T, index 1 needs start T-6 and
     * end T. Unparseable input or no match returns -1, the value QuickSelectAdapter treats as no
     * selection.
     */
    public final int findPresetIndex(@NonNull String rangeStart, @NonNull String rangeEnd) {
        LocalDate s;
        LocalDate e;
        try {
            s = LocalDate.parse(rangeStart);
            e = LocalDate.parse(rangeEnd);
        } catch (Exception ignored) {
            return -1;
        }
        LocalDate today = LocalDate.now();
        for (int i = 0; i < PRESET_DAYS.length; i++) {
            if (s.equals(today.minusDays(PRESET_DAYS[i])) && e.equals(today)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Thin alias of applyDate. Callers wrap it in runProgrammaticUpdate so the wheel moves do not
     * write text back.
     */
    public final void applyStartDate(@NonNull String yyyyMMdd) {
        applyDate(yyyyMMdd);
    }

    /**
     * position indexes PRESET_DAYS directly, so it must come from the four-chip list. Example:
     * position 2 gives start = today minus 29 and end = today, a 30-day range counting both ends.
     * The start field is reselected afterwards because the wheels were just moved to the start
     * date.
     */
    public final void onQuickSelected(RecyclerView recyclerView, View itemView, int position) {
        quickSelectAdapter.setSelectedIndex(position);
        LocalDate end = LocalDate.now();
        LocalDate start = end.minusDays(PRESET_DAYS[position]);
        String ss = start.toString("yyyy-MM-dd");
        String se = end.toString("yyyy-MM-dd");
        startTimeView.setText(ss);
        endTimeView.setText(se);
        runProgrammaticUpdate(() -> applyStartDate(ss));
        startTimeView.setSelected(true);
        endTimeView.setSelected(false);
        updateDateFieldStates();
    }

    /** 起止恢复为占位文案 */
    public final void resetDateTextFields() {
        startTimeView.setText(getStartTimeHint());
        endTimeView.setText(getEndTimeHint());
    }

    /**
     * Restyles both fields. Call it after any change to selection or text, because the colour
     * depends on whether the text is still the placeholder.
     */
    public final void updateDateFieldStates() {
        styleDateField(startTimeView, startTimeView.isSelected());
        styleDateField(endTimeView, endTimeView.isSelected());
    }

    /**
     * The background follows selection. A selected field always uses the main button colour for
     * its text. An unselected field uses the placeholder colour while it is blank or shows its
     * hint, and the regular text colour once it holds a date.
     */
    public final void styleDateField(TextView view, boolean selected) {
        view.setBackgroundResource(selected
                ? R.drawable.bg_parent_center_date_input_selected
                : R.drawable.bg_parent_center_date_input_unselected);
        boolean placeholder = view == startTimeView ? isStartTimePlaceholder() : isEndTimePlaceholder();
        int textColor = selected
                ? R.color.button_main_button
                : (placeholder ? R.color.text_placeholder : R.color.text_conventional_1);
        view.setTextColor(ContextCompat.getColor(getContext(), textColor));
    }

    public final boolean isStartTimePlaceholder() {
        return isPlaceholderText(startTimeView, getStartTimeHint());
    }

    public final boolean isEndTimePlaceholder() {
        return isPlaceholderText(endTimeView, getEndTimeHint());
    }

    /**
     * A field counts as placeholder when its text is null, blank after trimming, or equal to the
     * hint string. Confirm in onClick applies the same test.
     */
    public static boolean isPlaceholderText(TextView view, String hint) {
        CharSequence text = view.getText();
        if (text == null) {
            return true;
        }
        String value = text.toString().trim();
        return TextUtils.isEmpty(value) || value.equals(hint);
    }

    /**
     * The hints come from string resources, so the placeholder check compares against the current
     * localized text.
     */
    public final String getStartTimeHint() {
        return getResources().getString(R.string.start_time);
    }

    public final String getEndTimeHint() {
        return getResources().getString(R.string.end_time);
    }

    /** 应用当前点选字段对应日期；占位则用今天 */
    public final void applyFieldDate() {
        TextView field = startTimeView.isSelected() ? startTimeView : endTimeView;
        String text = field.getText() == null ? "" : field.getText().toString().trim();
        // The strict pattern requires exactly four, two and two digits. Any other text, including
        // the hint, is treated as empty and sends the wheels to today.
        if (text.matches("\\d{4}-\\d{2}-\\d{2}")) {
            runProgrammaticUpdate(() -> applyDate(text));
            return;
        }
        runProgrammaticUpdate(() -> applyTodayDate());
    }

    /**
     * Today comes from Joda's LocalDate.now in the default time zone, read afresh on each call.
     */
    public final void applyTodayDate() {
        applyDate(LocalDate.now().toString("yyyy-MM-dd"));
    }

    public final void applyTodayOnReset() {
        applyDate(LocalDate.now().toString("yyyy-MM-dd"));
    }

    /** 执行期间滚轮回调不写入起止文本 */
    public final void runProgrammaticUpdate(Runnable runnable) {
        // A counter rather than a flag lets calls nest, so an inner call returning does not clear
        // the outer guard. The finally block keeps the count balanced if the runnable throws.
        // Callbacks that run after the count is back to zero are not covered.
        programmaticUpdateDepth++;
        try {
            runnable.run();
        } finally {
            programmaticUpdateDepth--;
        }
    }

    public final boolean isProgrammaticUpdate() {
        return programmaticUpdateDepth > 0;
    }

    /**
     * Wires one column. The scroll listener repaints the row colours on every scroll step, so the
     * centred row is highlighted while dragging, not only when it settles.
     */
    public final void setupPickerColumn(RecyclerView rv, PickerLayoutManager lm, PickerColumnAdapter adapter) {
        rv.setLayoutManager(lm);
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                highlightPickerItems(recyclerView, lm);
            }
        });
    }

    /**
     * Repaints all three columns. It is used after layout changes that happen outside a scroll.
     */
    public final void highlightAllColumns() {
        highlightPickerItems(yearList, yearLayoutManager);
        highlightPickerItems(monthList, monthLayoutManager);
        highlightPickerItems(dayList, dayLayoutManager);
    }

    /** 选中行深色，其余浅色 */
    public final void highlightPickerItems(RecyclerView recyclerView, PickerLayoutManager lm) {
        if (recyclerView == null || lm == null) {
            return;
        }
        int snap = lm.getSnapPosition();
        int colorSelected = ContextCompat.getColor(getContext(), R.color.text_conventional_1);
        int colorIdle = ContextCompat.getColor(getContext(), R.color.text_placeholder);
        // Only attached child rows are touched here. Rows bound later get their colour in
        // PickerColumnAdapter's onBindView.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            TextView tv = child.findViewById(R.id.tv_picker_name);
            if (tv == null) {
                continue;
            }
            int pos = recyclerView.getChildAdapterPosition(child);
            tv.setTextColor(pos == snap ? colorSelected : colorIdle);
        }
    }

    /**
     * Runs for every column's selection. The highlight and day-column refresh is scheduled first,
     * so it happens even during programmatic updates. After that, programmatic moves stop here, so
     * only user scrolling rewrites a field.
     */
    @Override
    public void onItemSelected(RecyclerView recyclerView, int position) {
        scheduleHighlightUpdate();
        if (isProgrammaticUpdate()) {
            return;
        }
        // Year, month and day come from the snap positions. Positions are 0-based, so month
        // position 0 is January and gets + 1.
        int year = startYear + yearLayoutManager.getSnapPosition();
        int month = monthLayoutManager.getSnapPosition() + 1;
        int day = dayLayoutManager.getSnapPosition() + 1;
        // Clamp for a day column not yet resized: a snapped day 31 with month 4 becomes 30, giving
        // yyyy-04-30 instead of an impossible date.
        day = Math.min(day, daysInMonth(year, month));
        // Month and day are zero-padded with Locale.US so the digits stay ASCII and match the
        // yyyy-MM-dd pattern that applyFieldDate and confirm expect.
        String date = year + "-" + String.format(Locale.US, "%02d", month)
                + "-" + String.format(Locale.US, "%02d", day);
        if (startTimeView.isSelected()) {
            startTimeView.setText(date);
        } else if (endTimeView.isSelected()) {
            endTimeView.setText(date);
        }
        // Manual picking clears the preset chip even when the new date happens to match one.
        quickSelectAdapter.setSelectedIndex(-1);
        updateDateFieldStates();
        highlightAllColumns();
    }

    /**
     * Posted by scheduleHighlightUpdate. It reads the current year and month snaps and rebuilds
     * the day rows when the count differs; for example, a non-leap February gives rows 1 to 28.
     * The month snap is already 0-based, which matches Calendar's month field. The repaint is
     * posted so it runs after the adapter change is laid out.
     */
    @Override
    public void run() {
        Calendar c = Calendar.getInstance();
        int y = startYear + yearLayoutManager.getSnapPosition();
        int m = monthLayoutManager.getSnapPosition();
        c.set(y, m, 1);
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (dayAdapter.getItemCount() != maxDay) {
            List<String> dayData = new ArrayList<>(maxDay);
            for (int i = 1; i <= maxDay; i++) {
                dayData.add(String.valueOf(i));
            }
            dayAdapter.setData(dayData);
        }
        dayList.post(() -> highlightAllColumns());
    }

    /**
     * Removing any pending post first collapses several quick selections into one run(). yearList
     * serves only as the handler for posting.
     */
    private void scheduleHighlightUpdate() {
        yearList.removeCallbacks(this);
        yearList.post(this);
    }

    /**
     * Confirm checks, in order: start is not a placeholder, end is not a placeholder, end is not
     * before start, then the span limit. Each failure shows a toast and returns early, tracking
     * the click itself because the final tracking call is skipped. Reset restores the empty state
     * with the start field targeted and the wheels on today.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ui_confirm) {
            String start = startTimeView.getText() == null ? "" : startTimeView.getText().toString().trim();
            String end = endTimeView.getText() == null ? "" : endTimeView.getText().toString().trim();
            if (TextUtils.isEmpty(start) || start.equals(getStartTimeHint())) {
                Toaster.show(R.string.please_choose_start_time);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (TextUtils.isEmpty(end) || end.equals(getEndTimeHint())) {
                Toaster.show(R.string.please_choose_end_time);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Both texts are parsed with the same yyyy-MM-dd pattern that the wheels and presets
            // produce.
            LocalDate start0 = LocalDate.parse(start, DateTimeFormat.forPattern("yyyy-MM-dd"));
            LocalDate end0 = LocalDate.parse(end, DateTimeFormat.forPattern("yyyy-MM-dd"));
            if (end0.isBefore(start0)) {
                Toaster.show(R.string.end_time_must_be_greater_than_start_time);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // With maxDays 30, end = start + 30 passes because end minus 30 equals start, while
            // end = start + 31 is refused. A maxDays of 0 or less skips this check.
            if (maxDays > 0 && end0.minusDays(maxDays).isAfter(start0)) {
                Toaster.show(getContext().getString(R.string.max_days, maxDays));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The listener gets the trimmed field texts in yyyy-MM-dd form.
            if (listener != null) {
                listener.onDateSelected(start, end);
            }
            dismiss();
        } else if (id == R.id.tv_ui_reset) {
            quickSelectAdapter.setSelectedIndex(-1);
            resetDateTextFields();
            startTimeView.setSelected(true);
            endTimeView.setSelected(false);
            runProgrammaticUpdate(() -> applyTodayOnReset());
            updateDateFieldStates();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Does nothing when contentContainer is null or has no children.
     */
    public final void applyInsetsListener() {
        if (contentContainer == null || contentContainer.getChildCount() == 0) {
            return;
        }
        // The padding goes on the first child of the popup's content container.
        View target = contentContainer.getChildAt(0);
        int extraBottom = getResources().getDimensionPixelSize(R.dimen.dp_34);
        // setPadding overwrites the bottom padding with 34dp plus the navigation bar height, so
        // repeated insets dispatches do not add up.
        ViewCompat.setOnApplyWindowInsetsListener(target,
                (v, insets) -> applyNavigationBarPadding(extraBottom, v, insets));
        // Requests a dispatch so the padding is applied even if insets were already delivered
        // before the listener was set.
        ViewCompat.requestApplyInsets(target);
    }

    /**
     * Keeps the left, top and right padding, and returns the insets as received.
     */
    public static WindowInsetsCompat applyNavigationBarPadding(int extraBottom, View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(),
                v.getPaddingRight(),
                extraBottom + bars.bottom);
        return insets;
    }

    /**
     * Callback for confirm. onCancel has an empty default, so implementers need only
     * onDateSelected.
     */
    public interface OnListener {
        void onDateSelected(String startDate, String endDate);

        default void onCancel() {
        }
    }

    /**
     * Accepts yyyyMMdd or yyyy-MM-dd; any other text leaves the wheels where they are. Year and
     * month move first, and the day column is resized before the day scroll, so scrollDayTo clamps
     * against the target month's length.
     */
    public void applyDate(String date) {
        if (date.matches("\\d{8}")) {
            scrollYearToText(date.substring(0, 4));
            scrollMonthToText(date.substring(4, 6));
            resizeDayColumn(date.substring(0, 4), date.substring(4, 6));
            scrollDayToText(date.substring(6, 8));
        } else if (date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            scrollYearToText(date.substring(0, 4));
            scrollMonthToText(date.substring(5, 7));
            resizeDayColumn(date.substring(0, 4), date.substring(5, 7));
            scrollDayToText(date.substring(8, 10));
        }
    }

    /**
     * month is 1-based and shifted to Calendar's 0-based field, so month 2 becomes index 1. The
     * result is 28 to 31.
     */
    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Rebuilds the day rows 1 to maxDay only when the row count changes.
     */
    private void resizeDayColumn(String year, String month) {
        int maxDay = daysInMonth(Integer.parseInt(year), Integer.parseInt(month));
        if (dayAdapter.getItemCount() != maxDay) {
            List<String> dayData = new ArrayList<>(maxDay);
            for (int i = 1; i <= maxDay; i++) {
                dayData.add(String.valueOf(i));
            }
            dayAdapter.setData(dayData);
        }
    }

    /**
     * Non-positive millis are ignored. The instant is formatted as yyyyMMdd in the default time
     * zone and locale, then handled by applyDate's eight-digit branch.
     */
    public void applyDateMillis(long date) {
        if (date > 0) {
            applyDate(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(date)));
        }
    }

    /** day 为 1-based，与列表项 text 一致 */
    public void scrollDayTo(int day) {
        int pos = day - 1;
        // Clamped to the column: day 31 in a 30-row column lands on position 29, and day 0 or less
        // lands on 0.
        if (pos < 0) {
            pos = 0;
        } else if (pos > dayAdapter.getItemCount() - 1) {
            pos = dayAdapter.getItemCount() - 1;
        }
        dayList.scrollToPosition(pos);
        // The repaint is posted so it sees the rows laid out at the new position.
        dayList.post(() -> highlightPickerItems(dayList, dayLayoutManager));
    }

    public void scrollDayToText(String day) {
        scrollDayTo(Integer.parseInt(day));
    }

    /** month 为 1-based，与列表 text 一致 */
    public void scrollMonthTo(int month) {
        int pos = month - 1;
        if (pos < 0) {
            pos = 0;
        } else if (pos > monthAdapter.getItemCount() - 1) {
            pos = monthAdapter.getItemCount() - 1;
        }
        monthList.scrollToPosition(pos);
        // Month and year scrolls also schedule run(), which resizes the day column for the new
        // month; day scrolls do not.
        scheduleHighlightUpdate();
        monthList.post(() -> highlightPickerItems(monthList, monthLayoutManager));
    }

    public void scrollMonthToText(String month) {
        scrollMonthTo(Integer.parseInt(month));
    }

    /**
     * Year rows begin at startYear, so year minus startYear is the position. Years outside the
     * column clamp to its first or last row.
     */
    public void scrollYearTo(int year) {
        int pos = year - startYear;
        if (pos < 0) {
            pos = 0;
        } else if (pos > yearAdapter.getItemCount() - 1) {
            pos = yearAdapter.getItemCount() - 1;
        }
        yearList.scrollToPosition(pos);
        scheduleHighlightUpdate();
        yearList.post(() -> highlightPickerItems(yearList, yearLayoutManager));
    }

    public void scrollYearToText(String year) {
        scrollYearTo(Integer.parseInt(year));
    }

    /**
     * Adapter for one wheel column. It holds the row texts and a reference to the column's layout
     * manager.
     */
    public final class PickerColumnAdapter extends AppAdapter<String> {

        public final PickerLayoutManager layoutManager;

        public PickerColumnAdapter(@NonNull Context context, PickerLayoutManager layoutManager) {
            super(context);
            this.layoutManager = layoutManager;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        public final class ViewHolder extends AppAdapter<String>.ViewHolder {

            public final TextView timeView;

            public ViewHolder() {
                super(R.layout.cpt_item_date_picker);
                timeView = itemView.findViewById(R.id.tv_picker_name);
            }

            /**
             * Colours the row by comparing its position with the snap at bind time, so rows
             * scrolled into view start with the right colour.
             */
            @Override
            public void onBindView(int position) {
                timeView.setText(getItem(position));
                timeView.setGravity(Gravity.CENTER);
                int snap = layoutManager.getSnapPosition();
                timeView.setTextColor(ContextCompat.getColor(PickerColumnAdapter.this.getContext(),
                        position == snap ? R.color.text_conventional_1 : R.color.text_placeholder));
            }
        }
    }

    /**
     * Preset chips with single selection; selectedIndex -1 means no chip is selected.
     */
    public class QuickSelectAdapter extends AppAdapter<String> {

        public int selectedIndex = -1;

        public QuickSelectAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public AppAdapter<String>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        /**
         * Four columns, matching the four preset chips in one row.
         */
        @Override
        public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
            return new GridLayoutManager(getContext(), 4);
        }

        /**
         * Redraws every chip, because both the old and the new selection change appearance.
         */
        public void setSelectedIndex(int index) {
            selectedIndex = index;
            notifyDataSetChanged();
        }

        public class ViewHolder extends AppAdapter<String>.ViewHolder {

            public final View chipRoot;
            public final TextView nameView;
            public final ImageView checkIcon;

            public ViewHolder() {
                super(R.layout.cpt_item_parent_center_daterange_quick);
                chipRoot = itemView.findViewById(R.id.layout_chip_root);
                nameView = itemView.findViewById(R.id.tv_name);
                checkIcon = itemView.findViewById(R.id.iv_check);
            }

            /**
             * The selected chip shows its check icon and the selected text colour; the other chips
             * hide the icon.
             */
            @Override
            public void onBindView(int position) {
                boolean selected = position == selectedIndex;
                chipRoot.setSelected(selected);
                checkIcon.setVisibility(selected ? VISIBLE : GONE);
                nameView.setText(getItem(position));
                nameView.setTextColor(ContextCompat.getColor(getContext(),
                        selected ? R.color.button_main_button_text : R.color.text_conventional_1));
            }
        }
    }
}
