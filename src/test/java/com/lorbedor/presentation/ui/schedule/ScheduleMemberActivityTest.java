package com.lorbedor.presentation.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;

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
 * J39 through the server stand-in: on the member page of a saved event, a colleague picked in the
 * address book is invited on the server at once (to answer later), and removed from the row's
 * sheet again.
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
        detail.findViewById(R.id.tv_schedule_members).performClick();
        ScheduleMemberActivity page = app.open(ScheduleMemberActivity.class, shadowOf(detail).getNextStartedActivity());

        addBob(page);
        assertEquals(Arrays.asList("a0000001:1", "a0000002:0"), members(event.id));

        RecyclerView list = page.findViewById(R.id.rv_fragment_schedule_member);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_content).performClick();
        SignedInApp.idle();
        assertEquals(Collections.singletonList("a0000001:1"), members(event.id));
    }

    /** Adds Bob on the member page: its add button opens the address book, which hands him back. */
    static void addBob(ScheduleMemberActivity page) throws InterruptedException {
        shadowOf(page).clickMenuItem(R.id.menu_calendar_invited_people_add);
        Intent picker = shadowOf(page).getNextStartedActivity();
        Contact bob = new Contact();
        bob.contactId = "a0000002";
        // The colleague picked in the address book (J19), as the picker hands it back.
        MDEventBus.getBus().post(new ContactSelectResultEvent(ScheduleMemberFragment.class,
                AddressBookSelectActivityBundler.parse(picker).mSourceId(), Collections.singletonList(bob)));
        SignedInApp.idle();
    }
}
