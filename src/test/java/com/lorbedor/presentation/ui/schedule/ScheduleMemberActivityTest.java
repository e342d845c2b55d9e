package com.lorbedor.presentation.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Through the server stand-in: on the member page of a saved event (its detail counting the
 * creator alone), a colleague picked on the company's page of the address book is invited on the
 * server at once (to answer later), and removed from the row's sheet again.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMemberActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /** The event's members on the stand-in, each as "id:confirm_status". */
    private List<String> members(String eventId) {
        List<String> members = new ArrayList<>();
        for (JsonElement member : app.record("calendars", eventId).getAsJsonArray("event_members")) {
            members.add(member.getAsJsonObject().get("id").getAsString() + ":" + member.getAsJsonObject().get("confirm_status").getAsInt());
        }
        return members;
    }

    @Test
    public void aColleagueIsInvitedToASavedEventAndRemovedAgain() throws Exception {
        ScheduleDetail event = app.component.scheduleRepository().createSchedule(null, "Design review", "2026-12-20 14:00", "2026-12-20 15:00",
                false, null, null, false, "", "", false, 0, 0, 0, 0, 0, null, 0, null, false).toBlocking().single();
        ScheduleDetailActivity detail = app.open(ScheduleDetailActivity.class,
                Bundler.scheduleDetailActivity().scheduleId(event.id).intent(app.component.context()));
        String one = detail.getString(R.string.schedule_member_count, 1);
        assertEquals("the creator alone", Collections.singletonList(one), TaskLikeTexts.of(detail, R.id.tv_schedule_members));
        SignedInApp.scrollTo(detail.findViewById(R.id.tv_schedule_members));
        SignedInApp.tap(detail.findViewById(R.id.tv_schedule_members));
        ScheduleMemberActivity page = app.next(detail, ScheduleMemberActivity.class);

        addBob(app, page);
        assertEquals(Arrays.asList("a0000001:1", "a0000002:0"), members(event.id));
        RecyclerView list = page.findViewById(R.id.rv_fragment_schedule_member);
        // Bob has not answered yet: the detail still counts those who take part
        assertEquals(Collections.singletonList(one), TaskLikeTexts.of(detail, R.id.tv_schedule_members));

        SignedInApp.tap(row(list, "Bob Wu").findViewById(R.id.iv_more));
        SignedInApp.idle();
        SignedInApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_content));
        SignedInApp.idle();
        assertEquals(Collections.singletonList("a0000001:1"), members(event.id));
    }

    /**
     * Adds Bob on the member page: its add button opens the address book, where he is picked on
     * the company's page and confirmed.
     */
    static void addBob(SignedInApp app, ScheduleMemberActivity page) throws InterruptedException {
        shadowOf(page).clickMenuItem(R.id.menu_calendar_invited_people_add);
        pickBob(app, page);
    }

    /** Picks Bob in the address book that the page's add button opened: on the company's page, then confirmed. */
    public static void pickBob(SignedInApp app, android.app.Activity page) throws InterruptedException {
        AddressBookSelectActivity picker = app.next(page, AddressBookSelectActivity.class);
        SignedInApp.tap(row(picker.findViewById(R.id.rv_address_book), "Example Works"));
        SignedInApp.idle();
        SignedInApp.tap(row(picker.findViewById(R.id.fl_fragment), "Bob Wu"));
        SignedInApp.tap(picker.findViewById(R.id.btn_confirm));
        SignedInApp.idle();
    }

    /** The row showing the text in a list under the view, scrolled to as a user scrolls (a list's items may lie below the screen). */
    public static View row(View root, String text) throws InterruptedException {
        for (RecyclerView list : TaskLikeTexts.lists(root)) {
            for (int i = 0; list.isShown() && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                SignedInApp.idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && TaskLikeTexts.all(holder.itemView).contains(text)) {
                    return holder.itemView;
                }
            }
        }
        throw new AssertionError("no row " + text);
    }
}
