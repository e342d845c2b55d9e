package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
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
import org.robolectric.annotation.GraphicsMode;

/**
 * Fields added to a worksheet on its field editor (a number, an amount and an auto number, picked on the add
 * screen) are saved as its template, each with an id the server gives it, and the worksheet then
 * has them, with the unit typed in the amount's settings (opened by a tap on its row), the auto
 * number's 4 digits and the title's "Multiple lines" touched in their own; an editor opened before
 * that save is out of date,
 * and its save is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class EditSheetFieldActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addedFieldsBecomeTheWorksheetsFields() throws Exception {
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        WorkSheet sheet = data.addWorkSheet("Orders", "c0000001", 0, null).toBlocking().single();
        EditSheetFieldActivity editor = open(sheet.id);
        EditSheetFieldActivity stale = open(sheet.id);
        // the title field's row: its title mark, its remove handle and its arrow each apart
        iconsApart(WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(editor.findViewById(R.id.recycler_view), "Title")));

        addField(editor, R.string.number_value);
        addField(editor, R.string.money);
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(editor.findViewById(R.id.recycler_view),
                editor.getString(R.string.money))));
        EditFiledDetailActivity settings = app.next(editor, EditFiledDetailActivity.class);
        ((EditText) settings.findViewById(R.id.tv_unit)).setText("USD");
        shadowOf(settings).clickMenuItem(R.id.action_confirm);
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(editor.findViewById(R.id.recycler_view), "Title")));
        EditFiledDetailActivity title = app.next(editor, EditFiledDetailActivity.class);
        // its switches each on a row with the words of what it sets
        eachSwitchHasItsWords(title);
        assertEquals(title.getString(R.string.not_empty), wordsBeside(title.findViewById(R.id.sb_input_must)));
        SignedInApp.touch(WorksheetRelatedRecordsTest.find(title.getWindow().getDecorView(), title.getString(R.string.text_field_multiple_lines)));
        shadowOf(title).clickMenuItem(R.id.action_confirm);
        // an auto number of 4 digits, each choice touched in its settings
        addField(editor, R.string.auto_number);
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(editor.findViewById(R.id.recycler_view),
                editor.getString(R.string.auto_number))));
        EditFiledDetailActivity number = app.next(editor, EditFiledDetailActivity.class);
        SignedInApp.touch(number.findViewById(R.id.rb_custom_num_digit));
        SignedInApp.tap(number.findViewById(R.id.rl_custom_digit));
        SelectAutoNumberDigitActivity digits = app.next(number, SelectAutoNumberDigitActivity.class);
        SignedInApp.touch(digits.findViewById(R.id.rb_four_digit));
        digits.onBackPressed();
        assertEquals(number.getString(R.string.digit_num_format, 4), ((TextView) number.findViewById(R.id.tv_digit_num)).getText().toString());
        shadowOf(number).clickMenuItem(R.id.action_confirm);
        shadowOf(editor).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();

        assertTrue(editor.isFinishing());
        List<String> names = new ArrayList<>();
        for (WorksheetTemplateControl field : detail(data, sheet.id).template.mControls) {
            names.add(field.mControlName);
            assertFalse(field.mControlId.isEmpty());
        }
        assertEquals(4, names.size());
        assertEquals(4, detail(data, sheet.id).template.mControls.get(3).mEnumDefault2);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.money), names.get(2));
        assertEquals("USD", detail(data, sheet.id).template.mControls.get(2).mUnit);
        assertEquals(1, detail(data, sheet.id).template.mControls.get(0).mEnumDefault);

        addField(stale, R.string.date);
        shadowOf(stale).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();
        assertFalse(stale.isFinishing());
        assertEquals(4, detail(data, sheet.id).template.mControls.size());
    }

    @Test
    public void aPhoneFieldKeepsTheNameTypedInItsSettings() throws Exception {
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        EditSheetFieldActivity editor = open(data.addWorkSheet("Clients", "c0000001", 0, null).toBlocking().single().id);
        addField(editor, R.string.phone);
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(editor.findViewById(R.id.recycler_view),
                editor.getString(R.string.phone))));
        EditFiledDetailActivity settings = app.next(editor, EditFiledDetailActivity.class);
        ((EditText) settings.findViewById(R.id.tv_filed_text_title)).setText("Office line");
        shadowOf(settings).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();
        // opened again, the settings show the name typed, not the phone type's default
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(WorksheetRelatedRecordsTest.find(editor.findViewById(R.id.recycler_view), "Office line")));
        EditFiledDetailActivity again = app.next(editor, EditFiledDetailActivity.class);
        assertEquals("Office line", ((EditText) again.findViewById(R.id.tv_filed_text_title)).getText().toString());
    }

    private EditSheetFieldActivity open(String worksheetId) throws Exception {
        return app.open(EditSheetFieldActivity.class, Bundler.editSheetFieldActivity(CreateEmptyWorksheetActivity.class, null, null, null, true, null)
                .mWorksheetId(worksheetId).intent(RuntimeEnvironment.getApplication()));
    }

    private static WorkSheetDetail detail(WorksheetViewData data, String worksheetId) {
        return data.getAppWorkSheetDetailInfo(worksheetId, true, null, false).toBlocking().single();
    }

    /**
     * Each switch in sight on the screen is sized as a switch (not across the window) and has words
     * on its row before it, as a user reads what it sets; there is at least one.
     */
    public static void eachSwitchHasItsWords(android.app.Activity screen) {
        List<View> switches = new ArrayList<>();
        views(screen.getWindow().getDecorView(), switches);
        switches.removeIf(v -> !(v instanceof com.kyleduo.switchbutton.SwitchButton) || !v.getGlobalVisibleRect(new android.graphics.Rect()));
        assertFalse(switches.isEmpty());
        for (View control : switches) {
            assertTrue("a switch across the window: " + control, control.getWidth() < control.getRootView().getWidth() / 4);
            assertTrue("a switch with no words: " + control, wordsBeside(control) != null);
        }
    }

    /** The shown words on the control's row, before it (null when there are none). */
    public static String wordsBeside(View control) {
        android.graphics.Rect at = new android.graphics.Rect();
        control.getGlobalVisibleRect(at);
        List<View> all = new ArrayList<>();
        views(control.getRootView(), all);
        for (View view : all) {
            android.graphics.Rect words = new android.graphics.Rect();
            if (view != control && view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(words)
                    && words.right <= at.left && words.centerY() > at.top && words.centerY() < at.bottom) {
                return ((TextView) view).getText().toString();
            }
        }
        return null;
    }

    private static void views(View view, List<View> into) {
        into.add(view);
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            views(((android.view.ViewGroup) view).getChildAt(i), into);
        }
    }

    /** The icons at the end of a field's row, all shown, none over another. */
    private static void iconsApart(View row) {
        List<android.graphics.Rect> icons = new ArrayList<>();
        for (int id : new int[]{R.id.iv_attribute, R.id.image_filter, R.id.image_arrow}) {
            android.graphics.Rect at = new android.graphics.Rect();
            assertTrue(row.findViewById(id).isShown() && row.findViewById(id).getGlobalVisibleRect(at));
            for (android.graphics.Rect other : icons) {
                assertFalse("icons piled on the row: " + at + " over " + other, android.graphics.Rect.intersects(at, other));
            }
            icons.add(at);
        }
    }

    /** Add field, then the field of that name on the add screen, as a user taps them. */
    private void addField(EditSheetFieldActivity editor, int name) throws Exception {
        SignedInApp.tap(editor.findViewById(R.id.tv_add_field));
        AddFieldActivity picker = app.next(editor, AddFieldActivity.class);
        View label = WorksheetRelatedRecordsTest.find(picker.findViewById(R.id.recycler_view), picker.getString(name));
        SignedInApp.scrollTo(label);
        SignedInApp.tap(WorksheetRelatedRecordsTest.clickable(label));
        SignedInApp.idle();
    }
}
