/*
 * Fetches the groups a company has joined, marks the ones the view already has selected, and keeps
 * them in a list that the view reads back later. getGroupInfo starts the asynchronous load and
 * fills mGroups when a result arrives. getLocalJoinedGroup returns that same list, so it is empty
 * until a load delivers, and each newer load changes it in place.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.util.IProjectOpennessView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ProjectOpennessPresenter<T extends IProjectOpennessView> extends BasePresenter<T> implements IProjectOpennessPresenter {

    /**
     * Shared by both methods. It is cleared and refilled on each result but never reassigned, so a
     * reference handed out earlier always sees the latest groups.
     */
    private List<Group> mGroups = new ArrayList<>();
    private GroupViewData mGroupViewData;

    public ProjectOpennessPresenter(GroupViewData groupViewData) {
        mGroupViewData = groupViewData;
    }

    @Override
    public void getGroupInfo(String companyId) {
        // The view is not told when the result arrives; callers read getLocalJoinedGroup
        // afterwards to get the groups.
        mGroupViewData.getJoinedGroup(companyId)
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>error(mView))
                .compose(RxUtil.<List<Group>>loadingView(mView))
                .compose(this.<List<Group>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Group>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Group> groups) {
                        mGroups.clear();
                        // Only groups whose groupId equals a selected id get isSelected set to
                        // true, and no flag is cleared. For example, selected ids ["a"] with
                        // groups a and b marks a and leaves b as delivered.
                        if (mView.getSelectedGroup() != null && mView.getSelectedGroup() != null && mView.getSelectedGroup().size() > 0) {
                            for (Group g : groups) {
                                for (String s : mView.getSelectedGroup()) {
                                    if (g.groupId.equals(s)) {
                                        g.isSelected = true;
                                    }
                                }
                            }
                        }
                        mGroups.addAll(groups);
                    }
                });
    }

    @Override
    public List<Group> getLocalJoinedGroup() {
        return mGroups;
    }
}
