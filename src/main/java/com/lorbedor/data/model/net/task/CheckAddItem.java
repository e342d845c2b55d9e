/*
 * Stands for the add-entry row of a check-list group in the multi-item list. All three ItemDrag
 * checks return false, so this row can't be dragged, moved or switched to another list.
 */
package com.lorbedor.data.model.net.task;

import com.freelib.multiitem.item.BaseItemData;
import com.freelib.multiitem.item.ItemDrag;

/**
 * 分组添加条目分组的标识
 */

public class CheckAddItem extends BaseItemData implements ItemDrag {

    @Override
    public boolean isCanDrag() {
        return false;
    }

    @Override
    public boolean isCanMove() {
        return false;
    }

    @Override
    public boolean isCanChangeRecycler() {
        return false;
    }
}
