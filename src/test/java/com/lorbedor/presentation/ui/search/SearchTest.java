/*
 * The test sets up a group, a task and, through a second client as a0000002, a chat message to
 * a0000001, each holding poster in some case, then opens the search screen. The type helper enters
 * a keyword and waits before idling. shown reads the results object straight from the list
 * adapter's private mGlobalSearch field by reflection. wordsUnder walks the view tree depth first
 * for the first label under a scope button, which the layout checks then measure.
 */
package com.lorbedor.presentation.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.annotation.GraphicsMode;

/**
 * The global search finds, for a keyword in any case, Ann's group, her task and a chat
 * message that hold it (smart_search), and shows the empty page for a word found nowhere; before a
 * search it shows neither; its six scope buttons each show their word, whole, under them.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private static GlobalSearch shown(SearchActivity search) throws Exception {
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // getDeclaredField looks only at the adapter's own class, so a renamed field or another
        // adapter class fails here with NoSuchFieldException.
        Field found = list.getAdapter().getClass().getDeclaredField("mGlobalSearch");
        found.setAccessible(true);
        return (GlobalSearch) found.get(list.getAdapter());
    }

    private static void type(SearchActivity search, String keyword) throws InterruptedException {
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        Thread.sleep(1100); // the search waits for typing to pause
        SignedInApp.idle();
    }

    /** The words just under the button, across its middle (null when none). */
    private static TextView wordsUnder(View button, View view) {
        Rect at = new Rect();
        Rect words = new Rect();
        button.getGlobalVisibleRect(at);
        // A match is a non-empty visible TextView whose top lies from the button's bottom to half
        // the button's height below it and whose centre is strictly between the button's edges; a
        // button with bottom 200 and height 80 accepts tops from 200 to 239.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(words)
                && words.top >= at.bottom && words.top < at.bottom + at.height() / 2 && words.centerX() > at.left && words.centerX() < at.right) {
            return (TextView) view;
        }
        // Children are searched in order and the first match in depth-first order is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = wordsUnder(button, ((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Native graphics gives real text measurement and line layout, which the clipping and
     * line-break checks below rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aKeywordFindsGroupsTasksAndMessages() throws Exception {
        Group group = new Group();
        group.groupName = "Poster crew";
        group.companyId = "c0000001";
        app.component.groupRepository().createGroup(group).toBlocking().single();
        app.component.taskRepository().addTask("c0000001", "Print the poster", null, null, null, null, null, 0, null, null,
                false, null, null, null, null, false).toBlocking().single();
        // The second client is closed when the block ends, after its message was emitted.
        try (SecondClient bob = new SecondClient(app.server, "a0000002")) {
            // The message goes to a0000001 and holds POSTER in capitals, so finding it with Poster
            // shows the match ignores case.
            bob.emit("send message", "{\"waitingid\":\"w1\",\"to\":\"a0000001\",\"type\":1,\"msg\":{\"con\":\"the POSTER is ready\"}}");
        }

        SearchActivity search = app.open(SearchActivity.class, Bundler.searchActivity(0).intent(RuntimeEnvironment.getApplication()));
        // before a search: neither results nor "no results", and no task entries
        for (int shown : new int[]{R.id.ll_no_data, R.id.ll_data, R.id.rl_task_star, R.id.rl_task_colleague}) {
            assertFalse(search.findViewById(shown).isShown());
        }
        // each scope button with its word under it, in sight whole, lines broken only between words
        int[][] scopes = {{R.id.iv_address_book, R.string.search_address_book}, {R.id.iv_post, R.string.search_post},
                {R.id.iv_task, R.string.search_task}, {R.id.iv_knowledge, R.string.search_knowledge},
                {R.id.iv_chat_histroy, R.string.search_chat_histroy}, {R.id.iv_app, R.string.search_apps}};
        for (int[] scope : scopes) {
            TextView word = wordsUnder(search.findViewById(scope[0]), search.getWindow().getDecorView());
            // A missing label gives null, so the assertion fails here before the layout is read.
            assertEquals(search.getString(scope[1]), word == null ? null : word.getText().toString());
            Rect seen = new Rect();
            Layout lines = word.getLayout();
            // The visible rectangle must equal the view's full size, so no part is clipped.
            assertTrue(word.getGlobalVisibleRect(seen) && seen.width() == word.getWidth() && seen.height() == word.getHeight());
            for (int i = 0; i < lines.getLineCount(); i++) {
                // Each line may end only at the text's end or just after a space, and carries no
                // ellipsis.
                int end = lines.getLineEnd(i);
                assertTrue(word.getText() + " cut at line " + i, lines.getEllipsisCount(i) == 0
                        && (end == word.length() || word.getText().charAt(end - 1) == ' '));
            }
        }
        SignedInApp.tap(search.findViewById(R.id.et_search));
        type(search, "Poster");
        // Waits until the results block shows, as results may arrive after type returns.
        LoginActivityTest.until(() -> search.findViewById(R.id.ll_data).isShown());
        GlobalSearch found = shown(search);
        // Poster crew is the one group holding the keyword.
        assertEquals(1, found.groups.count);
        assertEquals("Print the poster", found.tasks.tasks.get(0).name);
        assertEquals("the POSTER is ready", found.chats.chatMsgs.get(0).message);

        // A word in none of the three items must bring up the no-results page, checked again by
        // its visibility.
        type(search, "zebra");
        LoginActivityTest.until(() -> search.findViewById(R.id.ll_no_data).isShown());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_no_data).getVisibility());
    }
}
