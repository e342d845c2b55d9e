package com.lorbedor.presentation.util.push;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Push category codes; the five-digit values group subtypes by their leading digits, such as 11xxx
 * for calendar and 10xxx for task.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PushType {
    /**
     * 0 is used for unrecognized types.
     */
    int Unknown = 0;
    //提及
    int Mentioned = 1;

    int Message = 2;
    //评论
    int Comment = 3;
    //系统消息
    int System = 4;
    //日历
    int Calendar = 11;
    //日程邀请
    int CalendarInvitation = 11001;
    //日程提及
    int CalendarMention = 11002;
    //日程回复
    int CalendarReply = 11003;
    //任务
    int Task = 10;
    //任务提及
    int TaskMentioned = 10001;
    //任务评论
    int TaskComment = 10002;

    //音视频
    int KC = 12001;

    //审批
    int ApprovalMessage = 13001;

    int ApprovalMentioned = 13002;

    int ApprovalReply = 13003;

    // 考勤
    int AttendenceMessage = 14001;

    int AttendenceMentioned = 14002;

    int AttendenceReply = 14003;

    // 阿咪工作表
    int WorksheetSystemMessage = 16001;

    // 阿咪工作表 评论
    int WorksheetMentioned = 16002;

    // 阿咪工作表 回复
    int WorksheetReply = 16003;

    // 阿咪工作表 评论了你 （点赞）
    int WorksheetComment = 16004;

    // 阿咪工作表 行系统消息
    int WorksheetRowMessage = 16005;

    // 阿咪工作表 行评论
    int WorksheetRowMentioned = 16006;

    // 阿咪工作表 行回复
    int WorksheetRowReply = 16007;

    // 阿咪工作表 评论了你 （点赞）
    int WorksheetRowComment = 16008;

    int WorkflowSystem = 17001;

    //意见反馈
    int KF5_Feedback = 99998;

    //客服聊天
    int KF5_Chat = 99997;

    //app web分享url
    int Custom = 99999;
}
