/*
 * Dagger factory for ICardLoader that holds one provider for each parameter of
 * UtilModule.provideCardLoader and resolves them all when get() runs. Holding providers instead of
 * values defers building the preference manager, repositories and resource util until a card
 * loader is requested. Each get() yields a new CardLoader, and a null result becomes
 * NullPointerException.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.cardloader.ICardLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvideCardLoaderFactory implements Factory<ICardLoader> {
  private final UtilModule module;

  /**
   * These six providers follow the order of the provideCardLoader parameters. The constructor,
   * create() and get() use the same sequence, so a change to the module signature must be matched
   * in all of them.
   */
  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<ITaskRepository> taskRepositoryProvider;

  private final Provider<IPostRepository> postRepositoryProvider;

  private final Provider<IScheduleRepository> scheduleRepositoryProvider;

  private final Provider<IWorksheetRepository> worksheetRepositoryProvider;

  private final Provider<IResUtil> resUtilProvider;

  public UtilModule_ProvideCardLoaderFactory(UtilModule module,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<ITaskRepository> taskRepositoryProvider,
      Provider<IPostRepository> postRepositoryProvider,
      Provider<IScheduleRepository> scheduleRepositoryProvider,
      Provider<IWorksheetRepository> worksheetRepositoryProvider,
      Provider<IResUtil> resUtilProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.worksheetRepositoryProvider = worksheetRepositoryProvider;
    this.resUtilProvider = resUtilProvider;
  }

  @Override
  public ICardLoader get() {
    // Java evaluates the provider calls left to right, so the preference manager is fetched before
    // the repositories. If any provider throws, provideCardLoader is never reached.
    ICardLoader provided = module.provideCardLoader(preferenceManagerProvider.get(), taskRepositoryProvider.get(), postRepositoryProvider.get(), scheduleRepositoryProvider.get(), worksheetRepositoryProvider.get(), resUtilProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point equivalent to the constructor, taking the module and the six providers in
   * the same order.
   */
  public static Factory<ICardLoader> create(UtilModule module,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<ITaskRepository> taskRepositoryProvider,
      Provider<IPostRepository> postRepositoryProvider,
      Provider<IScheduleRepository> scheduleRepositoryProvider,
      Provider<IWorksheetRepository> worksheetRepositoryProvider,
      Provider<IResUtil> resUtilProvider) {
    return new UtilModule_ProvideCardLoaderFactory(module, preferenceManagerProvider, taskRepositoryProvider, postRepositoryProvider, scheduleRepositoryProvider, worksheetRepositoryProvider, resUtilProvider);
  }
}
