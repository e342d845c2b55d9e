/*
 * Carries one flag, isAll, as a Parcelable event. The flag travels as a single byte, 1 for true
 * and 0 for false, and the Parcel constructor reads the same byte back.
 */
package com.lorbedor.presentation.ui.workflow.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desc : 清除未读数
 */
public class EventEntityReadClear implements Parcelable {
  public boolean isAll;

  public EventEntityReadClear(boolean _isAll) {
    isAll = _isAll;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte(this.isAll ? (byte) 1 : (byte) 0);
  }

  protected EventEntityReadClear(Parcel in) {
    // Any non-zero byte reads as true, so only a written 0 restores false.
    this.isAll = in.readByte() != 0;
  }

  public static final Parcelable.Creator<EventEntityReadClear> CREATOR = new Parcelable.Creator<EventEntityReadClear>() {
    @Override
    public EventEntityReadClear createFromParcel(Parcel source) {
      return new EventEntityReadClear(source);
    }

    @Override
    public EventEntityReadClear[] newArray(int size) {
      return new EventEntityReadClear[size];
    }
  };
}
