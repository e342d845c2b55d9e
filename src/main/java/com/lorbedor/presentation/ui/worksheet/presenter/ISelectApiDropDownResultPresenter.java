/*
 * Presenter contract where setInitData takes a template control, a base URL and a list of other
 * controls, setKeyWords and startSearch take strings, and checkSelected takes ApiSearchResultVM
 * options.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.vm.ApiSearchResultVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;
import java.util.List;

public interface ISelectApiDropDownResultPresenter extends IPresenter {
    void startSearch(String api);

    void setInitData(WorksheetTemplateControl control, String baseUrl, ArrayList<WorksheetTemplateControl> controls);

    void setKeyWords(String keyWords);

    void checkSelected(List<ApiSearchResultVM> options);
}
