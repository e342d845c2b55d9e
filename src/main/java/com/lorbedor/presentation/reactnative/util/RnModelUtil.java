package com.lorbedor.presentation.reactnative.util;

import android.net.Uri;
import android.text.TextUtils;

import com.dalteza.utils.FileUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts attachments between the server's form (TaskpreviewImagesModel, as a task or record
 * field stores them) and the upload/preview form the attachment screens work with
 * (AttachmentUploadInfo), and an attachment into the file previewer's model.
 */
public class RnModelUtil {

    /**
     * The storage address of a file's full path: scheme and host, ending in "/".
     */
    public static String getServerByPath(String fullPath) {
        if (TextUtils.isEmpty(fullPath)) {
            return "";
        }
        Uri uri = Uri.parse(fullPath);
        if (uri.getScheme() == null || uri.getAuthority() == null) {
            return "";
        }
        return uri.getScheme() + "://" + uri.getAuthority() + "/";
    }

    /**
     * The stored key of a file: its full path without the server and any query, keeping its
     * extension.
     */
    public static String getKeyByFullPath(String fullPath, String server, String ext) {
        if (TextUtils.isEmpty(fullPath)) {
            return "";
        }
        String key = fullPath;
        if (!TextUtils.isEmpty(server) && key.startsWith(server)) {
            key = key.substring(server.length());
        }
        int query = key.indexOf('?');
        if (query >= 0) {
            key = key.substring(0, query);
        }
        if (!TextUtils.isEmpty(ext) && !key.endsWith(ext)) {
            key = key + (ext.startsWith(".") ? ext : "." + ext);
        }
        return key;
    }

    /**
     * Stored attachments as finished uploads (status 1, 100%).
     */
    public static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> data) {
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        if (data == null) {
            return infos;
        }
        for (TaskpreviewImagesModel old : data) {
            AttachmentUploadInfo info = new AttachmentUploadInfo(old.file_name);
            info.status = 1;
            info.setPercent(1d);
            info.result = true;
            info.server = getServerByPath(old.original_file_full_path);
            info.originalFileFullPath = old.original_file_full_path;
            info.thumbnailFullPath = old.thumbnail_full_path;
            info.filePath = old.file_path;
            info.filename = FileUtil.getFileNameWithoutExtension(old.file_name);
            info.isDelete = old.is_delete;
            info.fileType = old.file_type;
            info.largeThumbnailFullPath = old.large_thumbnail_full_path;
            info.originLinkUrl = old.origin_link_url;
            info.shortLinkUrl = old.short_link_url;
            info.isKnowledge = old.is_knowledge;
            info.nodeId = old.node_id;
            info.size = old.file_size;
            info.isPic = old.file_type == 1;
            info.uploadType = old.file_type;
            info.originalFileName = old.original_file_name;
            info.allowDown = old.allow_down;
            info.allowView = old.allow_view;
            info.ext = FileUtil.getFileExt(old.file_name);
            info.key = getKeyByFullPath(old.original_file_full_path, info.server, info.ext);
            info.thumbnailName = old.thumbnail_name;
            info.largeThumbnailName = old.large_thumbnail_name;
            info.largeThumbnailPath = old.large_thumbnail_path;
            info.thumbnailPath = old.thumbnail_path;
            info.duration = old.duration;
            info.allowEdit = old.allow_edit;
            info.isEdit = old.isEdit;
            info.fileID = old.file_id == null ? "" : old.file_id;
            info.uploadTime = old.uploadTime;
            info.preview_url = old.preview_url;
            infos.add(info);
        }
        return infos;
    }

    /**
     * The same for a task's attachments, which come as the data layer's model of the same shape.
     */
    public static ArrayList<AttachmentUploadInfo> rn2JavaData(List<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> data) {
        Gson gson = new Gson();
        List<TaskpreviewImagesModel> models = data == null ? null
                : gson.<List<TaskpreviewImagesModel>>fromJson(gson.toJson(data), new TypeToken<List<TaskpreviewImagesModel>>() {
                }.getType());
        return rn2Java(models);
    }

    /**
     * Uploaded attachments in the form a field stores.
     */
    public static ArrayList<TaskpreviewImagesModel> java2RN2(List<AttachmentUploadInfo> infos) {
        ArrayList<TaskpreviewImagesModel> models = new ArrayList<>();
        if (infos == null) {
            return models;
        }
        for (AttachmentUploadInfo info : infos) {
            TaskpreviewImagesModel model = new TaskpreviewImagesModel();
            model.file_id = info.fileID;
            model.file_name = TextUtils.isEmpty(info.ext) || info.filename == null || info.filename.endsWith(info.ext)
                    ? info.filename : info.filename + (info.ext.startsWith(".") ? info.ext : "." + info.ext);
            model.file_path = info.filePath;
            model.file_size = info.size;
            model.file_type = info.fileType;
            model.is_delete = info.isDelete;
            model.is_knowledge = info.isKnowledge;
            model.node_id = info.nodeId;
            model.origin_link_url = info.originLinkUrl;
            model.short_link_url = info.shortLinkUrl;
            model.original_file_full_path = info.originalFileFullPath;
            model.original_file_name = info.originalFileName;
            model.thumbnail_full_path = info.thumbnailFullPath;
            model.thumbnail_name = info.thumbnailName;
            model.thumbnail_path = info.thumbnailPath;
            model.large_thumbnail_full_path = info.largeThumbnailFullPath;
            model.large_thumbnail_name = info.largeThumbnailName;
            model.large_thumbnail_path = info.largeThumbnailPath;
            model.allow_down = info.allowDown;
            model.allow_view = info.allowView;
            model.allow_edit = info.allowEdit;
            model.isEdit = info.isEdit;
            model.duration = info.duration;
            model.uploadTime = info.uploadTime;
            model.preview_url = info.preview_url;
            models.add(model);
        }
        return models;
    }

    public static ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> java2RN2Data(List<AttachmentUploadInfo> infos) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(java2RN2(infos)),
                new TypeToken<ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel>>() {
                }.getType());
    }

    /**
     * An attachment as a stored file, the form the previewer reads (it keeps allow_edit).
     */
    public static TaskpreviewImagesModel uploadInfo2File(AttachmentUploadInfo info) {
        List<AttachmentUploadInfo> infos = new ArrayList<>();
        infos.add(info);
        return java2RN2(infos).get(0);
    }
}
