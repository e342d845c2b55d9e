/*
 * Tracks paging for a list: the page number, the page size and whether more pages exist, with
 * subclasses supplying each page's Observable through onFetchListData. Callers reset it with
 * initPage, request with loadNextPage and pass each result to executePage, which advances page and
 * detects the last page.
 */
package com.lorbedor.presentation.ui.base;

import java.util.List;

import rx.Observable;

public abstract class BaseLoadMorePresenter<F extends IBaseLoadMoreView, T> extends BasePresenter<F> implements IPresenter{

    public int pageSize = 20;
    public int page = 1;

    private boolean mHasMorePage = true;
    private List<T> mList;

    public void initPage() {
        page = 1;
        mHasMorePage = true;
        mList = null;
    }

    public Observable<List<T>> loadNextPage() {
        if(mHasMorePage){
            return onFetchListData();
        }
        return null;
    }
    public void executePage(List<T> list){
        if(!mHasMorePage){
            return;
        }
        if(list != null){
            if(mList == null){
                mList = list;
            }else{
                mList.addAll(list);
            }
            page++;
            // A short page ends paging: with pageSize 20, a 7-item page sets hasMorePage to false.
            if(list.size() < pageSize){
                setHasMorePage(false);
            }
        }else{
            setHasMorePage(false);
        }
    }

    public boolean hasMorePage(){
        return mHasMorePage;
    }
    public void setHasMorePage(boolean hasMorePage) {
        mHasMorePage = hasMorePage;
    }
    public int getPage(){
        return page;
    }

    public abstract Observable<List<T>> onFetchListData();

}
