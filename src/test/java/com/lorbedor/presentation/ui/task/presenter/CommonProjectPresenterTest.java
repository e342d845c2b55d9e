/*
 * Creates three projects in company c0000001 through the task view data, then hides one and
 * archives another. A recorded view is attached to the presenter, and the test checks what each
 * page call hands to setData. Every presenter call is followed by SignedInApp.idle() before the
 * recorder is read. The third project must show on neither page.
 */
package com.lorbedor.presentation.ui.task.presenter;

import static org.junit.Assert.assertEquals;

import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.ICommonProjectView;

import java.util.List;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Through the server stand-in: a company's page of hidden projects lists the projects the
 * user hid, and its page of archived projects the archived ones.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonProjectPresenterTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void hiddenAndArchivedProjectsAreListedOnTheirPages() throws Exception {
        TaskViewData viewData = new TaskViewData(app.component.taskRepository(), app.component.discussionRepository(), app.component.globalEntity());
        // Only the folder id of each created project is kept, for the hide and archive calls. The
        // third project stays plain, to show that it is left out of both pages.
        String hidden = viewData.createProject("Old plans", null, 0, null, "c0000001", null, null).toBlocking().single().folder_id;
        String archived = viewData.createProject("Last year", null, 0, null, "c0000001", null, null).toBlocking().single().folder_id;
        viewData.createProject("This year", null, 0, null, "c0000001", null, null).toBlocking().single();
        // The blocking subscribe waits until each flag is applied before the presenter asks for
        // the pages.
        viewData.makeProjectHidden(hidden, true, null).toBlocking().subscribe();
        viewData.makeProjectArchived(archived, true, null).toBlocking().subscribe();

        TaskViewRecorder recorder = new TaskViewRecorder();
        CommonProjectPresenter<ICommonProjectView> presenter = new CommonProjectPresenter<>(viewData);
        TaskViewRecorder.attach(presenter, ICommonProjectView.class, recorder);
        presenter.getHiddenProject("c0000001");
        SignedInApp.idle();
        assertEquals("Old plans", only(recorder));
        presenter.getFieldProject("c0000001");
        SignedInApp.idle();
        assertEquals("Last year", only(recorder));
    }

    @SuppressWarnings("unchecked")
    private static String only(TaskViewRecorder recorder) {
        // The first argument of the latest setData call is the list shown. argsOf reads the last
        // call of that name, so after the second page call this is the archived list.
        List<Project> shown = (List<Project>) recorder.argsOf("setData")[0];
        assertEquals(1, shown.size());
        return shown.get(0).folder_name;
    }
}
