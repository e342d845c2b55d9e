/*
 * Callbacks that show one Node's details, or an empty state instead.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface INodeDetailView extends IBaseView {
    void renderDetail(Node node);
    void showEmptyView();
}
