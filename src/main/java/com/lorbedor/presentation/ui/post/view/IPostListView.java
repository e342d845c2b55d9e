/*
 * Contract for a post list screen that its presenter feeds with page results, cached posts, vote
 * outcomes and paging state. It also declares eight EventBus handlers for results from image, file
 * and knowledge pickers, for sent or updated posts, and for replies and detail changes made on
 * other screens.
 */
package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface IPostListView extends IBaseView {
    void showErrorView();

    void handleHasMore(boolean hasMore);

    void handleEmptyView(boolean bResult);

    void showPopupWindow();

    void refreshPostList(List<Post> postList);

    /**
     * Kept apart from refreshPostList, so an implementation can treat the locally cached list
     * differently from a fresh page.
     */
    void showPostCache(List<Post> localList);

    void updateItem();

    /**
     * Pairs the updated Post with its list position, unlike the detail screen's voteSuccess, which
     * takes only the post.
     */
    void voteSuccess(int position, Post post);

    void getUserExitRoot(Boolean exit, Node root);

    @Subscribe
    void onSelectImageResult(ImageSelectResultEvent event);

    @Subscribe
    void onSelectLocalFileResult(FileSelectResultEvent event);

    @Subscribe
    void onSendPostResult(SendPostResultEvent event);

    void doUpdatePostTask();

    @Subscribe
    void onUpdatePostEvent(UpdatePostEvent event);

    /**
     * This is the only query in this contract; every other method pushes data or state to the
     * screen.
     */
    boolean isAllPostPage();
    @Subscribe
    void onSelectKnowledgeResult(NodeSelectResultEvent event);
    @Subscribe
    void onReplyPostResult(PostReplyResultEvent event);
    @Subscribe
    void onPostDetailChange(PostDetailChangeEvent event);
    @Subscribe
    void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event);
}
