/*
 * Builds the object graph for the post screens: it takes repositories and data sources from a
 * required ApplicationComponent, wraps them into view-data objects and presenters, and hands those
 * presenters to activities and fragments through per-type members injectors. Builder.build fills
 * in default PostModule and ViewDataModule instances, then the constructor runs initialize once,
 * which creates every provider in dependency order. Presenters and most view data sit in
 * ScopedProvider wrappers, so repeated inject calls on one component instance share them, while
 * repositories and data sources are fetched from the application component again on each lookup.
 * The inject methods only delegate to the injectors prepared in initialize.
 */
package com.lorbedor.presentation.ui.post.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiscussionViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideScheduleViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorksheetViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.PostViewData_Factory;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.post.AllPostActivity;
import com.lorbedor.presentation.ui.post.AllPostActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.PostActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostFilterFragment_MembersInjector;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.PostListFragment_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivity;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivity;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity_MembersInjector;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;
import com.lorbedor.presentation.ui.post.module.PostModule;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideAllPostPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvidePostDetailPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvidePostFilterPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvidePostListPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSelectAtMemberPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSelectPostAddressPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSelectPostRangePresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSelectPostTagPresenterFactory;
import com.lorbedor.presentation.ui.post.module.PostModule_ProvideSendPostPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerPostComponent implements PostComponent {
  /**
   * Calls ApplicationComponent.postRepository on every get, with no caching at this level; only
   * postViewDataProvider reads it.
   */
  private Provider<IPostRepository> postRepositoryProvider;

  /**
   * Not wrapped in ScopedProvider, so this component does not cache PostViewData; the filter,
   * send-post, range, tag, detail and list presenter providers all take it.
   */
  private Provider<PostViewData> postViewDataProvider;

  /**
   * Cached per component instance, so every PostFilterFragment injected through the same component
   * gets the same presenter.
   */
  private Provider<IPostFilterPresenter> providePostFilterPresenterProvider;

  private MembersInjector<PostFilterFragment> postFilterFragmentMembersInjector;

  private Provider<ITaskRepository> taskRepositoryProvider;

  /**
   * Shared by the task, worksheet and discussion view-data providers.
   */
  private Provider<IDiscussionRepository> discussionRepositoryProvider;

  /**
   * Shared by the task, worksheet, knowledge and schedule view-data providers.
   */
  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<TaskViewData> provideTaskViewDataProvider;

  private Provider<IWorksheetRepository> worksheetRepositoryProvider;

  private Provider<WorksheetViewData> provideWorksheetViewDataProvider;

  private Provider<DiscussionViewData> provideDiscussionViewDataProvider;

  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  /**
   * Used both by provideCompanyRViewDataProvider and by contactViewDataProvider.
   */
  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  /**
   * Cached and read by both the send-post and the all-post presenter providers, so both get one
   * CompanyViewData per component.
   */
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  /**
   * Takes six view-data providers (post, task, worksheet, discussion, knowledge and company), the
   * widest set of inputs in this graph.
   */
  private Provider<ISendPostPresenter> provideSendPostPresenterProvider;

  private MembersInjector<NewSendPostActivity> newSendPostActivityMembersInjector;

  private Provider<ISelectPostRangePresenter> provideSelectPostRangePresenterProvider;

  private MembersInjector<SelectPostRangeActivity> selectPostRangeActivityMembersInjector;

  private Provider<ISelectPostTagPresenter> provideSelectPostTagPresenterProvider;

  private MembersInjector<SelectPostTagActivity> selectPostTagActivityMembersInjector;

  private Provider<IContactDataSource> contactDataSourceProvider;

  private Provider<IContactRepository> contactRepositoryProvider;

  private Provider<IChatDataSource> chatDataSourceProvider;

  /**
   * Unscoped like postViewDataProvider; only the post detail presenter provider uses it.
   */
  private Provider<ContactViewData> contactViewDataProvider;

  private Provider<IPostDetailPresenter> providePostDetailPresenterProvider;

  private MembersInjector<PostDetailActivity> postDetailActivityMembersInjector;

  private Provider<IPostListPresenter> providePostListPresenterProvider;

  private MembersInjector<PostListFragment> postListFragmentMembersInjector;

  private Provider<IAllPostPresenter> provideAllPostPresenterProvider;

  private MembersInjector<AllPostActivity> allPostActivityMembersInjector;

  /**
   * Its presenter factory takes nothing but PostModule, so it has no repository inputs from this
   * graph.
   */
  private Provider<ISelectPostAddressPresenter> provideSelectPostAddressPresenterProvider;

  private MembersInjector<SelectPostAddressActivity> selectPostAddressActivityMembersInjector;

  private Provider<IScheduleRepository> scheduleRepositoryProvider;

  /**
   * Scoped, and read only by provideSelectAtMemberPresenterProvider.
   */
  private Provider<ScheduleViewData> provideScheduleViewDataProvider;

  private Provider<ISelectAtMemberPresenter> provideSelectAtMemberPresenterProvider;

  private MembersInjector<SelectAtMembersActivity> selectAtMembersActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build, which has already checked that
   * applicationComponent is set.
   */
  private DaggerPostComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The returned Builder must be given an application component before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns each provider field once, always after the providers it is passed to, because each
   * create call receives the current field value; moving an assignment above one of its inputs
   * would hand a null provider to that factory. Modules and the application component are read
   * from builder here, so later setter calls on the same builder do not affect this component.
   */
  private void initialize(final Builder builder) {
    // Adapts the application component's repository to a Provider; nothing is fetched here, only
    // when get is called.
    this.postRepositoryProvider =
        new Factory<IPostRepository>() {
          private final ApplicationComponent applicationComponent;

          {
            // Copied in an instance initializer because an anonymous class cannot declare a
            // constructor; builder is a final parameter, so it can be captured.
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public IPostRepository get() {
            IPostRepository provided = applicationComponent.postRepository();
            // A null from the parent component becomes a NullPointerException at the first lookup,
            // which happens while a dependent object is built during injection, not when the
            // component is built.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The no-op members injector means no member injection runs after PostViewData is constructed
    // from the repository provider.
    this.postViewDataProvider =
        PostViewData_Factory.create(
            MembersInjectors.<PostViewData>noOp(), postRepositoryProvider);

    // ScopedProvider calls the module factory on the first get and returns that same presenter
    // afterwards, for example to a second PostFilterFragment injected by this component.
    this.providePostFilterPresenterProvider =
        ScopedProvider.create(
            PostModule_ProvidePostFilterPresenterFactory.create(
                builder.postModule, postViewDataProvider));

    // The first argument handles supertype members and is a no-op here; the second supplies the
    // presenter.
    this.postFilterFragmentMembersInjector =
        PostFilterFragment_MembersInjector.create(
            MembersInjectors.noOp(), providePostFilterPresenterProvider);

    this.taskRepositoryProvider =
        new Factory<ITaskRepository>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public ITaskRepository get() {
            ITaskRepository provided = applicationComponent.taskRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // One provider instance is shared by three view-data providers, so each of them asks the
    // application component separately when it is first built.
    this.discussionRepositoryProvider =
        new Factory<IDiscussionRepository>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public IDiscussionRepository get() {
            IDiscussionRepository provided = applicationComponent.discussionRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Unscoped, so each view data object built later reads the parent's current GlobalEntity,
    // while the cached view data keep the one they received on their first build.
    this.globalEntityProvider =
        new Factory<GlobalEntity>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public GlobalEntity get() {
            GlobalEntity provided = applicationComponent.globalEntity();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Scoped: created once per component on first demand by the send-post or select-at-member
    // presenter, then reused by both.
    this.provideTaskViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideTaskViewDataFactory.create(
                builder.viewDataModule,
                taskRepositoryProvider,
                discussionRepositoryProvider,
                globalEntityProvider));

    this.worksheetRepositoryProvider =
        new Factory<IWorksheetRepository>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public IWorksheetRepository get() {
            IWorksheetRepository provided = applicationComponent.worksheetRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Also read by both the send-post and select-at-member presenters, which therefore share one
    // worksheet view data.
    this.provideWorksheetViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideWorksheetViewDataFactory.create(
                builder.viewDataModule,
                worksheetRepositoryProvider,
                discussionRepositoryProvider,
                globalEntityProvider));

    // Depends only on the discussion repository and is read only by the send-post presenter
    // provider.
    this.provideDiscussionViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideDiscussionViewDataFactory.create(
                builder.viewDataModule, discussionRepositoryProvider));

    this.knowledgeRepositoryProvider =
        new Factory<IKnowledgeRepository>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public IKnowledgeRepository get() {
            IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.downloadUploadDataSourceProvider =
        new Factory<IDownloadUploadDataSource>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public IDownloadUploadDataSource get() {
            IDownloadUploadDataSource provided =
                applicationComponent.downloadUploadDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Read only by the send-post presenter provider; its three inputs are the knowledge
    // repository, GlobalEntity and the download/upload data source.
    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideKnowledgeViewDataFactory.create(
                builder.viewDataModule,
                knowledgeRepositoryProvider,
                globalEntityProvider,
                downloadUploadDataSourceProvider));

    this.companyDataSourceProvider =
        new Factory<ICompanyDataSource>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public ICompanyDataSource get() {
            ICompanyDataSource provided = applicationComponent.companyDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.companyRepositoryProvider =
        new Factory<ICompanyRepository>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public ICompanyRepository get() {
            ICompanyRepository provided = applicationComponent.companyRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Combines the company data source and company repository into one cached CompanyViewData.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(
                builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    // Declared after all six of its inputs; the presenter is built on the first
    // NewSendPostActivity injection and reused for later ones from this component.
    this.provideSendPostPresenterProvider =
        ScopedProvider.create(
            PostModule_ProvideSendPostPresenterFactory.create(
                builder.postModule,
                postViewDataProvider,
                provideTaskViewDataProvider,
                provideWorksheetViewDataProvider,
                provideDiscussionViewDataProvider,
                provideKnowledgeViewDataProvider,
                provideCompanyRViewDataProvider));

    this.newSendPostActivityMembersInjector =
        NewSendPostActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSendPostPresenterProvider);

    this.provideSelectPostRangePresenterProvider =
        ScopedProvider.create(
            PostModule_ProvideSelectPostRangePresenterFactory.create(
                builder.postModule, postViewDataProvider));

    this.selectPostRangeActivityMembersInjector =
        SelectPostRangeActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSelectPostRangePresenterProvider);

    this.provideSelectPostTagPresenterProvider =
        ScopedProvider.create(
            PostModule_ProvideSelectPostTagPresenterFactory.create(
                builder.postModule, postViewDataProvider));

    this.selectPostTagActivityMembersInjector =
        SelectPostTagActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSelectPostTagPresenterProvider);

    this.contactDataSourceProvider =
        new Factory<IContactDataSource>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public IContactDataSource get() {
            IContactDataSource provided = applicationComponent.contactDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.contactRepositoryProvider =
        new Factory<IContactRepository>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public IContactRepository get() {
            IContactRepository provided = applicationComponent.contactRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.chatDataSourceProvider =
        new Factory<IChatDataSource>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public IChatDataSource get() {
            IChatDataSource provided = applicationComponent.chatDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Not scoped; its company data source provider is the same instance that feeds the company
    // view data.
    this.contactViewDataProvider =
        ContactViewData_Factory.create(
            MembersInjectors.<ContactViewData>noOp(),
            contactDataSourceProvider,
            companyDataSourceProvider,
            contactRepositoryProvider,
            chatDataSourceProvider);

    // Takes both post and contact view data; built on the first PostDetailActivity injection and
    // then cached.
    this.providePostDetailPresenterProvider =
        ScopedProvider.create(
            PostModule_ProvidePostDetailPresenterFactory.create(
                builder.postModule, postViewDataProvider, contactViewDataProvider));

    this.postDetailActivityMembersInjector =
        PostDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), providePostDetailPresenterProvider);

    this.providePostListPresenterProvider =
        ScopedProvider.create(
            PostModule_ProvidePostListPresenterFactory.create(
                builder.postModule, postViewDataProvider));

    this.postListFragmentMembersInjector =
        PostListFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            providePostListPresenterProvider);

    // Unlike the other post presenters it takes no PostViewData, only the cached company view
    // data.
    this.provideAllPostPresenterProvider =
        ScopedProvider.create(
            PostModule_ProvideAllPostPresenterFactory.create(
                builder.postModule, provideCompanyRViewDataProvider));

    this.allPostActivityMembersInjector =
        AllPostActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideAllPostPresenterProvider);

    this.provideSelectPostAddressPresenterProvider =
        ScopedProvider.create(
            PostModule_ProvideSelectPostAddressPresenterFactory.create(builder.postModule));

    this.selectPostAddressActivityMembersInjector =
        SelectPostAddressActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideSelectPostAddressPresenterProvider);

    // Only the schedule view data provider reads this repository.
    this.scheduleRepositoryProvider =
        new Factory<IScheduleRepository>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public IScheduleRepository get() {
            IScheduleRepository provided = applicationComponent.scheduleRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideScheduleViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideScheduleViewDataFactory.create(
                builder.viewDataModule, scheduleRepositoryProvider, globalEntityProvider));

    // Takes the cached task, schedule and worksheet view data, so it shares the task and worksheet
    // instances with the send-post presenter.
    this.provideSelectAtMemberPresenterProvider =
        ScopedProvider.create(
            PostModule_ProvideSelectAtMemberPresenterFactory.create(
                builder.postModule,
                provideTaskViewDataProvider,
                provideScheduleViewDataProvider,
                provideWorksheetViewDataProvider));

    this.selectAtMembersActivityMembersInjector =
        SelectAtMembersActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideSelectAtMemberPresenterProvider);
  }

  /**
   * PostActivity has no injected members, so the no-op injector runs and nothing in the graph is
   * created.
   */
  @Override
  public void inject(PostActivity activity) {
    MembersInjectors.noOp().injectMembers(activity);
  }

  /**
   * Each inject method forwards to the matching injector from initialize; the first call for a
   * type triggers creation of its scoped presenter and that presenter's inputs.
   */
  @Override
  public void inject(PostFilterFragment postFilterFragment) {
    postFilterFragmentMembersInjector.injectMembers(postFilterFragment);
  }

  @Override
  public void inject(NewSendPostActivity sendPostActivity) {
    newSendPostActivityMembersInjector.injectMembers(sendPostActivity);
  }

  @Override
  public void inject(SelectPostRangeActivity selectPostRangeActivity) {
    selectPostRangeActivityMembersInjector.injectMembers(selectPostRangeActivity);
  }

  @Override
  public void inject(SelectPostTagActivity selectPostTagActivity) {
    selectPostTagActivityMembersInjector.injectMembers(selectPostTagActivity);
  }

  @Override
  public void inject(PostDetailActivity postDetailActivity) {
    postDetailActivityMembersInjector.injectMembers(postDetailActivity);
  }

  @Override
  public void inject(PostListFragment postListFragment) {
    postListFragmentMembersInjector.injectMembers(postListFragment);
  }

  @Override
  public void inject(AllPostActivity allPostActivity) {
    allPostActivityMembersInjector.injectMembers(allPostActivity);
  }

  @Override
  public void inject(SelectPostAddressActivity selectPostAddressActivity) {
    selectPostAddressActivityMembersInjector.injectMembers(selectPostAddressActivity);
  }

  @Override
  public void inject(SelectAtMembersActivity selectAtMembersActivity) {
    selectAtMembersActivityMembersInjector.injectMembers(selectAtMembersActivity);
  }

  /**
   * Holds the two modules and the required parent component; each setter rejects null through
   * Objects.requireNonNull, so a field can be unset at build only if its setter was never called.
   */
  public static final class Builder {
    private ViewDataModule viewDataModule;

    private PostModule postModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().applicationComponent(app).build() yields default PostModule and
     * ViewDataModule, while builder().build() throws IllegalStateException before any provider is
     * created.
     */
    public PostComponent build() {
      if (postModule == null) {
        this.postModule = new PostModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerPostComponent(this);
    }

    public Builder postModule(PostModule postModule) {
      this.postModule = Objects.requireNonNull(postModule, "postModule");
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Objects.requireNonNull(viewDataModule, "viewDataModule");
      return this;
    }

    /**
     * Required with no default, because every repository, data source and GlobalEntity provider
     * reads from it.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
      return this;
    }
  }
}
