/*
 * Shows one signal's cumulative return curve and its summary stats over a range of 7 days, 1 month
 * or 3 months, with the range held in mRange. initView sets up the chart and wires three chips,
 * whose array index is the range constant, and initData sends the first request. Tapping a
 * different chip updates the chip colours and title, then sends a new request. requestCurve sends
 * the date window, then binds the chart and stats when the response still matches the current
 * range; on failure it binds both as empty.
 */
package com.obvitec.cpt.ui.copytrade.detail;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.entity.ProfitCurveBean;
import com.obvitec.cpt.http.cptapi.SignalProfitCurveApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.copytrade.SignalFormat;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.joda.time.LocalDate;

/**
 * 【收益曲线】Tab：标题 / 绿色曲线 / 7天·1月·3月 chips / 间隔收益·最大连赢·最大连损·平均持仓。
 */
public class SignalCurveFragment extends SignalDetailTabFragment {

    /**
     * The values also serve as indexes into mChips, so their order must match the chip array built
     * in initView.
     */
    private static final int RANGE_7D = 0, RANGE_1M = 1, RANGE_3M = 2;
    private static final String DASH = "--";

    /**
     * Starts on the 1-month range, so the first request and the first title use one month.
     */
    private int mRange = RANGE_1M;

    private TextView mTvTitle;
    private LineChart mChart;
    private ShapeTextView[] mChips;

    public static SignalCurveFragment newInstance(long signalId) {
        SignalCurveFragment f = new SignalCurveFragment();
        f.setArguments(argsOf(signalId));
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_signal_curve;
    }

    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.tv_curve_title);
        mChart = findViewById(R.id.chart_curve);
        setupChart();

        // The array order must follow the RANGE_ constants, because clicks pass the index as the
        // range and updateChipState compares the index with mRange.
        mChips = new ShapeTextView[]{
                findViewById(R.id.chip_range_7d),
                findViewById(R.id.chip_range_1m),
                findViewById(R.id.chip_range_3m)
        };
        for (int i = 0; i < mChips.length; i++) {
            final int target = i;
            mChips[i].setOnClickListener(v -> selectRange(target));
        }
        // Sets the chips and title for the default range before any data arrives.
        updateChipState();
        updateTitle();
    }

    @Override
    public void initData() {
        requestCurve();
    }

    private void selectRange(int range) {
        // Tapping the chip that is already selected returns early, so it sends no duplicate
        // request.
        if (range == mRange) return;
        mRange = range;
        updateChipState();
        updateTitle();
        requestCurve();
    }

    private void updateTitle() {
        String span;
        switch (mRange) {
            case RANGE_7D: span = getString(R.string.signal_curve_range_days, 7); break;
            case RANGE_1M: span = getString(R.string.signal_curve_range_months, 1); break;
            case RANGE_3M:
            default: span = getString(R.string.signal_curve_range_months, 3); break;
        }
        mTvTitle.setText(getString(R.string.signal_curve_title_range, span));
    }

    private void updateChipState() {
        int okText = ContextCompat.getColor(requireContext(), R.color.text_conventional_2);
        int unText = ContextCompat.getColor(requireContext(), R.color.text_subtext);
        int okFill = ContextCompat.getColor(requireContext(), R.color.text_conventional_1);
        int unFill = ContextCompat.getColor(requireContext(), R.color.background_card_bg);
        for (int i = 0; i < mChips.length; i++) {
            boolean on = (i == mRange);
            mChips[i].setTextColor(on ? okText : unText);
            ShapeDrawableBuilder builder = mChips[i].getShapeDrawableBuilder();
            builder.setSolidColor(on ? okFill : unFill);
            // Gradient colours are cleared before intoBackground so the background is built from
            // the solid colour just set.
            builder.setSolidGradientColors(null);
            builder.intoBackground();
        }
    }

    private void setupChart() {
        mChart.getDescription().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        // The chart is display-only: touch, scaling and zoom are all off.
        mChart.setTouchEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);
        // An empty no-data text means that a cleared chart shows blank space rather than a
        // message.
        mChart.setNoDataText("");
        mChart.setExtraRightOffset(8f);
        mChart.setExtraBottomOffset(4f);

        int lineColor = ContextCompat.getColor(requireContext(), R.color.line);
        int subColor = ContextCompat.getColor(requireContext(), R.color.text_subtext);

        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setDrawGridLines(true);
        mChart.getAxisLeft().setGridColor(lineColor);
        mChart.getAxisLeft().setGridLineWidth(0.8f);
        mChart.getAxisLeft().setTextColor(subColor);
        mChart.getAxisLeft().setTextSize(10f);
        mChart.getAxisLeft().setDrawAxisLine(false);
        // Asks for about four y labels without forcing that exact count.
        mChart.getAxisLeft().setLabelCount(4, false);
        mChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Values are already percentages, because bindChart multiplies by 100, so this
                // only rounds them: 12.6 becomes "13%".
                return Math.round(value) + "%";
            }
        });

        XAxis x = mChart.getXAxis();
        x.setDrawGridLines(false);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setTextColor(subColor);
        x.setTextSize(10f);
        // A granularity of 1 keeps x labels on whole indexes, which line up with the per-point
        // labels from IndexAxisValueFormatter.
        x.setGranularity(1f);
        x.setDrawAxisLine(false);
        x.setYOffset(6f);
    }

    private void requestCurve() {
        // LocalDate.toString gives ISO yyyy-MM-dd, which is the format sent as from and to; the
        // window ends today and goes back 7 days, 1 month or 3 months.
        LocalDate to = LocalDate.now();
        LocalDate from;
        switch (mRange) {
            case RANGE_7D: from = to.minusDays(7); break;
            case RANGE_1M: from = to.minusMonths(1); break;
            case RANGE_3M:
            default: from = to.minusMonths(3); break;
        }
        SignalProfitCurveApi api = new SignalProfitCurveApi();
        api.setSignalId(getSignalId());
        api.setFrom(from.toString());
        api.setTo(to.toString());
        // Keeps the range this request was made for. The callbacks drop the result when mRange has
        // changed since, so a late 7-day reply can't overwrite a newer 3-month view (range 0 is
        // not mRange 2).
        final int range = mRange;
        EasyHttp.post(this).api(api)
                .request(new HttpCallback<HttpData<ProfitCurveBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ProfitCurveBean> result) {
                        if (range != mRange) return;
                        // A null result or null data leads both binders to their empty state: a
                        // blank chart and dashes.
                        ProfitCurveBean bean = result == null ? null : result.getData();
                        bindChart(bean);
                        bindStats(bean ==null ? null : bean.getStats());
                    }

                    @Override
                    public void onEnd(Call call) {}

                    @Override
                    public void onFail(Exception e) {
                        if (range != mRange) return;
                        // The base failure handling runs before the chart and stats are cleared.
                        super.onFail(e);
                        bindChart(null);
                        bindStats(null);
                    }

                    @Override
                    public void onStart(Call call) {}
                });
    }

    private void bindChart(ProfitCurveBean bean) {
        List<ProfitCurveBean.Point> points = bean == null ? null : bean.getPoints();
        // A null bean or no points clears the chart, which then shows the empty no-data text.
        if (points == null || points.isEmpty()) {
            mChart.clear();
            mChart.invalidate();
            return;
        }
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        // The x value is the list index, and labels is filled in step with it, so label i belongs
        // to entry i.
        for (int i = 0; i < points.size(); i++) {
            ProfitCurveBean.Point p = points.get(i);
            labels.add(dateLabel(p.getDate()));
            if (p.getCumulativeReturnRate() != null) {
                // The rate comes as a fraction and is scaled to percent, so 0.1234 becomes 12.34.
                float v = p.getCumulativeReturnRate().multiply(BigDecimal.valueOf(100)).floatValue();
                entries.add(new Entry(i, v));
            } else {
                // A missing rate is plotted as 0 rather than skipped, so indexes stay aligned with
                // the labels.
                entries.add(new Entry(i, 0f));
            }
        }
        int lineColor = ContextCompat.getColor(requireContext(), R.color.green_normal);
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(lineColor);
        set.setLineWidth(2f);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawFilled(true);
        // The fill fades from the line colour at alpha 88 of 255 at the top to fully transparent
        // at the bottom.
        GradientDrawable grad = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{ColorUtils.setAlphaComponent(lineColor, 88), 0});
        set.setFillDrawable(grad);

        LineData data = new LineData((ILineDataSet) set);
        mChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        // Shows at most six x labels; with fewer points, one label for each.
        mChart.getXAxis().setLabelCount(Math.min(6, labels.size()), false);
        mChart.setData(data);
        mChart.invalidate();
    }

    private String dateLabel(String date) {
        if (date == null) return "";
        // Takes characters 5 to 9, which for an ISO yyyy-MM-dd prefix is the MM-dd part. Strings
        // shorter than 10 characters give an empty label.
        return date.length() >= 10 ? date.substring(5, 10) : "";
    }

    private void bindStats(ProfitCurveBean.Stats s) {
        setText(R.id.tv_curve_interval, s == null ? DASH : SignalFormat.percent(s.getIntervalReturnRate(), true));
        // 间隔收益颜色：< 0 红；其余（含无数据）绿
        TextView tvInterval = findViewById(R.id.tv_curve_interval);
        // Only a negative interval rate is red; null stats, a null rate, zero and positive rates
        // are all green.
        int color = (s == null || s.getIntervalReturnRate() == null)
                ? ContextCompat.getColor(requireContext(), R.color.green_normal)
                : (s.getIntervalReturnRate().signum() < 0
                    ? ContextCompat.getColor(requireContext(), R.color.color_DC5955)
                    : ContextCompat.getColor(requireContext(), R.color.green_normal));
        tvInterval.setTextColor(color);

        // A null streak, from missing stats or a missing field, shows the dash.
        setText(R.id.tv_curve_win_streak, streakText(s == null ? null : s.getMaxWinStreak()));
        setText(R.id.tv_curve_loss_streak, streakText(s == null ? null : s.getMaxLossStreak()));
        setText(R.id.tv_curve_avg_hold, holdText(s));
    }

    private String streakText(Integer n) {
        return n == null ? DASH : getString(R.string.signal_curve_streak_value, String.valueOf(n));
    }

    private String holdText(ProfitCurveBean.Stats s) {
        if (s == null) return DASH;
        String raw = s.getAvgHoldDuration();
        // A non-blank duration string from the server is preferred. Otherwise hours are rounded to
        // one decimal with HALF_UP, so 2.45 gives "2.5". Dashes are shown when both are missing.
        if (raw != null && !raw.trim().isEmpty()) return raw;
        BigDecimal hours = s.getAvgHoldHours();
        if (hours == null) return DASH;
        return getString(R.string.signal_curve_hold_value,
                hours.setScale(1, RoundingMode.HALF_UP).toPlainString());
    }
}
