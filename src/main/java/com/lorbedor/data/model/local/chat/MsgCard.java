/*
 * Message card model that DBFlow stores through MsgCard_Table, Gson reads from JSON and Android
 * passes as a Parcelable; a card can also be cloned together with its extra. Each new card gets a
 * random UUID id, which the table uses as its primary key. hashCode, however, is built from md,
 * entityid and extra rather than from the id. MDType holds source-retention string constants
 * naming card kinds.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

public class MsgCard extends BaseModel implements Parcelable, Cloneable {

    /**
     * With source retention the annotation leaves no runtime data; only the inlined string
     * constants remain in code that uses them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MDType {
        String POST ="post";
        String WORKSHEET ="worksheet";
        String WORKSHEET_ROW ="worksheetrow";
        String KCFILE ="kcfile";
        String KCFOLDER ="kcfolder";
        String CALENDAR ="calendar";
        String TASK ="task";
        String VOTE ="vote";
    }

    /**
     * The initializer runs for every constructor, so each card starts with a fresh random UUID;
     * the Parcel constructor, Gson and loadFromCursor then overwrite it.
     */
    @SerializedName("id")
    public String id = UUID.randomUUID().toString();
    @SerializedName("title")
    public String title;
    @SerializedName("md")
    public String md;
    @SerializedName("text")
    public String text;
    @SerializedName("url")
    public String url;
    @SerializedName("pic")
    public String pic;
    @SerializedName("entityid")
    public String entityid;

    @SerializedName("extra")
    public MsgCardExtra extra;

    public MsgCard() {
    }

    @Override
    public int hashCode() {
        if(extra != null){
            // Upper-casing makes the hash ignore letter case: md post with entityid Ab gives
            // POSTAB, as does Post with aB. A null md or entityid joins as the text null.
            return (md + entityid + extra.toString()).toUpperCase().hashCode();
        }
        return (md + entityid).toUpperCase().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.md);
        dest.writeString(this.text);
        dest.writeString(this.url);
        dest.writeString(this.pic);
        dest.writeString(this.entityid);
        dest.writeParcelable(this.extra, flags);
    }

    protected MsgCard(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.md = in.readString();
        this.text = in.readString();
        this.url = in.readString();
        this.pic = in.readString();
        this.entityid = in.readString();
        this.extra = in.readParcelable(MsgCardExtra.class.getClassLoader());
    }

    /**
     * Leaves id at the random UUID from its initializer; only the other seven fields come from the
     * arguments.
     */
    public MsgCard(String title, String md, String text, String url, String pic, String entityid, MsgCardExtra extra) {
        this.title = title;
        this.md = md;
        this.text = text;
        this.url = url;
        this.pic = pic;
        this.entityid = entityid;
        this.extra = extra;
    }

    public static final Creator<MsgCard> CREATOR = new Creator<MsgCard>() {
        @Override
        public MsgCard createFromParcel(Parcel source) {
            return new MsgCard(source);
        }

        @Override
        public MsgCard[] newArray(int size) {
            return new MsgCard[size];
        }
    };


    @Override
    protected MsgCard clone() {
        try {
            // super.clone already copies every field; the assignments below keep the same strings,
            // and only extra is replaced by its own clone, so edits to it do not reach the
            // original.
            MsgCard card = (MsgCard) super.clone();
            card.id = this.id;
            card.title = this.title;
            card.md = this.md;
            card.text = this.text;
            card.url = this.url;
            card.pic = this.pic;
            card.entityid = this.entityid;
            card.extra = this.extra != null ? this.extra.clone() : null;
            return card;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
