/*
 * Callbacks for picking working members: either only the member part is loaded, or contacts arrive
 * together with a TeamWorkMemberCollection.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ISelectWorkingMemberView extends IBaseView {
    void loadOnlyMemberData();
    void loadCompleteData(List<Contact> contacts, TeamWorkMemberCollection collection);
}
