/*
 * Shows a lazily loaded empty state whose only action opens a web page in the web view activity
 * when tapped. The fragment has no arguments to inject, no presenter, and no lazy data to load.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action1;

@RequireBundler
public class ApkEmptyFragment extends LazyBaseFragment {

    @BindView(R.id.tv_action)
    public TextView mTvAction;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apk_empty;
    }

    @Override
    protected void setView() {
        // The click subscription is set up in setView, after mTvAction is bound.
        RxViewUtil.clicks(mTvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.webViewActivity("https://www.vendor.example/m/features.htm", ApkEmptyFragment.class, null).start(getContext());
            }
        });
    }

    @Override
    protected void initLazyData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        // The bundle injection is kept here even though this fragment declares no @Arg fields.
        Bundler.inject(this);
    }
}
