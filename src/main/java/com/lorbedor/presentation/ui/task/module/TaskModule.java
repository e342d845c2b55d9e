/*
 * Tells Dagger how to build the presenters for the task and project screens, binding each
 * presenter interface to one concrete class. Each @Provides method declares the view-data objects
 * it needs as parameters. Dagger fills those parameters from the component graph by type, and the
 * method passes them straight into the presenter's constructor. TaskViewData is the dependency
 * almost every presenter takes, with CompanyViewData, DiscussionViewData, GroupViewData,
 * ContactViewData or KnowledgeViewData added where a screen needs them. The module keeps no
 * fields, so any reuse of instances comes from the @PerActivity annotation that every method
 * except provideSelectAreaPresenter carries.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ColleagueTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.CommonProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.CreateProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.CreateTemplateProjectPresenter;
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
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailPresenter;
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
import com.lorbedor.presentation.ui.task.presenter.ITaskDetailPresenter;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilePresenter;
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
import com.lorbedor.presentation.ui.task.presenter.LinkProjectListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ModifyStagePresenter;
import com.lorbedor.presentation.ui.task.presenter.NewAddProjectPresenter;
import com.lorbedor.presentation.ui.task.presenter.NewProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.NewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.presenter.NewTaskDetailPresenter;
import com.lorbedor.presentation.ui.task.presenter.NewTaskFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectCommentsFragmentPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectConfigPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectCustomConfigPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectDetailInfoPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectFilterChargePresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectFolderSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectLogsFragmentPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectMainPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectMoreSettingPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectOfCompanyPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectOpennessPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectTasksStageViewPresenter;
import com.lorbedor.presentation.ui.task.presenter.ProjectTemplateListPresenter;
import com.lorbedor.presentation.ui.task.presenter.SelectAreaPresenter;
import com.lorbedor.presentation.ui.task.presenter.SelectWorkingMemberActivityPresenter;
import com.lorbedor.presentation.ui.task.presenter.SelectWorkingMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.ShareTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.StarTaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.SubordinateTaskPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskCommentEditPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskCommentPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskControlInputPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskCreatePresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskDetailPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskFilterPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskFilterTagPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskGanttChartPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskListPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskLogPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskMemberPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskParentListPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskPresenter;
import com.lorbedor.presentation.ui.task.presenter.TaskStructurePresenter;
import com.lorbedor.presentation.ui.task.presenter.UnlinkedTasksPresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.AddTaskTagPresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.AssociatedControlsPresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.LinkFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.ProjectFilePresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.ProjectFilterPresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.ProjectHomePresenter;
import com.lorbedor.presentation.ui.task.presenter.impl.ProjectTaskListSearchPresenter;

import dagger.Provides;

/**
 * Dagger keys each binding by the method's return type, not its name, so a component can hold only
 * one provider per presenter interface; a second method returning the same interface is rejected
 * when the graph is built. Because names play no part in lookup, methods whose names differ from
 * the type they return still resolve to that type, and callers must ask for the interface, not the
 * concrete class.
 */
@dagger.Module
public class TaskModule {

    /**
     * Declares CompanyViewData before TaskViewData, while most methods here list TaskViewData
     * first. Dagger matches parameters by type, not position, so only the argument order inside
     * the constructor call has to agree with what TaskPresenter expects.
     */
    @PerActivity
    @Provides
    ITaskPresenter provideTaskPresenter(CompanyViewData companyViewData, TaskViewData taskViewData) {
        return new TaskPresenter<>(companyViewData, taskViewData);
    }

    /**
     * A single-dependency binding: the presenter gets the TaskViewData instance the graph resolves
     * and nothing else. Whether it shares that instance with the other presenters depends on how
     * TaskViewData itself is bound, not on this module.
     */
    @PerActivity
    @Provides
    ITaskListPresenter provideTaskListPresenter(TaskViewData taskViewData) {
        return new TaskListPresenter<>(taskViewData);
    }

    /**
     * Uses the same two dependencies as the create-project, more-settings, task-detail and
     * task-create bindings. Each of those methods builds its own presenter from the injected
     * objects, so none of these presenters holds a reference to another.
     */
    @PerActivity
    @Provides
    IProjectMainPresenter provideProjectMainPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new ProjectMainPresenter<>(taskViewData, companyViewData);
    }

    @PerActivity
    @Provides
    ICreateProjectPresenter provideCreateProjectPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new CreateProjectPresenter<>(taskViewData, companyViewData);
    }

    /**
     * The project-of-company and common-project presenters each take only TaskViewData, despite
     * the company wording in one name; no CompanyViewData reaches them through this module.
     */
    @PerActivity
    @Provides
    IProjectOfCompanyPresenter provideProjectOfCompanyPresenter(TaskViewData taskViewData) {
        return new ProjectOfCompanyPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    ICommonProjectPresenter provideCommonProjectPresenter(TaskViewData taskViewData) {
        return new CommonProjectPresenter<>(taskViewData);
    }

    /**
     * The parameters arrive as (taskViewData, companyViewData), but ProjectHomePresenter is built
     * with them reversed. The call follows the constructor's own order, which is independent of
     * the parameter list Dagger fills by type, so reordering the method parameters alone changes
     * nothing.
     */
    @PerActivity
    @Provides
    IProjectHomePresenter provideProjectHomePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new ProjectHomePresenter(companyViewData, taskViewData);
    }

    /**
     * The only binding in this module that needs GroupViewData, and it takes no TaskViewData, so
     * this presenter is cut off from the task data every other project presenter receives.
     */
    @PerActivity
    @Provides
    IProjectOpennessPresenter provideProjectOpennessPresenter(GroupViewData groupViewData) {
        return new ProjectOpennessPresenter<>(groupViewData);
    }

    @PerActivity
    @Provides
    IProjectMoreSettingPresenter provideProjectMoreSettingPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new ProjectMoreSettingPresenter<>(taskViewData, companyViewData);
    }

    /**
     * Comment screens pair TaskViewData with DiscussionViewData. Only this method,
     * provideTaskCommentPresenter and provideNewTaskFilePresenter request DiscussionViewData, so
     * those three are the only places a change to how discussion data is bound reaches this
     * module.
     */
    @PerActivity
    @Provides
    IProjectCommentsFragmentPresenter provideProjectCommentsFragmentPresenter(TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new ProjectCommentsFragmentPresenter<>(taskViewData, discussionViewData);
    }

    /**
     * TaskDetailPresenter and NewTaskDetailPresenter are bound to separate interfaces with
     * identical dependencies. Both can therefore be injected into the same activity without
     * clashing, and each keeps its own instance.
     */
    @PerActivity
    @Provides
    ITaskDetailPresenter provideTaskDetailPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new TaskDetailPresenter<>(taskViewData, companyViewData);
    }

    @PerActivity
    @Provides
    INewTaskDetailPresenter provideNewTaskDetailPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new NewTaskDetailPresenter<>(taskViewData, companyViewData);
    }

    @PerActivity
    @Provides
    IProjectLogsFragmentPresenter provideProjectLogsFragmentPresenter(TaskViewData taskViewData) {
        return new ProjectLogsFragmentPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    ITaskCommentPresenter provideTaskCommentPresenter(TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new TaskCommentPresenter<>(taskViewData, discussionViewData);
    }

    /**
     * The method name mentions stage settings, but the binding it creates is
     * IProjectBoardSettingPresenter, since Dagger goes by the return type. It is separate from the
     * INewProjectBoardSettingPresenter binding near the end of this module, so injecting one never
     * yields the other.
     */
    @PerActivity
    @Provides
    IProjectBoardSettingPresenter provideProjectStageSettingPresenter(TaskViewData taskViewData) {
        return new ProjectBoardSettingPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    ITaskLogPresenter provideTaskLogPresenter(TaskViewData taskViewData) {
        return new TaskLogPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    ITaskFilePresenter provideTaskFilePresenter(TaskViewData taskViewData) {
        return new TaskFilePresenter<>(taskViewData);
    }

    /**
     * Unlike provideTaskFilePresenter just above, the newer file presenter also receives
     * DiscussionViewData.
     */
    @PerActivity
    @Provides
    INewTaskFilePresenter provideNewTaskFilePresenter(TaskViewData taskViewData, DiscussionViewData discussionViewData) {
        return new NewTaskFilePresenter<>(taskViewData, discussionViewData);
    }

    @PerActivity
    @Provides
    ITaskMemberPresenter provideTaskMemberPresenter(TaskViewData taskViewData) {
        return new TaskMemberPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    IProjectMemberPresenter provideProjectMemberPresenter(TaskViewData taskViewData) {
        return new ProjectMemberPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    ITaskCreatePresenter provideTaskCreatePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new TaskCreatePresenter<>(taskViewData, companyViewData);
    }

    /**
     * Lists CompanyViewData first, like provideTaskPresenter; the constructor call keeps that same
     * order, so the parameter order and the argument order match here.
     */
    @PerActivity
    @Provides
    ITaskFilterPresenter provideTaskFilterPresenter(CompanyViewData companyViewData,TaskViewData taskViewData) {
        return new TaskFilterPresenter<>(companyViewData, taskViewData);
    }

    @PerActivity
    @Provides
    ITaskParentListPresenter provideTaskParentListPresenter(TaskViewData taskViewData) {
        return new TaskParentListPresenter<>(taskViewData);
    }

    /**
     * The name says folder list, but the binding is ILinkProjectListPresenter implemented by
     * LinkProjectListPresenter; callers must request that interface.
     */
    @PerActivity
    @Provides
    ILinkProjectListPresenter provideLinkFolderListPresenter(TaskViewData taskViewData) {
        return new LinkProjectListPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    IShareTaskListPresenter provideShareTaskListPresenter(TaskViewData taskViewData) {
        return new ShareTaskListPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    IUnlinkedTasksPresenter provideUnlinkedTaskPresenter(TaskViewData taskViewData) {
        return new UnlinkedTasksPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    IProjectFolderSettingPresenter provideProjectFolderSettingPresenter(TaskViewData taskViewData) {
        return new ProjectFolderSettingPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    IStarTaskListPresenter provideStarTaskListPresenter(TaskViewData taskViewData) {
        return new StarTaskListPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    IColleagueTaskListPresenter provideColleagueTaskListPresenter(TaskViewData taskViewData) {
        return new ColleagueTaskListPresenter<>(taskViewData);
    }

    /**
     * The only binding here that uses ContactViewData, paired with TaskViewData.
     */
    @PerActivity
    @Provides
    ISelectWorkingMemberPresenter provideSelectWorkingMemberPresenter(TaskViewData taskViewData, ContactViewData contactViewData) {
        return new SelectWorkingMemberPresenter<>(taskViewData, contactViewData);
    }

    /**
     * The activity-level member selector takes only CompanyViewData, while the fragment-level one
     * above takes TaskViewData and ContactViewData, so the two presenters draw on different data
     * sources even though their names match.
     */
    @PerActivity
    @Provides
    ISelectWorkingMemberActivityPresenter provideSelectWorkingMemberActivityPresenter(CompanyViewData companyViewData) {
        return new SelectWorkingMemberActivityPresenter<>(companyViewData);
    }

    @PerActivity
    @Provides
    IProjectFilePresenter provideProjectFilePresenter(TaskViewData taskViewData) {
        return new ProjectFilePresenter<>(taskViewData);
    }

    /**
     * The tag-adding and tag-filtering presenters each take only TaskViewData and are bound to
     * separate interfaces, so an activity can inject both.
     */
    @PerActivity
    @Provides
    IAddTaskTagPresenter provideAddTaskTagPresenter(TaskViewData taskViewData) {
        return new AddTaskTagPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    ITaskFilterTagPresenter provideTaskFilterTagPresenter(TaskViewData taskViewData) {
        return new TaskFilterTagPresenter(taskViewData);
    }

    @PerActivity
    @Provides
    IProjectFilterPresenter provideProjectFilterPresenter(TaskViewData taskViewData) {
        return new ProjectFilterPresenter<>(taskViewData);
    }

    /**
     * Takes no parameters, so Dagger resolves nothing from the graph for this binding. The method
     * only creates the presenter, and the comment editor receives no view data through this
     * module.
     */
    @PerActivity
    @Provides
    ITaskCommentEditPresenter provideTaskCommentEditPresenter() {
        return new TaskCommentEditPresenter();
    }

    /**
     * The method name is kept as written; Dagger ignores it and binds IProjectConfigPresenter from
     * the return type. The custom-config binding further down is a separate interface, so changing
     * one presenter does not affect the other.
     */
    @PerActivity
    @Provides
    IProjectConfigPresenter provideProkectConfigPresenter(TaskViewData taskViewData) {
        return new ProjectConfigPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    INewAddProjectPresenter provideNewAddProjectPresenter(TaskViewData taskViewData) {
        return new NewAddProjectPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    IProjectTemplateListPresenter provideProjectTemplateListPresenter(TaskViewData taskViewData) {
        return new ProjectTemplateListPresenter<>(taskViewData);
    }

    /**
     * Template-based project creation takes both TaskViewData and CompanyViewData, like
     * provideCreateProjectPresenter, while the template list presenter above takes only
     * TaskViewData.
     */
    @PerActivity
    @Provides
    ICreateTemplateProjectPresenter provideCreateTemplateProjectPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new CreateTemplateProjectPresenter<>(taskViewData, companyViewData);
    }

    @PerActivity
    @Provides
    ITaskControlInputPresenter provideTaskControlInputPresenter(TaskViewData taskViewData) {
        return new TaskControlInputPresenter<>(taskViewData);
    }

    @Provides
    ISelectAreaPresenter provideSelectAreaPresenter(TaskViewData taskViewData) {
        return new SelectAreaPresenter<>(taskViewData);
    }

    /**
     * The only binding with three dependencies. KnowledgeViewData is otherwise requested only by
     * providerLinkFilePresenter, so these two methods are where a change to how knowledge data is
     * bound takes effect.
     */
    @PerActivity
    @Provides
    INewTaskDetailCheckListPresenter provideNewTaskDetailCheckListPresenter(TaskViewData taskViewData,
                                                                            CompanyViewData companyViewData,
                                                                            KnowledgeViewData knowledgeViewData) {
        return new NewTaskDetailCheckListPresenter<>(taskViewData, companyViewData, knowledgeViewData);
    }

    @PerActivity
    @Provides
    ITaskStructurePresenter provideTaskStructurePresenter(TaskViewData taskViewData) {
        return new TaskStructurePresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    IModifyStagePresenter provideModifyStagePresenter(TaskViewData taskViewData) {
        return new ModifyStagePresenter<>(taskViewData);
    }

    /**
     * TaskModule_ProviceProjectCustomConfigPresenterFactory calls this method by its exact name,
     * so renaming it means changing that class too. That class throws NullPointerException if this
     * method returns null, so it must always return an instance.
     */
    @PerActivity
    @Provides
    IProjectCustomConfigPresenter proviceProjectCustomConfigPresenter(TaskViewData taskViewData) {
        return new ProjectCustomConfigPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    ITaskGanttChartPresenter provideTaskGanttChartPresenter(TaskViewData taskViewData) {
        return new TaskGanttChartPresenter<>(taskViewData);
    }

    /**
     * The project task list, stage view and detail-info presenters each receive only TaskViewData;
     * the search presenter bound by providerProjectTaskListSearchPresenter is a separate binding
     * of its own.
     */
    @PerActivity
    @Provides
    IProjectTaskListPresenter provideProjectTaskListPresenter(TaskViewData taskViewData) {
        return new ProjectTaskListPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    IProjectTasksStageViewPresenter provideProjectTasksStageViewPresenter(TaskViewData taskViewData) {
        return new ProjectTasksStageViewPresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    IProjectDetailInfoPresenter provideProjectDetailInfoPresenter(TaskViewData taskViewData) {
        return new ProjectDetailInfoPresenter<>(taskViewData);
    }

    /**
     * ISubordinatePresenter is implemented by SubordinateTaskPresenter, whose name differs from
     * the interface's, and it receives CompanyViewData in addition to TaskViewData.
     */
    @PerActivity
    @Provides
    ISubordinatePresenter provideSubordinatePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        return new SubordinateTaskPresenter<>(taskViewData, companyViewData);
    }

    /**
     * The last five methods use the "provider" prefix rather than "provide". Dagger ignores method
     * names, so the prefix has no effect on how these bindings resolve.
     */
    @PerActivity
    @Provides
    IAssociatedControlsPresenter providerAssociatedControlsPresenter(TaskViewData taskViewData) {
        return new AssociatedControlsPresenter<>(taskViewData);
    }

    /**
     * KnowledgeViewData comes first in both the parameter list and the constructor call, so the
     * arguments are passed through in the same order.
     */
    @PerActivity
    @Provides
    ILinkFilePresenter providerLinkFilePresenter(KnowledgeViewData knowledgeViewData, TaskViewData taskViewData) {
        return new LinkFilePresenter<>(knowledgeViewData, taskViewData);
    }

    /**
     * IPresenterFilterChargePresenter is implemented by ProjectFilterChargePresenter; anyone
     * looking for the project filter-charge logic must request this interface.
     */
    @PerActivity
    @Provides
    IPresenterFilterChargePresenter providerPresenterFilterChargePresenter(TaskViewData taskViewData) {
        return new ProjectFilterChargePresenter<>(taskViewData);
    }

    @PerActivity
    @Provides
    IProjectTaskListSearchPresenter providerProjectTaskListSearchPresenter(TaskViewData taskViewData) {
        return new ProjectTaskListSearchPresenter<>(taskViewData);
    }

    /**
     * A separate binding from IProjectBoardSettingPresenter above, so an activity can inject both
     * the old and the new board-setting presenters side by side.
     */
    @PerActivity
    @Provides
    INewProjectBoardSettingPresenter providerNewProjectBoardSettingPresenter(TaskViewData taskViewData) {
        return new NewProjectBoardSettingPresenter<>(taskViewData);
    }
}
