/*
 * Maps a service entry code to the screen or action it opens. route switches on the code string
 * and checks the UserUtil singleton for login state and accounts where an entry needs them. It
 * then starts an activity, starts MainActivity on a tab fragment and posts an EventBus event, or
 * calls the caller's Handler for actions that need the calling page. collectAccounts decides
 * whether recharge and withdraw first go through an account-choice popup. The class holds no state
 * and cannot be instantiated.
 */
package com.obvitec.cpt.ui.activity;

import com.obvitec.cpt.app.AppActivity;
import com.obvitec.cpt.demo.activity.BrowserActivity;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.event.DiscoverSwitchToFinancingEvent;
import com.obvitec.cpt.event.DiscoverSwitchToUCardEvent;
import com.obvitec.cpt.event.StockSwitchEvent;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.ui.copytrade.CopyTradeMainActivity;
import com.obvitec.cpt.ui.fragment.DiscoverFragment;
import com.obvitec.cpt.ui.fragment.TradeFragment;
import com.obvitec.cpt.ui.fragment.TradeStocksFragment;
import com.obvitec.cpt.ui.live.LiveListActivity;
import com.obvitec.cpt.ui.mam.MamMainActivity;
import com.obvitec.cpt.ui.parentcenter.ParentCenterMainActivity;
import com.obvitec.cpt.util.AppsFlyerUtils;
import com.obvitec.cpt.util.SensorsDataUtils;
import com.obvitec.cpt.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务入口的路由分发。
 */
public final class ServiceEntryRouter {

    /**
     * Account action codes: RECHARGE and WITHDRAW hold the values 1 and 2, which route passes as
     * rechargeType to showAccountToRechargePopup.
     */
    public static final int ACCOUNT_ACTION_RECHARGE = 1;
    public static final int ACCOUNT_ACTION_WITHDRAW = 2;
    public static final int ACCOUNT_ACTION_TRANSFER = 3;

    /**
     * 需要依赖页面上下文的动作交给调用方实现。
     */
    public interface Handler {
        void getAgreenmentInfo();
        void queryDemoAccount();
        void switchToDemoAccount();
        void showTransferPopup();
        void openHelpCenter();
        void showAccountToRechargePopup(List<AccountEntity> accountList, int rechargeType, int triggerSource);
    }

    private ServiceEntryRouter() {
    }

    /**
     * Builds the list of accounts a deposit or withdrawal can target: every account from UserUtil,
     * plus the stock account, if any, as the last element. It never returns null, and with no
     * accounts and no stock account the list is empty.
     */
    public static List<AccountEntity> collectAccounts() {
        List<AccountEntity> accountList = UserUtil.getInstance().getAllAccounts();
        // Copies the returned list so that appending the stock account leaves UserUtil's own list
        // unchanged.
        if (accountList != null) {
            accountList = new ArrayList<>(accountList);
        } else {
            accountList = new ArrayList<>();
        }
        if (UserUtil.getInstance().getStockAccount() != null) {
            accountList.add(UserUtil.getInstance().getStockAccount());
        }
        return accountList;
    }

    /**
     * Dispatches one entry, and a null activity or entryCode does nothing. A code matched by no
     * case falls through and also does nothing. handler is not null-checked, so it must be
     * non-null for demo, transfer, recharge, withdraw, partner and customer, the cases that call
     * it.
     */
    public static void route(AppActivity activity, String entryCode, String h5Url,
                             com.obvitec.cpt.ui.activity.ServiceEntryRouter.Handler handler) {
        if (activity == null || entryCode == null) {
            return;
        }
        switch (entryCode) {
            case "live":
                LiveListActivity.start(activity);
                return;
            case "mam":
                // Entries that need a session send a logged-out user to LoginActivity instead, and
                // the same pattern repeats for transfer, bill, security and follow_order.
                if (UserUtil.getInstance().isLoggedIn()) {
                    MamMainActivity.start(activity);
                } else {
                    LoginActivity.start(activity);
                }
                return;
            case "demo":
                // With a demo account already held, the handler switches to it; otherwise the
                // handler is asked to look one up.
                if (UserUtil.getInstance().getDemoAccount() != null) {
                    handler.switchToDemoAccount();
                } else {
                    handler.queryDemoAccount();
                }
                return;
            case "finance_calendar":
                EconomicEventsActivity.start(activity);
                return;
            case "notice":
                NoticeActivity.start(activity);
                return;
            case "transfer":
                if (UserUtil.getInstance().isLoggedIn()) {
                    handler.showTransferPopup();
                } else {
                    LoginActivity.start(activity);
                }
                return;
            case "bill":
                if (UserUtil.getInstance().isLoggedIn()) {
                    BillActivity.start(activity);
                } else {
                    LoginActivity.start(activity);
                }
                return;
            case "recharge":
                // Needs both a login and an active account, because the single-account path reads
                // the active account's id. Example: one trading account plus a stock account gives
                // size 2, so the popup opens and the method returns before any activity starts or
                // any tracking event fires. With only the active account, RechargeTypeActivity
                // opens for its id and the Sensors and AppsFlyer deposit events are sent.
                if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getActiveAccount() != null) {
                    List<AccountEntity> allAccounts = collectAccounts();
                    if (allAccounts.size() > 1) {
                        handler.showAccountToRechargePopup(allAccounts, 1, 0);
                        return;
                    }
                    RechargeTypeActivity.start(activity, UserUtil.getInstance()
                            .getActiveAccount().getId());
                    SensorsDataUtils.trackDepositPrepareEvent("Deposit via Android Home");
                    AppsFlyerUtils.depositClickEvent();
                } else {
                    LoginActivity.start(activity);
                }
                return;
            case "withdraw":
                // Same flow as recharge, with rechargeType 2 and WithdrawActivity; only the
                // Sensors event is sent, under the withdraw label.
                if (UserUtil.getInstance().isLoggedIn() && UserUtil.getInstance().getActiveAccount() != null) {
                    List<AccountEntity> allAccounts = collectAccounts();
                    if (allAccounts.size() > 1) {
                        handler.showAccountToRechargePopup(allAccounts, 2, 0);
                        return;
                    }
                    WithdrawActivity.start(activity, UserUtil.getInstance()
                            .getActiveAccount().getId());
                    SensorsDataUtils.trackDepositPrepareEvent("Withdraw via Android Home");
                } else {
                    LoginActivity.start(activity);
                }
                return;
            case "activity_center":
                ActivityCenterActivity.start(activity);
                return;
            case "partner":
                if (!UserUtil.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                // Logged-in users of type 2 open the ParentCenter screen directly, and every other
                // type goes through the handler's agreement-info step.
                if (UserUtil.getInstance().getUserInfo().getUserType() == 2) {
                    ParentCenterMainActivity.Companion.start(activity);
                } else {
                    handler.getAgreenmentInfo();
                }
                return;
            case "security":
                if (UserUtil.getInstance().isLoggedIn()) {
                    SecurityManagementActivity.start(activity);
                } else {
                    LoginActivity.start(activity);
                }
                return;
            case "follow_order":
                if (UserUtil.getInstance().isLoggedIn()) {
                    CopyTradeMainActivity.start(activity);
                } else {
                    LoginActivity.start(activity);
                }
                return;
            case "pointsMall":
                // The path is "/" + language path + h5Url + "?key=" + user id +
                // "&isHideHeader=true", which is then passed to AppConfig.getH5Url. h5Url is
                // joined with no separator, so it must bring its own leading slash if the path
                // needs one. No login check is made here.
                BrowserActivity.start(activity,
                        AppConfig.getH5Url("/" + AppConfig.getH5LanguagePath(activity) + h5Url
                                + "?" + "key=" + UserUtil.getInstance().getUserId() + "&isHideHeader=true"));
                return;
            case "agentMyInvite":
            case "applyFree":
                BrowserActivity.start(activity,
                        AppConfig.getH5Url("/" + AppConfig.getH5LanguagePath(activity) + h5Url
                                + "?" + "key=" + UserUtil.getInstance().getUserId() + "&isHideHeader=true"));
                return;
            case "us_stocks":
                // Starts MainActivity on the stocks fragment, then posts StockSwitchEvent with 0
                // for US stocks; hk_stocks posts 1.
                MainActivity.start(activity, TradeStocksFragment.class);
                EventBus.getDefault().post(new StockSwitchEvent(0));
                return;
            case "hk_stocks":
                MainActivity.start(activity, TradeStocksFragment.class);
                EventBus.getDefault().post(new StockSwitchEvent(1));
                return;
            case "financing":
                // financing and ucard both open the Discover fragment and differ only in the event
                // posted after the start call.
                MainActivity.start(activity, DiscoverFragment.class);
                EventBus.getDefault().post(new DiscoverSwitchToFinancingEvent());
                return;
            case "ucard":
                MainActivity.start(activity, DiscoverFragment.class);
                EventBus.getDefault().post(new DiscoverSwitchToUCardEvent());
                return;
            case "trade":
                MainActivity.start(activity, TradeFragment.class);
                return;
            case "assets_analyze":
                AssetAnalysisActivity.Companion.start(activity);
                return;
            case "more":
                ServiceListActivity.start(activity);
                return;
            case "customer":
                handler.openHelpCenter();
                return;
        }
    }
}
