/*
 * Preview data plus origin, upload progress, status and display name for a post document.
 */
package com.lorbedor.presentation.ui.post.model;

import com.lorbedor.data.model.IPreviewModel;

public interface IPostDoc extends IPreviewModel {

    int getSourceType();

    double getPercent();

    int getUploadStatus();

    String getFileName();
}
