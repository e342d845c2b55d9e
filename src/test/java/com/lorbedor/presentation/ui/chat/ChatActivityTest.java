package com.lorbedor.presentation.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.login.LoginActivityTest;
import com.lorbedor.presentation.ui.reactnative.TaskAttachmentsTest;
import com.lorbedor.presentation.ui.worksheet.WorksheetPlacePickerTest;
import com.lorbedor.presentation.util.view.input.InputLayout;

import in.workarounds.bundler.Bundler;
import localserver.SecondClient;
import localserver.SignedInApp;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Ann chats with Bob (a second client on the stand-in's socket): each kind of the input bar
 * reaches him (text, picture and file through the upload path, a recorded voice file, a place
 * picked on the address screens, an @mention in a group), his reply shows live, and a blank or
 * over-long text is not sent; a file the server can't take shows as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private static Session session(String id, int type, String name) {
        Session session = new Session();
        session.id = id;
        session.type = type;
        session.name = name;
        return session;
    }

    private static File file(String name, String content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        return file;
    }

    private void type(ChatActivity chat, String text) throws InterruptedException {
        ((InputLayout) chat.findViewById(R.id.rl_input)).getEtContent().setText(text);
        SignedInApp.idle();
        SignedInApp.tap(chat.findViewById(R.id.btn_send));
        SignedInApp.idle();
    }

    /** The uploaded file of a message, as Bob downloads it from the stand-in. */
    private String fetch(JSONObject message) throws Exception {
        String key = message.getJSONObject("msg").getJSONObject("files").getString("key");
        return new String(new URL(app.server.getHost() + "/file/" + key).openStream().readAllBytes(), "UTF-8");
    }

    /** Taps a row as the screen has laid it out. */
    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        SignedInApp.idle();
        SignedInApp.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void eachKindReachesBobAndHisReplyShowsLive() throws Exception {
        try (SecondClient bob = new SecondClient(app.server, "a0000002")) {
            ChatActivity chat = app.open(ChatActivity.class, Bundler.chatActivity(session("a0000002", 1, "Bob Wu"))
                    .intent(RuntimeEnvironment.getApplication()));

            type(chat, "hello bob");
            JSONObject text = bob.next();
            assertEquals(1, text.getInt("type"));
            assertEquals("hello bob", text.getJSONObject("msg").getString("con"));

            // a blank text and one over 2000 characters are not sent: the picture that follows is Bob's next message
            type(chat, "   ");
            type(chat, String.join("", Collections.nCopies(2001, "x")));

            // a picture as the picker hands it on, uploaded then sent by its key
            ImageFile picture = new ImageFile();
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
            Files.copy(new File("src/main/res/drawable/ic_default.png").toPath(), photo.toPath());
            picture.path = photo.getPath();
            MDEventBus.getBus().post(new ImageSelectResultEvent(Arrays.asList(picture), ChatActivity.class, "a0000002"));
            JSONObject sentPicture = bob.next();
            assertEquals(2, sentPicture.getInt("type"));
            assertFalse(fetch(sentPicture).isEmpty());

            // a file as the file picker hands it on
            MDEventBus.getBus().post(new FileSelectResultEvent(file("notes.txt", "file bytes").getPath(), ChatActivity.class, "a0000002"));
            JSONObject sentFile = bob.next();
            assertEquals(4, sentFile.getInt("type"));
            assertEquals("file bytes", fetch(sentFile));

            // a recorded voice file, as the record button hands it on when released
            chat.startUploadAudio(file("voice.amr", "voice bytes").getPath(), 3);
            JSONObject voice = bob.next();
            assertEquals(3, voice.getInt("type"));
            assertEquals(3, voice.getJSONObject("msg").getJSONObject("files").getInt("len"));

            // a place: the location client finds none, the address search (the map host's part played) offers two
            SignedInApp.tap(chat.findViewById(R.id.tv_add));
            SignedInApp.idle();
            SignedInApp.tap(chat.findViewById(R.id.tv_card_location));
            SendAddressActivity address = app.next(chat, SendAddressActivity.class);
            assertEquals(View.VISIBLE, address.findViewById(R.id.textview_no_data).getVisibility());
            SignedInApp.tap(address.findViewById(R.id.tv_search));
            SearAddressActivity search = app.next(address, SearAddressActivity.class);
            ((TextView) search.findViewById(R.id.search_src_text)).setText("l");
            LoginActivityTest.until(() -> WorksheetPlacePickerTest.searched(search) != null
                    && "l".equals(WorksheetPlacePickerTest.searched(search).getQueryString()));
            ArrayList<PoiItem> places = new ArrayList<>();
            places.add(new PoiItem("p1", new LatLonPoint(31.2, 121.4), "Harbour Office", "1 Quay Road"));
            places.add(new PoiItem("p2", new LatLonPoint(31.3, 121.5), "Hill Library", "9 Hill Street"));
            search.onPoiSearched(PoiResult.createPagedResult(WorksheetPlacePickerTest.searched(search), null, null, null, 30, 1, places), 1000);
            tapRow((RecyclerView) search.findViewById(R.id.rv_filter), 1);
            SignedInApp.idle();
            shadowOf(address).clickMenuItem(R.id.action_send);
            JSONObject place = bob.next();
            assertEquals(6, place.getInt("type"));
            assertEquals("Hill Library", place.getJSONObject("location").getString("title"));
            assertEquals(31.3, place.getJSONObject("location").getDouble("lat"), 0.001);

            bob.emit("send message", "{\"waitingid\":\"w1\",\"to\":\"a0000001\",\"type\":1,\"msg\":{\"con\":\"hi ann\"}}");
            RecyclerView messages = chat.findViewById(R.id.rv);
            com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter adapter = (com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter) messages.getAdapter();
            LoginActivityTest.until(() -> adapter.getItem(0).msg != null && "hi ann".equals(adapter.getItem(0).msg.con));
            SessionMsgEntity shown = adapter.getItem(0);
            assertEquals("hi ann", shown.msg.con);
        }
    }

    /** A file sent while the server is down shows its retry mark, not a send that never ends. */
    @Test
    public void aFileTheServerCannotTakeShowsAsFailed() throws Exception {
        ChatActivity chat = app.open(ChatActivity.class, Bundler.chatActivity(session("a0000002", 1, "Bob Wu"))
                .intent(RuntimeEnvironment.getApplication()));
        app.server.stop();
        MDEventBus.getBus().post(new FileSelectResultEvent(file("notes.txt", "file bytes").getPath(), ChatActivity.class, "a0000002"));
        RecyclerView messages = chat.findViewById(R.id.rv);
        View retry = null;
        for (int i = 0; i < 30 && (retry == null || !retry.isShown()); i++) {
            SignedInApp.idle();
            RecyclerView.ViewHolder newest = messages.findViewHolderForAdapterPosition(0);
            retry = newest == null ? null : newest.itemView.findViewById(R.id.iv_msg_error);
        }
        assertTrue(retry != null && retry.isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePictureCardOpensAReadableFileSheet() throws Exception {
        ChatActivity chat = app.open(ChatActivity.class, Bundler.chatActivity(session("a0000002", 1, "Bob Wu"))
                .intent(RuntimeEnvironment.getApplication()));
        SignedInApp.tap(chat.findViewById(R.id.tv_add));
        SignedInApp.idle();
        SignedInApp.tap(chat.findViewById(R.id.tv_card_pic));
        TaskAttachmentsTest.sheetReadable(chat);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMentionInAGroupNamesTheMemberPicked() throws Exception {
        GroupDetail group = app.component.groupRepository().createDiscussionGroup(Arrays.asList("a0000002")).toBlocking().single();
        try (SecondClient bob = new SecondClient(app.server, "a0000002")) {
            ChatActivity chat = app.open(ChatActivity.class, Bundler.chatActivity(session(group.groupId, 2, group.groupName))
                    .intent(RuntimeEnvironment.getApplication()));
            // its title bar: the group's name on top
            assertTrue(SignedInApp.onTop(chat.findViewById(R.id.toolbar)));
            assertTrue(SignedInApp.shownWords(chat.getWindow().getDecorView()).stream().anyMatch(words -> words.startsWith(group.groupName)));
            InputLayout input = chat.findViewById(R.id.rl_input);
            input.getEtContent().getText().insert(input.getEtContent().getSelectionStart(), "@");
            ChatMemberAtActivity members = app.next(chat, ChatMemberAtActivity.class);
            RecyclerView list = members.findViewById(R.id.recycler_view);
            assertEquals(2, SignedInApp.shown(list).size());
            // Bob is the member the user taps
            int bobAt = ((com.lorbedor.presentation.ui.chat.adapter.ChatMemberAtAdapter) list.getAdapter()).getItem(0).getData().contactId.equals("a0000002") ? 0 : 1;
            tapRow(list, bobAt);
            SignedInApp.idle();
            input.getEtContent().getText().insert(input.getEtContent().getSelectionStart(), "lunch?");
            SignedInApp.tap(chat.findViewById(R.id.btn_send));
            JSONObject mention = bob.next();
            assertEquals(group.groupId, mention.getString("to"));
            assertTrue(mention.getJSONObject("msg").getString("con").endsWith("lunch?"));
            // the ids named, as the text of their array that the app's message reads
            assertEquals("a0000002", new org.json.JSONArray(mention.getString("atUserIds")).getString(0));

            // the detail icon on the title bar, touched, opens the group's settings
            SignedInApp.touch(chat.findViewById(R.id.menu_chat_detail));
            app.next(chat, com.lorbedor.presentation.ui.addressbook.GroupSettingActivity.class);
        }
    }
}
