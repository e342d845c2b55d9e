// Stand-in for DBFlow's Method: an SQL function over columns, e.g. SUM.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public class Method extends Property<Object> {

    private Method(String text) {
        super(null, text, false);
    }

    /** SUM of the columns added together: SUM(`a` + `b`). */
    public static Method sum(IProperty... properties) {
        StringBuilder text = new StringBuilder("SUM(");
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) text.append(" + ");
            text.append(properties[i].getQuery());
        }
        return new Method(text.append(')').toString());
    }
}
