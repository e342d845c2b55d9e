/*
 * Declares three calls: checking a user root by id, loading reply discussion detail by id and
 * type, and posting reply text for an id.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICommentReplyDialogPresenter extends IPresenter {
    void getUserRootExist(String id);

    void getReplyDiscussionDetail(String id, int type);

    void getPostReplyMessage(String id, String text);
}
