package com.lorbedor.presentation.ui.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowDurationTimeFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.login.LoginActivityTest;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity;

import in.workarounds.bundler.Bundler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import localserver.SignedInApp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Two purchase requests that Ann starts from a record's button reach Bob's workflow inbox
 * (address book, Apps, Workflows), whose header opens his to-do list; he passes one and refuses the
 * other there, both leave the list and join his finished ones, and the refused one's message opens
 * it with nothing left to do. Ann then has the passed one to read and finds both among her finished
 * workflows, each with its outcome. The finished list's filter (Handled: handle results only) opens its
 * time range page, which ticks the range in force, the last picked when shown again, and whose back
 * arrow at its top returns to the filter. A word searched for, and a creator picked in the list's filter
 * drawer, narrow the list, as a status picked in Started by me's filter narrows that page's; the search
 * bar's close lifts the word. Among the finished workflows Ann started, the filter's Rejected lists the
 * refused one and Stopped the withdrawn one, whose row names the node it stopped at and why.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkflowToDoTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private static RequestBody json(Object body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void approvalsWaitForTheApproverWhoPassesOneAndRefusesTheOther() throws Exception {
        IWorkflowRepository workflows = app.component.workflowRepository();
        start("row-1");
        start("row-2");

        app.signIn("bob@example.test", "bob-pass-2");
        MessageWorkflowActivity inbox = inbox();
        RecyclerView messages = inbox.findViewById(R.id.recycler_view);
        LoginActivityTest.until(() -> SignedInApp.shown(messages).size() == 3);
        assertEquals("Purchase approval · Manager approval", text(messages, 1, R.id.tv_content));
        assertEquals("2", text(messages, 0, R.id.tv_pending_count));
        SignedInApp.tap(messages.findViewHolderForAdapterPosition(0).itemView);
        NewWorkFlowToDoPagerActivity todo = app.next(inbox, NewWorkFlowToDoPagerActivity.class);
        NewWorkFlowToDoFragment page = first(todo.getSupportFragmentManager().getFragments(), NewWorkFlowToDoFragment.class);
        RecyclerView approvals = list(page.getChildFragmentManager().getFragments().get(0));
        LoginActivityTest.until(() -> rowsWith(approvals, R.id.tv_agree) == 2);
        // the two requests and no blank header above them
        assertEquals(2, SignedInApp.shown(approvals).size());
        // the rows' step names read on their pills
        SignedInApp.frames(todo);
        assertEquals(2, Collections.frequency(SignedInApp.shownWords(approvals), "Manager approval"));
        assertEquals(Collections.emptyList(), SignedInApp.faintWords(todo.getWindow().getDecorView()));
        act(approvals, 2, R.id.tv_agree, "fine");
        act(approvals, 1, R.id.tv_refuse, "too dear");
        TabLayout tabs = page.getView().findViewById(R.id.tab_layout);
        assertEquals(todo.getString(R.string.work_flow_todo_approval_tab, 0), tabs.getTabAt(0).getText().toString());
        assertEquals(0, rowsWith(approvals, R.id.tv_agree));

        View finishedTab = todo.findViewById(R.id.ll_finished);
        assertEquals(todo.getString(R.string.finished), ((TextView) finishedTab.findViewById(R.id.tv_finished)).getText().toString());
        SignedInApp.tap(finishedTab);
        SignedInApp.idle();
        Fragment finished = first(todo.getSupportFragmentManager().getFragments(), WorkFlowFinishedFragment.class);
        RecyclerView handled = list(finished.getChildFragmentManager().getFragments().get(0));
        LoginActivityTest.until(() -> rowsWith(handled, R.id.tv_status_and_type) == 2);
        assertEquals(todo.getString(R.string.work_flow_refuse), text(handled, 0, R.id.tv_status_and_type));
        assertEquals(todo.getString(R.string.work_flow_pass), text(handled, 1, R.id.tv_status_and_type));
        // a finished one opened from the list names its step on a pill it reads on
        SignedInApp.frames(todo);
        SignedInApp.tap(handled.findViewHolderForAdapterPosition(0).itemView);
        WorkflowDetailActivity opened = app.next(todo, WorkflowDetailActivity.class);
        SignedInApp.frames(opened);
        TextView pill = opened.findViewById(R.id.tv_status_and_type);
        assertTrue(pill.getText() + " at " + SignedInApp.contrast(pill), pill.isShown() && SignedInApp.contrast(pill) >= 3);
        // the filter's time range page, and its back arrow to the filter
        shadowOf(todo).clickMenuItem(R.id.menu_filter);
        slide(todo);
        Fragment filter = first(todo.getSupportFragmentManager().getFragments(), WorkFlowCompleteFilterContainerFragment.class);
        // the Handled filter offers handle results, none of a created workflow's outcomes
        for (int status : new int[]{R.id.rb_status_all, R.id.rb_status_passed, R.id.rb_status_refused, R.id.rb_status_stoped}) {
            assertFalse(filter.getView().findViewById(status).isShown());
        }
        assertTrue(filter.getView().findViewById(R.id.rb_handle_result_refuse).isShown());
        SignedInApp.touch(filter.getView().findViewById(R.id.rl_select_time_duration));
        slide(todo);
        Fragment range = first(filter.getChildFragmentManager().getFragments(), SelectWorkFlowDurationTimeFragment.class);
        View back = range.getView().findViewById(R.id.iv_back);
        RecyclerView ranges = range.getView().findViewById(R.id.recycler_view);
        // an arrow a finger can find, at the page's top above the time ranges
        assertTrue(back instanceof ImageView && ((ImageView) back).getDrawable() != null && back.getHeight() >= 24 * back.getResources().getDisplayMetrics().density
                && back.getBottom() <= ranges.getTop());
        // three months, the filter's own, ticked; one month picked is ticked when the page shows again
        assertTrue(ticked(ranges, 1) && !ticked(ranges, 0));
        SignedInApp.touch(ranges.findViewHolderForAdapterPosition(0).itemView);
        slide(todo);
        SignedInApp.touch(filter.getView().findViewById(R.id.rl_select_time_duration));
        slide(todo);
        RecyclerView again = range.getView().findViewById(R.id.recycler_view);
        assertTrue(ticked(again, 0) && !ticked(again, 1));
        SignedInApp.touch(range.getView().findViewById(R.id.iv_back));
        slide(todo);
        assertFalse(range.isAdded());
        assertTrue(filter.getView().findViewById(R.id.rl_select_time_duration).isShown());

        // The refused step's message, tapped again, opens it with nothing left to do.
        SignedInApp.tap(messages.findViewHolderForAdapterPosition(2).itemView);
        WorkflowDetailActivity detail = app.next(inbox, WorkflowDetailActivity.class);
        assertEquals(View.GONE, detail.mLlPass.getVisibility());

        app.signIn("ann@example.test", "ann-pass-1");
        WorkFlowUnreadCount annCounts = workflows.getWorkFlowNewToDoCount().toBlocking().single();
        assertEquals(1, annCounts.mWaitLook);
        assertEquals(0, annCounts.mMyCreateCount);
        NewWorkFlowToDoPagerActivity annTodo = app.open(NewWorkFlowToDoPagerActivity.class,
                Bundler.newWorkFlowToDoPagerActivity(annCounts).intent(RuntimeEnvironment.getApplication()));
        Fragment annFinished = first(annTodo.getSupportFragmentManager().getFragments(), WorkFlowFinishedFragment.class);
        List<Fragment> annTabs = annFinished.getChildFragmentManager().getFragments();
        RecyclerView created = list(annTabs.get(annTabs.size() - 1));
        assertEquals(todo.getString(R.string.work_flow_refuse), text(created, 0, R.id.tv_status_and_type));
        assertEquals(todo.getString(R.string.work_flow_pass), text(created, 1, R.id.tv_status_and_type));
    }

    @Test
    public void theCreatorPickedInTheFilterNarrowsTheList() throws Exception {
        start("row-1");
        app.signIn("bob@example.test", "bob-pass-2");
        start("row-2");
        MessageWorkflowActivity inbox = inbox();
        RecyclerView messages = inbox.findViewById(R.id.recycler_view);
        SignedInApp.tap(SignedInApp.shown(messages).get(0));
        NewWorkFlowToDoPagerActivity todo = app.next(inbox, NewWorkFlowToDoPagerActivity.class);
        NewWorkFlowToDoFragment page = first(todo.getSupportFragmentManager().getFragments(), NewWorkFlowToDoFragment.class);
        RecyclerView approvals = list(page.getChildFragmentManager().getFragments().get(0));
        LoginActivityTest.until(() -> rowsWith(approvals, R.id.tv_agree) == 2);
        assertEquals(2, rowsWith(approvals, R.id.tv_agree));

        // A word no request holds empties the list; the search bar's close brings them all back.
        View close = todo.findViewById(R.id.iv_close_search);
        assertFalse(close.isShown());
        shadowOf(todo).clickMenuItem(R.id.menu_search);
        EditText words = todo.findViewById(R.id.et_search);
        words.setText("Invoice");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LoginActivityTest.until(() -> rowsWith(approvals, R.id.tv_agree) == 0);
        assertEquals(0, rowsWith(approvals, R.id.tv_agree));
        SignedInApp.tap(close);
        LoginActivityTest.until(() -> rowsWith(approvals, R.id.tv_agree) == 2);
        assertEquals(2, rowsWith(approvals, R.id.tv_agree));
        assertFalse(close.isShown());

        shadowOf(todo).clickMenuItem(R.id.menu_filter);
        slide(todo);
        View filter = todo.findViewById(R.id.fl_filter);
        View creatorRow = filter.findViewById(R.id.rl_select_create_account);
        assertEquals(todo.getString(R.string.all), ((TextView) creatorRow.findViewById(R.id.tv_account_name)).getText().toString());
        assertEquals("Purchasing", text(filter.findViewById(R.id.recycler_view_app), 0, R.id.tv_app_name));
        SignedInApp.tap(creatorRow);
        Intent picker = shadowOf(todo).getNextStartedActivity();
        Contact ann = new Contact();
        ann.contactId = "a0000001";
        ann.fullName = "Ann Lee";
        // Ann, picked in the address book, as the picker hands her back.
        MDEventBus.getBus().post(new ContactSelectResultEvent(WorkFlowToDoFilterFirstFragment.class,
                AddressBookSelectActivityBundler.parse(picker).mSourceId(), Collections.singletonList(ann)));
        SignedInApp.idle();
        assertEquals("Ann Lee", ((TextView) filter.findViewById(R.id.tv_account_name)).getText().toString());
        SignedInApp.tap(filter.findViewById(R.id.tv_confirm));
        slide(todo);
        LoginActivityTest.until(() -> rowsWith(approvals, R.id.tv_agree) == 1);
        assertEquals(1, rowsWith(approvals, R.id.tv_agree));
    }

    /**
     * On Started by me, a word his request lacks, searched for, leaves it out until the search closes, and
     * so does Waiting to fill in, picked in the filter, as it waits for approval.
     */
    @Test
    public void theWordAndStatusPickedOnStartedByMeNarrowItsList() throws Exception {
        app.signIn("bob@example.test", "bob-pass-2");
        start("row-2");
        NewWorkFlowToDoPagerActivity todo = app.open(NewWorkFlowToDoPagerActivity.class, Bundler.newWorkFlowToDoPagerActivity(
                app.component.workflowRepository().getWorkFlowNewToDoCount().toBlocking().single()).intent(RuntimeEnvironment.getApplication()));
        SignedInApp.touch(todo.findViewById(R.id.ll_my_created));
        slide(todo);
        RecyclerView mine = list(first(todo.getSupportFragmentManager().getFragments(), NewWorkFlowToDoListFragment.class));
        LoginActivityTest.until(() -> rowsWith(mine, R.id.tv_status_and_type) == 1);
        assertEquals(1, rowsWith(mine, R.id.tv_status_and_type));
        shadowOf(todo).clickMenuItem(R.id.menu_search);
        EditText words = todo.findViewById(R.id.et_search);
        words.setText("Invoice");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LoginActivityTest.until(() -> rowsWith(mine, R.id.tv_status_and_type) == 0);
        assertEquals(0, rowsWith(mine, R.id.tv_status_and_type));
        SignedInApp.tap(todo.findViewById(R.id.iv_close_search));
        LoginActivityTest.until(() -> rowsWith(mine, R.id.tv_status_and_type) == 1);
        assertEquals(1, rowsWith(mine, R.id.tv_status_and_type));
        pickStatus(todo, R.id.rb_status_wait_input);
        LoginActivityTest.until(() -> rowsWith(mine, R.id.tv_status_and_type) == 0);
        assertEquals(0, rowsWith(mine, R.id.tv_status_and_type));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theStartedByMeStatusesPickTheirRequestsAndAWithdrawnOneNamesItsCause() throws Exception {
        IWorkflowRepository workflows = app.component.workflowRepository();
        start("row-1");
        start("row-2");
        start("row-3");
        // Ann withdraws the last she started; Bob passes the first and refuses the second.
        workflows.action(7, json(step(todo(0).get(0)))).toBlocking().single();
        app.signIn("bob@example.test", "bob-pass-2");
        List<NewWorkflowDetailInfoEntity> waiting = todo(4);
        workflows.action(0, json(step(waiting.get(1)))).toBlocking().single();
        workflows.action(5, json(step(waiting.get(0)))).toBlocking().single();

        app.signIn("ann@example.test", "ann-pass-1");
        NewWorkFlowToDoPagerActivity todo = app.open(NewWorkFlowToDoPagerActivity.class, Bundler.newWorkFlowToDoPagerActivity(
                workflows.getWorkFlowNewToDoCount().toBlocking().single()).intent(RuntimeEnvironment.getApplication()));
        SignedInApp.touch(todo.findViewById(R.id.ll_finished));
        slide(todo);
        Fragment finished = first(todo.getSupportFragmentManager().getFragments(), WorkFlowFinishedFragment.class);
        SignedInApp.touch(((TabLayout) finished.getView().findViewById(R.id.tab_layout)).getTabAt(2).view);
        slide(todo);
        List<Fragment> tabs = finished.getChildFragmentManager().getFragments();
        RecyclerView created = list(tabs.get(tabs.size() - 1));
        LoginActivityTest.until(() -> rowsWith(created, R.id.tv_status_and_type) == 3);
        // their outcomes read on their pills
        SignedInApp.frames(todo);
        assertTrue(SignedInApp.shownWords(created).containsAll(Arrays.asList(todo.getString(R.string.work_flow_pass),
                todo.getString(R.string.work_flow_refuse), todo.getString(R.string.work_flow_stop))));
        assertEquals(Collections.emptyList(), SignedInApp.faintWords(todo.getWindow().getDecorView()));
        // Rejected lists the refused request alone, Stopped the withdrawn one, which names its node and cause.
        pickStatus(todo, R.id.rb_status_refused);
        LoginActivityTest.until(() -> rowsWith(created, R.id.tv_status_and_type) == 1);
        assertEquals(1, rowsWith(created, R.id.tv_status_and_type));
        assertEquals(todo.getString(R.string.work_flow_refuse), text(created, 0, R.id.tv_status_and_type));
        pickStatus(todo, R.id.rb_status_stoped);
        LoginActivityTest.until(() -> rowsWith(created, R.id.tv_stop_info) == 1);
        assertEquals(1, rowsWith(created, R.id.tv_status_and_type));
        assertEquals(todo.getString(R.string.work_flow_stop), text(created, 0, R.id.tv_status_and_type));
        assertEquals("Stopped at Manager approval: its creator withdrew it", text(created, 0, R.id.tv_stop_info));
    }

    /** The to-do list's filter drawer, open when the screen is made again (the device turned), closes on back. */
    @Test
    public void theFilterDrawerOpenWhenTheScreenIsMadeAgainClosesOnBack() throws Exception {
        app.signIn("bob@example.test", "bob-pass-2");
        org.robolectric.android.controller.ActivityController<NewWorkFlowToDoPagerActivity> screen = org.robolectric.Robolectric.buildActivity(
                NewWorkFlowToDoPagerActivity.class, Bundler.newWorkFlowToDoPagerActivity(app.component.workflowRepository().getWorkFlowNewToDoCount()
                        .toBlocking().single()).intent(RuntimeEnvironment.getApplication())).setup();
        try {
            shadowOf(screen.get()).clickMenuItem(R.id.menu_filter);
            slide(screen.get());
            NewWorkFlowToDoPagerActivity todo = screen.recreate().get();
            slide(todo);
            assertTrue(todo.findViewById(R.id.fl_filter).isShown());
            todo.onBackPressed();
            slide(todo);
            assertFalse(todo.findViewById(R.id.fl_filter).isShown());
        } finally {
            screen.pause().stop().destroy();
        }
    }

    /** The caller's waiting list of that type (0 the requests the caller started), newest first. */
    private List<NewWorkflowDetailInfoEntity> todo(int type) {
        JSONObject body = new JSONObject();
        body.put("type", type);
        return app.component.workflowRepository().getNewToDoList(json(body)).toBlocking().single();
    }

    /** The action's body for that step: its instance and work. */
    private static JSONObject step(NewWorkflowDetailInfoEntity step) {
        JSONObject body = new JSONObject();
        body.put("id", step.mId);
        body.put("workId", step.workId);
        return body;
    }

    /** Opens the list's filter, touches the status and confirms it. */
    private static void pickStatus(Activity todo, int status) throws InterruptedException {
        shadowOf(todo).clickMenuItem(R.id.menu_filter);
        slide(todo);
        View filter = todo.findViewById(R.id.fl_filter);
        SignedInApp.touch(filter.findViewById(status));
        SignedInApp.touch(filter.findViewById(R.id.tv_confirm));
        slide(todo);
    }

    /**
     * Bob's to-do pager, opened from his workflow inbox: the title bar with its Filter and Search
     * stands at the top, To do, Started by me and Finished lie side by side in one bar at the foot;
     * Started by me titles its page so and its row of his running request reads its step in progress,
     * and the Finished page's third tab names his own requests.
     */
    @Test
    public void theTitleBarStandsOnTopAndThePagesTabsInOneBarAtTheFoot() throws Exception {
        start("row-1");
        app.signIn("bob@example.test", "bob-pass-2");
        start("row-2");
        MessageWorkflowActivity inbox = inbox();
        RecyclerView messages = inbox.findViewById(R.id.recycler_view);
        SignedInApp.tap(SignedInApp.shown(messages).get(0));
        NewWorkFlowToDoPagerActivity todo = app.next(inbox, NewWorkFlowToDoPagerActivity.class);
        Toolbar bar = todo.findViewById(R.id.my_toolbar);
        assertTrue(SignedInApp.onTop(bar));
        // spanning the window
        assertEquals(todo.findViewById(android.R.id.content).getWidth(), bar.getWidth());
        assertEquals(todo.getString(R.string.my_work_flow), bar.getTitle().toString());
        View content = todo.findViewById(android.R.id.content);
        int[] foot = new int[2];
        content.getLocationInWindow(foot);
        int lastRight = 0;
        for (int id : new int[]{R.id.ll_todo, R.id.ll_my_created, R.id.ll_finished}) {
            View tab = todo.findViewById(id);
            int[] at = new int[2];
            tab.getLocationInWindow(at);
            assertTrue(tab.isShown() && tab.getWidth() > 0 && at[0] >= lastRight);
            assertEquals(foot[1] + content.getHeight(), at[1] + tab.getHeight());
            lastRight = at[0] + tab.getWidth();
        }

        SignedInApp.touch(todo.findViewById(R.id.ll_my_created));
        SignedInApp.idle();
        assertEquals(todo.getString(R.string.filter_work_flow_my_create_tab), bar.getTitle().toString());
        // his running request's row reads its step and that it is in progress apart
        RecyclerView mine = list(first(todo.getSupportFragmentManager().getFragments(), NewWorkFlowToDoListFragment.class));
        LoginActivityTest.until(() -> rowsWith(mine, R.id.tv_status_and_type) == 1);
        assertEquals("Manager approval (in progress)", text(mine, 0, R.id.tv_status_and_type));
        SignedInApp.touch(todo.findViewById(R.id.ll_finished));
        SignedInApp.idle();
        assertEquals(todo.getString(R.string.finished), bar.getTitle().toString());
        Fragment finished = first(todo.getSupportFragmentManager().getFragments(), WorkFlowFinishedFragment.class);
        TabLayout tabs = finished.getView().findViewById(R.id.tab_layout);
        assertTrue(tabs.getTabAt(2).view.isShown());
        assertEquals(todo.getString(R.string.filter_work_flow_my_create_tab), tabs.getTabAt(2).getText().toString());
    }

    /** The screen drawn as time goes on, so that the drawer's slide runs to its end. */
    private static void slide(Activity screen) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            SignedInApp.idle();
            screen.getWindow().getDecorView().draw(canvas);
        }
    }

    private void start(String row) {
        StartWorkFlowProcessBody body = new StartWorkFlowProcessBody();
        body.appId = "w0000001";
        body.rowIds.add(row);
        body.btnId = "t0000001";
        app.component.workflowRepository().startProcess(json(body)).toBlocking().single();
    }

    /** Bob's workflow inbox as he opens it: Address book, its Apps entry, then Workflows. */
    private MessageWorkflowActivity inbox() throws InterruptedException {
        NewHomeActivity home = app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
        Fragment tab = first(home.getSupportFragmentManager().getFragments(), NewMessageTabFragment.class);
        // the Address book tab beside the messages
        SignedInApp.tap(((TabLayout) tab.getView().findViewById(R.id.tab_layout)).getTabAt(1).view);
        SignedInApp.frames(home);
        AddressBookFragment book = first(tab.getChildFragmentManager().getFragments(), AddressBookFragment.class);
        RecyclerView entries = book.getView().findViewById(R.id.rv_address_book);
        SignedInApp.tap(SignedInApp.shown(entries).get(0).findViewById(R.id.ll_app));
        SignedInApp.idle();
        AddressBookApplicationActivity apps = app.next(home, AddressBookApplicationActivity.class);
        SignedInApp.tap(apps.findViewById(R.id.il_file_workflow));
        SignedInApp.idle();
        return app.next(apps, MessageWorkflowActivity.class);
    }

    private static <F> F first(List<Fragment> fragments, Class<F> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.rv_common_recycler);
    }

    /** How many rows on screen show that view (a row's button). */
    private static int rowsWith(RecyclerView list, int id) {
        int rows = 0;
        for (View row : SignedInApp.shown(list)) {
            View found = row.findViewById(id);
            rows += found != null && found.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return rows;
    }

    /** Whether the time range on the row at that position shows its tick, beside its words. */
    private static boolean ticked(RecyclerView ranges, int position) {
        View row = ranges.findViewHolderForAdapterPosition(position).itemView;
        ImageView tick = row.findViewById(R.id.iv_selected);
        View words = row.findViewById(R.id.tv_time);
        return tick.isShown() && tick.getDrawable() != null && tick.getWidth() > 0
                && tick.getLeft() >= words.getRight() && tick.getTop() < words.getBottom();
    }

    /** The words of a view on the row at that position, as shown on the screen. */
    private static String text(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(SignedInApp.shown(list).contains(row));
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the item's button, writes the opinion in the dialog that opens and submits it. */
    private static void act(RecyclerView list, int position, int button, String opinion) throws InterruptedException {
        View tapped = list.findViewHolderForAdapterPosition(position).itemView.findViewById(button);
        SignedInApp.scrollTo(tapped);
        SignedInApp.tap(tapped);
        SignedInApp.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.et_content)).setText(opinion);
        SignedInApp.tap(dialog.findViewById(R.id.tv_submit));
        SignedInApp.idle();
    }
}
