/*
 * Hosts one custom page fragment in a frame container, either a native CustomPageFragment or a
 * web-based CustomPageH5Fragment. The choice is made once in setView and stored in mFragment,
 * which toolbar clicks and back handling then consult. Only the H5 fragment receives the app and
 * group ids.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment;

import in.workarounds.bundler.Bundler;

public class CustomPageActivity extends BaseActivityNoShadowV2 {

    AppWorkSheet mAppWorkSheet;
    public String mAppId;
    public String mGroupId;
    RelativeLayout mRlAddRecord;

    private Fragment mFragment;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }

    @Override
    protected void setView() {
        // When OemTypeEnumBiz.isPrivateAndVersionLowVersion is true for the 3.4.0 string, the
        // native fragment is used; otherwise the H5 fragment is. commitAllowingStateLoss lets the
        // add go ahead even after state has been saved.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (restored != null) {
            mFragment = restored;
            return;
        }
        if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(this, "3.4.0")) {
            mFragment = Bundler.customPageFragment(mAppWorkSheet)
                    .create();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frame_container, mFragment)
                    .commitAllowingStateLoss();
        } else {
            mFragment = Bundler.customPageH5Fragment(mAppWorkSheet)
                    .mAppId(mAppId)
                    .mGroupId(mGroupId).create();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frame_container, mFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void toolbarTextClick() {
        super.toolbarTextClick();
        // Toolbar text clicks are forwarded to whichever fragment type was created.
        if (mFragment != null) {
            if (mFragment instanceof CustomPageH5Fragment) {
                ((CustomPageH5Fragment)mFragment).toolbarTextClick();
            } else if (mFragment instanceof CustomPageFragment) {
                ((CustomPageFragment)mFragment).toolbarTextClick();
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mRlAddRecord through CustomPageActivity$$ViewBinder; the layout must contain
        // rl_add_record or binding throws.
        ButterKnife.bind(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses are always consumed here, even with no fragment. The H5 fragment
        // handles its own back navigation, and the native page closes through finishView.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFragment != null) {
                if (mFragment instanceof CustomPageH5Fragment) {
                    ((CustomPageH5Fragment) mFragment).onBackDown();
                } else {
                    finishView();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The H5 fragment goes back within itself while canBack is true; otherwise, and for the
        // native fragment, the default back behaviour closes the screen.
        if (mFragment != null) {
            if (mFragment instanceof CustomPageH5Fragment) {
                if (((CustomPageH5Fragment) mFragment).canBack()) {
                    ((CustomPageH5Fragment) mFragment).onBackDown();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

}
