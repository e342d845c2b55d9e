// Stand-in for DBFlow's FastStoreModelTransaction: saves, inserts or deletes a batch of models in one transaction.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FastStoreModelTransaction<T> implements ITransaction {
    private static final int SAVE = 0, INSERT = 1, DELETE = 2;

    private final ModelAdapter<T> adapter;
    private final int operation;
    private final List<T> models;

    private FastStoreModelTransaction(Builder<T> builder) {
        this.adapter = builder.adapter;
        this.operation = builder.operation;
        this.models = new ArrayList<>(builder.models);
    }

    public static <T> Builder<T> saveBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(adapter, SAVE);
    }

    public static <T> Builder<T> insertBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(adapter, INSERT);
    }

    public static <T> Builder<T> deleteBuilder(ModelAdapter<T> adapter) {
        return new Builder<>(adapter, DELETE);
    }

    @Override
    public void execute(DatabaseWrapper wrapper) {
        for (T model : models) {
            if (operation == SAVE) adapter.save(model, wrapper);
            else if (operation == INSERT) adapter.insert(model, wrapper);
            else adapter.delete(model, wrapper);
        }
    }

    public static class Builder<T> {
        private final ModelAdapter<T> adapter;
        private final int operation;
        private final List<T> models = new ArrayList<>();

        Builder(ModelAdapter<T> adapter, int operation) {
            this.adapter = adapter;
            this.operation = operation;
        }

        public Builder<T> add(T model) {
            models.add(model);
            return this;
        }

        public Builder<T> addAll(Collection<? extends T> list) {
            models.addAll(list);
            return this;
        }

        public FastStoreModelTransaction<T> build() {
            return new FastStoreModelTransaction<>(this);
        }
    }
}
