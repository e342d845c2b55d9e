/*
 * Callback fired when a group row in a range list is tapped, passing its position and PostGroupVM.
 */
package com.lorbedor.presentation.ui.post.listener;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;

public interface OnGroupRangeItemClickListener {
    void onGroupItemClick(int position, PostGroupVM bean);
}
