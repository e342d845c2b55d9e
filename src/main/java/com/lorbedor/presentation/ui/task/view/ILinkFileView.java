package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Reports a saved link-file edit and sets the screen title.
 */
public interface ILinkFileView extends IBaseView {
    void editLinkFileSuccess();
    void updateTitle(String name);
}
