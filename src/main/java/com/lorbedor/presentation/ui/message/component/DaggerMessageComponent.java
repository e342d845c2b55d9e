/*
 * Wires the eight message screens to their presenters through Dagger. The builder collects a
 * ViewDataModule, a MessageModule and a required ApplicationComponent. The private constructor
 * hands these to initialize, which builds the whole provider graph once. Repositories and data
 * sources owned by the application component come through small factories that ask it again on
 * every request. View data and presenters are wrapped in ScopedProvider, so each is created at
 * most once per component instance. Each inject call passes the activity to a members injector
 * that sets its presenter from the matching scoped provider, and one shared MessageViewData and
 * the chat data source feed all eight presenters.
 */
package com.lorbedor.presentation.ui.message.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideMessageViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorkflowViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProviderAPKViewDataFactory;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageExamineActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageKCActivity;
import com.lorbedor.presentation.ui.message.MessageKCActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity_MembersInjector;
import com.lorbedor.presentation.ui.message.module.MessageModule;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageExaminePresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageKCPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessagePostPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageSchedulePresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageSystemPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProvideMessageTaskPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProviderMessageWorkflowPresenterFactory;
import com.lorbedor.presentation.ui.message.module.MessageModule_ProviderMessageWorksheetPresenterFactory;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorkflowPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorksheetPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds one provider or members injector per binding. Every field is assigned only in initialize,
 * which runs from the constructor, so none is read while still null once construction has
 * finished.
 */
public final class DaggerMessageComponent implements MessageComponent {
  /**
   * Unscoped: each get() calls the application component again, so any caching of the repository
   * is left to that component.
   */
  private Provider<IMessageRepository> messageRepositoryProvider;

  /**
   * Scoped provider of the single MessageViewData for this component. All eight presenter
   * providers below receive this same provider, so every screen injected by one component shares
   * one message view data object.
   */
  private Provider<MessageViewData> provideMessageViewDataProvider;

  /**
   * Delegates to the application component on each request and is passed to all eight presenter
   * factories.
   */
  private Provider<IChatDataSource> chatDataSourceProvider;

  private Provider<IAPKRepository> apkRepositoryProvider;

  /**
   * Named after the previewAppDataSource method it delegates to; only the APK view data factory
   * consumes it.
   */
  private Provider<IAppDataSource> previewAppDataSourceProvider;

  /**
   * Cached APK view data built from the APK repository and the preview app data source; only the
   * system presenter depends on it.
   */
  private Provider<APKViewData> providerAPKViewDataProvider;

  /**
   * Created on the first get() and reused by later inject calls on this same component.
   */
  private Provider<IMessageSystemPresenter> provideMessageSystemPresenterProvider;

  /**
   * Sets the system presenter on a MessageSystemActivity. It is built with a no-op supertype
   * injector, so nothing declared in the activity's superclasses is injected by this component.
   */
  private MembersInjector<MessageSystemActivity> messageSystemActivityMembersInjector;

  private Provider<IMessageSchedulePresenter> provideMessageSchedulePresenterProvider;

  private MembersInjector<MessageScheduleActivity> messageScheduleActivityMembersInjector;

  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  /**
   * Used only as one of the three inputs to knowledge view data.
   */
  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  /**
   * Cached knowledge view data combining the knowledge repository, global entity and
   * download/upload source; only the KC presenter uses it.
   */
  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<IMessageKCPresenter> provideMessageKCPresenterProvider;

  private MembersInjector<MessageKCActivity> messageKCActivityMembersInjector;

  private Provider<IMessageTaskPresenter> provideMessageTaskPresenterProvider;

  private MembersInjector<MessageTaskActivity> messageTaskActivityMembersInjector;

  private Provider<IMessagePostPresenter> provideMessagePostPresenterProvider;

  private MembersInjector<MessagePostActivity> messagePostActivityMembersInjector;

  private Provider<IMessageExaminePresenter> provideMessageExaminePresenterProvider;

  private MembersInjector<MessageExamineActivity> messageExamineActivityMembersInjector;

  private Provider<MessageWorksheetPresenter> providerMessageWorksheetPresenterProvider;

  private MembersInjector<MessageWorksheetActivity> messageWorksheetActivityMembersInjector;

  private Provider<IWorkflowRepository> workflowRepositoryProvider;

  /**
   * Cached workflow view data built from the workflow repository and used only by the workflow
   * presenter.
   */
  private Provider<WorkflowViewData> provideWorkflowViewDataProvider;

  private Provider<MessageWorkflowPresenter> providerMessageWorkflowPresenterProvider;

  private MembersInjector<MessageWorkflowActivity> messageWorkflowActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that
   * applicationComponent is set and filled in any missing module.
   */
  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Usage order: set applicationComponent, optionally override either module, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the graph in dependency order. Each provider field is passed by value into later
   * factories, so a block moved above the assignment of a provider it uses would pass null. For
   * example, creating provideMessageViewDataProvider before messageRepositoryProvider would hand
   * the view data factory a null repository provider.
   */
  private void initialize(final Builder builder) {

    this.messageRepositoryProvider =
        new Factory<IMessageRepository>() {
          // Copied once into a final field, so later changes to the builder's applicationComponent
          // do not reach this factory.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IMessageRepository get() {
            // requireNonNull turns a null returned by the application component into a
            // NullPointerException at the point of request, instead of letting null reach view
            // data or a presenter; every delegating factory below repeats this check.
            IMessageRepository provided =
                Objects.requireNonNull(
                    applicationComponent.messageRepository(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    // ScopedProvider keeps the first instance it obtains from the wrapped factory and returns it
    // on later calls, which is what makes the view data shared for the life of this component.
    this.provideMessageViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideMessageViewDataFactory.create(
                builder.viewDataModule, messageRepositoryProvider));

    this.chatDataSourceProvider =
        new Factory<IChatDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IChatDataSource get() {
            IChatDataSource provided =
                Objects.requireNonNull(
                    applicationComponent.chatDataSource(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    this.apkRepositoryProvider =
        new Factory<IAPKRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IAPKRepository get() {
            IAPKRepository provided =
                Objects.requireNonNull(
                    applicationComponent.apkRepository(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    this.previewAppDataSourceProvider =
        new Factory<IAppDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IAppDataSource get() {
            IAppDataSource provided =
                Objects.requireNonNull(
                    applicationComponent.previewAppDataSource(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    // Created just before the system presenter, its only consumer. The repository provider comes
    // before the preview data source provider in the argument list.
    this.providerAPKViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProviderAPKViewDataFactory.create(
                builder.viewDataModule, apkRepositoryProvider, previewAppDataSourceProvider));

    // The system presenter takes message view data, the chat source and APK view data.
    // ScopedProvider makes repeated inject calls on this component reuse one presenter rather than
    // build a new one.
    this.provideMessageSystemPresenterProvider =
        ScopedProvider.create(
            MessageModule_ProvideMessageSystemPresenterFactory.create(
                builder.messageModule,
                provideMessageViewDataProvider,
                chatDataSourceProvider,
                providerAPKViewDataProvider));

    // MembersInjectors.noOp() fills the slot for the activity's superclass injector, so no
    // inherited fields are set; the second argument supplies the presenter.
    this.messageSystemActivityMembersInjector =
        MessageSystemActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideMessageSystemPresenterProvider);

    // The schedule, task, post, examine and worksheet presenters all take the same two inputs: the
    // shared message view data and the chat data source.
    this.provideMessageSchedulePresenterProvider =
        ScopedProvider.create(
            MessageModule_ProvideMessageSchedulePresenterFactory.create(
                builder.messageModule, provideMessageViewDataProvider, chatDataSourceProvider));

    this.messageScheduleActivityMembersInjector =
        MessageScheduleActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideMessageSchedulePresenterProvider);

    this.knowledgeRepositoryProvider =
        new Factory<IKnowledgeRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IKnowledgeRepository get() {
            IKnowledgeRepository provided =
                Objects.requireNonNull(
                    applicationComponent.knowledgeRepository(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    this.globalEntityProvider =
        new Factory<GlobalEntity>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GlobalEntity get() {
            GlobalEntity provided =
                Objects.requireNonNull(
                    applicationComponent.globalEntity(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    this.downloadUploadDataSourceProvider =
        new Factory<IDownloadUploadDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IDownloadUploadDataSource get() {
            IDownloadUploadDataSource provided =
                Objects.requireNonNull(
                    applicationComponent.downloadUploadDataSource(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    // Knowledge view data needs three application-level objects, so their three delegating
    // factories are created directly above it.
    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideKnowledgeViewDataFactory.create(
                builder.viewDataModule,
                knowledgeRepositoryProvider,
                globalEntityProvider,
                downloadUploadDataSourceProvider));

    // The KC presenter adds knowledge view data to the two inputs every presenter shares.
    this.provideMessageKCPresenterProvider =
        ScopedProvider.create(
            MessageModule_ProvideMessageKCPresenterFactory.create(
                builder.messageModule,
                provideMessageViewDataProvider,
                chatDataSourceProvider,
                provideKnowledgeViewDataProvider));

    this.messageKCActivityMembersInjector =
        MessageKCActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideMessageKCPresenterProvider);

    this.provideMessageTaskPresenterProvider =
        ScopedProvider.create(
            MessageModule_ProvideMessageTaskPresenterFactory.create(
                builder.messageModule, provideMessageViewDataProvider, chatDataSourceProvider));

    this.messageTaskActivityMembersInjector =
        MessageTaskActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideMessageTaskPresenterProvider);

    this.provideMessagePostPresenterProvider =
        ScopedProvider.create(
            MessageModule_ProvideMessagePostPresenterFactory.create(
                builder.messageModule, provideMessageViewDataProvider, chatDataSourceProvider));

    this.messagePostActivityMembersInjector =
        MessagePostActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideMessagePostPresenterProvider);

    this.provideMessageExaminePresenterProvider =
        ScopedProvider.create(
            MessageModule_ProvideMessageExaminePresenterFactory.create(
                builder.messageModule, provideMessageViewDataProvider, chatDataSourceProvider));

    this.messageExamineActivityMembersInjector =
        MessageExamineActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideMessageExaminePresenterProvider);

    this.providerMessageWorksheetPresenterProvider =
        ScopedProvider.create(
            MessageModule_ProviderMessageWorksheetPresenterFactory.create(
                builder.messageModule, provideMessageViewDataProvider, chatDataSourceProvider));

    this.messageWorksheetActivityMembersInjector =
        MessageWorksheetActivity_MembersInjector.create(
            MembersInjectors.noOp(), providerMessageWorksheetPresenterProvider);

    this.workflowRepositoryProvider =
        new Factory<IWorkflowRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IWorkflowRepository get() {
            IWorkflowRepository provided =
                Objects.requireNonNull(
                    applicationComponent.workflowRepository(),
                    "Cannot return null from a non-@Nullable component method");
            return provided;
          }
        };

    this.provideWorkflowViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideWorkflowViewDataFactory.create(
                builder.viewDataModule, workflowRepositoryProvider));

    // Unlike the other presenters, this one receives the chat data source last, after the workflow
    // view data; keep that order when editing these arguments.
    this.providerMessageWorkflowPresenterProvider =
        ScopedProvider.create(
            MessageModule_ProviderMessageWorkflowPresenterFactory.create(
                builder.messageModule,
                provideMessageViewDataProvider,
                provideWorkflowViewDataProvider,
                chatDataSourceProvider));

    this.messageWorkflowActivityMembersInjector =
        MessageWorkflowActivity_MembersInjector.create(
            MembersInjectors.noOp(), providerMessageWorkflowPresenterProvider);
  }

  /**
   * The first inject of a given screen type triggers creation of its presenter and of any view
   * data that presenter needs. Later calls on the same component receive the cached instances.
   */
  @Override
  public void inject(MessageSystemActivity messageSystemActivity) {
    messageSystemActivityMembersInjector.injectMembers(messageSystemActivity);
  }

  @Override
  public void inject(MessageScheduleActivity messageScheduleActivity) {
    messageScheduleActivityMembersInjector.injectMembers(messageScheduleActivity);
  }

  @Override
  public void inject(MessageKCActivity messageKCActivity) {
    messageKCActivityMembersInjector.injectMembers(messageKCActivity);
  }

  @Override
  public void inject(MessageTaskActivity messageTaskActivity) {
    messageTaskActivityMembersInjector.injectMembers(messageTaskActivity);
  }

  @Override
  public void inject(MessagePostActivity messagePostActivity) {
    messagePostActivityMembersInjector.injectMembers(messagePostActivity);
  }

  @Override
  public void inject(MessageExamineActivity messageExamineActivity) {
    messageExamineActivityMembersInjector.injectMembers(messageExamineActivity);
  }

  @Override
  public void inject(MessageWorksheetActivity activity) {
    messageWorksheetActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MessageWorkflowActivity activity) {
    messageWorkflowActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two optional modules and the required application component. Each setter rejects
   * null at once and returns this for chaining.
   */
  public static final class Builder {
    private ViewDataModule viewDataModule;

    private MessageModule messageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules are filled with default instances. A missing applicationComponent cannot be
     * defaulted, because every repository and data source comes from it, so build() throws
     * IllegalStateException instead.
     */
    public MessageComponent build() {
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (messageModule == null) {
        this.messageModule = new MessageModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerMessageComponent(this);
    }

    /**
     * Passing null throws NullPointerException here rather than falling back to the default module
     * that build() would supply.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      this.viewDataModule = Objects.requireNonNull(viewDataModule, "viewDataModule");
      return this;
    }

    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Objects.requireNonNull(messageModule, "messageModule");
      return this;
    }

    /**
     * Must be called before build(); every delegating factory in initialize reads from this value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
      return this;
    }
  }
}
