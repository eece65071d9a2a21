/*
 * Hosts a screen whose pager holds a single ActListFragment page under a hidden tab strip, with a
 * title bar offering back, help-center and notice buttons. Views are bound and the pager is wired
 * in initView, while each onResume refreshes the notice icon. requestUnReadNoticeCount hides both
 * notice views for signed-out users. Otherwise it shows the bell and asks the server for an unread
 * count, and that count toggles the badge. Taps on the title-bar buttons go through one onClick
 * that reports each of them to Sensors analytics.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.NestedViewPager;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.http.cptapi.NoticeUnReadCountApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.fragment.ActListFragment;
import com.obvitec.cpt.util.UserUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BenifitActivity extends AppActivity {
    /**
     * Static accessor that the anonymous HTTP callback uses to reach the unread badge of the
     * enclosing activity.
     */
    public static ShapeTextView getMineNotificationNew(BenifitActivity activity) {
        return activity.mIvMineNotificationNew;
    }

    private Toolbar mTbHomeTitle;
    private TabLayout mTablayout;
    private AppCompatImageView mIvBack;
    private AppCompatImageView mIvHomeCustomer;
    private RelativeLayout mIvMineNotification;
    /**
     * Badge over the notice bell, made visible only when the server reports a positive unread
     * count.
     */
    private ShapeTextView mIvMineNotificationNew;
    private NestedViewPager mViewpager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added for a non-Activity context, such as the application context,
     * because Android needs a task to launch into from one.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BenifitActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_benifit;
    }

    @Override
    public void initView() {
        mTbHomeTitle = findViewById(R.id.tb_title);
        mTablayout = findViewById(R.id.tablayout);
        mIvBack = findViewById(R.id.iv_back);
        mIvHomeCustomer = findViewById(R.id.iv_home_customer);
        mIvMineNotification = findViewById(R.id.iv_mine_notification);
        mIvMineNotificationNew = findViewById(R.id.iv_mine_notification_new);
        mViewpager = findViewById(R.id.viewpager);
        // The adapter uses the support fragment manager and gets one page, titled with
        // R.string.act.
        mPagerAdapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
        mPagerAdapter.addFragment(ActListFragment.newInstance(),getString(R.string.act));
        mViewpager.setAdapter(mPagerAdapter);
        mTablayout.setupWithViewPager(mViewpager);
        // The tab strip is linked to the pager but kept invisible; INVISIBLE rather than GONE
        // keeps its space in the layout.
        mTablayout.setVisibility(View.INVISIBLE);
        // Pads the toolbar by the status bar height so it sits below the status bar in the
        // immersive layout.
        ImmersionBar.setTitleBar(this, mTbHomeTitle);
        // The navigation icon closes the screen; tracking is called here by hand because this
        // lambda does not pass through onClick.
        mTbHomeTitle.setNavigationOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Sends taps on these three views to onClick below.
        setOnClickListener(mIvBack,mIvHomeCustomer,mIvMineNotification);
    }

    @Override
    public void initData() {

    }

    private void openHelpCenter() {
        // 打开客服
        HelpCenterActivity.start(getContext());
    }

    /**
     * Runs on every onResume, so the badge is refreshed after returning from another screen, for
     * example NoticeActivity.
     */
    private void requestUnReadNoticeCount(){
        if (!UserUtil.getInstance().isLoggedIn()){
            mIvMineNotification.setVisibility(View.GONE);
            mIvMineNotificationNew.setVisibility(View.GONE);
            return;
        }
        mIvMineNotification.setVisibility(View.VISIBLE);
        EasyHttp.get(this)
                .api(new NoticeUnReadCountApi())
                .request(new HttpCallback<HttpData<Integer>>(this) {
                    @Override
                    public void onSucceed(HttpData<Integer> result) {
                        // A null response or null count leaves the badge in its current state.
                        if (result == null || result.getData() == null){
                            return;
                        }
                        // For example, a count of 3 shows the badge and a count of 0 hides it.
                        getMineNotificationNew(BenifitActivity.this).setVisibility(result.getData() > 0 ? View.VISIBLE : View.GONE);
                    }
                });

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Views are matched by identity against the fields bound in initView.
        if (view == mIvHomeCustomer){
            openHelpCenter();
        } else if (view == mIvMineNotification) {
            if (!UserUtil.getInstance().isLoggedIn()){
                LoginActivity.start(getContext());
            }
            NoticeActivity.start(getContext());
        } else if (view == mIvBack) {
            finish();
        }
        // Every click reaching this method is reported, whether or not it matched a branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        requestUnReadNoticeCount();
    }
}
