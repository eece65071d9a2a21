/*
 * Keeps app-local data for one shared instance: exchange rates, home service entries and market
 * quote columns in a greenDAO SQLite database, plus a quote column configuration kept as JSON in
 * MMKV. It also caches the user's menu permission tree and an apply-free flag, both filled by
 * asynchronous HTTP calls, and uses them to decide which service entries are hidden. Every
 * database method opens a fresh DaoSession on the open helper's readable or writable database, so
 * no session is shared between calls. Permission checks read whatever the last successful fetch
 * stored, so results depend on fetchMenuPermissions and fetchApplyFreePermission having completed
 * first.
 */
package com.obvitec.cpt.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.entity.CurrencyEntity;
import com.obvitec.cpt.entity.MenuPermissionEntity;
import com.obvitec.cpt.event.MenuPermissionUpdatedEvent;
import com.obvitec.cpt.http.cptapi.CurrencyV2Api;
import com.obvitec.cpt.http.cptapi.MenuPermissionApi;
import com.obvitec.cpt.http.cptapi.NoInterestPermissionApi;
import com.obvitec.cpt.http.model.HttpData;
import com.obvitec.cpt.util.UserUtil;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

public class GreenDBUtils {
    private Context context;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile GreenDBUtils db;
    private GreenDBOpenHelper openHelper;
    private static final String dbName = "ytrm_db";
    /**
     * Menu tree from the last successful fetchMenuPermissions; null before any fetch, after logout
     * or after clearMenuPermissions, and every permission check returns false while it is null or
     * empty.
     */
    private List<MenuPermissionEntity> menuPermissionList;
    /**
     * Set only when the apply-free request succeeds with data; until then it stays false, which
     * keeps "applyFree" hidden in isServiceVisible.
     */
    private boolean applyFreePermission = false;

    public static final String MENU_REPORT_FOREIGN_DOMESTIC = "reportForeignDomesticReport";
    public static final String MENU_REPORT_DOMESTIC_SERVANT = "reportDomesticServantReport";

    public static GreenDBUtils getInstance() {
        if (db == null) {
            synchronized (GreenDBUtils.class) {
                if (db == null) {
                    db = new GreenDBUtils();
                }
            }
        }
        return db;
    }

    /**
     * Needs AppApplication's instance to exist already, because the application context is read
     * here to build the open helper for the database name.
     */
    public GreenDBUtils() {
        context = AppApplication.getsInstance().getApplicationContext();
        openHelper = new GreenDBOpenHelper(context, dbName, null);
    }

    public void fetchApplyFreePermission() {
        if (!UserUtil.getInstance().isLoggedIn()) {
            return;
        }
        // Nothing is sent for signed-out users. A failed request or an empty result leaves the
        // previous flag value unchanged.
        EasyHttp.get(new ApplicationLifecycle())
                .api(new NoInterestPermissionApi())
                .request(new HttpCallback<HttpData<Boolean>>(null) {
                    @Override
                    public void onSucceed(HttpData<Boolean> result) {
                        if (result != null && result.getData() != null) {
                            applyFreePermission = result.getData();
                        }
                    }
                });
    }

    public final SQLiteDatabase getReadableDatabase() {
        if (openHelper == null) {
            openHelper = new GreenDBOpenHelper(context, dbName, null);
        }
        return openHelper.getReadableDatabase();
    }

    public final SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new GreenDBOpenHelper(context, dbName, null);
        }
        return openHelper.getWritableDatabase();
    }

    /**
     * 按新鲜度规则拉取汇率（不强制，拿到后写入数据库）
     */
    public void fetchExchangeRate(String base, String quote) {
        fetchExchangeRateIfStale(base, quote, false);
    }

    /**
     * 按 10 分钟新鲜度规则同步汇率。
     * 数据库无值或已过期时拉接口；新鲜数据在 forceFetch=false 时跳过请求。
     */
    public void fetchExchangeRateIfStale(String base, String quote, boolean forceFetch) {
        ExchangeRateEntity localRate = findExchangeRate(base, quote);
        // The cached rate counts as fresh for 10 * 60 * 1000 = 600000 ms. Example: a row saved 9
        // minutes ago gives a difference of 540000, which is within the limit, so no request is
        // made unless forceFetch is true; at 11 minutes (660000) the request goes out.
        if (!forceFetch && localRate != null && System.currentTimeMillis() - localRate.getUpdateTime() <= 10 * 60 * 1000L) {
            return;
        }
        CurrencyV2Api api = new CurrencyV2Api();
        api.setBase(base);
        api.setQuote(quote);
        // With no loaded user info the user level is sent as null.
        api.setUserLevel(UserUtil.getInstance().getUserInfo() != null ? UserUtil.getInstance().getUserInfo().getUserLevel() : null);
        EasyHttp.get(new ApplicationLifecycle())
                .api(api)
                .request(new HttpCallback<HttpData<CurrencyEntity>>(null) {
                    @Override
                    public void onSucceed(HttpData<CurrencyEntity> result) {
                        if (result != null && result.getData() != null) {
                            // The result is only written to the database; callers see the new rate
                            // through a later findExchangeRate call.
                            GreenDBUtils.getInstance().saveExchangeRate(new ExchangeRateEntity(result.getData()));
                        }
                    }
                });
    }

    /**
     * 保存汇率到数据库（base+quote 唯一，有则更新，无则插入）
     */
    public void saveExchangeRate(ExchangeRateEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getBase()) || TextUtils.isEmpty(entity.getQuote())) {
            return;
        }
        DaoSession session = new DaoMaster(getWritableDatabase()).newSession();
        AbstractDao<ExchangeRateEntity, Long> dao = session.getExchangeRateEntityDao();
        // unique() expects at most one row per base and quote pair, which this method maintains by
        // reusing the existing id.
        ExchangeRateEntity existing = dao.queryBuilder()
                .where(ExchangeRateEntityDao.Properties.Base.eq(entity.getBase()),
                   ExchangeRateEntityDao.Properties.Quote.eq(entity.getQuote()))
                .unique();
        if (existing != null) {
            // Copying the stored id makes insertOrReplace overwrite that row instead of adding a
            // second row for the same pair.
            entity.setId(existing.getId());
        }
        // The timestamp is set here on every save; fetchExchangeRateIfStale compares against it
        // for freshness.
        entity.setUpdateTime(System.currentTimeMillis());
        dao.insertOrReplace(entity);
    }

    /**
     * 从数据库查询汇率（base+quote 唯一）
     */
    public ExchangeRateEntity findExchangeRate(String base, String quote) {
        DaoSession session = new DaoMaster(getReadableDatabase()).newSession();
        AbstractDao<ExchangeRateEntity, Long> dao = session.getExchangeRateEntityDao();
        return dao.queryBuilder()
                .where(ExchangeRateEntityDao.Properties.Base.eq(base),
                   ExchangeRateEntityDao.Properties.Quote.eq(quote))
                .unique();
    }

    public void saveHomeServiceList(List<HomeServiceListEntity> list) {
        if (list == null) {
            return;
        }

        DaoSession session = new DaoMaster(getWritableDatabase()).newSession();
        AbstractDao<HomeServiceListEntity, Long> dao = session.getHomeServiceListEntityDao();
        // Rows are scoped by user id, and "guest" is used whenever no user info is loaded,
        // regardless of login state.
        String uid = UserUtil.getInstance().getUserInfo() != null ? String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()) : "guest";
        List<HomeServiceListEntity> localServices = dao.queryBuilder()
                .where(HomeServiceListEntityDao.Properties.UserId.eq(uid))
                .orderDesc(HomeServiceListEntityDao.Properties.UserSort)
                .list();
        if (localServices != null && !localServices.isEmpty()) {
            // All of this user's old rows are deleted first, so entries left out of the new list
            // do not survive; the new entities keep whatever userId they already carry.
            dao.deleteInTx(localServices);
        }

        dao.insertOrReplaceInTx(list);
    }

    /**
     * 保存行情列配置（JSON 存入 MMKV）
     */
    public void saveQuotesColumnConfig(List<QuotesColumnEntity> list) {
        if (list == null) {
            return;
        }
        String json = GsonUtils.toJson(list);
        // Uses the same key that loadQuotesColumnConfig reads and clearQuotesColumnConfig removes,
        // in the environment-specific MMKV store.
        getConfigStorage().putString("market_quotes_column_config", json).apply();
    }

    /**
     * 保存行情列配置到数据库
     */
    public void saveQuotesColumns(List<QuotesColumnEntity> list) {
        if (list == null) {
            return;
        }
        DaoSession session = new DaoMaster(getWritableDatabase()).newSession();
        QuotesColumnEntityDao dao = session.getQuotesColumnEntityDao();
        dao.insertOrReplaceInTx(list);
    }

    /**
     * 判断服务入口是否需要隐藏（返回 true 时从列表中移除）。
     */
    public final boolean isServiceVisible(String serviceKey) {
        // A true result means the entry is removed by the removeDisallowed methods; false means it
        // is kept.
        if ("applyFree".equals(serviceKey)) {
            // applyFree is kept only when both the "applyFree" menu permission exists and the
            // server flag from fetchApplyFreePermission is true.
            return !(hasMenuPermission(menuPermissionList, "applyFree") && applyFreePermission);
        }
        if ("pointsMall".equals(serviceKey)) {
            return !hasMenuPermission(menuPermissionList, "pointsMall");
        }
        if ("agentMyInvite".equals(serviceKey)) {
            // 有权限且不是已登录的代理用户（userType == 2）时保留
            if (hasMenuPermission(menuPermissionList, "agentMyInvite")
                    && (!UserUtil.getInstance().isLoggedIn()
                    || UserUtil.getInstance().getUserInfo() == null
                    || UserUtil.getInstance().getUserInfo().getUserType() != 2)) {
                return false;
            }
            return true;
        }
        if ("partner".equals(serviceKey)) {
            // 代理用户（userType==2）：检查 agent 权限；普通用户：检查 agentProtocol 权限
            if (!UserUtil.getInstance().isLoggedIn() || UserUtil.getInstance().getUserInfo() == null) {
                // Signed-out users, and users whose info is not loaded yet, never keep partner.
                return true;
            }
            if (UserUtil.getInstance().getUserInfo().getUserType() == 2) {
                return !hasMenuPermission(menuPermissionList, "agent");
            }
            // A logged-in non-agent keeps partner only with the "agentProtocol" permission and a
            // non-null agent agreement on the user info.
            return !(hasMenuPermission(menuPermissionList, "agentProtocol")
                    && UserUtil.getInstance().getUserInfo().getUserAgentAgreement() != null);
        }
        if ("financing".equals(serviceKey)) {
            return !hasMenuPermission(menuPermissionList, "moneyManagementEntry");
        }
        if ("live".equals(serviceKey)) {
            return !hasMenuPermission(menuPermissionList, "appLive");
        }
        if ("mam".equals(serviceKey)) {
            return !hasMenuPermission(menuPermissionList, "myAccountMAM");
        }
        // Keys not listed above are never hidden.
        return false;
    }

    /**
     * 是否拥有 agentClientLink 菜单权限
     */
    public boolean isAgentClientLinkEnabled() {
        return hasPermission("agentClientLink");
    }

    /**
     * 是否拥有 agentPopularNewLinkButton 菜单权限
     */
    public boolean isAgentPopularNewLinkEnabled() {
        return hasPermission("agentPopularNewLinkButton");
    }

    /**
     * 是否拥有 agentViewDomain 菜单权限
     */
    public boolean isAgentViewDomainEnabled() {
        return hasPermission("agentViewDomain");
    }

    /**
     * 是否拥有 agentAgentLink 菜单权限
     */
    public boolean isAgentAgentLinkEnabled() {
        return hasPermission("agentAgentLink");
    }

    /**
     * 移除库中的 trend 列，剩余列重新排序并保存；没有 trend 列时原样返回。
     */
    public final List<QuotesColumnEntity> removeTrendColumn(List<QuotesColumnEntity> list, QuotesColumnEntityDao dao) {
        // Non-trend columns are collected in their incoming order, which loadQuotesColumns sorts
        // ascending by sort.
        List<QuotesColumnEntity> copy = new ArrayList<>();
        QuotesColumnEntity trendEntity = null;
        for (QuotesColumnEntity entity : list) {
            if ("trend".equals(entity.getCode())) {
                trendEntity = entity;
                continue;
            }
            copy.add(entity);
        }
        if (trendEntity == null) {
            // With no trend column, the same list object is returned and nothing is written.
            return list;
        }
        dao.delete(trendEntity);
        // Remaining columns are renumbered from zero. Example: stored sorts trend 0,
        // sell_buy_price 1, today_rose 2 become sell_buy_price 0, today_rose 1.
        for (int index = 0; index < copy.size(); index++) {
            copy.get(index).setSort(index);
        }
        // The renumbered rows are saved through a new session, separate from the dao that deleted
        // the trend row.
        saveQuotesColumns(copy);
        return copy;
    }

    public boolean hasPermission(String menuName) {
        return hasMenuPermission(menuPermissionList, menuName);
    }

    /**
     * Depth-first search through the menu tree: a menu matches when its path equals menuName and
     * its visible value is 0, otherwise its children are searched. Example: "agent" nested two
     * levels down with visible 0 returns true; the same path with visible 1 keeps searching and
     * returns false if nothing else matches.
     */
    public final boolean hasMenuPermission(List<MenuPermissionEntity> menuList, String menuName) {
        if (menuList == null || menuList.isEmpty() || TextUtils.isEmpty(menuName)) {
            return false;
        }
        for (MenuPermissionEntity menu : menuList) {
            if (menuName.equals(menu.getPath()) && menu.getVisible() == 0) {
                return true;
            }
            List<MenuPermissionEntity> children = menu.getChildren();
            if (children != null && !children.isEmpty() && hasMenuPermission(children, menuName)) {
                return true;
            }
        }
        return false;
    }

    public void clearUserHomeServiceList() {
        // Clears only the rows for the current user id, or "guest" when no user info is loaded;
        // other users' rows stay.
        DaoSession session = new DaoMaster(getWritableDatabase()).newSession();
        AbstractDao<HomeServiceListEntity, Long> dao = session.getHomeServiceListEntityDao();

        String uid = UserUtil.getInstance().getUserInfo() != null ? String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()) : "guest";
        List<HomeServiceListEntity> list = dao.queryBuilder()
                .where(HomeServiceListEntityDao.Properties.UserId.eq(uid))
                .orderDesc(HomeServiceListEntityDao.Properties.UserSort)
                .list();

        if (list != null && !list.isEmpty()) {
            dao.deleteInTx(list);
        }
    }

    /**
     * 清空行情列配置
     */
    public void clearQuotesColumnConfig() {
        getConfigStorage().removeValueForKey("market_quotes_column_config");
    }

    /**
     * 清除菜单权限缓存。
     */
    public void clearMenuPermissions() {
        // After this, every permission check returns false until fetchMenuPermissions succeeds
        // again.
        menuPermissionList = null;
    }

    /**
     * 清空行情列
     */
    public void clearQuotesColumns() {
        DaoSession session = new DaoMaster(getWritableDatabase()).newSession();
        QuotesColumnEntityDao dao = session.getQuotesColumnEntityDao();
        dao.deleteAll();
    }

    /**
     * Filters the given list in place and returns the same reference; a null list comes back as
     * null.
     */
    public final List<HomeServiceListEntity> removeDisallowedHomeServices(List<HomeServiceListEntity> list) {
        if (list != null && !list.isEmpty()) {
            list.removeIf(service -> isServiceVisible(service.getKey()));
        }
        return list;
    }

    public final List<ServiceListEntity> removeDisallowedServices(List<ServiceListEntity> list) {
        if (list != null && !list.isEmpty()) {
            list.removeIf(service -> isServiceVisible(service.getKey()));
        }
        return list;
    }

    /**
     * 从数据库加载行情列，无数据时返回默认列
     */
    public List<QuotesColumnEntity> loadQuotesColumns() {
        DaoSession session = new DaoMaster(getReadableDatabase()).newSession();
        QuotesColumnEntityDao dao = session.getQuotesColumnEntityDao();
        List<QuotesColumnEntity> list = dao.queryBuilder()
                .orderAsc(QuotesColumnEntityDao.Properties.Sort)
                .list();
        if (list == null || list.isEmpty()) {
            // The default columns are returned without being saved to the database.
            return getDefaultQuotesColumns();
        }
        return removeTrendColumn(list, dao);
    }

    /**
     * 加载服务列表
     */
    public List<ServiceListEntity> loadServices() {
        // Built only from the defaults; nothing is read from the database here.
        List<ServiceListEntity> list = getDefaultServices();
        removeDisallowedServices(list);
        return list;
    }

    public List<HomeServiceListEntity> getDefaultHomeServices() {
        List<HomeServiceListEntity> list = new ArrayList<>();
        list.add(new HomeServiceListEntity((long)1, "activity_center","home_j_activity_center","home_j_gift","",7, "guest"));
        list.add(new HomeServiceListEntity((long)9, "partner","partner","home_j_partner","",6, "guest"));
        list.add(new HomeServiceListEntity((long)12, "withdraw","withdraw","home_j_withdrawal","",5, "guest"));
        list.add(new HomeServiceListEntity((long)10, "transfer","transfer","home_j_transfer","",4, "guest"));

        // Entries such as "partner" can be dropped here depending on the user and the permission
        // cache.
        removeDisallowedHomeServices(list);
        return list;
    }

    public List<HomeServiceListEntity> getDefaultFinancingHomeServices() {
        List<HomeServiceListEntity> list = new ArrayList<>();
        list.add(new HomeServiceListEntity((long)1, "activity_center","home_j_activity_center","home_j_gift","",7, "guest"));
        list.add(new HomeServiceListEntity((long)5, "financing","finance","home_j_licai","",6, "guest"));
        list.add(new HomeServiceListEntity((long)2, "demo","simulation_trade","home_j_demo_trade","",5, "guest"));
        list.add(new HomeServiceListEntity((long)17, "live","cpt_live","home_j_live","",3, "guest"));
        // ucard is added only when the "live" check returns true, meaning the appLive permission
        // is missing; likewise security is added only when moneyManagementEntry is missing.
        // Example: with no permissions cached, ucard and security are added, then the filter below
        // removes live and financing.
        if (isServiceVisible("live")) {
            list.add(new HomeServiceListEntity((long)4, "ucard","cpt_u_card","home_j_ucard","",4, "guest"));
        }
        if (isServiceVisible("financing")) {
            list.add(new HomeServiceListEntity((long)18, "security","account_safe","home_j_safe","",2, "guest"));
        }

        removeDisallowedHomeServices(list);
        return list;
    }


    /**
     * 获取默认的行情列(趋势模式)
     */
    public List<QuotesColumnEntity> getDefaultTrendQuotesColumns() {
        List<QuotesColumnEntity> list = new ArrayList<>();
        list.add(new QuotesColumnEntity(101L, "market_quotes_header_trend", "trend", true, 0));
        list.add(new QuotesColumnEntity(102L, "price_sell_buy", "sell_buy_price", true, 1));
        list.add(new QuotesColumnEntity(103L, "quotes_header_today_ups_downs", "today_rose", true, 2));
        list.add(new QuotesColumnEntity(104L, "quotes_header_high", "high", false, 3));
        list.add(new QuotesColumnEntity(105L, "quotes_header_low", "low", false, 4));
        list.add(new QuotesColumnEntity(106L, "quotes_header_time", "time", false, 5));
        list.add(new QuotesColumnEntity(107L, "quotes_header_spread", "spread", false, 6));
        return list;
    }

    /**
     * 获取默认的行情列
     */
    public List<QuotesColumnEntity> getDefaultQuotesColumns() {
        List<QuotesColumnEntity> list = new ArrayList<>();
        list.add(new QuotesColumnEntity(1L, "quotes_header_sell_price", "sell_price", true, 1));
        list.add(new QuotesColumnEntity(2L, "quotes_header_buy_price", "buy_price", true, 2));
        list.add(new QuotesColumnEntity(3L, "quotes_header_today_ups_downs", "today_rose", true,3));
        list.add(new QuotesColumnEntity(5L, "quotes_header_high", "high", false,5));
        list.add(new QuotesColumnEntity(6L, "quotes_header_low", "low", false,6));
        list.add(new QuotesColumnEntity(7L, "quotes_header_time", "time",false,7));
        list.add(new QuotesColumnEntity(8L, "quotes_header_spread", "spread",false,8));
        return list;
    }

    /**
     * 获取默认的服务入口
     */
    public List<ServiceListEntity> getDefaultServices() {
        List<ServiceListEntity> list = new ArrayList<>();
        list.add(new ServiceListEntity("activity_center", "home_j_activity_center","home_j_gift","", 170));
        list.add(new ServiceListEntity("financing", "finance","home_j_licai","", 160));
        list.add(new ServiceListEntity("demo", "simulation_trade","home_j_demo_trade","", 150));
        list.add(new ServiceListEntity("ucard", "cpt_u_card","home_j_ucard","", 140));
        list.add(new ServiceListEntity("live", "cpt_live","home_j_live","", 130));
        list.add(new ServiceListEntity("mam", "mam_module","home_j_mam", "", 110));
        list.add(new ServiceListEntity("applyFree", "no_interest_apply","home_j_mianxi", "/applyFree", 100));
        list.add(new ServiceListEntity("pointsMall", "point_shop", "home_j_points", "/pointsMall",90));
        list.add(new ServiceListEntity("partner", "partner","home_j_partner", "",80));
        list.add(new ServiceListEntity("transfer", "transfer","home_j_transfer", "",70));
        list.add(new ServiceListEntity("recharge", "recharge","home_j_recharge","", 60));
        list.add(new ServiceListEntity("withdraw", "withdraw","home_j_withdrawal", "", 50));
        list.add(new ServiceListEntity("assets_analyze", "assets_analyze","home_j_zichan","",40));
        list.add(new ServiceListEntity("bill", "bill","home_j_bill", "",30));
        list.add(new ServiceListEntity("security", "account_safe","home_j_safe", "",20));
        return list;
    }

    /**
     * 从数据库加载当前用户（未登录为 guest）的首页服务入口
     */
    public List<HomeServiceListEntity> loadHomeServiceList() {
        DaoSession session = new DaoMaster(getReadableDatabase()).newSession();
        AbstractDao<HomeServiceListEntity, Long> dao = session.getHomeServiceListEntityDao();
        String uid = UserUtil.getInstance().getUserInfo() != null ? String.valueOf(UserUtil.getInstance().getUserInfo().getUserId()) : "guest";
        List<HomeServiceListEntity> list = dao.queryBuilder()
                .where(HomeServiceListEntityDao.Properties.UserId.eq(uid))
                .orderDesc(HomeServiceListEntityDao.Properties.UserSort)
                .list();
        // The query result is filtered in place, so hidden entries are removed from the returned
        // list but stay in the database.
        removeDisallowedHomeServices(list);
        return list;
    }

    /**
     * 获取行情模式下要展示的列
     */
    public List<QuotesColumnEntity> getVisibleQuotesColumns() {
        // 先从 MMKV 加载配置，无数据时回退到默认 Trend 列
        List<QuotesColumnEntity> allColumns = loadQuotesColumnConfig();
        // Only columns whose include flag is true are returned, in the order they were stored or
        // defaulted.
        List<QuotesColumnEntity> visibleColumns = new ArrayList<>();
        for (QuotesColumnEntity column : allColumns) {
            if (column.isInclude()) {
                visibleColumns.add(column);
            }
        }
        return visibleColumns;
    }

    /**
     * 从数据库加载行情可见列
     */
    public List<QuotesColumnEntity> getVisibleQuotesColumnsFromDb() {
        List<QuotesColumnEntity> allColumns = loadQuotesColumns();
        List<QuotesColumnEntity> visibleColumns = new ArrayList<>();
        for (QuotesColumnEntity column : allColumns) {
            if (column.isInclude()) {
                visibleColumns.add(column);
            }
        }
        return visibleColumns;
    }

    /**
     * 加载行情列配置（从 MMKV 读取）
     */
    public List<QuotesColumnEntity> loadQuotesColumnConfig() {
        // An absent or empty value falls back to the trend-mode defaults, as does JSON that Gson
        // fails to parse.
        String json = getConfigStorage().getString("market_quotes_column_config", "");
        if (TextUtils.isEmpty(json)) {
            // 未配置时默认返回 Trend 模式列
            return getDefaultTrendQuotesColumns();
        }
        try {
            Type type = new TypeToken<List<QuotesColumnEntity>>() {}.getType();
            return GsonUtils.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return getDefaultTrendQuotesColumns();
        }
    }

    public final MMKV getConfigStorage() {
        // The store ID includes the stored "app_env" value, so each environment keeps its own
        // column configuration.
        String env = SPUtils.getInstance().getString("app_env", "");
        return MMKV.mmkvWithID("cpt_app_market_quotes_column_" + env);
    }

    /**
     * 接口拉取菜单权限，写入内存缓存并发送更新事件。
     */
    public void fetchMenuPermissions() {
        if (!UserUtil.getInstance().isLoggedIn()) {
            // The event is posted only if a cached list existed, so repeated calls while signed
            // out do not keep notifying observers.
            if (menuPermissionList != null) {
                menuPermissionList = null;
                EventBus.getDefault().post(new MenuPermissionUpdatedEvent());
            }
            return;
        }
        EasyHttp.post(new ApplicationLifecycle())
                .api(new MenuPermissionApi())
                .request(new HttpCallback<HttpData<List<MenuPermissionEntity>>>(null) {
                    @Override
                    public void onSucceed(HttpData<List<MenuPermissionEntity>> result) {
                        if (result != null && result.getData() != null) {
                            // The whole cached tree is replaced and observers are notified; a
                            // failed request keeps the previous tree.
                            menuPermissionList = result.getData();
                            EventBus.getDefault().post(new MenuPermissionUpdatedEvent());
                        }
                    }
                });
    }
}
