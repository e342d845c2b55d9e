/*
 * Refreshes stored contacts and company departments from the contact and company repositories into
 * the local data sources, with RxJava observables that each emit a Boolean success flag.
 * executeUpdate runs the my-contact update first and then updates project contacts company by
 * company. The full-update variants first call updateVersionToZero on the company store and go on
 * only when it emits true. Per-company work is fanned out with flatMap and folded back by toList
 * into a single AND of all flags. Incremental paths pass each company's stored timestamp to the
 * repository, while the newUpdate methods ask with "0" and replace the local rows.
 */
package com.lorbedor.domain.interactor.contact;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.contact.ContactStampAndDepartments;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class ContactPatch {
    /**
     * Local stores: read for stored companies and their timestamps, and written with fetched
     * contacts, departments and company lists.
     */
    IContactDataSource mContactDataSource;
    ICompanyDataSource mCompanyDataSource;

    /**
     * Sources of fresh data, whose results are written into the two data sources above.
     */
    IContactRepository mContactRepository;
    ICompanyRepository mCompanyRepository;

    @Inject
    public ContactPatch(IContactDataSource iContactDataSource, ICompanyDataSource iCompanyDataSource, IContactRepository iContactRepository, ICompanyRepository iCompanyRepository) {
        mContactDataSource = iContactDataSource;
        mCompanyDataSource = iCompanyDataSource;

        mContactRepository = iContactRepository;
        mCompanyRepository = iCompanyRepository;
    }

    /**
     * For each Boolean the my-contact update emits, starts the project update with the company
     * list fetched from the repository; the flag that reaches the caller is the project step's
     * AND, because the my-contact flag is not read.
     */
    public Observable<Boolean> executeUpdate() {
        return executeMyContactUpdate().flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                return executeProjectContactsUpdate();
            }
        });
    }

    /**
     * Same order as executeUpdate(), but the project step tries the local company list first and
     * passes contact_ts to each per-company update.
     */
    public Observable<Boolean> executeUpdate(final String contact_ts) {
        return executeMyContactUpdate().flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                return executeProjectContactsUpdate(contact_ts);
            }
        });
    }

    public Observable<Boolean> executeFullUpdate() {
        // Project updates run only if updateVersionToZero emits true; a false emission becomes a
        // single false, and the repositories are not touched.
        return mCompanyDataSource.updateVersionToZero().flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                if(aBoolean){
                    return executeUpdate();
                }
                else{
                    return Observable.just(false);
                }
            }
        });

    }

    /**
     * Same gate as executeFullUpdate(), continuing into executeUpdate(contact_ts).
     */
    public Observable<Boolean> executeFullUpdate(final String contact_ts) {
        return mCompanyDataSource.updateVersionToZero().flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                if(aBoolean){
                    return executeUpdate(contact_ts);
                }
                else{
                    return Observable.just(false);
                }
            }
        });

    }

    public Observable<Boolean> executeMyContactUpdate() {
        return
                mCompanyDataSource.getMyFriendCompany().flatMap(new Func1<Company, Observable<ContactStamp>>() {
                    @Override
                    public Observable<ContactStamp> call(Company company) {
                        // Starts as null, so a missing company or a missing timestamp is passed on
                        // as null instead of being dereferenced.
                        String timestamp = null;
                        if(company != null && company.timestamp != null){
                            timestamp = company.timestamp;
                        }
                        return mContactRepository.getMyContacts(timestamp);
                    }
                }).map(new Func1<ContactStamp, Boolean>() {
                    @Override
                    public Boolean call(ContactStamp contactStamp) {
                        // Uses map rather than flatMap because updateCompanyMyFriend returns its
                        // Boolean directly, so the write happens on the thread that delivers the
                        // stamp.
                        return mContactDataSource.updateCompanyMyFriend(contactStamp);
                    }
                });
    }

    /**
     * Always fetches the company list from the repository, unlike the contact_ts overload, which
     * tries the local list first.
     */
    public Observable<Boolean> executeProjectContactsUpdate() {
        return mCompanyRepository.getCompanyList().flatMap(new Func1<List<Company>, Observable<Company>>() {
            @Override
            public Observable<Company> call(List<Company> companyList) {
                // The save of the fetched list is subscribed to separately and not awaited, so
                // per-company updates may start before it finishes, and its result is not part of
                // the emitted flag.
                mCompanyDataSource.updateCompanyList(companyList).subscribe();
                return Observable.from(companyList);
            }
        }).flatMap(new Func1<Company, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Company company) {
                // A null company or companyId counts as a failure and makes the overall result
                // false without stopping the other companies.
                if (company == null || company.companyId == null) {
                    return Observable.just(false);
                } else {
                    // flatMap merges the per-company observables, so companies are not updated in
                    // sequence and their flags arrive in completion order; only the AND is used,
                    // so that order does not matter.
                    return executeProjectContactUpdate(company.companyId);
                }
            }
        }).toList().map(new Func1<List<Boolean>, Boolean>() {
            @Override
            public Boolean call(List<Boolean> booleen) {
                // ANDs every per-company flag: [true, false, true] gives false, and no companies
                // gives an empty list and so true. An error from any company's chain ends the
                // whole observable with that error instead of a flag.
                for (Boolean b : booleen) {
                    if (!b)
                        return false;
                }
                return true;
            }
        });
    }

    public Observable<Boolean> executeProjectContactsUpdate(final String contact_ts) {
        return mCompanyDataSource.getCompanyList().flatMap(new Func1<List<Company>, Observable<Company>>() {
            @Override
            public Observable<Company> call(List<Company> companies) {
                // An empty or null local list falls back to the repository and saves what it
                // returns, without waiting for the save, as in executeProjectContactsUpdate().
                if (companies == null || companies.size() == 0) {
                    return mCompanyRepository.getCompanyList().flatMap(new Func1<List<Company>, Observable<Company>>() {
                        @Override
                        public Observable<Company> call(List<Company> companyList) {
                            mCompanyDataSource.updateCompanyList(companyList).subscribe();
                            return Observable.from(companyList);
                        }
                    });
                } else {
                    return Observable.from(companies);
                }
            }
        }).flatMap(new Func1<Company, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Company company) {
                if (company == null || company.companyId == null) {
                    return Observable.just(false);
                } else {
                    return executeProjectContactUpdate(company.companyId, contact_ts);
                }
            }
        }).toList().map(new Func1<List<Boolean>, Boolean>() {
            @Override
            public Boolean call(List<Boolean> booleen) {
                for (Boolean b : booleen) {
                    if (!b)
                        return false;
                }
                return true;
            }
        });
    }

    public Observable<Boolean> executeProjectContactUpdate(final String companyId) {
        return mCompanyDataSource.getCompany(companyId).flatMap(new Func1<Company, Observable<ContactStampAndDepartments>>() {
            @Override
            public Observable<ContactStampAndDepartments> call(Company company) {
                // Null when the company or its timestamp is missing, as in executeMyContactUpdate.
                String timestamp = null;
                if(company != null && company.timestamp != null){
                    timestamp = company.timestamp;
                }
                // zip subscribes to the contact request and the department request together and
                // pairs their first emissions, so both must emit before anything is stored.
                return Observable.zip(mContactRepository.getProjectContacts(companyId,timestamp), mCompanyRepository.getDepartmentListWithId(companyId), new Func2<ContactStamp, List<CompanyDepartment>, ContactStampAndDepartments>() {
                    @Override
                    public ContactStampAndDepartments call(ContactStamp contactStamp, List<CompanyDepartment> companyDepartments) {
                        return new ContactStampAndDepartments(contactStamp, (ArrayList) companyDepartments);
                    }
                });
            }
        }).flatMap(new Func1<ContactStampAndDepartments, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(ContactStampAndDepartments contactStamp) {
                // The contact write and the department write are zipped as well, so the result is
                // true only when both report true; true and false gives false.
                return Observable.zip(mContactDataSource.updateCompanyContact(companyId, contactStamp.mContactStamp), mContactDataSource.updateCompanyDepartments(companyId, contactStamp.mCompanyDepartments), new Func2<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean, Boolean aBoolean2) {
                        return aBoolean && aBoolean2;
                    }
                });
            }
        });
    }

    /**
     * 增量更新联系人
     */
    public Observable<Boolean> executeProjectContactUpdate(final String companyId, final String contact_ts) {
        // Unlike the single-argument form, departments are neither fetched nor written: only
        // contacts are updated, and contact_ts is handed to the store.
        return
                mCompanyDataSource.getCompany(companyId).flatMap(new Func1<Company, Observable<ContactStamp>>() {
                    @Override
                    public Observable<ContactStamp> call(Company company) {
                        String timestamp = null;
                        if(company != null && company.timestamp != null){
                            timestamp = company.timestamp;
                        }
                        return mContactRepository.getProjectContacts(companyId, timestamp);
                    }
                }).flatMap(new Func1<ContactStamp, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(ContactStamp contactStamp) {
                        return mContactDataSource.updateCompanyContact(companyId, contactStamp, contact_ts);
                    }
                });
    }

    /**
     * 全量更新联系人
     */
    public Observable<Boolean> newUpdateCompanyUsers(final String companyId) {
        // Deletes the stored contacts only after the download succeeds, so a failed request
        // leaves the local contacts in place.
        // Asks with timestamp "0" rather than the stored one, so the server returns the
        // full list, not a delta.
        return mContactRepository.getProjectContacts(companyId, "0").flatMap(new Func1<ContactStamp, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(final ContactStamp contactStamp) {
                return mContactDataSource.getProjectContacts(companyId).flatMap(new Func1<List<Contact>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<Contact> contacts) {
                        // A null local result skips the delete; the delete runs synchronously
                        // before updateCompanyContact is called, so this company's stored contacts
                        // are removed before the new stamp is written.
                        if(contacts != null)
                            mContactDataSource.getDbHelper().delete(Contact.class, contacts);
                        return mContactDataSource.updateCompanyContact(companyId, contactStamp);
                    }
                });
            }
        });
    }

    /**
     * 全量更新部门列表
     */
    public Observable<Boolean> newUpdateCompanyDepartment(final String companyId) {
        // Deletes the stored departments only after the download succeeds, so a failed request
        // leaves the local departments in place.
        return mCompanyRepository.getDepartmentListWithId(companyId).flatMap(new Func1<List<CompanyDepartment>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(final List<CompanyDepartment> departments) {
                // Reads the departments stored for this company so they can be deleted before the
                // downloaded list is written.
                return mContactDataSource.getDepartmentsByIdLocal(companyId, null).flatMap(new Func1<List<CompanyDepartment>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<CompanyDepartment> contacts) {
                        // The parameter named contacts holds the stored departments; a null list
                        // skips the delete.
                        if(contacts != null)
                            mContactDataSource.getDbHelper().delete(CompanyDepartment.class, contacts);
                        return mContactDataSource.updateCompanyDepartment(companyId, departments);
                    }
                });
            }
        });
    }

    public Observable<Boolean> newUpdateAllCompanyUsers() {
        // Chooses companies the same way as executeProjectContactsUpdate(String), local list first
        // and the repository when it is empty, then gives each company a full contact refresh.
        return mCompanyDataSource.getCompanyList().flatMap(new Func1<List<Company>, Observable<Company>>() {
            @Override
            public Observable<Company> call(List<Company> companies) {
                if (companies == null || companies.size() == 0) {
                    return mCompanyRepository.getCompanyList().flatMap(new Func1<List<Company>, Observable<Company>>() {
                        @Override
                        public Observable<Company> call(List<Company> companyList) {
                            mCompanyDataSource.updateCompanyList(companyList).subscribe();
                            return Observable.from(companyList);
                        }
                    });
                } else {
                    return Observable.from(companies);
                }
            }
        }).flatMap(new Func1<Company, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Company company) {
                // A null company or id again yields false rather than an error.
                if (company == null || company.companyId == null) {
                    return Observable.just(false);
                } else {
                    return newUpdateCompanyUsers(company.companyId);
                }
            }
        }).toList().map(new Func1<List<Boolean>, Boolean>() {
            @Override
            public Boolean call(List<Boolean> booleen) {
                for (Boolean b : booleen) {
                    if (!b)
                        return false;
                }
                return true;
            }
        });
    }

    public Observable<Boolean> newUpdateAllCompanyDepartments() {
        // Same company selection and AND folding as newUpdateAllCompanyUsers, with a full
        // department refresh for each company.
        return mCompanyDataSource.getCompanyList().flatMap(new Func1<List<Company>, Observable<Company>>() {
            @Override
            public Observable<Company> call(List<Company> companies) {
                if (companies == null || companies.size() == 0) {
                    return mCompanyRepository.getCompanyList().flatMap(new Func1<List<Company>, Observable<Company>>() {
                        @Override
                        public Observable<Company> call(List<Company> companyList) {
                            mCompanyDataSource.updateCompanyList(companyList).subscribe();
                            return Observable.from(companyList);
                        }
                    });
                } else {
                    return Observable.from(companies);
                }
            }
        }).flatMap(new Func1<Company, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Company company) {
                if (company == null || company.companyId == null) {
                    return Observable.just(false);
                } else {
                    return newUpdateCompanyDepartment(company.companyId);
                }
            }
        }).toList().map(new Func1<List<Boolean>, Boolean>() {
            @Override
            public Boolean call(List<Boolean> booleen) {
                for (Boolean b : booleen) {
                    if (!b)
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Passes the list straight to the contact repository; nothing is stored locally here.
     */
    public Observable<Boolean> uploadMobiles(List<String> mobiles) {
        return mContactRepository.uploadMobiles(mobiles);
    }
}
