/*
 * Shows the user's notices as a paged list and lets the user open one or mark all of them as read.
 * loadNoticeList requests the page after mPageNo, and the adapter's load-more callback calls it
 * again for each further page. The page number the server reports back decides whether the
 * adapter's data is replaced or appended and whether load-more stays on. Tapping a notice marks it
 * read locally and opens its page in BrowserActivity with the user id appended. The check-all
 * button sends NoticeReadApi and marks every loaded item read, and all notice icons share one
 * colour filter built from the common text colour.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.activity.BrowserActivity;
import com.obvitec.cpt.entity.NoticeEntity;
import com.obvitec.cpt.http.cptapi.NoticeListApi;
import com.obvitec.cpt.http.cptapi.NoticeReadApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NoticeActivity extends AppActivity {

    private ShapeLinearLayout mCheckAll;
    private RecyclerView mNoticeRecycler;
    private NoticeAdapter mNoticeAdapter;
    /**
     * Built once in initView and applied to every item icon by NoticeAdapter.
     */
    private ColorMatrixColorFilter mNoticeIconColorFilter;
    /**
     * Page number of the last page the server returned; it is 0 before the first load, and each
     * request asks for mPageNo + 1.
     */
    private int mPageNo;

    public static void start(Context context) {
        Intent intent = new Intent(context, NoticeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_notice;
    }

    @Override
    public void initView() {
        mCheckAll = (ShapeLinearLayout) findViewById(R.id.check_all);
        mNoticeRecycler = (RecyclerView) findViewById(R.id.notice_recycler);
        getTitleBar().getTitleView().setTypeface(ResourcesCompat.getFont(this, R.font.misans_semibold));
        // Gives the right title-bar button, which opens the help centre, a spoken label for
        // accessibility tools.
        getTitleBar().getRightView().setContentDescription(getString(R.string.help_center));
        int textColor = ContextCompat.getColor(this, R.color.common_text_color);
        float r = Color.red(textColor);
        float g = Color.green(textColor);
        float b = Color.blue(textColor);
        // Each output channel becomes its input value plus the matching text-colour channel times
        // (1 - B/255), where B is the input blue value. For example, black (0,0,0) becomes the
        // text colour (r,g,b), while white and pure blue (0,0,255) come out unchanged.
        mNoticeIconColorFilter = new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                //改变颜色
                1,0,-r/255,0,r,
                0,1,-g/255,0,g,
                0,0,1-b/255,0,b,
                0,0,0,1,0
        }));
        // Starts with no data; the empty view shows until the first page fills the list, or stays
        // when nothing comes back.
        mNoticeAdapter = new NoticeAdapter(null);
        mNoticeRecycler.setLayoutManager(new LinearLayoutManager(this));
        mNoticeRecycler.setAdapter(mNoticeAdapter);
        mNoticeAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty,mNoticeRecycler);
        mNoticeAdapter.setLoadMoreView(new CPTSimpleLoadMoreView());
        // Load-more passes no page number; loadNoticeList derives the next page from mPageNo.
        mNoticeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNoticeList();
            }
        }, mNoticeRecycler);
        mNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A notice without a uuid is treated as a bad response and is not opened.
                if (mNoticeAdapter.getItem(position).getUuid() != null) {
                    // The read state changes only in the local item; no request is sent from this
                    // click.
                    mNoticeAdapter.getItem(position).setRead(true);
                    mNoticeAdapter.notifyItemChanged(position);
                    String h5Url = AppConfig.getH5Url(mNoticeAdapter.getItem(position).getShowPath());
                    // Joins with & when the URL already has a query and with ? otherwise, so a URL
                    // ending in ?id=5 gets &key=…&isHideHeader=true appended.
                    String params = (h5Url.contains("?") ? "&" : "?") + "key=" + UserUtil.getInstance().getUserId() + "&isHideHeader=true";
                    BrowserActivity.start(getContext(), h5Url + params);
                } else {
                    toast(R.string.http_response_error);
                }
            }
        });
        setOnClickListener(mCheckAll);
    }

    @Override
    public void initData() {
        // Resetting to 0 makes the request ask for page 1, whose reply replaces the adapter's
        // data.
        mPageNo = 0;
        loadNoticeList();
    }

    public void loadNoticeList() {
        EasyHttp.get(this).api(
                new NoticeListApi()
                        .setPageNo(
                                mPageNo + 1
                        )
        ).request(
                new HttpCallback<HttpListData<NoticeEntity>>(this) {

                    @Override
                    public void onSucceed(HttpListData<NoticeEntity> data) {
                        // A response without data clears the list and leaves mPageNo unchanged.
                        if (data != null && data.getData() != null) {
                            List<NoticeEntity> noticeEntities = new ArrayList<>();
                            for (NoticeEntity notice : data.getData().getRecords()) {
                                noticeEntities.add(notice);
                            }
                            // Uses the server's current page rather than the requested one, so a
                            // reply for page 1 always replaces the list and any later page is
                            // appended.
                            mPageNo = data.getData().getCurrent();
                            if (mPageNo == 1) {
                                mNoticeAdapter.setNewData(noticeEntities);
                            } else {
                                mNoticeAdapter.addData(noticeEntities);
                            }
                            // Example: with 3 pages, the replies for pages 1 and 2 keep load-more
                            // on, and page 3 ends it so that scrolling requests nothing more.
                            if (mPageNo == data.getData().getPages()) {
                                mNoticeAdapter.loadMoreEnd();
                                mNoticeAdapter.setEnableLoadMore(false);
                            } else {
                                mNoticeAdapter.setEnableLoadMore(true);
                            }
                        } else {
                            mNoticeAdapter.setNewData(null);
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        // Runs when the request finishes, whether it succeeded or failed, clearing
                        // the adapter's loading state so that another load-more can be triggered.
                        mNoticeAdapter.loadMoreComplete();
                    }

                }
        );
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The check-all button is the only view routed here; other clicks are just tracked.
        if (v == mCheckAll) {
            setAllRead();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRightClick(View view) {
        HelpCenterActivity.start(this);
    }

    public void setAllRead() {
        EasyHttp.put(this)
                .api(new NoticeReadApi())
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        toast(R.string.option_success);
                        // Only the items loaded so far are marked read; pages loaded later show
                        // whatever read state the server returns.
                        for (NoticeEntity notice : mNoticeAdapter.getData()) {
                            notice.setRead(true);
                        }
                        mNoticeAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Declared as an inner class so convert can use the activity's shared icon filter.
     */
    public class NoticeAdapter extends BaseQuickAdapter<NoticeEntity, BaseViewHolder> {

        public NoticeAdapter(@Nullable List<NoticeEntity> data) {
            super(R.layout.cpt_item_notice, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, NoticeEntity item) {
            helper.setText(R.id.item_notice_title, item.getTitle());
            helper.setText(R.id.item_notice_pubtime, item.getShowTime());
            ImageView iconView = helper.getView(R.id.item_notice_icon);
            // The read flag picks the icon, and the same colour filter tints both icon variants.
            iconView.setImageResource(item.isRead() ? R.drawable.notice_read : R.drawable.notice_unread);
            iconView.setColorFilter(mNoticeIconColorFilter);
        }
    }

}
