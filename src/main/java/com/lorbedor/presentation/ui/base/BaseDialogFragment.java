/*
 * Base class for dialog fragments that ties an MVP presenter, view binding and Rx streams to the
 * fragment lifecycle. Each lifecycle callback pushes a FragmentEvent into a shared subject, which
 * the bind* methods turn into transformers that end streams at the right event. onCreateView
 * inflates getLayoutId() and binds views. onViewCreated then runs the subclass hooks in a fixed
 * order: initInjector, bindPresenter, setView, initData. A presenter that is a BasePresenter is
 * created there, receives start/resume/pause/stop, and is destroyed with the view. The host
 * activity, captured in onAttach, supplies the context, the application component and the owner of
 * the loading dialog.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.TransparentProgressDialog;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.base.view.BaseDialogView;
import com.lorbedor.presentation.util.rx.permission.Permission;
import com.lorbedor.presentation.util.rx.permission.RxPermissions;
import com.dalteza.assist.L;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;
import com.umeng.analytics.MobclickAgent;

import in.workarounds.bundler.Bundler;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class BaseDialogFragment extends DialogFragment implements IBaseView, BaseDialogView, FragmentLifecycleProvider{

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a stream bound
     * mid-lifecycle still knows the current state.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();


    /**
     * Null until onCreateView; getRootView returns it.
     */
    protected View mView;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder mUnBinder;

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.i("current_fragment:"+this.getClass().getSimpleName());
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public View getRootView() {
        return mView;
    }

    @Override
    @CallSuper
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //通知生命周期
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // With a null parent, the layout's own root layout_* attributes have no container to
        // resolve against; the framework attaches the returned view.
        mView = inflater.inflate(getLayoutId(), null);
        // Binding here means bound fields are ready before the onViewCreated hooks use them.
        mUnBinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //注入对象
        initInjector();

        //绑定presenter
        setPresenter(bindPresenter());
        // Only a BasePresenter gets create(), and it runs after setPresenter has handed it this
        // view.
        if(mPresenter != null && mPresenter instanceof BasePresenter){
            ((BasePresenter)mPresenter).create();
        }

        // setView runs after the presenter exists, so subclasses can use getPresenter() when
        // wiring views; initData runs last, with both ready.
        setView();

        initData();
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is built once and reused. Whichever overload creates it first fixes its
        // cancel behaviour; later calls of either overload reuse it unchanged.
        if(mProgressDialog == null){
            // Needs mActivity, so this only works after onAttach.
            mProgressDialog = new TransparentProgressDialog(mActivity);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener cancelListener) {
        if(mProgressDialog == null){
            mProgressDialog = new TransparentProgressDialog(mActivity);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            // The listener is attached only when this overload is the one that creates the dialog.
            mProgressDialog.setOnCancelListener(cancelListener);
        }
        mProgressDialog.show();
    }

    @Override
    public void showLoadingDialogCancel() {
    }

    @Override
    public void hideLoadingDialog() {
        // Does nothing when no dialog exists or it is already hidden.
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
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
    public void showError(Throwable e, String msg) {

    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * Set only through setPresenter from bindPresenter's result, and cleared in onDestroyView.
     */
    IPresenter mPresenter;

    protected IPresenter getPresenter() {
        return mPresenter;
    }

    private void setPresenter(IPresenter presenter) {
        // A null from bindPresenter leaves any current presenter in place.
        if (presenter != null) {
            mPresenter = presenter;
            if(mPresenter instanceof BasePresenter){
                ((BasePresenter)mPresenter).setView(this);
            }
        }
    }

    /**
     * Created on first use by getRXPermissions and then shared by both request methods.
     */
    private RxPermissions mRxPermissions;

    @Override
    public Observable<Permission> requestRxPermission(String... permissions) {
        return getRXPermissions().requestEach(permissions);
    }

    @Override
    public Observable.Transformer<Object, Permission> requestRxPermissionTransform(String... permissions) {
        return getRXPermissions().ensureEach(permissions);
    }


    @Override
    public Observable<com.tbruyelle.rxpermissions.Permission> requestPermission(String... permissions) {
        return null;
    }

    @Override
    public Observable.Transformer<Object, com.tbruyelle.rxpermissions.Permission> requestPermissionTransform(String... permissions) {
        return null;
    }

    @Override
    public RxPermissions getRXPermissions() {
        if(mRxPermissions == null) {
            // Built around this fragment on first call, then reused.
            mRxPermissions=new RxPermissions(this);
        }
        return mRxPermissions;
    }

    @Override
    public com.tbruyelle.rxpermissions.RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void showError(Throwable e) {
        // Delegates with a null message.
        showError(e,null);
    }

    @Override
    public void showError(Throwable e, int resId) {
        // Resolves the text through util().res(), which depends on the host activity.
        showError(e, util().res().getString(resId));
    }

    @Override
    public void showMsg(int msgRes){
        // A msgRes of 0 or below shows nothing.
        if (msgRes > 0){
            showMsg(getString(msgRes));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
        // The cast throws ClassCastException unless the host is a BaseActivity2V2, so every host
        // must be one.
        mActivity = (BaseActivity2V2) activity;
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
        // The presenter is notified after the lifecycle event has been published.
        if(mPresenter != null && mPresenter instanceof BasePresenter){
            ((BasePresenter)mPresenter).start();
        }
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // onPageStart here pairs with onPageEnd in onPause, both keyed by toString().
        MobclickAgent.onPageStart(toString());
        if(mPresenter != null && mPresenter instanceof BasePresenter){
            ((BasePresenter)mPresenter).resume();
        }
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        MobclickAgent.onPageEnd(toString());
        if(mPresenter != null && mPresenter instanceof BasePresenter){
            ((BasePresenter)mPresenter).pause();
        }
    }

    @Override
    @CallSuper
    public void onStop() {
        super.onStop();
        lifecycleSubject.onNext(FragmentEvent.STOP);
        if(mPresenter != null && mPresenter instanceof BasePresenter){
            ((BasePresenter)mPresenter).stop();
        }
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // The presenter goes away with the view, so a recreated view gets a new one from
        // bindPresenter in the next onViewCreated.
        if(mPresenter != null && mPresenter instanceof BasePresenter){
            ((BasePresenter)mPresenter).destroy();
            mPresenter = null;
        }
        // Releases the bindings made in onCreateView.
        mUnBinder.unbind();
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

    /**
     * Assigned in onAttach; context(), getAppComponent(), finishView and the loading dialogs all
     * read it.
     */
    protected BaseActivity2V2 mActivity;

    /**
     * Created lazily by the showLoadingDialog overloads.
     */
    protected TransparentProgressDialog mProgressDialog;

    @Override
    public void showSearch() {

    }

    @Override
    public void showSearch(CharSequence queryHint) {

    }

    @Override
    public void hideSearch() {

    }

    @Override
    public void addSearchCallback(ISearchCallback searchCallback) {

    }

    @Override
    public void removeSearchCallback(ISearchCallback searchCallback) {

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem searchItem = menu.findItem(R.id.menu_common_search);
        // Hides the shared search item while isSearched() is true; this base returns false, so the
        // item stays visible unless a subclass overrides it.
        if(searchItem!=null)searchItem.setVisible(!isSearched());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_common_search){
            showSearch();
            // Returning true consumes the click so it is not passed on.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isSearched() {
        return false;
    }

    @Override
    public void gotoLoginPage() {
        Intent intent = Bundler.loginActivity().intent(mActivity);
        // CLEAR_TOP with SINGLE_TOP reuses an existing login activity and removes those above it
        // instead of stacking a new one; NEW_TASK starts it in a new task when none holds it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void finishView() {
        // Finishes the whole host activity, not just this dialog.
        mActivity.finish();
    }

    @Override
    public final Context context() {
        return mActivity;
    }

    @Override
    public final IResUtil res() {
        return util().res();
    }

    @Override
    public final UtilComponent util() {
        // The application component is returned as the UtilComponent, so resource and other
        // utilities come from the host activity's component.
        return getAppComponent();
    }

    protected final ApplicationComponent getAppComponent() {
        return mActivity.getApplicationComponent();
    }

    @Override
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // asObservable hides the subject, so callers can observe events but never emit them.
        return lifecycleSubject.asObservable();
    }

    @Override
    @CheckResult
    public final <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull FragmentEvent event) {
        // The returned transformer ends the stream when the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @CheckResult
    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        // Ends streams at DESTROY, so they outlive DESTROY_VIEW.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    @CheckResult
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // RxLifecycle chooses the matching end event from the latest one; for example, a stream
        // bound after RESUME ends at PAUSE.
        return RxLifecycle.bindFragment(lifecycleSubject);
    }

    /**
     * Called in onViewCreated after initInjector and bindPresenter, and before initData.
     */
    protected abstract void setView();
    protected abstract void initInjector();
    protected abstract void initData();
    /**
     * Read in onCreateView to inflate the root view.
     */
    protected abstract int getLayoutId();
    /**
     * Its result goes through setPresenter; a null result keeps any current presenter.
     */
    protected abstract IPresenter bindPresenter();
}
