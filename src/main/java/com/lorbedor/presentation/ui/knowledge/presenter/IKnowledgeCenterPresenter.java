/*
 * Marker contract for the knowledge center presenter; it declares nothing beyond IPresenter.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public abstract interface IKnowledgeCenterPresenter extends IPresenter{
}
