/*
 * Source-retained annotation holding three int constants, 0 to 2, for schedule list types.
 */
package com.lorbedor.presentation.ui.schedule.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScheduleListType {
    int ALL = 0;

    int CONFLICT = 1;

    int SELECT = 2;
}
