/*
 * Turns chat messages, group messages, system notices and vendor push payloads into PushEntity
 * objects and hands each to PushExecuteIntentService through Bundler-built intents. Every public
 * addPushToList overload first asks checkNotifySended whether the same id was already delivered. A
 * match is consumed and the arrival dropped; otherwise the id is recorded and the notification
 * enqueued. The shared badge counter starts from the "push_badge" preference, is incremented for
 * socket-originated notifications and raised to the payload's value for PushEntity arrivals.
 */
package com.lorbedor.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionSocketGroupMessageEntity;
import com.lorbedor.data.model.local.chat.SessionSocketMessageEntity;
import com.lorbedor.presentation.service.PushExecuteIntentService;
import com.lorbedor.presentation.ui.chat.event.EventNewNotify;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class ChatPushHistroyUtils {
    /**
     * Ids of notifications already enqueued. An id leaves the list when the same id arrives a
     * second time, so each recorded id suppresses at most one duplicate.
     */
    private ArrayList<String> mPushIdsList = new ArrayList<>();
    private static ChatPushHistroyUtils instance;
    /**
     * Badge count placed on outgoing notifications; socket paths pre-increment it, so a stored 3
     * gives the next socket notification badge 4.
     */
    private int mBadgNum;

    public static ChatPushHistroyUtils getInstance() {
        if (instance == null) {
            synchronized (ChatPushHistroyUtils.class) {
                if (instance == null) {
                    instance = new ChatPushHistroyUtils();
                }
            }
        }
        return instance;
    }

    public ChatPushHistroyUtils() {
        // Reads the stored badge with default 0, so with nothing stored the first socket
        // notification shows badge 1.
        mBadgNum = PreferenceManagerImpl.getInstance(LorbedorApp.getContext(), new GlobalEntity()).uGet("push_badge", 0);
    }

    public void addPushToList(SessionSocketMessageEntity socketMessageEntity, boolean showSocketText) {
        if (checkNotifySended(socketMessageEntity.id)) {
            return;
        }
        addMessageSocketNotify(socketMessageEntity, showSocketText);
    }

    public void addPushToList(SessionSocketGroupMessageEntity socketMessageEntity, boolean showSocketText) {
        if (checkNotifySended(socketMessageEntity.id)) {
            return;
        }
        addMessageSocketNotify(socketMessageEntity, showSocketText);
    }

    public void addPushToList(EventNewNotify eventNewNotify, boolean showSocketText) {
        // Events without mNotifiyExtra skip the duplicate check and are always enqueued.
        if (eventNewNotify.mNotifiyExtra != null && checkNotifySended(eventNewNotify.mNotifiyExtra.mUniqueId)) {
            return;
        }
        addMessageSocketNotify(eventNewNotify, showSocketText);
    }

    public void addPushToList(PushEntity pushEntity) {
        // Takes the larger value rather than incrementing: with mBadgNum 4 and a payload badge of
        // 2, mBadgNum stays 4 while the payload keeps its own 2.
        mBadgNum = Math.max(pushEntity.badgeNum, mBadgNum);
        // Falls back to mUniquedId when messageid is empty; if both are empty the duplicate check
        // below never matches and the payload is always enqueued.
        String pushId = TextUtils.isEmpty(pushEntity.messageid) ? pushEntity.mUniquedId : pushEntity.messageid;
        if (checkNotifySended(pushId)) {
            return;
        }

        // Recorded before enqueueing so that a later copy with the same id, from any overload, is
        // dropped by checkNotifySended.
        mPushIdsList.add(pushId);
        Intent intent = Bundler.pushExecuteIntentService(1, pushEntity).intent(getContext());
        PushExecuteIntentService.enqueueWork(getContext(), intent);
    }

    /**
     * 检查消息时候已经推送过了
     *
     * @param pushId
     * @return true 推送过了
     */
    private boolean checkNotifySended(String pushId) {
        // Empty ids and an empty list never match. A match removes the id, so the first repeat is
        // suppressed but a third arrival of the same id is enqueued again.
        if (!TextUtils.isEmpty(pushId) && mPushIdsList != null && mPushIdsList.size() > 0 && isHistroyContains(pushId)) {
            mPushIdsList.remove(pushId);
            return true;
        }

        return false;
    }

    private void addMessageSocketNotify(SessionSocketMessageEntity socketMessageEntity, boolean showSocketText) {
        try {
            // The id is recorded before conversion; if anything below throws, the exception is
            // only printed and the id stays in the list, so a later copy is still dropped.
            mPushIdsList.add(socketMessageEntity.id);
            PushEntity entity = convertMessageEntityToPush(socketMessageEntity, showSocketText);
            entity.badgeNum = ++mBadgNum;
            Intent intent = Bundler.pushExecuteIntentService(1, entity).intent(getContext());
            PushExecuteIntentService.enqueueWork(getContext(), intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addMessageSocketNotify(SessionSocketGroupMessageEntity socketMessageEntity, boolean showSocketText) {
        try {
            mPushIdsList.add(socketMessageEntity.id);
            PushEntity entity = convertMessageEntityToPush(socketMessageEntity, showSocketText);
            entity.badgeNum = ++mBadgNum;
            Intent intent = Bundler.pushExecuteIntentService(1, entity).intent(getContext());
            PushExecuteIntentService.enqueueWork(getContext(), intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addMessageSocketNotify(EventNewNotify systemNotify, boolean showSocketText) {
        try {
            // Only non-empty unique ids are recorded, so events without one can never be
            // recognised as duplicates later.
            if (systemNotify.mNotifiyExtra != null && !TextUtils.isEmpty(systemNotify.mNotifiyExtra.mUniqueId)) {
                mPushIdsList.add(systemNotify.mNotifiyExtra.mUniqueId);
            }
            PushEntity entity = convertMessageEntityToPush(systemNotify, showSocketText);
            entity.badgeNum = ++mBadgNum;
            Intent intent = Bundler.pushExecuteIntentService(1, entity).intent(getContext());
            PushExecuteIntentService.enqueueWork(getContext(), intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public and non-consuming, so callers can test for an id without removing it as
     * checkNotifySended does.
     */
    public boolean isHistroyContains(String pushId) {
        if (mPushIdsList != null) {
            L.d("通知id数量：" + mPushIdsList.size());
            return mPushIdsList.contains(pushId);
        }

        return false;
    }

    public PushEntity convertMessageEntityToPush(SessionSocketMessageEntity socketMessageEntity, boolean showSocketText) {
        PushEntity entity = new PushEntity();
        Session session = new Session();
        session.name = socketMessageEntity.uname;
        session.id = socketMessageEntity.from;
        session.avatar = socketMessageEntity.logo;
        session.type = socketMessageEntity.type;
        entity.session = session;
        entity.messageid = socketMessageEntity.id;
        entity.entityid = socketMessageEntity.from;
        entity.type = 2;
        entity.iswd = socketMessageEntity.iswd;
        // Content is the text alone when iswd is set, otherwise prefixed by the sender name and a
        // full-width colon; showSocketText prepends a fixed marker before either form.
        entity.content = (showSocketText ? "socket推送-->" : "") + (socketMessageEntity.iswd ? socketMessageEntity.msg.con : socketMessageEntity.uname + "：" + socketMessageEntity.msg.con);
        return entity;
    }

    private PushEntity convertMessageEntityToPush(SessionSocketGroupMessageEntity socketMessageEntity, boolean showSocketText) {
        PushEntity entity = new PushEntity();
        Session session = new Session();
        session.name = socketMessageEntity.groupname;
        session.id = socketMessageEntity.to;
        session.avatar = socketMessageEntity.avatar;
        // Session type is fixed at 2 for group messages instead of being copied from the message.
        session.type = 2;

        entity.session = session;
        entity.messageid = socketMessageEntity.id;
        entity.entityid = socketMessageEntity.to;
        entity.type = 2;
        entity.iswd = socketMessageEntity.iswd;
        // Non-iswd group text reads sender(groupname)：content, e.g. uname "A", group "G" and con
        // "hi" give "A(G)：hi".
        entity.content = (showSocketText ? "socket推送-->" : "") + (socketMessageEntity.iswd ? socketMessageEntity.msg.con : socketMessageEntity.uname + "(" + socketMessageEntity.groupname + ")：" + socketMessageEntity.msg.con);
        return entity;
    }

    private PushEntity convertMessageEntityToPush(EventNewNotify newSystemNotify, boolean showSocketText) {
        PushEntity entity = new PushEntity();
        // A null mNotifiyExtra yields empty strings for the entity id, app id, view id and url,
        // and type 0.
        entity.entityid = newSystemNotify.mNotifiyExtra != null ? newSystemNotify.mNotifiyExtra.mEntityId : "";
        entity.appId = newSystemNotify.mNotifiyExtra != null ? newSystemNotify.mNotifiyExtra.appid : "";
        entity.viewId = newSystemNotify.mNotifiyExtra != null ? newSystemNotify.mNotifiyExtra.viewid : "";
        entity.url = newSystemNotify.mNotifiyExtra != null ? newSystemNotify.mNotifiyExtra.url : "";
        entity.type = newSystemNotify.mNotifiyExtra != null ? newSystemNotify.mNotifiyExtra.type : 0;
        // A non-empty name is prefixed as "name:", e.g. name "Sys" and msg "x" give "Sys:x"; an
        // empty name leaves the bare msg.
        entity.content = (showSocketText ? "socket推送-->" : "") + (TextUtils.isEmpty(newSystemNotify.name) ? "" : newSystemNotify.name + ":") + newSystemNotify.msg;

        return entity;
    }

    public Context getContext() {
        // The application instance serves as the Context for building and enqueueing the service
        // intents.
        return LorbedorApp.getInstance();
    }

    public void refreshBadgeNum() {
        // Discards the in-memory count, including increments made since it was loaded, and rereads
        // "push_badge" with default 0.
        mBadgNum = PreferenceManagerImpl.getInstance(LorbedorApp.getContext(), new GlobalEntity()).uGet("push_badge", 0);
    }

}
