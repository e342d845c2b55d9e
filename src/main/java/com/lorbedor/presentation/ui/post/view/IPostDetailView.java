/*
 * Contract for a post detail screen. The presenter pushes the loaded post, its replies as
 * PostReplyVM items, and the outcomes of deleting, voting, replying and paging. Reply results and
 * share completions arrive as EventBus events.
 */
package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface IPostDetailView extends IBaseView {

    void updatePostDetail(Post post);

    void updatePostReply(List<PostReplyVM> list);

    void deleteReplySuccess(int position);

    void deletePostSuccess();

    /**
     * The flag is a boxed Boolean paired with a knowledge Node, and this matches the method of the
     * same name in IPostListView.
     */
    void getUserExitRoot(Boolean exit, Node root);

    void startTaskCreateActivity(ArrayList<Contact> projectList);

    @Subscribe
    void onReplyResult(PostReplyResultEvent event);

    @Subscribe
    void onShareSuccess(ShareSuccessEvent event);

    void voteSuccess(Post post);

    void sendPostReply(String postId, String postStr);

    void updatePage();

    void updatePostReplyFailed();
}
