package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.presentation.ui.login.LoginActivityTest;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Through the server stand-in: the board shows the project's stages with their tasks; a stage
 * added on the board and a task moved to another stage show when it opens again; a name typed
 * and cancelled is not added as the next task when Add is pressed with none; a blank
 * project's board has its one named stage; the project's
 * task search finds a task by a word of its name, and nothing for a word no task has.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectBoardTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private ProjectTaskStageViewActivity board(String project, String company) throws InterruptedException {
        return app.open(ProjectTaskStageViewActivity.class, Bundler.projectTaskStageViewActivity(project, company).intent(app.component.context()));
    }

    /** Types the word in the search field, then submits it; the texts on the screen. */
    private static List<String> search(ProjectTaskListSearchActivity screen, String word) throws InterruptedException {
        SearchView query = screen.findViewById(R.id.search_view);
        query.setQuery(word, false);
        SignedInApp.idle();
        query.setQuery(word, true);
        SignedInApp.idle();
        return TaskFixtures.texts(screen, 0);
    }

    @Test
    public void stagesTasksAndSearchFollowWhatTheBoardSends() throws Exception {
        TaskViewData tasks = TaskFixtures.tasks(app);
        String company = TaskFixtures.company(app).companyId;
        ProjectDetail project = new ProjectDetail();
        project.folder_id = tasks.createProject("Spring release", null, 0, null, company, "tp1", null).toBlocking().single().folder_id;
        Task moved = null;
        for (String title : new String[]{"Write the notes", "Book the hall"}) {
            TaskCreateOptions options = new TaskCreateOptions();
            options.title = title;
            options.folder = project;
            moved = tasks.addTask(options).toBlocking().single();
        }
        ProjectTaskStageViewActivity board = board(project.folder_id, company);
        assertEquals(Arrays.asList("Plan（2）", "Build（0）", "Ship（0）"), TaskFixtures.texts(board, R.id.tv_item_stage_title));

        board.mPresenter.addProjectBoard(project.folder_id, "Review", 4, company);
        LoginActivityTest.until(() -> tasks.getProjectBoardsById(project.folder_id, company).toBlocking().single().size() == 4);
        List<ProjectBoard> stages = tasks.getProjectBoardsById(project.folder_id, company).toBlocking().single();
        board.mPresenter.updateTaskStage(moved.task_id, stages.get(1).stage_id, company, project.folder_id);
        String movedId = moved.task_id;
        LoginActivityTest.until(() -> stages.get(1).stage_id.equals(app.record("tasks", movedId).get("stage_id").getAsString()));
        assertEquals(Arrays.asList("Plan（1）", "Build（1）", "Ship（0）", "Review（0）"),
                TaskFixtures.texts(board(project.folder_id, company), R.id.tv_item_stage_title));

        // a blank project starts with the one stage the app names for tasks in progress
        String blank = tasks.createProject("Notes", null, 0, null, company, null, null).toBlocking().single().folder_id;
        ProjectTaskStageViewActivity notes = board(blank, company);
        assertEquals(Collections.singletonList(board.getString(R.string.task_drop_down_list_processing) + "（0）"),
                TaskFixtures.texts(notes, R.id.tv_item_stage_title));
        // the top bar's exit shows its image and, touched, leaves the board
        assertNotNull(((ImageView) notes.findViewById(R.id.iv_exit)).getDrawable());
        SignedInApp.touch(notes.findViewById(R.id.iv_exit));
        assertTrue(notes.isFinishing());

        ProjectTaskListSearchActivity search = app.open(ProjectTaskListSearchActivity.class,
                Bundler.projectTaskListSearchActivity(project.folder_id, company).intent(app.component.context()));
        List<String> found = search(search, "hall");
        assertTrue(found.toString(), found.contains("Book the hall") && !found.contains("Write the notes"));
        assertFalse(search(search, "zebra").contains("Book the hall"));
    }

    @Test
    public void aCancelledNameIsNotAddedAsTheNextTask() throws Exception {
        TaskViewData tasks = TaskFixtures.tasks(app);
        String company = TaskFixtures.company(app).companyId;
        String project = tasks.createProject("Spring release", null, 0, null, company, "tp1", null).toBlocking().single().folder_id;
        ProjectTaskStageViewActivity board = board(project, company);
        SignedInApp.touch(board.findViewById(R.id.rl_item_stage_add_task));
        ((EditText) board.findViewById(R.id.et_task_name)).setText("Book the hall");
        SignedInApp.touch(board.findViewById(R.id.tv_cancel));
        // a new name field, left empty: Add asks for a name and the stage stays empty
        SignedInApp.touch(board.findViewById(R.id.rl_item_stage_add_task));
        SignedInApp.touch(board.findViewById(R.id.tv_add));
        SignedInApp.idle();
        List<String> shown = TaskFixtures.texts(board, 0);
        assertTrue(shown.toString(), shown.contains(board.getString(R.string.add_task_name_warn)));
        assertEquals(Arrays.asList("Plan（0）", "Build（0）", "Ship（0）"), TaskFixtures.texts(board(project, company), R.id.tv_item_stage_title));
    }
}
