// Stand-in for DBFlow's QueryBuilder: only the column-name quoting the generated adapters call.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    public static String quoteIfNeeded(String name) {
        if (name == null || (name.startsWith("`") && name.endsWith("`") && name.length() > 1)) {
            return name;
        }
        return "`" + name + "`";
    }

    /** The name without its backticks. */
    public static String stripQuotes(String name) {
        return name != null && name.startsWith("`") && name.endsWith("`") && name.length() > 1
                ? name.substring(1, name.length() - 1) : name;
    }
}
