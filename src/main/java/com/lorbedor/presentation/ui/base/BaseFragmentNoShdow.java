/*
 * Base fragment that publishes each lifecycle callback into a BehaviorSubject so Rx streams can be
 * cut off at a chosen event. It also inflates and binds the layout, wires an optional presenter
 * and forwards lifecycle steps to it, and hands errors, messages, search and dependency lookups to
 * the host activity. Setup runs in a fixed order: onAttach stores the host, onCreateView runs
 * initInjector and then inflates, onViewCreated binds the presenter, calls create and then
 * setView, and onActivityCreated calls initData. The shared mActivity field must hold a
 * BaseActivityNoShadowV2, because onAttach casts to that type.
 */
package com.lorbedor.presentation.ui.base;

import static com.trello.rxlifecycle.FragmentEvent.ATTACH;
import static com.trello.rxlifecycle.FragmentEvent.CREATE;
import static com.trello.rxlifecycle.FragmentEvent.CREATE_VIEW;
import static com.trello.rxlifecycle.FragmentEvent.DESTROY;
import static com.trello.rxlifecycle.FragmentEvent.DESTROY_VIEW;
import static com.trello.rxlifecycle.FragmentEvent.DETACH;
import static com.trello.rxlifecycle.FragmentEvent.PAUSE;
import static com.trello.rxlifecycle.FragmentEvent.RESUME;
import static com.trello.rxlifecycle.FragmentEvent.START;
import static com.trello.rxlifecycle.FragmentEvent.STOP;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.TransparentProgressDialog;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;
import com.umeng.analytics.MobclickAgent;

import in.workarounds.bundler.Bundler;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class BaseFragmentNoShdow extends Fragment implements IBaseView, FragmentLifecycleProvider {

    @NonNull @CheckResult @Override
    public final Observable<FragmentEvent> lifecycle() {
        // asObservable hides the subject, so callers can read events but cannot push them. Because
        // it is a BehaviorSubject, a new subscriber first receives the most recent event.
        return lifecycleSubject.asObservable();
    }

    @NonNull @CheckResult @Override
    public final <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull FragmentEvent event) {
        // Emissions pass through until lifecycleSubject emits the given event; the stream then
        // completes.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull @CheckResult
    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return bindUntilEvent(DESTROY);
    }

    @NonNull @CheckResult @Override
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // RxLifecycle picks the closing event from the latest event. For example, a subscription
        // made after RESUME ends at PAUSE, and one made after CREATE_VIEW ends at DESTROY_VIEW.
        return RxLifecycle.bindFragment(lifecycleSubject);
    }

    /**
     * Set in onAttach. showError, showMsg, finishView, context and getAppComponent use it without
     * a null check, so call them only while the fragment is attached.
     */
    protected BaseActivityNoShadowV2 mActivity;
    /**
     * Created lazily and set back to null in hideLoadingDialog, so the next show builds a new
     * dialog with that call's cancel settings.
     */
    protected TransparentProgressDialog mProgressDialog;

    protected abstract IPresenter bindPresenter();

    @LayoutRes
    protected abstract int getLayoutId();

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    protected abstract void initInjector();

    protected abstract void initData();

    protected abstract void setView();

    /**
     * Built lazily from mActivity, so it needs onAttach to have run first.
     */
    private RxPermissions mRxPermissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.i("current_fragment:" + this.getClass().getSimpleName());
        this.lifecycleSubject.onNext(CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // CREATE_VIEW is emitted before inflation, so a bindToLifecycle subscription made inside
        // initInjector ends at DESTROY_VIEW.
        this.lifecycleSubject.onNext(CREATE_VIEW);
        // Injection runs before bindPresenter in onViewCreated, so injected fields such as the
        // presenter are ready when it is read.
        initInjector();
        // Inflating with a null parent means layout params from the root XML element are not
        // resolved against the container; the fragment manager adds the returned view itself.
        mView = inflater.inflate(getLayoutId(), null);
        mUnBinder = ButterKnife.bind(this, mView);
        // Public flag set once a view exists; nothing in this class clears it again.
        isCreateView = true;
        return mView;
    }
    @Override
    public View getRootView(){
        return mView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is bound and created before setView, so setView can rely on getPresenter.
        setPresenter(bindPresenter());
        if (null != mPresenter && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).create();
        }
        setView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so both the views and the presenter are in place when initData
        // starts.
        initData();
    }

    IPresenter mPresenter;

    public boolean isCreateView;
    private Unbinder mUnBinder;
    protected View mView;

    /**
     * A null argument leaves the previous mPresenter as it was. A presenter that is not a
     * BasePresenter is stored, but it gets no view and no lifecycle calls.
     */
    private void setPresenter(IPresenter presenter) {
        if (presenter != null) {
            this.mPresenter = presenter;
            if (presenter instanceof BasePresenter) {
                ((BasePresenter) presenter).setView(this);
            }
        }
    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    /**
     * Without an activity nothing is shown. Any exception thrown while building or showing the
     * dialog is printed and swallowed.
     */
    @Override public void showLoadingDialog() {
        try {
            if (null == mProgressDialog) {
                if (null == getActivity())
                    return;
                mProgressDialog = new TransparentProgressDialog(getActivity());
                mProgressDialog.setCancelable(false);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener and cancelable flag are applied only when the dialog is created here. A dialog
     * already built by the no-argument overload is shown with its earlier settings.
     */
    @Override public void showLoadingDialog(DialogInterface.OnCancelListener listener) {
        if (null == mProgressDialog) {
            if (null == getActivity())
                return;
            mProgressDialog = new TransparentProgressDialog(getActivity());
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnCancelListener(listener);
        }
        mProgressDialog.show();
    }

    @Override
    public void showLoadingDialogCancel() {

    }

    @Override public void hideLoadingDialog() {
        if (null != mProgressDialog && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        // Cleared even when the dialog was not showing, so every hide forces a fresh dialog next
        // time.
        mProgressDialog = null;
    }

    @Override public void showRetry() {

    }

    @Override public void hideRetry() {

    }

    @Override public Observable<Permission> requestPermission(String... permissions) {
        return getRxPermissions().requestEach(permissions);
    }

    @NonNull @Override
    public Observable.Transformer<Object, Permission> requestPermissionTransform(String... permissions) {
        return getRxPermissions().ensureEach(permissions);
    }

    @Override public RxPermissions getRxPermissions() {
        if (null == mRxPermissions) {
            mRxPermissions = new RxPermissions(mActivity);
        }
        return mRxPermissions;
    }

    @Override public void showError(Throwable e) {
        showError(e, null);
    }

    @Override public void showError(Throwable error, String message) {
        mActivity.showError(error, message);
    }

    @Override public void showError(Throwable error, @StringRes int resId) {
        // The resource id is turned into text through the injected resource utility and then sent
        // down the two-argument path to the activity.
        showError(error, util().res().getString(resId));
    }

    @Override public void showMsg(String message) {
        mActivity.showMsg(message);
    }

    @Override public void showMsg(@StringRes int resId) {
        // A zero or negative id is ignored, so callers can pass 0 to mean no message.
        if (resId > 0) {
            showMsg(getString(resId));
        }
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.lifecycleSubject.onNext(ATTACH);
        // A host activity of any other type throws ClassCastException here.
        mActivity = (BaseActivityNoShadowV2) activity;
    }

    @Override public void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(START);
        // Before onViewCreated, or after onDestroyView clears it, mPresenter is null and the call
        // is skipped.
        if (null != mPresenter && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
    }

    @Override public void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(RESUME);
        // onPageStart and onPageEnd both use toString(), so each page-end is matched to its
        // page-start by the same key.
        MobclickAgent.onPageStart(toString());
        if (null != mPresenter && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).resume();
        }
    }

    @Override public void onPause() {
        super.onPause();
        this.lifecycleSubject.onNext(PAUSE);
        MobclickAgent.onPageEnd(toString());
        if (null != mPresenter && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).pause();
        }
    }

    @Override public void onStop() {
        super.onStop();
        this.lifecycleSubject.onNext(STOP);
        if (null != mPresenter && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).stop();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        this.lifecycleSubject.onNext(DESTROY_VIEW);
        hideLoadingDialog();
        // The presenter is destroyed with the view, not the fragment, and then set to null. If the
        // view is rebuilt, onViewCreated binds a fresh one from bindPresenter.
        if (null != mPresenter && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
            mPresenter = null;
        }
        // mUnBinder is set in onCreateView, so this relies on a view having been created.
        mUnBinder.unbind();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        this.lifecycleSubject.onNext(DESTROY);
    }

    @Override public void onDetach() {
        super.onDetach();
        this.lifecycleSubject.onNext(DETACH);
    }

    @Override public void showSearch() {
        if (mActivity != null) {
            mActivity.showSearch();
        }
    }

    @Override public void showSearch(CharSequence queryHint) {
        if (mActivity != null) {
            mActivity.showSearch(queryHint);
        }
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menu_common_search);
        // The common search item is hidden while the host activity reports an active search.
        if (item != null) item.setVisible(!isSearched());
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_common_search) {
            showSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public boolean isSearched() {
        return mActivity != null && mActivity.isSearched();
    }

    @Override public void hideSearch() {
        if (mActivity != null) {
            mActivity.hideSearch();
            // The onHideSearch hook is called only when an activity is attached, right after the
            // activity hides its search.
            onHideSearch();
        }
    }

    public void onHideSearch() {

    }

    @Override public void addSearchCallback(ISearchCallback callback) {
        if (mActivity != null) {
            mActivity.addSearchCallback(callback);
        }
    }

    @Override public void removeSearchCallback(ISearchCallback callback) {
        if (mActivity != null) {
            mActivity.removeSearchCallback(callback);
        }
    }

    @Override public void gotoLoginPage() {
        Intent intent = Bundler.loginActivity().intent(mActivity);
        // CLEAR_TASK together with NEW_TASK clears the existing task, so the login screen becomes
        // the only activity left.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override public void finishView() {
        mActivity.finish();
    }

    @Override public final Context context() {
        return mActivity;
    }

    @Override public final IResUtil res() {
        return util().res();
    }

    protected IPresenter getPresenter() {
        return mPresenter;
    }

    public void setShadow(View contentView) {
        // Converts 3 dp into pixels for the current display before setting the elevation.
        ViewCompat.setElevation(contentView, DisplayUtil.dip2px(getActivity(), 3));
    }

    @Override public final UtilComponent util() {
        return getAppComponent();
    }

    protected final ApplicationComponent getAppComponent() {
        // The dependency component comes from the host activity, so it needs the fragment to be
        // attached.
        return mActivity.getApplicationComponent();
    }
}
