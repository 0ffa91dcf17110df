// Stand-in for the xUtils 2 class DbUtils: stores entities over android.database.sqlite. One table per
// entity class, named by its simple name, created when missing; its columns are the class's non-static
// fields of simple types (int, long, boolean, float, double, their boxes, String), and a field named
// "id" is the key (an integer id of 0 or null is assigned on save). Values are always bound as parameters;
// WhereBuilder/Selector conditions are SQL fragments from the caller, used as written.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DbUtils {

    private static final String ID = "id";
    private static final String ID_WHERE = "\"id\"=?";
    private static final Set<Class<?>> SIMPLE_TYPES = new HashSet<Class<?>>(Arrays.<Class<?>>asList(
            int.class, Integer.class, long.class, Long.class, boolean.class, Boolean.class,
            float.class, Float.class, double.class, Double.class, String.class));

    private final SQLiteDatabase database;
    private final Set<Class<?>> checkedTables = new HashSet<Class<?>>();

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context) {
        return new DbUtils(context.openOrCreateDatabase("xUtils.db", Context.MODE_PRIVATE, null));
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static String table(Class<?> cls) {
        return quote(cls.getSimpleName());
    }

    /** Non-static fields of simple types, the class's own first, then its superclasses'. */
    private static List<Field> columns(Class<?> cls) {
        // Only fields of the simple types are stored here, while xUtils 2 also stores other types,
        // such as Date or byte[], through its column converters. No @Column or @Transient
        // annotation is read, so each non-static simple field becomes a column under its own field
        // name.
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()
                        && SIMPLE_TYPES.contains(field.getType())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field idField(Class<?> cls) {
        for (Field field : columns(cls)) {
            if (field.getName().equals(ID)) {
                return field;
            }
        }
        return null;
    }

    private static boolean isAutoId(Field field) {
        Class<?> t = field.getType();
        return t == int.class || t == Integer.class || t == long.class || t == Long.class;
    }

    private static String sqlType(Class<?> t) {
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return t == String.class ? "TEXT" : "INTEGER";
    }

    private static Object get(Field field, Object entity) throws DbException {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).longValue());
        } else {
            values.put(key, value.toString());
        }
    }

    private static Object read(Cursor cursor, int i, Class<?> t) {
        if (t == int.class || t == Integer.class) return cursor.getInt(i);
        if (t == long.class || t == Long.class) return cursor.getLong(i);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(i) != 0;
        if (t == float.class || t == Float.class) return cursor.getFloat(i);
        if (t == double.class || t == Double.class) return cursor.getDouble(i);
        return cursor.getString(i);
    }

    /** The given columns (all when none are named) of entity, without the id. */
    private static ContentValues values(Object entity, String... columnNames) throws DbException {
        List<String> names = columnNames == null ? null : Arrays.asList(columnNames);
        ContentValues values = new ContentValues();
        for (Field field : columns(entity.getClass())) {
            if (!field.getName().equals(ID) && (names == null || names.isEmpty() || names.contains(field.getName()))) {
                put(values, quote(field.getName()), get(field, entity));
            }
        }
        return values;
    }

    private static boolean hasWhere(WhereBuilder where) {
        return where != null && where.getWhereItemSize() > 0;
    }

    /** True when entity has no id field, or its id is null (or 0 for an integer id). */
    private static boolean idUnset(Object entity) throws DbException {
        Field field = idField(entity.getClass());
        Object id = field == null ? null : get(field, entity);
        return id == null || (isAutoId(field) && ((Number) id).longValue() == 0);
    }

    private static String[] idArgs(Object entity) throws DbException {
        Field field = idField(entity.getClass());
        if (field == null || get(field, entity) == null) {
            throw new DbException("no id in " + entity.getClass().getName());
        }
        return new String[]{String.valueOf(get(field, entity))};
    }

    private void ensureTable(Class<?> cls) throws DbException {
        if (checkedTables.contains(cls)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(cls)).append(" (");
        List<Field> fields = columns(cls);
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            sql.append(i > 0 ? ", " : "").append(quote(field.getName()));
            if (field.getName().equals(ID) && isAutoId(field)) {
                sql.append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {
                sql.append(' ').append(sqlType(field.getType()));
                sql.append(field.getName().equals(ID) ? " PRIMARY KEY" : "");
            }
        }
        try {
            database.execSQL(sql.append(")").toString());
        } catch (SQLException e) {
            throw new DbException(e);
        }
        checkedTables.add(cls);
    }

    private long count(Class<?> cls, String where, String[] args) throws DbException {
        ensureTable(cls);
        try {
            return DatabaseUtils.queryNumEntries(database, table(cls), where, args);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private void update(Object entity, String where, String[] args, String... columnNames) throws DbException {
        ensureTable(entity.getClass());
        ContentValues values = values(entity, columnNames);
        if (values.size() == 0) {
            return;
        }
        try {
            database.update(table(entity.getClass()), values, where, args);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private void delete(Class<?> cls, String where, String[] args) throws DbException {
        ensureTable(cls);
        try {
            database.delete(table(cls), where, args);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        Class<T> cls = (Class<T>) selector.getEntityType();
        ensureTable(cls);
        List<T> list = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM " + table(cls) + selector.toClauses(), null);
            List<Field> fields = columns(cls);
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : fields) {
                    int i = cursor.getColumnIndex(field.getName());
                    if (i >= 0 && !cursor.isNull(i)) {
                        field.set(entity, read(cursor, i, field.getType()));
                    }
                }
                list.add(entity);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (ReflectiveOperationException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> list = findAll(selector.limit(1));
        return list.isEmpty() ? null : list.get(0);
    }

    /** Inserts entity; an unset integer id is assigned and written back. */
    public void save(Object entity) throws DbException {
        Class<?> cls = entity.getClass();
        ensureTable(cls);
        ContentValues values = values(entity);
        Field idField = idField(cls);
        boolean assignId = idField != null && isAutoId(idField) && idUnset(entity);
        if (idField != null && !assignId) {
            put(values, quote(ID), get(idField, entity));
        }
        try {
            long rowId = database.insertOrThrow(table(cls), idField == null ? null : quote(ID), values);
            if (assignId) {
                Class<?> t = idField.getType();
                idField.set(entity, t == int.class || t == Integer.class ? (Object) (int) rowId : (Object) rowId);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public void saveAll(List<?> entities) throws DbException {
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                save(entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Updates the named columns (all when none) of the rows matching where, or else of entity's id. */
    public void update(Object entity, WhereBuilder where, String... columnNames) throws DbException {
        if (hasWhere(where)) {
            update(entity, where.toString(), null, columnNames);
        } else {
            update(entity, ID_WHERE, idArgs(entity), columnNames);
        }
    }

    public void updateAll(List<?> entities, String... columnNames) throws DbException {
        updateAll(entities, (WhereBuilder) null, columnNames);
    }

    public void updateAll(List<?> entities, WhereBuilder where, String... columnNames) throws DbException {
        database.beginTransaction();
        try {
            for (Object entity : entities) {
                update(entity, where, columnNames);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** In one transaction: updates the rows matching where (or else entity's id) if any, else saves. */
    public void saveOrUpdate(Object entity, WhereBuilder where, String... columnNames) throws DbException {
        database.beginTransaction();
        try {
            saveOrUpdateNoTransaction(entity, where, columnNames);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void saveOrUpdateNoTransaction(Object entity, WhereBuilder where, String... columnNames) throws DbException {
        if (hasWhere(where)) {
            if (count(entity.getClass(), where.toString(), null) > 0) {
                update(entity, where.toString(), null, columnNames);
            } else {
                save(entity);
            }
        } else if (!idUnset(entity) && count(entity.getClass(), ID_WHERE, idArgs(entity)) > 0) {
            update(entity, ID_WHERE, idArgs(entity), columnNames);
        } else {
            save(entity);
        }
    }

    public void saveOrUpdateAllNoTransaction(List<?> entities, WhereBuilder where, String... columnNames) throws DbException {
        for (Object entity : entities) {
            saveOrUpdateNoTransaction(entity, where, columnNames);
        }
    }

    /** The i-th entity goes with the i-th condition (none past the list's end). */
    public void saveOrUpdateAllNoTransaction(List<?> entities, List<WhereBuilder> wheres, String... columnNames) throws DbException {
        for (int i = 0; i < entities.size(); i++) {
            WhereBuilder where = wheres != null && i < wheres.size() ? wheres.get(i) : null;
            saveOrUpdateNoTransaction(entities.get(i), where, columnNames);
        }
    }

    public void deleteById(Class<?> entityType, Object idValue) throws DbException {
        delete(entityType, ID_WHERE, new String[]{String.valueOf(idValue)});
    }

    public void delete(Class<?> entityType, WhereBuilder where) throws DbException {
        delete(entityType, hasWhere(where) ? where.toString() : null, null);
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null, null);
    }

    // ---- batch transaction, for several calls at once

    public void beginBatTransaction() {
        database.beginTransaction();
    }

    public void setBatTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endBatTransactionSuccessful() {
        database.endTransaction();
    }

    public void close() {
        database.close();
    }
}
