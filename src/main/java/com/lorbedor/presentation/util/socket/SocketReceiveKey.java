/*
 * Names of events received over the socket, held as plain string constants.
 */
package com.lorbedor.presentation.util.socket;

public interface SocketReceiveKey {
    String NEW_MESSAGE = "new message";
    String NEW_GROUP_MESSAGE = "new group message";
    String UNREAD_MESSAGES = "unread messages";
    String NEW_SESSION = "new session";
    /**
     * This value, along with clear unread, clear all unread, group shake and clear notification,
     * equals a key in SocketSendKey, so the same event name is used in both directions.
     */
    String VOICE_AS_READ = "voice as read";
    String SUBSCRITE_WORKFLOW = "workflow";
    @Deprecated
    String SHAKE_SHAKE = "shake shake";
    @Deprecated
    String NEW_HISTORY = "new history";
    String PERMIT_SPEAK = "permit speak";
    String CLEAR_UNREAD = "clear unread";
    String BAN_SPEAK = "ban speak";
    String NEW_GROUP = "new group";
    String GROUP_MEMBER_ADDED = "group member added";
    String NEW_NOTIFY = "new notify";
    String REMOVED_FROM_GROUP = "removed from group";
    String GROUP_RENAMED = "group renamed";
    String GROUP_SHAKE = "group shake";
    String GROUP_MEMBER_REMOVED = "group member removed";
    String GROUP_ADMIN_ADDED = "group admin added";
    String GROUP_ADMIN_REMOVED = "group admin removed";
    String CLEAR_ALL_UNREAD = "clear all unread";
    String SESSION_REMOVED = "session removed";
    String SET_GROUP_NOTICE = "set group notice";
    /**
     * Unlike the other values, this one joins its words with an underscore as well as a space.
     */
    String Contact_Change_Ts = "contact_changed message";
    String NEW_STICKY_ON_TOP = "new sticky on top";
    String NEW_WITHDRAW_GROUPMESSAGE = "new withdraw groupmessage";
    String NEW_WITHDRAW_USERMESSAGE = "new withdraw usermessage";
    String APK = "apk";
    String SUBSCRITE_MESSAGE = "subscribe message";
    /**
     * Distinct from SUBSCRITE_WORKFLOW, whose value is workflow without the push suffix.
     */
    String SUBSCRITE_WORKFLOW_PUSH = "workflow_push";
    String CLEAR_NOTIFICATION = "clear notification";
}
