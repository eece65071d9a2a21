package com.ixrevan.sns.internal.core.domain;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.ixrevan.sentry.CrashReportingConfig;
import com.ixrevan.sns.internal.core.analytics.Analytics;
import com.ixrevan.sns.internal.core.common.AppConfig;
import com.ixrevan.sns.internal.core.common.LogUploader;
import com.ixrevan.sns.internal.core.common.SNSSession;
import com.ixrevan.sns.internal.core.common.SdkState;
import com.ixrevan.sns.internal.features.data.repository.analytics.TrackingApi;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantApi;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRemoteDataSource;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantResourceApi;
import com.ixrevan.sns.internal.features.data.repository.applicant.EkycApi;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.common.SnsApi;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.data.repository.extensions.ConfigExtensions;
import com.ixrevan.sns.internal.features.data.repository.navigation.NavigationService;
import com.ixrevan.sns.internal.features.domain.DocumentStatusProvider;
import com.ixrevan.sns.internal.log.cacher.EventSender;
import com.ixrevan.sns.internal.log.cacher.LogCache;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.OkHttpClient;

/**
 * The dependencies of one SDK session, built from the launch's session: the HTTP setup, the
 * repositories (created on first use) and the shared state of the screens.
 */
public final class ServiceLocator {

    public final Context context;
    public final SNSSession session;
    public final ApiCredentials apiCredentials;
    public final ApiSettings apiSettings;
    public final OkHttpClient requestClient;
    public final SdkSession sdkSession;
    /** Formats and reads session settings for the phone steps (the session itself). */
    public final ConfigExtensions phoneFormatter;
    public final SdkSession.Settings settings;
    public final Analytics analytics;
    public final CrashReportingConfig crashReportingConfig;
    /** The phone number being verified, shared by the phone steps. */
    public final MutableStateFlow<String> phoneFlowState = StateFlowKt.MutableStateFlow(null);

    public final Lazy<CommonRepository> commonRepository;
    public final Lazy<DynamicRepository> dynamicRepository;
    public final Lazy<ApplicantRepository> applicantRepository;
    public final Lazy<DocumentStatusProvider> documentStatusProvider;
    public final Lazy<AppConfig> appConfig;
    /** Per-step state that outlives a step's screens. */
    public final Lazy<Map<String, Object>> stateMap;
    /** Instruction screens already shown in this session. */
    public final Lazy<Set<String>> instructionSet;
    public final Lazy<EventSender> lazyEventSender;
    public final Lazy<String> fingerprint;
    public final Lazy<CameraInfo> cameraInfo;

    public ServiceLocator(Context context, SNSSession session) {
        this.context = context.getApplicationContext();
        this.session = session;
        this.apiCredentials = new ApiCredentials();
        this.apiSettings = new ApiSettings(session.getUrl(), session.getLocale(), apiCredentials);
        this.requestClient = apiSettings.client;
        this.sdkSession = new SdkSession(this.context, session);
        this.phoneFormatter = sdkSession;
        this.settings = sdkSession.getSettings();
        this.analytics = new Analytics(apiSettings.create(TrackingApi.class), () -> String.valueOf(SdkState.session != null ? SdkState.session.getAccessToken().hashCode() : 0));
        Analytics.setCurrent(analytics);
        this.crashReportingConfig = new CrashReportingConfig(true, "sdk");
        SnsApi snsApi = apiSettings.create(SnsApi.class);
        String lang = session.toLocale().getLanguage();
        this.commonRepository = LazyKt.lazy(() -> new CommonRepository(snsApi, apiSettings.create(NavigationService.class), apiSettings.create(ApplicantApi.class), lang));
        this.dynamicRepository = LazyKt.lazy(() -> new DynamicRepository(snsApi, lang));
        this.applicantRepository = LazyKt.lazy(() -> new ApplicantRepository(new ApplicantRemoteDataSource(
                apiSettings.create(ApplicantApi.class), apiSettings.create(ApplicantResourceApi.class), apiSettings.create(EkycApi.class))));
        this.documentStatusProvider = LazyKt.lazy(() -> new DocumentStatusProvider(commonRepository.getValue()));
        this.appConfig = LazyKt.lazy(AppConfig::new);
        this.stateMap = LazyKt.lazy(ConcurrentHashMap::new);
        this.instructionSet = LazyKt.lazy(ConcurrentHashMap::newKeySet);
        this.lazyEventSender = LazyKt.lazy(() -> new LogCache("SNSCrashEvents",
                new LogUploader(this.context, session.getUrl(), apiSettings, apiCredentials), this.context.getCacheDir(), 12));
        this.fingerprint = LazyKt.lazy(() -> Build.MANUFACTURER + "/" + Build.MODEL + "/"
                + Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID));
        this.cameraInfo = LazyKt.lazy(() -> CameraInfo.Companion.of(this.context));
    }
}
