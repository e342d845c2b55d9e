/*
 * Backs the screen that edits one existing share folder. init must set the folder id first, since
 * every request uses it. After getShareFolderDetail, the folder's RootDetail is cached, and
 * renaming and member changes update that cache in place. The view is then re-rendered from the
 * cached copy rather than from each emitted value. Delete and quit both post a DeleteFolderEvent
 * for the folder and finish the view; a rename posts an UpdateShareFolderNameEvent.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.event.DeleteFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateShareFolderNameEvent;
import com.lorbedor.presentation.ui.knowledge.view.IEditShareFolderView;
import com.lorbedor.presentation.util.other.MatcherUtil;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class EditShareFolderPresenter<T extends IEditShareFolderView> extends BasePresenter<T> implements IEditShareFolderPresenter {

    /**
     * Null until getShareFolderDetail emits or updateMembers is called; renderView skips rendering
     * while it is null.
     */
    private RootDetail mRootDetail;
    private KnowledgeViewData mKnowledgeViewData;

    private String mFolderId;

    public EditShareFolderPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public RootDetail getDetail() {
        return mRootDetail;
    }

    @Override
    public void init(String folderId) {
        this.mFolderId = folderId;
    }

    @Override
    public void getShareFolderDetail() {
        // The fetched detail is stored in doOnNext before the subscriber runs, because renderView
        // reads this field, not the emitted value.
        mKnowledgeViewData.getRootDetail(mFolderId)
                .compose(RxUtil.<RootDetail>commonWithDialog(mView))
                .compose(this.<RootDetail>bindToDestroyEvent())
                .doOnNext(new Action1<RootDetail>() {
                    @Override
                    public void call(RootDetail rootDetail) {
                        mRootDetail = rootDetail;
                    }
                })
                .subscribe(this.<RootDetail>renderView());
    }

    @Override
    public void deleteShareFolder() {
        // Success shows a delete toast, then quitAction posts the event and closes the view.
        mKnowledgeViewData.deleteRoot(mFolderId)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        util().toastor().showToast(R.string.delete_success);
                    }
                })
                .subscribe(this.<Void>quitAction());
    }

    @Override
    public void quitShareFolder() {
        // Quitting removes the current user's account id from the folder's members.
        mKnowledgeViewData.removeRootMember(mFolderId, getCurUserAccountId())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        util().toastor().showToast(R.string.quit_success);
                    }
                })
                .subscribe(this.<Void>quitAction());
    }

    /**
     * Shared by delete and quit: on success it posts a DeleteFolderEvent carrying the folder id,
     * then finishes the view.
     */
    private <F> SimpleSubscriber<F> quitAction() {
        return new SimpleSubscriber<F>() {
            @Override
            public void onNext(F f) {
                MDEventBus.getBus().post(new DeleteFolderEvent(mFolderId));
                mView.finishView();
            }
        };
    }

    /**
     * Ignores the emitted value and renders the cached mRootDetail. This lets the same subscriber
     * serve RootDetail, Void and member-list streams.
     */
    private <F> SimpleSubscriber<F> renderView() {
        return new SimpleSubscriber<F>() {
            @Override
            public void onNext(F t) {
                if (null == mRootDetail) return;
                mView.renderDetail(mRootDetail);
            }
        };
    }

    @Override
    public void updateRootName(final String name) {
        // A name that MatcherUtil flags for special characters is rejected with a message, and no
        // request is sent.
        if (MatcherUtil.specialCharMatcher(name)) {
            mView.showMsg(R.string.can_not_contain_special_characters);
            return;
        }
        mKnowledgeViewData.updateRootName(mFolderId, name)
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        MDEventBus.getBus().post(new UpdateShareFolderNameEvent(mFolderId, name));
                        // Updating the cached name lets renderView show the new name without
                        // fetching the detail again.
                        mRootDetail.root_name = name;
                    }
                })
                .subscribe(this.<Void>renderView());
    }

    @Override
    public void updateMembers(RootDetail rootDetail) {
        // The first call adopts the given detail. Later calls copy only the permission and the
        // member list into the cached object, so its other fields, such as root_name, are kept.
        if (null == mRootDetail) {
            mRootDetail = rootDetail;
        } else {
            mRootDetail.permission = rootDetail.permission;
            mRootDetail.member.clear();
            mRootDetail.member.addAll(rootDetail.member);
        }
        mView.renderDetail(mRootDetail);
    }

    /**
     * Maps each contact to a FolderMember with permission 3. member_status is 1 when the cached
     * detail allowAdmin, and 2 otherwise or when no detail is cached. All members are collected
     * into one list and appended to the cached members. For example, three contacts in an
     * admin-allowed folder give one list of three members with status 1.
     */
    private Observable.Transformer<Contact, List<FolderMember>> addToMemberList() {
        return new Observable.Transformer<Contact, List<FolderMember>>() {
            @Override
            public Observable<List<FolderMember>> call(Observable<Contact> observable) {
                return observable.map(new Func1<Contact, FolderMember>() {
                    @Override
                    public FolderMember call(Contact contact) {
                        FolderMember member = new FolderMember(contact);
                        member.member_status = null != mRootDetail && mRootDetail.allowAdmin() ? 1 : 2;
                        member.permission = 3;
                        return member;
                    }
                }).toList()
                        .doOnNext(new Action1<List<FolderMember>>() {
                            @Override
                            public void call(List<FolderMember> folderMembers) {
                                if (null != mRootDetail) mRootDetail.member.addAll(folderMembers);
                            }
                        });
            }
        };
    }

    @Override
    public void addMembersFromExtendInvitation(final List<Contact> contacts) {
        // Adds the contacts to the local member list only; no KnowledgeViewData request is made
        // here.
        Observable.from(contacts)
                .compose(this.addToMemberList())
                .compose(RxUtil.<List<FolderMember>>applyAsySchedulers())
                .compose(RxUtil.<List<FolderMember>>error(mView))
                .compose(this.<List<FolderMember>>bindToDestroyEvent())
                .subscribe(this.<List<FolderMember>>renderView());
    }

    @Override
    public void addMembersFromContact(final List<Contact> contacts) {
        // The server add runs first, and the contacts are turned into members and appended locally
        // only after it emits; the Void result itself is discarded.
        mKnowledgeViewData.addRootMember(mFolderId, contacts)
                .flatMap(new Func1<Void, Observable<Contact>>() {
                    @Override
                    public Observable<Contact> call(Void aVoid) {
                        return Observable.from(contacts);
                    }
                })
                .compose(this.addToMemberList())
                .compose(RxUtil.<List<FolderMember>>applyAsySchedulers())
                .compose(RxUtil.<List<FolderMember>>error(mView))
                .compose(this.<List<FolderMember>>bindToDestroyEvent())
                .doOnNext(new Action1<List<FolderMember>>() {
                    @Override
                    public void call(List<FolderMember> folderMembers) {
                        // A user without admin rights is told the invitation is awaiting approval.
                        if (null != mRootDetail && !mRootDetail.allowAdmin()) {
                            mView.showMsg(R.string.invite_success_wait);
                        }
                    }
                })
                .subscribe(this.<List<FolderMember>>renderView());
    }
}
