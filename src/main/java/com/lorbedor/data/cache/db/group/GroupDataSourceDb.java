/*
 * Serves group rows from the local database through the shared DbHelper, reading groups whose
 * status is 1 sorted by initial and then name. It also replaces the whole group table on update,
 * deletes by row or by id, and runs a loose keyword search limited to the current user's groups.
 * The search builds a raw SQL string from escaped literals, while the other reads use the helper's
 * typed conditions.
 */
package com.lorbedor.data.cache.db.group;

import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.Group_Table;

import java.util.List;

import rx.Observable;

public class GroupDataSourceDb implements IGroupDataSource {

    private GlobalEntity mGlobalEntity;

    DbHelper mHelper;

    public GroupDataSourceDb(DbHelper helper, GlobalEntity globalEntity){
        mHelper = helper;
        mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<List<Group>> getMyJoinedGroups() {
        return mHelper.orderBy(Group.class, Group_Table.initial, true, Group_Table.groupName, true, Group_Table.status.eq(1));
    }

    @Override
    public boolean updateGroups(final List<Group> list) {
        // Each group's updateInitial runs before saving so stored rows carry whatever it sets,
        // since both queries sort on the initial column.
        for (Group group : list) {
            group.updateInitial();
        }

        // Clearing the table first makes it hold exactly the given list, so groups missing from
        // the list disappear; only the save result is returned.
        mHelper.delete(Group.class);
        return mHelper.save(Group.class, list);
    }

    @Override
    public boolean delete(Group group) {
        return mHelper.delete(Group.class, group);
    }

    @Override
    public boolean delete(String groupId) {
        Group group = new Group();
        group.groupId = groupId;
        return mHelper.delete(Group.class, group);
    }

    @Override
    public Observable<List<Group>> searchJoinGroup(String keyword){
        if (TextUtils.isEmpty(keyword)){
            // A null or empty keyword emits a single null list, not an empty one, so subscribers
            // must check for null.
            return Observable.just(null);
        }
        char[] wordChar = keyword.toCharArray();
        StringBuilder sb = new StringBuilder();
        sb.append("%");
        // Putting a wildcard around every character makes "ab" become "%a%b%", which matches any
        // name containing a then b with anything between them.
        for (char c:wordChar){
            sb.append(c);
            sb.append("%");
        }

        // Quotes are wrapped and doubled here, but a % or _ typed by the user still acts as a LIKE
        // wildcard.
        keyword = DatabaseUtils.sqlEscapeString(sb.toString());

        String userId = mGlobalEntity.getCurUserId();
        // String.valueOf turns a null user id into the text "null" instead of throwing.
        String sql = "SELECT * FROM " + "`Group`" + " WHERE status=1 AND curUserId=" + DatabaseUtils.sqlEscapeString(String.valueOf(userId)) + " AND(groupName LIKE " + keyword + " OR enGroupName LIKE " +keyword+")" +
                "ORDER BY initial ASC,groupName ASC";
        return mHelper.select(Group.class, sql);
    }
}
