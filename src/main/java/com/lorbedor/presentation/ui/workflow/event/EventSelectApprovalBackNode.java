/*
 * Wraps one WorkflowFlowNodeEntity so a chosen node can travel as a Parcelable event.
 * writeToParcel nests the node with writeParcelable using the caller's flags. The Parcel
 * constructor reads it back, and CREATOR rebuilds the event through that constructor.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;

public class EventSelectApprovalBackNode implements Parcelable {
    public WorkflowFlowNodeEntity mWorkflowFlowNodeEntity;

    public EventSelectApprovalBackNode(WorkflowFlowNodeEntity workflowFlowNodeEntity) {
        mWorkflowFlowNodeEntity = workflowFlowNodeEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mWorkflowFlowNodeEntity, flags);
    }

    protected EventSelectApprovalBackNode(Parcel in) {
        // The class loader of WorkflowFlowNodeEntity lets the nested entity's class be found when
        // it is read back from the Parcel.
        this.mWorkflowFlowNodeEntity = in.readParcelable(WorkflowFlowNodeEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<EventSelectApprovalBackNode> CREATOR = new Parcelable.Creator<EventSelectApprovalBackNode>() {
        @Override
        public EventSelectApprovalBackNode createFromParcel(Parcel source) {
            return new EventSelectApprovalBackNode(source);
        }

        @Override
        public EventSelectApprovalBackNode[] newArray(int size) {
            return new EventSelectApprovalBackNode[size];
        }
    };
}
