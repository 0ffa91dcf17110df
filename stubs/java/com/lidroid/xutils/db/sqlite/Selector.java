// Stand-in for the xUtils 2 class Selector: a query on one entity's table (condition fragments used as
// written, order, limit and offset) for DbUtils.findAll/findFirst.
package com.lidroid.xutils.db.sqlite;

public class Selector {

    private final Class<?> entityType;
    private final WhereBuilder where = WhereBuilder.b();
    private String orderBy;
    private int limit = -1;
    private int offset;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public Selector expr(String expr) {
        where.expr(expr);
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        orderBy = "\"" + columnName + "\"" + (desc ? " DESC" : " ASC");
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    /** The SQL after "SELECT * FROM table": WHERE, ORDER BY, LIMIT and OFFSET as set. */
    public String toClauses() {
        StringBuilder sb = new StringBuilder();
        if (where.getWhereItemSize() > 0) {
            sb.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sb.append(" ORDER BY ").append(orderBy);
        }
        if (limit >= 0 || offset > 0) {
            sb.append(" LIMIT ").append(limit).append(" OFFSET ").append(offset);
        }
        return sb.toString();
    }
}
