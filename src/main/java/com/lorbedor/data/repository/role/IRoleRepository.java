/*
 * Declares one lookup that returns a project's role users as a Contact list, delivered through an
 * Observable.
 */
package com.lorbedor.data.repository.role;

import com.lorbedor.data.model.local.Contact;

import java.util.List;

import rx.Observable;

public interface IRoleRepository {

    Observable<List<Contact>> getAllRoles(String projectId);
}
