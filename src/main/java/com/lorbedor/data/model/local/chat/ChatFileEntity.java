/*
 * Describes a file shared in chat. Gson fills it from JSON through the SerializedName keys, and
 * Android components pass it along as a Parcelable. Its IPreviewModel methods pick which URL a
 * viewer opens: getPreview_url prefers preview_url and otherwise falls back to getOriginUrl, which
 * returns originLinkUrl for names FileUtil.isLinkFile accepts and url for everything else. Preview
 * and download are allowed for every instance. writeToParcel and the Parcel constructor must keep
 * the same field order, including the nested Contact and Video parcelables.
 */
package com.lorbedor.data.model.local.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.dalteza.utils.FileUtil;

@SuppressWarnings("unused")
public class ChatFileEntity implements IPreviewModel, Parcelable {

    @SerializedName("url")
    public String url;

    @SerializedName("file_id")
    public String fileId;

    @SerializedName("key")
    public String key;

    @SerializedName("type")
    public int type;

    @SerializedName("hash")
    public String hash;

    @SerializedName("size")
    public int size;

    @SerializedName("name")
    public String name;

    @SerializedName("time")
    public String time;

    @SerializedName("is_knowledge")
    public boolean isKnowledge;

    @SerializedName("node_id")
    public String nodeId;

    @SerializedName("origin_link_url")
    public String originLinkUrl;


    @SerializedName("short_link_url")
    public String shortLinkUrl;

    /**
     * This field has no SerializedName, so Gson maps it from a JSON key spelled exactly thumb_url.
     */
    public String thumb_url;

    @SerializedName("create_account")
    public Contact createAccount;

    @SerializedName("video")
    public Video video;

    @SerializedName("preview_url")
    public String preview_url;

    /**
     * Also unannotated, so Gson uses the key letter; the value still travels through the parcel.
     */
    public String letter;//首字母

    @Override
    public String getPreview_url() {
        // TextUtils.isEmpty treats null and zero-length text alike, so either one falls through to
        // getOriginUrl.
        if (!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        }
        return getOriginUrl();
    }

    @Override
    public String getOriginUrl() {
        // A link file whose originLinkUrl is unset returns null here; it does not fall back to
        // url.
        if (FileUtil.isLinkFile(getFileName())) {
            return originLinkUrl;
        }
        return url;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }

    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public String getFileName() {
        return name;
    }

    @Override
    public long getFileSize() {
        // The int size widens to long, so the result never exceeds the int range the JSON value
        // was parsed into.
        return size;
    }

    @Override
    public boolean isKnowledge() {
        return isKnowledge;
    }

    @Override
    public String getNodeId() {
        return nodeId;
    }

    @Override
    public String getFileId() {
        return fileId;
    }

    /**
     * Video metadata nested under the video key; all four values, including duration and
     * dimensions, are kept as strings as received.
     */
    public static class Video implements Parcelable {
        @SerializedName("duration")
        public String duration;
        @SerializedName("thumbnail")
        public String thumbnail;
        @SerializedName("height")
        public String height;
        @SerializedName("weight")
        public String weight;

        public Video() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here must match the Video(Parcel) constructor below.
            dest.writeString(this.duration);
            dest.writeString(this.thumbnail);
            dest.writeString(this.height);
            dest.writeString(this.weight);
        }

        protected Video(Parcel in) {
            this.duration = in.readString();
            this.thumbnail = in.readString();
            this.height = in.readString();
            this.weight = in.readString();
        }

        public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
            @Override
            public Video createFromParcel(Parcel source) {
                return new Video(source);
            }

            @Override
            public Video[] newArray(int size) {
                return new Video[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.fileId);
        dest.writeString(this.key);
        dest.writeInt(this.type);
        dest.writeString(this.hash);
        dest.writeInt(this.size);
        dest.writeString(this.name);
        dest.writeString(this.time);
        // A boolean goes into the parcel as one byte, 1 for true and 0 for false, and is read back
        // as nonzero meaning true.
        dest.writeByte(this.isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeString(this.nodeId);
        dest.writeString(this.originLinkUrl);
        dest.writeString(this.shortLinkUrl);
        dest.writeString(this.thumb_url);
        // Nested parcelables are written with their class name, so a null createAccount or video
        // comes back as null.
        dest.writeParcelable(this.createAccount, flags);
        dest.writeParcelable(this.video, flags);
        dest.writeString(this.preview_url);
        dest.writeString(this.letter);
    }

    public ChatFileEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding a field on only one side shifts
     * every later read.
     */
    protected ChatFileEntity(Parcel in) {
        this.url = in.readString();
        this.fileId = in.readString();
        this.key = in.readString();
        this.type = in.readInt();
        this.hash = in.readString();
        this.size = in.readInt();
        this.name = in.readString();
        this.time = in.readString();
        this.isKnowledge = in.readByte() != 0;
        this.nodeId = in.readString();
        this.originLinkUrl = in.readString();
        this.shortLinkUrl = in.readString();
        this.thumb_url = in.readString();
        // The Contact and Video class loaders are passed so the nested creators can be found when
        // unparcelling.
        this.createAccount = in.readParcelable(Contact.class.getClassLoader());
        this.video = in.readParcelable(Video.class.getClassLoader());
        this.preview_url = in.readString();
        this.letter = in.readString();
    }

    public static final Parcelable.Creator<ChatFileEntity> CREATOR = new Parcelable.Creator<ChatFileEntity>() {
        @Override
        public ChatFileEntity createFromParcel(Parcel source) {
            return new ChatFileEntity(source);
        }

        @Override
        public ChatFileEntity[] newArray(int size) {
            return new ChatFileEntity[size];
        }
    };
}
