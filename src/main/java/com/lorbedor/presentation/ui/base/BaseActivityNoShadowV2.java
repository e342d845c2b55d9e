/*
 * Base screen that builds each activity's view, wires in dependencies and a presenter, and
 * forwards every lifecycle step both to an RxJava BehaviorSubject and to the presenter. onCreate
 * runs a fixed order: window setup, injection, inflation (optionally wrapping the subclass layout
 * under a shared toolbar layout), view binding, presenter creation, then the setView and initData
 * hooks. Search mode inflates a SearchView into an ActionMenuView and fans its events out to
 * registered ISearchCallback listeners, with a one-second debounced text stream. Loading dialogs,
 * Snackbar messages, permission requests and lifecycle-bound Rx transformers are offered to
 * subclasses and presenters through IBaseView.
 */
package com.lorbedor.presentation.ui.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.TransparentProgressDialog;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.common.di.module.ActivityModule;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;
import com.umeng.analytics.MobclickAgent;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public abstract class BaseActivityNoShadowV2 extends AppCompatActivity implements IBaseView, ActivityLifecycleProvider {

    static {
        // Runs once when the class is loaded and changes an AppCompat setting for the whole
        // process, not just this activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * BehaviorSubject replays the latest event to late subscribers, so the RxLifecycle
     * transformers below always know the current state.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Filled by reflection in initToolbar; stays null when there is no toolbar or the lookup
     * fails.
     */
    public TextView barTitleView;
    /**
     * Looked up lazily the first time showSearch runs, then reused.
     */
    public ActionMenuView mActionMenuView;
    protected ViewGroup mRootView;
    protected TransparentProgressDialog mProgressDialog;
    protected View mShadowView;
    protected Toolbar mToolbar;
    IPresenter mPresenter;
    protected boolean mIsSearchMode = false;
    /**
     * Makes onWindowInitialized fire on the first focus gain only.
     */
    private boolean isFirstFocused = true;
    /**
     * Created on the first non-empty query text and kept until the activity is destroyed.
     */
    private BehaviorSubject<String> mSearchTextChangeSubject;
    /**
     * Entries may be null; every dispatch loop skips null callbacks.
     */
    private List<ISearchCallback> mSearchCallbacks = new ArrayList<>();
    /**
     * One instance per activity; it is built lazily and reset to null in onDestroy.
     */
    private volatile RxPermissions mRxPermissions;

    @Override
    public View getRootView() {
        return mRootView;
    }

    /**
     * Called once in onCreate after initInjector, so injected fields can be used to build the
     * presenter.
     */
    protected abstract IPresenter bindPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Default null leaves the theme's window background untouched.
        if (getBackgroundColor() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
        }
        // Runs before super.onCreate, so subclasses can still change window features or the theme
        // here.
        onBeforeCreate(savedInstanceState);
        // requestWindowFeature must precede setContentView, which is why full-screen setup happens
        // before super.onCreate on API 28 and later.
        if (needAdaptiveNotchScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }
        super.onCreate(savedInstanceState);
        // When hasHeir returns true, all setup below is skipped and the subclass is responsible
        // for its own content, presenter and lifecycle CREATE event.
        if (!hasHeir()) {
            L.i("current_activity:" + getClass().getSimpleName());
            this.lifecycleSubject.onNext(ActivityEvent.CREATE);
            onBeforeContentViewInit(savedInstanceState);
            // Injection happens before any layout is inflated, so hooks from here on may rely on
            // injected members.
            getApplicationComponent().inject(this);
            if (hasToolbar()) {
                // The wrapper holds the toolbar; the subclass layout is added at child index 1 of
                // it.
                mRootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_base_now_shadow, null);
                mToolbar = mRootView.findViewById(R.id.base_toolbar);

                View contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
                mRootView.addView(contentView, 1);
                // The cast relies on the wrapper root producing FrameLayout params; the top margin
                // equals toolbar_height so the content starts below the toolbar instead of under
                // it.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
                lp.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.toolbar_height), 0, 0);
                contentView.setLayoutParams(lp);
            }else{
                // Without a toolbar the subclass layout becomes the root; mToolbar stays null, so
                // initToolbar does nothing and setTitle falls back to the framework.
                mRootView = (ViewGroup) LayoutInflater.from(this).inflate(getLayoutId(), null);
            }
            // Hook runs after inflation but before setContentView, so subclasses can still alter
            // mRootView.
            onLayoutInflated();
            setContentView(mRootView);

            if (needAdaptiveNotchScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Short-edges mode lets the full-screen content extend into a display cutout on
                // the short screen edges.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            // Binding must follow setContentView so ButterKnife can find the views in mRootView.
            ButterKnife.bind(this);
            initInjector();
            // setPresenter attaches this view before create() is called, so the presenter may use
            // the view during create.
            setPresenter(bindPresenter());
            if (mPresenter != null && mPresenter instanceof BasePresenter) {
                ((BasePresenter) mPresenter).create();
            }

            // Toolbar, then the post-content hook, then setView and initData: subclasses can
            // assume the toolbar and presenter exist in the last three.
            initToolbar();
            onAfterContentViewInit(savedInstanceState);
            setView();
            initData();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the app's chosen locale before any resources are resolved.
        super.attachBaseContext(LanguageUtil.setLocal(newBase));
    }

    protected void onLayoutInflated() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Later focus gains, such as returning from a dialog, do not call onWindowInitialized
        // again.
        if (isFirstFocused && hasFocus) {
            isFirstFocused = false;
            onWindowInitialized();
        }
    }

    public void onWindowInitialized() {

    }

    /**
     * Installs the toolbar as the support action bar with a home/up arrow and no action-bar title,
     * then grabs the toolbar's private title TextView so long titles are ellipsized in the middle
     * and title clicks reach toolbarTextClick.
     */
    protected void initToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayUseLogoEnabled(false);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(false);
            }
            // Any failure, such as a missing field or a title view not yet created, is caught and
            // printed and leaves barTitleView unchanged.
            try {
                Field titleField = Toolbar.class.getDeclaredField("mTitleTextView");
                titleField.setAccessible(true);
                barTitleView = (TextView) titleField.get(mToolbar);
                barTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                barTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toolbarTextClick();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void toolbarTextClick() {

    }

    /**
     * Override to return false when the layout should be the whole content without the shared
     * toolbar.
     */
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Titles go to the toolbar when present, because the action bar title display is turned
        // off in initToolbar.
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void setTitle(int resId) {
        if (mToolbar != null) {
            mToolbar.setTitle(resId);
        } else {
            super.setTitle(resId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home/up arrow behaves like the back key; the common search item opens search mode.
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_common_search:
                showSearch();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Configures the SearchView in menu_search: full-width field, optional hint, text colour,
     * cursor drawable, and listeners that relay close, submit and text changes to every callback.
     * Needs mActionMenuView with menu_search already inflated, which showSearch does first.
     */
    private void initSearchView(CharSequence queryHint) {
        if (mActionMenuView != null) {
            Menu menu = mActionMenuView.getMenu();
            MenuItem searchItem = menu.findItem(R.id.menu_search);
            if (searchItem != null) {
                SearchView searchView = (SearchView) searchItem.getActionView();
                if (searchView != null) {
                    View viewById = searchView.findViewById(R.id.search_plate);
                    viewById.setBackgroundColor(getResources().getColor(R.color.toolbar_default));
                    searchView.setMaxWidth(Integer.MAX_VALUE);
                    if (!TextUtils.isEmpty(queryHint)) {
                        searchView.setQueryHint(queryHint);
                    }
                    // No-extract-UI keeps the keyboard from replacing the screen with a
                    // full-screen edit field, as it does in landscape.
                    searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                    AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
                    searchTextView.setTextColor(getResources().getColor(R.color.text_main));
                    try {
                        // Replace the cursor drawable via reflection
                        Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                        mCursorDrawableRes.setAccessible(true);
                        mCursorDrawableRes.set(searchTextView, R.drawable.cursor);
                    } catch (Exception e) {
                        L.e(e);
                    }
                    // Callbacks are told first, then the menu view is hidden; returning false
                    // keeps SearchView's default close handling.
                    searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                        @Override
                        public boolean onClose() {
                            for (ISearchCallback callback : mSearchCallbacks) {
                                if (callback != null)
                                    callback.onSearchClose();
                            }
                            hideSearch();
                            return false;
                        }
                    });
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            for (ISearchCallback callback : mSearchCallbacks) {
                                if (callback != null)
                                    callback.onSearchTextSubmit(query);
                            }
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // Empty text goes to onSearchClear and never into the debounce
                            // subject, so onSearchTextDebounceSubmit never receives an empty
                            // string.
                            if (!TextUtils.isEmpty(newText)) {
                                for (ISearchCallback callback : mSearchCallbacks) {
                                    if (callback != null)
                                        callback.onSearchTextChanged(newText);
                                }
                                // The subject is built once; debounce passes on only text that has
                                // stayed unchanged for 1000 ms. Typing "a", "ab", "abc" with short
                                // gaps delivers just "abc", one second after the last keystroke.
                                // observeOn brings the timed emission back to the main thread, and
                                // the stream ends on DESTROY.
                                if (mSearchTextChangeSubject == null) {
                                    mSearchTextChangeSubject = BehaviorSubject.create();
                                    mSearchTextChangeSubject.compose(bindToDestroyEvent())
                                            .debounce(1000, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Action1<String>() {
                                                @Override
                                                public void call(String s) {
                                                    for (ISearchCallback callback : mSearchCallbacks) {
                                                        if (callback != null)
                                                            callback.onSearchTextDebounceSubmit(s);
                                                    }
                                                }
                                            });
                                }
                                mSearchTextChangeSubject.onNext(newText);
                            } else {
                                for (ISearchCallback callback : mSearchCallbacks) {
                                    if (callback != null)
                                        callback.onSearchClear();
                                }
                            }
                            return false;
                        }
                    });
                    // Expands the field right away instead of showing only the search icon, then
                    // tells callbacks search is shown.
                    searchView.setIconified(false);
                    for (ISearchCallback callback : mSearchCallbacks) {
                        if (callback != null)
                            callback.onShowSearch();
                    }
                }
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The common search item is shown only while in search mode.
        boolean result = super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menu_common_search);
        if (item != null) {
            item.setVisible(isSearched());
        }
        return result;
    }

    @Override
    public void showSearch() {
        showSearch(null);
    }

    @Override
    public void showSearch(CharSequence queryHint) {
        // The menu is cleared and menu_search inflated again on every call, so listeners and hint
        // are rebuilt from scratch each time search opens.
        mIsSearchMode = true;
        invalidateOptionsMenu();
        if (mActionMenuView == null)
            mActionMenuView = mRootView.findViewById(R.id.base_action_menu_view);
        if (mActionMenuView != null) {
            mActionMenuView.setVisibility(View.VISIBLE);
            mActionMenuView.getMenu().clear();
            getMenuInflater().inflate(R.menu.menu_search, mActionMenuView.getMenu());
            initSearchView(queryHint);
        }
    }

    @Override
    public boolean isSearched() {
        return mIsSearchMode;
    }

    @Override
    public void hideSearch() {
        // Only hides the menu view; onHideSearch lets subclasses react.
        if (mActionMenuView != null) {
            mActionMenuView.setVisibility(View.GONE);
        }
        onHideSearch();
    }

    public void onHideSearch() {

    }

    @Override
    public void addSearchCallback(ISearchCallback callback) {
        // Duplicates are allowed, and a callback added twice is notified twice.
        mSearchCallbacks.add(callback);
    }

    @Override
    public void removeSearchCallback(ISearchCallback callback) {
        // List.remove removes just the first matching entry.
        if (mSearchCallbacks.contains(callback)) {
            mSearchCallbacks.remove(callback);
        }
    }

    protected void onBeforeCreate(Bundle savedInstanceState) {

    }

    //在绑定contentView之前调用
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {

    }

    //contentView绑定之后的回调
    protected void onAfterContentViewInit(Bundle savedInstanceState) {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has finished, so the status bar colour is applied once setup is
        // done; override setStatusBar to change it.
        setStatusBar();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Delegates restoring and saving of field state to Bundler, keeping the two calls
        // symmetrical.
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundler.saveState(this, outState);
    }

    protected void setStatusBar() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.toolbar_default));
    }

    protected abstract void initInjector();

    protected abstract int getLayoutId();

    protected abstract void setView();

    protected abstract void initData();

    @Override
    public void showLoadingDialog() {
        // The dialog is created once, non-cancelable, and reused; later calls only show it again.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Exceptions from show are caught and printed instead of crashing the screen.
        try {
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener listener) {
        // Cancel settings and listener are applied only when the dialog is created here; an
        // existing dialog is shown as it is.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnCancelListener(listener);
        }
        mProgressDialog.show();
    }

    @Override
    public void showLoadingDialogCancel() {

    }

    public void setShadow(View view) {
        // Converts 3 dp to pixels for the current density before setting the elevation.
        ViewCompat.setElevation(view, DisplayUtil.dip2px(this, 3.0f));
    }

    @Override
    public void hideLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Nulling forces the next showLoadingDialog call to build a new dialog with that
        // overload's cancel settings.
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
    public void showError(Throwable error) {
        showError(error, null);
    }

    @Override
    public void showError(Throwable error, int messageResId) {
        showError(error, getResources().getString(messageResId));
    }

    @Override
    public void showError(Throwable error, String message) {
        // MessageFactory turns the error and optional message into display text; an empty result
        // shows nothing.
        String msg = MessageFactory.error(util().res(), error, message);
        if (TextUtils.isEmpty(msg))
            return;
        Snackbar.make(mRootView, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showMsg(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        Snackbar.make(mRootView, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showMsg(int msgRes) {
        // Resource IDs are positive, so zero or a negative value is treated as no message.
        if (msgRes <= 0)
            return;
        Snackbar.make(mRootView, getString(msgRes), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public final Context context() {
        return this;
    }

    public final ApplicationComponent getApplicationComponent() {
        // Comes from the application singleton, so all activities share one component; util()
        // returns that same object.
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    @Override
    public final UtilComponent util() {
        return getApplicationComponent();
    }

    protected final ActivityModule getActivityModule() {
        // A new module is created on every call.
        return new ActivityModule(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // START and RESUME are published after super, and the presenter is notified after the
        // subject.
        this.lifecycleSubject.onNext(ActivityEvent.START);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(ActivityEvent.RESUME);
        MobclickAgent.onResume(this);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.lifecycleSubject.onNext(ActivityEvent.PAUSE);
        MobclickAgent.onPause(this);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.lifecycleSubject.onNext(ActivityEvent.STOP);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscribers bound to DESTROY end here before the presenter is destroyed and released.
        this.lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
            mPresenter = null;
        }
        // Clears this activity's instance so it does not outlive the activity.
        mRxPermissions = null;
    }

    @Override
    public void gotoLoginPage() {
        Intent intent = Bundler.loginActivity().intent(this);
        // Together these flags clear the existing task so the login screen becomes its only
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void finishView() {
        finish();
        // Asks the VM to run pending finalizers right after finishing.
        System.runFinalization();
    }

    @Override
    public final IResUtil res() {
        return util().res();
    }

    protected IPresenter getPresenter() {
        return mPresenter;
    }

    public void setPresenter(IPresenter presenter) {
        this.mPresenter = presenter;
        // Only BasePresenter instances get this view attached; other presenters are just stored.
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).setView(this);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        ComponentName componentName = intent.getComponent();
        // Preview targets get the scale animation; an intent with no explicit component is checked
        // with an empty class name.
        if (PreviewUtil.isPreviewWithAnimation(componentName != null ? componentName.getClassName() : "")) {
            overridePendingTransition(R.anim.page_scale_in, R.anim.page_scale_out);
        }
    }

    @Override
    public final Observable<Permission> requestPermission(String... permissions) {
        // requestEach emits one Permission per name, and the stream is cut off when the activity
        // is destroyed.
        return getRxPermissions().requestEach(permissions).compose(BaseActivityNoShadowV2.this.bindToDestroyEvent());
    }

    @Override
    public final Observable.Transformer<Object, Permission> requestPermissionTransform(String... permissions) {
        // Unlike requestPermission, the returned transformer is not bound to the lifecycle.
        return getRxPermissions().ensureEach(permissions);
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Double-checked locking; the volatile field makes a fully built instance visible to other
        // threads.
        if (mRxPermissions == null) {
            synchronized (RxPermissions.class) {
                if (mRxPermissions == null) {
                    mRxPermissions = new RxPermissions(this);
                }
            }
        }
        return mRxPermissions;
    }

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        return this.lifecycleSubject.asObservable();
    }

    @Override
    public final <T> Observable.Transformer<T, T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(this.lifecycleSubject, event);
    }

    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // RxLifecycle ends the stream at the event that pairs with the last one seen, for example
        // at STOP for a subscription made after START.
        return RxLifecycle.bindActivity(this.lifecycleSubject);
    }

    public void hideSoftKeyboard() {
        InputMethodManager manager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Uses mRootView's window token, so it works only after onCreate has set mRootView.
        manager.hideSoftInputFromWindow(this.getRootView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Return true to get the full-screen, cutout-aware window set up in onCreate on API 28 and
     * later.
     */
    public boolean needAdaptiveNotchScreen() {
        return false;
    }

    /**
     * Return a colour to replace the window background before the view is created.
     */
    protected Integer getBackgroundColor() {
        return null;
    }

    /**
     * Return true to skip this class's content setup in onCreate; lifecycle publishing in the
     * other callbacks still runs.
     */
    public boolean hasHeir() {
        return false;
    }
}
