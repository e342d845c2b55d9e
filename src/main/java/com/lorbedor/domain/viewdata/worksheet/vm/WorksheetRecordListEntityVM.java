/*
 * Wraps one WorksheetRecordListEntity as a list item for a record list, reporting item type 2
 * through getType.
 */
package com.lorbedor.domain.viewdata.worksheet.vm;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class WorksheetRecordListEntityVM extends ViewModel<WorksheetRecordListEntity> implements IListItem {
    @Override
    public int getType() {
        return 2;
    }
}
