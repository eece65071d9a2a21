/*
 * Shows a subscription summary built from four strings passed in the launching intent. start packs
 * the signal name, copy mode text, slippage text and period end into extras; initData reads them
 * back and writes each into its view, using an empty string for null. The my-copy button opens the
 * copy-trade main screen on tab 1 and closes this page, while the continue and back buttons only
 * close it.
 */
package com.obvitec.cpt.ui.copytrade.subscribe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.ui.copytrade.CopyTradeMainActivity;

/**
 * 跟单订阅结果页
 */
public class CopyTradeSubscribeResultActivity extends AppActivity {

    /**
     * These keys must match between start and initData, or the fields show empty.
     */
    private static final String INTENT_SIGNAL_NAME = "signal_name";
    private static final String INTENT_COPY_MODE = "copy_mode";
    private static final String INTENT_SLIP = "slip";
    private static final String INTENT_PERIOD_END = "period_end";

    public static void start(Context context, String signalName, String copyMode,
                             String slip, String periodEnd) {
        Intent intent = new Intent(context, CopyTradeSubscribeResultActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_SIGNAL_NAME, signalName);
        intent.putExtra(INTENT_COPY_MODE, copyMode);
        intent.putExtra(INTENT_SLIP, slip);
        intent.putExtra(INTENT_PERIOD_END, periodEnd);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_subscribe_result;
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.tb_title);
        ImmersionBar.setTitleBar(this, toolbar);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        findViewById(R.id.btn_my_copy).setOnClickListener(v -> {
            // 跳到跟单主页 Tab 1
            CopyTradeMainActivity.start(getContext(), 1);
            // Finishing after starting the main screen keeps this result page off the back stack.
            finish();
        });
        findViewById(R.id.btn_continue).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        String signalName = getIntent().getStringExtra(INTENT_SIGNAL_NAME);
        String copyMode = getIntent().getStringExtra(INTENT_COPY_MODE);
        String slip = getIntent().getStringExtra(INTENT_SLIP);
        String periodEnd = getIntent().getStringExtra(INTENT_PERIOD_END);

        // 副标题带信号名
        TextView subtitle = findViewById(R.id.tv_result_subtitle);
        // A null name becomes an empty string before it is formatted into the subtitle.
        subtitle.setText(getString(R.string.copytrade_sub_result_subtitle,
                signalName == null ? "" : signalName));

        // 结果卡
        setText(R.id.tv_res_signal, signalName);
        setText(R.id.tv_res_period, periodEnd);
        setText(R.id.tv_res_copy_mode, copyMode);
        setText(R.id.tv_res_slip, slip);
    }

    /**
     * Ignores an id the layout does not contain and shows empty text for a null value.
     */
    private void setText(int viewId, String value) {
        TextView tv = findViewById(viewId);
        if (tv != null) tv.setText(value == null ? "" : value);
    }
}
