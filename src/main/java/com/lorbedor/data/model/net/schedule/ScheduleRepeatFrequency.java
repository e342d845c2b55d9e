/*
 * Source-retention int constants, one through four, naming how often a schedule repeats.
 */
package com.lorbedor.data.model.net.schedule;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScheduleRepeatFrequency {
    /**
     * 每天
     */
    int Daily = 1;
    /**
     * 每周
     */
    int Weekly = 2;
    /**
     * 每月
     */
    int Monthly = 3;
    /**
     * 每年
     */
    int Yearly = 4;

}
