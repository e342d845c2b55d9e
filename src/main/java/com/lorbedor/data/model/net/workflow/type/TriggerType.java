/*
 * Source-only int codes for what triggered an action: -1 for a button, 1 for adding, 2 for
 * editing.
 */
package com.lorbedor.data.model.net.workflow.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TriggerType {
    // 按钮
    public final static int Button = -1;
    // 新增
    public final static int ADD = 1;
    // 编辑
    public final static int EDIT = 2;
}
