/*
 * Hosts two tabs of financial-center orders: tab 0 shows holding orders and tab 1 shows all
 * orders, each a FinancialOrdersFragment built with the matching flag. The fragments report their
 * counts back through updateTabCount, which relabels the tab, and through refreshOtherTabCount,
 * which asks the opposite fragment to refresh its own count.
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
 * 理财中心 委托单
 */
public class FinancialOrdersActivity extends AppActivity {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private FinancialOrdersFragment mHoldingFragment;
    private FinancialOrdersFragment mAllFragment;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android requires a
     * new task to start an activity from such a context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FinancialOrdersActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_financial_orders;
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.tb_title));
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mTabLayout = findViewById(R.id.orders_tablayout);
        mViewPager = findViewById(R.id.orders_viewpager);

        // The references are kept so refreshOtherTabCount can reach the opposite tab. The add
        // order puts holding at index 0 and all at index 1, which updateTabCount relies on.
        mHoldingFragment = FinancialOrdersFragment.newInstance(true);
        mAllFragment = FinancialOrdersFragment.newInstance(false);
        mPagerAdapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
        mPagerAdapter.addFragment(mHoldingFragment, getString(R.string.financial_orders_holding));
        mPagerAdapter.addFragment(mAllFragment, getString(R.string.financial_orders_all));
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

    /**
     * Takes the caller's own flag and refreshes the other fragment, e.g. true refreshes the
     * all-orders fragment. The null check covers calls made before initView.
     */
    public void refreshOtherTabCount(boolean holding) {
        FinancialOrdersFragment other = holding ? mAllFragment : mHoldingFragment;
        if (other != null) {
            other.refreshTabCount();
        }
    }

    /**
     * Returns early if initView has not yet created the tab layout. The label is the base string
     * plus the count, e.g. holding with 3 gives the holding label followed by " (3)".
     */
    public void updateTabCount(boolean holding, int count) {
        if (mTabLayout == null) {
            return;
        }
        int index = holding ? 0 : 1;
        String base = getString(holding ? R.string.financial_orders_holding : R.string.financial_orders_all);
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        if (tab != null) {
            tab.setText(base + " (" + count + ")");
        }
    }
}
