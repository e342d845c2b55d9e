/*
 * Declares the post list presenter. It loads all posts through a PostFilter, or the posts of a
 * user, group or tag, each of those three tagged with a requestId. It also handles like, collect
 * and vote on a listed post, where vote also takes the list position.
 */
package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;

public interface IPostListPresenter extends IPresenter {
    void getAllPost(PostFilter postFilter);
    void getUserPost(String otherAccoutId, long requestId);
    void getGroupPost(String groupId, long requestId);
    void getTagPost(String tag, long requestId);
    void getPostRepliedByMe(String postId);
    void getUserExitRoot(String projectId);
    void updateLikePost(Post post);
    void updateCollectPost(Post post);
    void vote(int position, String postId, Integer... checkedItems);
}
