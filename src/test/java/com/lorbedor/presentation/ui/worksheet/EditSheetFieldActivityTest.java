package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J65: fields added to a worksheet on its field editor (a number and an amount, picked on the add
 * screen) are saved as its template, each with an id the server gives it, and the worksheet then
 * has them; an editor opened before that save is out of date, and its save is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class EditSheetFieldActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void addedFieldsBecomeTheWorksheetsFields() throws Exception {
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        WorkSheet sheet = data.addWorkSheet("Orders", "c0000001", 0, null).toBlocking().single();
        EditSheetFieldActivity editor = open(sheet.id);
        EditSheetFieldActivity stale = open(sheet.id);

        addField(editor, R.string.number_value);
        addField(editor, R.string.money);
        shadowOf(editor).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();

        assertTrue(editor.isFinishing());
        List<String> names = new ArrayList<>();
        for (WorksheetTemplateControl field : detail(data, sheet.id).template.mControls) {
            names.add(field.mControlName);
            assertFalse(field.mControlId.isEmpty());
        }
        assertEquals(3, names.size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.money), names.get(2));

        addField(stale, R.string.date);
        shadowOf(stale).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();
        assertFalse(stale.isFinishing());
        assertEquals(3, detail(data, sheet.id).template.mControls.size());
    }

    private EditSheetFieldActivity open(String worksheetId) throws Exception {
        return app.open(EditSheetFieldActivity.class, Bundler.editSheetFieldActivity(CreateEmptyWorksheetActivity.class, null, null, null, true, null)
                .mWorksheetId(worksheetId).intent(RuntimeEnvironment.getApplication()));
    }

    private static WorkSheetDetail detail(WorksheetViewData data, String worksheetId) {
        return data.getAppWorkSheetDetailInfo(worksheetId, true, null, false).toBlocking().single();
    }

    /** Add field, then the field of that name on the add screen, as a user taps them. */
    private void addField(EditSheetFieldActivity editor, int name) throws Exception {
        editor.findViewById(R.id.tv_add_field).performClick();
        Intent add = shadowOf(editor).getNextStartedActivity();
        AddFieldActivity picker = app.open(AddFieldActivity.class, add);
        View label = labelled(picker.findViewById(R.id.recycler_view), picker.getString(name));
        while (!label.hasOnClickListeners()) {
            label = (View) label.getParent();
        }
        label.performClick();
        SignedInApp.idle();
    }

    private static View labelled(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = labelled((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
