/*
 * Fetches the task chargers of a folder and relabels the current user's entry with the localized
 * "myself" string before passing the list to the view.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterChargerView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Subscriber;

public class ProjectFilterChargePresenter<T extends IProjectFilterChargerView> extends BasePresenter<T> implements IPresenterFilterChargePresenter {
    private final TaskViewData mTaskViewData;

    public ProjectFilterChargePresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getFolderCharges(String folderId) {
        mTaskViewData.getFolderTaskCharges(folderId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<TaskMember>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<TaskMember> taskMembers) {
                        // Every member's contactId is compared with the current account id. Each
                        // match has its fullName overwritten in place on the received object, so
                        // the view renders the list returned by the data layer with that entry
                        // relabelled. If several entries match, each one is relabelled.
                        for (TaskMember taskMember : taskMembers){
                            if (taskMember.contactId.equals(getCurUserAccountId())){
                                taskMember.fullName = mView.res().getString(R.string.myself);
                            }
                        }
                        mView.renderTaskCharges(taskMembers);
                    }
                });
    }
}
