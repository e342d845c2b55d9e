/*
 * Carries a single work id as a Parcelable event. The id is the only field: writeToParcel writes
 * it as one string and the Parcel constructor reads it back the same way. Any added field must be
 * written and read in the same order in both places.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desc : 查询流程 提交 会刷新列表
 */
public class EventFlowInputSubmit implements Parcelable {

  public String workId;

  public EventFlowInputSubmit(String workId) {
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

  protected EventFlowInputSubmit(Parcel in) {
    this.workId = in.readString();
  }

  public static final Parcelable.Creator<EventFlowInputSubmit> CREATOR = new Parcelable.Creator<EventFlowInputSubmit>() {
    @Override
    public EventFlowInputSubmit createFromParcel(Parcel source) {
      return new EventFlowInputSubmit(source);
    }

    @Override
    public EventFlowInputSubmit[] newArray(int size) {
      return new EventFlowInputSubmit[size];
    }
  };
}
