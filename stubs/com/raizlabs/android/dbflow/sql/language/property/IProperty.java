// Stand-in for DBFlow's IProperty: a column (or expression) usable in a query.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** The column or expression as written in SQL, e.g. `name`. */
    String getQuery();
}
