/*
 * Loads a project's task list, and the direct children of single tasks, and passes them to the
 * view, optionally narrowed by a TaskFilter. init must run first to store the project and company
 * ids that getTasks sends. onEventProjectFilter replaces the stored filter and reloads at once.
 * Each request is composed with the shared RxUtil transformers and bindToDestroyEvent before
 * subscribing, and results reach the view through loadData or addSubTasks.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectTaskListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ProjectTaskListPresenter<T extends IProjectTaskListView> extends BasePresenter<T> implements IProjectTaskListPresenter {


	private static final int PAGESIZE = 100;
	/**
	 * Stays 1 in this class, so every getTasks call asks for the first page of at most PAGESIZE
	 * (100) tasks.
	 */
	private int pageIndex = 1;
	private String mProjectId;
	private String mCompanyId;
	private TaskFilter mTaskFilter;
	private TaskViewData mTaskViewData;

	public ProjectTaskListPresenter(TaskViewData taskViewData) {
		mTaskViewData = taskViewData;
	}

	@Override
	public TaskFilter getTaskFilter() {
		return mTaskFilter;
	}

	@Override
	public void getSubTasks(final Task task, final int position) {
		Observable<List<Task>> task_directChildrens;
		// With no filter the children are requested with sort value 1; otherwise the filter's
		// subTaskSort is used.
		if (mTaskFilter == null) {
			task_directChildrens = mTaskViewData.getDirectChildrenTasks(task, 1);
		} else {
			task_directChildrens = mTaskViewData.getDirectChildrenTasks(task, mTaskFilter.subTaskSort);
		}
		task_directChildrens.compose(RxUtil.<List<Task>>applyAsySchedulers())
										.compose(RxUtil.<List<Task>>loadingView(mView))
										.compose(RxUtil.<List<Task>>error(mView))
										.compose(this.<List<Task>>bindToDestroyEvent())
										.subscribe(new Subscriber<List<Task>>() {

											@Override
											public void onCompleted() {
											}

											@Override
											public void onError(Throwable e) {
											}

											@Override
											public void onNext(List<Task> tasks) {
												// The parent task and its list position are passed
												// back unchanged along with the children.
												mView.addSubTasks(task, tasks, position);
											}
										});
	}

	@Override
	public void getTasks() {
		Observable<ProjectDetail> task_taskListOfProject;
		if (mTaskFilter == null) {
			// With no filter, fixed defaults are sent. With a filter, status, tags, sort, select
			// options, charge ids and filter type come from it, and the other arguments match the
			// unfiltered call.
			task_taskListOfProject = mTaskViewData.getTaskListOfProject(mProjectId, mCompanyId, pageIndex, PAGESIZE, null, 0, null,
																			null, null, 10, null, false, null, false, null, 6, true);
		} else {
			task_taskListOfProject = mTaskViewData.getTaskListOfProject(mProjectId, mCompanyId, pageIndex, PAGESIZE, null, mTaskFilter.status, mTaskFilter.mTagVMList,
																			null, null, mTaskFilter.sort, null, false, mTaskFilter.getSelectOptions(), false, mTaskFilter.mChargeIds, mTaskFilter.filterType, true);
		}
		// If the data layer returns no observable, the method ends without touching the view.
		if(task_taskListOfProject == null) {
			return;
		}
		task_taskListOfProject.compose(RxUtil.<ProjectDetail>applyAsySchedulers())
													.compose(RxUtil.<ProjectDetail>loadingView(mView))
													.compose(RxUtil.<ProjectDetail>error(mView))
													.compose(this.<ProjectDetail>bindToDestroyEvent())
													.subscribe(new Subscriber<ProjectDetail>() {

														@Override
														public void onCompleted() {
														}

														@Override
														public void onError(Throwable e) {
															// Only these two API error codes lead to a dedicated
															// view state; this subscriber does nothing for any
															// other error.
															if (e instanceof APIException && 30002 == ((APIException) e).errorCode) {
																mView.showNoPermission();
															} else if (e instanceof APIException && 30015 == ((APIException) e).errorCode) {
																mView.showTaskNotExist(e);
															}
														}

														@Override
														public void onNext(ProjectDetail projectDetail) {
															mView.loadData(projectDetail);
														}
													});
	}

	@Override
	public void init(String projectId, String companyId) {
		mProjectId = projectId;
		mCompanyId = companyId;
	}

	@Override
	public void onEventProjectFilter(TaskFilter refreshProjectTaskListByFilter) {
		// The filter is stored before reloading so that both getTasks and getSubTasks use it.
		// Passing null restores the default arguments.
		mTaskFilter = refreshProjectTaskListByFilter;
		getTasks();
	}

	@Override
	public void applyToFolderMember() {
		mTaskViewData.applyToBeProjectMember("", mProjectId, mCompanyId).compose(RxUtil.<Void>commonWithDialog(mView))
				.compose(this.<Void>bindToDestroyEvent())
				.subscribe(new Subscriber<Void>() {
					@Override
					public void onCompleted() {
						// Success is reported in onCompleted because the Void stream carries no
						// items. The view is closed after the toast.
						util().toastor().showToast(com.lorbedor.R.string.task_apply_success);
						mView.finishView();
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(Void aVoid) {

					}
				});
	}

}
