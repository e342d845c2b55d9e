/*
 * Describes one attachment of an inbox message and serves it to preview and download code through
 * IPreviewModel, mapping the server's field names onto the interface's getters.
 */
package com.lorbedor.data.model.local.message;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.IPreviewModel;

/**
 * A file or picture attached to an inbox message.
 */
public class MessageAttachment implements IPreviewModel {

    @SerializedName("file_id")
    public String file_id;
    @SerializedName("original_file_name")
    public String original_file_name;
    @SerializedName("file_size")
    public long file_size;
    @SerializedName("thumbnail_path")
    public String thumbnail_path;
    @SerializedName("original_file_full_path")
    public String original_file_full_path;
    @SerializedName("preview_url")
    public String preview_url;
    @SerializedName("node_id")
    public String node_id;
    @SerializedName("allow_down")
    public boolean allow_down;
    /** Length of a video in seconds. */
    @SerializedName("duration")
    public double duration;

    @Override
    public boolean isKnowledge() {
        // An attachment with any non-empty node_id counts as a knowledge item; null or an empty
        // string does not.
        return node_id != null && !node_id.isEmpty();
    }

    @Override
    public boolean allowDownload() {
        return allow_down;
    }

    @Override
    public boolean allowPreview() {
        // Preview is offered for every attachment, whatever allow_down says.
        return true;
    }

    @Override
    public String getNodeId() {
        return node_id;
    }

    @Override
    public String getFileId() {
        return file_id;
    }

    @Override
    public String getFileName() {
        return original_file_name;
    }

    @Override
    public long getFileSize() {
        return file_size;
    }

    @Override
    public String getOriginUrl() {
        return original_file_full_path;
    }

    @Override
    public String getPreview_url() {
        // Falls back to the full file path only when preview_url is null; an empty preview_url is
        // returned as it is.
        return preview_url != null ? preview_url : original_file_full_path;
    }
}
