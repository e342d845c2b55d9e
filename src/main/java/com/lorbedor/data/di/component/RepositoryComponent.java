/*
 * Dagger component, scoped @Singleton, that hands out one accessor per repository interface. The
 * accessors have no bodies; Dagger fills each in from the bindings of the five listed modules.
 * Through DataSourceComponent it also carries that interface's accessors. Callers build the
 * component once and call the matching method, e.g. taskRepository(). A binding marked @Singleton
 * in a listed module gives one shared instance per component object, while an unscoped binding
 * gives a new instance on each call.
 */
package com.lorbedor.data.di.component;

import com.lorbedor.data.di.module.ApiConfigModule;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.FakeUtilModule;
import com.lorbedor.data.di.module.RepositoryModule;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.role.IRoleRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {RepositoryModule.class, ApiServiceModule.class, ApiConfigModule.class, DataSourceModule.class, FakeUtilModule.class})
public interface RepositoryComponent extends DataSourceComponent {

    /**
     * Repositories
     */
    IAPKRepository apkRepository();

    IChatRepository chatRepository();

    IPassportRepository passportRepository();

    // The accessor keeps this spelling, so callers must use useRepository(); renaming it changes
    // the component's public method set.
    IUserRepository useRepository();

    ICompanyRepository companyRepository();

    IOauthRepository oauthRepository();

    IDiscussionRepository discussionRepository();

    IScheduleRepository scheduleRepository();

    IInvitationRepository invitationRepository();

    ITaskRepository taskRepository();

    IKnowledgeRepository knowledgeRepository();

    IMessageRepository messageRepository();

    ISearchRepository searchRepository();

    IApplicationRepository applicationRepository();

    IWorkflowRepository workflowRepository();

    IContactRepository contactRepository();

    IGroupRepository groupRepository();

    IUpgradeRepository upgradeRepository();

    IQiNiuRepository qiNiuRepository();

    IPostRepository postRepository();

    // IOrganzieRepository lives in the worksheet package beside IWorksheetRepository and is
    // reached through organizedRepository().
    IOrganzieRepository organizedRepository();

    IWorksheetRepository worksheetRepository();

    IRegisterRepository registerRepository();

    IAmbassadorRepository ambassadorRepository();

    IDownloadRepository downloadRepository();

    IRoleRepository roleRepository();
}
