/*
 * Describes one workflow action node and a field value bound to it, parsed by Gson from camelCase
 * JSON keys, and moves it across a Parcel. Nine strings and one int are written and read back in
 * declaration order, and the Parcel constructor and writeToParcel must keep that order in step.
 */
package com.lorbedor.data.model.net.workflow;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActionNodeEntity implements Parcelable {
    @SerializedName("fieldId")
    public String mFieldId;
    @SerializedName("fieldValue")
    public String mFieldValue;
    @SerializedName("fieldValueId")
    public String mFieldValueId;
    @SerializedName("fieldValueName")
    public String mFieldValueName;
    @SerializedName("fieldValueType")
    public String mFieldValueType;
    @SerializedName("nodeAppId")
    public String mNodeAppId;
    @SerializedName("nodeAppType")
    public String mNodeAppType;
    @SerializedName("nodeId")
    public String mNodeId;
    @SerializedName("nodeName")
    public String mNodeName;
    /**
     * The only numeric field, so it is the one value the Parcel code handles with writeInt and
     * readInt; an absent "type" key leaves it 0.
     */
    @SerializedName("type")
    public int mType;

    public ActionNodeEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel emits them, mType last; a new field has to
     * be added at the same position in both methods.
     */
    protected ActionNodeEntity(Parcel in) {
        this.mFieldId = in.readString();
        this.mFieldValue = in.readString();
        this.mFieldValueId = in.readString();
        this.mFieldValueName = in.readString();
        this.mFieldValueType = in.readString();
        this.mNodeAppId = in.readString();
        this.mNodeAppType = in.readString();
        this.mNodeId = in.readString();
        this.mNodeName = in.readString();
        this.mType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mFieldId);
        dest.writeString(this.mFieldValue);
        dest.writeString(this.mFieldValueId);
        dest.writeString(this.mFieldValueName);
        dest.writeString(this.mFieldValueType);
        dest.writeString(this.mNodeAppId);
        dest.writeString(this.mNodeAppType);
        dest.writeString(this.mNodeId);
        dest.writeString(this.mNodeName);
        dest.writeInt(this.mType);
    }

    public static final Parcelable.Creator<ActionNodeEntity> CREATOR = new Parcelable.Creator<ActionNodeEntity>() {
        @Override
        public ActionNodeEntity createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the Parcel in write order.
            return new ActionNodeEntity(source);
        }

        @Override
        public ActionNodeEntity[] newArray(int size) {
            return new ActionNodeEntity[size];
        }
    };
}
