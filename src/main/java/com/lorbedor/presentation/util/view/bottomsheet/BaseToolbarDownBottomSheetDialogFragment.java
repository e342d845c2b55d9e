/*
 * Base for bottom sheet dialog fragments that act as an MVP view: the sheet fills the screen below
 * the status bar and a 56dp toolbar, and the fragment drives a presenter through its lifecycle.
 * onCreate emits CREATE, runs initInjector and then hands the presenter from bindPresenter to
 * setPresenter, which gives it this view and calls create. Each later lifecycle callback emits an
 * ActivityEvent into lifecycleSubject and forwards to the presenter when it is a BasePresenter,
 * and onDismiss emits DESTROY and destroys it. Sheet sizing, outside-tap dismissal and
 * hide-to-dismiss handling follow the same onStart and refreshHeight sequence as the plain bottom
 * sheet base.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public abstract class BaseToolbarDownBottomSheetDialogFragment extends BottomSheetDialogFragment implements IBaseView{

    private BottomSheetBehavior<View> mBottomSheetBehavior;
    /**
     * Dismisses the fragment when the sheet reaches STATE_HIDDEN, for example after a full
     * downward swipe.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };
    /**
     * Stays null until setPresenter runs; every lifecycle forward checks it, so a null or
     * non-BasePresenter value means no presenter calls are made.
     */
    IPresenter mPresenter;
    /**
     * A BehaviorSubject replays the most recent event to each new subscriber, so something
     * subscribing after onStart still sees START first.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    protected abstract void initInjector();

    protected abstract IPresenter bindPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // The injector runs before bindPresenter so that bindPresenter can return an object set up
        // by injection.
        initInjector();
        setPresenter(bindPresenter());
    }

    /**
     * The view is attached before create() so the presenter can already reach it while creating; a
     * presenter that is not a BasePresenter is stored but gets neither call.
     */
    public void setPresenter(IPresenter presenter) {
        this.mPresenter = presenter;
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).setView(this);
        }
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).create();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The START event is emitted and the presenter started before the sheet is sized and
        // refreshHeight is posted.
        lifecycleSubject.onNext(ActivityEvent.START);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            View touchOutside = dialog.findViewById(R.id.touch_outside);

            // Sets the container height before layout so the sheet takes the toolbar-adjusted
            // height from getHeight.
            bottomSheet.getLayoutParams().height = getHeight();

            // A tap on the scrim outside the sheet dismisses the fragment.
            RxViewUtil.clicks(touchOutside)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            dismiss();
                        }
                    });
        }
        refreshHeight();
    }

    public void refreshHeight() {
        final View view = getView();
        // Deferred until the content view is attached, so its parent is the sheet container
        // holding the BottomSheetBehavior in its CoordinatorLayout params.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                mBottomSheetBehavior = (BottomSheetBehavior<View>) behavior;
                mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
                // The peek height matches the container height, so the sheet opens fully expanded
                // to that height.
                mBottomSheetBehavior.setPeekHeight(getHeight());
                parent.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    public int getHeight() {
        if (getActivity() == null)
            return 0;
        // screen height minus status bar and a 56dp toolbar
        return DisplayUtil.getScreenHeightPixel() - StatusBarUtils.getStatusBarHeight(getContext()) - DisplayUtil.dp2Px(56.0F);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBottomSheetBehaviorCallback = null;
        mBottomSheetBehavior = null;
    }

    @Override
    public void showError(Throwable e, String errorMsg) {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void showError(Throwable e, int res) {

    }

    @Override
    public void finishView() {

    }

    @Override
    public UtilComponent util() {
        return null;
    }

    @Override
    public void gotoLoginPage() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showMsg(int res) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener cancelListener) {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void showLoadingDialogCancel() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle override calls super first, then emits the matching event, then forwards
        // the same step to the presenter.
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleSubject.onNext(ActivityEvent.STOP);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).stop();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // DESTROY is emitted on dismiss, not in onDestroy, so subscribers bound to the lifecycle
        // end as soon as the sheet closes.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
            // Clearing the reference makes a repeated dismiss skip destroy, and later lifecycle
            // callbacks stop forwarding to the presenter.
            mPresenter = null;
        }
    }

    @Override
    public IResUtil res() {
        return null;
    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public Observable.Transformer<Object, Permission> requestPermissionTransform(String... permission) {
        return null;
    }

    @Override
    public Observable<Permission> requestPermission(String... permission) {
        return null;
    }

    @Override
    public void showSearch(CharSequence hint) {

    }

    @Override
    public void showSearch() {

    }

    @Override
    public boolean isSearched() {
        return false;
    }

    @Override
    public void hideSearch() {

    }

    @Override
    public void addSearchCallback(ISearchCallback listener) {

    }

    @Override
    public void removeSearchCallback(ISearchCallback listener) {

    }


    /**
     * Reads the application component from the app-wide singleton, so it works without an activity
     * being attached.
     */
    public final ApplicationComponent getApplicationComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

}
