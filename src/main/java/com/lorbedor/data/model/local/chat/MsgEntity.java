/*
 * Chat message model that is stored through DBFlow, passed between Android components as a
 * Parcelable and mapped by Gson through the SerializedName keys. Its optional attachment is a
 * MsgFileEntity. The generated MsgEntity_Table links the attachment by its _id, and clone copies
 * it so that the copy owns its own attachment.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.UUID;

public class MsgEntity extends BaseModel implements Parcelable, Cloneable {
    @SerializedName("id")
    public String id = UUID.randomUUID().toString();//前端生成，前端唯一

    @SerializedName("con")
    public String con;

    @SerializedName("files")
    public MsgFileEntity fileEntity;

    /**
     * This field has no SerializedName key and defaults to 0, but it is still stored in the table
     * and written to the parcel.
     */
    public int source = 0;

    public MsgEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other shifts every later value.
     */
    protected MsgEntity(Parcel in) {
        this.id = in.readString();
        this.con = in.readString();
        this.fileEntity = in.readParcelable(MsgFileEntity.class.getClassLoader());
        this.source = in.readInt();
    }

    public MsgEntity(MsgFileEntity fileEntity, String con) {
        this.fileEntity = fileEntity;
        this.con = con;
    }

    @Override
    public MsgEntity clone() {
        try {
            // super.clone already makes a shallow copy of id, con and source, and only the
            // attachment is replaced by its own clone. The copy keeps the same id, so saving it
            // writes to the same row as the original.
            MsgEntity cloneObj = (MsgEntity) super.clone();
            cloneObj.con = this.con;
            cloneObj.id = this.id;
            cloneObj.fileEntity = this.fileEntity != null ? this.fileEntity.clone() : null;
            return cloneObj;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.con);
        dest.writeParcelable(this.fileEntity, flags);
        dest.writeInt(this.source);
    }

    public static final Creator<MsgEntity> CREATOR = new Creator<MsgEntity>() {
        @Override
        public MsgEntity createFromParcel(Parcel source) {
            return new MsgEntity(source);
        }

        @Override
        public MsgEntity[] newArray(int size) {
            return new MsgEntity[size];
        }
    };
}
