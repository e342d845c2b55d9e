/*
 * Supplies the search screen's presenter to the dependency graph: the six view-data and
 * contact-patch dependencies are passed in, and the method builds a SearchPresenter from them,
 * exposed only as ISearchPresenter.
 */
package com.lorbedor.presentation.ui.search.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;
import com.lorbedor.presentation.ui.search.presenter.SearchPresenter;

import dagger.Provides;

@dagger.Module
public class SearchModule {

    @PerActivity
    @Provides
    ISearchPresenter provideGlobalSearchPresenter(SearchViewData searchViewData,
                                                  CompanyViewData companyViewData,
                                                  ContactViewData contactViewData,
                                                  ContactPatch iContactPatch,
                                                  APKViewData apkViewData,
                                                  TaskViewData taskViewData) {
        // The diamond leaves SearchPresenter's type argument to inference, and callers only ever
        // see the ISearchPresenter interface.
        return new SearchPresenter<>(searchViewData, companyViewData, contactViewData, iContactPatch, apkViewData, taskViewData);
    }
}
