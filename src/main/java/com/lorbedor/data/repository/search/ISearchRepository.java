/*
 * Declares the search data operation: a paged, filtered search that emits its results as a
 * GlobalSearch.
 */
package com.lorbedor.data.repository.search;

import com.lorbedor.data.model.net.search.GlobalSearch;

import rx.Observable;

public interface ISearchRepository {

    Observable<GlobalSearch> smartSearch(String searchKey, int searchRangeType, int type, String parentId , int pageIndex, int pageSize);
}
