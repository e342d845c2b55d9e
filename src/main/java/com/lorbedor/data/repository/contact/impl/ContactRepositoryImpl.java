/*
 * Implements the contact repository as a thin layer over the IUserService proxy, which
 * getUserService requests from ApiServiceProxy on every call. getToken reads the current
 * GlobalEntity token each time. Most methods forward their arguments unchanged. The list sync
 * methods turn a timestamp of "0" into null, uploadMobiles packs the phone entries into one
 * string, and getOtherCollaborators unwraps the contact list from its reply.
 */
package com.lorbedor.data.repository.contact.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.user.IUserService;
import com.lorbedor.data.repository.contact.IContactRepository;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ContactRepositoryImpl implements IContactRepository {
    /**
     * Both fields are set once by the constructor and read only through getUserService and
     * getToken.
     */
    ApiServiceProxy mApiServiceProxy;
    GlobalEntity mGlobalEntity;

    public ContactRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    private IUserService getUserService() {
        return mApiServiceProxy.getProxy(IUserService.class);
    }

    @Override
    public Observable<ContactStamp> getMyContacts(String timeStamp) {
        // A timestamp of "0" is sent as null, null stays null, and any other value passes through
        // unchanged. Paging here is fixed at -1 and 20, while the overload below takes it from the
        // caller.
        return getUserService().getMyFriends(getToken(), -1, 20, ("0".equals(timeStamp) ? null : timeStamp));
    }

    @Override
    public Observable<ContactStamp> getMyContacts(String timeStamp, int pageIndex, int pageSize) {
        return getUserService().getMyFriends(getToken(), pageIndex, pageSize, ("0".equals(timeStamp) ? null : timeStamp));
    }

    @Override
    public Observable<ContactStamp> getProjectContacts(String projectId, String timeStamp) {
        return getUserService().getProjectUsers(getToken(), projectId, null, -1, 20, ("0".equals(timeStamp) ? null : timeStamp), null);
    }

    @Override
    public Observable<ContactStamp> getProjectContactsByDepartment(String projectId, String timeStamp, String department, String departmentId) {
        // Follows the same timestamp rule as getProjectContacts, and departmentId goes into the
        // last slot, which getProjectContacts leaves null.
        return getUserService().getProjectUsers(getToken(), projectId, null, -1, 20, ("0".equals(timeStamp) ? null : timeStamp), departmentId);
    }

    @Override
    public Observable<List<Contact>> getNewContacts() {
        return getUserService().getNewFriends(getToken(), -1, 20);
    }

    @Override
    public Observable<Boolean> uploadMobiles(List<String> nameWithMobiles) {
        // The initial capacity is only a sizing hint, since the StringBuilder grows as needed, and
        // with 3 entries it starts at 8 characters.
        int capacity = nameWithMobiles != null ? 2 + nameWithMobiles.size() * 2 : 2;
        StringBuilder builder = new StringBuilder(capacity);
        builder.append("[");
        if (nameWithMobiles != null && nameWithMobiles.size() > 0) {
            for (String nameWithMobile : nameWithMobiles) {
                // Strips every hyphen and space from each entry and appends the result as-is, with
                // no quoting or escaping, and a null entry would throw here.
                builder.append(nameWithMobile.replace("-", "").replace(" ", ""));
                builder.append(",");
            }
            // Drops the trailing comma left by the loop, and runs only when at least one entry was
            // appended. For the entries "Ann 138-0000" and "Bo 139 1111" the text sent is
            // [Ann1380000,Bo1391111], while a null or empty list sends [].
            builder = builder.deleteCharAt(builder.length() - 1);
        }
        builder.append("]");
        return getUserService().addMobileAddressWithName(getToken(), builder.toString());
    }

    @Override
    public Observable<List<Contact>> getAddressRecommends() {
        return getUserService().getMobileAddressRecommend(getToken());
    }

    @Override
    public Observable<List<Contact>> getSubordinates(String projectID) {
        return getUserService().getUserSubordinate(getToken(), projectID);
    }

    @Override
    public Observable<List<Contact>> getTaskSubordinate(String projectID) {
        return getUserService().getTaskSubordinate(getToken(), projectID);
    }

    @Override
    public Observable<Void> ignoreCommend(String accountId) {
        return getUserService().ignoreCommend(getToken(), accountId);
    }

    @Override
    public Observable<List<GetApprovalUser>> getApprovalUsers(String projectId, int pageIndex, int pageSize) {
        return getUserService().getApprovalUsers(getToken(), projectId, pageIndex, pageSize);
    }

    @Override
    public Observable<Void> agreeUserJoin(String project_id, String account_id, String department_id, String work_site_id, String job_id, String job_number, String contact_phone) {
        return getUserService().agreeUserJoin(getToken(), project_id, account_id, department_id, work_site_id, job_id, job_number, contact_phone);
    }

    @Override
    public Observable<List<Contact>> getCommonContacts() {
        return getUserService().getMetionedUsers(getToken());
    }

    @Override
    public Observable<ContactCard> getContactCard(String accountId) {
        return getUserService().getUserCard(getToken(), accountId);
    }

    @Override
    public Observable<AddFriendResult> addContact(String accountId, String reason) {
        return getUserService().addFriend(getToken(), accountId, reason);
    }

    @Override
    public Observable<Contact> getContactByIdentifier(String identifier) {
        return getUserService().getAccountByphone(getToken(), identifier);
    }

    @Override
    public Observable<Boolean> updateFriendStatus(String accountId, int friendStatus) {
        return getUserService().updateFriendStatus(getToken(), accountId, friendStatus);
    }

    @Override
    public Observable<Void> removeContact(String accountId) {
        return getUserService().removeFriend(getToken(), accountId);
    }

    @Override
    public Observable<Boolean> shieldContact(String accountId, boolean isShield) {
        return getUserService().shieldFriend(getToken(), accountId, isShield);
    }

    @Override
    public Observable<Boolean> refuseUserJoin(String projectId, String accountId) {
        return getUserService().refuseUserJoin(getToken(), projectId, accountId);
    }

    private String getToken() {
        // Read on each call, so every request uses the token that is current when its method is
        // invoked, not when the Observable is subscribed.
        return mGlobalEntity.getToken();
    }

    @Override
    public Observable<List<Contact>> getOtherCollaborators(String firstCode, String keywords, int page_index, int page_size) {
        return getUserService().getOtherCollaborators(getToken(), firstCode, keywords, page_index, page_size).map(new Func1<ContactStamp, List<Contact>>() {
            @Override
            public List<Contact> call(ContactStamp contactStamp) {
                // Emits only the contacts field of the stamp, and a null stamp would throw here.
                return contactStamp.contacts;
            }
        });
    }

    @Override
    public Observable<List<Contact>> getUserByAppWorkSheet(String projectId, int page_index, int page_size, String worksheet_id, String worksheet_control_id, String keywords) {
        // Forwards the paging and worksheet filters in the order the service call takes them, with
        // the token first.
        return getUserService().getUserByAppWorkSheet(getToken(), projectId, page_index, page_size, worksheet_id, worksheet_control_id, keywords);
    }
}
