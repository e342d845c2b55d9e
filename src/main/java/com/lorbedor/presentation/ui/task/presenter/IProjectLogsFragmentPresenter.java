/*
 * Presenter contract for a paged project log list, with calls to load a page by source id and page
 * index, set up paging, and read back the logs and whether more exist.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IProjectLogsFragmentPresenter extends IPresenter {

    void getLogData(final String sourceId,String pageIndex);

    void initPage();

    boolean getHasMore();

    List<ProjectLog> getLogs();
}
