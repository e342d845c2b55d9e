/*
 * Wires the schedule screens to their presenters. A Builder collects an ApplicationComponent and
 * two modules, the constructor builds a graph of providers once, and each inject method hands one
 * screen object to the members injector for its type. App-wide services such as the repositories,
 * the global entity and the resource and preference helpers are pulled from the
 * ApplicationComponent on each request. View-data objects and presenters are wrapped in
 * ScopedProvider, so each is created once per component and then reused. Build through builder(),
 * set applicationComponent before build(), then call inject on each screen.
 */
package com.lorbedor.presentation.ui.schedule.component;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiscussionViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideScheduleListViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideScheduleViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment_MembersInjector;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideSchedlueCommentFilePresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCalendarPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCategoryEditPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCategorySelectPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCommentsPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleCreateOrEditPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleDateListPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleDetailPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleListPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleMemberPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideSchedulePagePresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule_ProviderScheduleSeachPresenterFactory;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleMemberPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Holds one provider or members injector per node of the graph. Every field is assigned once in
 * initialize and only read afterwards, by the inject methods, so the component's shape is fixed
 * once it is built.
 */
public final class DaggerScheduleComponent implements ScheduleComponent {
	/**
	 * Providers backed by the ApplicationComponent, like this one, are plain factories. They keep
	 * no instance, so every get() calls the application component again.
	 */
	private Provider<ICompanyDataSource> companyDataSourceProvider;
	private Provider<ICompanyRepository> companyRepositoryProvider;
	/**
	 * Scoped: the first get() builds CompanyViewData from the company data source and repository,
	 * and later calls return that same object for as long as this component lives.
	 */
	private Provider<CompanyViewData> provideCompanyRViewDataProvider;
	private Provider<IScheduleRepository> scheduleRepositoryProvider;
	private Provider<GlobalEntity> globalEntityProvider;
	/**
	 * ScheduleViewData is the most shared node. Every presenter except the calendar one takes it,
	 * so all those screens work against one ScheduleViewData instance per component.
	 */
	private Provider<ScheduleViewData> provideScheduleViewDataProvider;
	private Provider<ISchedulePagePresenter> provideSchedulePagePresenterProvider;
	private MembersInjector<ScheduleActivity> scheduleActivityMembersInjector;
	private Provider<IScheduleListPresenter> provideScheduleListPresenterProvider;
	private MembersInjector<ScheduleListFragment> scheduleListFragmentMembersInjector;
	private Provider<IScheduleCategorySelectPresenter> provideScheduleCategorySelectPresenterProvider;
	private MembersInjector<ScheduleCategorySelectActivity> scheduleCategorySelectActivityMembersInjector;
	private Provider<IScheduleCategoryEditPresenter> provideScheduleCategoryEditPresenterProvider;
	private MembersInjector<ScheduleCategoryEditActivity> scheduleCategoryEditActivityMembersInjector;
	private Provider<IScheduleDetailPresenter> provideScheduleDetailPresenterProvider;
	private MembersInjector<ScheduleDetailActivity> scheduleDetailActivityMembersInjector;
	private Provider<IScheduleCreateOrEditPresenter> provideScheduleCreateOrEditPresenterProvider;
	private MembersInjector<ScheduleCreateOrEditActivity> scheduleCreateOrEditActivityMembersInjector;
	private Provider<IScheduleMemberPresenter> provideScheduleMemberPresenterProvider;
	private MembersInjector<ScheduleMemberFragment> scheduleMemberFragmentMembersInjector;
	private Provider<IScheduleUnconfirmedPresenter> provideScheduleUnconfirmedPresenterProvider;
	private MembersInjector<ScheduleUnconfirmedFragment> scheduleUnconfirmedFragmentMembersInjector;
	private Provider<IResUtil> resProvider;
	private Provider<IPreferenceManager> preferenceManagerProvider;
	/**
	 * Built from the schedule repository plus the resource and preference helpers. Only the
	 * calendar, date-list and search presenters depend on it.
	 */
	private Provider<ScheduleListViewData> provideScheduleListViewDataProvider;
	private Provider<IScheduleCalendarPresenter> provideScheduleCalendarPresenterProvider;
	private MembersInjector<ScheduleCalendarFragment> scheduleCalendarFragmentMembersInjector;
	/**
	 * One presenter provider feeds two injectors, for ScheduleDateListFragment and
	 * ScheduleDateSelectListFragment. Both fragments therefore receive the same cached presenter
	 * when injected from the same component.
	 */
	private Provider<IScheduleDateListPresenter> provideScheduleDateListPresenterProvider;
	private MembersInjector<ScheduleDateListFragment> scheduleDateListFragmentMembersInjector;
	private MembersInjector<ScheduleDateSelectListFragment> scheduleDateSelectListFragmentMembersInjector;
	private Provider<IDiscussionRepository> discussionRepositoryProvider;
	/**
	 * Used only by the comments and comment-file presenters, both of which also take
	 * ScheduleViewData.
	 */
	private Provider<DiscussionViewData> provideDiscussionViewDataProvider;
	private Provider<IScheduleCommentsPresenter> provideScheduleCommentsPresenterProvider;
	private MembersInjector<ScheduleCommentsFragment> scheduleCommentsFragmentMembersInjector;
	private Provider<ISchedlueCommentFilePresenter> provideSchedlueCommentFilePresenterProvider;
	private MembersInjector<ScheduleCommentFilesFragment> scheduleCommentFilesFragmentMembersInjector;
	private Provider<IScheduleSearchPresenter> providerScheduleSeachPresenterProvider;
	private MembersInjector<SearchScheduleDataListFragment> searchScheduleDataListFragmentMembersInjector;

	/**
	 * Private, so only Builder.build can reach it, and a component is never created without
	 * passing the applicationComponent check there.
	 */
	private DaggerScheduleComponent(Builder builder) {
		initialize(builder);
	}

	/**
	 * Returns a new Builder with no modules and no application component set; build supplies the
	 * module defaults.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Assigns every field in dependency order. Each provider is read from its field and passed by
	 * value to the factories created after it, so moving a dependent assignment above its
	 * dependency would hand that factory a null provider. For example,
	 * provideCompanyRViewDataProvider must follow companyDataSourceProvider and
	 * companyRepositoryProvider, and provideSchedulePagePresenterProvider must follow both
	 * view-data providers.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {
		this.companyDataSourceProvider =
				new Factory<ICompanyDataSource>() {
					// Captures the builder's application component when the factory is created, so
					// a later setter call on the same builder does not change what this factory
					// reads.
					private final ApplicationComponent applicationComponent =
							builder.applicationComponent;

					@Override
					public ICompanyDataSource get() {
						// The application component method is called on every get(), with no
						// caching at this level.
						ICompanyDataSource provided = applicationComponent.companyDataSource();
						// A null result fails at once with a NullPointerException here, instead of
						// a null reaching a module method or screen field later.
						if (provided == null) {
							throw new NullPointerException(
									"Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};
		this.companyRepositoryProvider =
				new Factory<ICompanyRepository>() {
					private final ApplicationComponent applicationComponent =
							builder.applicationComponent;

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
		// The scoped wrapper calls the module factory on its first get() only and stores the
		// result. As a result, the two plain factories passed in are asked once for this view-data
		// object, even though they do not cache themselves.
		this.provideCompanyRViewDataProvider =
				ScopedProvider.create(
						ViewDataModule_ProvideCompanyRViewDataFactory.create(
								builder.viewDataModule,
								companyDataSourceProvider,
								companyRepositoryProvider));
		// Schedule repository access is needed both by ScheduleViewData and by
		// ScheduleListViewData further down, so one provider serves both.
		this.scheduleRepositoryProvider =
				new Factory<IScheduleRepository>() {
					private final ApplicationComponent applicationComponent =
							builder.applicationComponent;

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
		this.globalEntityProvider =
				new Factory<GlobalEntity>() {
					private final ApplicationComponent applicationComponent =
							builder.applicationComponent;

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
		// ScheduleViewData needs the schedule repository and the global entity, so both plain
		// providers above must already be assigned.
		this.provideScheduleViewDataProvider =
				ScopedProvider.create(
						ViewDataModule_ProvideScheduleViewDataFactory.create(
								builder.viewDataModule,
								scheduleRepositoryProvider,
								globalEntityProvider));
		// The page presenter is the only one here that takes company view data before schedule
		// view data. The argument order follows the factory's create signature.
		this.provideSchedulePagePresenterProvider =
				ScopedProvider.create(
						ScheduleModule_ProvideSchedulePagePresenterFactory.create(
								builder.scheduleModule,
								provideCompanyRViewDataProvider,
								provideScheduleViewDataProvider));
		// Passes the library's no-op injector as the first argument, so that slot injects nothing.
		// The presenter itself comes from the scoped provider above.
		this.scheduleActivityMembersInjector =
				ScheduleActivity_MembersInjector.create(
						MembersInjectors.noOp(),
						provideSchedulePagePresenterProvider);
		// The list, category-select, category-edit, member and unconfirmed presenters each depend
		// on ScheduleViewData alone. Each still has its own scoped provider, so they are five
		// distinct presenter objects sharing one view-data object.
		this.provideScheduleListPresenterProvider =
				ScopedProvider.create(
						ScheduleModule_ProvideScheduleListPresenterFactory.create(
								builder.scheduleModule, provideScheduleViewDataProvider));
		this.scheduleListFragmentMembersInjector =
				ScheduleListFragment_MembersInjector.create(
						MembersInjectors.noOp(),
						provideScheduleListPresenterProvider);
		this.provideScheduleCategorySelectPresenterProvider =
				ScopedProvider.create(
						ScheduleModule_ProvideScheduleCategorySelectPresenterFactory.create(
								builder.scheduleModule, provideScheduleViewDataProvider));
		this.scheduleCategorySelectActivityMembersInjector =
				ScheduleCategorySelectActivity_MembersInjector.create(
						MembersInjectors.noOp(),
						provideScheduleCategorySelectPresenterProvider);
		this.provideScheduleCategoryEditPresenterProvider =
				ScopedProvider.create(
						ScheduleModule_ProvideScheduleCategoryEditPresenterFactory.create(
								builder.scheduleModule, provideScheduleViewDataProvider));
		this.scheduleCategoryEditActivityMembersInjector =
				ScheduleCategoryEditActivity_MembersInjector.create(
						MembersInjectors.noOp(),
						provideScheduleCategoryEditPresenterProvider);
		// Detail and create-or-edit take schedule view data first and company view data second,
		// the reverse of the page presenter. Swapping the two providers would not match the
		// factory's parameter types.
		this.provideScheduleDetailPresenterProvider =
				ScopedProvider.create(
						ScheduleModule_ProvideScheduleDetailPresenterFactory.create(
								builder.scheduleModule,
								provideScheduleViewDataProvider,
								provideCompanyRViewDataProvider));
		this.scheduleDetailActivityMembersInjector =
				ScheduleDetailActivity_MembersInjector.create(
						MembersInjectors.noOp(),
						provideScheduleDetailPresenterProvider);
		this.provideScheduleCreateOrEditPresenterProvider =
				ScopedProvider.create(
						ScheduleModule_ProvideScheduleCreateOrEditPresenterFactory.create(
								builder.scheduleModule,
								provideScheduleViewDataProvider,
								provideCompanyRViewDataProvider));
		this.scheduleCreateOrEditActivityMembersInjector =
				ScheduleCreateOrEditActivity_MembersInjector.create(
						MembersInjectors.noOp(),
						provideScheduleCreateOrEditPresenterProvider);
		this.provideScheduleMemberPresenterProvider =
				ScopedProvider.create(
						ScheduleModule_ProvideScheduleMemberPresenterFactory.create(
								builder.scheduleModule, provideScheduleViewDataProvider));
		this.scheduleMemberFragmentMembersInjector =
				ScheduleMemberFragment_MembersInjector.create(
						MembersInjectors.noOp(),
						provideScheduleMemberPresenterProvider);
		this.provideScheduleUnconfirmedPresenterProvider =
				ScopedProvider.create(
						ScheduleModule_ProvideScheduleUnconfirmedPresenterFactory.create(
								builder.scheduleModule, provideScheduleViewDataProvider));
		this.scheduleUnconfirmedFragmentMembersInjector =
				ScheduleUnconfirmedFragment_MembersInjector.create(
						MembersInjectors.noOp(),
						provideScheduleUnconfirmedPresenterProvider);
		// The resource and preference helpers are needed only by ScheduleListViewData, so they are
		// assigned just before it.
		this.resProvider =
				new Factory<IResUtil>() {
					private final ApplicationComponent applicationComponent =
							builder.applicationComponent;

					@Override
					public IResUtil get() {
						IResUtil provided = applicationComponent.res();
						if (provided == null) {
							throw new NullPointerException(
									"Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};
		this.preferenceManagerProvider =
				new Factory<IPreferenceManager>() {
					private final ApplicationComponent applicationComponent =
							builder.applicationComponent;

					@Override
					public IPreferenceManager get() {
						IPreferenceManager provided = applicationComponent.preferenceManager();
						if (provided == null) {
							throw new NullPointerException(
									"Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};
		// Three plain providers feed this view data. On its first get(), each of them calls the
		// application component once, and the stored ScheduleListViewData is reused afterwards.
		this.provideScheduleListViewDataProvider =
				ScopedProvider.create(
						ViewDataModule_ProvideScheduleListViewDataFactory.create(
								builder.viewDataModule,
								scheduleRepositoryProvider,
								resProvider,
								preferenceManagerProvider));
		// The calendar presenter is the one presenter that does not take ScheduleViewData; it
		// depends on the list view data only.
		this.provideScheduleCalendarPresenterProvider =
				ScopedProvider.create(
						ScheduleModule_ProvideScheduleCalendarPresenterFactory.create(
								builder.scheduleModule, provideScheduleListViewDataProvider));
		this.scheduleCalendarFragmentMembersInjector =
				ScheduleCalendarFragment_MembersInjector.create(
						MembersInjectors.noOp(),
						provideScheduleCalendarPresenterProvider);
		// Takes both list and schedule view data, so it must come after both of those scoped
		// providers.
		this.provideScheduleDateListPresenterProvider =
				ScopedProvider.create(
						ScheduleModule_ProvideScheduleDateListPresenterFactory.create(
								builder.scheduleModule,
								provideScheduleListViewDataProvider,
								provideScheduleViewDataProvider));
		this.scheduleDateListFragmentMembersInjector =
				ScheduleDateListFragment_MembersInjector.create(
						MembersInjectors.noOp(),
						provideScheduleDateListPresenterProvider);
		// Reuses the date-list presenter provider rather than creating a second one, which is what
		// makes the two date fragments share a presenter.
		this.scheduleDateSelectListFragmentMembersInjector =
				ScheduleDateSelectListFragment_MembersInjector.create(
						MembersInjectors.noOp(),
						provideScheduleDateListPresenterProvider);
		// Feeds only DiscussionViewData; the null check works as in the other
		// application-component factories.
		this.discussionRepositoryProvider =
				new Factory<IDiscussionRepository>() {
					private final ApplicationComponent applicationComponent =
							builder.applicationComponent;

					@Override
					public IDiscussionRepository get() {
						IDiscussionRepository provided =
								applicationComponent.discussionRepository();
						if (provided == null) {
							throw new NullPointerException(
									"Cannot return null from a non-@Nullable component method");
						}
						return provided;
					}
				};
		this.provideDiscussionViewDataProvider =
				ScopedProvider.create(
						ViewDataModule_ProvideDiscussionViewDataFactory.create(
								builder.viewDataModule, discussionRepositoryProvider));
		// The comments and comment-file presenters take the same two view-data providers but are
		// wrapped separately. They are two different presenter objects that share their view data.
		this.provideScheduleCommentsPresenterProvider =
				ScopedProvider.create(
						ScheduleModule_ProvideScheduleCommentsPresenterFactory.create(
								builder.scheduleModule,
								provideScheduleViewDataProvider,
								provideDiscussionViewDataProvider));
		this.scheduleCommentsFragmentMembersInjector =
				ScheduleCommentsFragment_MembersInjector.create(
						MembersInjectors.noOp(),
						provideScheduleCommentsPresenterProvider);
		this.provideSchedlueCommentFilePresenterProvider =
				ScopedProvider.create(
						ScheduleModule_ProvideSchedlueCommentFilePresenterFactory.create(
								builder.scheduleModule,
								provideScheduleViewDataProvider,
								provideDiscussionViewDataProvider));
		this.scheduleCommentFilesFragmentMembersInjector =
				ScheduleCommentFilesFragment_MembersInjector.create(
						MembersInjectors.noOp(),
						provideSchedlueCommentFilePresenterProvider);
		// The search presenter combines list and schedule view data, in that order, like the
		// date-list presenter.
		this.providerScheduleSeachPresenterProvider =
				ScopedProvider.create(
						ScheduleModule_ProviderScheduleSeachPresenterFactory.create(
								builder.scheduleModule,
								provideScheduleListViewDataProvider,
								provideScheduleViewDataProvider));
		this.searchScheduleDataListFragmentMembersInjector =
				SearchScheduleDataListFragment_MembersInjector.create(
						MembersInjectors.noOp(), providerScheduleSeachPresenterProvider);
	}

	/**
	 * Each inject method forwards to the injector built in initialize for that screen type.
	 * Injecting a recreated activity from the same component hands it the same cached presenter,
	 * because the scoped provider lives as long as this component.
	 */
	@Override
	public void inject(ScheduleActivity scheduleActivity) {
		scheduleActivityMembersInjector.injectMembers(scheduleActivity);
	}

	@Override
	public void inject(ScheduleListFragment scheduleListFragment) {
		scheduleListFragmentMembersInjector.injectMembers(scheduleListFragment);
	}

	@Override
	public void inject(ScheduleCategorySelectActivity scheduleCategorySelectActivity) {
		scheduleCategorySelectActivityMembersInjector.injectMembers(scheduleCategorySelectActivity);
	}

	@Override
	public void inject(ScheduleCategoryEditActivity scheduleCategoryEditActivity) {
		scheduleCategoryEditActivityMembersInjector.injectMembers(scheduleCategoryEditActivity);
	}

	@Override
	public void inject(ScheduleDetailActivity scheduleDetailActivity) {
		scheduleDetailActivityMembersInjector.injectMembers(scheduleDetailActivity);
	}

	@Override
	public void inject(ScheduleCreateOrEditActivity scheduleCreateOrEditActivity) {
		scheduleCreateOrEditActivityMembersInjector.injectMembers(scheduleCreateOrEditActivity);
	}

	@Override
	public void inject(ScheduleMemberFragment scheduleMemberFragment) {
		scheduleMemberFragmentMembersInjector.injectMembers(scheduleMemberFragment);
	}

	/**
	 * Like the other fragment injectors, this only fills the screen's fields. No provider is
	 * called until the injector asks the scoped provider for the presenter.
	 */
	@Override
	public void inject(ScheduleUnconfirmedFragment scheduleUnconfirmedFragment) {
		scheduleUnconfirmedFragmentMembersInjector.injectMembers(scheduleUnconfirmedFragment);
	}

	@Override
	public void inject(ScheduleCalendarFragment scheduleCalendarFragment) {
		scheduleCalendarFragmentMembersInjector.injectMembers(scheduleCalendarFragment);
	}

	@Override
	public void inject(ScheduleDateListFragment scheduleDateListFragment) {
		scheduleDateListFragmentMembersInjector.injectMembers(scheduleDateListFragment);
	}

	@Override
	public void inject(ScheduleDateSelectListFragment scheduleDateSelectListFragment) {
		scheduleDateSelectListFragmentMembersInjector.injectMembers(scheduleDateSelectListFragment);
	}

	/**
	 * No injector field exists for ScheduleSelectActivity. The library's no-op injector is used
	 * directly, so the activity receives nothing from this component.
	 */
	@Override
	public void inject(ScheduleSelectActivity scheduleSelectActivity) {
		MembersInjectors.noOp().injectMembers(scheduleSelectActivity);
	}

	@Override
	public void inject(ScheduleCommentsFragment scheduleCommentsFragment) {
		scheduleCommentsFragmentMembersInjector.injectMembers(scheduleCommentsFragment);
	}

	@Override
	public void inject(ScheduleCommentFilesFragment scheduleCommentFilesFragment) {
		scheduleCommentFilesFragmentMembersInjector.injectMembers(scheduleCommentFilesFragment);
	}

	@Override
	public void inject(SearchScheduleDataListFragment searchScheduleDataListFragment) {
		searchScheduleDataListFragmentMembersInjector.injectMembers(searchScheduleDataListFragment);
	}

	/**
	 * Collects the two modules and the required application component before build. Fields are
	 * only reachable through the setters, and each setter rejects null.
	 */
	public static final class Builder {
		private ViewDataModule viewDataModule;
		private ScheduleModule scheduleModule;
		private ApplicationComponent applicationComponent;

		private Builder() {}

		/**
		 * Missing modules are filled with new default instances. A missing application component
		 * throws IllegalStateException, since it has no default. Calling build twice on one
		 * builder gives two components that share the module objects created on the first call,
		 * while each component keeps its own scoped view data and presenters.
		 */
		public ScheduleComponent build() {
			if (viewDataModule == null) {
				this.viewDataModule = new ViewDataModule();
			}
			if (scheduleModule == null) {
				this.scheduleModule = new ScheduleModule();
			}
			if (applicationComponent == null) {
				throw new IllegalStateException("applicationComponent must be set");
			}
			return new DaggerScheduleComponent(this);
		}

		/**
		 * Rejects null at once with a NullPointerException naming the argument, so null cannot be
		 * passed to fall back to the default module; leave the setter uncalled instead. Returns
		 * this for chaining.
		 */
		public Builder viewDataModule(ViewDataModule viewDataModule) {
			this.viewDataModule = Objects.requireNonNull(viewDataModule, "viewDataModule");
			return this;
		}

		public Builder scheduleModule(ScheduleModule scheduleModule) {
			this.scheduleModule = Objects.requireNonNull(scheduleModule, "scheduleModule");
			return this;
		}

		/**
		 * The one required input. It must be set with a non-null value before build, or build
		 * throws IllegalStateException.
		 */
		public Builder applicationComponent(
				ApplicationComponent applicationComponent) {
			this.applicationComponent = Objects.requireNonNull(applicationComponent, "applicationComponent");
			return this;
		}
	}
}
