package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

/**
 * Posted once related records were added to a relevance control of a record: the added rows,
 * their source values in the same order, and whether the record's value is to be uploaded.
 */
public class EventNewAddRelevanceRow {

    public WorksheetTemplateControl mControl;
    public ArrayList<WorksheetRecordListEntity> mAddList;
    public String mRowId;
    public ArrayList<String> mSourceValues;
    public boolean needUpdateOriValue;
    public boolean needUploadData;

    public EventNewAddRelevanceRow(WorksheetTemplateControl control, ArrayList<WorksheetRecordListEntity> addList, String rowId,
                                   ArrayList<String> sourceValues, boolean updateOriginValue, boolean needUploadData) {
        mControl = control;
        mAddList = addList;
        mRowId = rowId;
        mSourceValues = sourceValues;
        needUpdateOriValue = updateOriginValue;
        this.needUploadData = needUploadData;
    }
}
