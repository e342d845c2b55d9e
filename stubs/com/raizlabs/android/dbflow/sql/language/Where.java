// Stand-in for DBFlow's Where: builds the whole statement with ? placeholders and runs it on Android's SQLite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.RetrievalAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final From<T> from;
    private final Set<T> set;
    private final OperatorGroup conditions = new OperatorGroup(false);
    private final List<String> groupBy = new ArrayList<>();
    private final OperatorGroup having = new OperatorGroup(false);
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    Where(From<T> from, Set<T> set) {
        this.from = from;
        this.set = set;
    }

    Where<T> andAll(SQLOperator[] operators) {
        if (operators != null) {
            for (SQLOperator operator : operators) conditions.and(operator);
        }
        return this;
    }

    public Where<T> and(SQLOperator operator) {
        conditions.and(operator);
        return this;
    }

    public Where<T> or(SQLOperator operator) {
        conditions.or(operator);
        return this;
    }

    public Where<T> groupBy(IProperty... properties) {
        for (IProperty property : properties) groupBy.add(property.getQuery());
        return this;
    }

    public Where<T> having(SQLOperator... operators) {
        for (SQLOperator operator : operators) having.and(operator);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Where<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    private Class<T> table() {
        return from != null ? from.table : set.table;
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(table());
    }

    /** The statement text; its parameter values are added to args in placeholder order. */
    public String getQuery(List<Object> args) {
        // Unlike DBFlow's no-argument getQuery, which returns SQL with the values written in, this
        // text holds ? placeholders and runs only together with args.
        String tableName = adapter().getTableName();
        StringBuilder query = new StringBuilder();
        if (set != null) {
            query.append("UPDATE ").append(tableName).append(" SET ");
            set.appendTo(query, args);
        } else {
            query.append(from.head).append("FROM ").append(tableName);
            if (from.index != null) query.append(" INDEXED BY ").append(from.index.getIndexName());
        }
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        if (!groupBy.isEmpty()) query.append(" GROUP BY ").append(join(groupBy));
        if (!having.isEmpty()) {
            query.append(" HAVING ");
            having.appendConditionToQuery(query, args);
        }
        if (!orderBy.isEmpty()) query.append(" ORDER BY ").append(join(orderBy));
        if (limit >= 0 || offset >= 0) query.append(" LIMIT ").append(limit);
        if (offset >= 0) query.append(" OFFSET ").append(offset);
        return query.toString();
    }

    private static String join(List<String> parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            if (joined.length() > 0) joined.append(',');
            joined.append(part);
        }
        return joined.toString();
    }

    private DatabaseWrapper database() {
        return adapter().getDatabaseDefinition().getWritableDatabase();
    }

    public List<T> queryList() {
        return load(adapter(), database());
    }

    public T querySingle() {
        if (limit < 0) limit = 1;
        List<T> list = queryList();
        return list.isEmpty() ? null : list.get(0);
    }

    public <Q> Q queryCustomSingle(Class<Q> queryModel) {
        if (limit < 0) limit = 1;
        List<Q> list = load(FlowManager.getQueryModelAdapter(queryModel), database());
        return list.isEmpty() ? null : list.get(0);
    }

    private <M> List<M> load(RetrievalAdapter<M> adapter, DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String query = getQuery(args);
        List<M> list = new ArrayList<>();
        FlowCursor cursor = wrapper.rawQuery(query, args);
        try {
            while (cursor.moveToNext()) {
                M model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public long count() {
        return count(database());
    }

    public long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String query = getQuery(args);
        if (!from.count) query = "SELECT COUNT(*) FROM (" + query + ")";
        FlowCursor cursor = wrapper.rawQuery(query, args);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    /** Runs an UPDATE or DELETE (or a SELECT, discarding its rows). */
    public void execute() {
        List<Object> args = new ArrayList<>();
        String query = getQuery(args);
        DatabaseWrapper wrapper = database();
        if (set == null && !from.head.startsWith("DELETE")) {
            wrapper.rawQuery(query, args).close();
            return;
        }
        DatabaseStatement statement = wrapper.compileStatement(query);
        try {
            for (int i = 0; i < args.size(); i++) statement.bindValue(i + 1, args.get(i));
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
