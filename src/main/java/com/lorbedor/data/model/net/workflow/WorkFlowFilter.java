/*
 * Holds the filter choices for workflow lists and parcels them: handle result, status, selected
 * app, creator, a to-do type and a time window. isDefault compares a different subset of fields
 * for each FilterType to tell whether any choice differs from its default, and the two reset
 * methods restore those defaults. reset(int) also sets mToDoType, but only for Wait_Handle,
 * Wait_look and My_Create. The other types keep whatever to-do type was set before, for example
 * through the int constructor.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WorkFlowFilter implements Parcelable {
    public int handleResult;
    public int statusResult;
    public HomeApp selectApp;
    public Contact createAccount;
    /**
     * -100 matches none of the values isDefault looks for, so every to-do based check is false
     * until the int constructor or reset(int) sets it.
     */
    public int mToDoType = -100;
    /**
     * Three months is the default window that both reset methods restore and isDefault expects.
     */
    public int mDurationType = FilterDurationType.ThreeMonth;

    public WorkFlowFilter() {

    }

    /**
     * Lets a list start with its to-do type already set. The Wait_approval and Wait_Input checks
     * depend on this, because reset(int) does not set their to-do type.
     */
    public WorkFlowFilter(int todoType) {
        mToDoType = todoType;
    }

    /**
     * Each case checks only some of the fields. Example: for My_Create, mToDoType 0 with no app
     * counts as default even when a creator is chosen, because createAccount is not checked there.
     * The Wait_* and My_Create cases ignore handleResult, statusResult and the duration, and an
     * unknown type falls through to false.
     */
    public boolean isDefault(@FilterType int filterType) {
        switch (filterType) {
            case WorkFlowFilter.FilterType.ALRAEDY_HANDLE:
                return handleResult == WorkFlowFilter.HandleResult.ALL &&
                        selectApp == null && createAccount == null &&
                        mDurationType == FilterDurationType.ThreeMonth;
            case FilterType.ALRAEDY_LOOK:
                return selectApp == null && createAccount == null &&
                        mDurationType == FilterDurationType.ThreeMonth;
            case FilterType.ALRAEDY_MYCREATED_COMPLETE:
                return statusResult == 0 && createAccount == null && mDurationType == FilterDurationType.ThreeMonth;
            case FilterType.Wait_Handle:
                return mToDoType == -1 && createAccount == null && selectApp == null;
            case FilterType.Wait_look:
                return mToDoType == 5 && createAccount == null && selectApp == null;
            case FilterType.My_Create:
                return mToDoType == 0 && selectApp == null;
            case FilterType.Wait_approval:
                return mToDoType == 4 && createAccount == null && selectApp == null;
            case FilterType.Wait_Input:
                return mToDoType == 3 && createAccount == null && selectApp == null;
            default:
                break;
        }

        return false;
    }

    /**
     * Clears every other field but keeps mToDoType, so the to-do type survives this reset.
     */
    public void reset() {
        handleResult = WorkFlowFilter.HandleResult.ALL;
        statusResult = 0;
        selectApp = null;
        createAccount = null;
        mDurationType = FilterDurationType.ThreeMonth;
    }

    /**
     * Does the same clearing as reset(), then sets the to-do type isDefault expects for three
     * types: Wait_Handle -1, Wait_look 5, My_Create 0. Example: reset(Wait_Handle) followed by
     * isDefault(Wait_Handle) returns true.
     */
    public void reset(@FilterType int filterType) {
        handleResult = WorkFlowFilter.HandleResult.ALL;
        statusResult = 0;
        selectApp = null;
        createAccount = null;
        mDurationType = FilterDurationType.ThreeMonth;
        switch (filterType) {
            case WorkFlowFilter.FilterType.Wait_Handle:
                mToDoType = -1;
                break;
            case WorkFlowFilter.FilterType.Wait_look:
                mToDoType = 5;
                break;
            case WorkFlowFilter.FilterType.My_Create:
                mToDoType = 0;
                break;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order handleResult, statusResult, selectApp, createAccount, mToDoType, mDurationType
     * must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.handleResult);
        dest.writeInt(this.statusResult);
        dest.writeParcelable(this.selectApp, flags);
        dest.writeParcelable(this.createAccount, flags);
        dest.writeInt(this.mToDoType);
        dest.writeInt(this.mDurationType);
    }

    protected WorkFlowFilter(Parcel in) {
        this.handleResult = in.readInt();
        this.statusResult = in.readInt();
        this.selectApp = in.readParcelable(HomeApp.class.getClassLoader());
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.mToDoType = in.readInt();
        this.mDurationType = in.readInt();
    }

    public static final Creator<WorkFlowFilter> CREATOR = new Creator<WorkFlowFilter>() {
        @Override
        public WorkFlowFilter createFromParcel(Parcel source) {
            return new WorkFlowFilter(source);
        }

        @Override
        public WorkFlowFilter[] newArray(int size) {
            return new WorkFlowFilter[size];
        }
    };

    /**
     * Source-only constant set checked by lint; isDefault and reset switch on these numbers, so
     * changing one changes which branch a caller reaches.
     */
    @IntDef({
            FilterType.ALRAEDY_HANDLE,
            FilterType.ALRAEDY_LOOK,
            FilterType.ALRAEDY_MYCREATED_COMPLETE,
            FilterType.Wait_Handle,
            FilterType.Wait_look,
            FilterType.Wait_approval,
            FilterType.Wait_Input,
            FilterType.My_Create
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterType {
        int ALRAEDY_HANDLE = 0;
        int ALRAEDY_LOOK = 1;
        int ALRAEDY_MYCREATED_COMPLETE = 2;
        int Wait_Handle = 3;
        int Wait_look = 4;
        int My_Create = 5;
        int Wait_approval = 6;
        int Wait_Input = 7;
    }


    @IntDef({
            FilterDurationType.OneMonth,
            FilterDurationType.ThreeMonth,
            FilterDurationType.SixMonth,
            FilterDurationType.ThieYear,
            FilterDurationType.LastYear,
            FilterDurationType.BeforeLastYear
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterDurationType {
        int OneMonth = 1;
        int ThreeMonth = 2;
        int SixMonth = 3;
        int ThieYear = 4;
        int LastYear = 5;
        int BeforeLastYear = 6;
    }

    @IntDef({
            HandleResult.ALL,
            HandleResult.INPUTED,
            HandleResult.PASSED,
            HandleResult.REFUSED,
            HandleResult.OTHER_INPUT,
            HandleResult.OTHER_APPROVAL,
            HandleResult.OTHER_SIGNED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface HandleResult {
        //0 全部 1填写了 2通过 3打回 4转交他人填写 5转交他人审核 6他人加签
        int ALL = 0;//"全部",
        int INPUTED = 1;//"填写了",
        int PASSED = 2;//"通过",
        int REFUSED = 3;//"打回",
        int OTHER_INPUT = 4;//"转交他人填写",
        int OTHER_APPROVAL = 5;//"转交他人审核",
        int OTHER_SIGNED = 6;//"他人加签",
    }


}
