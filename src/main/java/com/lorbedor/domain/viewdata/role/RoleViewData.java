/*
 * Hands out a company's role contacts by passing the company id straight to the role repository.
 * The repository comes in through the injected constructor, and its Observable is returned as is.
 */
package com.lorbedor.domain.viewdata.role;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.repository.role.IRoleRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class RoleViewData extends BaseViewData<Contact> {
    IRoleRepository mRoleRepository;

    @Inject
    public RoleViewData(IRoleRepository roleRepository) {
        this.mRoleRepository = roleRepository;
    }

    public Observable<List<Contact>> getRoleContacts(String companyId) {
        return mRoleRepository.getAllRoles(companyId);
    }
}
