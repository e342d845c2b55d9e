/*
 * Base fragment that drives a presenter through the fragment lifecycle and passes view requests
 * such as errors, messages, search and the application component on to the hosting activity.
 * Control runs in order: onAttach stores the host, onCreateView injects and then inflates and
 * binds the layout, onViewCreated binds and creates the presenter and then calls setView, and
 * onActivityCreated runs onBeforeInitData and then initData. Each lifecycle callback pushes its
 * FragmentEvent into a BehaviorSubject that backs the Rx lifecycle transformers, and passes start,
 * resume, pause, stop and destroy on to a BasePresenter. The loading dialog is shared state,
 * created lazily and discarded when hidden or when the view is destroyed.
 */
package com.lorbedor.presentation.ui.base;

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

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Base Fragment
 */
public abstract class BaseFragmentV2 extends Fragment implements IBaseView, FragmentLifecycleProvider {

    /**
     * Created lazily by showLoadingDialog and set back to null on hide or view destroy, so the
     * cancel settings of whichever overload first creates it last until it is discarded.
     */
    protected TransparentProgressDialog mProgressDialog;

    /**
     * Set in onAttach only when the host is BaseActivityV2 or BaseActivityNoShadowV2; otherwise it
     * stays null, and the error, message and search methods then do nothing, while isSearched
     * returns false.
     */
    protected Activity mActivity;

    protected View mView;

    /**
     * Built on first use by getRxPermissions from mActivity, so permissions should be requested
     * only after onAttach.
     */
    private RxPermissions mRxPermissions;

    /**
     * Holds the view binding made in onCreateView; it is released at the end of onDestroyView.
     */
    private Unbinder mUnBinder;

    /**
     * Set true once onCreateView has inflated the layout and is not reset here, so it stays true
     * after onDestroyView.
     */
    public boolean isCreateView;

    // Lifecycle
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Set only through setPresenter from onViewCreated. Lifecycle calls are passed on only when it
     * is a BasePresenter; any other IPresenter is stored but never driven or cleared.
     */
    IPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.i("current_fragment:" + getClass().getSimpleName());
        // Each callback emits its event into lifecycleSubject, which replays the latest one to new
        // subscribers, so bindToLifecycle can pick the matching end event.
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Injection runs before inflation and binding, so injected fields already exist when
        // setView and the presenter use them.
        initInjector();
        mView = inflater.inflate(getLayoutId(), null);
        mUnBinder = ButterKnife.bind(this, mView);
        isCreateView = true;
        return mView;
    }

    @Override
    public View getRootView() {
        return mView;
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter gets this view and is created before setView runs, so setView can rely on
        // a ready presenter; a null from bindPresenter skips both steps.
        setPresenter(bindPresenter());
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).create();
        }
        setView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hook is empty by default and runs right before initData each time the host activity
        // is created.
        onBeforeInitData();
        initData();
    }

    protected abstract int getLayoutId();

    protected IPresenter getPresenter() {
        return mPresenter;
    }

    protected abstract void initInjector();

    protected abstract void setView();

    protected abstract void initData();

    public void onBeforeInitData() {

    }

    protected abstract IPresenter bindPresenter();

    public void setShadow(View view) {
        // The elevation is 3 dip, converted through DisplayUtil.dip2px for the host activity.
        ViewCompat.setElevation(view, DisplayUtil.dip2px(getActivity(), 3.0F));
    }

    @Override
    public void showLoadingDialog() {
        // When the fragment is detached, getActivity() is null, so no dialog is built and show is
        // skipped without error.
        if (mProgressDialog == null && getActivity() != null) {
            mProgressDialog = new TransparentProgressDialog(getActivity());
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener listener) {
        if (mProgressDialog == null && getActivity() != null) {
            mProgressDialog = new TransparentProgressDialog(getActivity());
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnCancelListener(listener);
        }
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void showLoadingDialogCancel() {
    }

    @Override
    public void hideLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Nulling the field makes the next show call build a new dialog with that call's own
        // settings.
        mProgressDialog = null;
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
    public Observable<Permission> requestPermission(String... permissions) {
        // The returned stream emits one Permission result for each requested name.
        return getRxPermissions().requestEach(permissions);
    }

    @Override
    public Observable.Transformer<Object, Permission> requestPermissionTransform(final String... permissions) {
        // The transformer requests the permissions whenever upstream emits and passes on a result
        // for each permission.
        return getRxPermissions().ensureEach(permissions);
    }

    @Override
    public RxPermissions getRxPermissions() {
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(mActivity);
        }
        return mRxPermissions;
    }

    @Override
    public void showError(Throwable error) {
        showError(error, null);
    }

    @Override
    public void showError(Throwable error, String message) {
        // Errors are shown by the host activity; for any other host type, or before attach,
        // nothing is shown.
        if (mActivity instanceof BaseActivityV2) {
            ((BaseActivityV2) mActivity).showError(error, message);
        } else if (mActivity instanceof BaseActivityNoShadowV2) {
            ((BaseActivityNoShadowV2) mActivity).showError(error, message);
        }
    }

    @Override
    public void showError(Throwable error, int messageRes) {
        // The string id is resolved through res(), which needs the application component from the
        // host.
        showError(error, res().getString(messageRes));
    }

    @Override
    public void showMsg(String msg) {
        if (mActivity instanceof BaseActivityV2) {
            ((BaseActivityV2) mActivity).showMsg(msg);
        } else if (mActivity instanceof BaseActivityNoShadowV2) {
            ((BaseActivityNoShadowV2) mActivity).showMsg(msg);
        }
    }

    @Override
    public void showMsg(int msgStringRes) {
        // Zero or negative ids are ignored, so 0 can be passed to mean no message.
        if (msgStringRes > 0) {
            showMsg(getString(msgStringRes));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
        // Only the two base activity types are kept as the host; other activities leave mActivity
        // unchanged.
        if (activity instanceof BaseActivityV2) {
            this.mActivity = (BaseActivityV2) activity;
        } else if (activity instanceof BaseActivityNoShadowV2) {
            this.mActivity = activity;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // Page tracking starts and ends with the same toString() value, pairing this call with the
        // one in onPause.
        MobclickAgent.onPageStart(this.toString());
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        MobclickAgent.onPageEnd(this.toString());
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleSubject.onNext(FragmentEvent.STOP);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // Dismissed here directly: subclasses extend hideLoadingDialog with work on views that are
        // unbound next.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
        // The presenter is destroyed and dropped with the view, because onViewCreated binds a
        // fresh one if the view is recreated.
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
            mPresenter = null;
        }
        // Unbinding comes last, so the presenter's destroy still runs while the views are bound.
        mUnBinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        lifecycleSubject.onNext(FragmentEvent.DETACH);
    }

    @Override
    public void showSearch() {
        if (this.mActivity != null) {
            if (this.mActivity instanceof BaseActivityV2) {
                ((BaseActivityV2) mActivity).showSearch();
            } else if (mActivity instanceof BaseActivityNoShadowV2) {
                ((BaseActivityNoShadowV2) mActivity).showSearch();
            }
        }
    }

    @Override
    public void showSearch(CharSequence hint) {
        if (mActivity != null) {
            if (mActivity instanceof BaseActivityV2) {
                ((BaseActivityV2) mActivity).showSearch(hint);
            } else if (mActivity instanceof BaseActivityNoShadowV2) {
                ((BaseActivityNoShadowV2) mActivity).showSearch(hint);
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The shared search item is hidden while search is active, so it cannot be opened a second
        // time.
        MenuItem menuItem = menu.findItem(R.id.menu_common_search);
        if (menuItem != null) {
            menuItem.setVisible(!isSearched());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The shared search item opens search through the host; any other item falls through to
        // the default handling.
        if (i == R.id.menu_common_search) {
            showSearch();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reports the host's search state and gives false when no host is stored.
     */
    @Override
    public boolean isSearched() {
        if (mActivity instanceof BaseActivityV2) {
            if (mActivity == null) {
                return false;
            }
            return ((BaseActivityV2) mActivity).isSearched();
        } else if (mActivity instanceof BaseActivityNoShadowV2) {
            if (mActivity == null) {
                return false;
            }
            return ((BaseActivityNoShadowV2) mActivity).isSearched();
        } else {
            if (mActivity == null) {
                return false;
            }
            return ((BaseActivityV2) mActivity).isSearched();
        }
    }

    @Override
    public void hideSearch() {
        if (mActivity != null) {
            if (mActivity instanceof BaseActivityV2) {
                ((BaseActivityV2) mActivity).hideSearch();
            } else if (mActivity instanceof BaseActivityNoShadowV2) {
                ((BaseActivityNoShadowV2) mActivity).hideSearch();
            }
            // The onHideSearch hook runs after the host hides search, and only when a host is
            // stored.
            onHideSearch();
        }
    }

    @Override
    public void addSearchCallback(ISearchCallback callback) {
        if (mActivity != null) {
            if (mActivity instanceof BaseActivityV2) {
                ((BaseActivityV2) mActivity).addSearchCallback(callback);
            } else if (mActivity instanceof BaseActivityNoShadowV2) {
                ((BaseActivityNoShadowV2) mActivity).addSearchCallback(callback);
            }
        }
    }

    @Override
    public void removeSearchCallback(ISearchCallback callback) {
        if (mActivity != null) {
            if (mActivity instanceof BaseActivityV2) {
                ((BaseActivityV2) mActivity).removeSearchCallback(callback);
            } else if (mActivity instanceof BaseActivityNoShadowV2) {
                ((BaseActivityNoShadowV2) mActivity).removeSearchCallback(callback);
            }
        }
    }

    public void onHideSearch() {

    }

    @Override
    public void gotoLoginPage() {
        Intent intent = Bundler.loginActivity().intent(mActivity);
        // These flags clear the whole task and start login as its root, so Back cannot return to
        // this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void finishView() {
        // Finishes the host activity, not just this fragment.
        mActivity.finish();
    }

    @Override
    public final Context context() {
        // This is the host stored in onAttach, so it is null before attach.
        return mActivity;
    }

    @Override
    public final UtilComponent util() {
        // The application component is fetched from the host activity on each call; res() reaches
        // resources through it.
        return getAppComponent();
    }

    @Override
    public final IResUtil res() {
        return util().res();
    }

    protected final ApplicationComponent getAppComponent() {
        if (mActivity instanceof BaseActivityV2) {
            return ((BaseActivityV2) mActivity).getApplicationComponent();
        } else if (mActivity instanceof BaseActivityNoShadowV2) {
            return ((BaseActivityNoShadowV2) mActivity).getApplicationComponent();
        } else {
            return ((BaseActivityV2) mActivity).getApplicationComponent();
        }
    }

    /**
     * 把presenter的生命周期与view绑定
     */
    private void setPresenter(IPresenter presenter) {
        // A null presenter leaves mPresenter unchanged; a presenter that is not a BasePresenter is
        // stored but never given this view.
        if (presenter != null) {
            this.mPresenter = presenter;
            if (presenter instanceof BasePresenter) {
                ((BasePresenter) presenter).setView(this);
            }
        }
    }

    @CheckResult
    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // asObservable hides the subject, so callers can observe events but cannot emit them.
        return lifecycleSubject.asObservable();
    }

    @CheckResult
    @Override
    public final <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull FragmentEvent event) {
        // The transformer ends the stream as soon as the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @CheckResult
    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        // This ends at DESTROY, not DESTROY_VIEW, so the subscription outlives the view.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @CheckResult
    @Override
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // The end event is matched to the latest event seen; for example, a subscription made
        // after RESUME ends at PAUSE, and one made after CREATE_VIEW ends at DESTROY_VIEW.
        return RxLifecycle.bindFragment(lifecycleSubject);
    }

}
