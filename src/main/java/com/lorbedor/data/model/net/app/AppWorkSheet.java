/*
 * Describes one worksheet or custom page inside an app: its name, icon, visibility and page type,
 * read from JSON through Gson. It also acts as a drag-and-drop list item through BaseItemData and
 * ItemDrag, and every drag capability returns true. clone gives a copy for separate editing, and
 * the parcel methods and constructor carry eight values in a fixed order.
 */
package com.lorbedor.data.model.net.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.freelib.multiitem.item.BaseItemData;
import com.freelib.multiitem.item.ItemDrag;
import com.google.gson.annotations.SerializedName;
import com.dalteza.assist.L;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppWorkSheet extends BaseItemData implements Parcelable, ItemDrag, Cloneable{
    @SerializedName("workSheetId")
    public String workSheetId;
    @SerializedName("workSheetName")
    public String workSheetName;
    @SerializedName("icon")
    public String icon;//资源文件的图标名称 如：'sheet-2'
    @SerializedName("iconUrl")
    public String iconUrl;//自定义图片的Url
    @SerializedName("iconColor")
    public String iconColor;//图标颜色 没有为null
    /**
     * Starts as WorkSheetShowStatus.Show (1); Hide is 2.
     */
    @SerializedName("status")
    public int status = WorkSheetShowStatus.Show;
    /**
     * Holds a PageType value: 0 for a worksheet, 1 for a custom page. A sheet with no type key in
     * the JSON stays 0.
     */
    @SerializedName("type")
    public int mPageType;
    @SerializedName("navigateHide")
    public boolean mNavigateHide;

    /**
     * Together with isCanDrag and isCanMove, lets the item be dragged, moved within a list and
     * moved to another list, with no condition.
     */
    @Override
    public boolean isCanChangeRecycler() {
        return true;
    }

    @Override
    public boolean isCanDrag() {
        return true;
    }

    @Override
    public boolean isCanMove() {
        return true;
    }

    /**
     * Annotations with SOURCE retention used only to group int constants; they add no check at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkSheetShowStatus {
        int Show = 1;
        int Hide = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
        int WorkSheet = 0;
        int CustomPage = 1;
    }

    public AppWorkSheet() {
    }


    @Override
    public AppWorkSheet clone() {
        try {
            AppWorkSheet appWorkSheet = (AppWorkSheet) super.clone();
            appWorkSheet.workSheetName = this.workSheetName;
            appWorkSheet.workSheetId = this.workSheetId;
            appWorkSheet.iconUrl = this.iconUrl;
            appWorkSheet.icon = this.icon;
            appWorkSheet.iconColor = this.iconColor;
            return appWorkSheet;
        } catch (Exception e) {
            L.e(e);
        }
        return null;
    }

    public AppWorkSheet(String workSheetId) {
        this.workSheetId = workSheetId;
    }

    public AppWorkSheet(String workSheetId, String workSheetName) {
        this.workSheetId = workSheetId;
        this.workSheetName = workSheetName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: id, name, icon, iconUrl, iconColor, status, page type, then the hide flag as one
        // byte. readFromParcel and the Parcel constructor must follow the same order.
        dest.writeString(this.workSheetId);
        dest.writeString(this.workSheetName);
        dest.writeString(this.icon);
        dest.writeString(this.iconUrl);
        dest.writeString(this.iconColor);
        dest.writeInt(this.status);
        dest.writeInt(this.mPageType);
        dest.writeByte(this.mNavigateHide ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills this instance in place, using the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.workSheetId = source.readString();
        this.workSheetName = source.readString();
        this.icon = source.readString();
        this.iconUrl = source.readString();
        this.iconColor = source.readString();
        this.status = source.readInt();
        this.mPageType = source.readInt();
        this.mNavigateHide = source.readByte() != 0;
    }

    protected AppWorkSheet(Parcel in) {
        this.workSheetId = in.readString();
        this.workSheetName = in.readString();
        this.icon = in.readString();
        this.iconUrl = in.readString();
        this.iconColor = in.readString();
        this.status = in.readInt();
        this.mPageType = in.readInt();
        this.mNavigateHide = in.readByte() != 0;
    }

    public static final Creator<AppWorkSheet> CREATOR = new Creator<AppWorkSheet>() {
        @Override
        public AppWorkSheet createFromParcel(Parcel source) {
            return new AppWorkSheet(source);
        }

        @Override
        public AppWorkSheet[] newArray(int size) {
            return new AppWorkSheet[size];
        }
    };
}
