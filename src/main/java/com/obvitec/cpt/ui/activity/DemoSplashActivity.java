/*
 * Shows a short splash screen naming the trade center for the chosen account type, then opens the
 * matching main screen and closes itself. The caller passes the type as a string extra through
 * start. initData reads that extra and writes into textView, so it relies on initView having
 * already bound that view. Opening and closing use the same fade animations.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.wsmanager.WsHoldManagerHelper;

public class DemoSplashActivity extends AppActivity {

    private static final String INTENT_KEY_TARGET = "INTENT_KEY_TARGET";
    private TextView textView;

    /**
     * Any target other than "live", including null or empty, ends up on the demo screen. A context
     * that is not an Activity has no task of its own, so the new-task flag is needed there.
     */
    public static void start(Context context, String target) {
        Intent intent = new Intent(context, DemoSplashActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(INTENT_KEY_TARGET, target);
        context.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // Replaces the default transition with a fade for every activity this screen starts.
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish() so the fade is used when the splash leaves.
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_demo_splash;
    }

    @Override
    public void initData() {
        String target;
        // A missing or empty extra falls back to "demo".
        if (TextUtils.isEmpty(getIntent().getStringExtra(INTENT_KEY_TARGET))) {
            target = "demo";
        } else {
            target = getIntent().getStringExtra(INTENT_KEY_TARGET);
        }

        if (target.equals("live")){
            textView.setText(R.string.live_trade_center);
        }else {
            textView.setText(R.string.demo_trade_center);
        }
        WsHoldManagerHelper.getInstance().wsInit(AppApplication.getsInstance());
        // Effectively final copy, so the anonymous Runnable can capture it.
        String finalTarget = target;
        // Open the main screen for the chosen account type after a short delay
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (finalTarget.equals("live")){
                    MainActivity.start(DemoSplashActivity.this);
                }else {
                    SimulateMainActivity.start(DemoSplashActivity.this);
                }
                // Finishing after the launch takes the splash off the back stack.
                finish();
            }
        },1000);

    }

    @Override
    public void initView() {
        textView = findViewById(R.id.demo_expired_text);
    }
}
