/*
 * Wraps one shared xUtils DbUtils instance in static methods that the rest of the app calls for
 * queries, saves, updates and deletes. init must run before any other call, because every method
 * that touches the database goes through the static db field that init sets. Each wrapper catches
 * DbException, prints it, and reports the outcome through its return value: null for queries and
 * false for writes, so callers never see a DbException. copyFields, getAllFields and concatArrays
 * form a separate reflection helper that copies matching fields from one object to another.
 */
package com.evmeren.magicer.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * 封装数据库工具
 */
public class DbHelper {

    /**
     * Shared by all callers and set only by init; it stays null until init runs, and close does
     * not reset it.
     */
    private static DbUtils db;

    public static void init(Context context) {

        db = DbUtils.create(context);
    }

    //查找所有
    public static <T> List<T> findAll(Class<T> cls) {
        // Stays null if findAll throws, so callers must handle null as well as an empty list.
        List<T> list = null;
        try {
            list = db.findAll(cls);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    //查找expr条件的所有
    public static <T> List<T> findAllByExpr(Class<T> cls, String expr) {
        List<T> list = null;
        try {
            // expr goes to Selector.expr as a ready-made where condition, for example "status =
            // 1".
            list = db.findAll(Selector.from(cls).expr(expr));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static <T> List<T> findPage(Class<T> cls, int limit, int offset) {

        List<T> list = null;

        try {
            // Rows come ordered by id with the desc flag set, so limit 10 with offset 20 skips the
            // 20 highest ids and returns the next 10.
            list = db.findAll(Selector.from(cls).limit(limit).offset(offset
            ).orderBy("id", true));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static <T> T findFirst(Class<T> cls, String expr) {

        T t = null;
        try {
            // Returns only the first matching row, or null when nothing matches or the query
            // throws.
            t = db.findFirst(Selector.from(cls).expr(expr));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return t;
    }

    //保存entity到数据库
    public static boolean save(Object entity) {
        try {
            // Returns true once save completes, and any DbException becomes false; every write
            // method below follows the same pattern.
            db.save(entity);
            return true;

        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean saveAll(List<?> entities) {
        try {
            db.saveAll(entities);
            return true;

        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    //更新entity
    public static boolean update(Object entity, WhereBuilder whereBuilder, String... columnNames) {
        try {
            // whereBuilder chooses the rows and columnNames limits which columns are written; both
            // are passed through unchanged.
            db.update(entity, whereBuilder, columnNames);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static <T> boolean saveOrUpdate(Object entity, Class<T> entityClass, WhereBuilder whereBuilder, String... columnNames) {
        try {
            db.saveOrUpdate(entity, whereBuilder, columnNames);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }

    }

    public static <T> boolean saveOrUpdateNoTransaction(Object entity, Class<T> entityClass, String... columnNames) {
        try {
            // Passes null as the where clause, unlike saveOrUpdate, which forwards the caller's
            // WhereBuilder.
            db.saveOrUpdateNoTransaction(entity, null, columnNames);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Exposes the shared instance for calls this class does not wrap; those calls get no exception
     * handling from here.
     */
    public static DbUtils getDb() {
        return db;
    }

    public static <T> boolean saveOrUpdateAll(List<T> entities, Class<T> entityClass, String... columnNames) {
        try {
            // Every entity gets the same empty WhereBuilder.b(), while saveOrUpdateAllWithWhere
            // passes a list of where clauses instead.
            db.saveOrUpdateAllNoTransaction(entities, WhereBuilder.b(), columnNames);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * beginBatch, setBatchSuccessful and endBatch only forward to the DbUtils batch-transaction
     * methods and catch nothing; the order they need is set by DbUtils.
     */
    public static void beginBatch() {
        db.beginBatTransaction();
    }


    public static void setBatchSuccessful() {
        db.setBatTransactionSuccessful();
    }


    public static void endBatch() {
        db.endBatTransactionSuccessful();
    }

    //批量
    public static <T> boolean saveOrUpdateAllWithWhere(List<T> entities, Class<T> entityClass, List<WhereBuilder> whereBuilders, String... columnNames) {
        try {
            // whereBuilders is passed as a list next to entities, and DbUtils decides how the two
            // lists pair up.
            db.saveOrUpdateAllNoTransaction(entities, whereBuilders, columnNames);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }


    }


    public static boolean updateAll(List<?> entities, String... columnNames) {
        try {
            // No where clause here; updateAllWithWhere applies one WhereBuilder to the whole list.
            db.updateAll(entities, columnNames);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean updateAllWithWhere(List<?> entities, WhereBuilder whereBuilder, String... columnNames) {
        try {
            db.updateAll(entities, whereBuilder, columnNames);
            return true;

        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }

    }


    public static void skipList(List<?> entities) {
    }

    public static void skipObject(Object entity) {
    }


    public static <T> boolean deleteById(Class<T> className, Object id) {
        try {
            db.deleteById(className, id);
            return true;

        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static <T> boolean deleteByExpr(Class<T> className, String expr) {
        try {
            // Wraps the raw expr in a WhereBuilder, so the same condition text that works with
            // findAllByExpr works here.
            db.delete(className, WhereBuilder.b().expr(expr));
            return true;

        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static <T> boolean deleteAll(Class<T> className) {
        try {
            db.deleteAll(className);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }


    }


    /**
     * 把parObj1中名称和类型都相同的字段值复制到parObj2（含直接父类的字段）
     */
    public static <T1, T2> void copyFields(Class<T1> className1, Class<T2> className2, T1 parObj1, T2 parObj2) {
        Field[] fields1 = getAllFields(className1);
        Field[] fields2 = getAllFields(className2);

        if (parObj1 == null || parObj2 == null) {
            LogUtils.v("解析内容出错,类型1" + className1.getSimpleName() +
                    "类型2" + className2.getSimpleName());
            return;
        }

        // Each source field is checked against every target field, so the cost is fields1 times
        // fields2; serialVersionUID is skipped on the source side and so is never copied.
        for (int i = 0; i < fields1.length; i++) {
            if (fields1[i].getName().equals("serialVersionUID")) continue;
            for (int j = 0; j < fields2.length; j++) {
                //2设置可以直接暴力获取私有属性
                Field tempField1 = fields1[i];
                Field tempField2 = fields2[j];
                // setAccessible is needed because private fields are matched too; it runs on every
                // pair, whether the pair matches or not.
                tempField1.setAccessible(true);
                tempField2.setAccessible(true);

                //3. 判断属性名称和类型是否相同
                if (tempField1.getName().equals(tempField2.getName())
                        && tempField1.getType().getSimpleName().equals(tempField2.getType().getSimpleName())) {

                    // Reached only when the name and the simple type name both match; an int field
                    // pairs only with another int, not with Integer, because their simple names
                    // differ.
                    try {
                        tempField2.set(parObj2, tempField1.get(parObj1));
                    } catch (IllegalAccessException e) {
                        // A failing set is printed and skipped, so one bad field does not stop the
                        // remaining fields from copying.
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

    }


    private static <T> Field[] getAllFields(Class<T> clazz) {

        // Covers the class and its direct superclass only, so fields declared further up the
        // hierarchy are never copied.
        return concatArrays(clazz.getDeclaredFields(),
                clazz.getSuperclass().getDeclaredFields());

    }


    public static <T> T[] concatArrays(T[] ts1, T[] ts2) {
        int ts1Length = ts1.length;
        int ts2Length = ts2.length;
        // Arrays.copyOf keeps ts1's runtime array type and pads with nulls; with 3 and 2 elements
        // the result has length 5, and ts2 fills indexes 3 and 4.
        T[] result = Arrays.copyOf(ts1, ts1Length + ts2Length);
        System.arraycopy(ts2, 0, result, ts1Length, ts2Length);
        return result;
    }

    public static void close() {
        db.close();
    }
}
