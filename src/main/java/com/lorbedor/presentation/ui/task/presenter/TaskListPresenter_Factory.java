/*
 * Builds TaskListPresenter instances for Dagger. get() takes a TaskViewData from the provider for
 * the constructor, then runs the members injector on the new instance before returning it. Each
 * get() call creates a fresh presenter, and create wraps both dependencies in a new factory.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.login.view.ITaskListView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskListPresenter_Factory<T extends ITaskListView>
        implements Factory<TaskListPresenter<T>> {
    private final MembersInjector<TaskListPresenter<T>> membersInjector;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskListPresenter_Factory(
            MembersInjector<TaskListPresenter<T>> membersInjector,
            Provider<TaskViewData> taskViewDataProvider) {
        this.membersInjector = membersInjector;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public TaskListPresenter<T> get() {
        TaskListPresenter<T> instance =
                new TaskListPresenter<T>(taskViewDataProvider.get());
        // Runs after construction, so field injection happens only once the constructor has stored
        // TaskViewData.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static <T extends ITaskListView> Factory<TaskListPresenter<T>> create(
            MembersInjector<TaskListPresenter<T>> membersInjector,
            Provider<TaskViewData> taskViewDataProvider) {
        return new TaskListPresenter_Factory<T>(membersInjector, taskViewDataProvider);
    }
}
