/*
 * Hosts the financial-center records screen with two tabs, fund detail first and interest records
 * second. The account id passed to start travels in the launching intent and is handed to both
 * fragments' newInstance in initView; it is null if the extra is absent.
 */
package com.obvitec.cpt.ui.financial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.FragmentPagerAdapter;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.widget.FixedWidthTabIndicator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 理财中心 资金记录、利息记录
 */
public class FinancialRecordsActivity extends AppActivity {

    private static final String INTENT_ACCOUNT_ID_KEY = "account_id_key";

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    /**
     * Stores the account id under INTENT_ACCOUNT_ID_KEY, and adds FLAG_ACTIVITY_NEW_TASK when the
     * context is not an Activity, because Android requires a new task in that case.
     */
    public static void start(Context context, String accountIdKey) {
        Intent intent = new Intent(context, FinancialRecordsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_ACCOUNT_ID_KEY, accountIdKey);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_financial_records;
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.tb_title));
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mTabLayout = findViewById(R.id.records_tablayout);
        mViewPager = findViewById(R.id.records_viewpager);

        // Read in initView rather than initData because both fragments need it when they are
        // created just below.
        String accountId = getIntent().getStringExtra(INTENT_ACCOUNT_ID_KEY);

        // Tab order follows the add order, with fund detail at index 0 and interest records at
        // index 1; setupWithViewPager then builds the tabs from this pager.
        mPagerAdapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
        mPagerAdapter.addFragment(FinancialFundDetailFragment.newInstance(accountId), getString(R.string.financial_fund_detail));
        mPagerAdapter.addFragment(FinancialInterestFragment.newInstance(accountId), getString(R.string.financial_interest_record));
        mViewPager.setAdapter(mPagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);

        FixedWidthTabIndicator.apply(
                mTabLayout,
                getResources().getDimensionPixelSize(R.dimen.dp_16),
                getResources().getDimensionPixelSize(R.dimen.dp_2),
                0f
        );
    }

    @Override
    public void initData() {
    }
}
