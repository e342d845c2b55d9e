/*
 * Declares integer error codes as constants of an annotation type, so code can refer to them as
 * ErrorCode.X. Because they are compile-time constants, their values are inlined into any class
 * that uses them, and a changed number only takes effect once those classes are rebuilt. Feature
 * comments group the codes, and many groups share leading digits, such as 100xx for common
 * parameter and auth codes and 200xx for posts, but the values are neither sorted nor all unique.
 */
package com.lorbedor.data.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ErrorCode {
    int RequestError = 0;
    /**
     * 0 and 99999 sit outside the numbered feature blocks.
     */
    int Data_error = 99999;
    int ComLoseParam = 10001;

    int ComBadParam = 10002;

    int ComNeedAuth = 10003;

    int ComNeedPay = 10004;

    int ComLoseAuth = 10005;

    int ComExist = 10006;

    int ComNoExist = 10007;

    int ComBad = 10008;

    int BadApplicationForFolderOrTask = 30007;

    /**
     * The 101xx codes cover token, signature, user, password and login failures.
     */
    int BaseBadToken = 10101;

    int BaseBadSign = 10102;

    int BaseBadUser = 10103;

    int BadPassword = 10104;

    int BaseDisabledToken = 10105;

    int MoreLogin = 10107;

    int CodeLose = 10108;

    int BadAccount = 10109;

    int BadPasswordOrAccount = 10110;

    int GetRegisterCodeOften = 10111;

    int LoginValidateCodeError = 10112;

    int TOW_FACTOR_LOGIN = 10113;

    /**
     * Shares 10107 with MoreLogin, so the two names cannot be told apart at runtime and cannot
     * both be case labels in one switch.
     */
    int Login_falied_3_times = 10107;//连续登陆失败3次以上

    /**
     * These have six digits, unlike the five-digit 300xx task codes, so a check on the range 30000
     * to 30999 does not match them.
     */
    int QUIT_APP_ERROR_DEPARTMENT = 300008;//当前用户是项目啦管理员，所在部门不能退出

    int APP_NUMBER_OVER = 300009;//应用数量超出限制

    int WORK_SHEET_COUNT = 300010;//工作表数量已超出限制

    int APP_FIXED = 40088;    //组织管理员限制APP管理

    int WORK_SHEET_ROW_COUNT = 430001;//工作表记录超出限制

    /**
     * 100005 has six digits and falls outside the 100xx common block despite its leading 100.
     */
    int WORK_SHEET_ROW_UNIQUE_VALUE = 100005;//工作表唯一性校验

    int ROW_DRAFT_OVER = 430018;//草稿箱个数超过限制

    int App_worksheet_attachment_over = 430017;//app上传附件次数超过限制

    int Task_Folder_Count = 30032;    //文件夹任务数量超过限制

    //    邮箱注册时的错误码
    int NoneOneFriend = 70001;
    int AlreadyFriend = 70002;
    int AlreadyAccount = 70003;

    //组织带Root
    int NotInstall = 10401;//组织用户未安装
    int NotAppTokenAuth = 10402;//appToken认证失败

    //常用错误码
    int NotFound = 404;

    int MethodNotAllowed = 405;

    //团队
    int ExitName = 50001;//团队名称重复
    int NoExitNode = 50002;//没有该节点
    int NotAdmin = 50003;//当前用户不是管理员
    int DelegatorNotAuth = 50004;
    int UserNotExitRoot = 50005;//用户不存在根节点中

    //日历
    int CalendarNotExists = 60001;//日历不存在
    /**
     * Placed under the calendar heading, but its value is 9998 rather than a 600xx number.
     */
    int ADD_WORKSHEET_COMPANY_EXPIRED = 9998;//企业已过期,无法使用此功能

    //审批
    int UserAudited = 80001;//用户等待审批
    int UserExistsAudited = 80002;//用户已经审批
    int NoPermissionApproval = 80004;//对不起！因您的管理员已经限制所有成员退出组织，使您无法操作

    //项目
    int GroupNotJoin = 40001;
    int GroupNotAdminAuth = 40002;
    int GroupOnlyAdmin = 40003;
    int FreeProjectNotCreateGroup = 40004;
    int Applied = 40005; //已经申请加入该项目

    /**
     * 本地自定义异常
     */
    int InviteFailed = 90001;

    // 任务详情错误码
    int TaskDetailLoseAuth = 30001;//没有权限查看任务详情
    int FolderDetailLoseAuth = 30002;//没有权限查看文件夹详情
    int TaskNotExists = 30003;//任务不存在
    int TaskTopicNotExists = 30004;
    int FolderCommentNotExists = 30005;//文件夹回复不存在
    int InvalidTaskDeadline = 30006;//任务的截至时间必须大于开始时间
    int TheLastOneStage = 30008;//已经是最后一个阶段了
    /**
     * These are small values inside the block of 300xx task codes; by its name, 1 marks an account
     * that may be deleted rather than an error.
     */
    int ACCOUNT_CAN_DELETE = 1;//此账号可以删除
    int ACCOUNT_PROJECT_CANNOT_DELETE = 30;//用户还有待完成的项目，不能注销账号
    int FolderNotExists = 30015;//文件夹不存在

    int PostDetailLoseAuth = 20001;//没有权限查看日程详情
    int PostReplyLoseAuth = 20002;//没有足够的权限去回复
    int PostGroupLoseAuth = 20003;// 权限不足，不能设置日程归属类型
    int PostOperationLoseAuth = 20004;
    int PostOnlyProjectAdmin = 20005;// 只有项目管理员可以去删除动态
    int PostNotExist = 20006;//动态不存在
    int PostSelectProjectOverdue = 20007;//url地址选中项目已失效，请重新选中
    int PostCommentLoseAuth = 20008;//不是项目成员不能发送评论

    int APP_DISPLAY_HIDE = 800000;

}
