/*
 * Dagger factory for INewCooperationV5Presenter. It keeps the module and five providers, and each
 * get call pulls schedule-list, task, post, knowledge and company view data, then passes them by
 * position to the module method. Nothing is cached in this class.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CooperationModule_ProvideNewCooperationV5PresenterFactory implements Factory<INewCooperationV5Presenter> {
  private final CooperationModule module;

  /**
   * This field supplies ScheduleListViewData despite its name, matching the type of the module
   * method's first parameter.
   */
  private final Provider<ScheduleListViewData> scheduleViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<PostViewData> postViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public CooperationModule_ProvideNewCooperationV5PresenterFactory(CooperationModule module,
      Provider<ScheduleListViewData> scheduleViewDataProvider, Provider<TaskViewData> taskViewDataProvider,
      Provider<PostViewData> postViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.scheduleViewDataProvider = scheduleViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
    this.postViewDataProvider = postViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public INewCooperationV5Presenter get() {
    // Arguments are passed by position, so their order must match
    // provideNewCooperationV5Presenter: schedule list, task, post, knowledge, then company.
    INewCooperationV5Presenter provided = module.provideNewCooperationV5Presenter(scheduleViewDataProvider.get(), taskViewDataProvider.get(), postViewDataProvider.get(), knowledgeViewDataProvider.get(), companyViewDataProvider.get());
    // A null presenter becomes a NullPointerException at injection time, not later when the
    // presenter is used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static factory method that gives the same result as calling the constructor with the same five
   * providers.
   */
  public static Factory<INewCooperationV5Presenter> create(CooperationModule module,
      Provider<ScheduleListViewData> scheduleViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<PostViewData> postViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new CooperationModule_ProvideNewCooperationV5PresenterFactory(module, scheduleViewDataProvider, taskViewDataProvider, postViewDataProvider, knowledgeViewDataProvider, companyViewDataProvider);
  }
}
