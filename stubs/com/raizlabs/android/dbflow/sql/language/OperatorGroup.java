// Stand-in for DBFlow's OperatorGroup: conditions joined by AND / OR, in parentheses when nested.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> operators = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();
    private final boolean nested;

    OperatorGroup(boolean nested) {
        this.nested = nested;
    }

    public static OperatorGroup clause() {
        return new OperatorGroup(true);
    }

    public OperatorGroup and(SQLOperator operator) {
        return add(" AND ", operator);
    }

    public OperatorGroup or(SQLOperator operator) {
        return add(" OR ", operator);
    }

    OperatorGroup add(String separator, SQLOperator operator) {
        // a null condition (e.g. an optional filter left out) adds nothing
        if (operator != null && !(operator instanceof OperatorGroup && ((OperatorGroup) operator).isEmpty())) {
            operators.add(operator);
            separators.add(separator);
        }
        return this;
    }

    boolean isEmpty() {
        return operators.isEmpty();
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        if (operators.isEmpty()) {
            return;
        }
        if (nested) query.append('(');
        for (int i = 0; i < operators.size(); i++) {
            if (i > 0) query.append(separators.get(i));
            operators.get(i).appendConditionToQuery(query, args);
        }
        if (nested) query.append(')');
    }
}
