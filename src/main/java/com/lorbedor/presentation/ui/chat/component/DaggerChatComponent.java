/*
 * Builds the object graph for the chat screens and hands each screen its presenter. The Builder
 * collects an application component plus two modules, and the private constructor runs
 * initialize() once to chain providers. Leaf providers pull repositories and data sources from the
 * application component. Those feed the view-data providers, which feed one scoped presenter
 * provider per screen. Each inject() overload then pushes the matching presenter into the screen
 * through its members injector, so providers must be fully wired before any inject() call, which
 * construction guarantees.
 */
package com.lorbedor.presentation.ui.chat.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData_Factory;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatActivity_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragment_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity_MembersInjector;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity_MembersInjector;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity_MembersInjector;
import com.lorbedor.presentation.ui.chat.module.ChatModule;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatFilePresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatHistoryPagerPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatHistorySearchPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatHistoryTimelinePresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatListPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatMemberAtPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvideChatSelectPresenterFactory;
import com.lorbedor.presentation.ui.chat.module.ChatModule_ProvidesDebugInfoPresenterFactory;
import com.lorbedor.presentation.ui.chat.presenter.IChatFilePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistorySearchPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryTimelinePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatMemberAtPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerChatComponent implements ChatComponent {
    /**
     * Each screen type has a members injector paired with the presenter provider just below it;
     * the injector reads that provider every time a screen instance is injected.
     */
    private MembersInjector<ChatSelectActivity> chatSelectActivityMembersInjector;

    private Provider<IChatSelectPresenter> provideChatSelectPresenterProvider;

    private MembersInjector<ChatListFragment> chatListFragmentMembersInjector;

    private Provider<IChatListPresenter> provideChatListPresenterProvider;

    private MembersInjector<ChatActivity> chatActivityMembersInjector;

    private Provider<IChatPresenter> provideChatPresenterProvider;

    private MembersInjector<ChatFileFragment> chatFileFragmentMembersInjector;

    private Provider<IChatFilePresenter> provideChatFilePresenterProvider;

    private MembersInjector<ChatMemberAtActivity> chatMemberAtActivityMembersInjector;

    private Provider<IChatMemberAtPresenter> provideChatMemberAtPresenterProvider;

    private MembersInjector<ChatHistorySearchFragment> chatHistorySearchFragmentMembersInjector;

    private Provider<IChatHistorySearchPresenter> provideChatHistorySearchPresenterProvider;

    private MembersInjector<ChatHistoryPagerFragment> chatHistoryPagerFragmentMembersInjector;

    private Provider<IChatHistoryPagerPresenter> provideChatHistoryPagerPresenterProvider;

    private MembersInjector<ChatHistoryTimelineFragment> chatHistoryTimelineFragmentMembersInjector;

    private Provider<IChatHistoryTimelinePresenter> provideChatHistoryTimelinePresenterProvider;

    private MembersInjector<DebugInfoActivity> debugInfoActivityMembersInjector;

    private Provider<IDebugInfoPresenter> providesDebugInfoPresenterProvider;

    /**
     * The fields from here down form the shared layer under the presenters. The interface-typed
     * providers are thin adapters over the application component, and the view-data providers
     * combine them.
     */
    private Provider<IChatRepository> chatRepositoryProvider;

    private Provider<IGroupRepository> groupRepositoryProvider;

    private Provider<IChatDataSource> chatDataSourceProvider;

    private Provider<IDownloadInteractor> downloadInteractorProvider;

    /**
     * Scoped in initialize(), so one ChatViewData instance per component is shared by every
     * presenter that takes it: select, list, chat, file, history search, pager, timeline and debug
     * info.
     */
    private Provider<ChatViewData> provideChatViewDataProvider;

    private Provider<IGroupDataSource> groupDataSourceProvider;

    /**
     * Not wrapped in ScopedProvider, so this component keeps no cached GroupViewData; any caching
     * is left to the generated factory.
     */
    private Provider<GroupViewData> groupViewDataProvider;

    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

    private Provider<GlobalEntity> globalEntityProvider;

    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

    private Provider<IInvitationRepository> invitationRepositoryProvider;

    private Provider<InvitationViewData> invitationViewDataProvider;

    /**
     * Private so that instances come only from Builder.build(), which has already checked that the
     * application component is present and filled in default modules.
     */
    private DaggerChatComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for callers; the returned Builder is empty until its setters are called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Statement order matters here: each factory create() call receives the current value of the
     * provider fields passed to it. Moving an assignment below a use would pass null and fail only
     * later, when that provider is asked for a value.
     */
    private void initialize(final Builder builder) {
        // Each factory below forwards to the application component and rejects null results.
        chatRepositoryProvider = new Factory<IChatRepository>() {
            // Copies the application component out of the builder when this factory is created, so
            // changing the builder after build() does not affect this component.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IChatRepository get() {
                // No caching at this level: every get() asks the application component again, and
                // a null answer becomes a NullPointerException carrying the message below instead
                // of flowing into the view data.
                IChatRepository repository = applicationComponent.chatRepository();
                Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
                return repository;
            }
        };
        groupRepositoryProvider = new Factory<IGroupRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IGroupRepository get() {
                IGroupRepository repository = applicationComponent.groupRepository();
                Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
                return repository;
            }
        };
        chatDataSourceProvider = new Factory<IChatDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IChatDataSource get() {
                IChatDataSource source = applicationComponent.chatDataSource();
                Objects.requireNonNull(source, "Cannot return null from a non-@Nullable component method");
                return source;
            }
        };
        downloadInteractorProvider = new Factory<IDownloadInteractor>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IDownloadInteractor get() {
                IDownloadInteractor interactor = applicationComponent.downloadInteractor();
                Objects.requireNonNull(interactor, "Cannot return null from a non-@Nullable component method");
                return interactor;
            }
        };
        // ChatViewData depends on four upstream providers. ScopedProvider calls the module factory
        // on the first get() only and returns that same object afterwards, which makes the
        // upstream lookups happen once per component for this value.
        provideChatViewDataProvider =
                ScopedProvider.create(ViewDataModule_ProvideChatViewDataFactory.create(builder.viewDataModule,
                        chatRepositoryProvider, groupRepositoryProvider, chatDataSourceProvider,
                        downloadInteractorProvider));

        // Each presenter is wrapped the same way, so repeated ChatSelectActivity instances
        // injected by one component receive the same presenter object.
        provideChatSelectPresenterProvider =
                ScopedProvider.create(ChatModule_ProvideChatSelectPresenterFactory.create(builder.chatModule,
                        provideChatViewDataProvider));
        // The noOp injector stands for the supertype's members, so only the presenter provider is
        // applied.
        this.chatSelectActivityMembersInjector =
                ChatSelectActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideChatSelectPresenterProvider);

        provideChatListPresenterProvider =
                ScopedProvider.create(ChatModule_ProvideChatListPresenterFactory.create(builder.chatModule,
                        provideChatViewDataProvider));
        this.chatListFragmentMembersInjector =
                ChatListFragment_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideChatListPresenterProvider);

        groupDataSourceProvider = new Factory<IGroupDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IGroupDataSource get() {
                IGroupDataSource source = applicationComponent.groupDataSource();
                Objects.requireNonNull(source, "Cannot return null from a non-@Nullable component method");
                return source;
            }
        };
        // Built from two plain adapters plus the chat data source provider created earlier.
        // Because the result is unscoped, each presenter factory that calls get() on it may
        // receive its own GroupViewData.
        groupViewDataProvider = GroupViewData_Factory.create(MembersInjectors.noOp(), groupRepositoryProvider,
                groupDataSourceProvider, chatDataSourceProvider);
        knowledgeRepositoryProvider = new Factory<IKnowledgeRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IKnowledgeRepository get() {
                IKnowledgeRepository repository = applicationComponent.knowledgeRepository();
                Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
                return repository;
            }
        };
        globalEntityProvider = new Factory<GlobalEntity>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public GlobalEntity get() {
                GlobalEntity entity = applicationComponent.globalEntity();
                Objects.requireNonNull(entity, "Cannot return null from a non-@Nullable component method");
                return entity;
            }
        };
        downloadUploadDataSourceProvider = new Factory<IDownloadUploadDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IDownloadUploadDataSource get() {
                IDownloadUploadDataSource source = applicationComponent.downloadUploadDataSource();
                Objects.requireNonNull(source, "Cannot return null from a non-@Nullable component method");
                return source;
            }
        };
        // Knowledge view data is scoped like ChatViewData, so the chat presenter and the three
        // history presenters share one instance.
        provideKnowledgeViewDataProvider =
                ScopedProvider.create(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule,
                        knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));
        invitationRepositoryProvider = new Factory<IInvitationRepository>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IInvitationRepository get() {
                IInvitationRepository repository = applicationComponent.invitationRepository();
                Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
                return repository;
            }
        };
        // Invitation view data is only consumed by the chat presenter below, and like group view
        // data it is not scoped here.
        invitationViewDataProvider = InvitationViewData_Factory.create(MembersInjectors.noOp(),
                invitationRepositoryProvider);

        // The widest presenter: for a ChatActivity injection the scoped provider, on first use,
        // pulls the shared ChatViewData, a GroupViewData, the shared KnowledgeViewData and an
        // InvitationViewData, then keeps the resulting presenter for every later ChatActivity.
        provideChatPresenterProvider =
                ScopedProvider.create(ChatModule_ProvideChatPresenterFactory.create(builder.chatModule,
                        provideChatViewDataProvider, groupViewDataProvider, provideKnowledgeViewDataProvider,
                        invitationViewDataProvider));
        this.chatActivityMembersInjector =
                ChatActivity_MembersInjector.create(
                        MembersInjectors.noOp(), provideChatPresenterProvider);

        provideChatFilePresenterProvider =
                ScopedProvider.create(ChatModule_ProvideChatFilePresenterFactory.create(builder.chatModule,
                        provideChatViewDataProvider));
        this.chatFileFragmentMembersInjector =
                ChatFileFragment_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideChatFilePresenterProvider);

        // The member-at presenter is the only one built from group view data alone, so it never
        // touches the chat view data chain.
        provideChatMemberAtPresenterProvider =
                ScopedProvider.create(ChatModule_ProvideChatMemberAtPresenterFactory.create(builder.chatModule,
                        groupViewDataProvider));
        this.chatMemberAtActivityMembersInjector =
                ChatMemberAtActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideChatMemberAtPresenterProvider);

        // The search, pager and timeline presenters take the same two inputs but are three
        // separate scoped providers, so each gets its own presenter while sharing the underlying
        // view data.
        provideChatHistorySearchPresenterProvider =
                ScopedProvider.create(ChatModule_ProvideChatHistorySearchPresenterFactory.create(builder.chatModule,
                        provideChatViewDataProvider, provideKnowledgeViewDataProvider));
        this.chatHistorySearchFragmentMembersInjector =
                ChatHistorySearchFragment_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideChatHistorySearchPresenterProvider);

        provideChatHistoryPagerPresenterProvider =
                ScopedProvider.create(ChatModule_ProvideChatHistoryPagerPresenterFactory.create(builder.chatModule,
                        provideChatViewDataProvider, provideKnowledgeViewDataProvider));
        this.chatHistoryPagerFragmentMembersInjector =
                ChatHistoryPagerFragment_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideChatHistoryPagerPresenterProvider);

        provideChatHistoryTimelinePresenterProvider =
                ScopedProvider.create(ChatModule_ProvideChatHistoryTimelinePresenterFactory.create(builder.chatModule,
                        provideChatViewDataProvider, provideKnowledgeViewDataProvider));
        this.chatHistoryTimelineFragmentMembersInjector =
                ChatHistoryTimelineFragment_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideChatHistoryTimelinePresenterProvider);

        // Debug info follows the single-input pattern of the select, list and file presenters.
        providesDebugInfoPresenterProvider =
                ScopedProvider.create(ChatModule_ProvidesDebugInfoPresenterFactory.create(builder.chatModule,
                        provideChatViewDataProvider));
        this.debugInfoActivityMembersInjector =
                DebugInfoActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        providesDebugInfoPresenterProvider);
    }

    /**
     * The inject overloads only delegate; the screen's presenter field is filled from the scoped
     * provider, so the first call for a type creates the presenter and later calls reuse it.
     */
    @Override
    public void inject(ChatSelectActivity chatSelectActivity) {
        chatSelectActivityMembersInjector.injectMembers(chatSelectActivity);
    }

    @Override
    public void inject(ChatListFragment chatListFragment) {
        chatListFragmentMembersInjector.injectMembers(chatListFragment);
    }

    @Override
    public void inject(ChatActivity chatActivity) {
        chatActivityMembersInjector.injectMembers(chatActivity);
    }

    @Override
    public void inject(ChatFileFragment chatFileFragment) {
        chatFileFragmentMembersInjector.injectMembers(chatFileFragment);
    }

    @Override
    public void inject(ChatMemberAtActivity chatMemberAtActivity) {
        chatMemberAtActivityMembersInjector.injectMembers(chatMemberAtActivity);
    }

    @Override
    public void inject(ChatHistorySearchFragment chatHistorySearchFragment) {
        chatHistorySearchFragmentMembersInjector.injectMembers(chatHistorySearchFragment);
    }

    @Override
    public void inject(ChatHistoryPagerFragment chatHistoryPagerFragment) {
        chatHistoryPagerFragmentMembersInjector.injectMembers(chatHistoryPagerFragment);
    }

    @Override
    public void inject(ChatHistoryTimelineFragment chatHistoryTimelineFragment) {
        chatHistoryTimelineFragmentMembersInjector.injectMembers(chatHistoryTimelineFragment);
    }

    @Override
    public void inject(DebugInfoActivity debugInfoActivity) {
        debugInfoActivityMembersInjector.injectMembers(debugInfoActivity);
    }

    /**
     * Collects the three inputs for a component. A Builder can call build() more than once,
     * producing separate components that share the same module objects.
     */
    public static final class Builder {
        private ChatModule chatModule;

        private ViewDataModule viewDataModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Modules have a no-argument default, but the application component has none, because
         * every leaf provider depends on it.
         */
        public ChatComponent build() {
            if (chatModule == null) {
                this.chatModule = new ChatModule();
            }
            if (viewDataModule == null) {
                this.viewDataModule = new ViewDataModule();
            }
            // Fails here rather than at the first provider get(), so a missing application
            // component is caught before any screen is injected.
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerChatComponent(this);
        }

        /**
         * Optional; rejects null with a NullPointerException naming the argument, so a null module
         * can never reach build() through this setter.
         */
        public Builder chatModule(ChatModule chatModule) {
            this.chatModule = Objects.requireNonNull(chatModule, "chatModule");
            return this;
        }

        public Builder viewDataModule(ViewDataModule viewDataModule) {
            this.viewDataModule = Objects.requireNonNull(viewDataModule, "viewDataModule");
            return this;
        }

        /**
         * Required before build(); like the module setters it rejects null immediately and returns
         * the builder for chaining.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
            return this;
        }
    }
}
