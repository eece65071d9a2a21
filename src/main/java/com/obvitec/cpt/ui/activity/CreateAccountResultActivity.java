/*
 * Shows the details of an opened account (login, business type and base currency) taken from the
 * start intent, and asks UserUtil to refresh the user info when the data loads. The recharge
 * button opens RechargeTypeActivity for that login and closes this page. The title bar's right
 * action opens the help center.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.util.UserUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 开通账户成功页面
 */
public class CreateAccountResultActivity extends AppActivity {

    /**
     * Intent extra keys; start writes all three and initData reads them back unchanged.
     */
    private static final String INTENT_KEY_ACCOUNT_LOGIN = "account_login";
    private static final String INTENT_KEY_BUSINESS_TYPE = "business_type";
    private static final String INTENT_KEY_BASE_CURRENCY = "base_currency";

    private TitleBar mTitlebar;
    private TextView mAccountIdKey;
    private TextView mAccountIdValue;
    private TextView mBusinessTypeKey;
    private TextView mBusinessTypeValue;
    private TextView mBaseCurrencyKey;
    private TextView mBaseCurrencyValue;
    private ShapeTextView mRechargeBtn;

    private String mAccountLogin;
    private String mBusinessType;
    private String mBaseCurrency;


    /**
     * Values are shown as given, with no formatting; a context that is not an Activity needs
     * FLAG_ACTIVITY_NEW_TASK for Android to start the activity.
     */
    public static void start(Context context, String accountId, String businessType, String baseCurrency) {
        Intent intent = new Intent(context, CreateAccountResultActivity.class);
        intent.putExtra(INTENT_KEY_ACCOUNT_LOGIN, accountId);
        intent.putExtra(INTENT_KEY_BUSINESS_TYPE, businessType);
        intent.putExtra(INTENT_KEY_BASE_CURRENCY, baseCurrency);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_create_account_result;
    }

    @Override
    public void initView() {
        mTitlebar = findViewById(R.id.titlebar);
        mAccountIdKey = findViewById(R.id.account_id_key);
        mAccountIdValue = findViewById(R.id.account_id_value);
        mBusinessTypeKey = findViewById(R.id.business_type_key);
        mBusinessTypeValue = findViewById(R.id.business_type_value);
        mBaseCurrencyKey = findViewById(R.id.base_currency_key);
        mBaseCurrencyValue = findViewById(R.id.base_currency_value);
        mRechargeBtn = findViewById(R.id.recharge_btn);

        ImmersionBar.setTitleBar(this, mTitlebar);
        setOnClickListener(mRechargeBtn);
    }

    @Override
    public void initData() {
        // Missing extras come back as null, and the matching fields then show no text.
        mAccountLogin = getIntent().getStringExtra(INTENT_KEY_ACCOUNT_LOGIN);
        mBusinessType = getIntent().getStringExtra(INTENT_KEY_BUSINESS_TYPE);
        mBaseCurrency = getIntent().getStringExtra(INTENT_KEY_BASE_CURRENCY);
        mAccountIdValue.setText(mAccountLogin);
        mBusinessTypeValue.setText(mBusinessType);
        mBaseCurrencyValue.setText(mBaseCurrency);
        //刷新用户信息
        UserUtil.getInstance().refreshUserInfo(null);

    }

    /**
     * Right-hand title bar action; it only opens the help center and leaves this page open.
     */
    @Override
    public void onRightClick(View v) {
        openHelpCenter();
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == mRechargeBtn) {
            // Passes the account login so the recharge page can use it, then finishes this page so
            // going back skips the result screen.
            RechargeTypeActivity.start(this, null, mAccountLogin);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
