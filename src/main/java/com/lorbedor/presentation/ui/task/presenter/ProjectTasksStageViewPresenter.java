/*
 * Drives a board view of a project in which tasks are grouped by stage. It loads the first page of
 * every stage, pages more tasks into a single stage, edits stages (add, rename, reorder, delete,
 * set owner), moves tasks between stages and creates tasks. getAllTasksOfProject must run before
 * loadMoreByBoard, because it stores the ids that paging reuses. The stored ProjectDetail is what
 * filter events and task creation use to reload. Adding, deleting and reordering stages ask the
 * view to refresh on success, while loads turn each ProjectDetail's stages into
 * PresentationProjectBoard objects through handleProjectDetail.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.content.Context;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;
import com.lorbedor.presentation.ui.task.view.IProjectTasksStageView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ProjectTasksStageViewPresenter<T extends IProjectTasksStageView> extends BasePresenter<T> implements IProjectTasksStageViewPresenter {

	private TaskFilter mTaskFilter;
	/**
	 * Page size per stage. A stage that returns exactly this many tasks is treated as having more,
	 * which drives nextPage and showLoadMore.
	 */
	private static final int PAGESIZE = 20;
	/**
	 * The last ProjectDetail received from getAllTasksOfProject, loadMoreByBoard or
	 * getProjectDetailById; it is null until one of them delivers.
	 */
	private ProjectDetail mProjectDetail;
	private final TaskViewData mTaskViewData;
	private String mProjectId;
	/**
	 * Recorded by getAllTasksOfProject and reused by loadMoreByBoard; both stay null if paging is
	 * attempted first.
	 */
	private String mConpanyId;

	public ProjectTasksStageViewPresenter(TaskViewData taskViewData) {
		mTaskViewData = taskViewData;
	}

	@Override
	@Subscribe
	public void onEventProjectFilter(TaskFilter refreshTaskList) {
		mTaskFilter = refreshTaskList;
		// Before any project has loaded there is nothing to reload, so the filter is only stored
		// and applied to the next request.
		if (mProjectDetail != null) {
			getAllTasksOfProject(mProjectDetail.folder_id, mProjectDetail.project_id);
		}
	}

	@Override
	public void deleteProjectBoard(String projectId, String stageId, int position, String companyId) {
		mTaskViewData.deleteProjectBoard(projectId, stageId, companyId)
										.compose(RxUtil.<Void>applyAsySchedulers())
										.compose(RxUtil.<Void>error(mView))
										.compose(RxUtil.<Void>loadingView(mView))
										.compose(this.<Void>bindToDestroyEvent())
										.subscribe(new Subscriber<Void>() {
											@Override
											public void onCompleted() {
											}

											@Override
											public void onError(Throwable e) {
											}

											@Override
											public void onNext(Void aVoid) {
												mView.refreshData();
											}
										});
	}

	@Override
	public void addProjectBoard(final String projectId, final String name, final int sort, String companyId) {
		mTaskViewData.addProjectBoard(projectId, name, sort, companyId)
										.compose(RxUtil.<ProjectBoard>applyAsySchedulers())
										.compose(RxUtil.<ProjectBoard>error(mView))
										.compose(RxUtil.<ProjectBoard>loadingView(mView))
										.compose(this.<ProjectBoard>bindToDestroyEvent())
										.subscribe(new Subscriber<ProjectBoard>() {
											@Override
											public void onCompleted() {
											}

											@Override
											public void onError(Throwable e) {
											}

											@Override
											public void onNext(ProjectBoard stage) {
												mView.refreshData();
											}
										});
	}

	@Override
	public void modifyProjectBoardName(final int position, String projectId, String projectStageId, final String stageName, String companyId) {
		// The sort sent is the one-based stage position, so position 0 is sent as "1". On success
		// the view gets the new name directly instead of reloading.
		mTaskViewData.modifyProjectBoard(projectId, projectStageId, stageName, String.valueOf(position + 1), companyId)
				.compose(RxUtil.<Void>applyAsySchedulers())
				.compose(RxUtil.<Void>error(mView))
				.compose(RxUtil.<Void>loadingView(mView))
				.compose(this.<Void>bindToDestroyEvent())
				.subscribe(new Subscriber<Void>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(Void aVoid) {
						mView.onModifyBoardNameSuccess(position, stageName);
					}
				});
	}

	@Override
	public void createTask(PresentationProjectBoard projectBoard, TaskCreateOptions options, int pageIndex) {
		mTaskViewData.addTask(options)
				.compose(RxUtil.<Task>applyAsySchedulers())
				.compose(RxUtil.<Task>error(mView))
				.compose(RxUtil.<Task>loadingDialog(mView))
				.compose(this.<Task>bindToDestroyEvent())
				.subscribe(new Subscriber<Task>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(Task task) {
						// The reload below depends on mProjectDetail having been set by an earlier
						// load, since its fields supply the ids.
						mView.taskCreateSuccess(task);

//						add task success refresh list
						getAllTasksOfProject(mProjectDetail.folder_id, mProjectDetail.project_id);
					}
				});
	}

	@Override
	public void modifyProjectBoard(final int oldIndex, final int newIndex, String projectId, String projectStageId, String stageName, String sort, String companyId) {
		mTaskViewData.modifyProjectBoard(projectId, projectStageId, stageName, sort, companyId)
				.compose(RxUtil.<Void>applyAsySchedulers())
				.compose(RxUtil.<Void>error(mView))
				.compose(RxUtil.<Void>loadingView(mView))
				.compose(this.<Void>bindToDestroyEvent())
				.subscribe(new Subscriber<Void>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// On failure both indices go back to the view; on success the whole board
						// is refreshed instead.
						mView.onModifyBoardFailed(oldIndex, newIndex);
					}

					@Override
					public void onNext(Void aVoid) {
						mView.refreshData();
					}
				});
	}

	@Override
	public TaskFilter getTaskFilter() {
		return mTaskFilter;
	}

	@Override
	public void updateTaskStage(String taskId, String boardId, String companyId, String projectId) {
		mTaskViewData.updateTaskStage(taskId, boardId, companyId, projectId)
				.compose(RxUtil.<Boolean>applyAsySchedulers())
				.compose(RxUtil.<Boolean>error(mView))
				.compose(RxUtil.<Boolean>loadingView(mView))
				.compose(this.<Boolean>bindToDestroyEvent())
				.subscribe(new Subscriber<Boolean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						mView.onEditTaskStageFailed();

					}

					@Override
					public void onNext(Boolean isSuccess) {
						// A false result is reported as neither success nor failure; only an error
						// calls onEditTaskStageFailed.
						if (isSuccess) {
							mView.onEditTaskStageSuccess();
						}
					}
				});
	}

	@Override
	public void getAllTasksOfProject(String projectId, String companyId) {
		// Stored before the request is built so that loadMoreByBoard can reuse them.
		mProjectId = projectId;
		mConpanyId = companyId;
		Observable<ProjectDetail> task_taskListOfProject;
		if (mTaskFilter == null) {
			// Always asks for page 1 across all stages, with a null stage argument. With a filter,
			// its status, tags, sort, select options, charge ids and filter type replace the
			// defaults.
			task_taskListOfProject = mTaskViewData.getTaskListOfProject(projectId, companyId, 1, PAGESIZE, null, 0, null, null,
																			null, 10, null, false, null, true, null, 6, true);
		} else {
			task_taskListOfProject = mTaskViewData.getTaskListOfProject(projectId, companyId, 1, PAGESIZE, null, mTaskFilter.status, mTaskFilter.mTagVMList,
																			null, null, mTaskFilter.sort, null, false, mTaskFilter.getSelectOptions(), true, mTaskFilter.mChargeIds, mTaskFilter.filterType, true);
		}
		if(task_taskListOfProject == null) {
			return;
		}
		task_taskListOfProject.compose(RxUtil.<ProjectDetail>applyAsySchedulers())
				.compose(RxUtil.<ProjectDetail>loadingDialog(mView))
				.compose(RxUtil.<ProjectDetail>error(mView))
				.compose(this.<ProjectDetail>bindToDestroyEvent())
				.map(new Func1<ProjectDetail, List<PresentationProjectBoard>>() {
					@Override
					public List<PresentationProjectBoard> call(ProjectDetail projectDetail) {
						mProjectDetail = projectDetail;
						// The map step records the raw response before converting it, so
						// getProjectDetail returns the latest reply.
						return handleProjectDetail(getAppComponent().context(), projectDetail);
					}
				})
				.subscribe(new Subscriber<List<PresentationProjectBoard>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(List<PresentationProjectBoard> boards) {
						for (PresentationProjectBoard board : boards) {
							// A full first page means more tasks may exist. For example, a stage
							// that returns 20 tasks gets nextPage advanced and a load-more
							// control, while one that returns 19 keeps its defaults.
							if (board.tasks.size() == PAGESIZE) {
								board.nextPage++;
								board.showLoadMore = true;
							}
						}
						mView.loadData(boards);
					}
				});
	}

	@Override
	public void loadMoreByBoard(final PresentationProjectBoard projectBoard) {
		Observable<ProjectDetail> task_taskListOfProject;
		if (mTaskFilter == null) {
			// Asks for the board's nextPage, limited to its stage_id, using the same filter rules
			// as the full load.
			task_taskListOfProject = mTaskViewData.getTaskListOfProject(mProjectId, mConpanyId, projectBoard.nextPage, PAGESIZE, projectBoard.stage_id, 0, null, null,
																			null, 10, null, false, null, true, null, 6, true);
		} else {
			task_taskListOfProject = mTaskViewData.getTaskListOfProject(mProjectId, mConpanyId, projectBoard.nextPage, PAGESIZE, projectBoard.stage_id, mTaskFilter.status, mTaskFilter.mTagVMList,
																			null, null, mTaskFilter.sort, null, false, mTaskFilter.getSelectOptions(), true, mTaskFilter.mChargeIds, mTaskFilter.filterType, true);
		}
		if(task_taskListOfProject == null) {
			return ;
		}
		task_taskListOfProject.compose(RxUtil.<ProjectDetail>applyAsySchedulers())
				.compose(RxUtil.<ProjectDetail>loadingDialog(mView))
				.compose(RxUtil.<ProjectDetail>error(mView))
				.compose(this.<ProjectDetail>bindToDestroyEvent())
				.map(new Func1<ProjectDetail, List<PresentationProjectBoard>>() {
					@Override
					public List<PresentationProjectBoard> call(ProjectDetail projectDetail) {
						// mProjectDetail is replaced by this paged response, so getProjectDetail
						// and later filter reloads read from it.
						mProjectDetail = projectDetail;
						return handleProjectDetail(getAppComponent().context(), projectDetail);
					}
				})
				.subscribe(new Subscriber<List<PresentationProjectBoard>>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onNext(List<PresentationProjectBoard> boards) {
						for (PresentationProjectBoard board : boards) {
							// Only the returned stage that matches the requested board is applied,
							// and the caller's board object is updated in place.
							if (projectBoard.stage_id.equals(board.stage_id) ) {
								if (board.tasks.size() == PAGESIZE) {
									projectBoard.nextPage++;
									projectBoard.showLoadMore = true;
								} else {
									// A short page, for example 7 of 20, hides the load-more
									// control for this stage and leaves nextPage where it is.
									projectBoard.showLoadMore = false;
								}
								// The view gets both the existing board, with its paging state
								// updated, and the freshly loaded board holding the new page.
								mView.loadOneBoardData(projectBoard, board);
							}
						}
					}
				});
	}

	@Override
	public void setStageOwner(String folderID, final String stageID, final String ownerId) {
		mTaskViewData.setStageOwner(folderID, stageID, ownerId)
				.compose(RxUtil.<Boolean>commonWithDialog(mView))
				.compose(this.<Boolean>bindToDestroyEvent())
				.subscribe(new SimpleSubscriber<Boolean>() {
					@Override
					public void onNext(Boolean aBoolean) {
						// Only a true result updates the view; false is ignored.
						if(aBoolean) {
							mView.setStageOwnerSuccess(stageID, ownerId);
						}
							
					}
				});
	}

	@Override
	public ProjectDetail getProjectDetail() {
		return mProjectDetail;
	}

	private List<PresentationProjectBoard> handleProjectDetail(Context context, ProjectDetail projectDetail) {
		List<ProjectBoard> rawDatas = projectDetail.stages;
		List<PresentationProjectBoard> boards = new ArrayList<>();
		// If stages is null, no boards are produced.
		if(rawDatas != null && rawDatas.size() == 1 && rawDatas.get(0).stage_name.equals(context.getString(com.lorbedor.R.string.task_drop_down_list_processing)) && (rawDatas.get(0).tasks == null || rawDatas.get(0).tasks.size() == 0)) {
			boards.add(new PresentationProjectBoard(rawDatas.get(0)));
		} else if (rawDatas != null) {
			for (ProjectBoard projectBoard : projectDetail.stages) {boards.add(new PresentationProjectBoard(projectBoard));}
		}

		return boards;
	}

	@Override
	public void getProjectDetailById(String projectId) {
		mTaskViewData.getProjectDetailById(projectId)
										.compose(RxUtil.<ProjectDetail>applyAsySchedulers())
										.compose(RxUtil.<ProjectDetail>error(mView))
										.compose(RxUtil.<ProjectDetail>loadingView(mView))
										.compose(this.<ProjectDetail>bindToDestroyEvent())
										.subscribe(new Subscriber<ProjectDetail>() {

											@Override
											public void onCompleted() {
											}

											@Override
											public void onError(Throwable e) {
											}

											@Override
											public void onNext(ProjectDetail projectDetail) {
												// Stored so that getProjectDetail and later reloads
												// use this project's data; the view then updates its
												// stage configuration from it.
												mProjectDetail = projectDetail;
												mView.updateStageConfig(projectDetail);
											}
										});
	}
}
