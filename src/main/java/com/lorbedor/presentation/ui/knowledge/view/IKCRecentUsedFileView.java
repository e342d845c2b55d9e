/*
 * Single callback that hands a recently used file screen its list of Node items to render.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IKCRecentUsedFileView extends IBaseView {
    void renderList(List<Node> items);
}
