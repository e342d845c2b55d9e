/*
 * Carries the outcome of creating a worksheet record, together with the context the receiver
 * needs: the saved history entity, the sender class and id, and flags for button-driven,
 * automatic, sub-table-row and create-next behaviour. The overloaded constructors fill
 * progressively more fields, and anything not passed keeps its default (false, 0, null, or an
 * empty mUploadControlBeans list). Receivers call check to tell whether an instance is addressed
 * to them. Parcelling depends on one fixed field order: writeToParcel, readFromParcel and the
 * Parcel constructor must all list the fields identically, or every field after the first mismatch
 * is read from the wrong bytes.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;

import java.util.ArrayList;

public class EventWorkSheetRecordCreated implements Parcelable {


    /**
     * Together with mId, this is the address that check() compares. It is parcelled with
     * writeSerializable, which works because Class implements Serializable.
     */
    public Class mClass;
    public String mId;

    public WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;

    public String mBtnId;//应用的按钮id

    public boolean mIsAutoSubmit;//自动提交

    public int mAutoCount;//自动增加

    //是否是草稿夹创建的
    public boolean mIsFromDraft;

    //是否创建子表控件行
    public boolean mIsAddSun;

    //应用子表按钮回填的数据
    public ArrayList<WorkSheetControlUploadBean> mUploadControlBeans = new ArrayList<>();

    //是否创建完成后继续显示新建界面
    public boolean mCreateNext;

    //是否是创建或者更新子表控件控件行
    public boolean mIsCreateOrUpdateSunRow;


    //子表控件中更新控件行的位置
    public int mUpdateSunPosition ;

    //子表控件中更新的记录行的ids
    public String mUpdateSunRowCrlIds;


    /**
     * Sets only these seven fields. mIsAddSun and the sub-table row fields stay false, 0 or null,
     * and mUploadControlBeans keeps its empty list.
     */
    public EventWorkSheetRecordCreated(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, Class aClass, String id, String btnId, boolean isAutoSubmit, int autoCount, boolean createNext) {
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
        mClass = aClass;
        mId = id;
        mBtnId = btnId;
        mIsAutoSubmit = isAutoSubmit;
        mAutoCount = autoCount;
        mCreateNext = createNext;
    }

    /**
     * Only the entity is set, so mClass and mId stay null and every flag stays false.
     */
    public EventWorkSheetRecordCreated(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
    }

    /**
     * The uploadControlBeans argument replaces the default empty list. Passing null leaves
     * mUploadControlBeans null, and it stays null after a parcel round trip.
     */
    public EventWorkSheetRecordCreated(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, Class aClass, String id, String btnId, boolean isAutoSubmit, int autoCount, boolean isAddSun, ArrayList<WorkSheetControlUploadBean> uploadControlBeans, boolean createNext) {
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
        mClass = aClass;
        mId = id;
        mBtnId = btnId;
        mIsAutoSubmit = isAutoSubmit;
        mAutoCount = autoCount;
        mIsAddSun = isAddSun;
        mUploadControlBeans = uploadControlBeans;
        mCreateNext = createNext;
    }

    /**
     * Adds the sub-table row create/update flag and its position. mUpdateSunRowCrlIds stays null.
     */
    public EventWorkSheetRecordCreated(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, Class aClass, String id, String btnId, boolean isAutoSubmit, int autoCount, boolean isAddSun, ArrayList<WorkSheetControlUploadBean> uploadControlBeans, boolean createNext,boolean isCreateOrUpdateSunRow,int updateSunPosition) {
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
        mClass = aClass;
        mId = id;
        mBtnId = btnId;
        mIsAutoSubmit = isAutoSubmit;
        mAutoCount = autoCount;
        mIsAddSun = isAddSun;
        mUploadControlBeans = uploadControlBeans;
        mCreateNext = createNext;
        mIsCreateOrUpdateSunRow = isCreateOrUpdateSunRow;
        mUpdateSunPosition = updateSunPosition;
    }

    /**
     * The fullest overload. Even here mIsFromDraft is not a parameter, so a caller must set that
     * public field directly after construction.
     */
    public EventWorkSheetRecordCreated(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, Class aClass, String id, String btnId, boolean isAutoSubmit, int autoCount, boolean isAddSun, ArrayList<WorkSheetControlUploadBean> uploadControlBeans, boolean createNext,boolean isCreateOrUpdateSunRow,int updateSunPosition,String updateSunRowCrlIds) {
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;
        mClass = aClass;
        mId = id;
        mBtnId = btnId;
        mIsAutoSubmit = isAutoSubmit;
        mAutoCount = autoCount;
        mIsAddSun = isAddSun;
        mUploadControlBeans = uploadControlBeans;
        mCreateNext = createNext;
        mIsCreateOrUpdateSunRow = isCreateOrUpdateSunRow;
        mUpdateSunPosition = updateSunPosition;
        mUpdateSunRowCrlIds = updateSunRowCrlIds;
    }

    /**
     * Matches only when both the sender class and the id agree. TextUtils.equals counts two nulls
     * as equal, so an event built with a null id matches check(sameClass, null). Class.equals is
     * identity, so a subclass does not match its parent.
     */
    public boolean check(Class oClass, String id) {
        return mClass.equals(oClass) && TextUtils.equals(mId, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: ids string, position, row flag, create-next, auto count, auto submit,
        // entity, class, id, button id, add-row flag, beans list, draft flag. The two readers
        // below consume the fields in exactly this sequence.
        dest.writeString(this.mUpdateSunRowCrlIds);
        dest.writeInt(this.mUpdateSunPosition);
        // Each boolean takes one byte, 1 or 0, and is read back as "!= 0".
        dest.writeByte(this.mIsCreateOrUpdateSunRow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mCreateNext ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mAutoCount);
        dest.writeByte(this.mIsAutoSubmit ? (byte) 1 : (byte) 0);
        // Passes the caller's flags on to the nested entity's own writeToParcel.
        dest.writeParcelable(this.mWorkSheetRecordHistoryEntity, flags);
        dest.writeSerializable(this.mClass);
        dest.writeString(this.mId);
        dest.writeString(this.mBtnId);
        dest.writeByte(this.mIsAddSun ? (byte) 1 : (byte) 0);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null rather than into an empty list.
        dest.writeTypedList(this.mUploadControlBeans);
        dest.writeByte(this.mIsFromDraft ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from a parcel in the same order as the Parcel constructor. The
     * two must change together whenever writeToParcel changes.
     */
    public void readFromParcel(Parcel source) {
        this.mUpdateSunRowCrlIds = source.readString();
        this.mUpdateSunPosition = source.readInt();
        this.mIsCreateOrUpdateSunRow = source.readByte() != 0;
        this.mCreateNext = source.readByte() != 0;
        this.mAutoCount = source.readInt();
        this.mIsAutoSubmit = source.readByte() != 0;
        // Uses the entity class's loader so that readParcelable can find and instantiate that
        // type's CREATOR.
        this.mWorkSheetRecordHistoryEntity = source.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
        this.mClass = (Class) source.readSerializable();
        this.mId = source.readString();
        this.mBtnId = source.readString();
        this.mIsAddSun = source.readByte() != 0;
        // Always yields a freshly built ArrayList, or null if null was written, never the instance
        // that was parcelled.
        this.mUploadControlBeans = source.createTypedArrayList(WorkSheetControlUploadBean.CREATOR);
        this.mIsFromDraft = source.readByte() != 0;
    }

    protected EventWorkSheetRecordCreated(Parcel in) {
        this.mUpdateSunRowCrlIds = in.readString();
        this.mUpdateSunPosition = in.readInt();
        this.mIsCreateOrUpdateSunRow = in.readByte() != 0;
        this.mCreateNext = in.readByte() != 0;
        this.mAutoCount = in.readInt();
        this.mIsAutoSubmit = in.readByte() != 0;
        this.mWorkSheetRecordHistoryEntity = in.readParcelable(WorkSheetRecordHistoryEntity.class.getClassLoader());
        this.mClass = (Class) in.readSerializable();
        this.mId = in.readString();
        this.mBtnId = in.readString();
        this.mIsAddSun = in.readByte() != 0;
        this.mUploadControlBeans = in.createTypedArrayList(WorkSheetControlUploadBean.CREATOR);
        this.mIsFromDraft = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a parcel;
     * newArray serves typed-array unparcelling.
     */
    public static final Parcelable.Creator<EventWorkSheetRecordCreated> CREATOR = new Parcelable.Creator<EventWorkSheetRecordCreated>() {
        @Override
        public EventWorkSheetRecordCreated createFromParcel(Parcel source) {
            return new EventWorkSheetRecordCreated(source);
        }

        @Override
        public EventWorkSheetRecordCreated[] newArray(int size) {
            return new EventWorkSheetRecordCreated[size];
        }
    };
}
