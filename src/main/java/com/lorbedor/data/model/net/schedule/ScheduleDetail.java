/*
 * A full schedule event from JSON: timing, recurrence, reminders, members, third-party users,
 * attachments and the caller's role. Gson fills the public fields by annotated keys, and the
 * object moves between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle all thirty-one fields in one shared order, so any change to one must be
 * copied into the other at the same position. Booleans travel as single bytes, nested Contact and
 * typed lists use their own creators, and equality rests on the event id alone.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ScheduleDetail implements Parcelable{
    /**
     * The event id is the only field equals compares.
     */
    @SerializedName("event_id")
    public String id ;
    @SerializedName("name")
    public String name ;
    @SerializedName("begin_date")
    public String beginDate ;
    @SerializedName("end_date")
    public String endDate ;
    @SerializedName("is_all_day_event")
    public boolean isAllDay ;
    @SerializedName("address")
    public String address ;
    @SerializedName("event_description")
    public String description ;
    /**
     * Holds the event type code; the ScheduleType constants below name the values 0 and 1.
     */
    @SerializedName("type")
    public int type ;
    @SerializedName("create_account")
    public Contact createAccount ;
    /**
     * Holds a color code; ScheduleColor names the values 0 to 6 plus 99 and 102.
     */
    @SerializedName("color")
    public int color ;
    @SerializedName("is_recurring")
    public boolean isRecurring ;
    @SerializedName("is_from_task")
    public boolean isFromTask;
    @SerializedName("is_private_event")
    public boolean isPrivate ;
    @SerializedName("event_recurring_time")
    public String recurringTime ;
    @SerializedName("create_time")
    public String createTime ;
    /**
     * Members are ScheduleUser objects, rebuilt from a Parcel with ScheduleUser.CREATOR.
     */
    @SerializedName("event_members")
    public List<ScheduleUser> members ;
    @SerializedName("category_id")
    public String categoryId ;
    @SerializedName("category_name")
    public String categoryName ;
    @SerializedName("remind_time")
    public int remindTime ;
    @SerializedName("reminder_type")
    public int reminderType ;
    @SerializedName("voice_remind")
    public boolean voiceRemind ;
    @SerializedName("attachments")
    public ArrayList<ScheduleFile> attachments ;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("repeat_interval")
    public int repeatInterval ;
    @SerializedName("repeat_end_date")
    public String repeatEndDate ;
    @SerializedName("repeat_week_day")
    public int repeatWeekDay ;
    @SerializedName("repeat_times")
    public int repeatTimes ;
    @SerializedName("repeat_frequency")
    public int repeatFrequency;
    @SerializedName("third_party_users")
    public List<ScheduleThirdUser> thirdPartyUsers;
    @SerializedName("is_independent_sub_event")
    public boolean isIndependentSubEvent ;
    @SerializedName("is_conflicting")
    public boolean isConflict ;
    @SerializedName("role_in_this_event")
    public int roleInThisEvent ;

    /**
     * The empty constructor lets Gson build an instance and then set fields from JSON keys.
     */
    public ScheduleDetail(){

    }
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof ScheduleDetail){
            return this.id.equals(((ScheduleDetail)obj).id);
        } else {
            return false;
        }
    }

    /**
     * Source-only int constants naming the type values; the annotation leaves no trace at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleType {
        int PRIVATE = 0;
        int PUBLIC = 1;
    }

    /**
     * Source-only color constants: seven codes from 0 to 6 and two separate codes, 99 and 102.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleColor {
        int Red = 0;
        int Purple = 1;
        int Cyan = 2;
        int Orange = 3;
        int Blue = 4;
        int Green = 5;
        int Yellow = 6;
        int Task = 102;
        int Work = 99;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.beginDate);
        dest.writeString(this.endDate);
        dest.writeByte(this.isAllDay ? (byte) 1 : (byte) 0);
        dest.writeString(this.address);
        dest.writeString(this.description);
        dest.writeInt(this.type);
        // writeParcelable records the Contact's class before its data, so a null account is
        // written and read back as null.
        dest.writeParcelable(this.createAccount, flags);
        dest.writeInt(this.color);
        dest.writeByte(this.isRecurring ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFromTask ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivate ? (byte) 1 : (byte) 0);
        dest.writeString(this.recurringTime);
        dest.writeString(this.createTime);
        // Typed lists store a count and then each element; a null list writes -1 and comes back
        // null on read.
        dest.writeTypedList(this.members);
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeInt(this.remindTime);
        dest.writeInt(this.reminderType);
        dest.writeByte(this.voiceRemind ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.attachments);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.repeatInterval);
        dest.writeString(this.repeatEndDate);
        dest.writeInt(this.repeatWeekDay);
        dest.writeInt(this.repeatTimes);
        dest.writeInt(this.repeatFrequency);
        dest.writeTypedList(this.thirdPartyUsers);
        dest.writeByte(this.isIndependentSubEvent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isConflict ? (byte) 1 : (byte) 0);
        dest.writeInt(this.roleInThisEvent);
    }

    /**
     * Must read in the exact order writeToParcel wrote; reading one field out of place shifts
     * every later value into the wrong field.
     */
    protected ScheduleDetail(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.beginDate = in.readString();
        this.endDate = in.readString();
        this.isAllDay = in.readByte() != 0;
        this.address = in.readString();
        this.description = in.readString();
        this.type = in.readInt();
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.color = in.readInt();
        this.isRecurring = in.readByte() != 0;
        this.isFromTask = in.readByte() != 0;
        this.isPrivate = in.readByte() != 0;
        this.recurringTime = in.readString();
        this.createTime = in.readString();
        // ScheduleUser.CREATOR rebuilds the member list, matching writeTypedList above; the same
        // holds for the attachment and third-party user lists.
        this.members = in.createTypedArrayList(ScheduleUser.CREATOR);
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.remindTime = in.readInt();
        this.reminderType = in.readInt();
        this.voiceRemind = in.readByte() != 0;
        this.attachments = in.createTypedArrayList(ScheduleFile.CREATOR);
        this.shareUrl = in.readString();
        this.repeatInterval = in.readInt();
        this.repeatEndDate = in.readString();
        this.repeatWeekDay = in.readInt();
        this.repeatTimes = in.readInt();
        this.repeatFrequency = in.readInt();
        this.thirdPartyUsers = in.createTypedArrayList(ScheduleThirdUser.CREATOR);
        this.isIndependentSubEvent = in.readByte() != 0;
        this.isConflict = in.readByte() != 0;
        this.roleInThisEvent = in.readInt();
    }

    /**
     * Android calls this creator to rebuild events and typed arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<ScheduleDetail> CREATOR = new Parcelable.Creator<ScheduleDetail>() {
        @Override
        public ScheduleDetail createFromParcel(Parcel source) {
            return new ScheduleDetail(source);
        }

        @Override
        public ScheduleDetail[] newArray(int size) {
            return new ScheduleDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
