/*
 * Confirmation screen shown after the KYC form is posted. Its single button opens the main screen
 * on the home fragment and closes this one. Clicks pass through a lazily built AOP join point so
 * that the @SingleClick aspect applies, then reach the body method through the Invoke adapter. The
 * toolbar's right button opens the help center.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.ui.fragment.HomeFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *    desc   : 保存成功界面
 */
public final class KycSubmittedActivity extends AppActivity {

    private AppCompatButton mCommitView;

    private volatile AndroidAopJoinPoint mOnClickJoinPoint;

    public static void start(Context context) {
        Intent intent = new Intent(context, KycSubmittedActivity.class);
        // NEW_TASK is added only for non-Activity contexts, which cannot start an activity without
        // it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_kyc_submit;
    }

    @Override
    public void initView() {
        mCommitView = findViewById(R.id.btn_kyc_backhome);
        setOnClickListener(this, mCommitView);
    }

    @Override
    public void initData() {
    }

    /**
     * 点击经 AOP 切点执行，以便 @SingleClick 生效
     */
    @Override
    @AopKeep
    @SingleClick
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Built once under double-checked locking on this activity and then reused; the
            // volatile field makes the built join point visible to later clicks.
            if (mOnClickJoinPoint == null) {
                synchronized (this) {
                    if (mOnClickJoinPoint == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_obvitec_cpt_ui_activity_KycSubmittedActivity$Invokecd21ac167a362802e3fe1212f07bb0d7",
                                KycSubmittedActivity.class, "onClick",
                                "onClick$$03a21fd4ea9d59403cf39736ca1e0e67$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[]{View.class});
                        point.setParamNames(new String[]{"view"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new KycSubmittedActivity$Invokecd21ac167a362802e3fe1212f07bb0d7(), false);
                        mOnClickJoinPoint = point;
                    }
                }
            }
            // The aspect may skip the body for a repeated tap.
            mOnClickJoinPoint.joinPointExecute(new Object[]{view}, null);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @AopKeep
    public final void onClick$$03a21fd4ea9d59403cf39736ca1e0e67$$AndroidAOP(View view) {
        // Only the back-home button navigates; any other view is just tracked.
        if (view == mCommitView) {
            MainActivity.start(getContext(), HomeFragment.class);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onRightClick(View v) {
        openHelpCenter();
    }

    private void openHelpCenter() {
        HelpCenterActivity.start(getContext());
    }

    /**
     * 原样抛出受检异常，不做包装
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased generic cast rethrows checked throwables unchanged; the return type exists
        // only so that callers can write throw.
        throw (T) thrown;
    }

}
