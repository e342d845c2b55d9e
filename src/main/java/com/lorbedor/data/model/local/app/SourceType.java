/*
 * Source-only int codes for kinds of source item. Post alone is negative (-1), and the rest run
 * from 1 to 8.
 */
package com.lorbedor.data.model.local.app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceType {
    int Post = -1;
    int Task = 1;
    int Project = 2;
    int Schedule = 3;
    int Knowledge = 4;
    int Approval = 5;
    int Attendance = 6;
    int Worksheet = 7;
    int Worksheet_Row = 8;
}
