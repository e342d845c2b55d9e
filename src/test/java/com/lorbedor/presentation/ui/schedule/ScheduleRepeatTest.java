/*
 * Each test creates events through the signed-in app's schedule repository, with begin and end
 * written as yyyy-MM-dd HH:mm in GMT+8, then opens calendar screens and reads what they show. The
 * rows helper taps away the first-use prompt when it is shown and idles. It then returns only the
 * visible list rows whose title starts with Standup, adding those titles to the caller's list so
 * the assertions compare titles in list order. The span helper turns a view's place into top and
 * bottom pixels in its window for the layout checks. The last test swaps the JVM default time zone
 * and restores it in a finally block.
 */
package com.lorbedor.presentation.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.TaskDetailTest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Through the server stand-in: a weekly event shows on the calendar's list in both weeks it
 * covers; renaming only its second occurrence, from that occurrence's detail, leaves the first. An
 * event tonight on a phone west of China is today's, at its times, on the list, the month and the
 * schedule search. The month grid shows whole above a day of four events, whose list scrolls.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleRepeatTest {

    /**
     * Each test builds on this rule's app, its component's schedule repository, and its open,
     * next, tap and idle helpers.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    /** The calendar as the user opens it (past its first-use welcome): its list's rows shown, and the titles they show. */
    private List<View> rows(ScheduleActivity calendar, List<String> titles) throws InterruptedException {
        // The prompt's later-option is tapped only while it is shown, so the helper works whether
        // or not the prompt appears.
        if (calendar.findViewById(R.id.tv_talk_later).isShown()) {
            SignedInApp.tap(calendar.findViewById(R.id.tv_talk_later));
        }
        // Idling after the tap lets the list fill before its rows are read.
        SignedInApp.idle();
        List<View> rows = new ArrayList<>();
        for (View row : SignedInApp.shown((RecyclerView) calendar.findViewById(R.id.rv_common_recycler))) {
            TextView title = row.findViewById(R.id.tv_item_schedule_title1);
            // Rows without this title view, or with other titles, are skipped; startsWith also
            // keeps renamed occurrences such as Standup, moved to room 3, and the numbered events
            // of the month test.
            if (title != null && title.getText().toString().startsWith("Standup")) {
                rows.add(row);
                titles.add(title.getText().toString());
            }
        }
        return rows;
    }

    @Test
    public void aWeeklyEventShowsOnBothWeeksAndOneOccurrenceIsEditedAlone() throws Exception {
        // today at noon on the device, every week, as the server (China time) keeps it
        Calendar noon = Calendar.getInstance();
        // Only hour and minute are set; seconds and milliseconds stay as they were, but the HH:mm
        // format drops them.
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        SimpleDateFormat china = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        // The device's instant is written in GMT+8, so a device noon in UTC, for example, becomes
        // 20:00 that day in the begin string.
        china.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String begin = china.format(noon.getTime());
        // The end is one hour after the begin on the same Calendar, which is why begin is
        // formatted before the add.
        noon.add(Calendar.HOUR_OF_DAY, 1);
        // The creation is waited for with toBlocking().single() before the screen opens, so the
        // list can load the event when first shown.
        app.component.scheduleRepository().createSchedule(null, "Standup", begin, china.format(noon.getTime()), false, null, null,
                false, "", "", true, 2, 1, 0, 0, 0, null, 0, null, false).toBlocking().single();

        ScheduleActivity calendar = app.open(ScheduleActivity.class, new Intent());
        List<String> titles = new ArrayList<>();
        List<View> rows = rows(calendar, titles);
        assertEquals(Arrays.asList("Standup", "Standup"), titles);

        // Index 1 is the later occurrence in list order, the one renamed below; index 0 must keep
        // its title.
        SignedInApp.tap(rows.get(1));
        ScheduleDetailActivity detail = app.next(calendar, ScheduleDetailActivity.class);
        shadowOf(detail).clickMenuItem(R.id.menu_schedule_detail_edit);
        SignedInApp.idle();
        // The edit menu shows a MaterialDialog of choices; the latest dialog shown is that one,
        // and its list holds the choices.
        ListView choices = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        ScheduleCreateOrEditActivityTest.touch(choices.getChildAt(0)); // this occurrence only
        ScheduleCreateOrEditActivity edit = app.next(detail, ScheduleCreateOrEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_schedule_name)).setText("Standup, moved to room 3");
        shadowOf(edit).clickMenuItem(R.id.menu_schedule_save);
        SignedInApp.idle();
        // The edit screen must be finishing after save, before the list is read again.
        assertTrue(edit.isFinishing());

        titles.clear();
        // A newly opened calendar loads the schedules again, so its titles show what was saved.
        rows(app.open(ScheduleActivity.class, new Intent()), titles);
        // The first occurrence keeps its title and only the second carries the new one.
        assertEquals(Arrays.asList("Standup", "Standup, moved to room 3"), titles);
    }

    @Test
    public void theMonthShowsWholeAboveADayOfFourEventsWhoseListScrolls() throws Exception {
        // Four one-hour events back to back from 08:00 on the device today (08–09, 09–10, 10–11,
        // 11–12), each written in GMT+8 as in the first test.
        Calendar hour = Calendar.getInstance();
        hour.set(Calendar.HOUR_OF_DAY, 8);
        hour.set(Calendar.MINUTE, 0);
        SimpleDateFormat china = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        china.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        for (int i = 1; i <= 4; i++) {
            String begin = china.format(hour.getTime());
            // The add between the two formats makes each event's end the next one's begin.
            hour.add(Calendar.HOUR_OF_DAY, 1);
            app.component.scheduleRepository().createSchedule(null, "Standup " + i, begin, china.format(hour.getTime()), false, null, null,
                    false, "", "", false, 0, 0, 0, 0, 0, null, 0, null, false).toBlocking().single();
        }
        ScheduleActivity calendar = app.open(ScheduleActivity.class, new Intent());
        // Called only to get past the first-use prompt and idle; the titles are thrown away.
        rows(calendar, new ArrayList<String>());
        shadowOf(calendar).clickMenuItem(R.id.menu_schedule_view_change); // the month, on today
        // Frames run before any position is read, so the layout after the view change is the one
        // measured.
        SignedInApp.frames(calendar);
        View month = calendar.findViewById(R.id.mcv);
        // The decor view's height is the window's bottom edge in the coordinates span returns.
        int window = calendar.getWindow().getDecorView().getHeight();
        // The month grid must start at or below the window's top and end at or above its bottom.
        assertTrue("the month grid spans " + Arrays.toString(span(month)) + " of " + window, span(month)[0] >= 0 && span(month)[1] <= window);

        // dragged up on the day's list as a user does: the header folds away and the list scrolls to its last event
        RecyclerView day = calendar.findViewById(R.id.rv_frag_schedule_calendar);
        // Three drags, each followed by frames, to fold the header away and bring the fourth event
        // into view.
        for (int i = 0; i < 3; i++) {
            TaskDetailTest.dragUp(day);
            SignedInApp.frames(calendar);
        }
        List<View> shown = SignedInApp.shown(day);
        // The last visible row in the list's order must be the fourth event.
        View last = shown.get(shown.size() - 1);
        assertEquals("Standup 4", ((TextView) last.findViewById(R.id.tv_item_schedule_title1)).getText().toString());
        // Its top must be at or below the month's bottom and its bottom within the window, so it
        // is not under the month.
        assertTrue("the last event spans " + Arrays.toString(span(last)) + " below " + Arrays.toString(span(month)) + " of " + window,
                span(month)[0] >= 0 && span(last)[0] >= span(month)[1] && span(last)[1] <= window);
    }

    /** Where the view begins and ends in its window. */
    private static int[] span(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow fills x then y and only y is used; a view at y 300 and 120 high
        // spans {300, 420}.
        return new int[] {at[1], at[1] + view.getHeight()};
    }

    @Test
    public void anEventTonightIsTodaysOnTheListTheMonthAndTheSearch() throws Exception {
        // The default zone is kept to be restored in the finally block, so other tests do not run
        // in UTC.
        TimeZone phone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // 16:00 on this phone is the next day in China
        try {
            Calendar four = Calendar.getInstance();
            // 16:00 UTC is 00:00 of the next day in GMT+8, so the begin string carries tomorrow's
            // date while the phone's date is today.
            four.set(Calendar.HOUR_OF_DAY, 16);
            four.set(Calendar.MINUTE, 0);
            SimpleDateFormat china = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            china.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            String begin = china.format(four.getTime());
            // After the add the Calendar reads 17:00 the same UTC day, so its day of month is
            // still today's.
            four.add(Calendar.HOUR_OF_DAY, 1);
            app.component.scheduleRepository().createSchedule(null, "Standup", begin, china.format(four.getTime()), false, null, null,
                    false, "", "", false, 0, 0, 0, 0, 0, null, 0, null, false).toBlocking().single();
            // Two digits, as the list shows the day, for example 05.
            String day = String.format(Locale.US, "%02d", four.get(Calendar.DAY_OF_MONTH));

            ScheduleActivity calendar = app.open(ScheduleActivity.class, new Intent());
            // The first Standup row's visible texts in view-tree order; its first four must be the
            // day, the today label, the title and the range in phone time.
            List<String> row = TaskLikeTexts.all(rows(calendar, new ArrayList<String>()).get(0));
            assertEquals(Arrays.asList(day, calendar.getString(R.string.schedule_today), "Standup", "16:00 - 17:00"), row.subList(0, 4));
            shadowOf(calendar).clickMenuItem(R.id.menu_schedule_view_change); // the month, on today
            SignedInApp.idle();
            // In the month view exactly one title with this id is shown on the whole screen, the
            // event on today.
            assertEquals(Arrays.asList("Standup"), TaskLikeTexts.of(calendar, R.id.tv_item_schedule_title1));

            // The picker is opened with the intent built by its generated bundler.
            ScheduleSelectActivity picker = app.open(ScheduleSelectActivity.class, Bundler.scheduleSelectActivity().intent(app.component.context()));
            SignedInApp.tap(picker.findViewById(R.id.action_search));
            SignedInApp.idle();
            // The search text field sits inside the action menu view that the search action opens.
            EditText field = picker.findViewById(R.id.base_action_menu_view).findViewById(R.id.search_src_text);
            SignedInApp.tap(field);
            field.setText("Standup");
            // Real time passes before idling, so work the field schedules for later can come due.
            Thread.sleep(300);
            SignedInApp.idle();
            // The single result's day header shows today's date and the today label, not the GMT+8
            // date.
            assertEquals(Arrays.asList(day), TaskLikeTexts.of(picker, R.id.tv_schedule_date_day));
            assertEquals(Arrays.asList(picker.getString(R.string.schedule_today)), TaskLikeTexts.of(picker, R.id.tv_schedule_date_week));
        } finally {
            TimeZone.setDefault(phone);
        }
    }
}
