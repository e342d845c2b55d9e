package com.lorbedor.presentation.ui.task.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.ICommonProjectView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * J35: the hidden projects page of a company lists what the task view data returns for that
 * company.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonProjectPresenterTest {

    private final TaskViewRecorder mRecorder = new TaskViewRecorder();
    private final List<Project> mHidden = new ArrayList<>();
    private String mAskedCompany;

    private final TaskViewData mViewData = new TaskViewData(null, null, null) {
        @Override
        public Observable<List<Project>> getHiddenProjectsById(String companyId) {
            mAskedCompany = companyId;
            return Observable.just(mHidden);
        }
    };

    private CommonProjectPresenter<ICommonProjectView> mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mPresenter = new CommonProjectPresenter<>(mViewData);
        TaskViewRecorder.attach(mPresenter, ICommonProjectView.class, mRecorder);
    }

    @Test
    public void hiddenProjectsOfTheCompanyAreListed() {
        mHidden.add(new Project());

        mPresenter.getHiddenProject("company1");

        assertEquals("company1", mAskedCompany);
        assertSame(mHidden, mRecorder.argsOf("setData")[0]);
    }
}
