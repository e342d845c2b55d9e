/*
 * One table of request codes for PendingIntents, one per notification or scheduled action. Android
 * treats two PendingIntents with the same request code and an equal Intent as the same one. A new
 * constant that repeats an existing value could therefore replace or cancel another purpose's
 * intent. No constant here uses 7 to 10; the notification codes run from 11 to 19.
 */
package com.lorbedor.presentation.pendingintent;

public interface PendingIntentRequestCode {
    /**联系人更新通知*/
    int CONTACT_UPDATE              = 1;
    /**群组更新通知*/
    int GROUP_UPDATE                = 2;
    /**轮询通知*/
    int POLLING                     = 3;
    /**检查推送*/
    int CHECK_PUSH                  = 4;
    /**APK有更新的通知*/
    int APK_INSTALL                 = 5;
    /**断开Socket*/
    int DISCONNECT_SOCKET           = 6;
    /**聊天消息通知*/
    int NOTIFICATION_CHAT           = 11;
    /**动态消息通知*/
    int NOTIFICATION_MESSAGE_POST   = 12;
    /**系统消息通知*/
    int NOTIFICATION_MESSAGE_SYSTEM = 13;
    /**任务消息通知*/
    int NOTIFICATION_MESSAGE_TASK   = 14;
    /**日程消息通知*/
    int NOTIFICATION_MESSAGE_SCHEDULE = 15;
    /**K+消息通知*/
    int NOTIFICATION_MESSAGE_KC     = 16;
    /**K5聊天消息通知*/
    int NOTIFICATION_KF5_CHAT       = 17;
    /**K5反馈消息通知*/
    int NOTIFICATION_KF5_FEEDBACK   = 18;
    /**链接消息通知*/
    int NOTIFICATION_URL            = 19;

}
