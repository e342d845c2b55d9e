/*
 * View callbacks extending IBaseView: one reports whether a user root exists along with a Node,
 * one hides a loading indicator and one renders an IReply.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.viewdata.base.vm.IReply;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICommentReplyDialogView extends IBaseView {
    void getUserRootExist(boolean isExist, Node node);

    void hideLoadingPb();

    void renderData(IReply iReply);
}
