/*
 * Holds a category with its id, name, creation time, predefined flag and six counters from JSON,
 * and carries it as a Parcelable. The parcel puts the six ints first, then the flag byte and three
 * strings, which differs from the field declaration order; only writeToParcel and the Parcel
 * constructor have to agree.
 */
package com.lorbedor.data.model.net.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostTag implements Parcelable {

    @SerializedName("num_post")
    public int mNumPost;

    @SerializedName("num_pic")
    public int mNumPic;

    @SerializedName("create_time")
    public String mCreateTime;

    @SerializedName("num_answer")
    public int mNumAnswer;

    @SerializedName("predefined")
    public boolean mPredefined;

    @SerializedName("num_doc")
    public int mNumDoc;

    @SerializedName("num_task")
    public int mNumTask;

    /**
     * Named mId in Java but mapped from category_id; mName likewise comes from category_name.
     */
    @SerializedName("category_id")
    public String mId;

    @SerializedName("category_name")
    public String mName;

    @SerializedName("num_vote")
    public int mNumVote;

    public PostTag() {
    }

    /**
     * Counters go in the order post, pic, doc, answer, vote, task; reading them in another order
     * would swap counts with no error, since all are ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mNumPost);
        dest.writeInt(this.mNumPic);
        dest.writeInt(this.mNumDoc);
        dest.writeInt(this.mNumAnswer);
        dest.writeInt(this.mNumVote);
        dest.writeInt(this.mNumTask);
        dest.writeByte(this.mPredefined ? (byte) 1 : (byte) 0);
        dest.writeString(this.mCreateTime);
        dest.writeString(this.mId);
        dest.writeString(this.mName);
    }

    protected PostTag(Parcel in) {
        this.mNumPost = in.readInt();
        this.mNumPic = in.readInt();
        this.mNumDoc = in.readInt();
        this.mNumAnswer = in.readInt();
        this.mNumVote = in.readInt();
        this.mNumTask = in.readInt();
        // Any non-zero byte reads as true; writeToParcel only writes 0 or 1.
        this.mPredefined = in.readByte() != 0;
        this.mCreateTime = in.readString();
        this.mId = in.readString();
        this.mName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostTag> CREATOR = new Creator<PostTag>() {
        @Override
        public PostTag createFromParcel(Parcel source) {
            return new PostTag(source);
        }

        @Override
        public PostTag[] newArray(int size) {
            return new PostTag[size];
        }
    };
}
