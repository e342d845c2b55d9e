/*
 * Loads the list of project template types and hands it to the view in a single call. The request
 * passes through RxUtil.common with the view, is bound to the destroy event and is then given
 * RxUtil's async schedulers. SimpleSubscriber supplies the remaining callbacks, and only onNext is
 * overridden.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectTemplateTypeData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.INewAddProjectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class NewAddProjectPresenter<T extends INewAddProjectView> extends BasePresenter<T> implements INewAddProjectPresenter {

    private final TaskViewData mTaskViewData;


    public NewAddProjectPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void loadTemplateType() {
        // Unlike the other presenters here, this one applies the scheduler transformer last, after
        // common and the destroy binding.
        mTaskViewData.getTemplateTypeData()
                .compose(RxUtil.<List<ProjectTemplateTypeData>>common(mView))
                .compose(this.<List<ProjectTemplateTypeData>>bindToDestroyEvent())
                .compose(RxUtil.<List<ProjectTemplateTypeData>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<ProjectTemplateTypeData>>(){
                    @Override
                    public void onNext(List<ProjectTemplateTypeData> projectTemplateTypeDatas) {
                        // The whole list is handed to refreshView at once, including when it is
                        // empty.
                        mView.refreshView(projectTemplateTypeDatas);
                    }
                });
    }
}
