/*
 * Manages a user-edited list of phone numbers and email addresses to invite, with the list itself
 * held by the injected presenter. The screen builds its adapter over the list returned by
 * mPresenter.getData(), so the adapter, the edit and delete actions and the presenter all read the
 * same entries. Taps on the add entry open an input dialog, and taps on an entered contact open a
 * bottom sheet offering edit or delete. The presenter changes the list and then calls refresh() to
 * redraw it. The finish menu item hands the whole list to mPresenter.submit().
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.adapter.InviteOtherAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteOtherView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.OnRecyclerItemClickListener;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class InviteOtherActivity extends BaseActivityV2 implements IInviteOtherView {

    @Inject
    IInviteOtherPresenter mPresenter;

    /**
     * Assigned by InviteOtherActivity$$ViewBinder; it must be set before setView() runs, because
     * setView() attaches the layout manager and adapter to it.
     */
    RecyclerView mRecyclerView;
    private InviteOtherAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.invite_other);

        // The adapter wraps the presenter's own list rather than a snapshot, so refresh() only has
        // to notify it after the presenter adds, replaces or removes an entry.
        mAdapter = new InviteOtherAdapter(this, mPresenter.getData());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(final RecyclerView.ViewHolder viewHolder) {
                // Layout position is used so the view type matches what is actually on screen,
                // even if an adapter update is still pending.
                int type = mAdapter.getItemViewType(viewHolder.getLayoutPosition());
                // 0: an entered contact, 1: the "add" entry
                switch (type) {
                    case 0:
                        showBottomSheet(viewHolder);
                        break;
                    case 1:
                        showInputDialog();
                        break;
                }
            }
        });
    }

    @Override
    public void refresh() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showInputDialog() {
        // The add and edit dialogs share the same checks: the input must parse as an email or a
        // phone number, and it must not already be in the list. Either failure shows a toast and
        // returns with the dialog still open.
        new DialogBuilder(this)
                .input(getString(R.string.input_phone_or_email), "", false,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                String value = input.toString();
                                if (!StringUtil.isEmail(value) && !StringUtil.isPhoneNumber(value)) {
                                    util().toastor().showToast(R.string.error_invalid_email_or_phone);
                                    return;
                                }
                                if (mPresenter.checkIfExist(value)) {
                                    util().toastor().showToast(getString(R.string.phone_or_email_exit));
                                    return;
                                }
                                mPresenter.add(value);
                                dialog.dismiss();
                            }
                        }
                )
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .autoDismiss(false)
                .show();
    }

    @Override
    public void showEditDialog(final String text){
        new DialogBuilder(this)
                .input(getString(R.string.input_phone_or_email), text, false,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                String value = input.toString();
                                if (!StringUtil.isEmail(value) && !StringUtil.isPhoneNumber(value)) {
                                    util().toastor().showToast(R.string.error_invalid_email_or_phone);
                                    return;
                                }
                                if (mPresenter.checkIfExist(value)) {
                                    util().toastor().showToast(getString(R.string.phone_or_email_exit));
                                    return;
                                }
                                // The original text is passed along so the presenter can find the
                                // entry being edited and put the new value in its place.
                                mPresenter.replace(text, value);
                                dialog.dismiss();
                            }
                        }
                )
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .autoDismiss(false)
                .show();
    }

    @Override
    public void showBottomSheet(final RecyclerView.ViewHolder viewHolder) {
        new BottomSheet.Builder(this)
                .sheet(R.menu.menu_sheet_invite_other)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.id.menu_sheet_edit:
                                // The holder's layout position is used directly as an index into
                                // the presenter's list, so contact rows must sit at the same
                                // positions as their list entries.
                                showEditDialog(mPresenter.getData().get(viewHolder.getLayoutPosition()));
                                break;
                            case R.id.menu_sheet_delete:
                                mPresenter.remove(mPresenter.getData().get(viewHolder.getLayoutPosition()));
                                break;
                        }
                        return false;
                    }
                }).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_finish:
                // Submitting does not consume the event; it still falls through to the superclass
                // handler.
                mPresenter.submit();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
