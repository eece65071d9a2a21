package com.ixrevan.sns.internal.core.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * What one launch of the SDK was configured with: the API address, the applicant's access
 * token, the locale and the forced day/night mode. It is Parcelable so screens and services can
 * carry it; the host app's callbacks are kept in SdkState instead.
 */
public final class SNSSession implements Parcelable {

    @NonNull
    private final String url;
    @NonNull
    private final String accessToken;
    @NonNull
    private final String locale;
    @Nullable
    private final String dayNightMode;

    public SNSSession(@NonNull String url, @NonNull String accessToken, @NonNull String locale, @Nullable String dayNightMode) {
        this.url = url.endsWith("/") ? url : url + "/";
        this.accessToken = accessToken;
        this.locale = locale;
        this.dayNightMode = dayNightMode;
    }

    /** The API base address, ending with a slash. */
    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public String getAccessToken() {
        return accessToken;
    }

    /** The language tag, e.g. "en" or "zh-CN". */
    @NonNull
    public String getLocale() {
        return locale;
    }

    @NonNull
    public Locale toLocale() {
        return Locale.forLanguageTag(locale);
    }

    /** DAY, NIGHT, or null to follow the system. */
    @Nullable
    public String getDayNightMode() {
        return dayNightMode;
    }

    /** A copy carrying a renewed token. */
    @NonNull
    public SNSSession withAccessToken(@NonNull String token) {
        return new SNSSession(url, token, locale, dayNightMode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(accessToken);
        dest.writeString(locale);
        dest.writeString(dayNightMode);
    }

    public static final Creator<SNSSession> CREATOR = new Creator<SNSSession>() {
        @Override
        public SNSSession createFromParcel(Parcel in) {
            return new SNSSession(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public SNSSession[] newArray(int size) {
            return new SNSSession[size];
        }
    };
}
