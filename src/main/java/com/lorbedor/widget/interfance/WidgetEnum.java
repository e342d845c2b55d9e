/*
 * Groups int constants for widget kinds and selection levels; SOURCE retention drops the
 * annotations after compiling, leaving plain int values.
 */
package com.lorbedor.widget.interfance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WidgetEnum {
    @Retention(RetentionPolicy.SOURCE)
    public @interface WidgetType{
        int NumberChart = 1;
        int CustomBtn = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface WidgetSelectType{
        int App = 0;
        int WorkSheet = 1;
        int Component = 2;
    }
}
