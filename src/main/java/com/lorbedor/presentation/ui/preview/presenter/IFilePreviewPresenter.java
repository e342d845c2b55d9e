/*
 * Declares the file preview presenter operations: two download variants, saving into a knowledge
 * folder node, storing and checking download records by key, and opening the share flow for a
 * PreviewFile.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;

public interface IFilePreviewPresenter extends IPresenter {

    void downloadFileAndPrint(String url, String name, long size);

    void downloadFile(String url, String name, long size);

    void saveFileToKC(String name, String url, long size, Node folderNode);

    void saveDownloadRecord(String key, String localPath);

    void checkDownloadRecord(String key);

    void shareFile(PreviewFile previewFile);
}
