/*
 * Describes a previewable video item: it adds a cover image and a duration to the inherited file,
 * preview and download properties.
 */
package com.lorbedor.data;

import com.lorbedor.data.model.IPreviewModel;

public interface IPreviewVideoModel extends IPreviewModel{
    /**
     * Works out to 5,242,880 bytes; as an interface field it is implicitly public static final.
     */
    int IMAGE_SIZE_THRESHOLD = 5 * 1024 * 1024;   //预览默认最大5M

    @Override
    boolean allowPreview();

    @Override
    String getOriginUrl();

    String getVideoPic();

    @Override
    String getFileName();

    @Override
    long getFileSize();

    @Override
    boolean allowDownload();

    @Override
    boolean isKnowledge();

    @Override
    String getNodeId();

    long getDuration();
}
