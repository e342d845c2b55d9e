/*
 * Source-retained annotation holding two int constants, 0 and 1, for schedule list role page
 * types.
 */
package com.lorbedor.presentation.ui.schedule.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScheduleListRolePageType {
    int Default = 0;
    int Colleague = 1;
}
