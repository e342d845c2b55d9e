/*
 * Groups four string shortcut ids as constants. SOURCE retention keeps the annotation out of
 * runtime reflection.
 */
package com.lorbedor.presentation.ui.home.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShortcutsId {
    String QR_SCAN = "qr_scan";
    String CREATE_TASK = "task";
    String CREATE_SCHEDULE = "schedule";
    String ATTENDANCE = "attendance";
}
