/*
 * Marker view type that declares no methods beyond those of IBaseView.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ILoadingView extends IBaseView {
}
