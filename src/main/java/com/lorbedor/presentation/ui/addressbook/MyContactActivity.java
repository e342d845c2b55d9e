/*
 * Hosts the contact list and an end-side filter drawer for the address book screen. setView puts a
 * MyContactFragment and a MyContactFilterFragment into their containers and keeps the drawer
 * locked unless it is open; the filter menu item opens it. When the filter fragment calls
 * updateFilter, the stored ContactFilter sets the menu icon and toolbar subtitle once the menu is
 * rebuilt, and the drawer closes. Search text changes, clears and hiding are forwarded as
 * SearchContactEvent posts on the event bus, with null meaning no keyword.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.SearchContactEvent;
import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;
import com.lorbedor.presentation.ui.addressbook.view.IContactView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;

import in.workarounds.bundler.Bundler;

public class MyContactActivity extends BaseActivityV2 implements IContactView{

    /**
     * MyContactActivity$$ViewBinder assigns these three fields directly from the layout and nulls
     * them on unbind, so they must stay visible to it rather than private.
     */
    FrameLayout mFlFilter;
    Toolbar mContactToolBar;
    DrawerLayout mDlAddressbook;

    private MyContactFragment mContactFragment;
    private MyContactFilterFragment mFilterFragment;

    private MenuItem mMenuFilter;

    /**
     * Stays null until the first updateFilter call, so invalidateFilterIcon changes nothing before
     * then.
     */
    private ContactFilter mContactFilter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {

        setTitle(R.string.contact);

        mContactFragment = Bundler.myContactFragment(0).create();
        mFilterFragment = Bundler.myContactFilterFragment().create();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment, mContactFragment).commit();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_filter, mFilterFragment).commit();

        //禁止滑动
        mDlAddressbook.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // openDrawer from the menu works even while the drawer is locked closed. Once open, the
        // drawer is unlocked so it can be swiped shut, and on close it is locked again so an edge
        // swipe cannot open it.
        mDlAddressbook.addDrawerListener(new DrawerLayout.SimpleDrawerListener(){

            @Override
            public void onDrawerOpened(View drawerView) {
                mDlAddressbook.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mDlAddressbook.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_contact;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // The toolbar comes from the layout through the binder, so it is handed to the inherited
        // mToolbar before the base setup runs; invalidateFilterIcon later sets subtitles on this
        // same object.
        mToolbar = mContactToolBar;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorForDrawerLayout(this, mDlAddressbook, res().getColor(R.color.white));
    }

    @Override
    protected void initData() {

        addSearchCallback(mSearchCallback);
    }

    private SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onSearchTextChanged(String keyword) {

            MDEventBus.getBus().post(new SearchContactEvent(keyword));
        }

        @Override
        public void onShowSearch() {

        }

        @Override
        public void onSearchClear() {

            MDEventBus.getBus().post(new SearchContactEvent(null));
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_contact_filter, menu);

        mMenuFilter = menu.findItem(R.id.action_filter);

        // invalidateOptionsMenu in updateFilter causes the menu to be created again, so this call
        // is where a new filter reaches the icon.
        invalidateFilterIcon();

        return super.onCreateOptionsMenu(menu);
    }

    private void invalidateFilterIcon(){

        if (mContactFilter == null || mMenuFilter == null) {
            return;
        }

        // Type 0 shows the plain icon and no subtitle. Type 1 shows the friends subtitle built
        // with the current app name. Type 2 shows the chosen company's name, or no subtitle if no
        // company is set. Any other type leaves the icon and subtitle unchanged.
        switch (mContactFilter.getType()) {
            case 0:
                mMenuFilter.setIcon(R.drawable.btn_filter_gray);
                mToolbar.setSubtitle(null);
                break;
            case 1:
                mMenuFilter.setIcon(R.drawable.btn_filter_finish_gray);
                mToolbar.setSubtitle(getString(R.string.lorbedor_friends, OemTypeEnumBiz.mCurrentAppName));
                break;
            case 2:
                mMenuFilter.setIcon(R.drawable.btn_filter_finish_gray);
                if (mContactFilter.getCompany() != null) {
                    mToolbar.setSubtitle(mContactFilter.getCompany().companyName);
                }
                else {
                    mToolbar.setSubtitle(null);
                }
                break;
        }
    }

    @Override
    public void updateFilter(ContactFilter contactFilter) {
        // The reference is stored as given, so this is the same object the filter fragment keeps
        // changing on each click.
        mContactFilter = contactFilter;
        invalidateOptionsMenu();

        mDlAddressbook.closeDrawer(GravityCompat.END);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_filter) {

            KeyBoardUtils.hideKeyboard(mDlAddressbook);

            mDlAddressbook.openDrawer(GravityCompat.END);
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search and is consumed there; the screen is left only when no
        // search is showing.
        if (isSearched()) {
            hideSearch();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onHideSearch() {

        MDEventBus.getBus().post(new SearchContactEvent(null));
    }
}
