/*
 * Presenter contract for editing a knowledge node's visibility: init stores the caller class and
 * id, then updateNodeVisibleType submits the new type.
 */
package com.lorbedor.presentation.ui.dispatch.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IFileDispatchAuthorityEditPresenter extends IPresenter {
    void init(Class clazz, String id);
    void updateNodeVisibleType(Node node, int checkType);
}
