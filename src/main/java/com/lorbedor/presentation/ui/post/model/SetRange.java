/*
 * Groups post groups under a named section for an expandable list, whose adapter reads the
 * children and the initial expansion state from the overrides below.
 */
package com.lorbedor.presentation.ui.post.model;

import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 圈子分组Model
 */
public class SetRange extends ParentListItem {


    @Retention(RetentionPolicy.SOURCE)
    public @interface SetType {
        int COMMON = 1;
        int PROJECT = 3;
        int PERSONAL = 2;
    }


    public int mSetType;

    public String mName;
    public boolean isDue;

    List<PostGroupVM> mPostGroupVMList = new ArrayList<>();

    public SetRange(@SetType int mSetType, String mName, List<PostGroupVM> list, boolean isDue) {
        this.mSetType = mSetType;
        this.mName = mName;
        this.mPostGroupVMList = list;
        this.isDue = isDue;
    }

    @Override
    public List<PostGroupVM> getChildItemList() {
        // When isDue is set or the list is null, no children are shown, and a new empty list is
        // returned on each call.
        return mPostGroupVMList != null && !isDue ? mPostGroupVMList : new ArrayList<PostGroupVM>();
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Only COMMON sections start expanded.
        return mSetType == SetType.COMMON;
    }
}
