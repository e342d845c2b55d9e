/*
 * Injects a TaskCommentEditActivity: the BaseActivityV2 injector fills inherited members first,
 * then mPresenter receives a presenter from its provider. create builds an injector bound to these
 * two sources.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskCommentEditActivity_MembersInjector implements MembersInjector<TaskCommentEditActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ITaskCommentEditPresenter> mPresenterProvider;

    public TaskCommentEditActivity_MembersInjector(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<ITaskCommentEditPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(TaskCommentEditActivity instance) {
        // Null is rejected before either step runs, so no partial injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Assigned straight to the package-private field, which is why this injector sits in the
        // activity's package.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<TaskCommentEditActivity> create(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<ITaskCommentEditPresenter> mPresenterProvider) {
        return new TaskCommentEditActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
