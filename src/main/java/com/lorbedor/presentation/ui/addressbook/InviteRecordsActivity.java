/*
 * Paged list of invitation records for one company, built on BaseLoadMoreActivity, which pages
 * InvitationEntityVM items through the injected presenter. The company id comes from the launch
 * extras and is handed to the presenter before data loads. Every row is drawn by
 * InviteRecordsAdapterItem.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.addressbook.adapteritem.InviteRecordsAdapterItem;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteRecordsView;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class InviteRecordsActivity extends BaseLoadMoreActivity<InvitationEntityVM> implements IInviteRecordsView {

    @Inject
    IInviteRecordsPresenter mPresenter;

    /**
     * Filled by InviteRecordsActivityBundler.Parser.into only when the extras hold the company_id
     * key; otherwise it stays null.
     */
    public String companyId;
    
    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {
        // This pushes the id on every load hook, so the presenter always queries the company the
        // activity was opened for.
        mPresenter.setCompanyId(companyId);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.invite_records);
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // The view type is ignored, because all records use the same item layout.
        return new InviteRecordsAdapterItem();
    }
}
