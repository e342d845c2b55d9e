/*
 * Single-method callback that delivers a ProjectDetail through setFolderInfo.
 */
package com.lorbedor.presentation.ui.task.interfaces;

import com.lorbedor.data.model.net.task.ProjectDetail;

public interface OnFolderInfoCallback {
    void setFolderInfo(ProjectDetail data);
}
