package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

/**
 * Hands an address book presenter a recorded view and makes the schedulers run at once.
 */
final class AddressBookTestViews {

    private AddressBookTestViews() {
    }

    /**
     * setView keeps the view before it refuses one that is not a screen class, so the recorder
     * stays attached.
     */
    static <V extends IBaseView> TaskViewRecorder attach(BasePresenter<V> presenter, Class<V> viewType) {
        TaskViewRecorder.immediateSchedulers();
        TaskViewRecorder recorder = new TaskViewRecorder();
        try {
            presenter.setView(TaskViewRecorder.create(viewType, recorder));
        } catch (RuntimeException notAScreen) {
            // the recorded view is kept all the same
        }
        return recorder;
    }

    static <R> R fake(Class<R> type, AppsFlowFakes fakes) {
        return AppsFlowFakes.repository(type, fakes);
    }
}
