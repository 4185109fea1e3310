package unnamed;

import java.util.ArrayDeque;

/**
 * A SQL statement with its bound arguments, taken from a small pool by acquire and handed back by
 * release. Arguments are numbered from 1, as in SQLite; an unbound or null-bound argument stays
 * null.
 */
public final class SqlQuery {
    private static final int MAX_POOL_SIZE = 15;
    private static final ArrayDeque<SqlQuery> pool = new ArrayDeque<>();

    public String sql;
    public String[] bindArgs;

    private SqlQuery() {
    }

    public static SqlQuery acquire(int argCount, String sql) {
        SqlQuery query;
        synchronized (pool) {
            query = pool.poll();
        }
        if (query == null) {
            query = new SqlQuery();
        }
        query.sql = sql;
        query.bindArgs = new String[argCount];
        return query;
    }

    public void bindNull(int index) {
        bindArgs[index - 1] = null;
    }

    public void bindString(int index, String value) {
        bindArgs[index - 1] = value;
    }

    public void release() {
        sql = null;
        bindArgs = null;
        synchronized (pool) {
            if (pool.size() < MAX_POOL_SIZE) {
                pool.offer(this);
            }
        }
    }
}
