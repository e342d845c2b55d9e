/*
 * Pairs a contact with an operation type and the work item that contact holds, and parcels the
 * three in a fixed order. NewWorkflowDetailInfoEntity keeps these rows in mApprovalUserList and
 * treats a row whose work item has an operation time as already acted on.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

public class RowApprovalUser implements Parcelable {
    public WorkItemEntity mItemEntity;
    public int mOperationType;
    public Contact mContact;

    /**
     * The work item may be null; the approval-user getters keep such rows as not yet acted on.
     */
    public RowApprovalUser(int operationType, Contact contact, WorkItemEntity itemEntity) {
        mOperationType = operationType;
        mContact = contact;
        mItemEntity = itemEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order work item, operation type, contact must match the Parcel constructor and
     * readFromParcel, or the reads shift onto the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mItemEntity, flags);
        dest.writeInt(this.mOperationType);
        dest.writeParcelable(this.mContact, flags);
    }

    public void readFromParcel(Parcel source) {
        this.mItemEntity = source.readParcelable(WorkItemEntity.class.getClassLoader());
        this.mOperationType = source.readInt();
        this.mContact = source.readParcelable(Contact.class.getClassLoader());
    }

    protected RowApprovalUser(Parcel in) {
        this.mItemEntity = in.readParcelable(WorkItemEntity.class.getClassLoader());
        this.mOperationType = in.readInt();
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
    }

    public static final Parcelable.Creator<RowApprovalUser> CREATOR = new Parcelable.Creator<RowApprovalUser>() {
        @Override
        public RowApprovalUser createFromParcel(Parcel source) {
            return new RowApprovalUser(source);
        }

        @Override
        public RowApprovalUser[] newArray(int size) {
            return new RowApprovalUser[size];
        }
    };
}
