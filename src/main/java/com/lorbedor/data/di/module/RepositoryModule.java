/*
 * Dagger module that binds each repository interface of the data layer to its implementation, each
 * as a singleton, so a component builds each repository at most once and shares it. Most
 * implementations are built directly from ApiServiceProxy and GlobalEntity. A few also take app
 * parameters, URLs, the global manager or an OkHttpClient, and three receive ready-built
 * implementation objects and return them unchanged. Each method is paired with a Factory class
 * named after it, such as RepositoryModule_ProvideCompanyRepositoryFactory, which reads the
 * parameters from their providers and calls the method.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.apk.impl.APKRepositoryImpl;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.app.impl.ApplicationRepositoryImpl;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.data.repository.attanceconfig.impl.AttanceRepositoryImpl;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.chat.impl.ChatRepositoryImpl;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.company.impl.CompanyRepositoryImpl;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.contact.impl.ContactRepositoryImpl;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.discussion.impl.DiscussionRepositoryImpl;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.impl.DownloadRepositoryImpl;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.group.impl.GroupRepositoryImpl;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.invitation.impl.IInvitationRepositoryImpl;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.knowledge.impl.KnowledgeRepositoryImpl;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.message.impl.MessageRepositoryImpl;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.oauth.impl.OauthRepositoryImpl;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.passport.impl.PassportRepositoryImpl;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.post.impl.PostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.qiniu.impl.QiNiuRepositoryImpl;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.register.impl.RegisterRepositoryImpl;
import com.lorbedor.data.repository.role.IRoleRepository;
import com.lorbedor.data.repository.role.impl.RoleRepositoryImpl;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.schedule.impl.ScheduleRepositoryImpl;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.search.impl.SearchRepositoryImpl;
import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.data.repository.share.impl.IAmbassadorRepositoryImpl;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.task.impl.TaskRepositoryImpl;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.upgrade.impl.UpgradeRepositoryImpl;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.user.impl.UserRepositoryImpl;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.workflow.impl.WorkflowRepositoryImpl;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.repository.worksheet.impl.OrganzieRepositoryImpl;
import com.lorbedor.data.repository.worksheet.impl.WorksheetRepositoryImpl;
import com.lorbedor.data.util.IMDGlobalManager;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@dagger.Module
public class RepositoryModule {
    /**
     * The user repository also needs IAppParam, so the component must bind IAppParam or Dagger
     * reports a missing binding at compile time.
     */
    @Provides
    @Singleton
    IUserRepository provideUserRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity, IAppParam appParam) {
        return new UserRepositoryImpl(apiServiceProxy, globalEntity, appParam);
    }

    @Provides
    @Singleton
    IRegisterRepository provideRegisterRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        // Registration gets only the proxy and GlobalEntity, without the IAppParam the user
        // repository receives.
        return new RegisterRepositoryImpl(apiServiceProxy, globalEntity);
    }

    /**
     * OAuth needs both IAppParam and IAppUrl; removing either binding from the graph breaks this
     * method at compile time, not at run time.
     */
    @Provides
    @Singleton
    IOauthRepository provideOauthRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity, IAppParam appParam, IAppUrl appUrl) {
        return new OauthRepositoryImpl(apiServiceProxy, globalEntity, appParam, appUrl);
    }

    /**
     * The company repository is the only one here given IMDGlobalManager. In a component that
     * installs FakeUtilModule, it receives the stub that ignores login and logout calls and
     * reports not logged in.
     */
    @Provides
    @Singleton
    ICompanyRepository provideCompanyRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity, IMDGlobalManager mdGlobalManager) {
        return new CompanyRepositoryImpl(apiServiceProxy, globalEntity, mdGlobalManager);
    }

    /**
     * From here most methods take just ApiServiceProxy and GlobalEntity. Whether all these
     * repositories share one proxy and one GlobalEntity depends on how those two types are scoped
     * where they are bound.
     */
    @Provides
    @Singleton
    IContactRepository provideContactRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new ContactRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IQiNiuRepository provideQiNiuRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new QiNiuRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IGroupRepository provideGroupRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new GroupRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IInvitationRepository provideInvitationRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new IInvitationRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IScheduleRepository provideScheduleRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new ScheduleRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IChatRepository provideChatRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new ChatRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IMessageRepository provideMessageRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new MessageRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Provides
    @Singleton
    ISearchRepository provideSearchRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new SearchRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IPassportRepository providePassportRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new PassportRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IApplicationRepository provideApplicationRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new ApplicationRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IPostRepository providePostRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        // Only IPostRepository is bound here, so a field typed as PostRepository would not receive
        // this singleton and would need a binding of its own.
        return new PostRepository(apiServiceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IKnowledgeRepository provideKnowledgeRepository(ApiServiceProxy apiServiceProxy, OkHttpClient serviceOkHttpClient, GlobalEntity globalEntity) {
        return new KnowledgeRepositoryImpl(apiServiceProxy, serviceOkHttpClient, globalEntity);
    }

    @Provides
    @Singleton
    IRoleRepository provideRoleRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new RoleRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IAttanceServiceRepository provideIAttanceServiceRepository(ApiServiceProxy mApiServiceProxy) {
        return new AttanceRepositoryImpl(mApiServiceProxy);
    }

    @Provides
    @Singleton
    IAmbassadorRepository provideIAmbassadorRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new IAmbassadorRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IWorksheetRepository provideWorksheetRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new WorksheetRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IDiscussionRepository provideDiscussionRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new DiscussionRepositoryImpl(apiServiceProxy, globalEntity);
    }

    /**
     * The method prefix is provider rather than provide. This changes only the name of the paired
     * factory class; the binding is keyed by the return type.
     */
    @Provides
    @Singleton
    IWorkflowRepository providerWorkflowRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new WorkflowRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IAPKRepository providerAPKRepository(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        return new APKRepositoryImpl(apiServiceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IOrganzieRepository providerIOrganzieRepository(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        return new OrganzieRepositoryImpl(serviceProxy, globalEntity);
    }

    @Provides
    @Singleton
    IDownloadRepository provideDownloadRepository(DownloadRepositoryImpl downloadRepository) {
        return downloadRepository;
    }

    @Provides
    @Singleton
    ITaskRepository provideTaskRepository(TaskRepositoryImpl taskRepository) {
        return taskRepository;
    }

    @Provides
    @Singleton
    IUpgradeRepository provideUpgradeRepository(UpgradeRepositoryImpl upgradeRepository) {
        return upgradeRepository;
    }
}
