/*
 * Callbacks matching IKcHomeView method for method: company loading, star results by position and
 * action code, share-folder option dialogs, added nodes and refresh.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IKnowledgeCenterView extends IBaseView {

    void loadCompanies();

    void handleStarActionSuccess(int position, int starAction, boolean action);

    void showShareFolderOptionDialog(int selectedPosition, int action);

    void onAddNodeSuccess(Node node);

    void refresh();
}
