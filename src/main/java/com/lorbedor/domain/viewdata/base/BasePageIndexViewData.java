package com.lorbedor.domain.viewdata.base;

import com.lorbedor.domain.viewdata.base.page.IPagination;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Paged list data: page starts at 1 and each loadNextPage fetches onFetchListData for the current
 * page, then moves to the next one. A page shorter than pageSize means there is no more.
 */
public class BasePageIndexViewData<T> extends BaseViewData<T> implements IPagination<T> {

    protected int page = 1;
    protected int pageSize = 20;
    private boolean mHasMorePage = true;

    @Override
    public boolean hasMorePage() {
        return mHasMorePage;
    }

    @Override
    public void setHasMorePage(boolean hasMorePage) {
        mHasMorePage = hasMorePage;
    }

    @Override
    public void initPage() {
        page = 1;
        mHasMorePage = true;
    }

    @Override
    public Observable<List<T>> loadNextPage() {
        return fetchListData().doOnNext(new Action1<List<T>>() {
            @Override
            public void call(List<T> ts) {
                mHasMorePage = ts != null && ts.size() >= pageSize;
                page++;
            }
        });
    }
}
