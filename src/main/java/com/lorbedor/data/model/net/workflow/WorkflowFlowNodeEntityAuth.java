/*
 * Holds two integer lists, the overrule types and the pass types allowed at a flow node. They are
 * read from JSON and carried through a Parcel with writeList and readList in that order.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkflowFlowNodeEntityAuth implements Parcelable{

    public @SerializedName("overruleTypeList") ArrayList<Integer> overruleTypeList;

    public @SerializedName("passTypeList") ArrayList<Integer> passTypeList;

    public WorkflowFlowNodeEntityAuth() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.overruleTypeList);
        dest.writeList(this.passTypeList);
    }

    /**
     * readList fills a fresh ArrayList and adds nothing when a null list was written, so a null
     * list comes back empty rather than null.
     */
    protected WorkflowFlowNodeEntityAuth(Parcel in) {
        this.overruleTypeList = new ArrayList<Integer>();
        in.readList(this.overruleTypeList, Integer.class.getClassLoader());
        this.passTypeList = new ArrayList<Integer>();
        in.readList(this.passTypeList, Integer.class.getClassLoader());
    }

    public static final Creator<WorkflowFlowNodeEntityAuth> CREATOR = new Creator<WorkflowFlowNodeEntityAuth>() {
        @Override
        public WorkflowFlowNodeEntityAuth createFromParcel(Parcel source) {
            return new WorkflowFlowNodeEntityAuth(source);
        }

        @Override
        public WorkflowFlowNodeEntityAuth[] newArray(int size) {
            return new WorkflowFlowNodeEntityAuth[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
