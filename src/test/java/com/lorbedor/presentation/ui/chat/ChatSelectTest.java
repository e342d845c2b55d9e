package com.lorbedor.presentation.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.presentation.ui.share.ShareToLorbedorActivity;

import in.workarounds.bundler.Bundler;
import localserver.SecondClient;
import localserver.SignedInApp;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Text shared from another app goes to the chats Ann picks: the picker lists her chats
 * (get_chat_full_list), its search narrows them by name and finds none for a name she has no chat
 * with, and in multiple choice both picked chats receive the text.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSelectTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private static RecyclerView list(ChatSelectActivity select) {
        return select.findViewById(R.id.rv_common_recycler);
    }

    /** The chat rows the screen lays out, each with its name. */
    private static int shown(ChatSelectActivity select) {
        int rows = 0;
        for (View row : SignedInApp.shown(list(select))) {
            TextView name = row.findViewById(R.id.tv_name);
            if (name != null && name.getHeight() > 0 && name.length() > 0) {
                rows++;
            }
        }
        return rows;
    }

    private static void search(ChatSelectActivity select, String text) throws InterruptedException {
        ((TextView) ((ActionMenuView) select.findViewById(R.id.base_action_menu_view)).getMenu().findItem(R.id.menu_search)
                .getActionView().findViewById(R.id.search_src_text)).setText(text);
        Thread.sleep(300);
        SignedInApp.idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharedTextReachesEachPickedChat() throws Exception {
        GroupDetail group = app.component.groupRepository().createDiscussionGroup(Arrays.asList("a0000002")).toBlocking().single();
        try (SecondClient bob = new SecondClient(app.server, "a0000002")) {
            bob.emit("send group message", "{\"waitingid\":\"g1\",\"to\":\"" + group.groupId + "\",\"type\":1,\"msg\":{\"con\":\"hello all\"}}");
            bob.emit("send message", "{\"waitingid\":\"w1\",\"to\":\"a0000001\",\"type\":1,\"msg\":{\"con\":\"hello\"}}");

            ChatSelectActivity select = app.open(ChatSelectActivity.class, Bundler.chatSelectActivity(2, null, ShareToLorbedorActivity.class)
                    .mShareText("the plan").intent(RuntimeEnvironment.getApplication()));
            assertEquals(2, shown(select));

            Menu menu = ((Toolbar) select.findViewById(R.id.base_toolbar)).getMenu();
            menu.performIdentifierAction(R.id.menu_search, 0);
            search(select, "Lee"); // the group is named after its members
            assertEquals(1, shown(select));
            search(select, "Carol");
            assertEquals(0, shown(select));
            search(select, "");
            assertEquals(2, shown(select));
            select.hideSearch();

            menu.performIdentifierAction(R.id.menu_multi_choice, 0);
            SignedInApp.idle();
            SignedInApp.tap(list(select).findViewHolderForAdapterPosition(0).itemView);
            SignedInApp.tap(list(select).findViewHolderForAdapterPosition(1).itemView);
            SignedInApp.tap(select.findViewById(R.id.btn_confirm));
            SignedInApp.idle();
            // The send dialog has a panel of its own under its words, over the chats behind, and
            // its Cancel and Send stand below what it sends.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("[]", SignedInApp.wordsOverWords(select.getWindow().getDecorView(), dialog.getWindow().getDecorView()).toString());
            int[] text = new int[2];
            int[] send = new int[2];
            int[] cancel = new int[2];
            dialog.findViewById(R.id.tv_share_text).getLocationOnScreen(text);
            dialog.findViewById(R.id.tv_action_send).getLocationOnScreen(send);
            dialog.findViewById(R.id.tv_action_cancel).getLocationOnScreen(cancel);
            int below = text[1] + dialog.findViewById(R.id.tv_share_text).getHeight();
            assertTrue(send[1] >= below && cancel[1] >= below);
            SignedInApp.tap(dialog.findViewById(R.id.tv_action_send));

            JSONObject first = bob.next();
            JSONObject second = bob.next();
            assertEquals("the plan", first.getJSONObject("msg").getString("con"));
            assertEquals("the plan", second.getJSONObject("msg").getString("con"));
            assertTrue(Arrays.asList(first.getString("to"), second.getString("to")).containsAll(Arrays.asList("a0000002", group.groupId)));
        }
    }
}
