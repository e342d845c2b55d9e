/*
 * Wraps a ProjectBoardVM so the object can be parcelled; the view model is written as a nested
 * Parcelable.
 */
package com.lorbedor.presentation.ui.task.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.domain.viewdata.task.vm.ProjectBoardVM;

public class EventModifyStage implements Parcelable {

    public static final Creator<EventModifyStage> CREATOR = new Creator<EventModifyStage>() {
        @Override
        public EventModifyStage createFromParcel(Parcel source) {
            return new EventModifyStage(source);
        }

        @Override
        public EventModifyStage[] newArray(int size) {
            return new EventModifyStage[size];
        }
    };

    public ProjectBoardVM mProjectBoardVM;

    /**
     * Leaves mProjectBoardVM null, which writeToParcel writes and the Parcel constructor reads
     * back as null.
     */
    public EventModifyStage() {
    }

    public EventModifyStage(ProjectBoardVM projectBoardVM) {
        this.mProjectBoardVM = projectBoardVM;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mProjectBoardVM, flags);
    }

    protected EventModifyStage(Parcel in) {
        // Uses the ProjectBoardVM class loader so the nested object's class resolves when the
        // Parcel is read.
        this.mProjectBoardVM = in.readParcelable(ProjectBoardVM.class.getClassLoader());
    }
}
