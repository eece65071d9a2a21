/*
 * Hosts three order tabs for one symbol type in a ViewPager with a TabLayout: hold at index 0,
 * entrust at 1 and history at 2. The symbol type comes from the intent and is passed to each
 * fragment. While resumed, the activity is the quotes listener of WsManagerHelper, and it sends
 * each ticker to the hold fragment only while that tab is showing. Color-change events arrive on
 * the main thread and are passed to all three fragments.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.widget.layout.NestedViewPager;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.event.BuySellColorEvent;
import com.obvitec.cpt.event.UpDownColorEvent;
import com.obvitec.cpt.ui.fragment.OrderEntrustFragment;
import com.obvitec.cpt.ui.fragment.OrderHistoryFragment;
import com.obvitec.cpt.ui.fragment.OrderHoldFragment;
import com.obvitec.cpt.widget.FixedWidthTabIndicator;
import com.obvitec.cpt.wsmanager.WsManagerHelper;
import com.obvitec.cpt.wsmanager.entity.TickerEntity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  desc   : 订单列表
 */
public class OrderListActivity extends AppActivity
    implements WsManagerHelper.QuotesDataListener {
    private Toolbar            mTbTitle;
    private AppCompatImageView mIvHomeCustomer;
    private AppCompatImageView mIvBack;
    private TextView           mTvTitle;
    private TabLayout          mSlideTablayout;
    private NestedViewPager    mVpTradePager;
    /**
     * Page order is fixed by initViewPager; the color handlers and the quote callback cast pages
     * by position, so reordering pages breaks those casts.
     */
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private boolean            mIsSimulateTrade;
    private int                mSymbolType;

    private static final String INTENT_KEY_IS_SIMULATE_TRADE            = "is_simulate_trade";
    private static final String INTENT_KEY_SYMBOL_TYPE                  = "symbol_type";

    /**
     * Public sort codes 1 to 4: open time descending, close time descending, profit descending,
     * profit ascending.
     */
    public static final int SORT_OPEN_TIME_DESC = 1;
    public static final int SORT_CLOSE_TIME_DESC = 2;
    public static final int SORT_PROFIT_DESC = 3;
    public static final int SORT_PROFIT_ASC = 4;

    /**
     * Packs the mode flag and symbol type as extras; the new-task flag is added when the context
     * is not an Activity.
     */
    public static void start(Context context, boolean isSimulateTrade, int symbolType) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra(INTENT_KEY_IS_SIMULATE_TRADE, isSimulateTrade);
        intent.putExtra(INTENT_KEY_SYMBOL_TYPE, symbolType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_orderlist;
    }

    @Override
    public void initView() {
        // Missing extras default to false and 0; these must be read before initViewPager, which
        // builds fragments from mSymbolType.
        mIsSimulateTrade = getIntent().getBooleanExtra(INTENT_KEY_IS_SIMULATE_TRADE, false);
        mSymbolType = getIntent().getIntExtra(INTENT_KEY_SYMBOL_TYPE, 0);

        mTbTitle = (Toolbar) findViewById(R.id.tb_title);
        mIvHomeCustomer = (AppCompatImageView) findViewById(R.id.iv_home_customer);
        mIvBack = (AppCompatImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mSlideTablayout = (TabLayout) findViewById(R.id.tablayout);
        mVpTradePager = (NestedViewPager) findViewById(R.id.order_view_pager);

        // ImmersionBar adjusts the toolbar so it sits below the status bar.
        ImmersionBar.setTitleBar(this, mTbTitle);
        initViewPager();
        setOnClickListener(mIvBack, mIvHomeCustomer);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the helper's quotes listener, so tickers stop arriving while the screen is
        // hidden; onResume sets it again.
        WsManagerHelper.getInstance().removeQuotesDataListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets this activity as the quotes listener each time the screen comes back.
        WsManagerHelper.getInstance().setQuotesDataListener(this);
    }

    /**
     * Returns early when the pager or adapter is not built yet; otherwise each of the three
     * fragments is told to redraw its colors, looked up by position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpDownColorChanged(UpDownColorEvent event) {
        if (mVpTradePager == null || mPagerAdapter == null || mPagerAdapter.getCount() <= 0) {
            return;
        }
        ((OrderHoldFragment)mPagerAdapter.getItem(0)).onUpDownColorChanged();
        ((OrderEntrustFragment)mPagerAdapter.getItem(1)).onUpDownColorChanged();
        ((OrderHistoryFragment)mPagerAdapter.getItem(2)).onUpDownColorChanged();
    }

    /**
     * Uses the same guard and the same three fragment calls as the up/down color handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuySellColorChanged(BuySellColorEvent event) {
        if (mVpTradePager == null || mPagerAdapter == null || mPagerAdapter.getCount() <= 0) {
            return;
        }

        ((OrderHoldFragment)mPagerAdapter.getItem(0)).onUpDownColorChanged();
        ((OrderEntrustFragment)mPagerAdapter.getItem(1)).onUpDownColorChanged();
        ((OrderHistoryFragment)mPagerAdapter.getItem(2)).onUpDownColorChanged();
    }

    /**
     * Left empty, since all setup happens in initView.
     */
    @Override
    public void initData() {

    }

    private void initViewPager() {
        // Fragments are added in tab order with their titles; setupWithViewPager later takes the
        // tab labels from these titles.
        mPagerAdapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
        mPagerAdapter.addFragment(OrderHoldFragment.newInstance(mSymbolType), getString(R.string.order_hold));
        mPagerAdapter.addFragment(OrderEntrustFragment.newInstance(mSymbolType), getString(R.string.order_entrust));
        mPagerAdapter.addFragment(OrderHistoryFragment.newInstance(mSymbolType), getString(R.string.order_history));

        mVpTradePager.setAdapter(mPagerAdapter);
        mSlideTablayout.setupWithViewPager(mVpTradePager);

        // Gives the tab indicator a fixed size taken from the dp_16 and dp_2 dimensions.
        FixedWidthTabIndicator.apply(mSlideTablayout,
            getResources().getDimensionPixelSize(R.dimen.dp_16),
            getResources().getDimensionPixelSize(R.dimen.dp_2), 0f);
    }

    @Override
    public void onClick(View view) {
        // The back icon closes the screen; the customer icon opens the help center.
        if(view == mIvBack) {
            finish();
            return;
        }

        if(view == mIvHomeCustomer) {
            openHelpCenter();
            return;
        }
    }

    /**
     * 报价数据回调
     */
    @Override
    public void onQuotesData(List<TickerEntity> tickerEntityList) {
        // Tickers go to the hold fragment only while page 0 is showing; for example, five tickers
        // that arrive while the history tab is open are all dropped.
        for (TickerEntity entity : tickerEntityList) {
            if(mVpTradePager != null && mVpTradePager.getCurrentItem() == 0) {
                OrderHoldFragment orderHoldFragment = (OrderHoldFragment) mPagerAdapter.getItem(mVpTradePager.getCurrentItem());
                orderHoldFragment.updateTicker(entity);
            }
        }
    }

    private void openHelpCenter() {
        // Uses getContext() as the start context, so the new-task flag depends on what that
        // context is.
        HelpCenterActivity.start(this.getContext());
    }
}
