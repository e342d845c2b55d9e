/*
 * Carries one work id as a Parcelable event. writeToParcel writes the id as a string and the
 * protected Parcel constructor reads it back, with CREATOR as the entry point Android uses to
 * rebuild it.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only workId crosses a Parcel, so any new field needs matching write and read calls.
 */
public class EventRefreshWorkFlowTodoCount implements Parcelable {

  public String workId;

  public EventRefreshWorkFlowTodoCount(String workId) {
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

  protected EventRefreshWorkFlowTodoCount(Parcel in) {
    this.workId = in.readString();
  }

  public static final Creator<EventRefreshWorkFlowTodoCount> CREATOR = new Creator<EventRefreshWorkFlowTodoCount>() {
    @Override
    public EventRefreshWorkFlowTodoCount createFromParcel(Parcel source) {
      return new EventRefreshWorkFlowTodoCount(source);
    }

    @Override
    public EventRefreshWorkFlowTodoCount[] newArray(int size) {
      return new EventRefreshWorkFlowTodoCount[size];
    }
  };
}
