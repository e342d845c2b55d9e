/*
 * Integer codes, checked only at compile time, for where shared content came from, numbered 0 to 7
 * from a default value through the worksheet sources.
 */
package com.lorbedor.presentation.ui.share;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef
@Retention(RetentionPolicy.SOURCE)
public @interface FromSourceType {

    int DEFAULT = 0;
    int FILE_DISPATCH = 1;
    int SHARE_TEXT = 2;
    int SHARE_IMAGE = 3;
    int SHARE_FILE = 4;
    //日程转任务
    int SCHEDULE_CONVERT_TO_TASK = 5;
    //分享自工作表
    int SHARE_WORKSHEET = 6;
    //分享自工作表的一行记录
    int SHARE_WORKSHEET_ROW = 7;
}
