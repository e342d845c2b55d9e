/*
 * Chooses which IUploadInfo to build for a file being dispatched to a post or task, based on where
 * the file came from and whether it is a video. A knowledge node on the entity takes priority. A
 * video node becomes a PostUploadPicInfo built from the node, and any other node becomes a
 * PostDocFromKnowledge. Without a node, only module types 2 and 3 are converted, and the preview
 * model's concrete type picks the class.
 */
package com.lorbedor.presentation.ui.dispatch.model.converter;

import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.dalteza.utils.FileUtil;

/**
 * 这里负责把 FileDispatchEntity 转成 IUploadInfo
 */
public class FileDispatchConverter implements IFileDispatchConverter {
    @Override
    public IUploadInfo convert(FileDispatchEntity fileDispatchEntity, String realUrl, int moduleType) {
        // A null entity is rejected before any of its fields are read, so the branches below
        // cannot fail on it.
        if (fileDispatchEntity == null) {
            throw new IllegalArgumentException("必须传递一个包装类型为 FileDispatchEntity 的文件");
        }
        IUploadInfo uploadInfo = null;
        if (fileDispatchEntity.mNode != null) {
            // 来自知识文件
            if (FileUtil.isVideo(fileDispatchEntity.mNode.node_name)) {
                uploadInfo = new PostUploadPicInfo(fileDispatchEntity.mNode, true);
            } else {
                uploadInfo = new PostDocFromKnowledge(fileDispatchEntity.mNode);
            }
        } else {
            // 来自聊天室或帖子文件
            if (moduleType == 2 || moduleType == 3) {
                if (fileDispatchEntity.mPreviewModel instanceof PreviewImage) {
                    PreviewImage previewImage = (PreviewImage) fileDispatchEntity.mPreviewModel;
                    uploadInfo = new PostUploadPicInfo(previewImage);
                } else if (fileDispatchEntity.mPreviewModel instanceof PreviewFile) {
                    PreviewFile previewFile = (PreviewFile) fileDispatchEntity.mPreviewModel;
                    // A PreviewFile is split by its file name: video names get PostUploadPicInfo,
                    // and every other file gets PostUploadDocInfo.
                    if (FileUtil.isVideo(previewFile.getName())) {
                        uploadInfo = new PostUploadPicInfo(previewFile);
                    } else {
                        uploadInfo = new PostUploadDocInfo(previewFile);
                    }
                }
            }
        }
        // Callers must handle null, which comes back whenever no branch above matched.
        return uploadInfo;
    }
}
