/*
 * Shows the withdrawal channel screen: a horizontal row of currency chips above a ViewPager with
 * one channel page per supported currency. The currency list comes from
 * DepositWithdrawCurrencyApi, is saved through UserUtil, gets a U card entry appended, and then
 * builds the pager and the chip row. mCurrentCurrency is the selection shared by the chips, the
 * pager and the bottom popup. Each of them updates it and then syncs the other two, relying on
 * list index equaling page position.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.bar.TitleBar;
import com.hjq.base.FragmentPagerAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppFragment;
import com.obvitec.cpt.entity.CommonBottomSheetItemEntity;
import com.obvitec.cpt.http.cptapi.DepositWithdrawCurrencyApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.ui.fragment.WithdrawChannelFragment;
import com.obvitec.cpt.ui.popup.CurrencyListBottomPopup;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class WithdrawChannelManageActivity extends AppActivity
        implements ViewPager.OnPageChangeListener {

    /**
     * Intent extra under which start stores the requested tab index.
     */
    private static final String INTENT_KEY_IN_FRAGMENT_INDEX = "fragmentIndex";

    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, int index) {
        Intent intent = new Intent(context, WithdrawChannelManageActivity.class);
        intent.putExtra(INTENT_KEY_IN_FRAGMENT_INDEX, index);
        // Starting an activity from a non-Activity context, such as an application context,
        // requires FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private TitleBar mToolbar;
    private RecyclerView mWithdrawPaymentCurrencyRv;
    private ViewPager mViewPager;
    private ShapeLinearLayout mCurrencyMore;
    /**
     * Compared case-insensitively by the chip adapter and the popup listener, but with exact case
     * when the popup marks its checked row.
     */
    private String mCurrentCurrency;
    /**
     * Its order sets both the tab order and the chip order, so index i in this list is always page
     * i of the pager.
     */
    private List<String> mSupportCurrencyList;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private WithdrawCurrencyAdapter mWithdrawPaymentAdapter;

    /**
     * Builds one fragment per list entry in list order. It needs a non-empty list because of
     * get(0), which requestSupportCurrency ensures by appending the U card first.
     */
    private void initViewPager() {
        mPagerAdapter = new FragmentPagerAdapter<>(getSupportFragmentManager());
        for (String s : mSupportCurrencyList) {
            // Example: a list of ["USD", "USDT", U card] yields pages of type 1 for "USD", type 2
            // for "USDT" and type 3 for the U card, which is also given "USDT".
            if (s.equalsIgnoreCase("USDT")) {
                mPagerAdapter.addFragment(WithdrawChannelFragment.newInstance(2, "USDT"), getString(R.string.withdraw_ways_wallet));
            } else if (s.equalsIgnoreCase(
                    getString(R.string.cpt_u_card))) {
                mPagerAdapter.addFragment(WithdrawChannelFragment.newInstance(3, "USDT"), getString(R.string.withdraw_ways_ucard));
            } else {
                mPagerAdapter.addFragment(WithdrawChannelFragment.newInstance(1, s), getString(R.string.withdraw_ways_bank));
            }
        }
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);

        // The pager opens on page 0, so the first currency is selected. It is set before
        // setNewData so that the first bind highlights the matching chip.
        mCurrentCurrency = mSupportCurrencyList.get(0);
        mWithdrawPaymentAdapter.setNewData(mSupportCurrencyList);
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(this.getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_withdraw_channels;
    }

    @Override
    public void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mWithdrawPaymentCurrencyRv = findViewById(R.id.withdraw_payment_way_recycler);
        mViewPager = findViewById(R.id.view_pager);
        mCurrencyMore = findViewById(R.id.currency_more);

        // Starts with no data; rows appear only after the currency request succeeds and
        // initViewPager runs.
        mWithdrawPaymentAdapter = new WithdrawCurrencyAdapter(null);
        mWithdrawPaymentCurrencyRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mWithdrawPaymentCurrencyRv.setAdapter(mWithdrawPaymentAdapter);

        setOnClickListener(mCurrencyMore);
    }

    @Override
    public void initData() {
        requestSupportCurrency();
    }

    @Override
    public void onRightClick(View view) {
        openHelpCenter();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Guards against page callbacks arriving before initView has created the adapter.
        if (mWithdrawPaymentAdapter == null)
            return;
        // Valid because pages were added in list order.
        mCurrentCurrency = mSupportCurrencyList.get(position);
        mWithdrawPaymentAdapter.notifyDataSetChanged();
        // Scrolls the chip row so the chip for the newly shown page stays visible.
        mWithdrawPaymentCurrencyRv.getLayoutManager().scrollToPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the more button is handled here; every click is still reported to the analytics
        // helper.
        if (view == mCurrencyMore) {
            showChooseCurrencyBottomPopup();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Binds each currency string to a chip with its text, its icon from ConfigUtil and a selected
     * state.
     */
    public class WithdrawCurrencyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public WithdrawCurrencyAdapter(@Nullable List<String> data) {
            super(R.layout.cpt_item_recharge_currency, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
            baseViewHolder.setText(R.id.item_currency, s);
            baseViewHolder.setImageResource(R.id.item_currency_icon, ConfigUtil.getInstance().getMipmapResId(s));
            // The selected flag is set on both the row and its label. Because rows are recycled,
            // it must be reset on every bind, not only on click.
            baseViewHolder.itemView.setSelected(s.equalsIgnoreCase(mCurrentCurrency));
            baseViewHolder.getView(R.id.item_currency).setSelected(s.equalsIgnoreCase(mCurrentCurrency));
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A tap on the chip that is already selected does nothing. Otherwise
                    // notifyDataSetChanged rebinds every row so the old chip loses its highlight.
                    if (mCurrentCurrency == null || !mCurrentCurrency.equalsIgnoreCase(s)) {
                        mCurrentCurrency = s;
                        notifyDataSetChanged();
                        // Before initViewPager has run the pager has no adapter, so the tap only
                        // moves the highlight.
                        if (mViewPager != null && mViewPager.getAdapter() != null) {
                            mViewPager.setCurrentItem(mSupportCurrencyList.indexOf(s));
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * On success, saves the server list, appends the U card, shows the more button for long lists,
     * then builds the pages. The callback does nothing when the result or its data is null.
     */
    private void requestSupportCurrency() {
        EasyHttp.get(this)
                .api(new DepositWithdrawCurrencyApi())
                .request(new HttpCallback<HttpData<List<String>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<String>> result) {
                        if (result != null && result.getData() != null) {
                            UserUtil.getInstance().saveRechargeWithdrawCurrencies(result.getData());
                            mSupportCurrencyList = result.getData();
                            // The U card is offered as an extra tab after the server currencies
                            mSupportCurrencyList.add(getString(R.string.cpt_u_card));

                            // The count includes the appended U card: four server currencies plus
                            // the U card make five, which shows the more button.
                            if (mSupportCurrencyList != null && mSupportCurrencyList.size() >= 5) {
                                mCurrencyMore.setVisibility(View.VISIBLE);
                            }else {
                                mCurrencyMore.setVisibility(View.GONE);
                            }
                            initViewPager();
                        }
                    }
                });
    }

    private void showChooseCurrencyBottomPopup() {
        // Does nothing until the currency list has loaded and a currency is selected.
        if (mSupportCurrencyList == null || mCurrentCurrency == null) return;
        ArrayList<CommonBottomSheetItemEntity> dataList = new ArrayList<>();
        for (String s : mSupportCurrencyList) {
            // Each entry uses the currency string as both its label and its value. The current
            // currency is shown as checked.
            CommonBottomSheetItemEntity entity = new CommonBottomSheetItemEntity(s, s.equals(mCurrentCurrency), s);
            dataList.add(entity);
        }

        // The popup is created directly below, so the builder is used only for its PopupInfo,
        // which is adjusted here and assigned to the popup before show.
        XPopup.Builder builder = new XPopup.Builder(this);
        PopupInfo popupInfo = builder.popupInfo;
        popupInfo.isViewMode = false;
        popupInfo.autoOpenSoftInput = popupInfo.autoDismiss = Boolean.FALSE;
        BasePopupView popupView = new CurrencyListBottomPopup(this, getString(R.string.select_currency), dataList,
                new CurrencyListBottomPopup.OnListener() {
                    @Override
                    public void onItemSelected(CommonBottomSheetItemEntity itemEntity) {
                        // Choosing the current currency again changes nothing.
                        if (mCurrentCurrency != null && mCurrentCurrency.equalsIgnoreCase((String) itemEntity.getValue()))
                            return;
                        mCurrentCurrency = (String) itemEntity.getValue();
                        // Uses the same list index for the pager page and the chip scroll
                        // position, the mapping set up in initViewPager.
                        mViewPager.setCurrentItem(mSupportCurrencyList.indexOf(mCurrentCurrency));
                        mWithdrawPaymentAdapter.notifyDataSetChanged();
                        mWithdrawPaymentCurrencyRv.getLayoutManager().scrollToPosition(mSupportCurrencyList.indexOf(mCurrentCurrency));
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        popupView.popupInfo = builder.popupInfo;
        popupView.show();
    }
}
