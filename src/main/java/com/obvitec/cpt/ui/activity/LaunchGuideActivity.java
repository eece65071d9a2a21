/*
 * Entry screen offering skip, login and register, with the system bars hidden. Skip just finishes.
 * Login opens LoginActivity and register opens RegistChooseCountryActivity with 1, each then
 * finishing this screen. The login click goes through an AndroidAopJoinPoint, which uses
 * LaunchGuideActivity$2$Invoke1af87df9380108b2cc4eabde710f7296 to reflectively call the listener's
 * onClick$$cc324487587264d4724d3f391594f27d$$AndroidAOP, so the SingleClick aspect wraps that
 * body.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.flyjingfish.android_aop_core.annotations.SingleClick;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.view.ShapeTextView;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LaunchGuideActivity extends AppActivity {

    private ImageView mSkipButton;
    private ShapeTextView mLoginButton;
    private TextView mRegistButton;
    private ImageView mCenterImageView;

    public static void start(Context context) {
        Intent intent = new Intent(context, LaunchGuideActivity.class);

        // FLAG_ACTIVITY_NEW_TASK is required when the caller is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_launch_guide;
    }

    @Override
    public void initView() {
        mSkipButton = findViewById(R.id.launch_skip);
        mLoginButton = findViewById(R.id.launch_login_btn);
        mRegistButton = findViewById(R.id.launch_regist_btn);
        mCenterImageView = (ImageView) findViewById(R.id.center_image);

        mSkipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // finish only schedules the close, so the click is still reported to the analytics
                // helper afterwards.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mLoginButton.setOnClickListener(new View.OnClickListener() {
            // Volatile so the double-checked lazy build publishes a fully set-up join point to
            // every thread.
            public volatile AndroidAopJoinPoint joinPoint;

            @Override
            @AopKeep
            @SingleClick
            @SensorsDataInstrumented
            public void onClick(View view) {
                try {
                    // The join point is built once and routes the click through the SingleClick aspect.
                    if (joinPoint == null) {
                        synchronized (this) {
                            if (joinPoint == null) {
                                // The point is given the body's method name, its single View
                                // parameter named view, a void return, and the invoker that calls
                                // the body.
                                AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_obvitec_cpt_ui_activity_LaunchGuideActivity$2$Invoke1af87df9380108b2cc4eabde710f7296",
                                        getClass(), "onClick",
                                        "onClick$$cc324487587264d4724d3f391594f27d$$AndroidAOP", false, this);
                                point.setCutMatchClassNames(new String[0]);
                                point.setArgClasses(new Class[]{View.class});
                                point.setParamNames(new String[]{"view"});
                                point.setReturnClass(void.class);
                                point.setInvokeMethod(new LaunchGuideActivity$2$Invoke1af87df9380108b2cc4eabde710f7296(), false);
                                joinPoint = point;
                            }
                        }
                    }
                    // Runs the body through the join point with the view as its only argument,
                    // instead of calling it directly.
                    joinPoint.joinPointExecute(new Object[]{view}, null);
                } catch (Throwable thrown) {
                    // Any throwable, checked or not, leaves onClick as it is, without wrapping.
                    throw rethrow(thrown);
                }
            }

            @AopKeep
            public final void onClick$$cc324487587264d4724d3f391594f27d$$AndroidAOP(View v) {
                LoginActivity.start(getContext());
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });

        mRegistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                RegistChooseCountryActivity.start(getContext(), 1);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initData() {
        playVideo();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        // Hides both the status bar and the navigation bar for the full-screen guide.
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR);
    }


    private void playVideo() {
    }


}
