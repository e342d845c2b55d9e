/*
 * Shows a paged list of invitation links for mSourceId and lets the user revoke one. Before each
 * load the source id is handed to the presenter. Each row's delete callback opens a confirmation
 * dialog, and confirming passes the position and record to the presenter. The presenter's delete
 * callback hides the loading state and removes that row from mList and the adapter.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.addressbook.adapteritem.UsingLinkAdapterItem;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IUsingLinksView;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import javax.inject.Inject;

public class UsingLinksActivity extends BaseLoadMoreActivity<InvitationEntityVM> implements IUsingLinksView {

    @Inject
    IUsingLinksPresenter mPresenter;

    /**
     * Set from the intent extras by Bundler.inject and null if the caller gave none; it is public
     * because the bundler's into method assigns it directly.
     */
    @Arg
    public String mSourceId;

    /**
     * Positions outside mList are ignored. For example, with five items a delete at position 5
     * opens no dialog.
     */
    private UsingLinkAdapterItem.UsingLinkItemCallback mLinkItemCallback = new UsingLinkAdapterItem.UsingLinkItemCallback() {
        @Override
        public void delete(int pos) {
            if (pos >= 0 && pos < mList.size()) {
                showConfirmDialog(pos, mList.get(pos));
            }
        }
    };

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
        // Runs before each load so the presenter queries links for the current source.
        mPresenter.setSourceId(mSourceId);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.using_invite_link);
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new UsingLinkAdapterItem(mLinkItemCallback);
    }

    @Override
    public void showConfirmDialog(final int position, final InvitationEntityVM record) {
        new DialogBuilder(this)
                .title(R.string.invite_using_link_cancel_title)
                .content(R.string.invite_using_link_cancel_content)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        showLoading();
                        mPresenter.delete(position, record);
                    }
                })
                .show();
    }

    @Override
    public void delete(int position) {
        // Removes the row at the given index from the data and the adapter, then redraws every row
        // with notifyDataSetChanged.
        hideLoading();
        mList.remove(position);
        mAdapter.notifyHFItemRemoved(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isDataDistinct() {
        return true;
    }
}
