package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

/**
 * Hands a presenter a recorded view and runs the schedulers at once.
 */
public final class MineMiscTestViews {

    private MineMiscTestViews() {
    }

    /**
     * setView keeps the view before it refuses one that is not a screen class.
     */
    public static <V extends IBaseView> TaskViewRecorder attach(BasePresenter<V> presenter, Class<V> viewType) {
        TaskViewRecorder.immediateSchedulers();
        TaskViewRecorder recorder = new TaskViewRecorder();
        try {
            presenter.setView(TaskViewRecorder.create(viewType, recorder));
        } catch (RuntimeException notAScreen) {
            // the recorded view is kept all the same
        }
        return recorder;
    }
}
