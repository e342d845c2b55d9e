/*
 * Supplies TaskViewData built by ViewDataModule.provideTaskViewData from a task repository, a
 * discussion repository and the GlobalEntity. Each get() reads the three providers in that order,
 * passes the instances to the module and returns the result, or throws a NullPointerException when
 * the module returns null. The constructor and the static create only store references, so no
 * dependency is created until get() is first called.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.viewdata.task.TaskViewData;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewDataModule_ProvideTaskViewDataFactory implements Factory<TaskViewData> {
  private final ViewDataModule module;

  private final Provider<ITaskRepository> taskRepositoryProvider;

  private final Provider<IDiscussionRepository> discussionRepositoryProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public ViewDataModule_ProvideTaskViewDataFactory(ViewDataModule module,
      Provider<ITaskRepository> taskRepositoryProvider,
      Provider<IDiscussionRepository> discussionRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.discussionRepositoryProvider = discussionRepositoryProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public TaskViewData get() {
    // Arguments go in the order task repository, discussion repository, global entity, the same as
    // in the constructor, and all three providers are read again on every call.
    TaskViewData provided = module.provideTaskViewData(taskRepositoryProvider.get(), discussionRepositoryProvider.get(), globalEntityProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskViewData> create(ViewDataModule module,
      Provider<ITaskRepository> taskRepositoryProvider,
      Provider<IDiscussionRepository> discussionRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new ViewDataModule_ProvideTaskViewDataFactory(module, taskRepositoryProvider, discussionRepositoryProvider, globalEntityProvider);
  }
}
