package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

/**
 * Host of the phone-contacts invitation list; the list and its presenter live in
 * InviteContactsFragment.
 */
public class InviteContactsActivity extends BaseActivityV2 {

    @Arg
    int inviteType;
    @Arg
    String sourceId;
    @Arg
    boolean isMultipleChoice;
    /**
     * Opened from the guide after registration, which it closed: going back leads to the home
     * page instead.
     */
    @Arg
    boolean isFromGuideToContactPage;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.invite_phone_contacts);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, Bundler.inviteContactsFragment(inviteType, sourceId)
                        .isMultipleChoice(isMultipleChoice)
                        .create())
                .commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        if (isFromGuideToContactPage) {
            Bundler.newHomeActivity().start(this);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
