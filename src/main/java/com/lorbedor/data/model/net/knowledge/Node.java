/*
 * Models a file or folder node, filled by Gson from JSON whose keys match the field names. It can
 * also be built by the static factories from a search result, a share folder, a post attachment
 * folder or a root detail. The object extends the DBFlow BaseModel and passes between components
 * as a Parcelable. The type field tells files from folders. The picture, PDF, link and video
 * checks combine a FILE type with FileUtil checks on node_name. writeToParcel and the Parcel
 * constructor must keep every field in the same order.
 */
package com.lorbedor.data.model.net.knowledge;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.net.common.NetConstant;
import com.dalteza.utils.FileUtil;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Node extends BaseModel implements Parcelable {


    /**
     * Fixed marker strings offered to callers; nothing in this class reads them.
     */
    public static final String SHARE_FOLDER_ID_FLAG = "share_folder_id_flag";
    public static final String NODE_STAR_FILE_ID = "node_star_file_id";
    public static final String FILE_NODE_MINE_ID = "file_node_mine_id";

    /**
     * Android looks up this static CREATOR to rebuild nodes from a Parcel. It delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<Node> CREATOR = new Creator<Node>() {
        @Override
        public Node createFromParcel(Parcel source) {
            return new Node(source);
        }

        @Override
        public Node[] newArray(int size) {
            return new Node[size];
        }
    };



    /**
     * Most fields have no SerializedName, so Gson matches them to JSON keys by their exact names,
     * and renaming a field changes which key fills it.
     */
    public String node_id;

    public String node_hash;

    public String root_id;
    public String parent_id;
    public String share_url;
    public String project_id;
    public String project_name;
    public String node_name;

    public String root_name;

    public int type;
    public String file_path;
    public String thumbnail;
    public long size;

    public String position;

    public boolean star;


    /**
     * Two creator fields are filled from different JSON keys, creator and create_user. getCreator
     * picks between them.
     */
    public Contact creator;

    @SerializedName("create_user")
    public Contact createUser;
    public String create_time;
    public String update_time;

    public boolean is_downloadable;

    public boolean is_editable;
    public boolean is_admin;

    public boolean can_download;

    public boolean can_edit;
    public boolean can_delete;

    public boolean can_preview;
    public boolean can_insert;


    public String origin_link_url;
    public String short_link_url;
    public boolean can_change_downloadable;
    public boolean can_change_editable;
    public boolean can_change_sharable;
    @NodeShareType
    public int visible_type;
    public String source;
    public int view_count;
    public int download_count;
    public boolean isViewOrigin;
    /**
     * Like all other fields, isSelected and clickSelectTime are carried through the Parcel, so
     * selection state survives a round trip. isSelected starts false and duration starts at 0.
     */
    public boolean isSelected = false;
    public double duration = 0;

    public int width;
    public int height;
    @SerializedName("permission")
    public int permission;

    public String preview_url;


    public Node() {
    }

    /**
     * Sets only the id and name. type stays 0 (NodeType.ALL), so isFile and every check built on
     * it return false for such a node.
     */
    public Node(String id, String name) {
        this.node_id = id;
        this.node_name = name;
    }

    public long clickSelectTime;

    /**
     * Prefers creator and falls back to createUser. The result is null when both are null.
     */
    public Contact getCreator() {
        return creator != null ? creator : createUser;
    }

    /**
     * Copies the search entity field by field. Fields it does not set, such as parent_id,
     * project_id, project_name, root_name, creator, createUser, update_time, permission and
     * preview_url, keep the Java defaults of null, 0 or false.
     */
    public static Node fromSearch(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity searchEntity) {
        Node node = new Node();
        node.node_id = searchEntity.nodeId;
        node.position = searchEntity.position;
        node.type = searchEntity.type;
        node.node_name = searchEntity.name;
        node.create_time = searchEntity.createTime;
        node.file_path = searchEntity.filePath;
        node.thumbnail = searchEntity.thumbnail;
        node.node_hash = searchEntity.nodeHash;
        node.can_download = searchEntity.canDownload;
        node.star = searchEntity.star;
        node.share_url = searchEntity.shareUrl;
        node.size = searchEntity.nodeSize;
        node.root_id = searchEntity.rootId;

        node.is_downloadable = searchEntity.isDownloadable;
        node.is_editable = searchEntity.isEditable;
        node.is_admin = searchEntity.isAdmin;
        node.can_edit = searchEntity.canEdit;
        node.can_change_downloadable = searchEntity.canChangeDownloadable;
        node.can_change_editable = searchEntity.canChangeEditable;
        node.can_change_sharable = searchEntity.canChangeSharable;
        node.can_delete = searchEntity.canDelete;
        node.can_insert = searchEntity.canInsert;
        node.can_preview = searchEntity.canPreview;
        node.visible_type = searchEntity.visibleType;
        node.origin_link_url = searchEntity.originLinkUrl;
        node.short_link_url = searchEntity.shortLinkUrl;
        node.duration = searchEntity.duration;
        node.width = searchEntity.width;
        node.height = searchEntity.height;
        return node;
    }

    /**
     * Treats the share folder's root as the node itself: its root_id becomes node_id and its
     * root_name becomes node_name, with type FOLDER. All other fields keep their defaults.
     */
    public static Node fromShareFolder(ShareFolder shareItem) {
        Node node = new Node();
        node.node_id = shareItem.root_id;
        node.node_name = shareItem.root_name;
        node.project_id = shareItem.project_id;
        node.type = NodeType.FOLDER;
        return node;
    }

    public static Node fromPostShareFolder(PostAttachmentFolder folder) {
        Node node = new Node();
        node.node_id = folder.nodeId;
        node.node_name = folder.fileName;
        // Unlike the other folder factories, this one sets project_id to an empty string rather
        // than copying it from the source.
        node.project_id = "";
        node.type = NodeType.FOLDER;
        return node;
    }

    /**
     * Joins NetConstant.HOST, the fixed path /apps/kcsharefolder/ and the root id. For example,
     * root id 42 gives HOST followed by /apps/kcsharefolder/42. A null rootId is appended as the
     * text null.
     */
    public static String getShareUrlByNullUrl(String rootId) {
        return new StringBuilder(NetConstant.HOST)
                .append("/apps/kcsharefolder/")
                .append(rootId).toString();
    }

    /**
     * Like fromShareFolder, this turns the root's id and name into the node's id and name and
     * marks the node as a FOLDER.
     */
    public static Node fromRootDetail(RootDetail rootDetail) {
        Node node = new Node();
        node.node_id = rootDetail.root_id;
        node.node_name = rootDetail.root_name;
        node.project_id = rootDetail.project_id;
        node.type = NodeType.FOLDER;
        return node;
    }

    /**
     * Only NodeType.FILE counts, so FOLDER and ALL do not. Each kind check below requires this
     * first.
     */
    public boolean isFile() {
        return type == NodeType.FILE;
    }

    public boolean isPicture() {
        return isFile() && FileUtil.isPicture(node_name);
    }

    public boolean isPdf() {
        return isFile() && FileUtil.isPdf(node_name);
    }

    /**
     * A node is a link only if it is a file, has a non-empty origin_link_url and has a name
     * FileUtil accepts as a link file. All three must hold.
     */
    public boolean isLink() {
        return isFile() && !TextUtils.isEmpty(origin_link_url) && FileUtil.isLinkFile(node_name);
    }

    public boolean isVideo() {
        return isFile() && FileUtil.isVideo(node_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the layout the Parcel constructor reads back, so a new field must take the
     * same position in both. Each boolean is one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.node_id);
        dest.writeString(this.node_hash);
        dest.writeString(this.root_id);
        dest.writeString(this.parent_id);
        dest.writeString(this.share_url);
        dest.writeString(this.project_id);
        dest.writeString(this.project_name);
        dest.writeString(this.node_name);
        dest.writeString(this.root_name);
        dest.writeInt(this.type);
        dest.writeString(this.file_path);
        dest.writeString(this.thumbnail);
        dest.writeLong(this.size);
        dest.writeString(this.position);
        dest.writeByte(this.star ? (byte) 1 : (byte) 0);
        // Both creator fields are written. A null Contact is written as null and comes back null.
        dest.writeParcelable(this.creator, flags);
        dest.writeParcelable(this.createUser, flags);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
        dest.writeByte(this.is_downloadable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_editable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_admin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_download ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_edit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_delete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_preview ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_insert ? (byte) 1 : (byte) 0);
        dest.writeString(this.origin_link_url);
        dest.writeString(this.short_link_url);
        dest.writeByte(this.can_change_downloadable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_change_editable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_change_sharable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.visible_type);
        dest.writeString(this.source);
        dest.writeInt(this.view_count);
        dest.writeInt(this.download_count);
        dest.writeByte(this.isViewOrigin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.duration);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.permission);
        dest.writeLong(this.clickSelectTime);
        dest.writeString(this.preview_url);
    }

    /**
     * Mirrors writeToParcel line for line. A byte is true when nonzero, and any mismatch in order
     * shifts every value read after it.
     */
    protected Node(Parcel in) {
        this.node_id = in.readString();
        this.node_hash = in.readString();
        this.root_id = in.readString();
        this.parent_id = in.readString();
        this.share_url = in.readString();
        this.project_id = in.readString();
        this.project_name = in.readString();
        this.node_name = in.readString();
        this.root_name = in.readString();
        this.type = in.readInt();
        this.file_path = in.readString();
        this.thumbnail = in.readString();
        this.size = in.readLong();
        this.position = in.readString();
        this.star = in.readByte() != 0;
        // Contact's class loader lets the Parcel build each nested creator object.
        this.creator = in.readParcelable(Contact.class.getClassLoader());
        this.createUser = in.readParcelable(Contact.class.getClassLoader());
        this.create_time = in.readString();
        this.update_time = in.readString();
        this.is_downloadable = in.readByte() != 0;
        this.is_editable = in.readByte() != 0;
        this.is_admin = in.readByte() != 0;
        this.can_download = in.readByte() != 0;
        this.can_edit = in.readByte() != 0;
        this.can_delete = in.readByte() != 0;
        this.can_preview = in.readByte() != 0;
        this.can_insert = in.readByte() != 0;
        this.origin_link_url = in.readString();
        this.short_link_url = in.readString();
        this.can_change_downloadable = in.readByte() != 0;
        this.can_change_editable = in.readByte() != 0;
        this.can_change_sharable = in.readByte() != 0;
        this.visible_type = in.readInt();
        this.source = in.readString();
        this.view_count = in.readInt();
        this.download_count = in.readInt();
        this.isViewOrigin = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.duration = in.readDouble();
        this.width = in.readInt();
        this.height = in.readInt();
        this.permission = in.readInt();
        this.clickSelectTime = in.readLong();
        this.preview_url = in.readString();
    }

    /**
     * ALL is 0, which is also the default value of type, so a node whose type was never set is
     * neither FOLDER nor FILE.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NodeType {
        int ALL = 0;
        int FOLDER = 1;
        int FILE = 2;
    }


    /**
     * Values for visible_type, which carries this annotation. 0 is ALL, which is also what a new
     * node holds.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NodeShareType {
        int ALL = 0;
        int CLOSE = 1;
        int COMPANY = 2;
        int LORBEDOR_USER = 3;
        int PUBLIC = 4;
    }
}
