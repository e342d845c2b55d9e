/*
 * Describes a worksheet template: id, name, source id, version and its list of controls. Gson
 * fills it from JSON whose keys may be lowercase or capitalised, and it also travels as a
 * Parcelable, with the controls written as a typed list of WorksheetTemplateControl. Field order
 * in writeToParcel and the Parcel constructor must match. mControls starts as an empty list, but
 * the setter and the list constructor accept whatever they are given, including null.
 */
package com.lorbedor.data.model.net.worksheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorksheetTemplateEntity implements Parcelable {
    /**
     * Gson reads either "templateId" or "TemplateId"; when writing JSON it uses only the value
     * name.
     */
    @SerializedName(value = "templateId", alternate = "TemplateId")
    public String mTemplateId;

    @SerializedName(value = "templateName", alternate = "TemplateName")
    public String mTemplateName;

    @SerializedName(value = "sourceId", alternate = "SourceId")
    public String mSourceId;

    @SerializedName(value = "version", alternate = "Version")
    public int mVersion;

    @SerializedName(value = "controls", alternate = "Controls")
    public ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();

    public String getTemplateId() {
        return mTemplateId;
    }

    public void setTemplateId(String templateId) {
        this.mTemplateId = templateId;
    }

    public String getTemplateName() {
        return mTemplateName;
    }

    public void setTemplateName(String templateName) {
        this.mTemplateName = templateName;
    }

    public String getSourceId() {
        return mSourceId;
    }

    public void setSourceId(String sourceId) {
        this.mSourceId = sourceId;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setVersion(int version) {
        this.mVersion = version;
    }

    /**
     * Returns the field itself, so callers that add to it change this entity's controls.
     */
    public ArrayList<WorksheetTemplateControl> getControls() {
        return mControls;
    }

    public void setControls(ArrayList<WorksheetTemplateControl> controls) {
        this.mControls = controls;
    }

    public WorksheetTemplateEntity(){
        mControls = new ArrayList<>();

    }
    /**
     * Keeps the passed list by reference; passing null leaves mControls null.
     */
    public WorksheetTemplateEntity(ArrayList<WorksheetTemplateControl> controls) {
        mControls = controls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTemplateId);
        dest.writeString(this.mTemplateName);
        dest.writeString(this.mSourceId);
        dest.writeInt(this.mVersion);
        // A null list is written as a -1 count and comes back as null from createTypedArrayList,
        // so the non-null default is not restored after a round trip.
        dest.writeTypedList(this.mControls);
    }

    protected WorksheetTemplateEntity(Parcel in) {
        this.mTemplateId = in.readString();
        this.mTemplateName = in.readString();
        this.mSourceId = in.readString();
        this.mVersion = in.readInt();
        this.mControls = in.createTypedArrayList(WorksheetTemplateControl.CREATOR);
    }

    public static final Creator<WorksheetTemplateEntity> CREATOR = new Creator<WorksheetTemplateEntity>() {
        @Override
        public WorksheetTemplateEntity createFromParcel(Parcel source) {
            return new WorksheetTemplateEntity(source);
        }

        @Override
        public WorksheetTemplateEntity[] newArray(int size) {
            return new WorksheetTemplateEntity[size];
        }
    };
}
