/*
 * Presenter contract for a schedule's comments. Fetch and refresh take the same schedule id,
 * source id, paging flag and remote flag. getComments and getHasMore expose the current list and
 * whether more data exists, and a removal takes the discussion id together with its list position.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IScheduleCommentsPresenter extends IPresenter {

    void getScheduleComments(String scheduleId, String sourceId, boolean isMoreData, boolean fromRemote);

    void refreshData(String scheduleId, String sourceId, boolean isMoreData, boolean fromRemote);

    void removeComment(String discussionId, int position);

    List<DiscussionVM> getComments();

    boolean getHasMore();

    void getUserRootExist(String folderId);

    void setSourceId(String sourceId);

    boolean canDeleteComment(DiscussionVM discussionVM);

}
