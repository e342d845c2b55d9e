package com.lorbedor.presentation.ui.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.camera2.event.EventRefreshRecordCamerList;
import com.lorbedor.presentation.ui.camera2.presenter.Camera2PicListPreviewPresenter;
import com.lorbedor.presentation.ui.camera2.view.ICamera2PicListPreviewView;
import com.lorbedor.presentation.ui.preview.IMGEditActivity;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import in.workarounds.bundler.Bundler;

import java.io.File;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;

/**
 * J73 after the shutter: the pictures taken are paged through, one is deleted, and the rest go
 * to the screen that asked for them; a picture drawn on in the editor (J48) replaces its original;
 * deleting the last goes back to the camera with none left; a picture read for a worksheet comes
 * back with its upload.
 */
@RunWith(RobolectricTestRunner.class)
public class Camera2PicListPreviewActivityTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    /** The asking screen and the camera as the bus sees them. */
    public static class Listener {
        EventOnlyGetCamera2PicList mPictures;
        EventRefreshRecordCamerList mBack;

        @Subscribe
        public void onPictures(EventOnlyGetCamera2PicList event) {
            mPictures = event;
        }

        @Subscribe
        public void onBack(EventRefreshRecordCamerList event) {
            mBack = event;
        }
    }

    private final Listener mListener = new Listener();
    /** Screens opened here leave the app's bus when the test ends, as closed screens do. */
    private final List<ActivityController<?>> mOpened = new ArrayList<>();

    @Before
    public void setUp() {
        MDEventBus.getBus().register(mListener);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> opened : mOpened) {
            opened.destroy();
        }
        MDEventBus.getBus().unregister(mListener);
    }

    private String taken(String name) throws Exception {
        return mFolder.newFile(name).getAbsolutePath();
    }

    private Camera2PicListPreviewActivity open(ArrayList<String> pictures, int index, boolean newFirst) {
        ActivityController<Camera2PicListPreviewActivity> screen = Robolectric.buildActivity(Camera2PicListPreviewActivity.class,
                Bundler.camera2PicListPreviewActivity(pictures, index, Camera2PicListPreviewActivity.CALL_BACK_MODE_ONLY_GET_LIST,
                        Listener.class, "bus-1", 1, newFirst, null, null).intent(RuntimeEnvironment.getApplication()));
        mOpened.add(screen);
        Camera2PicListPreviewActivity activity = screen.setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String title(Camera2PicListPreviewActivity activity) {
        return String.valueOf(((Toolbar) activity.findViewById(R.id.base_toolbar)).getTitle());
    }

    @Test
    public void picturesTakenAreShownDeletedAndHandedToTheAskingScreenNewestFirst() throws Exception {
        String first = taken("1.jpg");
        String second = taken("2.jpg");
        String video = taken("3.mp4");
        Camera2PicListPreviewActivity activity = open(new ArrayList<>(Arrays.asList(first, second, video)), 2, true);
        assertEquals("3/3", title(activity));
        assertEquals("a video cannot be drawn on", View.INVISIBLE, activity.findViewById(R.id.rg_modes).getVisibility());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_delete));
        assertFalse(new File(video).exists());
        assertEquals("2/2", title(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rg_modes).getVisibility());

        activity.findViewById(R.id.tv_upload).performClick();
        assertEquals(Arrays.asList(second, first), mListener.mPictures.piclist);
        assertTrue(mListener.mPictures.check(Listener.class, "bus-1"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPictureDrawnOnInTheEditorTakesItsPlaceInTheList() throws Exception {
        String first = taken("1.jpg");
        Camera2PicListPreviewActivity activity = open(new ArrayList<>(Arrays.asList(first, taken("2.jpg"))), 0, false);

        activity.findViewById(R.id.rb_doodle).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(IMGEditActivity.class.getName(), edit.getComponent().getClassName());
        ActivityController<IMGEditActivity> editor = Robolectric.buildActivity(IMGEditActivity.class, edit);
        mOpened.add(editor);
        editor.setup().get().findViewById(R.id.tv_done).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        String edited = activity.mDataList.get(0);
        assertFalse(first.equals(edited));
        assertTrue(new File(edited).length() > 0);
        assertEquals(2, activity.mDataList.size());
    }

    @Test
    public void deletingTheOnlyPictureGoesBackToTheCameraWithNone() throws Exception {
        Camera2PicListPreviewActivity activity = open(new ArrayList<>(Arrays.asList(taken("1.jpg"))), 0, false);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_delete));

        assertTrue(activity.isFinishing());
        assertEquals("bus-1", mListener.mBack.mId);
        assertTrue(mListener.mBack.mNewList.isEmpty());
        assertNull(mListener.mPictures);
    }

    @Test
    public void aReadPictureComesBackWithItsUploadAndAFailedReadWithNothing() {
        TaskViewRecorder.immediateSchedulers();
        AppsFlowFakes worksheets = new AppsFlowFakes();
        WorkSheetOcrOutData read = new WorkSheetOcrOutData();
        worksheets.answer("getOcrControl", Observable.just(read));
        Camera2PicListPreviewPresenter<ICamera2PicListPreviewView> presenter =
                new Camera2PicListPreviewPresenter<>(
                        new WorksheetViewData(AppsFlowFakes.repository(IWorksheetRepository.class, worksheets), null, null));
        TaskViewRecorder view = new TaskViewRecorder();
        TaskViewRecorder.attach(presenter, ICamera2PicListPreviewView.class, view);
        QiNiuUploadInfo upload = new QiNiuUploadInfo("/tmp/1.jpg", 0);

        presenter.startOcr("ws-1", "c-1", "https://files/1.jpg", upload);

        assertEquals(Arrays.asList("ws-1", "c-1", "https://files/1.jpg"), Arrays.asList(worksheets.argsOfAll("getOcrControl").get(0)));
        Object[] back = view.argsOf("getOcrControlBack");
        assertSame(read, back[0]);
        assertSame(upload, back[1]);

        TaskViewRecorder failed = new TaskViewRecorder();
        TaskViewRecorder.attach(presenter, ICamera2PicListPreviewView.class, failed);
        worksheets.answer("getOcrControl", Observable.<WorkSheetOcrOutData>error(new RuntimeException("no text")));
        presenter.startOcr("ws-1", "c-1", "https://files/2.jpg", upload);
        assertFalse(failed.calls.contains("getOcrControlBack"));
    }
}
