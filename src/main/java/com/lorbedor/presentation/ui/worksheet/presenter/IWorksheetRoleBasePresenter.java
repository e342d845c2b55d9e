/*
 * Declares presenter operations for managing users in worksheet roles: setting the entity name,
 * changing the charger, adding and removing users, changing a user's role status and reading a
 * user's own row count. It also defines the int codes accepted by editUserRoleStatus.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface IWorksheetRoleBasePresenter extends IPresenter {

    void setEntityName(String entityName);

    void changeToCharger(String id, Contact contact);

    void addUsers(String id, SummaryRole summaryRole, List<Contact> contactList);

    void removeUser(String id, Contact contact, SummaryRole summaryCharger);

    /**
     * eventId is meant to be one of the ChangeRoleStatusEvent constants.
     */
    void editUserRoleStatus(@ChangeRoleStatusEvent int eventId, String id, SummaryRole summaryRole, Contact contact);

    void getUserOwnRowCount(String id, Contact contact, SummaryRole role);

    /**
     * Source retention means the compiler drops this annotation, so nothing checks eventId at run
     * time; its constants are declared in the order 3, 1, 2, so callers should use the names
     * rather than rely on order.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ChangeRoleStatusEvent {
        int TO_NOTICE = 3;
        int TO_ADMIN = 1;
        int TO_MEMBER = 2;
    }
}
