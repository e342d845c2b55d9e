/*
 * Wraps a Session as a list item of type 1 and bases equality on the wrapped Session, so one
 * instance can match another SessionVM or a bare Session.
 */
package com.lorbedor.domain.viewdata.chat.vm;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class SessionVM extends ViewModel<Session> implements IListItem {


    @Override
    public boolean equals(Object obj) {
        // Accepting a raw Session lets a caller look up the wrapper with just the data object; any
        // other type compares unequal.
        if (obj instanceof SessionVM)
            return getData().equals(((SessionVM) obj).getData());
        else if (obj instanceof Session)
            return getData().equals(obj);
        else
            return false;
    }

    @Override
    public int getType() {
        return 1;
    }
}
