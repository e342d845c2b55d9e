/*
 * Wraps an AppEntityData as a selectable list item; its type 0 matches neither IListItem constant.
 */
package com.lorbedor.domain.viewdata.apk.vm;

import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class AppEntityDataVM extends ViewModel<AppEntityData> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
