/*
 * Holds three int constants classifying schedule categories, with no behavior.
 */
package com.lorbedor.data.model.net.schedule;

public class ScheduleCategoryType {
    public final static int WORK = 1;
    public final static int TASK = 4;
    public final static int CUSTOM = 16;
}
