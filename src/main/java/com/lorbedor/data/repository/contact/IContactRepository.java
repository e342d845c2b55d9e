/*
 * Declares contact and colleague operations as RxJava 1 Observables. These cover syncing friend
 * and project member lists from a timestamp, uploading phone book entries, recommendations,
 * subordinates, join approvals, friend requests and status changes, and paged lookups by first
 * code or worksheet. The implementation in this document forwards each one to the user service
 * along with the current token.
 */
package com.lorbedor.data.repository.contact;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.user.GetApprovalUser;

import java.util.List;

import rx.Observable;

public interface IContactRepository {
    /**
     * Has a paged overload below, while this form uses fixed paging in the implementation.
     */
    Observable<ContactStamp> getMyContacts(String timeStamp);

    Observable<ContactStamp> getMyContacts(String timeStamp, int pageIndex, int pageSize);

    Observable<ContactStamp> getProjectContacts(String projectId, String timeStamp);

    Observable<ContactStamp> getProjectContactsByDepartment(String projectId, String timeStamp, String department, String departmentId);

    Observable<List<Contact>> getNewContacts();

    /**
     * Each string is one phone book entry, and the implementation joins all of them into a single
     * bracketed text before sending.
     */
    Observable<Boolean> uploadMobiles(List<String> nameWithMobiles);

    Observable<List<Contact>> getAddressRecommends();

    Observable<List<Contact>> getSubordinates(String projectId);

    Observable<List<Contact>> getTaskSubordinate(String projectId);

    Observable<Void> ignoreCommend(String accountId);

    Observable<List<GetApprovalUser>> getApprovalUsers(String projectId, int pageIndex, int pageSize);

    Observable<Void> agreeUserJoin(String project_id, String account_id, String department_id, String work_site_id, String job_id, String job_number, String contact_phone);

    Observable<List<Contact>> getCommonContacts();

    Observable<ContactCard> getContactCard(String accountId);

    Observable<AddFriendResult> addContact(String accountId, String reason);

    Observable<Contact> getContactByIdentifier(String identifier);

    Observable<Boolean> updateFriendStatus(String accountId, int friendStatus);

    Observable<Void> removeContact(String accountId);

    Observable<Boolean> shieldContact(String accountId, boolean isShield);

    Observable<Boolean> refuseUserJoin(String projectId, String accountId);

    /**
     * Emits only the contact list taken from the service's ContactStamp reply, not the stamp
     * itself.
     */
    Observable<List<Contact>> getOtherCollaborators(String firstCode, String keywords, int page_index, int page_size);

    Observable<List<Contact>> getUserByAppWorkSheet(String projectId, int page_index, int page_size, String worksheet_id, String worksheet_control_id, String keywords);
}
