package com.obvitec.cpt.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.MutableLiveData;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.language.MultiLanguages;
import com.hjq.toast.Toaster;
import com.obvitec.cpt.entity.IpRegionEntity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.event.HttpProxyEvent;
import com.obvitec.cpt.http.cptapi.IPRegionApi;
import com.obvitec.cpt.http.model.RequestHandler;
import com.obvitec.cpt.http.model.RequestServer;
import com.obvitec.cpt.manager.ActivityManager;
import com.obvitec.cpt.manager.SentryAttributionReporter;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.push.PushManager;
import com.obvitec.cpt.util.AppLanguage;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.DeviceInfoUtil;
import com.obvitec.cpt.util.UserUtil;
import com.obvitec.cpt.widget.CPTRefreshFooter;
import com.obvitec.cpt.widget.CPTRefreshHeader;
import com.obvitec.cpt.wsmanager.WsManagerHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The application: sets up storage, language, toasts, pull-to-refresh, the HTTP client with the
 * app's server, response handler and headers, and push; keeps app-wide state (the optional proxy,
 * the IP region, the install referrer).
 */
public final class AppApplication extends Application implements IRequestInterceptor {

    private static AppApplication sInstance;

    /** True while a trade request runs, so hold lists wait for the push instead of polling. */
    public boolean pushEnabled;

    /** The proxy requests go through when "use_http_proxy" is on; null otherwise. */
    public Proxy httpProxy;

    /** Install referrer parameters: null while loading, empty when there are none. */
    public final MutableLiveData<Map<String, ?>> referrerLiveData = new MutableLiveData<>();

    private IpRegionEntity mIpRegion;
    private SentryAttributionReporter mAttributionReporter;
    private String mEnv = "product";

    public static AppApplication getsInstance() {
        return sInstance;
    }

    /** Folder of cached images, ending with a separator. */
    public static String getImageCachePath() {
        File dir = new File(sInstance.getCacheDir(), "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(MultiLanguages.attach(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        MMKV.initialize(this);
        AppCompatDelegate.setDefaultNightMode(ConfigUtil.getCurrentNightMode());
        ActivityManager.getInstance().init(this);
        MultiLanguages.init(this);
        Toaster.init(this);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new CPTRefreshHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new CPTRefreshFooter(context));
        mAttributionReporter = new SentryAttributionReporter(new Handler(Looper.getMainLooper()));
        initHttp(null);
        configureHttpProxy();
        PushManager.init(this);
        setPushLanguage(this);
        requestIpRegion();
    }

    /** Installs the shared HTTP setup, through the proxy when one is given. */
    private void initHttp(Proxy proxy) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        if (proxy != null) {
            client.proxy(proxy);
        }
        EasyConfig.with(client.build())
                .setServer(new RequestServer())
                .setHandler(new RequestHandler(this))
                .setInterceptor(this)
                .into();
    }

    /** The headers every request carries: session token, tenant, language, client and version. */
    @Override
    public void interceptArguments(IRequestApi api, Map<String, Object> params, Map<String, String> headers) {
        Integer dataSource = UserUtil.getInstance().getUser() == null ? null
                : UserUtil.getInstance().getUser().getDataSource();
        String tenantId = dataSource == null ? ConfigUtil.getInstance().getDataSource() : String.valueOf(dataSource);
        boolean noTenant = TextUtils.isEmpty(tenantId) || "0".equals(tenantId);
        String version = String.valueOf(AppConfig.getVersionCode());
        headers.put("Token", UserUtil.getInstance().getUserId());
        headers.put("X-Tenant-Id", noTenant ? "1" : tenantId);
        headers.put("X-Tenant-Name", !noTenant && "2".equals(tenantId) ? "cpti" : "cpta");
        headers.put("lang", AppLanguage.serverCode(this));
        headers.put("clientType", "5");
        headers.put("app-channel", "appstore");
        headers.put("software-version", version);
        headers.put("version", version);
        headers.put("appVersion", version);
        headers.put("versionName", AppConfig.getVersionName());
        headers.put("user-agent", DeviceInfoUtil.getDeviceInfo(this));
    }

    /**
     * Follows the "use_http_proxy" setting: builds the proxy off the main thread, rebuilds the
     * HTTP client through it (or without one) and posts HttpProxyEvent.
     */
    public void configureHttpProxy() {
        if (!SPUtils.getInstance().getBoolean("use_http_proxy", false)) {
            if (httpProxy != null) {
                httpProxy = null;
                initHttp(null);
                EventBus.getDefault().post(new HttpProxyEvent());
            }
            return;
        }
        new Thread(() -> {
            Proxy proxy = WsManagerHelper.createSocksProxy();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!SPUtils.getInstance().getBoolean("use_http_proxy", false)) {
                    return;
                }
                httpProxy = proxy;
                initHttp(proxy);
                EventBus.getDefault().post(new HttpProxyEvent());
            });
        }).start();
    }

    /** Sets the push alias and tags for the app's language. */
    public void setPushLanguage(Context context) {
        PushManager.setLanguageAlias(context);
    }

    /** Records the environment; analytics starts only when AppConfig enables it. */
    public void initSensorsData(String env) {
        mEnv = env;
    }

    /** Reports a login or registration with the attribution data that comes with it. */
    public void reportAuthAttribution(SentryAttributionReporter.AuthAction action, UserInfoEntity user) {
        if (user != null) {
            mAttributionReporter.reportUser(action, user, mEnv);
        }
    }

    /** The country of this device's IP address, or null while unknown. */
    public IpRegionEntity getIpRegion() {
        return mIpRegion;
    }

    private void requestIpRegion() {
        EasyHttp.get(new ApplicationLifecycle())
                .api(new IPRegionApi())
                .request(new HttpCallback<IpRegionEntity>(null) {
                    @Override
                    public void onSucceed(IpRegionEntity result) {
                        mIpRegion = result;
                    }
                });
    }

    /** Reads the install referrer once into referrerLiveData (null while it loads). */
    public void loadReferrer() {
        referrerLiveData.setValue(null);
        InstallReferrerClient client = InstallReferrerClient.newBuilder(this).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                Map<String, Object> params = new HashMap<>();
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        ReferrerDetails details = client.getInstallReferrer();
                        params.put("install_referrer", details.getInstallReferrer());
                        params.put("referrer_click_timestamp_seconds", details.getReferrerClickTimestampSeconds());
                        params.put("install_begin_timestamp_seconds", details.getInstallBeginTimestampSeconds());
                    } catch (Exception ignored) {
                        // An unreadable referrer counts as none.
                    }
                }
                client.endConnection();
                mAttributionReporter.updateInstallReferrerAttribution(params);
                referrerLiveData.postValue(params);
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                referrerLiveData.postValue(new HashMap<>());
            }
        });
    }
}
