/*
 * Builds EditFiledPresenter for Dagger. Each get() takes a WorksheetViewData from its provider,
 * passes it to the presenter's @Inject constructor, and runs the members injector on the new
 * instance before returning it, so every call yields a separate presenter. The static create
 * method is the way to obtain the factory.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IEditTemplateFiledView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditFiledPresenter_Factory<T extends IEditTemplateFiledView> implements Factory<EditFiledPresenter<T>> {
    private final MembersInjector<EditFiledPresenter<T>> membersInjector;
    private final Provider<WorksheetViewData> worksheetViewDataProvider;

    public EditFiledPresenter_Factory(MembersInjector<EditFiledPresenter<T>> membersInjector,
                                     Provider<WorksheetViewData> worksheetViewDataProvider) {
        this.membersInjector = membersInjector;
        this.worksheetViewDataProvider = worksheetViewDataProvider;
    }

    @Override
    public EditFiledPresenter<T> get() {
        EditFiledPresenter<T> instance =
        new EditFiledPresenter<T>(
                worksheetViewDataProvider.get());
        // Field and method injection runs after construction, so it can set members the
        // constructor does not.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static <T extends IEditTemplateFiledView> Factory<EditFiledPresenter<T>> create(MembersInjector<EditFiledPresenter<T>> membersInjector, Provider<WorksheetViewData> worksheetViewDataProvider) {
        return new EditFiledPresenter_Factory<T>(membersInjector, worksheetViewDataProvider);
    }
}
