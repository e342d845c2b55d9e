/*
 * Chat history host view that shows pager info text and switches between the history and search
 * pages.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IChatHistoryView extends IBaseView {

    void setPagerInfo(String info);

    void switchToHistoryPage();

    void switchToSearchPage();
}
