/*
 * Reports a click on a list item together with its position.
 */
package com.lorbedor.presentation.ui.base.listener;

import com.lorbedor.domain.viewdata.base.IListItem;

public interface OnItemClickListener<T extends IListItem> {
    void onItemClick(T item,int position);
}
