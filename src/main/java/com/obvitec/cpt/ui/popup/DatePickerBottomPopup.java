/*
 * Bottom sheet with three wheel-style columns for year, month and day, built on
 * PickerLayoutManager, that reports the chosen date with a 1-based month and day. Years run from
 * minYear to maxYear inclusive. The day column starts with the calendar's maximum day count, and
 * run() resizes it to the real length of the selected month. Every setter and every year or month
 * pick calls postDayUpdate, which reposts this Runnable on yearRecycler so several changes in one
 * frame lead to a single resize. A scroll listener on each column restyles whichever visible row
 * sits nearest its vertical center.
 */
package com.obvitec.cpt.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppAdapter;
import com.obvitec.cpt.manager.PickerLayoutManager;
import com.lxj.xpopup.core.BottomPopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("ViewConstructor")
public class DatePickerBottomPopup extends BottomPopupView implements PickerLayoutManager.OnPickerListener, Runnable, View.OnClickListener {

    private final OnListener listener;
    private final int minYear;
    private final int maxYear;
    /**
     * Accepted as yyyyMMdd or yyyy-MM-dd; when null or empty, the columns start on today's date
     * instead.
     */
    private final String initialDate;
    private RecyclerView yearRecycler;
    private RecyclerView monthRecycler;
    private RecyclerView dayRecycler;
    private TextView confirmView;
    private TextView cancelView;
    private PickerLayoutManager yearLayoutManager;
    private PickerLayoutManager monthLayoutManager;
    private PickerLayoutManager dayLayoutManager;
    private PickerAdapter yearAdapter;
    private PickerAdapter monthAdapter;
    private PickerAdapter dayAdapter;

    public interface OnListener {

        void onDateSelected(int year, int month, int day);

        /**
         * 弹窗被取消
         */
        default void onCancel() {}
    }

    public DatePickerBottomPopup(@NonNull Context context, int min_year, int max_year, String init_date, OnListener listener) {
        super(context);
        this.minYear = min_year;
        this.maxYear = max_year;
        this.initialDate = init_date;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.cpt_bottomsheet_datepicker;
    }

    @Override
    public void onCreate() {
        yearRecycler = findViewById(R.id.rv_date_year);
        monthRecycler = findViewById(R.id.rv_date_month);
        dayRecycler = findViewById(R.id.rv_date_day);
        confirmView = findViewById(R.id.tv_ui_confirm);
        cancelView = findViewById(R.id.tv_ui_cancel);

        yearAdapter = new PickerAdapter(getContext(), PickerAdapter.TYPE_YEAR);
        monthAdapter = new PickerAdapter(getContext(), PickerAdapter.TYPE_MONTH);
        dayAdapter = new PickerAdapter(getContext(), PickerAdapter.TYPE_DAY);

        List<String> yearList = new ArrayList<>();
        // Inclusive range, e.g. 1950 to 2024 gives 75 rows with row 0 being 1950; setYear and the
        // confirm callback both rely on row index plus minYear.
        for (int i = minYear; i <= maxYear; i++) {
            yearList.add(String.valueOf(i));
        }

        List<String> monthList = new ArrayList<>(12);
        for (int i = 1; i <= 12; i++) {
            monthList.add(String.valueOf(i));
        }

        // Until a year and month are applied, the day column has the most days any month can have.
        Calendar calendar = Calendar.getInstance();
        // For the Gregorian calendar this is 31, so any valid day can be set before run() trims
        // the column.
        int totalDays = calendar.getMaximum(Calendar.DAY_OF_MONTH);
        List<String> dayList = new ArrayList<>(totalDays);
        for (int i = 1; i <= totalDays; i++) {
            dayList.add(String.valueOf(i));
        }

        yearAdapter.setData(yearList);
        monthAdapter.setData(monthList);
        dayAdapter.setData(dayList);

        // Each column gets its own manager, configured with a minimum scale of 1.0 and alpha
        // disabled; the highlight from highlightCenterItem sets the centered row's text color and
        // weight.
        PickerLayoutManager.Builder yearBuilder = new PickerLayoutManager.Builder(getContext());
        yearBuilder.setMinScale(1.0f);
        yearBuilder.setAlphaEnabled(false);
        yearLayoutManager = yearBuilder.build();
        PickerLayoutManager.Builder monthBuilder = new PickerLayoutManager.Builder(getContext());
        monthBuilder.setMinScale(1.0f);
        monthBuilder.setAlphaEnabled(false);
        monthLayoutManager = monthBuilder.build();
        PickerLayoutManager.Builder dayBuilder = new PickerLayoutManager.Builder(getContext());
        dayBuilder.setMinScale(1.0f);
        dayBuilder.setAlphaEnabled(false);
        dayLayoutManager = dayBuilder.build();

        yearRecycler.setLayoutManager(yearLayoutManager);
        monthRecycler.setLayoutManager(monthLayoutManager);
        dayRecycler.setLayoutManager(dayLayoutManager);

        yearRecycler.setAdapter(yearAdapter);
        monthRecycler.setAdapter(monthAdapter);
        dayRecycler.setAdapter(dayAdapter);

        // Without a usable initial date, the calendar created above supplies today's year, 1-based
        // month and day.
        if (!TextUtils.isEmpty(initialDate)) {
            setDateFromString(initialDate);
        } else {
            setYear(calendar.get(Calendar.YEAR));
            setMonth(calendar.get(Calendar.MONTH) + 1);
            setDay(calendar.get(Calendar.DAY_OF_MONTH));
        }

        // Only year and month report picks, because only they can change how many days the day
        // column needs.
        yearLayoutManager.setOnPickerListener(this);
        monthLayoutManager.setOnPickerListener(this);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        attachScrollListener(yearRecycler);
        attachScrollListener(monthRecycler);
        attachScrollListener(dayRecycler);

        // Posted so the first highlight runs after the columns have a height and laid-out children
        // to measure.
        yearRecycler.post(this::highlightYearItems);
        monthRecycler.post(this::highlightMonthItems);
        dayRecycler.post(this::highlightDayItems);
    }


    /**
     * Non-positive times are ignored; the date is formatted in the default time zone and then
     * parsed as yyyyMMdd.
     */
    public void setDateFromMillis(long timeMillis) {
        if (timeMillis > 0) {
            setDateFromString(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(timeMillis)));
        }
    }

    /**
     * Any other shape, e.g. "2024/02/29", is silently ignored; for "2024-02-29" the parts are
     * 2024, 02 and 29, and a null value throws.
     */
    public void setDateFromString(String value) {
        if (value.matches("\\d{8}")) {
            setYearFromString(value.substring(0, 4));
            setMonthFromString(value.substring(4, 6));
            setDayFromString(value.substring(6, 8));
        } else if (value.matches("\\d{4}-\\d{2}-\\d{2}")) {
            setYearFromString(value.substring(0, 4));
            setMonthFromString(value.substring(5, 7));
            setDayFromString(value.substring(8, 10));
        }
    }

    /**
     * Clamps to the rows that exist, e.g. day 31 against a 29-row column scrolls to index 28.
     */
    public void setDay(int day) {
        int index = day - 1;
        if (index < 0) {
            index = 0;
        } else if (index > dayAdapter.getCount() - 1) {
            index = dayAdapter.getCount() - 1;
        }
        dayRecycler.scrollToPosition(index);
        postDayUpdate();
    }

    public void setDayFromString(String value) {
        setDay(Integer.parseInt(value));
    }

    public void setMonth(int month) {
        int index = month - 1;
        if (index < 0) {
            index = 0;
        } else if (index > monthAdapter.getCount() - 1) {
            index = monthAdapter.getCount() - 1;
        }
        monthRecycler.scrollToPosition(index);
        postDayUpdate();
    }

    public void setMonthFromString(String value) {
        setMonth(Integer.parseInt(value));
    }

    public void setYear(int year) {
        // E.g. minYear 1950 and year 2024 give index 74; years outside the range snap to the first
        // or last row.
        int index = year - minYear;
        if (index < 0) {
            index = 0;
        } else if (index > yearAdapter.getCount() - 1) {
            index = yearAdapter.getCount() - 1;
        }
        yearRecycler.scrollToPosition(index);
        postDayUpdate();
    }

    public void setYearFromString(String value) {
        setYear(Integer.parseInt(value));
    }


    /**
     * Removing before posting keeps at most one pending day update queued.
     */
    private void postDayUpdate() {
        yearRecycler.removeCallbacks(this);
        yearRecycler.post(this);
    }


    @Override
    public void onItemSelected(RecyclerView rv, int position) {
        postDayUpdate();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ui_confirm) {
            // The sheet is dismissed before the listener hears about the choice.
            dismiss();
            if (listener == null) {
                return;
            }
            // Snap positions are zero-based, e.g. year row 74 with minYear 1950 and month row 1
            // give 2024 and 2.
            listener.onDateSelected(yearLayoutManager.getSnapPosition() + minYear,
                    monthLayoutManager.getSnapPosition() + 1,
                    dayLayoutManager.getSnapPosition() + 1);
        } else if (id == R.id.tv_ui_cancel) {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    @Override
    public void run() {
        Calendar calendar = Calendar.getInstance();
        // The month row index is already zero-based like Calendar months, and day 1 keeps the date
        // from rolling over; e.g. 2024 with month row 1 is February and yields 29 days.
        calendar.set(minYear + yearLayoutManager.getSnapPosition(), monthLayoutManager.getSnapPosition(), 1);
        int totalDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The column is rebuilt only when its length changes, e.g. moving from January to March
        // keeps the 31 rows already there.
        if (dayAdapter.getCount() != totalDays) {
            List<String> dayList = new ArrayList<>(totalDays);
            for (int i = 1; i <= totalDays; i++) {
                dayList.add(String.valueOf(i));
            }
            dayAdapter.setData(dayList);
            // setData rebinds the rows, so the center highlight is recomputed on the next frame.
            dayRecycler.post(this::refreshDayHighlight);
        }
    }


    /**
     * Shows each value with a suffix string chosen by the column type.
     */
    private static final class PickerAdapter extends AppAdapter<String> {

        private final static int TYPE_YEAR = 0;

        private final static int TYPE_MONTH = 1;

        private final static int TYPE_DAY = 2;

        private final int type;

        public PickerAdapter(Context context, int type) {
            super(context);
            this.type = type;
        }

        @NonNull
        @Override
        public PickerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PickerAdapter.ViewHolder();
        }

        private final class ViewHolder extends BaseAdapter<?>.ViewHolder {

            private final TextView nameView;

            private ViewHolder() {
                super(R.layout.cpt_item_date_picker);
                nameView = (TextView) itemView.findViewById(R.id.tv_picker_name);
            }

            @Override
            public void onBindView(int position) {
                // The day column uses this default suffix; year and month replace it below.
                int descResId = R.string.date;
                if (type == TYPE_YEAR) {
                    descResId = R.string.year;

                } else if (type == TYPE_MONTH) {
                    descResId = R.string.month;
                }
                nameView.setText(PickerAdapter.this.getItem(position) + PickerAdapter.this.getContext().getString(descResId));
                nameView.setGravity(Gravity.CENTER);
            }
        }
    }

    /**
     * Each scroll step restyles the column so the emphasis follows the row passing the center.
     */
    private void attachScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                highlightCenterItem(recyclerView);
            }

        });
    }

    private void highlightYearItems(){
        highlightCenterItem(yearRecycler);
    }

    private void highlightMonthItems(){
        highlightCenterItem(monthRecycler);
    }

    private void highlightDayItems(){
        highlightCenterItem(dayRecycler);
    }

    private void refreshDayHighlight(){
        highlightCenterItem(dayRecycler);
    }

    /**
     * Picks the visible child whose vertical center is closest to the recycler's center; on a tie
     * the earlier child wins because the comparison is strict.
     */
    private void highlightCenterItem(RecyclerView recyclerView) {
        int centerY = recyclerView.getHeight() / 2;
        View centerItem = null;
        int minDistance = Integer.MAX_VALUE;

        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int childCenter = (child.getTop() + child.getBottom()) / 2;
            int distance = Math.abs(childCenter - centerY);
            if (distance < minDistance) {
                minDistance = distance;
                centerItem = child;
            }
        }

        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Only children that are TextViews are restyled; the centered one gets the main text
            // color in bold, the rest the placeholder color in normal weight.
            if (child instanceof TextView) {
                boolean isCenter = child == centerItem;
                ((TextView) child).setTextColor(ContextCompat.getColor(getContext(),
                        isCenter ? R.color.common_text_color : R.color.text_placeholder));
                ((TextView) child).setTypeface(null, isCenter ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }
}
