/*
 * Searches the common post tags for a keyword and passes the returned list to the view.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectPostTagView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class SelectPostTagPresenter extends BasePresenter<ISelectPostTagView>
        implements ISelectPostTagPresenter {
    private PostViewData mPostViewData;

    public SelectPostTagPresenter(PostViewData postViewData) {
        mPostViewData = postViewData;
    }

    @Override
    public void getCommonTag(String keyword) {
        // Async schedulers and the error transform are composed separately here instead of
        // RxUtil.common. Each call starts an independent subscription without cancelling earlier
        // ones, so overlapping searches reach updateTagList in the order they complete.
        mPostViewData.getCommonTag(keyword)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<List<PostTag>>() {
                    @Override
                    public void onNext(List<PostTag> postTags) {
                        mView.updateTagList(postTags);
                    }
                });
    }
}
