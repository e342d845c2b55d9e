/*
 * Source-only int codes for a node's countersign mode: -1 means none, 1 to 4 are the modes, and 0
 * has no name.
 */
package com.lorbedor.data.model.net.workflow.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CountersignType {
    /**
     * 无会签
     */
    int NOT = -1;
    /**
     * 全员会签
     */
    int ALL = 1;
    /**
     * 单人审批
     */
    int SINGLE = 2;
    /**
     * 单人执行
     */
    int SINGLE_APPROVAL = 3;
    /**
     * 按比例会签
     */
    int PERCENT_APPROVA = 4;
}
