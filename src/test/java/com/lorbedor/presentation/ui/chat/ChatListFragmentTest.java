package com.lorbedor.presentation.ui.chat;

import static org.junit.Assert.assertEquals;

import com.lorbedor.data.model.local.chat.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Double-tapping the chat tab moves to the next session with unread messages after the first one
 * shown, wrapping to the top.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatListFragmentTest {

    private static List<Session> sessions(int... unread) {
        List<Session> list = new ArrayList<>();
        for (int count : unread) {
            Session s = new Session();
            s.count = count;
            list.add(s);
        }
        return list;
    }

    @Test
    public void nextUnreadAfterTheFirstShownWrappingToTheTop() {
        List<Session> list = sessions(2, 0, 0, 5, 0);
        assertEquals(3, ChatListFragment.nextUnReadPosition(list, 0));
        assertEquals(0, ChatListFragment.nextUnReadPosition(list, 3));
        assertEquals(0, ChatListFragment.nextUnReadPosition(list, -1));
        assertEquals(-1, ChatListFragment.nextUnReadPosition(sessions(0, 0), 0));
    }
}
