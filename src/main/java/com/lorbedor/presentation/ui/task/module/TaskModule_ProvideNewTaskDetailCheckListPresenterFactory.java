/*
 * Assembles an INewTaskDetailCheckListPresenter from three inputs, TaskViewData, CompanyViewData
 * and KnowledgeViewData, by passing them to TaskModule.provideNewTaskDetailCheckListPresenter.
 * Each get call reads all three providers once, in that order since Java evaluates arguments left
 * to right, then checks the module's result for null before returning it. The constructor and
 * create take the providers in the same order as the module method's parameters.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideNewTaskDetailCheckListPresenterFactory implements Factory<INewTaskDetailCheckListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * Third argument to the module method, read last in get after the task and company data.
   */
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public TaskModule_ProvideNewTaskDetailCheckListPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public INewTaskDetailCheckListPresenter get() {
    INewTaskDetailCheckListPresenter provided = module.provideNewTaskDetailCheckListPresenter(taskViewDataProvider.get(), companyViewDataProvider.get(), knowledgeViewDataProvider.get());
    // A null result throws a NullPointerException with the message below instead of being handed
    // to the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INewTaskDetailCheckListPresenter> create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new TaskModule_ProvideNewTaskDetailCheckListPresenterFactory(module, taskViewDataProvider, companyViewDataProvider, knowledgeViewDataProvider);
  }
}
