/*
 * Forwards an incoming link and then closes itself. An app link goes to the splash screen with the
 * URI when this is the task's only activity, or is opened directly otherwise. Any other launch
 * just starts the splash screen.
 */
package com.obvitec.cpt.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.deeplink.AppDeepLink;

public class AppsFlyerDeepLinkActivity extends AppActivity {
    @Override
    public void onResume() {
        super.onResume();
        // Checking onResume together with onNewIntent's setIntent means a link delivered to an
        // existing instance is also handled.
        Uri uri = (getIntent() == null) ? null : getIntent().getData();
        if (AppDeepLink.isAppLink(uri)) {
            if (isTaskRoot()) {
                //如果是唯一 Activity
                LaunchSplashActivity.start(this, uri.toString());
            } else {
                //如果不是唯一 Activity
                AppDeepLink.open(this, uri);
            }
        } else {
            LaunchSplashActivity.start(getContext());
        }
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //重新设置 Intent
        setIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
