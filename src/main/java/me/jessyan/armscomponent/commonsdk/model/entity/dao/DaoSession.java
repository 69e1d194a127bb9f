/*
 * Holds one working DAO per entity over a shared database. The constructor copies each DaoConfig
 * from the master's map, gives the copy the requested identity scope, builds the DAO on it and
 * registers the DAO under its entity class so that generic session methods can find it. The
 * getters return these DAOs, and clear empties every identity cache.
 */
package me.jessyan.armscomponent.commonsdk.model.entity.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 * (written by hand in the form greenDAO generates)
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cardIdDaoConfig;
    private final DaoConfig chattingContentDaoConfig;
    private final DaoConfig countryDaoConfig;
    private final DaoConfig historySearchDaoConfig;
    private final DaoConfig simplyObjectDaoConfig;

    private final CardIdDao cardIdDao;
    private final ChattingContentDao chattingContentDao;
    private final CountryDao countryDao;
    private final HistorySearchDao historySearchDao;
    private final SimplyObjectDao simplyObjectDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity cache is its own and not shared with
        // other sessions built from the same map; if the map lacks this DAO class, get returns
        // null and the clone call throws.
        cardIdDaoConfig = daoConfigMap.get(CardIdDao.class).clone();
        cardIdDaoConfig.initIdentityScope(type);

        chattingContentDaoConfig = daoConfigMap.get(ChattingContentDao.class).clone();
        chattingContentDaoConfig.initIdentityScope(type);

        countryDaoConfig = daoConfigMap.get(CountryDao.class).clone();
        countryDaoConfig.initIdentityScope(type);

        historySearchDaoConfig = daoConfigMap.get(HistorySearchDao.class).clone();
        historySearchDaoConfig.initIdentityScope(type);

        simplyObjectDaoConfig = daoConfigMap.get(SimplyObjectDao.class).clone();
        simplyObjectDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, since each DAO takes
        // its scope from its config.
        cardIdDao = new CardIdDao(cardIdDaoConfig, this);
        chattingContentDao = new ChattingContentDao(chattingContentDaoConfig, this);
        countryDao = new CountryDao(countryDaoConfig, this);
        historySearchDao = new HistorySearchDao(historySearchDaoConfig, this);
        simplyObjectDao = new SimplyObjectDao(simplyObjectDaoConfig, this);

        // These mappings let calls such as insert(entity) on the session pick the DAO by the
        // entity's class.
        registerDao(CardId.class, cardIdDao);
        registerDao(ChattingContent.class, chattingContentDao);
        registerDao(Country.class, countryDao);
        registerDao(HistorySearch.class, historySearchDao);
        registerDao(SimplyObject.class, simplyObjectDao);
    }

    public void clear() {
        // After clearing, later loads build new objects, and instances already handed out are no
        // longer tracked.
        cardIdDaoConfig.clearIdentityScope();
        chattingContentDaoConfig.clearIdentityScope();
        countryDaoConfig.clearIdentityScope();
        historySearchDaoConfig.clearIdentityScope();
        simplyObjectDaoConfig.clearIdentityScope();
    }

    public CardIdDao getCardIdDao() {
        return cardIdDao;
    }

    public ChattingContentDao getChattingContentDao() {
        return chattingContentDao;
    }

    public CountryDao getCountryDao() {
        return countryDao;
    }

    public HistorySearchDao getHistorySearchDao() {
        return historySearchDao;
    }

    public SimplyObjectDao getSimplyObjectDao() {
        return simplyObjectDao;
    }
}
