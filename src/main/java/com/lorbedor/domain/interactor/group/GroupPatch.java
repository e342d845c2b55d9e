package com.lorbedor.domain.interactor.group;

import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.repository.group.IGroupRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Brings the locally stored joined groups up to date with the server.
 */
public class GroupPatch {

    private final IGroupRepository mGroupRepository;
    private final IGroupDataSource mGroupDataSource;

    @Inject
    public GroupPatch(IGroupRepository groupRepository, IGroupDataSource groupDataSource) {
        mGroupRepository = groupRepository;
        mGroupDataSource = groupDataSource;
    }

    /**
     * Emits whether the groups fetched from the server were written locally.
     */
    public Observable<Boolean> executeUpdate() {
        return mGroupRepository.getMyJoinedGroups().map(new Func1<List<Group>, Boolean>() {
            @Override
            public Boolean call(List<Group> groups) {
                return mGroupDataSource.updateGroups(groups);
            }
        });
    }
}
