/*
 * Maps TextMessageEntity to the TEXT_MESSAGE_ENTITY table for greenDAO. createTable defines the 13
 * columns, bindValues writes an entity into an insert or update statement, readEntity and readKey
 * rebuild one from a cursor, and updateKeyAfterInsert stores the generated id back. Column order
 * must agree in four places, the Properties ordinals, the CREATE statement, the bind indices and
 * the cursor offsets, so adding a column means changing all four.
 */
package com.valtabex.lite.main.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TextMessageEntityDao extends AbstractDao<TextMessageEntity, Long> {

  public static final String TABLENAME = "TEXT_MESSAGE_ENTITY";

  /**
   * Ordinals 0 to 12 give each property's position in the row; the last argument is the SQL column
   * name used in queries.
   */
  public static class Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
    public static final Property PeerId = new Property(2, int.class, "peerId", false, "PEER_ID");
    public static final Property PeerNickName = new Property(3, String.class, "peerNickName", false, "PEER_NICK_NAME");
    public static final Property PeerPortrait = new Property(4, String.class, "peerPortrait", false, "PEER_PORTRAIT");
    public static final Property Nick_name = new Property(5, String.class, "nick_name", false, "NICK_NAME");
    public static final Property Portrait = new Property(6, String.class, "portrait", false, "PORTRAIT");
    public static final Property SendState = new Property(7, int.class, "sendState", false, "SEND_STATE");
    public static final Property Msg = new Property(8, String.class, "msg", false, "MSG");
    public static final Property MessageType = new Property(9, int.class, "messageType", false, "MESSAGE_TYPE");
    public static final Property ReadFlag = new Property(10, int.class, "readFlag", false, "READ_FLAG");
    public static final Property Time = new Property(11, long.class, "time", false, "TIME");
    public static final Property UnreadCategory = new Property(12, int.class, "unreadCategory", false, "UNREAD_CATEGORY");
  }

  public TextMessageEntityDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  public static void createTable(Database db, boolean ifNotExists) {
    // The flag only toggles the IF NOT EXISTS clause; _id AUTOINCREMENT supplies keys for entities
    // whose id is null.
    db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "TEXT_MESSAGE_ENTITY ("
        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, USER_ID INTEGER NOT NULL, PEER_ID INTEGER NOT NULL,"
        + " PEER_NICK_NAME TEXT, PEER_PORTRAIT TEXT, NICK_NAME TEXT, PORTRAIT TEXT,"
        + " SEND_STATE INTEGER NOT NULL, MSG TEXT, MESSAGE_TYPE INTEGER NOT NULL,"
        + " READ_FLAG INTEGER NOT NULL, TIME INTEGER NOT NULL, UNREAD_CATEGORY INTEGER NOT NULL)");
  }

  @Override
  protected final void bindValues(DatabaseStatement stmt, TextMessageEntity entity) {
    // Clearing first matters because statements are reused: without it a null field would keep the
    // value bound for the previous entity.
    stmt.clearBindings();
    // A null id leaves parameter 1 NULL so SQLite assigns the next key.
    if (entity.id != null) {
      stmt.bindLong(1, entity.id);
    }
    // Bind indices are one-based, one more than the property ordinal: userId, ordinal 1, binds at
    // 2.
    stmt.bindLong(2, entity.userId);
    stmt.bindLong(3, entity.peerId);
    bindText(stmt, 4, entity.peerNickName);
    bindText(stmt, 5, entity.peerPortrait);
    bindText(stmt, 6, entity.nick_name);
    bindText(stmt, 7, entity.portrait);
    stmt.bindLong(8, entity.sendState);
    bindText(stmt, 9, entity.msg);
    stmt.bindLong(10, entity.messageType);
    stmt.bindLong(11, entity.readFlag);
    stmt.bindLong(12, entity.time);
    stmt.bindLong(13, entity.unreadCategory);
  }

  /**
   * Skipping null leaves the cleared parameter NULL, which the nullable text columns accept.
   */
  private static void bindText(DatabaseStatement stmt, int index, String value) {
    if (value != null) {
      stmt.bindString(index, value);
    }
  }

  @Override
  protected final void bindValues(SQLiteStatement stmt, TextMessageEntity entity) {
    // Wraps the Android statement so both overloads share one binding path.
    bindValues(new StandardDatabaseStatement(stmt), entity);
  }

  @Override
  public Long readKey(Cursor cursor, int offset) {
    // offset is where this entity's columns begin in the row; a NULL _id reads as null rather than
    // 0.
    return cursor.isNull(offset) ? null : cursor.getLong(offset);
  }

  @Override
  public TextMessageEntity readEntity(Cursor cursor, int offset) {
    TextMessageEntity entity = new TextMessageEntity();
    readEntity(cursor, entity, offset);
    return entity;
  }

  @Override
  public void readEntity(Cursor cursor, TextMessageEntity entity, int offset) {
    // Each column is read at offset plus its ordinal; with offset 0 the TIME column is index 11.
    entity.id = readKey(cursor, offset);
    entity.userId = cursor.getInt(offset + 1);
    entity.peerId = cursor.getInt(offset + 2);
    entity.peerNickName = cursor.getString(offset + 3);
    entity.peerPortrait = cursor.getString(offset + 4);
    entity.nick_name = cursor.getString(offset + 5);
    entity.portrait = cursor.getString(offset + 6);
    entity.sendState = cursor.getInt(offset + 7);
    entity.msg = cursor.getString(offset + 8);
    entity.messageType = cursor.getInt(offset + 9);
    entity.readFlag = cursor.getInt(offset + 10);
    entity.time = cursor.getLong(offset + 11);
    entity.unreadCategory = cursor.getInt(offset + 12);
  }

  @Override
  protected final Long updateKeyAfterInsert(TextMessageEntity entity, long rowId) {
    // Writes the generated key back so a later update or delete of the same object finds its row.
    entity.id = rowId;
    return rowId;
  }

  @Override
  public Long getKey(TextMessageEntity entity) {
    return entity != null ? entity.id : null;
  }

  @Override
  public boolean hasKey(TextMessageEntity entity) {
    return entity.id != null;
  }

  @Override
  protected final boolean isEntityUpdateable() {
    return true;
  }
}
