/*
 * Pages through the invitation links of one source and deletes single links. onFetchListData
 * supplies the observable for each page from the base class's page and pageSize, so setSourceId
 * has to run before the first fetch or a null source ID is sent.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IUsingLinksView;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class UsingLinksPresenter extends BaseLoadMorePresenter<IUsingLinksView, InvitationEntityVM> implements IUsingLinksPresenter {

    private String mSourceId;
    InvitationViewData mPageViewData;

    public UsingLinksPresenter(InvitationViewData invitationPageViewData) {
        this.mPageViewData = invitationPageViewData;
    }

    @Override
    public void setSourceId(String sourceId) {
        this.mSourceId = sourceId;
    }

    @Override
    public void delete(final int position, final InvitationEntityVM recordVM) {
        // A missing record, or one without data, returns before any request, so no row is removed.
        if (recordVM == null || recordVM.getData() == null) return;
        mPageViewData.deleteInviteLink(recordVM.getData())
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // The row at the position captured when delete was called is removed whenever
                    // a value arrives, whatever the Boolean holds; errors and completion change
                    // nothing.
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.delete(position);
                    }
                });
    }

    @Override
    public Observable<List<InvitationEntityVM>> onFetchListData() {
        return mPageViewData.getInvitationRecords(mSourceId,page, pageSize);
    }
}
