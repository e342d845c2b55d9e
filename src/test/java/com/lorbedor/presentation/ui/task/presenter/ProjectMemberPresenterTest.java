package com.lorbedor.presentation.ui.task.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.IProjectMemberView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * J36: members picked for a project go to the server as one comma-separated id list, and once
 * accepted the member list is redrawn with them as full members (type 1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProjectMemberPresenterTest {

    private final TaskViewRecorder mRecorder = new TaskViewRecorder();
    private String[] mSent;

    private final TaskViewData mViewData = new TaskViewData(null, null, null) {
        @Override
        public Observable<Void> addProjectMember(String ids, String projectId, String companyId) {
            mSent = new String[]{ids, projectId, companyId};
            return Observable.just(null);
        }
    };

    private ProjectMemberPresenter<IProjectMemberView> mPresenter;

    @Before
    public void setUp() {
        TaskViewRecorder.immediateSchedulers();
        mPresenter = new ProjectMemberPresenter<>(mViewData);
        TaskViewRecorder.attach(mPresenter, IProjectMemberView.class, mRecorder);
    }

    private static Contact contact(String id) {
        Contact c = new Contact();
        c.contactId = id;
        return c;
    }

    @Test
    public void pickedMembersAreSentTogetherAndShownAsMembers() {
        mPresenter.addMember(Arrays.asList(contact("a"), contact("b")), "p1", "c1");

        assertArrayEquals(new String[]{"a,b", "p1", "c1"}, mSent);
        @SuppressWarnings("unchecked")
        List<ProjectMember> shown = (List<ProjectMember>) mRecorder.argsOf("refreshMembers")[0];
        assertEquals(2, shown.size());
        assertEquals(1, shown.get(0).member_type);
        assertEquals("b", shown.get(1).contactId);
    }
}
