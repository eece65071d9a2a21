/*
 * Shows the asset analysis of one trading account for a period of 7, 30 or 90 days. initView finds
 * the views, styles both charts and adds the period tabs. initData picks the account id (the
 * intent extra, else the active account) and calls requestAll. requestAll bumps mRequestSeq and
 * starts five independent requests, and each callback drops its response if another round has
 * started since, so a quick tab switch cannot let an older reply overwrite a newer one. Daily
 * profit and daily lot lists become date/value pairs, are sorted, and are drawn through bindLine;
 * the symbol preference reply builds the legend rows.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.databinding.CptItemAssetAnalysisSymbolLegendBinding;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.FinanceAnalysisTradeEntity;
import com.obvitec.cpt.entity.SymbolPreferItemEntity;
import com.obvitec.cpt.entity.SymbolPreferResponseEntity;
import com.obvitec.cpt.entity.TradePortalProfitDailyEntity;
import com.obvitec.cpt.entity.TradePortalTradeAmountDailyEntity;
import com.obvitec.cpt.http.cptapi.FinanceAnalysisTradeApi;
import com.obvitec.cpt.http.cptapi.TradePortalStatisticsDailyProfitApi;
import com.obvitec.cpt.http.cptapi.TradePortalStatisticsDailyTradeAmountApi;
import com.obvitec.cpt.http.cptapi.TradePortalStatisticsSumProfitApi;
import com.obvitec.cpt.http.cptapi.TradePortalStatisticsSymbolPreferApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

/**
 * Asset analysis of one trading account over 7, 30 or 90 days: balance, equity, profit and
 * drawdown, the cumulative profit curve, daily trade lots and the symbol preference legend.
 */
public final class AssetAnalysisActivity extends AppActivity {

    /**
     * Read by initData; a missing or empty extra falls back to the active account's id.
     */
    public static final String INTENT_KEY_ACCOUNT_ID = "account_id";

    /** Period tabs in days. */
    private static final int[] PERIOD_DAYS = {7, 30, 90};

    /** Java stand-in for the Kotlin companion the callers use: AssetAnalysisActivity.Companion.start(...). */
    public static final Companion Companion = new Companion();

    private TabLayout mPeriodTabLayout;
    private TextView mAccountView;
    private TextView mBalanceView;
    private TextView mEquityView;
    private TextView mIncomeView;
    private TextView mIncomeRateView;
    private TextView mRetraceRateView;
    private TextView mSumProfitView;
    private LineChart mProfitChart;
    private TextView mTotalLotsView;
    private LineChart mLotsChart;
    private LinearLayout mSymbolLegendLayout;

    private String mAccountId;
    /**
     * Starts at 7, matching the first tab, which TabLayout selects when it is added.
     */
    private int mDays = PERIOD_DAYS[0];
    /** Bumped by each requestAll; responses of an earlier round are ignored. */
    private int mRequestSeq;

    /** Opens the analysis of the active account. */
    public static void start(Context context) {
        // Passes no account id, so the screen shows the active account.
        Companion.start(context);
    }

    public static final class Companion {

        private Companion() {
        }

        public void start(Context context) {
            // A null extra comes back as null from getStringExtra, which sends initData to the
            // active account.
            start(context, null);
        }

        /**
         * A null accountId falls back to the active account when the screen opens.
         */
        public void start(Context context, String accountId) {
            Intent intent = new Intent(context, AssetAnalysisActivity.class);
            intent.putExtra(INTENT_KEY_ACCOUNT_ID, accountId);
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
            // not an Activity, such as the application; without it startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_asset_analysis;
    }

    @Override
    public void initView() {
        mPeriodTabLayout = findViewById(R.id.tl_asset_analysis_period);
        mAccountView = findViewById(R.id.tv_asset_analysis_account);
        mBalanceView = findViewById(R.id.tv_asset_analysis_balance);
        mEquityView = findViewById(R.id.tv_asset_analysis_equity);
        mIncomeView = findViewById(R.id.tv_asset_analysis_income);
        mIncomeRateView = findViewById(R.id.tv_asset_analysis_income_rate);
        mRetraceRateView = findViewById(R.id.tv_asset_analysis_retrace_rate);
        mSumProfitView = findViewById(R.id.tv_asset_analysis_sum_profit);
        mProfitChart = findViewById(R.id.lc_asset_analysis_profit);
        mTotalLotsView = findViewById(R.id.tv_asset_analysis_total_lots);
        mLotsChart = findViewById(R.id.lc_asset_analysis_lots);
        mSymbolLegendLayout = findViewById(R.id.ll_asset_analysis_symbol_legend);

        // Both charts share the same non-interactive styling; bindLine later supplies the data and
        // the x labels.
        setupChart(mProfitChart);
        setupChart(mLotsChart);

        // The listener goes on before the tabs, so adding the first tab selects it without a
        // request; initData makes the first one.
        for (int days : PERIOD_DAYS) {
            // A tab's position indexes PERIOD_DAYS, so the tabs must be added in array order.
            mPeriodTabLayout.addTab(mPeriodTabLayout.newTab().setText(getString(R.string.asset_analysis_days, days)));
        }
        // Registered after the tabs are added, so the automatic selection of the first tab fires
        // no listener call and no request.
        mPeriodTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0, 1 and 2 map to 7, 30 and 90 days.
                mDays = PERIOD_DAYS[tab.getPosition()];
                requestAll();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initData() {
        mAccountId = getIntent().getStringExtra(INTENT_KEY_ACCOUNT_ID);
        AccountEntity active = UserUtil.getInstance().getActiveAccount();
        // An explicit id wins. If neither source gives one, mAccountId stays empty and requestAll
        // returns without any request.
        if (TextUtils.isEmpty(mAccountId) && active != null) {
            mAccountId = active.getId();
        }
        mAccountView.setText(mAccountId);
        requestAll();
    }

    private void setupChart(LineChart chart) {
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setScaleEnabled(false);
        chart.setNoDataText(getString(R.string.no_data));
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setTextColor(ContextCompat.getColor(this, R.color.common_text_hint_color));
        chart.getAxisLeft().setLabelCount(4, false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.common_text_hint_color));
    }

    /** End is now, start is midnight (days - 1) days back, as the server's statistics expect. */
    private String[] timeRange() {
        // The start keeps only its date and gets " 00:00:00" appended. The end keeps the current
        // time of day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar start = Calendar.getInstance();
        // With mDays 7 and today the 10th, the start is the 4th, so the range covers seven
        // calendar days including today.
        start.add(Calendar.DAY_OF_YEAR, -(mDays - 1));
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime());
        return new String[]{format.format(start.getTime()) + " 00:00:00", end};
    }

    private void requestAll() {
        // Without an account nothing is requested, and the views keep their layout defaults.
        if (TextUtils.isEmpty(mAccountId)) {
            return;
        }
        // Incremented before the requests start, so each callback captures the new value as its
        // own round.
        mRequestSeq++;
        String[] range = timeRange();
        // This request takes the day count; the other four take the date range computed above.
        requestTradeAnalysis();
        requestSumProfit(range);
        requestDailyProfit(range);
        requestDailyTradeAmount(range);
        requestSymbolPrefer(range);
    }

    private void requestTradeAnalysis() {
        final int seq = mRequestSeq;
        EasyHttp.get(this)
                .api(new FinanceAnalysisTradeApi().setAccountId(mAccountId).setDays(mDays))
                .request(new HttpCallback<HttpData<FinanceAnalysisTradeEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<FinanceAnalysisTradeEntity> data) {
                        // A newer round has started since this request, so its reply is stale and
                        // dropped.
                        if (seq != mRequestSeq) {
                            return;
                        }
                        FinanceAnalysisTradeEntity entity = data.getData();
                        // No payload leaves the previous figures on screen.
                        if (entity == null) {
                            return;
                        }
                        mBalanceView.setText(orDash(entity.getBalance()));
                        mEquityView.setText(orDash(entity.getEquity()));
                        mIncomeView.setText(orDash(entity.getIncomeAmount()));
                        // The colour follows the value's sign through ConfigUtil, the same rule
                        // used for the rate below.
                        mIncomeView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(entity.getIncomeAmount()));
                        mIncomeRateView.setText(percent(entity.getIncomeRatePercent()));
                        mIncomeRateView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(entity.getIncomeRatePercent()));
                        mRetraceRateView.setText(percent(entity.getRetraceRatePercent()));
                    }
                });
    }

    /** The total profit of the period, a single decimal. */
    private void requestSumProfit(String[] range) {
        final int seq = mRequestSeq;
        EasyHttp.post(this)
                .api(new TradePortalStatisticsSumProfitApi().setAccountId(mAccountId)
                        .setStartTime(range[0]).setEndTime(range[1]))
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        // The total is shown as the server formats it; an empty value shows "--".
                        mSumProfitView.setText(orDash(data.getData()));
                        mSumProfitView.setTextColor(ConfigUtil.getInstance().getChangeColorByValue(data.getData()));
                    }
                });
    }

    private void requestDailyProfit(String[] range) {
        final int seq = mRequestSeq;
        EasyHttp.post(this)
                .api(new TradePortalStatisticsDailyProfitApi().setAccountId(mAccountId)
                        .setStartTime(range[0]).setEndTime(range[1]))
                .request(new HttpCallback<HttpData<List<TradePortalProfitDailyEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<TradePortalProfitDailyEntity>> data) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        List<Pair<Calendar, Double>> points = new ArrayList<>();
                        if (data.getData() != null) {
                            for (TradePortalProfitDailyEntity item : data.getData()) {
                                // Items whose date is empty or unparseable are dropped, not drawn.
                                Calendar date = parseDate(item.getDate());
                                if (date != null) {
                                    points.add(new Pair<>(date, item.getProfit()));
                                }
                            }
                        }
                        // Called even with no points, so the chart from an earlier period is
                        // cleared.
                        bindSumProfitChart(points);
                    }
                });
    }

    private void requestDailyTradeAmount(String[] range) {
        final int seq = mRequestSeq;
        EasyHttp.post(this)
                .api(new TradePortalStatisticsDailyTradeAmountApi().setAccountId(mAccountId)
                        .setStartTime(range[0]).setEndTime(range[1]))
                .request(new HttpCallback<HttpData<List<TradePortalTradeAmountDailyEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<TradePortalTradeAmountDailyEntity>> data) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        List<Pair<Calendar, Double>> points = new ArrayList<>();
                        if (data.getData() != null) {
                            for (TradePortalTradeAmountDailyEntity item : data.getData()) {
                                Calendar date = parseDate(item.getDate());
                                if (date != null) {
                                    points.add(new Pair<>(date, item.getTradeAmount()));
                                }
                            }
                        }
                        // As with profits, an empty list still clears the chart and sets the total
                        // to "0".
                        bindTradeLotsSection(points);
                    }
                });
    }

    private void requestSymbolPrefer(String[] range) {
        final int seq = mRequestSeq;
        EasyHttp.post(this)
                .api(new TradePortalStatisticsSymbolPreferApi().setAccountId(mAccountId)
                        .setStartTime(range[0]).setEndTime(range[1]))
                .request(new HttpCallback<HttpData<SymbolPreferResponseEntity>>(this) {
                    @Override
                    public void onSucceed(HttpData<SymbolPreferResponseEntity> data) {
                        if (seq != mRequestSeq) {
                            return;
                        }
                        // A null payload still reaches bindSymbolLegend, which clears the old
                        // rows.
                        bindSymbolLegend(data.getData());
                    }
                });
    }

    /**
     * Daily profits sorted by date and summed into a running total, one point a day.
     */
    @SuppressWarnings("unchecked")
    private void bindSumProfitChart(List<Pair<Calendar, Double>> points) {
        // The running total at each point depends on the order, so sorting must come before
        // summing.
        Collections.sort(points, new SumProfitDateComparator<>());
        List<Entry> entries = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        double sum = 0;
        for (int i = 0; i < points.size(); i++) {
            // Daily profits 10, -4 and 6 give points at 10, 6 and 12. The line takes the colour
            // for the final 12.
            sum += points.get(i).getSecond();
            entries.add(new Entry(i, (float) sum));
            labels.add(label(points.get(i).getFirst()));
        }
        // The whole line takes one colour, chosen by the sign of the period's final total.
        bindLine(mProfitChart, entries, labels, ConfigUtil.getInstance().getChangeColorByValue(String.valueOf(sum)));
    }

    /**
     * Lots traded each day, sorted by date; the total goes above the chart.
     */
    @SuppressWarnings("unchecked")
    private void bindTradeLotsSection(List<Pair<Calendar, Double>> points) {
        Collections.sort(points, new TradeLotsDateComparator<>());
        List<Entry> entries = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // BigDecimal keeps the shown total free of binary noise. 0.1 + 0.2 as doubles gives
        // 0.30000000000000004, while BigDecimal.valueOf sums to 0.3.
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < points.size(); i++) {
            double lots = points.get(i).getSecond();
            total = total.add(BigDecimal.valueOf(lots));
            entries.add(new Entry(i, (float) lots));
            labels.add(label(points.get(i).getFirst()));
        }
        // stripTrailingZeros turns 1.50 into 1.5. toPlainString keeps 10 from printing as 1E+1.
        // With no points the total shows "0".
        mTotalLotsView.setText(total.stripTrailingZeros().toPlainString());
        bindLine(mLotsChart, entries, labels, ContextCompat.getColor(this, R.color.common_accent_color));
    }

    private void bindLine(LineChart chart, List<Entry> entries, List<String> labels, int color) {
        // Clearing makes the chart show the no-data text set in setupChart instead of the previous
        // period's line.
        if (entries.isEmpty()) {
            chart.clear();
            chart.invalidate();
            return;
        }
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(color);
        set.setLineWidth(1.5f);
        // A single day has no segment to draw: its point is drawn as a dot.
        set.setDrawCircles(entries.size() == 1);
        set.setCircleColor(color);
        set.setDrawValues(false);
        set.setMode(LineDataSet.Mode.LINEAR);
        // Labels line up with entries by index, since the two lists were filled in the same loop.
        chart.getXAxis().setValueFormatter(startEndOnlyFormatter(labels));
        chart.setData(new LineData(set));
        chart.invalidate();
    }

    /** Only the first and last dates are labelled on the x axis. */
    private StartEndOnlyFormatter startEndOnlyFormatter(List<String> labels) {
        return new StartEndOnlyFormatter(labels);
    }

    /**
     * One row per symbol with its lots, its share and a bar as wide as the share.
     */
    private void bindSymbolLegend(SymbolPreferResponseEntity response) {
        // Clearing first keeps rows from piling up across tab switches. A null reply or list
        // leaves the legend empty.
        mSymbolLegendLayout.removeAllViews();
        if (response == null || response.getPreferRspList() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (SymbolPreferItemEntity item : response.getPreferRspList()) {
            CptItemAssetAnalysisSymbolLegendBinding row =
                    CptItemAssetAnalysisSymbolLegendBinding.inflate(inflater, mSymbolLegendLayout, true);
            row.title.setText(item.getSymbol());
            row.subtitle.setText(BigDecimal.valueOf(item.getLots()).stripTrailingZeros().toPlainString());
            row.percent.setText(percent(item.getPercent()));
            float share = 0f;
            try {
                // A percent such as "25.5" gives a share of 25.5. Empty or unparseable text leaves
                // 0, and the bar is drawn empty.
                share = TextUtils.isEmpty(item.getPercent()) ? 0f : Float.parseFloat(item.getPercent());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The bar spans the row; it is scaled from its start to the symbol's share.
            row.bar.setPivotX(0f);
            // A share of 25.5 gives scaleX 0.255. Values above 100 are held to full width, and
            // negatives to zero width.
            row.bar.setScaleX(Math.max(0f, Math.min(share, 100f)) / 100f);
        }
    }

    private static String label(Calendar date) {
        // A point on the 7th of March is labelled "03-07". The year is left out, so labels on a
        // 90-day chart do not show a year change.
        return new SimpleDateFormat("MM-dd", Locale.US).format(date.getTime());
    }

    private static Calendar parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // DateFormat.parse(String) reads the leading yyyy-MM-dd and ignores any trailing text,
            // so a value with a time part still parses, to local midnight of that date.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    private static String orDash(String value) {
        // Null and empty values both show "--".
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    private static String percent(String value) {
        // The sign is appended to the text as given, so "12.5" shows as "12.5%". Null or empty
        // shows "--".
        return TextUtils.isEmpty(value) ? "--" : value + "%";
    }
}
