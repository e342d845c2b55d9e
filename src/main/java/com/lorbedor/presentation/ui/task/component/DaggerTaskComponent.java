/*
 * Connects the task and project screens to their presenters. It builds a graph of providers once
 * per component instance and gives each screen a prebuilt members injector. Repositories, data
 * sources and GlobalEntity come from the parent ApplicationComponent through small bridge
 * factories. View-data objects and nearly all presenters are wrapped in ScopedProvider, so each
 * component instance builds them once and then reuses them. Every inject method only forwards its
 * argument to the matching injector field. A component can only be made through builder(), and the
 * constructor must run initialize before initialize1 because the second half reads providers that
 * the first half assigned.
 */
package com.lorbedor.presentation.ui.task.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiscussionViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData_Factory;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.CreateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.LinkFileActivity;
import com.lorbedor.presentation.ui.task.LinkFileActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectConfigActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.RecentlyFragment;
import com.lorbedor.presentation.ui.task.RecentlyFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskCommentFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;
import com.lorbedor.presentation.ui.task.TaskCreateActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskFileFragment;
import com.lorbedor.presentation.ui.task.TaskFileFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;
import com.lorbedor.presentation.ui.task.TaskFilterFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskListFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskLogFragment;
import com.lorbedor.presentation.ui.task.TaskLogFragment_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskParentListActivity;
import com.lorbedor.presentation.ui.task.TaskParentListActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.module.TaskModule;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviceProjectCustomConfigPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideAddTaskTagPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideColleagueTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideCommonProjectPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideCreateProjectPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideCreateTemplateProjectPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideLinkFolderListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideModifyStagePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideNewAddProjectPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideNewTaskDetailCheckListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideNewTaskFilePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectCommentsFragmentPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectDetailInfoPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectFilePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectFilterPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectFolderSettingPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectHomePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectLogsFragmentPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectMainPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectMemberPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectMoreSettingPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectOfCompanyPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectOpennessPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectStageSettingPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectTasksStageViewPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProjectTemplateListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideProkectConfigPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideSelectAreaPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideSelectWorkingMemberActivityPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideSelectWorkingMemberPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideShareTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideStarTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideSubordinatePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskCommentEditPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskCommentPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskControlInputPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskCreatePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskFilterPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskFilterTagPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskGanttChartPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskLogPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskMemberPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskParentListPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideTaskStructurePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProvideUnlinkedTaskPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviderAssociatedControlsPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviderLinkFilePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviderNewProjectBoardSettingPresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviderPresenterFilterChargePresenterFactory;
import com.lorbedor.presentation.ui.task.module.TaskModule_ProviderProjectTaskListSearchPresenterFactory;
import com.lorbedor.presentation.ui.task.presenter.IAddTaskTagPresenter;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;
import com.lorbedor.presentation.ui.task.presenter.IColleagueTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ICommonProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.ICreateProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.ILinkFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.ILinkProjectListPresenter;
import com.lorbedor.presentation.ui.task.presenter.IModifyStagePresenter;
import com.lorbedor.presentation.ui.task.presenter.INewAddProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.INewProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.IPresenterFilterChargePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectCommentsFragmentPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectConfigPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectCustomConfigPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectDetailInfoPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectFolderSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectLogsFragmentPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectMainPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectMoreSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectOfCompanyPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectOpennessPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListSearchPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTasksStageViewPresenter;
import com.lorbedor.presentation.ui.task.presenter.IProjectTemplateListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ISelectAreaPresenter;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberActivityPresenter;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.IShareTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ISubordinatePresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentEditPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskControlInputPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskCreatePresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskGanttChartPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskLogPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskStructurePresenter;
import com.lorbedor.presentation.ui.task.presenter.IUnlinkedTasksPresenter;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity_MembersInjector;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

/**
 * All state lives in the provider and injector fields below, and they are only assigned during
 * construction. A scoped provider caches its first result. So two screens injected from the same
 * component that read the same provider field get the same presenter object. Screens injected from
 * two separate components get separate objects, because each component has its own cache.
 */
public final class DaggerTaskComponent implements TaskComponent {
  /**
   * Bridges to ApplicationComponent.taskRepository(). Only the task view data provider reads it,
   * so the repository is fetched when TaskViewData is first built.
   */
  private Provider<ITaskRepository> taskRepositoryProvider;

  /**
   * Bridges to the parent's discussion repository. Both the task view data and the discussion view
   * data providers read it.
   */
  private Provider<IDiscussionRepository> discussionRepositoryProvider;

  /**
   * Bridges to the parent's GlobalEntity. The task view data provider reads it in initialize, and
   * the knowledge view data provider reuses it in initialize1.
   */
  private Provider<GlobalEntity> globalEntityProvider;

  /**
   * Bridges to the parent's group repository. Only the group view data factory reads it.
   */
  private Provider<IGroupRepository> groupRepositoryProvider;

  /**
   * Bridges to the parent's group data source. Like the group repository bridge, it is assigned
   * just before groupViewDataProvider, which is its only reader.
   */
  private Provider<IGroupDataSource> groupDataSourceProvider;

  /**
   * The group view data factory and the contact view data factory both read this chat bridge. It
   * is assigned in initialize before either of them, so both receive the live bridge rather than a
   * null field.
   */
  private Provider<IChatDataSource> chatDataSourceProvider;

  /**
   * The cached TaskViewData. Most presenter providers below take it as an argument, so one
   * TaskViewData instance per component backs all of them.
   */
  private Provider<TaskViewData> provideTaskViewDataProvider;

  /**
   * Presenter for TaskActivity. It is built from the company view data and the task view data, in
   * that argument order.
   */
  private Provider<ITaskPresenter> provideTaskPresenterProvider;

  /**
   * This injector is assigned last in initialize1, from the new board setting presenter provider.
   */
  private MembersInjector<NewProjectBoardSettingActivity> newProjectBoardSettingActivityMembersInjector;

  private MembersInjector<ProjectTaskListActivity> projectTaskListActivityMembersInjector;

  /**
   * Only TaskListFragment's injector reads this presenter provider.
   */
  private Provider<ITaskListPresenter> provideTaskListPresenterProvider;

  /**
   * Injector for CreateProjectActivity. It reads the create-project presenter, which combines task
   * and company view data.
   */
  private MembersInjector<CreateProjectActivity> createProjectActivityMembersInjector;

  private Provider<ISelectWorkingMemberPresenter> provideSelectWorkingMemberPresenterProvider;

  private MembersInjector<ProjectOfCompanyFragment> projectOfCompanyFragmentMembersInjector;

  private MembersInjector<ProjectMainFragment> projectMainFragmentMembersInjector;

  private MembersInjector<CommonProjectActivity> commonProjectActivityMembersInjector;

  /**
   * Unlike most presenters here, this one depends only on the group view data, not on
   * TaskViewData.
   */
  private Provider<IProjectOpennessPresenter> provideProjectOpennessPresenterProvider;

  private MembersInjector<ProjectOpennessActivity> projectOpennessActivityMembersInjector;

  private MembersInjector<ProjectMoreSettingActivity> projectMoreSettingActivityMembersInjector;

  /**
   * Presenter for ProjectCommentsFragment. It takes both the task view data and the discussion
   * view data.
   */
  private Provider<IProjectCommentsFragmentPresenter> provideProjectCommentsFragmentPresenterProvider;

  private MembersInjector<ProjectCommentsFragment> projectCommentsFragmentMembersInjector;

  private MembersInjector<ProjectLogsFragment> projectLogsFragmentMembersInjector;

  private MembersInjector<ProjectBoardSettingActivity> projectBoardSettingActivityMembersInjector;

  private MembersInjector<TaskCommentFragment> taskCommentFragmentMembersInjector;

  private MembersInjector<TaskLogFragment> taskLogFragmentMembersInjector;

  /**
   * Despite its name, this provider feeds TaskFileFragment's injector. Its presenter is built from
   * task and discussion view data.
   */
  private Provider<INewTaskFilePresenter> provideNewTaskFilePresenterProvider;

  private MembersInjector<TaskFileFragment> taskFileFragmentMembersInjector;

  /**
   * Injector for TaskActivity. Its presenter is the scoped one built from company and task view
   * data.
   */
  private MembersInjector<TaskActivity> taskActivityMembersInjector;

  private MembersInjector<TaskMemberActivity> taskMemberActivityMembersInjector;

  private MembersInjector<ProjectMemberActivity> projectMemberActivityMembersInjector;

  private Provider<ITaskCreatePresenter> provideTaskCreatePresenterProvider;

  private MembersInjector<TaskCreateActivity> taskCreateActivityMembersInjector;

  private Provider<ITaskFilterPresenter> provideTaskFilterPresenterProvider;

  private MembersInjector<TaskFilterFragment> taskFilterFragmentMembersInjector;

  private MembersInjector<TaskListFragment> taskListFragmentMembersInjector;

  /**
   * The cached CompanyViewData, built from the company data source and company repository bridges.
   * Every presenter provider that takes company view data below shares this one instance.
   */
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<IProjectHomePresenter> provideProjectHomePresenterProvider;

  private MembersInjector<ProjectHomeFragment> projectHomeFragmentMembersInjector;

  /**
   * The cached DiscussionViewData. It depends only on the discussion repository bridge.
   */
  private Provider<DiscussionViewData> provideDiscussionViewDataProvider;

  private MembersInjector<ProjectFilterFragment> projectFilterFragmentMembersInjector;

  private MembersInjector<NewProjectFilterFragment> newProjectFilterFragmentMembersInjector;

  private MembersInjector<TaskCommentEditActivity> taskCommentEditActivityMembersInjector;

  /**
   * The field name is used as it stands. This provider backs ProjectConfigActivity and takes only
   * the task view data.
   */
  private Provider<IProjectConfigPresenter> provideProkectConfigPresenterProvider;

  private MembersInjector<ProjectConfigActivity> projectConfigActivityMembersInjector;

  private MembersInjector<NewAddProjectActivity> newAddProjectActivityMembersInjector;

  private MembersInjector<ProjectTemplatesListFragment> projectTemplatesListFragmentMembersInjector;

  private MembersInjector<LinkProjectListActivity> linkProjectListActivityMembersInjector;

  private MembersInjector<CreateTemplateProjectActivity> createTemplateProjectActivityMembersInjector;

  private MembersInjector<CreateEmptyTemplateProjectActivity> createEmptyTemplateProjectActivityMembersInjector;

  private MembersInjector<AddTaskTagActivity> addTaskTagActivityMembersInjector;

  private MembersInjector<TaskFilterTagFragment> taskFilterTagFragmentMembersInjector;

  private MembersInjector<ProjectFilterTagFragment> projectFilterTagFragmentMembersInjector;

  private MembersInjector<TaskControlInputActivity> taskControlInputActivityMembersInjector;

  private Provider<ISelectAreaPresenter> provideSelectAreaPresenterProvider;

  private MembersInjector<SelectAreaFragment> selectAreaFragmentMembersInjector;

  private MembersInjector<NewTaskDetailCheckListActivity> newTaskDetailCheckListActivityMembersInjector;

  private MembersInjector<TaskStructureActivity> taskStructureActivityMembersInjector;

  private Provider<IModifyStagePresenter> provideModifyStagePresenterProvider;

  private MembersInjector<ModifyStageActivity> modifyStageActivityMembersInjector;

  /**
   * The field name is used as it stands. This provider backs ProjectCustomConfigActivity.
   */
  private Provider<IProjectCustomConfigPresenter> proviceProjectCustomConfigPresenterProvider;

  private MembersInjector<ProjectCustomConfigActivity> projectCustomConfigActivityMembersInjector;

  private MembersInjector<TaskGanttChartActivity> taskGanttChartActivityMembersInjector;

  private MembersInjector<ProjectTaskStageViewActivity> projectTaskStageViewActivityMembersInjector;

  private MembersInjector<ProjectDetailInfoActivity> projectDetailInfoActivityMembersInjector;

  private MembersInjector<RecentlyFragment> recentlyFragmentMembersInjector;

  private MembersInjector<TaskParentListActivity> taskParentListActivityMembersInjector;

  private MembersInjector<UnLinkedTaskActivity> unLinkedTaskActivityMembersInjector;

  private Provider<ISubordinatePresenter> provideSubordinatePresenterProvider;

  private MembersInjector<SubordinateTaskActivity> subordinateTaskActivityMembersInjector;

  /**
   * The cached KnowledgeViewData. Two presenter providers read it: the check-list presenter and
   * the link-file presenter.
   */
  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  /**
   * Both AssociatedControlsActivity's injector and RecentlyFragment's injector read this provider.
   * Within one component, the two screens therefore receive the same cached presenter object.
   */
  private Provider<IAssociatedControlsPresenter> providerAssociatedControlsPresenterProvider;

  private MembersInjector<AssociatedControlsActivity> associatedControlsActivityMembersInjector;

  private MembersInjector<LinkFileActivity> linkFileActivityMembersInjector;

  private MembersInjector<SelectWorkingMemberActivity> selectWorkingMemberActivityMembersInjector;

  private MembersInjector<ProjectFolderSettingActivity> projectFolderSettingActivityMembersInjector;

  private MembersInjector<StarTaskListActivity> starTaskListActivityMembersInjector;

  private MembersInjector<ColleagueTaskListActivity> colleagueTaskListActivityMembersInjector;

  /**
   * Presenter for ShareTaskListActivity, built only from the task view data.
   */
  private Provider<IShareTaskListPresenter> provideShareTaskListPresenterProvider;

  private MembersInjector<ShareTaskListActivity> shareTaskListActivityMembersInjector;

  private MembersInjector<SelectWorkingMemberFragment> selectWorkingMemberFragmentMembersInjector;

  private Provider<IProjectMemberPresenter> provideProjectMemberPresenterProvider;

  private Provider<IProjectFilePresenter> provideProjectFilePresenterProvider;

  private MembersInjector<ProjectFileFragment> projectFileFragmentMembersInjector;

  private MembersInjector<ProjectFilterChargerFragment> projectFilterChargerFragmentMembersInjector;

  private Provider<ITaskCommentPresenter> provideTaskCommentPresenterProvider;

  private Provider<ITaskLogPresenter> provideTaskLogPresenterProvider;

  private Provider<ITaskMemberPresenter> provideTaskMemberPresenterProvider;

  /**
   * Presenter for StarTaskListActivity. The colleague list has its own provider, so the two
   * screens do not share a presenter even though their injectors are chained.
   */
  private Provider<IStarTaskListPresenter> provideStarTaskListPresenterProvider;

  private Provider<IColleagueTaskListPresenter> provideColleagueTaskListPresenterProvider;

  /**
   * Presenter for AddTaskTagActivity, built only from the task view data.
   */
  private Provider<IAddTaskTagPresenter> provideAddTaskTagPresenterProvider;

  /**
   * Two injectors read this one provider: the ProjectFilterFragment injector and the
   * NewProjectFilterFragment injector. Both fragments therefore get the same presenter from a
   * given component.
   */
  private Provider<IProjectFilterPresenter> provideProjectFilterPresenterProvider;

  private Provider<INewAddProjectPresenter> provideNewAddProjectPresenterProvider;

  private Provider<IProjectTemplateListPresenter> provideProjectTemplateListPresenterProvider;

  /**
   * Shared by the CreateTemplateProjectActivity and CreateEmptyTemplateProjectActivity injectors,
   * so both screens receive one presenter object per component.
   */
  private Provider<ICreateTemplateProjectPresenter> provideCreateTemplateProjectPresenterProvider;

  /**
   * The activity-level member-selection presenter. It takes only company view data, so it is a
   * different object from the fragment-level ISelectWorkingMemberPresenter.
   */
  private Provider<ISelectWorkingMemberActivityPresenter> provideSelectWorkingMemberActivityPresenterProvider;

  private Provider<ITaskControlInputPresenter> provideTaskControlInputPresenterProvider;

  private Provider<INewTaskDetailCheckListPresenter> provideNewTaskDetailCheckListPresenterProvider;

  private Provider<ITaskStructurePresenter> provideTaskStructurePresenterProvider;

  /**
   * This is the only presenter provider built from the task module alone, with no view data behind
   * it.
   */
  private Provider<ITaskCommentEditPresenter> provideTaskCommentEditPresenterProvider;

  private Provider<ICommonProjectPresenter> provideCommonProjectPresenterProvider;

  private Provider<ICreateProjectPresenter> provideCreateProjectPresenterProvider;

  private Provider<IProjectLogsFragmentPresenter> provideProjectLogsFragmentPresenterProvider;

  /**
   * Although its name says stage setting, this provider backs ProjectBoardSettingActivity through
   * the IProjectBoardSettingPresenter type.
   */
  private Provider<IProjectBoardSettingPresenter> provideProjectStageSettingPresenterProvider;

  private Provider<IProjectMoreSettingPresenter> provideProjectMoreSettingPresenterProvider;

  /**
   * TaskFilterTagFragment and ProjectFilterTagFragment share this provider. That is why it must be
   * assigned in initialize, before initialize1 reads it first thing.
   */
  private Provider<ITaskFilterTagPresenter> provideTaskFilterTagPresenterProvider;

  private Provider<ITaskGanttChartPresenter> provideTaskGanttChartPresenterProvider;

  private Provider<IProjectTaskListPresenter> provideProjectTaskListPresenterProvider;

  private Provider<IProjectTasksStageViewPresenter> provideProjectTasksStageViewPresenterProvider;

  private Provider<ITaskParentListPresenter> provideTaskParentListPresenterProvider;

  /**
   * Although its name says folder list, this provider backs LinkProjectListActivity through
   * ILinkProjectListPresenter.
   */
  private Provider<ILinkProjectListPresenter> provideLinkFolderListPresenterProvider;

  private Provider<IUnlinkedTasksPresenter> provideUnlinkedTaskPresenterProvider;

  private Provider<IProjectFolderSettingPresenter> provideProjectFolderSettingPresenterProvider;

  private Provider<IProjectDetailInfoPresenter> provideProjectDetailInfoPresenterProvider;

  /**
   * The link-file presenter takes the knowledge view data first and the task view data second.
   */
  private Provider<ILinkFilePresenter> providerLinkFilePresenterProvider;

  /**
   * Backs ProjectFilterChargerFragment, built only from the task view data.
   */
  private Provider<IPresenterFilterChargePresenter> providerPresenterFilterChargePresenterProvider;

  private Provider<IProjectTaskListSearchPresenter> providerProjectTaskListSearchPresenterProvider;

  private Provider<IProjectOfCompanyPresenter> provideProjectOfCompanyPresenterProvider;

  /**
   * Backs NewProjectBoardSettingActivity, separately from the older board setting presenter.
   */
  private Provider<INewProjectBoardSettingPresenter> providerNewProjectBoardSettingPresenterProvider;

  private MembersInjector<ProjectTaskListSearchActivity> projectTaskListSearchActivityMembersInjector;

  /**
   * Bridges to the parent's company data source. The company view data reads it, and later the
   * contact view data reads it too.
   */
  private Provider<ICompanyDataSource> companyDataSourceProvider;

  /**
   * Bridges to the parent's company repository. Only the company view data factory reads it.
   */
  private Provider<ICompanyRepository> companyRepositoryProvider;

  /**
   * Bridges to the parent's contact data source. Only contactViewDataProvider reads it.
   */
  private Provider<IContactDataSource> contactDataSourceProvider;

  /**
   * Bridges to the parent's contact repository. Only contactViewDataProvider reads it.
   */
  private Provider<IContactRepository> contactRepositoryProvider;

  /**
   * Holds the bare ContactViewData factory, not wrapped in ScopedProvider, so this component does
   * not cache it. Any reuse comes from the scoped member-selection presenter that consumes it.
   */
  private Provider<ContactViewData> contactViewDataProvider;

  /**
   * Holds the bare GroupViewData factory, not wrapped in ScopedProvider. Its only consumer is the
   * scoped openness presenter provider.
   */
  private Provider<GroupViewData> groupViewDataProvider;

  /**
   * Bridges to the parent's knowledge repository. It is only read by the knowledge view data
   * provider in initialize1.
   */
  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  /**
   * Bridges to the parent's download/upload data source. Like the knowledge repository bridge, its
   * only reader is the knowledge view data provider.
   */
  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  /**
   * Presenter for ProjectMainFragment, built from the task view data and the company view data.
   */
  private Provider<IProjectMainPresenter> provideProjectMainPresenterProvider;

  /**
   * Private, so components come only from Builder.build(), which has already filled in default
   * modules and checked that a parent component was set.
   */
  private DaggerTaskComponent(Builder builder) {
    // This must run first. initialize1 reads fields that are set here, such as the task, company
    // and GlobalEntity providers and the task filter tag presenter provider. Reversing the two
    // calls would pass null fields into those factories.
    initialize(builder);
    initialize1(builder);
  }

  /**
   * The only public way to start building a component. Each call returns a fresh Builder with no
   * modules and no parent component set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The first half of graph assembly. Every create call receives the current value of the fields
   * it is given, not a later lookup. So each assignment must come after the fields it reads. For
   * example, both company bridges are set before provideCompanyRViewDataProvider reads them.
   */
  private void initialize(final Builder builder) {
    // A bridge factory with no caching of its own. Every get() asks the parent component again, so
    // any reuse of the data source depends on the parent.
    this.companyDataSourceProvider =
        new Factory<ICompanyDataSource>() {
          // This initializer copies builder.applicationComponent when the anonymous object is
          // created during construction. build() has already rejected a null parent, so the copy
          // is non-null, and later calls to the builder's setter do not affect it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ICompanyDataSource get() {
            ICompanyDataSource returnValue = applicationComponent.companyDataSource();
            // A null from the parent becomes a NullPointerException with this message. It happens
            // when a consumer calls get, usually while the first presenter needing it is built
            // during an inject call, not when build() runs.
            Objects.requireNonNull(returnValue, "Cannot return null from a non-@Nullable component method");
            return returnValue;
          }
        };
    this.companyRepositoryProvider =
        new Factory<ICompanyRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ICompanyRepository get() {
            ICompanyRepository returnValue = applicationComponent.companyRepository();
            Objects.requireNonNull(returnValue, "Cannot return null from a non-@Nullable component method");
            return returnValue;
          }
        };
    // The first get builds CompanyViewData from the two company bridges. Every later get on this
    // component returns that same object, whichever presenter provider asks.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(
                builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));
    // Bridge for the task repository. It is assigned here because the task view data provider, two
    // assignments later, captures this field.
    this.taskRepositoryProvider =
        new Factory<ITaskRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ITaskRepository get() {
            ITaskRepository returnValue = applicationComponent.taskRepository();
            Objects.requireNonNull(returnValue, "Cannot return null from a non-@Nullable component method");
            return returnValue;
          }
        };
    // Bridge for the discussion repository. The task view data captures it now, and the discussion
    // view data reads it later in this method.
    this.discussionRepositoryProvider =
        new Factory<IDiscussionRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IDiscussionRepository get() {
            IDiscussionRepository returnValue = applicationComponent.discussionRepository();
            Objects.requireNonNull(returnValue, "Cannot return null from a non-@Nullable component method");
            return returnValue;
          }
        };
    // Bridge for GlobalEntity. It is set in this method because TaskViewData needs it here and
    // KnowledgeViewData reuses it in initialize1.
    this.globalEntityProvider =
        new Factory<GlobalEntity>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GlobalEntity get() {
            GlobalEntity returnValue = applicationComponent.globalEntity();
            Objects.requireNonNull(returnValue, "Cannot return null from a non-@Nullable component method");
            return returnValue;
          }
        };
    // The first get builds TaskViewData from the task repository, discussion repository and
    // GlobalEntity bridges. Every later get, from any of the presenter factories below, returns
    // that cached object.
    this.provideTaskViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideTaskViewDataFactory.create(
                builder.viewDataModule,
                taskRepositoryProvider,
                discussionRepositoryProvider,
                globalEntityProvider));
    // The arguments follow the factory's create parameter order, which puts the company view data
    // before the task view data.
    this.provideTaskPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideTaskPresenterFactory.create(
                builder.taskModule, provideCompanyRViewDataProvider, provideTaskViewDataProvider));
    // Passing MembersInjectors.noOp() as the supertype injector means nothing is injected beyond
    // what TaskActivity's own injector handles. Because the presenter provider is scoped,
    // injecting two TaskActivity objects from the same component gives both the same
    // ITaskPresenter.
    this.taskActivityMembersInjector =
        TaskActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideTaskPresenterProvider);
    // The task list presenter needs only the task view data.
    this.provideTaskListPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideTaskListPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    // Every injector below follows the same pattern as TaskActivity's: a no-op supertype injector,
    // plus the scoped presenter provider assigned just before it.
    this.taskListFragmentMembersInjector =
        TaskListFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideTaskListPresenterProvider);
    // The create-project presenter takes the task view data and then the company view data, both
    // from the shared cached providers.
    this.provideCreateProjectPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideCreateProjectPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
    this.createProjectActivityMembersInjector =
        CreateProjectActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideCreateProjectPresenterProvider);
    // Presenter for the company project list, built from the task view data alone.
    this.provideProjectOfCompanyPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideProjectOfCompanyPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.projectOfCompanyFragmentMembersInjector =
        ProjectOfCompanyFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideProjectOfCompanyPresenterProvider);
    // The project main presenter takes task then company view data. This order matches the
    // factory's create signature.
    this.provideProjectMainPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideProjectMainPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
    this.projectMainFragmentMembersInjector =
        ProjectMainFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideProjectMainPresenterProvider);
    // The common-project presenter needs only the task view data.
    this.provideCommonProjectPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideCommonProjectPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.commonProjectActivityMembersInjector =
        CommonProjectActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideCommonProjectPresenterProvider);
    // The three group-related bridges are placed here because groupViewDataProvider, assigned just
    // after them, captures all three.
    this.groupRepositoryProvider =
        new Factory<IGroupRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IGroupRepository get() {
            IGroupRepository returnValue = applicationComponent.groupRepository();
            Objects.requireNonNull(returnValue, "Cannot return null from a non-@Nullable component method");
            return returnValue;
          }
        };
    this.groupDataSourceProvider =
        new Factory<IGroupDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IGroupDataSource get() {
            IGroupDataSource returnValue = applicationComponent.groupDataSource();
            Objects.requireNonNull(returnValue, "Cannot return null from a non-@Nullable component method");
            return returnValue;
          }
        };
    // The contact view data factory later in this method also captures this chat bridge. Moving
    // the assignment below that factory would pass it a null field.
    this.chatDataSourceProvider =
        new Factory<IChatDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IChatDataSource get() {
            IChatDataSource returnValue = applicationComponent.chatDataSource();
            Objects.requireNonNull(returnValue, "Cannot return null from a non-@Nullable component method");
            return returnValue;
          }
        };
    // The first argument is a no-op injector for GroupViewData's own members. The three providers
    // after it are its dependencies. The result is not wrapped in ScopedProvider.
    this.groupViewDataProvider =
        GroupViewData_Factory.create(
            MembersInjectors.noOp(),
            groupRepositoryProvider,
            groupDataSourceProvider,
            chatDataSourceProvider);
    // The openness presenter is the only presenter here that depends on group view data. Since its
    // provider is scoped, the group view data factory feeds at most one presenter per component.
    this.provideProjectOpennessPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideProjectOpennessPresenterFactory.create(
                builder.taskModule, groupViewDataProvider));
    this.projectOpennessActivityMembersInjector =
        ProjectOpennessActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideProjectOpennessPresenterProvider);
    // The more-settings presenter takes task then company view data.
    this.provideProjectMoreSettingPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideProjectMoreSettingPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
    this.projectMoreSettingActivityMembersInjector =
        ProjectMoreSettingActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideProjectMoreSettingPresenterProvider);
    // The first get builds DiscussionViewData from the discussion repository bridge. The comment,
    // task comment and task file presenters all share it.
    this.provideDiscussionViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideDiscussionViewDataFactory.create(
                builder.viewDataModule, discussionRepositoryProvider));
    // Presenter for ProjectCommentsFragment, combining task view data with discussion view data.
    this.provideProjectCommentsFragmentPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideProjectCommentsFragmentPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider, provideDiscussionViewDataProvider));
    this.projectCommentsFragmentMembersInjector =
        ProjectCommentsFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideProjectCommentsFragmentPresenterProvider);
    // Presenter for ProjectLogsFragment, built from the task view data only.
    this.provideProjectLogsFragmentPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideProjectLogsFragmentPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.projectLogsFragmentMembersInjector =
        ProjectLogsFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideProjectLogsFragmentPresenterProvider);
    // Its provider name mentions stage settings, but the injector that follows shows it is used
    // for ProjectBoardSettingActivity.
    this.provideProjectStageSettingPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideProjectStageSettingPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.projectBoardSettingActivityMembersInjector =
        ProjectBoardSettingActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideProjectStageSettingPresenterProvider);
    // The task comment presenter takes the same pair as the project comments presenter, task then
    // discussion view data, but it is a separate object.
    this.provideTaskCommentPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideTaskCommentPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider, provideDiscussionViewDataProvider));
    this.taskCommentFragmentMembersInjector =
        TaskCommentFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideTaskCommentPresenterProvider);
    // Presenter for TaskLogFragment, built from the task view data only.
    this.provideTaskLogPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideTaskLogPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.taskLogFragmentMembersInjector =
        TaskLogFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideTaskLogPresenterProvider);
    // The task file presenter also combines task and discussion view data. TaskFileFragment is its
    // only consumer.
    this.provideNewTaskFilePresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideNewTaskFilePresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider, provideDiscussionViewDataProvider));
    this.taskFileFragmentMembersInjector =
        TaskFileFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideNewTaskFilePresenterProvider);
    // TaskMemberActivity and ProjectMemberActivity each get their own presenter provider, even
    // though both take only the task view data.
    this.provideTaskMemberPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideTaskMemberPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.taskMemberActivityMembersInjector =
        TaskMemberActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideTaskMemberPresenterProvider);
    this.provideProjectMemberPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideProjectMemberPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.projectMemberActivityMembersInjector =
        ProjectMemberActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideProjectMemberPresenterProvider);
    // The task creation presenter takes task then company view data.
    this.provideTaskCreatePresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideTaskCreatePresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
    this.taskCreateActivityMembersInjector =
        TaskCreateActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideTaskCreatePresenterProvider);
    // The task filter presenter takes company view data before task view data, matching its
    // factory's create order.
    this.provideTaskFilterPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideTaskFilterPresenterFactory.create(
                builder.taskModule, provideCompanyRViewDataProvider, provideTaskViewDataProvider));
    this.taskFilterFragmentMembersInjector =
        TaskFilterFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideTaskFilterPresenterProvider);
    // Presenter for TaskParentListActivity, built from the task view data only.
    this.provideTaskParentListPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideTaskParentListPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.taskParentListActivityMembersInjector =
        TaskParentListActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideTaskParentListPresenterProvider);
    // This provider's name says folder list, but it feeds LinkProjectListActivity's injector
    // below.
    this.provideLinkFolderListPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideLinkFolderListPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.linkProjectListActivityMembersInjector =
        LinkProjectListActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideLinkFolderListPresenterProvider);
    // Presenter for ShareTaskListActivity, backed by the shared task view data.
    this.provideShareTaskListPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideShareTaskListPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.shareTaskListActivityMembersInjector =
        ShareTaskListActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideShareTaskListPresenterProvider);
    // Presenter for UnLinkedTaskActivity, built from the task view data only.
    this.provideUnlinkedTaskPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideUnlinkedTaskPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.unLinkedTaskActivityMembersInjector =
        UnLinkedTaskActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideUnlinkedTaskPresenterProvider);
    // Presenter for ProjectFolderSettingActivity, built from the task view data only.
    this.provideProjectFolderSettingPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideProjectFolderSettingPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.projectFolderSettingActivityMembersInjector =
        ProjectFolderSettingActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideProjectFolderSettingPresenterProvider);
    // The colleague injector below is built on top of the star-list injector, which is assigned
    // right after this. That injector must already exist when the colleague line runs, or that
    // line would receive null.
    this.provideStarTaskListPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideStarTaskListPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.starTaskListActivityMembersInjector =
        StarTaskListActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideStarTaskListPresenterProvider);
    // The colleague list gets its own presenter provider. Only the supertype injector is borrowed
    // from the star list.
    this.provideColleagueTaskListPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideColleagueTaskListPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    // The colleague list reuses the star list injector for its inherited members.
    this.colleagueTaskListActivityMembersInjector =
        ColleagueTaskListActivity_MembersInjector.create(
            starTaskListActivityMembersInjector, provideColleagueTaskListPresenterProvider);
    // The contact bridges are assigned here, just before contactViewDataProvider captures them.
    this.contactDataSourceProvider =
        new Factory<IContactDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IContactDataSource get() {
            IContactDataSource returnValue = applicationComponent.contactDataSource();
            Objects.requireNonNull(returnValue, "Cannot return null from a non-@Nullable component method");
            return returnValue;
          }
        };
    this.contactRepositoryProvider =
        new Factory<IContactRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IContactRepository get() {
            IContactRepository returnValue = applicationComponent.contactRepository();
            Objects.requireNonNull(returnValue, "Cannot return null from a non-@Nullable component method");
            return returnValue;
          }
        };
    // ContactViewData depends on four bridges. The company data source and chat data source were
    // assigned earlier in this method; the contact bridges were assigned just above.
    this.contactViewDataProvider =
        ContactViewData_Factory.create(
            MembersInjectors.noOp(),
            contactDataSourceProvider,
            companyDataSourceProvider,
            contactRepositoryProvider,
            chatDataSourceProvider);
    // The fragment-level member-selection presenter combines task view data with the unscoped
    // contact view data factory.
    this.provideSelectWorkingMemberPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideSelectWorkingMemberPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider, contactViewDataProvider));
    this.selectWorkingMemberFragmentMembersInjector =
        SelectWorkingMemberFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideSelectWorkingMemberPresenterProvider);
    // The activity-level member-selection presenter depends only on company view data. It does not
    // share a presenter with SelectWorkingMemberFragment.
    this.provideSelectWorkingMemberActivityPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideSelectWorkingMemberActivityPresenterFactory.create(
                builder.taskModule, provideCompanyRViewDataProvider));
    this.selectWorkingMemberActivityMembersInjector =
        SelectWorkingMemberActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSelectWorkingMemberActivityPresenterProvider);
    // Presenter for ProjectFileFragment, built from the task view data only.
    this.provideProjectFilePresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideProjectFilePresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.projectFileFragmentMembersInjector =
        ProjectFileFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideProjectFilePresenterProvider);
    // Presenter for AddTaskTagActivity, built from the task view data only.
    this.provideAddTaskTagPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideAddTaskTagPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.addTaskTagActivityMembersInjector =
        AddTaskTagActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideAddTaskTagPresenterProvider);
    // This is the last assignment in initialize because initialize1 starts by reusing this
    // provider for the project tag filter.
    this.provideTaskFilterTagPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideTaskFilterTagPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.taskFilterTagFragmentMembersInjector =
        TaskFilterTagFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideTaskFilterTagPresenterProvider);
  }

  /**
   * The second half of graph assembly. It only reads fields that initialize or this method has
   * already assigned, so it must run after initialize.
   */
  private void initialize1(final Builder builder) {
    // This reuses the task filter tag presenter provider. Within one component,
    // ProjectFilterTagFragment and TaskFilterTagFragment therefore hold the same
    // ITaskFilterTagPresenter object.
    this.projectFilterTagFragmentMembersInjector =
        ProjectFilterTagFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideTaskFilterTagPresenterProvider);
    // The project home presenter takes task then company view data.
    this.provideProjectHomePresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideProjectHomePresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
    this.projectHomeFragmentMembersInjector =
        ProjectHomeFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideProjectHomePresenterProvider);
    // One scoped provider feeds both filter fragment injectors that follow.
    this.provideProjectFilterPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideProjectFilterPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.projectFilterFragmentMembersInjector =
        ProjectFilterFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideProjectFilterPresenterProvider);
    // NewProjectFilterFragment gets the same IProjectFilterPresenter object that
    // ProjectFilterFragment gets from this component.
    this.newProjectFilterFragmentMembersInjector =
        NewProjectFilterFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideProjectFilterPresenterProvider);
    // Only the task module is passed here, with no view data providers.
    this.provideTaskCommentEditPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideTaskCommentEditPresenterFactory.create(builder.taskModule));
    this.taskCommentEditActivityMembersInjector =
        TaskCommentEditActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideTaskCommentEditPresenterProvider);
    // The field name is used as it stands. This provider is backed by the task view data and feeds
    // ProjectConfigActivity.
    this.provideProkectConfigPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideProkectConfigPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.projectConfigActivityMembersInjector =
        ProjectConfigActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideProkectConfigPresenterProvider);
    // Presenter for NewAddProjectActivity, built from the task view data only.
    this.provideNewAddProjectPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideNewAddProjectPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.newAddProjectActivityMembersInjector =
        NewAddProjectActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideNewAddProjectPresenterProvider);
    // Presenter for ProjectTemplatesListFragment, built from the task view data only.
    this.provideProjectTemplateListPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideProjectTemplateListPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.projectTemplatesListFragmentMembersInjector =
        ProjectTemplatesListFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideProjectTemplateListPresenterProvider);
    // The template-creation presenter takes task then company view data. Both template creation
    // screens below read it.
    this.provideCreateTemplateProjectPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideCreateTemplateProjectPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider, provideCompanyRViewDataProvider));
    this.createTemplateProjectActivityMembersInjector =
        CreateTemplateProjectActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideCreateTemplateProjectPresenterProvider);
    // The empty-template screen reuses the template-creation provider, so within one component it
    // gets the same presenter object as CreateTemplateProjectActivity.
    this.createEmptyTemplateProjectActivityMembersInjector =
        CreateEmptyTemplateProjectActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideCreateTemplateProjectPresenterProvider);
    // Presenter for TaskControlInputActivity, built from the task view data only.
    this.provideTaskControlInputPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideTaskControlInputPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.taskControlInputActivityMembersInjector =
        TaskControlInputActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideTaskControlInputPresenterProvider);
    // Not scoped: each injection gets a fresh presenter.
    this.provideSelectAreaPresenterProvider =
        TaskModule_ProvideSelectAreaPresenterFactory.create(
            builder.taskModule, provideTaskViewDataProvider);
    // Two SelectAreaFragment objects injected from one component hold different presenters. This
    // makes it the only screen here without a cached presenter, though the task view data it
    // receives is still the shared one.
    this.selectAreaFragmentMembersInjector =
        SelectAreaFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideSelectAreaPresenterProvider);
    // The knowledge bridges are assigned in this method because only the knowledge view data
    // provider reads them.
    this.knowledgeRepositoryProvider =
        new Factory<IKnowledgeRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IKnowledgeRepository get() {
            IKnowledgeRepository returnValue = applicationComponent.knowledgeRepository();
            Objects.requireNonNull(returnValue, "Cannot return null from a non-@Nullable component method");
            return returnValue;
          }
        };
    // Bridge for the download/upload data source. Like the other bridges, it fails with a
    // NullPointerException on get if the parent returns null.
    this.downloadUploadDataSourceProvider =
        new Factory<IDownloadUploadDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IDownloadUploadDataSource get() {
            IDownloadUploadDataSource returnValue = applicationComponent.downloadUploadDataSource();
            Objects.requireNonNull(returnValue, "Cannot return null from a non-@Nullable component method");
            return returnValue;
          }
        };
    // The first get builds KnowledgeViewData from the knowledge repository, the GlobalEntity
    // bridge assigned in initialize, and the download/upload data source.
    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideKnowledgeViewDataFactory.create(
                builder.viewDataModule,
                knowledgeRepositoryProvider,
                globalEntityProvider,
                downloadUploadDataSourceProvider));
    // This is the only presenter here that depends on three view-data objects: task, company and
    // knowledge. All three come from scoped providers.
    this.provideNewTaskDetailCheckListPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideNewTaskDetailCheckListPresenterFactory.create(
                builder.taskModule,
                provideTaskViewDataProvider,
                provideCompanyRViewDataProvider,
                provideKnowledgeViewDataProvider));
    this.newTaskDetailCheckListActivityMembersInjector =
        NewTaskDetailCheckListActivity_MembersInjector.create(
                MembersInjectors.noOp(),
                provideNewTaskDetailCheckListPresenterProvider);
    // Presenter for TaskStructureActivity, built from the task view data only.
    this.provideTaskStructurePresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideTaskStructurePresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.taskStructureActivityMembersInjector =
        TaskStructureActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideTaskStructurePresenterProvider);
    // Presenter for ModifyStageActivity, whose class lives in the widget package but is injected
    // by this component like the other screens.
    this.provideModifyStagePresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideModifyStagePresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.modifyStageActivityMembersInjector =
        ModifyStageActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideModifyStagePresenterProvider);
    // The field name is used as it stands. This provider backs ProjectCustomConfigActivity with
    // the task view data.
    this.proviceProjectCustomConfigPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProviceProjectCustomConfigPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.projectCustomConfigActivityMembersInjector =
        ProjectCustomConfigActivity_MembersInjector.create(
            MembersInjectors.noOp(), proviceProjectCustomConfigPresenterProvider);
    // Presenter for TaskGanttChartActivity, built from the task view data only.
    this.provideTaskGanttChartPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideTaskGanttChartPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.taskGanttChartActivityMembersInjector =
        TaskGanttChartActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideTaskGanttChartPresenterProvider);
    // Presenter for ProjectTaskListActivity, built from the task view data only.
    this.provideProjectTaskListPresenterProvider =
        ScopedProvider.create(
            TaskModule_ProvideProjectTaskListPresenterFactory.create(
                builder.taskModule, provideTaskViewDataProvider));
    this.projectTaskListActivityMembersInjector =
        ProjectTaskListActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideProjectTaskListPresenterProvider);
    // Presenter for the stage view of a project's tasks, backed by the task view data.
    this.provideProjectTasksStageViewPresenterProvider =
    	ScopedProvider.create(
    		TaskModule_ProvideProjectTasksStageViewPresenterFactory.create(
    			builder.taskModule, provideTaskViewDataProvider));
    this.projectTaskStageViewActivityMembersInjector =
    	ProjectTaskStageViewActivity_MembersInjector.create(
    	MembersInjectors.noOp(), provideProjectTasksStageViewPresenterProvider);
    // Presenter for ProjectDetailInfoActivity, built from the task view data only.
    this.provideProjectDetailInfoPresenterProvider =
	        ScopedProvider.create(
	          TaskModule_ProvideProjectDetailInfoPresenterFactory.create(
	        builder.taskModule, provideTaskViewDataProvider));
    this.projectDetailInfoActivityMembersInjector =
    	ProjectDetailInfoActivity_MembersInjector.create(
    	MembersInjectors.noOp(), provideProjectDetailInfoPresenterProvider);
    // The subordinate-task presenter takes task view data followed by company view data.
    this.provideSubordinatePresenterProvider =
        ScopedProvider.create(
          TaskModule_ProvideSubordinatePresenterFactory.create(
        builder.taskModule, provideTaskViewDataProvider,provideCompanyRViewDataProvider));
    this.subordinateTaskActivityMembersInjector =
    	SubordinateTaskActivity_MembersInjector.create(
    	MembersInjectors.noOp(), provideSubordinatePresenterProvider);
    // One provider serves two screens: AssociatedControlsActivity and RecentlyFragment.
    this.providerAssociatedControlsPresenterProvider =
	        ScopedProvider.create(
	          TaskModule_ProviderAssociatedControlsPresenterFactory.create(
	        builder.taskModule, provideTaskViewDataProvider));
    this.associatedControlsActivityMembersInjector =
    	AssociatedControlsActivity_MembersInjector.create(
    	MembersInjectors.noOp(), providerAssociatedControlsPresenterProvider);
    // RecentlyFragment's injector is built on the associated-controls presenter provider. Within
    // one component it receives the same presenter object as AssociatedControlsActivity.
    this.recentlyFragmentMembersInjector =
    	RecentlyFragment_MembersInjector.create(
    	MembersInjectors.noOp(), providerAssociatedControlsPresenterProvider);
    // The link-file presenter takes the knowledge view data first and the task view data second.
    this.providerLinkFilePresenterProvider =
        ScopedProvider.create(
          TaskModule_ProviderLinkFilePresenterFactory.create(
        builder.taskModule, provideKnowledgeViewDataProvider, provideTaskViewDataProvider));
    this.linkFileActivityMembersInjector =
    	LinkFileActivity_MembersInjector.create(
    	MembersInjectors.noOp(), providerLinkFilePresenterProvider);
    // Presenter for ProjectFilterChargerFragment, built from the task view data only.
    this.providerPresenterFilterChargePresenterProvider =
        ScopedProvider.create(
          TaskModule_ProviderPresenterFilterChargePresenterFactory.create(
        builder.taskModule, provideTaskViewDataProvider));
    this.projectFilterChargerFragmentMembersInjector =
    	ProjectFilterChargerFragment_MembersInjector.create(
    	MembersInjectors.noOp(), providerPresenterFilterChargePresenterProvider);
    // The search screen has its own presenter, separate from the project task list presenter,
    // though both are backed by the same TaskViewData.
    this.providerProjectTaskListSearchPresenterProvider =
        ScopedProvider.create(
          TaskModule_ProviderProjectTaskListSearchPresenterFactory.create(
        builder.taskModule, provideTaskViewDataProvider));
    this.projectTaskListSearchActivityMembersInjector =
    	ProjectTaskListSearchActivity_MembersInjector.create(
    	MembersInjectors.noOp(), providerProjectTaskListSearchPresenterProvider);
    // Presenter for the new board setting screen, built from the task view data only.
    this.providerNewProjectBoardSettingPresenterProvider =
        ScopedProvider.create(
          TaskModule_ProviderNewProjectBoardSettingPresenterFactory.create(
        builder.taskModule, provideTaskViewDataProvider));
    // This is the last field assigned during construction. After this, every injector used by the
    // inject methods is set.
    this.newProjectBoardSettingActivityMembersInjector =
    	NewProjectBoardSettingActivity_MembersInjector.create(
    	MembersInjectors.noOp(), providerNewProjectBoardSettingPresenterProvider);
  }

  /**
   * Each inject overload only forwards to its injector field. Java picks the overload from the
   * argument's compile-time type, so a screen passed through a variable of a different screen type
   * gets that type's injector.
   */
  @Override
  public void inject(TaskActivity taskActivity) {
    taskActivityMembersInjector.injectMembers(taskActivity);
  }

  @Override
  public void inject(TaskListFragment taskListFragment) {
    taskListFragmentMembersInjector.injectMembers(taskListFragment);
  }

  @Override
  public void inject(CreateProjectActivity createProjectActivity) {
    createProjectActivityMembersInjector.injectMembers(createProjectActivity);
  }

  @Override
  public void inject(ProjectOfCompanyFragment projectOfCompanyFragment) {
    projectOfCompanyFragmentMembersInjector.injectMembers(projectOfCompanyFragment);
  }

  @Override
  public void inject(ProjectMainFragment projectMainFragment) {
    projectMainFragmentMembersInjector.injectMembers(projectMainFragment);
  }

  @Override
  public void inject(CommonProjectActivity commonProjectActivity) {
    commonProjectActivityMembersInjector.injectMembers(commonProjectActivity);
  }

  @Override
  public void inject(ProjectOpennessActivity projectOpennessActivity) {
    projectOpennessActivityMembersInjector.injectMembers(projectOpennessActivity);
  }

  @Override
  public void inject(ProjectMoreSettingActivity projectMoreSettingActivity) {
    projectMoreSettingActivityMembersInjector.injectMembers(projectMoreSettingActivity);
  }

  /**
   * The parameter name differs from its type. The argument goes to the project comments injector.
   */
  @Override
  public void inject(ProjectCommentsFragment commonTaskDetailTabFragment) {
    projectCommentsFragmentMembersInjector.injectMembers(commonTaskDetailTabFragment);
  }

  @Override
  public void inject(ProjectLogsFragment projectLogsFragment) {
    projectLogsFragmentMembersInjector.injectMembers(projectLogsFragment);
  }

  @Override
  public void inject(ProjectBoardSettingActivity projectBoardSettingActivity) {
    projectBoardSettingActivityMembersInjector.injectMembers(projectBoardSettingActivity);
  }

  @Override
  public void inject(TaskCommentFragment taskCommentFragment) {
    taskCommentFragmentMembersInjector.injectMembers(taskCommentFragment);
  }

  @Override
  public void inject(TaskLogFragment taskLogFragment) {
    taskLogFragmentMembersInjector.injectMembers(taskLogFragment);
  }

  @Override
  public void inject(TaskFileFragment taskFileFragment) {
    taskFileFragmentMembersInjector.injectMembers(taskFileFragment);
  }

  @Override
  public void inject(TaskMemberActivity taskMemberActivity) {
    taskMemberActivityMembersInjector.injectMembers(taskMemberActivity);
  }

  @Override
  public void inject(ProjectMemberActivity projectMemberActivity) {
    projectMemberActivityMembersInjector.injectMembers(projectMemberActivity);
  }

  @Override
  public void inject(TaskCreateActivity taskCreateActivity) {
    taskCreateActivityMembersInjector.injectMembers(taskCreateActivity);
  }

  @Override
  public void inject(TaskFilterFragment taskFilterFragment) {
    taskFilterFragmentMembersInjector.injectMembers(taskFilterFragment);
  }

  @Override
  public void inject(TaskParentListActivity taskParentListActivity) {
    taskParentListActivityMembersInjector.injectMembers(taskParentListActivity);
  }

  @Override
  public void inject(LinkProjectListActivity linkProjectListActivity) {
    linkProjectListActivityMembersInjector.injectMembers(linkProjectListActivity);
  }

  @Override
  public void inject(ShareTaskListActivity shareTaskListActivity) {
    shareTaskListActivityMembersInjector.injectMembers(shareTaskListActivity);
  }

  @Override
  public void inject(UnLinkedTaskActivity unLinkedTaskActivity) {
    unLinkedTaskActivityMembersInjector.injectMembers(unLinkedTaskActivity);
  }

  @Override
  public void inject(ProjectFolderSettingActivity projectFolderSettingActivity) {
    projectFolderSettingActivityMembersInjector.injectMembers(projectFolderSettingActivity);
  }

  @Override
  public void inject(StarTaskListActivity starTaskListActivity) {
    // This injector also serves as the supertype stage of the colleague list injector.
    starTaskListActivityMembersInjector.injectMembers(starTaskListActivity);
  }

  @Override
  public void inject(ColleagueTaskListActivity colleagueTaskListActivity) {
    // The colleague injector runs the star-list injector as its supertype stage, then supplies the
    // colleague presenter.
    colleagueTaskListActivityMembersInjector.injectMembers(colleagueTaskListActivity);
  }

  @Override
  public void inject(SelectWorkingMemberFragment selectWorkingMemberFragment) {
    // SelectWorkingMemberFragment gets the presenter that combines task view data with contact
    // view data.
    selectWorkingMemberFragmentMembersInjector.injectMembers(selectWorkingMemberFragment);
  }

  @Override
  public void inject(SelectWorkingMemberActivity selectWorkingMemberActivity) {
    // SelectWorkingMemberActivity gets the company-view-data-based presenter, not the fragment's.
    selectWorkingMemberActivityMembersInjector.injectMembers(selectWorkingMemberActivity);
  }

  @Override
  public void inject(ProjectFileFragment projectFileFragment) {
    projectFileFragmentMembersInjector.injectMembers(projectFileFragment);
  }

  @Override
  public void inject(AddTaskTagActivity addTaskTagActivity) {
    addTaskTagActivityMembersInjector.injectMembers(addTaskTagActivity);
  }

  @Override
  public void inject(TaskFilterTagFragment taskFilterTagFragment) {
    taskFilterTagFragmentMembersInjector.injectMembers(taskFilterTagFragment);
  }

  @Override
  public void inject(ProjectFilterTagFragment projectFilterTagFragment) {
    // ProjectFilterTagFragment shares its presenter object with TaskFilterTagFragment within one
    // component.
    projectFilterTagFragmentMembersInjector.injectMembers(projectFilterTagFragment);
  }

  @Override
  public void inject(ProjectHomeFragment projectHomeFragment) {
    projectHomeFragmentMembersInjector.injectMembers(projectHomeFragment);
  }

  @Override
  public void inject(ProjectFilterFragment projectFilterFragment) {
    projectFilterFragmentMembersInjector.injectMembers(projectFilterFragment);
  }

  @Override
  public void inject(NewProjectFilterFragment newProjectFilterFragment) {
    // NewProjectFilterFragment shares its presenter object with ProjectFilterFragment within one
    // component.
    newProjectFilterFragmentMembersInjector.injectMembers(newProjectFilterFragment);
  }

  @Override
  public void inject(TaskCommentEditActivity taskCommentEditActivity) {
    taskCommentEditActivityMembersInjector.injectMembers(taskCommentEditActivity);
  }

  @Override
  public void inject(ProjectConfigActivity projectConfigActivity) {
    projectConfigActivityMembersInjector.injectMembers(projectConfigActivity);
  }

  @Override
  public void inject(NewAddProjectActivity newAddProjectActivity) {
    newAddProjectActivityMembersInjector.injectMembers(newAddProjectActivity);
  }

  @Override
  public void inject(ProjectTemplatesListFragment projectTemplatesListFragment) {
    projectTemplatesListFragmentMembersInjector.injectMembers(projectTemplatesListFragment);
  }

  @Override
  public void inject(CreateTemplateProjectActivity createTemplateProjectActivity) {
    createTemplateProjectActivityMembersInjector.injectMembers(createTemplateProjectActivity);
  }

  @Override
  public void inject(CreateEmptyTemplateProjectActivity createEmptyTemplateProjectActivity) {
    // The empty-template screen shares its presenter object with CreateTemplateProjectActivity
    // within one component.
    createEmptyTemplateProjectActivityMembersInjector.injectMembers(createEmptyTemplateProjectActivity);
  }

  @Override
  public void inject(TaskControlInputActivity taskControlInputActivity) {
    taskControlInputActivityMembersInjector.injectMembers(taskControlInputActivity);
  }

  @Override
  public void inject(SelectAreaFragment selectAreaFragment) {
    selectAreaFragmentMembersInjector.injectMembers(selectAreaFragment);
  }

  @Override
  public void inject(NewTaskDetailCheckListActivity newTaskDetailCheckListActivity) {
    // The check-list screen's presenter is the one that depends on task, company and knowledge
    // view data.
    newTaskDetailCheckListActivityMembersInjector.injectMembers(newTaskDetailCheckListActivity);
  }

  @Override
  public void inject(TaskStructureActivity taskStructureActivity) {
    taskStructureActivityMembersInjector.injectMembers(taskStructureActivity);
  }

  @Override
  public void inject(ModifyStageActivity modifyStageActivity) {
    modifyStageActivityMembersInjector.injectMembers(modifyStageActivity);
  }

  @Override
  public void inject(ProjectCustomConfigActivity projectCustomConfigActivity) {
    projectCustomConfigActivityMembersInjector.injectMembers(projectCustomConfigActivity);
  }

  @Override
  public void inject(TaskGanttChartActivity taskGanttChartActivity) {
    taskGanttChartActivityMembersInjector.injectMembers(taskGanttChartActivity);
  }

  @Override
  public void inject(ProjectTaskListActivity projectTaskListActivity) {
    projectTaskListActivityMembersInjector.injectMembers(projectTaskListActivity);
  }

  @Override
  public void inject(ProjectTaskStageViewActivity projectTaskStageViewActivity) {
    projectTaskStageViewActivityMembersInjector.injectMembers(projectTaskStageViewActivity);
  }

  @Override
  public void inject(ProjectDetailInfoActivity projectDetailInfoActivity) {
    projectDetailInfoActivityMembersInjector.injectMembers(projectDetailInfoActivity);
  }

  /**
   * The subordinate-task screen gets the scoped presenter built from task and company view data.
   */
  @Override
  public void inject(SubordinateTaskActivity activity) {
	  subordinateTaskActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AssociatedControlsActivity activity) {
	  associatedControlsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Although the parameter is named activity, it is a RecentlyFragment. It receives the
   * associated-controls presenter shared with AssociatedControlsActivity.
   */
  @Override
  public void inject(RecentlyFragment activity) {
	  recentlyFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LinkFileActivity activity) {
	  // The link-file screen gets the presenter built from knowledge and task view data.
	  linkFileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProjectFilterChargerFragment activity) {
	  projectFilterChargerFragmentMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProjectTaskListSearchActivity activity) {
	  projectTaskListSearchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewProjectBoardSettingActivity activity) {
	  // The new board setting screen uses its own injector, separate from
	  // ProjectBoardSettingActivity's.
	  newProjectBoardSettingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects modules and the required parent component. Setters return this so calls can be
   * chained, and build() fills defaults and validates before constructing the component.
   */
  public static final class Builder {
    /**
     * Passed to every presenter factory. It defaults to a new TaskModule when no module was set.
     */
    private TaskModule taskModule;
    /**
     * Passed to the four view-data factories: company, task, discussion and knowledge. It defaults
     * to a new ViewDataModule when unset.
     */
    private ViewDataModule viewDataModule;
    private KnowledgeModule knowledgeModule;
    /**
     * Required. No default exists, so build() throws if it was never set, and every bridge factory
     * copies this reference.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private so that the static builder() method is the only way to obtain a Builder.
     */
    private Builder() {
    }

    /**
     * Each call builds a new, independent component with its own scoped caches. Calling build
     * twice on one builder gives two separate sets of presenters and view data.
     */
    public TaskComponent build() {
      // A default is created only when no module was passed. A module given earlier through the
      // setter is kept.
      if (taskModule == null) {
      this.taskModule = new TaskModule();
    }
    if (viewDataModule == null) {
      this.viewDataModule = new ViewDataModule();
    }
    if (knowledgeModule == null) {
      this.knowledgeModule = new KnowledgeModule();
    }
    // The parent component cannot be made here. Without it, every bridge would lack a source, so
    // build fails with IllegalStateException.
    if (applicationComponent == null) {
      throw new IllegalStateException("applicationComponent must be set");
    }
    // The component reads the builder's fields during construction and keeps its own references.
    // Setter calls made on this builder afterwards do not change the built component.
    return new DaggerTaskComponent(this);
    }

    /**
     * A null argument is rejected here with a NullPointerException naming the parameter. So
     * build's default applies only when this setter was never called.
     */
    public Builder taskModule(TaskModule taskModule) {
      if (taskModule == null) {
      throw new NullPointerException("taskModule");
    }
    this.taskModule = taskModule;
    return this;
    }

    /**
     * Same null rejection as the task module setter. A passed module replaces the default that
     * build would otherwise create.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
      throw new NullPointerException("viewDataModule");
    }
    this.viewDataModule = viewDataModule;
    return this;
    }

    /**
     * A null knowledge module is rejected with a NullPointerException, so the field stays either
     * null or a real module until build runs.
     */
    public Builder knowledgeModule(KnowledgeModule knowledgeModule) {
      if (knowledgeModule == null) {
      throw new NullPointerException("knowledgeModule");
    }
    this.knowledgeModule = knowledgeModule;
    return this;
    }

    /**
     * Null is rejected immediately, so the only way build sees no parent component is if this
     * setter was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
      throw new NullPointerException("applicationComponent");
    }
    this.applicationComponent = applicationComponent;
    return this;
    }
  }
}
