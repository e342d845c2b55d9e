/*
 * Paged list of users awaiting approval for one company, identified by mProjectId. The base
 * load-more activity drives loading through the injected presenter, which receives the project id
 * in initData before the base initialization runs. Each row's approve action remembers its
 * position and opens the company-card editor for that user. The outcome returns as a
 * RefuseAgreeApprovalEvent on the app event bus, which this activity joins during injection and
 * leaves in onDestroy. The remembered row is then updated in place and the adapter is refreshed.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.contact.vm.GetApprovalUserVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.mine.adapter.CompanyCheckPendingAdapterItem;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.RefuseAgreeApprovalEvent;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyCheckPendingListView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class CompanyCheckPendingListActivity extends BaseLoadMoreActivity<GetApprovalUserVM> implements ICompanyCheckPendingListView {
    String mProjectId;
    @Inject
    ICompanyCheckPendingListPresenter mPresenter;
    /**
     * Index in mList of the row whose editor was last opened. onAgreeRefuseEvent writes the
     * outcome into that row, so a second approve tap before the event arrives retargets the
     * update.
     */
    private int mUpdatePosition;

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.company_check_pending);
        mRecyclerView.setBackgroundColor(res().getColor(R.color.bg_gray));
        mAdapter.setEmptyOption(new CommonEmptyLayout.EmptyOption()
                .mTitle(res().getString(R.string.no_check_pending_user))
                .mIconDrawableId(R.drawable.ic_contacts_me));
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        CompanyCheckPendingAdapterItem item = new CompanyCheckPendingAdapterItem();
        item.setOnActionApprovalListener(new CompanyCheckPendingAdapterItem.OnActionApprovalListener() {
            @Override
            public void onApprove(int position) {
                mUpdatePosition = position;
                // The editor receives the tapped row's approval user object, plus this list's
                // mProjectId as the company id.
                Bundler.editCompanyCardActivity(3).mApprovalUser(mList.get(position).getData()).companyId(mProjectId).start(CompanyCheckPendingListActivity.this);
            }
        });
        return item;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void initData() {
        // Set before super.initData, so any loading the base class starts there already sees the
        // project id on the presenter.
        mPresenter.setProjectId(mProjectId);
        super.initData();
    }

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder().applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    // Updates the entry last opened for approval with the outcome and the current user as last modifier
    @Subscribe
    public void onAgreeRefuseEvent(RefuseAgreeApprovalEvent event) {
        // Both branches stamp the current user's name and contact id as the row's last modifier.
        // Only the agree branch also asks the presenter to update the contact list for the event's
        // project id.
        if (event.isAgree) {
            mList.get(mUpdatePosition).getData().status = 5;
            mList.get(mUpdatePosition).getData().last_modify_user.fullName = mPresenter.getCurUser().fullName;
            mList.get(mUpdatePosition).getData().last_modify_user.contactId = mPresenter.getCurUser().contactId;
            mPresenter.updateContactlist(event.projectId);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.get(mUpdatePosition).getData().status = 2;
            mList.get(mUpdatePosition).getData().last_modify_user.fullName = mPresenter.getCurUser().fullName;
            mList.get(mUpdatePosition).getData().last_modify_user.contactId = mPresenter.getCurUser().contactId;
            mAdapter.notifyDataSetChanged();
        }
    }
}
