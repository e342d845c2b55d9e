/*
 * Source-retained int codes, 0 through 13, naming where a push redirects, such as chat, posts,
 * tasks, a URL, approval, worksheet or workflow; they exist only as compile-time constants.
 */
package com.lorbedor.presentation.util.push;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PushRedirectType {
    int DEFAULT = 0;
    //社聊
    int CHAT = 1;
    //消息
    int MESSAGE_POST = 2;
    //系统
    int MESSAGE_SYSTEM = 3;
    //任务
    int MESSAGE_TASK = 4;
    //日程
    int MESSAGE_SCHEDULE = 5;
    //音视频会议
    int MESSAGE_KC = 6;
    //客服聊天
    int KF5_CHAT = 7;
    //意见反馈
    int KF5_FEEDBACK = 8;

    int URL = 9;

    int Approval = 10;

    int Attendance = 11;

    int WORKSHEET = 12;

    int WORKFLOW = 13;
}
