/*
 * Local store for contacts and company departments. Contacts are kept per companyId: rows under
 * "project_mine" form the list that getMyFriend reads (with friendStatus 1), and other ids hold
 * project members. Most contact reads also require status 1. Contact updates rewrite each
 * contact's companyId to the target company and save the contacts together with the company row
 * carrying the new timestamp. The raw-SQL reads group results by contactId and restrict rows to
 * GlobalEntity's current user id.
 */
package com.lorbedor.data.cache.db.contact;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyDepartment_Table;
import com.lorbedor.data.model.local.Company_Table;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Contact_Table;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * 数据源-本地数据-提供数据增删改查行为 ->Contact
 * 请实现 IContactDataSource 中涉及到的行为接口
 * 请调用 GlobalEntity#getCurUserId 获取当前数据所属用户信息
 */
public class ContactDataSourceDb implements IContactDataSource {
    /**
     * This field is package-visible and is also returned by getDbHelper, so callers share this
     * helper.
     */
    DbHelper mDbHelper;
    /**
     * Read on each raw query, so the user id in effect at call time is used, not the one at
     * construction.
     */
    private GlobalEntity mGlobalEntity;

    @Inject
    public ContactDataSourceDb(DbHelper dbHelper, GlobalEntity globalEntity) {
        mDbHelper = dbHelper;
        mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<List<Contact>> getMyFriend() {
        return mDbHelper.orderBy(Contact.class, Contact_Table.initial,
                true, Contact_Table.fullName, true,
                Contact_Table.companyId.eq("project_mine"),
                Contact_Table.friendStatus.eq(1),
                Contact_Table.status.eq(1));
    }

    @Override
    public DbHelper getDbHelper() {
        return mDbHelper;
    }

    @Override
    public boolean deleteMyFriend(String userId) {
        // Removes only the project_mine row. The same contactId stored under another company
        // stays.
        return mDbHelper.delete(Contact.class,
                Contact_Table.companyId.eq("project_mine"),
                Contact_Table.contactId.eq(userId));
    }

    @Override
    public Observable<Contact> getContact(String userId) {
        // Matches on contactId alone, and a person can have rows under several companies, so
        // selectSingle decides which row is returned.
        return mDbHelper.selectSingle(Contact.class,
                Contact_Table.contactId.eq(userId));
    }

    @Override
    public Observable<List<Contact>> getProjectContacts(String projectId) {
        // toSortedList replaces the database order by initial and fullName with Contact's own
        // compareTo order.
        return mDbHelper.orderBy(Contact.class, Contact_Table.initial,
                true, Contact_Table.fullName, true,
                Contact_Table.companyId.eq(projectId),
                Contact_Table.status.eq(1))
                .flatMap(new Func1<List<Contact>, Observable<Contact>>() {
                    @Override
                    public Observable<Contact> call(List<Contact> contactList) {
                        return Observable.from(contactList);
                    }
                })
                .toSortedList();
    }
    @Override
    public Observable<List<Contact>> getAllProjectContacts() {
        // Returns every status 1 row outside project_mine, so a person in two companies appears
        // twice. getAllProjectUniqueContacts groups such rows by contactId.
        return mDbHelper.select(Contact.class,
                Contact_Table.companyId.notEq("project_mine"),
                Contact_Table.status.eq(1));
    }

    @Override
    public Observable<List<Contact>> getAllContacts() {
        // The inner query keeps project_mine rows with friendStatus 1 and all other companies'
        // rows, ordered by projectCompanyName descending. The outer query drops status other than
        // 1 and other users' rows, then groups by contactId, so each person appears once even when
        // stored under several companies.
        return mDbHelper.select(Contact.class, "select * from (select " +
                "*  from contact where (companyId = 'project_mine' " +
                " and friendStatus = 1 ) " +
                "or (companyId <> 'project_mine') order by projectCompanyName desc) " +
                "where status = 1 and curUserId = '" + escapeLiteral(mGlobalEntity.getCurUserId()) + "' group by contactId");
    }

    @Override
    public Observable<List<Contact>> getAllProjectUniqueContacts() {
        return mDbHelper.groupBy(Contact.class,
                Contact_Table.companyId.notEq("project_mine"),
                Contact_Table.status.eq(1),
                Contact_Table.contactId);
    }

    @Override
    public boolean updateCompanyMyFriend(final ContactStamp contactStamp) {
        // The project_mine company row is built fresh here, with only its id and the stamp's
        // timestamp set.
        Company company = new Company();
        company.companyId = "project_mine";
        company.timestamp = contactStamp.timestamp;
        if(contactStamp.contacts != null && contactStamp.contacts.size() > 0) {
            for(Contact contact : contactStamp.contacts) {
                contact.companyId = "project_mine";
                // Every contact is moved under project_mine, and its initial is refreshed because
                // getMyFriend sorts on it.
                contact.updateInitial();
            }
        }
        // The contacts and the company row go to one save call. With null contacts the loop is
        // skipped and null is passed on.
        return mDbHelper.save(contactStamp.contacts, company);
    }

    @Override
    public Observable<Boolean> updateCompanyContact(final String companyId, final ContactStamp contactStamp) {
        // Looks up the stored company first, so that its existing row is saved with the new
        // timestamp alongside the contacts.
        return mDbHelper.selectSingle(Company.class, Company_Table.companyId.eq(companyId))
                .map(new Func1<Company, Boolean>() {
                    @Override
                    public Boolean call(Company company) {

                        // The timestamp is set only when the company is already stored.
                        if(company != null && contactStamp != null) {
                            company.timestamp = contactStamp.timestamp;
                        }
                        // Contacts take the requested companyId whatever the server sent, so they
                        // are read back under this company.
                        if(contactStamp != null && contactStamp.contacts != null && contactStamp.contacts.size() > 0) {
                            for(Contact contact : contactStamp.contacts) {
                                contact.companyId = companyId;
                                contact.updateInitial();
                            }
                        }
                        // If no company row exists, company is null here and is passed to save as
                        // it is.
                        return mDbHelper.save(contactStamp != null ? contactStamp.contacts : null, company);
                    }
                });
    }

    @Override
    public Observable<Boolean> updateCompanyDepartment(final String companyId, final List<CompanyDepartment> contactStamp) {
        return mDbHelper.selectSingle(Company.class, Company_Table.companyId.eq(companyId))
                .map(new Func1<Company, Boolean>() {
                    @Override
                    public Boolean call(Company company) {

                        // Each department gets the requested companyId, the same tagging as for
                        // contacts.
                        if (contactStamp != null && contactStamp.size() > 0) {
                            for (CompanyDepartment department : contactStamp) {
                                department.companyId = companyId;
                            }
                        }
                        mDbHelper.save(CompanyDepartment.class, contactStamp);
                        // The departments are written by two save calls. The returned flag comes
                        // from the second call, which also takes the company row.
                        return mDbHelper.save(contactStamp, company);
                    }
                });
    }

    @Override
    public Observable<Boolean> updateCompanyDepartments(String companyId, ArrayList<CompanyDepartment> companyDepartments) {
        try {
            // The old rows are read only to log their count. The delete that follows clears every
            // stored department of this company.
            List<CompanyDepartment> oldDepartments = mDbHelper.selectNormal(CompanyDepartment.class,CompanyDepartment_Table.department_name,false, CompanyDepartment_Table.companyId.eq(companyId));
             if(oldDepartments != null) {
                 L.d("departments："+oldDepartments.size());
             }
             mDbHelper.delete(CompanyDepartment.class, CompanyDepartment_Table.companyId.eq(companyId));
        } catch (Exception e) {
            // A failing read or delete is only printed, so the new list is still saved over
            // whatever remains.
            e.printStackTrace();
        }
        if (companyDepartments != null && companyDepartments.size() > 0) {
            for (CompanyDepartment department : companyDepartments) {
                department.companyId = companyId;
                // mIndex keeps the server order for getDepartmentsByIdLocal's sort, e.g. [A, B, C]
                // gets 0, 1 and 2. indexOf uses equals, so two equal departments both get the
                // first one's index.
                department.mIndex = companyDepartments.indexOf(department);
            }
        }
        // The save runs when the method is called, not when the result is subscribed.
        return Observable.just(mDbHelper.save(CompanyDepartment.class, companyDepartments));
    }

    @Override
    public Observable<Boolean> updateCompanyContact(final String companyId, final ContactStamp contactStamp, final String contact_ts) {
        // Follows the same steps as the two-argument overload above.
        return mDbHelper.selectSingle(Company.class, Company_Table.companyId.eq(companyId))
                .map(new Func1<Company, Boolean>() {
                    @Override
                    public Boolean call(Company company) {

                        if(company != null && contactStamp != null) {
                            company.timestamp = contactStamp.timestamp;
                        }
                        if(contactStamp != null && contactStamp.contacts != null && contactStamp.contacts.size() > 0) {
                            for(Contact contact : contactStamp.contacts) {
                                contact.companyId = companyId;
                                contact.updateInitial();
                            }
                        }
                        return mDbHelper.save(contactStamp != null ? contactStamp.contacts : null, company);
                    }
                });
    }

    @Override
    public Observable<List<CompanyDepartment>> getDepartmentsByIdLocal(String companyId, String keyWords) {
        if (TextUtils.isEmpty(keyWords)) {
            // Without a keyword, all departments of the company for the current user are listed in
            // mIndex order.
            return Observable.from(mDbHelper.selectNormal(CompanyDepartment.class, CompanyDepartment_Table.mIndex, true, CompanyDepartment_Table.companyId.eq(companyId), CompanyDepartment_Table.curUserId.eq(mGlobalEntity.getCurUserId()))).toList();
        }
        // The keyword is wrapped as %keyword% for both the pinyin column and the name column, e.g.
        // "sa" becomes "%sa%". selectNormalOr decides how these conditions combine with the
        // company and user filters.
        return Observable.from(mDbHelper.selectNormalOr(CompanyDepartment.class,
                CompanyDepartment_Table.mIndex,
                true,
                TextUtils.isEmpty(keyWords) ? null : CompanyDepartment_Table.departPinYin.like("%" + keyWords + "%"),
                TextUtils.isEmpty(keyWords) ? null : CompanyDepartment_Table.department_name.like("%" + keyWords + "%"),
                CompanyDepartment_Table.companyId.eq(companyId),
                CompanyDepartment_Table.curUserId.eq(mGlobalEntity.getCurUserId()))).toList();
    }

    @Override
    public Observable<List<Contact>> getContactsOrderByDepartment(String companyId) {
        // Contacts whose department is null or empty are left out, so everyone returned has a
        // department to group under.
        return mDbHelper.orderBy(Contact.class, Contact_Table.department,
                true, Contact_Table.fullName, true,
                Contact_Table.companyId.eq(companyId),
                Contact_Table.department.isNotNull(),
                Contact_Table.department.isNot(""));
    }

    @Override
    public Observable<List<String>> getDepartments(String companyId) {
        // The grouping returns one Contact per department value, and each is reduced to its
        // department string.
        return mDbHelper.groupByAndOrderBy(Contact.class,
                Contact_Table.companyId.eq(companyId),
                null,
                Contact_Table.department,
                true,
                Contact_Table.department)
                .map(new Func1<List<Contact>, List<String>>() {
                    @Override
                    public List<String> call(List<Contact> contacts) {
                        // An empty or null result gives an empty list, never null.
                        List<String> result = new ArrayList<>();
                        if(contacts != null && contacts.size() > 0) {
                            for(Contact contact : contacts) {
                                result.add(contact.department);
                            }
                        }
                        return result;
                    }
                });
    }

    @Override
    public Observable<List<Contact>> getContactsOfDepartment(String companyId, String department) {
        return mDbHelper.orderBy(Contact.class, Contact_Table.initial,
                true, Contact_Table.fullName, true,
                Contact_Table.companyId.eq(companyId),
                Contact_Table.department.eq(department));
    }

    @Override
    public Observable<List<Contact>> searchContactByKeyword(String keyword) {
        // An empty keyword emits a single null list instead of searching.
        if (TextUtils.isEmpty(keyword)) {
            return Observable.just(null);
        } else {
            // single quotes are doubled so the keyword stays inside the SQL literal
            keyword = "'%" + keyword.replace("'", "''") + "%'";
        }
        String curUserId = mGlobalEntity.getCurUserId();
        // Uses the same base query as getAllContacts. The keyword, e.g. li as '%li%', is matched
        // against fullName, enFullName, email, mobilePhone, profession and department. Results
        // come one per contactId, ordered by initial then fullName.
        Observable select = mDbHelper.select(Contact.class, "SELECT * " +
                "FROM (select " +
                "*  from contact where (companyId = 'project_mine' " +
                " and friendStatus = 1 ) " +
                "or (companyId <> 'project_mine') order by projectCompanyName desc) WHERE status = 1 " +
                "and curUserId='" + escapeLiteral(curUserId) + "' " +
                "AND(fullName LIKE " + keyword +
                " OR email LIKE " + keyword +
                " OR mobilePhone LIKE " + keyword +
                " OR enFullName LIKE " + keyword +
                " OR profession LIKE " + keyword +
                " OR department LIKE " + keyword + ")" +
                " GROUP BY contactId " +
                "ORDER BY initial ASC,fullName ASC");
        if (select != null) {
            return select;
        }
        return Observable.just(null);
    }

    @Override
    public Observable<List<Contact>> searchContact(String keyword, String companyId) {
        if (TextUtils.isEmpty(keyword)) {
            return Observable.just(null);
        } else {
            // Quotes are doubled and the keyword is wrapped the same way as in
            // searchContactByKeyword.
            keyword = "'%" + keyword.replace("'", "''") + "%'";
        }
        StringBuilder sqlStrBuilder = new StringBuilder();
        sqlStrBuilder.append("SELECT * FROM (select *  ")
                .append("from contact where (companyId = 'project_mine'  and friendStatus = 1 ) ")
                .append("or (companyId <> 'project_mine') order by projectCompanyName desc) WHERE status = 1 and ");
        // Unlike searchContactByKeyword, this limits results to one company; escapeLiteral keeps
        // the id inside its quotes.
        sqlStrBuilder.append("companyId")
                .append("='")
                .append(escapeLiteral(companyId))
                .append("' AND ");
        sqlStrBuilder.append("curUserId")
                .append("='")
                .append(escapeLiteral(mGlobalEntity.getCurUserId()))
                .append("'");
        // For project_mine the outer query also requires friendStatus 1.
        if("project_mine".equals(companyId)) {
            sqlStrBuilder.append(" AND friendStatus=")
                    .append(1);
        }
        sqlStrBuilder.append(" AND")
                .append("(fullName LIKE " + keyword)
                .append(" OR email LIKE " + keyword)
                .append(" OR mobilePhone LIKE " + keyword)
                .append(" OR enFullName LIKE " + keyword)
                .append(" OR profession LIKE " + keyword)
                .append(" OR department LIKE " + keyword)
                .append(")");
        sqlStrBuilder.append(" GROUP BY contactId")
                .append(" ORDER BY")
                .append(" initial ")
                .append("ASC,")
                .append("fullName")
                .append(" ASC");
        Observable select = mDbHelper.select(Contact.class,
                sqlStrBuilder.toString());
        if (select != null) {
            return select;
        }
        return Observable.just(null);
    }

    // single quotes are doubled so the value stays inside the SQL literal
    private static String escapeLiteral(String value) {
        // A null value becomes the text null through String.valueOf, e.g. a null user id makes the
        // query compare curUserId = 'null'.
        return String.valueOf(value).replace("'", "''");
    }

}
