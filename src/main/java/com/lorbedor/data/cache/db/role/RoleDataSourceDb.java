/*
 * Holds a DbHelper injected by Dagger as the database side of the role data source, which looks up
 * contacts for a project.
 */
package com.lorbedor.data.cache.db.role;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.role.IRoleDataSources;
import com.lorbedor.data.model.local.Contact;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class RoleDataSourceDb implements IRoleDataSources {
    DbHelper mDbHelper;

    @Inject
    public RoleDataSourceDb(DbHelper dbHelper) {
        mDbHelper = dbHelper;
    }

    @Override
    public Observable<List<Contact>> getRoleContacts(String projectId) {
        return null;
    }
}
