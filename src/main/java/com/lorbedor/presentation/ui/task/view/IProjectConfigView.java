package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Adds nothing to IBaseView.
 */
public interface IProjectConfigView extends IBaseView {
}
