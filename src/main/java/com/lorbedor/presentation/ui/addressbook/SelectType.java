/*
 * Lists the int codes for the situations a member picker can be opened in, such as adding members
 * to a group, task, project, knowledge base, schedule, chat or worksheet row, choosing approvers
 * or owners, filtering worksheets or workflows, and mentioning a contact or group. The codes are
 * plain ints grouped in an annotation interface, so annotated parameters and fields stay ints at
 * runtime while Android lint checks at build time that only listed values are passed. Every value
 * is distinct, but the values are not declared in numeric order and 22 is not used, so a new code
 * needs a fresh number.
 */
package com.lorbedor.presentation.ui.addressbook;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This list alone drives the lint check; with SOURCE retention the annotation is discarded after
 * compilation, so nothing is checked while the app runs.
 */
@IntDef({SelectType.CONTACT_SINGLE_SELECT,
        SelectType.ADD_GROUP_MEMBER,
        SelectType.INVITE_COLLEAGUE,
        SelectType.SELECT_MEMBER,
        SelectType.SINGLE_SELECT_MEMBER_IN_COMPANY,
        SelectType.SELECT_MEMBER_IN_COMPANY,
        SelectType.SELECT_MY_GROUP,
        SelectType.SELECT_KNOWLEDGE_OWNER,
        SelectType.SELECT_EXAMINE_MEMBER,
        SelectType.SELECT_EXAMINE_DEFAULT_MEMBER,
        SelectType.SELECT_TASK_CHARGER_USER,
        SelectType.SELECT_ROW_OWNER,
        SelectType.ADD_WORK_SHEET_ROW_MEMBER,
        SelectType.SELECT_WORKSHEET_FILTER_MEMBER,
        SelectType.SELECT_WORKSHEET_FILTER_MEMBER_EXTERNAL,
        SelectType.SELECT_APP_OWNER,
        SelectType.SELECT_WORKFLOW_FILTER_MEMBER,
        SelectType.SELECT_WORKSHEET_FILTER_SYSTEM_MEMBER,
        SelectType.ADD_WORKSHEET_ROW_MEMBER_EXTERNAL,
        SelectType.ADD_WORK_SHEET_ROW_MEMBER_EXTERNAL,
        SelectType.AT_CONTACT,
        SelectType.AT_GROUP,
        SelectType.ADD_MEMBER_WHEN_CREATE,
        SelectType.ADD_MEMBER_FOR_TASK,
        SelectType.ADD_MEMBER_FOR_PROJECT,
        SelectType.ADD_MEMBER_FOR_KNOWLEDGE,
        SelectType.ADD_MEMBER_FOR_SCHEDULE,
        SelectType.ADD_CHAT_MEMBER
})
@Retention(RetentionPolicy.SOURCE)
public @interface SelectType {

    /**
     * 单选联系人
     */
    int CONTACT_SINGLE_SELECT = 1;

    /**
     * 群组中添加成员
     */
    int ADD_GROUP_MEMBER = 2;

    /**
     * 日程中添加成员
     */
    int ADD_MEMBER_WHEN_CREATE = 3;

    /**
     * 查看同事日程
     */
    int VIEW_COLLEAGUE_SCHEDULE = 4;

    /**
     * 任务中添加成员
     */
    int ADD_MEMBER_FOR_TASK = 5;

    /**
     * 项目中添加成员
     */
    int ADD_MEMBER_FOR_PROJECT = 6;

    /**
     * 知识中添加成员
     */
    int ADD_MEMBER_FOR_KNOWLEDGE = 7;

    /**
     * 在日程中添加成员
     */
    int ADD_MEMBER_FOR_SCHEDULE = 8;

    /**
     * at contact
     */
    int AT_CONTACT = 9;

    /**
     * at group
     */
    int AT_GROUP = 10;

    /**
     * 邀请同事(创建群组,群组中添加成员)
     */
    int INVITE_COLLEAGUE = 11;

    /**
     * 选择成员（直接调用联系人相关接口）
     */
    int SELECT_MEMBER = 12;

    /**
     * 单选公司成员
     */
    int SINGLE_SELECT_MEMBER_IN_COMPANY = 17;

    /**
     * 添加公司成员
     */
    int SELECT_MEMBER_IN_COMPANY = 16;

    /**
     * 创建群组 从我的群组中选择
     */
    int SELECT_MY_GROUP = 15;

    /**
     * 选择知识库Owner（直接调用联系人相关接口）
     */
    int SELECT_KNOWLEDGE_OWNER = 13;

    /**
     * 选择审批人，包括审批节点设置、审批意见转交
     */
    int SELECT_EXAMINE_MEMBER = 18;

    /**
     * 选择默认审批人
     */
    int SELECT_EXAMINE_DEFAULT_MEMBER = 19;

    /**
     * 指定任务负责人
     */
    int SELECT_TASK_CHARGER_USER = 20;

    /**
     * 选择任务负责人
     */
    int SELECT_ROW_OWNER = 21;

    /**
     * 工作表详情中添加成员
     */
    int ADD_WORK_SHEET_ROW_MEMBER = 23;

    /**
     * 选择工作表筛选成员
     */
    int SELECT_WORKSHEET_FILTER_MEMBER = 24;

    /**
     * 选择应用负责人
     */
    int SELECT_APP_OWNER = 25;

    /**
     * 选择工作流筛选成员
     */
    int SELECT_WORKFLOW_FILTER_MEMBER = 26;

    /**
     * 选择工作表筛选成员 带外部门户
     */
    int SELECT_WORKSHEET_FILTER_MEMBER_EXTERNAL = 27;

    /**
     * 选择工作表筛选成员 带系统
     */
    int SELECT_WORKSHEET_FILTER_SYSTEM_MEMBER = 28;

    /**
     * 新建工作表中添加成员 带外部门户
     */
    int ADD_WORKSHEET_ROW_MEMBER_EXTERNAL = 29;

    /**
     * 新建工作表中添加成员 带外部门户
     */
    int ADD_WORK_SHEET_ROW_MEMBER_EXTERNAL = 30;

    /***
     * 聊天群组需要的成员列表
     */
    int ADD_CHAT_MEMBER = 14;

}
