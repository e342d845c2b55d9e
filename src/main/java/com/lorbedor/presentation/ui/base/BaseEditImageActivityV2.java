/*
 * Abstract base for image-editing screens that runs a fixed startup sequence in onCreate: window
 * setup comes before super.onCreate, then injection, view binding, presenter creation, toolbar
 * setup and subclass hooks, in that order, unless hasHeir returns true. Each lifecycle callback
 * pushes an ActivityEvent into lifecycleSubject and forwards to the presenter when it is a
 * BasePresenter, so Rx streams bound through bindUntilEvent or bindToLifecycle end with the
 * screen. Search mode inflates a search menu into an ActionMenuView and fans SearchView events out
 * to the registered ISearchCallback list, with a one-second debounced stream for typed text.
 * Snackbar messages, one reusable progress dialog, lazily created RxPermissions and Bundler state
 * save and restore are also provided.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import me.alnerix.imaging.IMGEditBaseActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * base activity
 */
public abstract class BaseEditImageActivityV2 extends IMGEditBaseActivity implements IBaseView, ActivityLifecycleProvider {

    static {
        // The static initializer runs once when the class loads, so vector drawables referenced
        // from resources work for every subclass before any view is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Replays the latest lifecycle event to new subscribers; the RxLifecycle transformers read it
     * to decide when a stream completes, so every lifecycle override must push its event here.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    @Nullable
    protected Toolbar mToolbar;
    // 有些页面不需要progressdialog
    @Nullable
    protected TransparentProgressDialog mProgressDialog;
    /**
     * Holds the search menu; if no subclass has set it, showSearch fills it lazily from
     * base_action_menu_view.
     */
    public ActionMenuView mActionMenuView;

    /**
     * 重要：必须使用getRootView去获取rootView，因为此BaseActivity
     * 生辰的 View 可能不是我们想要的布局
     */
    @Nullable
    protected ViewGroup mRootView;
    /**
     * Below Lollipop, setShadowViewVisible toggles this view instead of the toolbar elevation; a
     * null value is skipped.
     */
    protected View mShadowView;
    /**
     * Package-private; assigned through setPresenter so that the view is attached in the same
     * step.
     */
    IPresenter mPresenter;
    /**
     * Set to true by showSearch and read by isSearched, which decides whether the common search
     * menu item is visible in onPrepareOptionsMenu.
     */
    protected boolean mIsSearchMode = false;
    /**
     * Limits onWindowInitialized to the first time the window gains focus.
     */
    private boolean isFirstFocused = true;
    /**
     * Callbacks are notified in insertion order, and every dispatch loop skips null entries;
     * addSearchCallback does not reject duplicates, so a callback added twice is notified twice.
     */
    private List<ISearchCallback> mSearchCallbacks = new ArrayList<>();

    /**
     * Created on the first non-empty text change and then reused, so the debounce subscription is
     * set up only once per activity.
     */
    private BehaviorSubject<String> mSearchTextChangeSubject;

    /**
     * Returns the content frame captured in onCreate; it is null before that step runs, and it
     * stays null when hasHeir returns true.
     */
    @Override
    public View getRootView() {
        return mRootView;
    }

    /**
     * android.R.id.content is the frame that holds the inflated layout.
     */
    private View getContentView() {
        return findViewById(android.R.id.content);
    }

    /**
     * Order matters: the window background, title feature and fullscreen flags are set before
     * super.onCreate, and the presenter is created only after injection and view binding so that
     * it can use injected fields and bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //必须在super之前实现
        Integer bgColor = getBackgroundColor();
        // A null color keeps the theme's window background.
        if (bgColor != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(bgColor));
        }
        // This hook runs before super.onCreate, so subclasses can still change window features
        // here.
        onBeforeCreate(savedInstanceState);

        // Only on Android P and above, and only when a subclass opts in, the screen goes
        // fullscreen with no title; requestWindowFeature must come before any content is added to
        // the window, which is why it sits ahead of super.onCreate.
        if (needAdaptiveNotchScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        // When hasHeir returns true, everything below is skipped: there is no CREATE event, no
        // injection, no root view, no presenter, no toolbar and no setView or initData, so the
        // subclass must do that setup itself.
        if (hasHeir()) {
            return;
        }
        L.i("current_activity:" + getClass().getSimpleName());
        // CREATE is emitted first so that streams bound in the later steps already see the created
        // state.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        onBeforeContentViewInit(savedInstanceState);
        // Injects only the members of this base type; subclass fields are injected separately
        // through initInjector.
        getApplicationComponent().inject(BaseEditImageActivityV2.this);
        // Must be captured before setView and before any showMsg, showError, showSearch or
        // hideSoftKeyboard call, because all of them use mRootView.
        mRootView = (ViewGroup) getContentView();
        // Set after super.onCreate; it lets the content extend into the short-edge cutout area.
        if (needAdaptiveNotchScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // Binding happens before initToolbar and setView, so the bound views already exist when
        // those run.
        ButterKnife.bind(this);
        initInjector();
        // bindPresenter may return null; in that case null is stored and every later lifecycle
        // forward skips the presenter.
        setPresenter(bindPresenter());
        // Only BasePresenter instances receive the lifecycle calls; any other IPresenter is stored
        // but never driven.
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).create();
        }
        initToolbar();
        onAfterContentViewInit(savedInstanceState);
        setView();
        initData();
    }

    /**
     * Subclasses return true to enable the fullscreen and display-cutout setup in onCreate, which
     * applies on Android P and above only.
     */
    public boolean needAdaptiveNotchScreen() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the locale chosen by LanguageUtil, so resources resolve in
        // that language.
        super.attachBaseContext(LanguageUtil.setLocal(newBase));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes repeat, for example when a dialog opens or the user returns to the app, so
        // the flag restricts the hook to the first gain of focus.
        if (isFirstFocused && hasFocus) {
            isFirstFocused = false;
            onWindowInitialized();
        }
    }

    // called once, the first time the window gains focus
    public void onWindowInitialized() {

    }

    /**
     * Read before super.onCreate; returning a color int paints the window background with it,
     * while null keeps the theme's background.
     */
    protected @Nullable
    Integer getBackgroundColor() {
        return null;
    }

    /**
     * Called before super.onCreate; savedInstanceState is null on a fresh start.
     */
    protected void onBeforeCreate(Bundle savedInstanceState) {

    }

    /**
     * The result is passed to setPresenter during onCreate and may be null.
     */
    protected abstract IPresenter bindPresenter();

    //sub-class can override this method if it has a custom layout.
    protected void onAfterContentViewInit(Bundle savedInstanceState) {

    }

    //sub-class can override this method if it has a custom layout.
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {

    }

    /**
     * inject Dagger2 in the subclass.
     * like :  getActivityComponent().inject(ThisActivity.this)
     */
    protected abstract void initInjector();

    /**
     * load the data
     */
    protected abstract void initData();

    protected void onLayoutInflated() {

    }

    protected boolean hasToolbar() {
        return true;
    }

    /**
     * Acts only if mToolbar has been set by the time onCreate reaches this call; the action-bar
     * title is hidden and the up arrow is shown, so titles appear through the toolbar's own title
     * view.
     */
    @CallSuper
    protected void initToolbar() {
        if (null != mToolbar) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayUseLogoEnabled(false);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(false);
            }
            // Reflection reaches Toolbar's private title TextView to ellipsize it in the middle
            // and route taps to toolbarTextClick; if the field is missing or has not been created
            // yet, the exception is caught and printed and the toolbar keeps its default behavior.
            try {
                Field mTitleField = Toolbar.class.getDeclaredField("mTitleTextView");
                mTitleField.setAccessible(true);
                final TextView textView = (TextView) mTitleField.get(mToolbar);
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseEditImageActivityV2.this.toolbarTextClick();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With a toolbar, titles go to its title view rather than to the hidden action-bar title;
     * without one, the platform title is used.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (null != mToolbar) {
            mToolbar.setTitle(title);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (null != mToolbar) {
            mToolbar.setTitle(titleId);
        } else {
            super.setTitle(titleId);
        }
    }

    public void toolbarTextClick() {

    }

    /**
     * Home (the up arrow) acts as back, and the common search item enters search mode; any other
     * id goes to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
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

    //初始化搜索view
    private void initSearchView(CharSequence queryHint) {
        // Each early return leaves the freshly inflated search menu in place but with no hint,
        // colors or listeners.
        if (mActionMenuView == null) {
            return;
        }
        Menu menu = mActionMenuView.getMenu();
        // menu_search is the item inflated from R.menu.menu_search in showSearch.
        MenuItem menuItem = menu.findItem(R.id.menu_search);
        if (menuItem == null) {
            return;
        }
        SearchView searchView = (SearchView) menuItem.getActionView();
        if (searchView == null) {
            return;
        }
        // 修改下搜索框view的背景色
        View searchPlate = searchView.findViewById(R.id.search_plate);
        searchPlate.setBackgroundColor(getResources().getColor(R.color.toolbar_default));
        // Lets the expanded search field span the full width of the menu view instead of the
        // default maximum.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        if (!TextUtils.isEmpty(queryHint)) {
            searchView.setQueryHint(queryHint);
        }
        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard out of full-screen extract mode in landscape,
        // so the search field stays visible.
        searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        AutoCompleteTextView tv = searchView.findViewById(R.id.search_src_text);
        tv.setTextColor(getResources().getColor(R.color.text_main));

        try { //--拿到字节码
            Class<?> argClass = TextView.class; //--拿到Filed
            // Sets TextView's private cursor drawable field by reflection so the app cursor is
            // used; on failure the error is logged and the default cursor stays.
            Field fieldH = argClass.getDeclaredField("mCursorDrawableRes");
            fieldH.setAccessible(true);//等于true说明反射的对象在使用时应该取消Java语言访问检查
            fieldH.set(tv, R.drawable.cursor);
        } catch (Exception e) {
            L.e(e);
        }

        // Closing notifies the callbacks first and then hides the menu view; returning false lets
        // SearchView apply its default close handling.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                for (ISearchCallback callback : mSearchCallbacks) {
                    if (callback != null) {
                        callback.onSearchClose();
                    }
                }
                hideSearch();
                return false;
            }
        });
        // 设置监听器
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            /**
             * 用户输入的搜索文本改变时候回调
             */
            @Override
            public boolean onQueryTextChange(String text) {
                // Empty text counts as a clear: callbacks get onSearchClear, and nothing is fed to
                // the debounce stream.
                if (!TextUtils.isEmpty(text)) {
                    for (ISearchCallback callback : mSearchCallbacks) {
                        if (callback != null) {
                            // Immediate notification on every change; the debounced one is handled
                            // below.
                            callback.onSearchTextChanged(text);
                        }
                    }
                    if (mSearchTextChangeSubject == null) {
                        mSearchTextChangeSubject = BehaviorSubject.create();
                        // debounce(1000 ms) emits only after one second passes with no new text,
                        // so typing "c", "ca", "cat" quickly yields a single
                        // onSearchTextDebounceSubmit("cat"). bindToDestroyEvent ends the
                        // subscription on DESTROY, and observeOn brings delivery back to the main
                        // thread because debounce emits on a background scheduler.
                        mSearchTextChangeSubject.compose(BaseEditImageActivityV2.this.bindToDestroyEvent()).debounce(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                for (ISearchCallback callback : mSearchCallbacks) {
                                    if (callback != null) {
                                        callback.onSearchTextDebounceSubmit(s);
                                    }
                                }
                            }
                        });
                    }

                    mSearchTextChangeSubject.onNext(text);
                } else {
                    for (ISearchCallback callback : mSearchCallbacks) {
                        if (callback != null) {
                            callback.onSearchClear();
                        }
                    }
                }
                // Returning false lets SearchView continue its own handling.
                return false;
            }

            /**
             * 用户提交时候回调
             */
            @Override
            public boolean onQueryTextSubmit(String text) {
                for (ISearchCallback callback : mSearchCallbacks) {
                    if (callback != null) {
                        callback.onSearchTextSubmit(text);
                    }
                }
                // Returning false leaves SearchView free to run its default submit action.
                return false;
            }
        });

        // Opens the search view straight into edit mode instead of showing only the icon.
        searchView.setIconified(false);

        // Runs after all listeners are installed, so callbacks see a fully configured search view.
        for (ISearchCallback callback : mSearchCallbacks) {
            if (callback != null) {
                callback.onShowSearch();
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean isPrepare = super.onPrepareOptionsMenu(menu);

        // The common search item is visible only in search mode; the invalidateOptionsMenu call in
        // showSearch triggers this re-check.
        MenuItem item = menu.findItem(R.id.menu_common_search);
        if (item != null) {
            item.setVisible(isSearched());
        }

        return isPrepare;
    }

    @Override
    public void showSearch() {
        showSearch(null);
    }

    /**
     * Each call rebuilds the search UI from scratch: the menu is cleared, menu_search is inflated
     * again and initSearchView installs fresh listeners. mRootView must already be set by
     * onCreate.
     */
    @Override
    public void showSearch(CharSequence queryHint) {
        mIsSearchMode = true;
        invalidateOptionsMenu();
        if (mActionMenuView == null) {
            // If the layout has no view with this id, mActionMenuView stays null and search mode
            // is set without any search UI.
            mActionMenuView = mRootView.findViewById(R.id.base_action_menu_view);
        }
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
        // Hides the menu view and then lets subclasses react through onHideSearch.
        if (mActionMenuView != null) {
            mActionMenuView.setVisibility(View.GONE);
        }
        onHideSearch();
    }

    /**
     * These no-op defaults satisfy IBaseView; subclasses override the ones they use.
     */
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
    public void addSearchCallback(ISearchCallback searchCallback) {
        mSearchCallbacks.add(searchCallback);
    }

    @Override
    public void removeSearchCallback(ISearchCallback searchCallback) {
        // Removes one matching entry, so if a callback was added twice one copy remains.
        if (mSearchCallbacks.contains(searchCallback)) {
            mSearchCallbacks.remove(searchCallback);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Applies the status-bar tint after onPostCreate, using the same toolbar color as the
        // search plate.
        setStatusBar();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores, through Bundler, the state that onSaveInstanceState wrote into the bundle.
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundler.saveState(this, outState);
    }

    public void onHideSearch() {

    }

    /**
     * Called from onPostCreate; override it to change the status-bar color.
     */
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.toolbar_default));
    }

    /**
     * From Lollipop up, a toolbar elevation of 3 dp (converted to px by DisplayUtil) draws the
     * shadow and 0 removes it, which requires a non-null mToolbar; below Lollipop, mShadowView is
     * toggled instead.
     */
    protected final void setShadowViewVisible(boolean visible) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (visible) {
                ViewCompat.setElevation(mToolbar, DisplayUtil.dip2px(this, 3));
            } else {
                ViewCompat.setElevation(mToolbar, DisplayUtil.dip2px(this, 0));
            }
        } else {
            if (mShadowView == null) {
                return;
            } else {
                if (visible) {
                    mShadowView.setVisibility(View.VISIBLE);
                } else {
                    mShadowView.setVisibility(View.GONE);
                }
            }

        }

    }

    /**
     * A dialog is created, non-cancelable, only when none is held; a dialog still held from the
     * cancelable overload is reused with its earlier settings.
     */
    @Override
    public void showLoadingDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    /**
     * The dialog can be canceled with back but not by touching outside; cancelListener is attached
     * only when this call creates the dialog.
     */
    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener cancelListener) {
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnCancelListener(cancelListener);
        }
        mProgressDialog.show();
    }

    @Override
    public void showLoadingDialogCancel() {

    }

    /**
     * Applies a fixed 3 dp elevation to the given view.
     */
    public void setShadow(View view) {
        ViewCompat.setElevation(view, DisplayUtil.dip2px(this, 3));
    }

    @Override
    public void hideLoadingDialog() {
        // Dismisses the dialog only if it is showing, then always drops the reference so the next
        // show builds a new one.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    @Override
    public void showError(Throwable throwable) {
        showError(throwable, null);
    }

    @Override
    public void showError(Throwable throwable, int strId) {
        showError(throwable, getResources().getString(strId));
    }

    @Override
    public void showError(Throwable throwable, String msg) {
        // Nothing is shown when MessageFactory returns empty text; the snackbar anchors on
        // mRootView, which must already be set by onCreate.
        String errorMessage = MessageFactory.error(util().res(), throwable, msg);
        if (!TextUtils.isEmpty(errorMessage)) {
            Snackbar.make(mRootView, errorMessage, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Snackbar.make(mRootView, msg, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMsg(int strId) {
        // Ids of zero or below are ignored, so 0 can be passed to show nothing.
        if (strId > 0) {
            Snackbar.make(mRootView, getString(strId), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public final Context context() {
        return this;
    }

    /**
     * Read from the application singleton, so every activity shares one component; util() returns
     * that same object typed as UtilComponent.
     */
    public final ApplicationComponent getApplicationComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    @Override
    public final UtilComponent util() {
        return getApplicationComponent();
    }

    protected final ActivityModule getActivityModule() {
        // Returns a new module bound to this activity on each call, for use in the components that
        // subclasses build in initInjector.
        return new ActivityModule(this);
    }

    /**
     * Each lifecycle override calls super first, then emits its event, then forwards to a
     * BasePresenter, so the presenter sees the same order as the activity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        // Analytics session tracking is paired: it resumes here and pauses in onPause.
        MobclickAgent.onResume(this);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        MobclickAgent.onPause(this);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleSubject.onNext(ActivityEvent.STOP);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
            // Cleared after destroy, so getPresenter returns null from then on.
            mPresenter = null;
        }
        // Clears this activity's instance so it does not outlive the activity.
        mRxPermissions = null;
    }

    @Override
    public void gotoLoginPage() {
        Intent intent = Bundler.loginActivity().intent(this);
        // CLEAR_TASK combined with NEW_TASK starts the login screen in a fresh task and removes
        // every activity of the existing task, this one included.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void finishView() {
        finish();
        // After finish, asks the VM to run any pending finalizers.
        System.runFinalization();
    }

    @Override
    public final IResUtil res() {
        return util().res();
    }

    protected IPresenter getPresenter() {
        return mPresenter;
    }

    public void setPresenter(IPresenter mPresenter) {
        this.mPresenter = mPresenter;
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).setView(this);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        ComponentName componentName = intent.getComponent();
        // A null component, as in an implicit intent, maps to an empty name; PreviewUtil then
        // decides whether the scale transition replaces the default one.
        String className = componentName != null ? componentName.getClassName() : "";
        if (PreviewUtil.isPreviewWithAnimation(className)) {
            overridePendingTransition(R.anim.page_scale_in, R.anim.page_scale_out);
        }
    }

    /* layout start */
    protected abstract int getLayoutId();

    // 楚初始化 布局中的控间
    protected abstract void setView();
    /* layout end */

    /* rx permission start */
    private volatile RxPermissions mRxPermissions;

    @Override
    public final Observable<Permission> requestPermission(String... permissions) {
        // Emits one Permission result for each requested name, and the stream ends on DESTROY.
        return getRxPermissions().requestEach(permissions).compose(BaseEditImageActivityV2.this.bindToDestroyEvent());
    }

    @Override
    public final Observable.Transformer<Object, Permission> requestPermissionTransform(String... permissions) {
        // The returned transformer is not bound to the lifecycle; the permissions are requested
        // when the upstream emits.
        return getRxPermissions().ensureEach(permissions);
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Double-checked lazy creation on the volatile field, with RxPermissions.class as
        // the lock.
        if (mRxPermissions == null) {
            synchronized (RxPermissions.class) {
                if (mRxPermissions == null) {
                    // After onDestroy clears the field, a later call builds a new instance.
                    mRxPermissions = new RxPermissions(this);
                }
            }
        }
        return mRxPermissions;
    }
    /* rx permission end */

    /* life cycle start */
    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // asObservable hides the subject, so callers can subscribe to it but cannot push events.
        return lifecycleSubject.asObservable();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> Observable.Transformer<T, T> bindUntilEvent(ActivityEvent event) {
        // The transformer completes the stream once lifecycleSubject emits the given event.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // Ends the stream at the event that pairs with the last one emitted: CREATE ends at
        // DESTROY, START at STOP and RESUME at PAUSE.
        return RxLifecycle.bindActivity(lifecycleSubject);
    }

    /**
     * Returning true makes onCreate stop right after super.onCreate, skipping all of the base
     * setup.
     */
    public boolean hasHeir() {  //判断此类是否有子类继承
        return false;
    }

    /* life cycle end */

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getRootView must be non-null, so this works only after onCreate has captured the content
        // frame; HIDE_NOT_ALWAYS leaves the keyboard open if the user forced it open.
        imm.hideSoftInputFromWindow(getRootView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
