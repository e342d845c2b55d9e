/*
 * Implements search by forwarding each call to the remote ISearchService and adding the session
 * token from the shared GlobalEntity. The repository keeps no results or paging state of its own.
 * The injected ApiServiceProxy and GlobalEntity are held for the object's lifetime and read again
 * on every call.
 */
package com.lorbedor.data.repository.search.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.search.ISearchService;
import com.lorbedor.data.repository.search.ISearchRepository;

import javax.inject.Inject;

import rx.Observable;

public class SearchRepositoryImpl implements ISearchRepository{

    private ApiServiceProxy mApiServiceProxy;
    private GlobalEntity mGlobalEntity;

    @Inject
    public SearchRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        this.mApiServiceProxy = serviceProxy;
        this.mGlobalEntity = globalEntity;
    }

    /**
     * Asks the proxy for the service on each call rather than caching it, so each search uses
     * whatever instance the proxy hands out at that moment.
     */
    private ISearchService getSearchService() {
        return mApiServiceProxy.getProxy(ISearchService.class);
    }

    @Override
    public Observable<GlobalSearch> smartSearch(String searchKey, int searchRangeType, int type, String parentId , int pageIndex, int pageSize) {
        // Reads the token when the search is built, not when it is subscribed, and passes all
        // other arguments through unchanged in the same order.
        return getSearchService().smartSearch(mGlobalEntity.getToken(), searchKey, searchRangeType, type, parentId, pageIndex, pageSize);
    }
}
