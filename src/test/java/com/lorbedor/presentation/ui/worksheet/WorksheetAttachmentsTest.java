package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * On a worksheet record, from Modules -> Worksheet -> the worksheet -> Add record: a file picked
 * for the record's attachment field goes up through the upload screen and the background upload
 * service, the form's create button ("Submit") saves it with the record on the server stand-in,
 * and the record, opened again from the list, shows it with the same bytes. The empty Signature
 * field asks to sign; a stroke drawn on its board and confirmed is saved too, and shows as a
 * picture a user can read (the row's width, 120dp high) in the record opened again; deleted there,
 * signed anew and the record saved, the new signature shows so too.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetAttachmentsTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void aPickedFileIsSavedWithTheRecord() throws Exception {
        // Home -> Modules -> Worksheet -> the worksheet: its records, and Add record.
        WorkSheetRecordHistoryListActivity records = app.open(WorkSheetRecordHistoryListActivity.class,
                Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, "").mWorksheetId("ws-visits")
                        .intent(RuntimeEnvironment.getApplication()));
        WorksheetRecordEditTest.waitForWorksheet(records);
        SignedInApp.tap(records.findViewById(R.id.tv_add_record));
        WorkSheetRecordDetailFragment form = WorksheetRecordEditTest.loaded(app.next(records, WorkSheetRecordDetailFragmentActivity.class));
        WorksheetRecordEditTest.type(form, "Customer", "Acme");

        // The attachment field's row (further down the form) opens the picker; the picker hands back a local file.
        RecyclerView rows = form.getView().findViewById(R.id.recycler_view_create);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        SignedInApp.idle();
        for (View row : SignedInApp.shown(rows)) {
            if (rows.getChildViewHolder(row) instanceof TaskControlAttachmentV2ViewHolder) {
                SignedInApp.tap(row);
            }
        }
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.txt");
        Files.write(picked.toPath(), "the report".getBytes(StandardCharsets.UTF_8));
        MDEventBus.getBus().post(new FileSelectResultEvent(picked.getPath(), WorkSheetRecordDetailFragment.class, form.getEventBusId()));
        Intent started = null;
        for (int i = 0; i < 30 && (started == null || started.getComponent() == null || !AttachmentUploadActivity.class.getName().equals(started.getComponent().getClassName())); i++) {
            SignedInApp.idle();
            started = shadowOf(form.getActivity()).getNextStartedActivity();
        }
        app.open(AttachmentUploadActivity.class, started);
        // Android starts the upload service the screen asks for.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(WorkSheetAttachmentUploadService.class, upload).create().startCommand(0, 1);
        WorksheetRecordEditTest.waitFor(() -> WorksheetRecordEditTest.field(form, "v-photos").value.contains("\"status\":1"));

        View sign = WorksheetRecordEditTest.row(form, "Signature");
        View ask = WorksheetRelatedRecordsTest.find(sign, form.getString(R.string.signature_hand));
        assertTrue("the empty field asks to sign", ask != null && ask.isShown() && ask.getHeight() > 0);
        assertFalse("no re-upload on an empty field", sign.findViewById(R.id.iv_reupload).isShown());
        SignedInApp.touch(sign);
        sign(app, form.getActivity());
        WorksheetRecordEditTest.waitFor(() -> WorksheetRecordEditTest.field(form, "v-sign").value.contains("\"status\":1"));

        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        TextView create = form.getView().findViewById(R.id.tv_create_worksheet_row);
        assertEquals(form.getString(R.string.commit), create.getText().toString());
        SignedInApp.tap(create);
        WorksheetRecordEditTest.waitFor(() -> form.getActivity().isFinishing());

        RecyclerView list = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        WorksheetRecordEditTest.waitFor(() -> list.getAdapter().getItemCount() > 0);
        SignedInApp.tap(SignedInApp.shown(list).get(0));
        WorkSheetRecordDetailFragment saved = WorksheetRecordEditTest.loaded(app.next(records, WorkSheetRecordDetailFragmentActivity.class));
        List<AttachmentUploadInfo> files = new Gson().fromJson(WorksheetRecordEditTest.field(saved, "v-photos").value,
                new TypeToken<List<AttachmentUploadInfo>>() {
                }.getType());
        assertEquals(1, files.size());
        assertEquals("report.txt", files.get(0).originalFileName);
        try (InputStream in = new URL(files.get(0).originalFileFullPath).openStream()) {
            assertEquals("the report", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        RecyclerView fields = saved.getView().findViewById(R.id.recycler_view_create);
        WorksheetRecordEditTest.listRow(fields, saved.getControls().indexOf(WorksheetRecordEditTest.field(saved, "v-sign")));
        View signed = WorksheetRecordEditTest.row(saved, "Signature");
        assertReadable(signed.findViewById(R.id.image), signed);

        // Signed anew (the old signature deleted from the field's sheet) and saved, the record shows the new signature.
        String first = app.record("rows", saved.getCurrentRowId()).get("v-sign").getAsString();
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(signed);
        SignedInApp.idle();
        WorksheetRecordEditTest.sheetItem(saved.getString(R.string.delete));
        SignedInApp.tap(WorksheetRecordEditTest.row(saved, "Signature"));
        sign(app, saved.getActivity());
        WorksheetRecordEditTest.waitFor(() -> WorksheetRecordEditTest.field(saved, "v-sign").value.contains("\"status\":1"));
        shadowOf(saved.getActivity()).clickMenuItem(R.id.menu_update);
        WorksheetRecordEditTest.waitFor(() -> !first.equals(app.record("rows", saved.getCurrentRowId()).get("v-sign").getAsString()));
        SignedInApp.tap(SignedInApp.shown(list).get(0));
        WorkSheetRecordDetailFragment edited = WorksheetRecordEditTest.loaded(app.next(records, WorkSheetRecordDetailFragmentActivity.class));
        WorksheetRecordEditTest.listRow(edited.getView().findViewById(R.id.recycler_view_create), edited.getControls().indexOf(WorksheetRecordEditTest.field(edited, "v-sign")));
        signed = WorksheetRecordEditTest.row(edited, "Signature");
        assertReadable(signed.findViewById(R.id.image), signed);
    }

    /**
     * On the signature board the screen has just started (the phone's storage mounted, the user
     * allowing it), draws a stroke across the board and confirms it (an empty board's confirm does
     * nothing).
     */
    public static void sign(SignedInApp app, Activity from) throws InterruptedException {
        SignedInApp.idle();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WorkSheetSignatureBoardActivity board = app.next(from, WorkSheetSignatureBoardActivity.class);
        int[] at = new int[2];
        board.findViewById(R.id.signature_view).getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + 40, at[1] + 60, 0));
        for (int i = 1; i <= 10; i++) {
            board.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, at[0] + 40 + i * 25, at[1] + 60 + (i % 2) * 40, 0));
        }
        board.dispatchTouchEvent(MotionEvent.obtain(down, down + 240, MotionEvent.ACTION_UP, at[0] + 290, at[1] + 60, 0));
        SignedInApp.idle();
        shadowOf(board).getOptionsMenu().performIdentifierAction(R.id.menu_confirm, 0);
        WorksheetRecordEditTest.waitFor(board::isFinishing);
        SignedInApp.idle();
    }

    /**
     * The signature picture shows at a size a user can read: most of its row's width, 120dp high;
     * and it is the board's drawing (twice as wide as high), not the square placeholder.
     */
    public static void assertReadable(View picture, View row) {
        android.graphics.drawable.Drawable drawn = ((android.widget.ImageView) picture).getDrawable();
        assertTrue("the signature, not the placeholder", drawn.getIntrinsicWidth() == 2 * drawn.getIntrinsicHeight());
        assertTrue("signature " + picture.getWidth() + " x " + picture.getHeight() + " in a row " + row.getWidth() + " wide",
                picture.isShown() && picture.getWidth() >= row.getWidth() * 3 / 4
                        && picture.getHeight() == Math.round(120 * picture.getResources().getDisplayMetrics().density));
    }
}
