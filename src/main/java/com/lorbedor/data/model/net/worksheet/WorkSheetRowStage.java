/*
 * Holds one kanban stage. Gson fills the key, name, type, sort, total count and row-id list from
 * JSON, while rowDatas, hasMoreData and pageIndex carry paged row data. Instances parcel in a
 * fixed field order and sort ascending by stageShowSort.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetRowStage implements Parcelable, Comparable<WorkSheetRowStage>{

    @SerializedName("key")
    /**
     * 看板key
     */
    public String kanBanKey;

    @SerializedName("totalNum")
    /**
     * 当前阶段下的总条数
     */
    public int totalNum;

    @SerializedName("name")
    /**
     * 阶段名称
     */
    public String stageName;

    @SerializedName("type")
    /**
     * 控件类型
     */
    public int groupControlType;

    @SerializedName("sort")
    /**
     * 当前阶段的排序值
     */
    public int stageShowSort;

    // 阶段下的行数据
    public ArrayList<WorksheetRecordListEntity> rowDatas = new ArrayList<>();

    // 阶段下的rowId列表 -- 对应api 看板数据
    @SerializedName("rows")
    public ArrayList<String> rows;

    // 当前阶段下是否有更多行数据
    public boolean hasMoreData;

    // 分页页码，默认从第一页开始
    public int pageIndex = 1;

    /**
     * Reads in exactly the order writeToParcel writes. pageIndex is not in the parcel, so a
     * restored stage starts again at page 1 from its initializer.
     */
    protected WorkSheetRowStage(Parcel in) {
        kanBanKey = in.readString();
        totalNum = in.readInt();
        stageName = in.readString();
        groupControlType = in.readInt();
        stageShowSort = in.readInt();
        rows = in.createStringArrayList();
        rowDatas = in.createTypedArrayList(WorksheetRecordListEntity.CREATOR);
        hasMoreData = in.readByte() != 0;
    }

    public WorkSheetRowStage() {
    }

    public static final Creator<WorkSheetRowStage> CREATOR = new Creator<WorkSheetRowStage>() {
        @Override
        public WorkSheetRowStage createFromParcel(Parcel in) {
            return new WorkSheetRowStage(in);
        }

        @Override
        public WorkSheetRowStage[] newArray(int size) {
            return new WorkSheetRowStage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(kanBanKey);
        dest.writeInt(totalNum);
        dest.writeString(stageName);
        dest.writeInt(groupControlType);
        dest.writeInt(stageShowSort);
        dest.writeStringList(rows);
        // The read side rebuilds each row through WorksheetRecordListEntity.CREATOR.
        dest.writeTypedList(rowDatas);
        dest.writeByte((byte) (hasMoreData ? 1 : 0));
    }

    /**
     * Orders stages ascending by sort value. For example, a stage with sort 3 compared against one
     * with sort 5 yields -2, so the first stage comes first.
     */
    @Override
    public int compareTo(WorkSheetRowStage workSheetRowStage) {
        return stageShowSort - workSheetRowStage.stageShowSort;
    }
}
