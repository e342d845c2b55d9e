/*
 * Callbacks for a picture preview screen, declaring the same four methods as IKcFilePreviewView:
 * star result, share dialog, downloaded data and database update completion.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IKcPicPreviewView extends IBaseView {

    void OnStarOptionSuccess(boolean action);

    void showShareDialog(Node node);

    void loadDownloadedData();

    void updateDbFinish();
}
