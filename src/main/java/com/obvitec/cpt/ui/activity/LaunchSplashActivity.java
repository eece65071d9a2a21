/*
 * Shows a full-screen splash for 4 seconds, then opens the main screen and, if a push or deep-link
 * route was found, the routed page on top of it. initView resolves the route into mPushRouter and
 * mPushExtras, and onNewIntent resolves it again; startMainActivity reads those fields when the
 * timer fires. initData sends the two config requests without waiting for them, so the main screen
 * can open before either response is stored. The back key does nothing, so the timer is the only
 * way forward, and onDestroy cancels it so a destroyed splash cannot still navigate.
 */
package com.obvitec.cpt.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.R;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.deeplink.AppDeepLink;
import com.obvitec.cpt.entity.CptConfigEntity;
import com.obvitec.cpt.entity.DefaultTradeEnvEntity;
import com.obvitec.cpt.greendao.GreenDBUtils;
import com.obvitec.cpt.http.cptapi.DefaultTradeEnvApi;
import com.obvitec.cpt.http.cptapi.PublicConfigApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.push.PushLaunchData;
import com.obvitec.cpt.push.PushManager;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.JumpUtil;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.wsmanager.WsManagerHelper;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

public class LaunchSplashActivity extends AppActivity {

    private Timer mTimer;
    /**
     * Route and extras shared between handlePushClick, which fills them, and startMainActivity,
     * which reads them; an empty route means no page is opened beyond MainActivity.
     */
    private String mPushRouter;
    private JSONObject mPushExtras;

    public static void start(Context context) {
        start(context, null);
    }

    /**
     * A non-Activity context has no task to start into, so NEW_TASK is added; the deep-link extra
     * is only attached when non-empty, which handlePushClick then reads back under the same key.
     */
    public static void start(Context context, String deepLinkRouter) {
        Intent intent = new Intent(context, LaunchSplashActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(deepLinkRouter)) {
            intent.putExtra("app_deep_link", deepLinkRouter);
        }
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        // Hides both the status and navigation bars so the splash layout fills the screen.
        return super.createStatusBarConfig()
                .hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cpt_activity_launch_splash;
    }

    @Override
    public void initActivity() {
        // 避免从桌面启动程序后，会重新实例化入口类的activity
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            // Only a launcher MAIN intent arriving in an existing task closes this instance, so
            // tapping the launcher icon returns to the running app; push or deep-link intents
            // still run the splash.
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction())) {
                finish();
                return;
            }
        }
        super.initActivity();
    }

    @Override
    public void initData() {
        // Fire-and-forget: each callback writes into ConfigUtil when it arrives, and the 4000 ms
        // timer does not wait for either response.
        requestPublicConfig();
        requestDefaultAccountEnv();
        GreenDBUtils.getInstance().fetchApplyFreePermission();
        GreenDBUtils.getInstance().fetchMenuPermissions();
    }

    @Override
    public void initView() {
        handlePushClick();
        mTimer = new Timer();
        // The TimerTask runs on the Timer's own thread, not the UI thread, so enterMain and the
        // navigation it starts are called from that thread after 4000 ms.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                enterMainScreen(LaunchSplashActivity.this);
            }
        }, 4000);
    }

    @Override
    public void onBackPressed() {
    }

    @Deprecated
    @Override
    public void onDestroy() {
        // Cancelling drops the pending task so enterMain is not called on a destroyed activity;
        // the field is cleared to mark that the timer is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes handlePushClick read the new intent through getIntent.
        setIntent(intent);

        handlePushClick();
    }

    /**
     * Push data wins: the deep-link extra is only parsed when no route was set. The fields are
     * never reset, so a route from an earlier intent survives a later intent that carries none.
     */
    private void handlePushClick() {
        PushLaunchData launchData = new PushLaunchData();
        // The badge is cleared on every call, whether or not the intent came from a push.
        PushManager.getInstance().clearBadge(this);
        if (PushManager.getInstance().parseLaunchIntent(getIntent(), launchData)) {
            mPushRouter = launchData.url;
            mPushExtras = launchData.extras;
            // 统计推送点击事件
            SensorsDataUtils.trackPushClickedEvent();
            LogUtils.w("msg content is " + mPushExtras);
        }
        if (TextUtils.isEmpty(mPushRouter)) {
            AppDeepLink.Target target = AppDeepLink.parse(getIntent().getStringExtra("app_deep_link"));
            if (target != null) {
                mPushRouter = target.destination;
                mPushExtras = target.params;
            }
        }
    }

    /**
     * 进入主界面
     */
    public static void enterMainScreen(LaunchSplashActivity activity) {
        activity.enterMain();
    }

    private void enterMain() {
        // Every launch writes "product" as the environment with a synchronous commit and sets up
        // analytics with it before navigating.
        SPUtils.getInstance().put("app_env", "product", true);
        AppApplication.getsInstance().initSensorsData("product");

        startMainActivity();
    }

    private void requestDefaultAccountEnv() {
        EasyHttp.get(this)
                .api(new DefaultTradeEnvApi())
                .request(new HttpCallback<HttpData<DefaultTradeEnvApi.Bean>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<DefaultTradeEnvApi.Bean> result) {
                        // Either a null wrapper or null data skips both writes, leaving any
                        // earlier trade environments unchanged.
                        DefaultTradeEnvApi.Bean bean = result == null ? null : result.getData();
                        if (bean != null) {
                            ConfigUtil.getInstance().setDefaultTradeEnv(new DefaultTradeEnvEntity(
                                    bean.getEnv(),
                                    bean.getPlatform(),
                                    bean.getGroup(),
                                    bean.getBusinessType()
                            ));
                            // Same env, platform and business type as above; only the group field
                            // differs, taken from the stock group.
                            ConfigUtil.getInstance().setDefaultTradeStockEnv(new DefaultTradeEnvEntity(
                                    bean.getEnv(),
                                    bean.getPlatform(),
                                    bean.getStockGroup(),
                                    bean.getBusinessType()
                            ));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    private void requestPublicConfig() {
        EasyHttp.get(this)
                .api(new PublicConfigApi())
                .request(new HttpCallback<HttpData<CptConfigEntity>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<CptConfigEntity> result) {
                        // Only the wrapper is checked, so a null getData() is still passed to
                        // setPublicConfig.
                        if (result != null) {
                            ConfigUtil.getInstance().setPublicConfig(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    private void startMainActivity() {
        // Keeps the websocket alive before MainActivity starts.
        WsManagerHelper.getInstance().keepWsAlive(getContext(), true);
        MainActivity.start(getContext());

        // A missing key reads as true, so the first run counts as first launch; the flag is
        // cleared at once, so when that first launch carries a route the guide is skipped and
        // never shown later.
        boolean firstLaunch = SPUtils.getInstance().getBoolean("first_launch_app", true);
        if (firstLaunch) {
            SPUtils.getInstance().put("first_launch_app", false, true);
        }
        // 处理跳转链接
        if (!TextUtils.isEmpty(mPushRouter)) {
            // Started after MainActivity so the routed page sits above it; the guide is the
            // fallback only when no route exists.
            JumpUtil.jumpTo(getContext(), mPushRouter, mPushExtras);
        } else if (firstLaunch) {
            LaunchGuideActivity.start(getContext());
        }
        finish();
    }
}
