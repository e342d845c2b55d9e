/*
 * Manages the member list of one shared root. getShareFolderDetail loads a RootDetail into
 * mDetail, and most other actions call KnowledgeViewData first and, once it emits, edit that same
 * mDetail in place and post it in a FolderMemberChangedEvent. These actions are approving,
 * refusing or removing members, changing permissions and adding contacts. init must run before any
 * call that uses mRootId, and the detail must have loaded before actions that dereference mDetail.
 * Every chain is bound to bindToDestroyEvent, and renderView redraws from mDetail rather than from
 * the emitted value.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.event.FolderMemberChangedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IFolderMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class FolderMemberPresenter<T extends IFolderMemberView>
        extends BasePresenter<T>
        implements IFolderMemberPresenter{

    private KnowledgeViewData mKnowledgeViewData;
    private String mRootId;
    /**
     * Null until getShareFolderDetail emits; the same instance is edited by later actions and
     * handed out through getDetail and every FolderMemberChangedEvent.
     */
    private RootDetail mDetail;

    @Override
    public void init(String rootId) {
        this.mRootId = rootId;
    }

    public FolderMemberPresenter(KnowledgeViewData knowledgeViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getShareFolderDetail() {
        // doOnNext stores the detail and asks the view to update its menu before the renderView
        // subscriber runs, so both the menu and the render see the new mDetail.
        mKnowledgeViewData.getRootDetail(mRootId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .doOnNext(new Action1<RootDetail>() {
                    @Override
                    public void call(RootDetail rootDetail) {
                        mDetail = rootDetail;
                        mView.updateMenuVisible();
                    }
                })
                .subscribe(renderView());
    }

    @Override
    public void agreeMemberApplying(final FolderMember member) {
        mKnowledgeViewData.updateRootMemberStatus(mRootId, member.contactId, 1)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        member.member_status = 1;
                        MDEventBus.getBus().post(new FolderMemberChangedEvent(mDetail));
                    }
                })
                .subscribe(renderView());
    }

    @Override
    public void refuseMemberApplying(final FolderMember member) {
        // Refusing uses the same server call as removal, so the applicant is dropped from
        // mDetail.member in the same way.
        removeFolderMember(member);
    }

    @Override
    public void removeFolderMember(final FolderMember member) {
        mKnowledgeViewData.removeRootMember(mRootId, member.contactId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // List.remove matches by equals, so the member passed in should be an
                        // element of mDetail.member or equal to one; otherwise the list stays as
                        // it was, yet the event is still posted.
                        mDetail.member.remove(member);
                        MDEventBus.getBus().post(new FolderMemberChangedEvent(mDetail));
                    }
                })
                .subscribe(renderView());
    }

    @Override
    public RootDetail getDetail() {
        return mDetail;
    }

    @Override
    public void updateFolderOwner(Contact contact) {
        // Uses mDetail.root_id instead of mRootId, and on success calls the view's refresh, since
        // the new owner is not written into mDetail here.
        mKnowledgeViewData.updateRootOwner(mDetail.root_id, contact.contactId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(refreshView());
    }

    /**
     * Permission codes used by this class: 2 from setAsAdmin, 3 from setAsEditable and for newly
     * added members, 4 from setAsReadOnly.
     */
    @Override
    public void setAsAdmin(FolderMember member) {
        updateMemberPermission(member, 2);
    }

    @Override
    public void setAsEditable(FolderMember member) {
        updateMemberPermission(member, 3);
    }

    @Override
    public void setAsReadOnly(FolderMember member) {
        updateMemberPermission(member, 4);
    }

    /**
     * Turns a stream of contacts into one List<FolderMember>, appends it to mDetail.member and
     * posts the change event; two contacts give one list of two, and no contacts give an empty
     * list while the event is still posted.
     */
    private Observable.Transformer<Contact, List<FolderMember>> addToMemberList() {
        return new Observable.Transformer<Contact, List<FolderMember>>() {
            @Override
            public Observable<List<FolderMember>> call(Observable<Contact> upstream) {
                return upstream.map(new Func1<Contact, FolderMember>() {
                    @Override
                    public FolderMember call(Contact contact) {
                        FolderMember m = new FolderMember(contact);
                        // New members get status 1 when the detail allows admin rights, otherwise
                        // 2; addMembersFromContact shows the wait message in that same case.
                        m.member_status = mDetail.allowAdmin() ? 1 : 2;
                        m.permission = 3;
                        return m;
                    }
                }).toList().doOnNext(new Action1<List<FolderMember>>() {
                    @Override
                    public void call(List<FolderMember> folderMembers) {
                        mDetail.member.addAll(folderMembers);
                        MDEventBus.getBus().post(new FolderMemberChangedEvent(mDetail));
                    }
                });
            }
        };
    }

    private void updateMemberPermission(final FolderMember member, final int permission) {
        mKnowledgeViewData.updateRootMemberAuth(mRootId, member.contactId, permission)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        member.permission = permission;
                        // When the changed member is the current user, the detail's own permission
                        // is updated too and the menu is redrawn against it.
                        if (TextUtils.equals(member.contactId, getCurUserAccountId())) {
                            mDetail.permission = permission;
                            mView.updateMenuVisible();
                        }
                        MDEventBus.getBus().post(new FolderMemberChangedEvent(mDetail));
                    }
                })
                .subscribe(renderView());
    }

    @Override
    public void addMembersFromExtendInvitation(final List<Contact> contacts) {
        // Only adds the contacts to the local list and posts the event; no KnowledgeViewData
        // request is made on this path.
        Observable.from(contacts)
                .compose(addToMemberList())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(renderView());
    }

    @Override
    public void addMembersFromContact(final List<Contact> contacts) {
        // The server add runs first; flatMap then replays the caller's contacts, so local members
        // come from that list rather than from any server reply, and an error from addRootMember
        // adds nothing locally.
        mKnowledgeViewData.addRootMember(mRootId, contacts)
                .flatMap(new Func1<Void, Observable<Contact>>() {
                    @Override
                    public Observable<Contact> call(Void aVoid) {
                        return Observable.from(contacts);
                    }
                })
                .compose(addToMemberList())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .doOnNext(new Action1<List<FolderMember>>() {
                    @Override
                    public void call(List<FolderMember> folderMembers) {
                        if (!mDetail.allowAdmin()) {
                            mView.showMsg(R.string.invite_success_wait);
                        }
                    }
                })
                .subscribe(renderView());
    }

    @Override
    public boolean allowAddMember() {
        // Returns false while the detail has not loaded, so the view may ask before
        // getShareFolderDetail finishes.
        return mDetail != null && mDetail.allowEdit();
    }

    private <F> Subscriber<F> refreshView() {
        return new SimpleSubscriber<F>() {
            @Override
            public void onNext(F f) {
                mView.refresh();
            }
        };
    }

    /**
     * Generic so the same subscriber serves Void and list results; it ignores the value and
     * renders the whole mDetail, skipping the render while it is still null.
     */
    private <F> SimpleSubscriber<F> renderView() {
        return new SimpleSubscriber<F>() {
            @Override
            public void onNext(F f) {
                if (mDetail != null) {
                    mView.renderView(mDetail);
                }
            }
        };
    }
}
