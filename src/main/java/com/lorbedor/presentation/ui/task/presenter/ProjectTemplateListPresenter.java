/*
 * Fetches the project templates for a template class and hands the list to the view's loadData.
 * The request passes through RxUtil.common, the async schedulers and bindToDestroyEvent before
 * reaching a SimpleSubscriber, which overrides only onNext.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectTemplateListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class ProjectTemplateListPresenter<T extends IProjectTemplateListView> extends BasePresenter<T> implements IProjectTemplateListPresenter {

	private final TaskViewData mTaskViewData;

	public ProjectTemplateListPresenter(TaskViewData taskViewData) {
		mTaskViewData = taskViewData;
	}


	@Override
	public void getTemplates(String tclass) {
		mTaskViewData.getProjectTemplate(tclass)
										.compose(RxUtil.<List<ProjectTemplate>>common(mView))
										.compose(RxUtil.<List<ProjectTemplate>>applyAsySchedulers())
										.compose(this.<List<ProjectTemplate>>bindToDestroyEvent())
										.subscribe(new SimpleSubscriber<List<ProjectTemplate>>() {
											@Override
											public void onNext(List<ProjectTemplate> templates) {
												mView.loadData(templates);
											}
										});
	}
}
