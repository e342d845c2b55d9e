package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.tencentcloudapi.OcrHttpAsyncTask;
import com.tencentcloudapi.ocr.v20181119.models.TextDetection;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J71: a document photographed into a new record: a scan the OCR cloud service (a host, whose
 * stand-in refuses) cannot read brings no text; with its part played (the recognised lines handed
 * to the app), the lines after the names of the record's fields become their values once chosen
 * on the OCR result list.
 */
@RunWith(RobolectricTestRunner.class)
public class WorksheetOcrTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void recognisedLinesFillTheRecordsFields() throws Exception {
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        WorkSheet sheet = data.addWorkSheet("Contacts", "c0000001", 0, null).toBlocking().single();
        int version = data.getAppWorkSheetDetailInfo(sheet.id, true, null, false).toBlocking().single().template.mVersion;
        data.saveTemplateFiled("c0000001", sheet.id, null, version, "Contacts", "[{\"controlId\":\"name\",\"controlName\":\"Name\",\"type\":2,\"attribute\":1,\"row\":0},"
                + "{\"controlId\":\"phone\",\"controlName\":\"Phone\",\"type\":3,\"row\":1},{\"controlId\":\"city\",\"controlName\":\"City\",\"type\":2,\"row\":2}]", "1")
                .toBlocking().single();
        WorkSheetRecordDetailFragmentActivity record = app.open(WorkSheetRecordDetailFragmentActivity.class,
                Bundler.workSheetRecordDetailFragmentActivity(sheet.id, 1, 1).intent(RuntimeEnvironment.getApplication()));
        WorkSheetRecordDetailFragment form = null;
        for (Fragment fragment : record.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkSheetRecordDetailFragment) {
                form = (WorkSheetRecordDetailFragment) fragment;
            }
        }
        String scan = (String) field(form, "mEventBusId");

        OcrHttpAsyncTask refused = new OcrHttpAsyncTask();
        refused.execute(app.server.getHost() + "/file/scan-1.jpg", scan);
        refused.get();
        SignedInApp.idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_match_text), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(record).getNextStartedActivity());

        ArrayList<TextDetection> lines = new ArrayList<>();
        for (String text : new String[]{"Name", "Tom Lee", "Phone", "13800138000"}) {
            TextDetection line = new TextDetection();
            line.DetectedText = text;
            lines.add(line);
        }
        MDEventBus.getBus().post(new EventOcrResult(scan, lines));
        SignedInApp.idle();
        OCRScanResultListActivity results = app.open(OCRScanResultListActivity.class, shadowOf(record).getNextStartedActivity());
        shadowOf(results).clickMenuItem(R.id.menu_confirm);
        SignedInApp.idle();

        Map<String, String> values = new HashMap<>();
        for (WorksheetTemplateControl control : (List<WorksheetTemplateControl>) field(form, "mControls")) {
            values.put(control.mControlId, control.value);
        }
        assertEquals("Tom Lee", values.get("name"));
        assertEquals("13800138000", values.get("phone"));
        assertEquals("", values.get("city"));
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
