/*
 * Pairs a task project option with a worksheet template control and lets the pair be parceled.
 * writeToParcel writes the control first and the option second. Both the Parcel constructor and
 * readFromParcel read back in that same order, so any new field must be added at the same position
 * in all three.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class EventAddControlNewOption implements Parcelable {
    public TaskProjectOption mTaskProjectOption;
    public WorksheetTemplateControl mControl;

    /**
     * The arguments arrive as (option, control), which differs from the parcel order (control,
     * option). Only the parcel order affects serialization.
     */
    public EventAddControlNewOption(TaskProjectOption taskProjectOption,WorksheetTemplateControl control) {
        mTaskProjectOption = taskProjectOption;
        mControl = control;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mControl, flags);
        dest.writeParcelable(this.mTaskProjectOption, flags);
    }

    /**
     * Refills an existing instance from a parcel instead of creating a new one. Its reads mirror
     * the Parcel constructor and must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.mControl = source.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mTaskProjectOption = source.readParcelable(TaskProjectOption.class.getClassLoader());
    }

    protected EventAddControlNewOption(Parcel in) {
        this.mControl = in.readParcelable(WorksheetTemplateControl.class.getClassLoader());
        this.mTaskProjectOption = in.readParcelable(TaskProjectOption.class.getClassLoader());
    }

    public static final Creator<EventAddControlNewOption> CREATOR = new Creator<EventAddControlNewOption>() {
        @Override
        public EventAddControlNewOption createFromParcel(Parcel source) {
            return new EventAddControlNewOption(source);
        }

        @Override
        public EventAddControlNewOption[] newArray(int size) {
            return new EventAddControlNewOption[size];
        }
    };
}
