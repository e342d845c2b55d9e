/*
 * Exercises Camera2RecordActivity with a camera added to the shadow of Robolectric's
 * CameraManager. The first part turns on the user and time watermark in PhotoSticketConfigActivity
 * and checks the camera's watermark text. It then takes three pictures with 2 as the builder's
 * second argument and parses the preview intent to find two. The second part opens the screen with
 * 2 as its last argument instead of 1, records briefly, and checks the EventVideoRecordEnd the
 * test object receives. The open helper prepares each screen by giving its TextureView a surface
 * and calling its listener by hand.
 */
package com.lorbedor.presentation.ui.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraManager;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * With a camera on the device (Robolectric's camera plays it), signed in through the stand-in:
 * the sticker settings turn on the user and time watermark, which the camera shows and draws on
 * its pictures; two pictures are taken and a third is refused over the caller's limit, the two go
 * to the picture preview; where the caller offers video, a recording is started and stopped and
 * handed to the asking screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTakeTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /**
     * Every video event is kept, so the single-event count can be asserted.
     */
    private final List<EventVideoRecordEnd> mVideos = new ArrayList<>();

    @Subscribe
    public void onVideo(EventVideoRecordEnd event) {
        mVideos.add(event);
    }

    @Test
    public void picturesBearTheWatermarkAndAVideoIsRecorded() throws Exception {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // Registers camera id 0 with default characteristics, so the screen finds a camera to
        // open.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());

        Camera2RecordActivity camera = open(Bundler.camera2RecordActivity(0, 2, NewSendPostActivity.class, "post-1", 1));
        // With 1 as its last argument the screen hides the photo/video switch.
        assertEquals(View.GONE, camera.findViewById(R.id.ll_change_photo_or_video).getVisibility());
        SignedInApp.tap(camera.findViewById(R.id.iv_photo_sticker));
        // The sticker screen is built from the intent the camera started, since Robolectric does
        // not launch it.
        ActivityController<PhotoSticketConfigActivity> stickers = Robolectric.buildActivity(PhotoSticketConfigActivity.class,
                shadowOf(camera).getNextStartedActivity()).setup();
        SignedInApp.idle();
        SignedInApp.touch(stickers.get().findViewById(R.id.sw_user));
        SignedInApp.touch(stickers.get().findViewById(R.id.sw_time));
        SignedInApp.tap(stickers.get().findViewById(R.id.iv_close));
        assertTrue(stickers.get().isFinishing());
        // The sticker screen is taken through pause, stop and destroy so it does not outlive its
        // part of the test.
        stickers.pause().stop().destroy();
        // Today's date in the yyyy-MM-dd pattern of the default locale; the watermark should begin
        // with the user's name, two spaces and this date.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String mark = ((TextView) camera.findViewById(R.id.tv_desc2)).getText().toString();
        // The watermark text is the failure message, so a mismatch shows what was actually drawn.
        assertTrue(mark, mark.startsWith("Ann Lee  " + today));

        // Three shutter taps against the limit of 2; the third should be refused.
        for (int i = 0; i < 3; i++) {
            SignedInApp.tap(camera.findViewById(R.id.rl_take_photo_or_video));
            SignedInApp.idle();
        }
        SignedInApp.tap(camera.findViewById(R.id.tv_next_step));
        Intent preview = shadowOf(camera).getNextStartedActivity();
        assertEquals(2, Camera2PicListPreviewActivityBundler.parse(preview).mDataList().size());

        // Registering only now keeps anything posted during the picture part out of mVideos.
        MDEventBus.getBus().register(this);
        try {
            Camera2RecordActivity recorder = open(Bundler.camera2RecordActivity(0, 9, NewSendPostActivity.class, "post-1", 2));
            SignedInApp.tap(recorder.findViewById(R.id.ll_video_mode));
            SignedInApp.tap(recorder.findViewById(R.id.rl_take_photo_or_video));
            SignedInApp.idle();
            assertEquals(View.VISIBLE, recorder.findViewById(R.id.rl_recording).getVisibility());
            // A short wait so the recording has a duration above zero.
            Thread.sleep(50);
            // The second tap stops the recording; the event must arrive within this tap, since no
            // idle comes before the count is asserted.
            SignedInApp.tap(recorder.findViewById(R.id.rl_take_photo_or_video));
            assertEquals(1, mVideos.size());
            assertTrue(mVideos.get(0).check(NewSendPostActivity.class, "post-1"));
            assertTrue(mVideos.get(0).filePath.endsWith(".mp4"));
            assertTrue(mVideos.get(0).duration > 0);
            assertTrue(recorder.isFinishing());
        } finally {
            MDEventBus.getBus().unregister(this);
        }
    }

    /** The camera screen as its caller starts it, its preview surface ready. */
    private Camera2RecordActivity open(Camera2RecordActivityBundler.Builder builder) throws InterruptedException {
        // Robolectric creates no real preview surface, so the test sets a SurfaceTexture and calls
        // the listener with a 720 by 1280 size itself, then idles so the screen can start its
        // preview as it would once a surface is ready.
        Camera2RecordActivity camera = app.open(Camera2RecordActivity.class, builder.intent(RuntimeEnvironment.getApplication()));
        TextureView preview = camera.findViewById(R.id.textureView);
        preview.setSurfaceTexture(new SurfaceTexture(0));
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(preview.getSurfaceTexture(), 720, 1280);
        SignedInApp.idle();
        assertNotNull(preview.getSurfaceTexture());
        return camera;
    }
}
