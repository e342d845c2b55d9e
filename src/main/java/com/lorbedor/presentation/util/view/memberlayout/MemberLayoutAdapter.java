/*
 * Supplies member data and per-member drawing to the row. Subclasses draw each item's avatar and
 * decide whether it shows the admin badge. setData stores the list and pushes it to whichever
 * notify callback was registered last; with no callback set, it only stores the list.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.widget.ImageView;

import java.util.List;

public abstract class MemberLayoutAdapter<T> {

    private List<? extends T> mDataList;

    private MemberLayoutNotifyCallback<T> mMemberLayoutNotifyCallback;

    private MemberLayoutListener<T> mMemberLayoutListener;

    public abstract void displayAvatar(ImageView imageview, T t);

    public abstract boolean displayAdminIcon(T t);

    public void setData(List<? extends T> dataList) {
        mDataList = dataList;
        if (mMemberLayoutNotifyCallback != null) {
            mMemberLayoutNotifyCallback.updateView(dataList);
        }
    }

    public int size() {
        // A null list counts as empty, so no members are shown before setData.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setMemberLayoutNotifyCallback(MemberLayoutNotifyCallback<T> memberLayoutNotifyCallback) {
        mMemberLayoutNotifyCallback = memberLayoutNotifyCallback;
    }

    public MemberLayoutListener<T> getMemberLayoutListener() {
        return mMemberLayoutListener;
    }

    public void setMemberLayoutListener(MemberLayoutListener<T> memberLayoutListener) {
        mMemberLayoutListener = memberLayoutListener;
    }
}
