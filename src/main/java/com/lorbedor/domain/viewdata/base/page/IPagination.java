/*
 * Adds paging to IViewData: a flag for whether more pages remain, an initPage hook, and
 * loadNextPage, which emits one page as a list.
 */
package com.lorbedor.domain.viewdata.base.page;

import com.lorbedor.domain.viewdata.base.IViewData;

import java.util.List;

import rx.Observable;

public interface IPagination<T> extends IViewData<T> {

    boolean hasMorePage();

    void setHasMorePage(boolean hasMorePage);

    void initPage();

    Observable<List<T>> loadNextPage();
}
