/*
 * Shows the economic calendar events for one selected day, with a strip of week dates and a bottom
 * date picker for changing the day. initData sets the day to today, builds the strip, loads the
 * supported-country list used for row flags, and loads that day's events. Picking a day in the
 * strip or the picker updates mSelectedDate and reloads the list; a response for a day that is no
 * longer selected is dropped. getTcToken and loadEconomicData form a second, token-based path that
 * pages through another events API into the same list.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.entity.CountryEntity;
import com.obvitec.cpt.entity.EconomiceventEntity;
import com.obvitec.cpt.http.cptapi.CountriesSupportApi;
import com.obvitec.cpt.http.cptapi.EconomicEventsApi;
import com.obvitec.cpt.http.cptapi.TCEconomiceventsApi;
import com.obvitec.cpt.http.cptapi.TcTokenApi;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.http.glide.svg.SvgSoftwareCircleLayerSetter;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.TCHttpData;
import com.obvitec.cpt.ui.popup.DatePickerBottomPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * Both inner adapters read the activity's mSelectedDate, mCountriesSupport and load methods
 * directly, which is why they are non-static inner classes.
 */
public class EconomicEventsActivity extends AppActivity {
    private WeekDayAdapter mWeekDayAdapter;
    /**
     * Day whose events are listed. The week strip highlight, both request ranges and the
     * stale-response check in loadEconomicEvents all read it, so it must be set before any of them
     * run.
     */
    private LocalDate mSelectedDate;
    private TitleBar mTitleBar;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mEconomicRecycler;
    private EconomicAdapter mEconomicAdapter;
    private ImageView mDateIconView;
    private RecyclerView mDateRecycler;
    /**
     * Count of successful loads since the last refresh: reset to 0 on refresh and incremented on
     * each success. loadEconomicData sends page + 1, so the first request asks for page 1.
     */
    private int page;
    /**
     * Authorization value from TcTokenApi. It stays null until getTcToken succeeds, and
     * loadEconomicData refuses to run while it is empty.
     */
    private String mTcToken;

    /**
     * Null until loadCountriesSupported gets a non-empty list, so rows drawn before then show no
     * flag.
     */
    private List<CountryEntity> mCountriesSupport;

    public static void start(Context context) {
        Intent intent = new Intent(context, EconomicEventsActivity.class);
        // A non-Activity context has no task to start the screen in, so NEW_TASK is required
        // there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_economic_events;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mEconomicRecycler = findViewById(R.id.economic_recycler);
        mEconomicRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mEconomicAdapter = new EconomicAdapter(null);
        mEconomicRecycler.setAdapter(mEconomicAdapter);

        mDateIconView = findViewById(R.id.calendar_filter);
        mDateRecycler = findViewById(R.id.date_recycler);
        // Seven columns, one per weekday cell from WeekDayAdapter.
        mDateRecycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
        mWeekDayAdapter = new WeekDayAdapter(null);
        mDateRecycler.setAdapter(mWeekDayAdapter);
        // Shown whenever the adapter has no items, such as before the first load or after an empty
        // day.
        mEconomicAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mEconomicRecycler);
        mEconomicAdapter.setFooterView(getLayoutInflater().inflate(R.layout.cpt_layout_no_more, null));

        ImmersionBar.setTitleBar(this, mTitleBar);
        // Load-more is disabled, so in practice only pull-to-refresh reaches the listener, and it
        // calls loadEconomicEvents(true).
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadEconomicEvents(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadEconomicEvents(true);
            }
        });

        mDateIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommonDatePopup();
            }
        });

    }

    @Override
    public void initData() {
        // Must come first, because refreshDate and loadEconomicEvents both derive their work from
        // mSelectedDate.
        mSelectedDate = LocalDate.now();
        refreshDate();
        loadCountriesSupported();
        loadEconomicEvents(true);
    }

    private void refreshDate() {
        ArrayList<LocalDate> data = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            // Joda numbers Monday 1 through Sunday 7, so subtracting the weekday lands on the
            // Sunday before that week's Monday. For a Wednesday (3), minus 3 gives the prior
            // Sunday, and adding 1 to 8 gives Monday through the following Monday, eight dates in
            // all.
            LocalDate localDate = mSelectedDate.minusDays(mSelectedDate.getDayOfWeek()).plusDays(i);
            data.add(localDate);
        }
        mWeekDayAdapter.setNewData(data);
    }

    private void loadCountriesSupported() {
        EasyHttp.get(this)
                .api(new CountriesSupportApi())
                .request(new HttpCallback<HttpData<List<CountryEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<CountryEntity>> data, boolean isCache) {
                        // An empty or missing list leaves mCountriesSupport as it was, so flags
                        // keep using the earlier list or stay blank.
                        if (data.getData() != null && !data.getData().isEmpty()) {
                            mCountriesSupport = data.getData();
                            // Rows drawn before the countries arrived have no flag, so they are
                            // redrawn. With no rows there is nothing to redraw.
                            if (mEconomicAdapter != null && mEconomicAdapter.getData() != null && !mEconomicAdapter.getData().isEmpty()) {
                                mEconomicAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    private void loadEconomicEvents(boolean isRefresh) {
        // Both bounds use the device's default zone: from is 00:00:00 of the selected day, and to
        // is the next day's start minus one second, i.e. 23:59:59 of the same day.
        String from = mSelectedDate.toDateTimeAtStartOfDay().toString("yyyy-MM-dd HH:mm:ss");
        String to = mSelectedDate.plusDays(1).toDateTimeAtStartOfDay().minusSeconds(1).toString("yyyy-MM-dd HH:mm:ss");
        if (isRefresh) page = 0;
        // Captured so the callbacks can tell whether the user changed the day while this request
        // was in flight.
        final LocalDate requestDate = mSelectedDate;
        EconomicEventsApi api = new EconomicEventsApi();
        api.setStart(from);
        api.setEnd(to);
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<List<EconomiceventEntity>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<EconomiceventEntity>> data) {
                        // A late reply for a previous day is ignored, so it cannot overwrite the
                        // newer day's list. The refresh indicator is left for the newer request to
                        // finish.
                        if (!requestDate.isEqual(mSelectedDate)) {
                            return;
                        }
                        // A reply with no data counts as a failed refresh or load-more, and the
                        // current rows stay as they are.
                        if (data != null && data.getData() != null) {
                            if (isRefresh) {
                                mRefreshLayout.finishRefresh(true);
                                mEconomicAdapter.setNewData(data.getData());
                            } else {
                                mRefreshLayout.finishLoadMore(true);
                                mEconomicAdapter.addData(data.getData());
                            }
                            page++;
                        } else {
                            if (isRefresh) {
                                mRefreshLayout.finishRefresh(false);
                            } else {
                                mRefreshLayout.finishLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        if (!requestDate.isEqual(mSelectedDate)) {
                            return;
                        }
                        if (isRefresh) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mRefreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Renders the week strip. Clicking a cell selects that day and reloads its events.
     */
    public class WeekDayAdapter extends BaseQuickAdapter<LocalDate, BaseViewHolder> {

        public WeekDayAdapter(@Nullable List<LocalDate> data) {
            super(R.layout.cpt_item_calendar, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, LocalDate item) {
            // Marks only the cell equal to mSelectedDate. After the selection changes,
            // notifyDataSetChanged reruns this for every cell.
            helper.itemView.setSelected(item.isEqual(mSelectedDate));
            helper.setText(R.id.item_date, item.toString("MM/dd"));
            // Looks up string resources named weekday1 through weekday7 from Joda's weekday
            // number, so those names must exist.
            helper.setText(R.id.item_weekday, getString(getResources().getIdentifier("weekday" + item.getDayOfWeek(), "string", getPackageName())));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The strip is not rebuilt here because the clicked day is already in it. Only
                    // the highlight and the event list change.
                    mSelectedDate = item;
                    notifyDataSetChanged();
                    loadEconomicEvents(true);
                }
            });
        }
    }

    /**
     * On success it stores the token and starts a fresh paged load. A missing authorization or a
     * failed request ends the refresh as failed.
     */
    private void getTcToken() {
        EasyHttp.get(this)
                .api(new TcTokenApi())
                .request(new HttpCallback<HttpData<TcTokenApi.Bean>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<TcTokenApi.Bean> data) {
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getAuthorization())) {
                            mTcToken = data.getData().getAuthorization();
                            loadEconomicData(true);
                            return;
                        }
                        toast(R.string.http_response_error);
                        mRefreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        mRefreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    private void loadEconomicData(boolean isRefresh) {
        // Without a token no request is made, and the pending refresh or load-more is closed as
        // failed so the spinner stops.
        if (TextUtils.isEmpty(mTcToken)) {
            if (isRefresh) {
                mRefreshLayout.finishRefresh(false);
            } else {
                mRefreshLayout.finishLoadMore(false);
            }
            return;
        }
        // The range runs from the selected day's start to the next day's start, both in the
        // zone-suffixed format built by formatLocalDateToCustomString.
        String from = formatLocalDateToCustomString(mSelectedDate);
        String to = formatLocalDateToCustomString(mSelectedDate.plusDays(1));
        if (isRefresh) {
            page = 0;
        }

        TCEconomiceventsApi api = new TCEconomiceventsApi();
        api.setToken(mTcToken);
        // The API's pages start at 1 while page counts completed loads from 0. A refresh therefore
        // requests page 1, and a following load-more requests page 2.
        api.setPage(page + 1);
        api.setStart(from);
        api.setEnd(to);
        // Up to 100 events per page.
        api.setSize(100);
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<TCHttpData<List<EconomiceventEntity>>>(this) {
                    // A refresh replaces the rows and a load-more appends them. Either way page
                    // advances so the next load-more asks for the following page.
                    @Override
                    public void onSucceed(TCHttpData<List<EconomiceventEntity>> data) {
                        if (isRefresh) {
                            mRefreshLayout.finishRefresh(true);
                            mEconomicAdapter.setNewData(data.getEvents());
                        } else {
                            mRefreshLayout.finishLoadMore(true);
                            mEconomicAdapter.addData(data.getEvents());
                        }
                        page++;
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        if (isRefresh) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mRefreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Joda's "ZZ" gives the offset with a colon, so the result is a local midnight timestamp, its
     * offset, and the zone ID in brackets.
     */
    private String formatLocalDateToCustomString(LocalDate localDate) {
        // 将LocalDate转换为当天开始时刻的DateTime（默认时区）
        org.joda.time.DateTime dateTime = localDate.toDateTimeAtStartOfDay(DateTimeZone.getDefault());
        // 自定义格式：yyyy-MM-dd'T'HH:mm:ss后跟时区偏移量例如+08:00，然后是时区ID在方括号中
        return dateTime.toString("yyyy-MM-dd'T'HH:mm:ss") + dateTime.toString("ZZ") +
                "[" + DateTimeZone.getDefault().getID() + "]";
    }

    /**
     * Renders one event row with its time, texts, importance badge and country flag. Clicking a
     * row opens EconomicDetailActivity for that event.
     */
    public class EconomicAdapter extends BaseQuickAdapter<EconomiceventEntity, BaseViewHolder> {

        public EconomicAdapter(@Nullable List<EconomiceventEntity> data) {
            super(R.layout.cpt_item_economic, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, EconomiceventEntity item) {
            // Event time is shown in the device's zone. "--:--" stands in when the event has no
            // time.
            helper.setText(R.id.time, item.getEventDateTime() == null ? "--:--" : item.getEventDateTime().toDateTime(DateTimeZone.getDefault()).toString("HH:mm"));
            helper.setText(R.id.item_title, item.getEventTitle());
            helper.setText(R.id.item_desc, item.getDescription());
            helper.setText(R.id.importance, item.getImportanceText());
            helper.setText(R.id.item_pre_value, getString(R.string.previrous_value) + " " + item.getFormattedPrevious());
            helper.setText(R.id.item_target_value, getString(R.string.forecast_value) + " " + item.getFormattedForecast());
            helper.setText(R.id.item_release_value, getString(R.string.public_value) + " " + item.getFormattedActual());
            ShapeTextView importance = helper.getView(R.id.importance);
            importance.setTextColor(item.getImportanceColor());
            // The badge's background comes from the shape builder, so its fill and stroke follow
            // the event's importance colours.
            ShapeDrawableBuilder drawableBuilder = importance.getShapeDrawableBuilder();
            drawableBuilder.setSolidColor(item.getImportanceBackgroundColor());
            drawableBuilder.setSolidGradientColors(null);
            drawableBuilder.setStrokeColor(item.getImportanceColor());
            // The builder changes only reach the view once intoBackground applies them.
            drawableBuilder.intoBackground();
            importance.setText(item.getImportanceText());

            // Matches the event's region code against the loaded countries. The result is null
            // until that list arrives, and loadCountriesSupported then redraws the rows.
            CountryEntity icon = findCountryFlag(item.getRegionCode());


            if (icon != null) {
                // Flag icons are loaded as SVG PictureDrawables, with SvgSoftwareCircleLayerSetter
                // as the load listener.
                GlideApp.with(helper.itemView)
                        .as(PictureDrawable.class)
                        .listener(new SvgSoftwareCircleLayerSetter())
                        .load(icon.getIcon())
                        .into((ImageView) helper.getView(R.id.country_flag));
            } else {
                ((ImageView) helper.getView(R.id.country_flag)).setImageDrawable(null);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EconomicDetailActivity.start(EconomicEventsActivity.this.getContext(), item);
                }
            });
        }
    }

    /**
     * Opens a bottom date picker spanning from 20 years before to 5 years after the current year,
     * starting at the selected day.
     */
    private void showCommonDatePopup() {
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        // Turns off moving the popup above the keyboard and opening the soft keyboard
        // automatically.
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        BasePopupView view = new DatePickerBottomPopup(EconomicEventsActivity.this,
                Calendar.getInstance().get(Calendar.YEAR) - 20,
                Calendar.getInstance().get(Calendar.YEAR) + 5,
                mSelectedDate.toString("yyyy-MM-dd"),
                new DatePickerBottomPopup.OnListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        // A picked date can lie in a different week, so the strip is rebuilt with
                        // refreshDate before the day's events are reloaded.
                        mSelectedDate = LocalDate.parse(year + "-" + month + "-" + day, DateTimeFormat.forPattern("yyyy-MM-dd"));
                        refreshDate();
                        loadEconomicEvents(true);
                    }
                });
        // The popup is constructed directly rather than through the builder, so the options set
        // above are copied onto it by hand before show.
        view.popupInfo = builder.popupInfo;
        view.show();
    }

    /**
     * Returns the first country whose code equals countryCode, ignoring case. It returns null for
     * an empty code, when the list is not loaded, or when nothing matches.
     */
    private CountryEntity findCountryFlag(String countryCode) {
        if (TextUtils.isEmpty(countryCode) || mCountriesSupport == null || mCountriesSupport.isEmpty()) {
            return null;
        }
        for (CountryEntity entity : mCountriesSupport) {
            if (countryCode.equalsIgnoreCase(entity.getCountryCode())) {
                return entity;
            }
        }
        return null;
    }

}
