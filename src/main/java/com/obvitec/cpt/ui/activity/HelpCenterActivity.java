/*
 * Shows the help center, with a contact us entry and one support entry: AI support or online
 * support, chosen once in initView from the public config. Taps on AI support open the AI customer
 * service browser page, contact us opens ContactUsActivity, and online support opens Zendesk
 * messaging.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.activity.BrowserActivity;
import com.obvitec.cpt.entity.CptConfigEntity;
import com.obvitec.cpt.util.ConfigUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import zendesk.android.Zendesk;

/**
 *    desc   : 帮助中心
 */
public class HelpCenterActivity extends AppActivity {

    private ShapeLinearLayout mOnlineSupportLayout;
    private ShapeLinearLayout mAiSupportLayout;
    private TextView mOnlineSupportValue;

    private ShapeLinearLayout mContactUsLayout;
    private TextView mContactUsValue;

    /**
     * Opens the Zendesk messaging screen.
     */
    private void openHelpCenter() {
        Zendesk.getInstance().getMessaging().showMessaging(this);
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        // 判断当前的 Context 是否有 Activity 的上下文，没有则需要加入新任务栈的标记
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cpt_activity_help_center;
    }

    @Override
    protected void initView() {
        mOnlineSupportLayout = findViewById(R.id.online_support_layout);
        mAiSupportLayout = findViewById(R.id.ai_support_layout);
        mOnlineSupportValue = findViewById(R.id.online_support_value);
        mContactUsLayout = findViewById(R.id.contact_us_layout);
        mContactUsValue = findViewById(R.id.contact_us_value);

        // Only one support entry is visible. AI support shows when the config exists and enables
        // it. A missing config, or AI support turned off, shows online support instead.
        CptConfigEntity cptConfigEntity = ConfigUtil.getInstance().getPublicConfig();
        if(cptConfigEntity != null && cptConfigEntity.isAiCustomerSupportEnabled()) {
            mAiSupportLayout.setVisibility(View.VISIBLE);
            mOnlineSupportLayout.setVisibility(View.GONE);
        } else {
            mAiSupportLayout.setVisibility(View.GONE);
            mOnlineSupportLayout.setVisibility(View.VISIBLE);
        }

        // Both support layouts get the listener, but only the visible one can be tapped.
        setOnClickListener(mContactUsLayout, mOnlineSupportLayout, mAiSupportLayout);
    }

    @Override
    protected void initData() {}

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Compares the clicked view by identity against the stored layouts, so only the three
        // registered entries do anything.
        if(v == mAiSupportLayout) {
            BrowserActivity.startAiCustomerService(this);

        } else if(v == mContactUsLayout) {
            ContactUsActivity.start(this);

        } else if(v == mOnlineSupportLayout) {
            openHelpCenter();
        }
    }
}
