/*
 * Shows one of three paged bill histories (recharge, withdraw or transfer), chosen by the "type"
 * argument, in a list with pull-to-refresh and load-more. Type, time and state filters are kept in
 * fields that every list request reads. Each filter change, and each refresh, resets mPageNo to 0
 * and calls requestBillList. On page 0 that method also reloads the filter option lists before
 * fetching the bills. Each response callback updates mPageNo from the server's current page, and
 * the adapter shows the rows through the shared BillEntity interface.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.BillRechargeEntity;
import com.obvitec.cpt.entity.BillTransferEntity;
import com.obvitec.cpt.entity.BillWithdrawEntity;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.entity.OptionItemEntity;
import com.obvitec.cpt.http.cptapi.BillStatusApi;
import com.obvitec.cpt.http.cptapi.BillTransferTypeApi;
import com.obvitec.cpt.http.cptapi.BillTypeApi;
import com.obvitec.cpt.http.cptapi.RechargeHistoryApi;
import com.obvitec.cpt.http.cptapi.TransferHistoryV2Api;
import com.obvitec.cpt.http.cptapi.WithdrawHistoryApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.ui.activity.BillActivity;
import com.obvitec.cpt.ui.activity.RechargeResultActivity;
import com.obvitec.cpt.ui.activity.TransferResultActivity;
import com.obvitec.cpt.ui.activity.WithdrawResultActivity;
import com.obvitec.cpt.ui.popup.CommonBottomSheetDialog;
import com.obvitec.cpt.ui.popup.DateRangePickerBottomPopup;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Only fields and callbacks of this fragment hold the filter and paging state, so a single
 * instance serves exactly one bill kind for its whole life.
 */
public class BillItemFragment extends AppFragment<BillActivity> {

    /**
     * These values go into the "type" argument through newInstance. They select the history API,
     * the option-list codes, the result page opened on click and the sign shown before amounts.
     */
    public static final int TYPE_RECHARGE = 1;
    public static final int TYPE_WITHDRAW = 2;
    public static final int TYPE_TRANSFER = 3;

    private ShapeLinearLayout mTypeFilter;
    private DrawableTextView mTypeText;
    private ShapeLinearLayout mTimeFilter;
    private DrawableTextView mTimeText;
    private ShapeLinearLayout mStateFilter;
    private DrawableTextView mStateText;
    private RecyclerView mBillRecycler;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Read from the arguments in initData. Any value other than the three constants makes
     * requestBillList and the click handler do nothing.
     */
    private int mFragmentType;
    /**
     * A null selection, or one whose value is 0 (the "all" entry the popups add), is sent to the
     * server as an empty string, which means no filter.
     */
    private OptionItemEntity mCurrentType;
    private OptionItemEntity mCurrentStatus;
    /**
     * Filled by the option requests, which replace the whole list on success. Until a response
     * arrives they stay null, and the popups then offer only the "all" entry.
     */
    private List<OptionItemEntity> mAllTypes;
    private List<OptionItemEntity> mAllStatus;

    private BillAdapter mBillAdapter;
    /**
     * Number of the last page loaded, with 0 meaning none. Requests ask for mPageNo + 1, and a
     * successful response overwrites it with the server's current page. For example, after the
     * first page it becomes 1, so the next load-more asks for page 2.
     */
    private int mPageNo = 0;
    /**
     * The default range covers the 30 days up to the moment the fragment is constructed, in the
     * same "yyyy-MM-dd HH:mm:ss" form that setTimeRange stores.
     */
    private String mStartTime = LocalDateTime.now().minusDays(30).toString("yyyy-MM-dd HH:mm:ss");
    private String mEndTime = LocalDateTime.now().toString("yyyy-MM-dd HH:mm:ss");

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_bill;
    }

    @Override
    public void initView() {
        mTypeFilter = findViewById(R.id.type_filter);
        mTypeText = findViewById(R.id.type_text);
        mTimeFilter = findViewById(R.id.time_filter);
        mTimeText = findViewById(R.id.time_text);
        mStateFilter = findViewById(R.id.state_filter);
        mStateText = findViewById(R.id.state_text);
        mBillRecycler = findViewById(R.id.bill_recycler);

        mRefreshLayout = findViewById(R.id.refresh_layout);
        // Pull-to-refresh restarts from page 0, so the response replaces the list rather than
        // appending to it.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageNo = 0;
                requestBillList();
            }
        });
        // Paging is driven by the adapter's load-more listener instead, so the refresh layout's
        // own load-more stays off to keep one trigger per page.
        mRefreshLayout.setEnableLoadMore(false);

        // Starts with no data. The empty view is shown until a response fills the list.
        mBillAdapter = new BillAdapter(null);
        mBillRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mBillRecycler.setAdapter(mBillAdapter);
        mBillAdapter.setEmptyView(R.layout.cpt_layout_recycler_empty, mBillRecycler);
        mBillAdapter.setLoadMoreView(new CPTSimpleLoadMoreView());
        // Load-more does not reset mPageNo, so requestBillList fetches the page after the last one
        // loaded and skips the option-list reload.
        mBillAdapter.setOnLoadMoreListener(this::requestBillList, mBillRecycler);
        mBillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击账单，跳转到对应的结果页面
                if (mFragmentType == TYPE_RECHARGE) {
                    // The recharge result page receives both the order number and the bill id,
                    // while the other two pages receive only the order number.
                    RechargeResultActivity.start(getContext(), mBillAdapter.getItem(position).getOrderNo(), mBillAdapter.getItem(position).getBillId());
                } else if (mFragmentType == TYPE_WITHDRAW) {
                    WithdrawResultActivity.start(getContext(), mBillAdapter.getItem(position).getOrderNo());
                } else if (mFragmentType == TYPE_TRANSFER) {
                    TransferResultActivity.start(getContext(), mBillAdapter.getItem(position).getOrderNo());
                }
            }
        });
        // Clicks on the three filter bars are routed to onClick.
        setOnClickListener(mTypeFilter, mTimeFilter, mStateFilter);
    }

    @Override
    public void initData() {
        // The arguments come from newInstance. Recharge is the fallback if the key is absent. The
        // page is reset to 0 so that this first request also loads the filter options.
        mFragmentType = getArguments().getInt("type", TYPE_RECHARGE);
        mPageNo = 0;
        requestBillList();
    }

    @Override
    public void onClick(View view) {
        if (view == mTypeFilter) {
            showTypeFilterPopup();
        } else if (view == mTimeFilter) {
            showTimeFilterPopup();
        } else if (view == mStateFilter) {
            showStateFilterPopup();
        }
    }

    /**
     * Page 0 means a fresh load (start, refresh or filter change), so the status and type option
     * lists are requested alongside the bills. Each bill kind passes its own pair of codes to the
     * option APIs. The option requests run in parallel with the list request, and their order of
     * arrival does not matter.
     */
    private void requestBillList() {
        switch (mFragmentType) {
            case TYPE_RECHARGE:
                if (mPageNo == 0) {
                    // 第一页更新筛选选项
                    requestBillStatusList(1);
                    requestBillTypeList(5);
                }
                requestRechargeList();
                break;
            case TYPE_WITHDRAW:
                if (mPageNo == 0) {
                    requestBillStatusList(4);
                    requestBillTypeList(2);
                }
                requestWithdrawList();
                break;
            case TYPE_TRANSFER:
                if (mPageNo == 0) {
                    requestBillStatusList(3);
                    requestTransferBillTypeList();
                }
                requestTransferList();
                break;
        }
    }

    /**
     * 请求充值订单列表
     */
    private void requestRechargeList() {
        // Posts the next page with the current time range and filters, and maps an empty range end
        // or a null or "all" selection to an empty string.
        EasyHttp.post(this)
                .api(new RechargeHistoryApi()
                        .setCurrent(mPageNo + 1)
                        .setFromTime(TextUtils.isEmpty(mStartTime) ? "" : mStartTime)
                        .setToTime(TextUtils.isEmpty(mEndTime) ? "" : mEndTime)
                        .setOrderType(mCurrentType == null || mCurrentType.getValue() == 0 ? "" : String.valueOf(mCurrentType.getValue()))
                        .setStatus(mCurrentStatus == null || mCurrentStatus.getValue() == 0 ? "" : String.valueOf(mCurrentStatus.getValue())))
                .request(new HttpCallback<HttpListData<BillRechargeEntity>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpListData<BillRechargeEntity> data) {
                        // The records are copied into a List<BillEntity> because the adapter is
                        // typed on the interface, and a list of the concrete entity type cannot be
                        // passed where that list type is expected.
                        if (data != null && data.getData() != null) {
                            List<BillEntity> billList = new ArrayList<>();
                            for (BillRechargeEntity bill : data.getData().getRecords()) {
                                billList.add(bill);
                            }
                            mPageNo = data.getData().getCurrent();
                            // Page 1 or lower replaces the adapter data and ends the refresh
                            // animation. Later pages are appended.
                            if (mPageNo <= 1) {
                                mRefreshLayout.finishRefresh();
                                mBillAdapter.setNewData(billList);
                            } else {
                                mBillAdapter.addData(billList);
                            }
                            // If the current page has reached the page count, no further load-more
                            // is offered. For example, with 3 pages, loading page 3 ends it, while
                            // page 2 only completes the current load.
                            if (mPageNo >= data.getData().getPages()) {
                                mBillAdapter.loadMoreEnd();
                            } else {
                                mBillAdapter.loadMoreComplete();
                            }
                        } else {
                            // A response with no data body clears the list, so the empty view
                            // appears.
                            mBillAdapter.setNewData(null);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // While mPageNo is still 0 nothing has loaded yet, so the failure is
                        // reported through the refresh header. Otherwise the load-more footer
                        // shows the failure and lets the user retry that page.
                        if (mPageNo == 0) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mBillAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    /**
     * 请求提现订单列表
     */
    private void requestWithdrawList() {
        // Same request and paging flow as the recharge list, against the withdraw history API.
        EasyHttp.post(this)
                .api(new WithdrawHistoryApi()
                        .setCurrent(mPageNo + 1)
                        .setFromTime(TextUtils.isEmpty(mStartTime) ? "" : mStartTime)
                        .setToTime(TextUtils.isEmpty(mEndTime) ? "" : mEndTime)
                        .setOrderType(mCurrentType == null || mCurrentType.getValue() == 0 ? "" : String.valueOf(mCurrentType.getValue()))
                        .setStatus(mCurrentStatus == null || mCurrentStatus.getValue() == 0 ? "" : String.valueOf(mCurrentStatus.getValue())))
                .request(new HttpCallback<HttpListData<BillWithdrawEntity>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpListData<BillWithdrawEntity> data) {
                        if (data != null && data.getData() != null) {
                            List<BillEntity> billList = new ArrayList<>();
                            for (BillWithdrawEntity bill : data.getData().getRecords()) {
                                billList.add(bill);
                            }
                            mPageNo = data.getData().getCurrent();
                            if (mPageNo <= 1) {
                                mRefreshLayout.finishRefresh();
                                mBillAdapter.setNewData(billList);
                            } else {
                                mBillAdapter.addData(billList);
                            }
                            if (mPageNo >= data.getData().getPages()) {
                                mBillAdapter.loadMoreEnd();
                            } else {
                                mBillAdapter.loadMoreComplete();
                            }
                        } else {
                            mBillAdapter.setNewData(null);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (mPageNo == 0) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mBillAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    /**
     * 请求转账订单列表
     */
    private void requestTransferList() {
        // Same flow again, but the type filter is sent as the transfer direction.
        EasyHttp.post(this)
                .api(new TransferHistoryV2Api()
                        .setCurrent(mPageNo + 1)
                        .setFromTime(TextUtils.isEmpty(mStartTime) ? "" : mStartTime)
                        .setToTime(TextUtils.isEmpty(mEndTime) ? "" : mEndTime)
                        .setTransferDirection(mCurrentType == null || mCurrentType.getValue() == 0 ? "" : String.valueOf(mCurrentType.getValue()))
                        .setStatus(mCurrentStatus == null || mCurrentStatus.getValue() == 0 ? "" : String.valueOf(mCurrentStatus.getValue())))
                .request(new HttpCallback<HttpListData<BillTransferEntity>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpListData<BillTransferEntity> data) {
                        if (data != null && data.getData() != null) {
                            List<BillEntity> billList = new ArrayList<>();
                            for (BillTransferEntity bill : data.getData().getRecords()) {
                                billList.add(bill);
                            }
                            mPageNo = data.getData().getCurrent();
                            if (mPageNo <= 1) {
                                mRefreshLayout.finishRefresh();
                                mBillAdapter.setNewData(billList);
                            } else {
                                mBillAdapter.addData(billList);
                            }
                            if (mPageNo >= data.getData().getPages()) {
                                mBillAdapter.loadMoreEnd();
                            } else {
                                mBillAdapter.loadMoreComplete();
                            }
                        } else {
                            // Unlike the other two lists, an empty response body here keeps the
                            // items already shown. It ends a page-0 refresh as failed, or stops
                            // further load-more.
                            if (mPageNo == 0) {
                                mRefreshLayout.finishRefresh(false);
                            } else {
                                mBillAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Same failure handling as the other lists: the refresh header on page 0,
                        // the load-more footer otherwise.
                        if (mPageNo == 0) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mBillAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    /**
     * 请求状态筛选选项列表
     */
    private void requestBillStatusList(int type) {
        // Fetches the state options for one bill kind and replaces mAllStatus with whatever the
        // response carries.
        EasyHttp.get(this)
                .api(new BillStatusApi().setType(type))
                .request(new HttpCallback<HttpData<List<OptionItemEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<OptionItemEntity>> data) {
                        mAllStatus = data.getData();
                    }
                });
    }

    /**
     * 请求类型筛选选项列表
     */
    private void requestBillTypeList(int type) {
        // Fetches the type options for recharge and withdraw lists, replacing mAllTypes on
        // success.
        EasyHttp.get(this)
                .api(new BillTypeApi().setType(type))
                .request(new HttpCallback<HttpData<List<OptionItemEntity>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<OptionItemEntity>> data) {
                        mAllTypes = data.getData();
                    }
                });
    }

    /**
     * 请求转账类型筛选选项列表
     */
    private void requestTransferBillTypeList() {
        // The transfer option response is a list of groups, each tagged with a type. Only the
        // first group tagged "transferDirection" supplies mAllTypes. If none matches, the previous
        // options stay.
        EasyHttp.get(this)
                .api(new BillTransferTypeApi().setType("transferDirection"))
                .request(new HttpCallback<HttpData<List<BillTransferTypeApi.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<BillTransferTypeApi.Bean>> data) {
                        if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                            for (BillTransferTypeApi.Bean bean : data.getData()) {
                                if (bean.getType() != null && bean.getType().equals("transferDirection")) {
                                    mAllTypes = bean.getOption();
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Builds the sheet with an "all" entry of value 0 first, checked when nothing specific is
     * selected, then one entry per loaded option, checked when its value equals the current
     * selection. Choosing any entry stores its OptionItemEntity, shows its name and reloads from
     * page 0. Choosing "all" therefore clears the filter through the value-0 rule.
     */
    private void showTypeFilterPopup() {
        List<CommonBottomSheetItemEntity> list = new ArrayList<>();
        list.add(new CommonBottomSheetItemEntity(
                getString(R.string.all_type),
                mCurrentType == null || mCurrentType.getValue() == 0,
                new OptionItemEntity(0, getString(R.string.all_type))));

        if (mAllTypes != null && !mAllTypes.isEmpty()) {
            for (OptionItemEntity type : mAllTypes) {
                list.add(new CommonBottomSheetItemEntity(
                        type.getName(),
                        mCurrentType != null && mCurrentType.getValue() == type.getValue(),
                        type));
            }
        }
        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getContext());
        builder.adapter.setData(list);
        builder.listener = new CommonBottomSheetDialog.OnListener() {
            @Override
            public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity item) {
                mCurrentType = (OptionItemEntity) item.getValue();
                mTypeText.setText(mCurrentType.getName());
                // 数据重新筛选
                mPageNo = 0;
                requestBillList();
            }
        };
        builder.create().show();
    }

    /**
     * Shows a bottom date-range picker spanning the year 2000 to the current year. The chosen
     * dates are widened to whole days, from 00:00:00 on the start date to 23:59:59 on the end
     * date, before setTimeRange applies them.
     */
    private void showTimeFilterPopup() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
        popupInfo.isViewMode = false;
        // The soft keyboard is neither opened nor allowed to move the popup, and touches outside
        // it pass through to the views below.
        popupInfo.isMoveUpToKeyboard = popupInfo.autoOpenSoftInput = Boolean.FALSE;
        popupInfo.isTouchThrough = true;
        BasePopupView popupView = new DateRangePickerBottomPopup(getContext(), 2000, LocalDate.now().getYear(), 0, 2,
                new DateRangePickerBottomPopup.OnListener() {
                    @Override
                    public void onDateRangeSelected(String startDate, String endDate) {
                        setTimeRange(startDate + " 00:00:00", endDate + " 23:59:59");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // The picker is constructed directly rather than through the builder, so the configured
        // popupInfo is attached by hand before show; without it those settings would not apply.
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * Mirrors the type sheet using the state options and mCurrentStatus. Selecting an entry
     * reloads the list from page 0.
     */
    private void showStateFilterPopup() {
        List<CommonBottomSheetItemEntity> list = new ArrayList<>();
        list.add(new CommonBottomSheetItemEntity(
                getString(R.string.all_state),
                mCurrentStatus == null || mCurrentStatus.getValue() == 0,
                new OptionItemEntity(0, getString(R.string.all_state))));

        if (mAllStatus != null && !mAllStatus.isEmpty()) {
            for (OptionItemEntity type : mAllStatus) {
                list.add(new CommonBottomSheetItemEntity(
                        type.getName(),
                        mCurrentStatus != null && mCurrentStatus.getValue() == type.getValue(),
                        type));
            }
        }
        CommonBottomSheetDialog.Builder builder = new CommonBottomSheetDialog.Builder(getContext());
        builder.adapter.setData(list);
        builder.listener = new CommonBottomSheetDialog.OnListener() {
            @Override
            public void onSelected(BaseDialog dialog, int position, CommonBottomSheetItemEntity item) {
                mCurrentStatus = (OptionItemEntity) item.getValue();
                mStateText.setText(mCurrentStatus.getName());
                // 数据重新筛选
                mPageNo = 0;
                requestBillList();
            }
        };
        builder.create().show();
    }

    /**
     * Public, so callers outside the fragment can set the range too. If either bound is empty, the
     * call is ignored and the current range is kept.
     */
    public void setTimeRange(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return;
        }
        mStartTime = startTime;
        mEndTime = endTime;
        // The label keeps only the text before the first space of each bound, which is the
        // "yyyy-MM-dd" date part, shown as "start ~ end".
        mTimeText.setText(mStartTime.split(" ")[0] + " ~ " + mEndTime.split(" ")[0]);
        mPageNo = 0;
        requestBillList();
    }

    /**
     * The type is stored under the same "type" key that initData reads. Creating the fragment this
     * way keeps the choice in its arguments Bundle.
     */
    public static BillItemFragment newInstance(int type) {
        BillItemFragment fragment = new BillItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Common view of the three bill entities, so one adapter and one layout render every bill
     * kind. getDirection matters only for transfers, and getStateColor colours both the state text
     * and its border.
     */
    public interface BillEntity {

        int getBillId();

        String getTypeName();

        String getAmount();

        String getOrderNo();

        String getStateText();

        int getStateColor();

        String getUnit();

        int getDirection();

        String getTime();
    }

    /**
     * Declared as an inner class because convert reads the fragment's mFragmentType to pick the
     * amount sign.
     */
    public class BillAdapter extends BaseQuickAdapter<BillEntity, BaseViewHolder> {

        public BillAdapter(@Nullable List<BillEntity> data) {
            super(R.layout.cpt_item_bill, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BillEntity item) {
            // Recharges always show "+" and withdrawals "-". Transfers show "+" only when
            // getDirection returns 2, and "-" for any other value.
            String prefix = "";
            if (mFragmentType == TYPE_RECHARGE) {
                prefix = "+";
            } else if (mFragmentType == TYPE_WITHDRAW) {
                prefix = "-";
            } else if (mFragmentType == TYPE_TRANSFER) {
                if (item.getDirection() == 2) {
                    prefix = "+";
                } else {
                    prefix = "-";
                }
            }

            helper.setText(R.id.item_type_name, item.getTypeName());
            // The text is the sign, then the amount formatted by FormatUtil.formatBalance, then
            // the unit, all passed through FormatUtil.wrapLtr.
            helper.setText(R.id.item_amount, FormatUtil.wrapLtr(prefix + FormatUtil.formatBalance(item.getAmount()) + item.getUnit()));
            helper.setText(R.id.item_state, item.getStateText());
            helper.setText(R.id.item_time, formatTime(item.getTime()));

            // 动态设置状态颜色
            ShapeTextView stateText = helper.getView(R.id.item_state);
            // The border colour comes from the shape builder, so the changed stroke appears only
            // after intoBackground rebuilds the background drawable.
            stateText.setTextColor(item.getStateColor());
            ShapeDrawableBuilder builder = stateText.getShapeDrawableBuilder();
            builder.setStrokeColor(item.getStateColor());
            builder.intoBackground();
        }

        /**
         * Converts the server's "yyyy-MM-dd HH:mm:ss" form to "yyyy/MM/dd HH:mm", dropping the
         * seconds. Any exception, such as one caused by a string in another pattern, yields an
         * empty string, and the list row then shows no time.
         */
        public final String formatTime(String time) {
            try {
                DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                LocalDateTime dateTime = LocalDateTime.parse(time, formatter);
                return FormatUtil.wrapLtr(dateTime.toString("yyyy/MM/dd HH:mm"));
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }
}
