/*
 * Keeps the signed-in user's profile, trading accounts and a few small preferences in one
 * process-wide object, backed by an MMKV store whose id ends with the app environment string.
 * Getters load a field from its JSON entry in that store on first use and then serve it from
 * memory, while setters write both the field and the store. A profile save starts the real account
 * list fetch and the financial account fetch. The account fetch then picks or refreshes the
 * current account and saves the filtered list. Account switches bump version counters and post
 * EventBus events, and logout empties every field and the whole store.
 */
package com.obvitec.cpt.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.entity.AccountEntity;
import com.obvitec.cpt.entity.DefaultTradeEnvEntity;
import com.obvitec.cpt.entity.FinancialAccountEntity;
import com.obvitec.cpt.entity.PspChannelListEntity;
import com.obvitec.cpt.entity.UserEntity;
import com.obvitec.cpt.entity.UserInfoEntity;
import com.obvitec.cpt.event.AccountChangeEvent;
import com.obvitec.cpt.event.CurrentAccountEvent;
import com.obvitec.cpt.event.FinancialAccountEvent;
import com.obvitec.cpt.event.LoginEvent;
import com.obvitec.cpt.event.StockAccountEvent;
import com.obvitec.cpt.greendao.GreenDBUtils;
import com.obvitec.cpt.http.cptapi.AccountAllApi;
import com.obvitec.cpt.http.cptapi.AddFavApi;
import com.obvitec.cpt.http.cptapi.FinancialMyAccountApi;
import com.obvitec.cpt.http.cptapi.LanguageSwitchApi;
import com.obvitec.cpt.http.cptapi.UserInfoApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.manager.BrazeManager;
import com.obvitec.cpt.other.AppConfig;
import com.obvitec.cpt.wsmanager.WsHoldManagerHelper;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class UserUtil {

    /**
     * ACCOUNT_TYPE_REAL selects accounts whose type is 1 and ACCOUNT_TYPE_DEMO those whose type is
     * 2 in fetchAccounts; the update methods also compare an account's environment with
     * ACCOUNT_TYPE_DEMO, and environment 2 is what setCurrentAccount sends to setDemoAccount.
     */
    public static final int ACCOUNT_TYPE_REAL = 1;
    public static final int ACCOUNT_TYPE_DEMO = 2;
    /**
     * Keys inside the MMKV store; logout's clearAll removes all of them at once, so any key added
     * here is also wiped on logout.
     */
    public final String userKeyName = "user_key";
    public final String userInfoKeyName = "user_info_key";
    public final String currentAccountKeyName = "user_current_account";
    public final String allAccountKeyName = "user_all_account";
    public final String agentAccountKeyName = "agent_all_account";
    public final String demoAccountKeyName = "demo_account";
    public final String stockAccountKeyName = "stock_account";
    public final String financialAccountKeyName = "financial_account";
    public final String noStockFavSymbolsKeyName = "no_stock_account_fav_symbols";
    public final String orderSecondConfirmAlertKeyName = "order_second_confirm_alert";
    public final String stockOrderSecondConfirmAlertKeyName = "stock_order_second_confirm_alert";
    public final String rechargeWithdrawCurrencyKeyName = "cache_type_recharge_withdraw_currency";
    public final String rechargeTypeKeyName = "cache_type_recharge_type";
    /**
     * userVersion is bumped through notifyUserChanged when the trading or simulate-mode demo
     * identity changes, and stockVersion when the stock account changes; a reader can keep an old
     * value and compare it to detect a switch.
     */
    public final AtomicLong userVersion = new AtomicLong();
    public final AtomicLong stockVersion = new AtomicLong();
    /**
     * Double-checked singleton; volatile makes the fully built instance visible to other threads
     * that skip the lock.
     */
    public volatile static UserUtil instance;
    /**
     * Store id is built from the environment, so each environment keeps its own user data.
     */
    public final MMKV cache;
    /**
     * Memory copies that the getters fill from the store on demand; null means not yet loaded or
     * not stored.
     */
    public UserEntity user;
    public UserInfoEntity userInfo;
    public AccountEntity currentAccount;
    public List<AccountEntity> allAccounts;
    public List<AccountEntity> agentAccounts;
    public AccountEntity demoAccount;
    public AccountEntity stockAccount;
    public FinancialAccountEntity financialAccount;

    public UserUtil() {
        // If app_env was never set, the default empty string is appended to the store id.
        String env = SPUtils.getInstance().getString("app_env", "");
        cache = MMKV.mmkvWithID("cpt_app_user_" + env);
    }

    /**
     * Opens the store for a given environment as a separate object, leaving the singleton
     * untouched.
     */
    public UserUtil(String env) {
        cache = MMKV.mmkvWithID("cpt_app_user_" + env);
    }

    public static UserUtil getInstance() {
        if (instance == null) {
            synchronized (UserUtil.class) {
                if (instance == null) {
                    instance = new UserUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the saved user's token, or an empty string when no user is saved; the second getUser
     * call is served from memory.
     */
    public String getUserId() {
        if (getUser() == null) {
            return "";
        }
        return getUser().getToken();
    }

    public long getUserVersion() {
        return userVersion.get();
    }

    public long getStockVersion() {
        return stockVersion.get();
    }

    /**
     * Memory first, then the store; a JSON parse failure returns null and leaves the field null,
     * so every later call parses the same bad entry again.
     */
    public UserEntity getUser() {
        if (user != null) {
            return user;
        }

        String json = cache.getString(userKeyName, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                user = GsonFactory.getSingletonGson().fromJson(json, UserEntity.class);
                return user;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * A null user is ignored. The email is set on the entity before it is serialized, so the
     * stored JSON carries it, and every save also reports the language to the server.
     */
    public void saveUser(String email, UserEntity user) {
        if (user == null) {
            return;
        }
        user.setEmail(email);
        this.user = user;
        cache.putString(userKeyName, GsonFactory.getSingletonGson().toJson(user)).apply();
        uploadLanguageSwitch();
    }

    /**
     * Same lazy load as getUser; a parse failure returns null and is retried on the next call.
     */
    public UserInfoEntity getUserInfo() {
        if (userInfo != null) {
            return userInfo;
        }

        String json = cache.getString(userInfoKeyName, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                userInfo = GsonFactory.getSingletonGson().fromJson(json, UserInfoEntity.class);
                return userInfo;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Needs both the user and the profile, in memory or in the store; the network callbacks check
     * this again so that a logout during a request discards the reply.
     */
    public boolean isLoggedIn() {
        return getUser() != null && getUserInfo() != null;
    }

    /**
     * Defaults to true, so the confirmation shows until false has been stored.
     */
    public boolean isOrderSecondConfirmAlert() {
        return cache.getBoolean(orderSecondConfirmAlertKeyName, true);
    }

    public void setOrderSecondConfirmAlert(boolean orderSecondConfirmAlert) {
        cache.putBoolean(orderSecondConfirmAlertKeyName, orderSecondConfirmAlert);
    }

    /**
     * Same default as the non-stock flag, but kept under its own key.
     */
    public boolean isStockOrderSecondConfirmAlert() {
        return cache.getBoolean(stockOrderSecondConfirmAlertKeyName, true);
    }

    public void setStockOrderSecondConfirmAlert(boolean orderSecondConfirmAlert) {
        cache.putBoolean(stockOrderSecondConfirmAlertKeyName, orderSecondConfirmAlert);
    }

    /**
     * A null profile is ignored. Otherwise the profile is saved, its id is passed on, the real
     * account list is fetched with pfAccountLogin as the preferred current account, and the
     * financial account is refreshed. A LoginEvent is posted when there was no profile before or
     * the id differs from the previous one.
     */
    public void saveUserInfo(UserInfoEntity userInfo, String pfAccountLogin) {
        if (userInfo != null) {
            boolean isRefresh;
            if (this.userInfo == null) {
                isRefresh = true;
            } else {
                // For example, an old id 42 and a new id 42 give false, so saving the same profile
                // again posts no LoginEvent; a new id 57 gives true.
                isRefresh = this.userInfo.getId().intValue() != userInfo.getId();
            }
            this.userInfo = userInfo;
            cache.putString(userInfoKeyName, GsonFactory.getSingletonGson()
                    .toJson(userInfo))
                    .apply();
            // Only a non-null id goes to BrazeManager.identifyUser, as its decimal string.
            if (userInfo.getId() != null) {
                BrazeManager.identifyUser(String.valueOf(userInfo.getId()));
            }

            // Both requests start only if isLoggedIn holds, which needs a saved user as well as
            // the profile stored just above.
            fetchAccounts(null, pfAccountLogin, ACCOUNT_TYPE_REAL);
            //获取理财账户
            refreshFinancialAccount();

            //设置dataSource
            ConfigUtil.getInstance().setDataSource(String.valueOf(UserUtil.getInstance().getUser() != null ? UserUtil.getInstance().getUser().getDataSource() : userInfo.getDataSource()));

            // this.userInfo was set above, so in practice the outcome rests on isRefresh.
            if (this.userInfo == null || isRefresh) {
                EventBus.getDefault().post(new LoginEvent());
            }
        }
    }

    /**
     * The agreement prompt sessions are reset on every call. The method returns early only when
     * nobody is logged in and the store has no keys; otherwise every memory copy is dropped before
     * the store is cleared, and LoginEvent tells listeners about the logged-out state.
     */
    public void logout() {
        AgreementReConsentHelper.resetSession();
        IbAgreementPromptHelper.resetSession();
        if (!isLoggedIn() && (cache == null || cache.allKeys() == null || cache.allKeys().length <= 0)) {
            return;
        }
        // Fields are nulled first because the getters fall back to the store only when a field is
        // null, and right after clearAll the store is empty.
        user = null;
        userInfo = null;
        demoAccount = null;
        currentAccount = null;
        allAccounts = null;
        agentAccounts = null;
        stockAccount = null;
        financialAccount = null;
        // Besides the user store, this also wipes the user_kyc preferences and the cached menu
        // permissions of the account.
        cache.clearAll();
        SPUtils kycUtils = SPUtils.getInstance("user_kyc");
        kycUtils.clear(true);
        GreenDBUtils.getInstance().clearMenuPermissions();
        EventBus.getDefault().post(new LoginEvent());
    }

    /**
     * Same as refreshUserInfoForAccount with no preferred account login.
     */
    public void refreshUserInfo(OnUserInfoRefreshedListener onUserInfoRefreshedListener) {
        refreshUserInfoForAccount(onUserInfoRefreshedListener, null);
    }

    /**
     * With no saved user nothing is requested and the listener is never called. Reply data goes
     * through saveUserInfo, which chains the account fetches, and then the listener gets true with
     * the entity. Missing data or a failure gives false with null.
     */
    public void refreshUserInfoForAccount(OnUserInfoRefreshedListener onUserInfoRefreshedListener, String pfAccountLogin) {
        if (getUser() == null) {
            return;
        }
        // The request is bound to an application-wide lifecycle instead of a screen's.
        EasyHttp.get(new ApplicationLifecycle())
                .api(new UserInfoApi())
                .request(new HttpCallback<HttpData<UserInfoEntity>>(null) {

                    @Override
                    public void onSucceed(HttpData<UserInfoEntity> data) {
                        // Both the wrapper and its data must be non-null; an empty wrapper counts
                        // as a failure.
                        if (data != null && data.getData() != null) {
                            UserUtil.this.saveUserInfo(data.getData(), pfAccountLogin);
                            if (onUserInfoRefreshedListener != null) {
                                onUserInfoRefreshedListener.onResult(true, data.getData());
                            }
                        } else {
                            if (onUserInfoRefreshedListener != null) {
                                onUserInfoRefreshedListener.onResult(false, null);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (onUserInfoRefreshedListener != null) {
                            onUserInfoRefreshedListener.onResult(false, null);
                        }
                    }
                });
    }

    //发送语言切换
    public void uploadLanguageSwitch() {
        // Fire-and-forget: every callback is empty, so a failure is neither retried nor reported.
        EasyHttp.post(new ApplicationLifecycle())
                .api(new LanguageSwitchApi())
                .request(new HttpCallback<HttpData<Void>>(null){
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<Void> data) {

                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onEnd(Call call) {

                    }
                });
    }

    /**
     * Same lazy load as getUser; setFinancialAccount stores an empty string for null, which this
     * reads back as null.
     */
    public FinancialAccountEntity getFinancialAccount() {
        if (financialAccount != null) {
            return financialAccount;
        }

        String json = cache.getString(financialAccountKeyName, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                financialAccount = GsonFactory.getSingletonGson()
                        .fromJson(json, FinancialAccountEntity.class);
                return financialAccount;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Skipped when logged out. The callback checks again so that a logout while the request runs
     * is not undone, and a null result or null data clears the saved financial account.
     */
    public void refreshFinancialAccount() {
        if (!isLoggedIn()) {
            return;
        }
        EasyHttp.get(new ApplicationLifecycle())
                .api(new FinancialMyAccountApi())
                .request(new HttpCallback<HttpData<FinancialAccountEntity>>(null) {
                    @Override
                    public void onSucceed(HttpData<FinancialAccountEntity> result) {
                        if (!isLoggedIn()) {
                            return;
                        }
                        setFinancialAccount(result == null ? null : result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failure is only logged, and the earlier financial account stays in
                        // place.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Real accounts (type 1) with no preferred login.
     */
    public void fetchAllAccounts(OnGetAllAccountListener onGetAllAccountListener) {
        //获取所有账号
        fetchAccounts(onGetAllAccountListener, null, ACCOUNT_TYPE_REAL);
    }

    /**
     * Type 2 accounts, which are saved as agent accounts and do not change the current account; a
     * STOCK account in the reply still updates the stock account.
     */
    public void fetchAgentAccounts(OnGetAllAccountListener onGetAllAccountListener) {
        //获取所有获客账号
        fetchAccounts(onGetAllAccountListener, null, ACCOUNT_TYPE_DEMO);
    }

    /**
     * Loads every account and splits the reply: entries with environment 1, the requested type and
     * a tag other than STOCK form the list, a STOCK-tagged entry becomes the stock account, and
     * the rest are dropped. The list is sorted and then saved as agent accounts, or merged with
     * the current account and saved as the real list. The listener gets true only when the list is
     * not empty, and false with null on a network failure.
     */
    public void fetchAccounts(OnGetAllAccountListener onGetAllAccountListener, String pfAccountLogin, final int accountType) {
        if (!isLoggedIn()) {
            return;
        }
        EasyHttp.get(new ApplicationLifecycle())
                .api(new AccountAllApi())
                .request(new HttpCallback<HttpData<List<AccountEntity>>>(null) {
                    @Override
                    public void onSucceed(HttpData<List<AccountEntity>> result) {
                        if (!isLoggedIn()) {
                            return;
                        }
                        List<AccountEntity> accounts = new ArrayList<>();
                        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
                            for (AccountEntity account : result.getData()) {
                                // Every non-USD base currency asks for a rate to USD, whatever the
                                // account's type or tag.
                                if (!account.getBaseCurrency().equalsIgnoreCase("USD")) {
                                    GreenDBUtils.getInstance().fetchExchangeRate(account.getBaseCurrency(), "USD");
                                }
                                if (account.getAccountEnv() == 1 && account.getAccountType() == accountType
                                        && !"STOCK".equalsIgnoreCase(account.getTag())) {
                                    accounts.add(account);
                                } else if ("STOCK".equalsIgnoreCase(account.getTag())) {
                                    setStockAccount(account);
                                }
                            }

                            // Read once before sorting; the comparator and the merge below both
                            // use this snapshot.
                            AccountEntity curAccount = getCurrentAccount();
                            // Order: the current account first, then accounts with status 2 by
                            // equity from largest down, then the rest by create time, newest
                            // first. Example: status 2 with equity 500, status 2 with 800 and
                            // status 1 sort as 800, 500, then the status 1 account. Equity or a
                            // time that cannot be parsed compares as equal.
                            Collections.sort(accounts, new Comparator<AccountEntity>() {
                                @Override
                                public int compare(AccountEntity o1, AccountEntity o2) {
                                    // The current account is pinned to the top by id alone, before
                                    // any status check.
                                    if (curAccount != null) {
                                        if (o1.getId().equals(curAccount.getId())) {
                                            return -1;
                                        }
                                        if (o2.getId().equals(curAccount.getId())) {
                                            return 1;
                                        }
                                        // Both have status 2: the larger equity comes first
                                        // because the operands of compareTo are swapped.
                                        if (o1.getStatus() == o2.getStatus() && o1.getStatus() == 2) {
                                            try {
                                                BigDecimal equity1 = new BigDecimal(o1.getEquity());
                                                BigDecimal equity2 = new BigDecimal(o2.getEquity());
                                                return equity2.compareTo(equity1);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                return 0;
                                            }
                                        } else if (o2.getStatus() == 2) {
                                            return 1;
                                        } else if (o1.getStatus() == 2) {
                                            return -1;
                                        } else {
                                            try {
                                                // Neither has status 2: create times in the
                                                // yyyy-MM-dd HH:mm:ss form are compared with the
                                                // newest first.
                                                DateTimeFormatter pattern = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                                                LocalDateTime createTime1 = LocalDateTime.parse(o1.getCreateTime(), pattern);
                                                LocalDateTime createTime2 = LocalDateTime.parse(o2.getCreateTime(), pattern);
                                                return createTime2.compareTo(createTime1);
                                            } catch (Exception e) {
                                                // 日期解析异常时返回默认比较结果
                                                e.printStackTrace();
                                                return 0;
                                            }
                                        }
                                    } else {
                                        // Without a current account, the same equity and
                                        // create-time rules apply but nothing is pinned.
                                        if (o1.getStatus() == o2.getStatus() && o1.getStatus() == 2) {
                                            try {
                                                BigDecimal equity1 = new BigDecimal(o1.getEquity());
                                                BigDecimal equity2 = new BigDecimal(o2.getEquity());
                                                return equity2.compareTo(equity1);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                return 0;
                                            }
                                        } else if (o2.getStatus() == 2) {
                                            return 1;
                                        } else if (o1.getStatus() == 2) {
                                            return -1;
                                        } else {
                                            try {
                                                DateTimeFormatter pattern = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                                                LocalDateTime createTime1 = LocalDateTime.parse(o1.getCreateTime(), pattern);
                                                LocalDateTime createTime2 = LocalDateTime.parse(o2.getCreateTime(), pattern);
                                                return createTime2.compareTo(createTime1);
                                            } catch (Exception e) {
                                                // 日期解析异常时返回默认比较结果
                                                e.printStackTrace();
                                                return 0;
                                            }
                                        }
                                    }
                                }
                            });

                            // Agent accounts are stored in sorted order and leave the current
                            // account alone.
                            if (accountType == ACCOUNT_TYPE_DEMO) {//保存代理账户
                                saveAgentAccounts(accounts);
                            } else {
                                // An existing current account is refreshed from its match in the
                                // new list: balance, credit, business type and name, margin mode
                                // and leverage come from the reply, while equity, free margin,
                                // margin and margin level are copied the other way into the list
                                // entry, so the saved list keeps the live figures of the current
                                // account. With no match, the current account stays as it was.
                                if (curAccount != null) {
                                    for (AccountEntity accountUpdate : accounts) {
                                        if (isSameAccount(accountUpdate, curAccount)) {
                                            curAccount.setBalance(accountUpdate.getBalanceOrDefault());
                                            curAccount.setCredit(accountUpdate.getCreditOrDefault());
                                            curAccount.setBusinessTypeName(accountUpdate.getBusinessTypeName());
                                            curAccount.setBusinessType(accountUpdate.getBusinessType());
                                            curAccount.setMarginMode(accountUpdate.getMarginMode());
                                            curAccount.setLeverage(accountUpdate.getLeverage());//账户杠杆更新
                                            // curAccount is the same object setCurrentAccount
                                            // compares against, so no change events fire; only the
                                            // store and the last-used trade env and account are
                                            // written again.
                                            setCurrentAccount(curAccount);
                                            // 同步账户详情
                                            accountUpdate.setEquity(curAccount.getEquity());
                                            accountUpdate.setFreeMargin(curAccount.getFreeMargin());
                                            accountUpdate.setMargin(curAccount.getMargin());
                                            accountUpdate.setMarginLevel(curAccount.getMarginLevel());
                                            break;
                                        }
                                    }
                                } else {
                                    // With no current account, a preferred login picks the entry
                                    // whose login, as a string, matches it ignoring case; if none
                                    // matches, no account is selected.
                                    if (!TextUtils.isEmpty(pfAccountLogin)) {
                                        for (AccountEntity accountUpdate : accounts) {
                                            if (String.valueOf(accountUpdate.getLogin()).equalsIgnoreCase(pfAccountLogin)) {
                                                setCurrentAccount(accountUpdate);
                                                break;
                                            }
                                        }
                                    } else {
                                        // Otherwise the last traded account is reused when an
                                        // entry matches it on login, environment and id, and that
                                        // list entry takes its place so fresh values are saved.
                                        AccountEntity defaultAccount = null;
                                        AccountEntity lastAccount = ConfigUtil.getInstance().getLastUserTradeAccount();
                                        boolean exist = false;
                                        if (lastAccount != null) {
                                            for (AccountEntity accountUpdate : accounts) {
                                                if (accountUpdate.getLogin() == lastAccount.getLogin()
                                                        && accountUpdate.getAccountEnv() == lastAccount.getAccountEnv()
                                                        && TextUtils.equals(accountUpdate.getId(), lastAccount.getId())) {
                                                    exist = true;
                                                    lastAccount = accountUpdate;
                                                }
                                            }
                                        }
                                        if (exist) {
                                            defaultAccount = lastAccount;
                                        } else {
                                            // Fallback: start from the first entry in sorted order
                                            // and switch to any status 2 entry with a strictly
                                            // larger balance. Example: balances 100 (status 1),
                                            // 300 (status 2) and 200 (status 2) pick the 300
                                            // account. An empty list leaves null, which
                                            // setCurrentAccount ignores.
                                            for (AccountEntity accountUpdate : accounts) {
                                                if (defaultAccount == null) {
                                                    defaultAccount = accountUpdate;
                                                } else if (accountUpdate.getStatus() == 2 && new BigDecimal(accountUpdate.getBalanceOrDefault())
                                                        .compareTo(new BigDecimal(defaultAccount.getBalanceOrDefault())) > 0) {
                                                    defaultAccount = accountUpdate;
                                                }
                                            }
                                        }
                                        setCurrentAccount(defaultAccount);
                                    }
                                }
                                // The real list is saved even when no current account was chosen;
                                // saveAllAccounts filters it again to type 1.
                                saveAllAccounts(accounts);
                            }
                        }
                        // Also reached after an empty reply, giving false with an empty list; the
                        // logged-out early return skips the listener entirely.
                        if (onGetAllAccountListener != null) {
                            onGetAllAccountListener.onResult(!accounts.isEmpty(), accounts);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (onGetAllAccountListener != null) {
                            onGetAllAccountListener.onResult(false, null);
                        }
                    }
                });
    }

    /**
     * Equal means a non-empty id that matches, the same login and the same environment; if either
     * id is empty the accounts never match.
     */
    public static boolean isSameAccount(AccountEntity account1, AccountEntity account2) {
        return !TextUtils.isEmpty(account1.getId())
                && TextUtils.equals(account1.getId(), account2.getId())
                && account1.getLogin() == account2.getLogin()
                && account1.getAccountEnv() == account2.getAccountEnv();
    }

    /**
     * Loads the real list on demand and removes anything that is not environment 1, type 1 and
     * non-STOCK, writing the store again when something was removed. The current account object
     * then replaces its match in the list, so callers see its live figures. A parse failure
     * returns null.
     */
    public List<AccountEntity> getAllAccounts() {
        if (allAccounts == null) {
            String json = cache.getString(allAccountKeyName, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    allAccounts = GsonFactory.getSingletonGson()
                            .fromJson(json,
                                    new TypeToken<List<AccountEntity>>() {
                                    }.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        if (allAccounts == null) {
            return null;
        }
        List<AccountEntity> filteredAllAccounts = filterRealAccounts(allAccounts);
        if (filteredAllAccounts.size() != allAccounts.size()) {
            saveAllAccounts(filteredAllAccounts);
        }
        // Because the match is replaced by the current object itself, later changes to the current
        // account show through this list until it is reloaded.
        AccountEntity currentAccount = getCurrentAccount();
        if (currentAccount != null) {
            for (int i = 0; i < allAccounts.size(); i++) {
                AccountEntity old = allAccounts.get(i);
                if (isSameAccount(old, currentAccount)) {
                    allAccounts.set(i, currentAccount);
                    break;
                }
            }
        }
        return allAccounts;
    }

    /**
     * Unlike getAllAccounts, no filtering and no current-account merge; a parse failure returns
     * null.
     */
    public List<AccountEntity> getAgentAccounts() {
        if (agentAccounts == null) {
            String json = cache.getString(agentAccountKeyName, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    agentAccounts = GsonFactory.getSingletonGson()
                            .fromJson(json, new TypeToken<List<AccountEntity>>() {
                            }.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return agentAccounts;
    }

    /**
     * Loads on demand, then drops the account from memory and from the store when its environment
     * is not 1, so callers get a real-environment account or null. A parse failure is only logged
     * and the method returns the null field.
     */
    public final AccountEntity getCurrentAccount() {
        if (currentAccount == null) {
            String json = cache.getString(currentAccountKeyName, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    currentAccount = GsonFactory.getSingletonGson()
                            .fromJson(json, AccountEntity.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        if (currentAccount != null && currentAccount.getAccountEnv() != 1) {
            currentAccount = null;
            cache.remove(currentAccountKeyName).apply();
        }
        return currentAccount;
    }

    /**
     * Same lazy load as getUser, for the demo account.
     */
    public AccountEntity getDemoAccount() {
        if (demoAccount != null) {
            return demoAccount;
        }

        String json = cache.getString(demoAccountKeyName, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                demoAccount = GsonFactory.getSingletonGson()
                        .fromJson(json, AccountEntity.class);
                return demoAccount;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Same lazy load as getUser, for the STOCK-tagged account that fetchAccounts stores.
     */
    public AccountEntity getStockAccount() {
        if (stockAccount != null) {
            return stockAccount;
        }

        String json = cache.getString(stockAccountKeyName, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                stockAccount = GsonFactory.getSingletonGson()
                        .fromJson(json, AccountEntity.class);
                return stockAccount;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Simulate mode returns the demo account, and otherwise the real current account.
     */
    public AccountEntity getActiveAccount() {
        if (ConfigUtil.getInstance().isSimulateMode()) {
            return getDemoAccount();
        } else {
            return getCurrentAccount();
        }
    }

    /**
     * The list is always filtered before it is kept; a null list clears the memory copy and is
     * still written through Gson.
     */
    public void saveAllAccounts(List<AccountEntity> accounts) {
        allAccounts = accounts == null ? null : filterRealAccounts(accounts);
        cache.putString(allAccountKeyName, GsonFactory.getSingletonGson()
                .toJson(allAccounts))
                .apply();
    }

    /**
     * No filtering, so type 2 entries are kept.
     */
    public void saveAgentAccounts(List<AccountEntity> agentAccounts) {
        this.agentAccounts = agentAccounts;
        cache.putString(agentAccountKeyName, GsonFactory.getSingletonGson().toJson(agentAccounts)).apply();
    }

    /**
     * Copies only margin from a live update onto the cached current account and saves it, then
     * writes the update into the real list. It does nothing in simulate mode, when there is no
     * current account, or when the update's environment is 2.
     */
    public void updateCurrentAccount(AccountEntity accountUpdate) {
        if (accountUpdate == null || ConfigUtil.getInstance().isSimulateMode()) {
            return;
        }

        AccountEntity accountCache = getCurrentAccount();
        if (accountCache == null || accountUpdate.getAccountEnv() == ACCOUNT_TYPE_DEMO) {
            return;
        }

        if (accountUpdate.getMargin() != null) {
            accountCache.setMargin(accountUpdate.getMargin());
        }
        cache.putString(currentAccountKeyName, GsonFactory.getSingletonGson()
                .toJson(accountCache))
                .apply();

        // The whole update object replaces the matching list entry, not just its margin.
        UserUtil.getInstance().updateAllAccount(accountUpdate);
    }

    /**
     * Like updateCurrentAccount, but it also copies free margin, margin level, equity and position
     * profit; each value is taken only when it is non-null, so a partial update keeps the older
     * values.
     */
    public void updateCurrentAccountDetails(AccountEntity accountUpdate) {
        if (accountUpdate == null || ConfigUtil.getInstance().isSimulateMode()) {
            return;
        }

        AccountEntity accountCache = getCurrentAccount();
        if (accountCache == null || accountUpdate.getAccountEnv() == ACCOUNT_TYPE_DEMO) {
            return;
        }

        if (accountUpdate.getMargin() != null) {
            accountCache.setMargin(accountUpdate.getMargin());
        }
        if (accountUpdate.getFreeMargin() != null) {
            accountCache.setFreeMargin(accountUpdate.getFreeMargin());
        }
        if (accountUpdate.getMarginLevel() != null) {
            accountCache.setMarginLevel(accountUpdate.getMarginLevel());
        }
        if (accountUpdate.getEquity() != null) {
            accountCache.setEquity(accountUpdate.getEquity());
        }
        if (accountUpdate.getPositionProfit() != null) {
            accountCache.setPositionProfit(accountUpdate.getPositionProfit());
        }
        cache.putString(currentAccountKeyName, GsonFactory.getSingletonGson()
                        .toJson(accountCache))
                .apply();

        UserUtil.getInstance().updateAllAccount(accountUpdate);
    }

    /**
     * Only environment 1 updates are applied. The first list entry matching by id, login and
     * environment is replaced, and the list is saved again even when nothing matched.
     */
    public void updateAllAccount(AccountEntity account) {
        if (account == null || account.getAccountEnv() != 1) {
            return;
        }
        if (getAllAccounts() == null) {
            return;
        }
        if (getAllAccounts().isEmpty()) {
            return;
        }

        List<AccountEntity> accounts = getAllAccounts();
        for (int i = 0; i < accounts.size(); i++) {
            if (isSameAccount(accounts.get(i), account)) {
                accounts.set(i, account);
                break;
            }
        }
        saveAllAccounts(accounts);
    }

    /**
     * 真实账号集合过滤
     */
    public static List<AccountEntity> filterRealAccounts(List<AccountEntity> accounts) {
        // Keeps non-null entries with environment 1, type 1 and a tag other than STOCK, in their
        // original order, in a new list; the input list is left as it is.
        List<AccountEntity> realAccounts = new ArrayList<>();
        for (AccountEntity accountEntity : accounts) {
            if (accountEntity == null) {
                continue;
            }
            if (accountEntity.getAccountEnv() == 1
                    && accountEntity.getAccountType() == 1
                    && !"STOCK".equalsIgnoreCase(accountEntity.getTag())) {
                realAccounts.add(accountEntity);
            }
        }
        return realAccounts;
    }

    /**
     * Updates the cached demo account's margin; the following updateAllAccount call ignores the
     * update unless its environment is 1.
     */
    public void updateDemoAccount(AccountEntity accountUpdate) {
        if (accountUpdate == null) {
            return;
        }

        AccountEntity accountCache = getDemoAccount();
        if (accountCache == null) {
            return;
        }

        if (accountUpdate.getMargin() != null) {
            accountCache.setMargin(accountUpdate.getMargin());
        }
        cache.putString(demoAccountKeyName, GsonFactory.getSingletonGson()
                        .toJson(accountCache))
                .apply();

        UserUtil.getInstance().updateAllAccount(accountUpdate);
    }

    /**
     * Demo version of updateCurrentAccountDetails, with the same rule that only non-null values
     * are copied.
     */
    public void updateDemoAccountDetails(AccountEntity accountUpdate) {
        if (accountUpdate == null) {
            return;
        }

        AccountEntity accountCache = getDemoAccount();
        if (accountCache == null) {
            return;
        }

        if (accountUpdate.getMargin() != null) {
            accountCache.setMargin(accountUpdate.getMargin());
        }
        if (accountUpdate.getFreeMargin() != null) {
            accountCache.setFreeMargin(accountUpdate.getFreeMargin());
        }
        if (accountUpdate.getMarginLevel() != null) {
            accountCache.setMarginLevel(accountUpdate.getMarginLevel());
        }
        if (accountUpdate.getEquity() != null) {
            accountCache.setEquity(accountUpdate.getEquity());
        }
        if (accountUpdate.getPositionProfit() != null) {
            accountCache.setPositionProfit(accountUpdate.getPositionProfit());
        }
        cache.putString(demoAccountKeyName, GsonFactory.getSingletonGson()
                        .toJson(accountCache))
                .apply();

        UserUtil.getInstance().updateAllAccount(accountUpdate);
    }

    /**
     * Favourites are kept as one comma-joined string; each call returns a new mutable list, so a
     * change counts only after the add or remove methods write it back.
     */
    public List<String> getFavSymbols() {
        String symbols = cache.getString(noStockFavSymbolsKeyName, "");
        if (!TextUtils.isEmpty(symbols)) {
            return new ArrayList<>(Arrays.asList(symbols.split(",")));
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Returns early with no favourites; otherwise it sends them all for the stored stock account's
     * id, trade server, login and platform, so a stock account must already be saved. The reply is
     * ignored.
     */
    public final void syncFavSymbols() {
        if (getFavSymbols().isEmpty()) {
            return;
        }
        List<String> favs = getFavSymbols();

        String accountId = getStockAccount().getId();
        String env = getStockAccount().getTradeServer();
        String login = String.valueOf(getStockAccount().getLogin());
        int platform = getStockAccount().getPlatform();

        AddFavApi api = new AddFavApi();
        api.setSymbols(favs);
        api.setPlatform(platform);
        api.setEnv(env);
        api.setLogin(login);
        api.setAccountId(accountId);
        EasyHttp.post(new ApplicationLifecycle())
                .api(api)
                .request(new HttpCallback<>(null));
    }

    /**
     * A symbol already present is skipped, and the list keeps insertion order.
     */
    public void addFavSymbol(String symbol) {
        List<String> favs = getFavSymbols();
        if (!favs.contains(symbol)) {
            favs.add(symbol);
            String symbols = TextUtils.join(",", favs);
            cache.putString(noStockFavSymbolsKeyName, symbols);
        }
    }

    /**
     * Merges a batch and skips symbols that are already saved or repeated within the batch,
     * writing once at the end.
     */
    public void addFavSymbols(List<String> symbols) {
        if (symbols == null || symbols.isEmpty()) {
            return;
        }

        List<String> favs = getFavSymbols();
        for (String symbol : symbols) {
            if (!favs.contains(symbol)) {
                favs.add(symbol);
            }

        }
        String symbolsStr = TextUtils.join(",", favs);
        cache.putString(noStockFavSymbolsKeyName, symbolsStr);
    }

    /**
     * List.remove(Object) drops only the first occurrence.
     */
    public void removeFavSymbol(String symbol) {
        List<String> favs = getFavSymbols();
        if (favs.contains(symbol)) {
            favs.remove(symbol);
            String symbols = TextUtils.join(",", favs);
            cache.putString(noStockFavSymbolsKeyName, symbols);
        }
    }

    /**
     * Environment 2 goes to setDemoAccount, environment 1 becomes the current account, and any
     * other value is ignored. A change is no stored account or any difference in id, trade server,
     * platform or group name. On a change the user version is bumped, CurrentAccountEvent is
     * posted and the WebSocket is set up again; the last trade env and account are then recorded,
     * and only after that is AccountChangeEvent posted.
     */
    public void setCurrentAccount(AccountEntity account) {
        if (account == null) {
            return;
        }
        if (account.getAccountEnv() == 2) {
            setDemoAccount(account);
        } else if (account.getAccountEnv() == 1) {
            boolean accountChange = true;
            AccountEntity currentAccount = getCurrentAccount();
            if (currentAccount != null) {
                if (TextUtils.equals(currentAccount.getId(), account.getId())
                        && TextUtils.equals(currentAccount.getTradeServer(), account.getTradeServer())
                        && currentAccount.getPlatform() == account.getPlatform()
                        && TextUtils.equals(currentAccount.getGroupName(), account.getGroupName())) {
                    accountChange = false;
                }
            }
            this.currentAccount = account;
            cache.putString(currentAccountKeyName, GsonFactory.getSingletonGson()
                    .toJson(account))
                    .apply();
            if (accountChange) {
                notifyUserChanged();
                EventBus.getDefault().post(new CurrentAccountEvent());
                // 重新初始化WebSocket
                WsHoldManagerHelper.getInstance().wsInit(AppApplication.getsInstance());
            }

            // Always true in this branch, so the last-used trade env and account are written on
            // every save, whether or not the account changed.
            if (account.getAccountEnv() == 1) {
                ConfigUtil.getInstance().setLastUserTradeEnv(new DefaultTradeEnvEntity(account.getTradeServer(), account.getPlatform(), account.getGroupName(), account.getBusinessType()));
                ConfigUtil.getInstance().setLastUserTradeAccount(account);
            }

            if (accountChange) {
                EventBus.getDefault().post(new AccountChangeEvent());
            }
        }
    }

    /**
     * In simulate mode, a first demo account or one differing by id, trade server, platform or
     * group name bumps the user version; outside simulate mode the demo account is stored without
     * notice.
     */
    public void setDemoAccount(AccountEntity demoAccount) {
        if (demoAccount == null) {
            return;
        }
        AccountEntity oldDemoAccount = getDemoAccount();
        if (ConfigUtil.getInstance().isSimulateMode()) {
            if (oldDemoAccount == null
                    || !TextUtils.equals(oldDemoAccount.getId(), demoAccount.getId())
                    || !TextUtils.equals(oldDemoAccount.getTradeServer(), demoAccount.getTradeServer())
                    || oldDemoAccount.getPlatform() != demoAccount.getPlatform()
                    || !TextUtils.equals(oldDemoAccount.getGroupName(), demoAccount.getGroupName())) {
                notifyUserChanged();
            }
        }
        this.demoAccount = demoAccount;
        cache.putString(demoAccountKeyName, GsonFactory.getSingletonGson()
                .toJson(demoAccount))
                .apply();
    }

    /**
     * A new identity bumps stockVersion, pushes saved favourites and posts StockAccountEvent. The
     * sync runs after the new account is stored because syncFavSymbols reads it through
     * getStockAccount.
     */
    public void setStockAccount(AccountEntity stockAccount) {
        if (stockAccount == null) {
            return;
        }
        AccountEntity oldStockAccount = getStockAccount();
        boolean accountChange = true;
        if (oldStockAccount != null) {
            if (TextUtils.equals(oldStockAccount.getId(), stockAccount.getId())
                    && TextUtils.equals(oldStockAccount.getTradeServer(), stockAccount.getTradeServer())
                    && oldStockAccount.getPlatform() == stockAccount.getPlatform()
                    && TextUtils.equals(oldStockAccount.getGroupName(), stockAccount.getGroupName())) {
                accountChange = false;
            }
        }
        this.stockAccount = stockAccount;
        cache.putString(stockAccountKeyName, GsonFactory.getSingletonGson()
                .toJson(stockAccount))
                .apply();
        if (accountChange) {
            stockVersion.incrementAndGet();
            if (!getFavSymbols().isEmpty()) {
                syncFavSymbols();
            }
            EventBus.getDefault().post(new StockAccountEvent());
        }
    }


    /**
     * FinancialAccountEvent is posted every time, also when null clears the account; null is
     * stored as an empty string.
     */
    public void setFinancialAccount(FinancialAccountEntity financialAccount) {
        this.financialAccount = financialAccount;
        cache.putString(financialAccountKeyName, financialAccount == null ? "" : GsonFactory.getSingletonGson().toJson(financialAccount)).apply();
        EventBus.getDefault().post(new FinancialAccountEvent());
    }

    /**
     * Called when the trading identity changes: the version bump lets readers notice, and
     * ConfigUtil's cached user id is reset.
     */
    public void notifyUserChanged() {
        userVersion.incrementAndGet();
        ConfigUtil.getInstance().resetCachedUserId();
    }

    /**
     * Uses GsonUtils instead of the singleton Gson, and a malformed entry is not caught here.
     */
    public PspChannelListEntity getRechargeType() {
        String json = cache.getString(rechargeTypeKeyName, "");
        if (!TextUtils.isEmpty(json)) {
            return GsonUtils.fromJson(json, PspChannelListEntity.class);
        }
        return null;
    }

    public void saveRechargeType(PspChannelListEntity pspChannelListEntity) {
        cache.putString(rechargeTypeKeyName, GsonUtils.toJson(pspChannelListEntity)).apply();
    }

    /**
     * Returns an empty list, not null, when nothing is stored.
     */
    public List<String> getRechargeWithdrawCurrencies() {
        String json = cache.getString(rechargeWithdrawCurrencyKeyName, "");
        if (!TextUtils.isEmpty(json)) {
            return GsonUtils.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    public void saveRechargeWithdrawCurrencies(List<String> currencies) {
        cache.putString(rechargeWithdrawCurrencyKeyName, GsonUtils.toJson(currencies)).apply();
    }

    /**
     * Sends the KYC fields as a JSON map to the analyze endpoint and returns at once. When a
     * successful HTTP reply parses, the key kyc_ocr followed by faceImgPre is set to success for
     * code 0 and to the server message otherwise, and the write is committed synchronously. Null
     * inputs become empty strings, and faceImgPre is used only in that key.
     */
    public void analyzeKyc(String faceImgPre, String firstName, String lastName, String middleName, String fullName, String birthday, String userCertificateNo, String userIdImgZ) {
        // A new client for each call, with a 30 second read timeout and no retry on connection
        // failure.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false).build();

        Map<String, String> map = new HashMap<>();
        map.put("firstName", firstName == null ? "" : firstName);
        map.put("lastName", lastName == null ? "" : lastName);
        map.put("middleName", middleName == null ? "" : middleName);
        map.put("fullName", fullName == null ? "" : fullName);
        map.put("birthday", birthday == null ? "" : birthday);
        map.put("userCertificateNo", userCertificateNo == null ? "" : userCertificateNo);
        map.put("userIdImgZ", userIdImgZ == null ? "" : userIdImgZ);

        String json = GsonUtils.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String url = AppConfig.getHostUrl() + "/fapi/user/my/kyc/analyze";
        Request request = new Request.Builder().url(url).post(body).build();
        try {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (response.isSuccessful()) {
                            String resultStr = "";
                            if (response.body() != null) {
                                resultStr = response.body().string();
                            }
                            HttpData result = GsonFactory.getSingletonGson()
                                    .fromJson(resultStr, HttpData.class);
                            if (result != null) {
                                // A failed HTTP status, a transport failure or a parse error leave
                                // the key unchanged.
                                SPUtils.getInstance().put("kyc_ocr" + faceImgPre, result.getCode() == 0 ? "success" : result.getMessage(), true);
                            }
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                    } finally {
                        // Closing in finally releases the reply on every path, including replies
                        // whose body was never read.
                        response.close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * success is false with null accounts on a network failure; on a reply it says whether any
     * accounts passed the filter.
     */
    public interface OnGetAllAccountListener {
        void onResult(boolean success, List<AccountEntity> accounts);
    }

    /**
     * success is true only when the profile came back with data, and userInfo is then the saved
     * entity.
     */
    public interface OnUserInfoRefreshedListener {
        void onResult(boolean success, UserInfoEntity userInfo);
    }
}
