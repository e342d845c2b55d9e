/*
 * Searches for a contact by the text typed into the host's search box and offers an invite when
 * the account is not found. A SearchCallback, registered in initData, switches between the label
 * row showing the typed text and the invite row; submitting or tapping the label asks the
 * presenter to search. The presenter answers through showSearchSuccess, which opens the contact's
 * detail screen, or through showInviteAccountView and showInviteSuccess. Views are bound in
 * onCreateView and unbound in onDestroyView.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactSearchView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class ContactSearchFragment extends BaseFragmentV2 implements IContactSearchView {

    @Inject
    IContactSearchPresenter mPresenter;

    @BindView(R.id.rl_search_label)
    View mSearchLabel;
    @BindView(R.id.tv_contact_search_label)
    TextView mTvContactSearchLabel;
    @BindView(R.id.tv_invite_link)
    TextView mTvInviteLink;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.ll_invite_account_container)
    LinearLayout mLlInviteAccountContainer;
    @BindView(R.id.tv_invite_des)
    TextView mTvInviteDes;
    /**
     * Set in onCreateView and used once in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;


    /**
     * Receives search box events from the host after initData registers it.
     */
    private SearchCallback mSearchCallback = new SearchCallback() {

        @Override
        public void onSearchClear() {
            super.onSearchClear();
            mSearchLabel.setVisibility(View.GONE);
            mLlInviteAccountContainer.setVisibility(View.GONE);
        }

        // Typing shows the label row echoing the current text and hides any invite row left over
        // from an earlier search.
        @Override
        public void onSearchTextChanged(String text) {
            mLlInviteAccountContainer.setVisibility(View.GONE);
            mSearchLabel.setVisibility(View.VISIBLE);
            mTvContactSearchLabel.setText(text);
        }

        @Override
        public void onSearchTextSubmit(String text) {
            super.onSearchTextSubmit(text);
            mPresenter.search(text);
        }
    };

    @Override
    protected void initInjector() {
        // Injection has to happen before bindPresenter returns mPresenter to the base fragment.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        OemTypeEnumBiz.formatStringShow(getActivity(), mTvInviteDes, R.string.invite_account_description);
        // Tapping the label searches for the text it shows; bindToDestroyEvent ends the
        // subscription when the fragment is destroyed.
        RxViewUtil.clicks(mSearchLabel)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mTvContactSearchLabel.getText() != null) {
                            mPresenter.search(mTvContactSearchLabel.getText().toString());
                        }
                    }
                });

        // Tapping the invite link invites whatever account text the invite row currently shows.
        RxViewUtil.clicks(mTvInviteLink)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.invite(mTvAccount.getText().toString());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_search;
    }

    @Override
    protected void initData() {
        // Registers the callback so search box events reach this fragment.
        addSearchCallback(mSearchCallback);
    }

    @Override
    public void showSearchSuccess(Contact contact) {
        // Navigation happens only for a non-null contact with a non-empty id; otherwise the result
        // is ignored.
        if (contact != null && !TextUtils.isEmpty(contact.contactId)) {
            Bundler.contactDetailActivity(contact.contactId).start(getActivity());
        }
    }

    @Override
    public void showInviteAccountView(String account) {
        // The not-found result swaps the label row for the invite row and resets the link to its
        // not-yet-invited text and colour.
        mSearchLabel.setVisibility(View.GONE);
        mLlInviteAccountContainer.setVisibility(View.VISIBLE);
        mTvAccount.setText(account);
        mTvInviteLink.setText(R.string.invite_join);
        mTvInviteLink.setTextColor(getResources().getColor(R.color.invite_record_unjoined));
    }

    @Override
    public void showInviteSuccess() {
        // The link is changed only while the invite row exists and is visible; the null check
        // covers a result that arrives after the views were unbound.
        if (mLlInviteAccountContainer != null && mLlInviteAccountContainer.getVisibility() == View.VISIBLE) {
            mTvInviteLink.setText(R.string.invite_joined);
            mTvInviteLink.setTextColor(getResources().getColor(R.color.text_gray));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback reference is dropped when the fragment is destroyed.
        mSearchCallback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the view, so binding must come after it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and clears all bound view fields.
        unbinder.unbind();
    }
}
