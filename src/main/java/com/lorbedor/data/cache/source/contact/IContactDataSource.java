/*
 * Local store for contacts, friends and company departments, queried by network id, project id,
 * department, account id or keyword. Reads and most updates return Observables, while
 * deleteMyFriend and updateCompanyMyFriend return a boolean directly. getDbHelper hands a DbHelper
 * to callers, giving them access beyond these methods.
 */
package com.lorbedor.data.cache.source.contact;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.ContactStamp;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface IContactDataSource {

    Observable<List<Contact>> getAllContacts();

    Observable<List<Contact>> getAllProjectUniqueContacts();

    Observable<List<Contact>> getProjectContacts(String projectId);

    Observable<List<Contact>> getAllProjectContacts();

    Observable<List<Contact>> getMyFriend();

    Observable<List<Contact>> getContactsOrderByDepartment(String networkId);

    Observable<List<String>> getDepartments(String networkId);

    Observable<List<Contact>> getContactsOfDepartment(String networkId, String department);

    Observable<Contact> getContact(String accountId);

    Observable<List<Contact>> searchContact(String networkId, String keyWord);

    Observable<List<Contact>> searchContactByKeyword(String keyword);

    Observable<List<CompanyDepartment>> getDepartmentsByIdLocal(String networkId, String departmentId);

    boolean deleteMyFriend(String sessionId);

    Observable<Boolean> updateCompanyDepartment(String networkId, List<CompanyDepartment> departments);

    Observable<Boolean> updateCompanyContact(String networkId, ContactStamp red);

    /**
     * Overload of updateCompanyContact that also takes a type string alongside the ContactStamp.
     */
    Observable<Boolean> updateCompanyContact(String networkId, ContactStamp red, String type);

    boolean updateCompanyMyFriend(ContactStamp red);

    Observable<Boolean> updateCompanyDepartments(String networkId, ArrayList<CompanyDepartment> companyDepartments);

    DbHelper getDbHelper();
}
