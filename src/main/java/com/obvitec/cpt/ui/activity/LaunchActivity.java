/*
 * Splash screen that hides the system bars, waits four seconds on a Timer, then opens MainActivity
 * and finishes; back is ignored while it shows.
 */
package com.obvitec.cpt.ui.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;

import java.util.Timer;
import java.util.TimerTask;

public class LaunchActivity extends AppActivity {

    private Timer timer;

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_launch;
    }

    @Override
    public void initActivity() {
        // A launcher intent arriving while this is not the task root means the app's task already
        // exists, so the splash finishes at once and skips base initialization.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                boolean isMainAction = Intent.ACTION_MAIN.equals(intent.getAction());
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && isMainAction) {
                    finish();
                    return;
                }
            }
        }
        super.initActivity();
    }

    @Override
    public void initView() {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not the main thread.
                MainActivity.start(getContext());
                finish();
            }
        };
        timer.schedule(task, 4000);
    }

    @Override
    public void initData() {
    }


    @Override
    @Deprecated
    public void onDestroy() {
        // Cancelling drops a still-pending task, so MainActivity is not opened after the splash
        // has been destroyed early.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    public void onBackPressed() {
    }
}
