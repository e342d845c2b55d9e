package com.lorbedor.data.model.net.workflow.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 流程结点枚举类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FlowNodeType {
    /**
     * startEvent 发起结点
     */
    int INITIATE = 0;

    /**
     * exclusiveGateway 网关
     */
    int GATEWAY = 1;
    /**
     * condition 分支
     */
    int BRANCH = 2;
    /**
     * edit 编辑结点
     */
    int EDIT = 3;
    /**
     * approve 审批结点
     */
    int APPROVE = 4;
    /**
     * notify 抄送通知结点
     */
    int NOTIFY = 5;
    /**
     * 延时
     */
    int DELAYED = 12;


}
