/*
 * Singleton Dagger component that builds the repository graph from RepositoryModule, the API
 * config and service modules, DataSourceModule and FakeUtilModule, and inherits every accessor
 * RepositoryComponent declares.
 */
package com.lorbedor.data.test.component;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.di.component.RepositoryComponent;
import com.lorbedor.data.di.module.ApiConfigModule;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.FakeUtilModule;
import com.lorbedor.data.di.module.RepositoryModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        RepositoryModule.class, ApiServiceModule.class, ApiConfigModule.class,
        DataSourceModule.class, FakeUtilModule.class
})
public interface RepoTestComponent extends RepositoryComponent {

    // Extra accessor that lets test code reach the database helper from the same singleton graph.
    DbHelper dbHelper();

}
