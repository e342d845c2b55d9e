/*
 * Binds chat sessions into the conversation list and applies partial updates, so a changed session
 * redraws only the parts that changed. A full bind hands the Session and the current user to
 * ChatViewHolder. A partial bind arrives as payloads: either a Bundle from SessionDiffUtil whose
 * keys name the changed fields, or plain key strings. Each key is routed to a narrower update such
 * as the message line, the unread badge or the group notify indicator, and the KEY_ constants are
 * the names both paths share.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.chat.viewholder.ChatViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class ChatListAdapter extends BaseLoadMoreRecyclerViewAdapter<Session, ChatViewHolder> {

    public static final String KEY_AVATAR = "key_avatar";
    public static final String KEY_MSG = "key_msg";
    public static final String KEY_COUNT = "key_count";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_CREATE_TIME = "key_create_time";
    public static final String KEY_DRAFT = "key_draft";
    public static final String KEY_AT_LIST = "key_at_list";
    public static final String KEY_WEAK_NUM = "key_weak_num";
    public static final String KEY_SEND_STATUS = "key_send_status";
    public static final String KEY_NOTIFY = "key_notify";

    /**
     * Cap for the unread badge text: any count above it is shown as this value, so 150 unread
     * messages display as 99.
     */
    public static final int MAX_REMIND_COUNT = 99;

    private final CurUser mCurUser;

    public ChatListAdapter(Context context, CurUser curUser) {
        super(context);
        this.mCurUser = curUser;
    }

    @Override
    protected void bindView(ChatViewHolder viewHolder, int position) {
       viewHolder.bind(getItem(position), mCurUser);
    }

    @Override
    protected ChatViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ChatViewHolder(parent, layoutInflater);
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof ChatViewHolder) {
                ChatViewHolder chatHolder = (ChatViewHolder) holder;
                Session session = getItem(position);
                // Only the first payload is checked for a Bundle, and when it is one, the keys of
                // that Bundle alone decide the update.
                if (payloads.get(0) instanceof Bundle) {
                   diffUtil(session, payloads, chatHolder);
                } else {
                    // String payloads are matched one by one, so each key in a batch triggers its
                    // own update. KEY_SEND_STATUS, KEY_DRAFT and KEY_MSG all redraw the message
                    // line, and any string not listed here changes nothing.
                    for (Object o : payloads) {
                        if (o.equals(KEY_SEND_STATUS)) {
                            updateMsgContent(chatHolder, session);
                        } else if (o.equals(KEY_COUNT)) {
                            updateCountOrWeak(chatHolder, session);
                        } else if (o.equals(KEY_NOTIFY)) {
                            updateGroupNotify(chatHolder, session);
                        } else if (o.equals(KEY_NAME)) {
                            chatHolder.setAvatarAndName(session);
                        } else if (o.equals(KEY_DRAFT)) {
                            updateMsgContent(chatHolder, session);
                        } else if (o.equals(KEY_MSG)) {
                            updateMsgContent(chatHolder, session);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ChatViewHolder) {
            // Clears the avatar image load before the holder is bound to another session.
            ImageLoader.glideClear(holder.itemView.getContext(), ((ChatViewHolder) holder).mIvAvatar);
        }
    }

    /**
     * Builds the capped count text before handing it to the holder: a count of 7 gives "7" and a
     * count of 120 gives "99".
     */
    private void updateMsgContent(ChatViewHolder chatHolder, Session session) {
        String count;
        if (session.count <= MAX_REMIND_COUNT) {
            count = String.valueOf(session.count);
        } else {
            count = String.valueOf(MAX_REMIND_COUNT);
        }
        chatHolder.setMsgContent(session, mCurUser, count);
    }

    private void updateGroupNotify(ChatViewHolder chatHolder, Session session) {
        // session type 2 is a group chat
        boolean isGroupNotifyVisible = session.type == 2 && !session.ispush;
        // The notify indicator shows only for a group whose ispush flag is false, and other
        // session types never show it.
        chatHolder.setNotifyViewVisible(isGroupNotifyVisible);
    }

    private void updateCountOrWeak(ChatViewHolder chatHolder, Session session) {
        boolean isVisible;
        String countStr;
        // A group shows the badge when ispush is false. Any other session shows it only when it
        // has no unread messages but weakNum is positive, so count 0 with weakNum 3 is visible and
        // count 2 with weakNum 3 is hidden.
        if (session.type == 2) {
            isVisible = !session.ispush;
        } else {
            isVisible = session.count == 0 && session.weakNum > 0;
        }

        if (session.count <= MAX_REMIND_COUNT) {
            countStr = String.valueOf(session.count);
        } else {
            countStr =  String.valueOf(MAX_REMIND_COUNT);
        }
        chatHolder.setCountOrWeak(session, isVisible, countStr);
    }

    private void diffUtil(Session session, List<Object> payloads, ChatViewHolder chatHolder) {
        // Only the Bundle's keys are read, never their values. A key with no case here, such as
        // KEY_CREATE_TIME or KEY_AT_LIST, falls to a full bind, and that bind runs once for each
        // such key. A bundle holding both KEY_AVATAR and KEY_NAME calls setAvatarAndName twice.
        for (String key : ((Bundle) payloads.get(0)).keySet()) {
            switch (key) {
                case KEY_AVATAR:
                    chatHolder.setAvatarAndName(session);
                    break;
                case KEY_MSG:
                    updateMsgContent(chatHolder, session);
                    break;
                case KEY_COUNT:
                    updateCountOrWeak(chatHolder, session);
                    break;
                case KEY_NAME:
                    chatHolder.setAvatarAndName(session);
                    break;
                case KEY_NOTIFY:
                    updateGroupNotify(chatHolder, session);
                    break;
                case KEY_WEAK_NUM:
                    updateCountOrWeak(chatHolder, session);
                    break;
                default:
                    chatHolder.bind(session, mCurUser);
                    break;
            }
        }
    }
}
