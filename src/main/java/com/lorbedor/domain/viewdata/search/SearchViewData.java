/*
 * Passes global search requests straight to the injected search repository and returns its
 * Observable of results unchanged; paging and filter values go through as given, with no checks or
 * defaults added.
 */
package com.lorbedor.domain.viewdata.search;

import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.repository.search.ISearchRepository;

import rx.Observable;

public class SearchViewData {

    private final ISearchRepository mSearchRepository;

    public SearchViewData(ISearchRepository repository) {
        mSearchRepository = repository;
    }

    public Observable<GlobalSearch> smartSearch(String keywords, int searchType, int searchRange, String projectId, int pageIndex, int pageSize) {
        return mSearchRepository.smartSearch(keywords, searchType, searchRange, projectId, pageIndex, pageSize);
    }
}
