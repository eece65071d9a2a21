/*
 * Shows the result of a KYC review by putting the audit remark from the current user's KYC record
 * into a text view, and offers two actions. Clicks on the demo trade view and the next button
 * reach onClick, which routes them through a join point that is built once and then calls the
 * renamed handler. That handler either just closes the page or opens the first KYC step with the
 * user's country and then closes. The right title action opens the help center.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.util.UserUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class KycResultActivity extends AppActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, KycResultActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or the framework throws.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    private TextView mDemoTrade;
    private TextView mReasonView;
    private AppCompatButton mCommitView;
    private volatile AndroidAopJoinPoint mOnClickJoinPoint;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_kyc_result;
    }

    @Override
    public void initView() {
        mDemoTrade = findViewById(R.id.demo_trade);
        mReasonView = findViewById(R.id.kyc_check_result_detail);
        mCommitView = findViewById(R.id.btn_kyc_next);
        setOnClickListener(this, mCommitView, mDemoTrade);
    }


    @Override
    public void initData() {
        mReasonView.setText(UserUtil.getInstance().getUserInfo().getKyc().getAuditRemark());
    }




    @Override
    public void onRightClick(View view) {
        openHelpCenter();
    }




    @Override
    @AopKeep
    @SingleClick
    @SensorsDataInstrumented
    public void onClick(View view) {
        // 点击经由 AOP 切点分发，切点只创建一次
        try {
            if (mOnClickJoinPoint == null) {
                // Double-checked locking on the volatile field: the second null check inside the
                // lock stops two threads that both passed the first check from each building a
                // join point.
                synchronized (this) {
                    if (mOnClickJoinPoint == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_obvitec_cpt_ui_activity_KycResultActivity$Invoke10f5f91f7b73a5a6070622cf8a456010",
                                KycResultActivity.class, "onClick",
                                "onClick$$83d09817d9649220a2651151ef8228d8$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[]{View.class});
                        point.setParamNames(new String[]{"view"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new KycResultActivity$Invoke10f5f91f7b73a5a6070622cf8a456010(), false);
                        mOnClickJoinPoint = point;
                    }
                }
            }
            mOnClickJoinPoint.joinPointExecute(new Object[]{view}, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @AopKeep
    public final void onClick$$83d09817d9649220a2651151ef8228d8$$AndroidAOP(View view) {
        // Demo trade only closes this page.
        if (view == mDemoTrade) {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (view == mCommitView) {
            // 先准备好kyc1 提交的数据
            String kyc1Param = UserUtil.getInstance().getUserInfo().getCountry();
            // Step one receives the country from the user profile, and this page is finished so
            // going back from step one does not land here again.
            KycStep1Activity.start(getContext(), kyc1Param);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Any other view is only reported to analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping it; the cast to the type variable
     * is erased, so no throws clause is needed. The RuntimeException return type only lets callers
     * write throw, and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
