/*
 * Produces DiscussionViewData by resolving an IDiscussionRepository from its provider inside get()
 * and handing it to ViewDataModule.provideDiscussionViewData.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideDiscussionViewDataFactory
    implements Factory<DiscussionViewData> {
  private final ViewDataModule module;

  /**
   * The same IDiscussionRepository binding also feeds the task and worksheet providers in
   * ViewDataModule, so any change to that binding affects all three.
   */
  private final Provider<IDiscussionRepository> discussionRepositoryProvider;

  public ViewDataModule_ProvideDiscussionViewDataFactory(
      ViewDataModule module, Provider<IDiscussionRepository> discussionRepositoryProvider) {
    this.module = module;
    this.discussionRepositoryProvider = discussionRepositoryProvider;
  }

  @Override
  public DiscussionViewData get() {
    DiscussionViewData provided =
        module.provideDiscussionViewData(discussionRepositoryProvider.get());
    // Rejects a null result with a NullPointerException, so get() never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut that forwards both arguments to the constructor unchanged.
   */
  public static Factory<DiscussionViewData> create(
      ViewDataModule module, Provider<IDiscussionRepository> discussionRepositoryProvider) {
    return new ViewDataModule_ProvideDiscussionViewDataFactory(module, discussionRepositoryProvider);
  }
}
