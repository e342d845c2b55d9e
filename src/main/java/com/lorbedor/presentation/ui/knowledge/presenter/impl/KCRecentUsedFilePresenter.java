/*
 * Loads recently used files, keeps only nodes whose type is 2, and passes the list to the view,
 * with a local list cache under the key cache_recent_used_file wired in through RxUtil.cacheList.
 * The cache callbacks share mHasDataCached: isLoadCache reports true until onDataCached has run
 * once for this presenter. onCacheLoaded renders the cached list, so the view can receive
 * renderList from the cache and again from the subscriber.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKCRecentUsedFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.functions.Func1;

public class KCRecentUsedFilePresenter<T extends IKCRecentUsedFileView>
        extends BasePresenter<T>
        implements IKCRecentUsedFilePresenter {

    private final KnowledgeViewData mKnowledgeViewData;
    /**
     * Set by onDataCached and never reset, so later calls on the same presenter stop asking for
     * the cached list.
     */
    private boolean mHasDataCached;

    public KCRecentUsedFilePresenter(KnowledgeViewData viewData) {
        this.mKnowledgeViewData = viewData;
    }

    @Override
    public void getRecentFiles() {
        mKnowledgeViewData.getRecentFiles("")
                .compose(RxUtil.filter(new Func1<Node, Boolean>() {
                    @Override
                    public Boolean call(Node node) {
                        // The filter is composed before the cache step, so only type 2 nodes reach
                        // the cache and the view.
                        return node.type == 2;
                    }
                }))
                .compose(RxUtil.cacheList(mView, Node.class, "cache_recent_used_file", new RxUtil.DataCacheInterface<List<Node>>() {

                    @Override
                    public boolean isLoadCache() {
                        return !mHasDataCached;
                    }

                    @Override
                    public void onCacheLoaded(List<Node> entities) {
                        mView.renderList(entities);
                    }

                    @Override
                    public void onDataCached() {
                        mHasDataCached = true;
                    }

                    @Override
                    public boolean isCached() {
                        return true;
                    }
                }))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<List<Node>>() {
                    @Override
                    public void onNext(List<Node> nodes) {
                        mView.renderList(nodes);
                    }
                });
    }
}
