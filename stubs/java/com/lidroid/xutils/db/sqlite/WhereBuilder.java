// Stand-in for the xUtils 2 class WhereBuilder: a WHERE condition made of SQL fragments written by the
// caller, used as written and joined with AND. Empty means no condition.
package com.lidroid.xutils.db.sqlite;

public class WhereBuilder {

    private final StringBuilder sql = new StringBuilder();

    private WhereBuilder() {
    }

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    public WhereBuilder expr(String expr) {
        if (sql.length() > 0) {
            sql.append(" AND ");
        }
        sql.append('(').append(expr).append(')');
        return this;
    }

    public int getWhereItemSize() {
        return sql.length() == 0 ? 0 : 1;
    }

    @Override
    public String toString() {
        return sql.toString();
    }
}
