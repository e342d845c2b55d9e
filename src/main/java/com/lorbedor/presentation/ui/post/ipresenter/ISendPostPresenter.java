/*
 * Declares the presenter contract behind the post composer: sending plain posts, vote posts,
 * replies and comments; uploading single pictures, documents or vote pictures; and turning text
 * and attachments into strings. Attachments travel as three separate lists: PostUploadPicInfo
 * pictures, PostUploadDocInfo documents and PostDocFromKnowledge entries. Message text arrives as
 * an Editable rather than a String. The interface holds only signatures, so behaviour and call
 * order come from the implementing presenter.
 */
package com.lorbedor.presentation.ui.post.ipresenter;

import android.text.Editable;

import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public interface ISendPostPresenter extends IPresenter {
    /**
     * Returns an int chosen by the implementation from the post type, reply type, aimId and
     * postId.
     */
    int getType(int postType, int replyType, String aimId, String postId);
    void sendPost(Editable editable, List<String> atAccountIds, List<String> groupId, List<PostUploadPicInfo> postUploadPicInfos, List<PostUploadDocInfo> postUploadDocInfos, List<PostDocFromKnowledge> postDocFromKnowledge, String tag, String projectId, String executeId);
    void sendVotePost(Editable editable, List<String> atAccountIds, List<String> groupId, List<PostVote.Option> postUploadPicInfos, boolean isAnonymous, Calendar deadline, int max, String projectId);
    void sendReply(int type, String aimId, String postId, Editable editable, List<PostUploadPicInfo> pics, List<PostUploadDocInfo> docs, List<PostDocFromKnowledge> docsFromKnowledge, String taskId, boolean isAddToTask);

    /**
     * Overload of the sendReply above that also takes a projectId.
     */
    void sendReply(int type, String aimId, String postId, Editable editable, List<PostUploadPicInfo> pics, List<PostUploadDocInfo> docs, List<PostDocFromKnowledge> docsFromKnowledge, String taskId, boolean isAddToTask, String projectId);

    void getCompayAndShowAttachmentDialog(String taskId);

    void comment2Post(Editable editable, List<String> atAccountIds, List<String> groupId, List<PostUploadPicInfo> postUploadPicInfos, List<PostUploadDocInfo> postUploadDocInfos, List<PostDocFromKnowledge> postDocFromKnowledge, String postId, String replyId, String postOwnerId, int type, String projectId, String executeId);
    /**
     * Takes both a plain content String and an Editable, plus a nullable Boolean for anonymity.
     */
    void sendPostReply(String postId, String content, Editable editable, Boolean isAnonymous, List<String> atAccountIds, List<String> atGroupIds, List<PostUploadPicInfo> postUploadPicInfos, List<PostUploadDocInfo> postUploadDocInfos, String postOwnerId, List<PostDocFromKnowledge> docsFromKnowledge);
    void uploadVotePicture(PostUploadPicInfo pic);
    void uploadSinglePicture(PostUploadPicInfo pic);
    void uploadSingleDocument(PostUploadDocInfo doc);
    /**
     * These three each return a String built by the implementation from the given attachments or
     * text.
     */
    String getAttachmentString(List<PostUploadPicInfo> pics, List<PostUploadDocInfo> docs);
    String getAttachmentFromKnowledgeString(List<PostDocFromKnowledge> docFromKnowledge);
    String getMsgString(Editable editable);

    /**
     * Receives the size and name of a newly chosen file together with the current picture and
     * document selections, so an implementation can check the new file against them.
     */
    void checkSelectFileOver(long size, String fileName, ArrayList<PostUploadPicInfo> selectedPics, ArrayList<PostUploadDocInfo> selectedDocs);
}
