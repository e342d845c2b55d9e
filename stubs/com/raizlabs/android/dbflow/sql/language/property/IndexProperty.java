// Stand-in for DBFlow's IndexProperty: an index over columns of a table, created with the table.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class IndexProperty<T> {
    private final String indexName;
    private final boolean unique;
    private final Class<T> table;
    private final IProperty[] properties;

    public IndexProperty(String indexName, boolean unique, Class<T> table, IProperty... properties) {
        this.indexName = indexName;
        this.unique = unique;
        this.table = table;
        this.properties = properties;
    }

    /** The quoted index name, unique per table. */
    public String getIndexName() {
        return QueryBuilder.quoteIfNeeded(QueryBuilder.stripQuotes(FlowManager.getTableName(table)) + "_" + indexName);
    }

    public void createIfNotExists(DatabaseWrapper wrapper) {
        StringBuilder sql = new StringBuilder("CREATE ").append(unique ? "UNIQUE " : "")
                .append("INDEX IF NOT EXISTS ").append(getIndexName()).append(" ON ")
                .append(FlowManager.getTableName(table)).append('(');
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) sql.append(',');
            sql.append(properties[i].getQuery());
        }
        wrapper.execSQL(sql.append(')').toString());
    }
}
