package com.lorbedor.presentation.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivityTest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Through the server stand-in: an event is named, timed, repeated weekly, placed, put in the
 * built-in task category (shown by its name, kept and sent) and given a member on the create page the calendar opens (an end picked before the
 * start goes back to the last valid one), saved, and then renamed, moved, set in Tokyo's time
 * zone, put in another category, reminded of and made private on the edit page its detail opens.
 * The server keeps its times as China time (GMT+8), whatever the device's zone. An event with no
 * title is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCreateOrEditActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /** Scrolls the page to the row and taps it. */
    private static void tap(Activity page, int row) throws InterruptedException {
        SignedInApp.scrollTo(page.findViewById(row));
        SignedInApp.tap(page.findViewById(row));
    }

    /** Picks the day and (for a timed event) the time on the pickers a time row opens. */
    private static void pickTime(Activity page, int row, int day, int hour, int minute) throws InterruptedException {
        tap(page, row);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, Calendar.DECEMBER, day);
        ShadowLooper.idleMainLooper();
        SignedInApp.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        ShadowLooper.idleMainLooper();
        SignedInApp.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
    }

    /** Picks the category of that name on the picker the category row opens (the built-in ones head its list). */
    private void pickCategory(Activity page, String name) throws InterruptedException {
        tap(page, R.id.tv_schedule_category);
        ScheduleCategorySelectActivity categories = app.next(page, ScheduleCategorySelectActivity.class);
        if (name.equals(categories.getString(R.string.schedule_category_task))) {
            SignedInApp.tap(categories.findViewById(R.id.rl_schedule_task_layout));
        } else {
            ListView list = categories.findViewById(R.id.lv_frag_schedule_category);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (TaskLikeTexts.all(list.getChildAt(i)).contains(name)) {
                    touch(list.getChildAt(i));
                }
            }
        }
        shadowOf(categories).clickMenuItem(R.id.menu_schedule_category_ok);
        SignedInApp.idle();
    }

    /** A tap on a row that the screen shows of a list which hands its rows' taps to its item click. */
    public static void touch(android.view.View row) throws InterruptedException {
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("not seen on the screen: " + row, row != null && row.isShown() && row.getGlobalVisibleRect(seen) && seen.height() > 0);
        android.widget.AbsListView list = (android.widget.AbsListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        SignedInApp.idle();
    }

    /** Chooses the item of that index in the list a row opens. */
    private static void chooseItem(Activity page, int row, int index) throws InterruptedException {
        tap(page, row);
        choose(index);
    }

    /** Chooses the item of that index in the list the last dialog shows. */
    private static void choose(int index) throws InterruptedException {
        SignedInApp.idle();
        ListView items = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        touch(items.getChildAt(index - items.getFirstVisiblePosition()));
    }

    /** The lines of words a row shows: the heights on the screen where its texts' lines stand, gathered in tops. */
    private static int lines(View view, Set<Integer> tops) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            for (int line = 0; line < ((TextView) view).getLineCount(); line++) {
                tops.add(at[1] + ((TextView) view).getLayout().getLineTop(line));
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            lines(((ViewGroup) view).getChildAt(i), tops);
        }
        return tops.size();
    }

    /** The device's wall-clock time as the server writes it. */
    private static String chinaTime(int day, int hour, int minute) {
        Calendar local = Calendar.getInstance();
        local.clear();
        local.set(2026, Calendar.DECEMBER, day, hour, minute);
        SimpleDateFormat china = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        china.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return china.format(local.getTime());
    }

    /** The user's events of those days, as the stand-in keeps them. */
    private ScheduleDetail kept() {
        List<ScheduleDetail> events = app.component.scheduleRepository().getSchedules(
                Collections.singletonList(app.user.contactId), 0, null, "2026-12-20", "2026-12-23").toBlocking().single();
        assertEquals(1, events.size());
        return events.get(0);
    }

    @Test
    public void anEventIsCreatedWithCategoryAndMemberThenEdited() throws Exception {
        String travelId = app.component.scheduleRepository().createCategory(5, "Travel").toBlocking().single().categoryId;
        ScheduleCreateOrEditActivity create = app.open(ScheduleCreateOrEditActivity.class,
                Bundler.scheduleCreateOrEditActivity(0, ScheduleActivity.class, null).defaultDate("2026-12-21").intent(app.component.context()));
        shadowOf(create).clickMenuItem(R.id.menu_schedule_save);
        assertFalse("an event with no title is not saved", create.isFinishing());
        ((EditText) create.findViewById(R.id.et_schedule_name)).setText("Design review");
        ((EditText) create.findViewById(R.id.et_schedule_description)).setText("Bring the slides");
        pickTime(create, R.id.tv_schedule_start, 21, 20, 0);
        pickTime(create, R.id.tv_schedule_end, 21, 21, 30);
        pickTime(create, R.id.tv_schedule_end, 21, 19, 0); // before the start: the last valid end stays
        chooseItem(create, R.id.tv_schedule_repeat, 2); // every week

        pickCategory(create, "Tasks");
        assertEquals("Tasks", ((TextView) create.findViewById(R.id.tv_schedule_category)).getText().toString());
        tap(create, R.id.tv_schedule_address);
        ScheduleSelectAddressActivity address = app.next(create, ScheduleSelectAddressActivity.class);
        assertEquals(address.getString(R.string.schedule_address), GuideToSelectUserKindActivityTest.hintShown(address.findViewById(R.id.et_schedule_address)));
        ((EditText) address.findViewById(R.id.et_schedule_address)).setText("Room 2");
        shadowOf(address).clickMenuItem(R.id.menu_schedule_address_confirm);

        tap(create, R.id.tv_schedule_members);
        ScheduleMemberActivity members = app.next(create, ScheduleMemberActivity.class);
        ScheduleMemberActivityTest.addBob(app, members);
        members.finish();

        shadowOf(create).clickMenuItem(R.id.menu_schedule_save);
        SignedInApp.idle();
        assertTrue(create.isFinishing());
        ScheduleDetail event = kept();
        assertEquals("Design review", event.name);
        assertEquals(chinaTime(21, 20, 0), event.beginDate.substring(0, 16));
        assertEquals(chinaTime(21, 21, 30), event.endDate.substring(0, 16));
        assertEquals("Bring the slides", event.description);
        assertEquals("Room 2", event.address);
        // weekly on the start's weekday in China (bit 0 Sunday)
        SimpleDateFormat chinaText = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        chinaText.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Calendar china = Calendar.getInstance(chinaText.getTimeZone());
        china.setTime(chinaText.parse(event.beginDate));
        assertEquals(2, event.repeatFrequency);
        assertEquals(1 << (china.get(Calendar.DAY_OF_WEEK) - 1), event.repeatWeekDay);
        assertEquals("the built-in task category", "2", event.categoryId);
        List<String> memberIds = new ArrayList<>();
        for (ScheduleUser member : event.members) {
            memberIds.add(member.contactId);
        }
        assertEquals(Collections.singletonList("a0000002"), memberIds);
        assertEquals(app.user.contactId, event.createAccount.contactId);

        ScheduleDetailActivity detail = app.open(ScheduleDetailActivity.class,
                Bundler.scheduleDetailActivity().scheduleId(event.id).intent(app.component.context()));
        shadowOf(detail).clickMenuItem(R.id.menu_schedule_detail_edit);
        choose(1); // all its occurrences
        ScheduleCreateOrEditActivity edit = app.next(detail, ScheduleCreateOrEditActivity.class);
        assertEquals("Design review", ((EditText) edit.findViewById(R.id.et_schedule_name)).getText().toString());
        assertEquals("read back in the device's zone", "2026-12-21 20:00", ((TextView) edit.findViewById(R.id.tv_schedule_start)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_schedule_name)).setText("Design review, part 2");
        pickTime(edit, R.id.tv_schedule_end, 21, 22, 0);
        // the times are Tokyo's (GMT+9): one hour later in China
        tap(edit, R.id.tv_schedule_time_zone);
        SelectTimeZoneActivity zones = app.next(edit, SelectTimeZoneActivity.class);
        assertEquals(zones.getString(R.string.search), GuideToSelectUserKindActivityTest.hintShown(zones.findViewById(R.id.et_search)));
        ((EditText) zones.findViewById(R.id.et_search)).setText("Tokyo");
        SignedInApp.idle();
        View tokyo = SignedInApp.shown(zones.findViewById(R.id.recycler_view)).get(1);
        // the zone's row reads across the window, on one or two lines
        assertTrue(lines(tokyo, new HashSet<>()) + " lines", lines(tokyo, new HashSet<>()) <= 2);
        SignedInApp.tap(tokyo);
        shadowOf(zones).clickMenuItem(R.id.action_confirm);
        // a saved event's category, reminder and privacy change at once
        pickCategory(edit, "Travel");
        assertEquals("Travel", ((TextView) edit.findViewById(R.id.tv_schedule_category)).getText().toString());
        chooseItem(edit, R.id.tv_schedule_remind, 2); // 1 hour before
        SignedInApp.scrollTo(edit.findViewById(R.id.cb_schedule_private));
        SignedInApp.touch(edit.findViewById(R.id.cb_schedule_private));
        SignedInApp.idle();
        shadowOf(edit).clickMenuItem(R.id.menu_schedule_save);
        SignedInApp.idle();
        assertTrue(edit.isFinishing());
        assertEquals(Collections.singletonList("Design review, part 2"), TaskLikeTexts.of(detail, R.id.tv_schedule_name));
        event = kept();
        assertEquals("Design review, part 2", event.name);
        assertEquals("2026-12-21 19:00", event.beginDate.substring(0, 16));
        assertEquals("2026-12-21 21:00", event.endDate.substring(0, 16));
        assertEquals(travelId, event.categoryId);
        assertEquals("1 hour before", 2, event.reminderType);
        assertEquals(1, event.remindTime);
        assertTrue(event.isPrivate);
    }
}
