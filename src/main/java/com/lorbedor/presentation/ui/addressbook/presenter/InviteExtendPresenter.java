/*
 * Keeps the source id, name and invite type that the view sets, and sends them with each request
 * to InvitationViewData. It then hands the result to the view: a share link routed by channel, the
 * QR code link, or an invite by account whose returned contacts are passed on. While it is
 * registered on MDEventBus, from the first resume until destroy, it takes a sticky
 * InviteExtendExtraEvent that overrides the success and error texts. checkAllFreeCompany is
 * separate from this flow and tells the view whether the companies from CompanyViewData are all
 * free. The setters must be called before any request, because the requests read these fields as
 * they stand.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.InviteExtendExtraEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteExtendView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Func1;

/**
 * Invitation ways for one source (a friend, group, task, folder, company...): share links by
 * channel, the QR code, and invites by phone number or email. The link type sent with a link
 * request is the channel: 1 WeChat, 2 QQ, 3 plain link, 4 QR code.
 */
public class InviteExtendPresenter<T extends IInviteExtendView> extends BasePresenter<T> implements IInviteExtendPresenter {

    /**
     * Channel codes sent with a link request. Code 3, the plain link, has no constant here and
     * falls to the default branch of getInviteLink.
     */
    private static final int LINK_WECHAT = 1;
    private static final int LINK_QQ = 2;
    private static final int LINK_QRCODE = 4;

    private InvitationViewData mInvitationViewData;
    private CompanyViewData mCompanyViewData;

    private String mSourceId;
    private String mSourceName;
    /**
     * The kind of source, sent unchanged with every request. It is different from the channel code
     * that getInviteLink takes as its argument.
     */
    private int mInviteType;
    /**
     * Texts a host hands in through a sticky InviteExtendExtraEvent before opening this screen;
     * null means the default messages.
     */
    private String mSuccessMsg;
    private String mErrorMsg;

    public InviteExtendPresenter(InvitationViewData invitationViewData, CompanyViewData companyViewData) {
        mInvitationViewData = invitationViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void resume() {
        super.resume();
        // resume runs on every return to the screen, and greenrobot EventBus rejects registering
        // the same subscriber twice, hence the check.
        if (!MDEventBus.getBus().isRegistered(this)) {
            // Registering delivers at once any sticky InviteExtendExtraEvent already posted, so a
            // host can post it before this screen opens.
            MDEventBus.getBus().register(this);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The subscription is dropped only on destroy, not on pause, so the texts can still arrive
        // while the screen is paused.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void setSourceId(String sourceId) {
        mSourceId = sourceId;
    }

    @Override
    public void setSourceName(String sourceName) {
        mSourceName = sourceName;
    }

    @Override
    public void setInviteType(int inviteType) {
        mInviteType = inviteType;
    }

    @Override
    public String getAccountId() {
        return getCurUserAccountId();
    }

    @Override
    public void checkAllFreeCompany() {
        mCompanyViewData.getCompanies()
                .map(new Func1<List<Company>, Boolean>() {
                    @Override
                    public Boolean call(List<Company> companies) {
                        // Friend companies are skipped. The first company that is not free ends
                        // the check with false. With no companies, or only friend companies, the
                        // result is false. For example, [friend, free] gives true and [free, not
                        // free] gives false.
                        boolean hasCompany = false;
                        if (companies != null) {
                            for (Company company : companies) {
                                if (company.isMyFriendCompany()) continue;
                                if (!company.isFree()) return false;
                                hasCompany = true;
                            }
                        }
                        return hasCompany;
                    }
                })
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean allFree) {
                        mView.renderAllFreeCompany(allFree);
                    }
                });
    }

    @Subscribe(sticky = true)
    @Override
    public void onInviteExtendExtraEvent(InviteExtendExtraEvent event) {
        // The event is removed as soon as it is read, so a later subscriber does not receive the
        // same texts again.
        MDEventBus.getBus().removeStickyEvent(event);
        mSuccessMsg = event.successMsg;
        mErrorMsg = event.errorMsg;
    }

    @Override
    public void getInviteLink(final int inviteType) {
        // The second argument is the source kind; inviteType here is the channel code, which also
        // chooses the view method below.
        mInvitationViewData.getInviteLink(mSourceId, mInviteType, inviteType)
                .compose(this.<String>bindToDestroyEvent())
                .compose(RxUtil.<String>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String link) {
                        // An empty or null link shows nothing and gives no message.
                        if (TextUtils.isEmpty(link)) return;
                        // The title takes the inviter's name and the source name; for a friend
                        // invitation the source name falls back to the inviter's own name.
                        String title = getString(R.string.invite_share_title_format, getInviterName(), getSourceName());
                        String content = getString(R.string.invite_share_content);
                        switch (inviteType) {
                            case LINK_WECHAT:
                                mView.showWechatInvite(link, title, content);
                                break;
                            case LINK_QQ:
                                mView.showQQInvite(link, title, content);
                                break;
                            // Any other code, 3 included, shows the plain link.
                            default:
                                mView.showInviteLink(link, title, content);
                                break;
                        }
                    }
                });
    }

    @Override
    public void getQrCode() {
        mInvitationViewData.getInviteLink(mSourceId, mInviteType, LINK_QRCODE)
                .compose(this.<String>bindToDestroyEvent())
                .compose(RxUtil.<String>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String link) {
                        if (TextUtils.isEmpty(link)) return;
                        // Uses the same source-name fallback as the share title, plus the current
                        // user's avatar.
                        mView.showMyQrCode(link, getSourceName(), getCurUser().avatar);
                    }
                });
    }

    @Override
    public void inviteByPhone(String phoneNumber) {
        invite(phoneNumber);
    }

    @Override
    public void inviteByEmail(String email) {
        invite(email);
    }

    /**
     * The invited accounts that already exist come back as contacts; each is handed on to the
     * screen that opened this one, which adds it as a member.
     */
    private void invite(String account) {
        // A blank account sends no request.
        if (TextUtils.isEmpty(account)) return;
        mInvitationViewData.inviteUserByAccount(mSourceId, mInviteType, account)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>loadingDialog(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A host-supplied error text replaces the message that would otherwise be
                        // built from the exception.
                        if (!TextUtils.isEmpty(mErrorMsg)) {
                            mView.showMsg(mErrorMsg);
                        } else {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(List<Contact> contacts) {
                        // A null list skips the hand-over but still shows the success text.
                        if (contacts != null) {
                            for (Contact contact : contacts) {
                                mView.sendContactSelectEvent(contact);
                            }
                        }
                        // The host's success text wins when it is not empty; otherwise the default
                        // text is shown.
                        mView.showMsg(!TextUtils.isEmpty(mSuccessMsg) ? mSuccessMsg : getString(R.string.invite_ok));
                    }
                });
    }

    private String getInviterName() {
        CurUser curUser = getCurUser();
        // Never returns null, so the share-title format never prints "null" for a user without a
        // full name.
        return curUser.fullName == null ? "" : curUser.fullName;
    }

    /**
     * A friend invitation has no source name: the user's own name stands for it.
     */
    private String getSourceName() {
        return TextUtils.isEmpty(mSourceName) ? getInviterName() : mSourceName;
    }
}
