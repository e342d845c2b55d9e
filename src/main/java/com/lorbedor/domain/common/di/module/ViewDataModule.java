/*
 * Supplies view-data objects as a Dagger module: each provider method builds one view-data class
 * from repositories, cache data sources and helpers, and Dagger resolves those inputs from other
 * bindings by type. Every method carries @PerActivity and @Provides, so the component that
 * installs this module decides when each object is built and how long it is reused within that
 * scope. Several bindings share inputs: IDiscussionRepository feeds the task, worksheet and
 * discussion providers, and GlobalEntity is requested by the task, schedule, knowledge, worksheet
 * and OrganzieViewData providers. The methods keep no state of their own. Factory classes such as
 * ViewDataModule_ProvideChatViewDataFactory call them on a module instance and reject a null
 * result.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.attanceconfig.AttanceViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactVmViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewDataModule {

    /**
     * Builds CurUserViewData from the user repository and the user cache data source. The
     * parameter names say login, but Dagger matches on the types IUserRepository and
     * IUserDataSource, not on the names.
     */
    @PerActivity
    @Provides
    CurUserViewData provideLoginViewData(IUserRepository loginRepository, IUserDataSource loginDataSource) {
        return new CurUserViewData(loginRepository, loginDataSource);
    }

    /**
     * Contact view data also needs the company data source. All three inputs are passed to the
     * constructor in the same order they are declared here.
     */
    @PerActivity
    @Provides
    ContactVmViewData provideContactVmViewData(IContactDataSource contactDataSource, ICompanyDataSource companyDataSource, IContactRepository contactRepository) {
        return new ContactVmViewData(contactDataSource, companyDataSource, contactRepository);
    }

    /**
     * Task view data takes the discussion repository and GlobalEntity as well as its own
     * repository. It shares IDiscussionRepository with the worksheet and discussion providers
     * below.
     */
    @PerActivity
    @Provides
    TaskViewData provideTaskViewData(ITaskRepository taskRepository, IDiscussionRepository discussionRepository, GlobalEntity globalEntity) {
        return new TaskViewData(taskRepository, discussionRepository, globalEntity);
    }

    /**
     * Dagger fills parameters by type, so the data source can come first here even though
     * RegisterViewData's constructor takes the repository first. Keep this swap in step if either
     * signature changes.
     */
    @PerActivity
    @Provides
    RegisterViewData provideRegisterViewData(IRegisterDataSource iRegisterDataSource, IRegisterRepository iRegisterRepository) {
        return new RegisterViewData(iRegisterRepository, iRegisterDataSource);
    }

    /**
     * Chat view data is the only provider here that takes an interactor, IDownloadInteractor,
     * alongside the chat and group repositories and the chat cache source.
     */
    @PerActivity
    @Provides
    ChatViewData provideChatViewData(IChatRepository chatRepository, IGroupRepository groupRepository, IChatDataSource chatDataSource, IDownloadInteractor downloadInteractor) {
        return new ChatViewData(chatRepository,groupRepository,chatDataSource,downloadInteractor);
    }

    @PerActivity
    @Provides
    OauthViewData provideOauthViewData(IOauthRepository iOauthRepository) {
        return new OauthViewData(iOauthRepository);
    }

    /**
     * ScheduleViewData and ScheduleListViewData both take IScheduleRepository. The list variant
     * takes resource and preference helpers instead of GlobalEntity.
     */
    @PerActivity
    @Provides
    ScheduleViewData provideScheduleViewData(IScheduleRepository iScheduleRepository, GlobalEntity globalEntity) {
        return new  ScheduleViewData(iScheduleRepository, globalEntity);
    }



    @PerActivity
    @Provides
    ScheduleListViewData provideScheduleListViewData(IScheduleRepository iScheduleRepository, IResUtil iResUtil, IPreferenceManager iPreferenceManager) {
        return new ScheduleListViewData(iScheduleRepository, iResUtil, iPreferenceManager);
    }

    /**
     * ViewDataModule_ProvideCompanyRViewDataFactory calls this method by this exact name, so
     * renaming it means updating that call. The data source is declared first but passed second,
     * after the repository.
     */
    @PerActivity
    @Provides
    CompanyViewData provideCompanyRViewData(ICompanyDataSource companyDataSource, ICompanyRepository companyRepository) {
        return new CompanyViewData(companyRepository ,companyDataSource);
    }

    @PerActivity
    @Provides
    MessageViewData provideMessageViewData(IMessageRepository messageRepository) {
        return new MessageViewData(messageRepository);
    }

    @PerActivity
    @Provides
    SearchViewData provideSearchViewData(ISearchRepository searchRepository) {
        return new SearchViewData(searchRepository);
    }

    @PerActivity
    @Provides
    PassportViewData providePassportViewData(IPassportRepository passportRepository) {
        return new PassportViewData(passportRepository);
    }

    @PerActivity
    @Provides
    ApplicationViewData provideApplicationViewData(IApplicationDataSource applicationDataSource, IApplicationRepository applicationRepository) {
        return new ApplicationViewData(applicationDataSource, applicationRepository);
    }

    @PerActivity
    @Provides
    KnowledgeViewData provideKnowledgeViewData(IKnowledgeRepository knowledgeRepository, GlobalEntity globalEntity, IDownloadUploadDataSource dataSource) {
        return new KnowledgeViewData(knowledgeRepository, dataSource);
    }

    @PerActivity
    @Provides
    PreviewViewData providePreviewViewData(IPreviewDataSource dataSource) {
        return new PreviewViewData(dataSource);
    }

    /**
     * The method name keeps the spelling provideDiapatchViewData because
     * ViewDataModule_ProvideDiapatchViewDataFactory calls it that way. It returns DispatchViewData
     * built on IQiNiuRepository.
     */
    @PerActivity
    @Provides
    DispatchViewData provideDiapatchViewData(IQiNiuRepository iQiNiuRepository) {
        return new DispatchViewData(iQiNiuRepository);
    }

    @PerActivity
    @Provides
    AttanceViewData provideAttanceViewData(IAttanceServiceRepository attanceServiceRepository) {
        return new AttanceViewData(attanceServiceRepository);
    }

    @PerActivity
    @Provides
    AmbassadorData provideAmbassadorData(IAmbassadorRepository repository) {
        return new AmbassadorData(repository);
    }

    /**
     * Has the same dependency shape as provideTaskViewData: a domain repository, plus the
     * discussion repository and GlobalEntity, passed in declaration order.
     */
    @PerActivity
    @Provides
    WorksheetViewData provideWorksheetViewData(IWorksheetRepository worksheetRepository, IDiscussionRepository iDiscussionRepository, GlobalEntity globalEntity) {
        return new WorksheetViewData(worksheetRepository, iDiscussionRepository, globalEntity);
    }

    @PerActivity
    @Provides
    DiscussionViewData provideDiscussionViewData(IDiscussionRepository discussionRepository) {
        return new DiscussionViewData(discussionRepository);
    }

    @PerActivity
    @Provides
    WorkflowViewData provideWorkflowViewData(IWorkflowRepository workflowRepository) {
        return new WorkflowViewData(workflowRepository);
    }

    /**
     * APK view data pairs the APK repository with IAppDataSource. This is a different source type
     * from the IApplicationDataSource that provideApplicationViewData uses.
     */
    @PerActivity
    @Provides
    APKViewData providerAPKViewData(IAPKRepository apkRepository,IAppDataSource iAppDataSource){
        return new APKViewData(apkRepository,iAppDataSource);
    }

    /**
     * OrganzieViewData's constructor takes GlobalEntity before the repository, which is the
     * reverse of this method's parameter order.
     */
    @PerActivity
    @Provides
    OrganzieViewData providerOrganzieViewData(IOrganzieRepository organzieRepository,
                                              GlobalEntity globalEntity){
        return new OrganzieViewData(globalEntity,organzieRepository);
    }

}
