/*
 * Shows the following-relationship tab inside a parent MamMainFragment, which owns the data:
 * initData pulls the parent's current data and the parent pushes later updates through onMamData.
 * Incoming sub-accounts are copied, sorted by modify time with the newest first, and handed to the
 * adapter. The fragment is the adapter's action listener. Sign and unbind open activities for
 * result, and a RESULT_OK reply triggers a parent reload. View-reason and reject open popups, and
 * a confirmed reject posts MamRejectApi and reloads on success. Withdraw matches a local account
 * by login before opening the withdraw page. Every reload goes through parent(), which may return
 * null.
 */
package com.obvitec.cpt.ui.mam.sub;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.MamSubAccountBean;
import com.obvitec.cpt.http.cptapi.MamRejectApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.MamMainAndSubListData;
import com.obvitec.cpt.ui.activity.WithdrawActivity;
import com.obvitec.cpt.ui.mam.MamMainActivity;
import com.obvitec.cpt.ui.mam.MamMainFragment;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Mam + 框架 · 从账户列表 · 跟单关系 tab 内容。
 *
 * <p>数据由父 {@link MamMainFragment} 驱动，本页只负责提示条与跟单关系卡片列表。
 */
public class MamFollowingFragment extends AppFragment<MamMainActivity>
        implements MamMainFragment.MamDataConsumer, MamFollowingAdapter.OnActionListener {

    private RecyclerView mRecyclerView;
    private MamFollowingAdapter mAdapter;
    /**
     * Callout bar shown only when the parent reports haveMain.
     */
    private View mLayoutCallout;
    private SmartRefreshLayout mRefreshLayout;

    public static MamFollowingFragment newInstance() {
        return new MamFollowingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_mam_following;
    }

    @Override
    public void initView() {
        mLayoutCallout = findViewById(R.id.layout_fol_callout);
        mRefreshLayout = findViewById(R.id.refresh_mam_following);
        mRecyclerView = findViewById(R.id.rv_mam_following);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MamFollowingAdapter();
        mAdapter.setActionListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // 空态
        View empty = LayoutInflater.from(getContext())
                .inflate(R.layout.cpt_layout_copytrade_empty, mRecyclerView, false);
        ((TextView) empty.findViewById(R.id.tv_empty_text)).setText(R.string.mam_following_empty);
        // The adapter shows this view whenever the list is empty, including when the parent sends
        // null subs.
        mAdapter.setEmptyView(empty);

        // The whole list arrives from the parent in one response, so there is no paging.
        mRefreshLayout.setEnableLoadMore(false);
        // 下拉时由父容器重新请求列表
        mRefreshLayout.setOnRefreshListener(layout -> {
            MamMainFragment parent = parent();
            if (parent != null) parent.requestList();
            // The spinner stops at once rather than waiting for the request; fresh data arrives
            // later through onMamData.
            layout.finishRefresh();
        });
    }

    @Override
    public void initData() {
        MamMainFragment parent = parent();
        // Fills the list only if the parent already has data; otherwise the fragment waits for the
        // parent to push it.
        if (parent != null && parent.getMamData() != null) {
            onMamData(parent.getMamData(), parent.getFollowingSubs(), parent.isHaveMain());
        }
    }

    @Override
    public void onMamData(MamMainAndSubListData data, List<MamSubAccountBean> subs, boolean haveMain) {
        // The parent may push before the view exists or after it is destroyed, when the views from
        // initView cannot be used.
        if (getView() == null) return;
        mLayoutCallout.setVisibility(haveMain ? View.VISIBLE : View.GONE);
        // Sorting a copy leaves the parent's list order untouched.
        List<MamSubAccountBean> sorted = subs == null ? new ArrayList<>() : new ArrayList<>(subs);
        // 按修改时间倒序
        Collections.sort(sorted, new Comparator<MamSubAccountBean>() {
            @Override
            public int compare(MamSubAccountBean a, MamSubAccountBean b) {
                String ta = a == null || a.getModifyTime() == null ? "" : a.getModifyTime();
                String tb = b == null || b.getModifyTime() == null ? "" : b.getModifyTime();
                // Compares b to a for descending order, so null beans or times count as "" and
                // sink to the end; as a string comparison it follows time order only when all
                // values share one fixed-width format.
                return tb.compareTo(ta);
            }
        });
        mAdapter.setNewData(sorted);
    }

    @Override
    public void onSign(MamSubAccountBean bean) {
        startActivityForResult(
                MamSignActivity.newIntent(requireContext(), bean.getId()),
                50);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 49 is the unbind request and 50 the sign request; a cancelled result or any other code
        // leaves the list as is.
        if ((requestCode == 49 || requestCode == 50) && resultCode == Activity.RESULT_OK) {
            // 解绑申请或签约成功后立即刷新列表
            MamMainFragment parent = parent();
            if (parent != null) parent.requestList();
        }
    }

    private static final int REQ_UNBIND_REQ = 49;
    private static final int REQ_SIGN = 50;

    @Override
    public void onUnbind(MamSubAccountBean bean) {
        startActivityForResult(
                MamUnbindReqActivity.newIntent(requireContext(),
                        bean, masterLogin(bean), masterName(bean)),
                REQ_UNBIND_REQ);
    }

    @Override
    public void onViewReason(MamSubAccountBean bean) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // 弹签约失败原因，确认后重新签约
        BasePopupView popup = new MamSignReasonPopup(getContext(), bean.getAuditFailRemark(), () -> onSign(bean));
        // The popup is built directly rather than through the builder, so it takes popupInfo from
        // a builder with no options set.
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    @Override
    public void onWithdraw(MamSubAccountBean bean) {
        // 按账户 id 定位本地账户实体，再跳取款页
        final long requestedAccountId = bean.getAccountId();
        UserUtil.getInstance().fetchAllAccounts((success, accounts) -> {
            // The callback can arrive after the fragment is detached, when requireContext would
            // throw.
            if (!isAdded()) return;
            if (success && accounts != null) {
                for (AccountEntity account : accounts) {
                    if (account != null && account.getLogin() == requestedAccountId) {
                        WithdrawActivity.start(requireContext(), account.getId());
                        return;
                    }
                }
            }
            // Reached on failure, a null list or no matching login.
            toast(R.string.no_accounts_info);
        });
    }

    /**
     * Both master helpers fall back to "--" for a blank id or name, for the unbind page and the
     * reject popup.
     */
    private String masterLogin(MamSubAccountBean bean) {
        return TextUtils.isEmpty(bean.getMainMamUserId()) ? PLACEHOLDER : bean.getMainMamUserId();
    }

    private String masterName(MamSubAccountBean bean) {
        return TextUtils.isEmpty(bean.getMainMamUserName()) ? PLACEHOLDER : bean.getMainMamUserName();
    }

    private static final String PLACEHOLDER = "--";

    @Override
    public void onRejectInvite(MamSubAccountBean bean) {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        // 先弹确认框，确认后再调拒绝邀请接口
        BasePopupView popup = new MamRejectInvitePopup(getContext(),
                masterLogin(bean), masterName(bean),
                () -> doRejectInvite(bean));
        popup.popupInfo = builder.popupInfo;
        popup.show();
    }

    /** 拒绝邀请请求。 */
    private void doRejectInvite(MamSubAccountBean bean) {
        // Only success is handled here: it shows a toast and reloads through the parent.
        EasyHttp.post(this)
                .api(new MamRejectApi(bean.getId()))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        toast(getString(R.string.mam_reject_invite_success));
                        // 刷新父容器列表
                        MamMainFragment parent = parent();
                        if (parent != null) parent.requestList();
                    }
                });
    }

    // ==================== 获取父容器 ====================

    private MamMainFragment parent() {
        // Returns null when the fragment is not hosted by MamMainFragment; every caller checks for
        // that.
        if (getParentFragment() instanceof MamMainFragment) {
            return (MamMainFragment) getParentFragment();
        }
        return null;
    }
}
