/*
 * Connects the address-book screens to their presenters, and those presenters to data sources and
 * repositories, using Dagger. The Builder collects two modules and a required
 * ApplicationComponent. The private constructor then runs initialize and then initialize1 to build
 * a graph of Provider objects, and each inject overload passes one screen to its MembersInjector.
 * Data sources, repositories, the download interactor and GlobalEntity come from
 * ApplicationComponent through adapters that check for null; view data is built from those, and
 * presenters from view data. Presenters and the module-provided view data are wrapped in
 * ScopedProvider, so one component holds at most one instance of each, and every screen it injects
 * shares that instance.
 */
package com.lorbedor.presentation.ui.addressbook.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.role.IRoleRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePassportViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideSearchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorkflowViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideWorksheetViewDataFactory;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.interactor.contact.ContactPatch_Factory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData_Factory;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData_Factory;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData_Factory;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData_Factory;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData_Factory;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserAddressBookFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment_MembersInjector;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IExternalUserAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IOtherCollaboratorsPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideAddressBookPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideAddressBookSelectPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideAddressbookSearchPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideChooseCompanyPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideCompanyColleaguePresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideCompanyPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideContactAddPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideContactDetailPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideContactMoreInfoPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideContactSearchPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideDepartmentContactListPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideDepartmentContactPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupCreatePresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupDetailPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupMemberPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupMemberSelectPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideGroupSettingPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideInviteContactsPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideInviteExtendPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideInviteOtherPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideInviteRecordsPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideMyContactFilterPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideMyContactPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideMyGroupPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideNewContactPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideQRScannerPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideSendAddressPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideSendApplyVerifyPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideSendWifiPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProvideUsingLinksPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProviderCompanyGroupPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProviderIExternalUserAddressBookPresenterFactory;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule_ProviderOtherCollaboratorsPresenterFactory;
import com.lorbedor.presentation.ui.app.NFCReaderActivity;
import com.lorbedor.presentation.ui.app.NFCReaderActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Holds one Provider per binding and one MembersInjector per screen type. Every field is assigned
 * once during construction and afterwards is only read by the inject methods. Because the
 * constructor is private and reached only through Builder.build, a caller never sees an instance
 * whose fields are still null.
 */
public final class DaggerAddressBookComponent implements AddressBookComponent {
  /**
   * Not wrapped in ScopedProvider, so this component keeps no cached ContactPatch. It is built
   * from the contact and company data sources and repositories, and it is passed only to the
   * invite-contacts presenter factory.
   */
  private Provider<ContactPatch> contactPatchProvider;

  /**
   * Scoped CompanyViewData. Within this component it is read by the factories of ten presenters:
   * address book, QR scanner, my group, invite extend, group create, choose company, company
   * colleague, my-contact filter, send Wi-Fi and send address. Because it is scoped, all ten
   * receive the same instance.
   */
  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  /**
   * Adapter over applicationComponent.companyDataSource(). It feeds CompanyViewData,
   * ContactViewData and ContactPatch, so it must be assigned before any of those three factories
   * is created.
   */
  private Provider<ICompanyDataSource> companyDataSourceProvider;

  /**
   * Adapter over applicationComponent.companyRepository(). It is consumed by the CompanyViewData
   * factory and the ContactPatch factory.
   */
  private Provider<ICompanyRepository> companyRepositoryProvider;

  /**
   * Not wrapped in ScopedProvider, so this component caches no ContactViewData. Each presenter
   * factory that takes it gets whatever the ContactViewData factory returns on each get(). It is
   * the view data passed to the largest number of presenter factories in this file.
   */
  private Provider<ContactViewData> contactViewDataProvider;

  private Provider<IContactDataSource> contactDataSourceProvider;

  private Provider<IContactRepository> contactRepositoryProvider;

  /**
   * Not scoped here. It is built from the group repository, the group data source and the chat
   * data source, and it is passed to the address-book, group and company presenter factories.
   */
  private Provider<GroupViewData> groupViewDataProvider;

  private Provider<IGroupRepository> groupRepositoryProvider;

  private Provider<IGroupDataSource> groupDataSourceProvider;

  /**
   * Scoped presenter. Repeated inject(AddressBookFragment) calls on the same component set the
   * same presenter instance.
   */
  private Provider<IAddressBookPresenter> provideAddressBookPresenterProvider;

  /**
   * Sets the members of AddressBookFragment from provideAddressBookPresenterProvider when
   * inject(AddressBookFragment) is called.
   */
  private MembersInjector<AddressBookFragment> addressBookFragmentMembersInjector;

  /**
   * Not scoped here. It is built only from the invitation repository, and it is passed to the
   * company, QR scanner, invite, group detail, group setting and group member presenter factories.
   */
  private Provider<InvitationViewData> invitationViewDataProvider;

  private Provider<IInvitationRepository> invitationRepositoryProvider;

  private Provider<ICompanyPresenter> provideCompanyPresenterProvider;

  private MembersInjector<CompanyFragment> companyFragmentMembersInjector;

  private Provider<IMyContactPresenter> provideMyContactPresenterProvider;

  private MembersInjector<MyContactFragment> myContactFragmentMembersInjector;

  /**
   * Built from the QR scanner presenter provider, not from a presenter of its own. An
   * NFCReaderActivity and a QRCodeScannerActivity injected by one component therefore share that
   * presenter.
   */
  private MembersInjector<NFCReaderActivity> nFCReaderActivityMembersInjector;

  /**
   * Scoped presenter that takes invitation, company, worksheet and workflow view data. Two
   * injectors read it (NFC reader and QR code scanner), and within this component both receive the
   * same instance.
   */
  private Provider<IQRScannerPresenter> provideQRScannerPresenterProvider;

  /**
   * Scoped WorksheetViewData. It is shared by the QR scanner presenter and the address-book search
   * presenter, so both hold the same instance when created from one component.
   */
  private Provider<WorksheetViewData> provideWorksheetViewDataProvider;

  private Provider<IWorksheetRepository> worksheetRepositoryProvider;

  private Provider<IDiscussionRepository> discussionRepositoryProvider;

  /**
   * Adapter over applicationComponent.globalEntity(). Its only consumer in this file is the
   * worksheet view-data factory.
   */
  private Provider<GlobalEntity> globalEntityProvider;

  /**
   * Scoped WorkflowViewData, built from the workflow repository. The QR scanner presenter is its
   * only consumer here.
   */
  private Provider<WorkflowViewData> provideWorkflowViewDataProvider;

  private Provider<IWorkflowRepository> workflowRepositoryProvider;

  private Provider<IMyGroupPresenter> provideMyGroupPresenterProvider;

  private MembersInjector<MyGroupFragment> myGroupFragmentMembersInjector;

  private MembersInjector<NewContactActivity> newContactActivityMembersInjector;

  private Provider<INewContactPresenter> provideNewContactPresenterProvider;

  private MembersInjector<ContactDetailActivity> contactDetailActivityMembersInjector;

  private Provider<IContactDetailPresenter> provideContactDetailPresenterProvider;

  private MembersInjector<ContactMoreInfoActivity> contactMoreInfoActivityMembersInjector;

  private Provider<IContactMoreInfoPresenter> provideContactMoreInfoPresenterProvider;

  private Provider<IInviteExtendPresenter> provideInviteExtendPresenterProvider;

  private MembersInjector<InviteExtendFragment> inviteExtendFragmentMembersInjector;

  private Provider<IContactSearchPresenter> provideContactSearchPresenterProvider;

  private MembersInjector<ContactSearchFragment> contactSearchFragmentMembersInjector;

  private Provider<IInviteContactsPresenter> provideInviteContactsPresenterProvider;

  private MembersInjector<InviteContactsFragment> inviteContactsFragmentMembersInjector;

  private MembersInjector<QRCodeScannerActivity> qRCodeScannerActivityMembersInjector;

  private Provider<IInviteOtherPresenter> provideInviteOtherPresenterProvider;

  private MembersInjector<InviteOtherActivity> inviteOtherActivityMembersInjector;

  private Provider<IUsingLinksPresenter> provideUsingLinksPresenterProvider;

  private MembersInjector<UsingLinksActivity> usingLinksActivityMembersInjector;

  private Provider<IInviteRecordsPresenter> provideInviteRecordsPresenterProvider;

  private MembersInjector<InviteRecordsActivity> inviteRecordsActivityMembersInjector;

  private Provider<IGroupDetailPresenter> provideGroupDetailPresenterProvider;

  private MembersInjector<GroupDetailActivity> groupDetailActivityMembersInjector;

  private Provider<IGroupMemberSelectPresenter> provideGroupMemberSelectPresenterProvider;

  private MembersInjector<GroupMemberSelectFragment> groupMemberSelectFragmentMembersInjector;

  private Provider<IGroupCreatePresenter> provideGroupCreatePresenterProvider;

  private MembersInjector<GroupCreateActivity> groupCreateActivityMembersInjector;

  private Provider<IChooseCompanyPresenter> provideChooseCompanyPresenterProvider;

  private MembersInjector<ChooseCompanyActivity> chooseCompanyActivityMembersInjector;

  /**
   * Adapter over applicationComponent.roleRepository(). It is used only to build
   * roleViewDataProvider.
   */
  private Provider<IRoleRepository> roleRepositoryProvider;

  /**
   * Unscoped RoleViewData. The company colleague presenter is its only consumer.
   */
  private Provider<RoleViewData> roleViewDataProvider;

  private Provider<ICompanyColleaguePresenter> provideCompanyColleaguePresenterProvider;

  private MembersInjector<CompanyColleagueFragment> companyColleagueFragmentMembersInjector;

  private Provider<ICompanyGroupPresenter> providerCompanyGroupPresenterProvider;

  private MembersInjector<CompanyGroupFragment> companyGroupFragmentMembersInjector;

  private Provider<IChatRepository> chatRepositoryProvider;

  private Provider<IChatDataSource> chatDataSourceProvider;

  /**
   * Adapter over applicationComponent.downloadInteractor(). In this component it feeds only the
   * chat view-data factory.
   */
  private Provider<IDownloadInteractor> downloadInteractorProvider;

  /**
   * Scoped ChatViewData, built from the chat repository, group repository, chat data source and
   * download interactor. Only the group setting presenter takes it.
   */
  private Provider<ChatViewData> provideChatViewDataProvider;

  private Provider<IGroupSettingPresenter> provideGroupSettingPresenterProvider;

  private MembersInjector<GroupSettingActivity> groupSettingActivityMembersInjector;

  private Provider<IDepartmentContactPresenter> provideDepartmentContactPresenterProvider;

  private MembersInjector<DepartmentContactFragment> departmentContactFragmentMembersInjector;

  private Provider<IContactAddPresenter> provideContactAddPresenterProvider;

  private MembersInjector<ContactAddActivity> contactAddActivityMembersInjector;

  /**
   * Scoped PassportViewData. The send-apply-verify presenter is its only consumer here.
   */
  private Provider<PassportViewData> providePassportViewDataProvider;

  private Provider<IPassportRepository> passportRepositoryProvider;

  private Provider<ISendApplyVerifyPresenter> provideSendApplyVerifyPresenterProvider;

  private MembersInjector<SendApplyVerifyActivity> sendApplyVerifyActivityMembersInjector;

  private Provider<IAddressBookSelectPresenter> provideAddressBookSelectPresenterProvider;

  private MembersInjector<AddressBookSelectActivity> addressBookSelectActivityMembersInjector;

  /**
   * Unscoped GroupMemberViewData, built from the group repository. It is assigned at the very end
   * of initialize because initialize1 reads it when it creates the group member presenter.
   */
  private Provider<GroupMemberViewData> groupMemberViewDataProvider;

  private Provider<IGroupMemberPresenter> provideGroupMemberPresenterProvider;

  private MembersInjector<GroupMemberActivity> groupMemberActivityMembersInjector;

  private Provider<IMyContactFilterPresenter> provideMyContactFilterPresenterProvider;

  private MembersInjector<MyContactFilterFragment> myContactFilterFragmentMembersInjector;

  private Provider<IAddressbookSearchPresenter> provideAddressbookSearchPresenterProvider;

  private MembersInjector<AddressBookSearchFragment> addressBookSearchFragmentMembersInjector;

  private Provider<ISendWifiPresenter> provideSendWifiPresenterProvider;

  private MembersInjector<SendWifiActivity> sendWifiActivityMembersInjector;

  private Provider<ISendAddressPresenter> provideSendAddressPresenterProvider;

  private MembersInjector<SendAddressActivity> sendAddressActivityMembersInjector;

  private Provider<IDepartmentContactListPresenter> provideDepartmentContactListPresenterProvider;

  private MembersInjector<DepartmentContactListActivity> departmentContactListActivityMembersInjector;

  private Provider<IOtherCollaboratorsPresenter> providerOtherCollaboratorsPresenterProvider;

  private MembersInjector<OtherCollaboratorsFragment> otherCollaboratorsFragmentMembersInjector;

  /**
   * Scoped SearchViewData, built from the search repository. It is read only by the address-book
   * search presenter factory.
   */
  private Provider<SearchViewData> provideSearchViewDataProvider;

  private Provider<ISearchRepository> searchRepositoryProvider;

  private Provider<IExternalUserAddressBookPresenter> providerIExternalUserAddressBookPresenterProvider;

  private MembersInjector<ExternalUserAddressBookFragment> externalUserAddressBookFragmentMembersInjector;

  /**
   * The order is required. initialize1 passes groupViewDataProvider, groupMemberViewDataProvider,
   * invitationViewDataProvider, contactViewDataProvider, provideCompanyRViewDataProvider and
   * provideWorksheetViewDataProvider into new factories, and those fields are still null until
   * initialize has set them.
   */
  private DaggerAddressBookComponent(Builder builder) {
    initialize(builder);
    initialize1(builder);
  }

  /**
   * Entry point for building a component. The returned Builder must be given an
   * applicationComponent before build is called, or build throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the first part of the graph in dependency order. Each field must be assigned before any
   * factory that takes it is created, because Java passes the field's current value to create, not
   * the field itself. For example, companyDataSourceProvider and companyRepositoryProvider are set
   * before provideCompanyRViewDataProvider is created from them; creating it first would pass two
   * nulls.
   */
  private void initialize(final Builder builder) {
    // Adapter from an ApplicationComponent accessor to a Provider. The applicationComponent
    // reference is copied from the builder when this object is created. Each get() calls the
    // accessor again without caching anything itself, and a null result becomes a
    // NullPointerException instead of entering the graph. Every anonymous Factory below follows
    // this same pattern for a different accessor.
    this.companyDataSourceProvider = new Factory<ICompanyDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ICompanyDataSource get() {
        ICompanyDataSource result = applicationComponent.companyDataSource();
        // The check runs lazily. build succeeds even if the accessor would return null; the
        // exception is thrown only when some dependent object first calls get(), which happens
        // during a screen's injection.
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    // Same adapter pattern for the company repository. It is placed here so that it exists before
    // the CompanyViewData factory that takes it.
    this.companyRepositoryProvider = new Factory<ICompanyRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ICompanyRepository get() {
        ICompanyRepository result = applicationComponent.companyRepository();
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    // ScopedProvider keeps the first CompanyViewData it obtains and returns that instance on every
    // later get(). The presenters that read it within this component therefore share one instance,
    // while a component built by a second build() call gets a separate one.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(
                builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    // The contact data source adapter. ContactViewData and ContactPatch both take it, so it comes
    // before either of them.
    this.contactDataSourceProvider = new Factory<IContactDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IContactDataSource get() {
        IContactDataSource result = applicationComponent.contactDataSource();
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    this.contactRepositoryProvider = new Factory<IContactRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IContactRepository get() {
        IContactRepository result = applicationComponent.contactRepository();
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    // The chat data source is created before contactViewDataProvider and groupViewDataProvider
    // because both of those factories take it.
    this.chatDataSourceProvider = new Factory<IChatDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IChatDataSource get() {
        IChatDataSource result = applicationComponent.chatDataSource();
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    // The no-op members injector means the factory injects no fields after constructing
    // ContactViewData. The result is not wrapped in ScopedProvider, so this component keeps no
    // cached copy, and every consumer goes through the factory.
    this.contactViewDataProvider =
        ContactViewData_Factory.create(
            MembersInjectors.<ContactViewData>noOp(),
            contactDataSourceProvider,
            companyDataSourceProvider,
            contactRepositoryProvider,
            chatDataSourceProvider);

    // The group repository adapter is needed by GroupViewData and later by ChatViewData and
    // GroupMemberViewData, so it is created early.
    this.groupRepositoryProvider = new Factory<IGroupRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IGroupRepository get() {
        IGroupRepository result = applicationComponent.groupRepository();
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    this.groupDataSourceProvider = new Factory<IGroupDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IGroupDataSource get() {
        IGroupDataSource result = applicationComponent.groupDataSource();
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    // Takes the group repository, the group data source and the chat data source. All three are
    // assigned above, so none of them is passed as null.
    this.groupViewDataProvider =
        GroupViewData_Factory.create(
            MembersInjectors.<GroupViewData>noOp(),
            groupRepositoryProvider,
            groupDataSourceProvider,
            chatDataSourceProvider);

    // Combines the scoped company view data with the unscoped contact and group view data. The
    // presenter itself is scoped, so its inputs are obtained only when the first presenter is
    // created.
    this.provideAddressBookPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideAddressBookPresenterFactory.create(
                builder.addressBookModule,
                provideCompanyRViewDataProvider,
                contactViewDataProvider,
                groupViewDataProvider));

    // The first argument is a no-op injector for the fragment's supertype, so no superclass
    // members are injected. The fragment's own members come from the single presenter provider
    // passed here.
    this.addressBookFragmentMembersInjector =
        AddressBookFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideAddressBookPresenterProvider);

    this.invitationRepositoryProvider = new Factory<IInvitationRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IInvitationRepository get() {
        IInvitationRepository result = applicationComponent.invitationRepository();
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    // Built only from the invitation repository adapter. The invitation repository must therefore
    // be set first, and it is, in the line above.
    this.invitationViewDataProvider =
        InvitationViewData_Factory.create(
            MembersInjectors.<InvitationViewData>noOp(),
            invitationRepositoryProvider);

    // The company presenter takes contact and invitation view data, both of which are already
    // assigned at this point.
    this.provideCompanyPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideCompanyPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider, invitationViewDataProvider));

    this.companyFragmentMembersInjector =
        CompanyFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideCompanyPresenterProvider);

    // A scoped presenter whose only dependency is contact view data.
    this.provideMyContactPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideMyContactPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider));

    this.myContactFragmentMembersInjector =
        MyContactFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideMyContactPresenterProvider);

    // The worksheet repository, discussion repository and global entity adapters all exist only to
    // build the worksheet view data below.
    this.worksheetRepositoryProvider = new Factory<IWorksheetRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IWorksheetRepository get() {
        IWorksheetRepository result = applicationComponent.worksheetRepository();
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    this.discussionRepositoryProvider = new Factory<IDiscussionRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IDiscussionRepository get() {
        IDiscussionRepository result = applicationComponent.discussionRepository();
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    this.globalEntityProvider = new Factory<GlobalEntity>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public GlobalEntity get() {
        GlobalEntity result = applicationComponent.globalEntity();
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    // Scoped WorksheetViewData built from three adapters. The address-book search presenter
    // created in initialize1 reads this same field, so it must be set in initialize.
    this.provideWorksheetViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideWorksheetViewDataFactory.create(
                builder.viewDataModule,
                worksheetRepositoryProvider,
                discussionRepositoryProvider,
                globalEntityProvider));

    this.workflowRepositoryProvider = new Factory<IWorkflowRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IWorkflowRepository get() {
        IWorkflowRepository result = applicationComponent.workflowRepository();
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    // Workflow view data is built from its repository and then cached by ScopedProvider. It is
    // needed by the QR scanner presenter below.
    this.provideWorkflowViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideWorkflowViewDataFactory.create(
                builder.viewDataModule, workflowRepositoryProvider));

    // The presenter takes four view-data providers: invitation, company, worksheet and workflow.
    // The worksheet and workflow chains are built just above so that none of the four is null at
    // this point.
    this.provideQRScannerPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideQRScannerPresenterFactory.create(
                builder.addressBookModule,
                invitationViewDataProvider,
                provideCompanyRViewDataProvider,
                provideWorksheetViewDataProvider,
                provideWorkflowViewDataProvider));

    // The NFC reader injector reads provideQRScannerPresenterProvider, so it must come after that
    // provider.
    this.nFCReaderActivityMembersInjector =
        NFCReaderActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideQRScannerPresenterProvider);

    // The group presenter takes group view data and the scoped company view data.
    this.provideMyGroupPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideMyGroupPresenterFactory.create(
                builder.addressBookModule, groupViewDataProvider, provideCompanyRViewDataProvider));

    this.myGroupFragmentMembersInjector =
        MyGroupFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideMyGroupPresenterProvider);

    // The new-contact presenter depends only on contact view data.
    this.provideNewContactPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideNewContactPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider));

    this.newContactActivityMembersInjector =
        NewContactActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideNewContactPresenterProvider);

    this.provideContactDetailPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideContactDetailPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider));

    this.contactDetailActivityMembersInjector =
        ContactDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideContactDetailPresenterProvider);

    this.provideContactMoreInfoPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideContactMoreInfoPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider));

    this.contactMoreInfoActivityMembersInjector =
        ContactMoreInfoActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideContactMoreInfoPresenterProvider);

    // The invite-extend presenter combines invitation view data with the shared company view data.
    this.provideInviteExtendPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideInviteExtendPresenterFactory.create(
                builder.addressBookModule,
                invitationViewDataProvider,
                provideCompanyRViewDataProvider));

    this.inviteExtendFragmentMembersInjector =
        InviteExtendFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideInviteExtendPresenterProvider);

    this.provideContactSearchPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideContactSearchPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider, invitationViewDataProvider));

    this.contactSearchFragmentMembersInjector =
        ContactSearchFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideContactSearchPresenterProvider);

    // Unlike the view-data factories, ContactPatch_Factory.create takes no members-injector
    // argument. It reuses the same four contact and company adapters as the view data above.
    this.contactPatchProvider =
        ContactPatch_Factory.create(
            contactDataSourceProvider,
            companyDataSourceProvider,
            contactRepositoryProvider,
            companyRepositoryProvider);

    // The invite-contacts presenter is the only presenter in this file that takes
    // contactPatchProvider. That is why contactPatchProvider is created just before it.
    this.provideInviteContactsPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideInviteContactsPresenterFactory.create(
                builder.addressBookModule, invitationViewDataProvider, contactPatchProvider));

    this.inviteContactsFragmentMembersInjector =
        InviteContactsFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideInviteContactsPresenterProvider);

    // Reuses provideQRScannerPresenterProvider rather than a separate presenter. Within one
    // component, QRCodeScannerActivity and NFCReaderActivity therefore receive the same scanner
    // presenter.
    this.qRCodeScannerActivityMembersInjector =
        QRCodeScannerActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideQRScannerPresenterProvider);

    // This factory receives only the module, so this presenter pulls nothing from the graph.
    this.provideInviteOtherPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideInviteOtherPresenterFactory.create(builder.addressBookModule));

    this.inviteOtherActivityMembersInjector =
        InviteOtherActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideInviteOtherPresenterProvider);

    // The using-links and invite-records presenters both depend only on invitation view data.
    this.provideUsingLinksPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideUsingLinksPresenterFactory.create(
                builder.addressBookModule, invitationViewDataProvider));

    this.usingLinksActivityMembersInjector =
        UsingLinksActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideUsingLinksPresenterProvider);

    this.provideInviteRecordsPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideInviteRecordsPresenterFactory.create(
                builder.addressBookModule, invitationViewDataProvider));

    this.inviteRecordsActivityMembersInjector =
        InviteRecordsActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideInviteRecordsPresenterProvider);

    // The group detail and group member select presenters each take only group view data.
    this.provideGroupDetailPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideGroupDetailPresenterFactory.create(
                builder.addressBookModule, groupViewDataProvider));

    this.groupDetailActivityMembersInjector =
        GroupDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideGroupDetailPresenterProvider);

    this.provideGroupMemberSelectPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideGroupMemberSelectPresenterFactory.create(
                builder.addressBookModule, groupViewDataProvider));

    this.groupMemberSelectFragmentMembersInjector =
        GroupMemberSelectFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideGroupMemberSelectPresenterProvider);

    // The group create presenter takes group view data plus the shared company view data.
    this.provideGroupCreatePresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideGroupCreatePresenterFactory.create(
                builder.addressBookModule, groupViewDataProvider, provideCompanyRViewDataProvider));

    this.groupCreateActivityMembersInjector =
        GroupCreateActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideGroupCreatePresenterProvider);

    this.provideChooseCompanyPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideChooseCompanyPresenterFactory.create(
                builder.addressBookModule, provideCompanyRViewDataProvider));

    this.chooseCompanyActivityMembersInjector =
        ChooseCompanyActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideChooseCompanyPresenterProvider);

    // The role repository adapter exists only to feed RoleViewData, which is built right after it.
    this.roleRepositoryProvider = new Factory<IRoleRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IRoleRepository get() {
        IRoleRepository result = applicationComponent.roleRepository();
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    this.roleViewDataProvider =
        RoleViewData_Factory.create(
            MembersInjectors.<RoleViewData>noOp(), roleRepositoryProvider);

    // Takes four view-data providers: contact, group, company and role. That is why role view data
    // is built just before it.
    this.provideCompanyColleaguePresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideCompanyColleaguePresenterFactory.create(
                builder.addressBookModule,
                contactViewDataProvider,
                groupViewDataProvider,
                provideCompanyRViewDataProvider,
                roleViewDataProvider));

    this.companyColleagueFragmentMembersInjector =
        CompanyColleagueFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideCompanyColleaguePresenterProvider);

    // The provider here is named providerCompanyGroupPresenterProvider, following its module
    // method. It takes group view data and contact view data.
    this.providerCompanyGroupPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProviderCompanyGroupPresenterFactory.create(
                builder.addressBookModule, groupViewDataProvider, contactViewDataProvider));

    this.companyGroupFragmentMembersInjector =
        CompanyGroupFragment_MembersInjector.create(
            MembersInjectors.noOp(), providerCompanyGroupPresenterProvider);

    // The chat repository and download interactor adapters exist only to build ChatViewData below.
    this.chatRepositoryProvider = new Factory<IChatRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IChatRepository get() {
        IChatRepository result = applicationComponent.chatRepository();
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    this.downloadInteractorProvider = new Factory<IDownloadInteractor>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IDownloadInteractor get() {
        IDownloadInteractor result = applicationComponent.downloadInteractor();
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    // The chat view data takes the chat repository, group repository, chat data source and
    // download interactor. All four adapters are already assigned here.
    this.provideChatViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideChatViewDataFactory.create(
                builder.viewDataModule,
                chatRepositoryProvider,
                groupRepositoryProvider,
                chatDataSourceProvider,
                downloadInteractorProvider));

    // The group setting presenter takes group view data, chat view data and invitation view data.
    // It is the only consumer of provideChatViewDataProvider.
    this.provideGroupSettingPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideGroupSettingPresenterFactory.create(
                builder.addressBookModule,
                groupViewDataProvider,
                provideChatViewDataProvider,
                invitationViewDataProvider));

    this.groupSettingActivityMembersInjector =
        GroupSettingActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideGroupSettingPresenterProvider);

    this.provideDepartmentContactPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideDepartmentContactPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider));

    this.departmentContactFragmentMembersInjector =
        DepartmentContactFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideDepartmentContactPresenterProvider);

    // Like InviteOther, this factory receives only the module, with no graph inputs.
    this.provideContactAddPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideContactAddPresenterFactory.create(
                builder.addressBookModule));

    this.contactAddActivityMembersInjector =
        ContactAddActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideContactAddPresenterProvider);

    this.passportRepositoryProvider = new Factory<IPassportRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IPassportRepository get() {
        IPassportRepository result = applicationComponent.passportRepository();
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    // The passport view data is scoped and built from the passport repository adapter above.
    this.providePassportViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvidePassportViewDataFactory.create(
                builder.viewDataModule, passportRepositoryProvider));

    // The send-apply-verify presenter pairs contact view data with passport view data.
    this.provideSendApplyVerifyPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideSendApplyVerifyPresenterFactory.create(
                builder.addressBookModule,
                contactViewDataProvider,
                providePassportViewDataProvider));

    this.sendApplyVerifyActivityMembersInjector =
        SendApplyVerifyActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideSendApplyVerifyPresenterProvider);

    // The address book select presenter depends only on contact view data.
    this.provideAddressBookSelectPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideAddressBookSelectPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider));

    this.addressBookSelectActivityMembersInjector =
        AddressBookSelectActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideAddressBookSelectPresenterProvider);

    // This is the last assignment in initialize. initialize1 passes this field into the group
    // member presenter factory, so moving this line into initialize1 below that factory would pass
    // null.
    this.groupMemberViewDataProvider =
        GroupMemberViewData_Factory.create(
            MembersInjectors.<GroupMemberViewData>noOp(), groupRepositoryProvider);
  }

  /**
   * The second half of the graph. It reads only fields set in initialize or earlier in this
   * method, so it must run after initialize, which the constructor guarantees.
   */
  private void initialize1(final Builder builder) {
    // Takes group, group member and invitation view data. All three were set in initialize.
    this.provideGroupMemberPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideGroupMemberPresenterFactory.create(
                builder.addressBookModule,
                groupViewDataProvider,
                groupMemberViewDataProvider,
                invitationViewDataProvider));

    this.groupMemberActivityMembersInjector =
        GroupMemberActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideGroupMemberPresenterProvider);

    // The my-contact filter presenter takes only the shared company view data.
    this.provideMyContactFilterPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideMyContactFilterPresenterFactory.create(
                builder.addressBookModule, provideCompanyRViewDataProvider));

    this.myContactFilterFragmentMembersInjector =
        MyContactFilterFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideMyContactFilterPresenterProvider);

    // The search repository adapter is created here because only the search view data below needs
    // it.
    this.searchRepositoryProvider = new Factory<ISearchRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ISearchRepository get() {
        ISearchRepository result = applicationComponent.searchRepository();
        if (result == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return result;
      }
    };

    // Scoped SearchViewData. It must exist before the address-book search presenter, its only
    // consumer.
    this.provideSearchViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideSearchViewDataFactory.create(
                builder.viewDataModule, searchRepositoryProvider));

    // The worksheet view data passed here is the same scoped field the QR scanner presenter uses.
    // Within one component, both presenters therefore hold one WorksheetViewData instance.
    this.provideAddressbookSearchPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideAddressbookSearchPresenterFactory.create(
                builder.addressBookModule,
                contactViewDataProvider,
                provideSearchViewDataProvider,
                provideWorksheetViewDataProvider));

    this.addressBookSearchFragmentMembersInjector =
        AddressBookSearchFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideAddressbookSearchPresenterProvider);

    // The send Wi-Fi and send address presenters each take only the shared company view data.
    this.provideSendWifiPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideSendWifiPresenterFactory.create(
                builder.addressBookModule, provideCompanyRViewDataProvider));

    this.sendWifiActivityMembersInjector =
        SendWifiActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSendWifiPresenterProvider);

    this.provideSendAddressPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideSendAddressPresenterFactory.create(
                builder.addressBookModule, provideCompanyRViewDataProvider));

    this.sendAddressActivityMembersInjector =
        SendAddressActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideSendAddressPresenterProvider);

    // The department contact list, other collaborators and external user presenters each take only
    // contact view data.
    this.provideDepartmentContactListPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProvideDepartmentContactListPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider));

    this.departmentContactListActivityMembersInjector =
        DepartmentContactListActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            provideDepartmentContactListPresenterProvider);

    this.providerOtherCollaboratorsPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProviderOtherCollaboratorsPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider));

    this.otherCollaboratorsFragmentMembersInjector =
        OtherCollaboratorsFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            providerOtherCollaboratorsPresenterProvider);

    this.providerIExternalUserAddressBookPresenterProvider =
        ScopedProvider.create(
            AddressBookModule_ProviderIExternalUserAddressBookPresenterFactory.create(
                builder.addressBookModule, contactViewDataProvider));

    this.externalUserAddressBookFragmentMembersInjector =
        ExternalUserAddressBookFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            providerIExternalUserAddressBookPresenterProvider);
  }

  /**
   * Each inject overload delegates to the injector stored during construction. It creates nothing
   * itself, and the scoped presenter is created on the first injection that needs it.
   */
  @Override
  public void inject(AddressBookFragment addressBookFragment) {
    addressBookFragmentMembersInjector.injectMembers(addressBookFragment);
  }

  @Override
  public void inject(CompanyFragment companyFragment) {
    companyFragmentMembersInjector.injectMembers(companyFragment);
  }

  @Override
  public void inject(MyContactFragment myContactFragment) {
    myContactFragmentMembersInjector.injectMembers(myContactFragment);
  }

  /**
   * NFCReaderActivity receives the QR scanner presenter, the same scoped instance an injected
   * QRCodeScannerActivity gets from this component.
   */
  @Override
  public void inject(NFCReaderActivity myContactFragment) {
    nFCReaderActivityMembersInjector.injectMembers(myContactFragment);
  }

  @Override
  public void inject(MyGroupFragment myGroupFragment) {
    myGroupFragmentMembersInjector.injectMembers(myGroupFragment);
  }

  @Override
  public void inject(NewContactActivity newContactActivity) {
    newContactActivityMembersInjector.injectMembers(newContactActivity);
  }

  @Override
  public void inject(ContactDetailActivity contactDetailActivity) {
    contactDetailActivityMembersInjector.injectMembers(contactDetailActivity);
  }

  @Override
  public void inject(ContactMoreInfoActivity contactMoreInfoActivity) {
    contactMoreInfoActivityMembersInjector.injectMembers(contactMoreInfoActivity);
  }

  @Override
  public void inject(InviteExtendFragment inviteExtendFragment) {
    inviteExtendFragmentMembersInjector.injectMembers(inviteExtendFragment);
  }

  @Override
  public void inject(ContactSearchFragment contactSearchFragment) {
    contactSearchFragmentMembersInjector.injectMembers(contactSearchFragment);
  }

  @Override
  public void inject(InviteContactsFragment inviteContactsFragment) {
    inviteContactsFragmentMembersInjector.injectMembers(inviteContactsFragment);
  }

  /**
   * Uses the injector that reads provideQRScannerPresenterProvider, so the scanner screen and the
   * NFC reader share one presenter.
   */
  @Override
  public void inject(QRCodeScannerActivity qrCodeScannerActivity) {
    qRCodeScannerActivityMembersInjector.injectMembers(qrCodeScannerActivity);
  }

  @Override
  public void inject(InviteOtherActivity inviteOtherActivity) {
    inviteOtherActivityMembersInjector.injectMembers(inviteOtherActivity);
  }

  @Override
  public void inject(UsingLinksActivity usingLinksActivity) {
    usingLinksActivityMembersInjector.injectMembers(usingLinksActivity);
  }

  @Override
  public void inject(InviteRecordsActivity inviteRecordsActivity) {
    inviteRecordsActivityMembersInjector.injectMembers(inviteRecordsActivity);
  }

  @Override
  public void inject(GroupDetailActivity groupDetailActivity) {
    groupDetailActivityMembersInjector.injectMembers(groupDetailActivity);
  }

  /**
   * Injects the group member select fragment with the presenter built from group view data.
   */
  @Override
  public void inject(GroupMemberSelectFragment groupMemberFragment) {
    groupMemberSelectFragmentMembersInjector.injectMembers(groupMemberFragment);
  }

  @Override
  public void inject(GroupCreateActivity groupCreateActivity) {
    groupCreateActivityMembersInjector.injectMembers(groupCreateActivity);
  }

  @Override
  public void inject(ChooseCompanyActivity chooseCompanyActivity) {
    chooseCompanyActivityMembersInjector.injectMembers(chooseCompanyActivity);
  }

  @Override
  public void inject(CompanyColleagueFragment companyColleagueFragment) {
    companyColleagueFragmentMembersInjector.injectMembers(companyColleagueFragment);
  }

  @Override
  public void inject(CompanyGroupFragment companyGroupFragment) {
    companyGroupFragmentMembersInjector.injectMembers(companyGroupFragment);
  }

  @Override
  public void inject(GroupSettingActivity groupSettingActivity) {
    groupSettingActivityMembersInjector.injectMembers(groupSettingActivity);
  }

  @Override
  public void inject(DepartmentContactFragment departmentContactFragment) {
    departmentContactFragmentMembersInjector.injectMembers(departmentContactFragment);
  }

  @Override
  public void inject(ContactAddActivity contactAddActivity) {
    contactAddActivityMembersInjector.injectMembers(contactAddActivity);
  }

  @Override
  public void inject(SendApplyVerifyActivity sendApplyVerifyActivity) {
    sendApplyVerifyActivityMembersInjector.injectMembers(sendApplyVerifyActivity);
  }

  @Override
  public void inject(AddressBookSelectActivity activity) {
    addressBookSelectActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The group member presenter comes from initialize1 and is built from group, group member and
   * invitation view data.
   */
  @Override
  public void inject(GroupMemberActivity groupMemberActivity) {
    groupMemberActivityMembersInjector.injectMembers(groupMemberActivity);
  }

  @Override
  public void inject(MyContactFilterFragment myContactFilterFragment) {
    myContactFilterFragmentMembersInjector.injectMembers(myContactFilterFragment);
  }

  @Override
  public void inject(AddressBookSearchFragment addressBookSearchFragment) {
    addressBookSearchFragmentMembersInjector.injectMembers(addressBookSearchFragment);
  }

  /**
   * No injector is stored for QRScanActivity. A no-op injector is used, so this call leaves the
   * activity unchanged.
   */
  @Override
  public void inject(QRScanActivity qrScanActivity) {
    MembersInjectors.<QRScanActivity>noOp().injectMembers(qrScanActivity);
  }

  @Override
  public void inject(SendWifiActivity wifiActivity) {
    sendWifiActivityMembersInjector.injectMembers(wifiActivity);
  }

  @Override
  public void inject(SendAddressActivity sendAddressActivity) {
    sendAddressActivityMembersInjector.injectMembers(sendAddressActivity);
  }

  /**
   * As with QRScanActivity, the no-op injector means SearAddressActivity receives no members from
   * this component.
   */
  @Override
  public void inject(SearAddressActivity searAddressActivity) {
    MembersInjectors.<SearAddressActivity>noOp().injectMembers(searAddressActivity);
  }

  @Override
  public void inject(DepartmentContactListActivity activity) {
    departmentContactListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OtherCollaboratorsFragment fragment) {
    otherCollaboratorsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The last screen built in initialize1. Its presenter reads only contact view data.
   */
  @Override
  public void inject(ExternalUserAddressBookFragment fragment) {
    externalUserAddressBookFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two modules and the parent component. The modules may be omitted and get
   * defaults, but the parent component may not.
   */
  public static final class Builder {
    private AddressBookModule addressBookModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Example: builder().applicationComponent(app).build() creates a new AddressBookModule and
     * ViewDataModule, stores them in this builder and constructs the component. Calling build
     * again on the same builder reuses those stored modules but creates a new component. That new
     * component's scoped providers cache their own separate instances.
     */
    public AddressBookComponent build() {
      if (addressBookModule == null) {
        this.addressBookModule = new AddressBookModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      // Checked after the module defaults are filled in. With no parent component, build throws
      // and returns nothing, but the builder keeps the default modules it stored.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerAddressBookComponent(this);
    }

    /**
     * The setters reject null immediately with a NullPointerException that names the argument.
     * Passing null therefore cannot be used to request the default module; simply not calling the
     * setter does that.
     */
    public Builder addressBookModule(AddressBookModule addressBookModule) {
      if (addressBookModule == null) {
        throw new NullPointerException("addressBookModule");
      }
      this.addressBookModule = addressBookModule;
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    /**
     * The only required input. Each anonymous adapter copies this reference when the component is
     * constructed, so setting a different value on the builder afterwards does not affect a
     * component that has already been built.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
