/*
 * Exposes a TaskRepositoryImpl as ITaskRepository. It asks the stored provider for the concrete
 * object and passes it through RepositoryModule.provideTaskRepository, which returns the interface
 * type.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.task.impl.TaskRepositoryImpl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTaskRepositoryFactory implements Factory<ITaskRepository> {
  private final RepositoryModule module;

  private final Provider<TaskRepositoryImpl> taskRepositoryProvider;

  public RepositoryModule_ProvideTaskRepositoryFactory(RepositoryModule module,
      Provider<TaskRepositoryImpl> taskRepositoryProvider) {
    this.module = module;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public ITaskRepository get() {
    // The concrete implementation is resolved on every call and converted by the module method. No
    // result is kept between calls.
    ITaskRepository provided = module.provideTaskRepository(taskRepositoryProvider.get());
    // A null return throws NullPointerException with this message, so injection never receives
    // null.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITaskRepository> create(RepositoryModule module,
      Provider<TaskRepositoryImpl> taskRepositoryProvider) {
    // Forwards directly to the constructor.
    return new RepositoryModule_ProvideTaskRepositoryFactory(module, taskRepositoryProvider);
  }
}
