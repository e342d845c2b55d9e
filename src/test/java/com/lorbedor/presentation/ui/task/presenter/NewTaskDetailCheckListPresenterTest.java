package com.lorbedor.presentation.ui.task.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J33: ticking a check item sends its new status through the task view data; the screen hears
 * whether the server took it together with the status asked for, so a refused or failed request
 * puts the box back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewTaskDetailCheckListPresenterTest {

    private final TaskViewRecorder mRecorder = new TaskViewRecorder();
    private Object[] mStatusRequest;
    private Observable<Boolean> mAnswer;

    private final TaskViewData mViewData = new TaskViewData(null, null, null) {
        @Override
        public Observable<Boolean> updateCheckItemStatus(String checkItemId, boolean check) {
            mStatusRequest = new Object[]{checkItemId, check};
            return mAnswer;
        }
    };

    private NewTaskDetailCheckListPresenter<INewTaskDetailCheckListView> mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mPresenter = new NewTaskDetailCheckListPresenter<>(mViewData, null, null);
        TaskViewRecorder.attach(mPresenter, INewTaskDetailCheckListView.class, mRecorder);
    }

    @Test
    public void tickedItemIsSentAndAccepted() {
        mAnswer = Observable.just(true);

        mPresenter.updateCheckItemStatus("item3", true);

        assertArrayEquals(new Object[]{"item3", true}, mStatusRequest);
        assertArrayEquals(new Object[]{true, true}, mRecorder.argsOf("updateCheckItemStatus"));
    }

    @Test
    public void refusedOrFailedTickReportsTheRequestedStatusAsNotSaved() {
        mAnswer = Observable.just(false);
        mPresenter.updateCheckItemStatus("item3", false);
        assertArrayEquals(new Object[]{false, false}, mRecorder.argsOf("updateCheckItemStatus"));

        mAnswer = Observable.error(new APIException("offline"));
        mPresenter.updateCheckItemStatus("item3", true);
        assertArrayEquals(new Object[]{false, true}, mRecorder.argsOf("updateCheckItemStatus"));
        assertEquals(2, mRecorder.calls.stream().filter("updateCheckItemStatus"::equals).count());
    }
}
