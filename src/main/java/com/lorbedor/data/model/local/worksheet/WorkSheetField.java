/*
 * Describes a worksheet field choice with a name, control type, icon id, icon background and a
 * derived category. The typed constructor computes the category from the control type once, and
 * the Parcel path copies the stored category as is.
 */
package com.lorbedor.data.model.local.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorkSheetField implements Parcelable {

    public String name;
    public int type;
    public int icon_id;
    public String icon_bg;
    /**
     * Holds one of the FiledType values. Only the typed constructor derives it, so a no-arg
     * instance keeps Common (0) until set.
     */
    public int mFiledType;

    /**
     * icon_bg is not set here and stays null.
     */
    public WorkSheetField(int type, String name, int icon_id) {
        this.name = name;
        this.type = type;
        this.icon_id = icon_id;
        mFiledType = getFiledTypeByControlType(type);
    }

    public WorkSheetField() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order name, type, icon_id, icon_bg, category must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeInt(this.icon_id);
        dest.writeString(this.icon_bg);
        dest.writeInt(this.mFiledType);
    }

    protected WorkSheetField(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
        this.icon_id = in.readInt();
        this.icon_bg = in.readString();
        this.mFiledType = in.readInt();
    }

    /**
     * Maps a control type to a category: e.g. 27 gives Advanced, 25 or 10010 gives Special, and
     * any value not listed, such as 2, gives Common.
     */
    private int getFiledTypeByControlType(int mFiled) {
        switch (mFiled) {
            case 7:
            case 27:
            case 28:
            case 33:
            case 36:
            case 41:
            case 42:
                return FiledType.Advanced;
            case 21:
            case 22:
            case 25:
            case 10010:
                return FiledType.Special;
            default:
                return FiledType.Common;
        }

    }

    @IntDef({FiledType.Common
            , FiledType.Advanced
            , FiledType.Special})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FiledType {
        int Common = 0;//普通
        int Advanced = 1;//高级
        int Special = 2;//特殊
    }

    public static final Parcelable.Creator<WorkSheetField> CREATOR = new Parcelable.Creator<WorkSheetField>() {
        @Override
        public WorkSheetField createFromParcel(Parcel source) {
            return new WorkSheetField(source);
        }

        @Override
        public WorkSheetField[] newArray(int size) {
            return new WorkSheetField[size];
        }
    };
}
