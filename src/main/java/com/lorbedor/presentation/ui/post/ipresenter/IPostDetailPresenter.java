/*
 * Declares what the post detail screen asks of its presenter. It loads a post and its replies;
 * likes, collects, votes on or deletes a post; deletes replies; and fetches project and
 * task-member data through getUserExitRoot and getTaskMembersToCreateTask.
 */
package com.lorbedor.presentation.ui.post.ipresenter;

import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IPostDetailPresenter extends IPresenter{
    void getPostDetail(String id);
    void getPostReply(String id);
    void updateLikePost(int postType, Post post);
    void updateCollectPost(int postType, Post post);
    void vote(String postId, Integer... checkedItems);
    void deletePost(String postId);
    void deleteReply(int type, String postId, String replyId);
    void getUserExitRoot(String projectId);
    void getTaskMembersToCreateTask(ArrayList<String> projectIds);
}
