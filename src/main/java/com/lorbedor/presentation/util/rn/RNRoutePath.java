/*
 * Holds route path constants in a source-retained annotation type; each is a screen path of the
 * shape passed as "path" in the initial route to newJumpToRN.
 */
package com.lorbedor.presentation.util.rn;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RNRoutePath {
    String CHECK_HOME = "Check/Home";
    String CHECK_HISTORY = "Check/History";
    String APPROVAL_HOME = "Approval/ApprovalHome";
    String APPROVAL_DETAIL = "Approval/FormDetail";
    String APPROVAL_CHOOSE_APPLICATION = "Approval/ChooseApplication";
    String TASK_CHART = "Task/Folder/Chart";
}
