/*
 * Source-only int codes for the kind of app a workflow runs against: 0, 1 or 2.
 */
package com.lorbedor.data.model.net.workflow.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WorkflowAppType {
    // 三方
    int THIRD = 0;
    // 工作表
    int WORKSHEET = 1;
    // 授权
    int TASK = 2;
}
