/*
 * Builds the greenDAO session that owns the single text-message DAO and registers it, so
 * session-wide entity operations can find it by entity class.
 */
package com.valtabex.lite.main.app.greendao;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

  private final TextMessageEntityDao textMessageEntityDao;

  public DaoSession(Database db) {
    super(db);
    DaoConfig textMessageEntityDaoConfig = new DaoConfig(db, TextMessageEntityDao.class);
    // Session scope means loading the same row twice in this session returns the same cached
    // entity object.
    textMessageEntityDaoConfig.initIdentityScope(IdentityScopeType.Session);
    textMessageEntityDao = new TextMessageEntityDao(textMessageEntityDaoConfig, this);
    registerDao(TextMessageEntity.class, textMessageEntityDao);
  }

  public TextMessageEntityDao getTextMessageEntityDao() {
    return textMessageEntityDao;
  }
}
