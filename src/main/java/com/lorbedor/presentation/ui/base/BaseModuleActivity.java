/*
 * A base activity for module screens. Each screen has a collapsing header with an image and
 * subtitle, optional tabs, a floating action menu with a dimming cover, an optional end drawer,
 * and a first-run guide that replaces the content. onCreate binds the view fields through
 * ButterKnife. onLayoutInflated inflates the subclass's content layout into the view stub and
 * links the subtitle's fade to the app bar's collapse. setView then styles the screen with the
 * subclass's colours and shows either the guide or the content. Guide mode lasts until exitGuide
 * stores true under getSPKey() in the preferences; shouldGuide reads that value on every call.
 */
package com.lorbedor.presentation.ui.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ViewStubCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.cooperation.event.CardClearCountEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.ReflectUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action0;
import rx.functions.Action1;

public abstract class BaseModuleActivity extends BaseActivityV2 {
    /**
     * Length in milliseconds of each fade. setView also uses it as the delay before the first
     * content load.
     */
    private static final long ALPHA_DURATION = 100L;

    protected DrawerLayout mDrawerLayout;
    public SearchView mSearchView;
    protected AppBarLayout mAppBar;
    protected View mContent;
    protected FrameLayout mDrawerContainer;
    protected Toolbar mMyToolbar;
    protected TextView mTvSubtitle;
    protected CollapsingToolbarLayout mToolbarLayout;
    protected TabLayout mTabLayout;
    protected ImageView mHeaderImage;
    protected TextView mTvHeaderGuideTitle;
    protected TextView mTvContentGuideTitle;
    protected TextView mTvContentGuideSubtitle;
    protected Button mBtnContentGuideCreate;
    protected TextView mTvTalkLater;
    protected TextView mTvHasNetToJoin;
    protected LinearLayout mLlContentGuide;
    protected FloatingActionsMenu mFabMenu;
    protected View mCover;
    protected View mShadow;
    protected CoordinatorLayout mClContainer;
    /**
     * Filled in onLayoutInflated, not by the view binder.
     */
    protected ViewStubCompat mVsContent;

    /**
     * The last subtitle fade started. It is kept so the next offset change can cancel it before
     * starting a new one.
     */
    private ViewPropertyAnimatorCompat mSubtitleAnimator;
    /**
     * When false, setContentVisibility leaves the FAB menu alone, so a menu hidden through
     * showFabMenu(false) is not faded back in.
     */
    private boolean mShowFabMenu = true;
    /**
     * Captured once in onLayoutInflated and cleared by exitGuide, so exitGuide does its work only
     * once even though shouldGuide() reads the preference afresh each time.
     */
    private boolean mIsGuideMode;

    public abstract String getSPKey();

    public abstract int getContentLayout();

    public abstract String getModuleName();

    public abstract int getHeaderImage();

    public abstract boolean needDrawer();

    public abstract int getCardType();

    protected abstract void onLoadContent();

    protected abstract void initContentView();

    protected abstract void initGuideViews();

    protected abstract void onGuideCreate();

    @Override
    protected final void initToolbar() {
        // Points the base class's mToolbar at the bound toolbar before the base setup runs.
        // setView and setContentVisibility rely on mToolbar being this view.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected final void initData() {
    }

    @Override
    protected void onLayoutInflated() {
        // The guide flag is taken before the content is inflated. setView and exitGuide act on the
        // same preference state.
        mIsGuideMode = shouldGuide();
        mVsContent = mRootView.findViewById(R.id.vs_content);
        mAppBar = mRootView.findViewById(R.id.app_bar);
        // getLayoutId() is final and returns the base layout, so this branch runs on every
        // inflation.
        if (getLayoutId() != 0) {
            mVsContent.setLayoutResource(getContentLayout());
            mContent = mVsContent.inflate();

            final int cardDetailHeight = res().getDimensionPixelSize(R.dimen.cooperation_card_detail_height);
            final int toolbarHeight = res().getDimensionPixelSize(R.dimen.toolbar_height);
            int minToolbarHeight;
            if (hasTabLayout()) {
                minToolbarHeight = toolbarHeight * 2;
            } else {
                minToolbarHeight = toolbarHeight;
            }
            // The subtitle fades once the bar has collapsed past a quarter of its spare height.
            // For example, a 200px header with a 56px toolbar and no tabs gives (200 - 56) * 0.25 = 36
            // pixels; with tabs the toolbar height is doubled to 112, giving 22.
            int OFFSET_THRESHOLD = (int) ((cardDetailHeight - minToolbarHeight) * 0.25f);
            mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // A collapse produces many offset callbacks. Cancelling the running fade keeps
                    // only the latest target alpha.
                    if (mSubtitleAnimator != null) {
                        mSubtitleAnimator.cancel();
                    }
                    // verticalOffset is 0 when fully expanded and grows negative as the bar
                    // collapses, hence Math.abs. With a threshold of 36, an offset of -40 fades
                    // the subtitle to 0, and -20 fades it back to 1.
                    mSubtitleAnimator = ViewCompat.animate(mTvSubtitle).alpha(Math.abs(verticalOffset) > OFFSET_THRESHOLD? 0f: 1f).setDuration(100L);
                }
            });
        }
    }

    @Override
    protected final boolean hasToolbar() {
        // Returns false unconditionally, and is final so subclasses cannot change it.
        return false;
    }

    /**
     * 初始化TabLayout（如果有tab）
     */
    public void initTabs() {
    }

    /**
     * 初始化悬浮按钮
     */
    public abstract void initFAB();

    /**
     * 核心配色
     * @return color
     */
    public abstract int getMajorColor();

    /**
     * 核心色按钮按下时的色值
     * @return color
     */
    public abstract int getMajorPressedColor();

    /**
     * Decides the collapsed toolbar height used for the subtitle threshold, whether the tab row is
     * shown, and whether tabs take part in the content fades.
     */
    public abstract boolean hasTabLayout();

    public AppBarLayout getAppBar() {
       return mAppBar;
    }

    @Override
    protected final void setStatusBar() {
        // The status bar colour is applied through the drawer layout using the module's major
        // colour.
        StatusBarUtils.setColorForDrawerLayout(this, mDrawerLayout, getMajorColor());
    }

    @Override
    protected final void setView() {
        // Without tabs, the tab row is removed and the toolbar shrinks to a single toolbar height.
        // The toolbar's private mGravity field is then set by reflection so the title is
        // vertically centred at the start. A failed reflective write is ignored and leaves the
        // default gravity.
        if(!hasTabLayout()) {
            mTabLayout.setVisibility(View.GONE);
            mToolbar.getLayoutParams().height = res().getDimensionPixelSize(R.dimen.toolbar_height);
            mToolbar.setTitleMarginTop(0);
            try {
                ReflectUtil.setValue("mGravity", mToolbar, Gravity.START | Gravity.CENTER_VERTICAL);
            } catch (IllegalAccessException e) {
                // ignore
            }
        } else {
            initTabs();
        }

        // The app bar and the collapsing scrim share the major colour, so the bar keeps one colour
        // as it collapses.
        mAppBar.setBackgroundColor(getMajorColor());

        mHeaderImage.setImageResource(getHeaderImage());

        mToolbarLayout.setContentScrimColor(getMajorColor());

        // initFAB runs before the guide or content branch, so FAB buttons exist before
        // setContentVisibility fades the menu in.
        initFAB();

        initContentView();

        // Guide branch: the header and buttons take the major colour. The create button runs
        // onGuideCreate, "talk later" calls exitGuide, and the hidden join text opens the
        // join-company screen. Scrolling stays disabled while the guide is visible.
        if (shouldGuide()) {
            mTvHeaderGuideTitle.setText(res().getString(R.string.welcome_to_use_xx, getModuleName()));
            mBtnContentGuideCreate.setBackgroundDrawable(makeButtonSelector());
            mTvTalkLater.setTextColor(getMajorColor());
            mTvHasNetToJoin.setTextColor(getMajorColor());
            mTvTalkLater.setVisibility(View.VISIBLE);
            mTvHasNetToJoin.setVisibility(View.GONE);
            RxViewUtil.clicks(mBtnContentGuideCreate).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    onGuideCreate();
                }
            });
            RxViewUtil.clicks(mTvTalkLater).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    exitGuide();
                }
            });
            RxViewUtil.clicks(mTvHasNetToJoin).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    Bundler.joinCompanyActivity().start(BaseModuleActivity.this);
                }
            });
            initGuideViews();
            setGuideVisibility(true);
        } else {
            // Content branch: the content fades in, and after ALPHA_DURATION, once that fade has
            // had time to run, the subclass loads its data and the container's background is
            // removed.
            setContentVisibility(true);
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLoadContent();
                    // 内容加载后移除背景色
                    BaseModuleActivity.this.mClContainer.setBackgroundColor(Color.TRANSPARENT);
                }
            }, ALPHA_DURATION);
        }

        // The drawer is usable only when the module needs one and no guide is showing. Otherwise
        // it is locked closed until exitGuide unlocks it.
        if (needDrawer() && !shouldGuide()) {
            mDrawerLayout.setFocusableInTouchMode(false);
        } else {
            changeDrawerLockMode(true);
        }

        // Expanding the FAB menu shows the cover, and a tap on the cover collapses the menu, which
        // hides the cover again.
        mFabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                AnimUtil.showCover(mCover);
            }

            @Override
            public void onMenuCollapsed() {
                AnimUtil.hideCover(mCover);
            }
        });
        RxViewUtil.clicks(mCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mFabMenu.collapse();
            }
        });
    }

    /**
     * Does nothing unless the guide was shown at inflation and has not been exited. Otherwise it
     * unlocks the drawer if the module has one, swaps the guide for the content and loads it. It
     * then stores true under getSPKey() so shouldGuide() returns false from now on, and posts a
     * CardClearCountEvent for this module's card type.
     */
    public void exitGuide() {
        if (!mIsGuideMode) {
            return;
        }
        changeDrawerLockMode(!needDrawer());
        setGuideVisibility(false);
        setContentVisibility(true);
        onLoadContent();
        util().preferenceManager().uPut(getSPKey(), true);
        MDEventBus.getBus().post(new CardClearCountEvent(getCardType()));
        mIsGuideMode = false;
    }

    /**
     * true locks the drawer closed; false unlocks it.
     */
    protected final void changeDrawerLockMode(boolean isHide) {
        mDrawerLayout.setDrawerLockMode(isHide? DrawerLayout.LOCK_MODE_LOCKED_CLOSED: DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public final void setSubTitle(String title) {
        mTvSubtitle.setText(title);
    }

    @Override
    public void finishView() {
        // The result is always RESULT_OK, and the close runs with no transition animation.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded FAB menu, then closes an open end drawer, and only then
        // finishes the activity.
        if (mFabMenu.isExpanded()) {
            mFabMenu.collapse();
        } else if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            finishView();
        }
    }

    public boolean shouldGuide() {
        // The preference defaults to false, so a module whose key has never been written shows its
        // guide.
        return !util().preferenceManager().uGet(getSPKey(), false);
    }

    /**
     * A StateListDrawable uses the first entry whose states match. The pressed entry must
     * therefore come before the empty state set, which matches every state.
     */
    private StateListDrawable makeButtonSelector() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] {
            android.R.attr.state_pressed
        }, makeShape(getMajorPressedColor()));
        drawable.addState(new int[] {
        }, makeShape(getMajorColor()));
        return drawable;
    }

    /**
     * A solid rectangle with 4dp corners in the given colour, built fresh for each state.
     */
    private Drawable makeShape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DisplayUtil.dp2Px(4));
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Enabled, the header scrolls away until only the toolbar remains and snaps to fully open or
     * collapsed; 0 pins the header.
     */
    protected final void setAppBarScrollEnable(boolean enabled) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mToolbarLayout.getLayoutParams();
        params.setScrollFlags(enabled? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
            AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED |
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP :0);
    }

    /**
     * Also resizes the header. Enabled, it is 192dp tall and shows the header image. Disabled, it
     * shrinks to the toolbar's measured height, which is 0 if the toolbar has not been measured
     * yet, and shows a plain major-colour background.
     */
    protected final void setAppBarScrollEnableShowSearch(boolean enabled) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mToolbarLayout.getLayoutParams();
        params.setScrollFlags(enabled? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED |
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP :0);
        params.height = enabled ? DisplayUtil.dp2Px(192) : mToolbar.getMeasuredHeight();
        mToolbarLayout.setLayoutParams(params);

        mHeaderImage.setImageResource(enabled ? getHeaderImage() : 0);
        mHeaderImage.setBackgroundColor(enabled ? res().getColor(R.color.transparent) : getMajorColor());
    }

    public final void setGuideVisibility(boolean visible) {
        // Scrolling is the inverse of guide visibility, so the header stays expanded while the
        // guide is on screen.
        setAppBarScrollEnable(!visible);
        animateAlphaView(mTvHeaderGuideTitle, visible);
        animateAlphaView(mLlContentGuide, visible);
    }

    /**
     * Fades the toolbar, tabs (only when present), FAB menu (only when not hidden by showFabMenu)
     * and tab shadow together, and sets scrolling to match.
     */
    public final void setContentVisibility(boolean visible) {
        setAppBarScrollEnable(visible);
        animateAlphaView(mToolbar, visible);
        if (hasTabLayout()) {
            animateAlphaView(mTabLayout, visible);
        }
        if (mShowFabMenu) {
            animateAlphaView(mFabMenu, visible);
        }
        animateAlphaView(mShadow, visible);
    }

    public void showFabMenu(boolean isShow) {
        // The flag is stored as well as applied, so later content fades respect it.
        mShowFabMenu = isShow;
        if (isShow) {
            mFabMenu.setVisibility(View.VISIBLE);
        } else {
            mFabMenu.setVisibility(View.GONE);
        }
    }

    /**
     * The start alpha is set explicitly, so every call runs a full 0 to 1 or 1 to 0 fade whatever
     * the current alpha. A view being shown becomes VISIBLE when the fade starts. A view being
     * hidden becomes GONE only after it has faded out, so it stops taking up layout space. A null
     * view is skipped.
     */
    private void animateAlphaView(final View view, final boolean visible) {
        if (view == null) {
            return;
        }
        view.setAlpha(visible ? 0 : 1);
        ViewCompat.animate(view)
                .alpha(visible ? 1 : 0)
                .withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        if (visible) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (!visible) {
                            view.setVisibility(View.GONE);
                        }
                    }
                }).setDuration(ALPHA_DURATION)
                .start();
    }

    /**
     * Inflates a mini FAB without a parent, sets its icon and title, and appends it to the menu. A
     * tap runs the optional action and then collapses the menu.
     */
    protected final FloatingActionButton makeFAB(@DrawableRes int icon, @StringRes int title, final Action0 onClick) {
        FloatingActionButton fabButton = (FloatingActionButton) LayoutInflater.from(this).inflate(R.layout.fab_mini, null);
        fabButton.setIcon(icon);
        fabButton.setTitle(res().getString(title));
        RxViewUtil.clicks(fabButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onClick != null) {
                    onClick.call();
                }
                mFabMenu.collapse();
            }
        });
        mFabMenu.addButton(fabButton);
        return fabButton;
    }

    /**
     * 当FAB里只保留一个按钮，并且收起时展示的图标也能代表当前所展示的含义时
     * 考虑用此方法，展开时直接执行onClick代表的任务。
     */
    protected final void useMenuAsFAB(final Action0 onClick) {
        try {
            // Reads the menu's private mAddButton by reflection. Setting its click listener
            // replaces the menu's own expand behaviour, and a null onClick clears the listener. A
            // failed reflective read is only logged.
            AddFloatingActionButton fab = (AddFloatingActionButton)ReflectUtil.getValue("mAddButton", mFabMenu);
            if (fab != null) {
                fab.setOnClickListener(onClick == null ? null : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClick.call();
                    }
                });
            }
        } catch (IllegalAccessException e) {
            L.e("FABMenu 反射失败", e);
        }
    }

    /**
     * 抽屉容器ID
     * @return id
     */
    public final int getDrawerContainerId() {
        // The id of the view bound to mDrawerContainer, so subclasses can place drawer content
        // into it.
        return R.id.fl_drawer_container;
    }

    @Override
    protected final int getLayoutId() {
        // The base layout holding every view the binder and onLayoutInflated look up. It is final,
        // so subclasses supply their part through getContentLayout instead.
        return R.layout.activity_base_module;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the bound fields are filled only once that call
        // has returned.
        ButterKnife.bind(this);
        // The translucent status flag is set on API 21 and above, except on API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
