/*
 * Supplies DbHelper to Dagger. Each get() reads a GlobalEntity from the stored provider and
 * returns a new DbHelper built from it. create() only wraps the provider.
 */
package com.lorbedor.data.cache.db;

import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbHelper_Factory implements Factory<DbHelper> {
  private final Provider<GlobalEntity> globalEntityProvider;

  public DbHelper_Factory(Provider<GlobalEntity> globalEntityProvider) {  
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public DbHelper get() {  
    return new DbHelper(globalEntityProvider.get());
  }

  public static Factory<DbHelper> create(Provider<GlobalEntity> globalEntityProvider) {  
    return new DbHelper_Factory(globalEntityProvider);
  }
}
