/*
 * Routes app navigation targets to the matching screen, bottom tab or in-app browser page; each
 * target is named by an action string plus a JSONObject of parameters. jumpTo is the dispatcher.
 * Most actions first check the login state held by UserUtil and, when logged out, open the login
 * screen with the action and serialized params instead of the target. Some targets need a server
 * round trip first: trade-symbol jumps query the symbol detail before opening a trade tab or
 * chart, demo mode loads or opens a demo account before the demo splash, and several actions
 * refresh the account list to pick a current account. H5 links are built by buildH5Url from a
 * relative path or an absolute URL plus shared query parameters, and the helpers at the end
 * normalize paths, parse loose integers and map platform names to types.
 */
package com.obvitec.cpt.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.demo.activity.BrowserActivity;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.SymbolEntity;
import com.obvitec.cpt.event.HoldPositionEvent;
import com.obvitec.cpt.http.cptapi.AccountDemoApi;
import com.obvitec.cpt.http.cptapi.DemoAccountOpenApi;
import com.obvitec.cpt.http.cptapi.TradingPairDetailApi;
import com.obvitec.cpt.http.cptapi.ConfigStringReader;
import com.obvitec.cpt.http.cptapi.ConfigTextReader;
import com.obvitec.cpt.http.cptapi.UserStringReader;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.activity.ActivityCenterActivity;
import com.obvitec.cpt.ui.activity.AssetAnalysisActivity;
import com.obvitec.cpt.ui.activity.BillActivity;
import com.obvitec.cpt.ui.activity.ConfigStringAccessor;
import com.obvitec.cpt.ui.activity.CreateAccountNewActivity;
import com.obvitec.cpt.ui.activity.DemoSplashActivity;
import com.obvitec.cpt.ui.activity.HelpCenterActivity;
import com.obvitec.cpt.ui.activity.KLineTabsActivity;
import com.obvitec.cpt.ui.activity.LoginActivity;
import com.obvitec.cpt.ui.activity.MainActivity;
import com.obvitec.cpt.ui.activity.NoticeActivity;
import com.obvitec.cpt.ui.activity.PaymentManageActivity;
import com.obvitec.cpt.ui.activity.RechargeResultActivity;
import com.obvitec.cpt.ui.activity.RechargeTypeActivity;
import com.obvitec.cpt.ui.activity.RegistCompleteActivity;
import com.obvitec.cpt.ui.activity.SearchTradingPairActivity;
import com.obvitec.cpt.ui.activity.SecurityManagementActivity;
import com.obvitec.cpt.ui.activity.TransferActivity;
import com.obvitec.cpt.ui.activity.TransferResultActivity;
import com.obvitec.cpt.ui.activity.UCardApplyRecordsActivity;
import com.obvitec.cpt.ui.activity.VersionActivity;
import com.obvitec.cpt.ui.activity.WithdrawActivity;
import com.obvitec.cpt.ui.activity.WithdrawResultActivity;
import com.obvitec.cpt.ui.activity.UserAccountNameAccessor;
import com.obvitec.cpt.ui.activity.UserAccountHolder;
import com.obvitec.cpt.ui.activity.SecondaryConfigValue;
import com.obvitec.cpt.ui.activity.UserSecondaryValue;
import com.obvitec.cpt.ui.activity.UserCreateValue;
import com.obvitec.cpt.ui.activity.UserAccountCreateValue;
import com.obvitec.cpt.ui.fragment.HomeFragment;
import com.obvitec.cpt.ui.fragment.MineFragment;
import com.obvitec.cpt.ui.fragment.QuotesFragment;
import com.obvitec.cpt.ui.fragment.TradeFragment;
import com.obvitec.cpt.ui.fragment.TradeStocksFragment;
import com.obvitec.cpt.ui.live.LiveListActivity;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JumpUtil {

    /**
     * 核心 H5 路由拼接方法
     * 功能：自动拼接全局公共参数（key, isHideHeader, language）、处理协议，以及提取 {lang}
     */
    public static String buildH5Url(Context context, String path) {

        // The language segment is read once and used twice: it replaces every {lang} placeholder
        // in the URL and is sent again as the language query parameter.
        String lang = AppConfig.getH5LanguagePath(context);
        // Relative paths gain a leading slash here, so "promo" and "/promo" give the same URL,
        // while absolute http(s) URLs pass through trimmed.
        String normalizedPath = normalizePath(path);

        // 1. 获取基础 URL，提取路径中的 {lang} 占位符并替换
        String baseUrl;
        // Only URLs on the configured H5 host get the user id as the key parameter: paths resolved
        // against the H5 base always do, and absolute URLs do only when isH5Host matches.
        boolean appendKey = true;
        if (!TextUtils.isEmpty(normalizedPath) &&
                (normalizedPath.startsWith("http://") || normalizedPath.startsWith("https://"))) {
            // 绝对路径
            baseUrl = normalizedPath.replace("{lang}", lang);
            appendKey = isH5Host(baseUrl);
        } else {
            // A null or empty path is passed on unchanged, so the base is whatever
            // AppConfig.getH5Url returns for it.
            baseUrl = AppConfig.getH5Url(normalizedPath).replace("{lang}", lang);
        }

        // 2. 拼接全局通用参数：key（仅限 H5 域名）, isHideHeader, language
        StringBuilder finalUrl = new StringBuilder(baseUrl);
        // The separator depends on whether the base already has a query: ".../faq" continues with
        // "?" and ".../faq?id=7" with "&". Any "?" in the string counts, wherever it appears.
        finalUrl.append(baseUrl.contains("?") ? "&" : "?");

        if (appendKey) {
            // The trailing "&" lets the next parameter follow directly; when the key is skipped,
            // isHideHeader comes right after the "?" or "&". Trace: base ".../en/faq?id=7", key
            // on, user id U gives ".../en/faq?id=7&key=U&isHideHeader=true&language=en".
            finalUrl.append("key=").append(UserUtil.getInstance().getUserId()).append("&");
        }
        // isHideHeader and language are appended for every URL, on the H5 host or not, after any
        // parameters already in the input. Parameters of the same name in the input are kept as
        // they are.
        finalUrl.append("isHideHeader=true");
        finalUrl.append("&").append("language=").append(lang);

        return finalUrl.toString();
    }

    /**
     * Compares the host of the given URL with the host of the configured H5 base, ignoring case.
     * If either yields no host, the result is false and buildH5Url leaves out the key.
     */
    private static boolean isH5Host(String url) {
        String host = Uri.parse(url).getHost();
        String h5Host = Uri.parse(AppConfig.getH5Url("")).getHost();
        return host != null && h5Host != null && host.equalsIgnoreCase(h5Host);
    }

    /**
     * 判断登录
     */
    public static boolean requireLogin(Context context, String action, JSONObject params) {
        // When logged in, the method returns true at once and starts nothing.
        if (UserUtil.getInstance().isLoggedIn()) {
            return true; // 已登录，可以继续操作
        }
        // 未登录，跳转登录页
        LoginActivity.start(context, action, params == null ? null : params.toString());
        // When logged out, the login screen gets the action and the params as a JSON string (null
        // when params is null), and callers must stop on false. Several jumpTo branches use this
        // helper, while others repeat the same check inline.
        return false; // 拦截，阻断后续逻辑
    }

    /**
     * Simulation mode is switched on in ConfigUtil before the demo splash is started, so the flag
     * is already set when that screen opens.
     */
    public static void startDemoSplash(Context context) {
        ConfigUtil.getInstance().setSimulateMode(true);
        DemoSplashActivity.start(context, "demo");
    }

    /**
     * Always posts the open-demo-account request via createDemoAccount, without looking for a
     * stored demo account as enterDemoMode does.
     */
    public static void jumpToDemoAccount(Context context) {
        createDemoAccount(context);
    }

    /**
     * Forwards to startDemoSplash; enterDemoMode uses this name on both of its paths that reach
     * the splash.
     */
    public static void jumpToDemoSplash(Context context) {
        startDemoSplash(context);
    }

    /**
     * Posts the demo-account request tied to the application-wide lifecycle object rather than to
     * a screen. The context captured here is used to start the splash whenever the response
     * arrives.
     */
    public static void createDemoAccount(Context context) {

        EasyHttp.post(new ApplicationLifecycle())
                .api(new DemoAccountOpenApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(null) {
                    @Override
                    public void onSucceed(HttpData<AccountEntity> data) {
                        // An empty response stores nothing and opens nothing. Only onSucceed is
                        // overridden, so request errors go to the callback's default handling.
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        // The account is stored before the splash is started, so it is already set
                        // when the demo screen opens.
                        UserUtil.getInstance().setDemoAccount(data.getData());
                        startDemoSplash(context);
                    }
                });
    }

    /**
     * 带交易品种的跳转（先查品种详情，失败则跳行情）
     */
    public static void jumpToTradeSymbol(Context context, int symbolCategory, String symbolCode, String action, JSONObject params) {
        // Category 0 (what optInt gives for a missing "symbol_category") or a blank code means no
        // lookup. In that case only the two price actions fall back to the quotes tab, and other
        // actions do nothing.
        if (symbolCategory == 0 || TextUtils.isEmpty(symbolCode)) {
            // 没有品种信息，直接判断是否跳行情
            if ("price_rise_1".equals(action) || "price_fall_1".equals(action)) {
                MainActivity.start(context, QuotesFragment.class);
            }
            return;
        }

        // A null or empty action returns here before any request, since no branch in the callback
        // could match it.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // The four request fields start empty and stay empty for categories other than 1 to 4; the
        // lookup is then sent with only the symbol set.
        String finalAccountId = "";
        String finalEnv = "";
        String finalPlatform = "";
        String finalGroup = "";

        // Categories 1 and 2 take account, env, platform and group from the active account when
        // there is one, else from config readers. Categories 3 and 4 do the same with the stock
        // account and ConfigUtil's default stock environment.
        if (symbolCategory == 1 || symbolCategory == 2) {
            // 1. 获取accountId
            if (UserUtil.getInstance().getActiveAccount() != null) {
                // Without an active account the account id stays empty, while the other three
                // fields come from the config readers.
                finalAccountId = UserAccountNameAccessor.getAccountName();
            }
            finalEnv = UserUtil.getInstance().getActiveAccount() != null
                    ? UserCreateValue.getUserCreateValue()
                    : ConfigStringReader.read();

            finalPlatform = UserUtil.getInstance().getActiveAccount() != null
                    ? UserSecondaryValue.getUserSecondaryValue()
                    : SecondaryConfigValue.getSecondaryConfigValue();

            finalGroup = UserUtil.getInstance().getActiveAccount() != null
                    ? UserStringReader.read()
                    : ConfigTextReader.read();
        } else if (symbolCategory == 3 || symbolCategory == 4) {
            if (UserUtil.getInstance().getStockAccount() != null) {
                finalAccountId = UserAccountHolder.getUserAccount();
            }
            finalEnv = UserUtil.getInstance().getStockAccount() != null
                    ? UserAccountCreateValue.getUserAccountCreateValue()
                    : ConfigStringAccessor.getConfigString();
            // String.valueOf turns the platform from either source into the text the API setter
            // takes.
            finalPlatform = String.valueOf(UserUtil.getInstance().getStockAccount() != null
                    ? UserUtil.getInstance().getStockAccount().getPlatform()
                    : ConfigUtil.getInstance().getDefaultTradeStockEnv().getPlatform());
            // Group comes from the same source as env and platform, so the fields describe one
            // account or the default environment together.
            finalGroup = UserUtil.getInstance().getStockAccount() != null
                    ? UserUtil.getInstance().getStockAccount().getGroupName()
                    : ConfigUtil.getInstance().getDefaultTradeStockEnv().getGroup();
        }

        // 按品种查询详情
        TradingPairDetailApi api = new TradingPairDetailApi();
        // Example: category 3 with a stock account sends that account's id, env, platform and
        // group plus symbolCode. Without a stock account the id is empty and the rest come from
        // the default stock environment.
        api.setAccountId(finalAccountId);
        api.setEnv(finalEnv);
        api.setPlatform(finalPlatform);
        api.setGroup(finalGroup);
        api.setSymbol(symbolCode);
        // The GET is tied to the application-wide lifecycle, and the jump is made whenever the
        // response arrives.
        EasyHttp.get(new ApplicationLifecycle())
                .api(api)
                .request(new HttpCallback<HttpData<SymbolEntity>>(null) {
                    @Override
                    public void onSucceed(HttpData<SymbolEntity> data) {
                        // A response without symbol data is handled like a missing symbol: price
                        // alerts open the quotes tab and other actions end here.
                        if (data.getData() == null) {
                            // 查询失败，判断是否跳行情
                            if ("price_rise_1".equals(action) || "price_fall_1".equals(action)) {
                                MainActivity.start(context, QuotesFragment.class);
                            }
                            return;
                        }

                        // From here p is non-null. Trade actions open a trade tab, price actions
                        // open the chart, and any other action does nothing.
                        if (data.getData() != null) {
                            SymbolEntity p = data.getData();
                            if (p != null) {
                                // 品种不为空时，跳到交易页或K线页
                                if (action.equals("stop_profit_trigge") || action.equals("stop_loss_trigge") || action.equals("to_trade") || action.equals("trade_profit_share")) {
                                    // The symbol slot is chosen from params' own
                                    // "symbol_category", with default 1, while the tab below
                                    // follows the symbolCategory argument; from jumpTo both come
                                    // from the same key. params must be non-null here. Example:
                                    // category 4 stores p through setCurrentHkStockSymbol and
                                    // opens TradeStocksFragment.
                                    int paramCategory = params.optInt("symbol_category", 1);
                                    // 设置跳转后的品种
                                    if (paramCategory == 1 || paramCategory == 2) {
                                        ConfigUtil.getInstance().setCurrentSymbol(p);
                                    } else if (paramCategory == 3) {
                                        ConfigUtil.getInstance().setCurrentUsStockSymbol(p);
                                    } else if (paramCategory == 4) {
                                        ConfigUtil.getInstance().setCurrentHkStockSymbol(p);
                                    }
                                    // Categories 1 and 2 use TradeFragment and any other category
                                    // TradeStocksFragment. A category outside 1 to 4 sets no
                                    // current symbol but still opens the stocks tab.
                                    Class tradeFragmentClass = symbolCategory == 1 || symbolCategory == 2 ? TradeFragment.class : TradeStocksFragment.class;
                                    MainActivity.start(context, tradeFragmentClass);
                                } else if (action.equals("price_rise_1") || action.equals("price_fall_1")) {
                                    KLineTabsActivity.start(context, p,  false);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * An empty path falls back to a native list: the activity center for "activity_detail" and the
     * notice list for any other action. A non-empty path opens as an H5 page with the shared
     * parameters.
     */
    public static void jumpToActivityDetail(Context context, String action, String path){

        if (TextUtils.isEmpty(path)){
            if ("activity_detail".equals(action)){
                ActivityCenterActivity.start(context);
            }else {
                NoticeActivity.start(context);
            }
        }else {
            // 1. 拼接好目标 URL
            String targetUrl = buildH5Url(context, path);
            BrowserActivity.start(context, targetUrl);
        }
    }

    /**
     * Dispatches on exact, case-sensitive action strings, and an unknown action does nothing.
     * action must be non-null, since it is compared with equals.
     */
    public static void jumpTo(Context context, String action, JSONObject params) {
        // A null params is replaced, so every opt lookup and params.toString() below has an object
        // to work on. Missing keys then give optInt 0 (or the stated default) and optString "".
        if (params == null) {
            params = new JSONObject();
        }

        // Each call is logged at error level with the action and the full params.
        SentryLogcatAdapter.e("JumpUtil", "jumpTo: " + action + " params: " + params.toString());

        // These branches share one pattern: when logged out, open LoginActivity with this action
        // and params and return; otherwise open the target.
        if (action.equals("activity_center")) {
            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            ActivityCenterActivity.start(context);
            return;

        } else if (action.equals("announcement")) {

            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            NoticeActivity.start(context);
            return;
        } else if (action.equals("kyc_result")) {

            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            // kyc_result, tip_kyc02 and kyc_resume all make this same call with null.
            RegistCompleteActivity.start(context,null);
            return;
        } else if (action.equals("wallet_check_result")) {

            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            // wallet_check_result passes 1 and bankcard_check_result passes 0 to the same screen.
            PaymentManageActivity.start(context,1);
            return;
        } else if (action.equals("bankcard_check_result")) {

            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            PaymentManageActivity.start(context,0);
            return;
        } else if (action.equals("transfer_in_result")) {

            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            // 3 → 转账记录
            BillActivity.start(context, 3);
            return;
        } else if (action.equals("deposit_result")) {

            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            // 1 → 充值记录
            BillActivity.start(context, 1);
            return;
        } else if (action.equals("withdraw_check_result")) {

            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            //2 → 提现记录
            BillActivity.start(context, 2);
            return;
        } else if (action.equals("withdraw_result")) {

            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            //2 → 提现记录
            BillActivity.start(context, 2);
            return;
        } else if (action.equals("margin_lower_100")
                || action.equals("margin_lower_50")
                || action.equals("margin_lower_20")) {

            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            // 1. 提取公共参数
            int symbolCategory = params.optInt("symbol_category", 1);
            String accountId = params.optString("account_id");

            // 2. 分流判断
            if (symbolCategory == 1) {
                // --- MT 账户流 ---
                if (accountId != null) {
                    // The account list is fetched asynchronously, and the matching account becomes
                    // current when it arrives. The trade tab below opens right away without
                    // waiting, and a failed fetch or no match leaves the current account
                    // unchanged.
                    UserUtil.getInstance().fetchAllAccounts(new UserUtil.OnGetAllAccountListener() {
                        @Override
                        public void onResult(boolean success, List<AccountEntity> allAccounts) {
                            if (success) {
                                for (AccountEntity account : allAccounts) {
                                    if (account.getId().equals(accountId)) {
                                        UserUtil.getInstance().setCurrentAccount(account);
                                        // 是 MT 账户，不需要跳品种，直接跳交易首页
                                        break;
                                    }
                                }
                            }
                        }
                    });
                }
            }

            // 3. 最终跳转
            // 所有场景（MT或股票）最终都只是打开交易页面
            Class tradeFragmentClass = symbolCategory == 1 || symbolCategory == 2 ? TradeFragment.class : TradeStocksFragment.class;
            // Categories 1 and 2 open TradeFragment and any other category TradeStocksFragment.
            // The account lookup above runs only for category 1.
            MainActivity.start(context, tradeFragmentClass);

        } else if (action.equals("price_rise_1") || action.equals("price_fall_1")) {
            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }
            // Here symbol_category defaults to 0, so a price alert without it skips the symbol
            // lookup, and jumpToTradeSymbol opens the quotes tab.
            jumpToTradeSymbol(context, params.optInt("symbol_category"), params.optString("symbol"), action, params);
        } else if (action.equals("stop_profit_trigge")
                || action.equals("stop_loss_trigge")
                || action.equals("to_trade")
                || action.equals("trade_profit_share")) {
            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            // 参数提取
            String symbol = params.optString("symbol");
            // The two reads differ only in default. symbolCategory (0 when missing) gates the
            // symbol jump, and symbolCategoryNoDefault (1 when missing) gates the account lookup.
            // Example: no symbol_category with account_id "A" gives 0 and 1, so account A is
            // looked up but no symbol jump follows.
            int symbolCategory = params.optInt("symbol_category");
            int symbolCategoryNoDefault = params.optInt("symbol_category", 1);
            String accountId = params.optString("account_id");
            // account_id is read first and accountId is only the fallback, so when both are
            // present the snake_case value is used.
            if (TextUtils.isEmpty(accountId)) {
                accountId = params.optString("accountId");
            }

            // 判断是否为一个 MT 账户
            if (symbolCategoryNoDefault == 1 && !TextUtils.isEmpty(accountId)) {
                String finalAccountId = accountId; // 匿名类内使用需要 final

                // Same asynchronous pattern as the margin branch: the current account is set when
                // the list arrives, apart from the jump that follows.
                UserUtil.getInstance().fetchAllAccounts(new UserUtil.OnGetAllAccountListener() {
                    @Override
                    public void onResult(boolean success, List<AccountEntity> allAccounts) {
                        if (!success) return;

                        for (AccountEntity account : allAccounts) {
                            if (account.getId().equals(finalAccountId)) {
                                // 设置当前账户
                                UserUtil.getInstance().setCurrentAccount(account);
                                break;
                            }
                        }
                    }
                });
            }

            // 分流判断：有品种代码就跳品种，没有就跳交易页
            if (!TextUtils.isEmpty(symbol) && symbolCategory != 0) {
                // Both a symbol and a non-zero category are present here. jumpToTradeSymbol then
                // picks the trade tab or the chart from the server response.
                jumpToTradeSymbol(context, symbolCategory, symbol, action, params);
            } else {
                // Without a symbol or category, only trade_profit_share and to_trade open
                // TradeFragment; stop_profit_trigge and stop_loss_trigge do nothing.
                if (action.equals("trade_profit_share") || action.equals("to_trade")) {
                    // 直接跳交易页
                    MainActivity.start(context, TradeFragment.class);
                }
            }
        } else if (action.equals("version_update")) {
            // 无需登录
            VersionActivity.start(context);
        } else if (action.equals("other_device_login")) {
            // 不做处理
        } else if (action.equals("tip_kyc02")) {
            // tip_kyc02 inlines the login gate and then makes the same call as kyc_result.
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }
            RegistCompleteActivity.start(context,null);
        } else if (action.equals("tip_first_recharge")) {

            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            // When logged in but with no active account, the recharge screen is not opened and
            // nothing else happens.
            if (UserUtil.getInstance().getActiveAccount() != null) {
                RechargeTypeActivity.start(context, UserUtil.getInstance().getActiveAccount().getId());
            }
        } else if (action.equals("tip_first_trade")) {
            // 直接跳交易页
            MainActivity.start(context, TradeFragment.class);
        } else if (action.equals("position_success")) {
            // 1. 跳入交易入口
            MainActivity.start(context, TradeFragment.class);
            // 2. 广播更新
            EventBus.getDefault().post(new HoldPositionEvent());
        } else if (action.equals("ucard_review_pass")) {

            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            // 跳转 UCard 申请记录页
            UCardApplyRecordsActivity.start(context);

        } else if (action.equals("credit_add_success")
                || action.equals("credit_deduct_success")
                || action.equals("to_mine")) {

            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            // Only account_id is read here, without the accountId fallback the trade actions use.
            String accountId = params.optString("account_id");

            // With an account id, the list is fetched and the match becomes current whenever it
            // arrives. The Mine tab below opens at once either way.
            if (!TextUtils.isEmpty(accountId)) {
                // 获取账户列表，匹配后设为当前账户
                UserUtil.getInstance().fetchAllAccounts(new UserUtil.OnGetAllAccountListener() {
                    @Override
                    public void onResult(boolean success, List<AccountEntity> allAccounts) {
                        if (success) {
                            for (AccountEntity account : allAccounts) {
                                if (account.getId().equals(accountId)) {
                                    UserUtil.getInstance().setCurrentAccount(account);
                                    break;
                                }
                            }
                        }
                    }
                });
            }

            // 跳入【我的】页面
            MainActivity.start(context, MineFragment.class);
        } else if (action.equals("to_h5")) {

            // A missing h5Path gives "", which normalizePath returns unchanged, so the URL is
            // built from AppConfig.getH5Url(""), the same base isH5Host compares against.
            String h5Path = params.optString("h5Path");

            // to_h5 is opened without a login check.
            String targetUrl = buildH5Url(context, h5Path);

            SentryLogcatAdapter.e("JumpUtil", "jumpTo: " + targetUrl);

            BrowserActivity.start(context, targetUrl);
        } else if (action.equals("deposit_result_details")) {

            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            // An empty orderId falls back to the deposit records list instead of a single result.
            String orderId = params.optString("orderId");

            if (TextUtils.isEmpty(orderId)) {
                BillActivity.start(context, 1);
                return;
            }

            // payType may arrive as a number or as numeric text. parseIntParam accepts both and
            // uses 0 when it is missing or unparsable: "2" gives 2 and "card" gives 0.
            int payType = parseIntParam(params, "payType", 0);

            RechargeResultActivity.start(context, orderId, payType);

        }else if (action.equals("withdraw_result_details")){
            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            // A missing orderId is passed on as an empty string.
            String orderId = params.optString("orderId");

            WithdrawResultActivity.start(context,orderId);
        } else if (action.equals("transfer_in_result_details")) {

            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            String orderId = params.optString("orderId");

            TransferResultActivity.start(context,orderId);
        } else if (action.equals("to_quote_market")) {
            // 直接进入首页，在底部队列显示选中后的行情页；
            MainActivity.start(context, QuotesFragment.class);
        } else if (action.equals("user_sleep_login")
                || action.equals("user_sleep_trade")
                || action.equals("user_pwd_modify")
                || action.equals("user_trade_pwd_modify")){
            // 不管是否登陆都可以跳转至首页
            MainActivity.start(context, HomeFragment.class);
        } else if (action.equals("profit_share")) {

            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }

            // 直接进入首页，底部选中交易：先显示列表，点击后再显示具体交易产品；
            MainActivity.start(context, TradeFragment.class);
        } else if (action.equals("live_plan")) {
            // 判断登录
            if (!UserUtil.getInstance().isLoggedIn()) {
                LoginActivity.start(context, action, params.toString());
                return;
            }
            LiveListActivity.start(context);
        } else if (action.equals("home")) {
            // 直接进入首页
            MainActivity.start(context, HomeFragment.class);
        } else if (action.equals("help_center")) {
            HelpCenterActivity.start(context);
        } else if (action.equals("bill")) {
            // From here the branches use requireLogin, which opens the login screen itself and
            // returns false when logged out.
            if (requireLogin(context, action, params)) {
                BillActivity.start(context);
            }
        } else if (action.equals("security")) {
            if (requireLogin(context, action, params)) {
                SecurityManagementActivity.start(context);
            }
        } else if (action.equals("asset_analysis")) {
            if (requireLogin(context, action, params)) {
                AssetAnalysisActivity.start(context);
            }
        } else if (action.equals("symbol_search")) {
            // symbol_search needs no login, and a missing q opens the search with an empty query.
            SearchTradingPairActivity.start(context, params.optString("q"));
        } else if (action.equals("kyc_resume")) {
            if (requireLogin(context, action, params)) {
                RegistCompleteActivity.start(context, null);
            }
        } else if (action.equals("open_account")) {
            if (requireLogin(context, action, params)) {
                // Example: platform "MT5" or "2" gives 2 and opens account creation for that type.
                // "", null or any other value gives 0 and opens the screen without a preset type.
                int platformType = platformToType(params.optString("platform"));
                if (platformType > 0) {
                    CreateAccountNewActivity.start(context, platformType);
                } else {
                    CreateAccountNewActivity.start(context);
                }
            }
        } else if (action.equals("withdraw")) {
            if (requireLogin(context, action, params)) {
                // true opens withdrawal and false opens transfer. Both need an active account with
                // an id, or they land on the Mine tab.
                jumpToWithdrawOrTransfer(context, true);
            }
        } else if (action.equals("transfer")) {
            if (requireLogin(context, action, params)) {
                jumpToWithdrawOrTransfer(context, false);
            }
        } else if (action.equals("demo_create") || action.equals("demo_trade")) {
            if (requireLogin(context, action, params)) {
                // demo_create and demo_trade are handled the same way: a stored demo account is
                // reused, otherwise one is loaded or opened.
                enterDemoMode(context);
            }
        } else if ((action.equals("activity_detail")
                || action.equals("announcement_detail"))) {
            if (requireLogin(context, action, params)) {
                // An empty or missing path falls back to the native list for the action.
                jumpToActivityDetail(context, action, params.optString("path"));
            }
        }
    }

    /**
     * Three paths lead to the demo splash. A demo account already held by UserUtil is reused with
     * no request. Otherwise the server is asked for the demo account and, when it returns one,
     * that account is stored first. When it returns none, a new one is requested through
     * createDemoAccount.
     */
    public static void enterDemoMode(Context context) {
        if (UserUtil.getInstance().getDemoAccount() != null) {
            jumpToDemoSplash(context);
            return;
        }

        EasyHttp.get(new ApplicationLifecycle())
                .api(new AccountDemoApi())
                .request(new HttpCallback<HttpData<AccountEntity>>(null) {
                    @Override
                    public void onSucceed(HttpData<AccountEntity> data) {
                        // An empty response is taken as no existing demo account, so the
                        // open-account request follows. A failed request goes to onFail, which is
                        // not overridden here.
                        if (data == null || data.getData() == null) {
                            jumpToDemoAccount(context);
                            return;
                        }
                        UserUtil.getInstance().setDemoAccount(data.getData());
                        jumpToDemoSplash(context);
                    }
                });
    }

    /**
     * The active account must exist and have a non-empty id before any account screen opens;
     * otherwise the user is sent to the Mine tab.
     */
    public static void jumpToWithdrawOrTransfer(Context context, boolean isWithdraw) {
        if (UserUtil.getInstance().getActiveAccount() == null
                || TextUtils.isEmpty(UserUtil.getInstance().getActiveAccount().getId())) {
            MainActivity.start(context, MineFragment.class);
            return;
        }
        // The value passed on comes from UserAccountNameAccessor; getId is only checked for
        // emptiness above.
        String accountId = UserAccountNameAccessor.getAccountName();
        if (isWithdraw) {
            WithdrawActivity.start(context, accountId);
        } else {
            TransferActivity.start(context, accountId, 0);
        }
    }

    /**
     * 宽松读取整型参数：支持数字或数字字符串，缺失、null 或无法解析时返回默认值
     */
    public static int parseIntParam(JSONObject params, String key, int defaultValue) {
        // A null params or empty key returns the default without a lookup.
        if (params != null && !TextUtils.isEmpty(key)) {
            Object value = params.opt(key);
            if (value != null && !JSONObject.NULL.equals(value)) {
                // Numbers are cut toward zero by intValue, so 3.9 gives 3, and a long beyond int
                // range keeps only its low 32 bits.
                if (value instanceof Number) {
                    return ((Number) value).intValue();
                }
                // Any other value is read as trimmed text: " 42 " gives 42, while "4.5", "abc" or
                // a boolean's "true" throw NumberFormatException and give the default.
                String text = String.valueOf(value).trim();
                // The literal text "null", in any case, counts as missing, like JSONObject.NULL.
                if (!TextUtils.isEmpty(text) && !"null".equalsIgnoreCase(text)) {
                    try {
                        return Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        return defaultValue;
                    }
                }
            }
        }
        return defaultValue;
    }

    public static String normalizePath(String path) {
        // Null or empty input is returned as it is.
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        // Trimming comes before the checks: "  faq " becomes "/faq", and a path of only spaces
        // passes the empty check and becomes "/". The scheme match is case-sensitive.
        String result = path.trim();
        if (result.startsWith("http://") || result.startsWith("https://")
                || result.startsWith("/")) {
            return result;
        }
        return "/" + result;
    }

    /**
     * Accepts a name, matched ignoring case, or its numeric text: "MT4" and "1" give 1, and "mt5"
     * and "2" give 2. Null, "" or "3" give 0, which jumpTo treats as no preset type.
     */
    public static int platformToType(String platform) {
        if ("mt4".equalsIgnoreCase(platform) || "1".equals(platform)) {
            return 1;
        }
        if ("mt5".equalsIgnoreCase(platform) || "2".equals(platform)) {
            return 2;
        }
        return 0;
    }
}
