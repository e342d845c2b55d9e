/*
 * Supplies an ISelectWorkingMemberPresenter from a TaskViewData and a ContactViewData, read from
 * their providers in that order and passed to TaskModule.provideSelectWorkingMemberPresenter. The
 * module and both providers are set once. Every get() reads both values and calls the module
 * again, keeping no presenter between calls, and a null presenter is turned into a
 * NullPointerException.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ISelectWorkingMemberPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideSelectWorkingMemberPresenterFactory implements Factory<ISelectWorkingMemberPresenter> {
    private final TaskModule module;

    private final Provider<TaskViewData> taskViewDataProvider;

    private final Provider<ContactViewData> contactViewDataProvider;

    public TaskModule_ProvideSelectWorkingMemberPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<ContactViewData> contactViewDataProvider) {
        this.module = module;
        this.taskViewDataProvider = taskViewDataProvider;
        this.contactViewDataProvider = contactViewDataProvider;
    }

    @Override
    public ISelectWorkingMemberPresenter get() {
        // Left-to-right evaluation means task data is read before contact data, so an exception
        // from the first skips the second and the module call.
        ISelectWorkingMemberPresenter provided = module.provideSelectWorkingMemberPresenter(taskViewDataProvider.get(), contactViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISelectWorkingMemberPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<ContactViewData> contactViewDataProvider) {
        return new TaskModule_ProvideSelectWorkingMemberPresenterFactory(module, taskViewDataProvider, contactViewDataProvider);
    }
}
