package com.lorbedor.presentation.ui.schedule.adapter;

import com.lorbedor.data.model.net.post.PostAttachmentFolder;

/**
 * Holds the listener that a comment row (ReplyViewHolder) calls when a shared folder in a schedule
 * comment is tapped; the comment rows themselves are drawn by the comments tab.
 */
public class ScheduleCommentAdapter {

    public interface OnFolderClickListener {
        void onFolderClick(PostAttachmentFolder folder);
    }
}
