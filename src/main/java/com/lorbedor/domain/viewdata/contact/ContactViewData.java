/*
 * Gives view layers one entry point for contact data. It wraps a contact cache, a company cache, a
 * contact repository and a chat cache, all received in the constructor. Most methods forward to
 * one of these and return its Observable, and many have a twin that passes the same stream through
 * VMUtil.toVMList to turn each Contact into a ContactVM. The refresh methods read a cached
 * company, fetch contacts from the repository, store them in the contact cache and then re-read
 * that cache, so callers get the stored list rather than the raw response. The grouping methods
 * build a LinkedHashMap keyed by department.
 */
package com.lorbedor.domain.viewdata.contact;

import android.text.TextUtils;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.contact.vm.ContactVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ContactViewData extends BaseViewData<Contact> {

	/**
	 * Set once in the constructor and shared by every method; the three data sources come from the
	 * cache packages and the repository from the repository package.
	 */
	IContactDataSource mContactDataSource;
	ICompanyDataSource mCompanyDataSource;
	IContactRepository mContactRepository;
	IChatDataSource mChatDataSource;

	@Inject
	public ContactViewData(
			IContactDataSource dataSource,
			ICompanyDataSource companyDataSource, 
			IContactRepository contactRepository,
			IChatDataSource chatDataSource){
		mContactDataSource = dataSource;
		mCompanyDataSource = companyDataSource;
		mContactRepository = contactRepository;
		mChatDataSource = chatDataSource;
	}

	public Observable<List<Contact>> getMyFriend()
	{
		return mContactDataSource.getMyFriend();
	}

	/**
	 * 查询联系人信息
	 */
	public Observable<List<Contact>> getAllContact()
	{
		// Sorts the emitted list in place by Contact's natural ordering and returns that same list
		// object; a null emission becomes a new empty list, so subscribers never receive null.
		return mContactDataSource.getAllContacts().map(
				new Func1<List<Contact>, List<Contact>>() {
					@Override
					public List<Contact> call(List<Contact> contactList) {
						if(contactList != null){
							Collections.sort(contactList);
							return contactList;
						}
						return new ArrayList<>();
					}
				}
		);
	}

	public Observable<List<ContactVM>> getMyContactVMs()
	{
		return mContactDataSource.getMyFriend().compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
	}

	public Observable<List<Contact>> refreshMyFriend()
	{
		// Runs in four steps: read the cached friend company, fetch contacts with its timestamp,
		// store the result in the cache, then emit the cached friends.
		return mCompanyDataSource.getMyFriendCompany().flatMap(new Func1<Company, Observable<ContactStamp>>() {
			@Override
			public Observable<ContactStamp> call(Company company) {
				String timestamp = null;
				// A missing company and a company whose timestamp is null both leave timestamp
				// null, and the fetch is then made with null.
				if(company != null && company.timestamp != null)
					timestamp = company.timestamp;
				return mContactRepository.getMyContacts(timestamp);
			}
		}).onErrorResumeNext(new Func1<Throwable, Observable<? extends ContactStamp>>() {
			@Override
			public Observable<? extends ContactStamp> call(Throwable throwable) {
				return Observable.just(null);
			}
		}).map(new Func1<ContactStamp, Boolean>() {
			@Override
			public Boolean call(ContactStamp stamp) {
				// Only a non-null stamp is written to the cache. The Boolean this returns is
				// ignored by the next step, which re-reads the cache either way.
				if(stamp != null)
					return mContactDataSource.updateCompanyMyFriend(stamp);
				return false;
			}
		}).flatMap(new Func1<Boolean, Observable<List<Contact>>>() {
			@Override
			public Observable<List<Contact>> call(Boolean aBoolean) {
				return mContactDataSource.getMyFriend();
			}
		});
	}

	public Observable<List<ContactVM>> refreshMyContactVMs()
	{
		// Keeps refreshMyFriend's fallback to the cached list when the fetch fails, then maps the
		// list to ContactVMs.
		return refreshMyFriend().compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
	}

	public Observable<List<Contact>> getProjectContacts(String projectId){
		return mContactDataSource.getProjectContacts(projectId);
	}

	public Observable<List<ContactVM>> getProjectContactVMs(String projectId){
		return mContactDataSource.getProjectContacts(projectId).compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
	}

	public Observable<List<Contact>> refreshProjectContacts(final String companyId)
	{
		// Unlike refreshMyFriend, nothing here catches errors, so a failure in the company lookup,
		// the fetch or the cache update ends the stream with that error and no list is emitted.
		return mCompanyDataSource.getCompany(companyId).flatMap(new Func1<Company, Observable<ContactStamp>>() {
			@Override
			public Observable<ContactStamp> call(Company company) {
				String timestamp = null;
				if(company != null)
					timestamp = company.timestamp;
				return mContactRepository.getProjectContacts(companyId, "0");
			}
		}).flatMap(new Func1<ContactStamp, Observable<Boolean>>() {
			@Override
			public Observable<Boolean> call(ContactStamp contactStamp) {
				// Stores the fetched stamp under companyId before the re-read below, so the
				// emitted list reflects what was just written.
				return mContactDataSource.updateCompanyContact(companyId, contactStamp);
			}
		}).flatMap(new Func1<Boolean, Observable<List<Contact>>>() {
			@Override
			public Observable<List<Contact>> call(Boolean aBoolean) {
				return mContactDataSource.getProjectContacts(companyId);
			}
		});
	}

	public Observable<Map<String, List<Contact>>> getProjectContactsFromNet(final String companyId){
		return mContactRepository.getProjectContacts(companyId, "").
				flatMap(new Func1<ContactStamp, Observable<Map<String, List<Contact>>>>() {
					@Override
					public Observable<Map<String, List<Contact>>> call(ContactStamp contactStamp) {
						Map<String, List<Contact>> contactListMap = new LinkedHashMap<>();
						ArrayList<Contact> contactArrayList = (ArrayList<Contact>) contactStamp.contacts;
						// Sorting first fixes both the order inside each department list and the
						// order of the keys, because a LinkedHashMap keeps first-insertion order.
						// For example, the sorted list Li(Dev), Wang(Ops), Zhao(Dev) gives Dev →
						// [Li, Zhao] followed by Ops → [Wang].
						Collections.sort(contactArrayList);

						for(Contact contact: contactArrayList){
							// A LinkedHashMap accepts a null key, so contacts with no department
							// are grouped under null like any other value.
							if(!contactListMap.containsKey(contact.department))
								contactListMap.put(contact.department, new ArrayList<Contact>());
							contactListMap.get(contact.department).add(contact);
						}
						return Observable.just(contactListMap);
					}
				});
	}

	public Observable<ContactStamp> getProjectContactsByDepartment(final String projectId, final String department, String departmentId){
		return mContactRepository.getProjectContactsByDepartment(projectId, "", department, departmentId);
	}

	public Observable<List<ContactVM>> refreshProjectContactVMs(final String companyId)
	{
		// Any error from refreshProjectContacts reaches the subscriber unchanged, because nothing
		// catches it here.
		return refreshProjectContacts(companyId).compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
	}

	public Observable<List<Contact>> getNewContacts()
	{
		return mContactRepository.getNewContacts();
	}

	public Observable<List<ContactVM>> getNewContactVMs()
	{
		return getNewContacts().compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
	}

	public Observable<List<Contact>> getRecommendContacts()
	{
		return mContactRepository.getAddressRecommends();
	}

	public Observable<List<ContactVM>> getRecommendContactVMs()
	{
		return getRecommendContacts().compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
	}

	public Observable<List<Contact>> refreshCommonContacts(){
		return mContactRepository.getCommonContacts().map(new Func1<List<Contact>, List<Contact>>() {
			@Override
			public List<Contact> call(List<Contact> contacts) {
				// Copies each contact's companyName and profession into its project fields. The
				// emitted objects are changed in place and the same list is returned.
				for(Contact contact : contacts){
					contact.projectCompanyName = contact.companyName;
					contact.projectProfession = contact.profession;
				}
				return contacts;
			}
		});
	}

	public Observable<List<ContactVM>> refreshCommonContactVMs()
	{
		return refreshCommonContacts().compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
	}

	public  Observable<List<Contact>> getSubordinate(String projectId) {
		return mContactRepository.getSubordinates(projectId);
	}

	public  Observable<List<Contact>> getTaskSubordinate(String projectId) {
		return mContactRepository.getTaskSubordinate(projectId);
	}

	public Observable<List<ContactVM>> getSubordinateVMs(String projectId){
		return mContactRepository.getSubordinates(projectId).compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
	}

	/**
	 * 根据用户id查询联系人信息
	 */
	public Observable<Contact> getContactByIdentifier(String identifier) {
		return mContactRepository.getContactByIdentifier(identifier);
	}

	/**
	 * 按部门分组查询联系人
	 */
	public Observable<Map<String, List<Contact>>> getContactsByDepartment(String projectId) {
		return mContactDataSource.getContactsOrderByDepartment(projectId).flatMap(new Func1<List<Contact>, Observable<Map<String, List<Contact>>>>() {
			@Override
			public Observable<Map<String, List<Contact>>> call(List<Contact> contactList) {
				Map<String, List<Contact>> contactListMap = new LinkedHashMap<>();

				// Sorts the cached list in place, so the grouping order here comes from this sort
				// and not from the order in which the source emitted the contacts.
				Collections.sort(contactList);
				for(Contact contact: contactList){
					if(!contactListMap.containsKey(contact.department))
						contactListMap.put(contact.department, new ArrayList<Contact>());
					contactListMap.get(contact.department).add(contact);
				}

				return Observable.just(contactListMap);
			}
		});
	}

	public Observable<Map<String, List<ContactVM>>> getContactVMsByDepartment(String projectId) {
		return mContactDataSource.getContactsOrderByDepartment(projectId).flatMap(new Func1<List<Contact>, Observable<Map<String, List<ContactVM>>>>() {
			@Override
			public Observable<Map<String, List<ContactVM>>> call(List<Contact> contactList) {
				Map<String, List<ContactVM>> contactListMap = new LinkedHashMap<>();

				// No sort here. Contacts are grouped in the order the data source emits them, and
				// each one becomes a ContactVM as it is added.
				for(Contact contact: contactList){
					if(!contactListMap.containsKey(contact.department))
						contactListMap.put(contact.department, new ArrayList<ContactVM>());
					contactListMap.get(contact.department).add(VMUtil.toVM(contact, ContactVM.class));
				}

				// 把"#"分组移到最后
				if(contactListMap.containsKey("#")) {
					// Removing and then putting the key re-inserts it at the end of the
					// LinkedHashMap's order, so keys Dev, #, Ops become Dev, Ops, #. A put on the
					// existing key alone would keep its old position.
					contactListMap.put("#", contactListMap.remove("#"));
				}

				return Observable.just(contactListMap);
			}
		});
	}

	public Observable<List<Contact>> getContactsOfDepartment(String projectId, String department){
		return mContactDataSource.getContactsOfDepartment(projectId, department);
	}

	public Observable<List<ContactVM>> getContactVMsOfDepartment(String projectId, String department){
		return getContactsOfDepartment(projectId, department).compose(VMUtil.<Contact, ContactVM>toVMList(ContactVM.class));
	}

	/**
	 * 同意添加，忽略、拒绝
	 */
	public Observable<Boolean> updateFriendStatus(String contactId, int status) {
		return mContactRepository.updateFriendStatus(contactId, status);
	}

	/**
	 * 添加好友
	 */
	public Observable<AddFriendResult> addFriend(String accountId, String message) {
		return mContactRepository.addContact(accountId, message);
	}

	/**
	 * 屏蔽好友
	 */
	public Observable<Boolean> shieldFriend(String accountId, boolean isShield) {
		return mContactRepository.shieldContact(accountId, isShield);
	}

	/**
	 * 获取名片详情
	 */
	public Observable<ContactCard> getContactCard(String accountId) {
		return mContactRepository.getContactCard(accountId);
	}


	/**
	 * 删除好友
	 */
	public Observable<Void> deleteFriend(final String accountId) {
		// The cached friend is deleted only when the remote call emits an item. An error, or a
		// completion with no item, leaves the cached friend in place.
		return mContactRepository.removeContact(accountId).doOnNext(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				mContactDataSource.deleteMyFriend(accountId);
			}
		});
	}

	public Observable<List<Contact>> searchContactByKeyword(String keyword) {
		return mContactDataSource.searchContactByKeyword(keyword);
	}

	public Observable<List<Contact>> searchContact(String keyword, String companyId){
		// A null or empty companyId falls back to the keyword-only search, so searchContact on the
		// data source is called only with a non-empty company id.
		if(TextUtils.isEmpty(companyId))
			return mContactDataSource.searchContactByKeyword(keyword);
		return mContactDataSource.searchContact(keyword, companyId);
	}

	public Observable<Contact> getContact(String accountId) {
		return mContactDataSource.getContact(accountId);
	}

	public Observable<Void> ignoreCommend(String accountId) {
		return mContactRepository.ignoreCommend(accountId);
	}

	/**
	 *获取待审核的用户列表
	 */
	public Observable<List<GetApprovalUser>> getApprovalUsers(String projectId , int pageIndex , int pageSize){
		return mContactRepository.getApprovalUsers(projectId , pageIndex , pageSize);
	}

	/**
	 *同意用户加入项目
	 */
	public Observable<Void> agreeUserJoin(String project_id, String account_id,
										  String department_id, String work_site_id,String job_id,String job_number,String contact_phone){
		return mContactRepository.agreeUserJoin(project_id, account_id, department_id, work_site_id ,job_id,job_number,contact_phone);
	}

	/**
	 *拒绝用户加入项目
	 */
	public Observable<Boolean> refuseUserJoin(final String project_id, final String account_id){
		return mContactRepository.refuseUserJoin(project_id,account_id);
	}

	/**
	 * 获取外部协作人
	 */
	public Observable<List<Contact>> getOtherCollaborators(String firstCode, String keywords, int pageIndex, int pageSize) {
		return mContactRepository.getOtherCollaborators(firstCode,keywords,pageIndex,pageSize).map(new Func1<List<Contact>, List<Contact>>() {
			@Override
			public List<Contact> call(List<Contact> clist) {
				// Each contact recomputes its initial through updateInitial before the list is
				// returned. A null list becomes an empty one, so subscribers never see null.
				if (clist!=null && !clist.isEmpty()){
					for (Contact contact:clist){
						contact.updateInitial();
					}
				}
				return clist == null ? new ArrayList<Contact>() : clist;
			}
		});
	}


	public Observable<List<Contact>> getUserByAppWorkSheet(String projectId, int pageIndex, int pageSize, String worksheet_id, String worksheet_control_id,String keywords){
		return mContactRepository.getUserByAppWorkSheet(projectId,pageIndex,pageSize,worksheet_id,worksheet_control_id,keywords);
	}

	/**
	 * Returns the session directly rather than an Observable, so the lookup runs on the calling
	 * thread.
	 */
	public Session getSessionFromLocal(String sessionId){
		return mChatDataSource.getSessionFromLocal(sessionId);
	}

	public  Observable<List<CompanyDepartment>>  getDepartmentsByLocal(String projectId){
		// Passes null keywords, leaving to getDepartmentsByIdLocal what a null filter means.
		return  getDepartmentsByLocal(projectId,null);
	}

	public  Observable<List<CompanyDepartment>> getDepartmentsByLocal(String projectId,String keywords){
		return mContactDataSource.getDepartmentsByIdLocal(projectId,keywords);
	}
}
