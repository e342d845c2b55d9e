/*
 * Contract for a post-composing screen that covers plain posts, votes, worksheet sends and replies
 * to posts or comments. A presenter reports outcomes through callbacks such as sendPostSuccess,
 * sendReplyResult and uploadVotePicSuccess. Picker screens return images, knowledge nodes, files,
 * tags, ranges, contacts and groups as EventBus events marked with @Subscribe. Document and
 * picture attachments each have methods to open a picker, refresh the attachment area and start an
 * upload task.
 */
package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectTagResultEvent;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;

import org.greenrobot.eventbus.Subscribe;

public interface INewSendPostView extends IBaseView {
    void send();

    @Subscribe
    void onSelectImagesResult(ImageSelectResultEvent event);
    @Subscribe
    void onSelectKnowledgeFileResult(NodeSelectResultEvent event);
    @Subscribe
    void onSelectFileResult(FileSelectResultEvent event);

    @Subscribe
    void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event);

    void sendPostSuccess(Post post);

    /**
     * Marked sticky, which in EventBus means the most recently posted EventFileDispatch is
     * delivered when a subscriber registers, so a dispatch posted before this screen existed can
     * still reach it.
     */
    @Subscribe(sticky = true)
    void onHandleFileDispatch(EventFileDispatch event);

    void checkSaveDraft();

    @Subscribe
    void onSelectTagResult(SelectTagResultEvent event);
    @Subscribe
    void onSelectRangeResult(SelectRangeResultEvent event);

    @Subscribe
    void onSelectContactResult(ContactSelectResultEvent event);
    @Subscribe
    void onSelectGroupResult(GroupSelectResultEvent event);

    void uploadVotePicSuccess(PostUploadPicInfo postUploadPicInfo);

    void selectVoteDeadline();
    boolean checkVoteOptions();
    void setVoteDeadLineText();
    void setVoteView();
    void selectVoteCount();
    void sendVote();

    void initExpressionView();
    void hideExpressionView();

    void sendPostReplySuccess();
    void sendPostReply();

    /**
     * The reply methods take the position of the item being answered, and sendReplyResult pairs
     * that same position with the resulting DiscussionVM.
     */
    void sendReply(int replyPosition);
    void addComment2Post(int replyPosition);
    void sendReplyResult(int replyPosition, DiscussionVM discussionVM);
    void showComment2PostError(Throwable e);

    void gotoAtPage(int position);

    void showAtDialog(boolean isEnableAt);

    /**
     * One of only two methods here that return a value to the caller instead of updating the
     * screen; the other is checkVoteOptions.
     */
    int calculateSelectableCount();

    void updateDocumentView();

    void doUploadDocumentTask();

    void gotoSelectDocPage();

    void gotoSelectDocFromKnowledgePage(int position);

    void gotoSelectDocFromLocalPage();

    void updatePictureView();

    void doUploadPictureTask();

    void gotoSelectImagePage();

    void gotoViewPicturePage(int position);

    void showCompressing();

    void hideCompressing();

    void gotoSelectVoteOptionPicPage();

    void showTagDialog();

    void gotoSelectTagPage();

    void gotoSelectRangePage();

    /**
     * Takes a boxed Boolean, so an implementation may receive null as well as true or false.
     */
    void sendWorkSheetSuccess(Boolean isSuccess);

    /**
     * There are two entry points for the attachment-over dialog: this one takes a prepared
     * message, and the next takes a Company instead.
     */
    void showAttachmentOverDialog(String msg);

    void showAttachmentOverDialogByCompany(Company company);
}
