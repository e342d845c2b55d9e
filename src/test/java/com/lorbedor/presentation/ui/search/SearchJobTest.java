package com.lorbedor.presentation.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.ui.login.LoginActivityTest;

import in.workarounds.bundler.Bundler;
import localserver.SecondClient;
import localserver.SignedInApp;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J72: the global search finds, for a keyword in any case, Ann's group, her task and a chat
 * message that hold it (smart_search), and shows the empty page for a word found nowhere; before a
 * search it shows neither.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private static GlobalSearch shown(SearchActivity search) throws Exception {
        RecyclerView list = search.findViewById(R.id.recycler_view);
        Field found = list.getAdapter().getClass().getDeclaredField("mGlobalSearch");
        found.setAccessible(true);
        return (GlobalSearch) found.get(list.getAdapter());
    }

    private static void type(SearchActivity search, String keyword) throws InterruptedException {
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        Thread.sleep(1100); // the search waits for typing to pause
        SignedInApp.idle();
    }

    @Test
    public void aKeywordFindsGroupsTasksAndMessages() throws Exception {
        Group group = new Group();
        group.groupName = "Poster crew";
        group.companyId = "c0000001";
        app.component.groupRepository().createGroup(group).toBlocking().single();
        app.component.taskRepository().addTask("c0000001", "Print the poster", null, null, null, null, null, 0, null, null,
                false, null, null, null, null, false).toBlocking().single();
        try (SecondClient bob = new SecondClient(app.server, "a0000002")) {
            bob.emit("send message", "{\"waitingid\":\"w1\",\"to\":\"a0000001\",\"type\":1,\"msg\":{\"con\":\"the POSTER is ready\"}}");
        }

        SearchActivity search = app.open(SearchActivity.class, Bundler.searchActivity(0).intent(RuntimeEnvironment.getApplication()));
        // before a search: neither results nor "no results", and no task entries
        for (int shown : new int[]{R.id.ll_no_data, R.id.ll_data, R.id.rl_task_star, R.id.rl_task_colleague}) {
            assertFalse(search.findViewById(shown).isShown());
        }
        SignedInApp.tap(search.findViewById(R.id.et_search));
        type(search, "Poster");
        LoginActivityTest.until(() -> search.findViewById(R.id.ll_data).isShown());
        GlobalSearch found = shown(search);
        assertEquals(1, found.groups.count);
        assertEquals("Print the poster", found.tasks.tasks.get(0).name);
        assertEquals("the POSTER is ready", found.chats.chatMsgs.get(0).message);

        type(search, "zebra");
        LoginActivityTest.until(() -> search.findViewById(R.id.ll_no_data).isShown());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_no_data).getVisibility());
    }
}
