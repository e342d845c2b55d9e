/*
 * Declares a load-more list contract for results of an API drop-down. It provides separate render
 * paths for the full list and for search results, and a getter that returns the list the
 * implementation currently holds.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.domain.viewdata.worksheet.vm.ApiSearchResultVM;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

import java.util.HashMap;
import java.util.List;

public interface ISelectApiDropDownResultView extends IBaseLoadMoreView {

    void renderAllList(List<ApiSearchResultVM> vms);

    void renderSearchResult(List<ApiSearchResultVM> vms);

    /**
     * Query values arrive as a HashMap from String to Object, so the implementation has to cast
     * each value itself.
     */
    void renderQueryValue(HashMap<String, Object> queryValues);

    List<ApiSearchResultVM> getDataList();
}
