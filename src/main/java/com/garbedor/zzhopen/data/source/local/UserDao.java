/*
 * Maps User objects to rows of the USER table and back. Properties gives each field an ordinal
 * that serves three purposes: its column position in createTable, its cursor column (offset plus
 * ordinal) in readEntity and, plus one, its bind index in bindValues. For example, userPhone has
 * ordinal 12, cursor column offset+12 and bind index 13. Both bindValues variants bind the same
 * values, one for the library's statement wrapper and one for the platform statement. readKey,
 * updateKeyAfterInsert, getKey and hasKey manage the Long _id key.
 */
package com.garbedor.zzhopen.data.source.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.garbedor.zzhopen.data.User;

/**
 * DAO for table "USER" (entity data.User), in the form the GreenDAO 3 generator gives it.
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * This is the table name that the SQL in this class uses, always in double quotes.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property whose primary-key flag is true, and its column name _id keeps
         * the lowercase field spelling, unlike every other column.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UserAccount = new Property(2, String.class, "userAccount", false, "USER_ACCOUNT");
        public final static Property Password = new Property(3, String.class, "password", false, "PASSWORD");
        public final static Property LoginToken = new Property(4, String.class, "loginToken", false, "LOGIN_TOKEN");
        public final static Property Nickname = new Property(5, String.class, "nickname", false, "NICKNAME");
        public final static Property PigframId = new Property(6, String.class, "pigframId", false, "PIGFRAM_ID");
        public final static Property UserRole = new Property(7, String.class, "userRole", false, "USER_ROLE");
        public final static Property ComId = new Property(8, String.class, "comId", false, "COM_ID");
        public final static Property IsComRole = new Property(9, String.class, "isComRole", false, "IS_COM_ROLE");
        /**
         * int.class rather than a wrapper, matching the primitive field and the NOT NULL column;
         * Age follows the same rule.
         */
        public final static Property IsDelete = new Property(10, int.class, "isDelete", false, "IS_DELETE");
        public final static Property UserName = new Property(11, String.class, "userName", false, "USER_NAME");
        public final static Property UserPhone = new Property(12, String.class, "userPhone", false, "USER_PHONE");
        public final static Property HeadImg = new Property(13, String.class, "headImg", false, "HEAD_IMG");
        public final static Property Sex = new Property(14, String.class, "sex", false, "SEX");
        public final static Property Age = new Property(15, int.class, "age", false, "AGE");
        public final static Property ProvinceName = new Property(16, String.class, "provinceName", false, "PROVINCE_NAME");
        public final static Property CityName = new Property(17, String.class, "cityName", false, "CITY_NAME");
        public final static Property CountyName = new Property(18, String.class, "countyName", false, "COUNTY_NAME");
    }


    /**
     * Leaves the DAO without a session; DaoSession uses the constructor below.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        // DaoSession calls this form with its own config, so the DAO uses that session's identity
        // scope.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "USER" (, and with
        // false it starts CREATE TABLE "USER" (.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Properties ordinals, because readEntity reads by
        // position. Only IS_DELETE and AGE are NOT NULL, and AUTOINCREMENT on _id never reuses the
        // id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + //
                "\"USER_ID\" TEXT ," + //
                "\"USER_ACCOUNT\" TEXT ," + //
                "\"PASSWORD\" TEXT ," + //
                "\"LOGIN_TOKEN\" TEXT ," + //
                "\"NICKNAME\" TEXT ," + //
                "\"PIGFRAM_ID\" TEXT ," + //
                "\"USER_ROLE\" TEXT ," + //
                "\"COM_ID\" TEXT ," + //
                "\"IS_COM_ROLE\" TEXT ," + //
                "\"IS_DELETE\" INTEGER NOT NULL ," + //
                "\"USER_NAME\" TEXT ," + //
                "\"USER_PHONE\" TEXT ," + //
                "\"HEAD_IMG\" TEXT ," + //
                "\"SEX\" TEXT ," + //
                "\"AGE\" INTEGER NOT NULL ," + //
                "\"PROVINCE_NAME\" TEXT ," + //
                "\"CITY_NAME\" TEXT ," + //
                "\"COUNTY_NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false gives DROP TABLE "USER", which fails on a database without that table;
        // true adds IF EXISTS.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // A statement can be reused for several entities, so without clearing, a null field would
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id is left unbound, so the insert supplies NULL, SQLite assigns the next id, and
        // updateKeyAfterInsert then copies that id back.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            // Every String follows the same rule: a non-null value is bound at its ordinal plus
            // one (here 1 + 1 = 2), and a null value is left as NULL.
            stmt.bindString(2, userId);
        }

        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(3, userAccount);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }

        String loginToken = entity.getLoginToken();
        if (loginToken != null) {
            stmt.bindString(5, loginToken);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }

        String pigframId = entity.getPigframId();
        if (pigframId != null) {
            stmt.bindString(7, pigframId);
        }

        String userRole = entity.getUserRole();
        if (userRole != null) {
            stmt.bindString(8, userRole);
        }

        String comId = entity.getComId();
        if (comId != null) {
            stmt.bindString(9, comId);
        }

        String isComRole = entity.getIsComRole();
        if (isComRole != null) {
            stmt.bindString(10, isComRole);
        }
        // Always bound, since the field is an int; an unset value writes 0, which the NOT NULL
        // column accepts.
        stmt.bindLong(11, entity.getIsDelete());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(12, userName);
        }

        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(13, userPhone);
        }

        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(14, headImg);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(15, sex);
        }
        // Also bound unconditionally: AGE is NOT NULL, and the int field always has a value, 0 by
        // default.
        stmt.bindLong(16, entity.getAge());

        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(17, provinceName);
        }

        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(18, cityName);
        }

        String countyName = entity.getCountyName();
        if (countyName != null) {
            // Index 19 is the last placeholder, for ordinal 18. A new column needs both bindValues
            // methods extended in the same order.
            stmt.bindString(19, countyName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Applies the same binding to the platform SQLiteStatement. Any change to the method above
        // must be mirrored here, or the two insert paths will store different rows.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(3, userAccount);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }

        String loginToken = entity.getLoginToken();
        if (loginToken != null) {
            stmt.bindString(5, loginToken);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }

        String pigframId = entity.getPigframId();
        if (pigframId != null) {
            stmt.bindString(7, pigframId);
        }

        String userRole = entity.getUserRole();
        if (userRole != null) {
            stmt.bindString(8, userRole);
        }

        String comId = entity.getComId();
        if (comId != null) {
            stmt.bindString(9, comId);
        }

        String isComRole = entity.getIsComRole();
        if (isComRole != null) {
            stmt.bindString(10, isComRole);
        }
        // Bind index 11 holds ordinal 10, IS_DELETE; being off by one here would shift every later
        // column.
        stmt.bindLong(11, entity.getIsDelete());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(12, userName);
        }

        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(13, userPhone);
        }

        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(14, headImg);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(15, sex);
        }
        stmt.bindLong(16, entity.getAge());

        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(17, provinceName);
        }

        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(18, cityName);
        }

        String countyName = entity.getCountyName();
        if (countyName != null) {
            // This is the last binding of the platform variant; index 19 pairs with cursor column
            // offset+18 in readEntity.
            stmt.bindString(19, countyName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 0, _id is
        // read from column 0, and the key is null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Builds a User by position through the 19-argument constructor. The two int columns,
        // offset+10 and offset+15, are read without a null check because they are NOT NULL.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.getInt(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.getInt(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of an existing User from the row, so a cached object is refreshed
        // in place without creating a new instance.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPassword(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLoginToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPigframId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserRole(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setComId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsComRole(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Read as on the constructor path, with no null check for the two NOT NULL int columns.
        entity.setIsDelete(cursor.getInt(offset + 10));
        entity.setUserName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserPhone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHeadImg(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSex(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAge(cursor.getInt(offset + 15));
        entity.setProvinceName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCityName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // offset+18 is the last column; both readEntity methods must read the same 19 columns that
        // createTable defines.
        entity.setCountyName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Copies the row id back into the entity. For example, if 7 is the largest id ever used,
        // the new row gets 8 and _id becomes 8.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Unlike getKey, this needs a non-null entity. It returns true once the User has been
        // stored or has had its id set directly.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
