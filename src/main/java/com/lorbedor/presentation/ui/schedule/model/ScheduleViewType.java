/*
 * Source-retained annotation with int constants for the create (0) and edit (1) views.
 */
package com.lorbedor.presentation.ui.schedule.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScheduleViewType {
    int CREATE = 0;
    int EDIT = 1;
}
