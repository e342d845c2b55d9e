/*
 * Contract for a message list screen: MessageWorksheetPresenter calls renderData for page 1 and
 * addData for later pages.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IMessageBaseView<T> extends IBaseView {

    void renderData(List<T> items);

    void addData(List<T> items);

    void notifyDataSetChanged();

    boolean isRefreshing();
}
