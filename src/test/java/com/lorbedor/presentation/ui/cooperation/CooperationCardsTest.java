package com.lorbedor.presentation.ui.cooperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cooperation tab's post card shows the user's two new posts and no pinned-post line while
 * none is pinned; once one is pinned (on the web front-end) the card counts it. The task card
 * tells how many hours a task is overdue, and a touch on its "Finished" finishes it; a task due
 * tomorrow so finished shows finished early. Bob, invited by Ann to two events and given two tasks
 * by her, sees the task card's line count the new tasks and the schedule card's the two to confirm,
 * which a touch opens. Once he has answered both and opened one of the tasks, the cards and the
 * tab's badge follow when the system runs the recount that those screens queue. A week with events
 * on one day only gives the schedule card no arrow to another day.
 */
@RunWith(RobolectricTestRunner.class)
public class CooperationCardsTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePostCardShowsThePostsAndCountsOnlyPinnedOnes() throws Exception {
        Post first = app.component.postRepository().sendPost("Stock arrived", 0, null, "c0000001", null, null, null, null, null)
                .toBlocking().single();
        app.component.postRepository().sendPost("Site visit done", 0, null, "c0000001", null, null, null, null, null)
                .toBlocking().single();

        View card = card(R.id.ll_post_data_container);
        assertEquals(2, ((RecyclerView) card.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.GONE, card.findViewById(R.id.tv_top_num).getVisibility());

        app.record("posts", first.postId).addProperty("isTop", true);
        TextView pinned = (TextView) card(R.id.ll_post_data_container).findViewById(R.id.tv_top_num);
        assertEquals(View.VISIBLE, pinned.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.top_post_num, 1), pinned.getText().toString());
    }

    @Test
    public void theTaskCardCountsTheHoursOverdueFromTheDeadlineAndFinishesTheTask() throws Exception {
        TimeZone phone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // a phone west of the server's China time
        try {
            TaskCreateOptions task = new TaskCreateOptions();
            task.title = "Ship the order";
            task.deadline = new Date(System.currentTimeMillis() - 330 * 60000L); // 5.5 hours ago: overdue by 6, rounded up
            TaskViewData tasks = new TaskViewData(app.component.taskRepository(), app.component.discussionRepository(), app.component.globalEntity());
            Task made = tasks.addTask(task).toBlocking().single();
            View card = card(R.id.ll_task_data_container);
            TextView tips = (TextView) card.findViewById(R.id.tv_tips);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.overdue_hours, 6), tips.getText().toString());
            // a touch on its "Finished" finishes the task
            SignedInApp.scrollTo(card.findViewById(R.id.cb_finished));
            SignedInApp.touch(card.findViewById(R.id.cb_finished));
            SignedInApp.idle();
            assertEquals(1, app.record("tasks", made.task_id).get("task_status").getAsInt());
            // a task due tomorrow, finished by a touch, shows finished early, as its stored completion reads
            task.title = "Pack the order";
            task.deadline = new Date(System.currentTimeMillis() + 1470 * 60000L); // a day and half an hour ahead
            made = tasks.addTask(task).toBlocking().single();
            card = card(R.id.ll_task_data_container);
            RecyclerView cards = (RecyclerView) card.getParent();
            int at = cards.getChildAdapterPosition(card);
            SignedInApp.scrollTo(card.findViewById(R.id.cb_finished));
            SignedInApp.touch(card.findViewById(R.id.cb_finished));
            SignedInApp.idle();
            assertEquals(1, app.record("tasks", made.task_id).get("task_status").getAsInt());
            card = cards.findViewHolderForAdapterPosition(at).itemView; // the card as redrawn
            assertTrue(((CheckBox) card.findViewById(R.id.cb_finished)).isChecked());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.advance_days_finished, 1),
                    ((TextView) card.findViewById(R.id.tv_tips)).getText().toString());
        } finally {
            TimeZone.setDefault(phone);
        }
    }

    @Test
    public void bobsCardsCountHisNewTasksAndHisInvitationsWhichTheScheduleCardOpensAndFollowWhatHeDoes() throws Exception {
        for (String name : new String[]{"Design review", "Offsite"}) {
            app.component.scheduleRepository().createSchedule(null, name, "2026-12-20 14:00", "2026-12-20 15:00", false, "Room 2", null,
                    false, "a0000002", "", false, 0, 0, 0, 0, 0, null, 0, null, false).toBlocking().single();
        }
        TaskViewData tasks = new TaskViewData(app.component.taskRepository(), app.component.discussionRepository(), app.component.globalEntity());
        for (String title : new String[]{"Brief the team", "Order the banners"}) {
            TaskCreateOptions task = new TaskCreateOptions();
            task.title = title;
            task.chargeUser = new Contact();
            task.chargeUser.contactId = "a0000002";
            tasks.addTask(task).toBlocking().single();
        }
        app.signIn("bob@example.test", "bob-pass-2");

        TextView tips = (TextView) card(R.id.ll_task_data_container).findViewById(R.id.tv_task_tips);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.task_unread_tips_core_ui, 0, 2), tips.getText().toString());
        View card = card(R.id.ll_schedule_data_container);
        NewHomeActivity home = (NewHomeActivity) card.getContext();
        TextView badge = ((TabLayout) ((ViewGroup) home.findViewById(R.id.view_pager).getParent()).getChildAt(1))
                .getTabAt(NewHomeActivity.TAB_COOPERATION).getCustomView().findViewById(R.id.tv_badge);
        assertEquals("4", badge.getText().toString());
        TextView toConfirm = (TextView) card.findViewById(R.id.tv_all_day_schedule);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.x_unconfirmed, 2), toConfirm.getText().toString());
        SignedInApp.scrollTo(toConfirm);
        SignedInApp.touch(toConfirm);
        ScheduleUnconfirmedActivity invitations = app.next(home, ScheduleUnconfirmedActivity.class);
        List<String> words = SignedInApp.shownWords(invitations.getWindow().getDecorView());
        assertTrue(words.toString(), words.contains("Ann Lee invited you to Design review") && words.contains("Ann Lee invited you to Offsite"));

        // he declines one (the first reason offered) and accepts the other, above the note that the first leaves at the
        // bottom, and opens "Order the banners" from his task card
        RecyclerView list = (RecyclerView) invitations.findViewById(R.id.rv_common_recycler);
        View answer = list.getChildAt(1).findViewById(R.id.btn_frag_schedule_unconfirm_refuse);
        SignedInApp.scrollTo(answer);
        SignedInApp.touch(answer);
        SignedInApp.touch(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        SignedInApp.idle();
        answer = list.getChildAt(0).findViewById(R.id.btn_frag_schedule_unconfirm_confirm);
        SignedInApp.scrollTo(answer);
        SignedInApp.touch(answer);
        SignedInApp.idle();
        invitations.onBackPressed();
        app.closeFinished();
        RecyclerView taskRows = (RecyclerView) card(home, R.id.ll_task_data_container).findViewById(R.id.recycler_view);
        for (View row : SignedInApp.shown(taskRows)) {
            if ("Order the banners".equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                SignedInApp.scrollTo(row);
                SignedInApp.touch(row);
            }
        }
        app.next(home, NewTaskDetailCheckListActivity.class).onBackPressed();
        app.closeFinished();

        // the system runs the recount the screens queued
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull(jobs.getPendingJob(1001));
        Method work = UnReadCountIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.buildService(UnReadCountIntentService.class).create().get(), new Intent());
        SignedInApp.idle();
        toConfirm = (TextView) card(home, R.id.ll_schedule_data_container).findViewById(R.id.tv_all_day_schedule);
        assertFalse(toConfirm.getText() + " still shown", toConfirm.isShown());
        tips = (TextView) card(home, R.id.ll_task_data_container).findViewById(R.id.tv_task_tips);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.task_unread_tips_core_ui, 0, 1), tips.getText().toString());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void theScheduleCardOfASingleDayOffersNoNextDay() throws Exception {
        String tomorrow = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 24 * 3600000L));
        app.component.scheduleRepository().createSchedule(null, "Design review", tomorrow + " 14:00", tomorrow + " 15:00", false, "Room 2", null,
                false, "", "", false, 0, 0, 0, 0, 0, null, 0, null, false).toBlocking().single();

        // the card's week holds that one day, so neither arrow leads anywhere
        View card = card(R.id.ll_schedule_data_container);
        assertTrue(SignedInApp.shownWords(card.getRootView()).contains("Design review"));
        assertFalse("a next day offered", card.findViewById(R.id.iv_next_day).isShown());
        assertFalse("a previous day offered", card.findViewById(R.id.iv_previous_day).isShown());
    }

    /** The card (known by its container) of the cooperation tab of a home just opened, scrolled to as a user scrolls (the post card comes after the schedule and task cards). */
    private View card(int container) throws InterruptedException {
        NewHomeActivity home = app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        // the new version's offer over the home put off first, as a user does
        if (ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()) {
            SignedInApp.touch(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        }
        // the user opens the home's Cooperation tab
        ViewGroup bottom = (ViewGroup) home.findViewById(R.id.view_pager).getParent();
        SignedInApp.tap(((TabLayout) bottom.getChildAt(1)).getTabAt(2).view);
        SignedInApp.frames(home);
        // the tab's name whole on one line, under its icon
        TextView name = ((TabLayout) bottom.getChildAt(1)).getTabAt(2).getCustomView().findViewById(R.id.tv_name);
        assertTrue(name.getLineCount() == 1 && name.getPaint().measureText(name.getText().toString()) <= name.getWidth());
        return card(home, container);
    }

    /** The card (known by its container) of an open home's cooperation tab, scrolled to as a user scrolls. */
    private static View card(NewHomeActivity home, int container) throws InterruptedException {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewCooperationFragmentV5) {
                RecyclerView cards = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
                for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
                    cards.scrollToPosition(i);
                    SignedInApp.idle();
                    View card = cards.findViewHolderForAdapterPosition(i).itemView;
                    if (card.findViewById(container) != null) {
                        return card;
                    }
                }
            }
        }
        throw new AssertionError("no such card");
    }
}
