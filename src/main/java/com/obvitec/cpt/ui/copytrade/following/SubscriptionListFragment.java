/*
 * Shows one tab's paginated list of copy-trade subscriptions. The tab type comes from the fragment
 * arguments: 2 adds a paused banner and a rules footer, and 3 adds end-type and date filters.
 * requestList drives every load. mPageNo holds the last page the server reported; refresh, reload
 * and filter changes reset it to 0 so the next load asks for page 1 and replaces the data, while
 * load-more asks for the following page and appends. Each item's menu opens popups whose confirm
 * callbacks go through postAction. postAction then either notifies the parent MyFollowingFragment
 * or reloads this list.
 */
package com.obvitec.cpt.ui.copytrade.following;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.EnumOptionBean;
import com.obvitec.cpt.entity.EnumOptionGroupBean;
import com.obvitec.cpt.entity.SubscriptionDetailBean;
import com.obvitec.cpt.entity.SubscriptionListBean;
import com.obvitec.cpt.http.cptapi.CommonEnumOptionApi;
import com.obvitec.cpt.http.cptapi.SignalResumeApi;
import com.obvitec.cpt.http.cptapi.SubscriptionDetailApi;
import com.obvitec.cpt.http.cptapi.SubscriptionListApi;
import com.obvitec.cpt.http.cptapi.SubscriptionParamEditApi;
import com.obvitec.cpt.http.cptapi.SubscriptionPauseApi;
import com.obvitec.cpt.http.cptapi.SubscriptionRiskEditApi;
import com.obvitec.cpt.http.cptapi.SubscriptionUnsubApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.HttpListData;
import com.obvitec.cpt.ui.popup.DateRangePickerBottomPopup;
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.joda.time.LocalDate;

/**
 * 订阅列表（按 Tab 类型区分）
 * 分页，支持下拉刷新与上拉加载。
 */
public class SubscriptionListFragment extends AppFragment<AppActivity> {

    /**
     * Bundle key that newInstance writes and initView reads back, falling back to 1 when absent.
     */
    private static final String ARG_LIST_TYPE = "list_type";

    /**
     * 每页条数
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Built in initView with the history flag; reload checks it for null to tell whether the views
     * exist yet.
     */
    private SubscriptionListAdapter mAdapter;

    private SmartRefreshLayout mRefreshLayout;

    private RecyclerView mRecyclerView;

    /**
     * 列表类型（2 = 暂停，3 = 历史）
     */
    private int mListType = 1;

    /**
     * Last page loaded, 1-based as the server reports it; 0 means nothing is loaded or a restart
     * is pending. requestList asks for mPageNo + 1, so after page 2 arrives the next load-more
     * requests page 3.
     */
    private int mPageNo = 0;

    /**
     * 历史 Tab 的结束类型筛选（null = 全部）
     */
    @Nullable
    private Integer mEndType;

    /**
     * 历史 Tab 的结束时间筛选起止时间（起止都为 null 表示不筛选）
     */
    @Nullable
    private String mStartTime;
    /**
     * Set together with mStartTime by the date filter as whole-day bounds; requestList sends both
     * only for list type 3.
     */
    @Nullable
    private String mEndTime;

    /**
     * 取消订阅弹窗需要的原因字典（unsubReason enum 的 option 列表）
     */
    private final List<EnumOptionBean> mUnsubReasons = new ArrayList<>();

    /**
     * 首次进入列表时展示的骨架屏
     */
    private final List<SkeletonScreen> mSkeletonScreens = new ArrayList<>();

    /**
     * 创建列表 Fragment
     *
     * @param listType 列表类型
     */
    public static SubscriptionListFragment newInstance(int listType) {
        // The type travels in the arguments so initView can read it back, including when the
        // fragment is recreated.
        SubscriptionListFragment fragment = new SubscriptionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_LIST_TYPE, listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 暂停规则 / 暂停中信号风险提示：「冒号及之前部分」加粗展示。
     */
    private CharSequence boldPrefixToColon(int stringResId) {
        // Looks for the full-width colon first and falls back to the ASCII one. Everything up to
        // and including the colon is bolded: a colon at index 4 bolds characters 0–4. If neither
        // colon is present, the text is returned unstyled.
        String full = getString(stringResId);
        int colon = full.indexOf('：');
        if (colon < 0) {
            colon = full.indexOf(':');
        }
        SpannableString spannable = new SpannableString(full);
        if (colon >= 0) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, colon + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_subscription_list;
    }

    @Override
    public void initView() {
        // Without arguments mListType keeps its default of 1, so the tab shows neither filters nor
        // the paused banner.
        if (getArguments() != null) {
            mListType = getArguments().getInt(ARG_LIST_TYPE, 1);
        }

        boolean isHistory = mListType == 3;

        mRefreshLayout = findViewById(R.id.refresh_subscription);
        mRecyclerView = findViewById(R.id.rv_subscription);

        // 历史 Tab 顶部筛选栏
        View filterBar = findViewById(R.id.ll_history_filters);
        // The filter bar is hidden on non-history tabs, and its click listeners are only attached
        // for the history tab.
        filterBar.setVisibility(isHistory ? View.VISIBLE : View.GONE);
        if (isHistory) {
            findViewById(R.id.tv_filter_end_type).setOnClickListener(view -> showEndTypeFilter());
            findViewById(R.id.tv_filter_date).setOnClickListener(view -> showDateFilter());
        }

        // 暂停 Tab：顶部 paused banner
        boolean isPaused = mListType == 2;
        findViewById(R.id.ll_paused_banner).setVisibility(isPaused ? View.VISIBLE : View.GONE);
        if (isPaused) {
            ((TextView) findViewById(R.id.tv_paused_top_warn))
                    .setText(boldPrefixToColon(R.string.copytrade_paused_signal_warn));
        }

        // 下拉刷新
        mRefreshLayout.setEnableLoadMore(false);
        // Load-more is disabled on the refresh layout because the adapter's own load-more listener
        // handles paging. A pull resets mPageNo so that the success branch treats the response as
        // the first page and replaces the data.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageNo = 0;
                requestList();
            }
        });

        mAdapter = new SubscriptionListAdapter(isHistory);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        // 空态
        View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.cpt_layout_copytrade_empty, mRecyclerView, false);
        // The adapter shows this view when its data is empty, for example after setNewData(null)
        // on a null first-page response.
        mAdapter.setEmptyView(emptyView);

        // 加载更多
        mAdapter.setLoadMoreView(new CPTSimpleLoadMoreView());
        // Load-more calls requestList without resetting mPageNo, so it fetches the page after the
        // last one the server reported.
        mAdapter.setOnLoadMoreListener(() -> requestList(), mRecyclerView);

        // 暂停 Tab 底部「暂停规则」说明
        if (isPaused) {
            // The paused-rules footer is attached only on the paused tab, below the list items.
            android.view.View rulesFooter = android.view.LayoutInflater.from(getContext())
                    .inflate(R.layout.cpt_footer_paused_rules, mRecyclerView, false);
            android.widget.TextView rulesText = rulesFooter.findViewById(R.id.tv_paused_rules);
            rulesText.setText(boldPrefixToColon(R.string.copytrade_paused_rules));
            mAdapter.addFooterView(rulesFooter);
        }

        // 列表项「更多」按钮：操作菜单
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the "more" icon is handled; a null item for the position opens no menu.
            if (view.getId() == R.id.iv_sub_more) {
                SubscriptionListBean item = mAdapter.getItem(position);
                if (item != null) {
                    showActionMenu(item, view);
                }
            }
        });
    }

    @Override
    public void initData() {
        // 取消订阅所需的原因字典（历史 Tab 不需要）
        if (mListType != 3) {
            // The reasons are fetched in the background so the unsubscribe popup can list them;
            // the history tab never loads them.
            loadUnsubReasons();
        }
        // The skeleton appears only here, before the first request; a pull-to-refresh or reload
        // does not call showSkeleton.
        showSkeleton();
        mPageNo = 0;
        requestList();
    }

    /**
     * 首次拉取列表前展示骨架屏（下拉刷新不展示）。
     */
    private void showSkeleton() {
        // The emptiness check stops a second skeleton from stacking while one is still showing.
        // The null check covers a call made before initView has bound the layout.
        if (mRefreshLayout != null && mSkeletonScreens.isEmpty()) {
            mSkeletonScreens.add(Skeleton.bind(mRefreshLayout)
                    .load(R.layout.cpt_skeleton_copytrade_list)
                    .color(R.color.skeleton_shimmer_color)
                    .angle(20)
                    .duration(1500)
                    .show());
        }
    }

    /**
     * 加载结束后关闭骨架屏（成功与失败都需要调用）。
     */
    private void hideSkeleton() {
        // The hide runs in a posted callback rather than immediately. Clearing the list afterwards
        // lets showSkeleton bind again later.
        post(() -> {
            for (SkeletonScreen screen : mSkeletonScreens) {
                screen.hide();
            }
            mSkeletonScreens.clear();
        });
    }

    /**
     * 从第一页重新加载列表。
     */
    public void reload() {
        // A null adapter means initView has not run, so there are no views to fill and no request
        // is sent.
        if (mAdapter == null) {
            return;
        }
        mPageNo = 0;
        requestList();
    }

    /**
     * 父 Fragment 为 {@link MyFollowingFragment} 时返回它，否则返回 null。
     */
    @Nullable
    private MyFollowingFragment host() {
        // Returns the parent only when it is MyFollowingFragment; postAction uses that to decide
        // who refreshes after an action.
        return getParentFragment() instanceof MyFollowingFragment
                ? (MyFollowingFragment) getParentFragment() : null;
    }

    /**
     * 请求订阅列表（分页）
     */
    private void requestList() {
        SubscriptionListApi api = new SubscriptionListApi();
        // The server's pages are 1-based, so the 0 meaning "none loaded" becomes a request for
        // page 1.
        api.setCurrent(mPageNo + 1);
        api.setSize(PAGE_SIZE);
        api.setListType(mListType);
        // Filters go only with history requests; a null end type or null times carry the "all" and
        // "no range" choices.
        if (mListType == 3) {
            api.setEndType(mEndType);
            api.setSubscribeStartTime(mStartTime);
            api.setSubscribeEndTime(mEndTime);
        }
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<HttpListData.ListBean<SubscriptionListBean>>>(this) {

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<HttpListData.ListBean<SubscriptionListBean>> data) {
                        // The skeleton is hidden before any branch, so every success path removes
                        // it.
                        hideSkeleton();
                        // A missing body ends a first-page load by clearing the list, which shows
                        // the empty view. On a later page it marks load-more as finished instead.
                        HttpListData.ListBean<SubscriptionListBean> listBean = data == null ? null : data.getData();
                        if (listBean == null) {
                            if (mPageNo == 0) {
                                mRefreshLayout.finishRefresh();
                                mAdapter.setNewData(null);
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            return;
                        }
                        List<SubscriptionListBean> records = listBean.getRecords();
                        // mPageNo is taken from the server's current page rather than incremented
                        // locally. Any value of 1 or below is treated as the first page: the
                        // refresh indicator is finished and the data replaced.
                        mPageNo = listBean.getCurrent();
                        if (mPageNo <= 1) {
                            mRefreshLayout.finishRefresh();
                            mAdapter.setNewData(records);
                        } else {
                            // Null records on a later page are appended as an empty list, so the
                            // adapter is never handed null here.
                            mAdapter.addData(records == null ? new ArrayList<>() : records);
                        }
                        // 按分页元数据判断是否最后一页
                        if (listBean.isLastPage()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideSkeleton();
                        e.printStackTrace();
                        // With mPageNo at 0 and no load-more in progress, the failure belongs to a
                        // first load or refresh, so the refresh is finished as failed. Otherwise
                        // the adapter's load-more is marked failed.
                        if (mPageNo == 0 && !mAdapter.isLoading()) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    /**
     * 拉取取消订阅所需的原因字典（type=unsubReason）
     */
    private void loadUnsubReasons() {
        CommonEnumOptionApi api = new CommonEnumOptionApi();
        // The type is sent as a request parameter, and the response is filtered by the same value
        // below.
        api.setType("unsubReason");
        EasyHttp.get(this)
                .api(api)
                .request(new HttpCallback<HttpData<List<EnumOptionGroupBean>>>(this) {

                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<List<EnumOptionGroupBean>> data) {
                        // The list is cleared before the null check, so an empty response leaves
                        // no reasons; a failed request leaves the previous ones. The same list
                        // instance that showUnsubConfirm passes to UnsubConfirmPopup is refilled
                        // in place.
                        mUnsubReasons.clear();
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        // 返回的是 enum 列表，这里只取 type=unsubReason 的 option
                        for (EnumOptionGroupBean group : data.getData()) {
                            // Groups that are null, of another type, or without options are
                            // skipped.
                            if (group == null || !"unsubReason".equals(group.getType()) || group.getOption() == null) {
                                continue;
                            }
                            mUnsubReasons.addAll(group.getOption());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onEnd(Call call) {
                    }
                });
    }

    /**
     * 「更多」操作菜单，依附于点击的按钮；运行中显示「暂停」，否则显示「恢复」。
     */
    private void showActionMenu(SubscriptionListBean bean, View anchor) {
        // activated is read once and handed to dispatchAction, so the menu's second label and the
        // action taken both use the same state.
        boolean activated = bean.isActivated();
        String[] actions = {
                getString(R.string.copytrade_action_param),
                getString(activated ? R.string.copytrade_action_pause : R.string.copytrade_action_resume),
                getString(R.string.copytrade_action_positions),
                getString(R.string.copytrade_action_history_orders),
                getString(R.string.copytrade_action_risk),
                getString(R.string.copytrade_action_unsub)
        };
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // atView anchors the attach list to the tapped icon.
        builder.popupInfo.atView = anchor;
        builder.asAttachList(actions, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        dispatchAction(position, bean, activated);
                    }
                })
                .show();
    }

    private void dispatchAction(int position, SubscriptionListBean bean, boolean activated) {
        // Each position matches the index in the actions array built in showActionMenu. Position 1
        // is pause or resume depending on activated.
        switch (position) {
            case 0: // 参数调整
                showParamEdit(bean);
                break;
            case 1: // 暂停 / 恢复
                if (activated) {
                    showPauseConfirm(bean);
                } else {
                    showResumeConfirm(bean);
                }
                break;
            case 2: // 持仓
                openOrders(bean, false);
                break;
            case 3: // 历史订单
                openOrders(bean, true);
                break;
            case 4: // 风险设置
                openRiskEdit(bean);
                break;
            case 5: // 取消订阅
                showUnsubConfirm(bean);
                break;
        }
    }

    /**
     * 持仓（history=false）/ 历史订单（history=true）。
     */
    private void openOrders(SubscriptionListBean bean, boolean history) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // The popup receives this fragment, the signal name, the history flag and the subscription
        // id; with history false it shows positions.
        BasePopupView popupView = new FollowerOrdersBottomPopup(getContext(), this, bean.getSignalName(), history,
                bean.getId());
        // 套用 Builder 的弹窗配置后展示
        popupView.popupInfo = builder.popupInfo;
        // The Builder's default popupInfo is copied onto the directly constructed popup before it
        // is shown, as the other popups here also do.
        popupView.show();
    }

    /**
     * 账户风险设置弹窗，保存后刷新列表。
     */
    private void openRiskEdit(SubscriptionListBean item) {
        // 先拉取订阅详情再展示弹窗
        SubscriptionDetailApi detailApi = new SubscriptionDetailApi();
        // The subscription detail is fetched first so the risk popup can start from it; this
        // callback defines no failure handling, so the popup opens only on success.
        detailApi.setId(item.getId());
        EasyHttp.get(this)
                .api(detailApi)
                .request(new HttpCallback<HttpData<SubscriptionDetailBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<SubscriptionDetailBean> data) {
                        // A null body yields a null detail, which is passed to the popup as is.
                        SubscriptionDetailBean detail = data == null ? null : data.getData();
                        XPopup.Builder builder = new XPopup.Builder(getContext());
                        // isViewMode is set to false in the popup configuration copied onto the
                        // risk and parameter popups.
                        builder.popupInfo.isViewMode = false;
                        BasePopupView popupView = new AccountRiskEditPopup(getContext(), detail,
                                (lossPct, singlePct, maxPosition) -> {
                                    SubscriptionRiskEditApi api = new SubscriptionRiskEditApi();
                                    // The saved values are tied to the list item's id, not to
                                    // anything in the fetched detail.
                                    api.setId(item.getId());
                                    api.setMaxLoss(lossPct);
                                    api.setMaxSingleLoss(singlePct);
                                    api.setMaxPositions(maxPosition);
                                    postAction(api);
                                });
                        popupView.popupInfo = builder.popupInfo;
                        popupView.show();
                    }
                });
    }

    /**
     * 参数调整弹窗，保存后刷新列表。
     */
    private void showParamEdit(SubscriptionListBean bean) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.popupInfo.isViewMode = false;
        BasePopupView popupView = new SubscriptionParamEditPopup(getContext(), bean, followVal -> {
            requestParamEdit(bean, followVal);
        });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    private void requestParamEdit(SubscriptionListBean bean, BigDecimal followVal) {
        SubscriptionParamEditApi api = new SubscriptionParamEditApi();
        api.setId(bean.getId());
        // The same followVal goes into a different field per copy mode: 1 sets the lot, 2 sets the
        // multiple, and any other mode sets the follow fund. For example, mode 2 with 1.5 sends
        // copy multiple 1.5 and leaves the other fields unset.
        switch (bean.getCopyMode()) {
            case 1:
                api.setCopyLot(followVal);
                break;
            case 2:
                api.setCopyMultiple(followVal);
                break;
            default:
                api.setFollowFund(followVal);
                break;
        }
        postAction(api);
    }

    /**
     * 暂停跟单二次确认。
     */
    private void showPauseConfirm(SubscriptionListBean bean) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popupView = new CopyTradeConfirmPopup(getContext(),
                getString(R.string.copytrade_pause_title),
                bean.getSignalName(),
                getString(R.string.copytrade_pause_warn),
                getString(R.string.copytrade_pause_info),
                getString(R.string.copytrade_pause_confirm),
                () -> {
                    // Pausing is addressed by subscription id.
                    SubscriptionPauseApi api = new SubscriptionPauseApi();
                    api.setId(bean.getId());
                    postAction(api);
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * 恢复跟单二次确认。
     */
    private void showResumeConfirm(SubscriptionListBean bean) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popupView = new CopyTradeConfirmPopup(getContext(),
                getString(R.string.copytrade_resume_title),
                bean.getSignalName(),
                null,
                getString(R.string.copytrade_resume_msg),
                getString(R.string.copytrade_action_resume),
                () -> {
                    // Resuming is addressed by the signal id rather than the subscription id, and
                    // this dialog passes no warning text.
                    SignalResumeApi api = new SignalResumeApi();
                    api.setSignalId(bean.getSignalId());
                    postAction(api);
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * 取消订阅确认弹窗（含动态原因列表）。
     */
    private void showUnsubConfirm(SubscriptionListBean bean) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // The popup gets the shared reasons list plus a callback that reruns loadUnsubReasons.
        BasePopupView popupView = new UnsubConfirmPopup(getContext(), bean, mUnsubReasons,
                // 重新拉取原因字典
                () -> loadUnsubReasons(),
                reasonCode -> {
                    SubscriptionUnsubApi api = new SubscriptionUnsubApi();
                    api.setId(bean.getId());
                    api.setReasonCode(reasonCode);
                    postAction(api);
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * 提交动作接口，成功后提示并刷新（父 Fragment 为 {@link MyFollowingFragment} 时交由
     * {@link MyFollowingFragment#onSubscriptionChanged()} 处理）。
     */
    private void postAction(Object api) {
        // The cast means every caller must pass an IRequestApi implementation, or a
        // ClassCastException is thrown. Each action is sent as a POST.
        EasyHttp.post(this)
                .api((IRequestApi) api)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        toast(R.string.copytrade_op_success);
                        // When hosted by MyFollowingFragment, the change is handed to the parent
                        // instead of this fragment reloading itself.
                        MyFollowingFragment following = host();
                        if (following != null) {
                            following.onSubscriptionChanged();
                        } else {
                            reload();
                        }
                    }
                });
    }

    // ---------- 历史 Tab 筛选 ----------

    /**
     * 历史 Tab 筛选-结束类型：单选弹窗。
     */
    private void showEndTypeFilter() {
        // null 表示全部，其余取值与选项文案一一对应
        Integer[] values = {null, 2, 3, 4, 5};
        // The labels line up index for index with values, so selected indexes both arrays.
        CharSequence[] options = {getString(R.string.copytrade_end_type_all),
                getString(R.string.copytrade_hist_status_expired),
                getString(R.string.copytrade_hist_status_cancelled),
                getString(R.string.copytrade_hist_status_delisted),
                getString(R.string.copytrade_hist_status_force)};
        // 根据当前选中值定位初始高亮项
        int init = 0;
        // Finds the index of the current mEndType, comparing null with null. For example, mEndType
        // 4 gives init 3; a value not in the table leaves init at 0 ("all").
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null ? mEndType == null : values[i].equals(mEndType)) {
                init = i;
                break;
            }
        }
        final TextView filterView = (TextView) findViewById(R.id.tv_filter_end_type);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        BasePopupView popupView = new SingleSelectBottomPopup(getContext(),
                R.string.copytrade_hist_filter_end_type,
                options, init,
                selected -> {
                    mEndType = values[selected];
                    // Choosing "all" (index 0) restores the filter's title instead of showing the
                    // option label.
                    filterView.setText(selected == 0
                            ? getString(R.string.copytrade_hist_filter_end_type)
                            : options[selected]);
                    // Reloading restarts at page 1 with the new end type in the request.
                    reload();
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }

    /**
     * 历史 Tab 筛选-结束时间：时间范围选择。
     */
    private void showDateFilter() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // The picker's years run from 2000 to the current year.
        BasePopupView popupView = new DateRangePickerBottomPopup(getContext(),
                2000, LocalDate.now().getYear(), 0, 2,
                new DateRangePickerBottomPopup.OnListener() {
                    @Override
                    public void onDateRangeSelected(String startDate, String endDate) {
                        // Each date is widened to a full day, so records from any time on the end
                        // date fall inside the range.
                        mStartTime = startDate + " 00:00:00";
                        mEndTime = endDate + " 23:59:59";
                        ((TextView) findViewById(R.id.tv_filter_date)).setText(startDate + " ~ " + endDate);
                        // The date change restarts the list from page 1.
                        reload();
                    }

                    // Cancelling leaves both times and the label unchanged.
                    @Override
                    public void onCancel() {
                    }
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }
}
