/*
 * DBFlow query-model adapter that turns rows of a query into CountOfSession objects; it owns no
 * table and copies only the column named count from each row.
 */
package com.lorbedor.data.model.local.chat;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CountOfSession_QueryTable extends QueryModelAdapter<CountOfSession> {
  

  public static final Property<Integer> count = new Property<>(CountOfSession.class, "count");

  public CountOfSession_QueryTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CountOfSession> getModelClass() {
    return CountOfSession.class;
  }

  @Override
  public final CountOfSession newInstance() {
    return new CountOfSession();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CountOfSession model) {
    // getIntOrDefault returns a default instead of failing when the count column is absent or
    // NULL.
    model.count = cursor.getIntOrDefault("count");
  }
}
