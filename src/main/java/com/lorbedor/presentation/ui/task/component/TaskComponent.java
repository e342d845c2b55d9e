/*
 * Dagger component that fills the @Inject fields of task and project screens from one object
 * graph. It combines bindings from TaskModule, ViewDataModule and KnowledgeModule with what
 * ApplicationComponent exposes. Each inject method takes one concrete screen type and fills that
 * instance's injected members. A screen must build a component and call the matching inject before
 * it reads any injected field, since those fields stay null until then.
 */
package com.lorbedor.presentation.ui.task.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.LinkFileActivity;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment;
import com.lorbedor.presentation.ui.task.ProjectConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment;
import com.lorbedor.presentation.ui.task.RecentlyFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;
import com.lorbedor.presentation.ui.task.TaskFileFragment;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskLogFragment;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskParentListActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;
import com.lorbedor.presentation.ui.task.module.TaskModule;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {TaskModule.class, ViewDataModule.class, KnowledgeModule.class}
)
public interface TaskComponent {

    // Dagger picks the overload by the argument's static type. A subclass passed through a
    // reference of a listed type has only that type's and its supertypes' @Inject members filled,
    // not the subclass's own.
    void inject(TaskActivity taskActivity);

    void inject(TaskCreateActivity taskCreateActivity);

    // Fragments take the same component type as activities, so a fragment handed its host's
    // instance shares that instance's scoped objects.
    void inject(TaskListFragment taskListFragment);

    // Only the parameter type matters to Dagger; the parameter name has no effect on injection.
    void inject(CreateProjectActivity createProjectDialogFragment);

    void inject(ProjectMainFragment projectMainFragment);

    void inject(ProjectHomeFragment projectHomeFragment);

    void inject(NewTaskDetailCheckListActivity newTaskDetailCheckListActivity);

    void inject(TaskFilterFragment taskFilterFragment);

    void inject(TaskFilterTagFragment taskFilterTagFragment);

    void inject(ProjectFilterFragment projectFilterFragment);

    void inject(ProjectFilterTagFragment projectFilterTagFragment);

    void inject(ProjectFilterChargerFragment projectFilterChargerFragment);

    void inject(NewProjectBoardSettingActivity newProjectBoardSettingActivity);

    void inject(CreateEmptyTemplateProjectActivity CreateEmptyTemplateProjectActivity);

    // Each screen needs its own method here; a screen without one, and with no listed supertype,
    // cannot call inject, and its fields stay unfilled.
    void inject(ProjectFileFragment projectFileFragment);

    void inject(ProjectCommentsFragment projectCommentsFragment);

    void inject(TaskFileFragment taskFileFragment);

    void inject(TaskCommentFragment taskCommentFragment);

    void inject(TaskCommentEditActivity taskCommentEditActivity);

    void inject(SelectAreaFragment selectAreaFragment);

    void inject(RecentlyFragment recentlyFragment);

    // Two methods with the same parameter type cannot coexist, so each screen class appears at
    // most once in this list.
    void inject(NewAddProjectActivity newAddProjectActivity);

    void inject(ProjectTaskListActivity projectTaskListActivity);

    void inject(ProjectTaskListSearchActivity projectTaskListSearchActivity);

    void inject(SubordinateTaskActivity subordinateTaskActivity);

    void inject(ProjectDetailInfoActivity projectDetailInfoActivity);

    void inject(ProjectConfigActivity projectConfigActivity);

    void inject(ProjectCustomConfigActivity projectCustomConfigActivity);

    void inject(ProjectMoreSettingActivity projectMoreSettingActivity);

    void inject(ProjectOpennessActivity projectOpennessActivity);

    void inject(TaskMemberActivity taskMemberActivity);

    void inject(ProjectMemberActivity projectMemberActivity);

    void inject(CommonProjectActivity commonProjectActivity);

    void inject(ProjectBoardSettingActivity projectBoardSettingActivity);

    void inject(AddTaskTagActivity addTaskTagActivity);

    // The fragment and the activity of the same name are separate types, so each needs its own
    // entry and its own inject call.
    void inject(SelectWorkingMemberFragment fragment);

    void inject(SelectWorkingMemberActivity activity);

    void inject(UnLinkedTaskActivity unLinkedTaskActivity);

    void inject(LinkProjectListActivity linkProjectListActivity);

    void inject(TaskStructureActivity taskStructureActivity);

    void inject(AssociatedControlsActivity associatedControlsActivity);

    void inject(TaskParentListActivity taskParentListActivity);

    // Removing any method breaks compilation for every screen that calls it, so entries should
    // only be deleted together with those calls.
    void inject(ProjectOfCompanyFragment projectOfCompanyFragment);

    void inject(ProjectFolderSettingActivity projectFolderSettingActivity);

    void inject(LinkFileActivity linkFileActivity);

    void inject(ProjectTaskStageViewActivity projectTaskStageViewActivity);

    void inject(TaskLogFragment taskLogFragment);

    void inject(ProjectLogsFragment projectLogsFragment);

    void inject(TaskControlInputActivity taskControlInputActivity);

    // Screens outside the task package, such as those in the widget package, are injected the same
    // way and receive the same module bindings.
    void inject(ModifyStageActivity modifyStageActivity);

    void inject(CreateTemplateProjectActivity createTemplateProjectActivity);

    void inject(ProjectTemplatesListFragment projectTemplatesListFragment);

    // KnowledgeModule's bindings are available to every screen listed here, not only to
    // knowledge-related ones.
    void inject(NewProjectFilterFragment newProjectFilterFragment);

    void inject(StarTaskListActivity starTaskListActivity);

    void inject(ShareTaskListActivity shareTaskListActivity);

    void inject(ColleagueTaskListActivity colleagueTaskListActivity);

    // A new screen is added by declaring one more void inject method with its concrete type;
    // returning the instance instead is also accepted by Dagger but is not used here.
    void inject(TaskGanttChartActivity taskGanttChartActivity);
}
