/*
 * Names of events the client emits on the socket, plus the string values for subscription types.
 */
package com.lorbedor.presentation.util.socket;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SocketSendKey {
    String SHAKE_SHAKE = "shake shake";
    String UNREAD_COUNT = "unread count";
    String VOICE_AS_READ = "voice as read";
    String CURRENT_CHAT = "current chat";
    String REMOVE_SESSION = "remove session";
    String STICKY_ON_TOP = "sticky on top";
    String WITHDRAW_GROUP_MESSAGE = "withdraw group message";
    String WITHDRAW_USER_MESSAGE = "withdraw user message";
    String GROUP_SHAKE = "group shake";
    String UPLOAD_TOKEN = "upload token";
    String CLEAR_ALL_UNREAD = "clear all unread";
    String SEND_GROUP_MESSAGE = "send group message";
    String SEND_MESSAGE = "send message";
    String CLEAR_UNREAD = "clear unread";
    String SUBSCRIBE = "subscribe";
    String CLEAR_NOTIFICATION = "clear notification";

    /**
     * 订阅的轮询类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SUBSCRIBE_TYPE {
        /**
         * Nested in an interface, this annotation is implicitly public and static, so its
         * constants read as SocketSendKey.SUBSCRIBE_TYPE.FOLDER.
         */
        String FOLDER = "folder";
        /**
         * 自定义文件夹（多页签）
         */
        String FOLDER2 = "folder2";
        String SUBORDINATE = "subordinate";
        String WORKSHEET = "worksheet";
    }
}
