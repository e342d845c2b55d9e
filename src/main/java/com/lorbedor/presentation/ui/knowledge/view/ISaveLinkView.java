/*
 * Callbacks for saving a link: update the displayed title and receive the saved link's Node.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISaveLinkView extends IBaseView {
    void updateTitle(String title);

    void saveLinkFileSuccess(Node node);
}
