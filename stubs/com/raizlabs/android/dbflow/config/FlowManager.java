// Stand-in for DBFlow's FlowManager: finds each model's generated adapter (<Model>_Table, or <Model>_QueryTable for query models) by name and opens the database on Android's SQLite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.RetrievalAdapter;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FlowManager {
    private static final DatabaseHolder HOLDER = new DatabaseHolder();
    private static final Map<Class<?>, DatabaseDefinition> DATABASES = new LinkedHashMap<>();
    private static final Map<Class<?>, RetrievalAdapter<?>> ADAPTERS = new HashMap<>();
    private static Context context;

    /**
     * Hands over the application context; the first database class named becomes the database
     * of every table (else the first one asked for through getDatabase).
     */
    public static synchronized void init(Context appContext, Class<?>... databaseClasses) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        for (Class<?> databaseClass : databaseClasses) getDatabase(databaseClass);
    }

    public static synchronized Context getContext() {
        // DBFlow throws when init was not called; this stub first tries the running application
        // and throws only if that lookup fails.
        if (context == null) {
            try {
                // the running application, when init was not called
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("FlowManager.init(context) was not called", e);
            }
        }
        return context;
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = DATABASES.get(databaseClass);
        if (definition == null) {
            definition = new DatabaseDefinition(databaseClass);
            DATABASES.put(databaseClass, definition);
        }
        return definition;
    }

    private static DatabaseDefinition defaultDatabase() {
        if (DATABASES.isEmpty()) {
            throw new IllegalStateException("No database: call FlowManager.init(context, Database.class)");
        }
        return DATABASES.values().iterator().next();
    }

    private static synchronized RetrievalAdapter<?> adapter(Class<?> modelClass, String suffix) {
        RetrievalAdapter<?> adapter = ADAPTERS.get(modelClass);
        if (adapter == null) {
            String name = modelClass.getPackage().getName() + "." + modelClass.getSimpleName() + suffix;
            try {
                Class<?> adapterClass = Class.forName(name, true, modelClass.getClassLoader());
                // Every adapter is bound to the first registered database, whereas DBFlow binds
                // each table to the database its annotation names.
                DatabaseDefinition database = defaultDatabase();
                try {
                    Constructor<?> constructor = adapterClass.getConstructor(DatabaseHolder.class, DatabaseDefinition.class);
                    adapter = (RetrievalAdapter<?>) constructor.newInstance(HOLDER, database);
                } catch (NoSuchMethodException e) {
                    adapter = (RetrievalAdapter<?>) adapterClass.getConstructor(DatabaseDefinition.class).newInstance(database);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No table adapter " + name + " for " + modelClass.getName(), e);
            }
            ADAPTERS.put(modelClass, adapter);
        }
        return adapter;
    }

    /** The model's adapter; its table is created on first use. */
    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapter(modelClass, "_Table");
        adapter.getDatabaseDefinition().ensureTable(adapter);
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public static <T> QueryModelAdapter<T> getQueryModelAdapter(Class<T> queryModelClass) {
        return (QueryModelAdapter<T>) adapter(queryModelClass, "_QueryTable");
    }

    public static ModelAdapter getInstanceAdapter(Class<?> modelClass) {
        return (ModelAdapter) adapter(modelClass, "_Table");
    }

    public static String getTableName(Class<?> modelClass) {
        return getInstanceAdapter(modelClass).getTableName();
    }
}
