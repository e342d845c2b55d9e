/*
 * Shows incoming friend requests and suggested contacts in one list, backed by two lists that are
 * shared with NewContactAdapter. Each time the activity resumes, and on pull-to-refresh, it asks
 * the presenter to reload. The presenter answers through updateList, notifyListChanged or
 * ignoreCommendContact. Row actions either open other screens or go to the presenter as agree,
 * refuse or ignore calls. On destroy the presenter updates the new-friend count before teardown,
 * and the refresh subscription is released.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.adapter.NewContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.INewContactView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 新的朋友
 */
public class NewContactActivity extends BaseActivityV2 implements INewContactView
{

    RecyclerView mRvNewContact;

    RefreshLayout mRflNewContact;

    FloatingActionButton mFabAddContact;

    View mViewEmpty;

    @Inject
    INewContactPresenter mNewContactPresenter;

    private NewContactAdapter mNewContactAdapter;
    /**
     * Holds friend requests. Like mCommendContactList below, it is only cleared and refilled,
     * never reassigned, so it stays the list object passed to the adapter.
     */
    private List<Contact> mApplyContactList = new ArrayList<>();
    private List<Contact> mCommendContactList = new ArrayList<>();

    /**
     * Kept so onDestroy can unsubscribe, unlike the FAB click stream, which is bound to the
     * destroy event.
     */
    private Subscription mRflSubscription;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_new_contact;
    }

    @Override
    protected void initInjector()
    {
        DaggerAddressBookComponent.builder().applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter()
    {
        return mNewContactPresenter;
    }

    @Override
    protected Integer getBackgroundColor()
    {
        return res().getColor(R.color.bg_gray);
    }

    /**
     * Nothing loads here, because onResume already reloads on first start and on every return.
     */
    @Override
    protected void initData()
    {

    }

    @Override
    protected void setView()
    {
        setTitle(R.string.new_friend);

        mRvNewContact.setLayoutManager(new LinearLayoutManager(this));
        mNewContactAdapter = new NewContactAdapter(this, mApplyContactList, mCommendContactList);
        mRvNewContact.setAdapter(mNewContactAdapter);

        // Pulling down reloads both lists through refreshNewContact.
        mRflSubscription = RxSwipeRefreshLayout.refreshes(mRflNewContact).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                mNewContactPresenter.refreshNewContact();
            }
        });

        // Opening a contact and sending a request only start screens, while agree, refuse and
        // ignore go to the presenter, which reports back through the view methods below.
        mNewContactAdapter.setContactItemClickListener(new NewContactAdapter.OnContactItemClickListener()
        {
            @Override
            public void onContactItemClick(Contact contact, int position)
            {
                Bundler.contactDetailActivity(contact.contactId).start(NewContactActivity.this);
            }

            @Override
            public void onAddFriendClick(Contact contact, int position)
            {
                Bundler.sendApplyVerifyActivity(contact.contactId).start(NewContactActivity.this);
            }

            @Override
            public void onAgreeApply(Contact contact, int position)
            {
                mNewContactPresenter.agreeApply(contact);
            }

            @Override
            public void onRefuseApply(Contact contact, int position)
            {
                mNewContactPresenter.refuseApply(contact);
            }

            @Override
            public void onIgnoreCommendClick(Contact contact, int position)
            {
                mNewContactPresenter.ignoreCommend(contact);
            }
        });

        RxViewUtil.clicks(mFabAddContact).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                Bundler.contactAddActivity(0).start(NewContactActivity.this);
            }
        });
    }

    @Override
    public void updateList(List<Contact> applyContactList, List<Contact> commendContactList)
    {
        mApplyContactList.clear();
        mCommendContactList.clear();
        mApplyContactList.addAll(applyContactList);
        mCommendContactList.addAll(commendContactList);

        // The empty view appears only when both requests and suggestions are empty; for example, 0
        // requests and 2 suggestions still show the list.
        if (mApplyContactList.size() == 0 && mCommendContactList.size() == 0)
        {
            mRvNewContact.setVisibility(View.GONE);
            mViewEmpty.setVisibility(View.VISIBLE);
        }
        else
        {
            mRvNewContact.setVisibility(View.VISIBLE);
            mViewEmpty.setVisibility(View.GONE);
        }

        mNewContactAdapter.notifyDataSetChanged();
    }

    @Override
    public void addFriendFailed()
    {
    }

    @Override
    public void notifyListChanged()
    {
        mNewContactAdapter.notifyDataSetChanged();
    }

    @Override
    public void agreeApplyFailed()
    {
    }

    @Override
    public void refuseApplyFailed()
    {
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The lists are reloaded every time the screen returns, so changes made on the detail or
        // request screens show up.
        mNewContactPresenter.refreshNewContact();
    }

    @Override
    public void ignoreCommendContact(Contact contact)
    {
        // Removes the first element equal to contact by equals, then redraws the whole list
        // because positions may shift.
        mCommendContactList.remove(contact);
        mNewContactAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading()
    {
        mRflNewContact.postRefreshing(true);
    }

    @Override
    public void hideLoading()
    {
        mRflNewContact.postRefreshing(false);
    }

    @Override
    protected void onDestroy()
    {
        // The new-friend count is updated before super.onDestroy, while the presenter is still
        // bound to this activity.
        mNewContactPresenter.updateNewFriendCount();
        super.onDestroy();
        // Runs after super.onDestroy, and stops refresh gestures from reaching the presenter once
        // the activity is gone.
        mRflSubscription.unsubscribe();
    }
}
