/*
 * Declares a view that shows a content string handed to it for rich editing.
 */
package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IRichEditorView extends IBaseView {

    void renderContent(String content);
}
