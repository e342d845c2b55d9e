/*
 * Wraps a ChatFileEntity as a list item whose getType reports 2, unlike SessionVM items, which
 * report 1.
 */
package com.lorbedor.domain.viewdata.chat.vm;

import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class ChatFileEntityVM extends ViewModel<ChatFileEntity> implements IListItem {
    @Override
    public int getType() {
        return 2;
    }
}
