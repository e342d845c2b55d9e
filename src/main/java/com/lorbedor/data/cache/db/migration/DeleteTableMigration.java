/*
 * Runs one DELETE against the table that DBFlow maps to the given model class, as a step of a
 * database migration. Conditions gathered through where() are joined with AND into a WHERE clause,
 * and their values are bound as statement arguments; with no conditions every row is removed. The
 * list is cleared in onPreMigrate and again in onPostMigrate, so where() has to be called between
 * that first clear and migrate().
 */
package com.lorbedor.data.cache.db.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Deletes a table's rows during a migration: all of them, or those matching the conditions that a
 * subclass adds with where() in onPreMigrate.
 */
public class DeleteTableMigration<T> extends BaseMigration {

    private final Class<T> table;
    /**
     * Shared by where() and migrate(); the order in which conditions are added is their order in
     * the clause.
     */
    private final List<SQLOperator> conditions = new ArrayList<>();

    public DeleteTableMigration(Class<T> table) {
        this.table = table;
    }

    @Override
    public void onPreMigrate() {
        // Drops conditions left from an earlier run; a subclass has to call this before its own
        // where() calls, or they are wiped.
        conditions.clear();
    }

    public DeleteTableMigration<T> where(SQLOperator... operators) {
        // Duplicates are kept and repeated in the clause; returning this allows chained calls.
        Collections.addAll(conditions, operators);
        return this;
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        StringBuilder query = new StringBuilder("DELETE FROM ").append(FlowManager.getTableName(table));
        List<Object> args = new ArrayList<>();
        if (!conditions.isEmpty()) {
            OperatorGroup group = OperatorGroup.clause();
            for (SQLOperator condition : conditions) {
                group.and(condition);
            }
            query.append(" WHERE ");
            // Each value added to args must line up with a ? in the text in the same order,
            // because the loop below binds args purely by position.
            group.appendConditionToQuery(query, args);
        }
        DatabaseStatement statement = database.compileStatement(query.toString());
        try {
            for (int i = 0; i < args.size(); i++) {
                // SQLite parameter indexes start at 1, hence i + 1.
                statement.bindValue(i + 1, args.get(i));
            }
            statement.executeUpdateDelete();
        } finally {
            // Closing in finally releases the compiled statement even when binding or executing
            // throws.
            statement.close();
        }
    }

    @Override
    public void onPostMigrate() {
        conditions.clear();
    }
}
