/*
 * Describes a change to a worksheet's notice members: a contact list for adding or removing, one
 * target contact for role changes, and a code from NoticeMemberOperatingEvent. As a Parcelable it
 * writes and reads the list, then the contact, then the code, and both sides must stay in step.
 * The code tells which contact field carries data.
 */
package com.lorbedor.presentation.ui.worksheet.event.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * NoticeMemberOperatingEvent has SOURCE retention, so mEvent is not checked at run time. Its codes
 * are 0 to 4, and for example 3 here means CHANGE_TO_ADMIN while 3 in the admin event means
 * TRANSFER_TO_NORMAL.
 */
public class EventUpdateWorksheetNotifys  implements Parcelable {

    /**
     * 用来操作跟新工作表通知成员 相关的事件
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NoticeMemberOperatingEvent {
        /**
         * 增加通知成员
         */
        int ADD_NOTICE_MEMBERS = 0;

        /**
         * 移除通知成员
         */
        int REMOVE_NOTICE_MEMBER = 1;

        /**
         * 将通知成员设为负责人
         */
        int CHANGE_TO_CHARGER = 2;

        /**
         * 将通知成员设为管理员
         */
        int CHANGE_TO_ADMIN = 3;

        /**
         * 将通知成员设为普通成员
         */
        int CHANGE_TO_NORMAL = 4;
    }

    public EventUpdateWorksheetNotifys(ArrayList<Contact> dataList, Contact contact, int event) {
        this.mDataList = dataList;
        this.mContact = contact;
        this.mEvent = event;
    }

    /**
     * Leaves both contact fields null and mEvent at 0, which is ADD_NOTICE_MEMBERS.
     */
    public EventUpdateWorksheetNotifys() {

    }

    /**
     * 需要 新增/删除 的通知成员列表
     */
    public ArrayList<Contact> mDataList;

    /**
     *  转让负责人或升级管理员 时 目标用户
     */
    public Contact mContact;

    /**
     *  标记 事件类型
     */
    @EventUpdateWorksheetNotifys.NoticeMemberOperatingEvent
    public int mEvent;


    @Override
    public int describeContents() {
        return 0;
    }

    // the contact list, target contact and event type are parcelled
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mDataList);
        dest.writeParcelable(this.mContact, flags);
        dest.writeInt(this.mEvent);
    }

    protected EventUpdateWorksheetNotifys(Parcel in) {
        this.mDataList = in.createTypedArrayList(Contact.CREATOR);
        // Contact's class loader lets the Parcel build the target contact, and a null contact
        // written by writeParcelable reads back as null.
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
        this.mEvent = in.readInt();
    }

    public static final Parcelable.Creator<EventUpdateWorksheetNotifys> CREATOR = new Parcelable.Creator<EventUpdateWorksheetNotifys>() {
        @Override
        public EventUpdateWorksheetNotifys createFromParcel(Parcel source) {
            return new EventUpdateWorksheetNotifys(source);
        }

        @Override
        public EventUpdateWorksheetNotifys[] newArray(int size) {
            return new EventUpdateWorksheetNotifys[size];
        }
    };
}
