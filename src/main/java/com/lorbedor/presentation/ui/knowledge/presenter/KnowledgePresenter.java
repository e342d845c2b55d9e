/*
 * Presenter for the knowledge view; it declares nothing and uses only BasePresenter's behavior.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKnowledgeView;

public class KnowledgePresenter<T extends IKnowledgeView> extends BasePresenter<T> implements IKnowledgePresenter {
}
