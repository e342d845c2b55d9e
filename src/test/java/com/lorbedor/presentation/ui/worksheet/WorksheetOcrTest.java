package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraManager;
import android.view.TextureView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivityBundler;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;

import localserver.SignedInApp;

import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

/**
 * Typed notes photographed into a new record through the form's OCR button: each picture goes
 * up to the server stand-in, the OCR client (tesseract) reads its lines, and the lines after the
 * names of the record's fields become their values once confirmed on the OCR result list; a
 * picture with no words gives "No match". Pictures are drawn for real, so the camera has a note in
 * front of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorksheetOcrTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void typedNotesFillTheRecordsFields() throws Exception {
        String[] ids = purchases();
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, ids[0], ids[1], ids[2]);
        SignedInApp.tap(screen.findViewById(R.id.tv_add_record));
        WorkSheetRecordDetailFragmentActivity record = app.next(screen, WorkSheetRecordDetailFragmentActivity.class);
        WorkSheetRecordDetailFragment form = WorksheetRecordEditTest.loaded(record);
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());

        for (String[] note : new String[][]{{"Item", "Cement", "Amount", "120"}, {"Item", "Rebar", "Amount", "80"}}) {
            photograph(record, note);
            OCRScanResultListActivity results = null;
            for (int i = 0; i < 60 && results == null; i++) {
                SignedInApp.idle();
                Intent next = shadowOf(record).peekNextStartedActivity();
                if (next != null && OCRScanResultListActivity.class.getName().equals(next.getComponent().getClassName())) {
                    results = app.next(record, OCRScanResultListActivity.class);
                }
            }
            shadowOf(results).clickMenuItem(R.id.menu_confirm);
            SignedInApp.idle();
            assertEquals(note[1], value(form, "Item"));
            assertEquals(note[3], value(form, "Amount"));
        }

        // The camera's own picture, with nothing in front of it.
        photograph(record, null);
        String noMatch = record.getString(R.string.no_match_text);
        WorksheetRecordEditTest.waitFor(() -> noMatch.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(noMatch, ShadowToast.getTextOfLatestToast());
        assertEquals("Rebar", value(form, "Item"));
    }

    /**
     * The form's OCR button, the camera's shutter with the note (its lines typed large on white) in
     * front of it, then the preview's OCR button.
     */
    private void photograph(WorkSheetRecordDetailFragmentActivity record, String[] note) throws Exception {
        SignedInApp.tap(record.findViewById(R.id.iv_ocr));
        Camera2RecordActivity camera = app.next(record, Camera2RecordActivity.class);
        TextureView preview = camera.findViewById(R.id.textureView);
        preview.setSurfaceTexture(new SurfaceTexture(0));
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(preview.getSurfaceTexture(), 720, 1280);
        SignedInApp.idle();
        SignedInApp.tap(camera.findViewById(R.id.rl_take_photo_or_video));
        SignedInApp.idle();
        Intent pictures = shadowOf(camera).getNextStartedActivity();
        if (note != null) {
            Bitmap paper = Bitmap.createBitmap(900, 700, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(paper);
            canvas.drawColor(Color.WHITE);
            Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
            ink.setColor(Color.BLACK);
            ink.setTextSize(80);
            for (int i = 0; i < note.length; i++) {
                canvas.drawText(note[i], 60, 130 + i * 150, ink);
            }
            try (FileOutputStream out = new FileOutputStream(Camera2PicListPreviewActivityBundler.parse(pictures).mDataList().get(0))) {
                paper.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Camera2PicListPreviewActivity upload = app.open(Camera2PicListPreviewActivity.class, pictures);
        SignedInApp.tap(upload.findViewById(R.id.tv_upload));
    }

    private static String value(WorkSheetRecordDetailFragment form, String name) {
        return ((TextView) WorksheetRecordEditTest.row(form, name).findViewById(R.id.et_control_value)).getText().toString();
    }

    /**
     * An app "Purchasing" with a worksheet "Purchase requests" (item, amount), made by its owner
     * through the app's own data calls. Gives {appId, worksheetId, sectionId}.
     */
    private String[] purchases() {
        IAPKRepository apk = app.component.apkRepository();
        String appId = apk.createApp("c0000001", "Purchasing", "0_lego", "#2196F3").toBlocking().single().appId;
        String sectionId = apk.getAppDetail(appId).toBlocking().single().appSections.get(0).appSectionId;
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        String sheet = apk.addWorkSheet(appId, sectionId, "Purchase requests", "1_1_sheet").toBlocking().single().workSheetId;
        data.getAppWorkSheetDetailInfo(sheet, true, appId, true).toBlocking().single();
        data.saveTemplateFiled("c0000001", sheet, null, 0, "Purchase requests", "[{\"controlId\":\"item\",\"controlName\":\"Item\",\"type\":2,"
                + "\"attribute\":1},{\"controlId\":\"amount\",\"controlName\":\"Amount\",\"type\":6}]", "1").toBlocking().single();
        return new String[]{appId, sheet, sectionId};
    }
}
