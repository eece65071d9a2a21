/*
 * Sends analytics events to AppsFlyer for the app's install, login, registration, KYC, deposit and
 * withdrawal steps. Each event method fills a small map of its own fields and hands it to
 * sendAppsflyerEvent. That method adds device and app fields and logs the event only when the
 * stored app environment is production. Several methods read the current user's id from UserUtil,
 * and send an empty string when no user info is loaded. Most event names come from the public
 * constants, while loginEvent passes its name as a literal.
 */
package com.obvitec.cpt.util;

import android.os.Build;

import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.language.MultiLanguages;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.other.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerUtils {
    /**
     * Event names exactly as AppsFlyer receives them; changing a value changes the name under
     * which that event is reported.
     */
    public static final String installEventName = "af_install";
    public static final String regStartEventName = "af_reg_start";
    public static final String regVcodeSentEventName = "af_reg_vcode_sent";
    public static final String demoAccountOpenEventName = "af_demo_account_open";
    public static final String demoTradeEventName = "af_demo_trade";
    public static final String kycStartEventName = "af_kyc_start";
    public static final String kycSubmitEventName = "af_kyc_submit";
    public static final String kycApprovedEventName = "af_kyc_approved";
    public static final String kycRejectedEventName = "af_kyc_rejected";
    public static final String depositClickEventName = "af_deposit_click";
    public static final String depositAttemptEventName = "af_deposit_attempt";
    public static final String purchaseEventName = "af_purchase";
    public static final String firstDepositEventName = "af_first_deposit";
    public static final String depositFailedEventName = "af_deposit_failed";
    public static final String firstTradeEventName = "af_first_trade";
    public static final String tradeExecutedEventName = "af_trade_executed";
    public static final String withdrawalRequestEventName = "af_withdrawal_request";


    /**
     * Reports the install with the platform, the device IP and the app's language code; the true
     * argument asks NetworkUtils for an IPv4 address.
     */
    public static void installEvent() {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("af_platform", "Android");
        eventMap.put("af_ip", NetworkUtils.getIPAddress(true));
        // The language comes from MultiLanguages' app-level setting rather than the system locale,
        // e.g. "en".
        eventMap.put("af_lang", MultiLanguages.getAppLanguage(AppApplication.getsInstance().getApplicationContext()).getLanguage());
        sendAppsflyerEvent(installEventName, eventMap);
    }


    /**
     * Logs "af_login" with the user id as text; without user info in UserUtil the id is an empty
     * string, so call this after the user info is stored.
     */
    public static void loginEvent() {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("af_customer_user_id", UserUtil.getInstance().getUserInfo() == null ? "" : String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()));
        sendAppsflyerEvent("af_login", eventMap);
    }


    /**
     * reg_source carries the current user id, or an empty string when no user is loaded;
     * account_type is passed through as given.
     */
    public static void registStartEvent(String accountType) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("reg_source", UserUtil.getInstance().getUserInfo() == null ? "" : String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()));
        eventMap.put("account_type", accountType);
        sendAppsflyerEvent(regStartEventName, eventMap);
    }


    /**
     * method is sent unchanged as af_registration_method.
     */
    public static void registSendCodeEvent(String method) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("af_registration_method", method);
        sendAppsflyerEvent(regVcodeSentEventName, eventMap);
    }


    public static void kycStartEvent() {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("af_customer_user_id", UserUtil.getInstance().getUserInfo() == null ? "" : String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()));
        sendAppsflyerEvent(kycStartEventName, eventMap);
    }


    /**
     * is_auto_review is always sent as "No"; docType is passed through as given.
     */
    public static void kycSubmitEvent(String docType) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("doc_type", docType);
        eventMap.put("is_auto_review", "No");
        sendAppsflyerEvent(kycSubmitEventName, eventMap);
    }


    /**
     * Amount and currency are strings sent unchanged, with no parsing or formatting here, so
     * callers supply them already formatted.
     */
    public static void depositAttemptEvent(String method, String amount, String currency) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("af_content_id", method);
        eventMap.put("af_currency", currency);
        eventMap.put("amount", amount);
        sendAppsflyerEvent(depositAttemptEventName, eventMap);
    }


    public static void depositClickEvent() {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("af_customer_user_id", UserUtil.getInstance().getUserInfo() == null ? "" : String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()));
        sendAppsflyerEvent(depositClickEventName, eventMap);
    }


    /**
     * The withdrawal amount is sent under af_revenue together with its currency.
     */
    public static void withdrawalRequest(String amount, String currency) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("af_revenue", amount);
        eventMap.put("af_currency", currency);
        sendAppsflyerEvent(withdrawalRequestEventName, eventMap);
    }


    /**
     * Builds the payload for every event: fixed device and app fields first, then the caller's
     * values.
     */
    public static void sendAppsflyerEvent(String event, Map<String, String> values) {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("device_id", DeviceUtils.getUniqueDeviceId());
        eventMap.put("platform", "android");
        eventMap.put("system_version", DeviceUtils.getSDKVersionName());
        eventMap.put("phone_model", DeviceUtils.getModel());
        eventMap.put("phone_brand", Build.BRAND);
        eventMap.put("app_version", AppConfig.getVersionName());
        // putAll runs after the base fields, so a caller key with the same name, such as
        // "platform", replaces the base value; null or empty values send only the base fields.
        if (values != null && !values.isEmpty()) {
            eventMap.putAll(values);
        }
        // Logging happens only when SPUtils' "app_env" is "product"; an unset value counts as
        // "product", and under any other environment the map is built and then dropped.
        if (SPUtils.getInstance().getString("app_env", "product").equals("product")) {
            AppsFlyerLib.getInstance().logEvent(AppApplication.getsInstance().getApplicationContext(), event, eventMap);
        }
    }

}
