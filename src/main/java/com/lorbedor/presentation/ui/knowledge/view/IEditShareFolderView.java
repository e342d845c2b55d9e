/*
 * Callbacks for editing a shared folder: render its RootDetail and ask the user to confirm
 * quitting or deleting it.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IEditShareFolderView extends IBaseView {
    void renderDetail(RootDetail rootDetail);

    void showQuitConfirmDialog();

    void showDeleteConfirmDialog();
}
