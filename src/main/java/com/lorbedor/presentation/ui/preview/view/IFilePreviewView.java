/*
 * Callbacks a file preview presenter uses to report a download's record, progress, completion or
 * failure, or a missing download. Completion can also come for printing, and the view is told
 * which share view to open, for a knowledge Node or a plain file.
 */
package com.lorbedor.presentation.ui.preview.view;

import com.lorbedor.data.model.local.preview.DownloadRecord;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IFilePreviewView extends IBaseView {
    void downloadComplete(String filePath);

    void gotDownloadRecord(DownloadRecord downloadRecord);

    void updateDownloadProgress(int progress);

    void downloadFailed();

    void downloadCompletePrint(String filePath);

    void openKnowledgeFileShareView(Node node);

    void openNormalFileShareView();

    void notFindDownload();
}
