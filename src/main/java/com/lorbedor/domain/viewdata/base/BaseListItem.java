package com.lorbedor.domain.viewdata.base;

import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A list row wrapping its data, with the title it is shown under; a plain item unless a subclass
 * says otherwise (see HeaderListItem).
 */
public class BaseListItem<T> extends ViewModel<T> implements IListItem {

    private String mTitle;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public int getType() {
        return ITEM_TYPE;
    }
}
