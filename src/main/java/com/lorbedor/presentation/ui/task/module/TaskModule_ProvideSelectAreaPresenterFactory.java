/*
 * Supplies an ISelectAreaPresenter by passing the TaskViewData from its provider to
 * TaskModule.provideSelectAreaPresenter on each get(), keeping no presenter and refusing a null
 * one.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ISelectAreaPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideSelectAreaPresenterFactory implements Factory<ISelectAreaPresenter> {
    private final TaskModule module;

    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideSelectAreaPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public ISelectAreaPresenter get() {
        // The module method runs on every call, so any setup it performs happens once per request.
        ISelectAreaPresenter provided = module.provideSelectAreaPresenter(taskViewDataProvider.get());
        // Stops a null presenter from reaching the code that receives it.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Equivalent to the constructor.
     */
    public static Factory<ISelectAreaPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideSelectAreaPresenterFactory(module, taskViewDataProvider);
    }
}
