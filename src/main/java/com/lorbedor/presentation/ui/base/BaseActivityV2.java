/*
 * Provides an abstract base activity that builds each screen in a fixed order and passes lifecycle
 * events to RxJava subscribers and to a presenter. onCreate runs subclass hooks before and after
 * inflation, wraps the subclass layout under a shared toolbar unless hasToolbar is false, then
 * calls initInjector, bindPresenter, initToolbar, setView and initData in that order. Every
 * lifecycle callback pushes an ActivityEvent into lifecycleSubject, which bindUntilEvent and
 * bindToLifecycle use to end streams, and then calls the matching BasePresenter method. It also
 * drives a toolbar search view whose events go to registered ISearchCallback listeners, and offers
 * loading dialogs, snackbar messages and permission requests.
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

public abstract class BaseActivityV2 extends AppCompatActivity implements IBaseView, ActivityLifecycleProvider {

    static {
        // Runs once when the class loads, before any subclass instance exists, so vector drawables
        // referenced from resources work in every screen built on this base.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Keeps the latest lifecycle event for new subscribers; it is fed only by the lifecycle
     * overrides below, so RxLifecycle transformers see CREATE through DESTROY in order.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * One RxPermissions instance per activity; getRxPermissions builds it lazily and onDestroy
     * resets it to null.
     */
    private volatile RxPermissions mRxPermissions = null;
    /**
     * Set true by showSearch and false by hideSearch, and read through isSearched, which
     * onPrepareOptionsMenu uses to decide whether the common search item is visible.
     */
    protected boolean mIsSearchMode = false;
    protected Toolbar mToolbar;
    /**
     * Filled by initToolbar through reflection; stays null when there is no toolbar or the lookup
     * fails, so callers must check it.
     */
    public TextView barTitleView;
    protected View mShadowView;
    /**
     * Looked up from the root view on the first showSearch and reused afterwards; the search menu
     * is inflated into it.
     */
    public ActionMenuView mActionMenuView;
    /**
     * Either the base layout with the subclass layout inside it, or the subclass layout alone; it
     * anchors snackbars and supplies the window token for hiding the keyboard.
     */
    protected ViewGroup mRootView;
    protected TransparentProgressDialog mProgressDialog;

    /**
     * Holds the context handed to attachBaseContext before the locale wrapper is applied, not the
     * activity itself.
     */
    public Context mContext;
    /**
     * Set by setPresenter and cleared in onDestroy after the presenter is destroyed.
     */
    IPresenter mPresenter;

    /**
     * Makes onWindowInitialized fire only on the first focus gain.
     */
    private boolean isFirstFocused = true;
    private List<ISearchCallback> mSearchCallbacks = new ArrayList<>();
    /**
     * Created on the first non-empty query text and reused for the rest of the activity's life to
     * debounce typing.
     */
    private BehaviorSubject<String> mSearchTextChangeSubject;

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //设置窗口背景色
        if (getBackgroundColor() != null) {
            // Set before super.onCreate so it applies from the first frame; a null color keeps the
            // theme background.
            getWindow().setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
        }

        //初始化数据在子类oncreate之前执行
        onBeforeCreate(savedInstanceState);

        //必须设置在oncreate之前
        if (needAdaptiveNotchScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // These window calls must come before super.onCreate, because requestWindowFeature
            // fails once content exists; they apply only on API 28 and above.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        if (hasHeir()) {
            // A subclass returning true from hasHeir stops here: no CREATE event, no layout, no
            // injection and no presenter, so it must build its own screen.
            return;
        }
        L.i("current_activity:" + getClass().getSimpleName());
        // Emitted before any layout work, so streams bound inside onBeforeContentViewInit already
        // see CREATE.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        onBeforeContentViewInit(savedInstanceState);
        // Injection runs before getLayoutId and initInjector, so fields injected here are ready
        // for them.
        getApplicationComponent().inject(this);
        if (hasToolbar()) {
            mRootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_base, null);
            mToolbar = (Toolbar) mRootView.findViewById(R.id.base_toolbar);
            mShadowView = mRootView.findViewById(R.id.shadow_view);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and above the separate shadow view is hidden and the toolbar gets a
                // 3dp elevation instead.
                mShadowView.setVisibility(View.GONE);
                setShadowViewVisible(true);
            }
            // Inflated without a parent, so addView assigns default layout params from the root,
            // which must be a FrameLayout for the cast below to hold.
            View contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
            // Index 1 puts the content after the first child of the base layout in drawing order.
            mRootView.addView(contentView, 1);
            FrameLayout.LayoutParams contentViewLp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            // The top margin equals the toolbar height, so the content starts below the toolbar
            // instead of under it; the other sides stay zero.
            contentViewLp.setMargins(0, getResources().getDimensionPixelOffset(com.lorbedor.R.dimen.toolbar_height), 0, 0);
            contentView.setLayoutParams(contentViewLp);
        } else {
            mRootView = (ViewGroup) LayoutInflater.from(this).inflate(getLayoutId(), null);
        }

        // Hook that runs after the view tree exists but before setContentView, so subclasses can
        // still change the tree.
        onLayoutInflated();

        setContentView(mRootView);
        if (needAdaptiveNotchScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Lets content draw into the cutout on the short edges; set only when the fullscreen
            // flags above were also applied.
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams
                    .LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // Binding must follow setContentView so ButterKnife can find the annotated views.
        ButterKnife.bind(this);

        initInjector();

        // The presenter is bound after injection, so bindPresenter can return an injected
        // instance; setPresenter also hands it this view.
        setPresenter(bindPresenter());

        // Only BasePresenter instances receive lifecycle calls; other IPresenter types are stored
        // but never driven by this class.
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).create();
        }
        // Toolbar setup follows the presenter's create and precedes onAfterContentViewInit, so
        // subclasses can adjust the action bar in that hook.
        initToolbar();
        onAfterContentViewInit(savedInstanceState);

        // Views are configured in setView before initData starts loading data.
        setView();

        initData();
    }

    /**
     * Subclasses return false to use their own layout as the root, with no base toolbar or shadow
     * view.
     */
    protected boolean hasToolbar() {
        return true;
    }

    /**
     * 隐藏下方阴影装饰条
     */
    public void hideShadow() {
        // mShadowView is null when hasToolbar returned false.
        if (mShadowView != null) {
            mShadowView.setVisibility(View.GONE);
        }
        setShadowViewVisible(false);
    }

    protected void onLayoutInflated() {
    }

    protected void onBeforeCreate(Bundle savedInstanceState) {

    }

    /**
     * contentView初始化之前设置
     */
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {

    }

    /**
     * contentView初始化之后设置
     */
    protected void onAfterContentViewInit(Bundle savedInstanceState) {

    }

    /**
     * 背景颜色
     */
    protected Integer getBackgroundColor() {
        // A null return leaves the window background untouched.
        return null;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        mContext = newBase;
        // The context is replaced by the one from LanguageUtil.setLocal, so resources resolve in
        // the selected language.
        super.attachBaseContext(LanguageUtil.setLocal(newBase));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Both conditions are needed: a focus loss before the first gain is ignored, and later
        // gains do nothing.
        if (isFirstFocused && hasFocus) {
            isFirstFocused = false;
            onWindowInitialized();
        }
    }

    /**
     * Empty hook, called once on the first window focus gain.
     */
    public void onWindowInitialized() {

    }

    /**
     * Returning true makes onCreate stop right after super.onCreate.
     */
    public boolean hasHeir() {
        return false;
    }

    /**
     * When true on API 28 and above, onCreate goes fullscreen without a title and lets the layout
     * extend into the display cutout.
     */
    public boolean needAdaptiveNotchScreen() {
        return false;
    }

    protected void initToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayUseLogoEnabled(false);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                // The up arrow is shown; its click reaches onOptionsItemSelected as
                // android.R.id.home.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(false);
            }
            // Reads the toolbar's private title view by reflection; any failure, including a null
            // title view, is caught and printed, leaving barTitleView unusable.
            try {
                Field field = Toolbar.class.getDeclaredField("mTitleTextView");
                field.setAccessible(true);
                barTitleView = (TextView) field.get(mToolbar);
                // Long titles are shortened in the middle, and tapping the title calls
                // toolbarTextClick.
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

    /**
     * Empty by default; called when the toolbar title is tapped.
     */
    public void toolbarTextClick() {
    }

    @Override
    public void setTitle(CharSequence title) {
        // Titles go to the toolbar when one exists, otherwise to the activity's own title.
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (mToolbar != null) {
            mToolbar.setTitle(titleId);
        } else {
            super.setTitle(titleId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button behaves like the back key.
                onBackPressed();
                return true;
            case R.id.menu_common_search:
                // The common search item switches the screen into search mode.
                showSearch();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Configures the SearchView inside the search menu just inflated into mActionMenuView; does
     * nothing if the menu view, the item or its action view is missing.
     */
    private void initSearchView(CharSequence queryHint, CharSequence searchText) {
        if (mActionMenuView != null) {
            MenuItem menuItem = mActionMenuView.getMenu().findItem(com.lorbedor.R.id.menu_search);
            if (menuItem != null) {
                SearchView searchView = (SearchView) menuItem.getActionView();
                if (searchView != null) {
                    View plate = searchView.findViewById(com.lorbedor.R.id.search_plate);
                    plate.setBackgroundColor(getResources().getColor(R.color.toolbar_default));
                    // Integer.MAX_VALUE lets the search field take the full width available.
                    searchView.setMaxWidth(Integer.MAX_VALUE);
                    // Null or empty hint and text leave the search view defaults unchanged.
                    if (!TextUtils.isEmpty(queryHint)) {
                        searchView.setQueryHint(queryHint);
                    }

                    if (!TextUtils.isEmpty(searchText)) {
                        searchView.setQuery(searchText, false);
                    }
                    // Adds IME_FLAG_NO_EXTRACT_UI to the existing options so the keyboard does not
                    // open a fullscreen edit box in landscape.
                    searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                    AutoCompleteTextView searchEditFrame = (AutoCompleteTextView) searchView.findViewById(com.lorbedor.R.id.search_src_text);
                    searchEditFrame.setTextColor(getResources().getColor(com.lorbedor.R.color.text_main));
                    try {
                        // Sets the cursor drawable through a private TextView field; on failure
                        // the error is logged and the default cursor stays.
                        Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                        field.setAccessible(true);
                        field.set(searchEditFrame, com.lorbedor.R.drawable.cursor);
                    } catch (Exception ex) {
                        L.e(ex);
                    }
                    searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                        @Override
                        public boolean onClose() {
                            // Every non-null callback hears the close before the menu view is
                            // hidden; returning false lets SearchView also run its default close
                            // handling.
                            for (ISearchCallback searchCallback : mSearchCallbacks) {
                                if (searchCallback != null) {
                                    searchCallback.onSearchClose();
                                }
                            }
                            hideSearch();
                            return false;
                        }
                    });
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            for (ISearchCallback searchCallback : mSearchCallbacks) {
                                if (searchCallback != null) {
                                    searchCallback.onSearchTextSubmit(query);
                                }
                            }
                            // Returning false keeps the SearchView's default submit handling.
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // Non-empty text fires an immediate callback and feeds the debounce
                            // stream; empty text, such as a cleared field, calls onSearchClear
                            // instead and emits nothing to the stream.
                            if (!TextUtils.isEmpty(newText)) {
                                for (ISearchCallback searchCallback : mSearchCallbacks) {
                                    if (searchCallback != null) {
                                        searchCallback.onSearchTextChanged(newText);
                                    }
                                }
                                // Built only once. With the 1000 ms debounce, typing "a" then "ab"
                                // 400 ms later and stopping delivers only "ab" to
                                // onSearchTextDebounceSubmit, about 1000 ms after the last
                                // keystroke, on the main thread; the subscription ends on DESTROY.
                                if (mSearchTextChangeSubject == null) {
                                    mSearchTextChangeSubject = BehaviorSubject.create();
                                    mSearchTextChangeSubject.compose(BaseActivityV2.this.<String>bindToDestroyEvent())
                                            .debounce(1000, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Action1<String>() {
                                                @Override
                                                public void call(String s) {
                                                    for (ISearchCallback searchCallback : mSearchCallbacks) {
                                                        if (searchCallback != null) {
                                                            searchCallback.onSearchTextDebounceSubmit(s);
                                                        }
                                                    }
                                                }
                                            });
                                }
                                mSearchTextChangeSubject.onNext(newText);
                            } else {
                                for (ISearchCallback searchCallback : mSearchCallbacks) {
                                    if (searchCallback != null) {
                                        searchCallback.onSearchClear();
                                    }
                                }
                            }
                            return false;
                        }
                    });
                    // Expands the search view so the field is ready for input, then tells
                    // listeners the search is shown.
                    searchView.setIconified(false);

                    for (ISearchCallback searchCallback : mSearchCallbacks) {
                        if (searchCallback != null) {
                            searchCallback.onShowSearch();
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result = super.onPrepareOptionsMenu(menu);
        MenuItem menuItem = menu.findItem(R.id.menu_common_search);
        if (menuItem != null) {
            // The common search item is hidden while search is active and shown again once it is
            // not; invalidateOptionsMenu in showSearch and hideSearch makes this run again.
            menuItem.setVisible(!isSearched());
        }
        return result;
    }

    @Override
    public void showSearch() {
        // The empty search text leaves the field unchanged, since initSearchView ignores empty
        // text.
        showSearch(null, "");
    }

    @Override
    public void showSearch(CharSequence queryHint) {
        showSearch(queryHint, "");
    }

    public void showSearch(CharSequence queryHint, CharSequence searchText) {
        // The flag is set and the menu invalidated first, so onPrepareOptionsMenu sees search
        // mode.
        mIsSearchMode = true;
        invalidateOptionsMenu();
        if (mActionMenuView == null) {
            mActionMenuView = (ActionMenuView) mRootView.findViewById(com.lorbedor.R.id.base_action_menu_view);
        }
        if (mActionMenuView != null) {
            mActionMenuView.setVisibility(View.VISIBLE);
            // Clearing before inflating keeps repeated calls from stacking search items; each call
            // rebuilds the search view listeners.
            mActionMenuView.getMenu().clear();
            getMenuInflater().inflate(com.lorbedor.R.menu.menu_search, mActionMenuView.getMenu());
            initSearchView(queryHint, searchText);
        }
    }

    @Override
    public boolean isSearched() {
        return mIsSearchMode;
    }

    @Override
    public void hideSearch() {
        // Leaves search mode, hides the menu view and then calls the onHideSearch hook; the query
        // text is not cleared here.
        mIsSearchMode = false;
        invalidateOptionsMenu();
        if (mActionMenuView != null) {
            mActionMenuView.setVisibility(View.GONE);
        }
        onHideSearch();
    }

    /**
     * Empty hook, called at the end of hideSearch.
     */
    public void onHideSearch() {

    }

    @Override
    public void addSearchCallback(ISearchCallback searchCallback) {
        // Duplicates and nulls are accepted; a callback added twice is notified twice, and every
        // loop skips null entries.
        mSearchCallbacks.add(searchCallback);
    }

    @Override
    public void removeSearchCallback(ISearchCallback searchCallback) {
        // remove(Object) drops only the first match, so a callback added twice needs two removals.
        if (mSearchCallbacks.contains(searchCallback)) {
            mSearchCallbacks.remove(searchCallback);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The status bar color is set after all of onCreate has finished, including the subclass's
        // own code.
        setStatusBar();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundler restores its annotated fields from the same bundle that onSaveInstanceState
        // fills below.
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

    /**
     * 设置阴影
     */
    public final void setShadowViewVisible(boolean visible) {
        // On API 21 and above visibility is shown as toolbar elevation of 3dp or 0dp; older
        // versions toggle the separate shadow view instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Layouts without a toolbar skip the change.
            if (mToolbar == null) return;
            if (visible) {
                ViewCompat.setElevation(mToolbar, DisplayUtil.dip2px(this, 3));
            } else {
                ViewCompat.setElevation(mToolbar, DisplayUtil.dip2px(this, 0));
            }
        } else {
            // Layouts without a shadow view skip the change on older versions.
            if (mShadowView == null) return;
            if (visible) {
                mShadowView.setVisibility(View.VISIBLE);
            } else {
                mShadowView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is built once and reused until hideLoadingDialog drops it; this variant
        // cannot be cancelled by back or an outside touch.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // show can throw when the activity's window is no longer valid; the error is printed and
        // ignored.
        try {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void showLoadingDialogCancel() {

    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener listener) {
        // Cancelable by back but not by outside touch; the cancel listener is set only when this
        // call creates the dialog, and an existing dialog is reused as configured.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnCancelListener(listener);
        }
        mProgressDialog.show();
    }

    public void setShadow(View view) {
        //设置阴影
        ViewCompat.setElevation(view, DisplayUtil.dip2px(this, 3));
    }

    @Override
    public void hideLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // The reference is always dropped, so the next show call builds a fresh dialog with its
        // own cancel settings.
        mProgressDialog = null;
    }


    /**
     * Like its sibling bases, no in-page loading state by default; screens that have one
     * override this and hideLoading.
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
    public void showError(Throwable e) {
        showError(e, null);
    }

    @Override
    public void showError(Throwable e, int errorTypeResId) {
        // The resource id is turned into a string and passed on as the error type.
        showError(e, getResources().getString(errorTypeResId));
    }

    @Override
    public void showError(Throwable error, String errorType) {
        // MessageFactory turns the throwable and type into display text; an empty result shows
        // nothing. Errors use a long snackbar, messages a short one.
        String msg = MessageFactory.error(util().res(), error, errorType);
        if (!TextUtils.isEmpty(msg)) {
            Snackbar.make(mRootView, msg, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg))
            Snackbar.make(mRootView, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showMsg(int resId) {
        // Ids of zero or below are ignored instead of being looked up.
        if (resId > 0)
            Snackbar.make(mRootView, getString(resId), Snackbar.LENGTH_SHORT).show();
    }

    public final ApplicationComponent getApplicationComponent() {
        // Comes from the application instance, so every activity shares one ApplicationComponent.
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    @Override
    public final UtilComponent util() {
        // The application component also serves as the UtilComponent.
        return getApplicationComponent();
    }

    protected final ActivityModule getActivityModule() {
        // Builds a new module bound to this activity on every call, for subclasses to use in
        // initInjector.
        return new ActivityModule(this);
    }

    /**
     * Called in onCreate after inflation and view binding, before bindPresenter.
     */
    protected abstract void initInjector();

    /**
     * The layout placed under the toolbar, or used as the root when hasToolbar is false.
     */
    protected abstract int getLayoutId();

    /**
     * May return null; then no presenter lifecycle calls happen.
     */
    protected abstract IPresenter bindPresenter();

    /**
     * Runs last in onCreate, after setView.
     */
    protected abstract void initData();

    protected abstract void setView();

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle override calls super, then emits the event, then drives the presenter, so
        // subscribers bound to the event are notified before presenter code runs.
        lifecycleSubject.onNext(ActivityEvent.START);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        // Analytics session tracking is paired: onResume here, onPause in onPause.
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
        // DESTROY is emitted before the presenter is destroyed, so streams bound with
        // bindToDestroyEvent or bindToLifecycle end first.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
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
        // CLEAR_TASK together with NEW_TASK removes every activity in the task and starts the
        // login screen as its new root.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void finishView() {
        finish();
        System.runFinalization();
    }

    @Override
    public final Context context() {
        return this;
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
        // Attaches this activity as the view only for a BasePresenter; a null presenter is stored
        // without error.
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).setView(this);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // The transition is overridden right after the start call, which is when
        // overridePendingTransition applies; an intent with no component gives an empty class
        // name.
        super.startActivityForResult(intent, requestCode, options);
        ComponentName componentName = intent.getComponent();
        String targetClassName = componentName != null ? componentName.getClassName() : "";
        if (PreviewUtil.isPreviewWithAnimation(targetClassName)) {
            overridePendingTransition(com.lorbedor.R.anim.page_scale_in, com.lorbedor.R.anim.page_scale_out);
        }
    }

    /**
     * 申请权限 返回一个Permission
     */
    @Override
    public final Observable<Permission> requestPermission(String... permissions) {
        // Emits one Permission per requested name and stops on DESTROY.
        return getRxPermissions()
                .requestEach(permissions)
                .compose(this.<Permission>bindToDestroyEvent());
    }

    @Override
    public final Observable.Transformer<Object, Permission> requestPermissionTransform(
            final String... permissions) {
        // Returns a transformer for the caller to compose; unlike requestPermission, no lifecycle
        // binding is added.
        return getRxPermissions().ensureEach(permissions);
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Double-checked locking on the volatile field, locked on the RxPermissions class
        // object, so two threads racing here create only one instance.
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
        // asObservable hides the subject, so callers cannot push events into it.
        return lifecycleSubject.asObservable();
    }

    @Override
    public final <T> Observable.Transformer<T, T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // bindActivity ends the stream at the event paired with the latest one at subscription;
        // subscribing after START ends it at STOP.
        return RxLifecycle.bindActivity(lifecycleSubject);
    }

    public void hideSoftKeyboard() {
        // Uses the root view's window token; HIDE_NOT_ALWAYS leaves a keyboard that was shown with
        // SHOW_FORCED.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getRootView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
