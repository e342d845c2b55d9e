// Stand-in for DBFlow's SQLOperator: one condition (or group) that writes itself as SQL with ? placeholders.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    /** Appends this condition to the query and its values, in placeholder order, to args. */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
