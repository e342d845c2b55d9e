/*
 * Wraps a Group in the shared ViewModel base with nothing added.
 */
package com.lorbedor.domain.viewdata.group.vm;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class GroupVM extends ViewModel<Group> {

}
