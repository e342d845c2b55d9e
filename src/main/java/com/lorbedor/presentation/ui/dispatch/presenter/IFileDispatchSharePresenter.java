/*
 * Presenter contract for the file dispatch screen. init supplies the preview model, the optional
 * knowledge node and the caller class. The remaining methods use them to share, open images, or
 * load and change the node.
 */
package com.lorbedor.presentation.ui.dispatch.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;

public interface IFileDispatchSharePresenter extends IPresenter {

    void init(PreviewModel previewModel, Node node, Class clazz);

    boolean needOpenSharedPermission();

    void share(int actionType);

    boolean isFileFormKnowledge();

    void openImage(String path, String fileName);

    void getNodeDetail();

    void updateNodeVisibleType();
}
