/*
 * Source-only int codes for workflow actions; the values are sparse and not declared in numeric
 * order, so check the number, not the position.
 */
package com.lorbedor.data.model.net.workflow.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WorkflowActionType {

    /**
     * 提交
     */
    int SUBMIT = 1;

    /**
     * 转交
     */
    int TRANSFER = 2;

    /**
     * 查阅
     */
    int VIEW = 3;

    /**
     * 通过
     */
    int PASS = 4;

    /**
     * 否决
     */
    int VETO = 5;
    /**
     * The only code here without a description; its value 10 is higher than REVIEW and
     * ADD_APPROVAL_USER, which are declared after it.
     */
    int USER_Removed = 10;
    /**
     * 加签审批人
     */
    int ADD_APPROVAL_USER = 9;
    /**
     * 送审
     */
    int REVIEW = 8;
    /**
     * 会前加签
     */
    int ADD_TAG_BEFORE_SIGNING = 16;

    /**
     * 会后加签
     */
    int ADD_TAG_AFTER_SIGNING = 17;

    /**
     * 修改应用内容
     */
    int MODIFY_THE_APPLICATION_CONTENT = 18;

    /**
     * 免审批
     */
    int NO_APPROVAL_REQUIRED = 22;
}
