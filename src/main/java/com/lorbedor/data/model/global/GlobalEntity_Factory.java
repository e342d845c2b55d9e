/*
 * Dagger factory enum whose single INSTANCE returns a new GlobalEntity on every get call.
 */
package com.lorbedor.data.model.global;

import dagger.internal.Factory;

public enum GlobalEntity_Factory implements Factory<GlobalEntity> {
    INSTANCE;

    @Override public GlobalEntity get() {
        return new GlobalEntity();
    }

    public static Factory<GlobalEntity> create() {
        return INSTANCE;
    }
}
