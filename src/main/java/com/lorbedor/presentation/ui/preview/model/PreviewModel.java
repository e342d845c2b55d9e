/*
 * Describes one file to preview: its location, display name, size, download and preview
 * permissions, a preview type, and optional links to a knowledge Node or a chat MsgFileEntity. The
 * class is abstract, so concrete subclasses build on it and carry it between screens as a
 * Parcelable. The Parcel constructor and writeToParcel handle the shared fields in one fixed
 * order, so any subclass fields must come after them on both sides. Several getters fall back when
 * a field is empty: the preview URL falls back to the origin, the node id falls back to the Node's
 * id, and a set Node marks the model as knowledge content.
 */
package com.lorbedor.presentation.ui.preview.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.net.knowledge.Node;

public abstract class PreviewModel implements Parcelable {

    public String fileId;
    protected String mOrigin;
    protected String mName;
    /**
     * Starts at -1, a value no real size takes, until setSize or the Parcel supplies one.
     */
    protected long mSize = -1;
    /**
     * Both permissions start allowed, so a model built without setters can be previewed and
     * downloaded.
     */
    protected boolean mAllowDownload = true;
    protected boolean mAllowPreview = true;

    protected Node mNode;
    protected MsgFileEntity mMsgFileEntity;
    protected int mPreviewType;
    protected String mNodeId;
    protected boolean isKnowledge;
    public String preview_url;

    public PreviewModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and booleans come back from
     * single bytes where any nonzero value is true. Reordering either side alone shifts every
     * later field.
     */
    protected PreviewModel(Parcel in) {
        fileId = in.readString();
        mOrigin = in.readString();
        mName = in.readString();
        mSize = in.readLong();
        mAllowDownload = in.readByte() != 0;
        mAllowPreview = in.readByte() != 0;
        mPreviewType = in.readInt();
        mNodeId = in.readString();
        isKnowledge = in.readByte() != 0;
        // The nested Node and MsgFileEntity are rebuilt with their own class loaders, and each
        // comes back null if it was written as null.
        mNode = in.readParcelable(Node.class.getClassLoader());
        mMsgFileEntity = in.readParcelable(MsgFileEntity.class.getClassLoader());
        preview_url = in.readString();
    }

    /**
     * Downloading needs both flags, so allowDownload true with allowPreview false still gives
     * false.
     */
    public boolean canDownloadReally() {
        return allowPreview() && allowDownload();
    }

    public String getOrigin() {
        return mOrigin;
    }

    public void setOrigin(String origin) {
        mOrigin = origin;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public long getSize() {
        return mSize;
    }

    public void setSize(long size) {
        mSize = size;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public String getPreview_url() {
        // A null or empty preview URL falls back to the origin, which may itself be null.
        if(!TextUtils.isEmpty(preview_url)) {
            return preview_url;
        }
        return getOrigin();
    }

    public boolean allowDownload() {
        return mAllowDownload;
    }

    public void setAllowDownload(boolean allow) {
        mAllowDownload = allow;
    }

    public boolean allowPreview() {
        return mAllowPreview;
    }

    public void setAllowPreview(boolean allow) {
        mAllowPreview = allow;
    }

    public Node getNode() {
        return mNode;
    }

    public void setNode(Node node) {
        mNode = node;
    }

    public MsgFileEntity getMsgFileEntity() {
        return mMsgFileEntity;
    }

    public void setMsgFileEntity(MsgFileEntity msgFileEntity) {
        mMsgFileEntity = msgFileEntity;

    }

    public int getPreviewType() {
        return mPreviewType;
    }

    public void setPreviewType(int previewType) {
        mPreviewType = previewType;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getNodeId() {
        // An explicitly set id wins. Otherwise the id comes from the attached Node, and with no
        // Node the result is an empty string.
        if (!TextUtils.isEmpty(mNodeId)) {
            return mNodeId;
        }
        return mNode != null ? mNode.node_id : "";
    }

    public void setNodeId(String nodeId) {
        mNodeId = nodeId;
    }

    public boolean isKnowledge() {
        // setKnowledge(false) does not make this false while a Node is attached.
        return isKnowledge ||mNode != null;
    }

    public void setKnowledge(boolean knowledge) {
        isKnowledge = knowledge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileId);
        dest.writeString(mOrigin);
        dest.writeString(mName);
        dest.writeLong(mSize);
        dest.writeByte(mAllowDownload ? (byte) 1 : (byte) 0);
        dest.writeByte(mAllowPreview ? (byte) 1 : (byte) 0);
        dest.writeInt(mPreviewType);
        dest.writeString(mNodeId);
        dest.writeByte(isKnowledge ? (byte) 1 : (byte) 0);
        dest.writeParcelable(mNode, flags);
        dest.writeParcelable(mMsgFileEntity, flags);
        dest.writeString(preview_url);
    }
}
