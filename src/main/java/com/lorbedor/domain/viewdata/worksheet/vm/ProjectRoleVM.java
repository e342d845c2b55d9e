/*
 * Wraps a ProjectRole as a list item of type 2, the view model for rows in project-role lists,
 * that can be passed as a Parcelable through its CREATOR.
 */
package com.lorbedor.domain.viewdata.worksheet.vm;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class ProjectRoleVM extends ViewModel<ProjectRole> implements IListItem, Parcelable {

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

    protected ProjectRoleVM(Parcel in) {
    }

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<ProjectRoleVM> CREATOR = new Creator<ProjectRoleVM>() {
        public ProjectRoleVM createFromParcel(Parcel source) {
            return new ProjectRoleVM(source);
        }

        public ProjectRoleVM[] newArray(int size) {
            return new ProjectRoleVM[size];
        }
    };

    /**
     * Public no-argument constructor for building the wrapper directly; the Parcel constructor is
     * protected and is reached through CREATOR.
     */
    public ProjectRoleVM() {
    }
}
