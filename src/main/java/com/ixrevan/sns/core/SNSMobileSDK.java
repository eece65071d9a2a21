package com.ixrevan.sns.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler;
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler;
import com.ixrevan.sns.core.data.model.DayNightMode;
import com.ixrevan.sns.internal.core.common.SNSSession;
import com.ixrevan.sns.internal.core.common.SdkState;

import java.util.Locale;

/**
 * The SDK's entry point: configure it with the Builder, then launch() opens the SDK's own
 * activity, which walks the applicant through the verification steps. State changes come back
 * through the SNSStateChangedHandler; an expired token is renewed through the
 * TokenExpirationHandler, off the main thread.
 */
public final class SNSMobileSDK {

    /** The SDK's activity, started by name. */
    public static final String SDK_ACTIVITY = "com.ixrevan.sns.internal.features.presentation.main.SNSAppActivity";
    /** System property that overrides the API address (res string sns_config_base_url). */
    public static final String PROPERTY_BASE_URL = "sns.baseUrl";

    private final Activity activity;
    private final String url;
    private final String accessToken;
    @Nullable
    private final TokenExpirationHandler tokenExpirationHandler;
    private final Locale locale;
    @Nullable
    private final SNSStateChangedHandler stateChangedHandler;
    @Nullable
    private final DayNightMode dayNightMode;

    private SNSMobileSDK(Builder builder) {
        this.activity = builder.activity;
        this.url = builder.url;
        this.accessToken = builder.accessToken;
        this.tokenExpirationHandler = builder.tokenExpirationHandler;
        this.locale = builder.locale;
        this.stateChangedHandler = builder.stateChangedHandler;
        this.dayNightMode = builder.dayNightMode;
    }

    /** Opens the SDK's activity for this configuration. */
    public void launch() {
        SNSSession session = new SNSSession(url, accessToken, locale.toLanguageTag(),
                dayNightMode != null ? dayNightMode.name() : null);
        SdkState.init(session, tokenExpirationHandler, stateChangedHandler);
        Intent intent = new Intent().setClassName(activity, SDK_ACTIVITY);
        activity.startActivity(intent);
    }

    /** Collects the SDK's configuration. */
    public static final class Builder {

        private final Activity activity;
        private String url;
        private String accessToken;
        private TokenExpirationHandler tokenExpirationHandler;
        private Locale locale = Locale.getDefault();
        private SNSStateChangedHandler stateChangedHandler;
        private DayNightMode dayNightMode;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
        }

        public Builder withAccessToken(@NonNull String accessToken, @NonNull TokenExpirationHandler onTokenExpiration) {
            this.accessToken = accessToken;
            this.tokenExpirationHandler = onTokenExpiration;
            return this;
        }

        public Builder withLocale(@NonNull Locale locale) {
            this.locale = locale;
            return this;
        }

        public Builder withStateChangedHandler(@Nullable SNSStateChangedHandler handler) {
            this.stateChangedHandler = handler;
            return this;
        }

        public Builder withForcedDayNightMode(@Nullable DayNightMode mode) {
            this.dayNightMode = mode;
            return this;
        }

        /** Throws IllegalArgumentException when no access token was given. */
        public SNSMobileSDK build() {
            if (TextUtils.isEmpty(accessToken)) {
                throw new IllegalArgumentException("An access token is required");
            }
            url = System.getProperty(PROPERTY_BASE_URL);
            if (TextUtils.isEmpty(url)) {
                url = activity.getString(R.string.sns_config_base_url);
            }
            return new SNSMobileSDK(this);
        }
    }
}
