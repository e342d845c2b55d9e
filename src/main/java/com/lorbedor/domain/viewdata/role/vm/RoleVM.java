/*
 * Gives ViewModel a Contact type and adds no members of its own.
 */
package com.lorbedor.domain.viewdata.role.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class RoleVM extends ViewModel<Contact> {

}
