/*
 * Announces a successful template update to the one receiver identified by a class and id. It
 * implements Parcelable so it can travel in a Bundle or Intent, and check decides whether a given
 * receiver is the one addressed.
 */
package com.lorbedor.presentation.ui.worksheet.event.filed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EventUpdateFiledTemplateSuccess implements Parcelable {

    public String mId;

    public Class mClass;

    public EventUpdateFiledTemplateSuccess(String id, Class clazz) {
        this.mId = id;
        this.mClass = clazz;
    }

    /**
     * Here equals is called on the argument, so clazz must be non-null; a null mClass just makes
     * the match fail.
     */
    public boolean check(Class clazz, String id) {
        return clazz.equals(mClass) && TextUtils.equals(id, mId);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        // A Class object is Serializable, so it goes through writeSerializable; the parcel
        // constructor must read the id first and the class second to stay in step.
        dest.writeSerializable(this.mClass);
    }

    protected EventUpdateFiledTemplateSuccess(Parcel in) {
        this.mId = in.readString();
        this.mClass = (Class) in.readSerializable();
    }

    public static final Creator<EventUpdateFiledTemplateSuccess> CREATOR = new Creator<EventUpdateFiledTemplateSuccess>() {
        @Override
        public EventUpdateFiledTemplateSuccess createFromParcel(Parcel source) {
            return new EventUpdateFiledTemplateSuccess(source);
        }

        @Override
        public EventUpdateFiledTemplateSuccess[] newArray(int size) {
            return new EventUpdateFiledTemplateSuccess[size];
        }
    };
}
