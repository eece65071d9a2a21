/*
 * Hosts the benefit tab of the main screen. It shows a one-page pager holding the activity list,
 * under a title bar with a support icon and a notice entry. Each resume checks the login:
 * logged-out users see no notice entry, and logged-in users trigger an unread-count request whose
 * result turns the badge on or off. Taps open help or the notice list, and a logged-out tap on
 * notices opens login instead.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.databinding.CptFragmentBenifitBinding;
import com.obvitec.cpt.http.cptapi.NoticeUnReadCountApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.HelpCenterActivity;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.NoticeActivity;
import com.obvitec.cpt.util.UserUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Benefit tab of the main screen: the activity list under a title bar with the support and notice
 * icons, as BenifitActivity shows it on its own.
 */
public class BenifitFragment extends AppFragment<MainActivity> {

    private CptFragmentBenifitBinding mBinding;

    /**
     * The arguments bundle is empty; the fragment needs no parameters.
     */
    public static BenifitFragment newInstance() {
        Bundle args = new Bundle();
        BenifitFragment fragment = new BenifitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_benifit;
    }

    @Override
    public void initView() {
        // Binds to the already inflated view, so mBinding exists only after initView. onResume,
        // the request callback and onClick all rely on it.
        mBinding = CptFragmentBenifitBinding.bind(getView());
        // The child fragment manager ties the nested list page's lifecycle to this fragment.
        FragmentPagerAdapter<AppFragment<?>> pagerAdapter = new FragmentPagerAdapter<>(getChildFragmentManager());
        pagerAdapter.addFragment(ActListFragment.newInstance(), getString(R.string.act));
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // One page only, so the tab row keeps its space but is not shown.
        mBinding.tabLayout.setVisibility(View.INVISIBLE);
        // The toolbar is offset below the status bar for the immersive layout.
        ImmersionBar.setTitleBar(this, mBinding.toolbar);
        setOnClickListener(mBinding.customerIcon, mBinding.notificationLayout);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is requested on every resume, so the badge catches up after notices are read
        // on another screen.
        requestUnReadNoticeCount();
    }

    private void requestUnReadNoticeCount() {
        // Logged out: the entry and badge are hidden and no request is sent.
        if (!UserUtil.getInstance().isLoggedIn()) {
            mBinding.notificationLayout.setVisibility(View.GONE);
            mBinding.notificationBadge.setVisibility(View.GONE);
            return;
        }
        mBinding.notificationLayout.setVisibility(View.VISIBLE);
        EasyHttp.get(this)
                .api(new NoticeUnReadCountApi())
                .request(new HttpCallback<HttpData<Integer>>(this) {
                    @Override
                    public void onSucceed(HttpData<Integer> result) {
                        // Nothing changes on an empty response, or when the binding is missing by
                        // the time the callback runs.
                        if (result == null || result.getData() == null || mBinding == null) {
                            return;
                        }
                        // Only a positive count shows the badge; zero hides it.
                        mBinding.notificationBadge.setVisibility(result.getData() > 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.customerIcon) {
            HelpCenterActivity.start(getContext());
        } else if (view == mBinding.notificationLayout) {
            // Login is checked again at tap time, because it may have changed since the last
            // resume set the entry's visibility.
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(getContext());
                return;
            }
            NoticeActivity.start(getContext());
        }
        // Each tap is reported to the click-tracking helper after it is handled, whichever view
        // was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
