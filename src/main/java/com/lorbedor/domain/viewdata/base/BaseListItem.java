package com.lorbedor.domain.viewdata.base;

import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A list row wrapping its data; a plain item unless a subclass says otherwise (see
 * HeaderListItem).
 */
public class BaseListItem<T> extends ViewModel<T> implements IListItem {

    @Override
    public int getType() {
        return ITEM_TYPE;
    }
}
