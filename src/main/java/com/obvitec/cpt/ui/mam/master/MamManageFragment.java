/*
 * Shows one managed master account at a time: a header card with its status and counts, a
 * collapsible tree of its sub-accounts filtered by a local search, and a paged bonus-record list
 * that is only fetched once its inner tab is first opened. Data enters through onMamData, either
 * pulled from the parent in initData or pushed later, which stores the master and sub lists,
 * re-selects the current master and refreshes card, tree, bonus total and (once loaded) the bonus
 * list. All views are keyed to mCurrentMaster: the switch popup, the search box and the expand
 * toggle re-filter mAllSubs for it and rebuild the card and tree. Invite and unbind screens are
 * started for a result, and a successful return asks the parent to reload. Every network callback
 * compares a snapshot of the master id (and bonus keyword) with current state, so replies for an
 * earlier selection or search are dropped.
 */
package com.obvitec.cpt.ui.mam.master;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.MamBonusRecordBean;
import com.obvitec.cpt.entity.MamMainAccountBean;
import com.obvitec.cpt.entity.MamSubAccountBean;
import com.obvitec.cpt.http.cptapi.MamBonusListApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.MamBonusListData;
import com.obvitec.cpt.http.model.MamMainAndSubListData;
import com.obvitec.cpt.ui.mam.MamMainActivity;
import com.obvitec.cpt.ui.mam.MamMainFragment;
import com.obvitec.cpt.util.FormatUtil;
import com.obvitec.cpt.widget.CPTSimpleLoadMoreView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Master 管理 Tab 页。
 */
public class MamManageFragment extends AppFragment<MamMainActivity>
        implements MamCustomerTreeAdapter.OnActionListener, MamMainFragment.MamDataConsumer {

    /**
     * Request codes for the invite and unbind screens; onActivityResult handles both the same way,
     * reloading through the parent only on RESULT_OK.
     */
    private static final int REQ_INVITE = 33;
    private static final int REQ_UNBIND_HANDLE = 34;
    // 分红记录列表分页大小（10 条/页）。
    private static final int BONUS_PAGE_SIZE = 10;
    /**
     * Master status values compared against getStatus(): only NORMAL masters are candidates for
     * the default pick, and DISABLED greys the status badge, shows the disabled banner and puts
     * the tree adapter in read-only mode.
     */
    private static final int STATUS_MASTER_NORMAL = 3;
    private static final int STATUS_MASTER_DISABLED = 4;

    private TextView mTvMasterLogin;
    private TextView mTvMasterStatus;
    private TextView mTvMasterSub;
    private TextView mTvStatBinding;
    private TextView mTvStatTotal;
    private TextView mTvStatBonus;
    private TextView mTvInnerCustomer;
    private TextView mTvInnerBonus;
    private View mLineInnerCustomer;
    private View mLineInnerBonus;
    private View mLayoutCustomerContent;
    private View mLayoutBonusContent;
    private View mLayoutMasterDisabled;

    private MamCustomerTreeAdapter mAdapter;
    // 分红 Tab 区域（统计标签 + 列表 + 下拉刷新 + 适配器）。
    private TextView mTvBonusStatTotal;
    private TextView mTvBonusStatCount;
    private SmartRefreshLayout mBonusRefresh;
    private RecyclerView mBonusRecycler;
    private MamBonusAdapter mBonusAdapter;

    /**
     * Last delivered master list and the sub-accounts of all masters; subs are re-filtered per
     * master on every refresh, and both lists are also handed to the switch popup.
     */
    private List<MamMainAccountBean> mMainList;
    private List<MamSubAccountBean> mAllSubs;
    /**
     * Selected master; stays null until data arrives with a non-empty master list, and every
     * refresh and request returns early while it is null.
     */
    private MamMainAccountBean mCurrentMaster;
    /**
     * Expansion of the tree; starts expanded, flips on each toggle and is kept when another master
     * is selected.
     */
    private boolean mExpanded = true;
    /**
     * Tree search filter, trimmed and lower-cased; an empty string means no filtering.
     */
    private String mKeyword = "";
    // 分红列表加载页码与关键字（切换主账号 / 重置时归零）。
    private int mBonusPageNo = 0;
    /**
     * Bonus search text, trimmed but not lower-cased, sent to the server as typed.
     */
    private String mBonusKeyword = "";
    // 分红列表是否已首次加载（懒加载：首次切到「分红」子 Tab 时才拉取）。
    private boolean mBonusLoaded = false;

    public static MamManageFragment newInstance() {
        return new MamManageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_mam_manage;
    }

    @Override
    public void initView() {
        mTvMasterLogin = findViewById(R.id.tv_master_login);
        mTvMasterStatus = findViewById(R.id.tv_master_status);
        mTvMasterSub = findViewById(R.id.tv_master_sub);
        mTvStatBinding = findViewById(R.id.tv_stat_binding);
        mTvStatTotal = findViewById(R.id.tv_stat_total);
        mTvStatBonus = findViewById(R.id.tv_stat_bonus);
        mTvInnerCustomer = findViewById(R.id.tv_inner_customer);
        mTvInnerBonus = findViewById(R.id.tv_inner_bonus);
        mLineInnerCustomer = findViewById(R.id.line_inner_customer);
        mLineInnerBonus = findViewById(R.id.line_inner_bonus);
        mLayoutCustomerContent = findViewById(R.id.layout_customer_content);
        mLayoutBonusContent = findViewById(R.id.layout_bonus_content);
        mLayoutMasterDisabled = findViewById(R.id.layout_master_disabled);

        // Only the adapter is kept in a field; the tree RecyclerView is not touched again after
        // setup.
        RecyclerView treeRecycler = findViewById(R.id.rv_mam_customer_tree);
        treeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MamCustomerTreeAdapter();
        mAdapter.setOnActionListener(this);
        treeRecycler.setAdapter(mAdapter);

        findViewById(R.id.tab_inner_customer).setOnClickListener(v -> switchInner(true));
        findViewById(R.id.tab_inner_bonus).setOnClickListener(v -> switchInner(false));
        findViewById(R.id.iv_master_switch).setOnClickListener(v -> showSwitchPopup());

        EditText search = findViewById(R.id.et_mam_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lower-cased with Locale.ROOT so matching does not depend on the device locale;
                // the tree is re-filtered locally on every keystroke without any network request.
                mKeyword = s == null ? "" : s.toString().trim().toLowerCase(Locale.ROOT);
                refreshForMaster();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 初始化「分红」子 Tab 内嵌的记录列表与下拉刷新。
        initBonusTab();

        // Starts on the customer tab; passing true never triggers the lazy bonus load.
        switchInner(true);
    }

    @Override
    public void initData() {
        // 优先复用父页已加载的数据。
        MamMainFragment parent = parent();
        // Without a parent or before it has data nothing is shown yet; the view is then filled
        // when onMamData is called later.
        if (parent != null && parent.getMamData() != null) {
            onMamData(parent.getMamData(), parent.getManagedSubs(), parent.isHaveMain());
        }
    }

    @Override
    public void onMamData(MamMainAndSubListData mamData, List<MamSubAccountBean> managedSubs, boolean haveMainAccount) {
        // The parent may deliver data before the view exists or after it is destroyed; the view
        // fields used below would not be usable then.
        if (getView() == null || mamData == null) {
            return;
        }
        MamMainFragment parent = parent();
        // With a parent its managed masters are copied into a new list; hosted elsewhere, the full
        // main list from the response is used.
        List<MamMainAccountBean> managedMasters = parent == null
                ? mamData.getMainList()
                : new ArrayList<>(parent.getManagedMasters());
        mMainList = managedMasters;
        mAllSubs = managedSubs;
        // Keeps the same master (matched by id) across reloads, picking a default only when it is
        // gone or none was selected.
        mCurrentMaster = reselectMaster(mMainList, mCurrentMaster);
        // 切换主账号 / 重新拉取数据后，重置分红汇总金额并重新请求当前主账号的汇总。
        mTvStatBonus.setText("--");
        refreshForMaster();
        requestMasterBonusTotal();
        // 若分红列表已加载过，主账号切换或数据刷新后需重拉该主账号的分红数据。
        if (mBonusLoaded) {
            mBonusPageNo = 0;
            requestBonusList();
        }
    }

    /**
     * Builds both card and tree from the current master; the tree receives the unfiltered subs for
     * the count and the search result for the rows.
     */
    private void refreshForMaster() {
        if (mCurrentMaster == null) {
            return;
        }
        List<MamSubAccountBean> masterSubs = filterSubs(mCurrentMaster);
        bindMasterCard(mCurrentMaster, masterSubs);
        buildTree(mCurrentMaster, masterSubs, searchSubs(masterSubs));
    }

    private void bindMasterCard(MamMainAccountBean master, List<MamSubAccountBean> masterSubs) {
        if (master == null) {
            return;
        }
        // Only the DISABLED status changes styling and read-only mode; any other status is shown
        // as active.
        boolean disabled = master.getStatus() == STATUS_MASTER_DISABLED;
        mTvMasterLogin.setText(String.valueOf(master.getAccountId()));
        mTvMasterStatus.setText(master.getStatusName());
        mTvMasterStatus.setTextColor(ContextCompat.getColor(requireContext(),
                disabled ? R.color.text_subtext : R.color.green_normal));
        mTvMasterStatus.setBackgroundTintList(ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(),
                        disabled ? R.color.background_main_bg : R.color.green_normal_10)));
        mLayoutMasterDisabled.setVisibility(disabled ? View.VISIBLE : View.GONE);
        mAdapter.setReadOnly(disabled);

        // Example: user name "A", platform code 2 and group "G" give "A · <name for 2> · G"; an
        // empty platform name or group is left out with its separator.
        StringBuilder subtitle = new StringBuilder(master.getUserName());
        String platform = platformName(master.getPlatform());
        if (!platform.isEmpty()) {
            subtitle.append(" · ").append(platform);
        }
        if (!master.getGroupName().isEmpty()) {
            subtitle.append(" · ").append(master.getGroupName());
        }
        mTvMasterSub.setText(subtitle.toString());

        // The binding figure counts this master's subs with status 5, while the total counts all
        // of them whatever their status.
        mTvStatBinding.setText(String.valueOf(countStatus(masterSubs, 5)));
        mTvStatTotal.setText(String.valueOf(masterSubs.size()));
    }

    private void buildTree(MamMainAccountBean master, List<MamSubAccountBean> masterSubs,
                           List<MamSubAccountBean> shownSubs) {
        List<MamTreeNode> nodes = new ArrayList<>();
        List<MamSubAccountBean> visibleSubs = new ArrayList<>();
        // When collapsed visibleSubs stays empty, so only the master row is built and it reports
        // no visible children.
        if (mExpanded) {
            for (MamSubAccountBean sub : shownSubs) {
                if (sub != null) {
                    visibleSubs.add(sub);
                }
            }
        }

        if (master != null) {
            // The master row carries the unfiltered sub count but the has-children flag comes from
            // the filtered rows, so a search with no match still shows the full count.
            nodes.add(MamTreeNode.master(master, masterSubs.size(), mExpanded, !visibleSubs.isEmpty()));
        }
        for (int i = 0; i < visibleSubs.size(); i++) {
            // Marks only the final row as last; with three visible subs, indices 0 and 1 get false
            // and index 2 gets true.
            nodes.add(MamTreeNode.sub(visibleSubs.get(i), i == visibleSubs.size() - 1));
        }
        mAdapter.setNewData(nodes);
    }

    private List<MamSubAccountBean> filterSubs(MamMainAccountBean master) {
        List<MamSubAccountBean> result = new ArrayList<>();
        if (master == null || mAllSubs == null) {
            return result;
        }
        for (MamSubAccountBean sub : mAllSubs) {
            // Subs are linked by the master's id, not its account id.
            if (sub != null && sub.getMamId() == master.getId()) {
                result.add(sub);
            }
        }
        return result;
    }

    private List<MamSubAccountBean> searchSubs(List<MamSubAccountBean> source) {
        // With no keyword the source list itself is returned, not a copy.
        if (mKeyword.isEmpty()) {
            return source;
        }
        List<MamSubAccountBean> result = new ArrayList<>();
        for (MamSubAccountBean sub : source) {
            if (sub == null) {
                continue;
            }
            String userName = sub.getUserName() == null ? "" : sub.getUserName().toLowerCase(Locale.ROOT);
            // Substring match on the account id digits or the lower-cased user name; keyword "12"
            // matches account 51234 as well as a user named "Bob12".
            if (String.valueOf(sub.getAccountId()).contains(mKeyword) || userName.contains(mKeyword)) {
                result.add(sub);
            }
        }
        return result;
    }

    private MamMainAccountBean reselectMaster(List<MamMainAccountBean> masters,
                                              MamMainAccountBean previous) {
        if (masters == null || masters.isEmpty()) {
            return null;
        }
        if (previous != null) {
            for (MamMainAccountBean master : masters) {
                // Returns the instance from the fresh list rather than the old one, so updated
                // fields are displayed.
                if (master != null && master.getId() == previous.getId()) {
                    return master;
                }
            }
        }
        return pickDefaultMaster(masters);
    }

    private MamMainAccountBean pickDefaultMaster(List<MamMainAccountBean> masters) {
        if (masters == null || masters.isEmpty()) {
            return null;
        }
        MamMainAccountBean selected = null;
        // Starts at -1 so the first NORMAL master is taken even with zero followers.
        int maxCount = -1;
        for (MamMainAccountBean master : masters) {
            if (master == null || master.getStatus() != STATUS_MASTER_NORMAL) {
                continue;
            }
            // Example: masters A and B both have 3 followers and B opened later, so B wins; a
            // master C with 4 followers beats both.
            int count = countActiveFollowers(master.getId());
            // 跟随人数（存续中子账号）降序；人数相同时，开放时间晚者优先。
            if (selected == null || count > maxCount
                    || (count == maxCount && isOpenedLater(master, selected))) {
                selected = master;
                maxCount = count;
            }
        }
        // When no master is NORMAL the first entry is returned, whatever its status.
        return selected == null ? masters.get(0) : selected;
    }

    private boolean isOpenedLater(MamMainAccountBean candidate, MamMainAccountBean current) {
        // Times are compared as strings, so ordering relies on the format sorting as text; an
        // empty candidate time never wins, while an empty current time loses to any non-empty
        // candidate.
        String candidateTime = candidate.getCreateTime();
        String currentTime = current.getCreateTime();
        if (TextUtils.isEmpty(candidateTime)) {
            return false;
        }
        return TextUtils.isEmpty(currentTime) || candidateTime.compareTo(currentTime) > 0;
    }

    /**
     * Counts across all subs of the given master id with status 5, without the search filter.
     */
    private int countActiveFollowers(long mamId) {
        if (mAllSubs == null) {
            return 0;
        }
        int count = 0;
        for (MamSubAccountBean sub : mAllSubs) {
            if (sub != null && sub.getMamId() == mamId && sub.getStatus() == 5) {
                count++;
            }
        }
        return count;
    }

    private int countStatus(List<MamSubAccountBean> subs, int status) {
        int count = 0;
        for (MamSubAccountBean sub : subs) {
            if (sub != null && sub.getStatus() == status) {
                count++;
            }
        }
        return count;
    }

    private void showSwitchPopup() {
        if (mMainList == null || mMainList.isEmpty()) {
            return;
        }
        // The popup receives the current master's account id, or 0 when none is selected.
        long currentMamId = mCurrentMaster == null ? 0 : mCurrentMaster.getAccountId();
        new XPopup.Builder(getContext())
                .asCustom(new MamSwitchAccountPopup(getContext(), mMainList, mAllSubs, currentMamId,
                        master -> {
                            // Repeats the reset steps of onMamData for the picked master without
                            // reloading the master list.
                            mCurrentMaster = master;
                            // 切主账号后汇总金额需随主账号重新请求，先清空避免展示旧值。
                            mTvStatBonus.setText("--");
                            refreshForMaster();
                            // 请求新主账号的分红汇总金额。
                            requestMasterBonusTotal();
                            // 分红列表已加载过：切主账号后重置并重拉该主账号的分红数据。
                            if (mBonusLoaded) {
                                mBonusPageNo = 0;
                                requestBonusList();
                            }
                        }))
                .show();
    }

    @Override
    public void onExpandToggle(MamMainAccountBean master) {
        // One flag for all masters; the master passed in is not consulted.
        mExpanded = !mExpanded;
        refreshForMaster();
    }

    @Override
    public void onSubAction(MamSubAccountBean sub) {
        // Button flags are checked in this order and only the first true one acts; a sub with none
        // set does nothing.
        if (sub.isFailReasonButton()) {
            new XPopup.Builder(getContext())
                    .asCustom(new MamReasonPopup(getContext(), sub))
                    .show();
        } else if (sub.isDoUnbindButton()) {
            startActivityForResult(MamUnbindHandleActivity.newIntent(requireContext(), sub),
                    REQ_UNBIND_HANDLE);
        } else if (sub.isReAddButton()) {
            // Re-adding opens the invite screen with the sub's master id and follow mode fixed,
            // prefilled with its account id, user name and agent rate.
            startActivityForResult(MamInviteActivity.newIntent(requireContext(), sub.getMamId(),
                    sub.getFollowMode(), true, sub.getAccountId(), sub.getUserName(),
                    sub.getAgentRate().doubleValue()), REQ_INVITE);
        }
    }

    @Override
    public void onInvite(MamMainAccountBean master) {
        // The follow mode is locked on the invite screen when the master already has a follow-mode
        // name.
        boolean fixedFollowMode = !master.getFollowModeName().isEmpty();
        // Passes 0, null and -1.0 in the slots where the re-add path passes a sub-account's id,
        // name and rate.
        startActivityForResult(MamInviteActivity.newIntent(requireContext(), master.getId(),
                master.getFollowMode(), fixedFollowMode, 0L, null, -1.0), REQ_INVITE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results leave the view unchanged.
        if ((requestCode == REQ_INVITE || requestCode == REQ_UNBIND_HANDLE)
                && resultCode == Activity.RESULT_OK) {
            refreshFromParent();
        }
    }

    private void refreshFromParent() {
        MamMainFragment parent = parent();
        if (parent != null) {
            // Only asks the parent to reload; this fragment changes when onMamData is next called
            // with the new data.
            parent.requestList();
        }
    }

    private void switchInner(boolean customerTab) {
        mTvInnerCustomer.setTextColor(ContextCompat.getColor(requireContext(),
                customerTab ? R.color.text_conventional_1 : R.color.text_subtext));
        mTvInnerBonus.setTextColor(ContextCompat.getColor(requireContext(),
                !customerTab ? R.color.text_conventional_1 : R.color.text_subtext));
        mLineInnerCustomer.setVisibility(customerTab ? View.VISIBLE : View.INVISIBLE);
        mLineInnerBonus.setVisibility(customerTab ? View.INVISIBLE : View.VISIBLE);
        // 内嵌「分红」记录：首次切到分红子 Tab 时才拉取（懒加载）。
        if (!customerTab && !mBonusLoaded) {
            mBonusLoaded = true;
            mBonusPageNo = 0;
            requestBonusList();
        }
        // Content visibility is swapped after the possible request, so the bonus area appears
        // while its first page is loading.
        mLayoutCustomerContent.setVisibility(customerTab ? View.VISIBLE : View.GONE);
        mLayoutBonusContent.setVisibility(customerTab ? View.GONE : View.VISIBLE);
    }

    // ===== 分红 Tab：记录列表 + 下拉刷新 + 搜索 + 分页加载 =====

    /** 初始化「分红」子 Tab：统计标签、列表、下拉刷新、搜索框。 */
    private void initBonusTab() {
        mTvBonusStatTotal = findViewById(R.id.tv_bonus_stat_total);
        mTvBonusStatCount = findViewById(R.id.tv_bonus_stat_count);
        mBonusRefresh = findViewById(R.id.refresh_mam_bonus);

        mBonusRecycler = findViewById(R.id.rv_mam_bonus);
        mBonusRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mBonusAdapter = new MamBonusAdapter();
        mBonusRecycler.setAdapter(mBonusAdapter);

        // 列表空态视图（复用空态布局 + mam_bonus_empty 文案）。
        View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.cpt_layout_copytrade_empty, mBonusRecycler, false);
        ((TextView) emptyView.findViewById(R.id.tv_empty_text)).setText(R.string.mam_bonus_empty);
        mBonusAdapter.setEmptyView(emptyView);

        // 分页上拉加载
        mBonusAdapter.setLoadMoreView(new CPTSimpleLoadMoreView());
        // Load-more reuses requestBonusList, which asks for mBonusPageNo + 1, the page after the
        // last one loaded.
        mBonusAdapter.setOnLoadMoreListener(this::requestBonusList, mBonusRecycler);

        // The refresh layout's own load-more is turned off because the adapter handles paging; the
        // layout only does pull-to-refresh.
        mBonusRefresh.setEnableLoadMore(false);
        // 下拉刷新：从第一页重新加载
        mBonusRefresh.setOnRefreshListener(refreshLayout -> {
            // Resetting to 0 makes the next request fetch page 1 and replace the list.
            mBonusPageNo = 0;
            requestBonusList();
        });

        // 搜索：输入即按关键字重置分页并刷新分红列表
        EditText search = findViewById(R.id.et_mam_bonus_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke resets to page 1 and sends a request; replies for earlier
                // keywords are discarded by isCurrentBonusRequest.
                mBonusKeyword = s == null ? "" : s.toString().trim();
                mBonusPageNo = 0;
                requestBonusList();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 请求当前主账号的分红记录列表（当前主账号 accountId、页码、页大小、子账号关键字）。
     * 第一页替换整列表；后续页追加；每次成功都刷新页头统计。
     * 以当次入参快照校验结果，避免切主账号/搜索后旧响应串入。
     */
    private void requestBonusList() {
        // Master id and keyword are captured here so the callbacks can tell whether the selection
        // or search changed while the request was in flight.
        MamMainAccountBean master = mCurrentMaster;
        if (master == null) {
            return;
        }
        long requestedMamId = master.getId();
        String requestedKeyword = mBonusKeyword;

        MamBonusListApi api = new MamBonusListApi();
        // Server pages start at 1: mBonusPageNo 0 requests page 1, and after page 2 has loaded,
        // load-more requests page 3.
        api.setCurrent(mBonusPageNo + 1);
        api.setSize(BONUS_PAGE_SIZE);
        // 当前主账号的 loginId（accountId）
        api.setMamKeyword(String.valueOf(mCurrentMaster.getAccountId()));
        // An empty keyword is sent as null.
        api.setSubMamKeyword(requestedKeyword.isEmpty() ? null : requestedKeyword);

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<MamBonusListData>>(this) {

                    @Override
                    public void onSucceed(HttpData<MamBonusListData> result) {
                        if (!isCurrentBonusRequest(requestedMamId, requestedKeyword)) {
                            return;
                        }
                        MamBonusListData data = result == null ? null : result.getData();
                        if (data == null) {
                            // With no data, a first-page request ends the refresh and clears the
                            // list, while a later page ends paging.
                            if (mBonusPageNo == 0) {
                                mBonusRefresh.finishRefresh();
                                mBonusAdapter.setNewData(null);
                            } else {
                                mBonusAdapter.loadMoreEnd();
                            }
                            return;
                        }
                        // 同步页头汇总（总分红额 + 分红记录条数）
                        bindBonusStat(data);

                        List<MamBonusRecordBean> items = data.getRecords();
                        int currentPage = data.getCurrent();
                        // The page number is taken from the response, not from the value
                        // requested.
                        mBonusPageNo = currentPage;
                        // Page 1, or a reported page of 0, replaces the whole list and ends the
                        // pull refresh; any later page is appended.
                        if (mBonusPageNo <= 1) {
                            mBonusRefresh.finishRefresh();
                            mBonusAdapter.setNewData(items);
                        } else {
                            // A null record list is appended as an empty list, leaving the
                            // existing rows unchanged.
                            mBonusAdapter.addData(items == null ? new ArrayList<MamBonusRecordBean>() : items);
                        }

                        // The last-page flag decides whether the adapter keeps offering load-more.
                        if (data.isLastPage()) {
                            mBonusAdapter.loadMoreEnd();
                        } else {
                            mBonusAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (!isCurrentBonusRequest(requestedMamId, requestedKeyword)) {
                            return;
                        }
                        // mBonusPageNo tells a first-page failure from a load-more failure: a pull
                        // refresh resets it to 0, while after page 1 loaded it is 1, so a failing
                        // page 2 reports loadMoreFail.
                        if (mBonusPageNo == 0) {
                            mBonusRefresh.finishRefresh(false);
                        } else {
                            mBonusAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 单独拉取「当前主账号」的分红汇总金额。
     * 与分页列表刷新解耦（仅 size=1 取汇总，不影响列表/分页），随切主账号调用，校验快照避免旧响应串入。
     */
    private void requestMasterBonusTotal() {
        MamMainAccountBean master = mCurrentMaster;
        if (master == null) {
            return;
        }
        long requestedMamId = master.getId();

        MamBonusListApi api = new MamBonusListApi();
        // Always page 1 with size 1, since only the summary total is used; the paging state of the
        // list is not touched.
        api.setCurrent(1);
        // 只需汇总字段，分页记录本身不用展示，size 取最小。
        api.setSize(1);
        api.setMamKeyword(String.valueOf(mCurrentMaster.getAccountId()));

        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<MamBonusListData>>(this) {

                    @Override
                    public void onSucceed(HttpData<MamBonusListData> result) {
                        // Only the master id is checked because no keyword is sent with this
                        // request.
                        if (!isAdded() || isDetached() || mCurrentMaster == null
                                || mCurrentMaster.getId() != requestedMamId) {
                            return;
                        }
                        MamBonusListData data = result == null ? null : result.getData();
                        // A missing data object shows "--"; otherwise the total is formatted as a
                        // balance and wrapped for left-to-right display.
                        mTvStatBonus.setText(data == null ? "--"
                                : FormatUtil.wrapLtr(FormatUtil.formatBalance(data.getTotalBonus().toPlainString())));
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (!isAdded() || isDetached() || mCurrentMaster == null
                                || mCurrentMaster.getId() != requestedMamId) {
                            return;
                        }
                        mTvStatBonus.setText("--");
                    }
                });
    }

    /** 当次请求仍与当前选中的主账号及分页关键字一致（防切主账号/搜索后旧响应串入）。 */
    private boolean isCurrentBonusRequest(long mamId, String keyword) {
        // Also rejects callbacks arriving after the fragment is detached or no longer added,
        // before any view is touched.
        return isAdded() && !isDetached() && mCurrentMaster != null
                && mCurrentMaster.getId() == mamId
                && TextUtils.equals(mBonusKeyword, keyword);
    }

    /** 用分红分页响应整体汇总刷新页头标签（总分红额 + 分红记录条数）。 */
    private void bindBonusStat(MamBonusListData data) {
        // The count shows the server's total across all pages, not the number of rows loaded.
        mTvBonusStatTotal.setText(FormatUtil.wrapLtr(FormatUtil.formatBalance(data.getTotalBonus().toPlainString())));
        mTvBonusStatCount.setText(String.valueOf(data.getTotal()));
    }

    private String platformName(int platform) {
        // Maps platform codes 1 to 3 to display names; any other code gives an empty string, which
        // the subtitle leaves out.
        switch (platform) {
            case 1:
                return "MT4";
            case 2:
                return "MT5";
            case 3:
                return "CTrader";
            default:
                return "";
        }
    }

    private MamMainFragment parent() {
        // Null when hosted by anything else, so callers skip parent-based loading and reloading.
        return getParentFragment() instanceof MamMainFragment ? (MamMainFragment) getParentFragment() : null;
    }
}
