/*
 * Hosts the country picker fragment in a shared container layout and closes itself once a
 * SelectCountryEvent is posted on the app event bus. It registers with that bus during injection
 * and unregisters in onDestroy, so these two calls must stay paired or the bus would keep a
 * reference to a finished activity.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

public class CountrySelectActivity extends BaseActivityV2 {

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected void setView() {
        setTitle(R.string.register_select_country);
        mFragment = Bundler.countrySelectFragment(R.layout.fragment_countryselect_with_refresh).create();
        // The fragment goes on the back stack, but onBackPressed finishes the whole activity, so
        // back never pops just the fragment and leaves an empty container.
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mFragment)
                .addToBackStack(null).commit();
    }

    CountrySelectFragment mFragment;

    @Subscribe
    public void eventCountSelected(SelectCountryEvent event){
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
