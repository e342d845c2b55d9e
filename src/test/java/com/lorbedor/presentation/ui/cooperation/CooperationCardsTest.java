package com.lorbedor.presentation.ui.cooperation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.presentation.ui.home.NewHomeActivity;

import java.util.Date;
import java.util.TimeZone;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J77: the cooperation tab's post card shows the user's two new posts and no pinned-post line while
 * none is pinned; once one is pinned (on the web front-end) the card counts it. The task card
 * tells how many hours a task is overdue.
 */
@RunWith(RobolectricTestRunner.class)
public class CooperationCardsTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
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
    public void theTaskCardCountsTheHoursOverdueFromTheDeadline() throws Exception {
        TimeZone phone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // a phone west of the server's China time
        try {
            TaskCreateOptions task = new TaskCreateOptions();
            task.title = "Ship the order";
            task.deadline = new Date(System.currentTimeMillis() - 330 * 60000L); // 5.5 hours ago: overdue by 6, rounded up
            new TaskViewData(app.component.taskRepository(), app.component.discussionRepository(), app.component.globalEntity())
                    .addTask(task).toBlocking().single();
            TextView tips = (TextView) card(R.id.ll_task_data_container).findViewById(R.id.tv_tips);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.overdue_hours, 6), tips.getText().toString());
        } finally {
            TimeZone.setDefault(phone);
        }
    }

    /** The card (known by its container) of the cooperation tab of a home just opened, scrolled to as a user scrolls (the post card comes after the schedule and task cards). */
    private View card(int container) throws InterruptedException {
        NewHomeActivity home = app.open(NewHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class));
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
