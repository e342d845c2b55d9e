/*
 * Callbacks for the task member screen: results of multi and single contact selection, accepting a
 * member, opening the contact page and refreshing the list. It also asks the implementing screen
 * for an int type.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ITaskMemberView extends IBaseView {
    void onContactSelectResultEvent(ContactSelectResultEvent event);

    void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent event);

    void acceptMember(TaskMember taskMember);

    void gotoContactPage();

    int getType();

    void refreshMembers();
}
