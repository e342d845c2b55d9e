/*
 * Wraps a ScheduleDetail held by the base class, read through getData, as a view model for a
 * schedule's detail and form. Most getters read fields straight off that detail, often with a
 * fallback when it is null, while a few derive counts, role checks and member lists from it. Local
 * flags hold the edit-range choice and the confirmation state, and selectAllCalendar and
 * updateChildCalendar work as a pair when an edit of a recurring schedule is submitted. Email
 * users are kept only here, not in the detail. The Parcel write and the Parcel read must keep the
 * same field order.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleEmailUser;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.data.model.net.schedule.ScheduleUser;

import java.util.ArrayList;
import java.util.List;

public class ScheduleDetailVM extends BaseScheduleDetailItem implements Parcelable {

    /**
     * isAllCalendar:表单中“整个日程” or “本日程”
     */
    private boolean mIsAllCalendar = false;
    /**
     * 进入编辑范围选择过程中的标记
     */
    private boolean mIsSelectRecur = false;

    //未确认的重复日程
    private boolean mIsUnconfirmed = false;
    private String mRecurTime = "";

    private boolean mIsNeedConfirm = false;
    private boolean mRefused = false;
    private boolean mAccepted = false;

    public boolean isRefused() {
        return mRefused;
    }

    public void setRefused(boolean refused) {
        mRefused = refused;
    }

    public boolean isAccepted() {
        return mAccepted;
    }

    public void setAccepted(boolean accepted) {
        mAccepted = accepted;
    }

    public boolean isNeedConfirm() {
        return mIsNeedConfirm;
    }

    public void setNeedConfirm(boolean needConfirm) {
        mIsNeedConfirm = needConfirm;
    }

    /**
     * Wraps a bare address in a ScheduleEmailUser with only its email set, then hands it to the
     * list overload.
     */
    public void addEmailUser(String email) {
        ScheduleEmailUser user = new ScheduleEmailUser();
        user.email = email;
        addEmailUser(user);
    }

    public void addEmailUser(ScheduleEmailUser emailUser) {
        // The list is created lazily, so getEmailUsers returns null until the first add or a
        // setEmailUsers call.
        if (mEmailUsers == null) {
            mEmailUsers = new ArrayList<>();
        }
        mEmailUsers.add(emailUser);
    }

    public List<ScheduleEmailUser> getEmailUsers() {
        return mEmailUsers;
    }

    public void setEmailUsers(List<ScheduleEmailUser> emailUsers) {
        mEmailUsers = emailUsers;
    }

    private List<ScheduleEmailUser> mEmailUsers;

    /**
     * Creates an empty detail if none is set, then sets category "1" and color 99, overwriting any
     * values already there; getColor falls back to the same 99 when there is no detail.
     */
    public void init() {
        if (getData() == null) {
            this.setData(new ScheduleDetail());
        }
        getData().categoryId = "1";
        getData().color = 99;
    }

    public String getRecurTime() {
        // A locally set recur time wins; when it is null or empty, the detail's recurringTime is
        // copied in and cached, so calling setRecurTime("") makes the next call read the detail
        // again.
        if(TextUtils.isEmpty(mRecurTime)) {
            mRecurTime = getData().recurringTime;
        }
        return mRecurTime;
    }

    public void setRecurTime(String recurTime) {
        mRecurTime = recurTime;
    }

    public int getAttachmentCount() {
        int count = 0;
        if (getData() != null && getData().attachments != null) {
            count += getData().attachments.size();
        }
        return count;
    }

    /**
     * Returns the detail's own list, so changes made through it change the detail; null when there
     * is no detail or no attachments.
     */
    public ArrayList<ScheduleFile> getFiles() {
        if (getData() != null && getData().attachments != null) {
            return getData().attachments;
        }
        return null;
    }

    public boolean isUnconfirmed() {
        return mIsUnconfirmed;
    }

    public void setUnconfirmed(boolean unconfirmed) {
        mIsUnconfirmed = unconfirmed;
    }

    public boolean isSelectRecur() {
        return mIsSelectRecur;
    }

    /**
     * Returns false for an independent sub-event whatever mIsAllCalendar holds, so once
     * updateChildCalendar has marked the detail, setting the flag has no effect.
     */
    public boolean isAllCalendar() {
        // 子日程以子日程身份双开以后，不能改回去
        return mIsAllCalendar && !getData().isIndependentSubEvent;
    }

    public void setAllCalendar(boolean allCalendar) {
        mIsAllCalendar = allCalendar;
    }

    /**
     * Unlike setAllCalendar, this also raises mIsSelectRecur, which updateChildCalendar requires
     * before it marks the detail as a sub-event.
     */
    public void selectAllCalendar(boolean allCalendar) {
        mIsSelectRecur = true;
        mIsAllCalendar = allCalendar;
    }

    public boolean isCreator() {
        // A detail with an empty id counts as the user's own; otherwise bit 8 of roleInThisEvent
        // decides, so a role of 12 passes both this check and the bit 4 check in isMember.
        return getData() != null && (TextUtils.isEmpty(getData().id) || (getData().roleInThisEvent & 8) > 0);
    }

    public boolean isMember() {
        return getData() != null && (getData().roleInThisEvent & 4) > 0;
    }

    public Contact getUser() {
        return getData().createAccount;
    }

    public boolean isShare() {
        return !TextUtils.isEmpty(getData().shareUrl);
    }

    public void closeShare() {
        getData().shareUrl = "";
    }

    public String getTitle() {
        return getData().name;
    }

    public String getId() {
        return getData().id;
    }

    public String getUrl() {
        return getData().shareUrl;
    }

    /**
     * Counts the creator, the members whose confirmStatus is 1 and every third-party user, and
     * gives 0 with no detail or creator. For example, a creator, three members of whom two
     * confirmed, and one third-party user give 1 + 2 + 1 = 4.
     */
    public int getJoinMemberCount() {
        int count = 0;
        if (getData() != null && getData().createAccount != null) {
            count += 1;
            if (getData().members != null) {
                for (ScheduleUser user : getData().members) {
                    if (user.confirmStatus == 1) {
                        count += 1;
                    }
                }
            }
            if (getData().thirdPartyUsers != null)
            {
                count += getData().thirdPartyUsers.size();
            }
        }
        return count;
    }

    /**
     * Like getJoinMemberCount, but counts members whatever their confirmStatus, and adds the email
     * users even when there is no detail or creator, so the result can be non-zero without a
     * creator.
     */
    public int getAllMembersCount() {
        int count = 0;
        if (getData() != null && getData().createAccount != null) {
            count += 1;
            if (getData().members != null) {
                count += getData().members.size();
            }
            if (getData().thirdPartyUsers != null)
            {
                count += getData().thirdPartyUsers.size();
            }
        }

        if (mEmailUsers != null) {
            count += mEmailUsers.size();
        }

        return count;
    }

    public List<ScheduleUser> getMembers() {
        if (getData() != null && getData().members != null) {
            return getData().members;
        }
        return null;
    }

    public List<ScheduleUser> getConfrimedMembers() {
        // Always a new list, empty rather than null when there is no detail or member list.
        List<ScheduleUser> members = new ArrayList<>();
        if (getData() != null && getData().members != null) {
            for (ScheduleUser user : getData().members) {
                if (user.confirmStatus == 1) {
                    members.add(user);
                }
            }
        }
        return members;
    }

    /**
     * Returns the creator and confirmed members, skipping the current user by contactId. A
     * missing detail or creator is skipped.
     */
    public ArrayList<Contact> getJoinMembersToTask(CurUser curUser) {
        ArrayList<Contact> members = new ArrayList<>();
        // Precondition: the creator's contactId and each member's contactId are non-null, since
        // equals is called on them.
        if (getData() != null && getData().createAccount != null
                && !getData().createAccount.contactId.equals(curUser.contactId)) {
            members.add(getData().createAccount);
        }
        if (getData() != null && getData().members != null) {
            for (ScheduleUser user : getData().members) {
                if (user.confirmStatus == 1
                        && !user.contactId.equals(curUser.contactId)) {
                    Contact contact = new Contact();
                    // A ScheduleUser goes into the Contact list directly, so it is a Contact
                    // subtype; the filter is that of getConfrimedMembers plus the skip of the
                    // current user.
                    members.add(user);
                }
            }
        }

        return members;
    }

    public String getStartTime() {
        if (getData() != null) {
            return getData().beginDate;
        }
        return "";
    }

    public String getEndTime() {
        if (getData() != null) {
            return getData().endDate;
        }
        return "";
    }

    public String getAddress() {
        if (getData() != null) {
            return getData().address;
        }
        return "";
    }

    public boolean isRecur() {
        return getData() != null && getData().isRecurring;
    }

    public boolean isChildCalendar() {
        return getData() != null && getData().isIndependentSubEvent;
    }

    // 提交编辑后修改子日程身份
    public void updateChildCalendar() {
        // Applies only when a recurring schedule went through range selection and the single
        // schedule was chosen over the whole one; after the flag is set, isAllCalendar returns
        // false for good.
        if (getData() != null && isRecur() && isSelectRecur() && !isAllCalendar()) {
            getData().isIndependentSubEvent = true;
        }
    }

    public int getReminderType() {
        if (getData() != null) {
            return getData().reminderType;
        }
        return 0;
    }

    public void setReminderType(int reminderType) {
        getData().reminderType = reminderType;
    }

    public int getRemindTime() {
        if (getData() != null) {
            return getData().remindTime;
        }
        return 0;
    }

    public void setRemindTime(int remindTime) {
        getData().remindTime = remindTime;
    }

    public ScheduleCategory getScheduleCategory() {
        // Builds a new ScheduleCategory from the detail's fields on each call, so changing the
        // result does not write back to the detail.
        ScheduleCategory category = new ScheduleCategory();
        category.categoryId = getData().categoryId;
        category.categoryName = getData().categoryName;
        category.color = getData().color;
        return category;
    }

    public boolean isAllDay() {
        return getData() != null && getData().isAllDay;
    }

    public String getDes() {
        if (getData() != null) {
            return getData().description;
        }
        return "";
    }

    public int getColor() {
        if (getData() != null) {
            return getData().color;
        }
        return 99;
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests on the wrapped detail, and a view model also equals a bare ScheduleDetail
        // with equal data.
        if (o instanceof ScheduleDetailVM) {
            return getData().equals(((ScheduleDetailVM) o).getData());
        } else if(o instanceof ScheduleDetail){
            return getData().equals(o);
        }
        return super.equals(o);
    }

    @Override
    public int getType() {
        // Returns 4 only when the detail exists, isFromTask is false and roleInThisEvent is
        // exactly 2; a combined role such as 6 falls through to 2.
        if (getData() != null && !getData().isFromTask && getData().roleInThisEvent == 2) {
            return 4;
        }
        return 2;
    }

    public boolean isNone() {
        return getData().roleInThisEvent == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, because a Parcel stores
        // values by position, not by name.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.mIsAllCalendar ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsSelectRecur ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsUnconfirmed ? (byte) 1 : (byte) 0);
        dest.writeString(this.mRecurTime);
        dest.writeByte(this.mIsNeedConfirm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mRefused ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAccepted ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.mEmailUsers);
        dest.writeParcelable(this.mT, flags);
        dest.writeByte(this.mIsSelected ? (byte) 1 : (byte) 0);
    }

    public ScheduleDetailVM() {
    }

    protected ScheduleDetailVM(Parcel in) {
        super(in);
        // Reads mirror writeToParcel one for one, and any byte other than 0 restores true.
        this.mIsAllCalendar = in.readByte() != 0;
        this.mIsSelectRecur = in.readByte() != 0;
        this.mIsUnconfirmed = in.readByte() != 0;
        this.mRecurTime = in.readString();
        this.mIsNeedConfirm = in.readByte() != 0;
        this.mRefused = in.readByte() != 0;
        this.mAccepted = in.readByte() != 0;
        this.mEmailUsers = in.createTypedArrayList(ScheduleEmailUser.CREATOR);
        this.mT = in.readParcelable(ScheduleDetail.class.getClassLoader());
        this.mIsSelected = in.readByte() != 0;
    }

    public static final Creator<ScheduleDetailVM> CREATOR = new Creator<ScheduleDetailVM>() {
        @Override
        public ScheduleDetailVM createFromParcel(Parcel source) {
            return new ScheduleDetailVM(source);
        }

        @Override
        public ScheduleDetailVM[] newArray(int size) {
            return new ScheduleDetailVM[size];
        }
    };
}
