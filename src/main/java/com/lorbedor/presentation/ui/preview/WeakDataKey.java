/*
 * Holds only string constants; entries are found by their exact text, so changing a value leaves
 * entries stored under the old text unreachable.
 */
package com.lorbedor.presentation.ui.preview;

//Preview 弱缓存Key
public class WeakDataKey {

    //工作表记录控件缓存key
    public static final String WorkSheetControl = "WorkSheetControl";
    //工作表记录控件缓存key
    public static final String WorkSheetControls = "WorkSheetControls";

    //工作表记录详情缓存key
    public static final String WorkSheetDetail = "WorkSheetDetail";

    //工作表JSON缓存key 唯一key
    public static final String APIQueryJson = "APIQueryJson+";
    public static final String APIQueryAllControls = "APIQueryAllControls+";

    /**
     * The constant's name differs from its value; lookups use the value
     * WorkSheetRecordHistoryEntity.
     */
    public static final String WorksheetRecordListEntityKey = "WorkSheetRecordHistoryEntity";
}
