/*
 * Receives the department list for selection; SelectDepartmentPresenter delivers it sorted, once
 * per fetch.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ISelectDepartmentView extends IBaseView {
    void setDepartData(List<SelectDepartment> departMent);
}
