/*
 * Supplies an IProjectOpennessPresenter by passing a GroupViewData, its only input, from its
 * provider to TaskModule.provideProjectOpennessPresenter. Each get() asks the provider and the
 * module again and refuses a null presenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectOpennessPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectOpennessPresenterFactory implements Factory<IProjectOpennessPresenter> {
    private final TaskModule module;

    /**
     * The only input, read fresh on each get(); no TaskViewData is involved for this presenter.
     */
    private final Provider<GroupViewData> groupViewDataProvider;

    public TaskModule_ProvideProjectOpennessPresenterFactory(TaskModule module, Provider<GroupViewData> groupViewDataProvider) {
        this.module = module;
        this.groupViewDataProvider = groupViewDataProvider;
    }

    @Override
    public IProjectOpennessPresenter get() {
        // The group data is fetched before the module runs, so an exception from the provider
        // skips the module call.
        IProjectOpennessPresenter provided = module.provideProjectOpennessPresenter(groupViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectOpennessPresenter> create(TaskModule module, Provider<GroupViewData> groupViewDataProvider) {
        return new TaskModule_ProvideProjectOpennessPresenterFactory(module, groupViewDataProvider);
    }
}
