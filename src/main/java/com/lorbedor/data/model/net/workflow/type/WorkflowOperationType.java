package com.lorbedor.data.model.net.workflow.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * {
 "oldId": 1,
 "operationType": "提交/通过",
 "typeId": 1
 }, {
 "oldId": 3,
 "operationType": "添加标签",
 "typeId": 2
 }, {
 "oldId": 4,
 "operationType": "委托",
 "typeId": 3
 }, {
 "oldId": 5,
 "operationType": "返回/否决",
 "typeId": 4
 },{
 "oldId": 6,
 "operationType": "抄送",
 "typeId": 5
 }
 撤销（审批人）/暂停（原审批人）
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WorkflowOperationType {
    /**
     * -1 means no operation. The values 0 to 5 are the newer typeId numbers, not the oldId ones in
     * the list above.
     */
    int NONE = -1;
    // 撤销（审批人）/暂停（原审批人）
    int CANCEL = 0;
    // 提交/通过
    int SUBMIT_OR_PASS = 1;
    // 添加标签
    int ADD_TAG = 2;
    // 委托
    int COMMISSION = 3;
    // 返回/否决
    int RETURN_OR_REFUSE = 4;
    // 抄送
    int CC = 5;
}
