/*
 * Wraps an ApiSearchResult as a list item of type 2 that can also be passed as a Parcelable
 * through its CREATOR.
 */
package com.lorbedor.domain.viewdata.worksheet.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class ApiSearchResultVM extends ViewModel<ApiSearchResult> implements IListItem, Parcelable {

  @Override
  public int getType() {
    return 2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

  public void readFromParcel(Parcel source) {
  }

  protected ApiSearchResultVM(Parcel in) {
  }

  /**
   * Android looks up this static field by name to rebuild the object from a Parcel, so it must
   * stay public, static and named CREATOR.
   */
  public static final Creator<ApiSearchResultVM> CREATOR = new Creator<ApiSearchResultVM>() {
    public ApiSearchResultVM createFromParcel(Parcel source) {
      return new ApiSearchResultVM(source);
    }

    public ApiSearchResultVM[] newArray(int size) {
      return new ApiSearchResultVM[size];
    }
  };

  /**
   * Public no-argument constructor for building the wrapper directly; the Parcel constructor is
   * protected and is reached through CREATOR.
   */
  public ApiSearchResultVM() {
  }
}
