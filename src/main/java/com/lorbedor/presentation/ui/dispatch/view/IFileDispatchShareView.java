/*
 * Callback contract through which a caller can redraw the screen, swap in a Node, and move to
 * message, post, image or task pages.
 */
package com.lorbedor.presentation.ui.dispatch.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IFileDispatchShareView extends IBaseView {

    void refreshView();

    void updateNode(Node node);

    void gotoSendMsgPage();

    void gotoSendPostPage();

    void gotoSendLocalImagePost();

    void gotoTaskSelectPage(String projectId);

    void gotoSendLocalImageTask();
}
