/*
 * Paged chat history contract: count setup, moves to the next, previous, first or last page,
 * getters for index and count, one check per move, a reload, and a user-root check per message.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

public interface IChatHistoryPagerPresenter extends IChatBasePresenter {

    void initCount();

    void nextPage();

    void previousPage();

    void lastPage();

    void firstPage();

    void refreshData();

    int getPageIndex();

    int getPageCount();

    boolean canGotoFirstPage();

    boolean canGotoLastPage();

    boolean canGotoPreviousPage();

    boolean canGotoNextPage();

    void getUserRootExist(SessionMsgEntity msgEntity);
}
