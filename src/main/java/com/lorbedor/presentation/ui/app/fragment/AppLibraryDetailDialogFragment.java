/*
 * Shows one app library's icon on a tinted background, with its name, description and intro, and
 * offers to install it. The library and a Class value come from the arguments through the
 * Bundler's Parser.into. Install posts an install event carrying both values and closes the
 * dialog. The close control posts a cancel event before the base close handling.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventCalcenInstallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInsitallAppLibrary;
import com.lorbedor.presentation.ui.base.BaseAppDialogFragment;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class AppLibraryDetailDialogFragment extends BaseAppDialogFragment {
    ImageView mIvIcon;
    RelativeLayout mRlBg;
    TextView mTvName;
    TextView mTvContent;
    TextView mBtnInstall;
    TextView mTvIntro;

    AppLibrary mAppLibrary;
    /**
     * This is a raw Class taken from the arguments and only passed along in the install event.
     */
    Class mClass;

    Unbinder unbinder;

    @Override
    protected void setView() {

        // iconColor must be a string that Color.parseColor accepts, such as "#3F51B5", or this
        // throws IllegalArgumentException before any text is set.
        ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(mAppLibrary.iconColor));
        ImageLoader.displayImage(getActivity(), mAppLibrary.iconUrl, mIvIcon);
        mTvName.setText(mAppLibrary.name);
        mTvContent.setText(mAppLibrary.description);
        mTvIntro.setText(mAppLibrary.intro);

        RxViewUtil.clicks(mBtnInstall).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The event is posted before dismiss, so listeners receive the library and class
                // while the dialog is still open.
                MDEventBus.getBus().post(new EventInsitallAppLibrary(mAppLibrary, mClass));
                dismiss();
            }
        });
    }

    @Override
    protected void onCloseClick() {
        // Only the close path posts the cancel event; the install path dismisses without posting
        // it.
        MDEventBus.getBus().post(new EventCalcenInstallAppLibrary());
        super.onCloseClick();
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getContainerLayoutId() {
        return R.layout.dialog_fragment_app_library_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after the base teardown; calling unbind twice throws.
        unbinder.unbind();
    }
}
