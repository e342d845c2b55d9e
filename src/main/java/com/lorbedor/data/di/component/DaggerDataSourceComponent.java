/*
 * Builds the DataSourceComponent graph by wiring one Provider per dependency: a shared
 * GlobalEntity and DbHelper at the root, a resource utility from FakeUtilModule, and twelve data
 * sources layered on top. Every provider is wrapped in ScopedProvider, which keeps the first
 * instance it makes. Within one component, each accessor therefore returns the same object on
 * every call, and all data sources share one DbHelper. A Builder supplies the two modules and
 * creates defaults for any left unset. The private constructor runs initialize once to connect
 * everything before any accessor can be reached.
 */
package com.lorbedor.data.di.component;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.token.ITokenDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.DataSourceModule_ProvideApplicationDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideChatDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideCompanyDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideContactDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideDbHelperFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideDownloadUploadDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideGroupDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideIAppDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvidePreviewDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideQiNiuDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideRegisterDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideTokenDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideUserDataSourceFactory;
import com.lorbedor.data.di.module.FakeUtilModule;
import com.lorbedor.data.di.module.FakeUtilModule_ProvideResUtilFactory;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.global.GlobalEntity_Factory;
import com.lorbedor.data.util.IResUtil;

import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerDataSourceComponent implements DataSourceComponent {
  /**
   * Root of the graph: besides DbHelper, the user, contact and group sources also receive this
   * same scoped GlobalEntity.
   */
  private Provider<GlobalEntity> globalEntityProvider;

  /**
   * Every data source factory receives this provider, so they all get the same DbHelper instance.
   */
  private Provider<DbHelper> provideDbHelperProvider;

  private Provider<ITokenDataSource> provideTokenDataSourceProvider;

  private Provider<IUserDataSource> provideUserDataSourceProvider;

  private Provider<IRegisterDataSource> provideRegisterDataSourceProvider;

  private Provider<IContactDataSource> provideContactDataSourceProvider;

  private Provider<ICompanyDataSource> provideCompanyDataSourceProvider;

  private Provider<IGroupDataSource> provideGroupDataSourceProvider;

  /**
   * Only the chat data source depends on this resource utility, which comes from FakeUtilModule
   * rather than DataSourceModule.
   */
  private Provider<IResUtil> provideResUtilProvider;

  private Provider<IChatDataSource> provideChatDataSourceProvider;

  private Provider<IApplicationDataSource> provideApplicationDataSourceProvider;

  private Provider<IDownloadUploadDataSource> provideDownloadUploadDataSourceProvider;

  private Provider<IPreviewDataSource> providePreviewDataSourceProvider;

  private Provider<IAppDataSource> provideIAppDataSourceProvider;

  private Provider<IQiNiuDataSource> provideQiNiuDataSourceProvider;

  /**
   * Private so that instances come only from Builder.build, which makes sure both modules are
   * non-null before initialize reads them.
   */
  private DaggerDataSourceComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Entry point for callers that want to pass their own module instances.
   */
  public static Builder builder() {  
    return new Builder();
  }

  public static DataSourceComponent create() {  
    return builder().build();
  }

  /**
   * The order of assignments matters. Each factory captures the provider fields passed to it at
   * creation, so a provider must be assigned before any line that hands it to another factory;
   * otherwise that factory would receive null instead of a provider. The module references are
   * read from the builder once here, so changing the builder afterwards does not affect this
   * component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // GlobalEntity_Factory takes no module, so this provider is built first as the base of the
    // graph.
    this.globalEntityProvider = ScopedProvider.create(GlobalEntity_Factory.create());
    // DbHelper depends on GlobalEntity and must exist before the data source providers below that
    // take it.
    this.provideDbHelperProvider = ScopedProvider.create(DataSourceModule_ProvideDbHelperFactory.create(builder.dataSourceModule, globalEntityProvider));
    this.provideTokenDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideTokenDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideUserDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideUserDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));
    this.provideRegisterDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideRegisterDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideContactDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideContactDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));
    this.provideCompanyDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideCompanyDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideGroupDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideGroupDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, globalEntityProvider));
    // Created just before the chat source provider, which is its only consumer.
    this.provideResUtilProvider = ScopedProvider.create(FakeUtilModule_ProvideResUtilFactory.create(builder.fakeUtilModule));
    // The only data source that takes an input from FakeUtilModule as well as the shared DbHelper.
    this.provideChatDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideChatDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider, provideResUtilProvider));
    this.provideApplicationDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideApplicationDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideDownloadUploadDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideDownloadUploadDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.providePreviewDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvidePreviewDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideIAppDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideIAppDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
    this.provideQiNiuDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideQiNiuDataSourceFactory.create(builder.dataSourceModule, provideDbHelperProvider));
  }

  @Override
  public ITokenDataSource tokenDataSource() {  
    // Each accessor delegates to its scoped provider: the first call creates the object, and later
    // calls return that same object.
    return provideTokenDataSourceProvider.get();
  }

  @Override
  public IUserDataSource userDataSource() {  
    return provideUserDataSourceProvider.get();
  }

  @Override
  public IRegisterDataSource registerDataSource() {  
    return provideRegisterDataSourceProvider.get();
  }

  @Override
  public IContactDataSource contactDataSource() {  
    return provideContactDataSourceProvider.get();
  }

  @Override
  public ICompanyDataSource companyDataSource() {  
    return provideCompanyDataSourceProvider.get();
  }

  @Override
  public IGroupDataSource groupDataSource() {  
    return provideGroupDataSourceProvider.get();
  }

  @Override
  public IChatDataSource chatDataSource() {  
    return provideChatDataSourceProvider.get();
  }

  @Override
  public IApplicationDataSource applicationDataSource() {  
    return provideApplicationDataSourceProvider.get();
  }

  @Override
  public IDownloadUploadDataSource downloadUploadDataSource() {  
    return provideDownloadUploadDataSourceProvider.get();
  }

  @Override
  public IPreviewDataSource previewDataSource() {  
    return providePreviewDataSourceProvider.get();
  }

  @Override
  public IAppDataSource previewAppDataSource() {  
    // Named previewAppDataSource in the interface but backed by the provider for IAppDataSource.
    return provideIAppDataSourceProvider.get();
  }

  @Override
  public IQiNiuDataSource qiNiuDataSource() {  
    return provideQiNiuDataSourceProvider.get();
  }

  /**
   * Collects optional module instances; build fills any that were not set with default-constructed
   * modules.
   */
  public static final class Builder {
    private FakeUtilModule fakeUtilModule;

    private DataSourceModule dataSourceModule;

    private Builder() {  
    }

    /**
     * Can be called more than once. Each call creates a new component with its own scoped
     * instances, while the module objects held by the builder, including defaults filled in here,
     * are shared between those components.
     */
    public DataSourceComponent build() {  
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (fakeUtilModule == null) {
        this.fakeUtilModule = new FakeUtilModule();
      }
      return new DaggerDataSourceComponent(this);
    }

    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      // Rejects null with a NullPointerException naming the module, so a null can never reach
      // initialize.
      this.dataSourceModule = Objects.requireNonNull(dataSourceModule, "dataSourceModule");
      return this;
    }

    public Builder fakeUtilModule(FakeUtilModule fakeUtilModule) {
      // Same null check for FakeUtilModule; a module passed here replaces the default that build
      // would otherwise create.
      this.fakeUtilModule = Objects.requireNonNull(fakeUtilModule, "fakeUtilModule");
      return this;
    }
  }
}
