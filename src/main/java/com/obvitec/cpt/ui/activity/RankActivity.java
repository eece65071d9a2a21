/*
 * Shows market ranking lists as swipeable tabs, one quotes fragment per rank type, and opens on
 * the tab asked for by the caller. start puts the rank type into the intent; initData reads it
 * (default 5) and builds the pager. The tabs are fixed, with an extra trade-history tab added only
 * when an active account exists. The toolbar has a back button and a button that opens the help
 * center.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.FragmentPagerAdapter;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.ui.fragment.QuotesItemFragment;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.FixedWidthTabIndicator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends AppActivity

{
    /**
     * Key of the int extra written by start and read by initData.
     */
    public static final String INTENT_KEY_RANK_TYPE = "rank_type";

    private Toolbar mTitleBar;

    private AppCompatImageView mBackBtn;
    private TextView mTitleView;
    private AppCompatImageView mCustomer;

    private TabLayout mTablayout;
    private ViewPager mViewPager;

    private FragmentPagerAdapter<AppFragment<?>> mRankPagerAdapter;
    private List<RankTabEntity> mRankTabEntities;


    /**
     * Rank types are hot 5, ups 3, downs 4 and history 10. The selected index is the position of
     * the tab whose type matches; if none matches it stays 0. For example, rankType 4 selects
     * index 2, while rankType 10 with no active account falls back to index 0. Relies on initView
     * having found the tab layout and pager first.
     */
    private void initViewPager(int rankType) {
        mRankTabEntities = new ArrayList<>();
        mRankTabEntities.add(new RankTabEntity(getString(R.string.hot_list), 5));
        mRankTabEntities.add(new RankTabEntity(getString(R.string.ups_leader_list), 3));
        mRankTabEntities.add(new RankTabEntity(getString(R.string.downs_leader_list), 4));
        if (UserUtil.getInstance().getActiveAccount() != null) {
            mRankTabEntities.add(new RankTabEntity(getString(R.string.history_trade), 10));
        }

        mRankPagerAdapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
        int currentIndex = 0;
        for (RankTabEntity rankTabEntity : mRankTabEntities) {
            if (rankTabEntity.getType() == rankType) {
                currentIndex = mRankTabEntities.indexOf(rankTabEntity);
            }
            // Each tab gets its own fragment keyed by the tab's type, and the tab title comes from
            // the adapter's page title.
            mRankPagerAdapter.addFragment(QuotesItemFragment.newInstance(rankTabEntity.getType(), 0, 0, false, 0, false), rankTabEntity.getTitle());
        }
        mViewPager.setAdapter(mRankPagerAdapter);
        // 绑定到ViewPager
        mTablayout.setupWithViewPager(mViewPager);

        // The indicator is adjusted only after setupWithViewPager has created the tabs.
        FixedWidthTabIndicator.apply(mTablayout, getResources().getDimensionPixelSize(R.dimen.dp_16), getResources().getDimensionPixelSize(R.dimen.dp_2), 0);

        // 设置默认选中的位置
        mViewPager.setCurrentItem(currentIndex, false);
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    public static void start(Context context, int rankType) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra(INTENT_KEY_RANK_TYPE, rankType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_rank;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.tb_recharge_title);
        mBackBtn = findViewById(R.id.iv_back);
        mTitleView = findViewById(R.id.tv_title);
        mCustomer = findViewById(R.id.iv_recharge_customer);
        mTablayout = findViewById(R.id.quotes_tablayout);
        mViewPager = findViewById(R.id.quotes_view_pager);
        ImmersionBar.setTitleBar(this, mTitleBar);
        setOnClickListener(mBackBtn, mCustomer);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra opens the hot list.
        int rankType = intent.getIntExtra(INTENT_KEY_RANK_TYPE, 5);
        initViewPager(rankType);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Each branch records the click once and returns, so the trailing call only records clicks
        // on other views.
        if (view == mBackBtn) {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (view == mCustomer) {
            openHelpCenter();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Pairs a tab title with the rank type code handed to QuotesItemFragment.
     */
    public class RankTabEntity {
        public String title;
        public int type;

        public RankTabEntity(String title, int type) {
            this.title = title;
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }
}
