/*
 * A Dagger factory that builds GroupMemberViewData by taking an IGroupRepository from its provider
 * and calling the @Inject constructor. It then runs the members injector on the new instance. Both
 * collaborators are supplied to the static create method.
 */
package com.lorbedor.domain.viewdata.group;

import com.lorbedor.data.repository.group.IGroupRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupMemberViewData_Factory implements Factory<GroupMemberViewData> {
    private final MembersInjector<GroupMemberViewData> membersInjector;
    private final Provider<IGroupRepository> groupRepositoryProvider;

    public GroupMemberViewData_Factory(
            MembersInjector<GroupMemberViewData> membersInjector,
            Provider<IGroupRepository> groupRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.groupRepositoryProvider = groupRepositoryProvider;
    }

    @Override
    public GroupMemberViewData get() {
        // Member injection runs only after construction, so injected members are never set before
        // the constructor has assigned the repository.
        GroupMemberViewData instance = new GroupMemberViewData(groupRepositoryProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<GroupMemberViewData> create(
            MembersInjector<GroupMemberViewData> membersInjector,
            Provider<IGroupRepository> groupRepositoryProvider) {
        return new GroupMemberViewData_Factory(membersInjector, groupRepositoryProvider);
    }
}
