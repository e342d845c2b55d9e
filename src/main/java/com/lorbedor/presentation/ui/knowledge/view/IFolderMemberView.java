/*
 * Callbacks for a folder member screen that renders a RootDetail, reloads, and updates which menu
 * entries are visible.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IFolderMemberView extends IBaseView {

    void renderView(RootDetail rootDetail);

    void refresh();

    void updateMenuVisible();
}
