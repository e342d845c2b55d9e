/*
 * Callbacks for a transfer list screen: show upload entries as UploadInfo and download entries as
 * DownloadInfo lists, and open a task deletion dialog.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ILoadedView extends IBaseView {
    void loadUploadedData(List<UploadInfo> data);

    void loadDownloadedData(List<DownloadInfo> data);

    void showDeleteTaskDialog();
}
