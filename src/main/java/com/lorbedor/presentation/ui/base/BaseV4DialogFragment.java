/*
 * Every Android callback pushes its FragmentEvent into a BehaviorSubject, and lifecycle,
 * bindUntilEvent and bindToLifecycle are built on that subject. The presenter returned by
 * bindPresenter receives this fragment as its view. Its create, start, resume, pause, stop and
 * destroy calls follow the fragment's callbacks, with destroy coming at onDestroyView. A single
 * TransparentProgressDialog is created lazily and reused by every loading call. Errors become text
 * through MessageFactory. The retry and search hooks do nothing.
 */
package com.lorbedor.presentation.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.views.TransparentProgressDialog;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;

import in.workarounds.bundler.Bundler;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * The support-library (androidx) counterpart of BaseDialogFragment: inflates getLayoutId(), binds
 * the views, then runs initInjector, bindPresenter, setView and initData, and passes the lifecycle
 * to the presenter and to Rx streams. Messages and errors show as toasts, since a dialog has no
 * snackbar anchor of its own.
 */
public abstract class BaseV4DialogFragment extends DialogFragment implements IBaseView, FragmentLifecycleProvider {

    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a stream bound late
     * still ends at the right event.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    protected View mView;
    private Unbinder mUnBinder;
    /**
     * Only a BasePresenter receives the lifecycle calls; any other IPresenter is just kept for
     * getPresenter.
     */
    private IPresenter mPresenter;
    private RxPermissions mRxPermissions;
    protected TransparentProgressDialog mProgressDialog;

    protected abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract IPresenter bindPresenter();

    protected abstract void setView();

    protected abstract void initData();

    protected IPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    @CallSuper
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        mView = inflater.inflate(getLayoutId(), container, false);
        // The bound views are released in onDestroyView, so they are valid only between here and
        // there.
        mUnBinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initInjector runs before bindPresenter, so an injected presenter already exists when it
        // is returned.
        initInjector();
        IPresenter presenter = bindPresenter();
        if (presenter != null) {
            mPresenter = presenter;
            // setView is called before create, so the presenter can already reach its view inside
            // create.
            if (presenter instanceof BasePresenter) {
                ((BasePresenter) presenter).setView(this);
                ((BasePresenter) presenter).create();
            }
        }
        // setView and initData run after the presenter is created, so both may call it.
        setView();
        initData();
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).resume();
        }
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).pause();
        }
    }

    @Override
    @CallSuper
    public void onStop() {
        super.onStop();
        lifecycleSubject.onNext(FragmentEvent.STOP);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).stop();
        }
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // The presenter is destroyed with the view, not in onDestroy. It is then dropped, so a
        // recreated view gets a new one from bindPresenter.
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
        }
        mPresenter = null;
        // Closes a progress dialog that is still showing, so it does not stay on screen after the
        // view is gone.
        hideLoadingDialog();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
    }

    @Override
    @CallSuper
    public void onDetach() {
        super.onDetach();
        lifecycleSubject.onNext(FragmentEvent.DETACH);
    }

    @Override
    public View getRootView() {
        return mView;
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener cancelListener) {
        // Without an activity no dialog can be built, so the call does nothing.
        if (getActivity() == null) {
            return;
        }
        // Created once and reused for every later call; a touch outside never closes it.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(getActivity());
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Back cancels the dialog only when a listener is given, so showLoadingDialog() with null
        // makes it uncancelable. Each call replaces the previous listener.
        mProgressDialog.setCancelable(cancelListener != null);
        mProgressDialog.setOnCancelListener(cancelListener);
        // Repeated calls show one dialog and keep no count, so a single hideLoadingDialog closes
        // it for all callers.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void showLoadingDialogCancel() {
        showLoadingDialog(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling only dismisses the dialog; nothing that is running behind it is
                // stopped here.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void hideLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Retry views are not used in this dialog; both hooks do nothing.
     */
    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(Throwable t) {
        // The cast selects the String overload, so MessageFactory receives null as the error type.
        showError(t, (String) null);
    }

    @Override
    public void showError(Throwable throwable, String errorType) {
        showMsg(MessageFactory.error(res(), throwable, errorType));
    }

    @Override
    public void showError(Throwable throwable, int noNetResId) {
        // The resource text becomes the error type that is passed to MessageFactory.
        showError(throwable, getString(noNetResId));
    }

    @Override
    public void showMsg(String msg) {
        // Null or empty text, or a fragment without an activity, shows nothing.
        if (msg != null && !msg.isEmpty() && getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMsg(int id) {
        // Ids of 0 or below are ignored instead of being looked up.
        if (id > 0) {
            showMsg(getString(id));
        }
    }

    /**
     * The search hooks do nothing, and isSearched always reports false.
     */
    @Override
    public void addSearchCallback(ISearchCallback callback) {
    }

    @Override
    public void removeSearchCallback(ISearchCallback callback) {
    }

    @Override
    public boolean isSearched() {
        return false;
    }

    @Override
    public void showSearch() {
    }

    @Override
    public void showSearch(CharSequence hint) {
    }

    @Override
    public void hideSearch() {
    }

    @Override
    public void finishView() {
        // Allowing state loss lets the dialog close even after its state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void gotoLoginPage() {
        Intent intent = Bundler.loginActivity().intent(getActivity());
        // CLEAR_TASK together with NEW_TASK clears the whole task, so the login screen becomes its
        // only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public Observable<Permission> requestPermission(String... permissions) {
        // requestEach emits one Permission result for each name asked for.
        return getRxPermissions().requestEach(permissions);
    }

    @Override
    public Observable.Transformer<Object, Permission> requestPermissionTransform(String... permissions) {
        // ensureEach returns a transformer: applied to a trigger stream, it asks for the
        // permissions each time the stream emits.
        return getRxPermissions().ensureEach(permissions);
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Created on first use with the activity of that moment, so the fragment must be attached
        // by then.
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(getActivity());
        }
        return mRxPermissions;
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public UtilComponent util() {
        return getAppComponent();
    }

    @Override
    public IResUtil res() {
        return util().res();
    }

    protected final ApplicationComponent getAppComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    @Override
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // asObservable hides the subject, so callers can watch the events but cannot push any.
        return lifecycleSubject.asObservable();
    }

    @Override
    @CheckResult
    public final <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @CheckResult
    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        // Ends at DESTROY, which comes after the presenter has already been destroyed at
        // DESTROY_VIEW.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    @CheckResult
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // bindFragment ends a stream at the event opposite to the one current at subscription; for
        // example, a stream subscribed during RESUME ends at PAUSE.
        return RxLifecycle.bindFragment(lifecycleSubject);
    }
}
