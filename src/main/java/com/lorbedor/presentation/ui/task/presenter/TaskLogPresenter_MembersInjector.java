/*
 * Fills TaskLogPresenter's injectable state for Dagger. injectMembers rejects a null instance,
 * lets the supertype injector fill BaseLoadMorePresenter's members first, then assigns
 * mTaskViewData from its provider. create builds an injector from the supertype injector and the
 * provider.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskLogVM;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskLogPresenter_MembersInjector<T extends ITaskLogView>
        implements MembersInjector<TaskLogPresenter<T>> {
    private final MembersInjector<BaseLoadMorePresenter<T, TaskLogVM>> supertypeInjector;
    private final Provider<TaskViewData> mTaskViewDataProvider;

    public TaskLogPresenter_MembersInjector(
            MembersInjector<BaseLoadMorePresenter<T, TaskLogVM>> supertypeInjector,
            Provider<TaskViewData> mTaskViewDataProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mTaskViewDataProvider = mTaskViewDataProvider;
    }

    @Override
    public void injectMembers(TaskLogPresenter<T> instance) {
        // Fails fast with an explicit message instead of letting the field write throw later.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The supertype is injected first and then this class's field, so an mTaskViewData passed
        // through the constructor is overwritten here.
        supertypeInjector.injectMembers(instance);
        // A direct field write works because mTaskViewData is package-private and this class is in
        // the same package.
        instance.mTaskViewData = mTaskViewDataProvider.get();
    }

    public static <T extends ITaskLogView> MembersInjector<TaskLogPresenter<T>> create(
            MembersInjector<BaseLoadMorePresenter<T, TaskLogVM>> supertypeInjector,
            Provider<TaskViewData> mTaskViewDataProvider) {
        return new TaskLogPresenter_MembersInjector<T>(supertypeInjector, mTaskViewDataProvider);
    }
}
