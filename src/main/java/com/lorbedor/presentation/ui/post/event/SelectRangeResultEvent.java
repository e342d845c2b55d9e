/*
 * Carries a range selection as group and project id lists, optionally with matching PostGroupVM
 * lists and a flag for selecting oneself. Its three constructors fill progressively more fields;
 * any field a constructor skips stays null, or false for isSelectMySelf.
 */
package com.lorbedor.presentation.ui.post.event;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;

import java.util.ArrayList;

public class SelectRangeResultEvent {
    /**
     * The lists are stored as given rather than copied, so later changes by the sender show
     * through to receivers.
     */
    public ArrayList<String> mSelectedGroupIdList;
    public ArrayList<String> mSelectedProjectIdList;
    public ArrayList<PostGroupVM> mSelectedGroupVmList;
    public ArrayList<PostGroupVM> mSelectedProjectVmList;
    public boolean isSelectMySelf;

    /**
     * Leaves both VM lists null and isSelectMySelf false.
     */
    public SelectRangeResultEvent(ArrayList<String> selectedGroupIdList, ArrayList<String> selectedProjectIdList) {
        mSelectedGroupIdList = selectedGroupIdList;
        mSelectedProjectIdList = selectedProjectIdList;

    }

    public SelectRangeResultEvent(ArrayList<String> selectedGroupIdList, ArrayList<String> selectedProjectIdList, ArrayList<PostGroupVM> selectedGroupVmList, ArrayList<PostGroupVM> selectedProjectVmList) {
        mSelectedGroupIdList = selectedGroupIdList;
        mSelectedProjectIdList = selectedProjectIdList;
        mSelectedGroupVmList = selectedGroupVmList;
        mSelectedProjectVmList = selectedProjectVmList;
    }

    public SelectRangeResultEvent(ArrayList<String> selectedGroupIdList, ArrayList<String> selectedProjectIdList, ArrayList<PostGroupVM> selectedGroupVmList, ArrayList<PostGroupVM> selectedProjectVmList, boolean isSelectMySelf) {
        mSelectedGroupIdList = selectedGroupIdList;
        mSelectedProjectIdList = selectedProjectIdList;
        mSelectedGroupVmList = selectedGroupVmList;
        mSelectedProjectVmList = selectedProjectVmList;
        this.isSelectMySelf = isSelectMySelf;
    }

}
