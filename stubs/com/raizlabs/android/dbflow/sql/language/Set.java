// Stand-in for DBFlow's Set: the SET part of an UPDATE; values are bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Set<T> {
    final Class<T> table;
    private final SQLOperator[] assignments;

    Set(Class<T> table, SQLOperator[] assignments) {
        this.table = table;
        this.assignments = assignments;
    }

    void appendTo(StringBuilder query, List<Object> args) {
        boolean first = true;
        for (SQLOperator assignment : assignments) {
            if (assignment == null) continue;
            if (!first) query.append(',');
            assignment.appendConditionToQuery(query, args);
            first = false;
        }
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(null, this).andAll(conditions);
    }

    public void execute() {
        where().execute();
    }
}
