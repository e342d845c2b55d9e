/*
 * Describes a change to a worksheet's administrators: a contact list for adding or removing, one
 * target contact for transfers, and a code from AdminOperatingEvent. It implements Parcelable.
 * writeToParcel and the parcel constructor both use the order list, contact, code. The code tells
 * which contact field carries data.
 */
package com.lorbedor.presentation.ui.worksheet.event.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * AdminOperatingEvent is kept only in source, so nothing checks mEvent at run time. Its codes 0 to
 * 4 overlap numerically with the normal-member and notice-member codes, so the event class, not
 * the number alone, fixes the meaning.
 */
public class EventUpdateWorksheetAdmins implements Parcelable {

    /**
     * 用来操作跟新工作表管理成员 相关的事件
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdminOperatingEvent {
        /**
         * 增加管理
         */
        int ADD_ADMINS = 0;

        /**
         * 移除管理员
         */
        int REMOVE_ADMIN = 1;

        /**
         * 将管理员设为负责人
         */
        int TRANSFER_TO_CHARGER = 2;

        /**
         * 将管理员设为普通用户
         */
        int TRANSFER_TO_NORMAL = 3;

        /**
         * 将管理员设为通知成员
         */
        int TRANSFER_TO_NOTICE = 4;
    }

    public EventUpdateWorksheetAdmins(ArrayList<Contact> dataList, Contact contact, int event) {
        this.mDataList = dataList;
        this.mContact = contact;
        this.mEvent = event;
    }

    /**
     * Creates an event with null contacts and mEvent 0, which is ADD_ADMINS, unless the fields are
     * assigned afterwards.
     */
    public EventUpdateWorksheetAdmins() {

    }

    /**
     * 需要 新增/删除 的管理列表
     */
    public ArrayList<Contact> mDataList;

    /**
     * 转让负责人或升级普通用户 时 目标用户
     */
    public Contact mContact;

    /**
     *  标记 事件类型
     */
    @AdminOperatingEvent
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

    protected EventUpdateWorksheetAdmins(Parcel in) {
        // Reads in the same order as writeToParcel; Contact.CREATOR rebuilds each list entry, and
        // a list written as null comes back null.
        this.mDataList = in.createTypedArrayList(Contact.CREATOR);
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
        this.mEvent = in.readInt();
    }

    public static final Parcelable.Creator<EventUpdateWorksheetAdmins> CREATOR = new Parcelable.Creator<EventUpdateWorksheetAdmins>() {
        @Override
        public EventUpdateWorksheetAdmins createFromParcel(Parcel source) {
            return new EventUpdateWorksheetAdmins(source);
        }

        @Override
        public EventUpdateWorksheetAdmins[] newArray(int size) {
            return new EventUpdateWorksheetAdmins[size];
        }
    };
}
