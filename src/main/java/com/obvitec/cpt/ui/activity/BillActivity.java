/*
 * Shows bills on three pager pages, recharge, withdraw and transfer, each a BillItemFragment built
 * with type 1, 2 or 3. Callers pass a type to start, which stores it as an intent extra. initData
 * reads the type back and selects the matching tab, so the page order in initView must stay
 * aligned with those numbers. Back and help-center taps go through onClick, which reports each tap
 * to Sensors analytics.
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
import com.obvitec.cpt.ui.fragment.BillItemFragment;
import com.obvitec.cpt.widget.FixedWidthTabIndicator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BillActivity extends AppActivity {
    /**
     * Intent extra key linking start to initData.
     */
    private static final String INTENT_BILL_TYPE_KEY = "bill_type_key";

    private Toolbar mTbTitle;
    private AppCompatImageView mIvHomeCustomer;
    private AppCompatImageView mIvBack;
    private TextView mTvTitle;
    private TabLayout mBillTablayout;
    private ViewPager mBillViewpager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    /**
     * With no type given, the screen opens on the recharge page, type 1.
     */
    public static void start(Context context){
        start(context, 1);
    }
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, BillActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The type travels as an int extra and is read back in initData.
        intent.putExtra(INTENT_BILL_TYPE_KEY, type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_bill;
    }

    @Override
    public void initView() {
        mTbTitle = findViewById(R.id.tb_title);
        mIvHomeCustomer = findViewById(R.id.iv_home_customer);
        mIvBack = findViewById(R.id.iv_back);
        mTvTitle = findViewById(R.id.tv_title);
        mBillTablayout = findViewById(R.id.bill_tablayout);
        mBillViewpager = findViewById(R.id.bill_viewpager);

        mPagerAdapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
        // Page index is the type minus one: type 1 is at index 0 and type 3 at index 2.
        mPagerAdapter.addFragment(BillItemFragment.newInstance(1), getString(R.string.recharge));
        mPagerAdapter.addFragment(BillItemFragment.newInstance(2), getString(R.string.withdraw));
        mPagerAdapter.addFragment(BillItemFragment.newInstance(3), getString(R.string.transfer));
        mBillViewpager.setAdapter(mPagerAdapter);
        mBillTablayout.setupWithViewPager(mBillViewpager);
        // Converts the dp_16 and dp_2 dimensions to pixels before handing them, with a trailing 0,
        // to FixedWidthTabIndicator.
        FixedWidthTabIndicator.apply(
                mBillTablayout,
                getResources().getDimensionPixelSize(R.dimen.dp_16),
                getResources().getDimensionPixelSize(R.dimen.dp_2),
                0);
        ImmersionBar.setTitleBar(this,mTbTitle);
        setOnClickListener(mIvBack,mIvHomeCustomer);

    }

    @Override
    public void initData() {
        // A missing extra defaults to 1, and any value outside 1 to 3 matches no case, so the
        // pager stays on its first page.
        int type = getIntent().getIntExtra(INTENT_BILL_TYPE_KEY,1);
        // For example, start(context, 3) selects getTabAt(2), and the tab strip, linked by
        // setupWithViewPager, moves the pager to the transfer page.
        switch (type){
            case 1:
                mBillTablayout.selectTab(mBillTablayout.getTabAt(0));
                break;
            case 2:
                mBillTablayout.selectTab(mBillTablayout.getTabAt(1));
                break;
            case 3:
                mBillTablayout.selectTab(mBillTablayout.getTabAt(2));
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Views are matched by identity against the fields bound in initView.
        if (view == mIvBack){
            finish();
        } else if (view == mIvHomeCustomer) {
            openHelpCenter();
        }
        // Each click reaching this method is reported, whether or not it matched a branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

}
