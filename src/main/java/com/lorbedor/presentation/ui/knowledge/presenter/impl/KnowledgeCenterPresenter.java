/*
 * Adds no behavior of its own: it only ties the knowledge-center view type to BasePresenter and
 * the IKnowledgeCenterPresenter contract.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeCenterPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKnowledgeCenterView;

public class KnowledgeCenterPresenter<T extends IKnowledgeCenterView>
        extends BasePresenter<T>
        implements IKnowledgeCenterPresenter {
}
