/*
 * Maps a socket push from JSON into six optional Action fields, one per kind of action named by
 * its JSON key. Each field stays null when its key is absent from the JSON. Action is its own
 * Parcelable, so the entity parcels each action as a nested object. The Parcel constructor reads
 * the six actions in the order writeToParcel writes them, and null actions survive the round trip
 * as null.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What a workflow's button step asks the phone that pressed the button to do, pushed over the
 * socket: show a toast, create or open a record, open a view, a custom page or a url. Exactly one
 * of the actions is set.
 */
public class WorkFlowPushEntity implements Parcelable {

    /**
     * Each of these fields is null unless the JSON holds its key.
     */
    @SerializedName("toast")
    public Action mToast;
    @SerializedName("createRow")
    public Action mCreateRow;
    @SerializedName("openRow")
    public Action mOpenRow;
    /**
     * The JSON key is "openView" while the field is mOpenWorkSheetView.
     */
    @SerializedName("openView")
    public Action mOpenWorkSheetView;
    @SerializedName("openCustomPage")
    public Action mOpenCustomPage;
    @SerializedName("openUrl")
    public Action mOpenUrl;

    public WorkFlowPushEntity() {
    }

    /** One action: the id of the button press it answers, and its target or text. */
    public static class Action implements Parcelable {
        /**
         * Ties the action to the button press it answers.
         */
        @SerializedName("pushUniqueId")
        public String pushUniqueId;
        /**
         * Holds the text or target of the action; which one depends on which entity field holds
         * this Action.
         */
        @SerializedName("content")
        public String content;
        @SerializedName("worksheetId")
        public String mWorkSheetId;
        @SerializedName("rowId")
        public String mRowId;
        @SerializedName("viewId")
        public String mViewId;

        public Action() {
        }

        /**
         * Reads the five strings in writeToParcel's order; any may be null and comes back null.
         */
        protected Action(Parcel in) {
            pushUniqueId = in.readString();
            content = in.readString();
            mWorkSheetId = in.readString();
            mRowId = in.readString();
            mViewId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pushUniqueId);
            dest.writeString(content);
            dest.writeString(mWorkSheetId);
            dest.writeString(mRowId);
            dest.writeString(mViewId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this nested CREATOR when readParcelable rebuilds each action.
         */
        public static final Creator<Action> CREATOR = new Creator<Action>() {
            @Override
            public Action createFromParcel(Parcel source) {
                return new Action(source);
            }

            @Override
            public Action[] newArray(int size) {
                return new Action[size];
            }
        };
    }

    /**
     * Action's own class loader is used so readParcelable can find Action's CREATOR.
     */
    protected WorkFlowPushEntity(Parcel in) {
        mToast = in.readParcelable(Action.class.getClassLoader());
        mCreateRow = in.readParcelable(Action.class.getClassLoader());
        mOpenRow = in.readParcelable(Action.class.getClassLoader());
        mOpenWorkSheetView = in.readParcelable(Action.class.getClassLoader());
        mOpenCustomPage = in.readParcelable(Action.class.getClassLoader());
        mOpenUrl = in.readParcelable(Action.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes a null marker for an unset action, which readParcelable turns
        // back into null.
        dest.writeParcelable(mToast, flags);
        dest.writeParcelable(mCreateRow, flags);
        dest.writeParcelable(mOpenRow, flags);
        dest.writeParcelable(mOpenWorkSheetView, flags);
        dest.writeParcelable(mOpenCustomPage, flags);
        dest.writeParcelable(mOpenUrl, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkFlowPushEntity> CREATOR = new Creator<WorkFlowPushEntity>() {
        @Override
        public WorkFlowPushEntity createFromParcel(Parcel source) {
            return new WorkFlowPushEntity(source);
        }

        @Override
        public WorkFlowPushEntity[] newArray(int size) {
            return new WorkFlowPushEntity[size];
        }
    };
}
