package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewTableSelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import localserver.SignedInApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Views added to a worksheet on its views list, opened from the worksheet's screen (a table,
 * a gallery and a calendar, each named on the add-view screen, an unnamed one refused there), are
 * kept by the server after its first view and listed by name, once there and once in the tabs; a
 * view's settings, opened from its row, rename it (the switches of its cover and working-days
 * pages beside their words, the working-days switch turned off hiding no day); a view deleted
 * from the list, once confirmed, is gone from the server and the tabs too; the list made again (the
 * device turned) still lists the views.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkSheetViewsListActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewsAreAddedAndDeleted() throws Exception {
        IAPKRepository apk = app.component.apkRepository();
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        CreateApp created = apk.createApp("c0000001", "Sales", "0_lego", "#2196F3").toBlocking().single();
        String section = apk.getAppDetail(created.appId).toBlocking().single().appSections.get(0).appSectionId;
        String sheetId = apk.addWorkSheet(created.appId, section, "Orders", "1_1_sheet").toBlocking().single().workSheetId;
        // The worksheet's screen, then its all-views button.
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, created.appId, sheetId, section);
        NewWorkSheetViewTabFragment tabs = (NewWorkSheetViewTabFragment) screen.getSupportFragmentManager().getFragments().get(0);
        SignedInApp.tap(tabs.mIvViewAll);
        WorkSheetViewsListActivity list = app.next(screen, WorkSheetViewsListActivity.class);

        AddWorkSheetViewActivity unnamed = addView(list, R.id.tv_view_type_table);
        // a new view's screen is titled as adding one
        assertEquals(unnamed.getString(R.string.add_worksheet_view), title(unnamed));
        shadowOf(unnamed).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();
        assertFalse(unnamed.isFinishing());
        for (Object[] view : new Object[][]{{R.id.tv_view_type_table, "Open orders"}, {R.id.tv_view_type_gallery, "Cards"},
                {R.id.tv_view_type_calendar, "Deadlines"}}) {
            AddWorkSheetViewActivity add = addView(list, (Integer) view[0]);
            ((EditText) add.findViewById(R.id.et_view_name)).setText((String) view[1]);
            if ((Integer) view[0] == R.id.tv_view_type_calendar) {
                // the calendar's time group: its start field opens the date-field picker
                View start = SignedInApp.shown((RecyclerView) add.findViewById(R.id.recycler_view_times)).get(0).findViewById(R.id.ll_select_start_time);
                SignedInApp.scrollTo(start);
                SignedInApp.tap(start);
                app.next(add, SelectCalendarViewStartEndTimeFiledActivity.class);
                // its working-days page: the switch on a row with its words
                SignedInApp.scrollTo(add.findViewById(R.id.ll_only_show_work));
                SignedInApp.tap(add.findViewById(R.id.ll_only_show_work));
                SelectCalendarOnlyShowWorkActivity days = app.next(add, SelectCalendarOnlyShowWorkActivity.class);
                assertEquals(days.getString(R.string.only_show_work_day), EditSheetFieldActivityTest.wordsBeside(days.findViewById(R.id.sb_show_work_day)));
                // turned on there, the view hides days; opened again, the switch shows on, and turned
                // off, the view hides none
                android.widget.TextView hidden = add.findViewById(R.id.tv_only_show_workday);
                SignedInApp.tap(days.findViewById(R.id.sb_show_work_day));
                days.onBackPressed();
                assertFalse(add.getString(R.string.close).equals(hidden.getText().toString()));
                Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
                SignedInApp.tap(add.findViewById(R.id.ll_only_show_work));
                days = app.next(add, SelectCalendarOnlyShowWorkActivity.class);
                assertTrue(((android.widget.CompoundButton) days.findViewById(R.id.sb_show_work_day)).isChecked());
                SignedInApp.tap(days.findViewById(R.id.sb_show_work_day));
                days.onBackPressed();
                assertEquals(add.getString(R.string.close), hidden.getText().toString());
            }
            shadowOf(add).clickMenuItem(R.id.action_confirm);
            SignedInApp.idle();
        }
        assertEquals("[All 0, Open orders 0, Cards 3, Deadlines 4]", names(data, sheetId));

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals("All|Open orders|Cards|Deadlines|", WorksheetViewsRecordsTest.texts(rows));
        String titles = "";
        for (int i = 0; i < tabs.mTabLayout.getTabCount(); i++) {
            titles += tabs.mTabLayout.getTabAt(i).getText() + "|";
        }
        assertEquals("All|Open orders|Cards|Deadlines|", titles);
        // each tab's name on one line, none broken in the middle of a word
        SignedInApp.frames(screen);
        for (int i = 0; i < tabs.mTabLayout.getTabCount(); i++) {
            android.widget.TextView tab = tabs.mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_name);
            assertTrue(tab.getText() + " on " + tab.getLineCount() + " lines", tab.getWidth() > 0 && tab.getLineCount() == 1);
        }
        SignedInApp.tap(SignedInApp.shown(rows).get(2).findViewById(R.id.iv_setting));
        AddWorkSheetViewActivity cards = app.next(list, AddWorkSheetViewActivity.class);
        assertEquals(cards.getString(R.string.set_worksheet_view), title(cards));
        EditText name = cards.findViewById(R.id.et_view_name);
        assertEquals("Cards", name.getText().toString());
        name.setText("Card wall");
        // its card fields: each switch with the words of what it sets
        SignedInApp.scrollTo(cards.findViewById(R.id.ll_card_show_filed));
        SignedInApp.tap(cards.findViewById(R.id.ll_card_show_filed));
        WorkSheetCardFiledSettingActivity fields = app.next(cards, WorkSheetCardFiledSettingActivity.class);
        EditSheetFieldActivityTest.eachSwitchHasItsWords(fields);
        assertEquals(fields.getString(R.string.worksheet_card_show_field_names),
                EditSheetFieldActivityTest.wordsBeside(fields.findViewById(R.id.sb_show_control_name)));
        // its cover page: the show-cover switch on a row with its words
        SignedInApp.scrollTo(cards.findViewById(R.id.ll_show_cover));
        SignedInApp.tap(cards.findViewById(R.id.ll_show_cover));
        SelectCardCoverActivity covers = app.next(cards, SelectCardCoverActivity.class);
        EditSheetFieldActivityTest.eachSwitchHasItsWords(covers);
        assertEquals(covers.getString(R.string.show_cover), EditSheetFieldActivityTest.wordsBeside(covers.findViewById(R.id.sb_show_cover)));
        covers.onBackPressed();
        app.closeFinished();
        // its card style: the cover style picked by a finger's touch ("Show whole image") is kept
        SignedInApp.tap(cards.findViewById(R.id.tv_card_view_setting));
        EditWorkSheetCardStyleActivity style = app.next(cards, EditWorkSheetCardStyleActivity.class);
        SignedInApp.tap(style.findViewById(R.id.ll_show_cover));
        NewTableSelectCardCoverActivity cover = app.next(style, NewTableSelectCardCoverActivity.class);
        SignedInApp.tap(cover.findViewById(R.id.ll_show_style));
        NewSelectCoverModeActivity modes = app.next(cover, NewSelectCoverModeActivity.class);
        SignedInApp.touch(modes.findViewById(R.id.rb_full_show));
        assertTrue(modes.isFinishing());
        assertEquals(cover.getString(R.string.cover_full_show), ((android.widget.TextView) cover.findViewById(R.id.tv_cover_style)).getText().toString());
        cover.onBackPressed();
        style.onBackPressed();
        app.closeFinished();
        shadowOf(cards).clickMenuItem(R.id.action_confirm);
        SignedInApp.idle();
        assertEquals("[All 0, Open orders 0, Card wall 3, Deadlines 4]", names(data, sheetId));
        assertEquals(1, data.getWorkSheetViews(sheetId, null).toBlocking().single().get(2).coverType);

        SignedInApp.shown(rows).get(1).performLongClick();
        SignedInApp.idle();
        // The row's pop-up menu (AppCompat's, which the test host does not show): its delete item.
        java.lang.reflect.Field popup = WorkSheetViewsListActivity.class.getDeclaredField("mDeletePopMenu");
        popup.setAccessible(true);
        ((PopupMenu) popup.get(list)).getMenu().performIdentifierAction(R.id.menu_delete_view, 0);
        SignedInApp.idle();
        SignedInApp.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();
        assertEquals("[All 0, Card wall 3, Deadlines 4]", names(data, sheetId));
        assertEquals(3, WorkSheetViewsListActivity.mWorkSheetViews.size());
        assertEquals(3, tabs.mTabLayout.getTabCount());
    }

    /** The views list made again (the device turned) still lists the worksheet's views. */
    @Test
    public void theViewsListMadeAgainStillListsTheViews() throws Exception {
        IAPKRepository apk = app.component.apkRepository();
        CreateApp created = apk.createApp("c0000001", "Sales", "0_lego", "#2196F3").toBlocking().single();
        String section = apk.getAppDetail(created.appId).toBlocking().single().appSections.get(0).appSectionId;
        String sheetId = apk.addWorkSheet(created.appId, section, "Orders", "1_1_sheet").toBlocking().single().workSheetId;
        NewWorkSheetViewTabActivity screen = WorksheetViewsRecordsTest.open(app, created.appId, sheetId, section);
        SignedInApp.tap(((NewWorkSheetViewTabFragment) screen.getSupportFragmentManager().getFragments().get(0)).mIvViewAll);
        ActivityController<WorkSheetViewsListActivity> list = Robolectric.buildActivity(WorkSheetViewsListActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup();
        try {
            WorkSheetViewsListActivity turned = list.recreate().get();
            SignedInApp.idle();
            SignedInApp.frames(turned);
            assertEquals("All|", WorksheetViewsRecordsTest.texts(turned.findViewById(R.id.recycler_view)));
        } finally {
            list.pause().stop().destroy();
        }
    }

    /** Add view on the list, then the view type, as a user taps them: the add-view screen. */
    private AddWorkSheetViewActivity addView(WorkSheetViewsListActivity list, int type) throws Exception {
        SignedInApp.tap(list.findViewById(R.id.tv_add_view));
        SelectWorkSheetViewTypeActivity types = app.next(list, SelectWorkSheetViewTypeActivity.class);
        SignedInApp.tap(types.findViewById(type));
        return app.next(types, AddWorkSheetViewActivity.class);
    }

    /** The title on the screen's toolbar. */
    private static String title(AddWorkSheetViewActivity add) {
        return String.valueOf(((Toolbar) add.findViewById(R.id.base_toolbar)).getTitle());
    }

    private static String names(WorksheetViewData data, String sheetId) {
        List<String> names = new ArrayList<>();
        for (WorkSheetView view : data.getWorkSheetViews(sheetId, null).toBlocking().single()) {
            names.add(view.name + " " + view.viewType);
        }
        return names.toString();
    }
}
