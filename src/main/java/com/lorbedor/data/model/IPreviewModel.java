package com.lorbedor.data.model;

import java.util.UUID;

public interface IPreviewModel {
    /**
     * Interface fields are static, so this id is created once per class load and shared by every
     * implementation, not one per model.
     */
    String mUniqueId = UUID.randomUUID().toString();
    /**
     * 5 MB: 1024 * 1024 * 5 = 5,242,880 bytes.
     */
    int IMAGE_SIZE_THRESHOLD = 1024 * 1024 * 5;  //  图片大小阈值
    boolean isKnowledge();  //  是否为知识内容
    boolean allowDownload();    //  是否允许下载
    boolean allowPreview(); //  是否允许预览

    String getNodeId();
    /**
     * get file id
     * @return
     * file id
     */
    String getFileId();

    /**
     * get file name
     * @return
     * file name
     */
    String getFileName();

    /**
     * get file size
     * @return
     * file size
     */
    long getFileSize();

    /**
     * 原始链接
     */
    String getOriginUrl();
    String getPreview_url();

}
