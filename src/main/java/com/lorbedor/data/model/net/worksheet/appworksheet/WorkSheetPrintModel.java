/*
 * Describes a print template for a worksheet, filled by Gson from JSON keys such as id, type,
 * range and views, plus locally set fields for generated Word and PDF links and a selection flag.
 * The whole object, including the local fields and its nested view list, is passed through
 * Parcels; writeToParcel, readFromParcel and the Parcel constructor share one order of eleven
 * values. Each view entry is a WorkSheetPrintModelView, whose CREATOR rebuilds the list on read.
 */
package com.lorbedor.data.model.net.worksheet.appworksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkSheetPrintModel implements Parcelable {
    @SerializedName("id")
    public String mId;

    @SerializedName("type")
    public int mType;

    @SerializedName("range")
    public int mRange;

    @SerializedName("projectId")
    public String mProjectId;

    @SerializedName("worksheetId")
    public String mWorkSheetId;

    @SerializedName("formName")
    public String mFormName;

    @SerializedName("name")
    public String mName;

    /**
     * Has no initializer, so it stays null when the JSON lacks views; null is written as a -1
     * count and read back as null.
     */
    @SerializedName("views")
    public ArrayList<WorkSheetPrintModelView> views;

    //以下属性非接口获取到的
    public String mPrintWordUrl;
    public String mPrintPdfUrl;
    /**
     * Parcelled as byte 1 or 0, so a selection survives a Parcel round trip.
     */
    public boolean mIsSelected;

    public WorkSheetPrintModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeInt(this.mType);
        dest.writeInt(this.mRange);
        dest.writeString(this.mProjectId);
        dest.writeString(this.mWorkSheetId);
        dest.writeString(this.mFormName);
        dest.writeString(this.mName);
        // The view list sits between the name and the URL fields; readers must consume it at the
        // same position or every later value is misread.
        dest.writeTypedList(this.views);
        dest.writeString(this.mPrintWordUrl);
        dest.writeString(this.mPrintPdfUrl);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance with the same reads as the Parcel constructor; the two must
     * stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.mId = source.readString();
        this.mType = source.readInt();
        this.mRange = source.readInt();
        this.mProjectId = source.readString();
        this.mWorkSheetId = source.readString();
        this.mFormName = source.readString();
        this.mName = source.readString();
        this.views = source.createTypedArrayList(WorkSheetPrintModelView.CREATOR);
        this.mPrintWordUrl = source.readString();
        this.mPrintPdfUrl = source.readString();
        this.mIsSelected = source.readByte() != 0;
    }

    protected WorkSheetPrintModel(Parcel in) {
        this.mId = in.readString();
        this.mType = in.readInt();
        this.mRange = in.readInt();
        this.mProjectId = in.readString();
        this.mWorkSheetId = in.readString();
        this.mFormName = in.readString();
        this.mName = in.readString();
        this.views = in.createTypedArrayList(WorkSheetPrintModelView.CREATOR);
        this.mPrintWordUrl = in.readString();
        this.mPrintPdfUrl = in.readString();
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WorkSheetPrintModel> CREATOR = new Parcelable.Creator<WorkSheetPrintModel>() {
        @Override
        public WorkSheetPrintModel createFromParcel(Parcel source) {
            return new WorkSheetPrintModel(source);
        }

        @Override
        public WorkSheetPrintModel[] newArray(int size) {
            return new WorkSheetPrintModel[size];
        }
    };

    /**
     * One view entry of a print template: view id and name, parcelled as two strings in that
     * order.
     */
    public static class WorkSheetPrintModelView implements Parcelable {
        @SerializedName("viewId")
        public String mViewId;

        @SerializedName("viewName")
        public String mViewName;

        public WorkSheetPrintModelView() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mViewId);
            dest.writeString(this.mViewName);
        }

        /**
         * Reached through CREATOR by createTypedArrayList in the outer class, so its read order
         * must match writeToParcel above.
         */
        protected WorkSheetPrintModelView(Parcel in) {
            this.mViewId = in.readString();
            this.mViewName = in.readString();
        }

        public static final Creator<WorkSheetPrintModelView> CREATOR = new Creator<WorkSheetPrintModelView>() {
            @Override
            public WorkSheetPrintModelView createFromParcel(Parcel source) {
                return new WorkSheetPrintModelView(source);
            }

            @Override
            public WorkSheetPrintModelView[] newArray(int size) {
                return new WorkSheetPrintModelView[size];
            }
        };
    }
}
