/*
 * Turns a PostSelectableRange into three lists of view models: common groups, projects and
 * personal groups. The lists are created once and refilled in place by each setData, so a list
 * reference taken earlier sees the new contents. Each project VM builds its own group VMs in
 * PostProjectVM.setData. The selected personal group name is kept apart and is not touched by
 * setData.
 */
package com.lorbedor.domain.viewdata.post.vm;

import com.lorbedor.data.model.net.post.PostGroup;
import com.lorbedor.data.model.net.post.PostProject;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The ranges a post can be sent to or filtered by: the most common groups, the projects with
 * their groups, and the personal groups. The lists are empty, never null.
 */
public class PostSelectableRangeVM extends ViewModel<PostSelectableRange> {

    private final List<PostGroupVM> mCommonPostGroupVMList = new ArrayList<>();
    private final List<PostProjectVM> mPostProjectVMList = new ArrayList<>();
    private final List<PostGroupVM> mPersonalPostGroupVMList = new ArrayList<>();
    private String mSelectedPersonGroupName;

    @Override
    public void setData(PostSelectableRange range) {
        super.setData(range);
        // Clearing first makes a repeated setData replace the lists rather than append to them,
        // and setData(null) leaves all three lists empty.
        mCommonPostGroupVMList.clear();
        mPostProjectVMList.clear();
        mPersonalPostGroupVMList.clear();
        if (range == null) {
            return;
        }
        addGroups(range.commonRange, mCommonPostGroupVMList);
        addGroups(range.personalGroup, mPersonalPostGroupVMList);
        if (range.projectList != null) {
            for (PostProject project : range.projectList) {
                PostProjectVM vm = new PostProjectVM();
                vm.setData(project);
                mPostProjectVMList.add(vm);
            }
        }
    }

    /**
     * A null source list adds nothing. Otherwise each group is wrapped one to one and in order, so
     * three groups give three PostGroupVMs.
     */
    private static void addGroups(List<PostGroup> groups, List<PostGroupVM> target) {
        if (groups != null) {
            for (PostGroup group : groups) {
                PostGroupVM vm = new PostGroupVM();
                vm.setData(group);
                target.add(vm);
            }
        }
    }

    public List<PostGroupVM> getCommonPostGroupVMList() {
        return mCommonPostGroupVMList;
    }

    public List<PostProjectVM> getPostProjectVMList() {
        return mPostProjectVMList;
    }

    public List<PostGroupVM> getPersonalPostGroupVMList() {
        return mPersonalPostGroupVMList;
    }

    /**
     * Both counts come from the built lists, so they are 0 before any setData and after
     * setData(null).
     */
    public int getProjectSize() {
        return mPostProjectVMList.size();
    }

    public int getPersonalSize() {
        return mPersonalPostGroupVMList.size();
    }

    public String getSelectedPersonGroupName() {
        return mSelectedPersonGroupName;
    }

    public void setSelectedPersonGroupName(String selectedPersonGroupName) {
        mSelectedPersonGroupName = selectedPersonGroupName;
    }
}
