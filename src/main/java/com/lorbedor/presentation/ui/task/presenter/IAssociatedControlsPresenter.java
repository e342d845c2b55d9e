/*
 * Presenter contract for a paged list of AssociatedControlsVM items that can be searched by
 * keyword, with a call that adds a list of contacts as members to one item.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IAssociatedControlsPresenter extends IPresenter {
    void addMemberToTask(AssociatedControlsVM item,ArrayList<Contact> list);
    void setData(int pageIndex, int pageSize, String searchTarget);

    void setKeyWords(String keyWords);
}
