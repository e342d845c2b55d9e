/*
 * Declares the Dagger bindings that build the home screens' presenters from view-data objects, a
 * passport repository and a contact patch, each method passing its parameters straight into one
 * presenter constructor. All eight bindings carry @PerActivity, so within a component of that
 * scope Dagger reuses one instance per bound interface rather than calling the method each time.
 * The HomeModule_Provide…Factory classes call these methods by name with arguments in parameter
 * order, so a renamed method or reordered parameter list has to be matched in the matching
 * factory.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppGroupListPresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppsV2Presenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeGroupDetailPresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomeAppGroupListPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomeAppsV2Presenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomeGroupDetailPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomePresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomeV2Presenter;
import com.lorbedor.presentation.ui.home.presenter.impl.MyFragmentPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.MyHomeAppsPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.NewMessageTabPresenter;

import dagger.Provides;

/**
 * Dagger module providing the presenters of the home screens.
 */

@dagger.Module
public class HomeModule {

    /**
     * Needs chat, current-user, company and invitation view data; provideNewMessageTabPresenter
     * takes the same four in the same order.
     */
    @PerActivity
    @Provides
    IHomePresenter provideHomePresenter(ChatViewData chatViewData,
                                        CurUserViewData curUserViewData,
                                        CompanyViewData companyViewData,
                                        InvitationViewData invitationViewData) {
        return new HomePresenter<>(chatViewData, curUserViewData, companyViewData, invitationViewData);
    }

    /**
     * The widest binding, with eight inputs including the passport repository, workflow view data
     * and contact patch; its name says Home2 while the bound type is IHomeV2Presenter, and
     * HomeModule_ProvideHome2PresenterFactory calls it under that name.
     */
    @PerActivity
    @Provides
    IHomeV2Presenter provideHome2Presenter(ChatViewData chatViewData,
                                           CurUserViewData curUserViewData,
                                           CompanyViewData companyViewData,
                                           InvitationViewData invitationViewData,
                                           IPassportRepository iPassportRepository,
                                           WorkflowViewData workflowViewData,
                                           ContactPatch contactPatch,
                                           ContactViewData contactViewData) {
        return new HomeV2Presenter<>(chatViewData, curUserViewData, companyViewData, invitationViewData, iPassportRepository, workflowViewData, contactPatch, contactViewData);
    }

    /**
     * This and the next two bindings take the same APKViewData and CompanyViewData pair; each
     * binds a different interface, so each keeps its own scoped instance.
     */
    @PerActivity
    @Provides
    IHomeAppsV2Presenter provideIHomeAppsV2Presenter(APKViewData apkViewData,
                                                     CompanyViewData companyViewData) {
        return new HomeAppsV2Presenter<>(apkViewData, companyViewData);
    }

    @PerActivity
    @Provides
    IHomeAppGroupListPresenter provideIHomeAppGroupListPresenter(APKViewData apkViewData,
                                                                 CompanyViewData companyViewData) {
        return new HomeAppGroupListPresenter<>(apkViewData, companyViewData);
    }

    /**
     * Same two inputs as the app list bindings, here for the group detail presenter.
     */
    @PerActivity
    @Provides
    IHomeGroupDetailPresenter provideIHomeGroupDetailPresenter(APKViewData apkViewData,
                                                               CompanyViewData companyViewData) {
        return new HomeGroupDetailPresenter<>(apkViewData, companyViewData);
    }


    /**
     * This binding is the one for INewMessageTabPresenter, the type
     * NewMessageTabFragment_MembersInjector uses to fill mPresenter.
     */
    @PerActivity
    @Provides
    INewMessageTabPresenter provideNewMessageTabPresenter(ChatViewData chatViewData,
                                                          CurUserViewData curUserViewData,
                                                          CompanyViewData companyViewData,
                                                          InvitationViewData invitationViewData) {
        return new NewMessageTabPresenter<>(chatViewData, curUserViewData, companyViewData, invitationViewData);
    }

    /**
     * Only the current user's view data is needed here.
     */
    @PerActivity
    @Provides
    IMyFragmentPresenter provideMyFragmentPresenter(CurUserViewData curUserViewData) {
        return new MyFragmentPresenter<>(curUserViewData);
    }

    /**
     * Shares the APKViewData and CompanyViewData pair with the other app presenters.
     */
    @PerActivity
    @Provides
    IMyHomeAppsPresenter provideMyHomeAppsPresenter(APKViewData apkViewData,
                                                    CompanyViewData companyViewData) {
        return new MyHomeAppsPresenter<>(apkViewData, companyViewData);
    }
}
