package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Paging, the starred filter and the star toggle that every inbox list shares.
 */
public interface IMessageBasePresenter extends IPresenter {

    /**
     * Back to the first page; the next getMoreData loads it again.
     */
    void initPage();

    /**
     * Loads the next page, unless the last one was short.
     */
    void getMoreData();

    void setFavorite(boolean isFavorite);

    void toggleStar(MessageBase message);
}
