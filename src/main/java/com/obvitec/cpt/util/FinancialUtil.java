/*
 * Decides whether a moment falls on Sunday or Monday, the two days this code reports as weekend.
 * isWeekendInterestPending asks the server time API for an instant and zone, then passes the
 * answer to a WeekendCallback. It falls back to the device clock and default zone when the
 * response lacks a positive time or the request fails. The zone-based check resolves an empty zone
 * id to GMT.
 */
package com.obvitec.cpt.util;

import android.text.TextUtils;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.http.cptapi.ServerTimeApi;
import com.obvitec.cpt.http.model.HttpData;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Sunday/Monday checks, by server time or by the device clock.
 */
public final class FinancialUtil {
    private FinancialUtil() {
    }

    public static boolean isWeekendAtZone(long instantMillis, String zoneId) {
        return isWeekendInZone(instantMillis, zoneId);
    }

    public static boolean isWeekendNow() {
        return isWeekendToday();
    }

    /** True when the instant falls on a Sunday or Monday in the given zone (GMT when empty). */
    public static boolean isWeekendInZone(long instantMillis, String zoneId) {
        // The calendar is built in the target zone, so one instant can land on different weekdays.
        // For example, Saturday 23:30 GMT gives false with zone GMT, but true in a zone one hour
        // ahead, where it is already Sunday 00:30.
        Calendar calendar = Calendar.getInstance(getTimeZone(zoneId));
        calendar.setTimeInMillis(instantMillis);
        int dow = calendar.get(Calendar.DAY_OF_WEEK);
        return dow == Calendar.SUNDAY || dow == Calendar.MONDAY;
    }

    public static boolean isWeekendToday() {
        // Uses the device's default time zone, so the answer follows the phone's settings rather
        // than the server's.
        int dow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return dow == Calendar.SUNDAY || dow == Calendar.MONDAY;
    }

    public static TimeZone getTimeZone(String zoneId) {
        if (TextUtils.isEmpty(zoneId)) {
            return TimeZone.getTimeZone("GMT");
        }
        // TimeZone.getTimeZone returns GMT for ids it does not recognise, so an unknown id behaves
        // like an empty one.
        return TimeZone.getTimeZone(zoneId);
    }

    /** Asks the server time API for the weekday; falls back to the device clock. */
    public static void isWeekendInterestPending(AppActivity activity, WeekendCallback callback) {
        EasyHttp.get(activity)
                .api(new ServerTimeApi())
                .request(new HttpCallback<HttpData<ServerTimeApi.Bean>>(activity) {

                    @Override
                    public void onSucceed(HttpData<ServerTimeApi.Bean> data) {
                        // A missing body, missing data or a time of zero or less is answered like
                        // a failed request.
                        if (data == null || data.getData() == null || data.getData().getTime() <= 0) {
                            callback.onResult(isWeekendToday());
                            return;
                        }
                        ServerTimeApi.Bean bean = data.getData();
                        callback.onResult(isWeekendInZone(bean.getTime(), bean.getTimeZone()));
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.onResult(isWeekendToday());
                    }
                });
    }

    public interface WeekendCallback {
        void onResult(boolean weekend);
    }
}
