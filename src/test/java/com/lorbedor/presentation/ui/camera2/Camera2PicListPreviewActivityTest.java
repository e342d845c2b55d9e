/*
 * Tests the preview screen shown after pictures are taken, watching its results on the app's event
 * bus. A Listener registered before each test keeps the last event of each kind: the list handed
 * back, the return to the camera, and an upload result. Each intent carries Listener.class and an
 * id string that come back in the events, and check compares them, so a test can tell that an
 * event was meant for it. The pictures are empty or small files in a TemporaryFolder, and tearDown
 * destroys every controller added to mOpened before the listener leaves the bus.
 */
package com.lorbedor.presentation.ui.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.camera2.event.EventRefreshRecordCamerList;
import com.lorbedor.presentation.ui.camera2.event.EventWorkSheetAttachmentUpload;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.preview.IMGEditActivity;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * After the shutter: the pictures taken are paged through, one is deleted, and the rest go
 * to the screen that asked for them; a picture drawn on in the editor replaces its original;
 * deleting the last goes back to the camera with none left; a picture to read goes up to the server
 * stand-in and waits for its reader.
 */
@RunWith(RobolectricTestRunner.class)
public class Camera2PicListPreviewActivityTest {

    /**
     * TemporaryFolder deletes the files it made after each test.
     */
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @Rule
    public SignedInApp app = new SignedInApp();

    /** The asking screen and the camera as the bus sees them. */
    public static class Listener {
        /**
         * Each field holds only the latest event of its kind and stays null until one is posted,
         * which tests use to prove none was sent.
         */
        EventOnlyGetCamera2PicList mPictures;
        EventRefreshRecordCamerList mBack;
        EventWorkSheetAttachmentUpload mUploaded;

        @Subscribe
        public void onPictures(EventOnlyGetCamera2PicList event) {
            mPictures = event;
        }

        @Subscribe
        public void onBack(EventRefreshRecordCamerList event) {
            mBack = event;
        }

        @Subscribe
        public void onUploaded(EventWorkSheetAttachmentUpload event) {
            mUploaded = event;
        }
    }

    private final Listener mListener = new Listener();
    /** Screens opened here leave the app's bus when the test ends, as closed screens do. */
    private final List<ActivityController<?>> mOpened = new ArrayList<>();

    @Before
    public void setUp() {
        // Registered before the screen is built, so events posted while it opens are caught too.
        MDEventBus.getBus().register(mListener);
    }

    @After
    public void tearDown() {
        // Only controllers added to mOpened are destroyed here; screens opened through app.open
        // are not in the list.
        for (ActivityController<?> opened : mOpened) {
            opened.destroy();
        }
        MDEventBus.getBus().unregister(mListener);
    }

    /**
     * newFile creates an empty file, so a test writes content itself when it needs some.
     */
    private String taken(String name) throws Exception {
        return mFolder.newFile(name).getAbsolutePath();
    }

    /**
     * Builds the screen in the list-only callback mode, addressed to Listener.class and bus-1 with
     * mode 1; newFirst decides the order of the list handed back. setup runs the activity through
     * create, start and resume, and idling the main looper finishes posted layout work before any
     * assertion.
     */
    private Camera2PicListPreviewActivity open(ArrayList<String> pictures, int index, boolean newFirst) {
        ActivityController<Camera2PicListPreviewActivity> screen = Robolectric.buildActivity(Camera2PicListPreviewActivity.class,
                Bundler.camera2PicListPreviewActivity(pictures, index, Camera2PicListPreviewActivity.CALL_BACK_MODE_ONLY_GET_LIST,
                        Listener.class, "bus-1", 1, newFirst, null, null).intent(RuntimeEnvironment.getApplication()));
        mOpened.add(screen);
        Camera2PicListPreviewActivity activity = screen.setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * String.valueOf turns a null title into text instead of throwing.
     */
    private static String title(Camera2PicListPreviewActivity activity) {
        return String.valueOf(((Toolbar) activity.findViewById(R.id.base_toolbar)).getTitle());
    }

    @Test
    public void picturesTakenAreShownDeletedAndHandedToTheAskingScreenNewestFirst() throws Exception {
        String first = taken("1.jpg");
        String second = taken("2.jpg");
        String video = taken("3.mp4");
        // Index 2 opens on the video, the third of three items, hence 3/3.
        Camera2PicListPreviewActivity activity = open(new ArrayList<>(Arrays.asList(first, second, video)), 2, true);
        assertEquals("3/3", title(activity));
        // The drawing modes are hidden only for a video.
        assertEquals("a video cannot be drawn on", View.INVISIBLE, activity.findViewById(R.id.rg_modes).getVisibility());

        // Deleting removes the file from disk and from the list; the title becomes 2/2 on the
        // second picture, which can be drawn on.
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        assertFalse(new File(video).exists());
        assertEquals("2/2", title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rg_modes).getVisibility());

        SignedInApp.tap(activity.findViewById(R.id.tv_upload));
        // With newFirst true the remaining list comes back reversed, second before first.
        assertEquals(Arrays.asList(second, first), mListener.mPictures.piclist);
        assertTrue(mListener.mPictures.check(Listener.class, "bus-1"));
        // Handing the list on also closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPictureDrawnOnInTheEditorTakesItsPlaceInTheList() throws Exception {
        String first = taken("1.jpg");
        Camera2PicListPreviewActivity activity = open(new ArrayList<>(Arrays.asList(first, taken("2.jpg"))), 0, false);

        // Robolectric records the started intent without launching anything, so the editor is
        // built by hand from that intent.
        SignedInApp.touch(activity.findViewById(R.id.rb_doodle));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(IMGEditActivity.class.getName(), edit.getComponent().getClassName());
        ActivityController<IMGEditActivity> editor = Robolectric.buildActivity(IMGEditActivity.class, edit);
        mOpened.add(editor);
        IMGEditActivity edits = editor.setup().get();
        ShadowLooper.idleMainLooper();
        SignedInApp.tap(edits.findViewById(R.id.tv_done));
        // Advances the main looper clock 300 ms so tasks the done button posts with a delay run
        // before the list is read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        // The edited picture is a new non-empty file at index 0, and the list keeps its two
        // entries.
        String edited = activity.mDataList.get(0);
        assertFalse(first.equals(edited));
        assertTrue(new File(edited).length() > 0);
        assertEquals(2, activity.mDataList.size());
    }

    @Test
    public void deletingTheOnlyPictureGoesBackToTheCameraWithNone() throws Exception {
        // A single picture, so deleting it empties the list.
        Camera2PicListPreviewActivity activity = open(new ArrayList<>(Arrays.asList(taken("1.jpg"))), 0, false);

        shadowOf(activity).clickMenuItem(R.id.menu_delete);

        assertTrue(activity.isFinishing());
        // Only the back-to-camera event is posted, with the screen's id and an empty list; no list
        // is handed to the asking screen.
        assertEquals("bus-1", mListener.mBack.mId);
        assertTrue(mListener.mBack.mNewList.isEmpty());
        assertNull(mListener.mPictures);
    }

    /**
     * Read by the OCR host (which refuses a file that is no picture): the picture goes up to the server
     * stand-in and is handed to the host, and the screen closes once the host answers; read by the server for a
     * field (which it cannot without that host), nothing comes back and the screen stays.
     */
    @Test
    public void aPictureToReadGoesUpAndWaitsForTheReader() throws Exception {
        // Text is written so the file is non-empty and can be uploaded, yet is no picture.
        String card = taken("card.jpg");
        Files.write(Paths.get(card), "a business card".getBytes(StandardCharsets.UTF_8));
        // Both screens use the same file but different UI modes; the id "scan-" plus the mode
        // keeps their events apart.
        Camera2PicListPreviewActivity host = reader(card, Camera2PicListPreviewActivity.UI_MODE_OCR);
        Camera2PicListPreviewActivity server = reader(card, Camera2PicListPreviewActivity.UI_MODE_ATTACHMENT_CAMERA2);
        // Polls up to 20 idles, stopping early once the host-read screen finishes.
        for (int i = 0; i < 20 && !host.isFinishing(); i++) {
            SignedInApp.idle();
        }
        assertTrue(host.isFinishing());
        assertFalse(server.isFinishing());
        // Neither read mode posts a list to the asking screen.
        assertNull(mListener.mPictures);
    }

    /** Pictures for a field go up one by one; each is handed on with the server's address joined to its key. */
    @Test
    public void anUploadedPictureIsHandedOnAtItsServerAddress() throws Exception {
        String kept = taken("kept.jpg");
        Files.write(Paths.get(kept), "a picture".getBytes(StandardCharsets.UTF_8));
        // The upload callback mode uses id bus-2, so its event is told apart from the list-mode
        // ones.
        Camera2PicListPreviewActivity screen = app.open(Camera2PicListPreviewActivity.class, Bundler.camera2PicListPreviewActivity(
                new ArrayList<>(Arrays.asList(kept)), 0, Camera2PicListPreviewActivity.CALL_BACK_UPLOAD, Listener.class,
                "bus-2", 1, false, null, null).intent(RuntimeEnvironment.getApplication()));
        SignedInApp.tap(screen.findViewById(R.id.tv_upload));
        for (int i = 0; i < 20 && !screen.isFinishing(); i++) {
            SignedInApp.idle();
        }
        assertTrue(screen.isFinishing());
        // This event's check takes the id first and the class second, the other way round from the
        // list event's check.
        assertTrue(mListener.mUploaded.check("bus-2", Listener.class));
        AttachmentUploadInfo up = mListener.mUploaded.mAttachmentUploadInfos.get(0);
        assertEquals(1, up.status);
        // The address joins server and key with exactly one slash: server "s" and key "k" give
        // "s/k", and server "s/" gives "s/k" too.
        assertEquals(up.server + (up.server.endsWith("/") ? "" : "/") + up.key, up.thumbnailFullPath);
    }

    /**
     * Opens a list-only screen in the given mode for the worksheet "ws-visits" and taps upload at
     * once, returning without waiting for the reader.
     */
    private Camera2PicListPreviewActivity reader(String picture, int mode) throws InterruptedException {
        Camera2PicListPreviewActivity screen = app.open(Camera2PicListPreviewActivity.class, Bundler.camera2PicListPreviewActivity(
                new ArrayList<>(Arrays.asList(picture)), 0, Camera2PicListPreviewActivity.CALL_BACK_MODE_ONLY_GET_LIST, Listener.class,
                "scan-" + mode, mode, false, "ws-visits", null).intent(RuntimeEnvironment.getApplication()));
        SignedInApp.tap(screen.findViewById(R.id.tv_upload));
        return screen;
    }
}
