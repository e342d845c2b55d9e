/*
 * Callbacks through which a presenter drives a file list screen: it asks the view to show action,
 * rename, delete and share dialogs for a row position, then reports rename, delete, star and move
 * results back by that same position.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ICommonFileView extends IBaseView {
    void renderList();

    void showFileActionDialog(int position);

    void showFolderActionDialog(int position);

    void showFolderRenameDialog(Node node, int position);

    void showDeleteDialog(Node node, int position);

    void showFileRenameDialog(final Node node, final int position);

    void onRenameFileSuccess(int position, String fileName);

    void OnDeleteFileSuccess(int position);

    void OnStarOptionSuccess(int position, boolean action);

    void OnMoveNodeSuccess();

    void finishParentActivity();

    void loadDataForDownload(List<Node> data);

    void showDownloadFolderFailed();

    void showShareDialog(Node node);
}
