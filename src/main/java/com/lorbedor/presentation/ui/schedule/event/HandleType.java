/*
 * Source-only annotation for int fields holding one of three codes: New (0), Edit (1) or Delete
 * (2).
 */
package com.lorbedor.presentation.ui.schedule.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HandleType {
    int New=0;
    int Edit=1;
    int Delete=2;
}
