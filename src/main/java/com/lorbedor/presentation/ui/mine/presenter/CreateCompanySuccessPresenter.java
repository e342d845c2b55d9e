/*
 * Handles the steps after a company is created: recording whether a consultant is wanted and
 * inviting chosen colleagues. The consultant call keeps one flag across calls so that its first
 * success stays silent, and the invite call closes the view whether it succeeds or fails.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanySuccessView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateCompanySuccessPresenter<T extends ICreateCompanySuccessView> extends BasePresenter<T> implements ICreateCompanySuccessPresenter {
    /**
     * Starts true and is cleared by the first successful consultant response; nothing sets it
     * back.
     */
    private boolean mFirst = true;
    CompanyViewData mCompanyViewData;
    InvitationViewData mInvitationViewData;
    public CreateCompanySuccessPresenter(CompanyViewData companyViewData, InvitationViewData invitationViewData) {
        mCompanyViewData = companyViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void needConsultant(String companyId, final boolean need) {
        mCompanyViewData.preengageConsultant(companyId, need)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Example: a call with need true and then one with need false show nothing
                        // for the first response and the cancel message for the second.
                        if (!mFirst) {
                            mView.showMsg(need ? util().res().getString(R.string.preengage_consultant_success)
                                    : util().res().getString(R.string.preengage_consultant_cancel));
                        } else mFirst = false;
                    }
                });
    }

    @Override
    public void inviteColleague(String companyId, List<Contact> contacts) {
        // With no contacts the view closes at once and no request is sent.
        if(contacts == null || contacts.isEmpty()){
            mView.finishView();
            return;
        }
        // Collects each contact's contactId in list order; duplicates are kept.
        List<String> accountIds = new ArrayList<>();
        for(Contact contact : contacts){
            accountIds.add(contact.contactId);
        }
        // Runs asynchronously with errors routed to the view and a loading dialog while the invite
        // is sent.
        mInvitationViewData.inviteUserByAccountIds(companyId, 4, accountIds)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        util().toastor().showToast(R.string.invite_colleague_success);
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure still closes the view, after a failure toast in place of the
                        // success one.
                        util().toastor().showToast(R.string.invite_colleague_failed);
                        mView.finishView();
                    }
                });
    }
}
