/*
 * Fetches a list of card entries over HTTP and shows them as pages in a NestedViewPager, one
 * UCardViewPagerFragment per entry, advancing one page every five seconds. The list is requested
 * in initData, in onResume, and on each UCardApplyEvent or LoginEvent delivered on the main
 * thread. Without a login it uses a public endpoint with tenant headers; with one it uses the
 * authenticated endpoint. Every successful response rebuilds the adapter from scratch.
 * mRefreshTimer is shared by the request, touch and lifecycle code: a request, a touch-down or a
 * pause cancels it, and a touch-up or a resume starts it again. EventBus registration in initView
 * is undone in onDestroyView.
 */
package com.obvitec.cpt.ui.fragment;

import android.os.Bundle;
import android.view.MotionEvent;

import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.widget.layout.NestedViewPager;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.IpRegionEntity;
import com.obvitec.cpt.entity.UCardInfoEntity;
import com.obvitec.cpt.event.LoginEvent;
import com.obvitec.cpt.event.UCardApplyEvent;
import com.obvitec.cpt.http.cptapi.UCardListApi;
import com.obvitec.cpt.http.cptapi.UCardListPublicApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.util.UserUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * UCard主页
 */
public class UCardMainFragment extends AppFragment<MainActivity> {

    private NestedViewPager mViewpager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private List<UCardInfoEntity> mAllCardList;
    /**
     * A region whose country code is in this list gets tenant id "1" and name "cpta". Any other
     * region, or no known region, gets "2" and "cpti".
     */
    private List<String> mCptaCountryList = Arrays.asList("CN", "HK", "MO", "KR");
    /**
     * Holds the auto-advance timer, or null when none is running; clearTimer keeps only one alive
     * at a time.
     */
    private Timer mRefreshTimer;

    public static UCardMainFragment newInstance() {
        Bundle bundle = new Bundle();
        UCardMainFragment fragment = new UCardMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_fragment_ucard_main;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        mViewpager = (NestedViewPager) findViewById(R.id.ucard_viewpager);
    }

    @Override
    public void initData() {
        requestUCardList();
    }

    private void initViewPager() {
        // The HTTP callback can arrive after the fragment has left its host, and
        // getChildFragmentManager needs an attached fragment, so the rebuild is skipped then.
        if (!isAdded() || isDetached()) {
            return;
        }

        // A new adapter replaces any earlier pages, so repeated requests never add pages twice.
        mPagerAdapter = new FragmentPagerAdapter<>(getChildFragmentManager());
        if (mAllCardList != null && mAllCardList.size() > 0) {
            for (UCardInfoEntity entity : mAllCardList) {
                // Each page learns its neighbours' types, with -1 at the ends. For example, with
                // three cards, page 0 gets left -1 and the type of card 1; page 2 gets the type of
                // card 1 and right -1.
                int index = mAllCardList.indexOf(entity);
                mPagerAdapter.addFragment(UCardViewPagerFragment.newInstance(entity, index,
                        mAllCardList.size(), index > 0 ? mAllCardList.get(index - 1).getType() : -1,
                        index < mAllCardList.size() - 1 ? mAllCardList.get(index + 1).getType() : -1), entity.getCardName());
            }
        }

        mViewpager.setAdapter(mPagerAdapter);
        // Always returns false, so the pager still handles the swipe itself. The listener only
        // hides the side previews while a finger is down and restores them after release.
        mViewpager.setOnTouchListener((v, event) -> {
            // With no pages getItem has nothing to return, so the event is left to the pager
            // untouched.
            if (mPagerAdapter.getCount() == 0) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Stops auto-advance so the page does not jump while the user drags.
                    clearTimer();
                    // The pages before and after the current one may not exist, so each is
                    // bounds-checked before it is cast and called.
                    if (mViewpager.getCurrentItem() - 1 >= 0) {
                        ((UCardViewPagerFragment) (mPagerAdapter.getItem(mViewpager.getCurrentItem() - 1))).showLeftRight(false);
                    }
                    if (mViewpager.getCurrentItem() + 1 < mPagerAdapter.getCount()) {
                        ((UCardViewPagerFragment) (mPagerAdapter.getItem(mViewpager.getCurrentItem() + 1))).showLeftRight(false);
                    }
                    ((UCardViewPagerFragment) (mPagerAdapter.getItem(mViewpager.getCurrentItem()))).showLeftRight(false);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Restarts the five-second auto-advance, counted from the moment of release.
                    autoRefreshListData();
                    // Waits 200 ms for the swipe to settle, then checks again that the view and
                    // pages still exist, since a new response may have replaced the adapter
                    // meanwhile.
                    postDelayed(() -> {
                        if (mViewpager != null && mPagerAdapter.getCount() > 0) {
                            if (mViewpager.getCurrentItem() - 1 >= 0) {
                                ((UCardViewPagerFragment) (mPagerAdapter.getItem(mViewpager.getCurrentItem() - 1))).showLeftRight(true);
                            }
                            if (mViewpager.getCurrentItem() + 1 < mPagerAdapter.getCount()) {
                                ((UCardViewPagerFragment) (mPagerAdapter.getItem(mViewpager.getCurrentItem() + 1))).showLeftRight(true);
                            }
                            ((UCardViewPagerFragment) (mPagerAdapter.getItem(mViewpager.getCurrentItem()))).showLeftRight(true);
                        }
                    }, 200);
                    break;
            }

            return false;
        });
    }

    private void requestUCardList() {
        clearTimer();

        // The list is emptied before the request goes out, so the auto-advance task skips while it
        // is in flight. If the request fails, the list stays empty.
        mAllCardList = new ArrayList<>();
        if (!UserUtil.getInstance().isLoggedIn()) {
            IpRegionEntity ipRegionEntity = AppApplication.getsInstance().getIpRegion();
            UCardListPublicApi api = new UCardListPublicApi();
            // For example, a region code of "HK" sends "1" and "cpta"; a null region or "US" sends
            // "2" and "cpti".
            api.setXTenantId(ipRegionEntity != null && mCptaCountryList.contains(ipRegionEntity.getCountryCode()) ? "1" : "2");
            api.setXTenantName(ipRegionEntity != null && mCptaCountryList.contains(ipRegionEntity.getCountryCode()) ? "cpta" : "cpti");
            EasyHttp.get(this).api(api)
                    .request(new HttpCallback<HttpData<List<UCardInfoEntity>>>(this) {

                        @Override
                        public void onStart(Call call) {

                        }

                        @Override
                        public void onEnd(Call call) {

                        }

                        @Override
                        public void onSucceed(HttpData<List<UCardInfoEntity>> data) {
                            mAllCardList = new ArrayList<>();
                            // A null body or null list leaves the list empty, and initViewPager
                            // then installs an adapter with no pages.
                            if (data != null && data.getData() != null) {
                                for (UCardInfoEntity entity : data.getData()) {
                                    mAllCardList.add(entity);
                                }
                            }
                            initViewPager();
                        }

                        @Override
                        public void onFail(Exception e) {
                            // A failure is only logged: the old adapter stays on screen while
                            // mAllCardList stays empty.
                            e.printStackTrace();
                        }
                    });
        } else {
            EasyHttp.get(this).api(new UCardListApi())
                    .request(new HttpCallback<HttpData<List<UCardInfoEntity>>>(this) {

                        @Override
                        public void onStart(Call call) {

                        }

                        @Override
                        public void onEnd(Call call) {

                        }

                        @Override
                        public void onSucceed(HttpData<List<UCardInfoEntity>> data) {
                            mAllCardList = new ArrayList<>();
                            if (data != null && data.getData() != null) {
                                for (UCardInfoEntity entity : data.getData()) {
                                    mAllCardList.add(entity);
                                }
                            }
                            initViewPager();
                        }

                        @Override
                        public void onFail(Exception e) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-advance stops while the fragment is not in the foreground.
        clearTimer();
    }

    /**
     * Timer.cancel drops every task still scheduled. Setting the field to null marks that no timer
     * exists.
     */
    private void clearTimer() {
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
            mRefreshTimer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUCardApplyEvent(UCardApplyEvent event) {
        requestUCardList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        requestUCardList();
    }

    @Override
    public void onResume() {
        super.onResume();

        requestUCardList();

        // This must come after requestUCardList, because the request cancels the timer first.
        autoRefreshListData();
    }

    //自动切换banner
    private void autoRefreshListData() {
        clearTimer();
        // A touch-up that arrives while the fragment is not resumed starts no timer.
        if (!isResumed()) {
            return;
        }
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own background thread, so the page change is
                // posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mViewpager == null || mViewpager.getAdapter() == null || mViewpager.getAdapter().getCount() <= 0 || mAllCardList.isEmpty()) {
                            return;
                        }

                        // Wraps around at the end. For example, with 3 cards, page 2 moves to (2 +
                        // 1) % 3 = 0, animated.
                        mViewpager.setCurrentItem((mViewpager.getCurrentItem() + 1) % mAllCardList.size(), true);
                    }
                });
            }
        }, 5000, 5000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
