/*
 * Hosts an OtherCollaboratorsFragment inside the fl_fragment container and relays the toolbar
 * search to it. setView creates the fragment and registers the activity as a search callback,
 * initData places the fragment in the container, and onDestroy unregisters the callback. Typing is
 * forwarded as text changes. Clearing or closing the search tells the fragment to reset through
 * onSearchClearOrClose.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.Menu;
import android.widget.FrameLayout;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;

import in.workarounds.bundler.Bundler;

public class OtherCollaboratorsActivity extends BaseActivityV2 implements ISearchCallback {

    FrameLayout mFlFragment;

    private OtherCollaboratorsFragment mOtherCollaboratorsFragment;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.other_collaborators);

        // The argument 0 is passed to the fragment's bundler as it stands. The fragment has to
        // exist before initData runs, because initData is what puts it on screen.
        mOtherCollaboratorsFragment = Bundler
                .otherCollaboratorsFragment(0).create();

        addSearchCallback(this);
    }

    @Override
    protected void initData() {
        // replace() swaps out any fragment already in the container rather than stacking a second
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, mOtherCollaboratorsFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search, and leaves the screen only when no search is showing.
        if (isSearched()) {
            hideSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    public void onShowSearch() {

    }

    @Override
    public void hideSearch() {
        super.hideSearch();
        // The null check covers search events that arrive before setView has created the fragment.
        if (mOtherCollaboratorsFragment != null) {
            mOtherCollaboratorsFragment.onSearchClearOrClose();
        }
    }

    @Override
    public void onSearchTextChanged(String text) {
        if (mOtherCollaboratorsFragment != null) {
            mOtherCollaboratorsFragment.onSearchTextChanged(text);
        }
    }

    @Override
    public void onSearchTextDebounceSubmit(String text) {

    }

    @Override
    public void onSearchTextSubmit(String text) {

    }

    @Override
    public void onSearchClear() {
        if (mOtherCollaboratorsFragment != null) {
            mOtherCollaboratorsFragment.onSearchClearOrClose();
        }
    }

    @Override
    public void onSearchClose() {
        if (mOtherCollaboratorsFragment != null) {
            mOtherCollaboratorsFragment.onSearchClearOrClose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addSearchCallback in setView, so the destroyed activity is no longer
        // registered for search events.
        removeSearchCallback(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_normal, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
