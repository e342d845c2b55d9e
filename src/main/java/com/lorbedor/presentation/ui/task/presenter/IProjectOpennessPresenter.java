/*
 * Presenter contract for project openness: it loads group info from a group id string, and reads
 * the locally stored joined groups.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IProjectOpennessPresenter extends IPresenter {
    void getGroupInfo(String groupIDs);
    List<Group> getLocalJoinedGroup();
}
