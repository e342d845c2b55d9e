package in.workarounds.bundler;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.DepartmentSelectTab;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.service.ExecutorIntentService;
import com.lorbedor.presentation.service.ExecutorIntentServiceBundler;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.service.GetQrCodeResultServiceBundler;
import com.lorbedor.presentation.service.NotificationClickReceiver;
import com.lorbedor.presentation.service.NotificationClickReceiverBundler;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.presentation.service.OnBoardIntentServiceBundler;
import com.lorbedor.presentation.service.PushExecuteIntentService;
import com.lorbedor.presentation.service.PushExecuteIntentServiceBundler;
import com.lorbedor.presentation.service.other.YouzanIntentService;
import com.lorbedor.presentation.service.other.YouzanIntentServiceBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookWithMoreInviteFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivityBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivityBundler;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivityBundler;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivityBundler;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivityBundler;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivityBundler;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivityBundler;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactActivityBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.NewContactActivityBundler;
import com.lorbedor.presentation.ui.addressbook.OtherCollaboratorsActivity;
import com.lorbedor.presentation.ui.addressbook.OtherCollaboratorsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivityBundler;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.QRScanActivityBundler;
import com.lorbedor.presentation.ui.addressbook.QrCodeScannerSettingsActivity;
import com.lorbedor.presentation.ui.addressbook.QrCodeScannerSettingsActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivityBundler;
import com.lorbedor.presentation.ui.addressbook.SelectExternalPortalUserFragment;
import com.lorbedor.presentation.ui.addressbook.SelectExternalPortalUserFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivityBundler;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivityBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.AddressSystemFiledFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.AddressSystemFiledFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserAddressBookFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserSelectTabFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.fragment.TencentQrCodeScanFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.TencentQrCodeScanFragmentBundler;
import com.lorbedor.presentation.ui.apk.ApkAppListActivity;
import com.lorbedor.presentation.ui.apk.ApkAppListActivityBundler;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityFilesListActivityBundler;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityProjectListActivityBundler;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivity;
import com.lorbedor.presentation.ui.apk.AppEntityWorkSheetListActivityBundler;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivity;
import com.lorbedor.presentation.ui.apk.SelectAddApkFolderTemplatesActivityBundler;
import com.lorbedor.presentation.ui.apk.fragment.APKIconFragment;
import com.lorbedor.presentation.ui.apk.fragment.APKIconFragmentBundler;
import com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragment;
import com.lorbedor.presentation.ui.apk.fragment.ApkAppListFragmentBundler;
import com.lorbedor.presentation.ui.apk.fragment.ApkEmptyFragment;
import com.lorbedor.presentation.ui.apk.fragment.ApkEmptyFragmentBundler;
import com.lorbedor.presentation.ui.apk.fragment.HRFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRFragmentBundler;
import com.lorbedor.presentation.ui.apk.fragment.HRIconFragment;
import com.lorbedor.presentation.ui.apk.fragment.HRIconFragmentBundler;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivity;
import com.lorbedor.presentation.ui.app.ApkLibraryDetailActivityBundler;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivity;
import com.lorbedor.presentation.ui.app.AppApplyRoleManagerActivityBundler;
import com.lorbedor.presentation.ui.app.AppLibraryListActivity;
import com.lorbedor.presentation.ui.app.AppLibraryListActivityBundler;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivity;
import com.lorbedor.presentation.ui.app.AppRoleMemberHideSettingActivityBundler;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivityBundler;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivity;
import com.lorbedor.presentation.ui.app.AppWorkSheetSectionSortActivityBundler;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivity;
import com.lorbedor.presentation.ui.app.CustomAppGuideConfigActivityBundler;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivity;
import com.lorbedor.presentation.ui.app.EditAppDescriptionActivityBundler;
import com.lorbedor.presentation.ui.app.EditAppDetailActivity;
import com.lorbedor.presentation.ui.app.EditAppDetailActivityBundler;
import com.lorbedor.presentation.ui.app.ForceUpdateActivity;
import com.lorbedor.presentation.ui.app.ForceUpdateActivityBundler;
import com.lorbedor.presentation.ui.app.NFCReaderActivity;
import com.lorbedor.presentation.ui.app.NFCReaderActivityBundler;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragment;
import com.lorbedor.presentation.ui.app.fragment.AppBottomGuideStyleMoreSettingFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.AppLibraryDetailDialogFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragment;
import com.lorbedor.presentation.ui.app.fragment.AppWorkSheetListFragmentBundler;
import com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragment;
import com.lorbedor.presentation.ui.app.fragment.WorkSheetDescrptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.base.BaseActivity2V2;
import com.lorbedor.presentation.ui.base.BaseActivity2V2Bundler;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.BaseActivity3V2Bundler;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2Bundler;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2Bundler;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2;
import com.lorbedor.presentation.ui.base.BaseEditImageActivityV2Bundler;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.BaseModuleActivityBundler;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity;
import com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivityBundler;
import com.lorbedor.presentation.ui.camera2.PhotoSticketConfigActivity;
import com.lorbedor.presentation.ui.camera2.PhotoSticketConfigActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatFileActivity;
import com.lorbedor.presentation.ui.chat.ChatFileActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatFileFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivity;
import com.lorbedor.presentation.ui.chat.ChatHistoryActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivity;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragmentBundler;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivity;
import com.lorbedor.presentation.ui.chat.ChatTextCopyEditActivityBundler;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivityBundler;
import com.lorbedor.presentation.ui.chat.FileTransferDetailActivity;
import com.lorbedor.presentation.ui.chat.FileTransferDetailActivityBundler;
import com.lorbedor.presentation.ui.cooperation.EditCooperationCardActivity;
import com.lorbedor.presentation.ui.cooperation.EditCooperationCardActivityBundler;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivityBundler;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentBundler;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5Bundler;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivity;
import com.lorbedor.presentation.ui.cooperation.SetScheduleCategoryActivityBundler;
import com.lorbedor.presentation.ui.cooperation.SetTaskCardViewContentActivity;
import com.lorbedor.presentation.ui.cooperation.SetTaskCardViewContentActivityBundler;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivityBundler;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivityBundler;
import com.lorbedor.presentation.ui.file.FileSelectActivity;
import com.lorbedor.presentation.ui.file.FileSelectActivityBundler;
import com.lorbedor.presentation.ui.home.AppCategoryListH5Activity;
import com.lorbedor.presentation.ui.home.AppCategoryListH5ActivityBundler;
import com.lorbedor.presentation.ui.home.HomeAppGroupListActivity;
import com.lorbedor.presentation.ui.home.HomeAppGroupListActivityBundler;
import com.lorbedor.presentation.ui.home.HomeGroupDetailActivity;
import com.lorbedor.presentation.ui.home.HomeGroupDetailActivityBundler;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivityBundler;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivityBundler;
import com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragment;
import com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment;
import com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsFragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2Fragment;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2FragmentBundler;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragment;
import com.lorbedor.presentation.ui.home.fragment.NewMessageTabFragmentBundler;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivityBundler;
import com.lorbedor.presentation.ui.image.ImageSelectorActivity;
import com.lorbedor.presentation.ui.image.ImageSelectorActivityBundler;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectCompanyFragment;
import com.lorbedor.presentation.ui.knowledge.KcSelectCompanyFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectLocalFileActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivity;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivityBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivityBundler;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.LoadingFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivityBundler;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivityBundler;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivity;
import com.lorbedor.presentation.ui.knowledge.ShareFolderMemberForCreateActivityBundler;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivity;
import com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivityBundler;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadServiceBundler;
import com.lorbedor.presentation.ui.login.CountrySelectActivity;
import com.lorbedor.presentation.ui.login.CountrySelectActivityBundler;
import com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivity;
import com.lorbedor.presentation.ui.login.CreateOrJoinCompanyActivityBundler;
import com.lorbedor.presentation.ui.login.GuideToContactActivity;
import com.lorbedor.presentation.ui.login.GuideToContactActivityBundler;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivityBundler;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.LoginActivityBundler;
import com.lorbedor.presentation.ui.login.PrivateApiHistoryActivity;
import com.lorbedor.presentation.ui.login.PrivateApiHistoryActivityBundler;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterAccountFragmentBundler;
import com.lorbedor.presentation.ui.login.RegisterActivity;
import com.lorbedor.presentation.ui.login.RegisterActivityBundler;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragmentBundler;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragmentBundler;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectDialogFragmentBundler;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragmentBundler;
import com.lorbedor.presentation.ui.map.LocationActivity;
import com.lorbedor.presentation.ui.map.LocationActivityBundler;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageExamineActivityBundler;
import com.lorbedor.presentation.ui.message.MessageKCActivity;
import com.lorbedor.presentation.ui.message.MessageKCActivityBundler;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivityBundler;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivityBundler;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivityBundler;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivityBundler;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivityBundler;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivityBundler;
import com.lorbedor.presentation.ui.mine.BindEmailFragment;
import com.lorbedor.presentation.ui.mine.BindEmailFragmentBundler;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivity;
import com.lorbedor.presentation.ui.mine.CompanyCheckPendingListActivityBundler;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivity;
import com.lorbedor.presentation.ui.mine.CompanyInvitationActivityBundler;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivityBundler;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivityBundler;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivity;
import com.lorbedor.presentation.ui.mine.EditCompanyCardActivityBundler;
import com.lorbedor.presentation.ui.mine.GoToSystemNotifySettingActivity;
import com.lorbedor.presentation.ui.mine.GoToSystemNotifySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.InviteWorkmateActivity;
import com.lorbedor.presentation.ui.mine.InviteWorkmateActivityBundler;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivity;
import com.lorbedor.presentation.ui.mine.JoinCompanyActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivity;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivity;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyPasswordActivity;
import com.lorbedor.presentation.ui.mine.ModifyPasswordActivityBundler;
import com.lorbedor.presentation.ui.mine.NewPasswordFragment;
import com.lorbedor.presentation.ui.mine.NewPasswordFragmentBundler;
import com.lorbedor.presentation.ui.mine.NotificationConfigActivity;
import com.lorbedor.presentation.ui.mine.NotificationConfigActivityBundler;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivity;
import com.lorbedor.presentation.ui.mine.OwnPushTestActivityBundler;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragment;
import com.lorbedor.presentation.ui.mine.PasswordVerifyFragmentBundler;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivity;
import com.lorbedor.presentation.ui.mine.PersonalProfileActivityBundler;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivity;
import com.lorbedor.presentation.ui.mine.PrivacySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.PushDescrptionActivity;
import com.lorbedor.presentation.ui.mine.PushDescrptionActivityBundler;
import com.lorbedor.presentation.ui.mine.PushSettingsActivity;
import com.lorbedor.presentation.ui.mine.PushSettingsActivityBundler;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivity;
import com.lorbedor.presentation.ui.mine.SelectDepartmentActivityBundler;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivityBundler;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivity;
import com.lorbedor.presentation.ui.other.AddressDetailinfoActivityBundler;
import com.lorbedor.presentation.ui.other.ApiSettingActivity;
import com.lorbedor.presentation.ui.other.ApiSettingActivityBundler;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.other.DialogActivityBundler;
import com.lorbedor.presentation.ui.other.FeedbackActivity;
import com.lorbedor.presentation.ui.other.FeedbackActivityBundler;
import com.lorbedor.presentation.ui.other.OnlyViewWebViewActivity;
import com.lorbedor.presentation.ui.other.OnlyViewWebViewActivityBundler;
import com.lorbedor.presentation.ui.other.RichEditorActivity;
import com.lorbedor.presentation.ui.other.RichEditorActivityBundler;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity;
import com.lorbedor.presentation.ui.other.RichTextEditorActivityBundler;
import com.lorbedor.presentation.ui.other.VideoPlayerActivity;
import com.lorbedor.presentation.ui.other.VideoPlayerActivityBundler;
import com.lorbedor.presentation.ui.other.VideoRecordActivity;
import com.lorbedor.presentation.ui.other.VideoRecordActivityBundler;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivityBundler;
import com.lorbedor.presentation.ui.post.AllPostActivity;
import com.lorbedor.presentation.ui.post.AllPostActivityBundler;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivityBundler;
import com.lorbedor.presentation.ui.post.PostActivity;
import com.lorbedor.presentation.ui.post.PostActivityBundler;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivityBundler;
import com.lorbedor.presentation.ui.post.PostFilterContainerFragment;
import com.lorbedor.presentation.ui.post.PostFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostFilterFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterGroupFragment;
import com.lorbedor.presentation.ui.post.PostFilterGroupFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterTimeFragment;
import com.lorbedor.presentation.ui.post.PostFilterTimeFragmentBundler;
import com.lorbedor.presentation.ui.post.PostFilterTypeFragment;
import com.lorbedor.presentation.ui.post.PostFilterTypeFragmentBundler;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.PostListFragmentBundler;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivity;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivity;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity;
import com.lorbedor.presentation.ui.post.SelectPostTagActivityBundler;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.IMGEditActivity;
import com.lorbedor.presentation.ui.preview.IMGEditActivityBundler;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivityBundler;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewWithOriginSelectionActivityBundler;
import com.lorbedor.presentation.ui.preview.QRPreviewActivity;
import com.lorbedor.presentation.ui.preview.QRPreviewActivityBundler;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateSelectListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleFileActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleFilesFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleListActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleMemberFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectAddressActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragmentBundler;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragment;
import com.lorbedor.presentation.ui.schedule.SearchScheduleDataListFragmentBundler;
import com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivity;
import com.lorbedor.presentation.ui.schedule.SelectTimeZoneActivityBundler;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.search.SearchActivityBundler;
import com.lorbedor.presentation.ui.share.AmbassadorActivity;
import com.lorbedor.presentation.ui.share.AmbassadorActivityBundler;
import com.lorbedor.presentation.ui.share.AmbassadorRulerActivity;
import com.lorbedor.presentation.ui.share.AmbassadorRulerActivityBundler;
import com.lorbedor.presentation.ui.task.AddTaskTagActivity;
import com.lorbedor.presentation.ui.task.AddTaskTagActivityBundler;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivity;
import com.lorbedor.presentation.ui.task.AssociatedControlsActivityBundler;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivity;
import com.lorbedor.presentation.ui.task.ColleagueTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivityBundler;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateEmptyTemplateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.CreateProjectActivity;
import com.lorbedor.presentation.ui.task.CreateProjectActivityBundler;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.task.LinkFileActivity;
import com.lorbedor.presentation.ui.task.LinkFileActivityBundler;
import com.lorbedor.presentation.ui.task.LinkProjectListActivity;
import com.lorbedor.presentation.ui.task.LinkProjectListActivityBundler;
import com.lorbedor.presentation.ui.task.NewAddProjectActivity;
import com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.NewProjectBoardSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectBoardSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectConfigActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivity;
import com.lorbedor.presentation.ui.task.ProjectCustomConfigActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectDetailActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectFileFragment;
import com.lorbedor.presentation.ui.task.ProjectFileFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterChargerFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterContainerFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterSubTaskSortFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectFolderSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectHomeFragment;
import com.lorbedor.presentation.ui.task.ProjectHomeFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectLogsFragment;
import com.lorbedor.presentation.ui.task.ProjectLogsFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectMainFragment;
import com.lorbedor.presentation.ui.task.ProjectMainFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectMemberActivity;
import com.lorbedor.presentation.ui.task.ProjectMemberActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivity;
import com.lorbedor.presentation.ui.task.ProjectMoreSettingActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyActivity;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivity;
import com.lorbedor.presentation.ui.task.ProjectOpennessActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskListSearchActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivity;
import com.lorbedor.presentation.ui.task.ProjectTaskStageViewActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragment;
import com.lorbedor.presentation.ui.task.ProjectTemplatesListFragmentBundler;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragment;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragmentBundler;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.SelectAreaFragmentBundler;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivity;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberActivityBundler;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragment;
import com.lorbedor.presentation.ui.task.SelectWorkingMemberFragmentBundler;
import com.lorbedor.presentation.ui.task.ShareTaskListActivity;
import com.lorbedor.presentation.ui.task.ShareTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.StarTaskListActivityBundler;
import com.lorbedor.presentation.ui.task.SubordinateFragment;
import com.lorbedor.presentation.ui.task.SubordinateFragmentBundler;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivity;
import com.lorbedor.presentation.ui.task.SubordinateTaskActivityBundler;
import com.lorbedor.presentation.ui.task.TaskActivity;
import com.lorbedor.presentation.ui.task.TaskActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivity;
import com.lorbedor.presentation.ui.task.TaskCommentEditActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.TaskCommentFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskControlInputActivity;
import com.lorbedor.presentation.ui.task.TaskControlInputActivityBundler;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;
import com.lorbedor.presentation.ui.task.TaskCreateActivityBundler;
import com.lorbedor.presentation.ui.task.TaskFileFragment;
import com.lorbedor.presentation.ui.task.TaskFileFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFilterContainerFragment;
import com.lorbedor.presentation.ui.task.TaskFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFilterFragment;
import com.lorbedor.presentation.ui.task.TaskFilterFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragment;
import com.lorbedor.presentation.ui.task.TaskFilterTagFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler;
import com.lorbedor.presentation.ui.task.TaskListFragment;
import com.lorbedor.presentation.ui.task.TaskListFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskLogFragment;
import com.lorbedor.presentation.ui.task.TaskLogFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskMemberActivity;
import com.lorbedor.presentation.ui.task.TaskMemberActivityBundler;
import com.lorbedor.presentation.ui.task.TaskParentListActivity;
import com.lorbedor.presentation.ui.task.TaskParentListActivityBundler;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivityBundler;
import com.lorbedor.presentation.ui.task.WorkingWithListFragment;
import com.lorbedor.presentation.ui.task.WorkingWithListFragmentBundler;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivity;
import com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragmentBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragmentBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragmentBundler;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivity;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivityBundler;
import com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragment;
import com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragmentBundler;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivityBundler;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivityBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowDurationTimeFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowDurationTimeFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowCompleteFilterFirstFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowDoDetailsDialogFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowDoDetailsDialogFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFiledLogFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFiledLogFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainerBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2Fragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2FragmentBundler;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2FragmentContainer;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2FragmentContainerBundler;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivity;
import com.lorbedor.presentation.ui.worksheet.AddFieldActivityBundler;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetViewActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivity;
import com.lorbedor.presentation.ui.worksheet.CommentReplyDialogActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CopyTemplateSelectActivity;
import com.lorbedor.presentation.ui.worksheet.CopyTemplateSelectActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.CopyWorkSheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivity;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageBtnQrCodeResultActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageBtnQrCodeResultActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageReportListViewPagerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.CustomPageShareActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditFiledDetailActivity;
import com.lorbedor.presentation.ui.worksheet.EditFiledDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionFirstActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionSecondActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivity;
import com.lorbedor.presentation.ui.worksheet.EditMemberPermissionThirdActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetBtnNameActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetBtnNameActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetDescActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetPhoneControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRichTextActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRichTextActivityBundler;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRowNameActivity;
import com.lorbedor.presentation.ui.worksheet.EditWorkSheetRowNameActivityBundler;
import com.lorbedor.presentation.ui.worksheet.MdFileOrImagePrintActivity;
import com.lorbedor.presentation.ui.worksheet.MdFileOrImagePrintActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivity;
import com.lorbedor.presentation.ui.worksheet.NewSelectDepartmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetBtnListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivityBundler;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectApiDropDownActivity;
import com.lorbedor.presentation.ui.worksheet.SelectApiDropDownActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectAutoNumberDigitActivity;
import com.lorbedor.presentation.ui.worksheet.SelectAutoNumberDigitActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectBlueToothListActivity;
import com.lorbedor.presentation.ui.worksheet.SelectBlueToothListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.SelectCardCoverActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectCoverShowModeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectLocationAreaRangeLimitActivity;
import com.lorbedor.presentation.ui.worksheet.SelectLocationAreaRangeLimitActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectOcrRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectOcrRelevanceRowActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectProjectRoleActivity;
import com.lorbedor.presentation.ui.worksheet.SelectProjectRoleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRowPrintExportModelActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectTextScanInputTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectTextScanInputTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkFlowNodeUserActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkFlowNodeUserActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetControlsActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetControlsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetGradeViewFiledActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetGradeViewFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetMemberFiledDefaultStyleActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetMemberFiledDefaultStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetOptionColorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeValueActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetRowOwnerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetStageViewFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortValueActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewSortValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetViewTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetAttachmentInputTypeActivity;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetAttachmentInputTypeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetViewControlHideActivity;
import com.lorbedor.presentation.ui.worksheet.SetWorkSheetViewControlHideActivityBundler;
import com.lorbedor.presentation.ui.worksheet.TextFieldSettingActivity;
import com.lorbedor.presentation.ui.worksheet.TextFieldSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCardFiledSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCardFiledSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCommentFileActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetControlMembersListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDepartmentListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDepartmentListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDescDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDraftActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetDraftActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGroupFilterRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGroupFilterRowListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGunterViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGunterViewFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetModuleActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetModuleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetProjectRolesListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetProjectRolesListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetPublicShareActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetPublicShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRelevanceRowSearchActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportFilterActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportFilterActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowBatchOperationValueActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowCommentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowLogActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowOwnerActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSettingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStatisticActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetStatisticActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetSunRowFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetViewsListActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordBatchOperationActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecordSearchActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivity;
import com.lorbedor.presentation.ui.worksheet.WorksheetRecycleBinActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetHintInfoActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetHintInfoActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetRelateMoneyActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetRelateMoneyActivityBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.NewSelectDepartmentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSelectOptionRelevanceListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.RowWokFlowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.RowWokFlowListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectApiDropDownResultFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectApiDropDownResultFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectCompanyFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFilterAreaDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectOcrControlResultDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectOcrControlResultDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectProjectRoleFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectProjectRoleFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetCommentFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetFileFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetReportDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogH5Fragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogH5FragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStasticFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStasticFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarDayViewFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarSchedulingFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewErrorFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarViewErrorFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.TextFiledDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.TextFiledDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetCheckboxFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetCheckboxFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetFiledLocationDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetFiledLocationDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetSignatureFiledDetailFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAutoNumberFieldFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAutoNumberFieldFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCardFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCardFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetDepartmentFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetDepartmentFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetEmailFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetEmailFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLevelFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLevelFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLinFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetLinFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetMoneyFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetNumberFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetOptionFildeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetOptionFildeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetPhoneFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetPhoneFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRelatedFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRelatedFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarkFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarksFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetRemarksFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSingleDropMenuFildeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSingleDropMenuFildeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTitleFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.AddWorkSheetFilterConditionFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.InputWorkSheetDateValueFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QucikSearchFiledFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QucikSearchFiledFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectFilterDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectFilterDepartmentDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilerDateRangeTypeFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilerDateRangeTypeFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterOptionValueFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterOptionValueFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterRuleFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectWorkSheetFilterRuleFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetFilterTextInputFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetFilterTextInputFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragment2Bundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordFilterFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment2;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment2Bundler;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetAdminsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetMembersActivityBundler;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivity;
import com.lorbedor.presentation.ui.worksheet.role.WorkSheetNoticeMembersActivityBundler;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService;
import com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadServiceBundler;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivity;
import com.lorbedor.presentation.ui.worksheet.share.WorksheetShareActivityBundler;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivity;
import com.lorbedor.presentation.ui.worksheet.util.ClipBoardStringSplitActivityBundler;
import com.lorbedor.presentation.ui.worksheet.util.SelectQuickInputStyleActivity;
import com.lorbedor.presentation.ui.worksheet.util.SelectQuickInputStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragment;
import com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelControlSelectDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragment;
import com.lorbedor.presentation.ui.worksheet.view.MultipleLevelSelectDatasFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.SelectJobDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.EditWorkSheetCardStyleActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewTableSelectCardCoverActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.NewTableSelectCardCoverActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarOnlyShowWorkActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarWeekFirstDayActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardAbstractControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCheckBoxControlActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCheckBoxControlActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCoverControlsActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCoverControlsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardShowControlsActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardShowControlsActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCoverPositionActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCoverPositionActivityBundler;
import com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivity;
import com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivityBundler;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.upgrade.VersionInfo;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivity;
import com.lorbedor.widget.WidgetCustomBtnClickHandleActivityBundler;
import com.lorbedor.widget.adapter.GridCustomBtnViewsFactory;
import com.lorbedor.widget.adapter.GridCustomBtnViewsFactoryBundler;
import com.lorbedor.widget.fragment.WidgetSelectAppFragment;
import com.lorbedor.widget.fragment.WidgetSelectAppFragmentBundler;
import com.lorbedor.widget.service.GridCustomBtnRemoteService;
import com.lorbedor.widget.service.GridCustomBtnRemoteServiceBundler;
import com.lorbedor.widget.service.WidgetCustomBtnService;
import com.lorbedor.widget.service.WidgetCustomBtnServiceBundler;
import com.lorbedor.widget.service.WidgetNumberService;
import com.lorbedor.widget.service.WidgetNumberServiceBundler;

import com.lorbedor.presentation.ui.WorkSheetViewDataSetActivity;
import com.lorbedor.presentation.ui.WorkSheetViewDataSetActivityBundler;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.AppDetailActivityBundler;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivityBundler;
import com.lorbedor.presentation.ui.file.SelectFileWayActivity;
import com.lorbedor.presentation.ui.file.SelectFileWayActivityBundler;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.CompanyListFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragment;
import com.lorbedor.presentation.ui.task.ProjectCommentsFragmentBundler;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragment;
import com.lorbedor.presentation.ui.task.ProjectFilterTagFragmentBundler;
import com.lorbedor.presentation.ui.task.RecentlyFragment;
import com.lorbedor.presentation.ui.task.RecentlyFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeActivity;
import com.lorbedor.presentation.ui.worksheet.SelectWorkSheetReportDateRangeActivityBundler;
import com.lorbedor.presentation.ui.worksheet.WorksheetListFragment;
import com.lorbedor.presentation.ui.worksheet.WorksheetListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeDefaultActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeDefaultActivityBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragmentBundler;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetGunterViewFragmentBundler;
import com.lorbedor.push.NewMessageNotificationSettingActivity;
import com.lorbedor.push.NewMessageNotificationSettingActivityBundler;
import java.util.ArrayList;

/**
 * Static entry point for every screen that carries arguments: each screen gets an inject method, a
 * builder factory, and a saveState/restoreState pair, and each one only delegates to that screen's
 * own generated Bundler class. Adding a screen means adding all four members here so callers keep
 * one place to go through.
 */
@SuppressWarnings("ALL")
public class Bundler {


    /**
     * Fragments read their inputs from getArguments(), so this must run after the arguments are
     * set, usually in onCreate. If called earlier, the parser sees no arguments and the fields
     * stay untouched.
     */
    public static void inject(AddWorkSheetFilterConditionFragment addWorkSheetFilterConditionFragment) {
        final AddWorkSheetFilterConditionFragmentBundler.Parser parser = AddWorkSheetFilterConditionFragmentBundler.parse(addWorkSheetFilterConditionFragment.getArguments());
        // The isNull guard means a fragment created without arguments keeps its field defaults
        // instead of having them cleared; callers must not assume injected fields are non-null.
        if (!parser.isNull()) parser.into(addWorkSheetFilterConditionFragment);
    }

    /**
     * The parameters are the values the builder sets here; any other options on the returned
     * Builder stay unset until the caller sets them.
     */
    public static AddWorkSheetFilterConditionFragmentBundler.Builder addWorkSheetFilterConditionFragment(ArrayList<WorksheetTemplateControl> mCanSelectControls) {
        return AddWorkSheetFilterConditionFragmentBundler.build()
                .mCanSelectControls(mCanSelectControls);
    }

    /**
     * Returns the Bundle from the screen's Bundler so the caller can pass it on; call it from
     * onSaveInstanceState so the fields survive recreation.
     */
    public static Bundle saveState(AddWorkSheetFilterConditionFragment addWorkSheetFilterConditionFragment, Bundle outState) {
        return AddWorkSheetFilterConditionFragmentBundler.saveState(addWorkSheetFilterConditionFragment, outState);
    }

    /**
     * Pair with saveState using the same Bundle; the restore is left to the screen's Bundler, so
     * whether it accepts a null Bundle on first creation depends on that class.
     */
    public static void restoreState(AddWorkSheetFilterConditionFragment addWorkSheetFilterConditionFragment, Bundle inState) {
        AddWorkSheetFilterConditionFragmentBundler.restoreState(addWorkSheetFilterConditionFragment, inState);
    }

    /**
     * Activities parse from getIntent(), so this reads the Intent the activity was launched with;
     * after a new Intent is delivered, getIntent() only reflects it if setIntent was called.
     */
    public static void inject(ShareFolderMemberForCreateActivity shareFolderMemberForCreateActivity) {
        final ShareFolderMemberForCreateActivityBundler.Parser parser = ShareFolderMemberForCreateActivityBundler.parse(shareFolderMemberForCreateActivity.getIntent());
        // The isNull guard keeps field defaults when the launching Intent carries none of this
        // screen's extras.
        if (!parser.isNull()) parser.into(shareFolderMemberForCreateActivity);
    }

    public static ShareFolderMemberForCreateActivityBundler.Builder shareFolderMemberForCreateActivity(ArrayList<FolderMember> mMembers) {
        return ShareFolderMemberForCreateActivityBundler.build()
                .mMembers(mMembers);
    }

    public static Bundle saveState(ShareFolderMemberForCreateActivity shareFolderMemberForCreateActivity, Bundle outState) {
        return ShareFolderMemberForCreateActivityBundler.saveState(shareFolderMemberForCreateActivity, outState);
    }

    public static void restoreState(ShareFolderMemberForCreateActivity shareFolderMemberForCreateActivity, Bundle inState) {
        ShareFolderMemberForCreateActivityBundler.restoreState(shareFolderMemberForCreateActivity, inState);
    }

    public static void inject(ScheduleCommentFilesFragment scheduleCommentFilesFragment) {
        final ScheduleCommentFilesFragmentBundler.Parser parser = ScheduleCommentFilesFragmentBundler.parse(scheduleCommentFilesFragment.getArguments());
        if (!parser.isNull()) parser.into(scheduleCommentFilesFragment);
    }

    /**
     * The three values are set in this order on the builder; every one of them is passed straight
     * through, so a null argument is handed to the builder as null.
     */
    public static ScheduleCommentFilesFragmentBundler.Builder scheduleCommentFilesFragment(String mScheduleId, String mRecurTime, ScheduleDetailVM mScheduleDetailVM) {
        return ScheduleCommentFilesFragmentBundler.build()
                .mScheduleId(mScheduleId)
                .mRecurTime(mRecurTime)
                .mScheduleDetailVM(mScheduleDetailVM);
    }

    public static Bundle saveState(ScheduleCommentFilesFragment scheduleCommentFilesFragment, Bundle outState) {
        return ScheduleCommentFilesFragmentBundler.saveState(scheduleCommentFilesFragment, outState);
    }

    public static void restoreState(ScheduleCommentFilesFragment scheduleCommentFilesFragment, Bundle inState) {
        ScheduleCommentFilesFragmentBundler.restoreState(scheduleCommentFilesFragment, inState);
    }

    public static void inject(CopyWorkSheetActivity copyWorkSheetActivity) {
        final CopyWorkSheetActivityBundler.Parser parser = CopyWorkSheetActivityBundler.parse(copyWorkSheetActivity.getIntent());
        if (!parser.isNull()) parser.into(copyWorkSheetActivity);
    }

    /**
     * The arguments go to the builder methods with the same names, including mSectiolId spelled as
     * it stands, so renaming a parameter here does not change the builder key.
     */
    public static CopyWorkSheetActivityBundler.Builder copyWorkSheetActivity(String mWorkSheetId, String mAppId, String mSectiolId) {
        return CopyWorkSheetActivityBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mAppId(mAppId)
                .mSectiolId(mSectiolId);
    }

    public static Bundle saveState(CopyWorkSheetActivity copyWorkSheetActivity, Bundle outState) {
        return CopyWorkSheetActivityBundler.saveState(copyWorkSheetActivity, outState);
    }

    public static void restoreState(CopyWorkSheetActivity copyWorkSheetActivity, Bundle inState) {
        CopyWorkSheetActivityBundler.restoreState(copyWorkSheetActivity, inState);
    }

    public static void inject(WorkSheetReportFilterActivity workSheetReportFilterActivity) {
        final WorkSheetReportFilterActivityBundler.Parser parser = WorkSheetReportFilterActivityBundler.parse(workSheetReportFilterActivity.getIntent());
        if (!parser.isNull()) parser.into(workSheetReportFilterActivity);
    }

    /**
     * Four inputs for the report filter screen: the template entity, the filter item list, the
     * report and the worksheet id, each passed straight to the builder method of the same name.
     */
    public static WorkSheetReportFilterActivityBundler.Builder workSheetReportFilterActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, ArrayList<WorkSheetFilterItem> mItems, WorkSheetReport mWorkSheetReport, String mWorkSheetId) {
        return WorkSheetReportFilterActivityBundler.build()
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mItems(mItems)
                .mWorkSheetReport(mWorkSheetReport)
                .mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetReportFilterActivity workSheetReportFilterActivity, Bundle outState) {
        return WorkSheetReportFilterActivityBundler.saveState(workSheetReportFilterActivity, outState);
    }

    public static void restoreState(WorkSheetReportFilterActivity workSheetReportFilterActivity, Bundle inState) {
        WorkSheetReportFilterActivityBundler.restoreState(workSheetReportFilterActivity, inState);
    }

    public static void inject(CreateShareFolderActivity createShareFolderActivity) {
        final CreateShareFolderActivityBundler.Parser parser = CreateShareFolderActivityBundler.parse(createShareFolderActivity.getIntent());
        if (!parser.isNull()) parser.into(createShareFolderActivity);
    }

    /**
     * mClass is a raw Class value handed to the builder as given; the factory does not check which
     * type it is.
     */
    public static CreateShareFolderActivityBundler.Builder createShareFolderActivity(Class mClass) {
        return CreateShareFolderActivityBundler.build()
                .mClass(mClass);
    }

    public static Bundle saveState(CreateShareFolderActivity createShareFolderActivity, Bundle outState) {
        return CreateShareFolderActivityBundler.saveState(createShareFolderActivity, outState);
    }

    public static void restoreState(CreateShareFolderActivity createShareFolderActivity, Bundle inState) {
        CreateShareFolderActivityBundler.restoreState(createShareFolderActivity, inState);
    }

    public static void inject(ScheduleSubscribeActivity scheduleSubscribeActivity) {
        final ScheduleSubscribeActivityBundler.Parser parser = ScheduleSubscribeActivityBundler.parse(scheduleSubscribeActivity.getIntent());
        if (!parser.isNull()) parser.into(scheduleSubscribeActivity);
    }

    /**
     * This screen takes no required inputs, so the factory returns an empty builder; any options
     * are set on the Builder by the caller.
     */
    public static ScheduleSubscribeActivityBundler.Builder scheduleSubscribeActivity() {
        return ScheduleSubscribeActivityBundler.build();
    }

    public static Bundle saveState(ScheduleSubscribeActivity scheduleSubscribeActivity, Bundle outState) {
        return ScheduleSubscribeActivityBundler.saveState(scheduleSubscribeActivity, outState);
    }

    public static void restoreState(ScheduleSubscribeActivity scheduleSubscribeActivity, Bundle inState) {
        ScheduleSubscribeActivityBundler.restoreState(scheduleSubscribeActivity, inState);
    }

    public static void inject(ChatMemberAtActivity chatMemberAtActivity) {
        final ChatMemberAtActivityBundler.Parser parser = ChatMemberAtActivityBundler.parse(chatMemberAtActivity.getIntent());
        if (!parser.isNull()) parser.into(chatMemberAtActivity);
    }

    /**
     * The session is the only required input; it goes to the builder as given.
     */
    public static ChatMemberAtActivityBundler.Builder chatMemberAtActivity(Session mSession) {
        return ChatMemberAtActivityBundler.build()
                .mSession(mSession);
    }

    public static Bundle saveState(ChatMemberAtActivity chatMemberAtActivity, Bundle outState) {
        return ChatMemberAtActivityBundler.saveState(chatMemberAtActivity, outState);
    }

    public static void restoreState(ChatMemberAtActivity chatMemberAtActivity, Bundle inState) {
        ChatMemberAtActivityBundler.restoreState(chatMemberAtActivity, inState);
    }

    public static void inject(WorkSheetDepartmentListActivity workSheetDepartmentListActivity) {
        final WorkSheetDepartmentListActivityBundler.Parser parser = WorkSheetDepartmentListActivityBundler.parse(workSheetDepartmentListActivity.getIntent());
        if (!parser.isNull()) parser.into(workSheetDepartmentListActivity);
    }

    /**
     * Control, class, id and project id are set in this order; the factory checks none of them.
     */
    public static WorkSheetDepartmentListActivityBundler.Builder workSheetDepartmentListActivity(WorksheetTemplateControl mControl, Class mClass, String mId, String mProjectId) {
        return WorkSheetDepartmentListActivityBundler.build()
                .mControl(mControl)
                .mClass(mClass)
                .mId(mId)
                .mProjectId(mProjectId);
    }

    public static Bundle saveState(WorkSheetDepartmentListActivity workSheetDepartmentListActivity, Bundle outState) {
        return WorkSheetDepartmentListActivityBundler.saveState(workSheetDepartmentListActivity, outState);
    }

    public static void restoreState(WorkSheetDepartmentListActivity workSheetDepartmentListActivity, Bundle inState) {
        WorkSheetDepartmentListActivityBundler.restoreState(workSheetDepartmentListActivity, inState);
    }

    public static void inject(HomeGroupDetailActivity homeGroupDetailActivity) {
        final HomeGroupDetailActivityBundler.Parser parser = HomeGroupDetailActivityBundler.parse(homeGroupDetailActivity.getIntent());
        if (!parser.isNull()) parser.into(homeGroupDetailActivity);
    }

    /**
     * Both the company and the group are required inputs for the group detail screen.
     */
    public static HomeGroupDetailActivityBundler.Builder homeGroupDetailActivity(Company mCompany, HomeAppGroup mHomeAppGroup) {
        return HomeGroupDetailActivityBundler.build()
                .mCompany(mCompany)
                .mHomeAppGroup(mHomeAppGroup);
    }

    public static Bundle saveState(HomeGroupDetailActivity homeGroupDetailActivity, Bundle outState) {
        return HomeGroupDetailActivityBundler.saveState(homeGroupDetailActivity, outState);
    }

    public static void restoreState(HomeGroupDetailActivity homeGroupDetailActivity, Bundle inState) {
        HomeGroupDetailActivityBundler.restoreState(homeGroupDetailActivity, inState);
    }

    public static void inject(ChatFileActivity chatFileActivity) {
        final ChatFileActivityBundler.Parser parser = ChatFileActivityBundler.parse(chatFileActivity.getIntent());
        if (!parser.isNull()) parser.into(chatFileActivity);
    }

    /**
     * Only the session id is passed; the file list is identified by that id alone.
     */
    public static ChatFileActivityBundler.Builder chatFileActivity(String mSessionId) {
        return ChatFileActivityBundler.build()
                .mSessionId(mSessionId);
    }

    public static Bundle saveState(ChatFileActivity chatFileActivity, Bundle outState) {
        return ChatFileActivityBundler.saveState(chatFileActivity, outState);
    }

    public static void restoreState(ChatFileActivity chatFileActivity, Bundle inState) {
        ChatFileActivityBundler.restoreState(chatFileActivity, inState);
    }

    public static void inject(WorksheetRelateMoneyActivity worksheetRelateMoneyActivity) {
        final WorksheetRelateMoneyActivityBundler.Parser parser = WorksheetRelateMoneyActivityBundler.parse(worksheetRelateMoneyActivity.getIntent());
        if (!parser.isNull()) parser.into(worksheetRelateMoneyActivity);
    }

    /**
     * Five inputs, including the control list and two field ids with the names mRelateFiledId and
     * mCapitalMoneyFiledId, are passed straight through in this order.
     */
    public static WorksheetRelateMoneyActivityBundler.Builder worksheetRelateMoneyActivity(Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControlArrayList, String mRelateFiledId, String mCapitalMoneyFiledId) {
        return WorksheetRelateMoneyActivityBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mControlArrayList(mControlArrayList)
                .mRelateFiledId(mRelateFiledId)
                .mCapitalMoneyFiledId(mCapitalMoneyFiledId);
    }

    public static Bundle saveState(WorksheetRelateMoneyActivity worksheetRelateMoneyActivity, Bundle outState) {
        return WorksheetRelateMoneyActivityBundler.saveState(worksheetRelateMoneyActivity, outState);
    }

    public static void restoreState(WorksheetRelateMoneyActivity worksheetRelateMoneyActivity, Bundle inState) {
        WorksheetRelateMoneyActivityBundler.restoreState(worksheetRelateMoneyActivity, inState);
    }

    /**
     * The service overload takes the Intent as a parameter because a service has no getIntent();
     * the caller must pass the Intent it was started or bound with, or the fields stay unset.
     */
    public static void inject(GridCustomBtnRemoteService gridCustomBtnRemoteService, Intent intent) {
        // This reads from the passed Intent, not from any stored state, so calling inject before
        // the Intent arrives leaves the service's fields at their defaults.
        final GridCustomBtnRemoteServiceBundler.Parser parser = GridCustomBtnRemoteServiceBundler.parse(intent);
        // When the Intent has nothing for this service, the parser reports null and the fields are
        // left alone instead of being overwritten.
        if (!parser.isNull()) parser.into(gridCustomBtnRemoteService);
    }

    /**
     * The service builder takes no required inputs; whatever the service needs is set on the
     * Builder and carried in the Intent read back by inject.
     */
    public static GridCustomBtnRemoteServiceBundler.Builder gridCustomBtnRemoteService() {
        return GridCustomBtnRemoteServiceBundler.build();
    }

    /**
     * A service has no onSaveInstanceState, so this pair is there to match every other screen;
     * call it only when the service holds its own Bundle.
     */
    public static Bundle saveState(GridCustomBtnRemoteService gridCustomBtnRemoteService, Bundle outState) {
        return GridCustomBtnRemoteServiceBundler.saveState(gridCustomBtnRemoteService, outState);
    }

    public static void restoreState(GridCustomBtnRemoteService gridCustomBtnRemoteService, Bundle inState) {
        GridCustomBtnRemoteServiceBundler.restoreState(gridCustomBtnRemoteService, inState);
    }

    public static void inject(WorkSheetCheckboxFieldFragment workSheetCheckboxFieldFragment) {
        final WorkSheetCheckboxFieldFragmentBundler.Parser parser = WorkSheetCheckboxFieldFragmentBundler.parse(workSheetCheckboxFieldFragment.getArguments());
        if (!parser.isNull()) parser.into(workSheetCheckboxFieldFragment);
    }

    /**
     * The checkbox and remark field fragments take the same three inputs: a class, an id and the
     * template control.
     */
    public static WorkSheetCheckboxFieldFragmentBundler.Builder workSheetCheckboxFieldFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorkSheetCheckboxFieldFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorkSheetCheckboxFieldFragment workSheetCheckboxFieldFragment, Bundle outState) {
        return WorkSheetCheckboxFieldFragmentBundler.saveState(workSheetCheckboxFieldFragment, outState);
    }

    public static void restoreState(WorkSheetCheckboxFieldFragment workSheetCheckboxFieldFragment, Bundle inState) {
        WorkSheetCheckboxFieldFragmentBundler.restoreState(workSheetCheckboxFieldFragment, inState);
    }

    public static void inject(WorksheetRemarkFiledFragment worksheetRemarkFiledFragment) {
        final WorksheetRemarkFiledFragmentBundler.Parser parser = WorksheetRemarkFiledFragmentBundler.parse(worksheetRemarkFiledFragment.getArguments());
        if (!parser.isNull()) parser.into(worksheetRemarkFiledFragment);
    }

    public static WorksheetRemarkFiledFragmentBundler.Builder worksheetRemarkFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetRemarkFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetRemarkFiledFragment worksheetRemarkFiledFragment, Bundle outState) {
        return WorksheetRemarkFiledFragmentBundler.saveState(worksheetRemarkFiledFragment, outState);
    }

    public static void restoreState(WorksheetRemarkFiledFragment worksheetRemarkFiledFragment, Bundle inState) {
        WorksheetRemarkFiledFragmentBundler.restoreState(worksheetRemarkFiledFragment, inState);
    }

    public static void inject(WorkSheetCalendarMonthViewFragment workSheetCalendarMonthViewFragment) {
        final WorkSheetCalendarMonthViewFragmentBundler.Parser parser = WorkSheetCalendarMonthViewFragmentBundler.parse(workSheetCalendarMonthViewFragment.getArguments());
        if (!parser.isNull()) parser.into(workSheetCalendarMonthViewFragment);
    }

    /**
     * The calendar month view needs the app id, the worksheet and the view; the factory checks
     * none of them for null.
     */
    public static WorkSheetCalendarMonthViewFragmentBundler.Builder workSheetCalendarMonthViewFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView) {
        return WorkSheetCalendarMonthViewFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(WorkSheetCalendarMonthViewFragment workSheetCalendarMonthViewFragment, Bundle outState) {
        return WorkSheetCalendarMonthViewFragmentBundler.saveState(workSheetCalendarMonthViewFragment, outState);
    }

    public static void restoreState(WorkSheetCalendarMonthViewFragment workSheetCalendarMonthViewFragment, Bundle inState) {
        WorkSheetCalendarMonthViewFragmentBundler.restoreState(workSheetCalendarMonthViewFragment, inState);
    }

    public static void inject(ProjectFileFragment projectFileFragment) {
        final ProjectFileFragmentBundler.Parser parser = ProjectFileFragmentBundler.parse(projectFileFragment.getArguments());
        if (!parser.isNull()) parser.into(projectFileFragment);
    }

    /**
     * The project file fragment is keyed only by folder id.
     */
    public static ProjectFileFragmentBundler.Builder projectFileFragment(String mFolderId) {
        return ProjectFileFragmentBundler.build()
                .mFolderId(mFolderId);
    }

    public static Bundle saveState(ProjectFileFragment projectFileFragment, Bundle outState) {
        return ProjectFileFragmentBundler.saveState(projectFileFragment, outState);
    }

    public static void restoreState(ProjectFileFragment projectFileFragment, Bundle inState) {
        ProjectFileFragmentBundler.restoreState(projectFileFragment, inState);
    }



    // SelectCalendarViewColorFiledActivity

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity receiver) {
        // Activities are read from the Intent they were started with. Fragments below read
        // getArguments instead, so the two kinds cannot share one inject path.
        Intent intent = receiver.getIntent();
        SelectCalendarViewColorFiledActivityBundler.Parser parser = SelectCalendarViewColorFiledActivityBundler.parse(intent);
        // The parser reports null when there is nothing to read. In that case the receiver's
        // fields keep whatever values they already hold rather than being overwritten.
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * The four Strings are positional and share one type. Passing them in a different order still
     * compiles and silently stores each value under the wrong field, so callers must follow this
     * parameter order exactly.
     */
    public static SelectCalendarViewColorFiledActivityBundler.Builder selectCalendarViewColorFiledActivity(
            String mEventBusId,
            String mSelectColorId,
            String mWorkSheetId,
            String mProjectId) {
        return SelectCalendarViewColorFiledActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mSelectColorId(mSelectColorId)
                .mWorkSheetId(mWorkSheetId)
                .mProjectId(mProjectId);
    }

    /**
     * Writes the receiver's bundled fields into the given Bundle and returns the result. Pair it
     * with restoreState on the same Bundle so the values survive activity recreation.
     */
    public static Bundle saveState(
            SelectCalendarViewColorFiledActivity emitter,
            Bundle bundle) {
        return SelectCalendarViewColorFiledActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            SelectCalendarViewColorFiledActivity receiver,
            Bundle bundle) {
        SelectCalendarViewColorFiledActivityBundler.restoreState(receiver, bundle);
    }

    // WorkSheetLogFragment

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetLogFragment receiver) {
        // Fragment arguments come from getArguments. If the fragment was created without
        // arguments, the parser's isNull check below leaves its fields untouched.
        Bundle bundle = receiver.getArguments();
        WorkSheetLogFragmentBundler.Parser parser = WorkSheetLogFragmentBundler.parse(bundle);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * Both ids are Strings, so the worksheet id and the row id can be swapped without a compile
     * error. Keep the order worksheet id first, then row id.
     */
    public static WorkSheetLogFragmentBundler.Builder workSheetLogFragment(
            String mWorkSheetId,
            String mRowId) {
        return WorkSheetLogFragmentBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mRowId(mRowId);
    }

    public static Bundle saveState(
            WorkSheetLogFragment emitter,
            Bundle bundle) {
        return WorkSheetLogFragmentBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            WorkSheetLogFragment receiver,
            Bundle bundle) {
        WorkSheetLogFragmentBundler.restoreState(receiver, bundle);
    }

    // SelectableFieldFragment

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragment receiver) {
        Bundle bundle = receiver.getArguments();
        SelectableFieldFragmentBundler.Parser parser = SelectableFieldFragmentBundler.parse(bundle);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * This builder starts with no required values. Any options are set by the caller on the
     * returned builder.
     */
    public static SelectableFieldFragmentBundler.Builder selectableFieldFragment() {
        return SelectableFieldFragmentBundler.build();
    }

    public static Bundle saveState(
            SelectableFieldFragment emitter,
            Bundle bundle) {
        return SelectableFieldFragmentBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            SelectableFieldFragment receiver,
            Bundle bundle) {
        SelectableFieldFragmentBundler.restoreState(receiver, bundle);
    }

    // KnowledgeActivity

    public static void inject(
            com.lorbedor.presentation.ui.knowledge.KnowledgeActivity receiver) {
        Intent intent = receiver.getIntent();
        KnowledgeActivityBundler.Parser parser = KnowledgeActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    public static KnowledgeActivityBundler.Builder knowledgeActivity() {
        return KnowledgeActivityBundler.build();
    }

    public static Bundle saveState(
            KnowledgeActivity emitter,
            Bundle bundle) {
        return KnowledgeActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            KnowledgeActivity receiver,
            Bundle bundle) {
        KnowledgeActivityBundler.restoreState(receiver, bundle);
    }

    // TaskLogFragment

    public static void inject(
            com.lorbedor.presentation.ui.task.TaskLogFragment receiver) {
        Bundle bundle = receiver.getArguments();
        TaskLogFragmentBundler.Parser parser = TaskLogFragmentBundler.parse(bundle);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    public static TaskLogFragmentBundler.Builder taskLogFragment(
            String mTaskId) {
        return TaskLogFragmentBundler.build()
                .mTaskId(mTaskId);
    }

    public static Bundle saveState(
            TaskLogFragment emitter,
            Bundle bundle) {
        return TaskLogFragmentBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            TaskLogFragment receiver,
            Bundle bundle) {
        TaskLogFragmentBundler.restoreState(receiver, bundle);
    }

    // ScheduleUnconfirmedFragment

    public static void inject(
            com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment receiver) {
        Bundle bundle = receiver.getArguments();
        ScheduleUnconfirmedFragmentBundler.Parser parser = ScheduleUnconfirmedFragmentBundler.parse(bundle);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    public static ScheduleUnconfirmedFragmentBundler.Builder scheduleUnconfirmedFragment() {
        return ScheduleUnconfirmedFragmentBundler.build();
    }

    public static Bundle saveState(
            ScheduleUnconfirmedFragment emitter,
            Bundle bundle) {
        return ScheduleUnconfirmedFragmentBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            ScheduleUnconfirmedFragment receiver,
            Bundle bundle) {
        ScheduleUnconfirmedFragmentBundler.restoreState(receiver, bundle);
    }

    // WorkSheetRowErrorActivity

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivity receiver) {
        Intent intent = receiver.getIntent();
        WorkSheetRowErrorActivityBundler.Parser parser = WorkSheetRowErrorActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * The result code is stored as a plain int. No range is checked here.
     */
    public static WorkSheetRowErrorActivityBundler.Builder workSheetRowErrorActivity(
            int mResultCode) {
        return WorkSheetRowErrorActivityBundler.build()
                .mResultCode(mResultCode);
    }

    public static Bundle saveState(
            WorkSheetRowErrorActivity emitter,
            Bundle bundle) {
        return WorkSheetRowErrorActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            WorkSheetRowErrorActivity receiver,
            Bundle bundle) {
        WorkSheetRowErrorActivityBundler.restoreState(receiver, bundle);
    }

    // VideoRecordActivity

    public static void inject(
            com.lorbedor.presentation.ui.other.VideoRecordActivity receiver) {
        Intent intent = receiver.getIntent();
        VideoRecordActivityBundler.Parser parser = VideoRecordActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * The Class argument is only carried through to the activity. Nothing here checks it against
     * the id.
     */
    public static VideoRecordActivityBundler.Builder videoRecordActivity(
            String mId,
            Class mClass) {
        return VideoRecordActivityBundler.build()
                .mId(mId)
                .mClass(mClass);
    }

    public static Bundle saveState(
            VideoRecordActivity emitter,
            Bundle bundle) {
        return VideoRecordActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            VideoRecordActivity receiver,
            Bundle bundle) {
        VideoRecordActivityBundler.restoreState(receiver, bundle);
    }

    // WorkSheetAttachmentUploadService

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.service.WorkSheetAttachmentUploadService receiver,
            Intent intent) {
        // When the passed Intent carries no extras, the isNull check leaves the service fields as
        // they were from any earlier start.
        WorkSheetAttachmentUploadServiceBundler.Parser parser = WorkSheetAttachmentUploadServiceBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    public static WorkSheetAttachmentUploadServiceBundler.Builder workSheetAttachmentUploadService() {
        return WorkSheetAttachmentUploadServiceBundler.build();
    }

    public static Bundle saveState(
            WorkSheetAttachmentUploadService emitter,
            Bundle bundle) {
        return WorkSheetAttachmentUploadServiceBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            WorkSheetAttachmentUploadService receiver,
            Bundle bundle) {
        WorkSheetAttachmentUploadServiceBundler.restoreState(receiver, bundle);
    }

    // NotificationClickReceiver

    public static void inject(
            com.lorbedor.presentation.service.NotificationClickReceiver receiver,
            Bundle bundle) {
        NotificationClickReceiverBundler.Parser parser = NotificationClickReceiverBundler.parse(bundle);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * The push entity is placed in the bundle by the builder. Whether it is copied or passed by
     * reference depends on how the builder writes it, so avoid mutating it after building.
     */
    public static NotificationClickReceiverBundler.Builder notificationClickReceiver(
            PushEntity mPushEntity) {
        return NotificationClickReceiverBundler.build()
                .mPushEntity(mPushEntity);
    }

    public static Bundle saveState(
            NotificationClickReceiver emitter,
            Bundle bundle) {
        return NotificationClickReceiverBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            NotificationClickReceiver receiver,
            Bundle bundle) {
        NotificationClickReceiverBundler.restoreState(receiver, bundle);
    }

    // StarTaskListActivity

    public static void inject(
            com.lorbedor.presentation.ui.task.StarTaskListActivity receiver) {
        Intent intent = receiver.getIntent();
        StarTaskListActivityBundler.Parser parser = StarTaskListActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    public static StarTaskListActivityBundler.Builder starTaskListActivity() {
        return StarTaskListActivityBundler.build();
    }

    public static Bundle saveState(
            StarTaskListActivity emitter,
            Bundle bundle) {
        return StarTaskListActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            StarTaskListActivity receiver,
            Bundle bundle) {
        StarTaskListActivityBundler.restoreState(receiver, bundle);
    }

    // TaskStructureActivity

    public static void inject(
            com.lorbedor.presentation.ui.task.TaskStructureActivity receiver) {
        Intent intent = receiver.getIntent();
        TaskStructureActivityBundler.Parser parser = TaskStructureActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * The Task object travels inside the Intent. Changes the activity makes to its copy are not
     * seen by the caller's instance once the Intent has been parceled.
     */
    public static TaskStructureActivityBundler.Builder taskStructureActivity(
            Task mTask) {
        return TaskStructureActivityBundler.build()
                .mTask(mTask);
    }

    public static Bundle saveState(
            TaskStructureActivity emitter,
            Bundle bundle) {
        return TaskStructureActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            TaskStructureActivity receiver,
            Bundle bundle) {
        TaskStructureActivityBundler.restoreState(receiver, bundle);
    }

    // WorkSheetDraftActivity

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.WorkSheetDraftActivity receiver) {
        Intent intent = receiver.getIntent();
        WorkSheetDraftActivityBundler.Parser parser = WorkSheetDraftActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * Six positional arguments mixing Strings and Classes. mId and worksheetViewid are both
     * Strings, and mClass and mFromClass are both Classes, so swapping either pair compiles but
     * breaks the target screen. Keep this order.
     */
    public static WorkSheetDraftActivityBundler.Builder workSheetDraftActivity(
            String mAppId,
            String mWorksheetId,
            Class mClass,
            String mId,
            Class mFromClass,
            String worksheetViewid) {
        return WorkSheetDraftActivityBundler.build()
                .mAppId(mAppId)
                .mWorksheetId(mWorksheetId)
                .mClass(mClass)
                .mId(mId)
                .mFromClass(mFromClass)
                .worksheetViewid(worksheetViewid);
    }

    public static Bundle saveState(
            WorkSheetDraftActivity emitter,
            Bundle bundle) {
        return WorkSheetDraftActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            WorkSheetDraftActivity receiver,
            Bundle bundle) {
        WorkSheetDraftActivityBundler.restoreState(receiver, bundle);
    }

    // Camera2PicListPreviewActivity

    public static void inject(
            com.lorbedor.presentation.ui.camera2.Camera2PicListPreviewActivity receiver) {
        Intent intent = receiver.getIntent();
        Camera2PicListPreviewActivityBundler.Parser parser = Camera2PicListPreviewActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * Nine positional arguments. mIndex, mCallBackMode and mCurrentUiMode are all ints, and
     * mEventBusId and mWorkSheetId are both Strings, so a swap within either group is not caught
     * by the compiler. mIndex is presumably a position in mDataList, but this method does not
     * check it against the list size. An empty or null list is passed through unchanged.
     */
    public static Camera2PicListPreviewActivityBundler.Builder camera2PicListPreviewActivity(
            ArrayList<String> mDataList,
            int mIndex,
            int mCallBackMode,
            Class mClass,
            String mEventBusId,
            int mCurrentUiMode,
            boolean mNewFirst,
            String mWorkSheetId,
            WorksheetTemplateControl mControl) {
        return Camera2PicListPreviewActivityBundler.build()
                .mDataList(mDataList)
                .mIndex(mIndex)
                .mCallBackMode(mCallBackMode)
                .mClass(mClass)
                .mEventBusId(mEventBusId)
                .mCurrentUiMode(mCurrentUiMode)
                .mNewFirst(mNewFirst)
                .mWorkSheetId(mWorkSheetId)
                .mControl(mControl);
    }

    public static Bundle saveState(
            Camera2PicListPreviewActivity emitter,
            Bundle bundle) {
        return Camera2PicListPreviewActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            Camera2PicListPreviewActivity receiver,
            Bundle bundle) {
        Camera2PicListPreviewActivityBundler.restoreState(receiver, bundle);
    }

    // KcSelectPicActivity

    public static void inject(
            com.lorbedor.presentation.ui.knowledge.KcSelectPicActivity receiver) {
        Intent intent = receiver.getIntent();
        KcSelectPicActivityBundler.Parser parser = KcSelectPicActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * Origin class and origin id, in that order. Both are only forwarded by this method.
     */
    public static KcSelectPicActivityBundler.Builder kcSelectPicActivity(
            Class fromClass,
            String fromId) {
        return KcSelectPicActivityBundler.build()
                .fromClass(fromClass)
                .fromId(fromId);
    }

    public static Bundle saveState(
            KcSelectPicActivity emitter,
            Bundle bundle) {
        return KcSelectPicActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            KcSelectPicActivity receiver,
            Bundle bundle) {
        KcSelectPicActivityBundler.restoreState(receiver, bundle);
    }

    // ScheduleActivity

    public static void inject(
            com.lorbedor.presentation.ui.schedule.ScheduleActivity receiver) {
        Intent intent = receiver.getIntent();
        ScheduleActivityBundler.Parser parser = ScheduleActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    public static ScheduleActivityBundler.Builder scheduleActivity() {
        return ScheduleActivityBundler.build();
    }

    public static Bundle saveState(
            ScheduleActivity emitter,
            Bundle bundle) {
        return ScheduleActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            ScheduleActivity receiver,
            Bundle bundle) {
        ScheduleActivityBundler.restoreState(receiver, bundle);
    }

    // WorkSheetRecordHistroyListFragment

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistroyListFragment receiver) {
        Bundle bundle = receiver.getArguments();
        WorkSheetRecordHistroyListFragmentBundler.Parser parser = WorkSheetRecordHistroyListFragmentBundler.parse(bundle);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * Class before id here, which is the reverse of the id-then-class order used by
     * videoRecordActivity. Check the order at each call site.
     */
    public static WorkSheetRecordHistroyListFragmentBundler.Builder workSheetRecordHistroyListFragment(
            Class mClass,
            String mId) {
        return WorkSheetRecordHistroyListFragmentBundler.build()
                .mClass(mClass)
                .mId(mId);
    }

    public static Bundle saveState(
            WorkSheetRecordHistroyListFragment emitter,
            Bundle bundle) {
        return WorkSheetRecordHistroyListFragmentBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            WorkSheetRecordHistroyListFragment receiver,
            Bundle bundle) {
        WorkSheetRecordHistroyListFragmentBundler.restoreState(receiver, bundle);
    }

    // SelectFolderActivity

    public static void inject(
            com.lorbedor.presentation.ui.knowledge.SelectFolderActivity receiver) {
        Intent intent = receiver.getIntent();
        SelectFolderActivityBundler.Parser parser = SelectFolderActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    public static SelectFolderActivityBundler.Builder selectFolderActivity() {
        return SelectFolderActivityBundler.build();
    }

    public static Bundle saveState(
            SelectFolderActivity emitter,
            Bundle bundle) {
        return SelectFolderActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            SelectFolderActivity receiver,
            Bundle bundle) {
        SelectFolderActivityBundler.restoreState(receiver, bundle);
    }

    // SelectCardCoverActivity

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.SelectCardCoverActivity receiver) {
        Intent intent = receiver.getIntent();
        SelectCardCoverActivityBundler.Parser parser = SelectCardCoverActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * The hidden control id list is forwarded as given. A null list and an empty list are both
     * passed through without substitution.
     */
    public static SelectCardCoverActivityBundler.Builder selectCardCoverActivity(
            String mEventBusId,
            WorkSheetView mWorkSheetView,
            ArrayList<String> mHideControlIds) {
        return SelectCardCoverActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mWorkSheetView(mWorkSheetView)
                .mHideControlIds(mHideControlIds);
    }

    public static Bundle saveState(
            SelectCardCoverActivity emitter,
            Bundle bundle) {
        return SelectCardCoverActivityBundler.saveState(emitter, bundle);
    }

    public static void restoreState(
            SelectCardCoverActivity receiver,
            Bundle bundle) {
        SelectCardCoverActivityBundler.restoreState(receiver, bundle);
    }

    // NewSelectCoverModeActivity

    public static void inject(
            com.lorbedor.presentation.ui.worksheet.viewsetting.NewSelectCoverModeActivity receiver) {
        Intent intent = receiver.getIntent();
        NewSelectCoverModeActivityBundler.Parser parser = NewSelectCoverModeActivityBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(receiver);
        }
    }

    /**
     * mConverType is an int forwarded without validation. Its meaning is defined by the target
     * activity.
     */
    public static NewSelectCoverModeActivityBundler.Builder newSelectCoverModeActivity(
            String mEventBusId,
            int mConverType,
            WorkSheetView mWorkSheetView) {
        return NewSelectCoverModeActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mConverType(mConverType)
                .mWorkSheetView(mWorkSheetView);
    }



    /**
     * Returns whatever the delegate returns, rather than the Bundle passed in. Callers should use
     * the returned value.
     */
    public static Bundle saveState(NewSelectCoverModeActivity target, Bundle state) {
        return NewSelectCoverModeActivityBundler.saveState(target, state);
    }

    /**
     * Restores fields from a Bundle that an earlier saveState call for the same target type
     * produced. A Bundle from a different screen's saveState carries that screen's fields, not
     * this one's.
     */
    public static void restoreState(NewSelectCoverModeActivity target, Bundle state) {
        NewSelectCoverModeActivityBundler.restoreState(target, state);
    }

    public static void inject(WidgetSelectAppFragment target) {
        // Fragments read their values from getArguments(), while activities read them from
        // getIntent(). A new fragment overload must use getArguments(), or it will parse the wrong
        // source.
        WidgetSelectAppFragmentBundler.Parser parser = WidgetSelectAppFragmentBundler.parse(target.getArguments());
        // Skipping into() when the parser reports null leaves every field at its declared default.
        // A fragment created without arguments still gets through inject without an exception.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The arguments are set on the builder in the order given. Both values are plain ints, so
     * swapping mWidgetType and mSelectType compiles without error but injects each value into the
     * other field.
     */
    public static WidgetSelectAppFragmentBundler.Builder widgetSelectAppFragment(int mWidgetType, int mSelectType) {
        return WidgetSelectAppFragmentBundler.build()
            .mWidgetType(mWidgetType)
            .mSelectType(mSelectType);
    }

    public static Bundle saveState(WidgetSelectAppFragment target, Bundle state) {
        return WidgetSelectAppFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WidgetSelectAppFragment target, Bundle state) {
        WidgetSelectAppFragmentBundler.restoreState(target, state);
    }

    public static void inject(InviteContactsActivity target) {
        // Activities parse the launching Intent, so injection sees only the extras that the
        // caller's builder put there. It should run after the Intent is available, which in
        // practice means onCreate or later.
        InviteContactsActivityBundler.Parser parser = InviteContactsActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The arguments go straight into the builder, and no null or range check happens here. Any
     * validation of sourceId is left to the Bundler or the screen.
     */
    public static InviteContactsActivityBundler.Builder inviteContactsActivity(int inviteType, String sourceId) {
        return InviteContactsActivityBundler.build()
            .inviteType(inviteType)
            .sourceId(sourceId);
    }

    public static Bundle saveState(InviteContactsActivity target, Bundle state) {
        return InviteContactsActivityBundler.saveState(target, state);
    }

    public static void restoreState(InviteContactsActivity target, Bundle state) {
        InviteContactsActivityBundler.restoreState(target, state);
    }

    public static void inject(TaskFileFragment target) {
        TaskFileFragmentBundler.Parser parser = TaskFileFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both ids are Strings, so passing mTaskName in the mTaskId position is not caught at compile
     * time.
     */
    public static TaskFileFragmentBundler.Builder taskFileFragment(String mTaskId, String mTaskName) {
        return TaskFileFragmentBundler.build()
            .mTaskId(mTaskId)
            .mTaskName(mTaskName);
    }

    public static Bundle saveState(TaskFileFragment target, Bundle state) {
        return TaskFileFragmentBundler.saveState(target, state);
    }

    public static void restoreState(TaskFileFragment target, Bundle state) {
        TaskFileFragmentBundler.restoreState(target, state);
    }

    public static void inject(NewTableSelectCardCoverActivity target) {
        NewTableSelectCardCoverActivityBundler.Parser parser = NewTableSelectCardCoverActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The list is handed to the builder without a copy in this method. Changing it afterwards may
     * or may not show up in the built extras, depending on the Bundler.
     */
    public static NewTableSelectCardCoverActivityBundler.Builder newTableSelectCardCoverActivity(String mEventBusId, WorkSheetView mWorkSheetView, ArrayList<String> mHideControlIds) {
        return NewTableSelectCardCoverActivityBundler.build()
            .mEventBusId(mEventBusId)
            .mWorkSheetView(mWorkSheetView)
            .mHideControlIds(mHideControlIds);
    }

    public static Bundle saveState(NewTableSelectCardCoverActivity target, Bundle state) {
        return NewTableSelectCardCoverActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewTableSelectCardCoverActivity target, Bundle state) {
        NewTableSelectCardCoverActivityBundler.restoreState(target, state);
    }

    public static void inject(ScheduleMemberActivity target) {
        ScheduleMemberActivityBundler.Parser parser = ScheduleMemberActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The view model is passed as one object rather than as separate fields, so it has to be
     * storable by the Bundler's Bundle writer.
     */
    public static ScheduleMemberActivityBundler.Builder scheduleMemberActivity(ScheduleDetailVM mScheduleDetailVM) {
        return ScheduleMemberActivityBundler.build()
            .mScheduleDetailVM(mScheduleDetailVM);
    }

    public static Bundle saveState(ScheduleMemberActivity target, Bundle state) {
        return ScheduleMemberActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleMemberActivity target, Bundle state) {
        ScheduleMemberActivityBundler.restoreState(target, state);
    }

    public static void inject(WorksheetShareActivity target) {
        WorksheetShareActivityBundler.Parser parser = WorksheetShareActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Seven parameters, three of them adjacent Strings after mId (mAppId, mViewId, mSelectionId).
     * Callers must keep this positional order, because the compiler cannot catch a swap among
     * same-typed arguments.
     */
    public static WorksheetShareActivityBundler.Builder worksheetShareActivity(Class mClass, String mId, String mWorksheetId, boolean mShareStatus, String mAppId, String mViewId, String mSelectionId) {
        return WorksheetShareActivityBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mWorksheetId(mWorksheetId)
            .mShareStatus(mShareStatus)
            .mAppId(mAppId)
            .mViewId(mViewId)
            .mSelectionId(mSelectionId);
    }

    public static Bundle saveState(WorksheetShareActivity target, Bundle state) {
        return WorksheetShareActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetShareActivity target, Bundle state) {
        WorksheetShareActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetGunterViewFullActivity target) {
        WorkSheetGunterViewFullActivityBundler.Parser parser = WorkSheetGunterViewFullActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mControlPermissions is the only non-String parameter; the three ids before it share a type
     * and must stay in this order.
     */
    public static WorkSheetGunterViewFullActivityBundler.Builder workSheetGunterViewFullActivity(String mAppId, String mWorkSheetId, String mViewId, ArrayList<WorkSheetControlPermission> mControlPermissions) {
        return WorkSheetGunterViewFullActivityBundler.build()
            .mAppId(mAppId)
            .mWorkSheetId(mWorkSheetId)
            .mViewId(mViewId)
            .mControlPermissions(mControlPermissions);
    }

    public static Bundle saveState(WorkSheetGunterViewFullActivity target, Bundle state) {
        return WorkSheetGunterViewFullActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetGunterViewFullActivity target, Bundle state) {
        WorkSheetGunterViewFullActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectFileActivity target) {
        SelectFileActivityBundler.Parser parser = SelectFileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * limit is forwarded unchanged. Zero or negative values are not rejected here.
     */
    public static SelectFileActivityBundler.Builder selectFileActivity(int limit) {
        return SelectFileActivityBundler.build()
            .limit(limit);
    }

    public static Bundle saveState(SelectFileActivity target, Bundle state) {
        return SelectFileActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectFileActivity target, Bundle state) {
        SelectFileActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetRowBatchOperationValueActivity target) {
        WorkSheetRowBatchOperationValueActivityBundler.Parser parser = WorkSheetRowBatchOperationValueActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Eight parameters with several Strings and ArrayLists interleaved. For example,
     * mHideControlIds and mRowIds are both ArrayList<String>, so exchanging them compiles but
     * injects each list into the other field.
     */
    public static WorkSheetRowBatchOperationValueActivityBundler.Builder workSheetRowBatchOperationValueActivity(String mWorkSheetId, String mViewId, ArrayList<String> mHideControlIds, String mAppId, WorksheetTemplateEntity mTemplateEntity, ArrayList<WorkSheetControlPermission> mControlPermissions, String mProjectId, ArrayList<String> mRowIds) {
        return WorkSheetRowBatchOperationValueActivityBundler.build()
            .mWorkSheetId(mWorkSheetId)
            .mViewId(mViewId)
            .mHideControlIds(mHideControlIds)
            .mAppId(mAppId)
            .mTemplateEntity(mTemplateEntity)
            .mControlPermissions(mControlPermissions)
            .mProjectId(mProjectId)
            .mRowIds(mRowIds);
    }

    public static Bundle saveState(WorkSheetRowBatchOperationValueActivity target, Bundle state) {
        return WorkSheetRowBatchOperationValueActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetRowBatchOperationValueActivity target, Bundle state) {
        WorkSheetRowBatchOperationValueActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetRelevanceRowSearchActivity target) {
        WorkSheetRelevanceRowSearchActivityBundler.Parser parser = WorkSheetRelevanceRowSearchActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mClass is a raw Class, and mHasPermission is the only boolean, placed last. The five Strings
     * before mClass must keep their order.
     */
    public static WorkSheetRelevanceRowSearchActivityBundler.Builder workSheetRelevanceRowSearchActivity(WorksheetTemplateControl mControl, String mAppId, String mWorkSheetId, String mViewId, String mRowId, String mProjectId, Class mClass, String mId, boolean mHasPermission) {
        return WorkSheetRelevanceRowSearchActivityBundler.build()
            .mControl(mControl)
            .mAppId(mAppId)
            .mWorkSheetId(mWorkSheetId)
            .mViewId(mViewId)
            .mRowId(mRowId)
            .mProjectId(mProjectId)
            .mClass(mClass)
            .mId(mId)
            .mHasPermission(mHasPermission);
    }

    public static Bundle saveState(WorkSheetRelevanceRowSearchActivity target, Bundle state) {
        return WorkSheetRelevanceRowSearchActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetRelevanceRowSearchActivity target, Bundle state) {
        WorkSheetRelevanceRowSearchActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkflowProgressV2Fragment target) {
        WorkflowProgressV2FragmentBundler.Parser parser = WorkflowProgressV2FragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Three booleans in a row (needLoadFromNet, mIsAppAdmin, mIsFromRow) are easy to transpose at
     * a call site. The parameter order here fixes the meaning of each position.
     */
    public static WorkflowProgressV2FragmentBundler.Builder workflowProgressV2Fragment(ArrayList<WorkflowBean> mWorkflowBeans, NewWorkflowDetailInfoEntity mEntity, boolean needLoadFromNet, boolean mIsAppAdmin, boolean mIsFromRow) {
        return WorkflowProgressV2FragmentBundler.build()
            .mWorkflowBeans(mWorkflowBeans)
            .mEntity(mEntity)
            .needLoadFromNet(needLoadFromNet)
            .mIsAppAdmin(mIsAppAdmin)
            .mIsFromRow(mIsFromRow);
    }

    public static Bundle saveState(WorkflowProgressV2Fragment target, Bundle state) {
        return WorkflowProgressV2FragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkflowProgressV2Fragment target, Bundle state) {
        WorkflowProgressV2FragmentBundler.restoreState(target, state);
    }

    public static void inject(TaskMemberActivity target) {
        TaskMemberActivityBundler.Parser parser = TaskMemberActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mFromClass is a raw Class, so any class literal is accepted at compile time.
     */
    public static TaskMemberActivityBundler.Builder taskMemberActivity(Class mFromClass, Task mTask, int mType) {
        return TaskMemberActivityBundler.build()
            .mFromClass(mFromClass)
            .mTask(mTask)
            .mType(mType);
    }

    public static Bundle saveState(TaskMemberActivity target, Bundle state) {
        return TaskMemberActivityBundler.saveState(target, state);
    }

    public static void restoreState(TaskMemberActivity target, Bundle state) {
        TaskMemberActivityBundler.restoreState(target, state);
    }

    public static void inject(EditShareFolderActivity target) {
        EditShareFolderActivityBundler.Parser parser = EditShareFolderActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Only folderId is passed. A null folderId is forwarded as is.
     */
    public static EditShareFolderActivityBundler.Builder editShareFolderActivity(String folderId) {
        return EditShareFolderActivityBundler.build()
            .folderId(folderId);
    }

    public static Bundle saveState(EditShareFolderActivity target, Bundle state) {
        return EditShareFolderActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditShareFolderActivity target, Bundle state) {
        EditShareFolderActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectDepartmentActivity target) {
        SelectDepartmentActivityBundler.Parser parser = SelectDepartmentActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mProjectId is forwarded without a check. Whether null is tolerated depends on
     * SelectDepartmentActivity.
     */
    public static SelectDepartmentActivityBundler.Builder selectDepartmentActivity(String mProjectId) {
        return SelectDepartmentActivityBundler.build()
            .mProjectId(mProjectId);
    }

    public static Bundle saveState(SelectDepartmentActivity target, Bundle state) {
        return SelectDepartmentActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectDepartmentActivity target, Bundle state) {
        SelectDepartmentActivityBundler.restoreState(target, state);
    }

    public static void inject(SendWifiActivity target) {
        SendWifiActivityBundler.Parser parser = SendWifiActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * uniqueId is forwarded unchanged.
     */
    public static SendWifiActivityBundler.Builder sendWifiActivity(String uniqueId) {
        return SendWifiActivityBundler.build()
            .uniqueId(uniqueId);
    }

    public static Bundle saveState(SendWifiActivity target, Bundle state) {
        return SendWifiActivityBundler.saveState(target, state);
    }

    public static void restoreState(SendWifiActivity target, Bundle state) {
        SendWifiActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkflowProgressV2FragmentContainer target) {
        WorkflowProgressV2FragmentContainerBundler.Parser parser = WorkflowProgressV2FragmentContainerBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Takes the same values as workflowProgressV2Fragment, in the same order, with mClass and mId
     * in front. Keeping the shared parameters aligned lets the container pass its values through
     * to the inner fragment one to one.
     */
    public static WorkflowProgressV2FragmentContainerBundler.Builder workflowProgressV2FragmentContainer(Class mClass, String mId, ArrayList<WorkflowBean> mWorkflowBeans, NewWorkflowDetailInfoEntity mEntity, boolean needLoadFromNet, boolean mIsAppAdmin, boolean mIsFromRow) {
        return WorkflowProgressV2FragmentContainerBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mWorkflowBeans(mWorkflowBeans)
            .mEntity(mEntity)
            .needLoadFromNet(needLoadFromNet)
            .mIsAppAdmin(mIsAppAdmin)
            .mIsFromRow(mIsFromRow);
    }

    public static Bundle saveState(WorkflowProgressV2FragmentContainer target, Bundle state) {
        return WorkflowProgressV2FragmentContainerBundler.saveState(target, state);
    }

    public static void restoreState(WorkflowProgressV2FragmentContainer target, Bundle state) {
        WorkflowProgressV2FragmentContainerBundler.restoreState(target, state);
    }

    /**
     * Same pattern as the other activities: values come from the Intent, and a null parser leaves
     * the fields untouched.
     */
    public static void inject(WorkSheetAdminsActivity target) {
        WorkSheetAdminsActivityBundler.Parser parser = WorkSheetAdminsActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }


    
    /**
     * WorkSheetAdminsActivity has a builder and state helpers here but no inject method, so its
     * launch values are not parsed back through this class. The argument order must match the
     * parameter list when calling, because several arguments share the types ArrayList<Contact>
     * and SummaryRole and the compiler cannot catch a swap.
     */
    public static WorkSheetAdminsActivityBundler.Builder workSheetAdminsActivity(ArrayList<Contact> mDataList, ArrayList<Contact> mAdminsFromApk, String mWorkSheetId, SummaryRole mRole, int mPermissionType, SummaryRole mMemberRole, SummaryRole mNoticeRole, ArrayList<Contact> mAllMembers, Contact mCharger) {
        return WorkSheetAdminsActivityBundler.build().mDataList(mDataList).mAdminsFromApk(mAdminsFromApk).mWorkSheetId(mWorkSheetId).mRole(mRole).mPermissionType(mPermissionType).mMemberRole(mMemberRole).mNoticeRole(mNoticeRole).mAllMembers(mAllMembers).mCharger(mCharger);
    }
    
    
    /**
     * This returns the bundle produced by the generated helper. Callers should use the returned
     * value rather than assume the one passed in was filled.
     */
    public static Bundle saveState(WorkSheetAdminsActivity workSheetAdminsActivity, Bundle state) {
        return WorkSheetAdminsActivityBundler.saveState(workSheetAdminsActivity, state);
    }
    
    /**
     * Restoring from a null state, as on a first launch, is left to the generated helper to
     * handle. This method adds no check of its own.
     */
    public static void restoreState(WorkSheetAdminsActivity workSheetAdminsActivity, Bundle state) {
        WorkSheetAdminsActivityBundler.restoreState(workSheetAdminsActivity, state);
    }
    public static void inject(AddressDetailinfoActivity target) {
        AddressDetailinfoActivityBundler.Parser parser = AddressDetailinfoActivityBundler.parse(target.getIntent());
        // If the intent carries no bundler extras, nothing is written and the activity keeps its
        // field defaults. Code that runs after inject must therefore tolerate unset fields, for
        // example when the activity is launched without going through the builder.
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * Latitude and longitude are doubles with no range check here. The values written are the ones
     * the caller supplies.
     */
    public static AddressDetailinfoActivityBundler.Builder addressDetailinfoActivity(double mLat, double mLng, String mTitle, String mAddress) {
        return AddressDetailinfoActivityBundler.build().mLat(mLat).mLng(mLng).mTitle(mTitle).mAddress(mAddress);
    }
    
    
    public static Bundle saveState(AddressDetailinfoActivity addressDetailinfoActivity, Bundle state) {
        return AddressDetailinfoActivityBundler.saveState(addressDetailinfoActivity, state);
    }
    
    public static void restoreState(AddressDetailinfoActivity addressDetailinfoActivity, Bundle state) {
        AddressDetailinfoActivityBundler.restoreState(addressDetailinfoActivity, state);
    }
    public static void inject(WorkSheetCommentFileActivity target) {
        WorkSheetCommentFileActivityBundler.Parser parser = WorkSheetCommentFileActivityBundler.parse(target.getIntent());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * The parameter fromClas is stored under mClass, not under a key named after the parameter.
     * Four booleans sit in a row in this signature, so swapping two of them compiles without error
     * but changes what the opened screen shows.
     */
    public static WorkSheetCommentFileActivityBundler.Builder workSheetCommentFileActivity(String mWorkSheetId, String mRowId, String mTitle, Class fromClas, String mCommentSourceName, boolean mHideComment, String mRowName, String mExtendId, boolean mCommentOpen, boolean mLogOpen, boolean mIsNeedCheckEmptyShpw) {
        return WorkSheetCommentFileActivityBundler.build().mWorkSheetId(mWorkSheetId).mRowId(mRowId).mTitle(mTitle).mClass(fromClas).mCommentSourceName(mCommentSourceName).mHideComment(mHideComment).mRowName(mRowName).mExtendId(mExtendId).mCommentOpen(mCommentOpen).mLogOpen(mLogOpen).mIsNeedCheckEmptyShpw(mIsNeedCheckEmptyShpw);
    }
    
    
    public static Bundle saveState(WorkSheetCommentFileActivity workSheetCommentFileActivity, Bundle state) {
        return WorkSheetCommentFileActivityBundler.saveState(workSheetCommentFileActivity, state);
    }
    
    public static void restoreState(WorkSheetCommentFileActivity workSheetCommentFileActivity, Bundle state) {
        WorkSheetCommentFileActivityBundler.restoreState(workSheetCommentFileActivity, state);
    }
    public static void inject(WorksheetSelectMemberFiledFragment target) {
        WorksheetSelectMemberFiledFragmentBundler.Parser parser = WorksheetSelectMemberFiledFragmentBundler.parse(target.getArguments());
        // Fragments read from getArguments(), not an intent. A fragment created without the
        // builder has no arguments, so this returns early and none of its fields are assigned.
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * The id argument is written as mId, so readers of the fragment's arguments must look for that
     * name.
     */
    public static WorksheetSelectMemberFiledFragmentBundler.Builder worksheetSelectMemberFiledFragment(Class mClass, String id, WorksheetTemplateControl mTemplateControl) {
        return WorksheetSelectMemberFiledFragmentBundler.build().mClass(mClass).mId(id).mTemplateControl(mTemplateControl);
    }
    
    
    public static Bundle saveState(WorksheetSelectMemberFiledFragment worksheetSelectMemberFiledFragment, Bundle state) {
        return WorksheetSelectMemberFiledFragmentBundler.saveState(worksheetSelectMemberFiledFragment, state);
    }
    
    public static void restoreState(WorksheetSelectMemberFiledFragment worksheetSelectMemberFiledFragment, Bundle state) {
        WorksheetSelectMemberFiledFragmentBundler.restoreState(worksheetSelectMemberFiledFragment, state);
    }
    public static void inject(PasswordVerifyFragment target) {
        PasswordVerifyFragmentBundler.Parser parser = PasswordVerifyFragmentBundler.parse(target.getArguments());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * A single flag is the only launch value for this fragment.
     */
    public static PasswordVerifyFragmentBundler.Builder passwordVerifyFragment(boolean isForPassword) {
        return PasswordVerifyFragmentBundler.build().isForPassword(isForPassword);
    }
    
    
    public static Bundle saveState(PasswordVerifyFragment passwordVerifyFragment, Bundle state) {
        return PasswordVerifyFragmentBundler.saveState(passwordVerifyFragment, state);
    }
    
    public static void restoreState(PasswordVerifyFragment passwordVerifyFragment, Bundle state) {
        PasswordVerifyFragmentBundler.restoreState(passwordVerifyFragment, state);
    }
    public static void inject(SelectProjectRoleActivity target) {
        SelectProjectRoleActivityBundler.Parser parser = SelectProjectRoleActivityBundler.parse(target.getIntent());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * fromClas is written as mClass and eventBusId as mEventBusId. The selected-roles list is
     * handed to the builder as is, and null is passed through unchanged.
     */
    public static SelectProjectRoleActivityBundler.Builder selectProjectRoleActivity(String mCompanyId, boolean isMulitipleSelect, Class fromClas, String eventBusId, ArrayList<ProjectRole> mSelectRolesList) {
        return SelectProjectRoleActivityBundler.build().mCompanyId(mCompanyId).isMulitipleSelect(isMulitipleSelect).mClass(fromClas).mEventBusId(eventBusId).mSelectRolesList(mSelectRolesList);
    }
    
    
    public static Bundle saveState(SelectProjectRoleActivity selectProjectRoleActivity, Bundle state) {
        return SelectProjectRoleActivityBundler.saveState(selectProjectRoleActivity, state);
    }
    
    public static void restoreState(SelectProjectRoleActivity selectProjectRoleActivity, Bundle state) {
        SelectProjectRoleActivityBundler.restoreState(selectProjectRoleActivity, state);
    }
    public static void inject(SelectFilterAreaDialogFragment target) {
        SelectFilterAreaDialogFragmentBundler.Parser parser = SelectFilterAreaDialogFragmentBundler.parse(target.getArguments());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * This has the same signature and setter chain as selectAreaDialogFragment, but it targets a
     * different fragment class. Choose the factory by the dialog you intend to show, not by its
     * arguments.
     */
    public static SelectFilterAreaDialogFragmentBundler.Builder selectFilterAreaDialogFragment(int mSelectType, String mRowId, Class mClass) {
        return SelectFilterAreaDialogFragmentBundler.build().mSelectType(mSelectType).mRowId(mRowId).mClass(mClass);
    }
    
    
    public static Bundle saveState(SelectFilterAreaDialogFragment selectFilterAreaDialogFragment, Bundle state) {
        return SelectFilterAreaDialogFragmentBundler.saveState(selectFilterAreaDialogFragment, state);
    }
    
    public static void restoreState(SelectFilterAreaDialogFragment selectFilterAreaDialogFragment, Bundle state) {
        SelectFilterAreaDialogFragmentBundler.restoreState(selectFilterAreaDialogFragment, state);
    }
    public static void inject(ImagePreviewWithOriginSelectionActivity target) {
        ImagePreviewWithOriginSelectionActivityBundler.Parser parser = ImagePreviewWithOriginSelectionActivityBundler.parse(target.getIntent());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * Renamed arguments: images goes to mImages, index to mIndex, fromClazz to mClass and id to
     * mId. The index and maxSelectCount are passed through as given, with no range check against
     * the size of images here.
     */
    public static ImagePreviewWithOriginSelectionActivityBundler.Builder imagePreviewWithOriginSelectionActivity(ArrayList<PreviewImage> images, int index, Class fromClazz, String id, int maxSelectCount, boolean isSelectOriginPic) {
        return ImagePreviewWithOriginSelectionActivityBundler.build().mImages(images).mIndex(index).mClass(fromClazz).mId(id).mMaxSelectCount(maxSelectCount).mIsSelectOriginPic(isSelectOriginPic);
    }
    
    
    public static Bundle saveState(ImagePreviewWithOriginSelectionActivity imagePreviewWithOriginSelectionActivity, Bundle state) {
        return ImagePreviewWithOriginSelectionActivityBundler.saveState(imagePreviewWithOriginSelectionActivity, state);
    }
    
    public static void restoreState(ImagePreviewWithOriginSelectionActivity imagePreviewWithOriginSelectionActivity, Bundle state) {
        ImagePreviewWithOriginSelectionActivityBundler.restoreState(imagePreviewWithOriginSelectionActivity, state);
    }
    public static void inject(LoginActivity target) {
        LoginActivityBundler.Parser parser = LoginActivityBundler.parse(target.getIntent());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * There are no launch parameters, so the builder starts empty. inject for this activity then
     * usually finds no extras and returns early.
     */
    public static LoginActivityBundler.Builder loginActivity() {
        return LoginActivityBundler.build();
    }
    
    
    public static Bundle saveState(LoginActivity loginActivity, Bundle state) {
        return LoginActivityBundler.saveState(loginActivity, state);
    }
    
    public static void restoreState(LoginActivity loginActivity, Bundle state) {
        LoginActivityBundler.restoreState(loginActivity, state);
    }
    public static void inject(SelectWorkSheetOptionDialogFragment target) {
        SelectWorkSheetOptionDialogFragmentBundler.Parser parser = SelectWorkSheetOptionDialogFragmentBundler.parse(target.getArguments());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * Three String identifiers follow the control in the order app, worksheet, project. They are
     * easy to transpose because the types are identical.
     */
    public static SelectWorkSheetOptionDialogFragmentBundler.Builder selectWorkSheetOptionDialogFragment(WorksheetTemplateControl mControl, String mAppId, String mWorkSheetId, String mProjectId) {
        return SelectWorkSheetOptionDialogFragmentBundler.build().mControl(mControl).mAppId(mAppId).mWorkSheetId(mWorkSheetId).mProjectId(mProjectId);
    }
    
    
    public static Bundle saveState(SelectWorkSheetOptionDialogFragment selectWorkSheetOptionDialogFragment, Bundle state) {
        return SelectWorkSheetOptionDialogFragmentBundler.saveState(selectWorkSheetOptionDialogFragment, state);
    }
    
    public static void restoreState(SelectWorkSheetOptionDialogFragment selectWorkSheetOptionDialogFragment, Bundle state) {
        SelectWorkSheetOptionDialogFragmentBundler.restoreState(selectWorkSheetOptionDialogFragment, state);
    }
    public static void inject(PostFilterTypeFragment target) {
        PostFilterTypeFragmentBundler.Parser parser = PostFilterTypeFragmentBundler.parse(target.getArguments());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * There are no arguments to set, so inject for this fragment normally takes the early return.
     */
    public static PostFilterTypeFragmentBundler.Builder postFilterTypeFragment() {
        return PostFilterTypeFragmentBundler.build();
    }
    
    
    public static Bundle saveState(PostFilterTypeFragment postFilterTypeFragment, Bundle state) {
        return PostFilterTypeFragmentBundler.saveState(postFilterTypeFragment, state);
    }
    
    public static void restoreState(PostFilterTypeFragment postFilterTypeFragment, Bundle state) {
        PostFilterTypeFragmentBundler.restoreState(postFilterTypeFragment, state);
    }
    public static void inject(WorkSheetCalendarSchedulingActivity target) {
        WorkSheetCalendarSchedulingActivityBundler.Parser parser = WorkSheetCalendarSchedulingActivityBundler.parse(target.getIntent());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * The mWorkSheet argument is written through mAppWorkSheet. Whatever reads the value back on
     * the activity side must use that name, not the parameter name.
     */
    public static WorkSheetCalendarSchedulingActivityBundler.Builder workSheetCalendarSchedulingActivity(String mAppId, AppWorkSheet mWorkSheet, WorkSheetView mWorkSheetView) {
        return WorkSheetCalendarSchedulingActivityBundler.build().mAppId(mAppId).mAppWorkSheet(mWorkSheet).mWorkSheetView(mWorkSheetView);
    }
    
    
    public static Bundle saveState(WorkSheetCalendarSchedulingActivity workSheetCalendarSchedulingActivity, Bundle state) {
        return WorkSheetCalendarSchedulingActivityBundler.saveState(workSheetCalendarSchedulingActivity, state);
    }
    
    public static void restoreState(WorkSheetCalendarSchedulingActivity workSheetCalendarSchedulingActivity, Bundle state) {
        WorkSheetCalendarSchedulingActivityBundler.restoreState(workSheetCalendarSchedulingActivity, state);
    }
    public static void inject(ChatListFragment target) {
        ChatListFragmentBundler.Parser parser = ChatListFragmentBundler.parse(target.getArguments());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * This builder has no fields, matching the early return in inject when there are no arguments.
     */
    public static ChatListFragmentBundler.Builder chatListFragment() {
        return ChatListFragmentBundler.build();
    }
    
    
    public static Bundle saveState(ChatListFragment chatListFragment, Bundle state) {
        return ChatListFragmentBundler.saveState(chatListFragment, state);
    }
    
    public static void restoreState(ChatListFragment chatListFragment, Bundle state) {
        ChatListFragmentBundler.restoreState(chatListFragment, state);
    }
    /**
     * A service has no intent of its own to read, so the caller passes in the one it received. A
     * null or empty intent ends in the same early return as the other inject methods, and the
     * service's fields keep whatever values they already had.
     */
    public static void inject(WidgetNumberService target, Intent intent) {
        WidgetNumberServiceBundler.Parser parser = WidgetNumberServiceBundler.parse(intent);
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * The widget id array goes into the builder as the caller passes it, and an empty or null
     * array is not rejected here.
     */
    public static WidgetNumberServiceBundler.Builder widgetNumberService(int[] appWidgetIds) {
        return WidgetNumberServiceBundler.build().appWidgetIds(appWidgetIds);
    }
    
    
    public static Bundle saveState(WidgetNumberService widgetNumberService, Bundle state) {
        return WidgetNumberServiceBundler.saveState(widgetNumberService, state);
    }
    
    public static void restoreState(WidgetNumberService widgetNumberService, Bundle state) {
        WidgetNumberServiceBundler.restoreState(widgetNumberService, state);
    }
    public static void inject(SelectOcrRelevanceRowActivity target) {
        SelectOcrRelevanceRowActivityBundler.Parser parser = SelectOcrRelevanceRowActivityBundler.parse(target.getIntent());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * Two String parameters sit on either side of the class and boolean arguments. mControlId and
     * mWorkSheetId are both plain strings, so passing them in the wrong order still compiles.
     */
    public static SelectOcrRelevanceRowActivityBundler.Builder selectOcrRelevanceRowActivity(String mControlId, String mEventBusId, Class mClass, boolean mMultipleSelect, String mWorkSheetId) {
        return SelectOcrRelevanceRowActivityBundler.build().mControlId(mControlId).mEventBusId(mEventBusId).mClass(mClass).mMultipleSelect(mMultipleSelect).mWorkSheetId(mWorkSheetId);
    }
    
    
    public static Bundle saveState(SelectOcrRelevanceRowActivity selectOcrRelevanceRowActivity, Bundle state) {
        return SelectOcrRelevanceRowActivityBundler.saveState(selectOcrRelevanceRowActivity, state);
    }
    
    public static void restoreState(SelectOcrRelevanceRowActivity selectOcrRelevanceRowActivity, Bundle state) {
        SelectOcrRelevanceRowActivityBundler.restoreState(selectOcrRelevanceRowActivity, state);
    }
    public static void inject(SearAddressActivity target) {
        SearAddressActivityBundler.Parser parser = SearAddressActivityBundler.parse(target.getIntent());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * The search keywords are the only launch value. An empty string is passed through as is.
     */
    public static SearAddressActivityBundler.Builder searAddressActivity(String mKeyWords) {
        return SearAddressActivityBundler.build().mKeyWords(mKeyWords);
    }
    
    
    public static Bundle saveState(SearAddressActivity searAddressActivity, Bundle state) {
        return SearAddressActivityBundler.saveState(searAddressActivity, state);
    }
    
    public static void restoreState(SearAddressActivity searAddressActivity, Bundle state) {
        SearAddressActivityBundler.restoreState(searAddressActivity, state);
    }
    public static void inject(SelectAreaDialogFragment target) {
        SelectAreaDialogFragmentBundler.Parser parser = SelectAreaDialogFragmentBundler.parse(target.getArguments());
        if (parser.isNull()) {
            return;
        }
        parser.into(target);
    }
    
    /**
     * This mirrors selectFilterAreaDialogFragment but builds arguments for
     * SelectAreaDialogFragment.
     */
    public static SelectAreaDialogFragmentBundler.Builder selectAreaDialogFragment(int mSelectType, String mRowId, Class mClass) {
        return SelectAreaDialogFragmentBundler.build().mSelectType(mSelectType).mRowId(mRowId).mClass(mClass);
    }
    
    
    public static Bundle saveState(SelectAreaDialogFragment selectAreaDialogFragment, Bundle state) {
        return SelectAreaDialogFragmentBundler.saveState(selectAreaDialogFragment, state);
    }
    
    public static void restoreState(SelectAreaDialogFragment selectAreaDialogFragment, Bundle state) {
        SelectAreaDialogFragmentBundler.restoreState(selectAreaDialogFragment, state);
    }



    /**
     * Activities read their arguments from getIntent(), fragments from getArguments(). If the
     * parser reports isNull, the method returns without touching any field, so field initial
     * values stay in place when the screen starts with no extras.
     */
    public static void inject(MessageWorkflowActivity messageWorkflowActivity) {
        MessageWorkflowActivityBundler.Parser parser = MessageWorkflowActivityBundler.parse(messageWorkflowActivity.getIntent());
        // Skipping into() on a null parse keeps a screen opened without extras from having its
        // defaults overwritten.
        if (!parser.isNull()) {
            parser.into(messageWorkflowActivity);
        }
    }

    /**
     * This screen's builder takes no required arguments; any values it needs are set on the
     * returned Builder by the caller.
     */
    public static MessageWorkflowActivityBundler.Builder messageWorkflowActivity() {
        return MessageWorkflowActivityBundler.build();
    }

    /**
     * Returns the Bundle produced by the helper so the caller can chain it or hand it back to the
     * framework.
     */
    public static Bundle saveState(MessageWorkflowActivity messageWorkflowActivity, Bundle state) {
        return MessageWorkflowActivityBundler.saveState(messageWorkflowActivity, state);
    }

    /**
     * Call this after the saved state is available, or fields set by inject() may be overwritten
     * or left unrestored depending on call order.
     */
    public static void restoreState(MessageWorkflowActivity messageWorkflowActivity, Bundle saved) {
        MessageWorkflowActivityBundler.restoreState(messageWorkflowActivity, saved);
    }

    public static void inject(EditCompanyCardActivity editCompanyCardActivity) {
        EditCompanyCardActivityBundler.Parser parser = EditCompanyCardActivityBundler.parse(editCompanyCardActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(editCompanyCardActivity);
        }
    }

    /**
     * type is the only value this builder requires. The required arguments passed here are applied
     * before the Builder is returned, so calling the same setter on it again replaces them.
     */
    public static EditCompanyCardActivityBundler.Builder editCompanyCardActivity(int type) {
        return EditCompanyCardActivityBundler.build()
                .type(type);
    }

    public static Bundle saveState(EditCompanyCardActivity editCompanyCardActivity, Bundle state) {
        return EditCompanyCardActivityBundler.saveState(editCompanyCardActivity, state);
    }

    public static void restoreState(EditCompanyCardActivity editCompanyCardActivity, Bundle saved) {
        EditCompanyCardActivityBundler.restoreState(editCompanyCardActivity, saved);
    }

    public static void inject(SelectBlueToothListActivity selectBlueToothListActivity) {
        SelectBlueToothListActivityBundler.Parser parser = SelectBlueToothListActivityBundler.parse(selectBlueToothListActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(selectBlueToothListActivity);
        }
    }

    public static SelectBlueToothListActivityBundler.Builder selectBlueToothListActivity() {
        return SelectBlueToothListActivityBundler.build();
    }

    public static Bundle saveState(SelectBlueToothListActivity selectBlueToothListActivity,
            Bundle state) {
        return SelectBlueToothListActivityBundler.saveState(selectBlueToothListActivity, state);
    }

    public static void restoreState(SelectBlueToothListActivity selectBlueToothListActivity,
            Bundle saved) {
        SelectBlueToothListActivityBundler.restoreState(selectBlueToothListActivity, saved);
    }

    public static void inject(PhotoSticketConfigActivity photoSticketConfigActivity) {
        PhotoSticketConfigActivityBundler.Parser parser = PhotoSticketConfigActivityBundler.parse(photoSticketConfigActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(photoSticketConfigActivity);
        }
    }

    public static PhotoSticketConfigActivityBundler.Builder photoSticketConfigActivity() {
        return PhotoSticketConfigActivityBundler.build();
    }

    public static Bundle saveState(PhotoSticketConfigActivity photoSticketConfigActivity,
            Bundle state) {
        return PhotoSticketConfigActivityBundler.saveState(photoSticketConfigActivity, state);
    }

    public static void restoreState(PhotoSticketConfigActivity photoSticketConfigActivity,
            Bundle saved) {
        PhotoSticketConfigActivityBundler.restoreState(photoSticketConfigActivity, saved);
    }

    /**
     * Fragments parse getArguments() rather than an Intent, so this must run after the arguments
     * are attached, normally during or after onCreate.
     */
    public static void inject(AppBottomGuideStyleMoreSettingFragment appBottomGuideStyleMoreSettingFragment) {
        AppBottomGuideStyleMoreSettingFragmentBundler.Parser parser = AppBottomGuideStyleMoreSettingFragmentBundler.parse(appBottomGuideStyleMoreSettingFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(appBottomGuideStyleMoreSettingFragment);
        }
    }

    /**
     * mAppDetailData is handed to the builder as is; whether it is copied or only referenced
     * depends on the generated helper.
     */
    public static AppBottomGuideStyleMoreSettingFragmentBundler.Builder appBottomGuideStyleMoreSettingFragment(
            AppDetailData mAppDetailData) {
        return AppBottomGuideStyleMoreSettingFragmentBundler.build()
                .mAppDetailData(mAppDetailData);
    }

    public static Bundle saveState(AppBottomGuideStyleMoreSettingFragment appBottomGuideStyleMoreSettingFragment,
            Bundle state) {
        return AppBottomGuideStyleMoreSettingFragmentBundler.saveState(appBottomGuideStyleMoreSettingFragment, state);
    }

    public static void restoreState(AppBottomGuideStyleMoreSettingFragment appBottomGuideStyleMoreSettingFragment,
            Bundle saved) {
        AppBottomGuideStyleMoreSettingFragmentBundler.restoreState(appBottomGuideStyleMoreSettingFragment, saved);
    }

    public static void inject(AddWorksheetFragment addWorksheetFragment) {
        AddWorksheetFragmentBundler.Parser parser = AddWorksheetFragmentBundler.parse(addWorksheetFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(addWorksheetFragment);
        }
    }

    /**
     * The three values are set in the order given. Each setter returns the Builder, so further
     * optional values can be chained after this call.
     */
    public static AddWorksheetFragmentBundler.Builder addWorksheetFragment(Class mClass, String mId,
            String mWorksheetId) {
        return AddWorksheetFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mWorksheetId(mWorksheetId);
    }

    public static Bundle saveState(AddWorksheetFragment addWorksheetFragment, Bundle state) {
        return AddWorksheetFragmentBundler.saveState(addWorksheetFragment, state);
    }

    public static void restoreState(AddWorksheetFragment addWorksheetFragment, Bundle saved) {
        AddWorksheetFragmentBundler.restoreState(addWorksheetFragment, saved);
    }

    public static void inject(WorkSheetSettingActivity workSheetSettingActivity) {
        WorkSheetSettingActivityBundler.Parser parser = WorkSheetSettingActivityBundler.parse(workSheetSettingActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(workSheetSettingActivity);
        }
    }

    /**
     * Seven required values are set in declaration order. The two booleans are primitives, so they
     * always carry an explicit value and cannot be null.
     */
    public static WorkSheetSettingActivityBundler.Builder workSheetSettingActivity(
            AppWorkSheet mAppWorkSheet, WorkSheetDetail mWorkSheetDetail, String mAppId,
            WorksheetTemplateEntity mTemplateEntity, String mAppSectionId, boolean isLock,
            boolean isAppExpire) {
        return WorkSheetSettingActivityBundler.build()
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetDetail(mWorkSheetDetail)
                .mAppId(mAppId)
                .mTemplateEntity(mTemplateEntity)
                .mAppSectionId(mAppSectionId)
                .isLock(isLock)
                .isAppExpire(isAppExpire);
    }

    public static Bundle saveState(WorkSheetSettingActivity workSheetSettingActivity, Bundle state) {
        return WorkSheetSettingActivityBundler.saveState(workSheetSettingActivity, state);
    }

    public static void restoreState(WorkSheetSettingActivity workSheetSettingActivity,
            Bundle saved) {
        WorkSheetSettingActivityBundler.restoreState(workSheetSettingActivity, saved);
    }

    public static void inject(EditSheetFieldActivity editSheetFieldActivity) {
        EditSheetFieldActivityBundler.Parser parser = EditSheetFieldActivityBundler.parse(editSheetFieldActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(editSheetFieldActivity);
        }
    }

    /**
     * mHasCompany is a primitive flag and is always written. The object-typed arguments go to the
     * builder even when they are null.
     */
    public static EditSheetFieldActivityBundler.Builder editSheetFieldActivity(Class mClass,
            String mId, String mTemplateId, String mProjectId, boolean mHasCompany,
            WorksheetTemplateEntity mWorksheetTemplateEntity) {
        return EditSheetFieldActivityBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateId(mTemplateId)
                .mProjectId(mProjectId)
                .mHasCompany(mHasCompany)
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity);
    }

    public static Bundle saveState(EditSheetFieldActivity editSheetFieldActivity, Bundle state) {
        return EditSheetFieldActivityBundler.saveState(editSheetFieldActivity, state);
    }

    public static void restoreState(EditSheetFieldActivity editSheetFieldActivity, Bundle saved) {
        EditSheetFieldActivityBundler.restoreState(editSheetFieldActivity, saved);
    }

    public static void inject(SetTaskCardViewContentActivity setTaskCardViewContentActivity) {
        SetTaskCardViewContentActivityBundler.Parser parser = SetTaskCardViewContentActivityBundler.parse(setTaskCardViewContentActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(setTaskCardViewContentActivity);
        }
    }

    public static SetTaskCardViewContentActivityBundler.Builder setTaskCardViewContentActivity() {
        return SetTaskCardViewContentActivityBundler.build();
    }

    public static Bundle saveState(SetTaskCardViewContentActivity setTaskCardViewContentActivity,
            Bundle state) {
        return SetTaskCardViewContentActivityBundler.saveState(setTaskCardViewContentActivity, state);
    }

    public static void restoreState(SetTaskCardViewContentActivity setTaskCardViewContentActivity,
            Bundle saved) {
        SetTaskCardViewContentActivityBundler.restoreState(setTaskCardViewContentActivity, saved);
    }

    public static void inject(CustomPageBtnQrCodeResultActivity customPageBtnQrCodeResultActivity) {
        CustomPageBtnQrCodeResultActivityBundler.Parser parser = CustomPageBtnQrCodeResultActivityBundler.parse(customPageBtnQrCodeResultActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(customPageBtnQrCodeResultActivity);
        }
    }

    public static CustomPageBtnQrCodeResultActivityBundler.Builder customPageBtnQrCodeResultActivity(
            String mResult) {
        return CustomPageBtnQrCodeResultActivityBundler.build()
                .mResult(mResult);
    }

    public static Bundle saveState(CustomPageBtnQrCodeResultActivity customPageBtnQrCodeResultActivity,
            Bundle state) {
        return CustomPageBtnQrCodeResultActivityBundler.saveState(customPageBtnQrCodeResultActivity, state);
    }

    public static void restoreState(CustomPageBtnQrCodeResultActivity customPageBtnQrCodeResultActivity,
            Bundle saved) {
        CustomPageBtnQrCodeResultActivityBundler.restoreState(customPageBtnQrCodeResultActivity, saved);
    }

    public static void inject(CreateCompanySuccessActivity createCompanySuccessActivity) {
        CreateCompanySuccessActivityBundler.Parser parser = CreateCompanySuccessActivityBundler.parse(createCompanySuccessActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(createCompanySuccessActivity);
        }
    }

    /**
     * mIsNew is always written because it is primitive. Whether a null mCompany is stored or
     * skipped depends on the helper.
     */
    public static CreateCompanySuccessActivityBundler.Builder createCompanySuccessActivity(
            Company mCompany, boolean mIsNew) {
        return CreateCompanySuccessActivityBundler.build()
                .mCompany(mCompany)
                .mIsNew(mIsNew);
    }

    public static Bundle saveState(CreateCompanySuccessActivity createCompanySuccessActivity,
            Bundle state) {
        return CreateCompanySuccessActivityBundler.saveState(createCompanySuccessActivity, state);
    }

    public static void restoreState(CreateCompanySuccessActivity createCompanySuccessActivity,
            Bundle saved) {
        CreateCompanySuccessActivityBundler.restoreState(createCompanySuccessActivity, saved);
    }

    public static void inject(LocationActivity locationActivity) {
        LocationActivityBundler.Parser parser = LocationActivityBundler.parse(locationActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(locationActivity);
        }
    }

    /**
     * The parameter order here (id, then clazz) differs from other builders that take the Class
     * first. Match it at call sites, since both Strings and Classes could otherwise be confused
     * when editing.
     */
    public static LocationActivityBundler.Builder locationActivity(String id, Class clazz) {
        return LocationActivityBundler.build()
                .id(id)
                .clazz(clazz);
    }

    public static Bundle saveState(LocationActivity locationActivity, Bundle state) {
        return LocationActivityBundler.saveState(locationActivity, state);
    }

    public static void restoreState(LocationActivity locationActivity, Bundle saved) {
        LocationActivityBundler.restoreState(locationActivity, saved);
    }

    public static void inject(WorkSheetCommentActivity workSheetCommentActivity) {
        WorkSheetCommentActivityBundler.Parser parser = WorkSheetCommentActivityBundler.parse(workSheetCommentActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(workSheetCommentActivity);
        }
    }

    public static WorkSheetCommentActivityBundler.Builder workSheetCommentActivity(
            WorkSheetDetail mWorkSheetDetail, String mExtendsId) {
        return WorkSheetCommentActivityBundler.build()
                .mWorkSheetDetail(mWorkSheetDetail)
                .mExtendsId(mExtendsId);
    }

    public static Bundle saveState(WorkSheetCommentActivity workSheetCommentActivity, Bundle state) {
        return WorkSheetCommentActivityBundler.saveState(workSheetCommentActivity, state);
    }

    public static void restoreState(WorkSheetCommentActivity workSheetCommentActivity,
            Bundle saved) {
        WorkSheetCommentActivityBundler.restoreState(workSheetCommentActivity, saved);
    }

    public static void inject(CompanyFragment companyFragment) {
        CompanyFragmentBundler.Parser parser = CompanyFragmentBundler.parse(companyFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(companyFragment);
        }
    }

    /**
     * mSelectMode is a primitive int, so a caller that does not care about it still has to pass a
     * value.
     */
    public static CompanyFragmentBundler.Builder companyFragment(int mSelectMode, Company mCompany) {
        return CompanyFragmentBundler.build()
                .mSelectMode(mSelectMode)
                .mCompany(mCompany);
    }

    public static Bundle saveState(CompanyFragment companyFragment, Bundle state) {
        return CompanyFragmentBundler.saveState(companyFragment, state);
    }

    public static void restoreState(CompanyFragment companyFragment, Bundle saved) {
        CompanyFragmentBundler.restoreState(companyFragment, saved);
    }

    public static void inject(WorkflowProgressFragment workflowProgressFragment) {
        WorkflowProgressFragmentBundler.Parser parser = WorkflowProgressFragmentBundler.parse(workflowProgressFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(workflowProgressFragment);
        }
    }

    /**
     * mWorkflowBeans is passed as a concrete ArrayList, the list type a Bundle accepts directly.
     * An empty list and a null list are distinct inputs to the helper.
     */
    public static WorkflowProgressFragmentBundler.Builder workflowProgressFragment(String mTitle,
            ArrayList<WorkflowBean> mWorkflowBeans, HomeApp mApp) {
        return WorkflowProgressFragmentBundler.build()
                .mTitle(mTitle)
                .mWorkflowBeans(mWorkflowBeans)
                .mApp(mApp);
    }

    public static Bundle saveState(WorkflowProgressFragment workflowProgressFragment, Bundle state) {
        return WorkflowProgressFragmentBundler.saveState(workflowProgressFragment, state);
    }

    public static void restoreState(WorkflowProgressFragment workflowProgressFragment,
            Bundle saved) {
        WorkflowProgressFragmentBundler.restoreState(workflowProgressFragment, saved);
    }

    public static void inject(GroupMemberActivity groupMemberActivity) {
        GroupMemberActivityBundler.Parser parser = GroupMemberActivityBundler.parse(groupMemberActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(groupMemberActivity);
        }
    }

    /**
     * Five required values, with mType as a primitive int that is always written.
     */
    public static GroupMemberActivityBundler.Builder groupMemberActivity(Class mClass, String mId,
            int mType, String mGroupId, GroupDetail mGroupDetail) {
        return GroupMemberActivityBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mType(mType)
                .mGroupId(mGroupId)
                .mGroupDetail(mGroupDetail);
    }

    public static Bundle saveState(GroupMemberActivity groupMemberActivity, Bundle state) {
        return GroupMemberActivityBundler.saveState(groupMemberActivity, state);
    }

    public static void restoreState(GroupMemberActivity groupMemberActivity, Bundle saved) {
        GroupMemberActivityBundler.restoreState(groupMemberActivity, saved);
    }

    public static void inject(ProjectOfCompanyFragment projectOfCompanyFragment) {
        ProjectOfCompanyFragmentBundler.Parser parser = ProjectOfCompanyFragmentBundler.parse(projectOfCompanyFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(projectOfCompanyFragment);
        }
    }

    public static ProjectOfCompanyFragmentBundler.Builder projectOfCompanyFragment() {
        return ProjectOfCompanyFragmentBundler.build();
    }

    public static Bundle saveState(ProjectOfCompanyFragment projectOfCompanyFragment, Bundle state) {
        return ProjectOfCompanyFragmentBundler.saveState(projectOfCompanyFragment, state);
    }

    public static void restoreState(ProjectOfCompanyFragment projectOfCompanyFragment,
            Bundle saved) {
        ProjectOfCompanyFragmentBundler.restoreState(projectOfCompanyFragment, saved);
    }

    public static void inject(WorkSheetFileFragment workSheetFileFragment) {
        WorkSheetFileFragmentBundler.Parser parser = WorkSheetFileFragmentBundler.parse(workSheetFileFragment.getArguments());
        if (!parser.isNull()) {
            parser.into(workSheetFileFragment);
        }
    }

    /**
     * sourceId keeps its unprefixed name, unlike the other m-prefixed arguments, and is passed to
     * the helper's setter of the same name.
     */
    public static WorkSheetFileFragmentBundler.Builder workSheetFileFragment(String sourceId,
            String mWorkSheetName) {
        return WorkSheetFileFragmentBundler.build()
                .sourceId(sourceId)
                .mWorkSheetName(mWorkSheetName);
    }

    public static Bundle saveState(WorkSheetFileFragment workSheetFileFragment, Bundle state) {
        return WorkSheetFileFragmentBundler.saveState(workSheetFileFragment, state);
    }

    public static void restoreState(WorkSheetFileFragment workSheetFileFragment, Bundle saved) {
        WorkSheetFileFragmentBundler.restoreState(workSheetFileFragment, saved);
    }

    /**
     * SelectCalendarOnlyShowWorkActivity has inject and a builder here but no
     * saveState/restoreState overloads. Calling those for this type will not resolve to a matching
     * overload.
     */
    public static void inject(SelectCalendarOnlyShowWorkActivity selectCalendarOnlyShowWorkActivity) {
        SelectCalendarOnlyShowWorkActivityBundler.Parser parser = SelectCalendarOnlyShowWorkActivityBundler.parse(selectCalendarOnlyShowWorkActivity.getIntent());
        if (!parser.isNull()) {
            parser.into(selectCalendarOnlyShowWorkActivity);
        }
    }

    /**
     * Both arguments are Strings, so swapping them at a call site still compiles. Keep mEventBusId
     * first and mWorkDataStr second.
     */
    public static SelectCalendarOnlyShowWorkActivityBundler.Builder selectCalendarOnlyShowWorkActivity(
            String mEventBusId, String mWorkDataStr) {
        return SelectCalendarOnlyShowWorkActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mWorkDataStr(mWorkDataStr);
    }



  /**
   * saveState and restoreState only delegate to the matching per-screen bundler. The returned
   * bundle is whatever that bundler gives back. A caller should pair saveState with restoreState
   * for the same class so the keys line up.
   */
  public static Bundle saveState(SelectCalendarOnlyShowWorkActivity target,
      Bundle state) {
    return SelectCalendarOnlyShowWorkActivityBundler.saveState(target, state);
  }

  /**
   * This restores from a bundle written by the matching saveState. The helper itself adds no null
   * handling of the state argument.
   */
  public static void restoreState(SelectCalendarOnlyShowWorkActivity target,
      Bundle state) {
    SelectCalendarOnlyShowWorkActivityBundler.restoreState(target, state);
  }

  /**
   * Fragments carry their values in getArguments() rather than an intent. The parser is built from
   * that bundle, and when it reports null the fragment's fields are left unchanged.
   */
  public static void inject(MyContactFilterFragment target) {
    MyContactFilterFragmentBundler.Parser parser = MyContactFilterFragmentBundler.parse(target.getArguments());

    // Skipping into() when the parser reports null lets a fragment created without arguments keep
    // its field defaults instead of having them overwritten.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This builder takes no required values. Any extras are set later on the returned Builder.
   */
  public static MyContactFilterFragmentBundler.Builder myContactFilterFragment(
      ) {
    return MyContactFilterFragmentBundler.build();
  }

  /**
   * The fragment overload of saveState delegates to the fragment's bundler like the rest.
   */
  public static Bundle saveState(MyContactFilterFragment target, Bundle state) {
    return MyContactFilterFragmentBundler.saveState(target, state);
  }

  public static void restoreState(MyContactFilterFragment target,
      Bundle state) {
    MyContactFilterFragmentBundler.restoreState(target, state);
  }

  /**
   * Activities are injected from getIntent(), so this must run after the activity has its intent.
   * The fields are only as current as that intent. If the intent is replaced later, this has to be
   * called again for the new values to show up.
   */
  public static void inject(ScheduleCategoryEditActivity target) {
    ScheduleCategoryEditActivityBundler.Parser parser = ScheduleCategoryEditActivityBundler.parse(target.getIntent());

    // This is the same null guard used by every inject overload. A missing or empty source leaves
    // the target's fields untouched.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static ScheduleCategoryEditActivityBundler.Builder scheduleCategoryEditActivity(
      ) {
    return ScheduleCategoryEditActivityBundler.build();
  }

  public static Bundle saveState(ScheduleCategoryEditActivity target,
      Bundle state) {
    return ScheduleCategoryEditActivityBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleCategoryEditActivity target,
      Bundle state) {
    ScheduleCategoryEditActivityBundler.restoreState(target, state);
  }

  public static void inject(ApkLibraryDetailActivity target) {
    ApkLibraryDetailActivityBundler.Parser parser = ApkLibraryDetailActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The library id is the one value every caller has to give. It is set on the builder before it
   * is returned.
   */
  public static ApkLibraryDetailActivityBundler.Builder apkLibraryDetailActivity(
      String mAppLibraryId) {
    return ApkLibraryDetailActivityBundler.build().mAppLibraryId(mAppLibraryId);
  }

  public static Bundle saveState(ApkLibraryDetailActivity target, Bundle state) {
    return ApkLibraryDetailActivityBundler.saveState(target, state);
  }

  public static void restoreState(ApkLibraryDetailActivity target,
      Bundle state) {
    ApkLibraryDetailActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkflowTodoActivity target) {
    WorkflowTodoActivityBundler.Parser parser = WorkflowTodoActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The count is forwarded as an int unchanged. Zero or negative values are not filtered here.
   */
  public static WorkflowTodoActivityBundler.Builder workflowTodoActivity(
      int mTodoCount) {
    return WorkflowTodoActivityBundler.build().mTodoCount(mTodoCount);
  }

  public static Bundle saveState(WorkflowTodoActivity target, Bundle state) {
    return WorkflowTodoActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkflowTodoActivity target, Bundle state) {
    WorkflowTodoActivityBundler.restoreState(target, state);
  }

  /**
   * Fragment injection reads from getArguments(), as MyContactFilterFragment does.
   */
  public static void inject(SelectWorkFlowFilterAppFragment target) {
    SelectWorkFlowFilterAppFragmentBundler.Parser parser = SelectWorkFlowFilterAppFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The selected app is put on the fragment's builder. It is read back through the arguments in
   * the fragment overload of inject.
   */
  public static SelectWorkFlowFilterAppFragmentBundler.Builder selectWorkFlowFilterAppFragment(
      HomeApp mSelectApp) {
    return SelectWorkFlowFilterAppFragmentBundler.build().mSelectApp(mSelectApp);
  }

  public static Bundle saveState(SelectWorkFlowFilterAppFragment target,
      Bundle state) {
    return SelectWorkFlowFilterAppFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectWorkFlowFilterAppFragment target,
      Bundle state) {
    SelectWorkFlowFilterAppFragmentBundler.restoreState(target, state);
  }

  public static void inject(NewAddProjectActivity target) {
    NewAddProjectActivityBundler.Parser parser = NewAddProjectActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This has no required values, so the builder starts empty.
   */
  public static NewAddProjectActivityBundler.Builder newAddProjectActivity() {
    return NewAddProjectActivityBundler.build();
  }

  public static Bundle saveState(NewAddProjectActivity target, Bundle state) {
    return NewAddProjectActivityBundler.saveState(target, state);
  }

  public static void restoreState(NewAddProjectActivity target, Bundle state) {
    NewAddProjectActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetMembersActivity target) {
    WorkSheetMembersActivityBundler.Parser parser = WorkSheetMembersActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * All eight values are set on the builder in this order. Every value is passed straight through,
   * so a null list or role is forwarded as given. This method adds no checking of its own.
   */
  public static WorkSheetMembersActivityBundler.Builder workSheetMembersActivity(
      ArrayList<Contact> mDataList, ArrayList<Contact> mApkMembersDataList,
          String mWorkSheetId, SummaryRole mRole, int mPermissionType,
          SummaryRole mAdminRole, SummaryRole mNoticeRole,
          ArrayList<Contact> mAllMembers) {
    return WorkSheetMembersActivityBundler
        .build()
        .mDataList(mDataList)
        .mApkMembersDataList(mApkMembersDataList)
        .mWorkSheetId(mWorkSheetId)
        .mRole(mRole)
        .mPermissionType(mPermissionType)
        .mAdminRole(mAdminRole)
        .mNoticeRole(mNoticeRole)
        .mAllMembers(mAllMembers);
  }

  /**
   * State for this screen goes through its bundler. A value that should survive recreation has to
   * be handled there, not here.
   */
  public static Bundle saveState(WorkSheetMembersActivity target, Bundle state) {
    return WorkSheetMembersActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetMembersActivity target,
      Bundle state) {
    WorkSheetMembersActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectAtMembersActivity target) {
    SelectAtMembersActivityBundler.Parser parser = SelectAtMembersActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The four values are passed straight to the builder. The Class argument is stored as given, so
   * whatever class the caller supplies is what the target screen reads back.
   */
  public static SelectAtMembersActivityBundler.Builder selectAtMembersActivity(
      int mType, ArrayList<Contact> mDataList, Class mClass, String mSourceId) {
    return SelectAtMembersActivityBundler
        .build()
        .mType(mType)
        .mDataList(mDataList)
        .mClass(mClass)
        .mSourceId(mSourceId);
  }

  public static Bundle saveState(SelectAtMembersActivity target, Bundle state) {
    return SelectAtMembersActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectAtMembersActivity target, Bundle state) {
    SelectAtMembersActivityBundler.restoreState(target, state);
  }

  /**
   * Fragment injection reads from getArguments(). A fragment shown without arguments keeps its
   * defaults.
   */
  public static void inject(WorkSheetCalendarViewErrorFragment target) {
    WorkSheetCalendarViewErrorFragmentBundler.Parser parser = WorkSheetCalendarViewErrorFragmentBundler.parse(target.getArguments());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The five values are set on the builder in parameter order. The boolean is forwarded exactly as
   * passed.
   */
  public static WorkSheetCalendarViewErrorFragmentBundler.Builder workSheetCalendarViewErrorFragment(
      String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView,
          boolean isAdminOrOwner, String mProjectId) {
    return WorkSheetCalendarViewErrorFragmentBundler
        .build()
        .mAppId(mAppId)
        .mAppWorkSheet(mAppWorkSheet)
        .mWorkSheetView(mWorkSheetView)
        .isAdminOrOwner(isAdminOrOwner)
        .mProjectId(mProjectId);
  }

  /**
   * The fragment overload of saveState delegates to the fragment's bundler like the rest.
   */
  public static Bundle saveState(WorkSheetCalendarViewErrorFragment target,
      Bundle state) {
    return WorkSheetCalendarViewErrorFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetCalendarViewErrorFragment target,
      Bundle state) {
    WorkSheetCalendarViewErrorFragmentBundler.restoreState(target, state);
  }

  public static void inject(FolderMemberActivity target) {
    FolderMemberActivityBundler.Parser parser = FolderMemberActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The root id is the only value set up front. The rest comes from the returned Builder.
   */
  public static FolderMemberActivityBundler.Builder folderMemberActivity(
      String mRootId) {
    return FolderMemberActivityBundler.build().mRootId(mRootId);
  }

  public static Bundle saveState(FolderMemberActivity target, Bundle state) {
    return FolderMemberActivityBundler.saveState(target, state);
  }

  public static void restoreState(FolderMemberActivity target, Bundle state) {
    FolderMemberActivityBundler.restoreState(target, state);
  }

  public static void inject(AppEntityProjectListActivity target) {
    AppEntityProjectListActivityBundler.Parser parser = AppEntityProjectListActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The bean, name and project id are set on the builder one after another. Nulls are forwarded
   * unchanged.
   */
  public static AppEntityProjectListActivityBundler.Builder appEntityProjectListActivity(
      ApkApplication mAppsBean, String mApkName, String mProjectId) {
    return AppEntityProjectListActivityBundler
        .build()
        .mAppsBean(mAppsBean)
        .mApkName(mApkName)
        .mProjectId(mProjectId);
  }

  public static Bundle saveState(AppEntityProjectListActivity target,
      Bundle state) {
    return AppEntityProjectListActivityBundler.saveState(target, state);
  }

  public static void restoreState(AppEntityProjectListActivity target,
      Bundle state) {
    AppEntityProjectListActivityBundler.restoreState(target, state);
  }

  public static void inject(OldHomeActivity target) {
    OldHomeActivityBundler.Parser parser = OldHomeActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This has no required values, so the builder starts empty.
   */
  public static OldHomeActivityBundler.Builder oldHomeActivity() {
    return OldHomeActivityBundler.build();
  }

  public static Bundle saveState(OldHomeActivity target, Bundle state) {
    return OldHomeActivityBundler.saveState(target, state);
  }

  public static void restoreState(OldHomeActivity target, Bundle state) {
    OldHomeActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetHintInfoActivity target) {
    WorksheetHintInfoActivityBundler.Parser parser = WorksheetHintInfoActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The hint text is forwarded as given.
   */
  public static WorksheetHintInfoActivityBundler.Builder worksheetHintInfoActivity(
      String mHitInfo) {
    return WorksheetHintInfoActivityBundler.build().mHitInfo(mHitInfo);
  }

  public static Bundle saveState(WorksheetHintInfoActivity target,
      Bundle state) {
    return WorksheetHintInfoActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetHintInfoActivity target,
      Bundle state) {
    WorksheetHintInfoActivityBundler.restoreState(target, state);
  }

  /**
   * A service has no intent of its own to read, so the caller passes in the intent it received.
   * Only that intent's extras are parsed. Calling this with an intent other than the one delivered
   * for the current work would inject the wrong values.
   */
  public static void inject(YouzanIntentService target, Intent intent) {
    // Unlike the activity and fragment overloads, the intent comes from the caller here, not from
    // the target.
    YouzanIntentServiceBundler.Parser parser = YouzanIntentServiceBundler.parse(intent);

    // When the parser reports null, no fields on the service are touched and they keep whatever
    // values they already held.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The current user is set on the service's builder. It is read back from the delivered intent by
   * the service overload of inject.
   */
  public static YouzanIntentServiceBundler.Builder youzanIntentService(
      CurUser mCurUser) {
    return YouzanIntentServiceBundler.build().mCurUser(mCurUser);
  }

  /**
   * The service overloads of saveState and restoreState delegate the same way as the activity
   * ones.
   */
  public static Bundle saveState(YouzanIntentService target, Bundle state) {
    return YouzanIntentServiceBundler.saveState(target, state);
  }

  public static void restoreState(YouzanIntentService target, Bundle state) {
    YouzanIntentServiceBundler.restoreState(target, state);
  }

  public static void inject(AttachmentUploadActivity target) {
    AttachmentUploadActivityBundler.Parser parser = AttachmentUploadActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The two flags are set independently. This helper puts no rule on which combinations are
   * allowed.
   */
  public static AttachmentUploadActivityBundler.Builder attachmentUploadActivity(
      boolean forUpload, boolean mIsTaskUpload) {
    return AttachmentUploadActivityBundler.build().forUpload(forUpload).mIsTaskUpload(mIsTaskUpload);
  }

  public static Bundle saveState(AttachmentUploadActivity target,
      Bundle state) {
    return AttachmentUploadActivityBundler.saveState(target, state);
  }

  public static void restoreState(AttachmentUploadActivity target,
      Bundle state) {
    AttachmentUploadActivityBundler.restoreState(target, state);
  }

  public static void inject(ChatTextCopyEditActivity target) {
    ChatTextCopyEditActivityBundler.Parser parser = ChatTextCopyEditActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The class, id and copy text are forwarded unchanged to the builder.
   */
  public static ChatTextCopyEditActivityBundler.Builder chatTextCopyEditActivity(
      Class mClass, String mId, String copyText) {
    return ChatTextCopyEditActivityBundler
        .build()
        .mClass(mClass)
        .mId(mId)
        .copyText(copyText);
  }

  public static Bundle saveState(ChatTextCopyEditActivity target, Bundle state) {
    return ChatTextCopyEditActivityBundler.saveState(target, state);
  }

  public static void restoreState(ChatTextCopyEditActivity target,
      Bundle state) {
    ChatTextCopyEditActivityBundler.restoreState(target, state);
  }

  public static void inject(PushDescrptionActivity target) {
    PushDescrptionActivityBundler.Parser parser = PushDescrptionActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This has no required values, so the builder starts empty.
   */
  public static PushDescrptionActivityBundler.Builder pushDescrptionActivity(
      ) {
    return PushDescrptionActivityBundler.build();
  }

  public static Bundle saveState(PushDescrptionActivity target, Bundle state) {
    return PushDescrptionActivityBundler.saveState(target, state);
  }

  public static void restoreState(PushDescrptionActivity target, Bundle state) {
    PushDescrptionActivityBundler.restoreState(target, state);
  }

  public static void inject(MessageExamineActivity target) {
    MessageExamineActivityBundler.Parser parser = MessageExamineActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This has no required values, so the builder starts empty.
   */
  public static MessageExamineActivityBundler.Builder messageExamineActivity(
      ) {
    return MessageExamineActivityBundler.build();
  }

  public static Bundle saveState(MessageExamineActivity target, Bundle state) {
    return MessageExamineActivityBundler.saveState(target, state);
  }

  public static void restoreState(MessageExamineActivity target,
      Bundle state) {
    MessageExamineActivityBundler.restoreState(target, state);
  }

  /**
   * This is the same intent-based injection as the other activities. Nothing is injected when the
   * parser reports null.
   */
  public static void inject(TransmissionCenterActivity target) {
    TransmissionCenterActivityBundler.Parser parser = TransmissionCenterActivityBundler.parse(target.getIntent());

    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * This has no required values. This screen has no saveState or restoreState helpers here, only
   * inject and the builder.
   */
  public static TransmissionCenterActivityBundler.Builder transmissionCenterActivity(
      ) {
    return TransmissionCenterActivityBundler.build();
  }


  public static Bundle saveState(TransmissionCenterActivity object, Bundle outState) {
    // This returns whatever the generated bundler returns for outState. Pair it with restoreState
    // on the same class, because both sides must agree on the keys used.
    return TransmissionCenterActivityBundler.saveState(object, outState);
  }

  /**
   * Only state written by the matching saveState can be read back here. A bundle from another
   * screen will not restore this activity's fields.
   */
  public static void restoreState(TransmissionCenterActivity object, Bundle inState) {
    TransmissionCenterActivityBundler.restoreState(object, inState);
  }

  /**
   * Fragments read their values from getArguments(), not from an intent. This lets the same
   * fragment class be injected whether it was created through the builder or from saved state.
   */
  public static void inject(NewMessageTabFragment object) {
    NewMessageTabFragmentBundler.Parser parser = NewMessageTabFragmentBundler.parse(object.getArguments());
    // When the parser reports null, for example when no arguments were set, into() is skipped. The
    // fragment's fields then keep whatever values they were declared with, so callers must
    // tolerate those defaults.
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * No required values are passed. The fragment runs with defaults unless the caller sets more on
   * the returned Builder.
   */
  public static NewMessageTabFragmentBundler.Builder newMessageTabFragment() {
    return NewMessageTabFragmentBundler.build();
  }

  public static Bundle saveState(NewMessageTabFragment object, Bundle outState) {
    return NewMessageTabFragmentBundler.saveState(object, outState);
  }

  public static void restoreState(NewMessageTabFragment object, Bundle inState) {
    NewMessageTabFragmentBundler.restoreState(object, inState);
  }

  public static void inject(ProjectDetailInfoActivity object) {
    // Activities parse from getIntent(). Call this after the activity is attached, typically in
    // onCreate, so the intent holds the extras the builder wrote.
    ProjectDetailInfoActivityBundler.Parser parser = ProjectDetailInfoActivityBundler.parse(object.getIntent());
    // The guard matters for activities started without extras, such as from a launcher or a deep
    // link. Then nothing is copied, and the fields stay at their declared defaults instead of
    // being overwritten.
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * @param projectId id of the project
   */
  public static ProjectDetailInfoActivityBundler.Builder projectDetailInfoActivity(String projectId) {
    // projectId is the only required value for this screen. Other fields are set, if at all, on
    // the returned Builder.
    return ProjectDetailInfoActivityBundler.build()
        .projectId(projectId);
  }

  public static Bundle saveState(ProjectDetailInfoActivity object, Bundle outState) {
    return ProjectDetailInfoActivityBundler.saveState(object, outState);
  }

  public static void restoreState(ProjectDetailInfoActivity object, Bundle inState) {
    ProjectDetailInfoActivityBundler.restoreState(object, inState);
  }

  public static void inject(InviteExtendFragment object) {
    InviteExtendFragmentBundler.Parser parser = InviteExtendFragmentBundler.parse(object.getArguments());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * The arguments are written in declaration order, but each value goes under its own key.
   * Reordering the chained calls does not change the resulting bundle. The returned Builder can
   * still take further setters before it is used.
   */
  public static InviteExtendFragmentBundler.Builder inviteExtendFragment(String sourceId,
      Class clazz, int inviteType, int mode) {
    return InviteExtendFragmentBundler.build()
        .sourceId(sourceId)
        .clazz(clazz)
        .inviteType(inviteType)
        .mode(mode);
  }

  public static Bundle saveState(InviteExtendFragment object, Bundle outState) {
    return InviteExtendFragmentBundler.saveState(object, outState);
  }

  public static void restoreState(InviteExtendFragment object, Bundle inState) {
    InviteExtendFragmentBundler.restoreState(object, inState);
  }

  public static void inject(SelectWorkSheetFilterOptionValueFragment object) {
    SelectWorkSheetFilterOptionValueFragmentBundler.Parser parser = SelectWorkSheetFilterOptionValueFragmentBundler.parse(object.getArguments());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * mControl is the only value passed here. The fragment depends on it being set before inject
   * runs. Building without it leaves the field at its default.
   */
  public static SelectWorkSheetFilterOptionValueFragmentBundler.Builder selectWorkSheetFilterOptionValueFragment(
      WorksheetTemplateControl mControl) {
    return SelectWorkSheetFilterOptionValueFragmentBundler.build()
        .mControl(mControl);
  }

  public static Bundle saveState(SelectWorkSheetFilterOptionValueFragment object, Bundle outState) {
    return SelectWorkSheetFilterOptionValueFragmentBundler.saveState(object, outState);
  }

  public static void restoreState(SelectWorkSheetFilterOptionValueFragment object, Bundle inState) {
    SelectWorkSheetFilterOptionValueFragmentBundler.restoreState(object, inState);
  }

  public static void inject(SelectAddApkFolderTemplatesActivity object) {
    SelectAddApkFolderTemplatesActivityBundler.Parser parser = SelectAddApkFolderTemplatesActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * The template list is handed to the builder as an ArrayList, the concrete type the builder
   * method accepts. Other List implementations must be copied into one first.
   */
  public static SelectAddApkFolderTemplatesActivityBundler.Builder selectAddApkFolderTemplatesActivity(
      ArrayList<ProjectTemplate> mTemplates, String mProjectId, String mAppId) {
    return SelectAddApkFolderTemplatesActivityBundler.build()
        .mTemplates(mTemplates)
        .mProjectId(mProjectId)
        .mAppId(mAppId);
  }

  public static Bundle saveState(SelectAddApkFolderTemplatesActivity object, Bundle outState) {
    return SelectAddApkFolderTemplatesActivityBundler.saveState(object, outState);
  }

  public static void restoreState(SelectAddApkFolderTemplatesActivity object, Bundle inState) {
    SelectAddApkFolderTemplatesActivityBundler.restoreState(object, inState);
  }

  public static void inject(EditMemberPermissionThirdActivity object) {
    EditMemberPermissionThirdActivityBundler.Parser parser = EditMemberPermissionThirdActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * mClass and mPermissionType are stored together with mId. The receiving activity gets exactly
   * these three values, and any other field keeps its default.
   */
  public static EditMemberPermissionThirdActivityBundler.Builder editMemberPermissionThirdActivity(
      Class mClass, String mId, PermissionType mPermissionType) {
    return EditMemberPermissionThirdActivityBundler.build()
        .mClass(mClass)
        .mId(mId)
        .mPermissionType(mPermissionType);
  }

  public static Bundle saveState(EditMemberPermissionThirdActivity object, Bundle outState) {
    return EditMemberPermissionThirdActivityBundler.saveState(object, outState);
  }

  public static void restoreState(EditMemberPermissionThirdActivity object, Bundle inState) {
    EditMemberPermissionThirdActivityBundler.restoreState(object, inState);
  }

  public static void inject(ChatHistoryPagerFragment object) {
    ChatHistoryPagerFragmentBundler.Parser parser = ChatHistoryPagerFragmentBundler.parse(object.getArguments());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * The session is forwarded as given. Passing null leaves nothing useful for the fragment to
   * inject.
   */
  public static ChatHistoryPagerFragmentBundler.Builder chatHistoryPagerFragment(
      Session mSession) {
    return ChatHistoryPagerFragmentBundler.build()
        .mSession(mSession);
  }

  public static Bundle saveState(ChatHistoryPagerFragment object, Bundle outState) {
    return ChatHistoryPagerFragmentBundler.saveState(object, outState);
  }

  public static void restoreState(ChatHistoryPagerFragment object, Bundle inState) {
    ChatHistoryPagerFragmentBundler.restoreState(object, inState);
  }

  public static void inject(SelectLocationAreaRangeLimitActivity object) {
    SelectLocationAreaRangeLimitActivityBundler.Parser parser = SelectLocationAreaRangeLimitActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * Only mCurrentDefault2 is set. It is an int, so an unset value after a plain start reads as
   * whatever the activity declared, not as null.
   */
  public static SelectLocationAreaRangeLimitActivityBundler.Builder selectLocationAreaRangeLimitActivity(
      int mCurrentDefault2) {
    return SelectLocationAreaRangeLimitActivityBundler.build()
        .mCurrentDefault2(mCurrentDefault2);
  }

  public static Bundle saveState(SelectLocationAreaRangeLimitActivity object, Bundle outState) {
    return SelectLocationAreaRangeLimitActivityBundler.saveState(object, outState);
  }

  public static void restoreState(SelectLocationAreaRangeLimitActivity object, Bundle inState) {
    SelectLocationAreaRangeLimitActivityBundler.restoreState(object, inState);
  }

  public static void inject(SubordinateFragment object) {
    SubordinateFragmentBundler.Parser parser = SubordinateFragmentBundler.parse(object.getArguments());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * Both the company and the originating class travel in the fragment's arguments. Passing null
   * for either is forwarded unchanged to the builder.
   */
  public static SubordinateFragmentBundler.Builder subordinateFragment(Company mCompany,
      Class mFromClass) {
    return SubordinateFragmentBundler.build()
        .mCompany(mCompany)
        .mFromClass(mFromClass);
  }

  public static Bundle saveState(SubordinateFragment object, Bundle outState) {
    return SubordinateFragmentBundler.saveState(object, outState);
  }

  public static void restoreState(SubordinateFragment object, Bundle inState) {
    SubordinateFragmentBundler.restoreState(object, inState);
  }

  public static void inject(WorkSheetBtnListActivity object) {
    WorkSheetBtnListActivityBundler.Parser parser = WorkSheetBtnListActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * This is the longest argument list here. The parameter order must match the positional call
   * sites, because several arguments share the String type. Swapping mRowId and mRowName, for
   * instance, still compiles.
   */
  public static WorkSheetBtnListActivityBundler.Builder workSheetBtnListActivity(String mAppId,
      String mWorkSheetId, WorkSheetView mWorkSheetView, String mRowId, String mRowName,
      Class mClass, String mEventBusId, boolean isFromRowDetail) {
    // Each setter mirrors one parameter one-for-one. A new field needs a parameter here and a
    // matching chained call, or it is never written.
    return WorkSheetBtnListActivityBundler.build()
        .mAppId(mAppId)
        .mWorkSheetId(mWorkSheetId)
        .mWorkSheetView(mWorkSheetView)
        .mRowId(mRowId)
        .mRowName(mRowName)
        .mClass(mClass)
        .mEventBusId(mEventBusId)
        .isFromRowDetail(isFromRowDetail);
  }

  public static Bundle saveState(WorkSheetBtnListActivity object, Bundle outState) {
    return WorkSheetBtnListActivityBundler.saveState(object, outState);
  }

  public static void restoreState(WorkSheetBtnListActivity object, Bundle inState) {
    WorkSheetBtnListActivityBundler.restoreState(object, inState);
  }

  public static void inject(FileTransferDetailActivity object) {
    FileTransferDetailActivityBundler.Parser parser = FileTransferDetailActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * This takes no required values, so the activity must run with every injected field at its
   * default. Any optional values are added on the returned Builder.
   */
  public static FileTransferDetailActivityBundler.Builder fileTransferDetailActivity() {
    return FileTransferDetailActivityBundler.build();
  }

  public static Bundle saveState(FileTransferDetailActivity object, Bundle outState) {
    return FileTransferDetailActivityBundler.saveState(object, outState);
  }

  public static void restoreState(FileTransferDetailActivity object, Bundle inState) {
    FileTransferDetailActivityBundler.restoreState(object, inState);
  }

  public static void inject(AddWorkSheetViewActivity object) {
    AddWorkSheetViewActivityBundler.Parser parser = AddWorkSheetViewActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * mProjectId, mAppId and mWorkSheetId are all Strings. Keep their positions in step with
   * callers, because a mix-up is not caught by the compiler.
   */
  public static AddWorkSheetViewActivityBundler.Builder addWorkSheetViewActivity(
      WorkSheetView mWorkSheetView, WorksheetTemplateEntity mWorksheetTemplateEntity,
      String mProjectId, String mAppId, String mWorkSheetId) {
    return AddWorkSheetViewActivityBundler.build()
        .mWorkSheetView(mWorkSheetView)
        .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
        .mProjectId(mProjectId)
        .mAppId(mAppId)
        .mWorkSheetId(mWorkSheetId);
  }

  public static Bundle saveState(AddWorkSheetViewActivity object, Bundle outState) {
    return AddWorkSheetViewActivityBundler.saveState(object, outState);
  }

  public static void restoreState(AddWorkSheetViewActivity object, Bundle inState) {
    AddWorkSheetViewActivityBundler.restoreState(object, inState);
  }

  public static void inject(WorkSheetGroupFilterRowListActivity object) {
    WorkSheetGroupFilterRowListActivityBundler.Parser parser = WorkSheetGroupFilterRowListActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * isAppExpire is a primitive boolean, so it is always written. The object and list arguments may
   * be null and are forwarded as given.
   */
  public static WorkSheetGroupFilterRowListActivityBundler.Builder workSheetGroupFilterRowListActivity(
      String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView,
      ArrayList<WorkSheetControlPermission> mControlPermissions, boolean isAppExpire,
      WorkSheetFilterItem mWorkSheetFilterItem) {
    return WorkSheetGroupFilterRowListActivityBundler.build()
        .mAppId(mAppId)
        .mAppWorkSheet(mAppWorkSheet)
        .mWorkSheetView(mWorkSheetView)
        .mControlPermissions(mControlPermissions)
        .isAppExpire(isAppExpire)
        .mWorkSheetFilterItem(mWorkSheetFilterItem);
  }

  public static Bundle saveState(WorkSheetGroupFilterRowListActivity object, Bundle outState) {
    return WorkSheetGroupFilterRowListActivityBundler.saveState(object, outState);
  }

  public static void restoreState(WorkSheetGroupFilterRowListActivity object, Bundle inState) {
    WorkSheetGroupFilterRowListActivityBundler.restoreState(object, inState);
  }

  public static void inject(WorkFlowToDoFilterFirstFragment object) {
    WorkFlowToDoFilterFirstFragmentBundler.Parser parser = WorkFlowToDoFilterFirstFragmentBundler.parse(object.getArguments());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * mFilterType is an int and is always written. mWorkFlowFilter is forwarded as given, including
   * null.
   */
  public static WorkFlowToDoFilterFirstFragmentBundler.Builder workFlowToDoFilterFirstFragment(
      int mFilterType, WorkFlowFilter mWorkFlowFilter) {
    return WorkFlowToDoFilterFirstFragmentBundler.build()
        .mFilterType(mFilterType)
        .mWorkFlowFilter(mWorkFlowFilter);
  }

  public static Bundle saveState(WorkFlowToDoFilterFirstFragment object, Bundle outState) {
    return WorkFlowToDoFilterFirstFragmentBundler.saveState(object, outState);
  }

  public static void restoreState(WorkFlowToDoFilterFirstFragment object, Bundle inState) {
    WorkFlowToDoFilterFirstFragmentBundler.restoreState(object, inState);
  }

  public static void inject(JoinCompanyActivity object) {
    JoinCompanyActivityBundler.Parser parser = JoinCompanyActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * This has no required arguments, so the builder is returned unchanged for callers to add
   * anything optional.
   */
  public static JoinCompanyActivityBundler.Builder joinCompanyActivity() {
    return JoinCompanyActivityBundler.build();
  }

  public static Bundle saveState(JoinCompanyActivity object, Bundle outState) {
    return JoinCompanyActivityBundler.saveState(object, outState);
  }

  public static void restoreState(JoinCompanyActivity object, Bundle inState) {
    JoinCompanyActivityBundler.restoreState(object, inState);
  }

  public static void inject(CountrySelectFragment object) {
    CountrySelectFragmentBundler.Parser parser = CountrySelectFragmentBundler.parse(object.getArguments());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * mLayoutId is an int passed through as a layout reference. No check is made here that it names
   * an existing layout.
   */
  public static CountrySelectFragmentBundler.Builder countrySelectFragment(int mLayoutId) {
    return CountrySelectFragmentBundler.build()
        .mLayoutId(mLayoutId);
  }

  public static Bundle saveState(CountrySelectFragment object, Bundle outState) {
    return CountrySelectFragmentBundler.saveState(object, outState);
  }

  public static void restoreState(CountrySelectFragment object, Bundle inState) {
    CountrySelectFragmentBundler.restoreState(object, inState);
  }

  public static void inject(ScheduleDetailActivity object) {
    ScheduleDetailActivityBundler.Parser parser = ScheduleDetailActivityBundler.parse(object.getIntent());
    if (!parser.isNull()) {
      parser.into(object);
    }
  }

  /**
   * ScheduleDetailActivity has an inject and a builder but no saveState or restoreState pair in
   * this class. Any state it needs across recreation has to be handled outside these helpers.
   */
  public static ScheduleDetailActivityBundler.Builder scheduleDetailActivity() {
    return ScheduleDetailActivityBundler.build();
  }



  /**
   * Each target type has its own saveState and restoreState overload here; adding a new screen
   * means adding all of its forwarders so overload resolution picks the matching bundler.
   */
  public static Bundle saveState(ScheduleDetailActivity target, Bundle state) {
    // Delegates to the per-class bundler, which writes the target's saved fields into state and
    // returns the bundle it wrote to.
    return ScheduleDetailActivityBundler.saveState(target, state);
  }

  public static void restoreState(ScheduleDetailActivity target, Bundle state) {
    // Must be paired with saveState for the same class so that keys written on save are the ones
    // read back.
    ScheduleDetailActivityBundler.restoreState(target, state);
  }

  public static void inject(TaskCreateActivity target) {
    // Reads from the launching intent, so this must run after the activity has an intent,
    // typically at the start of onCreate, and before any field that the extras fill is read.
    TaskCreateActivityBundler.Parser parser = TaskCreateActivityBundler.parse(target.getIntent());
    // When the parser reports null, nothing is copied, so every field keeps the value it had
    // before inject was called; the activity must not assume extras were applied.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static TaskCreateActivityBundler.Builder taskCreateActivity(int taskType,
      Class parentClass, String appId) {
    // Parameter names differ from builder keys: taskType goes to mType and appId to mId, so
    // swapping argument order silently stores values under the wrong key.
    return TaskCreateActivityBundler.build().mType(taskType).mClass(parentClass).mId(appId);
  }

  public static Bundle saveState(TaskCreateActivity target, Bundle state) {
    return TaskCreateActivityBundler.saveState(target, state);
  }

  public static void restoreState(TaskCreateActivity target, Bundle state) {
    TaskCreateActivityBundler.restoreState(target, state);
  }

  public static void inject(CompanyColleagueFragment target) {
    // Fragment arguments are the source here, not an intent; arguments set after this call are not
    // seen until inject is called again.
    CompanyColleagueFragmentBundler.Parser parser = CompanyColleagueFragmentBundler.parse(target
        .getArguments());
    // An absent or empty argument bundle leaves the fragment's fields at their defaults rather
    // than failing.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static CompanyColleagueFragmentBundler.Builder companyColleagueFragment(String companyId,
      int selectMode) {
    // selectMode is an int passed through unchanged; companyId may be any String the fragment
    // accepts.
    return CompanyColleagueFragmentBundler.build()
        .mCompanyId(companyId)
        .mSelectMode(selectMode);
  }

  public static Bundle saveState(CompanyColleagueFragment target, Bundle state) {
    return CompanyColleagueFragmentBundler.saveState(target, state);
  }

  public static void restoreState(CompanyColleagueFragment target, Bundle state) {
    CompanyColleagueFragmentBundler.restoreState(target, state);
  }

  public static void inject(AppBottomGuideStyleFragment target) {
    AppBottomGuideStyleFragmentBundler.Parser parser = AppBottomGuideStyleFragmentBundler.parse
        (target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static AppBottomGuideStyleFragmentBundler.Builder appBottomGuideStyleFragment(HomeApp
      app) {
    // Only the app object is set; the fragment reads everything else from it.
    return AppBottomGuideStyleFragmentBundler.build().mHomeApp(app);
  }

  public static Bundle saveState(AppBottomGuideStyleFragment target, Bundle state) {
    return AppBottomGuideStyleFragmentBundler.saveState(target, state);
  }

  public static void restoreState(AppBottomGuideStyleFragment target, Bundle state) {
    AppBottomGuideStyleFragmentBundler.restoreState(target, state);
  }

  public static void inject(AppRoleMemberHideSettingActivity target) {
    AppRoleMemberHideSettingActivityBundler.Parser parser = AppRoleMemberHideSettingActivityBundler
        .parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static AppRoleMemberHideSettingActivityBundler.Builder appRoleMemberHideSettingActivity
      (String appId, boolean hideMember, AppDetailData appData) {
    // appData is stored alongside appId, so the receiving activity gets both the id and the detail
    // object rather than loading one from the other.
    return AppRoleMemberHideSettingActivityBundler.build()
        .mAppId(appId)
        .mHideMember(hideMember)
        .mAppDetailData(appData);
  }

  public static Bundle saveState(AppRoleMemberHideSettingActivity target, Bundle state) {
    return AppRoleMemberHideSettingActivityBundler.saveState(target, state);
  }

  public static void restoreState(AppRoleMemberHideSettingActivity target, Bundle state) {
    AppRoleMemberHideSettingActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetRecordBatchOperationActivity target) {
    WorksheetRecordBatchOperationActivityBundler.Parser parser
        = WorksheetRecordBatchOperationActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The list of control permissions and the filter travel inside the launch extras, so they must
   * be types the builder can put into a bundle.
   */
  public static WorksheetRecordBatchOperationActivityBundler.Builder
  worksheetRecordBatchOperationActivity(String worksheetId,
      Class parentClass,
      String id,
      WorksheetRecordFilter filter,
      int getType,
      String appId,
      String viewId,
      WorksheetTemplateEntity worksheetTemplateEntity,
      WorkSheetView workSheetView,
      ArrayList<WorkSheetControlPermission> controlPermissions,
      boolean canEdit,
      boolean canRemove) {
    // Twelve positional arguments feed twelve builder setters one to one; keep the parameter list
    // and the chain in the same order when adding or removing a value, since several share type
    // String and a mix-up still compiles.
    return WorksheetRecordBatchOperationActivityBundler.build()
        .mWorksheetId(worksheetId)
        .mClass(parentClass)
        .mId(id)
        .mFilter(filter)
        .mGetType(getType)
        .mAppId(appId)
        .mViewId(viewId)
        .mTemplateEntity(worksheetTemplateEntity)
        .mWorkSheetView(workSheetView)
        .mControlPermissions(controlPermissions)
        .mCanEdit(canEdit)
        .mCanRemove(canRemove);
  }

  public static Bundle saveState(WorksheetRecordBatchOperationActivity target, Bundle state) {
    return WorksheetRecordBatchOperationActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetRecordBatchOperationActivity target, Bundle state) {
    WorksheetRecordBatchOperationActivityBundler.restoreState(target, state);
  }

  public static void inject(ImageSelectorActivity target) {
    ImageSelectorActivityBundler.Parser parser = ImageSelectorActivityBundler.parse(target
        .getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * parentClass and appId are passed on as mClass and mId, matching the pairing used by
   * taskCreateActivity.
   */
  public static ImageSelectorActivityBundler.Builder imageSelectorActivity(boolean isSingle,
      int selectCount,
      boolean needShowCamera,
      Class parentClass, String appId) {
    // isSingle maps to isSingleSelect and selectCount to mMaxSelectCount; the three boolean and
    // int arguments sit next to each other, so their order matters.
    return ImageSelectorActivityBundler.build()
        .isSingleSelect(isSingle)
        .mMaxSelectCount(selectCount)
        .isShowCamera(needShowCamera)
        .mClass(parentClass)
        .mId(appId);
  }

  public static Bundle saveState(ImageSelectorActivity target, Bundle state) {
    return ImageSelectorActivityBundler.saveState(target, state);
  }

  public static void restoreState(ImageSelectorActivity target, Bundle state) {
    ImageSelectorActivityBundler.restoreState(target, state);
  }

  public static void inject(NewWorkSheetBtnListActivity target) {
    NewWorkSheetBtnListActivityBundler.Parser parser = NewWorkSheetBtnListActivityBundler.parse
        (target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static NewWorkSheetBtnListActivityBundler.Builder newWorkSheetBtnListActivity
      (ArrayList<WorkSheetRowBtn> operateList, String eventBusId) {
    // operateList is handed to the builder as is, and eventBusId tells the opened screen where to
    // post its result.
    return NewWorkSheetBtnListActivityBundler.build()
        .mDataList(operateList)
        .mEventBusId(eventBusId);
  }

  public static Bundle saveState(NewWorkSheetBtnListActivity target, Bundle state) {
    return NewWorkSheetBtnListActivityBundler.saveState(target, state);
  }

  public static void restoreState(NewWorkSheetBtnListActivity target, Bundle state) {
    NewWorkSheetBtnListActivityBundler.restoreState(target, state);
  }

  public static void inject(NewProjectBoardSettingActivity target) {
    NewProjectBoardSettingActivityBundler.Parser parser = NewProjectBoardSettingActivityBundler
        .parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static NewProjectBoardSettingActivityBundler.Builder newProjectBoardSettingActivity
      (ProjectDetail projectDetail, int stageConfig) {
    // stageConfig is passed through as a plain int; the meaning of its values is defined by the
    // receiving activity.
    return NewProjectBoardSettingActivityBundler.build()
        .mProjectDetail(projectDetail)
        .mStageConfig(stageConfig);
  }

  public static Bundle saveState(NewProjectBoardSettingActivity target, Bundle state) {
    return NewProjectBoardSettingActivityBundler.saveState(target, state);
  }

  public static void restoreState(NewProjectBoardSettingActivity target, Bundle state) {
    NewProjectBoardSettingActivityBundler.restoreState(target, state);
  }

  public static void inject(FilePreviewActivity target) {
    FilePreviewActivityBundler.Parser parser = FilePreviewActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static FilePreviewActivityBundler.Builder filePreviewActivity(PreviewFile file,
      int from) {
    // from is an int passed through unchanged as mFrom.
    return FilePreviewActivityBundler.build()
        .mPreviewFile(file)
        .mFrom(from);
  }

  public static Bundle saveState(FilePreviewActivity target, Bundle state) {
    return FilePreviewActivityBundler.saveState(target, state);
  }

  public static void restoreState(FilePreviewActivity target, Bundle state) {
    FilePreviewActivityBundler.restoreState(target, state);
  }

  public static void inject(PostListFragment target) {
    PostListFragmentBundler.Parser parser = PostListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static PostListFragmentBundler.Builder postListFragment(int postType, String sourceId) {
    // postType is stored through the builder's mPostTye setter.
    return PostListFragmentBundler.build()
        .mPostTye(postType)
        .mSourceId(sourceId);
  }

  public static Bundle saveState(PostListFragment target, Bundle state) {
    return PostListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(PostListFragment target, Bundle state) {
    PostListFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetFilterTextInputFragment target) {
    WorkSheetFilterTextInputFragmentBundler.Parser parser = WorkSheetFilterTextInputFragmentBundler
        .parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static WorkSheetFilterTextInputFragmentBundler.Builder workSheetFilterTextInputFragment
      () {
    // No values are preset; callers add any arguments to the returned builder themselves.
    return WorkSheetFilterTextInputFragmentBundler.build();
  }

  public static Bundle saveState(WorkSheetFilterTextInputFragment target, Bundle state) {
    return WorkSheetFilterTextInputFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetFilterTextInputFragment target, Bundle state) {
    WorkSheetFilterTextInputFragmentBundler.restoreState(target, state);
  }

  public static void inject(MultipleLevelControlSelectDialogFragment target) {
    MultipleLevelControlSelectDialogFragmentBundler.Parser parser =
        MultipleLevelControlSelectDialogFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Five values, four of them String, are set in the order appId, worksheetId, controlId,
   * eventBusId; reordering the parameters without the chain still compiles.
   */
  public static MultipleLevelControlSelectDialogFragmentBundler.Builder
  multipleLevelControlSelectDialogFragment(String appId,
      String worksheetId,
      String controlId,
      String eventBusId,
      Class selectedItemType) {
    // eventBusId is stored under mEvnetBusId, the setter name the builder exposes, and
    // selectedItemType under mClass.
    return MultipleLevelControlSelectDialogFragmentBundler.build()
        .mAppId(appId)
        .mWorkSheetId(worksheetId)
        .mControlId(controlId)
        .mEvnetBusId(eventBusId)
        .mClass(selectedItemType);
  }

  public static Bundle saveState(MultipleLevelControlSelectDialogFragment target, Bundle state) {
    return MultipleLevelControlSelectDialogFragmentBundler.saveState(target, state);
  }

  public static void restoreState(MultipleLevelControlSelectDialogFragment target, Bundle state) {
    MultipleLevelControlSelectDialogFragmentBundler.restoreState(target, state);
  }

  public static void inject(EditWorkSheetRichTextActivity target) {
    EditWorkSheetRichTextActivityBundler.Parser parser = EditWorkSheetRichTextActivityBundler
        .parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static EditWorkSheetRichTextActivityBundler.Builder editWorkSheetRichTextActivity
      (String eventBusId, String controlId, String value) {
    // Three String values in a row: eventBusId, controlId, value. Their order must match the
    // caller's.
    return EditWorkSheetRichTextActivityBundler.build()
        .mEventBusId(eventBusId)
        .mControlId(controlId)
        .mValue(value);
  }

  public static Bundle saveState(EditWorkSheetRichTextActivity target, Bundle state) {
    return EditWorkSheetRichTextActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetRichTextActivity target, Bundle state) {
    EditWorkSheetRichTextActivityBundler.restoreState(target, state);
  }

  public static void inject(ProjectTaskListActivity target) {
    ProjectTaskListActivityBundler.Parser parser = ProjectTaskListActivityBundler.parse(target
        .getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static ProjectTaskListActivityBundler.Builder projectTaskListActivity(String projectId) {
    // The single String goes to the projectId key of the builder.
    return ProjectTaskListActivityBundler.build().projectId(projectId);
  }

  public static Bundle saveState(ProjectTaskListActivity target, Bundle state) {
    return ProjectTaskListActivityBundler.saveState(target, state);
  }

  public static void restoreState(ProjectTaskListActivity target, Bundle state) {
    ProjectTaskListActivityBundler.restoreState(target, state);
  }

  public static void inject(AddressBookApplicationActivity target) {
    AddressBookApplicationActivityBundler.Parser parser = AddressBookApplicationActivityBundler
        .parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static AddressBookApplicationActivityBundler.Builder addressBookApplicationActivity
      (boolean isHrVisiable) {
    // The flag is passed through unchanged under the builder's isHrVisiable name.
    return AddressBookApplicationActivityBundler.build().isHrVisiable(isHrVisiable);
  }

  public static Bundle saveState(AddressBookApplicationActivity target, Bundle state) {
    return AddressBookApplicationActivityBundler.saveState(target, state);
  }

  public static void restoreState(AddressBookApplicationActivity target, Bundle state) {
    AddressBookApplicationActivityBundler.restoreState(target, state);
  }

  public static void inject(PostFilterTimeFragment target) {
    PostFilterTimeFragmentBundler.Parser parser = PostFilterTimeFragmentBundler.parse(target
        .getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static PostFilterTimeFragmentBundler.Builder postFilterTimeFragment() {
    // Returns an empty builder, so the fragment's fields stay at their defaults unless the caller
    // sets them.
    return PostFilterTimeFragmentBundler.build();
  }

  public static Bundle saveState(PostFilterTimeFragment target, Bundle state) {
    return PostFilterTimeFragmentBundler.saveState(target, state);
  }

  public static void restoreState(PostFilterTimeFragment target, Bundle state) {
    PostFilterTimeFragmentBundler.restoreState(target, state);
  }

  public static void inject(QuickSearchContainerFragment target) {
    QuickSearchContainerFragmentBundler.Parser parser = QuickSearchContainerFragmentBundler.parse
        (target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static QuickSearchContainerFragmentBundler.Builder quickSearchContainerFragment
      (WorkSheetView view,
          String worksheetId,
          String appId,
          String projectId,
          int permissionType) {
    // projectId and appId are both String and sit next to each other, so their order matters for
    // callers.
    return QuickSearchContainerFragmentBundler.build()
        .mWorkSheetView(view)
        .mWorkSheetId(worksheetId)
        .mAppId(appId)
        .mProjectId(projectId)
        .mPermissionType(permissionType);
  }

  public static Bundle saveState(QuickSearchContainerFragment target, Bundle state) {
    return QuickSearchContainerFragmentBundler.saveState(target, state);
  }

  public static void restoreState(QuickSearchContainerFragment target, Bundle state) {
    QuickSearchContainerFragmentBundler.restoreState(target, state);
  }



  /**
   * Fragments are injected from getArguments(), not from a saved state. When the parser reports
   * null, the method returns before into() runs, so the fragment keeps whatever field values it
   * already had. Every inject overload for a fragment below follows this same early-return rule.
   */
  public static void inject(TaskFilterTagFragment fragment) {
    // The parser is built first and checked before anything is written to the fragment. Injection
    // is therefore all-or-nothing from the caller's view.
    TaskFilterTagFragmentBundler.Parser parser = TaskFilterTagFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    // This runs only after the null check has passed, so into() always receives a usable parser.
    parser.into(fragment);
  }

  /**
   * Each factory method starts a new generated builder and sets each argument once, in the order
   * given. The caller still has to attach the result to a fragment or intent. Passing null for the
   * list sets it as null; it is not replaced with an empty list here.
   */
  public static TaskFilterTagFragmentBundler.Builder taskFilterTagFragment(
    ArrayList<TaskTagVM> mSelectedTagList) {

    return TaskFilterTagFragmentBundler.build()
      .mSelectedTagList(mSelectedTagList);
  }

  /**
   * The Bundle is returned from the generated call so callers can chain it. These methods add no
   * keys of their own; all naming and writing stays in the generated class.
   */
  public static Bundle saveState(TaskFilterTagFragment fragment, Bundle outState) {
    return TaskFilterTagFragmentBundler.saveState(fragment, outState);
  }

  /**
   * This is only a pass-through. The null handling for savedInstanceState lives in the generated
   * class, not in this method.
   */
  public static void restoreState(TaskFilterTagFragment fragment, Bundle savedInstanceState) {
    TaskFilterTagFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  /**
   * Activities are injected from getIntent(), not from getArguments(). The same early return
   * applies: if the parser reports null, no field of the activity is assigned.
   */
  public static void inject(AppEntityWorkSheetListActivity activity) {
    AppEntityWorkSheetListActivityBundler.Parser parser = AppEntityWorkSheetListActivityBundler.parse(activity.getIntent());
    if (parser.isNull()) {
      return;
    }

    parser.into(activity);
  }

  /**
   * The two values go to two separate setters on the builder. Renaming a field on the activity
   * means changing both this signature and the generated builder it calls.
   */
  public static AppEntityWorkSheetListActivityBundler.Builder appEntityWorkSheetListActivity(
    ApkApplication mAppsBean, String mApkName) {

    return AppEntityWorkSheetListActivityBundler.build()
      .mAppsBean(mAppsBean)
      .mApkName(mApkName);
  }

  public static Bundle saveState(AppEntityWorkSheetListActivity activity, Bundle outState) {
    return AppEntityWorkSheetListActivityBundler.saveState(activity, outState);
  }

  public static void restoreState(AppEntityWorkSheetListActivity activity, Bundle savedInstanceState) {
    AppEntityWorkSheetListActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(WorkSheetReportDetailFragment fragment) {
    WorkSheetReportDetailFragmentBundler.Parser parser = WorkSheetReportDetailFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * The setter is workSheetReport, without the m prefix the other fields use. It must match the
   * generated builder exactly, so do not rename it to fit the pattern.
   */
  public static WorkSheetReportDetailFragmentBundler.Builder workSheetReportDetailFragment(
    WorkSheetReport workSheetReport, String mWorkSheetId) {

    return WorkSheetReportDetailFragmentBundler.build()
      .workSheetReport(workSheetReport)
      .mWorkSheetId(mWorkSheetId);
  }

  public static Bundle saveState(WorkSheetReportDetailFragment fragment, Bundle outState) {
    return WorkSheetReportDetailFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(WorkSheetReportDetailFragment fragment, Bundle savedInstanceState) {
    WorkSheetReportDetailFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(WorkFlowToDoFilterContainerFragment fragment) {
    WorkFlowToDoFilterContainerFragmentBundler.Parser parser = WorkFlowToDoFilterContainerFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * mFilterType is a primitive int, so the builder always gets a value. There is no way to say
   * "not set" through this entry point.
   */
  public static WorkFlowToDoFilterContainerFragmentBundler.Builder workFlowToDoFilterContainerFragment(int mFilterType,
    WorkFlowFilter mWorkFlowFilter) {

    return WorkFlowToDoFilterContainerFragmentBundler.build()
      .mFilterType(mFilterType)
      .mWorkFlowFilter(mWorkFlowFilter);
  }

  /**
   * This follows the same pass-through rule as the other saveState overloads: the generated class
   * decides what goes into outState.
   */
  public static Bundle saveState(WorkFlowToDoFilterContainerFragment fragment,
    Bundle outState) {
    return WorkFlowToDoFilterContainerFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(WorkFlowToDoFilterContainerFragment fragment,
    Bundle savedInstanceState) {
    WorkFlowToDoFilterContainerFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(WorkSheetCalendarSchedulingFragment fragment) {
    WorkSheetCalendarSchedulingFragmentBundler.Parser parser = WorkSheetCalendarSchedulingFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * Four values are set in sequence: app id, worksheet, view, then page type. mPageType is a plain
   * int and cannot be left out.
   */
  public static WorkSheetCalendarSchedulingFragmentBundler.Builder workSheetCalendarSchedulingFragment(String mAppId,
    AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, int mPageType) {

    return WorkSheetCalendarSchedulingFragmentBundler.build()
      .mAppId(mAppId)
      .mAppWorkSheet(mAppWorkSheet)
      .mWorkSheetView(mWorkSheetView)
      .mPageType(mPageType);
  }

  public static Bundle saveState(WorkSheetCalendarSchedulingFragment fragment,
    Bundle outState) {
    return WorkSheetCalendarSchedulingFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(WorkSheetCalendarSchedulingFragment fragment,
    Bundle savedInstanceState) {
    WorkSheetCalendarSchedulingFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(CustomPageFragment fragment) {
    CustomPageFragmentBundler.Parser parser = CustomPageFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * This is the smallest builder form, with a single field. The pattern stays the same so that
   * every screen is created the same way.
   */
  public static CustomPageFragmentBundler.Builder customPageFragment(AppWorkSheet mAppWorkSheet) {
    return CustomPageFragmentBundler.build()
      .mAppWorkSheet(mAppWorkSheet);
  }

  public static Bundle saveState(CustomPageFragment fragment, Bundle outState) {
    return CustomPageFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(CustomPageFragment fragment, Bundle savedInstanceState) {
    CustomPageFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(AppApplyRoleManagerActivity activity) {
    AppApplyRoleManagerActivityBundler.Parser parser = AppApplyRoleManagerActivityBundler.parse(activity.getIntent());
    if (parser.isNull()) {
      return;
    }

    parser.into(activity);
  }

  /**
   * The two lists are passed through as ArrayList, not List, because the generated setters take
   * that exact type. Both lists come from the caller, and this method neither copies nor checks
   * them.
   */
  public static AppApplyRoleManagerActivityBundler.Builder appApplyRoleManagerActivity(String mAppId,
    ArrayList<AppApprovalRole> mDataList, ArrayList<AppRole> mAllRoles) {

    return AppApplyRoleManagerActivityBundler.build()
      .mAppId(mAppId)
      .mDataList(mDataList)
      .mAllRoles(mAllRoles);
  }

  /**
   * The returned Bundle is whatever the generated saveState gives back for this activity.
   */
  public static Bundle saveState(AppApplyRoleManagerActivity activity, Bundle outState) {
    return AppApplyRoleManagerActivityBundler.saveState(activity, outState);
  }

  public static void restoreState(AppApplyRoleManagerActivity activity,
    Bundle savedInstanceState) {
    AppApplyRoleManagerActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(TextFiledDetailFragment fragment) {
    TextFiledDetailFragmentBundler.Parser parser = TextFiledDetailFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * mClass is a raw Class, so any class type can be passed. Nothing here checks which class it is.
   */
  public static TextFiledDetailFragmentBundler.Builder textFiledDetailFragment(Class mClass, String mId,
    WorksheetTemplateControl mTemplateControl) {

    return TextFiledDetailFragmentBundler.build()
      .mClass(mClass)
      .mId(mId)
      .mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(TextFiledDetailFragment fragment, Bundle outState) {
    return TextFiledDetailFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(TextFiledDetailFragment fragment,
    Bundle savedInstanceState) {
    TextFiledDetailFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(WidgetCustomBtnClickHandleActivity activity) {
    WidgetCustomBtnClickHandleActivityBundler.Parser parser = WidgetCustomBtnClickHandleActivityBundler.parse(activity.getIntent());
    if (parser.isNull()) {
      return;
    }

    parser.into(activity);
  }

  /**
   * mBtn uses the nested type ComponentButton.ButtonListBean. The builder setter must accept that
   * inner type.
   */
  public static WidgetCustomBtnClickHandleActivityBundler.Builder widgetCustomBtnClickHandleActivity(
    ComponentButton.ButtonListBean mBtn, CustomPageData mCustomPageData) {

    return WidgetCustomBtnClickHandleActivityBundler.build()
      .mBtn(mBtn)
      .mCustomPageData(mCustomPageData);
  }

  public static Bundle saveState(WidgetCustomBtnClickHandleActivity activity,
    Bundle outState) {
    return WidgetCustomBtnClickHandleActivityBundler.saveState(activity, outState);
  }

  public static void restoreState(WidgetCustomBtnClickHandleActivity activity,
    Bundle savedInstanceState) {
    WidgetCustomBtnClickHandleActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(AppWorkSheetListFragment fragment) {
    AppWorkSheetListFragmentBundler.Parser parser = AppWorkSheetListFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * This builder takes one HomeApp and sets it on the fragment's builder.
   */
  public static AppWorkSheetListFragmentBundler.Builder appWorkSheetListFragment(HomeApp mHomeApp) {
    return AppWorkSheetListFragmentBundler.build()
      .mHomeApp(mHomeApp);
  }

  public static Bundle saveState(AppWorkSheetListFragment fragment, Bundle outState) {
    return AppWorkSheetListFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(AppWorkSheetListFragment fragment,
    Bundle savedInstanceState) {
    AppWorkSheetListFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(AddWorkSheetFilterConditionContainerFragment fragment) {
    AddWorkSheetFilterConditionContainerFragmentBundler.Parser parser = AddWorkSheetFilterConditionContainerFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * There are four values, and two of them are ids of the same String type. Swapping mAppId and
   * mWorkSheetId at a call site still compiles, so the argument order matters.
   */
  public static AddWorkSheetFilterConditionContainerFragmentBundler.Builder addWorkSheetFilterConditionContainerFragment(
    String mSourceId, ArrayList<WorksheetTemplateControl> mCanSelectControls, String mAppId,
    String mWorkSheetId) {

    return AddWorkSheetFilterConditionContainerFragmentBundler.build()
      .mSourceId(mSourceId)
      .mCanSelectControls(mCanSelectControls)
      .mAppId(mAppId)
      .mWorkSheetId(mWorkSheetId);
  }

  public static Bundle saveState(
    AddWorkSheetFilterConditionContainerFragment fragment, Bundle outState) {
    return AddWorkSheetFilterConditionContainerFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(
    AddWorkSheetFilterConditionContainerFragment fragment, Bundle savedInstanceState) {
    AddWorkSheetFilterConditionContainerFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(ApkAppListFragment fragment) {
    ApkAppListFragmentBundler.Parser parser = ApkAppListFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * isFromLorbedor keeps its name without the m prefix, to match the generated setter. The boolean
   * defaults to whatever the caller passes, and no fallback is applied here.
   */
  public static ApkAppListFragmentBundler.Builder apkAppListFragment(boolean isFromLorbedor,
    ApkInfo mApkInfo) {

    return ApkAppListFragmentBundler.build()
      .isFromLorbedor(isFromLorbedor)
      .mApkInfo(mApkInfo);
  }

  public static Bundle saveState(ApkAppListFragment fragment, Bundle outState) {
    return ApkAppListFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(ApkAppListFragment fragment, Bundle savedInstanceState) {
    ApkAppListFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  public static void inject(SelectWorkSheetViewTypeActivity activity) {
    SelectWorkSheetViewTypeActivityBundler.Parser parser = SelectWorkSheetViewTypeActivityBundler.parse(activity.getIntent());
    if (parser.isNull()) {
      return;
    }

    parser.into(activity);
  }

  /**
   * This is the widest builder, with seven values. Several of them are Strings next to each other
   * (app, worksheet, project and plain id), so the compiler cannot catch values passed in the
   * wrong order. mClass is a raw Class here as well.
   */
  public static SelectWorkSheetViewTypeActivityBundler.Builder selectWorkSheetViewTypeActivity(
    WorksheetTemplateEntity mWorksheetTemplateEntity, boolean mIsAdd, String mAppId,
    String mWorkSheetId, String mProjectId, String mId, Class mClass) {

    return SelectWorkSheetViewTypeActivityBundler.build()
      .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
      .mIsAdd(mIsAdd)
      .mAppId(mAppId)
      .mWorkSheetId(mWorkSheetId)
      .mProjectId(mProjectId)
      .mId(mId)
      .mClass(mClass);
  }

  public static Bundle saveState(SelectWorkSheetViewTypeActivity activity, Bundle outState) {
    return SelectWorkSheetViewTypeActivityBundler.saveState(activity, outState);
  }

  public static void restoreState(SelectWorkSheetViewTypeActivity activity,
    Bundle savedInstanceState) {
    SelectWorkSheetViewTypeActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(ProjectFilterSubTaskSortFragment fragment) {
    ProjectFilterSubTaskSortFragmentBundler.Parser parser = ProjectFilterSubTaskSortFragmentBundler.parse(fragment.getArguments());
    if (parser.isNull()) {
      return;
    }

    parser.into(fragment);
  }

  /**
   * This takes a single int sort value, passed unchanged to the builder.
   */
  public static ProjectFilterSubTaskSortFragmentBundler.Builder projectFilterSubTaskSortFragment(int mSubTaskSort) {
    return ProjectFilterSubTaskSortFragmentBundler.build()
      .mSubTaskSort(mSubTaskSort);
  }

  public static Bundle saveState(ProjectFilterSubTaskSortFragment fragment,
    Bundle outState) {
    return ProjectFilterSubTaskSortFragmentBundler.saveState(fragment, outState);
  }

  public static void restoreState(ProjectFilterSubTaskSortFragment fragment,
    Bundle savedInstanceState) {
    ProjectFilterSubTaskSortFragmentBundler.restoreState(fragment, savedInstanceState);
  }

  /**
   * The intent is still parsed even though the builder sets no fields. The early return keeps
   * into() from running when the parser reports null.
   */
  public static void inject(ApiSettingActivity activity) {
    ApiSettingActivityBundler.Parser parser = ApiSettingActivityBundler.parse(activity.getIntent());
    if (parser.isNull()) {
      return;
    }

    parser.into(activity);
  }

  /**
   * This screen takes no arguments. The builder is returned without any setter calls, but inject
   * and the state methods are still provided so it is handled like every other screen.
   */
  public static ApiSettingActivityBundler.Builder apiSettingActivity() {
    return ApiSettingActivityBundler.build();
  }

  public static Bundle saveState(ApiSettingActivity activity, Bundle outState) {
    return ApiSettingActivityBundler.saveState(activity, outState);
  }

  public static void restoreState(ApiSettingActivity activity, Bundle savedInstanceState) {
    ApiSettingActivityBundler.restoreState(activity, savedInstanceState);
  }

  public static void inject(SelectCalendarWeekFirstDayActivity activity) {
    SelectCalendarWeekFirstDayActivityBundler.Parser parser = SelectCalendarWeekFirstDayActivityBundler.parse(activity.getIntent());
    if (parser.isNull()) {
      return;
    }

    parser.into(activity);
  }

  /**
   * Both values are Strings and are set in the order event bus id, then selected week. Swapping
   * them at a call site would not fail to compile.
   */
  public static SelectCalendarWeekFirstDayActivityBundler.Builder selectCalendarWeekFirstDayActivity(String mEventBusId,
    String mSelectedWeek) {

    return SelectCalendarWeekFirstDayActivityBundler.build()
      .mEventBusId(mEventBusId)
      .mSelectedWeek(mSelectedWeek);
  }

  public static Bundle saveState(SelectCalendarWeekFirstDayActivity activity,
    Bundle outState) {
    return SelectCalendarWeekFirstDayActivityBundler.saveState(activity, outState);
  }

  public static void restoreState(SelectCalendarWeekFirstDayActivity activity,
    Bundle savedInstanceState) {
    SelectCalendarWeekFirstDayActivityBundler.restoreState(activity, savedInstanceState);
  }



    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(MessageTaskActivity target) {
        // Activities read from their own launching intent. If this runs before the intent is set,
        // or after setIntent replaced it, the values come from whatever intent is current at that
        // moment.
        MessageTaskActivityBundler.Parser parser = MessageTaskActivityBundler.parse(target.getIntent());
        // When the intent carries no bundle, into() is skipped and every field keeps its declared
        // default. Callers must therefore cope with default values rather than expect a failure.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static MessageTaskActivityBundler.Builder messageTaskActivity() {
        return MessageTaskActivityBundler.build();
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(MessageTaskActivity source, Bundle target) {
        // The same Bundle that was passed in is returned, so this call can be chained inside
        // onSaveInstanceState.
        return MessageTaskActivityBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(MessageTaskActivity target, Bundle source) {
        // Pair this with saveState on the same class. A Bundle saved by a different Bundler does
        // not use the same keys.
        MessageTaskActivityBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code source}, if there are any. */
    public static void inject(OnBoardIntentService target, Intent source) {
        // Services take the Intent as an argument because an IntentService gets a new Intent for
        // each piece of work. Call this once per delivered Intent, not once per service instance.
        OnBoardIntentServiceBundler.Parser parser = OnBoardIntentServiceBundler.parse(source);
        // A null or empty Intent leaves the service fields unchanged, so values from an earlier
        // Intent stay in place.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static OnBoardIntentServiceBundler.Builder onBoardIntentService() {
        return OnBoardIntentServiceBundler.build();
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(OnBoardIntentService source, Bundle target) {
        return OnBoardIntentServiceBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(OnBoardIntentService target, Bundle source) {
        OnBoardIntentServiceBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(WorkSheetControlMembersListActivity target) {
        WorkSheetControlMembersListActivityBundler.Parser parser = WorkSheetControlMembersListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static WorkSheetControlMembersListActivityBundler.Builder workSheetControlMembersListActivity(ArrayList<Contact> mDataList,
            boolean hasEditPermission,
            Class mClass,
            String mId) {
        // All required values are passed in one call, so a launch site cannot forget one. Optional
        // extras are still set on the returned builder.
        return WorkSheetControlMembersListActivityBundler.build()
                .mDataList(mDataList)
                .hasEditPermission(hasEditPermission)
                .mClass(mClass)
                .mId(mId);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(WorkSheetControlMembersListActivity source, Bundle target) {
        return WorkSheetControlMembersListActivityBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(WorkSheetControlMembersListActivity target, Bundle source) {
        WorkSheetControlMembersListActivityBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(ScheduleFileActivity target) {
        ScheduleFileActivityBundler.Parser parser = ScheduleFileActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static ScheduleFileActivityBundler.Builder scheduleFileActivity(ArrayList<ScheduleFile> mFiles,
            String mScheduleId,
            String mScheduleName) {
        return ScheduleFileActivityBundler.build()
                .mFiles(mFiles)
                .mScheduleId(mScheduleId)
                .mScheduleName(mScheduleName);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(ScheduleFileActivity source, Bundle target) {
        return ScheduleFileActivityBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(ScheduleFileActivity target, Bundle source) {
        ScheduleFileActivityBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(KcSelectCompanyFragment target) {
        // Fragments read from getArguments(), so the builder's bundle has to be set as arguments
        // before the fragment is created or restored. Values passed any other way are not seen
        // here.
        KcSelectCompanyFragmentBundler.Parser parser = KcSelectCompanyFragmentBundler.parse(target.getArguments());
        // Null arguments, for example from a fragment created with its no-arg constructor, leave
        // all fields at their defaults.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static KcSelectCompanyFragmentBundler.Builder kcSelectCompanyFragment() {
        return KcSelectCompanyFragmentBundler.build();
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(KcSelectCompanyFragment source, Bundle target) {
        return KcSelectCompanyFragmentBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(KcSelectCompanyFragment target, Bundle source) {
        KcSelectCompanyFragmentBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(SecuritySettingActivity target) {
        SecuritySettingActivityBundler.Parser parser = SecuritySettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static SecuritySettingActivityBundler.Builder securitySettingActivity() {
        return SecuritySettingActivityBundler.build();
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(SecuritySettingActivity source, Bundle target) {
        return SecuritySettingActivityBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(SecuritySettingActivity target, Bundle source) {
        SecuritySettingActivityBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(WorkSheetSignatureFiledDetailFragment target) {
        WorkSheetSignatureFiledDetailFragmentBundler.Parser parser = WorkSheetSignatureFiledDetailFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static WorkSheetSignatureFiledDetailFragmentBundler.Builder workSheetSignatureFiledDetailFragment(Class mClass,
            String mId,
            WorksheetTemplateControl mTemplateControl) {
        // mTemplateControl is stored in the Bundle, so it must be a type the Bundle can hold. The
        // same applies to the other model objects passed to builders in this class.
        return WorkSheetSignatureFiledDetailFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(WorkSheetSignatureFiledDetailFragment source, Bundle target) {
        return WorkSheetSignatureFiledDetailFragmentBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(WorkSheetSignatureFiledDetailFragment target, Bundle source) {
        WorkSheetSignatureFiledDetailFragmentBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(PrivateDeploySettingActivity target) {
        PrivateDeploySettingActivityBundler.Parser parser = PrivateDeploySettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static PrivateDeploySettingActivityBundler.Builder privateDeploySettingActivity(boolean mCanExit) {
        // Only mCanExit is required. The Bundler default is used if an activity is started without
        // this builder.
        return PrivateDeploySettingActivityBundler.build()
                .mCanExit(mCanExit);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(PrivateDeploySettingActivity source, Bundle target) {
        return PrivateDeploySettingActivityBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(PrivateDeploySettingActivity target, Bundle source) {
        PrivateDeploySettingActivityBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(AddressBookFragment target) {
        AddressBookFragmentBundler.Parser parser = AddressBookFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static AddressBookFragmentBundler.Builder addressBookFragment(int mSelectMode) {
        return AddressBookFragmentBundler.build()
                .mSelectMode(mSelectMode);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(AddressBookFragment source, Bundle target) {
        return AddressBookFragmentBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(AddressBookFragment target, Bundle source) {
        AddressBookFragmentBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(InviteContactsFragment target) {
        InviteContactsFragmentBundler.Parser parser = InviteContactsFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static InviteContactsFragmentBundler.Builder inviteContactsFragment(int inviteType,
            String sourceId) {
        return InviteContactsFragmentBundler.build()
                .inviteType(inviteType)
                .sourceId(sourceId);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(InviteContactsFragment source, Bundle target) {
        return InviteContactsFragmentBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(InviteContactsFragment target, Bundle source) {
        InviteContactsFragmentBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(MyHomeAppsFragment target) {
        MyHomeAppsFragmentBundler.Parser parser = MyHomeAppsFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static MyHomeAppsFragmentBundler.Builder myHomeAppsFragment() {
        return MyHomeAppsFragmentBundler.build();
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(MyHomeAppsFragment source, Bundle target) {
        return MyHomeAppsFragmentBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(MyHomeAppsFragment target, Bundle source) {
        MyHomeAppsFragmentBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code source}, if there are any. */
    public static void inject(PushExecuteIntentService target, Intent source) {
        PushExecuteIntentServiceBundler.Parser parser = PushExecuteIntentServiceBundler.parse(source);
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static PushExecuteIntentServiceBundler.Builder pushExecuteIntentService(int mCommand,
            PushEntity mPushEntity) {
        // mCommand and mPushEntity are delivered together in one Intent. The service reads both in
        // a single inject call.
        return PushExecuteIntentServiceBundler.build()
                .mCommand(mCommand)
                .mPushEntity(mPushEntity);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(PushExecuteIntentService source, Bundle target) {
        return PushExecuteIntentServiceBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(PushExecuteIntentService target, Bundle source) {
        PushExecuteIntentServiceBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(TaskFilterContainerFragment target) {
        TaskFilterContainerFragmentBundler.Parser parser = TaskFilterContainerFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static TaskFilterContainerFragmentBundler.Builder taskFilterContainerFragment(int mType,
            boolean isStartTask) {
        return TaskFilterContainerFragmentBundler.build()
                .mType(mType)
                .isStartTask(isStartTask);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(TaskFilterContainerFragment source, Bundle target) {
        return TaskFilterContainerFragmentBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(TaskFilterContainerFragment target, Bundle source) {
        TaskFilterContainerFragmentBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(ScheduleListActivity target) {
        ScheduleListActivityBundler.Parser parser = ScheduleListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static ScheduleListActivityBundler.Builder scheduleListActivity(int type,
            Class clazz,
            String id) {
        // clazz and id are set as a pair, along with type, so the receiving screen gets all three
        // values from the same launch.
        return ScheduleListActivityBundler.build()
                .type(type)
                .clazz(clazz)
                .id(id);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(ScheduleListActivity source, Bundle target) {
        return ScheduleListActivityBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(ScheduleListActivity target, Bundle source) {
        ScheduleListActivityBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(AppLibraryDetailDialogFragment target) {
        AppLibraryDetailDialogFragmentBundler.Parser parser = AppLibraryDetailDialogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static AppLibraryDetailDialogFragmentBundler.Builder appLibraryDetailDialogFragment(AppLibrary mAppLibrary,
            Class mClass) {
        return AppLibraryDetailDialogFragmentBundler.build()
                .mAppLibrary(mAppLibrary)
                .mClass(mClass);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(AppLibraryDetailDialogFragment source, Bundle target) {
        return AppLibraryDetailDialogFragmentBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(AppLibraryDetailDialogFragment target, Bundle source) {
        AppLibraryDetailDialogFragmentBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(ProjectTaskListSearchActivity target) {
        ProjectTaskListSearchActivityBundler.Parser parser = ProjectTaskListSearchActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static ProjectTaskListSearchActivityBundler.Builder projectTaskListSearchActivity(String projectId,
            String companyId) {
        return ProjectTaskListSearchActivityBundler.build()
                .projectId(projectId)
                .companyId(companyId);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(ProjectTaskListSearchActivity source, Bundle target) {
        return ProjectTaskListSearchActivityBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(ProjectTaskListSearchActivity target, Bundle source) {
        ProjectTaskListSearchActivityBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(SelectTextScanInputTypeActivity target) {
        SelectTextScanInputTypeActivityBundler.Parser parser = SelectTextScanInputTypeActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static SelectTextScanInputTypeActivityBundler.Builder selectTextScanInputTypeActivity(int mCurrentScanType) {
        return SelectTextScanInputTypeActivityBundler.build()
                .mCurrentScanType(mCurrentScanType);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(SelectTextScanInputTypeActivity source, Bundle target) {
        return SelectTextScanInputTypeActivityBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(SelectTextScanInputTypeActivity target, Bundle source) {
        SelectTextScanInputTypeActivityBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(WorksheetRecordSortFragment2 target) {
        WorksheetRecordSortFragment2Bundler.Parser parser = WorksheetRecordSortFragment2Bundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static WorksheetRecordSortFragment2Bundler.Builder worksheetRecordSortFragment2(Class mClass,
            String mId,
            String[] mTitleValues,
            int mRecyclerViewPosition,
            String mTitle) {
        // Arguments are applied in the order given. Each setter only stores its own key, so
        // changing the order does not change the result.
        return WorksheetRecordSortFragment2Bundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTitleValues(mTitleValues)
                .mRecyclerViewPosition(mRecyclerViewPosition)
                .mTitle(mTitle);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(WorksheetRecordSortFragment2 source, Bundle target) {
        return WorksheetRecordSortFragment2Bundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(WorksheetRecordSortFragment2 target, Bundle source) {
        WorksheetRecordSortFragment2Bundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s arguments, if there are any. */
    public static void inject(APKIconFragment target) {
        APKIconFragmentBundler.Parser parser = APKIconFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static APKIconFragmentBundler.Builder aPKIconFragment(ApkInfo mApkInfo) {
        return APKIconFragmentBundler.build()
                .mApkInfo(mApkInfo);
    }

    /** Backs up {@code source}'s current values into {@code target} and returns {@code target}. */
    public static Bundle saveState(APKIconFragment source, Bundle target) {
        return APKIconFragmentBundler.saveState(source, target);
    }

    /** Restores the values backed up in {@code source} into {@code target}. */
    public static void restoreState(APKIconFragment target, Bundle source) {
        APKIconFragmentBundler.restoreState(target, source);
    }

    /** Injects the values carried by {@code target}'s intent, if there are any. */
    public static void inject(PushSettingsActivity target) {
        PushSettingsActivityBundler.Parser parser = PushSettingsActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /** Injection builder. */
    public static PushSettingsActivityBundler.Builder pushSettingsActivity() {
        // This builder has no required values. Any extras are optional and set on the returned
        // builder.
        return PushSettingsActivityBundler.build();
    }



    /**
     * PushSettingsActivity has only state save and restore here, with no inject or builder, so it
     * gets no launch arguments through this class.
     */
    public static Bundle saveState(
            PushSettingsActivity target, Bundle state) {
        // The Bundle returned by the delegate is handed back unchanged, so callers should use the
        // return value rather than assume the passed-in state was the one filled.
        return PushSettingsActivityBundler.saveState(target, state);
    }

    /**
     * Restoring reads back what saveState wrote for the same activity type. Keeping the two calls
     * paired to the same Bundler keeps the saved keys and the read keys in step.
     */
    public static void restoreState(
            PushSettingsActivity target, Bundle state) {
        PushSettingsActivityBundler.restoreState(target, state);
    }

    public static void inject(
            ProjectOpennessActivity target) {
        // The arguments are read from the intent that started the activity. If the parser reports
        // null, nothing is written, so fields keep the values they had before this call. Injecting
        // before the fields are read means they still hold launch-time values when the activity
        // first uses them.
        ProjectOpennessActivityBundler.Parser parser = ProjectOpennessActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The parameter named mProjectDetail feeds a builder setter named projectDetail, without the m
     * prefix the other builders keep. Renaming one side does not rename the other.
     */
    public static ProjectOpennessActivityBundler.Builder projectOpennessActivity(ProjectDetail mProjectDetail) {
        return ProjectOpennessActivityBundler.build().projectDetail(mProjectDetail);
    }

    public static Bundle saveState(
            ProjectOpennessActivity target, Bundle state) {
        return ProjectOpennessActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            ProjectOpennessActivity target, Bundle state) {
        ProjectOpennessActivityBundler.restoreState(target, state);
    }

    public static void inject(
            AppCategoryListH5Activity target) {
        AppCategoryListH5ActivityBundler.Parser parser = AppCategoryListH5ActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * With no required arguments this returns a fresh, empty builder. Any optional values are set
     * by the caller on the result.
     */
    public static AppCategoryListH5ActivityBundler.Builder appCategoryListH5Activity() {
        return AppCategoryListH5ActivityBundler.build();
    }

    public static Bundle saveState(
            AppCategoryListH5Activity target, Bundle state) {
        return AppCategoryListH5ActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            AppCategoryListH5Activity target, Bundle state) {
        AppCategoryListH5ActivityBundler.restoreState(target, state);
    }

    public static void inject(
            WorkSheetStageViewRecordListFragment target) {
        // Fragments take their arguments from getArguments() rather than an intent. A fragment
        // created without arguments ends up in the isNull branch and keeps its field defaults.
        WorkSheetStageViewRecordListFragmentBundler.Parser parser = WorkSheetStageViewRecordListFragmentBundler.parse(target.getArguments());
        // Skipping into() on a null parser lets this method be called on every creation, including
        // a bare fragment instance, without clearing fields that were already set.
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Each argument is passed straight to the builder setter of the same name, in declaration
     * order. The three booleans sit next to each other, so swapping two of them at a call site
     * still compiles but silently changes which flag each one sets.
     */
    public static WorkSheetStageViewRecordListFragmentBundler.Builder workSheetStageViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView, boolean mIsAppLock, boolean mIsExpire) {
        return WorkSheetStageViewRecordListFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mControlPermissions(mControlPermissions).mHasOneMoreView(mHasOneMoreView).mIsAppLock(mIsAppLock).mIsExpire(mIsExpire);
    }

    /**
     * These saveState and restoreState overloads are chosen by the compile-time type of target. A
     * reference declared as a supertype will not reach the fragment-specific overload.
     */
    public static Bundle saveState(
            WorkSheetStageViewRecordListFragment target, Bundle state) {
        return WorkSheetStageViewRecordListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(
            WorkSheetStageViewRecordListFragment target, Bundle state) {
        WorkSheetStageViewRecordListFragmentBundler.restoreState(target, state);
    }

    public static void inject(
            WorkSheetReportDetailViewPagerActivity target) {
        WorkSheetReportDetailViewPagerActivityBundler.Parser parser = WorkSheetReportDetailViewPagerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mLoadedSize and mCurrentIndex are both ints and sit next to each other. Swapping them at a
     * call site still compiles, so the order of the arguments is the only thing telling them
     * apart.
     */
    public static WorkSheetReportDetailViewPagerActivityBundler.Builder workSheetReportDetailViewPagerActivity(String mWorkSheetId, boolean mIsPersonal, WorksheetTemplateEntity mWorksheetTemplateEntity, int mLoadedSize, int mCurrentIndex) {
        return WorkSheetReportDetailViewPagerActivityBundler.build().mWorkSheetId(mWorkSheetId).mIsPersonal(mIsPersonal).mWorksheetTemplateEntity(mWorksheetTemplateEntity).mLoadedSize(mLoadedSize).mCurrentIndex(mCurrentIndex);
    }

    public static Bundle saveState(
            WorkSheetReportDetailViewPagerActivity target, Bundle state) {
        return WorkSheetReportDetailViewPagerActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            WorkSheetReportDetailViewPagerActivity target, Bundle state) {
        WorkSheetReportDetailViewPagerActivityBundler.restoreState(target, state);
    }

    public static void inject(
            SelectApiDropDownResultFragment target) {
        SelectApiDropDownResultFragmentBundler.Parser parser = SelectApiDropDownResultFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mClass is a raw Class. Any class object is accepted here with no compile-time check on its
     * type.
     */
    public static SelectApiDropDownResultFragmentBundler.Builder selectApiDropDownResultFragment(WorksheetTemplateControl mControl, Class mClass, String mEventBusId) {
        return SelectApiDropDownResultFragmentBundler.build().mControl(mControl).mClass(mClass).mEventBusId(mEventBusId);
    }

    public static Bundle saveState(
            SelectApiDropDownResultFragment target, Bundle state) {
        return SelectApiDropDownResultFragmentBundler.saveState(target, state);
    }

    public static void restoreState(
            SelectApiDropDownResultFragment target, Bundle state) {
        SelectApiDropDownResultFragmentBundler.restoreState(target, state);
    }

    public static void inject(
            KnowledgeCenterFragment target) {
        // The knowledge center fragment has no required arguments. Injection only applies values a
        // builder actually put into its arguments.
        KnowledgeCenterFragmentBundler.Parser parser = KnowledgeCenterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    public static KnowledgeCenterFragmentBundler.Builder knowledgeCenterFragment() {
        return KnowledgeCenterFragmentBundler.build();
    }

    public static Bundle saveState(
            KnowledgeCenterFragment target, Bundle state) {
        return KnowledgeCenterFragmentBundler.saveState(target, state);
    }

    public static void restoreState(
            KnowledgeCenterFragment target, Bundle state) {
        KnowledgeCenterFragmentBundler.restoreState(target, state);
    }

    public static void inject(
            WorkSheetDescDetailActivity target) {
        WorkSheetDescDetailActivityBundler.Parser parser = WorkSheetDescDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static WorkSheetDescDetailActivityBundler.Builder workSheetDescDetailActivity(WorksheetTemplateControl mControl) {
        // The same WorksheetTemplateControl type is also passed to
        // selectApiDropDownResultFragment. This entry point sets only that one control.
        return WorkSheetDescDetailActivityBundler.build().mControl(mControl);
    }

    public static Bundle saveState(
            WorkSheetDescDetailActivity target, Bundle state) {
        return WorkSheetDescDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            WorkSheetDescDetailActivity target, Bundle state) {
        WorkSheetDescDetailActivityBundler.restoreState(target, state);
    }

    public static void inject(
            ScheduleSubscribeFragment target) {
        ScheduleSubscribeFragmentBundler.Parser parser = ScheduleSubscribeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    public static ScheduleSubscribeFragmentBundler.Builder scheduleSubscribeFragment() {
        return ScheduleSubscribeFragmentBundler.build();
    }

    public static Bundle saveState(
            ScheduleSubscribeFragment target, Bundle state) {
        return ScheduleSubscribeFragmentBundler.saveState(target, state);
    }

    public static void restoreState(
            ScheduleSubscribeFragment target, Bundle state) {
        ScheduleSubscribeFragmentBundler.restoreState(target, state);
    }

    public static void inject(
            DebugInfoActivity target) {
        // Activities read from getIntent(), so injection reflects the intent current at the time
        // of the call. Call it again if the activity later receives a new intent that should
        // replace the old arguments.
        DebugInfoActivityBundler.Parser parser = DebugInfoActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static DebugInfoActivityBundler.Builder debugInfoActivity() {
        return DebugInfoActivityBundler.build();
    }

    public static Bundle saveState(
            DebugInfoActivity target, Bundle state) {
        return DebugInfoActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            DebugInfoActivity target, Bundle state) {
        DebugInfoActivityBundler.restoreState(target, state);
    }

    public static void inject(
            RowWokFlowListFragment target) {
        RowWokFlowListFragmentBundler.Parser parser = RowWokFlowListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * All three identifiers are Strings passed in a fixed order: app, worksheet, row. Passing them
     * in a different order still compiles but stores each value under the wrong field.
     */
    public static RowWokFlowListFragmentBundler.Builder rowWokFlowListFragment(String mAppId, String mWorkSheetId, String mRowId) {
        return RowWokFlowListFragmentBundler.build().mAppId(mAppId).mWorkSheetId(mWorkSheetId).mRowId(mRowId);
    }

    public static Bundle saveState(
            RowWokFlowListFragment target, Bundle state) {
        return RowWokFlowListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(
            RowWokFlowListFragment target, Bundle state) {
        RowWokFlowListFragmentBundler.restoreState(target, state);
    }

    public static void inject(
            WorkSheetRecordHistoryListActivity target) {
        WorkSheetRecordHistoryListActivityBundler.Parser parser = WorkSheetRecordHistoryListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mClass and mId travel together into the builder. Callers supply both, and nothing here
     * checks that they are non-null.
     */
    public static WorkSheetRecordHistoryListActivityBundler.Builder workSheetRecordHistoryListActivity(Class mClass, String mId) {
        return WorkSheetRecordHistoryListActivityBundler.build().mClass(mClass).mId(mId);
    }

    public static Bundle saveState(
            WorkSheetRecordHistoryListActivity target, Bundle state) {
        return WorkSheetRecordHistoryListActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            WorkSheetRecordHistoryListActivity target, Bundle state) {
        WorkSheetRecordHistoryListActivityBundler.restoreState(target, state);
    }

    public static void inject(
            ChatHistoryTimelineActivity target) {
        ChatHistoryTimelineActivityBundler.Parser parser = ChatHistoryTimelineActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Both the session and the message entity go into the builder as given. A null for either is
     * passed on, not rejected here.
     */
    public static ChatHistoryTimelineActivityBundler.Builder chatHistoryTimelineActivity(Session mSession, SessionMsgEntity mSessionMsgEntity) {
        return ChatHistoryTimelineActivityBundler.build().mSession(mSession).mSessionMsgEntity(mSessionMsgEntity);
    }

    public static Bundle saveState(
            ChatHistoryTimelineActivity target, Bundle state) {
        return ChatHistoryTimelineActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            ChatHistoryTimelineActivity target, Bundle state) {
        ChatHistoryTimelineActivityBundler.restoreState(target, state);
    }

    public static void inject(
            SetScheduleCategoryActivity target) {
        SetScheduleCategoryActivityBundler.Parser parser = SetScheduleCategoryActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static SetScheduleCategoryActivityBundler.Builder setScheduleCategoryActivity() {
        // No arguments are required here, so an empty builder is returned for the caller to fill.
        return SetScheduleCategoryActivityBundler.build();
    }

    public static Bundle saveState(
            SetScheduleCategoryActivity target, Bundle state) {
        return SetScheduleCategoryActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            SetScheduleCategoryActivity target, Bundle state) {
        SetScheduleCategoryActivityBundler.restoreState(target, state);
    }

    public static void inject(
            FileDispatchAuthorityEditActivity target) {
        FileDispatchAuthorityEditActivityBundler.Parser parser = FileDispatchAuthorityEditActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The Node, Class and id are set in this order. The builder is returned unfinished, so callers
     * can chain further setters before using it.
     */
    public static FileDispatchAuthorityEditActivityBundler.Builder fileDispatchAuthorityEditActivity(Node mNode, Class mClass, String mId) {
        return FileDispatchAuthorityEditActivityBundler.build().mNode(mNode).mClass(mClass).mId(mId);
    }

    public static Bundle saveState(
            FileDispatchAuthorityEditActivity target, Bundle state) {
        return FileDispatchAuthorityEditActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            FileDispatchAuthorityEditActivity target, Bundle state) {
        FileDispatchAuthorityEditActivityBundler.restoreState(target, state);
    }

    public static void inject(
            ContactDetailActivity target) {
        // The contact id arrives through the launching intent. If the intent carries no recognised
        // arguments, the activity's own default for mContactId remains.
        ContactDetailActivityBundler.Parser parser = ContactDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static ContactDetailActivityBundler.Builder contactDetailActivity(String mContactId) {
        // The single String id is the only value set. Other fields the builder may support stay
        // unset unless the caller chains more setters.
        return ContactDetailActivityBundler.build().mContactId(mContactId);
    }

    public static Bundle saveState(
            ContactDetailActivity target, Bundle state) {
        return ContactDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            ContactDetailActivity target, Bundle state) {
        ContactDetailActivityBundler.restoreState(target, state);
    }

    public static void inject(
            GroupSettingActivity target) {
        GroupSettingActivityBundler.Parser parser = GroupSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mType is a plain int with no range check here. Whatever value is passed is stored as is.
     */
    public static GroupSettingActivityBundler.Builder groupSettingActivity(int mType, String mGroupId, Session mSession) {
        return GroupSettingActivityBundler.build().mType(mType).mGroupId(mGroupId).mSession(mSession);
    }

    public static Bundle saveState(
            GroupSettingActivity target, Bundle state) {
        return GroupSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            GroupSettingActivity target, Bundle state) {
        GroupSettingActivityBundler.restoreState(target, state);
    }

    public static void inject(
            MessagePostActivity target) {
        // Launch arguments come only from the intent. Opening the activity without builder-made
        // extras leaves every field at its default.
        MessagePostActivityBundler.Parser parser = MessagePostActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static MessagePostActivityBundler.Builder messagePostActivity() {
        return MessagePostActivityBundler.build();
    }

    public static Bundle saveState(
            MessagePostActivity target, Bundle state) {
        return MessagePostActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            MessagePostActivity target, Bundle state) {
        MessagePostActivityBundler.restoreState(target, state);
    }

    public static void inject(
            NewContactActivity target) {
        NewContactActivityBundler.Parser parser = NewContactActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static NewContactActivityBundler.Builder newContactActivity() {
        return NewContactActivityBundler.build();
    }

    public static Bundle saveState(
            NewContactActivity target, Bundle state) {
        return NewContactActivityBundler.saveState(target, state);
    }

    public static void restoreState(
            NewContactActivity target, Bundle state) {
        // Restoring with a Bundle that was not produced by the matching saveState leaves the
        // fields that have no stored values unchanged, as far as the delegate allows.
        NewContactActivityBundler.restoreState(target, state);
    }


  /**
   * Builder for QuickSelectOptionRelevanceListFragment arguments. The four values are set in
   * parameter order, and the returned Builder can still be changed before use, so callers may
   * override any of them.
   */
  public static QuickSelectOptionRelevanceListFragmentBundler.Builder quickSelectOptionRelevanceListFragment(WorkSheetFilterItem mWorkSheetFilterItem,
                                                                                                             String mWorkSheetId, WorksheetTemplateControl mCurrentControl, String mAppId) {
    // Each setter returns the same Builder, so the chain sets all four values on one object.
    // Reordering the setters changes nothing, but the parameter order of this method is what
    // callers rely on.
    return QuickSelectOptionRelevanceListFragmentBundler.build()
    .mWorkSheetFilterItem(mWorkSheetFilterItem).mWorkSheetId(mWorkSheetId).mCurrentControl(mCurrentControl).mAppId(mAppId);
  }

  /**
   * Saves the state of a given QuickSelectOptionRelevanceListFragment object in a Bundle.
   *
   * @param object An object of type QuickSelectOptionRelevanceListFragment
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(QuickSelectOptionRelevanceListFragment object, Bundle in) {
    // Returns whatever the generated Bundler returns for the given bundle. Callers should use the
    // returned Bundle rather than assume that in was filled in place.
    return QuickSelectOptionRelevanceListFragmentBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given QuickSelectOptionRelevanceListFragment object from the given Bundle.
   *
   * @param object An object of type QuickSelectOptionRelevanceListFragment
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(QuickSelectOptionRelevanceListFragment object, Bundle in) {
    // Only the fields the generated Bundler knows about are restored. Other fields of the fragment
    // keep their current values.
    QuickSelectOptionRelevanceListFragmentBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given QuickSelectOptionRelevanceListFragment instance.
   *
   * @param object An instance of QuickSelectOptionRelevanceListFragment
   */
  public static void inject(QuickSelectOptionRelevanceListFragment object) {
    // Fragments are read from getArguments(), not from an Intent. The arguments must be set before
    // this runs, or the parser gets whatever getArguments() returns at that moment.
    QuickSelectOptionRelevanceListFragmentBundler.Parser injector = QuickSelectOptionRelevanceListFragmentBundler.parse(object.getArguments());
    // When the parser reports null, into is skipped, so the injected fields keep their declared
    // defaults instead of being overwritten.
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * BaseActivityV2 takes no launch values, so the builder comes back with nothing set.
   */
  public static BaseActivityV2Bundler.Builder baseActivityV2() {
    return BaseActivityV2Bundler.build()
    ;
  }

  /**
   * Saves the state of a given BaseActivityV2 object in a Bundle.
   *
   * @param object An object of type BaseActivityV2
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(BaseActivityV2 object, Bundle in) {
    return BaseActivityV2Bundler.saveState(object, in);
  }

  /**
   * Restores the state of a given BaseActivityV2 object from the given Bundle.
   *
   * @param object An object of type BaseActivityV2
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(BaseActivityV2 object, Bundle in) {
    BaseActivityV2Bundler.restoreState(object, in);
  }

  public static Bundle saveState(BaseActivityNoShadowV2 object, Bundle in) {
    return BaseActivityNoShadowV2Bundler.saveState(object, in);
  }

  public static void restoreState(BaseActivityNoShadowV2 object, Bundle in) {
    BaseActivityNoShadowV2Bundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given BaseActivityV2 instance.
   *
   * @param object An instance of BaseActivityV2
   */
  public static void inject(BaseActivityV2 object) {
    // Activities are read from getIntent(), unlike the fragment overloads, which use
    // getArguments(). Mixing the two would read from the wrong source.
    BaseActivityV2Bundler.Parser injector = BaseActivityV2Bundler.parse(object.getIntent());
    // This guard makes inject a no-op when there is nothing to parse, so an activity started
    // without extras keeps its field defaults.
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The session id is the only launch value for ChatFileFragment, and it is passed through
   * unchanged, including null.
   */
  public static ChatFileFragmentBundler.Builder chatFileFragment(String mSessionId) {
    return ChatFileFragmentBundler.build()
    .mSessionId(mSessionId);
  }

  /**
   * Saves the state of a given ChatFileFragment object in a Bundle.
   *
   * @param object An object of type ChatFileFragment
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(ChatFileFragment object, Bundle in) {
    return ChatFileFragmentBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given ChatFileFragment object from the given Bundle.
   *
   * @param object An object of type ChatFileFragment
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(ChatFileFragment object, Bundle in) {
    ChatFileFragmentBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given ChatFileFragment instance.
   *
   * @param object An instance of ChatFileFragment
   */
  public static void inject(ChatFileFragment object) {
    // Read from the fragment arguments, so the values must have been attached when the fragment
    // was created.
    ChatFileFragmentBundler.Parser injector = ChatFileFragmentBundler.parse(object.getArguments());
    // If there is nothing to parse, the fields are left as they were.
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The unread count object is handed to the builder as given. Whether it is copied is up to the
   * generated Bundler.
   */
  public static NewWorkFlowToDoFragmentBundler.Builder newWorkFlowToDoFragment(WorkFlowUnreadCount mWorkFlowUnreadCount) {
    return NewWorkFlowToDoFragmentBundler.build()
    .mWorkFlowUnreadCount(mWorkFlowUnreadCount);
  }

  /**
   * Saves the state of a given NewWorkFlowToDoFragment object in a Bundle.
   *
   * @param object An object of type NewWorkFlowToDoFragment
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(NewWorkFlowToDoFragment object, Bundle in) {
    return NewWorkFlowToDoFragmentBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given NewWorkFlowToDoFragment object from the given Bundle.
   *
   * @param object An object of type NewWorkFlowToDoFragment
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(NewWorkFlowToDoFragment object, Bundle in) {
    NewWorkFlowToDoFragmentBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given NewWorkFlowToDoFragment instance.
   *
   * @param object An instance of NewWorkFlowToDoFragment
   */
  public static void inject(NewWorkFlowToDoFragment object) {
    // Parsed from getArguments(). A fragment created without arguments keeps its field defaults.
    NewWorkFlowToDoFragmentBundler.Parser injector = NewWorkFlowToDoFragmentBundler.parse(object.getArguments());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * Takes five values in the order class, id, title, workflow list, app. Swapping the two String
   * parameters mId and mTitle would still compile, so callers must keep the order.
   */
  public static WorkflowProgressFragmentContainerBundler.Builder workflowProgressFragmentContainer(Class mClass,
                                                                                                     String mId, String mTitle, ArrayList<WorkflowBean> mWorkflowBeans, HomeApp mApp) {
    // All five setters chain on one Builder returned by build().
    return WorkflowProgressFragmentContainerBundler.build()
    .mClass(mClass).mId(mId).mTitle(mTitle).mWorkflowBeans(mWorkflowBeans).mApp(mApp);
  }

  /**
   * Saves the state of a given WorkflowProgressFragmentContainer object in a Bundle.
   *
   * @param object An object of type WorkflowProgressFragmentContainer
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(WorkflowProgressFragmentContainer object, Bundle in) {
    return WorkflowProgressFragmentContainerBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given WorkflowProgressFragmentContainer object from the given Bundle.
   *
   * @param object An object of type WorkflowProgressFragmentContainer
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(WorkflowProgressFragmentContainer object, Bundle in) {
    WorkflowProgressFragmentContainerBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given WorkflowProgressFragmentContainer instance.
   *
   * @param object An instance of WorkflowProgressFragmentContainer
   */
  public static void inject(WorkflowProgressFragmentContainer object) {
    // Fragment arguments are the source, and nothing is parsed into the fields unless the parser
    // is non-null.
    WorkflowProgressFragmentContainerBundler.Parser injector = WorkflowProgressFragmentContainerBundler.parse(object.getArguments());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The int source type comes first, then the id and the class. The int is passed through as is,
   * with no range check here.
   */
  public static ChatSelectActivityBundler.Builder chatSelectActivity(int mFromSourceType, String mId,
                                                                                         Class mClass) {
    return ChatSelectActivityBundler.build()
    .mFromSourceType(mFromSourceType).mId(mId).mClass(mClass);
  }

  /**
   * Saves the state of a given ChatSelectActivity object in a Bundle.
   *
   * @param object An object of type ChatSelectActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(ChatSelectActivity object, Bundle in) {
    return ChatSelectActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given ChatSelectActivity object from the given Bundle.
   *
   * @param object An object of type ChatSelectActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(ChatSelectActivity object, Bundle in) {
    ChatSelectActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given ChatSelectActivity instance.
   *
   * @param object An instance of ChatSelectActivity
   */
  public static void inject(ChatSelectActivity object) {
    // Launch values come from the activity's Intent.
    ChatSelectActivityBundler.Parser injector = ChatSelectActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The selected time zone is the only value. Passing null is forwarded to the builder unchanged.
   */
  public static SelectTimeZoneActivityBundler.Builder selectTimeZoneActivity(LocalTimeZone mSelectedTimeZone) {
    return SelectTimeZoneActivityBundler.build()
    .mSelectedTimeZone(mSelectedTimeZone);
  }

  /**
   * Saves the state of a given SelectTimeZoneActivity object in a Bundle.
   *
   * @param object An object of type SelectTimeZoneActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(SelectTimeZoneActivity object, Bundle in) {
    return SelectTimeZoneActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given SelectTimeZoneActivity object from the given Bundle.
   *
   * @param object An object of type SelectTimeZoneActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(SelectTimeZoneActivity object, Bundle in) {
    SelectTimeZoneActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given SelectTimeZoneActivity instance.
   *
   * @param object An instance of SelectTimeZoneActivity
   */
  public static void inject(SelectTimeZoneActivity object) {
    // Intent based, like the other activity overloads.
    SelectTimeZoneActivityBundler.Parser injector = SelectTimeZoneActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * ExtendAppsActivity has no launch values. The builder is returned with nothing set.
   */
  public static ExtendAppsActivityBundler.Builder extendAppsActivity() {
    return ExtendAppsActivityBundler.build()
    ;
  }

  /**
   * Saves the state of a given ExtendAppsActivity object in a Bundle.
   *
   * @param object An object of type ExtendAppsActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(ExtendAppsActivity object, Bundle in) {
    return ExtendAppsActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given ExtendAppsActivity object from the given Bundle.
   *
   * @param object An object of type ExtendAppsActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(ExtendAppsActivity object, Bundle in) {
    ExtendAppsActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given ExtendAppsActivity instance.
   *
   * @param object An instance of ExtendAppsActivity
   */
  public static void inject(ExtendAppsActivity object) {
    // With no declared values, injection can only find nothing to set or a parser with no fields.
    // Either way, the fields stay at their defaults.
    ExtendAppsActivityBundler.Parser injector = ExtendAppsActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * A primitive boolean, so the caller always supplies true or false; there is no "unset" state at
   * this level.
   */
  public static CreateCompanyActivityBundler.Builder createCompanyActivity(boolean mIsNew) {
    return CreateCompanyActivityBundler.build()
    .mIsNew(mIsNew);
  }

  /**
   * Saves the state of a given CreateCompanyActivity object in a Bundle.
   *
   * @param object An object of type CreateCompanyActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(CreateCompanyActivity object, Bundle in) {
    return CreateCompanyActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given CreateCompanyActivity object from the given Bundle.
   *
   * @param object An object of type CreateCompanyActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(CreateCompanyActivity object, Bundle in) {
    CreateCompanyActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given CreateCompanyActivity instance.
   *
   * @param object An instance of CreateCompanyActivity
   */
  public static void inject(CreateCompanyActivity object) {
    // Reads mIsNew back from the Intent. If the parser is null, the field keeps its declared
    // default.
    CreateCompanyActivityBundler.Parser injector = CreateCompanyActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The first two parameters are both Strings, scheduleId and then recurTime. A swap would compile
   * silently. The view model and member list are forwarded as given.
   */
  public static ScheduleCommentsFragmentBundler.Builder scheduleCommentsFragment(String scheduleId,
                                                                                                       String recurTime, ScheduleDetailVM scheduleDetailVM,
                                                                                                       ArrayList<Contact> mMembers) {
    // The setter names here lack the m prefix for the first three values. They must match the
    // generated Builder's methods exactly.
    return ScheduleCommentsFragmentBundler.build()
    .scheduleId(scheduleId).recurTime(recurTime).scheduleDetailVM(scheduleDetailVM).mMembers(mMembers);
  }

  /**
   * Saves the state of a given ScheduleCommentsFragment object in a Bundle.
   *
   * @param object An object of type ScheduleCommentsFragment
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(ScheduleCommentsFragment object, Bundle in) {
    return ScheduleCommentsFragmentBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given ScheduleCommentsFragment object from the given Bundle.
   *
   * @param object An object of type ScheduleCommentsFragment
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(ScheduleCommentsFragment object, Bundle in) {
    ScheduleCommentsFragmentBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given ScheduleCommentsFragment instance.
   *
   * @param object An instance of ScheduleCommentsFragment
   */
  public static void inject(ScheduleCommentsFragment object) {
    // Fragment arguments are the source for all four values.
    ScheduleCommentsFragmentBundler.Parser injector = ScheduleCommentsFragmentBundler.parse(object.getArguments());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * Two booleans sit at the two ends and two Strings sit in the middle. Positional mistakes
   * between same-typed parameters compile without error.
   */
  public static WorkSheetPublicShareActivityBundler.Builder workSheetPublicShareActivity(boolean mIsPublicOrPrivate,
                                                                                                               String mShareMessageTitle, String mShareDesc,
                                                                                                               boolean isCreateShare) {
    return WorkSheetPublicShareActivityBundler.build()
    .mIsPublicOrPrivate(mIsPublicOrPrivate).mShareMessageTitle(mShareMessageTitle).mShareDesc(mShareDesc).isCreateShare(isCreateShare);
  }

  /**
   * Saves the state of a given WorkSheetPublicShareActivity object in a Bundle.
   *
   * @param object An object of type WorkSheetPublicShareActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(WorkSheetPublicShareActivity object, Bundle in) {
    return WorkSheetPublicShareActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given WorkSheetPublicShareActivity object from the given Bundle.
   *
   * @param object An object of type WorkSheetPublicShareActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(WorkSheetPublicShareActivity object, Bundle in) {
    WorkSheetPublicShareActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given WorkSheetPublicShareActivity instance.
   *
   * @param object An instance of WorkSheetPublicShareActivity
   */
  public static void inject(WorkSheetPublicShareActivity object) {
    // The share flags and texts are read from the Intent.
    WorkSheetPublicShareActivityBundler.Parser injector = WorkSheetPublicShareActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The method name keeps the generated lower-camel form of NFCReaderActivity. Renaming it would
   * break its callers.
   */
  public static NFCReaderActivityBundler.Builder nFCReaderActivity() {
    return NFCReaderActivityBundler.build()
    ;
  }

  /**
   * Saves the state of a given NFCReaderActivity object in a Bundle.
   *
   * @param object An object of type NFCReaderActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(NFCReaderActivity object, Bundle in) {
    return NFCReaderActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given NFCReaderActivity object from the given Bundle.
   *
   * @param object An object of type NFCReaderActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(NFCReaderActivity object, Bundle in) {
    NFCReaderActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given NFCReaderActivity instance.
   *
   * @param object An instance of NFCReaderActivity
   */
  public static void inject(NFCReaderActivity object) {
    // There are no declared launch values, so fields keep their defaults unless the generated
    // parser sets something.
    NFCReaderActivityBundler.Parser injector = NFCReaderActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * Eight positional values, five of them Strings, in this order: class, event bus id, control id,
   * app id, worksheet id, add flag, entity name, edit permission flag. Any reordering of the
   * Strings compiles, so check call sites against this order.
   */
  public static WorkSheetSunRowFullActivityBundler.Builder workSheetSunRowFullActivity(Class mClass,
                                                                                                               String mEventBusId, String mControlId, String mAppId,
                                                                                                               String mWorkSheetId, boolean isAddRecord, String mEntityName,
                                                                                                               boolean mHasPermissionEdit) {
    // Setters follow the parameter order. Each sets one key on the same Builder.
    return WorkSheetSunRowFullActivityBundler.build()
    .mClass(mClass).mEventBusId(mEventBusId).mControlId(mControlId).mAppId(mAppId).mWorkSheetId(mWorkSheetId).isAddRecord(isAddRecord).mEntityName(mEntityName).mHasPermissionEdit(mHasPermissionEdit);
  }

  /**
   * Saves the state of a given WorkSheetSunRowFullActivity object in a Bundle.
   *
   * @param object An object of type WorkSheetSunRowFullActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(WorkSheetSunRowFullActivity object, Bundle in) {
    return WorkSheetSunRowFullActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given WorkSheetSunRowFullActivity object from the given Bundle.
   *
   * @param object An object of type WorkSheetSunRowFullActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(WorkSheetSunRowFullActivity object, Bundle in) {
    WorkSheetSunRowFullActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given WorkSheetSunRowFullActivity instance.
   *
   * @param object An instance of WorkSheetSunRowFullActivity
   */
  public static void inject(WorkSheetSunRowFullActivity object) {
    // All eight values are read from the Intent. Absent extras leave the corresponding fields at
    // whatever the generated parser assigns.
    WorkSheetSunRowFullActivityBundler.Parser injector = WorkSheetSunRowFullActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The class, the id and the template control are forwarded to the fragment builder unchanged.
   */
  public static WorksheetMoneyFiledFragmentBundler.Builder worksheetMoneyFiledFragment(Class mClass,
                                                                                                               String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetMoneyFiledFragmentBundler.build()
    .mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  /**
   * Saves the state of a given WorksheetMoneyFiledFragment object in a Bundle.
   *
   * @param object An object of type WorksheetMoneyFiledFragment
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(WorksheetMoneyFiledFragment object, Bundle in) {
    return WorksheetMoneyFiledFragmentBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given WorksheetMoneyFiledFragment object from the given Bundle.
   *
   * @param object An object of type WorksheetMoneyFiledFragment
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(WorksheetMoneyFiledFragment object, Bundle in) {
    WorksheetMoneyFiledFragmentBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given WorksheetMoneyFiledFragment instance.
   *
   * @param object An instance of WorksheetMoneyFiledFragment
   */
  public static void inject(WorksheetMoneyFiledFragment object) {
    // Parsed from getArguments(). This must run after the arguments have been attached.
    WorksheetMoneyFiledFragmentBundler.Parser injector = WorksheetMoneyFiledFragmentBundler.parse(object.getArguments());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The preview model is passed through as given. Whether it is copied depends on the generated
   * Bundler.
   */
  public static FileDispatchShareActivityBundler.Builder fileDispatchShareActivity(Class mClass,
                                                                                                               PreviewModel mPreviewModel) {
    return FileDispatchShareActivityBundler.build()
    .mClass(mClass).mPreviewModel(mPreviewModel);
  }

  /**
   * Saves the state of a given FileDispatchShareActivity object in a Bundle.
   *
   * @param object An object of type FileDispatchShareActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(FileDispatchShareActivity object, Bundle in) {
    return FileDispatchShareActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given FileDispatchShareActivity object from the given Bundle.
   *
   * @param object An object of type FileDispatchShareActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(FileDispatchShareActivity object, Bundle in) {
    FileDispatchShareActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given FileDispatchShareActivity instance.
   *
   * @param object An instance of FileDispatchShareActivity
   */
  public static void inject(FileDispatchShareActivity object) {
    // Reads the class and the preview model from the Intent.
    FileDispatchShareActivityBundler.Parser injector = FileDispatchShareActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * No launch values for SelectPostTagActivity.
   */
  public static SelectPostTagActivityBundler.Builder selectPostTagActivity() {
    return SelectPostTagActivityBundler.build()
    ;
  }

  /**
   * Saves the state of a given SelectPostTagActivity object in a Bundle.
   *
   * @param object An object of type SelectPostTagActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(SelectPostTagActivity object, Bundle in) {
    return SelectPostTagActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given SelectPostTagActivity object from the given Bundle.
   *
   * @param object An object of type SelectPostTagActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(SelectPostTagActivity object, Bundle in) {
    SelectPostTagActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given SelectPostTagActivity instance.
   *
   * @param object An instance of SelectPostTagActivity
   */
  public static void inject(SelectPostTagActivity object) {
    // Intent based. When there is nothing to parse, the fields are left untouched.
    SelectPostTagActivityBundler.Parser injector = SelectPostTagActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * The list of ids to remove is handed over as an ArrayList. The int select type is forwarded
   * with no range check here.
   */
  public static SelectCalendarViewStartEndTimeFiledActivityBundler.Builder selectCalendarViewStartEndTimeFiledActivity(String mCurrentId,
                                                                                                                        ArrayList<String> mNeedRemoveIds, String mEventBusId, int mSelectType) {
    return SelectCalendarViewStartEndTimeFiledActivityBundler.build()
    .mCurrentId(mCurrentId).mNeedRemoveIds(mNeedRemoveIds).mEventBusId(mEventBusId).mSelectType(mSelectType);
  }

  /**
   * Saves the state of a given SelectCalendarViewStartEndTimeFiledActivity object in a Bundle.
   *
   * @param object An object of type SelectCalendarViewStartEndTimeFiledActivity
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(SelectCalendarViewStartEndTimeFiledActivity object, Bundle in) {
    return SelectCalendarViewStartEndTimeFiledActivityBundler.saveState(object, in);
  }

  /**
   * Restores the state of a given SelectCalendarViewStartEndTimeFiledActivity object from the given Bundle.
   *
   * @param object An object of type SelectCalendarViewStartEndTimeFiledActivity
   * @param in A bundle from which the state of the object needs to be restored
   */
  public static void restoreState(SelectCalendarViewStartEndTimeFiledActivity object, Bundle in) {
    SelectCalendarViewStartEndTimeFiledActivityBundler.restoreState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given SelectCalendarViewStartEndTimeFiledActivity instance.
   *
   * @param object An instance of SelectCalendarViewStartEndTimeFiledActivity
   */
  public static void inject(SelectCalendarViewStartEndTimeFiledActivity object) {
    // All four values come from the Intent.
    SelectCalendarViewStartEndTimeFiledActivityBundler.Parser injector = SelectCalendarViewStartEndTimeFiledActivityBundler.parse(object.getIntent());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }

  /**
   * ScheduleCalendarFragment takes no launch values.
   */
  public static ScheduleCalendarFragmentBundler.Builder scheduleCalendarFragment() {
    return ScheduleCalendarFragmentBundler.build()
    ;
  }

  /**
   * Saves the state of a given ScheduleCalendarFragment object in a Bundle.
   *
   * @param object An object of type ScheduleCalendarFragment
   * @param in A bundle in which the state of the object needs to be saved
   */
  public static Bundle saveState(ScheduleCalendarFragment object, Bundle in) {
    // Unlike every other screen here, ScheduleCalendarFragment has saveState but no restoreState
    // overload in this class. A restore call with this type will not resolve to a dedicated
    // method.
    return ScheduleCalendarFragmentBundler.saveState(object, in);
  }

  /**
   * Injects variables from intents/arguments into fields in a given ScheduleCalendarFragment instance.
   *
   * @param object An instance of ScheduleCalendarFragment
   */
  public static void inject(ScheduleCalendarFragment object) {
    // Fragment arguments are the source. Fields stay at their defaults when the parser reports
    // null.
    ScheduleCalendarFragmentBundler.Parser injector = ScheduleCalendarFragmentBundler.parse(object.getArguments());
    if (!injector.isNull()) {
      injector.into(object);
    }
  }



    /**
     * Activities read their inputs from getIntent(), whereas fragments read from getArguments(); a
     * screen launched without extras gives a parser that reports isNull and leaves every field
     * untouched, so fields keep their declared defaults.
     */
    public static void inject(FileSelectActivity fileSelectActivity) {
        FileSelectActivityBundler.Parser parser = FileSelectActivityBundler.parse(fileSelectActivity.getIntent());
        // Skipping into() on a null parser is what keeps defaults intact; calling it
        // unconditionally would hand missing extras to the screen's fields.
        if (!parser.isNull()) parser.into(fileSelectActivity);
    }

    /**
     * Builder arguments are applied in the order given, each through its own setter, so a null
     * list or id is passed straight to the builder rather than rejected here.
     */
    public static FileSelectActivityBundler.Builder fileSelectActivity(ArrayList<String> mExtensionList, Class mClass, String mId) {
        return FileSelectActivityBundler.build()
                .mExtensionList(mExtensionList)
                .mClass(mClass)
                .mId(mId);
    }

    /**
     * Returns whatever Bundle the FileSelectActivityBundler produces from the activity's current
     * fields together with the passed bundle, so callers should use the returned value rather than
     * assume the argument was filled in place.
     */
    public static Bundle saveState(FileSelectActivity fileSelectActivity, Bundle bundle) {
        return FileSelectActivityBundler.saveState(fileSelectActivity, bundle);
    }

    /**
     * Must run with the same Bundle that saveState produced, otherwise the fields it writes back
     * stay at their current values.
     */
    public static void restoreState(FileSelectActivity fileSelectActivity, Bundle bundle) {
        FileSelectActivityBundler.restoreState(fileSelectActivity, bundle);
    }

    public static void inject(CountrySelectActivity countrySelectActivity) {
        CountrySelectActivityBundler.Parser parser = CountrySelectActivityBundler.parse(countrySelectActivity.getIntent());
        if (!parser.isNull()) parser.into(countrySelectActivity);
    }

    /**
     * No required arguments, so the builder starts empty and any extras are optional setters on
     * the returned Builder.
     */
    public static CountrySelectActivityBundler.Builder countrySelectActivity() {
        return CountrySelectActivityBundler.build();
    }

    public static Bundle saveState(CountrySelectActivity countrySelectActivity, Bundle bundle) {
        return CountrySelectActivityBundler.saveState(countrySelectActivity, bundle);
    }

    public static void restoreState(CountrySelectActivity countrySelectActivity, Bundle bundle) {
        CountrySelectActivityBundler.restoreState(countrySelectActivity, bundle);
    }

    public static void inject(EditMemberPermissionSecondActivity editMemberPermissionSecondActivity) {
        EditMemberPermissionSecondActivityBundler.Parser parser = EditMemberPermissionSecondActivityBundler.parse(editMemberPermissionSecondActivity.getIntent());
        if (!parser.isNull()) parser.into(editMemberPermissionSecondActivity);
    }

    /**
     * mSummaryRole is a model object handed to the builder as is; it has to be a type the
     * generated Bundler can put into a Bundle.
     */
    public static EditMemberPermissionSecondActivityBundler.Builder editMemberPermissionSecondActivity(Class mClass, String mId, String mWorksheetId, SummaryRole mSummaryRole) {
        return EditMemberPermissionSecondActivityBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mWorksheetId(mWorksheetId)
                .mSummaryRole(mSummaryRole);
    }

    public static Bundle saveState(EditMemberPermissionSecondActivity editMemberPermissionSecondActivity, Bundle bundle) {
        return EditMemberPermissionSecondActivityBundler.saveState(editMemberPermissionSecondActivity, bundle);
    }

    public static void restoreState(EditMemberPermissionSecondActivity editMemberPermissionSecondActivity, Bundle bundle) {
        EditMemberPermissionSecondActivityBundler.restoreState(editMemberPermissionSecondActivity, bundle);
    }

    public static void inject(WorkSheetTableCardSettingActivity workSheetTableCardSettingActivity) {
        WorkSheetTableCardSettingActivityBundler.Parser parser = WorkSheetTableCardSettingActivityBundler.parse(workSheetTableCardSettingActivity.getIntent());
        if (!parser.isNull()) parser.into(workSheetTableCardSettingActivity);
    }

    /**
     * Takes the same four values, in the same order, as editWorkSheetCardStyleActivity; keep the
     * two in step when one screen's inputs change, since both are filled by the same callers'
     * data.
     */
    public static WorkSheetTableCardSettingActivityBundler.Builder workSheetTableCardSettingActivity(WorkSheetView mWorkSheetView, String mEventBusId, ArrayList<String> mHideControlIds, String mAppId) {
        return WorkSheetTableCardSettingActivityBundler.build()
                .mWorkSheetView(mWorkSheetView)
                .mEventBusId(mEventBusId)
                .mHideControlIds(mHideControlIds)
                .mAppId(mAppId);
    }

    public static Bundle saveState(WorkSheetTableCardSettingActivity workSheetTableCardSettingActivity, Bundle bundle) {
        return WorkSheetTableCardSettingActivityBundler.saveState(workSheetTableCardSettingActivity, bundle);
    }

    public static void restoreState(WorkSheetTableCardSettingActivity workSheetTableCardSettingActivity, Bundle bundle) {
        WorkSheetTableCardSettingActivityBundler.restoreState(workSheetTableCardSettingActivity, bundle);
    }

    public static void inject(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity selectWorkSheetViewCalendarOnlyShowWorkDayActivity) {
        SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.Parser parser = SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.parse(selectWorkSheetViewCalendarOnlyShowWorkDayActivity.getIntent());
        if (!parser.isNull()) parser.into(selectWorkSheetViewCalendarOnlyShowWorkDayActivity);
    }

    public static SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.Builder selectWorkSheetViewCalendarOnlyShowWorkDayActivity() {
        return SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.build();
    }

    public static Bundle saveState(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity selectWorkSheetViewCalendarOnlyShowWorkDayActivity, Bundle bundle) {
        return SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.saveState(selectWorkSheetViewCalendarOnlyShowWorkDayActivity, bundle);
    }

    public static void restoreState(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity selectWorkSheetViewCalendarOnlyShowWorkDayActivity, Bundle bundle) {
        SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler.restoreState(selectWorkSheetViewCalendarOnlyShowWorkDayActivity, bundle);
    }

    public static void inject(ProjectConfigActivity projectConfigActivity) {
        ProjectConfigActivityBundler.Parser parser = ProjectConfigActivityBundler.parse(projectConfigActivity.getIntent());
        if (!parser.isNull()) parser.into(projectConfigActivity);
    }

    /**
     * mStageConfig is a primitive int, so it cannot be left null; every caller has to supply a
     * value even when it means "unset".
     */
    public static ProjectConfigActivityBundler.Builder projectConfigActivity(String mFolderId, int mStageConfig) {
        return ProjectConfigActivityBundler.build().mFolderId(mFolderId).mStageConfig(mStageConfig);
    }

    public static Bundle saveState(ProjectConfigActivity projectConfigActivity, Bundle bundle) {
        return ProjectConfigActivityBundler.saveState(projectConfigActivity, bundle);
    }

    public static void restoreState(ProjectConfigActivity projectConfigActivity, Bundle bundle) {
        ProjectConfigActivityBundler.restoreState(projectConfigActivity, bundle);
    }

    public static void inject(SelectApiDropDownActivity selectApiDropDownActivity) {
        SelectApiDropDownActivityBundler.Parser parser = SelectApiDropDownActivityBundler.parse(selectApiDropDownActivity.getIntent());
        if (!parser.isNull()) parser.into(selectApiDropDownActivity);
    }

    /**
     * The WorksheetTemplateControl instance goes into the builder directly; changes to it after
     * building are not guaranteed to reach the launched activity.
     */
    public static SelectApiDropDownActivityBundler.Builder selectApiDropDownActivity(WorksheetTemplateControl mControl, Class mClass, String mEventBusId) {
        return SelectApiDropDownActivityBundler.build().mControl(mControl).mClass(mClass).mEventBusId(mEventBusId);
    }

    public static Bundle saveState(SelectApiDropDownActivity selectApiDropDownActivity, Bundle bundle) {
        return SelectApiDropDownActivityBundler.saveState(selectApiDropDownActivity, bundle);
    }

    public static void restoreState(SelectApiDropDownActivity selectApiDropDownActivity, Bundle bundle) {
        SelectApiDropDownActivityBundler.restoreState(selectApiDropDownActivity, bundle);
    }

    /**
     * Fragments take their inputs from getArguments(), so inject only has data after the builder's
     * bundle has been set as the fragment's arguments, which has to happen before this runs.
     */
    public static void inject(WorkSheetCalendarDayViewFragment workSheetCalendarDayViewFragment) {
        WorkSheetCalendarDayViewFragmentBundler.Parser parser = WorkSheetCalendarDayViewFragmentBundler.parse(workSheetCalendarDayViewFragment.getArguments());
        if (!parser.isNull()) parser.into(workSheetCalendarDayViewFragment);
    }

    /**
     * Three inputs for the day view: the app id, the worksheet, and the view; each is passed
     * through unchecked.
     */
    public static WorkSheetCalendarDayViewFragmentBundler.Builder workSheetCalendarDayViewFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView) {
        return WorkSheetCalendarDayViewFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(WorkSheetCalendarDayViewFragment workSheetCalendarDayViewFragment, Bundle bundle) {
        return WorkSheetCalendarDayViewFragmentBundler.saveState(workSheetCalendarDayViewFragment, bundle);
    }

    public static void restoreState(WorkSheetCalendarDayViewFragment workSheetCalendarDayViewFragment, Bundle bundle) {
        WorkSheetCalendarDayViewFragmentBundler.restoreState(workSheetCalendarDayViewFragment, bundle);
    }

    /**
     * No factory arguments exist for this fragment, but inject is still needed so optional builder
     * values reach its fields.
     */
    public static void inject(ProjectHomeFragment projectHomeFragment) {
        ProjectHomeFragmentBundler.Parser parser = ProjectHomeFragmentBundler.parse(projectHomeFragment.getArguments());
        if (!parser.isNull()) parser.into(projectHomeFragment);
    }

    public static ProjectHomeFragmentBundler.Builder projectHomeFragment() {
        return ProjectHomeFragmentBundler.build();
    }

    public static Bundle saveState(ProjectHomeFragment projectHomeFragment, Bundle bundle) {
        return ProjectHomeFragmentBundler.saveState(projectHomeFragment, bundle);
    }

    public static void restoreState(ProjectHomeFragment projectHomeFragment, Bundle bundle) {
        ProjectHomeFragmentBundler.restoreState(projectHomeFragment, bundle);
    }

    public static void inject(GroupDetailActivity groupDetailActivity) {
        GroupDetailActivityBundler.Parser parser = GroupDetailActivityBundler.parse(groupDetailActivity.getIntent());
        if (!parser.isNull()) parser.into(groupDetailActivity);
    }

    /**
     * A single group id is the only input; a null id still produces a builder and is only noticed
     * once the activity reads the field.
     */
    public static GroupDetailActivityBundler.Builder groupDetailActivity(String mGroupId) {
        return GroupDetailActivityBundler.build().mGroupId(mGroupId);
    }

    public static Bundle saveState(GroupDetailActivity groupDetailActivity, Bundle bundle) {
        return GroupDetailActivityBundler.saveState(groupDetailActivity, bundle);
    }

    public static void restoreState(GroupDetailActivity groupDetailActivity, Bundle bundle) {
        GroupDetailActivityBundler.restoreState(groupDetailActivity, bundle);
    }

    public static void inject(QrCodeScannerSettingsActivity qrCodeScannerSettingsActivity) {
        QrCodeScannerSettingsActivityBundler.Parser parser = QrCodeScannerSettingsActivityBundler.parse(qrCodeScannerSettingsActivity.getIntent());
        if (!parser.isNull()) parser.into(qrCodeScannerSettingsActivity);
    }

    public static QrCodeScannerSettingsActivityBundler.Builder qrCodeScannerSettingsActivity() {
        return QrCodeScannerSettingsActivityBundler.build();
    }

    public static Bundle saveState(QrCodeScannerSettingsActivity qrCodeScannerSettingsActivity, Bundle bundle) {
        return QrCodeScannerSettingsActivityBundler.saveState(qrCodeScannerSettingsActivity, bundle);
    }

    public static void restoreState(QrCodeScannerSettingsActivity qrCodeScannerSettingsActivity, Bundle bundle) {
        QrCodeScannerSettingsActivityBundler.restoreState(qrCodeScannerSettingsActivity, bundle);
    }

    public static void inject(CompanyCheckPendingListActivity companyCheckPendingListActivity) {
        CompanyCheckPendingListActivityBundler.Parser parser = CompanyCheckPendingListActivityBundler.parse(companyCheckPendingListActivity.getIntent());
        if (!parser.isNull()) parser.into(companyCheckPendingListActivity);
    }

    /**
     * Only the project id is carried; the pending list has no other launch parameters.
     */
    public static CompanyCheckPendingListActivityBundler.Builder companyCheckPendingListActivity(String mProjectId) {
        return CompanyCheckPendingListActivityBundler.build().mProjectId(mProjectId);
    }

    public static Bundle saveState(CompanyCheckPendingListActivity companyCheckPendingListActivity, Bundle bundle) {
        return CompanyCheckPendingListActivityBundler.saveState(companyCheckPendingListActivity, bundle);
    }

    public static void restoreState(CompanyCheckPendingListActivity companyCheckPendingListActivity, Bundle bundle) {
        CompanyCheckPendingListActivityBundler.restoreState(companyCheckPendingListActivity, bundle);
    }

    public static void inject(DialogActivity dialogActivity) {
        DialogActivityBundler.Parser parser = DialogActivityBundler.parse(dialogActivity.getIntent());
        if (!parser.isNull()) parser.into(dialogActivity);
    }

    /**
     * mShowType is a plain int chosen by the caller; its meaning lives in DialogActivity, not
     * here.
     */
    public static DialogActivityBundler.Builder dialogActivity(int mShowType) {
        return DialogActivityBundler.build().mShowType(mShowType);
    }

    public static Bundle saveState(DialogActivity dialogActivity, Bundle bundle) {
        return DialogActivityBundler.saveState(dialogActivity, bundle);
    }

    public static void restoreState(DialogActivity dialogActivity, Bundle bundle) {
        DialogActivityBundler.restoreState(dialogActivity, bundle);
    }

    public static void inject(WorksheetEmailFiledFragment worksheetEmailFiledFragment) {
        WorksheetEmailFiledFragmentBundler.Parser parser = WorksheetEmailFiledFragmentBundler.parse(worksheetEmailFiledFragment.getArguments());
        if (!parser.isNull()) parser.into(worksheetEmailFiledFragment);
    }

    /**
     * Same class, id, control triple shape as the other worksheet field editors; mClass and mId
     * travel together and should be set as a pair.
     */
    public static WorksheetEmailFiledFragmentBundler.Builder worksheetEmailFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetEmailFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetEmailFiledFragment worksheetEmailFiledFragment, Bundle bundle) {
        return WorksheetEmailFiledFragmentBundler.saveState(worksheetEmailFiledFragment, bundle);
    }

    public static void restoreState(WorksheetEmailFiledFragment worksheetEmailFiledFragment, Bundle bundle) {
        WorksheetEmailFiledFragmentBundler.restoreState(worksheetEmailFiledFragment, bundle);
    }

    public static void inject(EditWorkSheetCardStyleActivity editWorkSheetCardStyleActivity) {
        EditWorkSheetCardStyleActivityBundler.Parser parser = EditWorkSheetCardStyleActivityBundler.parse(editWorkSheetCardStyleActivity.getIntent());
        if (!parser.isNull()) parser.into(editWorkSheetCardStyleActivity);
    }

    /**
     * Mirrors workSheetTableCardSettingActivity argument for argument but targets its own Bundler,
     * so the two screens keep independent extras.
     */
    public static EditWorkSheetCardStyleActivityBundler.Builder editWorkSheetCardStyleActivity(WorkSheetView mWorkSheetView, String mEventBusId, ArrayList<String> mHideControlIds, String mAppId) {
        return EditWorkSheetCardStyleActivityBundler.build()
                .mWorkSheetView(mWorkSheetView)
                .mEventBusId(mEventBusId)
                .mHideControlIds(mHideControlIds)
                .mAppId(mAppId);
    }

    public static Bundle saveState(EditWorkSheetCardStyleActivity editWorkSheetCardStyleActivity, Bundle bundle) {
        return EditWorkSheetCardStyleActivityBundler.saveState(editWorkSheetCardStyleActivity, bundle);
    }

    public static void restoreState(EditWorkSheetCardStyleActivity editWorkSheetCardStyleActivity, Bundle bundle) {
        EditWorkSheetCardStyleActivityBundler.restoreState(editWorkSheetCardStyleActivity, bundle);
    }

    public static void inject(ScheduleListFragment scheduleListFragment) {
        ScheduleListFragmentBundler.Parser parser = ScheduleListFragmentBundler.parse(scheduleListFragment.getArguments());
        if (!parser.isNull()) parser.into(scheduleListFragment);
    }

    /**
     * Unlike the other factories, the parameter names here have no m prefix, and the builder
     * setters follow them (clazz, id, type); renaming one side alone breaks the chain.
     */
    public static ScheduleListFragmentBundler.Builder scheduleListFragment(Class clazz, String id, int type) {
        return ScheduleListFragmentBundler.build()
                .clazz(clazz)
                .id(id)
                .type(type);
    }

    public static Bundle saveState(ScheduleListFragment scheduleListFragment, Bundle bundle) {
        return ScheduleListFragmentBundler.saveState(scheduleListFragment, bundle);
    }

    public static void restoreState(ScheduleListFragment scheduleListFragment, Bundle bundle) {
        ScheduleListFragmentBundler.restoreState(scheduleListFragment, bundle);
    }

    /**
     * ScheduleCalendarFragment has only restoreState here, with no inject, factory or saveState
     * overload, so its fields are restored only from a bundle produced elsewhere.
     */
    public static void restoreState(ScheduleCalendarFragment scheduleCalendarFragment, Bundle bundle) {
        ScheduleCalendarFragmentBundler.restoreState(scheduleCalendarFragment, bundle);
    }

    public static void inject(SystemSettingActivity systemSettingActivity) {
        SystemSettingActivityBundler.Parser parser = SystemSettingActivityBundler.parse(systemSettingActivity.getIntent());
        if (!parser.isNull()) parser.into(systemSettingActivity);
    }

    public static SystemSettingActivityBundler.Builder systemSettingActivity() {
        return SystemSettingActivityBundler.build();
    }

    public static Bundle saveState(SystemSettingActivity systemSettingActivity, Bundle bundle) {
        return SystemSettingActivityBundler.saveState(systemSettingActivity, bundle);
    }

    public static void restoreState(SystemSettingActivity systemSettingActivity, Bundle bundle) {
        SystemSettingActivityBundler.restoreState(systemSettingActivity, bundle);
    }

    /**
     * Reads arguments like the other fragments; with none set, the parser is null and the fragment
     * keeps its defaults.
     */
    public static void inject(ApkEmptyFragment apkEmptyFragment) {
        ApkEmptyFragmentBundler.Parser parser = ApkEmptyFragmentBundler.parse(apkEmptyFragment.getArguments());
        if (!parser.isNull()) parser.into(apkEmptyFragment);
    }

    public static ApkEmptyFragmentBundler.Builder apkEmptyFragment() {
        return ApkEmptyFragmentBundler.build();
    }

    public static Bundle saveState(ApkEmptyFragment apkEmptyFragment, Bundle bundle) {
        return ApkEmptyFragmentBundler.saveState(apkEmptyFragment, bundle);
    }

    public static void restoreState(ApkEmptyFragment apkEmptyFragment, Bundle bundle) {
        ApkEmptyFragmentBundler.restoreState(apkEmptyFragment, bundle);
    }

    /**
     * QRScanActivity has only inject here: its extras are parsed at start, but no overload here
     * saves or restores them across recreation, so they are re-read from the intent each time.
     */
    public static void inject(QRScanActivity qRScanActivity) {
        QRScanActivityBundler.Parser parser = QRScanActivityBundler.parse(qRScanActivity.getIntent());
        if (!parser.isNull()) parser.into(qRScanActivity);
    }



    /**
     * No required values for this screen, so the builder starts empty. Anything optional is set on
     * the returned builder.
     */
    public static QRScanActivityBundler.Builder qRScanActivity() {
        return QRScanActivityBundler.build();
    }

    /**
     * Delegates to the generated helper and returns the Bundle it produces. Callers should use the
     * returned value rather than assume the passed-in state was changed in place.
     */
    public static Bundle saveState(QRScanActivity target, Bundle state) {
        return QRScanActivityBundler.saveState(target, state);
    }

    /**
     * This is the counterpart of saveState for the same type. The keys written there must match
     * the keys read here, and both live in QRScanActivityBundler, not in this class.
     */
    public static void restoreState(QRScanActivity target, Bundle state) {
        QRScanActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectQuickInputStyleActivity target) {
        // Activities read their extras from the launching Intent, so this must run after the
        // Intent is set, typically in onCreate. Fields are copied only when the parser reports
        // data; otherwise they keep whatever values they already hold.
        SelectQuickInputStyleActivityBundler.Parser parser = SelectQuickInputStyleActivityBundler.parse(target.getIntent());
        // The isNull check is the only guard here. Without it, into() would run on a parser that
        // has nothing to apply.
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The two arguments are the values this screen needs, so the builder starts with both already
     * set. Further optional values can still be chained onto the returned builder before it is
     * used.
     */
    public static SelectQuickInputStyleActivityBundler.Builder selectQuickInputStyleActivity(Class mClass, String mId) {
        return SelectQuickInputStyleActivityBundler.build().mClass(mClass).mId(mId);
    }

    public static Bundle saveState(SelectQuickInputStyleActivity target, Bundle state) {
        return SelectQuickInputStyleActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectQuickInputStyleActivity target, Bundle state) {
        SelectQuickInputStyleActivityBundler.restoreState(target, state);
    }

    public static void inject(AddressSystemFiledFragment target) {
        // Fragments read from getArguments() rather than an Intent, so the arguments must be
        // attached before this runs. When the parser reports no data, nothing is copied and the
        // fields stay at their defaults.
        AddressSystemFiledFragmentBundler.Parser parser = AddressSystemFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The select mode is the only value this fragment requires, so it is set before the builder is
     * returned.
     */
    public static AddressSystemFiledFragmentBundler.Builder addressSystemFiledFragment(int mSelectMode) {
        return AddressSystemFiledFragmentBundler.build().mSelectMode(mSelectMode);
    }

    public static Bundle saveState(AddressSystemFiledFragment target, Bundle state) {
        return AddressSystemFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(AddressSystemFiledFragment target, Bundle state) {
        AddressSystemFiledFragmentBundler.restoreState(target, state);
    }

    public static void inject(QRPreviewActivity target) {
        QRPreviewActivityBundler.Parser parser = QRPreviewActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Sets the url, title and QR type in that order, and each setter returns the builder for
     * chaining. The order has no effect on the result; only the set of values matters.
     */
    public static QRPreviewActivityBundler.Builder qRPreviewActivity(String mUrl, String mTitle, int mQRType) {
        return QRPreviewActivityBundler.build().mUrl(mUrl).mTitle(mTitle).mQRType(mQRType);
    }

    public static Bundle saveState(QRPreviewActivity target, Bundle state) {
        return QRPreviewActivityBundler.saveState(target, state);
    }

    public static void restoreState(QRPreviewActivity target, Bundle state) {
        QRPreviewActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetDescrptionDialogFragment target) {
        WorkSheetDescrptionDialogFragmentBundler.Parser parser = WorkSheetDescrptionDialogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * pageType is set with the description and edit flag so the dialog has all three when it is
     * injected.
     */
    public static WorkSheetDescrptionDialogFragmentBundler.Builder workSheetDescrptionDialogFragment(String mDescrption, boolean mCanEdit, int pageType) {
        return WorkSheetDescrptionDialogFragmentBundler.build().mDescrption(mDescrption).mCanEdit(mCanEdit).pageType(pageType);
    }

    public static Bundle saveState(WorkSheetDescrptionDialogFragment target, Bundle state) {
        return WorkSheetDescrptionDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetDescrptionDialogFragment target, Bundle state) {
        WorkSheetDescrptionDialogFragmentBundler.restoreState(target, state);
    }

    public static void inject(WorksheetAutoNumberFieldFragment target) {
        WorksheetAutoNumberFieldFragmentBundler.Parser parser = WorksheetAutoNumberFieldFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The template control object travels in the arguments next to the class and id. Its type must
     * therefore be something the generated helper can store in a Bundle.
     */
    public static WorksheetAutoNumberFieldFragmentBundler.Builder worksheetAutoNumberFieldFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetAutoNumberFieldFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetAutoNumberFieldFragment target, Bundle state) {
        return WorksheetAutoNumberFieldFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetAutoNumberFieldFragment target, Bundle state) {
        WorksheetAutoNumberFieldFragmentBundler.restoreState(target, state);
    }

    public static void inject(CreateProjectActivity target) {
        CreateProjectActivityBundler.Parser parser = CreateProjectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * companyId and canChange are the required inputs for creating a project and are fixed at
     * build time.
     */
    public static CreateProjectActivityBundler.Builder createProjectActivity(String companyId, boolean canChange) {
        return CreateProjectActivityBundler.build().companyId(companyId).canChange(canChange);
    }

    public static Bundle saveState(CreateProjectActivity target, Bundle state) {
        return CreateProjectActivityBundler.saveState(target, state);
    }

    public static void restoreState(CreateProjectActivity target, Bundle state) {
        CreateProjectActivityBundler.restoreState(target, state);
    }

    public static void inject(ProjectFolderSettingActivity target) {
        ProjectFolderSettingActivityBundler.Parser parser = ProjectFolderSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * No required values, so it returns an empty builder. The same holds for
     * modifyPasswordActivity, createOrJoinCompanyActivity and uploadedFragment.
     */
    public static ProjectFolderSettingActivityBundler.Builder projectFolderSettingActivity() {
        return ProjectFolderSettingActivityBundler.build();
    }

    public static Bundle saveState(ProjectFolderSettingActivity target, Bundle state) {
        return ProjectFolderSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(ProjectFolderSettingActivity target, Bundle state) {
        ProjectFolderSettingActivityBundler.restoreState(target, state);
    }

    public static void inject(ModifyPasswordActivity target) {
        ModifyPasswordActivityBundler.Parser parser = ModifyPasswordActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static ModifyPasswordActivityBundler.Builder modifyPasswordActivity() {
        return ModifyPasswordActivityBundler.build();
    }

    public static Bundle saveState(ModifyPasswordActivity target, Bundle state) {
        return ModifyPasswordActivityBundler.saveState(target, state);
    }

    public static void restoreState(ModifyPasswordActivity target, Bundle state) {
        ModifyPasswordActivityBundler.restoreState(target, state);
    }

    public static void inject(CopyTemplateSelectActivity target) {
        CopyTemplateSelectActivityBundler.Parser parser = CopyTemplateSelectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The list is handed to the builder as given. Adding items to it after this call is not
     * guaranteed to show up in the built extras.
     */
    public static CopyTemplateSelectActivityBundler.Builder copyTemplateSelectActivity(ArrayList<WorksheetTemplateControl> mDataList) {
        return CopyTemplateSelectActivityBundler.build().mDataList(mDataList);
    }

    public static Bundle saveState(CopyTemplateSelectActivity target, Bundle state) {
        return CopyTemplateSelectActivityBundler.saveState(target, state);
    }

    public static void restoreState(CopyTemplateSelectActivity target, Bundle state) {
        CopyTemplateSelectActivityBundler.restoreState(target, state);
    }

    public static void inject(CustomPageReportListViewPagerActivity target) {
        CustomPageReportListViewPagerActivityBundler.Parser parser = CustomPageReportListViewPagerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mCurrentIndex picks the starting page. Its valid range depends on the pages the activity
     * loads, which this builder does not check.
     */
    public static CustomPageReportListViewPagerActivityBundler.Builder customPageReportListViewPagerActivity(int mCurrentIndex, boolean mIsAdminOrOwner, String mAppId) {
        return CustomPageReportListViewPagerActivityBundler.build().mCurrentIndex(mCurrentIndex).mIsAdminOrOwner(mIsAdminOrOwner).mAppId(mAppId);
    }

    public static Bundle saveState(CustomPageReportListViewPagerActivity target, Bundle state) {
        return CustomPageReportListViewPagerActivityBundler.saveState(target, state);
    }

    public static void restoreState(CustomPageReportListViewPagerActivity target, Bundle state) {
        CustomPageReportListViewPagerActivityBundler.restoreState(target, state);
    }

    public static void inject(CreateOrJoinCompanyActivity target) {
        CreateOrJoinCompanyActivityBundler.Parser parser = CreateOrJoinCompanyActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static CreateOrJoinCompanyActivityBundler.Builder createOrJoinCompanyActivity() {
        return CreateOrJoinCompanyActivityBundler.build();
    }

    public static Bundle saveState(CreateOrJoinCompanyActivity target, Bundle state) {
        return CreateOrJoinCompanyActivityBundler.saveState(target, state);
    }

    public static void restoreState(CreateOrJoinCompanyActivity target, Bundle state) {
        CreateOrJoinCompanyActivityBundler.restoreState(target, state);
    }

    public static void inject(UploadedFragment target) {
        UploadedFragmentBundler.Parser parser = UploadedFragmentBundler.parse(target.getArguments());
        // Same guard as the other fragment injectors: when there are no arguments, the fragment's
        // fields are left unchanged.
        if (!parser.isNull()) parser.into(target);
    }

    public static UploadedFragmentBundler.Builder uploadedFragment() {
        return UploadedFragmentBundler.build();
    }

    public static Bundle saveState(UploadedFragment target, Bundle state) {
        return UploadedFragmentBundler.saveState(target, state);
    }

    public static void restoreState(UploadedFragment target, Bundle state) {
        UploadedFragmentBundler.restoreState(target, state);
    }

    public static void inject(SelectWorkSheetOptionFragment target) {
        SelectWorkSheetOptionFragmentBundler.Parser parser = SelectWorkSheetOptionFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * All four identifiers are required and set together, so any call site must supply every one
     * of them.
     */
    public static SelectWorkSheetOptionFragmentBundler.Builder selectWorkSheetOptionFragment(WorksheetTemplateControl mControl, String mAppId, String mWorkSheetId, String mProjectId) {
        return SelectWorkSheetOptionFragmentBundler.build().mControl(mControl).mAppId(mAppId).mWorkSheetId(mWorkSheetId).mProjectId(mProjectId);
    }

    public static Bundle saveState(SelectWorkSheetOptionFragment target, Bundle state) {
        return SelectWorkSheetOptionFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkSheetOptionFragment target, Bundle state) {
        SelectWorkSheetOptionFragmentBundler.restoreState(target, state);
    }

    public static void inject(MultipleLevelSelectDatasFragment target) {
        MultipleLevelSelectDatasFragmentBundler.Parser parser = MultipleLevelSelectDatasFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * moreEntity is passed alongside the three ids and stored the same way as them.
     */
    public static MultipleLevelSelectDatasFragmentBundler.Builder multipleLevelSelectDatasFragment(String mAppId, String mWorkSheetId, String mControlId, WorksheetRecordListEntity moreEntity) {
        return MultipleLevelSelectDatasFragmentBundler.build().mAppId(mAppId).mWorkSheetId(mWorkSheetId).mControlId(mControlId).moreEntity(moreEntity);
    }

    public static Bundle saveState(MultipleLevelSelectDatasFragment target, Bundle state) {
        return MultipleLevelSelectDatasFragmentBundler.saveState(target, state);
    }

    public static void restoreState(MultipleLevelSelectDatasFragment target, Bundle state) {
        MultipleLevelSelectDatasFragmentBundler.restoreState(target, state);
    }

    public static void inject(ScheduleDateSelectListFragment target) {
        ScheduleDateSelectListFragmentBundler.Parser parser = ScheduleDateSelectListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Unlike most builders here, the parameter names have no m prefix. The setter names follow the
     * fields of the target fragment, so they must stay as they are.
     */
    public static ScheduleDateSelectListFragmentBundler.Builder scheduleDateSelectListFragment(Class clazz, String id, int type) {
        return ScheduleDateSelectListFragmentBundler.build().clazz(clazz).id(id).type(type);
    }

    public static Bundle saveState(ScheduleDateSelectListFragment target, Bundle state) {
        return ScheduleDateSelectListFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleDateSelectListFragment target, Bundle state) {
        ScheduleDateSelectListFragmentBundler.restoreState(target, state);
    }

    public static void inject(QucikSearchFiledFragment target) {
        QucikSearchFiledFragmentBundler.Parser parser = QucikSearchFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The permission type is an int whose meaning is defined by the fragment that reads it, not
     * here.
     */
    public static QucikSearchFiledFragmentBundler.Builder qucikSearchFiledFragment(WorkSheetView mWorkSheetView, String mWorkSheetId, String mAppId, String mProjectId, int mPermissionType) {
        return QucikSearchFiledFragmentBundler.build().mWorkSheetView(mWorkSheetView).mWorkSheetId(mWorkSheetId).mAppId(mAppId).mProjectId(mProjectId).mPermissionType(mPermissionType);
    }

    public static Bundle saveState(QucikSearchFiledFragment target, Bundle state) {
        return QucikSearchFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(QucikSearchFiledFragment target, Bundle state) {
        QucikSearchFiledFragmentBundler.restoreState(target, state);
    }

    public static void inject(TaskParentListActivity target) {
        TaskParentListActivityBundler.Parser parser = TaskParentListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * mFromClass records the calling screen's class, and mTask is the task passed to the list.
     */
    public static TaskParentListActivityBundler.Builder taskParentListActivity(Class mFromClass, Task mTask) {
        return TaskParentListActivityBundler.build().mFromClass(mFromClass).mTask(mTask);
    }

    public static Bundle saveState(TaskParentListActivity target, Bundle state) {
        return TaskParentListActivityBundler.saveState(target, state);
    }

    public static void restoreState(TaskParentListActivity target, Bundle state) {
        TaskParentListActivityBundler.restoreState(target, state);
    }

    public static void inject(AddWorkSheetActivity target) {
        AddWorkSheetActivityBundler.Parser parser = AddWorkSheetActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This takes the same inputs as selectQuickInputStyleActivity, a class and an id, but it goes
     * through a separate generated helper, so each one can change independently.
     */
    public static AddWorkSheetActivityBundler.Builder addWorkSheetActivity(Class mClass, String mId) {
        return AddWorkSheetActivityBundler.build().mClass(mClass).mId(mId);
    }

    public static Bundle saveState(AddWorkSheetActivity target, Bundle state) {
        return AddWorkSheetActivityBundler.saveState(target, state);
    }

    public static void restoreState(AddWorkSheetActivity target, Bundle state) {
        AddWorkSheetActivityBundler.restoreState(target, state);
    }



  /**
   * Fragments read their values from getArguments(), not an intent. When the parser reports
   * isNull(), into() is skipped and the target's fields keep whatever values they already hold, so
   * code after inject must not assume they were set.
   */
  public static void inject(ScheduleDateListFragment target) {
    ScheduleDateListFragmentBundler.Parser parser = ScheduleDateListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Each parameter goes into its own chained setter on a fresh builder, so the order of the Java
   * parameters only has to match the method signature, not any key order. Here mClass goes to
   * clazz(), mId to id() and mType to type(), so these setter names differ from the parameter
   * names.
   */
  public static ScheduleDateListFragmentBundler.Builder scheduleDateListFragment(Class mClass, String mId, int mType) {
    return ScheduleDateListFragmentBundler.build().clazz(mClass).id(mId).type(mType);
  }

  /**
   * Hands the caller's bundle to the matching bundler and returns its result. Callers should use
   * the returned Bundle rather than assume the one passed in was written to.
   */
  public static Bundle saveState(ScheduleDateListFragment target, Bundle state) {
    return ScheduleDateListFragmentBundler.saveState(target, state);
  }

  /**
   * Pair this with saveState for the same type. A bundle saved for one screen type is read here
   * only by that type's bundler.
   */
  public static void restoreState(ScheduleDateListFragment target, Bundle state) {
    ScheduleDateListFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectCompanyFragment target) {
    SelectCompanyFragmentBundler.Parser parser = SelectCompanyFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  public static SelectCompanyFragmentBundler.Builder selectCompanyFragment(String mProjectId) {
    return SelectCompanyFragmentBundler.build().mProjectId(mProjectId);
  }

  public static Bundle saveState(SelectCompanyFragment target, Bundle state) {
    return SelectCompanyFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectCompanyFragment target, Bundle state) {
    SelectCompanyFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectJobFragment target) {
    SelectJobFragmentBundler.Parser parser = SelectJobFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The selected jobs list and the project id are both stored, and the list keeps whatever jobs
   * the caller already chose.
   */
  public static SelectJobFragmentBundler.Builder selectJobFragment(ArrayList<CompanyJob> mSelectJobs, String mProjectId) {
    return SelectJobFragmentBundler.build().mSelectJobs(mSelectJobs).mProjectId(mProjectId);
  }

  public static Bundle saveState(SelectJobFragment target, Bundle state) {
    return SelectJobFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectJobFragment target, Bundle state) {
    SelectJobFragmentBundler.restoreState(target, state);
  }

  /**
   * Activities are parsed from getIntent() rather than from arguments. A target started without
   * the extras this builder writes takes the isNull() path and keeps its current field values.
   */
  public static void inject(SelectRowPrintExportModelActivity target) {
    SelectRowPrintExportModelActivityBundler.Parser parser = SelectRowPrintExportModelActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Builds the launch data from eight values in one fixed chain: appId, sheetId, view, rowId,
   * rowName, class, event-bus id and project id. Adding a field means changing this signature and
   * every caller of it.
   */
  public static SelectRowPrintExportModelActivityBundler.Builder selectRowPrintExportModelActivity(String mAppId, String mWorkSheetId, WorkSheetView mWorkSheetView, String mRowId, String mRowName, Class mClass, String mEventBusId, String mProjectId) {
    return SelectRowPrintExportModelActivityBundler.build().mAppId(mAppId).mWorkSheetId(mWorkSheetId).mWorkSheetView(mWorkSheetView).mRowId(mRowId).mRowName(mRowName).mClass(mClass).mEventBusId(mEventBusId).mProjectId(mProjectId);
  }

  public static Bundle saveState(SelectRowPrintExportModelActivity target, Bundle state) {
    return SelectRowPrintExportModelActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectRowPrintExportModelActivity target, Bundle state) {
    SelectRowPrintExportModelActivityBundler.restoreState(target, state);
  }

  public static void inject(ExternalUserAddressBookFragment target) {
    ExternalUserAddressBookFragmentBundler.Parser parser = ExternalUserAddressBookFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Takes no values, so the builder starts empty. Any extras the screen needs must be set on the
   * returned builder by the caller.
   */
  public static ExternalUserAddressBookFragmentBundler.Builder externalUserAddressBookFragment() {
    return ExternalUserAddressBookFragmentBundler.build();
  }

  public static Bundle saveState(ExternalUserAddressBookFragment target, Bundle state) {
    return ExternalUserAddressBookFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ExternalUserAddressBookFragment target, Bundle state) {
    ExternalUserAddressBookFragmentBundler.restoreState(target, state);
  }

  public static void inject(MyContactFragment target) {
    MyContactFragmentBundler.Parser parser = MyContactFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * mSelectMode is a plain int passed through as given. This method does no range check on it.
   */
  public static MyContactFragmentBundler.Builder myContactFragment(int mSelectMode) {
    return MyContactFragmentBundler.build().mSelectMode(mSelectMode);
  }

  public static Bundle saveState(MyContactFragment target, Bundle state) {
    return MyContactFragmentBundler.saveState(target, state);
  }

  public static void restoreState(MyContactFragment target, Bundle state) {
    MyContactFragmentBundler.restoreState(target, state);
  }

  public static void inject(AssociatedControlsActivity target) {
    AssociatedControlsActivityBundler.Parser parser = AssociatedControlsActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The snake_case names type, source_type and source_id are passed unchanged to setters of the
   * same names. Renaming them here alone would not compile against the bundler.
   */
  public static AssociatedControlsActivityBundler.Builder associatedControlsActivity(int type, int source_type, String source_id, Class mClass, String mId) {
    return AssociatedControlsActivityBundler.build().type(type).source_type(source_type).source_id(source_id).mClass(mClass).mId(mId);
  }

  public static Bundle saveState(AssociatedControlsActivity target, Bundle state) {
    return AssociatedControlsActivityBundler.saveState(target, state);
  }

  public static void restoreState(AssociatedControlsActivity target, Bundle state) {
    AssociatedControlsActivityBundler.restoreState(target, state);
  }

  public static void inject(NewProjectFilterFragment target) {
    NewProjectFilterFragmentBundler.Parser parser = NewProjectFilterFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * A single boolean flag is the only launch value set for this screen.
   */
  public static NewProjectFilterFragmentBundler.Builder newProjectFilterFragment(boolean isFromProjectList) {
    return NewProjectFilterFragmentBundler.build().isFromProjectList(isFromProjectList);
  }

  public static Bundle saveState(NewProjectFilterFragment target, Bundle state) {
    return NewProjectFilterFragmentBundler.saveState(target, state);
  }

  public static void restoreState(NewProjectFilterFragment target, Bundle state) {
    NewProjectFilterFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkingWithListFragment target) {
    WorkingWithListFragmentBundler.Parser parser = WorkingWithListFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Passes mFromClass, so the fragment is told which class opened it.
   */
  public static WorkingWithListFragmentBundler.Builder workingWithListFragment(Company mCompany, TeamWorkMemberCollection mTaskWorkingMembers, Class mFromClass) {
    return WorkingWithListFragmentBundler.build().mCompany(mCompany).mTaskWorkingMembers(mTaskWorkingMembers).mFromClass(mFromClass);
  }

  public static Bundle saveState(WorkingWithListFragment target, Bundle state) {
    return WorkingWithListFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkingWithListFragment target, Bundle state) {
    WorkingWithListFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectWorkSheetControlsActivity target) {
    SelectWorkSheetControlsActivityBundler.Parser parser = SelectWorkSheetControlsActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The control list is given as an ArrayList, not a List, because the builder setter takes that
   * type. The same holds for the other list parameters in this class.
   */
  public static SelectWorkSheetControlsActivityBundler.Builder selectWorkSheetControlsActivity(String mId, Class mClass, ArrayList<WorksheetTemplateControl> mControls) {
    return SelectWorkSheetControlsActivityBundler.build().mId(mId).mClass(mClass).mControls(mControls);
  }

  public static Bundle saveState(SelectWorkSheetControlsActivity target, Bundle state) {
    return SelectWorkSheetControlsActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectWorkSheetControlsActivity target, Bundle state) {
    SelectWorkSheetControlsActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectFilterDepartmentDialogFragment target) {
    SelectFilterDepartmentDialogFragmentBundler.Parser parser = SelectFilterDepartmentDialogFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The parameter spelled isMulitipleSelect maps to a setter with that exact spelling. It controls
   * whether several departments can be chosen, and mSelectedDepartMents carries any departments
   * already selected.
   */
  public static SelectFilterDepartmentDialogFragmentBundler.Builder selectFilterDepartmentDialogFragment(String mProjectId, Class mClass, String mRowId, boolean isMulitipleSelect,
      ArrayList<SelectDepartment> mSelectedDepartMents) {
    return SelectFilterDepartmentDialogFragmentBundler.build().mProjectId(mProjectId).mClass(mClass).mRowId(mRowId).isMulitipleSelect(isMulitipleSelect).mSelectedDepartMents(mSelectedDepartMents);
  }

  public static Bundle saveState(SelectFilterDepartmentDialogFragment target, Bundle state) {
    return SelectFilterDepartmentDialogFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectFilterDepartmentDialogFragment target, Bundle state) {
    SelectFilterDepartmentDialogFragmentBundler.restoreState(target, state);
  }

  public static void inject(SelectWorkSheetOptionColorActivity target) {
    SelectWorkSheetOptionColorActivityBundler.Parser parser = SelectWorkSheetOptionColorActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * A single option value is the only input, passed through to mSelectedOption.
   */
  public static SelectWorkSheetOptionColorActivityBundler.Builder selectWorkSheetOptionColorActivity(TaskProjectOption mSelectedOption) {
    return SelectWorkSheetOptionColorActivityBundler.build().mSelectedOption(mSelectedOption);
  }

  public static Bundle saveState(SelectWorkSheetOptionColorActivity target, Bundle state) {
    return SelectWorkSheetOptionColorActivityBundler.saveState(target, state);
  }

  public static void restoreState(SelectWorkSheetOptionColorActivity target, Bundle state) {
    SelectWorkSheetOptionColorActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkFlowFinishedFragment target) {
    WorkFlowFinishedFragmentBundler.Parser parser = WorkFlowFinishedFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Takes no values, so the builder starts empty and no field is preset.
   */
  public static WorkFlowFinishedFragmentBundler.Builder workFlowFinishedFragment() {
    return WorkFlowFinishedFragmentBundler.build();
  }

  public static Bundle saveState(WorkFlowFinishedFragment target, Bundle state) {
    return WorkFlowFinishedFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkFlowFinishedFragment target, Bundle state) {
    WorkFlowFinishedFragmentBundler.restoreState(target, state);
  }

  public static void inject(ClipBoardStringSplitActivity target) {
    ClipBoardStringSplitActivityBundler.Parser parser = ClipBoardStringSplitActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  public static ClipBoardStringSplitActivityBundler.Builder clipBoardStringSplitActivity(Class mClass, String mId) {
    return ClipBoardStringSplitActivityBundler.build().mClass(mClass).mId(mId);
  }

  public static Bundle saveState(ClipBoardStringSplitActivity target, Bundle state) {
    return ClipBoardStringSplitActivityBundler.saveState(target, state);
  }

  public static void restoreState(ClipBoardStringSplitActivity target, Bundle state) {
    ClipBoardStringSplitActivityBundler.restoreState(target, state);
  }

  public static void inject(CustomPageShareActivity target) {
    CustomPageShareActivityBundler.Parser parser = CustomPageShareActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Seven values are chained in a fixed order ending with mCanEditStatus and mShareTitle. Both the
   * page id and the chart id are passed, so a caller without one of them still has to supply a
   * value in that slot.
   */
  public static CustomPageShareActivityBundler.Builder customPageShareActivity(Class mClass, String mId, String mPageId, String mChartId, CustomPageShareEntity mCustomPageShareEntity,
      boolean mCanEditStatus, String mShareTitle) {
    return CustomPageShareActivityBundler.build().mClass(mClass).mId(mId).mPageId(mPageId).mChartId(mChartId).mCustomPageShareEntity(mCustomPageShareEntity).mCanEditStatus(mCanEditStatus).mShareTitle(mShareTitle);
  }

  public static Bundle saveState(CustomPageShareActivity target, Bundle state) {
    return CustomPageShareActivityBundler.saveState(target, state);
  }

  public static void restoreState(CustomPageShareActivity target, Bundle state) {
    CustomPageShareActivityBundler.restoreState(target, state);
  }

  public static void inject(AmbassadorRulerActivity target) {
    AmbassadorRulerActivityBundler.Parser parser = AmbassadorRulerActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Takes no values, so the builder starts empty and no field is preset.
   */
  public static AmbassadorRulerActivityBundler.Builder ambassadorRulerActivity() {
    return AmbassadorRulerActivityBundler.build();
  }

  public static Bundle saveState(AmbassadorRulerActivity target, Bundle state) {
    return AmbassadorRulerActivityBundler.saveState(target, state);
  }

  public static void restoreState(AmbassadorRulerActivity target, Bundle state) {
    AmbassadorRulerActivityBundler.restoreState(target, state);
  }

  public static void inject(MdFileOrImagePrintActivity target) {
    MdFileOrImagePrintActivityBundler.Parser parser = MdFileOrImagePrintActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * Takes no values, so the builder starts empty and no field is preset.
   */
  public static MdFileOrImagePrintActivityBundler.Builder mdFileOrImagePrintActivity() {
    return MdFileOrImagePrintActivityBundler.build();
  }

  public static Bundle saveState(MdFileOrImagePrintActivity target, Bundle state) {
    return MdFileOrImagePrintActivityBundler.saveState(target, state);
  }

  public static void restoreState(MdFileOrImagePrintActivity target, Bundle state) {
    MdFileOrImagePrintActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetRecordDetailFragment target) {
    WorkSheetRecordDetailFragmentBundler.Parser parser = WorkSheetRecordDetailFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) parser.into(target);
  }

  /**
   * The two ints mGetType and mSheetRecordType sit next to each other. Because they share a type,
   * swapping them at a call site compiles without error.
   */
  public static WorkSheetRecordDetailFragmentBundler.Builder workSheetRecordDetailFragment(String mWorkSheetId, int mGetType, int mSheetRecordType) {
    return WorkSheetRecordDetailFragmentBundler.build().mWorkSheetId(mWorkSheetId).mGetType(mGetType).mSheetRecordType(mSheetRecordType);
  }

  public static Bundle saveState(WorkSheetRecordDetailFragment target, Bundle state) {
    return WorkSheetRecordDetailFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetRecordDetailFragment target, Bundle state) {
    WorkSheetRecordDetailFragmentBundler.restoreState(target, state);
  }



    /**
     * Copies the fragment's arguments into its fields. Fragments read getArguments(), activities
     * read getIntent(). The isNull() guard leaves the fields at their declared defaults when
     * nothing was passed, so a component opened without the builder does not fail here.
     */
    public static void inject(SelectWorkSheetFilerDateRangeTypeFragment target) {
        SelectWorkSheetFilerDateRangeTypeFragmentBundler.Parser parser = SelectWorkSheetFilerDateRangeTypeFragmentBundler.parse(target.getArguments());
        // If the Parser has no source Bundle, into() is skipped entirely. That means no field is
        // touched, not even with its default value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Builder entry point for this fragment. Every argument is set in one chained call, so a
     * caller cannot leave mSelectType or mControl out by accident. Further setters may still be
     * chained on the returned Builder.
     */
    public static SelectWorkSheetFilerDateRangeTypeFragmentBundler.Builder selectWorkSheetFilerDateRangeTypeFragment(int mSelectType, WorksheetTemplateControl mControl) {
        return SelectWorkSheetFilerDateRangeTypeFragmentBundler.build().mSelectType(mSelectType).mControl(mControl);
    }

    /**
     * Writes the component's state into outState and returns what the generated bundler returns.
     * Call it from onSaveInstanceState and pair it with restoreState. Otherwise values changed
     * after inject are lost when the component is recreated.
     */
    public static Bundle saveState(SelectWorkSheetFilerDateRangeTypeFragment component, Bundle outState) {
        return SelectWorkSheetFilerDateRangeTypeFragmentBundler.saveState(component, outState);
    }

    /**
     * Reads back what saveState wrote. Run it after inject so restored values win over the
     * original launch arguments.
     */
    public static void restoreState(SelectWorkSheetFilerDateRangeTypeFragment component, Bundle savedInstanceState) {
        SelectWorkSheetFilerDateRangeTypeFragmentBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Activity variant: arguments come from getIntent() rather than getArguments(). Without the
     * isNull() guard, a launch with no extras would still reach into().
     */
    public static void inject(NewWorkSheetViewTabActivity target) {
        NewWorkSheetViewTabActivityBundler.Parser parser = NewWorkSheetViewTabActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mAppId, mAppWorkSheet and mAppSectionId are passed in that order. The fragment builder
     * newWorkSheetViewTabFragment takes the same three parameters, so the activity and fragment
     * receive identical inputs.
     */
    public static NewWorkSheetViewTabActivityBundler.Builder newWorkSheetViewTabActivity(String mAppId, AppWorkSheet mAppWorkSheet, String mAppSectionId) {
        return NewWorkSheetViewTabActivityBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mAppSectionId(mAppSectionId);
    }

    public static Bundle saveState(NewWorkSheetViewTabActivity component, Bundle outState) {
        return NewWorkSheetViewTabActivityBundler.saveState(component, outState);
    }

    public static void restoreState(NewWorkSheetViewTabActivity component, Bundle savedInstanceState) {
        NewWorkSheetViewTabActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Reads from getArguments(), so this only has data if the fragment was created through its
     * Builder, or its arguments were set by hand before it attached.
     */
    public static void inject(SelectDepartmentFragment target) {
        SelectDepartmentFragmentBundler.Parser parser = SelectDepartmentFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * isMulitipleSelect keeps its spelling because the generated Builder setter carries the same
     * name. Renaming the parameter alone does not rename the setter. mSelectedDepartMents is
     * passed through as the list object given.
     */
    public static SelectDepartmentFragmentBundler.Builder selectDepartmentFragment(String mCompanyId, boolean isMulitipleSelect, ArrayList<SelectDepartment> mSelectedDepartMents) {
        return SelectDepartmentFragmentBundler.build().mCompanyId(mCompanyId).isMulitipleSelect(isMulitipleSelect).mSelectedDepartMents(mSelectedDepartMents);
    }

    public static Bundle saveState(SelectDepartmentFragment component, Bundle outState) {
        return SelectDepartmentFragmentBundler.saveState(component, outState);
    }

    public static void restoreState(SelectDepartmentFragment component, Bundle savedInstanceState) {
        SelectDepartmentFragmentBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Intent-backed injection. A missing or empty intent leaves mApkInfo at its field default.
     */
    public static void inject(ApkAppListActivity target) {
        ApkAppListActivityBundler.Parser parser = ApkAppListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The only argument is mApkInfo. It has to be a type the generated bundler can put into a
     * Bundle, or building the intent fails.
     */
    public static ApkAppListActivityBundler.Builder apkAppListActivity(ApkInfo mApkInfo) {
        return ApkAppListActivityBundler.build().mApkInfo(mApkInfo);
    }

    public static Bundle saveState(ApkAppListActivity component, Bundle outState) {
        return ApkAppListActivityBundler.saveState(component, outState);
    }

    public static void restoreState(ApkAppListActivity component, Bundle savedInstanceState) {
        ApkAppListActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Intent-backed injection for the album screen. The isNull() check skips into() when the
     * intent carries no Bundle.
     */
    public static void inject(ImageAlbumActivity target) {
        ImageAlbumActivityBundler.Parser parser = ImageAlbumActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mFromClass is a raw Class, so the caller passes the opening component's class object itself.
     * mImages is passed as given, and the album takes its contents from the list at that point.
     */
    public static ImageAlbumActivityBundler.Builder imageAlbumActivity(Class mFromClass, String mFromId, ArrayList<PreviewImage> mImages) {
        return ImageAlbumActivityBundler.build().mFromClass(mFromClass).mFromId(mFromId).mImages(mImages);
    }

    public static Bundle saveState(ImageAlbumActivity component, Bundle outState) {
        return ImageAlbumActivityBundler.saveState(component, outState);
    }

    public static void restoreState(ImageAlbumActivity component, Bundle savedInstanceState) {
        ImageAlbumActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Fragment variant: reads getArguments(). All five builder values, including isAdminOrOwner,
     * are only present when the fragment was built through workSheetCalendarViewContainerFragment.
     */
    public static void inject(WorkSheetCalendarViewContainerFragment target) {
        WorkSheetCalendarViewContainerFragmentBundler.Parser parser = WorkSheetCalendarViewContainerFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The order of the chain is mAppId, mAppWorkSheet, mWorkSheetView, isAdminOrOwner, then
     * mProjectId. The boolean is set like any other field, so omitting it when using the Builder
     * directly leaves the field default.
     */
    public static WorkSheetCalendarViewContainerFragmentBundler.Builder workSheetCalendarViewContainerFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, boolean isAdminOrOwner, String mProjectId) {
        return WorkSheetCalendarViewContainerFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).isAdminOrOwner(isAdminOrOwner).mProjectId(mProjectId);
    }

    public static Bundle saveState(WorkSheetCalendarViewContainerFragment component, Bundle outState) {
        return WorkSheetCalendarViewContainerFragmentBundler.saveState(component, outState);
    }

    public static void restoreState(WorkSheetCalendarViewContainerFragment component, Bundle savedInstanceState) {
        WorkSheetCalendarViewContainerFragmentBundler.restoreState(component, savedInstanceState);
    }

    /**
     * This activity's builder takes no arguments. Injection still runs so that any extras added to
     * the Builder later are read without changing this method.
     */
    public static void inject(CreateEmptyWorksheetActivity target) {
        CreateEmptyWorksheetActivityBundler.Parser parser = CreateEmptyWorksheetActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Returns a bare Builder with nothing preset. It exists so this screen is started the same way
     * as the others.
     */
    public static CreateEmptyWorksheetActivityBundler.Builder createEmptyWorksheetActivity() {
        return CreateEmptyWorksheetActivityBundler.build();
    }

    public static Bundle saveState(CreateEmptyWorksheetActivity component, Bundle outState) {
        return CreateEmptyWorksheetActivityBundler.saveState(component, outState);
    }

    public static void restoreState(CreateEmptyWorksheetActivity component, Bundle savedInstanceState) {
        CreateEmptyWorksheetActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Intent-backed injection for the row-owner picker.
     */
    public static void inject(SelectWorkSheetRowOwnerActivity target) {
        SelectWorkSheetRowOwnerActivityBundler.Parser parser = SelectWorkSheetRowOwnerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * This is the longest chain here, seven values. Both mClass and mAppId/mViewId are forwarded,
     * so the picker needs no further lookup of the caller. mAssociateAll is a primitive, so it
     * always gets a value once passed.
     */
    public static SelectWorkSheetRowOwnerActivityBundler.Builder selectWorkSheetRowOwnerActivity(Contact mOwnAccount, String mWorkSheetId, String mRowId, boolean mAssociateAll, Class mClass, String mAppId, String mViewId) {
        return SelectWorkSheetRowOwnerActivityBundler.build().mOwnAccount(mOwnAccount).mWorkSheetId(mWorkSheetId).mRowId(mRowId).mAssociateAll(mAssociateAll).mClass(mClass).mAppId(mAppId).mViewId(mViewId);
    }

    public static Bundle saveState(SelectWorkSheetRowOwnerActivity component, Bundle outState) {
        return SelectWorkSheetRowOwnerActivityBundler.saveState(component, outState);
    }

    public static void restoreState(SelectWorkSheetRowOwnerActivity component, Bundle savedInstanceState) {
        SelectWorkSheetRowOwnerActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Intent-backed injection. Only mFolderId is expected.
     */
    public static void inject(TaskGanttChartActivity target) {
        TaskGanttChartActivityBundler.Parser parser = TaskGanttChartActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The only argument is mFolderId. Passing null sets a null value instead of skipping the
     * setter.
     */
    public static TaskGanttChartActivityBundler.Builder taskGanttChartActivity(String mFolderId) {
        return TaskGanttChartActivityBundler.build().mFolderId(mFolderId);
    }

    public static Bundle saveState(TaskGanttChartActivity component, Bundle outState) {
        return TaskGanttChartActivityBundler.saveState(component, outState);
    }

    public static void restoreState(TaskGanttChartActivity component, Bundle savedInstanceState) {
        TaskGanttChartActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Reads mSelectMode from the fragment arguments. It is an int, so it stays at its field
     * default when the arguments are absent.
     */
    public static void inject(MyGroupFragment target) {
        MyGroupFragmentBundler.Parser parser = MyGroupFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mSelectMode is an int whose allowed values are defined by MyGroupFragment, not checked here.
     */
    public static MyGroupFragmentBundler.Builder myGroupFragment(int mSelectMode) {
        return MyGroupFragmentBundler.build().mSelectMode(mSelectMode);
    }

    public static Bundle saveState(MyGroupFragment component, Bundle outState) {
        return MyGroupFragmentBundler.saveState(component, outState);
    }

    public static void restoreState(MyGroupFragment component, Bundle savedInstanceState) {
        MyGroupFragmentBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Intent-backed injection for the default time range screen.
     */
    public static void inject(WorksheetTimeRangeDefaultActivity target) {
        WorksheetTimeRangeDefaultActivityBundler.Parser parser = WorksheetTimeRangeDefaultActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mStartTime and mEndTime travel as String values, and mEnumDefault and mTaskType as ints. No
     * range or format check is done at this layer.
     */
    public static WorksheetTimeRangeDefaultActivityBundler.Builder worksheetTimeRangeDefaultActivity(Class mClass, String mId, int mEnumDefault, int mTaskType, String mStartTime, String mEndTime) {
        return WorksheetTimeRangeDefaultActivityBundler.build().mClass(mClass).mId(mId).mEnumDefault(mEnumDefault).mTaskType(mTaskType).mStartTime(mStartTime).mEndTime(mEndTime);
    }

    public static Bundle saveState(WorksheetTimeRangeDefaultActivity component, Bundle outState) {
        return WorksheetTimeRangeDefaultActivityBundler.saveState(component, outState);
    }

    public static void restoreState(WorksheetTimeRangeDefaultActivity component, Bundle savedInstanceState) {
        WorksheetTimeRangeDefaultActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Intent-backed injection for the rich editor.
     */
    public static void inject(RichEditorActivity target) {
        RichEditorActivityBundler.Parser parser = RichEditorActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mCanEdit is forwarded as given. The editor decides read-only mode from it alone, with no
     * fallback computed here.
     */
    public static RichEditorActivityBundler.Builder richEditorActivity(Class mClass, String mId, boolean mCanEdit) {
        return RichEditorActivityBundler.build().mClass(mClass).mId(mId).mCanEdit(mCanEdit);
    }

    public static Bundle saveState(RichEditorActivity component, Bundle outState) {
        return RichEditorActivityBundler.saveState(component, outState);
    }

    public static void restoreState(RichEditorActivity component, Bundle savedInstanceState) {
        RichEditorActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * The screen has no declared arguments. The inject call is kept so that every screen
     * initialises the same way.
     */
    public static void inject(GuideToContactActivity target) {
        GuideToContactActivityBundler.Parser parser = GuideToContactActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * A Builder with no fields set.
     */
    public static GuideToContactActivityBundler.Builder guideToContactActivity() {
        return GuideToContactActivityBundler.build();
    }

    public static Bundle saveState(GuideToContactActivity component, Bundle outState) {
        return GuideToContactActivityBundler.saveState(component, outState);
    }

    public static void restoreState(GuideToContactActivity component, Bundle savedInstanceState) {
        GuideToContactActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * A fragment with no declared arguments. The guard still prevents into() when getArguments()
     * is null.
     */
    public static void inject(HomeAppCategoryListFragment target) {
        HomeAppCategoryListFragmentBundler.Parser parser = HomeAppCategoryListFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * A Builder with no fields set.
     */
    public static HomeAppCategoryListFragmentBundler.Builder homeAppCategoryListFragment() {
        return HomeAppCategoryListFragmentBundler.build();
    }

    public static Bundle saveState(HomeAppCategoryListFragment component, Bundle outState) {
        return HomeAppCategoryListFragmentBundler.saveState(component, outState);
    }

    public static void restoreState(HomeAppCategoryListFragment component, Bundle savedInstanceState) {
        HomeAppCategoryListFragmentBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Intent-backed injection. The screen has no declared arguments.
     */
    public static void inject(WorkSheetModuleActivity target) {
        WorkSheetModuleActivityBundler.Parser parser = WorkSheetModuleActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * A Builder with no fields set.
     */
    public static WorkSheetModuleActivityBundler.Builder workSheetModuleActivity() {
        return WorkSheetModuleActivityBundler.build();
    }

    public static Bundle saveState(WorkSheetModuleActivity component, Bundle outState) {
        return WorkSheetModuleActivityBundler.saveState(component, outState);
    }

    public static void restoreState(WorkSheetModuleActivity component, Bundle savedInstanceState) {
        WorkSheetModuleActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Intent-backed injection. The screen has no declared arguments.
     */
    public static void inject(MyContactActivity target) {
        MyContactActivityBundler.Parser parser = MyContactActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * A Builder with no fields set.
     */
    public static MyContactActivityBundler.Builder myContactActivity() {
        return MyContactActivityBundler.build();
    }

    public static Bundle saveState(MyContactActivity component, Bundle outState) {
        return MyContactActivityBundler.saveState(component, outState);
    }

    public static void restoreState(MyContactActivity component, Bundle savedInstanceState) {
        MyContactActivityBundler.restoreState(component, savedInstanceState);
    }

    /**
     * The fragment twin of the NewWorkSheetViewTabActivity injection. It reads from arguments, not
     * from an intent.
     */
    public static void inject(NewWorkSheetViewTabFragment target) {
        NewWorkSheetViewTabFragmentBundler.Parser parser = NewWorkSheetViewTabFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The same three parameters as newWorkSheetViewTabActivity, so the activity can hand its
     * values straight to the fragment.
     */
    public static NewWorkSheetViewTabFragmentBundler.Builder newWorkSheetViewTabFragment(String mAppId, AppWorkSheet mAppWorkSheet, String mAppSectionId) {
        return NewWorkSheetViewTabFragmentBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mAppSectionId(mAppSectionId);
    }

    public static Bundle saveState(NewWorkSheetViewTabFragment component, Bundle outState) {
        return NewWorkSheetViewTabFragmentBundler.saveState(component, outState);
    }

    public static void restoreState(NewWorkSheetViewTabFragment component, Bundle savedInstanceState) {
        NewWorkSheetViewTabFragmentBundler.restoreState(component, savedInstanceState);
    }

    /**
     * Fragment-argument injection for the level field screen.
     */
    public static void inject(WorksheetLevelFiledFragment target) {
        WorksheetLevelFiledFragmentBundler.Parser parser = WorksheetLevelFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Unlike every other component here, this one has no saveState or restoreState pair in this
     * class. Its injected fields rely solely on the fragment's arguments surviving recreation.
     */
    public static WorksheetLevelFiledFragmentBundler.Builder worksheetLevelFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetLevelFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }



    /**
     * Fragments read their values from getArguments(), so this must run after the arguments Bundle
     * has been attached. When the parser reports isNull, the fragment's fields are left exactly as
     * they were, with no exception and no overwrite.
     */
    public static void inject(WorkSheetReportListFragment fragment) {
        WorkSheetReportListFragmentBundler.Parser parser =
                WorkSheetReportListFragmentBundler.parse(fragment.getArguments());
        // The isNull guard lets a fragment created without the builder be injected anyway; its
        // fields then keep their own defaults.
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Each argument is passed to the builder setter of the same name, in the order given. A null
     * String or entity is forwarded as is; this method does no checks of its own.
     */
    public static WorkSheetReportListFragmentBundler.Builder workSheetReportListFragment(String mWorkSheetId, boolean mIsPersonal, WorksheetTemplateEntity mWorksheetTemplateEntity, String mAppId) {
        return WorkSheetReportListFragmentBundler.build().mWorkSheetId(mWorkSheetId).mIsPersonal(mIsPersonal).mWorksheetTemplateEntity(mWorksheetTemplateEntity).mAppId(mAppId);
    }

    /**
     * Hands the fragment and outState to the generated bundler and returns its result. Callers
     * should use the returned Bundle rather than assume outState was changed in place.
     */
    public static Bundle saveState(WorkSheetReportListFragment fragment, Bundle outState) {
        return WorkSheetReportListFragmentBundler.saveState(fragment, outState);
    }

    /**
     * The counterpart of saveState; keys and types have to match what saveState wrote for the same
     * fragment class.
     */
    public static void restoreState(WorkSheetReportListFragment fragment, Bundle savedState) {
        WorkSheetReportListFragmentBundler.restoreState(fragment, savedState);
    }

    /**
     * Activities read from getIntent(), so the values come from the Intent that started this
     * instance. A later intent that is not set with setIntent is not seen here.
     */
    public static void inject(CommentReplyDialogActivity activity) {
        CommentReplyDialogActivityBundler.Parser parser =
                CommentReplyDialogActivityBundler.parse(activity.getIntent());
        // Skipping into() when the parser is null leaves every annotated field at its declared
        // default.
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The two int arguments, mSourceType and mImgTypeFrom, sit next to String arguments of the
     * same shape. Swapping positions still compiles, so keep call sites in this exact order.
     */
    public static CommentReplyDialogActivityBundler.Builder commentReplyDialogActivity(String mReplyMessageId, int mSourceType, Class mClass, String mEventBusId, int mImgTypeFrom, String mSourceId, String mSourceName) {
        return CommentReplyDialogActivityBundler.build().mReplyMessageId(mReplyMessageId).mSourceType(mSourceType).mClass(mClass).mEventBusId(mEventBusId).mImgTypeFrom(mImgTypeFrom).mSourceId(mSourceId).mSourceName(mSourceName);
    }

    public static Bundle saveState(CommentReplyDialogActivity activity, Bundle outState) {
        return CommentReplyDialogActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(CommentReplyDialogActivity activity, Bundle savedState) {
        CommentReplyDialogActivityBundler.restoreState(activity, savedState);
    }

    /**
     * Same pattern as the other activities: parse the starting Intent and copy values in only when
     * the parser is not null.
     */
    public static void inject(WorksheetRecordSearchActivity activity) {
        WorksheetRecordSearchActivityBundler.Parser parser =
                WorksheetRecordSearchActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * There are eight positional arguments, and several of them share a type (String, int,
     * boolean). The final isAppExpire goes to a setter without the m prefix, matching the field
     * name used by the generated bundler.
     */
    public static WorksheetRecordSearchActivityBundler.Builder worksheetRecordSearchActivity(String mWorksheetId, Class mClass, String mId, WorksheetTemplateEntity mTemplateEntity, int mGetType, WorkSheetView mWorkSheetView, String mAppId, boolean isAppExpire) {
        return WorksheetRecordSearchActivityBundler.build().mWorksheetId(mWorksheetId).mClass(mClass).mId(mId).mTemplateEntity(mTemplateEntity).mGetType(mGetType).mWorkSheetView(mWorkSheetView).mAppId(mAppId).isAppExpire(isAppExpire);
    }

    public static Bundle saveState(WorksheetRecordSearchActivity activity, Bundle outState) {
        return WorksheetRecordSearchActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(WorksheetRecordSearchActivity activity, Bundle savedState) {
        WorksheetRecordSearchActivityBundler.restoreState(activity, savedState);
    }

    /**
     * A service has no getIntent(), so the caller passes the Intent it received, usually the one
     * given to onStartCommand. When that Intent is null or carries no bundled values, the parser's
     * isNull check makes this a no-op.
     */
    public static void inject(DownloadUploadService service, Intent intent) {
        DownloadUploadServiceBundler.Parser parser =
                DownloadUploadServiceBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(service);
        }
    }

    /**
     * Takes no arguments; the returned builder starts with nothing set.
     */
    public static DownloadUploadServiceBundler.Builder downloadUploadService() {
        return DownloadUploadServiceBundler.build();
    }

    /**
     * Services get the same save/restore pair as activities, passing through to the generated
     * bundler unchanged.
     */
    public static Bundle saveState(DownloadUploadService service, Bundle outState) {
        return DownloadUploadServiceBundler.saveState(service, outState);
    }

    public static void restoreState(DownloadUploadService service, Bundle savedState) {
        DownloadUploadServiceBundler.restoreState(service, savedState);
    }

    /**
     * Reads from the fragment's arguments, so it depends on the Bundle that
     * workSheetRowLogH5Fragment(...) built being set on this fragment.
     */
    public static void inject(WorkSheetRowLogH5Fragment fragment) {
        WorkSheetRowLogH5FragmentBundler.Parser parser =
                WorkSheetRowLogH5FragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * isWorkFlowSave goes to a setter without the m prefix, just as the field is named.
     */
    public static WorkSheetRowLogH5FragmentBundler.Builder workSheetRowLogH5Fragment(String mWorkSheetId, String mRowId, boolean isWorkFlowSave) {
        return WorkSheetRowLogH5FragmentBundler.build().mWorkSheetId(mWorkSheetId).mRowId(mRowId).isWorkFlowSave(isWorkFlowSave);
    }

    public static Bundle saveState(WorkSheetRowLogH5Fragment fragment, Bundle outState) {
        return WorkSheetRowLogH5FragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(WorkSheetRowLogH5Fragment fragment, Bundle savedState) {
        WorkSheetRowLogH5FragmentBundler.restoreState(fragment, savedState);
    }

    /**
     * Only state saving and restoring are offered for this fragment; it has no inject or builder
     * entry here. Its arguments therefore have to be provided by some other means.
     */
    public static Bundle saveState(WorksheetLevelFiledFragment fragment, Bundle outState) {
        return WorksheetLevelFiledFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(WorksheetLevelFiledFragment fragment, Bundle savedState) {
        WorksheetLevelFiledFragmentBundler.restoreState(fragment, savedState);
    }

    /**
     * Values come from the starting Intent; nothing changes when the parser is null.
     */
    public static void inject(WorkSheetRecordDetailFragmentActivity activity) {
        WorkSheetRecordDetailFragmentActivityBundler.Parser parser =
                WorkSheetRecordDetailFragmentActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * mGetType and mSheetRecordType are both int and sit next to each other, so the compiler will
     * not catch an accidental swap.
     */
    public static WorkSheetRecordDetailFragmentActivityBundler.Builder workSheetRecordDetailFragmentActivity(String mWorkSheetId, int mGetType, int mSheetRecordType) {
        return WorkSheetRecordDetailFragmentActivityBundler.build().mWorkSheetId(mWorkSheetId).mGetType(mGetType).mSheetRecordType(mSheetRecordType);
    }

    public static Bundle saveState(WorkSheetRecordDetailFragmentActivity activity, Bundle outState) {
        return WorkSheetRecordDetailFragmentActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(WorkSheetRecordDetailFragmentActivity activity, Bundle savedState) {
        WorkSheetRecordDetailFragmentActivityBundler.restoreState(activity, savedState);
    }

    /**
     * Injection from arguments with the usual isNull guard.
     */
    public static void inject(WorkSheetRowCommentFragment fragment) {
        WorkSheetRowCommentFragmentBundler.Parser parser =
                WorkSheetRowCommentFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * mSourceId, mId and mExtendId are all Strings, so argument order alone decides which field
     * each one sets.
     */
    public static WorkSheetRowCommentFragmentBundler.Builder workSheetRowCommentFragment(String mSourceId, String mId, Class mClass, String mExtendId) {
        return WorkSheetRowCommentFragmentBundler.build().mSourceId(mSourceId).mId(mId).mClass(mClass).mExtendId(mExtendId);
    }

    public static Bundle saveState(WorkSheetRowCommentFragment fragment, Bundle outState) {
        return WorkSheetRowCommentFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(WorkSheetRowCommentFragment fragment, Bundle savedState) {
        WorkSheetRowCommentFragmentBundler.restoreState(fragment, savedState);
    }

    /**
     * Dialog fragments take arguments like any other fragment, and getArguments() is read here.
     */
    public static void inject(SelectJobDialogFragment fragment) {
        SelectJobDialogFragmentBundler.Parser parser =
                SelectJobDialogFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * mSelectJobs is handed to the builder as the same ArrayList reference. Whether it is copied
     * depends on the generated builder.
     */
    public static SelectJobDialogFragmentBundler.Builder selectJobDialogFragment(String mProjectId, Class mClass, String mRowId, ArrayList<CompanyJob> mSelectJobs) {
        return SelectJobDialogFragmentBundler.build().mProjectId(mProjectId).mClass(mClass).mRowId(mRowId).mSelectJobs(mSelectJobs);
    }

    public static Bundle saveState(SelectJobDialogFragment fragment, Bundle outState) {
        return SelectJobDialogFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(SelectJobDialogFragment fragment, Bundle savedState) {
        SelectJobDialogFragmentBundler.restoreState(fragment, savedState);
    }

    /**
     * Injection from arguments, guarded by isNull.
     */
    public static void inject(ProjectFilterChargerFragment fragment) {
        ProjectFilterChargerFragmentBundler.Parser parser =
                ProjectFilterChargerFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * mChargeIds is a single String, not a list; any joining of several ids is up to the caller.
     */
    public static ProjectFilterChargerFragmentBundler.Builder projectFilterChargerFragment(String mFolderId, String mChargeIds) {
        return ProjectFilterChargerFragmentBundler.build().mFolderId(mFolderId).mChargeIds(mChargeIds);
    }

    public static Bundle saveState(ProjectFilterChargerFragment fragment, Bundle outState) {
        return ProjectFilterChargerFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(ProjectFilterChargerFragment fragment, Bundle savedState) {
        ProjectFilterChargerFragmentBundler.restoreState(fragment, savedState);
    }

    /**
     * Injection from arguments, guarded by isNull.
     */
    public static void inject(CompanyGroupFragment fragment) {
        CompanyGroupFragmentBundler.Parser parser =
                CompanyGroupFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * isSelect keeps its unprefixed setter name.
     */
    public static CompanyGroupFragmentBundler.Builder companyGroupFragment(String mCompanyId, boolean isSelect) {
        return CompanyGroupFragmentBundler.build().mCompanyId(mCompanyId).isSelect(isSelect);
    }

    public static Bundle saveState(CompanyGroupFragment fragment, Bundle outState) {
        return CompanyGroupFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(CompanyGroupFragment fragment, Bundle savedState) {
        CompanyGroupFragmentBundler.restoreState(fragment, savedState);
    }

    /**
     * Values come from the starting Intent; the Session field is left untouched when the parser is
     * null.
     */
    public static void inject(ChatHistoryActivity activity) {
        ChatHistoryActivityBundler.Parser parser =
                ChatHistoryActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * The builder's only argument is the Session, passed through without checks.
     */
    public static ChatHistoryActivityBundler.Builder chatHistoryActivity(Session mSession) {
        return ChatHistoryActivityBundler.build().mSession(mSession);
    }

    public static Bundle saveState(ChatHistoryActivity activity, Bundle outState) {
        return ChatHistoryActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(ChatHistoryActivity activity, Bundle savedState) {
        ChatHistoryActivityBundler.restoreState(activity, savedState);
    }

    /**
     * Activity injection from getIntent(), guarded by isNull.
     */
    public static void inject(CustomAppGuideConfigActivity activity) {
        CustomAppGuideConfigActivityBundler.Parser parser =
                CustomAppGuideConfigActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * mCurrentMode is a plain int handed to the builder without any range check here.
     */
    public static CustomAppGuideConfigActivityBundler.Builder customAppGuideConfigActivity(String mAppId, int mCurrentMode) {
        return CustomAppGuideConfigActivityBundler.build().mAppId(mAppId).mCurrentMode(mCurrentMode);
    }

    public static Bundle saveState(CustomAppGuideConfigActivity activity, Bundle outState) {
        return CustomAppGuideConfigActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(CustomAppGuideConfigActivity activity, Bundle savedState) {
        CustomAppGuideConfigActivityBundler.restoreState(activity, savedState);
    }

    /**
     * This activity takes no builder arguments, yet inject still goes through the parser so that
     * annotated fields, if any, are handled the same way.
     */
    public static void inject(OwnPushTestActivity activity) {
        OwnPushTestActivityBundler.Parser parser =
                OwnPushTestActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * Takes no arguments; the builder starts out empty.
     */
    public static OwnPushTestActivityBundler.Builder ownPushTestActivity() {
        return OwnPushTestActivityBundler.build();
    }

    public static Bundle saveState(OwnPushTestActivity activity, Bundle outState) {
        return OwnPushTestActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(OwnPushTestActivity activity, Bundle savedState) {
        OwnPushTestActivityBundler.restoreState(activity, savedState);
    }

    /**
     * Reads the fragment's arguments; nothing changes when the parser is null.
     */
    public static void inject(RegisterSetPasswordFragment fragment) {
        RegisterSetPasswordFragmentBundler.Parser parser =
                RegisterSetPasswordFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * All three arguments are Strings and their setters have no m prefix, so order at the call
     * site is the only guard against mixing them up.
     */
    public static RegisterSetPasswordFragmentBundler.Builder registerSetPasswordFragment(String countryCode, String account, String identifyCode) {
        return RegisterSetPasswordFragmentBundler.build().countryCode(countryCode).account(account).identifyCode(identifyCode);
    }

    public static Bundle saveState(RegisterSetPasswordFragment fragment, Bundle outState) {
        return RegisterSetPasswordFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(RegisterSetPasswordFragment fragment, Bundle savedState) {
        RegisterSetPasswordFragmentBundler.restoreState(fragment, savedState);
    }

    /**
     * Activity injection from getIntent(), guarded by isNull.
     */
    public static void inject(WorkSheetRowLogActivity activity) {
        WorkSheetRowLogActivityBundler.Parser parser =
                WorkSheetRowLogActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * mWorkSheetId is listed before mRowId, and both are Strings.
     */
    public static WorkSheetRowLogActivityBundler.Builder workSheetRowLogActivity(String mWorkSheetId, String mRowId) {
        return WorkSheetRowLogActivityBundler.build().mWorkSheetId(mWorkSheetId).mRowId(mRowId);
    }

    public static Bundle saveState(WorkSheetRowLogActivity activity, Bundle outState) {
        return WorkSheetRowLogActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(WorkSheetRowLogActivity activity, Bundle savedState) {
        WorkSheetRowLogActivityBundler.restoreState(activity, savedState);
    }

    /**
     * Activity injection from getIntent(), guarded by isNull.
     */
    public static void inject(SearchActivity activity) {
        SearchActivityBundler.Parser parser =
                SearchActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * mType is forwarded as is; no range is checked here.
     */
    public static SearchActivityBundler.Builder searchActivity(int mType) {
        return SearchActivityBundler.build().mType(mType);
    }

    public static Bundle saveState(SearchActivity activity, Bundle outState) {
        return SearchActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(SearchActivity activity, Bundle savedState) {
        SearchActivityBundler.restoreState(activity, savedState);
    }

    /**
     * Activity injection from getIntent(), guarded by isNull.
     */
    public static void inject(RichTextEditorActivity activity) {
        RichTextEditorActivityBundler.Parser parser =
                RichTextEditorActivityBundler.parse(activity.getIntent());
        if (!parser.isNull()) {
            parser.into(activity);
        }
    }

    /**
     * mClass is a raw Class and accepts any class object without a compile-time check.
     */
    public static RichTextEditorActivityBundler.Builder richTextEditorActivity(Class mClass, String mId, boolean mCanEdit) {
        return RichTextEditorActivityBundler.build().mClass(mClass).mId(mId).mCanEdit(mCanEdit);
    }

    public static Bundle saveState(RichTextEditorActivity activity, Bundle outState) {
        return RichTextEditorActivityBundler.saveState(activity, outState);
    }

    public static void restoreState(RichTextEditorActivity activity, Bundle savedState) {
        RichTextEditorActivityBundler.restoreState(activity, savedState);
    }

    /**
     * Fragment injection from arguments; since the builder takes no values, the parser may well
     * report null.
     */
    public static void inject(LoadingFragment fragment) {
        LoadingFragmentBundler.Parser parser =
                LoadingFragmentBundler.parse(fragment.getArguments());
        if (!parser.isNull()) {
            parser.into(fragment);
        }
    }

    /**
     * Takes no arguments; the builder starts out empty.
     */
    public static LoadingFragmentBundler.Builder loadingFragment() {
        return LoadingFragmentBundler.build();
    }

    public static Bundle saveState(LoadingFragment fragment, Bundle outState) {
        return LoadingFragmentBundler.saveState(fragment, outState);
    }

    public static void restoreState(LoadingFragment fragment, Bundle savedState) {
        LoadingFragmentBundler.restoreState(fragment, savedState);
    }


    public static void inject(HomeApkTabFragment target){
        // Fragments are read from getArguments(), not from an intent. The arguments must be set on
        // the fragment before this runs, or the parser sees nothing.
        HomeApkTabFragmentBundler.Parser parser = HomeApkTabFragmentBundler.parse(target.getArguments());
        // When the parser reports null, injection is skipped and the fragment's fields keep
        // whatever values they already hold. No exception is raised, so a fragment created without
        // arguments still starts.
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * This builder takes no required values. Any extras are set on the returned builder by the
     * caller.
     */
    public static HomeApkTabFragmentBundler.Builder homeApkTabFragment(){
        return HomeApkTabFragmentBundler.build();
    }

    /**
     * Returns the Bundle produced by the generated helper. Callers should use the returned value
     * rather than assume the passed state was filled in place.
     */
    public static Bundle saveState(HomeApkTabFragment target, Bundle state){
        return HomeApkTabFragmentBundler.saveState(target, state);
    }

    /**
     * This is the counterpart of saveState. It should receive the same Bundle that saveState
     * produced, so fields come back under the keys they were written with.
     */
    public static void restoreState(HomeApkTabFragment target, Bundle state){
        HomeApkTabFragmentBundler.restoreState(target,state);
    }

    public static void inject(AddressBookSearchFragment target){
        AddressBookSearchFragmentBundler.Parser parser = AddressBookSearchFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * mSelectType is an int, so it always carries a value. A caller cannot leave it unset the way
     * it can leave an object argument null.
     */
    public static AddressBookSearchFragmentBundler.Builder addressBookSearchFragment(int mSelectType){
        return AddressBookSearchFragmentBundler.build().mSelectType(mSelectType);
    }

    public static Bundle saveState(AddressBookSearchFragment target, Bundle state){
        return AddressBookSearchFragmentBundler.saveState(target, state);
    }

    public static void restoreState(AddressBookSearchFragment target, Bundle state){
        AddressBookSearchFragmentBundler.restoreState(target,state);
    }

    public static void inject(AllPostActivity target){
        // Activities are read from getIntent(), so this must run after the activity has its
        // launching intent, typically in onCreate.
        AllPostActivityBundler.Parser parser = AllPostActivityBundler.parse(target.getIntent());
        // As with fragments, a null parse leaves the activity's fields untouched rather than
        // failing.
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * A fresh builder is returned on every call. Builders are not shared between launches.
     */
    public static AllPostActivityBundler.Builder allPostActivity(){
        return AllPostActivityBundler.build();
    }

    public static Bundle saveState(AllPostActivity target, Bundle state){
        return AllPostActivityBundler.saveState(target, state);
    }

    public static void restoreState(AllPostActivity target, Bundle state){
        AllPostActivityBundler.restoreState(target,state);
    }

    /**
     * A Parser is built even when the intent carries no extras. The isNull check below is what
     * guards the into call.
     */
    public static void inject(BaseEditImageActivityV2 target){
        BaseEditImageActivityV2Bundler.Parser parser = BaseEditImageActivityV2Bundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    public static BaseEditImageActivityV2Bundler.Builder baseEditImageActivityV2(){
        return BaseEditImageActivityV2Bundler.build();
    }

    public static Bundle saveState(BaseEditImageActivityV2 target, Bundle state){
        return BaseEditImageActivityV2Bundler.saveState(target, state);
    }

    public static void restoreState(BaseEditImageActivityV2 target, Bundle state){
        BaseEditImageActivityV2Bundler.restoreState(target,state);
    }

    /**
     * This follows the same inject pattern as every other screen here: parse, check isNull, then
     * copy into the target.
     */
    public static void inject(TextFieldSettingActivity target){
        TextFieldSettingActivityBundler.Parser parser = TextFieldSettingActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    public static TextFieldSettingActivityBundler.Builder textFieldSettingActivity(){
        return TextFieldSettingActivityBundler.build();
    }

    public static Bundle saveState(TextFieldSettingActivity target, Bundle state){
        return TextFieldSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(TextFieldSettingActivity target, Bundle state){
        TextFieldSettingActivityBundler.restoreState(target,state);
    }

    public static void inject(ScheduleCategorySelectActivity target){
        ScheduleCategorySelectActivityBundler.Parser parser = ScheduleCategorySelectActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    public static ScheduleCategorySelectActivityBundler.Builder scheduleCategorySelectActivity(){
        return ScheduleCategorySelectActivityBundler.build();
    }

    public static Bundle saveState(ScheduleCategorySelectActivity target, Bundle state){
        return ScheduleCategorySelectActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleCategorySelectActivity target, Bundle state){
        ScheduleCategorySelectActivityBundler.restoreState(target,state);
    }

    public static void inject(SelectWorkFlowAppProcessFragment target){
        SelectWorkFlowAppProcessFragmentBundler.Parser parser = SelectWorkFlowAppProcessFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * The three values are set in the same order as the parameters. Each setter returns the
     * builder, so they can be chained.
     */
    public static SelectWorkFlowAppProcessFragmentBundler.Builder selectWorkFlowAppProcessFragment(String mProjectId, String mAppId, HomeApp mSelectedApp){
        // mSelectedApp is passed through as given. Any null handling is left to the generated
        // setter.
        return SelectWorkFlowAppProcessFragmentBundler.build().mProjectId(mProjectId).mAppId(mAppId).mSelectedApp(mSelectedApp);
    }

    public static Bundle saveState(SelectWorkFlowAppProcessFragment target, Bundle state){
        return SelectWorkFlowAppProcessFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkFlowAppProcessFragment target, Bundle state){
        SelectWorkFlowAppProcessFragmentBundler.restoreState(target,state);
    }

    /**
     * Fields are copied from the intent into the activity only when the parse is not null.
     */
    public static void inject(CustomPageActivity target){
        CustomPageActivityBundler.Parser parser = CustomPageActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * The one required value, mAppWorkSheet, is set here. Other options stay at the builder's
     * defaults.
     */
    public static CustomPageActivityBundler.Builder customPageActivity(AppWorkSheet mAppWorkSheet){
        return CustomPageActivityBundler.build().mAppWorkSheet(mAppWorkSheet);
    }

    public static Bundle saveState(CustomPageActivity target, Bundle state){
        return CustomPageActivityBundler.saveState(target, state);
    }

    public static void restoreState(CustomPageActivity target, Bundle state){
        CustomPageActivityBundler.restoreState(target,state);
    }

    public static void inject(TaskActivity target){
        TaskActivityBundler.Parser parser = TaskActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    public static TaskActivityBundler.Builder taskActivity(){
        return TaskActivityBundler.build();
    }

    public static Bundle saveState(TaskActivity target, Bundle state){
        return TaskActivityBundler.saveState(target, state);
    }

    public static void restoreState(TaskActivity target, Bundle state){
        TaskActivityBundler.restoreState(target,state);
    }

    /**
     * Arguments that are missing or were never set cause injection to be skipped for this
     * fragment.
     */
    public static void inject(SelectWorkSheetFilterRuleFragment target){
        SelectWorkSheetFilterRuleFragmentBundler.Parser parser = SelectWorkSheetFilterRuleFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * Only the control is required up front. Further settings are chained on the returned builder.
     */
    public static SelectWorkSheetFilterRuleFragmentBundler.Builder selectWorkSheetFilterRuleFragment(WorksheetTemplateControl mControl){
        return SelectWorkSheetFilterRuleFragmentBundler.build().mControl(mControl);
    }

    public static Bundle saveState(SelectWorkSheetFilterRuleFragment target, Bundle state){
        return SelectWorkSheetFilterRuleFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SelectWorkSheetFilterRuleFragment target, Bundle state){
        SelectWorkSheetFilterRuleFragmentBundler.restoreState(target,state);
    }

    public static void inject(EditFiledDetailActivity target){
        EditFiledDetailActivityBundler.Parser parser = EditFiledDetailActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * mClass is a raw Class, so any class object is accepted at compile time.
     */
    public static EditFiledDetailActivityBundler.Builder editFiledDetailActivity(Class mClass, String mId, WorksheetTemplateControl mTemplateControl, ArrayList<WorksheetTemplateControl> mControlArrayList){
        // mControlArrayList is typed as an ArrayList rather than a List, so callers must pass that
        // concrete type.
        return EditFiledDetailActivityBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl).mControlArrayList(mControlArrayList);
    }

    public static Bundle saveState(EditFiledDetailActivity target, Bundle state){
        return EditFiledDetailActivityBundler.saveState(target, state);
    }

    public static void restoreState(EditFiledDetailActivity target, Bundle state){
        EditFiledDetailActivityBundler.restoreState(target,state);
    }

    /**
     * This reads the fragment's arguments, so it should run after the fragment is attached with
     * its arguments in place.
     */
    public static void inject(NewCooperationFragment target){
        NewCooperationFragmentBundler.Parser parser = NewCooperationFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    public static NewCooperationFragmentBundler.Builder newCooperationFragment(){
        return NewCooperationFragmentBundler.build();
    }

    public static Bundle saveState(NewCooperationFragment target, Bundle state){
        return NewCooperationFragmentBundler.saveState(target, state);
    }

    public static void restoreState(NewCooperationFragment target, Bundle state){
        NewCooperationFragmentBundler.restoreState(target,state);
    }

    public static void inject(SelectPostRangeActivity target){
        SelectPostRangeActivityBundler.Parser parser = SelectPostRangeActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    public static SelectPostRangeActivityBundler.Builder selectPostRangeActivity(){
        return SelectPostRangeActivityBundler.build();
    }

    public static Bundle saveState(SelectPostRangeActivity target, Bundle state){
        return SelectPostRangeActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectPostRangeActivity target, Bundle state){
        SelectPostRangeActivityBundler.restoreState(target,state);
    }

    /**
     * This fragment's builder takes no required values, so an empty argument set is a normal case
     * for it.
     */
    public static void inject(HRIconFragment target){
        HRIconFragmentBundler.Parser parser = HRIconFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * The method name keeps the fragment's capitalised prefix as "hR", following the type name.
     */
    public static HRIconFragmentBundler.Builder hRIconFragment(){
        return HRIconFragmentBundler.build();
    }

    public static Bundle saveState(HRIconFragment target, Bundle state){
        return HRIconFragmentBundler.saveState(target, state);
    }

    public static void restoreState(HRIconFragment target, Bundle state){
        HRIconFragmentBundler.restoreState(target,state);
    }

    public static void inject(HRFragment target){
        HRFragmentBundler.Parser parser = HRFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * The session fields are injected from the arguments only when the parser holds data.
     */
    public static void inject(ChatHistoryTimelineFragment target){
        ChatHistoryTimelineFragmentBundler.Parser parser = ChatHistoryTimelineFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * Both the session and the message entity are required arguments. They are set in that order
     * on the builder.
     */
    public static ChatHistoryTimelineFragmentBundler.Builder chatHistoryTimelineFragment(Session mSession, SessionMsgEntity mSessionMsgEntity){
        return ChatHistoryTimelineFragmentBundler.build().mSession(mSession).mSessionMsgEntity(mSessionMsgEntity);
    }

    public static Bundle saveState(ChatHistoryTimelineFragment target, Bundle state){
        return ChatHistoryTimelineFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ChatHistoryTimelineFragment target, Bundle state){
        ChatHistoryTimelineFragmentBundler.restoreState(target,state);
    }

    public static void inject(DepartmentContactListActivity target){
        DepartmentContactListActivityBundler.Parser parser = DepartmentContactListActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * The department comes first and the project id second, matching the setter chain below.
     */
    public static DepartmentContactListActivityBundler.Builder departmentContactListActivity(SelectDepartment mDepartment, String mProjectId){
        return DepartmentContactListActivityBundler.build().mDepartment(mDepartment).mProjectId(mProjectId);
    }

    public static Bundle saveState(DepartmentContactListActivity target, Bundle state){
        return DepartmentContactListActivityBundler.saveState(target, state);
    }

    public static void restoreState(DepartmentContactListActivity target, Bundle state){
        DepartmentContactListActivityBundler.restoreState(target,state);
    }

    public static void inject(WorksheetCardFiledFragment target){
        WorksheetCardFiledFragmentBundler.Parser parser = WorksheetCardFiledFragmentBundler.parse(target.getArguments());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * This takes the same leading triple as editFiledDetailActivity, but without the control list.
     */
    public static WorksheetCardFiledFragmentBundler.Builder worksheetCardFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl){
        return WorksheetCardFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetCardFiledFragment target, Bundle state){
        return WorksheetCardFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetCardFiledFragment target, Bundle state){
        WorksheetCardFiledFragmentBundler.restoreState(target,state);
    }

    public static void inject(AppEntityFilesListActivity target){
        AppEntityFilesListActivityBundler.Parser parser = AppEntityFilesListActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * Note the lower-case "id" in mProjectid. The setter name must match exactly as written here.
     */
    public static AppEntityFilesListActivityBundler.Builder appEntityFilesListActivity(ApkApplication mAppsBean, String mApkName, String mProjectid){
        return AppEntityFilesListActivityBundler.build().mAppsBean(mAppsBean).mApkName(mApkName).mProjectid(mProjectid);
    }

    public static Bundle saveState(AppEntityFilesListActivity target, Bundle state){
        return AppEntityFilesListActivityBundler.saveState(target, state);
    }

    public static void restoreState(AppEntityFilesListActivity target, Bundle state){
        AppEntityFilesListActivityBundler.restoreState(target,state);
    }

    public static void inject(ColleagueTaskListActivity target){
        ColleagueTaskListActivityBundler.Parser parser = ColleagueTaskListActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * The company and the colleague contact are both required to open this screen.
     */
    public static ColleagueTaskListActivityBundler.Builder colleagueTaskListActivity(Company mCompany, Contact mColleague){
        return ColleagueTaskListActivityBundler.build().mCompany(mCompany).mColleague(mColleague);
    }

    public static Bundle saveState(ColleagueTaskListActivity target, Bundle state){
        return ColleagueTaskListActivityBundler.saveState(target, state);
    }

    public static void restoreState(ColleagueTaskListActivity target, Bundle state){
        ColleagueTaskListActivityBundler.restoreState(target,state);
    }

    /**
     * This builder takes no required values. The parse may be null when the activity is launched
     * without extras.
     */
    public static void inject(AmbassadorActivity target){
        AmbassadorActivityBundler.Parser parser = AmbassadorActivityBundler.parse(target.getIntent());
        if(!parser.isNull()){
            parser.into(target);
        }
    }

    /**
     * An empty builder is returned. Any extras the activity needs are added by the caller.
     */
    public static AmbassadorActivityBundler.Builder ambassadorActivity(){
        return AmbassadorActivityBundler.build();
    }

    public static Bundle saveState(AmbassadorActivity target, Bundle state){
        return AmbassadorActivityBundler.saveState(target, state);
    }

    public static void restoreState(AmbassadorActivity target, Bundle state){
        AmbassadorActivityBundler.restoreState(target,state);
    }



  public static void inject(ProjectCustomConfigActivity target) {
    ProjectCustomConfigActivityBundler.Parser parser = ProjectCustomConfigActivityBundler.parse(target.getIntent());
    // isNull() is checked first so that an activity started without extras keeps its field
    // defaults and into() never runs against an empty parser.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mTemplateScope is a primitive boolean, so the builder always stores a value and false cannot
   * be told apart from leaving it unset.
   */
  public static  ProjectCustomConfigActivityBundler.Builder projectCustomConfigActivity(String mFolderId,
      boolean mTemplateScope) {
    return ProjectCustomConfigActivityBundler.build().mFolderId(mFolderId).mTemplateScope(mTemplateScope);
  }

  /**
   * Returns the Bundle from the Bundler so it can be chained or returned from onSaveInstanceState.
   * It pairs with restoreState below, which must read the same keys that are written here.
   */
  public static Bundle saveState(ProjectCustomConfigActivity target, Bundle state) {
    return ProjectCustomConfigActivityBundler.saveState(target, state);
  }

  /**
   * Call this only after the matching saveState has filled the Bundle, so that restored values
   * replace the ones injected from the intent on re-creation.
   */
  public static void restoreState(ProjectCustomConfigActivity target, Bundle state) {
    ProjectCustomConfigActivityBundler.restoreState(target, state);
  }

  public static void inject(MessageSystemActivity target) {
    MessageSystemActivityBundler.Parser parser = MessageSystemActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes no arguments because the screen reads nothing from its intent; the builder is still
   * returned so callers start it the same way as the other screens.
   */
  public static  MessageSystemActivityBundler.Builder messageSystemActivity() {
    return MessageSystemActivityBundler.build();
  }

  public static Bundle saveState(MessageSystemActivity target, Bundle state) {
    return MessageSystemActivityBundler.saveState(target, state);
  }

  public static void restoreState(MessageSystemActivity target, Bundle state) {
    MessageSystemActivityBundler.restoreState(target, state);
  }

  public static void inject(WorksheetAreaFiledFragment target) {
    // Fragments are read from getArguments(). On a fragment created without setArguments this is
    // null, and the parser's isNull() check below then leaves the fields untouched.
    WorksheetAreaFiledFragmentBundler.Parser parser = WorksheetAreaFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The area, remarks and department field fragments take the same three values, mClass, mId and
   * mTemplateControl. Their factory methods are kept parallel so the three can be swapped with a
   * call site that changes only in the method name.
   */
  public static  WorksheetAreaFiledFragmentBundler.Builder worksheetAreaFiledFragment(
      Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetAreaFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetAreaFiledFragment target, Bundle state) {
    return WorksheetAreaFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetAreaFiledFragment target, Bundle state) {
    WorksheetAreaFiledFragmentBundler.restoreState(target, state);
  }

  public static void inject(HRSuiteGuideActivity target) {
    HRSuiteGuideActivityBundler.Parser parser = HRSuiteGuideActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes no arguments, like messageSystemActivity, and returns an empty builder for uniform
   * launching.
   */
  public static  HRSuiteGuideActivityBundler.Builder hRSuiteGuideActivity() {
    return HRSuiteGuideActivityBundler.build();
  }

  public static Bundle saveState(HRSuiteGuideActivity target, Bundle state) {
    return HRSuiteGuideActivityBundler.saveState(target, state);
  }

  public static void restoreState(HRSuiteGuideActivity target, Bundle state) {
    HRSuiteGuideActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetReportDetailActivity target) {
    WorkSheetReportDetailActivityBundler.Parser parser = WorkSheetReportDetailActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The report object has to go into the Bundle through the builder, so WorkSheetReport must stay
   * storable in a Bundle.
   */
  public static  WorkSheetReportDetailActivityBundler.Builder workSheetReportDetailActivity(
      WorkSheetReport workSheetReport) {
    return WorkSheetReportDetailActivityBundler.build().workSheetReport(workSheetReport);
  }

  public static Bundle saveState(WorkSheetReportDetailActivity target, Bundle state) {
    return WorkSheetReportDetailActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetReportDetailActivity target, Bundle state) {
    WorkSheetReportDetailActivityBundler.restoreState(target, state);
  }

  public static void inject(RegisterIdentifyCodeFragment target) {
    RegisterIdentifyCodeFragmentBundler.Parser parser = RegisterIdentifyCodeFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * account is the only value handed to the fragment; a null account is passed through unchanged.
   */
  public static  RegisterIdentifyCodeFragmentBundler.Builder registerIdentifyCodeFragment(
      String account) {
    return RegisterIdentifyCodeFragmentBundler.build().account(account);
  }

  public static Bundle saveState(RegisterIdentifyCodeFragment target, Bundle state) {
    return RegisterIdentifyCodeFragmentBundler.saveState(target, state);
  }

  public static void restoreState(RegisterIdentifyCodeFragment target, Bundle state) {
    RegisterIdentifyCodeFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorksheetRemarksFiledFragment target) {
    WorksheetRemarksFiledFragmentBundler.Parser parser = WorksheetRemarksFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static  WorksheetRemarksFiledFragmentBundler.Builder worksheetRemarksFiledFragment(
      Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetRemarksFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetRemarksFiledFragment target, Bundle state) {
    return WorksheetRemarksFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetRemarksFiledFragment target, Bundle state) {
    WorksheetRemarksFiledFragmentBundler.restoreState(target, state);
  }

  public static void inject(TaskCommentEditActivity target) {
    TaskCommentEditActivityBundler.Parser parser = TaskCommentEditActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mContent is put into the builder as given; an empty string and null are both passed through.
   */
  public static  TaskCommentEditActivityBundler.Builder taskCommentEditActivity(String mContent) {
    return TaskCommentEditActivityBundler.build().mContent(mContent);
  }

  public static Bundle saveState(TaskCommentEditActivity target, Bundle state) {
    return TaskCommentEditActivityBundler.saveState(target, state);
  }

  public static void restoreState(TaskCommentEditActivity target, Bundle state) {
    TaskCommentEditActivityBundler.restoreState(target, state);
  }

  public static void inject(EditWorkSheetDescActivity target) {
    EditWorkSheetDescActivityBundler.Parser parser = EditWorkSheetDescActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * pageType is an int, so the builder always writes it and an unset value reads back as 0.
   */
  public static  EditWorkSheetDescActivityBundler.Builder editWorkSheetDescActivity(String mOldDesc,
      int pageType) {
    return EditWorkSheetDescActivityBundler.build().mOldDesc(mOldDesc).pageType(pageType);
  }

  public static Bundle saveState(EditWorkSheetDescActivity target, Bundle state) {
    return EditWorkSheetDescActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetDescActivity target, Bundle state) {
    EditWorkSheetDescActivityBundler.restoreState(target, state);
  }

  public static void inject(EditWorkSheetRowNameActivity target) {
    EditWorkSheetRowNameActivityBundler.Parser parser = EditWorkSheetRowNameActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The row-name and button-name editors both take only mOldName and keep separate Bundlers, so a
   * key change in one does not affect the other.
   */
  public static  EditWorkSheetRowNameActivityBundler.Builder editWorkSheetRowNameActivity(
      String mOldName) {
    return EditWorkSheetRowNameActivityBundler.build().mOldName(mOldName);
  }

  public static Bundle saveState(EditWorkSheetRowNameActivity target, Bundle state) {
    return EditWorkSheetRowNameActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetRowNameActivity target, Bundle state) {
    EditWorkSheetRowNameActivityBundler.restoreState(target, state);
  }

  public static void inject(LinkFileActivity target) {
    LinkFileActivityBundler.Parser parser = LinkFileActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Like the field fragments, this takes a Class and an id, but no template control.
   */
  public static  LinkFileActivityBundler.Builder linkFileActivity(Class mClass, String mId) {
    return LinkFileActivityBundler.build().mClass(mClass).mId(mId);
  }

  public static Bundle saveState(LinkFileActivity target, Bundle state) {
    return LinkFileActivityBundler.saveState(target, state);
  }

  public static void restoreState(LinkFileActivity target, Bundle state) {
    LinkFileActivityBundler.restoreState(target, state);
  }

  public static void inject(ExternalUserSelectTabFragment target) {
    ExternalUserSelectTabFragmentBundler.Parser parser = ExternalUserSelectTabFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mSelectType is a primitive int; 0 is both the default and a value that can be stored.
   */
  public static  ExternalUserSelectTabFragmentBundler.Builder externalUserSelectTabFragment(
      int mSelectType) {
    return ExternalUserSelectTabFragmentBundler.build().mSelectType(mSelectType);
  }

  public static Bundle saveState(ExternalUserSelectTabFragment target, Bundle state) {
    return ExternalUserSelectTabFragmentBundler.saveState(target, state);
  }

  public static void restoreState(ExternalUserSelectTabFragment target, Bundle state) {
    ExternalUserSelectTabFragmentBundler.restoreState(target, state);
  }

  public static void inject(EditWorkSheetBtnNameActivity target) {
    EditWorkSheetBtnNameActivityBundler.Parser parser = EditWorkSheetBtnNameActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static  EditWorkSheetBtnNameActivityBundler.Builder editWorkSheetBtnNameActivity(
      String mOldName) {
    return EditWorkSheetBtnNameActivityBundler.build().mOldName(mOldName);
  }

  public static Bundle saveState(EditWorkSheetBtnNameActivity target, Bundle state) {
    return EditWorkSheetBtnNameActivityBundler.saveState(target, state);
  }

  public static void restoreState(EditWorkSheetBtnNameActivity target, Bundle state) {
    EditWorkSheetBtnNameActivityBundler.restoreState(target, state);
  }

  public static void inject(SelectWorkFlowDurationTimeFragment target) {
    SelectWorkFlowDurationTimeFragmentBundler.Parser parser = SelectWorkFlowDurationTimeFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The selected duration type travels as a plain int; the fragment gives it its meaning.
   */
  public static  SelectWorkFlowDurationTimeFragmentBundler.Builder selectWorkFlowDurationTimeFragment(
      int mSelectedDurationType) {
    return SelectWorkFlowDurationTimeFragmentBundler.build().mSelectedDurationType(mSelectedDurationType);
  }

  public static Bundle saveState(SelectWorkFlowDurationTimeFragment target, Bundle state) {
    return SelectWorkFlowDurationTimeFragmentBundler.saveState(target, state);
  }

  public static void restoreState(SelectWorkFlowDurationTimeFragment target, Bundle state) {
    SelectWorkFlowDurationTimeFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorksheetDepartmentFiledFragment target) {
    WorksheetDepartmentFiledFragmentBundler.Parser parser = WorksheetDepartmentFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  public static  WorksheetDepartmentFiledFragmentBundler.Builder worksheetDepartmentFiledFragment(
      Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetDepartmentFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetDepartmentFiledFragment target, Bundle state) {
    return WorksheetDepartmentFiledFragmentBundler.saveState(target, state);
  }

  public static void restoreState(WorksheetDepartmentFiledFragment target, Bundle state) {
    WorksheetDepartmentFiledFragmentBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetNoticeMembersActivity target) {
    WorkSheetNoticeMembersActivityBundler.Parser parser = WorkSheetNoticeMembersActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The two ArrayList<Contact> arguments and the three SummaryRole arguments share a type, so the
   * compiler does not catch a caller passing mDataList where mAllMembers belongs, or the admin
   * role where the notify role belongs.
   */
  public static  WorkSheetNoticeMembersActivityBundler.Builder workSheetNoticeMembersActivity(
      ArrayList<Contact> mDataList, String mWorkSheetId, SummaryRole mAdminRole,
      SummaryRole mNormalRole, SummaryRole mNotifyRole, int mPermissionType,
      ArrayList<Contact> mAllMembers) {
    // The builder calls follow the parameter order. Every call sets its field even when the
    // argument is null, so a null list or role reaches the activity as null.
    return WorkSheetNoticeMembersActivityBundler.build().mDataList(mDataList).mWorkSheetId(mWorkSheetId).mAdminRole(mAdminRole).mNormalRole(mNormalRole).mNotifyRole(mNotifyRole).mPermissionType(mPermissionType).mAllMembers(mAllMembers);
  }

  public static Bundle saveState(WorkSheetNoticeMembersActivity target, Bundle state) {
    return WorkSheetNoticeMembersActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetNoticeMembersActivity target, Bundle state) {
    WorkSheetNoticeMembersActivityBundler.restoreState(target, state);
  }

  public static void inject(WorkSheetRelevanceRowListActivity target) {
    WorkSheetRelevanceRowListActivityBundler.Parser parser = WorkSheetRelevanceRowListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Eight values go into the builder, three of them Strings next to each other (mWorkSheetId,
   * mRowId, then mProjectId, mAppId, mViewId). A swapped argument still compiles, so callers must
   * keep the declared order.
   */
  public static  WorkSheetRelevanceRowListActivityBundler.Builder workSheetRelevanceRowListActivity(
      String mWorkSheetId, String mRowId, ArrayList<WorksheetTemplateControl> mRelevanceControls,
      boolean mHasPermission, String mProjectId, int mCurrentItem, String mAppId, String mViewId) {
    return WorkSheetRelevanceRowListActivityBundler.build().mWorkSheetId(mWorkSheetId).mRowId(mRowId).mRelevanceControls(mRelevanceControls).mHasPermission(mHasPermission).mProjectId(mProjectId).mCurrentItem(mCurrentItem).mAppId(mAppId).mViewId(mViewId);
  }

  public static Bundle saveState(WorkSheetRelevanceRowListActivity target, Bundle state) {
    return WorkSheetRelevanceRowListActivityBundler.saveState(target, state);
  }

  public static void restoreState(WorkSheetRelevanceRowListActivity target, Bundle state) {
    WorkSheetRelevanceRowListActivityBundler.restoreState(target, state);
  }

  /**
   * The dialog fragment reads its values from getArguments(), so whoever shows it must attach the
   * arguments before it is added; nothing else on this facade sets them for it.
   */
  public static void inject(AppDescrptionDialogFragment target) {
    AppDescrptionDialogFragmentBundler.Parser parser = AppDescrptionDialogFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }



  /**
   * This fragment has builder and state helpers here but no inject overload. Its fields are filled
   * only by whatever consumes this builder's output or by restoreState.
   */
  public static com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragmentBundler.Builder appDescrptionDialogFragment(
      AppDetailData mAppDetailData, boolean mCanEdit) {
    return AppDescrptionDialogFragmentBundler.build()
        .mAppDetailData(mAppDetailData)
        .mCanEdit(mCanEdit);
  }

  /**
   * Returns the bundle the generated helper gives back, which is the one to hand on rather than
   * assuming saveTo was filled in place. The same holds for every saveState overload below.
   */
  public static Bundle saveState(com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment target,
      Bundle saveTo) {
    return AppDescrptionDialogFragmentBundler.saveState(target, saveTo);
  }

  /**
   * Pair this with saveState on the same target type. Values written by one generated helper are
   * read back only by the matching helper.
   */
  public static void restoreState(com.lorbedor.presentation.ui.app.fragment.AppDescrptionDialogFragment target,
      Bundle bundle) {
    AppDescrptionDialogFragmentBundler.restoreState(target, bundle);
  }

  /**
   * Reads extras from the activity's launching Intent. If that Intent carries no bundled data, the
   * check below skips injection and every field keeps its initial value, so callers must not
   * assume non-null fields after this returns.
   */
  public static void inject(WebViewActivity target) {
    WebViewActivityBundler.Parser data = WebViewActivityBundler.parse(target.getIntent());
    // The null check guards against an Intent with no bundled data. Without it, into() would run
    // on empty data for launches that supplied no extras.
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The builder calls follow the parameter order. A null argument is passed straight through to
   * the generated builder unchanged.
   */
  public static WebViewActivityBundler.Builder webViewActivity(String mUrl,
      Class mFromClass, String mFromId) {
    return WebViewActivityBundler.build()
        .mUrl(mUrl)
        .mFromClass(mFromClass)
        .mFromId(mFromId);
  }

  public static Bundle saveState(WebViewActivity target, Bundle saveTo) {
    return WebViewActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(WebViewActivity target, Bundle bundle) {
    WebViewActivityBundler.restoreState(target, bundle);
  }

  public static void inject(AppWorkSheetSectionSortActivity target) {
    AppWorkSheetSectionSortActivityBundler.Parser data = AppWorkSheetSectionSortActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The app detail is forwarded unchanged to the generated builder.
   */
  public static AppWorkSheetSectionSortActivityBundler.Builder appWorkSheetSectionSortActivity(
      AppDetailData mAppDetailData) {
    return AppWorkSheetSectionSortActivityBundler.build()
        .mAppDetailData(mAppDetailData);
  }

  public static Bundle saveState(AppWorkSheetSectionSortActivity target, Bundle saveTo) {
    return AppWorkSheetSectionSortActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(AppWorkSheetSectionSortActivity target, Bundle bundle) {
    AppWorkSheetSectionSortActivityBundler.restoreState(target, bundle);
  }

  /**
   * Fragments are read from getArguments(), not an Intent. The arguments must be set before this
   * runs, typically before the fragment is attached. When arguments are absent the parser reports
   * null and injection is skipped.
   */
  public static void inject(WorkSheetStasticFragment target) {
    WorkSheetStasticFragmentBundler.Parser data = WorkSheetStasticFragmentBundler.parse(target.getArguments());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The worksheet id is forwarded unchanged. A null id reaches the fragment as-is once it is
   * injected.
   */
  public static WorkSheetStasticFragmentBundler.Builder workSheetStasticFragment(
      String mWorksheetId) {
    return WorkSheetStasticFragmentBundler.build()
        .mWorksheetId(mWorksheetId);
  }

  public static Bundle saveState(WorkSheetStasticFragment target, Bundle saveTo) {
    return WorkSheetStasticFragmentBundler.saveState(target, saveTo);
  }

  public static void restoreState(WorkSheetStasticFragment target, Bundle bundle) {
    WorkSheetStasticFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(ChooseCompanyActivity target) {
    ChooseCompanyActivityBundler.Parser data = ChooseCompanyActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * Takes no arguments. The launch carries no values from this builder unless the returned builder
   * is extended before use.
   */
  public static ChooseCompanyActivityBundler.Builder chooseCompanyActivity() {
    return ChooseCompanyActivityBundler.build();
  }

  public static Bundle saveState(ChooseCompanyActivity target, Bundle saveTo) {
    return ChooseCompanyActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(ChooseCompanyActivity target, Bundle bundle) {
    ChooseCompanyActivityBundler.restoreState(target, bundle);
  }

  public static void inject(WorkSheetCommentFragment target) {
    WorkSheetCommentFragmentBundler.Parser data = WorkSheetCommentFragmentBundler.parse(target.getArguments());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The member list is handed to the builder as given. An empty list and a null list are distinct
   * inputs, and this method does not normalise between them.
   */
  public static WorkSheetCommentFragmentBundler.Builder workSheetCommentFragment(
      String mSourceId, ArrayList<Contact> mMembers) {
    return WorkSheetCommentFragmentBundler.build()
        .mSourceId(mSourceId)
        .mMembers(mMembers);
  }

  public static Bundle saveState(WorkSheetCommentFragment target, Bundle saveTo) {
    return WorkSheetCommentFragmentBundler.saveState(target, saveTo);
  }

  public static void restoreState(WorkSheetCommentFragment target, Bundle bundle) {
    WorkSheetCommentFragmentBundler.restoreState(target, bundle);
  }

  /**
   * Unlike the activity overloads, this one takes the Intent as a parameter rather than reading it
   * from the target. A service is handed its Intent per call, so the caller must pass the Intent
   * currently being handled, or the fields will hold values from whichever Intent was passed.
   */
  public static void inject(ExecutorIntentService target, Intent intent) {
    // When the parser reports null, the target's fields keep their current values, so they need
    // usable defaults before injection.
    ExecutorIntentServiceBundler.Parser data = ExecutorIntentServiceBundler.parse(intent);
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The int flag is forwarded without validation. The service receives it through inject(target,
   * intent).
   */
  public static ExecutorIntentServiceBundler.Builder executorIntentService(
      int mFlag) {
    return ExecutorIntentServiceBundler.build()
        .mFlag(mFlag);
  }

  public static Bundle saveState(ExecutorIntentService target, Bundle saveTo) {
    return ExecutorIntentServiceBundler.saveState(target, saveTo);
  }

  /**
   * Restoring into a service uses the same generated helper as saveState, so keys written there
   * are the ones read here.
   */
  public static void restoreState(ExecutorIntentService target, Bundle bundle) {
    ExecutorIntentServiceBundler.restoreState(target, bundle);
  }

  public static void inject(SelectWorkSheetMemberFiledDefaultStyleActivity target) {
    SelectWorkSheetMemberFiledDefaultStyleActivityBundler.Parser data = SelectWorkSheetMemberFiledDefaultStyleActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The template control is forwarded unchanged to the generated builder.
   */
  public static SelectWorkSheetMemberFiledDefaultStyleActivityBundler.Builder selectWorkSheetMemberFiledDefaultStyleActivity(
      WorksheetTemplateControl mTemplateControl) {
    return SelectWorkSheetMemberFiledDefaultStyleActivityBundler.build()
        .mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(SelectWorkSheetMemberFiledDefaultStyleActivity target,
      Bundle saveTo) {
    return SelectWorkSheetMemberFiledDefaultStyleActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(SelectWorkSheetMemberFiledDefaultStyleActivity target,
      Bundle bundle) {
    SelectWorkSheetMemberFiledDefaultStyleActivityBundler.restoreState(target, bundle);
  }

  public static void inject(CompanyInvitationActivity target) {
    CompanyInvitationActivityBundler.Parser data = CompanyInvitationActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * This is one of the few builders whose setter has no m prefix, so it follows the parameter name
   * companyId.
   */
  public static CompanyInvitationActivityBundler.Builder companyInvitationActivity(
      String companyId) {
    return CompanyInvitationActivityBundler.build()
        .companyId(companyId);
  }

  public static Bundle saveState(CompanyInvitationActivity target, Bundle saveTo) {
    return CompanyInvitationActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(CompanyInvitationActivity target, Bundle bundle) {
    CompanyInvitationActivityBundler.restoreState(target, bundle);
  }

  public static void inject(MessageScheduleActivity target) {
    MessageScheduleActivityBundler.Parser data = MessageScheduleActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * Has no parameters, so a launch built from this alone passes no values from this builder.
   */
  public static MessageScheduleActivityBundler.Builder messageScheduleActivity(
      ) {
    return MessageScheduleActivityBundler.build();
  }

  public static Bundle saveState(MessageScheduleActivity target, Bundle saveTo) {
    return MessageScheduleActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(MessageScheduleActivity target, Bundle bundle) {
    MessageScheduleActivityBundler.restoreState(target, bundle);
  }

  public static void inject(WorksheetRecordSortFragment target) {
    WorksheetRecordSortFragmentBundler.Parser data = WorksheetRecordSortFragmentBundler.parse(target.getArguments());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The Class, id and control list are forwarded in that order. The fragment's fields receive them
   * only after inject() runs on the fragment's arguments.
   */
  public static WorksheetRecordSortFragmentBundler.Builder worksheetRecordSortFragment(
      Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControlArrayList) {
    return WorksheetRecordSortFragmentBundler.build()
        .mClass(mClass)
        .mId(mId)
        .mControlArrayList(mControlArrayList);
  }

  public static Bundle saveState(WorksheetRecordSortFragment target, Bundle saveTo) {
    return WorksheetRecordSortFragmentBundler.saveState(target, saveTo);
  }

  public static void restoreState(WorksheetRecordSortFragment target, Bundle bundle) {
    WorksheetRecordSortFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(LinkProjectListActivity target) {
    LinkProjectListActivityBundler.Parser data = LinkProjectListActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * All three values are optional at this level, and nulls are forwarded unchanged. The activity
   * must cope with any of them being absent after injection.
   */
  public static LinkProjectListActivityBundler.Builder linkProjectListActivity(
      Class mFromClass, String mTaskId, String mProjectId) {
    return LinkProjectListActivityBundler.build()
        .mFromClass(mFromClass)
        .mTaskId(mTaskId)
        .mProjectId(mProjectId);
  }

  public static Bundle saveState(LinkProjectListActivity target, Bundle saveTo) {
    return LinkProjectListActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(LinkProjectListActivity target, Bundle bundle) {
    LinkProjectListActivityBundler.restoreState(target, bundle);
  }

  public static void inject(GoToSystemNotifySettingActivity target) {
    GoToSystemNotifySettingActivityBundler.Parser data = GoToSystemNotifySettingActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * Has no parameters, so the target is launched without values set here.
   */
  public static GoToSystemNotifySettingActivityBundler.Builder goToSystemNotifySettingActivity(
      ) {
    return GoToSystemNotifySettingActivityBundler.build();
  }

  public static Bundle saveState(GoToSystemNotifySettingActivity target, Bundle saveTo) {
    return GoToSystemNotifySettingActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(GoToSystemNotifySettingActivity target, Bundle bundle) {
    GoToSystemNotifySettingActivityBundler.restoreState(target, bundle);
  }

  public static void inject(NotificationConfigActivity target) {
    NotificationConfigActivityBundler.Parser data = NotificationConfigActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * Has no parameters, so the target is launched without values set here.
   */
  public static NotificationConfigActivityBundler.Builder notificationConfigActivity(
      ) {
    return NotificationConfigActivityBundler.build();
  }

  public static Bundle saveState(NotificationConfigActivity target, Bundle saveTo) {
    return NotificationConfigActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(NotificationConfigActivity target, Bundle bundle) {
    NotificationConfigActivityBundler.restoreState(target, bundle);
  }

  public static void inject(ScheduleCreateOrEditActivity target) {
    ScheduleCreateOrEditActivityBundler.Parser data = ScheduleCreateOrEditActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * Here the builder setters are named type, clazz and id, matching the parameters, rather than
   * using the m-prefixed names of most helpers.
   */
  public static ScheduleCreateOrEditActivityBundler.Builder scheduleCreateOrEditActivity(
      int type, Class clazz, String id) {
    return ScheduleCreateOrEditActivityBundler.build()
        .type(type)
        .clazz(clazz)
        .id(id);
  }

  public static Bundle saveState(ScheduleCreateOrEditActivity target, Bundle saveTo) {
    return ScheduleCreateOrEditActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(ScheduleCreateOrEditActivity target, Bundle bundle) {
    ScheduleCreateOrEditActivityBundler.restoreState(target, bundle);
  }

  public static void inject(SearchScheduleDataListFragment target) {
    SearchScheduleDataListFragmentBundler.Parser data = SearchScheduleDataListFragmentBundler.parse(target.getArguments());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The members list is forwarded as given, with the same null-versus-empty distinction as the
   * comment fragment's helper.
   */
  public static SearchScheduleDataListFragmentBundler.Builder searchScheduleDataListFragment(
      Class mClass, String mId, ArrayList<Contact> members) {
    return SearchScheduleDataListFragmentBundler.build()
        .mClass(mClass)
        .mId(mId)
        .members(members);
  }

  public static Bundle saveState(SearchScheduleDataListFragment target, Bundle saveTo) {
    return SearchScheduleDataListFragmentBundler.saveState(target, saveTo);
  }

  public static void restoreState(SearchScheduleDataListFragment target, Bundle bundle) {
    SearchScheduleDataListFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(ProjectBoardSettingActivity target) {
    ProjectBoardSettingActivityBundler.Parser data = ProjectBoardSettingActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The int stage value is forwarded unchanged. No range is checked here.
   */
  public static ProjectBoardSettingActivityBundler.Builder projectBoardSettingActivity(
      ProjectDetail mProjectDetail, int mStageConfig) {
    return ProjectBoardSettingActivityBundler.build()
        .mProjectDetail(mProjectDetail)
        .mStageConfig(mStageConfig);
  }

  public static Bundle saveState(ProjectBoardSettingActivity target, Bundle saveTo) {
    return ProjectBoardSettingActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(ProjectBoardSettingActivity target, Bundle bundle) {
    ProjectBoardSettingActivityBundler.restoreState(target, bundle);
  }

  public static void inject(AddressBookWithMoreInviteFragment target) {
    AddressBookWithMoreInviteFragmentBundler.Parser data = AddressBookWithMoreInviteFragmentBundler.parse(target.getArguments());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * The int select type is forwarded unchanged, and no range is checked here.
   */
  public static AddressBookWithMoreInviteFragmentBundler.Builder addressBookWithMoreInviteFragment(
      int mSelectType, String mSourceId, Class mClass) {
    return AddressBookWithMoreInviteFragmentBundler.build()
        .mSelectType(mSelectType)
        .mSourceId(mSourceId)
        .mClass(mClass);
  }

  public static Bundle saveState(AddressBookWithMoreInviteFragment target, Bundle saveTo) {
    return AddressBookWithMoreInviteFragmentBundler.saveState(target, saveTo);
  }

  public static void restoreState(AddressBookWithMoreInviteFragment target, Bundle bundle) {
    AddressBookWithMoreInviteFragmentBundler.restoreState(target, bundle);
  }

  public static void inject(FeedbackActivity target) {
    FeedbackActivityBundler.Parser data = FeedbackActivityBundler.parse(target.getIntent());
    if (!data.isNull()) {
      data.into(target);
    }
  }

  /**
   * Has no parameters, so the target is launched without values set here.
   */
  public static FeedbackActivityBundler.Builder feedbackActivity() {
    return FeedbackActivityBundler.build();
  }

  public static Bundle saveState(FeedbackActivity target, Bundle saveTo) {
    return FeedbackActivityBundler.saveState(target, saveTo);
  }

  public static void restoreState(FeedbackActivity target, Bundle bundle) {
    FeedbackActivityBundler.restoreState(target, bundle);
  }

  /**
   * Only injection is offered for this fragment. Its arguments come from getArguments(), so it
   * must have been given arguments before this runs, or the parser reports null and no fields are
   * set.
   */
  public static void inject(WorkSheetListSortControlsFragment target) {
    WorkSheetListSortControlsFragmentBundler.Parser data = WorkSheetListSortControlsFragmentBundler.parse(target.getArguments());
    if (!data.isNull()) {
      data.into(target);
    }
  }


    /**
     * Builder for the sort-controls fragment. Values are chained in the order given, and isAsnc
     * stays a boxed Boolean, so a caller may pass null.
     */
    public static WorkSheetListSortControlsFragmentBundler.Builder workSheetListSortControlsFragment(WorksheetTemplateEntity mWorksheetTemplateEntity, String mSelectControlId, Boolean isAsnc, WorkSheetView mWorkSheetView) {
        return WorkSheetListSortControlsFragmentBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mSelectControlId(mSelectControlId).isAsnc(isAsnc).mWorkSheetView(mWorkSheetView);
    }

    /**
     * Writes this fragment's bundler-managed fields into the given bundle and returns what the
     * bundler returns. Call it from the state-saving callback so restoreState can read the same
     * keys back.
     */
    public static Bundle saveState(WorkSheetListSortControlsFragment instance, Bundle bundle) {
        return WorkSheetListSortControlsFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Reads the fields written by saveState back into the instance. Pair it with saveState on the
     * same screen type, because each bundler uses its own keys.
     */
    public static void restoreState(WorkSheetListSortControlsFragment instance, Bundle bundle) {
        WorkSheetListSortControlsFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its launching Intent. When the parser reports null, the
     * fields keep whatever values they already hold.
     */
    public static void inject(ProjectMoreSettingActivity instance) {
        // Activities read from getIntent(), while the fragment overloads read from getArguments().
        // Mixing the two would parse the wrong source.
        ProjectMoreSettingActivityBundler.Parser parser = ProjectMoreSettingActivityBundler.parse(instance.getIntent());
        // Only an Intent the parser accepts is copied into the instance.
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * This screen takes no required values, so the bare builder is returned for callers to fill
     * in.
     */
    public static ProjectMoreSettingActivityBundler.Builder projectMoreSettingActivity() {
        return ProjectMoreSettingActivityBundler.build();
    }

    /**
     * Saves this activity's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(ProjectMoreSettingActivity instance, Bundle bundle) {
        return ProjectMoreSettingActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(ProjectMoreSettingActivity instance, Bundle bundle) {
        ProjectMoreSettingActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the fragment's fields from getArguments(). When the parser reports null, nothing is
     * changed.
     */
    public static void inject(TaskListFragment instance) {
        TaskListFragmentBundler.Parser parser = TaskListFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * This fragment takes no required values, so the bare builder is returned.
     */
    public static TaskListFragmentBundler.Builder taskListFragment() {
        return TaskListFragmentBundler.build();
    }

    /**
     * Saves this fragment's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(TaskListFragment instance, Bundle bundle) {
        return TaskListFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(TaskListFragment instance, Bundle bundle) {
        TaskListFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its Intent, but only when the parser reports non-null.
     */
    public static void inject(SelectWorkSheetViewSortControlActivity instance) {
        SelectWorkSheetViewSortControlActivityBundler.Parser parser = SelectWorkSheetViewSortControlActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Chains the sort item, id and class in that order. The raw Class parameter accepts any class.
     */
    public static SelectWorkSheetViewSortControlActivityBundler.Builder selectWorkSheetViewSortControlActivity(WorkSheetFilterItem mSortItem, String mId, Class mClass) {
        return SelectWorkSheetViewSortControlActivityBundler.build().mSortItem(mSortItem).mId(mId).mClass(mClass);
    }

    /**
     * Saves this activity's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(SelectWorkSheetViewSortControlActivity instance, Bundle bundle) {
        return SelectWorkSheetViewSortControlActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(SelectWorkSheetViewSortControlActivity instance, Bundle bundle) {
        SelectWorkSheetViewSortControlActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its Intent, but only when the parser reports non-null.
     */
    public static void inject(AddressBookSelectActivity instance) {
        AddressBookSelectActivityBundler.Parser parser = AddressBookSelectActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * mSelectType is passed through as a plain int. This method applies no range check.
     */
    public static AddressBookSelectActivityBundler.Builder addressBookSelectActivity(int mSelectType, Class mClass, String mSourceId) {
        return AddressBookSelectActivityBundler.build().mSelectType(mSelectType).mClass(mClass).mSourceId(mSourceId);
    }

    /**
     * Saves this activity's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(AddressBookSelectActivity instance, Bundle bundle) {
        return AddressBookSelectActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(AddressBookSelectActivity instance, Bundle bundle) {
        AddressBookSelectActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the fragment's fields from getArguments(), but only when the parser reports non-null.
     */
    public static void inject(WorksheetRecordFilterContainerFragment instance) {
        WorksheetRecordFilterContainerFragmentBundler.Parser parser = WorksheetRecordFilterContainerFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * The controls list is handed to the builder as given. This method makes no copy of it.
     */
    public static WorksheetRecordFilterContainerFragmentBundler.Builder worksheetRecordFilterContainerFragment(Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControls) {
        return WorksheetRecordFilterContainerFragmentBundler.build().mClass(mClass).mId(mId).mControls(mControls);
    }

    /**
     * Saves this fragment's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(WorksheetRecordFilterContainerFragment instance, Bundle bundle) {
        return WorksheetRecordFilterContainerFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(WorksheetRecordFilterContainerFragment instance, Bundle bundle) {
        WorksheetRecordFilterContainerFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the fragment's fields from getArguments(), but only when the parser reports non-null.
     */
    public static void inject(WorkSheetFilterSortFragment instance) {
        WorkSheetFilterSortFragmentBundler.Parser parser = WorkSheetFilterSortFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Takes the same values as the sort-controls fragment builder plus mClass. isAsnc is boxed and
     * may be null.
     */
    public static WorkSheetFilterSortFragmentBundler.Builder workSheetFilterSortFragment(WorksheetTemplateEntity mWorksheetTemplateEntity, Class mClass, String mSelectControlId, Boolean isAsnc, WorkSheetView mWorkSheetView) {
        return WorkSheetFilterSortFragmentBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mClass(mClass).mSelectControlId(mSelectControlId).isAsnc(isAsnc).mWorkSheetView(mWorkSheetView);
    }

    /**
     * Saves this fragment's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(WorkSheetFilterSortFragment instance, Bundle bundle) {
        return WorkSheetFilterSortFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(WorkSheetFilterSortFragment instance, Bundle bundle) {
        WorkSheetFilterSortFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its Intent, but only when the parser reports non-null.
     */
    public static void inject(PostActivity instance) {
        PostActivityBundler.Parser parser = PostActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * The builder setter is named mPostTye, and any rename has to match it exactly.
     */
    public static PostActivityBundler.Builder postActivity(int mPostTye, String mSourceId) {
        return PostActivityBundler.build().mPostTye(mPostTye).mSourceId(mSourceId);
    }

    /**
     * Saves this activity's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(PostActivity instance, Bundle bundle) {
        return PostActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(PostActivity instance, Bundle bundle) {
        PostActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its Intent, but only when the parser reports non-null.
     */
    public static void inject(AddFieldActivity instance) {
        AddFieldActivityBundler.Parser parser = AddFieldActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * mHasCompany is a primitive boolean, so the value is always supplied and is never null.
     */
    public static AddFieldActivityBundler.Builder addFieldActivity(Class mClass, String mId, boolean mHasCompany) {
        return AddFieldActivityBundler.build().mClass(mClass).mId(mId).mHasCompany(mHasCompany);
    }

    /**
     * Saves this activity's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(AddFieldActivity instance, Bundle bundle) {
        return AddFieldActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(AddFieldActivity instance, Bundle bundle) {
        AddFieldActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the fragment's fields from getArguments(), but only when the parser reports non-null.
     */
    public static void inject(DownloadedFragment instance) {
        DownloadedFragmentBundler.Parser parser = DownloadedFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * This fragment takes no required values, so the bare builder is returned.
     */
    public static DownloadedFragmentBundler.Builder downloadedFragment() {
        return DownloadedFragmentBundler.build();
    }

    /**
     * Saves this fragment's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(DownloadedFragment instance, Bundle bundle) {
        return DownloadedFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(DownloadedFragment instance, Bundle bundle) {
        DownloadedFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the fragment's fields from getArguments(), but only when the parser reports non-null.
     */
    public static void inject(ProjectTemplatesListFragment instance) {
        ProjectTemplatesListFragmentBundler.Parser parser = ProjectTemplatesListFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * The type name is set before the template id. Both are strings, so swapping the arguments
     * would compile without error.
     */
    public static ProjectTemplatesListFragmentBundler.Builder projectTemplatesListFragment(String mTemplateTypeName, String mTemplateId) {
        return ProjectTemplatesListFragmentBundler.build().mTemplateTypeName(mTemplateTypeName).mTemplateId(mTemplateId);
    }

    /**
     * Saves this fragment's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(ProjectTemplatesListFragment instance, Bundle bundle) {
        return ProjectTemplatesListFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(ProjectTemplatesListFragment instance, Bundle bundle) {
        ProjectTemplatesListFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its Intent, but only when the parser reports non-null.
     */
    public static void inject(InviteWorkmateActivity instance) {
        InviteWorkmateActivityBundler.Parser parser = InviteWorkmateActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Unlike the other builders here, the setters are named sourceId and clazz, without the m
     * prefix.
     */
    public static InviteWorkmateActivityBundler.Builder inviteWorkmateActivity(String sourceId, Class clazz) {
        return InviteWorkmateActivityBundler.build().sourceId(sourceId).clazz(clazz);
    }

    /**
     * Saves this activity's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(InviteWorkmateActivity instance, Bundle bundle) {
        return InviteWorkmateActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(InviteWorkmateActivity instance, Bundle bundle) {
        InviteWorkmateActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the fragment's fields from getArguments(), but only when the parser reports non-null.
     */
    public static void inject(WorksheetTimeRangeFiledFragment instance) {
        WorksheetTimeRangeFiledFragmentBundler.Parser parser = WorksheetTimeRangeFiledFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Takes the same parameters as the location-detail fragment builder but targets a different
     * bundler.
     */
    public static WorksheetTimeRangeFiledFragmentBundler.Builder worksheetTimeRangeFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetTimeRangeFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

    /**
     * Saves this fragment's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(WorksheetTimeRangeFiledFragment instance, Bundle bundle) {
        return WorksheetTimeRangeFiledFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(WorksheetTimeRangeFiledFragment instance, Bundle bundle) {
        WorksheetTimeRangeFiledFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its Intent, but only when the parser reports non-null.
     */
    public static void inject(WorkSheetGradeViewRecordListFullScreenActivity instance) {
        WorkSheetGradeViewRecordListFullScreenActivityBundler.Parser parser = WorkSheetGradeViewRecordListFullScreenActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Nine values are chained in parameter order. scale and preScale are both floats and
     * mIsAppLock and mIsExpire are both booleans, so swapped arguments within each pair still
     * compile.
     */
    public static WorkSheetGradeViewRecordListFullScreenActivityBundler.Builder workSheetGradeViewRecordListFullScreenActivity(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView, float scale, float preScale, boolean mIsAppLock, boolean mIsExpire) {
        return WorkSheetGradeViewRecordListFullScreenActivityBundler.build().mAppId(mAppId).mAppWorkSheet(mAppWorkSheet).mWorkSheetView(mWorkSheetView).mControlPermissions(mControlPermissions).mHasOneMoreView(mHasOneMoreView).scale(scale).preScale(preScale).mIsAppLock(mIsAppLock).mIsExpire(mIsExpire);
    }

    /**
     * Saves this activity's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(WorkSheetGradeViewRecordListFullScreenActivity instance, Bundle bundle) {
        return WorkSheetGradeViewRecordListFullScreenActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(WorkSheetGradeViewRecordListFullScreenActivity instance,
                                    Bundle bundle) {
        WorkSheetGradeViewRecordListFullScreenActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the fragment's fields from getArguments(), but only when the parser reports non-null.
     */
    public static void inject(SelectProjectRoleFragment instance) {
        SelectProjectRoleFragmentBundler.Parser parser = SelectProjectRoleFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Takes two primitive boolean flags in a fixed order. Swapping them still compiles.
     */
    public static SelectProjectRoleFragmentBundler.Builder selectProjectRoleFragment(String mCompanyId, boolean isMulitipleSelect, boolean isShowCurrentRoleSelect) {
        return SelectProjectRoleFragmentBundler.build().mCompanyId(mCompanyId).isMulitipleSelect(isMulitipleSelect).isShowCurrentRoleSelect(isShowCurrentRoleSelect);
    }

    /**
     * Saves this fragment's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(SelectProjectRoleFragment instance, Bundle bundle) {
        return SelectProjectRoleFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(SelectProjectRoleFragment instance, Bundle bundle) {
        SelectProjectRoleFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its Intent, but only when the parser reports non-null.
     */
    public static void inject(EditAppDescriptionActivity instance) {
        EditAppDescriptionActivityBundler.Parser parser = EditAppDescriptionActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * mNeedSubmitApi is a primitive boolean passed straight through to the builder.
     */
    public static EditAppDescriptionActivityBundler.Builder editAppDescriptionActivity(AppDetailData mAppDetailData, boolean mNeedSubmitApi) {
        return EditAppDescriptionActivityBundler.build().mAppDetailData(mAppDetailData).mNeedSubmitApi(mNeedSubmitApi);
    }

    /**
     * Saves this activity's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(EditAppDescriptionActivity instance, Bundle bundle) {
        return EditAppDescriptionActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(EditAppDescriptionActivity instance, Bundle bundle) {
        EditAppDescriptionActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the fragment's fields from getArguments(), but only when the parser reports non-null.
     */
    public static void inject(WorkSheetFiledLocationDetailFragment instance) {
        WorkSheetFiledLocationDetailFragmentBundler.Parser parser = WorkSheetFiledLocationDetailFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Takes the same parameters as the time-range fragment builder but targets a different
     * bundler.
     */
    public static WorkSheetFiledLocationDetailFragmentBundler.Builder workSheetFiledLocationDetailFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorkSheetFiledLocationDetailFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

    /**
     * Saves this fragment's bundler-managed fields into the bundle.
     */
    public static Bundle saveState(WorkSheetFiledLocationDetailFragment instance, Bundle bundle) {
        return WorkSheetFiledLocationDetailFragmentBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields previously written by the matching saveState overload.
     */
    public static void restoreState(WorkSheetFiledLocationDetailFragment instance, Bundle bundle) {
        WorkSheetFiledLocationDetailFragmentBundler.restoreState(instance, bundle);
    }

    /**
     * Fills the activity's fields from its Intent, but only when the parser reports non-null.
     */
    public static void inject(EmptySubordinateTaskActivity instance) {
        EmptySubordinateTaskActivityBundler.Parser parser = EmptySubordinateTaskActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }



  /**
   * Fragments read their arguments from getArguments(), while activities read from getIntent(). A
   * fragment never created with arguments yields a parser that reports isNull, and then nothing is
   * injected.
   */
  public static void inject(WorkSheetRelevanceRowListFragment target) {
    WorkSheetRelevanceRowListFragmentBundler.Parser parser = WorkSheetRelevanceRowListFragmentBundler.parse(target.getArguments());
    // Skipping into() when the parser is null leaves the target's fields at their declared
    // defaults instead of overwriting them. This keeps a screen opened without extras from losing
    // its own initial values.
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The builder is started with every argument this fragment declares, in the same order as the
   * parameters. Callers must pass all of them, and nulls are forwarded to the builder setters
   * unchanged. Adding a field to the fragment means changing this signature and every call site.
   */
  public static WorkSheetRelevanceRowListFragmentBundler.Builder workSheetRelevanceRowListFragment(String mWorkSheetId, String mRowId, String mControlId, boolean mHasPermission, String mProjectId, String mAppId, String mViewId) {
    return WorkSheetRelevanceRowListFragmentBundler.build()
            .mWorkSheetId(mWorkSheetId)
            .mRowId(mRowId)
            .mControlId(mControlId)
            .mHasPermission(mHasPermission)
            .mProjectId(mProjectId)
            .mAppId(mAppId)
            .mViewId(mViewId);
  }

  /**
   * Delegates to the generated class, which writes the target's state fields into the given bundle
   * and returns a Bundle. Call it from onSaveInstanceState so the values survive recreation.
   */
  public static Bundle saveState(WorkSheetRelevanceRowListFragment target, Bundle bundle) {
    return WorkSheetRelevanceRowListFragmentBundler.saveState(target, bundle);
  }

  /**
   * Counterpart of saveState and expected to read the same keys. Call it after inject so restored
   * values take precedence over the launch arguments.
   */
  public static void restoreState(WorkSheetRelevanceRowListFragment target, Bundle savedState) {
    WorkSheetRelevanceRowListFragmentBundler.restoreState(target, savedState);
  }

  /**
   * Unlike the other activities here, no inject overload exists for this one, so its launch extras
   * are never parsed through this class. Only the builder and state methods are offered.
   */
  public static EmptySubordinateTaskActivityBundler.Builder emptySubordinateTaskActivity() {
    return EmptySubordinateTaskActivityBundler.build();
  }

  public static Bundle saveState(EmptySubordinateTaskActivity target, Bundle bundle) {
    return EmptySubordinateTaskActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(EmptySubordinateTaskActivity target, Bundle savedState) {
    EmptySubordinateTaskActivityBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(SelectCoverPositionActivity target) {
    SelectCoverPositionActivityBundler.Parser parser = SelectCoverPositionActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The event bus id is passed through so the chosen position can be reported back to the caller
   * that supplied it.
   */
  public static SelectCoverPositionActivityBundler.Builder selectCoverPositionActivity(String mEventBusId, String mSelectPosition, WorkSheetView mWorkSheetView) {
    return SelectCoverPositionActivityBundler.build()
            .mEventBusId(mEventBusId)
            .mSelectPosition(mSelectPosition)
            .mWorkSheetView(mWorkSheetView);
  }

  public static Bundle saveState(SelectCoverPositionActivity target, Bundle bundle) {
    return SelectCoverPositionActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(SelectCoverPositionActivity target, Bundle savedState) {
    SelectCoverPositionActivityBundler.restoreState(target, savedState);
  }

  /**
   * Fragment variant that reads from getArguments().
   */
  public static void inject(RegisterAccountFragment target) {
    RegisterAccountFragmentBundler.Parser parser = RegisterAccountFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes no arguments, so the builder starts empty; any fields are set by the caller on the
   * returned builder.
   */
  public static RegisterAccountFragmentBundler.Builder registerAccountFragment() {
    return RegisterAccountFragmentBundler.build();
  }

  public static Bundle saveState(RegisterAccountFragment target, Bundle bundle) {
    return RegisterAccountFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(RegisterAccountFragment target, Bundle savedState) {
    RegisterAccountFragmentBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(SetWorkSheetAttachmentInputTypeActivity target) {
    SetWorkSheetAttachmentInputTypeActivityBundler.Parser parser = SetWorkSheetAttachmentInputTypeActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The control is the only argument, so the screen's whole input is this one object.
   */
  public static SetWorkSheetAttachmentInputTypeActivityBundler.Builder setWorkSheetAttachmentInputTypeActivity(WorksheetTemplateControl mControl) {
    return SetWorkSheetAttachmentInputTypeActivityBundler.build()
            .mControl(mControl);
  }

  public static Bundle saveState(SetWorkSheetAttachmentInputTypeActivity target, Bundle bundle) {
    return SetWorkSheetAttachmentInputTypeActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(SetWorkSheetAttachmentInputTypeActivity target, Bundle savedState) {
    SetWorkSheetAttachmentInputTypeActivityBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(UsingLinksActivity target) {
    UsingLinksActivityBundler.Parser parser = UsingLinksActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The source id is the only argument passed in.
   */
  public static UsingLinksActivityBundler.Builder usingLinksActivity(String mSourceId) {
    return UsingLinksActivityBundler.build()
            .mSourceId(mSourceId);
  }

  public static Bundle saveState(UsingLinksActivity target, Bundle bundle) {
    return UsingLinksActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(UsingLinksActivity target, Bundle savedState) {
    UsingLinksActivityBundler.restoreState(target, savedState);
  }

  /**
   * Fragment variant that reads from getArguments().
   */
  public static void inject(WorksheetOptionFildeFragment target) {
    WorksheetOptionFildeFragmentBundler.Parser parser = WorksheetOptionFildeFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mClass is a raw Class value forwarded as is. The same mClass, mId and mTemplateControl trio
   * appears in several field fragments, and callers should pass it the same way for each.
   */
  public static WorksheetOptionFildeFragmentBundler.Builder worksheetOptionFildeFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetOptionFildeFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetOptionFildeFragment target, Bundle bundle) {
    return WorksheetOptionFildeFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorksheetOptionFildeFragment target, Bundle savedState) {
    WorksheetOptionFildeFragmentBundler.restoreState(target, savedState);
  }

  /**
   * Fragment variant that reads from getArguments().
   */
  public static void inject(MyHomeAppsV2Fragment target) {
    MyHomeAppsV2FragmentBundler.Parser parser = MyHomeAppsV2FragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes no arguments, so the builder starts empty.
   */
  public static MyHomeAppsV2FragmentBundler.Builder myHomeAppsV2Fragment() {
    return MyHomeAppsV2FragmentBundler.build();
  }

  public static Bundle saveState(MyHomeAppsV2Fragment target, Bundle bundle) {
    return MyHomeAppsV2FragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(MyHomeAppsV2Fragment target, Bundle savedState) {
    MyHomeAppsV2FragmentBundler.restoreState(target, savedState);
  }

  /**
   * Fragment variant that reads from getArguments().
   */
  public static void inject(WorksheetCapitalMoneyFiledFragment target) {
    WorksheetCapitalMoneyFiledFragmentBundler.Parser parser = WorksheetCapitalMoneyFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Like the option fragment, but it also takes the list of controls, presumably so the capital
   * amount can be derived from another control in that list. The list is passed through as the
   * same ArrayList reference.
   */
  public static WorksheetCapitalMoneyFiledFragmentBundler.Builder worksheetCapitalMoneyFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl, ArrayList<WorksheetTemplateControl> mControlArrayList) {
    return WorksheetCapitalMoneyFiledFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mTemplateControl(mTemplateControl)
            .mControlArrayList(mControlArrayList);
  }

  public static Bundle saveState(WorksheetCapitalMoneyFiledFragment target, Bundle bundle) {
    return WorksheetCapitalMoneyFiledFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorksheetCapitalMoneyFiledFragment target, Bundle savedState) {
    WorksheetCapitalMoneyFiledFragmentBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(WorksheetRecordShareActivity target) {
    WorksheetRecordShareActivityBundler.Parser parser = WorksheetRecordShareActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mShareStatus carries the caller's current sharing state into the screen.
   */
  public static WorksheetRecordShareActivityBundler.Builder worksheetRecordShareActivity(Class mClass, String mId, String mWorksheetId, boolean mShareStatus) {
    return WorksheetRecordShareActivityBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mWorksheetId(mWorksheetId)
            .mShareStatus(mShareStatus);
  }

  public static Bundle saveState(WorksheetRecordShareActivity target, Bundle bundle) {
    return WorksheetRecordShareActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(WorksheetRecordShareActivity target, Bundle savedState) {
    WorksheetRecordShareActivityBundler.restoreState(target, savedState);
  }

  /**
   * Fragment variant that reads from getArguments().
   */
  public static void inject(WorksheetNumberFiledFragment target) {
    WorksheetNumberFiledFragmentBundler.Parser parser = WorksheetNumberFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes the same mClass, mId and template control trio as the other field fragments.
   */
  public static WorksheetNumberFiledFragmentBundler.Builder worksheetNumberFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorksheetNumberFiledFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorksheetNumberFiledFragment target, Bundle bundle) {
    return WorksheetNumberFiledFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorksheetNumberFiledFragment target, Bundle savedState) {
    WorksheetNumberFiledFragmentBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(AppRoleMembersListActivity target) {
    AppRoleMembersListActivityBundler.Parser parser = AppRoleMembersListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mCurrentAppRole is expected to be one of mAllRoleList, although nothing here checks that.
   */
  public static AppRoleMembersListActivityBundler.Builder appRoleMembersListActivity(AppDetailData mAppDetailData, AppRole mCurrentAppRole, ArrayList<AppRole> mAllRoleList) {
    return AppRoleMembersListActivityBundler.build()
            .mAppDetailData(mAppDetailData)
            .mCurrentAppRole(mCurrentAppRole)
            .mAllRoleList(mAllRoleList);
  }

  public static Bundle saveState(AppRoleMembersListActivity target, Bundle bundle) {
    return AppRoleMembersListActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(AppRoleMembersListActivity target, Bundle savedState) {
    AppRoleMembersListActivityBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(WorkSheetProjectRolesListActivity target) {
    WorkSheetProjectRolesListActivityBundler.Parser parser = WorkSheetProjectRolesListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The parameter order differs from the field fragments: the control comes first here, and mClass
   * and mId come second and third.
   */
  public static WorkSheetProjectRolesListActivityBundler.Builder workSheetProjectRolesListActivity(WorksheetTemplateControl mControl, Class mClass, String mId, String mProjectId) {
    return WorkSheetProjectRolesListActivityBundler.build()
            .mControl(mControl)
            .mClass(mClass)
            .mId(mId)
            .mProjectId(mProjectId);
  }

  public static Bundle saveState(WorkSheetProjectRolesListActivity target, Bundle bundle) {
    return WorkSheetProjectRolesListActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(WorkSheetProjectRolesListActivity target, Bundle savedState) {
    WorkSheetProjectRolesListActivityBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(SelectWorkingMemberActivity target) {
    SelectWorkingMemberActivityBundler.Parser parser = SelectWorkingMemberActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * mFromClass identifies the calling screen.
   */
  public static SelectWorkingMemberActivityBundler.Builder selectWorkingMemberActivity(Class mFromClass) {
    return SelectWorkingMemberActivityBundler.build()
            .mFromClass(mFromClass);
  }

  public static Bundle saveState(SelectWorkingMemberActivity target, Bundle bundle) {
    return SelectWorkingMemberActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(SelectWorkingMemberActivity target, Bundle savedState) {
    SelectWorkingMemberActivityBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(ChatActivity target) {
    ChatActivityBundler.Parser parser = ChatActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * The whole chat context arrives as a single Session object.
   */
  public static ChatActivityBundler.Builder chatActivity(Session mSession) {
    return ChatActivityBundler.build()
            .mSession(mSession);
  }

  public static Bundle saveState(ChatActivity target, Bundle bundle) {
    return ChatActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(ChatActivity target, Bundle savedState) {
    ChatActivityBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(PersonalProfileActivity target) {
    PersonalProfileActivityBundler.Parser parser = PersonalProfileActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes no arguments, so the builder starts empty.
   */
  public static PersonalProfileActivityBundler.Builder personalProfileActivity() {
    return PersonalProfileActivityBundler.build();
  }

  public static Bundle saveState(PersonalProfileActivity target, Bundle bundle) {
    return PersonalProfileActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(PersonalProfileActivity target, Bundle savedState) {
    PersonalProfileActivityBundler.restoreState(target, savedState);
  }

  /**
   * Fragment variant that reads from getArguments().
   */
  public static void inject(WorkSheetRichTextFiledDetailFragment target) {
    WorkSheetRichTextFiledDetailFragmentBundler.Parser parser = WorkSheetRichTextFiledDetailFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes the same mClass, mId and template control trio as the other field fragments.
   */
  public static WorkSheetRichTextFiledDetailFragmentBundler.Builder workSheetRichTextFiledDetailFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
    return WorkSheetRichTextFiledDetailFragmentBundler.build()
            .mClass(mClass)
            .mId(mId)
            .mTemplateControl(mTemplateControl);
  }

  public static Bundle saveState(WorkSheetRichTextFiledDetailFragment target, Bundle bundle) {
    return WorkSheetRichTextFiledDetailFragmentBundler.saveState(target, bundle);
  }

  public static void restoreState(WorkSheetRichTextFiledDetailFragment target, Bundle savedState) {
    WorkSheetRichTextFiledDetailFragmentBundler.restoreState(target, savedState);
  }

  /**
   * Activity variant that reads from the launching intent.
   */
  public static void inject(PrivacySettingActivity target) {
    PrivacySettingActivityBundler.Parser parser = PrivacySettingActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  }

  /**
   * Takes no arguments, so the builder starts empty.
   */
  public static PrivacySettingActivityBundler.Builder privacySettingActivity() {
    return PrivacySettingActivityBundler.build();
  }

  public static Bundle saveState(PrivacySettingActivity target, Bundle bundle) {
    return PrivacySettingActivityBundler.saveState(target, bundle);
  }

  public static void restoreState(PrivacySettingActivity target, Bundle savedState) {
    PrivacySettingActivityBundler.restoreState(target, savedState);
  }



    /**
     * Every activity overload follows the same rule. It parses the activity's launch intent and
     * copies the values into its fields only when the parser does not report null. A screen opened
     * without the expected extras keeps its field defaults instead of having them overwritten.
     */
    public static void inject(AddTaskTagActivity injectable) {
        AddTaskTagActivityBundler.Parser parser = AddTaskTagActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * This returns an unstarted builder. The caller still has to turn it into an intent and launch
     * the screen. The arguments are applied in the order shown, and each goes to the setter of the
     * same name.
     */
    public static AddTaskTagActivityBundler.Builder addTaskTagActivity(String mTaskId, ArrayList<TaskTagVM> mSelectedTagList) {
        return AddTaskTagActivityBundler.build()
                .mTaskId(mTaskId)
                .mSelectedTagList(mSelectedTagList);
    }

    /**
     * The return value comes from the bundler's saveState. Callers should use that returned bundle
     * rather than assume outState was filled in place.
     */
    public static Bundle saveState(AddTaskTagActivity injectable, Bundle outState) {
        return AddTaskTagActivityBundler.saveState(injectable, outState);
    }

    /**
     * Call this only with a bundle written by the matching saveState, because the bundler reads
     * back the keys it wrote there.
     */
    public static void restoreState(AddTaskTagActivity injectable, Bundle savedInstanceState) {
        AddTaskTagActivityBundler.restoreState(injectable, savedInstanceState);
    }

    //$ CreateEmptyTemplateProjectActivityBundler
    public static void inject(CreateEmptyTemplateProjectActivity injectable) {
        CreateEmptyTemplateProjectActivityBundler.Parser parser = CreateEmptyTemplateProjectActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * No values are set, so the builder carries only what the bundler adds by default. The same
     * holds for the other builders that return build() directly.
     */
    public static CreateEmptyTemplateProjectActivityBundler.Builder createEmptyTemplateProjectActivity() {
        return CreateEmptyTemplateProjectActivityBundler.build()
                ;
    }

    public static Bundle saveState(CreateEmptyTemplateProjectActivity injectable, Bundle outState) {
        return CreateEmptyTemplateProjectActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(CreateEmptyTemplateProjectActivity injectable, Bundle savedInstanceState) {
        CreateEmptyTemplateProjectActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //SelectCardShowControlsActivityBundler

    public static void inject(SelectCardShowControlsActivity injectable) {
        SelectCardShowControlsActivityBundler.Parser parser = SelectCardShowControlsActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * The four values are set in order. mWorkSheetView is a model object, so it must be something
     * the bundler can put into a bundle.
     */
    public static SelectCardShowControlsActivityBundler.Builder selectCardShowControlsActivity(ArrayList<String> mSelectedIds, String mEventBusId, String mAppCardShowType, WorkSheetView mWorkSheetView) {
        return SelectCardShowControlsActivityBundler.build()
                .mSelectedIds(mSelectedIds)
                .mEventBusId(mEventBusId)
                .mAppCardShowType(mAppCardShowType)
                .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(SelectCardShowControlsActivity injectable, Bundle outState) {
        return SelectCardShowControlsActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(SelectCardShowControlsActivity injectable, Bundle savedInstanceState) {
        SelectCardShowControlsActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //EditWorkSheetPhoneControlActivityBundler

    public static void inject(EditWorkSheetPhoneControlActivity injectable) {
        EditWorkSheetPhoneControlActivityBundler.Parser parser = EditWorkSheetPhoneControlActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * mClass is a raw Class. The receiving screen gets back the class object that was passed in,
     * and it may be null if the caller passed null.
     */
    public static EditWorkSheetPhoneControlActivityBundler.Builder editWorkSheetPhoneControlActivity(String mPhone, Class mClass, String mId) {
        return EditWorkSheetPhoneControlActivityBundler.build()
                .mPhone(mPhone)
                .mClass(mClass)
                .mId(mId);
    }

    public static Bundle saveState(EditWorkSheetPhoneControlActivity injectable, Bundle outState) {
        return EditWorkSheetPhoneControlActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(EditWorkSheetPhoneControlActivity injectable, Bundle savedInstanceState) {
        EditWorkSheetPhoneControlActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //SelectCoverShowModeActivityBundler

    public static void inject(SelectCoverShowModeActivity injectable) {
        SelectCoverShowModeActivityBundler.Parser parser = SelectCoverShowModeActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * mConverType is an int. An int field cannot be null, so a missing extra leaves the receiving
     * screen with its field default rather than a null.
     */
    public static SelectCoverShowModeActivityBundler.Builder selectCoverShowModeActivity(String mId, int mConverType) {
        return SelectCoverShowModeActivityBundler.build()
                .mId(mId)
                .mConverType(mConverType);
    }

    public static Bundle saveState(SelectCoverShowModeActivity injectable, Bundle outState) {
        return SelectCoverShowModeActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(SelectCoverShowModeActivity injectable, Bundle savedInstanceState) {
        SelectCoverShowModeActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //ProjectMainFragmentBundler

    public static void inject(ProjectMainFragment injectable) {
        // Fragments read their values from getArguments(), not an intent. The builder's bundle
        // must therefore be set as the fragment's arguments before this runs, or the parser will
        // find nothing to inject.
        ProjectMainFragmentBundler.Parser parser = ProjectMainFragmentBundler.parse(injectable.getArguments());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * The fragment builder takes no values. The bundle it produces still has to be attached as the
     * fragment's arguments for inject to find it.
     */
    public static ProjectMainFragmentBundler.Builder projectMainFragment() {
        return ProjectMainFragmentBundler.build()
                ;
    }

    public static Bundle saveState(ProjectMainFragment injectable, Bundle outState) {
        return ProjectMainFragmentBundler.saveState(injectable, outState);
    }

    public static void restoreState(ProjectMainFragment injectable, Bundle savedInstanceState) {
        ProjectMainFragmentBundler.restoreState(injectable, savedInstanceState);
    }
    //NodeDetailActivityBundler

    public static void inject(NodeDetailActivity injectable) {
        NodeDetailActivityBundler.Parser parser = NodeDetailActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    public static NodeDetailActivityBundler.Builder nodeDetailActivity(String nodeId) {
        return NodeDetailActivityBundler.build()
                .nodeId(nodeId);
    }

    public static Bundle saveState(NodeDetailActivity injectable, Bundle outState) {
        return NodeDetailActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(NodeDetailActivity injectable, Bundle savedInstanceState) {
        NodeDetailActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //ProjectTaskStageViewActivityBundler

    public static void inject(ProjectTaskStageViewActivity injectable) {
        ProjectTaskStageViewActivityBundler.Parser parser = ProjectTaskStageViewActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    public static ProjectTaskStageViewActivityBundler.Builder projectTaskStageViewActivity(String projectId, String companyId) {
        return ProjectTaskStageViewActivityBundler.build()
                .projectId(projectId)
                .companyId(companyId);
    }

    public static Bundle saveState(ProjectTaskStageViewActivity injectable, Bundle outState) {
        return ProjectTaskStageViewActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(ProjectTaskStageViewActivity injectable, Bundle savedInstanceState) {
        ProjectTaskStageViewActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //ScheduleSelectAddressActivityBundler

    public static void inject(ScheduleSelectAddressActivity injectable) {
        ScheduleSelectAddressActivityBundler.Parser parser = ScheduleSelectAddressActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * The same mClass and mId pair appears on the worksheet phone and filter screens. Each bundler
     * handles its own keys.
     */
    public static ScheduleSelectAddressActivityBundler.Builder scheduleSelectAddressActivity(Class mClass, String mId) {
        return ScheduleSelectAddressActivityBundler.build()
                .mClass(mClass)
                .mId(mId);
    }

    public static Bundle saveState(ScheduleSelectAddressActivity injectable, Bundle outState) {
        return ScheduleSelectAddressActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(ScheduleSelectAddressActivity injectable, Bundle savedInstanceState) {
        ScheduleSelectAddressActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //SelectExternalPortalUserFragmentBundler

    public static void inject(SelectExternalPortalUserFragment injectable) {
        // This reads fragment arguments, like the other fragment overloads. When the parser
        // reports null, mSelectMode and mAppId keep whatever values the fragment already holds.
        SelectExternalPortalUserFragmentBundler.Parser parser = SelectExternalPortalUserFragmentBundler.parse(injectable.getArguments());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * mSelectMode is an int, so an absent value cannot be told apart from the field default on the
     * receiving side.
     */
    public static SelectExternalPortalUserFragmentBundler.Builder selectExternalPortalUserFragment(int mSelectMode, String mAppId) {
        return SelectExternalPortalUserFragmentBundler.build()
                .mSelectMode(mSelectMode)
                .mAppId(mAppId);
    }

    public static Bundle saveState(SelectExternalPortalUserFragment injectable, Bundle outState) {
        return SelectExternalPortalUserFragmentBundler.saveState(injectable, outState);
    }

    public static void restoreState(SelectExternalPortalUserFragment injectable, Bundle savedInstanceState) {
        SelectExternalPortalUserFragmentBundler.restoreState(injectable, savedInstanceState);
    }
    //GridCustomBtnViewsFactoryBundler

    public static void inject(GridCustomBtnViewsFactory injectable, Bundle savedInstanceState) {
        // This one parses the saved-state bundle passed by the caller, not an intent or fragment
        // arguments, because the factory has neither of its own. The caller must pass the bundle
        // it wants read. When the parser reports null, the factory's fields are left as they were.
        GridCustomBtnViewsFactoryBundler.Parser parser = GridCustomBtnViewsFactoryBundler.parse(savedInstanceState);
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * The builder here sets nothing. Because inject reads from a caller-supplied bundle, the
     * caller decides which bundle that is.
     */
    public static GridCustomBtnViewsFactoryBundler.Builder gridCustomBtnViewsFactory() {
        return GridCustomBtnViewsFactoryBundler.build()
                ;
    }

    /**
     * The saved values end up in the bundle that inject(factory, bundle) later reads, so both
     * calls must be given the same bundle.
     */
    public static Bundle saveState(GridCustomBtnViewsFactory injectable, Bundle outState) {
        return GridCustomBtnViewsFactoryBundler.saveState(injectable, outState);
    }

    public static void restoreState(GridCustomBtnViewsFactory injectable, Bundle savedInstanceState) {
        GridCustomBtnViewsFactoryBundler.restoreState(injectable, savedInstanceState);
    }
    //ContactAddActivityBundler

    public static void inject(ContactAddActivity injectable) {
        ContactAddActivityBundler.Parser parser = ContactAddActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * inviteType is the only value this screen receives.
     */
    public static ContactAddActivityBundler.Builder contactAddActivity(int inviteType) {
        return ContactAddActivityBundler.build()
                .inviteType(inviteType);
    }

    public static Bundle saveState(ContactAddActivity injectable, Bundle outState) {
        return ContactAddActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(ContactAddActivity injectable, Bundle savedInstanceState) {
        ContactAddActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //AddressBookActivityBundler

    public static void inject(AddressBookActivity injectable) {
        AddressBookActivityBundler.Parser parser = AddressBookActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * mPageType is the only value the address book screen receives.
     */
    public static AddressBookActivityBundler.Builder addressBookActivity(int mPageType) {
        return AddressBookActivityBundler.build()
                .mPageType(mPageType);
    }

    public static Bundle saveState(AddressBookActivity injectable, Bundle outState) {
        return AddressBookActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(AddressBookActivity injectable, Bundle savedInstanceState) {
        AddressBookActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //NewHomeActivityBundler

    public static void inject(NewHomeActivity injectable) {
        NewHomeActivityBundler.Parser parser = NewHomeActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    public static NewHomeActivityBundler.Builder newHomeActivity() {
        return NewHomeActivityBundler.build();
    }

    public static Bundle saveState(NewHomeActivity injectable, Bundle outState) {
        return NewHomeActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(NewHomeActivity injectable, Bundle savedInstanceState) {
        NewHomeActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //GetQrCodeResultServiceBundler

    public static void inject(GetQrCodeResultService injectable, Intent intent) {
        // A service is handed its intent through its start callbacks rather than holding one to
        // query, so the intent comes in as a parameter. Pass the intent that started this
        // particular run. When the parser reports null, nothing is injected and the service's
        // fields keep their previous values.
        GetQrCodeResultServiceBundler.Parser parser = GetQrCodeResultServiceBundler.parse(intent);
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * The text value travels in the intent that the service later receives through inject(service,
     * intent).
     */
    public static GetQrCodeResultServiceBundler.Builder getQrCodeResultService(String text) {
        return GetQrCodeResultServiceBundler.build()
                .text(text);
    }

    /**
     * A service has no framework state callbacks of its own, so this overload is only used where
     * the caller explicitly saves the service's fields.
     */
    public static Bundle saveState(GetQrCodeResultService injectable, Bundle outState) {
        return GetQrCodeResultServiceBundler.saveState(injectable, outState);
    }

    public static void restoreState(GetQrCodeResultService injectable, Bundle savedInstanceState) {
        GetQrCodeResultServiceBundler.restoreState(injectable, savedInstanceState);
    }
    //WorksheetRecordFilterFragmentBundler

    public static void inject(WorksheetRecordFilterFragment injectable) {
        // This reads fragment arguments. mClass, mId and mControls are only assigned when the
        // parser reports a non-null bundle.
        WorksheetRecordFilterFragmentBundler.Parser parser = WorksheetRecordFilterFragmentBundler.parse(injectable.getArguments());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * mControls is a list of template controls, and it is set after mClass and mId.
     */
    public static WorksheetRecordFilterFragmentBundler.Builder worksheetRecordFilterFragment(Class mClass, String mId, ArrayList<WorksheetTemplateControl> mControls) {
        return WorksheetRecordFilterFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mControls(mControls);
    }

    public static Bundle saveState(WorksheetRecordFilterFragment injectable, Bundle outState) {
        return WorksheetRecordFilterFragmentBundler.saveState(injectable, outState);
    }

    public static void restoreState(WorksheetRecordFilterFragment injectable, Bundle savedInstanceState) {
        WorksheetRecordFilterFragmentBundler.restoreState(injectable, savedInstanceState);
    }
    //ProjectFilterContainerFragmentBundler

    public static void inject(ProjectFilterContainerFragment injectable) {
        // This reads fragment arguments. When the parser reports null, isFromProjectList keeps its
        // field default.
        ProjectFilterContainerFragmentBundler.Parser parser = ProjectFilterContainerFragmentBundler.parse(injectable.getArguments());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * This is the single boolean flag passed to the filter container fragment.
     */
    public static ProjectFilterContainerFragmentBundler.Builder projectFilterContainerFragment(boolean isFromProjectList) {
        return ProjectFilterContainerFragmentBundler.build()
                .isFromProjectList(isFromProjectList);
    }

    public static Bundle saveState(ProjectFilterContainerFragment injectable, Bundle outState) {
        return ProjectFilterContainerFragmentBundler.saveState(injectable, outState);
    }

    public static void restoreState(ProjectFilterContainerFragment injectable, Bundle savedInstanceState) {
        ProjectFilterContainerFragmentBundler.restoreState(injectable, savedInstanceState);
    }
    //PostFilterContainerFragmentBundler

    public static void inject(PostFilterContainerFragment injectable) {
        // This reads fragment arguments. The matching builder takes no values, so there is little
        // for the parser to carry here.
        PostFilterContainerFragmentBundler.Parser parser = PostFilterContainerFragmentBundler.parse(injectable.getArguments());
        if (!parser.isNull()) parser.into(injectable);
    }

    public static PostFilterContainerFragmentBundler.Builder postFilterContainerFragment() {
        return PostFilterContainerFragmentBundler.build()
                ;
    }

    public static Bundle saveState(PostFilterContainerFragment injectable, Bundle outState) {
        return PostFilterContainerFragmentBundler.saveState(injectable, outState);
    }

    public static void restoreState(PostFilterContainerFragment injectable, Bundle savedInstanceState) {
        PostFilterContainerFragmentBundler.restoreState(injectable, savedInstanceState);
    }
    //IMGEditActivityBundler

    public static void inject(IMGEditActivity injectable) {
        IMGEditActivityBundler.Parser parser = IMGEditActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    /**
     * mUri, mSavePath, mPreviewModel and mTypeFrom are set in that order. Because mTypeFrom is an
     * int, a missing value falls back to the field default.
     */
    public static IMGEditActivityBundler.Builder iMGEditActivity(Uri mUri, String mSavePath, PreviewModel mPreviewModel, int mTypeFrom) {
        return IMGEditActivityBundler.build()
                .mUri(mUri)
                .mSavePath(mSavePath)
                .mPreviewModel(mPreviewModel)
                .mTypeFrom(mTypeFrom);
    }

    public static Bundle saveState(IMGEditActivity injectable, Bundle outState) {
        return IMGEditActivityBundler.saveState(injectable, outState);
    }

    public static void restoreState(IMGEditActivity injectable, Bundle savedInstanceState) {
        IMGEditActivityBundler.restoreState(injectable, savedInstanceState);
    }
    //ScheduleSelectActivityBundler

    public static void inject(ScheduleSelectActivity injectable) {
        // This screen has inject, a builder and saveState, but no restoreState overload is
        // declared for it in this class. Code that restores it cannot go through
        // Bundler.restoreState.
        ScheduleSelectActivityBundler.Parser parser = ScheduleSelectActivityBundler.parse(injectable.getIntent());
        if (!parser.isNull()) parser.into(injectable);
    }

    public static ScheduleSelectActivityBundler.Builder scheduleSelectActivity() {
        return ScheduleSelectActivityBundler.build();
    }

    /**
     * The returned bundle is the one produced by the bundler. No matching restoreState overload
     * exists in this class.
     */
    public static Bundle saveState(ScheduleSelectActivity injectable, Bundle outState) {
        return ScheduleSelectActivityBundler.saveState(injectable, outState);
    }


  public static void restoreState(com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity target, android.os.Bundle state) {
    // Delegates to the per-screen generated helper; this overload only routes by the static type
    // of target, so the argument must be declared as ScheduleSelectActivity for this method to be
    // chosen.
    com.lorbedor.presentation.ui.schedule.ScheduleSelectActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment target) {
    // Fragments read from getArguments(), not an intent, so the bundle must have been set on the
    // fragment before this runs; a fragment created without arguments falls through the isNull
    // check below.
    com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler.Parser parser =
        com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler.parse(target.getArguments());
    // When the arguments hold nothing for this fragment, the parser reports null and injection is
    // skipped, so every field keeps its field-initializer value instead of being overwritten with
    // defaults.
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler.Builder workSheetRecordFileFragment(
      String sourceId, String mRowName) {
    // Each setter on the builder returns the builder, so the chain order does not matter; the two
    // values are stored under their own keys and read back by inject on the fragment side.
    return com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler.build()
        .sourceId(sourceId)
        .mRowName(mRowName);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment target,
      android.os.Bundle state) {
    // Returns the bundle produced by the generated helper so callers can pass it straight to the
    // framework from onSaveInstanceState.
    return com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment target,
      android.os.Bundle state) {
    // Must be paired with the saveState overload above for the same type, since both sides agree
    // on the keys used inside the state bundle.
    com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragmentBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.other.CompanyListActivity target) {
    com.lorbedor.presentation.ui.other.CompanyListActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.other.CompanyListActivityBundler.parse(target.getIntent());
    // An activity started without the expected extras yields a null parser here, leaving
    // mFromClass and mFromEntityId untouched rather than failing.
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.other.CompanyListActivityBundler.Builder companyListActivity(
      java.lang.Class mFromClass, String mFromEntityId) {
    // mFromClass is passed as a raw Class, which is what the generated setter accepts; the pair
    // identifies where the screen was opened from.
    return com.lorbedor.presentation.ui.other.CompanyListActivityBundler.build()
        .mFromClass(mFromClass)
        .mFromEntityId(mFromEntityId);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.other.CompanyListActivity target,
      android.os.Bundle state) {
    // Same contract as every saveState here: the helper writes into state and the result is
    // returned to the caller.
    return com.lorbedor.presentation.ui.other.CompanyListActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.other.CompanyListActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.other.CompanyListActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivity target) {
    com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler.parse(target.getIntent());
    // Skipping injection on a null parser means mFlowNodeEntities stays at whatever the activity
    // initialised it to when no list was sent.
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler.Builder selectApprovalBackNodeActivity(
      java.util.ArrayList<com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity> mFlowNodeEntities) {
    // The list is handed to the builder as an ArrayList, matching the declared parameter type;
    // passing a different List type would not compile against this method.
    return com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler.build()
        .mFlowNodeEntities(mFlowNodeEntities);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.workflow.SelectApprovalBackNodeActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.task.UnLinkedTaskActivity target) {
    com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler.Builder unLinkedTaskActivity() {
    // This screen takes no launch arguments, so the builder is returned empty; inject still runs
    // the parse and null check for symmetry with the other screens.
    return com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler.build();
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.UnLinkedTaskActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.task.UnLinkedTaskActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.task.UnLinkedTaskActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment target) {
    com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5FragmentBundler.Parser parser =
        com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5FragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5FragmentBundler.Builder appCategoryListH5Fragment(
      ) {
    // No arguments are declared for this fragment, so the builder carries nothing and the fragment
    // can be created from it as is.
    return com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5FragmentBundler.build();
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5FragmentBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5FragmentBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.addressbook.SendAddressActivity target) {
    com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      // Fields are only written when a parsed payload exists; uniqueId and mType otherwise keep
      // their defaults.
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler.Builder sendAddressActivity(
      String uniqueId, int mType) {
    // mType is a primitive int, so a screen that reads it back without it being set gets the
    // builder's default rather than null.
    return com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler.build()
        .uniqueId(uniqueId)
        .mType(mType);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.addressbook.SendAddressActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.addressbook.SendAddressActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.addressbook.SendAddressActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.mine.SelectJobsActivity target) {
    com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.Builder selectJobsActivity(
      String mProjectId) {
    return com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.build()
        .mProjectId(mProjectId);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.mine.SelectJobsActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.mine.SelectJobsActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity target) {
    com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler.Builder sendApplyVerifyActivity(
      String mContactId) {
    return com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler.build()
        .mContactId(mContactId);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity target) {
    com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivityBundler.Builder oCRScanResultListActivity(
      String mEventBusId, String mAppId, String mRowId, String mRelevanceWorkSheetId) {
    // All four identifiers are set in one chain; any of them may be null, since the method passes
    // them through without checks.
    return com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivityBundler.build()
        .mEventBusId(mEventBusId)
        .mAppId(mAppId)
        .mRowId(mRowId)
        .mRelevanceWorkSheetId(mRelevanceWorkSheetId);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.worksheet.OCRScanResultListActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity target) {
    com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler.Builder newTaskDetailCheckListActivity(
      String mTaskId) {
    return com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler.build()
        .mTaskId(mTaskId);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.preview.ImagePreviewActivity target) {
    com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.Builder imagePreviewActivity(
      java.util.ArrayList<com.lorbedor.presentation.ui.preview.model.PreviewImage> mImages, int mIndex,
      int mFrom) {
    // mIndex is the starting position inside mImages; the method does not check that it lies
    // within the list's size.
    return com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.build()
        .mImages(mImages)
        .mIndex(mIndex)
        .mFrom(mFrom);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.preview.ImagePreviewActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.preview.ImagePreviewActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.preview.ImagePreviewActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity target) {
    com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.Builder createTemplateProjectActivity(
      com.lorbedor.data.model.net.task.ProjectTemplate mProjectTemplate) {
    return com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.build()
        .mProjectTemplate(mProjectTemplate);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.task.CreateTemplateProjectActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment target) {
    com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler.Parser parser =
        com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler.Builder groupMemberSelectFragment(
      String mGroupId, boolean hasOperatePermission, int mSelectMode) {
    // hasOperatePermission is a primitive boolean, so it is always written to the builder even
    // when false.
    return com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler.build()
        .mGroupId(mGroupId)
        .hasOperatePermission(hasOperatePermission)
        .mSelectMode(mSelectMode);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragmentBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment target) {
    com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5FragmentBundler.Parser parser =
        com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5FragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5FragmentBundler.Builder customPageH5Fragment(
      com.lorbedor.data.model.net.app.AppWorkSheet mAppWorkSheet) {
    // The whole AppWorkSheet object is stored through the builder, so its type must be one the
    // generated helper can put into a bundle.
    return com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5FragmentBundler.build()
        .mAppWorkSheet(mAppWorkSheet);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5FragmentBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5FragmentBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.app.AppRolesActivity target) {
    com.lorbedor.presentation.ui.app.AppRolesActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.app.AppRolesActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.app.AppRolesActivityBundler.Builder appRolesActivity(
      com.lorbedor.data.model.net.app.AppDetailData mAppDetailData) {
    // Same as above: mAppDetailData goes into the bundle through the generated setter and is read
    // back by inject on the activity.
    return com.lorbedor.presentation.ui.app.AppRolesActivityBundler.build()
        .mAppDetailData(mAppDetailData);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.app.AppRolesActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.app.AppRolesActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.app.AppRolesActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.app.AppRolesActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment target) {
    com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler.Parser parser =
        com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler.Builder otherCollaboratorsFragment(
      int mSelectMode) {
    return com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler.build()
        .mSelectMode(mSelectMode);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragmentBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragment target) {
    com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragmentBundler.Parser parser =
        com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragmentBundler.Builder worksheetTimeFiledFragment(
      java.lang.Class mClass, String mId, com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mTemplateControl) {
    // mClass, mId and mTemplateControl are set together; the fragment receives all three when the
    // parser finds a payload.
    return com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragmentBundler.build()
        .mClass(mClass)
        .mId(mId)
        .mTemplateControl(mTemplateControl);
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragment target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragmentBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragment target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeFiledFragmentBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.mine.CompanyNetworkActivity target) {
    com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler.Builder companyNetworkActivity(
      ) {
    // No launch arguments are declared for this activity, so the builder is returned without any
    // setters called.
    return com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler.build();
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.mine.CompanyNetworkActivity target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.mine.CompanyNetworkActivity target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.mine.CompanyNetworkActivityBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.home.fragment.MyFragment target) {
    com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler.Parser parser =
        com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler.parse(target.getArguments());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler.Builder myFragment() {
    // No arguments are declared for this fragment; the empty builder is enough to create it.
    return com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler.build();
  } public static android.os.Bundle saveState(com.lorbedor.presentation.ui.home.fragment.MyFragment target,
      android.os.Bundle state) {
    return com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler.saveState(target, state);
  } public static void restoreState(com.lorbedor.presentation.ui.home.fragment.MyFragment target,
      android.os.Bundle state) {
    com.lorbedor.presentation.ui.home.fragment.MyFragmentBundler.restoreState(target, state);
  } public static void inject(com.lorbedor.presentation.ui.task.widget.ModifyStageActivity target) {
    com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.Parser parser =
        com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.parse(target.getIntent());
    if (!parser.isNull()) {
      parser.into(target);
    }
  } public static com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.Builder modifyStageActivity(
      com.lorbedor.data.model.local.Task mTask) {
    // Only the task is passed; this overload has no saveState or restoreState pair here, so any
    // state handling for this screen is not routed through this class.
    return com.lorbedor.presentation.ui.task.widget.ModifyStageActivityBundler.build()
        .mTask(mTask);
  }


    /**
     * Delegates to the generated bundler and returns whatever Bundle it produces. Callers should
     * use the returned Bundle rather than assume the one passed in was filled.
     */
    public static Bundle saveState(ModifyStageActivity instance, Bundle bundle) {
        return ModifyStageActivityBundler.saveState(instance, bundle);
    }

    /**
     * Pair this with saveState for the same class. Both delegate to one generated bundler, so the
     * keys written there are the keys read back here.
     */
    public static void restoreState(ModifyStageActivity instance, Bundle bundle) {
        ModifyStageActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Copies launch extras into the annotated fields of this activity. It must be called before
     * those fields are read, since until then they hold only their declared defaults.
     */
    public static void inject(KcSelectLocalFileActivity instance) {
        // Activities read their arguments from the launching Intent, so this must run after the
        // Intent is attached. The fragment overloads below read getArguments() instead.
        KcSelectLocalFileActivityBundler.Parser parser = KcSelectLocalFileActivityBundler.parse(instance.getIntent());
        // When the parser reports null, into() is skipped and every field keeps the value it
        // already had, so a launch without extras leaves the activity's defaults in place instead
        // of overwriting them.
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Starts a builder with the two values this activity needs already set. Further optional
     * values can be chained on the returned Builder before it is used.
     */
    public static KcSelectLocalFileActivityBundler.Builder kcSelectLocalFileActivity(Class fromClass, String fromId) {
        return KcSelectLocalFileActivityBundler.build().fromClass(fromClass).fromId(fromId);
    }

    /**
     * Keeps the activity's annotated fields across recreation. It mirrors the restoreState
     * overload below, so the two must stay matched.
     */
    public static Bundle saveState(KcSelectLocalFileActivity instance, Bundle bundle) {
        return KcSelectLocalFileActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(KcSelectLocalFileActivity instance, Bundle bundle) {
        KcSelectLocalFileActivityBundler.restoreState(instance, bundle);
    }

    /**
     * Unlike most overloads here, the matching builder takes no arguments. Any extras this
     * activity reads are optional and come only from what the caller chains onto the builder.
     */
    public static void inject(BaseModuleActivity instance) {
        BaseModuleActivityBundler.Parser parser = BaseModuleActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Returns a bare builder with nothing preset. Nothing here forces any value to be supplied
     * before launch.
     */
    public static BaseModuleActivityBundler.Builder baseModuleActivity() {
        return BaseModuleActivityBundler.build();
    }

    public static Bundle saveState(BaseModuleActivity instance, Bundle bundle) {
        return BaseModuleActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(BaseModuleActivity instance, Bundle bundle) {
        BaseModuleActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(SelectWorkSheetReportDateRangeValueActivity instance) {
        SelectWorkSheetReportDateRangeValueActivityBundler.Parser parser = SelectWorkSheetReportDateRangeValueActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * The report object is handed to the builder as given. Whether it is copied or kept by
     * reference depends on the generated Builder, not on this method.
     */
    public static SelectWorkSheetReportDateRangeValueActivityBundler.Builder selectWorkSheetReportDateRangeValueActivity(WorkSheetReport mWorkSheetReport) {
        return SelectWorkSheetReportDateRangeValueActivityBundler.build().mWorkSheetReport(mWorkSheetReport);
    }

    public static Bundle saveState(SelectWorkSheetReportDateRangeValueActivity instance, Bundle bundle) {
        return SelectWorkSheetReportDateRangeValueActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(SelectWorkSheetReportDateRangeValueActivity instance, Bundle bundle) {
        SelectWorkSheetReportDateRangeValueActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(SelectCardCheckBoxControlActivity instance) {
        SelectCardCheckBoxControlActivityBundler.Parser parser = SelectCardCheckBoxControlActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Both identifiers are chained in this order onto one builder. Passing null here simply sets a
     * null value rather than failing in this method.
     */
    public static SelectCardCheckBoxControlActivityBundler.Builder selectCardCheckBoxControlActivity(String mEventBusId, String mSelectControlId) {
        return SelectCardCheckBoxControlActivityBundler.build().mEventBusId(mEventBusId).mSelectControlId(mSelectControlId);
    }

    public static Bundle saveState(SelectCardCheckBoxControlActivity instance, Bundle bundle) {
        return SelectCardCheckBoxControlActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(SelectCardCheckBoxControlActivity instance, Bundle bundle) {
        SelectCardCheckBoxControlActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(WorkSheetRowOwnerActivity instance) {
        WorkSheetRowOwnerActivityBundler.Parser parser = WorkSheetRowOwnerActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Six values are set in one chain. Both Contact arguments are separate extras, so swapping
     * mOwnAccount and mActionUser compiles but passes the wrong users.
     */
    public static WorkSheetRowOwnerActivityBundler.Builder workSheetRowOwnerActivity(Contact mOwnAccount, WorkSheetDetail mWorkSheetDetail, String mRowId, Contact mActionUser, String mAppId, String mViewId) {
        return WorkSheetRowOwnerActivityBundler.build().mOwnAccount(mOwnAccount).mWorkSheetDetail(mWorkSheetDetail).mRowId(mRowId).mActionUser(mActionUser).mAppId(mAppId).mViewId(mViewId);
    }

    public static Bundle saveState(WorkSheetRowOwnerActivity instance, Bundle bundle) {
        return WorkSheetRowOwnerActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(WorkSheetRowOwnerActivity instance, Bundle bundle) {
        WorkSheetRowOwnerActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(ProjectMemberActivity instance) {
        ProjectMemberActivityBundler.Parser parser = ProjectMemberActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Same single-parameter shape as projectDetailActivity. The two builders are separate classes,
     * so a builder for one screen cannot launch the other.
     */
    public static ProjectMemberActivityBundler.Builder projectMemberActivity(String projectId) {
        return ProjectMemberActivityBundler.build().projectId(projectId);
    }

    public static Bundle saveState(ProjectMemberActivity instance, Bundle bundle) {
        return ProjectMemberActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(ProjectMemberActivity instance, Bundle bundle) {
        ProjectMemberActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(WorksheetRecordFilterFragment2 instance) {
        // Fragments take arguments from getArguments(), not an Intent. The builder's output has to
        // be set as the fragment's arguments before this runs, or the parser finds nothing and the
        // fields stay untouched.
        WorksheetRecordFilterFragment2Bundler.Parser parser = WorksheetRecordFilterFragment2Bundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * mDataType and mSelectSize are plain ints, so a caller that omits a meaningful value still
     * passes whatever int it supplies. Nothing here checks their range.
     */
    public static WorksheetRecordFilterFragment2Bundler.Builder worksheetRecordFilterFragment2(Class mClass, String mId, ArrayList<TaskProjectOption> mOptions, String mControlId, int mDataType, int mSelectSize) {
        return WorksheetRecordFilterFragment2Bundler.build().mClass(mClass).mId(mId).mOptions(mOptions).mControlId(mControlId).mDataType(mDataType).mSelectSize(mSelectSize);
    }

    public static Bundle saveState(WorksheetRecordFilterFragment2 instance, Bundle bundle) {
        return WorksheetRecordFilterFragment2Bundler.saveState(instance, bundle);
    }

    public static void restoreState(WorksheetRecordFilterFragment2 instance, Bundle bundle) {
        WorksheetRecordFilterFragment2Bundler.restoreState(instance, bundle);
    }

    public static void inject(EditMemberPermissionFirstActivity instance) {
        EditMemberPermissionFirstActivityBundler.Parser parser = EditMemberPermissionFirstActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * mClass and mId are chained first. This mirrors the Class/String pairing used by several
     * other builders in this file.
     */
    public static EditMemberPermissionFirstActivityBundler.Builder editMemberPermissionFirstActivity(Class mClass, String mId, String mWorksheetId) {
        return EditMemberPermissionFirstActivityBundler.build().mClass(mClass).mId(mId).mWorksheetId(mWorksheetId);
    }

    public static Bundle saveState(EditMemberPermissionFirstActivity instance, Bundle bundle) {
        return EditMemberPermissionFirstActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(EditMemberPermissionFirstActivity instance, Bundle bundle) {
        EditMemberPermissionFirstActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(AppLibraryListActivity instance) {
        AppLibraryListActivityBundler.Parser parser = AppLibraryListActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Only the category is preset. Any other field the activity injects keeps its default unless
     * it is chained onto the returned builder.
     */
    public static AppLibraryListActivityBundler.Builder appLibraryListActivity(AppCategory mAppCategory) {
        return AppLibraryListActivityBundler.build().mAppCategory(mAppCategory);
    }

    public static Bundle saveState(AppLibraryListActivity instance, Bundle bundle) {
        return AppLibraryListActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(AppLibraryListActivity instance, Bundle bundle) {
        AppLibraryListActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(WorksheetTitleFiledFragment instance) {
        WorksheetTitleFiledFragmentBundler.Parser parser = WorksheetTitleFiledFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Builds arguments for a fragment. The result belongs in setArguments, not in an Intent, to
     * match the getArguments() read in inject.
     */
    public static WorksheetTitleFiledFragmentBundler.Builder worksheetTitleFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetTitleFiledFragmentBundler.build().mClass(mClass).mId(mId).mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetTitleFiledFragment instance, Bundle bundle) {
        return WorksheetTitleFiledFragmentBundler.saveState(instance, bundle);
    }

    public static void restoreState(WorksheetTitleFiledFragment instance, Bundle bundle) {
        WorksheetTitleFiledFragmentBundler.restoreState(instance, bundle);
    }

    public static void inject(ScheduleMemberFragment instance) {
        ScheduleMemberFragmentBundler.Parser parser = ScheduleMemberFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * The view-model is passed straight into the builder. Its suitability for a Bundle depends on
     * how the generated bundler stores that type.
     */
    public static ScheduleMemberFragmentBundler.Builder scheduleMemberFragment(ScheduleDetailVM mScheduleDetailVM) {
        return ScheduleMemberFragmentBundler.build().mScheduleDetailVM(mScheduleDetailVM);
    }

    public static Bundle saveState(ScheduleMemberFragment instance, Bundle bundle) {
        return ScheduleMemberFragmentBundler.saveState(instance, bundle);
    }

    public static void restoreState(ScheduleMemberFragment instance, Bundle bundle) {
        ScheduleMemberFragmentBundler.restoreState(instance, bundle);
    }

    public static void inject(QRCodeScannerActivity instance) {
        QRCodeScannerActivityBundler.Parser parser = QRCodeScannerActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * No required values. The scanner can be launched with a bare builder.
     */
    public static QRCodeScannerActivityBundler.Builder qRCodeScannerActivity() {
        return QRCodeScannerActivityBundler.build();
    }

    public static Bundle saveState(QRCodeScannerActivity instance, Bundle bundle) {
        return QRCodeScannerActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(QRCodeScannerActivity instance, Bundle bundle) {
        QRCodeScannerActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(NewWorkFlowToDoListFragment instance) {
        NewWorkFlowToDoListFragmentBundler.Parser parser = NewWorkFlowToDoListFragmentBundler.parse(instance.getArguments());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * The int and boolean are primitives, so they are always present in the builder. A fragment
     * injected from these arguments never sees them as missing.
     */
    public static NewWorkFlowToDoListFragmentBundler.Builder newWorkFlowToDoListFragment(int mToDoType, boolean mIsFinished) {
        return NewWorkFlowToDoListFragmentBundler.build().mToDoType(mToDoType).mIsFinished(mIsFinished);
    }

    public static Bundle saveState(NewWorkFlowToDoListFragment instance, Bundle bundle) {
        return NewWorkFlowToDoListFragmentBundler.saveState(instance, bundle);
    }

    public static void restoreState(NewWorkFlowToDoListFragment instance, Bundle bundle) {
        NewWorkFlowToDoListFragmentBundler.restoreState(instance, bundle);
    }

    public static void inject(EditCooperationCardActivity instance) {
        EditCooperationCardActivityBundler.Parser parser = EditCooperationCardActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Takes the forbidden-suites value as one pre-joined String. Any splitting is left to the
     * receiving activity.
     */
    public static EditCooperationCardActivityBundler.Builder editCooperationCardActivity(String forbidSuitesStr) {
        return EditCooperationCardActivityBundler.build().forbidSuitesStr(forbidSuitesStr);
    }

    public static Bundle saveState(EditCooperationCardActivity instance, Bundle bundle) {
        return EditCooperationCardActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(EditCooperationCardActivity instance, Bundle bundle) {
        EditCooperationCardActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(SelectWorkSheetGradeViewFiledActivity instance) {
        SelectWorkSheetGradeViewFiledActivityBundler.Parser parser = SelectWorkSheetGradeViewFiledActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * The longest chain here, at eight setters. mClass is set last, after mId, and all of them are
     * positional, so the three String ids after the entity are easy to transpose.
     */
    public static SelectWorkSheetGradeViewFiledActivityBundler.Builder selectWorkSheetGradeViewFiledActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, String mSelectedControlId, boolean mIsAdd, String mProjectId, String mAppId, String mWorkSheetId, String mId, Class mClass) {
        return SelectWorkSheetGradeViewFiledActivityBundler.build().mWorksheetTemplateEntity(mWorksheetTemplateEntity).mSelectedControlId(mSelectedControlId).mIsAdd(mIsAdd).mProjectId(mProjectId).mAppId(mAppId).mWorkSheetId(mWorkSheetId).mId(mId).mClass(mClass);
    }

    public static Bundle saveState(SelectWorkSheetGradeViewFiledActivity instance, Bundle bundle) {
        return SelectWorkSheetGradeViewFiledActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(SelectWorkSheetGradeViewFiledActivity instance, Bundle bundle) {
        SelectWorkSheetGradeViewFiledActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(ProjectDetailActivity instance) {
        ProjectDetailActivityBundler.Parser parser = ProjectDetailActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * Only the project id is preset before launch.
     */
    public static ProjectDetailActivityBundler.Builder projectDetailActivity(String projectId) {
        return ProjectDetailActivityBundler.build().projectId(projectId);
    }

    public static Bundle saveState(ProjectDetailActivity instance, Bundle bundle) {
        return ProjectDetailActivityBundler.saveState(instance, bundle);
    }

    public static void restoreState(ProjectDetailActivity instance, Bundle bundle) {
        ProjectDetailActivityBundler.restoreState(instance, bundle);
    }

    public static void inject(ModifyMobileActivity instance) {
        ModifyMobileActivityBundler.Parser parser = ModifyMobileActivityBundler.parse(instance.getIntent());
        if (!parser.isNull()) {
            parser.into(instance);
        }
    }

    /**
     * The boolean is always written. A receiver cannot tell "false" apart from "not given".
     */
    public static ModifyMobileActivityBundler.Builder modifyMobileActivity(boolean isForBind) {
        return ModifyMobileActivityBundler.build().isForBind(isForBind);
    }

    public static Bundle saveState(ModifyMobileActivity instance, Bundle bundle) {
        return ModifyMobileActivityBundler.saveState(instance, bundle);
    }

    /**
     * Restores fields written by the matching saveState. A bundle saved by a different class's
     * bundler will not carry the expected keys.
     */
    public static void restoreState(ModifyMobileActivity instance, Bundle bundle) {
        ModifyMobileActivityBundler.restoreState(instance, bundle);
    }



    /**
     * Fragments read from getArguments(), not from an Intent. Call this only after the arguments
     * have been set, or the parser sees nothing.
     */
    public static void inject(WorksheetAttachmentFiledFragment target) {
        WorksheetAttachmentFiledFragmentBundler.Parser parser = WorksheetAttachmentFiledFragmentBundler.parse(target.getArguments());
        // When the parser reports null, into is skipped and the target keeps its field defaults
        // instead of failing. A screen opened without extras therefore runs with unset values
        // rather than crashing here.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The three arguments are the values this fragment is launched with. Any optional values are
     * added by chaining further setters on the returned builder.
     */
    public static WorksheetAttachmentFiledFragmentBundler.Builder worksheetAttachmentFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetAttachmentFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    /**
     * Returns the Bundle produced by the generated saveState. Callers should use the returned
     * value rather than assume the passed bundle was filled in place.
     */
    public static Bundle saveState(WorksheetAttachmentFiledFragment target, Bundle bundle) {
        return WorksheetAttachmentFiledFragmentBundler.saveState(target, bundle);
    }

    /**
     * Mirrors saveState. A bundle written by one screen's saveState is only meant to be read back
     * by the same screen's restoreState.
     */
    public static void restoreState(WorksheetAttachmentFiledFragment target, Bundle bundle) {
        WorksheetAttachmentFiledFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Activities read from getIntent(), so extras added with setIntent after launch are the ones
     * seen here.
     */
    public static void inject(BaseActivity3V2 target) {
        BaseActivity3V2Bundler.Parser parser = BaseActivity3V2Bundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required values, so the builder starts empty and any extras are optional setters.
     */
    public static BaseActivity3V2Bundler.Builder baseActivity3V2() {
        return BaseActivity3V2Bundler.build();
    }

    public static Bundle saveState(BaseActivity3V2 target, Bundle bundle) {
        return BaseActivity3V2Bundler.saveState(target, bundle);
    }

    public static void restoreState(BaseActivity3V2 target, Bundle bundle) {
        BaseActivity3V2Bundler.restoreState(target, bundle);
    }

    /**
     * Same null guard as the other inject overloads: without extras, mContactCard stays at its
     * default.
     */
    public static void inject(ContactMoreInfoActivity target) {
        ContactMoreInfoActivityBundler.Parser parser = ContactMoreInfoActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The ContactCard goes into the extras, so it must be a type the generated Bundler can write
     * into a Bundle.
     */
    public static ContactMoreInfoActivityBundler.Builder contactMoreInfoActivity(ContactCard mContactCard) {
        return ContactMoreInfoActivityBundler.build()
                .mContactCard(mContactCard);
    }

    public static Bundle saveState(ContactMoreInfoActivity target, Bundle bundle) {
        return ContactMoreInfoActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(ContactMoreInfoActivity target, Bundle bundle) {
        ContactMoreInfoActivityBundler.restoreState(target, bundle);
    }

    /**
     * Reads from fragment arguments. With no arguments, the fragment keeps its defaults.
     */
    public static void inject(SelectFolderFragment target) {
        SelectFolderFragmentBundler.Parser parser = SelectFolderFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required values for this fragment.
     */
    public static SelectFolderFragmentBundler.Builder selectFolderFragment() {
        return SelectFolderFragmentBundler.build();
    }

    public static Bundle saveState(SelectFolderFragment target, Bundle bundle) {
        return SelectFolderFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectFolderFragment target, Bundle bundle) {
        SelectFolderFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Reads from fragment arguments, so mOldPassword is only set when arguments were supplied
     * through the builder.
     */
    public static void inject(NewPasswordFragment target) {
        NewPasswordFragmentBundler.Parser parser = NewPasswordFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The old password is passed as a launch value and so travels inside the fragment's arguments
     * Bundle.
     */
    public static NewPasswordFragmentBundler.Builder newPasswordFragment(String mOldPassword) {
        return NewPasswordFragmentBundler.build()
                .mOldPassword(mOldPassword);
    }

    public static Bundle saveState(NewPasswordFragment target, Bundle bundle) {
        return NewPasswordFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(NewPasswordFragment target, Bundle bundle) {
        NewPasswordFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Reads from the activity's intent.
     */
    public static void inject(WorksheetRecycleBinActivity target) {
        WorksheetRecycleBinActivityBundler.Parser parser = WorksheetRecycleBinActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The builder setters run in the same order as the parameters. Both mPermissionTye and
     * mGetType are plain ints, so swapping them at a call site still compiles but sets the wrong
     * field.
     */
    public static WorksheetRecycleBinActivityBundler.Builder worksheetRecycleBinActivity(String mWorksheetId, Class mClass, String mId, WorksheetRecordFilter mFilter, int mPermissionTye, int mGetType, String mWorksheetEntityName, WorksheetTemplateEntity mTemplateEntity, String mAppId, WorkSheetView mWorkSheetView) {
        return WorksheetRecycleBinActivityBundler.build()
                .mWorksheetId(mWorksheetId)
                .mClass(mClass)
                .mId(mId)
                .mFilter(mFilter)
                .mPermissionTye(mPermissionTye)
                .mGetType(mGetType)
                .mWorksheetEntityName(mWorksheetEntityName)
                .mTemplateEntity(mTemplateEntity)
                .mAppId(mAppId)
                .mWorkSheetView(mWorkSheetView);
    }

    public static Bundle saveState(WorksheetRecycleBinActivity target, Bundle bundle) {
        return WorksheetRecycleBinActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(WorksheetRecycleBinActivity target, Bundle bundle) {
        WorksheetRecycleBinActivityBundler.restoreState(target, bundle);
    }

    /**
     * Dialog fragments also read from getArguments().
     */
    public static void inject(WorkFlowDoDetailsDialogFragment target) {
        WorkFlowDoDetailsDialogFragmentBundler.Parser parser = WorkFlowDoDetailsDialogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mAppId and mWorksheetId are both Strings, so their order at call sites is not checked by the
     * compiler.
     */
    public static WorkFlowDoDetailsDialogFragmentBundler.Builder workFlowDoDetailsDialogFragment(String mAppId, String mWorksheetId, WorkSheetView mWorkSheetView, int mGetType) {
        return WorkFlowDoDetailsDialogFragmentBundler.build()
                .mAppId(mAppId)
                .mWorksheetId(mWorksheetId)
                .mWorkSheetView(mWorkSheetView)
                .mGetType(mGetType);
    }

    public static Bundle saveState(WorkFlowDoDetailsDialogFragment target, Bundle bundle) {
        return WorkFlowDoDetailsDialogFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkFlowDoDetailsDialogFragment target, Bundle bundle) {
        WorkFlowDoDetailsDialogFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Reads from the activity's intent.
     */
    public static void inject(InviteOtherActivity target) {
        InviteOtherActivityBundler.Parser parser = InviteOtherActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required values.
     */
    public static InviteOtherActivityBundler.Builder inviteOtherActivity() {
        return InviteOtherActivityBundler.build();
    }

    public static Bundle saveState(InviteOtherActivity target, Bundle bundle) {
        return InviteOtherActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(InviteOtherActivity target, Bundle bundle) {
        InviteOtherActivityBundler.restoreState(target, bundle);
    }

    /**
     * Reads from fragment arguments.
     */
    public static void inject(TaskFilterFragment target) {
        TaskFilterFragmentBundler.Parser parser = TaskFilterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mType is a plain int with no range check here. Whatever value is passed is stored as is.
     */
    public static TaskFilterFragmentBundler.Builder taskFilterFragment(int mType, boolean isStartTask) {
        return TaskFilterFragmentBundler.build()
                .mType(mType)
                .isStartTask(isStartTask);
    }

    public static Bundle saveState(TaskFilterFragment target, Bundle bundle) {
        return TaskFilterFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(TaskFilterFragment target, Bundle bundle) {
        TaskFilterFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Reads from fragment arguments.
     */
    public static void inject(SelectWorkingMemberFragment target) {
        SelectWorkingMemberFragmentBundler.Parser parser = SelectWorkingMemberFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mFromClass is a raw Class stored as a launch value and passed on unchanged.
     */
    public static SelectWorkingMemberFragmentBundler.Builder selectWorkingMemberFragment(Company mCompany,
                                                                                         Class mFromClass) {
        return SelectWorkingMemberFragmentBundler.build()
                .mCompany(mCompany)
                .mFromClass(mFromClass);
    }

    public static Bundle saveState(SelectWorkingMemberFragment target, Bundle bundle) {
        return SelectWorkingMemberFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectWorkingMemberFragment target, Bundle bundle) {
        SelectWorkingMemberFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Reads from the activity's intent.
     */
    public static void inject(SelectCardAbstractControlActivity target) {
        SelectCardAbstractControlActivityBundler.Parser parser = SelectCardAbstractControlActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both parameters are Strings, so passing them in the wrong order still compiles.
     */
    public static SelectCardAbstractControlActivityBundler.Builder selectCardAbstractControlActivity(String mSelectAbstractId, String mEventBusId) {
        return SelectCardAbstractControlActivityBundler.build()
                .mSelectAbstractId(mSelectAbstractId)
                .mEventBusId(mEventBusId);
    }

    public static Bundle saveState(SelectCardAbstractControlActivity target, Bundle bundle) {
        return SelectCardAbstractControlActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectCardAbstractControlActivity target, Bundle bundle) {
        SelectCardAbstractControlActivityBundler.restoreState(target, bundle);
    }

    /**
     * Reads from the activity's intent.
     */
    public static void inject(SelectRelevanceRowActivity target) {
        SelectRelevanceRowActivityBundler.Parser parser = SelectRelevanceRowActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * This factory takes fourteen values, most of them Strings, in a fixed order that the compiler
     * cannot check. mSelectedRowJson is carried as text, not as parsed rows.
     */
    public static SelectRelevanceRowActivityBundler.Builder selectRelevanceRowActivity(String mWorkSheetId, String mSelectedRowJson, boolean isSingleSelect, String entityName, String mId, Class mClass, String mProjectId, String mRelevanceWorkSheetId, String mRelevanceSourceControlId, String mAppId, String mViewId, String mRowId, String mRelevanceAppId, WorksheetTemplateControl mRelevancedControl) {
        return SelectRelevanceRowActivityBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mSelectedRowJson(mSelectedRowJson)
                .isSingleSelect(isSingleSelect)
                .entityName(entityName)
                .mId(mId)
                .mClass(mClass)
                .mProjectId(mProjectId)
                .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                .mRelevanceSourceControlId(mRelevanceSourceControlId)
                .mAppId(mAppId)
                .mViewId(mViewId)
                .mRowId(mRowId)
                .mRelevanceAppId(mRelevanceAppId)
                .mRelevancedControl(mRelevancedControl);
    }

    public static Bundle saveState(SelectRelevanceRowActivity target, Bundle bundle) {
        return SelectRelevanceRowActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(SelectRelevanceRowActivity target, Bundle bundle) {
        SelectRelevanceRowActivityBundler.restoreState(target, bundle);
    }

    /**
     * Reads from the activity's intent.
     */
    public static void inject(InviteRecordsActivity target) {
        InviteRecordsActivityBundler.Parser parser = InviteRecordsActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * companyId is the only required value.
     */
    public static InviteRecordsActivityBundler.Builder inviteRecordsActivity(String companyId) {
        return InviteRecordsActivityBundler.build()
                .companyId(companyId);
    }

    public static Bundle saveState(InviteRecordsActivity target, Bundle bundle) {
        return InviteRecordsActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(InviteRecordsActivity target, Bundle bundle) {
        InviteRecordsActivityBundler.restoreState(target, bundle);
    }

    /**
     * Reads from the activity's intent.
     */
    public static void inject(WorkSheetCardFiledSettingActivity target) {
        WorkSheetCardFiledSettingActivityBundler.Parser parser = WorkSheetCardFiledSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The list is declared as ArrayList rather than List, which the builder's setter requires for
     * this value.
     */
    public static WorkSheetCardFiledSettingActivityBundler.Builder workSheetCardFiledSettingActivity(String mEventBusId, WorkSheetView mWorkSheetView, ArrayList<String> mHideControlIds) {
        return WorkSheetCardFiledSettingActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mWorkSheetView(mWorkSheetView)
                .mHideControlIds(mHideControlIds);
    }

    public static Bundle saveState(WorkSheetCardFiledSettingActivity target, Bundle bundle) {
        return WorkSheetCardFiledSettingActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetCardFiledSettingActivity target, Bundle bundle) {
        WorkSheetCardFiledSettingActivityBundler.restoreState(target, bundle);
    }

    /**
     * Reads from fragment arguments.
     */
    public static void inject(ProjectFilterFragment target) {
        ProjectFilterFragmentBundler.Parser parser = ProjectFilterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required values.
     */
    public static ProjectFilterFragmentBundler.Builder projectFilterFragment() {
        return ProjectFilterFragmentBundler.build();
    }

    public static Bundle saveState(ProjectFilterFragment target, Bundle bundle) {
        return ProjectFilterFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(ProjectFilterFragment target, Bundle bundle) {
        ProjectFilterFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Reads from fragment arguments.
     */
    public static void inject(BindEmailFragment target) {
        BindEmailFragmentBundler.Parser parser = BindEmailFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required values.
     */
    public static BindEmailFragmentBundler.Builder bindEmailFragment() {
        return BindEmailFragmentBundler.build();
    }

    public static Bundle saveState(BindEmailFragment target, Bundle bundle) {
        return BindEmailFragmentBundler.saveState(target, bundle);
    }

    public static void restoreState(BindEmailFragment target, Bundle bundle) {
        BindEmailFragmentBundler.restoreState(target, bundle);
    }

    /**
     * Reads from the activity's intent.
     */
    public static void inject(WorkSheetCustomFilterActivity target) {
        WorkSheetCustomFilterActivityBundler.Parser parser = WorkSheetCustomFilterActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mCanSavePublic and mType are primitives, so when they are not given they take false and 0.
     */
    public static WorkSheetCustomFilterActivityBundler.Builder workSheetCustomFilterActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, int mType, boolean mCanSavePublic, String mWorkSheetId) {
        return WorkSheetCustomFilterActivityBundler.build()
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mType(mType)
                .mCanSavePublic(mCanSavePublic)
                .mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetCustomFilterActivity target, Bundle bundle) {
        return WorkSheetCustomFilterActivityBundler.saveState(target, bundle);
    }

    public static void restoreState(WorkSheetCustomFilterActivity target, Bundle bundle) {
        WorkSheetCustomFilterActivityBundler.restoreState(target, bundle);
    }

    /**
     * Reads from the activity's intent.
     */
    public static void inject(GuideToSelectUserKindActivity target) {
        GuideToSelectUserKindActivityBundler.Parser parser = GuideToSelectUserKindActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required values.
     */
    public static GuideToSelectUserKindActivityBundler.Builder guideToSelectUserKindActivity() {
        return GuideToSelectUserKindActivityBundler.build();
    }

    /**
     * Only saveState is routed for this activity.
     */
    public static Bundle saveState(GuideToSelectUserKindActivity target, Bundle bundle) {
        return GuideToSelectUserKindActivityBundler.saveState(target, bundle);
    }



    /**
     * Restores the fields this screen's bundler saved earlier. The state bundle should come from
     * the matching saveState so the keys line up.
     */
    public static void restoreState(GuideToSelectUserKindActivity target, Bundle state) {
        GuideToSelectUserKindActivityBundler.restoreState(target, state);
    }

    public static void inject(MessageWorksheetActivity target) {
        // Activities read their values from the launching intent, while the fragment overloads
        // read from getArguments(). A screen must be started with a bundle from the matching
        // builder, or its fields stay unset.
        MessageWorksheetActivityBundler.Parser parser = MessageWorksheetActivityBundler.parse(target.getIntent());
        // When the parser reports nothing to read, injection is skipped and the target's fields
        // keep their defaults. Callers must not assume every field was filled after inject.
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This builder takes no required values, so any extras are optional and set on the returned
     * builder.
     */
    public static MessageWorksheetActivityBundler.Builder messageWorksheetActivity() {
        return MessageWorksheetActivityBundler.build();
    }

    /**
     * Returns the bundle from the generated helper, so callers should use the returned value
     * rather than rely on the argument being filled in place.
     */
    public static Bundle saveState(MessageWorksheetActivity target, Bundle state) {
        return MessageWorksheetActivityBundler.saveState(target, state);
    }

    /**
     * Restore should receive the same bundle that saveState filled. A bundle written by another
     * screen's helper would not carry the expected keys.
     */
    public static void restoreState(MessageWorksheetActivity target, Bundle state) {
        MessageWorksheetActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectPostAddressActivity target) {
        SelectPostAddressActivityBundler.Parser parser = SelectPostAddressActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static SelectPostAddressActivityBundler.Builder selectPostAddressActivity() {
        return SelectPostAddressActivityBundler.build();
    }

    public static Bundle saveState(SelectPostAddressActivity target, Bundle state) {
        return SelectPostAddressActivityBundler.saveState(target, state);
    }

    public static void restoreState(SelectPostAddressActivity target, Bundle state) {
        SelectPostAddressActivityBundler.restoreState(target, state);
    }

    public static void inject(KnowledgeSettingActivity target) {
        KnowledgeSettingActivityBundler.Parser parser = KnowledgeSettingActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static KnowledgeSettingActivityBundler.Builder knowledgeSettingActivity() {
        return KnowledgeSettingActivityBundler.build();
    }

    public static Bundle saveState(KnowledgeSettingActivity target, Bundle state) {
        return KnowledgeSettingActivityBundler.saveState(target, state);
    }

    public static void restoreState(KnowledgeSettingActivity target, Bundle state) {
        KnowledgeSettingActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetViewsListActivity target) {
        WorkSheetViewsListActivityBundler.Parser parser = WorkSheetViewsListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Every listed value is passed to the builder in one call, so a screen opened through this
     * method always carries all seven values. Reordering the parameters silently swaps same-typed
     * values, such as the three strings or the two booleans.
     */
    public static WorkSheetViewsListActivityBundler.Builder workSheetViewsListActivity(
            String mAppId,
            String mWorkSheetId,
            WorksheetTemplateEntity mWorksheetTemplateEntity,
            String mProjectId,
            boolean mIsAppLock,
            boolean mIsAppExpire,
            int mGetType) {
        // Each setter returns the builder, so the chain yields one builder holding all values.
        // Callers can still chain further optional setters on it.
        return WorkSheetViewsListActivityBundler.build()
                .mAppId(mAppId)
                .mWorkSheetId(mWorkSheetId)
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mProjectId(mProjectId)
                .mIsAppLock(mIsAppLock)
                .mIsAppExpire(mIsAppExpire)
                .mGetType(mGetType);
    }

    public static Bundle saveState(WorkSheetViewsListActivity target, Bundle state) {
        return WorkSheetViewsListActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetViewsListActivity target, Bundle state) {
        WorkSheetViewsListActivityBundler.restoreState(target, state);
    }

    public static void inject(SaveLinkActivity target) {
        SaveLinkActivityBundler.Parser parser = SaveLinkActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The only required value is the flag. Any other extras are added on the returned builder.
     */
    public static SaveLinkActivityBundler.Builder saveLinkActivity(
            boolean forCreate) {
        return SaveLinkActivityBundler.build()
                .forCreate(forCreate);
    }

    public static Bundle saveState(SaveLinkActivity target, Bundle state) {
        return SaveLinkActivityBundler.saveState(target, state);
    }

    public static void restoreState(SaveLinkActivity target, Bundle state) {
        SaveLinkActivityBundler.restoreState(target, state);
    }

    public static void inject(SelectFileFragment target) {
        // Fragments take their values from the arguments bundle, not from an intent. The arguments
        // must be set before inject runs, or the parser sees nothing and the fields keep their
        // defaults.
        SelectFileFragmentBundler.Parser parser = SelectFileFragmentBundler.parse(target.getArguments());
        // Same guard as for activities: an empty or absent arguments bundle leaves the fragment
        // untouched instead of failing.
        if (!parser.isNull()) parser.into(target);
    }

    public static SelectFileFragmentBundler.Builder selectFileFragment() {
        return SelectFileFragmentBundler.build();
    }

    public static Bundle saveState(SelectFileFragment target, Bundle state) {
        return SelectFileFragmentBundler.saveState(target, state);
    }

    public static void restoreState(SelectFileFragment target, Bundle state) {
        SelectFileFragmentBundler.restoreState(target, state);
    }

    public static void inject(NewCooperationFragmentV5 target) {
        NewCooperationFragmentV5Bundler.Parser parser = NewCooperationFragmentV5Bundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    public static NewCooperationFragmentV5Bundler.Builder newCooperationFragmentV5() {
        return NewCooperationFragmentV5Bundler.build();
    }

    public static Bundle saveState(NewCooperationFragmentV5 target, Bundle state) {
        return NewCooperationFragmentV5Bundler.saveState(target, state);
    }

    public static void restoreState(NewCooperationFragmentV5 target, Bundle state) {
        NewCooperationFragmentV5Bundler.restoreState(target, state);
    }

    public static void inject(WorksheetPhoneFiledFragment target) {
        WorksheetPhoneFiledFragmentBundler.Parser parser = WorksheetPhoneFiledFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * This takes a raw Class plus an id and a template control. Because mClass and mId sit next to
     * each other here but in reverse order in the sort-value builder, check the order when editing
     * either one.
     */
    public static WorksheetPhoneFiledFragmentBundler.Builder worksheetPhoneFiledFragment(
            Class mClass,
            String mId,
            WorksheetTemplateControl mTemplateControl) {
        return WorksheetPhoneFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    public static Bundle saveState(WorksheetPhoneFiledFragment target, Bundle state) {
        return WorksheetPhoneFiledFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorksheetPhoneFiledFragment target, Bundle state) {
        WorksheetPhoneFiledFragmentBundler.restoreState(target, state);
    }

    public static void inject(NewWorkFlowToDoPagerActivity target) {
        NewWorkFlowToDoPagerActivityBundler.Parser parser = NewWorkFlowToDoPagerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The unread count is the only required value for the to-do pager. It is handed to the builder
     * unchanged.
     */
    public static NewWorkFlowToDoPagerActivityBundler.Builder newWorkFlowToDoPagerActivity(
            WorkFlowUnreadCount mWorkFlowUnreadCount) {
        return NewWorkFlowToDoPagerActivityBundler.build()
                .mWorkFlowUnreadCount(mWorkFlowUnreadCount);
    }

    public static Bundle saveState(NewWorkFlowToDoPagerActivity target, Bundle state) {
        return NewWorkFlowToDoPagerActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewWorkFlowToDoPagerActivity target, Bundle state) {
        NewWorkFlowToDoPagerActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetRowLogFragment target) {
        WorkSheetRowLogFragmentBundler.Parser parser = WorkSheetRowLogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Both ids are strings of the same type, so swapping the arguments compiles but passes the
     * sheet id where the row id is expected.
     */
    public static WorkSheetRowLogFragmentBundler.Builder workSheetRowLogFragment(
            String mWorkSheetId,
            String mRowId) {
        return WorkSheetRowLogFragmentBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mRowId(mRowId);
    }

    public static Bundle saveState(WorkSheetRowLogFragment target, Bundle state) {
        return WorkSheetRowLogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetRowLogFragment target, Bundle state) {
        WorkSheetRowLogFragmentBundler.restoreState(target, state);
    }

    public static void inject(OnlyViewWebViewActivity target) {
        OnlyViewWebViewActivityBundler.Parser parser = OnlyViewWebViewActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The url is passed as given. This method adds no check for null or empty values.
     */
    public static OnlyViewWebViewActivityBundler.Builder onlyViewWebViewActivity(
            String mUrl) {
        return OnlyViewWebViewActivityBundler.build()
                .mUrl(mUrl);
    }

    public static Bundle saveState(OnlyViewWebViewActivity target, Bundle state) {
        return OnlyViewWebViewActivityBundler.saveState(target, state);
    }

    public static void restoreState(OnlyViewWebViewActivity target, Bundle state) {
        OnlyViewWebViewActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkFlowCompleteFilterFirstFragment target) {
        WorkFlowCompleteFilterFirstFragmentBundler.Parser parser = WorkFlowCompleteFilterFirstFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * The filter type and filter object are set together so the fragment receives both from one
     * call.
     */
    public static WorkFlowCompleteFilterFirstFragmentBundler.Builder workFlowCompleteFilterFirstFragment(
            int mFilterType,
            WorkFlowFilter mWorkFlowFilter) {
        return WorkFlowCompleteFilterFirstFragmentBundler.build()
                .mFilterType(mFilterType)
                .mWorkFlowFilter(mWorkFlowFilter);
    }

    public static Bundle saveState(WorkFlowCompleteFilterFirstFragment target, Bundle state) {
        return WorkFlowCompleteFilterFirstFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkFlowCompleteFilterFirstFragment target, Bundle state) {
        WorkFlowCompleteFilterFirstFragmentBundler.restoreState(target, state);
    }

    public static void inject(ScheduleUnconfirmedActivity target) {
        ScheduleUnconfirmedActivityBundler.Parser parser = ScheduleUnconfirmedActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static ScheduleUnconfirmedActivityBundler.Builder scheduleUnconfirmedActivity() {
        return ScheduleUnconfirmedActivityBundler.build();
    }

    public static Bundle saveState(ScheduleUnconfirmedActivity target, Bundle state) {
        return ScheduleUnconfirmedActivityBundler.saveState(target, state);
    }

    public static void restoreState(ScheduleUnconfirmedActivity target, Bundle state) {
        ScheduleUnconfirmedActivityBundler.restoreState(target, state);
    }

    public static void inject(WorkSheetRecordDetailTabFragment target) {
        WorkSheetRecordDetailTabFragmentBundler.Parser parser = WorkSheetRecordDetailTabFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Two int parameters sit side by side here, mGetType and mSheetRecordType. Passing them in the
     * wrong order compiles without complaint.
     */
    public static WorkSheetRecordDetailTabFragmentBundler.Builder workSheetRecordDetailTabFragment(
            String mWorkSheetId,
            int mGetType,
            int mSheetRecordType) {
        return WorkSheetRecordDetailTabFragmentBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mGetType(mGetType)
                .mSheetRecordType(mSheetRecordType);
    }

    public static Bundle saveState(WorkSheetRecordDetailTabFragment target, Bundle state) {
        return WorkSheetRecordDetailTabFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetRecordDetailTabFragment target, Bundle state) {
        WorkSheetRecordDetailTabFragmentBundler.restoreState(target, state);
    }

    public static void inject(RegisterActivity target) {
        RegisterActivityBundler.Parser parser = RegisterActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static RegisterActivityBundler.Builder registerActivity() {
        return RegisterActivityBundler.build();
    }

    public static Bundle saveState(RegisterActivity target, Bundle state) {
        return RegisterActivityBundler.saveState(target, state);
    }

    public static void restoreState(RegisterActivity target, Bundle state) {
        RegisterActivityBundler.restoreState(target, state);
    }

    public static void inject(CommonProjectActivity target) {
        CommonProjectActivityBundler.Parser parser = CommonProjectActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    public static CommonProjectActivityBundler.Builder commonProjectActivity() {
        return CommonProjectActivityBundler.build();
    }

    public static Bundle saveState(CommonProjectActivity target, Bundle state) {
        return CommonProjectActivityBundler.saveState(target, state);
    }

    public static void restoreState(CommonProjectActivity target, Bundle state) {
        CommonProjectActivityBundler.restoreState(target, state);
    }

    public static void inject(ContactSearchFragment target) {
        ContactSearchFragmentBundler.Parser parser = ContactSearchFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    public static ContactSearchFragmentBundler.Builder contactSearchFragment() {
        return ContactSearchFragmentBundler.build();
    }

    public static Bundle saveState(ContactSearchFragment target, Bundle state) {
        return ContactSearchFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ContactSearchFragment target, Bundle state) {
        ContactSearchFragmentBundler.restoreState(target, state);
    }

    public static void inject(PostFilterFragment target) {
        PostFilterFragmentBundler.Parser parser = PostFilterFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) parser.into(target);
    }

    public static PostFilterFragmentBundler.Builder postFilterFragment() {
        return PostFilterFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterFragment target, Bundle state) {
        return PostFilterFragmentBundler.saveState(target, state);
    }

    public static void restoreState(PostFilterFragment target, Bundle state) {
        PostFilterFragmentBundler.restoreState(target, state);
    }

    public static void inject(SelectWorkSheetViewSortValueActivity target) {
        SelectWorkSheetViewSortValueActivityBundler.Parser parser = SelectWorkSheetViewSortValueActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) parser.into(target);
    }

    /**
     * Its parameter order differs from the phone field fragment builder (mId before mClass here).
     * Keep calls aligned with each signature.
     */
    public static SelectWorkSheetViewSortValueActivityBundler.Builder selectWorkSheetViewSortValueActivity(
            WorkSheetFilterItem mSortItem,
            WorksheetTemplateControl mCurrentSortControl,
            String mId,
            Class mClass) {
        // The four values are set in the same order as the parameters. The builder returns itself
        // after each call, so the last setter's result is the full builder.
        return SelectWorkSheetViewSortValueActivityBundler.build()
                .mSortItem(mSortItem)
                .mCurrentSortControl(mCurrentSortControl)
                .mId(mId)
                .mClass(mClass);
    }

    /**
     * Saves this activity's fields into the given bundle and returns the bundle from the generated
     * helper.
     */
    public static Bundle saveState(SelectWorkSheetViewSortValueActivity target, Bundle state) {
        return SelectWorkSheetViewSortValueActivityBundler.saveState(target, state);
    }



    /**
     * This class is the only one here exposed through restoreState alone; its saveState and
     * inject, if used, must be reached through its companion class directly.
     */
    public static void restoreState(SelectWorkSheetViewSortValueActivity activity, Bundle state) {
        SelectWorkSheetViewSortValueActivityBundler.restoreState(activity, state);
    }

    /**
     * Fragments read their arguments from getArguments(), so this must run after the arguments
     * were set, typically from onCreate. If the parser reports null, the fields keep their current
     * values instead of being overwritten.
     */
    public static void inject(final WorksheetSingleDropMenuFildeFragment target) {
        WorksheetSingleDropMenuFildeFragmentBundler.Parser parser = WorksheetSingleDropMenuFildeFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The parameters are the values this fragment expects on creation; the returned Builder can
     * still be changed before it is turned into arguments. Each value is passed through unchanged,
     * including nulls.
     */
    public static WorksheetSingleDropMenuFildeFragmentBundler.Builder worksheetSingleDropMenuFildeFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetSingleDropMenuFildeFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    /**
     * Returns whatever the companion class returns for the given state bundle; callers should use
     * the returned Bundle rather than assume the argument was changed in place.
     */
    public static Bundle saveState(WorksheetSingleDropMenuFildeFragment target, Bundle state) {
        return WorksheetSingleDropMenuFildeFragmentBundler.saveState(target, state);
    }

    /**
     * Restores fields saved by saveState above; call it with the same kind of bundle that
     * saveState produced, or with the bundle the system hands back after recreation.
     */
    public static void restoreState(WorksheetSingleDropMenuFildeFragment target, Bundle state) {
        WorksheetSingleDropMenuFildeFragmentBundler.restoreState(target, state);
    }

    /**
     * When the fragment has no arguments or the parser finds nothing, into() is skipped and the
     * fragment's defaults stay in place.
     */
    public static void inject(final ProjectLogsFragment target) {
        ProjectLogsFragmentBundler.Parser parser = ProjectLogsFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * No required values, so the Builder starts empty and any fields are optional setters on it.
     */
    public static ProjectLogsFragmentBundler.Builder projectLogsFragment() {
        return ProjectLogsFragmentBundler.build();
    }

    public static Bundle saveState(ProjectLogsFragment target, Bundle state) {
        return ProjectLogsFragmentBundler.saveState(target, state);
    }

    public static void restoreState(ProjectLogsFragment target, Bundle state) {
        ProjectLogsFragmentBundler.restoreState(target, state);
    }

    /**
     * Activities read from getIntent(), not from fragment arguments. Calling this after
     * setIntent() reads the newer Intent, not the one that started the activity.
     */
    public static void inject(final H5FilePreviewActivity target) {
        H5FilePreviewActivityBundler.Parser parser = H5FilePreviewActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The caller must choose mFrom up front; it is the only required value for this activity.
     */
    public static H5FilePreviewActivityBundler.Builder h5FilePreviewActivity(int mFrom) {
        return H5FilePreviewActivityBundler.build()
                .mFrom(mFrom);
    }

    public static Bundle saveState(H5FilePreviewActivity target, Bundle state) {
        return H5FilePreviewActivityBundler.saveState(target, state);
    }

    public static void restoreState(H5FilePreviewActivity target, Bundle state) {
        H5FilePreviewActivityBundler.restoreState(target, state);
    }

    public static void inject(final WorkSheetFilterDialogFragment target) {
        WorkSheetFilterDialogFragmentBundler.Parser parser = WorkSheetFilterDialogFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The order of the chained setters has no effect on the result, but the parameter order here
     * is what callers depend on. Adding or reordering parameters breaks every call site, and two
     * adjacent boolean flags, mIsUnread and mIsMy, can be swapped without a compile error.
     */
    public static WorkSheetFilterDialogFragmentBundler.Builder workSheetFilterDialogFragment(String mWorkSheetId, WorksheetTemplateEntity mWorksheetTemplateEntity, ArrayList<WorkSheetFilterList> mFilters, boolean mIsUnread, boolean mIsMy, String mFilterId, Class mClass, String mCurrentUserId, ArrayList<WorkSheetFilterItem> mCustomFilterItems) {
        return WorkSheetFilterDialogFragmentBundler.build()
                .mWorkSheetId(mWorkSheetId)
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mFilters(mFilters)
                .mIsUnread(mIsUnread)
                .mIsMy(mIsMy)
                .mFilterId(mFilterId)
                .mClass(mClass)
                .mCurrentUserId(mCurrentUserId)
                .mCustomFilterItems(mCustomFilterItems);
    }

    public static Bundle saveState(WorkSheetFilterDialogFragment target, Bundle state) {
        return WorkSheetFilterDialogFragmentBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetFilterDialogFragment target, Bundle state) {
        WorkSheetFilterDialogFragmentBundler.restoreState(target, state);
    }

    /**
     * Same guarded pattern: a missing or empty argument bundle leaves the fragment untouched.
     */
    public static void inject(final TencentQrCodeScanFragment target) {
        TencentQrCodeScanFragmentBundler.Parser parser = TencentQrCodeScanFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static TencentQrCodeScanFragmentBundler.Builder tencentQrCodeScanFragment() {
        return TencentQrCodeScanFragmentBundler.build();
    }

    public static Bundle saveState(TencentQrCodeScanFragment target, Bundle state) {
        return TencentQrCodeScanFragmentBundler.saveState(target, state);
    }

    public static void restoreState(TencentQrCodeScanFragment target, Bundle state) {
        TencentQrCodeScanFragmentBundler.restoreState(target, state);
    }

    /**
     * Reads from the launching Intent; a restart without extras leaves mCompany at its field
     * default.
     */
    public static void inject(final HomeAppGroupListActivity target) {
        HomeAppGroupListActivityBundler.Parser parser = HomeAppGroupListActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static HomeAppGroupListActivityBundler.Builder homeAppGroupListActivity(Company mCompany) {
        return HomeAppGroupListActivityBundler.build()
                .mCompany(mCompany);
    }

    public static Bundle saveState(HomeAppGroupListActivity target, Bundle state) {
        return HomeAppGroupListActivityBundler.saveState(target, state);
    }

    public static void restoreState(HomeAppGroupListActivity target, Bundle state) {
        HomeAppGroupListActivityBundler.restoreState(target, state);
    }

    public static void inject(final WorkSheetSignatureBoardActivity target) {
        WorkSheetSignatureBoardActivityBundler.Parser parser = WorkSheetSignatureBoardActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both ids are Strings, so swapping mEventBusId and mControlId still compiles; keep the order
     * at call sites.
     */
    public static WorkSheetSignatureBoardActivityBundler.Builder workSheetSignatureBoardActivity(String mEventBusId, String mControlId) {
        return WorkSheetSignatureBoardActivityBundler.build()
                .mEventBusId(mEventBusId)
                .mControlId(mControlId);
    }

    public static Bundle saveState(WorkSheetSignatureBoardActivity target, Bundle state) {
        return WorkSheetSignatureBoardActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetSignatureBoardActivity target, Bundle state) {
        WorkSheetSignatureBoardActivityBundler.restoreState(target, state);
    }

    /**
     * Runs against getArguments(); with no arguments the selection lists and flags keep their
     * field defaults.
     */
    public static void inject(final NewSelectDepartmentFragment target) {
        NewSelectDepartmentFragmentBundler.Parser parser = NewSelectDepartmentFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The isMulitipleSelect name is kept as the companion class spells it, since the Builder
     * method must match.
     */
    public static NewSelectDepartmentFragmentBundler.Builder newSelectDepartmentFragment(String mCompanyId, boolean isMulitipleSelect, ArrayList<SelectDepartment> mSelectedDepartMents, boolean mShowAllGroupDepartment, ArrayList<DepartmentSelectTab> mSelectedDepartmentTabs) {
        return NewSelectDepartmentFragmentBundler.build()
                .mCompanyId(mCompanyId)
                .isMulitipleSelect(isMulitipleSelect)
                .mSelectedDepartMents(mSelectedDepartMents)
                .mShowAllGroupDepartment(mShowAllGroupDepartment)
                .mSelectedDepartmentTabs(mSelectedDepartmentTabs);
    }

    public static Bundle saveState(NewSelectDepartmentFragment target, Bundle state) {
        return NewSelectDepartmentFragmentBundler.saveState(target, state);
    }

    public static void restoreState(NewSelectDepartmentFragment target, Bundle state) {
        NewSelectDepartmentFragmentBundler.restoreState(target, state);
    }

    public static void inject(final InputWorkSheetDateValueFragment target) {
        InputWorkSheetDateValueFragmentBundler.Parser parser = InputWorkSheetDateValueFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mRuleType and mRangeType are both ints and adjacent, so a swapped pair compiles silently.
     */
    public static InputWorkSheetDateValueFragmentBundler.Builder inputWorkSheetDateValueFragment(int mRuleType, int mRangeType, WorksheetTemplateControl mControl) {
        return InputWorkSheetDateValueFragmentBundler.build()
                .mRuleType(mRuleType)
                .mRangeType(mRangeType)
                .mControl(mControl);
    }

    public static Bundle saveState(InputWorkSheetDateValueFragment target, Bundle state) {
        return InputWorkSheetDateValueFragmentBundler.saveState(target, state);
    }

    public static void restoreState(InputWorkSheetDateValueFragment target, Bundle state) {
        InputWorkSheetDateValueFragmentBundler.restoreState(target, state);
    }

    public static void inject(final VideoPlayerActivity target) {
        VideoPlayerActivityBundler.Parser parser = VideoPlayerActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both values are Strings in url form order: video first, thumbnail second.
     */
    public static VideoPlayerActivityBundler.Builder videoPlayerActivity(String mVideoUrl, String mThumbImageUrl) {
        return VideoPlayerActivityBundler.build()
                .mVideoUrl(mVideoUrl)
                .mThumbImageUrl(mThumbImageUrl);
    }

    public static Bundle saveState(VideoPlayerActivity target, Bundle state) {
        return VideoPlayerActivityBundler.saveState(target, state);
    }

    public static void restoreState(VideoPlayerActivity target, Bundle state) {
        VideoPlayerActivityBundler.restoreState(target, state);
    }

    public static void inject(final NewSendPostActivity target) {
        NewSendPostActivityBundler.Parser parser = NewSendPostActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * mClass is passed as a raw Class, so any class type is accepted at compile time.
     */
    public static NewSendPostActivityBundler.Builder newSendPostActivity(int mSendType, String mSourceId, String mReplyId, Class mClass) {
        return NewSendPostActivityBundler.build()
                .mSendType(mSendType)
                .mSourceId(mSourceId)
                .mReplyId(mReplyId)
                .mClass(mClass);
    }

    public static Bundle saveState(NewSendPostActivity target, Bundle state) {
        return NewSendPostActivityBundler.saveState(target, state);
    }

    public static void restoreState(NewSendPostActivity target, Bundle state) {
        NewSendPostActivityBundler.restoreState(target, state);
    }

    public static void inject(final TaskCommentFragment target) {
        TaskCommentFragmentBundler.Parser parser = TaskCommentFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Both values are Strings; mTaskId comes before mTaskName.
     */
    public static TaskCommentFragmentBundler.Builder taskCommentFragment(String mTaskId, String mTaskName) {
        return TaskCommentFragmentBundler.build()
                .mTaskId(mTaskId)
                .mTaskName(mTaskName);
    }

    public static Bundle saveState(TaskCommentFragment target, Bundle state) {
        return TaskCommentFragmentBundler.saveState(target, state);
    }

    public static void restoreState(TaskCommentFragment target, Bundle state) {
        TaskCommentFragmentBundler.restoreState(target, state);
    }

    public static void inject(final WorkSheetStageViewRecordFullScreenActivity target) {
        WorkSheetStageViewRecordFullScreenActivityBundler.Parser parser = WorkSheetStageViewRecordFullScreenActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Eight positional values, three of them booleans (mHasOneMoreView, mIsAppLock, mIsExpire)
     * split by other types; keep the order exact at call sites.
     */
    public static WorkSheetStageViewRecordFullScreenActivityBundler.Builder workSheetStageViewRecordFullScreenActivity(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView, WorksheetTemplateControl mViewGroupControl, boolean mIsAppLock, boolean mIsExpire) {
        return WorkSheetStageViewRecordFullScreenActivityBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mControlPermissions(mControlPermissions)
                .mHasOneMoreView(mHasOneMoreView)
                .mViewGroupControl(mViewGroupControl)
                .mIsAppLock(mIsAppLock)
                .mIsExpire(mIsExpire);
    }

    public static Bundle saveState(WorkSheetStageViewRecordFullScreenActivity target, Bundle state) {
        return WorkSheetStageViewRecordFullScreenActivityBundler.saveState(target, state);
    }

    public static void restoreState(WorkSheetStageViewRecordFullScreenActivity target, Bundle state) {
        WorkSheetStageViewRecordFullScreenActivityBundler.restoreState(target, state);
    }

    public static void inject(final GroupCreateActivity target) {
        GroupCreateActivityBundler.Parser parser = GroupCreateActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * A single boolean is the only launch value for group creation.
     */
    public static GroupCreateActivityBundler.Builder groupCreateActivity(boolean isPersonalGroup) {
        return GroupCreateActivityBundler.build()
                .isPersonalGroup(isPersonalGroup);
    }

    public static Bundle saveState(GroupCreateActivity target, Bundle state) {
        return GroupCreateActivityBundler.saveState(target, state);
    }

    public static void restoreState(GroupCreateActivity target, Bundle state) {
        GroupCreateActivityBundler.restoreState(target, state);
    }

    public static void inject(final PostFilterGroupFragment target) {
        PostFilterGroupFragmentBundler.Parser parser = PostFilterGroupFragmentBundler.parse(target.getArguments());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    public static PostFilterGroupFragmentBundler.Builder postFilterGroupFragment() {
        return PostFilterGroupFragmentBundler.build();
    }

    public static Bundle saveState(PostFilterGroupFragment target, Bundle state) {
        return PostFilterGroupFragmentBundler.saveState(target, state);
    }

    public static void restoreState(PostFilterGroupFragment target, Bundle state) {
        PostFilterGroupFragmentBundler.restoreState(target, state);
    }

    /**
     * A service has no getIntent(), so the Intent given to the service's start call must be passed
     * in explicitly. Passing a different or null Intent means the parser decides whether anything
     * is copied; if it reports null, the fields are left as they are.
     */
    public static void inject(final WidgetCustomBtnService target, Intent intent) {
        WidgetCustomBtnServiceBundler.Parser parser = WidgetCustomBtnServiceBundler.parse(intent);
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * The int array is stored as given by the Builder; widget ids are handled as a whole array,
     * and an empty array is still a value.
     */
    public static WidgetCustomBtnServiceBundler.Builder widgetCustomBtnService(int[] appWidgetIds) {
        return WidgetCustomBtnServiceBundler.build()
                .appWidgetIds(appWidgetIds);
    }

    public static Bundle saveState(WidgetCustomBtnService target, Bundle state) {
        return WidgetCustomBtnServiceBundler.saveState(target, state);
    }

    public static void restoreState(WidgetCustomBtnService target, Bundle state) {
        WidgetCustomBtnServiceBundler.restoreState(target, state);
    }

    /**
     * Only injection is exposed for this activity here; launching it and saving its state go
     * through its companion class directly.
     */
    public static void inject(final WorkflowDetailActivity target) {
        WorkflowDetailActivityBundler.Parser parser = WorkflowDetailActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }



    /**
     * The arguments map onto builder setters by position: id goes to mId, workId to mWorkId,
     * status and currentWorkFlowNodes to setters of the same name. Swapping id and workId still
     * compiles because both are String.
     */
    public static WorkflowDetailActivityBundler.Builder workflowDetailActivity(String id, String workId, int status, ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes) {
        return WorkflowDetailActivityBundler.build().mId(id).mWorkId(workId).status(status).currentWorkFlowNodes(currentWorkFlowNodes);
    }

    /**
     * Returns whatever the per-screen bundler returns, so callers should use the result rather
     * than assume outState was changed in place.
     */
    public static Bundle saveState (WorkflowDetailActivity workflowDetailActivity, Bundle outState) {
        return WorkflowDetailActivityBundler.saveState(workflowDetailActivity, outState);
    }

    public static void restoreState (WorkflowDetailActivity workflowDetailActivity, Bundle savedInstanceState){
        WorkflowDetailActivityBundler.restoreState(workflowDetailActivity, savedInstanceState);
    }

    /**
     * Activities read their arguments from getIntent(); fragments below read from getArguments().
     * Moving a screen between the two kinds means changing which source its inject method parses.
     */
    public static void inject(SelectAutoNumberDigitActivity target) {
        SelectAutoNumberDigitActivityBundler.Parser bundler = SelectAutoNumberDigitActivityBundler.parse(target.getIntent());
        // When the parser reports nothing to read, into is skipped and the target's fields keep
        // their declared initial values. The screen must therefore cope with defaults when
        // launched without extras.
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    public static SelectAutoNumberDigitActivityBundler.Builder selectAutoNumberDigitActivity(int controlDigit) {
        return SelectAutoNumberDigitActivityBundler.build().mControlDigit(controlDigit);
    }

    public static Bundle saveState (SelectAutoNumberDigitActivity selectAutoNumberDigitActivity, Bundle outState) {
        return SelectAutoNumberDigitActivityBundler.saveState(selectAutoNumberDigitActivity, outState);
    }

    public static void restoreState (SelectAutoNumberDigitActivity selectAutoNumberDigitActivity, Bundle savedInstanceState){
        SelectAutoNumberDigitActivityBundler.restoreState(selectAutoNumberDigitActivity, savedInstanceState);
    }

    /**
     * Fragment variant: arguments come from getArguments(), which is only populated if the
     * fragment was created with the bundle from the matching builder.
     */
    public static void inject(WorkFlowCompleteFilterContainerFragment target) {
        WorkFlowCompleteFilterContainerFragmentBundler.Parser bundler = WorkFlowCompleteFilterContainerFragmentBundler.parse(target.getArguments());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * filterType is stored as mFilterType and workFlowFilter as mWorkFlowFilter, the same order
     * the builder chain applies them.
     */
    public static WorkFlowCompleteFilterContainerFragmentBundler.Builder workFlowCompleteFilterContainerFragment(int filterType, WorkFlowFilter workFlowFilter) {
        return WorkFlowCompleteFilterContainerFragmentBundler.build().mFilterType(filterType).mWorkFlowFilter(workFlowFilter);
    }

    public static Bundle saveState (WorkFlowCompleteFilterContainerFragment workFlowCompleteFilterContainerFragment, Bundle outState) {
        return WorkFlowCompleteFilterContainerFragmentBundler.saveState(workFlowCompleteFilterContainerFragment, outState);
    }

    public static void restoreState (WorkFlowCompleteFilterContainerFragment workFlowCompleteFilterContainerFragment, Bundle savedInstanceState){
        WorkFlowCompleteFilterContainerFragmentBundler.restoreState(workFlowCompleteFilterContainerFragment, savedInstanceState);
    }

    public static void inject(TaskControlInputActivity target) {
        TaskControlInputActivityBundler.Parser bundler = TaskControlInputActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * comeFrom is stored under mClass, not under a name matching the parameter; code reading the
     * caller class on the target side uses that field.
     */
    public static TaskControlInputActivityBundler.Builder taskControlInputActivity(TaskCustomControl control, String taskId, Class comeFrom) {
        return TaskControlInputActivityBundler.build().mControl(control).mTaskId(taskId).mClass(comeFrom);
    }

    public static Bundle saveState (TaskControlInputActivity taskControlInputActivity, Bundle outState) {
        return TaskControlInputActivityBundler.saveState(taskControlInputActivity, outState);
    }

    public static void restoreState (TaskControlInputActivity taskControlInputActivity, Bundle savedInstanceState){
        TaskControlInputActivityBundler.restoreState(taskControlInputActivity, savedInstanceState);
    }

    public static void inject(OtherCollaboratorsActivity target) {
        OtherCollaboratorsActivityBundler.Parser bundler = OtherCollaboratorsActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * No required arguments; any extras must be added on the returned builder before launching.
     */
    public static OtherCollaboratorsActivityBundler.Builder otherCollaboratorsActivity() {
        return OtherCollaboratorsActivityBundler.build();
    }

    public static Bundle saveState (OtherCollaboratorsActivity otherCollaboratorsActivity, Bundle outState) {
        return OtherCollaboratorsActivityBundler.saveState(otherCollaboratorsActivity, outState);
    }

    public static void restoreState (OtherCollaboratorsActivity otherCollaboratorsActivity, Bundle savedInstanceState){
        OtherCollaboratorsActivityBundler.restoreState(otherCollaboratorsActivity, savedInstanceState);
    }

    public static void inject(MessageKCActivity target) {
        MessageKCActivityBundler.Parser bundler = MessageKCActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    public static MessageKCActivityBundler.Builder messageKCActivity() {
        return MessageKCActivityBundler.build();
    }

    public static Bundle saveState (MessageKCActivity messageKCActivity, Bundle outState) {
        return MessageKCActivityBundler.saveState(messageKCActivity, outState);
    }

    public static void restoreState (MessageKCActivity messageKCActivity, Bundle savedInstanceState){
        MessageKCActivityBundler.restoreState(messageKCActivity, savedInstanceState);
    }

    public static void inject(SetWorkSheetViewControlHideActivity target) {
        SetWorkSheetViewControlHideActivityBundler.Parser bundler = SetWorkSheetViewControlHideActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * viewHideControlIds is passed to mHideControlIds, so the field name on the target differs
     * from the parameter name.
     */
    public static SetWorkSheetViewControlHideActivityBundler.Builder setWorkSheetViewControlHideActivity(WorksheetTemplateEntity worksheetTemplateEntity, ArrayList<String> viewHideControlIds) {
        return SetWorkSheetViewControlHideActivityBundler.build().mWorksheetTemplateEntity(worksheetTemplateEntity).mHideControlIds(viewHideControlIds);
    }

    public static Bundle saveState (SetWorkSheetViewControlHideActivity setWorkSheetViewControlHideActivity, Bundle outState) {
        return SetWorkSheetViewControlHideActivityBundler.saveState(setWorkSheetViewControlHideActivity, outState);
    }

    public static void restoreState (SetWorkSheetViewControlHideActivity setWorkSheetViewControlHideActivity, Bundle savedInstanceState){
        SetWorkSheetViewControlHideActivityBundler.restoreState(setWorkSheetViewControlHideActivity, savedInstanceState);
    }

    public static void inject(PrivateApiHistoryActivity target) {
        PrivateApiHistoryActivityBundler.Parser bundler = PrivateApiHistoryActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    public static PrivateApiHistoryActivityBundler.Builder privateApiHistoryActivity() {
        return PrivateApiHistoryActivityBundler.build();
    }

    public static Bundle saveState (PrivateApiHistoryActivity privateApiHistoryActivity, Bundle outState) {
        return PrivateApiHistoryActivityBundler.saveState(privateApiHistoryActivity, outState);
    }

    public static void restoreState (PrivateApiHistoryActivity privateApiHistoryActivity, Bundle savedInstanceState){
        PrivateApiHistoryActivityBundler.restoreState(privateApiHistoryActivity, savedInstanceState);
    }

    public static void inject(SelectAreaFragment target) {
        SelectAreaFragmentBundler.Parser bundler = SelectAreaFragmentBundler.parse(target.getArguments());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * countryId is written into mCurrentType, not a country-named field; the receiving fragment
     * sees it only under that name. fromClass goes to mClass and rowId to mRowId.
     */
    public static SelectAreaFragmentBundler.Builder selectAreaFragment(int selectType, int countryId, Class fromClass, String rowId) {
        return SelectAreaFragmentBundler.build().mSelectType(selectType).mCurrentType(countryId).mClass(fromClass).mRowId(rowId);
    }

    public static Bundle saveState (SelectAreaFragment selectAreaFragment, Bundle outState) {
        return SelectAreaFragmentBundler.saveState(selectAreaFragment, outState);
    }

    public static void restoreState (SelectAreaFragment selectAreaFragment, Bundle savedInstanceState){
        SelectAreaFragmentBundler.restoreState(selectAreaFragment, savedInstanceState);
    }

    /**
     * Base-class variant: it fills only the fields declared for BaseActivity2V2. A subclass with
     * its own bundler needs its own inject call as well.
     */
    public static void inject(BaseActivity2V2 target) {
        BaseActivity2V2Bundler.Parser bundler = BaseActivity2V2Bundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * Builder with no preset arguments for the base activity.
     */
    public static BaseActivity2V2Bundler.Builder baseActivity2V2() {
        return BaseActivity2V2Bundler.build();
    }

    public static Bundle saveState (BaseActivity2V2 baseActivity2V2, Bundle outState) {
        return BaseActivity2V2Bundler.saveState(baseActivity2V2, outState);
    }

    public static void restoreState (BaseActivity2V2 baseActivity2V2, Bundle savedInstanceState){
        BaseActivity2V2Bundler.restoreState(baseActivity2V2, savedInstanceState);
    }

    public static void inject(SubordinateTaskActivity target) {
        SubordinateTaskActivityBundler.Parser bundler = SubordinateTaskActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * projectId and the settings list are set in that order. Both are plain references handed to
     * the builder, so later edits to the list by the caller are not guarded against here.
     */
    public static SubordinateTaskActivityBundler.Builder subordinateTaskActivity(String projectId, ArrayList<SubordniteTaskSetting> subordniteTaskSettings) {
        return SubordinateTaskActivityBundler.build().mProjectId(projectId).mSubordniteTaskSettings(subordniteTaskSettings);
    }

    public static Bundle saveState (SubordinateTaskActivity subordinateTaskActivity, Bundle outState) {
        return SubordinateTaskActivityBundler.saveState(subordinateTaskActivity, outState);
    }

    public static void restoreState (SubordinateTaskActivity subordinateTaskActivity, Bundle savedInstanceState){
        SubordinateTaskActivityBundler.restoreState(subordinateTaskActivity, savedInstanceState);
    }

    public static void inject(EditAppDetailActivity target) {
        EditAppDetailActivityBundler.Parser bundler = EditAppDetailActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * Only the app detail object is carried; the receiving activity gets everything else from it.
     */
    public static EditAppDetailActivityBundler.Builder editAppDetailActivity(AppDetailData appDetailData) {
        return EditAppDetailActivityBundler.build().mAppDetailData(appDetailData);
    }

    public static Bundle saveState (EditAppDetailActivity editAppDetailActivity, Bundle outState) {
        return EditAppDetailActivityBundler.saveState(editAppDetailActivity, outState);
    }

    public static void restoreState (EditAppDetailActivity editAppDetailActivity, Bundle savedInstanceState){
        EditAppDetailActivityBundler.restoreState(editAppDetailActivity, savedInstanceState);
    }

    public static void inject(ScheduleFilesFragment target) {
        ScheduleFilesFragmentBundler.Parser bundler = ScheduleFilesFragmentBundler.parse(target.getArguments());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * fileList, scheduleId and scheduleName go to mFileList, mScheduleId and mScheduleName
     * respectively; the two Strings can be swapped without a compile error.
     */
    public static ScheduleFilesFragmentBundler.Builder scheduleFilesFragment(ArrayList<ScheduleFile> fileList, String scheduleId, String scheduleName) {
        return ScheduleFilesFragmentBundler.build().mFileList(fileList).mScheduleId(scheduleId).mScheduleName(scheduleName);
    }

    public static Bundle saveState (ScheduleFilesFragment scheduleFilesFragment, Bundle outState) {
        return ScheduleFilesFragmentBundler.saveState(scheduleFilesFragment, outState);
    }

    public static void restoreState (ScheduleFilesFragment scheduleFilesFragment, Bundle savedInstanceState){
        ScheduleFilesFragmentBundler.restoreState(scheduleFilesFragment, savedInstanceState);
    }

    public static void inject(DepartmentContactFragment target) {
        DepartmentContactFragmentBundler.Parser bundler = DepartmentContactFragmentBundler.parse(target.getArguments());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * selectMode is an int whose meaning is defined by DepartmentContactFragment; this method
     * passes it through unchecked.
     */
    public static DepartmentContactFragmentBundler.Builder departmentContactFragment(String companyId, SelectDepartment department, int selectMode) {
        return DepartmentContactFragmentBundler.build().mCompanyId(companyId).mDepartment(department).mSelectMode(selectMode);
    }

    public static Bundle saveState (DepartmentContactFragment departmentContactFragment, Bundle outState) {
        return DepartmentContactFragmentBundler.saveState(departmentContactFragment, outState);
    }

    public static void restoreState (DepartmentContactFragment departmentContactFragment, Bundle savedInstanceState){
        DepartmentContactFragmentBundler.restoreState(departmentContactFragment, savedInstanceState);
    }

    public static void inject(NodeListActivity target) {
        NodeListActivityBundler.Parser bundler = NodeListActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * The value is stored through the setter named type, not an m-prefixed one, matching the field
     * name on NodeListActivity.
     */
    public static NodeListActivityBundler.Builder nodeListActivity(int type) {
        return NodeListActivityBundler.build().type(type);
    }

    public static Bundle saveState (NodeListActivity nodeListActivity, Bundle outState) {
        return NodeListActivityBundler.saveState(nodeListActivity, outState);
    }

    public static void restoreState (NodeListActivity nodeListActivity, Bundle savedInstanceState){
        NodeListActivityBundler.restoreState(nodeListActivity, savedInstanceState);
    }

    public static void inject(ModifyEmailActivity target) {
        ModifyEmailActivityBundler.Parser bundler = ModifyEmailActivityBundler.parse(target.getIntent());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * The flag is stored as isForBind; the activity reads the same name after inject.
     */
    public static ModifyEmailActivityBundler.Builder modifyEmailActivity(boolean isForBind) {
        return ModifyEmailActivityBundler.build().isForBind(isForBind);
    }

    public static Bundle saveState (ModifyEmailActivity modifyEmailActivity, Bundle outState) {
        return ModifyEmailActivityBundler.saveState(modifyEmailActivity, outState);
    }

    public static void restoreState (ModifyEmailActivity modifyEmailActivity, Bundle savedInstanceState){
        ModifyEmailActivityBundler.restoreState(modifyEmailActivity, savedInstanceState);
    }

    public static void inject(SelectDepartmentDialogFragment target) {
        SelectDepartmentDialogFragmentBundler.Parser bundler = SelectDepartmentDialogFragmentBundler.parse(target.getArguments());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * selectedMembers is stored as mSelectedDepartMents and comeFrom as mClass. The setter
     * spelling isMulitipleSelect must match the generated builder exactly, so it cannot be
     * corrected here alone.
     */
    public static SelectDepartmentDialogFragmentBundler.Builder selectDepartmentDialogFragment(String projectId, Class comeFrom, String rowId, boolean isMulitipleSelect, ArrayList<SelectDepartment> selectedMembers) {
        return SelectDepartmentDialogFragmentBundler.build().mProjectId(projectId).mClass(comeFrom).mRowId(rowId).isMulitipleSelect(isMulitipleSelect).mSelectedDepartMents(selectedMembers);
    }

    public static Bundle saveState (SelectDepartmentDialogFragment selectDepartmentDialogFragment, Bundle outState) {
        return SelectDepartmentDialogFragmentBundler.saveState(selectDepartmentDialogFragment, outState);
    }

    public static void restoreState (SelectDepartmentDialogFragment selectDepartmentDialogFragment, Bundle savedInstanceState){
        SelectDepartmentDialogFragmentBundler.restoreState(selectDepartmentDialogFragment, savedInstanceState);
    }

    public static void inject(WorkflowProgressFiledLogFragment target) {
        WorkflowProgressFiledLogFragmentBundler.Parser bundler = WorkflowProgressFiledLogFragmentBundler.parse(target.getArguments());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * accountName and the log entity list are forwarded unchanged to mAccountName and
     * mWorkflowFiledLogEntities.
     */
    public static WorkflowProgressFiledLogFragmentBundler.Builder workflowProgressFiledLogFragment(String accountName, ArrayList<WorkflowFiledLogEntity> workflowFiledLogEntities) {
        return WorkflowProgressFiledLogFragmentBundler.build().mAccountName(accountName).mWorkflowFiledLogEntities(workflowFiledLogEntities);
    }

    public static Bundle saveState (WorkflowProgressFiledLogFragment workflowProgressFiledLogFragment, Bundle outState) {
        return WorkflowProgressFiledLogFragmentBundler.saveState(workflowProgressFiledLogFragment, outState);
    }

    public static void restoreState (WorkflowProgressFiledLogFragment workflowProgressFiledLogFragment, Bundle savedInstanceState){
        WorkflowProgressFiledLogFragmentBundler.restoreState(workflowProgressFiledLogFragment, savedInstanceState);
    }

    /**
     * Fragment variant: reads getArguments(); without arguments the fields stay at their initial
     * values.
     */
    public static void inject(WorksheetLinFiledFragment target) {
        WorksheetLinFiledFragmentBundler.Parser bundler = WorksheetLinFiledFragmentBundler.parse(target.getArguments());
        if (!bundler.isNull()) {
            bundler.into(target);
        }
    }

    /**
     * rowId is stored under mId, not mRowId as in the other builders, and control under
     * mTemplateControl. Callers reading a row id on the fragment must use mId.
     */
    public static WorksheetLinFiledFragmentBundler.Builder worksheetLinFiledFragment(Class fromClass, String rowId, WorksheetTemplateControl control) {
        return WorksheetLinFiledFragmentBundler.build().mClass(fromClass).mId(rowId).mTemplateControl(control);
    }



    public static void restoreState(KCRecentUsedFileFragment injectee, Bundle bundle) {
        KCRecentUsedFileFragmentBundler.restoreState(injectee, bundle);
    }

    /**
     * Fragments are parsed from getArguments(), which is null when the fragment was created
     * without arguments. The isNull check below makes injection a no-op in that case, so fields
     * keep their declared defaults instead of being overwritten.
     */
    public static void inject(WorksheetRelatedFiledFragment injectee) {
        WorksheetRelatedFiledFragmentBundler.Parser parser = WorksheetRelatedFiledFragmentBundler.parse(injectee.getArguments());
        // Skipping into() when nothing was parsed matters because into() would otherwise assign
        // empty values over any defaults the fragment initialised itself.
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * Builder arguments map one-to-one onto setter calls, in parameter order. Adding a field to
     * the target means adding both a parameter here and a setter call, or callers never supply it.
     */
    public static WorksheetRelatedFiledFragmentBundler.Builder worksheetRelatedFiledFragment(Class mClass, String mId, WorksheetTemplateControl mTemplateControl) {
        return WorksheetRelatedFiledFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mTemplateControl(mTemplateControl);
    }

    /**
     * Returns the bundle handed back by the generated saveState, so callers should use the return
     * value rather than assume the passed bundle was filled in place.
     */
    public static Bundle saveState(WorksheetRelatedFiledFragment injectee, Bundle bundle) {
        return WorksheetRelatedFiledFragmentBundler.saveState(injectee, bundle);
    }

    /**
     * Must be paired with saveState above. Fields written there are read back here, and a field
     * missing from one side is silently left at its default after recreation.
     */
    public static void restoreState(WorksheetRelatedFiledFragment injectee, Bundle bundle) {
        WorksheetRelatedFiledFragmentBundler.restoreState(injectee, bundle);
    }

    /**
     * Activities are parsed from getIntent() rather than fragment arguments. If the activity was
     * started without this builder's extras, isNull() holds and no field is touched.
     */
    public static void inject(NewSelectDepartmentActivity injectee) {
        NewSelectDepartmentActivityBundler.Parser parser = NewSelectDepartmentActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * isMulitipleSelect keeps its spelling because the generated builder exposes a setter of that
     * exact name. Renaming the parameter alone is fine, but the setter call must match the
     * generated method.
     */
    public static NewSelectDepartmentActivityBundler.Builder newSelectDepartmentActivity(String mProjectId, Class mClass, String mRowId, boolean isMulitipleSelect, ArrayList<SelectDepartment> mSelectedDepartMents, boolean mShowAllGroupDepartment) {
        return NewSelectDepartmentActivityBundler.build()
                .mProjectId(mProjectId)
                .mClass(mClass)
                .mRowId(mRowId)
                .isMulitipleSelect(isMulitipleSelect)
                .mSelectedDepartMents(mSelectedDepartMents)
                .mShowAllGroupDepartment(mShowAllGroupDepartment);
    }

    public static Bundle saveState(NewSelectDepartmentActivity injectee, Bundle bundle) {
        return NewSelectDepartmentActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(NewSelectDepartmentActivity injectee, Bundle bundle) {
        NewSelectDepartmentActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(PostDetailActivity injectee) {
        PostDetailActivityBundler.Parser parser = PostDetailActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    public static PostDetailActivityBundler.Builder postDetailActivity(String mPostId) {
        return PostDetailActivityBundler.build()
                .mPostId(mPostId);
    }

    public static Bundle saveState(PostDetailActivity injectee, Bundle bundle) {
        return PostDetailActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(PostDetailActivity injectee, Bundle bundle) {
        PostDetailActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(ChatHistorySearchFragment injectee) {
        ChatHistorySearchFragmentBundler.Parser parser = ChatHistorySearchFragmentBundler.parse(injectee.getArguments());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * Session travels inside the launch bundle, so it has to be a type a Bundle can hold. The
     * generated builder decides how it is stored.
     */
    public static ChatHistorySearchFragmentBundler.Builder chatHistorySearchFragment(Session mSession) {
        return ChatHistorySearchFragmentBundler.build()
                .mSession(mSession);
    }

    public static Bundle saveState(ChatHistorySearchFragment injectee, Bundle bundle) {
        return ChatHistorySearchFragmentBundler.saveState(injectee, bundle);
    }

    public static void restoreState(ChatHistorySearchFragment injectee, Bundle bundle) {
        ChatHistorySearchFragmentBundler.restoreState(injectee, bundle);
    }

    /**
     * Injection fills mVersionInfo only when the launching intent carried Bundler extras. Callers
     * of the screen that build their own Intent get no injected fields.
     */
    public static void inject(ForceUpdateActivity injectee) {
        ForceUpdateActivityBundler.Parser parser = ForceUpdateActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    public static ForceUpdateActivityBundler.Builder forceUpdateActivity(VersionInfo mVersionInfo) {
        return ForceUpdateActivityBundler.build()
                .mVersionInfo(mVersionInfo);
    }

    public static Bundle saveState(ForceUpdateActivity injectee, Bundle bundle) {
        return ForceUpdateActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(ForceUpdateActivity injectee, Bundle bundle) {
        ForceUpdateActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(CountrySelectDialogFragment injectee) {
        CountrySelectDialogFragmentBundler.Parser parser = CountrySelectDialogFragmentBundler.parse(injectee.getArguments());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * This builder takes no arguments, so the fragment has nothing required to launch. The Bundler
     * still wires inject and state calls for it.
     */
    public static CountrySelectDialogFragmentBundler.Builder countrySelectDialogFragment() {
        return CountrySelectDialogFragmentBundler.build();
    }

    public static Bundle saveState(CountrySelectDialogFragment injectee, Bundle bundle) {
        return CountrySelectDialogFragmentBundler.saveState(injectee, bundle);
    }

    public static void restoreState(CountrySelectDialogFragment injectee, Bundle bundle) {
        CountrySelectDialogFragmentBundler.restoreState(injectee, bundle);
    }

    public static void inject(WorkSheetStatisticActivity injectee) {
        WorkSheetStatisticActivityBundler.Parser parser = WorkSheetStatisticActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    public static WorkSheetStatisticActivityBundler.Builder workSheetStatisticActivity(String mWorksheetId, String mAppId, WorksheetTemplateEntity mWorksheetTemplateEntity) {
        return WorkSheetStatisticActivityBundler.build()
                .mWorksheetId(mWorksheetId)
                .mAppId(mAppId)
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity);
    }

    public static Bundle saveState(WorkSheetStatisticActivity injectee, Bundle bundle) {
        return WorkSheetStatisticActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(WorkSheetStatisticActivity injectee, Bundle bundle) {
        WorkSheetStatisticActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(ProjectOfCompanyActivity injectee) {
        ProjectOfCompanyActivityBundler.Parser parser = ProjectOfCompanyActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * The order companyName, companyId differs from the usual id-first order of the other
     * builders. Both are Strings, so swapping them at a call site compiles without error.
     */
    public static ProjectOfCompanyActivityBundler.Builder projectOfCompanyActivity(String companyName, String companyId, boolean isEnable) {
        return ProjectOfCompanyActivityBundler.build()
                .companyName(companyName)
                .companyId(companyId)
                .isEnable(isEnable);
    }

    public static Bundle saveState(ProjectOfCompanyActivity injectee, Bundle bundle) {
        return ProjectOfCompanyActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(ProjectOfCompanyActivity injectee, Bundle bundle) {
        ProjectOfCompanyActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(ShareTaskListActivity injectee) {
        ShareTaskListActivityBundler.Parser parser = ShareTaskListActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * mFromSourceType is a plain int passed through unchanged. Any value accepted by the screen
     * must be agreed between caller and activity, because nothing here checks its range.
     */
    public static ShareTaskListActivityBundler.Builder shareTaskListActivity(int mFromSourceType, Class mClass, String mId) {
        return ShareTaskListActivityBundler.build()
                .mFromSourceType(mFromSourceType)
                .mClass(mClass)
                .mId(mId);
    }

    public static Bundle saveState(ShareTaskListActivity injectee, Bundle bundle) {
        return ShareTaskListActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(ShareTaskListActivity injectee, Bundle bundle) {
        ShareTaskListActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(SelectOcrControlResultDialogFragment injectee) {
        SelectOcrControlResultDialogFragmentBundler.Parser parser = SelectOcrControlResultDialogFragmentBundler.parse(injectee.getArguments());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * mEventBusId is carried as a launch argument alongside the control. Several builders take
     * one, and the opened screen uses it to tag what it posts back.
     */
    public static SelectOcrControlResultDialogFragmentBundler.Builder selectOcrControlResultDialogFragment(WorksheetTemplateControl mControl, String mEventBusId) {
        return SelectOcrControlResultDialogFragmentBundler.build()
                .mControl(mControl)
                .mEventBusId(mEventBusId);
    }

    public static Bundle saveState(SelectOcrControlResultDialogFragment injectee, Bundle bundle) {
        return SelectOcrControlResultDialogFragmentBundler.saveState(injectee, bundle);
    }

    public static void restoreState(SelectOcrControlResultDialogFragment injectee, Bundle bundle) {
        SelectOcrControlResultDialogFragmentBundler.restoreState(injectee, bundle);
    }

    public static void inject(SelectCardCoverControlsActivity injectee) {
        SelectCardCoverControlsActivityBundler.Parser parser = SelectCardCoverControlsActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    public static SelectCardCoverControlsActivityBundler.Builder selectCardCoverControlsActivity(String mSelectCoverId, String mEventBusId) {
        return SelectCardCoverControlsActivityBundler.build()
                .mSelectCoverId(mSelectCoverId)
                .mEventBusId(mEventBusId);
    }

    public static Bundle saveState(SelectCardCoverControlsActivity injectee, Bundle bundle) {
        return SelectCardCoverControlsActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(SelectCardCoverControlsActivity injectee, Bundle bundle) {
        SelectCardCoverControlsActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(SelectWorkFlowNodeUserActivity injectee) {
        SelectWorkFlowNodeUserActivityBundler.Parser parser = SelectWorkFlowNodeUserActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * The contact list is an ArrayList, not a List, because Bundle list storage needs a concrete
     * ArrayList. Passing null is forwarded as is to the generated setter.
     */
    public static SelectWorkFlowNodeUserActivityBundler.Builder selectWorkFlowNodeUserActivity(ArrayList<Contact> mCurrentUsersList, String mProjectId, String mEventBusId, Class mClass) {
        return SelectWorkFlowNodeUserActivityBundler.build()
                .mCurrentUsersList(mCurrentUsersList)
                .mProjectId(mProjectId)
                .mEventBusId(mEventBusId)
                .mClass(mClass);
    }

    public static Bundle saveState(SelectWorkFlowNodeUserActivity injectee, Bundle bundle) {
        return SelectWorkFlowNodeUserActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(SelectWorkFlowNodeUserActivity injectee, Bundle bundle) {
        SelectWorkFlowNodeUserActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(WorkSheetDetailActivity injectee) {
        WorkSheetDetailActivityBundler.Parser parser = WorkSheetDetailActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    public static WorkSheetDetailActivityBundler.Builder workSheetDetailActivity(String mWorkSheetId) {
        return WorkSheetDetailActivityBundler.build()
                .mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetDetailActivity injectee, Bundle bundle) {
        return WorkSheetDetailActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(WorkSheetDetailActivity injectee, Bundle bundle) {
        WorkSheetDetailActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(WorkSheetTableViewFullActivity injectee) {
        WorkSheetTableViewFullActivityBundler.Parser parser = WorkSheetTableViewFullActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * Two adjacent booleans, mCanAddRecord and isAppExpire, are positional. Swapping them at a
     * call site compiles silently and inverts behaviour.
     */
    public static WorkSheetTableViewFullActivityBundler.Builder workSheetTableViewFullActivity(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, boolean mCanAddRecord, boolean isAppExpire) {
        return WorkSheetTableViewFullActivityBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mCanAddRecord(mCanAddRecord)
                .isAppExpire(isAppExpire);
    }

    public static Bundle saveState(WorkSheetTableViewFullActivity injectee, Bundle bundle) {
        return WorkSheetTableViewFullActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(WorkSheetTableViewFullActivity injectee, Bundle bundle) {
        WorkSheetTableViewFullActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(WorkSheetGradeViewRecordListFragment injectee) {
        WorkSheetGradeViewRecordListFragmentBundler.Parser parser = WorkSheetGradeViewRecordListFragmentBundler.parse(injectee.getArguments());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * Three trailing booleans (mHasOneMoreView, mIsAppLock, mIsExpire) are positional and all the
     * same type. Keep call sites in this exact order.
     */
    public static WorkSheetGradeViewRecordListFragmentBundler.Builder workSheetGradeViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean mHasOneMoreView, boolean mIsAppLock, boolean mIsExpire) {
        return WorkSheetGradeViewRecordListFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mControlPermissions(mControlPermissions)
                .mHasOneMoreView(mHasOneMoreView)
                .mIsAppLock(mIsAppLock)
                .mIsExpire(mIsExpire);
    }

    public static Bundle saveState(WorkSheetGradeViewRecordListFragment injectee, Bundle bundle) {
        return WorkSheetGradeViewRecordListFragmentBundler.saveState(injectee, bundle);
    }

    public static void restoreState(WorkSheetGradeViewRecordListFragment injectee, Bundle bundle) {
        WorkSheetGradeViewRecordListFragmentBundler.restoreState(injectee, bundle);
    }

    public static void inject(SelectWorkSheetStageViewFiledActivity injectee) {
        SelectWorkSheetStageViewFiledActivityBundler.Parser parser = SelectWorkSheetStageViewFiledActivityBundler.parse(injectee.getIntent());
        if (!parser.isNull()) {
            parser.into(injectee);
        }
    }

    /**
     * This builder takes eight positional arguments, including four consecutive Strings
     * (mProjectId, mAppId, mWorkSheetId, mId). The compiler cannot catch a reordering among them,
     * so match names carefully at each call site.
     */
    public static SelectWorkSheetStageViewFiledActivityBundler.Builder selectWorkSheetStageViewFiledActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, String mSelectedControlId, boolean mIsAdd, String mProjectId, String mAppId, String mWorkSheetId, String mId, Class mClass) {
        return SelectWorkSheetStageViewFiledActivityBundler.build()
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mSelectedControlId(mSelectedControlId)
                .mIsAdd(mIsAdd)
                .mProjectId(mProjectId)
                .mAppId(mAppId)
                .mWorkSheetId(mWorkSheetId)
                .mId(mId)
                .mClass(mClass);
    }

    public static Bundle saveState(SelectWorkSheetStageViewFiledActivity injectee, Bundle bundle) {
        return SelectWorkSheetStageViewFiledActivityBundler.saveState(injectee, bundle);
    }

    public static void restoreState(SelectWorkSheetStageViewFiledActivity injectee, Bundle bundle) {
        SelectWorkSheetStageViewFiledActivityBundler.restoreState(injectee, bundle);
    }

    public static void inject(AppDetailActivity appDetailActivity) {
        final AppDetailActivityBundler.Parser parser = AppDetailActivityBundler.parse(appDetailActivity.getIntent());
        if (!parser.isNull()) parser.into(appDetailActivity);
    }

    public static AppDetailActivityBundler.Builder appDetailActivity(HomeApp mHomeApp) {
        return AppDetailActivityBundler.build()
                .mHomeApp(mHomeApp);
    }

    public static Bundle saveState(AppDetailActivity appDetailActivity, Bundle outState) {
        return AppDetailActivityBundler.saveState(appDetailActivity, outState);
    }

    public static void restoreState(AppDetailActivity appDetailActivity, Bundle inState) {
        AppDetailActivityBundler.restoreState(appDetailActivity, inState);
    }

    public static void inject(Camera2RecordActivity camera2RecordActivity) {
        final Camera2RecordActivityBundler.Parser parser = Camera2RecordActivityBundler.parse(camera2RecordActivity.getIntent());
        if (!parser.isNull()) parser.into(camera2RecordActivity);
    }

    public static Camera2RecordActivityBundler.Builder camera2RecordActivity(int mCallBackMode, int mMaxFileCount, Class mClass, String mId, int mCurrentUiMode) {
        return Camera2RecordActivityBundler.build()
                .mCallBackMode(mCallBackMode)
                .mMaxFileCount(mMaxFileCount)
                .mClass(mClass)
                .mId(mId)
                .mCurrentUiMode(mCurrentUiMode);
    }

    public static Bundle saveState(Camera2RecordActivity camera2RecordActivity, Bundle outState) {
        return Camera2RecordActivityBundler.saveState(camera2RecordActivity, outState);
    }

    public static void restoreState(Camera2RecordActivity camera2RecordActivity, Bundle inState) {
        Camera2RecordActivityBundler.restoreState(camera2RecordActivity, inState);
    }

    public static void inject(WorksheetListFragment worksheetListFragment) {
        final WorksheetListFragmentBundler.Parser parser = WorksheetListFragmentBundler.parse(worksheetListFragment.getArguments());
        if (!parser.isNull()) parser.into(worksheetListFragment);
    }

    public static WorksheetListFragmentBundler.Builder worksheetListFragment() {
        return WorksheetListFragmentBundler.build();
    }

    public static Bundle saveState(WorksheetListFragment worksheetListFragment, Bundle outState) {
        return WorksheetListFragmentBundler.saveState(worksheetListFragment, outState);
    }

    public static void restoreState(WorksheetListFragment worksheetListFragment, Bundle inState) {
        WorksheetListFragmentBundler.restoreState(worksheetListFragment, inState);
    }

    public static void inject(NewWorkSheetViewRecordListFragment newWorkSheetViewRecordListFragment) {
        final NewWorkSheetViewRecordListFragmentBundler.Parser parser = NewWorkSheetViewRecordListFragmentBundler.parse(newWorkSheetViewRecordListFragment.getArguments());
        if (!parser.isNull()) parser.into(newWorkSheetViewRecordListFragment);
    }

    public static NewWorkSheetViewRecordListFragmentBundler.Builder newWorkSheetViewRecordListFragment(String mAppId, AppWorkSheet mAppWorkSheet, WorkSheetView mWorkSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions, boolean isAppExpire) {
        return NewWorkSheetViewRecordListFragmentBundler.build()
                .mAppId(mAppId)
                .mAppWorkSheet(mAppWorkSheet)
                .mWorkSheetView(mWorkSheetView)
                .mControlPermissions(mControlPermissions)
                .isAppExpire(isAppExpire);
    }

    public static Bundle saveState(NewWorkSheetViewRecordListFragment newWorkSheetViewRecordListFragment, Bundle outState) {
        return NewWorkSheetViewRecordListFragmentBundler.saveState(newWorkSheetViewRecordListFragment, outState);
    }

    public static void restoreState(NewWorkSheetViewRecordListFragment newWorkSheetViewRecordListFragment, Bundle inState) {
        NewWorkSheetViewRecordListFragmentBundler.restoreState(newWorkSheetViewRecordListFragment, inState);
    }

    public static void inject(SelectFileWayActivity selectFileWayActivity) {
        final SelectFileWayActivityBundler.Parser parser = SelectFileWayActivityBundler.parse(selectFileWayActivity.getIntent());
        if (!parser.isNull()) parser.into(selectFileWayActivity);
    }

    public static SelectFileWayActivityBundler.Builder selectFileWayActivity(ArrayList<String> mExtensionList, Class mClass, String mId) {
        return SelectFileWayActivityBundler.build()
                .mExtensionList(mExtensionList)
                .mClass(mClass)
                .mId(mId);
    }

    public static Bundle saveState(SelectFileWayActivity selectFileWayActivity, Bundle outState) {
        return SelectFileWayActivityBundler.saveState(selectFileWayActivity, outState);
    }

    public static void restoreState(SelectFileWayActivity selectFileWayActivity, Bundle inState) {
        SelectFileWayActivityBundler.restoreState(selectFileWayActivity, inState);
    }

    public static void inject(RecentlyFragment recentlyFragment) {
        final RecentlyFragmentBundler.Parser parser = RecentlyFragmentBundler.parse(recentlyFragment.getArguments());
        if (!parser.isNull()) parser.into(recentlyFragment);
    }

    public static RecentlyFragmentBundler.Builder recentlyFragment(Class mClass, String mId, int type, int source_type, String source_id) {
        return RecentlyFragmentBundler.build()
                .mClass(mClass)
                .mId(mId)
                .type(type)
                .source_type(source_type)
                .source_id(source_id);
    }

    public static Bundle saveState(RecentlyFragment recentlyFragment, Bundle outState) {
        return RecentlyFragmentBundler.saveState(recentlyFragment, outState);
    }

    public static void restoreState(RecentlyFragment recentlyFragment, Bundle inState) {
        RecentlyFragmentBundler.restoreState(recentlyFragment, inState);
    }

    public static void inject(CompanyListFragment companyListFragment) {
        final CompanyListFragmentBundler.Parser parser = CompanyListFragmentBundler.parse(companyListFragment.getArguments());
        if (!parser.isNull()) parser.into(companyListFragment);
    }

    public static CompanyListFragmentBundler.Builder companyListFragment(Class mFromClass, String mFromEntityId, ArrayList<Company> companies) {
        return CompanyListFragmentBundler.build()
                .mFromClass(mFromClass)
                .mFromEntityId(mFromEntityId)
                .companies(companies);
    }

    public static Bundle saveState(CompanyListFragment companyListFragment, Bundle outState) {
        return CompanyListFragmentBundler.saveState(companyListFragment, outState);
    }

    public static void restoreState(CompanyListFragment companyListFragment, Bundle inState) {
        CompanyListFragmentBundler.restoreState(companyListFragment, inState);
    }

    public static void inject(KCRecentUsedFileFragment kCRecentUsedFileFragment) {
        final KCRecentUsedFileFragmentBundler.Parser parser = KCRecentUsedFileFragmentBundler.parse(kCRecentUsedFileFragment.getArguments());
        if (!parser.isNull()) parser.into(kCRecentUsedFileFragment);
    }

    public static KCRecentUsedFileFragmentBundler.Builder kCRecentUsedFileFragment() {
        return KCRecentUsedFileFragmentBundler.build();
    }

    public static Bundle saveState(KCRecentUsedFileFragment kCRecentUsedFileFragment, Bundle outState) {
        return KCRecentUsedFileFragmentBundler.saveState(kCRecentUsedFileFragment, outState);
    }

    public static void inject(NewMessageNotificationSettingActivity newMessageNotificationSettingActivity) {
        final NewMessageNotificationSettingActivityBundler.Parser parser = NewMessageNotificationSettingActivityBundler.parse(newMessageNotificationSettingActivity.getIntent());
        if (!parser.isNull()) parser.into(newMessageNotificationSettingActivity);
    }

    public static NewMessageNotificationSettingActivityBundler.Builder newMessageNotificationSettingActivity() {
        return NewMessageNotificationSettingActivityBundler.build();
    }

    public static Bundle saveState(NewMessageNotificationSettingActivity newMessageNotificationSettingActivity, Bundle outState) {
        return NewMessageNotificationSettingActivityBundler.saveState(newMessageNotificationSettingActivity, outState);
    }

    public static void restoreState(NewMessageNotificationSettingActivity newMessageNotificationSettingActivity, Bundle inState) {
        NewMessageNotificationSettingActivityBundler.restoreState(newMessageNotificationSettingActivity, inState);
    }

    public static void inject(ProjectCommentsFragment projectCommentsFragment) {
        final ProjectCommentsFragmentBundler.Parser parser = ProjectCommentsFragmentBundler.parse(projectCommentsFragment.getArguments());
        if (!parser.isNull()) parser.into(projectCommentsFragment);
    }

    public static ProjectCommentsFragmentBundler.Builder projectCommentsFragment(ArrayList<Contact> mMembers) {
        return ProjectCommentsFragmentBundler.build()
                .mMembers(mMembers);
    }

    public static Bundle saveState(ProjectCommentsFragment projectCommentsFragment, Bundle outState) {
        return ProjectCommentsFragmentBundler.saveState(projectCommentsFragment, outState);
    }

    public static void restoreState(ProjectCommentsFragment projectCommentsFragment, Bundle inState) {
        ProjectCommentsFragmentBundler.restoreState(projectCommentsFragment, inState);
    }

    public static void inject(ProjectFilterTagFragment projectFilterTagFragment) {
        final ProjectFilterTagFragmentBundler.Parser parser = ProjectFilterTagFragmentBundler.parse(projectFilterTagFragment.getArguments());
        if (!parser.isNull()) parser.into(projectFilterTagFragment);
    }

    public static ProjectFilterTagFragmentBundler.Builder projectFilterTagFragment(boolean isSelectColor) {
        return ProjectFilterTagFragmentBundler.build()
                .isSelectColor(isSelectColor);
    }

    public static Bundle saveState(ProjectFilterTagFragment projectFilterTagFragment, Bundle outState) {
        return ProjectFilterTagFragmentBundler.saveState(projectFilterTagFragment, outState);
    }

    public static void restoreState(ProjectFilterTagFragment projectFilterTagFragment, Bundle inState) {
        ProjectFilterTagFragmentBundler.restoreState(projectFilterTagFragment, inState);
    }

    public static void inject(SelectWorkSheetReportDateRangeActivity selectWorkSheetReportDateRangeActivity) {
        final SelectWorkSheetReportDateRangeActivityBundler.Parser parser = SelectWorkSheetReportDateRangeActivityBundler.parse(selectWorkSheetReportDateRangeActivity.getIntent());
        if (!parser.isNull()) parser.into(selectWorkSheetReportDateRangeActivity);
    }

    public static SelectWorkSheetReportDateRangeActivityBundler.Builder selectWorkSheetReportDateRangeActivity(WorkSheetReport mWorkSheetReport) {
        return SelectWorkSheetReportDateRangeActivityBundler.build()
                .mWorkSheetReport(mWorkSheetReport);
    }

    public static Bundle saveState(SelectWorkSheetReportDateRangeActivity selectWorkSheetReportDateRangeActivity, Bundle outState) {
        return SelectWorkSheetReportDateRangeActivityBundler.saveState(selectWorkSheetReportDateRangeActivity, outState);
    }

    public static void restoreState(SelectWorkSheetReportDateRangeActivity selectWorkSheetReportDateRangeActivity, Bundle inState) {
        SelectWorkSheetReportDateRangeActivityBundler.restoreState(selectWorkSheetReportDateRangeActivity, inState);
    }

    public static void inject(WorkSheetGunterViewFragment workSheetGunterViewFragment) {
        final WorkSheetGunterViewFragmentBundler.Parser parser = WorkSheetGunterViewFragmentBundler.parse(workSheetGunterViewFragment.getArguments());
        if (!parser.isNull()) parser.into(workSheetGunterViewFragment);
    }

    public static WorkSheetGunterViewFragmentBundler.Builder workSheetGunterViewFragment(String mAppId, String mWorkSheetId, String mViewId, boolean mIsFullScreen, ArrayList<WorkSheetControlPermission> mControlPermissions) {
        return WorkSheetGunterViewFragmentBundler.build()
                .mAppId(mAppId)
                .mWorkSheetId(mWorkSheetId)
                .mViewId(mViewId)
                .mIsFullScreen(mIsFullScreen)
                .mControlPermissions(mControlPermissions);
    }

    public static Bundle saveState(WorkSheetGunterViewFragment workSheetGunterViewFragment, Bundle outState) {
        return WorkSheetGunterViewFragmentBundler.saveState(workSheetGunterViewFragment, outState);
    }

    public static void restoreState(WorkSheetGunterViewFragment workSheetGunterViewFragment, Bundle inState) {
        WorkSheetGunterViewFragmentBundler.restoreState(workSheetGunterViewFragment, inState);
    }

    public static void inject(WorkSheetViewDataSetActivity workSheetViewDataSetActivity) {
        final WorkSheetViewDataSetActivityBundler.Parser parser = WorkSheetViewDataSetActivityBundler.parse(workSheetViewDataSetActivity.getIntent());
        if (!parser.isNull()) parser.into(workSheetViewDataSetActivity);
    }

    public static WorkSheetViewDataSetActivityBundler.Builder workSheetViewDataSetActivity(WorksheetTemplateEntity mWorksheetTemplateEntity, WorkSheetView mWorkSheetView, String mProjectId, String mId, Class mClass, String mAppId, String mWorkSheetId) {
        return WorkSheetViewDataSetActivityBundler.build()
                .mWorksheetTemplateEntity(mWorksheetTemplateEntity)
                .mWorkSheetView(mWorkSheetView)
                .mProjectId(mProjectId)
                .mId(mId)
                .mClass(mClass)
                .mAppId(mAppId)
                .mWorkSheetId(mWorkSheetId);
    }

    public static Bundle saveState(WorkSheetViewDataSetActivity workSheetViewDataSetActivity, Bundle outState) {
        return WorkSheetViewDataSetActivityBundler.saveState(workSheetViewDataSetActivity, outState);
    }

    public static void restoreState(WorkSheetViewDataSetActivity workSheetViewDataSetActivity, Bundle inState) {
        WorkSheetViewDataSetActivityBundler.restoreState(workSheetViewDataSetActivity, inState);
    }

    public static void inject(WorksheetTimeDefaultActivity worksheetTimeDefaultActivity) {
        final WorksheetTimeDefaultActivityBundler.Parser parser = WorksheetTimeDefaultActivityBundler.parse(worksheetTimeDefaultActivity.getIntent());
        if (!parser.isNull()) parser.into(worksheetTimeDefaultActivity);
    }

    public static WorksheetTimeDefaultActivityBundler.Builder worksheetTimeDefaultActivity(Class mClass, String mId, int mEnumDefault, String mDefault, int mTaskType) {
        return WorksheetTimeDefaultActivityBundler.build()
                .mClass(mClass)
                .mId(mId)
                .mEnumDefault(mEnumDefault)
                .mDefault(mDefault)
                .mTaskType(mTaskType);
    }

    public static Bundle saveState(WorksheetTimeDefaultActivity worksheetTimeDefaultActivity, Bundle outState) {
        return WorksheetTimeDefaultActivityBundler.saveState(worksheetTimeDefaultActivity, outState);
    }

    public static void restoreState(WorksheetTimeDefaultActivity worksheetTimeDefaultActivity, Bundle inState) {
        WorksheetTimeDefaultActivityBundler.restoreState(worksheetTimeDefaultActivity, inState);
    }
}
