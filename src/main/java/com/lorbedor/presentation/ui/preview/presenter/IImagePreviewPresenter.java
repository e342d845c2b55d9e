/*
 * Declares the image preview presenter operations: saving to a knowledge folder or to local
 * storage, optionally followed by editing, and opening and sharing images. It also checks download
 * records, either for one key at a list position or for a whole list.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.List;

public interface IImagePreviewPresenter extends IPresenter {

    void saveImageToKC(String name, String url, long size, Node folderNode);

    void saveImageToLocal(String url, String name);

    void saveImageToLocalAndEdit(String url, String name);

    void openImage(String url, String name);

    void shareImage(PreviewImage previewImage);

    void checkDownloadRecord(String key, int position);

    void checkDownloadRecord(List<PreviewImage> previewImages);
}
