/*
 * Carries a single work id as a Parcelable event. writeToParcel writes the id as one string and
 * the Parcel constructor reads it back, so a null id comes back as null. If a field is added, it
 * must be written and read in the same order in both places.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 审批 提交 会删除流程
 */
public class EventFlowApprovalSubmit implements Parcelable {
  public String workId;

  public EventFlowApprovalSubmit(String workId) {
    this.workId = workId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.workId);
  }

  protected EventFlowApprovalSubmit(Parcel in) {
    this.workId = in.readString();
  }

  public static final Parcelable.Creator<EventFlowApprovalSubmit> CREATOR = new Parcelable.Creator<EventFlowApprovalSubmit>() {
    @Override
    public EventFlowApprovalSubmit createFromParcel(Parcel source) {
      return new EventFlowApprovalSubmit(source);
    }

    @Override
    public EventFlowApprovalSubmit[] newArray(int size) {
      return new EventFlowApprovalSubmit[size];
    }
  };
}
