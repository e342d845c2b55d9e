// Stand-in for DBFlow's SQLiteType: the SQLite column types and the Java classes that map to them.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB;

    public static SQLiteType get(String className) {
        switch (className) {
            case "java.lang.String":
            case "java.lang.Character":
            case "char":
                return TEXT;
            case "java.lang.Double":
            case "java.lang.Float":
            case "double":
            case "float":
                return REAL;
            case "[B":
            case "java.lang.Byte[]":
                return BLOB;
            default:
                return INTEGER;
        }
    }
}
