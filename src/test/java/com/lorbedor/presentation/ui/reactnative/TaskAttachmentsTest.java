package com.lorbedor.presentation.ui.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.net.task.ITaskService;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Through the server stand-in: on a task's attachment screen two picked files upload, an empty
 * one is refused, the uploaded ones show as done beside the add tile, one is deleted before
 * leaving, and leaving adds the rest to the task, whose attachments then serve the same bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskAttachmentsTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedFilesUploadAndJoinTheTask() throws Exception {
        String token = app.component.globalEntity().getToken();
        ITaskService tasks = app.component.retrofit().create(ITaskService.class);
        Task task = tasks.addTask(token, "c0000001", "Site visit", "a0000001", "", null, null, null, 0, null, null,
                false, null, null, null, null, false).toBlocking().single();

        AttachmentUploadActivity screen = app.open(AttachmentUploadActivity.class, Bundler.attachmentUploadActivity(true, true)
                .mUploadedList(new ArrayList<>()).mCanEdit(true).mTaskId(task.task_id)
                .mClass(NewTaskDetailCheckListActivity.class).mType(AttachmentUploadActivity.Type.Task_Attachments)
                .intent(RuntimeEnvironment.getApplication()));
        for (String[] file : new String[][]{{"empty.txt", ""}, {"minutes.txt", "the minutes"}, {"draft.txt", "a draft"},
                {"photo.txt", "kept"}}) {
            pick(file[0], file[1]);
        }
        List<String> listed = new ArrayList<>();
        for (AttachmentUploadInfo info : screen.mPresenter.getData()) {
            listed.add(info.filename + " " + info.status);
        }
        Collections.sort(listed);
        assertEquals("[draft 1, minutes 1, photo 1]", listed.toString());
        // On the grid the add tile comes first, and each file once up shows no percentage left on it
        List<View> cells = SignedInApp.shown((RecyclerView) screen.findViewById(R.id.recycler_view));
        assertEquals(4, cells.size());
        for (View file : cells.subList(1, 4)) {
            assertFalse(file.findViewById(R.id.tv_uploading_text).isShown());
        }
        SignedInApp.tap(cells.get(0));
        SignedInApp.idle();
        assertTrue(screen.getSupportFragmentManager().getFragments().toString(),
                screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SelectFileV4Fragment));
        sheetReadable(screen);

        for (AttachmentUploadInfo info : screen.mPresenter.getData()) {
            info.isSelected = info.filename.equals("draft");
        }
        screen.mPresenter.deleteSelected();
        screen.onBackPressed();
        SignedInApp.idle();
        assertTrue(screen.isFinishing());

        List<String> kept = new ArrayList<>();
        for (TaskpreviewImagesModel file : tasks.getTaskAttachmentsNew(token, task.task_id).toBlocking().single()) {
            try (InputStream in = new URL(file.original_file_full_path).openStream()) {
                kept.add(file.file_name + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        Collections.sort(kept);
        assertEquals("[minutes.txt the minutes, photo.txt kept]", kept.toString());
    }

    /**
     * The file picker's sheet as a user reads it over the screen that opened it: a panel of its own
     * under its words (none of them over the screen's words), its "Original" box with its words,
     * and its tiles ("Take photo", "Record video", ...) apart, each tile's words ending before the
     * next tile's begin.
     */
    public static void sheetReadable(FragmentActivity screen) throws InterruptedException {
        SignedInApp.idle();
        SelectFileV4Fragment sheet = (SelectFileV4Fragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectFileV4Fragment).findFirst().get();
        assertEquals("[]", SignedInApp.wordsOverWords(screen.getWindow().getDecorView(), sheet.getDialog().getWindow().getDecorView()).toString());
        // the box for sending pictures as they are shows its words
        assertTrue(SignedInApp.shownWords(sheet.getDialog().getWindow().getDecorView()).contains(screen.getString(R.string.original_image)));
        List<View> tiles = SignedInApp.shown((RecyclerView) sheet.getView().findViewById(R.id.recyclerView_camera));
        assertTrue(tiles.size() > 1);
        for (int i = 1; i < tiles.size(); i++) {
            TextView before = tiles.get(i - 1).findViewById(R.id.tv_label);
            TextView after = tiles.get(i).findViewById(R.id.tv_label);
            int[] left = new int[2];
            int[] right = new int[2];
            before.getLocationOnScreen(left);
            after.getLocationOnScreen(right);
            assertTrue("'" + before.getText() + "' runs into '" + after.getText() + "'", left[0] + before.getWidth() < right[0]);
        }
    }

    /** As the file picker hands a local file to the screen. */
    private static void pick(String name, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        MDEventBus.getBus().post(new FileSelectResultEvent(file.getPath(), AttachmentUploadActivity.class, null));
        for (int i = 0; i < 5; i++) {
            SignedInApp.idle();
        }
    }
}
