/*
 * Hosts a post list screen. initInjector runs the Dagger component and then Bundler.inject, which
 * fills mPostTye, mSourceId and mSourceTitle from the launch arguments. setView reads those fields
 * to create a PostListFragment in fl_post_list and to pick the title. Two taps on the toolbar
 * within a second post an UpdatePostEvent carrying a new PostFilter.
 */
package com.lorbedor.presentation.ui.post;

import androidx.appcompat.widget.Toolbar;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostView;

import in.workarounds.bundler.Bundler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PostActivity extends BaseActivityV2 implements IPostView {
    Toolbar mToolbarPost;

    int mPostTye;

    String mSourceId;

    String mSourceTitle;

    private PostListFragment mPostListFragment;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_list;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        DaggerPostComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the launch-argument fields that setView reads; it follows the Dagger injection in
        // this method.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        getWindow().setBackgroundDrawableResource(R.color.bg_gray);

        // mPostTye and mSourceId must already be injected here, since they are passed straight
        // into the fragment's arguments.
        mPostListFragment = Bundler.postListFragment(mPostTye, mSourceId).create();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_post_list, mPostListFragment, null).commit();

        //获取所有筛选条件
        RxView.clicks(mToolbarPost)
                .buffer(1, TimeUnit.SECONDS, 2, AndroidSchedulers.mainThread())
                .compose(this.<List<Void>>bindToDestroyEvent())
                .subscribe(new Action1<List<Void>>() {
                    @Override
                    public void call(List<Void> voids) {
                        // buffer(1 s, 2) emits the clicks collected in each window, at most two
                        // per list. Lists of zero or one click are ignored, so only two taps close
                        // together post the refresh.
                        if (voids.size() == 2) {
                            MDEventBus.getBus().post(new UpdatePostEvent(new PostFilter()));
                        }
                    }
                });

        // Types 3 and 4 show the passed-in source title and type 2 uses the group_trends string;
        // any other type leaves the title as it was.
        switch (mPostTye) {
            case 3:
                setTitle(mSourceTitle);
                break;
            case 4:
                setTitle(mSourceTitle);
                break;
            case 2:
                setTitle(R.string.group_trends);
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void initToolbar() {
        // Points the base class's mToolbar at this layout's bound toolbar before super.initToolbar
        // runs, so the base setup acts on this toolbar.
        mToolbar = mToolbarPost;
        super.initToolbar();
    }
}
