/*
 * Builds the object graph that hands presenters to the two file dispatch activities. The Builder
 * collects two modules and a required ApplicationComponent, and initialize wires providers in
 * dependency order. Application-level objects are pulled through Factory wrappers, while view data
 * and presenters are wrapped in ScopedProvider so each is created once per component instance.
 * Members injectors then set the presenters on the activities. The KnowledgeViewData provider is
 * shared by both presenter providers, so both activities injected by one component see the same
 * instance.
 */
package com.lorbedor.presentation.ui.dispatch.component;

import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiapatchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity_MembersInjector;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideFileDispatchSharePresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerDispatchComponent implements DispatchComponent {
  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  /**
   * Read by both the authority-edit and the share presenter providers, so the cached
   * KnowledgeViewData is shared between them.
   */
  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<IFileDispatchAuthorityEditPresenter> provideFileDispatchAuthorityEditPresenterProvider;

  private MembersInjector<FileDispatchAuthorityEditActivity>
      fileDispatchAuthorityEditActivityMembersInjector;

  private Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  private Provider<DispatchViewData> provideDiapatchViewDataProvider;

  private Provider<IFileDispatchSharePresenter> provideFileDispatchSharePresenterProvider;

  private MembersInjector<FileDispatchShareActivity> fileDispatchShareActivityMembersInjector;

  private DaggerDispatchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each wrapper fetches from the ApplicationComponent on every get() and does no caching of its
    // own. A null result throws NullPointerException with the given message. The component
    // reference is captured from the builder when the wrapper is created.
    this.knowledgeRepositoryProvider =
        new Factory<IKnowledgeRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IKnowledgeRepository get() {
            return Objects.requireNonNull(
                applicationComponent.knowledgeRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.globalEntityProvider =
        new Factory<GlobalEntity>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GlobalEntity get() {
            return Objects.requireNonNull(
                applicationComponent.globalEntity(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.downloadUploadDataSourceProvider =
        new Factory<IDownloadUploadDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IDownloadUploadDataSource get() {
            return Objects.requireNonNull(
                applicationComponent.downloadUploadDataSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Wiring order matters: the create calls receive the current provider fields, so each provider
    // must be assigned before anything that depends on it. Moving this above the three wrappers
    // would pass nulls in.
    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideKnowledgeViewDataFactory.create(
                builder.viewDataModule,
                knowledgeRepositoryProvider,
                globalEntityProvider,
                downloadUploadDataSourceProvider));

    this.provideFileDispatchAuthorityEditPresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory.create(
                builder.knowledgeModule, provideKnowledgeViewDataProvider));

    // The noOp supertype injector means no superclass members are injected; only the presenter
    // from the scoped provider is set.
    this.fileDispatchAuthorityEditActivityMembersInjector =
        FileDispatchAuthorityEditActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideFileDispatchAuthorityEditPresenterProvider);

    this.qiNiuRepositoryProvider =
        new Factory<IQiNiuRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IQiNiuRepository get() {
            return Objects.requireNonNull(
                applicationComponent.qiNiuRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideDiapatchViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideDiapatchViewDataFactory.create(
                builder.viewDataModule, qiNiuRepositoryProvider));

    // The share presenter needs both view data providers, so both must already be assigned at this
    // point.
    this.provideFileDispatchSharePresenterProvider =
        ScopedProvider.create(
            KnowledgeModule_ProvideFileDispatchSharePresenterFactory.create(
                builder.knowledgeModule,
                provideDiapatchViewDataProvider,
                provideKnowledgeViewDataProvider));

    this.fileDispatchShareActivityMembersInjector =
        FileDispatchShareActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideFileDispatchSharePresenterProvider);
  }

  /**
   * Because the presenter provider is scoped, injecting several activities through the same
   * component gives them the same presenter instance.
   */
  @Override
  public void inject(FileDispatchAuthorityEditActivity fileDispatchAuthorityEditActivity) {
    fileDispatchAuthorityEditActivityMembersInjector.injectMembers(fileDispatchAuthorityEditActivity);
  }

  @Override
  public void inject(FileDispatchShareActivity fileDispatchShareActivity) {
    fileDispatchShareActivityMembersInjector.injectMembers(fileDispatchShareActivity);
  }

  public static final class Builder {
    private KnowledgeModule knowledgeModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules fall back to new default instances, but a missing ApplicationComponent has
     * no default and throws IllegalStateException. For example, builder().build() with no calls
     * fails, while builder().applicationComponent(app).build() succeeds with both default modules.
     */
    public DispatchComponent build() {
      if (knowledgeModule == null) {
        this.knowledgeModule = new KnowledgeModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerDispatchComponent(this);
    }

    /**
     * Each setter rejects null with NullPointerException; to use the default module, simply don't
     * call it.
     */
    public Builder knowledgeModule(KnowledgeModule knowledgeModule) {
      this.knowledgeModule = Objects.requireNonNull(knowledgeModule, "knowledgeModule");
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Objects.requireNonNull(viewDataModule, "viewDataModule");
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
      return this;
    }
  }
}
