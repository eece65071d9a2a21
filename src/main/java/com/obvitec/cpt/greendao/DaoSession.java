/*
 * Builds one DAO per cache table for a session. Each config from DaoMaster's map is cloned and
 * given its own identity scope of the requested type. The DAOs are then created over those copies
 * and registered by entity class. clear empties those scopes without touching the database.
 */
package com.obvitec.cpt.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * One session over the database: holds one DAO per entity, sharing an identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig exchangeRateEntityDaoConfig;
    private final DaoConfig homeServiceListEntityDaoConfig;
    private final DaoConfig quotesColumnEntityDaoConfig;

    private final ExchangeRateEntityDao exchangeRateEntityDao;
    private final HomeServiceListEntityDao homeServiceListEntityDao;
    private final QuotesColumnEntityDao quotesColumnEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions made from the same
        // DaoMaster map; get returns null for a class DaoMaster never registered.
        exchangeRateEntityDaoConfig = daoConfigMap.get(ExchangeRateEntityDao.class).clone();
        exchangeRateEntityDaoConfig.initIdentityScope(type);

        homeServiceListEntityDaoConfig = daoConfigMap.get(HomeServiceListEntityDao.class).clone();
        homeServiceListEntityDaoConfig.initIdentityScope(type);

        quotesColumnEntityDaoConfig = daoConfigMap.get(QuotesColumnEntityDao.class).clone();
        quotesColumnEntityDaoConfig.initIdentityScope(type);

        exchangeRateEntityDao = new ExchangeRateEntityDao(exchangeRateEntityDaoConfig, this);
        homeServiceListEntityDao = new HomeServiceListEntityDao(homeServiceListEntityDaoConfig, this);
        quotesColumnEntityDao = new QuotesColumnEntityDao(quotesColumnEntityDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic insert, update, load and
        // delete calls on an entity reach the right table.
        registerDao(ExchangeRateEntity.class, exchangeRateEntityDao);
        registerDao(HomeServiceListEntity.class, homeServiceListEntityDao);
        registerDao(QuotesColumnEntity.class, quotesColumnEntityDao);
    }

    /**
     * Drops cached entities from all three scopes; objects already handed out stay as they are,
     * and later loads read fresh rows.
     */
    public void clear() {
        exchangeRateEntityDaoConfig.clearIdentityScope();
        homeServiceListEntityDaoConfig.clearIdentityScope();
        quotesColumnEntityDaoConfig.clearIdentityScope();
    }

    public ExchangeRateEntityDao getExchangeRateEntityDao() {
        return exchangeRateEntityDao;
    }

    public HomeServiceListEntityDao getHomeServiceListEntityDao() {
        return homeServiceListEntityDao;
    }

    public QuotesColumnEntityDao getQuotesColumnEntityDao() {
        return quotesColumnEntityDao;
    }
}
