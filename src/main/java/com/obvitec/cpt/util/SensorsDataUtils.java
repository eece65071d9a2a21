/*
 * Reports user actions as named analytics events through the Sensors Data Android SDK. Every
 * public static method first returns at once when AppConfig.isSensorsDataEnable() is false.
 * Otherwise it builds a fresh JSONObject from its arguments, mostly adding a key only when the
 * argument is non-null, stamps "device" as "Android APP", and passes the object with one of the
 * event-name constants to SensorsDataAPI.sharedInstance().track. The class keeps no mutable state
 * of its own, so its methods can be called in any order. Amounts, prices and rates arrive as
 * strings and are sent twice: as given, and as a parsed double under a key ending in "_num".
 */
package com.obvitec.cpt.util;

import com.obvitec.cpt.other.AppConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * A static-only helper in which each method maps one screen action to exactly one track call.
 * Callers pass null for any property they lack, and that key is then left out of the event.
 */
public class SensorsDataUtils {


    /**
     * Each tracking method sends exactly one of these constants as the event name, and the strings
     * go out verbatim, so editing a value renames the event itself, not just the Java field. This
     * one is sent by trackVerificationCodeEvent.
     */
    public static final String verificationCodeGetEvent = "VerificationCodeGet";
    /**
     * Sent by trackRegistEvent.
     */
    public static final String registerSubmitEvent = "RegisterSubmit";
    public static final String loginSubmitEvent = "LoginSubmit";
    public static final String accountOpenSubmitEvent = "AccountOpenSubmit";
    public static final String kycSubmitEvent = "KYCSubmit";
    /**
     * Sent by trackFaceVerifyEvent.
     */
    public static final String facialRecognitionSubmitEvent = "FacialRecognitionSubmit";
    /**
     * Sent by trackDepositPrepareEvent, which reports only the page name.
     */
    public static final String paymentDepositTriggerEvent = "PaymentDepositTrigger";
    public static final String paymentDepositSubmitEvent = "PaymentDepositSubmit";
    /**
     * Sent by trackDepositToPayEvent, which carries the same deposit properties as
     * PaymentDepositSubmit plus an order ID.
     */
    public static final String paymentClickEvent = "PaymentClick";
    public static final String paymentDepositCancelEvent = "PaymentDepositCancel";
    /**
     * Sent by trackWithdrawPrepareEvent.
     */
    public static final String paymentWithdrawTriggerEvent = "PaymentWithdrawTrigger";
    public static final String paymentWithdrawSubmitEvent = "PaymentWithdrawSubmit";
    public static final String paymentWithdrawCancelEvent = "PaymentWithdrawCancel";
    /**
     * Sent by trackTransferSubmitEvent.
     */
    public static final String transferAccountSubmitEvent = "TransferAccountSubmit";
    public static final String tradeSubmitEvent = "TradeSubmit";
    public static final String closeTradeSubmitEvent = "CloseTradeSubmit";
    public static final String tradeOperationSubmitEvent = "TradeOperationSubmit";
    /**
     * Sent by trackActivityClickEvent.
     */
    public static final String activityListItemClickEvent = "ActivityLlistItemClick";
    /**
     * Sent by trackActivityBrowserEvent.
     */
    public static final String activityDetailPageViewEvent = "ActivityDetailPageView";
    /**
     * Sent by trackHomeBannerEvent, which builds the same keys as the banner click method, so only
     * the event name separates an exposure from a click.
     */
    public static final String activityBannerExpoEvent = "ActivityBannerExpo";
    /**
     * Sent by trackHomeBannerClickEvent.
     */
    public static final String activityBannerClickEvent = "ActivityBannerClick";
    /**
     * Sent by trackUcardAddEvent.
     */
    public static final String addUCardOpenEvent = "AddUCardOpen";
    public static final String addBankSubmitEvent = "AddBankSubmit";
    public static final String addWalletSubmitEvent = "AddWalletSubmit";
    /**
     * Sent by trackPushClickedEvent, whose only property is the device.
     */
    public static final String appPushEvent = "AppPush";
    public static final String marketDashboardActionEvent = "MarketDashboardAction";

    /**
     * App获取验证码
     *
     * @param verificationType 验证类型
     * @param businessType     业务类型
     * @param isSuccess        是否成功
     * @param failReason       失败原因
     */
    public static void trackVerificationCodeEvent(String verificationType, String businessType, boolean isSuccess, String failReason) {
        // AppConfig is asked on every call, so a change to the switch applies to the next event.
        // When it is false, no properties are built and nothing is sent.
        if (AppConfig.isSensorsDataEnable()==false) return;
        // JSONObject.put declares the checked JSONException, so the whole build-and-send must sit
        // inside this try. Catching Exception also absorbs NumberFormatException and any runtime
        // failure thrown by the SDK call, so tracking never propagates an error to the caller.
        try {
            // A new object is made per call and never stored, so separate events never share or
            // leak properties into one another.
            JSONObject properties = new JSONObject();
            /*验证类型*/
            if (verificationType != null)
                properties.put("verification_type", verificationType);

            /*业务类型*/
            if (businessType != null)
                properties.put("business_type", businessType);

            /*是否成功
            Value：成功 / 失败*/
            properties.put("is_success", isSuccess ? "Success" : "Fail");

            /*和is_success成功/失败息息相关
            若为fail则记录失败原因*/
            if (failReason != null)
                properties.put("reason", failReason);

            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            // Example: ("SMS", "Login", false, "timeout") sends VerificationCodeGet with
            // verification_type, business_type, is_success "Fail", reason "timeout" and device.
            // The reason key depends only on failReason being non-null, not on isSuccess, so a
            // non-null reason is sent even with "Success".
            SensorsDataAPI.sharedInstance().track(verificationCodeGetEvent, properties);
        } catch (Exception e) {
            // Only the stack trace is printed. The caller gets no return value or exception
            // telling it that the event was not sent, and no retry happens here.
            e.printStackTrace();
        }
    }

    /**
     * App注册提交页
     *
     * @param pageName        页面名称
     * @param utmChannel      被用户识别的渠道名称,例如品牌
     * @param utmSource       广告来源
     * @param utmMedium       媒介类型
     * @param utmAdgroupId    广告组ID
     * @param utmAdgroup      广告组
     * @param utmCampaignId   广告系列ID
     * @param utmCampaign     广告系列
     * @param utmTerm         字词
     * @param utmContentId    内容ID
     * @param utmContent      内容
     * @param utmPlacement    广告位
     * @param utmDevice       设备
     * @param registerIentity 注册身份
     * @param registerMethod  注册方式
     * @param platform        平台
     * @param system          系统
     * @param inviter         邀请人
     * @param countryRegion   国家地区
     */
    public static void trackRegistEvent(String pageName, String utmChannel,
                                        String utmSource, String utmMedium,
                                        String utmAdgroupId, String utmAdgroup,
                                        String utmCampaignId, String utmCampaign,
                                        String utmTerm, String utmContentId,
                                        String utmContent, String utmPlacement,
                                        String utmDevice, String registerIentity,
                                        String registerMethod, String platform,
                                        String system, String inviter,
                                        String countryRegion) {
        // All nineteen parameters are Strings, so swapping two of them at a call site still
        // compiles and sends each value under the other's key. When the switch is off, none of
        // them is looked at.
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            // Each argument has its own key, for example utmAdgroupId to utm_adgroup_id and
            // registerIentity to register_identity. Every one is optional, so a call with all
            // nulls still sends RegisterSubmit carrying only the device.
            JSONObject properties = new JSONObject();

            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);


            /*产品渠道*/
            if (utmChannel != null)
                properties.put("utm_channel", utmChannel);

            /*广告来源*/
            if (utmSource != null)
                properties.put("utm_source", utmSource);

            /*媒介类型*/
            if (utmMedium != null)
                properties.put("utm_medium", utmMedium);


            /*广告组ID*/
            if (utmAdgroupId != null)
                properties.put("utm_adgroup_id", utmAdgroupId);

            /*广告组*/
            if (utmAdgroup != null)
                properties.put("utm_adgroup", utmAdgroup);

            /*广告系列ID*/
            if (utmCampaignId != null)
                properties.put("utm_campaign_id", utmCampaignId);

            /*广告系列*/
            if (utmCampaign != null)
                properties.put("utm_campaign", utmCampaign);



            /*搜索字词*/
            if (utmTerm != null)
                properties.put("utm_term", utmTerm);

            /*内容ID*/
            if (utmContentId != null)
                properties.put("utm_content_id", utmContentId);

            /*内容*/
            if (utmContent != null)
                properties.put("utm_content", utmContent);



            /*广告位*/
            if (utmPlacement != null)
                properties.put("utm_placement", utmPlacement);

            /*设备*/
            if (utmDevice != null)
                properties.put("utm_device", utmDevice);


            /*注册身份*/
            if (registerIentity != null)
                properties.put("register_identity", registerIentity);

            /*注册方式*/
            if (registerMethod != null)
                properties.put("register_method", registerMethod);


            /*平台*/
            if (platform != null)
                properties.put("platform", platform);

            /*操作系统*/
            if (system != null)
                properties.put("system", system);



            /*邀请人*/
            if (inviter != null)
                properties.put("inviter", inviter);

            /*国家地区*/
            if (countryRegion != null)
                properties.put("country_region", countryRegion);

            // Unlike platform and system, which come from the caller, device is the same fixed
            // literal used by every method. No argument writes this key, so nothing here overrides
            // it.
            properties.put("device", "Android APP");
            SensorsDataAPI.sharedInstance().track(registerSubmitEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * App登陆
     *
     * @param pageName  页面名称
     * @param loginType 登录方式
     */
    public static void trackLoginEvent(String pageName, String loginType) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            // login_identity is always "Individual Client", whatever the arguments are; only
            // page_name and login_type depend on the caller.
            JSONObject properties = new JSONObject();
            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);

            /*登陆身份*/
            properties.put("login_identity", "Individual Client");

            /*登陆方式*/
            if (loginType != null)
                properties.put("login_type", loginType);

            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            SensorsDataAPI.sharedInstance().track(loginSubmitEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * App开户提交页
     */
    public static void trackOpenAccountEvent(String pageName, String platform, String businessType, String env, String accountCurrency) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            // Parameter names differ from the keys they fill: platform goes to selected_platform,
            // businessType to selected_business_type, and env to environment.
            JSONObject properties = new JSONObject();
            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);


            /*所属平台*/
            if (platform != null)
                properties.put("selected_platform", platform);

            /*业务类型*/
            if (businessType != null)
                properties.put("selected_business_type", businessType);


            /*交易环境*/
            if (env != null)
                properties.put("environment", env);

            /*账户货币*/
            if (accountCurrency != null)
                properties.put("account_currency", accountCurrency);


            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            SensorsDataAPI.sharedInstance().track(accountOpenSubmitEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * App KYC提交页
     *
     * @param baseInfo      基本信息
     * @param contactInfo   居住地信息
     * @param uploadDocuemt 上传文档
     * @param quest         问卷
     * @param signName      签名
     */
    public static void trackKYCSubmitEvent(String pageName, boolean baseInfo, boolean contactInfo, boolean uploadDocuemt, boolean quest, boolean signName) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            // Each boolean becomes "Yes" or "No", so these five flags are present on every call.
            // contactInfo feeds residence_information and uploadDocuemt feeds upload_socuments.
            // pageName is put without the null check the other methods use; org.json's put removes
            // the key when the value is null, so a null page simply leaves page_name out.
            JSONObject properties = new JSONObject();
            /*页面名称*/
            properties.put("page_name", pageName);


            /*基本信息*/
            properties.put("base_information", baseInfo ? "Yes" : "No");

            /*上传文档*/
            properties.put("upload_socuments", uploadDocuemt ? "Yes" : "No");


            /*居住地信息*/
            properties.put("residence_information", contactInfo ? "Yes" : "No");

            /*问卷*/
            properties.put("questionnaire", quest ? "Yes" : "No");


            /*是否签名*/
            properties.put("is_signname", signName ? "Yes" : "No");

            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            // Example: with baseInfo true and the other four flags false, KYCSubmit carries
            // base_information "Yes" and "No" for the remaining four.
            SensorsDataAPI.sharedInstance().track(kycSubmitEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * App人脸识别提交页
     */
    public static void trackFaceVerifyEvent(String pageName) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            // Only page_name and device go into FacialRecognitionSubmit; no outcome of the
            // recognition is part of this event.
            JSONObject properties = new JSONObject();
            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);



            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            SensorsDataAPI.sharedInstance().track(facialRecognitionSubmitEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * appPay入金触发页
     */
    public static void trackDepositPrepareEvent(String pageName) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            // Same shape as the face-verification event: a page name when one is given, plus the
            // device.
            JSONObject properties = new JSONObject();
            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);



            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            SensorsDataAPI.sharedInstance().track(paymentDepositTriggerEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a deposit submission. depositAmount, paymentAmount and rate each become a
     * text-plus-number pair, while the account, channel, network and currency arguments are copied
     * as given.
     */
    public static void trackDepositSubmitEvent(String pageName, String tradeAccountId, String tradeAccountName,
                                               String payChannel, String walletNetwork, String depositAmount,
                                               String paymentAmount, String paymentCurrency, String rate,
                                               String accountCurrency) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            JSONObject properties = new JSONObject();
            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);


            /*账户ID*/
            if (tradeAccountId != null)
                properties.put("trade_account_id", tradeAccountId);

            /*账户名称*/
            if (tradeAccountName != null)
                properties.put("trade_account_name", tradeAccountName);


            /*通道类型*/
            if (payChannel != null)
                properties.put("pay_channel", payChannel);

            /*钱包网络*/
            if (walletNetwork != null)
                properties.put("wallet_network", walletNetwork);


            /*入金金额*/
            if (depositAmount != null)
                properties.put("deposit_amount", depositAmount);
            // Parsed copy for numeric analysis: "250.00" gives deposit_amount "250.00" and
            // deposit_amount_num 250.0. An empty, non-numeric or grouped value such as "1,000"
            // makes Double.parseDouble throw NumberFormatException. That jumps to the catch, so
            // the whole event is dropped rather than sent without this key.
            if (depositAmount != null)
            properties.put("deposit_amount_num", Double.parseDouble(depositAmount));


            /*折算金额*/
            if (paymentAmount != null)
                properties.put("payment_amount",paymentAmount);
            // Same text-plus-number pair as the deposit amount. Because deposit_amount_num is
            // parsed first, a bad depositAmount stops the build before paymentAmount is even read.
            if (paymentAmount != null)
                properties.put("payment_amount_num",Double.parseDouble(paymentAmount));
            /*折算币种*/
            if (paymentCurrency != null)
                properties.put("payment_currency",paymentCurrency);

            // accountCurrency is the last parameter but is put here. The position does not matter,
            // because a JSONObject's keys carry no order.
            if (accountCurrency != null)
                properties.put("account_currency",accountCurrency);

            /*汇率*/
            if (rate != null)
                properties.put("rate",rate);
            // Double.parseDouble also accepts "NaN" and "Infinity", but JSONObject.put rejects
            // non-finite doubles with JSONException. Such a rate therefore also ends in the catch,
            // and no event is sent.
            if (rate != null)
                properties.put("rate_num",Double.parseDouble(rate));

            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            // Reached only when every non-null numeric string parsed to a finite number. A null
            // amount or rate is simply absent from both of its keys.
            SensorsDataAPI.sharedInstance().track(paymentDepositSubmitEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the deposit submit properties plus order_id but sends them as PaymentClick. The
     * parameter account_currency lands under the key of the same name.
     */
    public static void trackDepositToPayEvent(String pageName, String orderId, String tradeAccountId,
                                              String tradeAccountName, String payChannel, String walletNetwork,
                                              String depositAmount, String paymentAmount, String payCurrency,
                                              String rate, String account_currency) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            JSONObject properties = new JSONObject();
            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);


            /*订单ID*/
            if (orderId != null)
                properties.put("order_id", orderId);


            /*账户ID*/
            if (tradeAccountId!= null)
                properties.put("trade_account_id", tradeAccountId);

            /*账户名称*/
            if (tradeAccountName != null)
                properties.put("trade_account_name", tradeAccountName);


            /*通道类型*/
            if (payChannel != null)
                properties.put("pay_channel", payChannel);

            /*钱包网络*/
            if (walletNetwork != null)
                properties.put("wallet_network", walletNetwork);


            /*入金金额*/
            if (depositAmount != null)
                properties.put("deposit_amount",depositAmount);
            // As in the submit event, deposit_amount_num is the parsed double of the same string:
            // "99.9" gives 99.9, and a null amount omits both keys instead of throwing.
            if (depositAmount != null)
                properties.put("deposit_amount_num",Double.parseDouble(depositAmount));

            /*折算金额*/
            if (paymentAmount != null)
                properties.put("payment_amount",paymentAmount);
            // The same parse rule applies here, so one unparsable string among the deposit amount,
            // payment amount and rate is enough to drop PaymentClick.
            if (paymentAmount != null)
                properties.put("payment_amount_num",Double.parseDouble(paymentAmount));

            /*折算币种*/
            if (payCurrency != null)
                properties.put("payment_currency",payCurrency);

            // Put only when given, so the event can carry this currency next to payment_currency,
            // which comes from payCurrency.
            if (account_currency != null)
                properties.put("account_currency",account_currency);

            /*汇率*/
            if (rate != null)
                properties.put("rate",rate);
            if (rate != null)
                properties.put("rate_num",Double.parseDouble(rate));

            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            SensorsDataAPI.sharedInstance().track(paymentClickEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a deposit cancellation. originAmount and orginCurrency fill the same payment_amount
     * and payment_currency keys that the other deposit events use, so all three deposit events
     * share one property set apart from order_id.
     */
    public static void trackDepositCancelEvent(String pageName, String orderId, String tradeAccountId,
                                               String tradeAccountName, String payChannel, String walletNetwork,
                                               String depositAmount, String originAmount, String orginCurrency,
                                               String rate, String accountCurrency) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            JSONObject properties = new JSONObject();
            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);


            /*订单ID*/
            if (orderId != null)
                properties.put("order_id", orderId);


            /*账户ID*/
            if (tradeAccountId!= null)
                properties.put("trade_account_id", tradeAccountId);

            /*账户名称*/
            if (tradeAccountName != null)
                properties.put("trade_account_name", tradeAccountName);


            /*通道类型*/
            if (payChannel != null)
                properties.put("pay_channel", payChannel);

            /*钱包网络*/
            if (walletNetwork != null)
                properties.put("wallet_network", walletNetwork);


            /*入金金额*/
            if (depositAmount != null)
                properties.put("deposit_amount",depositAmount);
            // Parsed under deposit_amount_num exactly as in the other deposit events; for example,
            // "0.5" becomes 0.5.
            if (depositAmount != null)
                properties.put("deposit_amount_num",Double.parseDouble(depositAmount));

            /*折算金额*/
            if (originAmount != null)
                properties.put("payment_amount",originAmount);
            // originAmount feeds payment_amount_num. A null leaves out both payment_amount keys,
            // and an unparsable value drops the whole cancel event.
            if (originAmount != null)
                properties.put("payment_amount_num",Double.parseDouble(originAmount));

            /*折算币种*/
            if (orginCurrency != null)
                properties.put("payment_currency",orginCurrency);

            if (accountCurrency != null)
                properties.put("account_currency",accountCurrency);

            /*汇率*/
            if (rate != null)
                properties.put("rate",rate);
            if (rate != null)
                properties.put("rate_num",Double.parseDouble(rate));


            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            // Sent as PaymentDepositCancel. Any exception raised above means this line is never
            // reached.
            SensorsDataAPI.sharedInstance().track(paymentDepositCancelEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * App 出金页
     */
    public static void trackWithdrawPrepareEvent(String pageName) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            // Only the page name and device go into PaymentWithdrawTrigger.
            JSONObject properties = new JSONObject();
            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);


            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            SensorsDataAPI.sharedInstance().track(paymentWithdrawTriggerEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Four of the arguments, getAmount, getRate, getCost and getReceive, become text-plus-number
     * pairs under withdraw_amount, rate, service_charge and received_amount. The rest are copied
     * as given.
     */
    public static void trackWithdrawSubmitEvent(String pageName, String tradeAccountId, String tradeAccountName,
                                                String getPayCurrency, String getAmount, String getRate,
                                                String getCost, String getReceive, String getReceiveAccountID,
                                                String getReceiveAccountName, String getAccountCurrency
    ) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            JSONObject properties = new JSONObject();
            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);


            /*账户ID*/
            if (tradeAccountId != null)
                properties.put("trade_account_id", tradeAccountId);

            /*账户名称*/
            if (tradeAccountName != null)
                properties.put("trade_account_name", tradeAccountName);


            /*折算币种*/
            if (getPayCurrency != null)
                properties.put("payment_currency", getPayCurrency);


            /*出金金额*/
            if (getAmount != null)
                properties.put("withdraw_amount",getAmount);
            // Example: getAmount "120", getCost "2.5" and getReceive "117.5" give
            // withdraw_amount_num 120.0, service_charge_num 2.5 and received_amount_num 117.5. The
            // code does not check that these numbers agree with one another.
            if (getAmount != null)
                properties.put("withdraw_amount_num",Double.parseDouble(getAmount));

            /*汇率*/
            if (getRate != null)
                properties.put("rate",getRate);
            // rate_num is the parsed rate, the same key pair used by the deposit and transfer
            // events.
            if (getRate != null)
                properties.put("rate_num",Double.parseDouble(getRate));

            /*手续费*/
            if (getCost != null)
                properties.put("service_charge",getCost);
            if (getCost != null)
                properties.put("service_charge_num",Double.parseDouble(getCost));

            /*折算金额*/
            if (getReceive != null)
                properties.put("received_amount",getReceive);
            // getReceive goes to received_amount, the same key the transfer event uses for its
            // converted amount.
            if (getReceive != null)
                properties.put("received_amount_num",Double.parseDouble(getReceive));

            /*收款账户ID*/
            if (getReceiveAccountID != null)
                properties.put("received_account_id", getReceiveAccountID);

            // Placed between the two receiving-account keys; JSONObject ignores insertion order,
            // so this placement has no effect on the event.
            if (getAccountCurrency != null)
                properties.put("account_currency", getAccountCurrency);

            /*收款账户名称*/
            if (getReceiveAccountName != null)
                properties.put("received_account_name", getReceiveAccountName);


            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            SensorsDataAPI.sharedInstance().track(paymentWithdrawSubmitEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same properties as trackWithdrawSubmitEvent plus order_id, sent as PaymentWithdrawCancel.
     * orderId is inserted as the second parameter, so every later argument sits one position
     * further on than in the submit method.
     */
    public static void trackWithdrawCancelEvent(String pageName, String orderId, String tradeAccountId,
                                                String tradeAccountName, String getPayCurrency, String getAmount,
                                                String getRate, String getCost, String getReceive,
                                                String getReceiveAccountID,String getReceiveAccountName, String getAccountCurrency
    ) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            JSONObject properties = new JSONObject();
            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);


            /*订单ID*/
            if (orderId != null)
                properties.put("order_id", orderId);

            /*账户ID*/
            if (tradeAccountId != null)
                properties.put("trade_account_id", tradeAccountId);

            /*账户名称*/
            if (tradeAccountName != null)
                properties.put("trade_account_name", tradeAccountName);


            /*折算币种*/
            if (getPayCurrency != null)
                properties.put("payment_currency", getPayCurrency);


            /*出金金额*/
            if (getAmount != null)
                properties.put("withdraw_amount", getAmount);
              // Parsed like the submit event's withdraw_amount_num. A null amount skips both keys,
              // while an empty string throws and drops the cancel event.
              if (getAmount != null)
                properties.put("withdraw_amount_num", Double.parseDouble(getAmount));

            /*汇率*/
            if (getRate != null)
                properties.put("rate", getRate);
              if (getRate != null)
                properties.put("rate_num", Double.parseDouble(getRate));

            /*手续费*/
            if (getCost != null)
                properties.put("service_charge", getCost);
              if (getCost != null)
                properties.put("service_charge_num", Double.parseDouble(getCost));

            /*折算金额*/
            if (getReceive != null)
                properties.put("received_amount", getReceive);
              // received_amount_num is the last numeric parse. After this point, the puts below
              // can only add plain strings.
              if (getReceive != null)
                properties.put("received_amount_num", Double.parseDouble(getReceive));


            /*收款账户ID*/
            if (getReceiveAccountID != null)
                properties.put("received_account_id", getReceiveAccountID);

            /*收款账户名称*/
            if (getReceiveAccountName!= null)
                properties.put("received_account_name", getReceiveAccountName);

            if (getAccountCurrency != null)
                properties.put("account_currency", getAccountCurrency);


            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            SensorsDataAPI.sharedInstance().track(paymentWithdrawCancelEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The from-account fills the trade_account keys and the to-account the received_account keys,
     * matching the withdraw events. getAmount becomes trans_amount and transAmount becomes
     * received_amount. isInsideAccount always yields is_sameuser "Yes" or "No".
     */
    public static void trackTransferSubmitEvent(String pageName, String fromAccountID, String fromAccountName,
                                                String getAmount, String rate, String transAmount,
                                                String toAccountID, String toAccountName, boolean isInsideAccount,
                                                String transType, String fromCurrency, String toCurrency) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            JSONObject properties = new JSONObject();
            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);


            /*账户ID
            账户账号*/
            if (fromAccountID != null)
                properties.put("trade_account_id", fromAccountID);

            /*账户名称*/
            if (fromAccountName != null)
                properties.put("trade_account_name", fromAccountName);

            /*转账金额*/
            if (getAmount != null)
                properties.put("trans_amount", getAmount);
            // Example: getAmount "100", rate "0.92" and transAmount "92" give trans_amount_num
            // 100.0, rate_num 0.92 and received_amount_num 92.0. The method takes each value as
            // passed and does not derive one from the others.
            if (getAmount != null)
                properties.put("trans_amount_num", Double.parseDouble(getAmount));

            /*汇率*/
            if (rate != null)
                properties.put("rate", rate);
            if (rate != null)
                properties.put("rate_num", Double.parseDouble(rate));


            /*折算金额*/
            if (transAmount != null)
                properties.put("received_amount", transAmount);
            if (transAmount != null)
                properties.put("received_amount_num", Double.parseDouble(transAmount));

            /*收款账号ID*/
            if (toAccountID != null)
                properties.put("received_account_id", toAccountID);

            /*收款账号名称*/
            if (toAccountName != null)
                properties.put("received_account_name", toAccountName);

            /*是否内部账号
            Value：Yes / No*/
            properties.put("is_sameuser", isInsideAccount ? "Yes" : "No");

            /* 转账方式*/
            if (transType != null)
                properties.put("transfer_type", transType);

            //转出账户币种
            if (fromCurrency != null)
                properties.put("trade_account_currency", fromCurrency);

            //收款账户币种
            if (toCurrency != null)
                properties.put("received_account_currency", toCurrency);


            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            // Sent as TransferAccountSubmit. Apart from device, is_sameuser is the only property
            // present on every call.
            SensorsDataAPI.sharedInstance().track(transferAccountSubmitEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // currPrice and estimatedOpenValue are accepted but not reported
    public static void trackTradeSubmitEvent(String source, String accountID, String accountName,
                                             String accountCurrency, String ticket, String type,
                                             String symbol, String tradeType, String openPrice,
                                             String currPrice, String estimatedOpenValue, String lotSize,
                                             String takeLoss, String stopPrice, String action) {
        // All fifteen parameters are Strings, so a swapped pair such as takeLoss and stopPrice
        // compiles and sends each value under the other's key.
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            // Arguments map to keys as follows: source to order_platform, accountCurrency to
            // trade_account_type, ticket to order_id, type to category, tradeType to order_type,
            // and action to trade_type.
            JSONObject properties = new JSONObject();
            /*所属平台*/
            if (source != null)
                properties.put("order_platform", source);

            /*账户ID*/
            if (accountID != null)
                properties.put("trade_account_id", accountID);

            /*账户名称*/
            if (accountName != null)
                properties.put("trade_account_name", accountName);


            /*账户类型*/
            if (accountCurrency != null)
                properties.put("trade_account_type", accountCurrency);


            /*订单号*/
            if (ticket != null)
                properties.put("order_id", ticket);

            /*交易品种*/
            if (type != null)
                properties.put("category", type);

            /*符号*/
            if (symbol != null)
                properties.put("symbol", symbol);


            /*订单类型*/
            if (tradeType != null)
                properties.put("order_type", tradeType);


            /*开仓价格*/
            if (openPrice != null)
                properties.put("open_price", openPrice);
            // Example: openPrice "1.08525" and lotSize "0.10" give open_price_num 1.08525 and
            // trade_lots_num 0.1, with the original strings kept under open_price and trade_lots.
            if (openPrice != null)
                properties.put("open_price_num", Double.parseDouble(openPrice));

            /*交易手数*/
            if (lotSize != null)
                properties.put("trade_lots",lotSize);
            if (lotSize != null)
                properties.put("trade_lots_num", Double.parseDouble(lotSize));

            /*止盈*/
            if (takeLoss != null)
                properties.put("stop_profit",takeLoss);
            // takeLoss is reported as stop_profit and stopPrice as stop_loss. A null for either
            // leaves out that pair without affecting the other.
            if (takeLoss != null)
                properties.put("stop_profit_num",Double.parseDouble(takeLoss));

            /*止损*/
            if (stopPrice != null)
                properties.put("stop_loss", stopPrice);
            if (stopPrice != null)
                properties.put("stop_loss_num", Double.parseDouble(stopPrice));

            /*交易方向*/
            if (action != null)
                properties.put("trade_type",action);


            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            // Sent as TradeSubmit. Here action fills trade_type, whereas the close and operation
            // events put their action under operation_type.
            SensorsDataAPI.sharedInstance().track(tradeSubmitEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // currPrice is accepted but not reported
    public static void trackCloseSubmitEvent(String accountID,String accountName,String accountCurrency,
                                             String source,String ticket,String type,
                                             String symbol,String tradeType,String openPrice,
                                             String currPrice,String lotSize,
                                             String takeLoss,String stopPrice,String action) {
        // Takes the trade submit fields minus estimatedOpenValue, but the parameter list begins
        // with the account rather than source. Arguments therefore cannot be passed in the same
        // positions as in a trackTradeSubmitEvent call.
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            // Keys match trackTradeSubmitEvent, except that action goes to operation_type instead
            // of trade_type.
            JSONObject properties = new JSONObject();
            /*账户ID*/
            if (accountID != null)
                properties.put("trade_account_id", accountID);

            /*账户名称*/
            if (accountName != null)
                properties.put("trade_account_name", accountName);


            /*账户类型*/
            if (accountCurrency != null)
                properties.put("trade_account_type", accountCurrency);

            /*所属平台*/
            if (source != null)
                properties.put("order_platform", source);


            /*订单号*/
            if (ticket != null)
                properties.put("order_id", ticket);

            /*交易品种*/
            if (type != null)
                properties.put("category", type);

            /*符号*/
            if (symbol != null)
                properties.put("symbol", symbol);


            /*订单类型*/
            if (tradeType != null)
                properties.put("order_type", tradeType);


            /*开仓价格*/
            if (openPrice != null)
                properties.put("open_price", openPrice);
            // Parsing applies to openPrice, lotSize, takeLoss and stopPrice. An unparsable value
            // in any of the four drops CloseTradeSubmit.
            if (openPrice != null)
                properties.put("open_price_num", Double.parseDouble(openPrice));

            /*交易手数*/
            if (lotSize != null)
                properties.put("trade_lots",lotSize);
            if (lotSize != null)
                properties.put("trade_lots_num", Double.parseDouble(lotSize));

            /*止盈*/
            if (takeLoss != null)
                properties.put("stop_profit",takeLoss);
            if (takeLoss != null)
                properties.put("stop_profit_num",Double.parseDouble(takeLoss));

            /*止损*/
            if (stopPrice != null)
                properties.put("stop_loss", stopPrice);
            if (stopPrice != null)
                properties.put("stop_loss_num", Double.parseDouble(stopPrice));

            /*操作类型*/
            if (action != null)
                properties.put("operation_type",action);


            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            // Sent as CloseTradeSubmit.
            SensorsDataAPI.sharedInstance().track(closeTradeSubmitEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // currPrice and estimatedOpenValue are accepted but not reported
    public static void trackTradeOperationEvent(String source, String accountID, String accountName,
                                                String accountCurrency, String ticket, String type,
                                                String symbol, String tradeType, String openPrice,
                                                String currPrice, String estimatedOpenValue, String lotSize,
                                                String takeLoss, String stopPrice, String action) {
        // Takes the same fifteen arguments in the same order as trackTradeSubmitEvent and builds
        // the same keys, except that action lands in operation_type. The event is
        // TradeOperationSubmit.
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            JSONObject properties = new JSONObject();
            /*所属平台*/
            if (source != null)
                properties.put("order_platform", source);

            /*账户ID*/
            if (accountID != null)
                properties.put("trade_account_id", accountID);

            /*账户名称*/
            if (accountName != null)
                properties.put("trade_account_name", accountName);


            /*账户类型*/
            if (accountCurrency != null)
                properties.put("trade_account_type", accountCurrency);


            /*订单号*/
            if (ticket != null)
                properties.put("order_id", ticket);

            /*交易品种*/
            if (type != null)
                properties.put("category", type);

            /*符号*/
            if (symbol != null)
                properties.put("symbol", symbol);


            /*订单类型*/
            if (tradeType != null)
                properties.put("order_type", tradeType);


            /*开仓价格*/
            if (openPrice != null)
                properties.put("open_price", openPrice);
            // open_price_num and the other _num keys follow the same rule: null skips the pair,
            // and a non-numeric string ends the method in the catch.
            if (openPrice != null)
                properties.put("open_price_num", Double.parseDouble(openPrice));

            /*交易手数*/
            if (lotSize != null)
                properties.put("trade_lots",lotSize);
            if (lotSize != null)
                properties.put("trade_lots_num", Double.parseDouble(lotSize));

            /*止盈*/
            if (takeLoss != null)
                properties.put("stop_profit",takeLoss);
            if (takeLoss != null)
                properties.put("stop_profit_num",Double.parseDouble(takeLoss));

            /*止损*/
            if (stopPrice != null)
                properties.put("stop_loss", stopPrice);
            if (stopPrice != null)
                properties.put("stop_loss_num", Double.parseDouble(stopPrice));

            /*操作类型*/
            if (action != null)
                properties.put("operation_type",action);


            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            SensorsDataAPI.sharedInstance().track(tradeOperationSubmitEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a banner click as ActivityBannerClick. The six arguments map to page_name,
     * first_module_name, banner_name, banner_id, banner_rank and banner_position, with
     * bannerLocate feeding banner_position.
     */
    public static void trackHomeBannerClickEvent(String pageName, String moduleName, String bannerName,
                                                 String bannerId, String bannerRank, String bannerLocate) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            JSONObject properties = new JSONObject();
            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);


            /*模块1*/
            if (moduleName != null)
                properties.put("first_module_name", moduleName);


            /*Banner 名称*/
            if (bannerName != null)
                properties.put("banner_name", bannerName);

            /*Banner ID*/
            if (bannerId != null)
                properties.put("banner_id", bannerId);


            /*Banner 排序*/
            if (bannerRank != null)
                properties.put("banner_rank", bannerRank);


            /*Banner 位置*/
            if (bannerLocate != null)
                properties.put("banner_position", bannerLocate);


            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            SensorsDataAPI.sharedInstance().track(activityBannerClickEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds exactly the same properties as trackHomeBannerClickEvent and differs only in the
     * event name, ActivityBannerExpo. Keeping the two methods' keys in step keeps exposures and
     * clicks comparable.
     */
    public static void trackHomeBannerEvent(String pageName, String moduleName, String bannerName,
                                            String bannerId, String bannerRank, String bannerLocate) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            // bannerRank goes out as the string given, with no _num pair, unlike the amounts in
            // the payment events.
            JSONObject properties = new JSONObject();
            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);


            /*模块1*/
            if (moduleName != null)
                properties.put("first_module_name", moduleName);


            /*Banner 名称*/
            if (bannerName != null)
                properties.put("banner_name", bannerName);

            /*Banner ID*/
            if (bannerId != null)
                properties.put("banner_id", bannerId);


            /*Banner 排序*/
            if (bannerRank != null)
                properties.put("banner_rank", bannerRank);


            /*Banner 位置*/
            if (bannerLocate != null)
                properties.put("banner_position", bannerLocate);


            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            SensorsDataAPI.sharedInstance().track(activityBannerExpoEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * url becomes current_url and activityVlaue becomes activity_type. dateBegin and dateEnd are
     * sent exactly as supplied, with no date parsing or formatting here.
     */
    public static void trackActivityBrowserEvent(String pageName, String url, String activityID,
                                                 String activityName, String activityVlaue,
                                                 String dateBegin, String dateEnd) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            JSONObject properties = new JSONObject();

            //页面名称
            if (pageName != null)
                properties.put("page_name", pageName);


            //页面URL
            if (url != null)
                properties.put("current_url", url);


            //活动ID
            if (activityID != null)
                properties.put("activity_id", activityID);


            //活动标题
            if (activityName != null)
                properties.put("activity_name", activityName);


            //活动内容（类型）
            if (activityVlaue != null)
                properties.put("activity_type", activityVlaue);


            //活动开始时间
            if (dateBegin != null)
                properties.put("activity_period_start", dateBegin);


            //活动结束时间
            if (dateEnd != null)
                properties.put("activity_period_end", dateEnd);


            //终端
            properties.put("device", "Android APP");

            // Sent as ActivityDetailPageView.
            SensorsDataAPI.sharedInstance().track(activityDetailPageViewEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares activity_id, activity_name, activity_type and the two period keys with the
     * detail-page event. It adds activity_rank from rank and button_text from buttonName.
     */
    public static void trackActivityClickEvent(String pageName, String rank, String activityID,
                                               String activityName, String activityValue,
                                               String dateStart, String dateEnd, String buttonName
    ) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            JSONObject properties = new JSONObject();

            //页面名称
            if (pageName != null)
                properties.put("page_name", pageName);


            //活动位置
            if (rank != null)
                properties.put("activity_rank", rank);


            //活动ID
            if (activityID != null)
                properties.put("activity_id", activityID);


            //活动标题
            if (activityName != null)
                properties.put("activity_name", activityName);


            //活动内容（类型）
            if (activityValue != null)
                properties.put("activity_type", activityValue);


            //活动开始时间
            if (dateStart != null)
                properties.put("activity_period_start", dateStart);


            //活动结束时间
            if (dateEnd != null)
                properties.put("activity_period_end", dateEnd);


            //按钮文案
            if (buttonName != null)
                properties.put("button_text", buttonName);


            //终端
            properties.put("device", "Android APP");

            // Sent as ActivityListItemClick's constant, activityListItemClickEvent.
            SensorsDataAPI.sharedInstance().track(activityListItemClickEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the page name, the wallet protocol and the device are sent, as AddWalletSubmit.
     */
    public static void trackWalletAddEvent(String pageName, String walletProtocol) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            JSONObject properties = new JSONObject();
            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);


            /*钱包协议*/
            if (walletProtocol != null)
                properties.put("wallet_protocol", walletProtocol);


            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            SensorsDataAPI.sharedInstance().track(addWalletSubmitEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * countId goes to the upper-case key UID, and insType, insFee and payMethod go to card_type,
     * open_fee and pay_method. insFee stays a string with no numeric pair.
     */
    public static void trackUcardAddEvent(String pageName, String countId, String insType,
                                          String insFee, String payMethod) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            JSONObject properties = new JSONObject();
            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);

            /*UID*/
            if (countId != null)
                properties.put("UID", countId);

            /*卡类型*/
            if (insType != null)
                properties.put("card_type", insType);

            /*开卡费用*/
            if (insFee != null)
                properties.put("open_fee", insFee);

            /*支付方式*/
            if (payMethod != null)
                properties.put("pay_method", payMethod);


            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            SensorsDataAPI.sharedInstance().track(addUCardOpenEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * coinType is reported under the key currency in AddBankSubmit.
     */
    public static void trackBankCardAddEvent(String pageName, String coinType) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            JSONObject properties = new JSONObject();
            /*页面名称*/
            if (pageName != null)
                properties.put("page_name", pageName);

            /*币种*/
            if (coinType != null)
                properties.put("currency", coinType);

            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            SensorsDataAPI.sharedInstance().track(addBankSubmitEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes no arguments, so AppPush carries only the device and does not identify which push was
     * clicked.
     */
    public static void trackPushClickedEvent() {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            JSONObject properties = new JSONObject();

            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            SensorsDataAPI.sharedInstance().track(appPushEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * operation, obj and value fill action_type, action_target and action_value, and each one is
     * optional.
     */
    public static void trackMarketDashboardEvent(String operation, String obj, String value) {
        if (AppConfig.isSensorsDataEnable()==false) return;
        try {
            JSONObject properties = new JSONObject();
            /*动作类型*/
            if (operation != null)
                properties.put("action_type", operation);


            /*操作对象*/
            if (obj != null)
                properties.put("action_target", obj);


            /*传递值*/
            if (value != null)
                properties.put("action_value", value);


            /*终端
            Android APP*/
            properties.put("device", "Android APP");

            // Sent as MarketDashboardAction. As in every method here, an exception before this
            // line means nothing is sent.
            SensorsDataAPI.sharedInstance().track(marketDashboardActionEvent, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
