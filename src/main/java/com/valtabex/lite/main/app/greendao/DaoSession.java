package com.valtabex.lite.main.app.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

  private final TextMessageEntityDao textMessageEntityDao;

  public DaoSession(Database db, IdentityScopeType type,
      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
    super(db);
    DaoConfig textMessageEntityDaoConfig = daoConfigMap.get(TextMessageEntityDao.class).clone();
    textMessageEntityDaoConfig.initIdentityScope(type);
    textMessageEntityDao = new TextMessageEntityDao(textMessageEntityDaoConfig, this);
    registerDao(TextMessageEntity.class, textMessageEntityDao);
  }

  public TextMessageEntityDao getTextMessageEntityDao() {
    return textMessageEntityDao;
  }
}
