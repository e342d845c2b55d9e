/*
 * Builds GroupViewData instances for dependency injection. Each get call pulls a repository, a
 * group data source and a chat data source from their providers, constructs a new object and then
 * runs member injection on it. Nothing is kept between calls, so each call returns a distinct
 * instance.
 */
package com.lorbedor.domain.viewdata.group;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.repository.group.IGroupRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupViewData_Factory implements Factory<GroupViewData> {
  private final MembersInjector<GroupViewData> membersInjector;

  private final Provider<IGroupRepository> groupRepositoryProvider;

  private final Provider<IGroupDataSource> groupDataSourceProvider;

  private final Provider<IChatDataSource> chatDataSourceProvider;

  public GroupViewData_Factory(MembersInjector<GroupViewData> membersInjector, Provider<IGroupRepository> groupRepositoryProvider, Provider<IGroupDataSource> groupDataSourceProvider, Provider<IChatDataSource> chatDataSourceProvider) {  
    this.membersInjector = membersInjector;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.groupDataSourceProvider = groupDataSourceProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public GroupViewData get() {  
    GroupViewData instance = new GroupViewData(groupRepositoryProvider.get(), groupDataSourceProvider.get(), chatDataSourceProvider.get());
    // Member injection runs after the constructor, so injected fields are not yet set while the
    // constructor body executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only stores the four arguments; no provider is queried until get is called.
   */
  public static Factory<GroupViewData> create(MembersInjector<GroupViewData> membersInjector, Provider<IGroupRepository> groupRepositoryProvider, Provider<IGroupDataSource> groupDataSourceProvider, Provider<IChatDataSource> chatDataSourceProvider) {  
    return new GroupViewData_Factory(membersInjector, groupRepositoryProvider, groupDataSourceProvider, chatDataSourceProvider);
  }
}
