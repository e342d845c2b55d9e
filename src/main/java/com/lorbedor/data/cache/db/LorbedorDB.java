package com.lorbedor.data.cache.db;

public class LorbedorDB {
    /**
     * Schema version of the local database; raising it is what makes the database go through an
     * upgrade.
     */
    public static final int VERSION = 43;

    public static final String DB_NAME = "Lorbedor_new";
}
