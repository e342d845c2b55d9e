/*
 * Contract for a project-comments fragment: loading and refreshing, showing the comment count and
 * folder name, delete outcomes, and an EventBus reply callback.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;

import org.greenrobot.eventbus.Subscribe;

public interface IProjectCommentsFragmentView extends IBaseView {
    void loadData();

    void renderCommentCount(int commentCount);

    void setOnProjectCommentDeletedListener(OnProjectCommentDeletedListener onProjectCommentDeletedListener);

    void onSuccessDeleteComment();

    void onFailedDeleteComment();

    void refreshData();

    void setFolderName(String folderName);

    @Subscribe
    void onReplyProjectResult(ProjectReplyResultEvent event);

    /**
     * Set through setOnProjectCommentDeletedListener so the host can react after a comment is
     * deleted.
     */
    interface OnProjectCommentDeletedListener{
        void onProjectCommentDeleted();
    }
}
