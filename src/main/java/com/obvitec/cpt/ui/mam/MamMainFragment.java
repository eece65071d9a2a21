/*
 * Shows MAM content for a user who has a main account, a sub account, or both. initData reads the
 * two flags from the arguments, opens the first tab and then loads the full main/sub list. The
 * response is split into three lists: the user's own mains, the subs under those mains, and all
 * other subs. Each existing tab fragment then receives its list through onMamData. Tab fragments
 * are created on first use and afterwards only hidden or shown. initData uses views bound in
 * initView, so initView must run first.
 */
package com.obvitec.cpt.ui.mam;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.MamMainAccountBean;
import com.obvitec.cpt.entity.MamSubAccountBean;
import com.obvitec.cpt.http.cptapi.MamMainAndSubListApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.http.model.MamMainAndSubListData;
import com.obvitec.cpt.ui.mam.master.MamManageFragment;
import com.obvitec.cpt.ui.mam.sub.MamFollowingFragment;
import com.obvitec.cpt.util.UserUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * MAM 主页 Fragment
 * <p>
 * 父级 {@link MamMainActivity} 已经根据 have-account 判定决定是否展示本 Fragment。
 * 仅当 haveMain && haveSub 双真时才在内部展示 「管理 / 跟随」 切换；其余情况下
 * 显示唯一可用的子 Tab（haveMain → 管理，否则 → 跟随），禁用切换。
 */
public class MamMainFragment extends AppFragment<MamMainActivity> {

    /**
     * Contract for the tab fragments: the whole response, the subset of subs meant for that tab,
     * and the haveMain flag.
     */
    public interface MamDataConsumer {
        void onMamData(MamMainAndSubListData data, List<MamSubAccountBean> followingSubs, boolean haveMain);
    }

    /**
     * Tab ids, also stored in mCurrentTab.
     */
    public static final int TAB_MANAGE = 0;
    public static final int TAB_FOLLOWING = 1;

    private static final String ARG_HAVE_MAIN = "have_main";
    private static final String ARG_HAVE_SUB = "have_sub";

    public static MamMainFragment newInstance(boolean haveMain, boolean haveSub) {
        MamMainFragment fragment = new MamMainFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_HAVE_MAIN, haveMain);
        args.putBoolean(ARG_HAVE_SUB, haveSub);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean mHaveMain;
    private boolean mHaveSub;
    /**
     * -1 matches no tab, so the first switchTab call always goes through.
     */
    private int mCurrentTab = -1;

    private TextView mTvSegManage;
    private TextView mTvSegFollowing;
    private View mLayoutSegment;

    private MamMainAndSubListData mData;
    private final List<MamMainAccountBean> mManagedMasters = new ArrayList<>();
    private final List<MamSubAccountBean> mManagedSubs = new ArrayList<>();
    private final List<MamSubAccountBean> mFollowingSubs = new ArrayList<>();

    private MamManageFragment mManageFragment;
    private MamFollowingFragment mFollowingFragment;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_mam_main;
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        // Missing arguments make both flags false.
        mHaveMain = args != null && args.getBoolean(ARG_HAVE_MAIN, false);
        mHaveSub = args != null && args.getBoolean(ARG_HAVE_SUB, false);

        boolean dualRole = mHaveMain && mHaveSub;
        // The segment bar appears only when both roles apply; with one role, the user cannot
        // switch tabs.
        mLayoutSegment.setVisibility(dualRole ? View.VISIBLE : View.GONE);

        // 仅 haveSub：直接展示 跟随
        // 仅 haveMain：直接展示 管理（此时不显示 Tab）
        // both：默认展示 管理
        int initialTab = (!mHaveMain) ? TAB_FOLLOWING : TAB_MANAGE;
        // For example, haveMain=false and haveSub=true gives TAB_FOLLOWING. Both flags false also
        // gives TAB_FOLLOWING, and both true gives TAB_MANAGE.
        switchTab(initialTab);

        // switchTab has already assigned a tab fragment field, so when the response arrives,
        // dispatchData finds at least that tab.
        requestList();
    }

    @Override
    public void initView() {
        mLayoutSegment = findViewById(R.id.layout_mam_segment);
        mTvSegManage = findViewById(R.id.tv_seg_manage);
        mTvSegFollowing = findViewById(R.id.tv_seg_following);
        mTvSegManage.setOnClickListener(view -> {
            switchTab(TAB_MANAGE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mTvSegFollowing.setOnClickListener(view -> {
            switchTab(TAB_FOLLOWING);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void switchTab(int target) {
        // Tapping the segment that is already active does nothing.
        if (target == mCurrentTab) return;
        mCurrentTab = target;
        updateSegmentState(target);

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Hiding both before showing the target keeps exactly one tab visible in fl_mam_content.
        if (mManageFragment != null) transaction.hide(mManageFragment);
        if (mFollowingFragment != null) transaction.hide(mFollowingFragment);

        if (target == TAB_MANAGE) {
            if (mManageFragment == null) {
                mManageFragment = MamManageFragment.newInstance();
                // Each tab is added once and then reused on later switches, so its view and state
                // survive tab changes.
                transaction.add(R.id.fl_mam_content, mManageFragment);
            }
            transaction.show(mManageFragment);
        } else {
            if (mFollowingFragment == null) {
                mFollowingFragment = MamFollowingFragment.newInstance();
                transaction.add(R.id.fl_mam_content, mFollowingFragment);
            }
            transaction.show(mFollowingFragment);
        }
        // Allows state loss because this can run from initData or a click after the state has been
        // saved.
        transaction.commitAllowingStateLoss();
    }

    private void updateSegmentState(int target) {
        setSegmentSelected(mTvSegManage, target == TAB_MANAGE);
        setSegmentSelected(mTvSegFollowing, target == TAB_FOLLOWING);
    }

    private void setSegmentSelected(TextView textView, boolean selected) {
        textView.setSelected(selected);
        // Selected text uses text_conventional_1 and unselected uses text_subtext; the selected
        // flag also drives any selector drawables.
        textView.setTextColor(ContextCompat.getColor(requireContext(),
                selected ? R.color.text_conventional_1 : R.color.text_subtext));
    }

    public void requestList() {
        MamMainAndSubListApi api = new MamMainAndSubListApi();
        api.setPageNo(1);
        // Asks for page 1 with a page size of 9999 to get the whole list in one call; no further
        // pages are requested.
        api.setPageSize(9999);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<MamMainAndSubListData>>(this) {

                    @Override
                    public void onSucceed(HttpData<MamMainAndSubListData> data) {
                        // Drops the response if the fragment is no longer attached, because the
                        // split and dispatch touch child fragments.
                        if (!isAdded() || isDetached()) return;
                        // With a null payload, the three lists are cleared and dispatchData
                        // returns early, so the tabs are not called.
                        mData = data == null ? null : data.getData();
                        splitByOwnership();
                        dispatchData();
                    }
                });
    }

    private void splitByOwnership() {
        // Clears first so that a repeated requestList replaces the lists instead of appending to
        // them.
        mManagedMasters.clear();
        mManagedSubs.clear();
        mFollowingSubs.clear();
        if (mData == null) return;

        Set<Long> ownMainIds = new HashSet<>();
        List<MamMainAccountBean> mainList = mData.getMainList();
        if (mainList != null) {
            for (MamMainAccountBean bean : mainList) {
                if (bean == null) continue;
                // A main belongs to the current user when its userId equals the logged-in user's
                // id as an int. For example, with user 42, a main with userId 42 is kept and its
                // id goes into ownMainIds.
                if (bean.getUserId() == UserUtil.getInstance().getUserInfo().getUserId().intValue()) {
                    ownMainIds.add(bean.getId());
                    mManagedMasters.add(bean);
                }
            }
        }

        List<MamSubAccountBean> subList = mData.getRecords();
        if (subList != null) {
            for (MamSubAccountBean itm : subList) {
                if (itm == null) continue;
                // Subs whose mamId points to one of the user's own mains go to the manage tab and
                // are labelled with the current user's id and name. Every other sub goes to the
                // following tab. These setters change the beans held inside mData.
                if (ownMainIds.contains(itm.getMamId())) {
                    mManagedSubs.add(itm);
                    itm.setMainMamUserId(String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()));
                    itm.setMainMamUserName(UserUtil.getInstance().getUserInfo().getUserName());
                } else {
                    mFollowingSubs.add(itm);
                    // 遍历 mainList，按 itm.getMamId() == main.getId() 找到 main
                    if (mainList != null) {
                        for (MamMainAccountBean main : mainList) {
                            if (main != null && main.getId() == itm.getMamId()) {
                                itm.setMainMamUserId(main.getAccountId() + "");
                                itm.setMainMamUserName(main.getUserName());
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    private void dispatchData() {
        // No payload means no dispatch.
        if (mData == null) return;
        if (mManageFragment != null) {
            // Each tab receives the live internal list, not a copy, so the next split clears and
            // refills what the tab holds.
            mManageFragment.onMamData(mData, mManagedSubs, mHaveMain);
        }
        if (mFollowingFragment != null) {
            mFollowingFragment.onMamData(mData, mFollowingSubs, mHaveMain);
        }
    }

    /**
     * Like the two getters below, this returns the internal list itself, so callers see later
     * refills and their edits change this fragment's data.
     */
    public List<MamMainAccountBean> getManagedMasters() {
        return mManagedMasters;
    }

    public List<MamSubAccountBean> getManagedSubs() {
        return mManagedSubs;
    }

    public List<MamSubAccountBean> getFollowingSubs() {
        return mFollowingSubs;
    }

    public MamMainAndSubListData getMamData() {
        return mData;
    }

    public boolean isHaveMain() {
        return mHaveMain;
    }
}
