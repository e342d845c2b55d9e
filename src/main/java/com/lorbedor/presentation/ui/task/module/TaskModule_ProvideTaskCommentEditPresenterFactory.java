/*
 * Returns the comment-edit presenter from TaskModule.provideTaskCommentEditPresenter, which takes
 * no arguments, so this factory holds only the module.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.presentation.ui.task.presenter.ITaskCommentEditPresenter;

import dagger.internal.Factory;

import java.util.Objects;

public final class TaskModule_ProvideTaskCommentEditPresenterFactory implements Factory<ITaskCommentEditPresenter> {
  private final TaskModule module;

  public TaskModule_ProvideTaskCommentEditPresenterFactory(TaskModule module) {
    this.module = module;
  }

  @Override
  public ITaskCommentEditPresenter get() {
    // Calls the module on every get(); a null result throws NullPointerException with this
    // message.
    return Objects.requireNonNull(module.provideTaskCommentEditPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITaskCommentEditPresenter> create(TaskModule module) {
    return new TaskModule_ProvideTaskCommentEditPresenterFactory(module);
  }
}
