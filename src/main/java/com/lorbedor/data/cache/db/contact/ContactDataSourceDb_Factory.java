/*
 * Supplies ContactDataSourceDb to Dagger. Each get() takes a DbHelper and a GlobalEntity from the
 * two providers and builds a new data source from them, so any sharing of the helper or of the
 * user state comes from those providers.
 */
package com.lorbedor.data.cache.db.contact;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDataSourceDb_Factory implements Factory<ContactDataSourceDb> {
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<GlobalEntity> globalEntityProvider;

  public ContactDataSourceDb_Factory(Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {  
    this.dbHelperProvider = dbHelperProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public ContactDataSourceDb get() {  
    return new ContactDataSourceDb(dbHelperProvider.get(), globalEntityProvider.get());
  }

  public static Factory<ContactDataSourceDb> create(Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new ContactDataSourceDb_Factory(dbHelperProvider, globalEntityProvider);
  }
}
