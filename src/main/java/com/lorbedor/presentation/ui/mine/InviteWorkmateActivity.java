/*
 * Hosts an InviteExtendFragment in a shared container layout, passes on the source id, class and
 * source name it was launched with, and posts an InviteWorkmateFinishEvent when it is destroyed.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.view.IInviteWorkmateView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

public class InviteWorkmateActivity extends BaseActivityV2 implements IInviteWorkmateView {

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launching intent's extras; setView and onDestroy both
        // read them.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected void initData() {

    }

    @Arg
    String sourceId;
    @Arg
    Class clazz;

    @Arg
    String sourceName;

    @Override
    protected void setView() {
        setTitle(R.string.invite_workmate);

        InviteExtendFragment fragment = Bundler.inviteExtendFragment(sourceId, clazz, 4, 2)
                .sourceName(sourceName)
                .create();
        // replace() swaps out whatever fragment already occupies common_container.
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, so listeners hear of it however the screen closes, with the
        // same clazz and sourceId it was opened with.
        MDEventBus.getBus().post(new InviteWorkmateFinishEvent(clazz, sourceId, false));
    }
}
