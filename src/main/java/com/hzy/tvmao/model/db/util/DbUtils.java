/*
 * Runs single-table SQLite operations for annotated entity classes. AnnoUtil turns a class into an
 * ordered TableField list, and that list drives the CREATE TABLE, INSERT and UPDATE text as well
 * as the reflection that fills objects from cursor rows. create builds the MySQLiteHelper and then
 * hands the new instance to DBUpdateHelper for table creation. Writes go through a lazily opened
 * writable handle and queries through a readable one, and each is reopened when found closed.
 * Selector and WhereBuilder supply the WHERE and ORDER BY text with ? placeholders plus the values
 * bound to them.
 */
package com.hzy.tvmao.model.db.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.hzy.tvmao.model.db.DBUpdateHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 简单的数据库操作工具类
 * <p>
 * 本类主要用于单表增删改查
 */
public class DbUtils {

    public static final String TAG = "DbUtils";

    private AnnoUtil annoUtil = new AnnoUtil();

    /**
     * Package-private so MySQLiteHelper.onUpgrade can point it at the database being upgraded;
     * getWriteDatabase keeps using it while it stays open.
     */
    SQLiteDatabase writeDatabase;
    private SQLiteDatabase readDatabase;

    private MySQLiteHelper helper;

    public static DbUtils create(Context context, String db_name, int db_version, DbUpgradeListener listener) {
        DbUtils utils = new DbUtils();
        // The helper has to be set before the instance is handed on, because every database access
        // goes through it. SQLiteOpenHelper opens the file only on first access, so any onUpgrade
        // call happens then and not in this constructor.
        utils.helper = new MySQLiteHelper(context, db_name, null, db_version, listener, utils);
        //新建表
        DBUpdateHelper.createTablesIfNotExist(utils);
        return utils;
    }

    public void createTableIfNotExist(Class<?> tClass) throws DbException {
        List<TableField> list = annoUtil.getTableFields(tClass);
        StringBuilder sb = new StringBuilder();
        Iterator<TableField> it = list.iterator();
        TableField tf = it.next();
        sb.append(tf.tname);
        if (tf.isId) {
            sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        } else {
            sb.append(" ").append(tf.ttype);
        }
        while (it.hasNext()) {
            tf = it.next();
            sb.append(",").append(tf.tname).append(
                    " ").append(tf.ttype);
        }
        execNonQuery("CREATE TABLE  IF NOT EXISTS "
                + annoUtil.getTableName(tClass) + "(" + sb + ")");
    }

    private SQLiteDatabase getWriteDatabase() {
        // Reopens the handle when an earlier close left it closed.
        if (writeDatabase == null || !writeDatabase.isOpen()) {
            writeDatabase = helper.getWritableDatabase();
        }
        return writeDatabase;
    }

    private SQLiteDatabase getReadDatabase() {
        if (readDatabase == null || !readDatabase.isOpen()) {
            readDatabase = helper.getReadableDatabase();
        }
        return readDatabase;
    }

    public void execNonQuery(String sql) throws DbException {
        // SQL errors arrive as the unchecked SQLException of SQLiteDatabase, not as DbException.
        getWriteDatabase().execSQL(sql);
    }

    public void execNonQuery(String sql, Object[] bindArgs) throws DbException {
        getWriteDatabase().execSQL(sql, bindArgs);
    }

    /**
     * The caller owns the returned cursor and must close it, as the find methods below do.
     */
    public Cursor execQuery(String sql) throws DbException {
        return getReadDatabase().rawQuery(sql, null);
    }

    public Cursor execQuery(String sql, String[] bindArgs) throws DbException {
        return getReadDatabase().rawQuery(sql, bindArgs);
    }

    public void dropTable(Class<?> clazz) throws DbException {
        // With no IF EXISTS, dropping a table that is absent throws.
        String sql = "DROP TABLE " + annoUtil.getTableName(clazz);
        execNonQuery(sql);
    }

    /**
     * @return 返回指定的表（由参数决定）中的所有字段值组成的实体类
     */
    public <T> List<T> findAll(Class<T> clazz) throws DbException {
        String sql = "SELECT * FROM " + annoUtil.getTableName(clazz);
        Cursor cursor = execQuery(sql);
        try {
            return getListByCursor(clazz, cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Creates one object per row with the class's no-argument constructor and sets each mapped
     * field from the column named by its tname. The field list is built once and reused for every
     * row. A row whose object can't be created or whose field can't be set is printed and left
     * out, and the other rows are still returned.
     */
    private <T> List<T> getListByCursor(Class<T> clazz, Cursor cursor) {
        List<T> list = new ArrayList<>();
        List<TableField> fileds = annoUtil.getTableFields(clazz);

        TableField tf;
        Field f;//表中的字段
        while (cursor.moveToNext()) {
            Iterator<TableField> it = fileds.iterator();
            T t;
            try {
                t = clazz.newInstance();
                //循环每一个字段（cursor.moveToNext-单行移动）
                while (it.hasNext()) {
                    tf = it.next();
                    f = tf.field;
                    // Dispatches on the Java type name; TableField accepts only these four types,
                    // so each mapped field is handled by one branch.
                    if ("String".equals(tf.getFtype())) {
                        f.set(t, cursor.getString(cursor.getColumnIndex(tf.tname)));
                    } else if ("int".equals(tf.getFtype())) {
                        f.setInt(t, cursor.getInt(cursor.getColumnIndex(tf.tname)));
                    } else if ("short".equals(tf.getFtype())) {
                        f.setShort(t, cursor.getShort(cursor.getColumnIndex(tf.tname)));
                    } else if ("byte[]".equals(tf.getFtype())) {
                        f.set(t, cursor.getBlob(cursor.getColumnIndex(tf.tname)));
                    }
                }
                list.add(t);
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public <T> List<T> findAll(Selector<T> selector) throws DbException {
        // Selector turns every bound value into a string because rawQuery takes String arguments.
        Cursor cursor = execQuery(selector.getBindSql(annoUtil), selector.getBindArgs());
        try {
            return getListByCursor(selector.getSelClass(), cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Maps every matching row and returns the first one, or null when nothing matches.
     */
    public <T> T findFirst(Selector<T> selector) throws DbException {
        Cursor cursor = execQuery(selector.getBindSql(annoUtil), selector.getBindArgs());
        List<T> list;
        try {
            list = getListByCursor(selector.getSelClass(), cursor);
        } finally {
            cursor.close();
        }
        return list.size() > 0 ? list.get(0) : null;
    }

    /**
     * A null or empty list does nothing. The class and field list come from the first element and
     * are reused for all elements, so every element is expected to be of that class.
     */
    public <T> void saveAll(List<T> list) throws DbException {
        if (list == null || list.size() == 0) {
            return;
        }
        Class<?> tClass = list.get(0).getClass();
        List<TableField> tableFields = annoUtil.getTableFields(tClass);
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction makes the whole batch atomic. An exception ends the transaction
        // without marking it successful, so the batch is rolled back.
        db.beginTransaction();
        try {
            SqlBuilder sqlBuilder;
            for (T t : list) {
                sqlBuilder = genSaveSql(t, tableFields);
                Log.d(TAG, "saveAll: " + sqlBuilder);
                db.execSQL(sqlBuilder.sql, sqlBuilder.getBindArgs());
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 返回数据库实例
     */
    public SQLiteDatabase getDatabase() {
        // Returns the same writable handle the write methods use, opening it if needed.
        return getWriteDatabase();
    }

    public void deleteAll(Class<?> tClass) throws DbException {
        String tableName = annoUtil.getTableName(tClass);
        StringBuilder sb = new StringBuilder("DELETE FROM ");
        // 1=1 matches every row, so the table is emptied but kept.
        sb.append(tableName).append(" WHERE ").append("1=1");
        execNonQuery(sb.toString());
    }

    public void delete(Class<?> tClass, WhereBuilder whereBuilder) throws DbException {
        String tableName = annoUtil.getTableName(tClass);
        StringBuilder sb = new StringBuilder("DELETE FROM ");
        // The builder's text starts with WHERE only when it holds conditions, so an empty builder
        // deletes every row. For example, WhereBuilder.b("id", "=", 5) gives DELETE FROM t WHERE
        // id=? with argument 5.
        sb.append(tableName).append(whereBuilder.getBindSql());
        execNonQuery(sb.toString(), whereBuilder.getBindArgs());
    }

    /**
     * The id column is left out of the insert, so SQLite assigns it and the entity's id field is
     * not changed.
     */
    public void save(Object entity) throws DbException {
        List<TableField> tableFields = annoUtil.getTableFields(entity);
        SqlBuilder sqlBuilder = genSaveSql(entity, tableFields);
        execNonQuery(sqlBuilder.sql, sqlBuilder.getBindArgs());
    }

    /**
     * 生产一个可供数据库执行的insert的参数对
     */
    private SqlBuilder genSaveSql(Object entity, List<TableField> tableFields) throws DbException {
        if (entity == null)
            return null;
        StringBuilder sb_ques = new StringBuilder();//加入个问号
        StringBuilder sb_colums = new StringBuilder();
        List<Object> colums_value = new ArrayList<>();
        for (TableField field : tableFields) {
            if (field.isId)
                continue;
            if (sb_ques.length() != 0) {
                sb_ques.append(",");
                sb_colums.append(",");
            }

            sb_ques.append("?");
            sb_colums.append(field.tname);

            colums_value.add(field.getFValue(entity));
        }
        StringBuilder sb = new StringBuilder("INSERT INTO ");
        sb.append(annoUtil.getTableName(entity.getClass())).append(" (");
        sb.append(sb_colums);
        sb.append(") VALUES(");
        sb.append(sb_ques);
        sb.append(")");
        return new SqlBuilder(sb.toString(), colums_value);
    }

    /**
     * 关闭数据库连接
     */
    public void close() {
        if (writeDatabase != null && writeDatabase.isOpen()) {
            writeDatabase.close();
        }
        if (readDatabase != null && readDatabase.isOpen()) {
            readDatabase.close();
        }
        helper.close();
        writeDatabase = null;
        readDatabase = null;
        helper = null;
    }

    /**
     * 依条件跟新表的字段
     *
     * @param entity       此实体的类型是一个表，此实体有哪些字段就对应哪些字段（通过注解匹配）
     * @param whereBuilder 后面的构造条件
     * @param what         匹配到表中的字段名
     */
    public void update(Object entity, WhereBuilder whereBuilder, String[] what) throws DbException {
        List<TableField> tableFields = annoUtil.getTableFields(entity);
        StringBuilder setClause = new StringBuilder();
        List<Object> args = new ArrayList<>();
        // With a null list every field except the id is set.
        if (what == null) {
            for (TableField field : tableFields) {
                if (field.isId)
                    continue;
                if (setClause.length() != 0) {
                    setClause.append(" , ");
                }
                setClause.append(field.tname);
                setClause.append("=?");
                args.add(field.getFValue(entity));
            }
        } else {//匹配到表的字段(TableField-ttpye决定了该字段在表中的数据类型。field.type决定了该字段由java定义的数据类型)
            for (int i = 0; i < what.length; i++) {
                String fieldName = what[i];
                TableField field = getByTName(fieldName, tableFields);
                if (field != null) {//如果找到了该字段
                    if (setClause.length() != 0) {
                        setClause.append(" , ");
                    }
                    setClause.append(field.tname);
                    setClause.append("=?");
                    //加个值
                    args.add(field.getFValue(entity));
                } else {
                    throw new IllegalArgumentException("没有找到属性" + fieldName);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE ").append(annoUtil.getTableName(entity.getClass()));
        sb.append(" SET ").append(setClause).append(whereBuilder.getBindSql());
        // SET values go before WHERE values to match the order of the ? marks in the statement.
        Object[] bindArgs = mergeBindArgs(args, whereBuilder.getBindArgList());
        execNonQuery(sb.toString(), bindArgs);
    }

    @SafeVarargs
    private final Object[] mergeBindArgs(List<Object>... lists) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < lists.length; i++) {
            list.addAll(lists[i]);
        }
        return list.toArray(new Object[0]);
    }

    private TableField getByTName(String name, List<TableField> tableFields) {
        for (TableField field : tableFields) {
            // Case-sensitive, and the first matching column wins.
            if (name.equals(field.tname)) {
                return field;
            }
        }
        return null;
    }
}
