/*
 * Dagger module that binds each address-book presenter interface to a concrete presenter built
 * from the view-data objects it depends on. Dagger matches every @Provides method by its return
 * type and fills the parameters from other bindings in the same component graph. The @PerActivity
 * tag ties each result to the activity-level scope. Screens inject only the presenter interfaces,
 * so the class named in each return statement is the single place to swap an implementation. The
 * generated factory shows the call path: it fetches each parameter from a Provider, calls the
 * method here and rejects a null result.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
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
import com.lorbedor.presentation.ui.addressbook.presenter.AddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.AddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.AddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ChooseCompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.CompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.CompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.CompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ContactAddPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ContactSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.DepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.DepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.ExternalUserAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupCreatePresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupMemberPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.GroupSettingPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteContactsPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteOtherPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.InviteRecordsPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.MyContactFilterPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.MyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.MyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.NewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.OtherCollaboratorsPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.QRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.SendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.SendApplyVerifyPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.SendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.presenter.UsingLinksPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AddressBookModule {
    /**
     * Takes three view-data inputs and passes them in company, contact, group order; since the
     * three types differ, a mismatched order fails to compile instead of mixing them up.
     */
    @PerActivity
    @Provides
    IAddressBookPresenter provideAddressBookPresenter(CompanyViewData companyViewData, ContactViewData contactViewData, GroupViewData groupViewData) {
        return new AddressBookPresenter<>(companyViewData, contactViewData, groupViewData);
    }

    /**
     * CompanyPresenter needs contact and invitation data; a new dependency should be added as a
     * parameter here so Dagger supplies it, not constructed inline.
     */
    @PerActivity
    @Provides
    ICompanyPresenter provideCompanyPresenter(ContactViewData contactViewData, InvitationViewData invitationViewData) {
        return new CompanyPresenter<>(contactViewData, invitationViewData);
    }

    /**
     * Whether this ContactViewData is the same instance other presenters receive depends on how
     * that type is bound, not on this method.
     */
    @PerActivity
    @Provides
    IMyContactPresenter provideMyContactPresenter(ContactViewData contactViewData) {
        return new MyContactPresenter<>(contactViewData);
    }

    /**
     * Group data comes before company data here, the reverse of the first binding; only each
     * constructor's own order matters.
     */
    @PerActivity
    @Provides
    IMyGroupPresenter provideMyGroupPresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        return new MyGroupPresenter<>(groupViewData, companyViewData);
    }

    @PerActivity
    @Provides
    INewContactPresenter provideNewContactPresenter(ContactViewData contactViewData) {
        return new NewContactPresenter<>(contactViewData);
    }
    /**
     * This binding and the more-info one below take the same single dependency but stay separate
     * because they are keyed by distinct interfaces.
     */
    @PerActivity
    @Provides
    IContactDetailPresenter provideContactDetailPresenter(ContactViewData contactViewData) {
        return new ContactDetailPresenter<>(contactViewData);
    }

    @PerActivity
    @Provides
    IContactMoreInfoPresenter provideContactMoreInfoPresenter(ContactViewData contactViewData) {
        return new ContactMoreInfoPresenter<>(contactViewData);
    }


    /**
     * Invitation data first, company data second, matching the InviteExtendPresenter constructor.
     */
    @PerActivity
    @Provides
    IInviteExtendPresenter provideInviteExtendPresenter(InvitationViewData invitationViewData, CompanyViewData companyViewData) {
        return new InviteExtendPresenter<>(invitationViewData, companyViewData);
    }

    /**
     * Unlike its neighbours, this binding takes the ContactPatch interactor directly instead of
     * only view data, so ContactPatch must itself be resolvable in the component.
     */
    @PerActivity
    @Provides
    IInviteContactsPresenter provideInviteContactsPresenter(InvitationViewData invitationViewData, ContactPatch contactPatch) {
        // No type argument is given at this construction, unlike the diamond used by most bindings
        // here.
        return new InviteContactsPresenter(invitationViewData, contactPatch);
    }

    /**
     * 通讯录-查找
     */
    @PerActivity
    @Provides
    IContactSearchPresenter provideContactSearchPresenter(ContactViewData contactViewData, InvitationViewData invitationViewData) {
        // Contact data, then invitation data, in the constructor's order.
        return new ContactSearchPresenter(contactViewData, invitationViewData);
    }


    /**
     * 通讯录-添加联系人
     */
    @PerActivity
    @Provides
    IContactAddPresenter provideContactAddPresenter() {
        // Takes no parameters, so this binding needs nothing else from the graph.
        return new ContactAddPresenter();
    }


    /**
     * 二维码
     */
    @PerActivity
    @Provides
    IQRScannerPresenter provideQRScannerPresenter(InvitationViewData invitationViewData, CompanyViewData companyViewData, WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData) {
        // One of the two widest bindings, with four inputs passed as invitation, company,
        // worksheet and workflow data.
        return new QRScannerPresenter<>(invitationViewData, companyViewData, worksheetViewData, workflowViewData);
    }

    /**
     * 邀请其他
     */
    @PerActivity
    @Provides
    IInviteOtherPresenter provideInviteOtherPresenter() {
        // Has no dependencies but is still tagged @PerActivity, so injections within one such
        // scope share one instance.
        return new InviteOtherPresenter<>();
    }

    /**
     * 正在使用的链接
     */
    @PerActivity
    @Provides
    IUsingLinksPresenter provideUsingLinksPresenter(InvitationViewData invitationViewData) {
        // Only invitation data is injected; the source id is not supplied here and goes in later
        // through setSourceId on the interface.
        return new UsingLinksPresenter(invitationViewData);
    }

    /**
     * 邀请记录
     */
    @PerActivity
    @Provides
    IInviteRecordsPresenter provideInviteRecordsPresenter(InvitationViewData invitationViewData) {
        // Invitation data is the single input.
        return new InviteRecordsPresenter(invitationViewData);
    }


    /**
     * 群聊详情
     */
    @PerActivity
    @Provides
    IGroupDetailPresenter provideGroupDetailPresenter(GroupViewData groupViewData) {
        // Group data alone backs this presenter.
        return new GroupDetailPresenter<>(groupViewData);
    }

    /**
     * 群聊成员选择
     */
    @PerActivity
    @Provides
    IGroupMemberSelectPresenter provideGroupMemberSelectPresenter(GroupViewData groupViewData) {
        // Same single group-data dependency as the detail binding above, keyed by a different
        // interface.
        return new GroupMemberSelectPresenter<>(groupViewData);
    }

    /**
     * 群聊创建
     */
    @PerActivity
    @Provides
    IGroupCreatePresenter provideGroupCreatePresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        // Group then company data, the same pair and order that MyGroupPresenter takes.
        return new GroupCreatePresenter<>(groupViewData, companyViewData);
    }


    /**
     * 选择公司
     */
    @PerActivity
    @Provides
    IChooseCompanyPresenter provideChooseCompanyPresenter(CompanyViewData companyViewData) {
        // Company data is the sole input.
        return new ChooseCompanyPresenter<>(companyViewData);
    }

    /**
     * 公司同事
     */
    @PerActivity
    @Provides
    ICompanyColleaguePresenter provideCompanyColleaguePresenter(ContactViewData contactViewData, GroupViewData groupViewData,
                                                                CompanyViewData companyViewData, RoleViewData roleViewData) {
        // Four inputs in contact, group, company, role order; RoleViewData is requested by no
        // other binding in this module.
        return new CompanyColleaguePresenter<>(contactViewData, groupViewData, companyViewData, roleViewData);
    }

    /**
     * 公司群组
     */
    @PerActivity
    @Provides
    ICompanyGroupPresenter providerCompanyGroupPresenter(GroupViewData groupViewData, ContactViewData contactViewData) {
        // Group data precedes contact data, the reverse of the first two arguments of the
        // colleague presenter above.
        return new CompanyGroupPresenter<>(groupViewData, contactViewData);
    }


    /**
     * 群聊设置
     */
    @PerActivity
    @Provides
    IGroupSettingPresenter provideGroupSettingPresenter(GroupViewData groupViewData, ChatViewData chatViewData,
                                                        InvitationViewData invitationViewData) {
        // ChatViewData is requested only by this binding within the module.
        return new GroupSettingPresenter<>(groupViewData, chatViewData, invitationViewData);
    }


    /**
     * 部门通讯录
     */
    @PerActivity
    @Provides
    IDepartmentContactPresenter provideDepartmentContactPresenter(ContactViewData contactViewData) {
        // Built without the diamond, with contact data as its only input.
        return new DepartmentContactPresenter(contactViewData);
    }


    /**
     * 发送验证
     */
    @PerActivity
    @Provides
    ISendApplyVerifyPresenter provideSendApplyVerifyPresenter(ContactViewData contactViewData, PassportViewData passportViewData) {
        // PassportViewData is requested only here, after contact data.
        return new SendApplyVerifyPresenter(contactViewData, passportViewData);
    }


    /**
     * 群聊成员
     */
    @PerActivity
    @Provides
    IGroupMemberPresenter provideGroupMemberPresenter(GroupViewData groupViewData, GroupMemberViewData groupMemberViewData, InvitationViewData invitationViewData) {
        // GroupMemberViewData appears only in this binding and is passed between group data and
        // invitation data.
        return new GroupMemberPresenter<>(groupViewData, groupMemberViewData, invitationViewData);
    }


    /**
     * 联系人筛选
     */
    @PerActivity
    @Provides
    IMyContactFilterPresenter provideMyContactFilterPresenter(CompanyViewData companyViewData) {
        // Company data is the sole input.
        return new MyContactFilterPresenter(companyViewData);
    }


    /**
     * 联系人搜索
     */
    @PerActivity
    @Provides
    IAddressbookSearchPresenter provideAddressbookSearchPresenter(ContactViewData contactViewData, SearchViewData searchViewData, WorksheetViewData worksheetViewData) {
        // SearchViewData is requested by no other binding here, while WorksheetViewData is also
        // requested by the QR scanner binding.
        return new AddressbookSearchPresenter(contactViewData, searchViewData, worksheetViewData);
    }

    /**
     * 联系人选择
     */
    @PerActivity
    @Provides
    IAddressBookSelectPresenter provideAddressBookSelectPresenter(ContactViewData contactViewData) {
        // Contact data is the only dependency.
        return new AddressBookSelectPresenter<>(contactViewData);
    }

    /**
     * 上传wifi
     */
    @PerActivity
    @Provides
    ISendWifiPresenter provideSendWifiPresenter(CompanyViewData companyViewData) {
        // Company data is the only input, as for the address-upload binding below.
        return new SendWifiPresenter<>(companyViewData);
    }

    /**
     * 上传地址
     */
    @PerActivity
    @Provides
    ISendAddressPresenter provideSendAddressPresenter(CompanyViewData companyViewData) {
        // Company data is the only input.
        return new SendAddressPresenter<>(companyViewData);
    }

    /**
     * 组织联系人列表
     */
    @PerActivity
    @Provides
    IDepartmentContactListPresenter provideDepartmentContactListPresenter(ContactViewData contactViewData) {
        // Contact data is the only dependency.
        return new DepartmentContactListPresenter<>(contactViewData);
    }

    /**
     * 工作表其他协作者
     */
    @PerActivity
    @Provides
    IOtherCollaboratorsPresenter providerOtherCollaboratorsPresenter(ContactViewData contactViewData) {
        // Method names such as this one do not matter to Dagger; the binding is keyed on the
        // IOtherCollaboratorsPresenter return type.
        return new OtherCollaboratorsPresenter<>(contactViewData);
    }

    /**
     * 获取外部用户
     */
    @PerActivity
    @Provides
    IExternalUserAddressBookPresenter providerIExternalUserAddressBookPresenter(ContactViewData contactViewData) {
        // Contact data is the only dependency; the name's extra letter is irrelevant to Dagger for
        // the same reason.
        return new ExternalUserAddressBookPresenter<>(contactViewData);
    }
}
