/*
 * Activity that shows one FrameLayout container and swaps two fragments inside it: an invite
 * fragment and a contact search fragment. initInjector fills the presenter through the Dagger
 * component, then fills inviteType from the launch extras. initData depends on both being set,
 * because it reads the presenter's account id and inviteType to build the invite fragment. It then
 * adds that fragment and registers the search callback. The callback hides the invite fragment and
 * shows the search fragment when search opens, and does the reverse when search closes.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.widget.FrameLayout;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class ContactAddActivity extends BaseActivityV2 {


    /**
     * ContactAddActivityBundler.Parser.into writes this only when the invite_type extra is
     * present, so otherwise it keeps Java's default of 0.
     */
    int inviteType;

    @Inject
    IContactAddPresenter mContactAddPresenter;
    /**
     * Package-private so the view binder can assign and clear it directly.
     */
    FrameLayout mContainer;

    private InviteExtendFragment mInviteExtendFragment;
    /**
     * Built from the runtime class name, so for this class the tag is
     * "com.lorbedor.presentation.ui.addressbook.ContactAddActivity_invite_extend_tag".
     */
    private final String INVITE_EXTEND_TAG = this.getClass().getName() + "_invite_extend_tag";

    private ContactSearchFragment mContactSearchFragment;
    private final String CONTACT_SEARCH_TAG = this.getClass().getName() + "_contact_search_tag";

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Runs after the Dagger injection, so both the presenter and the extras are set before
        // initData uses them.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mContactAddPresenter;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.add_cooperation_friend));
    }

    @Override
    protected void initData() {
        // The account id comes from the presenter, so mContactAddPresenter must already be
        // injected when this runs.
        mInviteExtendFragment = Bundler.inviteExtendFragment(mContactAddPresenter.getAccountId(),
                this.getClass(),
                inviteType, 1).create();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.common_container, mInviteExtendFragment, INVITE_EXTEND_TAG)
                .show(mInviteExtendFragment)
                .commit();

        addSearchCallback(mSearchCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }


    private SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onShowSearch() {
            super.onShowSearch();
            // Creates the search fragment lazily and reuses the same instance on every later open.
            if (mContactSearchFragment == null) {
                mContactSearchFragment = Bundler.contactSearchFragment().create();
            }
            // Checks the fragment manager by tag so the fragment is added only once, because
            // adding an already-added fragment throws IllegalStateException.
            if (getSupportFragmentManager().findFragmentByTag(CONTACT_SEARCH_TAG) == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.common_container, mContactSearchFragment, CONTACT_SEARCH_TAG)
                        .commit();
            }
            // The hide/show swap runs on every open, whether or not the fragment was just added.
            getSupportFragmentManager().beginTransaction()
                    .hide(mInviteExtendFragment)
                    .show(mContactSearchFragment)
                    .commit();
        }

        @Override
        public void onSearchClose() {
            // If search was never opened there is nothing to hide, and the invite fragment is
            // still showing.
            if (mContactSearchFragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .hide(mContactSearchFragment)
                        .show(mInviteExtendFragment)
                        .commit();
            }
        }
    };


}
