/*
 * Reads joined groups as Observables and updates or deletes them with boolean results; delete
 * takes either a Group or an accountId string.
 */
package com.lorbedor.data.cache.source.group;

import com.lorbedor.data.model.local.Group;

import java.util.List;

import rx.Observable;

public interface IGroupDataSource {

    Observable<List<Group>> getMyJoinedGroups();

    Observable<List<Group>> searchJoinGroup(String keyword);

    boolean updateGroups(List<Group> groups);

    boolean delete(Group group);

    boolean delete(String accountId);

}
