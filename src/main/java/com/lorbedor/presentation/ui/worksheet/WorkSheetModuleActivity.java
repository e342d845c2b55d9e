/*
 * Hosts the worksheet list fragment inside the module shell and ties an app-bar search view to
 * that fragment through the event bus. A search request arrives as
 * EventWorksheetSearchFromFragment; the activity collapses the app bar and sets
 * mIsHandClickSearch, and the offset listener then opens and focuses the search view once the bar
 * is fully collapsed. Submitted queries and closing the search go back to the fragment as
 * EventWorksheetSearchFromActivity. Starting creation from the guide button sets isGuideCreate, so
 * a later EventCreateWorksheetSuccess exits the guide. A registered dispatch listener can take
 * touch events before normal dispatch.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.appbar.AppBarLayout;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.view.IFragmentDispatchListener;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.event.list.EventWorksheetSearchFromActivity;
import com.lorbedor.presentation.ui.worksheet.event.list.EventWorksheetSearchFromFragment;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetModuleActivity extends BaseModuleActivity {

    private WorksheetListFragment mFragment;
    /**
     * Asked first in dispatchTouchEvent; while null, every touch goes through normal dispatch.
     */
    private IFragmentDispatchListener mDispatchListener;
    /**
     * Assigned in onCreateOptionsMenu; the search listeners show and hide it, so they rely on the
     * menu having been created first.
     */
    private MenuItem mAddWorkSheetItem;
    /**
     * Set only by eventSearch and used up once by the offset listener, so a collapse the user
     * scrolls by hand does not open the search view.
     */
    private boolean mIsHandClickSearch;
    /**
     * True only when creation was started from the guide button; the menu path resets it so that a
     * success event then leaves the guide alone.
     */
    private boolean isGuideCreate;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registration feeds the two @Subscribe methods; onDestroy undoes it.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onLoadContent() {
        mFragment = Bundler.worksheetListFragment().create();
        // commitAllowingStateLoss does not throw if this runs after the activity state has been
        // saved, unlike commit, at the cost of possibly losing the transaction.
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onGuideCreate() {
        Bundler.addWorkSheetActivity(WorkSheetModuleActivity.class, null).start(this);
        isGuideCreate = true;
    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_worksheet_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_worksheet_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.create_work_sheet_guide);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public int getCardType() {
        return 2;
    }

    @Override
    protected void initContentView() {
        showFabMenu(false);
        mFabMenu.setVisibility(View.GONE);
        setTitle(R.string.work_sheet);
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // App bar fully collapsed: open the search view if the search was requested
                if (getSupportActionBar().getHeight() - appBarLayout.getHeight() == verticalOffset) {
                    // Without the flag, every full collapse would pop the search view open.
                    // Resetting it right away means each request opens the search only once.
                    if (!mIsHandClickSearch) {
                        return;
                    }
                    mIsHandClickSearch = false;
                    // Locks the app bar while searching; onClose turns scrolling back on.
                    setAppBarScrollEnableShowSearch(false);
                    mSearchView.setVisibility(View.VISIBLE);
                    mAddWorkSheetItem.setVisible(false);
                    mSearchView.setIconifiedByDefault(true);
                    mSearchView.setFocusable(true);
                    // setIconified(false) expands the search field, and requestFocusFromTouch then
                    // places focus in it.
                    mSearchView.setIconified(false);
                    mSearchView.requestFocusFromTouch();
                    L.d("addOnOffsetChangedListener");
                }
            }
        });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Undoes every step of the open path and tells the fragment with an event built
                // from true. Returning false lets SearchView finish its own collapse.
                mIsHandClickSearch = false;
                mSearchView.setVisibility(View.GONE);
                mAddWorkSheetItem.setVisible(true);
                setAppBarScrollEnableShowSearch(true);
                MDEventBus.getBus().post(new EventWorksheetSearchFromActivity(true));
                return false;
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only a submitted query reaches the fragment; onQueryTextChange posts nothing, so
                // typing alone does not search.
                MDEventBus.getBus().post(new EventWorksheetSearchFromActivity(query));
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    public int getHeaderImage() {
        return R.drawable.cooperation_card_worksheet;
    }

    @Override
    public void initFAB() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_common_container;
    }

    @Override
    public String getSPKey() {
        return "onboard_work_sheet_created";
    }

    @Override
    public boolean hasTabLayout() {
        return false;
    }

    @Override
    public boolean needDrawer() {
        return false;
    }

    @Override
    public String getModuleName() {
        return getString(R.string.work_sheet);
    }

    @Override
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_work_sheet);
    }

    @Override
    public int getMajorPressedColor() {
        return res().getColor(R.color.cooperation_work_sheet_pressed);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_work_sheet_list_no_search, menu);
        mAddWorkSheetItem = menu.findItem(R.id.menu_add_worksheet);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add_worksheet:
                Bundler.addWorkSheetActivity(WorkSheetModuleActivity.class, null).start(this);
                // Clears a flag that an earlier guide-started creation might have left set, so
                // that success from this menu path does not exit the guide.
                isGuideCreate = false;
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void eventSearch(EventWorksheetSearchFromFragment event) {
        // Collapsing the bar fires the offset listener, and the flag set next lets it open the
        // search.
        mAppBar.setExpanded(false);
        mIsHandClickSearch = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // An expanded search view takes the first back press; only when it is iconified does back
        // leave the activity.
        if (!mSearchView.isIconified()) {
            mSearchView.setIconified(true);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onCreateSuccess(EventCreateWorksheetSuccess event) {
        if (isGuideCreate) {
            exitGuide();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener answers with an int. A positive value ends dispatch here, and only 1 counts
        // as consumed: 1 returns true and 2 returns false, both without calling super. Zero or a
        // negative value falls through to normal dispatch.
        if (mDispatchListener != null) {
            int dispatch = mDispatchListener.dispatchTouchEvent(ev);
            if (dispatch > 0) {
                return dispatch == 1;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setDispatchListener(IFragmentDispatchListener listener) {
        this.mDispatchListener = listener;
    }
}
