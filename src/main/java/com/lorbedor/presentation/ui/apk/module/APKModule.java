/*
 * Dagger module that tells the graph how to build each presenter interface of the apk and app
 * screens, plus two home category list presenters. Every provider takes APKViewData first, along
 * with any further view data or repository it needs, which Dagger resolves from the graph, and
 * then constructs the matching implementation. Each method carries @PerActivity, so a component of
 * that scope reuses one instance per binding instead of building a new one per injection. Dagger
 * builds each binding through a Factory class per method, such as the classes that follow, which
 * call the method and reject a null result.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.apk.presenter.IApkPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;
import com.lorbedor.presentation.ui.apk.presenter.impl.ApkPresenter;
import com.lorbedor.presentation.ui.apk.presenter.impl.AppEntityFilesPresenter;
import com.lorbedor.presentation.ui.apk.presenter.impl.AppEntityProjectsPresenter;
import com.lorbedor.presentation.ui.apk.presenter.impl.AppEntityWorkSheetListPresenter;
import com.lorbedor.presentation.ui.apk.presenter.impl.HrPresenter;
import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;
import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;
import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.ApkLibraryDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppApplyRoleManagerPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppBottomGuideStyleMoreSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppDetailPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppGuidePresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppLibraryListPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppRoleMemberHideSettingPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppRolesPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppWorkSheetSectionSortPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.AppWorksheetListPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.CustomAppGuideConfigPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.EditAppDescriptionPresenter;
import com.lorbedor.presentation.ui.app.presenter.impl.EditAppDetailPresenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomeAppCategoryListH5Presenter;
import com.lorbedor.presentation.ui.home.presenter.impl.HomeAppCategoryListPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListH5Presenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class APKModule {

    /**
     * Adding a constructor parameter to a presenter means adding a matching parameter here. Dagger
     * fails at build time if the component has no binding for that type.
     */
    @PerActivity
    @Provides
    public IHrPresenter providerHrPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new HrPresenter<>(apkViewData, companyViewData);
    }

    @Provides
    @PerActivity
    public IApkPresenter providerApkPresenter(APKViewData apkViewData) {
        // None of these methods is @Nullable, so returning null would make its Dagger factory
        // throw a NullPointerException on get.
        return new ApkPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IAppEntityFilesListPresenter providerAppEntityFilesListPresenter(APKViewData apkViewData, KnowledgeViewData knowledgeViewData) {
        // Among the providers here, only this file list presenter needs KnowledgeViewData.
        return new AppEntityFilesPresenter<>(apkViewData, knowledgeViewData);
    }


    @PerActivity
    @Provides
    public IAppEntityProjectsListPresenter providerAppEntityProjectsListPresenter(APKViewData apkViewData) {
        // Its Dagger factory calls this method on each get and leaves reuse to the scoped
        // component.
        return new AppEntityProjectsPresenter<>(apkViewData);
    }


    @PerActivity
    @Provides
    public IAppEntityWorkSheetListPresenter providerAppEntityWorkSheetListPresenter(APKViewData apkViewData) {
        // AppEntityWorkSheetListPresenter differs from AppWorksheetListPresenter further down; the
        // two bind different interfaces.
        return new AppEntityWorkSheetListPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IAppDetailPresenter providerIAppDetailPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new AppDetailPresenter<>(apkViewData, companyViewData);
    }

    @PerActivity
    @Provides
    public IEditAppDescriptionPresenter providerIEditAppDescriptionPresenter(APKViewData apkViewData, DispatchViewData dispatchViewData, IQiNiuRepository qiNiuRepository) {
        // Only this provider also takes DispatchViewData and an IQiNiuRepository. The repository
        // arrives as an interface, so whatever binds that type in the graph decides its
        // implementation.
        return new EditAppDescriptionPresenter<>(apkViewData, dispatchViewData, qiNiuRepository);
    }

    @PerActivity
    @Provides
    public IEditAppDetailPresenter providerIEditAppDetailPresenter(APKViewData apkViewData) {
        // Like several others here, this edit detail presenter needs nothing but APKViewData.
        return new EditAppDetailPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IAppWorkSheetSectionSortPresenter providerIAppWorkSheetSectionSortPresenter(APKViewData apkViewData) {
        return new AppWorkSheetSectionSortPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IAppRolesPresenter providerIAppRolesPresenter(APKViewData apkViewData) {
        return new AppRolesPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IAppRoleMembersListPresenter providerIAppRoleMembersListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        // Role member listing gets CompanyViewData alongside the app data. The same pair also
        // feeds the HR, app detail, library list, library detail, worksheet list and guide
        // presenters.
        return new AppRoleMembersListPresenter<>(apkViewData, companyViewData);
    }

    @PerActivity
    @Provides
    public IAppApplyRoleManagerPresenter providerIAppApplyRoleManagerPresenter(APKViewData apkViewData) {
        return new AppApplyRoleManagerPresenter<>(apkViewData);
    }

    /**
     * This presenter's interface lives in the home view package, yet it is bound here, so it is
     * available to components built with this module.
     */
    @PerActivity
    @Provides
    public IHomeAppCategoryListPresenter providerIHomeAppCategoryListPresenter(APKViewData apkViewData) {
        return new HomeAppCategoryListPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IAppLibraryListPresenter providerIAppLibraryListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new AppLibraryListPresenter<>(apkViewData, companyViewData);
    }

    @PerActivity
    @Provides
    public IAppRoleMemberHideSettingPresenter providerIAppRoleMemberHideSettingPresenter(APKViewData apkViewData) {
        return new AppRoleMemberHideSettingPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IApkLibraryDetailPresenter providerApkLibraryDetailPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        // APKModule_ProviderApkLibraryDetailPresenterFactory calls this provider and fetches the
        // app data before the company data.
        return new ApkLibraryDetailPresenter<>(apkViewData, companyViewData);
    }

    @PerActivity
    @Provides
    public IAppWorksheetListPresenter providerAppWorksheetListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        // This worksheet list presenter is distinct from the app-entity one above and also takes
        // company view data.
        return new AppWorksheetListPresenter<>(apkViewData, companyViewData);
    }

    @PerActivity
    @Provides
    public IAppGuidePresenter providerIAppGuidePresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        return new AppGuidePresenter<>(apkViewData, companyViewData);
    }

    @PerActivity
    @Provides
    public IAppBottomGuideStyleMoreSettingPresenter providerIAppBottomGuideStyleMoreSettingPresenter(APKViewData apkViewData) {
        return new AppBottomGuideStyleMoreSettingPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public ICustomAppGuideConfigPresenter providerICustomAppGuideConfigPresenter(APKViewData apkViewData) {
        return new CustomAppGuideConfigPresenter<>(apkViewData);
    }

    @PerActivity
    @Provides
    public IHomeAppCategoryListH5Presenter providerIHomeAppCategoryListH5Presenter(APKViewData apkViewData, CompanyViewData companyViewData, CurUserViewData curUserViewData) {
        // The H5 category list presenter is the only one that also needs CurUserViewData, so its
        // component must bind that type too.
        return new HomeAppCategoryListH5Presenter<>(apkViewData, companyViewData, curUserViewData);
    }
}
