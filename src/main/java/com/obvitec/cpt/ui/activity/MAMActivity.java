/*
 * Shows a two-tab introduction page, with investor and fund-manager tabs that swap the tab icons,
 * text colours and three title/description pairs, above a horizontal row of three fixed feature
 * cards. initView binds the views, fills the card adapter and selects the investor tab. After
 * that, onClick switches tabs when either tab container is tapped. Both the confirm button and the
 * title bar's right action open the help center. The tab strip's background is chosen by
 * updateTabBackground and follows the layout direction, so the highlight stays under the selected
 * tab in right-to-left layouts.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.widget.view.DrawableTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MAMActivity extends AppActivity {
    private TextView mMamTopTitle;
    private AppCompatButton mBtnConfirm;
    private LinearLayout mMamCenterTab;
    private RelativeLayout mInvestorRl;
    private DrawableTextView mInvestorView;
    private RelativeLayout mFundManagerRl;
    private DrawableTextView mFundManagerView;
    private DrawableTextView mTitle1;
    private TextView mContent1;
    private DrawableTextView mTitle2;
    private TextView mContent2;
    private DrawableTextView mTitle3;
    private TextView mContent3;
    private MAMAdapter mMamAdapter;
    private RecyclerView mMamRecycler;
    private RelativeLayout mFundmanagerRl;
    private DrawableTextView mFundmanagerView;

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }


    /**
     * Investor tab: investor text gets the accent colour and the plain icon, fund manager gets the
     * hint colour and the black icon, and the three pairs show the investor benefits.
     */
    private void selectTab0() {
        mInvestorView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        mFundManagerView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        updateTabBackground(true);
        mInvestorView.setTextColor(getResources().getColor(R.color.common_day_black_night_accent));
        mInvestorView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.touzi, 0, 0, 0);
        mFundManagerView.setTextColor(getResources().getColor(R.color.common_text_hint_color));
        mFundManagerView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.jingli_black, 0, 0, 0);
        mTitle1.setText(R.string.enhance);
        mContent1.setText(R.string.enhance_desc);
        mTitle2.setText(R.string.customized);
        mContent2.setText(R.string.customized_desc);
        mTitle3.setText(R.string.easy_management);
        mContent3.setText(R.string.easy_management_desc);

    }

    /**
     * Mirror of selectTab0: the colours and icon variants are swapped and the fund-manager texts
     * are shown.
     */
    private void selectTab1() {
        mInvestorView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        mFundManagerView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        updateTabBackground(false);
        mInvestorView.setTextColor(getResources().getColor(R.color.common_text_hint_color));
        mInvestorView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.touzi_black, 0, 0, 0);
        mFundManagerView.setTextColor(getResources().getColor(R.color.common_day_black_night_accent));
        mFundManagerView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.jingli, 0, 0, 0);
        mTitle1.setText(R.string.simplify_operations);
        mContent1.setText(R.string.simplify_operations_desc);
        mTitle2.setText(R.string.increase_transparency);
        mContent2.setText(R.string.increase_transparency_desc);
        mTitle3.setText(R.string.expand_influence);
        mContent3.setText(R.string.expand_influence_desc);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MAMActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The investor tab sits on the left in LTR and on the right in RTL, so the drawable follows
     * the physical side: LTR with investor (isLeft true, isRtl false) gives mamtab0, while RTL
     * with investor (both true) gives mamtab1.
     */
    private void updateTabBackground(boolean isLeft) {
        boolean isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        mMamCenterTab.setBackgroundResource(isLeft == isRtl ? R.drawable.mamtab1 : R.drawable.mamtab0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_mam_introduce;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mMamTopTitle = (TextView) findViewById(R.id.mam_top_title);
        mBtnConfirm = (AppCompatButton) findViewById(R.id.btn_confirm);
        mMamCenterTab = (LinearLayout) findViewById(R.id.mam_center_tab);
        mMamRecycler = (RecyclerView) findViewById(R.id.mam_recycler);
        mInvestorRl = (RelativeLayout) findViewById(R.id.investor_rl);
        mInvestorView = (DrawableTextView) findViewById(R.id.investor_view);
        mFundManagerRl = (RelativeLayout) findViewById(R.id.fundmanager_rl);
        mFundManagerView = (DrawableTextView) findViewById(R.id.fundmanager_view);
        mFundmanagerRl = (RelativeLayout) findViewById(R.id.fundmanager_rl);
        mFundmanagerView = (DrawableTextView) findViewById(R.id.fundmanager_view);
        mTitle1 = (DrawableTextView) findViewById(R.id.title1);
        mContent1 = (TextView) findViewById(R.id.content1);
        mTitle2 = (DrawableTextView) findViewById(R.id.title2);
        mContent2 = (TextView) findViewById(R.id.content2);
        mTitle3 = (DrawableTextView) findViewById(R.id.title3);
        mContent3 = (TextView) findViewById(R.id.content3);
        // Starts with no data; the card list is supplied below through setNewData.
        mMamAdapter = new MAMAdapter(null);
        mMamRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mMamRecycler.setAdapter(mMamAdapter);

        // Three fixed cards built from string and mipmap resources, shown in this order left to
        // right.
        ArrayList<MAMActivity.Bean> list = new ArrayList<>();
        list.add(new Bean(getString(R.string.integration), getString(R.string.integration_desc), R.mipmap.merge));
        list.add(new Bean(getString(R.string.support), getString(R.string.support_desc), R.mipmap.support24));
        list.add(new Bean(getString(R.string.technology), getString(R.string.technology_desc), R.mipmap.texhnology));

        mMamAdapter.setNewData(list);

        // The page always opens on the investor tab, so its texts and background are set before
        // any click.
        selectTab0();

        // Routes clicks on these three views to onClick; the cards in the list get no click
        // handling here.
        setOnClickListener(mBtnConfirm, mInvestorRl, mFundManagerRl);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v == mBtnConfirm) {
            openHelpCenter();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v == mInvestorRl) {
            selectTab0();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else if (v == mFundManagerRl) {
            selectTab1();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Override
    public void onRightClick(View view) {
        openHelpCenter();
    }

    /**
     * Inner, non-static class, so it needs an enclosing activity; each row's title, content and
     * icon are bound from a Bean into the item layout ids.
     */
    public class MAMAdapter extends BaseQuickAdapter<Bean, BaseViewHolder> {
        public MAMAdapter(@Nullable List<Bean> data) {
            super(R.layout.cpt_item_mam_support, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MAMActivity.Bean item) {
            helper.setText(R.id.item_title, item.getTitle());
            helper.setText(R.id.item_content, item.getContent());
            helper.setImageResource(R.id.item_icon, item.getIconRes());
        }
    }

    /**
     * Inner, non-static class, so instances can only be made with an enclosing activity, as
     * initView does; the getters feed MAMAdapter.convert.
     */
    public class Bean {
        public String title, content;
        public int iconRes;

        public Bean(String title, String content, int iconRes) {
            this.title = title;
            this.content = content;
            this.iconRes = iconRes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }
    }
}
