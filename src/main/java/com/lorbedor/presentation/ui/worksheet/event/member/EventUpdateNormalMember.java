/*
 * Describes a change to a worksheet's normal members: a contact list for adding or removing, one
 * target contact for role changes, and an int code from NormalMemberOperatingEvent. The object
 * implements Parcelable. writeToParcel and the parcel constructor handle the list, then the
 * contact, then the code, and the two must stay in that order. The code tells which of the two
 * contact fields is meant to hold data.
 */
package com.lorbedor.presentation.ui.worksheet.event.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * NormalMemberOperatingEvent has SOURCE retention, so it is dropped at compile time and mEvent can
 * hold any int at run time, while its constants stay usable as static finals. The same number
 * means different things across the member events; for example, 2 is CHANGE_TO_ADMIN here but
 * TRANSFER_TO_CHARGER in the admin event.
 */
public class EventUpdateNormalMember implements Parcelable {

    /**
     * 用来操作跟新工作表普通成员 相关的事件
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NormalMemberOperatingEvent {
         /**
         * 增加普通成员（可多个）
         */
        int ADD_NORMAL_MEMBERS = 0;

        /**
         * 删除普通成员
         */
        int REMOVE_NORMAL_MEMBERS = 1;

        /**
         * 将普通成员或通知成员设为管理员
         */
        int CHANGE_TO_ADMIN = 2;

        /**
         * 将管理员设为负责人
         */
        int CHANGE_TO_CHARGER = 3;

        /**
         * 将管理员设为通知成员
         */
        int CHANGE_TO_NOTICE = 4;

        /**
         * 通知成员直接加入工作表
         */
        int ADD_NORMAL_MEMBER = 5;

        /**
         * 拒绝通知成员申请
         */
        int REFUSE_APPROVE = 6;
    }

    public EventUpdateNormalMember(ArrayList<Contact> contacts, Contact contact, int event) {
        this.mContacts = contacts;
        mContact = contact;
        mEvent = event;
    }

    /**
     * Leaves both contact fields null and mEvent at 0, which equals ADD_NORMAL_MEMBERS, until
     * fields are assigned.
     */
    public EventUpdateNormalMember() {

    }

    /**
     * 需要 新增/删除 的普通成员列表
     */
    public ArrayList<Contact> mContacts;

    /**
     *  转让负责人或升级管理员 时 目标用户
     */
    public Contact mContact;

    /**
     *  标记 事件类型
     */
    @NormalMemberOperatingEvent
    public int mEvent;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as length -1 and createTypedArrayList turns it back into null, so
        // a role-change event without a list round-trips unchanged.
        dest.writeTypedList(this.mContacts);
        dest.writeParcelable(this.mContact, flags);
        dest.writeInt(this.mEvent);
    }

    protected EventUpdateNormalMember(Parcel in) {
        this.mContacts = in.createTypedArrayList(Contact.CREATOR);
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
        this.mEvent = in.readInt();
    }

    public static final Parcelable.Creator<EventUpdateNormalMember> CREATOR = new Parcelable.Creator<EventUpdateNormalMember>() {
        @Override
        public EventUpdateNormalMember createFromParcel(Parcel source) {
            return new EventUpdateNormalMember(source);
        }

        @Override
        public EventUpdateNormalMember[] newArray(int size) {
            return new EventUpdateNormalMember[size];
        }
    };
}
