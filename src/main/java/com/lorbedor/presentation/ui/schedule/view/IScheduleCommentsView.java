/*
 * Paged view contract for a schedule's comments: it shows the schedule name and the comment count,
 * the result of removing the comment at a position, and a root-existence result paired with a
 * Node.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface IScheduleCommentsView extends IBaseLoadMoreView {
    void setScheduleName(String content);
    void renderCommentCount(int count);
    void renderRemoveComment(Boolean result,int  position);
    void getUserRootExist(Boolean result,Node node );
    void refreshData();
    void loadData();
}
