/*
 * Saves a folder's stage configuration. On a true result it broadcasts the new value on the event
 * bus and closes the screen. A false result gets no further action from this presenter, and the
 * view stays open.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventProjectConfig;
import com.lorbedor.presentation.ui.task.view.IProjectConfigView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class ProjectConfigPresenter<T extends IProjectConfigView> extends BasePresenter<T> implements IProjectConfigPresenter {
    private final TaskViewData mTaskViewData;

    public ProjectConfigPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }


    @Override
    public void updateStageConfig(String folderId, final int stageConfig) {
        mTaskViewData.updateFolderStageConfig(folderId, stageConfig)
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.error(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The event carries the stageConfig captured from the call, not a value
                        // from the response. It is posted before finishView is called.
                        if(aBoolean){
                            EventProjectConfig event =  new EventProjectConfig();
                            event.stageConfig = stageConfig;
                            MDEventBus.getBus().post(event);
                            mView.finishView();
                        }
                    }
                });
    }
}
