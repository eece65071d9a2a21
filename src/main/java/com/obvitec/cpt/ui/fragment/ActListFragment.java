/*
 * Shows a campaign list: requestActList POSTs ActListApi and splits the returned ActEntity items,
 * sending hot ones to a banner carousel in a header and the rest to a two-column grid. Taps on
 * either one require login, record a tracking event, and open BrowserActivity with a URL that has
 * the user id and language appended. A badge on the bottom "my activities" button comes from a
 * separate count request, which is repeated on resume and on every LoginEvent. The fragment
 * registers with EventBus in initView and unregisters in onDestroy, and pull-to-refresh reloads
 * only the list.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.language.MultiLanguages;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.demo.activity.BrowserActivity;
import com.obvitec.cpt.entity.ActEntity;
import com.obvitec.cpt.entity.MyActivityEntity;
import com.obvitec.cpt.event.LoginEvent;
import com.obvitec.cpt.http.cptapi.ActListApi;
import com.obvitec.cpt.http.cptapi.MyActiviitesApi;
import com.obvitec.cpt.http.cptapi.MyActivityCountApi;
import com.obvitec.cpt.http.glide.GlideApp;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class ActListFragment extends AppFragment<MainActivity> {

    /**
     * The argument Bundle is empty; the fragment reads nothing from it in this code.
     */
    public static ActListFragment newInstance() {
        Bundle bundle = new Bundle();
        ActListFragment fragment = new ActListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inner (non-static) class because onBindView calls the fragment's getResources() for the
     * corner radius.
     */
    public class ActBannerAdapter extends BannerAdapter<ActEntity, ActBannerViewHolder> {

        public ActBannerAdapter(List<ActEntity> data) {
            super(data);
        }

        @Override
        public ActBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the layout_* attributes of the item's root, so
            // MATCH_PARENT is set by hand below to make each page fill the banner.
            View
                    itemView =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.cpt_item_actbanner, null, false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            return new ActBannerViewHolder(itemView);
        }

        @Override
        public void onBindView(ActBannerViewHolder holder, ActEntity data, int position, int size) {
            // The raw begin/end strings are set first, so they stay visible if the parse below
            // throws.
            holder.getBannerTitle().setText(data.getTitle());
            holder.bannerSubtitle.setText(data.getSubTitle());
            holder.startDate.setText(data.getBeginTime());
            holder.endDate.setText(data.getEndTime());

            try {
                DateTimeFormatter
                        dateTimeFormatter =
                        DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                // A string that does not match "yyyy-MM-dd HH:mm:ss" throws here; the catch leaves
                // the raw date texts and the previous progress value in place.
                LocalDateTime beginDate = LocalDateTime.parse(data.getBeginTime(), dateTimeFormatter);
                LocalDateTime endDate = LocalDateTime.parse(data.getEndTime(), dateTimeFormatter);
                long beginDateMillis = beginDate.toDate().getTime();
                long endDateMillis = endDate.toDate().getTime();
                holder.startDate.setText(beginDate.toString("yyyy/MM/dd HH:mm"));
                holder.endDate.setText(endDate.toString("yyyy/MM/dd HH:mm"));
                // Elapsed share of the campaign in percent, e.g. begin 10:00, end 20:00, now 12:30
                // gives 150/600*100 = 25.0, floored to 25; after the end the value exceeds 100 and
                // the min below caps it at 100.
                double
                        progress =
                        (System.currentTimeMillis() - beginDateMillis) * 1.0 / (endDateMillis - beginDateMillis) * 100.0;
                progress = Math.floor(progress);
                progress = Math.min(progress, 100.0);
                holder.dateProgress.setProgress((int) progress);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // CenterCrop runs before RoundedCorners, so the 8dp corners are cut from the already
            // cropped image and match the view's shape.
            GlideApp.with(holder.itemView)
                    .load(data.getBannerImage())
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) getResources().getDimension(R.dimen.dp_8))))
                    .into(holder.itemImage);
        }
    }

    /**
     * Looks up each banner page's child views once by id so onBindView does not search the
     * hierarchy on every bind.
     */
    public class ActBannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView itemImage;
        public final TextView bannerTitle;
        public final TextView bannerSubtitle;
        public final TextView startDate;
        public final TextView endDate;
        public final ProgressBar dateProgress;
        public final ShapeTextView loginCommitButton;

        public ImageView getItemImage() {
            return itemImage;
        }

        public ProgressBar getDateProgress() {
            return dateProgress;
        }

        public TextView getStartDate() {
            return startDate;
        }

        public TextView getEndDate() {
            return endDate;
        }

        public TextView getBannerSubtitle() {
            return bannerSubtitle;
        }

        public TextView getBannerTitle() {
            return bannerTitle;
        }

        public ActBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_image);
            bannerTitle = itemView.findViewById(R.id.banner_title);
            bannerSubtitle = itemView.findViewById(R.id.banner_subtitle);
            startDate = itemView.findViewById(R.id.start_date);
            endDate = itemView.findViewById(R.id.end_date);
            dateProgress = itemView.findViewById(R.id.date_progress);
            loginCommitButton = itemView.findViewById(R.id.btn_login_commit);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_actlist;
    }

    /**
     * These views and adapters are assigned in initView and initRecyclerHeader; the request
     * callbacks dereference them, so no request may start before initView has run.
     */
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mActRecycler;
    private LinearLayout mHeaderLayout;
    private Banner mActBanner;
    private CircleIndicator mBannerIndicator;
    private ActBannerAdapter mBannerAdapter;
    private ActAdapter mActAdapter;
    private ShapeTextView mMyActivitiesBtn;
    private TextView mMyActivitiesCountText;
    private RelativeLayout mBottomActivityLayout;

    @Override
    public void initView() {
        // Needed for onLoginStateChanged to receive LoginEvent; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

        mRefreshLayout = findViewById(R.id.refresh_layout);
        mActRecycler = findViewById(R.id.act_recycler);
        mMyActivitiesBtn = findViewById(R.id.my_activities_btn);
        mMyActivitiesCountText = findViewById(R.id.my_activities_count);
        mBottomActivityLayout = findViewById(R.id.bottom_activity_layout);
        // Visibility is decided once here from AppConfig; requestMyActivitiesCount checks the same
        // flag and does nothing when it is off.
        mBottomActivityLayout.setVisibility(AppConfig.isIsMyActivitiesEnable() ? View.VISIBLE : View.GONE);

        // A pull only reloads the list; the spinner is stopped in requestActList's onEnd, which
        // runs whether the request succeeds or fails.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestActList();
            }
        });
        // The whole list comes in one response, so there is no next page to load.
        mRefreshLayout.setEnableLoadMore(false);

        // Starts with no data; onSucceed replaces it through setNewData, and until then the empty
        // layout set below is shown.
        mActAdapter = new ActAdapter(null);
        mActRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mActRecycler.setAdapter(mActAdapter);
        mActAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mActRecycler);
        mActAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 是否登录
                if (!UserUtil.getInstance().isLoggedIn()) {
                    LoginActivity.start(getContext());
                    return;
                }
                // Records the tap with its grid position, campaign id, title, a source label that
                // differs from the banner's, begin/end times and the join-now text.
                SensorsDataUtils.trackActivityClickEvent("Campaign"
                        , String.valueOf(position)
                        , String.valueOf(mActAdapter.getItem(position).getId())
                        , mActAdapter.getItem(position).getTitle()
                        , "列表"
                        , mActAdapter.getItem(position).getBeginTime()
                        , mActAdapter.getItem(position).getEndTime()
                        , getString(R.string.join_now));
                // A null or empty jump URL skips the block and ends at the error toast.
                String jumpUrl = mActAdapter.getItem(position).getJumpUrl();
                if (!TextUtils.isEmpty(jumpUrl)) {
                    String lang = MultiLanguages.getAppLanguage(getContext()).getLanguage();
                    String country = MultiLanguages.getAppLanguage(getContext()).getCountry();
                    // Only the Taiwan Traditional Chinese locale gets a region suffix; every other
                    // locale sends just its language code, e.g. "en".
                    if (lang.equals("zh") && country.equals("TW")) {
                        lang = "zh_TW";
                    }
                    // pathType 1 passes jumpUrl through AppConfig.getH5Url first; any other value
                    // uses jumpUrl as given. In both branches the separator is "&" if that URL
                    // already has a "?", otherwise "?", e.g. "/a/5" becomes getH5Url("/a/5") +
                    // "?key=<userId>&isHideHeader=true&language=en".
                    if (mActAdapter.getItem(position).getPathType() == 1) {

                        String params = (AppConfig.getH5Url(mActAdapter.getItem(position).getJumpUrl()).contains("?") ? "&" : "?") + "key=" + UserUtil.getInstance().getUserId() + "&isHideHeader=true&language=" + lang;
                        BrowserActivity.start(getContext(), AppConfig.getH5Url(mActAdapter.getItem(position).getJumpUrl()) + params);
                    } else {
                        String params =
                                (mActAdapter.getItem(position).getJumpUrl().contains("?") ? "&" : "?") + "key" + "=" + UserUtil.getInstance().getUserId() + "&isHideHeader=true&language=" + lang;
                        BrowserActivity.start(getContext(), mActAdapter.getItem(position).getJumpUrl() + params);
                    }
                    // Returning here ensures the error toast appears only when there was no URL to
                    // open.
                    return;
                }

                Toaster.show(R.string.http_response_error);
            }
        });

        // Must run before the first request, because onSucceed writes into mBannerAdapter and
        // mHeaderLayout.
        initRecyclerHeader();

        requestActList();

        // Routes taps on the my-activities button to onClick below.
        setOnClickListener(this, mMyActivitiesBtn);
    }

    /**
     * The header is found in the fragment's root view; the banner and its indicator are found
     * inside the header.
     */
    private void initRecyclerHeader() {
        mHeaderLayout = findViewById(R.id.header_layout);

        mActBanner = mHeaderLayout.findViewById(R.id.act_banner);
        mBannerIndicator = mHeaderLayout.findViewById(R.id.banner_indicator);

        // Passing false keeps the indicator where the header layout places it instead of adding it
        // on top of the banner.
        mActBanner.setIndicator(mBannerIndicator, false);
        mBannerAdapter = new ActBannerAdapter(null);
        mActBanner.setAdapter(mBannerAdapter);
        // Same flow as the grid click, but the entity comes from mBannerAdapter.getData(position)
        // and the tracking source label differs.
        mActBanner.setOnBannerListener(new OnBannerListener<ActEntity>() {
            @Override
            public void OnBannerClick(ActEntity data, int position) {
                if (!UserUtil.getInstance().isLoggedIn()) {
                    LoginActivity.start(getContext());
                    return;
                }
                SensorsDataUtils.trackActivityClickEvent("Campaign"
                        , String.valueOf(position)
                        , String.valueOf(mBannerAdapter.getData(position).getId())
                        , mBannerAdapter.getData(position).getTitle()
                        , "热门"
                        , mBannerAdapter.getData(position).getBeginTime()
                        , mBannerAdapter.getData(position).getEndTime()
                        , getString(R.string.join_now));
                String jumpUrl = mBannerAdapter.getData(position).getJumpUrl();
                if (!TextUtils.isEmpty(jumpUrl)) {
                    String lang = MultiLanguages.getAppLanguage(getContext()).getLanguage();
                    String country = MultiLanguages.getAppLanguage(getContext()).getCountry();
                    if (lang.equals("zh") && country.equals("TW")) {
                        lang = "zh_TW";
                    }
                    if (mBannerAdapter.getData(position).getPathType() == 1) {
                        String params = (AppConfig.getH5Url(mBannerAdapter.getData(position).getJumpUrl()).contains("?") ? "&" : "?") + "key=" + UserUtil.getInstance().getUserId() + "&isHideHeader=true&language=" + lang;
                        BrowserActivity.start(getContext(), AppConfig.getH5Url(mBannerAdapter.getData(position).getJumpUrl()) + params);
                    } else {
                        String params =
                                (mBannerAdapter.getData(position).getJumpUrl().contains("?") ? "&" : "?") + "key" + "=" + UserUtil.getInstance().getUserId() + "&isHideHeader=true&language=" + lang;
                        BrowserActivity.start(getContext(), mBannerAdapter.getData(position).getJumpUrl() + params);
                    }
                    return;
                }
                Toaster.show(R.string.http_response_error);
            }
        });

    }

    @Override
    public void initData() {
        // Fetches the list only when the grid holds nothing yet, so returning to a loaded fragment
        // does not reload it; the badge count is requested every time.
        if (mActAdapter != null && mActAdapter.getData().isEmpty()) {
            requestActList();
        }
        requestMyActivitiesCount();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Logged-out users go to login instead; the tracking helper is called on both paths
        // because of the early return.
        if (view == mMyActivitiesBtn) {
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The path is built as "/<language path>/my/activity?key=<userId>&isHideHeader=true"
            // and then passed to AppConfig.getH5Url.
            String url = AppConfig.getH5Url("/" + AppConfig.getH5LanguagePath(getAttachActivity()) + "/my/activity" + "?key=" + UserUtil.getInstance().getUserId() + "&isHideHeader=true");
            BrowserActivity.start(getContext(), url);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 请求活动列表数据
     */
    private void requestActList() {
        EasyHttp.post(this)
                .api(new ActListApi())
                .request(new HttpCallback<HttpData<List<ActEntity>>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<ActEntity>> data) {
                        // A null response or payload leaves the current banner and grid unchanged;
                        // otherwise each entity goes to exactly one of the two lists, by isHot().
                        if (data != null && data.getData() != null) {
                            List<ActEntity> banners = new ArrayList<>();
                            List<ActEntity> actList = new ArrayList<>();
                            for (ActEntity actEntity : data.getData()) {
                                if (actEntity.isHot()) {
                                    banners.add(actEntity);
                                } else {
                                    actList.add(actEntity);
                                }
                            }
                            mBannerAdapter.setDatas(banners);
                            mActAdapter.setNewData(actList);
                            // With no hot items the header is hidden, so the grid starts at the
                            // top instead of under an empty carousel.
                            mHeaderLayout.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        // onEnd follows both success and failure, so the refresh indicator never
                        // stays spinning.
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Flag off: nothing happens. Logged out: the badge is hidden without a request. Otherwise the
     * badge reflects the server count.
     */
    private void requestMyActivitiesCount() {
        if (!AppConfig.isIsMyActivitiesEnable()) {
            return;
        }
        if (!UserUtil.getInstance().isLoggedIn()) {
            mMyActivitiesCountText.setVisibility(View.GONE);
            return;
        }
        EasyHttp.get(this)
                .api(new MyActivityCountApi())
                .request(new HttpCallback<HttpData<Integer>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<Integer> data) {
                        // Only a positive count shows the badge, e.g. 3 shows "3"; null or 0 hides
                        // it.
                        if (data != null && data.getData() != null && data.getData() > 0) {
                            mMyActivitiesCountText.setVisibility(View.VISIBLE);
                            mMyActivitiesCountText.setText(String.valueOf(data.getData()));
                        } else {
                            mMyActivitiesCountText.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    /**
     * Derives the badge from the size of the full my-activities list instead of a count endpoint;
     * unlike requestMyActivitiesCount, an empty or null result leaves the badge as it was.
     */
    private void requestMyActivitiesList() {
        if (!AppConfig.isIsMyActivitiesEnable()) {
            return;
        }
        if (!UserUtil.getInstance().isLoggedIn()) {
            mMyActivitiesCountText.setVisibility(View.GONE);
            return;
        }
        EasyHttp.get(this)
                .api(new MyActiviitesApi())
                .request(new HttpCallback<HttpData<List<MyActivityEntity>>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<MyActivityEntity>> data) {
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            mMyActivitiesCountText.setVisibility(View.VISIBLE);
                            mMyActivitiesCountText.setText(String.valueOf(data.getData().size()));
                        }
                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    /**
     * Binds the non-hot campaigns into the grid cells: title, date range, status button and
     * top-rounded image.
     */
    public class ActAdapter extends BaseQuickAdapter<ActEntity, BaseViewHolder> {

        public ActAdapter(@Nullable List<ActEntity> data) {
            super(R.layout.cpt_item_act, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ActEntity item) {
            holder.setText(R.id.act_title, item.getTitle());
            // Cleared before parsing because holders are recycled; without this, a failed parse
            // would show the previous item's range.
            holder.setText(R.id.act_date_range, "");

            try {
                DateTimeFormatter
                        dateTimeFormatter =
                        DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                LocalDateTime startTime = LocalDateTime.parse(item.getBeginTime(), dateTimeFormatter);
                LocalDateTime endTime = LocalDateTime.parse(item.getEndTime(), dateTimeFormatter);
                // The range is shown as "yyyy/MM/dd-yyyy/MM/dd". If parsing fails, the range text
                // stays empty for this binding.
                holder.setText(R.id.act_date_range, startTime.toString("yyyy/MM/dd") + "-" + endTime.toString("yyyy/MM/dd"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            ShapeTextView actBtn = holder.getView(R.id.act_btn);
            // Code 1 means the campaign can be joined (solid colour), 0 means not started
            // (two-stop gradient of the same colour) and 2 means ended. For 2 or any other code
            // only the text changes, or nothing changes, so the button keeps whatever background
            // the recycled holder had.
            if (item.getShowStatus().getCode() == 1) {
                ShapeDrawableBuilder shapeDrawableBuilder = actBtn.getShapeDrawableBuilder();
                shapeDrawableBuilder.setSolidColor(ActListFragment.this.getColor(R.color.common_day_black_night_accent));
                // Clears a gradient left by a recycled "not started" binding, which would
                // otherwise be drawn instead of the solid colour.
                shapeDrawableBuilder.setSolidGradientColors(null);
                shapeDrawableBuilder.intoBackground();
                holder.setText(R.id.act_btn, R.string.join_now);
            } else if (item.getShowStatus().getCode() == 0) {
                ShapeDrawableBuilder shapeDrawableBuilder = actBtn.getShapeDrawableBuilder();
                shapeDrawableBuilder.setSolidGradientColors(
                        new int[]{ActListFragment.this.getColor(R.color.common_day_black_night_accent), ActListFragment.this.getColor(R.color.common_day_black_night_accent)});
                shapeDrawableBuilder.intoBackground();
                holder.setText(R.id.act_btn, R.string.not_start);
            } else if (item.getShowStatus().getCode() == 2) {
                holder.setText(R.id.act_btn, R.string.ended);
            }

            // Only the top-left and top-right corners are rounded by 8dp, so the image joins the
            // card's text area flat at its bottom edge.
            GlideApp.with(holder.itemView)
                    .load(item.getListImage())
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new GranularRoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_8),
                                    0, 0)))
                    .into((ImageView) holder.getView(R.id.act_img));
        }
    }

    /**
     * Delivered on the main thread because the handlers touch views; login state affects both the
     * list taps and the badge, so both are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(LoginEvent event) {
        requestActList();
        requestMyActivitiesCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge each time the fragment becomes visible, e.g. after returning from
        // the my-activities page.
        requestMyActivitiesCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so a destroyed fragment no longer receives
        // LoginEvent.
        EventBus.getDefault().unregister(this);
    }
}
