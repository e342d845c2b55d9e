/*
 * Hosts a single fragment in the frame container and routes back navigation to it. setView creates
 * the fragment and replaces the container's content with it, and both back paths hand off to that
 * fragment once it exists. The activity has no presenter and loads no data itself.
 */
package com.lorbedor.presentation.ui.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.fragment.AppCategoryListH5Fragment;

import in.workarounds.bundler.Bundler;

public class AppCategoryListH5Activity extends BaseActivityV2 {

    FrameLayout mFrameContainer;
    private AppCategoryListH5Fragment mFragment;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.app_library);
        mFragment = Bundler.appCategoryListH5Fragment().create();
        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, mFragment).commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is fully consumed here and goes to the fragment, which steps back through
        // the web history or, with none left, finishes the activity itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFragment != null){
                mFragment.onBackDown();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The press goes to the fragment only when the fragment reports it can go back; otherwise
        // the default back handling runs.
        if (mFragment != null && mFragment.canBack()){
            mFragment.onBackDown();
        } else {
            super.onBackPressed();
        }
    }
}
