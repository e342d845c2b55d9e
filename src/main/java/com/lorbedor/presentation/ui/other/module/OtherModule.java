/*
 * Dagger module that supplies the presenters for several screens: company list, API settings, web
 * view, rich text and camera recording. Each provider method receives its view-data or repository
 * arguments from the object graph and passes them straight into a new presenter. The matching
 * factory classes call these methods and reject a null result. Every method carries @PerActivity,
 * so a component with that scope can reuse one presenter per component instance instead of
 * building a new one on each request.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.camera2.presenter.Camera2RecordPresenter;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2RecordPresenter;
import com.lorbedor.presentation.ui.other.presenter.CompanyListPresenter;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;
import com.lorbedor.presentation.ui.other.presenter.impl.ApiSettingPresenter;
import com.lorbedor.presentation.ui.other.presenter.impl.RichTextPresenter;
import com.lorbedor.presentation.ui.other.presenter.impl.WebViewPresenter;

import dagger.Provides;

@dagger.Module
public class OtherModule {

    @Provides
    @PerActivity
    ICompanyListPresenter provideCompanyListPresenter(CompanyViewData companyViewData) {
        return new CompanyListPresenter<>(companyViewData);
    }

    /**
     * Takes no arguments, so its factory holds only the module and asks no providers.
     */
    @Provides
    @PerActivity
    IApiSettingPresenter provideApiSettingPresenter() {
        return new ApiSettingPresenter<>();
    }

    /**
     * The five view-data arguments go to WebViewPresenter in the same order this method declares
     * them.
     */
    @Provides
    @PerActivity
    IWebViewPresenter provideWebViewPresenter(KnowledgeViewData knowledgeViewData, TaskViewData taskViewData, WorksheetViewData worksheetViewData, APKViewData apkViewData, CompanyViewData companyViewData) {
        return new WebViewPresenter<>(knowledgeViewData, taskViewData, worksheetViewData, apkViewData, companyViewData);
    }

    @Provides
    @PerActivity
    IRichTextPresenter provideIRichTextPresenter(DispatchViewData dispatchViewData, IQiNiuRepository qiNiuRepository) {
        return new RichTextPresenter<>(dispatchViewData, qiNiuRepository);
    }

    /**
     * Also draws on CompanyViewData, as the company-list and web-view presenters do.
     */
    @Provides
    @PerActivity
    ICamera2RecordPresenter provideICamera2RecordPresenter(InvitationViewData invitationViewData, WorksheetViewData worksheetViewData, CompanyViewData companyViewData, KnowledgeViewData knowledgeViewData) {
        return new Camera2RecordPresenter<>(invitationViewData, worksheetViewData, companyViewData, knowledgeViewData);
    }
}
