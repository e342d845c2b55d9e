package com.lorbedor.data.model.net.workflow.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * {
 "caption": "审批",
 "value": 0,
 "name": "approve"
 },
 {
 "caption": "转交",
 "value": 1,
 "name": "transfer"
 },
 {
 "caption": "会签后加签",
 "value": 2,
 "name": "addnAfter"
 },
 {
 "caption": "会签前加签",
 "value": 3,
 "name": "addnBefor"
 },
 {
 "caption": "送审",
 "value": 4,
 "name": "check"
 },
 {
 "caption": "提交",
 "value": 6,
 "name": "submit"
 },
 {
 "caption": "修改",
 "value": 13,
 "name": "update"
 },
 {
 "caption": "撤销",
 "value": 7,
 "name": "revoke"
 },
 {
 "caption": "抢审",
 "value": 15,
 "name": "Seize"
 },
 {
 "caption": "恢复委托",
 "value": 14,
 "name": "replace"
 },
 {
 "caption": "加签回签操作人",
 "value": 16,
 "name": "addCountersignItems"
 },
 {
 "caption": "催办",
 "value": 18,
 "name": "Urge"
 }
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MoreActionType {

    //审批
    int APPROVAL = 0;

    //转交
    int TRANSFER = 1;

    /**
     * 5 sits outside the value list in the comment above.
     */
    int VOTE = 5;

    /**
     * Shares the value 15 with the "Seize" entry in the comment above.
     */
    int Continue = 15;

    /**
     * 会签后加签
     */
    int ADD_SIGN_AFTER_APPROVAL = 2;
    /**
     * Added before countersigning, value 3 in the list above.
     */
    int ADD_SIGN_BEFORE_APPROVAL = 3;

    /**
     * 会签操作人
     */
    int ADD_HUIQIAN_OPERATION_USER = 16;

    /**
     * 送审
     */
    int REVIEW = 4;

    /**
     * 提交
     */
    int SUBMIT = 6;
    /**
     * Value 13, listed above as update.
     */
    int Update = 13;
    /**
     * 撤销
     */
    int REVOKE = 7;
    /**
     * Value 14, listed above as restoring a delegation.
     */
    int Replace = 14;
    /**
     * 催办
     */
    int Urge = 18;
}
