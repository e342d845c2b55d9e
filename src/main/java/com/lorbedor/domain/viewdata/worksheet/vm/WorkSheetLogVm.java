/*
 * Wraps a WorkSheetLog as a list item; getType reports 2, the same type the other worksheet view
 * models report.
 */
package com.lorbedor.domain.viewdata.worksheet.vm;

import com.lorbedor.data.model.net.worksheet.WorkSheetLog;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class WorkSheetLogVm  extends ViewModel<WorkSheetLog> implements IListItem{
    @Override
    public int getType() {
        return 2;
    }
}
