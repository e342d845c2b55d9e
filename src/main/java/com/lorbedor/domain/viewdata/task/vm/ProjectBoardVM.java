/*
 * Wraps a ProjectBoard as a ViewModel that can travel in a Parcel. CREATOR builds instances
 * through the protected Parcel constructor, which reads nothing, matching writeToParcel, which
 * writes nothing.
 */
package com.lorbedor.domain.viewdata.task.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class ProjectBoardVM extends ViewModel<ProjectBoard> implements Parcelable {

    public ProjectBoardVM() {
    }

    protected ProjectBoardVM(Parcel in) {
    }

    public static final Creator<ProjectBoardVM> CREATOR = new Creator<ProjectBoardVM>() {
        @Override
        public ProjectBoardVM createFromParcel(Parcel source) {
            return new ProjectBoardVM(source);
        }

        @Override
        public ProjectBoardVM[] newArray(int size) {
            return new ProjectBoardVM[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
