/*
 * Callbacks for image preview: download state by URL and progress, opening the image, share views
 * for a knowledge Node or plain image, and editing a local file.
 */
package com.lorbedor.presentation.ui.preview.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.io.File;

public interface IImagePreviewView extends IBaseView {
    void gotDownloadRecord(String fileUrl, int progress);

    void openImage();

    void openKnowledgeImageShareView(Node node);

    void openNormalImageShareView();

    void editFile(File file);
}
