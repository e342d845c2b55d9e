/*
 * Builds the object graph for the attachment-upload screen and fills the presenter field of an
 * AttachmentUploadActivity. Builder collects two modules and an ApplicationComponent, and build()
 * passes itself to the private constructor. initialize() then wires the providers in dependency
 * order: repository and data-source lookups come first, then the three view-data providers, then
 * the presenter provider, and finally the members injector. inject() is the only public entry
 * point after build(), and it hands the activity to that injector.
 */
package com.lorbedor.presentation.ui.reactnative.component;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity_MembersInjector;
import com.lorbedor.presentation.ui.reactnative.module.ReactNativeModule;
import com.lorbedor.presentation.ui.reactnative.module.ReactNativeModule_ProvideAttachmentUploadPresenterFactory;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

/**
 * The only way to get an instance is builder().build(); each instance keeps its own scoped
 * presenter and view-data objects.
 */
public final class DaggerReactNativeComponent implements ReactNativeComponent {
  /**
   * Set last in initialize(), so it sees every provider already built; inject() depends on it.
   */
  private MembersInjector<AttachmentUploadActivity> attachmentUploadActivityMembersInjector;

  /**
   * Memoized by ScopedProvider, so every activity injected through this component instance gets
   * the same presenter.
   */
  private Provider<IAttachmentUploadPresenter> provideAttachmentUploadPresenterProvider;

  /**
   * Each plain repository or data-source provider below asks ApplicationComponent again on every
   * get() and stores nothing itself.
   */
  private Provider<ITaskRepository> taskRepositoryProvider;

  private Provider<TaskViewData> provideTaskViewDataProvider;

  private Provider<IDiscussionRepository> discussionRepositoryProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  /**
   * Only Builder.build() calls this, after it has checked that applicationComponent is set, so
   * initialize() never sees a null dependency component.
   */
  private DaggerReactNativeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each factory call reads provider fields at that moment, so a
   * provider assigned after its first use would be captured as null.
   */
  private void initialize(final Builder builder) {

    // Delegates to the application component; requireNonNull turns a null result into a
    // NullPointerException carrying the message below instead of letting null spread into the
    // graph.
    this.taskRepositoryProvider =
        new Factory<ITaskRepository>() {
          // Copied from the builder when the factory is created, so changing the builder after
          // build() does not affect this provider.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ITaskRepository get() {
            return Objects.requireNonNull(
                applicationComponent.taskRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.discussionRepositoryProvider =
        new Factory<IDiscussionRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IDiscussionRepository get() {
            return Objects.requireNonNull(
                applicationComponent.discussionRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.globalEntityProvider =
        new Factory<GlobalEntity>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GlobalEntity get() {
            return Objects.requireNonNull(
                applicationComponent.globalEntity(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // ScopedProvider computes the task view data on the first get() and returns that same object
    // afterwards; it uses the three providers assigned just above.
    this.provideTaskViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideTaskViewDataFactory.create(
                builder.viewDataModule,
                taskRepositoryProvider,
                discussionRepositoryProvider,
                globalEntityProvider));

    this.knowledgeRepositoryProvider =
        new Factory<IKnowledgeRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IKnowledgeRepository get() {
            return Objects.requireNonNull(
                applicationComponent.knowledgeRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.downloadUploadDataSourceProvider =
        new Factory<IDownloadUploadDataSource>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IDownloadUploadDataSource get() {
            return Objects.requireNonNull(
                applicationComponent.downloadUploadDataSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs knowledgeRepositoryProvider and downloadUploadDataSourceProvider from just above, and
    // globalEntityProvider from earlier.
    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideKnowledgeViewDataFactory.create(
                builder.viewDataModule,
                knowledgeRepositoryProvider,
                globalEntityProvider,
                downloadUploadDataSourceProvider));

    this.companyDataSourceProvider =
        new Factory<ICompanyDataSource>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ICompanyDataSource get() {
            return Objects.requireNonNull(
                applicationComponent.companyDataSource(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.companyRepositoryProvider =
        new Factory<ICompanyRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ICompanyRepository get() {
            return Objects.requireNonNull(
                applicationComponent.companyRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses only the company data source and repository, which are both created just above.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(
                builder.viewDataModule,
                companyDataSourceProvider,
                companyRepositoryProvider));

    // Assigned after all three view-data providers because the factory takes them as arguments; as
    // a result, one presenter shares the single scoped instance of each view data.
    this.provideAttachmentUploadPresenterProvider =
        ScopedProvider.create(
            ReactNativeModule_ProvideAttachmentUploadPresenterFactory.create(
                builder.reactNativeModule,
                provideTaskViewDataProvider,
                provideKnowledgeViewDataProvider,
                provideCompanyRViewDataProvider));

    // noOp() stands for supertype members, which means no injection happens for
    // AttachmentUploadActivity's superclasses.
    this.attachmentUploadActivityMembersInjector =
        AttachmentUploadActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideAttachmentUploadPresenterProvider);
  }

  /**
   * Only fills in members; the activity is created elsewhere and is passed in already constructed.
   */
  @Override
  public void inject(AttachmentUploadActivity attachmentUploadActivity) {
    attachmentUploadActivityMembersInjector.injectMembers(attachmentUploadActivity);
  }

  public static final class Builder {
    private ReactNativeModule reactNativeModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules are replaced with new default instances, but a missing applicationComponent
     * stops the build, because every repository provider reads from it.
     */
    public ReactNativeComponent build() {
      if (reactNativeModule == null) {
        this.reactNativeModule = new ReactNativeModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerReactNativeComponent(this);
    }

    /**
     * Rejects null right away; calling this again replaces the earlier module.
     */
    public Builder reactNativeModule(ReactNativeModule reactNativeModule) {
      this.reactNativeModule = Objects.requireNonNull(reactNativeModule, "reactNativeModule");
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Objects.requireNonNull(viewDataModule, "viewDataModule");
      return this;
    }

    /**
     * Required: build() throws IllegalStateException if this was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
      return this;
    }
  }
}
