/*
 * Builds PostViewData for injection in two steps. The constructor receives the repository from the
 * provider, then the members injector fills any injected fields or methods on the new instance
 * before it is returned.
 */
package com.lorbedor.domain.viewdata.post;

import com.lorbedor.data.repository.post.IPostRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: builds the view data from the provided post repository, then injects its
 * members.
 */
public final class PostViewData_Factory implements Factory<PostViewData> {
  private final MembersInjector<PostViewData> membersInjector;

  private final Provider<IPostRepository> postRepositoryProvider;

  public PostViewData_Factory(MembersInjector<PostViewData> membersInjector,
      Provider<IPostRepository> postRepositoryProvider) {
    this.membersInjector = membersInjector;
    this.postRepositoryProvider = postRepositoryProvider;
  }

  @Override
  public PostViewData get() {
    PostViewData instance = new PostViewData(postRepositoryProvider.get());
    // Members can only be injected into an object that already exists, so this step must follow
    // construction. The instance is handed out only after both steps have run.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only stores the injector and the provider. Neither is used until get() is called.
   */
  public static Factory<PostViewData> create(MembersInjector<PostViewData> membersInjector,
      Provider<IPostRepository> postRepositoryProvider) {
    return new PostViewData_Factory(membersInjector, postRepositoryProvider);
  }
}
