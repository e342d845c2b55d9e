/*
 * History search contract: a new search by key, more results for the same key, and whether more
 * exist.
 */
package com.lorbedor.presentation.ui.chat.presenter;

public interface IChatHistorySearchPresenter extends IChatBasePresenter{

    void refreshData();

    void search(String key);

    void getMoreData(String key);

    boolean hasMoreData();
}
