package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * Contract for picking members to mention; the presenter hands it the Contact list to display.
 */
public interface ISelectAtMemberView extends IBaseView {
    void refreshDataList(ArrayList<Contact> showList);
}
