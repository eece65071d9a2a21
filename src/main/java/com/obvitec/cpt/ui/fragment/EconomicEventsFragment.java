/*
 * Shows economic calendar events for one chosen day, with an eight-day strip of dates and a
 * date-picker popup for picking the day. initData sets the day to today, builds the strip, fetches
 * the country list used for row flags, and requests that day's events. Pull-to-refresh, a tap on a
 * strip day and a popup choice all lead to loadEconomicEvents, which replaces the list.
 * mSelectedDate is shared by both adapters and every loader, and replies for a day no longer
 * selected are dropped. A token-based path, getTcToken then loadEconomicData, requests pages from
 * a separate API over the same one-day window.
 */
package com.obvitec.cpt.ui.fragment;

import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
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
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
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
import com.obvitec.cpt.ui.activity.EconomicDetailActivity;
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
import org.joda.time.base.AbstractDateTime;
import org.joda.time.format.DateTimeFormat;

public class EconomicEventsFragment
    extends
        AppFragment<AppActivity> {

    /**
     * Number of events asked for per request on the token-based path.
     */
    private static final int    PAGE_SIZE = 100;
    private RecyclerView        mDateRecycler;
    private ImageView           mDateIconView;
    private EconomicAdapter     mEconomicAdapter;
    private RecyclerView        mEconomicRecycler;
    private SmartRefreshLayout  mRefreshLayout;
    private WeekDayAdapter      mWeekDayAdapter;
    /**
     * Day whose events are shown; both adapters and every loader read it, so it must be set before
     * the strip is built or any load runs.
     */
    private LocalDate           mSelectedDate;

    /**
     * Authorization value stored by getTcToken; loadEconomicData sends nothing while it is empty.
     */
    private String              mTcToken;

    /**
     * Pages loaded since the last refresh: reset to 0 on refresh and raised after each success, so
     * the next request asks for page + 1, and the first request after a refresh asks for page 1.
     */
    private int                 page      = 0;
    /**
     * Countries with flag icons, filled by loadCountriesSupported; null until that request returns
     * a non-empty list.
     */
    private List<CountryEntity> mCountriesSupport;


    /**
     * Case-insensitive linear search of the country list by code, where the first match wins.
     * Returns null for an empty code, while the list is not loaded, or when no entry matches.
     */
    private CountryEntity findCountryFlag(String code) {
        CountryEntity flag = null;
        if (!TextUtils.isEmpty(code) && mCountriesSupport != null && !mCountriesSupport
                .isEmpty()) {
            for (CountryEntity entity : mCountriesSupport) {
                if (code.equalsIgnoreCase(entity.getCountryCode())) {
                    flag = entity;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * 定义格式化的日期时间格式
     */
    private static final String              DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * 将 LocalDate 对象格式化为指定格式的字符串
     *
     * @param localDate LocalDate 对象
     * @return 格式化后的字符串
     */
    private String formatLocalDateToCustomString(LocalDate localDate) {
        // Convert LocalDate to a DateTime at the start of the day in the default time zone
        AbstractDateTime startOfDay = localDate.toDateTimeAtStartOfDay(DateTimeZone
                .getDefault());

        // Format the DateTime to the desired string without time zone offset
        String formattedDate = startOfDay.toString(DATE_FORMAT);

        // Add the time zone offset manually
        String timeZoneOffset = startOfDay.toString("ZZ");
        String timeZoneId = DateTimeZone.getDefault().getID();

        // With a default zone of Asia/Shanghai this gives the day's midnight as
        // ...T00:00:00+08:00[Asia/Shanghai]: the offset comes from the Joda ZZ pattern, and the
        // zone id is appended in brackets.
        return formattedDate + timeZoneOffset + "[" + timeZoneId + "]";
    }


    /**
     * Fetches the authorization value and, only when it is non-empty, stores it and starts a full
     * refresh through loadEconomicData. An empty result or a failure ends the refresh indicator
     * with failure, so it does not keep spinning.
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
                        } else {
                            toast(R.string.http_response_error);
                            mRefreshLayout.finishRefresh(false);
                        }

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

    /**
     * Loads flag data separately from the events request, so either may finish first. A non-empty
     * result redraws rows already on screen, letting convert find their flags. A null or empty
     * result leaves any earlier list in place.
     */
    private void loadCountriesSupported() {
        EasyHttp.get(this)
                .api(new CountriesSupportApi())
                .request(new HttpCallback<HttpData<List<CountryEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<CountryEntity>> data, boolean fromCache) {
                        if (data.getData() != null && !data.getData()
                                .isEmpty()) {
                            mCountriesSupport = data.getData();
                            if (mEconomicAdapter != null && mEconomicAdapter.getData() != null && !mEconomicAdapter.getData()
                                    .isEmpty()) {
                                mEconomicAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * 刷新财经日历数据
     * @param isRefresh true为刷新，false为加载更多,
     */
    private void loadEconomicData(boolean isRefresh) {
        // With no token, no request is sent, but the indicator that started this call must still
        // be closed: refresh or load-more, whichever matches.
        if (TextUtils.isEmpty(mTcToken)) {
            if (isRefresh) {
                mRefreshLayout.finishRefresh(false);
            } else {
                mRefreshLayout.finishLoadMore(false);
            }
            return;
        }

        String startDate = formatLocalDateToCustomString(mSelectedDate);
        // The window runs from the selected day's local midnight to the next day's midnight, and
        // both ends carry an offset and a zone id.
        String endDate = formatLocalDateToCustomString(mSelectedDate.plusDays(1));
        if (isRefresh) {
            page = 0;
        }
        TCEconomiceventsApi api = new TCEconomiceventsApi();
        api.setToken(mTcToken);
        // The API counts pages from 1 while page counts from 0: right after a refresh page is 0,
        // so page 1 is requested.
        api.setPage(page + 1);
        api.setStart(startDate);
        api.setEnd(endDate);
        api.setSize(PAGE_SIZE);
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<TCHttpData<List<EconomiceventEntity>>>(this) {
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
     * 加载选中日期的财经事件
     *
     * @param isRefresh true 为刷新，否则加载更多
     */
    private void loadEconomicEvents(boolean isRefresh) {
        // Start is local midnight of the selected day in the device zone, formatted without an
        // offset.
        String start = mSelectedDate.toDateTimeAtStartOfDay()
                .toString("yyyy-MM-dd HH:mm:ss");
        // End is one second before the next day's midnight, so the range runs from 00:00:00 to
        // 23:59:59 and covers just the selected day with both ends inclusive.
        String end
                = mSelectedDate.plusDays(1)
                .toDateTimeAtStartOfDay()
                .minusSeconds(1)
                .toString("yyyy-MM-dd HH:mm:ss");


        if (isRefresh) {
            page = 0;
        }
        // Captures the day this request is for. The callbacks compare it with mSelectedDate, so a
        // slow reply for a day the user has since left cannot overwrite the list for the newly
        // chosen day.
        final LocalDate requestDate = mSelectedDate;
        EconomicEventsApi api = new EconomicEventsApi();
        api.setStart(start);
        api.setEnd(end);
        // The request is bounded only by start and end, so each call fetches the whole day at
        // once.
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<List<EconomiceventEntity>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<EconomiceventEntity>> data) {
                        if (!requestDate.isEqual(mSelectedDate)) {
                            return;
                        }
                        // A missing body counts as failure: the indicator ends with failure and
                        // the list keeps its old rows.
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
                        // Stale failures are ignored as well, so they cannot close the indicator
                        // that belongs to the newer request.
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
     * The argument bundle is empty; all state is set later in initData.
     */
    public static EconomicEventsFragment newInstance() {
        Bundle args = new Bundle();
        EconomicEventsFragment fragment = new EconomicEventsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_economic_events;
    }

    @Override
    public void initView() {
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mEconomicRecycler = findViewById(R.id.economic_recycler);
        mEconomicRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mEconomicAdapter = new EconomicAdapter(null);
        mEconomicRecycler.setAdapter(mEconomicAdapter);

        mDateIconView = findViewById(R.id.calendar_filter);
        mDateRecycler = findViewById(R.id.date_recycler);
        // Seven columns put Monday through Sunday on one row, so the eighth date from refreshDate
        // wraps onto a second row.
        mDateRecycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
        mWeekDayAdapter = new WeekDayAdapter(null);
        mDateRecycler.setAdapter(mWeekDayAdapter);
        // The empty layout shows while the list has no rows, and the no-more footer sits below the
        // rows.
        mEconomicAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mEconomicRecycler);
        mEconomicAdapter.setFooterView(getLayoutInflater().inflate(R.layout.cpt_layout_no_more, null));

        // Load-more is switched off, so only pull-to-refresh reaches this listener; onLoadMore
        // runs only if load-more is enabled.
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
        mDateIconView.setOnClickListener(view -> showCommonDatePopup());

    }

    /**
     * Opens a bottom date picker spanning twenty years before to five years after the current
     * year, preset to the selected day.
     */
    private void showCommonDatePopup() {
        XPopup.Builder builder = new XPopup.Builder(getAttachActivity());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        // Keeps the soft keyboard closed and stops the popup from moving up for it.
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        BasePopupView commonDatePopup = new DatePickerBottomPopup(
                        getAttachActivity(),
                        Calendar.getInstance().get(Calendar.YEAR)- 20,
                        Calendar.getInstance().get(Calendar.YEAR) + 5,
                        mSelectedDate.toString("yyyy-MM-dd"),
                         new DatePickerBottomPopup.OnListener() {
                        @Override
                        public void onDateSelected(int year, int month, int day) {
                            // The picked parts are joined with dashes and parsed with the
                            // yyyy-MM-dd pattern to give the new selected day.
                            mSelectedDate = LocalDate.parse(year+"-"+month+"-"+day, DateTimeFormat.forPattern("yyyy-MM-dd"));
                            // refreshDate runs first so the strip shows the week of the new day;
                            // then that day's events reload.
                            refreshDate();
                            loadEconomicEvents(true);
                        }
                    }
                );
        // The view is built directly rather than through the builder, so the builder's settings
        // are copied onto it to carry the animation and keyboard flags set above.
        commonDatePopup.popupInfo = builder.popupInfo;
        commonDatePopup.show();
    }

    @Override
    public void initData() {
        // The date must exist before refreshDate and loadEconomicEvents read it.
        mSelectedDate = LocalDate.now();
        refreshDate();
        loadCountriesSupported();
        loadEconomicEvents(true);
    }
    private void refreshDate(){
        List<LocalDate>localDateList=new ArrayList<>();
        for (int i=1;i<=8;i++){
            // Joda numbers Monday 1 to Sunday 7, so subtracting the weekday lands on the Sunday
            // before, and adding 1 to 8 gives Monday through the next Monday. For a Wednesday (3),
            // going back 3 reaches the previous Sunday, giving eight dates; a Sunday (7) goes back
            // a full week.
            localDateList.add(mSelectedDate.minusDays(mSelectedDate.getDayOfWeek()).plusDays(i));
        }
        mWeekDayAdapter.setNewData(localDateList);
    }


    /**
     * 财经事件适配器
     */
    public class EconomicAdapter
            extends
                BaseQuickAdapter<EconomiceventEntity, BaseViewHolder> {

        public EconomicAdapter(@Nullable List<EconomiceventEntity> data) {
            super(R.layout.cpt_item_economic, data);
        }

        @Override
        public void convert(
                @NonNull
                BaseViewHolder          baseViewHolder,
                EconomiceventEntity     item) {
            // The event time is shown in the device's zone as HH:mm, or as --:-- when the event
            // has no time.
            baseViewHolder.setText(R.id.time, item.getEventDateTime() == null ? "--:--"
                    : item.getEventDateTime().toDateTime(DateTimeZone.getDefault())
                        .toString("HH:mm"));
            baseViewHolder.setText(R.id.item_title, item.getEventTitle());
            baseViewHolder.setText(R.id.item_desc, item.getDescription());

            baseViewHolder.setText(R.id.importance, item.getImportanceText());
            baseViewHolder.setText(R.id.item_pre_value,
                                   getString(R.string.previrous_value) + " " + item
                                           .getFormattedPrevious());
            baseViewHolder.setText(R.id.item_target_value,
                                   getString(R.string.forecast_value) + " " + item
                                           .getFormattedForecast());
            baseViewHolder.setText(R.id.item_release_value,
                                   getString(R.string.public_value) + " " + item
                                           .getFormattedActual());
            ShapeTextView shapeTextView=(ShapeTextView) baseViewHolder.getView(R.id.importance);
            shapeTextView.setTextColor(item.getImportanceColor());

            // The fill takes the importance background color, while the text and stroke take the
            // importance color. The gradient is cleared so the solid fill is used, and
            // intoBackground applies the builder to the view.
            ShapeDrawableBuilder builder =shapeTextView.getShapeDrawableBuilder();
            builder.setSolidColor(item.getImportanceBackgroundColor());
            builder.setSolidGradientColors(null);
            builder.setStrokeColor(item.getImportanceColor());
            builder.intoBackground();
            shapeTextView.setText(item.getImportanceText());


            // Flags load as SVG pictures through Glide with a circle layer setter. Rows with no
            // matching country get their image cleared; otherwise a recycled row would keep the
            // flag of the event it showed before.
            CountryEntity flag = findCountryFlag(item.getRegionCode());
            if (flag != null) {
                GlideApp.with(baseViewHolder.itemView)
                        .as(PictureDrawable.class)
                        .listener(new SvgSoftwareCircleLayerSetter())
                        .load(flag.getIcon())
                        .into(((ImageView) baseViewHolder.getView(R.id.country_flag)));
            } else {
                ((ImageView) baseViewHolder.getView(R.id.country_flag)).setImageDrawable(null);
            }
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen for the event in the tapped row.
                    EconomicDetailActivity.start(EconomicEventsFragment.this.getContext(),item);
                }
            });
        }
    }

    /**
     * 日历事件适配器
     */
    public class WeekDayAdapter
            extends
            BaseQuickAdapter<LocalDate, BaseViewHolder> {

        public WeekDayAdapter(@Nullable List<LocalDate> data) {
            super(R.layout.cpt_item_calendar, data);
        }

        @Override
        public void convert(
                @NonNull
                BaseViewHolder      baseViewHolder,
                LocalDate           localDate) {
            // Only the day equal to mSelectedDate is marked selected, which is how the strip
            // highlights the current choice.
            baseViewHolder.itemView.setSelected(localDate.isEqual(mSelectedDate));
            baseViewHolder.setText(R.id.item_date, localDate.toString("MM/dd"));
            // The weekday label comes from a string resource named by the day number, for example
            // weekday3 for Wednesday.
            baseViewHolder.setText(R.id.item_weekday, getString(getResources().getIdentifier("weekday"+localDate.getDayOfWeek(),"string",getAttachActivity().getPackageName())));
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap changes only the selection: the strip keeps its dates and is redrawn
                    // to move the highlight, and the events for the tapped day reload.
                    mSelectedDate=localDate;
                    WeekDayAdapter.this.notifyDataSetChanged();
                    loadEconomicEvents(true);
                }
            });
        }
    }

}
