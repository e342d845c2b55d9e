/*
 * Compares an old and a new session list for RecyclerView's DiffUtil and describes what changed in
 * each matched row. Sessions are matched by id. When a matched pair's tracked fields differ, it
 * gets a change payload Bundle whose keys are ChatListAdapter's KEY_ constants, and
 * ChatListAdapter reads those keys to redraw only the affected parts. Both lists are only read,
 * and a null list counts as empty.
 */
package com.lorbedor.presentation.ui.chat.adapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.lorbedor.data.model.local.chat.Session;
import com.dalteza.assist.L;

import java.util.List;

public class SessionDiffUtil extends DiffUtil.Callback {

    private List<Session> oldSessionList;
    private List<Session> newSessionList;

    public SessionDiffUtil(List<Session> oldSessionList, List<Session> newSessionList) {
        this.oldSessionList = oldSessionList;
        this.newSessionList = newSessionList;
    }

    @Override
    public int getOldListSize() {
        return oldSessionList != null ? oldSessionList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return newSessionList != null ? newSessionList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Two sessions are the same row when their ids match, and two null ids also match under
        // TextUtils.equals. Any exception during the lookup marks the pair as different.
        try {
            Session oldSession = oldSessionList.get(oldItemPosition);
            Session newSession = newSessionList.get(newItemPosition);
            return TextUtils.equals(oldSession.id, newSession.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        try {
            Session oldSession = oldSessionList.get(oldItemPosition);
            Session newSession = newSessionList.get(newItemPosition);
            // Fields are checked in a fixed order, and the first difference returns false. An
            // exception while reading them, such as one caused by a null session, treats the
            // contents as unchanged.
            if (!TextUtils.equals(oldSession.avatar, newSession.avatar)) {
                return false;
            }
            if (oldSession.count != newSession.count) {
                return false;
            }
            if (!TextUtils.equals(oldSession.name, newSession.name)) {
                return false;
            }
            if (!TextUtils.equals(oldSession.createTime, newSession.createTime)) {
                return false;
            }
            if (!TextUtils.equals(oldSession.draft, newSession.draft)) {
                return false;
            }
            if (!TextUtils.equals(oldSession.at_idlist_string, newSession.at_idlist_string)) {
                return false;
            }
            if (oldSession.weakNum != newSession.weakNum) {
                return false;
            }
            if (oldSession.ispost != newSession.ispost) {
                return false;
            }
            if (oldSession.ispush != newSession.ispush) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        try {
            // The message checks sit in their own try blocks because msg or msg.msg can be null. A
            // null on either side makes the contents count as different, so the row is redrawn.
            if (oldSessionList.get(oldItemPosition).msg.sendStatus != newSessionList.get(newItemPosition).msg.sendStatus) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        try {
            if (!TextUtils.equals(oldSessionList.get(oldItemPosition).msg.msg.con, newSessionList.get(newItemPosition).msg.msg.con)) {
               return false;
            }
        } catch (Exception e) {
            // The failure is logged through L.e before a change is reported. Only if the logging
            // call itself throws are the contents treated as the same.
            try {
                L.e(e);
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
                return true;
            }
        }

        return true;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Bundle diffBundle = new Bundle();
        // If either list is null or empty, the payload is an empty Bundle, and the adapter's key
        // loop then has nothing to update.
        if (oldSessionList == null || oldSessionList.isEmpty() || newSessionList == null || newSessionList.isEmpty()) return diffBundle;
        Session oldSession = oldSessionList.get(oldItemPosition);
        Session newSession = newSessionList.get(newItemPosition);
        if (!TextUtils.equals(oldSession.avatar, newSession.avatar)) {
            diffBundle.putString(ChatListAdapter.KEY_AVATAR, newSession.avatar);
        }
        try {
            // If msg or msg.msg is null on either side, the comparison throws, and KEY_MSG is
            // added anyway so that the message line is redrawn.
            if (!TextUtils.equals(oldSession.msg.msg.con, newSession.msg.msg.con)) {
                diffBundle.putParcelable(ChatListAdapter.KEY_MSG, newSession.msg);
            }
        } catch (Exception e) {
            L.e(e);
            diffBundle.putParcelable(ChatListAdapter.KEY_MSG, newSession.msg);
        }
        if (oldSession.count != newSession.count) {
            diffBundle.putInt(ChatListAdapter.KEY_COUNT, newSession.count);
        }
        if (!TextUtils.equals(oldSession.name, newSession.name)) {
            diffBundle.putString(ChatListAdapter.KEY_NAME, newSession.name);
        }
        if (!TextUtils.equals(oldSession.createTime, newSession.createTime)) {
            diffBundle.putString(ChatListAdapter.KEY_CREATE_TIME, newSession.createTime);
        }
        if (!TextUtils.equals(oldSession.draft, newSession.draft)) {
            // A draft change also adds KEY_AT_LIST, so a changed draft yields both keys even when
            // the mention list is unchanged.
            diffBundle.putString(ChatListAdapter.KEY_DRAFT, newSession.draft);
            diffBundle.putString(ChatListAdapter.KEY_AT_LIST, newSession.at_idlist_string);
        }
        if (!TextUtils.equals(oldSession.at_idlist_string, newSession.at_idlist_string)) {
            diffBundle.putString(ChatListAdapter.KEY_AT_LIST, newSession.at_idlist_string);
        }
        if (oldSession.weakNum != newSession.weakNum) {
            diffBundle.putInt(ChatListAdapter.KEY_WEAK_NUM, newSession.weakNum);
        }
        try {
            // A send status change reuses KEY_MSG, so a change in both text and status still
            // leaves a single key.
            if (oldSession.msg.sendStatus != newSession.msg.sendStatus) {
                diffBundle.putParcelable(ChatListAdapter.KEY_MSG, newSession.msg);
            }
        } catch (Exception e) {
            diffBundle.putParcelable(ChatListAdapter.KEY_MSG, newSession.msg);
        }
        // A change in either flag is reported under KEY_NOTIFY. ChatListAdapter reads only the
        // keys, so the int stored here is never used.
        if (oldSession.ispost != newSession.ispost) {
            diffBundle.putInt(ChatListAdapter.KEY_NOTIFY, newSession.weakNum);
        }
        if (oldSession.ispush != newSession.ispush) {
            diffBundle.putInt(ChatListAdapter.KEY_NOTIFY, newSession.weakNum);
        }
        return diffBundle;
    }
}
