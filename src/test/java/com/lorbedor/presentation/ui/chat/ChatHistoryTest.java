package com.lorbedor.presentation.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.domain.viewdata.chat.vm.ChatFileEntityVM;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreAdapter;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;

import in.workarounds.bundler.Bundler;
import localserver.SecondClient;
import localserver.SignedInApp;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A group's history pages what was said (messages naming members too), its search box
 * finds a message by a word of its text in any case (and nothing for a word of the messages' form),
 * a tap on the found message's words opens the history around it, and the group's files list what
 * was sent in it. Two messages said an hour apart each show their time.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private static <F extends Fragment> F fragment(androidx.fragment.app.FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static ChatActivityAdapter messages(Fragment fragment) {
        return (ChatActivityAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.recycler_view)).getAdapter();
    }

    @Test
    public void historyPagesSearchFindsAndFilesList() throws Exception {
        GroupDetail group = app.component.groupRepository().createDiscussionGroup(Arrays.asList("a0000002")).toBlocking().single();
        try (SecondClient bob = new SecondClient(app.server, "a0000002")) {
            // as the app's socket sends them: with the ids of the members named (@)
            bob.emit("send group message", "{\"waitingid\":\"w1\",\"to\":\"" + group.groupId + "\",\"type\":1,"
                    + "\"msg\":{\"con\":\"Budget draft is ready\"},\"atUserIds\":[\"a0000001\"]}");
            bob.emit("send group message", "{\"waitingid\":\"w2\",\"to\":\"" + group.groupId + "\",\"type\":1,"
                    + "\"msg\":{\"con\":\"bring the plan\"},\"atUserIds\":[]}");
            bob.emit("send group message", "{\"waitingid\":\"w3\",\"to\":\"" + group.groupId + "\",\"type\":4,"
                    + "\"msg\":{\"files\":{\"key\":\"a0000002/plan.txt\",\"name\":\"plan.txt\",\"size\":4}},\"atUserIds\":[]}");
        }
        // the user allows storage when the history asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Session inGroup = new Session();
        inGroup.id = group.groupId;
        inGroup.type = 2;
        inGroup.name = group.groupName;
        ChatHistoryActivity history = app.open(ChatHistoryActivity.class, Bundler.chatHistoryActivity(inGroup).intent(RuntimeEnvironment.getApplication()));
        ChatActivityAdapter page = messages(fragment(history, ChatHistoryPagerFragment.class));
        assertEquals(3, page.getDataList().size());
        assertEquals("bring the plan", page.getItem(1).msg.con);

        android.view.MenuItem searchItem = ((androidx.appcompat.widget.Toolbar) history.findViewById(R.id.base_toolbar)).getMenu().findItem(R.id.menu_search);
        searchItem.expandActionView();
        TextView searchBox = searchItem.getActionView().findViewById(R.id.search_src_text);
        searchBox.setText("budget");
        Thread.sleep(1100); // the search waits for typing to pause
        SignedInApp.idle();
        ChatHistorySearchFragment search = fragment(history, ChatHistorySearchFragment.class);
        assertEquals(1, messages(search).getDataList().size());
        assertEquals("Budget draft is ready", messages(search).getItem(0).msg.con);

        // a tap on the found message's words opens the history around it
        RecyclerView found = search.getView().findViewById(R.id.recycler_view);
        SignedInApp.tap(SignedInApp.shown(found).get(0).findViewById(R.id.tv_msg));
        SignedInApp.idle();
        ChatHistoryTimelineActivity timeline = app.next(history, ChatHistoryTimelineActivity.class);
        ChatActivityAdapter around = messages(fragment(timeline, ChatHistoryTimelineFragment.class));
        assertEquals(3, around.getDataList().size());
        assertEquals("Budget draft is ready", around.getItem(2).msg.con);

        // a word of the messages' form, not of their text, finds nothing
        searchBox.setText("con");
        Thread.sleep(1100);
        SignedInApp.idle();
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.cel).getVisibility());

        ChatFileActivity files = app.open(ChatFileActivity.class, Bundler.chatFileActivity(group.groupId).intent(RuntimeEnvironment.getApplication()));
        List<?> list = ((BaseLoadMoreAdapter<?>) ((RecyclerView) fragment(files, ChatFileFragment.class)
                .getView().findViewById(R.id.rv_common_recycler)).getAdapter()).getList();
        assertEquals(1, list.size());
        ChatFileEntity plan = ((ChatFileEntityVM) list.get(0)).getData();
        assertEquals("plan.txt", plan.name);
        assertEquals("Bob Wu", plan.createAccount.fullName);
    }

    @Test
    public void messagesAnHourApartBothShowTheirTime() throws Exception {
        GroupDetail group = app.component.groupRepository().createDiscussionGroup(Arrays.asList("a0000002")).toBlocking().single();
        try (SecondClient bob = new SecondClient(app.server, "a0000002")) {
            for (String said : new String[]{"Budget draft is ready", "bring the plan"}) {
                bob.emit("send group message", "{\"waitingid\":\"" + said + "\",\"to\":\"" + group.groupId + "\",\"type\":1,"
                        + "\"msg\":{\"con\":\"" + said + "\"},\"atUserIds\":[]}");
            }
        }
        // Bob said the first an hour before the second, at the same minute of the hour
        List<JsonObject> said = app.records("messages", message -> message.has("from")
                && "a0000002".equals(message.getAsJsonObject("from").get("id").getAsString()));
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        server.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        said.get(0).addProperty("time", server.format(new Date(server.parse(said.get(1).get("time").getAsString()).getTime() - 3600000L)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Session inGroup = new Session();
        inGroup.id = group.groupId;
        inGroup.type = 2;
        inGroup.name = group.groupName;
        ChatHistoryActivity history = app.open(ChatHistoryActivity.class, Bundler.chatHistoryActivity(inGroup).intent(RuntimeEnvironment.getApplication()));
        List<View> rows = SignedInApp.shown((RecyclerView) fragment(history, ChatHistoryPagerFragment.class).getView().findViewById(R.id.recycler_view));
        assertEquals(2, rows.size());
        for (View row : rows) {
            assertTrue(((TextView) row.findViewById(R.id.tv_msg)).getText() + " shows no time", row.findViewById(R.id.tv_time).isShown());
        }
    }
}
